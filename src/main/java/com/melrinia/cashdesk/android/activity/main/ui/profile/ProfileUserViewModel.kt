/*
 * Fills the profile screen's bindable state once, when the view model is created, from the
 * signed-in user's context and the trade-object repository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.profile

import app.base.BaseViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.EvneVexRepository
import profile.ProfileState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileUserViewModel @Inject constructor(context: Context,
    val userContext: UserContext,
    val tradeObjectRepository: EvneVexRepository
) : BaseViewModel(){
    val profileState = ProfileState().apply {
        // The coroutine runs in viewModelScope, so the fields are filled after construction, and
        // the job is cancelled if the view model is cleared first.
        viewModelScope.launch{
            // This lookup runs before any field is assigned, so nothing on screen changes until it
            // returns.
            val evneVex = tradeObjectRepository.getEvneVex(userContext.requiredToId())
            // Each assignment is followed by notifyPropertyChanged with its own numeric id so
            // bound views refresh; null text fields become empty strings, while pictureId is
            // copied as it is.
            firstName = userContext.firstName ?: ""
            notifyPropertyChanged(175)
            lastName = userContext.lastName ?: ""
            notifyPropertyChanged(223)
            pictureId = userContext.pictureId
            notifyPropertyChanged(288)
            login = userContext.login ?: ""
            notifyPropertyChanged(285)
            patronymic = userContext.patronymic ?: ""
            notifyPropertyChanged(453)
            inn = userContext.inn ?: ""
            notifyPropertyChanged(210)
            position = userContext.position ?: ""
            notifyPropertyChanged(298)
            // A null result from getEvneVex leaves the name empty.
            name = evneVex?.name ?: ""
            notifyPropertyChanged(468)
        }
    }
}
