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

public final class PrIndAttributeOuterClass {
    private static final Descriptors.Descriptor internal_static_PrIndAttribute_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrIndAttribute_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0014PrIndAttribute.proto\u001a\u0017GeneralStructures.proto\"\u0086\u0001\n\u000ePrIndAttribute\u0012\u0018\n\u0010IndAttributeFOIV\u0018\u0001 \u0001(\t\u0012#\n\u0010IndAttributeDate\u0018\u0002 \u0001(\u000b2\t.PrDate_T\u0012\u001a\n\u0012IndAttributeNumber\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011IndAttributeValue\u0018\u0004 \u0001(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
        internal_static_PrIndAttribute_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_PrIndAttribute_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrIndAttribute_descriptor, new String[]{"IndAttributeFOIV", "IndAttributeDate", "IndAttributeNumber", "IndAttributeValue"});
        GeneralStructures.getDescriptor();
    }

    private PrIndAttributeOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PrIndAttributeOrBuilder extends MessageOrBuilder {
        String getIndAttributeFOIV();

        ByteString getIndAttributeFOIVBytes();

        boolean hasIndAttributeDate();

        GeneralStructures.PrDate_T getIndAttributeDate();

        GeneralStructures.PrDate_TOrBuilder getIndAttributeDateOrBuilder();

        String getIndAttributeNumber();

        ByteString getIndAttributeNumberBytes();

        String getIndAttributeValue();

        ByteString getIndAttributeValueBytes();

        boolean hasIndAttributeFOIV();

        boolean hasIndAttributeNumber();

        boolean hasIndAttributeValue();
    }

    public static final class PrIndAttribute extends GeneratedMessageV3 implements PrIndAttributeOrBuilder {
        public static final int INDATTRIBUTEFOIV_FIELD_NUMBER = 1;
        public static final int INDATTRIBUTEDATE_FIELD_NUMBER = 2;
        public static final int INDATTRIBUTENUMBER_FIELD_NUMBER = 3;
        public static final int INDATTRIBUTEVALUE_FIELD_NUMBER = 4;
        private static final PrIndAttribute DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0;
        @Deprecated
        public static final Parser<PrIndAttribute> PARSER;

        static {
            PrIndAttribute prIndAttribute;
            prIndAttribute = new PrIndAttribute();
            DEFAULT_INSTANCE = prIndAttribute;
            PARSER = new AbstractParser<PrIndAttribute>() {
                public PrIndAttribute parsePartialFrom(CodedInputStream CodedInputStream, ExtensionRegistryLite ExtensionRegistryLite) throws InvalidProtocolBufferException {
                    return new PrIndAttribute(CodedInputStream, ExtensionRegistryLite);
                }
            };
        }

        private int bitField0_;
        private volatile Object indAttributeFOIV_;
        private GeneralStructures.PrDate_T indAttributeDate_;
        private volatile Object indAttributeNumber_;
        private volatile Object indAttributeValue_;
        private byte memoizedIsInitialized;

        private PrIndAttribute(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PrIndAttribute() {
            this.memoizedIsInitialized = -1;
            this.indAttributeFOIV_ = "";
            this.indAttributeNumber_ = "";
            this.indAttributeValue_ = "";
        }

        private PrIndAttribute(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ByteString byteString = input.readBytes();
                            this.bitField0_ |= 1;
                            this.indAttributeFOIV_ = byteString;
                            break;
                        }
                        case 18: {
                            GeneralStructures.PrDate_T.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) != 0) {
                                subBuilder = this.indAttributeDate_.toBuilder();
                            }
                            this.indAttributeDate_ = input.readMessage(GeneralStructures.PrDate_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.indAttributeDate_);
                                this.indAttributeDate_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                        }
                        case 26: {
                            ByteString byteString = input.readBytes();
                            this.bitField0_ |= 4;
                            this.indAttributeNumber_ = byteString;
                            break;
                        }
                        case 34: {
                            ByteString byteString = input.readBytes();
                            this.bitField0_ |= 8;
                            this.indAttributeValue_ = byteString;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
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

        public static PrIndAttribute getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrIndAttributeOuterClass.internal_static_PrIndAttribute_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrIndAttribute prIndAttribute) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prIndAttribute);
        }

        public static PrIndAttribute parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrIndAttribute parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrIndAttribute parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrIndAttribute parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrIndAttribute parseFrom(CodedInputStream CodedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, CodedInputStream);
        }

        public static PrIndAttribute parseFrom(CodedInputStream CodedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, CodedInputStream, extensionRegistryLite);
        }

        public static PrIndAttribute parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrIndAttribute parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrIndAttribute parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static PrIndAttribute parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrIndAttribute parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static PrIndAttribute parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Parser<PrIndAttribute> parser() {
            return PARSER;
        }

        public boolean equals(Object object) {

            if (object == this) {
                return true;
            }
            if (!(object instanceof PrIndAttribute)) {
                return super.equals(object);
            }
            PrIndAttribute prIndAttribute = (PrIndAttribute) object;
            if (hasIndAttributeFOIV() != prIndAttribute.hasIndAttributeFOIV()) {
                return false;
            }
            if (hasIndAttributeFOIV() && !getIndAttributeFOIV().equals(prIndAttribute.getIndAttributeFOIV())) {
                return false;
            }
            if (hasIndAttributeDate() != prIndAttribute.hasIndAttributeDate()) {
                return false;
            }
            if (hasIndAttributeDate() && !getIndAttributeDate().equals(prIndAttribute.getIndAttributeDate())) {
                return false;
            }
            if (hasIndAttributeNumber() != prIndAttribute.hasIndAttributeNumber()) {
                return false;
            }
            if (hasIndAttributeNumber() && !getIndAttributeNumber().equals(prIndAttribute.getIndAttributeNumber())) {
                return false;
            }
            if (hasIndAttributeValue() != prIndAttribute.hasIndAttributeValue()) {
                return false;
            }
            if (hasIndAttributeValue() && !getIndAttributeValue().equals(prIndAttribute.getIndAttributeValue())) {
                return false;
            }
            if (!this.unknownFields.equals(prIndAttribute.unknownFields)) {
                return false;
            }

            return true;
        }

        public PrIndAttribute getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public GeneralStructures.PrDate_T getIndAttributeDate() {
            GeneralStructures.PrDate_T prDate_T = this.indAttributeDate_;
            return prDate_T == null ? GeneralStructures.PrDate_T.getDefaultInstance() : prDate_T;
        }

        public PrIndAttribute.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PrIndAttribute.Builder() : new PrIndAttribute.Builder().mergeFrom(this);
        }

        public String getIndAttributeFOIV() {
            Object obj = this.indAttributeFOIV_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String text = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.indAttributeFOIV_ = text;
            }
            return text;
        }

        public ByteString getIndAttributeFOIVBytes() {
            Object obj = this.indAttributeFOIV_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.indAttributeFOIV_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        public GeneralStructures.PrDate_TOrBuilder getIndAttributeDateOrBuilder() {
            GeneralStructures.PrDate_T prDate_T = this.indAttributeDate_;
            return prDate_T == null ? GeneralStructures.PrDate_T.getDefaultInstance() : prDate_T;
        }

        public String getIndAttributeNumber() {
            Object obj = this.indAttributeNumber_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String text = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.indAttributeNumber_ = text;
            }
            return text;
        }

        public ByteString getIndAttributeNumberBytes() {
            Object obj = this.indAttributeNumber_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.indAttributeNumber_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        public String getIndAttributeValue() {
            Object obj = this.indAttributeValue_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String text = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.indAttributeValue_ = text;
            }
            return text;
        }

        public ByteString getIndAttributeValueBytes() {
            Object obj = this.indAttributeValue_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.indAttributeValue_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        public Parser<PrIndAttribute> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {

            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.indAttributeFOIV_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(2, this.getIndAttributeDate());
            }
            if ((this.bitField0_ & 4) != 0) {
                size += GeneratedMessageV3.computeStringSize(3, this.indAttributeNumber_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += GeneratedMessageV3.computeStringSize(4, this.indAttributeValue_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasIndAttributeDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasIndAttributeFOIV() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasIndAttributeNumber() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasIndAttributeValue() {
            return (this.bitField0_ & 8) != 0;
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            memoizedHashCode = PrIndAttributeOuterClass.PrIndAttribute.getDescriptor().hashCode() + 779;
            if (hasIndAttributeFOIV()) {
                memoizedHashCode = (53 * ((37 * memoizedHashCode) + 1)) + getIndAttributeFOIV().hashCode();
            }
            if (hasIndAttributeDate()) {
                memoizedHashCode = (53 * ((37 * memoizedHashCode) + 2)) + getIndAttributeDate().hashCode();
            }
            if (hasIndAttributeNumber()) {
                memoizedHashCode = (53 * ((37 * memoizedHashCode) + 3)) + getIndAttributeNumber().hashCode();
            }
            if (hasIndAttributeValue()) {
                memoizedHashCode = (53 * ((37 * memoizedHashCode) + 4)) + getIndAttributeValue().hashCode();
            }
            memoizedHashCode = memoizedHashCode * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = memoizedHashCode;
            return memoizedHashCode;
        }

        public Builder newBuilderForType() {
            return PrIndAttribute.newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }


        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrIndAttributeOuterClass.internal_static_PrIndAttribute_fieldAccessorTable.ensureFieldAccessorsInitialized(PrIndAttributeOuterClass.PrIndAttribute.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (hasIndAttributeDate() && !getIndAttributeDate().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PrIndAttribute();
        }

        public void writeTo(CodedOutputStream CodedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessageV3.writeString(CodedOutputStream, 1, this.indAttributeFOIV_);
            }
            if ((this.bitField0_ & 2) != 0) {
                CodedOutputStream.writeMessage(2, this.getIndAttributeDate());
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(CodedOutputStream, 3, this.indAttributeNumber_);
            }
            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessageV3.writeString(CodedOutputStream, 4, this.indAttributeValue_);
            }
            this.unknownFields.writeTo(CodedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrIndAttributeOuterClass.PrIndAttributeOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> indAttributeDateBuilder_;
            private GeneralStructures.PrDate_T indAttributeDate_;
            private Object indAttributeFOIV_ = "";
            private Object indAttributeNumber_ = "";
            private Object indAttributeValue_ = "";


            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PrIndAttributeOuterClass.internal_static_PrIndAttribute_descriptor;
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> getIndAttributeDateFieldBuilder() {
                if (this.indAttributeDateBuilder_ == null) {
                    this.indAttributeDateBuilder_ = new SingleFieldBuilderV3(this.getIndAttributeDate(), this.getParentForChildren(), this.isClean());
                    this.indAttributeDate_ = null;
                }
                return this.indAttributeDateBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getIndAttributeDateFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.indAttributeFOIV_ = "";
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.indAttributeDate_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                int n = this.bitField0_;
                this.indAttributeNumber_ = "";
                this.indAttributeValue_ = "";
                this.bitField0_ = n & -15;
                return this;
            }

            public Builder clearIndAttributeDate() {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.indAttributeDate_ = null;
                    this.onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clearIndAttributeFOIV() {
                this.bitField0_ &= -2;
                this.indAttributeFOIV_ = PrIndAttribute.getDefaultInstance().getIndAttributeFOIV();
                this.onChanged();
                return this;
            }

            public Builder clearIndAttributeNumber() {
                this.bitField0_ &= -5;
                this.indAttributeNumber_ = PrIndAttribute.getDefaultInstance().getIndAttributeNumber();
                this.onChanged();
                return this;
            }

            public Builder clearIndAttributeValue() {
                this.bitField0_ &= -9;
                this.indAttributeValue_ = PrIndAttribute.getDefaultInstance().getIndAttributeValue();
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public PrIndAttribute getDefaultInstanceForType() {
                return PrIndAttribute.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrIndAttributeOuterClass.internal_static_PrIndAttribute_descriptor;
            }

            public GeneralStructures.PrDate_T getIndAttributeDate() {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrDate_T prDate_T = this.indAttributeDate_;
                    return prDate_T == null ? GeneralStructures.PrDate_T.getDefaultInstance() : prDate_T;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public GeneralStructures.PrDate_T.Builder getIndAttributeDateBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (GeneralStructures.PrDate_T.Builder) this.getIndAttributeDateFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrDate_TOrBuilder getIndAttributeDateOrBuilder() {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GeneralStructures.PrDate_T prDate_T = this.indAttributeDate_;
                return prDate_T == null ? GeneralStructures.PrDate_T.getDefaultInstance() : prDate_T;
            }

            public String getIndAttributeFOIV() {
                Object object = this.indAttributeFOIV_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString) object;
                    String string = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.indAttributeFOIV_ = string;
                    }
                    return string;
                }
                return (String) object;
            }

            public ByteString getIndAttributeFOIVBytes() {
                Object object = this.indAttributeFOIV_;
                if (object instanceof String) {
                    object = ByteString.copyFromUtf8((String) object);
                    this.indAttributeFOIV_ = object;
                    return (ByteString) object;
                }
                return (ByteString) object;
            }

            public String getIndAttributeNumber() {
                Object object = this.indAttributeNumber_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString) object;
                    String string = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.indAttributeNumber_ = string;
                    }
                    return string;
                }
                return (String) object;
            }

            public ByteString getIndAttributeNumberBytes() {
                Object object = this.indAttributeNumber_;
                if (object instanceof String) {
                    object = ByteString.copyFromUtf8((String) object);
                    this.indAttributeNumber_ = object;
                    return (ByteString) object;
                }
                return (ByteString) object;
            }

            public String getIndAttributeValue() {
                Object object = this.indAttributeValue_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString) object;
                    String string = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.indAttributeValue_ = string;
                    }
                    return string;
                }
                return (String) object;
            }

            public ByteString getIndAttributeValueBytes() {
                Object object = this.indAttributeValue_;
                if (object instanceof String) {
                    object = ByteString.copyFromUtf8((String) object);
                    this.indAttributeValue_ = object;
                    return (ByteString) object;
                }
                return (ByteString) object;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrIndAttributeOuterClass.internal_static_PrIndAttribute_fieldAccessorTable.ensureFieldAccessorsInitialized(PrIndAttributeOuterClass.PrIndAttribute.class, Builder.class);
            }

            public final boolean isInitialized() {
                return !this.hasIndAttributeDate() || this.getIndAttributeDate().isInitialized();
            }

            public PrIndAttribute.Builder mergeFrom(Message message) {
                if (message instanceof PrIndAttributeOuterClass.PrIndAttribute) {
                    return this.mergeFrom((PrIndAttributeOuterClass.PrIndAttribute) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public PrIndAttribute.Builder mergeFrom(PrIndAttributeOuterClass.PrIndAttribute message) {
                if (message == PrIndAttributeOuterClass.PrIndAttribute.getDefaultInstance()) {
                    return this;
                }
                if (message.hasIndAttributeFOIV()) {
                    this.bitField0_ |= 1;
                    this.indAttributeFOIV_ = message.indAttributeFOIV_;
                    this.onChanged();
                }
                if (message.hasIndAttributeDate()) {
                    this.mergeIndAttributeDate(message.getIndAttributeDate());
                }
                if (message.hasIndAttributeNumber()) {
                    this.bitField0_ |= 4;
                    this.indAttributeNumber_ = message.indAttributeNumber_;
                    this.onChanged();
                }
                if (message.hasIndAttributeValue()) {
                    this.bitField0_ |= 8;
                    this.indAttributeValue_ = message.indAttributeValue_;
                    this.onChanged();
                }
                this.mergeUnknownFields(message.unknownFields);
                this.onChanged();
                return this;
            }

            public PrIndAttribute.Builder mergeFrom(CodedInputStream CodedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrIndAttributeOuterClass.PrIndAttribute prIndAttribute = null;
                try {
                    prIndAttribute = PrIndAttributeOuterClass.PrIndAttribute.PARSER.parsePartialFrom(CodedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    prIndAttribute = (PrIndAttributeOuterClass.PrIndAttribute) invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (prIndAttribute != null) {
                        this.mergeFrom(prIndAttribute);
                    }
                }
                return this;
            }

            public PrIndAttribute.Builder mergeIndAttributeDate(GeneralStructures.PrDate_T prDate_T) {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GeneralStructures.PrDate_T prDate_T2 = this.indAttributeDate_;
                    this.indAttributeDate_ = (this.bitField0_ & 2) != 0 && prDate_T2 != null && prDate_T2 != GeneralStructures.PrDate_T.getDefaultInstance() ? GeneralStructures.PrDate_T.newBuilder(this.indAttributeDate_).mergeFrom(prDate_T).buildPartial() : prDate_T;
                    this.onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prDate_T);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder setIndAttributeDate(GeneralStructures.PrDate_T.Builder builder) {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.indAttributeDate_ = builder.build();
                    this.onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setIndAttributeDate(GeneralStructures.PrDate_T prDate_T) {
                SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prDate_T.getClass();
                    this.indAttributeDate_ = prDate_T;
                    this.onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prDate_T);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setIndAttributeFOIV(String string) {
                string.getClass();
                this.bitField0_ |= 1;
                this.indAttributeFOIV_ = string;
                this.onChanged();
                return this;
            }

            public Builder setIndAttributeFOIVBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 1;
                this.indAttributeFOIV_ = byteString;
                this.onChanged();
                return this;
            }

            public Builder setIndAttributeNumber(String string) {
                string.getClass();
                this.bitField0_ |= 4;
                this.indAttributeNumber_ = string;
                this.onChanged();
                return this;
            }

            public Builder setIndAttributeNumberBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 4;
                this.indAttributeNumber_ = byteString;
                this.onChanged();
                return this;
            }

            public Builder setIndAttributeValue(String string) {
                string.getClass();
                this.bitField0_ |= 8;
                this.indAttributeValue_ = string;
                this.onChanged();
                return this;
            }

            public Builder setIndAttributeValueBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 8;
                this.indAttributeValue_ = byteString;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public PrIndAttribute build() {
                PrIndAttribute b = buildPartial();
                if (!b.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(b);
                }
                return b;
            }

            public PrIndAttribute buildPartial() {
                PrIndAttributeOuterClass.PrIndAttribute message = new PrIndAttributeOuterClass.PrIndAttribute(this);
                int n = this.bitField0_;
                int n2 = 0;
                if ((n & 1) != 0) {
                    n2 = 0 | 1;
                }
                message.indAttributeFOIV_ = this.indAttributeFOIV_;
                if ((n & 2) != 0) {
                    SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> singleFieldBuilderV3 = this.indAttributeDateBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        message.indAttributeDate_ = this.indAttributeDate_;
                    } else {
                        message.indAttributeDate_ = singleFieldBuilderV3.build();
                    }
                    n2 |= 2;
                }
                n = n2;
                if ((this.bitField0_ & 4) != 0) {
                    n = n2 | 4;
                }
                message.indAttributeNumber_ = this.indAttributeNumber_;
                n2 = n;
                if ((this.bitField0_ & 8) != 0) {
                    n2 = n | 8;
                }
                message.indAttributeValue_ = this.indAttributeValue_;
                message.bitField0_ = n2;
                this.onBuilt();
                return message;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder) super.addRepeatedField(fieldDescriptor, object);
            }

            public boolean hasIndAttributeDate() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasIndAttributeFOIV() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasIndAttributeNumber() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasIndAttributeValue() {
                return (this.bitField0_ & 8) != 0;
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (Builder) super.setField(fieldDescriptor, object);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return (Builder) super.setRepeatedField(fieldDescriptor, n, object);
            }
        }
    }
}
