package stub

import com.calvazo.android.common_networking.remote.entities.*
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.common_networking.remote.generate.GenerateRequest
import com.calvazo.android.common_networking.remote.generate.GenerateResponse
import com.calvazo.android.common_networking.remote.playlist.Playlist as PlaylistDto
import com.calvazo.android.common_networking.remote.profiles.GetArtistProfileResponseEntity
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesRequest
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesResponse
import com.calvazo.android.common_networking.remote.session.GetSessionConfigResponseEntity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant

// The backend API's side, under /api/: each endpoint the app calls, working on the Store.

private const val PAGE = 20

internal class BackendRoutes(private val s: Store, private val signIn: SignInService) {

    private fun notFound(what: String): Nothing = throw HttpError(404, obj("detail" to "$what not found"))
    private fun bad(detail: String, code: Int = 400): Nothing = throw HttpError(code, obj("detail" to detail))

    private fun canSee(me: User?, k: Clip) = k.userId == me?.id || (k.isPublic && !k.trashed)
    private fun Call.clipFor(id: String) = s.clips[id]?.takeIf { canSee(me, it) } ?: notFound("Clip")
    private fun Call.ownClip(id: String) = s.clips[id]?.takeIf { it.userId == user().id } ?: notFound("Clip")
    private fun Call.ownPlaylist(id: String) = s.playlists[id]?.takeIf { it.userId == user().id } ?: notFound("Playlist")
    private fun score(k: Clip) = k.count("L") * 10 + k.plays

    /** Each later read of a generating clip moves it one step: submitted, streaming, complete. */
    private fun advance(k: Clip) {
        k.status = when (k.status) { "submitted" -> "streaming"; "streaming" -> "complete"; else -> k.status }
    }

    // One JSON view of a clip with the keys of every clip class the app reads; shape() keeps each class's own.
    private fun Call.clip(k: Clip): JsonObject {
        val o = s.users[k.userId]
        val r = me?.let { k.reactions[it.id] }
        return obj(
            "id" to k.id, "audio_url" to if (k.status == "submitted") null else "${base}/audio/${k.id}.wav",
            "is_video_pending" to false,
            "major_model_version" to k.mv, "model_name" to k.model,
            "metadata" to obj("tags" to k.tags, "prompt" to k.prompt, "gpt_description_prompt" to k.desc, "type" to k.type,
                "task" to k.task, "duration" to if (k.status == "complete") CLIP_SECONDS else null, "stream" to true,
                "has_vocal" to !k.instrumental),
            "reaction" to r?.let {
                obj("clip" to k.id, "reaction_type" to it.type, "feedback_reason" to it.feedback, "flagged" to false,
                    "play_count" to 0, "skip_count" to 0, "updated_at" to iso(it.at))
            },
            "is_liked" to (r?.type == "L"), "user_id" to k.userId, "display_name" to o?.displayName, "handle" to o?.handle,
            "avatar_image_url" to o?.avatar, "is_handle_updated" to (o?.handleUpdated ?: false), "created_at" to iso(k.created),
            "status" to k.status, "title" to k.title, "play_count" to k.plays, "upvote_count" to k.count("L"),
            "is_public" to k.isPublic, "is_trashed" to k.trashed, "comment_count" to s.comments.values.count { it.clipId == k.id },
            "is_following_creator" to (me?.following?.contains(k.userId) ?: false),
        )
    }

