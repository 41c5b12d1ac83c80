package ru.elsatra.PMCore.Update

import android.content.SharedPreferences

class DatabaseManager(val database: SharedPreferences) {

    /**
     * Once the per-reader ignore counter reaches this value, isUpdateRequired returns true; with
     * 5, the fifth ignored prompt makes the update mandatory.
     */
    val ignoreLimit = 5 //update ignore limit

    /**
     * Declining resets the ignore counter to 0 and clears the update flag, so the reader is not
     * forced to update until a new check sets the flag again.
     */
    fun refuseUpdate(serial: String) {

        /*
        *   Отклонение обновления
        *   Args:
        *       serial (String): серийный номер ридера
        */

        database.edit().putInt("ignoreCounter_$serial", 0).apply()
        database.edit().putBoolean("hasUpdate_$serial", false).apply()
    }

    fun ignoreUpdate(serial: String) {

        /*
        *   Увеличиваем каунтер обновления
        *   Args:
        *       serial (String): серийный номер ридера
        */

        val counter = database.getInt("ignoreCounter_$serial", 0) + 1
        database.edit().putInt("ignoreCounter_$serial", counter).apply()
    }

    fun hasUpdate(serial: String): Boolean =
        /*
        *   Получить наличие обновления
        *   Args:
        *       serial (String): серийный номер ридера
        *   Return:
        *       database boolean - bool обновления
        */
        database.getBoolean("hasUpdate_$serial", false)

    /**
     * This writes the same "hasUpdate_<serial>" key that ManagerDataSource and
     * CheckUpdatesErrorConsumer write directly, so the key format must stay identical in all three
     * places.
     */
    fun setUpdates(hasUpdate: Boolean, serial: String) {

        /*
        *   Задать наличие обновления
        *   Args:
        *       hasUpdate (Bool):   bool обновления
        *       serial (String):    серийный номер ридера
        */

        database.edit().putBoolean("hasUpdate_$serial", hasUpdate).apply()
    }

    fun isUpdateRequired(serial: String): Boolean {

        /*
        *   получить обязательность обновления
        *   Args:
        *       serial (String): серийный номер ридера
        *   Return:
        *       Bool - обновление обязательно (счетчик больше или равен лимиту игнорирования)
        */

        val counter = database.getInt("ignoreCounter_$serial", 0)
        // Uses >= so the update stays mandatory once the counter passes the limit; only
        // refuseUpdate and updateReader reset it.
        return counter >= ignoreLimit
    }

    /*
    *   Обновить устройство (сбросить каунтеры) и отключить флаг обновления
    */

    fun updateReader(serial: String) {
        // Both keys are cleared, as in refuseUpdate, so a reader that has just been updated starts
        // with no counter and no pending flag.
        database.edit().putInt("ignoreCounter_$serial", 0).apply()
        database.edit().putBoolean("hasUpdate_$serial", false).apply()
    }

}
