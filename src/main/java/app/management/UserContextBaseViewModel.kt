/*
 * A BaseViewModel whose constructor takes a context and user context but keeps neither.
 */
package app.management

import android.content.Context
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.context.UserContext

class UserContextBaseViewModel(
    context: Context,
    userContext: UserContext
) : BaseViewModel()
