package app.compose.scopes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope

// The app's names for the scopes its composable lambdas are handed: a card's content (Card's ColumnScope),
// a button's content (Button's RowScope) and a scaffold's content (the PaddingValues Scaffold hands it).

typealias CardScope = ColumnScope

typealias ButtonScope = RowScope

typealias AppScope = PaddingValues
