/*
 * Implements the PrCounterCorrOrUnsign protobuf message: one required uint32 Count and four
 * required PrCountersAttribute sub-messages, Sale, Buy, SaleReturn and BuyReturn. The immutable
 * message class reads itself from the wire in a private constructor and records which fields were
 * present in a bitmask. It writes, sizes, compares and hashes only those present fields, plus any
 * fields it does not recognise. Its mutable Builder keeps a parallel bitmask and, for each
 * sub-message, either a plain value or a lazily created nested field builder, and buildPartial
 * copies both into a new message. The static block at the end builds the descriptor and reflection
 * table that getDescriptor and internalGetFieldAccessorTable return, using the descriptor of
 * PrCountersAttributeOuterClass as a dependency.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

public final class PrCounterCorrOrUnsignOuterClass {
  /**
   * Adds nothing to the registry because the message declares no extensions. The full
   * ExtensionRegistry overload below funnels into this one, so callers can pass either registry
   * type and get the same result.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast to ExtensionRegistryLite selects the lite overload above. Without the cast,
    // overload resolution would pick this same method, and the call would recurse until the stack
    // overflowed.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The private constructor keeps the outer class from being instantiated; it only groups static
   * members and the nested message types.
   */
  private PrCounterCorrOrUnsignOuterClass() {
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either. Each field has a has-method that reports presence and a getter; each
   * sub-message also has an OrBuilder getter, which on a Builder can return a live nested builder
   * instead of a built message. getCount returns the uint32 value in a Java int, so values above
   * 2147483647 come back negative.
   */
  public interface PrCounterCorrOrUnsignOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrCounterCorrOrUnsign)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required uint32 Count = 1;</code>
     */
    boolean hasCount();
    /**
     * <code>required uint32 Count = 1;</code>
     */
    int getCount();

    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    boolean hasSale();
    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttribute getSale();
    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder();

    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    boolean hasBuy();
    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttribute getBuy();
    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder();

    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    boolean hasSaleReturn();
    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn();
    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder();

    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    boolean hasBuyReturn();
    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn();
    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder();
  }
  /**
   * Protobuf type {@code PrCounterCorrOrUnsign}
   */
  public  static final class PrCounterCorrOrUnsign extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrCounterCorrOrUnsign)
      PrCounterCorrOrUnsignOrBuilder {
  /**
   * The message's fields are assigned only in its constructors and in Builder.buildPartial, and
   * never change after that, which lets getSerializedSize, hashCode and isInitialized cache their
   * results. Presence is tracked by bitField0_ rather than by null or zero, because Count may
   * legitimately be 0 and an absent sub-message reads back as the PrCountersAttribute default
   * instance.
   */
  private static final long serialVersionUID = 0L;
    // Use PrCounterCorrOrUnsign.newBuilder() to construct.
    private PrCounterCorrOrUnsign(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Called only from Builder.buildPartial, which copies the field values and has-bits into the
      // result right after this returns.
      super(builder);
    }
    /**
     * No-arg form used for DEFAULT_INSTANCE and as the first step of the parsing constructor. It
     * leaves every has-bit clear and every sub-message null, so all five has-methods return false.
     */
    private PrCounterCorrOrUnsign() {
      count_ = 0;
    }

    /**
     * Unknown fields are collected while parsing and are later re-emitted by writeTo, counted by
     * getSerializedSize and compared by equals. As a result, fields this class does not recognise
     * survive a parse-and-write round trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor, called from PARSER.parsePartialFrom. It reads tags until the input
     * ends, stores each known field and sets its has-bit, and collects anything else in
     * unknownFields. It does not check required fields; the non-partial parse methods on PARSER do
     * that after this constructor returns.
     */
    private PrCounterCorrOrUnsign(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry is rejected here, before any bytes are read from the input.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns the field number shifted left by three, OR'd with the wire type, and
          // it returns 0 at end of input. For example, Count is field 1 sent as a varint (type 0),
          // which gives 1<<3|0 = 8. Sale is field 2 sent length-delimited (type 2), which gives
          // 2<<3|2 = 18. Buy, SaleReturn and BuyReturn give 26, 34 and 42 the same way.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any other tag is handed to parseUnknownField, which stores the field in
            // unknownFields. It returns false on an end-group tag, and that also ends the loop.
            // The default label comes before the other cases in the source, but this does not
            // change which case a tag matches.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The has-bit is set even when the value read is 0. An explicit Count of 0 therefore
              // counts as present, is written out again by writeTo, and passes the required check.
              bitField0_ |= 0x00000001;
              count_ = input.readUInt32();
              break;
            }
            case 18: {
              // If Sale already appeared earlier in the same input, the new occurrence is merged
              // into the old one instead of replacing it. The old value is turned into a builder,
              // the newly read value is merged on top, and the result is rebuilt with
              // buildPartial, so a nested message that lacks its own required fields does not
              // throw in the middle of parsing.
              PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = sale_.toBuilder();
              }
              sale_ = input.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sale_);
                sale_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Buy follows the same merge-on-repeat rule as Sale, with presence bit 0x04. The
              // cases for SaleReturn (0x08) and BuyReturn (0x10) below differ only in field and
              // bit.
              PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = buy_.toBuilder();
              }
              buy_ = input.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(buy_);
                buy_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = saleReturn_.toBuilder();
              }
              saleReturn_ = input.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(saleReturn_);
                saleReturn_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = buyReturn_.toBuilder();
              }
              buyReturn_ = input.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(buyReturn_);
                buyReturn_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets Builder.mergeFrom recover the fields read
        // before the error through getUnfinishedMessage.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converting the exception means callers of this constructor see the checked
        // InvalidProtocolBufferException instead of the unchecked UninitializedMessageException,
        // with the partial message still attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure from the stream is wrapped the same way, because the constructor
        // declares only InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This block runs on success and on failure alike. The unfinished message handed out with
        // an exception therefore still has its unknown fields and frozen extensions in place.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor for this message type, taken from the file descriptor that the static
     * block at the end of the outer class builds.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrCounterCorrOrUnsignOuterClass.internal_static_PrCounterCorrOrUnsign_descriptor;
    }

    /**
     * Returns the reflection table that maps the field names listed in the static block onto this
     * class's accessors. ensureFieldAccessorsInitialized resolves those accessors on first use.
     */
    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrCounterCorrOrUnsignOuterClass.internal_static_PrCounterCorrOrUnsign_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.class, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder.class);
    }

    /**
     * Presence bits for the message: 0x01 Count, 0x02 Sale, 0x04 Buy, 0x08 SaleReturn, 0x10
     * BuyReturn. Every has-method reads this mask, and writeTo, getSerializedSize, equals and
     * hashCode decide through it which fields take part.
     */
    private int bitField0_;
    public static final int COUNT_FIELD_NUMBER = 1;
    /**
     * Holds the uint32 in a Java int. For example, the wire value 4294967295 reads back as -1, and
     * writeUInt32 writes -1 back out as 4294967295.
     */
    private int count_;
    /**
     * <code>required uint32 Count = 1;</code>
     */
    @java.lang.Override
    public boolean hasCount() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 Count = 1;</code>
     */
    @java.lang.Override
    public int getCount() {
      return count_;
    }

    public static final int SALE_FIELD_NUMBER = 2;
    /**
     * Null when Sale was never set; getSale and getSaleOrBuilder then return the
     * PrCountersAttribute default instance. Callers must use hasSale to tell an absent Sale from
     * an empty one. buy_, saleReturn_ and buyReturn_ below follow the same convention.
     */
    private PrCountersAttributeOuterClass.PrCountersAttribute sale_;
    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    @java.lang.Override
    public boolean hasSale() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttribute getSale() {
      return sale_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : sale_;
    }
    /**
     * <code>required .PrCountersAttribute Sale = 2;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder() {
      return sale_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : sale_;
    }

    public static final int BUY_FIELD_NUMBER = 3;
    private PrCountersAttributeOuterClass.PrCountersAttribute buy_;
    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    @java.lang.Override
    public boolean hasBuy() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttribute getBuy() {
      return buy_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buy_;
    }
    /**
     * <code>required .PrCountersAttribute Buy = 3;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder() {
      return buy_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buy_;
    }

    public static final int SALERETURN_FIELD_NUMBER = 4;
    private PrCountersAttributeOuterClass.PrCountersAttribute saleReturn_;
    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    @java.lang.Override
    public boolean hasSaleReturn() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn() {
      return saleReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : saleReturn_;
    }
    /**
     * <code>required .PrCountersAttribute SaleReturn = 4;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder() {
      return saleReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : saleReturn_;
    }

    public static final int BUYRETURN_FIELD_NUMBER = 5;
    private PrCountersAttributeOuterClass.PrCountersAttribute buyReturn_;
    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    @java.lang.Override
    public boolean hasBuyReturn() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn() {
      return buyReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buyReturn_;
    }
    /**
     * <code>required .PrCountersAttribute BuyReturn = 5;</code>
     */
    @java.lang.Override
    public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder() {
      return buyReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buyReturn_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
     * cache stays valid because the message never changes after it is constructed.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // All five fields are required, so a missing field fails first. After that, each sub-message
      // is asked whether its own required fields are set. For example, a message with Count and
      // all four sub-messages present still returns false if getBuy().isInitialized() is false.
      if (!hasCount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSale()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBuy()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSaleReturn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBuyReturn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getSale().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getBuy().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getSaleReturn().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getBuyReturn().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes only present fields, in field-number order, followed by the unknown fields. It does
      // not check required fields, so a message from buildPartial or from a partial parse is
      // written exactly as it is.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, count_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getSale());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getBuy());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getSaleReturn());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getBuyReturn());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call; after that the cached total is returned. The
      // cached value stays correct because the message cannot change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field costs its tag plus its payload. For example, Count 5 takes 1 tag byte
      // plus 1 varint byte = 2 bytes, and Count 300 takes 1 + 2 = 3 bytes. A sub-message adds 1
      // tag byte, a varint length and the nested size, so a 10-byte Sale costs 1 + 1 + 10 = 12
      // bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, count_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getSale());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getBuy());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getSaleReturn());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getBuyReturn());
      }
      // Unknown fields are counted because writeTo emits them too. This total must match what
      // writeTo produces, or a length prefix written from it would not match the bytes that
      // follow.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Identity short-circuits the comparison. An object of any other type falls back to the base
      // class comparison instead of simply returning false.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign)) {
        return super.equals(obj);
      }
      PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign other = (PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign) obj;

      // Presence must match before values are compared. An absent Count and an explicit Count of 0
      // are therefore unequal, even though getCount returns 0 for both.
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (hasSale() != other.hasSale()) return false;
      if (hasSale()) {
        if (!getSale()
            .equals(other.getSale())) return false;
      }
      if (hasBuy() != other.hasBuy()) return false;
      if (hasBuy()) {
        if (!getBuy()
            .equals(other.getBuy())) return false;
      }
      if (hasSaleReturn() != other.hasSaleReturn()) return false;
      if (hasSaleReturn()) {
        if (!getSaleReturn()
            .equals(other.getSaleReturn())) return false;
      }
      if (hasBuyReturn() != other.hasBuyReturn()) return false;
      if (hasBuyReturn()) {
        if (!getBuyReturn()
            .equals(other.getBuyReturn())) return false;
      }
      // Unknown fields also take part in equality. Two messages with equal known fields but
      // different unrecognised data are not equal, and hashCode mixes those fields in to stay
      // consistent with this.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A cached value of 0 means the hash has not been computed yet. If the real hash happens to
      // be 0, it is simply recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and mixes in the descriptor hash, then, for each present field, its field
      // number times 37 and its value times 53. For example, with only Count = 7 set and h as the
      // value after the descriptor step, the result before unknown fields is 53*(37*h + 1) + 7,
      // computed in wrapping int arithmetic.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasCount()) {
        hash = (37 * hash) + COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getCount();
      }
      if (hasSale()) {
        hash = (37 * hash) + SALE_FIELD_NUMBER;
        hash = (53 * hash) + getSale().hashCode();
      }
      if (hasBuy()) {
        hash = (37 * hash) + BUY_FIELD_NUMBER;
        hash = (53 * hash) + getBuy().hashCode();
      }
      if (hasSaleReturn()) {
        hash = (37 * hash) + SALERETURN_FIELD_NUMBER;
        hash = (53 * hash) + getSaleReturn().hashCode();
      }
      if (hasBuyReturn()) {
        hash = (37 * hash) + BUYRETURN_FIELD_NUMBER;
        hash = (53 * hash) + getBuyReturn().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads go straight to PARSER. Its non-partial
     * parseFrom rejects input that lacks any required field, including a nested one, with
     * InvalidProtocolBufferException.
     */
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a read failure in the stream
     * surfaces as a plain IOException rather than wrapped in InvalidProtocolBufferException.
     */
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets several
     * messages be read one after another from a single stream.
     */
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * New builders start from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without
     * copying anything.
     */
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Returns a builder preloaded with the present fields of prototype, following the merge rules
     * of Builder.mergeFrom.
     */
    public static Builder newBuilder(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // For the default instance there is nothing to copy, so a fresh Builder is returned. Any
      // other message is merged into a new Builder, which copies only its present fields.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to parent, which is notified through onChanged when this
     * builder's contents change, for example when the message sits inside another builder.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrCounterCorrOrUnsign}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrCounterCorrOrUnsign)
        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder {
      /**
       * The Builder below keeps its own presence bits and field values, separate from any message
       * it builds; a built message shares only immutable sub-messages with it. getDescriptor
       * returns the same descriptor as the message class.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrCounterCorrOrUnsignOuterClass.internal_static_PrCounterCorrOrUnsign_descriptor;
      }

      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrCounterCorrOrUnsignOuterClass.internal_static_PrCounterCorrOrUnsign_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.class, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder.class);
      }

      // Construct using PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime flag alwaysUseFieldBuilders is set, all four nested field builders are
        // created eagerly. Otherwise each one is created only when its get...FieldBuilder method
        // is first called.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getSaleFieldBuilder();
          getBuyFieldBuilder();
          getSaleReturnFieldBuilder();
          getBuyReturnFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Resets every field and clears every presence bit. A sub-message that already has a field
        // builder is cleared through that builder rather than by nulling the plain field, because
        // once the field builder exists it, not the plain field, holds the value.
        super.clear();
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (saleBuilder_ == null) {
          sale_ = null;
        } else {
          saleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (buyBuilder_ == null) {
          buy_ = null;
        } else {
          buyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (saleReturnBuilder_ == null) {
          saleReturn_ = null;
        } else {
          saleReturnBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (buyReturnBuilder_ == null) {
          buyReturn_ = null;
        } else {
          buyReturnBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrCounterCorrOrUnsignOuterClass.internal_static_PrCounterCorrOrUnsign_descriptor;
      }

      @java.lang.Override
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getDefaultInstanceForType() {
        return PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance();
      }

      @java.lang.Override
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign build() {
        // Enforces required fields. If Count or any sub-message is missing, or a sub-message
        // reports itself uninitialized, it throws UninitializedMessageException built from the
        // partial result. buildPartial skips this check.
        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign buildPartial() {
        // Copies only the fields whose bit is set; a clear bit leaves the result's field at its
        // null or 0 default. Sub-messages held in a field builder are built at this point. For
        // example, a builder mask of 0x01|0x04 = 0x05 yields a result with Count and Buy, mask
        // 0x05 and a null Sale.
        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign result = new PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.count_ = count_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (saleBuilder_ == null) {
            result.sale_ = sale_;
          } else {
            result.sale_ = saleBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (buyBuilder_ == null) {
            result.buy_ = buy_;
          } else {
            result.buy_ = buyBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (saleReturnBuilder_ == null) {
            result.saleReturn_ = saleReturn_;
          } else {
            result.saleReturn_ = saleReturnBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (buyReturnBuilder_ == null) {
            result.buyReturn_ = buyReturn_;
          } else {
            result.buyReturn_ = buyReturnBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        result.bitField0_ = to_bitField0_;
        // onBuilt resets the builder's change tracking, so a later edit reports to the parent
        // through onChanged again.
        onBuilt();
        return result;
      }

      /**
       * These overrides only narrow the return type to Builder so calls can be chained. Their
       * behaviour is the superclass's descriptor-based handling.
       */
      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of this same type takes the field-by-field path below; any other Message goes
        // through the superclass's reflective merge.
        if (other instanceof PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign) {
          return mergeFrom((PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign other) {
        // Merging the default instance changes nothing, so it returns early. Otherwise a present
        // Count overwrites this one, a present sub-message is merged into the existing one, and
        // fields absent from other are left alone. For example, if this builder has Count 3 and a
        // Sale, and other has Count 5 and no Sale, the result has Count 5 and keeps this Sale.
        if (other == PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance()) return this;
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasSale()) {
          mergeSale(other.getSale());
        }
        if (other.hasBuy()) {
          mergeBuy(other.getBuy());
        }
        if (other.hasSaleReturn()) {
          mergeSaleReturn(other.getSaleReturn());
        }
        if (other.hasBuyReturn()) {
          mergeBuyReturn(other.getBuyReturn());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Makes the same checks as the message's isInitialized, but without caching, because the
        // builder's contents can change between calls.
        if (!hasCount()) {
          return false;
        }
        if (!hasSale()) {
          return false;
        }
        if (!hasBuy()) {
          return false;
        }
        if (!hasSaleReturn()) {
          return false;
        }
        if (!hasBuyReturn()) {
          return false;
        }
        if (!getSale().isInitialized()) {
          return false;
        }
        if (!getBuy().isInitialized()) {
          return false;
        }
        if (!getSaleReturn().isInitialized()) {
          return false;
        }
        if (!getBuyReturn().isInitialized()) {
          return false;
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses a complete message first and then merges it, so the stream's fields combine with
        // what the builder already holds. If parsing fails, the part read so far is still merged
        // in the finally block before the unwrapped exception is rethrown, which leaves the
        // builder partly updated.
        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, laid out like the message's bitField0_. buildPartial copies only
       * the fields whose bits are set and gives the result the same mask.
       */
      private int bitField0_;

      private int count_ ;
      /**
       * <code>required uint32 Count = 1;</code>
       */
      @java.lang.Override
      public boolean hasCount() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 Count = 1;</code>
       */
      @java.lang.Override
      public int getCount() {
        return count_;
      }
      /**
       * <code>required uint32 Count = 1;</code>
       */
      public Builder setCount(int value) {
        // Marks Count present for any value, 0 included. onChanged notifies a parent builder, if
        // there is one.
        bitField0_ |= 0x00000001;
        count_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 Count = 1;</code>
       */
      public Builder clearCount() {
        // Clearing both zeroes the value and drops the bit. Only this makes hasCount false again;
        // setCount(0) leaves it true.
        bitField0_ = (bitField0_ & ~0x00000001);
        count_ = 0;
        onChanged();
        return this;
      }

      /**
       * While saleBuilder_ is null, the value lives in sale_. Once getSaleFieldBuilder creates
       * saleBuilder_, sale_ is set to null and every accessor reads and writes through the field
       * builder instead. Each Sale method below therefore branches on saleBuilder_ first.
       */
      private PrCountersAttributeOuterClass.PrCountersAttribute sale_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleBuilder_;
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public boolean hasSale() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute getSale() {
        if (saleBuilder_ == null) {
          return sale_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : sale_;
        } else {
          return saleBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public Builder setSale(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (saleBuilder_ == null) {
          // Null is rejected on this branch. When a field builder already exists, the value is
          // passed to its setMessage instead.
          if (value == null) {
            throw new NullPointerException();
          }
          sale_ = value;
          onChanged();
        } else {
          saleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public Builder setSale(
          PrCountersAttributeOuterClass.PrCountersAttribute.Builder builderForValue) {
        if (saleBuilder_ == null) {
          // builderForValue is built immediately, so later changes to that builder do not reach
          // this field.
          sale_ = builderForValue.build();
          onChanged();
        } else {
          saleBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public Builder mergeSale(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (saleBuilder_ == null) {
          // Merges into the existing Sale only when one is present and is not the shared default
          // instance; otherwise value simply replaces it. The merge ends in buildPartial, so a
          // combined result that is missing nested required fields does not throw here.
          if (((bitField0_ & 0x00000002) != 0) &&
            sale_ != null &&
            sale_ != PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
            sale_ =
              PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(sale_).mergeFrom(value).buildPartial();
          } else {
            sale_ = value;
          }
          onChanged();
        } else {
          saleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public Builder clearSale() {
        // Drops the value and the presence bit. An existing field builder is cleared in place
        // rather than discarded, so later reads still go through it.
        if (saleBuilder_ == null) {
          sale_ = null;
          onChanged();
        } else {
          saleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getSaleBuilder() {
        // Asking for the nested builder marks Sale as present straight away, even if nothing is
        // ever set on it. hasSale then returns true, and isInitialized goes on to check the nested
        // message's own required fields.
        bitField0_ |= 0x00000002;
        onChanged();
        return getSaleFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder() {
        // Prefers the live field builder, so callers see nested edits that have not yet been
        // built.
        if (saleBuilder_ != null) {
          return saleBuilder_.getMessageOrBuilder();
        } else {
          return sale_ == null ?
              PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : sale_;
        }
      }
      /**
       * <code>required .PrCountersAttribute Sale = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>
          getSaleFieldBuilder() {
        // Created lazily from the current value, or from the default instance when Sale is absent,
        // with this builder as parent so that nested edits propagate through onChanged. sale_ is
        // then set to null because the field builder now holds the value.
        if (saleBuilder_ == null) {
          saleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>(
                  getSale(),
                  getParentForChildren(),
                  isClean());
          sale_ = null;
        }
        return saleBuilder_;
      }

      /**
       * Buy, SaleReturn and BuyReturn below use the same plain-value-or-field-builder scheme as
       * Sale, with presence bits 0x04, 0x08 and 0x10.
       */
      private PrCountersAttributeOuterClass.PrCountersAttribute buy_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyBuilder_;
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public boolean hasBuy() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute getBuy() {
        if (buyBuilder_ == null) {
          return buy_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buy_;
        } else {
          return buyBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public Builder setBuy(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (buyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          buy_ = value;
          onChanged();
        } else {
          buyBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public Builder setBuy(
          PrCountersAttributeOuterClass.PrCountersAttribute.Builder builderForValue) {
        if (buyBuilder_ == null) {
          buy_ = builderForValue.build();
          onChanged();
        } else {
          buyBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public Builder mergeBuy(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (buyBuilder_ == null) {
          // Merging into an absent Buy is a plain replacement. For example, mergeBuy(x) on a fresh
          // builder leaves getBuy() returning x itself, while a second mergeBuy(y) produces a new
          // message combining x and y.
          if (((bitField0_ & 0x00000004) != 0) &&
            buy_ != null &&
            buy_ != PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
            buy_ =
              PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(buy_).mergeFrom(value).buildPartial();
          } else {
            buy_ = value;
          }
          onChanged();
        } else {
          buyBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public Builder clearBuy() {
        if (buyBuilder_ == null) {
          buy_ = null;
          onChanged();
        } else {
          buyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getBuyBuilder() {
        // The bit is set before the field builder is fetched. Calling getBuyBuilder and discarding
        // the result still leaves hasBuy true, so build() then depends on whether the empty nested
        // Buy is initialized.
        bitField0_ |= 0x00000004;
        onChanged();
        return getBuyFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder() {
        if (buyBuilder_ != null) {
          return buyBuilder_.getMessageOrBuilder();
        } else {
          return buy_ == null ?
              PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buy_;
        }
      }
      /**
       * <code>required .PrCountersAttribute Buy = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>
          getBuyFieldBuilder() {
        if (buyBuilder_ == null) {
          buyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>(
                  getBuy(),
                  getParentForChildren(),
                  isClean());
          // From here on, buy_ stays null, and getBuy, setBuy, mergeBuy and clearBuy all go
          // through buyBuilder_.
          buy_ = null;
        }
        return buyBuilder_;
      }

      private PrCountersAttributeOuterClass.PrCountersAttribute saleReturn_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleReturnBuilder_;
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public boolean hasSaleReturn() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn() {
        if (saleReturnBuilder_ == null) {
          return saleReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : saleReturn_;
        } else {
          return saleReturnBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public Builder setSaleReturn(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (saleReturnBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          saleReturn_ = value;
          onChanged();
        } else {
          saleReturnBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public Builder setSaleReturn(
          PrCountersAttributeOuterClass.PrCountersAttribute.Builder builderForValue) {
        if (saleReturnBuilder_ == null) {
          saleReturn_ = builderForValue.build();
          onChanged();
        } else {
          saleReturnBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public Builder mergeSaleReturn(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (saleReturnBuilder_ == null) {
          // Only a present, non-default SaleReturn is merged into. The default-instance test is an
          // identity comparison, so an equal but separately built empty message is still merged
          // into rather than replaced.
          if (((bitField0_ & 0x00000008) != 0) &&
            saleReturn_ != null &&
            saleReturn_ != PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
            saleReturn_ =
              PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(saleReturn_).mergeFrom(value).buildPartial();
          } else {
            saleReturn_ = value;
          }
          onChanged();
        } else {
          saleReturnBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public Builder clearSaleReturn() {
        if (saleReturnBuilder_ == null) {
          saleReturn_ = null;
          onChanged();
        } else {
          saleReturnBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getSaleReturnBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        // As with the other nested builders, edits made through the returned builder show up in
        // getSaleReturn without any further set call.
        return getSaleReturnFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder() {
        if (saleReturnBuilder_ != null) {
          return saleReturnBuilder_.getMessageOrBuilder();
        } else {
          return saleReturn_ == null ?
              PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : saleReturn_;
        }
      }
      /**
       * <code>required .PrCountersAttribute SaleReturn = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>
          getSaleReturnFieldBuilder() {
        if (saleReturnBuilder_ == null) {
          saleReturnBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>(
                  getSaleReturn(),
                  getParentForChildren(),
                  isClean());
          saleReturn_ = null;
        }
        return saleReturnBuilder_;
      }

      private PrCountersAttributeOuterClass.PrCountersAttribute buyReturn_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyReturnBuilder_;
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public boolean hasBuyReturn() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn() {
        if (buyReturnBuilder_ == null) {
          return buyReturn_ == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buyReturn_;
        } else {
          return buyReturnBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public Builder setBuyReturn(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (buyReturnBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          buyReturn_ = value;
          onChanged();
        } else {
          buyReturnBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public Builder setBuyReturn(
          PrCountersAttributeOuterClass.PrCountersAttribute.Builder builderForValue) {
        if (buyReturnBuilder_ == null) {
          buyReturn_ = builderForValue.build();
          onChanged();
        } else {
          buyReturnBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public Builder mergeBuyReturn(PrCountersAttributeOuterClass.PrCountersAttribute value) {
        if (buyReturnBuilder_ == null) {
          // Same merge-or-replace choice as Sale, gated on bit 0x10 and applied to buyReturn_.
          if (((bitField0_ & 0x00000010) != 0) &&
            buyReturn_ != null &&
            buyReturn_ != PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
            buyReturn_ =
              PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(buyReturn_).mergeFrom(value).buildPartial();
          } else {
            buyReturn_ = value;
          }
          onChanged();
        } else {
          buyReturnBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public Builder clearBuyReturn() {
        if (buyReturnBuilder_ == null) {
          buyReturn_ = null;
          onChanged();
        } else {
          buyReturnBuilder_.clear();
        }
        // Clearing the bit is what makes hasBuyReturn false. The field builder, if one exists, is
        // reset but stays in place.
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getBuyReturnBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getBuyReturnFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder() {
        if (buyReturnBuilder_ != null) {
          return buyReturnBuilder_.getMessageOrBuilder();
        } else {
          return buyReturn_ == null ?
              PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : buyReturn_;
        }
      }
      /**
       * <code>required .PrCountersAttribute BuyReturn = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>
          getBuyReturnFieldBuilder() {
        if (buyReturnBuilder_ == null) {
          buyReturnBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder>(
                  getBuyReturn(),
                  getParentForChildren(),
                  isClean());
          // Once this runs, the plain buyReturn_ field is unused for the rest of this builder's
          // life.
          buyReturn_ = null;
        }
        return buyReturnBuilder_;
      }
      /**
       * Both overrides delegate to the superclass and only fix the return type. Unknown fields
       * also reach the builder through mergeFrom(other) above.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:PrCounterCorrOrUnsign)
    }

    // @@protoc_insertion_point(class_scope:PrCounterCorrOrUnsign)
    private static final PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign DEFAULT_INSTANCE;
    static {
      // The shared empty instance, with all presence bits clear. newBuilder, toBuilder,
      // Builder.mergeFrom and getDefaultInstanceForType rely on this single object, and toBuilder
      // and mergeFrom test for it by identity.
      DEFAULT_INSTANCE = new PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign();
    }

    public static PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * All parseFrom overloads and Builder.mergeFrom go through this parser. parsePartialFrom runs
     * the parsing constructor without the required-field check, which the parser's non-partial
     * methods add on top.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrCounterCorrOrUnsign>
        PARSER = new com.google.protobuf.AbstractParser<PrCounterCorrOrUnsign>() {
      @java.lang.Override
      public PrCounterCorrOrUnsign parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrCounterCorrOrUnsign(input, extensionRegistry);
      }
    };

    /**
     * Returns the same object as PARSER.
     */
    public static com.google.protobuf.Parser<PrCounterCorrOrUnsign> parser() {
      return PARSER;
    }

    /**
     * Returns the same object as PARSER, for code that holds only a message instance.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<PrCounterCorrOrUnsign> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once, in the static block below, and then read by getDescriptor and by the
   * accessor-table lookups in both the message and its Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrCounterCorrOrUnsign_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrCounterCorrOrUnsign_fieldAccessorTable;

  /**
   * Returns the file-level descriptor built in the static block, which other descriptor-based code
   * can use as a dependency.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the .proto file description, split across string literals. It is passed
    // unchanged to internalBuildGeneratedFileFrom.
    java.lang.String[] descriptorData = {
      "\n\033PrCounterCorrOrUnsign.proto\032\031PrCounte" +
      "rsAttribute.proto\"\300\001\n\025PrCounterCorrOrUn" +
      "sign\022\r\n\005Count\030\001 \002(\r\022\"\n\004Sale\030\002 \002(\0132\024.PrC" +
      "ountersAttribute\022!\n\003Buy\030\003 \002(\0132\024.PrCounte" +
      "rsAttribute\022(\n\nSaleReturn\030\004 \002(\0132\024.PrCoun" +
      "tersAttribute\022\'\n\tBuyReturn\030\005 \002(\0132\024.PrCou" +
      "ntersAttributeB-\n+com.melrinia.cashdesk.har" +
      "dware.mercurius_proto"
    };
    // The dependency array lists the descriptor of PrCountersAttributeOuterClass because Sale,
    // Buy, SaleReturn and BuyReturn are of that message type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          PrCountersAttributeOuterClass.getDescriptor(),
        });
    // Index 0 selects the first message type in this file's descriptor.
    internal_static_PrCounterCorrOrUnsign_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names must match the descriptor's field names, in field order, because the table uses
    // them to find the has, get and set accessors by reflection.
    internal_static_PrCounterCorrOrUnsign_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrCounterCorrOrUnsign_descriptor,
        new java.lang.String[] { "Count", "Sale", "Buy", "SaleReturn", "BuyReturn", });
    // Calling getDescriptor on the dependency forces that class's static initializer to have
    // completed.
    PrCountersAttributeOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
