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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrCheckMarkingCodeOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018PrCheckMarkingCode.proto\"\u008c\u0001\n\u0012PrCheckMarkingCode\u0012\u0010\n\bMarkCode\u0018\u0001 \u0002(\t\u0012\u0014\n\fMarkCodeType\u0018\u0002 \u0002(\r\u0012\u0014\n\fProdCodeType\u0018\u0003 \u0002(\r\u0012\u0010\n\bProdCode\u0018\u0004 \u0002(\t\u0012\u0012\n\nFNCheckRes\u0018\u0005 \u0002(\r\u0012\u0012\n\nFNCheckVal\u0018\u0006 \u0001(\rB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_PrCheckMarkingCode_descriptor = ((Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCheckMarkingCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrCheckMarkingCode_descriptor, new String[]{"MarkCode", "MarkCodeType", "ProdCodeType", "ProdCode", "FNCheckRes", "FNCheckVal"});

    public interface PrCheckMarkingCodeOrBuilder extends MessageOrBuilder {
        int getFNCheckRes();

        int getFNCheckVal();

        String getMarkCode();

        ByteString getMarkCodeBytes();

        int getMarkCodeType();

        String getProdCode();

        ByteString getProdCodeBytes();

        int getProdCodeType();

        boolean hasFNCheckRes();

        boolean hasFNCheckVal();

        boolean hasMarkCode();

        boolean hasMarkCodeType();

        boolean hasProdCode();

        boolean hasProdCodeType();
    }

    private PrCheckMarkingCodeOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PrCheckMarkingCode extends GeneratedMessageV3 implements PrCheckMarkingCodeOrBuilder {
        public static final int FNCHECKRES_FIELD_NUMBER = 5;
        public static final int FNCHECKVAL_FIELD_NUMBER = 6;
        public static final int MARKCODETYPE_FIELD_NUMBER = 2;
        public static final int MARKCODE_FIELD_NUMBER = 1;
        public static final int PRODCODETYPE_FIELD_NUMBER = 3;
        public static final int PRODCODE_FIELD_NUMBER = 4;
        private static final PrCheckMarkingCode DEFAULT_INSTANCE = new PrCheckMarkingCode();
        @Deprecated
        public static final Parser<PrCheckMarkingCode> PARSER = new AbstractParser<PrCheckMarkingCode>() {
            public PrCheckMarkingCode parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PrCheckMarkingCode(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int fNCheckRes_;
        private int fNCheckVal_;
        private volatile Object markCode_;
        private int markCodeType_;
        private byte memoizedIsInitialized;
        private volatile Object prodCode_;
        private int prodCodeType_;

        private PrCheckMarkingCode(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PrCheckMarkingCode() {
            this.memoizedIsInitialized = -1;
            this.markCode_ = "";
            this.prodCode_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrCheckMarkingCode();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrCheckMarkingCode(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                ByteString readBytes = codedInputStream.readBytes();
                                this.bitField0_ = 1 | this.bitField0_;
                                this.markCode_ = readBytes;
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.markCodeType_ = codedInputStream.readUInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.prodCodeType_ = codedInputStream.readUInt32();
                            } else if (readTag == 34) {
                                ByteString prodCodeBytes = codedInputStream.readBytes();
                                this.bitField0_ |= 8;
                                this.prodCode_ = prodCodeBytes;
                            } else if (readTag == 40) {
                                this.bitField0_ |= 16;
                                this.fNCheckRes_ = codedInputStream.readUInt32();
                            } else if (readTag == 48) {
                                this.bitField0_ |= 32;
                                this.fNCheckVal_ = codedInputStream.readUInt32();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (UninitializedMessageException e) {
                            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrCheckMarkingCodeOuterClass.internal_static_PrCheckMarkingCode_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCheckMarkingCodeOuterClass.internal_static_PrCheckMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCheckMarkingCode.class, Builder.class);
        }

        public boolean hasMarkCode() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getMarkCode() {
            Object obj = this.markCode_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.markCode_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getMarkCodeBytes() {
            Object obj = this.markCode_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.markCode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public boolean hasMarkCodeType() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getMarkCodeType() {
            return this.markCodeType_;
        }

        public boolean hasProdCodeType() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getProdCodeType() {
            return this.prodCodeType_;
        }

        public boolean hasProdCode() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getProdCode() {
            Object obj = this.prodCode_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.prodCode_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getProdCodeBytes() {
            Object obj = this.prodCode_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.prodCode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public boolean hasFNCheckRes() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getFNCheckRes() {
            return this.fNCheckRes_;
        }

        public boolean hasFNCheckVal() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getFNCheckVal() {
            return this.fNCheckVal_;
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!hasMarkCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMarkCodeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasProdCodeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasProdCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFNCheckRes()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.markCode_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeUInt32(2, this.markCodeType_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeUInt32(3, this.prodCodeType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.prodCode_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeUInt32(5, this.fNCheckRes_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeUInt32(6, this.fNCheckVal_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.markCode_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeUInt32Size(2, this.markCodeType_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.prodCodeType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += GeneratedMessageV3.computeStringSize(4, this.prodCode_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeUInt32Size(5, this.fNCheckRes_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeUInt32Size(6, this.fNCheckVal_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCheckMarkingCode)) {
                return super.equals(obj);
            }
            PrCheckMarkingCode prCheckMarkingCode = (PrCheckMarkingCode) obj;
            if (hasMarkCode() != prCheckMarkingCode.hasMarkCode()) {
                return false;
            }
            if (hasMarkCode() && !getMarkCode().equals(prCheckMarkingCode.getMarkCode())) {
                return false;
            }
            if (hasMarkCodeType() != prCheckMarkingCode.hasMarkCodeType()) {
                return false;
            }
            if (hasMarkCodeType() && getMarkCodeType() != prCheckMarkingCode.getMarkCodeType()) {
                return false;
            }
            if (hasProdCodeType() != prCheckMarkingCode.hasProdCodeType()) {
                return false;
            }
            if (hasProdCodeType() && getProdCodeType() != prCheckMarkingCode.getProdCodeType()) {
                return false;
            }
            if (hasProdCode() != prCheckMarkingCode.hasProdCode()) {
                return false;
            }
            if (hasProdCode() && !getProdCode().equals(prCheckMarkingCode.getProdCode())) {
                return false;
            }
            if (hasFNCheckRes() != prCheckMarkingCode.hasFNCheckRes()) {
                return false;
            }
            if (hasFNCheckRes() && getFNCheckRes() != prCheckMarkingCode.getFNCheckRes()) {
                return false;
            }
            if (hasFNCheckVal() != prCheckMarkingCode.hasFNCheckVal()) {
                return false;
            }
            if ((!hasFNCheckVal() || getFNCheckVal() == prCheckMarkingCode.getFNCheckVal()) && this.unknownFields.equals(prCheckMarkingCode.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasMarkCode()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getMarkCode().hashCode();
            }
            if (hasMarkCodeType()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getMarkCodeType();
            }
            if (hasProdCodeType()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getProdCodeType();
            }
            if (hasProdCode()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getProdCode().hashCode();
            }
            if (hasFNCheckRes()) {
                hashCode = (((hashCode * 37) + 5) * 53) + getFNCheckRes();
            }
            if (hasFNCheckVal()) {
                hashCode = (((hashCode * 37) + 6) * 53) + getFNCheckVal();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static PrCheckMarkingCode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(byteBuffer);
        }

        public static PrCheckMarkingCode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrCheckMarkingCode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(byteString);
        }

        public static PrCheckMarkingCode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrCheckMarkingCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(data);
        }

        public static PrCheckMarkingCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PrCheckMarkingCode) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static PrCheckMarkingCode parseFrom(InputStream inputStream) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrCheckMarkingCode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCheckMarkingCode parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrCheckMarkingCode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCheckMarkingCode parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrCheckMarkingCode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PrCheckMarkingCode) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrCheckMarkingCode prCheckMarkingCode) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prCheckMarkingCode);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static PrCheckMarkingCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrCheckMarkingCode> parser() {
            return PARSER;
        }

        public Parser<PrCheckMarkingCode> getParserForType() {
            return PARSER;
        }

        public PrCheckMarkingCode getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCheckMarkingCodeOrBuilder {
            private int bitField0_;
            private int fNCheckRes_;
            private int fNCheckVal_;
            private Object markCode_;
            private int markCodeType_;
            private Object prodCode_;
            private int prodCodeType_;

            public final boolean isInitialized() {
                if (!hasMarkCode()) {
                    return false;
                }
                if (!hasMarkCodeType()) {
                    return false;
                }
                if (!hasProdCodeType()) {
                    return false;
                }
                if (!hasProdCode()) {
                    return false;
                }
                return hasFNCheckRes();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PrCheckMarkingCodeOuterClass.internal_static_PrCheckMarkingCode_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrCheckMarkingCodeOuterClass.internal_static_PrCheckMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCheckMarkingCode.class, Builder.class);
            }

            private Builder() {
                this.markCode_ = "";
                this.prodCode_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.markCode_ = "";
                this.prodCode_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PrCheckMarkingCode.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.markCode_ = "";
                int i = this.bitField0_;
                this.markCodeType_ = 0;
                this.prodCodeType_ = 0;
                this.prodCode_ = "";
                this.fNCheckRes_ = 0;
                this.fNCheckVal_ = 0;
                this.bitField0_ = i & -64;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrCheckMarkingCodeOuterClass.internal_static_PrCheckMarkingCode_descriptor;
            }

            public PrCheckMarkingCode getDefaultInstanceForType() {
                return PrCheckMarkingCode.getDefaultInstance();
            }

            public PrCheckMarkingCode build() {
                PrCheckMarkingCode buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public PrCheckMarkingCode buildPartial() {
                PrCheckMarkingCode prCheckMarkingCode = new PrCheckMarkingCode((GeneratedMessageV3.Builder<?>) this);
                int i = this.bitField0_;
                int presentBits = (i & 1) != 0 ? 1 : 0;
                prCheckMarkingCode.markCode_ = this.markCode_;
                if ((i & 2) != 0) {
                    prCheckMarkingCode.markCodeType_ = this.markCodeType_;
                    presentBits |= 2;
                }
                if ((i & 4) != 0) {
                    prCheckMarkingCode.prodCodeType_ = this.prodCodeType_;
                    presentBits |= 4;
                }
                if ((i & 8) != 0) {
                    presentBits |= 8;
                }
                prCheckMarkingCode.prodCode_ = this.prodCode_;
                if ((i & 16) != 0) {
                    prCheckMarkingCode.fNCheckRes_ = this.fNCheckRes_;
                    presentBits |= 16;
                }
                if ((i & 32) != 0) {
                    prCheckMarkingCode.fNCheckVal_ = this.fNCheckVal_;
                    presentBits |= 32;
                }
                prCheckMarkingCode.bitField0_ = presentBits;
                onBuilt();
                return prCheckMarkingCode;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof PrCheckMarkingCode) {
                    return mergeFrom((PrCheckMarkingCode) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(PrCheckMarkingCode prCheckMarkingCode) {
                if (prCheckMarkingCode == PrCheckMarkingCode.getDefaultInstance()) {
                    return this;
                }
                if (prCheckMarkingCode.hasMarkCode()) {
                    this.bitField0_ |= 1;
                    this.markCode_ = prCheckMarkingCode.markCode_;
                    onChanged();
                }
                if (prCheckMarkingCode.hasMarkCodeType()) {
                    setMarkCodeType(prCheckMarkingCode.getMarkCodeType());
                }
                if (prCheckMarkingCode.hasProdCodeType()) {
                    setProdCodeType(prCheckMarkingCode.getProdCodeType());
                }
                if (prCheckMarkingCode.hasProdCode()) {
                    this.bitField0_ |= 8;
                    this.prodCode_ = prCheckMarkingCode.prodCode_;
                    onChanged();
                }
                if (prCheckMarkingCode.hasFNCheckRes()) {
                    setFNCheckRes(prCheckMarkingCode.getFNCheckRes());
                }
                if (prCheckMarkingCode.hasFNCheckVal()) {
                    setFNCheckVal(prCheckMarkingCode.getFNCheckVal());
                }
                mergeUnknownFields(prCheckMarkingCode.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrCheckMarkingCode prCheckMarkingCode = null;
                PrCheckMarkingCode parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = PrCheckMarkingCode.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        prCheckMarkingCode = (PrCheckMarkingCode) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (prCheckMarkingCode != null) {
                        mergeFrom(prCheckMarkingCode);
                    }
                    throw throwable;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            public boolean hasMarkCode() {
                return (this.bitField0_ & 1) != 0;
            }

            public String getMarkCode() {
                Object obj = this.markCode_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.markCode_ = stringUtf8;
                }
                return stringUtf8;
            }

            public ByteString getMarkCodeBytes() {
                Object obj = this.markCode_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.markCode_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMarkCode(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.markCode_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMarkCode() {
                this.bitField0_ &= -2;
                this.markCode_ = PrCheckMarkingCode.getDefaultInstance().getMarkCode();
                onChanged();
                return this;
            }

            public Builder setMarkCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.markCode_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasMarkCodeType() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getMarkCodeType() {
                return this.markCodeType_;
            }

            public Builder setMarkCodeType(int value) {
                this.bitField0_ |= 2;
                this.markCodeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearMarkCodeType() {
                this.bitField0_ &= -3;
                this.markCodeType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasProdCodeType() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getProdCodeType() {
                return this.prodCodeType_;
            }

            public Builder setProdCodeType(int value) {
                this.bitField0_ |= 4;
                this.prodCodeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearProdCodeType() {
                this.bitField0_ &= -5;
                this.prodCodeType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasProdCode() {
                return (this.bitField0_ & 8) != 0;
            }

            public String getProdCode() {
                Object obj = this.prodCode_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.prodCode_ = stringUtf8;
                }
                return stringUtf8;
            }

            public ByteString getProdCodeBytes() {
                Object obj = this.prodCode_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.prodCode_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setProdCode(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.prodCode_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearProdCode() {
                this.bitField0_ &= -9;
                this.prodCode_ = PrCheckMarkingCode.getDefaultInstance().getProdCode();
                onChanged();
                return this;
            }

            public Builder setProdCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.prodCode_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasFNCheckRes() {
                return (this.bitField0_ & 16) != 0;
            }

            public int getFNCheckRes() {
                return this.fNCheckRes_;
            }

            public Builder setFNCheckRes(int value) {
                this.bitField0_ |= 16;
                this.fNCheckRes_ = value;
                onChanged();
                return this;
            }

            public Builder clearFNCheckRes() {
                this.bitField0_ &= -17;
                this.fNCheckRes_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFNCheckVal() {
                return (this.bitField0_ & 32) != 0;
            }

            public int getFNCheckVal() {
                return this.fNCheckVal_;
            }

            public Builder setFNCheckVal(int value) {
                this.bitField0_ |= 32;
                this.fNCheckVal_ = value;
                onChanged();
                return this;
            }

            public Builder clearFNCheckVal() {
                this.bitField0_ &= -33;
                this.fNCheckVal_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }
}
