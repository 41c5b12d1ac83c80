/*
 * Records the current user's arrival or leaving for the current trade object on the server, then
 * updates the profile screen state to match. run awaits the chosen API call through safeApiCall.
 * If the result is an error, it posts an error message and stops. Otherwise it logs a
 * cashier-profile operation and stamps the device time, formatted with the view model's
 * dateFormat. Arrival clears the end time and duration, while leaving derives the duration from
 * the stored start time, and each state field change is followed by a property-change
 * notification.
 */
package app.sydatix

import app.base.Event
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * arrival selects both the API call and the state branch, and viewModel supplies the API,
 * formatter, context and the shared observable state that run mutates.
 */
class MarkUserTimeCoroutine(private val arrival: Boolean, private val viewModel: UserProfileViewModel) {
    suspend fun run() {
        val result = if (arrival) {
            ApiCallWrapper.safeApiCall {
                viewModel.visitApi.markArrivalTime(
                    viewModel.userContext.currentTradeOject
                ).await()
            }
        } else {
            ApiCallWrapper.safeApiCall {
                viewModel.visitApi.markLeavingTime(
                    viewModel.userContext.currentTradeOject
                ).await()
            }
        }
        // A failed mark is reported as an error; the operation is logged and the screen updated
        // only after the server recorded it.
        try {
            result.throwIfError()
        } catch (e: Throwable) {
            viewModel.errorMessage.postValue(Event("Ошибка: " + e.message))
            return
        }
        // The operation comment combines the user's short name with the direction of the mark.
        viewModel.registerKktOperation(
            viewModel.kktOperationsRepository,
            KktOperationType.CASHIER_PROFILE,
            comment = "${viewModel.userContext.shortFio()}" +
                " отметился ${if (arrival) "о приходе" else "об уходе"}"
        )
        // One timestamp, read only after the server call succeeded, feeds both the displayed mark
        // time and the duration calculation.
        val start = Calendar.getInstance().timeInMillis
        val markDateTime: String = viewModel.dateFormat.format(Date(start))
        val context = viewModel.context
        val infoMessage = viewModel.infoMessage
        val state = viewModel.profileState
        if (arrival) {
            state.startTime = markDateTime
            state.notifyPropertyChanged(49)
            state.endEnabled = false
            state.notifyPropertyChanged(67)
            state.visible = true
            state.notifyPropertyChanged(72)
            state.endTime = "--:--"
            state.notifyPropertyChanged(278)
            state.endColor = R.color.colorPrimary
            state.notifyPropertyChanged(279)
            state.startEnabled = false
            state.notifyPropertyChanged(625)
            state.durationTime = ""
            state.notifyPropertyChanged(624)
            infoMessage.postValue(Event(context.getString(R.string.arrival_time) + " " + markDateTime))
        } else {
            state.endTime = markDateTime
            state.notifyPropertyChanged(278)
            state.endEnabled = true
            state.notifyPropertyChanged(67)
            state.visible = false
            state.notifyPropertyChanged(72)
            state.endColor = R.color.colorRed
            state.notifyPropertyChanged(279)
            state.startEnabled = true
            state.notifyPropertyChanged(625)
            try {
                // The duration can only be computed when startTime parses with the same dateFormat
                // that wrote it. A parse failure posts an error, but the leaving message is still
                // posted.
                val startDate = viewModel.dateFormat.parse(state.startTime)
                if (startDate != null) {
                    // Time spent between arrival and leaving, in whole minutes
                    val totalMinutes = (start - startDate.time) / 60000
                    // For example, 465 minutes gives hours 7 and minutes 45, shown as "07:45".
                    val hours = totalMinutes / 60
                    val minutes = totalMinutes % 60
                    state.durationTime = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
                    state.notifyPropertyChanged(624)
                }
            } catch (e: ParseException) {
                viewModel.errorMessage.postValue(Event("Ошибка: " + e.message))
            }
            infoMessage.postValue(Event(context.getString(R.string.leaving_time) + " " + markDateTime))
        }
    }
}
