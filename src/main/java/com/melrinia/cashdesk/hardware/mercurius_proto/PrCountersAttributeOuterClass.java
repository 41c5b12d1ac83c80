package com.melrinia.cashdesk.hardware.mercurius_proto;

public final class PrCountersAttributeOuterClass {
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

	static {
		String[] descriptorData = { "\n" + "\u0019PrCountersAttribute.proto\"\u009a\u0001\n"
			+ "\u0013PrCountersAttribute\u0012\r\n" + "\u0005Count\u0018\u0001 \u0002(\r\u0012\u000b\n"
			+ "\u0003Sum\u0018\u0002 \u0002(\u0004\u0012\u0013\n" + "\u000bCashPayment\u0018\u0003 \u0002(\u0004\u0012\u0013\n"
			+ "\u000bCardPayment\u0018\u0004 \u0002(\u0004\u0012\u0012\n" + "\n"
			+ "PrePaidSum\u0018\u0005 \u0002(\u0004\u0012\u0013\n" + "\u000bPostPaidSum\u0018\u0006 \u0002(\u0004\u0012\u0014\n"
			+ "\f" + "CountPaidSum\u0018\u0007 \u0002(\u0004B-\n"
			+ "+com.melrinia.cashdesk.hardware.mercurius_proto" };
		PrCountersAttributeOuterClass.descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[0]);

	}

	public static void registerAllExtensions(final com.google.protobuf.ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(final com.google.protobuf.ExtensionRegistry registry) {
		PrCountersAttributeOuterClass.registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}

	private static final com.google.protobuf.Descriptors.Descriptor internal_static_PrCountersAttribute_descriptor;

	private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_PrCountersAttribute_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private PrCountersAttributeOuterClass() {
	}

	public interface PrCountersAttributeOrBuilder extends
		com.google.protobuf.MessageOrBuilder {

		boolean hasCount();

		int getCount();

		boolean hasSum();

		long getSum();

		boolean hasCashPayment();

		long getCashPayment();

		boolean hasCardPayment();

		long getCardPayment();

		boolean hasPrePaidSum();

		long getPrePaidSum();

		boolean hasPostPaidSum();

		long getPostPaidSum();

		boolean hasCountPaidSum();

		long getCountPaidSum();
	}

	/**
	 * Protobuf type {@code PrCountersAttribute}
	 */
	public static final class PrCountersAttribute extends com.google.protobuf.GeneratedMessageV3 implements
			PrCountersAttributeOrBuilder {
		private static final long serialVersionUID = 0L;

		// Use PrCountersAttribute.newBuilder() to construct.
		private PrCountersAttribute(final com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PrCountersAttribute() {
		}

		@Override
		@SuppressWarnings({ "unused" })
		public java.lang.Object newInstance(final com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PrCountersAttribute();
		}

		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PrCountersAttribute(final com.google.protobuf.CodedInputStream input,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			final com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 8: {
						this.bitField0_ |= 0x00000001;
						this.count_ = input.readUInt32();
						break;
					}
					case 16: {
						this.bitField0_ |= 0x00000002;
						this.sum_ = input.readUInt64();
						break;
					}
					case 24: {
						this.bitField0_ |= 0x00000004;
						this.cashPayment_ = input.readUInt64();
						break;
					}
					case 32: {
						this.bitField0_ |= 0x00000008;
						this.cardPayment_ = input.readUInt64();
						break;
					}
					case 40: {
						this.bitField0_ |= 0x00000010;
						this.prePaidSum_ = input.readUInt64();
						break;
					}
					case 48: {
						this.bitField0_ |= 0x00000020;
						this.postPaidSum_ = input.readUInt64();
						break;
					}
					case 56: {
						this.bitField0_ |= 0x00000040;
						this.countPaidSum_ = input.readUInt64();
						break;
					}
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			} catch (final com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (final com.google.protobuf.UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
			} catch (final java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_descriptor;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_fieldAccessorTable.ensureFieldAccessorsInitialized(
					PrCountersAttribute.class, Builder.class);
		}

		private int bitField0_;

		public static final int COUNT_FIELD_NUMBER = 1;

		private int count_;

		/**
		 * <code>required uint32 Count = 1;</code>
		 */
		@Override
		public boolean hasCount() {
			return (this.bitField0_ & 0x00000001) != 0;
		}

		/**
		 * <code>required uint32 Count = 1;</code>
		 */
		@Override
		public int getCount() {
			return this.count_;
		}

		public static final int SUM_FIELD_NUMBER = 2;

		private long sum_;

		/**
		 * <code>required uint64 Sum = 2;</code>
		 */
		@Override
		public boolean hasSum() {
			return (this.bitField0_ & 0x00000002) != 0;
		}

		/**
		 * <code>required uint64 Sum = 2;</code>
		 */
		@Override
		public long getSum() {
			return this.sum_;
		}

		public static final int CASHPAYMENT_FIELD_NUMBER = 3;

		private long cashPayment_;

		/**
		 * <code>required uint64 CashPayment = 3;</code>
		 */
		@Override
		public boolean hasCashPayment() {
			return (this.bitField0_ & 0x00000004) != 0;
		}

		/**
		 * <code>required uint64 CashPayment = 3;</code>
		 */
		@Override
		public long getCashPayment() {
			return this.cashPayment_;
		}

		public static final int CARDPAYMENT_FIELD_NUMBER = 4;

		private long cardPayment_;

		/**
		 * <code>required uint64 CardPayment = 4;</code>
		 */
		@Override
		public boolean hasCardPayment() {
			return (this.bitField0_ & 0x00000008) != 0;
		}

		/**
		 * <code>required uint64 CardPayment = 4;</code>
		 */
		@Override
		public long getCardPayment() {
			return this.cardPayment_;
		}

		public static final int PREPAIDSUM_FIELD_NUMBER = 5;

		private long prePaidSum_;

		/**
		 * <code>required uint64 PrePaidSum = 5;</code>
		 */
		@Override
		public boolean hasPrePaidSum() {
			return (this.bitField0_ & 0x00000010) != 0;
		}

		/**
		 * <code>required uint64 PrePaidSum = 5;</code>
		 */
		@Override
		public long getPrePaidSum() {
			return this.prePaidSum_;
		}

		public static final int POSTPAIDSUM_FIELD_NUMBER = 6;

		private long postPaidSum_;

		/**
		 * <code>required uint64 PostPaidSum = 6;</code>
		 */
		@Override
		public boolean hasPostPaidSum() {
			return (this.bitField0_ & 0x00000020) != 0;
		}

		/**
		 * <code>required uint64 PostPaidSum = 6;</code>
		 */
		@Override
		public long getPostPaidSum() {
			return this.postPaidSum_;
		}

		public static final int COUNTPAIDSUM_FIELD_NUMBER = 7;

		private long countPaidSum_;

		/**
		 * <code>required uint64 CountPaidSum = 7;</code>
		 */
		@Override
		public boolean hasCountPaidSum() {
			return (this.bitField0_ & 0x00000040) != 0;
		}

		/**
		 * <code>required uint64 CountPaidSum = 7;</code>
		 */
		@Override
		public long getCountPaidSum() {
			return this.countPaidSum_;
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			final byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			if (!hasCount()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasSum()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasCashPayment()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasCardPayment()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasPrePaidSum()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasPostPaidSum()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasCountPaidSum()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			if ((this.bitField0_ & 0x00000001) != 0) {
				output.writeUInt32(1, this.count_);
			}
			if ((this.bitField0_ & 0x00000002) != 0) {
				output.writeUInt64(2, this.sum_);
			}
			if ((this.bitField0_ & 0x00000004) != 0) {
				output.writeUInt64(3, this.cashPayment_);
			}
			if ((this.bitField0_ & 0x00000008) != 0) {
				output.writeUInt64(4, this.cardPayment_);
			}
			if ((this.bitField0_ & 0x00000010) != 0) {
				output.writeUInt64(5, this.prePaidSum_);
			}
			if ((this.bitField0_ & 0x00000020) != 0) {
				output.writeUInt64(6, this.postPaidSum_);
			}
			if ((this.bitField0_ & 0x00000040) != 0) {
				output.writeUInt64(7, this.countPaidSum_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if ((this.bitField0_ & 0x00000001) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.count_);
			}
			if ((this.bitField0_ & 0x00000002) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(2, this.sum_);
			}
			if ((this.bitField0_ & 0x00000004) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(3, this.cashPayment_);
			}
			if ((this.bitField0_ & 0x00000008) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(4, this.cardPayment_);
			}
			if ((this.bitField0_ & 0x00000010) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(5, this.prePaidSum_);
			}
			if ((this.bitField0_ & 0x00000020) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(6, this.postPaidSum_);
			}
			if ((this.bitField0_ & 0x00000040) != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(7, this.countPaidSum_);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final java.lang.Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PrCountersAttribute)) {
				return super.equals(obj);
			}
			final PrCountersAttribute other = (PrCountersAttribute) obj;

			if (hasCount() != other.hasCount()) {
				return false;
			}
			if (hasCount()) {
				if (getCount() != other.getCount()) {
					return false;
				}
			}
			if (hasSum() != other.hasSum()) {
				return false;
			}
			if (hasSum()) {
				if (getSum() != other.getSum()) {
					return false;
				}
			}
			if (hasCashPayment() != other.hasCashPayment()) {
				return false;
			}
			if (hasCashPayment()) {
				if (getCashPayment() != other.getCashPayment()) {
					return false;
				}
			}
			if (hasCardPayment() != other.hasCardPayment()) {
				return false;
			}
			if (hasCardPayment()) {
				if (getCardPayment() != other.getCardPayment()) {
					return false;
				}
			}
			if (hasPrePaidSum() != other.hasPrePaidSum()) {
				return false;
			}
			if (hasPrePaidSum()) {
				if (getPrePaidSum() != other.getPrePaidSum()) {
					return false;
				}
			}
			if (hasPostPaidSum() != other.hasPostPaidSum()) {
				return false;
			}
			if (hasPostPaidSum()) {
				if (getPostPaidSum() != other.getPostPaidSum()) {
					return false;
				}
			}
			if (hasCountPaidSum() != other.hasCountPaidSum()) {
				return false;
			}
			if (hasCountPaidSum()) {
				if (getCountPaidSum() != other.getCountPaidSum()) {
					return false;
				}
			}
			if (!this.unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779;
			hash = hash + getDescriptor().hashCode();
			if (hasCount()) {
				hash = (37 * hash) + 1;
				hash = (53 * hash) + getCount();
			}
			if (hasSum()) {
				hash = (37 * hash) + 2;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getSum());
			}
			if (hasCashPayment()) {
				hash = (37 * hash) + 3;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getCashPayment());
			}
			if (hasCardPayment()) {
				hash = (37 * hash) + 4;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getCardPayment());
			}
			if (hasPrePaidSum()) {
				hash = (37 * hash) + 5;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getPrePaidSum());
			}
			if (hasPostPaidSum()) {
				hash = (37 * hash) + 6;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getPostPaidSum());
			}
			if (hasCountPaidSum()) {
				hash = (37 * hash) + 7;
				hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getCountPaidSum());
			}
			hash = (29 * hash) + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PrCountersAttribute parseFrom(final java.nio.ByteBuffer data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data);
		}

		public static PrCountersAttribute parseFrom(final java.nio.ByteBuffer data,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data, extensionRegistry);
		}

		public static PrCountersAttribute parseFrom(final com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data);
		}

		public static PrCountersAttribute parseFrom(final com.google.protobuf.ByteString data,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data, extensionRegistry);
		}

		public static PrCountersAttribute parseFrom(final byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data);
		}

		public static PrCountersAttribute parseFrom(final byte[] data,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PrCountersAttribute.PARSER.parseFrom(data, extensionRegistry);
		}

		public static PrCountersAttribute parseFrom(final java.io.InputStream input) throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PrCountersAttribute.PARSER, input);
		}

		public static PrCountersAttribute parseFrom(final java.io.InputStream input,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PrCountersAttribute.PARSER, input,
					extensionRegistry);
		}

		public static PrCountersAttribute parseDelimitedFrom(final java.io.InputStream input) throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PrCountersAttribute.PARSER, input);
		}

		public static PrCountersAttribute parseDelimitedFrom(final java.io.InputStream input,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PrCountersAttribute.PARSER, input,
					extensionRegistry);
		}

		public static PrCountersAttribute parseFrom(final com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PrCountersAttribute.PARSER, input);
		}

		public static PrCountersAttribute parseFrom(final com.google.protobuf.CodedInputStream input,
				final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PrCountersAttribute.PARSER, input,
					extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final PrCountersAttribute prototype) {
			return PrCountersAttribute.DEFAULT_INSTANCE.toBuilder()
					.mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return this == PrCountersAttribute.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(final com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
			final Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code PrCountersAttribute}
		 */
		public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
				PrCountersAttributeOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_descriptor;
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable() {
				return PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_fieldAccessorTable.ensureFieldAccessorsInitialized(
						PrCountersAttribute.class, Builder.class);
			}

			// Construct using PrCountersAttribute.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(final com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				this.count_ = 0;
				int bitField = this.bitField0_;
				this.sum_ = 0L;
				this.cashPayment_ = 0L;
				this.cardPayment_ = 0L;
				this.prePaidSum_ = 0L;
				this.postPaidSum_ = 0L;
				this.countPaidSum_ = 0L;
				bitField &= ~0x0000007F;
				this.bitField0_ = bitField;
				return this;
			}

			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_descriptor;
			}

			@Override
			public PrCountersAttribute getDefaultInstanceForType() {
				return PrCountersAttribute.getDefaultInstance();
			}

			@Override
			public PrCountersAttribute build() {
				final PrCountersAttribute result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@SuppressWarnings("CheckReturnValue")
			@Override
			public PrCountersAttribute buildPartial() {
				final PrCountersAttribute result = new PrCountersAttribute(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) != 0) {
					result.count_ = this.count_;
					to_bitField0_ |= 0x00000001;
				}
				if ((from_bitField0_ & 0x00000002) != 0) {
					result.sum_ = this.sum_;
					to_bitField0_ |= 0x00000002;
				}
				if ((from_bitField0_ & 0x00000004) != 0) {
					result.cashPayment_ = this.cashPayment_;
					to_bitField0_ |= 0x00000004;
				}
				if ((from_bitField0_ & 0x00000008) != 0) {
					result.cardPayment_ = this.cardPayment_;
					to_bitField0_ |= 0x00000008;
				}
				if ((from_bitField0_ & 0x00000010) != 0) {
					result.prePaidSum_ = this.prePaidSum_;
					to_bitField0_ |= 0x00000010;
				}
				if ((from_bitField0_ & 0x00000020) != 0) {
					result.postPaidSum_ = this.postPaidSum_;
					to_bitField0_ |= 0x00000020;
				}
				if ((from_bitField0_ & 0x00000040) != 0) {
					result.countPaidSum_ = this.countPaidSum_;
					to_bitField0_ |= 0x00000040;
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder setField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
				return super.setField(field, value);
			}

			@Override
			public Builder clearField(final com.google.protobuf.Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Builder clearOneof(final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final com.google.protobuf.Descriptors.FieldDescriptor field, final int index,
					final Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final com.google.protobuf.Message other) {
				if (other instanceof PrCountersAttribute) {
					return mergeFrom((PrCountersAttribute) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(final PrCountersAttribute other) {
				if (other == PrCountersAttribute.getDefaultInstance()) {
					return this;
				}
				if (other.hasCount()) {
					setCount(other.getCount());
				}
				if (other.hasSum()) {
					setSum(other.getSum());
				}
				if (other.hasCashPayment()) {
					setCashPayment(other.getCashPayment());
				}
				if (other.hasCardPayment()) {
					setCardPayment(other.getCardPayment());
				}
				if (other.hasPrePaidSum()) {
					setPrePaidSum(other.getPrePaidSum());
				}
				if (other.hasPostPaidSum()) {
					setPostPaidSum(other.getPostPaidSum());
				}
				if (other.hasCountPaidSum()) {
					setCountPaidSum(other.getCountPaidSum());
				}
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				if (!hasCount()) {
					return false;
				}
				if (!hasSum()) {
					return false;
				}
				if (!hasCashPayment()) {
					return false;
				}
				if (!hasCardPayment()) {
					return false;
				}
				if (!hasPrePaidSum()) {
					return false;
				}
				if (!hasPostPaidSum()) {
					return false;
				}
				if (!hasCountPaidSum()) {
					return false;
				}
				return true;
			}

			@Override
			public Builder mergeFrom(final com.google.protobuf.CodedInputStream input,
					final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PrCountersAttribute parsedMessage = null;
				try {
					parsedMessage = PrCountersAttribute.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (final com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (PrCountersAttribute) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			private int count_;

			/**
			 * <code>required uint32 Count = 1;</code>
			 */
			@Override
			public boolean hasCount() {
				return (this.bitField0_ & 0x00000001) != 0;
			}

			/**
			 * <code>required uint32 Count = 1;</code>
			 */
			@Override
			public int getCount() {
				return this.count_;
			}

			/**
			 * <code>required uint32 Count = 1;</code>
			 */
			public Builder setCount(final int value) {
				this.bitField0_ |= 0x00000001;
				this.count_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint32 Count = 1;</code>
			 */
			public Builder clearCount() {
				this.bitField0_ = this.bitField0_ & ~0x00000001;
				this.count_ = 0;
				onChanged();
				return this;
			}

			private long sum_;

			/**
			 * <code>required uint64 Sum = 2;</code>
			 */
			@Override
			public boolean hasSum() {
				return (this.bitField0_ & 0x00000002) != 0;
			}

			/**
			 * <code>required uint64 Sum = 2;</code>
			 */
			@Override
			public long getSum() {
				return this.sum_;
			}

			/**
			 * <code>required uint64 Sum = 2;</code>
			 */
			public Builder setSum(final long value) {
				this.bitField0_ |= 0x00000002;
				this.sum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 Sum = 2;</code>
			 */
			public Builder clearSum() {
				this.bitField0_ = this.bitField0_ & ~0x00000002;
				this.sum_ = 0L;
				onChanged();
				return this;
			}

			private long cashPayment_;

			/**
			 * <code>required uint64 CashPayment = 3;</code>
			 */
			@Override
			public boolean hasCashPayment() {
				return (this.bitField0_ & 0x00000004) != 0;
			}

			/**
			 * <code>required uint64 CashPayment = 3;</code>
			 */
			@Override
			public long getCashPayment() {
				return this.cashPayment_;
			}

			/**
			 * <code>required uint64 CashPayment = 3;</code>
			 */
			public Builder setCashPayment(final long value) {
				this.bitField0_ |= 0x00000004;
				this.cashPayment_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 CashPayment = 3;</code>
			 */
			public Builder clearCashPayment() {
				this.bitField0_ = this.bitField0_ & ~0x00000004;
				this.cashPayment_ = 0L;
				onChanged();
				return this;
			}

			private long cardPayment_;

			/**
			 * <code>required uint64 CardPayment = 4;</code>
			 */
			@Override
			public boolean hasCardPayment() {
				return (this.bitField0_ & 0x00000008) != 0;
			}

			/**
			 * <code>required uint64 CardPayment = 4;</code>
			 */
			@Override
			public long getCardPayment() {
				return this.cardPayment_;
			}

			/**
			 * <code>required uint64 CardPayment = 4;</code>
			 */
			public Builder setCardPayment(final long value) {
				this.bitField0_ |= 0x00000008;
				this.cardPayment_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 CardPayment = 4;</code>
			 */
			public Builder clearCardPayment() {
				this.bitField0_ = this.bitField0_ & ~0x00000008;
				this.cardPayment_ = 0L;
				onChanged();
				return this;
			}

			private long prePaidSum_;

			/**
			 * <code>required uint64 PrePaidSum = 5;</code>
			 */
			@Override
			public boolean hasPrePaidSum() {
				return (this.bitField0_ & 0x00000010) != 0;
			}

			/**
			 * <code>required uint64 PrePaidSum = 5;</code>
			 */
			@Override
			public long getPrePaidSum() {
				return this.prePaidSum_;
			}

			/**
			 * <code>required uint64 PrePaidSum = 5;</code>
			 */
			public Builder setPrePaidSum(final long value) {
				this.bitField0_ |= 0x00000010;
				this.prePaidSum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 PrePaidSum = 5;</code>
			 */
			public Builder clearPrePaidSum() {
				this.bitField0_ = this.bitField0_ & ~0x00000010;
				this.prePaidSum_ = 0L;
				onChanged();
				return this;
			}

			private long postPaidSum_;

			/**
			 * <code>required uint64 PostPaidSum = 6;</code>
			 */
			@Override
			public boolean hasPostPaidSum() {
				return (this.bitField0_ & 0x00000020) != 0;
			}

			/**
			 * <code>required uint64 PostPaidSum = 6;</code>
			 */
			@Override
			public long getPostPaidSum() {
				return this.postPaidSum_;
			}

			/**
			 * <code>required uint64 PostPaidSum = 6;</code>
			 */
			public Builder setPostPaidSum(final long value) {
				this.bitField0_ |= 0x00000020;
				this.postPaidSum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 PostPaidSum = 6;</code>
			 */
			public Builder clearPostPaidSum() {
				this.bitField0_ = this.bitField0_ & ~0x00000020;
				this.postPaidSum_ = 0L;
				onChanged();
				return this;
			}

			private long countPaidSum_;

			/**
			 * <code>required uint64 CountPaidSum = 7;</code>
			 */
			@Override
			public boolean hasCountPaidSum() {
				return (this.bitField0_ & 0x00000040) != 0;
			}

			/**
			 * <code>required uint64 CountPaidSum = 7;</code>
			 */
			@Override
			public long getCountPaidSum() {
				return this.countPaidSum_;
			}

			/**
			 * <code>required uint64 CountPaidSum = 7;</code>
			 */
			public Builder setCountPaidSum(final long value) {
				this.bitField0_ |= 0x00000040;
				this.countPaidSum_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required uint64 CountPaidSum = 7;</code>
			 */
			public Builder clearCountPaidSum() {
				this.bitField0_ = this.bitField0_ & ~0x00000040;
				this.countPaidSum_ = 0L;
				onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		private static final PrCountersAttribute DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new PrCountersAttribute();
		}

		public static PrCountersAttribute getDefaultInstance() {
			return PrCountersAttribute.DEFAULT_INSTANCE;
		}

		@java.lang.Deprecated
		public static final com.google.protobuf.Parser<PrCountersAttribute> PARSER = new com.google.protobuf.AbstractParser<PrCountersAttribute>() {
			@Override
			public PrCountersAttribute parsePartialFrom(final com.google.protobuf.CodedInputStream input,
					final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new PrCountersAttribute(
						input,
						extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<PrCountersAttribute> parser() {
			return PrCountersAttribute.PARSER;
		}

		@Override
		public com.google.protobuf.Parser<PrCountersAttribute> getParserForType() {
			return PrCountersAttribute.PARSER;
		}

		@Override
		public PrCountersAttribute getDefaultInstanceForType() {
			return PrCountersAttribute.DEFAULT_INSTANCE;
		}

	}

	static {
		internal_static_PrCountersAttribute_descriptor = PrCountersAttributeOuterClass.getDescriptor()
				.getMessageTypes()
				.get(0);
		internal_static_PrCountersAttribute_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				PrCountersAttributeOuterClass.internal_static_PrCountersAttribute_descriptor,
				new java.lang.String[] { "Count", "Sum", "CashPayment", "CardPayment", "PrePaidSum", "PostPaidSum",
						"CountPaidSum", });
	}

}
