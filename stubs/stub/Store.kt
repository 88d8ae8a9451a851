/*
 * Holds the stub's records in maps keyed by UUID strings, and seeds three users, eight public
 * clips, one playlist and a comment with one reply when a Store is built. newUser lowercases the
 * base, keeps only letters and digits up to 20 characters, falls back to "user", then appends 1, 2
 * and so on until no handle matches case-insensitively. notify skips notices to oneself and merges
 * a new actor into an unread notice with the same recipient, type and content id, refreshing its
 * title and time. deleteUser removes the user's clips, playlists and notices, comments by the user
 * or on removed clips, and the user's id from follows, notice actors, reactions and playlist clip
 * lists. writeLyrics, which seeding also uses, turns prompt words into a title from the first
 * three and six five-word lines that cycle through them.
 */
package stub

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

// The stub's state, in memory: users (shared by the backend and the sign-in service), clips,
// playlists, comments, notifications, share links and lyrics jobs, with a few seeded at start.

internal class User(val id: String, var handle: String, var displayName: String?, var phone: String? = null,
                    var email: String? = null) {
    var description = ""
    var avatar: String? = null
    var handleUpdated = false
    val following = mutableSetOf<String>()
    var credits = FREE_CREDITS
    var v4GensLeft = 3
    /** The paid plan's id ("pro"), when the user pays for one; null on the free plan. */
    var plan: String? = null
    val created: Instant = Instant.now()
}

internal class Vote(var type: String?, var feedback: String?, var at: Instant = Instant.now())

internal class Clip(val id: String, val userId: String, var title: String, val tags: String, val prompt: String,
                    val desc: String?, val mv: String, val model: String, var status: String,
                    val instrumental: Boolean = false, val type: String = "gen", val task: String? = null,
                    val created: Instant = Instant.now()) {
    var isPublic = false
    var trashed = false
    var plays = 0
    val reactions = mutableMapOf<String, Vote>()
    val actions = mutableMapOf<String, Int>()
    fun count(t: String) = reactions.values.count { it.type == t }
}

internal class Playlist(val id: String, val userId: String, var name: String, var description: String = "") {
    var isPublic = false
    var trashed = false
    var plays = 0
    val clips = mutableListOf<String>()
    val reactions = mutableMapOf<String, String>()
}

internal class Comment(val id: String, val clipId: String, val userId: String, val parentId: String?,
                       val content: String, val at: Instant = Instant.now()) {
    val likes = mutableSetOf<String>()
    val reports = mutableListOf<String>()
}

internal class Notice(val id: String, val userId: String, val type: String, val contentId: String?, var title: String?) {
    val actors = LinkedHashSet<String>()
    var at: Instant = Instant.now()
    var read = false
    var suppressed = false
}

internal class Lyrics(val id: String, val title: String, val text: String) {
    var polls = 0
}

internal const val FREE_CREDITS = 50
internal const val CLIP_COST = 5
internal const val CLIP_SECONDS = 2.0

internal fun newId(): String = UUID.randomUUID().toString()

private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal fun iso(t: Instant): String = isoFormat.format(t)

internal class Store {
    val users = LinkedHashMap<String, User>()
    val clips = LinkedHashMap<String, Clip>()
    val playlists = LinkedHashMap<String, Playlist>()
    val comments = LinkedHashMap<String, Comment>()
    val notices = mutableListOf<Notice>()
    val shares = LinkedHashMap<String, Pair<String, String>>()
    val lyrics = mutableMapOf<String, Lyrics>()

    /** The app version answer: the lowest version codes that must, or should, update (none by default). */
    var forceVersion: String? = null
    var warnVersion: String? = null

    /** Models offered in the session configuration: name, external key, major version. */
    val models = listOf(Triple("v3.5", "chirp-v3-5", 3), Triple("v4", "chirp-v4", 4))

    fun byHandle(handle: String) = users.values.firstOrNull { it.handle.equals(handle, ignoreCase = true) }
    fun byPhone(phone: String) = users.values.firstOrNull { it.phone == phone }
    fun byEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** A new user with a generated handle, unique, made from [base]; the user picks a real one later. */
    fun newUser(base: String, phone: String? = null, email: String? = null): User {
        val stem = base.lowercase().filter { it.isLetterOrDigit() }.take(20).ifEmpty { "user" }
        var handle = stem
        var n = 1
        while (byHandle(handle) != null) handle = stem + n++
        return User(newId(), handle, null, phone, email).also { users[it.id] = it }
    }

