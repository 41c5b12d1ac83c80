package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType

/**
 * Реквест на внесение/выплату наличных денежных средств
 * @property cashSum Сумма расчета
 * @property operator Оператор
 */
class EntryPayCashRequest(
    atolReceiptType: AtolReceiptType,
    var cashSum: Double,
    var operator: OperatorInfoEntity,
) : AbstractRequest(atolReceiptType.strReceiptType)
