package com.melrinia.cashdesk.android.core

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
 * Whether bit [bit] (0 = least significant) is set: 0b00011 has bits 0 and 1.
 */
fun Int.hasBit(bit: Int): Boolean = (this shr bit) and 1 == 1

/**
 * The string's UTF-8 bytes in Base64, on one line (no line breaks).
 */
fun String.toBase64(): String = java.util.Base64.getEncoder().encodeToString(toByteArray(Charsets.UTF_8))
