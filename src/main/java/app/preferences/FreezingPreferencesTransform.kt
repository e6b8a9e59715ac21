package app.preferences

/**
 * Runs the transform and freezes the preferences it returns.
 */
class FreezingPreferencesTransform(
    private val transform: suspend (Preferences) -> Preferences
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val edited = transform(preferences)
        // The flag is set on whatever instance the transform returns, which need not be the input.
        edited.frozen.set(true)
        return edited
    }
}
