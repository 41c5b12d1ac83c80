/*
 * Loads the last visit for the user's current trade object as soon as the view model is created.
 * It then publishes the visit's times, colors and enabled flags to the bindable SyncTimesState.
 * Each state assignment is followed by notifyPropertyChanged with a property id so that bound
 * views refresh. A visit with a leaving time shows its start, end and duration and enables start.
 * A visit without one disables start and end and sets visible. API failures and missing fields set
 * both colors to colorPrimary.
 */
package app.sydatix

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.net.result.ApiCallException
import app.repository.RepositoryDependencies
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Visit
import com.melrinia.cashdesk.android.rest.api.VisitApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class UserProfileViewModel(
    val context: Context,
    val userContext: UserContext,

    val kktOperationsRepository: RepositoryDependencies,

    val visitApi: VisitApi

    ) : BaseViewModel()
{
    private var visit:Visit? = null

    val profileState:SyncTimesState = SyncTimesState()

    /**
     * Formats times in the device locale as year.month.day hour:minute.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    init {
        viewModelScope.launch {
            // active brackets the load and is reset after success, an ApiCallException or a missing visit.
            profileState.active = true
            profileState.notifyPropertyChanged(398)

            // The name is set before the network call, so it stays shown even when loading fails.
            profileState.statusText = "${userContext.firstName} ${userContext.lastName}"
            profileState.notifyPropertyChanged(603)


            try {


                // getOrThrow turns a failed call into an exception; ApiCallException and a missing
                // visit field are caught below.
                visit = ApiCallWrapper.instance.safeApiCall {
                    visitApi.getLastVisit(userContext.currentTradeOject).await()
                }.getOrThrow()

                // Date reads arrivalTime as epoch milliseconds. A null visit or a null arrivalTime
                // throws here and goes to the NullPointerException branch.
                profileState.startTime = dateFormat.format(Date(visit!!.arrivalTime!!))
                profileState.notifyPropertyChanged(49)

                if (visit!!.leavingTime != null) {
                    profileState.endTime = dateFormat.format(Date(visit!!.leavingTime!!))
                    profileState.notifyPropertyChanged(278)

                    profileState.endColor = R.color.colorRed
                    profileState.notifyPropertyChanged(279)

                    profileState.startEnabled = true
                    profileState.notifyPropertyChanged(625)

                    // stayTime is split into whole hours and leftover minutes, so 135 gives 02:15.
                    // A null stayTime throws into the catch below, after endTime, the end color
                    // and startEnabled were already set.
                    profileState.durationTime = String.format(Locale.getDefault(), "%02d:%02d",
                        visit!!.stayTime!! / 60,
                        visit!!.stayTime!! % 60
                    )
                    profileState.notifyPropertyChanged(624)
                }
                else {
                    profileState.endColor = R.color.colorPrimary
                    profileState.notifyPropertyChanged(279)

                    profileState.startEnabled = false
                    profileState.notifyPropertyChanged(625)

                    profileState.endEnabled = false
                    profileState.notifyPropertyChanged(67)

                    profileState.visible = true
                    profileState.notifyPropertyChanged(72)
                }

                // The accent start color is applied only when the whole success path ran without
                // throwing.
                profileState.startColor = R.color.colorAccent
                profileState.notifyPropertyChanged(50)

            }
            catch (e:ApiCallException) {
                profileState.startColor = R.color.colorPrimary
                profileState.notifyPropertyChanged(50)

                profileState.endColor = R.color.colorPrimary
                profileState.notifyPropertyChanged(279)
            }
            catch (e:NullPointerException) {
                // A missing visit or time falls back the same way as an API failure.
                profileState.startColor = R.color.colorPrimary
                profileState.notifyPropertyChanged(50)

                profileState.endColor = R.color.colorPrimary
                profileState.notifyPropertyChanged(279)
            }

            // Reached on success and after either caught exception. Other exceptions skip it and
            // leave active set.
            profileState.active = false
            profileState.notifyPropertyChanged(398)
        }
    }
}
