package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holder for the PrAnswShiftCloseResult message type and its schema descriptor. It is never
 * instantiated; every member is static.
 */
public final class PrAnswShiftCloseResultOuterClass {
  private PrAnswShiftCloseResultOuterClass() {}
  /**
   * The message declares no extensions, so there is nothing to register here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full registry is a subtype of the lite one, so this just forwards to the lite overload,
   * which also does nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so callers can read fields
   * from either without copying.
   */
  public interface PrAnswShiftCloseResultOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswShiftCloseResult)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    boolean hasShiftDateTime();
    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    GeneralStructures.PrDateTime_T getShiftDateTime();
    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder();

    /**
     * <pre>
     * Порядковый номер закрываемой смены.
     * </pre>
     *
     * <code>required uint32 ShiftNumber = 2;</code>
     */
    boolean hasShiftNumber();
    /**
     * <pre>
     * Порядковый номер закрываемой смены.
     * </pre>
     *
     * <code>required uint32 ShiftNumber = 2;</code>
     */
    int getShiftNumber();

    /**
     * <pre>
     * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
     * </pre>
     *
     * <code>required uint32 ShiftDocNum = 3;</code>
     */
    boolean hasShiftDocNum();
    /**
     * <pre>
     * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
     * </pre>
     *
     * <code>required uint32 ShiftDocNum = 3;</code>
     */
    int getShiftDocNum();

    /**
     * <pre>
     * Фискальный признак Z-отчета.
     * </pre>
     *
     * <code>required uint64 FiscalSign = 4;</code>
     */
    boolean hasFiscalSign();
    /**
     * <pre>
     * Фискальный признак Z-отчета.
     * </pre>
     *
     * <code>required uint64 FiscalSign = 4;</code>
     */
    long getFiscalSign();

    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    boolean hasCountersShift();
    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    PrCounters2OuterClass.PrCounters2 getCountersShift();
    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    PrCounters2OuterClass.PrCounters2OrBuilder getCountersShiftOrBuilder();

    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    boolean hasCountersFN();
    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    PrCounters2OuterClass.PrCounters2 getCountersFN();
    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder();

    /**
     * <pre>
     * Количество кассовых чеков за смену
     * </pre>
     *
     * <code>required uint32 NumberOfChecks = 7;</code>
     */
    boolean hasNumberOfChecks();
    /**
     * <pre>
     * Количество кассовых чеков за смену
     * </pre>
     *
     * <code>required uint32 NumberOfChecks = 7;</code>
     */
    int getNumberOfChecks();

    /**
     * <pre>
     * Количество кассовых документов за смену
     * </pre>
     *
     * <code>required uint32 NumberOfDocuments = 8;</code>
     */
    boolean hasNumberOfDocuments();
    /**
     * <pre>
     * Количество кассовых документов за смену
     * </pre>
     *
     * <code>required uint32 NumberOfDocuments = 8;</code>
     */
    int getNumberOfDocuments();

    /**
     * <pre>
     * Баланс денег в кассе
     * </pre>
     *
     * <code>optional uint64 CashBalance = 9;</code>
     */
    boolean hasCashBalance();
    /**
     * <pre>
     * Баланс денег в кассе
     * </pre>
     *
     * <code>optional uint64 CashBalance = 9;</code>
     */
    long getCashBalance();

    /**
     * <pre>
     * Количество ожидающих передачи в ОФД документов
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
     */
    boolean hasBacklogDocumentsCounter();
    /**
     * <pre>
     * Количество ожидающих передачи в ОФД документов
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
     */
    int getBacklogDocumentsCounter();

    /**
     * <pre>
     * Номер самого старого документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
     */
    boolean hasBacklogDocumentFirstNumber();
    /**
     * <pre>
     * Номер самого старого документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
     */
    int getBacklogDocumentFirstNumber();

    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    boolean hasBacklogDocumentFirstDateTime();
    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();
    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();

    /**
     * <pre>
     * 1 - есть ошибка ФН
     * </pre>
     *
     * <code>optional bool FNError = 13;</code>
     */
    boolean hasFNError();
    /**
     * <pre>
     * 1 - есть ошибка ФН
     * </pre>
     *
     * <code>optional bool FNError = 13;</code>
     */
    boolean getFNError();

    /**
     * <pre>
     * 1 - переполнение ФН
     * </pre>
     *
     * <code>optional bool FNOverflow = 14;</code>
     */
    boolean hasFNOverflow();
    /**
     * <pre>
     * 1 - переполнение ФН
     * </pre>
     *
     * <code>optional bool FNOverflow = 14;</code>
     */
    boolean getFNOverflow();

    /**
     * <pre>
     * 1 - критическая ошибка ФН
     * </pre>
     *
     * <code>optional bool FNFail = 15;</code>
     */
    boolean hasFNFail();
    /**
     * <pre>
     * 1 - критическая ошибка ФН
     * </pre>
     *
     * <code>optional bool FNFail = 15;</code>
     */
    boolean getFNFail();

    /**
     * <pre>
     * 1 - превышено время ожидания соединения с ОФД
     * </pre>
     *
     * <code>optional bool OFDtimeout = 16;</code>
     */
    boolean hasOFDtimeout();
    /**
     * <pre>
     * 1 - превышено время ожидания соединения с ОФД
     * </pre>
     *
     * <code>optional bool OFDtimeout = 16;</code>
     */
    boolean getOFDtimeout();

    /**
     * <pre>
     * 0 - ok, иначе код ошибки при связи с ОФД
     * </pre>
     *
     * <code>optional uint32 OFDMessage = 17;</code>
     */
    boolean hasOFDMessage();
    /**
     * <pre>
     * 0 - ok, иначе код ошибки при связи с ОФД
     * </pre>
     *
     * <code>optional uint32 OFDMessage = 17;</code>
     */
    int getOFDMessage();

    /**
     * <pre>
     * версия ФФД
     * </pre>
     *
     * <code>required uint32 FFDNum = 18;</code>
     */
    boolean hasFFDNum();
    /**
     * <pre>
     * версия ФФД
     * </pre>
     *
     * <code>required uint32 FFDNum = 18;</code>
     */
    int getFFDNum();

    /**
     * <code>optional uint32 WrongMark = 19;</code>
     */
    boolean hasWrongMark();
    /**
     * <code>optional uint32 WrongMark = 19;</code>
     */
    int getWrongMark();

    /**
     * <pre>
     * кол-во ошибочных запросов
     * </pre>
     *
     * <code>optional uint32 WrongQuery = 20;</code>
     */
    boolean hasWrongQuery();
    /**
     * <pre>
     * кол-во ошибочных запросов
     * </pre>
     *
     * <code>optional uint32 WrongQuery = 20;</code>
     */
    int getWrongQuery();

    /**
     * <code>optional uint32 BacklogNoticeCounter = 21;</code>
     */
    boolean hasBacklogNoticeCounter();
    /**
     * <code>optional uint32 BacklogNoticeCounter = 21;</code>
     */
    int getBacklogNoticeCounter();

    /**
     * <pre>
     * Количество оставшихся ключей ФП
     * </pre>
     *
     * <code>required uint32 FNKeysRest = 22;</code>
     */
    boolean hasFNKeysRest();
    /**
     * <pre>
     * Количество оставшихся ключей ФП
     * </pre>
     *
     * <code>required uint32 FNKeysRest = 22;</code>
     */
    int getFNKeysRest();
  }
  /**
   * <pre>
   **************   PrAnswShiftCloseResult   **************
   * </pre>
   *
   * Protobuf type {@code PrAnswShiftCloseResult}
   */
  public  static final class PrAnswShiftCloseResult extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswShiftCloseResult)
      PrAnswShiftCloseResultOrBuilder {
  /**
   * Result of closing a shift: when it closed, shift and document numbers, the fiscal sign, shift
   * and FN counters, and OFD backlog and error flags. Ten fields are required (1–8, 18, 22).
   * isInitialized() and build() reject a message missing any of them, but parsing on its own does
   * not.
   */
  private static final long serialVersionUID = 0L;
    // Use PrAnswShiftCloseResult.newBuilder() to construct.
    private PrAnswShiftCloseResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The builder hands over its field values and unknown fields. Callers must still copy the
      // has-bits themselves, as buildPartial() does.
      super(builder);
    }
    /**
     * Leaves every field at its zero value with no has-bits set. This is the state of
     * DEFAULT_INSTANCE.
     */
    private PrAnswShiftCloseResult() {
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // The runtime calls this to create empty instances; the parameter only keeps the signature
      // distinct.
      return new PrAnswShiftCloseResult();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses fields one tag at a time until end of input (tag 0) or an end-group tag. A field may
     * appear more than once: a later scalar overwrites the earlier value, and a later sub-message
     * is merged into the earlier one. Required fields are not checked here.
     */
    private PrAnswShiftCloseResult(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        // A null registry is rejected at once rather than failing partway through a nested read.
        throw new java.lang.NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, plus the wire type. Field 1 as a
          // length-delimited message gives 1*8+2 = 10, and field 22 as a varint gives 22*8+0 =
          // 176.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The position of default among the cases does not matter in a Java switch.
            // Unrecognised tags are kept in unknownFields, so they are written back out unchanged
            // on serialization.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                // parseUnknownField returns false on an end-group tag, which ends this message.
                done = true;
              }
              break;
            }
            case 10: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              // If field 1 was already seen, the new occurrence is merged into the old value
              // instead of replacing it.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = shiftDateTime_.toBuilder();
              }
              shiftDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shiftDateTime_);
                // buildPartial is used so that a sub-message missing its own required fields does
                // not throw while parsing.
                shiftDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Field 2, varint: 2*8 = 16. Values above 2147483647 are stored as negative ints;
            // 4294967295 reads back as -1.
            case 16: {
              bitField0_ |= 0x00000002;
              shiftNumber_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              shiftDocNum_ = input.readUInt32();
              break;
            }
            // Field 4, varint: 4*8 = 32. A uint64 kept in a signed long, so values of 2^63 and
            // above come back negative.
            case 32: {
              bitField0_ |= 0x00000008;
              fiscalSign_ = input.readUInt64();
              break;
            }
            // Field 5, length-delimited: 5*8+2 = 42. A repeated occurrence is merged, the same as
            // field 1.
            case 42: {
              PrCounters2OuterClass.PrCounters2.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = countersShift_.toBuilder();
              }
              countersShift_ = input.readMessage(PrCounters2OuterClass.PrCounters2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersShift_);
                countersShift_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Field 6, length-delimited: 6*8+2 = 50.
            case 50: {
              PrCounters2OuterClass.PrCounters2.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = countersFN_.toBuilder();
              }
              countersFN_ = input.readMessage(PrCounters2OuterClass.PrCounters2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersFN_);
                countersFN_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              numberOfChecks_ = input.readUInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              numberOfDocuments_ = input.readUInt32();
              break;
            }
            // Field 9, varint: 9*8 = 72. This is the optional unsigned 64-bit balance, with the
            // same sign caveat as field 4.
            case 72: {
              bitField0_ |= 0x00000100;
              cashBalance_ = input.readUInt64();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              backlogDocumentsCounter_ = input.readUInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              backlogDocumentFirstNumber_ = input.readUInt32();
              break;
            }
            // Field 12, length-delimited: 12*8+2 = 98. This is the only optional sub-message, and
            // a repeated occurrence is merged.
            case 98: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) != 0)) {
                subBuilder = backlogDocumentFirstDateTime_.toBuilder();
              }
              backlogDocumentFirstDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backlogDocumentFirstDateTime_);
                backlogDocumentFirstDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Field 13, varint bool: 13*8 = 104. Any non-zero varint reads as true.
            case 104: {
              bitField0_ |= 0x00001000;
              fNError_ = input.readBool();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              fNOverflow_ = input.readBool();
              break;
            }
            case 120: {
              bitField0_ |= 0x00004000;
              fNFail_ = input.readBool();
              break;
            }
            // From field 16 on, tags need two varint bytes (16*8 = 128), but the switch still
            // matches on the decoded int.
            case 128: {
              bitField0_ |= 0x00008000;
              oFDtimeout_ = input.readBool();
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              oFDMessage_ = input.readUInt32();
              break;
            }
            case 144: {
              bitField0_ |= 0x00020000;
              fFDNum_ = input.readUInt32();
              break;
            }
            case 152: {
              bitField0_ |= 0x00040000;
              wrongMark_ = input.readUInt32();
              break;
            }
            case 160: {
              bitField0_ |= 0x00080000;
              wrongQuery_ = input.readUInt32();
              break;
            }
            case 168: {
              bitField0_ |= 0x00100000;
              backlogNoticeCounter_ = input.readUInt32();
              break;
            }
            // Field 22, the last known field: 22*8 = 176.
            case 176: {
              bitField0_ |= 0x00200000;
              fNKeysRest_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches what was read so far, so callers can recover a partial message from the
        // exception.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A required-field failure from a nested read is reported as the same exception type as
        // malformed input.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so parse callers deal with only one checked exception
        // type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike, so even a partial message holds the unknown
        // fields read up to the error.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Descriptor for this message type, taken from the file descriptor built in the static block
     * at the end of the file.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswShiftCloseResultOuterClass.internal_static_PrAnswShiftCloseResult_descriptor;
    }

    /**
     * Used for reflective access by field name. The table is bound to the concrete classes on
     * first use.
     */
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrAnswShiftCloseResultOuterClass.internal_static_PrAnswShiftCloseResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswShiftCloseResult.class, PrAnswShiftCloseResult.Builder.class);
    }

    /**
     * One presence bit per field, in field-number order: field n uses bit n-1. For example, field
     * 22 uses 0x00200000, bit 21. Getters do not consult these bits, so an unset field reads as
     * zero, false or a default instance.
     */
    private int bitField0_;
    public static final int SHIFTDATETIME_FIELD_NUMBER = 1;
    private GeneralStructures.PrDateTime_T shiftDateTime_;
    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    public boolean hasShiftDateTime() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    public GeneralStructures.PrDateTime_T getShiftDateTime() {
      // A field that was never set is null, and it reads back as the shared default instance,
      // never as null.
      return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }
    /**
     * <pre>
     * Дата и время закрытия смены
     * </pre>
     *
     * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getShiftDateTimeOrBuilder() {
      return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 2;
    private int shiftNumber_;
    /**
     * <pre>
     * Порядковый номер закрываемой смены.
     * </pre>
     *
     * <code>required uint32 ShiftNumber = 2;</code>
     */
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Порядковый номер закрываемой смены.
     * </pre>
     *
     * <code>required uint32 ShiftNumber = 2;</code>
     */
    public int getShiftNumber() {
      // A uint32 in an int. Compare it with Integer.toUnsignedLong if values can pass 2^31.
      return shiftNumber_;
    }

    public static final int SHIFTDOCNUM_FIELD_NUMBER = 3;
    private int shiftDocNum_;
    /**
     * <pre>
     * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
     * </pre>
     *
     * <code>required uint32 ShiftDocNum = 3;</code>
     */
    public boolean hasShiftDocNum() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
     * </pre>
     *
     * <code>required uint32 ShiftDocNum = 3;</code>
     */
    public int getShiftDocNum() {
      return shiftDocNum_;
    }

    public static final int FISCALSIGN_FIELD_NUMBER = 4;
    private long fiscalSign_;
    /**
     * <pre>
     * Фискальный признак Z-отчета.
     * </pre>
     *
     * <code>required uint64 FiscalSign = 4;</code>
     */
    public boolean hasFiscalSign() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * Фискальный признак Z-отчета.
     * </pre>
     *
     * <code>required uint64 FiscalSign = 4;</code>
     */
    public long getFiscalSign() {
      // An unsigned 64-bit value in a signed long. Use Long.toUnsignedString to display it.
      return fiscalSign_;
    }

    public static final int COUNTERSSHIFT_FIELD_NUMBER = 5;
    private PrCounters2OuterClass.PrCounters2 countersShift_;
    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    public boolean hasCountersShift() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    public PrCounters2OuterClass.PrCounters2 getCountersShift() {
      return countersShift_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersShift_;
    }
    /**
     * <pre>
     * Счетчики соответствующие смене
     * </pre>
     *
     * <code>required .PrCounters2 CountersShift = 5;</code>
     */
    public PrCounters2OuterClass.PrCounters2OrBuilder getCountersShiftOrBuilder() {
      return countersShift_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersShift_;
    }

    public static final int COUNTERSFN_FIELD_NUMBER = 6;
    private PrCounters2OuterClass.PrCounters2 countersFN_;
    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    public boolean hasCountersFN() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    public PrCounters2OuterClass.PrCounters2 getCountersFN() {
      return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
    }
    /**
     * <pre>
     * Счетчики ФН
     * </pre>
     *
     * <code>required .PrCounters2 CountersFN = 6;</code>
     */
    public PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder() {
      return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
    }

    public static final int NUMBEROFCHECKS_FIELD_NUMBER = 7;
    private int numberOfChecks_;
    /**
     * <pre>
     * Количество кассовых чеков за смену
     * </pre>
     *
     * <code>required uint32 NumberOfChecks = 7;</code>
     */
    public boolean hasNumberOfChecks() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * Количество кассовых чеков за смену
     * </pre>
     *
     * <code>required uint32 NumberOfChecks = 7;</code>
     */
    public int getNumberOfChecks() {
      return numberOfChecks_;
    }

    public static final int NUMBEROFDOCUMENTS_FIELD_NUMBER = 8;
    private int numberOfDocuments_;
    /**
     * <pre>
     * Количество кассовых документов за смену
     * </pre>
     *
     * <code>required uint32 NumberOfDocuments = 8;</code>
     */
    public boolean hasNumberOfDocuments() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     * Количество кассовых документов за смену
     * </pre>
     *
     * <code>required uint32 NumberOfDocuments = 8;</code>
     */
    public int getNumberOfDocuments() {
      return numberOfDocuments_;
    }

    public static final int CASHBALANCE_FIELD_NUMBER = 9;
    private long cashBalance_;
    /**
     * <pre>
     * Баланс денег в кассе
     * </pre>
     *
     * <code>optional uint64 CashBalance = 9;</code>
     */
    public boolean hasCashBalance() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     * Баланс денег в кассе
     * </pre>
     *
     * <code>optional uint64 CashBalance = 9;</code>
     */
    public long getCashBalance() {
      // Returns 0 when absent. Check hasCashBalance() to tell an absent balance from a zero
      // balance.
      return cashBalance_;
    }

    public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 10;
    private int backlogDocumentsCounter_;
    /**
     * <pre>
     * Количество ожидающих передачи в ОФД документов
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
     */
    public boolean hasBacklogDocumentsCounter() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     * Количество ожидающих передачи в ОФД документов
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
     */
    public int getBacklogDocumentsCounter() {
      return backlogDocumentsCounter_;
    }

    public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 11;
    private int backlogDocumentFirstNumber_;
    /**
     * <pre>
     * Номер самого старого документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
     */
    public boolean hasBacklogDocumentFirstNumber() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * Номер самого старого документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
     */
    public int getBacklogDocumentFirstNumber() {
      return backlogDocumentFirstNumber_;
    }

    public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 12;
    private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    public boolean hasBacklogDocumentFirstDateTime() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }
    /**
     * <pre>
     * Дата и время документа из находящихся на передачи в ОФД
     * </pre>
     *
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
     */
    public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }

    public static final int FNERROR_FIELD_NUMBER = 13;
    private boolean fNError_;
    /**
     * <pre>
     * 1 - есть ошибка ФН
     * </pre>
     *
     * <code>optional bool FNError = 13;</code>
     */
    public boolean hasFNError() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <pre>
     * 1 - есть ошибка ФН
     * </pre>
     *
     * <code>optional bool FNError = 13;</code>
     */
    public boolean getFNError() {
      return fNError_;
    }

    public static final int FNOVERFLOW_FIELD_NUMBER = 14;
    private boolean fNOverflow_;
    /**
     * <pre>
     * 1 - переполнение ФН
     * </pre>
     *
     * <code>optional bool FNOverflow = 14;</code>
     */
    public boolean hasFNOverflow() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <pre>
     * 1 - переполнение ФН
     * </pre>
     *
     * <code>optional bool FNOverflow = 14;</code>
     */
    public boolean getFNOverflow() {
      return fNOverflow_;
    }

    public static final int FNFAIL_FIELD_NUMBER = 15;
    private boolean fNFail_;
    /**
     * <pre>
     * 1 - критическая ошибка ФН
     * </pre>
     *
     * <code>optional bool FNFail = 15;</code>
     */
    public boolean hasFNFail() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <pre>
     * 1 - критическая ошибка ФН
     * </pre>
     *
     * <code>optional bool FNFail = 15;</code>
     */
    public boolean getFNFail() {
      return fNFail_;
    }

    public static final int OFDTIMEOUT_FIELD_NUMBER = 16;
    private boolean oFDtimeout_;
    /**
     * <pre>
     * 1 - превышено время ожидания соединения с ОФД
     * </pre>
     *
     * <code>optional bool OFDtimeout = 16;</code>
     */
    public boolean hasOFDtimeout() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <pre>
     * 1 - превышено время ожидания соединения с ОФД
     * </pre>
     *
     * <code>optional bool OFDtimeout = 16;</code>
     */
    public boolean getOFDtimeout() {
      return oFDtimeout_;
    }

    public static final int OFDMESSAGE_FIELD_NUMBER = 17;
    private int oFDMessage_;
    /**
     * <pre>
     * 0 - ok, иначе код ошибки при связи с ОФД
     * </pre>
     *
     * <code>optional uint32 OFDMessage = 17;</code>
     */
    public boolean hasOFDMessage() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <pre>
     * 0 - ok, иначе код ошибки при связи с ОФД
     * </pre>
     *
     * <code>optional uint32 OFDMessage = 17;</code>
     */
    public int getOFDMessage() {
      // 0 means no OFD error. Returns 0 both when the field is absent and when the device reported
      // success.
      return oFDMessage_;
    }

    public static final int FFDNUM_FIELD_NUMBER = 18;
    private int fFDNum_;
    /**
     * <pre>
     * версия ФФД
     * </pre>
     *
     * <code>required uint32 FFDNum = 18;</code>
     */
    public boolean hasFFDNum() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <pre>
     * версия ФФД
     * </pre>
     *
     * <code>required uint32 FFDNum = 18;</code>
     */
    public int getFFDNum() {
      return fFDNum_;
    }

    public static final int WRONGMARK_FIELD_NUMBER = 19;
    private int wrongMark_;
    /**
     * <code>optional uint32 WrongMark = 19;</code>
     */
    public boolean hasWrongMark() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional uint32 WrongMark = 19;</code>
     */
    public int getWrongMark() {
      return wrongMark_;
    }

    public static final int WRONGQUERY_FIELD_NUMBER = 20;
    private int wrongQuery_;
    /**
     * <pre>
     * кол-во ошибочных запросов
     * </pre>
     *
     * <code>optional uint32 WrongQuery = 20;</code>
     */
    public boolean hasWrongQuery() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <pre>
     * кол-во ошибочных запросов
     * </pre>
     *
     * <code>optional uint32 WrongQuery = 20;</code>
     */
    public int getWrongQuery() {
      return wrongQuery_;
    }

    public static final int BACKLOGNOTICECOUNTER_FIELD_NUMBER = 21;
    private int backlogNoticeCounter_;
    /**
     * <code>optional uint32 BacklogNoticeCounter = 21;</code>
     */
    public boolean hasBacklogNoticeCounter() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional uint32 BacklogNoticeCounter = 21;</code>
     */
    public int getBacklogNoticeCounter() {
      return backlogNoticeCounter_;
    }

    public static final int FNKEYSREST_FIELD_NUMBER = 22;
    private int fNKeysRest_;
    /**
     * <pre>
     * Количество оставшихся ключей ФП
     * </pre>
     *
     * <code>required uint32 FNKeysRest = 22;</code>
     */
    public boolean hasFNKeysRest() {
      return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <pre>
     * Количество оставшихся ключей ФП
     * </pre>
     *
     * <code>required uint32 FNKeysRest = 22;</code>
     */
    public int getFNKeysRest() {
      return fNKeysRest_;
    }

    /**
     * Caches the result of isInitialized(): -1 means not yet computed, 0 means false, 1 means
     * true. Caching is possible because the message is immutable.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // All ten required fields must have their has-bits set. A value of zero counts, as long as
      // it was set.
      if (!hasShiftDateTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasShiftNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasShiftDocNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFiscalSign()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCountersShift()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCountersFN()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNumberOfChecks()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNumberOfDocuments()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFFDNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNKeysRest()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Required sub-messages must also be complete themselves.
      if (!getShiftDateTime().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getCountersShift().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getCountersFN().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The optional sub-message is checked only when it is present.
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
     * Writes only fields whose has-bit is set, in ascending field-number order, then the unknown
     * fields. This does not check required fields, so an incomplete partial message still
     * serializes.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getShiftDateTime());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(2, shiftNumber_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, shiftDocNum_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt64(4, fiscalSign_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getCountersShift());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getCountersFN());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt32(7, numberOfChecks_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeUInt32(8, numberOfDocuments_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeUInt64(9, cashBalance_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt32(10, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt32(11, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeMessage(12, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeBool(13, fNError_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.writeBool(14, fNOverflow_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        output.writeBool(15, fNFail_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeBool(16, oFDtimeout_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        output.writeUInt32(17, oFDMessage_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        output.writeUInt32(18, fFDNum_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        output.writeUInt32(19, wrongMark_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        output.writeUInt32(20, wrongQuery_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        output.writeUInt32(21, backlogNoticeCounter_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        output.writeUInt32(22, fNKeysRest_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1. The size is computed once and reused; this relies on the message
     * being immutable.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getShiftDateTime());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, shiftNumber_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, shiftDocNum_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, fiscalSign_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getCountersShift());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getCountersFN());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, numberOfChecks_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, numberOfDocuments_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(9, cashBalance_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(13, fNError_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(14, fNOverflow_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, fNFail_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(16, oFDtimeout_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, oFDMessage_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(18, fFDNum_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(19, wrongMark_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(20, wrongQuery_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(21, backlogNoticeCounter_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(22, fNKeysRest_);
      }
      // Unknown fields count toward the size, matching what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only if they agree on presence as well as value. An explicit 0
     * differs from an absent field.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrAnswShiftCloseResult)) {
        // Other Message types are compared by the superclass's generic descriptor-based equality.
        return super.equals(obj);
      }
      PrAnswShiftCloseResult other = (PrAnswShiftCloseResult) obj;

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
      if (hasCountersShift() != other.hasCountersShift()) return false;
      if (hasCountersShift()) {
        if (!getCountersShift()
            .equals(other.getCountersShift())) return false;
      }
      if (hasCountersFN() != other.hasCountersFN()) return false;
      if (hasCountersFN()) {
        if (!getCountersFN()
            .equals(other.getCountersFN())) return false;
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
      if (hasOFDMessage() != other.hasOFDMessage()) return false;
      if (hasOFDMessage()) {
        if (getOFDMessage()
            != other.getOFDMessage()) return false;
      }
      if (hasFFDNum() != other.hasFFDNum()) return false;
      if (hasFFDNum()) {
        if (getFFDNum()
            != other.getFFDNum()) return false;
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
      if (hasBacklogNoticeCounter() != other.hasBacklogNoticeCounter()) return false;
      if (hasBacklogNoticeCounter()) {
        if (getBacklogNoticeCounter()
            != other.getBacklogNoticeCounter()) return false;
      }
      if (hasFNKeysRest() != other.hasFNKeysRest()) return false;
      if (hasFNKeysRest()) {
        if (getFNKeysRest()
            != other.getFNKeysRest()) return false;
      }
      // Unknown fields take part in equality, so the same known values with different extra data
      // are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not yet computed. If a hash happens to equal 0, it is simply recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Folding in the descriptor's hash separates this type from others that have identical field
      // values.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasShiftDateTime()) {
        // Each present field mixes in its number, then its value, so the same value in different
        // fields hashes differently. Absent fields contribute nothing, which keeps this consistent
        // with equals.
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
        // Longs are folded to an int by hashLong, as the runtime requires for 64-bit fields.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getFiscalSign());
      }
      if (hasCountersShift()) {
        hash = (37 * hash) + COUNTERSSHIFT_FIELD_NUMBER;
        hash = (53 * hash) + getCountersShift().hashCode();
      }
      if (hasCountersFN()) {
        hash = (37 * hash) + COUNTERSFN_FIELD_NUMBER;
        hash = (53 * hash) + getCountersFN().hashCode();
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
      if (hasFFDNum()) {
        hash = (37 * hash) + FFDNUM_FIELD_NUMBER;
        hash = (53 * hash) + getFFDNum();
      }
      if (hasWrongMark()) {
        hash = (37 * hash) + WRONGMARK_FIELD_NUMBER;
        hash = (53 * hash) + getWrongMark();
      }
      if (hasWrongQuery()) {
        hash = (37 * hash) + WRONGQUERY_FIELD_NUMBER;
        hash = (53 * hash) + getWrongQuery();
      }
      if (hasBacklogNoticeCounter()) {
        hash = (37 * hash) + BACKLOGNOTICECOUNTER_FIELD_NUMBER;
        hash = (53 * hash) + getBacklogNoticeCounter();
      }
      if (hasFNKeysRest()) {
        hash = (37 * hash) + FNKEYSREST_FIELD_NUMBER;
        hash = (53 * hash) + getFNKeysRest();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads all check required fields and throw InvalidProtocolBufferException
     * when one is missing. They differ only in the input type.
     */
    public static PrAnswShiftCloseResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftCloseResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswShiftCloseResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftCloseResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswShiftCloseResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftCloseResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads report I/O failures as IOException, not wrapped.
     */
    public static PrAnswShiftCloseResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftCloseResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes.
     */
    public static PrAnswShiftCloseResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswShiftCloseResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswShiftCloseResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftCloseResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // A fresh Builder starts empty, because the default instance has no fields set.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswShiftCloseResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // Skips the merge for the default instance, since it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A child builder reports changes to its parent builder, so the parent can mark itself
      // dirty.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     **************   PrAnswShiftCloseResult   **************
     * </pre>
     *
     * Protobuf type {@code PrAnswShiftCloseResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswShiftCloseResult)
        PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswShiftCloseResultOuterClass.internal_static_PrAnswShiftCloseResult_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswShiftCloseResultOuterClass.internal_static_PrAnswShiftCloseResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswShiftCloseResult.class, PrAnswShiftCloseResult.Builder.class);
      }

      // Construct using PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime flag is on, all four sub-message field builders are created eagerly, so
       * nested edits always go through them.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getShiftDateTimeFieldBuilder();
          getCountersShiftFieldBuilder();
          getCountersFNFieldBuilder();
          getBacklogDocumentFirstDateTimeFieldBuilder();
        }
      }
      /**
       * Resets every field and has-bit. An existing nested builder is cleared in place rather than
       * dropped, so references already handed out stay attached.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = null;
        } else {
          shiftDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        shiftNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        shiftDocNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        fiscalSign_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (countersShiftBuilder_ == null) {
          countersShift_ = null;
        } else {
          countersShiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (countersFNBuilder_ == null) {
          countersFN_ = null;
        } else {
          countersFNBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        numberOfChecks_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        numberOfDocuments_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        cashBalance_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000100);
        backlogDocumentsCounter_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        backlogDocumentFirstNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        fNError_ = false;
        bitField0_ = (bitField0_ & ~0x00001000);
        fNOverflow_ = false;
        bitField0_ = (bitField0_ & ~0x00002000);
        fNFail_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        oFDtimeout_ = false;
        bitField0_ = (bitField0_ & ~0x00008000);
        oFDMessage_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        fFDNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        wrongMark_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        wrongQuery_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        backlogNoticeCounter_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        fNKeysRest_ = 0;
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswShiftCloseResultOuterClass.internal_static_PrAnswShiftCloseResult_descriptor;
      }

      @java.lang.Override
      public PrAnswShiftCloseResult getDefaultInstanceForType() {
        return PrAnswShiftCloseResult.getDefaultInstance();
      }

      /**
       * Throws if any required field, or any required part of a sub-message, is missing. Use
       * buildPartial() to skip the check.
       */
      @java.lang.Override
      public PrAnswShiftCloseResult build() {
        PrAnswShiftCloseResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose has-bits are set, and carries those bits over to the result.
       * Nested builders are built here, so later edits to this builder do not change the returned
       * message.
       */
      @java.lang.Override
      public PrAnswShiftCloseResult buildPartial() {
        PrAnswShiftCloseResult result = new PrAnswShiftCloseResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (shiftDateTimeBuilder_ == null) {
            result.shiftDateTime_ = shiftDateTime_;
          } else {
            // Calling build() on a nested builder checks that sub-message's own required fields,
            // and throws if it is incomplete.
            result.shiftDateTime_ = shiftDateTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.shiftNumber_ = shiftNumber_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.shiftDocNum_ = shiftDocNum_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.fiscalSign_ = fiscalSign_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (countersShiftBuilder_ == null) {
            result.countersShift_ = countersShift_;
          } else {
            result.countersShift_ = countersShiftBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          if (countersFNBuilder_ == null) {
            result.countersFN_ = countersFN_;
          } else {
            result.countersFN_ = countersFNBuilder_.build();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.numberOfChecks_ = numberOfChecks_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.numberOfDocuments_ = numberOfDocuments_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.cashBalance_ = cashBalance_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.backlogDocumentsCounter_ = backlogDocumentsCounter_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.backlogDocumentFirstNumber_ = backlogDocumentFirstNumber_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          if (backlogDocumentFirstDateTimeBuilder_ == null) {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTime_;
          } else {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.fNError_ = fNError_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.fNOverflow_ = fNOverflow_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.fNFail_ = fNFail_;
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.oFDtimeout_ = oFDtimeout_;
          to_bitField0_ |= 0x00008000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.oFDMessage_ = oFDMessage_;
          to_bitField0_ |= 0x00010000;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.fFDNum_ = fFDNum_;
          to_bitField0_ |= 0x00020000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.wrongMark_ = wrongMark_;
          to_bitField0_ |= 0x00040000;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          result.wrongQuery_ = wrongQuery_;
          to_bitField0_ |= 0x00080000;
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          result.backlogNoticeCounter_ = backlogNoticeCounter_;
          to_bitField0_ |= 0x00100000;
        }
        if (((from_bitField0_ & 0x00200000) != 0)) {
          result.fNKeysRest_ = fNKeysRest_;
          to_bitField0_ |= 0x00200000;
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
        // A message of the same type takes the typed fast path. Anything else is merged field by
        // field via reflection.
        if (other instanceof PrAnswShiftCloseResult) {
          return mergeFrom((PrAnswShiftCloseResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields present in other are applied. Scalars overwrite, and sub-messages merge
       * recursively. Merging the default instance changes nothing.
       */
      public Builder mergeFrom(PrAnswShiftCloseResult other) {
        if (other == PrAnswShiftCloseResult.getDefaultInstance()) return this;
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
        if (other.hasCountersShift()) {
          mergeCountersShift(other.getCountersShift());
        }
        if (other.hasCountersFN()) {
          mergeCountersFN(other.getCountersFN());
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
        if (other.hasOFDMessage()) {
          setOFDMessage(other.getOFDMessage());
        }
        if (other.hasFFDNum()) {
          setFFDNum(other.getFFDNum());
        }
        if (other.hasWrongMark()) {
          setWrongMark(other.getWrongMark());
        }
        if (other.hasWrongQuery()) {
          setWrongQuery(other.getWrongQuery());
        }
        if (other.hasBacklogNoticeCounter()) {
          setBacklogNoticeCounter(other.getBacklogNoticeCounter());
        }
        if (other.hasFNKeysRest()) {
          setFNKeysRest(other.getFNKeysRest());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same checks as the message's isInitialized(), but without caching, because a builder can
       * change between calls.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (!hasShiftDateTime()) {
          return false;
        }
        if (!hasShiftNumber()) {
          return false;
        }
        if (!hasShiftDocNum()) {
          return false;
        }
        if (!hasFiscalSign()) {
          return false;
        }
        if (!hasCountersShift()) {
          return false;
        }
        if (!hasCountersFN()) {
          return false;
        }
        if (!hasNumberOfChecks()) {
          return false;
        }
        if (!hasNumberOfDocuments()) {
          return false;
        }
        if (!hasFFDNum()) {
          return false;
        }
        if (!hasFNKeysRest()) {
          return false;
        }
        if (!getShiftDateTime().isInitialized()) {
          return false;
        }
        if (!getCountersShift().isInitialized()) {
          return false;
        }
        if (!getCountersFN().isInitialized()) {
          return false;
        }
        if (hasBacklogDocumentFirstDateTime()) {
          if (!getBacklogDocumentFirstDateTime().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Even when parsing fails, whatever was read before the error is still merged into this
       * builder before the exception is rethrown.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PrAnswShiftCloseResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PrAnswShiftCloseResult) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder, in the same layout as the message's bitField0_.
       */
      private int bitField0_;

      private GeneralStructures.PrDateTime_T shiftDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> shiftDateTimeBuilder_;
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public boolean hasShiftDateTime() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public GeneralStructures.PrDateTime_T getShiftDateTime() {
        if (shiftDateTimeBuilder_ == null) {
          return shiftDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : shiftDateTime_;
        } else {
          // Once the field builder exists, it holds the current value and shiftDateTime_ is null.
          return shiftDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public Builder setShiftDateTime(GeneralStructures.PrDateTime_T value) {
        if (shiftDateTimeBuilder_ == null) {
          // A null value is rejected here. When a field builder exists, the null check is left to
          // setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          shiftDateTime_ = value;
          onChanged();
        } else {
          shiftDateTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public Builder setShiftDateTime(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = builderForValue.build();
          onChanged();
        } else {
          shiftDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public Builder mergeShiftDateTime(GeneralStructures.PrDateTime_T value) {
        if (shiftDateTimeBuilder_ == null) {
          // Merges only into a real existing value. If the field is unset or still the default
          // instance, value replaces it outright.
          if (((bitField0_ & 0x00000001) != 0) &&
              shiftDateTime_ != null &&
              shiftDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            // buildPartial keeps the merge from failing on a sub-message that is still incomplete.
            shiftDateTime_ = GeneralStructures.PrDateTime_T.newBuilder(shiftDateTime_).mergeFrom(value).buildPartial();
          } else {
            shiftDateTime_ = value;
          }
          onChanged();
        } else {
          shiftDateTimeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public Builder clearShiftDateTime() {
        if (shiftDateTimeBuilder_ == null) {
          shiftDateTime_ = null;
          onChanged();
        } else {
          shiftDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getShiftDateTimeBuilder() {
        // Asking for the nested builder marks the field present even if nothing is ever set on it.
        // The message then counts as having field 1, even though isInitialized may still fail.
        bitField0_ |= 0x00000001;
        onChanged();
        return getShiftDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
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
       * <pre>
       * Дата и время закрытия смены
       * </pre>
       *
       * <code>required .PrDateTime_T ShiftDateTime = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getShiftDateTimeFieldBuilder() {
        // Created on first use and seeded with the current value. The plain field is then cleared
        // so the value has a single owner.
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

      private int shiftNumber_ ;
      /**
       * <pre>
       * Порядковый номер закрываемой смены.
       * </pre>
       *
       * <code>required uint32 ShiftNumber = 2;</code>
       */
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <pre>
       * Порядковый номер закрываемой смены.
       * </pre>
       *
       * <code>required uint32 ShiftNumber = 2;</code>
       */
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <pre>
       * Порядковый номер закрываемой смены.
       * </pre>
       *
       * <code>required uint32 ShiftNumber = 2;</code>
       */
      public Builder setShiftNumber(int value) {
        // The has-bit is set even for 0, so an explicit zero is written out and counts toward
        // isInitialized.
        bitField0_ |= 0x00000002;
        shiftNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Порядковый номер закрываемой смены.
       * </pre>
       *
       * <code>required uint32 ShiftNumber = 2;</code>
       */
      public Builder clearShiftNumber() {
        // Clearing drops presence as well as the value. This makes a required field missing again.
        bitField0_ = (bitField0_ & ~0x00000002);
        shiftNumber_ = 0;
        onChanged();
        return this;
      }

      private int shiftDocNum_ ;
      /**
       * <pre>
       * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
       * </pre>
       *
       * <code>required uint32 ShiftDocNum = 3;</code>
       */
      public boolean hasShiftDocNum() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
       * </pre>
       *
       * <code>required uint32 ShiftDocNum = 3;</code>
       */
      public int getShiftDocNum() {
        return shiftDocNum_;
      }
      /**
       * <pre>
       * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
       * </pre>
       *
       * <code>required uint32 ShiftDocNum = 3;</code>
       */
      public Builder setShiftDocNum(int value) {
        bitField0_ |= 0x00000004;
        shiftDocNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Номер Z-отчета. Поле отражает порядковый номер кассового документа в смене.
       * </pre>
       *
       * <code>required uint32 ShiftDocNum = 3;</code>
       */
      public Builder clearShiftDocNum() {
        bitField0_ = (bitField0_ & ~0x00000004);
        shiftDocNum_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the uint64 as a raw signed long; no range check happens on set.
       */
      private long fiscalSign_ ;
      /**
       * <pre>
       * Фискальный признак Z-отчета.
       * </pre>
       *
       * <code>required uint64 FiscalSign = 4;</code>
       */
      public boolean hasFiscalSign() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <pre>
       * Фискальный признак Z-отчета.
       * </pre>
       *
       * <code>required uint64 FiscalSign = 4;</code>
       */
      public long getFiscalSign() {
        return fiscalSign_;
      }
      /**
       * <pre>
       * Фискальный признак Z-отчета.
       * </pre>
       *
       * <code>required uint64 FiscalSign = 4;</code>
       */
      public Builder setFiscalSign(long value) {
        bitField0_ |= 0x00000008;
        fiscalSign_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Фискальный признак Z-отчета.
       * </pre>
       *
       * <code>required uint64 FiscalSign = 4;</code>
       */
      public Builder clearFiscalSign() {
        bitField0_ = (bitField0_ & ~0x00000008);
        fiscalSign_ = 0L;
        onChanged();
        return this;
      }

      private PrCounters2OuterClass.PrCounters2 countersShift_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder> countersShiftBuilder_;
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public boolean hasCountersShift() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public PrCounters2OuterClass.PrCounters2 getCountersShift() {
        if (countersShiftBuilder_ == null) {
          return countersShift_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersShift_;
        } else {
          return countersShiftBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public Builder setCountersShift(PrCounters2OuterClass.PrCounters2 value) {
        if (countersShiftBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersShift_ = value;
          onChanged();
        } else {
          countersShiftBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public Builder setCountersShift(
          PrCounters2OuterClass.PrCounters2.Builder builderForValue) {
        if (countersShiftBuilder_ == null) {
          countersShift_ = builderForValue.build();
          onChanged();
        } else {
          countersShiftBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public Builder mergeCountersShift(PrCounters2OuterClass.PrCounters2 value) {
        if (countersShiftBuilder_ == null) {
          // Same merge-or-replace rule as mergeShiftDateTime.
          if (((bitField0_ & 0x00000010) != 0) &&
              countersShift_ != null &&
              countersShift_ != PrCounters2OuterClass.PrCounters2.getDefaultInstance()) {
            countersShift_ = PrCounters2OuterClass.PrCounters2.newBuilder(countersShift_).mergeFrom(value).buildPartial();
          } else {
            countersShift_ = value;
          }
          onChanged();
        } else {
          countersShiftBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public Builder clearCountersShift() {
        if (countersShiftBuilder_ == null) {
          countersShift_ = null;
          onChanged();
        } else {
          countersShiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public PrCounters2OuterClass.PrCounters2.Builder getCountersShiftBuilder() {
        // Marks field 5 present as soon as the nested builder is handed out.
        bitField0_ |= 0x00000010;
        onChanged();
        return getCountersShiftFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      public PrCounters2OuterClass.PrCounters2OrBuilder getCountersShiftOrBuilder() {
        if (countersShiftBuilder_ != null) {
          return countersShiftBuilder_.getMessageOrBuilder();
        } else {
          return countersShift_ == null ?
              PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersShift_;
        }
      }
      /**
       * <pre>
       * Счетчики соответствующие смене
       * </pre>
       *
       * <code>required .PrCounters2 CountersShift = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder>
          getCountersShiftFieldBuilder() {
        if (countersShiftBuilder_ == null) {
          countersShiftBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder>(
                  getCountersShift(),
                  getParentForChildren(),
                  isClean());
          // From here on, countersShiftBuilder_ owns the value.
          countersShift_ = null;
        }
        return countersShiftBuilder_;
      }

      private PrCounters2OuterClass.PrCounters2 countersFN_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder> countersFNBuilder_;
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public boolean hasCountersFN() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public PrCounters2OuterClass.PrCounters2 getCountersFN() {
        if (countersFNBuilder_ == null) {
          return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
        } else {
          return countersFNBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public Builder setCountersFN(PrCounters2OuterClass.PrCounters2 value) {
        if (countersFNBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersFN_ = value;
          onChanged();
        } else {
          countersFNBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public Builder setCountersFN(
          PrCounters2OuterClass.PrCounters2.Builder builderForValue) {
        if (countersFNBuilder_ == null) {
          countersFN_ = builderForValue.build();
          onChanged();
        } else {
          countersFNBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public Builder mergeCountersFN(PrCounters2OuterClass.PrCounters2 value) {
        if (countersFNBuilder_ == null) {
          // Same merge-or-replace rule as mergeShiftDateTime.
          if (((bitField0_ & 0x00000020) != 0) &&
              countersFN_ != null &&
              countersFN_ != PrCounters2OuterClass.PrCounters2.getDefaultInstance()) {
            countersFN_ = PrCounters2OuterClass.PrCounters2.newBuilder(countersFN_).mergeFrom(value).buildPartial();
          } else {
            countersFN_ = value;
          }
          onChanged();
        } else {
          countersFNBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public Builder clearCountersFN() {
        if (countersFNBuilder_ == null) {
          countersFN_ = null;
          onChanged();
        } else {
          countersFNBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public PrCounters2OuterClass.PrCounters2.Builder getCountersFNBuilder() {
        // Marks field 6 present as soon as the nested builder is handed out.
        bitField0_ |= 0x00000020;
        onChanged();
        return getCountersFNFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      public PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder() {
        if (countersFNBuilder_ != null) {
          return countersFNBuilder_.getMessageOrBuilder();
        } else {
          return countersFN_ == null ?
              PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
        }
      }
      /**
       * <pre>
       * Счетчики ФН
       * </pre>
       *
       * <code>required .PrCounters2 CountersFN = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder>
          getCountersFNFieldBuilder() {
        if (countersFNBuilder_ == null) {
          countersFNBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder>(
                  getCountersFN(),
                  getParentForChildren(),
                  isClean());
          countersFN_ = null;
        }
        return countersFNBuilder_;
      }

      private int numberOfChecks_ ;
      /**
       * <pre>
       * Количество кассовых чеков за смену
       * </pre>
       *
       * <code>required uint32 NumberOfChecks = 7;</code>
       */
      public boolean hasNumberOfChecks() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <pre>
       * Количество кассовых чеков за смену
       * </pre>
       *
       * <code>required uint32 NumberOfChecks = 7;</code>
       */
      public int getNumberOfChecks() {
        return numberOfChecks_;
      }
      /**
       * <pre>
       * Количество кассовых чеков за смену
       * </pre>
       *
       * <code>required uint32 NumberOfChecks = 7;</code>
       */
      public Builder setNumberOfChecks(int value) {
        bitField0_ |= 0x00000040;
        numberOfChecks_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Количество кассовых чеков за смену
       * </pre>
       *
       * <code>required uint32 NumberOfChecks = 7;</code>
       */
      public Builder clearNumberOfChecks() {
        bitField0_ = (bitField0_ & ~0x00000040);
        numberOfChecks_ = 0;
        onChanged();
        return this;
      }

      private int numberOfDocuments_ ;
      /**
       * <pre>
       * Количество кассовых документов за смену
       * </pre>
       *
       * <code>required uint32 NumberOfDocuments = 8;</code>
       */
      public boolean hasNumberOfDocuments() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <pre>
       * Количество кассовых документов за смену
       * </pre>
       *
       * <code>required uint32 NumberOfDocuments = 8;</code>
       */
      public int getNumberOfDocuments() {
        return numberOfDocuments_;
      }
      /**
       * <pre>
       * Количество кассовых документов за смену
       * </pre>
       *
       * <code>required uint32 NumberOfDocuments = 8;</code>
       */
      public Builder setNumberOfDocuments(int value) {
        bitField0_ |= 0x00000080;
        numberOfDocuments_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Количество кассовых документов за смену
       * </pre>
       *
       * <code>required uint32 NumberOfDocuments = 8;</code>
       */
      public Builder clearNumberOfDocuments() {
        bitField0_ = (bitField0_ & ~0x00000080);
        numberOfDocuments_ = 0;
        onChanged();
        return this;
      }

      private long cashBalance_ ;
      /**
       * <pre>
       * Баланс денег в кассе
       * </pre>
       *
       * <code>optional uint64 CashBalance = 9;</code>
       */
      public boolean hasCashBalance() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <pre>
       * Баланс денег в кассе
       * </pre>
       *
       * <code>optional uint64 CashBalance = 9;</code>
       */
      public long getCashBalance() {
        return cashBalance_;
      }
      /**
       * <pre>
       * Баланс денег в кассе
       * </pre>
       *
       * <code>optional uint64 CashBalance = 9;</code>
       */
      public Builder setCashBalance(long value) {
        bitField0_ |= 0x00000100;
        cashBalance_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Баланс денег в кассе
       * </pre>
       *
       * <code>optional uint64 CashBalance = 9;</code>
       */
      public Builder clearCashBalance() {
        bitField0_ = (bitField0_ & ~0x00000100);
        cashBalance_ = 0L;
        onChanged();
        return this;
      }

      private int backlogDocumentsCounter_ ;
      /**
       * <pre>
       * Количество ожидающих передачи в ОФД документов
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
       */
      public boolean hasBacklogDocumentsCounter() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <pre>
       * Количество ожидающих передачи в ОФД документов
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
       */
      public int getBacklogDocumentsCounter() {
        return backlogDocumentsCounter_;
      }
      /**
       * <pre>
       * Количество ожидающих передачи в ОФД документов
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
       */
      public Builder setBacklogDocumentsCounter(int value) {
        bitField0_ |= 0x00000200;
        backlogDocumentsCounter_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Количество ожидающих передачи в ОФД документов
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentsCounter = 10;</code>
       */
      public Builder clearBacklogDocumentsCounter() {
        bitField0_ = (bitField0_ & ~0x00000200);
        backlogDocumentsCounter_ = 0;
        onChanged();
        return this;
      }

      private int backlogDocumentFirstNumber_ ;
      /**
       * <pre>
       * Номер самого старого документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
       */
      public boolean hasBacklogDocumentFirstNumber() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <pre>
       * Номер самого старого документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
       */
      public int getBacklogDocumentFirstNumber() {
        return backlogDocumentFirstNumber_;
      }
      /**
       * <pre>
       * Номер самого старого документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
       */
      public Builder setBacklogDocumentFirstNumber(int value) {
        bitField0_ |= 0x00000400;
        backlogDocumentFirstNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Номер самого старого документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional uint32 BacklogDocumentFirstNumber = 11;</code>
       */
      public Builder clearBacklogDocumentFirstNumber() {
        bitField0_ = (bitField0_ & ~0x00000400);
        backlogDocumentFirstNumber_ = 0;
        onChanged();
        return this;
      }

      private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> backlogDocumentFirstDateTimeBuilder_;
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
       */
      public boolean hasBacklogDocumentFirstDateTime() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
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
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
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
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = builderForValue.build();
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
       */
      public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          // Same merge-or-replace rule, for the one optional sub-message.
          if (((bitField0_ & 0x00000800) != 0) &&
              backlogDocumentFirstDateTime_ != null &&
              backlogDocumentFirstDateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            backlogDocumentFirstDateTime_ = GeneralStructures.PrDateTime_T.newBuilder(backlogDocumentFirstDateTime_).mergeFrom(value).buildPartial();
          } else {
            backlogDocumentFirstDateTime_ = value;
          }
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
       */
      public Builder clearBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
        // Makes the optional field 12 present, and from then on it is serialized even if left
        // empty.
        bitField0_ |= 0x00000800;
        onChanged();
        return getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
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
       * Дата и время документа из находящихся на передачи в ОФД
       * </pre>
       *
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 12;</code>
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
       * <pre>
       * 1 - есть ошибка ФН
       * </pre>
       *
       * <code>optional bool FNError = 13;</code>
       */
      public boolean hasFNError() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <pre>
       * 1 - есть ошибка ФН
       * </pre>
       *
       * <code>optional bool FNError = 13;</code>
       */
      public boolean getFNError() {
        return fNError_;
      }
      /**
       * <pre>
       * 1 - есть ошибка ФН
       * </pre>
       *
       * <code>optional bool FNError = 13;</code>
       */
      public Builder setFNError(boolean value) {
        // Setting false still marks the field present, so it is written out as an explicit false.
        bitField0_ |= 0x00001000;
        fNError_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 1 - есть ошибка ФН
       * </pre>
       *
       * <code>optional bool FNError = 13;</code>
       */
      public Builder clearFNError() {
        bitField0_ = (bitField0_ & ~0x00001000);
        fNError_ = false;
        onChanged();
        return this;
      }

      private boolean fNOverflow_ ;
      /**
       * <pre>
       * 1 - переполнение ФН
       * </pre>
       *
       * <code>optional bool FNOverflow = 14;</code>
       */
      public boolean hasFNOverflow() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <pre>
       * 1 - переполнение ФН
       * </pre>
       *
       * <code>optional bool FNOverflow = 14;</code>
       */
      public boolean getFNOverflow() {
        return fNOverflow_;
      }
      /**
       * <pre>
       * 1 - переполнение ФН
       * </pre>
       *
       * <code>optional bool FNOverflow = 14;</code>
       */
      public Builder setFNOverflow(boolean value) {
        bitField0_ |= 0x00002000;
        fNOverflow_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 1 - переполнение ФН
       * </pre>
       *
       * <code>optional bool FNOverflow = 14;</code>
       */
      public Builder clearFNOverflow() {
        bitField0_ = (bitField0_ & ~0x00002000);
        fNOverflow_ = false;
        onChanged();
        return this;
      }

      private boolean fNFail_ ;
      /**
       * <pre>
       * 1 - критическая ошибка ФН
       * </pre>
       *
       * <code>optional bool FNFail = 15;</code>
       */
      public boolean hasFNFail() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <pre>
       * 1 - критическая ошибка ФН
       * </pre>
       *
       * <code>optional bool FNFail = 15;</code>
       */
      public boolean getFNFail() {
        return fNFail_;
      }
      /**
       * <pre>
       * 1 - критическая ошибка ФН
       * </pre>
       *
       * <code>optional bool FNFail = 15;</code>
       */
      public Builder setFNFail(boolean value) {
        bitField0_ |= 0x00004000;
        fNFail_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 1 - критическая ошибка ФН
       * </pre>
       *
       * <code>optional bool FNFail = 15;</code>
       */
      public Builder clearFNFail() {
        bitField0_ = (bitField0_ & ~0x00004000);
        fNFail_ = false;
        onChanged();
        return this;
      }

      private boolean oFDtimeout_ ;
      /**
       * <pre>
       * 1 - превышено время ожидания соединения с ОФД
       * </pre>
       *
       * <code>optional bool OFDtimeout = 16;</code>
       */
      public boolean hasOFDtimeout() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <pre>
       * 1 - превышено время ожидания соединения с ОФД
       * </pre>
       *
       * <code>optional bool OFDtimeout = 16;</code>
       */
      public boolean getOFDtimeout() {
        return oFDtimeout_;
      }
      /**
       * <pre>
       * 1 - превышено время ожидания соединения с ОФД
       * </pre>
       *
       * <code>optional bool OFDtimeout = 16;</code>
       */
      public Builder setOFDtimeout(boolean value) {
        bitField0_ |= 0x00008000;
        oFDtimeout_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 1 - превышено время ожидания соединения с ОФД
       * </pre>
       *
       * <code>optional bool OFDtimeout = 16;</code>
       */
      public Builder clearOFDtimeout() {
        bitField0_ = (bitField0_ & ~0x00008000);
        oFDtimeout_ = false;
        onChanged();
        return this;
      }

      private int oFDMessage_ ;
      /**
       * <pre>
       * 0 - ok, иначе код ошибки при связи с ОФД
       * </pre>
       *
       * <code>optional uint32 OFDMessage = 17;</code>
       */
      public boolean hasOFDMessage() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <pre>
       * 0 - ok, иначе код ошибки при связи с ОФД
       * </pre>
       *
       * <code>optional uint32 OFDMessage = 17;</code>
       */
      public int getOFDMessage() {
        return oFDMessage_;
      }
      /**
       * <pre>
       * 0 - ok, иначе код ошибки при связи с ОФД
       * </pre>
       *
       * <code>optional uint32 OFDMessage = 17;</code>
       */
      public Builder setOFDMessage(int value) {
        bitField0_ |= 0x00010000;
        oFDMessage_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 0 - ok, иначе код ошибки при связи с ОФД
       * </pre>
       *
       * <code>optional uint32 OFDMessage = 17;</code>
       */
      public Builder clearOFDMessage() {
        bitField0_ = (bitField0_ & ~0x00010000);
        oFDMessage_ = 0;
        onChanged();
        return this;
      }

      private int fFDNum_ ;
      /**
       * <pre>
       * версия ФФД
       * </pre>
       *
       * <code>required uint32 FFDNum = 18;</code>
       */
      public boolean hasFFDNum() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <pre>
       * версия ФФД
       * </pre>
       *
       * <code>required uint32 FFDNum = 18;</code>
       */
      public int getFFDNum() {
        return fFDNum_;
      }
      /**
       * <pre>
       * версия ФФД
       * </pre>
       *
       * <code>required uint32 FFDNum = 18;</code>
       */
      public Builder setFFDNum(int value) {
        bitField0_ |= 0x00020000;
        fFDNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * версия ФФД
       * </pre>
       *
       * <code>required uint32 FFDNum = 18;</code>
       */
      public Builder clearFFDNum() {
        bitField0_ = (bitField0_ & ~0x00020000);
        fFDNum_ = 0;
        onChanged();
        return this;
      }

      private int wrongMark_ ;
      /**
       * <code>optional uint32 WrongMark = 19;</code>
       */
      public boolean hasWrongMark() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>optional uint32 WrongMark = 19;</code>
       */
      public int getWrongMark() {
        return wrongMark_;
      }
      /**
       * <code>optional uint32 WrongMark = 19;</code>
       */
      public Builder setWrongMark(int value) {
        bitField0_ |= 0x00040000;
        wrongMark_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 WrongMark = 19;</code>
       */
      public Builder clearWrongMark() {
        bitField0_ = (bitField0_ & ~0x00040000);
        wrongMark_ = 0;
        onChanged();
        return this;
      }

      private int wrongQuery_ ;
      /**
       * <pre>
       * кол-во ошибочных запросов
       * </pre>
       *
       * <code>optional uint32 WrongQuery = 20;</code>
       */
      public boolean hasWrongQuery() {
        return ((bitField0_ & 0x00080000) != 0);
      }
      /**
       * <pre>
       * кол-во ошибочных запросов
       * </pre>
       *
       * <code>optional uint32 WrongQuery = 20;</code>
       */
      public int getWrongQuery() {
        return wrongQuery_;
      }
      /**
       * <pre>
       * кол-во ошибочных запросов
       * </pre>
       *
       * <code>optional uint32 WrongQuery = 20;</code>
       */
      public Builder setWrongQuery(int value) {
        bitField0_ |= 0x00080000;
        wrongQuery_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * кол-во ошибочных запросов
       * </pre>
       *
       * <code>optional uint32 WrongQuery = 20;</code>
       */
      public Builder clearWrongQuery() {
        bitField0_ = (bitField0_ & ~0x00080000);
        wrongQuery_ = 0;
        onChanged();
        return this;
      }

      private int backlogNoticeCounter_ ;
      /**
       * <code>optional uint32 BacklogNoticeCounter = 21;</code>
       */
      public boolean hasBacklogNoticeCounter() {
        return ((bitField0_ & 0x00100000) != 0);
      }
      /**
       * <code>optional uint32 BacklogNoticeCounter = 21;</code>
       */
      public int getBacklogNoticeCounter() {
        return backlogNoticeCounter_;
      }
      /**
       * <code>optional uint32 BacklogNoticeCounter = 21;</code>
       */
      public Builder setBacklogNoticeCounter(int value) {
        bitField0_ |= 0x00100000;
        backlogNoticeCounter_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogNoticeCounter = 21;</code>
       */
      public Builder clearBacklogNoticeCounter() {
        bitField0_ = (bitField0_ & ~0x00100000);
        backlogNoticeCounter_ = 0;
        onChanged();
        return this;
      }

      private int fNKeysRest_ ;
      /**
       * <pre>
       * Количество оставшихся ключей ФП
       * </pre>
       *
       * <code>required uint32 FNKeysRest = 22;</code>
       */
      public boolean hasFNKeysRest() {
        return ((bitField0_ & 0x00200000) != 0);
      }
      /**
       * <pre>
       * Количество оставшихся ключей ФП
       * </pre>
       *
       * <code>required uint32 FNKeysRest = 22;</code>
       */
      public int getFNKeysRest() {
        return fNKeysRest_;
      }
      /**
       * <pre>
       * Количество оставшихся ключей ФП
       * </pre>
       *
       * <code>required uint32 FNKeysRest = 22;</code>
       */
      public Builder setFNKeysRest(int value) {
        bitField0_ |= 0x00200000;
        fNKeysRest_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Количество оставшихся ключей ФП
       * </pre>
       *
       * <code>required uint32 FNKeysRest = 22;</code>
       */
      public Builder clearFNKeysRest() {
        bitField0_ = (bitField0_ & ~0x00200000);
        fNKeysRest_ = 0;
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


      // @@protoc_insertion_point(builder_scope:PrAnswShiftCloseResult)
    }

    // @@protoc_insertion_point(class_scope:PrAnswShiftCloseResult)
    private static final PrAnswShiftCloseResult DEFAULT_INSTANCE;
    static {
      // The shared empty instance with no fields set. getDefaultInstance() and unset sub-message
      // reads return this same object.
      DEFAULT_INSTANCE = new PrAnswShiftCloseResult();
    }

    public static PrAnswShiftCloseResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrAnswShiftCloseResult>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswShiftCloseResult>() {
      @java.lang.Override
      public PrAnswShiftCloseResult parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse makes a new message through the stream constructor above.
        return new PrAnswShiftCloseResult(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrAnswShiftCloseResult> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrAnswShiftCloseResult> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrAnswShiftCloseResult getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswShiftCloseResult_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswShiftCloseResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The encoded schema for this file, which depends on the GeneralStructures and PrCounters2
    // schemas. It must stay in step with the field numbers, types and labels used by the code
    // above.
    String[] descriptorData = {
      "\n\034PrAnswShiftCloseResult.proto\032\027General" +
      "Structures.proto\032\021PrCounters2.proto\"\313\004\n\026" +
      "PrAnswShiftCloseResult\022$\n\rShiftDateTime\030" +
      "\001 \002(\0132\r.PrDateTime_T\022\023\n\013ShiftNumber\030\002 \002(" +
      "\r\022\023\n\013ShiftDocNum\030\003 \002(\r\022\022\n\nFiscalSign\030\004 \002" +
      "(\004\022#\n\rCountersShift\030\005 \002(\0132\014.PrCounters2\022" +
      " \n\nCountersFN\030\006 \002(\0132\014.PrCounters2\022\026\n\016Num" +
      "berOfChecks\030\007 \002(\r\022\031\n\021NumberOfDocuments\030\010" +
      " \002(\r\022\023\n\013CashBalance\030\t \001(\004\022\037\n\027BacklogDocu" +
      "mentsCounter\030\n \001(\r\022\"\n\032BacklogDocumentFir" +
      "stNumber\030\013 \001(\r\0223\n\034BacklogDocumentFirstDa" +
      "teTime\030\014 \001(\0132\r.PrDateTime_T\022\017\n\007FNError\030\r" +
      " \001(\010\022\022\n\nFNOverflow\030\016 \001(\010\022\016\n\006FNFail\030\017 \001(\010" +
      "\022\022\n\nOFDtimeout\030\020 \001(\010\022\022\n\nOFDMessage\030\021 \001(" +
      "\r\022\016\n\006FFDNum\030\022 \002(\r\022\021\n\tWrongMark\030\023 \001(\r\022\022\n\n" +
      "WrongQuery\030\024 \001(\r\022\034\n\024BacklogNoticeCounter" +
      "\030\025 \001(\r\022\022\n\nFNKeysRest\030\026 \002(\rB-\n+com.melrinia." +
      "cashdesk.hardware.mercurius_proto"
    };
    // The dependency descriptors must be built first, because this file's message refers to
    // PrDateTime_T and PrCounters2.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrCounters2OuterClass.getDescriptor(),
        });
    internal_static_PrAnswShiftCloseResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must match the field order in the descriptor, because reflective accessors are
    // looked up by these names.
    internal_static_PrAnswShiftCloseResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswShiftCloseResult_descriptor,
        new String[] { "ShiftDateTime", "ShiftNumber", "ShiftDocNum", "FiscalSign", "CountersShift", "CountersFN", "NumberOfChecks", "NumberOfDocuments", "CashBalance", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", "FNError", "FNOverflow", "FNFail", "OFDtimeout", "OFDMessage", "FFDNum", "WrongMark", "WrongQuery", "BacklogNoticeCounter", "FNKeysRest", });
    // These calls make sure both dependency classes have finished their own static setup.
    GeneralStructures.getDescriptor();
    PrCounters2OuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
