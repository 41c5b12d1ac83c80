/*
 * Implements a framed byte protocol with a POS peer over an ICommunication link, as an Android
 * AsyncTask whose subclasses supply connect and disconnect. send builds a frame (STX, two length
 * bytes, parameters, two CRC bytes) and hands it to sendData, which opens or reopens the link,
 * writes the frame and waits for a one-byte ACK or NAK. recv reads until a whole frame with a
 * matching CRC arrives, acknowledges it and decodes it into an SAParam. It joins SOH multi-part
 * frames and keeps surplus bytes in receivedData for the next recv call. endOfTransmission ends an
 * exchange with extra ACKs and an EOT, and timeouts and counts come from Config.
 */
package ru.galtatra.connector.lib;

import android.os.AsyncTask;

import org.spongycastle.asn1.cmc.ActionNomenclatureDao;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.utils.Utils;

/**
 * Progress is published as SENDING while sending and RECEIVING while receiving; the Result type is
 * the outcome of each step.
 */
public abstract class CommonPosExchange
		extends AsyncTask<SAParam, PosExchange.Progress, PosExchange.Result> {

	public static final byte SOH = 0x01; 	//начало заголовка (Start Of Header)
	public static final byte STX = 0x02; 	//начало текста (Start Of Text)
	public static final byte EOT = 0x04; 	//конец передачи (End Of Transmission)
	public static final byte ACK = 0x06; 	//подтверждение приема
	public static final byte NAK = 0x15; 	//отрицательное подтверждение

	protected ICommunication mCommunication = null; //интерфейс связи

	protected SAParam mResponse; //параметры последнего ответа от ПО
	protected PosExchange.Result mResult; //результат последней операции с ПО
	/**
	 * Any write to mResponse or mResult should hold this lock so that GetResponse and GetResult,
	 * called from another thread, see a consistent value.
	 */
	protected final Object sync = new Object(); //для синхронизации доступа к mResponse и mResult

	/**
	 * Set by recv when one read holds more than one STX frame; the next recv call parses these
	 * bytes before reading the link again.
	 */
	private byte[] receivedData = null; //полученный блок данных для разбора на несколько ответов
	/**
	 * Built from the runtime class, so log lines name the concrete subclass.
	 */
	protected String logName = getClass().getSimpleName() +": ";



	//отправка блока данных
	private PosExchange.Result sendData(byte[] data) {
		// Returns DONE only after the peer answers ACK. NAK gives NAK_ERROR, a failed connect
		// returns connect's own result, and a short write gives SEND_ERROR after disconnecting. An
		// ACK timeout, cancellation or read exception leaves ERROR.
		ActionNomenclatureDao.v(new StringBuilder(), logName, "sending...");

		PosExchange.Result result = PosExchange.Result.ERROR;
		// Set only when the whole frame was written; only then is the ACK wait below entered.
		boolean result2 = false;

		publishProgress(PosExchange.Progress.SENDING);

		// A closed link is connected and written once; an open link whose write fails is dropped,
		// reconnected and written one more time.
		if(!mCommunication.isOpen()) {
			//подключение
			PosExchange.Result connectResult = connect();
			if(connectResult == PosExchange.Result.DONE) {
				//отправка данных
				Utils.logBytes("sending", data);
				// write must report every byte; a partial count is treated as a failed send.
				if (mCommunication.write(data) == data.length) {
					result2 = true;
				} else {
					//send error
					//разрыв соединения
					Utils.logDebug("send error disconnect");
					disconnect();
					result = PosExchange.Result.SEND_ERROR;
				}
			} else {
				//connect error
				result = connectResult;
			}
		} else {
			Utils.logBytes(logName +"sending", data);
			if (mCommunication.write(data) == data.length) {
				result2 = true;
			} else {
				//send error
				//разрыв соединения
				Utils.logDebug(logName +"send error 2 disconnect");
				disconnect();
				//подключение
				PosExchange.Result connectResult = connect();
				if(connectResult == PosExchange.Result.DONE) {
					//отправка данных
					Utils.logBytes(logName +"sending", data);
					if (mCommunication.write(data) == data.length) {
						result2 = true;
					} else {
						//send error
						//разрыв соединения
						Utils.logDebug(logName +"send error 3 disconnect");
						disconnect();
						result = PosExchange.Result.SEND_ERROR;
					}
				} else {
					//connect error
					result = connectResult;
				}
			}
		}

		if(result2) {
			//ждем ACK
			ActionNomenclatureDao.v(new StringBuilder(), logName, "sending... wait ACK");
			// Starts at 0x00 so that if no byte arrives before the timeout, neither ACK nor NAK
			// matches and result stays ERROR.
			byte[] packet = {0x00};
			// ACK_TIMEOUT is in seconds; with the default 5 the wait ends 5000 ms from now.
			long timeout = System.currentTimeMillis() + Config.GetParameter(PosExchange.ParameterId.ACK_TIMEOUT)*1000L;
			ActionNomenclatureDao.v(new StringBuilder(), logName, "Wait ACK");
			while(timeout > System.currentTimeMillis() && !isCancelled()) {
				try {
					// Reads one byte at a time and ignores every byte other than ACK or NAK.
					int cnt = mCommunication.read(packet);
					if (cnt > 0) {
						Utils.logDebug(logName +"Read(" + cnt + ") = " + packet[0]);
						if (packet[0] == ACK) break;
						if (packet[0] == NAK) break;
					}
				} catch (Exception e) {
					// A read failure ends the wait with result still ERROR, since the last byte
					// kept was neither ACK nor NAK.
					Utils.logError(e.toString());
					break;
				}
			}
			if(packet[0] == ACK) {
				ActionNomenclatureDao.v(new StringBuilder(), logName, "received ACK");
				result = PosExchange.Result.DONE;
			}
			else
			if(packet[0] == NAK) {
				Utils.logError(logName +"received NAK");
				result = PosExchange.Result.NAK_ERROR;
			}
		}

		if(result != PosExchange.Result.DONE) {
			Utils.logError(logName +"send, error");
		}

		return result;
	}



	//возвращает результат (параметры полученного последнего ответа)
	public SAParam GetResponse() {
		synchronized (sync)
		{
			return mResponse;
		}
	}

	//возвращает результат последней операции
	public PosExchange.Result GetResult() {
		synchronized (sync)
		{
			return mResult;
		}
	}


	//конец передачи
	public void endOfTransmission()
	{
		// Does nothing while mCommunication is unset. With ACK_COUNT n it sends n-1 ACK bytes
		// spaced 100 ms apart, then one EOT; the default 3 gives ACK, ACK, EOT.
		if(mCommunication != null) {
			byte[] data = {ACK};
			try {
				if (Config.GetParameter(PosExchange.ParameterId.ACK_COUNT) > 1) {
					for (int i = Config.GetParameter(PosExchange.ParameterId.ACK_COUNT) - 1; i > 0; i--) {
						Thread.sleep(100);
						Utils.logBytes(logName +"sending", data);
						mCommunication.write(data);
					}
				}
				Utils.logDebug(logName +"sending EOT");
				// The same one-byte buffer is reused for the closing EOT.
				data[0] = EOT;
				mCommunication.write(data);
			} catch (InterruptedException e) {
			} catch (Exception e) {
				Utils.logDebug(logName +"error, end of transmission " + e.getMessage());
			}
		}
	}




	//получение блока данных
	public PosExchange.Result recv(SAParam response)
	{
		// Returns DONE once a frame passes the CRC check, is acknowledged and decodes into
		// response. It can also return SEND_ERROR, CRC_ERROR or PACKET_ERROR, and returns ERROR
		// when RECEIVE_TIMEOUT seconds run out or the task is cancelled.
		ActionNomenclatureDao.v(new StringBuilder(), logName, "receiving...");

		PosExchange.Result result = PosExchange.Result.ERROR;
		long timeout = System.currentTimeMillis()
				+ Config.GetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT)*1000L;

		publishProgress(PosExchange.Progress.RECEIVING);

		// packet collects raw bytes across reads until a whole frame is present; multiPacket holds
		// the joined payloads of SOH frames.
		byte[] packet = null; //полученный пакет
		byte[] multiPacket = null; //полученный составной пакет
		boolean cancelled = isCancelled();
		while(timeout > System.currentTimeMillis() && !cancelled) {
			byte[] new_data = new byte[4096]; //полученные данные (буфер 4 Кб)
			int cnt = 0;

			//если после предыдущей отправки получены данные относящиеся к следующему пакету
			if(receivedData == null) {
				cnt = mCommunication.read(new_data);
			} else {
				//чтение
				ActionNomenclatureDao.v(new StringBuilder(), logName, "Read double Packet");
				// Bytes left over after the previous frame are parsed first, as if just read,
				// before the link is read again.
				System.arraycopy(receivedData, 0, new_data, 0, receivedData.length);
				cnt = receivedData.length;
				receivedData = null;
			}

			// Parsing also runs without new bytes while packet still holds data, so bytes left
			// after an SOH frame are handled without waiting for a read.
			if(cnt > 0 || (packet != null && packet.length > 0)) {
				if(cnt > 0) {
					Utils.logDebug("read(" + cnt + ") byte");

					if (packet == null) {
						packet = new byte[cnt];
						System.arraycopy(new_data, 0, packet, 0, cnt);
					} else {
						byte[] pk = new byte[packet.length + cnt];
						System.arraycopy(packet, 0, pk, 0, packet.length);
						System.arraycopy(new_data, 0, pk, packet.length, cnt);

						packet = pk;
					}
				}

				//ищем начало пакета
				int n;
				// Bytes before the first STX or SOH are dropped; if neither is present, packet is
				// kept whole and more data is awaited.
				for(n = 0; n < packet.length; n++) {
					if(packet[n] == STX || packet[n] == SOH) break;
				}

				if(n < packet.length) {
					boolean multiPacketFlag = (packet[n] == SOH);
					//убираем ненужные данные
					if(n > 0) {
						byte[] pk = new byte[packet.length - n];
						System.arraycopy(packet, n, pk, 0, packet.length - n);
						packet = pk;
					}

					//проверка CRC для полученного пакета
					if(packet.length > 5) {
						// Parameter length from bytes 1 and 2, the slots send fills low byte
						// first; a whole frame is that length plus 5 (marker, two length bytes,
						// two CRC bytes).
						int packet_length = Utils.BinToInt(packet, 1, 2);
						// An incomplete frame falls through and the loop reads more. For example,
						// length 10 needs 15 bytes, with the CRC at indexes 13 and 14.
						if(packet.length >= packet_length + 5) {
							// Saves the received CRC bytes, recomputes the CRC over marker, length
							// and parameters into the same two bytes, then compares it with the
							// saved copies.
							byte crc1 = (byte)(packet[packet_length + 4] & 0xFF);
							byte crc2 = (byte)(packet[packet_length + 3] & 0xFF);
							Utils.Crc16(packet, 0, packet_length + 3, packet_length + 3);
							if(crc1 == (byte)(packet[packet_length + 4] & 0xFF) && crc2 == (byte)(packet[packet_length + 3] & 0xFF))
							{
								//ответ для ПО
								byte[] data = {ACK};
								Utils.logBytes(logName +"sending", data);
								// Every frame with a good CRC is acknowledged before decoding, so
								// a frame that then fails to decode has still been ACKed.
								if(mCommunication.write(data) != data.length) {
									//sending error
									Utils.logError(logName +"send error ACK");
									result = PosExchange.Result.SEND_ERROR;
									break;
								}

								//параметры в данные
								if(multiPacketFlag == false) {
									try {
										// STX frame: parameters start at index 3. Bytes after the
										// frame's end belong to a following frame and go to
										// receivedData for the next recv call.
										response.init(packet, 3, packet_length);
										if (packet.length > packet_length + 5) {
											receivedData = new byte[packet.length - (packet_length + 5)];
											System.arraycopy(packet, packet_length + 5, receivedData, 0, packet.length - (packet_length + 5));
											Utils.logDebug(logName +"double Packet");
										}
										result = PosExchange.Result.DONE;
										break;
									} catch (Exception re) {
										Utils.logError(re.toString());
										result = PosExchange.Result.PACKET_ERROR;
										break;
									}
								} else {
									//составной пакет
									ActionNomenclatureDao.v(new StringBuilder(), logName, "multi packet");

									// SOH frame: bytes 3 and 4 give the length of a sub-header at
									// index 5, and the payload of packet_length -
									// sub_packet_length - 2 bytes follows it. For example,
									// packet_length 20 with sub-header 6 gives a sub-header at
									// 5..10 and a payload at 11..22.
									int sub_packet_length = Utils.BinToInt(packet, 3, 2);
									try {
										SAParam res = new SAParam();
										res.init(packet, 5, sub_packet_length);

										String sVal = res.getString(SAParam.ID.SAF_TRX_ADD_AMOUNT);
										// SAF_TRX_ADD_AMOUNT must be 1 or 2 and SAF_02_NOT_USED
										// must be present, else PACKET_ERROR; a non-numeric value
										// throws and is caught below as PACKET_ERROR too.
										if(sVal == null || sVal.isEmpty() || !(Integer.parseInt(sVal) == 1 || Integer.parseInt(sVal) == 2)) {
											result = PosExchange.Result.PACKET_ERROR;
											break;
										}

										sVal = res.getString(SAParam.ID.SAF_02_NOT_USED);
										if(sVal == null || sVal.isEmpty()) {
											result = PosExchange.Result.PACKET_ERROR;
											break;
										}

										//добавляем составной пакет
										byte[] sub_data = new byte[packet_length - sub_packet_length - 2];
										// Payloads of successive SOH frames are appended in
										// arrival order.
										if(multiPacket == null)
											System.arraycopy(packet, 5 + sub_packet_length, sub_data, 0, packet_length - sub_packet_length - 2);
										else {
											sub_data = new byte[multiPacket.length + (packet_length - sub_packet_length - 2)];
											System.arraycopy(multiPacket, 0, sub_data, 0, multiPacket.length);
											System.arraycopy(packet, 5 + sub_packet_length, sub_data, multiPacket.length, packet_length - sub_packet_length - 2);
										}
										multiPacket = sub_data;

										// A SAF_02_NOT_USED value of 0 ends the sequence and
										// decodes the joined payload into response; any other
										// value restarts the RECEIVE_TIMEOUT window for the next
										// part.
										if(Integer.parseInt(sVal) == 0) {
											try {
												response.init(multiPacket, 0, multiPacket.length);
												result = PosExchange.Result.DONE;
												break;
											} catch (Exception re) {
												Utils.logError(logName + re.toString());
												result = PosExchange.Result.PACKET_ERROR;
												break;
											}
										} else {
											//добавляем таймаут
											timeout = System.currentTimeMillis()
													+ Config.GetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT) * 1000;
										}
									} catch (Exception re) {
										Utils.logError(logName + re.toString());
										result = PosExchange.Result.PACKET_ERROR;
										break;
									}

									//если после разбора пакета (или двух) остались данные
									if (packet.length > packet_length + 5) {
										byte[] pk = new byte[packet.length - (packet_length + 5)];
										System.arraycopy(packet, packet_length + 5, pk, 0, packet.length - (packet_length + 5));
										packet = pk;
									}
									else packet = null;
								}

							} else {
								//ошибка crc
								result = PosExchange.Result.CRC_ERROR;
								break;
							}
						}
					}
				}
			}

			// Cancellation is checked again after every pass.
			cancelled = isCancelled();
		}

		if(packet != null)Utils.logBytes("received", packet);
		if(multiPacket != null)Utils.logBytes("received multi packet", multiPacket);

		if(result != PosExchange.Result.DONE) {
			Utils.logError(logName +"read, error");
		}

		return result;
	}


	//отправка параметров, ход (попытки) отправки
	public PosExchange.Result send(SAParam param)
	{
		PosExchange.Result result = PosExchange.Result.ERROR;
		byte[] data = null;

		Utils.logParams(logName +"sending", param);

		int parameter_length = param.getSize();

		// A parameter set of size zero or less is refused with ERROR without touching the link.
		if(parameter_length <= 0) {
			return result; //пустой пакет недопустим
		}

		// For example, 10 parameter bytes give a 15-byte frame: STX, 0x0A, 0x00, parameters at
		// 3..12, CRC at 13..14.
		data = new byte[parameter_length + 5];
		data[0] = STX; 																				//STX
		data[1] = (byte)(parameter_length & 0xFF); 												//L
		data[2] = (byte)((parameter_length >> 8) & 0xFF); 										//H
		// If param cannot be written into the frame, data becomes null, nothing is sent and ERROR
		// is returned.
		try { param.getBytes(data, 3); } catch (Exception pe) { Utils.logError(pe.toString()); data = null; };	//parameter
		// CRC covers the first length+3 bytes and is placed right after them.
		if(data != null) Utils.Crc16(data, 0, parameter_length + 3, parameter_length + 3);								//CRC

		//если в data что-то есть, пытаемся отправить
		if(data != null) {
			//по количеству попыток отправки
			for (int i = 0; i < 3; i++) {
				// Up to three attempts, repeated only after a NAK; any other failure stops the
				// loop at once.
				result = sendData(data);
				if(result != PosExchange.Result.NAK_ERROR) break;
			}
			//обработка ошибки
			if(result != PosExchange.Result.DONE) {
				//разрыв соединения
				Utils.logDebug(logName +"send result error disconnect");
				// A final failure, including three NAKs in a row, drops the connection through
				// disconnect.
				disconnect();
			}
		}

		return result;
	}



	//подключение
	public abstract PosExchange.Result connect();

	//разрыв соединения
	public abstract void disconnect();


}
