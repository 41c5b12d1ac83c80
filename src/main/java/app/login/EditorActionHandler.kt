/*
 * Routes the keyboard's Done action from an edit field to the matching screen's view model,
 * choosing the screen by the integer kind given at construction. Each branch casts the fragment
 * without checking, so the fragment must be the type its kind expects (0 login, 1 confirm code, 2
 * new password, 3 reset password, anything else the find dialog), or a ClassCastException is
 * thrown. Returning true consumes the action, and any other action id returns false so the default
 * IME handling still runs.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import app.util.hideKeyboard
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordFragment
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.find.FindLorreRenDialog

/**
 * Both fields are fixed at construction, so one instance is tied to one screen, and several fields
 * on that screen can share it.
 */
class EditorActionHandler(val fragment: Fragment, val kind: Int) : OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            // Login is the only branch that hides the keyboard through the activity, right after
            // starting validation.
            0 -> {
                with(fragment as LoginFragment) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.continueLogin()
                        requireActivity().hideKeyboard()
                        return true
                    }
                    return false
                }
            }

            1 -> {
                with(fragment as ConfirmCodeFragment) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.onContinueClick()
                        return true
                    }
                    return false
                }
            }

            2 -> {
                with(fragment as NewPasswordFragment) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.process(null)
                        return true
                    }
                    return false
                }
            }

            3 -> {
                with(fragment as ResetPasswordFragment) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.process(null)
                        // This branch hides the keyboard from the binding's input layout instead
                        // of from the activity.
                        binding.inputLayout.hideKeyboardFromView()
                        return true
                    }
                    return false
                }
            }


            else -> {
                // The else branch catches every kind outside 0 to 3, so an unexpected kind ends up
                // casting to the dialog.
                with(fragment as FindLorreRenDialog) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.find()
                        return true
                    }
                    return false
                }
            }
        }
    }
}
