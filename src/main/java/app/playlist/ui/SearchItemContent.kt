/*
 * Two lazy-list item bodies, each showing a centred loading indicator across the full width. One
 * takes the indicator's own height below a top padding, and the other is held at a fixed height.
 */
package app.playlist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LoadingIndicator

/**
 * Its height follows the indicator. The 24dp top padding keeps the indicator off the top edge of
 * the list.
 */
val searchLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

// fixed height item
val searchLoadingMoreItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().height(30.dp), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
