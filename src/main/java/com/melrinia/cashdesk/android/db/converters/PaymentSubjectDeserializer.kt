/*
 * Reads a PaymentSubject from JSON that holds either a numeric code or the constant name.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import parsing.toCodeOrNull
import java.lang.reflect.Type

class PaymentSubjectDeserializer : JsonDeserializer<PaymentSubject> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): PaymentSubject {
        // If toCodeOrNull accepts the text, asInt turns 4 or "4" into fromCode(4). Otherwise
        // valueOf needs the exact constant name.
        return if (json.asString?.toCodeOrNull() != null) {
            PaymentSubject.fromCode(json.asInt)
        } else {
            PaymentSubject.valueOf(json.asString)
        }
    }
}
