/*
 * Builds command frames from the cla, ins, p1, p2, sendData and le fields that subclasses set, and
 * checks and unpacks the reply frames that come back. The transport calls onSend to get the bytes
 * to send and then onReceive on the reply. onReceive uses the last two reply bytes as the status
 * and either returns the body or throws. parseInfo separately walks a tag-length-value list and
 * decodes three of its tags into strings.
 */
package com.welbera.keypos;

import java.io.UnsupportedEncodingException;

import apdu.ApduFrameException;
import apdu.ApduResponseException;
import apdu.ApduStatusException;
import logging.TreeLogger;

public class ApduCommand {
	/**
	 * One logger shared by all instances and subclasses, set up once in the static block below.
	 */
	protected static final TreeLogger mLog;

	protected byte cla;
	protected byte ins;
	protected byte p1;
	protected byte p2;
	/**
	 * A negative le leaves the two Le bytes out of onSend, and zero or less turns off the
	 * body-length check in validateFrame.
	 */
	protected int le;
	protected byte[] sendData;

	public final int FRAME_INVALID = -1;
	/** src_sta_sucess. **/
	public final int STA_SUCCESS = 0x9000;

	static {
		TreeLogger logger = new TreeLogger();
		logger.tag = ApduCommand.class.getSimpleName();
		logger.enabled = true;
		mLog = logger;
	}

	/**
	 * A reply needs at least the two status bytes. When le is positive the body must be empty or
	 * exactly le bytes long, so le=16 accepts frames of length 2 or 18 only.
	 */
	private boolean validateFrame(byte[] frame) {
		if (frame.length < 2)
			return false;
		if (this.le <= 0)
			return true;
		return frame.length == 2 || frame.length == this.le + 2;
	}

	public byte[] onReceive(byte[] frame) throws ApduStatusException,
			ApduResponseException {
		mLog.debug("onReceive frame " + com.welbera.api.util.Util.toHexString(frame));
		if (!validateFrame(frame)) {
			throw new ApduFrameException(this.FRAME_INVALID);
		}

		// The status word comes from Util.bytesToShort applied to the second-to-last and last
		// bytes, in that order.
		int status = com.welbera.api.util.Util.bytesToShort(frame[(frame.length - 2)],
				frame[(frame.length - 1)]);

		// A first status byte of 0x61 takes the response branch whatever the second byte is, and
		// that branch always throws ApduResponseException with the body. Any other status must
		// equal 0x9000.
		if (frame[(frame.length - 2)] != 0x61) {
			if (status != this.STA_SUCCESS) {
				throw new ApduStatusException(status);
			}

			// A status-only success reply returns null rather than an empty array.
			if (frame.length - 2 == 0) {
				return null;
			}

			byte[] src = new byte[frame.length - 2];
			System.arraycopy(frame, 0, src, 0, src.length);
			return src;
		}

		byte[] data = new byte[frame.length - 2];
		System.arraycopy(frame, 0, data, 0, data.length);
		byte rem_le = frame[(frame.length - 1)];
		throw new ApduResponseException(data);
	}

	/**
	 * The layout is the four header bytes, then a two-byte big-endian length and the data if
	 * sendData is set, then a two-byte big-endian le if le >= 0. For example, three data bytes
	 * with le=0 give 11 bytes: header, 00 03, the data, then 00 00. Only the low 16 bits of each
	 * length are written.
	 */
	public byte[] onSend() {

		int length = 4;
		byte[] data = null;

		if (this.sendData != null) {
			length += this.sendData.length + 2;
		}

		if (this.le >= 0) {
			length += 2;
		}

		data = new byte[length];

		data[0] = this.cla;
		data[1] = this.ins;
		data[2] = this.p1;
		data[3] = this.p2;

		if (this.sendData != null) {
			data[4] = (byte) ((this.sendData.length & 0xFF00) >> 8);
			data[5] = (byte) (this.sendData.length & 0xFF);
			System.arraycopy(this.sendData, 0, data, 6, this.sendData.length);
		}

		if (this.le >= 0) {
			// Le always fills the final two bytes, so it is placed relative to the total length,
			// not after the data.
			data[(length - 2)] = (byte) ((this.le & 0xFF00) >> 8);
			data[(length - 1)] = (byte) (this.le & 0xFF);
		}

		mLog.debug("onSend frame " + com.welbera.api.util.Util.toHexString(data));
		return data;
	}

