/*
 * Bundles the organization, receipt container and printer settings that AlroDorViewModel loads, so
 * they arrive together in one result event.
 */
package app.alrodor

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class AlroDorInfo(
    val organization: OrganizationEntity,
    val receiptContainerEntity: ReceiptContainerEntity,
    val printers: List<PrinterSettingEntity>,
)
