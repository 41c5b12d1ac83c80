/*
 * Maps the ChequeV4 cheque element for Simple XML. Its Identity, Header and Content children are
 * written in that order, and each uses the ck namespace prefix.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Every child has required = false, so a cheque still parses when any child is absent. A cheque
 * built with no arguments has an empty identity and a null header and content.
 */
@Root(name = "ChequeV4")
@Order(elements = ["Identity", "Header", "Content"])
@SuppressWarnings("kotlin:S1192")
data class ChequeV4(
    @field: Element(name = "Identity", required = false)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var identity: String? = "",

    @field: Element(name = "Header", required = false)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var header: Header? = null,

    @field: Element(name = "Content", required = false)
    @field: Namespace(prefix = "ck", reference = "http://fsrar.ru/WEGAIS/ChequeV4")
    var content: Content? = null
) : SimpleXmlMarker
