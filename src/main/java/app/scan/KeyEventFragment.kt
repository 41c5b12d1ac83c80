/*
 * Base fragment that listens for physical key broadcasts while resumed. onResume builds a new
 * filter and receiver and registers them, and onPause unregisters the current receiver.
 */
package app.scan

import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

abstract class KeyEventFragment : Fragment() {
    var intentFilter: IntentFilter? = null
    var receiver: PhysicalKeyReceiver? = null
    override fun onPause() {
        super.onPause()
        if (this.receiver != null) {
            requireContext().unregisterReceiver(this.receiver)
        }
    }

    /**
     * Final, so subclasses cannot replace the registration step.
     */
    final override fun onResume() {
        super.onResume()
        this.intentFilter = IntentFilter("com.newpos.action.PHYSICAL_KEY_EVENT")
        this.receiver = PhysicalKeyReceiver()

        // From Android 14 the export flag must be given, and it lets broadcasts from other apps
        // reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(requireContext(), this.receiver!!, intentFilter!!, ContextCompat.RECEIVER_EXPORTED)
        } else {
            requireContext().registerReceiver(this.receiver, intentFilter)
        }
    }
}
