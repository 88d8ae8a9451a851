/*
 * Provides shared UI helpers for screens: theme lookups, a country row and picker sheet, a loading
 * spinner, a navigation host, and small string and code-point checks. The theme readers take a
 * Composer and read colours or typography from composition locals. The composables call those
 * readers with currentComposer, so they follow the active theme. CountryPickerSheet reads its view
 * model's state and passes it, with the callbacks, to the picker content inside a bottom sheet.
 * The text and code-point helpers are pure functions that share no state.
 */
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.compose.util.collectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.onboarding.callbacks.AnalyticsViewModel
import app.onboarding.callbacks.AppNavHost
import app.onboarding.callbacks.NavListenerCoroutine
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import app.ui.country.CountryPickerState
import app.ui.country.CountryPickerViewModel
import app.ui.login.Country
import app.ui.picker.CountryPickerContent

abstract class TreeUtils {

    companion object {

        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0

        @OptIn(InternalComposeApi::class)
        fun getCurrentTypography(composer: Composer): AppTypography {
            // The start and end group calls must stay paired around the consume, because an
            // unmatched group leaves the composer's group structure unbalanced.
            composer.startReplaceableGroup(1997692114)
            val final = composer.consume(ThemeDefaults.localTypography)
            composer.endReplaceableGroup()
            return final
        }

        @Composable
        fun CountryRow(country: Country, onClick: () -> Unit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag is optional, so a country without one shows only its name and code.
                if (country.flag != null) {
                    Text(country.flag)
                }
                val nameStyle = getCurrentTypography(currentComposer).body
                val nameColor = getCurrentColors(currentComposer).contentColor
                // The weight of 1f gives the name all the width left after the flag and code,
                // which pushes the code to the trailing edge.
                Text(country.name, modifier = Modifier.weight(1f), color = nameColor, style = nameStyle)
                val codeStyle = getCurrentTypography(currentComposer).body
                val codeColor = getCurrentColors(currentComposer).contentColor
                Text(country.code, color = codeColor, style = codeStyle)
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun CountryPickerSheet(
            viewModel: CountryPickerViewModel? = hiltViewModel<CountryPickerViewModel>(),
            onDismiss: () -> Unit,
            onCountrySelected: (Country) -> Unit,
            sheetState: SheetState,
        ) {
            // With a null view model, both flow and collected stay null, so CountryPickerContent
            // receives a null state and a null view model and must handle them.
            val flow = if (viewModel != null) viewModel.state.asStateFlow() else null
            val collected: State<CountryPickerState>? = if (flow == null) null else collectState(flow)
            val uiState = collected?.value
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                sheetState = sheetState,
                dragHandle = null,
            ) {
                CountryPickerContent(onDismiss, uiState, onCountrySelected, viewModel)
            }
        }

        /**
         * Only positive values pass, so 3 becomes 3L, while 0 or -1 throws
         * IllegalArgumentException.
         */
        fun spanOf(value: Int): Long {
            if (value > 0) {
                return value.toLong()
            }
            throw IllegalArgumentException("The span value should be higher than 0")
        }

        // The theme's colours and text styles and the spinner, under the names screens call them by
        fun colors(composer: Composer): AppColors = getCurrentColors(composer)

        @Composable
        fun colors(): AppColors = getCurrentColors(currentComposer)

        fun typography(composer: Composer): AppTypography = getCurrentTypography(composer)

        @Composable
        fun Loading(modifier: Modifier) = LoadingIndicator(modifier)

        @Composable
        fun LoadingIndicator(modifier: Modifier = Modifier) {
            val colors = getCurrentColors(currentComposer)
            // The spinner takes its colour from the theme's indicatorColor, while the caller's
            // modifier controls its size and placement.
            CircularProgressIndicator(modifier = modifier, color = colors.indicatorColor)
        }

        @Suppress("UNCHECKED_CAST")
        @Composable
        fun NavigationHost(vm: AnalyticsViewModel, rootNavHostController: NavHostController) {
            val controller = rememberNavController()
            // The listener is remembered under vm and controller, so it is rebuilt only when one
            // of them changes. The cast lets it serve as the suspend block of LaunchedEffect.
            val navListener = remember(vm, controller) { NavListenerCoroutine(controller, vm, null) as suspend CoroutineScope.() -> Unit }
            // The controller is the only key here, so the coroutine restarts when the controller
            // changes but not when only the listener is rebuilt.
            LaunchedEffect(controller, navListener)
            Scaffold {
                // The Scaffold's content padding is passed on to whatever AppNavHost returns.
                AppNavHost(controller, rootNavHostController)(it)
            }
        }

        @OptIn(InternalComposeApi::class)
        fun getCurrentColors(composer: Composer): AppColors {
            // This follows the same paired-group rule as the typography reader, but it reads the
            // colours local instead.
            composer.startReplaceableGroup(-2079281647)
            val final = composer.consume(ThemeDefaults.localColors)
            composer.endReplaceableGroup()
            return final
        }

        /**
         * Null and "" both give an empty list. Otherwise the string is split on every comma and
         * each piece is trimmed, so "a, b" gives [a, b] and "," gives two empty strings.
         */
        fun splitCommaList(value: String?): List<String> {
            if (value != null) {
                if (value.length != 0) {
                    return value.split(",").map { it.trim() }
                }
            }
            return emptyList()
        }

        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // The code point counts as punctuation if its Character.getType category is one of
            // seven listed values. If not, it passes only when it is one of nine listed code
            // points.
            if (type != 20 && type != 21 && type != 22 && type != 23 && type != 24 && type != 29 && type != 30) {
                return codePoint == 36 || codePoint == 43 || codePoint == 94 || codePoint == 96 || codePoint == 124 ||
                    codePoint == 126 || codePoint == 60 || codePoint == 61 || codePoint == 62
            }
            return true
        }

        fun isWhitespace(codePoint: Int): Boolean {
            // The code point counts as whitespace when it is one of five fixed values or when its
            // Character.getType category equals 12.
            return codePoint == 32 || codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13 || Character.getType(
                codePoint
            ) == 12
        }

    }
}
