/*
 * Takes the result of a multi-permission request. For each granted entry it asks the fragment's
 * fused location client for the last known location and registers itself as the completion
 * listener. For each denied entry it posts the GPS info message. Two granted entries therefore
 * start two separate lookups. When a lookup completes, the coordinates become an address line on a
 * background thread, and that line is written to the view model's amounts state on the UI thread.
 */
package app.payment.amounts

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import androidx.activity.result.ActivityResultCallback
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.Locale

internal class GpsLocationHandler(
    private val fragment: PaymentAmountsFragment
) : ActivityResultCallback<Map<String, Boolean>>, OnCompleteListener<Location> {
    @SuppressLint("MissingPermission")
    override fun onActivityResult(isGranted: Map<String, Boolean>) {
        val requestCode = PaymentAmountsFragment.REQUEST_CODE
        isGranted.entries.forEach {
            if (it.value) {
                try {
                    fragment.fusedLocationClient
                        ?.lastLocation
                        ?.addOnCompleteListener(fragment.requireActivity(), this)
                } catch (e: SecurityException) {
                    fragment.errorDialogHelper.log(e.stackTraceToString())
                }
            } else {
                fragment.paymentViewModel.infoMessage.postValue(Event(fragment.getString(R.string.gps_info)))
            }
        }
    }

    override fun onComplete(task: Task<Location>) {
        val requestCode = PaymentAmountsFragment.REQUEST_CODE
        if (task.isSuccessful && task.result != null) {
            val location = task.result
            val latLng = LatLng(location!!.latitude, location.longitude)
            val activity = fragment.requireActivity()
            // Geocoder lookups block, so they run off the main thread. The activity is captured
            // first, so the worker thread never calls requireActivity.
            Thread {
                val address = getAddress(latLng)
                activity.runOnUiThread { fragment.paymentViewModel.amountsState.address = address }
            }.start()
        }
    }

    private fun getAddress(latLng: LatLng): String? {
        // Returns null if the fragment is no longer attached to an activity.
        val geoCoder = Geocoder(fragment.activity ?: return null, Locale.getDefault())
        var address: String? = null
        try {
            // Up to two results are requested, but only the first line of the first result is
            // used. A null list counts as empty, and an IOException leaves the address null.
            val list = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 2) ?: listOf()
            if (list.isNotEmpty()) {
                address = list[0].getAddressLine(0)
            }
        } catch (e: IOException) {
        }
        return address

    }
}
