package com.melrinia.cashdesk.android.core

import com.google.gson.Gson

/**
 * The shared Gson, with no adapters registered; types that need their own deserializers use a
 * Gson of their own.
 */
val gson: Gson = Gson()

/**
 * This object as JSON, written by the shared [gson].
 */
fun Any.toJson(): String = gson.toJson(this)
