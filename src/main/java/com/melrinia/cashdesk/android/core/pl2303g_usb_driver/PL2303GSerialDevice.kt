/*
 * Drives a serial adapter through Android's USB host API as a UsbSerialDevice. Both open paths
 * share openPL2303G, which claims the interface, picks the bulk IN and OUT endpoints and sends two
 * vendor setup requests. open() then hands an async read request and the OUT endpoint to the
 * inherited worker threads, while syncOpen() sets sync endpoints and wraps the device in streams.
 * Line settings live in the per-instance defaultSetLine buffer, which each setter patches in place
 * before resending the whole buffer.
 */
package com.melrinia.cashdesk.android.core.pl2303g_usb_driver

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbRequest
import android.util.Log

import com.felhr.usbserial.SerialInputStream
import com.felhr.usbserial.SerialOutputStream
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface

import java.util.Arrays

import usbrequest.AsyncReadRequest

class PL2303GSerialDevice @JvmOverloads constructor(device:UsbDevice, connection: UsbDeviceConnection?, iface:Int = -1): UsbSerialDevice(device, connection) {

    private val usbInterface: UsbInterface
    private var inEndpoint: UsbEndpoint? = null
    private var outEndpoint: UsbEndpoint? = null

    //Default Serial Configuration
    //Baud rate: 9600
    //Data bits: 8
    //Stop bits: 1
    //Parity: None
    //Flow Control: Off
    private val defaultSetLine = byteArrayOf(0x80.toByte(), 0x25, 0x00, 0x00, 0x00, 0x00, 0x08)

    /**
     * A negative iface selects interface 0; any iface above 1 makes construction fail.
     */
    init{
        val mInterface = device.getInterface(if (iface >= 0) iface else 0)
        require(iface <= 1) { "Multi-interface PL2303 devices not supported!" }
        usbInterface = mInterface
    }

    override fun open(): Boolean {
        val ret = openPL2303G()
        if(!ret){
            isOpen = false
            return false
        }

        // Reached when the interface had no bulk IN or no bulk OUT endpoint.
        if(inEndpoint == null || outEndpoint == null) return false

        // Reads on the IN endpoint go through an AsyncReadRequest, which the restarted worker
        // threads receive together with the OUT endpoint.
        val mC: UsbRequest = AsyncReadRequest()
        mC.initialize(connection, inEndpoint)

        restartWorkingThread()
        restartWriteThread()
        setThreadsParams(mC, outEndpoint!!)

        asyncMode = true
        isOpen = true

        return true
    }

    override fun syncOpen(): Boolean {
        val ret = openPL2303G()
        if(!ret){
            isOpen = false
            return false
        }

        if(inEndpoint == null || outEndpoint == null) return false

        // Sync mode starts no threads, which is why syncClose only releases the interface.
        setSyncParams(inEndpoint!!, outEndpoint!!)

        asyncMode = false
        isOpen = true

        //Init default streams
        inputStream = SerialInputStream(this)
        outputStream = SerialOutputStream(this)

        return true
    }

    override fun close() {
        killWorkingThread()
        killWriteThread()
        connection.releaseInterface(usbInterface)
        isOpen = false
    }

    override fun syncClose() {
        connection.releaseInterface(usbInterface)
        isOpen = false
    }

    /**
     * Passing force = true lets Android detach a kernel driver that holds the interface. Returns
     * true once the interface is claimed, whatever the endpoint scan or the two control transfers
     * produce.
     */
    private fun openPL2303G(): Boolean {

        //Claim interface
        if (connection.claimInterface(usbInterface, true)) {

            Log.i(CLASS_ID, "Interface succesfully claimed")
            //Assign endpoints
            val numberEndpoints = usbInterface.endpointCount
            (0 until numberEndpoints).forEach {
                val endpoint = usbInterface.getEndpoint(it)
                when {
                    // If several bulk endpoints share a direction, the last one scanned is kept.
                    endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_IN -> inEndpoint = endpoint
                    endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_OUT -> outEndpoint = endpoint
                }
            }

            // Default Setup
            setControlCommand(PL2303_REQTYPE_DEVICE2HOST_VENDOR, PL2303_VENDOR_READ_REQUEST, PL2303_READ_TYPE_HX_STATUS, 0, ByteArray(1))
            // Vendor write to the reset register with index 0x03, both pipe-reset bits (0x02 or
            // 0x01); the status read before it fills a one-byte buffer that is then dropped.
            setControlCommand(PL2303_REQTYPE_HOST2DEVICE_VENDOR, PL2303_VENDOR_READ_NREQUEST, PL2303_HXN_RESET_REG, PL2303_HXN_RESET_UPSTREAM_PIPE or PL2303_HXN_RESET_DOWNSTREAM_PIPE, null)
            return true
        } else {
            Log.i(CLASS_ID, "Interface could not be claimed")
            return false
        }
    }

    override fun setBaudRate(baudRate: Int) {
        // Splits the rate into four bytes, low byte first: 115200 = 0x0001C200 becomes 00 C2 01
        // 00. The line coding is resent only when these differ from bytes 0–3, so asking for the
        // rate already stored sends nothing.
        val baudRateArray = byteArrayOf((baudRate and 0xff).toByte(), (baudRate shr 8 and 0xff).toByte(),
                (baudRate shr 16 and 0xff).toByte(), (baudRate shr 24 and 0xff).toByte())
        if(!Arrays.equals(baudRateArray, defaultSetLine.copyOfRange(0, 4))) {
            defaultSetLine[0] = baudRateArray[0]
            defaultSetLine[1] = baudRateArray[1]
            defaultSetLine[2] = baudRateArray[2]
            defaultSetLine[3] = baudRateArray[3]
            setControlCommand(PL2303_REQTYPE_HOST2DEVICE, PL2303_SET_LINE_CODING, 0, 0, defaultSetLine)
        }
    }