    fun notify(to: String, from: String, type: String, contentId: String?, title: String?) {
        if (to == from) return
        val n = notices.firstOrNull { it.userId == to && it.type == type && it.contentId == contentId && !it.read }
            ?: Notice(newId(), to, type, contentId, title).also { notices += it }
        n.actors += from
        n.title = title
        n.at = Instant.now()
    }

    fun deleteUser(u: User) {
        users.remove(u.id)
        clips.values.removeIf { it.userId == u.id }
        playlists.values.removeIf { it.userId == u.id }
        comments.values.removeIf { it.userId == u.id || it.clipId !in clips }
        notices.removeIf { it.userId == u.id }
        notices.forEach { it.actors.remove(u.id) }
        users.values.forEach { it.following.remove(u.id) }
        clips.values.forEach { it.reactions.remove(u.id) }
        playlists.values.forEach { p -> p.reactions.remove(u.id); p.clips.retainAll(clips.keys) }
    }

    init {
        seed()
    }

    private fun seed() {
        val mara = User(newId(), "maraquill", "Mara Quill", "+15550000001").apply {
            description = "Synth nights and rainy streets."; handleUpdated = true
        }
        val tobin = User(newId(), "tobinbeats", "Tobin Reyes", "+15550000002").apply { handleUpdated = true }
        val ivy = User(newId(), "ivylane", "Ivy Lane", "+15550000003").apply {
            description = "Songs from the porch."; handleUpdated = true
        }
        listOf(mara, tobin, ivy).forEach { users[it.id] = it }
        tobin.following += mara.id
        ivy.following += mara.id
        mara.following += ivy.id
        var age = 40L
        fun clip(u: User, title: String, tags: String, theme: String, plays: Int, vararg likers: User): Clip {
            val text = writeLyrics("$title $theme").second
            val c = Clip(newId(), u.id, title, tags, text, null, "v3.5", "chirp-v3-5", "complete",
                created = Instant.now().minusSeconds(3600 * age--))
            c.isPublic = true
            c.plays = plays
            likers.forEach { c.reactions[it.id] = Vote("L", null) }
            clips[c.id] = c
            return c
        }
        val neon = clip(mara, "Neon Harbor", "synthwave, retro", "boats glow under pink lights tonight", 412, tobin, ivy)
        val rain = clip(mara, "Rain on Glass", "lo-fi, chill", "slow drops tap the window while you sleep", 230, ivy)
        clip(mara, "Midnight Engine", "electronic, driving", "the highway hums and we never stop", 95)
        clip(tobin, "Dust Road", "country, acoustic", "boots and dust and a long way home", 150, mara)
        clip(tobin, "Brass Parade", "funk, brass", "horns up the street is dancing", 60)
        val moons = clip(ivy, "Paper Moons", "indie folk, acoustic", "we cut the sky from letters you wrote", 310, mara, tobin)
        val ocean = clip(ivy, "Ocean Static", "ambient, chill", "waves of noise carry the old radio", 80)
        clip(ivy, "Glass Garden", "dream pop", "flowers of light grow where we stood", 45, mara)
        val mix = Playlist(newId(), mara.id, "Late Night Mix", "Quiet songs for after midnight.")
        mix.isPublic = true
        mix.plays = 27
        mix.clips += listOf(neon.id, rain.id, ocean.id, moons.id)
        mix.reactions[ivy.id] = "L"
        playlists[mix.id] = mix
        val first = Comment(newId(), neon.id, tobin.id, null, "This one glows.", Instant.now().minusSeconds(7200))
        comments[first.id] = first
        val reply = Comment(newId(), neon.id, ivy.id, first.id, "Agreed, the chorus!", Instant.now().minusSeconds(3600))
        comments[reply.id] = reply
        first.likes += mara.id
    }
}

/** Lyrics made from the words of a prompt: a title and verses and a chorus that reuse them. */
internal fun writeLyrics(prompt: String): Pair<String, String> {
    val words = prompt.lowercase().split(Regex("[^\\p{L}\\p{N}']+")).filter { it.isNotBlank() }
        .ifEmpty { listOf("city", "lights", "carry", "me", "home") }
    val title = words.take(3).joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } }
    fun line(i: Int) = (0 until 5).joinToString(" ") { words[(i * 3 + it) % words.size] }
        .replaceFirstChar { it.uppercase() }
    val text = "[Verse]\n${line(0)}\n${line(1)}\n\n[Chorus]\n${line(2)}\n${line(3)}\n\n[Verse 2]\n${line(4)}\n${line(5)}"
    return title to text
}
