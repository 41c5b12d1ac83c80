// Stand-in for a hardware barcode scanner (the tree's scanner plugins read a USB serial device, which the host has
// none of): a scanner plugin that ScannerService loads by its artifact id, as it loads the real ones, while a test has
// it plugged in; what the test hands to scan() reaches the program as the connected scanner's reading.
package stub.scanner

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import java.net.URL
import java.util.Collections
import java.util.Enumeration

class StandInScanner : ScannerInterface {
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null

    override fun driverInfo() = DevicePluginInfo("Stand-in scanner", "1", "-", null, ARTIFACT_ID, null)

    override fun collectInfo() = DeviceVendorInfo("Stand-in", "Scanner", "-")

    override fun connectScanner(context: Context?, settings: ScannerSettings, callback: ((String) -> Unit)?) {
        reader = callback
    }

    override fun close() {}

    companion object {
        const val ARTIFACT_ID = "stub.scanner"

        private const val SERVICES = "META-INF/services/com.melrinia.cashdesk.android.core.scanner.ScannerInterface"

        /** What the program gave the last connected scanner for its readings. */
        @Volatile
        var reader: ((String) -> Unit)? = null

        /** A code read by the connected scanner, with the line end a scanner sends after it. */
        fun scan(code: String) = checkNotNull(reader) { "No scanner is connected" }("$code\n")

        /**
         * Runs [body] with the stand-in among the scanner plugins that ServiceLoader finds on this thread and on the
         * threads started from it (ScannerService's worker), after the program's own.
         */
        fun <T> pluggedIn(body: () -> T): T {
            reader = null
            val thread = Thread.currentThread()
            val loader = thread.contextClassLoader
            thread.contextClassLoader = object : ClassLoader(loader) {
                override fun getResources(name: String): Enumeration<URL> = if (name != SERVICES) loader.getResources(name) else
                    Collections.enumeration(loader.getResources(name).toList() + loader.getResource("stub/scanner/scanner-plugin"))
            }
            try {
                return body()
            } finally {
                thread.contextClassLoader = loader
                reader = null
            }
        }
    }
}
