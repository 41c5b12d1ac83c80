/*
 * Drives the login screen: it validates LoginFormState, asks for confirmation when the login
 * matches a profile already stored on the device, and runs the repository login. Stored profiles
 * are loaded once at creation into users. When the repository calls onSuccess, the form switches
 * to require a pin and keeps the returned session id, so the next continueLogin sends both. A
 * successful result syncs organizations before loginResult is posted, and loading is raised before
 * each attempt and lowered after both failed and successful results.
 */
package app.login

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.database.migrations.ProviderHelper
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val pinRepository: UserDao,
    private val context: Context
) : BaseViewModel() {

    /**
     * continueLogin searches this list by normalized login.
     */
    private var users: List<UserEntity> = emptyList()
    val formState = LoginFormState()
    private val loginResult = MutableLiveData<Event<Any>>()
    val loginResultLive = loginResult

    private val navigationEvents = MutableLiveData<Event<Any>>()
    val navigationEventsLive = navigationEvents

    val alerts = MutableLiveData<Any>()

    init {
        viewModelScope.launch {
            // The fixed number is the argument the user list is fetched for; a continueLogin
            // before this finishes finds no stored profile and logs in without asking.
            users = profileRepository.userDao.getAllExcludingLogin("70000000000")
            formState.notifyPropertyChanged(163)
        }
    }

    fun togglePasswordVisibility(view: View) {
        // The explicit notify is needed because passwordVisible has no setter that notifies.
        formState.passwordVisible = !formState.passwordVisible
        formState.notifyPropertyChanged(623)
    }

    fun onNextClick(view: View) {
        // Any "@" makes the login count as an email, which gets an error message instead of
        // navigating to the reset screen with the login as its argument.
        if (formState.login.contains("@"))
        //  если это email, выдаем сообщение
            errorMessage.postValue(Event(context.getString(R.string.reset_password_for_email_login)))
        else {
            // иначе переходим на следующий экран с введенным логином
            val iterator = view.findNavController()
            iterator.navigate(LoginToResetPasswordDirections(formState.login))
        }
    }

    fun continueLogin() {
        // All three checks run before the decision, so every invalid field shows its error at
        // once. Password and pin are checked only for emptiness.
        val validLogin = ProviderHelper.trimmedLength(formState.login) != 0
        if (!validLogin) {
            formState.loginError = context.getString(R.string.field_not_correct)
            formState.notifyPropertyChanged(284)
        }

        var validPassword = true
        if (formState.password.isEmpty()) {
            formState.passwordError = context.getString(R.string.field_empty_error)
            formState.notifyPropertyChanged(337)
            validPassword = false
        }

        var validPin = true
        // The pin counts only after an earlier login attempt has set pinRequired.
        if (formState.pinRequired && formState.pin.isEmpty()) {
            formState.pinError = context.getString(R.string.field_empty_error)
            formState.notifyPropertyChanged(547)
            validPin = false
        }

        if (validLogin && validPassword && validPin) {
            // Only the typed login is normalized; stored logins are compared as they are.
            val user = users.firstOrNull { it.login == AppSettings.normalizeLogin(formState.login) }
            if (user != null)
                // On a match, login proceeds only on the positive answer. Declining leaves loading
                // off and the form untouched.
                dialogData.postValue(
                    Event(
                        DialogData(
                            title = context.getString(R.string.error_phone_already_registered),
                            message = context.getString(R.string.dialog_delete_user_profile_title),
                            positiveText = context.getString(R.string.yes),
                            negativeText = context.getString(R.string.no),
                            onPositive = {
                                formState.loading = true
                                formState.notifyPropertyChanged(398)
                                viewModelScope.launch {
                                    performLogin()
                                }
                            },
                            onNegative = { }
                        )
                    )
                )
            else {
                formState.loading = true
                formState.notifyPropertyChanged(398)
                viewModelScope.launch {
                    performLogin()
                }
            }
        }
    }

    private suspend fun performLogin() {
        // On the first attempt sessionId falls back to an empty string, and smsCode stays null
        // until pinRequired is true.
        val result = profileRepository.login(
            login = AppSettings.normalizeLogin(formState.login),
            password = formState.password,
            sessionId = formState.sessionId ?: "",
            smsCode = formState.pin.takeIf { formState.pinRequired },
            userContext = userContext,
            onSuccess = { sessionId ->
                formState.pinRequired = true
                formState.notifyPropertyChanged(542)
                formState.sessionId = sessionId
            },
            onError = { error ->
                ProviderHelper.postMessage(error, errorMessage)
            }
        )
        // A false result stops here, with loading lowered and no loginResult posted.
        if (!result) {
            formState.loading = false
            formState.notifyPropertyChanged(398)
            return
        }

        // The sync runs before loginResult is posted, so observers see the result only after the
        // sync call returns.
        organizationRepository.sync(userContext.requiredUserId())
        loginResult.postValue(Event(result))

        formState.loading = false
        formState.notifyPropertyChanged(398)
    }

    fun updatePin(input: String?) {
        viewModelScope.launch {
            // A null input does nothing; otherwise the pin is stored for the current user id
            // inside a coroutine.
            if (input != null) {
                val id = userContext.requiredUserId()
                pinRepository.updatePin(id, input)
            }
        }
    }

    fun onBackClick(view: View) {
        // The event carries no payload, so the observer decides where back leads.
        navigationEvents.postValue(Event(Any()))
    }

    fun onSupportClick(view: View) {
        // The support address is inserted into the email text resource through String.format.
        val message = String.format(
            context.getString(R.string.kassa_melrinia_email),
            context.getString(R.string.support_email)
        )
        dialogData.postValue(
            Event(
                DialogData(
                    message = message,
                    positiveText = context.getString(R.string.ok),
                    onPositive = { /** do nothing */ }
                )
            )
        )
    }

    fun onRegisterClick(view: View) {
        view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment))
    }
}
