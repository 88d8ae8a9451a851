package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet that edits one line of text (the app's own composable, parked here by R8): a title,
 * a field starting at [initialValue], and a button that hands the text to [onSave].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputSheet(
    sheetState: SheetState,
    title: String,
    buttonLabel: String,
    initialValue: String,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on initialValue: a new initial value resets the field and drops what was typed.
    var text by remember(initialValue) { mutableStateOf(initialValue) }
    // Dismissing calls only onDismiss, so the typed text is not saved.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title)
            OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp))
            // The button is disabled for blank text. onSave gets the text trimmed, so "  Hi "
            // becomes "Hi".
            Button(onClick = { onSave(text.trim()) }, enabled = text.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                Text(buttonLabel)
            }
        }
    }
}
