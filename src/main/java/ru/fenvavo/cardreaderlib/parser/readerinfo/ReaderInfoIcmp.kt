/*
 * Fills the serial number from sn and the version from pn of an InformationResultData; KSN stays
 * null. Any other argument type makes either cast throw ClassCastException.
 */
package ru.fenvavo.cardreaderlib.parser.readerinfo

import m4bank.ru.icmplibrary.dto.InformationResultData

class ReaderInfoIcmp : ReaderInfo() {

    override fun createSerialNumber(info: Any): String? {
        serialNumber = (info as InformationResultData).sn
        return serialNumber
    }

    override fun createReaderVersion(info: Any): String? {
        readerVersion = (info as InformationResultData).pn
        return readerVersion
    }
}
