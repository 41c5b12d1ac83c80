/*
 * Broadcast receiver that, for the physical key action, reads the KeyEvent carried in the
 * "key_event" extra.
 */
package app.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

class PhysicalKeyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if ("com.newpos.action.PHYSICAL_KEY_EVENT" == intent.action) {
            val keyEvent = intent.getParcelableExtra<KeyEvent>("key_event")
        }
    }
}
