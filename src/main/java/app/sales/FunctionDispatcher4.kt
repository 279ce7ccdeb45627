/*
 * One four-argument function object routes each call by functionType: 0 renders a tag row item, 1
 * forwards to AndroidParagraphIntrinsics.a, and any other value builds an SQLiteCursor. Depending
 * on the type, dispatchTarget supplies the tag list, the paragraph intrinsics or the query to
 * bind. Arguments are cast unchecked, so a mismatch throws ClassCastException.
 */
package app.sales

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import com.solsavia.aizahboutiquekmm.presentation.screens.renderTagRowItem

class FunctionDispatcher4(private val dispatchTarget: Any, private val functionType: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {

        return when (functionType) {
            0 -> renderTagRowItem(tags = dispatchTarget as List<String>, item = arg1 as LazyItemScope, index = arg2 as Int, composer = arg3 as Composer, changed = arg4 as Int)
            1 -> AndroidParagraphIntrinsics.a(dispatchTarget as AndroidParagraphIntrinsics, arg1 as FontFamily, arg2 as FontWeight, arg3 as FontStyle, arg4 as FontSynthesis)
            else -> {
                // Cursor factory: binds the query's arguments before the cursor is created
                val query = arg4 as SQLiteQuery?
                (dispatchTarget as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                // In this branch arg1 is unused, and query must be non-null or the bind above
                // throws NullPointerException.
                SQLiteCursor(arg2 as SQLiteCursorDriver, arg3 as String?, query)
            }
        }
    }
}
