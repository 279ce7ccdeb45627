/*
 * Runs a single-argument callback chosen by classId, with one captured Long, colorBlue, shared by
 * every branch. Branch 0 builds a cached handle image from half the draw width and draws it tinted
 * with that Long read as a packed color. Branch 1 writes cursor handle info, carrying the same
 * Long, into semantics. Branches 2 and above pass the Long and the prepared statement to a
 * SQLDelight query binder and return its result unchanged.
 */
package app.support

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.compose.interop.DrawLambda
import app.textselection.HandleAnchor
import app.textselection.HandleInfo
import app.textselection.SelectionSemantics
import com.solsavia.aizahboutiquekmm.db.CustomerQueries
import com.solsavia.aizahboutiquekmm.db.LeadQueries
import com.solsavia.aizahboutiquekmm.db.ProductQueries
import com.solsavia.aizahboutiquekmm.db.RefundQueries
import com.solsavia.aizahboutiquekmm.db.SaleQueries

/**
 * colorBlue is read as a packed color in branch 0, stored in HandleInfo in branch 1, and bound as
 * a query parameter in every other branch.
 */
class QueryDispatchLambda(val colorBlue: Long, val classId: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val cacheDrawScope = obj as CacheDrawScope
                // Example: a cache scope 48 pixels wide gives f = 24.0, which goes both to
                // createHandleImage and to the draw lambda.
                val f = cacheDrawScope.size.width / 2.0f
                val a = cacheDrawScope.createHandleImage(f)
                // Color(ULong) reads the Long as Compose's packed color value, not as an ARGB int.
                val tint = ColorFilter.tint(Color(colorBlue.toULong()))
                // The draw block is cached by CacheDrawScope and rebuilt only when its size or the
                // state it reads changes.
                return cacheDrawScope.onDrawWithContent(DrawLambda(f, a, tint, 1))
            }
            1 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                semanticsPropertyReceiver.set(
                    SelectionSemantics.handleInfoKey,
                    HandleInfo(ContentBlock.Cursor, colorBlue, HandleAnchor.Middle, true)
                )
                return Unit
            }
            // Each query branch returns whatever its binder returns.
            2 -> return CustomerQueries.bindMarkCustomerSynced(colorBlue, obj as SqlPreparedStatement)
            3 -> return CustomerQueries.bindHardDeleteCustomer(colorBlue, obj as SqlPreparedStatement)
            4 -> return CustomerQueries.bindDeleteCustomer(colorBlue, obj as SqlPreparedStatement)
            5 -> return CustomerQueries.bindRestoreCustomerById(colorBlue, obj as SqlPreparedStatement)
            6 -> return LeadQueries.bindDeleteLeadId(colorBlue, obj as SqlPreparedStatement)
            7 -> return ProductQueries.bindDeleteProduct(colorBlue, obj as SqlPreparedStatement)
            8 -> return ProductQueries.bindMarkProductSynced(colorBlue, obj as SqlPreparedStatement)
            9 -> return RefundQueries.bindMarkRefundSynced(colorBlue, obj as SqlPreparedStatement)
            10 -> return RefundQueries.bindDeleteRefundItemsByRefundId(colorBlue, obj as SqlPreparedStatement)
            11 -> return SaleQueries.bindDeleteSale(colorBlue, obj as SqlPreparedStatement)
            12 -> return SaleQueries.restoreSale2(colorBlue, obj as SqlPreparedStatement)
            13 -> return SaleQueries.bindDeleteSaleItems(colorBlue, obj as SqlPreparedStatement)
            else -> return SaleQueries.bindMarkSaleSynced(colorBlue, obj as SqlPreparedStatement)
        }
    }
}