    private fun Call.playlist(p: Playlist, page: Int?, size: Int = PAGE): JsonObject {
        val o = s.users[p.userId]
        val ids = p.clips.filter { id -> s.clips[id]?.let { canSee(me, it) } == true }
        val from = (page ?: 0) * size
        val shown = if (page == null) ids else ids.drop(from).take(size)
        return obj(
            "id" to p.id, "name" to p.name, "description" to p.description, "num_total_results" to ids.size,
            "playlist_clips" to shown.mapIndexed { i, id -> obj("clip" to clip(s.clips[id]!!), "relative_index" to (from + i).toDouble()) },
            "current_page" to (page ?: 0), "is_owned" to (me?.id == p.userId), "is_trashed" to p.trashed,
            "is_public" to p.isPublic, "user_display_name" to o?.displayName, "user_handle" to o?.handle,
            "user_avatar_image_url" to o?.avatar, "reaction" to me?.let { p.reactions[it.id] },
            "upvote_count" to p.reactions.values.count { it == "L" }, "dislike_count" to p.reactions.values.count { it == "D" },
            "flag_count" to 0, "skip_count" to 0, "play_count" to p.plays, "is_discover_playlist" to false,
            "moderation_error_message" to "",
        )
    }

    private fun likedPlaylist(me: User) = Playlist("liked", me.id, "Liked Songs").apply {
        clips += s.clips.values.filter { it.reactions[me.id]?.type == "L" && !it.trashed }.sortedByDescending { it.reactions[me.id]!!.at }.map { it.id }
    }

    private fun Call.playlistFor(id: String): Playlist =
        if (id == "liked") likedPlaylist(user())
        else s.playlists[id]?.takeIf { (it.isPublic && !it.trashed) || it.userId == me?.id } ?: notFound("Playlist")

    private fun Call.comment(x: Comment): JsonObject {
        val u = s.users[x.userId]
        val replies = s.comments.values.filter { it.parentId == x.id }
        return obj(
            "id" to x.id, "clip_id" to x.clipId, "user_id" to x.userId, "user_display_name" to (u?.displayName ?: u?.handle ?: ""),
            "user_handle" to (u?.handle ?: ""), "user_avatar_url" to (u?.avatar ?: ""), "content" to x.content,
            "created_at" to iso(x.at), "num_likes" to x.likes.size, "parent_id" to x.parentId,
            "num_replies" to replies.size, "reaction_type" to if (me?.id in x.likes) "LIKE" else null,
        )
    }

    private fun Call.userResult(u: User) = obj(
        "id" to u.id, "handle" to u.handle, "display_name" to u.displayName, "avatar_image_url" to u.avatar,
        "user_handle" to u.handle, "user_display_name" to u.displayName, "is_handle_updated" to u.handleUpdated,
        "stats" to obj("followers_count" to followers(u)), "is_following" to (me?.following?.contains(u.id) ?: false),
    )

    private fun followers(u: User) = s.users.values.count { u.id in it.following }

    private fun sessionUser(u: User) = obj(
        "id" to u.id, "email" to u.email, "username" to u.handle, "handle" to u.handle, "display_name" to u.displayName,
        "avatar_image_url" to u.avatar, "profile_description" to u.description, "is_handle_updated" to u.handleUpdated,
    )

    private fun publicClips() = s.clips.values.filter { it.isPublic && !it.trashed && it.status == "complete" }

    private fun modelOf(mv: String) = s.models.firstOrNull { it.second == mv || it.first == mv }

    /** Makes [n] clip records for a generation, charged to [u]'s credits; their status then moves along as they are read. */
    private fun generate(u: User, mv: String, prompt: String, tags: String?, title: String?, desc: String?,
                         instrumental: Boolean, n: Int, type: String = "gen", task: String? = null): List<Clip> {
        if (u.credits < CLIP_COST * n) bad("Insufficient credits.", 402)
        u.credits -= CLIP_COST * n
        val model = modelOf(mv)
        if (model?.third == 4 && u.v4GensLeft > 0) u.v4GensLeft--
        val name = title?.takeIf { it.isNotBlank() } ?: writeLyrics(desc?.takeIf { it.isNotBlank() } ?: prompt.ifBlank { tags.orEmpty() }).first
        val lyrics = if (prompt.isBlank() && !instrumental) writeLyrics(desc ?: tags.orEmpty()).second else prompt
        return (1..n).map {
            Clip(newId(), u.id, name, tags.orEmpty(), lyrics, desc, model?.first ?: mv, model?.second ?: mv, "submitted",
                instrumental, type, task).also { s.clips[it.id] = it }
        }
    }

