/*
 * Two-letter document number prefixes; DocumentType references six of them.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

enum class DocumentNumberPrefix {
    SP,
    OP,
    IN,
    IZ,
    PE,
    PT,
    PA,
}
