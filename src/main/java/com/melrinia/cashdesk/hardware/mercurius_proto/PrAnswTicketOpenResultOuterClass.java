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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrAnswTicketOpenResultOuterClass {
    private static final Descriptors.Descriptor internal_static_PrAnswTicketOpenResult_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswTicketOpenResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cPrAnswTicketOpenResult.proto\"B\n\u0016PrAnswTicketOpenResult\u0012\u0013\n\u000bCheckNumber\u0018\u0001 \u0002(\r\u0012\u0013\n\u000bShiftNumber\u0018\u0002 \u0002(\rB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[0]);

    public interface PrAnswTicketOpenResultOrBuilder extends MessageOrBuilder {
        int getCheckNumber();

        int getShiftNumber();

        boolean hasCheckNumber();

        boolean hasShiftNumber();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    private PrAnswTicketOpenResultOuterClass() {
    }

    public static final class PrAnswTicketOpenResult extends GeneratedMessageV3 implements PrAnswTicketOpenResultOrBuilder {
        public static final int CHECKNUMBER_FIELD_NUMBER = 1;
        public static final int SHIFTNUMBER_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final PrAnswTicketOpenResult DEFAULT_INSTANCE = new PrAnswTicketOpenResult();
        @Deprecated
        public static final Parser<PrAnswTicketOpenResult> PARSER = new AbstractParser<PrAnswTicketOpenResult>() {
            @Override
            public PrAnswTicketOpenResult parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PrAnswTicketOpenResult(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0_;
        private int checkNumber_;
        private byte memoizedIsInitialized = -1;
        private int shiftNumber_;

        private PrAnswTicketOpenResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrAnswTicketOpenResult() {
        }

        private PrAnswTicketOpenResult(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.checkNumber_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.shiftNumber_ = codedInputStream.readUInt32();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswTicketOpenResultOuterClass.internal_static_PrAnswTicketOpenResult_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswTicketOpenResult prAnswTicketOpenResult) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prAnswTicketOpenResult);
        }

        public static PrAnswTicketOpenResult parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrAnswTicketOpenResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static PrAnswTicketOpenResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrAnswTicketOpenResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrAnswTicketOpenResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrAnswTicketOpenResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketOpenResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static PrAnswTicketOpenResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswTicketOpenResult> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswTicketOpenResult)) {
                return super.equals(obj);
            }
            PrAnswTicketOpenResult prAnswTicketOpenResult = (PrAnswTicketOpenResult) obj;
            if (hasCheckNumber() != prAnswTicketOpenResult.hasCheckNumber()) {
                return false;
            }
            if ((hasCheckNumber() && getCheckNumber() != prAnswTicketOpenResult.getCheckNumber()) || hasShiftNumber() != prAnswTicketOpenResult.hasShiftNumber()) {
                return false;
            }
            if ((!hasShiftNumber() || getShiftNumber() == prAnswTicketOpenResult.getShiftNumber()) && this.unknownFields.equals(prAnswTicketOpenResult.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public PrAnswTicketOpenResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getCheckNumber() {
            return this.checkNumber_;
        }

        @Override
        public Parser<PrAnswTicketOpenResult> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeUInt32Size = (this.bitField0_ & 1) != 0 ? 0 + CodedOutputStream.computeUInt32Size(1, this.checkNumber_) : 0;
            if ((this.bitField0_ & 2) != 0) {
                computeUInt32Size += CodedOutputStream.computeUInt32Size(2, this.shiftNumber_);
            }
            int serializedSize = computeUInt32Size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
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
        public boolean hasCheckNumber() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasShiftNumber() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasCheckNumber()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getCheckNumber();
            }
            if (hasShiftNumber()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getShiftNumber();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswTicketOpenResultOuterClass.internal_static_PrAnswTicketOpenResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswTicketOpenResult.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!hasCheckNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasShiftNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PrAnswTicketOpenResult();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeUInt32(1, this.checkNumber_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeUInt32(2, this.shiftNumber_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswTicketOpenResultOrBuilder {
            private int bitField0_;
            private int checkNumber_;
            private int shiftNumber_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswTicketOpenResultOuterClass.internal_static_PrAnswTicketOpenResult_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public PrAnswTicketOpenResult build() {
                PrAnswTicketOpenResult buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public PrAnswTicketOpenResult buildPartial() {
                PrAnswTicketOpenResult prAnswTicketOpenResult = new PrAnswTicketOpenResult(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                if ((fromBits & 1) != 0) {
                    prAnswTicketOpenResult.checkNumber_ = this.checkNumber_;
                    toBits = 1;
                }
                if ((fromBits & 2) != 0) {
                    prAnswTicketOpenResult.shiftNumber_ = this.shiftNumber_;
                    toBits |= 2;
                }
                prAnswTicketOpenResult.bitField0_ = toBits;
                onBuilt();
                return prAnswTicketOpenResult;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.checkNumber_ = 0;
                this.bitField0_ &= -2;
                this.shiftNumber_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clearCheckNumber() {
                this.bitField0_ &= -2;
                this.checkNumber_ = 0;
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
            public int getCheckNumber() {
                return this.checkNumber_;
            }

            @Override
            public PrAnswTicketOpenResult getDefaultInstanceForType() {
                return PrAnswTicketOpenResult.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrAnswTicketOpenResultOuterClass.internal_static_PrAnswTicketOpenResult_descriptor;
            }

            @Override
            public int getShiftNumber() {
                return this.shiftNumber_;
            }

            @Override
            public boolean hasCheckNumber() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasShiftNumber() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrAnswTicketOpenResultOuterClass.internal_static_PrAnswTicketOpenResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswTicketOpenResult.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasCheckNumber()) {
                    return false;
                }
                return hasShiftNumber();
            }

            public Builder mergeFrom(PrAnswTicketOpenResult prAnswTicketOpenResult) {
                if (prAnswTicketOpenResult == PrAnswTicketOpenResult.getDefaultInstance()) {
                    return this;
                }
                if (prAnswTicketOpenResult.hasCheckNumber()) {
                    setCheckNumber(prAnswTicketOpenResult.getCheckNumber());
                }
                if (prAnswTicketOpenResult.hasShiftNumber()) {
                    setShiftNumber(prAnswTicketOpenResult.getShiftNumber());
                }
                mergeUnknownFields(prAnswTicketOpenResult.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder setCheckNumber(int value) {
                this.bitField0_ |= 1;
                this.checkNumber_ = value;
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

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof PrAnswTicketOpenResult) {
                    return mergeFrom((PrAnswTicketOpenResult) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder setShiftNumber(int value) {
                this.bitField0_ |= 2;
                this.shiftNumber_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrAnswTicketOpenResult prAnswTicketOpenResult = null;
                PrAnswTicketOpenResult parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = PrAnswTicketOpenResult.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        prAnswTicketOpenResult = (PrAnswTicketOpenResult) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // keep whatever was parsed before the failure
                    if (prAnswTicketOpenResult != null) {
                        mergeFrom(prAnswTicketOpenResult);
                    }
                    throw e;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.Descriptor messageType = getDescriptor().getMessageTypes().get(0);
        internal_static_PrAnswTicketOpenResult_descriptor = messageType;
        internal_static_PrAnswTicketOpenResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"CheckNumber", "ShiftNumber"});
    }
}
