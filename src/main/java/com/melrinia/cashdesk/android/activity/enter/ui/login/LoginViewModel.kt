/*
 * Handles the login screen: it checks the entered login, password and (in email mode) email, and
 * then either offers to delete a matching stored profile or starts registration in a coroutine.
 * Form state lives in loginState, and every change is followed by notifyPropertyChanged so bound
 * views refresh. Results reach the UI through LiveData: the navigation and events fields here, and
 * the dialogs and messages streams that this class posts to but does not declare. The init
 * coroutine loads the stored users that submitLogin compares the entered login against.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.db.dao.UserDao
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import login.DismissCallback
import login.LoginState
import login.ProfileDialogCallback
import login.RestorePasswordDirections
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import utils.PurchaseOrderUtils

/**
 * Context is used only to resolve string resources for error texts and dialog content.
 */
class LoginViewModel(
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val deviceRepository: UserDao,
    private val context: Context
) : BaseViewModel() {

    /**
     * The whole list is replaced by the init coroutine and is only read by submitLogin.
     */
    private var users: List<UserEntity> = emptyList()
    val loginState = LoginState()

    private val mutableEvents: MutableLiveData<Event<Any>> = MutableLiveData()
    val events: MutableLiveData<Event<Any>> = mutableEvents

    private val mutableNavigation: MutableLiveData<Event<Any>> = MutableLiveData()
    /**
     * onRetryClick posts a fresh Event(Any()) that carries no data, so observers react to the post
     * itself.
     */
    val navigation: MutableLiveData<Event<Any>> = mutableNavigation

    val loginResult = MutableLiveData<Any>()

    /**
     * Flips the flag and notifies the bound property so the password field re-renders with the new
     * visibility.
     */
    fun toggleShowPassword(view: View) {
        loginState.run {
            showPassword = !showPassword
            notifyPropertyChanged(505)
        }
    }

    /**
     * A login containing "@" cannot use the restore flow, so only a message is posted; for example
     * "a@b" shows the message, while a phone-style login navigates with the login as the argument.
     */
    fun onContinueClick(view: View) {
        with(loginState) {
            if (login.contains("@"))
                messages.postValue(Event(context.getString(R.string.reset_password_for_email_login)))
            else
                view.findNavController().navigate(RestorePasswordDirections(login))
        }
    }

    /**
     * All three checks always run without short-circuiting, so every failing field gets its error
     * at once. A login type of 0 from getLoginType counts as invalid. Errors are set here but
     * never cleared.
     */
    private fun validateLoginState(): Boolean {
        var correctable = true
        with(loginState) {
            if (PurchaseOrderUtils.getLoginType(login) == 0) {
                loginError = context.getString(R.string.field_not_correct)
                notifyPropertyChanged(231)
                correctable = false
            }
            if (password.isEmpty()) {
                passwordError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(272)
                correctable = false
            }
            if (isEmailMode && email.isEmpty()) {
                emailError = context.getString(R.string.field_empty_error)
                notifyPropertyChanged(446)
                correctable = false
            }
        }
        return correctable
    }

    fun submitLogin() {
        // Invalid input stops here, before any dialog or coroutine starts.
        if (!validateLoginState()) return
        // Logins are compared after DimensionUtils.normalizeLogin, so differently written forms of
        // one login match a single stored profile. Until the init coroutine has loaded users, no
        // stored profile matches.
        val existingUserLoggedIn: UserEntity? = users.firstOrNull { user -> user.login == DimensionUtils.normalizeLogin(loginState.login) }
        // A matching profile triggers a yes/no dialog whose yes-callback receives this view model;
        // no registration starts on this path.
        if (existingUserLoggedIn != null) {
            dialogs.postValue(
                Event(
                    DialogData(
                        titleText = context.getString(R.string.error_phone_already_registered),
                        messageText = context.getString(R.string.dialog_delete_user_profile_title),
                        yesButtonText = context.getString(R.string.yes),
                        noButtonText = context.getString(R.string.no),
                        onYes = ProfileDialogCallback(this),
                        onNo = DismissCallback
                    )
                )
            )
        } else {
            // The progress flag is set before launch so the UI shows progress before the coroutine
            // runs.
            loginState.run {
                inProgress = true
                notifyPropertyChanged(317)
            }
            viewModelScope.launch {
                // submitRegistration receives the view model itself, not just its state.
                submitRegistration(this@LoginViewModel)
            }
        }
    }

    fun onRetryClick(view: View) {
        mutableNavigation.postValue(Event(Any()))
    }

    /**
     * The support address is formatted into the resource template; the single OK button does
     * nothing beyond closing.
     */
    fun onEmailSupportClick(view: View) {
        dialogs.postValue(
            Event(
                DialogData(
                    messageText = String.format(
                        context.getString(R.string.kassa_melrinia_email),
                        context.getString(R.string.support_email)
                    ),
                    yesButtonText = context.getString(R.string.ok),
                    onYes = {}
                )
            )
        )
    }

    fun onRegisterClick(view: View) {
        // This navigates directly through the view's NavController instead of going through the
        // navigation LiveData.
        view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment))
    }

    init {
        viewModelScope.launch {
            // users is assigned only here, asynchronously; callers that read it before this
            // completes see an empty list.
            users = profileRepository.userDao.getUsers("70000000000")
            if (users.isEmpty()) {
            }
            // Notifies after the load so views bound to this property update once users is known.
            loginState.notifyPropertyChanged(131)
        }
    }
}
