/*
 * Static helpers for byte handling: converting byte arrays to and from uppercase hex text, joining
 * two bytes into an unsigned 16-bit value, and slicing part of an array. Malformed hex and
 * out-of-range slices are reported by returning null.
 */
package com.welbera.api.util;

public final class Util {
	
	public enum EncryptedMode {
		ECB,
		CBC,
		NONE;
	} 
	
	/**
	 * 字节数组转成16进制字符串
	 * @param bytes 字节数组
	 * @return 16进制字符串
	 */
	public static String toHexString(byte[] bytes) {
		if (bytes == null) return null;
		if (bytes.length == 0) return "";
		
		StringBuffer sb = new StringBuffer(bytes.length);
		String sTmp;
		
		for (int i = 0; i < bytes.length; i++) {
			sTmp = Integer.toHexString(0xFF & bytes[i]);
			// Pads single-digit values so every byte takes exactly two characters, e.g. 0x0A gives
			// "a" from Integer.toHexString and is written as "0A".
			if (sTmp.length() < 2) sb.append(0);
			sb.append(sTmp.toUpperCase());
		}
		return sb.toString();
	}
	
	/**
	 * 16进制字符串转换成字节数组
	 * @param hexString 16进制字符串
	 * @return 字节数组
	 */
	public static byte[] fromHexString(String hexString) {
		
		// Upper-casing lets lowercase digits pass the A-F checks below; the argument must not be
		// null, since toUpperCase is called on it directly.
		hexString = hexString.toUpperCase().trim();
		
		// An odd count cannot form whole bytes, so it yields null, as does any character outside
		// 0-9 and A-F further down.
		if (hexString.length() % 2 != 0) return null;
		
		byte[] bytes = new byte[hexString.length() / 2];
        int high, low;
        
		for (int i = 0; i < hexString.length(); i+=2) {
			
			if (hexString.charAt(i) <= '9' 
				&& hexString.charAt(i) >= '0') {
				high = (hexString.charAt(i) - '0') * 16;
			} else if (hexString.charAt(i) <= 'F'
						&& hexString.charAt(i) >= 'A') {
				high = ((hexString.charAt(i) - 'A') + 10) * 16;
			} else {
				return null;
			}
			
			if (hexString.charAt(i + 1) <= '9' 
				&& hexString.charAt(i + 1) >= '0') {
				low = hexString.charAt(i + 1) - '0';
			} else if (hexString.charAt(i + 1) <= 'F'
						&& hexString.charAt(i + 1) >= 'A') {
				low = (hexString.charAt(i + 1) - 'A') + 10;
			} else {
				return null;
			}
			// i is always even here, so (i + 1) / 2 equals i / 2; for "1A", high = 16 and low =
			// 10, storing 26.
			bytes[(i + 1)/ 2] = (byte)(0xff & (high + low));
		}

    	return bytes;
	}
	
	/**
	 * 两个字节转成一个short
	 * @param bValue1 第一个字节
	 * @param bValue2 第二个字节
	 * @return short
	 */
	public static int bytesToShort(byte bValue1, byte bValue2) {
		// Masking with 0xff treats both bytes as unsigned and the first is the high byte, so
		// (0x01, 0x02) gives 258 and (0xFF, 0xFF) gives 65535.
		int lenTemp = (int)(bValue1 & 0xff);
		lenTemp = lenTemp * 256 + (int)(bValue2 & 0xff);
		return lenTemp;
	}
	
	/**
	 * 提取源字节数组中指定位置，指定长度的新数组
	 * @param iPosition 位置
	 * @param iLength 长度
	 * @param bytesSourceData 源字节数组
	 * @return 新字节数组
	 */
	public static byte[] copyRange(int iPosition, int iLength, byte[] bytesSourceData) {
		// Returns null when the range would run past the end, e.g. position 4 and length 8 on a
		// 10-byte array.
		if(bytesSourceData.length < (iPosition + iLength)) return null;
		byte[] bytesData = new byte[iLength];
		System.arraycopy(bytesSourceData, iPosition, bytesData, 0, iLength);
		return bytesData;
	}
}
