package com.melrinia.cashdesk.android.core

import android.util.Base64
import com.google.gson.Gson

/**
 * The shared Gson, with no adapters registered; types that need their own deserializers use a
 * Gson of their own.
 */
val gson: Gson = Gson()

/**
 * This object as JSON, written by the shared [gson]; null stays null (an empty column of the DAOs).
 */
fun Any?.toJson(): String? = if (this == null) null else gson.toJson(this)

/**
 * The bytes as upper-case hex digits, two a byte: "AB" in UTF-8 gives "4142".
 */
fun bytesToHexString(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }

/**
 * The bytes as Base64 text without line breaks (as the fiscal registers' JSON tasks carry marking codes).
 */
fun ByteArray.base64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/**
 * The text's UTF-8 bytes as Base64 text without line breaks.
 */
fun String.toBase64(): String = toByteArray(Charsets.UTF_8).base64()

/**
 * 1 for true, 0 for false.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Whether bit [bit] (0 = least significant) is set.
 */
fun Int.hasBit(bit: Int): Boolean = (this shr bit) and 1 == 1
