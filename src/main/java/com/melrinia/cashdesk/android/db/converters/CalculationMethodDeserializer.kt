/*
 * Reads a CalculationMethod from JSON that holds either a numeric code or the constant name.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import parsing.toCodeOrNull
import java.lang.reflect.Type

class CalculationMethodDeserializer : JsonDeserializer<CalculationMethod> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CalculationMethod {
        // If toCodeOrNull accepts the text, asInt turns 2 or "2" into fromCode(2). Otherwise
        // valueOf matches the exact name and throws IllegalArgumentException when the name is
        // unknown.
        return if (json.asString?.toCodeOrNull() != null) {
            CalculationMethod.fromCode(json.asInt)
        } else {
            CalculationMethod.valueOf(json.asString)
        }
    }
}
