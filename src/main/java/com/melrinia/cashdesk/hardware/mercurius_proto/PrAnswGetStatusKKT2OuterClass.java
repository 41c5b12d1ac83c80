package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holder for the PrAnswGetStatusKKT2 message type and its file descriptor; it has no instances.
 */
public final class PrAnswGetStatusKKT2OuterClass {
  private PrAnswGetStatusKKT2OuterClass() {}
  /**
   * The message declares no extensions, so registering them is a no-op.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is also a lite registry, so this forwards to the no-op above.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder. Required fields are RequestID,
   * Err, KKTDate, CheckIsOpen, CheckGoodsQty, FNStatus, FNSerialNumber, FNSize5y and FNSize30d;
   * the rest are optional.
   */
  public interface PrAnswGetStatusKKT2OrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswGetStatusKKT2)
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
    GeneralStructures.PrError_T getErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     * @return Whether the kKTDate field is set.
     */
    boolean hasKKTDate();
    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     * @return The kKTDate.
     */
    GeneralStructures.PrDateTime_T getKKTDate();
    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder();

    /**
     * <code>optional bool PaperPresence = 4;</code>
     * @return Whether the paperPresence field is set.
     */
    boolean hasPaperPresence();
    /**
     * <code>optional bool PaperPresence = 4;</code>
     * @return The paperPresence.
     */
    boolean getPaperPresence();

    /**
     * <code>optional uint32 ShiftState = 5;</code>
     * @return Whether the shiftState field is set.
     */
    boolean hasShiftState();
    /**
     * <code>optional uint32 ShiftState = 5;</code>
     * @return The shiftState.
     */
    int getShiftState();

    /**
     * <code>optional uint32 ShiftNumber = 6;</code>
     * @return Whether the shiftNumber field is set.
     */
    boolean hasShiftNumber();
    /**
     * <code>optional uint32 ShiftNumber = 6;</code>
     * @return The shiftNumber.
     */
    int getShiftNumber();

    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     * @return Whether the shiftOpenDate field is set.
     */
    boolean hasShiftOpenDate();
    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     * @return The shiftOpenDate.
     */
    GeneralStructures.PrDateTime_T getShiftOpenDate();
    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder();

    /**
     * <code>required bool CheckIsOpen = 8;</code>
     * @return Whether the checkIsOpen field is set.
     */
    boolean hasCheckIsOpen();
    /**
     * <code>required bool CheckIsOpen = 8;</code>
     * @return The checkIsOpen.
     */
    boolean getCheckIsOpen();

    /**
     * <code>optional uint32 LastDocNum = 9;</code>
     * @return Whether the lastDocNum field is set.
     */
    boolean hasLastDocNum();
    /**
     * <code>optional uint32 LastDocNum = 9;</code>
     * @return The lastDocNum.
     */
    int getLastDocNum();

    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     * @return Whether the lastDocDate field is set.
     */
    boolean hasLastDocDate();
    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     * @return The lastDocDate.
     */
    GeneralStructures.PrDateTime_T getLastDocDate();
    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder();

    /**
     * <code>optional uint32 CheckLastNum = 11;</code>
     * @return Whether the checkLastNum field is set.
     */
    boolean hasCheckLastNum();
    /**
     * <code>optional uint32 CheckLastNum = 11;</code>
     * @return The checkLastNum.
     */
    int getCheckLastNum();

    /**
     * <code>required uint32 CheckGoodsQty = 12;</code>
     * @return Whether the checkGoodsQty field is set.
     */
    boolean hasCheckGoodsQty();
    /**
     * <code>required uint32 CheckGoodsQty = 12;</code>
     * @return The checkGoodsQty.
     */
    int getCheckGoodsQty();

    /**
     * <code>required uint32 FNStatus = 13;</code>
     * @return Whether the fNStatus field is set.
     */
    boolean hasFNStatus();
    /**
     * <code>required uint32 FNStatus = 13;</code>
     * @return The fNStatus.
     */
    int getFNStatus();

    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return Whether the fNSerialNumber field is set.
     */
    boolean hasFNSerialNumber();
    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return The fNSerialNumber.
     */
    java.lang.String getFNSerialNumber();
    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return The bytes for fNSerialNumber.
     */
    com.google.protobuf.ByteString
        getFNSerialNumberBytes();

    /**
     * <code>optional uint64 CashBalance = 15;</code>
     * @return Whether the cashBalance field is set.
     */
    boolean hasCashBalance();
    /**
     * <code>optional uint64 CashBalance = 15;</code>
     * @return The cashBalance.
     */
    long getCashBalance();

    /**
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     * @return Whether the backlogDocumentsCounter field is set.
     */
    boolean hasBacklogDocumentsCounter();
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     * @return The backlogDocumentsCounter.
     */
    int getBacklogDocumentsCounter();

    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     * @return Whether the backlogDocumentFirstNumber field is set.
     */
    boolean hasBacklogDocumentFirstNumber();
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     * @return The backlogDocumentFirstNumber.
     */
    int getBacklogDocumentFirstNumber();

    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     * @return Whether the backlogDocumentFirstDateTime field is set.
     */
    boolean hasBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     * @return The backlogDocumentFirstDateTime.
     */
    GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();

    /**
     * <code>optional bool FNError = 19;</code>
     * @return Whether the fNError field is set.
     */
    boolean hasFNError();
    /**
     * <code>optional bool FNError = 19;</code>
     * @return The fNError.
     */
    boolean getFNError();

    /**
     * <code>optional bool FNOverflow = 20;</code>
     * @return Whether the fNOverflow field is set.
     */
    boolean hasFNOverflow();
    /**
     * <code>optional bool FNOverflow = 20;</code>
     * @return The fNOverflow.
     */
    boolean getFNOverflow();

    /**
     * <code>optional bool FNFail = 21;</code>
     * @return Whether the fNFail field is set.
     */
    boolean hasFNFail();
    /**
     * <code>optional bool FNFail = 21;</code>
     * @return The fNFail.
     */
    boolean getFNFail();

    /**
     * <code>optional bool OFDtimeout = 22;</code>
     * @return Whether the oFDtimeout field is set.
     */
    boolean hasOFDtimeout();
    /**
     * <code>optional bool OFDtimeout = 22;</code>
     * @return The oFDtimeout.
     */
    boolean getOFDtimeout();

    /**
     * <code>optional uint32 OFDMessage = 23;</code>
     * @return Whether the oFDMessage field is set.
     */
    boolean hasOFDMessage();
    /**
     * <code>optional uint32 OFDMessage = 23;</code>
     * @return The oFDMessage.
     */
    int getOFDMessage();

    /**
     * <code>optional uint32 WrongMark = 24;</code>
     * @return Whether the wrongMark field is set.
     */
    boolean hasWrongMark();
    /**
     * <code>optional uint32 WrongMark = 24;</code>
     * @return The wrongMark.
     */
    int getWrongMark();

    /**
     * <code>optional uint32 WrongQuery = 25;</code>
     * @return Whether the wrongQuery field is set.
     */
    boolean hasWrongQuery();
    /**
     * <code>optional uint32 WrongQuery = 25;</code>
     * @return The wrongQuery.
     */
    int getWrongQuery();

    /**
     * <code>optional uint32 NumberOfNotice = 26;</code>
     * @return Whether the numberOfNotice field is set.
     */
    boolean hasNumberOfNotice();
    /**
     * <code>optional uint32 NumberOfNotice = 26;</code>
     * @return The numberOfNotice.
     */
    int getNumberOfNotice();

    /**
     * <code>required uint32 FNSize5y = 27;</code>
     * @return Whether the fNSize5Y field is set.
     */
    boolean hasFNSize5Y();
    /**
     * <code>required uint32 FNSize5y = 27;</code>
     * @return The fNSize5Y.
     */
    int getFNSize5Y();

    /**
     * <code>required uint32 FNSize30d = 28;</code>
     * @return Whether the fNSize30D field is set.
     */
    boolean hasFNSize30D();
    /**
     * <code>required uint32 FNSize30d = 28;</code>
     * @return The fNSize30D.
     */
    int getFNSize30D();

    /**
     * <code>optional uint32 MarkNotifyPersent = 29;</code>
     * @return Whether the markNotifyPersent field is set.
     */
    boolean hasMarkNotifyPersent();
    /**
     * <code>optional uint32 MarkNotifyPersent = 29;</code>
     * @return The markNotifyPersent.
     */
    int getMarkNotifyPersent();
  }
  /**
   * Protobuf type {@code PrAnswGetStatusKKT2}
   */
  public static final class PrAnswGetStatusKKT2 extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswGetStatusKKT2)
      PrAnswGetStatusKKT2OrBuilder {
  /**
   * Serialization of the message object itself carries no version beyond this fixed value.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswGetStatusKKT2.newBuilder() to construct.
    private PrAnswGetStatusKKT2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * A string field's default is the empty string, so fNSerialNumber_ starts at "" rather than
     * null.
     */
    private PrAnswGetStatusKKT2() {
      fNSerialNumber_ = "";
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Reflective path for creating a blank instance; the parameter only selects this overload.
      return new PrAnswGetStatusKKT2();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    // Parses the wire format; nested messages read twice are merged into the earlier value.
    private PrAnswGetStatusKKT2(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Start from defaults: fields absent from the input keep zero, false, "" or null, and their
      // has-bits stay clear.
      this();
      // A null registry fails at once, before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Tags this message does not know are collected here so they are written back out unchanged.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. For example, 8 = 1<<3|0 (RequestID as a
          // varint), 18 = 2<<3|2 (Err as length-delimited) and 128 = 16<<3|0
          // (BacklogDocumentsCounter).
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted and ends the loop normally.
            case 0:
              done = true;
              break;
            case 8: {
              // Scalars take the last value seen when a field repeats on the wire. Only message
              // fields merge.
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            case 18: {
              // The field was already seen, so start from the earlier value and merge the new one
              // into it instead of replacing it.
              GeneralStructures.PrError_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                // buildPartial skips the required-field check; missing required parts surface
                // later through isInitialized.
                err_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = kKTDate_.toBuilder();
              }
              kKTDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(kKTDate_);
                kKTDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              paperPresence_ = input.readBool();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              shiftState_ = input.readUInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              shiftNumber_ = input.readUInt32();
              break;
            }
            case 58: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = shiftOpenDate_.toBuilder();
              }
              shiftOpenDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shiftOpenDate_);
                shiftOpenDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              checkIsOpen_ = input.readBool();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              lastDocNum_ = input.readUInt32();
              break;
            }
            case 82: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) != 0)) {
                subBuilder = lastDocDate_.toBuilder();
              }
              lastDocDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lastDocDate_);
                lastDocDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              checkLastNum_ = input.readUInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              checkGoodsQty_ = input.readUInt32();
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              fNStatus_ = input.readUInt32();
              break;
            }
            case 114: {
              // Raw bytes are kept, and UTF-8 validity is checked only when the String is first
              // requested.
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              fNSerialNumber_ = bs;
              break;
            }
            case 120: {
              bitField0_ |= 0x00004000;
              // uint64 lives in a signed long, so values of 2^63 and above read back as negative
              // numbers.
              cashBalance_ = input.readUInt64();
              break;
            }
            case 128: {
              bitField0_ |= 0x00008000;
              backlogDocumentsCounter_ = input.readUInt32();
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              backlogDocumentFirstNumber_ = input.readUInt32();
              break;
            }
            case 146: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00020000) != 0)) {
                subBuilder = backlogDocumentFirstDateTime_.toBuilder();
              }
              backlogDocumentFirstDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backlogDocumentFirstDateTime_);
                backlogDocumentFirstDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00020000;
              break;
            }
            case 152: {
              bitField0_ |= 0x00040000;
              fNError_ = input.readBool();
              break;
            }
            case 160: {
              bitField0_ |= 0x00080000;
              fNOverflow_ = input.readBool();
              break;
            }
            case 168: {
              bitField0_ |= 0x00100000;
              fNFail_ = input.readBool();
              break;
            }
            case 176: {
              bitField0_ |= 0x00200000;
              oFDtimeout_ = input.readBool();
              break;
            }
            case 184: {
              bitField0_ |= 0x00400000;
              oFDMessage_ = input.readUInt32();
              break;
            }
            case 192: {
              bitField0_ |= 0x00800000;
              wrongMark_ = input.readUInt32();
              break;
            }
            case 200: {
              bitField0_ |= 0x01000000;
              wrongQuery_ = input.readUInt32();
              break;
            }
            case 208: {
              bitField0_ |= 0x02000000;
              numberOfNotice_ = input.readUInt32();
              break;
            }
            case 216: {
              bitField0_ |= 0x04000000;
              fNSize5Y_ = input.readUInt32();
              break;
            }
            case 224: {
              bitField0_ |= 0x08000000;
              fNSize30D_ = input.readUInt32();
              break;
            }
            case 232: {
              bitField0_ |= 0x10000000;
              markNotifyPersent_ = input.readUInt32();
              break;
            }
            default: {
              // The return is false only for an end-group tag, which ends this message's data.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so callers can still inspect what
        // was read.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswGetStatusKKT2OuterClass.internal_static_PrAnswGetStatusKKT2_descriptor;
    }

    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrAnswGetStatusKKT2OuterClass.internal_static_PrAnswGetStatusKKT2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswGetStatusKKT2.class, PrAnswGetStatusKKT2.Builder.class);
    }

    /**
     * One presence bit per field in field order. Bit 0x00000001 is RequestID and bit 0x10000000 is
     * MarkNotifyPersent (field 29).
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    /**
     * uint32 values are held in a signed int. 4294967295 on the wire reads back as -1; use
     * Integer.toUnsignedLong for the true value.
     */
    private int requestID_;
    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return Whether the requestID field is set.
     */
    public boolean hasRequestID() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 RequestID = 1;</code>
     * @return The requestID.
     */
    public int getRequestID() {
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    private GeneralStructures.PrError_T err_;
    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return Whether the err field is set.
     */
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     * @return The err.
     */
    public GeneralStructures.PrError_T getErr() {
      // Returns the shared default instead of null when unset. Use hasErr to tell an unset field
      // from a default one.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int KKTDATE_FIELD_NUMBER = 3;
    private GeneralStructures.PrDateTime_T kKTDate_;
    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     * @return Whether the kKTDate field is set.
     */
    public boolean hasKKTDate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     * @return The kKTDate.
     */
    public GeneralStructures.PrDateTime_T getKKTDate() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }
    /**
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }

    public static final int PAPERPRESENCE_FIELD_NUMBER = 4;
    private boolean paperPresence_;
    /**
     * <code>optional bool PaperPresence = 4;</code>
     * @return Whether the paperPresence field is set.
     */
    public boolean hasPaperPresence() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional bool PaperPresence = 4;</code>
     * @return The paperPresence.
     */
    public boolean getPaperPresence() {
      return paperPresence_;
    }

    public static final int SHIFTSTATE_FIELD_NUMBER = 5;
    private int shiftState_;
    /**
     * <code>optional uint32 ShiftState = 5;</code>
     * @return Whether the shiftState field is set.
     */
    public boolean hasShiftState() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional uint32 ShiftState = 5;</code>
     * @return The shiftState.
     */
    public int getShiftState() {
      return shiftState_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 6;
    private int shiftNumber_;
    /**
     * <code>optional uint32 ShiftNumber = 6;</code>
     * @return Whether the shiftNumber field is set.
     */
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional uint32 ShiftNumber = 6;</code>
     * @return The shiftNumber.
     */
    public int getShiftNumber() {
      return shiftNumber_;
    }

    public static final int SHIFTOPENDATE_FIELD_NUMBER = 7;
    private GeneralStructures.PrDateTime_T shiftOpenDate_;
    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     * @return Whether the shiftOpenDate field is set.
     */
    public boolean hasShiftOpenDate() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     * @return The shiftOpenDate.
     */
    public GeneralStructures.PrDateTime_T getShiftOpenDate() {
      return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
    }
    /**
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder() {
      return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
    }

    public static final int CHECKISOPEN_FIELD_NUMBER = 8;
    private boolean checkIsOpen_;
    /**
     * <code>required bool CheckIsOpen = 8;</code>
     * @return Whether the checkIsOpen field is set.
     */
    public boolean hasCheckIsOpen() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>required bool CheckIsOpen = 8;</code>
     * @return The checkIsOpen.
     */
    public boolean getCheckIsOpen() {
      return checkIsOpen_;
    }

    public static final int LASTDOCNUM_FIELD_NUMBER = 9;
    private int lastDocNum_;
    /**
     * <code>optional uint32 LastDocNum = 9;</code>
     * @return Whether the lastDocNum field is set.
     */
    public boolean hasLastDocNum() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional uint32 LastDocNum = 9;</code>
     * @return The lastDocNum.
     */
    public int getLastDocNum() {
      return lastDocNum_;
    }

    public static final int LASTDOCDATE_FIELD_NUMBER = 10;
    private GeneralStructures.PrDateTime_T lastDocDate_;
    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     * @return Whether the lastDocDate field is set.
     */
    public boolean hasLastDocDate() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     * @return The lastDocDate.
     */
    public GeneralStructures.PrDateTime_T getLastDocDate() {
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }
    /**
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }

    public static final int CHECKLASTNUM_FIELD_NUMBER = 11;
    private int checkLastNum_;
    /**
     * <code>optional uint32 CheckLastNum = 11;</code>
     * @return Whether the checkLastNum field is set.
     */
    public boolean hasCheckLastNum() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional uint32 CheckLastNum = 11;</code>
     * @return The checkLastNum.
     */
    public int getCheckLastNum() {
      return checkLastNum_;
    }

    public static final int CHECKGOODSQTY_FIELD_NUMBER = 12;
    private int checkGoodsQty_;
    /**
     * <code>required uint32 CheckGoodsQty = 12;</code>
     * @return Whether the checkGoodsQty field is set.
     */
    public boolean hasCheckGoodsQty() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>required uint32 CheckGoodsQty = 12;</code>
     * @return The checkGoodsQty.
     */
    public int getCheckGoodsQty() {
      return checkGoodsQty_;
    }

    public static final int FNSTATUS_FIELD_NUMBER = 13;
    private int fNStatus_;
    /**
     * <code>required uint32 FNStatus = 13;</code>
     * @return Whether the fNStatus field is set.
     */
    public boolean hasFNStatus() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>required uint32 FNStatus = 13;</code>
     * @return The fNStatus.
     */
    public int getFNStatus() {
      return fNStatus_;
    }

    public static final int FNSERIALNUMBER_FIELD_NUMBER = 14;
    /**
     * Holds either a String or a ByteString, whichever was last needed. It is volatile so another
     * thread sees a fully formed reference when the cached form is swapped.
     */
    private volatile java.lang.Object fNSerialNumber_;
    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return Whether the fNSerialNumber field is set.
     */
    public boolean hasFNSerialNumber() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return The fNSerialNumber.
     */
    public java.lang.String getFNSerialNumber() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decoding always succeeds; invalid sequences become replacement characters.
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay as bytes so re-serialising
        // does not alter them.
        if (bs.isValidUtf8()) {
          fNSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string FNSerialNumber = 14;</code>
     * @return The bytes for fNSerialNumber.
     */
    public com.google.protobuf.ByteString
        getFNSerialNumberBytes() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // The encoded form is cached so repeated byte access does not encode again.
        fNSerialNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CASHBALANCE_FIELD_NUMBER = 15;
    private long cashBalance_;
    /**
     * <code>optional uint64 CashBalance = 15;</code>
     * @return Whether the cashBalance field is set.
     */
    public boolean hasCashBalance() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional uint64 CashBalance = 15;</code>
     * @return The cashBalance.
     */
    public long getCashBalance() {
      return cashBalance_;
    }

    public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 16;
    private int backlogDocumentsCounter_;
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     * @return Whether the backlogDocumentsCounter field is set.
     */
    public boolean hasBacklogDocumentsCounter() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     * @return The backlogDocumentsCounter.
     */
    public int getBacklogDocumentsCounter() {
      return backlogDocumentsCounter_;
    }

    public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 17;
    private int backlogDocumentFirstNumber_;
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     * @return Whether the backlogDocumentFirstNumber field is set.
     */
    public boolean hasBacklogDocumentFirstNumber() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     * @return The backlogDocumentFirstNumber.
     */
    public int getBacklogDocumentFirstNumber() {
      return backlogDocumentFirstNumber_;
    }

    public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 18;
    private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     * @return Whether the backlogDocumentFirstDateTime field is set.
     */
    public boolean hasBacklogDocumentFirstDateTime() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     * @return The backlogDocumentFirstDateTime.
     */
    public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }

    public static final int FNERROR_FIELD_NUMBER = 19;
    private boolean fNError_;
    /**
     * <code>optional bool FNError = 19;</code>
     * @return Whether the fNError field is set.
     */
    public boolean hasFNError() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional bool FNError = 19;</code>
     * @return The fNError.
     */
    public boolean getFNError() {
      return fNError_;
    }

    public static final int FNOVERFLOW_FIELD_NUMBER = 20;
    private boolean fNOverflow_;
    /**
     * <code>optional bool FNOverflow = 20;</code>
     * @return Whether the fNOverflow field is set.
     */
    public boolean hasFNOverflow() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>optional bool FNOverflow = 20;</code>
     * @return The fNOverflow.
     */
    public boolean getFNOverflow() {
      return fNOverflow_;
    }

    public static final int FNFAIL_FIELD_NUMBER = 21;
    private boolean fNFail_;
    /**
     * <code>optional bool FNFail = 21;</code>
     * @return Whether the fNFail field is set.
     */
    public boolean hasFNFail() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional bool FNFail = 21;</code>
     * @return The fNFail.
     */
    public boolean getFNFail() {
      return fNFail_;
    }

    public static final int OFDTIMEOUT_FIELD_NUMBER = 22;
    private boolean oFDtimeout_;
    /**
     * <code>optional bool OFDtimeout = 22;</code>
     * @return Whether the oFDtimeout field is set.
     */
    public boolean hasOFDtimeout() {
      return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <code>optional bool OFDtimeout = 22;</code>
     * @return The oFDtimeout.
     */
    public boolean getOFDtimeout() {
      return oFDtimeout_;
    }

    public static final int OFDMESSAGE_FIELD_NUMBER = 23;
    private int oFDMessage_;
    /**
     * <code>optional uint32 OFDMessage = 23;</code>
     * @return Whether the oFDMessage field is set.
     */
    public boolean hasOFDMessage() {
      return ((bitField0_ & 0x00400000) != 0);
    }
    /**
     * <code>optional uint32 OFDMessage = 23;</code>
     * @return The oFDMessage.
     */
    public int getOFDMessage() {
      return oFDMessage_;
    }

    public static final int WRONGMARK_FIELD_NUMBER = 24;
    private int wrongMark_;
    /**
     * <code>optional uint32 WrongMark = 24;</code>
     * @return Whether the wrongMark field is set.
     */
    public boolean hasWrongMark() {
      return ((bitField0_ & 0x00800000) != 0);
    }
    /**
     * <code>optional uint32 WrongMark = 24;</code>
     * @return The wrongMark.
     */
    public int getWrongMark() {
      return wrongMark_;
    }

    public static final int WRONGQUERY_FIELD_NUMBER = 25;
    private int wrongQuery_;
    /**
     * <code>optional uint32 WrongQuery = 25;</code>
     * @return Whether the wrongQuery field is set.
     */
    public boolean hasWrongQuery() {
      return ((bitField0_ & 0x01000000) != 0);
    }
    /**
     * <code>optional uint32 WrongQuery = 25;</code>
     * @return The wrongQuery.
     */
    public int getWrongQuery() {
      return wrongQuery_;
    }

    public static final int NUMBEROFNOTICE_FIELD_NUMBER = 26;
    private int numberOfNotice_;
    /**
     * <code>optional uint32 NumberOfNotice = 26;</code>
     * @return Whether the numberOfNotice field is set.
     */
    public boolean hasNumberOfNotice() {
      return ((bitField0_ & 0x02000000) != 0);
    }
    /**
     * <code>optional uint32 NumberOfNotice = 26;</code>
     * @return The numberOfNotice.
     */
    public int getNumberOfNotice() {
      return numberOfNotice_;
    }

    public static final int FNSIZE5Y_FIELD_NUMBER = 27;
    private int fNSize5Y_;
    /**
     * <code>required uint32 FNSize5y = 27;</code>
     * @return Whether the fNSize5Y field is set.
     */
    public boolean hasFNSize5Y() {
      return ((bitField0_ & 0x04000000) != 0);
    }
    /**
     * <code>required uint32 FNSize5y = 27;</code>
     * @return The fNSize5Y.
     */
    public int getFNSize5Y() {
      return fNSize5Y_;
    }

    public static final int FNSIZE30D_FIELD_NUMBER = 28;
    private int fNSize30D_;
    /**
     * <code>required uint32 FNSize30d = 28;</code>
     * @return Whether the fNSize30D field is set.
     */
    public boolean hasFNSize30D() {
      return ((bitField0_ & 0x08000000) != 0);
    }
    /**
     * <code>required uint32 FNSize30d = 28;</code>
     * @return The fNSize30D.
     */
    public int getFNSize30D() {
      return fNSize30D_;
    }

    public static final int MARKNOTIFYPERSENT_FIELD_NUMBER = 29;
    private int markNotifyPersent_;
    /**
     * <code>optional uint32 MarkNotifyPersent = 29;</code>
     * @return Whether the markNotifyPersent field is set.
     */
    public boolean hasMarkNotifyPersent() {
      return ((bitField0_ & 0x10000000) != 0);
    }
    /**
     * <code>optional uint32 MarkNotifyPersent = 29;</code>
     * @return The markNotifyPersent.
     */
    public int getMarkNotifyPersent() {
      return markNotifyPersent_;
    }

    /**
     * Cached result: -1 means not yet computed, 0 means missing required data, 1 means complete.
     * This is safe because the message is immutable.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Each required field must be present, even when it holds its default value.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKKTDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCheckIsOpen()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCheckGoodsQty()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNSerialNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNSize5Y()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNSize30D()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Err and KKTDate must also be complete inside. Optional message fields are checked only
      // when present.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getKKTDate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasShiftOpenDate()) {
        if (!getShiftOpenDate().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLastDocDate()) {
        if (!getLastDocDate().isInitialized()) {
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
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Only fields whose has-bit is set are written, so an unset optional field and one set to zero
     * differ on the wire.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // getErr() never returns null, so a set bit with a null reference would write an empty
        // message.
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getKKTDate());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeBool(4, paperPresence_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeUInt32(5, shiftState_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(6, shiftNumber_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(7, getShiftOpenDate());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeBool(8, checkIsOpen_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeUInt32(9, lastDocNum_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeMessage(10, getLastDocDate());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt32(11, checkLastNum_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeUInt32(12, checkGoodsQty_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeUInt32(13, fNStatus_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 14, fNSerialNumber_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        output.writeUInt64(15, cashBalance_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeUInt32(16, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        output.writeUInt32(17, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        output.writeMessage(18, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        output.writeBool(19, fNError_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        output.writeBool(20, fNOverflow_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        output.writeBool(21, fNFail_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        output.writeBool(22, oFDtimeout_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        output.writeUInt32(23, oFDMessage_);
      }
      if (((bitField0_ & 0x00800000) != 0)) {
        output.writeUInt32(24, wrongMark_);
      }
      if (((bitField0_ & 0x01000000) != 0)) {
        output.writeUInt32(25, wrongQuery_);
      }
      if (((bitField0_ & 0x02000000) != 0)) {
        output.writeUInt32(26, numberOfNotice_);
      }
      if (((bitField0_ & 0x04000000) != 0)) {
        output.writeUInt32(27, fNSize5Y_);
      }
      if (((bitField0_ & 0x08000000) != 0)) {
        output.writeUInt32(28, fNSize30D_);
      }
      if (((bitField0_ & 0x10000000) != 0)) {
        output.writeUInt32(29, markNotifyPersent_);
      }
      // Unknown fields are written after the known ones, so they keep their data but not their
      // original position.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cache relies on the message being
      // immutable.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getKKTDate());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, paperPresence_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, shiftState_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, shiftNumber_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getShiftOpenDate());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, checkIsOpen_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, lastDocNum_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getLastDocDate());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, checkLastNum_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, checkGoodsQty_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, fNStatus_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        // Handles either stored form (String or ByteString) of the serial number.
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, fNSerialNumber_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(15, cashBalance_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(16, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(19, fNError_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(20, fNOverflow_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(21, fNFail_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(22, oFDtimeout_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(23, oFDMessage_);
      }
      if (((bitField0_ & 0x00800000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(24, wrongMark_);
      }
      if (((bitField0_ & 0x01000000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(25, wrongQuery_);
      }
      if (((bitField0_ & 0x02000000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(26, numberOfNotice_);
      }
      if (((bitField0_ & 0x04000000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(27, fNSize5Y_);
      }
      if (((bitField0_ & 0x08000000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(28, fNSize30D_);
      }
      if (((bitField0_ & 0x10000000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(29, markNotifyPersent_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrAnswGetStatusKKT2)) {
        // For objects of other types, equality falls back to the base class's comparison.
        return super.equals(obj);
      }
      PrAnswGetStatusKKT2 other = (PrAnswGetStatusKKT2) obj;

      // Presence must match first. A field unset on both sides is equal whatever its stored value.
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
      if (hasKKTDate() != other.hasKKTDate()) return false;
      if (hasKKTDate()) {
        if (!getKKTDate()
            .equals(other.getKKTDate())) return false;
      }
      if (hasPaperPresence() != other.hasPaperPresence()) return false;
      if (hasPaperPresence()) {
        if (getPaperPresence()
            != other.getPaperPresence()) return false;
      }
      if (hasShiftState() != other.hasShiftState()) return false;
      if (hasShiftState()) {
        if (getShiftState()
            != other.getShiftState()) return false;
      }
      if (hasShiftNumber() != other.hasShiftNumber()) return false;
      if (hasShiftNumber()) {
        if (getShiftNumber()
            != other.getShiftNumber()) return false;
      }
      if (hasShiftOpenDate() != other.hasShiftOpenDate()) return false;
      if (hasShiftOpenDate()) {
        if (!getShiftOpenDate()
            .equals(other.getShiftOpenDate())) return false;
      }
      if (hasCheckIsOpen() != other.hasCheckIsOpen()) return false;
      if (hasCheckIsOpen()) {
        if (getCheckIsOpen()
            != other.getCheckIsOpen()) return false;
      }
      if (hasLastDocNum() != other.hasLastDocNum()) return false;
      if (hasLastDocNum()) {
        if (getLastDocNum()
            != other.getLastDocNum()) return false;
      }
      if (hasLastDocDate() != other.hasLastDocDate()) return false;
      if (hasLastDocDate()) {
        if (!getLastDocDate()
            .equals(other.getLastDocDate())) return false;
      }
      if (hasCheckLastNum() != other.hasCheckLastNum()) return false;
      if (hasCheckLastNum()) {
        if (getCheckLastNum()
            != other.getCheckLastNum()) return false;
      }
      if (hasCheckGoodsQty() != other.hasCheckGoodsQty()) return false;
      if (hasCheckGoodsQty()) {
        if (getCheckGoodsQty()
            != other.getCheckGoodsQty()) return false;
      }
      if (hasFNStatus() != other.hasFNStatus()) return false;
      if (hasFNStatus()) {
        if (getFNStatus()
            != other.getFNStatus()) return false;
      }
      if (hasFNSerialNumber() != other.hasFNSerialNumber()) return false;
      if (hasFNSerialNumber()) {
        if (!getFNSerialNumber()
            .equals(other.getFNSerialNumber())) return false;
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
      if (hasOFDMessage() != other.hasOFDMessage()) return false;
      if (hasOFDMessage()) {
        if (getOFDMessage()
            != other.getOFDMessage()) return false;
      }
      if (hasWrongMark() != other.hasWrongMark()) return false;
      if (hasWrongMark()) {
        if (getWrongMark()
            != other.getWrongMark()) return false;
      }
      if (hasWrongQuery() != other.hasWrongQuery()) return false;
      if (hasWrongQuery()) {
        if (getWrongQuery()
            != other.getWrongQuery()) return false;
      }
      if (hasNumberOfNotice() != other.hasNumberOfNotice()) return false;
      if (hasNumberOfNotice()) {
        if (getNumberOfNotice()
            != other.getNumberOfNotice()) return false;
      }
      if (hasFNSize5Y() != other.hasFNSize5Y()) return false;
      if (hasFNSize5Y()) {
        if (getFNSize5Y()
            != other.getFNSize5Y()) return false;
      }
      if (hasFNSize30D() != other.hasFNSize30D()) return false;
      if (hasFNSize30D()) {
        if (getFNSize30D()
            != other.getFNSize30D()) return false;
      }
      if (hasMarkNotifyPersent() != other.hasMarkNotifyPersent()) return false;
      if (hasMarkNotifyPersent()) {
        if (getMarkNotifyPersent()
            != other.getMarkNotifyPersent()) return false;
      }
      // Unknown fields count too, so two messages with identical known fields can still differ.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 doubles as "not computed", so a hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor is mixed in so different message types with the same field values hash
      // differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        // The field number is mixed in with each value so the same value in a different field
        // gives a different hash.
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestID();
      }
      if (hasErr()) {
        hash = (37 * hash) + ERR_FIELD_NUMBER;
        hash = (53 * hash) + getErr().hashCode();
      }
      if (hasKKTDate()) {
        hash = (37 * hash) + KKTDATE_FIELD_NUMBER;
        hash = (53 * hash) + getKKTDate().hashCode();
      }
      if (hasPaperPresence()) {
        hash = (37 * hash) + PAPERPRESENCE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getPaperPresence());
      }
      if (hasShiftState()) {
        hash = (37 * hash) + SHIFTSTATE_FIELD_NUMBER;
        hash = (53 * hash) + getShiftState();
      }
      if (hasShiftNumber()) {
        hash = (37 * hash) + SHIFTNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getShiftNumber();
      }
      if (hasShiftOpenDate()) {
        hash = (37 * hash) + SHIFTOPENDATE_FIELD_NUMBER;
        hash = (53 * hash) + getShiftOpenDate().hashCode();
      }
      if (hasCheckIsOpen()) {
        hash = (37 * hash) + CHECKISOPEN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getCheckIsOpen());
      }
      if (hasLastDocNum()) {
        hash = (37 * hash) + LASTDOCNUM_FIELD_NUMBER;
        hash = (53 * hash) + getLastDocNum();
      }
      if (hasLastDocDate()) {
        hash = (37 * hash) + LASTDOCDATE_FIELD_NUMBER;
        hash = (53 * hash) + getLastDocDate().hashCode();
      }
      if (hasCheckLastNum()) {
        hash = (37 * hash) + CHECKLASTNUM_FIELD_NUMBER;
        hash = (53 * hash) + getCheckLastNum();
      }
      if (hasCheckGoodsQty()) {
        hash = (37 * hash) + CHECKGOODSQTY_FIELD_NUMBER;
        hash = (53 * hash) + getCheckGoodsQty();
      }
      if (hasFNStatus()) {
        hash = (37 * hash) + FNSTATUS_FIELD_NUMBER;
        hash = (53 * hash) + getFNStatus();
      }
      if (hasFNSerialNumber()) {
        hash = (37 * hash) + FNSERIALNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getFNSerialNumber().hashCode();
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
      if (hasOFDMessage()) {
        hash = (37 * hash) + OFDMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getOFDMessage();
      }
      if (hasWrongMark()) {
        hash = (37 * hash) + WRONGMARK_FIELD_NUMBER;
        hash = (53 * hash) + getWrongMark();
      }
      if (hasWrongQuery()) {
        hash = (37 * hash) + WRONGQUERY_FIELD_NUMBER;
        hash = (53 * hash) + getWrongQuery();
      }
      if (hasNumberOfNotice()) {
        hash = (37 * hash) + NUMBEROFNOTICE_FIELD_NUMBER;
        hash = (53 * hash) + getNumberOfNotice();
      }
      if (hasFNSize5Y()) {
        hash = (37 * hash) + FNSIZE5Y_FIELD_NUMBER;
        hash = (53 * hash) + getFNSize5Y();
      }
      if (hasFNSize30D()) {
        hash = (37 * hash) + FNSIZE30D_FIELD_NUMBER;
        hash = (53 * hash) + getFNSize30D();
      }
      if (hasMarkNotifyPersent()) {
        hash = (37 * hash) + MARKNOTIFYPERSENT_FIELD_NUMBER;
        hash = (53 * hash) + getMarkNotifyPersent();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PrAnswGetStatusKKT2 parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetStatusKKT2 parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetStatusKKT2 parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswGetStatusKKT2 parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT2 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT2 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance yields a blank Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswGetStatusKKT2 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // Only the shared default skips the merge, since it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrAnswGetStatusKKT2}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswGetStatusKKT2)
        PrAnswGetStatusKKT2OrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswGetStatusKKT2OuterClass.internal_static_PrAnswGetStatusKKT2_descriptor;
      }

      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswGetStatusKKT2OuterClass.internal_static_PrAnswGetStatusKKT2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswGetStatusKKT2.class, PrAnswGetStatusKKT2.Builder.class);
      }

      // Construct using PrAnswGetStatusKKT2OuterClass.PrAnswGetStatusKKT2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The nested field builders are created early only when the library-wide flag asks for it.
       * Otherwise they are created lazily on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getKKTDateFieldBuilder();
          getShiftOpenDateFieldBuilder();
          getLastDocDateFieldBuilder();
          getBacklogDocumentFirstDateTimeFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        super.clear();
        requestID_ = 0;
        // For nested fields, either the plain reference or the field builder is live, never both,
        // so each branch clears whichever one exists.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (kKTDateBuilder_ == null) {
          kKTDate_ = null;
        } else {
          kKTDateBuilder_.clear();
        }
        paperPresence_ = false;
        shiftState_ = 0;
        shiftNumber_ = 0;
        // 0x3c = 0x04|0x08|0x10|0x20, which clears the KKTDate, PaperPresence, ShiftState and
        // ShiftNumber bits together.
        bitField0_ = (bitField0_ & ~0x0000003c);
        if (shiftOpenDateBuilder_ == null) {
          shiftOpenDate_ = null;
        } else {
          shiftOpenDateBuilder_.clear();
        }
        checkIsOpen_ = false;
        lastDocNum_ = 0;
        // 0x1c0 = 0x40|0x80|0x100, which clears ShiftOpenDate, CheckIsOpen and LastDocNum.
        bitField0_ = (bitField0_ & ~0x000001c0);
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = null;
        } else {
          lastDocDateBuilder_.clear();
        }
        checkLastNum_ = 0;
        checkGoodsQty_ = 0;
        fNStatus_ = 0;
        // Resetting to "" keeps the invariant that fNSerialNumber_ is never null.
        fNSerialNumber_ = "";
        cashBalance_ = 0L;
        backlogDocumentsCounter_ = 0;
        backlogDocumentFirstNumber_ = 0;
        // 0x1fe00 covers the eight bits 0x200 through 0x10000, from LastDocDate to
        // BacklogDocumentFirstNumber.
        bitField0_ = (bitField0_ & ~0x0001fe00);
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        fNError_ = false;
        fNOverflow_ = false;
        fNFail_ = false;
        oFDtimeout_ = false;
        oFDMessage_ = 0;
        wrongMark_ = 0;
        wrongQuery_ = 0;
        numberOfNotice_ = 0;
        fNSize5Y_ = 0;
        fNSize30D_ = 0;
        markNotifyPersent_ = 0;
        // 0x1ffe0000 covers the twelve bits 0x20000 through 0x10000000, from
        // BacklogDocumentFirstDateTime to MarkNotifyPersent.
        bitField0_ = (bitField0_ & ~0x1ffe0000);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswGetStatusKKT2OuterClass.internal_static_PrAnswGetStatusKKT2_descriptor;
      }

      @java.lang.Override
      public PrAnswGetStatusKKT2 getDefaultInstanceForType() {
        return PrAnswGetStatusKKT2.getDefaultInstance();
      }

      @java.lang.Override
      public PrAnswGetStatusKKT2 build() {
        // build throws if any required field is unset or a nested message is incomplete. Use
        // buildPartial to accept incomplete data.
        PrAnswGetStatusKKT2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public PrAnswGetStatusKKT2 buildPartial() {
        // The message receives its values field by field below; the base-class constructor does
        // not copy them.
        PrAnswGetStatusKKT2 result = new PrAnswGetStatusKKT2(this);
        int from_bitField0_ = bitField0_;
        // The new message gets only the bits that were set here, so cleared fields read as absent.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // If a nested builder exists it holds the current value, and err_ is null.
          result.err_ = errBuilder_ == null
              ? err_
              : errBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.kKTDate_ = kKTDateBuilder_ == null
              ? kKTDate_
              : kKTDateBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.paperPresence_ = paperPresence_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.shiftState_ = shiftState_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.shiftNumber_ = shiftNumber_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.shiftOpenDate_ = shiftOpenDateBuilder_ == null
              ? shiftOpenDate_
              : shiftOpenDateBuilder_.build();
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.checkIsOpen_ = checkIsOpen_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.lastDocNum_ = lastDocNum_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.lastDocDate_ = lastDocDateBuilder_ == null
              ? lastDocDate_
              : lastDocDateBuilder_.build();
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.checkLastNum_ = checkLastNum_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.checkGoodsQty_ = checkGoodsQty_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.fNStatus_ = fNStatus_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          to_bitField0_ |= 0x00002000;
        }
        // The value is copied whatever the bit says. It is "" when unset, and hasFNSerialNumber
        // depends only on the bit.
        result.fNSerialNumber_ = fNSerialNumber_;
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.cashBalance_ = cashBalance_;
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.backlogDocumentsCounter_ = backlogDocumentsCounter_;
          to_bitField0_ |= 0x00008000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.backlogDocumentFirstNumber_ = backlogDocumentFirstNumber_;
          to_bitField0_ |= 0x00010000;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTimeBuilder_ == null
              ? backlogDocumentFirstDateTime_
              : backlogDocumentFirstDateTimeBuilder_.build();
          to_bitField0_ |= 0x00020000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.fNError_ = fNError_;
          to_bitField0_ |= 0x00040000;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          result.fNOverflow_ = fNOverflow_;
          to_bitField0_ |= 0x00080000;
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          result.fNFail_ = fNFail_;
          to_bitField0_ |= 0x00100000;
        }
        if (((from_bitField0_ & 0x00200000) != 0)) {
          result.oFDtimeout_ = oFDtimeout_;
          to_bitField0_ |= 0x00200000;
        }
        if (((from_bitField0_ & 0x00400000) != 0)) {
          result.oFDMessage_ = oFDMessage_;
          to_bitField0_ |= 0x00400000;
        }
        if (((from_bitField0_ & 0x00800000) != 0)) {
          result.wrongMark_ = wrongMark_;
          to_bitField0_ |= 0x00800000;
        }
        if (((from_bitField0_ & 0x01000000) != 0)) {
          result.wrongQuery_ = wrongQuery_;
          to_bitField0_ |= 0x01000000;
        }
        if (((from_bitField0_ & 0x02000000) != 0)) {
          result.numberOfNotice_ = numberOfNotice_;
          to_bitField0_ |= 0x02000000;
        }
        if (((from_bitField0_ & 0x04000000) != 0)) {
          result.fNSize5Y_ = fNSize5Y_;
          to_bitField0_ |= 0x04000000;
        }
        if (((from_bitField0_ & 0x08000000) != 0)) {
          result.fNSize30D_ = fNSize30D_;
          to_bitField0_ |= 0x08000000;
        }
        if (((from_bitField0_ & 0x10000000) != 0)) {
          result.markNotifyPersent_ = markNotifyPersent_;
          to_bitField0_ |= 0x10000000;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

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
        if (other instanceof PrAnswGetStatusKKT2) {
          return mergeFrom((PrAnswGetStatusKKT2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrAnswGetStatusKKT2 other) {
        // Merging the empty default changes nothing, so it returns early.
        if (other == PrAnswGetStatusKKT2.getDefaultInstance()) return this;
        if (other.hasRequestID()) {
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          // Nested messages merge field by field. Scalars below overwrite only when set in other.
          mergeErr(other.getErr());
        }
        if (other.hasKKTDate()) {
          mergeKKTDate(other.getKKTDate());
        }
        if (other.hasPaperPresence()) {
          setPaperPresence(other.getPaperPresence());
        }
        if (other.hasShiftState()) {
          setShiftState(other.getShiftState());
        }
        if (other.hasShiftNumber()) {
          setShiftNumber(other.getShiftNumber());
        }
        if (other.hasShiftOpenDate()) {
          mergeShiftOpenDate(other.getShiftOpenDate());
        }
        if (other.hasCheckIsOpen()) {
          setCheckIsOpen(other.getCheckIsOpen());
        }
        if (other.hasLastDocNum()) {
          setLastDocNum(other.getLastDocNum());
        }
        if (other.hasLastDocDate()) {
          mergeLastDocDate(other.getLastDocDate());
        }
        if (other.hasCheckLastNum()) {
          setCheckLastNum(other.getCheckLastNum());
        }
        if (other.hasCheckGoodsQty()) {
          setCheckGoodsQty(other.getCheckGoodsQty());
        }
        if (other.hasFNStatus()) {
          setFNStatus(other.getFNStatus());
        }
        if (other.hasFNSerialNumber()) {
          // The raw stored form is copied to avoid converting between String and bytes.
          fNSerialNumber_ = other.fNSerialNumber_;
          bitField0_ |= 0x00002000;
          onChanged();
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
        if (other.hasOFDMessage()) {
          setOFDMessage(other.getOFDMessage());
        }
        if (other.hasWrongMark()) {
          setWrongMark(other.getWrongMark());
        }
        if (other.hasWrongQuery()) {
          setWrongQuery(other.getWrongQuery());
        }
        if (other.hasNumberOfNotice()) {
          setNumberOfNotice(other.getNumberOfNotice());
        }
        if (other.hasFNSize5Y()) {
          setFNSize5Y(other.getFNSize5Y());
        }
        if (other.hasFNSize30D()) {
          setFNSize30D(other.getFNSize30D());
        }
        if (other.hasMarkNotifyPersent()) {
          setMarkNotifyPersent(other.getMarkNotifyPersent());
        }
        this.mergeUnknownFields(other.unknownFields);
        // Notifies any parent builder even when nothing above changed.
        onChanged();
        return this;
      }

      /**
       * Same rules as the message's check, but not cached, because the builder keeps changing.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasKKTDate()) {
          return false;
        }
        if (!hasCheckIsOpen()) {
          return false;
        }
        if (!hasCheckGoodsQty()) {
          return false;
        }
        if (!hasFNStatus()) {
          return false;
        }
        if (!hasFNSerialNumber()) {
          return false;
        }
        if (!hasFNSize5Y()) {
          return false;
        }
        if (!hasFNSize30D()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        if (!getKKTDate().isInitialized()) {
          return false;
        }
        if (hasShiftOpenDate()) {
          if (!getShiftOpenDate().isInitialized()) {
            return false;
          }
        }
        if (hasLastDocDate()) {
          if (!getLastDocDate().isInitialized()) {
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

      // Whatever was parsed before a failure is still merged into this builder.
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PrAnswGetStatusKKT2 parsedMessage = null;
        try {
          parsedMessage = PrAnswGetStatusKKT2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial result is merged into this builder in the finally block before the I/O
          // error is rethrown.
          parsedMessage = (PrAnswGetStatusKKT2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int requestID_ ;
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return Whether the requestID field is set.
       */
      public boolean hasRequestID() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return The requestID.
       */
      public int getRequestID() {
        return requestID_;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @param value The requestID to set.
       * @return This builder for chaining.
       */
      public Builder setRequestID(int value) {

        // No range check is done; any int is stored as is.
        requestID_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      private GeneralStructures.PrError_T err_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      /**
       * <code>required .PrError_T Err = 2;</code>
       * @return Whether the err field is set.
       */
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       * @return The err.
       */
      public GeneralStructures.PrError_T getErr() {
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
        if (errBuilder_ == null) {
          // Null is rejected here. When a field builder exists, the null check is left to it.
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
          GeneralStructures.PrError_T.Builder builderForValue) {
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
        if (errBuilder_ == null) {
          // Merge into the current value only when one is set and it is not the shared default.
          // Otherwise the incoming value simply replaces it.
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
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        // Asking for the nested builder marks Err as present even if nothing is then set on it.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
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
        // The current value moves into the field builder and err_ is dropped, so from then on the
        // field builder is the single source.
        if (errBuilder_ == null) {
          errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                  getErr(),
                  getParentForChildren(),
                  isClean());
          err_ = null;
        }
        return errBuilder_;
      }

      private GeneralStructures.PrDateTime_T kKTDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> kKTDateBuilder_;
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       * @return Whether the kKTDate field is set.
       */
      public boolean hasKKTDate() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       * @return The kKTDate.
       */
      public GeneralStructures.PrDateTime_T getKKTDate() {
        if (kKTDateBuilder_ == null) {
          return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
        } else {
          return kKTDateBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public Builder setKKTDate(GeneralStructures.PrDateTime_T value) {
        if (kKTDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          kKTDate_ = value;
          onChanged();
        } else {
          kKTDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public Builder setKKTDate(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (kKTDateBuilder_ == null) {
          kKTDate_ = builderForValue.build();
          onChanged();
        } else {
          kKTDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public Builder mergeKKTDate(GeneralStructures.PrDateTime_T value) {
        if (kKTDateBuilder_ == null) {
          // Merge into the current value only when one is set and it is not the shared default.
          // Otherwise the incoming value replaces it.
          if (((bitField0_ & 0x00000004) != 0) &&
            kKTDate_ != null &&
            kKTDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            kKTDate_ =
              GeneralStructures.PrDateTime_T.newBuilder(kKTDate_).mergeFrom(value).buildPartial();
          } else {
            kKTDate_ = value;
          }
          onChanged();
        } else {
          kKTDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public Builder clearKKTDate() {
        if (kKTDateBuilder_ == null) {
          kKTDate_ = null;
          onChanged();
        } else {
          kKTDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getKKTDateBuilder() {
        // Asking for the nested builder marks KKTDate as present even if nothing is then set on
        // it.
        bitField0_ |= 0x00000004;
        onChanged();
        return getKKTDateFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
        if (kKTDateBuilder_ != null) {
          return kKTDateBuilder_.getMessageOrBuilder();
        } else {
          return kKTDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
        }
      }
      /**
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getKKTDateFieldBuilder() {
        // The current value moves into the field builder and kKTDate_ is dropped, so from then on
        // the field builder is the single source.
        if (kKTDateBuilder_ == null) {
          kKTDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getKKTDate(),
                  getParentForChildren(),
                  isClean());
          kKTDate_ = null;
        }
        return kKTDateBuilder_;
      }

      private boolean paperPresence_ ;
      /**
       * <code>optional bool PaperPresence = 4;</code>
       * @return Whether the paperPresence field is set.
       */
      public boolean hasPaperPresence() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional bool PaperPresence = 4;</code>
       * @return The paperPresence.
       */
      public boolean getPaperPresence() {
        return paperPresence_;
      }
      /**
       * <code>optional bool PaperPresence = 4;</code>
       * @param value The paperPresence to set.
       * @return This builder for chaining.
       */
      public Builder setPaperPresence(boolean value) {

        paperPresence_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool PaperPresence = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPaperPresence() {
        bitField0_ = (bitField0_ & ~0x00000008);
        paperPresence_ = false;
        onChanged();
        return this;
      }

      private int shiftState_ ;
      /**
       * <code>optional uint32 ShiftState = 5;</code>
       * @return Whether the shiftState field is set.
       */
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional uint32 ShiftState = 5;</code>
       * @return The shiftState.
       */
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <code>optional uint32 ShiftState = 5;</code>
       * @param value The shiftState to set.
       * @return This builder for chaining.
       */
      public Builder setShiftState(int value) {

        shiftState_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftState = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftState() {
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      private int shiftNumber_ ;
      /**
       * <code>optional uint32 ShiftNumber = 6;</code>
       * @return Whether the shiftNumber field is set.
       */
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional uint32 ShiftNumber = 6;</code>
       * @return The shiftNumber.
       */
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <code>optional uint32 ShiftNumber = 6;</code>
       * @param value The shiftNumber to set.
       * @return This builder for chaining.
       */
      public Builder setShiftNumber(int value) {

        shiftNumber_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftNumber = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftNumber() {
        bitField0_ = (bitField0_ & ~0x00000020);
        shiftNumber_ = 0;
        onChanged();
        return this;
      }

      private GeneralStructures.PrDateTime_T shiftOpenDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> shiftOpenDateBuilder_;
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       * @return Whether the shiftOpenDate field is set.
       */
      public boolean hasShiftOpenDate() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       * @return The shiftOpenDate.
       */
      public GeneralStructures.PrDateTime_T getShiftOpenDate() {
        if (shiftOpenDateBuilder_ == null) {
          return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
        } else {
          return shiftOpenDateBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public Builder setShiftOpenDate(GeneralStructures.PrDateTime_T value) {
        if (shiftOpenDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shiftOpenDate_ = value;
          onChanged();
        } else {
          shiftOpenDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public Builder setShiftOpenDate(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (shiftOpenDateBuilder_ == null) {
          shiftOpenDate_ = builderForValue.build();
          onChanged();
        } else {
          shiftOpenDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public Builder mergeShiftOpenDate(GeneralStructures.PrDateTime_T value) {
        if (shiftOpenDateBuilder_ == null) {
          // Merge into the current value only when one is set and it is not the shared default.
          // Otherwise the incoming value replaces it.
          if (((bitField0_ & 0x00000040) != 0) &&
            shiftOpenDate_ != null &&
            shiftOpenDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            shiftOpenDate_ =
              GeneralStructures.PrDateTime_T.newBuilder(shiftOpenDate_).mergeFrom(value).buildPartial();
          } else {
            shiftOpenDate_ = value;
          }
          onChanged();
        } else {
          shiftOpenDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public Builder clearShiftOpenDate() {
        if (shiftOpenDateBuilder_ == null) {
          shiftOpenDate_ = null;
          onChanged();
        } else {
          shiftOpenDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getShiftOpenDateBuilder() {
        // Asking for the nested builder marks ShiftOpenDate as present.
        bitField0_ |= 0x00000040;
        onChanged();
        return getShiftOpenDateFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder() {
        if (shiftOpenDateBuilder_ != null) {
          return shiftOpenDateBuilder_.getMessageOrBuilder();
        } else {
          return shiftOpenDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
        }
      }
      /**
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getShiftOpenDateFieldBuilder() {
        if (shiftOpenDateBuilder_ == null) {
          shiftOpenDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getShiftOpenDate(),
                  getParentForChildren(),
                  isClean());
          shiftOpenDate_ = null;
        }
        return shiftOpenDateBuilder_;
      }

      private boolean checkIsOpen_ ;
      /**
       * <code>required bool CheckIsOpen = 8;</code>
       * @return Whether the checkIsOpen field is set.
       */
      public boolean hasCheckIsOpen() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>required bool CheckIsOpen = 8;</code>
       * @return The checkIsOpen.
       */
      public boolean getCheckIsOpen() {
        return checkIsOpen_;
      }
      /**
       * <code>required bool CheckIsOpen = 8;</code>
       * @param value The checkIsOpen to set.
       * @return This builder for chaining.
       */
      public Builder setCheckIsOpen(boolean value) {

        checkIsOpen_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>required bool CheckIsOpen = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCheckIsOpen() {
        bitField0_ = (bitField0_ & ~0x00000080);
        checkIsOpen_ = false;
        onChanged();
        return this;
      }

      private int lastDocNum_ ;
      /**
       * <code>optional uint32 LastDocNum = 9;</code>
       * @return Whether the lastDocNum field is set.
       */
      public boolean hasLastDocNum() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional uint32 LastDocNum = 9;</code>
       * @return The lastDocNum.
       */
      public int getLastDocNum() {
        return lastDocNum_;
      }
      /**
       * <code>optional uint32 LastDocNum = 9;</code>
       * @param value The lastDocNum to set.
       * @return This builder for chaining.
       */
      public Builder setLastDocNum(int value) {

        lastDocNum_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 LastDocNum = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastDocNum() {
        bitField0_ = (bitField0_ & ~0x00000100);
        lastDocNum_ = 0;
        onChanged();
        return this;
      }

      private GeneralStructures.PrDateTime_T lastDocDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> lastDocDateBuilder_;
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       * @return Whether the lastDocDate field is set.
       */
      public boolean hasLastDocDate() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       * @return The lastDocDate.
       */
      public GeneralStructures.PrDateTime_T getLastDocDate() {
        if (lastDocDateBuilder_ == null) {
          return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
        } else {
          return lastDocDateBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public Builder setLastDocDate(GeneralStructures.PrDateTime_T value) {
        if (lastDocDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lastDocDate_ = value;
          onChanged();
        } else {
          lastDocDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public Builder setLastDocDate(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = builderForValue.build();
          onChanged();
        } else {
          lastDocDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public Builder mergeLastDocDate(GeneralStructures.PrDateTime_T value) {
        if (lastDocDateBuilder_ == null) {
          // Merge into the current value only when one is set and it is not the shared default.
          // Otherwise the incoming value replaces it.
          if (((bitField0_ & 0x00000200) != 0) &&
            lastDocDate_ != null &&
            lastDocDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            lastDocDate_ =
              GeneralStructures.PrDateTime_T.newBuilder(lastDocDate_).mergeFrom(value).buildPartial();
          } else {
            lastDocDate_ = value;
          }
          onChanged();
        } else {
          lastDocDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public Builder clearLastDocDate() {
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = null;
          onChanged();
        } else {
          lastDocDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getLastDocDateBuilder() {
        // Asking for the nested builder marks LastDocDate as present.
        bitField0_ |= 0x00000200;
        onChanged();
        return getLastDocDateFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
        if (lastDocDateBuilder_ != null) {
          return lastDocDateBuilder_.getMessageOrBuilder();
        } else {
          return lastDocDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
        }
      }
      /**
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getLastDocDateFieldBuilder() {
        if (lastDocDateBuilder_ == null) {
          lastDocDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getLastDocDate(),
                  getParentForChildren(),
                  isClean());
          lastDocDate_ = null;
        }
        return lastDocDateBuilder_;
      }

      private int checkLastNum_ ;
      /**
       * <code>optional uint32 CheckLastNum = 11;</code>
       * @return Whether the checkLastNum field is set.
       */
      public boolean hasCheckLastNum() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>optional uint32 CheckLastNum = 11;</code>
       * @return The checkLastNum.
       */
      public int getCheckLastNum() {
        return checkLastNum_;
      }
      /**
       * <code>optional uint32 CheckLastNum = 11;</code>
       * @param value The checkLastNum to set.
       * @return This builder for chaining.
       */
      public Builder setCheckLastNum(int value) {

        checkLastNum_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 CheckLastNum = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearCheckLastNum() {
        bitField0_ = (bitField0_ & ~0x00000400);
        checkLastNum_ = 0;
        onChanged();
        return this;
      }

      private int checkGoodsQty_ ;
      /**
       * <code>required uint32 CheckGoodsQty = 12;</code>
       * @return Whether the checkGoodsQty field is set.
       */
      public boolean hasCheckGoodsQty() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>required uint32 CheckGoodsQty = 12;</code>
       * @return The checkGoodsQty.
       */
      public int getCheckGoodsQty() {
        return checkGoodsQty_;
      }
      /**
       * <code>required uint32 CheckGoodsQty = 12;</code>
       * @param value The checkGoodsQty to set.
       * @return This builder for chaining.
       */
      public Builder setCheckGoodsQty(int value) {

        checkGoodsQty_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 CheckGoodsQty = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearCheckGoodsQty() {
        bitField0_ = (bitField0_ & ~0x00000800);
        checkGoodsQty_ = 0;
        onChanged();
        return this;
      }

      private int fNStatus_ ;
      /**
       * <code>required uint32 FNStatus = 13;</code>
       * @return Whether the fNStatus field is set.
       */
      public boolean hasFNStatus() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>required uint32 FNStatus = 13;</code>
       * @return The fNStatus.
       */
      public int getFNStatus() {
        return fNStatus_;
      }
      /**
       * <code>required uint32 FNStatus = 13;</code>
       * @param value The fNStatus to set.
       * @return This builder for chaining.
       */
      public Builder setFNStatus(int value) {

        fNStatus_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 FNStatus = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNStatus() {
        bitField0_ = (bitField0_ & ~0x00001000);
        fNStatus_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object fNSerialNumber_ = "";
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @return Whether the fNSerialNumber field is set.
       */
      public boolean hasFNSerialNumber() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @return The fNSerialNumber.
       */
      public java.lang.String getFNSerialNumber() {
        java.lang.Object ref = fNSerialNumber_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fNSerialNumber_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @return The bytes for fNSerialNumber.
       */
      public com.google.protobuf.ByteString
          getFNSerialNumberBytes() {
        java.lang.Object ref = fNSerialNumber_;
        // Converts and caches the bytes form in the builder, as the message getter does.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fNSerialNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @param value The fNSerialNumber to set.
       * @return This builder for chaining.
       */
      public Builder setFNSerialNumber(
          java.lang.String value) {
        // A null serial number is rejected so the field never holds null.
        if (value == null) { throw new NullPointerException(); }
        fNSerialNumber_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNSerialNumber() {
        // Resets to the default instance's value, which is "".
        fNSerialNumber_ = getDefaultInstance().getFNSerialNumber();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }
      /**
       * <code>required string FNSerialNumber = 14;</code>
       * @param value The bytes for fNSerialNumber to set.
       * @return This builder for chaining.
       */
      public Builder setFNSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        // The bytes are stored without a UTF-8 check. Invalid bytes only show up when read as a
        // String.
        if (value == null) { throw new NullPointerException(); }
        fNSerialNumber_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      private long cashBalance_ ;
      /**
       * <code>optional uint64 CashBalance = 15;</code>
       * @return Whether the cashBalance field is set.
       */
      public boolean hasCashBalance() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional uint64 CashBalance = 15;</code>
       * @return The cashBalance.
       */
      public long getCashBalance() {
        return cashBalance_;
      }
      /**
       * <code>optional uint64 CashBalance = 15;</code>
       * @param value The cashBalance to set.
       * @return This builder for chaining.
       */
      public Builder setCashBalance(long value) {

        // Any long is accepted. Negative values stand for uint64 values of 2^63 and above.
        cashBalance_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 CashBalance = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearCashBalance() {
        bitField0_ = (bitField0_ & ~0x00004000);
        cashBalance_ = 0L;
        onChanged();
        return this;
      }

      private int backlogDocumentsCounter_ ;
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       * @return Whether the backlogDocumentsCounter field is set.
       */
      public boolean hasBacklogDocumentsCounter() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       * @return The backlogDocumentsCounter.
       */
      public int getBacklogDocumentsCounter() {
        return backlogDocumentsCounter_;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       * @param value The backlogDocumentsCounter to set.
       * @return This builder for chaining.
       */
      public Builder setBacklogDocumentsCounter(int value) {

        backlogDocumentsCounter_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearBacklogDocumentsCounter() {
        bitField0_ = (bitField0_ & ~0x00008000);
        backlogDocumentsCounter_ = 0;
        onChanged();
        return this;
      }

      private int backlogDocumentFirstNumber_ ;
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       * @return Whether the backlogDocumentFirstNumber field is set.
       */
      public boolean hasBacklogDocumentFirstNumber() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       * @return The backlogDocumentFirstNumber.
       */
      public int getBacklogDocumentFirstNumber() {
        return backlogDocumentFirstNumber_;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       * @param value The backlogDocumentFirstNumber to set.
       * @return This builder for chaining.
       */
      public Builder setBacklogDocumentFirstNumber(int value) {

        backlogDocumentFirstNumber_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearBacklogDocumentFirstNumber() {
        bitField0_ = (bitField0_ & ~0x00010000);
        backlogDocumentFirstNumber_ = 0;
        onChanged();
        return this;
      }

      private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> backlogDocumentFirstDateTimeBuilder_;
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       * @return Whether the backlogDocumentFirstDateTime field is set.
       */
      public boolean hasBacklogDocumentFirstDateTime() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       * @return The backlogDocumentFirstDateTime.
       */
      public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        } else {
          return backlogDocumentFirstDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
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
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = builderForValue.build();
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          // Merge into the current value only when one is set and it is not the shared default.
          // Otherwise the incoming value replaces it.
          if (((bitField0_ & 0x00020000) != 0) &&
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
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public Builder clearBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
        // Asking for the nested builder marks BacklogDocumentFirstDateTime as present.
        bitField0_ |= 0x00020000;
        onChanged();
        return getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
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
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getBacklogDocumentFirstDateTimeFieldBuilder() {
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

      private boolean fNError_ ;
      /**
       * <code>optional bool FNError = 19;</code>
       * @return Whether the fNError field is set.
       */
      public boolean hasFNError() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>optional bool FNError = 19;</code>
       * @return The fNError.
       */
      public boolean getFNError() {
        return fNError_;
      }
      /**
       * <code>optional bool FNError = 19;</code>
       * @param value The fNError to set.
       * @return This builder for chaining.
       */
      public Builder setFNError(boolean value) {

        fNError_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool FNError = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNError() {
        bitField0_ = (bitField0_ & ~0x00040000);
        fNError_ = false;
        onChanged();
        return this;
      }

      private boolean fNOverflow_ ;
      /**
       * <code>optional bool FNOverflow = 20;</code>
       * @return Whether the fNOverflow field is set.
       */
      public boolean hasFNOverflow() {
        return ((bitField0_ & 0x00080000) != 0);
      }
      /**
       * <code>optional bool FNOverflow = 20;</code>
       * @return The fNOverflow.
       */
      public boolean getFNOverflow() {
        return fNOverflow_;
      }
      /**
       * <code>optional bool FNOverflow = 20;</code>
       * @param value The fNOverflow to set.
       * @return This builder for chaining.
       */
      public Builder setFNOverflow(boolean value) {

        fNOverflow_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool FNOverflow = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNOverflow() {
        bitField0_ = (bitField0_ & ~0x00080000);
        fNOverflow_ = false;
        onChanged();
        return this;
      }

      private boolean fNFail_ ;
      /**
       * <code>optional bool FNFail = 21;</code>
       * @return Whether the fNFail field is set.
       */
      public boolean hasFNFail() {
        return ((bitField0_ & 0x00100000) != 0);
      }
      /**
       * <code>optional bool FNFail = 21;</code>
       * @return The fNFail.
       */
      public boolean getFNFail() {
        return fNFail_;
      }
      /**
       * <code>optional bool FNFail = 21;</code>
       * @param value The fNFail to set.
       * @return This builder for chaining.
       */
      public Builder setFNFail(boolean value) {

        fNFail_ = value;
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool FNFail = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNFail() {
        bitField0_ = (bitField0_ & ~0x00100000);
        fNFail_ = false;
        onChanged();
        return this;
      }

      private boolean oFDtimeout_ ;
      /**
       * <code>optional bool OFDtimeout = 22;</code>
       * @return Whether the oFDtimeout field is set.
       */
      public boolean hasOFDtimeout() {
        return ((bitField0_ & 0x00200000) != 0);
      }
      /**
       * <code>optional bool OFDtimeout = 22;</code>
       * @return The oFDtimeout.
       */
      public boolean getOFDtimeout() {
        return oFDtimeout_;
      }
      /**
       * <code>optional bool OFDtimeout = 22;</code>
       * @param value The oFDtimeout to set.
       * @return This builder for chaining.
       */
      public Builder setOFDtimeout(boolean value) {

        oFDtimeout_ = value;
        bitField0_ |= 0x00200000;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool OFDtimeout = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearOFDtimeout() {
        bitField0_ = (bitField0_ & ~0x00200000);
        oFDtimeout_ = false;
        onChanged();
        return this;
      }

      private int oFDMessage_ ;
      /**
       * <code>optional uint32 OFDMessage = 23;</code>
       * @return Whether the oFDMessage field is set.
       */
      public boolean hasOFDMessage() {
        return ((bitField0_ & 0x00400000) != 0);
      }
      /**
       * <code>optional uint32 OFDMessage = 23;</code>
       * @return The oFDMessage.
       */
      public int getOFDMessage() {
        return oFDMessage_;
      }
      /**
       * <code>optional uint32 OFDMessage = 23;</code>
       * @param value The oFDMessage to set.
       * @return This builder for chaining.
       */
      public Builder setOFDMessage(int value) {

        oFDMessage_ = value;
        bitField0_ |= 0x00400000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 OFDMessage = 23;</code>
       * @return This builder for chaining.
       */
      public Builder clearOFDMessage() {
        bitField0_ = (bitField0_ & ~0x00400000);
        oFDMessage_ = 0;
        onChanged();
        return this;
      }

      private int wrongMark_ ;
      /**
       * <code>optional uint32 WrongMark = 24;</code>
       * @return Whether the wrongMark field is set.
       */
      public boolean hasWrongMark() {
        return ((bitField0_ & 0x00800000) != 0);
      }
      /**
       * <code>optional uint32 WrongMark = 24;</code>
       * @return The wrongMark.
       */
      public int getWrongMark() {
        return wrongMark_;
      }
      /**
       * <code>optional uint32 WrongMark = 24;</code>
       * @param value The wrongMark to set.
       * @return This builder for chaining.
       */
      public Builder setWrongMark(int value) {

        wrongMark_ = value;
        bitField0_ |= 0x00800000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 WrongMark = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearWrongMark() {
        bitField0_ = (bitField0_ & ~0x00800000);
        wrongMark_ = 0;
        onChanged();
        return this;
      }

      private int wrongQuery_ ;
      /**
       * <code>optional uint32 WrongQuery = 25;</code>
       * @return Whether the wrongQuery field is set.
       */
      public boolean hasWrongQuery() {
        return ((bitField0_ & 0x01000000) != 0);
      }
      /**
       * <code>optional uint32 WrongQuery = 25;</code>
       * @return The wrongQuery.
       */
      public int getWrongQuery() {
        return wrongQuery_;
      }
      /**
       * <code>optional uint32 WrongQuery = 25;</code>
       * @param value The wrongQuery to set.
       * @return This builder for chaining.
       */
      public Builder setWrongQuery(int value) {

        wrongQuery_ = value;
        bitField0_ |= 0x01000000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 WrongQuery = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearWrongQuery() {
        bitField0_ = (bitField0_ & ~0x01000000);
        wrongQuery_ = 0;
        onChanged();
        return this;
      }

      private int numberOfNotice_ ;
      /**
       * <code>optional uint32 NumberOfNotice = 26;</code>
       * @return Whether the numberOfNotice field is set.
       */
      public boolean hasNumberOfNotice() {
        return ((bitField0_ & 0x02000000) != 0);
      }
      /**
       * <code>optional uint32 NumberOfNotice = 26;</code>
       * @return The numberOfNotice.
       */
      public int getNumberOfNotice() {
        return numberOfNotice_;
      }
      /**
       * <code>optional uint32 NumberOfNotice = 26;</code>
       * @param value The numberOfNotice to set.
       * @return This builder for chaining.
       */
      public Builder setNumberOfNotice(int value) {

        numberOfNotice_ = value;
        bitField0_ |= 0x02000000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 NumberOfNotice = 26;</code>
       * @return This builder for chaining.
       */
      public Builder clearNumberOfNotice() {
        bitField0_ = (bitField0_ & ~0x02000000);
        numberOfNotice_ = 0;
        onChanged();
        return this;
      }

      private int fNSize5Y_ ;
      /**
       * <code>required uint32 FNSize5y = 27;</code>
       * @return Whether the fNSize5Y field is set.
       */
      public boolean hasFNSize5Y() {
        return ((bitField0_ & 0x04000000) != 0);
      }
      /**
       * <code>required uint32 FNSize5y = 27;</code>
       * @return The fNSize5Y.
       */
      public int getFNSize5Y() {
        return fNSize5Y_;
      }
      /**
       * <code>required uint32 FNSize5y = 27;</code>
       * @param value The fNSize5Y to set.
       * @return This builder for chaining.
       */
      public Builder setFNSize5Y(int value) {

        fNSize5Y_ = value;
        bitField0_ |= 0x04000000;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 FNSize5y = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNSize5Y() {
        bitField0_ = (bitField0_ & ~0x04000000);
        fNSize5Y_ = 0;
        onChanged();
        return this;
      }

      private int fNSize30D_ ;
      /**
       * <code>required uint32 FNSize30d = 28;</code>
       * @return Whether the fNSize30D field is set.
       */
      public boolean hasFNSize30D() {
        return ((bitField0_ & 0x08000000) != 0);
      }
      /**
       * <code>required uint32 FNSize30d = 28;</code>
       * @return The fNSize30D.
       */
      public int getFNSize30D() {
        return fNSize30D_;
      }
      /**
       * <code>required uint32 FNSize30d = 28;</code>
       * @param value The fNSize30D to set.
       * @return This builder for chaining.
       */
      public Builder setFNSize30D(int value) {

        fNSize30D_ = value;
        bitField0_ |= 0x08000000;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 FNSize30d = 28;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNSize30D() {
        bitField0_ = (bitField0_ & ~0x08000000);
        fNSize30D_ = 0;
        onChanged();
        return this;
      }

      private int markNotifyPersent_ ;
      /**
       * <code>optional uint32 MarkNotifyPersent = 29;</code>
       * @return Whether the markNotifyPersent field is set.
       */
      public boolean hasMarkNotifyPersent() {
        return ((bitField0_ & 0x10000000) != 0);
      }
      /**
       * <code>optional uint32 MarkNotifyPersent = 29;</code>
       * @return The markNotifyPersent.
       */
      public int getMarkNotifyPersent() {
        return markNotifyPersent_;
      }
      /**
       * <code>optional uint32 MarkNotifyPersent = 29;</code>
       * @param value The markNotifyPersent to set.
       * @return This builder for chaining.
       */
      public Builder setMarkNotifyPersent(int value) {

        markNotifyPersent_ = value;
        bitField0_ |= 0x10000000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 MarkNotifyPersent = 29;</code>
       * @return This builder for chaining.
       */
      public Builder clearMarkNotifyPersent() {
        bitField0_ = (bitField0_ & ~0x10000000);
        markNotifyPersent_ = 0;
        onChanged();
        return this;
      }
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


      // @@protoc_insertion_point(builder_scope:PrAnswGetStatusKKT2)
    }

    // @@protoc_insertion_point(class_scope:PrAnswGetStatusKKT2)
    private static final PrAnswGetStatusKKT2 DEFAULT_INSTANCE;
    static {
      // The shared empty instance. Unset message fields and newBuilder() all start from it.
      DEFAULT_INSTANCE = new PrAnswGetStatusKKT2();
    }

    public static PrAnswGetStatusKKT2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parsing goes through the stream constructor, so a failure carries the partial message.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswGetStatusKKT2>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswGetStatusKKT2>() {
      @java.lang.Override
      public PrAnswGetStatusKKT2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Required fields are not checked here; the public parseFrom methods check them after this
        // returns.
        return new PrAnswGetStatusKKT2(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrAnswGetStatusKKT2> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswGetStatusKKT2> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrAnswGetStatusKKT2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswGetStatusKKT2_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswGetStatusKKT2_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\031PrAnswGetStatusKKT2.proto\032\027GeneralStru" +
      "ctures.proto\"\326\005\n\023PrAnswGetStatusKKT2\022\021\n" +
      "\tRequestID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_" +
      "T\022\036\n\007KKTDate\030\003 \002(\0132\r.PrDateTime_T\022\025\n\rPap" +
      "erPresence\030\004 \001(\010\022\022\n\nShiftState\030\005 \001(\r\022\023\n" +
      "\013ShiftNumber\030\006 \001(\r\022$\n\rShiftOpenDate\030\007 \001" +
      "(\0132\r.PrDateTime_T\022\023\n\013CheckIsOpen\030\010 \002(\010\022" +
      "\022\n\nLastDocNum\030\t \001(\r\022\"\n\013LastDocDate\030\n \001(" +
      "\0132\r.PrDateTime_T\022\024\n\014CheckLastNum\030\013 \001(\r\022" +
      "\025\n\rCheckGoodsQty\030\014 \002(\r\022\020\n\010FNStatus\030\r \002(" +
      "\r\022\026\n\016FNSerialNumber\030\016 \002(\t\022\023\n\013CashBalance" +
      "\030\017 \001(\004\022\037\n\027BacklogDocumentsCounter\030\020 \001(\r\022" +
      "\"\n\032BacklogDocumentFirstNumber\030\021 \001(\r\0223\n\034B" +
      "acklogDocumentFirstDateTime\030\022 \001(\0132\r.PrDa" +
      "teTime_T\022\017\n\007FNError\030\023 \001(\010\022\022\n\nFNOverflow\030" +
      "\024 \001(\010\022\016\n\006FNFail\030\025 \001(\010\022\022\n\nOFDtimeout\030\026 \001(" +
      "\010\022\022\n\nOFDMessage\030\027 \001(\r\022\021\n\tWrongMark\030\030 \001(" +
      "\r\022\022\n\nWrongQuery\030\031 \001(\r\022\026\n\016NumberOfNotice" +
      "\030\032 \001(\r\022\020\n\010FNSize5y\030\033 \002(\r\022\021\n\tFNSize30d\030\034 " +
      "\002(\r\022\031\n\021MarkNotifyPersent\030\035 \001(\rB-\n+com.bi" +
      "fit.cashdesk.hardware.mercurius_proto"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
        });
    // This message is the first and only type declared in its file.
    internal_static_PrAnswGetStatusKKT2_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names must follow field-number order, so reflection maps each one to its field.
    internal_static_PrAnswGetStatusKKT2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswGetStatusKKT2_descriptor,
        new java.lang.String[] { "RequestID", "Err", "KKTDate", "PaperPresence", "ShiftState", "ShiftNumber", "ShiftOpenDate", "CheckIsOpen", "LastDocNum", "LastDocDate", "CheckLastNum", "CheckGoodsQty", "FNStatus", "FNSerialNumber", "CashBalance", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", "FNError", "FNOverflow", "FNFail", "OFDtimeout", "OFDMessage", "WrongMark", "WrongQuery", "NumberOfNotice", "FNSize5Y", "FNSize30D", "MarkNotifyPersent", });
    // Touches the dependency's descriptor so its static setup has run before this file is used.
    GeneralStructures.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
