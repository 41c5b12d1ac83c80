/*
 * Loads the UTM record and the organization for the current user, seeds the form, then validates
 * the form and writes it back. On creation, loadData sets utm and organization, inserting a
 * default record when none is stored, and fills the form only when usage is FULLY. fillForm and
 * save both read that shared state, so they may run only after loadData has finished. save reports
 * progress through form.saving and shows errors in the form's error fields. It then posts the
 * stored entity to saveResults.
 */
package app.settings.utm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import androidx.core.text.trimmedLength
import app.db.dao.UtmDao
import app.repository.OrganizationRepository
import app.repository.UtmRepository
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class UtmViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val utmRepository: UtmRepository,
    private val utmStore : UtmDao
) : ViewModel() {

    /**
     * Stays null until loadData sets it, and fillForm and save dereference it with !!.
     */
    var utm: UtmEntity? = null
    /**
     * Set in loadData, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var organization: OrganizationEntity

    val messages = MutableLiveData<Any>()
    val saveResult = MutableLiveData<Event<UtmEntity>>()
    /**
     * Read-only view of saveResult for observers, with each successful save wrapped in an Event.
     */
    val saveResults: LiveData<Event<UtmEntity>> = saveResult
    val errorEvent = MutableLiveData<Event<Any?>>()

    val form = UtmFormState()

    init {
        // Running on viewModelScope means the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // The trade object id keys the UTM record and becomes its evneVexId when a default record
        // is created, so both ids must be set or !! throws.
        val currentOrganizationId = userContext.currentTradeOject
        organization = organizationRepository.fetchOrganization(userContext.currentOrganization!!)
        utm = utmRepository.loadUtm(currentOrganizationId!!)
        if (utm != null) {
            form.usage = utm!!.usage.description
        } else {
            utm = UtmEntity(hostAddress = "http://", evneVexId = currentOrganizationId, usage = UtmUsage.NONE)
            utmStore.insertUtm(utm!!)
            utm = utmRepository.loadUtm(currentOrganizationId)
        }
        // form.usage is either the stored usage or still the initial NONE, and only FULLY prefills
        // the fields.
        if (UtmUsage.fromDescription(form.usage) === UtmUsage.FULLY) {
            form.prefilled = true
            form.notifyPropertyChanged(BR.prefilled)
        }

        if (form.prefilled) fillForm()
    }

    /**
     * Fills the form from utm and organization and notifies each field. fsrarId, address and kpp
     * are overwritten only when they have a value, so otherwise the form keeps its earlier text.
     */
    fun fillForm() {
        form.hostAddress = utm!!.hostAddress
        form.notifyPropertyChanged(BR.hostAddress)
        form.usage = UtmUsage.FULLY.description
        if (utm!!.fsrarId != null && utm!!.fsrarId!!.isNotEmpty()) {
            val id = utm!!.fsrarId.toString()
            form.fsrarError = ""
            form.notifyPropertyChanged(BR.fsrarError)
            form.fsrarId = id
            form.notifyPropertyChanged(BR.fsrarId)
        }
        form.inn = organization.inn
        form.notifyPropertyChanged(BR.inn)
        if (organization.address != null) {
            form.address = organization.address!!
            form.notifyPropertyChanged(BR.address)
        }
        if (!utm?.kpp.isNullOrEmpty()) {
            form.kpp = utm?.kpp
            form.notifyPropertyChanged(BR.kpp)
        }
        form.name = organization.name
        form.notifyPropertyChanged(BR.name)
    }

    suspend fun save() {
        // Raised before validation, and every return below lowers it again.
        form.saving = true
        form.notifyPropertyChanged(BR.saving)
        // Only FULLY validates and stores every field, while other usages store just the usage.
        if (UtmUsage.fromDescription(form.usage) == UtmUsage.FULLY) {
            var success = true
            val minInn: Int = context.resources.getInteger(R.integer.min_inn_length)
            val maxInn: Int = context.resources.getInteger(R.integer.max_inn_length)
            // Clears the previous attempt's errors so that old messages disappear.
            form.innError = ""
            form.notifyPropertyChanged(BR.innError)
            form.hostError = ""
            form.notifyPropertyChanged(BR.hostError)
            form.fsrarError = ""
            form.notifyPropertyChanged(BR.fsrarError)
            form.kppError = ""
            form.notifyPropertyChanged(BR.kppError)

            if (form.inn.trimmedLength() == 0) {
                form.innError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(BR.innError)
                success = false
            } else {
                success = true
            }
            // Проверка на минимальное кол-во символов ИНН
            if (form.inn.trimmedLength() < minInn) {
                form.innError = context.getString(R.string.field_short_error, minInn)
                form.notifyPropertyChanged(BR.innError)
                success = false
            }
            // Проверка на коорекность длины ИНН
            if (form.inn.trimmedLength() > maxInn) {
                form.innError = context.getString(R.string.error_incorrect_length_strictly_range, minInn, maxInn)
                form.notifyPropertyChanged(BR.innError)
                success = false
            }
            // Проверка адреса хоста
            if (form.hostAddress.trimmedLength() == 0 || "http://" == form.hostAddress) {
                form.hostError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(BR.hostError)
                success = false
            }
            // Проверка ФСРАР ИД
            if (form.fsrarId.trimmedLength() == 0) {
                form.fsrarError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(BR.fsrarError)
                success = false
            }

            // Проверка КПП
            val kppRegexp = "([0-9]{4}[A-Z0-9]{2}[0-9]{3})"
            // The KPP is checked only when the INN is not 12 characters long. For example,
            // "7701AB001" passes: four digits, two letters or digits, then three digits. This path
            // returns before the success check, but any errors already set remain shown.
            if (form.inn.length != 12 && !Pattern.compile(kppRegexp).matcher(form.kpp?.trim()?.toString()).matches()) {
                form.kppError = context.getString(R.string.kpp_incorrect)
                form.notifyPropertyChanged(BR.kppError)
                form.saving = false
                form.notifyPropertyChanged(BR.saving)
                return
            }
            // Any failed check stops before the entity is changed.
            if (!success) {
                form.saving = false
                form.notifyPropertyChanged(BR.saving)
                return
            }
            // Copies the form values onto the loaded entity and updates it in place.
            utm!!.usage = UtmUsage.fromDescription(form.usage)
            utm!!.hostAddress = form.hostAddress
            utm!!.kpp = form.kpp
            utm!!.inn = form.inn
            utm!!.address = form.address
            utm!!.name = form.name
            utm!!.fsrarId = form.fsrarId
            utmStore.updateUtm(utm!!)
        } else {
            utm!!.usage = UtmUsage.fromDescription(form.usage)
            utmStore.updateUtm(utm!!)
        }
        // postValue delivers to observers on the main thread, and both branches reach this line.
        saveResult.postValue(Event(utm!!))
        form.saving = false
        form.notifyPropertyChanged(BR.saving)
    }
}
