/*
 * Declares an empty view model that takes a context and user context but stores neither.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext

class ManagementViewModel(context: Context, userContext: UserContext) : ViewModel()
