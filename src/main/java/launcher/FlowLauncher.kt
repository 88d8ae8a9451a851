package launcher

/**
 * The two steps the avatar camera's provider runs before it builds the view model. Nothing reads
 * what they make: each hands its value back unchanged.
 */
object FlowLauncher {
    /**
     * Returns value as given.
     */
    fun launch(value: Any): Any = value

    /**
     * Returns value as given, null included.
     */
    fun launchWithDefaults(mask: Int, value: Any?): Any? = value
}
