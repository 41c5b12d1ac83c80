package com.melrinia.cashdesk.android.core

/**
 * Tells terminal plugins apart by the artifactId that their plugin.properties give
 * (com.melrinia.cashdesk.desktop.plugin.terminal.<plugin>).
 */
object TerminalUtils {

    private const val PREFIX = "com.melrinia.cashdesk.desktop.plugin.terminal."

    // Ids the code stores for migrated and linked terminals (MigrationViewModel, SyncLinksForWorkplaceCall)
    private const val EXTERNAL = PREFIX + "external"
    private const val NSPK_SBP = PREFIX + "nspk_sbp"
    private const val RAIFFEISEN_SBP = PREFIX + "raiffeisen_sbp"
    private const val IBANK_SBP = PREFIX + "ibank_sbp"
    private const val OTKRITIE_SBP = PREFIX + "otkritie_sbp"
    private const val RAZVITIE_SBP = PREFIX + "razvitie_sbp"
    private const val SOLAR = PREFIX + "solar"

    // The Sberbank QR/SBP plugin whose parameters CardPaymentViewModel loads for Sberbank SBP terminals
    private const val SBERBANK_SBP = PREFIX + "sberbank_qr_2"

    // No id for these in the code: derived the same way from the driver's package
    // (com.melrinia.cashdesk.android.<plugin>)
    private const val PBF = PREFIX + "pbf"
    private const val PAYMOB_PELNELIN = PREFIX + "paymob_pelnelin"
    private const val SBERBANK_USB = PREFIX + "sberbank_usb"
    private const val GALTATRA_RPC = PREFIX + "galtatra_rpc"
    private const val SMARTSKY = PREFIX + "smartsky"

    // No driver in the code: derived from the web server's terminal type DIRECTPOS
    private const val DIRECT_POS = PREFIX + "directpos"

    // The artifactId TerminalSettingArtifactComparator sorts last
    private const val VALVOTRA = "VALVOTRA"

    /**
     * The choices of SberbankSbpProtocol's payment_type_choice parameter that pick a payment type.
     */
    val paymentTypesSberSbp: List<String> = listOf("SberPay QR", "СБП")

    fun isExternalProvider(artifactId: String?): Boolean = artifactId == EXTERNAL

    fun isNspkSbp(artifactId: String?): Boolean = artifactId == NSPK_SBP

    fun isSberbankSbp(artifactId: String?): Boolean = artifactId == SBERBANK_SBP

    fun isRaiffeisenSbp(artifactId: String?): Boolean = artifactId == RAIFFEISEN_SBP

    fun isSolar(artifactId: String?): Boolean = artifactId == SOLAR

    fun isPbf(artifactId: String?): Boolean = artifactId == PBF

    fun isPayMePelnelin(artifactId: String?): Boolean = artifactId == PAYMOB_PELNELIN

    fun isSberbankUsb(artifactId: String?): Boolean = artifactId == SBERBANK_USB

    fun isGaltatraRpc(artifactId: String?): Boolean = artifactId == GALTATRA_RPC

    fun isSmartSky(artifactId: String?): Boolean = artifactId == SMARTSKY

    fun isDirectPos(artifactId: String?): Boolean = artifactId == DIRECT_POS

    fun isValvotra(artifactId: String?): Boolean = artifactId == VALVOTRA

    /**
     * QR (SBP) plugins and the stand-alone terminal: payments wait for the customer or the cashier,
     * and they have no reconciliation.
     */
    fun isSbpAndExternal(artifactId: String?): Boolean =
        artifactId == EXTERNAL || artifactId == NSPK_SBP || artifactId == SBERBANK_SBP ||
            artifactId == RAIFFEISEN_SBP || artifactId == IBANK_SBP || artifactId == OTKRITIE_SBP ||
            artifactId == RAZVITIE_SBP
}
