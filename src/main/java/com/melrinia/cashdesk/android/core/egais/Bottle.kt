/*
 * Describes one bottle entry of a cheque as XML for the Simple XML library. Price and Barcode are
 * required elements, while EAN and Volume may be absent. Each element is placed in the ck
 * namespace. Every property carries both a field and a constructor-parameter annotation, so the
 * library can read values through the constructor and write them from the fields.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Without strict = false, reading fails on any element this class does not declare.
 */
@Root(name = "Bottle")
class Bottle(
    @field:Element(name = "Price")
    @param:Element(name = "Price")
    @Namespace(reference = "http://fsrar.ru/WEGAIS/ChequeV4", prefix = "ck")
    var price: String? = "",

    @field:Element(name = "Barcode")
    @param:Element(name = "Barcode")
    @Namespace(reference = "http://fsrar.ru/WEGAIS/ChequeV4", prefix = "ck")
    var barcode: String? = "",

    @field:Element(name = "EAN", required = false)
    @param:Element(name = "EAN", required = false)
    @Namespace(reference = "http://fsrar.ru/WEGAIS/ChequeV4", prefix = "ck")
    var ean: String? = "",

    @field:Element(name = "Volume", required = false)
    @param:Element(name = "Volume", required = false)
    @Namespace(reference = "http://fsrar.ru/WEGAIS/ChequeV4", prefix = "ck")
    var volume: String? = ""
) : SimpleXmlMarker {
    /**
     * Each value is wrapped in single quotes, and a null value prints as 'null'.
     */
    override fun toString(): String {
        return "Bottle{" +
                "price='" + price + '\'' +
                ", barcode='" + barcode + '\'' +
                ", ean='" + ean + '\'' +
                ", volume='" + volume + '\'' +
                '}'
    }
}
