package app.alrodor

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * What the slip-copy screen needs, delivered together as one event payload; the slips are in the
 * receipt's transaction info.
 */
data class AlroDorSlipInfo(
    val organization: OrganizationEntity,
    val data: ReceiptContainerEntity,
    val printers: List<PrinterSettingEntity>,
)
