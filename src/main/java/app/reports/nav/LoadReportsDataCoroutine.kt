/*
 * Prepares the reports screen as a suspend extension on ReportsViewModel. It notifies the output
 * holder of property changes in a fixed order and checks the plugin connection only in the
 * web-server flavor. It then loads the terminals of the current organization and sets the loading
 * flag from them. Finally it posts a start event, followed by a navigation event that carries
 * whether a receipt session is open.
 */
package app.reports.nav

import app.base.Event
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.TerminalUtils

suspend fun ReportsViewModel.loadReportsData()
{
    outputHolder.notifyPropertyChanged(604)
    if (AppSettings.isWebServerFlavor()) {
        valvotraRepository.valvotraPluginConnected()
    }
    outputHolder.notifyPropertyChanged(366)

    // The !! throws here when no organization is current, so no terminals are loaded and neither
    // event is posted.
    val organization = userContext.currentOrganization!!
    // The result is stored on the view model, so later notifications and checks read this list.
    terminals = devicesRepository.getTerminals(organization)


    // Loading is shown only when at least one terminal was found; an empty list sets it to false.
    outputHolder.isLoading = !terminals.isEmpty()
    outputHolder.notifyPropertyChanged(569)
    // The terminal checks below are evaluated but their results are not stored
    terminals.any { entity ->
        entity.artifactId.run {
            TerminalUtils.isSberbankUsb(this) || TerminalUtils.isGaltatraRpc(this) || TerminalUtils.isSmartSky(this)
        }
    }
    outputHolder.notifyPropertyChanged(541)
    terminals.any { entity ->
        entity.artifactId.run {
            TerminalUtils.isSberbankUsb(this) || TerminalUtils.isGaltatraRpc(this)|| TerminalUtils.isSmartSky(this)
        }
    }

    outputHolder.notifyPropertyChanged(286)
    terminals.any { entity ->

        entity.artifactId.run {
            TerminalUtils.isSberbankSbp(this) || TerminalUtils.isGaltatraRpc(this)|| TerminalUtils.isSmartSky(this) || TerminalUtils.isPbf(this)
        }
    }
    outputHolder.notifyPropertyChanged(629)

    // startEvent is posted before the session lookup, so observers get it even if that lookup is
    // slow.
    startEvent.postValue(Event(Any()))


    val isSessionOpened = receiptSessionsRepository.sessionIsOpen()
    // The posted value is true when a receipt session is open and false otherwise.
    navigateEvent.postValue(Event(isSessionOpened))
}
