/*
 * Backs the registration screen. It checks the fields bound in registrationForm and writes an
 * error text into the form for each field that fails. Only when every check passes does it start a
 * coroutine that registers the user. Results reach the view through LiveData streams for messages,
 * back navigation and an already-registered confirmation, and through a direct navigation call to
 * the confirm screen. The form's loading flag is set before the coroutine starts and is cleared on
 * both of its return paths.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration

import a0.RegistrationConfirmAction
import registration.RegistrationForm
import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.User
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import utils.PurchaseOrderUtils
import j9.DimensionUtils
import app.common.log.FileLogger
import kotlinx.coroutines.launch

class RegistrationViewModel(
    userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val sessionHelper: UserDao,
    private val context: Context,
) : ViewModel() {
    /**
     * Holds the two-way form state. The view model writes errors and loading into it, then calls
     * notifyPropertyChanged with a property id so bound views refresh.
     */
    val registrationForm = RegistrationForm()
    private val messageEvent = MutableLiveData<Event<String>>()
    /**
     * Each public property exposes the same MutableLiveData object as its private field, so
     * observers see every postValue.
     */
    val messages: MutableLiveData<Event<String>> = messageEvent
    private val navigationEvent = MutableLiveData<Event<Any>>()
    val navigation: MutableLiveData<Event<Any>> = navigationEvent
    private val confirmEvent = MutableLiveData<Event<Any>>()
    val confirmation: MutableLiveData<Event<Any>> = confirmEvent

    fun onBackClick(v: View) {
        // The event carries an empty Any; it has no data.
        navigationEvent.postValue(Event(Any()))
    }

    fun registration(v: View) {
        // The length limits are read from integer resources on each call.
        val minPasswordLength =
            context.resources.getInteger(R.integer.min_password_length);
        val minInnLength =
            context.resources.getInteger(R.integer.min_inn_length);
        val maxInnLength =
            context.resources.getInteger(R.integer.max_inn_length);
        // валидация
        var validationOk = true
        if (PurchaseOrderUtils.length(registrationForm.phone) == 0) {
            registrationForm.phoneError = context.getString(R.string.field_empty_error)
            registrationForm.notifyPropertyChanged(231)
            validationOk = false
        }
        if (DimensionUtils.isValidPhone(registrationForm.phone)) {
            registrationForm.phoneError =
                context.getString(R.string.error_incorrect_phone_number)
            registrationForm.notifyPropertyChanged(231)
            validationOk = false
        }
        // Only digits and the lowercase letters a to z are allowed. The first other character sets
        // the content error and stops the scan. For example, "abc123" passes, but "Abc123" fails
        // on 'A' because the comparison is case sensitive. isDigit also accepts Unicode digits
        // outside ASCII.
        if (registrationForm.password.isNotEmpty()) {
            for (c in registrationForm.password.toCharArray()) {
                if (c.isDigit()) {
                    continue
                }
                if ("abcdefghijklmnopqrstuvwxyz".contains(c.toString(), ignoreCase = false)) {
                    continue
                }
                registrationForm.passwordError =
                    context.getString(R.string.error_password_incorrect_content)
                registrationForm.notifyPropertyChanged(272)
                validationOk = false
                break
            }
            // This check runs even after a content error and replaces that message. So if "A1" is
            // shorter than the minimum, only the length error is shown.
            if (registrationForm.password.length < minPasswordLength) {
                registrationForm.passwordError =
                    context.getString(R.string.error_incorrect_length_min)
                registrationForm.notifyPropertyChanged(272)
                validationOk = false
            }
        } else {
            registrationForm.passwordError =
                context.getString(R.string.field_empty_error)
            registrationForm.notifyPropertyChanged(272)
            validationOk = false
        }
        if (!registrationForm.agreement) {
            registrationForm.agreementError = context.getString(R.string.agreement_required)
            registrationForm.notifyPropertyChanged(89)
            validationOk = false
        }
        if (PurchaseOrderUtils.length(registrationForm.firstName) == 0) {
            registrationForm.firstNameError = context.getString(R.string.field_empty_error)
            registrationForm.notifyPropertyChanged(176)
            validationOk = false
        }
        if (PurchaseOrderUtils.length(registrationForm.lastName) == 0) {
            registrationForm.lastNameError = context.getString(R.string.field_empty_error)
            registrationForm.notifyPropertyChanged(224)
            validationOk = false
        }
        // The INN is optional: an empty value skips both checks.
        if (PurchaseOrderUtils.length(registrationForm.inn) != 0) {
            if (PurchaseOrderUtils.length(registrationForm.inn) < minInnLength) {
                registrationForm.innError =
                    context.getString(R.string.field_short_error, minInnLength)
                registrationForm.notifyPropertyChanged(211)
                validationOk = false
            }
            // Only a length of exactly minInnLength or maxInnLength is accepted. A value shorter
            // than the minimum trips both checks and ends with the range message, because that
            // message is written last. With limits of 10 and 12, lengths 5 and 11 both show the
            // range error.
            if (PurchaseOrderUtils.length(registrationForm.inn) != minInnLength
                && PurchaseOrderUtils.length(registrationForm.inn) != maxInnLength
            ) {
                registrationForm.innError = context.getString(
                    R.string.error_incorrect_length_strictly_range,
                    minInnLength,
                    maxInnLength
                )
                registrationForm.notifyPropertyChanged(211)
                validationOk = false
            }
        }
        if (!validationOk) {
            return
        }
        // Set before the launch so the view can show progress while the coroutine runs.
        registrationForm.loading = true
        registrationForm.notifyPropertyChanged(317)
        viewModelScope.launch {
            // The lookup uses the normalized phone, but the User below is built from the phone as
            // typed.
            val validatedPhone = DimensionUtils.normalizePhone(registrationForm.phone)
            val user = profileRepository.userDao.findByLogin(validatedPhone)
            // A local user with this login already exists, so registration is skipped and the
            // confirmation event is posted instead.
            if (user != null) {
                confirmEvent.postValue(Event(Any()))
                registrationForm.loading = false
                registrationForm.notifyPropertyChanged(317)
                return@launch
            }
            FileLogger.logView(v)
            val info = RegistrationInfo(
                userInfo = User(
                    login = registrationForm.phone,
                    firstName = registrationForm.firstName,
                    lastName = registrationForm.lastName,
                    middleName = registrationForm.middleName,
                    password = registrationForm.password,
                    inn = registrationForm.inn,
                )
            )
            // Each code passed to the callback is forwarded to the messages stream through
            // PurchaseOrderUtils.postMessage.
            profileRepository.register(info) { code: String ->
                PurchaseOrderUtils.postMessage(
                    code,
                    messageEvent
                )
            }
            // The app moves to the confirm screen only when info holds a non-empty sessionId after
            // register returns. It passes info and the withPin choice as arguments.
            if (!info.sessionId.isNullOrEmpty()) {
                v.findNavController().navigate(
                    RegistrationConfirmAction(
                        info, registrationForm.withPin
                    )
                )
            }
            // Cleared on this path whether or not navigation happened.
            registrationForm.loading = false
            registrationForm.notifyPropertyChanged(317)
        }
    }
}
