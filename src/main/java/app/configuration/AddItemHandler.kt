package app.configuration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddItemHandler(
    private val coroutineScope: CoroutineScope,
    private val sizesState: State<List<String>>,
    private val repository: ConfigurationRepository,
    private val isDialogShown: MutableState<Boolean>,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(param1: String) {
        when (index) {
            0 -> {
                // Blank values rejected by isBlank and values already in the list are not added. The
                // add runs in a launched coroutine, so it finishes after this returns.
                if (!param1.isBlank() && !sizesState.value.contains(param1)
                ) coroutineScope.launch { (repository::addCategory)(param1) }
                // The dialog closes even when nothing was added.
                isDialogShown.value = false
            }

            else -> {
                if (!param1.isBlank() && !sizesState.value.contains(param1)
                ) coroutineScope.launch { (repository::addSize)(param1) }
                isDialogShown.value = false
            }
        }
    }
}
