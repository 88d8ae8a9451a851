package constants

/**
 * The user's reaction to a clip; on the wire LIKE is "L" and DISLIKE is "D". NOTHING stands for no
 * reaction.
 */
enum class ReactionType {
    LIKE,
    DISLIKE,
    /**
     * No reaction is a constant rather than null, so it is stored and compared like the other two.
     */
    NOTHING
}
