package actions

/** The row actions with a screen flag R8 merged into SongUpdateTask, under the name the list rows use (2: a playlist song's options). */
typealias ItemStateAction = app.actions.SongUpdateTask
