package ui.compose3

/**
 * The outcome of the start-up configuration fetch: empty, or ConfigurationFetchRouteResult.
 */
interface ConfigResult

/**
 * A stateless singleton, so every empty result is equal.
 */
data object ConfigResultEmpty : ConfigResult