    /**
     * Unrecognised constants are ignored; the count itself goes into byte 6.
     */
    override fun setDataBits(dataBits: Int) {
        when(dataBits){
            UsbSerialInterface.DATA_BITS_5 -> updateDataBits(5)
            UsbSerialInterface.DATA_BITS_6 -> updateDataBits(6)
            UsbSerialInterface.DATA_BITS_7 -> updateDataBits(7)
            UsbSerialInterface.DATA_BITS_8 -> updateDataBits(8)
        }
    }

    /**
     * Stop bits 1, 1.5 and 2 become codes 0, 1 and 2 in byte 4; other values are ignored.
     */
    override fun setStopBits(stopBits: Int) {
        when(stopBits){
            UsbSerialInterface.STOP_BITS_1 -> updateStopBits(0)
            UsbSerialInterface.STOP_BITS_15 -> updateStopBits(1)
            UsbSerialInterface.STOP_BITS_2 -> updateStopBits(2)
        }
    }

    /**
     * Parity none, odd, even, mark and space become codes 0–4 in byte 5; other values are ignored.
     */
    override fun setParity(parity: Int) {
        when(parity){
            UsbSerialInterface.PARITY_NONE -> updateParity(0)
            UsbSerialInterface.PARITY_ODD -> updateParity(1)
            UsbSerialInterface.PARITY_EVEN -> updateParity(2)
            UsbSerialInterface.PARITY_MARK -> updateParity(3)
            UsbSerialInterface.PARITY_SPACE -> updateParity(4)
        }
    }

    override fun setFlowControl(flowControl: Int) {
        //TODO
    }

    override fun setBreak(state: Boolean) {
        //TODO
    }

    override fun setRTS(state: Boolean) {
        //TODO
    }

    override fun setDTR(state: Boolean) {
        //TODO
    }

    override fun getCTS(ctsCallback: UsbSerialInterface.UsbCTSCallback) {
    }

    override fun getDSR(dsrCallback: UsbSerialInterface.UsbDSRCallback) {
    }

    override fun getBreak(breakCallback: UsbSerialInterface.UsbBreakCallback) {
    }

    override fun getFrame(frameCallback: UsbSerialInterface.UsbFrameCallback) {
    }

    override fun getOverrun(overrunCallback: UsbSerialInterface.UsbOverrunCallback) {
    }

    override fun getParity(parityCallback: UsbSerialInterface.UsbParityCallback) {
    }

    /**
     * A null buffer sends a zero-length transfer, and a timeout of 0 waits without limit. The
     * result is the byte count or a negative value on failure; it is logged here and ignored by
     * every caller.
     */
    private fun setControlCommand(reqType: Int, request: Int, value: Int, index: Int, data: ByteArray?): Int {
        val dataLength = data?.size ?: 0
        val response = connection.controlTransfer(reqType, request, value, index, data, dataLength, 0)
        Log.i(CLASS_ID, "Control Transfer Response: " + response.toString())
        return response
    }


    /*
	 * Update Serial Configuration methods
	 */
    private fun updateDataBits(dataBits: Int) {
        // Comparing first means an unchanged value causes no control transfer.
        if(defaultSetLine[6] != dataBits.toByte()) {
            defaultSetLine[6] = dataBits.toByte()
            setControlCommand(PL2303_REQTYPE_HOST2DEVICE, PL2303_SET_LINE_CODING, 0, 0, defaultSetLine)
        }
    }

    private fun updateStopBits(stopBits: Int) {
        if(defaultSetLine[4] != stopBits.toByte()){
            defaultSetLine[4] = stopBits.toByte()
            setControlCommand(PL2303_REQTYPE_HOST2DEVICE, PL2303_SET_LINE_CODING, 0, 0, defaultSetLine)
        }
    }

    private fun updateParity(parity: Int) {
        if(defaultSetLine[5] != parity.toByte()){
            defaultSetLine[5] = parity.toByte()
            setControlCommand(PL2303_REQTYPE_HOST2DEVICE, PL2303_SET_LINE_CODING, 0, 0, defaultSetLine)
        }
    }

    /**
     * Request types follow the USB bmRequestType layout: 0xC0 is vendor device-to-host, 0x40 is
     * vendor host-to-device, and 0x21 is a class request to an interface, used for
     * SET_LINE_CODING.
     */
    companion object {

        private const val CLASS_ID = "PL2303GSerialDevice"
        private const val PL2303_VENDOR_READ_REQUEST = 1
        private const val PL2303_VENDOR_READ_NREQUEST = 129
        private const val PL2303_READ_TYPE_HX_STATUS = 0x8080
        private const val PL2303_REQTYPE_DEVICE2HOST_VENDOR = 0xC0
        private const val PL2303_REQTYPE_HOST2DEVICE_VENDOR = 0x40
        private const val PL2303_REQTYPE_HOST2DEVICE = 0x21
        private const val PL2303_SET_LINE_CODING = 0x20
        private const val PL2303_HXN_RESET_REG = 7
        private const val PL2303_HXN_RESET_UPSTREAM_PIPE = 0x02
        private const val PL2303_HXN_RESET_DOWNSTREAM_PIPE = 0x01
    }
}
