/*
 * Looks up an organization by INN through the repository and fills the legal-customer form when a
 * complete match comes back. The hint text and indicator icon report whether one was found.
 */
package app.hilt.fragment2

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

fun LegalCustomerInfoViewModel.searchAndFillOrganizationInfo(inn: String) {
    viewModelScope.launch {
        val info = organizationRepository.fetchIndicator(inn)
        form.showAddressFields = false
        // A match counts only when address, inn and fullName are all non-null. Otherwise the
        // not-found hint and disabled icon are shown, and name and address keep their previous
        // values.
        val ok = info?.address != null
            && info.inn != null
            && info.fullName != null
        form.addressHint = if (ok) context.getString(R.string.new_organization_found) else context.getString(R.string.new_organization_not_found)
        form.icon = if (ok) ContextCompat.getDrawable(context, R.drawable.ic_indicator)!! else ContextCompat.getDrawable(context, R.drawable.ic_indicator_disabled)!!
        form.showHint = true
        if (ok) {
            form.name = requireNotNull(info?.fullName)
            form.physicalAddress = info?.address.toString()
        }
    }
}
