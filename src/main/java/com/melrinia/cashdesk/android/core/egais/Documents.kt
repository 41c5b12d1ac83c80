/*
 * Describes the root Documents element of the exchange file. It declares the ns namespace and the
 * xs, xsi, c, pref and ck prefixes, and it writes Owner before Document.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * The ck prefix is declared here so the nested ChequeV4 elements can use that prefix inside this
 * root.
 */
@Root(name = "Documents")
@Order(elements = ["Owner", "Document"])
@Namespace(reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01", prefix = "ns")
@NamespaceList(
    Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xs"),
    Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
    Namespace(reference = "http://fsrar.ru/WEGAIS/Common", prefix = "c"),
    Namespace(reference = "http://fsrar.ru/WEGAIS/ProductRef_v2", prefix = "pref"),
    Namespace(reference = "http://fsrar.ru/WEGAIS/ChequeV4", prefix = "ck")
)
/**
 * Both children are required by default, so owner and document must both be set before writing,
 * even though the constructor defaults them to null.
 */
data class Documents(
    @field: Element(name = "Owner")
    @field: Namespace(reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01", prefix = "ns")
    var owner: Owner? = null,

    @field: Element(name = "Document")
    @field: Namespace(reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01", prefix = "ns")
    var document: Document? = null
) : SimpleXmlMarker {

}
