/*
 * Renders one row of a lazy list from a shared list of items, choosing the layout by a fixed kind
 * code: a playlist tile, a profile row with a divider, a three-image playlist card, or a share
 * chip. A lazy list calls the four-argument entry point, which forwards to the composable overload
 * that does the work. The same click callback serves every kind, so callers must expect a
 * different value per kind: the playlist, the profile result, the playlist's id, or the share
 * platform.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.common_networking.remote.entities.PlaylistClipSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.ResultInner
import app.theme2.ThemeDefaults
import app.ui.components.CountCard
import app.ui.components.formatCompactCount
import app.ui.compose.ChipComponent
import app.util.ProfileRow
import coil3.compose.AsyncImage
import app.share.SharePlatform

/**
 * The kind is fixed when the row is built, and every entry in items must have the type that kind
 * expects, because each branch casts its entry without a check and a wrong type throws.
 */
class PlaylistItemContent(
    private val kind: Int,
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit
) : (Any?, Int, Composer, Int) -> Unit {
    /** The row in compiled form (item scope, index, composer, changed flags), as lazy lists call it. */
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        // The scope must not be null here, or the non-null assertion throws before anything is
        // drawn.
        val content: @Composable () -> Unit = { invoke(scope!!, index) }
        // This cast depends on a composable lambda taking the composer and changed flags when it
        // runs; passing 0 as the flags means nothing is treated as unchanged, so no skipping is
        // attempted.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmName("content")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Kinds other than 0, 1 and 2 all fall through to the share-chip branch.
        when (kind) {
            0 -> {
                val native = items[index] as PlaylistSchema
                Column(
                    Modifier
                        .clickable { onItemClick(native) }
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                ) {
                    Box(Modifier.size(230.dp).clip(RoundedCornerShape(8.dp))) {
                        // The playlist's own image wins; without one, the first clip's large image
                        // is used, and with no clips the URL stays null and the image falls back
                        // to the fixed drawable resource.
                        var imageUrl = native.imageUrl
                        if (imageUrl == null) {
                            val best3 = native.playlistClips.firstOrNull()
                            imageUrl = best3?.clip?.imageLargeUrl
                        }
                        AsyncImage(imageUrl, null, Modifier.fillMaxSize(), null, painterResource(2131231164))
                        Row(
                            Modifier
                                .padding(4.dp)
                                .align(Alignment.BottomStart)
                                .background(Color(0x55000000), RoundedCornerShape(4.dp))
                                .padding(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painterResource(2131231518),
                                null,
                                Modifier.size(20.dp),
                                tint = Color.White
                            )
                            // The count is shown as the raw number, unlike the compact follower
                            // text in the profile branch.
                            Text(
                                text = native.numTotalResults.toString(),
                                modifier = Modifier.padding(start = 4.dp),
                                color = Color.White,
                                style = ThemeDefaults.typography.caption
                            )
                        }
                    }
                    Text(
                        text = native.name ?: stringResource(2131887006),
                        modifier = Modifier.padding(top = 16.dp),
                        color = ThemeDefaults.colors.primaryText,
                        style = ThemeDefaults.typography.title
                    )
                }
            }

            1 -> {
                val result = items[index] as ResultInner
                // Missing fields become empty strings, so the profile row always gets non-null
                // text.
                val handle = result.handle ?: ""
                val displayName = result.displayName ?: ""
                val avatarUrl = result.avatarImageUrl ?: ""
                val stats = result.stats
                // Followers are formatted compactly only when stats and the count both exist;
                // otherwise the line is blank.
                val followers = stats?.followersCount?.let { formatCompactCount(it) } ?: ""
                ProfileRow(
                    handle = handle,
                    name = displayName,
                    avatarUrl = avatarUrl,
                    followers = followers,
                ) { onItemClick(result) }
                // The divider is drawn after each profile row, including the last one.
                HorizontalDivider(thickness = 1.dp, color = ThemeDefaults.colors.divider)
            }

            2 -> {
                val playlist = items[index] as PlaylistSchema
                val clips = playlist.playlistClips
                val firstClips: List<PlaylistClipSchema?> = clips.take(3)
                // Pad to three entries so the card always gets three image slots.
                val paddedClips: List<PlaylistClipSchema?> = if (firstClips.size < 3) {
                    // For example, a playlist with one clip gives [clip0, null, null], and one
                    // with five clips keeps only the first three.
                    val missing = arrayOfNulls<PlaylistClipSchema>(3 - firstClips.size).toList()
                    firstClips + missing
                } else firstClips
                val clipItems = paddedClips.map { it?.clip }
                val coverUrl = playlist.imageUrl
                val hasCover = !coverUrl.isNullOrEmpty()
                val thirdImage = clipItems[2]?.imageLargeUrl
                val secondImage = clipItems[1]?.imageLargeUrl
                // A non-empty cover replaces only the first slot, so a playlist with a cover and
                // clips a, b, c shows cover, b, c; an empty-string cover counts as no cover, which
                // the tile branch above does not check.
                val firstImage = if (!hasCover) clipItems[0]?.imageLargeUrl else playlist.imageUrl
                val title = playlist.name ?: stringResource(2131887006)
                CountCard(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 24.dp),
                    image1 = firstImage,
                    image2 = secondImage,
                    image3 = thirdImage,
                    name = title,
                    subtitle = playlist.numTotalResults,
                    onClick = { onItemClick(playlist.id) },
                )
            }

            else -> {
                val platform = items[index] as SharePlatform
                val code = platform.platformCode
                val description = platform.contentDescription
                val iconRes = platform.vectorDrawableResId
                val iconColor = platform.iconColor
                // When the platform has no icon colour, a fixed default colour is used, converted
                // through its packed value so both cases build the Color the same way.
                val colorValue = iconColor?.value ?: Color(4281545523L).value
                val color = Color(colorValue)
                ChipComponent(
                    imageUrl = code,
                    text = description,
                    icon = iconRes,
                    color = color
                ) { onItemClick(platform) }
            }
        }
    }
}
