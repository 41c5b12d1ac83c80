/*
 * Builds a command with the fixed header cla 0x70, ins 0x86 and a one-byte payload taken from the
 * chosen PhoneType.
 */
package com.welbera.keypos;

/**
 * SetPhoneType
 *
 */
public final class SetPhoneType extends ApduCommand {

    /**
     * SetPhoneType
     *
     * @param type 类型
     */
    public SetPhoneType(PhoneType type) {

        this.cla = (byte) 0x70;
        this.ins = (byte) 0x86;
        this.p1 = (byte) 0x00;
        this.p2 = (byte) 0x00;
        this.sendData = new byte[]{type.value()};
        this.le = (byte) 0x00;
    }

    /**
     * Enumeration : PhoneType
     */
    public enum PhoneType {
        /**
         * Android sends 0x01 and iOS 0x02 as that payload byte.
         */
        Android((byte) 0x01),
        iOS((byte) 0x02);

        private byte value;

        /**
         * PhoneType
         *
         * @param value 值
         */
        private PhoneType(byte value) {
            this.value = value;
        }

        /**
         * value
         *
         * @return 返回值
         */
        public byte value() {
            return this.value;
        }
    }
}
