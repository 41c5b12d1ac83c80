package app.repository

import android.content.Context
import app.common.log.FileLogger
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlin.jvm.internal.Ref
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnCode
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnResult
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleMarkCheckRequest
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.util.concurrent.atomic.AtomicBoolean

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
    val logInterceptor: FileLogger,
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

    /**
     * Checks the items' marking codes with Честный ЗНАК before fiscalisation: through the local module
     * when it is ready (its answer goes in the response's localModuleResult), otherwise online at the
     * CDN with the organisation's token. Each answer goes to onValidCode; a code the CDN is not asked
     * about (no CDN address or token) or does not answer gets code -10, not checked. The check stops
     * once destroyedRef is set; a failure goes to onError, and onAllChecked runs at the end in every case.
     */
    suspend fun validateMarkCodes(
        items: List<ReceiptItem>,
        organizationEntity: OrganizationEntity,
        destroyedRef: AtomicBoolean,
        onValidCode: suspend (ReceiptItem, MarkCodeCzInfo) -> Unit,
        onAllChecked: suspend () -> Unit,
        onError: suspend (String) -> Unit,
    ) {
        try {
            val localModule = getCzLocalModuleStatus() == CzLocalModuleStatus.READY
            val baseUrl = Ref.ObjectRef<String>().apply { element = prefs.getString(StringPref.CURRENT_CDN_URL) }
            val token = Ref.ObjectRef<String?>().apply { element = getSettings(organizationEntity.id)["token"] }
            for (item in items) {
                if (destroyedRef.get()) break
                val markCode = item.rawCode ?: continue
                val info = if (localModule) {
                    val result = markCodeProductInfoLocalApi.checkMark(CzLocalModuleMarkCheckRequest(listOf(markCode))).await()
                        .body()?.results?.firstOrNull()
                    MarkCodeProductResponse(
                        code = result?.code ?: -11, description = result?.description, reqId = result?.reqId,
                        reqTimestamp = result?.reqTimestamp, rawCode = markCode,
                        localModuleResult = CzLocalModuleCdnResult(
                            result?.code, result?.codes?.map { CzLocalModuleCdnCode(it.cis, it.gtin, it.isBlocked, it.printView, it.mrp, it.smp) },
                            result?.inst, result?.version, result?.description,
                        ),
                    )
                } else if (baseUrl.element.isNullOrEmpty() || token.element.isNullOrEmpty()) {
                    MarkCodeProductResponse(code = -10, rawCode = markCode)
                } else {
                    MarkCodeProductInfoLambda(this, baseUrl, token, CheckMarkCodeRequest(listOf(markCode)))().body()
                        ?: MarkCodeProductResponse(code = -10, rawCode = markCode)
                }
                onValidCode(item, MarkCodeCzInfo(info, System.currentTimeMillis()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            insertLog("Ошибка проверки КМ: ${e.message}", organizationEntity.id)
            onError(e.message ?: e.toString())
        } finally {
            onAllChecked()
        }
    }
}
