package app.paging

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.presentation.screens.loadingMoreFooter

/**
 * A paged list's last item (kind 10, the movements list): the footer while the next page loads, the
 * page's error when loading it failed.
 */
@Composable
fun PagingFooterItem(pagingState: State<PagingState<*>>, kind: Int) {
    val paging = pagingState.value
    when {
        paging.isLoadingMore -> loadingMoreFooter()
        paging.error != null -> Text(paging.error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
    }
}
