/*
 * Defines the Protocol Buffers message PrAnswShiftClose, which carries a request id, an error
 * structure, shift data, counters and four required boolean flags. It also holds the static
 * descriptor that describes the message's twenty-one fields. Finished PrAnswShiftClose instances
 * come from one of two places: PARSER, whose private stream constructor reads tagged fields, or
 * the mutable Builder, whose buildPartial copies every set field into a new instance. Field
 * presence is kept in one int bitmask, bitField0_, where field number n maps to bit n-1. Parsing,
 * serialization, equality, hashing, merging and clearing all rely on that same mapping. The static
 * initializer at the end of the file fills the descriptor and accessor table that every reflective
 * call reads, so it has to finish before any of those calls.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holder class only: it is never instantiated and exposes the nested message type, its read-only
 * interface, the file descriptor and the extension registration hooks.
 */
public final class PrAnswShiftCloseOuterClass {
  /**
   * Private so that the holder cannot be instantiated; everything useful here is static or nested.
   */
  private PrAnswShiftCloseOuterClass() {}
  /**
   * The message declares no extensions, so there is nothing to add to the registry and the body
   * stays empty; callers may still invoke it uniformly for every message file they load.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full registry type, which extends the lite registry; it exists so callers
   * holding either registry type can call the same method name.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The explicit cast selects the lite overload above instead of resolving to this same method
    // again, which would recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only accessors shared by the immutable message and its Builder, so code that only
   * inspects fields can accept either. For every field there is a has method that reports presence
   * and a get method that returns the value, or a default when the field is absent. Message-typed
   * fields also get an OrBuilder getter that can return a live nested builder view. For uint32 and
   * uint64 fields the int and long return values carry the raw bits, so large unsigned values read
   * as negative in Java.
   */
  public interface PrAnswShiftCloseOrBuilder extends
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
    GeneralStructures.PrError_T getErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <code>optional uint32 ShiftState = 3;</code>
     */
    boolean hasShiftState();
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     */
    int getShiftState();

    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    boolean hasShiftDateTime();
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    GeneralStructures.PrDateTime_T getShiftDateTime();
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder();

    /**
     * <code>optional uint32 ShiftNumber = 5;</code>
     */
    boolean hasShiftNumber();
    /**
     * <code>optional uint32 ShiftNumber = 5;</code>
     */
    int getShiftNumber();

    /**
     * <code>optional uint32 ShiftDocNum = 6;</code>
     */
    boolean hasShiftDocNum();
    /**
     * <code>optional uint32 ShiftDocNum = 6;</code>
     */
    int getShiftDocNum();

    /**
     * <code>optional uint64 FiscalSign = 7;</code>
     */
    boolean hasFiscalSign();
    /**
     * <code>optional uint64 FiscalSign = 7;</code>
     */
    long getFiscalSign();

    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    boolean hasCountersType1();
    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    PrCountersOuterClass.PrCounters getCountersType1();
    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    PrCountersOuterClass.PrCountersOrBuilder getCountersType1OrBuilder();

    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    boolean hasCountersType2();
    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    PrCountersOuterClass.PrCounters getCountersType2();
    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    PrCountersOuterClass.PrCountersOrBuilder getCountersType2OrBuilder();

    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    boolean hasCountersType3();
    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    PrCountersOuterClass.PrCounters getCountersType3();
    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    PrCountersOuterClass.PrCountersOrBuilder getCountersType3OrBuilder();

    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    boolean hasCountersType4();
    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    PrCountersOuterClass.PrCounters getCountersType4();
    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    PrCountersOuterClass.PrCountersOrBuilder getCountersType4OrBuilder();

    /**
     * <code>optional uint32 NumberOfChecks = 12;</code>
     */
    boolean hasNumberOfChecks();
    /**
     * <code>optional uint32 NumberOfChecks = 12;</code>
     */
    int getNumberOfChecks();

    /**
     * <code>optional uint32 NumberOfDocuments = 13;</code>
     */
    boolean hasNumberOfDocuments();
    /**
     * <code>optional uint32 NumberOfDocuments = 13;</code>
     */
    int getNumberOfDocuments();

    /**
     * <code>optional uint64 CashBalance = 14;</code>
     */
    boolean hasCashBalance();
    /**
     * <code>optional uint64 CashBalance = 14;</code>
     */
    long getCashBalance();

    /**
     * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
     */
    boolean hasBacklogDocumentsCounter();
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
     */
    int getBacklogDocumentsCounter();

    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
     */
    boolean hasBacklogDocumentFirstNumber();
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
     */
    int getBacklogDocumentFirstNumber();

    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    boolean hasBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();

    /**
     * <code>required bool FNError = 18;</code>
     */
    boolean hasFNError();
    /**
     * <code>required bool FNError = 18;</code>
     */
    boolean getFNError();

    /**
     * <code>required bool FNOverflow = 19;</code>
     */
    boolean hasFNOverflow();
    /**
     * <code>required bool FNOverflow = 19;</code>
     */
    boolean getFNOverflow();

    /**
     * <code>required bool FNFail = 20;</code>
     */
    boolean hasFNFail();
    /**
     * <code>required bool FNFail = 20;</code>
     */
    boolean getFNFail();

