/*
 * Reads a DocumentType from JSON that holds either a numeric code or the constant name.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import parsing.toCodeOrNull
import java.lang.reflect.Type

class DocumentTypeDeserializer : JsonDeserializer<DocumentType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): DocumentType {
        // A value that toCodeOrNull accepts, such as 5 or "5", is read by asInt and passed to
        // fromCode(5). Any other text falls through to valueOf.
        return if (json.asString?.toCodeOrNull() != null) {
            DocumentType.fromCode(json.asInt)
        } else {
            DocumentType.valueOf(json.asString)
        }
    }
}
