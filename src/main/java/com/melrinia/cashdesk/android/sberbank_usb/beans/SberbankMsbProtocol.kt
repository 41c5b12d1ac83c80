/*
 * Runs a session with a payment terminal, reading bytes from a blocking queue and writing through
 * OutputListener. sendData splits an outgoing message with Packet.pack and advances, retries or
 * restarts on the single reply byte for each packet. waitData assembles 0x02..0x03 frames into a
 * Sequence, writes back the reply byte Sequence gives and returns the message when it is complete.
 * request and init send a command, then read messages until a response carries the same sequence.
 * Along the way, request serves the terminal's own LAN, printer, ping and clock requests. The
 * socket persists between LAN open and close requests, and the printer slip accumulates for one
 * transaction.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.CmdMasterCallRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.clock.ClockReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanCloseRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanOpenRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.lan.LanWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingReadRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.ping.PingWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterCloseRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterOpenRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.printer.PrinterWriteRequest
import com.melrinia.cashdesk.android.sberbank_usb.beans.mastercall.request.timer.TimerOpenRequest

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Sberbank protocol "as is"
 */
internal class SberbankMsbProtocol(
        private val logger : RequestContext,
        private val outputListener: OutputListener,
        private val inputStream: BlockingQueue<Byte> ) {

    /**
     * Opened by LanOpenRequest, used by later write and read requests, and cleared by
     * LanCloseRequest or close().
     */
    private var socket : Socket? = null

    /**
     * Each branch builds the matching response, does the socket work and always answers through
     * sendData, even when the socket call failed.
     */
    private fun lanOperation(request : LanRequest) {
        if ( request is LanOpenRequest ) {
            val response = request.toResponse()!!
            try {
                // Any earlier connection is closed before it is replaced.
                socket?.close()
                socket = Socket()
                logger.log("SOCKET: connect ${request.ip}:${request.port}")
                // Socket.connect treats request.timeout as milliseconds.
                socket?.connect(InetSocketAddress(request.ip, request.port), request.timeout)
                logger.log("SOCKET: success")
            } catch (e: java.io.IOException) {
                logger.log("SOCKET: fail")
                logger.log(e.toString())
                // Status 0 tells the terminal the connection failed; the reply is still sent.
                response.status = 0
            }
            val dataWrite = response.packResponse()!!
            sendData(dataWrite)
        } else
            if ( request is LanWriteRequest ) {
                val response = request.toResponse()
                try {
                    logger.log("SOCKET: >> " + ByteUtils.bytesToHexString(request.data))
                    val outputStream = socket?.getOutputStream()
                    outputStream?.write(request.data)
                    // sent is set only when a stream existed and the write returned without
                    // throwing.
                    if ( outputStream != null ) response.sent = request.data!!.size;
                } catch ( e : IOException ) {
                    logger.log(e.toString())
                }
                val dataWrite = response.packResponse()!!
                sendData(dataWrite)
            } else
            if ( request is LanReadRequest ) {
                val response = request.toResponse()

                var bytes = ByteArray(0)
                try {
                    val inputStream = socket?.getInputStream()
                    // Reads at most request.maxLength bytes within request.timeout; if an
                    // IOException is thrown, an empty array is reported instead.
                    bytes = ByteUtils.read(inputStream!!, request.maxLength, request.timeout)
                    response.data = bytes
                } catch ( e : IOException ) {
                    logger.error(e)
                    response.data = bytes
                }

                logger.log("SOCKET: << " + ByteUtils.bytesToHexString(bytes))
                val dataWrite = response.packResponse()!!
                sendData(dataWrite)
            } else
            if ( request is LanCloseRequest ) {
                logger.log("SOCKET: close")
                val response = request.toResponse()
                try {
                    socket?.close()
                    socket = null
                } catch ( e : IOException ) {
                    logger.error(e)
                }
                val dataWrite = response.packResponse()!!
                sendData(dataWrite)
            }
    }

    /**
     * Holds no state: both branches simply answer with the typed response.
     */
    private fun ping(request : PingRequest) {
        if ( request is PingReadRequest ) {
            logger.log("PING: read")
            val response = request.toResponse()
            val dataWrite = response.packResponse()!!
            sendData(dataWrite)
        } else {
            logger.log("PING: write")
            // Any PingRequest that is not a read is cast to PingWriteRequest, so another subtype
            // would throw ClassCastException.
            val response = (request as PingWriteRequest).toResponse()
            val dataWrite = response.packResponse()!!
            sendData(dataWrite)
        }
    }

    /**
     * slip belongs to one request() call, so every printer write in a transaction is appended to
     * the same builder.
     */
    private fun printerOperation(request : PrinterRequest, slip : StringBuilder) {
        if ( request is PrinterOpenRequest ) {
            logger.log("PRINTER: open")
            val response = request.toResponse()
            val dataWrite = response.packResponse()!!
            sendData(dataWrite)
        } else
            if ( request is PrinterCloseRequest ) {
                logger.log("PRINTER: close")
                val response = request.toResponse()
                // Close only logs the text gathered so far; the builder is not cleared.
                val s = slip.toString()
                logger.log(s)
                val dataWrite = response.packResponse()!!
                sendData(dataWrite)
            } else
                if ( request is PrinterWriteRequest ) {
                    slip.append(request.text)
                    slip.append("\n")
                    logger.log("PRINTER: << " + request.text)
                    val response = request.toResponse()!!
                    val dataWrite = response.packResponse()!!
                    sendData(dataWrite)
                }
    }

    /**
     * Sends the command, then serves terminal requests until a response with the same sequence
     * arrives, and attaches the printed slip to that response.
     */
    private fun request(pilotTrxRequest: CmdPilotTrxRequest): CmdPilotTrxResponse {
        var command : Command? = null

        logger.log("")
        logger.log(">> " + pilotTrxRequest)
        val dataWrite = pilotTrxRequest.packRequest()
        sendData(dataWrite!!)

        val slip = StringBuilder()

        // The overall limit is 180 s; each waitData call can itself take up to 180 s.
        val deadline = System.currentTimeMillis()+180000
        while ( deadline > System.currentTimeMillis() ) {
            val dataRead = waitData(180)

            if ( dataRead != null ) {
                command = Command.unpackFrame(dataRead)
                logger.log("< " + command)

                // Frames not flagged as responses are requests from the terminal, which must be
                // answered before the awaited response comes.
                if ( !command!!.response ) {
                    val request = AbstractRequest.parseCommand(command.raw!!)
                    logger.log("Incoming request " + request)
                    // TimerOpenRequest gets no reply, and neither do request kinds not listed
                    // here.
                    if ( request is CmdMasterCallRequest ) {
                        if ( request is LanRequest ) {
                            lanOperation(request)
                        } else
                        if ( request is PrinterRequest ) {
                            printerOperation(request, slip)
                        } else
                        if ( request is PingRequest ) {
                            ping(request)
                        } else
                        if ( request is ClockReadRequest ) {
                            val response = request.toResponse()
                            val dataWrite = response.packResponse()!!
                            sendData(dataWrite)
                        } else
                        if ( request is TimerOpenRequest ) {
                            //Ignore
                        }
                    } else
                        logger.log("Unexpected request: " + request)
                } else
                if ( command!!.sequence == pilotTrxRequest.sequence )
                    // break keeps command non-null, which is how the code after the loop knows the
                    // response arrived.
                    break
                else
                    logger.log("Unexpected response")
                // Cleared so that a deadline reached after an unrelated frame still ends in the
                // timeout exception.
                command = null
            }
        }

        if ( command == null ) throw RuntimeException("Timeout")

        val response = AbstractResponse.parseCommand(command.raw!!, pilotTrxRequest.command)
        logger.log("<< " + response)

        // Any other response type, such as an error response, becomes an exception carrying its
        // errorMessage.
        if ( response !is CmdPilotTrxResponse ) throw RuntimeException(response.errorMessage)

        response.slip = slip.toString()

        return response
    }

    /**
     * Each packet gets up to three tries: no reply within 1500 ms, or 0x15, counts as a failure;
     * 0x06, 0x07 or 0x04 removes the packet and resets the counter; 0x16 restarts the whole
     * message. For example, replies 0x15, 0x15, 0x06 deliver the first packet on its third try.
     */
    private fun sendData(data: ByteArray) {
        try {
            var packets = Packet.pack(data, false)
            var i: Int
            while ( !packets.isEmpty() ) {
                i = 0
                while ( i < 3 && !packets.isEmpty()) {
                    val packet = packets.first()
                    logger.log("PORT: packet $packet")
                    val bytes = packet.pack()
                    outputListener.write(bytes)

                    val b = inputStream.poll( 1500, TimeUnit.MILLISECONDS)
                    if ( b == null
                            || b.toInt() == 0x15 ) {
                        i++
                    } else
                        if ( b.toInt() == 0x06
                                || b.toInt() == 0x07
                                || b.toInt() == 0x04 ) {
                            packets.removeFirst()
                            i = 0
                        } else
                            if ( b.toInt() == 0x16 ) {
                                // The restart repacks every fragment from 0 with info set, so the
                                // frames carry '!' instead of '#'.
                                packets = Packet.pack(data, true)
                                i = 0
                            }
                }
                if ( !packets.isEmpty() ) {
                    // Reached only after three failed tries on the same packet.
                    throw RuntimeException("Can't send data")
                }
            }
        } catch ( e : InterruptedException ) {
            logger.error(e)
            throw RuntimeException(e)
        }
    }

    /**
     * timeout is in seconds. Each call uses a fresh Sequence, so a whole message has to arrive
     * within one call.
     */
    private fun waitData(timeout: Long): ByteArray? {
        try {
            val sequence = Sequence()

            val deadline = System.currentTimeMillis() + timeout * 1000

            val frame = ByteArrayOutputStream()
            frames@ while ( deadline > System.currentTimeMillis() ) {
                var b : Byte? = null

                frame.reset()

                // Bytes before 0x02 are discarded; each poll waits up to 2.5 s.
                while ( (b == null || b.toInt() != 0x02 )
                        && deadline > System.currentTimeMillis() ) {
                    b = inputStream.poll(2500, TimeUnit.MILLISECONDS)
                }

                if ( b == null )
                    throw RuntimeException("Frame timeout")

                frame.write(b!!.toInt())

                // The rest of a frame must arrive within 1.5 s of its 0x02, and this window is not
                // extended for each byte that arrives.
                val deadline2 =System.currentTimeMillis() + 1500
                while (deadline2 > System.currentTimeMillis() ) {
                    b = inputStream.poll(1500, TimeUnit.MILLISECONDS)

                    if ( b != null ) {
                        frame.write(b.toInt())
                        if (b.toInt() == 0x03) {
                            val package2 = frame.toByteArray()
                            // Sequence gives a reply byte to send back, or null for info packets,
                            // which get no reply.
                            val bytes = sequence.append(package2, logger)
                            if ( bytes != null ) outputListener.write(bytes)

                            if (sequence.isComplete) {
                                return sequence.collectData()
                            }
                            // Frame received: wait for the next one without NAK
                            continue@frames
                        }
                    } else {
                        logger.log("#!! Wait ETX timeout")
                    }
                }

                // A frame not closed by 0x03 in time gets 0x15, and the search for the next 0x02
                // starts over.
                outputListener.write(0x15)
            }

            return null
        } catch ( e : java.io.IOException ) {
            logger.error(e)
            throw RuntimeException(e)
        }
    }

    fun close() {
        if ( socket != null ) {
            try {
                socket!!.close()
            } catch ( e : IOException ) {
                //Ignore
            }
            socket = null
        }
    }

    /**
     * Runs through the same request loop as payments, so terminal requests made during the cancel
     * are served as well.
     */
    fun emergencyCancel(): CmdPilotTrxResponse {
        return request(CmdPilotTrxRequest.emergencyCancel())
    }

    /**
     * Sends CmdGetReadyRequest and returns the serial from the matching CmdGetReadyResponse; other
     * failures become RuntimeException.
     */
    fun init(): String {
        var command : Command? = null

        val request : AbstractRequest = CmdGetReadyRequest()
        logger.log("")
        logger.log(">> " + request)
        sendData(request.packRequest())

        // 1400*100 ms is 140 s, matching the 140 s given to each waitData call.
        val deadline = System.currentTimeMillis()+1400*100
        while ( deadline > System.currentTimeMillis() ) {
            val dataRead = waitData(140)

            if ( dataRead != null ) {
                command = Command.unpackFrame(dataRead)
                logger.log("< " + command)

                // Unlike request(), terminal requests here are only logged and dropped, not
                // served.
                if ( !command!!.response
                        || command!!.sequence != request.sequence )
                    logger.log("Unexpected response or request: null")
                else {
                    break
                }
                command = null
            }
        }

        if ( command == null ) throw RuntimeException("Timeout")

        val response = AbstractResponse.parseCommand(command.raw!!, request.command)
        logger.log("<< " + response)

        if ( response !is CmdGetReadyResponse ) throw RuntimeException(response.errorMessage)

        return response.serial!!
    }

    fun payment(centAmount: Long): CmdPilotTrxResponse {
        // The amount is in cents, as the parameter name says, and 0 is passed through as the
        // second argument.
        return request(CmdPilotTrxRequest.payment(centAmount, 0))
    }

    fun reconciliation(): CmdPilotTrxResponse {
        return request(CmdPilotTrxRequest.reconciliation())
    }

    /**
     * rrn is passed to the refund command together with the amount in cents.
     */
    fun refund(centAmount: Long, rrn: String): CmdPilotTrxResponse {
        return request(CmdPilotTrxRequest.refund(centAmount, rrn, 0))
    }

    fun xReport(full: Boolean): CmdPilotTrxResponse {
        return request(CmdPilotTrxRequest.xReport(full))
    }

}
