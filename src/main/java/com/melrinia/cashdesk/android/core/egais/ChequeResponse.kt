/*
 * Reads the response element A. Only ver is required; url, sign and error stay null when absent.
 * All parameters have defaults, so Kotlin generates a no-argument constructor, and the library
 * fills the annotated fields after creating the object.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "A")
class ChequeResponse(
    @field:Element(name = "url", required = false)
    var url: String? = null,

    @field:Element(name = "sign", required = false)
    var sign: String? = null,

    @field:Element(name = "error", required = false)
    var error: String? = null,

    @field:Element(name = "ver")
    var ver: String? = null
) : SimpleXmlMarker {
    /**
     * The output uses the same quoted layout as Bottle and Cheque.
     */
    override fun toString(): String {
        return "ChequeResponse{" +
                "url='" + url + '\'' +
                ", sign='" + sign + '\'' +
                ", error='" + error + '\'' +
                ", ver='" + ver + '\'' +
                '}'
    }
}
