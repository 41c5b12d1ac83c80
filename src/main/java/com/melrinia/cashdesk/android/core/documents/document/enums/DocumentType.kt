/*
 * Document kinds, each with an integer code, a Russian label and an optional number prefix.
 * RESORTING and RECEIPT have a null prefix, so code reading documentNumberPrefix must handle null.
 * The companion lookups resolve a code or a label and fall back to DISPLACEMENT.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

enum class DocumentType(
    var code: Int,
    var description: String,
    var documentNumberPrefix: DocumentNumberPrefix? = null
) {
    INVENTORY(0, "Документ инвентаризации", DocumentNumberPrefix.IN),
    WRITE_OFF(1, "Документ списания", DocumentNumberPrefix.SP),
    PURCHASE(2, "Документ оприходования", DocumentNumberPrefix.OP),
    DISPLACEMENT(3, "Документ перемещения", DocumentNumberPrefix.PE),
    PRODUCTION(4, "Документ производства комплекта", DocumentNumberPrefix.PT),
    DISBANDMENT(5, "Документ расформирования комплекта", DocumentNumberPrefix.PA),
    RESORTING(6, "Документ пересортицы"),
    RECEIPT(7, "Чек");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): DocumentType {
            for (type in values()) {
                if (code != null) {
                    if (type.code == code) {
                        return type
                    }
                }
            }
            return DISPLACEMENT
        }

        @JvmStatic
        fun fromDescription(desc: String?): DocumentType {
            for (type in values()) {
                if (type.description == desc) {
                    return type
                }
            }
            return DISPLACEMENT
        }
    }
}
