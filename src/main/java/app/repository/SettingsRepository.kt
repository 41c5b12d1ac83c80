package app.repository

import app.db.dao.PlaceholderDao
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * Logger is a plain constructor parameter, not stored, so it is only usable during construction.
 */
class SettingsRepository(
    private val preferences: AppPreferences,
    private val storage: PlaceholderDao,
    logger: FileLogger,
) {
    /** The stored application mode (the class name of the server state), or null when none was stored. */
    var mode: String?
        get() = preferences.preferences.getString(MODE_KEY, null)
        set(value) = preferences.preferences.edit().putString(MODE_KEY, value).apply()

    private companion object {
        const val MODE_KEY = "app_mode"
    }
}
