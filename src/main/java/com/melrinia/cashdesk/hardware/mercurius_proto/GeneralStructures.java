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

public final class GeneralStructures {
    private GeneralStructures() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017GeneralStructures.proto\"4\n\bPrDate_T\u0012\u000b\n\u0003Day\u0018\u0001 \u0002(\r\u0012\r\n\u0005Month\u0018\u0002 \u0002(\r\u0012\f\n\u0004Year\u0018\u0003 \u0002(\r\"2\n\bPrTime_T\u0012\f\n\u0004Hour\u0018\u0001 \u0002(\r\u0012\u000b\n\u0003Min\u0018\u0002 \u0002(\r\u0012\u000b\n\u0003Sec\u0018\u0003 \u0001(\r\"@\n\fPrDateTime_T\u0012\u0017\n\u0004Date\u0018\u0001 \u0001(\u000b2\t.PrDate_T\u0012\u0017\n\u0004Time\u0018\u0002 \u0001(\u000b2\t.PrTime_T\"*\n\tPrError_T\u0012\f\n\u0004Code\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007Message\u0018\u0002 \u0001(\t\"\u00e1\u0001\n\u0011PrAnswGetEcrVer_T\u0012\u0017\n\u0003Err\u0018\u0001 \u0002(\u000b2\n.PrError_T\u0012\u0010\n\bVerProto\u0018\u0002 \u0002(\r\u0012\u0017\n\u000fEcrModelNameStr\u0018\u0003 \u0002(\t\u0012\u0013\n\u000bEcrFwVerStr\u0018\u0004 \u0002(\t\u0012\u001d\n\u0015EcrFwBuildDateTimeStr\u0018\u0005 \u0002(\t\u0012\u0012\n\nEcrFwBuild\u0018\u0006 \u0002(\r\u0012\u0013\n\u000bEcrLocalStr\u0018\u0007 \u0002(\t\u0012\u0016\n\u000eEcrCodePageStr\u0018\b \u0002(\t\u0012\u0013\n\u000bDataBaseVer\u0018\t \u0001(\rB-\n+com.bifit.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_PrDate_T_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrDate_T_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrDate_T_descriptor, new String[]{"Day", "Month", "Year"});
    private static final Descriptors.Descriptor internal_static_PrTime_T_descriptor = getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrTime_T_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrTime_T_descriptor, new String[]{"Hour", "Min", "Sec"});
    private static final Descriptors.Descriptor internal_static_PrDateTime_T_descriptor = getDescriptor().getMessageTypes().get(2);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrDateTime_T_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrDateTime_T_descriptor, new String[]{"Date", "Time"});
    private static final Descriptors.Descriptor internal_static_PrError_T_descriptor = getDescriptor().getMessageTypes().get(3);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrError_T_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrError_T_descriptor, new String[]{"Code", "Message"});
    private static final Descriptors.Descriptor internal_static_PrAnswGetEcrVer_T_descriptor = getDescriptor().getMessageTypes().get(4);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswGetEcrVer_T_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswGetEcrVer_T_descriptor, new String[]{"Err", "VerProto", "EcrModelNameStr", "EcrFwVerStr", "EcrFwBuildDateTimeStr", "EcrFwBuild", "EcrLocalStr", "EcrCodePageStr", "DataBaseVer"});

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PrDate_TOrBuilder extends MessageOrBuilder {
        boolean hasDay();

        int getDay();

        boolean hasMonth();

        int getMonth();

        boolean hasYear();

        int getYear();
    }

    public static final class PrDate_T extends GeneratedMessageV3 implements PrDate_TOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int DAY_FIELD_NUMBER = 1;
        private int day_;
        public static final int MONTH_FIELD_NUMBER = 2;
        private int month_;
        public static final int YEAR_FIELD_NUMBER = 3;
        private int year_;
        private byte memoizedIsInitialized = -1;
        private static final PrDate_T DEFAULT_INSTANCE = new PrDate_T();
        @Deprecated
        public static final Parser<PrDate_T> PARSER = new AbstractParser<PrDate_T>() {
            public PrDate_T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrDate_T(input, extensionRegistry);
            }
        };

        private PrDate_T(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrDate_T() {
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrDate_T();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrDate_T(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 8:
                            this.bitField0_ |= 1;
                            this.day_ = input.readUInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.month_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.year_ = input.readUInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
            return GeneralStructures.internal_static_PrDate_T_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeneralStructures.internal_static_PrDate_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrDate_T.class, GeneralStructures.PrDate_T.Builder.class);
        }

        public boolean hasDay() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getDay() {
            return this.day_;
        }

        public boolean hasMonth() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getMonth() {
            return this.month_;
        }

        public boolean hasYear() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getYear() {
            return this.year_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasDay()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasMonth()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasYear()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.day_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.month_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.year_);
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
                    size += CodedOutputStream.computeUInt32Size(1, this.day_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.month_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.year_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrDate_T)) {
                return super.equals(obj);
            } else {
                PrDate_T other = (PrDate_T)obj;
                if (this.hasDay() != other.hasDay()) {
                    return false;
                } else if (this.hasDay() && this.getDay() != other.getDay()) {
                    return false;
                } else if (this.hasMonth() != other.hasMonth()) {
                    return false;
                } else if (this.hasMonth() && this.getMonth() != other.getMonth()) {
                    return false;
                } else if (this.hasYear() != other.hasYear()) {
                    return false;
                } else if (this.hasYear() && this.getYear() != other.getYear()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 19;
                hash = 41 * hash + getDescriptor().hashCode();
                if (this.hasDay()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getDay();
                }

                if (this.hasMonth()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMonth();
                }

                if (this.hasYear()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getYear();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrDate_T parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data);
        }

        public static PrDate_T parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDate_T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data);
        }

        public static PrDate_T parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDate_T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data);
        }

        public static PrDate_T parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDate_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDate_T parseFrom(InputStream input) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrDate_T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrDate_T parseDelimitedFrom(InputStream input) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrDate_T parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrDate_T parseFrom(CodedInputStream input) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrDate_T parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDate_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GeneralStructures.PrDate_T.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GeneralStructures.PrDate_T.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GeneralStructures.PrDate_T.Builder newBuilder(GeneralStructures.PrDate_T prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GeneralStructures.PrDate_T.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GeneralStructures.PrDate_T.Builder() : (new GeneralStructures.PrDate_T.Builder()).mergeFrom(this);
        }

        public GeneralStructures.PrDate_T.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GeneralStructures.PrDate_T.Builder builder = new GeneralStructures.PrDate_T.Builder(parent);
            return builder;
        }

        public static GeneralStructures.PrDate_T getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrDate_T> parser() {
            return PARSER;
        }

        public Parser<PrDate_T> getParserForType() {
            return PARSER;
        }

        public GeneralStructures.PrDate_T getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GeneralStructures.PrDate_T.Builder> implements GeneralStructures.PrDate_TOrBuilder {
            private int bitField0_;
            private int day_;
            private int month_;
            private int year_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GeneralStructures.internal_static_PrDate_T_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GeneralStructures.internal_static_PrDate_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrDate_T.class, GeneralStructures.PrDate_T.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public GeneralStructures.PrDate_T.Builder clear() {
                super.clear();
                this.day_ = 0;
                this.bitField0_ &= -2;
                this.month_ = 0;
                this.bitField0_ &= -3;
                this.year_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeneralStructures.internal_static_PrDate_T_descriptor;
            }

            public GeneralStructures.PrDate_T getDefaultInstanceForType() {
                return GeneralStructures.PrDate_T.getDefaultInstance();
            }

            public GeneralStructures.PrDate_T build() {
                GeneralStructures.PrDate_T result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GeneralStructures.PrDate_T buildPartial() {
                GeneralStructures.PrDate_T result = new GeneralStructures.PrDate_T(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.day_ = this.day_;
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.month_ = this.month_;
                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.year_ = this.year_;
                    to_bitField0_ |= 4;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GeneralStructures.PrDate_T.Builder clone() {
                return (GeneralStructures.PrDate_T.Builder)super.clone();
            }

            public GeneralStructures.PrDate_T.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrDate_T.Builder)super.setField(field, value);
            }

            public GeneralStructures.PrDate_T.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GeneralStructures.PrDate_T.Builder)super.clearField(field);
            }

            public GeneralStructures.PrDate_T.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GeneralStructures.PrDate_T.Builder)super.clearOneof(oneof);
            }

            public GeneralStructures.PrDate_T.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GeneralStructures.PrDate_T.Builder)super.setRepeatedField(field, index, value);
            }

            public GeneralStructures.PrDate_T.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrDate_T.Builder)super.addRepeatedField(field, value);
            }

            public GeneralStructures.PrDate_T.Builder mergeFrom(Message other) {
                if (other instanceof GeneralStructures.PrDate_T) {
                    return this.mergeFrom((GeneralStructures.PrDate_T)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GeneralStructures.PrDate_T.Builder mergeFrom(GeneralStructures.PrDate_T other) {
                if (other == GeneralStructures.PrDate_T.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasDay()) {
                        this.setDay(other.getDay());
                    }

                    if (other.hasMonth()) {
                        this.setMonth(other.getMonth());
                    }

                    if (other.hasYear()) {
                        this.setYear(other.getYear());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasDay()) {
                    return false;
                } else if (!this.hasMonth()) {
                    return false;
                } else {
                    return this.hasYear();
                }
            }

            public GeneralStructures.PrDate_T.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GeneralStructures.PrDate_T parsedMessage = null;

                try {
                    parsedMessage = (GeneralStructures.PrDate_T)GeneralStructures.PrDate_T.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GeneralStructures.PrDate_T)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasDay() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getDay() {
                return this.day_;
            }

            public GeneralStructures.PrDate_T.Builder setDay(int value) {
                this.bitField0_ |= 1;
                this.day_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrDate_T.Builder clearDay() {
                this.bitField0_ &= -2;
                this.day_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMonth() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getMonth() {
                return this.month_;
            }

            public GeneralStructures.PrDate_T.Builder setMonth(int value) {
                this.bitField0_ |= 2;
                this.month_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrDate_T.Builder clearMonth() {
                this.bitField0_ &= -3;
                this.month_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasYear() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getYear() {
                return this.year_;
            }

            public GeneralStructures.PrDate_T.Builder setYear(int value) {
                this.bitField0_ |= 4;
                this.year_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrDate_T.Builder clearYear() {
                this.bitField0_ &= -5;
                this.year_ = 0;
                this.onChanged();
                return this;
            }

            public final GeneralStructures.PrDate_T.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrDate_T.Builder)super.setUnknownFields(unknownFields);
            }

            public final GeneralStructures.PrDate_T.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrDate_T.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface PrTime_TOrBuilder extends MessageOrBuilder {
        boolean hasHour();

        int getHour();

        boolean hasMin();

        int getMin();

        boolean hasSec();

        int getSec();
    }

    public static final class PrTime_T extends GeneratedMessageV3 implements PrTime_TOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int HOUR_FIELD_NUMBER = 1;
        private int hour_;
        public static final int MIN_FIELD_NUMBER = 2;
        private int min_;
        public static final int SEC_FIELD_NUMBER = 3;
        private int sec_;
        private byte memoizedIsInitialized = -1;
        private static final PrTime_T DEFAULT_INSTANCE = new PrTime_T();
        @Deprecated
        public static final Parser<PrTime_T> PARSER = new AbstractParser<PrTime_T>() {
            public PrTime_T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrTime_T(input, extensionRegistry);
            }
        };

        private PrTime_T(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrTime_T() {
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrTime_T();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrTime_T(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.hour_ = input.readUInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.min_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.sec_ = input.readUInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
            return GeneralStructures.internal_static_PrTime_T_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeneralStructures.internal_static_PrTime_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrTime_T.class, GeneralStructures.PrTime_T.Builder.class);
        }

        public boolean hasHour() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getHour() {
            return this.hour_;
        }

        public boolean hasMin() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getMin() {
            return this.min_;
        }

        public boolean hasSec() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getSec() {
            return this.sec_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasHour()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasMin()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.hour_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.min_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.sec_);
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
                    size += CodedOutputStream.computeUInt32Size(1, this.hour_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.min_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.sec_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrTime_T)) {
                return super.equals(obj);
            } else {
                PrTime_T other = (PrTime_T)obj;
                if (this.hasHour() != other.hasHour()) {
                    return false;
                } else if (this.hasHour() && this.getHour() != other.getHour()) {
                    return false;
                } else if (this.hasMin() != other.hasMin()) {
                    return false;
                } else if (this.hasMin() && this.getMin() != other.getMin()) {
                    return false;
                } else if (this.hasSec() != other.hasSec()) {
                    return false;
                } else if (this.hasSec() && this.getSec() != other.getSec()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 19;
                hash = 41 * hash + getDescriptor().hashCode();
                if (this.hasHour()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getHour();
                }

                if (this.hasMin()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMin();
                }

                if (this.hasSec()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getSec();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrTime_T parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data);
        }

        public static PrTime_T parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrTime_T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data);
        }

        public static PrTime_T parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrTime_T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data);
        }

        public static PrTime_T parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrTime_T parseFrom(InputStream input) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrTime_T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrTime_T parseDelimitedFrom(InputStream input) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrTime_T parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrTime_T parseFrom(CodedInputStream input) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrTime_T parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GeneralStructures.PrTime_T.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GeneralStructures.PrTime_T.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GeneralStructures.PrTime_T.Builder newBuilder(GeneralStructures.PrTime_T prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GeneralStructures.PrTime_T.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GeneralStructures.PrTime_T.Builder() : (new GeneralStructures.PrTime_T.Builder()).mergeFrom(this);
        }

        public GeneralStructures.PrTime_T.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GeneralStructures.PrTime_T.Builder builder = new GeneralStructures.PrTime_T.Builder(parent);
            return builder;
        }

        public static GeneralStructures.PrTime_T getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrTime_T> parser() {
            return PARSER;
        }

        public Parser<PrTime_T> getParserForType() {
            return PARSER;
        }

        public GeneralStructures.PrTime_T getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GeneralStructures.PrTime_T.Builder> implements GeneralStructures.PrTime_TOrBuilder {
            private int bitField0_;
            private int hour_;
            private int min_;
            private int sec_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GeneralStructures.internal_static_PrTime_T_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GeneralStructures.internal_static_PrTime_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrTime_T.class, GeneralStructures.PrTime_T.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public GeneralStructures.PrTime_T.Builder clear() {
                super.clear();
                this.hour_ = 0;
                this.bitField0_ &= -2;
                this.min_ = 0;
                this.bitField0_ &= -3;
                this.sec_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeneralStructures.internal_static_PrTime_T_descriptor;
            }

            public GeneralStructures.PrTime_T getDefaultInstanceForType() {
                return GeneralStructures.PrTime_T.getDefaultInstance();
            }

            public GeneralStructures.PrTime_T build() {
                GeneralStructures.PrTime_T result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GeneralStructures.PrTime_T buildPartial() {
                GeneralStructures.PrTime_T result = new GeneralStructures.PrTime_T(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.hour_ = this.hour_;
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.min_ = this.min_;
                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.sec_ = this.sec_;
                    to_bitField0_ |= 4;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GeneralStructures.PrTime_T.Builder clone() {
                return (GeneralStructures.PrTime_T.Builder)super.clone();
            }

            public GeneralStructures.PrTime_T.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrTime_T.Builder)super.setField(field, value);
            }

            public GeneralStructures.PrTime_T.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GeneralStructures.PrTime_T.Builder)super.clearField(field);
            }

            public GeneralStructures.PrTime_T.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GeneralStructures.PrTime_T.Builder)super.clearOneof(oneof);
            }

            public GeneralStructures.PrTime_T.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GeneralStructures.PrTime_T.Builder)super.setRepeatedField(field, index, value);
            }

            public GeneralStructures.PrTime_T.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrTime_T.Builder)super.addRepeatedField(field, value);
            }

            public GeneralStructures.PrTime_T.Builder mergeFrom(Message other) {
                if (other instanceof GeneralStructures.PrTime_T) {
                    return this.mergeFrom((GeneralStructures.PrTime_T)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GeneralStructures.PrTime_T.Builder mergeFrom(GeneralStructures.PrTime_T other) {
                if (other == GeneralStructures.PrTime_T.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasHour()) {
                        this.setHour(other.getHour());
                    }

                    if (other.hasMin()) {
                        this.setMin(other.getMin());
                    }

                    if (other.hasSec()) {
                        this.setSec(other.getSec());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasHour()) {
                    return false;
                } else if (!this.hasMin()) {
                    return false;
                } else {
                    return true;
                }
            }

            public GeneralStructures.PrTime_T.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GeneralStructures.PrTime_T parsedMessage = null;

                try {
                    parsedMessage = (GeneralStructures.PrTime_T)GeneralStructures.PrTime_T.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GeneralStructures.PrTime_T)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasHour() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getHour() {
                return this.hour_;
            }

            public GeneralStructures.PrTime_T.Builder setHour(int value) {
                this.bitField0_ |= 1;
                this.hour_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrTime_T.Builder clearHour() {
                this.bitField0_ &= -2;
                this.hour_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMin() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getMin() {
                return this.min_;
            }

            public GeneralStructures.PrTime_T.Builder setMin(int value) {
                this.bitField0_ |= 2;
                this.min_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrTime_T.Builder clearMin() {
                this.bitField0_ &= -3;
                this.min_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSec() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getSec() {
                return this.sec_;
            }

            public GeneralStructures.PrTime_T.Builder setSec(int value) {
                this.bitField0_ |= 4;
                this.sec_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrTime_T.Builder clearSec() {
                this.bitField0_ &= -5;
                this.sec_ = 0;
                this.onChanged();
                return this;
            }

            public final GeneralStructures.PrTime_T.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrTime_T.Builder)super.setUnknownFields(unknownFields);
            }

            public final GeneralStructures.PrTime_T.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrTime_T.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface PrDateTime_TOrBuilder extends MessageOrBuilder {
        boolean hasDate();

        GeneralStructures.PrDate_T getDate();

        GeneralStructures.PrDate_TOrBuilder getDateOrBuilder();

        boolean hasTime();

        GeneralStructures.PrTime_T getTime();

        GeneralStructures.PrTime_TOrBuilder getTimeOrBuilder();
    }

    public static final class PrDateTime_T extends GeneratedMessageV3 implements PrDateTime_TOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int DATE_FIELD_NUMBER = 1;
        private GeneralStructures.PrDate_T date_;
        public static final int TIME_FIELD_NUMBER = 2;
        private GeneralStructures.PrTime_T time_;
        private byte memoizedIsInitialized = -1;
        private static final PrDateTime_T DEFAULT_INSTANCE = new PrDateTime_T();
        @Deprecated
        public static final Parser<PrDateTime_T> PARSER = new AbstractParser<PrDateTime_T>() {
            public PrDateTime_T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrDateTime_T(input, extensionRegistry);
            }
        };

        private PrDateTime_T(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrDateTime_T() {
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrDateTime_T();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrDateTime_T(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            GeneralStructures.PrDate_T.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.date_.toBuilder();
                            }

                            this.date_ = (GeneralStructures.PrDate_T)input.readMessage(GeneralStructures.PrDate_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.date_);
                                this.date_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 1;
                            break;
                        }
                        case 18: {
                            GeneralStructures.PrTime_T.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) != 0) {
                                subBuilder = this.time_.toBuilder();
                            }

                            this.time_ = (GeneralStructures.PrTime_T)input.readMessage(GeneralStructures.PrTime_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.time_);
                                this.time_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
            return GeneralStructures.internal_static_PrDateTime_T_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeneralStructures.internal_static_PrDateTime_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrDateTime_T.class, GeneralStructures.PrDateTime_T.Builder.class);
        }

        public boolean hasDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public GeneralStructures.PrDate_T getDate() {
            return this.date_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : this.date_;
        }

        public GeneralStructures.PrDate_TOrBuilder getDateOrBuilder() {
            return this.date_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : this.date_;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public GeneralStructures.PrTime_T getTime() {
            return this.time_ == null ? GeneralStructures.PrTime_T.getDefaultInstance() : this.time_;
        }

        public GeneralStructures.PrTime_TOrBuilder getTimeOrBuilder() {
            return this.time_ == null ? GeneralStructures.PrTime_T.getDefaultInstance() : this.time_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasDate() && !this.getDate().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasTime() && !this.getTime().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, this.getDate());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getTime());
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
                    size += CodedOutputStream.computeMessageSize(1, this.getDate());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getTime());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrDateTime_T)) {
                return super.equals(obj);
            } else {
                PrDateTime_T other = (PrDateTime_T)obj;
                if (this.hasDate() != other.hasDate()) {
                    return false;
                } else if (this.hasDate() && !this.getDate().equals(other.getDate())) {
                    return false;
                } else if (this.hasTime() != other.hasTime()) {
                    return false;
                } else if (this.hasTime() && !this.getTime().equals(other.getTime())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 19;
                hash = 41 * hash + getDescriptor().hashCode();
                if (this.hasDate()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getDate().hashCode();
                }

                if (this.hasTime()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getTime().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrDateTime_T parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data);
        }

        public static PrDateTime_T parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDateTime_T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data);
        }

        public static PrDateTime_T parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDateTime_T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data);
        }

        public static PrDateTime_T parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrDateTime_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrDateTime_T parseFrom(InputStream input) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrDateTime_T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrDateTime_T parseDelimitedFrom(InputStream input) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrDateTime_T parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrDateTime_T parseFrom(CodedInputStream input) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrDateTime_T parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrDateTime_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GeneralStructures.PrDateTime_T.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GeneralStructures.PrDateTime_T.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GeneralStructures.PrDateTime_T.Builder newBuilder(GeneralStructures.PrDateTime_T prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GeneralStructures.PrDateTime_T.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GeneralStructures.PrDateTime_T.Builder() : (new GeneralStructures.PrDateTime_T.Builder()).mergeFrom(this);
        }

        public GeneralStructures.PrDateTime_T.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GeneralStructures.PrDateTime_T.Builder builder = new GeneralStructures.PrDateTime_T.Builder(parent);
            return builder;
        }

        public static GeneralStructures.PrDateTime_T getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrDateTime_T> parser() {
            return PARSER;
        }

        public Parser<PrDateTime_T> getParserForType() {
            return PARSER;
        }

        public GeneralStructures.PrDateTime_T getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GeneralStructures.PrDateTime_T.Builder> implements GeneralStructures.PrDateTime_TOrBuilder {
            private int bitField0_;
            private GeneralStructures.PrDate_T date_;
            private SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> dateBuilder_;
            private GeneralStructures.PrTime_T time_;
            private SingleFieldBuilderV3<GeneralStructures.PrTime_T, GeneralStructures.PrTime_T.Builder, GeneralStructures.PrTime_TOrBuilder> timeBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GeneralStructures.internal_static_PrDateTime_T_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GeneralStructures.internal_static_PrDateTime_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrDateTime_T.class, GeneralStructures.PrDateTime_T.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getDateFieldBuilder();
                    this.getTimeFieldBuilder();
                }

            }

            public GeneralStructures.PrDateTime_T.Builder clear() {
                super.clear();
                if (this.dateBuilder_ == null) {
                    this.date_ = null;
                } else {
                    this.dateBuilder_.clear();
                }

                this.bitField0_ &= -2;
                if (this.timeBuilder_ == null) {
                    this.time_ = null;
                } else {
                    this.timeBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeneralStructures.internal_static_PrDateTime_T_descriptor;
            }

            public GeneralStructures.PrDateTime_T getDefaultInstanceForType() {
                return GeneralStructures.PrDateTime_T.getDefaultInstance();
            }

            public GeneralStructures.PrDateTime_T build() {
                GeneralStructures.PrDateTime_T result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GeneralStructures.PrDateTime_T buildPartial() {
                GeneralStructures.PrDateTime_T result = new GeneralStructures.PrDateTime_T(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.dateBuilder_ == null) {
                        result.date_ = this.date_;
                    } else {
                        result.date_ = (GeneralStructures.PrDate_T)this.dateBuilder_.build();
                    }

                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    if (this.timeBuilder_ == null) {
                        result.time_ = this.time_;
                    } else {
                        result.time_ = (GeneralStructures.PrTime_T)this.timeBuilder_.build();
                    }

                    to_bitField0_ |= 2;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GeneralStructures.PrDateTime_T.Builder clone() {
                return (GeneralStructures.PrDateTime_T.Builder)super.clone();
            }

            public GeneralStructures.PrDateTime_T.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrDateTime_T.Builder)super.setField(field, value);
            }

            public GeneralStructures.PrDateTime_T.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GeneralStructures.PrDateTime_T.Builder)super.clearField(field);
            }

            public GeneralStructures.PrDateTime_T.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GeneralStructures.PrDateTime_T.Builder)super.clearOneof(oneof);
            }

            public GeneralStructures.PrDateTime_T.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GeneralStructures.PrDateTime_T.Builder)super.setRepeatedField(field, index, value);
            }

            public GeneralStructures.PrDateTime_T.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrDateTime_T.Builder)super.addRepeatedField(field, value);
            }

            public GeneralStructures.PrDateTime_T.Builder mergeFrom(Message other) {
                if (other instanceof GeneralStructures.PrDateTime_T) {
                    return this.mergeFrom((GeneralStructures.PrDateTime_T)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GeneralStructures.PrDateTime_T.Builder mergeFrom(GeneralStructures.PrDateTime_T other) {
                if (other == GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasDate()) {
                        this.mergeDate(other.getDate());
                    }

                    if (other.hasTime()) {
                        this.mergeTime(other.getTime());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (this.hasDate() && !this.getDate().isInitialized()) {
                    return false;
                } else {
                    return !this.hasTime() || this.getTime().isInitialized();
                }
            }

            public GeneralStructures.PrDateTime_T.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GeneralStructures.PrDateTime_T parsedMessage = null;

                try {
                    parsedMessage = (GeneralStructures.PrDateTime_T)GeneralStructures.PrDateTime_T.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GeneralStructures.PrDateTime_T)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasDate() {
                return (this.bitField0_ & 1) != 0;
            }

            public GeneralStructures.PrDate_T getDate() {
                if (this.dateBuilder_ == null) {
                    return this.date_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : this.date_;
                } else {
                    return (GeneralStructures.PrDate_T)this.dateBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrDateTime_T.Builder setDate(GeneralStructures.PrDate_T value) {
                if (this.dateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.date_ = value;
                    this.onChanged();
                } else {
                    this.dateBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder setDate(GeneralStructures.PrDate_T.Builder builderForValue) {
                if (this.dateBuilder_ == null) {
                    this.date_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.dateBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder mergeDate(GeneralStructures.PrDate_T value) {
                if (this.dateBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.date_ != null && this.date_ != GeneralStructures.PrDate_T.getDefaultInstance()) {
                        this.date_ = GeneralStructures.PrDate_T.newBuilder(this.date_).mergeFrom(value).buildPartial();
                    } else {
                        this.date_ = value;
                    }

                    this.onChanged();
                } else {
                    this.dateBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder clearDate() {
                if (this.dateBuilder_ == null) {
                    this.date_ = null;
                    this.onChanged();
                } else {
                    this.dateBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            public GeneralStructures.PrDate_T.Builder getDateBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (GeneralStructures.PrDate_T.Builder)this.getDateFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrDate_TOrBuilder getDateOrBuilder() {
                if (this.dateBuilder_ != null) {
                    return (GeneralStructures.PrDate_TOrBuilder)this.dateBuilder_.getMessageOrBuilder();
                } else {
                    return this.date_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : this.date_;
                }
            }

            private SingleFieldBuilderV3<GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> getDateFieldBuilder() {
                if (this.dateBuilder_ == null) {
                    this.dateBuilder_ = new SingleFieldBuilderV3<>(this.getDate(), this.getParentForChildren(), this.isClean());
                    this.date_ = null;
                }

                return this.dateBuilder_;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 2) != 0;
            }

            public GeneralStructures.PrTime_T getTime() {
                if (this.timeBuilder_ == null) {
                    return this.time_ == null ? GeneralStructures.PrTime_T.getDefaultInstance() : this.time_;
                } else {
                    return (GeneralStructures.PrTime_T)this.timeBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrDateTime_T.Builder setTime(GeneralStructures.PrTime_T value) {
                if (this.timeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.time_ = value;
                    this.onChanged();
                } else {
                    this.timeBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder setTime(GeneralStructures.PrTime_T.Builder builderForValue) {
                if (this.timeBuilder_ == null) {
                    this.time_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.timeBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder mergeTime(GeneralStructures.PrTime_T value) {
                if (this.timeBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.time_ != null && this.time_ != GeneralStructures.PrTime_T.getDefaultInstance()) {
                        this.time_ = GeneralStructures.PrTime_T.newBuilder(this.time_).mergeFrom(value).buildPartial();
                    } else {
                        this.time_ = value;
                    }

                    this.onChanged();
                } else {
                    this.timeBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public GeneralStructures.PrDateTime_T.Builder clearTime() {
                if (this.timeBuilder_ == null) {
                    this.time_ = null;
                    this.onChanged();
                } else {
                    this.timeBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public GeneralStructures.PrTime_T.Builder getTimeBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (GeneralStructures.PrTime_T.Builder)this.getTimeFieldBuilder().getBuilder();
            }

            public GeneralStructures.PrTime_TOrBuilder getTimeOrBuilder() {
                if (this.timeBuilder_ != null) {
                    return (GeneralStructures.PrTime_TOrBuilder)this.timeBuilder_.getMessageOrBuilder();
                } else {
                    return this.time_ == null ? GeneralStructures.PrTime_T.getDefaultInstance() : this.time_;
                }
            }

            private SingleFieldBuilderV3<GeneralStructures.PrTime_T, GeneralStructures.PrTime_T.Builder, GeneralStructures.PrTime_TOrBuilder> getTimeFieldBuilder() {
                if (this.timeBuilder_ == null) {
                    this.timeBuilder_ = new SingleFieldBuilderV3<>(this.getTime(), this.getParentForChildren(), this.isClean());
                    this.time_ = null;
                }

                return this.timeBuilder_;
            }

            public final GeneralStructures.PrDateTime_T.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrDateTime_T.Builder)super.setUnknownFields(unknownFields);
            }

            public final GeneralStructures.PrDateTime_T.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrDateTime_T.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface PrError_TOrBuilder extends MessageOrBuilder {
        boolean hasCode();

        int getCode();

        boolean hasMessage();

        String getMessage();

        ByteString getMessageBytes();
    }

    public static final class PrError_T extends GeneratedMessageV3 implements PrError_TOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private volatile Object message_;
        private byte memoizedIsInitialized = -1;
        private static final PrError_T DEFAULT_INSTANCE = new PrError_T();
        @Deprecated
        public static final Parser<PrError_T> PARSER = new AbstractParser<PrError_T>() {
            public PrError_T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrError_T(input, extensionRegistry);
            }
        };

        private PrError_T(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrError_T() {
            this.message_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrError_T();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrError_T(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readInt32();
                            break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.message_ = bs;
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
            return GeneralStructures.internal_static_PrError_T_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeneralStructures.internal_static_PrError_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrError_T.class, GeneralStructures.PrError_T.Builder.class);
        }

        public boolean hasCode() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getCode() {
            return this.code_;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getMessage() {
            Object ref = this.message_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.message_ = s;
                }

                return s;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = this.message_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.message_ = b;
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
            } else if (!this.hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.code_);
            }

            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(output, 2, this.message_);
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
                    size += CodedOutputStream.computeInt32Size(1, this.code_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += GeneratedMessageV3.computeStringSize(2, this.message_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrError_T)) {
                return super.equals(obj);
            } else {
                PrError_T other = (PrError_T)obj;
                if (this.hasCode() != other.hasCode()) {
                    return false;
                } else if (this.hasCode() && this.getCode() != other.getCode()) {
                    return false;
                } else if (this.hasMessage() != other.hasMessage()) {
                    return false;
                } else if (this.hasMessage() && !this.getMessage().equals(other.getMessage())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 19;
                hash = 41 * hash + getDescriptor().hashCode();
                if (this.hasCode()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getCode();
                }

                if (this.hasMessage()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMessage().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrError_T parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data);
        }

        public static PrError_T parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrError_T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data);
        }

        public static PrError_T parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrError_T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data);
        }

        public static PrError_T parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrError_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrError_T parseFrom(InputStream input) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrError_T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrError_T parseDelimitedFrom(InputStream input) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrError_T parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrError_T parseFrom(CodedInputStream input) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrError_T parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrError_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GeneralStructures.PrError_T.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GeneralStructures.PrError_T.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GeneralStructures.PrError_T.Builder newBuilder(GeneralStructures.PrError_T prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GeneralStructures.PrError_T.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GeneralStructures.PrError_T.Builder() : (new GeneralStructures.PrError_T.Builder()).mergeFrom(this);
        }

        public GeneralStructures.PrError_T.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GeneralStructures.PrError_T.Builder builder = new GeneralStructures.PrError_T.Builder(parent);
            return builder;
        }

        public static GeneralStructures.PrError_T getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrError_T> parser() {
            return PARSER;
        }

        public Parser<PrError_T> getParserForType() {
            return PARSER;
        }

        public GeneralStructures.PrError_T getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GeneralStructures.PrError_T.Builder> implements GeneralStructures.PrError_TOrBuilder {
            private int bitField0_;
            private int code_;
            private Object message_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GeneralStructures.internal_static_PrError_T_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GeneralStructures.internal_static_PrError_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrError_T.class, GeneralStructures.PrError_T.Builder.class);
            }

            private Builder() {
                this.message_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.message_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public GeneralStructures.PrError_T.Builder clear() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= -2;
                this.message_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeneralStructures.internal_static_PrError_T_descriptor;
            }

            public GeneralStructures.PrError_T getDefaultInstanceForType() {
                return GeneralStructures.PrError_T.getDefaultInstance();
            }

            public GeneralStructures.PrError_T build() {
                GeneralStructures.PrError_T result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GeneralStructures.PrError_T buildPartial() {
                GeneralStructures.PrError_T result = new GeneralStructures.PrError_T(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.code_ = this.code_;
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }

                result.message_ = this.message_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GeneralStructures.PrError_T.Builder clone() {
                return (GeneralStructures.PrError_T.Builder)super.clone();
            }

            public GeneralStructures.PrError_T.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrError_T.Builder)super.setField(field, value);
            }

            public GeneralStructures.PrError_T.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GeneralStructures.PrError_T.Builder)super.clearField(field);
            }

            public GeneralStructures.PrError_T.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GeneralStructures.PrError_T.Builder)super.clearOneof(oneof);
            }

            public GeneralStructures.PrError_T.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GeneralStructures.PrError_T.Builder)super.setRepeatedField(field, index, value);
            }

            public GeneralStructures.PrError_T.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrError_T.Builder)super.addRepeatedField(field, value);
            }

            public GeneralStructures.PrError_T.Builder mergeFrom(Message other) {
                if (other instanceof GeneralStructures.PrError_T) {
                    return this.mergeFrom((GeneralStructures.PrError_T)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GeneralStructures.PrError_T.Builder mergeFrom(GeneralStructures.PrError_T other) {
                if (other == GeneralStructures.PrError_T.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCode()) {
                        this.setCode(other.getCode());
                    }

                    if (other.hasMessage()) {
                        this.bitField0_ |= 2;
                        this.message_ = other.message_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasCode()) {
                    return false;
                } else {
                    return true;
                }
            }

            public GeneralStructures.PrError_T.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GeneralStructures.PrError_T parsedMessage = null;

                try {
                    parsedMessage = (GeneralStructures.PrError_T)GeneralStructures.PrError_T.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GeneralStructures.PrError_T)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasCode() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getCode() {
                return this.code_;
            }

            public GeneralStructures.PrError_T.Builder setCode(int value) {
                this.bitField0_ |= 1;
                this.code_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrError_T.Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMessage() {
                return (this.bitField0_ & 2) != 0;
            }

            public String getMessage() {
                Object ref = this.message_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.message_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMessageBytes() {
                Object ref = this.message_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.message_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrError_T.Builder setMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrError_T.Builder clearMessage() {
                this.bitField0_ &= -3;
                this.message_ = GeneralStructures.PrError_T.getDefaultInstance().getMessage();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrError_T.Builder setMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final GeneralStructures.PrError_T.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrError_T.Builder)super.setUnknownFields(unknownFields);
            }

            public final GeneralStructures.PrError_T.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrError_T.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface PrAnswGetEcrVer_TOrBuilder extends MessageOrBuilder {
        boolean hasErr();

        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasVerProto();

        int getVerProto();

        boolean hasEcrModelNameStr();

        String getEcrModelNameStr();

        ByteString getEcrModelNameStrBytes();

        boolean hasEcrFwVerStr();

        String getEcrFwVerStr();

        ByteString getEcrFwVerStrBytes();

        boolean hasEcrFwBuildDateTimeStr();

        String getEcrFwBuildDateTimeStr();

        ByteString getEcrFwBuildDateTimeStrBytes();

        boolean hasEcrFwBuild();

        int getEcrFwBuild();

        boolean hasEcrLocalStr();

        String getEcrLocalStr();

        ByteString getEcrLocalStrBytes();

        boolean hasEcrCodePageStr();

        String getEcrCodePageStr();

        ByteString getEcrCodePageStrBytes();

        boolean hasDataBaseVer();

        int getDataBaseVer();
    }

    public static final class PrAnswGetEcrVer_T extends GeneratedMessageV3 implements PrAnswGetEcrVer_TOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ERR_FIELD_NUMBER = 1;
        private GeneralStructures.PrError_T err_;
        public static final int VERPROTO_FIELD_NUMBER = 2;
        private int verProto_;
        public static final int ECRMODELNAMESTR_FIELD_NUMBER = 3;
        private volatile Object ecrModelNameStr_;
        public static final int ECRFWVERSTR_FIELD_NUMBER = 4;
        private volatile Object ecrFwVerStr_;
        public static final int ECRFWBUILDDATETIMESTR_FIELD_NUMBER = 5;
        private volatile Object ecrFwBuildDateTimeStr_;
        public static final int ECRFWBUILD_FIELD_NUMBER = 6;
        private int ecrFwBuild_;
        public static final int ECRLOCALSTR_FIELD_NUMBER = 7;
        private volatile Object ecrLocalStr_;
        public static final int ECRCODEPAGESTR_FIELD_NUMBER = 8;
        private volatile Object ecrCodePageStr_;
        public static final int DATABASEVER_FIELD_NUMBER = 9;
        private int dataBaseVer_;
        private byte memoizedIsInitialized = -1;
        private static final PrAnswGetEcrVer_T DEFAULT_INSTANCE = new PrAnswGetEcrVer_T();
        @Deprecated
        public static final Parser<PrAnswGetEcrVer_T> PARSER = new AbstractParser<PrAnswGetEcrVer_T>() {
            public PrAnswGetEcrVer_T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrAnswGetEcrVer_T(input, extensionRegistry);
            }
        };

        private PrAnswGetEcrVer_T(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrAnswGetEcrVer_T() {
            this.ecrModelNameStr_ = "";
            this.ecrFwVerStr_ = "";
            this.ecrFwBuildDateTimeStr_ = "";
            this.ecrLocalStr_ = "";
            this.ecrCodePageStr_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswGetEcrVer_T();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrAnswGetEcrVer_T(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    ByteString bs;
                    GeneralStructures.PrError_T.Builder subBuilder;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            subBuilder = null;
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.err_.toBuilder();
                            }

                            this.err_ = (GeneralStructures.PrError_T)input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.err_);
                                this.err_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.verProto_ = input.readUInt32();
                            break;
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.ecrModelNameStr_ = bs;
                            break;
                        case 34:
                            bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.ecrFwVerStr_ = bs;
                            break;
                        case 42:
                            bs = input.readBytes();
                            this.bitField0_ |= 16;
                            this.ecrFwBuildDateTimeStr_ = bs;
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.ecrFwBuild_ = input.readUInt32();
                            break;
                        case 58:
                            bs = input.readBytes();
                            this.bitField0_ |= 64;
                            this.ecrLocalStr_ = bs;
                            break;
                        case 66:
                            bs = input.readBytes();
                            this.bitField0_ |= 128;
                            this.ecrCodePageStr_ = bs;
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.dataBaseVer_ = input.readUInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
            return GeneralStructures.internal_static_PrAnswGetEcrVer_T_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeneralStructures.internal_static_PrAnswGetEcrVer_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrAnswGetEcrVer_T.class, GeneralStructures.PrAnswGetEcrVer_T.Builder.class);
        }

        public boolean hasErr() {
            return (this.bitField0_ & 1) != 0;
        }

        public GeneralStructures.PrError_T getErr() {
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }

        public boolean hasVerProto() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getVerProto() {
            return this.verProto_;
        }

        public boolean hasEcrModelNameStr() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getEcrModelNameStr() {
            Object ref = this.ecrModelNameStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ecrModelNameStr_ = s;
                }

                return s;
            }
        }

        public ByteString getEcrModelNameStrBytes() {
            Object ref = this.ecrModelNameStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ecrModelNameStr_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasEcrFwVerStr() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getEcrFwVerStr() {
            Object ref = this.ecrFwVerStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ecrFwVerStr_ = s;
                }

                return s;
            }
        }

        public ByteString getEcrFwVerStrBytes() {
            Object ref = this.ecrFwVerStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ecrFwVerStr_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasEcrFwBuildDateTimeStr() {
            return (this.bitField0_ & 16) != 0;
        }

        public String getEcrFwBuildDateTimeStr() {
            Object ref = this.ecrFwBuildDateTimeStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ecrFwBuildDateTimeStr_ = s;
                }

                return s;
            }
        }

        public ByteString getEcrFwBuildDateTimeStrBytes() {
            Object ref = this.ecrFwBuildDateTimeStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ecrFwBuildDateTimeStr_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasEcrFwBuild() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getEcrFwBuild() {
            return this.ecrFwBuild_;
        }

        public boolean hasEcrLocalStr() {
            return (this.bitField0_ & 64) != 0;
        }

        public String getEcrLocalStr() {
            Object ref = this.ecrLocalStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ecrLocalStr_ = s;
                }

                return s;
            }
        }

        public ByteString getEcrLocalStrBytes() {
            Object ref = this.ecrLocalStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ecrLocalStr_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasEcrCodePageStr() {
            return (this.bitField0_ & 128) != 0;
        }

        public String getEcrCodePageStr() {
            Object ref = this.ecrCodePageStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ecrCodePageStr_ = s;
                }

                return s;
            }
        }

        public ByteString getEcrCodePageStrBytes() {
            Object ref = this.ecrCodePageStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.ecrCodePageStr_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasDataBaseVer() {
            return (this.bitField0_ & 256) != 0;
        }

        public int getDataBaseVer() {
            return this.dataBaseVer_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasErr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasVerProto()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrModelNameStr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrFwVerStr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrFwBuildDateTimeStr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrFwBuild()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrLocalStr()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEcrCodePageStr()) {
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
                output.writeMessage(1, this.getErr());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.verProto_);
            }

            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.ecrModelNameStr_);
            }

            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessageV3.writeString(output, 4, this.ecrFwVerStr_);
            }

            if ((this.bitField0_ & 16) != 0) {
                GeneratedMessageV3.writeString(output, 5, this.ecrFwBuildDateTimeStr_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.ecrFwBuild_);
            }

            if ((this.bitField0_ & 64) != 0) {
                GeneratedMessageV3.writeString(output, 7, this.ecrLocalStr_);
            }

            if ((this.bitField0_ & 128) != 0) {
                GeneratedMessageV3.writeString(output, 8, this.ecrCodePageStr_);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(9, this.dataBaseVer_);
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
                    size += CodedOutputStream.computeMessageSize(1, this.getErr());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.verProto_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += GeneratedMessageV3.computeStringSize(3, this.ecrModelNameStr_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += GeneratedMessageV3.computeStringSize(4, this.ecrFwVerStr_);
                }

                if ((this.bitField0_ & 16) != 0) {
                    size += GeneratedMessageV3.computeStringSize(5, this.ecrFwBuildDateTimeStr_);
                }

                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputStream.computeUInt32Size(6, this.ecrFwBuild_);
                }

                if ((this.bitField0_ & 64) != 0) {
                    size += GeneratedMessageV3.computeStringSize(7, this.ecrLocalStr_);
                }

                if ((this.bitField0_ & 128) != 0) {
                    size += GeneratedMessageV3.computeStringSize(8, this.ecrCodePageStr_);
                }

                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputStream.computeUInt32Size(9, this.dataBaseVer_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PrAnswGetEcrVer_T)) {
                return super.equals(obj);
            } else {
                PrAnswGetEcrVer_T other = (PrAnswGetEcrVer_T)obj;
                if (this.hasErr() != other.hasErr()) {
                    return false;
                } else if (this.hasErr() && !this.getErr().equals(other.getErr())) {
                    return false;
                } else if (this.hasVerProto() != other.hasVerProto()) {
                    return false;
                } else if (this.hasVerProto() && this.getVerProto() != other.getVerProto()) {
                    return false;
                } else if (this.hasEcrModelNameStr() != other.hasEcrModelNameStr()) {
                    return false;
                } else if (this.hasEcrModelNameStr() && !this.getEcrModelNameStr().equals(other.getEcrModelNameStr())) {
                    return false;
                } else if (this.hasEcrFwVerStr() != other.hasEcrFwVerStr()) {
                    return false;
                } else if (this.hasEcrFwVerStr() && !this.getEcrFwVerStr().equals(other.getEcrFwVerStr())) {
                    return false;
                } else if (this.hasEcrFwBuildDateTimeStr() != other.hasEcrFwBuildDateTimeStr()) {
                    return false;
                } else if (this.hasEcrFwBuildDateTimeStr() && !this.getEcrFwBuildDateTimeStr().equals(other.getEcrFwBuildDateTimeStr())) {
                    return false;
                } else if (this.hasEcrFwBuild() != other.hasEcrFwBuild()) {
                    return false;
                } else if (this.hasEcrFwBuild() && this.getEcrFwBuild() != other.getEcrFwBuild()) {
                    return false;
                } else if (this.hasEcrLocalStr() != other.hasEcrLocalStr()) {
                    return false;
                } else if (this.hasEcrLocalStr() && !this.getEcrLocalStr().equals(other.getEcrLocalStr())) {
                    return false;
                } else if (this.hasEcrCodePageStr() != other.hasEcrCodePageStr()) {
                    return false;
                } else if (this.hasEcrCodePageStr() && !this.getEcrCodePageStr().equals(other.getEcrCodePageStr())) {
                    return false;
                } else if (this.hasDataBaseVer() != other.hasDataBaseVer()) {
                    return false;
                } else if (this.hasDataBaseVer() && this.getDataBaseVer() != other.getDataBaseVer()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 19;
                hash = 41 * hash + getDescriptor().hashCode();
                if (this.hasErr()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getErr().hashCode();
                }

                if (this.hasVerProto()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getVerProto();
                }

                if (this.hasEcrModelNameStr()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getEcrModelNameStr().hashCode();
                }

                if (this.hasEcrFwVerStr()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getEcrFwVerStr().hashCode();
                }

                if (this.hasEcrFwBuildDateTimeStr()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getEcrFwBuildDateTimeStr().hashCode();
                }

                if (this.hasEcrFwBuild()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getEcrFwBuild();
                }

                if (this.hasEcrLocalStr()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.getEcrLocalStr().hashCode();
                }

                if (this.hasEcrCodePageStr()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + this.getEcrCodePageStr().hashCode();
                }

                if (this.hasDataBaseVer()) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getDataBaseVer();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static PrAnswGetEcrVer_T parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data);
        }

        public static PrAnswGetEcrVer_T parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetEcrVer_T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data);
        }

        public static PrAnswGetEcrVer_T parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetEcrVer_T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data);
        }

        public static PrAnswGetEcrVer_T parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PrAnswGetEcrVer_T)PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswGetEcrVer_T parseFrom(InputStream input) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswGetEcrVer_T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetEcrVer_T parseDelimitedFrom(InputStream input) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswGetEcrVer_T parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetEcrVer_T parseFrom(CodedInputStream input) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswGetEcrVer_T parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PrAnswGetEcrVer_T)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GeneralStructures.PrAnswGetEcrVer_T.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GeneralStructures.PrAnswGetEcrVer_T.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GeneralStructures.PrAnswGetEcrVer_T.Builder newBuilder(GeneralStructures.PrAnswGetEcrVer_T prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GeneralStructures.PrAnswGetEcrVer_T.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GeneralStructures.PrAnswGetEcrVer_T.Builder() : (new GeneralStructures.PrAnswGetEcrVer_T.Builder()).mergeFrom(this);
        }

        public GeneralStructures.PrAnswGetEcrVer_T.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GeneralStructures.PrAnswGetEcrVer_T.Builder builder = new GeneralStructures.PrAnswGetEcrVer_T.Builder(parent);
            return builder;
        }

        public static GeneralStructures.PrAnswGetEcrVer_T getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrAnswGetEcrVer_T> parser() {
            return PARSER;
        }

        public Parser<PrAnswGetEcrVer_T> getParserForType() {
            return PARSER;
        }

        public GeneralStructures.PrAnswGetEcrVer_T getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GeneralStructures.PrAnswGetEcrVer_T.Builder> implements GeneralStructures.PrAnswGetEcrVer_TOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
            private GeneralStructures.PrError_T err_;
            private int verProto_;
            private Object ecrModelNameStr_;
            private Object ecrFwVerStr_;
            private Object ecrFwBuildDateTimeStr_;
            private int ecrFwBuild_;
            private Object ecrLocalStr_;
            private Object ecrCodePageStr_;
            private int dataBaseVer_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GeneralStructures.internal_static_PrAnswGetEcrVer_T_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GeneralStructures.internal_static_PrAnswGetEcrVer_T_fieldAccessorTable.ensureFieldAccessorsInitialized(GeneralStructures.PrAnswGetEcrVer_T.class, GeneralStructures.PrAnswGetEcrVer_T.Builder.class);
            }

            private Builder() {
                this.ecrModelNameStr_ = "";
                this.ecrFwVerStr_ = "";
                this.ecrFwBuildDateTimeStr_ = "";
                this.ecrLocalStr_ = "";
                this.ecrCodePageStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.ecrModelNameStr_ = "";
                this.ecrFwVerStr_ = "";
                this.ecrFwBuildDateTimeStr_ = "";
                this.ecrLocalStr_ = "";
                this.ecrCodePageStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getErrFieldBuilder();
                }

            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clear() {
                super.clear();
                if (this.errBuilder_ == null) {
                    this.err_ = null;
                } else {
                    this.errBuilder_.clear();
                }

                this.bitField0_ &= -2;
                this.verProto_ = 0;
                this.bitField0_ &= -3;
                this.ecrModelNameStr_ = "";
                this.bitField0_ &= -5;
                this.ecrFwVerStr_ = "";
                this.bitField0_ &= -9;
                this.ecrFwBuildDateTimeStr_ = "";
                this.bitField0_ &= -17;
                this.ecrFwBuild_ = 0;
                this.bitField0_ &= -33;
                this.ecrLocalStr_ = "";
                this.bitField0_ &= -65;
                this.ecrCodePageStr_ = "";
                this.bitField0_ &= -129;
                this.dataBaseVer_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GeneralStructures.internal_static_PrAnswGetEcrVer_T_descriptor;
            }

            public GeneralStructures.PrAnswGetEcrVer_T getDefaultInstanceForType() {
                return GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance();
            }

            public GeneralStructures.PrAnswGetEcrVer_T build() {
                GeneralStructures.PrAnswGetEcrVer_T result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T buildPartial() {
                GeneralStructures.PrAnswGetEcrVer_T result = new GeneralStructures.PrAnswGetEcrVer_T(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.errBuilder_ == null) {
                        result.err_ = this.err_;
                    } else {
                        result.err_ = (GeneralStructures.PrError_T)this.errBuilder_.build();
                    }

                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.verProto_ = this.verProto_;
                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }

                result.ecrModelNameStr_ = this.ecrModelNameStr_;
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }

                result.ecrFwVerStr_ = this.ecrFwVerStr_;
                if ((from_bitField0_ & 16) != 0) {
                    to_bitField0_ |= 16;
                }

                result.ecrFwBuildDateTimeStr_ = this.ecrFwBuildDateTimeStr_;
                if ((from_bitField0_ & 32) != 0) {
                    result.ecrFwBuild_ = this.ecrFwBuild_;
                    to_bitField0_ |= 32;
                }

                if ((from_bitField0_ & 64) != 0) {
                    to_bitField0_ |= 64;
                }

                result.ecrLocalStr_ = this.ecrLocalStr_;
                if ((from_bitField0_ & 128) != 0) {
                    to_bitField0_ |= 128;
                }

                result.ecrCodePageStr_ = this.ecrCodePageStr_;
                if ((from_bitField0_ & 256) != 0) {
                    result.dataBaseVer_ = this.dataBaseVer_;
                    to_bitField0_ |= 256;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clone() {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.clone();
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.setField(field, value);
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.clearField(field);
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.clearOneof(oneof);
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.setRepeatedField(field, index, value);
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.addRepeatedField(field, value);
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder mergeFrom(Message other) {
                if (other instanceof GeneralStructures.PrAnswGetEcrVer_T) {
                    return this.mergeFrom((GeneralStructures.PrAnswGetEcrVer_T)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder mergeFrom(GeneralStructures.PrAnswGetEcrVer_T other) {
                if (other == GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasErr()) {
                        this.mergeErr(other.getErr());
                    }

                    if (other.hasVerProto()) {
                        this.setVerProto(other.getVerProto());
                    }

                    if (other.hasEcrModelNameStr()) {
                        this.bitField0_ |= 4;
                        this.ecrModelNameStr_ = other.ecrModelNameStr_;
                        this.onChanged();
                    }

                    if (other.hasEcrFwVerStr()) {
                        this.bitField0_ |= 8;
                        this.ecrFwVerStr_ = other.ecrFwVerStr_;
                        this.onChanged();
                    }

                    if (other.hasEcrFwBuildDateTimeStr()) {
                        this.bitField0_ |= 16;
                        this.ecrFwBuildDateTimeStr_ = other.ecrFwBuildDateTimeStr_;
                        this.onChanged();
                    }

                    if (other.hasEcrFwBuild()) {
                        this.setEcrFwBuild(other.getEcrFwBuild());
                    }

                    if (other.hasEcrLocalStr()) {
                        this.bitField0_ |= 64;
                        this.ecrLocalStr_ = other.ecrLocalStr_;
                        this.onChanged();
                    }

                    if (other.hasEcrCodePageStr()) {
                        this.bitField0_ |= 128;
                        this.ecrCodePageStr_ = other.ecrCodePageStr_;
                        this.onChanged();
                    }

                    if (other.hasDataBaseVer()) {
                        this.setDataBaseVer(other.getDataBaseVer());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasErr()) {
                    return false;
                } else if (!this.hasVerProto()) {
                    return false;
                } else if (!this.hasEcrModelNameStr()) {
                    return false;
                } else if (!this.hasEcrFwVerStr()) {
                    return false;
                } else if (!this.hasEcrFwBuildDateTimeStr()) {
                    return false;
                } else if (!this.hasEcrFwBuild()) {
                    return false;
                } else if (!this.hasEcrLocalStr()) {
                    return false;
                } else if (!this.hasEcrCodePageStr()) {
                    return false;
                } else {
                    return this.getErr().isInitialized();
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GeneralStructures.PrAnswGetEcrVer_T parsedMessage = null;

                try {
                    parsedMessage = (GeneralStructures.PrAnswGetEcrVer_T)GeneralStructures.PrAnswGetEcrVer_T.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GeneralStructures.PrAnswGetEcrVer_T)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasErr() {
                return (this.bitField0_ & 1) != 0;
            }

            public GeneralStructures.PrError_T getErr() {
                if (this.errBuilder_ == null) {
                    return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
                } else {
                    return (GeneralStructures.PrError_T)this.errBuilder_.getMessage();
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setErr(GeneralStructures.PrError_T value) {
                if (this.errBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.err_ = value;
                    this.onChanged();
                } else {
                    this.errBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setErr(GeneralStructures.PrError_T.Builder builderForValue) {
                if (this.errBuilder_ == null) {
                    this.err_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.errBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder mergeErr(GeneralStructures.PrError_T value) {
                if (this.errBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.err_ != null && this.err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
                        this.err_ = GeneralStructures.PrError_T.newBuilder(this.err_).mergeFrom(value).buildPartial();
                    } else {
                        this.err_ = value;
                    }

                    this.onChanged();
                } else {
                    this.errBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearErr() {
                if (this.errBuilder_ == null) {
                    this.err_ = null;
                    this.onChanged();
                } else {
                    this.errBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                this.bitField0_ |= 1;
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

            public boolean hasVerProto() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getVerProto() {
                return this.verProto_;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setVerProto(int value) {
                this.bitField0_ |= 2;
                this.verProto_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearVerProto() {
                this.bitField0_ &= -3;
                this.verProto_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasEcrModelNameStr() {
                return (this.bitField0_ & 4) != 0;
            }

            public String getEcrModelNameStr() {
                Object ref = this.ecrModelNameStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.ecrModelNameStr_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEcrModelNameStrBytes() {
                Object ref = this.ecrModelNameStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ecrModelNameStr_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrModelNameStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.ecrModelNameStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrModelNameStr() {
                this.bitField0_ &= -5;
                this.ecrModelNameStr_ = GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance().getEcrModelNameStr();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrModelNameStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.ecrModelNameStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasEcrFwVerStr() {
                return (this.bitField0_ & 8) != 0;
            }

            public String getEcrFwVerStr() {
                Object ref = this.ecrFwVerStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.ecrFwVerStr_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEcrFwVerStrBytes() {
                Object ref = this.ecrFwVerStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ecrFwVerStr_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrFwVerStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.ecrFwVerStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrFwVerStr() {
                this.bitField0_ &= -9;
                this.ecrFwVerStr_ = GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance().getEcrFwVerStr();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrFwVerStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.ecrFwVerStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasEcrFwBuildDateTimeStr() {
                return (this.bitField0_ & 16) != 0;
            }

            public String getEcrFwBuildDateTimeStr() {
                Object ref = this.ecrFwBuildDateTimeStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.ecrFwBuildDateTimeStr_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEcrFwBuildDateTimeStrBytes() {
                Object ref = this.ecrFwBuildDateTimeStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ecrFwBuildDateTimeStr_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrFwBuildDateTimeStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.ecrFwBuildDateTimeStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrFwBuildDateTimeStr() {
                this.bitField0_ &= -17;
                this.ecrFwBuildDateTimeStr_ = GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance().getEcrFwBuildDateTimeStr();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrFwBuildDateTimeStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.ecrFwBuildDateTimeStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasEcrFwBuild() {
                return (this.bitField0_ & 32) != 0;
            }

            public int getEcrFwBuild() {
                return this.ecrFwBuild_;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrFwBuild(int value) {
                this.bitField0_ |= 32;
                this.ecrFwBuild_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrFwBuild() {
                this.bitField0_ &= -33;
                this.ecrFwBuild_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasEcrLocalStr() {
                return (this.bitField0_ & 64) != 0;
            }

            public String getEcrLocalStr() {
                Object ref = this.ecrLocalStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.ecrLocalStr_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEcrLocalStrBytes() {
                Object ref = this.ecrLocalStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ecrLocalStr_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrLocalStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.ecrLocalStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrLocalStr() {
                this.bitField0_ &= -65;
                this.ecrLocalStr_ = GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance().getEcrLocalStr();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrLocalStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.ecrLocalStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasEcrCodePageStr() {
                return (this.bitField0_ & 128) != 0;
            }

            public String getEcrCodePageStr() {
                Object ref = this.ecrCodePageStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.ecrCodePageStr_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getEcrCodePageStrBytes() {
                Object ref = this.ecrCodePageStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.ecrCodePageStr_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrCodePageStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 128;
                    this.ecrCodePageStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearEcrCodePageStr() {
                this.bitField0_ &= -129;
                this.ecrCodePageStr_ = GeneralStructures.PrAnswGetEcrVer_T.getDefaultInstance().getEcrCodePageStr();
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setEcrCodePageStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 128;
                    this.ecrCodePageStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasDataBaseVer() {
                return (this.bitField0_ & 256) != 0;
            }

            public int getDataBaseVer() {
                return this.dataBaseVer_;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder setDataBaseVer(int value) {
                this.bitField0_ |= 256;
                this.dataBaseVer_ = value;
                this.onChanged();
                return this;
            }

            public GeneralStructures.PrAnswGetEcrVer_T.Builder clearDataBaseVer() {
                this.bitField0_ &= -257;
                this.dataBaseVer_ = 0;
                this.onChanged();
                return this;
            }

            public final GeneralStructures.PrAnswGetEcrVer_T.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.setUnknownFields(unknownFields);
            }

            public final GeneralStructures.PrAnswGetEcrVer_T.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GeneralStructures.PrAnswGetEcrVer_T.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
