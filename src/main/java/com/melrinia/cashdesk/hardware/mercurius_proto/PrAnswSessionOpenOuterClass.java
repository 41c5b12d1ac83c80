package com.melrinia.cashdesk.hardware.mercurius_proto;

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

public final class PrAnswSessionOpenOuterClass {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface PrAnswSessionOpenOrBuilder extends MessageOrBuilder {

        boolean hasRequestID();

        int getRequestID();

        boolean hasErr();

        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasSessionID();

        String getSessionID();

        ByteString getSessionIDBytes();
    }

    public static final class PrAnswSessionOpen extends GeneratedMessageV3 implements PrAnswSessionOpenOrBuilder {

        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int REQUESTID_FIELD_NUMBER = 1;
        private int requestID_;
        public static final int ERR_FIELD_NUMBER = 2;
        private GeneralStructures.PrError_T err_;
        public static final int SESSIONID_FIELD_NUMBER = 3;
        private volatile Object sessionID_;
        private byte memoizedIsInitialized = -1;

        private PrAnswSessionOpen(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrAnswSessionOpen() {
            sessionID_ = "";
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new PrAnswSessionOpen();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private PrAnswSessionOpen(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    GeneralStructures.PrError_T.Builder subBuilder = null;
                    ByteString bs;
                    int tag;
                    switch(tag = input.readTag()) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.requestID_ = input.readUInt32();
                            break;
                        case 18:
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
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.sessionID_ = bs;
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

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswSessionOpenOuterClass.internal_static_PrAnswSessionOpen_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswSessionOpenOuterClass.internal_static_PrAnswSessionOpen_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswSessionOpen.class, PrAnswSessionOpen.Builder.class);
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
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public boolean hasSessionID() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getSessionID() {
            Object ref = this.sessionID_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sessionID_ = s;
            }

            return s;
        }

        public ByteString getSessionIDBytes() {
            Object ref = this.sessionID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.sessionID_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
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
            } else if (!this.hasSessionID()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getErr().isInitialized()) {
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
                GeneratedMessageV3.writeString(output, 3, this.sessionID_);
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
                    size += GeneratedMessageV3.computeStringSize(3, this.sessionID_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrAnswSessionOpen)) {
                return super.equals(obj);
            } else {
                PrAnswSessionOpen other = (PrAnswSessionOpen)obj;
                if (this.hasRequestID() != other.hasRequestID()) {
                    return false;
                } else if (this.hasRequestID() && this.getRequestID() != other.getRequestID()) {
                    return false;
                } else if (this.hasErr() != other.hasErr()) {
                    return false;
                } else if (this.hasErr() && !this.getErr().equals(other.getErr())) {
                    return false;
                } else if (this.hasSessionID() != other.hasSessionID()) {
                    return false;
                } else if (this.hasSessionID() && !this.getSessionID().equals(other.getSessionID())) {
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

                if (this.hasSessionID()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getSessionID().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrAnswSessionOpen parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data);
        }

        public static PrAnswSessionOpen parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswSessionOpen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data);
        }

