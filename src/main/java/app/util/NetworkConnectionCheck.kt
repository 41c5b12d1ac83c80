/*
 * Probes the server at base_url with a blocking HTTP request and returns true only for a 200
 * response.
 */
package app.util

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NetworkConnectionCheck(private val context: Context) {

    fun isServerReachable(): Boolean {
        return try {
            val url = URL(context.resources.getString(R.string.base_url))
            // This is blocking I/O, and on the main thread Android throws
            // NetworkOnMainThreadException, which the IOException catch does not cover.
            val urlc = url.openConnection() as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Android");
            urlc.setRequestProperty("Connection", "close");
            urlc.connectTimeout = 1500 // Таймаут в миллисекундах
            urlc.readTimeout = 1500
            val responseCode = try {
                urlc.connect()
                urlc.responseCode
            } finally {
                // Disconnecting in finally frees the connection even when connect or reading the
                // code throws, for example after the 1500 ms timeout.
                urlc.disconnect()
            }
            responseCode == HttpURLConnection.HTTP_OK
        } catch (ex: IOException) {
            ex.printStackTrace()
            false
        }
    }
}
