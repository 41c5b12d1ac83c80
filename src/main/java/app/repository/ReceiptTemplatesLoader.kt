/*
 * Fetches receipt templates for a label and returns the Retrofit response without checking its
 * status.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.ReceiptTemplate
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import kotlin.jvm.internal.Ref.ObjectRef
import retrofit2.Response

class ReceiptTemplatesLoader(
    private val api: ReceiptsApi,
    private val label: String,
    private val since: ObjectRef<Long>
) {
    suspend operator fun invoke(): Response<List<ReceiptTemplate>> {
        // The shared holder must be set before invoke; a null element throws NullPointerException
        // here.
        return api.getReceiptTemplates(label, since.element!!).await()
    }
}
