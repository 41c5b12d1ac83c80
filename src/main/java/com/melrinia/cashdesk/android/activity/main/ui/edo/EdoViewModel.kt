/*
 * View model for the edo screen, built from a SavedStateHandle and a UserContext that it does not
 * keep.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

import app.base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.context.UserContext

class EdoViewModel(state: SavedStateHandle, userContext: UserContext) : BaseViewModel()
