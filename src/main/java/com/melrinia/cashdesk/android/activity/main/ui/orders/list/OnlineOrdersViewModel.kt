/*
 * Takes the user context but adds no members to BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import app.base.BaseViewModel
import com.melrinia.cashdesk.android.context.UserContext

class OnlineOrdersViewModel(
    userContext: UserContext
) : BaseViewModel()
