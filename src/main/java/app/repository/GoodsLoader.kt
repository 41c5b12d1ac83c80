/*
 * Fetches organization goods for a label and returns the Retrofit response without checking its
 * status.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.Good
import kotlin.jvm.internal.Ref.LongRef
import retrofit2.Response

class GoodsLoader(private val api: ReferencesApi, private val label: String, private val since: LongRef) {

    suspend operator fun invoke(): Response<List<Good>> {
        // since.element is read anew on each invoke.
        return api.syncOrganizationGoods(label, since.element).await()
    }

}
