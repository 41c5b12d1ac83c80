/*
 * Holds one protobuf message type with eight required fields: a request id, a nested PrError_T
 * error, check and session numbers, and four unsigned 64-bit totals. It also holds the message's
 * builder, its parser and its descriptor. Bytes come in through the static parseFrom overloads or
 * PARSER, which run the stream constructor; it reads tags in a loop, sets one presence bit per
 * field in bitField0_, and keeps unrecognised tags as unknown fields. Builders gather values and
 * the same presence bits, and buildPartial copies only the set fields into a new message. build
 * also rejects a message that lacks any required field. The outer class's static block builds the
 * descriptor and accessor table that reflection relies on.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Container for the file-level descriptor and the nested message classes; the private constructor
 * means it is never instantiated.
 */
public final class PrAnswTicketOperOuterClass {
  private PrAnswTicketOperOuterClass() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged; nothing in this file adds
   * extensions to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload above instead of recursing into this one, so both entry
    // points end up with the same empty behaviour.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads fields
   * can accept either. Every has* method reports a presence bit, and the matching getter returns
   * the stored value, which is zero or the default instance when that bit is clear.
   */
  public interface PrAnswTicketOperOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    boolean hasRequestID();
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    int getRequestID();

    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    boolean hasErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <code>required uint32 CheckNumber = 3;</code>
     */
    boolean hasCheckNumber();
    /**
     * <code>required uint32 CheckNumber = 3;</code>
     */
    int getCheckNumber();

    /**
     * <code>required uint32 SessionNumber = 4;</code>
     */
    boolean hasSessionNumber();
    /**
     * <code>required uint32 SessionNumber = 4;</code>
     */
    int getSessionNumber();

    /**
     * <code>required uint64 CheckSum = 5;</code>
     */
    boolean hasCheckSum();
    /**
     * <code>required uint64 CheckSum = 5;</code>
     */
    long getCheckSum();

    /**
     * <code>required uint64 GoodsNum = 6;</code>
     */
    boolean hasGoodsNum();
    /**
     * <code>required uint64 GoodsNum = 6;</code>
     */
    long getGoodsNum();

    /**
     * <code>required uint64 GoodsSum = 7;</code>
     */
    boolean hasGoodsSum();
    /**
     * <code>required uint64 GoodsSum = 7;</code>
     */
    long getGoodsSum();

