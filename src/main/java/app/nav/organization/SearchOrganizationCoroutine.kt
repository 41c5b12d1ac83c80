/*
 * Looks up an organization by query through the view model's repository and writes the outcome
 * into the view model's shared formState. The form is collapsed before any result is shown. A null
 * response, and a response missing any of address, INN or full name, both show the not-found
 * message with the disabled icon. Only a complete response fills detail, caption and footer.
 */
package app.nav.organization

import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.organization.create.IndicatorResponse

class SearchOrganizationCoroutine(val viewModel: CreateOrganizationViewModel, val query: String) {

    suspend fun search() {
        val indicator: IndicatorResponse? = viewModel.organizationRepository.fetchIndicator(query)
        val formState = viewModel.formState
        formState.expanded = false
        val context = viewModel.context
        if (indicator != null) {
            // The organization counts as found only when address, INN and full name are all
            // present; a missing KPP leaves the footer empty.
            val isOrganizationRegistered = indicator.address != null && indicator.inn != null && indicator.fullName != null
            formState.message = if (isOrganizationRegistered) context.getString(R.string.new_organization_found) else context.getString(R.string.new_organization_not_found)
            formState.icon = if (isOrganizationRegistered) ContextCompat.getDrawable(context, R.drawable.ic_indicator)!! else ContextCompat.getDrawable(context, R.drawable.ic_indicator_disabled)!!
            formState.updateVisible(true)
            // On a not-found result, detail, caption and footer are not touched, so they keep
            // whatever values they already had.
            if (isOrganizationRegistered) {
                formState.detail = indicator.fullName!!
                formState.caption = indicator.address.toString()
                formState.footer = indicator.kpp ?: ""
            }
            // notifyChange runs once, after all fields are set, so observers see the whole result
            // together.
            formState.notifyChange()
        } else {
            formState.message = context.getString(R.string.new_organization_not_found)
            formState.icon = ContextCompat.getDrawable(context, R.drawable.ic_indicator_disabled)!!
            formState.updateVisible(true)
            formState.notifyChange()
        }
    }
}
