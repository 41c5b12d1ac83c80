/*
 * Wraps one EGAIS product record together with the user context so it can be shown as a row using
 * the beer opening item layout. Equality and hash use both properties, so items rebuilt from equal
 * data compare equal.
 */
package app.pririfen

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/**
 * List item model for a beer opening
 *
 * @property egaisPririFenInfo информация о пиве ЕГАИС
 * @property userContext информация о пользователе и организации
 */
class PririFenItemModel(
    val egaisPririFenInfo: EgaisPririFenInfo,
    val userContext: UserContext
) : ListItem {

    override val layoutId: Int = R.layout.item_layout_beer_opening
    override val spanSize: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PririFenItemModel) return false

        if (egaisPririFenInfo != other.egaisPririFenInfo) return false
        if (userContext != other.userContext) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two properties as equals, keeping hash and equality consistent.
        var result = egaisPririFenInfo.hashCode()
        result = 31 * result + userContext.hashCode()
        return result
    }

    override fun toString(): String =
        "PririFenItemModel(" +
                "egaisPririFenInfo=$egaisPririFenInfo, " +
                "userContext=$userContext)"
}
