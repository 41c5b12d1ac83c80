/*
 * Posts a mark code check request to baseUrl plus codes/check, reading the URL and the token from
 * shared holders at call time.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal class MarkCodeExpiryCheckLambda(private val repository: CrptRepository,
                                         private val baseUrl: Ref.ObjectRef<String>,
                                         private val token: Ref.ObjectRef<String?>,
                                         private val request: CheckMarkCodeRequest)
{
    /**
     * Both holders are read only when this is invoked, so later changes are seen, and a null token
     * throws NullPointerException before any request is made.
     */
    suspend operator fun invoke(): Response<MarkCodeProductResponse> =
            repository.markCodeProductInfoApi.getMarkCodeItemInfo("${baseUrl.element}codes/check", token.element!!, request).await()
}
