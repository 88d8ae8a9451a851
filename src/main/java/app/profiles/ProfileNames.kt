package app.profiles

import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema

/** How the inbox names the people of a notification. */
object ProfileNames {
    /** One name, "A and B", or "A, B and 3 others"; each by display name, else handle. */
    @JvmStatic
    fun formatNames(profiles: List<MiniProfileSchema>): String {
        // A null display name falls back to the handle.
        val names = profiles.map { it.displayName ?: it.handle }
        return when {
            // An empty list gives "" and one profile gives just that name.
            names.size <= 1 -> names.firstOrNull().orEmpty()
            // For five profiles A to E this gives "A, B and 3 others".
            names.size == 2 -> "${names[0]} and ${names[1]}"
            else -> "${names[0]}, ${names[1]} and ${names.size - 2} others"
        }
    }
}
