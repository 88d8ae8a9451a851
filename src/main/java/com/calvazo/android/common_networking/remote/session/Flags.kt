/*
 * Maps a JSON object of named boolean values onto one immutable Kotlin data class through
 * kotlinx.serialization. Each property is a nullable Boolean, so a key can hold true, false or
 * null. The wire keys mix hyphenated, underscored and plain spellings. Renaming a property leaves
 * its wire key unchanged only where it carries @SerialName.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Flags(
    @SerialName("analytics-session-id")
    val analyticsSessionId: Boolean?,
    @SerialName("artist-consistency")
    val artistConsistency: Boolean?,
    @SerialName("background-auras")
    val backgroundAuras: Boolean?,
    @SerialName("bot-gen-modal")
    val botGenModal: Boolean?,
    @SerialName("bot-hcaptcha")
    val botHcaptcha: Boolean?,
    @SerialName("clerk-phone-login")
    val clerkPhoneLogin: Boolean?,
    @SerialName("clip-feedback")
    val clipFeedback: Boolean?,
    val configs: Boolean?,
    @SerialName("continue_anywhere")
    val continueAnywhere: Boolean?,
    val cover: Boolean?,
    @SerialName("create-projects")
    val createProjects: Boolean?,
    @SerialName("create-sandbox")
    val createSandbox: Boolean?,
    @SerialName("creation-tutorial")
    val creationTutorial: Boolean?,
    @SerialName("discover-homepage")
    val discoverHomepage: Boolean?,
    @SerialName("ecs-backend")
    val ecsBackend: Boolean?,
    @SerialName("edit-mode-ui")
    val editModeUi: Boolean?,
    @SerialName("editing-crop")
    val editingCrop: Boolean?,
    @SerialName("editing-stems")
    val editingStems: Boolean?,
    @SerialName("enable-event-logging-pipeline")
    val enableEventLoggingPipeline: Boolean?,
    @SerialName("enable-listen-history")
    val enableListenHistory: Boolean?,
    @SerialName("image-on-demand-backfill-jpeg")
    val imageOnDemandBackfillJpeg: Boolean?,
    @SerialName("image-to-song")
    val imageToSong: Boolean?,
    @SerialName("infilling-free-gens")
    val infillingFreeGens: Boolean?,
    @SerialName("library-multiselect-filters")
    val libraryMultiselectFilters: Boolean?,
    val madlibs: Boolean?,
    @SerialName("mobile_following_feed")
    val mobileFollowingFeed: Boolean?,
    @SerialName("mobile-summer-playlist")
    val mobileSummerPlaylist: Boolean?,
    @SerialName("my-radio")
    val myRadio: Boolean?,
    @SerialName("negative-tags")
    val negativeTags: Boolean?,
    @SerialName("new_upgrade_method")
    val newUpgradeMethod: Boolean?,
    @SerialName("next-image")
    val nextImage: Boolean?,
    @SerialName("on-demand-video")
    val onDemandVideo: Boolean?,
    val personas: Boolean?,
    val playlists: Boolean?,
    val radio: Boolean?,
    @SerialName("support_3ds")
    val support3ds: Boolean?,
    @SerialName("user-feed")
    val userFeed: Boolean?,
    @SerialName("v3_alpha")
    val v3Alpha: Boolean?,
    @SerialName("video-explore")
    val videoExplore: Boolean?,
    @SerialName("video-to-song")
    val videoToSong: Boolean?,
    @SerialName("video-upload")
    val videoUpload: Boolean?,
    @SerialName("waveform-continue-from")
    val waveformContinueFrom: Boolean?,
    @SerialName("waveform-infilling")
    val waveformInfilling: Boolean?,
)
