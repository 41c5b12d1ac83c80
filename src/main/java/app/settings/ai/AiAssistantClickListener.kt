package app.settings.ai

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.settings.ai.AiAssistantFragment

/**
 * Click listener that switches the AI assistant on (mode 0) or off (any other mode).
 */
class AiAssistantClickListener(
    private val fragment: AiAssistantFragment,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Only mode 0 turns the assistant on; every other value, including negative ones, turns it
     * off.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.toggleAssistant(true)
            else -> fragment.toggleAssistant(false)
        }
    }
}
