/*
 * Builds a command with CLA 0x80, INS 21, P1 0 and P2 set to the scheme byte. le is 0, so onSend
 * adds Le bytes 00 00 and onReceive skips the body-length check. For most schemes the cipher data
 * gets a two-byte prefix.
 */
package com.welbera.keypos;

import com.welbera.api.util.Util;

public final class EncryptedApduCommand extends ApduCommand {
	public EncryptedApduCommand(byte encScheme, Util.EncryptedMode encMode, byte[] apduCipherData) {
		this.cla = -128;
		this.ins = 21;
		this.p1 = 0;
		this.p2 = encScheme;
		
		byte[] data;
		// For schemes other than 0 and -16, the prefix is the mode (0 for ECB, 1 otherwise) and
		// the cipher length minus 12 for schemes 1–4, or minus 8 otherwise. Scheme 2 with 28
		// cipher bytes gives 16. Schemes 0 and -16 store the caller's array itself.
		if ((this.p2 != -16) && (this.p2 != 0)) {
			data = new byte[2];

			if (encMode == Util.EncryptedMode.ECB)
				data[0] = 0;
			else {
				data[0] = 1;
			}

			if ((this.p2 < 1) || (this.p2 > 4))
				data[1] = ((byte) (apduCipherData.length - 8 & 0xFF));
			else {
				data[1] = ((byte) (apduCipherData.length - 12 & 0xFF));
			}

			byte[] sendData = new byte[apduCipherData.length + 2];
			System.arraycopy(data, 0, sendData, 0, 2);
			System.arraycopy(apduCipherData, 0, sendData, 2, apduCipherData.length);
			this.sendData = sendData;
		}
		else {
			this.sendData = apduCipherData;
		}
		this.le = 0;
	}
}
