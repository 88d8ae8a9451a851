package app.feed

/** Which list the library shows, under the name the library screen uses. */
typealias LibraryTab = ViewingContent
