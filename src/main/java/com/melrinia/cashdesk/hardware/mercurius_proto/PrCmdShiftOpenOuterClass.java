package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder;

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

public final class PrCmdShiftOpenOuterClass {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0014PrCmdShiftOpen.proto\u001a\u001dPrCmdCommonSessionParam.proto\"k\n\u000ePrCmdShiftOpen\u0012-\n\u000bQueryParams\u0018\u0001 \u0002(\u000b2\u0018.PrCmdCommonSessionParam\u0012\u0015\n\rAddressSettle\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bPlaceSettle\u0018\u0003 \u0001(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PrCmdCommonSessionParamOuterClass.getDescriptor()});
        PrCmdCommonSessionParamOuterClass.getDescriptor();
    }

    private static final Descriptors.Descriptor internal_static_PrCmdShiftOpen_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCmdShiftOpen_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrCmdShiftOpen_descriptor, new String[]{"QueryParams", "AddressSettle", "PlaceSettle"});

    public interface PrCmdShiftOpenOrBuilder extends MessageOrBuilder {
        String getAddressSettle();

        ByteString getAddressSettleBytes();

        String getPlaceSettle();

        ByteString getPlaceSettleBytes();

        PrCmdCommonSessionParam getQueryParams();

        PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder();

        boolean hasAddressSettle();

        boolean hasPlaceSettle();

        boolean hasQueryParams();
    }

    private PrCmdShiftOpenOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PrCmdShiftOpen extends GeneratedMessageV3 implements PrCmdShiftOpenOrBuilder {
        public static final int ADDRESSSETTLE_FIELD_NUMBER = 2;
        public static final int PLACESETTLE_FIELD_NUMBER = 3;
        public static final int QUERYPARAMS_FIELD_NUMBER = 1;
        private static final PrCmdShiftOpen DEFAULT_INSTANCE = new PrCmdShiftOpen();
        @Deprecated
        public static final Parser<PrCmdShiftOpen> PARSER = new AbstractParser<PrCmdShiftOpen>() {
            public PrCmdShiftOpen parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PrCmdShiftOpen(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object addressSettle_;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private volatile Object placeSettle_;
        private PrCmdCommonSessionParam queryParams_;

        private PrCmdShiftOpen(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PrCmdShiftOpen() {
            this.addressSettle_ = "";
            this.placeSettle_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrCmdShiftOpen(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                PrCmdCommonSessionParam.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) != 0) {
                                    subBuilder = this.queryParams_.toBuilder();
                                }
                                this.queryParams_ = input.readMessage(PrCmdCommonSessionParam.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.queryParams_);
                                    this.queryParams_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 2;
                                this.addressSettle_ = bs;
                            } else if (tag == 26) {
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 4;
                                this.placeSettle_ = bs;
                            } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (UninitializedMessageException e) {
                            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrCmdShiftOpenOuterClass.internal_static_PrCmdShiftOpen_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCmdShiftOpenOuterClass.internal_static_PrCmdShiftOpen_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdShiftOpen.class, Builder.class);
        }

        public boolean hasQueryParams() {
            return (this.bitField0_ & 1) != 0;
        }

        public PrCmdCommonSessionParam getQueryParams() {
            PrCmdCommonSessionParam prCmdCommonSessionParam = this.queryParams_;
            return prCmdCommonSessionParam == null ? PrCmdCommonSessionParam.getDefaultInstance() : prCmdCommonSessionParam;
        }

        public PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
            PrCmdCommonSessionParam prCmdCommonSessionParam = this.queryParams_;
            return prCmdCommonSessionParam == null ? PrCmdCommonSessionParam.getDefaultInstance() : prCmdCommonSessionParam;
        }

        public boolean hasAddressSettle() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getAddressSettle() {
            Object ref = this.addressSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.addressSettle_ = s;
            }
            return s;
        }

        public ByteString getAddressSettleBytes() {
            Object ref = this.addressSettle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.addressSettle_ = b;
            return b;
        }

        public boolean hasPlaceSettle() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getPlaceSettle() {
            Object ref = this.placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.placeSettle_ = s;
            }
            return s;
        }

        public ByteString getPlaceSettleBytes() {
            Object ref = this.placeSettle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.placeSettle_ = b;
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
            if (!hasQueryParams()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (getQueryParams().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getQueryParams());
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(output, 2, this.addressSettle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.placeSettle_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computedSize = 0;
            if ((this.bitField0_ & 1) != 0) {
                computedSize = 0 + CodedOutputStream.computeMessageSize(1, getQueryParams());
            }
            if ((this.bitField0_ & 2) != 0) {
                computedSize += GeneratedMessageV3.computeStringSize(2, this.addressSettle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computedSize += GeneratedMessageV3.computeStringSize(3, this.placeSettle_);
            }
            int totalSize = computedSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCmdShiftOpen)) {
                return super.equals(obj);
            }
            PrCmdShiftOpen other = (PrCmdShiftOpen) obj;
            if (hasQueryParams() != other.hasQueryParams()) {
                return false;
            }
            if (hasQueryParams() && !getQueryParams().equals(other.getQueryParams())) {
                return false;
            }
            if (hasAddressSettle() != other.hasAddressSettle()) {
                return false;
            }
            if (hasAddressSettle() && !getAddressSettle().equals(other.getAddressSettle())) {
                return false;
            }
            if (hasPlaceSettle() != other.hasPlaceSettle()) {
                return false;
            }
            if ((!hasPlaceSettle() || getPlaceSettle().equals(other.getPlaceSettle())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int result = 779 + getDescriptor().hashCode();
            if (hasQueryParams()) {
                result = (((result * 37) + 1) * 53) + getQueryParams().hashCode();
            }
            if (hasAddressSettle()) {
                result = (((result * 37) + 2) * 53) + getAddressSettle().hashCode();
            }
            if (hasPlaceSettle()) {
                result = (((result * 37) + 3) * 53) + getPlaceSettle().hashCode();
            }
            int finalHash = (result * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = finalHash;
            return finalHash;
        }

        public static PrCmdShiftOpen parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrCmdShiftOpen parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrCmdShiftOpen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrCmdShiftOpen parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrCmdShiftOpen parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrCmdShiftOpen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrCmdShiftOpen parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrCmdShiftOpen parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrCmdShiftOpen parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrCmdShiftOpen parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrCmdShiftOpen parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrCmdShiftOpen parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrCmdShiftOpen prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCmdShiftOpenOrBuilder {
            private Object addressSettle_;
            private SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> queryParamsBuilder_;
            private PrCmdCommonSessionParam queryParams_;
            private Object placeSettle_;
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrCmdShiftOpenOuterClass.internal_static_PrCmdShiftOpen_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrCmdShiftOpenOuterClass.internal_static_PrCmdShiftOpen_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdShiftOpen.class, Builder.class);
            }

            private Builder() {
                this.queryParams_ = null;
                this.addressSettle_ = "";
                this.placeSettle_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.queryParams_ = null;
                this.addressSettle_ = "";
                this.placeSettle_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getQueryParamsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder == null) {
                    this.queryParams_ = null;
                } else {
                    builder.clear();
                }
                this.bitField0_ &= -2;
                this.addressSettle_ = "";
                this.bitField0_ &= -3;
                this.placeSettle_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PrCmdShiftOpenOuterClass.internal_static_PrCmdShiftOpen_descriptor;
            }

            public PrCmdShiftOpen getDefaultInstanceForType() {
                return PrCmdShiftOpen.getDefaultInstance();
            }

            public PrCmdShiftOpen build() {
                PrCmdShiftOpen result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public PrCmdShiftOpen buildPartial() {
                PrCmdShiftOpen result = new PrCmdShiftOpen((GeneratedMessageV3.Builder) this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                    if (builder == null) {
                        result.queryParams_ = this.queryParams_;
                    } else {
                        result.queryParams_ = (PrCmdCommonSessionParam) builder.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                result.addressSettle_ = this.addressSettle_;
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                result.placeSettle_ = this.placeSettle_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PrCmdShiftOpen) {
                    return mergeFrom((PrCmdShiftOpen) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PrCmdShiftOpen other) {
                if (other == PrCmdShiftOpen.getDefaultInstance()) {
                    return this;
                }
                if (other.hasQueryParams()) {
                    mergeQueryParams(other.getQueryParams());
                }
                if (other.hasAddressSettle()) {
                    this.bitField0_ |= 2;
                    this.addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    this.bitField0_ |= 4;
                    this.placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasQueryParams()) {
                    return false;
                }
                if (!getQueryParams().isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PrCmdShiftOpen parsedMessage = null;
                try {
                    try {
                        PrCmdShiftOpen parsed = (PrCmdShiftOpen) PrCmdShiftOpen.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PrCmdShiftOpen) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            public boolean hasQueryParams() {
                return (this.bitField0_ & 1) != 0;
            }

            public PrCmdCommonSessionParam getQueryParams() {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder != null) {
                    return builder.getMessage();
                }
                PrCmdCommonSessionParam prCmdCommonSessionParam = this.queryParams_;
                return prCmdCommonSessionParam == null ? PrCmdCommonSessionParam.getDefaultInstance() : prCmdCommonSessionParam;
            }

            public Builder setQueryParams(PrCmdCommonSessionParam value) {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder == null) {
                    if (value != null) {
                        this.queryParams_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    builder.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setQueryParams(PrCmdCommonSessionParam.Builder builderForValue) {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder == null) {
                    this.queryParams_ = builderForValue.build();
                    onChanged();
                } else {
                    builder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeQueryParams(PrCmdCommonSessionParam value) {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder == null) {
                    PrCmdCommonSessionParam prCmdCommonSessionParam = this.queryParams_;
                    if ((this.bitField0_ & 1) == 0 || prCmdCommonSessionParam == null || prCmdCommonSessionParam == PrCmdCommonSessionParam.getDefaultInstance()) {
                        this.queryParams_ = value;
                    } else {
                        this.queryParams_ = PrCmdCommonSessionParam.newBuilder(prCmdCommonSessionParam).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    builder.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearQueryParams() {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder == null) {
                    this.queryParams_ = null;
                    onChanged();
                } else {
                    builder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public PrCmdCommonSessionParam.Builder getQueryParamsBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (PrCmdCommonSessionParam.Builder) getQueryParamsFieldBuilder().getBuilder();
            }

            public PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
                SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> builder = this.queryParamsBuilder_;
                if (builder != null) {
                    return (PrCmdCommonSessionParamOrBuilder) builder.getMessageOrBuilder();
                }
                PrCmdCommonSessionParam prCmdCommonSessionParam = this.queryParams_;
                return prCmdCommonSessionParam == null ? PrCmdCommonSessionParam.getDefaultInstance() : prCmdCommonSessionParam;
            }

            private SingleFieldBuilderV3<PrCmdCommonSessionParam, PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOrBuilder> getQueryParamsFieldBuilder() {
                if (this.queryParamsBuilder_ == null) {
                    this.queryParamsBuilder_ = new SingleFieldBuilderV3<>(getQueryParams(), getParentForChildren(), isClean());
                    this.queryParams_ = null;
                }
                return this.queryParamsBuilder_;
            }

            public boolean hasAddressSettle() {
                return (this.bitField0_ & 2) != 0;
            }

            public String getAddressSettle() {
                Object ref = this.addressSettle_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.addressSettle_ = s;
                }
                return s;
            }

            public ByteString getAddressSettleBytes() {
                Object ref = this.addressSettle_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.addressSettle_ = b;
                return b;
            }

            public Builder setAddressSettle(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.addressSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAddressSettle() {
                this.bitField0_ &= -3;
                this.addressSettle_ = PrCmdShiftOpen.getDefaultInstance().getAddressSettle();
                onChanged();
                return this;
            }

            public Builder setAddressSettleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.addressSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasPlaceSettle() {
                return (this.bitField0_ & 4) != 0;
            }

            public String getPlaceSettle() {
                Object ref = this.placeSettle_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.placeSettle_ = s;
                }
                return s;
            }

            public ByteString getPlaceSettleBytes() {
                Object ref = this.placeSettle_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.placeSettle_ = b;
                return b;
            }

            public Builder setPlaceSettle(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.placeSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPlaceSettle() {
                this.bitField0_ &= -5;
                this.placeSettle_ = PrCmdShiftOpen.getDefaultInstance().getPlaceSettle();
                onChanged();
                return this;
            }

            public Builder setPlaceSettleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.placeSettle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static PrCmdShiftOpen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrCmdShiftOpen> parser() {
            return PARSER;
        }

        public Parser<PrCmdShiftOpen> getParserForType() {
            return PARSER;
        }

        public PrCmdShiftOpen getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
