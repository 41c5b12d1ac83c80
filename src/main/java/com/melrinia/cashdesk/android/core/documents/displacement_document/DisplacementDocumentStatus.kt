/*
 * Lists the displacement document states, each carrying a Russian display label in description.
 */
package com.melrinia.cashdesk.android.core.documents.displacement_document

import java.io.Serializable

enum class DisplacementDocumentStatus(var description: String) : Serializable {
    DRAFT       ("Черновик"),
    DELETED      ("Удален"),
    SENT ("Отправлен"),
    EXECUTED    ("Проведен")
}
