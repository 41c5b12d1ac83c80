/*
 * Asks the engine whether the reader with a given serial needs an update, and turns the answer
 * into a stored flag and engine events. checkUpdates subscribes on the io scheduler. A
 * CheckUpdatesResponse that passes the minimum Android version check saves its available flag
 * under "hasUpdate_<serial>" and fires update and online-PIN events. If that check fails, a
 * version event fires instead. Errors go to CheckUpdatesErrorConsumer, which clears the same key.
 */
package ru.elsatra.PMCore.Update

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.elsatra.PMCore.Logger
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckUpdatesResponse
import ru.elsatra.PMCore.PMEngine

class ManagerDataSource : UpdateManagerDataSource {

    /**
     * Written only inside the response callback, from the available flag of the last
     * CheckUpdatesResponse.
     */
    var needUpdate: Boolean = false

    @SuppressLint("CheckResult")
    override fun checkUpdates(serial: String, isPublic: Boolean, database: SharedPreferences) {

        /*
        *   Проверка обновлений по сериному номеру
        *   Args:
        *       serial (String):                            серийный номер ридера
        *       isPublic (Boolean):                         публичный режим (онлайн-PIN не задается)
        *       database (SharedPreferences):               локальное хранилище
        */


        PMEngine.isNeedUpdates(serial)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Any?> {
                    override fun accept(t: Any?) {
                        // Any other value type is ignored, so no flag is written and no event
                        // fires.
                        if (t is CheckUpdatesResponse){
                            needUpdate = t.available
                            Logger.d("ru.elsatra.PMCore.Update", t.toString())
                            if (PMEngine.checkVersion(t.min_android_version)) {

                                //set are there any updates for reader

                                database.edit().putBoolean("hasUpdate_$serial", needUpdate).apply()
                                // In public mode no online-PIN event is fired from the response.
                                if (!isPublic) {
                                    PMEngine.onlinePINEvents.setOnlinePIN(t.online_pin)
                                }
                                PMEngine.updaterEvents.checkUpdates(needUpdate)
                                Logger.d("online_pin", t.online_pin.toString())
                            } else {
                                // On this branch the stored hasUpdate flag is not written and no
                                // update event fires.
                                PMEngine.checkversionEvents.checkVersion(false)
                                if (!isPublic) PMEngine.onlinePINEvents.setOnlinePIN(false)
                            }
                        }
                    }
                }, CheckUpdatesErrorConsumer(
                        database,
                        serial
                )) //error consumer for processing errors
    }




}
