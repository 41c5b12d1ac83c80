package com.melrinia.cashdesk.android.services.shtrih

import app.fiscal.protocol.MarkCheckInfo
import app.fiscal.protocol.PacketData
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationReasons
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import java.math.BigDecimal

public object ShtrihUtils {
    /**
     * Маппинг семейства кода маркировки → байт формата
     */
    val kmCodeByFamily: Map<KmCodeFamily, Byte> = mapOf(
        KmCodeFamily.EAN8 to 0x45,
        KmCodeFamily.EAN13 to 0x45,
        KmCodeFamily.ITF14 to 0x49,
        KmCodeFamily.GS1_DATAMATRIX to 0x44,
        KmCodeFamily.RF_FUR to 0x52,
        KmCodeFamily.EGAIS3_20 to 0xC5.toByte(),
        KmCodeFamily.EGAIS3_30 to 0xC5.toByte(),
        KmCodeFamily.OSU_EAN8 to 0x4F,
        KmCodeFamily.OSU_EAN13 to 0x4F,
        KmCodeFamily.OSU_ITF14 to 0x4F,
        KmCodeFamily.UNKNOWN to 0x00
    )

    /**
     * Строит битовую маску поля Reason из `RegistrationReasons`.
     *
     * Позиции бит (число — номер бита):
     *
     *   0: ffdChange
     *   1: anotherReasons
     *   2: userNameChange
     *   3: addressChange
     *   4: offlineToOnline
     *   5: onlineToOffline
     *   6: cashboxVersionChange
     *   7: taxesChange
     *   8: boxIdChange
     *   9: autoToSingle
     *  10: singleToAuto
     *  11: basicToFosa
     *  12: fosaToBasic
     *  13: internetToBasic
     *  14: basicToInternet
     *
     */
    fun reasonsToFlags(reasons: RegistrationReasons): Int {
        // Each flag sets bit n, with value 1 shl n, as listed above; all false gives 0, and bits
        // above 14 are never set.
        var mask = 0

        // смены формата ФФД (старт использования или обновление ФФД)
        if (reasons.ffdChange) {
            mask = mask or 1
        }

        // другие причины для перерегистрации
        if (reasons.anotherReasons) {
            mask = mask or 2
        }

        // смена наименования пользователя
        if (reasons.userNameChange) {
            mask = mask or 4
        }

        // смена адреса
        if (reasons.addressChange) {
            mask = mask or 8
        }

        // переход из автономного режима в обычный
        if (reasons.offlineToOnline) {
            mask = mask or 0x10
        }

        // переход из обычного в автономный режим
        if (reasons.onlineToOffline) {
            mask = mask or 0x20
        }

        // смена версии ККТ
        if (reasons.cashboxVersionChange) {
            mask = mask or 0x40
        }

        // смена налогов / СНО
        if (reasons.taxesChange) {
            mask = mask or 0x80
        }

        // смена номера ККТ
        if (reasons.boxIdChange) {
            mask = mask or 0x100
        }

        // переход из автоматического режима в обычный
        if (reasons.autoToSingle) {
            mask = mask or 0x200
        }

        // переход из обычного режима в автоматический
        if (reasons.singleToAuto) {
            mask = mask or 0x400
        }

        // переход в ФОСА
        if (reasons.basicToFosa) {
            mask = mask or 0x800
        }

        // переход из ФОСА
        if (reasons.fosaToBasic) {
            mask = mask or 0x1000
        }

        // переход из работы только в сети в обычный режим
        if (reasons.internetToBasic) {
            mask = mask or 0x2000
        }

        // переход из обычного режима в только сеть
        if (reasons.basicToInternet) {
            mask = mask or 0x4000
        }

        return mask
    }

