package app.clip.ui

import app.model.LocalClipData
import app.model.SongListData

/** A song-list row as a playable queue entry: the first commit's mapping (ClipUiUtils.toPlayableMedia), under the name callers use. */
fun SongListData.toPlayableTrack(): LocalClipData = ClipUiUtils.toPlayableTrack(this)
