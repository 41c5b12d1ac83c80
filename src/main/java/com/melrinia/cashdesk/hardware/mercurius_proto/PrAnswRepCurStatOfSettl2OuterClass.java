package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrAnswRepCurStatOfSettl2OuterClass {
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n\u001ePrAnswRepCurStatOfSettl2.proto\u001a\u0017GeneralStructures" +
                        ".proto\u001a#PrAnswRepCurStatOfSettlResult.proto\"\u0084\u0001\n\u0018PrA" +
                        "nswRepCurStatOfSettl2\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017" +
                        "\n\u0003Err\u0018\u0002 \u0002(\u000b2\n.PrError_T\u0012<\n\u0014CurStatO" +
                        "fSettlResult\u0018\u0003 \u0001(\u000b2\u001e.PrAnswRepCurStatOfSettl" +
                        "ResultB-\n+com.melrinia.cashdesk.hardware.mercurius_proto"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                GeneralStructures.getDescriptor(),
                                PrAnswRepCurStatOfSettlResultOuterClass.getDescriptor(),
                        });
    }

    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_PrAnswRepCurStatOfSettl2_descriptor =
            getDescriptor().getMessageTypes().get(0);
    private static final
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_PrAnswRepCurStatOfSettl2_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_PrAnswRepCurStatOfSettl2_descriptor,
            new String[]{"RequestID", "Err", "CurStatOfSettlResult",});

    static {
        GeneralStructures.getDescriptor();
        PrAnswRepCurStatOfSettlResultOuterClass.getDescriptor();
    }

    private PrAnswRepCurStatOfSettl2OuterClass() {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public interface PrAnswRepCurStatOfSettl2OrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>required uint32 RequestID = 1;</code>
         */
        boolean hasRequestID();

        /**
         * <code>required uint32 RequestID = 1;</code>
         */
        int getRequestID();

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        boolean hasErr();

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        GeneralStructures.PrError_T getErr();

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        boolean hasCurStatOfSettlResult();

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult getCurStatOfSettlResult();

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder getCurStatOfSettlResultOrBuilder();
    }

    /**
     * Protobuf type {@code PrAnswRepCurStatOfSettl2}
     */
    public static final class PrAnswRepCurStatOfSettl2 extends
            com.google.protobuf.GeneratedMessageV3 implements
            PrAnswRepCurStatOfSettl2OrBuilder {
        public static final int REQUESTID_FIELD_NUMBER = 1;
        public static final int ERR_FIELD_NUMBER = 2;
        public static final int CURSTATOFSETTLRESULT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final PrAnswRepCurStatOfSettl2
                DEFAULT_INSTANCE = new PrAnswRepCurStatOfSettl2();

        /**
         * @deprecated Use {@link  #parser()} instead.
         */
        @Deprecated
        public static final com.google.protobuf.Parser<PrAnswRepCurStatOfSettl2>
                PARSER = new com.google.protobuf.AbstractParser<PrAnswRepCurStatOfSettl2>() {
            @Override
            public PrAnswRepCurStatOfSettl2 parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new PrAnswRepCurStatOfSettl2(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private int requestID_;
        private GeneralStructures.PrError_T err_;
        private PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult curStatOfSettlResult_;
        private byte memoizedIsInitialized = -1;
        // Use PrAnswRepCurStatOfSettl2.newBuilder() to construct.
        private PrAnswRepCurStatOfSettl2(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private PrAnswRepCurStatOfSettl2() {
        }

        private PrAnswRepCurStatOfSettl2(
                CodedInputStream input,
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
                        case 26: {
                            PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) != 0)) {
                                subBuilder = curStatOfSettlResult_.toBuilder();
                            }
                            curStatOfSettlResult_ = input.readMessage(PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(curStatOfSettlResult_);
                                curStatOfSettlResult_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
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

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswRepCurStatOfSettl2();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * <code>required uint32 RequestID = 1;</code>
         */
        public boolean hasRequestID() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>required uint32 RequestID = 1;</code>
         */
        public int getRequestID() {
            return requestID_;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return PrAnswRepCurStatOfSettl2OuterClass.internal_static_PrAnswRepCurStatOfSettl2_descriptor;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PrAnswRepCurStatOfSettl2OuterClass.internal_static_PrAnswRepCurStatOfSettl2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrAnswRepCurStatOfSettl2.class, PrAnswRepCurStatOfSettl2.Builder.class);
        }

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        public boolean hasErr() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        public GeneralStructures.PrError_T getErr() {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        public boolean hasCurStatOfSettlResult() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        public PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult getCurStatOfSettlResult() {
            return curStatOfSettlResult_ == null ? PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.getDefaultInstance() : curStatOfSettlResult_;
        }

        /**
         * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
         */
        public PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder getCurStatOfSettlResultOrBuilder() {
            return curStatOfSettlResult_ == null ? PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.getDefaultInstance() : curStatOfSettlResult_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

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
            if (hasCurStatOfSettlResult()) {
                if (!getCurStatOfSettlResult().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getCurStatOfSettlResult());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getCurStatOfSettlResult());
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
            if (!(obj instanceof PrAnswRepCurStatOfSettl2)) {
                return super.equals(obj);
            }
            PrAnswRepCurStatOfSettl2 other = (PrAnswRepCurStatOfSettl2) obj;

            if (hasRequestID() != other.hasRequestID()) return false;
            if (hasRequestID()) {
                if (getRequestID()
                        != other.getRequestID()) return false;
            }
            if (hasErr() != other.hasErr()) return false;
            if (hasErr()) {
                if (!getErr()
                        .equals(other.getErr())) return false;
            }
            if (hasCurStatOfSettlResult() != other.hasCurStatOfSettlResult()) return false;
            if (hasCurStatOfSettlResult()) {
                if (!getCurStatOfSettlResult()
                        .equals(other.getCurStatOfSettlResult())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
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
                hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
                hash = (53 * hash) + getRequestID();
            }
            if (hasErr()) {
                hash = (37 * hash) + ERR_FIELD_NUMBER;
                hash = (53 * hash) + getErr().hashCode();
            }
            if (hasCurStatOfSettlResult()) {
                hash = (37 * hash) + CURSTATOFSETTLRESULT_FIELD_NUMBER;
                hash = (53 * hash) + getCurStatOfSettlResult().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl2 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PrAnswRepCurStatOfSettl2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public PrAnswRepCurStatOfSettl2.Builder newBuilderForType() {
            return newBuilder();
        }

        public static PrAnswRepCurStatOfSettl2.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PrAnswRepCurStatOfSettl2.Builder newBuilder(PrAnswRepCurStatOfSettl2
                                                                          prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public PrAnswRepCurStatOfSettl2.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new PrAnswRepCurStatOfSettl2.Builder() : new PrAnswRepCurStatOfSettl2.Builder().mergeFrom(this);
        }

        @Override
        public PrAnswRepCurStatOfSettl2.Builder newBuilderForType(
                BuilderParent parent) {
            PrAnswRepCurStatOfSettl2.Builder builder = new PrAnswRepCurStatOfSettl2.Builder(parent);
            return builder;
        }

        public static PrAnswRepCurStatOfSettl2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<PrAnswRepCurStatOfSettl2> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<PrAnswRepCurStatOfSettl2> getParserForType() {
            return PARSER;
        }

        @Override
        public PrAnswRepCurStatOfSettl2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code PrAnswRepCurStatOfSettl2}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<PrAnswRepCurStatOfSettl2.Builder> implements
                PrAnswRepCurStatOfSettl2OrBuilder {
            private int bitField0_;

            private int requestID_;

            private GeneralStructures.PrError_T err_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;

            private PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult curStatOfSettlResult_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder> curStatOfSettlResultBuilder_;

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return PrAnswRepCurStatOfSettl2OuterClass.internal_static_PrAnswRepCurStatOfSettl2_descriptor;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PrAnswRepCurStatOfSettl2OuterClass.internal_static_PrAnswRepCurStatOfSettl2_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrAnswRepCurStatOfSettl2.class, PrAnswRepCurStatOfSettl2.Builder.class);
            }
            // Construct using PrAnswRepCurStatOfSettl2.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
                    getCurStatOfSettlResultFieldBuilder();
                }
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder clear() {
                super.clear();
                requestID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (errBuilder_ == null) {
                    err_ = null;
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (curStatOfSettlResultBuilder_ == null) {
                    curStatOfSettlResult_ = null;
                } else {
                    curStatOfSettlResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return PrAnswRepCurStatOfSettl2OuterClass.internal_static_PrAnswRepCurStatOfSettl2_descriptor;
            }

            @Override
            public PrAnswRepCurStatOfSettl2 getDefaultInstanceForType() {
                return PrAnswRepCurStatOfSettl2.getDefaultInstance();
            }

            @Override
            public PrAnswRepCurStatOfSettl2 build() {
                PrAnswRepCurStatOfSettl2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PrAnswRepCurStatOfSettl2 buildPartial() {
                PrAnswRepCurStatOfSettl2 result = new PrAnswRepCurStatOfSettl2(this);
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
                    if (curStatOfSettlResultBuilder_ == null) {
                        result.curStatOfSettlResult_ = curStatOfSettlResult_;
                    } else {
                        result.curStatOfSettlResult_ = curStatOfSettlResultBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder clone() {
                return super.clone();
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof PrAnswRepCurStatOfSettl2) {
                    return mergeFrom((PrAnswRepCurStatOfSettl2) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PrAnswRepCurStatOfSettl2.Builder mergeFrom(PrAnswRepCurStatOfSettl2 other) {
                if (other == PrAnswRepCurStatOfSettl2.getDefaultInstance())
                    return this;
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasCurStatOfSettlResult()) {
                    mergeCurStatOfSettlResult(other.getCurStatOfSettlResult());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasErr()) {
                    return false;
                }
                if (!getErr().isInitialized()) {
                    return false;
                }
                if (hasCurStatOfSettlResult()) {
                    if (!getCurStatOfSettlResult().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public PrAnswRepCurStatOfSettl2.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                PrAnswRepCurStatOfSettl2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswRepCurStatOfSettl2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             */
            public boolean hasRequestID() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             */
            public int getRequestID() {
                return requestID_;
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder setRequestID(int value) {
                bitField0_ |= 0x00000001;
                requestID_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder clearRequestID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                requestID_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public GeneralStructures.PrError_T getErr() {
                if (errBuilder_ == null) {
                    return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
                } else {
                    return errBuilder_.getMessage();
                }
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder setErr(GeneralStructures.PrError_T value) {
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

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder setErr(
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

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder mergeErr(GeneralStructures.PrError_T value) {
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

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder clearErr() {
                if (errBuilder_ == null) {
                    err_ = null;
                    onChanged();
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getErrFieldBuilder().getBuilder();
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                if (errBuilder_ != null) {
                    return errBuilder_.getMessageOrBuilder();
                } else {
                    return err_ == null ?
                            GeneralStructures.PrError_T.getDefaultInstance() : err_;
                }
            }

            /**
             * <code>required .PrError_T Err = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
            getErrFieldBuilder() {
                if (errBuilder_ == null) {
                    errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                            getErr(),
                            getParentForChildren(),
                            isClean());
                    err_ = null;
                }
                return errBuilder_;
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public boolean hasCurStatOfSettlResult() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult getCurStatOfSettlResult() {
                if (curStatOfSettlResultBuilder_ == null) {
                    return curStatOfSettlResult_ == null ? PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.getDefaultInstance() : curStatOfSettlResult_;
                } else {
                    return curStatOfSettlResultBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder setCurStatOfSettlResult(PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult value) {
                if (curStatOfSettlResultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    curStatOfSettlResult_ = value;
                    onChanged();
                } else {
                    curStatOfSettlResultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder setCurStatOfSettlResult(
                    PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder builderForValue) {
                if (curStatOfSettlResultBuilder_ == null) {
                    curStatOfSettlResult_ = builderForValue.build();
                    onChanged();
                } else {
                    curStatOfSettlResultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder mergeCurStatOfSettlResult(PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult value) {
                if (curStatOfSettlResultBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            curStatOfSettlResult_ != null &&
                            curStatOfSettlResult_ != PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.getDefaultInstance()) {
                        curStatOfSettlResult_ =
                                PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.newBuilder(curStatOfSettlResult_).mergeFrom(value).buildPartial();
                    } else {
                        curStatOfSettlResult_ = value;
                    }
                    onChanged();
                } else {
                    curStatOfSettlResultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettl2.Builder clearCurStatOfSettlResult() {
                if (curStatOfSettlResultBuilder_ == null) {
                    curStatOfSettlResult_ = null;
                    onChanged();
                } else {
                    curStatOfSettlResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder getCurStatOfSettlResultBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getCurStatOfSettlResultFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            public PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder getCurStatOfSettlResultOrBuilder() {
                if (curStatOfSettlResultBuilder_ != null) {
                    return curStatOfSettlResultBuilder_.getMessageOrBuilder();
                } else {
                    return curStatOfSettlResult_ == null ?
                            PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.getDefaultInstance() : curStatOfSettlResult_;
                }
            }

            /**
             * <code>optional .PrAnswRepCurStatOfSettlResult CurStatOfSettlResult = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder>
            getCurStatOfSettlResultFieldBuilder() {
                if (curStatOfSettlResultBuilder_ == null) {
                    curStatOfSettlResultBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.Builder, PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResultOrBuilder>(
                            getCurStatOfSettlResult(),
                            getParentForChildren(),
                            isClean());
                    curStatOfSettlResult_ = null;
                }
                return curStatOfSettlResultBuilder_;
            }

            @Override
            public final PrAnswRepCurStatOfSettl2.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final PrAnswRepCurStatOfSettl2.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }
}
