package app.clip.ui

import app.model.LocalClipData
import app.model.SongListData
import constants.MediaType

/** A song-list row as a playable queue entry (always audio). */
fun SongListData.toPlayableTrack(): LocalClipData = LocalClipData(
    clipId = id,
    mediaType = MediaType.AUDIO,
    mediaUrl = mediaUrl,
    artistName = artistName,
    artistUserId = artistUserId,
    handle = handle,
    artistAvatarUrl = artistAvatarUrl,
    nowPlayingTitle = title,
    albumImageUrl = displayImageUrl,
    isPublic = isPublic,
    reaction = reaction,
    prompt = prompt,
    gptPrompt = gptPrompt,
    tags = tags,
    status = status,
    commentCount = commentCount,
    upvoteCount = upvoteCount,
)
