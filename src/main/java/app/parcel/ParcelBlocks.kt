/*
 * Frames parcel data as versioned blocks. writeBlock writes a marker, the version and a backfilled
 * payload byte size around the lambda's writes. readBlock checks for the marker and hands the
 * version to its action, and it rewinds when the marker is absent.
 */
@file:JvmName("ParcelBlocks")

package app.parcel

import android.os.Parcel

fun Parcel.readBlock(ownVersion: Int, action: (Int) -> Unit) {
    val start = dataPosition()
    if (dataAvail() > 4 && readInt() == 8800) {
        val version = readInt()
        val length = readInt()
        val dataPosition = this.dataPosition()
        action(version)
        if (version > ownVersion) {
            // A newer writer may have added fields that the action never read, so the reader jumps
            // past the rest of the block.
            setDataPosition(dataPosition + length)
        }
    } else {
        setDataPosition(start)
    }
}

fun Parcel.writeBlock(version: Int, viewModel: () -> Unit) {
    writeInt(8800)
    writeInt(version)
    val sizePosition = dataPosition()
    writeInt(0) // Placeholder for computing and storing the size later
    val startPosition = dataPosition()
    viewModel()
    val endPosition = dataPosition()
    setDataPosition(sizePosition)
    writeInt(endPosition - startPosition)
    setDataPosition(endPosition)
}
