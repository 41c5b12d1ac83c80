/*
 * Loads the default KKM for the current organization and, when the repository reports a change,
 * posts it as a one-shot Event on kkmSettingState for observers.
 */
package app.main

import app.base.Event
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService

suspend fun MainViewModel.connectDefaultKkmJob(kkmService: KkmService, prefsUpdated: Boolean) {
    logger.log(
        "Класс MainViewModel, Метод connectCourierKkm: prefsUpdated = " + prefsUpdated
    )

    // The organization id and the USE_RANDOM_KKM flag select the device; a null result ends the
    // call with nothing logged or posted.
    val defaultKkm = devicesRepository.loadDefaultKkm(
        userContext.requiredOrgId(),
        userContext.getBooleanProperty(BoolPref.USE_RANDOM_KKM)
    )

    if (defaultKkm == null) {
        return
    }

    logger.log(
        "Класс MainViewModel, Метод connectCourierKkm: defaultKkm загружена " + defaultKkm.toJson()
    )

    // prefsUpdated is passed through so isDefaultChanged can weigh a preference change.
    if (devicesRepository.isDefaultChanged(defaultKkm, prefsUpdated)) {
        kkmSettingState.postValue(Event(defaultKkm))
    }
}
