/*
 * Holds one reply message made of a request id, a required error structure, four required boolean
 * status flags and several optional shift fields (state, date-time, shift number, document number
 * and a 64-bit fiscal sign). Bytes come in through the static parseFrom methods or PARSER, which
 * run the tag-reading constructor and record each field seen as one bit in bitField0_. writeTo and
 * getSerializedSize then walk the same bits in field-number order to write the message back.
 * Values change only through the nested Builder, which keeps its own presence bits and copies them
 * into a fresh message in buildPartial; build also refuses a result missing any of the six
 * required fields. The static block at the end must build the file descriptor before any
 * reflective access, hashCode or accessor-table lookup can work.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Only static members live here: the extension hooks, the message type and the descriptor
 * plumbing. The private constructor on the next line stops anyone from creating an instance.
 */
public final class PrAnswShiftOpenOuterClass {
  private PrAnswShiftOpenOuterClass() {}
  /**
   * This message declares no extensions, so registering adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite. The cast picks the lite overload;
    // without it this method would call itself forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so fields can be read from either
   * without building. Each hasX reports a presence bit and each getX the value. For an absent
   * field the value is 0, false or a default nested instance, so a getX result alone cannot tell
   * an absent field from one sent as 0.
   */
  public interface PrAnswShiftOpenOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswShiftOpen)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return Whether the requestID field is set.
     */
    boolean hasRequestID();
    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return The requestID.
     */
    int getRequestID();

    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return Whether the err field is set.
     */
    boolean hasErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return The err.
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <code>optional uint32 ShiftState = 3;</code>
     * @return Whether the shiftState field is set.
     */
    boolean hasShiftState();
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     * @return The shiftState.
     */
    int getShiftState();

    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     * @return Whether the shiftDateTime field is set.
     */
    boolean hasShiftDateTime();
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     * @return The shiftDateTime.
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T getShiftDateTime();
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder();

    /**
     * <pre>
     * Номер смены
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 5;</code>
     * @return Whether the shiftNumber field is set.
     */
    boolean hasShiftNumber();
    /**
     * <pre>
     * Номер смены
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 5;</code>
     * @return The shiftNumber.
     */
    int getShiftNumber();

    /**
     * <pre>
     * Номер документа
     * </pre>
     *
     * <code>optional uint32 ShiftDocNum = 6;</code>
     * @return Whether the shiftDocNum field is set.
     */
    boolean hasShiftDocNum();
    /**
     * <pre>
     * Номер документа
     * </pre>
     *
     * <code>optional uint32 ShiftDocNum = 6;</code>
     * @return The shiftDocNum.
     */
    int getShiftDocNum();

    /**
     * <pre>
     * Фискальный признак
     * </pre>
     *
     * <code>optional uint64 FiscalSign = 7;</code>
     * @return Whether the fiscalSign field is set.
     */
    boolean hasFiscalSign();
    /**
     * <pre>
     * Фискальный признак
     * </pre>
     *
     * <code>optional uint64 FiscalSign = 7;</code>
     * @return The fiscalSign.
     */
    long getFiscalSign();

    /**
     * <pre>
     * Текущее состояние фискального накопителя
     * </pre>
     *
     * <code>required bool FNError = 8;</code>
     * @return Whether the fNError field is set.
     */
    boolean hasFNError();
    /**
     * <pre>
     * Текущее состояние фискального накопителя
     * </pre>
     *
     * <code>required bool FNError = 8;</code>
     * @return The fNError.
     */
    boolean getFNError();

    /**
     * <code>required bool FNOverflow = 9;</code>
     * @return Whether the fNOverflow field is set.
     */
    boolean hasFNOverflow();
    /**
     * <code>required bool FNOverflow = 9;</code>
     * @return The fNOverflow.
     */
    boolean getFNOverflow();

    /**
     * <code>required bool FNFail = 10;</code>
     * @return Whether the fNFail field is set.
     */
    boolean hasFNFail();
    /**
     * <code>required bool FNFail = 10;</code>
     * @return The fNFail.
     */
    boolean getFNFail();

    /**
     * <pre>
     * Текущее состояние связи с ОФД
     * </pre>
     *
     * <code>required bool OFDtimeout = 11;</code>
     * @return Whether the oFDtimeout field is set.
     */
    boolean hasOFDtimeout();
    /**
     * <pre>
     * Текущее состояние связи с ОФД
     * </pre>
     *
     * <code>required bool OFDtimeout = 11;</code>
     * @return The oFDtimeout.
     */
    boolean getOFDtimeout();
  }
  /**
   * <pre>
   * Ответ на открытие смены
   * </pre>
   *
   * Protobuf type {@code PrAnswShiftOpen}
   */
  public static final class PrAnswShiftOpen extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswShiftOpen)
      PrAnswShiftOpenOrBuilder {
  /**
   * The message is Serializable through its base class. This fixed id keeps Java-serialized forms
   * of the class compatible.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswShiftOpen.newBuilder() to construct.
    private PrAnswShiftOpen(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Fields are not taken from the builder here. buildPartial assigns the field values and
      // bitField0_ directly on the new object after this constructor returns.
      super(builder);
    }
    /**
     * Leaves every field at its declared default with no presence bits set. This is the state of
     * DEFAULT_INSTANCE, and of a message before the parsing constructor fills it.
     */
    private PrAnswShiftOpen() {
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Called by the base class when it needs a fresh empty instance. The parameter exists only
      // to keep this signature apart from others.
      return new PrAnswShiftOpen();
    }

    /**
     * Reads one message from the stream, field by field, until tag 0 or an end-group tag. Each
     * case value is a wire tag: the field number shifted left three bits, plus the wire type. For
     * example RequestID is (1 << 3) | 0 = 8, Err is (2 << 3) | 2 = 18 and OFDtimeout is (11 << 3)
     * | 0 = 88. Required fields are not checked here; the inherited Parser.parseFrom checks them
     * after this returns.
     */
    private PrAnswShiftOpen(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // The registry is passed into every nested read, so a null one is rejected before any input
      // is consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collects field numbers this type does not know, so they survive a parse and re-serialize
      // round trip.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the message.
            case 0:
              done = true;
              break;
            case 8: {
              // If a scalar appears twice on the wire, the later value overwrites the earlier one,
              // so the last occurrence wins.
              bitField0_ |= 0x00000001;
              // uint32 is kept in a Java int, so 4294967295 on the wire reads as -1. Use
              // Integer.toUnsignedLong when the full unsigned range matters.
              requestID_ = input.readUInt32();
              break;
            }
            case 18: {
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder subBuilder = null;
              // If Err was already seen, the new occurrence is merged into the earlier one rather
              // than replacing it. For example, a first Err with one field set and a second Err
              // with another field set end up as one Err with both set.
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                err_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              shiftState_ = input.readUInt32();
              break;
            }
            case 34: {
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              // The embedded date-time follows the same merge-on-repeat rule as Err.
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = shiftDateTime_.toBuilder();
              }
              shiftDateTime_ = input.readMessage(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shiftDateTime_);
                shiftDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              shiftNumber_ = input.readUInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              shiftDocNum_ = input.readUInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              // uint64 is stored in a signed long. Values at or above 2^63 come back negative; for
              // example 2^64 - 1 reads as -1. Read them with Long.toUnsignedString or similar.
              fiscalSign_ = input.readUInt64();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              fNError_ = input.readBool();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              fNOverflow_ = input.readBool();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              fNFail_ = input.readBool();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              oFDtimeout_ = input.readBool();
              break;
            }
            default: {
              // Unrecognised tags go into the unknown-field set. parseUnknownField returns false
              // on an end-group tag, which also stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller can recover whatever
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A required-field failure inside a nested read is turned into the same checked exception
        // type as other parse errors.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so callers catch one exception type that also carries
        // the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on both success and failure, so even a partial message attached to an
        // exception carries the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Holds the unknown fields gathered by the parsing constructor; writeTo writes them back
      // after the known fields.
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor set up by the outer class's static block. Reaching that field
      // triggers the outer class's static initialisation if it has not yet run.
      return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.internal_static_PrAnswShiftOpen_descriptor;
    }

    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is initialised lazily on first reflective use. That binds descriptor
      // fields to the getters of both the message and the Builder.
      return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.internal_static_PrAnswShiftOpen_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.class, com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.Builder.class);
    }

    /**
     * One presence bit per field, in field-number order: 0x1 RequestID, 0x2 Err, 0x4 ShiftState,
     * 0x8 ShiftDateTime, 0x10 ShiftNumber, 0x20 ShiftDocNum, 0x40 FiscalSign, 0x80 FNError, 0x100
     * FNOverflow, 0x200 FNFail, 0x400 OFDtimeout. Presence is judged by the bit, not the value, so
     * an explicit 0 or false still counts as set.
     */
    private int bitField0_;
    /**
     * Each field-number constant matches the number in that field's wire tag, and hashCode mixes
     * it in as the field's key.
     */
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_ = 0;
    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return Whether the requestID field is set.
     */
    @java.lang.Override
    public boolean hasRequestID() {
      // Only the bit decides presence. getRequestID returns 0 both when the field is absent and
      // when it was sent as 0, so check this first.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return The requestID.
     */
    @java.lang.Override
    public int getRequestID() {
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    /**
     * Stays null until Err is parsed in or copied from a builder. The getters below substitute the
     * default instance, so callers never receive null from them.
     */
    private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T err_;
    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return Whether the err field is set.
     */
    @java.lang.Override
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return The err.
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr() {
      return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      // Same result as getErr. A built message is immutable, so its nested value serves as the
      // read-only view.
      return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int SHIFTSTATE_FIELD_NUMBER = 3;
    private int shiftState_ = 0;
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     * @return Whether the shiftState field is set.
     */
    @java.lang.Override
    public boolean hasShiftState() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     * @return The shiftState.
     */
    @java.lang.Override
    public int getShiftState() {
      return shiftState_;
    }

    public static final int SHIFTDATETIME_FIELD_NUMBER = 4;
    /**
     * Null when absent. getShiftDateTime then returns the default instance, so hasShiftDateTime is
     * the only way to tell an absent date-time from an empty one.
     */
    private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T shiftDateTime_;
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     * @return Whether the shiftDateTime field is set.
     */
    @java.lang.Override
    public boolean hasShiftDateTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     * @return The shiftDateTime.
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T getShiftDateTime() {
      return shiftDateTime_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
      return shiftDateTime_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 5;
    private int shiftNumber_ = 0;
    /**
     * <pre>
     * Номер смены
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 5;</code>
     * @return Whether the shiftNumber field is set.
     */
    @java.lang.Override
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * Номер смены
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 5;</code>
     * @return The shiftNumber.
     */
    @java.lang.Override
    public int getShiftNumber() {
      return shiftNumber_;
    }

    public static final int SHIFTDOCNUM_FIELD_NUMBER = 6;
    private int shiftDocNum_ = 0;
    /**
     * <pre>
     * Номер документа
     * </pre>
     *
     * <code>optional uint32 ShiftDocNum = 6;</code>
     * @return Whether the shiftDocNum field is set.
     */
    @java.lang.Override
    public boolean hasShiftDocNum() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * Номер документа
     * </pre>
     *
     * <code>optional uint32 ShiftDocNum = 6;</code>
     * @return The shiftDocNum.
     */
    @java.lang.Override
    public int getShiftDocNum() {
      return shiftDocNum_;
    }

    public static final int FISCALSIGN_FIELD_NUMBER = 7;
    /**
     * Holds the uint64 fiscal sign as a signed long; see the unsigned note in the parser.
     */
    private long fiscalSign_ = 0L;
    /**
     * <pre>
     * Фискальный признак
     * </pre>
     *
     * <code>optional uint64 FiscalSign = 7;</code>
     * @return Whether the fiscalSign field is set.
     */
    @java.lang.Override
    public boolean hasFiscalSign() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * Фискальный признак
     * </pre>
     *
     * <code>optional uint64 FiscalSign = 7;</code>
     * @return The fiscalSign.
     */
    @java.lang.Override
    public long getFiscalSign() {
      return fiscalSign_;
    }

    public static final int FNERROR_FIELD_NUMBER = 8;
    /**
     * Booleans default to false. A false value with its bit clear means the flag was never sent,
     * and isInitialized treats that message as incomplete.
     */
    private boolean fNError_ = false;
    /**
     * <pre>
     * Текущее состояние фискального накопителя
     * </pre>
     *
     * <code>required bool FNError = 8;</code>
     * @return Whether the fNError field is set.
     */
    @java.lang.Override
    public boolean hasFNError() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     * Текущее состояние фискального накопителя
     * </pre>
     *
     * <code>required bool FNError = 8;</code>
     * @return The fNError.
     */
    @java.lang.Override
    public boolean getFNError() {
      return fNError_;
    }

    public static final int FNOVERFLOW_FIELD_NUMBER = 9;
    private boolean fNOverflow_ = false;
    /**
     * <code>required bool FNOverflow = 9;</code>
     * @return Whether the fNOverflow field is set.
     */
    @java.lang.Override
    public boolean hasFNOverflow() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>required bool FNOverflow = 9;</code>
     * @return The fNOverflow.
     */
    @java.lang.Override
    public boolean getFNOverflow() {
      return fNOverflow_;
    }

    public static final int FNFAIL_FIELD_NUMBER = 10;
    private boolean fNFail_ = false;
    /**
     * <code>required bool FNFail = 10;</code>
     * @return Whether the fNFail field is set.
     */
    @java.lang.Override
    public boolean hasFNFail() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>required bool FNFail = 10;</code>
     * @return The fNFail.
     */
    @java.lang.Override
    public boolean getFNFail() {
      return fNFail_;
    }

    public static final int OFDTIMEOUT_FIELD_NUMBER = 11;
    private boolean oFDtimeout_ = false;
    /**
     * <pre>
     * Текущее состояние связи с ОФД
     * </pre>
     *
     * <code>required bool OFDtimeout = 11;</code>
     * @return Whether the oFDtimeout field is set.
     */
    @java.lang.Override
    public boolean hasOFDtimeout() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * Текущее состояние связи с ОФД
     * </pre>
     *
     * <code>required bool OFDtimeout = 11;</code>
     * @return The oFDtimeout.
     */
    @java.lang.Override
    public boolean getOFDtimeout() {
      return oFDtimeout_;
    }

    /**
     * Caches the result of isInitialized: -1 not yet computed, 0 known incomplete, 1 known
     * complete. Caching is sound because a built message does not change.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The six required fields are RequestID, Err, FNError, FNOverflow, FNFail and OFDtimeout.
      // Missing any one of them fails the check and caches 0.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNError()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNOverflow()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNFail()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOFDtimeout()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Being present is not enough for Err: its own isInitialized must also pass.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // ShiftDateTime is optional, so its contents are checked only when it is present. An absent
      // date-time never fails this check.
      if (hasShiftDateTime()) {
        if (!getShiftDateTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the present fields, in ascending field number, then the unknown fields kept from
     * parsing. No required-field check happens here, so a buildPartial result with missing fields
     * still serializes without error.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // getErr is used instead of err_ directly, so the default instance would be written rather
        // than a null reference.
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, shiftState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getShiftDateTime());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeUInt32(5, shiftNumber_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(6, shiftDocNum_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt64(7, fiscalSign_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeBool(8, fNError_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeBool(9, fNOverflow_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeBool(10, fNFail_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeBool(11, oFDtimeout_);
      }
      // Unknown fields go last, after every known field.
      unknownFields.writeTo(output);
    }

    /**
     * Sums tag bytes plus value bytes for each present field, then the unknown fields, and caches
     * the total in memoizedSize, which starts at -1. For example, RequestID 5 costs 1 tag byte
     * plus 1 varint byte, 2 in all; RequestID 300 costs 1 + 2 = 3. Each bool costs 2, so the four
     * required flags add 8.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // computeMessageSize counts the nested message's length prefix as well as its own bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, shiftState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getShiftDateTime());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, shiftNumber_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, shiftDocNum_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(7, fiscalSign_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, fNError_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, fNOverflow_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, fNFail_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, oFDtimeout_);
      }
      // Unknown fields count toward the size because writeTo also emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence is compared first, then values, so an absent field and one explicitly set to 0 are
     * unequal. Unknown fields must match too, so two messages with identical known fields can
     * still differ.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen)) {
        // An object of another class is handed to the base-class comparison instead of being
        // rejected outright.
        return super.equals(obj);
      }
      com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen other = (com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen) obj;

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
      if (hasShiftState() != other.hasShiftState()) return false;
      if (hasShiftState()) {
        if (getShiftState()
            != other.getShiftState()) return false;
      }
      if (hasShiftDateTime() != other.hasShiftDateTime()) return false;
      if (hasShiftDateTime()) {
        if (!getShiftDateTime()
            .equals(other.getShiftDateTime())) return false;
      }
      if (hasShiftNumber() != other.hasShiftNumber()) return false;
      if (hasShiftNumber()) {
        if (getShiftNumber()
            != other.getShiftNumber()) return false;
      }
      if (hasShiftDocNum() != other.hasShiftDocNum()) return false;
      if (hasShiftDocNum()) {
        if (getShiftDocNum()
            != other.getShiftDocNum()) return false;
      }
      if (hasFiscalSign() != other.hasFiscalSign()) return false;
      if (hasFiscalSign()) {
        if (getFiscalSign()
            != other.getFiscalSign()) return false;
      }
      if (hasFNError() != other.hasFNError()) return false;
      if (hasFNError()) {
        if (getFNError()
            != other.getFNError()) return false;
      }
      if (hasFNOverflow() != other.hasFNOverflow()) return false;
      if (hasFNOverflow()) {
        if (getFNOverflow()
            != other.getFNOverflow()) return false;
      }
      if (hasFNFail() != other.hasFNFail()) return false;
      if (hasFNFail()) {
        if (getFNFail()
            != other.getFNFail()) return false;
      }
      if (hasOFDtimeout() != other.hasOFDtimeout()) return false;
      if (hasOFDtimeout()) {
        if (getOFDtimeout()
            != other.getOFDtimeout()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A stored 0 means the hash has not been computed. A hash that happens to come out as 0 is
      // recomputed on every call, which costs time but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor's hash is mixed in first, so the message type becomes part of the result.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        // Each present field adds its number and then its value, using different multipliers. The
        // same value in two different fields therefore hashes differently, and absent fields add
        // nothing, in step with equals.
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestID();
      }
      if (hasErr()) {
        hash = (37 * hash) + ERR_FIELD_NUMBER;
        hash = (53 * hash) + getErr().hashCode();
      }
      if (hasShiftState()) {
        hash = (37 * hash) + SHIFTSTATE_FIELD_NUMBER;
        hash = (53 * hash) + getShiftState();
      }
      if (hasShiftDateTime()) {
        hash = (37 * hash) + SHIFTDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + getShiftDateTime().hashCode();
      }
      if (hasShiftNumber()) {
        hash = (37 * hash) + SHIFTNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getShiftNumber();
      }
      if (hasShiftDocNum()) {
        hash = (37 * hash) + SHIFTDOCNUM_FIELD_NUMBER;
        hash = (53 * hash) + getShiftDocNum();
      }
      if (hasFiscalSign()) {
        hash = (37 * hash) + FISCALSIGN_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int, and hashBoolean maps true and false to
        // fixed ints.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getFiscalSign());
      }
      if (hasFNError()) {
        hash = (37 * hash) + FNERROR_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getFNError());
      }
      if (hasFNOverflow()) {
        hash = (37 * hash) + FNOVERFLOW_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getFNOverflow());
      }
      if (hasFNFail()) {
        hash = (37 * hash) + FNFAIL_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getFNFail());
      }
      if (hasOFDtimeout()) {
        hash = (37 * hash) + OFDTIMEOUT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getOFDtimeout());
      }
      // Unknown fields are mixed in last, matching their part in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload goes through PARSER. Its parseFrom, unlike parsePartialFrom,
      // rejects a message missing required fields with InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream overloads use parseWithIOException, so a plain I/O failure surfaces as
      // IOException rather than being wrapped as a protocol error.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow each other in one stream. writeDelimitedTo produces the matching format.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Calling toBuilder on the default instance takes the shortcut in toBuilder and returns an
      // empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen prototype) {
      // Starts empty and merges the prototype in: present scalars are copied and present nested
      // messages are merged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has no fields set, so merging from it would be a wasted copy; any
      // other message is copied in through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // Used when this message is edited as part of an enclosing builder. The parent is told about
      // changes through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Ответ на открытие смены
     * </pre>
     *
     * Protobuf type {@code PrAnswShiftOpen}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswShiftOpen)
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpenOrBuilder {
      /**
       * Builder state is separate from any message built from it. buildPartial copies values into
       * a new message, so later setter calls do not alter earlier results.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.internal_static_PrAnswShiftOpen_descriptor;
      }

      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.internal_static_PrAnswShiftOpen_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.class, com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.Builder.class);
      }

      // Construct using com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.newBuilder()
      private Builder() {
        // Nested field builders are normally created only on demand; the call below may create
        // them early.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library-wide alwaysUseFieldBuilders flag is set, both nested field builders are
        // created at once, moving any held value into them.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getShiftDateTimeFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Resets every field to its default and clears its bit. A nested field that already has a
        // field builder is cleared in place, so nested builders handed out earlier stay attached.
        super.clear();
        requestID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        shiftState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = null;
        } else {
          shiftDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        shiftNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftDocNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        fiscalSign_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        fNError_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        fNOverflow_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        fNFail_ = false;
        bitField0_ = (bitField0_ & ~0x00000200);
        oFDtimeout_ = false;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.internal_static_PrAnswShiftOpen_descriptor;
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen getDefaultInstanceForType() {
        // Returns the shared empty message, with every bit clear.
        return com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.getDefaultInstance();
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen build() {
        // buildPartial runs first and the check comes after. For example, a builder with only
        // RequestID set builds, then fails the check on the missing Err, and this throws
        // UninitializedMessageException.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen buildPartial() {
        // Copies only the fields whose bit is set. Absent fields keep the new message's defaults,
        // and the result's bitField0_ is rebuilt from the same bits.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen result = new com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // When a field builder exists, it holds the current Err and err_ is null, so the value
          // comes from its build instead.
          result.err_ = errBuilder_ == null
              ? err_
              : errBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.shiftState_ = shiftState_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.shiftDateTime_ = shiftDateTimeBuilder_ == null
              ? shiftDateTime_
              : shiftDateTimeBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.shiftNumber_ = shiftNumber_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.shiftDocNum_ = shiftDocNum_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.fiscalSign_ = fiscalSign_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.fNError_ = fNError_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.fNOverflow_ = fNOverflow_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.fNFail_ = fNFail_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.oFDtimeout_ = oFDtimeout_;
          to_bitField0_ |= 0x00000400;
        }
        // The bits are assigned after all values, so the result's presence matches exactly the
        // fields copied above.
        result.bitField0_ = to_bitField0_;
        // Tells the base builder that a message was produced from the current state.
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        // This and the following overrides only call the base class, narrowing the return type to
        // Builder so calls can be chained.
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
        // A message of the same type takes the typed merge below; any other message falls back to
        // the base class's reflective merge.
        if (other instanceof com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen) {
          return mergeFrom((com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (other == com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen.getDefaultInstance()) return this;
        if (other.hasRequestID()) {
          // A scalar present in other overwrites this builder's value; a field absent in other
          // leaves the builder's value untouched.
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          // Nested messages are merged field by field, not replaced.
          mergeErr(other.getErr());
        }
        if (other.hasShiftState()) {
          setShiftState(other.getShiftState());
        }
        if (other.hasShiftDateTime()) {
          mergeShiftDateTime(other.getShiftDateTime());
        }
        if (other.hasShiftNumber()) {
          setShiftNumber(other.getShiftNumber());
        }
        if (other.hasShiftDocNum()) {
          setShiftDocNum(other.getShiftDocNum());
        }
        if (other.hasFiscalSign()) {
          setFiscalSign(other.getFiscalSign());
        }
        if (other.hasFNError()) {
          setFNError(other.getFNError());
        }
        if (other.hasFNOverflow()) {
          setFNOverflow(other.getFNOverflow());
        }
        if (other.hasFNFail()) {
          setFNFail(other.getFNFail());
        }
        if (other.hasOFDtimeout()) {
          setOFDtimeout(other.getOFDtimeout());
        }
        // Unknown fields from other are added to the ones this builder already holds.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Applies the same required-field rules as the message's check, but without caching,
        // because the builder can change between calls.
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasFNError()) {
          return false;
        }
        if (!hasFNOverflow()) {
          return false;
        }
        if (!hasFNFail()) {
          return false;
        }
        if (!hasOFDtimeout()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        if (hasShiftDateTime()) {
          if (!getShiftDateTime().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses a whole message and then merges it. Fields from the stream therefore overwrite or
        // merge into the current ones rather than replacing the whole builder.
        com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // keep whatever was read before the failure
          parsedMessage = (com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen) e.getUnfinishedMessage();
          // unwrapIOException hands back the underlying IOException when the parse error was
          // wrapping one, otherwise the parse error itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses the same bit layout as the message's bitField0_ but is tracked independently, until
       * buildPartial copies it.
       */
      private int bitField0_;

      private int requestID_ ;
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return Whether the requestID field is set.
       */
      @java.lang.Override
      public boolean hasRequestID() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return The requestID.
       */
      @java.lang.Override
      public int getRequestID() {
        return requestID_;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @param value The requestID to set.
       * @return This builder for chaining.
       */
      public Builder setRequestID(int value) {

        // Any int is accepted. Because uint32 is unsigned on the wire, a negative int is sent as a
        // large value; for example -1 goes out as 4294967295.
        requestID_ = value;
        bitField0_ |= 0x00000001;
        // onChanged tells a parent builder, if there is one, that this builder changed.
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestID() {
        // After this, hasRequestID is false and build fails until RequestID is set again, since it
        // is required.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Exactly one of err_ and errBuilder_ carries the value. Once getErrFieldBuilder creates the
       * field builder, err_ is set to null and all access goes through the field builder.
       */
      private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T err_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder> errBuilder_;
      /**
       * <code>required .PrError_T Err = 2;</code>
       * @return Whether the err field is set.
       */
      @java.lang.Override
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       * @return The err.
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T getErr() {
        if (errBuilder_ == null) {
          return err_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T value) {
        if (errBuilder_ == null) {
          // A null message is rejected here; use clearErr to remove Err.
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
        if (errBuilder_ == null) {
          // build on the passed builder throws if that Err is itself incomplete, so an incomplete
          // Err is not stored this way.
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
          // Merges field by field only when an Err is already present and is not the shared
          // default; otherwise the incoming value simply becomes Err. For example, an existing Err
          // with one field set, merged with a value that sets another, ends with both set.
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
        // Asking for the nested builder marks Err present even if nothing is then set on it.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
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
        // The field builder starts from the current Err, or the default if there is none, and
        // takes over ownership of it. That is why err_ is set to null right after.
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

      private int shiftState_ ;
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       * @return Whether the shiftState field is set.
       */
      @java.lang.Override
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       * @return The shiftState.
       */
      @java.lang.Override
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       * @param value The shiftState to set.
       * @return This builder for chaining.
       */
      public Builder setShiftState(int value) {

        shiftState_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftState() {
        // ShiftState is optional, so clearing it does not stop build from succeeding.
        bitField0_ = (bitField0_ & ~0x00000004);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      private com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T shiftDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder> shiftDateTimeBuilder_;
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       * @return Whether the shiftDateTime field is set.
       */
      @java.lang.Override
      public boolean hasShiftDateTime() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       * @return The shiftDateTime.
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T getShiftDateTime() {
        if (shiftDateTimeBuilder_ == null) {
          return shiftDateTime_ == null ? com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
        } else {
          return shiftDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public Builder setShiftDateTime(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T value) {
        if (shiftDateTimeBuilder_ == null) {
          // A null date-time is rejected here; use clearShiftDateTime to remove it.
          if (value == null) {
            throw new NullPointerException();
          }
          shiftDateTime_ = value;
          onChanged();
        } else {
          shiftDateTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public Builder setShiftDateTime(
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = builderForValue.build();
          onChanged();
        } else {
          shiftDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public Builder mergeShiftDateTime(com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T value) {
        if (shiftDateTimeBuilder_ == null) {
          // Same rule as mergeErr: merge into an existing non-default value, otherwise adopt the
          // incoming one.
          if (((bitField0_ & 0x00000008) != 0) &&
            shiftDateTime_ != null &&
            shiftDateTime_ != com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            shiftDateTime_ =
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.newBuilder(shiftDateTime_).mergeFrom(value).buildPartial();
          } else {
            shiftDateTime_ = value;
          }
          onChanged();
        } else {
          shiftDateTimeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public Builder clearShiftDateTime() {
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = null;
          onChanged();
        } else {
          shiftDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder getShiftDateTimeBuilder() {
        // Marks ShiftDateTime present, so from then on build also requires the nested date-time to
        // pass its own isInitialized.
        bitField0_ |= 0x00000008;
        onChanged();
        return getShiftDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      @java.lang.Override
      public com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
        if (shiftDateTimeBuilder_ != null) {
          return shiftDateTimeBuilder_.getMessageOrBuilder();
        } else {
          return shiftDateTime_ == null ?
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder> 
          getShiftDateTimeFieldBuilder() {
        if (shiftDateTimeBuilder_ == null) {
          // Takes over the current date-time, or the default if none, and then drops the plain
          // reference so only the field builder holds it.
          shiftDateTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T.Builder, com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder>(
                  getShiftDateTime(),
                  getParentForChildren(),
                  isClean());
          shiftDateTime_ = null;
        }
        return shiftDateTimeBuilder_;
      }

      private int shiftNumber_ ;
      /**
       * <pre>
       * Номер смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 5;</code>
       * @return Whether the shiftNumber field is set.
       */
      @java.lang.Override
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <pre>
       * Номер смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 5;</code>
       * @return The shiftNumber.
       */
      @java.lang.Override
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <pre>
       * Номер смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 5;</code>
       * @param value The shiftNumber to set.
       * @return This builder for chaining.
       */
      public Builder setShiftNumber(int value) {

        // The same unsigned rule as RequestID applies: a negative int is sent as a uint32 above
        // 2147483647.
        shiftNumber_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Номер смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftNumber() {
        // Clears the presence bit, so writeTo leaves ShiftNumber out entirely rather than writing
        // 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftNumber_ = 0;
        onChanged();
        return this;
      }

      private int shiftDocNum_ ;
      /**
       * <pre>
       * Номер документа
       * </pre>
       *
       * <code>optional uint32 ShiftDocNum = 6;</code>
       * @return Whether the shiftDocNum field is set.
       */
      @java.lang.Override
      public boolean hasShiftDocNum() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <pre>
       * Номер документа
       * </pre>
       *
       * <code>optional uint32 ShiftDocNum = 6;</code>
       * @return The shiftDocNum.
       */
      @java.lang.Override
      public int getShiftDocNum() {
        return shiftDocNum_;
      }
      /**
       * <pre>
       * Номер документа
       * </pre>
       *
       * <code>optional uint32 ShiftDocNum = 6;</code>
       * @param value The shiftDocNum to set.
       * @return This builder for chaining.
       */
      public Builder setShiftDocNum(int value) {

        shiftDocNum_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Номер документа
       * </pre>
       *
       * <code>optional uint32 ShiftDocNum = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftDocNum() {
        bitField0_ = (bitField0_ & ~0x00000020);
        shiftDocNum_ = 0;
        onChanged();
        return this;
      }

      private long fiscalSign_ ;
      /**
       * <pre>
       * Фискальный признак
       * </pre>
       *
       * <code>optional uint64 FiscalSign = 7;</code>
       * @return Whether the fiscalSign field is set.
       */
      @java.lang.Override
      public boolean hasFiscalSign() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <pre>
       * Фискальный признак
       * </pre>
       *
       * <code>optional uint64 FiscalSign = 7;</code>
       * @return The fiscalSign.
       */
      @java.lang.Override
      public long getFiscalSign() {
        return fiscalSign_;
      }
      /**
       * <pre>
       * Фискальный признак
       * </pre>
       *
       * <code>optional uint64 FiscalSign = 7;</code>
       * @param value The fiscalSign to set.
       * @return This builder for chaining.
       */
      public Builder setFiscalSign(long value) {

        // Stored as given. A negative long is sent as a uint64 at or above 2^63; for example -1
        // goes out as 2^64 - 1.
        fiscalSign_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Фискальный признак
       * </pre>
       *
       * <code>optional uint64 FiscalSign = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearFiscalSign() {
        bitField0_ = (bitField0_ & ~0x00000040);
        fiscalSign_ = 0L;
        onChanged();
        return this;
      }

      private boolean fNError_ ;
      /**
       * <pre>
       * Текущее состояние фискального накопителя
       * </pre>
       *
       * <code>required bool FNError = 8;</code>
       * @return Whether the fNError field is set.
       */
      @java.lang.Override
      public boolean hasFNError() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <pre>
       * Текущее состояние фискального накопителя
       * </pre>
       *
       * <code>required bool FNError = 8;</code>
       * @return The fNError.
       */
      @java.lang.Override
      public boolean getFNError() {
        return fNError_;
      }
      /**
       * <pre>
       * Текущее состояние фискального накопителя
       * </pre>
       *
       * <code>required bool FNError = 8;</code>
       * @param value The fNError to set.
       * @return This builder for chaining.
       */
      public Builder setFNError(boolean value) {

        // Setting false still sets the presence bit, and the required-field check looks only at
        // that bit.
        fNError_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Текущее состояние фискального накопителя
       * </pre>
       *
       * <code>required bool FNError = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNError() {
        // Clearing a required flag makes build fail until the flag is set again.
        bitField0_ = (bitField0_ & ~0x00000080);
        fNError_ = false;
        onChanged();
        return this;
      }

      private boolean fNOverflow_ ;
      /**
       * <code>required bool FNOverflow = 9;</code>
       * @return Whether the fNOverflow field is set.
       */
      @java.lang.Override
      public boolean hasFNOverflow() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>required bool FNOverflow = 9;</code>
       * @return The fNOverflow.
       */
      @java.lang.Override
      public boolean getFNOverflow() {
        return fNOverflow_;
      }
      /**
       * <code>required bool FNOverflow = 9;</code>
       * @param value The fNOverflow to set.
       * @return This builder for chaining.
       */
      public Builder setFNOverflow(boolean value) {

        // As with FNError, any value, false included, satisfies the required check for FNOverflow.
        fNOverflow_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>required bool FNOverflow = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNOverflow() {
        bitField0_ = (bitField0_ & ~0x00000100);
        fNOverflow_ = false;
        onChanged();
        return this;
      }

      private boolean fNFail_ ;
      /**
       * <code>required bool FNFail = 10;</code>
       * @return Whether the fNFail field is set.
       */
      @java.lang.Override
      public boolean hasFNFail() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>required bool FNFail = 10;</code>
       * @return The fNFail.
       */
      @java.lang.Override
      public boolean getFNFail() {
        return fNFail_;
      }
      /**
       * <code>required bool FNFail = 10;</code>
       * @param value The fNFail to set.
       * @return This builder for chaining.
       */
      public Builder setFNFail(boolean value) {

        // Any value, false included, satisfies the required check for FNFail.
        fNFail_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>required bool FNFail = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNFail() {
        bitField0_ = (bitField0_ & ~0x00000200);
        fNFail_ = false;
        onChanged();
        return this;
      }

      private boolean oFDtimeout_ ;
      /**
       * <pre>
       * Текущее состояние связи с ОФД
       * </pre>
       *
       * <code>required bool OFDtimeout = 11;</code>
       * @return Whether the oFDtimeout field is set.
       */
      @java.lang.Override
      public boolean hasOFDtimeout() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <pre>
       * Текущее состояние связи с ОФД
       * </pre>
       *
       * <code>required bool OFDtimeout = 11;</code>
       * @return The oFDtimeout.
       */
      @java.lang.Override
      public boolean getOFDtimeout() {
        return oFDtimeout_;
      }
      /**
       * <pre>
       * Текущее состояние связи с ОФД
       * </pre>
       *
       * <code>required bool OFDtimeout = 11;</code>
       * @param value The oFDtimeout to set.
       * @return This builder for chaining.
       */
      public Builder setOFDtimeout(boolean value) {

        // Any value, false included, satisfies the required check for OFDtimeout.
        oFDtimeout_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Текущее состояние связи с ОФД
       * </pre>
       *
       * <code>required bool OFDtimeout = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearOFDtimeout() {
        bitField0_ = (bitField0_ & ~0x00000400);
        oFDtimeout_ = false;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // setUnknownFields replaces the builder's whole unknown set, while mergeUnknownFields
        // below adds to it.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:PrAnswShiftOpen)
    }

    // @@protoc_insertion_point(class_scope:PrAnswShiftOpen)
    private static final com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen DEFAULT_INSTANCE;
    static {
      // A shared empty instance with every bit clear, returned by getDefaultInstance and used as
      // the starting point by newBuilder.
      DEFAULT_INSTANCE = new com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen();
    }

    public static com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Marked deprecated as a public field in favour of parser(). Each parse creates a new message
     * through the stream constructor, and the inherited parseFrom methods add the required-field
     * check on top.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswShiftOpen>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswShiftOpen>() {
      @java.lang.Override
      public PrAnswShiftOpen parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrAnswShiftOpen(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrAnswShiftOpen> parser() {
      // Returns the same parser object as the PARSER field.
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswShiftOpen> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are set once by the static block below, and read by getDescriptor and
   * internalGetFieldAccessorTable in the message and the Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswShiftOpen_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswShiftOpen_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Descriptor data for the file in serialized string form, handed to the library to rebuild the
    // descriptor. It must agree with the field numbers and types used by the parser and writer in
    // this file.
    java.lang.String[] descriptorData = {
      "\n\025PrAnswShiftOpen.proto\032\027GeneralStructur" +
      "es.proto\"\376\001\n\017PrAnswShiftOpen\022\021\n\tRequestI" +
      "D\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\022\n\nShif" +
      "tState\030\003 \001(\r\022$\n\rShiftDateTime\030\004 \001(\0132\r.Pr" +
      "DateTime_T\022\023\n\013ShiftNumber\030\005 \001(\r\022\023\n\013Shif" +
      "tDocNum\030\006 \001(\r\022\022\n\nFiscalSign\030\007 \001(\004\022\017\n\007FNE" +
      "rror\030\010 \002(\010\022\022\n\nFNOverflow\030\t \002(\010\022\016\n\006FNFail" +
      "\030\n \002(\010\022\022\n\nOFDtimeout\030\013 \002(\010B-\n+com.melrinia" +
      ".cashdesk.hardware.mercurius_proto"
    };
    // Builds the file descriptor with GeneralStructures' descriptor as its dependency, which
    // supplies the nested error and date-time types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.getDescriptor(),
        });
    // The message's descriptor is taken from index 0 of the file's message types.
    internal_static_PrAnswShiftOpen_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field-number order, and the table uses them to find the getX, setX
    // and hasX methods by reflection. A name that does not match a method here would break
    // reflective access.
    internal_static_PrAnswShiftOpen_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswShiftOpen_descriptor,
        new java.lang.String[] { "RequestID", "Err", "ShiftState", "ShiftDateTime", "ShiftNumber", "ShiftDocNum", "FiscalSign", "FNError", "FNOverflow", "FNFail", "OFDtimeout", });
    // Touching the dependency's descriptor once more makes sure its static initialisation has
    // finished before this class is used.
    com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
