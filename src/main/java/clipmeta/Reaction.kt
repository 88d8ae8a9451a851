package clipmeta

/** A clip's reaction, as the player's pages name it. */
typealias Reaction = constants.ReactionType
