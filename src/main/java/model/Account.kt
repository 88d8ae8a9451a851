package model

/** A song of the user's song list, as the song sheet's rows name it. */
typealias Account = app.model.SongListData
