/*
 * Runs the customer and refund repositories against an AizahBoutiqueDB built on the app's
 * DatabaseDriverFactory. CustomerRepository takes its database from Koin, so the restore test
 * registers the database as a Koin single first; the refund test builds RefundRepositoryImplDB
 * directly with a UserRepositoryImplDB over the same database. The first test shows that a
 * customer cannot be restored while an active customer holds the same phone and can be restored
 * once that customer is gone; the second shows a stored refund coming back with its items and
 * counting in the sale checks, the date-range sum and the unsynced list.
 */
package com.solsavia.aizahboutiquekmm.data

import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.DuplicatePhoneNumberException
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepositoryImplDB
import com.solsavia.aizahboutiquekmm.data.repository.UserRepositoryImplDB
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundItem
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Customer restore and refunds through the app's own database file and driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app class is not in the build yet
class CustomerRefundTest {
    /**
     * JUnit makes a new instance for each test, so each test builds its own database object.
     */
    private val db = AizahBoutiqueDB(DatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver())

    /**
     * Stops the Koin context started by the restore test, so the next startKoin does not find one
     * running.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun duplicatePhoneBlocksCustomerRestore() = runBlocking {
        startKoin { modules(module { single { db } }) } // the facade takes its database from Koin
        val customers = CustomerRepository()
        val gone = customers.addCustomer(CustomerProfile(name = "Asha", phone = "98765 43210", location = "Pune"))
        customers.deleteCustomer(gone)
        // The same digits without the space count as the same phone when restoring.
        val kept = customers.addCustomer(CustomerProfile(name = "Ravi", phone = "9876543210", location = "Pune"))
        val error = customers.restoreCustomer(gone).exceptionOrNull()
        assertTrue("$error", error is DuplicatePhoneNumberException)
        // The exception carries the id of the active customer holding the phone.
        assertEquals(kept, (error as DuplicatePhoneNumberException).conflictingCustomerId)
        assertEquals(listOf(gone), customers.getDeletedCustomers().map { it.id })
        customers.hardDeleteCustomer(kept)
        // With the conflicting customer hard-deleted, the phone is free and the restore succeeds.
        assertTrue(customers.restoreCustomer(gone).isSuccess)
        assertEquals(listOf("Asha"), customers.getAllCustomers().map { it.name })
    }

    @Test fun refundIsStoredWithItemsAndSummed() = runBlocking {
        val refunds = RefundRepositoryImplDB(db, UserRepositoryImplDB(db))
        val item = RefundItem(productId = 7, productName = "Top", refundedQuantity = 2, pricePerUnit = 10.0, totalAmount = 20.0)
        // No sale or product with these ids is inserted; the refund is stored anyway.
        val id = refunds.processRefund(Refund(saleId = 5, refundType = RefundType.PARTIAL, items = listOf(item), totalRefundAmount = 20.0, reason = "size", createdAt = 100))
        val stored = refunds.getRefundsForSale(5).single()
        assertEquals(id, stored.id)
        assertEquals(listOf(2), stored.items.map { it.refundedQuantity })
        assertTrue(refunds.isSaleRefunded(5))
        // The window 0 to 200 includes the refund's createdAt of 100; the refund names no payment
        // method, yet it is summed under CASH.
        assertEquals(20.0, refunds.sumRefundsInDateRangeByPaymentMethod(0, 200, "CASH"), 0.0)
        // A newly processed refund is listed as not yet synced.
        assertEquals(listOf(id), refunds.getUnsyncedRefunds().map { it.id })
    }
}
