/*
 * Loads a receipt by its navigation id, fills the customer form from the client stored on it, and
 * on save validates the form, builds a new Client and writes the receipt back. The load in init
 * posts the receipt into receiptContainer, and onSave reads that value, so a save must not start
 * before the load finishes. Birth dates move between the form's dd.MM.yyyy text and the stored
 * yyyy-MM-dd text through convertDateFormat. A finished save reaches the fragment as a one-off
 * Event on saveResult.
 */
package app.receipts.customerinfo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ReceiptsRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.Client
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.IntPref
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import utils.PurchaseOrderUtils

@HiltViewModel
class PrivateCustomerInfoViewModel
@Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    val userContext: UserContext,
    private val prefs: AppPreferences,
    private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {
    // Read from the saved state; init dereferences it with !!, so the screen cannot open without
    // it.
    private val receiptId = savedStateHandle.get<Long>("receiptId")
    val ffdVersion = savedStateHandle.get<String>("ffdVersion")
    val receiptType = savedStateHandle.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val customerForm = PrivateCustomerFormState()
    private val mutableSaveResult = MutableLiveData<Event<Boolean>>()
    val saveResult: LiveData<Event<Boolean>> = mutableSaveResult

    val receiptContainer = MutableLiveData<ReceiptContainerEntity>()

    // Captured once when the view model is created, so these values do not roll over if the screen
    // stays open past midnight.
    private val calendar = Calendar.getInstance()
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentYear = calendar.get(Calendar.YEAR)

    init {
        viewModelScope.launch {
            val rc = receiptsRepository.getReceiptContainer(receiptId!!)!!
            val c = rc.receipt.client
            // The form is prefilled only when the CONTACT_TAB preference is 0; onSave writes 0, so
            // a receipt saved here reopens prefilled.
            if (c != null && prefs.getInt(IntPref.CONTACT_TAB) == 0) {
                val f = customerForm
                // The address holds either a phone number or an e-mail
                val address = c.address
                if (!address.isNullOrEmpty()) {
                    when {
                        // A "+7" address goes to phone and anything else to email; the explicit
                        // phone and email fields below override it when set.
                        address.startsWith("+7") -> {
                            f.phone = address
                        }
                        else -> {
                            f.email = address
                        }
                    }
                }
                val phone = c.phone
                if (!phone.isNullOrEmpty()) f.phone = phone
                val email = c.email
                if (!email.isNullOrEmpty()) f.email = email
                val name = c.name
                if (!name.isNullOrEmpty()) f.name = name
                val birthDay = c.birthDay
                if (!birthDay.isNullOrEmpty()) {
                    // Stored dates are yyyy-MM-dd and the form shows dd.MM.yyyy, so "1990-05-31"
                    // becomes "31.05.1990"; an unparsable date leaves the field empty.
                    f.birthDay = convertDateFormat(birthDay, forward = false) ?: ""
                }
                val citizenship = c.citizenship
                if (!citizenship.isNullOrEmpty()) f.citizenship = citizenship
                val document = c.document
                if (!document.isNullOrEmpty()) f.document = document
                val documentCode = c.documentCode
                if (!documentCode.isNullOrEmpty()) f.documentCode = documentCode
                val passport = c.passport
                if (!passport.isNullOrEmpty()) f.passport = passport
            }
            // postValue hands the receipt to the main thread later, so receiptContainer.value can
            // still be null just after the load.
            receiptContainer.postValue(rc)
        }
    }

    fun onSave() {
        viewModelScope.launch {
            loading.set(true)

            // All checks run before returning, so phone and email errors can show at the same
            // time.
            var isError = false
            customerForm.let { cusForm ->
                val phoneNumber = sanitizePhone(cusForm.phone)
                if (phoneNumber != null) {
                    if (AppSettings.isValidPhoneNumber(phoneNumber)) {
                        cusForm.phoneError = context.getString(R.string.error_incorrect_phone_number)
                        isError = true
                    }
                }
                // A blank email is allowed; only non-blank text is checked.
                if (PurchaseOrderUtils.trimmedLength(cusForm.email) > 0) {
                    if (!AppSettings.isValidEmail(cusForm.email)) {
                        cusForm.emailError = context.getString(R.string.error_incorrect_email)
                        isError = true
                    }
                }
                if (isError) {
                    loading.set(false)
                    // Leaves only the let block, so nothing is saved and saveResult is not posted.
                    return@let
                }

                val phone = sanitizePhone(cusForm.phone)

                // The client's address is the email when it is valid and otherwise the phone,
                // which is null when only "+7" was entered.
                val email = if ((PurchaseOrderUtils.trimmedLength(cusForm.email) > 0) && AppSettings.isValidEmail(cusForm.email)) {
                    cusForm.email
                } else {
                    phone
                }

                // Converted back to yyyy-MM-dd only when ffdVersion was passed, so "31.05.1990"
                // becomes "1990-05-31"; blank or unparsable text gives null.
                val birthDate = if (ffdVersion != null) convertDateFormat(cusForm.birthDay, true) else null

                with(prefs) {
                    // commit writes synchronously, so the next opening of this screen sees
                    // CONTACT_TAB as 0 and prefills the form.
                    preferences.edit()
                        ?.putInt(IntPref.CONTACT_TAB.key, 0)
                        ?.commit()
                }

                val client = Client(
                    name = cusForm.name,
                    address = email,
                    birthDay = birthDate,
                    citizenship = cusForm.citizenship,
                    documentCode = cusForm.documentCode,
                    document = cusForm.document,
                    passport = cusForm.passport,
                    email = cusForm.email,
                    phone = phone
                )

                // Requires the init load to have finished; the new Client replaces any previous
                // one on the receipt.
                val rc = receiptContainer.value!!
                rc.receipt.client = client

                receiptsRepository.saveReceipt(rc)
                // Posted only after the saveReceipt call returns.
                mutableSaveResult.postValue(Event(true))
                loading.set(false)
            }
        }
    }

    private fun sanitizePhone(phone: String): String? {
        // A phone that is empty or only the default "+7" prefix counts as no phone.
        return if (phone.isEmpty() || (phone == "+7")) null else phone
    }

    private fun convertDateFormat(originalDate: String, forward: Boolean): String? {
        // forward true turns dd.MM.yyyy into yyyy-MM-dd and false does the reverse; blank input
        // returns null without parsing.
        val originalFormat = SimpleDateFormat(if (forward) "dd.MM.yyyy" else "yyyy-MM-dd", Locale.getDefault())
        val targetFormat = SimpleDateFormat(if (forward) "yyyy-MM-dd" else "dd.MM.yyyy", Locale.getDefault())
        var convertedDate: String? = null
        if (!originalDate.isBlank()) {
            // SimpleDateFormat.parse throws ParseException on text that does not match; that
            // case returns null.
            convertedDate = try {
                originalFormat.parse(originalDate)?.let { targetFormat.format(it) }
            } catch (e: ParseException) {
                null
            }
        }
        return convertedDate
    }
}
