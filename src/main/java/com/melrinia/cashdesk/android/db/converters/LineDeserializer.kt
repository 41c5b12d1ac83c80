/*
 * Picks the concrete Line subtype from the keys a JSON object carries, then hands the same element
 * back to Gson to fill that subtype.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LineDeserializer : JsonDeserializer<Line> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Line {
        // A non-object element, such as an array or a bare string, makes asJsonObject throw
        // IllegalStateException.
        val jsonObject = json.asJsonObject
        // The order of checks matters. An object with both "barcode" and "left" becomes a
        // BarcodeLine, and one with both "center" and "image" becomes a TextLine.
        return when {
            jsonObject.has("barcode") -> context.deserialize(json, BarcodeLine::class.java)
            jsonObject.has("center") || jsonObject.has("left") || jsonObject.has("right") || jsonObject.has("filler") ->
                context.deserialize(json, TextLine::class.java)
            // An object with none of these keys, even {}, ends in JsonParseException.
            jsonObject.has("image") -> context.deserialize(json, ImageLine::class.java)
            else -> throw JsonParseException("Не удалось определить тип для десериализации Line")
        }
    }
}
