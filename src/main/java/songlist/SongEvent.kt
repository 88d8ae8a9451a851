package songlist

/** What happened to a song in the list: deleted, renamed or restored. */
interface SongEvent
