/*
 * Holds the print-document stream for the valvotra report screen; the two report extension
 * functions post documents to printDocuments, and the UI observes printDocumentsLive.
 */
package valvotra.report

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.Event
import app.repository.ValvotraRepository
import com.melrinia.cashdesk.android.core.beans.PrintDocument

class ValvotraReportViewModel(
    internal val valvotraRepository: ValvotraRepository,
    internal val context: Context
    ) : BaseViewModel() {
    val printDocuments: MutableLiveData<Event<PrintDocument>> = MutableLiveData()
    val printDocumentsLive: LiveData<Event<PrintDocument>> = printDocuments
}
