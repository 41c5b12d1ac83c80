/*
 * Holds no state or logic; the saved state and user context it receives are not kept.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view

import app.base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.context.UserContext

class EdoWebViewViewModel(state: SavedStateHandle, userContext: UserContext) : BaseViewModel() {

}
