/*
 * Lays out two centered white text lines from string resources in a centered column: a large
 * headline held to 250 dp wide, and a smaller body line held to 180 dp wide and 20 dp below it.
 */
package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ThemeDefaults

@Composable
internal fun DialogTextContent() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131886506),
            modifier = Modifier.width(250.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ThemeDefaults.LocalDpMedium.current.largeHeadline
        )

        // Padding comes before width, so the 20 dp gap sits above this text. The narrower box
        // makes the body text wrap sooner than the headline.
        Text(
            text = stringResource(2131887035),
            modifier = Modifier
                .padding(top = 20.dp)
                .width(180.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ThemeDefaults.LocalDpMedium.current.smallBody
        )
    }
}
