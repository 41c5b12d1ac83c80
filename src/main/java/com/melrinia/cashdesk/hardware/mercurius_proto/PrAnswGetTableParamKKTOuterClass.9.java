package com.melrinia.cashdesk.hardware.mercurius_proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;

/**
 * Outer holder class for the PrAnswGetTableParamKKT message and its read-only view interface. All
 * presence state for the message lives in two int bit masks, because 44 optional fields do not fit
 * in one 32-bit word.
 */
public final class PrAnswGetTableParamKKTOuterClass {

    /**
     * Immutable message form. Each optional field has a value slot, and its presence is kept apart
     * in bitField0_ or bitField1_. A zero value or an empty string is therefore not the same as
     * "not set", so callers must check the matching has*() method.
     */
    public static final class PrAnswGetTableParamKKT extends
            GeneratedMessageV3 implements
            PrAnswGetTableParamKKTOrBuilder {
        /**
         * String fields are held as Object so that one slot can hold either a String or a
         * ByteString. The merge code copies this slot as it stands, without converting it.
         */
        private volatile Object kKTSerialNumber_;
        private volatile Object model_;
        private volatile Object firmwareVersion_;
        private volatile Object fNSerialNumber_;
        private volatile Object cpl_;
        private volatile Object kKTNumber_;
        private volatile Object fFDVersionFN_;
        private volatile Object fFDVersionKKT_;
        private volatile Object fFDVersionTotal_;
        private volatile Object organizationName_;
        private volatile Object organizationINN_;
        private volatile Object addressSettle_;
        private volatile Object placeSettle_;
        private volatile Object taxVariant_;
        private volatile Object signOfAgent_;
        private volatile Object automaticNumber_;
        private volatile Object oFDOrganizationName_;
        private volatile Object oFDINN_;
        private volatile Object oFDURL_;
        private volatile Object fNSWebSite_;
        private volatile Object senderEmail_;
        /**
         * Second presence mask. Bit 0x1 is signOfAgent and bit 0x800 is senderEmail, so only the
         * low 12 bits are used.
         */
        private int bitField1_;
        private int oFDPort_;
        private boolean automaticMode_;
        private boolean printerAutomatic_;
        private boolean calcOnlineSign_;
        private boolean bSOSing_;
        /**
         * First presence mask. All 32 bits are used, from requestID at 0x1 up to signOfLottery at
         * 0x80000000.
         */
        private int bitField0_;
        private boolean signOfLottery_;
        private boolean signOfGambling_;
        private boolean saleExcisableGoods_;
        private boolean serviceSign_;
        private boolean dataEncryption_;
        private boolean offlineMode_;
        private int kKTReason_;
        private int reason_;
        private int documentNumber_;
        private boolean fiscal_;
        private long maxGoodsQty_;
        private long maxCheckSum_;
        private long maxGoodsSum_;
        private int requestID_;

        /**
         * Mutable builder. It keeps its own copies of both presence masks, so setting a field here
         * must also set the same bit the message uses. A mismatch would make has*() disagree
         * between the builder and the message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PrAnswGetTableParamKKTOrBuilder {
            private int bitField0_;
            private int bitField1_;
            private boolean signOfLottery_ ;
            private boolean signOfGambling_ ;
            private boolean saleExcisableGoods_ ;
            private boolean serviceSign_ ;
            private boolean dataEncryption_ ;
            private boolean offlineMode_ ;
            private boolean printerAutomatic_ ;
            private boolean automaticMode_ ;
            private boolean calcOnlineSign_ ;
            private boolean bSOSing_ ;
            private int oFDPort_ ;
            private int documentNumber_;
            private boolean fiscal_;
            private int kKTReason_;
            private long maxCheckSum_;
            private long maxGoodsQty_;
            private long maxGoodsSum_;
            private int reason_;
            private int requestID_;
            /**
             * String slots start as "" so that a getter never returns null. Presence is still
             * decided only by the mask bits, never by comparing against this default.
             */
            private Object kKTSerialNumber_ = "";
            private Object model_ = "";
            private Object firmwareVersion_ = "";
            private Object fNSerialNumber_ = "";
            private Object cpl_ = "";
            private Object kKTNumber_ = "";
            private Object fFDVersionFN_ = "";
            private Object fFDVersionKKT_ = "";
            private Object fFDVersionTotal_ = "";
            private Object organizationName_ = "";
            private Object organizationINN_ = "";
            private Object addressSettle_ = "";
            private Object placeSettle_ = "";
            private Object taxVariant_ = "";
            private Object signOfAgent_ = "";
            private Object automaticNumber_ = "";
            private Object oFDOrganizationName_ = "";
            private Object oFDINN_ = "";
            private Object oFDURL_ = "";
            private Object fNSWebSite_ = "";
            private Object senderEmail_ = "";

            /**
             * Field-by-field merge. A field in other overwrites this builder's value only when
             * other has it set. Fields that other leaves unset keep their current values here.
             */
            public Builder mergeFrom(PrAnswGetTableParamKKT other) {
                // Merging the default instance cannot change anything, since it has no bits set
                // and no unknown fields, so this returns at once.
                if (other == PrAnswGetTableParamKKT.getDefaultInstance()) return this;
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                // Submessage fields (err and the three date/time fields) go through merge*, not
                // set*. Their sub-fields are combined recursively rather than the whole submessage
                // being replaced.
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                // String fields copy the raw Object slot and set the presence bit directly,
                // instead of calling the setter. The String or ByteString form of other is kept as
                // is. The bit OR'ed in here must equal the one tested by the matching has*()
                // method, here 0x4.
                if (other.hasKKTSerialNumber()) {
                    bitField0_ |= 0x00000004;
                    kKTSerialNumber_ = other.kKTSerialNumber_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000008;
                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasFirmwareVersion()) {
                    bitField0_ |= 0x00000010;
                    firmwareVersion_ = other.firmwareVersion_;
                    onChanged();
                }
                if (other.hasFirmwareDate()) {
                    mergeFirmwareDate(other.getFirmwareDate());
                }
                if (other.hasKKTDate()) {
                    mergeKKTDate(other.getKKTDate());
                }
                if (other.hasFNSerialNumber()) {
                    bitField0_ |= 0x00000080;
                    fNSerialNumber_ = other.fNSerialNumber_;
                    onChanged();
                }
                if (other.hasCpl()) {
                    bitField0_ |= 0x00000100;
                    cpl_ = other.cpl_;
                    onChanged();
                }
                // Numeric and boolean fields go through their setters. The setters are expected to
                // set the presence bit and call onChanged themselves.
                if (other.hasMaxGoodsSum()) {
                    setMaxGoodsSum(other.getMaxGoodsSum());
                }
                if (other.hasMaxCheckSum()) {
                    setMaxCheckSum(other.getMaxCheckSum());
                }
                if (other.hasMaxGoodsQty()) {
                    setMaxGoodsQty(other.getMaxGoodsQty());
                }
                if (other.hasFiscal()) {
                    setFiscal(other.getFiscal());
                }
                if (other.hasKKTNumber()) {
                    bitField0_ |= 0x00002000;
                    kKTNumber_ = other.kKTNumber_;
                    onChanged();
                }
                if (other.hasFFDVersionFN()) {
                    bitField0_ |= 0x00004000;
                    fFDVersionFN_ = other.fFDVersionFN_;
                    onChanged();
                }
                if (other.hasFFDVersionKKT()) {
                    bitField0_ |= 0x00008000;
                    fFDVersionKKT_ = other.fFDVersionKKT_;
                    onChanged();
                }
                if (other.hasFFDVersionTotal()) {
                    bitField0_ |= 0x00010000;
                    fFDVersionTotal_ = other.fFDVersionTotal_;
                    onChanged();
                }
                if (other.hasDocumentNumber()) {
                    setDocumentNumber(other.getDocumentNumber());
                }
                if (other.hasReason()) {
                    setReason(other.getReason());
                }
                if (other.hasKKTReason()) {
                    setKKTReason(other.getKKTReason());
                }
                if (other.hasDateTime()) {
                    mergeDateTime(other.getDateTime());
                }
                if (other.hasOrganizationName()) {
                    bitField0_ |= 0x00200000;
                    organizationName_ = other.organizationName_;
                    onChanged();
                }
                if (other.hasOrganizationINN()) {
                    bitField0_ |= 0x00400000;
                    organizationINN_ = other.organizationINN_;
                    onChanged();
                }
                if (other.hasAddressSettle()) {
                    bitField0_ |= 0x00800000;
                    addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    bitField0_ |= 0x01000000;
                    placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                if (other.hasTaxVariant()) {
                    bitField0_ |= 0x02000000;
                    taxVariant_ = other.taxVariant_;
                    onChanged();
                }
                if (other.hasOfflineMode()) {
                    setOfflineMode(other.getOfflineMode());
                }
                if (other.hasDataEncryption()) {
                    setDataEncryption(other.getDataEncryption());
                }
                if (other.hasServiceSign()) {
                    setServiceSign(other.getServiceSign());
                }
                if (other.hasSaleExcisableGoods()) {
                    setSaleExcisableGoods(other.getSaleExcisableGoods());
                }
                if (other.hasSignOfGambling()) {
                    setSignOfGambling(other.getSignOfGambling());
                }
                if (other.hasSignOfLottery()) {
                    setSignOfLottery(other.getSignOfLottery());
                }
                // From here on, the presence bits move to bitField1_. signOfAgent is bit 0x1
                // there, because bitField0_ is already full after signOfLottery.
                if (other.hasSignOfAgent()) {
                    bitField1_ |= 0x00000001;
                    signOfAgent_ = other.signOfAgent_;
                    onChanged();
                }
                if (other.hasBSOSing()) {
                    setBSOSing(other.getBSOSing());
                }
                if (other.hasCalcOnlineSign()) {
                    setCalcOnlineSign(other.getCalcOnlineSign());
                }
                if (other.hasPrinterAutomatic()) {
                    setPrinterAutomatic(other.getPrinterAutomatic());
                }
                if (other.hasAutomaticMode()) {
                    setAutomaticMode(other.getAutomaticMode());
                }
                if (other.hasAutomaticNumber()) {
                    bitField1_ |= 0x00000020;
                    automaticNumber_ = other.automaticNumber_;
                    onChanged();
                }
                if (other.hasOFDOrganizationName()) {
                    bitField1_ |= 0x00000040;
                    oFDOrganizationName_ = other.oFDOrganizationName_;
                    onChanged();
                }
                if (other.hasOFDINN()) {
                    bitField1_ |= 0x00000080;
                    oFDINN_ = other.oFDINN_;
                    onChanged();
                }
                if (other.hasOFDURL()) {
                    bitField1_ |= 0x00000100;
                    oFDURL_ = other.oFDURL_;
                    onChanged();
                }
                if (other.hasOFDPort()) {
                    setOFDPort(other.getOFDPort());
                }
                if (other.hasFNSWebSite()) {
                    bitField1_ |= 0x00000400;
                    fNSWebSite_ = other.fNSWebSite_;
                    onChanged();
                }
                if (other.hasSenderEmail()) {
                    bitField1_ |= 0x00000800;
                    senderEmail_ = other.senderEmail_;
                    onChanged();
                }
                // Unknown fields from other are also merged, so tags this version does not know
                // about are still carried along.
                this.mergeUnknownFields(other.unknownFields);
                // onChanged is called once more at the end, even when only unknown fields were
                // merged.
                onChanged();
                return this;
            }

            /**
             * Parses from the stream and merges the result into this builder. If parsing fails,
             * the fields decoded before the error are still merged, and then the exception is
             * rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so that the finally block skips the merge when the parser
                // produced nothing.
                PrAnswGetTableParamKKT parsedMessage = null;
                try {
                    // parsePartialFrom does not check required fields, so an incomplete message is
                    // still accepted here.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was parsed before the failure
                    parsedMessage = (PrAnswGetTableParamKKT) e.getUnfinishedMessage();
                    // unwrapIOException rethrows a plain IOException when that was the underlying
                    // cause. Otherwise it rethrows the protocol exception itself. The merge in
                    // finally still runs first.
                    throw e.unwrapIOException();
                } finally {
                    // The merge happens in finally, so it runs both on success and on failure. On
                    // failure the builder keeps the partial data as well as throwing.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasAutomaticMode() {
                // Presence bits in bitField1_ 0x1 through 0x20 are signOfAgent, bSOSing,
                // calcOnlineSign, printerAutomatic, automaticMode and automaticNumber, in that
                // order.
                return ((bitField1_ & 0x00000010) != 0);
            }
            @Override
            public boolean getAutomaticMode() {
                return automaticMode_;
            }

            @Override
            public boolean hasCalcOnlineSign() {
                return ((bitField1_ & 0x00000004) != 0);
            }
            @Override
            public boolean getCalcOnlineSign() {
                return calcOnlineSign_;
            }

            @Override
            public boolean hasBSOSing() {
                return ((bitField1_ & 0x00000002) != 0);
            }
            @Override
            public boolean getBSOSing() {
                return bSOSing_;
            }

            @Override
            public boolean hasRequestID() {
                // Layout of bitField0_ from the bottom: 0x1 requestID, 0x2 err, 0x4
                // kKTSerialNumber, 0x8 model, 0x10 firmwareVersion, 0x20 firmwareDate, 0x40
                // kKTDate, 0x80 fNSerialNumber, 0x100 cpl, 0x200 maxGoodsSum, 0x400 maxCheckSum,
                // 0x800 maxGoodsQty, 0x1000 fiscal.
                return ((bitField0_ & 0x00000001) != 0);
            }
            @Override
            public int getRequestID() {
                return requestID_;
            }

            @Override
            public boolean hasSignOfLottery() {
                // 0x80000000 is the sign bit of an int. The test is written as != 0 rather than >
                // 0, so a set bit (which makes the mask negative) is still read as present.
                return ((bitField0_ & 0x80000000) != 0);
            }
            @Override
            public boolean getSignOfLottery() {
                return signOfLottery_;
            }

            @Override
            public boolean hasSignOfGambling() {
                return ((bitField0_ & 0x40000000) != 0);
            }
            @Override
            public boolean getSignOfGambling() {
                return signOfGambling_;
            }

            @Override
            public boolean hasSaleExcisableGoods() {
                return ((bitField0_ & 0x20000000) != 0);
            }
            @Override
            public boolean getSaleExcisableGoods() {
                return saleExcisableGoods_;
            }

            @Override
            public boolean hasServiceSign() {
                return ((bitField0_ & 0x10000000) != 0);
            }
            @Override
            public boolean getServiceSign() {
                return serviceSign_;
            }

            @Override
            public boolean hasPrinterAutomatic() {
                return ((bitField1_ & 0x00000008) != 0);
            }
            @Override
            public boolean getPrinterAutomatic() {
                return printerAutomatic_;
            }

            @Override
            public boolean hasDataEncryption() {
                return ((bitField0_ & 0x08000000) != 0);
            }
            @Override
            public boolean getDataEncryption() {
                return dataEncryption_;
            }

            @Override
            public boolean hasOfflineMode() {
                return ((bitField0_ & 0x04000000) != 0);
            }
            @Override
            public boolean getOfflineMode() {
                return offlineMode_;
            }

            @Override
            public boolean hasDocumentNumber() {
                // Bits 0x20000 to 0x100000 are documentNumber, reason, kKTReason and dateTime.
                // Bits 0x2000 to 0x10000 are kKTNumber and the three FFD version strings.
                return ((bitField0_ & 0x00020000) != 0);
            }
            @Override
            public int getDocumentNumber() {
                return documentNumber_;
            }

            @Override
            public boolean hasKKTSerialNumber() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public boolean hasOFDPort() {
                // Bits 0x40 to 0x800 of bitField1_ are the OFD organization name, OFD INN, OFD
                // URL, OFD port, FNS web site and sender e-mail. Those are the highest bits
                // bitField1_ uses.
                return ((bitField1_ & 0x00000200) != 0);
            }
            @Override
            public int getOFDPort() {
                return oFDPort_;
            }

            @Override
            public boolean hasFiscal() {
                return ((bitField0_ & 0x00001000) != 0);
            }
            @Override
            public boolean getFiscal() {
                return fiscal_;
            }

            @Override
            public boolean hasKKTReason() {
                return ((bitField0_ & 0x00080000) != 0);
            }
            @Override
            public int getKKTReason() {
                return kKTReason_;
            }

            @Override
            public boolean hasMaxCheckSum() {
                return ((bitField0_ & 0x00000400) != 0);
            }
            @Override
            public long getMaxCheckSum() {
                return maxCheckSum_;
            }

            @Override
            public boolean hasMaxGoodsQty() {
                return ((bitField0_ & 0x00000800) != 0);
            }
            @Override
            public long getMaxGoodsQty() {
                return maxGoodsQty_;
            }

            @Override
            public boolean hasMaxGoodsSum() {
                return ((bitField0_ & 0x00000200) != 0);
            }
            @Override
            public long getMaxGoodsSum() {
                return maxGoodsSum_;
            }

            @Override
            public boolean hasReason() {
                return ((bitField0_ & 0x00040000) != 0);
            }
            @Override
            public int getReason() {
                return reason_;
            }

            @Override
            public boolean hasAddressSettle() {
                return ((bitField0_ & 0x00800000) != 0);
            }

            @Override
            public boolean hasAutomaticNumber() {
                return ((bitField1_ & 0x00000020) != 0);
            }

            @Override
            public boolean hasCpl() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            @Override
            public boolean hasDateTime() {
                return ((bitField0_ & 0x00100000) != 0);
            }

            @Override
            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public boolean hasFFDVersionFN() {
                return ((bitField0_ & 0x00004000) != 0);
            }

            @Override
            public boolean hasFFDVersionKKT() {
                return ((bitField0_ & 0x00008000) != 0);
            }

            @Override
            public boolean hasFFDVersionTotal() {
                return ((bitField0_ & 0x00010000) != 0);
            }

            @Override
            public boolean hasFNSWebSite() {
                return ((bitField1_ & 0x00000400) != 0);
            }

            @Override
            public boolean hasFNSerialNumber() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public boolean hasFirmwareDate() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public boolean hasFirmwareVersion() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public boolean hasKKTDate() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public boolean hasKKTNumber() {
                return ((bitField0_ & 0x00002000) != 0);
            }

            @Override
            public boolean hasModel() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public boolean hasOFDINN() {
                return ((bitField1_ & 0x00000080) != 0);
            }

            @Override
            public boolean hasOFDOrganizationName() {
                return ((bitField1_ & 0x00000040) != 0);
            }

            @Override
            public boolean hasOFDURL() {
                return ((bitField1_ & 0x00000100) != 0);
            }

            @Override
            public boolean hasOrganizationINN() {
                return ((bitField0_ & 0x00400000) != 0);
            }

            @Override
            public boolean hasOrganizationName() {
                return ((bitField0_ & 0x00200000) != 0);
            }

            @Override
            public boolean hasPlaceSettle() {
                // Bits 0x200000 to 0x2000000 of bitField0_ are organizationName, organizationINN,
                // addressSettle, placeSettle and taxVariant. Bits 0x4000000 to 0x80000000 are the
                // six boolean mode flags, from offlineMode up to signOfLottery.
                return ((bitField0_ & 0x01000000) != 0);
            }

            @Override
            public boolean hasSenderEmail() {
                return ((bitField1_ & 0x00000800) != 0);
            }

            @Override
            public boolean hasSignOfAgent() {
                return ((bitField1_ & 0x00000001) != 0);
            }

            @Override
            public boolean hasTaxVariant() {
                return ((bitField0_ & 0x02000000) != 0);
            }

        }

    }

    /**
     * Read-only view shared by the message and its builder. Each string field has a String getter
     * and a ByteString getter over the same slot. Submessage fields also offer an OrBuilder view,
     * so the data can be read without building a message first.
     */
    public interface PrAnswGetTableParamKKTOrBuilder extends
            MessageOrBuilder {

        boolean hasRequestID();
        int getRequestID();

        boolean hasErr();
        GeneralStructures.PrError_T getErr();
        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasKKTSerialNumber();
        String getKKTSerialNumber();
        ByteString
        getKKTSerialNumberBytes();

        boolean hasFirmwareVersion();
        String getFirmwareVersion();
        ByteString
        getFirmwareVersionBytes();

        boolean hasFirmwareDate();
        GeneralStructures.PrDateTime_T getFirmwareDate();
        GeneralStructures.PrDateTime_TOrBuilder getFirmwareDateOrBuilder();

        boolean hasKKTDate();
        GeneralStructures.PrDateTime_T getKKTDate();
        GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder();

        boolean hasFNSerialNumber();
        String getFNSerialNumber();
        ByteString
        getFNSerialNumberBytes();

        boolean hasCpl();
        String getCpl();
        ByteString
        getCplBytes();

        boolean hasSignOfLottery();
        boolean getSignOfLottery();

        boolean hasSignOfGambling();
        boolean getSignOfGambling();

        boolean hasSaleExcisableGoods();
        boolean getSaleExcisableGoods();

        boolean hasServiceSign();
        boolean getServiceSign();

        boolean hasDataEncryption();
        boolean getDataEncryption();

        boolean hasOfflineMode();
        boolean getOfflineMode();

        boolean hasDateTime();
        GeneralStructures.PrDateTime_T getDateTime();
        GeneralStructures.PrDateTime_TOrBuilder getDateTimeOrBuilder();

        boolean hasModel();
        String getModel();
        ByteString
        getModelBytes();

        boolean hasMaxGoodsSum();
        long getMaxGoodsSum();

        boolean hasMaxCheckSum();
        long getMaxCheckSum();

        boolean hasMaxGoodsQty();
        long getMaxGoodsQty();

        boolean hasFiscal();
        boolean getFiscal();

        boolean hasKKTNumber();
        String getKKTNumber();
        ByteString
        getKKTNumberBytes();

        boolean hasFFDVersionFN();
        String getFFDVersionFN();
        ByteString
        getFFDVersionFNBytes();

        boolean hasFFDVersionKKT();
        String getFFDVersionKKT();
        ByteString
        getFFDVersionKKTBytes();

        boolean hasFFDVersionTotal();
        String getFFDVersionTotal();
        ByteString
        getFFDVersionTotalBytes();

        boolean hasDocumentNumber();
        int getDocumentNumber();

        boolean hasReason();
        int getReason();

        boolean hasKKTReason();
        int getKKTReason();

        boolean hasOrganizationName();
        String getOrganizationName();
        ByteString
        getOrganizationNameBytes();

        boolean hasOrganizationINN();
        String getOrganizationINN();
        ByteString
        getOrganizationINNBytes();

        boolean hasAddressSettle();
        String getAddressSettle();
        ByteString
        getAddressSettleBytes();

        boolean hasPlaceSettle();
        String getPlaceSettle();
        ByteString
        getPlaceSettleBytes();

        boolean hasTaxVariant();
        String getTaxVariant();
        ByteString
        getTaxVariantBytes();

        boolean hasSignOfAgent();
        String getSignOfAgent();
        ByteString
        getSignOfAgentBytes();

        boolean hasBSOSing();
        boolean getBSOSing();

        boolean hasCalcOnlineSign();
        boolean getCalcOnlineSign();

        boolean hasPrinterAutomatic();
        boolean getPrinterAutomatic();

        boolean hasAutomaticMode();
        boolean getAutomaticMode();

        boolean hasAutomaticNumber();
        String getAutomaticNumber();
        ByteString
        getAutomaticNumberBytes();

        boolean hasOFDOrganizationName();
        String getOFDOrganizationName();
        ByteString
        getOFDOrganizationNameBytes();

        boolean hasOFDINN();
        String getOFDINN();
        ByteString
        getOFDINNBytes();

        boolean hasOFDURL();
        String getOFDURL();
        ByteString
        getOFDURLBytes();

        boolean hasOFDPort();
        int getOFDPort();

        boolean hasFNSWebSite();
        String getFNSWebSite();
        ByteString
        getFNSWebSiteBytes();

        boolean hasSenderEmail();
        String getSenderEmail();
        ByteString
        getSenderEmailBytes();
    }

}
