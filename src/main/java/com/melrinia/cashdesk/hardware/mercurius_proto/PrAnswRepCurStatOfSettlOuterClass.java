package com.melrinia.cashdesk.hardware.mercurius_proto;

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

public final class PrAnswRepCurStatOfSettlOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dPrAnswRepCurStatOfSettl.proto\u001a\u0017GeneralStructures.proto\"\u0081\u0004\n\u0017PrAnswRepCurStatOfSettl\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017\n\u0003Err\u0018\u0002 \u0002(\u000b2\n.PrError_T\u0012\u0012\n\nShiftState\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bShiftNumber\u0018\u0004 \u0001(\r\u0012$\n\rShiftOpenDate\u0018\u0005 \u0001(\u000b2\r.PrDateTime_T\u0012\u0012\n\nLastDocNum\u0018\u0006 \u0001(\r\u0012\"\n\u000bLastDocDate\u0018\u0007 \u0001(\u000b2\r.PrDateTime_T\u0012\u0012\n\nFiscalSign\u0018\b \u0001(\u0004\u0012\u0014\n\fCheckLastNum\u0018\t \u0001(\r\u0012\u0019\n\u0011NumberOfDocuments\u0018\n \u0001(\r\u0012\u0016\n\u000eFNSerialNumber\u0018\u000b \u0002(\t\u0012\u0013\n\u000bCashBalance\u0018\f \u0001(\u0004\u0012\u001f\n\u0017BacklogDocumentsCounter\u0018\r \u0001(\r\u0012\"\n\u001aBacklogDocumentFirstNumber\u0018\u000e \u0001(\r\u00123\n\u001cBacklogDocumentFirstDateTime\u0018\u000f \u0001(\u000b2\r.PrDateTime_T\u0012\u000f\n\u0007FNError\u0018\u0010 \u0001(\b\u0012\u0012\n\nFNOverflow\u0018\u0011 \u0001(\b\u0012\u000e\n\u0006FNFail\u0018\u0012 \u0001(\b\u0012\u0012\n\nOFDtimeout\u0018\u0013 \u0001(\bB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_PrAnswRepCurStatOfSettl_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswRepCurStatOfSettl_fieldAccessorTable;

    static {
       internal_static_PrAnswRepCurStatOfSettl_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
       internal_static_PrAnswRepCurStatOfSettl_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswRepCurStatOfSettl_descriptor, new String[]{"RequestID", "Err", "ShiftState", "ShiftNumber", "ShiftOpenDate", "LastDocNum", "LastDocDate", "FiscalSign", "CheckLastNum", "NumberOfDocuments", "FNSerialNumber", "CashBalance", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", "FNError", "FNOverflow", "FNFail", "OFDtimeout"});
        GeneralStructures.getDescriptor();
    }

    private PrAnswRepCurStatOfSettlOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext_registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry ext_registry) {
        registerAllExtensions((ExtensionRegistryLite) ext_registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PrAnswRepCurStatOfSettlOrBuilder extends MessageOrBuilder {
        boolean getFNError();

        boolean getFNFail();

        boolean getFNOverflow();

        String getFNSerialNumber();

        ByteString getFNSerialNumberBytes();

        long getFiscalSign();

        GeneralStructures.PrDateTime_T getLastDocDate();

        GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder();

        int getLastDocNum();

        int getNumberOfDocuments();

        boolean getOFDtimeout();

        int getRequestID();

        int getShiftNumber();

        GeneralStructures.PrDateTime_T getShiftOpenDate();

        GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder();

        int getShiftState();

        int getBacklogDocumentFirstNumber();

        int getBacklogDocumentsCounter();

        long getCashBalance();

        int getCheckLastNum();

        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();

        GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();

        boolean hasBacklogDocumentFirstDateTime();

        boolean hasBacklogDocumentFirstNumber();

        boolean hasBacklogDocumentsCounter();

        boolean hasCashBalance();

        boolean hasCheckLastNum();

        boolean hasErr();

        boolean hasFNError();

        boolean hasFNFail();

        boolean hasFNOverflow();

        boolean hasFNSerialNumber();

        boolean hasFiscalSign();

        boolean hasLastDocDate();

        boolean hasLastDocNum();

        boolean hasNumberOfDocuments();

        boolean hasOFDtimeout();

        boolean hasRequestID();

        boolean hasShiftNumber();

        boolean hasShiftOpenDate();

        boolean hasShiftState();
    }

    public final static class PrAnswRepCurStatOfSettl extends
            GeneratedMessageV3 implements
            PrAnswRepCurStatOfSettlOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int REQUESTID_FIELD_NUMBER = 1;
        public static final int ERR_FIELD_NUMBER = 2;
        public static final int SHIFTSTATE_FIELD_NUMBER = 3;
        public static final int SHIFTNUMBER_FIELD_NUMBER = 4;
        public static final int SHIFTOPENDATE_FIELD_NUMBER = 5;
        public static final int LASTDOCNUM_FIELD_NUMBER = 6;
        public static final int LASTDOCDATE_FIELD_NUMBER = 7;
        public static final int FISCALSIGN_FIELD_NUMBER = 8;
        public static final int CHECKLASTNUM_FIELD_NUMBER = 9;
        public static final int NUMBEROFDOCUMENTS_FIELD_NUMBER = 10;
        public static final int FNSERIALNUMBER_FIELD_NUMBER = 11;
        public static final int CASHBALANCE_FIELD_NUMBER = 12;
        public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 13;
        public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 14;
        public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 15;
        public static final int FNERROR_FIELD_NUMBER = 16;
        public static final int FNOVERFLOW_FIELD_NUMBER = 17;
        public static final int FNFAIL_FIELD_NUMBER = 18;
        public static final int OFDTIMEOUT_FIELD_NUMBER = 19;
        private static final PrAnswRepCurStatOfSettl DEFAULT_INSTANCE = new PrAnswRepCurStatOfSettl();
        @Deprecated
        public static final Parser<PrAnswRepCurStatOfSettl> PARSER = new AbstractParser<PrAnswRepCurStatOfSettl>() {
            public PrAnswRepCurStatOfSettl parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswRepCurStatOfSettl(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private int requestID_;
        private GeneralStructures.PrError_T err_;
        private int shiftState_;
        private int shiftNumber_;
        private GeneralStructures.PrDateTime_T shiftOpenDate_;
        private int lastDocNum_;
        private GeneralStructures.PrDateTime_T lastDocDate_;
        private long fiscalSign_;
        private int checkLastNum_;
        private int numberOfDocuments_;
        private volatile Object fNSerialNumber_;
        private long cashBalance_;
        private int backlogDocumentsCounter_;
        private int backlogDocumentFirstNumber_;
        private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
        private boolean fNError_;
        private boolean fNOverflow_;
        private boolean fNFail_;
        private boolean oFDtimeout_;
        private byte memoizedIsInitialized;

        private PrAnswRepCurStatOfSettl(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PrAnswRepCurStatOfSettl() {
            this.memoizedIsInitialized = -1;
            this.fNSerialNumber_ = "";
        }

        private PrAnswRepCurStatOfSettl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        GeneralStructures.PrError_T.Builder subBuilder;
                        GeneralStructures.PrDateTime_T.Builder subBuilder1;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.requestID_ = input.readUInt32();
                                break;
                            case 18:
                                subBuilder = null;
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder = this.err_.toBuilder();
                                }

                                this.err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.err_);
                                    this.err_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.shiftState_ = input.readUInt32();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.shiftNumber_ = input.readUInt32();
                                break;
                            case 42:
                                subBuilder1 = null;
                                if ((this.bitField0_ & 16) != 0) {
                                    subBuilder1 = this.shiftOpenDate_.toBuilder();
                                }

                                this.shiftOpenDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.shiftOpenDate_);
                                    this.shiftOpenDate_ = subBuilder1.buildPartial();
                                }

                                this.bitField0_ |= 16;
                                break;
                            case 48:
                                this.bitField0_ |= 32;
                                this.lastDocNum_ = input.readUInt32();
                                break;
                            case 58:
                                subBuilder1 = null;
                                if ((this.bitField0_ & 64) != 0) {
                                    subBuilder1 = this.lastDocDate_.toBuilder();
                                }

                                this.lastDocDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.lastDocDate_);
                                    this.lastDocDate_ = subBuilder1.buildPartial();
                                }

                                this.bitField0_ |= 64;
                                break;
                            case 64:
                                this.bitField0_ |= 128;
                                this.fiscalSign_ = input.readUInt64();
                                break;
                            case 72:
                                this.bitField0_ |= 256;
                                this.checkLastNum_ = input.readUInt32();
                                break;
                            case 80:
                                this.bitField0_ |= 512;
                                this.numberOfDocuments_ = input.readUInt32();
                                break;
                            case 90:
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 1024;
                                this.fNSerialNumber_ = bs;
                                break;
                            case 96:
                                this.bitField0_ |= 2048;
                                this.cashBalance_ = input.readUInt64();
                                break;
                            case 104:
                                this.bitField0_ |= 4096;
                                this.backlogDocumentsCounter_ = input.readUInt32();
                                break;
                            case 112:
                                this.bitField0_ |= 8192;
                                this.backlogDocumentFirstNumber_ = input.readUInt32();
                                break;
                            case 122:
                                subBuilder1 = null;
                                if ((this.bitField0_ & 16384) != 0) {
                                    subBuilder1 = this.backlogDocumentFirstDateTime_.toBuilder();
                                }

                                this.backlogDocumentFirstDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.backlogDocumentFirstDateTime_);
                                    this.backlogDocumentFirstDateTime_ = subBuilder1.buildPartial();
                                }

                                this.bitField0_ |= 16384;
                                break;
                            case 128:
                                this.bitField0_ |= 32768;
                                this.fNError_ = input.readBool();
                                break;
                            case 136:
                                this.bitField0_ |= 65536;
                                this.fNOverflow_ = input.readBool();
                                break;
                            case 144:
                                this.bitField0_ |= 131072;
                                this.fNFail_ = input.readBool();
                                break;
                            case 152:
                                this.bitField0_ |= 262144;
                                this.oFDtimeout_ = input.readBool();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswRepCurStatOfSettlOuterClass.internal_static_PrAnswRepCurStatOfSettl_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswRepCurStatOfSettlOuterClass.internal_static_PrAnswRepCurStatOfSettl_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswRepCurStatOfSettl.class, PrAnswRepCurStatOfSettlOuterClass.PrAnswRepCurStatOfSettl.Builder.class);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PrAnswRepCurStatOfSettl();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getRequestID() {
            return this.requestID_;
        }

        public boolean hasRequestID() {
            return (this.bitField0_ & 1) != 0;
        }

        public GeneralStructures.PrError_T getErr() {
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public boolean hasErr() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getShiftState() {
            return this.shiftState_;
        }

        public boolean hasShiftState() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getShiftNumber() {
            return this.shiftNumber_;
        }

        public boolean hasShiftNumber() {
            return (this.bitField0_ & 8) != 0;
        }

        public GeneralStructures.PrDateTime_T getShiftOpenDate() {
            return this.shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.shiftOpenDate_;
        }

        public GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder() {
            return this.shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.shiftOpenDate_;
        }

        public boolean hasShiftOpenDate() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getLastDocNum() {
            return this.lastDocNum_;
        }

        public boolean hasLastDocNum() {
            return (this.bitField0_ & 32) != 0;
        }

        public GeneralStructures.PrDateTime_T getLastDocDate() {
            return this.lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.lastDocDate_;
        }

        public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
            return this.lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.lastDocDate_;
        }

        public boolean hasLastDocDate() {
            return (this.bitField0_ & 64) != 0;
        }

        public long getFiscalSign() {
            return this.fiscalSign_;
        }

        public boolean hasFiscalSign() {
            return (this.bitField0_ & 128) != 0;
        }

        public int getCheckLastNum() {
            return this.checkLastNum_;
        }

        public boolean hasCheckLastNum() {
            return (this.bitField0_ & 256) != 0;
        }

        public int getNumberOfDocuments() {
            return this.numberOfDocuments_;
        }

        public boolean hasNumberOfDocuments() {
            return (this.bitField0_ & 512) != 0;
        }

        public String getFNSerialNumber() {
            Object ref = this.fNSerialNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.fNSerialNumber_ = s;
                }

                return s;
            }
        }

        public ByteString getFNSerialNumberBytes() {
            Object ref = this.fNSerialNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fNSerialNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasFNSerialNumber() {
            return (this.bitField0_ & 1024) != 0;
        }

        public long getCashBalance() {
            return this.cashBalance_;
        }

        public boolean hasCashBalance() {
            return (this.bitField0_ & 2048) != 0;
        }

        public int getBacklogDocumentsCounter() {
            return this.backlogDocumentsCounter_;
        }

        public boolean hasBacklogDocumentsCounter() {
            return (this.bitField0_ & 4096) != 0;
        }

        public int getBacklogDocumentFirstNumber() {
            return this.backlogDocumentFirstNumber_;
        }

        public boolean hasBacklogDocumentFirstNumber() {
            return (this.bitField0_ & 8192) != 0;
        }

        public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
            return this.backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.backlogDocumentFirstDateTime_;
        }

        public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
            return this.backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.backlogDocumentFirstDateTime_;
        }

        public boolean hasBacklogDocumentFirstDateTime() {
            return (this.bitField0_ & 16384) != 0;
        }

        public boolean getFNError() {
            return this.fNError_;
        }

        public boolean hasFNError() {
            return (this.bitField0_ & 32768) != 0;
        }

        public boolean getFNOverflow() {
            return this.fNOverflow_;
        }

        public boolean hasFNOverflow() {
            return (this.bitField0_ & 65536) != 0;
        }

        public boolean getFNFail() {
            return this.fNFail_;
        }

        public boolean hasFNFail() {
            return (this.bitField0_ & 131072) != 0;
        }

        public boolean getOFDtimeout() {
            return this.oFDtimeout_;
        }

        public boolean hasOFDtimeout() {
            return (this.bitField0_ & 262144) != 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasRequestID()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasErr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasFNSerialNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getErr().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasShiftOpenDate() && !this.getShiftOpenDate().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasLastDocDate() && !this.getLastDocDate().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasBacklogDocumentFirstDateTime() && !this.getBacklogDocumentFirstDateTime().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.requestID_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getErr());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.shiftState_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.shiftNumber_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, this.getShiftOpenDate());
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.lastDocNum_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeMessage(7, this.getLastDocDate());
            }

            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt64(8, this.fiscalSign_);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(9, this.checkLastNum_);
            }

            if ((this.bitField0_ & 512) != 0) {
                output.writeUInt32(10, this.numberOfDocuments_);
            }

            if ((this.bitField0_ & 1024) != 0) {
                GeneratedMessageV3.writeString(output, 11, this.fNSerialNumber_);
            }

            if ((this.bitField0_ & 2048) != 0) {
                output.writeUInt64(12, this.cashBalance_);
            }

            if ((this.bitField0_ & 4096) != 0) {
                output.writeUInt32(13, this.backlogDocumentsCounter_);
            }

            if ((this.bitField0_ & 8192) != 0) {
                output.writeUInt32(14, this.backlogDocumentFirstNumber_);
            }

            if ((this.bitField0_ & 16384) != 0) {
                output.writeMessage(15, this.getBacklogDocumentFirstDateTime());
            }

            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(16, this.fNError_);
            }

            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(17, this.fNOverflow_);
            }

            if ((this.bitField0_ & 131072) != 0) {
                output.writeBool(18, this.fNFail_);
            }

            if ((this.bitField0_ & 262144) != 0) {
                output.writeBool(19, this.oFDtimeout_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.requestID_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getErr());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.shiftState_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputStream.computeUInt32Size(4, this.shiftNumber_);
                }

                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputStream.computeMessageSize(5, this.getShiftOpenDate());
                }

                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputStream.computeUInt32Size(6, this.lastDocNum_);
                }

                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputStream.computeMessageSize(7, this.getLastDocDate());
                }

                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputStream.computeUInt64Size(8, this.fiscalSign_);
                }

                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputStream.computeUInt32Size(9, this.checkLastNum_);
                }

                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputStream.computeUInt32Size(10, this.numberOfDocuments_);
                }

                if ((this.bitField0_ & 1024) != 0) {
                    size += GeneratedMessageV3.computeStringSize(11, this.fNSerialNumber_);
                }

                if ((this.bitField0_ & 2048) != 0) {
                    size += CodedOutputStream.computeUInt64Size(12, this.cashBalance_);
                }

                if ((this.bitField0_ & 4096) != 0) {
                    size += CodedOutputStream.computeUInt32Size(13, this.backlogDocumentsCounter_);
                }

                if ((this.bitField0_ & 8192) != 0) {
                    size += CodedOutputStream.computeUInt32Size(14, this.backlogDocumentFirstNumber_);
                }

                if ((this.bitField0_ & 16384) != 0) {
                    size += CodedOutputStream.computeMessageSize(15, this.getBacklogDocumentFirstDateTime());
                }

                if ((this.bitField0_ & 32768) != 0) {
                    size += CodedOutputStream.computeBoolSize(16, this.fNError_);
                }

                if ((this.bitField0_ & 65536) != 0) {
                    size += CodedOutputStream.computeBoolSize(17, this.fNOverflow_);
                }

                if ((this.bitField0_ & 131072) != 0) {
                    size += CodedOutputStream.computeBoolSize(18, this.fNFail_);
                }

                if ((this.bitField0_ & 262144) != 0) {
                    size += CodedOutputStream.computeBoolSize(19, this.oFDtimeout_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrAnswRepCurStatOfSettl)) {
                return super.equals(obj);
            } else {
                PrAnswRepCurStatOfSettl other = (PrAnswRepCurStatOfSettl) obj;
                if (this.hasRequestID() != other.hasRequestID()) {
                    return false;
                } else if (this.hasRequestID() && this.getRequestID() != other.getRequestID()) {
                    return false;
                } else if (this.hasErr() != other.hasErr()) {
                    return false;
                } else if (this.hasErr() && !this.getErr().equals(other.getErr())) {
                    return false;
                } else if (this.hasShiftState() != other.hasShiftState()) {
                    return false;
                } else if (this.hasShiftState() && this.getShiftState() != other.getShiftState()) {
                    return false;
                } else if (this.hasShiftNumber() != other.hasShiftNumber()) {
                    return false;
                } else if (this.hasShiftNumber() && this.getShiftNumber() != other.getShiftNumber()) {
                    return false;
                } else if (this.hasShiftOpenDate() != other.hasShiftOpenDate()) {
                    return false;
                } else if (this.hasShiftOpenDate() && !this.getShiftOpenDate().equals(other.getShiftOpenDate())) {
                    return false;
                } else if (this.hasLastDocNum() != other.hasLastDocNum()) {
                    return false;
                } else if (this.hasLastDocNum() && this.getLastDocNum() != other.getLastDocNum()) {
                    return false;
                } else if (this.hasLastDocDate() != other.hasLastDocDate()) {
                    return false;
                } else if (this.hasLastDocDate() && !this.getLastDocDate().equals(other.getLastDocDate())) {
                    return false;
                } else if (this.hasFiscalSign() != other.hasFiscalSign()) {
                    return false;
                } else if (this.hasFiscalSign() && this.getFiscalSign() != other.getFiscalSign()) {
                    return false;
                } else if (this.hasCheckLastNum() != other.hasCheckLastNum()) {
                    return false;
                } else if (this.hasCheckLastNum() && this.getCheckLastNum() != other.getCheckLastNum()) {
                    return false;
                } else if (this.hasNumberOfDocuments() != other.hasNumberOfDocuments()) {
                    return false;
                } else if (this.hasNumberOfDocuments() && this.getNumberOfDocuments() != other.getNumberOfDocuments()) {
                    return false;
                } else if (this.hasFNSerialNumber() != other.hasFNSerialNumber()) {
                    return false;
                } else if (this.hasFNSerialNumber() && !this.getFNSerialNumber().equals(other.getFNSerialNumber())) {
                    return false;
                } else if (this.hasCashBalance() != other.hasCashBalance()) {
                    return false;
                } else if (this.hasCashBalance() && this.getCashBalance() != other.getCashBalance()) {
                    return false;
                } else if (this.hasBacklogDocumentsCounter() != other.hasBacklogDocumentsCounter()) {
                    return false;
                } else if (this.hasBacklogDocumentsCounter() && this.getBacklogDocumentsCounter() != other.getBacklogDocumentsCounter()) {
                    return false;
                } else if (this.hasBacklogDocumentFirstNumber() != other.hasBacklogDocumentFirstNumber()) {
                    return false;
                } else if (this.hasBacklogDocumentFirstNumber() && this.getBacklogDocumentFirstNumber() != other.getBacklogDocumentFirstNumber()) {
                    return false;
                } else if (this.hasBacklogDocumentFirstDateTime() != other.hasBacklogDocumentFirstDateTime()) {
                    return false;
                } else if (this.hasBacklogDocumentFirstDateTime() && !this.getBacklogDocumentFirstDateTime().equals(other.getBacklogDocumentFirstDateTime())) {
                    return false;
                } else if (this.hasFNError() != other.hasFNError()) {
                    return false;
                } else if (this.hasFNError() && this.getFNError() != other.getFNError()) {
                    return false;
                } else if (this.hasFNOverflow() != other.hasFNOverflow()) {
                    return false;
                } else if (this.hasFNOverflow() && this.getFNOverflow() != other.getFNOverflow()) {
                    return false;
                } else if (this.hasFNFail() != other.hasFNFail()) {
                    return false;
                } else if (this.hasFNFail() && this.getFNFail() != other.getFNFail()) {
                    return false;
                } else if (this.hasOFDtimeout() != other.hasOFDtimeout()) {
                    return false;
                } else if (this.hasOFDtimeout() && this.getOFDtimeout() != other.getOFDtimeout()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasRequestID()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getRequestID();
                }

                if (this.hasErr()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getErr().hashCode();
                }

                if (this.hasShiftState()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getShiftState();
                }

                if (this.hasShiftNumber()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getShiftNumber();
                }

                if (this.hasShiftOpenDate()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getShiftOpenDate().hashCode();
                }

                if (this.hasLastDocNum()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getLastDocNum();
                }

                if (this.hasLastDocDate()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.getLastDocDate().hashCode();
                }

                if (this.hasFiscalSign()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + Internal.hashLong(this.getFiscalSign());
                }

                if (this.hasCheckLastNum()) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getCheckLastNum();
                }

                if (this.hasNumberOfDocuments()) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getNumberOfDocuments();
                }

                if (this.hasFNSerialNumber()) {
                    hash = 37 * hash + 11;
                    hash = 53 * hash + this.getFNSerialNumber().hashCode();
                }

                if (this.hasCashBalance()) {
                    hash = 37 * hash + 12;
                    hash = 53 * hash + Internal.hashLong(this.getCashBalance());
                }

                if (this.hasBacklogDocumentsCounter()) {
                    hash = 37 * hash + 13;
                    hash = 53 * hash + this.getBacklogDocumentsCounter();
                }

                if (this.hasBacklogDocumentFirstNumber()) {
                    hash = 37 * hash + 14;
                    hash = 53 * hash + this.getBacklogDocumentFirstNumber();
                }

                if (this.hasBacklogDocumentFirstDateTime()) {
                    hash = 37 * hash + 15;
                    hash = 53 * hash + this.getBacklogDocumentFirstDateTime().hashCode();
                }

                if (this.hasFNError()) {
                    hash = 37 * hash + 16;
                    hash = 53 * hash + Internal.hashBoolean(this.getFNError());
                }

                if (this.hasFNOverflow()) {
                    hash = 37 * hash + 17;
                    hash = 53 * hash + Internal.hashBoolean(this.getFNOverflow());
                }

                if (this.hasFNFail()) {
                    hash = 37 * hash + 18;
                    hash = 53 * hash + Internal.hashBoolean(this.getFNFail());
                }

                if (this.hasOFDtimeout()) {
                    hash = 37 * hash + 19;
                    hash = 53 * hash + Internal.hashBoolean(this.getOFDtimeout());
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrAnswRepCurStatOfSettl parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswRepCurStatOfSettl) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(InputStream input) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl parseDelimitedFrom(InputStream input) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(CodedInputStream input) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswRepCurStatOfSettl) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswRepCurStatOfSettl prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static PrAnswRepCurStatOfSettl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswRepCurStatOfSettl> parser() {
            return PARSER;
        }

        public Parser<PrAnswRepCurStatOfSettl> getParserForType() {
            return PARSER;
        }

        public PrAnswRepCurStatOfSettl getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswRepCurStatOfSettlOrBuilder {
            private int bitField0_;
            private int requestID_;
            private GeneralStructures.PrError_T err_;
            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
            private int shiftState_;
            private int shiftNumber_;
            private GeneralStructures.PrDateTime_T shiftOpenDate_;
            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> shiftOpenDateBuilder_;
            private int lastDocNum_;
            private GeneralStructures.PrDateTime_T lastDocDate_;
            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> lastDocDateBuilder_;
            private long fiscalSign_;
            private int checkLastNum_;
            private int numberOfDocuments_;
            private Object fNSerialNumber_;
            private long cashBalance_;
            private int backlogDocumentsCounter_;
            private int backlogDocumentFirstNumber_;
            private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> backlogDocumentFirstDateTimeBuilder_;
            private boolean fNError_;
            private boolean fNOverflow_;
            private boolean fNFail_;
            private boolean oFDtimeout_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswRepCurStatOfSettlOuterClass.internal_static_PrAnswRepCurStatOfSettl_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswRepCurStatOfSettlOuterClass.internal_static_PrAnswRepCurStatOfSettl_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswRepCurStatOfSettl.class, Builder.class);
            }

            private Builder() {
                this.fNSerialNumber_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.fNSerialNumber_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getErrFieldBuilder();
                    this.getShiftOpenDateFieldBuilder();
                    this.getLastDocDateFieldBuilder();
                    this.getBacklogDocumentFirstDateTimeFieldBuilder();
                }

            }

            public GeneralStructures.PrError_T getErr() {
                if (this.errBuilder_ == null) {
                    return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
                } else {
                    return this.errBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                if (this.errBuilder_ != null) {
                    return this.errBuilder_.getMessageOrBuilder();
                } else {
                    return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
                }
            }

            public GeneralStructures.PrDateTime_T getShiftOpenDate() {
                if (this.shiftOpenDateBuilder_ == null) {
                    return this.shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.shiftOpenDate_;
                } else {
                    return this.shiftOpenDateBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder() {
                if (this.shiftOpenDateBuilder_ != null) {
                    return this.shiftOpenDateBuilder_.getMessageOrBuilder();
                } else {
                    return this.shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.shiftOpenDate_;
                }
            }

            public GeneralStructures.PrDateTime_T getLastDocDate() {
                if (this.lastDocDateBuilder_ == null) {
                    return this.lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.lastDocDate_;
                } else {
                    return this.lastDocDateBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
                if (this.lastDocDateBuilder_ != null) {
                    return this.lastDocDateBuilder_.getMessageOrBuilder();
                } else {
                    return this.lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.lastDocDate_;
                }
            }

            public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    return this.backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.backlogDocumentFirstDateTime_;
                } else {
                    return this.backlogDocumentFirstDateTimeBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
                if (this.backlogDocumentFirstDateTimeBuilder_ != null) {
                    return this.backlogDocumentFirstDateTimeBuilder_.getMessageOrBuilder();
                } else {
                    return this.backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.backlogDocumentFirstDateTime_;
                }
            }

            public Builder clear() {
                super.clear();
                this.requestID_ = 0;
                this.bitField0_ &= -2;
                if (this.errBuilder_ == null) {
                    this.err_ = null;
                } else {
                    this.errBuilder_.clear();
                }

                this.bitField0_ &= -3;
                this.shiftState_ = 0;
                this.shiftNumber_ = 0;
                this.bitField0_ &= -5;
                this.bitField0_ &= -9;
                if (this.shiftOpenDateBuilder_ == null) {
                    this.shiftOpenDate_ = null;
                } else {
                    this.shiftOpenDateBuilder_.clear();
                }

                this.bitField0_ &= -17;
                this.lastDocNum_ = 0;
                this.bitField0_ &= -33;
                if (this.lastDocDateBuilder_ == null) {
                    this.lastDocDate_ = null;
                } else {
                    this.lastDocDateBuilder_.clear();
                }

                this.bitField0_ &= -65;
                this.fiscalSign_ = 0L;
                this.bitField0_ &= -129;
                this.checkLastNum_ = 0;
                this.bitField0_ &= -257;
                this.numberOfDocuments_ = 0;
                this.bitField0_ &= -513;
                this.fNSerialNumber_ = "";
                this.bitField0_ &= -1025;
                this.cashBalance_ = 0L;
                this.bitField0_ &= -2049;
                this.backlogDocumentsCounter_ = 0;
                this.bitField0_ &= -4097;
                this.backlogDocumentFirstNumber_ = 0;
                this.bitField0_ &= -8193;
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    this.backlogDocumentFirstDateTime_ = null;
                } else {
                    this.backlogDocumentFirstDateTimeBuilder_.clear();
                }

                this.bitField0_ &= -16385;
                this.fNError_ = false;
                this.bitField0_ &= -32769;
                this.fNOverflow_ = false;
                this.bitField0_ &= -65537;
                this.fNFail_ = false;
                this.bitField0_ &= -131073;
                this.oFDtimeout_ = false;
                this.bitField0_ &= -262145;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswRepCurStatOfSettlOuterClass.internal_static_PrAnswRepCurStatOfSettl_descriptor;
            }

            public PrAnswRepCurStatOfSettl getDefaultInstanceForType() {
                return PrAnswRepCurStatOfSettl.getDefaultInstance();
            }

            public PrAnswRepCurStatOfSettl build() {
                PrAnswRepCurStatOfSettl result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PrAnswRepCurStatOfSettl buildPartial() {
                PrAnswRepCurStatOfSettl result = new PrAnswRepCurStatOfSettl(this);
                int bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((bitField0_ & 1) != 0) {
                    result.requestID_ = this.requestID_;
                    to_bitField0_ |= 1;
                }

                if ((bitField0_ & 2) != 0) {
                    if (this.errBuilder_ == null) {
                        result.err_ = this.err_;
                    } else {
                        result.err_ = this.errBuilder_.build();
                    }

                    to_bitField0_ |= 2;
                }

                if ((bitField0_ & 4) != 0) {
                    result.shiftState_ = this.shiftState_;
                    to_bitField0_ |= 4;
                }

                if ((bitField0_ & 8) != 0) {
                    result.shiftNumber_ = this.shiftNumber_;
                    to_bitField0_ |= 8;
                }

                if ((bitField0_ & 16) != 0) {
                    if (this.shiftOpenDateBuilder_ == null) {
                        result.shiftOpenDate_ = this.shiftOpenDate_;
                    } else {
                        result.shiftOpenDate_ = this.shiftOpenDateBuilder_.build();
                    }

                    to_bitField0_ |= 16;
                }

                if ((bitField0_ & 32) != 0) {
                    result.lastDocNum_ = this.lastDocNum_;
                    to_bitField0_ |= 32;
                }

                if ((bitField0_ & 64) != 0) {
                    if (this.lastDocDateBuilder_ == null) {
                        result.lastDocDate_ = this.lastDocDate_;
                    } else {
                        result.lastDocDate_ = this.lastDocDateBuilder_.build();
                    }

                    to_bitField0_ |= 64;
                }

                if ((bitField0_ & 128) != 0) {
                    result.fiscalSign_ = this.fiscalSign_;
                    to_bitField0_ |= 128;
                }

                if ((bitField0_ & 256) != 0) {
                    result.checkLastNum_ = this.checkLastNum_;
                    to_bitField0_ |= 256;
                }

                if ((bitField0_ & 512) != 0) {
                    result.numberOfDocuments_ = this.numberOfDocuments_;
                    to_bitField0_ |= 512;
                }

                if ((bitField0_ & 1024) != 0) {
                    to_bitField0_ |= 1024;
                }

                result.fNSerialNumber_ = this.fNSerialNumber_;
                if ((bitField0_ & 2048) != 0) {
                    result.cashBalance_ = this.cashBalance_;
                    to_bitField0_ |= 2048;
                }

                if ((bitField0_ & 4096) != 0) {
                    result.backlogDocumentsCounter_ = this.backlogDocumentsCounter_;
                    to_bitField0_ |= 4096;
                }

                if ((bitField0_ & 8192) != 0) {
                    result.backlogDocumentFirstNumber_ = this.backlogDocumentFirstNumber_;
                    to_bitField0_ |= 8192;
                }

                if ((bitField0_ & 16384) != 0) {
                    if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                        result.backlogDocumentFirstDateTime_ = this.backlogDocumentFirstDateTime_;
                    } else {
                        result.backlogDocumentFirstDateTime_ = this.backlogDocumentFirstDateTimeBuilder_.build();
                    }

                    to_bitField0_ |= 16384;
                }

                if ((bitField0_ & 32768) != 0) {
                    result.fNError_ = this.fNError_;
                    to_bitField0_ |= 32768;
                }

                if ((bitField0_ & 65536) != 0) {
                    result.fNOverflow_ = this.fNOverflow_;
                    to_bitField0_ |= 65536;
                }

                if ((bitField0_ & 131072) != 0) {
                    result.fNFail_ = this.fNFail_;
                    to_bitField0_ |= 131072;
                }

                if ((bitField0_ & 262144) != 0) {
                    result.oFDtimeout_ = this.oFDtimeout_;
                    to_bitField0_ |= 262144;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswRepCurStatOfSettl) {
                    return this.mergeFrom((PrAnswRepCurStatOfSettl) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PrAnswRepCurStatOfSettl other) {
                if (other == PrAnswRepCurStatOfSettl.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRequestID()) {
                        this.setRequestID(other.getRequestID());
                    }

                    if (other.hasErr()) {
                        this.mergeErr(other.getErr());
                    }

                    if (other.hasShiftState()) {
                        this.setShiftState(other.getShiftState());
                    }

                    if (other.hasShiftNumber()) {
                        this.setShiftNumber(other.getShiftNumber());
                    }

                    if (other.hasShiftOpenDate()) {
                        this.mergeShiftOpenDate(other.getShiftOpenDate());
                    }

                    if (other.hasLastDocNum()) {
                        this.setLastDocNum(other.getLastDocNum());
                    }

                    if (other.hasLastDocDate()) {
                        this.mergeLastDocDate(other.getLastDocDate());
                    }

                    if (other.hasFiscalSign()) {
                        this.setFiscalSign(other.getFiscalSign());
                    }

                    if (other.hasCheckLastNum()) {
                        this.setCheckLastNum(other.getCheckLastNum());
                    }

                    if (other.hasNumberOfDocuments()) {
                        this.setNumberOfDocuments(other.getNumberOfDocuments());
                    }

                    if (other.hasFNSerialNumber()) {
                        this.bitField0_ |= 1024;
                        this.fNSerialNumber_ = other.fNSerialNumber_;
                        this.onChanged();
                    }

                    if (other.hasCashBalance()) {
                        this.setCashBalance(other.getCashBalance());
                    }

                    if (other.hasBacklogDocumentsCounter()) {
                        this.setBacklogDocumentsCounter(other.getBacklogDocumentsCounter());
                    }

                    if (other.hasBacklogDocumentFirstNumber()) {
                        this.setBacklogDocumentFirstNumber(other.getBacklogDocumentFirstNumber());
                    }

                    if (other.hasBacklogDocumentFirstDateTime()) {
                        this.mergeBacklogDocumentFirstDateTime(other.getBacklogDocumentFirstDateTime());
                    }

                    if (other.hasFNError()) {
                        this.setFNError(other.getFNError());
                    }

                    if (other.hasFNOverflow()) {
                        this.setFNOverflow(other.getFNOverflow());
                    }

                    if (other.hasFNFail()) {
                        this.setFNFail(other.getFNFail());
                    }

                    if (other.hasOFDtimeout()) {
                        this.setOFDtimeout(other.getOFDtimeout());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasRequestID()) {
                    return false;
                } else if (!this.hasErr()) {
                    return false;
                } else if (!this.hasFNSerialNumber()) {
                    return false;
                } else if (!this.getErr().isInitialized()) {
                    return false;
                } else if (this.hasShiftOpenDate() && !this.getShiftOpenDate().isInitialized()) {
                    return false;
                } else if (this.hasLastDocDate() && !this.getLastDocDate().isInitialized()) {
                    return false;
                } else {
                    return !this.hasBacklogDocumentFirstDateTime() || this.getBacklogDocumentFirstDateTime().isInitialized();
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PrAnswRepCurStatOfSettl parsedMessage = null;

                try {
                    parsedMessage = (PrAnswRepCurStatOfSettl) PrAnswRepCurStatOfSettl.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswRepCurStatOfSettl) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasRequestID() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getRequestID() {
                return this.requestID_;
            }

            public Builder setRequestID(int value) {
                this.bitField0_ |= 1;
                this.requestID_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRequestID() {
                this.bitField0_ &= -2;
                this.requestID_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasErr() {
                return (this.bitField0_ & 2) != 0;
            }

            public Builder setErr(GeneralStructures.PrError_T value) {
                if (this.errBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.err_ = value;
                    this.onChanged();
                } else {
                    this.errBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder setErr(GeneralStructures.PrError_T.Builder builderForValue) {
                if (this.errBuilder_ == null) {
                    this.err_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.errBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeErr(GeneralStructures.PrError_T value) {
                if (this.errBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.err_ != null && this.err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
                        this.err_ = GeneralStructures.PrError_T.newBuilder(this.err_).mergeFrom(value).buildPartial();
                    } else {
                        this.err_ = value;
                    }

                    this.onChanged();
                } else {
                    this.errBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearErr() {
                if (this.errBuilder_ == null) {
                    this.err_ = null;
                    this.onChanged();
                } else {
                    this.errBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (GeneralStructures.PrError_T.Builder) this.getErrFieldBuilder().getBuilder();
            }

            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> getErrFieldBuilder() {
                if (this.errBuilder_ == null) {
                    this.errBuilder_ = new SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(this.getErr(), this.getParentForChildren(), this.isClean());
                    this.err_ = null;
                }

                return this.errBuilder_;
            }

            public boolean hasShiftState() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getShiftState() {
                return this.shiftState_;
            }

            public Builder setShiftState(int value) {
                this.bitField0_ |= 4;
                this.shiftState_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearShiftState() {
                this.bitField0_ &= -5;
                this.shiftState_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasShiftNumber() {
                return (this.bitField0_ & 8) != 0;
            }

            public int getShiftNumber() {
                return this.shiftNumber_;
            }

            public Builder setShiftNumber(int value) {
                this.bitField0_ |= 8;
                this.shiftNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearShiftNumber() {
                this.bitField0_ &= -9;
                this.shiftNumber_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasShiftOpenDate() {
                return (this.bitField0_ & 16) != 0;
            }

            public Builder setShiftOpenDate(GeneralStructures.PrDateTime_T value) {
                if (this.shiftOpenDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.shiftOpenDate_ = value;
                    this.onChanged();
                } else {
                    this.shiftOpenDateBuilder_.setMessage(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public Builder setShiftOpenDate(GeneralStructures.PrDateTime_T.Builder builderForValue) {
                if (this.shiftOpenDateBuilder_ == null) {
                    this.shiftOpenDate_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.shiftOpenDateBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 16;
                return this;
            }

            public Builder mergeShiftOpenDate(GeneralStructures.PrDateTime_T value) {
                if (this.shiftOpenDateBuilder_ == null) {
                    if ((this.bitField0_ & 16) != 0 && this.shiftOpenDate_ != null && this.shiftOpenDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        this.shiftOpenDate_ = GeneralStructures.PrDateTime_T.newBuilder(this.shiftOpenDate_).mergeFrom(value).buildPartial();
                    } else {
                        this.shiftOpenDate_ = value;
                    }

                    this.onChanged();
                } else {
                    this.shiftOpenDateBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public Builder clearShiftOpenDate() {
                if (this.shiftOpenDateBuilder_ == null) {
                    this.shiftOpenDate_ = null;
                    this.onChanged();
                } else {
                    this.shiftOpenDateBuilder_.clear();
                }

                this.bitField0_ &= -17;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder getShiftOpenDateBuilder() {
                this.bitField0_ |= 16;
                this.onChanged();
                return (GeneralStructures.PrDateTime_T.Builder) this.getShiftOpenDateFieldBuilder().getBuilder();
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> getShiftOpenDateFieldBuilder() {
                if (this.shiftOpenDateBuilder_ == null) {
                    this.shiftOpenDateBuilder_ = new SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(this.getShiftOpenDate(), this.getParentForChildren(), this.isClean());
                    this.shiftOpenDate_ = null;
                }

                return this.shiftOpenDateBuilder_;
            }

            public boolean hasLastDocNum() {
                return (this.bitField0_ & 32) != 0;
            }

            public int getLastDocNum() {
                return this.lastDocNum_;
            }

            public Builder setLastDocNum(int value) {
                this.bitField0_ |= 32;
                this.lastDocNum_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLastDocNum() {
                this.bitField0_ &= -33;
                this.lastDocNum_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLastDocDate() {
                return (this.bitField0_ & 64) != 0;
            }

            public Builder setLastDocDate(GeneralStructures.PrDateTime_T value) {
                if (this.lastDocDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.lastDocDate_ = value;
                    this.onChanged();
                } else {
                    this.lastDocDateBuilder_.setMessage(value);
                }

                this.bitField0_ |= 64;
                return this;
            }

            public Builder setLastDocDate(GeneralStructures.PrDateTime_T.Builder builderForValue) {
                if (this.lastDocDateBuilder_ == null) {
                    this.lastDocDate_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.lastDocDateBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 64;
                return this;
            }

            public Builder mergeLastDocDate(GeneralStructures.PrDateTime_T value) {
                if (this.lastDocDateBuilder_ == null) {
                    if ((this.bitField0_ & 64) != 0 && this.lastDocDate_ != null && this.lastDocDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        this.lastDocDate_ = GeneralStructures.PrDateTime_T.newBuilder(this.lastDocDate_).mergeFrom(value).buildPartial();
                    } else {
                        this.lastDocDate_ = value;
                    }

                    this.onChanged();
                } else {
                    this.lastDocDateBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 64;
                return this;
            }

            public Builder clearLastDocDate() {
                if (this.lastDocDateBuilder_ == null) {
                    this.lastDocDate_ = null;
                    this.onChanged();
                } else {
                    this.lastDocDateBuilder_.clear();
                }

                this.bitField0_ &= -65;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder getLastDocDateBuilder() {
                this.bitField0_ |= 64;
                this.onChanged();
                return (GeneralStructures.PrDateTime_T.Builder) this.getLastDocDateFieldBuilder().getBuilder();
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> getLastDocDateFieldBuilder() {
                if (this.lastDocDateBuilder_ == null) {
                    this.lastDocDateBuilder_ = new SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(this.getLastDocDate(), this.getParentForChildren(), this.isClean());
                    this.lastDocDate_ = null;
                }

                return this.lastDocDateBuilder_;
            }

            public boolean hasFiscalSign() {
                return (this.bitField0_ & 128) != 0;
            }

            public long getFiscalSign() {
                return this.fiscalSign_;
            }

            public Builder setFiscalSign(long value) {
                this.bitField0_ |= 128;
                this.fiscalSign_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFiscalSign() {
                this.bitField0_ &= -129;
                this.fiscalSign_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasCheckLastNum() {
                return (this.bitField0_ & 256) != 0;
            }

            public int getCheckLastNum() {
                return this.checkLastNum_;
            }

            public Builder setCheckLastNum(int value) {
                this.bitField0_ |= 256;
                this.checkLastNum_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCheckLastNum() {
                this.bitField0_ &= -257;
                this.checkLastNum_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasNumberOfDocuments() {
                return (this.bitField0_ & 512) != 0;
            }

            public int getNumberOfDocuments() {
                return this.numberOfDocuments_;
            }

            public Builder setNumberOfDocuments(int value) {
                this.bitField0_ |= 512;
                this.numberOfDocuments_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearNumberOfDocuments() {
                this.bitField0_ &= -513;
                this.numberOfDocuments_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasFNSerialNumber() {
                return (this.bitField0_ & 1024) != 0;
            }

            public String getFNSerialNumber() {
                Object ref = this.fNSerialNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fNSerialNumber_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFNSerialNumberBytes() {
                Object ref = this.fNSerialNumber_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fNSerialNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setFNSerialNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.fNSerialNumber_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFNSerialNumber() {
                this.bitField0_ &= -1025;
                this.fNSerialNumber_ = PrAnswRepCurStatOfSettl.getDefaultInstance().getFNSerialNumber();
                this.onChanged();
                return this;
            }

            public Builder setFNSerialNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.fNSerialNumber_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasCashBalance() {
                return (this.bitField0_ & 2048) != 0;
            }

            public long getCashBalance() {
                return this.cashBalance_;
            }

            public Builder setCashBalance(long value) {
                this.bitField0_ |= 2048;
                this.cashBalance_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCashBalance() {
                this.bitField0_ &= -2049;
                this.cashBalance_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasBacklogDocumentsCounter() {
                return (this.bitField0_ & 4096) != 0;
            }

            public int getBacklogDocumentsCounter() {
                return this.backlogDocumentsCounter_;
            }

            public Builder setBacklogDocumentsCounter(int value) {
                this.bitField0_ |= 4096;
                this.backlogDocumentsCounter_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBacklogDocumentsCounter() {
                this.bitField0_ &= -4097;
                this.backlogDocumentsCounter_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasBacklogDocumentFirstNumber() {
                return (this.bitField0_ & 8192) != 0;
            }

            public int getBacklogDocumentFirstNumber() {
                return this.backlogDocumentFirstNumber_;
            }

            public Builder setBacklogDocumentFirstNumber(int value) {
                this.bitField0_ |= 8192;
                this.backlogDocumentFirstNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBacklogDocumentFirstNumber() {
                this.bitField0_ &= -8193;
                this.backlogDocumentFirstNumber_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasBacklogDocumentFirstDateTime() {
                return (this.bitField0_ & 16384) != 0;
            }

            public Builder setBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.backlogDocumentFirstDateTime_ = value;
                    this.onChanged();
                } else {
                    this.backlogDocumentFirstDateTimeBuilder_.setMessage(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public Builder setBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T.Builder builderForValue) {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    this.backlogDocumentFirstDateTime_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.backlogDocumentFirstDateTimeBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    if ((this.bitField0_ & 16384) != 0 && this.backlogDocumentFirstDateTime_ != null && this.backlogDocumentFirstDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        this.backlogDocumentFirstDateTime_ = GeneralStructures.PrDateTime_T.newBuilder(this.backlogDocumentFirstDateTime_).mergeFrom(value).buildPartial();
                    } else {
                        this.backlogDocumentFirstDateTime_ = value;
                    }

                    this.onChanged();
                } else {
                    this.backlogDocumentFirstDateTimeBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public Builder clearBacklogDocumentFirstDateTime() {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    this.backlogDocumentFirstDateTime_ = null;
                    this.onChanged();
                } else {
                    this.backlogDocumentFirstDateTimeBuilder_.clear();
                }

                this.bitField0_ &= -16385;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
                this.bitField0_ |= 16384;
                this.onChanged();
                return (GeneralStructures.PrDateTime_T.Builder) this.getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> getBacklogDocumentFirstDateTimeFieldBuilder() {
                if (this.backlogDocumentFirstDateTimeBuilder_ == null) {
                    this.backlogDocumentFirstDateTimeBuilder_ = new SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(this.getBacklogDocumentFirstDateTime(), this.getParentForChildren(), this.isClean());
                    this.backlogDocumentFirstDateTime_ = null;
                }

                return this.backlogDocumentFirstDateTimeBuilder_;
            }

            public boolean hasFNError() {
                return (this.bitField0_ & 32768) != 0;
            }

            public boolean getFNError() {
                return this.fNError_;
            }

            public Builder setFNError(boolean value) {
                this.bitField0_ |= 32768;
                this.fNError_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFNError() {
                this.bitField0_ &= -32769;
                this.fNError_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasFNOverflow() {
                return (this.bitField0_ & 65536) != 0;
            }

            public boolean getFNOverflow() {
                return this.fNOverflow_;
            }

            public Builder setFNOverflow(boolean value) {
                this.bitField0_ |= 65536;
                this.fNOverflow_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFNOverflow() {
                this.bitField0_ &= -65537;
                this.fNOverflow_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasFNFail() {
                return (this.bitField0_ & 131072) != 0;
            }

            public boolean getFNFail() {
                return this.fNFail_;
            }

            public Builder setFNFail(boolean value) {
                this.bitField0_ |= 131072;
                this.fNFail_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearFNFail() {
                this.bitField0_ &= -131073;
                this.fNFail_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasOFDtimeout() {
                return (this.bitField0_ & 262144) != 0;
            }

            public boolean getOFDtimeout() {
                return this.oFDtimeout_;
            }

            public Builder setOFDtimeout(boolean value) {
                this.bitField0_ |= 262144;
                this.oFDtimeout_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOFDtimeout() {
                this.bitField0_ &= -262145;
                this.oFDtimeout_ = false;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

        }
    }
}
