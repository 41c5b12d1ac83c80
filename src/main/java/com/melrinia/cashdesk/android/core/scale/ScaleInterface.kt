/*
 * Defines the scale driver contract: connectScales must be implemented, while requestWeight and
 * testScales do nothing unless an implementation overrides them.
 */
package com.melrinia.cashdesk.android.core.scale

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

interface ScaleInterface: DeviceDriver {
    fun connectScales(context: Context?, settings: ScaleSettings, callback: ((String) -> Unit)?)

    fun requestWeight(): Unit = Unit

    /**
     * Тестирует соединение с весами
     */
    fun testScales(context: Context?, connectionSuccess: (weight: Boolean) -> Unit): Unit = Unit
}
