/*
 * Stores and reads inventory movement records through generated SQL queries, turning each row into
 * an InventoryMovement and each InventoryMovement into column values. Every method moves to
 * Dispatchers.IO before it touches the queries object, so callers may use any coroutine context.
 * Movement types are stored by enum name and rebuilt with valueOf, and the synced flag is stored
 * as 1 or 0. The unsynced listing and markMovementSynced are meant to be used together: read the
 * pending rows, then flag each one by its id once it is handled.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.InventoryMovementQueries
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.MovementType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InventoryMovementRepositoryDB(private val database: AizahBoutiqueDB) : InventoryMovementRepository {
	/**
	 * Taken from the database once, at construction, and shared by every method below.
	 */
	internal val queries: InventoryMovementQueries = database.inventoryMovementQueries

	/**
	 * Stores the synced flag that the movement itself carries, as 1 for true and 0 for false.
	 */
	override suspend fun insertMovement(movement: InventoryMovement) {
		withContext(Dispatchers.IO) {
			queries.insertMovement(
				movementId = movement.movementId,
				productId = movement.productId,
				timestamp = movement.timestamp,
				changeType = movement.changeType.name,
				oldQuantity = movement.oldQuantity,
				newQuantity = movement.newQuantity,
				quantityDelta = movement.quantityDelta,
				note = movement.note,
				synced = if (movement.synced) 1L else 0L
			)
		}
	}

	override suspend fun getAllMovements(): List<InventoryMovement> = withContext(Dispatchers.IO) {
		// MovementType.valueOf throws IllegalArgumentException when a stored name matches no enum
		// constant, so one bad row fails the whole list.
		queries.selectAllMovements { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
			InventoryMovement(
				movementId = movementId,
				productId = productId,
				timestamp = timestamp,
				changeType = MovementType.valueOf(changeType),
				oldQuantity = oldQuantity,
				newQuantity = newQuantity,
				quantityDelta = quantityDelta,
				note = note,
				synced = synced == 1L
			)
		}.executeAsList()
	}

	/**
	 * executeAsOneOrNull returns null when no row matches and throws if the query yields more than
	 * one row.
	 */
	override suspend fun getMovementById(movementId: String): InventoryMovement? = withContext(Dispatchers.IO) {
		queries.selectMovementById(movementId) { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
			InventoryMovement(
				movementId = movementId,
				productId = productId,
				timestamp = timestamp,
				changeType = MovementType.valueOf(changeType),
				oldQuantity = oldQuantity,
				newQuantity = newQuantity,
				quantityDelta = quantityDelta,
				note = note,
				synced = synced == 1L
			)
		}.executeAsOneOrNull()
	}

	override suspend fun getMovementsForProduct(productId: Long): List<InventoryMovement> = withContext(Dispatchers.IO) {
		// The row's product column is ignored; the requested productId is used instead
		queries.selectMovementsForProduct(productId) { movementId, _, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
			InventoryMovement(
				movementId = movementId,
				productId = productId,
				timestamp = timestamp,
				changeType = MovementType.valueOf(changeType),
				oldQuantity = oldQuantity,
				newQuantity = newQuantity,
				quantityDelta = quantityDelta,
				note = note,
				synced = synced == 1L
			)
		}.executeAsList()
	}

	override suspend fun getUnsyncedMovements(): List<InventoryMovement> = withContext(Dispatchers.IO) {
		// A stored synced value reads as true only when it equals 1, so any other number maps to
		// false.
		queries.selectUnsyncedMovements { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
			InventoryMovement(
				movementId = movementId,
				productId = productId,
				timestamp = timestamp,
				changeType = MovementType.valueOf(changeType),
				oldQuantity = oldQuantity,
				newQuantity = newQuantity,
				quantityDelta = quantityDelta,
				note = note,
				synced = synced == 1L
			)
		}.executeAsList()
	}

	override suspend fun markMovementSynced(movementId: String) {
		withContext(Dispatchers.IO) {
			// Sets the synced column to 1 for this id. An id that matches no row changes nothing
			// and raises no error.
			queries.updateMovementSynced(1L, movementId)
		}
	}

	override suspend fun deleteMovement(movementId: String) {
		withContext(Dispatchers.IO) {
			queries.deleteMovement(movementId)
		}
	}

	override suspend fun deleteAllMovements() {
		withContext(Dispatchers.IO) {
			queries.deleteAllMovements()
		}
	}

	/**
	 * executeAsOne expects exactly one result row, which a count query supplies.
	 */
	override suspend fun countAllMovements(): Long = withContext(Dispatchers.IO) {
		queries.countAllMovements().executeAsOne()
	}

	override suspend fun getLatestMovementPerProduct(): Map<Long, InventoryMovement> = withContext(Dispatchers.IO) {
		// associateBy keeps the last row for each product. If the query returned rows a and then b
		// for product 7, the map would hold b.
		queries.selectLatestMovementPerProduct { movementId, productId, timestamp, changeType, oldQuantity, newQuantity, quantityDelta, note, synced ->
			InventoryMovement(
				movementId = movementId,
				productId = productId,
				timestamp = timestamp,
				changeType = MovementType.valueOf(changeType),
				oldQuantity = oldQuantity,
				newQuantity = newQuantity,
				quantityDelta = quantityDelta,
				note = note,
				synced = synced == 1L
			)
		}.executeAsList().associateBy { it.productId }
	}

	/**
	 * A nonzero result means the id is present, so 1 gives true and 0 gives false.
	 */
	override suspend fun movementExists(movementId: String): Boolean = withContext(Dispatchers.IO) {
		(queries.movementExists(movementId).executeAsOne() as Long) != 0L
	}

	/**
	 * The explicit flag overrides movement.synced. A movement whose synced is true, passed with
	 * synced = false, is stored as 0.
	 */
	override suspend fun insertMovement(movement: InventoryMovement, synced: Boolean) {
		withContext(Dispatchers.IO) {
			queries.insertMovement(
				movementId = movement.movementId,
				productId = movement.productId,
				timestamp = movement.timestamp,
				changeType = movement.changeType.name,
				oldQuantity = movement.oldQuantity,
				newQuantity = movement.newQuantity,
				quantityDelta = movement.quantityDelta,
				note = movement.note,
				synced = if (synced) 1L else 0L
			)
		}
	}
}
