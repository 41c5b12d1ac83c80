/*
 * Fetches joint groups for one label and returns the Retrofit response without checking its
 * status; the request carries no since value.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.JointGroup
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import retrofit2.Response

class JointGroupsLoader(private val api: ReferencesApi, private val label: String) {
    suspend operator fun invoke(): Response<List<JointGroup>> {
        return api.syncJointGroups(label).await()
    }
}
