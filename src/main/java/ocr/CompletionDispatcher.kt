package ocr

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import kotlin.jvm.internal.Ref

/**
 * Completion listener that either clears the frame-processing flag and closes the
 * image proxy, or forwards the completed task to TransactionRunner, chosen by kind.
 */
class CompletionDispatcher(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // The types of first and second depend on kind; a mismatch throws ClassCastException.
        when (kind) {
            // onComplete runs on success and failure alike, so the flag always clears and the
            // frame is closed, letting analysis take the next frame.
            0 -> {
                (first as Ref.BooleanRef).element = false
                (second as ImageProxy).close()
            }
            1 -> TransactionRunner.c(first as TransactionRunner, second as Task<*>, task)
            else -> TransactionRunner.a(first as TransactionRunner, second as Transaction, task)
        }
    }
}
