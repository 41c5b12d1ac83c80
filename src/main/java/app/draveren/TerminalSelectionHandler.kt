/*
 * Handles a fragment result by reading a terminal setting as JSON from the bundle. It passes that
 * setting's id to DraveRenFragment.launchPayment along with the fragment.
 */
package app.draveren

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.utils.gson

class TerminalSelectionHandler(private val fragment: DraveRenFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(p1: String, bundle: Bundle) {
        DraveRenFragment.launchPayment(
            fragment,
            bundle.getString("TERMINALS_LIST_BUNDLE")
                ?.let { gson.fromJson(it, TerminalSettingEntity::class.java) }
                ?.id
        )
    }
}
