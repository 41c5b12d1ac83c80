/*
 * Backs the registration screen. register validates the RegistrationForm fields, writing error
 * texts and notifying their binding ids, and launches a coroutine in viewModelScope only when
 * every check passes. The coroutine signals done for a phone that already has a user. Otherwise it
 * requests a registration SMS and navigates to confirmation when info then holds a session id.
 * Results reach the view as Event values on the message, success and done LiveData.
 */
package registration

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import androidx.core.text.trimmedLength
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.util.AppSettings
import app.util.hideKeyboardFromView

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User

import kotlinx.coroutines.launch

class RegistrationViewModel(
    userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val dataSource: UserDao,
    private val context: Context,
) : ViewModel() {

    val form = RegistrationForm()

    private val mutableMessage = MutableLiveData<Event<String>>()
    val message = mutableMessage

    private val mutableSuccess = MutableLiveData<Event<Any>>()
    val success = mutableSuccess

    private val mutableDone = MutableLiveData<Event<Any>>()
    val done = mutableDone


    /**
     * Posts success with a fresh placeholder payload, skipping validation and any network call.
     */
    fun onSkipClick(view: View) {
        mutableSuccess.postValue(Event(Any()))
    }

    fun register(view: View) {
        // allCorrect collects failures instead of returning at the first one, so each bad field
        // gets its error text in one pass.
        var allCorrect = true
        val minLength = context.resources.getInteger(R.integer.min_password_length)
        val minInnLength = context.resources.getInteger(R.integer.min_inn_length)
        val maxInnLength = context.resources.getInteger(R.integer.max_inn_length)
        if (form.phone.trimmedLength() == 0) {
            form.phoneError = context.getString(R.string.field_empty_error)
            // Error fields have plain setters, so each error assignment in register is followed by
            // a manual notify with the id that the form's setter uses for that error.
            form.notifyPropertyChanged(284)
            allCorrect = false
        }
        if (AppSettings.isValidPhoneNumber(form.phone)) {
            form.phoneError = context.getString(R.string.error_incorrect_phone_number)
            form.notifyPropertyChanged(284)
            allCorrect = false
        }
        // Each character must be a digit or a lowercase Latin letter. "abc1" passes; "Abc1" fails
        // on 'A', and the loop stops at the first bad character.
        if (form.password.isNotEmpty()) {
            for (passSymbol in form.password.toCharArray()) {
                if (!Character.isDigit(passSymbol) &&
                    !("abcdefghijklmnopqrstuvwxyz".contains(passSymbol + "", false))
                ) {
                    form.passwordError =
                        context.getString(R.string.error_password_incorrect_content)
                    form.notifyPropertyChanged(337)
                    allCorrect = false
                    break
                }
            }
            // This check runs even after a content error, so a short and badly formed password
            // ends up showing only the length message.
            if (form.password.toCharArray().size < minLength) {
                form.passwordError = context.getString(R.string.error_incorrect_length_min)
                form.notifyPropertyChanged(337)
                allCorrect = false
            }
        } else {
            form.passwordError = context.getString(R.string.field_empty_error)
            form.notifyPropertyChanged(337)
            allCorrect = false
        }
        if (form.firstName.trimmedLength() == 0) {
            form.firstNameError = context.getString(R.string.field_empty_error)
            form.notifyPropertyChanged(218)
            allCorrect = false
        }
        if (form.lastName.trimmedLength() == 0) {
            form.lastNameError = context.getString(R.string.field_empty_error)
            form.notifyPropertyChanged(275)
            allCorrect = false
        }
        // The INN is optional: an empty or blank value skips both checks.
        if (form.inn.trimmedLength() != 0) {
            if (form.inn.trimmedLength() < minInnLength) {
                form.innError = context.getString(R.string.field_short_error, minInnLength)
                form.notifyPropertyChanged(262)
                allCorrect = false
            }
            // A length below the minimum also fails here unless it equals the maximum, so the
            // range text replaces the short text. register then returns without launching the
            // coroutine.
            if (form.inn.trimmedLength() != minInnLength &&
                form.inn.trimmedLength() != maxInnLength
            ) {
                form.innError = context.getString(
                    R.string.error_incorrect_length_strictly_range,
                    minInnLength,
                    maxInnLength
                )
                form.notifyPropertyChanged(262)
                return
            }
        }
        if (allCorrect) {
            // loading has a plain setter, hence the notify with 398. It is cleared again on each
            // return path of the coroutine.
            form.loading = true
            form.notifyPropertyChanged(398)
            viewModelScope.launch {

                // The normalized phone is used only for the lookup; the User built below gets
                // form.phone as typed.
                val phone = AppSettings.normalizePhone(form.phone)
                // Check for existing user
                val user = profileRepository.userDao.getByLogin(phone)
                // An already registered login posts done and clears loading, with no SMS request.
                if (user != null) {
                    // The user already exists
                    done.postValue(Event(Any()))
                    form.loading = false
                    form.notifyPropertyChanged(398)
                    return@launch
                }
                view.hideKeyboardFromView()
                val info = RegistrationInfo(
                    null,
                    null,
                    User(null, form.phone, form.firstName,
                        form.lastName, form.middleName,
                        null, form.password, form.inn, null),
                    null,
                    null
                )
                profileRepository.sendSmsForRegistration(info) {
                    postMessage(it, mutableMessage)
                }

                // Navigation happens only if info holds a non-empty sessionId after the SMS
                // request; it passes info and form.isNewUser on.
                if (!info.sessionId.isNullOrEmpty()) {
                    view.findNavController().navigate(
                        LoginToRegistrationConfirmDirections(info, form.isNewUser)
                    )
                }
                form.loading = false
                form.notifyPropertyChanged(398)
            }
        }
    }
}
