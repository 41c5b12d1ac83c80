/*
 * Reads the reader version from a DeviceInformationData, which info must be or the cast throws;
 * serial number and KSN stay null.
 */
package ru.fenvavo.cardreaderlib.parser.readerinfo

import ru.fenvavo.util.d200lib.dto.DeviceInformationData

class ReaderInfoD200 : ReaderInfo() {

    override fun createReaderVersion(info: Any): String? {
        readerVersion = (info as DeviceInformationData).deviceInformation
        return readerVersion
    }
}
