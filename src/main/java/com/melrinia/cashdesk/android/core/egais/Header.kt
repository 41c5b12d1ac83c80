/*
 * Maps the cheque header. Its Date, Kassa, Shift, Number and Type elements are written in that
 * order under the ck prefix. Every element is required, so reading a header that lacks any of them
 * fails.
 */
package com.melrinia.cashdesk.android.core.egais

import java.math.BigInteger

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Shift and Number are read as BigInteger and default to zero, so their text must be an integer.
 * Date and Kassa are kept as raw strings and are not parsed.
 */
@Root(name = "Header")
@Order(elements = ["Date", "Kassa", "Shift", "Number", "Type"])
@SuppressWarnings("kotlin:S1192")
data class Header(
    @field: Element(name = "Date", required = true)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var date: String? = "",

    @field: Element(name = "Kassa", required = true)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var kassa: String? = "",

    @field: Element(name = "Shift", required = true)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var shift: BigInteger = BigInteger.ZERO,

    @field: Element(name = "Number", required = true)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var number: BigInteger = BigInteger.ZERO,

    @field: Element(name = "Type", required = true)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var type: String = ""
) : SimpleXmlMarker
