package constants

/**
 * What a playable item's media URL holds.
 */
enum class MediaType {
    /**
     * The constant names are what name() and valueOf() use, so renaming one changes that text.
     */
    AUDIO,
    VIDEO
}
