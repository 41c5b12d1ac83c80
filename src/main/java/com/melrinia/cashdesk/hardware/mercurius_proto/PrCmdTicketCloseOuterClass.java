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

public final class PrCmdTicketCloseOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_PrCmdTicketClose_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCmdTicketClose_fieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private PrCmdTicketCloseOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PrCmdTicketClose extends GeneratedMessageV3 implements PrCmdTicketCloseOrBuilder {
        public static final int CUSTOMEREMAIL_FIELD_NUMBER = 4;
        public static final int CUSTOMERPHONE_FIELD_NUMBER = 5;
        public static final int EXTTEXTDATA_FIELD_NUMBER = 6;
        public static final int PAYMENTS_FIELD_NUMBER = 3;
        public static final int REQUESTID_FIELD_NUMBER = 1;
        public static final int SESSIONID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final PrCmdTicketClose DEFAULT_INSTANCE = new PrCmdTicketClose();
        @Deprecated
        public static final Parser<PrCmdTicketClose> PARSER = new AbstractParser<PrCmdTicketClose>() {
            @Override
            public PrCmdTicketClose parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return new PrCmdTicketClose(codedInputStream, extensionRegistryLite);
            }
        };
        private volatile Object customerEmail_;
        private volatile Object customerPhone_;
        private int bitField0_;
        private volatile Object extTextData_;
        private byte memoizedIsInitialized;
        private PrPaymentsOuterClass.PrPayments payments_;
        private int requestID_;
        private volatile Object sessionID_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PrCmdTicketCloseOuterClass.internal_static_PrCmdTicketClose_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PrCmdTicketClose parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrCmdTicketClose parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static PrCmdTicketClose parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCmdTicketClose)) {
                return super.equals(obj);
            }
            PrCmdTicketClose other = (PrCmdTicketClose) obj;
            if (hasRequestID() != other.hasRequestID()) {
                return false;
            }
            if ((hasRequestID() && getRequestID() != other.getRequestID()) || hasSessionID() != other.hasSessionID()) {
                return false;
            }
            if ((hasSessionID() && !getSessionID().equals(other.getSessionID())) || hasPayments() != other.hasPayments()) {
                return false;
            }
            if ((hasPayments() && !getPayments().equals(other.getPayments())) || hasCustomerEmail() != other.hasCustomerEmail()) {
                return false;
            }
            if ((hasCustomerEmail() && !getCustomerEmail().equals(other.getCustomerEmail())) || hasCustomerPhone() != other.hasCustomerPhone()) {
                return false;
            }
            if ((hasCustomerPhone() && !getCustomerPhone().equals(other.getCustomerPhone())) || hasExtTextData() != other.hasExtTextData()) {
                return false;
            }
            if ((!hasExtTextData() || getExtTextData().equals(other.getExtTextData())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public String getCustomerEmail() {
            Object obj = this.customerEmail_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.customerEmail_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getCustomerEmailBytes() {
            Object obj = this.customerEmail_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.customerEmail_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getCustomerPhone() {
            Object obj = this.customerPhone_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.customerPhone_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getCustomerPhoneBytes() {
            Object obj = this.customerPhone_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.customerPhone_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public PrCmdTicketClose getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getExtTextData() {
            Object obj = this.extTextData_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.extTextData_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getExtTextDataBytes() {
            Object obj = this.extTextData_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.extTextData_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public PrPaymentsOuterClass.PrPayments getPayments() {
            PrPaymentsOuterClass.PrPayments prPayments = this.payments_;
            return prPayments == null ? PrPaymentsOuterClass.PrPayments.getDefaultInstance() : prPayments;
        }

        @Override
        public PrPaymentsOuterClass.PrPaymentsOrBuilder getPaymentsOrBuilder() {
            PrPaymentsOuterClass.PrPayments prPayments = this.payments_;
            return prPayments == null ? PrPaymentsOuterClass.PrPayments.getDefaultInstance() : prPayments;
        }

        @Override
        public int getSerializedSize() {
            int i;
            int i2 = this.memoizedSize;
            if (i2 != -1) {
                return i2;
            }
            if ((this.bitField0_ & 1) != 0) {
                i = CodedOutputStream.computeUInt32Size(1, this.requestID_);
            } else {
                i = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                i += GeneratedMessageV3.computeStringSize(2, this.sessionID_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i += CodedOutputStream.computeMessageSize(3, getPayments());
            }
            if ((this.bitField0_ & 8) != 0) {
                i += GeneratedMessageV3.computeStringSize(4, this.customerEmail_);
            }
            if ((this.bitField0_ & 16) != 0) {
                i += GeneratedMessageV3.computeStringSize(5, this.customerPhone_);
            }
            int i3 = i;
            if ((this.bitField0_ & 32) != 0) {
                i3 = i + GeneratedMessageV3.computeStringSize(6, this.extTextData_);
            }
            int serializedSize = this.unknownFields.getSerializedSize() + i3;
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
            if (hasPayments()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getPayments().hashCode();
            }
            if (hasCustomerEmail()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getCustomerEmail().hashCode();
            }
            if (hasCustomerPhone()) {
                hashCode = (((hashCode * 37) + 5) * 53) + getCustomerPhone().hashCode();
            }
            if (hasExtTextData()) {
                hashCode = (((hashCode * 37) + 6) * 53) + getExtTextData().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCmdTicketCloseOuterClass.internal_static_PrCmdTicketClose_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    PrCmdTicketClose.class, Builder.class);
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
            } else if (!hasPayments()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrCmdTicketClose();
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
                codedOutputStream.writeMessage(3, getPayments());
            }
            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.customerEmail_);
            }
            if ((this.bitField0_ & 16) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.customerPhone_);
            }
            if ((this.bitField0_ & 32) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, this.extTextData_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        private PrCmdTicketClose() {
            this.memoizedIsInitialized = -1;
            this.sessionID_ = "";
            this.customerEmail_ = "";
            this.customerPhone_ = "";
            this.extTextData_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static PrCmdTicketClose parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static PrCmdTicketClose parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrCmdTicketClose parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCmdTicketClose parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrCmdTicketClose parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static PrCmdTicketClose parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrCmdTicketClose parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static PrCmdTicketClose parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        private PrCmdTicketClose(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static PrCmdTicketClose parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        private PrCmdTicketClose(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.requestID_ = codedInputStream.readUInt32();
                            break;
                        case 18: {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 2;
                            this.sessionID_ = readBytes;
                            break;
                        }
                        case 26: {
                            PrPaymentsOuterClass.PrPayments.Builder paymentsBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                paymentsBuilder = this.payments_.toBuilder();
                            }
                            this.payments_ = codedInputStream.readMessage(PrPaymentsOuterClass.PrPayments.PARSER, extensionRegistryLite);
                            if (paymentsBuilder != null) {
                                paymentsBuilder.mergeFrom(this.payments_);
                                this.payments_ = paymentsBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        }
                        case 34: {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 8;
                            this.customerEmail_ = readBytes;
                            break;
                        }
                        case 42: {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 16;
                            this.customerPhone_ = readBytes;
                            break;
                        }
                        case 50: {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 32;
                            this.extTextData_ = readBytes;
                            break;
                        }
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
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
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static PrCmdTicketClose getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCmdTicketCloseOrBuilder {
            private int bitField0_;
            private Object customerEmail_;
            private Object customerPhone_;
            private Object extTextData_;
            private SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> paymentsBuilder_;
            private PrPaymentsOuterClass.PrPayments payments_;
            private int requestID_;
            private Object sessionID_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrCmdTicketCloseOuterClass.internal_static_PrCmdTicketClose_descriptor;
            }

            private SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> getPaymentsFieldBuilder() {
                if (this.paymentsBuilder_ == null) {
                    this.paymentsBuilder_ = new SingleFieldBuilderV3<>(getPayments(), getParentForChildren(), isClean());
                    this.payments_ = null;
                }
                return this.paymentsBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPaymentsFieldBuilder();
                }
            }

            public Builder clearCustomerEmail() {
                this.bitField0_ &= -9;
                this.customerEmail_ = PrCmdTicketClose.getDefaultInstance().getCustomerEmail();
                onChanged();
                return this;
            }

            public Builder clearCustomerPhone() {
                this.bitField0_ &= -17;
                this.customerPhone_ = PrCmdTicketClose.getDefaultInstance().getCustomerPhone();
                onChanged();
                return this;
            }

            public Builder clearExtTextData() {
                this.bitField0_ &= -33;
                this.extTextData_ = PrCmdTicketClose.getDefaultInstance().getExtTextData();
                onChanged();
                return this;
            }

            public Builder clearPayments() {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.payments_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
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
                this.sessionID_ = PrCmdTicketClose.getDefaultInstance().getSessionID();
                onChanged();
                return this;
            }

            @Override
            public String getCustomerEmail() {
                Object obj = this.customerEmail_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.customerEmail_ = stringUtf8;
                }
                return stringUtf8;
            }

            @Override
            public ByteString getCustomerEmailBytes() {
                Object obj = this.customerEmail_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.customerEmail_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public String getCustomerPhone() {
                Object obj = this.customerPhone_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.customerPhone_ = stringUtf8;
                }
                return stringUtf8;
            }

            @Override
            public ByteString getCustomerPhoneBytes() {
                Object obj = this.customerPhone_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.customerPhone_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrCmdTicketCloseOuterClass.internal_static_PrCmdTicketClose_descriptor;
            }

            @Override
            public String getExtTextData() {
                Object obj = this.extTextData_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.extTextData_ = stringUtf8;
                }
                return stringUtf8;
            }

            @Override
            public ByteString getExtTextDataBytes() {
                Object obj = this.extTextData_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.extTextData_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public PrPaymentsOuterClass.PrPayments getPayments() {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                PrPaymentsOuterClass.PrPayments prPayments = this.payments_;
                return prPayments == null ? PrPaymentsOuterClass.PrPayments.getDefaultInstance() : prPayments;
            }

            public PrPaymentsOuterClass.PrPayments.Builder getPaymentsBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getPaymentsFieldBuilder().getBuilder();
            }

            @Override
            public PrPaymentsOuterClass.PrPaymentsOrBuilder getPaymentsOrBuilder() {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrPaymentsOuterClass.PrPayments prPayments = this.payments_;
                return prPayments == null ? PrPaymentsOuterClass.PrPayments.getDefaultInstance() : prPayments;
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
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrCmdTicketCloseOuterClass.internal_static_PrCmdTicketClose_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        PrCmdTicketClose.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasSessionID()) {
                    return false;
                }
                if (!hasPayments()) {
                    return false;
                }
                return true;
            }

            public Builder mergePayments(PrPaymentsOuterClass.PrPayments prPayments) {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    int i = this.bitField0_;
                    if ((i & 4) == 0 || this.payments_ == null || this.payments_ == PrPaymentsOuterClass.PrPayments.getDefaultInstance()) {
                        this.payments_ = prPayments;
                    } else {
                        this.payments_ = PrPaymentsOuterClass.PrPayments.newBuilder(this.payments_).mergeFrom(prPayments).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prPayments);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setCustomerEmail(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.customerEmail_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCustomerEmailBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.customerEmail_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCustomerPhone(String str) {
                if (str != null) {
                    this.bitField0_ |= 16;
                    this.customerPhone_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCustomerPhoneBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 16;
                    this.customerPhone_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setExtTextData(String str) {
                if (str != null) {
                    this.bitField0_ |= 32;
                    this.extTextData_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setExtTextDataBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 32;
                    this.extTextData_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRequestID(int i) {
                this.bitField0_ |= 1;
                this.requestID_ = i;
                onChanged();
                return this;
            }

            public Builder setSessionID(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.sessionID_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setSessionIDBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.sessionID_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private Builder() {
                this.sessionID_ = "";
                this.customerEmail_ = "";
                this.customerPhone_ = "";
                this.extTextData_ = "";
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public PrCmdTicketClose build() {
                PrCmdTicketClose buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            public PrCmdTicketClose buildPartial() {
                int i;
                PrCmdTicketClose prCmdTicketClose = new PrCmdTicketClose(this);
                int i2 = this.bitField0_;
                if ((i2 & 1) != 0) {
                    prCmdTicketClose.requestID_ = this.requestID_;
                    i = 0 | 1;
                } else {
                    i = 0;
                }
                if ((i2 & 2) != 0) {
                    i |= 2;
                }
                prCmdTicketClose.sessionID_ = this.sessionID_;
                if ((i2 & 4) != 0) {
                    SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        prCmdTicketClose.payments_ = this.payments_;
                    } else {
                        prCmdTicketClose.payments_ = singleFieldBuilderV3.build();
                    }
                    i |= 4;
                }
                if ((i2 & 8) != 0) {
                    i |= 8;
                }
                prCmdTicketClose.customerEmail_ = this.customerEmail_;
                if ((i2 & 16) != 0) {
                    i |= 16;
                }
                prCmdTicketClose.customerPhone_ = this.customerPhone_;
                if ((i2 & 32) != 0) {
                    i |= 32;
                }
                prCmdTicketClose.extTextData_ = this.extTextData_;
                prCmdTicketClose.bitField0_ = i;
                onBuilt();
                return prCmdTicketClose;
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
            public PrCmdTicketClose getDefaultInstanceForType() {
                return PrCmdTicketClose.getDefaultInstance();
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrCmdTicketClose prCmdTicketClose = null;
                try {
                    try {
                        PrCmdTicketClose prCmdTicketClose2 = (PrCmdTicketClose) PrCmdTicketClose.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (prCmdTicketClose2 != null) {
                            mergeFrom(prCmdTicketClose2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was parsed before the failure
                        prCmdTicketClose = (PrCmdTicketClose) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (prCmdTicketClose != null) {
                        mergeFrom(prCmdTicketClose);
                    }
                    throw th;
                }
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public int getRequestID() {
                return this.requestID_;
            }

            @Override
            public boolean hasCustomerEmail() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasCustomerPhone() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasExtTextData() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasPayments() {
                return (this.bitField0_ & 4) != 0;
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
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof PrCmdTicketClose) {
                    return mergeFrom((PrCmdTicketClose) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(PrCmdTicketClose prCmdTicketClose) {
                if (prCmdTicketClose == PrCmdTicketClose.getDefaultInstance()) {
                    return this;
                }
                if (prCmdTicketClose.hasRequestID()) {
                    setRequestID(prCmdTicketClose.getRequestID());
                }
                if (prCmdTicketClose.hasSessionID()) {
                    this.bitField0_ |= 2;
                    this.sessionID_ = prCmdTicketClose.sessionID_;
                    onChanged();
                }
                if (prCmdTicketClose.hasPayments()) {
                    mergePayments(prCmdTicketClose.getPayments());
                }
                if (prCmdTicketClose.hasCustomerEmail()) {
                    this.bitField0_ |= 8;
                    this.customerEmail_ = prCmdTicketClose.customerEmail_;
                    onChanged();
                }
                if (prCmdTicketClose.hasCustomerPhone()) {
                    this.bitField0_ |= 16;
                    this.customerPhone_ = prCmdTicketClose.customerPhone_;
                    onChanged();
                }
                if (prCmdTicketClose.hasExtTextData()) {
                    this.bitField0_ |= 32;
                    this.extTextData_ = prCmdTicketClose.extTextData_;
                    onChanged();
                }
                mergeUnknownFields(prCmdTicketClose.unknownFields);
                onChanged();
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.sessionID_ = "";
                this.customerEmail_ = "";
                this.customerPhone_ = "";
                this.extTextData_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder setPayments(PrPaymentsOuterClass.PrPayments.Builder builder) {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.payments_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setPayments(PrPaymentsOuterClass.PrPayments prPayments) {
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (prPayments != null) {
                        this.payments_ = prPayments;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(prPayments);
                }
                this.bitField0_ |= 4;
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.requestID_ = 0;
                int i = this.bitField0_ & -2;
                this.sessionID_ = "";
                this.bitField0_ = i & -3;
                SingleFieldBuilderV3<PrPaymentsOuterClass.PrPayments, PrPaymentsOuterClass.PrPayments.Builder, PrPaymentsOuterClass.PrPaymentsOrBuilder> singleFieldBuilderV3 = this.paymentsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.payments_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                int i2 = this.bitField0_;
                this.customerEmail_ = "";
                this.customerPhone_ = "";
                this.extTextData_ = "";
                this.bitField0_ = i2 & -57;
                return this;
            }
        }

        @Override
        public Parser<PrCmdTicketClose> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder(PrCmdTicketClose prCmdTicketClose) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prCmdTicketClose);
        }

        public static Parser<PrCmdTicketClose> parser() {
            return PARSER;
        }

        @Override
        public int getRequestID() {
            return this.requestID_;
        }

        @Override
        public boolean hasCustomerEmail() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasCustomerPhone() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public boolean hasExtTextData() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasPayments() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasRequestID() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasSessionID() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    public interface PrCmdTicketCloseOrBuilder extends MessageOrBuilder {
        String getCustomerEmail();

        ByteString getCustomerEmailBytes();

        String getCustomerPhone();

        ByteString getCustomerPhoneBytes();

        String getExtTextData();

        ByteString getExtTextDataBytes();

        PrPaymentsOuterClass.PrPayments getPayments();

        PrPaymentsOuterClass.PrPaymentsOrBuilder getPaymentsOrBuilder();

        int getRequestID();

        String getSessionID();

        ByteString getSessionIDBytes();

        boolean hasCustomerEmail();

        boolean hasCustomerPhone();

        boolean hasExtTextData();

        boolean hasPayments();

        boolean hasRequestID();

        boolean hasSessionID();
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0016PrCmdTicketClose.proto\u001a\u0010PrPayments.proto\"\u009a\u0001\n\u0010PrCmdTicketClose\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0011\n\tSessionID\u0018\u0002 \u0002(\t\u0012\u001d\n\bPayments\u0018\u0003 \u0002(\u000b2\u000b.PrPayments\u0012\u0015\n\rCustomerEmail\u0018\u0004 \u0001(\t\u0012\u0015\n\rCustomerPhone\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bExtTextData\u0018\u0006 \u0001(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[]{PrPaymentsOuterClass.getDescriptor()});
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_PrCmdTicketClose_descriptor = descriptor2;
        internal_static_PrCmdTicketClose_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"RequestID", "SessionID", "Payments", "CustomerEmail", "CustomerPhone", "ExtTextData"});
        PrPaymentsOuterClass.getDescriptor();
    }
}
