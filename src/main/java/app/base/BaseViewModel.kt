/*
 * Holds UI state shared by screens: a loading flag and Event-wrapped LiveData streams that
 * BaseBindingFragment shows as snackbars and dialogs. Each Event is delivered once through
 * EventObserver. It also offers helpers for a date picker limited to today, a toggle that animates
 * an image switcher and flips a view, reopening an internal shift, a two-step exit, and recording
 * a KKT operation in the data store.
 */
package app.base

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migrations.ProviderHelper
import app.dialogs.DateSetListener
import app.repository.ReceiptSessionsRepository
import app.repository.RepositoryDependencies
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel.ShiftDocument
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.CountDownLatch

open class BaseViewModel : ViewModel() {
    val loading = ObservableBoolean(false)
    /**
     * Posting an Event here shows an error snackbar in any BaseBindingFragment that uses this view
     * model.
     */
    val errorMessage = MutableLiveData<Event<String>>()
    val infoMessage = MutableLiveData<Event<String>>()
    val errorSnack = MutableLiveData<Event<ErrorData>>()
    val dialogData = MutableLiveData<Event<DialogData>>()

    // Событие закрытия
    val dismissEvent = MutableLiveData<Event<Any>>()
    /**
     * closeEvent is the same object as dismissEvent, so posting to either one notifies observers
     * of both.
     */
    val closeEvent = dismissEvent
    val exitEvent = MutableLiveData<Event<Any>>()    // «выход из приложения»
    var exitWarningShown = false

    companion object {
        fun showDatePicker(
            context: Context,
            currentDate: Long?,
            dateCallback: (Long) -> Unit
        ) {
            val calendar = Calendar.getInstance()

            val dateSetListener = DateSetListener(dateCallback, 7)


            // The dialog opens on today's date taken from the calendar, whatever currentDate is.
            val picker = DatePickerDialog(
                context, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )

            // currentDate sets the earliest selectable day, not the selection; null leaves no
            // lower bound.
            currentDate?.let {
                picker.datePicker.minDate = it
            }
            // Days after today cannot be picked.
            picker.datePicker.maxDate = DateUtils.getEndOfTheDay()
            picker.show()

        }
    }

    open fun toggleContent(context: Context, imageSwitcher: ImageSwitcher, content: View) {

        val inAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
        // Alternates the two animations: a switcher with no animation yet, or one showing its
        // first child, gets inAnim.
        if (imageSwitcher.inAnimation != null && imageSwitcher.displayedChild != 0) {
            imageSwitcher.inAnimation = outAnim
        } else {
            imageSwitcher.inAnimation = inAnim
        }
        imageSwitcher.showNext()
        // Only GONE becomes VISIBLE; both VISIBLE and INVISIBLE become GONE.
        if (content.visibility == View.GONE) {
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
    }

    fun reOpenInternalShift(
        internalShift: ShiftDocument,
        closeInternalShiftLiatch: CountDownLatch,
        printInternalShift: MutableLiveData<Event<ShiftDocument>>,
        receiptSessionsRepository: ReceiptSessionsRepository,
        receiptContainerEntity: ReceiptContainerEntity?
    ) {
        // Runs in this order: close the session, optionally print, open a new session, optionally
        // print, copy the new internal session into the container, and release the latch. Errors
        // reported by the repository go to errorMessage.
        viewModelScope.launch {

            val closingResponse = receiptSessionsRepository.closeSession { message ->
                ProviderHelper.postMessage(message, errorMessage)
            }
            // The same ShiftDocument is reused, so the later assignment after opening replaces
            // this closed-session value.
            internalShift.receiptSessionEntity = closingResponse

            if (internalShift.print) {
                printInternalShift.postValue(Event(internalShift))
            }

            val openingResponse = receiptSessionsRepository.openSession(null) {
                message ->
                ProviderHelper.postMessage(message, errorMessage)
            }
            internalShift.receiptSessionEntity = openingResponse

            if (internalShift.print) {
                printInternalShift.postValue(Event(internalShift))
            }

            receiptContainerEntity?.let {
                it.internalSession = internalShift.receiptSessionEntity!!.internalSession
            }
            // Counting down last means a thread waiting on the latch resumes only after both
            // sessions and the container update are done.
            closeInternalShiftLiatch.countDown()
        }
    }

    fun onExitRequested(context: FragmentContextWrapper) {
        // The first request only shows a warning. Because the flag is never reset here, every
        // later request posts exitEvent.
        if (!exitWarningShown) {
            exitWarningShown = true
            infoMessage.postValue(
                Event(context.getString(R.string.exit_warning))
            )
        } else {
            exitEvent.postValue(Event(Any()))
        }
    }

    fun registerKktOperation(
        kktOperationsRepository: RepositoryDependencies,
        type: KktOperationType,
        orderId: String? = null,
        comment: String? = null,
        sessionId: Long? = null,
        receiptId: Long? = null,
    ) {
        viewModelScope.launch {
            // The comment wins over orderId for info, and the time is the current epoch
            // milliseconds.
            val operationEntity = KktOperationEntity(
                type = type,
                time = System.currentTimeMillis(),
                info = comment ?: orderId,
                organizationId = kktOperationsRepository.userContext.currentOrganization,
                receiptId = receiptId
            )
            // The insert runs in viewModelScope, so it is cancelled if the view model is cleared
            // first.
            kktOperationsRepository.dataStore.insert(operationEntity)
        }
    }
}
