/*
 * BaseViewModel taking a SavedStateHandle and a UserContext, neither of which it stores.
 */
package app.ui.edo

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.context.UserContext

class SavedStateUserViewModel(state: SavedStateHandle, userContext: UserContext) : BaseViewModel()