    /**
     * Разбор ответа CHECK_MC:
     * kmStatus[1] | verificationMode[1] | kmLength[1] | checkMcLength[1] | km[] | checkMc[]
     */
    fun parseCheckMcResult(packet: PacketData): MarkCheckInfo {
        val raw = packet.getBytes("Входные данные")
        // The 4-byte header must be present before any length byte is read.
        require(raw.size >= 4) { "CHECK_MC input too short: ${raw.size}" }
        val plannedStatus = raw[0].toInt() and 0xFF
        val mode = raw[1].toInt() and 0xFF
        val kmLen = raw[2].toInt() and 0xFF
        val checkLen = raw[3].toInt() and 0xFF
        // The declared lengths must fit in the packet; bytes beyond 4 + kmLen + checkLen are
        // ignored.
        require(raw.size >= 4 + kmLen + checkLen) { "CHECK_MC length mismatch" }
        val km = raw.copyOfRange(4, 4 + kmLen)
        val checkMc = raw.copyOfRange(4 + kmLen, 4 + kmLen + checkLen)
        // kmAscii is set only when every byte is printable ASCII; an empty km passes this check
        // and gives an empty string.
        val kmAscii = if (km.all { (it.toUInt() in 0x20u..0x7Eu) }) km.toString(Charsets.UTF_8) else null
        val gs1Segments = if (km.isEmpty()) emptyList() else {
            val segs = mutableListOf<ByteArray>()
            var start = 0
            km.forEachIndexed { idx, b ->
                if (b == 0x1D.toByte()) {
                    // Consecutive or leading GS bytes give no empty segments; for example
                    // "A<GS><GS>B" gives ["A", "B"].
                    if (idx > start) segs += km.copyOfRange(start, idx)
                    start = idx + 1 // пропускаем разделитель
                }
            }
            if (start < km.size) segs += km.copyOfRange(start, km.size)
            segs
        }

        // Tag and length are 2-byte little-endian fields. A truncated last record stops parsing,
        // and a repeated tag keeps its last value.
        fun parseTlv(bytes: ByteArray): Map<Int, ByteArray> {
            val result = mutableMapOf<Int, ByteArray>()
            var i = 0
            while (i + 4 <= bytes.size) {
                val tag = (bytes[i].toInt() and 0xFF) or ((bytes[i + 1].toInt() and 0xFF) shl 8)
                val len = (bytes[i + 2].toInt() and 0xFF) or ((bytes[i + 3].toInt() and 0xFF) shl 8)
                i += 4
                // len is built from two unsigned bytes, so it is always 0..65535.
                if (i + len > bytes.size || len < 0) break
                result[tag] = bytes.copyOfRange(i, i + len)
                i += len
            }
            return result
        }

        val tlv = parseTlv(checkMc)
        // Up to 4 bytes are read little-endian; for example [0x0B, 0x00] gives 11. Extra bytes are
        // ignored.
        val measureUnit = tlv[0x083C]?.let {
            var valExt = 0
            for (j in 0 until minOf(it.size, 4)) {
                valExt = valExt or ((it[j].toInt() and 0xFF) shl (8 * j))
            }
            valExt
        }
        val quantity = tlv[0x03FF]?.let {
            // A decimal comma is accepted, so "0,5" becomes 0.5; any parse failure gives null
            // instead of throwing.
            runCatching { String(it, Charsets.UTF_8).trim()?.replace(',', '.')?.toBigDecimal() }.getOrNull()
        }
        // compareTo is used so that 1.000 counts as one; equals would also compare scale. The item
        // is weighted if the unit is non-zero or the quantity differs from 1.
        val isWeighted = (measureUnit != null && measureUnit != 0) || (quantity != null && quantity.compareTo(BigDecimal.ONE) != 0)
        return MarkCheckInfo(
            null,
            plannedStatus,
            mode,
            km,
            kmAscii,
            gs1Segments,
            checkMc,
            measureUnit,
            quantity,
            isWeighted
        )
    }

    /**
     * Bits 0..5 match the comments on each line; all false gives 0.
     */
    fun registrationResultFlags(result: RegistrationResult): Long {
        var flags = 0L
        if (result.useEncription) flags = flags or 1L       // Бит 0: Режим шифрования
        if (result.offlineMode) flags = flags or 2L        // Бит 1: Автономный режим
        if (result.autoMode) flags = flags or 4L           // Бит 2: Автоматический режим
        if (result.servicesOnly) flags = flags or 8L       // Бит 3: Применение в сфере услуг
        if (result.fosaCashbox) flags = flags or 16L         // Бит 4: Режим ККТ для установки в ФОСА
        if (result.internetOnly) flags = flags or 32L        // Бит 5: Режим работы только для сети Интернет
        return flags
    }

    //
    // Преобразование кода типа в байт для ККТ
    //
    fun mapCashboxType(type: Int?): Byte = when (type) {
        // Types 1, 5, 7 and 17 share the byte 0x01; null and any other type give 0x00.
        1,
        5,
        7,
        17 -> 0x01
        15 -> 0x0F

        else -> 0x00
    }

    /**
     * Конвертация ShtrihMarkCheckInfo -> MarkCheckInfo.
     */
    public fun toMarkCheckData(markCheckInfo: ShtrihMarkCheckInfo): MarkCheckInfo =
        MarkCheckInfo(
            markCheckInfo.uuid,
            markCheckInfo.plannedStatus2003,
            markCheckInfo.mode2102,
            markCheckInfo.kmRaw,      // Marking Code (байты)
            markCheckInfo.kmAscii,  // Marking Code в ascii
            markCheckInfo.gs1Segments,  // Marking Code segments
            markCheckInfo.tlvRaw,  // TLV-данные ответа CHECK_MC
            markCheckInfo.measureUnit2108,
            markCheckInfo.quantity1023,
            markCheckInfo.isWeightedOrFractional
        ).apply { reqResult = markCheckInfo.reqResult }

    /**
     * Конвертация MarkCheckInfo -> ShtrihMarkCheckInfo.
     */
    public fun toMarkCheckInfo(markCheckInfo: MarkCheckInfo): ShtrihMarkCheckInfo =
        ShtrihMarkCheckInfo(
            uuid = markCheckInfo.uuid,
            plannedStatus2003 = markCheckInfo.plannedStatus,
            mode2102 = markCheckInfo.mode,
            kmRaw = markCheckInfo.kmRaw,      // Marking Code (байты)
            kmAscii = markCheckInfo.kmAscii,  // Marking Code в ascii
            gs1Segments = markCheckInfo.kmParts,  // Marking Code segments
            tlvRaw = markCheckInfo.checkDigest,  // TLV-данные ответа CHECK_MC
            measureUnit2108 = markCheckInfo.measureUnit,
            quantity1023 = markCheckInfo.quantity,
            isWeightedOrFractional = markCheckInfo.weighted,
            reqResult = markCheckInfo.reqResult
        )

    enum class KmCodeFamily {
        EAN8,
        EAN13,
        ITF14,
        GS1_DATAMATRIX,      // GS1 DataMatrix
        RF_FUR,
        EGAIS3_20,
        EGAIS3_30,
        OSU_EAN8,
        OSU_EAN13,
        OSU_ITF14,
        UNKNOWN              // Ни одно из перечисленных
    }
}
