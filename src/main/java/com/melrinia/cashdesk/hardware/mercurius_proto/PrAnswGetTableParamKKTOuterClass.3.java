package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;

/**
 * Holds the message type for the device's table-parameter answer and the shared field accessor
 * table that reflection uses for it.
 */
public final class PrAnswGetTableParamKKTOuterClass {
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswGetTableParamKKT_fieldAccessorTable;

    /**
     * Reply carrying the register's table parameters. Each optional field counts as present only
     * when its bit is set in bitField0_ or bitField1_, and serialization, size and hash all test
     * those bits rather than the field values.
     */
    public static final class PrAnswGetTableParamKKT extends com.google.protobuf.GeneratedMessageV3 implements PrAnswGetTableParamKKTOrBuilder {
        /**
         * Presence bits for fields 1 to 32, one bit per field in field-number order. Field 1 uses
         * bit 1 and field 32 uses the sign bit, so a 33rd field cannot fit here.
         */
        private int bitField0_;
        /**
         * Presence bits for fields 33 to 44, starting again at bit 1. For example, field 40
         * (oFDINN_) is bit 128, which is 2 to the power of (40 - 33).
         */
        private int bitField1_;
        private int requestID_;
        /**
         * String fields are held as Object because they hold either a String or a ByteString.
         * Getters swap the cached form in place, and volatile makes that swap visible to other
         * threads.
         */
        private volatile Object kKTSerialNumber_;
        private volatile Object model_;
        private volatile Object firmwareVersion_;
        private volatile Object fNSerialNumber_;
        private volatile Object cpl_;
        private long maxGoodsSum_;
        private long maxCheckSum_;
        private long maxGoodsQty_;
        private boolean fiscal_;
        private volatile Object kKTNumber_;
        private volatile Object fFDVersionFN_;
        private volatile Object fFDVersionKKT_;
        private volatile Object fFDVersionTotal_;
        private int documentNumber_;
        private int reason_;
        private int kKTReason_;
        private volatile Object organizationName_;
        private volatile Object organizationINN_;
        private volatile Object addressSettle_;
        private volatile Object placeSettle_;
        private volatile Object taxVariant_;
        private boolean offlineMode_;
        private boolean dataEncryption_;
        private boolean serviceSign_;
        private boolean saleExcisableGoods_;
        private boolean signOfGambling_;
        private boolean signOfLottery_;
        private volatile Object signOfAgent_;
        private boolean bSOSing_;
        private boolean calcOnlineSign_;
        private boolean printerAutomatic_;
        private boolean automaticMode_;
        private volatile Object automaticNumber_;
        private volatile Object oFDOrganizationName_;
        private volatile Object oFDINN_;
        private volatile Object oFDURL_;
        private int oFDPort_;
        private volatile Object fNSWebSite_;
        private volatile Object senderEmail_;

