package app.backup.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.presentation.screens.loadingMoreFooter

/** A paged list's last item: the footer while its next page loads ([state]). */
@Composable
fun LazyItemScope.LazyListItemContent(state: State<PagingState<*>>) {
    if (state.value.isLoadingMore) loadingMoreFooter()
}
