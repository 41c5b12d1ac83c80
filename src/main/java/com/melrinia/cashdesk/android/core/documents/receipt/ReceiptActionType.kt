/*
 * Lists receipt log actions, each with a Russian description and an integer code that fromCode
 * looks up.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

/**
 * @property description Описание
 * @property code Код
 */
enum class ReceiptActionType(val description: String, val code: Int) {
    CREATE("Запись создана",0),
    /**
     * This description holds a %s placeholder, so it needs formatting with details.
     */
    UPDATE("Запись обновлена: %s",1),
    DELETE("Запись удалена",2),
    CARD_ACTION("Действие с карточным терминалом",3),
    ERROR("Ошибка записи",4),
    ON_REGISTRATION("Чек отправлен на регистрацию",5)
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): ReceiptActionType? {
            for (type in values()) {
                if (code != null && type.code == code) {
                    return type
                }
            }
            // A null or unknown code returns null here, unlike MarkCodeStatus, so callers must
            // handle it.
            return null
        }
    }
}
