package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class PrCmdCommonSessionParamOuterClass {

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_PrCmdCommonSessionParam_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_PrCmdCommonSessionParam_fieldAccessorTable;

    public interface PrCmdCommonSessionParamOrBuilder extends com.google.protobuf.MessageOrBuilder {

        boolean hasRequestID();

        int getRequestID();

        boolean hasSessionID();

        String getSessionID();

        com.google.protobuf.ByteString getSessionIDBytes();

        boolean hasUserParam();

        PrInUserParamOuterClass.PrInUserParam getUserParam();

        PrInUserParamOuterClass.PrInUserParamOrBuilder getUserParamOrBuilder();

        boolean hasPrintDoc();

        boolean getPrintDoc();
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private PrCmdCommonSessionParamOuterClass() {
    }

    public static final class PrCmdCommonSessionParam extends com.google.protobuf.GeneratedMessageV3 implements PrCmdCommonSessionParamOrBuilder {
        private static final PrCmdCommonSessionParam DEFAULT_INSTANCE = new PrCmdCommonSessionParam();
        public static final int PRINTDOC_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        public static final int REQUESTID_FIELD_NUMBER = 1;
        public static final int SESSIONID_FIELD_NUMBER = 2;
        public static final int USERPARAM_FIELD_NUMBER = 3;
        @Deprecated
        public static final com.google.protobuf.Parser<PrCmdCommonSessionParam> PARSER = new com.google.protobuf.AbstractParser<PrCmdCommonSessionParam>() {
            @Override
            public PrCmdCommonSessionParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
                return new PrCmdCommonSessionParam(input, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private int bitField0_;
        private boolean printDoc_;
        private int requestID_;
        private volatile Object sessionID_;
        private PrInUserParamOuterClass.PrInUserParam userParam_;

        private PrCmdCommonSessionParam(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private PrCmdCommonSessionParam(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            this();

            PrInUserParamOuterClass.PrInUserParam.Builder builder;

            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder newBuilder = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean z = false;
            builder = null;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.requestID_ = codedInputStream.readUInt32();
                        } else if (readTag == 18) {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 2;
                            this.sessionID_ = readBytes;
                        } else if (readTag == 26) {
                            if ((this.bitField0_ & 4) != 0) {
                                builder = this.userParam_.toBuilder();
                            }
                            this.userParam_ = codedInputStream.readMessage(PrInUserParamOuterClass.PrInUserParam.PARSER, extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.userParam_);
                                this.userParam_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (readTag == 32) {
                            this.bitField0_ |= 8;
                            this.printDoc_ = codedInputStream.readBool();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        com.google.protobuf.InvalidProtocolBufferException invalidProtocolBufferException = e;
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        private PrCmdCommonSessionParam() {
            this.memoizedIsInitialized = (byte) -1;
            this.sessionID_ = "";
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return PrCmdCommonSessionParamOuterClass.internal_static_PrCmdCommonSessionParam_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PrCmdCommonSessionParam parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrCmdCommonSessionParam parseFrom(java.nio.ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCmdCommonSessionParam)) {
                return super.equals(obj);
            }
            PrCmdCommonSessionParam prCmdCommonSessionParam = (PrCmdCommonSessionParam) obj;
            if (hasRequestID() != prCmdCommonSessionParam.hasRequestID() || (hasRequestID() && getRequestID() != prCmdCommonSessionParam.getRequestID()) || hasSessionID() != prCmdCommonSessionParam.hasSessionID() || (hasSessionID() && !getSessionID().equals(prCmdCommonSessionParam.getSessionID())) || hasUserParam() != prCmdCommonSessionParam.hasUserParam() || (hasUserParam() && !getUserParam().equals(prCmdCommonSessionParam.getUserParam())) || hasPrintDoc() != prCmdCommonSessionParam.hasPrintDoc() || (hasPrintDoc() && getPrintDoc() != prCmdCommonSessionParam.getPrintDoc()) || !this.unknownFields.equals(prCmdCommonSessionParam.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public PrCmdCommonSessionParam getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean getPrintDoc() {
            return this.printDoc_;
        }

        @Override
        public com.google.protobuf.Parser<PrCmdCommonSessionParam> getParserForType() {
            return PARSER;
        }

        @Override
        public int getRequestID() {
            return this.requestID_;
        }

        @Override
        public int getSerializedSize() {
            int computeUInt32Size;
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            if ((this.bitField0_ & 1) != 0) {
                computeUInt32Size = 0 + CodedOutputStream.computeUInt32Size(1, this.requestID_);
            } else {
                computeUInt32Size = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                computeUInt32Size += GeneratedMessageV3.computeStringSize(2, this.sessionID_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeUInt32Size += CodedOutputStream.computeMessageSize(3, getUserParam());
            }
            int i2 = computeUInt32Size;
            if ((this.bitField0_ & 8) != 0) {
                i2 = computeUInt32Size + CodedOutputStream.computeBoolSize(4, this.printDoc_);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public String getSessionID() {
            Object obj = this.sessionID_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.sessionID_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getSessionIDBytes() {
            Object obj = this.sessionID_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sessionID_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public PrInUserParamOuterClass.PrInUserParam getUserParam() {
            PrInUserParamOuterClass.PrInUserParam prInUserParam = this.userParam_;
            return prInUserParam == null ? PrInUserParamOuterClass.PrInUserParam.getDefaultInstance() : prInUserParam;
        }

        @Override
        public PrInUserParamOuterClass.PrInUserParamOrBuilder getUserParamOrBuilder() {
            PrInUserParamOuterClass.PrInUserParam prInUserParam = this.userParam_;
            return prInUserParam == null ? PrInUserParamOuterClass.PrInUserParam.getDefaultInstance() : prInUserParam;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasPrintDoc() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasRequestID() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasSessionID() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasUserParam() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasRequestID()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getRequestID();
            }
            if (hasSessionID()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getSessionID().hashCode();
            }
            if (hasUserParam()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getUserParam().hashCode();
            }
            if (hasPrintDoc()) {
                hashCode = (((hashCode * 37) + 4) * 53) + Internal.hashBoolean(getPrintDoc());
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCmdCommonSessionParamOuterClass.internal_static_PrCmdCommonSessionParam_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdCommonSessionParam.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasRequestID()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasSessionID()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasUserParam()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!getUserParam().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PrCmdCommonSessionParam();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeUInt32(1, this.requestID_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.sessionID_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeMessage(3, getUserParam());
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeBool(4, this.printDoc_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }


        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCmdCommonSessionParamOrBuilder {
            private int bitField0_;
            private boolean printDoc_;
            private int requestID_;
            private Object sessionID_ = "";
            private com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> userParamBuilder_;
            private PrInUserParamOuterClass.PrInUserParam userParam_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return PrCmdCommonSessionParamOuterClass.internal_static_PrCmdCommonSessionParam_descriptor;
            }

            private com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> getUserParamFieldBuilder() {
                if (this.userParamBuilder_ == null) {
                    this.userParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getUserParam(), getParentForChildren(), isClean());
                    this.userParam_ = null;
                }
                return this.userParamBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getUserParamFieldBuilder();
                }
            }

            public Builder clearPrintDoc() {
                this.bitField0_ &= -9;
                this.printDoc_ = false;
                onChanged();
                return this;
            }

            public Builder clearRequestID() {
                this.bitField0_ &= -2;
                this.requestID_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSessionID() {
                this.bitField0_ &= -3;
                this.sessionID_ = PrCmdCommonSessionParam.getDefaultInstance().getSessionID();
                onChanged();
                return this;
            }

            public Builder clearUserParam() {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.userParam_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return PrCmdCommonSessionParamOuterClass.internal_static_PrCmdCommonSessionParam_descriptor;
            }

            @Override
            public boolean getPrintDoc() {
                return this.printDoc_;
            }

            @Override
            public int getRequestID() {
                return this.requestID_;
            }

            @Override
            public String getSessionID() {
                Object obj = this.sessionID_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.sessionID_ = stringUtf8;
                }
                return stringUtf8;
            }

            @Override
            public ByteString getSessionIDBytes() {
                Object obj = this.sessionID_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.sessionID_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public PrInUserParamOuterClass.PrInUserParam getUserParam() {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrInUserParamOuterClass.PrInUserParam prInUserParam = this.userParam_;
                    return prInUserParam == null ? PrInUserParamOuterClass.PrInUserParam.getDefaultInstance() : prInUserParam;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public PrInUserParamOuterClass.PrInUserParam.Builder getUserParamBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (PrInUserParamOuterClass.PrInUserParam.Builder) getUserParamFieldBuilder().getBuilder();
            }

            @Override
            public PrInUserParamOuterClass.PrInUserParamOrBuilder getUserParamOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrInUserParamOuterClass.PrInUserParam prInUserParam = this.userParam_;
                return prInUserParam == null ? PrInUserParamOuterClass.PrInUserParam.getDefaultInstance() : prInUserParam;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrCmdCommonSessionParamOuterClass.internal_static_PrCmdCommonSessionParam_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdCommonSessionParam.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasSessionID()) {
                    return false;
                }
                if (!hasUserParam()) {
                    return false;
                }
                return getUserParam().isInitialized();
            }

            public Builder mergeUserParam(PrInUserParamOuterClass.PrInUserParam prInUserParam) {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrInUserParamOuterClass.PrInUserParam currentUserParam;
                    if ((this.bitField0_ & 4) == 0 || (currentUserParam = this.userParam_) == null || currentUserParam == PrInUserParamOuterClass.PrInUserParam.getDefaultInstance()) {
                        this.userParam_ = prInUserParam;
                    } else {
                        this.userParam_ = PrInUserParamOuterClass.PrInUserParam.newBuilder(this.userParam_).mergeFrom(prInUserParam).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prInUserParam);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setPrintDoc(boolean z) {
                this.bitField0_ |= 8;
                this.printDoc_ = z;
                onChanged();
                return this;
            }

            public Builder setRequestID(int i) {
                this.bitField0_ |= 1;
                this.requestID_ = i;
                onChanged();
                return this;
            }

            public Builder setSessionID(String str) {
                str.getClass();
                this.bitField0_ |= 2;
                this.sessionID_ = str;
                onChanged();
                return this;
            }

            public Builder setSessionIDBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 2;
                this.sessionID_ = byteString;
                onChanged();
                return this;
            }

            public Builder setUserParam(PrInUserParamOuterClass.PrInUserParam.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.userParam_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public PrCmdCommonSessionParam build() {
                PrCmdCommonSessionParam buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public PrCmdCommonSessionParam buildPartial() {
                PrCmdCommonSessionParam prCmdCommonSessionParam = new PrCmdCommonSessionParam(this);
                int i = this.bitField0_;
                int i2 = i & 1;
                int i3 = 0;
                if (i2 != 0) {
                    prCmdCommonSessionParam.requestID_ = this.requestID_;
                    i3 = 1;
                }
                if ((i & 2) != 0) {
                    i3 |= 2;
                }
                prCmdCommonSessionParam.sessionID_ = this.sessionID_;
                if ((i & 4) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        prCmdCommonSessionParam.userParam_ = this.userParam_;
                    } else {
                        prCmdCommonSessionParam.userParam_ = singleFieldBuilderV3.build();
                    }
                    i3 |= 4;
                }
                if ((i & 8) != 0) {
                    prCmdCommonSessionParam.printDoc_ = this.printDoc_;
                    i3 |= 8;
                }
                prCmdCommonSessionParam.bitField0_ = i3;
                onBuilt();
                return prCmdCommonSessionParam;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.requestID_ = 0;
                int i = this.bitField0_;
                this.sessionID_ = "";
                this.bitField0_ = i & -2 & -3;
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.userParam_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                this.printDoc_ = false;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public PrCmdCommonSessionParam getDefaultInstanceForType() {
                return PrCmdCommonSessionParam.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof PrCmdCommonSessionParam) {
                    return mergeFrom((PrCmdCommonSessionParam) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public Builder setUserParam(PrInUserParamOuterClass.PrInUserParam prInUserParam) {
                com.google.protobuf.SingleFieldBuilderV3<PrInUserParamOuterClass.PrInUserParam, PrInUserParamOuterClass.PrInUserParam.Builder, PrInUserParamOuterClass.PrInUserParamOrBuilder> singleFieldBuilderV3 = this.userParamBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prInUserParam.getClass();
                    this.userParam_ = prInUserParam;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prInUserParam);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeFrom(PrCmdCommonSessionParam prCmdCommonSessionParam) {
                if (prCmdCommonSessionParam == PrCmdCommonSessionParam.getDefaultInstance()) {
                    return this;
                }
                if (prCmdCommonSessionParam.hasRequestID()) {
                    setRequestID(prCmdCommonSessionParam.getRequestID());
                }
                if (prCmdCommonSessionParam.hasSessionID()) {
                    this.bitField0_ |= 2;
                    this.sessionID_ = prCmdCommonSessionParam.sessionID_;
                    onChanged();
                }
                if (prCmdCommonSessionParam.hasUserParam()) {
                    mergeUserParam(prCmdCommonSessionParam.getUserParam());
                }
                if (prCmdCommonSessionParam.hasPrintDoc()) {
                    setPrintDoc(prCmdCommonSessionParam.getPrintDoc());
                }
                mergeUnknownFields(prCmdCommonSessionParam.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrCmdCommonSessionParam prCmdCommonSessionParam = null;
                PrCmdCommonSessionParam parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = PrCmdCommonSessionParam.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        prCmdCommonSessionParam = (PrCmdCommonSessionParam) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (prCmdCommonSessionParam != null) {
                        mergeFrom(prCmdCommonSessionParam);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }
        }

        public static Builder newBuilder(PrCmdCommonSessionParam prCmdCommonSessionParam) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prCmdCommonSessionParam);
        }

        public static PrCmdCommonSessionParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam parseFrom(java.nio.ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrCmdCommonSessionParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static PrCmdCommonSessionParam parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrCmdCommonSessionParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrCmdCommonSessionParam parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static PrCmdCommonSessionParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<PrCmdCommonSessionParam> parser() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }
    }

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dPrCmdCommonSessionParam.proto\u001a\u0013PrInUserParam.proto\"t\n\u0017PrCmdCommonSessionParam\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0011\n\tSessionID\u0018\u0002 \u0002(\t\u0012!\n\tUserParam\u0018\u0003 \u0002(\u000b2\u000e.PrInUserParam\u0012\u0010\n\bPrintDoc\u0018\u0004 \u0001(\bB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{PrInUserParamOuterClass.getDescriptor()});
        descriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor descriptor2 = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_PrCmdCommonSessionParam_descriptor = descriptor2;
        internal_static_PrCmdCommonSessionParam_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"RequestID", "SessionID", "UserParam", "PrintDoc"});
        PrInUserParamOuterClass.getDescriptor();
    }
}