    private fun genMeta(k: Clip) = obj("tags" to k.tags, "prompt" to k.prompt, "gpt_description_prompt" to k.desc,
        "type" to k.type, "stream" to true)

    private fun Call.search(q: SearchQuerySchema): JsonObject {
        val term = q.term.orEmpty().trim().lowercase()
        fun has(vararg f: String?) = term.isEmpty() || f.any { it?.lowercase()?.contains(term) == true }
        val found: List<JsonObject> = when (q.searchType) {
            SearchTypeEnum.PublicSong -> publicClips().filter { k -> has(k.title, k.tags, k.prompt, s.users[k.userId]?.handle) }
                .sortedByDescending(::score).map { clip(it) }
            SearchTypeEnum.TagSong -> publicClips().filter { k -> term.isEmpty() || k.tags.split(',').any { it.trim().lowercase() == term } }
                .sortedByDescending(::score).map { clip(it) }
            SearchTypeEnum.Playlist -> s.playlists.values.filter { it.isPublic && !it.trashed && has(it.name, it.description) }
                .sortedByDescending { it.plays }.map { playlist(it, 0) }
            SearchTypeEnum.LibrarySong -> s.clips.values.filter { k -> k.userId == user().id && !k.trashed && has(k.title, k.tags, k.prompt) }
                .sortedByDescending { it.created }.map { clip(it) }
            SearchTypeEnum.User -> s.users.values.filter { has(it.handle, it.displayName) }
                .sortedByDescending(::followers).map { userResult(it) }
            else -> emptyList()
        }
        val from = q.fromIndex ?: 0
        val size = q.propertySize ?: PAGE
        return obj("result" to found.drop(from).take(size), "total_hits" to found.size, "from_index" to from, "page_size" to size)
    }

    private fun Call.discoverSections(): List<JsonObject> {
        fun section(id: String, title: String, clips: List<Clip>) = obj(
            "id" to id, "title" to title, "section_name" to id, "section_type" to "playlist",
            "items" to clips.take(PAGE).map { clip(it) }, "preview_items_count" to minOf(4, clips.size))
        return listOf(section("trending", "Trending", publicClips().sortedByDescending(::score)),
            section("new", "New", publicClips().sortedByDescending { it.created })) +
            s.playlists.values.filter { it.isPublic && !it.trashed }.sortedByDescending { it.plays }.map { p ->
                section(p.id, p.name, p.clips.mapNotNull { s.clips[it] }.filter { it.isPublic && !it.trashed })
            }
    }

    /**
     * Every clip gets this same silence, CLIP_SECONDS long at 8 kHz 16-bit mono, where the real
     * service returns the generated song.
     */
    private fun silentWav(): ByteArray {
        val rate = 8000
        val n = (CLIP_SECONDS * rate).toInt() * 2
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(n)
        return b.array()
    }

    private fun Call.unwrap(): Any {
        val (type, id) = s.shares[g(0)] ?: notFound("Share code")
        return shape<UnwrappedShortcodeSchema>(obj("content_type" to type, "content_id" to id))
    }

    private fun r(method: String, path: String, h: Call.() -> Any?) = Route(method, "api/$path", h)

