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

public final class PrAnswShiftOpen2OuterClass {

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    private static final Descriptors.Descriptor internal_static_PrAnswShiftOpen2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswShiftOpen2_fieldAccessorTable;

    static {
        String[] data = {
                "\n" +
                        "\u0016PrAnswShiftOpen2.proto\u001a\u0017GeneralStructures.proto\u001a\u001bPrAnswShiftOpenResult.proto\u001a\u0015PrOKPUpdateKeys.proto\"\u00ac\u0001\n" +
                        "\u0010PrAnswShiftOpen2\u0012\u0011\n" +
                        "\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017\n" +
                        "\u0003Err\u0018\u0002 \u0002(\u000b2\n" +
                        ".PrError_T\u0012\u0012\n" +
                        "\n" +
                        "ShiftState\u0018\u0003 \u0001(\r\u0012/\n" +
                        "\u000FShiftOpenResult\u0018\u0004 \u0001(\u000b2\u0016.PrAnswShiftOpenResult\u0012'\n" +
                        "\rOKPUpdateKeys\u0018\u0005 \u0001(\u000b2\u0010.PrOKPUpdateKeysB-\n" +
                        "+com.melrinia.cashdesk.hardware.mercurius_proto"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(data,
                new Descriptors.FileDescriptor[]{
                        GeneralStructures.getDescriptor(),
                        PrAnswShiftOpenResultOuterClass.getDescriptor(),
                        PrOKPUpdateKeysOuterClass.getDescriptor(),
                });
        internal_static_PrAnswShiftOpen2_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_PrAnswShiftOpen2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswShiftOpen2_descriptor,
                new java.lang.String[]{"RequestID", "Err", "ShiftState", "ShiftOpenResult", "OKPUpdateKeys",});
        GeneralStructures.getDescriptor();
        PrAnswShiftOpenResultOuterClass.getDescriptor();
        PrOKPUpdateKeysOuterClass.getDescriptor();
    }

