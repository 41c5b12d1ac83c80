/*
 * Routes a view's key events into the activity's textKeyListener, which edits the et buffer.
 * Characters carried by ACTION_MULTIPLE are appended straight to the end of et.
 */
package app.main

import android.view.KeyEvent
import android.view.View
import com.melrinia.cashdesk.android.activity.main.MainActivity

class EditTextKeyListener(private val activity: MainActivity) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
        return when (keyEvent.action) {
            // textKeyListener must be set before any key arrives, or the !! throws.
            KeyEvent.ACTION_DOWN -> activity.textKeyListener!!.onKeyDown(null, activity.et, keyCode, keyEvent)
            KeyEvent.ACTION_UP -> activity.textKeyListener!!.onKeyUp(null, activity.et, keyCode, keyEvent)
            // Both ACTION_MULTIPLE branches report the event as consumed.
            KeyEvent.ACTION_MULTIPLE -> if (!keyEvent.characters.isNullOrEmpty()) {
                activity.et.insert(activity.et.length, keyEvent.characters)
                true
            } else {
                activity.textKeyListener!!.onKeyOther(null, activity.et, keyEvent)
                true
            }

            else -> activity.textKeyListener!!.onKeyOther(null, activity.et, keyEvent)
        }
    }
}
