/*
 * Declares a BaseViewModel subclass constructed from a SavedStateHandle and a UserContext.
 */
package app.edo.navigation

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.context.UserContext

class UserViewModel(
    state: SavedStateHandle,
    userContext: UserContext
) : BaseViewModel()
