package ru.elsatra.PMCore.Update

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences

import ru.elsatra.PMCore.Devices.Readers.Welbera.Vi218
import ru.elsatra.PMCore.PMEngine

/**
 * Модуль управления обновлением прошивки считывателя
 * @param fabric Сервис, получающий необходимый для устройства объект обновления
 * @param source Сервис получения данных об обновлении из внешних источников
 * @param database Указатель на базу данных для сохранения информации об обновлении
 * @param reader Ссылка на считыватель на случай если UpdateManager создается на этапе наличия подключения к ридеру
 * @param context Контекст активити (передается в процесс обновления)
 */
class UpdateManager(
    fabric: UpdaterFabric,
    val source: ManagerDataSource,
    private val database: SharedPreferences,
    var reader: Vi218?,
    var context: Context,
) {

    /**
     * Конкретная реализация для обновления считывателя
     */
    private var updater: WelberaUpdater = fabric.getUpdaterForReader()
    /**
     * Сервис, сохраняющий в базе данных информацию об обновлении
     */
    private var dataMan: DatabaseManager = DatabaseManager(database)

    /**
     * Имя базы данных с информацией об обновлении
     */
    companion object {
        const val databaseName = "ru.elsatra.PMCore.updater"
    }

    /**
     * Метод проверки состояния обновления
     * @return Текущее состояние обновления
     */
    fun checkUpdateSuccess(): Boolean {
        return if (reader != null) {
            updater.checkUpdatesStatus()
        } else {
            false
        }
    }

    /**
     * Метод проверки наличия обновления для текущего считывателя
     */
    fun checkUpdatesFor(force: Boolean) {
        if (reader != null) {
            source.checkUpdates(PMEngine.getReaderSn(), force, database)
        } else {
            PMEngine.updaterEvents.errorOccured(-1, "Нет подключения к ридеру.")
        }
    }

    /**
     * Метод получения признака необходимости обновления
     */
    fun getUpdatesFor(): Boolean {
        return source.getNeedUpdate()
    }

    /**
     * Метод проверки присутствия обновления
     * @return True - текущий ридер имеет обновление, False - текущий ридер не имеет обновления
     */
    fun hasUpdate(): Boolean {
        return if (reader != null) {
            dataMan.hasUpdate(PMEngine.getReaderSn())
        } else {
            false
        }
    }

    /**
     * Метод игнорирования обновления для текущего считывателя
     */
    fun ignoreUpdate() {
        if (reader != null) {
            dataMan.ignoreUpdate(PMEngine.getReaderSn())
        }
    }

     /**
     * Метод проверки состояния необходимости обновления текущего ридера
     * @return True - обновление обязательно или уже включено, False - обновление опционально
     */
    fun isUpdateRequired(): Boolean {
        return if (reader != null) {
            dataMan.isUpdateRequired(PMEngine.getReaderSn())
        } else {
            false
        }
    }

    /**
     * Метод отказа от обновления для текущего считывателя
     */
    fun refuseUpdate() {
        if (reader != null) {
            dataMan.refuseUpdate(PMEngine.getReaderSn())
        }
    }

    /**
     * Метод включения обновления для текущего считывателя
     * @param need - Включить или выключить необходимость установки обновления
     */
    fun setUpdates(need: Boolean) {
        if (reader != null) {
            dataMan.setUpdates(need, PMEngine.getReaderSn())
        }
    }

    /**
     * Метод обновления считывателя
     * @param url Интернет-ссылка на обновление
     * @param device Bluetooth-устройство для обновления
     * @param token Токен для загрузки обновления
     */
    fun updateReader(url: String, device: BluetoothDevice, token: String) {
        if (reader != null) {
            dataMan.updateReader(PMEngine.getReaderSn())
            updater.update(url, device, context, token)
        } else {
            PMEngine.readerUpdateEvents.errorOccured(-1, "Нет подключения к ридеру.")
        }
    }
}
