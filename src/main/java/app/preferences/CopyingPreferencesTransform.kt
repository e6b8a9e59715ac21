package app.preferences

import java.util.Collections

/**
 * Copies the preferences into a new, unfrozen instance and hands that copy to the transform.
 */
class CopyingPreferencesTransform(
    private val transform: suspend (Preferences) -> Unit
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val readOnlyMap = Collections.unmodifiableMap(preferences.preferencesMap)
        // The new LinkedHashMap keeps the source's key order, and edits the transform makes never
        // reach the input's map.
        val copiedMap = LinkedHashMap(readOnlyMap)

        val copiedPreferences = Preferences(copiedMap, false)
        transform(copiedPreferences)
        return copiedPreferences
    }
}
