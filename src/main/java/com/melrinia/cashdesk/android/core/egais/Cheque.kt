/*
 * Maps the Cheque root element for Simple XML. Seller and register details are attributes, and
 * each bottle sold is a Bottle child element. Field annotations give no attribute names, so the
 * field names are used; these match the names given on the constructor parameters. SimpleXmlMarker
 * is shared with Bottle and ChequeResponse.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Root

@Root(name = "Cheque", strict = false)
data class Cheque @JvmOverloads constructor(
    @field:ElementListUnion(
        value = [
            ElementList(
                name = "bottle",
                entry = "Bottle",
                type = Bottle::class,
                inline = true
            )
        ]
    )
    var bottle: MutableList<Bottle> = mutableListOf(),

    @field:Attribute
    @param:Attribute(name = "inn")
    var inn: String? = "",

    @field:Attribute
    @param:Attribute(name = "kpp", required = false)
    var kpp: String? = "",

    @field:Attribute
    @param:Attribute(name = "address")
    var address: String? = "",

    @field:Attribute
    @param:Attribute(name = "name")
    var name: String? = "",

    @field:Attribute
    @param:Attribute(name = "kassa")
    var kassa: String? = "",

    @field:Attribute
    @param:Attribute(name = "shift")
    var shift: Long? = 1,

    @field:Attribute
    @param:Attribute(name = "number")
    var number: Long? = 1,

    @field:Attribute
    @param:Attribute(name = "datetime")
    var datetime: String? = "",
) : SimpleXmlMarker {
    /**
     * The bottle list prints through its own toString, which calls Bottle.toString for each entry.
     */
    override fun toString(): String {
        return "Cheque{" +
                "bottle=" + bottle +
                ", inn='" + inn + '\'' +
                ", kpp='" + kpp + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", kassa='" + kassa + '\'' +
                ", shift=" + shift +
                ", number=" + number +
                ", datetime='" + datetime + '\'' +
                '}'
    }
}
