package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.LoadingSongItem
import theme.LocalAppColors

object SongListItemContent {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // null renders a loading placeholder rather than a song.
            LoadingSongItem(null)
        }
        // Emitted after the Column, so each row carries its own trailing divider, including the
        // last.
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
    }
}
