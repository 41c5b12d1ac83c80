/*
 * Loads the last visit for the user held in userContext once, when the view model is created, and
 * writes the results into profileBinding for the profile screen. The init block starts a coroutine
 * that sets the loading flag and the user's name. It then fetches the visit for
 * userContext.currentTradeOject and fills in the arrival text. After that it picks a left or
 * not-yet-left presentation based on leavingTime. If the call fails, only the colours are reset,
 * and loading is cleared at the end.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile

import app.base.BaseViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Visit
import com.melrinia.cashdesk.android.rest.api.VisitApi
import app.net.result.ApiCallException
import j9.ApiCall
import kotlinx.coroutines.launch
import app.binding2.ProfileBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserProfileViewModel(val context: Context, val userContext: UserContext, val visitApi: VisitApi) : BaseViewModel() {

    val profileBinding = ProfileBinding()

    /**
     * Shared by the arrival and leaving texts. It formats the epoch-millisecond values passed to
     * Date in the device's default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /**
     * Holds the last fetched visit. It stays null if the call returns no value or throws.
     */
    private var visit: Visit? = null

    init {
        // The work runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch {
            profileBinding.isLoading = true
            // Each assignment to profileBinding is followed by notifyPropertyChanged so that bound
            // views read the new value.
            profileBinding.notifyPropertyChanged(317)
            profileBinding.userName = "${userContext.firstName} ${userContext.lastName}"
            profileBinding.notifyPropertyChanged(486)
            try {
                //Load last visit time
                visit = ApiCall.execute { visitApi.getLastVisit(userContext.currentTradeOject).await() }.value
                // A missing visit or arrival time leaves the arrival text empty and is shown as not left.
                profileBinding.arrivalText = visit?.arrivalTime?.let { dateFormat.format(Date(it)) } ?: ""
                profileBinding.notifyPropertyChanged(42)
                // A non-null leavingTime selects the left branch. Otherwise run handles both a
                // visit without a leavingTime and no visit at all.
                visit?.leavingTime?.let {
                    //User has left
                    profileBinding.leavingText = dateFormat.format(Date(visit!!.leavingTime!!))
                    profileBinding.notifyPropertyChanged(226)
                    profileBinding.statusColor = R.color.colorRed
                    profileBinding.notifyPropertyChanged(227)
                    profileBinding.hasLeaving = true
                    profileBinding.notifyPropertyChanged(507)
                    // stayTime is split by division and remainder by 60, so a value of 135 becomes
                    // 02:15.
                    profileBinding.stayTimeText = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        visit!!.stayTime!!.div(60),
                        visit!!.stayTime!!.rem(60)
                    )
                    profileBinding.notifyPropertyChanged(506)
                } ?: run {
                    //User has not left yet
                    profileBinding.statusColor = R.color.colorPrimary
                    profileBinding.notifyPropertyChanged(227)
                    profileBinding.hasLeaving = false
                    profileBinding.notifyPropertyChanged(507)
                    profileBinding.showStayTime = false
                    profileBinding.notifyPropertyChanged(57)
                    profileBinding.showNoVisit = true
                    profileBinding.notifyPropertyChanged(62)
                }
                // Reached only after a successful call, whichever branch ran.
                profileBinding.timeColor = R.color.colorAccent
                profileBinding.notifyPropertyChanged(43)
            } catch (e: ApiCallException) {
                // Only ApiCallException is caught. Texts set before the failure stay as they are,
                // and the colours fall back to colorPrimary.
                profileBinding.timeColor = R.color.colorPrimary
                profileBinding.notifyPropertyChanged(43)
                profileBinding.statusColor = R.color.colorPrimary
                profileBinding.notifyPropertyChanged(227)
            }
            // Loading is cleared after both the success and ApiCallException paths.
            profileBinding.isLoading = false
            profileBinding.notifyPropertyChanged(317)
        }
    }
}
