/*
 * Shows a modal bottom sheet that lists fixed report reasons. Tapping a reason passes that
 * reason's text to onReport. Tapping Cancel, or dismissing the sheet, calls onCancel. The caller
 * owns sheetState and decides when the sheet shows or hides.
 */
package app.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * These exact strings go to onReport, in the order they are shown; they are English literals, not
 * string resources.
 */
private val reasons = listOf("Spam", "Harassment or bullying", "Hate speech", "Sexual content", "Something else")

/** The sheet that reports a comment: one row per reason, and a way out. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportCommentSheet(onCancel: () -> Unit, onReport: (String) -> Unit, sheetState: SheetState) {
    ModalBottomSheet(onDismissRequest = onCancel, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text("Report comment", Modifier.padding(16.dp))
            reasons.forEach { reason ->
                Text(reason, Modifier.fillMaxWidth().clickable { onReport(reason) }.padding(16.dp))
            }
            Text("Cancel", Modifier.fillMaxWidth().clickable(onClick = onCancel).padding(16.dp))
        }
    }
}
