package actions

/** The row actions R8 merged into SongActionTask, under the name the list rows use (5: play a playlist's song, 9: open an explore clip's artist). */
typealias ItemAction = app.actions.SongActionTask
