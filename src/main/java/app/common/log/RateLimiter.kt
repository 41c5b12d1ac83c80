/*
 * Suppresses repeated log payloads per key within a one-minute window. The cache holds a hash of
 * the last payload per key, and entries untouched for over five minutes are evicted.
 */
package app.common.log

import android.os.SystemClock

class RateLimiter {

    private val windowMs = 60_000L
    private val evictAfterMs = 5 * 60_000L
    private val maxCount = 1

    data class LogKey(
        val event: String,
        val id: Long?,
        val externalId: String?
    )

    data class Entry(
        val hash: Int,
        val lastTs: Long,
        val count: Int
    )
    /**
     * accessOrder true makes the map order entries by last access.
     */
    private val cache = LinkedHashMap<LogKey, Entry>(16, 0.75f, true)
    @Synchronized
    fun allow(key: LogKey, payload: String): Boolean {
        val now = SystemClock.uptimeMillis()
        val hash = payload.hashCode()

        val entry = cache[key]

        /**
         * A different payload, no entry or an expired window skips this block and starts a new
         * window below.
         */
        if (entry != null && entry.hash == hash) {
            if (now - entry.lastTs <= windowMs) {
                // Entries start at count 1 and maxCount is 1, so a repeated payload 30 s later
                // returns false. The same payload 70 s later resets the window and returns true.
                if (entry.count < maxCount) {
                    cache[key] = Entry(entry.hash, now, entry.count + 1)
                    return true
                }
                // A rejected call leaves lastTs unchanged, so the window runs from the last
                // allowed write.
                return false
            }
        }

        // обновляем и сбрасываем окно
        cache[key] = Entry(hash, now, 1)

        // подчистка старых
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            // The entry just stored has lastTs equal to now, so it is never evicted here.
            if (now - iterator.next().value.lastTs > evictAfterMs) {
                iterator.remove()
            }
        }

        return true
    }
}
