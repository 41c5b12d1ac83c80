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

public final class PrAnswLoginOuterClass {
    public interface PrAnswLoginOrBuilder extends MessageOrBuilder {
        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        int getRequestID();

        String getSalt();

        ByteString getSaltBytes();

        boolean hasErr();

        boolean hasRequestID();

        boolean hasSalt();
    }

    private PrAnswLoginOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class PrAnswLogin extends GeneratedMessageV3 implements PrAnswLoginOrBuilder {
        private static final PrAnswLogin DEFAULT_INSTANCE = new PrAnswLogin();
        public static final int ERR_FIELD_NUMBER = 2;
        @Deprecated
        public static final Parser<PrAnswLogin> PARSER = new AbstractParser<PrAnswLogin>() {
            public PrAnswLogin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswLogin(input, extensionRegistry);
            }
        };
        public static final int REQUESTID_FIELD_NUMBER = 1;
        public static final int SALT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private GeneralStructures.PrError_T err_;
        private byte memoizedIsInitialized;
        private int requestID_;
        private volatile Object salt_;

        private PrAnswLogin(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PrAnswLogin() {
            this.memoizedIsInitialized = -1;
            this.salt_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswLogin();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrAnswLogin(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.requestID_ = input.readUInt32();
                            } else if (tag == 18) {
                                GeneralStructures.PrError_T.Builder subBuilder = null;
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder = this.err_.toBuilder();
                                }
                                GeneralStructures.PrError_T prError_T = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
                                this.err_ = prError_T;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(prError_T);
                                    this.err_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 4;
                                this.salt_ = bs;
                            } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (UninitializedMessageException e2) {
                            throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                        } catch (IOException e3) {
                            throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields2.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
                return;
            }
            throw null;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswLoginOuterClass.internal_static_PrAnswLogin_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswLoginOuterClass.internal_static_PrAnswLogin_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswLogin.class, Builder.class);
        }

        public boolean hasRequestID() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getRequestID() {
            return this.requestID_;
        }

        public boolean hasErr() {
            return (this.bitField0_ & 2) != 0;
        }

        public GeneralStructures.PrError_T getErr() {
            GeneralStructures.PrError_T prError_T = this.err_;
            return prError_T == null ? GeneralStructures.PrError_T.getDefaultInstance() : prError_T;
        }

        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            GeneralStructures.PrError_T prError_T = this.err_;
            return prError_T == null ? GeneralStructures.PrError_T.getDefaultInstance() : prError_T;
        }

        public boolean hasSalt() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getSalt() {
            Object ref = this.salt_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.salt_ = s;
            }
            return s;
        }

        public ByteString getSaltBytes() {
            Object ref = this.salt_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.salt_ = b;
            return b;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasRequestID()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasErr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSalt()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (getErr().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.requestID_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getErr());
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.salt_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.requestID_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeMessageSize(2, getErr());
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.salt_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswLogin)) {
                return super.equals(obj);
            }
            PrAnswLogin other = (PrAnswLogin) obj;
            if (hasRequestID() != other.hasRequestID()) {
                return false;
            }
            if ((hasRequestID() && getRequestID() != other.getRequestID()) || hasErr() != other.hasErr()) {
                return false;
            }
            if ((hasErr() && !getErr().equals(other.getErr())) || hasSalt() != other.hasSalt()) {
                return false;
            }
            if (!hasSalt() || getSalt().equals(other.getSalt())) {
                return this.unknownFields.equals(other.unknownFields);
            }
            return false;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasRequestID()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getRequestID();
            }
            if (hasErr()) {
                hash2 = (53 * ((37 * hash2) + 2)) + getErr().hashCode();
            }
            if (hasSalt()) {
                hash2 = (53 * ((37 * hash2) + 3)) + getSalt().hashCode();
            }
            int hash3 = (29 * hash2) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static PrAnswLogin parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswLogin parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswLogin parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswLogin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswLogin parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswLogin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswLogin parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswLogin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswLogin parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswLogin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswLogin parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswLogin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswLogin prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static PrAnswLogin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswLogin> parser() {
            return PARSER;
        }

        public Parser<PrAnswLogin> getParserForType() {
            return PARSER;
        }

        public PrAnswLogin getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswLoginOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
            private GeneralStructures.PrError_T err_;
            private int requestID_;
            private Object salt_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswLoginOuterClass.internal_static_PrAnswLogin_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswLoginOuterClass.internal_static_PrAnswLogin_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswLogin.class, Builder.class);
            }

            private Builder() {
                this.salt_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.salt_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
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
                this.salt_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswLoginOuterClass.internal_static_PrAnswLogin_descriptor;
            }

            public PrAnswLogin getDefaultInstanceForType() {
                return PrAnswLogin.getDefaultInstance();
            }

            public PrAnswLogin build() {
                PrAnswLogin result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public PrAnswLogin buildPartial() {
                PrAnswLogin result = new PrAnswLogin(this);
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.requestID_ = this.requestID_;
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    if (this.errBuilder_ == null) {
                        result.err_ = this.err_;
                    } else {
                        result.err_ = this.errBuilder_.build();
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                result.salt_ = this.salt_;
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

            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswLogin) {
                    return mergeFrom((PrAnswLogin) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PrAnswLogin other) {
                if (other == PrAnswLogin.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasSalt()) {
                    this.bitField0_ |= 4;
                    this.salt_ = other.salt_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasErr()) {
                    return false;
                }
                if (!hasSalt()) {
                    return false;
                }
                if (!getErr().isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PrAnswLogin parsedMessage = null;
                PrAnswLogin parsedMessage2;
                try {
                    try {
                        parsedMessage2 = PrAnswLogin.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PrAnswLogin) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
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
                onChanged();
                return this;
            }

            public Builder clearRequestID() {
                this.bitField0_ &= -2;
                this.requestID_ = 0;
                onChanged();
                return this;
            }

            public boolean hasErr() {
                return (this.bitField0_ & 2) != 0;
            }

            public GeneralStructures.PrError_T getErr() {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrError_T prError_T = this.err_;
                    return prError_T == null ? GeneralStructures.PrError_T.getDefaultInstance() : prError_T;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setErr(GeneralStructures.PrError_T value) {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.err_ = value;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setErr(GeneralStructures.PrError_T.Builder builderForValue) {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.err_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeErr(GeneralStructures.PrError_T value) {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrError_T prError_T = this.err_;
                    if ((this.bitField0_ & 2) == 0 || prError_T == null || prError_T == GeneralStructures.PrError_T.getDefaultInstance()) {
                        this.err_ = value;
                    } else {
                        this.err_ = GeneralStructures.PrError_T.newBuilder(this.err_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearErr() {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.err_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (GeneralStructures.PrError_T.Builder) getErrFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> singleFieldBuilderV3 = this.errBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GeneralStructures.PrError_T prError_T = this.err_;
                return prError_T == null ? GeneralStructures.PrError_T.getDefaultInstance() : prError_T;
            }

            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> getErrFieldBuilder() {
                if (this.errBuilder_ == null) {
                    this.errBuilder_ = new SingleFieldBuilderV3<>(getErr(), getParentForChildren(), isClean());
                    this.err_ = null;
                }
                return this.errBuilder_;
            }

            public boolean hasSalt() {
                return (this.bitField0_ & 4) != 0;
            }

            public String getSalt() {
                Object ref = this.salt_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.salt_ = s;
                }
                return s;
            }

            public ByteString getSaltBytes() {
                Object ref = this.salt_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.salt_ = b;
                return b;
            }

            public Builder setSalt(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.salt_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearSalt() {
                this.bitField0_ &= -5;
                this.salt_ = PrAnswLogin.getDefaultInstance().getSalt();
                onChanged();
                return this;
            }

            public Builder setSaltBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.salt_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011PrAnswLogin.proto\u001a\u0017GeneralStructures.proto\"G\n\u000bPrAnswLogin\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017\n\u0003Err\u0018\u0002 \u0002(\u000b2\n.PrError_T\u0012\f\n\u0004Salt\u0018\u0003 \u0002(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_PrAnswLogin_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswLogin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswLogin_descriptor, new String[]{"RequestID", "Err", "Salt"});

    static {
        GeneralStructures.getDescriptor();
    }
}
