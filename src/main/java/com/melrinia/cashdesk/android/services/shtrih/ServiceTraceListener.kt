package com.melrinia.cashdesk.android.services.shtrih

import android.util.Log
import app.common.log.TextSink.LogUtils
import app.fiscal.protocol.Bytes
import app.fiscal.protocol.ListenerDriver

/** Writes the emulator's exchange to logcat and its failures to the emulator log. */
class ServiceTraceListener(private val service: ShtrihBackgroundService) : ListenerDriver.Tracer {
    override fun onFrame(incoming: Boolean, frame: ByteArray) {
        Log.d(service.tag, (if (incoming) "<< " else ">> ") + Bytes.hex(frame))
    }

    override fun onError(message: String, error: Throwable) {
        ErrorLogger(service).invoke(message)
    }
}
