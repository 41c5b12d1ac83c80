package com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement

import com.melrinia.cashdesk.android.core.beans.atol.entity.AgentInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ImcParams
import com.melrinia.cashdesk.android.core.beans.atol.entity.IndustryInfo
import com.melrinia.cashdesk.android.core.beans.atol.entity.MarkingCode
import com.melrinia.cashdesk.android.core.beans.atol.entity.ProductCodes
import com.melrinia.cashdesk.android.core.beans.atol.entity.SupplierInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.VatEntity
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus

//строка запроса в чек (позиция, тип элемента "position")

data class ReceiptItemEntity(
    var name: String? = null, //полное название товара, услуги
    var price: Double? = null, //цена за позицию
    var quantity: Double? = null, //КОЛИЧЕСТВО
    var amount: Double? = null, //Итог
    var infoDiscontAmount: Double? = null, //информация о размере скидки, которая применена к стоимости указанной позиции товара
    var department: Int? = null, //секция
    var measurementUnit: Int? = null, //единица меры
    var piece: Boolean? = null, //признак штучности товара
    var paymentMethod: String? = null, //признак способа расчета
    var paymentObject: String? = null, //признак предмета расчета
    var markingCode: MarkingCode? = null, //код маркировки
    var imcParams: ImcParams? = null, //параметры кода маркировки
    var exciseSum: Double? = null, //сумма акциза
    var countryCode: String? = null, //страна происхождения товара
    var customsDeclaration: String? = null, //номер таможенной декларации
    var tax: VatEntity? = null, //налог
    var agentInfo: AgentInfoEntity? = null, //информация о типе платежного агента и его данных
    var supplierInfo: SupplierInfoEntity? = null, //данные поставщика
    var industryInfo: List<IndustryInfo>? = null, //отраслевой реквизит
    var productCodes: ProductCodes? = null, //коды товара
    var additionalAttribute: String? = null, //Дополнительный реквизит предмета расчета
    var additionalAttributePrint: Boolean? = null, //признак печати дополнительного реквизита в чеке
    var markCodeStatus: MarkCodeStatus? = null //статус позиции для запроса валидации кода маркировки
) : ReceiptElementEntity("position")