        @Override
        public String getOFDINN() {
            Object ref = this.oFDINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Reaching this cast means the field holds a ByteString, because the field only ever
            // stores String or ByteString.
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDINN_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDINNBytes() {
            Object ref = this.oFDINN_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            // copyFromUtf8 encodes the whole String. An empty string gives an empty ByteString.
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDINN_ = bytes;
            return bytes;
        }

        @Override
        public String getOFDOrganizationName() {
            Object ref = this.oFDOrganizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDOrganizationName_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDOrganizationNameBytes() {
            Object ref = this.oFDOrganizationName_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDOrganizationName_ = bytes;
            return bytes;
        }

        @Override
        public String getOFDURL() {
            Object ref = this.oFDURL_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDURL_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDURLBytes() {
            Object ref = this.oFDURL_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDURL_ = bytes;
            return bytes;
        }

        @Override
        public String getOrganizationINN() {
            Object ref = this.organizationINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationINN_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOrganizationINNBytes() {
            Object ref = this.organizationINN_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.organizationINN_ = bytes;
            return bytes;
        }

        @Override
        public String getOrganizationName() {
            Object ref = this.organizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationName_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOrganizationNameBytes() {
            Object ref = this.organizationName_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.organizationName_ = bytes;
            return bytes;
        }

        @Override
        public String getPlaceSettle() {
            Object ref = this.placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.placeSettle_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getPlaceSettleBytes() {
            Object ref = this.placeSettle_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.placeSettle_ = bytes;
            return bytes;
        }

        @Override
        public String getSenderEmail() {
            Object ref = this.senderEmail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.senderEmail_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getSenderEmailBytes() {
            Object ref = this.senderEmail_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.senderEmail_ = bytes;
            return bytes;
        }

        /**
         * Returns the encoded byte length and caches it in memoizedSize, where -1 means not yet
         * computed. The result is only correct while the message does not change after the first
         * call, which protobuf messages already require.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // The first present field starts the sum from zero. Every later field adds its own tag
            // and value size.
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.requestID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // Nested messages are sized through their getters, which supply the default
                // instance when the field is unset. The presence bit still decides whether the
                // field is counted at all.
                size2 += CodedOutputStream.computeMessageSize(2, getErr());
            }
            if ((this.bitField0_ & 4) == 4) {
                // computeStringSize accepts either stored form, so sizing never forces a String to
                // be converted into a ByteString.
                size2 += GeneratedMessageV3.computeStringSize(3, this.kKTSerialNumber_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.model_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.firmwareVersion_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeMessageSize(6, getFirmwareDate());
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeMessageSize(7, getKKTDate());
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.fNSerialNumber_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.cpl_);
            }
            if ((this.bitField0_ & 512) == 512) {
                // The longs are sized as unsigned varints. A negative value therefore takes the
                // full 10 bytes and does not fail.
                size2 += CodedOutputStream.computeUInt64Size(10, this.maxGoodsSum_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size2 += CodedOutputStream.computeUInt64Size(11, this.maxCheckSum_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeUInt64Size(12, this.maxGoodsQty_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeBoolSize(13, this.fiscal_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += GeneratedMessageV3.computeStringSize(14, this.kKTNumber_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += GeneratedMessageV3.computeStringSize(15, this.fFDVersionFN_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size2 += GeneratedMessageV3.computeStringSize(16, this.fFDVersionKKT_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += GeneratedMessageV3.computeStringSize(17, this.fFDVersionTotal_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size2 += CodedOutputStream.computeUInt32Size(18, this.documentNumber_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size2 += CodedOutputStream.computeUInt32Size(19, this.reason_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size2 += CodedOutputStream.computeUInt32Size(20, this.kKTReason_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size2 += CodedOutputStream.computeMessageSize(21, getDateTime());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size2 += GeneratedMessageV3.computeStringSize(22, this.organizationName_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size2 += GeneratedMessageV3.computeStringSize(23, this.organizationINN_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                size2 += GeneratedMessageV3.computeStringSize(24, this.addressSettle_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                size2 += GeneratedMessageV3.computeStringSize(25, this.placeSettle_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                size2 += GeneratedMessageV3.computeStringSize(26, this.taxVariant_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                size2 += CodedOutputStream.computeBoolSize(27, this.offlineMode_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                size2 += CodedOutputStream.computeBoolSize(28, this.dataEncryption_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                size2 += CodedOutputStream.computeBoolSize(29, this.serviceSign_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                size2 += CodedOutputStream.computeBoolSize(30, this.saleExcisableGoods_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                size2 += CodedOutputStream.computeBoolSize(31, this.signOfGambling_);
            }
            // Integer.MIN_VALUE is bit 31, the last free bit in bitField0_, and it marks field 32.
            // The equality test works even though that mask is negative.
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                size2 += CodedOutputStream.computeBoolSize(32, this.signOfLottery_);
            }
            // From field 33 on, presence bits are read from bitField1_, and the masks start again
            // at 1.
            if ((this.bitField1_ & 1) == 1) {
                size2 += GeneratedMessageV3.computeStringSize(33, this.signOfAgent_);
            }
            if ((this.bitField1_ & 2) == 2) {
                size2 += CodedOutputStream.computeBoolSize(34, this.bSOSing_);
            }
            if ((this.bitField1_ & 4) == 4) {
                size2 += CodedOutputStream.computeBoolSize(35, this.calcOnlineSign_);
            }
            if ((this.bitField1_ & 8) == 8) {
                size2 += CodedOutputStream.computeBoolSize(36, this.printerAutomatic_);
            }
            if ((this.bitField1_ & 16) == 16) {
                size2 += CodedOutputStream.computeBoolSize(37, this.automaticMode_);
            }
            if ((this.bitField1_ & 32) == 32) {
                size2 += GeneratedMessageV3.computeStringSize(38, this.automaticNumber_);
            }
            if ((this.bitField1_ & 64) == 64) {
                size2 += GeneratedMessageV3.computeStringSize(39, this.oFDOrganizationName_);
            }
            if ((this.bitField1_ & 128) == 128) {
                size2 += GeneratedMessageV3.computeStringSize(40, this.oFDINN_);
            }
            if ((this.bitField1_ & 256) == 256) {
                size2 += GeneratedMessageV3.computeStringSize(41, this.oFDURL_);
            }
            if ((this.bitField1_ & 512) == 512) {
                // Port number encoded as an unsigned 32-bit varint. The value is written as is and
                // is not checked against any range here.
                size2 += CodedOutputStream.computeUInt32Size(42, this.oFDPort_);
            }
            if ((this.bitField1_ & 1024) == 1024) {
                size2 += GeneratedMessageV3.computeStringSize(43, this.fNSWebSite_);
            }
            if ((this.bitField1_ & 2048) == 2048) {
                size2 += GeneratedMessageV3.computeStringSize(44, this.senderEmail_);
            }
            // Unknown fields kept from parsing are counted too, so a message built from newer data
            // re-serializes to the same length.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public String getSignOfAgent() {
            Object ref = this.signOfAgent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.signOfAgent_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getSignOfAgentBytes() {
            Object ref = this.signOfAgent_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.signOfAgent_ = bytes;
            return bytes;
        }

        @Override
        public String getTaxVariant() {
            Object ref = this.taxVariant_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.taxVariant_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getTaxVariantBytes() {
            Object ref = this.taxVariant_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.taxVariant_ = bytes;
            return bytes;
        }

        /**
         * Caches the hash in memoizedHashCode, where 0 means not yet computed. A hash that really
         * comes out as 0 is recomputed on every call, but still gives the same value.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Seeded from the descriptor, so messages of different types with the same field
            // values still hash differently.
            int result = 779 + getDescriptor().hashCode();
            if (hasRequestID()) {
                // Each present field mixes in its field number and then its value, using 37 and
                // 53. Unset fields add nothing, so an unset field and one set to its default value
                // hash differently, which matches how equality treats presence.
                result = (((result * 37) + 1) * 53) + getRequestID();
            }
            if (hasErr()) {
                result = (((result * 37) + 2) * 53) + getErr().hashCode();
            }
            if (hasKKTSerialNumber()) {
                // String fields are hashed through the String getter. This may cache the decoded
                // String as a side effect, but it does not change the hash.
                result = (((result * 37) + 3) * 53) + getKKTSerialNumber().hashCode();
            }
            if (hasModel()) {
                result = (((result * 37) + 4) * 53) + getModel().hashCode();
            }
            if (hasFirmwareVersion()) {
                result = (((result * 37) + 5) * 53) + getFirmwareVersion().hashCode();
            }
            if (hasFirmwareDate()) {
                result = (((result * 37) + 6) * 53) + getFirmwareDate().hashCode();
            }
            if (hasKKTDate()) {
                result = (((result * 37) + 7) * 53) + getKKTDate().hashCode();
            }
            if (hasFNSerialNumber()) {
                result = (((result * 37) + 8) * 53) + getFNSerialNumber().hashCode();
            }
            if (hasCpl()) {
                result = (((result * 37) + 9) * 53) + getCpl().hashCode();
            }
            if (hasMaxGoodsSum()) {
                // Long and boolean values go through the protobuf Internal helpers so the hash
                // agrees with other generated messages.
                result = (((result * 37) + 10) * 53) + Internal.hashLong(getMaxGoodsSum());
            }
            if (hasMaxCheckSum()) {
                result = (((result * 37) + 11) * 53) + Internal.hashLong(getMaxCheckSum());
            }
            if (hasMaxGoodsQty()) {
                result = (((result * 37) + 12) * 53) + Internal.hashLong(getMaxGoodsQty());
            }
            if (hasFiscal()) {
                result = (((result * 37) + 13) * 53) + Internal.hashBoolean(getFiscal());
            }
            if (hasKKTNumber()) {
                result = (((result * 37) + 14) * 53) + getKKTNumber().hashCode();
            }
            if (hasFFDVersionFN()) {
                result = (((result * 37) + 15) * 53) + getFFDVersionFN().hashCode();
            }
            if (hasFFDVersionKKT()) {
                result = (((result * 37) + 16) * 53) + getFFDVersionKKT().hashCode();
            }
            if (hasFFDVersionTotal()) {
                result = (((result * 37) + 17) * 53) + getFFDVersionTotal().hashCode();
            }
            if (hasDocumentNumber()) {
                result = (((result * 37) + 18) * 53) + getDocumentNumber();
            }
            if (hasReason()) {
                result = (((result * 37) + 19) * 53) + getReason();
            }
            if (hasKKTReason()) {
                result = (((result * 37) + 20) * 53) + getKKTReason();
            }
            if (hasDateTime()) {
                result = (((result * 37) + 21) * 53) + getDateTime().hashCode();
            }
            if (hasOrganizationName()) {
                result = (((result * 37) + 22) * 53) + getOrganizationName().hashCode();
            }
            if (hasOrganizationINN()) {
                result = (((result * 37) + 23) * 53) + getOrganizationINN().hashCode();
            }
            if (hasAddressSettle()) {
                result = (((result * 37) + 24) * 53) + getAddressSettle().hashCode();
            }
            if (hasPlaceSettle()) {
                result = (((result * 37) + 25) * 53) + getPlaceSettle().hashCode();
            }
            if (hasTaxVariant()) {
                result = (((result * 37) + 26) * 53) + getTaxVariant().hashCode();
            }
            if (hasOfflineMode()) {
                result = (((result * 37) + 27) * 53) + Internal.hashBoolean(getOfflineMode());
            }
            if (hasDataEncryption()) {
                result = (((result * 37) + 28) * 53) + Internal.hashBoolean(getDataEncryption());
            }
            if (hasServiceSign()) {
                result = (((result * 37) + 29) * 53) + Internal.hashBoolean(getServiceSign());
            }
            if (hasSaleExcisableGoods()) {
                result = (((result * 37) + 30) * 53) + Internal.hashBoolean(getSaleExcisableGoods());
            }
            if (hasSignOfGambling()) {
                result = (((result * 37) + 31) * 53) + Internal.hashBoolean(getSignOfGambling());
            }
            if (hasSignOfLottery()) {
                result = (((result * 37) + 32) * 53) + Internal.hashBoolean(getSignOfLottery());
            }
            if (hasSignOfAgent()) {
                result = (((result * 37) + 33) * 53) + getSignOfAgent().hashCode();
            }
            if (hasBSOSing()) {
                result = (((result * 37) + 34) * 53) + Internal.hashBoolean(getBSOSing());
            }
            if (hasCalcOnlineSign()) {
                result = (((result * 37) + 35) * 53) + Internal.hashBoolean(getCalcOnlineSign());
            }
            if (hasPrinterAutomatic()) {
                result = (((result * 37) + 36) * 53) + Internal.hashBoolean(getPrinterAutomatic());
            }
            if (hasAutomaticMode()) {
                result = (((result * 37) + 37) * 53) + Internal.hashBoolean(getAutomaticMode());
            }
            if (hasAutomaticNumber()) {
                result = (((result * 37) + 38) * 53) + getAutomaticNumber().hashCode();
            }
            if (hasOFDOrganizationName()) {
                result = (((result * 37) + 39) * 53) + getOFDOrganizationName().hashCode();
            }
            if (hasOFDINN()) {
                result = (((result * 37) + 40) * 53) + getOFDINN().hashCode();
            }
            if (hasOFDURL()) {
                result = (((result * 37) + 41) * 53) + getOFDURL().hashCode();
            }
            if (hasOFDPort()) {
                result = (((result * 37) + 42) * 53) + getOFDPort();
            }
            if (hasFNSWebSite()) {
                result = (((result * 37) + 43) * 53) + getFNSWebSite().hashCode();
            }
            if (hasSenderEmail()) {
                result = (((result * 37) + 44) * 53) + getSenderEmail().hashCode();
            }
            // Unknown fields are folded in last, using multiplier 29.
            this.memoizedHashCode = (result * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        /**
         * Links reflection to this class and its Builder. The shared table is initialized only
         * once, on first use.
         */
        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswGetTableParamKKTOuterClass.internal_static_PrAnswGetTableParamKKT_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswGetTableParamKKT.class, Builder.class);
        }
    }
}
