package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PrPaymentsOuterClass {
  private PrPaymentsOuterClass() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0010PrPayments.proto\"t\n\nPrPayments\u0012\f\n\u0004Ca" + "sh\u0018\u0001 \u0001(\u0004\u0012\u0019\n\u0011ElectronicPayment\u0018" + "\u0002 \u0001(\u0004\u0012\u0016\n\u000eAdvancePayment\u0018\u0003 \u0001(" + "\u0004\u0012\u000e\n\u0006Credit\u0018\u0004 \u0001(\u0004\u0012\u0015\n\rCash" + "Provision\u0018\u0005 \u0001(\u0004B-\n+com.bifit.cash" + "desk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[0]);
  private static final Descriptors.Descriptor internal_static_PrPayments_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrPayments_fieldAccessorTable;

  static {
    String[] fieldNames = new String[]{"Cash", "ElectronicPayment", "AdvancePayment", "Credit", "CashProvision"};
    internal_static_PrPayments_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrPayments_descriptor, fieldNames);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public interface PrPaymentsOrBuilder extends MessageOrBuilder {
    boolean hasCash();

    long getCash();

    boolean hasElectronicPayment();

    long getElectronicPayment();

    boolean hasAdvancePayment();

    long getAdvancePayment();

    boolean hasCredit();

    long getCredit();

    boolean hasCashProvision();

    long getCashProvision();
  }

  //
  // Protobuf type {@code PrPayments}
  //
  public static final class PrPayments extends GeneratedMessageV3 implements PrPaymentsOrBuilder {
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    public static final int CASH_FIELD_NUMBER = 1;
    private long cash_;
    public static final int ELECTRONICPAYMENT_FIELD_NUMBER = 2;
    private long electronicPayment_;
    public static final int ADVANCEPAYMENT_FIELD_NUMBER = 3;
    private long advancePayment_;
    public static final int CREDIT_FIELD_NUMBER = 4;
    private long credit_;
    public static final int CASHPROVISION_FIELD_NUMBER = 5;
    private long cashProvision_;
    private byte memoizedIsInitialized = -1;
    private static final PrPayments DEFAULT_INSTANCE = new PrPayments();
    @Deprecated
    public static final Parser<PrPayments> PARSER = new AbstractParser<PrPayments>() {
      public PrPayments parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new PrPayments(input, extensionRegistry);
      }
    };

    private PrPayments(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private PrPayments() {
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PrPayments();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private PrPayments(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while(!done) {
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 8) {
              this.bitField0_ |= 1;
              this.cash_ = input.readUInt64();
              continue;
            }

            if (tag == 16) {
              this.bitField0_ |= 2;
              this.electronicPayment_ = input.readUInt64();
              continue;
            }

            if (tag == 24) {
              this.bitField0_ |= 4;
              this.advancePayment_ = input.readUInt64();
              continue;
            }

            if (tag == 32) {
              this.bitField0_ |= 8;
              this.credit_ = input.readUInt64();
              continue;
            }

            if (tag == 40) {
              this.bitField0_ |= 16;
              this.cashProvision_ = input.readUInt64();
              continue;
            }

            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              continue;
            }
          }

          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
      }

    }

    public static final Descriptors.Descriptor getDescriptor() {
      return PrPaymentsOuterClass.internal_static_PrPayments_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return PrPaymentsOuterClass.internal_static_PrPayments_fieldAccessorTable.ensureFieldAccessorsInitialized(PrPayments.class, PrPayments.Builder.class);
    }

    public boolean hasCash() {
      return (this.bitField0_ & 1) != 0;
    }

    public long getCash() {
      return this.cash_;
    }

    public boolean hasElectronicPayment() {
      return (this.bitField0_ & 2) != 0;
    }

    public long getElectronicPayment() {
      return this.electronicPayment_;
    }

    public boolean hasAdvancePayment() {
      return (this.bitField0_ & 4) != 0;
    }

    public long getAdvancePayment() {
      return this.advancePayment_;
    }

    public boolean hasCredit() {
      return (this.bitField0_ & 8) != 0;
    }

    public long getCredit() {
      return this.credit_;
    }

    public boolean hasCashProvision() {
      return (this.bitField0_ & 16) != 0;
    }

    public long getCashProvision() {
      return this.cashProvision_;
    }

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
        output.writeUInt64(1, this.cash_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeUInt64(2, this.electronicPayment_);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.writeUInt64(3, this.advancePayment_);
      }

      if ((this.bitField0_ & 8) != 0) {
        output.writeUInt64(4, this.credit_);
      }

      if ((this.bitField0_ & 16) != 0) {
        output.writeUInt64(5, this.cashProvision_);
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
          size += CodedOutputStream.computeUInt64Size(1, this.cash_);
        }

        if ((this.bitField0_ & 2) != 0) {
          size += CodedOutputStream.computeUInt64Size(2, this.electronicPayment_);
        }

        if ((this.bitField0_ & 4) != 0) {
          size += CodedOutputStream.computeUInt64Size(3, this.advancePayment_);
        }

        if ((this.bitField0_ & 8) != 0) {
          size += CodedOutputStream.computeUInt64Size(4, this.credit_);
        }

        if ((this.bitField0_ & 16) != 0) {
          size += CodedOutputStream.computeUInt64Size(5, this.cashProvision_);
        }

        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
      }
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof PrPayments)) {
        return super.equals(obj);
      } else {
        PrPayments other = (PrPayments)obj;
        if (this.hasCash() != other.hasCash()) {
          return false;
        } else if (this.hasCash() && this.getCash() != other.getCash()) {
          return false;
        } else if (this.hasElectronicPayment() != other.hasElectronicPayment()) {
          return false;
        } else if (this.hasElectronicPayment() && this.getElectronicPayment() != other.getElectronicPayment()) {
          return false;
        } else if (this.hasAdvancePayment() != other.hasAdvancePayment()) {
          return false;
        } else if (this.hasAdvancePayment() && this.getAdvancePayment() != other.getAdvancePayment()) {
          return false;
        } else if (this.hasCredit() != other.hasCredit()) {
          return false;
        } else if (this.hasCredit() && this.getCredit() != other.getCredit()) {
          return false;
        } else if (this.hasCashProvision() != other.hasCashProvision()) {
          return false;
        } else if (this.hasCashProvision() && this.getCashProvision() != other.getCashProvision()) {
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
        int hash = getDescriptor().hashCode() + 779;
        if (this.hasCash()) {
          hash = 53 * (37 * hash + 1) + Internal.hashLong(this.getCash());
        }

        if (this.hasElectronicPayment()) {
          hash = 53 * (37 * hash + 2) + Internal.hashLong(this.getElectronicPayment());
        }

        if (this.hasAdvancePayment()) {
          hash = 53 * (37 * hash + 3) + Internal.hashLong(this.getAdvancePayment());
        }

        if (this.hasCredit()) {
          hash = 53 * (37 * hash + 4) + Internal.hashLong(this.getCredit());
        }

        if (this.hasCashProvision()) {
          hash = 53 * (37 * hash + 5) + Internal.hashLong(this.getCashProvision());
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
      }
    }

    public static PrPayments parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrPayments parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrPayments parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrPayments parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrPayments parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrPayments parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrPayments parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrPayments parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrPayments parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PrPayments parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrPayments parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrPayments parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public PrPayments.Builder newBuilderForType() {
      return newBuilder();
    }

    public static PrPayments.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static PrPayments.Builder newBuilder(PrPayments prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public PrPayments.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new PrPayments.Builder() : (new PrPayments.Builder()).mergeFrom(this);
    }

    public PrPayments.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      PrPayments.Builder builder = new PrPayments.Builder(parent);
      return builder;
    }

    public static PrPayments getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PrPayments> parser() {
      return PARSER;
    }

    public Parser<PrPayments> getParserForType() {
      return PARSER;
    }

    public PrPayments getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    //
    // Protobuf type {@code PrPayments}
    //
    public static final class Builder extends GeneratedMessageV3.Builder<PrPayments.Builder> implements PrPaymentsOrBuilder {
      private int bitField0_;
      private long cash_;
      private long electronicPayment_;
      private long advancePayment_;
      private long credit_;
      private long cashProvision_;

      public static final Descriptors.Descriptor getDescriptor() {
        return PrPaymentsOuterClass.internal_static_PrPayments_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PrPaymentsOuterClass.internal_static_PrPayments_fieldAccessorTable.ensureFieldAccessorsInitialized(PrPayments.class, PrPayments.Builder.class);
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

      public PrPayments.Builder clear() {
        super.clear();
        this.cash_ = 0L;
        this.bitField0_ &= -2;
        this.electronicPayment_ = 0L;
        this.bitField0_ &= -3;
        this.advancePayment_ = 0L;
        this.bitField0_ &= -5;
        this.credit_ = 0L;
        this.bitField0_ &= -9;
        this.cashProvision_ = 0L;
        this.bitField0_ &= -17;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PrPaymentsOuterClass.internal_static_PrPayments_descriptor;
      }

      public PrPayments getDefaultInstanceForType() {
        return PrPayments.getDefaultInstance();
      }

      public PrPayments build() {
        PrPayments result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public PrPayments buildPartial() {
        PrPayments result = new PrPayments(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) != 0) {
          result.cash_ = this.cash_;
          toBitField0 |= 1;
        }

        if ((fromBitField0 & 2) != 0) {
          result.electronicPayment_ = this.electronicPayment_;
          toBitField0 |= 2;
        }

        if ((fromBitField0 & 4) != 0) {
          result.advancePayment_ = this.advancePayment_;
          toBitField0 |= 4;
        }

        if ((fromBitField0 & 8) != 0) {
          result.credit_ = this.credit_;
          toBitField0 |= 8;
        }

        if ((fromBitField0 & 16) != 0) {
          result.cashProvision_ = this.cashProvision_;
          toBitField0 |= 16;
        }

        result.bitField0_ = toBitField0;
        this.onBuilt();
        return result;
      }

      public PrPayments.Builder clone() {
        return super.clone();
      }

      public PrPayments.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public PrPayments.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public PrPayments.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public PrPayments.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public PrPayments.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final PrPayments.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final PrPayments.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public PrPayments.Builder mergeFrom(Message other) {
        if (other instanceof PrPayments) {
          return this.mergeFrom((PrPayments)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PrPayments.Builder mergeFrom(PrPayments other) {
        if (other == PrPayments.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasCash()) {
            this.setCash(other.getCash());
          }

          if (other.hasElectronicPayment()) {
            this.setElectronicPayment(other.getElectronicPayment());
          }

          if (other.hasAdvancePayment()) {
            this.setAdvancePayment(other.getAdvancePayment());
          }

          if (other.hasCredit()) {
            this.setCredit(other.getCredit());
          }

          if (other.hasCashProvision()) {
            this.setCashProvision(other.getCashProvision());
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public PrPayments.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PrPayments parsedMessage = null;

        try {
          parsedMessage = PrPayments.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PrPayments)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasCash() {
        return (this.bitField0_ & 1) != 0;
      }

      public long getCash() {
        return this.cash_;
      }

      public PrPayments.Builder setCash(long value) {
        this.bitField0_ |= 1;
        this.cash_ = value;
        this.onChanged();
        return this;
      }

      public PrPayments.Builder clearCash() {
        this.bitField0_ &= -2;
        this.cash_ = 0L;
        this.onChanged();
        return this;
      }

      public boolean hasElectronicPayment() {
        return (this.bitField0_ & 2) != 0;
      }

      public long getElectronicPayment() {
        return this.electronicPayment_;
      }

      public PrPayments.Builder setElectronicPayment(long value) {
        this.bitField0_ |= 2;
        this.electronicPayment_ = value;
        this.onChanged();
        return this;
      }

      public PrPayments.Builder clearElectronicPayment() {
        this.bitField0_ &= -3;
        this.electronicPayment_ = 0L;
        this.onChanged();
        return this;
      }

      public boolean hasAdvancePayment() {
        return (this.bitField0_ & 4) != 0;
      }

      public long getAdvancePayment() {
        return this.advancePayment_;
      }

      public PrPayments.Builder setAdvancePayment(long value) {
        this.bitField0_ |= 4;
        this.advancePayment_ = value;
        this.onChanged();
        return this;
      }

      public PrPayments.Builder clearAdvancePayment() {
        this.bitField0_ &= -5;
        this.advancePayment_ = 0L;
        this.onChanged();
        return this;
      }

      public boolean hasCredit() {
        return (this.bitField0_ & 8) != 0;
      }

      public long getCredit() {
        return this.credit_;
      }

      public PrPayments.Builder setCredit(long value) {
        this.bitField0_ |= 8;
        this.credit_ = value;
        this.onChanged();
        return this;
      }

      public PrPayments.Builder clearCredit() {
        this.bitField0_ &= -9;
        this.credit_ = 0L;
        this.onChanged();
        return this;
      }

      public boolean hasCashProvision() {
        return (this.bitField0_ & 16) != 0;
      }

      public long getCashProvision() {
        return this.cashProvision_;
      }

      public PrPayments.Builder setCashProvision(long value) {
        this.bitField0_ |= 16;
        this.cashProvision_ = value;
        this.onChanged();
        return this;
      }

      public PrPayments.Builder clearCashProvision() {
        this.bitField0_ &= -17;
        this.cashProvision_ = 0L;
        this.onChanged();
        return this;
      }
    }
  }
}