    private PrAnswShiftOpen2OuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class PrAnswShiftOpen2 extends GeneratedMessageV3 implements PrAnswShiftOpen2OrBuilder {
        private static final long serialVersionUID = 0L;

        private PrAnswShiftOpen2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrAnswShiftOpen2() {
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new PrAnswShiftOpen2();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private PrAnswShiftOpen2(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;

                            requestID_ = input.readUInt32();
                            break;
                        }
                        case 18: {
                            GeneralStructures.PrError_T.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = err_.toBuilder();
                            }
                            err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(err_);
                                err_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 0x00000002;

                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;

                            shiftState_ = input.readUInt32();
                            break;
                        }
                        case 34: {
                            PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000008) != 0)) {
                                subBuilder = shiftOpenResult_.toBuilder();
                            }
                            shiftOpenResult_ =
                                    input.readMessage(PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(shiftOpenResult_);
                                shiftOpenResult_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 0x00000008;

                            break;
                        }
                        case 42: {
                            PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) != 0)) {
                                subBuilder = oKPUpdateKeys_.toBuilder();
                            }
                            oKPUpdateKeys_ = input.readMessage(PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(oKPUpdateKeys_);
                                oKPUpdateKeys_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 0x00000010;

                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PrAnswShiftOpen2OuterClass.internal_static_PrAnswShiftOpen2_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswShiftOpen2OuterClass.internal_static_PrAnswShiftOpen2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrAnswShiftOpen2.class, PrAnswShiftOpen2.Builder.class);
        }

        private int bitField0_;
        public static final int REQUESTID_FIELD_NUMBER = 1;
        private int requestID_;

        public boolean hasRequestID() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public int getRequestID() {
            return requestID_;
        }

        public static final int ERR_FIELD_NUMBER = 2;
        private GeneralStructures.PrError_T err_;

        public boolean hasErr() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public GeneralStructures.PrError_T getErr() {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance()
                    : err_;
        }

        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance()
                    : err_;
        }

        public static final int SHIFTSTATE_FIELD_NUMBER = 3;
        private int shiftState_;

        public boolean hasShiftState() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public int getShiftState() {
            return shiftState_;
        }

        public static final int SHIFTOPENRESULT_FIELD_NUMBER = 4;
        private PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult shiftOpenResult_;

        public boolean hasShiftOpenResult() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult getShiftOpenResult() {
            return shiftOpenResult_ == null ? PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.getDefaultInstance()
                    : shiftOpenResult_;
        }

        public PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder getShiftOpenResultOrBuilder() {
            return shiftOpenResult_ == null ? PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.getDefaultInstance()
                    : shiftOpenResult_;
        }

        public static final int OKPUPDATEKEYS_FIELD_NUMBER = 5;
        private PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys oKPUpdateKeys_;

        public boolean hasOKPUpdateKeys() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys getOKPUpdateKeys() {
            return oKPUpdateKeys_ == null ? PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.getDefaultInstance()
                    : oKPUpdateKeys_;
        }

        public PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder getOKPUpdateKeysOrBuilder() {
            return oKPUpdateKeys_ == null ? PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.getDefaultInstance()
                    : oKPUpdateKeys_;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasRequestID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasErr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getErr().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasShiftOpenResult()) {
                if (!getShiftOpenResult().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasOKPUpdateKeys()) {
                if (!getOKPUpdateKeys().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeUInt32(3, shiftState_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getShiftOpenResult());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getOKPUpdateKeys());
            }

            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(3, shiftState_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(4, getShiftOpenResult());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(5, getOKPUpdateKeys());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswShiftOpen2)) {
                return super.equals(obj);
            }
            PrAnswShiftOpen2 other = (PrAnswShiftOpen2) obj;

            if (hasRequestID() != other.hasRequestID()) {
                return false;
            }
            if (hasRequestID()) {
                if (getRequestID() != other.getRequestID()) {
                    return false;
                }
            }
            if (hasErr() != other.hasErr()) {
                return false;
            }
            if (hasErr()) {
                if (!getErr().equals(other.getErr())) {
                    return false;
                }
            }
            if (hasShiftState() != other.hasShiftState()) {
                return false;
            }
            if (hasShiftState()) {
                if (getShiftState() != other.getShiftState()) {
                    return false;
                }
            }
            if (hasShiftOpenResult() != other.hasShiftOpenResult()) {
                return false;
            }
            if (hasShiftOpenResult()) {
                if (!getShiftOpenResult().equals(other.getShiftOpenResult())) {
                    return false;
                }
            }
            if (hasOKPUpdateKeys() != other.hasOKPUpdateKeys()) {
                return false;
            }
            if (hasOKPUpdateKeys()) {
                if (!getOKPUpdateKeys().equals(other.getOKPUpdateKeys())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRequestID()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getRequestID();
            }
            if (hasErr()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getErr().hashCode();
            }
            if (hasShiftState()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getShiftState();
            }
            if (hasShiftOpenResult()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getShiftOpenResult().hashCode();
            }
            if (hasOKPUpdateKeys()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getOKPUpdateKeys().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PrAnswShiftOpen2 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswShiftOpen2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswShiftOpen2 parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswShiftOpen2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswShiftOpen2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswShiftOpen2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswShiftOpen2 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswShiftOpen2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswShiftOpen2 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswShiftOpen2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswShiftOpen2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswShiftOpen2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswShiftOpen2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PrAnswShiftOpen2OrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PrAnswShiftOpen2OuterClass.internal_static_PrAnswShiftOpen2_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswShiftOpen2OuterClass.internal_static_PrAnswShiftOpen2_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrAnswShiftOpen2.class, PrAnswShiftOpen2.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
                    getShiftOpenResultFieldBuilder();
                    getOKPUpdateKeysFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                requestID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (errBuilder_ == null) {
                    err_ = null;
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                shiftState_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                if (shiftOpenResultBuilder_ == null) {
                    shiftOpenResult_ = null;
                } else {
                    shiftOpenResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                if (oKPUpdateKeysBuilder_ == null) {
                    oKPUpdateKeys_ = null;
                } else {
                    oKPUpdateKeysBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PrAnswShiftOpen2OuterClass.internal_static_PrAnswShiftOpen2_descriptor;
            }

            public PrAnswShiftOpen2 getDefaultInstanceForType() {
                return PrAnswShiftOpen2.getDefaultInstance();
            }

            public PrAnswShiftOpen2 build() {
                PrAnswShiftOpen2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public PrAnswShiftOpen2 buildPartial() {
                PrAnswShiftOpen2 result = new PrAnswShiftOpen2(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.requestID_ = requestID_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    if (errBuilder_ == null) {
                        result.err_ = err_;
                    } else {
                        result.err_ = errBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.shiftState_ = shiftState_;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    if (shiftOpenResultBuilder_ == null) {
                        result.shiftOpenResult_ = shiftOpenResult_;
                    } else {
                        result.shiftOpenResult_ = shiftOpenResultBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    if (oKPUpdateKeysBuilder_ == null) {
                        result.oKPUpdateKeys_ = oKPUpdateKeys_;
                    } else {
                        result.oKPUpdateKeys_ = oKPUpdateKeysBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000010;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswShiftOpen2) {
                    return mergeFrom((PrAnswShiftOpen2) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PrAnswShiftOpen2 other) {
                if (other == PrAnswShiftOpen2.getDefaultInstance()) return this;
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasShiftState()) {
                    setShiftState(other.getShiftState());
                }
                if (other.hasShiftOpenResult()) {
                    mergeShiftOpenResult(other.getShiftOpenResult());
                }
                if (other.hasOKPUpdateKeys()) {
                    mergeOKPUpdateKeys(other.getOKPUpdateKeys());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PrAnswShiftOpen2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswShiftOpen2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int requestID_;

            public boolean hasRequestID() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public int getRequestID() {
                return requestID_;
            }

            public Builder setRequestID(int value) {
                bitField0_ |= 0x00000001;
                requestID_ = value;
                onChanged();
                return this;
            }

            public Builder clearRequestID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                requestID_ = 0;
                onChanged();
                return this;
            }

            private GeneralStructures.PrError_T err_;
            private SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;

            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            public GeneralStructures.PrError_T getErr() {
                if (errBuilder_ == null) {
                    return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
                } else {
                    return errBuilder_.getMessage();
                }
            }

            public Builder setErr(GeneralStructures.PrError_T value) {
                if (errBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    err_ = value;
                    onChanged();
                } else {
                    errBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setErr(
                    GeneralStructures.PrError_T.Builder builderForValue) {
                if (errBuilder_ == null) {
                    err_ = builderForValue.build();
                    onChanged();
                } else {
                    errBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder mergeErr(GeneralStructures.PrError_T value) {
                if (errBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            err_ != null &&
                            err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
                        err_ =
                                GeneralStructures.PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
                    } else {
                        err_ = value;
                    }
                    onChanged();
                } else {
                    errBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder clearErr() {
                if (errBuilder_ == null) {
                    err_ = null;
                    onChanged();
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getErrFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                if (errBuilder_ != null) {
                    return errBuilder_.getMessageOrBuilder();
                } else {
                    return err_ == null ?
                            GeneralStructures.PrError_T.getDefaultInstance() : err_;
                }
            }

            private SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
            getErrFieldBuilder() {
                if (errBuilder_ == null) {
                    errBuilder_ = new SingleFieldBuilderV3<
                            GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                            getErr(),
                            getParentForChildren(),
                            isClean());
                    err_ = null;
                }
                return errBuilder_;
            }

            private int shiftState_;

            public boolean hasShiftState() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            public int getShiftState() {
                return shiftState_;
            }

            public Builder setShiftState(int value) {
                bitField0_ |= 0x00000004;
                shiftState_ = value;
                onChanged();
                return this;
            }

            public Builder clearShiftState() {
                bitField0_ = (bitField0_ & ~0x00000004);
                shiftState_ = 0;
                onChanged();
                return this;
            }

            private PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult shiftOpenResult_;
            private SingleFieldBuilderV3<
                    PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder> shiftOpenResultBuilder_;

            public boolean hasShiftOpenResult() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            public PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult getShiftOpenResult() {
                if (shiftOpenResultBuilder_ == null) {
                    return shiftOpenResult_ == null ? PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.getDefaultInstance() : shiftOpenResult_;
                } else {
                    return shiftOpenResultBuilder_.getMessage();
                }
            }

            public Builder setShiftOpenResult(PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult value) {
                if (shiftOpenResultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    shiftOpenResult_ = value;
                    onChanged();
                } else {
                    shiftOpenResultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public Builder setShiftOpenResult(
                    PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder builderForValue) {
                if (shiftOpenResultBuilder_ == null) {
                    shiftOpenResult_ = builderForValue.build();
                    onChanged();
                } else {
                    shiftOpenResultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public Builder mergeShiftOpenResult(PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult value) {
                if (shiftOpenResultBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0) &&
                            shiftOpenResult_ != null &&
                            shiftOpenResult_ != PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.getDefaultInstance()) {
                        shiftOpenResult_ =
                                PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.newBuilder(shiftOpenResult_).mergeFrom(value).buildPartial();
                    } else {
                        shiftOpenResult_ = value;
                    }
                    onChanged();
                } else {
                    shiftOpenResultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public Builder clearShiftOpenResult() {
                if (shiftOpenResultBuilder_ == null) {
                    shiftOpenResult_ = null;
                    onChanged();
                } else {
                    shiftOpenResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder getShiftOpenResultBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getShiftOpenResultFieldBuilder().getBuilder();
            }

            public PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder getShiftOpenResultOrBuilder() {
                if (shiftOpenResultBuilder_ != null) {
                    return shiftOpenResultBuilder_.getMessageOrBuilder();
                } else {
                    return shiftOpenResult_ == null ?
                            PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.getDefaultInstance() : shiftOpenResult_;
                }
            }

            private SingleFieldBuilderV3<
                    PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder>
            getShiftOpenResultFieldBuilder() {
                if (shiftOpenResultBuilder_ == null) {
                    shiftOpenResultBuilder_ = new SingleFieldBuilderV3<
                            PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult.Builder, PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder>(
                            getShiftOpenResult(),
                            getParentForChildren(),
                            isClean());
                    shiftOpenResult_ = null;
                }
                return shiftOpenResultBuilder_;
            }

            private PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys oKPUpdateKeys_;
            private SingleFieldBuilderV3<
                    PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder> oKPUpdateKeysBuilder_;

            public boolean hasOKPUpdateKeys() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            public PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys getOKPUpdateKeys() {
                if (oKPUpdateKeysBuilder_ == null) {
                    return oKPUpdateKeys_ == null ? PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.getDefaultInstance() : oKPUpdateKeys_;
                } else {
                    return oKPUpdateKeysBuilder_.getMessage();
                }
            }

            public Builder setOKPUpdateKeys(PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys value) {
                if (oKPUpdateKeysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    oKPUpdateKeys_ = value;
                    onChanged();
                } else {
                    oKPUpdateKeysBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder setOKPUpdateKeys(
                    PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder builderForValue) {
                if (oKPUpdateKeysBuilder_ == null) {
                    oKPUpdateKeys_ = builderForValue.build();
                    onChanged();
                } else {
                    oKPUpdateKeysBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder mergeOKPUpdateKeys(PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys value) {
                if (oKPUpdateKeysBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) != 0) &&
                            oKPUpdateKeys_ != null &&
                            oKPUpdateKeys_ != PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.getDefaultInstance()) {
                        oKPUpdateKeys_ =
                                PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.newBuilder(oKPUpdateKeys_).mergeFrom(value).buildPartial();
                    } else {
                        oKPUpdateKeys_ = value;
                    }
                    onChanged();
                } else {
                    oKPUpdateKeysBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder clearOKPUpdateKeys() {
                if (oKPUpdateKeysBuilder_ == null) {
                    oKPUpdateKeys_ = null;
                    onChanged();
                } else {
                    oKPUpdateKeysBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder getOKPUpdateKeysBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getOKPUpdateKeysFieldBuilder().getBuilder();
            }

            public PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder getOKPUpdateKeysOrBuilder() {
                if (oKPUpdateKeysBuilder_ != null) {
                    return oKPUpdateKeysBuilder_.getMessageOrBuilder();
                } else {
                    return oKPUpdateKeys_ == null ?
                            PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.getDefaultInstance() : oKPUpdateKeys_;
                }
            }

            private SingleFieldBuilderV3<
                    PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder>
            getOKPUpdateKeysFieldBuilder() {
                if (oKPUpdateKeysBuilder_ == null) {
                    oKPUpdateKeysBuilder_ = new SingleFieldBuilderV3<
                            PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys.Builder, PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder>(
                            getOKPUpdateKeys(),
                            getParentForChildren(),
                            isClean());
                    oKPUpdateKeys_ = null;
                }
                return oKPUpdateKeysBuilder_;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final PrAnswShiftOpen2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PrAnswShiftOpen2();
        }

        public static PrAnswShiftOpen2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<PrAnswShiftOpen2> PARSER =
                new AbstractParser<PrAnswShiftOpen2>() {
                    public PrAnswShiftOpen2 parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new PrAnswShiftOpen2(input, extensionRegistry);
                    }
                };

        public static Parser<PrAnswShiftOpen2> parser() {
            return PARSER;
        }

        public Parser<PrAnswShiftOpen2> getParserForType() {
            return PARSER;
        }

        public PrAnswShiftOpen2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface PrAnswShiftOpen2OrBuilder extends
            MessageOrBuilder {

        boolean hasRequestID();

        int getRequestID();

        boolean hasErr();

        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasShiftState();

        int getShiftState();

        boolean hasShiftOpenResult();

        PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResult getShiftOpenResult();

        PrAnswShiftOpenResultOuterClass.PrAnswShiftOpenResultOrBuilder getShiftOpenResultOrBuilder();

        boolean hasOKPUpdateKeys();

        PrOKPUpdateKeysOuterClass.PrOKPUpdateKeys getOKPUpdateKeys();

        PrOKPUpdateKeysOuterClass.PrOKPUpdateKeysOrBuilder getOKPUpdateKeysOrBuilder();
    }

}
