/*
 * Asks the local marking module for its status and maps the reply onto the CzLocalModuleStatus
 * enum, returning null on any failure.
 */
package app.repository

import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleStatus
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleStatusResponse

class LocalModuleStatusCoroutine(
    private val repository: CrptRepository
) {
    suspend fun run(): CzLocalModuleStatus? {
        return try {
            val response = ApiCallWrapper.safeApiCall {
                repository.markCodeProductInfoLocalApi.status().await()
            }.getOrThrow()

            // The reply text is uppercased to match the enum constant names; an unknown value
            // makes valueOf throw, which the catch turns into null.
            val status = CzLocalModuleStatus.valueOf(response.status.uppercase())
            println("Результат проверки статуса локального модуля: $status")
            status
        } catch (e: Exception) {
            System.err.println("Ошибка при проверке статуса локального модуля: ${e.message}")
            null
        }
    }
}
