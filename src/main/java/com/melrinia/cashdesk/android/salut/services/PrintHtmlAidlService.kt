/*
 * Binds to an external HTML-printing service over AIDL when given a non-null context. It then
 * polls for up to 5 seconds for the connection callback to supply the remote interface, and
 * unbinds and throws if the interface never arrives. RemoteServiceConnection sets and clears the
 * shared interface field, and printHtml forwards to whatever that field holds. close() releases
 * the binding and clears both fields, so printHtml may only be called between a successful
 * connection and close() or a disconnect.
 */
package com.melrinia.cashdesk.android.salut.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import ru.zenvetia.printhtml.IPrintHtmlAIDL

class PrintHtmlAidlService(private val context: Context?) {

    /**
     * Kept so that close() and the failure path can unbind the same object that was passed to
     * bindService.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Written by the connection callbacks and polled by the wait loop in connectService.
     */
    private var iPrintHtmlAIDL: IPrintHtmlAIDL? = null

    init {
        // With a null context no binding is attempted and the interface stays null.
        this.context?.let {
            connectService()
        }
    }

    private fun connectService() {
        this.serviceConnection = RemoteServiceConnection()

        val intent = Intent("ru.zenvetia.printhtml.IPrintHtmlAIDL")
        intent.setPackage("ru.zenvetia.printhtml")
        this.context?.bindService(intent, this.serviceConnection!!, Context.BIND_AUTO_CREATE)

        // The deadline is 5000 ms from now, and with 50 ms sleeps that is about 100 checks at
        // most.
        val timeout = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < timeout && this.iPrintHtmlAIDL == null) Thread.sleep(50)
        if (this.iPrintHtmlAIDL == null) {
            this.context?.unbindService(this.serviceConnection!!)
            this.serviceConnection = null
            throw Exception("Не удалось подключиться к сервису IPrintHtml")
        }
    }

    fun close() {
        this.serviceConnection?.let {
            // Unbinds whenever a connection is registered, even after a disconnect callback has
            // already cleared the interface.
            this.context?.unbindService(it)
        }
        this.serviceConnection = null
        this.iPrintHtmlAIDL = null
    }

    @Throws(RemoteException::class)
    fun printHtml(html: String?) {
        this.iPrintHtmlAIDL!!.printHtml(html)
    }

    inner class RemoteServiceConnection : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            iPrintHtmlAIDL = IPrintHtmlAIDL.Stub.asInterface(boundService)
            Log.v("SalutProtocol", "Service connected")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            iPrintHtmlAIDL = null
            Log.v("SalutProtocol", "Service disconnected")
        }
    }
}
