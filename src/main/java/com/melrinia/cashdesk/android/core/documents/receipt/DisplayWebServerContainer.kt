package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty

import java.math.BigDecimal

//Дополнительно никакие расчеты по этим данным не выполняются

data class DisplayWebServerContainer(
    var receiptItemList: MutableList<ReceiptServerItem>? = null,
    var appliedLoyalty: AppliedLoyalty?= null,
    var total: BigDecimal?=null,
    var totalDiscount: BigDecimal?=null,
    var refund: Boolean
)