    /**
     * <code>required uint64 TaxSum = 8;</code>
     */
    boolean hasTaxSum();
    /**
     * <code>required uint64 TaxSum = 8;</code>
     */
    long getTaxSum();
  }
  /**
   * Protobuf type {@code PrAnswTicketOper}
   */
  public  static final class PrAnswTicketOper extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswTicketOperOrBuilder {
  /**
   * Fixed serialization version for Java serialization of this message class.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswTicketOper.newBuilder() to construct.
    private PrAnswTicketOper(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Called only from Builder.buildPartial, which then writes the set values and the presence
      // mask straight into the new instance's fields.
      super(builder);
    }
    private PrAnswTicketOper() {
      // Zeroes every scalar so that unset fields read as 0. err_ stays null, and getErr
      // substitutes the default PrError_T instead.
      requestID_ = 0;
      checkNumber_ = 0;
      sessionNumber_ = 0;
      checkSum_ = 0L;
      goodsNum_ = 0L;
      goodsSum_ = 0L;
      taxSum_ = 0L;
    }

    @Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a fresh empty message for the runtime's reflective creation path; the parameter
      // exists only to pick this overload.
      return new PrAnswTicketOper();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the unknown-field set, which the stream constructor fills and later merges carry
      // along.
      return this.unknownFields;
    }
    private PrAnswTicketOper(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the all-zero state so that any field missing from the input keeps its zero
      // value with its presence bit clear.
      this();
      if (extensionRegistry == null) {
        // A null registry is rejected up front, before any bytes are read.
        throw new java.lang.NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three, ORed with the wire type. For
          // example 8 = (1<<3)|0 is RequestID as a varint, 18 = (2<<3)|2 is Err as a
          // length-delimited message, and 64 = (8<<3)|0 is TaxSum. readTag returns 0 at the end of
          // input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // The presence bit is what marks the field as set; a value of 0 read here still
              // counts as present for isInitialized, equals and writeTo.
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            case 18: {
              // Err may occur more than once in the stream. A repeat is merged into the earlier
              // value, not swapped for it: the earlier message is turned back into a builder, the
              // new one is merged in, and buildPartial keeps it even if it is incomplete.
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                err_ = subBuilder.buildPartial();
              }
              // The Err bit is set only after the nested read succeeds, so a failed nested read
              // leaves Err unmarked.
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // readUInt32 returns the unsigned value in a Java int, so values of 2^31 or more
              // appear negative through getCheckNumber.
              checkNumber_ = input.readUInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              sessionNumber_ = input.readUInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              // The uint64 bits go into a signed long unchanged; a wire value of 2^64-1 reads back
              // as -1L.
              checkSum_ = input.readUInt64();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              goodsNum_ = input.readUInt64();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              goodsSum_ = input.readUInt64();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              taxSum_ = input.readUInt64();
              break;
            }
            default: {
              // Unrecognised tags are stored in unknownFields instead of being dropped, so
              // re-serialising keeps them. A false return, as for an end-group tag, stops parsing.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller such as
        // Builder.mergeFrom can still merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-required-field error is turned into the same parse exception type, with the
        // partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped as a parse exception, so callers of this constructor
        // see only InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message carries the unknown
        // fields collected up to that point.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static that the outer class's static initializer sets, so it is ready once the
      // outer class has loaded.
      return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.internal_static_PrAnswTicketOper_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared accessor table to this class and its Builder on first use; reflective get
      // and set by field descriptor go through it.
      return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.internal_static_PrAnswTicketOper_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.class, com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.Builder.class);
    }

    /**
     * Presence mask, one bit per field in field-number order: 0x01 RequestID, 0x02 Err, 0x04
     * CheckNumber, 0x08 SessionNumber, 0x10 CheckSum, 0x20 GoodsNum, 0x40 GoodsSum, 0x80 TaxSum.
     * Keeping it apart from the values lets an explicit 0 differ from "never set".
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_;
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    @java.lang.Override
    public boolean hasRequestID() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    @java.lang.Override
    public int getRequestID() {
      // Returns 0 when the field is unset, so check hasRequestID to tell absence from a real zero.
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T err_;
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    @java.lang.Override
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr() {
      // err_ is null when Err was never set; the default instance is returned in its place, so
      // callers never receive null.
      return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      // Same null substitution as getErr, typed as the read-only view.
      return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int CHECKNUMBER_FIELD_NUMBER = 3;
    private int checkNumber_;
    /**
     * <code>required uint32 CheckNumber = 3;</code>
     */
    @java.lang.Override
    public boolean hasCheckNumber() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required uint32 CheckNumber = 3;</code>
     */
    @java.lang.Override
    public int getCheckNumber() {
      return checkNumber_;
    }

    public static final int SESSIONNUMBER_FIELD_NUMBER = 4;
    private int sessionNumber_;
    /**
     * <code>required uint32 SessionNumber = 4;</code>
     */
    @java.lang.Override
    public boolean hasSessionNumber() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required uint32 SessionNumber = 4;</code>
     */
    @java.lang.Override
    public int getSessionNumber() {
      return sessionNumber_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 5;
    /**
     * Holds the uint64 as a raw signed long; use Long.toUnsignedString or similar for display when
     * the value may exceed 2^63-1.
     */
    private long checkSum_;
    /**
     * <code>required uint64 CheckSum = 5;</code>
     */
    @java.lang.Override
    public boolean hasCheckSum() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>required uint64 CheckSum = 5;</code>
     */
    @java.lang.Override
    public long getCheckSum() {
      return checkSum_;
    }

    public static final int GOODSNUM_FIELD_NUMBER = 6;
    private long goodsNum_;
    /**
     * <code>required uint64 GoodsNum = 6;</code>
     */
    @java.lang.Override
    public boolean hasGoodsNum() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>required uint64 GoodsNum = 6;</code>
     */
    @java.lang.Override
    public long getGoodsNum() {
      return goodsNum_;
    }

    public static final int GOODSSUM_FIELD_NUMBER = 7;
    private long goodsSum_;
    /**
     * <code>required uint64 GoodsSum = 7;</code>
     */
    @java.lang.Override
    public boolean hasGoodsSum() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>required uint64 GoodsSum = 7;</code>
     */
    @java.lang.Override
    public long getGoodsSum() {
      return goodsSum_;
    }

    public static final int TAXSUM_FIELD_NUMBER = 8;
    private long taxSum_;
    /**
     * <code>required uint64 TaxSum = 8;</code>
     */
    @java.lang.Override
    public boolean hasTaxSum() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>required uint64 TaxSum = 8;</code>
     */
    @java.lang.Override
    public long getTaxSum() {
      return taxSum_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
     * means complete. The cached answer stays valid because no method shown reassigns a message's
     * fields after construction.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Required fields are checked in field-number order, and the first missing one caches 0 and
      // returns. With only RequestID and Err set, the check stops at CheckNumber.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCheckNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSessionNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCheckSum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGoodsNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGoodsSum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTaxSum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Err being present is not enough; the nested error message must also have all of its own
      // required fields.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fields whose presence bit is set are written, in field-number order; an unset field
      // adds no bytes, even though its getter returns 0.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // getErr rather than err_ is used, so the writer is never handed null.
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, checkNumber_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt32(4, sessionNumber_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeUInt64(5, checkSum_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt64(6, goodsNum_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt64(7, goodsSum_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeUInt64(8, taxSum_);
      }
      // Unknown fields kept from parsing are appended after the known ones, so they survive a
      // parse and rewrite.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the first call and then caches the byte count. The count must
      // match what writeTo emits field for field.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each entry costs its tag plus its varint. For example RequestID = 5 takes 1 tag byte and
        // 1 value byte, while RequestID = 300 takes 1 tag byte and 2 value bytes, 3 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, checkNumber_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, sessionNumber_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        // For uint64 fields a value that reads negative as a long encodes at the full ten-byte
        // varint width, plus the tag byte.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, checkSum_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(6, goodsNum_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(7, goodsSum_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(8, taxSum_);
      }
      // Unknown fields are counted too, mirroring the last step of writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Two messages are equal only if each field has the same presence and, when present, the
      // same value. An unset field and a field explicitly set to 0 therefore differ.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper)) {
        // Objects of another class are handed to the superclass comparison instead of being
        // rejected outright.
        return super.equals(obj);
      }
      com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper other = (com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper) obj;

      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID()
            != other.getRequestID()) return false;
      }
      if (hasErr() != other.hasErr()) return false;
      if (hasErr()) {
        if (!getErr()
            .equals(other.getErr())) return false;
      }
      if (hasCheckNumber() != other.hasCheckNumber()) return false;
      if (hasCheckNumber()) {
        if (getCheckNumber()
            != other.getCheckNumber()) return false;
      }
      if (hasSessionNumber() != other.hasSessionNumber()) return false;
      if (hasSessionNumber()) {
        if (getSessionNumber()
            != other.getSessionNumber()) return false;
      }
      if (hasCheckSum() != other.hasCheckSum()) return false;
      if (hasCheckSum()) {
        if (getCheckSum()
            != other.getCheckSum()) return false;
      }
      if (hasGoodsNum() != other.hasGoodsNum()) return false;
      if (hasGoodsNum()) {
        if (getGoodsNum()
            != other.getGoodsNum()) return false;
      }
      if (hasGoodsSum() != other.hasGoodsSum()) return false;
      if (hasGoodsSum()) {
        if (getGoodsSum()
            != other.getGoodsSum()) return false;
      }
      if (hasTaxSum() != other.hasTaxSum()) return false;
      if (hasTaxSum()) {
        if (getTaxSum()
            != other.getTaxSum()) return false;
      }
      // Unknown fields are part of equality, so two messages that differ only in unrecognised data
      // compare unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // memoizedHashCode holds 0 until computed. A hash that happens to come out as 0 is therefore
      // recomputed on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The hash mixes the descriptor, then each present field's number and value, then unknown
      // fields, using the same fields as equals so that equal messages hash alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestID();
      }
      if (hasErr()) {
        hash = (37 * hash) + ERR_FIELD_NUMBER;
        hash = (53 * hash) + getErr().hashCode();
      }
      if (hasCheckNumber()) {
        hash = (37 * hash) + CHECKNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getCheckNumber();
      }
      if (hasSessionNumber()) {
        hash = (37 * hash) + SESSIONNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getSessionNumber();
      }
      if (hasCheckSum()) {
        hash = (37 * hash) + CHECKSUM_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int, so both halves of the uint64 affect the
        // hash.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getCheckSum());
      }
      if (hasGoodsNum()) {
        hash = (37 * hash) + GOODSNUM_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getGoodsNum());
      }
      if (hasGoodsSum()) {
        hash = (37 * hash) + GOODSSUM_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getGoodsSum());
      }
      if (hasTaxSum()) {
        hash = (37 * hash) + TAXSUM_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getTaxSum());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload ends in PARSER, which uses the stream constructor. The library
      // parser then rejects a message missing any required field, so a result returned here always
      // passes isInitialized.
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream-based forms rethrow the stream's own IOException unwrapped, while malformed
      // bytes still raise InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The delimited form first reads a varint length prefix and parses exactly that many bytes.
      // It returns null when the stream is already at its end, which lets callers read a sequence
      // of messages from one stream.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // A new builder starts from the empty default instance, with every field unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper prototype) {
      // Seeds the builder from an existing message; only that message's present fields are copied,
      // and Err is merged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a plain new builder and the merge is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes up to the parent builder, through the
      // onChanged calls in the setters.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrAnswTicketOper}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOperOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Mutable counterpart of the message: setters store values and set presence bits, getters
        // read them, and buildPartial or build produce an immutable message. This method gives the
        // same descriptor as the message class.
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.internal_static_PrAnswTicketOper_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.internal_static_PrAnswTicketOper_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.class, com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.Builder.class);
      }

      // Construct using com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.newBuilder()
      private Builder() {
        // When the library's alwaysUseFieldBuilders switch is on, the nested Err builder is
        // created at once instead of on first use.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Each field is reset and its presence bit cleared. For Err, an existing nested builder is
        // cleared in place, so it stays attached and a later getErrBuilder reuses it.
        super.clear();
        requestID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        checkNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        sessionNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        checkSum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        goodsNum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        goodsSum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        taxSum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.internal_static_PrAnswTicketOper_descriptor;
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper getDefaultInstanceForType() {
        return PrAnswTicketOper.getDefaultInstance();
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper build() {
        // Same as buildPartial, but throws an uninitialized-message exception if any of the eight
        // required fields, or Err's own required fields, is missing.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper buildPartial() {
        // Copies only the fields whose bits are set and builds the result's mask from scratch. For
        // example, with bits 0x01 and 0x10 set, the result gets requestID_ and checkSum_ and
        // bitField0_ = 0x11, while the other fields keep the constructor's zeros.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper result = new com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // Whichever Err store is in use supplies the value: the plain field, or the nested
          // builder's built message.
          if (errBuilder_ == null) {
            result.err_ = err_;
          } else {
            result.err_ = errBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.checkNumber_ = checkNumber_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.sessionNumber_ = sessionNumber_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.checkSum_ = checkSum_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.goodsNum_ = goodsNum_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.goodsSum_ = goodsSum_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.taxSum_ = taxSum_;
          to_bitField0_ |= 0x00000080;
        }
        result.bitField0_ = to_bitField0_;
        // Tells the base builder that a message was built from its current state.
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        // This and the following overrides delegate straight to the superclass and only narrow the
        // return type to this Builder for chaining.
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
        // A message of this exact type takes the typed field-by-field merge below; any other
        // message goes through the superclass's descriptor-based merge.
        if (other instanceof com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper) {
          return mergeFrom((com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper other) {
        // The default instance has no set fields, so merging it would change nothing and is
        // skipped.
        if (other == com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper.getDefaultInstance()) return this;
        if (other.hasRequestID()) {
          // Scalar fields present in the other message overwrite this builder's values, while Err
          // is merged into any existing error.
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          mergeErr(other.getErr());
        }
        if (other.hasCheckNumber()) {
          setCheckNumber(other.getCheckNumber());
        }
        if (other.hasSessionNumber()) {
          setSessionNumber(other.getSessionNumber());
        }
        if (other.hasCheckSum()) {
          setCheckSum(other.getCheckSum());
        }
        if (other.hasGoodsNum()) {
          setGoodsNum(other.getGoodsNum());
        }
        if (other.hasGoodsSum()) {
          setGoodsSum(other.getGoodsSum());
        }
        if (other.hasTaxSum()) {
          setTaxSum(other.getTaxSum());
        }
        // Unknown fields from the other message are merged in, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Unlike the message version, nothing is cached here, because setters can change the
        // answer between calls.
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasCheckNumber()) {
          return false;
        }
        if (!hasSessionNumber()) {
          return false;
        }
        if (!hasCheckSum()) {
          return false;
        }
        if (!hasGoodsNum()) {
          return false;
        }
        if (!hasGoodsSum()) {
          return false;
        }
        if (!hasTaxSum()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Whatever was parsed before a failure is still merged into this builder in the finally
        // block, and then the exception is rethrown. A caller that catches it keeps the fields
        // read so far.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses the same bit layout as the message's mask, and buildPartial copies it to the message
       * field by field.
       */
      private int bitField0_;

      private int requestID_ ;
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      @java.lang.Override
      public boolean hasRequestID() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      @java.lang.Override
      public int getRequestID() {
        return requestID_;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder setRequestID(int value) {
        // Setting any value, 0 included, marks the field present; onChanged then tells a parent
        // builder, if there is one.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder clearRequestID() {
        // Clears the bit and zeroes the value, so a later build fails until RequestID is set
        // again.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Err is held in exactly one of two places: err_ while no nested builder exists, or
       * errBuilder_ once getErrFieldBuilder has created it, after which err_ is null and every Err
       * method goes through errBuilder_.
       */
      private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T err_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder> errBuilder_;
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      @java.lang.Override
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr() {
        if (errBuilder_ == null) {
          // With no nested builder, a null err_ reads as the default instance rather than null.
          return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T value) {
        // In the plain-field path a null value is refused before anything changes; the presence
        // bit is set only after the store.
        if (errBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          err_ = value;
          onChanged();
        } else {
          errBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder builderForValue) {
        // The supplied builder is built immediately, so later edits to builderForValue do not
        // reach this builder.
        if (errBuilder_ == null) {
          err_ = builderForValue.build();
          onChanged();
        } else {
          errBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder mergeErr(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T value) {
        if (errBuilder_ == null) {
          // A merge combines fields only when a real, non-default Err is already present;
          // otherwise the incoming value is simply stored. For example, merging into an unset Err
          // stores value as is, while merging into a set one overlays value's present fields onto
          // it.
          if (((bitField0_ & 0x00000002) != 0) &&
              err_ != null &&
              err_ != com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance()) {
            err_ =
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
          } else {
            err_ = value;
          }
          onChanged();
        } else {
          errBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder clearErr() {
        if (errBuilder_ == null) {
          // Clears Err in whichever store is active, then clears its presence bit, so a later
          // build reports it missing.
          err_ = null;
          onChanged();
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder getErrBuilder() {
        // Err is marked present as soon as the nested builder is handed out, even if the caller
        // never sets anything on it.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        // Reads through the nested builder when one exists, so edits made via getErrBuilder are
        // visible without building.
        if (errBuilder_ != null) {
          return errBuilder_.getMessageOrBuilder();
        } else {
          return err_ == null ?
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder> 
          getErrFieldBuilder() {
        // The nested builder is created lazily, seeded with the current Err value and linked to
        // this builder's parent chain. err_ is then nulled so that only one store stays active
        // from here on.
        if (errBuilder_ == null) {
          errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder>(
                  getErr(),
                  getParentForChildren(),
                  isClean());
          err_ = null;
        }
        return errBuilder_;
      }

      private int checkNumber_ ;
      /**
       * <code>required uint32 CheckNumber = 3;</code>
       */
      @java.lang.Override
      public boolean hasCheckNumber() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required uint32 CheckNumber = 3;</code>
       */
      @java.lang.Override
      public int getCheckNumber() {
        return checkNumber_;
      }
      /**
       * <code>required uint32 CheckNumber = 3;</code>
       */
      public Builder setCheckNumber(int value) {
        bitField0_ |= 0x00000004;
        // CheckNumber is a uint32 held in an int; to set a value above 2^31-1, pass its negative
        // two's-complement form.
        checkNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 CheckNumber = 3;</code>
       */
      public Builder clearCheckNumber() {
        bitField0_ = (bitField0_ & ~0x00000004);
        checkNumber_ = 0;
        onChanged();
        return this;
      }

      private int sessionNumber_ ;
      /**
       * <code>required uint32 SessionNumber = 4;</code>
       */
      @java.lang.Override
      public boolean hasSessionNumber() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required uint32 SessionNumber = 4;</code>
       */
      @java.lang.Override
      public int getSessionNumber() {
        return sessionNumber_;
      }
      /**
       * <code>required uint32 SessionNumber = 4;</code>
       */
      public Builder setSessionNumber(int value) {
        bitField0_ |= 0x00000008;
        // Marks SessionNumber present even when the value is 0; required-field checks look only at
        // the bit.
        sessionNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 SessionNumber = 4;</code>
       */
      public Builder clearSessionNumber() {
        bitField0_ = (bitField0_ & ~0x00000008);
        sessionNumber_ = 0;
        onChanged();
        return this;
      }

      private long checkSum_ ;
      /**
       * <code>required uint64 CheckSum = 5;</code>
       */
      @java.lang.Override
      public boolean hasCheckSum() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>required uint64 CheckSum = 5;</code>
       */
      @java.lang.Override
      public long getCheckSum() {
        return checkSum_;
      }
      /**
       * <code>required uint64 CheckSum = 5;</code>
       */
      public Builder setCheckSum(long value) {
        // The long is sent as raw uint64 bits; for example -1L encodes 2^64-1.
        bitField0_ |= 0x00000010;
        checkSum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 CheckSum = 5;</code>
       */
      public Builder clearCheckSum() {
        bitField0_ = (bitField0_ & ~0x00000010);
        checkSum_ = 0L;
        onChanged();
        return this;
      }

      private long goodsNum_ ;
      /**
       * <code>required uint64 GoodsNum = 6;</code>
       */
      @java.lang.Override
      public boolean hasGoodsNum() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>required uint64 GoodsNum = 6;</code>
       */
      @java.lang.Override
      public long getGoodsNum() {
        return goodsNum_;
      }
      /**
       * <code>required uint64 GoodsNum = 6;</code>
       */
      public Builder setGoodsNum(long value) {
        bitField0_ |= 0x00000020;
        // Like the other scalar setters, this overwrites any earlier GoodsNum and notifies a
        // parent builder.
        goodsNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 GoodsNum = 6;</code>
       */
      public Builder clearGoodsNum() {
        bitField0_ = (bitField0_ & ~0x00000020);
        goodsNum_ = 0L;
        onChanged();
        return this;
      }

      private long goodsSum_ ;
      /**
       * <code>required uint64 GoodsSum = 7;</code>
       */
      @java.lang.Override
      public boolean hasGoodsSum() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>required uint64 GoodsSum = 7;</code>
       */
      @java.lang.Override
      public long getGoodsSum() {
        return goodsSum_;
      }
      /**
       * <code>required uint64 GoodsSum = 7;</code>
       */
      public Builder setGoodsSum(long value) {
        bitField0_ |= 0x00000040;
        // GoodsSum follows the same unsigned-in-long rule as CheckSum.
        goodsSum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 GoodsSum = 7;</code>
       */
      public Builder clearGoodsSum() {
        bitField0_ = (bitField0_ & ~0x00000040);
        goodsSum_ = 0L;
        onChanged();
        return this;
      }

      private long taxSum_ ;
      /**
       * <code>required uint64 TaxSum = 8;</code>
       */
      @java.lang.Override
      public boolean hasTaxSum() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>required uint64 TaxSum = 8;</code>
       */
      @java.lang.Override
      public long getTaxSum() {
        return taxSum_;
      }
      /**
       * <code>required uint64 TaxSum = 8;</code>
       */
      public Builder setTaxSum(long value) {
        bitField0_ |= 0x00000080;
        // TaxSum is the last of the eight required fields; build succeeds only once its bit 0x80
        // is set along with the other seven.
        taxSum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 TaxSum = 8;</code>
       */
      public Builder clearTaxSum() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Clearing zeroes the value and drops bit 0x80, so the builder is incomplete again.
        taxSum_ = 0L;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the builder's unknown fields outright; final, and delegates to the superclass.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Merges into the existing unknown fields rather than replacing them; used by mergeFrom
        // for the other message's unknown data.
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message with every field unset. toBuilder and mergeFrom compare against it by
     * identity to skip needless copying.
     */
    private static final com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper();
    }

    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The public field is marked deprecated, and parser() returns this same object. Each parse
     * runs the stream constructor, which produces a new message.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswTicketOper>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswTicketOper>() {
      @java.lang.Override
      public PrAnswTicketOper parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Yields a possibly incomplete message; the required-field check is left to the library's
        // parseFrom wrappers or to the caller.
        return new PrAnswTicketOper(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrAnswTicketOper> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswTicketOper> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
    // Returns the file descriptor built in the static block below.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswTicketOper_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswTicketOper_fieldAccessorTable;

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into concatenated literals only to keep each piece short;
    // it is consumed as opaque bytes and must stay exactly as written.
    java.lang.String[] descriptorData = {
      "\n\026PrAnswTicketOper.proto\032\027GeneralStructur" +
      "es.proto\"\260\001\n\020PrAnswTicketOper\022\021\n\tRequest" +
      "ID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\023\n\013Ch" +
      "eckNumber\030\003 \002(\r\022\025\n\rSessionNumber\030\004 \002(\r\022" +
      "\020\n\010CheckSum\030\005 \002(\004\022\020\n\010GoodsNum\030\006 \002(\004\022\020\n\010G" +
      "oodsSum\030\007 \002(\004\022\016\n\006TaxSum\030\010 \002(\004B-\n+com.bi" +
      "fit.cashdesk.hardware.mercurius_proto"
    };
    // The GeneralStructures descriptor is passed as a dependency, so the Err field can be resolved
    // to the PrError_T type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.getDescriptor(),
        });
    // Index 0 picks the first message type in the file, the one this class's accessors are bound
    // to.
    internal_static_PrAnswTicketOper_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names are listed in field-number order. The accessor table finds the getters and
    // setters by name, so each name must match methods such as getRequestID and setTaxSum.
    internal_static_PrAnswTicketOper_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswTicketOper_descriptor,
        new java.lang.String[] { "RequestID", "Err", "CheckNumber", "SessionNumber", "CheckSum", "GoodsNum", "GoodsSum", "TaxSum", });
    // Called only for its side effect of making sure GeneralStructures is initialised; the
    // returned descriptor is not used.
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.getDescriptor();
  }
}
