/*
 * Defines one protocol-buffer message, PrAgentData, with seven optional string fields: an
 * immutable message class, a mutable Builder, and the descriptor both report. Class loading runs
 * the static block, which builds the file descriptor from a serialized form and a
 * FieldAccessorTable for reflective access; the message and the builder return both objects. Data
 * comes in through the Builder's setters and mergeFrom, which end in buildPartial copying values
 * and presence bits into a new message, or through PARSER, which runs the private stream
 * constructor. Each field is an Object holding a String or a ByteString, converted lazily by its
 * getters. One bit per field in bitField0_ records presence and drives the has-methods, writeTo,
 * getSerializedSize, equals and hashCode.
 */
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the descriptors and the nested message types; only static members and nested types
 * live here, and the private constructor at the end prevents instances.
 */
public final class PrAgentDataOuterClass {
  /**
   * Assigned once by the static block below and returned by getDescriptor; every other descriptor
   * here is read out of it.
   */
  private static Descriptors.FileDescriptor descriptor;
  /**
   * Descriptor of the PrAgentData message type. The message class, the builder and the accessor
   * table all share this one object.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAgentData_descriptor;
  /**
   * Reflective accessor table for PrAgentData. It is built with field names only, and its methods
   * are resolved later by ensureFieldAccessorsInitialized.
   */
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAgentData_fieldAccessorTable;
  static {
      // Serialized file descriptor, split across string literals. The field numbers and types it
      // declares must stay in agreement with the case tags in the parsing constructor and with the
      // *_FIELD_NUMBER constants; otherwise reflection and the hand-coded paths would disagree.
      String[] descriptorData = { "\n\021PrAgentData.proto\"\u00fa\001\n\013PrAgentData\022\034\n\024P" +
              "ayingAgentOperation\030\001 \001(\t\022\030\n\020PayingAgent" +
              "Phone\030\002 \001(\t\022$\n\034ReceivePaymentsOperatorPh" +
              "one\030\003 \001(\t\022\"\n\032MoneyTransferOperatorPhone\030" +
              "\004 \001(\t\022!\n\031MoneyTransferOperatorName\030\005 \001(\t" +
              "\022$\n\034MoneyTransferOperatorAddress\030\006 \001(\t\022 \n" +
              "\030MoneyTransferOperatorINN\030\007 \001(\tB-\n+com.b" +
              "ifit.cashdesk.hardware.mercurius_proto"
      };
      // The empty array means this descriptor is built without any other file descriptors as
      // dependencies.
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
          });
      // Must run after the assignment above, because getDescriptor() returns the descriptor field.
      // Index 0 takes the first message type declared in the serialized data.
      internal_static_PrAgentData_descriptor = getDescriptor().getMessageTypes().get(0);
      // The seven names are listed in field-number order. The table uses them to locate
      // has/get/set methods on PrAgentData and Builder, so renaming an accessor without changing
      // its name here breaks reflective access to that field.
      internal_static_PrAgentData_fieldAccessorTable = new
          com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_PrAgentData_descriptor,
          new String[] { "PayingAgentOperation", "PayingAgentPhone", "ReceivePaymentsOperatorPhone", "MoneyTransferOperatorPhone", "MoneyTransferOperatorName", "MoneyTransferOperatorAddress", "MoneyTransferOperatorINN", });
  }

  /**
   * Returns the file descriptor filled in during class initialization by the static block above.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Adds nothing to the registry, because nothing here declares extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * The cast selects the Lite overload, so both overloads do the same thing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by PrAgentData and its Builder, so code can read either one. Every field
   * has three accessors: a presence test, a String form and a raw UTF-8 ByteString form.
   */
  public interface PrAgentDataOrBuilder extends
          com.google.protobuf.MessageOrBuilder {

    boolean hasPayingAgentOperation();
    String getPayingAgentOperation();
    ByteString getPayingAgentOperationBytes();

    boolean hasPayingAgentPhone();
    String getPayingAgentPhone();
    ByteString getPayingAgentPhoneBytes();

    boolean hasReceivePaymentsOperatorPhone();
    String getReceivePaymentsOperatorPhone();
    ByteString getReceivePaymentsOperatorPhoneBytes();

    boolean hasMoneyTransferOperatorPhone();
    String getMoneyTransferOperatorPhone();
    ByteString getMoneyTransferOperatorPhoneBytes();

    boolean hasMoneyTransferOperatorName();
    String getMoneyTransferOperatorName();
    ByteString getMoneyTransferOperatorNameBytes();

    boolean hasMoneyTransferOperatorAddress();
    String getMoneyTransferOperatorAddress();
    ByteString getMoneyTransferOperatorAddressBytes();

    boolean hasMoneyTransferOperatorINN();
    String getMoneyTransferOperatorINN();
    ByteString getMoneyTransferOperatorINNBytes();
  }

  /**
   * Immutable message value. Instances come only from the private constructors: copied from a
   * Builder by buildPartial, empty for DEFAULT_INSTANCE and newInstance, or decoded from a
   * CodedInputStream by PARSER.
   */
  public static final class PrAgentData extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAgentDataOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * The base constructor takes the builder's unknown fields. Field values and bitField0_ are not
     * set here; buildPartial assigns them right after this call.
     */
    private PrAgentData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Empty message: all seven fields are "" and bitField0_ stays 0, so every has-method returns
     * false and every getter returns "". DEFAULT_INSTANCE, newInstance and the parsing constructor
     * all start from this state.
     */
    private PrAgentData() {
      payingAgentOperation_ = "";
      payingAgentPhone_ = "";
      receivePaymentsOperatorPhone_ = "";
      moneyTransferOperatorPhone_ = "";
      moneyTransferOperatorName_ = "";
      moneyTransferOperatorAddress_ = "";
      moneyTransferOperatorINN_ = "";
    }

    /**
     * Library hook that makes a fresh empty instance; the parameter is not read.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new PrAgentData();
    }

    /**
     * Holds unknown fields kept by the parsing constructor, or copied from a builder by the base
     * constructor.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one message tag by tag. A tag is (fieldNumber << 3) | wireType, and all seven fields
     * are length-delimited (wire type 2). Raw bytes are stored and UTF-8 decoding is left to the
     * getters. A field that appears more than once keeps its last value, because each case
     * overwrites.
     */
    private PrAgentData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Applying the defaults first means fields absent from the input read as "" with their
      // presence bits clear.
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects every tag that no case below matches. For example, field 1 sent as a varint has
      // tag (1 << 3) | 0 = 8, not 10, so it is kept as an unknown field instead of filling
      // payingAgentOperation_.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Although default is listed first, a Java switch matches by value, so this branch
            // sees only tags other than 0 and the seven below. parseUnknownField returns false on
            // an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2, field 1. Bit 0x01 marks it present.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              payingAgentOperation_ = bs;
              break;
            }
            // Tag 18 = (2 << 3) | 2, field 2, presence bit 0x02.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              payingAgentPhone_ = bs;
              break;
            }
            // Tag 26 = (3 << 3) | 2, field 3, presence bit 0x04.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              receivePaymentsOperatorPhone_ = bs;
              break;
            }
            // Tag 34 = (4 << 3) | 2, field 4, presence bit 0x08.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              moneyTransferOperatorPhone_ = bs;
              break;
            }
            // Tag 42 = (5 << 3) | 2, field 5, presence bit 0x10.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              moneyTransferOperatorName_ = bs;
              break;
            }
            // Tag 50 = (6 << 3) | 2, field 6, presence bit 0x20.
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              moneyTransferOperatorAddress_ = bs;
              break;
            }
            // Tag 58 = (7 << 3) | 2, field 7, presence bit 0x40.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              moneyTransferOperatorINN_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception. Builder.mergeFrom(CodedInputStream,
        // ...) reads it back through getUnfinishedMessage and keeps the fields decoded before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // The unchecked exception is converted into the checked protobuf exception, so callers
        // deal with a single exception type carrying the partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way. parseWithIOException and
        // Builder.mergeFrom later unwrap it back into the original IOException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs in finally, so a failed parse still leaves the partial message with a built
        // unknown-field set rather than the builder.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Static access to the same message descriptor that the Builder returns.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_PrAgentData_descriptor;
    }

    /**
     * On first use, ensureFieldAccessorsInitialized resolves the names given in the static block
     * against these two classes; later calls reuse the result.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_PrAgentData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAgentData.class, Builder.class);
    }

    /**
     * Presence bits: bit (n - 1) belongs to field n, so 0x01 is field 1 and 0x40 is field 7. A set
     * bit with value "" still counts as present.
     */
    private int bitField0_;
    /**
     * The field number is used by hashCode and matches tag 10 in the parsing constructor.
     */
    public static final int PAYINGAGENTOPERATION_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. It is volatile so that the reference a getter swaps in is
     * seen as a whole by other threads reading the same message.
     */
    private volatile Object payingAgentOperation_;
    @Override
    public boolean hasPayingAgentOperation() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getPayingAgentOperation() {
      Object ref = payingAgentOperation_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payingAgentOperation_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getPayingAgentOperationBytes() {
      Object ref = payingAgentOperation_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payingAgentOperation_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2. Its accessors follow the same presence-bit and String/ByteString caching rules as
     * field 1, using bit 0x02.
     */
    public static final int PAYINGAGENTPHONE_FIELD_NUMBER = 2;
    /**
     * String or ByteString; volatile for the same reason as field 1.
     */
    private volatile Object payingAgentPhone_;
    @Override
    public boolean hasPayingAgentPhone() {
      // Bit 0x02 from bitField0_.
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public String getPayingAgentPhone() {
      Object ref = payingAgentPhone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payingAgentPhone_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getPayingAgentPhoneBytes() {
      Object ref = payingAgentPhone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payingAgentPhone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3, presence bit 0x04, with the same lazy conversion scheme.
     */
    public static final int RECEIVEPAYMENTSOPERATORPHONE_FIELD_NUMBER = 3;
    private volatile Object receivePaymentsOperatorPhone_;
    @Override
    public boolean hasReceivePaymentsOperatorPhone() {
      // Bit 0x04, set by tag 26 during parsing or by buildPartial copying the builder's bit.
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public String getReceivePaymentsOperatorPhone() {
      Object ref = receivePaymentsOperatorPhone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          receivePaymentsOperatorPhone_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getReceivePaymentsOperatorPhoneBytes() {
      Object ref = receivePaymentsOperatorPhone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        receivePaymentsOperatorPhone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4, presence bit 0x08.
     */
    public static final int MONEYTRANSFEROPERATORPHONE_FIELD_NUMBER = 4;
    private volatile Object moneyTransferOperatorPhone_;
    @Override
    public boolean hasMoneyTransferOperatorPhone() {
      // Bit 0x08, matching tag 34 in the parsing constructor.
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public String getMoneyTransferOperatorPhone() {
      Object ref = moneyTransferOperatorPhone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moneyTransferOperatorPhone_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getMoneyTransferOperatorPhoneBytes() {
      Object ref = moneyTransferOperatorPhone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moneyTransferOperatorPhone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5, presence bit 0x10.
     */
    public static final int MONEYTRANSFEROPERATORNAME_FIELD_NUMBER = 5;
    private volatile Object moneyTransferOperatorName_;
    @Override
    public boolean hasMoneyTransferOperatorName() {
      // Bit 0x10, matching tag 42.
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public String getMoneyTransferOperatorName() {
      Object ref = moneyTransferOperatorName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moneyTransferOperatorName_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getMoneyTransferOperatorNameBytes() {
      Object ref = moneyTransferOperatorName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moneyTransferOperatorName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6, presence bit 0x20.
     */
    public static final int MONEYTRANSFEROPERATORADDRESS_FIELD_NUMBER = 6;
    private volatile Object moneyTransferOperatorAddress_;
    @Override
    public boolean hasMoneyTransferOperatorAddress() {
      // Bit 0x20, matching tag 50.
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public String getMoneyTransferOperatorAddress() {
      Object ref = moneyTransferOperatorAddress_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moneyTransferOperatorAddress_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getMoneyTransferOperatorAddressBytes() {
      Object ref = moneyTransferOperatorAddress_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moneyTransferOperatorAddress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, the highest bit in use (0x40); any new field would take 0x80 and a new case in
     * every bit-driven method.
     */
    public static final int MONEYTRANSFEROPERATORINN_FIELD_NUMBER = 7;
    private volatile Object moneyTransferOperatorINN_;
    @Override
    public boolean hasMoneyTransferOperatorINN() {
      // Bit 0x40, matching tag 58.
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public String getMoneyTransferOperatorINN() {
      Object ref = moneyTransferOperatorINN_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moneyTransferOperatorINN_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString
        getMoneyTransferOperatorINNBytes() {
      Object ref = moneyTransferOperatorINN_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moneyTransferOperatorINN_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, payingAgentOperation_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, payingAgentPhone_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessageV3.writeString(output, 3, receivePaymentsOperatorPhone_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        GeneratedMessageV3.writeString(output, 4, moneyTransferOperatorPhone_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, moneyTransferOperatorName_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        GeneratedMessageV3.writeString(output, 6, moneyTransferOperatorAddress_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        GeneratedMessageV3.writeString(output, 7, moneyTransferOperatorINN_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessageV3.computeStringSize(1, payingAgentOperation_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessageV3.computeStringSize(2, payingAgentPhone_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessageV3.computeStringSize(3, receivePaymentsOperatorPhone_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += GeneratedMessageV3.computeStringSize(4, moneyTransferOperatorPhone_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, moneyTransferOperatorName_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += GeneratedMessageV3.computeStringSize(6, moneyTransferOperatorAddress_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += GeneratedMessageV3.computeStringSize(7, moneyTransferOperatorINN_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrAgentData)) {
        // Objects of other types are handed to the base class comparison instead of being rejected
        // here.
        return super.equals(obj);
      }
      PrAgentData other = (PrAgentData) obj;

      if (hasPayingAgentOperation() != other.hasPayingAgentOperation()) return false;
      if (hasPayingAgentOperation()) {
        if (!getPayingAgentOperation()
            .equals(other.getPayingAgentOperation())) return false;
      }
      if (hasPayingAgentPhone() != other.hasPayingAgentPhone()) return false;
      if (hasPayingAgentPhone()) {
        if (!getPayingAgentPhone()
            .equals(other.getPayingAgentPhone())) return false;
      }
      if (hasReceivePaymentsOperatorPhone() != other.hasReceivePaymentsOperatorPhone()) return false;
      if (hasReceivePaymentsOperatorPhone()) {
        if (!getReceivePaymentsOperatorPhone()
            .equals(other.getReceivePaymentsOperatorPhone())) return false;
      }
      if (hasMoneyTransferOperatorPhone() != other.hasMoneyTransferOperatorPhone()) return false;
      if (hasMoneyTransferOperatorPhone()) {
        if (!getMoneyTransferOperatorPhone()
            .equals(other.getMoneyTransferOperatorPhone())) return false;
      }
      if (hasMoneyTransferOperatorName() != other.hasMoneyTransferOperatorName()) return false;
      if (hasMoneyTransferOperatorName()) {
        if (!getMoneyTransferOperatorName()
            .equals(other.getMoneyTransferOperatorName())) return false;
      }
      if (hasMoneyTransferOperatorAddress() != other.hasMoneyTransferOperatorAddress()) return false;
      if (hasMoneyTransferOperatorAddress()) {
        if (!getMoneyTransferOperatorAddress()
            .equals(other.getMoneyTransferOperatorAddress())) return false;
      }
      if (hasMoneyTransferOperatorINN() != other.hasMoneyTransferOperatorINN()) return false;
      if (hasMoneyTransferOperatorINN()) {
        if (!getMoneyTransferOperatorINN()
            .equals(other.getMoneyTransferOperatorINN())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash first keeps the hash tied to this message type.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPayingAgentOperation()) {
        hash = (37 * hash) + PAYINGAGENTOPERATION_FIELD_NUMBER;
        hash = (53 * hash) + getPayingAgentOperation().hashCode();
      }
      if (hasPayingAgentPhone()) {
        hash = (37 * hash) + PAYINGAGENTPHONE_FIELD_NUMBER;
        hash = (53 * hash) + getPayingAgentPhone().hashCode();
      }
      if (hasReceivePaymentsOperatorPhone()) {
        hash = (37 * hash) + RECEIVEPAYMENTSOPERATORPHONE_FIELD_NUMBER;
        hash = (53 * hash) + getReceivePaymentsOperatorPhone().hashCode();
      }
      if (hasMoneyTransferOperatorPhone()) {
        hash = (37 * hash) + MONEYTRANSFEROPERATORPHONE_FIELD_NUMBER;
        hash = (53 * hash) + getMoneyTransferOperatorPhone().hashCode();
      }
      if (hasMoneyTransferOperatorName()) {
        hash = (37 * hash) + MONEYTRANSFEROPERATORNAME_FIELD_NUMBER;
        hash = (53 * hash) + getMoneyTransferOperatorName().hashCode();
      }
      if (hasMoneyTransferOperatorAddress()) {
        hash = (37 * hash) + MONEYTRANSFEROPERATORADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getMoneyTransferOperatorAddress().hashCode();
      }
      if (hasMoneyTransferOperatorINN()) {
        hash = (37 * hash) + MONEYTRANSFEROPERATORINN_FIELD_NUMBER;
        hash = (53 * hash) + getMoneyTransferOperatorINN().hashCode();
      }
      // Unknown fields are mixed in last, matching their part in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All byte-source overloads delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static PrAgentData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAgentData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAgentData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAgentData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAgentData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAgentData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException unwraps a wrapped IOException from the stream, so callers see the
     * original I/O error rather than a protobuf exception.
     */
    public static PrAgentData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAgentData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can be read one after another from the same stream.
     */
    public static PrAgentData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PrAgentData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream, with the same IOException unwrapping.
     */
    public static PrAgentData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAgentData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the empty-builder branch, so the result starts with no
     * fields set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Only fields present in the prototype are copied, together with its unknown fields.
     */
    public static Builder newBuilder(PrAgentData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, which the base class notifies through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of PrAgentData with its own bitField0_ and seven Object fields in the
     * same bit layout. Setters, merges and clears change it in place, and build or buildPartial
     * take a snapshot as a new message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrAgentDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_PrAgentData_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // The same table the message returns, resolved for both classes on first use.
        return internal_static_PrAgentData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAgentData.class, Builder.class);
      }

      /**
       * Reachable only through newBuilder, toBuilder and newBuilderForType.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * All fields are strings, so no nested field builders exist and the branch has nothing to
       * create.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        payingAgentOperation_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        payingAgentPhone_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        receivePaymentsOperatorPhone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        moneyTransferOperatorPhone_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        moneyTransferOperatorName_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        moneyTransferOperatorAddress_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        moneyTransferOperatorINN_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_PrAgentData_descriptor;
      }

      @Override
      public PrAgentData getDefaultInstanceForType() {
        return PrAgentData.getDefaultInstance();
      }

      @Override
      public PrAgentData build() {
        PrAgentData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PrAgentData buildPartial() {
        PrAgentData result = new PrAgentData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.payingAgentOperation_ = payingAgentOperation_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.payingAgentPhone_ = payingAgentPhone_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.receivePaymentsOperatorPhone_ = receivePaymentsOperatorPhone_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.moneyTransferOperatorPhone_ = moneyTransferOperatorPhone_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.moneyTransferOperatorName_ = moneyTransferOperatorName_;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.moneyTransferOperatorAddress_ = moneyTransferOperatorAddress_;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.moneyTransferOperatorINN_ = moneyTransferOperatorINN_;
        result.bitField0_ = to_bitField0_;
        // Notifies the base builder that a message was produced from it.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PrAgentData) {
          return mergeFrom((PrAgentData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Returns at once, without onChanged, for the default instance. Otherwise each present field
       * overwrites the builder's value. For example, a builder with name "A" and phone "1", merged
       * with a message holding only name "B", ends with name "B" and phone "1". Raw stored objects
       * are copied without UTF-8 conversion.
       */
      public Builder mergeFrom(PrAgentData other) {
        if (other == PrAgentData.getDefaultInstance()) return this;
        if (other.hasPayingAgentOperation()) {
          bitField0_ |= 0x00000001;
          payingAgentOperation_ = other.payingAgentOperation_;
          onChanged();
        }
        if (other.hasPayingAgentPhone()) {
          bitField0_ |= 0x00000002;
          payingAgentPhone_ = other.payingAgentPhone_;
          onChanged();
        }
        if (other.hasReceivePaymentsOperatorPhone()) {
          bitField0_ |= 0x00000004;
          receivePaymentsOperatorPhone_ = other.receivePaymentsOperatorPhone_;
          onChanged();
        }
        if (other.hasMoneyTransferOperatorPhone()) {
          bitField0_ |= 0x00000008;
          moneyTransferOperatorPhone_ = other.moneyTransferOperatorPhone_;
          onChanged();
        }
        if (other.hasMoneyTransferOperatorName()) {
          bitField0_ |= 0x00000010;
          moneyTransferOperatorName_ = other.moneyTransferOperatorName_;
          onChanged();
        }
        if (other.hasMoneyTransferOperatorAddress()) {
          bitField0_ |= 0x00000020;
          moneyTransferOperatorAddress_ = other.moneyTransferOperatorAddress_;
          onChanged();
        }
        if (other.hasMoneyTransferOperatorINN()) {
          bitField0_ |= 0x00000040;
          moneyTransferOperatorINN_ = other.moneyTransferOperatorINN_;
          onChanged();
        }
        // The other message's unknown fields are merged in as well, and one more change
        // notification covers the whole merge.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PrAgentData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PrAgentData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits use the same layout as the message; buildPartial copies them across.
       */
      private int bitField0_;

      /**
       * Starts as "" with bit 0x01 clear. It holds a String or a ByteString, like the message
       * field.
       */
      private Object payingAgentOperation_ = "";
      @Override
      public boolean hasPayingAgentOperation() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public String getPayingAgentOperation() {
        Object ref = payingAgentOperation_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            payingAgentOperation_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getPayingAgentOperationBytes() {
        // Encodes a String once and stores the ByteString in its place.
        Object ref = payingAgentOperation_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payingAgentOperation_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * A null value throws before the bit or value changes, leaving the builder untouched.
       * Setting "" still sets bit 0x01, so the field counts as present and writeTo will emit it.
       */
      public Builder setPayingAgentOperation(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        payingAgentOperation_ = value;
        onChanged();
        return this;
      }

      /**
       * Restores the default instance's value, "", and clears the bit, so the field no longer
       * counts in writeTo, equals or hashCode.
       */
      public Builder clearPayingAgentOperation() {
        bitField0_ = (bitField0_ & ~0x00000001);
        payingAgentOperation_ = getDefaultInstance().getPayingAgentOperation();
        onChanged();
        return this;
      }

      /**
       * The bytes are stored without decoding. The string getter converts them later and caches
       * the String only if they are valid UTF-8.
       */
      public Builder setPayingAgentOperationBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        payingAgentOperation_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 2 in the builder: same scheme, bit 0x02.
       */
      private Object payingAgentPhone_ = "";
      @Override
      public boolean hasPayingAgentPhone() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public String getPayingAgentPhone() {
        Object ref = payingAgentPhone_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            payingAgentPhone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getPayingAgentPhoneBytes() {
        Object ref = payingAgentPhone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payingAgentPhone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null rejected first; otherwise sets bit 0x02 and the value and notifies the parent.
       */
      public Builder setPayingAgentPhone(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        payingAgentPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Bit 0x02 cleared and value reset to "".
       */
      public Builder clearPayingAgentPhone() {
        bitField0_ = (bitField0_ & ~0x00000002);
        payingAgentPhone_ = getDefaultInstance().getPayingAgentPhone();
        onChanged();
        return this;
      }

      /**
       * Stores raw bytes under bit 0x02, with UTF-8 decoding deferred to the getter.
       */
      public Builder setPayingAgentPhoneBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        payingAgentPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 3 in the builder, bit 0x04.
       */
      private Object receivePaymentsOperatorPhone_ = "";
      @Override
      public boolean hasReceivePaymentsOperatorPhone() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public String getReceivePaymentsOperatorPhone() {
        Object ref = receivePaymentsOperatorPhone_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            receivePaymentsOperatorPhone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getReceivePaymentsOperatorPhoneBytes() {
        Object ref = receivePaymentsOperatorPhone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          receivePaymentsOperatorPhone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; sets bit 0x04 even for "".
       */
      public Builder setReceivePaymentsOperatorPhone(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        receivePaymentsOperatorPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x04 and restores "".
       */
      public Builder clearReceivePaymentsOperatorPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        receivePaymentsOperatorPhone_ = getDefaultInstance().getReceivePaymentsOperatorPhone();
        onChanged();
        return this;
      }

      /**
       * Raw bytes for field 3, decoded lazily.
       */
      public Builder setReceivePaymentsOperatorPhoneBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        receivePaymentsOperatorPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 4 in the builder, bit 0x08.
       */
      private Object moneyTransferOperatorPhone_ = "";
      @Override
      public boolean hasMoneyTransferOperatorPhone() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public String getMoneyTransferOperatorPhone() {
        Object ref = moneyTransferOperatorPhone_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moneyTransferOperatorPhone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getMoneyTransferOperatorPhoneBytes() {
        Object ref = moneyTransferOperatorPhone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moneyTransferOperatorPhone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; sets bit 0x08.
       */
      public Builder setMoneyTransferOperatorPhone(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        moneyTransferOperatorPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x08 and restores "".
       */
      public Builder clearMoneyTransferOperatorPhone() {
        bitField0_ = (bitField0_ & ~0x00000008);
        moneyTransferOperatorPhone_ = getDefaultInstance().getMoneyTransferOperatorPhone();
        onChanged();
        return this;
      }

      /**
       * Raw bytes for field 4, decoded lazily.
       */
      public Builder setMoneyTransferOperatorPhoneBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        moneyTransferOperatorPhone_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 5 in the builder, bit 0x10.
       */
      private Object moneyTransferOperatorName_ = "";
      @Override
      public boolean hasMoneyTransferOperatorName() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public String getMoneyTransferOperatorName() {
        Object ref = moneyTransferOperatorName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moneyTransferOperatorName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getMoneyTransferOperatorNameBytes() {
        Object ref = moneyTransferOperatorName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moneyTransferOperatorName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; sets bit 0x10.
       */
      public Builder setMoneyTransferOperatorName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000010;
        moneyTransferOperatorName_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x10 and restores "".
       */
      public Builder clearMoneyTransferOperatorName() {
        bitField0_ = (bitField0_ & ~0x00000010);
        moneyTransferOperatorName_ = getDefaultInstance().getMoneyTransferOperatorName();
        onChanged();
        return this;
      }

      /**
       * Raw bytes for field 5, decoded lazily.
       */
      public Builder setMoneyTransferOperatorNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000010;
        moneyTransferOperatorName_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 6 in the builder, bit 0x20.
       */
      private Object moneyTransferOperatorAddress_ = "";
      @Override
      public boolean hasMoneyTransferOperatorAddress() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      @Override
      public String getMoneyTransferOperatorAddress() {
        Object ref = moneyTransferOperatorAddress_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moneyTransferOperatorAddress_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getMoneyTransferOperatorAddressBytes() {
        Object ref = moneyTransferOperatorAddress_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moneyTransferOperatorAddress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; sets bit 0x20.
       */
      public Builder setMoneyTransferOperatorAddress(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000020;
        moneyTransferOperatorAddress_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x20 and restores "".
       */
      public Builder clearMoneyTransferOperatorAddress() {
        bitField0_ = (bitField0_ & ~0x00000020);
        moneyTransferOperatorAddress_ = getDefaultInstance().getMoneyTransferOperatorAddress();
        onChanged();
        return this;
      }

      /**
       * Raw bytes for field 6, decoded lazily.
       */
      public Builder setMoneyTransferOperatorAddressBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000020;
        moneyTransferOperatorAddress_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 7 in the builder, bit 0x40.
       */
      private Object moneyTransferOperatorINN_ = "";
      @Override
      public boolean hasMoneyTransferOperatorINN() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      @Override
      public String getMoneyTransferOperatorINN() {
        Object ref = moneyTransferOperatorINN_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moneyTransferOperatorINN_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getMoneyTransferOperatorINNBytes() {
        Object ref = moneyTransferOperatorINN_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moneyTransferOperatorINN_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; sets bit 0x40.
       */
      public Builder setMoneyTransferOperatorINN(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000040;
        moneyTransferOperatorINN_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x40 and restores "".
       */
      public Builder clearMoneyTransferOperatorINN() {
        bitField0_ = (bitField0_ & ~0x00000040);
        moneyTransferOperatorINN_ = getDefaultInstance().getMoneyTransferOperatorINN();
        onChanged();
        return this;
      }

      /**
       * Raw bytes for field 7, decoded lazily.
       */
      public Builder setMoneyTransferOperatorINNBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000040;
        moneyTransferOperatorINN_ = value;
        onChanged();
        return this;
      }
      /**
       * Replaces the builder's unknown fields as a whole; merged later into built messages by the
       * base constructor.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Combines the given unknown fields with those already held, as done at the end of the typed
       * mergeFrom.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty message. toBuilder and the typed mergeFrom compare against it by identity, and
     * the builder's clear methods read their "" defaults from it.
     */
    private static final PrAgentData DEFAULT_INSTANCE;
    static {
      // Created with the no-argument constructor, so no field is present.
      DEFAULT_INSTANCE = new PrAgentData();
    }

    public static PrAgentData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parsePartialFrom call creates a new message through the stream constructor. Partial
     * here means initialization is not checked, and for this message that check passes anyway.
     */
    @Deprecated public static final Parser<PrAgentData>
        PARSER = new AbstractParser<PrAgentData>() {
      @Override
      public PrAgentData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PrAgentData(input, extensionRegistry);
      }
    };

    /**
     * Returns the same instance as the PARSER field.
     */
    public static Parser<PrAgentData> parser() {
      return PARSER;
    }

    @Override
    public Parser<PrAgentData> getParserForType() {
      // Gives reflective callers this message's parser, the same PARSER instance.
      return PARSER;
    }

    @Override
    public PrAgentData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Prevents instances of the holder class.
   */
  private PrAgentDataOuterClass() {}
}
