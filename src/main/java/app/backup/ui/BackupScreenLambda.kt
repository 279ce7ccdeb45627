/*
 * A two-argument callable whose behaviour is set by the constructor that built it. Modes 0 and 1
 * pass a BackupInfo, the Drive flag, two callbacks and a boolean MutableState to the last-backup
 * or item-card renderer, along with the Composer and Int given at call time. Mode 2 handles a drag
 * on a text-selection handle. The four Any? slots are cast back on every call, so the slot order
 * in each constructor must match the casts in invoke.
 */
package app.backup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.solsavia.aizahboutiquekmm.data.backup.models.BackupInfo
import com.solsavia.aizahboutiquekmm.presentation.backup.renderBackupItemCardContent
import com.solsavia.aizahboutiquekmm.presentation.backup.renderLastBackupContent
import kotlin.jvm.internal.Ref

class BackupScreenLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flag: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Mode 2 stores the drag-distance ref first and the begin position fourth; flag records
     * whether the start handle is being dragged.
     */
    constructor(
        handle: androidx.compose.foundation.text.Handle,
        manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
        dragTotalDistance: Ref.LongRef,
        dragBeginPosition: Ref.LongRef,
        isStartHandle: Boolean,
    ) : this(2, dragTotalDistance, manager, handle, dragBeginPosition, isStartHandle)

    /**
     * The two backup constructors take the same types, with info and the flag swapped; only that
     * argument order decides between mode 1 and mode 0.
     */
    constructor(
        info: BackupInfo,
        isGoogleDriveEnabled: Boolean,
        onSelectBackup: () -> Unit,
        onDeleteBackup: () -> Unit,
        state: MutableState<Boolean>,
    ) : this(1, info, onSelectBackup, onDeleteBackup, state, isGoogleDriveEnabled)

    constructor(
        isGoogleDriveEnabled: Boolean,
        info: BackupInfo,
        onSelectBackup: () -> Unit,
        onDeleteBackup: () -> Unit,
        state: MutableState<Boolean>,
    ) : this(0, info, onSelectBackup, onDeleteBackup, state, isGoogleDriveEnabled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> renderLastBackupContent(
            first as BackupInfo, flag, second as () -> Unit, third as () -> Unit,
            fourth as MutableState<Boolean>, p1 as Composer, p2 as Int,
        )
        1 -> renderBackupItemCardContent(
            first as BackupInfo, flag, second as () -> Unit, third as () -> Unit,
            fourth as MutableState<Boolean>, p1 as Composer, p2 as Int,
        )
        else -> {
            // Selection handle drag: moves the handle and recomputes the selection
            val dragTotalDistance = first as Ref.LongRef
            val manager = second as androidx.compose.foundation.text.selection.TextFieldSelectionManager
            val handle = third as androidx.compose.foundation.text.Handle
            val dragBeginPosition = fourth as Ref.LongRef
            val delta = p2 as Offset
            // Offsets are packed into a Long, so the running total is unpacked, added to and
            // packed again; for example, a total of (10,0) plus a delta of (3,2) stores (13,2).
            dragTotalDistance.element = (Offset(dragTotalDistance.element) + delta).packedValue
            val textFieldState = manager.b
            val valueState = manager.a_3
            val layoutResult = textFieldState.b()
            // Without a layout result the selection is left alone, but the drag total has already
            // been updated.
            if (layoutResult != null) {
                manager.y(handle, Offset(dragBeginPosition.element) + Offset(dragTotalDistance.element))
                val isStartHandle = flag
                // Only the dragged end is recomputed from the layout, at the position returned by
                // manager.m(); the other end keeps the current selection.
                val start = if (isStartHandle) layoutResult.getOffsetForPosition(manager.m()) else valueState.b().d.start
                val end = if (isStartHandle) valueState.b().d.end else layoutResult.getOffsetForPosition(manager.m())
                val previousSelection = valueState.b().d
                val newSelection = manager.z(valueState.b(), start, end, isStartHandle, androidx.compose.foundation.text.selection.SelectionAdjustment.CharacterWithWordAccelerate, false, false)
                // A collapsed result is applied only when the old selection was already collapsed,
                // so a drag never turns a non-empty selection into a cursor.
                if (previousSelection.collapsed || !newSelection.collapsed) {
                    valueState.g(newSelection)
                }
            }
            Unit
        }
    }
}
