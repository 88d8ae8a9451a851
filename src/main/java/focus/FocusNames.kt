/*
 * Gives Compose's FocusManager a name inside this package.
 */
package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
