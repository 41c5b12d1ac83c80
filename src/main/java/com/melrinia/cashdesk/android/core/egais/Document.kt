/*
 * Wraps a single ChequeV4 element under Document with the ns prefix. The element is required by
 * default, so a Document must contain one.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Document")
data class Document(
    @field: Element(name = "ChequeV4")
    @field: Namespace(prefix = "ns", reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01")
    var chequeV4: ChequeV4? = null

) : SimpleXmlMarker
