package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holder for the PrAnswGetStatusKKT message type and its descriptor. The private constructor means
 * it is never instantiated.
 */
public final class PrAnswGetStatusKKTOuterClass {
  private PrAnswGetStatusKKTOuterClass() {}
  /**
   * No extensions are declared here, so the registry is left as is.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Delegates to the lite overload, which has nothing to register.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * The read view shared by the message and its Builder, so code can read either one without
   * building first.
   */
  public interface PrAnswGetStatusKKTOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswGetStatusKKT)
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
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    boolean hasErr();
    /**
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_T getErr();
    /**
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    boolean hasKKTDate();
    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    GeneralStructures.PrDateTime_T getKKTDate();
    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder();

    /**
     * <pre>
     * has paper in KKT
     * </pre>
     *
     * <code>optional bool PaperPresence = 4;</code>
     */
    boolean hasPaperPresence();
    /**
     * <pre>
     * has paper in KKT
     * </pre>
     *
     * <code>optional bool PaperPresence = 4;</code>
     */
    boolean getPaperPresence();

    /**
     * <pre>
     * shift state
     * </pre>
     *
     * <code>optional uint32 ShiftState = 5;</code>
     */
    boolean hasShiftState();
    /**
     * <pre>
     * shift state
     * </pre>
     *
     * <code>optional uint32 ShiftState = 5;</code>
     */
    int getShiftState();

    /**
     * <pre>
     * shift number
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 6;</code>
     */
    boolean hasShiftNumber();
    /**
     * <pre>
     * shift number
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 6;</code>
     */
    int getShiftNumber();

    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    boolean hasShiftOpenDate();
    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    GeneralStructures.PrDateTime_T getShiftOpenDate();
    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder();

    /**
     * <pre>
     * mandatory, has opened check
     * </pre>
     *
     * <code>required bool CheckIsOpen = 8;</code>
     */
    boolean hasCheckIsOpen();
    /**
     * <pre>
     * mandatory, has opened check
     * </pre>
     *
     * <code>required bool CheckIsOpen = 8;</code>
     */
    boolean getCheckIsOpen();

    /**
     * <pre>
     * last document number
     * </pre>
     *
     * <code>optional uint32 LastDocNum = 9;</code>
     */
    boolean hasLastDocNum();
    /**
     * <pre>
     * last document number
     * </pre>
     *
     * <code>optional uint32 LastDocNum = 9;</code>
     */
    int getLastDocNum();

    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    boolean hasLastDocDate();
    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    GeneralStructures.PrDateTime_T getLastDocDate();
    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder();

    /**
     * <pre>
     * last check number
     * </pre>
     *
     * <code>optional uint32 CheckLastNum = 11;</code>
     */
    boolean hasCheckLastNum();
    /**
     * <pre>
     * last check number
     * </pre>
     *
     * <code>optional uint32 CheckLastNum = 11;</code>
     */
    int getCheckLastNum();

    /**
     * <pre>
     * goods quantity in current check
     * </pre>
     *
     * <code>required uint32 CheckGoodsQty = 12;</code>
     */
    boolean hasCheckGoodsQty();
    /**
     * <pre>
     * goods quantity in current check
     * </pre>
     *
     * <code>required uint32 CheckGoodsQty = 12;</code>
     */
    int getCheckGoodsQty();

    /**
     * <pre>
     * fiscal storage status
     * </pre>
     *
     * <code>required uint32 FNStatus = 13;</code>
     */
    boolean hasFNStatus();
    /**
     * <pre>
     * fiscal storage status
     * </pre>
     *
     * <code>required uint32 FNStatus = 13;</code>
     */
    int getFNStatus();

    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    boolean hasFNSerialNumber();
    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    java.lang.String getFNSerialNumber();
    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    com.google.protobuf.ByteString
        getFNSerialNumberBytes();

    /**
     * <pre>
     * cash balance
     * </pre>
     *
     * <code>optional uint64 CashBalance = 15;</code>
     */
    boolean hasCashBalance();
    /**
     * <pre>
     * cash balance
     * </pre>
     *
     * <code>optional uint64 CashBalance = 15;</code>
     */
    long getCashBalance();

    /**
     * <pre>
     * quantity of backlog documents in fiscal storage
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     */
    boolean hasBacklogDocumentsCounter();
    /**
     * <pre>
     * quantity of backlog documents in fiscal storage
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     */
    int getBacklogDocumentsCounter();

    /**
     * <pre>
     * number of first document on backlog
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     */
    boolean hasBacklogDocumentFirstNumber();
    /**
     * <pre>
     * number of first document on backlog
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     */
    int getBacklogDocumentFirstNumber();

    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    boolean hasBacklogDocumentFirstDateTime();
    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();
    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();
  }
  /**
   * Protobuf type {@code PrAnswGetStatusKKT}
   */
  public  static final class PrAnswGetStatusKKT extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswGetStatusKKT)
      PrAnswGetStatusKKTOrBuilder {
  /**
   * Fixed version id for Java serialization of this message class.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswGetStatusKKT.newBuilder() to construct.
    private PrAnswGetStatusKKT(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private PrAnswGetStatusKKT() {
      // Starts the serial number as a String so the default instance never returns null from its
      // getters.
      fNSerialNumber_ = "";
    }

    @java.lang.Override
    public java.lang.Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Lets the library create an empty instance without reflection on the private constructor.
      return new PrAnswGetStatusKKT();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the unrecognized fields captured while parsing. They take part in writeTo, equals
      // and hashCode.
      return this.unknownFields;
    }
    /**
     * Reads one message directly from the stream. Each wire tag is the field number shifted left
     * three bits, ORed with the wire type. Field 1 as a varint is 1<<3|0 = 8, field 2 as
     * length-delimited is 2<<3|2 = 18, and field 18 is 18<<3|2 = 146. Required fields are not
     * checked here, so a stream that lacks RequestID still yields an object. Callers that need a
     * complete message must test isInitialized or use a parseFrom overload, which checks it.
     */
    private PrAnswGetStatusKKT(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input or at the end of the current length limit, and
            // that stops the loop.
            case 0:
              done = true;
              break;
            // Any tag not matched by a case lands here, including a known field number sent with
            // an unexpected wire type, such as field 1 with wire type 1. Such fields are kept in
            // unknownFields so writeTo can emit them again. parseUnknownField returns false on an
            // end-group tag, which also ends the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // For scalar fields a repeated occurrence overwrites the earlier one, so the last
            // value on the wire wins.
            case 8: {
              bitField0_ |= 0x00000001;
              // A uint32 is read into a signed int. Values above 2147483647 come out negative, so
              // 4294967295 reads as -1.
              requestID_ = input.readUInt32();
              break;
            }
            // A second occurrence of Err is merged into the first rather than replacing it. The
            // earlier value is turned into a builder, the new one is merged on top, and
            // buildPartial keeps the result even if nested required fields are missing. The check
            // below depends on the presence bit set by the earlier occurrence.
            case 18: {
              GeneralStructures.PrError_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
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
            // The bytes are stored without UTF-8 decoding, so malformed text does not fail the
            // parse. Conversion to String happens later, in getFNSerialNumber.
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              fNSerialNumber_ = bs;
              break;
            }
            // A uint64 is read into a signed long. Values above 9223372036854775807 come out
            // negative.
            case 120: {
              bitField0_ |= 0x00004000;
              cashBalance_ = input.readUInt64();
              break;
            }
            // Field 16 is the first whose tag does not fit in one byte. 16<<3 = 128 needs a
            // two-byte varint.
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
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Every failure leaves as an InvalidProtocolBufferException carrying this partly filled
        // object, so a caller can still inspect the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // A plain IOException from the stream is wrapped in the same exception type, with the
        // unfinished message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs in finally so the unknown fields are also attached to the unfinished message
        // handed out through a thrown exception.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswGetStatusKKTOuterClass.internal_static_PrAnswGetStatusKKT_descriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is bound to the message and Builder classes on first use.
      return PrAnswGetStatusKKTOuterClass.internal_static_PrAnswGetStatusKKT_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswGetStatusKKT.class, Builder.class);
    }

    /**
     * Presence bits: field n uses bit n-1. RequestID is 0x00000001 and
     * BacklogDocumentFirstDateTime, field 18, is 1<<17 = 0x00020000. FNSerialNumber, field 14, is
     * 1<<13 = 0x00002000. A scalar getter returns 0 or false when its bit is clear, so the
     * has-method is the only way to tell an absent value from a zero.
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_;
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

    public static final int ERR_FIELD_NUMBER = 2;
    private GeneralStructures.PrError_T err_;
    /**
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_T getErr() {
      // Never returns null. An unset message field yields the shared default instance, and hasErr
      // tells that case apart.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <pre>
     * error
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int KKTDATE_FIELD_NUMBER = 3;
    private GeneralStructures.PrDateTime_T kKTDate_;
    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    public boolean hasKKTDate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    public GeneralStructures.PrDateTime_T getKKTDate() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }
    /**
     * <pre>
     * date and time on KKT
     * </pre>
     *
     * <code>required .PrDateTime_T KKTDate = 3;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }

    public static final int PAPERPRESENCE_FIELD_NUMBER = 4;
    private boolean paperPresence_;
    /**
     * <pre>
     * has paper in KKT
     * </pre>
     *
     * <code>optional bool PaperPresence = 4;</code>
     */
    public boolean hasPaperPresence() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * has paper in KKT
     * </pre>
     *
     * <code>optional bool PaperPresence = 4;</code>
     */
    public boolean getPaperPresence() {
      return paperPresence_;
    }

    public static final int SHIFTSTATE_FIELD_NUMBER = 5;
    private int shiftState_;
    /**
     * <pre>
     * shift state
     * </pre>
     *
     * <code>optional uint32 ShiftState = 5;</code>
     */
    public boolean hasShiftState() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * shift state
     * </pre>
     *
     * <code>optional uint32 ShiftState = 5;</code>
     */
    public int getShiftState() {
      return shiftState_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 6;
    private int shiftNumber_;
    /**
     * <pre>
     * shift number
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 6;</code>
     */
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * shift number
     * </pre>
     *
     * <code>optional uint32 ShiftNumber = 6;</code>
     */
    public int getShiftNumber() {
      return shiftNumber_;
    }

    public static final int SHIFTOPENDATE_FIELD_NUMBER = 7;
    private GeneralStructures.PrDateTime_T shiftOpenDate_;
    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    public boolean hasShiftOpenDate() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    public GeneralStructures.PrDateTime_T getShiftOpenDate() {
      return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
    }
    /**
     * <pre>
     * date and time of shift opening
     * </pre>
     *
     * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getShiftOpenDateOrBuilder() {
      return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
    }

    public static final int CHECKISOPEN_FIELD_NUMBER = 8;
    private boolean checkIsOpen_;
    /**
     * <pre>
     * mandatory, has opened check
     * </pre>
     *
     * <code>required bool CheckIsOpen = 8;</code>
     */
    public boolean hasCheckIsOpen() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     * mandatory, has opened check
     * </pre>
     *
     * <code>required bool CheckIsOpen = 8;</code>
     */
    public boolean getCheckIsOpen() {
      return checkIsOpen_;
    }

    public static final int LASTDOCNUM_FIELD_NUMBER = 9;
    private int lastDocNum_;
    /**
     * <pre>
     * last document number
     * </pre>
     *
     * <code>optional uint32 LastDocNum = 9;</code>
     */
    public boolean hasLastDocNum() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     * last document number
     * </pre>
     *
     * <code>optional uint32 LastDocNum = 9;</code>
     */
    public int getLastDocNum() {
      return lastDocNum_;
    }

    public static final int LASTDOCDATE_FIELD_NUMBER = 10;
    private GeneralStructures.PrDateTime_T lastDocDate_;
    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    public boolean hasLastDocDate() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    public GeneralStructures.PrDateTime_T getLastDocDate() {
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }
    /**
     * <pre>
     * last document date
     * </pre>
     *
     * <code>optional .PrDateTime_T LastDocDate = 10;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }

    public static final int CHECKLASTNUM_FIELD_NUMBER = 11;
    private int checkLastNum_;
    /**
     * <pre>
     * last check number
     * </pre>
     *
     * <code>optional uint32 CheckLastNum = 11;</code>
     */
    public boolean hasCheckLastNum() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * last check number
     * </pre>
     *
     * <code>optional uint32 CheckLastNum = 11;</code>
     */
    public int getCheckLastNum() {
      return checkLastNum_;
    }

    public static final int CHECKGOODSQTY_FIELD_NUMBER = 12;
    private int checkGoodsQty_;
    /**
     * <pre>
     * goods quantity in current check
     * </pre>
     *
     * <code>required uint32 CheckGoodsQty = 12;</code>
     */
    public boolean hasCheckGoodsQty() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <pre>
     * goods quantity in current check
     * </pre>
     *
     * <code>required uint32 CheckGoodsQty = 12;</code>
     */
    public int getCheckGoodsQty() {
      return checkGoodsQty_;
    }

    public static final int FNSTATUS_FIELD_NUMBER = 13;
    private int fNStatus_;
    /**
     * <pre>
     * fiscal storage status
     * </pre>
     *
     * <code>required uint32 FNStatus = 13;</code>
     */
    public boolean hasFNStatus() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <pre>
     * fiscal storage status
     * </pre>
     *
     * <code>required uint32 FNStatus = 13;</code>
     */
    public int getFNStatus() {
      return fNStatus_;
    }

    public static final int FNSERIALNUMBER_FIELD_NUMBER = 14;
    /**
     * Holds either a String or a ByteString. The getters below swap in the converted form as a
     * cache. volatile makes that swap visible to other threads reading the same message.
     */
    private volatile java.lang.Object fNSerialNumber_;
    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    public boolean hasFNSerialNumber() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    public java.lang.String getFNSerialNumber() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the raw
        // bytes stay, so writeTo and getFNSerialNumberBytes still reproduce them exactly, and
        // every call decodes again.
        if (bs.isValidUtf8()) {
          fNSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * serial number in string presentation
     * </pre>
     *
     * <code>required string FNSerialNumber = 14;</code>
     */
    public com.google.protobuf.ByteString
        getFNSerialNumberBytes() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // Caches the encoded bytes so later writes and size computations do not encode again.
        // After this the field holds a ByteString, and the next getFNSerialNumber decodes it and
        // caches the String again.
        fNSerialNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CASHBALANCE_FIELD_NUMBER = 15;
    private long cashBalance_;
    /**
     * <pre>
     * cash balance
     * </pre>
     *
     * <code>optional uint64 CashBalance = 15;</code>
     */
    public boolean hasCashBalance() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <pre>
     * cash balance
     * </pre>
     *
     * <code>optional uint64 CashBalance = 15;</code>
     */
    public long getCashBalance() {
      return cashBalance_;
    }

    public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 16;
    private int backlogDocumentsCounter_;
    /**
     * <pre>
     * quantity of backlog documents in fiscal storage
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     */
    public boolean hasBacklogDocumentsCounter() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <pre>
     * quantity of backlog documents in fiscal storage
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
     */
    public int getBacklogDocumentsCounter() {
      return backlogDocumentsCounter_;
    }

    public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 17;
    private int backlogDocumentFirstNumber_;
    /**
     * <pre>
     * number of first document on backlog
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     */
    public boolean hasBacklogDocumentFirstNumber() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <pre>
     * number of first document on backlog
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
     */
    public int getBacklogDocumentFirstNumber() {
      return backlogDocumentFirstNumber_;
    }

    public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 18;
    private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    public boolean hasBacklogDocumentFirstDateTime() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }
    /**
     * <pre>
     * date and time of establishing first document on backlog
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Caching is
     * valid because a built message's fields do not change.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Seven required fields are checked for presence: RequestID, Err, KKTDate, CheckIsOpen,
      // CheckGoodsQty, FNStatus and FNSerialNumber. A required field set to 0, false or an empty
      // string counts as present.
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
      // The nested checks for Err and KKTDate are unconditional because both are required. Their
      // presence was already confirmed above.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getKKTDate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Optional nested messages are checked only when present, so an absent ShiftOpenDate does
      // not fail the message.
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
     * Writes only fields whose presence bit is set, in ascending field-number order, then appends
     * unknown fields last. It must stay in step with getSerializedSize, which sums the same
     * fields. Otherwise a length-prefixed write would announce a size different from the bytes
     * emitted.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeUInt32 treats the int as unsigned, so -1 goes out as 4294967295 in five varint
        // bytes.
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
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
        // writeString accepts either stored form and writes the bytes as held, without decoding.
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
      // Unknown fields captured during parsing are written back, so passing a message through
      // keeps fields this class does not know.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed. For example, RequestID = 150 costs 1 tag byte
      // plus 2 varint bytes = 3. BacklogDocumentsCounter = 1 costs 2 tag bytes plus 1 = 3.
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
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // Other message types fall back to the descriptor-based comparison of the superclass.
      if (!(obj instanceof PrAnswGetStatusKKT)) {
        return super.equals(obj);
      }
      PrAnswGetStatusKKT other = (PrAnswGetStatusKKT) obj;

      // Presence is compared before the value. An unset RequestID and a RequestID set to 0 are
      // unequal, even though both getters return 0.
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
        // Compares decoded strings, not the raw bytes held.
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
      // Unknown fields take part in equality, so two messages that differ only in unrecognized
      // fields are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A memoizedHashCode of 0 means not yet computed. A hash that really comes out as 0 is
      // therefore recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The seed is 41 and the descriptor is mixed in at 19. Each present field adds its field
      // number at 37 and then its value at 53, and unknown fields are added at 29. Mixing in the
      // number means the same value in two different fields hashes differently. Only fields that
      // equals compares take part, which keeps equal messages at equal hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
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
        // The 64-bit balance is folded to an int by hashLong rather than truncated.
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
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads go through PARSER, which rejects a message missing a required field. Use
     * PARSER.parsePartialFrom to accept incomplete input.
     */
    public static PrAnswGetStatusKKT parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetStatusKKT parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetStatusKKT parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetStatusKKT parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads use parseWithIOException, so a plain IOException from the stream
     * propagates as is rather than wrapped.
     */
    public static PrAnswGetStatusKKT parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes. Returns null if the stream is
     * already at its end.
     */
    public static PrAnswGetStatusKKT parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswGetStatusKKT parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswGetStatusKKT parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE gives a fresh, empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswGetStatusKKT prototype) {
      // Starts empty and merges the prototype in, so only fields present in the prototype are set.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging it is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified when this builder changes, which keeps an enclosing builder's view
      // current.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrAnswGetStatusKKT}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswGetStatusKKT)
        PrAnswGetStatusKKTOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswGetStatusKKTOuterClass.internal_static_PrAnswGetStatusKKT_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswGetStatusKKTOuterClass.internal_static_PrAnswGetStatusKKT_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswGetStatusKKT.class, Builder.class);
      }

      // Construct using PrAnswGetStatusKKT.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, all five nested field builders are
       * created up front. Otherwise each is created on first use of its getXBuilder.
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
      /**
       * Resets every value and its presence bit. A nested field that already has a field builder
       * clears that builder in place rather than dropping it, so a child builder handed out
       * earlier stays attached.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        requestID_ = 0;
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
        bitField0_ = (bitField0_ & ~0x00000004);
        paperPresence_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        shiftState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        if (shiftOpenDateBuilder_ == null) {
          shiftOpenDate_ = null;
        } else {
          shiftOpenDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        checkIsOpen_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        lastDocNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = null;
        } else {
          lastDocDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        checkLastNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        checkGoodsQty_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        fNStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        fNSerialNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        cashBalance_ = 0L;
        bitField0_ = (bitField0_ & ~0x00004000);
        backlogDocumentsCounter_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        backlogDocumentFirstNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswGetStatusKKTOuterClass.internal_static_PrAnswGetStatusKKT_descriptor;
      }

      @java.lang.Override
      public PrAnswGetStatusKKT getDefaultInstanceForType() {
        return PrAnswGetStatusKKT.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when any required field is missing. buildPartial does
       * not check.
       */
      @java.lang.Override
      public PrAnswGetStatusKKT build() {
        PrAnswGetStatusKKT result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public PrAnswGetStatusKKT buildPartial() {
        // Only fields whose presence bit is set are copied. The others keep the defaults of the
        // new message.
        PrAnswGetStatusKKT result = new PrAnswGetStatusKKT(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (errBuilder_ == null) {
            result.err_ = err_;
          } else {
            result.err_ = errBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (kKTDateBuilder_ == null) {
            result.kKTDate_ = kKTDate_;
          } else {
            result.kKTDate_ = kKTDateBuilder_.build();
          }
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
          if (shiftOpenDateBuilder_ == null) {
            result.shiftOpenDate_ = shiftOpenDate_;
          } else {
            result.shiftOpenDate_ = shiftOpenDateBuilder_.build();
          }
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
          if (lastDocDateBuilder_ == null) {
            result.lastDocDate_ = lastDocDate_;
          } else {
            result.lastDocDate_ = lastDocDateBuilder_.build();
          }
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
        // The serial number object is copied whatever the bit says. Presence is still decided by
        // to_bitField0_.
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
          if (backlogDocumentFirstDateTimeBuilder_ == null) {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTime_;
          } else {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00020000;
        }
        // The result gets its own presence mask, and the builder keeps its own, so later builder
        // edits do not show in this result.
        result.bitField0_ = to_bitField0_;
        // onBuilt marks this builder clean, so its next change notifies a parent again.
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
        // Messages of other types are merged field by field through reflection.
        if (other instanceof PrAnswGetStatusKKT) {
          return mergeFrom((PrAnswGetStatusKKT)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrAnswGetStatusKKT other) {
        // Merging the default instance changes nothing, and the early return skips the onChanged
        // notification.
        if (other == PrAnswGetStatusKKT.getDefaultInstance()) return this;
        // A scalar present in other overwrites this builder's value. An absent one leaves it
        // untouched.
        if (other.hasRequestID()) {
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          // Nested message fields are merged into the current value, not replaced.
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
          bitField0_ |= 0x00002000;
          // Copies the raw stored object, String or ByteString, without decoding it.
          fNSerialNumber_ = other.fNSerialNumber_;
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
        // Unknown fields from other are merged in.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not memoized, unlike the message version, because a builder keeps changing.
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

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PrAnswGetStatusKKT parsedMessage = null;
        try {
          // parsePartialFrom does not check required fields. On failure the partly read message is
          // still merged in the finally block, and unwrapIOException rethrows the original
          // IOException if one was wrapped. The builder therefore keeps every field read before
          // the error.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PrAnswGetStatusKKT) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, with the same layout as the message: field n uses bit
       * n-1.
       */
      private int bitField0_;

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
        // Any int is accepted. A negative value stands for a uint32 above 2147483647.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_T getErr() {
        if (errBuilder_ == null) {
          return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(GeneralStructures.PrError_T value) {
        // Null is rejected only on the path without a field builder. Once a field builder exists,
        // the value goes to it, and the field builder is then the only holder of Err.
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(
          GeneralStructures.PrError_T.Builder builderForValue) {
        // The passed builder is built at once. Later edits to it do not reach this field.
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder mergeErr(GeneralStructures.PrError_T value) {
        // When Err is already present with a non-default value, the current and incoming values
        // are merged (the incoming fields over the current ones) and the result is stored. Otherwise the incoming value is stored as
        // is. Once a field builder exists, the merge goes through it instead.
        if (errBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
              err_ != null &&
              err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
            err_ = GeneralStructures.PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder clearErr() {
        // Clears the value and its presence bit. An existing field builder is cleared in place and
        // kept.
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        // Sets the presence bit before any edit, so merely asking for the builder makes Err
        // present. build then also requires that nested message to be initialized.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * error
       * </pre>
       *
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
       * <pre>
       * error
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> 
          getErrFieldBuilder() {
        // On first use the field builder takes over the current value, and err_ is nulled so only
        // one place holds it. From then on every read and write goes through errBuilder_. isClean
        // is passed so the child's changes are reported upward.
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public boolean hasKKTDate() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       * date and time on KKT
       * </pre>
       *
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public GeneralStructures.PrDateTime_T getKKTDate() {
        if (kKTDateBuilder_ == null) {
          return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
        } else {
          return kKTDateBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * date and time on KKT
       * </pre>
       *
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public Builder mergeKKTDate(GeneralStructures.PrDateTime_T value) {
        if (kKTDateBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
              kKTDate_ != null &&
              kKTDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            // Same rule as mergeErr. A present, non-default date is combined with the incoming one
            // by merging and the result is stored. Otherwise the incoming value replaces it.
            kKTDate_ = GeneralStructures.PrDateTime_T.newBuilder(kKTDate_).mergeFrom(value).buildPartial();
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getKKTDateBuilder() {
        // Asking for the builder marks KKTDate present even if nothing is edited.
        bitField0_ |= 0x00000004;
        onChanged();
        return getKKTDateFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * date and time on KKT
       * </pre>
       *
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
       * <pre>
       * date and time on KKT
       * </pre>
       *
       * <code>required .PrDateTime_T KKTDate = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          getKKTDateFieldBuilder() {
        // Same hand-over as for Err: kKTDate_ is nulled and kKTDateBuilder_ becomes the only
        // holder.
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
       * <pre>
       * has paper in KKT
       * </pre>
       *
       * <code>optional bool PaperPresence = 4;</code>
       */
      public boolean hasPaperPresence() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <pre>
       * has paper in KKT
       * </pre>
       *
       * <code>optional bool PaperPresence = 4;</code>
       */
      public boolean getPaperPresence() {
        return paperPresence_;
      }
      /**
       * <pre>
       * has paper in KKT
       * </pre>
       *
       * <code>optional bool PaperPresence = 4;</code>
       */
      public Builder setPaperPresence(boolean value) {
        bitField0_ |= 0x00000008;
        paperPresence_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * has paper in KKT
       * </pre>
       *
       * <code>optional bool PaperPresence = 4;</code>
       */
      public Builder clearPaperPresence() {
        bitField0_ = (bitField0_ & ~0x00000008);
        paperPresence_ = false;
        onChanged();
        return this;
      }

      private int shiftState_ ;
      /**
       * <pre>
       * shift state
       * </pre>
       *
       * <code>optional uint32 ShiftState = 5;</code>
       */
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <pre>
       * shift state
       * </pre>
       *
       * <code>optional uint32 ShiftState = 5;</code>
       */
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <pre>
       * shift state
       * </pre>
       *
       * <code>optional uint32 ShiftState = 5;</code>
       */
      public Builder setShiftState(int value) {
        bitField0_ |= 0x00000010;
        shiftState_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * shift state
       * </pre>
       *
       * <code>optional uint32 ShiftState = 5;</code>
       */
      public Builder clearShiftState() {
        bitField0_ = (bitField0_ & ~0x00000010);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      private int shiftNumber_ ;
      /**
       * <pre>
       * shift number
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 6;</code>
       */
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <pre>
       * shift number
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 6;</code>
       */
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <pre>
       * shift number
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 6;</code>
       */
      public Builder setShiftNumber(int value) {
        bitField0_ |= 0x00000020;
        shiftNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * shift number
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 6;</code>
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public boolean hasShiftOpenDate() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <pre>
       * date and time of shift opening
       * </pre>
       *
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public GeneralStructures.PrDateTime_T getShiftOpenDate() {
        if (shiftOpenDateBuilder_ == null) {
          return shiftOpenDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftOpenDate_;
        } else {
          return shiftOpenDateBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * date and time of shift opening
       * </pre>
       *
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public Builder mergeShiftOpenDate(GeneralStructures.PrDateTime_T value) {
        if (shiftOpenDateBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
              shiftOpenDate_ != null &&
              shiftOpenDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            // Same rule as mergeKKTDate. A present, non-default value is combined with the
            // incoming one by merging, otherwise replaced.
            shiftOpenDate_ = GeneralStructures.PrDateTime_T.newBuilder(shiftOpenDate_).mergeFrom(value).buildPartial();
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
       * <code>optional .PrDateTime_T ShiftOpenDate = 7;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getShiftOpenDateBuilder() {
        // Asking for the builder marks the optional ShiftOpenDate present. isInitialized then
        // checks it.
        bitField0_ |= 0x00000040;
        onChanged();
        return getShiftOpenDateFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * date and time of shift opening
       * </pre>
       *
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
       * <pre>
       * date and time of shift opening
       * </pre>
       *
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
       * <pre>
       * mandatory, has opened check
       * </pre>
       *
       * <code>required bool CheckIsOpen = 8;</code>
       */
      public boolean hasCheckIsOpen() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <pre>
       * mandatory, has opened check
       * </pre>
       *
       * <code>required bool CheckIsOpen = 8;</code>
       */
      public boolean getCheckIsOpen() {
        return checkIsOpen_;
      }
      /**
       * <pre>
       * mandatory, has opened check
       * </pre>
       *
       * <code>required bool CheckIsOpen = 8;</code>
       */
      public Builder setCheckIsOpen(boolean value) {
        bitField0_ |= 0x00000080;
        checkIsOpen_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * mandatory, has opened check
       * </pre>
       *
       * <code>required bool CheckIsOpen = 8;</code>
       */
      public Builder clearCheckIsOpen() {
        bitField0_ = (bitField0_ & ~0x00000080);
        checkIsOpen_ = false;
        onChanged();
        return this;
      }

      private int lastDocNum_ ;
      /**
       * <pre>
       * last document number
       * </pre>
       *
       * <code>optional uint32 LastDocNum = 9;</code>
       */
      public boolean hasLastDocNum() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <pre>
       * last document number
       * </pre>
       *
       * <code>optional uint32 LastDocNum = 9;</code>
       */
      public int getLastDocNum() {
        return lastDocNum_;
      }
      /**
       * <pre>
       * last document number
       * </pre>
       *
       * <code>optional uint32 LastDocNum = 9;</code>
       */
      public Builder setLastDocNum(int value) {
        bitField0_ |= 0x00000100;
        lastDocNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * last document number
       * </pre>
       *
       * <code>optional uint32 LastDocNum = 9;</code>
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
       * <pre>
       * last document date
       * </pre>
       *
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public boolean hasLastDocDate() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <pre>
       * last document date
       * </pre>
       *
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public GeneralStructures.PrDateTime_T getLastDocDate() {
        if (lastDocDateBuilder_ == null) {
          return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
        } else {
          return lastDocDateBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * last document date
       * </pre>
       *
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
       * <pre>
       * last document date
       * </pre>
       *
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
       * <pre>
       * last document date
       * </pre>
       *
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public Builder mergeLastDocDate(GeneralStructures.PrDateTime_T value) {
        if (lastDocDateBuilder_ == null) {
          if (((bitField0_ & 0x00000200) != 0) &&
              lastDocDate_ != null &&
              lastDocDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            // Same combine-or-replace rule as the other date fields.
            lastDocDate_ = GeneralStructures.PrDateTime_T.newBuilder(lastDocDate_).mergeFrom(value).buildPartial();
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
       * <pre>
       * last document date
       * </pre>
       *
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
       * <pre>
       * last document date
       * </pre>
       *
       * <code>optional .PrDateTime_T LastDocDate = 10;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getLastDocDateBuilder() {
        // Marks LastDocDate present as soon as the builder is requested.
        bitField0_ |= 0x00000200;
        onChanged();
        return getLastDocDateFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * last document date
       * </pre>
       *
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
       * <pre>
       * last document date
       * </pre>
       *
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
       * <pre>
       * last check number
       * </pre>
       *
       * <code>optional uint32 CheckLastNum = 11;</code>
       */
      public boolean hasCheckLastNum() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <pre>
       * last check number
       * </pre>
       *
       * <code>optional uint32 CheckLastNum = 11;</code>
       */
      public int getCheckLastNum() {
        return checkLastNum_;
      }
      /**
       * <pre>
       * last check number
       * </pre>
       *
       * <code>optional uint32 CheckLastNum = 11;</code>
       */
      public Builder setCheckLastNum(int value) {
        bitField0_ |= 0x00000400;
        checkLastNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * last check number
       * </pre>
       *
       * <code>optional uint32 CheckLastNum = 11;</code>
       */
      public Builder clearCheckLastNum() {
        bitField0_ = (bitField0_ & ~0x00000400);
        checkLastNum_ = 0;
        onChanged();
        return this;
      }

      private int checkGoodsQty_ ;
      /**
       * <pre>
       * goods quantity in current check
       * </pre>
       *
       * <code>required uint32 CheckGoodsQty = 12;</code>
       */
      public boolean hasCheckGoodsQty() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <pre>
       * goods quantity in current check
       * </pre>
       *
       * <code>required uint32 CheckGoodsQty = 12;</code>
       */
      public int getCheckGoodsQty() {
        return checkGoodsQty_;
      }
      /**
       * <pre>
       * goods quantity in current check
       * </pre>
       *
       * <code>required uint32 CheckGoodsQty = 12;</code>
       */
      public Builder setCheckGoodsQty(int value) {
        bitField0_ |= 0x00000800;
        checkGoodsQty_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * goods quantity in current check
       * </pre>
       *
       * <code>required uint32 CheckGoodsQty = 12;</code>
       */
      public Builder clearCheckGoodsQty() {
        bitField0_ = (bitField0_ & ~0x00000800);
        checkGoodsQty_ = 0;
        onChanged();
        return this;
      }

      private int fNStatus_ ;
      /**
       * <pre>
       * fiscal storage status
       * </pre>
       *
       * <code>required uint32 FNStatus = 13;</code>
       */
      public boolean hasFNStatus() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <pre>
       * fiscal storage status
       * </pre>
       *
       * <code>required uint32 FNStatus = 13;</code>
       */
      public int getFNStatus() {
        return fNStatus_;
      }
      /**
       * <pre>
       * fiscal storage status
       * </pre>
       *
       * <code>required uint32 FNStatus = 13;</code>
       */
      public Builder setFNStatus(int value) {
        bitField0_ |= 0x00001000;
        fNStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * fiscal storage status
       * </pre>
       *
       * <code>required uint32 FNStatus = 13;</code>
       */
      public Builder clearFNStatus() {
        bitField0_ = (bitField0_ & ~0x00001000);
        fNStatus_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds a String or a ByteString, like the message field, but it is not volatile because a
       * builder is not shared across threads.
       */
      private java.lang.Object fNSerialNumber_ = "";
      /**
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public boolean hasFNSerialNumber() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public java.lang.String getFNSerialNumber() {
        java.lang.Object ref = fNSerialNumber_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          // Decoded text is cached only when the bytes are valid UTF-8, so invalid bytes keep
          // their exact form for writing.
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
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public com.google.protobuf.ByteString
          getFNSerialNumberBytes() {
        java.lang.Object ref = fNSerialNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          // Caches the encoded bytes. The next getFNSerialNumber decodes again.
          fNSerialNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public Builder setFNSerialNumber(
          java.lang.String value) {
        if (value == null) {
    // Null is rejected before the presence bit is touched, so a failed call leaves the builder
    // unchanged.
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        fNSerialNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public Builder clearFNSerialNumber() {
        bitField0_ = (bitField0_ & ~0x00002000);
        // Resets to the default instance's value rather than null, so the getters never meet a
        // null.
        fNSerialNumber_ = getDefaultInstance().getFNSerialNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * serial number in string presentation
       * </pre>
       *
       * <code>required string FNSerialNumber = 14;</code>
       */
      public Builder setFNSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        // The bytes are stored as given, without a UTF-8 check. Invalid sequences only show up
        // when getFNSerialNumber decodes them.
        fNSerialNumber_ = value;
        onChanged();
        return this;
      }

      private long cashBalance_ ;
      /**
       * <pre>
       * cash balance
       * </pre>
       *
       * <code>optional uint64 CashBalance = 15;</code>
       */
      public boolean hasCashBalance() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <pre>
       * cash balance
       * </pre>
       *
       * <code>optional uint64 CashBalance = 15;</code>
       */
      public long getCashBalance() {
        return cashBalance_;
      }
      /**
       * <pre>
       * cash balance
       * </pre>
       *
       * <code>optional uint64 CashBalance = 15;</code>
       */
      public Builder setCashBalance(long value) {
        // Any long is accepted. A negative value stands for a uint64 above 9223372036854775807.
        bitField0_ |= 0x00004000;
        cashBalance_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * cash balance
       * </pre>
       *
       * <code>optional uint64 CashBalance = 15;</code>
       */
      public Builder clearCashBalance() {
        bitField0_ = (bitField0_ & ~0x00004000);
        cashBalance_ = 0L;
        onChanged();
        return this;
      }

      private int backlogDocumentsCounter_ ;
      /**
       * <pre>
       * quantity of backlog documents in fiscal storage
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       */
      public boolean hasBacklogDocumentsCounter() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <pre>
       * quantity of backlog documents in fiscal storage
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       */
      public int getBacklogDocumentsCounter() {
        return backlogDocumentsCounter_;
      }
      /**
       * <pre>
       * quantity of backlog documents in fiscal storage
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       */
      public Builder setBacklogDocumentsCounter(int value) {
        bitField0_ |= 0x00008000;
        backlogDocumentsCounter_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * quantity of backlog documents in fiscal storage
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 16;</code>
       */
      public Builder clearBacklogDocumentsCounter() {
        bitField0_ = (bitField0_ & ~0x00008000);
        backlogDocumentsCounter_ = 0;
        onChanged();
        return this;
      }

      private int backlogDocumentFirstNumber_ ;
      /**
       * <pre>
       * number of first document on backlog
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       */
      public boolean hasBacklogDocumentFirstNumber() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <pre>
       * number of first document on backlog
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       */
      public int getBacklogDocumentFirstNumber() {
        return backlogDocumentFirstNumber_;
      }
      /**
       * <pre>
       * number of first document on backlog
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
       */
      public Builder setBacklogDocumentFirstNumber(int value) {
        bitField0_ |= 0x00010000;
        backlogDocumentFirstNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * number of first document on backlog
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 17;</code>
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public boolean hasBacklogDocumentFirstDateTime() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        } else {
          return backlogDocumentFirstDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          if (((bitField0_ & 0x00020000) != 0) &&
              backlogDocumentFirstDateTime_ != null &&
              backlogDocumentFirstDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            // Same combine-or-replace rule as the other date fields.
            backlogDocumentFirstDateTime_ = GeneralStructures.PrDateTime_T.newBuilder(backlogDocumentFirstDateTime_).mergeFrom(value).buildPartial();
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 18;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
        // Marks BacklogDocumentFirstDateTime present as soon as the builder is requested.
        bitField0_ |= 0x00020000;
        onChanged();
        return getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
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
       * <pre>
       * date and time of establishing first document on backlog
       * </pre>
       *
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


      // @@protoc_insertion_point(builder_scope:PrAnswGetStatusKKT)
    }

    // @@protoc_insertion_point(class_scope:PrAnswGetStatusKKT)
    private static final PrAnswGetStatusKKT DEFAULT_INSTANCE;
    static {
      // The shared instance with every field unset. getDefaultInstance returns it, and newBuilder
      // starts from it.
      DEFAULT_INSTANCE = new PrAnswGetStatusKKT();
    }

    public static PrAnswGetStatusKKT getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the stream constructor above. parser() returns this same object and is the
     * non-deprecated way to reach it.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswGetStatusKKT>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswGetStatusKKT>() {
      @java.lang.Override
      public PrAnswGetStatusKKT parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrAnswGetStatusKKT(input, extensionRegistry);
      }
    };

    /**
     * Returns the same parser as PARSER. Its parse methods check required fields, and
     * parsePartialFrom does not.
     */
    public static com.google.protobuf.Parser<PrAnswGetStatusKKT> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswGetStatusKKT> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrAnswGetStatusKKT getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswGetStatusKKT_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswGetStatusKKT_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of this message's schema. The field names, numbers, types and labels in it
    // must agree with the tags, masks and required checks used in this class, because reflective
    // access relies on it.
    String[] descriptorData = {
      "\n\030PrAnswGetStatusKKT.proto\032\027GeneralStruc" +
      "tures.proto\"\371\003\n\022PrAnswGetStatusKKT\022\021\n\tRe" +
      "questID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\036" +
      "\n\007KKTDate\030\003 \002(\0132\r.PrDateTime_T\022\025\n\rPaper" +
      "Presence\030\004 \001(\010\022\022\n\nShiftState\030\005 \001(\r\022\023\n\013S" +
      "hiftNumber\030\006 \001(\r\022$\n\rShiftOpenDate\030\007 \001(\0132" +
      "\r.PrDateTime_T\022\023\n\013CheckIsOpen\030\010 \002(\010\022\022\n\nL" +
      "astDocNum\030\t \001(\r\022\"\n\013LastDocDate\030\n \001(\0132\r.P" +
      "rDateTime_T\022\024\n\014CheckLastNum\030\013 \001(\r\022\025\n\rChe" +
      "ckGoodsQty\030\014 \002(\r\022\020\n\010FNStatus\030\r \002(\r\022\026\n\016FNS" +
      "erialNumber\030\016 \002(\t\022\023\n\013CashBalance\030\017 \001(\004\022\037\n" +
      "\027BacklogDocumentsCounter\030\020 \001(\r\022\"\n\032Backlog" +
      "DocumentFirstNumber\030\021 \001(\r\0223\n\034BacklogDocum" +
      "entFirstDateTime\030\022 \001(\0132\r.PrDateTime_TB-\n+" +
      "com.melrinia.cashdesk.hardware.mercurius_pro" +
      "to"
    };
    // Built with the GeneralStructures descriptor as its single dependency. That descriptor must
    // be available first because Err and the date fields use its types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
        });
    // Index 0 because this schema declares a single message type.
    internal_static_PrAnswGetStatusKKT_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field-number order, 1 to 18. Reflection looks up the getX, setX and hasX
    // methods by these names. Renaming an accessor without updating this list breaks getField and
    // setField.
    internal_static_PrAnswGetStatusKKT_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswGetStatusKKT_descriptor,
        new java.lang.String[] { "RequestID", "Err", "KKTDate", "PaperPresence", "ShiftState", "ShiftNumber", "ShiftOpenDate", "CheckIsOpen", "LastDocNum", "LastDocDate", "CheckLastNum", "CheckGoodsQty", "FNStatus", "FNSerialNumber", "CashBalance", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", });
    // Touches GeneralStructures so that its descriptor is initialized whenever this class is.
    GeneralStructures.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
