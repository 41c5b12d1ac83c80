/*
 * Runnable entry point that prints the mask for excise, internet and printer: 0x40+0x20+0x02 = 98.
 */
@file:JvmName("OfdKkmModeKt")

package com.melrinia.cashdesk.android.core.kkm.receipt

fun main() {
    val k = OfdKkmMode(
        excise = true,
        internet = true,
        printer = true
    )
    println("Числовое значение: ${k.toInteger()}")
}
