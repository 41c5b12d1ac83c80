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

public final class PrAnswTicketCloseResultOuterClass {
    private static Descriptors.FileDescriptor 
            descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dPrAnswTicketCloseResult.proto\u001a\u0017GeneralStructures.proto\"\u00dd\u0001\n\u0017PrAnswTicketCloseResult\u0012\u0013\n\u000bCheckNumber\u0018\u0001 \u0002(\r\u0012\u0013\n\u000bShiftNumber\u0018\u0002 \u0002(\r\u0012#\n\fFDocDataTime\u0018\u0003 \u0002(\u000b2\r.PrDateTime_T\u0012\u0014\n\fFiscalDocNum\u0018\u0004 \u0002(\r\u0012\u0012\n\nFiscalSign\u0018\u0005 \u0002(\u0004\u0012\u000e\n\u0006OFDURL\u0018\u0006 \u0001(\t\u0012\u000e\n\u0006FFDNum\u0018\u0007 \u0002(\r\u0012\u0016\n\u000eMarkingTestRes\u0018\b \u0001(\r\u0012\u0011\n\tChangeSum\u0018\t \u0001(\u0004B-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, 
            new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
    
    private static final Descriptors.Descriptor 
            internal_static_PrAnswTicketCloseResult_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable 
            internal_static_PrAnswTicketCloseResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_PrAnswTicketCloseResult_descriptor, 
                    new String[]{"CheckNumber", "ShiftNumber", "FDocDataTime", "FiscalDocNum", "FiscalSign", "OFDURL", "FFDNum", "MarkingTestRes", "ChangeSum"});

    static {
        GeneralStructures.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private PrAnswTicketCloseResultOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PrAnswTicketCloseResult extends GeneratedMessageV3
            implements PrAnswTicketCloseResultOrBuilder {
        public static final int CHANGESUM_FIELD_NUMBER = 9;
        
        public static final int CHECKNUMBER_FIELD_NUMBER = 1;
        
        public static final int FDOCDATATIME_FIELD_NUMBER = 3;
        
        public static final int FFDNUM_FIELD_NUMBER = 7;
        
        public static final int FISCALDOCNUM_FIELD_NUMBER = 4;
        
        public static final int FISCALSIGN_FIELD_NUMBER = 5;
        
        public static final int MARKINGTESTRES_FIELD_NUMBER = 8;
        
        public static final int OFDURL_FIELD_NUMBER = 6;
        
        public static final int SHIFTNUMBER_FIELD_NUMBER = 2;
        
        private static final long serialVersionUID = 0L;
        
        private int bitField0_;
        
        private long changeSum_;
        
        private int checkNumber_;
        
        private GeneralStructures.PrDateTime_T fDocDataTime_;
        
        private int fFDNum_;
        
        private int fiscalDocNum_;
        
        private long fiscalSign_;
        
        private int markingTestRes_;
        
        private byte memoizedIsInitialized;
        
        private volatile Object oFDURL_;
        
        private int shiftNumber_;
        
        private static final PrAnswTicketCloseResult DEFAULT_INSTANCE = new PrAnswTicketCloseResult();

        public static final Descriptors.Descriptor 
        getDescriptor() {
            return PrAnswTicketCloseResultOuterClass.internal_static_PrAnswTicketCloseResult_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswTicketCloseResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PrAnswTicketCloseResult parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswTicketCloseResult 
        parseDelimitedFrom(InputStream input, 
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(ByteBuffer data, 
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(ByteString data, 
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(CodedInputStream input, 
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswTicketCloseResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(InputStream input, 
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswTicketCloseResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketCloseResult 
        parseFrom(byte[] data, 
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<PrAnswTicketCloseResult> parser() {
            return PARSER;
        }

        public static PrAnswTicketCloseResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private PrAnswTicketCloseResult(GeneratedMessageV3.Builder<?> builder) {

            super(builder);

            this.memoizedIsInitialized = -1;
        }

        private PrAnswTicketCloseResult() {
            this.memoizedIsInitialized = -1;
            this.oFDURL_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswTicketCloseResult();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrAnswTicketCloseResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                parseLoop: for (boolean done = false; !done; )
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                break parseLoop;
                            case 8:
                                this.bitField0_ |= 0x1;
                                this.checkNumber_ = input.readUInt32();
                                continue;
                            case 16:
                                this.bitField0_ |= 0x2;
                                this.shiftNumber_ = input.readUInt32();
                                continue;
                            case 26: {
                                GeneralStructures.PrDateTime_T.Builder subBuilder = null;
                                if ((this.bitField0_ & 0x4) != 0)
                                    subBuilder = this.fDocDataTime_.toBuilder();
                                this.fDocDataTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.fDocDataTime_);
                                    this.fDocDataTime_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 0x4;
                                continue;
                            }
                            case 32:
                                this.bitField0_ |= 0x8;
                                this.fiscalDocNum_ = input.readUInt32();
                                continue;
                            case 40:
                                this.bitField0_ |= 0x10;
                                this.fiscalSign_ = input.readUInt64();
                                continue;
                            case 50: {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 0x20;
                                this.oFDURL_ = bs;
                                continue;
                            }
                            case 56:
                                this.bitField0_ |= 0x40;
                                this.fFDNum_ = input.readUInt32();
                                continue;
                            case 64:
                                this.bitField0_ |= 0x80;
                                this.markingTestRes_ = input.readUInt32();
                                continue;
                            case 72:
                                this.bitField0_ |= 0x100;
                                this.changeSum_ = input.readUInt64();
                                continue;
                        }
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public GeneratedMessageV3.FieldAccessorTable 
        internalGetFieldAccessorTable() {
            return PrAnswTicketCloseResultOuterClass.internal_static_PrAnswTicketCloseResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswTicketCloseResult.class, Builder.class);
        }

        public boolean hasChangeSum() {
            return ((this.bitField0_ & 0x100) != 0);
        }

        public long getChangeSum() {
            return this.changeSum_;
        }

        public boolean hasCheckNumber() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public int getCheckNumber() {
            return this.checkNumber_;
        }

        public boolean hasFDocDataTime() {
            return ((this.bitField0_ & 0x4) != 0);
        }

        public GeneralStructures.PrDateTime_T getFDocDataTime() {
            return (this.fDocDataTime_ == null) ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.fDocDataTime_;
        }

        public GeneralStructures.PrDateTime_TOrBuilder 
        getFDocDataTimeOrBuilder() {
            return (this.fDocDataTime_ == null) ? GeneralStructures.PrDateTime_T.getDefaultInstance() : this.fDocDataTime_;
        }

        public boolean hasFFDNum() {
            return ((this.bitField0_ & 0x40) != 0);
        }

        public int getFFDNum() {
            return this.fFDNum_;
        }

        public boolean hasFiscalDocNum() {
            return ((this.bitField0_ & 0x8) != 0);
        }

        public int getFiscalDocNum() {
            return this.fiscalDocNum_;
        }

        public boolean hasFiscalSign() {
            return ((this.bitField0_ & 0x10) != 0);
        }

        public long getFiscalSign() {
            return this.fiscalSign_;
        }

        public boolean hasMarkingTestRes() {
            return ((this.bitField0_ & 0x80) != 0);
        }

        public int getMarkingTestRes() {
            return this.markingTestRes_;
        }

        public boolean hasOFDURL() {
            return ((this.bitField0_ & 0x20) != 0);
        }

        public String getOFDURL() {
            Object ref = this.oFDURL_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.oFDURL_ = s;
            return s;
        }

        public ByteString getOFDURLBytes() {
            Object ref = this.oFDURL_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.oFDURL_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public boolean hasShiftNumber() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        public int getShiftNumber() {
            return this.shiftNumber_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            if (!hasCheckNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasShiftNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFDocDataTime()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFiscalDocNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFiscalSign()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFFDNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!getFDocDataTime().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0)
                output.writeUInt32(1, this.checkNumber_);
            if ((this.bitField0_ & 0x2) != 0)
                output.writeUInt32(2, this.shiftNumber_);
            if ((this.bitField0_ & 0x4) != 0)
                output.writeMessage(3, (Message)getFDocDataTime());
            if ((this.bitField0_ & 0x8) != 0)
                output.writeUInt32(4, this.fiscalDocNum_);
            if ((this.bitField0_ & 0x10) != 0)
                output.writeUInt64(5, this.fiscalSign_);
            if ((this.bitField0_ & 0x20) != 0)
                GeneratedMessageV3.writeString(output, 6, this.oFDURL_);
            if ((this.bitField0_ & 0x40) != 0)
                output.writeUInt32(7, this.fFDNum_);
            if ((this.bitField0_ & 0x80) != 0)
                output.writeUInt32(8, this.markingTestRes_);
            if ((this.bitField0_ & 0x100) != 0)
                output.writeUInt64(9, this.changeSum_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_ & 0x1) != 0)
                size += CodedOutputStream.computeUInt32Size(1, this.checkNumber_);
            if ((this.bitField0_ & 0x2) != 0)
                size += CodedOutputStream.computeUInt32Size(2, this.shiftNumber_);
            if ((this.bitField0_ & 0x4) != 0)
                size += CodedOutputStream.computeMessageSize(3, (Message)getFDocDataTime());
            if ((this.bitField0_ & 0x8) != 0)
                size += CodedOutputStream.computeUInt32Size(4, this.fiscalDocNum_);
            if ((this.bitField0_ & 0x10) != 0)
                size += CodedOutputStream.computeUInt64Size(5, this.fiscalSign_);
            if ((this.bitField0_ & 0x20) != 0)
                size += GeneratedMessageV3.computeStringSize(6, this.oFDURL_);
            if ((this.bitField0_ & 0x40) != 0)
                size += CodedOutputStream.computeUInt32Size(7, this.fFDNum_);
            if ((this.bitField0_ & 0x80) != 0)
                size += CodedOutputStream.computeUInt32Size(8, this.markingTestRes_);
            if ((this.bitField0_ & 0x100) != 0)
                size += CodedOutputStream.computeUInt64Size(9, this.changeSum_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof PrAnswTicketCloseResult))
                return super.equals(obj);
            PrAnswTicketCloseResult other = (PrAnswTicketCloseResult)obj;
            if (hasCheckNumber() != other.hasCheckNumber())
                return false;
            if (hasCheckNumber() && 
                    getCheckNumber() != other.getCheckNumber())
                return false;
            if (hasShiftNumber() != other.hasShiftNumber())
                return false;
            if (hasShiftNumber() && 
                    getShiftNumber() != other.getShiftNumber())
                return false;
            if (hasFDocDataTime() != other.hasFDocDataTime())
                return false;
            if (hasFDocDataTime() && 
                    !getFDocDataTime().equals(other.getFDocDataTime()))
                return false;
            if (hasFiscalDocNum() != other.hasFiscalDocNum())
                return false;
            if (hasFiscalDocNum() && 
                    getFiscalDocNum() != other.getFiscalDocNum())
                return false;
            if (hasFiscalSign() != other.hasFiscalSign())
                return false;
            if (hasFiscalSign() && 
                    getFiscalSign() != other.getFiscalSign())
                return false;
            if (hasOFDURL() != other.hasOFDURL())
                return false;
            if (hasOFDURL() && 
                    !getOFDURL().equals(other.getOFDURL()))
                return false;
            if (hasFFDNum() != other.hasFFDNum())
                return false;
            if (hasFFDNum() && 
                    getFFDNum() != other.getFFDNum())
                return false;
            if (hasMarkingTestRes() != other.hasMarkingTestRes())
                return false;
            if (hasMarkingTestRes() && 
                    getMarkingTestRes() != other.getMarkingTestRes())
                return false;
            if (hasChangeSum() != other.hasChangeSum())
                return false;
            if (hasChangeSum() && 
                    getChangeSum() != other.getChangeSum())
                return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasCheckNumber()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getCheckNumber();
            }
            if (hasShiftNumber()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getShiftNumber();
            }
            if (hasFDocDataTime()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getFDocDataTime().hashCode();
            }
            if (hasFiscalDocNum()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getFiscalDocNum();
            }
            if (hasFiscalSign()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashLong(
                        getFiscalSign());
            }
            if (hasOFDURL()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getOFDURL().hashCode();
            }
            if (hasFFDNum()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getFFDNum();
            }
            if (hasMarkingTestRes()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + getMarkingTestRes();
            }
            if (hasChangeSum()) {
                hash = 37 * hash + 9;
                hash = 53 * hash + Internal.hashLong(
                        getChangeSum());
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : 
                    (new Builder()).mergeFrom(this);
        }

        public PrAnswTicketCloseResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<PrAnswTicketCloseResult> getParserForType() {
            return PARSER;
        }

        @Deprecated
        public static final Parser<PrAnswTicketCloseResult> PARSER = new AbstractParser<PrAnswTicketCloseResult>() {
            public PrAnswTicketCloseResult 
            parsePartialFrom(CodedInputStream input, 
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswTicketCloseResult(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements PrAnswTicketCloseResultOrBuilder {
            
            private int bitField0_;
            
            private long changeSum_;
            
            private int checkNumber_;
            
            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> fDocDataTimeBuilder_;
            
            private GeneralStructures.PrDateTime_T fDocDataTime_;
            
            private int fFDNum_;
            
            private int fiscalDocNum_;
            
            private long fiscalSign_;
            
            private int markingTestRes_;
            
            private Object oFDURL_ = "";
            
            private int shiftNumber_;

            public static final Descriptors.Descriptor 
            getDescriptor() {
                return PrAnswTicketCloseResultOuterClass.internal_static_PrAnswTicketCloseResult_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable 
            internalGetFieldAccessorTable() {
                return PrAnswTicketCloseResultOuterClass.internal_static_PrAnswTicketCloseResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswTicketCloseResult.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PrAnswTicketCloseResult.alwaysUseFieldBuilders)
                    getFDocDataTimeFieldBuilder();
            }

            public Builder clear() {
                super.clear();
                this.checkNumber_ = 0;
                this.bitField0_ &= 0xFFFFFFFE;
                this.shiftNumber_ = 0;
                this.bitField0_ &= 0xFFFFFFFD;
                if (this.fDocDataTimeBuilder_ == null) {
                    this.fDocDataTime_ = null;
                } else {
                    this.fDocDataTimeBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                this.fiscalDocNum_ = 0;
                this.bitField0_ &= 0xFFFFFFF7;
                this.fiscalSign_ = 0L;
                this.bitField0_ &= 0xFFFFFFEF;
                this.oFDURL_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.fFDNum_ = 0;
                this.bitField0_ &= 0xFFFFFFBF;
                this.markingTestRes_ = 0;
                this.bitField0_ &= 0xFFFFFF7F;
                this.changeSum_ = 0L;
                this.bitField0_ &= 0xFFFFFEFF;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswTicketCloseResultOuterClass.internal_static_PrAnswTicketCloseResult_descriptor;
            }

            public PrAnswTicketCloseResult getDefaultInstanceForType() {
                return PrAnswTicketCloseResult.getDefaultInstance();
            }

            public PrAnswTicketCloseResult build() {
                PrAnswTicketCloseResult result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public PrAnswTicketCloseResult buildPartial() {
                PrAnswTicketCloseResult result = new PrAnswTicketCloseResult(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                    result.checkNumber_ = this.checkNumber_;
                }
                if ((from_bitField0_ & 0x2) != 0) {
                    to_bitField0_ |= 0x2;
                    result.shiftNumber_ = this.shiftNumber_;
                }
                if ((from_bitField0_ & 0x4) != 0) {
                    if (this.fDocDataTimeBuilder_ == null) {
                        result.fDocDataTime_ = this.fDocDataTime_;
                    } else {
                        result.fDocDataTime_ = (GeneralStructures.PrDateTime_T)this.fDocDataTimeBuilder_.build();
                    }
                    to_bitField0_ |= 0x4;
                }
                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                    result.fiscalDocNum_ = this.fiscalDocNum_;
                }
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                    result.fiscalSign_ = this.fiscalSign_;
                }
                if ((from_bitField0_ & 0x20) != 0)
                    to_bitField0_ |= 0x20;
                result.oFDURL_ = this.oFDURL_;
                if ((from_bitField0_ & 0x40) != 0) {
                    to_bitField0_ |= 0x40;
                    result.fFDNum_ = this.fFDNum_;
                }
                if ((from_bitField0_ & 0x80) != 0) {
                    to_bitField0_ |= 0x80;
                    result.markingTestRes_ = this.markingTestRes_;
                }
                if ((from_bitField0_ & 0x100) != 0) {
                    to_bitField0_ |= 0x100;
                    result.changeSum_ = this.changeSum_;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswTicketCloseResult)
                    return mergeFrom((PrAnswTicketCloseResult)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PrAnswTicketCloseResult other) {
                if (other == PrAnswTicketCloseResult.getDefaultInstance())
                    return this;
                if (other.hasCheckNumber())
                    setCheckNumber(other.getCheckNumber());
                if (other.hasShiftNumber())
                    setShiftNumber(other.getShiftNumber());
                if (other.hasFDocDataTime())
                    mergeFDocDataTime(other.getFDocDataTime());
                if (other.hasFiscalDocNum())
                    setFiscalDocNum(other.getFiscalDocNum());
                if (other.hasFiscalSign())
                    setFiscalSign(other.getFiscalSign());
                if (other.hasOFDURL()) {
                    this.bitField0_ |= 0x20;
                    this.oFDURL_ = other.oFDURL_;
                    onChanged();
                }
                if (other.hasFFDNum())
                    setFFDNum(other.getFFDNum());
                if (other.hasMarkingTestRes())
                    setMarkingTestRes(other.getMarkingTestRes());
                if (other.hasChangeSum())
                    setChangeSum(other.getChangeSum());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCheckNumber())
                    return false;
                if (!hasShiftNumber())
                    return false;
                if (!hasFDocDataTime())
                    return false;
                if (!hasFiscalDocNum())
                    return false;
                if (!hasFiscalSign())
                    return false;
                if (!hasFFDNum())
                    return false;
                if (!getFDocDataTime().isInitialized())
                    return false;
                return true;
            }

            public Builder 
            mergeFrom(CodedInputStream input, 
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                PrAnswTicketCloseResult parsedMessage = null;
                try {
                    parsedMessage = (PrAnswTicketCloseResult)PrAnswTicketCloseResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswTicketCloseResult)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasChangeSum() {
                return ((this.bitField0_ & 0x100) != 0);
            }

            public long getChangeSum() {
                return this.changeSum_;
            }

            public Builder setChangeSum(long value) {
                this.bitField0_ |= 0x100;
                this.changeSum_ = value;
                onChanged();
                return this;
            }

            public Builder clearChangeSum() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.changeSum_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasCheckNumber() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public int getCheckNumber() {
                return this.checkNumber_;
            }

            public Builder setCheckNumber(int value) {
                this.bitField0_ |= 0x1;
                this.checkNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearCheckNumber() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.checkNumber_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFDocDataTime() {
                return ((this.bitField0_ & 0x4) != 0);
            }

            public GeneralStructures.PrDateTime_T getFDocDataTime() {
                if (this.fDocDataTimeBuilder_ == null)
                    return (this.fDocDataTime_ == null) ? 
                            GeneralStructures.PrDateTime_T.getDefaultInstance() : this.fDocDataTime_;
                return (GeneralStructures.PrDateTime_T)this.fDocDataTimeBuilder_
                        .getMessage();
            }

            public Builder setFDocDataTime(GeneralStructures.PrDateTime_T value) {
                if (this.fDocDataTimeBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.fDocDataTime_ = value;
                    onChanged();
                } else {
                    this.fDocDataTimeBuilder_.setMessage(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder setFDocDataTime(GeneralStructures.PrDateTime_T.Builder builderForValue) {
                if (this.fDocDataTimeBuilder_ == null) {
                    this.fDocDataTime_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fDocDataTimeBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder mergeFDocDataTime(GeneralStructures.PrDateTime_T value) {
                if (this.fDocDataTimeBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) != 0 && this.fDocDataTime_ != null && this.fDocDataTime_ != 
                            
                            GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        this.fDocDataTime_ = 
                                GeneralStructures.PrDateTime_T.newBuilder(this.fDocDataTime_).mergeFrom(value).buildPartial();
                    } else {
                        this.fDocDataTime_ = value;
                    }
                    onChanged();
                } else {
                    this.fDocDataTimeBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder clearFDocDataTime() {
                if (this.fDocDataTimeBuilder_ == null) {
                    this.fDocDataTime_ = null;
                    onChanged();
                } else {
                    this.fDocDataTimeBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder getFDocDataTimeBuilder() {
                this.bitField0_ |= 0x4;
                onChanged();
                return getFDocDataTimeFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrDateTime_TOrBuilder getFDocDataTimeOrBuilder() {
                if (this.fDocDataTimeBuilder_ != null)
                    return (GeneralStructures.PrDateTime_TOrBuilder)this.fDocDataTimeBuilder_.getMessageOrBuilder();
                return (this.fDocDataTime_ == null) ? 
                        GeneralStructures.PrDateTime_T.getDefaultInstance() : this.fDocDataTime_;
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> getFDocDataTimeFieldBuilder() {
                if (this.fDocDataTimeBuilder_ == null) {
                    this
                            .fDocDataTimeBuilder_ = new SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(getFDocDataTime(), getParentForChildren(), isClean());
                    this.fDocDataTime_ = null;
                }
                return this.fDocDataTimeBuilder_;
            }

            public boolean hasFFDNum() {
                return ((this.bitField0_ & 0x40) != 0);
            }

            public int getFFDNum() {
                return this.fFDNum_;
            }

            public Builder setFFDNum(int value) {
                this.bitField0_ |= 0x40;
                this.fFDNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearFFDNum() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.fFDNum_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFiscalDocNum() {
                return ((this.bitField0_ & 0x8) != 0);
            }

            public int getFiscalDocNum() {
                return this.fiscalDocNum_;
            }

            public Builder setFiscalDocNum(int value) {
                this.bitField0_ |= 0x8;
                this.fiscalDocNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearFiscalDocNum() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.fiscalDocNum_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFiscalSign() {
                return ((this.bitField0_ & 0x10) != 0);
            }

            public long getFiscalSign() {
                return this.fiscalSign_;
            }

            public Builder setFiscalSign(long value) {
                this.bitField0_ |= 0x10;
                this.fiscalSign_ = value;
                onChanged();
                return this;
            }

            public Builder clearFiscalSign() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.fiscalSign_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasMarkingTestRes() {
                return ((this.bitField0_ & 0x80) != 0);
            }

            public int getMarkingTestRes() {
                return this.markingTestRes_;
            }

            public Builder setMarkingTestRes(int value) {
                this.bitField0_ |= 0x80;
                this.markingTestRes_ = value;
                onChanged();
                return this;
            }

            public Builder clearMarkingTestRes() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.markingTestRes_ = 0;
                onChanged();
                return this;
            }

            public boolean hasOFDURL() {
                return ((this.bitField0_ & 0x20) != 0);
            }

            public String getOFDURL() {
                Object ref = this.oFDURL_;
                if (ref instanceof String)
                    return (String)ref;
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                    this.oFDURL_ = s;
                return s;
            }

            public ByteString getOFDURLBytes() {
                Object ref = this.oFDURL_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.oFDURL_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setOFDURL(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x20;
                this.oFDURL_ = value;
                onChanged();
                return this;
            }

            public Builder clearOFDURL() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.oFDURL_ = PrAnswTicketCloseResult.getDefaultInstance().getOFDURL();
                onChanged();
                return this;
            }

            public Builder setOFDURLBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x20;
                this.oFDURL_ = value;
                onChanged();
                return this;
            }

            public boolean hasShiftNumber() {
                return ((this.bitField0_ & 0x2) != 0);
            }

            public int getShiftNumber() {
                return this.shiftNumber_;
            }

            public Builder setShiftNumber(int value) {
                this.bitField0_ |= 0x2;
                this.shiftNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearShiftNumber() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.shiftNumber_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public static interface PrAnswTicketCloseResultOrBuilder extends MessageOrBuilder {
        boolean hasChangeSum();

        long getChangeSum();

        boolean hasCheckNumber();

        int getCheckNumber();

        boolean hasFDocDataTime();

        GeneralStructures.PrDateTime_T getFDocDataTime();

        GeneralStructures.PrDateTime_TOrBuilder getFDocDataTimeOrBuilder();

        boolean hasFFDNum();

        int getFFDNum();

        boolean hasFiscalDocNum();

        int getFiscalDocNum();

        boolean hasFiscalSign();

        long getFiscalSign();

        boolean hasMarkingTestRes();

        int getMarkingTestRes();

        boolean hasOFDURL();

        String getOFDURL();

        ByteString getOFDURLBytes();

        boolean hasShiftNumber();

        int getShiftNumber();
    }
}
