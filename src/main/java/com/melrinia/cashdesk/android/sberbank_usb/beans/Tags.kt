/*
 * Defines the protocol tag constants as two-byte arrays built by from, grouped under TTK and MSB
 * headers. The first byte is 0x00 for one-byte tags and 0x5F, 0x9F or 0xDF for two-byte tags.
 * Those three values are the prefixes Tlv checks to choose the map an entry goes into, and the
 * second byte is its key there.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

class Tags {
  companion object {
    //TTK tags
    val TAG_TTK_CLIENT_RRN: ByteArray = from(0x18)
    /** Extra data */
    val TAG_TTK_EXTRA_DATA: ByteArray = from(0x19)
    val TAG_TTK_TRACK2: ByteArray = from(0x17)


    val TAG_TTK_MERCHANT_ID: ByteArray = from(0x90)
    val TAG_TTK_TERMINAL_ID: ByteArray = from(0x9D)
    /** Код успешности дехода */
    val TAG_TTK_ERROR_CODE: ByteArray = from(0xA5)
    val TAG_TTK_ISSUER_NAME: ByteArray = from(0x8F)
    /** Часть номера карты */
    val TAG_TTK_PAN: ByteArray = from(0x89)
    val TAG_TTK_SERVER_TSN: ByteArray = from(0x8B)
    val TAG_TTK_SERVER_AUT_CODE: ByteArray = from(0x8C)
    val TAG_TTK_SERVER_RRN: ByteArray = from(0x98)

    /**
     * Two-byte tags keep their prefix: 0x5F55 gives 5F 55, which Tlv stores under key 0x55 in its
     * 5F group.
     */
    val TAG_TTK_EXTRAHASH: ByteArray = from(0x5F55)

    val TAG_TTK_DEPARTMENT_INDEX: ByteArray = from(0x5F02)
    val TAG_TTK_LLT_ID: ByteArray = from(0x5F03)
    val TAG_TTK_CLIENT_NAME: ByteArray = from(0x5F04)
    val TAG_TTK_UPOS_MESSAGE: ByteArray = from(0x5F05)
    val TAG_TTK_CARD_EXPDATE: ByteArray = from(0x5F06)
    val TAG_TTK_PILOT_OPER_TYPE: ByteArray = from(0x5F07)
    /**
     * Underscores in a Kotlin numeric literal are only digit separators, so this value is 0x5F0A.
     */
    val TAG_TTK_REQUEST_ID: ByteArray = from(0x5F__0A)
    val TAG_TTK_TRX_FLAGS: ByteArray = from(0x5F0C)
    val TAG_TTK_CARD_TYPE: ByteArray = from(0x5F0D)
    val TAG_TTK_CARD_UID: ByteArray = from(0x5F0E)
    val TAG_TTK_CARDHOLDER_ANSWER: ByteArray = from(0x5F09)
    val TAG_TTK_SMARTTAP_DATA: ByteArray = from(0x5F10)
    val TAG_TTK_BASKETID: ByteArray = from(0x5F56)
    val TAG_TTK_NEXTIDX: ByteArray = from(0x5F40)
    val TAG_TTK_FFI: ByteArray = from(0x5F45)
    val TAG_TTK_PASSPORT_DATA: ByteArray = from(0x5F49)

    val TAG_TTK_LOYALTY_DATA: ByteArray = from(0x5F32)
    val TAG_CUR_ID: ByteArray = from(0x5F2A)


    val TAG_TTK_ENCDATA: ByteArray = from(0x5F39)
    /**
     * 0xA4 has no prefix byte, so it gives 00 A4 and goes to the simple group.
     */
    val TAG_TTK_IS_OWN: ByteArray = from(0xA4)
    val TAG_TTK_REALPAN: ByteArray = from(0x5F42)
    val TAG_TTK_RECVCARD: ByteArray = from(0x5F43)


    val TAG_TTK_SCREEN_TEXT_MODE: ByteArray = from(0x5F46)
    val TAG_TTK_SCREEN_TEXT: ByteArray = from(0x5F47)
    val TAG_TTK_CARD_DATA: ByteArray = from(0x5F4E)

    val TAG_TTK_AID: ByteArray = from(0x5F48)


//MSB tags
    val TAG_MSB_SERVER_AMT: ByteArray = from(0x5F34)
    val TAG_MSB_SERVER_AMT_C: ByteArray = from(0x5F35)
    val TAG_MSB_HASH: ByteArray = from(0x5F36)
    val TAG_MSB_DATE: ByteArray = from(0x5F37)
    val TAG_MSB_TIME: ByteArray = from(0x5F38)
    val TAG_MSB_PARAMS_FLAGS: ByteArray = from(0x5F3B)

    val TAG_MSB_PIN_FLAGS: ByteArray = from(0x5F4B)

    val TAG_MSB_OWN_CARD_FLAGS: ByteArray = from(0x5F4C)
    val TAG_MSB_CASHIER_NAME: ByteArray = from(0x5F4D)
    val TAG_MSB_CHEQUE_FLAGS: ByteArray = from(0x5F4A)

    val TAG_MSB_REAL_EXP_DATE: ByteArray = from(0x5F51)

    val TAG_MSB_HOST_FLAGS: ByteArray = from(0x5F52)



    /**
     * 0xDF50 yields DF 50 and 0x9f24 yields 9F 24, the other two prefixes Tlv recognises.
     */
    val TAG_CASHOUT: ByteArray = from(0xDF50)

    val TAG_PAR: ByteArray = from(0x9f24)

    /**
     * Keeps only the low 16 bits of i, high byte first, so 0x5F0C gives [0x5F, 0x0C]. It reads no
     * state, so the properties above can call it during companion initialization.
     */
    fun from(i: Int): ByteArray {
      return byteArrayOf(((i shr 8) and 0xFF).toByte(), (i and 0xFF).toByte())
    }

  }
}
