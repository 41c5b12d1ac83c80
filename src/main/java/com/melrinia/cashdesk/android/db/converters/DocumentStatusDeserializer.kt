/*
 * Reads a DocumentStatus from JSON that holds either a numeric code or the constant name.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import parsing.toCodeOrNull
import java.lang.reflect.Type

class DocumentStatusDeserializer : JsonDeserializer<DocumentStatus> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): DocumentStatus {
        // The code form is tried first. A JSON object or JSON null makes asString throw before
        // either branch runs.
        return if (json.asString?.toCodeOrNull() != null) {
            DocumentStatus.fromCode(json.asInt)
        } else {
            // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
            DocumentStatus.valueOf(json.asString)
        }
    }
}
