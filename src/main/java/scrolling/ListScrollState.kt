package scrolling

import androidx.compose.foundation.lazy.LazyListState

/** The app's name for foundation's lazy list state. */
typealias ListScrollState = LazyListState
