/*
 * Runs one of many fixed routines on a single untyped argument, picking the routine by the index
 * given at construction, so one class can serve as any one-argument function. Each instance keeps
 * only its index. invoke casts the argument to the type that branch expects and returns that
 * branch's result, so passing the wrong type for an index throws ClassCastException.
 */
package com.solsavia.aizahboutiquekmm.db

import androidx.compose.animation.core.TransitionKt
import androidx.compose.ui.unit.Dp
import animation.FloatVector
import app.cash.sqldelight.db.SqlCursor
import kotlin.time.InstantKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import serializer.ArgumentSerializer

/**
 * The index never changes, so an instance always takes the same branch.
 */
class IndexedMapper(private val index: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(value: Any?): Any? {
    // Any index outside 0 to 28 falls to the else branch, which expects a Dp; for example, index
    // 29 with 4.dp yields FloatVector(4.0f).
    when (index) {
      0 -> return SaleQueries.countSalesByPaymentMethod2(value as SqlCursor)
      1 -> return SaleQueries.readLastInsertRowId(value as SqlCursor)
      2 -> return SaleQueries.sumRevenueByPaymentMethodInDateRange2(value as SqlCursor)
      3 -> return SaleQueries.sumTotalDiscountInDateRange2(value as SqlCursor)
      4 -> return SaleQueries.sumRevenueByPaymentMethod2(value as SqlCursor)
      5 -> return SaleQueries.notifySaleInsert(value as (String) -> Unit)
      6 -> return SaleQueries.notifySaleChange(value as (String) -> Unit)
      7 -> return SaleQueries.notifySaleUpdate(value as (String) -> Unit)
      8 -> return ShopQueries.notifyUpdateShopByFirestoreId(value as (String) -> Unit)
      9 -> return ShopQueries.notifyDeleteAllShops(value as (String) -> Unit)
      10 -> return ShopQueries.notifyInsertShop(value as (String) -> Unit)
      11 -> return InstantKt.b(value as Char)
      12 -> return InstantKt.e(value as Char)
      13 -> return InstantKt.c(value as Char)
      14 -> return InstantKt.a(value as Char)
      15 -> return InstantKt.f(value as Char)
      16 -> return InstantKt.d(value as Char)
      17 -> return SerialDescriptorsKt.a(value as ClassSerialDescriptorBuilder)
      18 -> return SerialDescriptorsKt.b(value as ClassSerialDescriptorBuilder)
      19 -> return JsonElementSerializer.a(value as ClassSerialDescriptorBuilder)
      20 -> return JsonObject.e(value as Map.Entry<*, *>)
      21 -> return ResourceFileSystem.b(value as ZipEntry)
      22 -> return ZipFilesKt.a(value as ZipEntry)
      23 -> {
        // Only the first serializer is used, and an empty list makes first() throw
        // NoSuchElementException.
        val argSerializers = value as List<KSerializer<*>>
        return ArgumentSerializer(argSerializers.first())
      }
      // The argument is ignored here.
      24 -> return Unit
      25 -> {
        TransitionKt.a
        (value as Function0<*>).invoke()
        return Unit
      }
      26 -> return FloatVector(value as Float)
      // The Int is converted to Float before wrapping, and index 28 goes the other way through
      // toInt().
      27 -> return FloatVector((value as Int).toFloat())
      28 -> return (value as FloatVector).value.toInt()
      else -> return FloatVector((value as Dp).value)
    }
  }
}
