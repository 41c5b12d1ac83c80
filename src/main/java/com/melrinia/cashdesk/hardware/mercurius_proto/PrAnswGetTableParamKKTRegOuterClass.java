package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PrAnswGetTableParamKKTRegOuterClass {
    private static final Descriptors.Descriptor internal_static_PrAnswGetTableParamKKTReg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswGetTableParamKKTReg_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u001fPrAnswGetTableParamKKTReg.proto\u001a\u0017GeneralStructures.proto\"\u00a8\u0005\n\u0019PrAnswGetTableParamKKTReg\u0012\u0011\n\tKKTNumber\u0018\u0001 \u0002(\t\u0012\u0017\n\u000fFFDVersionTotal\u0018\u0002 \u0002(\r\u0012\u0016\n\u000eDocumentNumber\u0018\u0003 \u0002(\r\u0012\u000e\n\u0006RegNum\u0018\u0004 \u0002(\r\u0012\u0011\n\tKKTReason\u0018\u0005 \u0001(\r\u0012\u001f\n\bDateTime\u0018\u0006 \u0002(\u000b2\r.PrDateTime_T\u0012\u0018\n\u0010OrganizationName\u0018\u0007 \u0002(\t\u0012\u0017\n\u000fOrganizationINN\u0018\b \u0002(\t\u0012\u0015\n\rAddressSettle\u0018\t \u0002(\t\u0012\u0013\n\u000bPlaceSettle\u0018\n \u0002(\t\u0012\u0012\n\nTaxVariant\u0018\u000b \u0003(\r\u0012\u0013\n\u000bOfflineMode\u0018\f \u0001(\b\u0012\u0016\n\u000eDataEncryption\u0018\r \u0001(\b\u0012\u0013\n\u000bServiceSign\u0018\u000e \u0001(\b\u0012\u001a\n\u0012SaleExcisableGoods\u0018\u000f \u0001(\b\u0012\u0016\n\u000eSignOfGambling\u0018\u0010 \u0001(\b\u0012\u0015\n\rSignOfLottery\u0018\u0011 \u0001(\b\u0012\u000f\n\u0007BSOSing\u0018\u0012 \u0001(\b\u0012\u0016\n\u000eCalcOnlineSign\u0018\u0013 \u0001(\b\u0012\u0018\n\u0010PrinterAutomatic\u0018\u0014 \u0001(\b\u0012\u0015\n\rAutomaticMode\u0018\u0015 \u0001(\b\u0012\u0011\n\tIsMarking\u0018\u0016 \u0001(\b\u0012\u0012\n\nIsPawnshop\u0018\u0017 \u0001(\b\u0012\u0013\n\u000bIsAssurance\u0018\u0018 \u0001(\b\u0012\u0017\n\u000fAutomaticNumber\u0018\u0019 \u0001(\t\u0012\u001b\n\u0013OFDOrganizationName\u0018\u001a \u0001(\t\u0012\u000e\n\u0006OFDINN\u0018\u001b \u0001(\t\u0012\u0012\n\nFNSWebSite\u0018\u001c \u0001(\t\u0012\u0013\n\u000bSenderEmail\u0018\u001d \u0001(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
        Descriptors.Descriptor generatedMessageV3Descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_PrAnswGetTableParamKKTReg_descriptor = generatedMessageV3Descriptor;
        String[] fieldNames = {"KKTNumber", "FFDVersionTotal", "DocumentNumber", "RegNum", "KKTReason", "DateTime", "OrganizationName", "OrganizationINN", "AddressSettle", "PlaceSettle", "TaxVariant", "OfflineMode", "DataEncryption", "ServiceSign", "SaleExcisableGoods", "SignOfGambling", "SignOfLottery", "BSOSing", "CalcOnlineSign", "PrinterAutomatic", "AutomaticMode", "IsMarking", "IsPawnshop", "IsAssurance", "AutomaticNumber", "OFDOrganizationName", "OFDINN", "FNSWebSite", "SenderEmail"};
        internal_static_PrAnswGetTableParamKKTReg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(generatedMessageV3Descriptor, fieldNames);
        GeneralStructures.getDescriptor();
    }

    private PrAnswGetTableParamKKTRegOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PrAnswGetTableParamKKTReg extends GeneratedMessageV3 implements PrAnswGetTableParamKKTRegOrBuilder {
        public static final int ADDRESSSETTLE_FIELD_NUMBER = 9;
        public static final int AUTOMATICMODE_FIELD_NUMBER = 21;
        public static final int AUTOMATICNUMBER_FIELD_NUMBER = 25;
        public static final int BSOSING_FIELD_NUMBER = 18;
        public static final int CALCONLINESIGN_FIELD_NUMBER = 19;
        public static final int DATAENCRYPTION_FIELD_NUMBER = 13;
        public static final int DATETIME_FIELD_NUMBER = 6;
        public static final int DOCUMENTNUMBER_FIELD_NUMBER = 3;
        public static final int FFDVERSIONTOTAL_FIELD_NUMBER = 2;
        public static final int FNSWEBSITE_FIELD_NUMBER = 28;
        public static final int ISASSURANCE_FIELD_NUMBER = 24;
        public static final int ISMARKING_FIELD_NUMBER = 22;
        public static final int ISPAWNSHOP_FIELD_NUMBER = 23;
        public static final int KKTNUMBER_FIELD_NUMBER = 1;
        public static final int KKTREASON_FIELD_NUMBER = 5;
        public static final int OFDINN_FIELD_NUMBER = 27;
        public static final int OFDORGANIZATIONNAME_FIELD_NUMBER = 26;
        public static final int OFFLINEMODE_FIELD_NUMBER = 12;
        public static final int ORGANIZATIONINN_FIELD_NUMBER = 8;
        public static final int ORGANIZATIONNAME_FIELD_NUMBER = 7;
        public static final int PLACESETTLE_FIELD_NUMBER = 10;
        public static final int PRINTERAUTOMATIC_FIELD_NUMBER = 20;
        public static final int REGNUM_FIELD_NUMBER = 4;
        public static final int SALEEXCISABLEGOODS_FIELD_NUMBER = 15;
        public static final int SENDEREMAIL_FIELD_NUMBER = 29;
        public static final int SERVICESIGN_FIELD_NUMBER = 14;
        public static final int SIGNOFGAMBLING_FIELD_NUMBER = 16;
        public static final int SIGNOFLOTTERY_FIELD_NUMBER = 17;
        public static final int TAXVARIANT_FIELD_NUMBER = 11;
        private static final long serialVersionUID = 0;
        private static final PrAnswGetTableParamKKTReg DEFAULT_INSTANCE = new PrAnswGetTableParamKKTReg();
        @Deprecated
        public static final Parser<PrAnswGetTableParamKKTReg> PARSER = new AbstractParser<PrAnswGetTableParamKKTReg>() {
            @Override
            public PrAnswGetTableParamKKTReg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswGetTableParamKKTReg(input, extensionRegistry);
            }
        };
        private volatile Object automaticNumber_;
        private boolean automaticMode_;
        private byte memoizedIsInitialized = -1;
        private int bitField0_;
        private boolean bSOSing_;
        private boolean calcOnlineSign_;
        private volatile Object kKTNumber_;
        private volatile Object organizationName_;
        private volatile Object organizationINN_;
        private volatile Object addressSettle_;
        private volatile Object placeSettle_;
        private Internal.IntList taxVariant_;
        private boolean dataEncryption_;
        private boolean offlineMode_;
        private boolean serviceSign_;
        private boolean saleExcisableGoods_;
        private boolean signOfGambling_;
        private boolean signOfLottery_;
        private boolean printerAutomatic_;
        private boolean isMarking_;
        private boolean isPawnshop_;
        private boolean isAssurance_;
        private PrDateTime_T dateTime_;
        private int kKTReason_;
        private int regNum_;
        private int documentNumber_;
        private int fFDVersionTotal_;
        private volatile Object oFDOrganizationName_;
        private volatile Object oFDINN_;
        private volatile Object fNSWebSite_;
        private volatile Object senderEmail_;

        private PrAnswGetTableParamKKTReg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrAnswGetTableParamKKTReg() {
            this.kKTNumber_ = "";
            this.organizationName_ = "";
            this.organizationINN_ = "";
            this.addressSettle_ = "";
            this.placeSettle_ = "";
            this.taxVariant_ = GeneratedMessageV3.emptyIntList();
            this.automaticNumber_ = "";
            this.oFDOrganizationName_ = "";
            this.oFDINN_ = "";
            this.fNSWebSite_ = "";
            this.senderEmail_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswGetTableParamKKTReg();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrAnswGetTableParamKKTReg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.kKTNumber_ = bs;
                            break;
                        }
                        case 16:
                            this.bitField0_ |= 2;
                            this.fFDVersionTotal_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.documentNumber_ = input.readUInt32();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.regNum_ = input.readUInt32();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.kKTReason_ = input.readUInt32();
                            break;
                        case 50: {
                            PrDateTime_T.Builder subBuilder = null;
                            if ((this.bitField0_ & 32) != 0) {
                                subBuilder = this.dateTime_.toBuilder();
                            }
                            this.dateTime_ = (PrDateTime_T) input.readMessage(PrDateTime_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.dateTime_);
                                this.dateTime_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 32;
                            break;
                        }
                        case 58: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 64;
                            this.organizationName_ = bs;
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 128;
                            this.organizationINN_ = bs;
                            break;
                        }
                        case 74: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 256;
                            this.addressSettle_ = bs;
                            break;
                        }
                        case 82: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 512;
                            this.placeSettle_ = bs;
                            break;
                        }
                        case 88:
                            if ((mutable_bitField0_ & 1024) == 0) {
                                this.taxVariant_ = GeneratedMessageV3.newIntList();
                                mutable_bitField0_ |= 1024;
                            }
                            this.taxVariant_.addInt(input.readUInt32());
                            break;
                        case 90: {
                            int length = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 1024) == 0 && input.getBytesUntilLimit() > 0) {
                                this.taxVariant_ = GeneratedMessageV3.newIntList();
                                mutable_bitField0_ |= 1024;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.taxVariant_.addInt(input.readUInt32());
                            }
                            input.popLimit(length);
                            break;
                        }
                        case 96:
                            this.bitField0_ |= 1024;
                            this.offlineMode_ = input.readBool();
                            break;
                        case 104:
                            this.bitField0_ |= 2048;
                            this.dataEncryption_ = input.readBool();
                            break;
                        case 112:
                            this.bitField0_ |= 4096;
                            this.serviceSign_ = input.readBool();
                            break;
                        case 120:
                            this.bitField0_ |= 8192;
                            this.saleExcisableGoods_ = input.readBool();
                            break;
                        case 128:
                            this.bitField0_ |= 16384;
                            this.signOfGambling_ = input.readBool();
                            break;
                        case 136:
                            this.bitField0_ |= 32768;
                            this.signOfLottery_ = input.readBool();
                            break;
                        case 144:
                            this.bitField0_ |= 65536;
                            this.bSOSing_ = input.readBool();
                            break;
                        case 152:
                            this.bitField0_ |= 131072;
                            this.calcOnlineSign_ = input.readBool();
                            break;
                        case 160:
                            this.bitField0_ |= 262144;
                            this.printerAutomatic_ = input.readBool();
                            break;
                        case 168:
                            this.bitField0_ |= 524288;
                            this.automaticMode_ = input.readBool();
                            break;
                        case 176:
                            this.bitField0_ |= 1048576;
                            this.isMarking_ = input.readBool();
                            break;
                        case 184:
                            this.bitField0_ |= 2097152;
                            this.isPawnshop_ = input.readBool();
                            break;
                        case 192:
                            this.bitField0_ |= 4194304;
                            this.isAssurance_ = input.readBool();
                            break;
                        case 202: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 8388608;
                            this.automaticNumber_ = bs;
                            break;
                        }
                        case 210: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 16777216;
                            this.oFDOrganizationName_ = bs;
                            break;
                        }
                        case 218: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 33554432;
                            this.oFDINN_ = bs;
                            break;
                        }
                        case 226: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 67108864;
                            this.fNSWebSite_ = bs;
                            break;
                        }
                        case 234: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 134217728;
                            this.senderEmail_ = bs;
                            break;
                        }
                        default:
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException ioe) {
                throw new InvalidProtocolBufferException(ioe).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1024) != 0) {
                    this.taxVariant_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswGetTableParamKKTRegOuterClass.internal_static_PrAnswGetTableParamKKTReg_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswGetTableParamKKTRegOuterClass.internal_static_PrAnswGetTableParamKKTReg_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswGetTableParamKKTReg.class, Builder.class);
        }

        @Override
        public boolean hasKKTNumber() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getKKTNumber() {
            Object ref = this.kKTNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.kKTNumber_ = s;
            }
            return s;
        }

        @Override
        public ByteString getKKTNumberBytes() {
            Object ref = this.kKTNumber_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.kKTNumber_ = b;
            return b;
        }

        @Override
        public boolean hasFFDVersionTotal() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getFFDVersionTotal() {
            return this.fFDVersionTotal_;
        }

        @Override
        public boolean hasDocumentNumber() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getDocumentNumber() {
            return this.documentNumber_;
        }

        @Override
        public boolean hasRegNum() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getRegNum() {
            return this.regNum_;
        }

        @Override
        public boolean hasKKTReason() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public int getKKTReason() {
            return this.kKTReason_;
        }

        @Override
        public boolean hasDateTime() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public PrDateTime_T getDateTime() {
            PrDateTime_T dateTime = this.dateTime_;
            return dateTime == null ? PrDateTime_T.getDefaultInstance() : dateTime;
        }

        @Override
        public PrDateTime_TOrBuilder getDateTimeOrBuilder() {
            PrDateTime_T dateTime = this.dateTime_;
            return dateTime == null ? PrDateTime_T.getDefaultInstance() : dateTime;
        }

        @Override
        public boolean hasOrganizationName() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public String getOrganizationName() {
            Object ref = this.organizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getOrganizationNameBytes() {
            Object ref = this.organizationName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.organizationName_ = b;
            return b;
        }

        @Override
        public boolean hasOrganizationINN() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public String getOrganizationINN() {
            Object ref = this.organizationINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationINN_ = s;
            }
            return s;
        }

        @Override
        public ByteString getOrganizationINNBytes() {
            Object ref = this.organizationINN_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.organizationINN_ = b;
            return b;
        }

        @Override
        public boolean hasAddressSettle() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public String getAddressSettle() {
            Object ref = this.addressSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.addressSettle_ = s;
            }
            return s;
        }

        @Override
        public ByteString getAddressSettleBytes() {
            Object ref = this.addressSettle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.addressSettle_ = b;
            return b;
        }

        @Override
        public boolean hasPlaceSettle() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public String getPlaceSettle() {
            Object ref = this.placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.placeSettle_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPlaceSettleBytes() {
            Object ref = this.placeSettle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.placeSettle_ = b;
            return b;
        }

        @Override
        public List<Integer> getTaxVariantList() {
            return this.taxVariant_;
        }

        @Override
        public int getTaxVariantCount() {
            return this.taxVariant_.size();
        }

        @Override
        public int getTaxVariant(int index) {
            return this.taxVariant_.getInt(index);
        }

        @Override
        public boolean hasOfflineMode() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override
        public boolean getOfflineMode() {
            return this.offlineMode_;
        }

        @Override
        public boolean hasDataEncryption() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override
        public boolean getDataEncryption() {
            return this.dataEncryption_;
        }

        @Override
        public boolean hasServiceSign() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override
        public boolean getServiceSign() {
            return this.serviceSign_;
        }

        @Override
        public boolean hasSaleExcisableGoods() {
            return (this.bitField0_ & 8192) != 0;
        }

        @Override
        public boolean getSaleExcisableGoods() {
            return this.saleExcisableGoods_;
        }

        @Override
        public boolean hasSignOfGambling() {
            return (this.bitField0_ & 16384) != 0;
        }

        @Override
        public boolean getSignOfGambling() {
            return this.signOfGambling_;
        }

        @Override
        public boolean hasSignOfLottery() {
            return (this.bitField0_ & 32768) != 0;
        }

        @Override
        public boolean getSignOfLottery() {
            return this.signOfLottery_;
        }

        @Override
        public boolean hasBSOSing() {
            return (this.bitField0_ & 65536) != 0;
        }

        @Override
        public boolean getBSOSing() {
            return this.bSOSing_;
        }

        @Override
        public boolean hasCalcOnlineSign() {
            return (this.bitField0_ & 131072) != 0;
        }

        @Override
        public boolean getCalcOnlineSign() {
            return this.calcOnlineSign_;
        }

        @Override
        public boolean hasPrinterAutomatic() {
            return (this.bitField0_ & 262144) != 0;
        }

        @Override
        public boolean getPrinterAutomatic() {
            return this.printerAutomatic_;
        }

        @Override
        public boolean hasAutomaticMode() {
            return (this.bitField0_ & 524288) != 0;
        }

        @Override
        public boolean getAutomaticMode() {
            return this.automaticMode_;
        }

        @Override
        public boolean hasIsMarking() {
            return (this.bitField0_ & 1048576) != 0;
        }

        @Override
        public boolean getIsMarking() {
            return this.isMarking_;
        }

        @Override
        public boolean hasIsPawnshop() {
            return (this.bitField0_ & 2097152) != 0;
        }

        @Override
        public boolean getIsPawnshop() {
            return this.isPawnshop_;
        }

        @Override
        public boolean hasIsAssurance() {
            return (this.bitField0_ & 4194304) != 0;
        }

        @Override
        public boolean getIsAssurance() {
            return this.isAssurance_;
        }

        @Override
        public boolean hasAutomaticNumber() {
            return (this.bitField0_ & 8388608) != 0;
        }

        @Override
        public String getAutomaticNumber() {
            Object ref = this.automaticNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.automaticNumber_ = s;
            }
            return s;
        }

        @Override
        public ByteString getAutomaticNumberBytes() {
            Object ref = this.automaticNumber_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.automaticNumber_ = b;
            return b;
        }

        @Override
        public boolean hasOFDOrganizationName() {
            return (this.bitField0_ & 16777216) != 0;
        }

        @Override
        public String getOFDOrganizationName() {
            Object ref = this.oFDOrganizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDOrganizationName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getOFDOrganizationNameBytes() {
            Object ref = this.oFDOrganizationName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.oFDOrganizationName_ = b;
            return b;
        }

        @Override
        public boolean hasOFDINN() {
            return (this.bitField0_ & 33554432) != 0;
        }

        @Override
        public String getOFDINN() {
            Object ref = this.oFDINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDINN_ = s;
            }
            return s;
        }

        @Override
        public ByteString getOFDINNBytes() {
            Object ref = this.oFDINN_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.oFDINN_ = b;
            return b;
        }

        @Override
        public boolean hasFNSWebSite() {
            return (this.bitField0_ & 67108864) != 0;
        }

        @Override
        public String getFNSWebSite() {
            Object ref = this.fNSWebSite_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fNSWebSite_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFNSWebSiteBytes() {
            Object ref = this.fNSWebSite_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fNSWebSite_ = b;
            return b;
        }

        @Override
        public boolean hasSenderEmail() {
            return (this.bitField0_ & 134217728) != 0;
        }

        @Override
        public String getSenderEmail() {
            Object ref = this.senderEmail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.senderEmail_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSenderEmailBytes() {
            Object ref = this.senderEmail_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.senderEmail_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasKKTNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFFDVersionTotal()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasDocumentNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasRegNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasDateTime()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasOrganizationName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasOrganizationINN()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAddressSettle()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasPlaceSettle()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (getDateTime().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessageV3.writeString(output, 1, this.kKTNumber_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.fFDVersionTotal_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.documentNumber_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.regNum_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.kKTReason_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeMessage(6, getDateTime());
            }
            if ((this.bitField0_ & 64) != 0) {
                GeneratedMessageV3.writeString(output, 7, this.organizationName_);
            }
            if ((this.bitField0_ & 128) != 0) {
                GeneratedMessageV3.writeString(output, 8, this.organizationINN_);
            }
            if ((this.bitField0_ & 256) != 0) {
                GeneratedMessageV3.writeString(output, 9, this.addressSettle_);
            }
            if ((this.bitField0_ & 512) != 0) {
                GeneratedMessageV3.writeString(output, 10, this.placeSettle_);
            }
            for (int i = 0; i < this.taxVariant_.size(); i++) {
                output.writeUInt32(11, this.taxVariant_.getInt(i));
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeBool(12, this.offlineMode_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeBool(13, this.dataEncryption_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(14, this.serviceSign_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeBool(15, this.saleExcisableGoods_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeBool(16, this.signOfGambling_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(17, this.signOfLottery_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(18, this.bSOSing_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                output.writeBool(19, this.calcOnlineSign_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                output.writeBool(20, this.printerAutomatic_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                output.writeBool(21, this.automaticMode_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                output.writeBool(22, this.isMarking_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                output.writeBool(23, this.isPawnshop_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                output.writeBool(24, this.isAssurance_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                GeneratedMessageV3.writeString(output, 25, this.automaticNumber_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                GeneratedMessageV3.writeString(output, 26, this.oFDOrganizationName_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                GeneratedMessageV3.writeString(output, 27, this.oFDINN_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                GeneratedMessageV3.writeString(output, 28, this.fNSWebSite_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                GeneratedMessageV3.writeString(output, 29, this.senderEmail_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int result;
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.kKTNumber_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeUInt32Size(2, this.fFDVersionTotal_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.documentNumber_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.regNum_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeUInt32Size(5, this.kKTReason_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeMessageSize(6, getDateTime());
            }
            if ((this.bitField0_ & 64) != 0) {
                size += GeneratedMessageV3.computeStringSize(7, this.organizationName_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += GeneratedMessageV3.computeStringSize(8, this.organizationINN_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += GeneratedMessageV3.computeStringSize(9, this.addressSettle_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += GeneratedMessageV3.computeStringSize(10, this.placeSettle_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.taxVariant_.size(); i++) {
                dataSize += CodedOutputStream.computeUInt32SizeNoTag(this.taxVariant_.getInt(i));
            }
            int totalSize = size + dataSize + (getTaxVariantList().size() * 1);
            if ((this.bitField0_ & 1024) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(12, this.offlineMode_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(13, this.dataEncryption_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(14, this.serviceSign_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(15, this.saleExcisableGoods_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(16, this.signOfGambling_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(17, this.signOfLottery_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(18, this.bSOSing_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(19, this.calcOnlineSign_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(20, this.printerAutomatic_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(21, this.automaticMode_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(22, this.isMarking_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(23, this.isPawnshop_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                totalSize += CodedOutputStream.computeBoolSize(24, this.isAssurance_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                totalSize += GeneratedMessageV3.computeStringSize(25, this.automaticNumber_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                totalSize += GeneratedMessageV3.computeStringSize(26, this.oFDOrganizationName_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                totalSize += GeneratedMessageV3.computeStringSize(27, this.oFDINN_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                totalSize += GeneratedMessageV3.computeStringSize(28, this.fNSWebSite_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                result = totalSize + GeneratedMessageV3.computeStringSize(29, this.senderEmail_);
            } else {
                result = totalSize;
            }
            int serializedSize = result + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswGetTableParamKKTReg)) {
                return super.equals(obj);
            }
            PrAnswGetTableParamKKTReg other = (PrAnswGetTableParamKKTReg) obj;
            if (hasKKTNumber() != other.hasKKTNumber()) {
                return false;
            }
            if ((hasKKTNumber() && !getKKTNumber().equals(other.getKKTNumber())) || hasFFDVersionTotal() != other.hasFFDVersionTotal()) {
                return false;
            }
            if ((hasFFDVersionTotal() && getFFDVersionTotal() != other.getFFDVersionTotal()) || hasDocumentNumber() != other.hasDocumentNumber()) {
                return false;
            }
            if ((hasDocumentNumber() && getDocumentNumber() != other.getDocumentNumber()) || hasRegNum() != other.hasRegNum()) {
                return false;
            }
            if ((hasRegNum() && getRegNum() != other.getRegNum()) || hasKKTReason() != other.hasKKTReason()) {
                return false;
            }
            if ((hasKKTReason() && getKKTReason() != other.getKKTReason()) || hasDateTime() != other.hasDateTime()) {
                return false;
            }
            if ((hasDateTime() && !getDateTime().equals(other.getDateTime())) || hasOrganizationName() != other.hasOrganizationName()) {
                return false;
            }
            if ((hasOrganizationName() && !getOrganizationName().equals(other.getOrganizationName())) || hasOrganizationINN() != other.hasOrganizationINN() || (hasOrganizationINN() && !getOrganizationINN().equals(other.getOrganizationINN()))) {
                return false;
            }
            if (hasAddressSettle() != other.hasAddressSettle()) {
                return false;
            }
            if ((hasAddressSettle() && !getAddressSettle().equals(other.getAddressSettle())) || hasPlaceSettle() != other.hasPlaceSettle()) {
                return false;
            }
            if ((hasPlaceSettle() && !getPlaceSettle().equals(other.getPlaceSettle())) || !getTaxVariantList().equals(other.getTaxVariantList()) || hasOfflineMode() != other.hasOfflineMode()) {
                return false;
            }
            if ((hasOfflineMode() && getOfflineMode() != other.getOfflineMode()) || hasDataEncryption() != other.hasDataEncryption()) {
                return false;
            }
            if ((hasDataEncryption() && getDataEncryption() != other.getDataEncryption()) || hasServiceSign() != other.hasServiceSign()) {
                return false;
            }
            if ((hasServiceSign() && getServiceSign() != other.getServiceSign()) || hasSaleExcisableGoods() != other.hasSaleExcisableGoods()) {
                return false;
            }
            if ((hasSaleExcisableGoods() && getSaleExcisableGoods() != other.getSaleExcisableGoods()) || hasSignOfGambling() != other.hasSignOfGambling()) {
                return false;
            }
            if ((hasSignOfGambling() && getSignOfGambling() != other.getSignOfGambling()) || hasSignOfLottery() != other.hasSignOfLottery()) {
                return false;
            }
            if ((hasSignOfLottery() && getSignOfLottery() != other.getSignOfLottery()) || hasBSOSing() != other.hasBSOSing()) {
                return false;
            }
            if ((hasBSOSing() && getBSOSing() != other.getBSOSing()) || hasCalcOnlineSign() != other.hasCalcOnlineSign()) {
                return false;
            }
            if ((hasCalcOnlineSign() && getCalcOnlineSign() != other.getCalcOnlineSign()) || hasPrinterAutomatic() != other.hasPrinterAutomatic()) {
                return false;
            }
            if ((hasPrinterAutomatic() && getPrinterAutomatic() != other.getPrinterAutomatic()) || hasAutomaticMode() != other.hasAutomaticMode()) {
                return false;
            }
            if ((hasAutomaticMode() && getAutomaticMode() != other.getAutomaticMode()) || hasIsMarking() != other.hasIsMarking()) {
                return false;
            }
            if ((hasIsMarking() && getIsMarking() != other.getIsMarking()) || hasIsPawnshop() != other.hasIsPawnshop()) {
                return false;
            }
            if ((hasIsPawnshop() && getIsPawnshop() != other.getIsPawnshop()) || hasIsAssurance() != other.hasIsAssurance()) {
                return false;
            }
            if ((hasIsAssurance() && getIsAssurance() != other.getIsAssurance()) || hasAutomaticNumber() != other.hasAutomaticNumber()) {
                return false;
            }
            if ((hasAutomaticNumber() && !getAutomaticNumber().equals(other.getAutomaticNumber())) || hasOFDOrganizationName() != other.hasOFDOrganizationName()) {
                return false;
            }
            if ((!hasOFDOrganizationName() || getOFDOrganizationName().equals(other.getOFDOrganizationName())) && hasOFDINN() == other.hasOFDINN()) {
                if ((!hasOFDINN() || getOFDINN().equals(other.getOFDINN())) && hasFNSWebSite() == other.hasFNSWebSite()) {
                    if ((!hasFNSWebSite() || getFNSWebSite().equals(other.getFNSWebSite())) && hasSenderEmail() == other.hasSenderEmail()) {
                        return (!hasSenderEmail() || getSenderEmail().equals(other.getSenderEmail())) && this.unknownFields.equals(other.unknownFields);
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasKKTNumber()) {
                hash = (((hash * 37) + 1) * 53) + getKKTNumber().hashCode();
            }
            if (hasFFDVersionTotal()) {
                hash = (((hash * 37) + 2) * 53) + getFFDVersionTotal();
            }
            if (hasDocumentNumber()) {
                hash = (((hash * 37) + 3) * 53) + getDocumentNumber();
            }
            if (hasRegNum()) {
                hash = (((hash * 37) + 4) * 53) + getRegNum();
            }
            if (hasKKTReason()) {
                hash = (((hash * 37) + 5) * 53) + getKKTReason();
            }
            if (hasDateTime()) {
                hash = (((hash * 37) + 6) * 53) + getDateTime().hashCode();
            }
            if (hasOrganizationName()) {
                hash = (((hash * 37) + 7) * 53) + getOrganizationName().hashCode();
            }
            if (hasOrganizationINN()) {
                hash = (((hash * 37) + 8) * 53) + getOrganizationINN().hashCode();
            }
            if (hasAddressSettle()) {
                hash = (((hash * 37) + 9) * 53) + getAddressSettle().hashCode();
            }
            if (hasPlaceSettle()) {
                hash = (((hash * 37) + 10) * 53) + getPlaceSettle().hashCode();
            }
            if (getTaxVariantCount() > 0) {
                hash = (((hash * 37) + 11) * 53) + getTaxVariantList().hashCode();
            }
            if (hasOfflineMode()) {
                hash = (((hash * 37) + 12) * 53) + Internal.hashBoolean(getOfflineMode());
            }
            if (hasDataEncryption()) {
                hash = (((hash * 37) + 13) * 53) + Internal.hashBoolean(getDataEncryption());
            }
            if (hasServiceSign()) {
                hash = (((hash * 37) + 14) * 53) + Internal.hashBoolean(getServiceSign());
            }
            if (hasSaleExcisableGoods()) {
                hash = (((hash * 37) + 15) * 53) + Internal.hashBoolean(getSaleExcisableGoods());
            }
            if (hasSignOfGambling()) {
                hash = (((hash * 37) + 16) * 53) + Internal.hashBoolean(getSignOfGambling());
            }
            if (hasSignOfLottery()) {
                hash = (((hash * 37) + 17) * 53) + Internal.hashBoolean(getSignOfLottery());
            }
            if (hasBSOSing()) {
                hash = (((hash * 37) + 18) * 53) + Internal.hashBoolean(getBSOSing());
            }
            if (hasCalcOnlineSign()) {
                hash = (((hash * 37) + 19) * 53) + Internal.hashBoolean(getCalcOnlineSign());
            }
            if (hasPrinterAutomatic()) {
                hash = (((hash * 37) + 20) * 53) + Internal.hashBoolean(getPrinterAutomatic());
            }
            if (hasAutomaticMode()) {
                hash = (((hash * 37) + 21) * 53) + Internal.hashBoolean(getAutomaticMode());
            }
            if (hasIsMarking()) {
                hash = (((hash * 37) + 22) * 53) + Internal.hashBoolean(getIsMarking());
            }
            if (hasIsPawnshop()) {
                hash = (((hash * 37) + 23) * 53) + Internal.hashBoolean(getIsPawnshop());
            }
            if (hasIsAssurance()) {
                hash = (((hash * 37) + 24) * 53) + Internal.hashBoolean(getIsAssurance());
            }
            if (hasAutomaticNumber()) {
                hash = (((hash * 37) + 25) * 53) + getAutomaticNumber().hashCode();
            }
            if (hasOFDOrganizationName()) {
                hash = (((hash * 37) + 26) * 53) + getOFDOrganizationName().hashCode();
            }
            if (hasOFDINN()) {
                hash = (((hash * 37) + 27) * 53) + getOFDINN().hashCode();
            }
            if (hasFNSWebSite()) {
                hash = (((hash * 37) + 28) * 53) + getFNSWebSite().hashCode();
            }
            if (hasSenderEmail()) {
                hash = (((hash * 37) + 29) * 53) + getSenderEmail().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static PrAnswGetTableParamKKTReg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(InputStream input) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetTableParamKKTReg parseDelimitedFrom(InputStream input) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKTReg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(CodedInputStream input) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKTReg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetTableParamKKTReg) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswGetTableParamKKTReg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswGetTableParamKKTRegOrBuilder {
            private Object addressSettle_;
            private boolean automaticMode_;
            private Object automaticNumber_;
            private boolean bSOSing_;
            private boolean calcOnlineSign_;
            private boolean dataEncryption_;
            private SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> dateTimeBuilder_;
            private PrDateTime_T dateTime_;
            private int documentNumber_;
            private int fFDVersionTotal_;
            private Object fNSWebSite_;
            private int bitField0_;
            private boolean isAssurance_;
            private boolean isMarking_;
            private boolean isPawnshop_;
            private Object kKTNumber_;
            private int kKTReason_;
            private Object oFDINN_;
            private Object oFDOrganizationName_;
            private boolean offlineMode_;
            private Object organizationINN_;
            private Object organizationName_;
            private Object placeSettle_;
            private boolean printerAutomatic_;
            private int regNum_;
            private boolean saleExcisableGoods_;
            private Object senderEmail_;
            private boolean serviceSign_;
            private boolean signOfGambling_;
            private boolean signOfLottery_;
            private Internal.IntList taxVariant_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswGetTableParamKKTRegOuterClass.internal_static_PrAnswGetTableParamKKTReg_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswGetTableParamKKTRegOuterClass.internal_static_PrAnswGetTableParamKKTReg_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswGetTableParamKKTReg.class, Builder.class);
            }

            private Builder() {
                this.kKTNumber_ = "";
                this.organizationName_ = "";
                this.organizationINN_ = "";
                this.addressSettle_ = "";
                this.placeSettle_ = "";
                this.taxVariant_ = GeneratedMessageV3.emptyIntList();
                this.automaticNumber_ = "";
                this.oFDOrganizationName_ = "";
                this.oFDINN_ = "";
                this.fNSWebSite_ = "";
                this.senderEmail_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.kKTNumber_ = "";
                this.organizationName_ = "";
                this.organizationINN_ = "";
                this.addressSettle_ = "";
                this.placeSettle_ = "";
                this.taxVariant_ = GeneratedMessageV3.emptyIntList();
                this.automaticNumber_ = "";
                this.oFDOrganizationName_ = "";
                this.oFDINN_ = "";
                this.fNSWebSite_ = "";
                this.senderEmail_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getDateTimeFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.kKTNumber_ = "";
                int initialBits = this.bitField0_;
                this.fFDVersionTotal_ = 0;
                this.documentNumber_ = 0;
                this.regNum_ = 0;
                this.kKTReason_ = 0;
                this.bitField0_ = initialBits & -32;
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    this.dateTime_ = null;
                } else {
                    fieldBuilder.clear();
                }
                int bitsAfterScalars = this.bitField0_;
                this.organizationName_ = "";
                this.organizationINN_ = "";
                this.addressSettle_ = "";
                this.placeSettle_ = "";
                this.bitField0_ = bitsAfterScalars & -1024;
                this.taxVariant_ = GeneratedMessageV3.emptyIntList();
                int bitsAfterStrings = this.bitField0_;
                this.offlineMode_ = false;
                this.dataEncryption_ = false;
                this.serviceSign_ = false;
                this.saleExcisableGoods_ = false;
                this.signOfGambling_ = false;
                this.signOfLottery_ = false;
                this.bSOSing_ = false;
                this.calcOnlineSign_ = false;
                this.printerAutomatic_ = false;
                this.automaticMode_ = false;
                this.isMarking_ = false;
                this.isPawnshop_ = false;
                this.isAssurance_ = false;
                this.automaticNumber_ = "";
                this.oFDOrganizationName_ = "";
                this.oFDINN_ = "";
                this.fNSWebSite_ = "";
                this.senderEmail_ = "";
                this.bitField0_ = bitsAfterStrings & 0xe00003ff;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswGetTableParamKKTRegOuterClass.internal_static_PrAnswGetTableParamKKTReg_descriptor;
            }

            @Override
            public PrAnswGetTableParamKKTReg getDefaultInstanceForType() {
                return PrAnswGetTableParamKKTReg.getDefaultInstance();
            }

            @Override
            public PrAnswGetTableParamKKTReg build() {
                PrAnswGetTableParamKKTReg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public PrAnswGetTableParamKKTReg buildPartial() {
                PrAnswGetTableParamKKTReg result = new PrAnswGetTableParamKKTReg(this);
                // The builder keeps bit 0x400 for taxVariant mutability, so its later bits sit one place above the message's.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 0 | 1;
                }
                result.kKTNumber_ = this.kKTNumber_;
                if ((from_bitField0_ & 2) != 0) {
                    result.fFDVersionTotal_ = this.fFDVersionTotal_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.documentNumber_ = this.documentNumber_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.regNum_ = this.regNum_;
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.kKTReason_ = this.kKTReason_;
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                    if (fieldBuilder == null) {
                        result.dateTime_ = this.dateTime_;
                    } else {
                        result.dateTime_ = (PrDateTime_T) fieldBuilder.build();
                    }
                    to_bitField0_ |= 32;
                }
                if ((from_bitField0_ & 64) != 0) {
                    to_bitField0_ |= 64;
                }
                result.organizationName_ = this.organizationName_;
                if ((from_bitField0_ & 128) != 0) {
                    to_bitField0_ |= 128;
                }
                result.organizationINN_ = this.organizationINN_;
                if ((from_bitField0_ & 256) != 0) {
                    to_bitField0_ |= 256;
                }
                result.addressSettle_ = this.addressSettle_;
                if ((from_bitField0_ & 512) != 0) {
                    to_bitField0_ |= 512;
                }
                result.placeSettle_ = this.placeSettle_;
                if ((this.bitField0_ & 1024) != 0) {
                    this.taxVariant_.makeImmutable();
                    this.bitField0_ &= -1025;
                }
                result.taxVariant_ = this.taxVariant_;
                if ((from_bitField0_ & 2048) != 0) {
                    result.offlineMode_ = this.offlineMode_;
                    to_bitField0_ |= 1024;
                }
                if ((from_bitField0_ & 4096) != 0) {
                    result.dataEncryption_ = this.dataEncryption_;
                    to_bitField0_ |= 2048;
                }
                if ((from_bitField0_ & 8192) != 0) {
                    result.serviceSign_ = this.serviceSign_;
                    to_bitField0_ |= 4096;
                }
                if ((from_bitField0_ & 16384) != 0) {
                    result.saleExcisableGoods_ = this.saleExcisableGoods_;
                    to_bitField0_ |= 8192;
                }
                if ((from_bitField0_ & 32768) != 0) {
                    result.signOfGambling_ = this.signOfGambling_;
                    to_bitField0_ |= 16384;
                }
                if ((from_bitField0_ & 65536) != 0) {
                    result.signOfLottery_ = this.signOfLottery_;
                    to_bitField0_ |= 32768;
                }
                if ((from_bitField0_ & 131072) != 0) {
                    result.bSOSing_ = this.bSOSing_;
                    to_bitField0_ |= 65536;
                }
                if ((from_bitField0_ & 262144) != 0) {
                    result.calcOnlineSign_ = this.calcOnlineSign_;
                    to_bitField0_ |= 131072;
                }
                if ((from_bitField0_ & 524288) != 0) {
                    result.printerAutomatic_ = this.printerAutomatic_;
                    to_bitField0_ |= 262144;
                }
                if ((from_bitField0_ & 1048576) != 0) {
                    result.automaticMode_ = this.automaticMode_;
                    to_bitField0_ |= 524288;
                }
                if ((from_bitField0_ & 2097152) != 0) {
                    result.isMarking_ = this.isMarking_;
                    to_bitField0_ |= 1048576;
                }
                if ((from_bitField0_ & 4194304) != 0) {
                    result.isPawnshop_ = this.isPawnshop_;
                    to_bitField0_ |= 2097152;
                }
                if ((from_bitField0_ & 8388608) != 0) {
                    result.isAssurance_ = this.isAssurance_;
                    to_bitField0_ |= 4194304;
                }
                if ((from_bitField0_ & 16777216) != 0) {
                    to_bitField0_ |= 8388608;
                }
                result.automaticNumber_ = this.automaticNumber_;
                if ((from_bitField0_ & 33554432) != 0) {
                    to_bitField0_ |= 16777216;
                }
                result.oFDOrganizationName_ = this.oFDOrganizationName_;
                if ((from_bitField0_ & 67108864) != 0) {
                    to_bitField0_ |= 33554432;
                }
                result.oFDINN_ = this.oFDINN_;
                if ((from_bitField0_ & 134217728) != 0) {
                    to_bitField0_ |= 67108864;
                }
                result.fNSWebSite_ = this.fNSWebSite_;
                if ((from_bitField0_ & 268435456) != 0) {
                    to_bitField0_ |= 134217728;
                }
                result.senderEmail_ = this.senderEmail_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswGetTableParamKKTReg) {
                    return mergeFrom((PrAnswGetTableParamKKTReg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PrAnswGetTableParamKKTReg other) {
                if (other == PrAnswGetTableParamKKTReg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKKTNumber()) {
                    this.bitField0_ |= 1;
                    this.kKTNumber_ = other.kKTNumber_;
                    onChanged();
                }
                if (other.hasFFDVersionTotal()) {
                    setFFDVersionTotal(other.getFFDVersionTotal());
                }
                if (other.hasDocumentNumber()) {
                    setDocumentNumber(other.getDocumentNumber());
                }
                if (other.hasRegNum()) {
                    setRegNum(other.getRegNum());
                }
                if (other.hasKKTReason()) {
                    setKKTReason(other.getKKTReason());
                }
                if (other.hasDateTime()) {
                    mergeDateTime(other.getDateTime());
                }
                if (other.hasOrganizationName()) {
                    this.bitField0_ |= 64;
                    this.organizationName_ = other.organizationName_;
                    onChanged();
                }
                if (other.hasOrganizationINN()) {
                    this.bitField0_ |= 128;
                    this.organizationINN_ = other.organizationINN_;
                    onChanged();
                }
                if (other.hasAddressSettle()) {
                    this.bitField0_ |= 256;
                    this.addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    this.bitField0_ |= 512;
                    this.placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                if (!other.taxVariant_.isEmpty()) {
                    if (this.taxVariant_.isEmpty()) {
                        this.taxVariant_ = other.taxVariant_;
                        this.bitField0_ &= -1025;
                    } else {
                        ensureTaxVariantIsMutable();
                        this.taxVariant_.addAll(other.taxVariant_);
                    }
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
                if (other.hasIsMarking()) {
                    setIsMarking(other.getIsMarking());
                }
                if (other.hasIsPawnshop()) {
                    setIsPawnshop(other.getIsPawnshop());
                }
                if (other.hasIsAssurance()) {
                    setIsAssurance(other.getIsAssurance());
                }
                if (other.hasAutomaticNumber()) {
                    this.bitField0_ |= 16777216;
                    this.automaticNumber_ = other.automaticNumber_;
                    onChanged();
                }
                if (other.hasOFDOrganizationName()) {
                    this.bitField0_ |= 33554432;
                    this.oFDOrganizationName_ = other.oFDOrganizationName_;
                    onChanged();
                }
                if (other.hasOFDINN()) {
                    this.bitField0_ |= 67108864;
                    this.oFDINN_ = other.oFDINN_;
                    onChanged();
                }
                if (other.hasFNSWebSite()) {
                    this.bitField0_ |= 134217728;
                    this.fNSWebSite_ = other.fNSWebSite_;
                    onChanged();
                }
                if (other.hasSenderEmail()) {
                    this.bitField0_ |= 268435456;
                    this.senderEmail_ = other.senderEmail_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasKKTNumber()) {
                    return false;
                }
                if (!hasFFDVersionTotal()) {
                    return false;
                }
                if (!hasDocumentNumber()) {
                    return false;
                }
                if (!hasRegNum()) {
                    return false;
                }
                if (!hasDateTime()) {
                    return false;
                }
                if (!hasOrganizationName()) {
                    return false;
                }
                if (!hasOrganizationINN()) {
                    return false;
                }
                if (!hasAddressSettle()) {
                    return false;
                }
                if (!hasPlaceSettle()) {
                    return false;
                }
                if (getDateTime().isInitialized()) {
                    return true;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PrAnswGetTableParamKKTReg parsedMessage = null;
                try {
                    parsedMessage = (PrAnswGetTableParamKKTReg) PrAnswGetTableParamKKTReg.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswGetTableParamKKTReg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public boolean hasKKTNumber() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public String getKKTNumber() {
                Object ref = this.kKTNumber_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.kKTNumber_ = s;
                }
                return s;
            }

            @Override
            public ByteString getKKTNumberBytes() {
                Object ref = this.kKTNumber_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.kKTNumber_ = b;
                return b;
            }

            public Builder setKKTNumber(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.kKTNumber_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearKKTNumber() {
                this.bitField0_ &= -2;
                this.kKTNumber_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getKKTNumber();
                onChanged();
                return this;
            }

            public Builder setKKTNumberBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.kKTNumber_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasFFDVersionTotal() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getFFDVersionTotal() {
                return this.fFDVersionTotal_;
            }

            public Builder setFFDVersionTotal(int value) {
                this.bitField0_ |= 2;
                this.fFDVersionTotal_ = value;
                onChanged();
                return this;
            }

            public Builder clearFFDVersionTotal() {
                this.bitField0_ &= -3;
                this.fFDVersionTotal_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDocumentNumber() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public int getDocumentNumber() {
                return this.documentNumber_;
            }

            public Builder setDocumentNumber(int value) {
                this.bitField0_ |= 4;
                this.documentNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearDocumentNumber() {
                this.bitField0_ &= -5;
                this.documentNumber_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRegNum() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public int getRegNum() {
                return this.regNum_;
            }

            public Builder setRegNum(int value) {
                this.bitField0_ |= 8;
                this.regNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearRegNum() {
                this.bitField0_ &= -9;
                this.regNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasKKTReason() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public int getKKTReason() {
                return this.kKTReason_;
            }

            public Builder setKKTReason(int value) {
                this.bitField0_ |= 16;
                this.kKTReason_ = value;
                onChanged();
                return this;
            }

            public Builder clearKKTReason() {
                this.bitField0_ &= -17;
                this.kKTReason_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDateTime() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public PrDateTime_T getDateTime() {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    PrDateTime_T dateTime = this.dateTime_;
                    return dateTime == null ? PrDateTime_T.getDefaultInstance() : dateTime;
                }
                return fieldBuilder.getMessage();
            }

            public Builder setDateTime(PrDateTime_T value) {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.dateTime_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder setDateTime(PrDateTime_T.Builder builderForValue) {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    this.dateTime_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder mergeDateTime(PrDateTime_T value) {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    PrDateTime_T dateTime = this.dateTime_;
                    if ((this.bitField0_ & 32) == 0 || dateTime == null || dateTime == PrDateTime_T.getDefaultInstance()) {
                        this.dateTime_ = value;
                    } else {
                        this.dateTime_ = PrDateTime_T.newBuilder(this.dateTime_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder clearDateTime() {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder == null) {
                    this.dateTime_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            public PrDateTime_T.Builder getDateTimeBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return (PrDateTime_T.Builder) getDateTimeFieldBuilder().getBuilder();
            }

            @Override
            public PrDateTime_TOrBuilder getDateTimeOrBuilder() {
                SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> fieldBuilder = this.dateTimeBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                PrDateTime_T dateTime = this.dateTime_;
                return dateTime == null ? PrDateTime_T.getDefaultInstance() : dateTime;
            }

            private SingleFieldBuilderV3<PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder> getDateTimeFieldBuilder() {
                if (this.dateTimeBuilder_ == null) {
                    this.dateTimeBuilder_ = new SingleFieldBuilderV3<>(getDateTime(), getParentForChildren(), isClean());
                    this.dateTime_ = null;
                }
                return this.dateTimeBuilder_;
            }

            @Override
            public boolean hasOrganizationName() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public String getOrganizationName() {
                Object ref = this.organizationName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.organizationName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getOrganizationNameBytes() {
                Object ref = this.organizationName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.organizationName_ = b;
                return b;
            }

            public Builder setOrganizationName(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.organizationName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOrganizationName() {
                this.bitField0_ &= -65;
                this.organizationName_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getOrganizationName();
                onChanged();
                return this;
            }

            public Builder setOrganizationNameBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.organizationName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasOrganizationINN() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public String getOrganizationINN() {
                Object ref = this.organizationINN_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.organizationINN_ = s;
                }
                return s;
            }

            @Override
            public ByteString getOrganizationINNBytes() {
                Object ref = this.organizationINN_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.organizationINN_ = b;
                return b;
            }

            public Builder setOrganizationINN(String value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.organizationINN_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOrganizationINN() {
                this.bitField0_ &= -129;
                this.organizationINN_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getOrganizationINN();
                onChanged();
                return this;
            }

            public Builder setOrganizationINNBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.organizationINN_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasAddressSettle() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public String getAddressSettle() {
                Object ref = this.addressSettle_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.addressSettle_ = s;
                }
                return s;
            }

            @Override
            public ByteString getAddressSettleBytes() {
                Object ref = this.addressSettle_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.addressSettle_ = b;
                return b;
            }

            public Builder setAddressSettle(String value) {
                if (value != null) {
                    this.bitField0_ |= 256;
                    this.addressSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAddressSettle() {
                this.bitField0_ &= -257;
                this.addressSettle_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getAddressSettle();
                onChanged();
                return this;
            }

            public Builder setAddressSettleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 256;
                    this.addressSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPlaceSettle() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public String getPlaceSettle() {
                Object ref = this.placeSettle_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.placeSettle_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPlaceSettleBytes() {
                Object ref = this.placeSettle_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.placeSettle_ = b;
                return b;
            }

            public Builder setPlaceSettle(String value) {
                if (value != null) {
                    this.bitField0_ |= 512;
                    this.placeSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPlaceSettle() {
                this.bitField0_ &= -513;
                this.placeSettle_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getPlaceSettle();
                onChanged();
                return this;
            }

            public Builder setPlaceSettleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 512;
                    this.placeSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureTaxVariantIsMutable() {
                if ((this.bitField0_ & 1024) == 0) {
                    this.taxVariant_ = GeneratedMessageV3.mutableCopy(this.taxVariant_);
                    this.bitField0_ |= 1024;
                }
            }

            @Override
            public List<Integer> getTaxVariantList() {
                return (this.bitField0_ & 1024) != 0 ? Collections.unmodifiableList(this.taxVariant_) : this.taxVariant_;
            }

            @Override
            public int getTaxVariantCount() {
                return this.taxVariant_.size();
            }

            @Override
            public int getTaxVariant(int index) {
                return this.taxVariant_.getInt(index);
            }

            public Builder setTaxVariant(int index, int value) {
                ensureTaxVariantIsMutable();
                this.taxVariant_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addTaxVariant(int value) {
                ensureTaxVariantIsMutable();
                this.taxVariant_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllTaxVariant(Iterable<? extends Integer> values) {
                ensureTaxVariantIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.taxVariant_);
                onChanged();
                return this;
            }

            public Builder clearTaxVariant() {
                this.taxVariant_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -1025;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOfflineMode() {
                return (this.bitField0_ & 2048) != 0;
            }

            @Override
            public boolean getOfflineMode() {
                return this.offlineMode_;
            }

            public Builder setOfflineMode(boolean value) {
                this.bitField0_ |= 2048;
                this.offlineMode_ = value;
                onChanged();
                return this;
            }

            public Builder clearOfflineMode() {
                this.bitField0_ &= -2049;
                this.offlineMode_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDataEncryption() {
                return (this.bitField0_ & 4096) != 0;
            }

            @Override
            public boolean getDataEncryption() {
                return this.dataEncryption_;
            }

            public Builder setDataEncryption(boolean value) {
                this.bitField0_ |= 4096;
                this.dataEncryption_ = value;
                onChanged();
                return this;
            }

            public Builder clearDataEncryption() {
                this.bitField0_ &= -4097;
                this.dataEncryption_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasServiceSign() {
                return (this.bitField0_ & 8192) != 0;
            }

            @Override
            public boolean getServiceSign() {
                return this.serviceSign_;
            }

            public Builder setServiceSign(boolean value) {
                this.bitField0_ |= 8192;
                this.serviceSign_ = value;
                onChanged();
                return this;
            }

            public Builder clearServiceSign() {
                this.bitField0_ &= -8193;
                this.serviceSign_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSaleExcisableGoods() {
                return (this.bitField0_ & 16384) != 0;
            }

            @Override
            public boolean getSaleExcisableGoods() {
                return this.saleExcisableGoods_;
            }

            public Builder setSaleExcisableGoods(boolean value) {
                this.bitField0_ |= 16384;
                this.saleExcisableGoods_ = value;
                onChanged();
                return this;
            }

            public Builder clearSaleExcisableGoods() {
                this.bitField0_ &= -16385;
                this.saleExcisableGoods_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSignOfGambling() {
                return (this.bitField0_ & 32768) != 0;
            }

            @Override
            public boolean getSignOfGambling() {
                return this.signOfGambling_;
            }

            public Builder setSignOfGambling(boolean value) {
                this.bitField0_ |= 32768;
                this.signOfGambling_ = value;
                onChanged();
                return this;
            }

            public Builder clearSignOfGambling() {
                this.bitField0_ &= -32769;
                this.signOfGambling_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSignOfLottery() {
                return (this.bitField0_ & 65536) != 0;
            }

            @Override
            public boolean getSignOfLottery() {
                return this.signOfLottery_;
            }

            public Builder setSignOfLottery(boolean value) {
                this.bitField0_ |= 65536;
                this.signOfLottery_ = value;
                onChanged();
                return this;
            }

            public Builder clearSignOfLottery() {
                this.bitField0_ &= -65537;
                this.signOfLottery_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBSOSing() {
                return (this.bitField0_ & 131072) != 0;
            }

            @Override
            public boolean getBSOSing() {
                return this.bSOSing_;
            }

            public Builder setBSOSing(boolean value) {
                this.bitField0_ |= 131072;
                this.bSOSing_ = value;
                onChanged();
                return this;
            }

            public Builder clearBSOSing() {
                this.bitField0_ &= -131073;
                this.bSOSing_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCalcOnlineSign() {
                return (this.bitField0_ & 262144) != 0;
            }

            @Override
            public boolean getCalcOnlineSign() {
                return this.calcOnlineSign_;
            }

            public Builder setCalcOnlineSign(boolean value) {
                this.bitField0_ |= 262144;
                this.calcOnlineSign_ = value;
                onChanged();
                return this;
            }

            public Builder clearCalcOnlineSign() {
                this.bitField0_ &= -262145;
                this.calcOnlineSign_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPrinterAutomatic() {
                return (this.bitField0_ & 524288) != 0;
            }

            @Override
            public boolean getPrinterAutomatic() {
                return this.printerAutomatic_;
            }

            public Builder setPrinterAutomatic(boolean value) {
                this.bitField0_ |= 524288;
                this.printerAutomatic_ = value;
                onChanged();
                return this;
            }

            public Builder clearPrinterAutomatic() {
                this.bitField0_ &= -524289;
                this.printerAutomatic_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAutomaticMode() {
                return (this.bitField0_ & 1048576) != 0;
            }

            @Override
            public boolean getAutomaticMode() {
                return this.automaticMode_;
            }

            public Builder setAutomaticMode(boolean value) {
                this.bitField0_ |= 1048576;
                this.automaticMode_ = value;
                onChanged();
                return this;
            }

            public Builder clearAutomaticMode() {
                this.bitField0_ &= -1048577;
                this.automaticMode_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsMarking() {
                return (this.bitField0_ & 2097152) != 0;
            }

            @Override
            public boolean getIsMarking() {
                return this.isMarking_;
            }

            public Builder setIsMarking(boolean value) {
                this.bitField0_ |= 2097152;
                this.isMarking_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsMarking() {
                this.bitField0_ &= -2097153;
                this.isMarking_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsPawnshop() {
                return (this.bitField0_ & 4194304) != 0;
            }

            @Override
            public boolean getIsPawnshop() {
                return this.isPawnshop_;
            }

            public Builder setIsPawnshop(boolean value) {
                this.bitField0_ |= 4194304;
                this.isPawnshop_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsPawnshop() {
                this.bitField0_ &= -4194305;
                this.isPawnshop_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsAssurance() {
                return (this.bitField0_ & 8388608) != 0;
            }

            @Override
            public boolean getIsAssurance() {
                return this.isAssurance_;
            }

            public Builder setIsAssurance(boolean value) {
                this.bitField0_ |= 8388608;
                this.isAssurance_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsAssurance() {
                this.bitField0_ &= -8388609;
                this.isAssurance_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAutomaticNumber() {
                return (this.bitField0_ & 16777216) != 0;
            }

            @Override
            public String getAutomaticNumber() {
                Object ref = this.automaticNumber_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.automaticNumber_ = s;
                }
                return s;
            }

            @Override
            public ByteString getAutomaticNumberBytes() {
                Object ref = this.automaticNumber_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.automaticNumber_ = b;
                return b;
            }

            public Builder setAutomaticNumber(String value) {
                if (value != null) {
                    this.bitField0_ |= 16777216;
                    this.automaticNumber_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAutomaticNumber() {
                this.bitField0_ &= -16777217;
                this.automaticNumber_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getAutomaticNumber();
                onChanged();
                return this;
            }

            public Builder setAutomaticNumberBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16777216;
                    this.automaticNumber_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasOFDOrganizationName() {
                return (this.bitField0_ & 33554432) != 0;
            }

            @Override
            public String getOFDOrganizationName() {
                Object ref = this.oFDOrganizationName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.oFDOrganizationName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getOFDOrganizationNameBytes() {
                Object ref = this.oFDOrganizationName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.oFDOrganizationName_ = b;
                return b;
            }

            public Builder setOFDOrganizationName(String value) {
                if (value != null) {
                    this.bitField0_ |= 33554432;
                    this.oFDOrganizationName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOFDOrganizationName() {
                this.bitField0_ &= -33554433;
                this.oFDOrganizationName_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getOFDOrganizationName();
                onChanged();
                return this;
            }

            public Builder setOFDOrganizationNameBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 33554432;
                    this.oFDOrganizationName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasOFDINN() {
                return (this.bitField0_ & 67108864) != 0;
            }

            @Override
            public String getOFDINN() {
                Object ref = this.oFDINN_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.oFDINN_ = s;
                }
                return s;
            }

            @Override
            public ByteString getOFDINNBytes() {
                Object ref = this.oFDINN_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.oFDINN_ = b;
                return b;
            }

            public Builder setOFDINN(String value) {
                if (value != null) {
                    this.bitField0_ |= 67108864;
                    this.oFDINN_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOFDINN() {
                this.bitField0_ &= -67108865;
                this.oFDINN_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getOFDINN();
                onChanged();
                return this;
            }

            public Builder setOFDINNBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 67108864;
                    this.oFDINN_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasFNSWebSite() {
                return (this.bitField0_ & 134217728) != 0;
            }

            @Override
            public String getFNSWebSite() {
                Object ref = this.fNSWebSite_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.fNSWebSite_ = s;
                }
                return s;
            }

            @Override
            public ByteString getFNSWebSiteBytes() {
                Object ref = this.fNSWebSite_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fNSWebSite_ = b;
                return b;
            }

            public Builder setFNSWebSite(String value) {
                if (value != null) {
                    this.bitField0_ |= 134217728;
                    this.fNSWebSite_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFNSWebSite() {
                this.bitField0_ &= -134217729;
                this.fNSWebSite_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getFNSWebSite();
                onChanged();
                return this;
            }

            public Builder setFNSWebSiteBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 134217728;
                    this.fNSWebSite_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasSenderEmail() {
                return (this.bitField0_ & 268435456) != 0;
            }

            @Override
            public String getSenderEmail() {
                Object ref = this.senderEmail_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.senderEmail_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSenderEmailBytes() {
                Object ref = this.senderEmail_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.senderEmail_ = b;
                return b;
            }

            public Builder setSenderEmail(String value) {
                if (value != null) {
                    this.bitField0_ |= 268435456;
                    this.senderEmail_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSenderEmail() {
                this.bitField0_ &= -268435457;
                this.senderEmail_ = PrAnswGetTableParamKKTReg.getDefaultInstance().getSenderEmail();
                onChanged();
                return this;
            }

            public Builder setSenderEmailBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 268435456;
                    this.senderEmail_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static PrAnswGetTableParamKKTReg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswGetTableParamKKTReg> parser() {
            return PARSER;
        }

        @Override
        public Parser<PrAnswGetTableParamKKTReg> getParserForType() {
            return PARSER;
        }

        @Override
        public PrAnswGetTableParamKKTReg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface PrAnswGetTableParamKKTRegOrBuilder extends MessageOrBuilder {
        String getAddressSettle();

        ByteString getAddressSettleBytes();

        boolean getAutomaticMode();

        String getAutomaticNumber();

        ByteString getAutomaticNumberBytes();

        boolean getBSOSing();

        boolean getCalcOnlineSign();

        boolean getDataEncryption();

        PrDateTime_T getDateTime();

        PrDateTime_TOrBuilder getDateTimeOrBuilder();

        int getDocumentNumber();

        int getFFDVersionTotal();

        String getFNSWebSite();

        ByteString getFNSWebSiteBytes();

        boolean getIsAssurance();

        boolean getIsMarking();

        boolean getIsPawnshop();

        String getKKTNumber();

        ByteString getKKTNumberBytes();

        int getKKTReason();

        String getOFDINN();

        ByteString getOFDINNBytes();

        String getOFDOrganizationName();

        ByteString getOFDOrganizationNameBytes();

        boolean getOfflineMode();

        String getOrganizationINN();

        ByteString getOrganizationINNBytes();

        String getOrganizationName();

        ByteString getOrganizationNameBytes();

        String getPlaceSettle();

        ByteString getPlaceSettleBytes();

        boolean getPrinterAutomatic();

        int getRegNum();

        boolean getSaleExcisableGoods();

        String getSenderEmail();

        ByteString getSenderEmailBytes();

        boolean getServiceSign();

        boolean getSignOfGambling();

        boolean getSignOfLottery();

        int getTaxVariant(int index);

        int getTaxVariantCount();

        List<Integer> getTaxVariantList();

        boolean hasAddressSettle();

        boolean hasAutomaticMode();

        boolean hasAutomaticNumber();

        boolean hasBSOSing();

        boolean hasCalcOnlineSign();

        boolean hasDataEncryption();

        boolean hasDateTime();

        boolean hasDocumentNumber();

        boolean hasFFDVersionTotal();

        boolean hasFNSWebSite();

        boolean hasIsAssurance();

        boolean hasIsMarking();

        boolean hasIsPawnshop();

        boolean hasKKTNumber();

        boolean hasKKTReason();

        boolean hasOFDINN();

        boolean hasOFDOrganizationName();

        boolean hasOfflineMode();

        boolean hasOrganizationINN();

        boolean hasOrganizationName();

        boolean hasPlaceSettle();

        boolean hasPrinterAutomatic();

        boolean hasRegNum();

        boolean hasSaleExcisableGoods();

        boolean hasSenderEmail();

        boolean hasServiceSign();

        boolean hasSignOfGambling();

        boolean hasSignOfLottery();
    }
}