	/**
	 * Each record is a tag byte, a length byte and the value. Tags 1, 3 and 4 are decoded as
	 * GB2312 into slots 0, 1 and 2, and slots for absent tags stay null. Every pass reads at index
	 * 0 and then shifts the rest of the array left, so the caller's array is overwritten. The
	 * counter i only sums the consumed record sizes. For example, 01 02 41 42 03 01 43 gives slot
	 * 0 "AB" and slot 1 "C".
	 */
	public String[] parseInfo(byte[] frame) {
		String[] parseOut = new String[3];
		byte[] yearData;
		int lenTmp = 0;
		for (int i = 0; i < frame.length; ) {

			switch (frame[0]) {
			case 1:
				lenTmp = frame[1];
				mLog.debug("parseInfo " + lenTmp);

				lenTmp += 2;
				i += lenTmp;
				mLog.debug("parseInfo " + i);

				mLog.debug("parseInfo " + frame.length);

				yearData = new byte[lenTmp - 2];

				System.arraycopy(frame, 2, yearData, 0, yearData.length);
				try
				{
					parseOut[0] = new String(yearData, "GB2312");

					mLog.debug("parseInfo " + parseOut[0]);
				} catch (UnsupportedEncodingException e) {
					// An unsupported charset only prints the trace and leaves the slot null, and
					// parsing continues.
					e.printStackTrace();
				}

				// Moves the next record's tag to index 0. Stale bytes stay at the tail, but i
				// stops the loop before they are read.
				System.arraycopy(frame, lenTmp, frame, 0, frame.length
						- lenTmp);

				mLog.debug("parseInfo "
						+ com.welbera.api.util.Util.toHexString(frame));
				break;
			case 3:
				lenTmp = frame[1];
				mLog.debug("parseInfo " + lenTmp);

				lenTmp += 2;
				i += lenTmp;
				mLog.debug("parseInfo " + i);

				yearData = new byte[lenTmp - 2];
				System.arraycopy(frame, 2, yearData, 0, yearData.length);
				try
				{
					parseOut[1] = new String(yearData, "GB2312");

					mLog.debug("parseInfo " + parseOut[1]);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				System.arraycopy(frame, lenTmp, frame, 0, frame.length
						- lenTmp);
				mLog.debug("parseInfo "
						+ com.welbera.api.util.Util.toHexString(frame));
				break;
			case 4:
				lenTmp = frame[1];
				mLog.debug("parseInfo " + lenTmp);

				lenTmp += 2;
				i += lenTmp;
				mLog.debug("parseInfo " + i);

				yearData = new byte[lenTmp - 2];
				System.arraycopy(frame, 2, yearData, 0, yearData.length);
				try
				{
					parseOut[2] = new String(yearData, "GB2312");

					mLog.debug("parseInfo " + parseOut[2]);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				System.arraycopy(frame, lenTmp, frame, 0, frame.length
						- lenTmp);
				mLog.debug("parseInfo "
						+ com.welbera.api.util.Util.toHexString(frame));
				break;
			case 2:
			// Tag 2 and any unknown tag are skipped without decoding. The copy length here equals
			// frame.length - lenTmp, the same as in the other cases.
			default:
				byte tvLength = frame[1];
				mLog.debug("parseInfo " + tvLength);

				lenTmp = tvLength + 2;
				i += lenTmp;
				mLog.debug("parseInfo " + i);

				System.arraycopy(frame, lenTmp, frame, 0, frame.length - tvLength - 2);

				mLog.debug("parseInfo "
						+ com.welbera.api. util.Util.toHexString(frame));
				mLog.debug("parseInfo "
						+ com.welbera.api.util.Util.toHexString(frame));
			}
		}
		return parseOut;
	}
}
