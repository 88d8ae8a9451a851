package app.core

/** kotlin.Unit under the name PlaylistScreenLambda uses. */
object Completion {
    /**
     * This is the Unit object itself, so identity checks against Unit hold.
     */
    @JvmField val value = Unit
}
