/*
 * Validates the form, stores a Client built from it on the loaded receipt, and reports success
 * through saveResult. The loading flag is on while it runs and is cleared on every exit. INN and
 * phone problems set the error flag and both messages appear before it returns. An invalid email
 * returns at once. On success it writes CONTACT_TAB as 1, the value loadData requires before
 * prefilling the form next time.
 */
package app.hilt.fragment2

import androidx.lifecycle.viewModelScope
import app.base.Event
import androidx.core.text.trimmedLength
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.Client
import com.melrinia.cashdesk.android.prefs.IntPref
import kotlinx.coroutines.launch

fun LegalCustomerInfoViewModel.onSave() {
    viewModelScope.launch {
        loading.set(true)

        val customerFields = form

        // An INN is accepted when empty or when its trimmed length is exactly one of these bounds;
        // with 10 and 12, an 11-character INN fails.
        val minLength = context.resources.getInteger(R.integer.min_inn_length)
        val maxLength = context.resources.getInteger(R.integer.max_inn_length)

        var error = false

        // numbers passed to notifyPropertyChanged are the generated data binding ids
        if (customerFields.inn.isNotEmpty() &&
                (customerFields.inn.trimmedLength() != minLength &&
                        customerFields.inn.trimmedLength() != maxLength)) {
            customerFields.innError = context.getString(R.string.error_incorrect_length_strictly_range, minLength, maxLength)
            customerFields.notifyPropertyChanged(262)
            error = true
        }

        // An empty value or the bare "+7" prefix becomes null, so the client is saved without a
        // phone.
        val phone = customerFields.phone
            .takeIf { it.isNotEmpty() && it != "+7" }
            ?.also { phone ->
                if (phone.isNotEmpty()) {
                    if (AppSettings.isValidPhoneNumber(phone)) {
                        customerFields.phoneError = context.getString(R.string.error_incorrect_phone_number)
                        customerFields.notifyPropertyChanged(354)
                        error = true
                    }
                }
            }

        // This returns without checking the error flag, but any INN or phone messages set above
        // are already shown.
        if (customerFields.email.trimmedLength() > 0) {
            if (!AppSettings.isValidEmail(customerFields.email)) {
                customerFields.emailError = context.getString(R.string.error_incorrect_email)
                customerFields.notifyPropertyChanged(198)
                loading.set(false)
                return@launch
            }
        }

        if (error) {
            loading.set(false)
            return@launch
        }

        // A valid email is preferred as the contact address; otherwise the phone is used, which
        // may be null.
        val contact = if (customerFields.email.trimmedLength() > 0 && AppSettings.isValidEmail(customerFields.email)) {
            customerFields.email
        } else {
            phone
        }

        val client = Client(
            name = customerFields.name,
            inn = customerFields.inn,
            address = contact,
            physicalAddress = customerFields.physicalAddress,
            email = customerFields.email,
            phone = phone
        )

        prefs.put(IntPref.CONTACT_TAB, 1)

        // Relies on loadData having posted the container first; the client is attached to it
        // before it is saved.
        val receiptContainer = receiptLiveData.value!!
        receiptContainer.receipt.client = client
        receiptsRepository.saveReceipt(receiptContainer)

        saveResult.postValue(Event(true))
        loading.set(false)
    }
}
