/*
 * A ViewModel with no state; userContext is a plain constructor parameter, so it is not kept.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view

import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext

class NotificationWebViewViewModel(
    userContext: UserContext,
) : ViewModel()