    fun routes() = listOf(
        Route("GET", "audio/{}\\.wav") {
            s.clips[g(0)]?.takeIf { it.status != "submitted" } ?: notFound("Audio")
            Reply(200, bytes = silentWav(), type = "audio/wav")
        },
        r("GET", "session/") {
            shape<GetSessionConfigResponseEntity>(obj("user" to sessionUser(user()), "models" to s.models.map { (name, key, major) ->
                obj("id" to key, "name" to name, "external_key" to key, "major_version" to major, "description" to "Model $name")
            }))
        },
        r("GET", "billing/info/") {
            val u = user()
            val plans = listOf(obj("id" to "free", "level" to 0, "name" to "Free", "monthly_price_usd" to 0.0, "features" to "$FREE_CREDITS credits"),
                obj("id" to "pro", "level" to 1, "name" to "Pro", "monthly_price_usd" to 10.0, "features" to "2500 credits"))
            shape<SubscriptionInfoResponse>(obj("is_active" to (u.plan != null), "is_past_due" to false,
                "credits" to u.credits, "subscription_type" to false, "monthly_usage" to FREE_CREDITS - u.credits,
                "monthly_limit" to FREE_CREDITS, "credit_packs" to emptyList<Any>(), "plan" to plans.firstOrNull { it["id"]?.jsonPrimitive?.content == u.plan }, "plans" to plans,
                "total_credits_left" to u.credits, "free_mobile_v4_gens_remaining" to u.v4GensLeft))
        },
        r("POST", "c/check") { read<CheckCaptchaRequest>(); obj("required" to false) },
        r("POST", "app_version_update/") {
            shape<AppVersionUpdateResponse>(obj("force_version" to s.forceVersion, "warn_version" to s.warnVersion))
        },
        r("POST", "user/delete-account/") {
            val u = user()
            if (read<DeleteAccountSpec>().confirmation != "confirm_delete") bad("Confirmation does not match.")
            signIn.endSessionsOf(u.id)
            s.deleteUser(u)
            null
        },
        r("GET", "feed/v2") {
            val me = user()
            val ids = query["ids"]
            val pub = qb("is_public")
            val liked = qb("is_liked")
            val clips = ids?.split(',')?.mapNotNull { s.clips[it] }?.filter { canSee(me, it) } ?: s.clips.values.filter { k ->
                val l = k.reactions[me.id]?.type == "L"
                !k.trashed && (k.userId == me.id || (l && liked == true && canSee(me, k))) && (liked == null || l == liked) &&
                    (pub == null || k.isPublic == pub)
            }.sortedByDescending { it.created }.drop(qi("page", 0) * PAGE).take(PAGE)
            clips.filter { it.userId == me.id }.forEach(::advance)
            shape<GetFeedV2ResponseEntity>(obj("clips" to clips.map { clip(it) }))
        },
        r("GET", "clip/{}/") {
            val k = clipFor(g(0))
            if (k.userId == me?.id) advance(k)
            shape<GeneratedClipSSRSchema>(clip(k))
        },
        r("POST", "gen/trash/") {
            val spec = read<TrashSpec>()
            val mine = spec.clipIds.map { ownClip(it) }
            mine.forEach { it.trashed = spec.trash }
            shape<ClipDeleteResponse>(obj("ids" to mine.map { it.id }, "is_trashed" to spec.trash))
        },
        r("POST", "gen/{}/update_reaction_type/") {
            val k = clipFor(g(0))
            val me = user()
            val type = when (read<ReactionSpec>().reaction) { ReactionSpec.Reaction.LIKE -> "L"; ReactionSpec.Reaction.DISLIKE -> "D"; null -> null }
            val r = k.reactions.getOrPut(me.id) { Vote(null, null) }
            r.type = type
            r.at = Instant.now()
            if (type == "L") s.notify(k.userId, me.id, "clip_like", k.id, k.title)
            null
        },
        r("POST", "gen/{}/set_metadata/") {
            val k = ownClip(g(0))
            val title = read<ClipMetadataSpec>().title.trim()
            if (title.isEmpty()) bad("Title may not be empty.")
            k.title = title
            shape<ClipEditMetadataResponse>(obj("id" to k.id, "title" to k.title, "prompt" to k.prompt))
        },
        r("POST", "gen/{}/set_visibility/") { ownClip(g(0)).isPublic = read<ClipVisibilitySpec>().isPublic; null },
        r("POST", "gen/{}/update_feedback_state/") {
            val k = clipFor(g(0))
            k.reactions.getOrPut(user().id) { Vote(null, null) }.feedback = read<FeedbackSpec>().feedbackReason
            null
        },
        r("POST", "gen/{}/increment_action_count/") {
            val k = clipFor(g(0))
            val action = read<ActionSpec>().action
            k.actions[action] = (k.actions[action] ?: 0) + 1
            null
        },
        r("GET", "gen/{}/aligned_lyrics/") {
            val k = clipFor(g(0))
            val words = k.prompt.lines().filterNot { it.trim().startsWith("[") }.flatMap { it.split(' ') }.filter { it.isNotBlank() }
            val step = CLIP_SECONDS / maxOf(1, words.size)
            shape<AlignedLyricsSchema>(obj("is_streamed" to false, "waveform_data" to List(50) { 0.0 },
                "aligned_words" to words.mapIndexed { i, w ->
                    obj("word" to w, "success" to true, "start_s" to i * step, "end_s" to (i + 1) * step, "p_align" to 1.0)
                }))
        },
        r("POST", "generate/v2/") {
            val spec = read<GenParamsSpec>()
            val image = spec.generationType == GenParamsSpec.GenerationType.IMAGE
            val clips = generate(user(), spec.modelVersionName, spec.prompt, spec.tags, spec.title,
                spec.gptDescriptionPrompt ?: if (image) "a song from a photo" else null, spec.makeInstrumental,
                spec.batchSize?.coerceIn(1, 4) ?: 2, if (image) "image" else "gen")
            shape<GenerationRequestSchema>(obj("id" to newId(), "clips" to clips.map { clip(it) }, "metadata" to genMeta(clips[0]),
                "major_model_version" to clips[0].mv, "created_at" to iso(clips[0].created), "status" to "running",
                "batch_size" to clips.size))
        },
        r("POST", "generate/") {
            val req = read<GenerateRequest>()
            val u = user()
            val clips = generate(u, req.mv, req.prompt.orEmpty(), req.tags, req.title, null, req.make_instrumental, 2)
            shape<GenerateResponse>(obj("clips" to clips.map { clip(it) }, "meta" to obj("api_credits_left" to u.credits.toDouble())))
        },
        r("POST", "generate/upsample/") {
            val src = ownClip(read<GenUpsampleSpec>().clipId ?: notFound("Clip"))
            val k = generate(user(), src.model, src.prompt, src.tags, src.title, src.desc, src.instrumental, 1,
                "upsample", "upsample")[0]
            shape<GenUpsampleSchema>(obj("id" to newId(), "clips" to listOf(clip(k)), "major_model_version" to k.mv,
                "status" to "running", "created_at" to iso(k.created), "batch_size" to 1,
                "metadata" to obj("tags" to k.tags, "prompt" to k.prompt, "type" to k.type, "stream" to true,
                    "upsample_clip_id" to src.id, "task" to "upsample")))
        },
        r("POST", "generate/lyrics/") {
            user()
            val spec = read<GenLyricsSpec>()
            val (title, text) = writeLyrics(listOfNotNull(spec.prompt, spec.tags).joinToString(" "))
            val l = Lyrics(newId(), title, if (spec.makeInstrumental == true) "[Instrumental]" else text)
            s.lyrics[l.id] = l
            obj("id" to l.id)
        },
        r("GET", "generate/lyrics/{}/") {
            val l = s.lyrics[g(0)] ?: notFound("Lyrics")
            val done = l.polls++ > 0
            obj("text" to if (done) l.text else "", "title" to if (done) l.title else "", "status" to if (done) "complete" else "running")
        },
        r("POST", "refresh_recommend_styles/") {
            val current = read<RecommendStylesRequest>().currentTags.map { it.trim().lowercase() }.toSet()
            fun tags(k: Clip) = k.tags.split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
            val popular = publicClips().flatMap(::tags).groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
            val near = s.clips.values.map(::tags).filter { t -> t.any { it in current } }.flatten().groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }.map { it.key }
            shape<RecommendStylesResponse>(obj("recommend_styles" to (near + popular).distinct().filter { it !in current }.take(8),
                "default_styles" to popular.take(8)))
        },
        r("GET", "gen/{}/comments") {
            val k = clipFor(g(0))
            val all = s.comments.values.filter { it.clipId == k.id && it.parentId == null }
                .let { if (query["order"] in setOf("oldest", "asc")) it.sortedBy { c -> c.at } else it.sortedByDescending { c -> c.at } }
            val from = query["cursor"]?.toIntOrNull() ?: 0
            shape<CommentsSchema>(obj("results" to all.drop(from).take(PAGE).map { comment(it) },
                "next_cursor" to if (from + PAGE < all.size) "${from + PAGE}" else null,
                "allow_comment" to true, "total_count" to all.size))
        },
        r("POST", "gen/{}/comment") {
            val k = clipFor(g(0))
            val spec = read<CommentPostSpec>()
            if (spec.content.isBlank()) bad("Comment may not be empty.")
            val parent = spec.parentId?.let { id -> s.comments[id]?.takeIf { it.clipId == k.id } ?: notFound("Comment") }
            val x = Comment(newId(), k.id, user().id, parent?.let { it.parentId ?: it.id }, spec.content.trim())
            s.comments[x.id] = x
            shape<CommentSchema>(comment(x))
        },
        r("GET", "comment/{}/replies") {
            val parent = s.comments[g(0)] ?: notFound("Comment")
            val all = s.comments.values.filter { it.parentId == parent.id }.sortedBy { it.at }
            val from = query["cursor"]?.toIntOrNull() ?: 0
            shape<CommentRepliesSchema>(obj("replies" to all.drop(from).take(PAGE).map { comment(it) },
                "reply_continuation_token" to if (from + PAGE < all.size) "${from + PAGE}" else null, "total_count" to all.size))
        },
        r("DELETE", "comment/{}") {
            val x = s.comments[g(0)] ?: notFound("Comment")
            val me = user()
            if (x.userId != me.id && s.clips[x.clipId]?.userId != me.id) bad("Not your comment.", 403)
            s.comments.values.removeIf { it.id == x.id || it.parentId == x.id }
            obj("id" to x.id)
        },
        r("POST", "comment/{}/reaction") {
            val x = s.comments[g(0)] ?: notFound("Comment")
            val me = user()
            val like = read<CommentReactionSpec>().reaction.equals("LIKE", ignoreCase = true)
            if (like) x.likes += me.id else x.likes -= me.id
            obj("id" to x.id, "num_likes" to x.likes.size, "reaction_type" to if (like) "LIKE" else "NONE")
        },
        r("POST", "comment/{}/report") {
            val x = s.comments[g(0)] ?: notFound("Comment")
            user()
            x.reports += read<ReportCommentSpec>().reason
            obj("id" to x.id, "num_likes" to x.likes.size, "reaction_type" to if (me?.id in x.likes) "LIKE" else "NONE")
        },
        r("POST", "discover/") {
            val req = read<PostDiscoverRequest>()
            val all = discoverSections().filter { req.sectionName == null || it["section_name"]!!.jsonPrimitive.content == req.sectionName }
            val from = req.startIndex ?: (req.page * req.pageSize)
            shape<PostDiscoverResponse>(obj("page" to req.page, "page_size" to req.pageSize, "start_index" to from,
                "total_sections" to all.size, "sections" to all.drop(from).take(req.pageSize).map { sec ->
                    JsonObject(sec + ("items" to j(sec["items"]!!.jsonArray.map { shape<MediaItemRemoteEntity>(it) })))
                }))
        },
        r("GET", "notification/v2") {
            val me = user()
            val after = query["after_datetime_utc"]?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.EPOCH
            val now = Instant.now()
            shape<UserNotificationSchema>(obj("notified_at" to iso(now), "notifications" to s.notices
                .filter { it.userId == me.id && !it.suppressed && it.at > after && it.at <= now }.sortedByDescending { it.at }
                .map { n ->
                    obj("id" to n.id, "notification_type" to n.type, "updated_at" to iso(n.at), "content_id" to n.contentId,
                        "content_title" to n.title, "is_read" to n.read,
                        "user_profiles" to n.actors.mapNotNull { s.users[it] }.map { u ->
                            obj("handle" to u.handle, "display_name" to u.displayName, "avatar_image_url" to u.avatar,
                                "is_following" to (u.id in me.following))
                        })
                }))
        },
        r("POST", "notification/read/") {
            val me = user()
            val spec = read<ReadNotificationsSpec>()
            val before = spec.beforeDatetimeUtc?.let { runCatching { Instant.parse(it) }.getOrNull() }
            s.notices.filter { it.userId == me.id && (spec.all == true || it.id in spec.ids.orEmpty() || (before != null && it.at < before)) }
                .forEach { it.read = true }
            null
        },
        r("POST", "notification/suppress/") {
            val me = user()
            val ids = read<SuppressNotificationsSpec>().ids.orEmpty()
            s.notices.filter { it.userId == me.id && it.id in ids }.forEach { it.suppressed = true }
            null
        },
        r("POST", "playlist/create/") {
            val name = read<PlaylistCreateSpec>().name.trim()
            if (name.isEmpty()) bad("Name may not be empty.")
            val p = Playlist(newId(), user().id, name)
            s.playlists[p.id] = p
            shape<PlaylistSchema>(playlist(p, 0))
        },
        r("GET", "playlist/me") {
            val me = user()
            val trashed = qb("show_trashed") == true
            val mine = s.playlists.values.filter { it.userId == me.id && (trashed || !it.trashed) }.reversed()
            shape<PlaylistsSchema>(obj("playlists" to mine.drop(qi("page", 0) * PAGE).take(PAGE).map { playlist(it, 0) }))
        },
        r("POST", "playlist/trash/") {
            val spec = read<PlaylistTrashSpec>()
            val p = ownPlaylist(spec.playlistId)
            p.trashed = spec.undoTrash != true
            shape<PlaylistSchema>(playlist(p, 0))
        },
        r("POST", "playlist/set_metadata/") {
            val spec = read<PlaylistUpdateMetadataSpec>()
            val p = ownPlaylist(spec.playlistId)
            spec.name?.takeIf { it.isNotBlank() }?.let { p.name = it.trim() }
            spec.description?.let { p.description = it }
            shape<PlaylistMetadataResponse>(playlist(p, 0))
        },
        r("POST", "playlist/update_clips/") {
            val o = lenient.parseToJsonElement(body) as JsonObject
            val p = ownPlaylist(o["playlist_id"]?.jsonPrimitive?.content ?: bad("playlist_id is missing", 422))
            val meta = o["metadata"] as? JsonObject ?: bad("metadata is missing", 422)
            fun strings(k: String) = meta[k]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            when (o["update_type"]?.jsonPrimitive?.content) {
                "add" -> strings("clip_ids").forEach { id -> clipFor(id); if (id !in p.clips) p.clips += id }
                "remove" -> meta["indexes"]?.jsonArray?.map { it.jsonPrimitive.int }.orEmpty().sortedDescending()
                    .forEach { if (it in p.clips.indices) p.clips.removeAt(it) }
                "remove_by_id" -> p.clips.removeAll(strings("ids").toSet())
                "reorder" -> {
                    val from = meta["from_index"]!!.jsonPrimitive.int
                    val to = meta["to_index"]!!.jsonPrimitive.int
                    if (from !in p.clips.indices || to !in p.clips.indices) bad("Index out of range.")
                    p.clips.add(to, p.clips.removeAt(from))
                }
                else -> bad("Unknown update_type.", 422)
            }
            shape<PlaylistSchema>(playlist(p, 0))
        },
        r("GET", "playlist/{}/") { shape<PlaylistSchema>(playlist(playlistFor(g(0)), qi("page", 0))) },
        r("GET", "playlist/{}") { shape<PlaylistDto>(playlist(playlistFor(g(0)), null)) },
        r("POST", "playlist_reaction/{}/set_visibility/") {
            ownPlaylist(g(0)).isPublic = read<PlaylistVisibilitySpec>().visibility
            null
        },
        r("POST", "playlist_reaction/{}/increment_play_count/") {
            val p = playlistFor(g(0))
            p.plays++
            val clipId = body.takeIf { it.isNotBlank() && it != "null" }?.let { read<IncrementPlaylistPlayCountSpec>().clipId }
            clipId?.let { s.clips[it] }?.takeIf { it.id in p.clips }?.let { it.plays++ }
            null
        },
        r("POST", "profiles/") {
            val me = user()
            val spec = read<UpdateArtistProfileSpec>()
            val handle = spec.handle.trim()
            if (!handle.matches(Regex("[A-Za-z0-9_.]{3,30}"))) bad("Handles are 3 to 30 letters, digits, '_' or '.'.")
            if (s.byHandle(handle)?.let { it.id != me.id } == true) bad("That handle is already taken.")
            if (handle != me.handle) me.handleUpdated = true
            me.handle = handle
            me.displayName = spec.displayName.trim()
            me.description = spec.profileDescription
            spec.avatarImageUrl?.let { me.avatar = it.ifBlank { null } }
            null
        },
        r("POST", "profiles/follow") {
            val me = user()
            val spec = read<FollowArtistProfileSpec>()
            val other = s.byHandle(spec.handle) ?: notFound("Profile")
            if (other.id == me.id) bad("You cannot follow yourself.")
            if (spec.unfollow == true) me.following -= other.id
            else if (me.following.add(other.id)) s.notify(other.id, me.id, "follow", null, null)
            null
        },
        r("GET", "profiles/{}") {
            val u = s.byHandle(g(0)) ?: notFound("Profile")
            val page = qi("page", 0)
            fun sortKey(by: String?): (Clip) -> Long = when (by) {
                "upvote_count" -> { k -> k.count("L").toLong() }
                "play_count" -> { k -> k.plays.toLong() }
                else -> { k -> k.created.toEpochMilli() }
            }
            val clips = s.clips.values.filter { it.userId == u.id && it.isPublic && !it.trashed }.sortedByDescending(sortKey(query["clips_sort_by"]))
            val lists = s.playlists.values.filter { it.userId == u.id && it.isPublic && !it.trashed }
                .sortedByDescending { if (query["playlists_sort_by"] == "upvote_count") it.reactions.values.count { r -> r == "L" } else it.plays }
            shape<GetArtistProfileResponseEntity>(obj("user_id" to u.id, "handle" to u.handle, "display_name" to u.displayName,
                "avatar_image_url" to u.avatar, "profile_description" to u.description, "is_flagged" to false,
                "is_following" to (me?.following?.contains(u.id) ?: false), "stats" to obj("followers_count" to followers(u)),
                "clips" to clips.drop(page * PAGE).take(PAGE).map { clip(it) }, "current_page" to page,
                "num_total_clips" to clips.size, "playlists" to lists.map { playlist(it, 0) }))
        },
        r("POST", "search/") {
            val queries = read<SearchRequest>().searchQueries.orEmpty()
            val result = LinkedHashMap<String, Any>()
            for (q in queries) {
                val found = search(q)
                result[q.name.orEmpty()] = found
                result.putIfAbsent(q.searchType.value, found)
            }
            shape<SearchResult>(obj("result" to result))
        },
        r("POST", "share/link") {
            val spec = read<ShareLinkSpec>()
            when (spec.contentType) {
                "song", "clip" -> clipFor(spec.contentId)
                "playlist" -> playlistFor(spec.contentId)
                "profile", "user" -> s.byHandle(spec.contentId) ?: notFound("Profile")
                else -> bad("Unknown content type.")
            }
            val code = s.shares.entries.firstOrNull { it.value == spec.contentType to spec.contentId }?.key
                ?: generateSequence { newId().replace("-", "").take(8) }.first { it !in s.shares }.also { s.shares[it] = spec.contentType to spec.contentId }
            shape<ShareLinkSchema>(obj("success" to true, "link" to "${base}/s/$code"))
        },
        r("GET", "share/code/{}", { unwrap() }),
        Route("GET", "s/{}", { unwrap() }),
    )
}
