package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

/**
 * Информация о проверке кода маркировки.
 */
class ShtrihMarkCheckInfo(
    val uuid: String,

    // Значение, устанавливаемое у чека продажи
    val plannedStatus2003: Int, // Предв. статус товара (2003)

    // Режим проверки
    val mode2102: Int, // Тип проверки (2102)

    // Код маркировки в исходном виде
    val kmRaw: ByteArray,

    // Текстовые данные кода
    val kmAscii: String? = null, // Разобранный код в текстовом виде

    // Сегменты кода DataMatrix
    val gs1Segments: List<ByteArray>? = null,

    // Данные TLV в исходном виде
    val tlvRaw: ByteArray? = null,

    val measureUnit2108: Int? = null, // Единица измерения (2108)
    val quantity1023: BigDecimal? = null, // Количество товара (1023)

    // Итоговые признаки
    val isWeightedOrFractional: Boolean,

    // Результат запроса
    var reqResult: Int? = null
)
