/*
 * Owns a supervised background coroutine scope. Uncaught failures in that scope are logged and
 * then sent as RequestResult.Error events on the shared EventBus. A coroutine can carry a
 * UuidContext so the handler can report which request failed. Failures without one are reported as
 * "unknown".
 */
package app.server

import android.content.Context
import android.util.Log
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.ContractorActivityFilter
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.NomenclatureRepository2
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.repository.ReceiptsRepository
import app.repository.ReferencesRepository
import app.repository.ScannersRepository
import app.repository.SettingsRepository
import app.repository.WorkplaceRepository
import buyer.screen.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.BackendApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ServerController(
    context: Context,
    private val errorFlow: EventBus,
    userContext: UserContext,
    settingsRepository: SettingsRepository,
    devicesRepository: DevicesRepository,
    profileRepository: ProfileRepository,
    private val backendApi: BackendApi,
    appModeManager: AppModeManager,
    organizationRepository: OrganizationRepository,
    workplaceRepository: WorkplaceRepository,
    receiptsRepository: ReceiptsRepository,
    crptRepository: CrptRepository,
    referencesRepository: ReferencesRepository,
    prefs: AppPreferences,
    screenContentRepository: ScreenContentRepository,
    nomenclatureRepository: NomenclatureRepository2,
    scannersRepository: ScannersRepository,
    contractorRepository: ContractorActivityFilter,
    logger: FileLogger
) {

    /**
     * SupervisorJob stops one failed child from cancelling its siblings or the scope. ErrorHandler
     * receives failures from launched coroutines that nothing else handles.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + ErrorHandler())

    /**
     * Inner, so it can reach scope and errorFlow. Using CoroutineExceptionHandler as the element
     * key is what lets coroutines find this handler in the context.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A missing UuidContext and a null uuid both produce "unknown".
            val mUuid = context[UuidContextKey]?.uuid ?: "unknown"
            Log.d("ServerController", "Ошибка: ${exception.message}")
            exception.printStackTrace()

            // emit suspends, so the error is sent from a new coroutine in the same scope rather
            // than from inside the handler.
            scope.launch {
                errorFlow.events.emit(
                    RequestResult.Error(
                        exception.message ?: "Ошибка запроса", mUuid))
            }
        }
    }

    /**
     * Key for storing and looking up UuidContext in a coroutine context.
     */
    object UuidContextKey : CoroutineContext.Key<UuidContext>

    /**
     * Add it when launching, as in scope.launch(UuidContext(id)) { ... }, so a failure reaches
     * errorFlow tagged with that id.
     */
    data class UuidContext(val uuid: String?) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = UuidContextKey
    }

}
