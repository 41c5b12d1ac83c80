/*
 * Wraps a scanner connection as a list row with a fixed layout and a single view type, so lists
 * can compare rows.
 */
package app.scanner.ui

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnection

class ScannerItemHolder(
        val scannerConnection: ScannerConnection
) : ListItem {

    override val layoutId: Int get() {
        return R.layout.item_layout_scanner_connection
    }

    override val viewType: Int get() = 0

    /**
     * Equality is by identity of the wrapped connection, and hashCode uses that connection's own
     * hash, so equal holders always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScannerItemHolder) return false
        if (scannerConnection !== other.scannerConnection) return false
        return true
    }


    override fun hashCode(): Int {
        var result: Int = scannerConnection.hashCode()
        return result
    }


    override fun toString(): String {
        return "ScannerConnectionItemModel(" +
                "scannerConnection=$scannerConnection" +
                ")"
    }

}