        public static PrAnswSessionOpen parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswSessionOpen parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data);
        }

        public static PrAnswSessionOpen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswSessionOpen)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswSessionOpen parseFrom(InputStream input) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswSessionOpen parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswSessionOpen parseDelimitedFrom(InputStream input) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswSessionOpen parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswSessionOpen parseFrom(CodedInputStream input) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswSessionOpen parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswSessionOpen)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswSessionOpen prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static PrAnswSessionOpen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswSessionOpen> parser() {
            return PARSER;
        }

        public Parser<PrAnswSessionOpen> getParserForType() {
            return PARSER;
        }

        public PrAnswSessionOpen getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final PrAnswSessionOpen DEFAULT_INSTANCE = new PrAnswSessionOpen();

        @Deprecated
        public static final Parser<PrAnswSessionOpen> PARSER = new AbstractParser<PrAnswSessionOpen>() {
            public PrAnswSessionOpen parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswSessionOpen(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswSessionOpenOrBuilder {
            private int bitField0_;
            private int requestID_;
            private GeneralStructures.PrError_T err_;
            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
            private Object sessionID_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswSessionOpenOuterClass.internal_static_PrAnswSessionOpen_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswSessionOpenOuterClass.internal_static_PrAnswSessionOpen_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswSessionOpen.class, PrAnswSessionOpen.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getErrFieldBuilder();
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

                this.sessionID_ = "";
                this.bitField0_ &= -7;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswSessionOpenOuterClass.internal_static_PrAnswSessionOpen_descriptor;
            }

            public PrAnswSessionOpen getDefaultInstanceForType() {
                return PrAnswSessionOpen.getDefaultInstance();
            }

            public PrAnswSessionOpen build() {
                PrAnswSessionOpen result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PrAnswSessionOpen buildPartial() {
                PrAnswSessionOpen result = new PrAnswSessionOpen(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.requestID_ = this.requestID_;
                    to_bitField0_ |= 1;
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

                result.sessionID_ = this.sessionID_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PrAnswSessionOpen) {
                    return this.mergeFrom((PrAnswSessionOpen)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PrAnswSessionOpen other) {
                if (other == PrAnswSessionOpen.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRequestID()) {
                        this.setRequestID(other.getRequestID());
                    }

                    if (other.hasErr()) {
                        this.mergeErr(other.getErr());
                    }

                    if (other.hasSessionID()) {
                        this.bitField0_ |= 4;
                        this.sessionID_ = other.sessionID_;
                        this.onChanged();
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
                } else if (!this.hasSessionID()) {
                    return false;
                } else {
                    return this.getErr().isInitialized();
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PrAnswSessionOpen parsedMessage = null;

                try {
                    parsedMessage = (PrAnswSessionOpen)PrAnswSessionOpen.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrAnswSessionOpen)e.getUnfinishedMessage();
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

            public GeneralStructures.PrError_T getErr() {
                if (this.errBuilder_ == null) {
                    return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
                } else {
                    return this.errBuilder_.getMessage();
                }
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
                return (GeneralStructures.PrError_T.Builder)this.getErrFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                if (this.errBuilder_ != null) {
                    return (GeneralStructures.PrError_TOrBuilder)this.errBuilder_.getMessageOrBuilder();
                } else {
                    return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
                }
            }

            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> getErrFieldBuilder() {
                if (this.errBuilder_ == null) {
                    this.errBuilder_ = new SingleFieldBuilderV3<>(this.getErr(), this.getParentForChildren(), this.isClean());
                    this.err_ = null;
                }

                return this.errBuilder_;
            }

            public boolean hasSessionID() {
                return (this.bitField0_ & 4) != 0;
            }

            public String getSessionID() {
                Object ref = this.sessionID_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.sessionID_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSessionIDBytes() {
                Object ref = this.sessionID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sessionID_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSessionID(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.sessionID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSessionID() {
                this.bitField0_ &= -5;
                this.sessionID_ = PrAnswSessionOpen.getDefaultInstance().getSessionID();
                this.onChanged();
                return this;
            }

            public Builder setSessionIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.sessionID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor internal_static_PrAnswSessionOpen_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswSessionOpen_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PrAnswSessionOpenOuterClass() {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0017PrAnswSessionOpen.proto\u001a\u0017GeneralStructures.proto\"R\n\u0011PrAnswSessionOpen\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017\n\u0003Err\u0018\u0002 \u0002(\u000b2\n.PrError_T\u0012\u0011\n\tSessionID\u0018\u0003 \u0002(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
        internal_static_PrAnswSessionOpen_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_PrAnswSessionOpen_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswSessionOpen_descriptor, new String[]{"RequestID", "Err", "SessionID"});
        GeneralStructures.getDescriptor();
    }
}
