/*
 * Maps the Owner element, which carries the FSRAR_ID text under the ns prefix. That element is
 * required by default, so it must be present when an Owner is read.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

@Element(name = "Owner")
@Namespace(reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01")
data class Owner(
    @field: Element(name = "FSRAR_ID")
    @field: Namespace(reference = "http://fsrar.ru/WEGAIS/WB_DOC_SINGLE_01", prefix = "ns")
    var fsrar: String? = ""
) : SimpleXmlMarker
