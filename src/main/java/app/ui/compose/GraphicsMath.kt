package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shims.cast

/** The sheet state of a modal bottom sheet, under the name callers use. */
@OptIn(ExperimentalMaterial3Api::class)
typealias ConnectivityChecker = SheetState

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.isVisible(): Boolean = isVisible

/** ModalBottomSheet in compiled form (material3's twelve-parameter form); default bits per parameter. */
@OptIn(ExperimentalMaterial3Api::class)
object GraphicsMath {
    @JvmStatic
    fun bottomSheet(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Any?,
                    containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
                    contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
        fun d(i: Int) = default and (1 shl i) != 0
        val ui: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = if (d(1)) Modifier else modifier ?: Modifier,
                sheetState = if (d(2) || sheetState == null) rememberModalBottomSheetState() else sheetState,
                dragHandle = if (d(9)) ({ androidx.compose.material3.BottomSheetDefaults.DragHandle() }) else dragHandle?.cast<@Composable () -> Unit>(),
                content = content.cast<@Composable ColumnScope.() -> Unit>(),
            )
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