    /**
     * <code>required bool OFDtimeout = 21;</code>
     */
    boolean hasOFDtimeout();
    /**
     * <code>required bool OFDtimeout = 21;</code>
     */
    boolean getOFDtimeout();
  }
  /**
   * Protobuf type {@code PrAnswShiftClose}
   */
  public  static final class PrAnswShiftClose extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswShiftCloseOrBuilder {
  /**
   * Fixed serial version for the immutable message class; the class extends GeneratedMessageV3 and
   * implements the interface above, so one object answers both reflective and typed calls.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswShiftClose.newBuilder() to construct.
    private PrAnswShiftClose(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes over the unknown fields collected by the builder; buildPartial
      // then copies the known fields and the presence bits into this new object.
      super(builder);
    }
    /**
     * Leaves every field at its Java default and bitField0_ at 0, meaning no field is present;
     * this form backs DEFAULT_INSTANCE, newInstance and the first step of the stream constructor.
     */
    private PrAnswShiftClose() {
    }

    /**
     * Reflection hook used by the library to create a blank instance; the unused parameter only
     * keeps outside code from calling it by accident.
     */
    @java.lang.Override
    public java.lang.Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // The new instance has no presence bits set, so every has method on it returns false.
      return new PrAnswShiftClose();
    }

    /**
     * Returns fields whose tags this message does not know, as collected while parsing or carried
     * from a builder; writeTo emits them again so they survive a round trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Stream constructor used only by PARSER. It reads tag after tag until the input ends, stores
     * each known field and sets its presence bit. Any other field goes into an unknown-field set.
     */
    private PrAnswShiftClose(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the blank state so that bitField0_ is 0 and message fields are null before any
      // tag is applied.
      this();
      // A registry is mandatory even though this message declares no extensions, because nested
      // readMessage calls pass it on to the sub-message parsers.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collects every field whose tag has no case below; these are kept rather than dropped so
      // that writeTo can emit them again unchanged.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Loops until a zero tag or a stop request from parseUnknownField; tags may arrive in any
        // order and any number of times.
        while (!done) {
          // A tag packs the field number and wire type as number shifted left by three, ORed with
          // the type; readTag returns 0 once the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 never appears inside valid data, so it marks the end of this message's bytes.
            case 0:
              done = true;
              break;
            // Unmatched tags land here no matter where the default label sits in the switch,
            // because Java picks a case by value, not by position. parseUnknownField returns false
            // for an end-group tag, which also ends the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 is field 1 with wire type 0, a varint: 1 << 3 | 0 = 8. The value is read as
            // unsigned 32 bits into an int, so 4294967295 on the wire becomes -1 here.
            case 8: {
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            // 18 is field 2 with wire type 2, length-delimited: 2 << 3 | 2 = 18.
            case 18: {
              GeneralStructures.PrError_T.Builder subBuilder = null;
              // If Err was already seen earlier in the same input, the new occurrence is merged
              // into the old one rather than replacing it. This follows the protobuf rule for
              // singular message fields repeated on the wire.
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              // Reads a length prefix and parses exactly that many bytes as a nested PrError_T,
              // passing the registry along.
              err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
              // The builder is non-null only on a repeat occurrence. The new values then override
              // the earlier ones field by field, while fields absent from the new occurrence keep
              // their earlier values.
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                // buildPartial is used so that a nested message missing its own required fields
                // does not throw mid-parse; isInitialized reports that case later.
                err_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after the nested read succeeds; if readMessage
              // throws, Err stays marked absent in the unfinished message.
              bitField0_ |= 0x00000002;
              break;
            }
            // 24 is field 3 as a varint: 3 << 3 = 24.
            case 24: {
              bitField0_ |= 0x00000004;
              shiftState_ = input.readUInt32();
              break;
            }
            // 34 is field 4, length-delimited: 4 << 3 | 2 = 34; a repeated occurrence merges with
            // the earlier date-time exactly as Err does.
            case 34: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = shiftDateTime_.toBuilder();
              }
              shiftDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shiftDateTime_);
                shiftDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // 40 is field 5 as a varint: 5 << 3 = 40.
            case 40: {
              bitField0_ |= 0x00000010;
              shiftNumber_ = input.readUInt32();
              break;
            }
            // 48 is field 6 as a varint: 6 << 3 = 48.
            case 48: {
              bitField0_ |= 0x00000020;
              shiftDocNum_ = input.readUInt32();
              break;
            }
            // 56 is field 7 as a varint: 7 << 3 = 56. The uint64 lands in a signed long, so values
            // above 9223372036854775807 read as negative; Long's unsigned helpers recover the real
            // value.
            case 56: {
              bitField0_ |= 0x00000040;
              fiscalSign_ = input.readUInt64();
              break;
            }
            // 66 is field 8, length-delimited: 8 << 3 | 2 = 66. The four counter fields at 66, 74,
            // 82 and 90 all share the PrCounters type and the same merge-on-repeat logic.
            case 66: {
              PrCountersOuterClass.PrCounters.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) != 0)) {
                subBuilder = countersType1_.toBuilder();
              }
              countersType1_ = input.readMessage(PrCountersOuterClass.PrCounters.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersType1_);
                countersType1_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // 74 is field 9, length-delimited: 9 << 3 | 2 = 74.
            case 74: {
              PrCountersOuterClass.PrCounters.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) != 0)) {
                subBuilder = countersType2_.toBuilder();
              }
              countersType2_ = input.readMessage(PrCountersOuterClass.PrCounters.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersType2_);
                countersType2_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            // 82 is field 10, length-delimited: 10 << 3 | 2 = 82.
            case 82: {
              PrCountersOuterClass.PrCounters.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) != 0)) {
                subBuilder = countersType3_.toBuilder();
              }
              countersType3_ = input.readMessage(PrCountersOuterClass.PrCounters.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersType3_);
                countersType3_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            // 90 is field 11, length-delimited: 11 << 3 | 2 = 90.
            case 90: {
              PrCountersOuterClass.PrCounters.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) != 0)) {
                subBuilder = countersType4_.toBuilder();
              }
              countersType4_ = input.readMessage(PrCountersOuterClass.PrCounters.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersType4_);
                countersType4_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // 96 is field 12 as a varint: 12 << 3 = 96.
            case 96: {
              bitField0_ |= 0x00000800;
              numberOfChecks_ = input.readUInt32();
              break;
            }
            // 104 is field 13 as a varint: 13 << 3 = 104.
            case 104: {
              bitField0_ |= 0x00001000;
              numberOfDocuments_ = input.readUInt32();
              break;
            }
            // 112 is field 14 as a varint: 14 << 3 = 112; like field 7 it is an unsigned 64-bit
            // value held in a signed long.
            case 112: {
              bitField0_ |= 0x00002000;
              cashBalance_ = input.readUInt64();
              break;
            }
            // 120 is field 15 as a varint: 15 << 3 = 120.
            case 120: {
              bitField0_ |= 0x00004000;
              backlogDocumentsCounter_ = input.readUInt32();
              break;
            }
            // 128 is field 16 as a varint: 16 << 3 = 128. From here on the tag itself needs two
            // varint bytes on the wire, but readTag still returns it as one int.
            case 128: {
              bitField0_ |= 0x00008000;
              backlogDocumentFirstNumber_ = input.readUInt32();
              break;
            }
            // 138 is field 17, length-delimited: 17 << 3 | 2 = 138.
            case 138: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00010000) != 0)) {
                subBuilder = backlogDocumentFirstDateTime_.toBuilder();
              }
              backlogDocumentFirstDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backlogDocumentFirstDateTime_);
                backlogDocumentFirstDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00010000;
              break;
            }
            // 144 is field 18 as a varint: 18 << 3 = 144. Any nonzero varint reads as true.
            case 144: {
              bitField0_ |= 0x00020000;
              fNError_ = input.readBool();
              break;
            }
            // 152 is field 19 as a varint: 19 << 3 = 152.
            case 152: {
              bitField0_ |= 0x00040000;
              fNOverflow_ = input.readBool();
              break;
            }
            // 160 is field 20 as a varint: 20 << 3 = 160.
            case 160: {
              bitField0_ |= 0x00080000;
              fNFail_ = input.readBool();
              break;
            }
            // 168 is field 21 as a varint: 21 << 3 = 168, the highest tag this message knows.
            case 168: {
              bitField0_ |= 0x00100000;
              oFDtimeout_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this half-filled object lets a caller recover the fields read before the
        // failure; Builder.mergeFrom relies on that.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Raised when a nested message is incomplete in a way the reader treats as fatal; it is
        // turned into the parse exception type so callers handle one kind of error.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure from the underlying stream is wrapped the same way, also carrying
        // the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the unknown fields read so far are attached even to
        // an unfinished message.
        this.unknownFields = unknownFields.build();
        // This message has no extensions, but the base-class call still finalizes extension state
        // consistently after parsing.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the static block at the end of the file creates; it is
     * only valid after that block has run.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswShiftCloseOuterClass.internal_static_PrAnswShiftClose_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder on first use; later calls
     * reuse the bound table.
     */
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrAnswShiftCloseOuterClass.internal_static_PrAnswShiftClose_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswShiftClose.class, PrAnswShiftClose.Builder.class);
    }

    /**
     * Presence mask for all twenty-one fields. Bit n-1 stands for field number n: field 1 is 0x1,
     * field 8 is 1 << 7 = 0x80, and field 21 is 1 << 20 = 0x100000. The mask is set only by the
     * stream constructor and buildPartial.
     */
    private int bitField0_;
    /**
     * Field-number constants; hashCode mixes these in so that equal values in different fields
     * give different hashes.
     */
    public static final int REQUESTID_FIELD_NUMBER = 1;
    /**
     * Holds the required uint32 with its raw bits; 0 means either unset or explicitly zero, and
     * only hasRequestID tells the two apart.
     */
    private int requestID_;
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    public boolean hasRequestID() {
      // Presence, not the value, decides whether the field counts; a message holding RequestID 0
      // with this bit set differs from one without it.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    public int getRequestID() {
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    /**
     * Stays null until parsing or a builder supplies a value, so the getters below fall back to
     * the shared default instance.
     */
    private GeneralStructures.PrError_T err_;
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_T getErr() {
      // Never returns null: an absent Err reads as the empty default PrError_T, so callers must
      // use hasErr to tell absent from empty.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int SHIFTSTATE_FIELD_NUMBER = 3;
    /**
     * Optional uint32 with presence bit 0x4; unset reads as 0.
     */
    private int shiftState_;
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     */
    public boolean hasShiftState() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional uint32 ShiftState = 3;</code>
     */
    public int getShiftState() {
      return shiftState_;
    }

    public static final int SHIFTDATETIME_FIELD_NUMBER = 4;
    /**
     * Null until present; getters substitute the default date-time, so a caller never receives
     * null from them.
     */
    private GeneralStructures.PrDateTime_T shiftDateTime_;
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    public boolean hasShiftDateTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    public GeneralStructures.PrDateTime_T getShiftDateTime() {
      return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }
    /**
     * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
      return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 5;
    /**
     * Optional uint32 with presence bit 0x10; the raw 32 bits are kept, so values above 2147483647
     * read as negative ints.
     */
    private int shiftNumber_;
    /**
     * <code>optional uint32 ShiftNumber = 5;</code>
     */
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional uint32 ShiftNumber = 5;</code>
     */
    public int getShiftNumber() {
      return shiftNumber_;
    }

    public static final int SHIFTDOCNUM_FIELD_NUMBER = 6;
    /**
     * Optional uint32 with presence bit 0x20; unset reads as 0.
     */
    private int shiftDocNum_;
    /**
     * <code>optional uint32 ShiftDocNum = 6;</code>
     */
    public boolean hasShiftDocNum() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional uint32 ShiftDocNum = 6;</code>
     */
    public int getShiftDocNum() {
      return shiftDocNum_;
    }

    public static final int FISCALSIGN_FIELD_NUMBER = 7;
    /**
     * Optional uint64 with presence bit 0x40, held in a long with its raw 64 bits.
     */
    private long fiscalSign_;
    /**
     * <code>optional uint64 FiscalSign = 7;</code>
     */
    public boolean hasFiscalSign() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional uint64 FiscalSign = 7;</code>
     */
    public long getFiscalSign() {
      return fiscalSign_;
    }

    public static final int COUNTERSTYPE1_FIELD_NUMBER = 8;
    /**
     * First of four PrCounters fields; they use bits 0x80, 0x100, 0x200 and 0x400 for field
     * numbers 8 to 11.
     */
    private PrCountersOuterClass.PrCounters countersType1_;
    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    public boolean hasCountersType1() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    public PrCountersOuterClass.PrCounters getCountersType1() {
      // An absent counters field reads as the empty default PrCounters instance, not null.
      return countersType1_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType1_;
    }
    /**
     * <code>optional .PrCounters CountersType1 = 8;</code>
     */
    public PrCountersOuterClass.PrCountersOrBuilder getCountersType1OrBuilder() {
      return countersType1_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType1_;
    }

    public static final int COUNTERSTYPE2_FIELD_NUMBER = 9;
    /**
     * Counters for field 9, presence bit 0x100 (1 << 8).
     */
    private PrCountersOuterClass.PrCounters countersType2_;
    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    public boolean hasCountersType2() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    public PrCountersOuterClass.PrCounters getCountersType2() {
      return countersType2_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType2_;
    }
    /**
     * <code>optional .PrCounters CountersType2 = 9;</code>
     */
    public PrCountersOuterClass.PrCountersOrBuilder getCountersType2OrBuilder() {
      return countersType2_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType2_;
    }

    public static final int COUNTERSTYPE3_FIELD_NUMBER = 10;
    /**
     * Counters for field 10, presence bit 0x200 (1 << 9).
     */
    private PrCountersOuterClass.PrCounters countersType3_;
    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    public boolean hasCountersType3() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    public PrCountersOuterClass.PrCounters getCountersType3() {
      return countersType3_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType3_;
    }
    /**
     * <code>optional .PrCounters CountersType3 = 10;</code>
     */
    public PrCountersOuterClass.PrCountersOrBuilder getCountersType3OrBuilder() {
      return countersType3_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType3_;
    }

    public static final int COUNTERSTYPE4_FIELD_NUMBER = 11;
    /**
     * Counters for field 11, presence bit 0x400 (1 << 10).
     */
    private PrCountersOuterClass.PrCounters countersType4_;
    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    public boolean hasCountersType4() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    public PrCountersOuterClass.PrCounters getCountersType4() {
      return countersType4_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType4_;
    }
    /**
     * <code>optional .PrCounters CountersType4 = 11;</code>
     */
    public PrCountersOuterClass.PrCountersOrBuilder getCountersType4OrBuilder() {
      return countersType4_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType4_;
    }

    public static final int NUMBEROFCHECKS_FIELD_NUMBER = 12;
    /**
     * Optional uint32 for field 12 with presence bit 0x800.
     */
    private int numberOfChecks_;
    /**
     * <code>optional uint32 NumberOfChecks = 12;</code>
     */
    public boolean hasNumberOfChecks() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional uint32 NumberOfChecks = 12;</code>
     */
    public int getNumberOfChecks() {
      return numberOfChecks_;
    }

    public static final int NUMBEROFDOCUMENTS_FIELD_NUMBER = 13;
    /**
     * Optional uint32 for field 13 with presence bit 0x1000.
     */
    private int numberOfDocuments_;
    /**
     * <code>optional uint32 NumberOfDocuments = 13;</code>
     */
    public boolean hasNumberOfDocuments() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional uint32 NumberOfDocuments = 13;</code>
     */
    public int getNumberOfDocuments() {
      return numberOfDocuments_;
    }

    public static final int CASHBALANCE_FIELD_NUMBER = 14;
    /**
     * Optional uint64 for field 14 with presence bit 0x2000; like fiscalSign_ it may read as
     * negative when the top bit is set.
     */
    private long cashBalance_;
    /**
     * <code>optional uint64 CashBalance = 14;</code>
     */
    public boolean hasCashBalance() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional uint64 CashBalance = 14;</code>
     */
    public long getCashBalance() {
      return cashBalance_;
    }

    public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 15;
    /**
     * Optional uint32 for field 15 with presence bit 0x4000.
     */
    private int backlogDocumentsCounter_;
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
     */
    public boolean hasBacklogDocumentsCounter() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
     */
    public int getBacklogDocumentsCounter() {
      return backlogDocumentsCounter_;
    }

    public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 16;
    /**
     * Optional uint32 for field 16 with presence bit 0x8000, the last bit of the low sixteen.
     */
    private int backlogDocumentFirstNumber_;
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
     */
    public boolean hasBacklogDocumentFirstNumber() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
     */
    public int getBacklogDocumentFirstNumber() {
      return backlogDocumentFirstNumber_;
    }

    public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 17;
    /**
     * Optional date-time for field 17 with presence bit 0x10000 (1 << 16); null until present.
     */
    private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    public boolean hasBacklogDocumentFirstDateTime() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }

    public static final int FNERROR_FIELD_NUMBER = 18;
    /**
     * Required bool for field 18 with presence bit 0x20000; false is the default, so only the
     * presence bit shows whether it was supplied.
     */
    private boolean fNError_;
    /**
     * <code>required bool FNError = 18;</code>
     */
    public boolean hasFNError() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>required bool FNError = 18;</code>
     */
    public boolean getFNError() {
      return fNError_;
    }

    public static final int FNOVERFLOW_FIELD_NUMBER = 19;
    /**
     * Required bool for field 19 with presence bit 0x40000.
     */
    private boolean fNOverflow_;
    /**
     * <code>required bool FNOverflow = 19;</code>
     */
    public boolean hasFNOverflow() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>required bool FNOverflow = 19;</code>
     */
    public boolean getFNOverflow() {
      return fNOverflow_;
    }

    public static final int FNFAIL_FIELD_NUMBER = 20;
    /**
     * Required bool for field 20 with presence bit 0x80000.
     */
    private boolean fNFail_;
    /**
     * <code>required bool FNFail = 20;</code>
     */
    public boolean hasFNFail() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>required bool FNFail = 20;</code>
     */
    public boolean getFNFail() {
      return fNFail_;
    }

    public static final int OFDTIMEOUT_FIELD_NUMBER = 21;
    /**
     * Required bool for field 21 with presence bit 0x100000, the highest bit in use.
     */
    private boolean oFDtimeout_;
    /**
     * <code>required bool OFDtimeout = 21;</code>
     */
    public boolean hasOFDtimeout() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>required bool OFDtimeout = 21;</code>
     */
    public boolean getOFDtimeout() {
      return oFDtimeout_;
    }

    /**
     * Three-state cache for isInitialized: -1 not yet checked, 0 missing something, 1 complete.
     * Caching works because instances are not changed after construction.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // A cached answer is returned at once, so the field walk below runs at most once per
      // instance.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The required fields are RequestID, Err, FNError, FNOverflow, FNFail and OFDtimeout;
      // lacking any one caches 0 and fails. For example, a message carrying all of them except
      // OFDtimeout fails here.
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
      // Err is required, so its own completeness is checked unconditionally; by this point hasErr
      // has already passed.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Optional nested messages are checked only when present; an absent ShiftDateTime never
      // makes the message incomplete.
      if (hasShiftDateTime()) {
        if (!getShiftDateTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasCountersType1()) {
        if (!getCountersType1().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasCountersType2()) {
        if (!getCountersType2().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasCountersType3()) {
        if (!getCountersType3().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasCountersType4()) {
        if (!getCountersType4().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasBacklogDocumentFirstDateTime()) {
        if (!getBacklogDocumentFirstDateTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when every required field is present and every present nested message is
      // complete.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field-number order, each with its tag. Absent fields
     * produce no bytes at all, so a message with nothing set writes only its unknown fields.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each block tests the same bit the parser set; for example, bit 0x40 guards FiscalSign,
      // field 7.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // Uses the getter rather than err_ directly; the presence bit guarantees a real value, and
        // the getter still guards against null.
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
        output.writeMessage(8, getCountersType1());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeMessage(9, getCountersType2());
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeMessage(10, getCountersType3());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeMessage(11, getCountersType4());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeUInt32(12, numberOfChecks_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeUInt32(13, numberOfDocuments_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.writeUInt64(14, cashBalance_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        output.writeUInt32(15, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeUInt32(16, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        output.writeMessage(17, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        output.writeBool(18, fNError_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        output.writeBool(19, fNOverflow_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        output.writeBool(20, fNFail_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        output.writeBool(21, oFDtimeout_);
      }
      // Unknown fields go last, so bytes this class did not understand are passed through when a
      // message is re-serialized.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the exact byte count writeTo will produce and caches it; the result must match
     * writeTo field for field, or length-delimited framing breaks.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // The cache starts at -1, meaning not yet computed; any other value is the earlier result.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each size term covers the tag plus the encoded value; for example, RequestID 5 costs one
        // tag byte and one varint byte, 2 in total.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // For a nested message the term covers the tag, the length prefix and the nested message's
        // own size.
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
          .computeMessageSize(8, getCountersType1());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getCountersType2());
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getCountersType3());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getCountersType4());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, numberOfChecks_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, numberOfDocuments_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(14, cashBalance_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(15, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(16, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        // A bool always encodes as one tag byte plus one value byte, so each of the four flags
        // adds 2 when present.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(18, fNError_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(19, fNOverflow_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(20, fNFail_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(21, oFDtimeout_);
      }
      // Unknown fields count toward the total because writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only when every field has the same presence and, where present, the
     * same value, and their unknown fields match as well.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrAnswShiftClose)) {
        // Other message types fall back to the base-class comparison instead of returning false
        // outright.
        return super.equals(obj);
      }
      PrAnswShiftClose other = (PrAnswShiftClose) obj;

      // Presence is compared first, so RequestID explicitly set to 0 differs from RequestID
      // absent, even though both getters return 0.
      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID()
            != other.getRequestID()) return false;
      }
      if (hasErr() != other.hasErr()) return false;
      if (hasErr()) {
        // Nested messages compare by their own equals, so two separately built but identical
        // errors count as equal.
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
      if (hasCountersType1() != other.hasCountersType1()) return false;
      if (hasCountersType1()) {
        if (!getCountersType1()
            .equals(other.getCountersType1())) return false;
      }
      if (hasCountersType2() != other.hasCountersType2()) return false;
      if (hasCountersType2()) {
        if (!getCountersType2()
            .equals(other.getCountersType2())) return false;
      }
      if (hasCountersType3() != other.hasCountersType3()) return false;
      if (hasCountersType3()) {
        if (!getCountersType3()
            .equals(other.getCountersType3())) return false;
      }
      if (hasCountersType4() != other.hasCountersType4()) return false;
      if (hasCountersType4()) {
        if (!getCountersType4()
            .equals(other.getCountersType4())) return false;
      }
      if (hasNumberOfChecks() != other.hasNumberOfChecks()) return false;
      if (hasNumberOfChecks()) {
        if (getNumberOfChecks()
            != other.getNumberOfChecks()) return false;
      }
      if (hasNumberOfDocuments() != other.hasNumberOfDocuments()) return false;
      if (hasNumberOfDocuments()) {
        if (getNumberOfDocuments()
            != other.getNumberOfDocuments()) return false;
      }
      if (hasCashBalance() != other.hasCashBalance()) return false;
      if (hasCashBalance()) {
        if (getCashBalance()
            != other.getCashBalance()) return false;
      }
      if (hasBacklogDocumentsCounter() != other.hasBacklogDocumentsCounter()) return false;
      if (hasBacklogDocumentsCounter()) {
        if (getBacklogDocumentsCounter()
            != other.getBacklogDocumentsCounter()) return false;
      }
      if (hasBacklogDocumentFirstNumber() != other.hasBacklogDocumentFirstNumber()) return false;
      if (hasBacklogDocumentFirstNumber()) {
        if (getBacklogDocumentFirstNumber()
            != other.getBacklogDocumentFirstNumber()) return false;
      }
      if (hasBacklogDocumentFirstDateTime() != other.hasBacklogDocumentFirstDateTime()) return false;
      if (hasBacklogDocumentFirstDateTime()) {
        if (!getBacklogDocumentFirstDateTime()
            .equals(other.getBacklogDocumentFirstDateTime())) return false;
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
      // Unknown fields take part too; two messages with the same known fields but different extra
      // bytes are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Hash consistent with equals: it mixes the descriptor, then each present field's number and
     * value, then the unknown fields, and caches the result.
     */
    @java.lang.Override
    public int hashCode() {
      // 0 stands for not yet computed, so a hash that happens to come out as 0 is recalculated on
      // each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps messages of different types with the same field contents
      // from colliding.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        // Each present field adds two steps, 37 times hash plus the field number, then 53 times
        // hash plus the value. For RequestID 5 with a running hash h, the result is 53 * (37 * h +
        // 1) + 5, with int overflow wrapping silently.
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
        // hashLong folds the 64-bit value into an int so that both halves affect the hash.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getFiscalSign());
      }
      if (hasCountersType1()) {
        hash = (37 * hash) + COUNTERSTYPE1_FIELD_NUMBER;
        hash = (53 * hash) + getCountersType1().hashCode();
      }
      if (hasCountersType2()) {
        hash = (37 * hash) + COUNTERSTYPE2_FIELD_NUMBER;
        hash = (53 * hash) + getCountersType2().hashCode();
      }
      if (hasCountersType3()) {
        hash = (37 * hash) + COUNTERSTYPE3_FIELD_NUMBER;
        hash = (53 * hash) + getCountersType3().hashCode();
      }
      if (hasCountersType4()) {
        hash = (37 * hash) + COUNTERSTYPE4_FIELD_NUMBER;
        hash = (53 * hash) + getCountersType4().hashCode();
      }
      if (hasNumberOfChecks()) {
        hash = (37 * hash) + NUMBEROFCHECKS_FIELD_NUMBER;
        hash = (53 * hash) + getNumberOfChecks();
      }
      if (hasNumberOfDocuments()) {
        hash = (37 * hash) + NUMBEROFDOCUMENTS_FIELD_NUMBER;
        hash = (53 * hash) + getNumberOfDocuments();
      }
      if (hasCashBalance()) {
        hash = (37 * hash) + CASHBALANCE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getCashBalance());
      }
      if (hasBacklogDocumentsCounter()) {
        hash = (37 * hash) + BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER;
        hash = (53 * hash) + getBacklogDocumentsCounter();
      }
      if (hasBacklogDocumentFirstNumber()) {
        hash = (37 * hash) + BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getBacklogDocumentFirstNumber();
      }
      if (hasBacklogDocumentFirstDateTime()) {
        hash = (37 * hash) + BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + getBacklogDocumentFirstDateTime().hashCode();
      }
      if (hasFNError()) {
        hash = (37 * hash) + FNERROR_FIELD_NUMBER;
        // hashBoolean maps true and false to two fixed ints so the flags add distinct values.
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
      // Unknown fields are folded in last, matching their role in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads all delegate to PARSER. PARSER builds a message from the stream
     * constructor and, as with any AbstractParser, rejects it if required fields are missing.
     */
    public static PrAnswShiftClose parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswShiftClose parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form; an array missing any required field, such as FNFail, fails with
     * InvalidProtocolBufferException instead of returning a partial message.
     */
    public static PrAnswShiftClose parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms go through parseWithIOException, so read errors from the underlying InputStream
     * surface as IOException rather than being wrapped.
     */
    public static PrAnswShiftClose parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static PrAnswShiftClose parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses directly from an existing CodedInputStream, consuming fields until that stream's end
     * or limit.
     */
    public static PrAnswShiftClose parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Builder factory used by reflective code; it behaves the same as the static newBuilder.
     */
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Because the default instance is the receiver, toBuilder takes its empty-builder branch, so
     * the result has no fields set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, copying present scalars and merging present nested
     * messages.
     */
    public static Builder newBuilder(PrAnswShiftClose prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check avoids a pointless merge when starting from the shared empty instance.
     */
    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder with a parent tells that parent whenever it changes; nested field builders use
     * this form.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrAnswShiftClose}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrAnswShiftCloseOrBuilder {
      /**
       * Same descriptor as the message's own, exposed on the Builder for reflective callers.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswShiftCloseOuterClass.internal_static_PrAnswShiftClose_descriptor;
      }

      /**
       * Shares the message's accessor table, bound for both classes in one call.
       */
      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswShiftCloseOuterClass.internal_static_PrAnswShiftClose_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswShiftClose.class, PrAnswShiftClose.Builder.class);
      }

      // Construct using com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftCloseOuterClass.PrAnswShiftClose.newBuilder()
      private Builder() {
        // A fresh builder has no fields set and no nested field builders until they are needed.
        maybeForceBuilderInitialization();
      }

      /**
       * Used when this builder sits inside another builder's field, so its changes reach the
       * parent.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's global flag is on, all seven nested field builders are created at once
       * instead of lazily; otherwise nothing happens here.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getShiftDateTimeFieldBuilder();
          getCountersType1FieldBuilder();
          getCountersType2FieldBuilder();
          getCountersType3FieldBuilder();
          getCountersType4FieldBuilder();
          getBacklogDocumentFirstDateTimeFieldBuilder();
        }
      }
      /**
       * Returns the builder to the empty state: every value goes back to 0, false or null and
       * every presence bit is cleared.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        requestID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        // When a nested field builder exists it is cleared rather than dropped, so outside code
        // still holding that nested builder keeps a live link to this one.
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        // The bit is cleared whichever branch ran above, so hasErr turns false in both cases.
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
        if (countersType1Builder_ == null) {
          countersType1_ = null;
        } else {
          countersType1Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (countersType2Builder_ == null) {
          countersType2_ = null;
        } else {
          countersType2Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (countersType3Builder_ == null) {
          countersType3_ = null;
        } else {
          countersType3Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (countersType4Builder_ == null) {
          countersType4_ = null;
        } else {
          countersType4Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        numberOfChecks_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        numberOfDocuments_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        cashBalance_ = 0L;
        bitField0_ = (bitField0_ & ~0x00002000);
        backlogDocumentsCounter_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        backlogDocumentFirstNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        fNError_ = false;
        bitField0_ = (bitField0_ & ~0x00020000);
        fNOverflow_ = false;
        bitField0_ = (bitField0_ & ~0x00040000);
        fNFail_ = false;
        bitField0_ = (bitField0_ & ~0x00080000);
        oFDtimeout_ = false;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }

      /**
       * Same descriptor as getDescriptor, reached through the instance for reflective callers.
       */
      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswShiftCloseOuterClass.internal_static_PrAnswShiftClose_descriptor;
      }

      /**
       * The default instance is the message every fresh builder starts from.
       */
      @java.lang.Override
      public PrAnswShiftClose getDefaultInstanceForType() {
        return PrAnswShiftClose.getDefaultInstance();
      }

      /**
       * Like buildPartial, but rejects results missing a required field. For example, a builder
       * with only RequestID set throws UninitializedMessageException here.
       */
      @java.lang.Override
      public PrAnswShiftClose build() {
        PrAnswShiftClose result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each set field into a new message without checking required fields, so an
       * incomplete result is possible.
       */
      @java.lang.Override
      public PrAnswShiftClose buildPartial() {
        // The constructor takes over the builder's unknown fields; the known fields are copied
        // below.
        PrAnswShiftClose result = new PrAnswShiftClose(this);
        // Presence bits are copied one by one into a fresh mask, so the new message gets exactly
        // the builder's set fields and nothing else.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // Without a nested builder the stored message is shared as is; with one, its current
          // content is built into a message.
          if (errBuilder_ == null) {
            result.err_ = err_;
          } else {
            result.err_ = errBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.shiftState_ = shiftState_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (shiftDateTimeBuilder_ == null) {
            result.shiftDateTime_ = shiftDateTime_;
          } else {
            result.shiftDateTime_ = shiftDateTimeBuilder_.build();
          }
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
          if (countersType1Builder_ == null) {
            result.countersType1_ = countersType1_;
          } else {
            result.countersType1_ = countersType1Builder_.build();
          }
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          if (countersType2Builder_ == null) {
            result.countersType2_ = countersType2_;
          } else {
            result.countersType2_ = countersType2Builder_.build();
          }
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          if (countersType3Builder_ == null) {
            result.countersType3_ = countersType3_;
          } else {
            result.countersType3_ = countersType3Builder_.build();
          }
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          if (countersType4Builder_ == null) {
            result.countersType4_ = countersType4_;
          } else {
            result.countersType4_ = countersType4Builder_.build();
          }
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.numberOfChecks_ = numberOfChecks_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.numberOfDocuments_ = numberOfDocuments_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.cashBalance_ = cashBalance_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.backlogDocumentsCounter_ = backlogDocumentsCounter_;
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.backlogDocumentFirstNumber_ = backlogDocumentFirstNumber_;
          to_bitField0_ |= 0x00008000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          if (backlogDocumentFirstDateTimeBuilder_ == null) {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTime_;
          } else {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00010000;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.fNError_ = fNError_;
          to_bitField0_ |= 0x00020000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.fNOverflow_ = fNOverflow_;
          to_bitField0_ |= 0x00040000;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          result.fNFail_ = fNFail_;
          to_bitField0_ |= 0x00080000;
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          result.oFDtimeout_ = oFDtimeout_;
          to_bitField0_ |= 0x00100000;
        }
        // The mask is assigned once, after all values are copied, so the result's has methods
        // match the values just written.
        result.bitField0_ = to_bitField0_;
        // Tells the base builder a message was produced, which resets its change tracking.
        onBuilt();
        return result;
      }

      /**
       * The overrides from clone through addRepeatedField only narrow the return type to this
       * Builder so calls can be chained; the behavior stays in the base class.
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
      /**
       * Typed messages take the field-by-field path below; any other message is merged
       * reflectively by the base class.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PrAnswShiftClose) {
          return mergeFrom((PrAnswShiftClose)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another message into this builder. Present scalar fields in other overwrite the
       * values here, present message fields are merged recursively, and absent fields leave this
       * builder unchanged.
       */
      public Builder mergeFrom(PrAnswShiftClose other) {
        // Merging the shared empty instance changes nothing, so it returns at once.
        if (other == PrAnswShiftClose.getDefaultInstance()) return this;
        if (other.hasRequestID()) {
          // Scalars take the other message's value, so merging RequestID 7 into a builder holding
          // 3 leaves 7.
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          // Message fields merge instead of replacing: fields set only in the builder's existing
          // Err survive, and fields set in both take the incoming value.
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
        if (other.hasCountersType1()) {
          mergeCountersType1(other.getCountersType1());
        }
        if (other.hasCountersType2()) {
          mergeCountersType2(other.getCountersType2());
        }
        if (other.hasCountersType3()) {
          mergeCountersType3(other.getCountersType3());
        }
        if (other.hasCountersType4()) {
          mergeCountersType4(other.getCountersType4());
        }
        if (other.hasNumberOfChecks()) {
          setNumberOfChecks(other.getNumberOfChecks());
        }
        if (other.hasNumberOfDocuments()) {
          setNumberOfDocuments(other.getNumberOfDocuments());
        }
        if (other.hasCashBalance()) {
          setCashBalance(other.getCashBalance());
        }
        if (other.hasBacklogDocumentsCounter()) {
          setBacklogDocumentsCounter(other.getBacklogDocumentsCounter());
        }
        if (other.hasBacklogDocumentFirstNumber()) {
          setBacklogDocumentFirstNumber(other.getBacklogDocumentFirstNumber());
        }
        if (other.hasBacklogDocumentFirstDateTime()) {
          mergeBacklogDocumentFirstDateTime(other.getBacklogDocumentFirstDateTime());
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
        // Unknown fields from both sides are combined, so extra data from either message is kept.
        this.mergeUnknownFields(other.unknownFields);
        // One change notification after all fields are applied, so any parent builder learns about
        // the merge.
        onChanged();
        return this;
      }

      /**
       * Same rules as the message's isInitialized but without caching, since a builder can change
       * between calls.
       */
      @java.lang.Override
      public final boolean isInitialized() {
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
        // Reads Err through the getter, so a pending nested builder is checked as well as a stored
        // message.
        if (!getErr().isInitialized()) {
          return false;
        }
        if (hasShiftDateTime()) {
          if (!getShiftDateTime().isInitialized()) {
            return false;
          }
        }
        if (hasCountersType1()) {
          if (!getCountersType1().isInitialized()) {
            return false;
          }
        }
        if (hasCountersType2()) {
          if (!getCountersType2().isInitialized()) {
            return false;
          }
        }
        if (hasCountersType3()) {
          if (!getCountersType3().isInitialized()) {
            return false;
          }
        }
        if (hasCountersType4()) {
          if (!getCountersType4().isInitialized()) {
            return false;
          }
        }
        if (hasBacklogDocumentFirstDateTime()) {
          if (!getBacklogDocumentFirstDateTime().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a message from the stream and merges it into this builder; required fields are not
       * checked at this stage.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PrAnswShiftClose parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, leaving it to build.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On failure the exception carries the fields read so far; they are captured here so the
          // finally block can still merge them.
          parsedMessage = (PrAnswShiftClose) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the parse error merely wrapped one.
          throw e.unwrapIOException();
        } finally {
          // Runs on both success and failure, so even a failed parse leaves its partial fields
          // merged into this builder before the exception propagates.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side presence mask with the same bit layout as the message's bitField0_;
       * buildPartial copies it bit by bit.
       */
      private int bitField0_;

      /**
       * Builder copy of RequestID; 0 until set, and only the presence bit separates an explicit 0
       * from unset.
       */
      private int requestID_ ;
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public boolean hasRequestID() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public int getRequestID() {
        return requestID_;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder setRequestID(int value) {
        // Sets the bit together with the value, so setRequestID(0) still counts as supplying the
        // required field.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        // Notifies a parent builder, if any, that this builder now differs from what it last
        // built.
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder clearRequestID() {
        // Clearing resets both the bit and the value, so the builder becomes incomplete again
        // until RequestID is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Err lives in exactly one of two places: err_ holds a plain message until a nested builder
       * is requested, and from then on errBuilder_ owns the value and err_ stays null.
       */
      private GeneralStructures.PrError_T err_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_T getErr() {
        // Reads from whichever slot currently owns the value; an unset field yields the default
        // instance, never null.
        if (errBuilder_ == null) {
          return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(GeneralStructures.PrError_T value) {
        // Replaces Err outright, discarding any earlier content instead of merging.
        if (errBuilder_ == null) {
          if (value == null) {
            // Null is rejected so that the field can never hold null while its presence bit is
            // set.
            throw new NullPointerException();
          }
          err_ = value;
          onChanged();
        } else {
          // With a nested builder already in use, the new message is handed to it so outside
          // references to that builder see the change.
          errBuilder_.setMessage(value);
        }
        // The bit is set on both paths, so hasErr is true afterwards.
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(
          GeneralStructures.PrError_T.Builder builderForValue) {
        // Builds the passed builder immediately, so later changes to that builder do not reach
        // this field.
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
      public Builder mergeErr(GeneralStructures.PrError_T value) {
        // Merges value into the current Err. When nothing real is stored yet, the value is simply
        // taken over; otherwise fields from value override matching fields in the existing error.
        if (errBuilder_ == null) {
          // Merging requires a present, non-null and non-default current value; in every other
          // case copying is unnecessary and value replaces it directly.
          if (((bitField0_ & 0x00000002) != 0) &&
            err_ != null &&
            err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
            err_ =
              GeneralStructures.PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
          } else {
            err_ = value;
          }
          onChanged();
        } else {
          // With a nested builder the merge happens inside it, keeping outside references to that
          // builder in step.
          errBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder clearErr() {
        // After clearing, getErr returns the default instance again and hasErr is false.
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
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        // Marks Err present even if the caller never changes the returned builder, so an empty Err
        // will be built and counted as supplied.
        bitField0_ |= 0x00000002;
        onChanged();
        // Switches the field to builder mode on first use; edits to the returned nested builder
        // then flow into this builder.
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        // Returns the live nested builder view when one exists, so callers see edits not yet
        // built; otherwise the stored or default message.
        if (errBuilder_ != null) {
          return errBuilder_.getMessageOrBuilder();
        } else {
          return err_ == null ?
              GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> 
          getErrFieldBuilder() {
        // Created lazily and seeded with the current Err. It is given this builder as parent so
        // nested edits mark this builder changed.
        if (errBuilder_ == null) {
          errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                  getErr(),
                  getParentForChildren(),
                  isClean());
          // The nested builder now owns the value; clearing err_ keeps the two slots from drifting
          // apart.
          err_ = null;
        }
        return errBuilder_;
      }

      /**
       * Builder copy of ShiftState with presence bit 0x4.
       */
      private int shiftState_ ;
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       */
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       */
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       */
      public Builder setShiftState(int value) {
        // Setting any value, including 0, marks ShiftState present, and it is then written on
        // serialization.
        bitField0_ |= 0x00000004;
        shiftState_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftState = 3;</code>
       */
      public Builder clearShiftState() {
        // After clearing, ShiftState is omitted from serialization and compares unequal to a
        // message with 0 explicitly set.
        bitField0_ = (bitField0_ & ~0x00000004);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      /**
       * ShiftDateTime uses the same two-slot scheme as Err: a plain message until a nested builder
       * is requested, then the builder alone.
       */
      private GeneralStructures.PrDateTime_T shiftDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> shiftDateTimeBuilder_;
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public boolean hasShiftDateTime() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public GeneralStructures.PrDateTime_T getShiftDateTime() {
        // An absent date-time reads as the default instance, never null.
        if (shiftDateTimeBuilder_ == null) {
          return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
        } else {
          return shiftDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public Builder setShiftDateTime(GeneralStructures.PrDateTime_T value) {
        // Replaces the date-time outright; a null value is rejected when no nested builder exists.
        if (shiftDateTimeBuilder_ == null) {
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
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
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
      public Builder mergeShiftDateTime(GeneralStructures.PrDateTime_T value) {
        // Follows the mergeErr rules: a present, non-default current value is merged with value,
        // and anything else is replaced by it.
        if (shiftDateTimeBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            shiftDateTime_ != null &&
            shiftDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            shiftDateTime_ =
              GeneralStructures.PrDateTime_T.newBuilder(shiftDateTime_).mergeFrom(value).buildPartial();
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
        // Clears the value and bit 0x8; because the field is optional, the builder's completeness
        // is unaffected.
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
      public GeneralStructures.PrDateTime_T.Builder getShiftDateTimeBuilder() {
        // Calling this alone marks ShiftDateTime present, so an empty date-time will be serialized
        // and validated.
        bitField0_ |= 0x00000008;
        onChanged();
        return getShiftDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
        if (shiftDateTimeBuilder_ != null) {
          return shiftDateTimeBuilder_.getMessageOrBuilder();
        } else {
          return shiftDateTime_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftDateTime = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getShiftDateTimeFieldBuilder() {
        // Seeded with the current date-time; afterwards shiftDateTime_ stays null and the nested
        // builder holds the value.
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getShiftDateTime(),
                  getParentForChildren(),
                  isClean());
          shiftDateTime_ = null;
        }
        return shiftDateTimeBuilder_;
      }

      /**
       * Builder copy of ShiftNumber with presence bit 0x10.
       */
      private int shiftNumber_ ;
      /**
       * <code>optional uint32 ShiftNumber = 5;</code>
       */
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional uint32 ShiftNumber = 5;</code>
       */
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <code>optional uint32 ShiftNumber = 5;</code>
       */
      public Builder setShiftNumber(int value) {
        bitField0_ |= 0x00000010;
        shiftNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftNumber = 5;</code>
       */
      public Builder clearShiftNumber() {
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftNumber_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of ShiftDocNum with presence bit 0x20.
       */
      private int shiftDocNum_ ;
      /**
       * <code>optional uint32 ShiftDocNum = 6;</code>
       */
      public boolean hasShiftDocNum() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional uint32 ShiftDocNum = 6;</code>
       */
      public int getShiftDocNum() {
        return shiftDocNum_;
      }
      /**
       * <code>optional uint32 ShiftDocNum = 6;</code>
       */
      public Builder setShiftDocNum(int value) {
        bitField0_ |= 0x00000020;
        shiftDocNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftDocNum = 6;</code>
       */
      public Builder clearShiftDocNum() {
        bitField0_ = (bitField0_ & ~0x00000020);
        shiftDocNum_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of FiscalSign. The long carries all 64 bits, so an unsigned value such as
       * 2^63 must be passed as Long.MIN_VALUE.
       */
      private long fiscalSign_ ;
      /**
       * <code>optional uint64 FiscalSign = 7;</code>
       */
      public boolean hasFiscalSign() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional uint64 FiscalSign = 7;</code>
       */
      public long getFiscalSign() {
        return fiscalSign_;
      }
      /**
       * <code>optional uint64 FiscalSign = 7;</code>
       */
      public Builder setFiscalSign(long value) {
        // Marks FiscalSign present even for 0L, which then appears in the output.
        bitField0_ |= 0x00000040;
        fiscalSign_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 FiscalSign = 7;</code>
       */
      public Builder clearFiscalSign() {
        bitField0_ = (bitField0_ & ~0x00000040);
        fiscalSign_ = 0L;
        onChanged();
        return this;
      }

      /**
       * CountersType1 uses the two-slot scheme: a plain message until a nested builder is
       * requested, then the builder alone, with presence bit 0x80.
       */
      private PrCountersOuterClass.PrCounters countersType1_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> countersType1Builder_;
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public boolean hasCountersType1() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public PrCountersOuterClass.PrCounters getCountersType1() {
        // Reads from whichever slot owns the value, falling back to the default counters.
        if (countersType1Builder_ == null) {
          return countersType1_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType1_;
        } else {
          return countersType1Builder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public Builder setCountersType1(PrCountersOuterClass.PrCounters value) {
        // Replaces the counters outright; null is rejected on the plain-message path.
        if (countersType1Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersType1_ = value;
          onChanged();
        } else {
          countersType1Builder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public Builder setCountersType1(
          PrCountersOuterClass.PrCounters.Builder builderForValue) {
        if (countersType1Builder_ == null) {
          countersType1_ = builderForValue.build();
          onChanged();
        } else {
          countersType1Builder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public Builder mergeCountersType1(PrCountersOuterClass.PrCounters value) {
        // Merges into existing counters only when present, non-null and non-default; otherwise
        // value simply takes the field's place.
        if (countersType1Builder_ == null) {
          if (((bitField0_ & 0x00000080) != 0) &&
            countersType1_ != null &&
            countersType1_ != PrCountersOuterClass.PrCounters.getDefaultInstance()) {
            countersType1_ =
              PrCountersOuterClass.PrCounters.newBuilder(countersType1_).mergeFrom(value).buildPartial();
          } else {
            countersType1_ = value;
          }
          onChanged();
        } else {
          countersType1Builder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public Builder clearCountersType1() {
        // Clearing drops the counters and bit 0x80; a nested builder, if present, is emptied
        // rather than discarded.
        if (countersType1Builder_ == null) {
          countersType1_ = null;
          onChanged();
        } else {
          countersType1Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public PrCountersOuterClass.PrCounters.Builder getCountersType1Builder() {
        // Marks CountersType1 present before handing out the nested builder, so even unchanged
        // counters will be built.
        bitField0_ |= 0x00000080;
        onChanged();
        return getCountersType1FieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      public PrCountersOuterClass.PrCountersOrBuilder getCountersType1OrBuilder() {
        if (countersType1Builder_ != null) {
          return countersType1Builder_.getMessageOrBuilder();
        } else {
          return countersType1_ == null ?
              PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType1_;
        }
      }
      /**
       * <code>optional .PrCounters CountersType1 = 8;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> 
          getCountersType1FieldBuilder() {
        // Seeded with the current counters and tied to this builder as parent; the plain slot is
        // nulled right after.
        if (countersType1Builder_ == null) {
          countersType1Builder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder>(
                  getCountersType1(),
                  getParentForChildren(),
                  isClean());
          countersType1_ = null;
        }
        return countersType1Builder_;
      }

      /**
       * CountersType2 follows the same scheme with presence bit 0x100 for field 9.
       */
      private PrCountersOuterClass.PrCounters countersType2_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> countersType2Builder_;
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public boolean hasCountersType2() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public PrCountersOuterClass.PrCounters getCountersType2() {
        if (countersType2Builder_ == null) {
          return countersType2_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType2_;
        } else {
          return countersType2Builder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public Builder setCountersType2(PrCountersOuterClass.PrCounters value) {
        if (countersType2Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersType2_ = value;
          onChanged();
        } else {
          countersType2Builder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public Builder setCountersType2(
          PrCountersOuterClass.PrCounters.Builder builderForValue) {
        if (countersType2Builder_ == null) {
          countersType2_ = builderForValue.build();
          onChanged();
        } else {
          countersType2Builder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public Builder mergeCountersType2(PrCountersOuterClass.PrCounters value) {
        // Same merge rule as the other counters, keyed on bit 0x100.
        if (countersType2Builder_ == null) {
          if (((bitField0_ & 0x00000100) != 0) &&
            countersType2_ != null &&
            countersType2_ != PrCountersOuterClass.PrCounters.getDefaultInstance()) {
            countersType2_ =
              PrCountersOuterClass.PrCounters.newBuilder(countersType2_).mergeFrom(value).buildPartial();
          } else {
            countersType2_ = value;
          }
          onChanged();
        } else {
          countersType2Builder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public Builder clearCountersType2() {
        if (countersType2Builder_ == null) {
          countersType2_ = null;
          onChanged();
        } else {
          countersType2Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public PrCountersOuterClass.PrCounters.Builder getCountersType2Builder() {
        // Marks field 9 present before returning its nested builder.
        bitField0_ |= 0x00000100;
        onChanged();
        return getCountersType2FieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      public PrCountersOuterClass.PrCountersOrBuilder getCountersType2OrBuilder() {
        if (countersType2Builder_ != null) {
          return countersType2Builder_.getMessageOrBuilder();
        } else {
          return countersType2_ == null ?
              PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType2_;
        }
      }
      /**
       * <code>optional .PrCounters CountersType2 = 9;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> 
          getCountersType2FieldBuilder() {
        if (countersType2Builder_ == null) {
          countersType2Builder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder>(
                  getCountersType2(),
                  getParentForChildren(),
                  isClean());
          countersType2_ = null;
        }
        return countersType2Builder_;
      }

      /**
       * CountersType3 follows the same scheme with presence bit 0x200 for field 10.
       */
      private PrCountersOuterClass.PrCounters countersType3_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> countersType3Builder_;
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public boolean hasCountersType3() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public PrCountersOuterClass.PrCounters getCountersType3() {
        if (countersType3Builder_ == null) {
          return countersType3_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType3_;
        } else {
          return countersType3Builder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public Builder setCountersType3(PrCountersOuterClass.PrCounters value) {
        if (countersType3Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersType3_ = value;
          onChanged();
        } else {
          countersType3Builder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public Builder setCountersType3(
          PrCountersOuterClass.PrCounters.Builder builderForValue) {
        if (countersType3Builder_ == null) {
          countersType3_ = builderForValue.build();
          onChanged();
        } else {
          countersType3Builder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public Builder mergeCountersType3(PrCountersOuterClass.PrCounters value) {
        // Same merge rule, keyed on bit 0x200.
        if (countersType3Builder_ == null) {
          if (((bitField0_ & 0x00000200) != 0) &&
            countersType3_ != null &&
            countersType3_ != PrCountersOuterClass.PrCounters.getDefaultInstance()) {
            countersType3_ =
              PrCountersOuterClass.PrCounters.newBuilder(countersType3_).mergeFrom(value).buildPartial();
          } else {
            countersType3_ = value;
          }
          onChanged();
        } else {
          countersType3Builder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public Builder clearCountersType3() {
        if (countersType3Builder_ == null) {
          countersType3_ = null;
          onChanged();
        } else {
          countersType3Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public PrCountersOuterClass.PrCounters.Builder getCountersType3Builder() {
        // Marks field 10 present before returning its nested builder.
        bitField0_ |= 0x00000200;
        onChanged();
        return getCountersType3FieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      public PrCountersOuterClass.PrCountersOrBuilder getCountersType3OrBuilder() {
        if (countersType3Builder_ != null) {
          return countersType3Builder_.getMessageOrBuilder();
        } else {
          return countersType3_ == null ?
              PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType3_;
        }
      }
      /**
       * <code>optional .PrCounters CountersType3 = 10;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> 
          getCountersType3FieldBuilder() {
        if (countersType3Builder_ == null) {
          countersType3Builder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder>(
                  getCountersType3(),
                  getParentForChildren(),
                  isClean());
          countersType3_ = null;
        }
        return countersType3Builder_;
      }

      /**
       * CountersType4 follows the same scheme with presence bit 0x400 for field 11.
       */
      private PrCountersOuterClass.PrCounters countersType4_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> countersType4Builder_;
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public boolean hasCountersType4() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public PrCountersOuterClass.PrCounters getCountersType4() {
        if (countersType4Builder_ == null) {
          return countersType4_ == null ? PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType4_;
        } else {
          return countersType4Builder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public Builder setCountersType4(PrCountersOuterClass.PrCounters value) {
        if (countersType4Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersType4_ = value;
          onChanged();
        } else {
          countersType4Builder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public Builder setCountersType4(
          PrCountersOuterClass.PrCounters.Builder builderForValue) {
        if (countersType4Builder_ == null) {
          countersType4_ = builderForValue.build();
          onChanged();
        } else {
          countersType4Builder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public Builder mergeCountersType4(PrCountersOuterClass.PrCounters value) {
        // Same merge rule, keyed on bit 0x400.
        if (countersType4Builder_ == null) {
          if (((bitField0_ & 0x00000400) != 0) &&
            countersType4_ != null &&
            countersType4_ != PrCountersOuterClass.PrCounters.getDefaultInstance()) {
            countersType4_ =
              PrCountersOuterClass.PrCounters.newBuilder(countersType4_).mergeFrom(value).buildPartial();
          } else {
            countersType4_ = value;
          }
          onChanged();
        } else {
          countersType4Builder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public Builder clearCountersType4() {
        if (countersType4Builder_ == null) {
          countersType4_ = null;
          onChanged();
        } else {
          countersType4Builder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public PrCountersOuterClass.PrCounters.Builder getCountersType4Builder() {
        // Marks field 11 present before returning its nested builder.
        bitField0_ |= 0x00000400;
        onChanged();
        return getCountersType4FieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      public PrCountersOuterClass.PrCountersOrBuilder getCountersType4OrBuilder() {
        if (countersType4Builder_ != null) {
          return countersType4Builder_.getMessageOrBuilder();
        } else {
          return countersType4_ == null ?
              PrCountersOuterClass.PrCounters.getDefaultInstance() : countersType4_;
        }
      }
      /**
       * <code>optional .PrCounters CountersType4 = 11;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder> 
          getCountersType4FieldBuilder() {
        if (countersType4Builder_ == null) {
          countersType4Builder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCountersOuterClass.PrCounters, PrCountersOuterClass.PrCounters.Builder, PrCountersOuterClass.PrCountersOrBuilder>(
                  getCountersType4(),
                  getParentForChildren(),
                  isClean());
          countersType4_ = null;
        }
        return countersType4Builder_;
      }

      /**
       * Builder copy of NumberOfChecks with presence bit 0x800; unsigned values above 2147483647
       * are passed as negative ints.
       */
      private int numberOfChecks_ ;
      /**
       * <code>optional uint32 NumberOfChecks = 12;</code>
       */
      public boolean hasNumberOfChecks() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>optional uint32 NumberOfChecks = 12;</code>
       */
      public int getNumberOfChecks() {
        return numberOfChecks_;
      }
      /**
       * <code>optional uint32 NumberOfChecks = 12;</code>
       */
      public Builder setNumberOfChecks(int value) {
        bitField0_ |= 0x00000800;
        numberOfChecks_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 NumberOfChecks = 12;</code>
       */
      public Builder clearNumberOfChecks() {
        bitField0_ = (bitField0_ & ~0x00000800);
        numberOfChecks_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of NumberOfDocuments with presence bit 0x1000.
       */
      private int numberOfDocuments_ ;
      /**
       * <code>optional uint32 NumberOfDocuments = 13;</code>
       */
      public boolean hasNumberOfDocuments() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>optional uint32 NumberOfDocuments = 13;</code>
       */
      public int getNumberOfDocuments() {
        return numberOfDocuments_;
      }
      /**
       * <code>optional uint32 NumberOfDocuments = 13;</code>
       */
      public Builder setNumberOfDocuments(int value) {
        bitField0_ |= 0x00001000;
        numberOfDocuments_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 NumberOfDocuments = 13;</code>
       */
      public Builder clearNumberOfDocuments() {
        bitField0_ = (bitField0_ & ~0x00001000);
        numberOfDocuments_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CashBalance with presence bit 0x2000; the long holds raw unsigned 64-bit
       * content.
       */
      private long cashBalance_ ;
      /**
       * <code>optional uint64 CashBalance = 14;</code>
       */
      public boolean hasCashBalance() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <code>optional uint64 CashBalance = 14;</code>
       */
      public long getCashBalance() {
        return cashBalance_;
      }
      /**
       * <code>optional uint64 CashBalance = 14;</code>
       */
      public Builder setCashBalance(long value) {
        bitField0_ |= 0x00002000;
        cashBalance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 CashBalance = 14;</code>
       */
      public Builder clearCashBalance() {
        bitField0_ = (bitField0_ & ~0x00002000);
        cashBalance_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Builder copy of BacklogDocumentsCounter with presence bit 0x4000.
       */
      private int backlogDocumentsCounter_ ;
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
       */
      public boolean hasBacklogDocumentsCounter() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
       */
      public int getBacklogDocumentsCounter() {
        return backlogDocumentsCounter_;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
       */
      public Builder setBacklogDocumentsCounter(int value) {
        bitField0_ |= 0x00004000;
        backlogDocumentsCounter_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 15;</code>
       */
      public Builder clearBacklogDocumentsCounter() {
        bitField0_ = (bitField0_ & ~0x00004000);
        backlogDocumentsCounter_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of BacklogDocumentFirstNumber with presence bit 0x8000.
       */
      private int backlogDocumentFirstNumber_ ;
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
       */
      public boolean hasBacklogDocumentFirstNumber() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
       */
      public int getBacklogDocumentFirstNumber() {
        return backlogDocumentFirstNumber_;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
       */
      public Builder setBacklogDocumentFirstNumber(int value) {
        bitField0_ |= 0x00008000;
        backlogDocumentFirstNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 16;</code>
       */
      public Builder clearBacklogDocumentFirstNumber() {
        bitField0_ = (bitField0_ & ~0x00008000);
        backlogDocumentFirstNumber_ = 0;
        onChanged();
        return this;
      }

      /**
       * BacklogDocumentFirstDateTime uses the same two-slot scheme as ShiftDateTime, with presence
       * bit 0x10000.
       */
      private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> backlogDocumentFirstDateTimeBuilder_;
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public boolean hasBacklogDocumentFirstDateTime() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
        // An absent value reads as the default date-time, never null.
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        } else {
          return backlogDocumentFirstDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          backlogDocumentFirstDateTime_ = value;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = builderForValue.build();
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        // Merges only into a present, non-default date-time; otherwise the incoming value takes
        // its place.
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          if (((bitField0_ & 0x00010000) != 0) &&
            backlogDocumentFirstDateTime_ != null &&
            backlogDocumentFirstDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            backlogDocumentFirstDateTime_ =
              GeneralStructures.PrDateTime_T.newBuilder(backlogDocumentFirstDateTime_).mergeFrom(value).buildPartial();
          } else {
            backlogDocumentFirstDateTime_ = value;
          }
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public Builder clearBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
        // Marks field 17 present before handing out its nested builder.
        bitField0_ |= 0x00010000;
        onChanged();
        return getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
        if (backlogDocumentFirstDateTimeBuilder_ != null) {
          return backlogDocumentFirstDateTimeBuilder_.getMessageOrBuilder();
        } else {
          return backlogDocumentFirstDateTime_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        }
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 17;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getBacklogDocumentFirstDateTimeFieldBuilder() {
        // Seeded with the current value; the plain slot is nulled so the nested builder alone owns
        // it.
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getBacklogDocumentFirstDateTime(),
                  getParentForChildren(),
                  isClean());
          backlogDocumentFirstDateTime_ = null;
        }
        return backlogDocumentFirstDateTimeBuilder_;
      }

      /**
       * Builder copy of the required FNError flag. Its default false is indistinguishable from an
       * explicit false except through hasFNError.
       */
      private boolean fNError_ ;
      /**
       * <code>required bool FNError = 18;</code>
       */
      public boolean hasFNError() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <code>required bool FNError = 18;</code>
       */
      public boolean getFNError() {
        return fNError_;
      }
      /**
       * <code>required bool FNError = 18;</code>
       */
      public Builder setFNError(boolean value) {
        // setFNError(false) still satisfies the requirement, because the presence bit, not the
        // value, is what build checks.
        bitField0_ |= 0x00020000;
        fNError_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool FNError = 18;</code>
       */
      public Builder clearFNError() {
        // Clearing a required flag makes the builder incomplete again, so build throws until it is
        // set once more.
        bitField0_ = (bitField0_ & ~0x00020000);
        fNError_ = false;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the required FNOverflow flag, bit 0x40000.
       */
      private boolean fNOverflow_ ;
      /**
       * <code>required bool FNOverflow = 19;</code>
       */
      public boolean hasFNOverflow() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>required bool FNOverflow = 19;</code>
       */
      public boolean getFNOverflow() {
        return fNOverflow_;
      }
      /**
       * <code>required bool FNOverflow = 19;</code>
       */
      public Builder setFNOverflow(boolean value) {
        bitField0_ |= 0x00040000;
        fNOverflow_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool FNOverflow = 19;</code>
       */
      public Builder clearFNOverflow() {
        // As with FNError, clearing leaves build unable to succeed until the flag is set again.
        bitField0_ = (bitField0_ & ~0x00040000);
        fNOverflow_ = false;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the required FNFail flag, bit 0x80000.
       */
      private boolean fNFail_ ;
      /**
       * <code>required bool FNFail = 20;</code>
       */
      public boolean hasFNFail() {
        return ((bitField0_ & 0x00080000) != 0);
      }
      /**
       * <code>required bool FNFail = 20;</code>
       */
      public boolean getFNFail() {
        return fNFail_;
      }
      /**
       * <code>required bool FNFail = 20;</code>
       */
      public Builder setFNFail(boolean value) {
        bitField0_ |= 0x00080000;
        fNFail_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool FNFail = 20;</code>
       */
      public Builder clearFNFail() {
        // Clearing leaves the builder incomplete until FNFail is set again.
        bitField0_ = (bitField0_ & ~0x00080000);
        fNFail_ = false;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the required OFDtimeout flag, bit 0x100000.
       */
      private boolean oFDtimeout_ ;
      /**
       * <code>required bool OFDtimeout = 21;</code>
       */
      public boolean hasOFDtimeout() {
        return ((bitField0_ & 0x00100000) != 0);
      }
      /**
       * <code>required bool OFDtimeout = 21;</code>
       */
      public boolean getOFDtimeout() {
        return oFDtimeout_;
      }
      /**
       * <code>required bool OFDtimeout = 21;</code>
       */
      public Builder setOFDtimeout(boolean value) {
        bitField0_ |= 0x00100000;
        oFDtimeout_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool OFDtimeout = 21;</code>
       */
      public Builder clearOFDtimeout() {
        // Clearing leaves the builder incomplete until OFDtimeout is set again.
        bitField0_ = (bitField0_ & ~0x00100000);
        oFDtimeout_ = false;
        onChanged();
        return this;
      }
      /**
       * Overrides setUnknownFields and mergeUnknownFields only to return this Builder type; the
       * base class does the work.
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

    }

    /**
     * Shared empty message: no fields set, used for comparisons, as the starting point of
     * newBuilder and as the default-instance answer.
     */
    private static final PrAnswShiftClose DEFAULT_INSTANCE;
    static {
      // Built in a static block, so it exists before any builder or parser in this class is used.
      DEFAULT_INSTANCE = new PrAnswShiftClose();
    }

    /**
     * Every call returns the same object, so identity checks against it, as in mergeFrom, are
     * meaningful.
     */
    public static PrAnswShiftClose getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser behind every parseFrom overload; each parse creates a new message through the stream
     * constructor.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswShiftClose>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswShiftClose>() {
      @java.lang.Override
      public PrAnswShiftClose parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // parsePartialFrom does no required-field check; the AbstractParser parseFrom methods add
        // that check on top of this call.
        return new PrAnswShiftClose(input, extensionRegistry);
      }
    };

    /**
     * Preferred accessor for the same PARSER object.
     */
    public static com.google.protobuf.Parser<PrAnswShiftClose> parser() {
      return PARSER;
    }

    /**
     * Instance-level route to PARSER for code that only holds a message.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswShiftClose> getParserForType() {
      return PARSER;
    }

    /**
     * Returns the shared empty instance, whichever instance it is called on.
     */
    @java.lang.Override
    public PrAnswShiftClose getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Message descriptor and reflective accessor table, both assigned once in the static block
   * below.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswShiftClose_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswShiftClose_fieldAccessorTable;

  /**
   * File-level descriptor; it holds the message type and links to the two imported descriptors.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block; reading it before that block finishes yields null.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the file, split across string literals; it is passed unchanged to
    // the descriptor builder below.
    java.lang.String[] descriptorData = {
      "\n\026PrAnswShiftClose.proto\032\027GeneralStructu" +
      "res.proto\032\020PrCounters.proto\"\321\004\n\020PrAnswSh" +
      "iftClose\022\021\n\tRequestID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\013" +
      "2\n.PrError_T\022\022\n\nShiftState\030\003 \001(\r\022$\n\rShif" +
      "tDateTime\030\004 \001(\0132\r.PrDateTime_T\022\023\n\013Shift" +
      "Number\030\005 \001(\r\022\023\n\013ShiftDocNum\030\006 \001(\r\022\022\n\nFis" +
      "calSign\030\007 \001(\004\022\"\n\rCountersType1\030\010 \001(\0132\013.P" +
      "rCounters\022\"\n\rCountersType2\030\t \001(\0132\013.PrCo" +
      "unters\022\"\n\rCountersType3\030\n \001(\0132\013.PrCount" +
      "ers\022\"\n\rCountersType4\030\013 \001(\0132\013.PrCounters\022" +
      "\026\n\016NumberOfChecks\030\014 \001(\r\022\031\n\021NumberOfDocu" +
      "ments\030\r \001(\r\022\023\n\013CashBalance\030\016 \001(\004\022\037\n\027Bac" +
      "klogDocumentsCounter\030\017 \001(\r\022\"\n\032BacklogDoc" +
      "umentFirstNumber\030\020 \001(\r\0223\n\034BacklogDocumen" +
      "tFirstDateTime\030\021 \001(\0132\r.PrDateTime_T\022\017\n\007F" +
      "NError\030\022 \002(\010\022\022\n\nFNOverflow\030\023 \002(\010\022\016\n\006FNFai" +
      "l\030\024 \002(\010\022\022\n\nOFDtimeout\030\025 \002(\010B-\n+com.melrinia" +
      ".cashdesk.hardware.mercurius_proto"
    };
    // Builds the file descriptor from the serialized data, resolving its type references against
    // the descriptors of GeneralStructures and PrCountersOuterClass, which must therefore load
    // first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrCountersOuterClass.getDescriptor(),
        });
    // The file declares a single message, so index 0 is PrAnswShiftClose.
    internal_static_PrAnswShiftClose_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field-number order from 1 to 21 and are matched to the has, get and
    // set methods of the message and Builder for reflection.
    internal_static_PrAnswShiftClose_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswShiftClose_descriptor,
        new java.lang.String[] { "RequestID", "Err", "ShiftState", "ShiftDateTime", "ShiftNumber", "ShiftDocNum", "FiscalSign", "CountersType1", "CountersType2", "CountersType3", "CountersType4", "NumberOfChecks", "NumberOfDocuments", "CashBalance", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", "FNError", "FNOverflow", "FNFail", "OFDtimeout", });
    // Touches both dependency descriptors once more after setup, so their static initialization
    // has completed by the time this block ends.
    GeneralStructures.getDescriptor();
    PrCountersOuterClass.getDescriptor();
  }

}
