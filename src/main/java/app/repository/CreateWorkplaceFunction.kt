/*
 * Builds a courier Workplace from the current organization, the installed app version and a device
 * identifier from prefs. It then syncs that Workplace through the workplace API and returns the
 * awaited Response.
 */
package app.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.WorkplaceContainer
import com.melrinia.cashdesk.android.prefs.StringPref
import retrofit2.Response

internal class CreateWorkplaceFunction(
    private val repository: WorkplaceRepository,
    private val userContext: UserContext,
    private val context: Context,
 ) : suspend () -> Response<WorkplaceContainer> {
    override suspend operator fun invoke(): Response<WorkplaceContainer> {
        val localFactoryNumber = repository.prefs.get(StringPref.LOCAL_FACTORY_NUMBER)
        val courierDeviceId = repository.prefs.get(StringPref.COURIER_DEVICE_IDENTIFIER)
        // The device id prefers the local factory number and falls back to the courier identifier
        // when that number is null or empty, e.g. "" falls back. A null current organization
        // throws at the !!, and a null versionName becomes "".
        return repository.api.syncWorkplace(
            Workplace(
                organizationId = userContext.currentOrganization!!,
                applicationType = WorkplaceApplicationType.COURIER,
                applicationVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                deviceIdentifier = if (localFactoryNumber.isNullOrEmpty()) courierDeviceId else localFactoryNumber
            )
        ).await()
    }
}
