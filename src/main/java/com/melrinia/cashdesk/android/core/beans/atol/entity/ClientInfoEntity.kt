package com.melrinia.cashdesk.android.core.beans.atol.entity

import java.util.regex.Pattern

class ClientInfoEntity(
    var emailOrPhone: String? = null,
    var vatin: String? = null, // ИНН (?)
    var name: String? = null, // Полное ФИО (?)
    var birthDate: String? = null, // Дата рождения (?)
    var citizenship: String? = null, // Гражданство (КОД СТРАНЫ) (?)
    var identityDocumentCode: String? = null, // Код вида документа (?)
    var identityDocumentData: String? = null, // Данные документа, удостоверяющего личность (?)
    var address: String? = null
) {
    // A phone number of digits only gets a leading "+"; anything else is stored as given, null as an empty string
    fun withEmailOrPhone(emailOrPhone: String?): ClientInfoEntity {
        // Starts from the given value so null ends up as "", never null.
        var resultEmailOrPhone = emailOrPhone ?: ""
        if (emailOrPhone != null) {
            val pattern = Pattern.compile("^\\d+\$")
            if (pattern.matcher(emailOrPhone).matches()) {
                resultEmailOrPhone = "+$emailOrPhone"
            }
        }
        this.emailOrPhone = resultEmailOrPhone
        return this
    }
}
