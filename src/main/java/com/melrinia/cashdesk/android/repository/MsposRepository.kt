/*
 * Observes an Android lifecycle and keeps nullable references to a fiscal core driver and a
 * scanner, plus a connection flag, all public and mutable so code outside the class can assign
 * them. Among the callbacks only onStop adds work: it writes a fixed message to the file logger
 * and, if that write throws, logs the exception's stack trace instead.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.multisoft.drivers.fiscalcore.IFiscalCore
import com.multisoft.drivers.fiscalcore.IScanner

import app.common.log.FileLogger

class MsposRepository(
    private val context : Context,
    private val logger: FileLogger) : DefaultLifecycleObserver {

    var fiscalCore : IFiscalCore? = null

    var isConnected = false

    var scanner: IScanner? = null



    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            logger.write("Попытка отключения, но сервис не был подключен")
        } catch (ex : Exception) {
            logger.write(ex.stackTraceToString())
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
