/*
 * Callback taking a mark uid and a status code: it sets the view model's loaded flag for statuses
 * -1, 1, 5, 7 or 17 and its reported flag for 0, 3, 8 or 19, then launches markResponse in the
 * view model scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import androidx.lifecycle.viewModelScope
import app.check.viewmodel.markResponse

import kotlinx.coroutines.launch

class CheckStatusListener(
    val fragment: EvdaVikFragment
) : (String, Int) -> Unit {

    override fun invoke(uid: String, status: Int) {
        with(fragment.viewModel) {
            // Both flags only go from false to true here; nothing in this listener clears them.
            if(!loaded && (status == -1 || status == 1 || status == 5 || status ==7 || status ==17)) {
                loaded = true
            }
            if(!reported && (status == 0 || status == 3 || status ==8 || status ==19)) {
                reported = true
            }
            viewModelScope.launch {
                markResponse(status, uid)
            }
        }
    }
}
