/*
 * Wraps the organization promotions API, sending each call through ApiCallWrapper.safeApiCall so
 * failures reach callers as an empty list or an onFailure call rather than a thrown exception.
 */
package app.repository

import app.common.log.FileLogger
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Platform

class OrganizationPromotionsRepository(
    val api: OrganizationPromotionsApi,
    val userContext: UserContext,
    private val errorReporter: FileLogger
) {

    /**
     * Requests only Android-platform promotions; any error from the call or from getOrThrow ends
     * in an empty list.
     */
    suspend fun getOrganizationPromotions(orgId: String): List<OrganizationPromotion> = try {
        ApiCallWrapper.safeApiCall {
            api.getOrganizationPromotions(orgId, Platform.ANDROID.toString()).await()
        }.getOrThrow()
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Any failure yields an empty list.
     */
    suspend fun getPromotionsForList(promotionIds: ArrayList<Long>) = try {
        ApiCallWrapper.safeApiCall(GetPromotionsBody(this, promotionIds)::invoke).getOrThrow()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun updateOrganizationPromotion(
        promotionId: Long,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // onSuccess runs only after throwIfError passes; if onSuccess itself throws, onFailure
        // also runs, and each failure's stack trace goes to the file logger after the callback.
        runCatching {
            ApiCallWrapper.safeApiCall(UpdateOrganizationPromotionLambda(this, promotionId)).throwIfError()

            onSuccess()
        }.onFailure { e ->
            onFailure()

            errorReporter.write(e.stackTraceToString())
        }
    }

    data class ContactData(val fullName: String, val phone: String, val email: String? = null)
}
