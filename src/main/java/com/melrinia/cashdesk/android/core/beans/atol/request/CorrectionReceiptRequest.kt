package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.PaymentEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.VatEntity
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType

/**
 * Рид для корректировки чека
 * @property taxationType Система налогообложения
 * @property operator Оператор
 * @property correctionType  Тип коррекции: self — самостоятельно, instruction - по предписанию
 * @property correctionBaseName Наименование основания для коррекции в соответствии с ФФД 1.1
 * @property correctionBaseDate Дата совершения корректируемого расчета/ Дата предписания налогового органа (ФФД 1.2)
 * @property correctionBaseNumber Номер предписания налогового органа (ФФД 1.2).
 * @property payments Информация об оплатах
 * @property taxes Информация об основаниях коррекции
 * @property electronically Данный признак будет влиять на необходимость печати ККТ, #true - ЭЧЧП, #false - БМЧП, если пусто, то ЧПВП (ЭЧЧП - электронный чек чистой проды, БМЧП - бумажный, ЧПВП - чистая продажа с печатью)
 */
class CorrectionReceiptRequest(
    var taxationType: String,
    var operator: OperatorInfoEntity,
    var correctionType: String,
    var correctionBaseName: String? = null,
    var correctionBaseDate: String? = null,
    var correctionBaseNumber: String? = null,
    var payments: Array<PaymentEntity>,
    var taxes: Array<VatEntity>,
    var electronically: Boolean = false,
    @Transient var atolReceiptType: AtolReceiptType? = null,
) : AbstractRequest(atolReceiptType?.strReceiptType)
