/*
 * Drives a payment terminal over TCP. Each request is a Message2 sent as a two-byte big-endian
 * length followed by its body, and each reply is rebuilt from received chunks and parsed back into
 * a Message2. A Connector thread opens the socket and starts a Transport thread. submit waits on
 * connectLock until the Transport signals that it is running, then exchange writes the request and
 * waits on responseLock until the Transport's read loop publishes the parsed reply. Every submit
 * closes the connection afterwards, so each operation uses its own socket. sale, voidTransaction,
 * refund and settle return null unless start2 has set started.
 */
package com.galvevik.sdk.hardware.reader.ttk;

import android.util.Log;
import android.util.Pair;

import com.galvevik.sdk.PaymentController;
import com.galvevik.sdk.hardware.reader.ReaderListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import message.Message2;

import terminal.HexUtil2;
import terminal.PaymentTerminal;

import field.MessageField;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public final class TtkClient implements PaymentTerminal{
	
	/**
	 * Request inputs read by sale, voidTransaction and refund; callers set them before calling,
	 * and a null amount throws inside the try, so the call ends with the fallback declined result
	 * and code 9000.
	 */
	public String merchantCode;
	public String cashierId;
	public int invoiceNumber;
	public BigDecimal amount;
	public String referenceNumber;
	
	public ReaderListener listener;
	/**
	 * started is set by start2 and cleared by stop, and the operation methods refuse to run while
	 * it is false. startPending marks a start2 whose connection has not yet reported ready, so the
	 * Connector and Transport fire the start callbacks only for that connection.
	 */
	public volatile boolean started;
	public volatile boolean startPending;
	/**
	 * connectLock makes Connector threads run one at a time and lets submit wait for a Transport
	 * to start; responseLock pairs one pending request with its reply between exchange and the
	 * read loop.
	 */
	public final Object connectLock = new Object();
	public final Object responseLock = new Object();
	
	/* Connection stuff */
	
	/**
	 * Connector thread creates and opens connection socket and starts Transport thread.
	 * 
	 */
	public final class Connector extends Thread {
		public final String host;
		public final int port;
		/**
		 * Read by isConnected and disconnect from other threads; transport is set only after a
		 * successful connect.
		 */
		public Socket socket;
		public Transport transport;
		
		public Connector(String host, int port) {
			this.host = host;
			this.port = port;
		}
		
		/**
		 * Holds connectLock for the whole attempt, so a newer Connector waits until this one
		 * finishes, and a submit waiting on the lock can only be woken after the Transport exists.
		 * Both the connect timeout and the read timeout are 3000 ms. On any IOException the
		 * listener is told the connection is down and the whole client is disconnected, which also
		 * sets the connector field to null.
		 */
		@Override
		public final void run() {
			synchronized (connectLock) {
				try {
					log("open socket " + host + ":" + port);
					socket = new Socket();
					socket.setSoTimeout(3000);
					socket.connect(new InetSocketAddress(host, port), 3000);
					if (isInterrupted()) {
						// This connector was replaced by a newer connect, so its socket is closed
						// and no transport is started.
						socket.close();
						return;
					}
					log("socket ok");
					if (listener != null && startPending) {
						// The cast requires the listener to be a
						// PaymentController.ReaderListenerImpl; START_INIT is fired only while its
						// owner is not yet initialized.
						PaymentController.ReaderListenerImpl listener1 = (PaymentController.ReaderListenerImpl) listener;
						if (!listener1.owner.initialized) {
							listener1.owner.fireReaderEvent(PaymentController.ReaderEvent.START_INIT, null);
						}
					}
					// Assigned while connectLock is still held, so a submit woken from its wait on
					// that lock finds transport set.
					transport = new Transport(socket);
					transport.start();
				} catch (IOException e) {
					e.printStackTrace();
					if (listener != null) {
						((PaymentController.ReaderListenerImpl) listener).onConnectionStateChanged(false);
					}
					disconnect();
				}
			}
		}
	}
	
	/**
	 * TCP data transport handler class.<br />
	 * Send and receive <code>Message2</code> objects.
	 * 
	 */
	public final class Transport extends Thread {
		public final InputStream input;
		public final OutputStream output;
	
		/**
		 * pendingRequest gates the read loop and response carries the parsed reply; both are
		 * guarded by responseLock.
		 */
		public Message2 pendingRequest;
		public Message2 response;
		
		public Transport(Socket socket) throws IOException {
			input = socket.getInputStream();
			output = socket.getOutputStream();
		}
		
		/**
		 * Prefixes the body with its length as a big-endian short. For a 300-byte body the packet
		 * is 0x01 0x2C followed by the 300 bytes, 302 bytes in all. The request's buffer must be a
		 * ByteArrayOutputStream or the cast throws.
		 */
		public static byte[] encode(Message2 request) {
			byte[] data = ((ByteArrayOutputStream) request.buffer).toByteArray();
			byte[] packet = ByteBuffer.allocate(data.length + 2).order(ByteOrder.BIG_ENDIAN).putShort((short) data.length)
					.put(data).array();
			return packet;
		}
		
		/**
		 * Runs on the submitting thread. Setting pendingRequest and notifying releases the read
		 * loop, which waits for a pending request before polling the socket. wait then releases
		 * responseLock so the read loop can store the reply. The wait lasts at most 180000 ms
		 * (three minutes); a null response after it, or any exception, disconnects and returns
		 * null.
		 */
		public final Message2 exchange(Message2 request) {
			synchronized (responseLock) {
				try {
					pendingRequest = request;
					response = null;
					byte[] data = encode(request);
					log(">> " + new String(data) + " [" + HexUtil2.toHex(data).trim() + "]");
					output.write(data);
					responseLock.notifyAll();
					if (response == null) {
						responseLock.wait(180000);
					}
					if (response == null) {
						disconnect();
					}
					return response;
				} catch(Exception e) {
					e.printStackTrace();
					disconnect();
					return null;
				}
			}
		}
		
		/**
		 * Signals any submit waiting on connectLock and reports the start once if start2 asked for
		 * it. The loop then waits for a pending request, polls available() every 50 ms, reads
		 * chunks of up to 1024 bytes and feeds them into a FrameBuffer until a whole frame is in.
		 * Bytes past the current frame are kept in overflow and fed first into the next
		 * FrameBuffer. The loop ends on an interrupt from disconnect, which surfaces as
		 * InterruptedException from wait or sleep. Any other exception also ends it, after
		 * reporting the connection lost and disconnecting.
		 */
		@Override
		public final void run() {
			log("communication started");
			// Blocks until the Connector leaves its synchronized block, so this notify reaches a
			// submit that is already waiting on the lock.
			synchronized (connectLock) {
				connectLock.notifyAll();
			}
			if (listener != null && startPending) {
				((PaymentController.ReaderListenerImpl) listener).onReaderConnected(null);
				startPending = false;
			}
			FrameBuffer receiver = null;
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int bytesRead;
			byte[] overflow = null;
			byte[] frame;
			Message2 message = null;
			while (!currentThread().isInterrupted()) {
				try {
					synchronized (responseLock) {
						// The loop keeps the thread parked if it wakes before exchange has set a
						// request.
						while (pendingRequest == null) {
							responseLock.wait();
						}
					}
					// read is called only once data is available, so it does not sit on the 3000
					// ms socket timeout; the sleep is also one place where an interrupt from
					// disconnect is noticed.
					while (input.available() == 0) {
						Thread.sleep(50);
					}
					bytesRead = input.read(buffer);
					if (bytesRead > 0) {
						byte[] buffer2 = ArrayUtils.subarray(buffer, 0, bytesRead);
						log("<< " + new String(buffer2) + " [" + HexUtil2.toHex(buffer2).trim() + "]");
						if (receiver == null) {
							receiver = new FrameBuffer();
							// length is not known until the prefix is read
							receiver.expectedLength = -1;
							// Leftover bytes from the previous frame start the new one, and
							// whatever still does not fit is kept for the frame after.
							if (overflow != null) {
								overflow = receiver.feed(overflow);
							}
						}
						frame = receiver.feed(buffer2);
						// Excess bytes from this chunk are appended to any leftover still held.
						if (frame != null) {
							if (overflow == null) {
								overflow = frame;
							} else if (overflow.length>0){
								overflow = ArrayUtils.addAll(overflow, frame);
							}
						}
						if (receiver.isComplete()) {
							byte[] frameData = null;
							if (receiver.isComplete()) {
								// The two length bytes are dropped, so MessageField.parse sees
								// only the body.
								frameData = ArrayUtils.subarray(receiver.buffer, 2, receiver.buffer.length);
							}
							message = MessageField.parse(frameData);
							//reset receiver for next message
							receiver = null;
							// Published under responseLock, so exchange, waiting on that lock,
							// wakes with the parsed reply.
							synchronized (responseLock) {
								response = message;
								responseLock.notifyAll();
							}
						} else {
							Thread.sleep(50);
						}
					}
				} catch (InterruptedException e) {
					// Clears the exchange state and wakes exchange, which then sees a null
					// response and returns null instead of waiting out its timeout.
					synchronized (responseLock) {
						pendingRequest = null;
						response = null;
						responseLock.notifyAll();
					}
					break;
				} catch (Exception e) {
					// Any I/O or parse failure ends the connection: the listener hears it is down,
					// a waiting exchange is woken with a null response, and the client
					// disconnects.
					synchronized (responseLock) {
						e.printStackTrace();
						if (listener != null) {
							((PaymentController.ReaderListenerImpl) listener).onConnectionStateChanged(false);
						}
						pendingRequest = null;
						response = null;
						responseLock.notifyAll();
						disconnect();
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Data buffer that collects a length-prefixed message packet from received chunks.
	 * 
	 */
	public final class FrameBuffer {
		/**
		 * buffer holds the two length bytes plus the body received so far. expectedLength is the
		 * body length read from those bytes; it must be set to -1 before the first feed, or the
		 * prefix is never read because the field starts at 0.
		 */
		public byte[] buffer;
		public int expectedLength;
		
		/**
		 * Example: a frame with body length 5 is complete when the buffer holds exactly 7 bytes.
		 */
		public final boolean isComplete() {
			return (buffer != null && buffer.length - 2 == expectedLength);
		}
		
		/**
		 * Updates data buffer with packet chunk.<br />
		 * Returns excessive chunk if there is more data than remaining for current message or NULL.
		 * 
		 * @param packet data chunk to add
		 * 
		 * @return overflow chunk or null
		 */
		public final byte[] feed(byte[] packet) throws CloneNotSupportedException {
			// A buffer that is already complete ignores the chunk and returns null; the read loop
			// replaces the FrameBuffer as soon as a frame completes.
			if (!isComplete()) {
				buffer = ArrayUtils.addAll(buffer, packet);
				if (expectedLength == -1 && buffer != null && buffer.length > 1) {
					// the first two bytes hold the big-endian body length
					short length = ByteBuffer.wrap(HexUtil2.fromHex(HexUtil2.toHex(ArrayUtils.subarray(buffer, 0, 2))))
							.order(ByteOrder.BIG_ENDIAN).getShort();
					expectedLength = length;
				}
				if (expectedLength >= 0) {
					// Example: expectedLength 5 and a 10-byte buffer keep the first 7 bytes as the
					// frame and return the last 3 as overflow.
					if (buffer.length > (expectedLength + 2)) {
						byte[] overflow = ArrayUtils.subarray(buffer, expectedLength + 2, buffer.length);
						buffer = ArrayUtils.subarray(buffer, 0, expectedLength + 2);
						return overflow;
					}
				}
			}
			return null;
		}
	}
	
	/**
	 * Current connection attempt with its socket and transport; connect replaces it and disconnect
	 * sets it to null.
	 */
	public Connector connector;
	

	/**
	 * Updates settings with new connection address. If connection settings are changed during connection, it will be shut down.
	 * 
	 * @param port port
	 * @param host IPv4 address or host name
	 */
	public final void setAddress(int port, String host) {
		// Objects.equals lets a null host on either side be compared; nothing happens when both
		// host and port are unchanged.
		if (!Objects.equals(settings.address, host) || settings.port != port) {
			log(String.format(Locale.ENGLISH, "set address %s:%d", new Object[] { host, port }));
			if (isConnected()) {
				disconnect();
			}
			settings.address = host;
			settings.port = port;
		}
	}
	
	/**
	 * Starts a new Connector thread and returns at once, so the socket opens in the background.
	 * The new Connector blocks on connectLock until any earlier one has finished its attempt.
	 */
	public final void connect(String host, int port) {
		log(String.format(Locale.ENGLISH, "connect %s:%d", new Object[] {host, port}));
		// A previous connector is interrupted here; it closes its own socket once its connect attempt ends.
		if (connector != null) {
			connector.interrupt();
		}
		connector = new Connector(host, port);
		connector.start();
	}
	
	/**
	 * Disconnects from host and closes all related resources.
	 * 
	 * @see #connect(String, int)
	 */
	public final void disconnect() {
		// Does nothing when no connector exists. Closing the socket ends any socket operation in
		// progress, and interrupting the Transport makes its read loop exit through
		// InterruptedException from wait or sleep.
		if (connector != null) {
			log("disconnect");
			try {
				connector.interrupt();
				if (connector.socket != null) {
					connector.socket.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connector.transport != null) {
				connector.transport.interrupt();
			}
			connector = null;
			// Clearing startPending keeps a later connection from firing start callbacks meant for
			// this one.
			startPending = false;
		}
	}
	
	/**
	 * Sends message to the host.<br />
	 * If transport is not running, it will establish connection then send the message.<br />
	 * Blocks until the response arrives or the wait times out; the connection is closed afterwards.
	 * 
	 * @param message message to send
	 * @return response message or null
	 */
	public final Message2 submit(Message2 message) {
		log("submit " + message);
		// An open connection is used as it is; either way it is closed in the finally block below.
		if (!isConnected()) {
			connect(settings.address, settings.port);
		}
		if (!isConnected()) {
			boolean connected;
			// Waits at most 3000 ms for the Transport's notify, then re-reads the connection state
			// under the lock; null is returned if it is still not connected.
			synchronized (connectLock) {
				if (connector != null && !isConnected()) {
					try {
						connectLock.wait(3000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				connected = isConnected();
			}
			if (!connected) {
				return null;
			}
		}
		try {
			// exchange blocks up to three minutes for the reply.
			return connector.transport.exchange(message);
		} finally {
			disconnect();
		}
	}
	
	/**
	 * Checks connection state.
	 * 
	 * @return true if connected
	 */
	public final boolean isConnected() {
		// A connected socket alone does not count: transport must also exist, and Connector sets
		// it only after a successful connect.
		return (connector != null && connector.transport != null && connector.socket != null && connector.socket.isConnected());
	}
	
	
	
	/* public API */
	public TtkClient(PaymentController.ReaderListenerImpl listener) {
		// The listener must be a PaymentController.ReaderListenerImpl, since every callback casts
		// it; settings start as a fresh TtkSettings.
		this.listener = listener;
		settings = new TtkSettings();
	}
	
	/**
	 * Created lazily by getInstance; volatile for its double-checked locking.
	 */
	public static volatile TtkClient instance;
	/**
	 * terminalId is sent as field 2 by sale, voidTransaction and refund and must match the echo in
	 * field 130; extraField1 and extraField2 are sent as fields 24321 and 24322 only when not
	 * null.
	 */
	public String terminalId;
	public String extraField1;
	public String extraField2;

	public static Pair<String, Integer> parseAddress(String source) throws IllegalArgumentException {
		String address = null;
		int port = 0;
		if (source != null && !source.trim().isEmpty()) {
			String[] parts = source.split(":", 2);
			if (parts.length <= 0) {
				throw new IllegalArgumentException("invalid address");
			}
			if (!ipv4Pattern.matcher(parts[0]).matches()) {
				throw new IllegalArgumentException("invalid host address");
			}
			address = parts[0];
			if (parts.length > 1) {
				try {
					port = Integer.parseInt(parts[1]);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("invalid port");
				}
			}
			if (port > 65535) {
				throw new IllegalArgumentException("invalid port");
			}
		}
		if (address != null && port > 0) {
			return new Pair<>(address, port);
		}
		return null;
	}
	
	public static final Pattern ipv4Pattern = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
	
	/**
	 * Synchronized with stop. With no connection it marks startPending and connects, so the
	 * Connector may fire START_INIT and the Transport later reports onReaderConnected; an existing
	 * connection is reported at once.
	 */
	@Override
	public final synchronized void start2() {
		started = true;
		if (!isConnected()) {
			log("start");
			startPending = true;
			connect(settings.address, settings.port);
		} else if (listener != null) {
			((PaymentController.ReaderListenerImpl) listener).onReaderConnected(null);
		}
	}
	
	/**
	 * The listener is dropped before disconnecting, so the teardown raises no callbacks; started
	 * is cleared even when nothing was connected.
	 */
	@Override
	public final synchronized void stop() {
		if (connector != null) {
			log("stop");
			listener = null;
			disconnect();
		}
		started = false;
	}
	
	/**
	 * Sends a purchase request and blocks until the reply arrives or the exchange times out,
	 * returning null when not started or when no reply came. A reply that echoes the operation
	 * code, terminal id and invoice number in fields 129, 130 and 131 is approved when field 161
	 * is "Y", with the auth code from field 152; otherwise it is declined with the text and code
	 * from the reply. A mismatched echo or any exception gives a declined result with code 9000.
	 */
	@Override
	public final TransactionResult2 sale() {
		try {
			log("sale " + amount);
			if (!started) {
				return null;
			}
		    Message2 msg = new Message2(2, 0);
			
			MessageField field = new MessageField(1);
			field.setString(Operation.TR_PURCHASE.getCode());
			msg.addField(field);
	
			field = new MessageField(2);
			field.setString(String.valueOf(terminalId));
			msg.addField(field);
	
			field = new MessageField(3);
			field.setString(String.valueOf(invoiceNumber));
			msg.addField(field);
	
			field = new MessageField(4);
			// The unscaled digits are sent without the scale: 12.50 sends "1250", while 12.5 sends
			// "125".
			field.setString(amount.unscaledValue().toString());
			msg.addField(field);
			
			field = new MessageField(27);
			field.setString(merchantCode);
			msg.addField(field);
			
			field = new MessageField(8);
			// Field 8 gets these two bytes written directly rather than through a setter.
			field.data.write(new byte[] { (byte) 194, 0 }, 0, 2);
			msg.addField(field);
	
			field = new MessageField(13);
			field.setString(cashierId);
			msg.addField(field);
	
			field = new MessageField(30);
			// timestampFormat gives 14 digits, year to second, from the device clock.
			field.setTimestamp(timestampFormat.format(Calendar.getInstance().getTime()));
			msg.addField(field);
	
			if (extraField1 != null) {
				field = new MessageField(24321);
				field.setString(extraField1);
				msg.addField(field);
			}
	
			if (extraField2 != null) {
				field = new MessageField(24322);
				field.setString(extraField2);
				msg.addField(field);
			}
			
			Message2 response = submit(msg);
			
			if (response == null) {
				return null;
			}
			
			MessageField responseOperation = response.getField(129);
			MessageField responseTerminalId = response.getField(130);
			MessageField responseInvoice = response.getField(131);
			MessageField responseOperationResult = response.getField(161);
	
			// Every comparison ignores case; a null terminalId throws here and ends in the 9000
			// result.
			if (responseOperation != null && responseTerminalId != null && responseInvoice != null
					&& Operation.TR_PURCHASE.getCode().equalsIgnoreCase(responseOperation.getValue())
					&& terminalId.equalsIgnoreCase(responseTerminalId.getValue())
					&& String.valueOf(invoiceNumber).equalsIgnoreCase(responseInvoice.getValue())) {
				if (responseOperationResult != null && responseOperationResult.getValue().equalsIgnoreCase("Y")) {
					TransactionResult2 result = new TransactionResult2();
					MessageField trnResult = response.getField(152);
					result.authCode = trnResult != null ? trnResult.getValue() : null;
					result.approved = true;
					return result;
				} else {
					TransactionResult2 result = new TransactionResult2();
					result.approved = false;
					result.responseText = getResponseText(response);
					result.responseCode = getResponseCode(response);
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		TransactionResult2 result = new TransactionResult2();
		result.approved = false;
		result.responseCode = 9000;
		return result;
	}
	
	/**
	 * Returns 0 when field 155 is missing, empty or equal to "3030". Otherwise it returns the
	 * integer in field 24411 when that field is present, else 9000. A non-numeric field 24411
	 * throws NumberFormatException to the caller, which in every operation method here ends in the
	 * 9000 fallback.
	 */
	public static int getResponseCode(Message2 message) {
		MessageField field = message.getField(155);
		if (field == null || StringUtils.isEmpty(field.getValue()) || "3030".equalsIgnoreCase(field.getValue())) {
			return 0;
		}
		MessageField errorCode = message.getField(24411);
		if (errorCode != null && StringUtils.isNotEmpty(errorCode.getValue())) {
			return Integer.parseInt(errorCode.getValue());
		}
		return 9000;
	}

	/**
	 * Decodes the raw bytes of field 160 as cp1251; returns null when the field is absent or
	 * empty, or when decoding fails.
	 */
	public static String getResponseText(Message2 message) {
		if (message.getField(160) != null) {
			byte[] data = message.getField(160).data.toByteArray();
			if (data != null && data.length > 0) {
				try {
					return Charset.forName("cp1251").decode(ByteBuffer.wrap(data)).toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * Shared formatter for field 30: 24-hour digits from year to second, in the default time zone.
	 */
	public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * Only the first call's listener is used; later calls return the existing client whatever
	 * listener they pass.
	 */
	public static TtkClient getInstance(PaymentController.ReaderListenerImpl listener) {
		if (instance == null) {
			synchronized (TtkClient.class) {
				if (instance == null) {
					instance = new TtkClient(listener);
				}
			}
		}
		return instance;
	}

	/**
	 * Устанавливает настройки нашего клиента
	 */
	public final boolean applySettings(TtkSettings newSettings) {
		// Points the client at the new address, disconnecting first if it changed, then sends a
		// SERVICE request with field 26 set to 45, the gateway in field 24320 and fixed invoice
		// 999. newSettings replaces settings only when the reply echoes SRV, the new terminal id
		// and 999 and field 161 is "Y". The new address and port stay in the old settings object
		// even when the request fails. Unlike the financial operations it does not check started.
		try {
			log("apply settings");
			String address = newSettings.address;
			setAddress(newSettings.port, address);
			Message2 msg = new Message2(2, 0);

			MessageField field = new MessageField(1);
			field.setString(Operation.SERVICE.getCode());
			msg.addField(field);

			field = new MessageField(26);
			field.setLong(45L);
			msg.addField(field);

			field = new MessageField(24320);
			// Colons inside the gateway host become '#', so the only ':' separates the port: host
			// "fe80::1" and port 443 give "fe80##1:443".
			field.setString(newSettings.gatewayHost.replace(':', '#') + ":" + newSettings.gatewayPort);
			msg.addField(field);

			field = new MessageField(2);
			field.setString(newSettings.terminalId);
			msg.addField(field);

			// TODO what is invoice for SERVICE?
			int invoice = 999;
			field = new MessageField(3);
			field.setString(String.valueOf(invoice));
			msg.addField(field);

			field = new MessageField(8);
			field.data.write(new byte[] { (byte) 194, 0 }, 0, 2);
			msg.addField(field);

			field = new MessageField(30);
			field.setTimestamp(timestampFormat.format(Calendar.getInstance().getTime()));
			msg.addField(field);

			Message2 response = submit(msg);
			if (response == null) {
				return false;
			}

			MessageField responseOperation = response.getField(129);
			MessageField responseTerminalId = response.getField(130);
			MessageField responseInvoice = response.getField(131);
			MessageField responseOperationResult = response.getField(161);

			// A reply missing any echo field or the result field makes the call return false.
			if (responseOperation == null || responseTerminalId == null || responseInvoice == null
					|| responseOperationResult == null) {
				disconnect();
				return false;
			}

			boolean result = Operation.SERVICE.getCode().equalsIgnoreCase(responseOperation.getValue())
					&& newSettings.terminalId.equalsIgnoreCase(responseTerminalId.getValue())
					&& String.valueOf(invoice).equalsIgnoreCase(responseInvoice.getValue())
					&& responseOperationResult.getValue().equalsIgnoreCase("Y");
			if (result) {
				settings = newSettings;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Operation codes sent in field 1 and echoed in field 129, each flagged as financial or not.
	 */
	public enum Operation {
		// code, financial
		TR_PURCHASE("PUR", true),
		TR_REFUND("REF", true),
		TR_VOID("VOI", true),
		JOURNAL("JRN", true),
		RDN("RDN", true),
		SERVICE("SRV", false),
		INFORM("INF", false),
		DIALOG("DLG", false),
		ABORT("ABR", false);
		
		private String code;
		private boolean financial;
		
		private Operation(String code, boolean financial) {
			this.code = code;
			this.financial = financial;
		}
		
		public String getCode() {
			return code;
		}
		
		public boolean isFinancial() {
			return financial;
		}
		
		/**
		 * Case-sensitive exact match on the code; returns null when nothing matches, including for
		 * null input.
		 */
		public static Operation FromCode(String code) {
			for(Operation op : Operation.values()) {
				if (op.getCode().equals(code))
					return op;
			}
			return null;
		}
	}
	
	/**
	 * Connection and terminal settings; start2 and submit read the address and port, and
	 * applySettings replaces the whole object on success.
	 */
	public TtkSettings settings;

	/**
	 * Same flow and result mapping as sale, but with the VOI code and referenceNumber in field 24.
	 */
	public final TransactionResult2 voidTransaction() {
		
		final String voidTransaction = Operation.TR_VOID.getCode();
		
		try {
			log("void " + referenceNumber + "; " + amount);
			if (!started) {
				return null;
			}
		    Message2 msg = new Message2(2, 0);
			
			MessageField field = new MessageField(1);
			field.setString(voidTransaction);
			msg.addField(field);
	
			field = new MessageField(2);
			field.setString(String.valueOf(terminalId));
			msg.addField(field);
	
			field = new MessageField(3);
			field.setString(String.valueOf(invoiceNumber));
			msg.addField(field);
			
			field = new MessageField(24);
			field.setString(referenceNumber);
			msg.addField(field);
	
			field = new MessageField(4);
			field.setString(amount.unscaledValue().toString());
			msg.addField(field);
			
			field = new MessageField(27);
			field.setString(merchantCode);
			msg.addField(field);
			
			field = new MessageField(8);
			field.data.write(new byte[] { (byte) 194, 0 }, 0, 2);
			msg.addField(field);
	
			field = new MessageField(13);
			field.setString(cashierId);
			msg.addField(field);
	
			field = new MessageField(30);
			field.setTimestamp(timestampFormat.format(Calendar.getInstance().getTime()));
			msg.addField(field);
	
			if (extraField1 != null) {
				field = new MessageField(24321);
				field.setString(extraField1);
				msg.addField(field);
			}
	
			if (extraField2 != null) {
				field = new MessageField(24322);
				field.setString(extraField2);
				msg.addField(field);
			}
			
			Message2 response = submit(msg);
			
			if (response == null) {
				return null;
			}
			
			MessageField responseOperation = response.getField(129);
			MessageField responseTerminalId = response.getField(130);
			MessageField responseInvoice = response.getField(131);
			MessageField responseOperationResult = response.getField(161);
	
			if (responseOperation != null && responseTerminalId != null && responseInvoice != null
					&& voidTransaction.equalsIgnoreCase(responseOperation.getValue())
					&& terminalId.equalsIgnoreCase(responseTerminalId.getValue())
					&& String.valueOf(invoiceNumber).equalsIgnoreCase(responseInvoice.getValue())) {
				if (responseOperationResult != null && responseOperationResult.getValue().equalsIgnoreCase("Y")) {
					TransactionResult2 result = new TransactionResult2();
					MessageField trnResult = response.getField(152);
					result.authCode = trnResult != null ? trnResult.getValue() : null;
					result.approved = true;
					return result;
				} else {
					TransactionResult2 result = new TransactionResult2();
					result.approved = false;
					result.responseText = getResponseText(response);
					result.responseCode = getResponseCode(response);
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		TransactionResult2 result = new TransactionResult2();
		result.approved = false;
		result.responseCode = 9000;
		return result;
	}

	/**
	 * Same flow as voidTransaction but with the REF code; field 24 carries referenceNumber.
	 */
	public final TransactionResult2 refund() {
		
		final String refund = Operation.TR_REFUND.getCode();
		
		try {
			log("refund " + referenceNumber + "; " + amount);
			if (!started) {
				return null;
			}
		    Message2 msg = new Message2(2, 0);
			
			MessageField field = new MessageField(1);
			field.setString(refund);
			msg.addField(field);
	
			field = new MessageField(2);
			field.setString(String.valueOf(terminalId));
			msg.addField(field);
	
			field = new MessageField(3);
			field.setString(String.valueOf(invoiceNumber));
			msg.addField(field);
			
			field = new MessageField(24);
			field.setString(referenceNumber);
			msg.addField(field);
	
			field = new MessageField(4);
			field.setString(amount.unscaledValue().toString());
			msg.addField(field);
			
			field = new MessageField(27);
			field.setString(merchantCode);
			msg.addField(field);
			
			field = new MessageField(8);
			field.data.write(new byte[] { (byte) 194, 0 }, 0, 2);
			msg.addField(field);
	
			field = new MessageField(13);
			field.setString(cashierId);
			msg.addField(field);
	
			field = new MessageField(30);
			field.setTimestamp(timestampFormat.format(Calendar.getInstance().getTime()));
			msg.addField(field);
	
			if (extraField1 != null) {
				field = new MessageField(24321);
				field.setString(extraField1);
				msg.addField(field);
			}
	
			if (extraField2 != null) {
				field = new MessageField(24322);
				field.setString(extraField2);
				msg.addField(field);
			}
			
			Message2 response = submit(msg);
			
			if (response == null) {
				return null;
			}
			
			MessageField responseOperation = response.getField(129);
			MessageField responseTerminalId = response.getField(130);
			MessageField responseInvoice = response.getField(131);
			MessageField responseOperationResult = response.getField(161);
	
			if (responseOperation != null && responseTerminalId != null && responseInvoice != null
					&& refund.equalsIgnoreCase(responseOperation.getValue())
					&& terminalId.equalsIgnoreCase(responseTerminalId.getValue())
					&& String.valueOf(invoiceNumber).equalsIgnoreCase(responseInvoice.getValue())) {
				if (responseOperationResult != null && responseOperationResult.getValue().equalsIgnoreCase("Y")) {
					TransactionResult2 result = new TransactionResult2();
					MessageField trnResult = response.getField(152);
					result.authCode = trnResult != null ? trnResult.getValue() : null;
					result.approved = true;
					return result;
				} else {
					TransactionResult2 result = new TransactionResult2();
					result.approved = false;
					result.responseText = getResponseText(response);
					result.responseCode = getResponseCode(response);
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		TransactionResult2 result = new TransactionResult2();
		result.approved = false;
		result.responseCode = 9000;
		return result;
		
	}

	/**
	 * Sends a SERVICE request with field 26 set to 32 and fixed invoice 998 for the given terminal
	 * id, which shadows the terminalId field. Unlike sale, a reply missing an echo field still
	 * gives a declined result with the reply's text and code rather than 9000. A full echo with
	 * field 161 "Y" is approved.
	 */
	public final SettlementResult settle(String terminalId) {
		
		try {
			log("settlement");
			if (!started) {
				return null;
			}
			Message2 msg = new Message2(2, 0);

			MessageField field = new MessageField(1);
			field.setString(Operation.SERVICE.getCode());
			msg.addField(field);

			field = new MessageField(26);
			field.setLong(32L);
			msg.addField(field);

			// TODO what is invoice for SERVICE?
			int invoice = 998;
			field = new MessageField(3);
			field.setString(String.valueOf(invoice));
			msg.addField(field);

			field = new MessageField(2);
			field.setString(terminalId);
			msg.addField(field);

			field = new MessageField(8);
			field.data.write(new byte[] { (byte) 194, 0 }, 0, 2);
			msg.addField(field);

			field = new MessageField(30);
			field.setTimestamp(timestampFormat.format(Calendar.getInstance().getTime()));
			msg.addField(field);

			Message2 response = submit(msg);
			if (response == null) {
				return null;
			}

			MessageField responseOperation = response.getField(129);
			MessageField responseTerminalId = response.getField(130);
			MessageField responseInvoice = response.getField(131);
			MessageField responseOperationResult = response.getField(161);

			if (responseOperation == null || responseTerminalId == null || responseInvoice == null
					|| responseOperationResult == null) {
				SettlementResult result = new SettlementResult();
				result.approved = false;
				result.responseText = getResponseText(response);
				result.responseCode = getResponseCode(response);
				return result;
			}

			boolean result = Operation.SERVICE.getCode().equalsIgnoreCase(responseOperation.getValue())
					&& terminalId.equalsIgnoreCase(responseTerminalId.getValue())
					&& String.valueOf(invoice).equalsIgnoreCase(responseInvoice.getValue())
					&& responseOperationResult.getValue().equalsIgnoreCase("Y");
			
			SettlementResult settlementResult = new SettlementResult();
					

			if (result) {
				settlementResult.approved = true;
			} else {
				settlementResult.approved = false;
				settlementResult.responseText = getResponseText(response);
				settlementResult.responseCode = getResponseCode(response);
			}
		
			return settlementResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		SettlementResult result = new SettlementResult();
		result.approved = false;
		result.responseCode = 9000;
		return result;
	}
	
	/**
	 * Debug log under the tag Ttk.Client; requests and replies are logged both as text and as hex.
	 */
	public static void log(String msg) {
		Log.d("Ttk.Client", msg);
	}
	
}
