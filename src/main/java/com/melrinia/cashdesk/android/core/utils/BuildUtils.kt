package com.melrinia.cashdesk.android.core.utils

import android.os.Build
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmVendor
import java.io.InputStreamReader
import java.util.Locale
import java.util.Properties

/**
 * Checks of the device the app runs on. Vendors with a built-in KKM are told by the manufacturer
 * strings of KkmVendor; other devices by their name against Build.MANUFACTURER or Build.MODEL,
 * ignoring case.
 */
object BuildUtils {

    // The Sigma plugin's plugin.properties, read as DeviceDriver.driverInfo reads it for SigmaProtocol
    private val sigmaId: String by lazy {
        BuildUtils::class.java.getResourceAsStream("/com/melrinia/cashdesk/android/sigma/plugin.properties").use {
            val properties = Properties()
            properties.load(InputStreamReader(it, "UTF-8"))
            DevicePluginInfo.createFromProperties(properties).artifactId
        }
    }

    private fun isVendor(vendor: KkmVendor): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        return vendor.manufactures.any { manufacturer.contains(it.lowercase(Locale.getDefault())) }
    }

    private fun isDevice(name: String): Boolean =
        Build.MANUFACTURER.equals(name, ignoreCase = true) || Build.MODEL.equals(name, ignoreCase = true)

    @JvmStatic
    fun isMspos(): Boolean = isVendor(KkmVendor.MSPOS)

    @JvmStatic
    fun isSalut(): Boolean = isVendor(KkmVendor.SALUT)

    @JvmStatic
    fun isShtrich(): Boolean = isVendor(KkmVendor.SHTRICH)

    // Same model check as ShtrichPrinter
    @JvmStatic
    fun isAzurPos(): Boolean = Build.MODEL.lowercase(Locale.getDefault()).contains("ks8223")

    @JvmStatic
    fun isArmax(): Boolean = isDevice("armax")

    @JvmStatic
    fun isPaymob(): Boolean = isDevice("paymob")

    @JvmStatic
    fun isMercSmartPos(): Boolean = isDevice("MercSmartPos")

    @JvmStatic
    fun isK9(): Boolean = isDevice("K9")

    @JvmStatic
    fun isA8900(): Boolean = isDevice("A8900")

    /** True for the ATOL model descriptions of the Sigma line, e.g. "АТОЛ Sigma 10". */
    @JvmStatic
    fun isSigma(model: String): Boolean = model.contains("Sigma", ignoreCase = true)

    @JvmStatic
    fun sigmaArtifactId(): String = sigmaId

    /** Salut prints 46 characters a line, the other built-in printers 32. */
    @JvmStatic
    fun getWidthReceipt(): Int = if (isSalut()) 46 else 32
}
