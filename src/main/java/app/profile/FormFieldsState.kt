package app.profile

import androidx.databinding.BaseObservable

/**
 * Bindable fields of the profile screen: the user's data and the organization and trade object
 * choices. The writers announce each change by its BR id.
 */
class FormFieldsState : BaseObservable() {
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var pictureId: Long? = null
    var login: String? = null
    var inn: String? = null
    var position: String? = null
    var organizationName: String? = null
    var evneVexName: String? = null
    var organizationNames: List<String>? = null
    var evneVexNames: List<String>? = null
    var selectedOrganizationName: String? = null
    var selectedEvneVexName: String? = null
    var selectionsReady: Boolean = false
}
