/*
 * Saves the selected driver's artifactId, the shared settings and the vendor info for the user's
 * org through the repository. Messages from the repository are posted to driverName, and success
 * posts connectionOk. It needs a selected printer and a deviceVendor value, or `!!` throws.
 */
package app.printers.add

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

suspend fun AddPrinterViewModel.savePrinterCoroutine() {
	val orgId: String = userContext.requiredOrgId()
	val driverArtifact: String = printer!!.driverInfo().artifactId
	val deviceVendorInfo: DeviceVendorInfo = deviceVendor.value!!.content
	val connectionSuccess = devicesRepository.savePrinter(
		printerId,
		orgId,
		settings,
		driverArtifact,
		deviceVendorInfo
	) {
		postMessage(it, driverName)
	}
	if (connectionSuccess) {
		connectionOk.postValue(Event(true))
	}
	// The form is disabled whether or not the connection succeeded.
	formState.isEnabled = false
	formState.notifyPropertyChanged(398)
}
