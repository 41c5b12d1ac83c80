/*
 * Holds a reader's KSN, serial number and version; each create method stores its result in the
 * matching field and returns it.
 */
package ru.fenvavo.cardreaderlib.parser.readerinfo

// Base implementation yields nothing; reader-specific subclasses override the create methods.
open class ReaderInfo {
    var ksn: String? = null
    var serialNumber: String? = null
    var readerVersion: String? = null

    /**
     * Unlike the other create methods this one is not open, so every ReaderInfo clears ksn and
     * returns null here.
     */
    fun createKsn(info: Any?): String? {
        ksn = null
        return null
    }

    open fun createSerialNumber(info: Any): String? {
        serialNumber = null
        return null
    }

    open fun createReaderVersion(info: Any): String? {
        readerVersion = null
        return null
    }
}
