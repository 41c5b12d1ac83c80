package app.repository

import android.content.Context
import app.common.log.Logger2
import app.db.dao.CrptLogDao
import app.db.dao.MarkCodeCzDao
import app.db.dao.OrganizationPropertyDao
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleStatus
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import kotlinx.coroutines.flow.MutableSharedFlow
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlin.jvm.internal.Ref

/**
 * Marking codes (Честный ЗНАК): checks against the CDN and the local module, and the check log.
 * Built by AppModule.provideMarkCodeRepository.
 */
class CrptRepository(
    val context: Context,
    val markCodeProductInfoApi: MarkCodeProductInfoApi,
    val markCodeProductInfoLocalApi: MarkCodeProductInfoLocalApi,
    val crptLogDao: CrptLogDao,
    val organizationPropertyDao: OrganizationPropertyDao,
    val pluginsRepository: PluginsRepository,
    val markCodeCzDao: MarkCodeCzDao,
    val prefs: AppPreferences,
    val logInterceptor: Logger2,
) {

    /** Status of the local module, or null when it does not answer. */
    suspend fun getCzLocalModuleStatus(): CzLocalModuleStatus? = LocalModuleStatusCoroutine(this).run()

    suspend fun cdnHealthCheck(baseUrl: String, token: String) = CdnHealthCheckLambda(this, baseUrl, token)()

    suspend fun cdnInfo(baseUrl: String, token: String) = CdnInfoCheckLambda(this, baseUrl, token)()

    fun clearLocalModulePrefs() = ClearLocalModulePrefsFunction(this)()

    /** Keeps a marking-code check message in the organisation's check log (sent with the workplace logs). */
    suspend fun insertLog(message: String, organizationId: String) =
        crptLogDao.insert(CrptLogEntity(organizationId = organizationId, errorMessage = message, created = System.currentTimeMillis()))

    /** Marking-code messages for the user, shown by the main screen. */
    val messages = MutableSharedFlow<String>()

    /** The organisation's marking plugin settings (its "token" among them); empty when none is stored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSettings(organizationId: String): Map<String, String?> =
        AppSettings.fromJsonMap(
            organizationPropertyDao.findProperty(organizationId, OrganizationProperty.PropertyName.CRPT_PLUGIN.name)?.propertyValue,
            String::class.java, String::class.java,
        ) as Map<String, String?>
    /**
     * Asks the CDN about a marking code without its own expiration date: true when the answer names
     * the code as expired. Without a CDN address, token or organisation the code is not held as
     * expired; a failed request passes its message to onError.
     */
    suspend fun checkMarkCodeExpired(markCode: String, organization: OrganizationEntity?, onError: (String) -> Unit): Boolean {
        val baseUrl = Ref.ObjectRef<String>().apply { element = prefs.getString(StringPref.CURRENT_CDN_URL) }
        val token = Ref.ObjectRef<String?>().apply { element = organization?.let { getSettings(it.id)["token"] } }
        if (baseUrl.element.isNullOrEmpty() || token.element.isNullOrEmpty()) return false
        return try {
            val response = MarkCodeExpiryCheckLambda(this, baseUrl, token, CheckMarkCodeRequest(listOf(markCode)))()
            val code = response.body()?.codes?.firstOrNull() ?: return false
            !MarkCodeProductResponse.checkExpiredDate(code)
        } catch (e: Exception) {
            onError(e.message ?: "")
            false
        }
    }
}
