/*
 * Starts a reader update only when a Wi-Fi or mobile network is connected, and keeps the created
 * Transmitter so its result can be queried later. Without such a network it fires DisableInternet
 * instead.
 */
package ru.elsatra.PMCore.Update

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.OkHttpClient
import ru.elsatra.PMCore.PMEngine

class WelberaUpdater : Updater {

    var transmit: Transmitter? = null

    fun checkUpdatesStatus(): Boolean {

        /*
         *   Запрос статуса обновления
         */
        var status: Boolean = false
        // Returns false until update has created a transmitter; after that it reflects
        // isUpdateSuccess.
        if (transmit != null) {
            if (transmit != null) status =
                (transmit as Transmitter).isUpdateSuccess
        }
        return status
    }

    fun getInternetAccess(context: Context): Boolean {

        /*
         *   Запрос интернет-соединения
         */

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.allNetworkInfo
        var status: Boolean = false
        // Any connected entry whose type name matches WIFI or MOBILE, ignoring case, makes the
        // result true; other network types are ignored.
        ni.forEach {
            if (it.typeName.equals("WIFI", true))
                if (it.isConnected)
                    status = true
            if (it.typeName.equals("MOBILE", true))
                if (it.isConnected)
                    status = true
        }
        return status
    }

    override fun update(url: String, device: BluetoothDevice, context: Context, token: String) {

        /*
         *   Запрос сокет соединения
         */

        if (getInternetAccess(context)) {
            // Each call replaces the previous transmitter, so checkUpdatesStatus reports only on
            // the latest update.
            transmit = Transmitter(OkHttpClient(), device, context, token)
            (transmit as Transmitter).start(url)
        } else {
            PMEngine.readerUpdateEvents.DisableInternet()
        }
    }
}
