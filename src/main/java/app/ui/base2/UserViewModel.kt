/*
 * ViewModel taking a UserContext it neither stores nor uses.
 */
package app.ui.base2

import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext

class UserViewModel(userContext: UserContext) : ViewModel()
