package com.melrinia.cashdesk.android.utils

import com.google.gson.reflect.TypeToken

/** A JSON array as a list of [T]; null for null or empty JSON. */
inline fun <reified T> String.fromJsonToListNullable(): List<T>? =
    gson.fromJson(this, object : TypeToken<List<T>>() {}.type)

/** A JSON object as a map of [T] by key. */
inline fun <reified T> String.toMapObject(): Map<String, T> =
    gson.fromJson(this, object : TypeToken<Map<String, T>>() {}.type)

/** True when the text parses as a Long; null, "" or any other text gives false. */
fun String?.isLong(): Boolean = this?.toLongOrNull() != null
