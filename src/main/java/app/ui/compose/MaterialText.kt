package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object MaterialText {
    /** A full-width button with an icon before its label; while [loading] a spinner takes the icon's place. */
    @Composable
    fun text(modifier: Modifier, text: String, onClick: () -> Unit, iconRes: Int, loading: Boolean?) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = loading != true) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (loading == true) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(text)
            }
        }
    }
}
