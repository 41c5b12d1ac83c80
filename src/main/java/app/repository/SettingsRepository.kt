package app.repository

import dao.SettingsDao
import app.common.log.Logger2
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * Logger is a plain constructor parameter, not stored, so it is only usable during construction.
 */
class SettingsRepository(
    private val preferences: AppPreferences,
    private val storage: SettingsDao,
    logger: Logger2,
)
