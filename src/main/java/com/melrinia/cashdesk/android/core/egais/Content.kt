/*
 * Holds a cheque's bottle lines as inline Bottle elements placed directly under Content, with no
 * wrapping list element.
 */
package com.melrinia.cashdesk.android.core.egais

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Root

@Root(name = "Content")
data class Content(
    @field: ElementListUnion(ElementList(name = "bottle", required = true, inline = true, type = Bottle::class, entry = "Bottle"))
    var bottle: List<Bottle> = mutableListOf()
) : SimpleXmlMarker
