package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractMessage;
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

public final class PrAnswShiftOpenResultOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bPrAnswShiftOpenResult.proto\u001a\u0017GeneralStructures.proto\"\u00e8\u0001\n\u0015PrAnswShiftOpenResult\u0012$\n\rShiftDateTime\u0018\u0001 \u0002(\u000b2\r.PrDateTime_T\u0012\u0013\n\u000bShiftNumber\u0018\u0002 \u0002(\r\u0012\u0013\n\u000bShiftDocNum\u0018\u0003 \u0002(\r\u0012\u0012\n\nFiscalSign\u0018\u0004 \u0002(\u0004\u0012\u000f\n\u0007FNError\u0018\u0005 \u0001(\b\u0012\u0012\n\nFNOverflow\u0018\u0006 \u0001(\b\u0012\u000e\n\u0006FNFail\u0018\u0007 \u0001(\b\u0012\u0012\n\nOFDtimeout\u0018\b \u0001(\b\u0012\u0012\n\nOFDMessage\u0018\t \u0001(\r\u0012\u000e\n\u0006FFDNum\u0018\n \u0002(\rB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_PrAnswShiftOpenResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswShiftOpenResult_fieldAccessorTable;

    static {
        String[] fieldNames = {"ShiftDateTime", "ShiftNumber", "ShiftDocNum", "FiscalSign", "FNError", "FNOverflow", "FNFail", "OFDtimeout", "OFDMessage", "FFDNum"};
        internal_static_PrAnswShiftOpenResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswShiftOpenResult_descriptor, fieldNames);
        GeneralStructures.getDescriptor();
    }

    private PrAnswShiftOpenResultOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PrAnswShiftOpenResultOrBuilder extends MessageOrBuilder {
        int getFFDNum();

        boolean getFNError();

        boolean getFNFail();

        boolean getFNOverflow();

        long getFiscalSign();

        int getOFDMessage();

        boolean getOFDtimeout();

        GeneralStructures.PrDateTime_T getShiftDateTime();

        GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder();

        int getShiftDocNum();

        int getShiftNumber();

        boolean hasFFDNum();

        boolean hasFNError();

        boolean hasFNFail();

        boolean hasFNOverflow();

        boolean hasFiscalSign();

        boolean hasOFDMessage();

        boolean hasOFDtimeout();

        boolean hasShiftDateTime();

        boolean hasShiftDocNum();

        boolean hasShiftNumber();
    }

    public static final class PrAnswShiftOpenResult extends GeneratedMessageV3 implements PrAnswShiftOpenResultOrBuilder {
        public static final int FFDNUM_FIELD_NUMBER = 10;
        public static final int FISCALSIGN_FIELD_NUMBER = 4;
        public static final int FNERROR_FIELD_NUMBER = 5;
        public static final int FNFAIL_FIELD_NUMBER = 7;
        public static final int FNOVERFLOW_FIELD_NUMBER = 6;
        public static final int OFDMESSAGE_FIELD_NUMBER = 9;
        public static final int OFDTIMEOUT_FIELD_NUMBER = 8;
        public static final int SHIFTDATETIME_FIELD_NUMBER = 1;
        public static final int SHIFTDOCNUM_FIELD_NUMBER = 3;
        public static final int SHIFTNUMBER_FIELD_NUMBER = 2;
        private static final PrAnswShiftOpenResult DEFAULT_INSTANCE = new PrAnswShiftOpenResult();
        @Deprecated
        public static final Parser<PrAnswShiftOpenResult> PARSER = new AbstractParser<PrAnswShiftOpenResult>() {
            @Override
            public PrAnswShiftOpenResult parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PrAnswShiftOpenResult(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int fFDNum_;
        private int oFDMessage_;
        private boolean oFDtimeout_;
        private boolean fNFail_;
        private boolean fNOverflow_;
        private boolean fNError_;
        private long fiscalSign_;
        private int shiftDocNum_;
        private int shiftNumber_;
        private GeneralStructures.PrDateTime_T shiftDateTime_;
        private byte memoizedIsInitialized;

        private PrAnswShiftOpenResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PrAnswShiftOpenResult() {
            this.memoizedIsInitialized = -1;
        }

        public static PrAnswShiftOpenResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswShiftOpenResultOuterClass.internal_static_PrAnswShiftOpenResult_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswShiftOpenResult prAnswShiftOpenResult) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prAnswShiftOpenResult);
        }

        public static PrAnswShiftOpenResult parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrAnswShiftOpenResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrAnswShiftOpenResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrAnswShiftOpenResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrAnswShiftOpenResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static PrAnswShiftOpenResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrAnswShiftOpenResult parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrAnswShiftOpenResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static PrAnswShiftOpenResult parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrAnswShiftOpenResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrAnswShiftOpenResult parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static PrAnswShiftOpenResult parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Parser<PrAnswShiftOpenResult> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof PrAnswShiftOpenResult)) {
                return super.equals(object);
            }
            PrAnswShiftOpenResult prAnswShiftOpenResult = (PrAnswShiftOpenResult) object;
            if (hasShiftDateTime() != prAnswShiftOpenResult.hasShiftDateTime()) {
                return false;
            }
            if (hasShiftDateTime() && !getShiftDateTime().equals(prAnswShiftOpenResult.getShiftDateTime())) {
                return false;
            }
            if (hasShiftNumber() != prAnswShiftOpenResult.hasShiftNumber()) {
                return false;
            }
            if (hasShiftNumber() && getShiftNumber() != prAnswShiftOpenResult.getShiftNumber()) {
                return false;
            }
            if (hasShiftDocNum() != prAnswShiftOpenResult.hasShiftDocNum()) {
                return false;
            }
            if (hasShiftDocNum() && getShiftDocNum() != prAnswShiftOpenResult.getShiftDocNum()) {
                return false;
            }
            if (hasFiscalSign() != prAnswShiftOpenResult.hasFiscalSign()) {
                return false;
            }
            if (hasFiscalSign() && getFiscalSign() != prAnswShiftOpenResult.getFiscalSign()) {
                return false;
            }
            if (hasFNError() != prAnswShiftOpenResult.hasFNError()) {
                return false;
            }
            if (hasFNError() && getFNError() != prAnswShiftOpenResult.getFNError()) {
                return false;
            }
            if (hasFNOverflow() != prAnswShiftOpenResult.hasFNOverflow()) {
                return false;
            }
            if (hasFNOverflow() && getFNOverflow() != prAnswShiftOpenResult.getFNOverflow()) {
                return false;
            }
            if (hasFNFail() != prAnswShiftOpenResult.hasFNFail()) {
                return false;
            }
            if (hasFNFail() && getFNFail() != prAnswShiftOpenResult.getFNFail()) {
                return false;
            }
            if (hasOFDtimeout() != prAnswShiftOpenResult.hasOFDtimeout()) {
                return false;
            }
            if (hasOFDtimeout() && getOFDtimeout() != prAnswShiftOpenResult.getOFDtimeout()) {
                return false;
            }
            if (hasOFDMessage() != prAnswShiftOpenResult.hasOFDMessage()) {
                return false;
            }
            if (hasOFDMessage() && getOFDMessage() != prAnswShiftOpenResult.getOFDMessage()) {
                return false;
            }
            if (hasFFDNum() != prAnswShiftOpenResult.hasFFDNum()) {
                return false;
            }
            if (!hasFFDNum() || getFFDNum() == prAnswShiftOpenResult.getFFDNum()) {
                return this.unknownFields.equals(prAnswShiftOpenResult.unknownFields);
            }
            return false;
        }

        @Override
        public PrAnswShiftOpenResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getFFDNum() {
            return this.fFDNum_;
        }

        @Override
        public boolean getFNError() {
            return this.fNError_;
        }

        @Override
        public boolean getFNFail() {
            return this.fNFail_;
        }

        @Override
        public boolean getFNOverflow() {
            return this.fNOverflow_;
        }

        @Override
        public long getFiscalSign() {
            return this.fiscalSign_;
        }

        @Override
        public int getOFDMessage() {
            return this.oFDMessage_;
        }

        @Override
        public boolean getOFDtimeout() {
            return this.oFDtimeout_;
        }

        @Override
        public Parser<PrAnswShiftOpenResult> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int computeMessageSize = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeMessageSize(1, getShiftDateTime()) : 0;
            if ((this.bitField0_ & 2) != 0) {
                computeMessageSize += CodedOutputStream.computeUInt32Size(2, this.shiftNumber_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeMessageSize += CodedOutputStream.computeUInt32Size(3, this.shiftDocNum_);
            }
            if ((this.bitField0_ & 8) != 0) {
                computeMessageSize += CodedOutputStream.computeUInt64Size(4, this.fiscalSign_);
            }
            if ((this.bitField0_ & 16) != 0) {
                computeMessageSize += CodedOutputStream.computeBoolSize(5, this.fNError_);
            }
            if ((this.bitField0_ & 32) != 0) {
                computeMessageSize += CodedOutputStream.computeBoolSize(6, this.fNOverflow_);
            }
            if ((this.bitField0_ & 64) != 0) {
                computeMessageSize += CodedOutputStream.computeBoolSize(7, this.fNFail_);
            }
            if ((this.bitField0_ & 128) != 0) {
                computeMessageSize += CodedOutputStream.computeBoolSize(8, this.oFDtimeout_);
            }
            if ((this.bitField0_ & 256) != 0) {
                computeMessageSize += CodedOutputStream.computeUInt32Size(9, this.oFDMessage_);
            }
            if ((this.bitField0_ & 512) != 0) {
                computeMessageSize += CodedOutputStream.computeUInt32Size(10, this.fFDNum_);
            }
            int size = computeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public GeneralStructures.PrDateTime_T getShiftDateTime() {
            GeneralStructures.PrDateTime_T prDateTime_T = this.shiftDateTime_;
            return prDateTime_T == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : prDateTime_T;
        }

        @Override
        public GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
            GeneralStructures.PrDateTime_T prDateTime_T = this.shiftDateTime_;
            return prDateTime_T == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : prDateTime_T;
        }

        @Override
        public int getShiftDocNum() {
            return this.shiftDocNum_;
        }

        @Override
        public int getShiftNumber() {
            return this.shiftNumber_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasFFDNum() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public boolean hasFNError() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public boolean hasFNFail() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public boolean hasFNOverflow() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasFiscalSign() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasOFDMessage() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public boolean hasOFDtimeout() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public boolean hasShiftDateTime() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasShiftDocNum() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasShiftNumber() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasShiftDateTime()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getShiftDateTime().hashCode();
            }
            if (hasShiftNumber()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getShiftNumber();
            }
            if (hasShiftDocNum()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getShiftDocNum();
            }
            if (hasFiscalSign()) {
                hashCode = (((hashCode * 37) + 4) * 53) + Internal.hashLong(getFiscalSign());
            }
            if (hasFNError()) {
                hashCode = (((hashCode * 37) + 5) * 53) + Internal.hashBoolean(getFNError());
            }
            if (hasFNOverflow()) {
                hashCode = (((hashCode * 37) + 6) * 53) + Internal.hashBoolean(getFNOverflow());
            }
            if (hasFNFail()) {
                hashCode = (((hashCode * 37) + 7) * 53) + Internal.hashBoolean(getFNFail());
            }
            if (hasOFDtimeout()) {
                hashCode = (((hashCode * 37) + 8) * 53) + Internal.hashBoolean(getOFDtimeout());
            }
            if (hasOFDMessage()) {
                hashCode = (((hashCode * 37) + 9) * 53) + getOFDMessage();
            }
            if (hasFFDNum()) {
                hashCode = (((hashCode * 37) + 10) * 53) + getFFDNum();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswShiftOpenResultOuterClass.internal_static_PrAnswShiftOpenResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswShiftOpenResult.class, Builder.class);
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
            if (!hasShiftDateTime()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasShiftNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasShiftDocNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFiscalSign()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFFDNum()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getShiftDateTime().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PrAnswShiftOpenResult();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeMessage(1, getShiftDateTime());
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeUInt32(2, this.shiftNumber_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeUInt32(3, this.shiftDocNum_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeUInt64(4, this.fiscalSign_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeBool(5, this.fNError_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeBool(6, this.fNOverflow_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeBool(7, this.fNFail_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputStream.writeBool(8, this.oFDtimeout_);
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputStream.writeUInt32(9, this.oFDMessage_);
            }
            if ((this.bitField0_ & 512) != 0) {
                codedOutputStream.writeUInt32(10, this.fFDNum_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        private PrAnswShiftOpenResult(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            GeneralStructures.PrDateTime_T.Builder builder = (this.bitField0_ & 1) != 0 ? this.shiftDateTime_.toBuilder() : null;
                            GeneralStructures.PrDateTime_T prDateTime_T = codedInputStream.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistryLite);
                            this.shiftDateTime_ = prDateTime_T;
                            if (builder != null) {
                                builder.mergeFrom(prDateTime_T);
                                this.shiftDateTime_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.shiftNumber_ = codedInputStream.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.shiftDocNum_ = codedInputStream.readUInt32();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.fiscalSign_ = codedInputStream.readUInt64();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.fNError_ = codedInputStream.readBool();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.fNOverflow_ = codedInputStream.readBool();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.fNFail_ = codedInputStream.readBool();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.oFDtimeout_ = codedInputStream.readBool();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.oFDMessage_ = codedInputStream.readUInt32();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.fFDNum_ = codedInputStream.readUInt32();
                            break;
                        default:
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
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
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswShiftOpenResultOrBuilder {
            private int bitField0_;
            private int fFDNum_;
            private boolean fNError_;
            private boolean fNFail_;
            private boolean fNOverflow_;
            private long fiscalSign_;
            private int oFDMessage_;
            private boolean oFDtimeout_;
            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> shiftDateTimeBuilder_;
            private GeneralStructures.PrDateTime_T shiftDateTime_;
            private int shiftDocNum_;
            private int shiftNumber_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswShiftOpenResultOuterClass.internal_static_PrAnswShiftOpenResult_descriptor;
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> getShiftDateTimeFieldBuilder() {
                if (this.shiftDateTimeBuilder_ == null) {
                    this.shiftDateTimeBuilder_ = new SingleFieldBuilderV3<>(getShiftDateTime(), getParentForChildren(), isClean());
                    this.shiftDateTime_ = null;
                }
                return this.shiftDateTimeBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getShiftDateTimeFieldBuilder();
                }
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public PrAnswShiftOpenResult build() {
                PrAnswShiftOpenResult buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public PrAnswShiftOpenResult buildPartial() {
                PrAnswShiftOpenResult prAnswShiftOpenResult = new PrAnswShiftOpenResult(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        prAnswShiftOpenResult.shiftDateTime_ = this.shiftDateTime_;
                    } else {
                        prAnswShiftOpenResult.shiftDateTime_ = singleFieldBuilderV3.build();
                    }
                    toBitField0 = 1;
                }
                if ((fromBitField0 & 2) != 0) {
                    prAnswShiftOpenResult.shiftNumber_ = this.shiftNumber_;
                    toBitField0 |= 2;
                }
                if ((this.bitField0_ & 4) != 0) {
                    prAnswShiftOpenResult.shiftDocNum_ = this.shiftDocNum_;
                    toBitField0 |= 4;
                }
                if ((this.bitField0_ & 8) != 0) {
                    prAnswShiftOpenResult.fiscalSign_ = this.fiscalSign_;
                    toBitField0 |= 8;
                }
                if ((this.bitField0_ & 16) != 0) {
                    prAnswShiftOpenResult.fNError_ = this.fNError_;
                    toBitField0 |= 16;
                }
                if ((this.bitField0_ & 32) != 0) {
                    prAnswShiftOpenResult.fNOverflow_ = this.fNOverflow_;
                    toBitField0 |= 32;
                }
                if ((this.bitField0_ & 64) != 0) {
                    prAnswShiftOpenResult.fNFail_ = this.fNFail_;
                    toBitField0 |= 64;
                }
                if ((this.bitField0_ & 128) != 0) {
                    prAnswShiftOpenResult.oFDtimeout_ = this.oFDtimeout_;
                    toBitField0 |= 128;
                }
                if ((this.bitField0_ & 256) != 0) {
                    prAnswShiftOpenResult.oFDMessage_ = this.oFDMessage_;
                    toBitField0 |= 256;
                }
                if ((this.bitField0_ & 512) != 0) {
                    prAnswShiftOpenResult.fFDNum_ = this.fFDNum_;
                    toBitField0 |= 512;
                }
                prAnswShiftOpenResult.bitField0_ = toBitField0;
                onBuilt();
                return prAnswShiftOpenResult;
            }

            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.shiftDateTime_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                int bitField0 = this.bitField0_;
                this.shiftNumber_ = 0;
                this.shiftDocNum_ = 0;
                this.fiscalSign_ = 0;
                this.fNError_ = false;
                this.fNOverflow_ = false;
                this.fNFail_ = false;
                this.oFDtimeout_ = false;
                this.oFDMessage_ = 0;
                this.fFDNum_ = 0;
                this.bitField0_ = bitField0 & -1024;
                return this;
            }

            public Builder clearFFDNum() {
                this.bitField0_ &= -513;
                this.fFDNum_ = 0;
                onChanged();
                return this;
            }

            public Builder clearFNError() {
                this.bitField0_ &= -17;
                this.fNError_ = false;
                onChanged();
                return this;
            }

            public Builder clearFNFail() {
                this.bitField0_ &= -65;
                this.fNFail_ = false;
                onChanged();
                return this;
            }

            public Builder clearFNOverflow() {
                this.bitField0_ &= -33;
                this.fNOverflow_ = false;
                onChanged();
                return this;
            }

            public Builder clearFiscalSign() {
                this.bitField0_ &= -9;
                this.fiscalSign_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOFDMessage() {
                this.bitField0_ &= -257;
                this.oFDMessage_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOFDtimeout() {
                this.bitField0_ &= -129;
                this.oFDtimeout_ = false;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearShiftDateTime() {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.shiftDateTime_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clearShiftDocNum() {
                this.bitField0_ &= -5;
                this.shiftDocNum_ = 0;
                onChanged();
                return this;
            }

            public Builder clearShiftNumber() {
                this.bitField0_ &= -3;
                this.shiftNumber_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public PrAnswShiftOpenResult getDefaultInstanceForType() {
                return PrAnswShiftOpenResult.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswShiftOpenResultOuterClass.internal_static_PrAnswShiftOpenResult_descriptor;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public int getFFDNum() {
                return this.fFDNum_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean getFNError() {
                return this.fNError_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean getFNFail() {
                return this.fNFail_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean getFNOverflow() {
                return this.fNOverflow_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public long getFiscalSign() {
                return this.fiscalSign_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public int getOFDMessage() {
                return this.oFDMessage_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean getOFDtimeout() {
                return this.oFDtimeout_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public GeneralStructures.PrDateTime_T getShiftDateTime() {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrDateTime_T prDateTime_T = this.shiftDateTime_;
                    return prDateTime_T == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : prDateTime_T;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public GeneralStructures.PrDateTime_T.Builder getShiftDateTimeBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (GeneralStructures.PrDateTime_T.Builder) getShiftDateTimeFieldBuilder().getBuilder();
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GeneralStructures.PrDateTime_T prDateTime_T = this.shiftDateTime_;
                return prDateTime_T == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : prDateTime_T;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public int getShiftDocNum() {
                return this.shiftDocNum_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public int getShiftNumber() {
                return this.shiftNumber_;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasFFDNum() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasFNError() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasFNFail() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasFNOverflow() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasFiscalSign() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasOFDMessage() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasOFDtimeout() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasShiftDateTime() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasShiftDocNum() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override // com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder
            public boolean hasShiftNumber() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswShiftOpenResultOuterClass.internal_static_PrAnswShiftOpenResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswShiftOpenResult.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasShiftDateTime()) {
                    return false;
                }
                if (!hasShiftNumber()) {
                    return false;
                }
                if (!hasShiftDocNum()) {
                    return false;
                }
                if (!hasFiscalSign()) {
                    return false;
                }
                if (!hasFFDNum()) {
                    return false;
                }
                if (!getShiftDateTime().isInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof PrAnswShiftOpenResult) {
                    return mergeFrom((PrAnswShiftOpenResult) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrAnswShiftOpenResult prAnswShiftOpenResult = null;
                try {
                    PrAnswShiftOpenResult parsePartialFrom = PrAnswShiftOpenResult.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    prAnswShiftOpenResult = (PrAnswShiftOpenResult) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // keep whatever was parsed before the failure
                    if (prAnswShiftOpenResult != null) {
                        mergeFrom(prAnswShiftOpenResult);
                    }
                }
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeShiftDateTime(GeneralStructures.PrDateTime_T prDateTime_T) {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrDateTime_T current = this.shiftDateTime_;
                    if ((this.bitField0_ & 1) == 0 || current == null || current == GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        this.shiftDateTime_ = prDateTime_T;
                    } else {
                        this.shiftDateTime_ = GeneralStructures.PrDateTime_T.newBuilder(current).mergeFrom(prDateTime_T).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prDateTime_T);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setFFDNum(int value) {
                this.bitField0_ |= 512;
                this.fFDNum_ = value;
                onChanged();
                return this;
            }

            public Builder setFNError(boolean value) {
                this.bitField0_ |= 16;
                this.fNError_ = value;
                onChanged();
                return this;
            }

            public Builder setFNFail(boolean value) {
                this.bitField0_ |= 64;
                this.fNFail_ = value;
                onChanged();
                return this;
            }

            public Builder setFNOverflow(boolean value) {
                this.bitField0_ |= 32;
                this.fNOverflow_ = value;
                onChanged();
                return this;
            }

            public Builder setFiscalSign(long value) {
                this.bitField0_ |= 8;
                this.fiscalSign_ = value;
                onChanged();
                return this;
            }

            public Builder setOFDMessage(int value) {
                this.bitField0_ |= 256;
                this.oFDMessage_ = value;
                onChanged();
                return this;
            }

            public Builder setOFDtimeout(boolean value) {
                this.bitField0_ |= 128;
                this.oFDtimeout_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder setShiftDateTime(GeneralStructures.PrDateTime_T prDateTime_T) {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prDateTime_T.getClass();
                    this.shiftDateTime_ = prDateTime_T;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prDateTime_T);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setShiftDocNum(int value) {
                this.bitField0_ |= 4;
                this.shiftDocNum_ = value;
                onChanged();
                return this;
            }

            public Builder setShiftNumber(int value) {
                this.bitField0_ |= 2;
                this.shiftNumber_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder setShiftDateTime(GeneralStructures.PrDateTime_T.Builder builder) {
                SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> singleFieldBuilderV3 = this.shiftDateTimeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.shiftDateTime_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeFrom(PrAnswShiftOpenResult prAnswShiftOpenResult) {
                if (prAnswShiftOpenResult == PrAnswShiftOpenResult.getDefaultInstance()) {
                    return this;
                }
                if (prAnswShiftOpenResult.hasShiftDateTime()) {
                    mergeShiftDateTime(prAnswShiftOpenResult.getShiftDateTime());
                }
                if (prAnswShiftOpenResult.hasShiftNumber()) {
                    setShiftNumber(prAnswShiftOpenResult.getShiftNumber());
                }
                if (prAnswShiftOpenResult.hasShiftDocNum()) {
                    setShiftDocNum(prAnswShiftOpenResult.getShiftDocNum());
                }
                if (prAnswShiftOpenResult.hasFiscalSign()) {
                    setFiscalSign(prAnswShiftOpenResult.getFiscalSign());
                }
                if (prAnswShiftOpenResult.hasFNError()) {
                    setFNError(prAnswShiftOpenResult.getFNError());
                }
                if (prAnswShiftOpenResult.hasFNOverflow()) {
                    setFNOverflow(prAnswShiftOpenResult.getFNOverflow());
                }
                if (prAnswShiftOpenResult.hasFNFail()) {
                    setFNFail(prAnswShiftOpenResult.getFNFail());
                }
                if (prAnswShiftOpenResult.hasOFDtimeout()) {
                    setOFDtimeout(prAnswShiftOpenResult.getOFDtimeout());
                }
                if (prAnswShiftOpenResult.hasOFDMessage()) {
                    setOFDMessage(prAnswShiftOpenResult.getOFDMessage());
                }
                if (prAnswShiftOpenResult.hasFFDNum()) {
                    setFFDNum(prAnswShiftOpenResult.getFFDNum());
                }
                mergeUnknownFields(prAnswShiftOpenResult.unknownFields);
                onChanged();
                return this;
            }
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }
    }
}
