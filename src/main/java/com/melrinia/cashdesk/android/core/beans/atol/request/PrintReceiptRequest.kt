package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.AgentInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ClientInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.CompanyInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.IndustryInfo
import com.melrinia.cashdesk.android.core.beans.atol.entity.OperationInfo
import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.PaymentEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.SupplierInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.VatEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType

/**
 * Реквест для печати чеков.
 * @property electronically Данный признак будет влиять на необходимость печати ККТ, #true - ЭЧЧП, #false - БМЧП, если пусто, то ЧПВП (ЭЧЧП - электронный чек чистой проды, БМЧП - бумажный, ЧПВП - чистая продажа с печатью)
 * @property taxationType Система налогооблажения
 * @property clientInfo Информация о клиенте
 * @property operator Информация об операторе
 * @property companyInfo Информация о компании
 * @property payments Информация об оплатах
 * @property items Информация о покупках
 * @property operationInfo Информая об операции
 * @property atolReceiptType Тип чека
 * */
class PrintReceiptRequest(
    var electronically: Boolean? = null,
    var taxationType: String? = null,
    var paymentsPlace: String? = null,
    var paymentsAddress: String? = null,
    var machineNumber: String? = null,
    var fnsUrl: String? = null,
    var operator: OperatorInfoEntity? = null,
    var clientInfo: ClientInfoEntity? = null,
    var companyInfo: CompanyInfoEntity? = null,
    var agentInfo: AgentInfoEntity? = null,
    var supplierInfo: SupplierInfoEntity? = null,
    var items: List<ReceiptElementEntity> = mutableListOf(),
    var payments: Array<PaymentEntity> = arrayOf(),
    var taxes: List<VatEntity> = mutableListOf(),
    var total: Double? = null,
    var correctionType: String? = null,
    var correctionBaseDate: String? = null,
    var correctionBaseNumber: String? = null,
    var operationInfo: OperationInfo? = null,
    var industryInfo: IndustryInfo? = null,
    var validateMarkingCodes: Boolean? = null,
    @Transient var atolReceiptType: AtolReceiptType? = null,
): AbstractRequest(atolReceiptType?.strReceiptType)
