/*
 * Handles a failed update check for one reader serial: it stores "hasUpdate_<serial>" as false,
 * then reports no update and online PIN off.
 */
package ru.elsatra.PMCore.Update

import android.content.SharedPreferences
import io.reactivex.functions.Consumer
import ru.elsatra.PMCore.PMEngine

internal class CheckUpdatesErrorConsumer(private val database: SharedPreferences, private val serial: String) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
            database.edit().putBoolean("hasUpdate_$serial", false).apply()
            PMEngine.updaterEvents.checkUpdates(false)
            PMEngine.onlinePINEvents.setOnlinePIN(false)
        }
    }
