package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.UiState
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * The heading of the library's song list (its body is not in the first commit): the songs' title and the order
 * they are shown in ([sortOption], [defaultSort] until the user picks one); a tap sets [sortSheetFlag], which shows
 * the sort sheet.
 */
@Composable
fun SongListHeaderLambda(page: UiState?, sortSheetFlag: MutableState<*>, defaultSort: String?, sortOption: MutableState<*>) {
    // The label sits on the far end: the title's weight takes all the width the sort label leaves.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.my_songs), Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.introCopy)
        // The picked option wins over the default, and with neither the label is empty. The flag's
        // cast is unchecked, so that state must hold a Boolean for whoever reads it.
        @Suppress("UNCHECKED_CAST")
        Text((sortOption.value as String?) ?: defaultSort.orEmpty(),
            Modifier.clickable { (sortSheetFlag as MutableState<Boolean>).value = true }.padding(8.dp),
            color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}
