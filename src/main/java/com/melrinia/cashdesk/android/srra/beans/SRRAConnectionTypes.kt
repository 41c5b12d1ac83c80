/*
 * Looks up a connection kind, or only its prefix, by exact display description; the JVM name lets
 * Java call them on SRRAConnectionTypeKt.
 */
@file:JvmName("SRRAConnectionTypeKt")

package com.melrinia.cashdesk.android.srra.beans

fun findConnectionType(description: String): SRRAConnectionType? {
    SRRAConnectionType.values().forEach {
        if (description == it.description)
            return it
    }
    return null
}

fun findPrefixByDescription(description: String): String? {
    // Only descriptions are compared, so "tcp" matches nothing and returns null.
    SRRAConnectionType.values().forEach {
        if (description == it.description)
            return it.prefix
    }
    return null
}
