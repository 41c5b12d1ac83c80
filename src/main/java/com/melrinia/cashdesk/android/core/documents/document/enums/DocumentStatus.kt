/*
 * Document statuses, each pairing an integer code with a Russian label; the companion lookups turn
 * a stored code or label back into a constant.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

enum class DocumentStatus(var code: Int, var description: String) {
    DRAFT(0, "Черновик"),
    EXECUTING(1, "Отправлен"),
    EXECUTED(2, "Проведен"),
    CANCELLED(3, "Отменен"),
    DELETED(4, "Удален"),
    PLANNED(5, "Запланирован");

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): DocumentStatus {
            for (status in values()) {
                if (code != null) {
                    if (status.code == code) {
                        return status
                    }
                }
            }
            return DRAFT
        }

        @JvmStatic
        fun fromDescription(desc: String?): DocumentStatus {
            for (status in values()) {
                if (status.description == desc) {
                    return status
                }
            }
            return DRAFT
        }
    }
}
