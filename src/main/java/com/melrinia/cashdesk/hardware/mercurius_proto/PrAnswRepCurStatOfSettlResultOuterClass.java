/*
 * Defines a protocol-buffer message of fourteen fields, seven marked required and seven optional.
 * It has an immutable message class, a mutable Builder, and a read-only interface that both
 * implement. A static block combines an encoded descriptor with three dependency descriptors to
 * build the file descriptor, then derives the message descriptor and the reflection accessor table
 * from it. Each field's presence is one bit in bitField0_, which parsing, has-methods,
 * serialization, equality, hashing and copying all read. Bytes enter through PARSER, which runs
 * the stream-reading constructor. Hand-built values go through Builder setters; buildPartial
 * copies them, and build also demands every required field.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Non-instantiable holder for the file-level descriptor state shared by the nested message class
 * and its Builder.
 */
public final class PrAnswRepCurStatOfSettlResultOuterClass {
  private PrAnswRepCurStatOfSettlResultOuterClass() {}
  /**
   * The descriptor declares no extensions, so registering this file into a lite registry adds
   * nothing and the body is empty.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so the cast lets both overloads do the same,
    // empty, work.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Descriptor of the single message type, taken as entry 0 of the file descriptor; the message's
   * and the Builder's getDescriptor methods both return this same object.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswRepCurStatOfSettlResult_descriptor;
  /**
   * Reflection table mapping each field descriptor to its accessor methods. It is created with
   * names only and bound to the concrete classes later, in ensureFieldAccessorsInitialized.
   */
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswRepCurStatOfSettlResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor assigned in the static block below; class initialization runs that
    // block before any caller can reach this method.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Encoded descriptor bytes carried as Java string literals, which the library reads back as
    // raw bytes. The concatenated pieces form one buffer, and altering any character corrupts the
    // descriptor that every reflective and parsing path depends on.
    String[] descriptorData = {
      "\n#PrAnswRepCurStatOfSettlResult.proto\032\027G" +
      "eneralStructures.proto\032\033PrCounterCorrOrU" +
      "nsign.proto\032\021PrCounters2.proto\"\262\003\n\035PrAns" +
      "wRepCurStatOfSettlResult\022\022\n\nShiftState\030\001" +
      " \002(\r\022\023\n\013ShiftNumber\030\002 \001(\r\022\022\n\nLastDocNum" +
      "\030\003 \002(\r\022\"\n\013LastDocDate\030\004 \002(\0132\r.PrDateTime" +
      "_T\022\022\n\nFiscalSign\030\005 \002(\004\022\037\n\027BacklogDocumen" +
      "tsCounter\030\006 \001(\r\022\"\n\032BacklogDocumentFirstN" +
      "umber\030\007 \001(\r\0223\n\034BacklogDocumentFirstDateT" +
      "ime\030\010 \001(\0132\r.PrDateTime_T\022\026\n\016NumberOfNoti" +
      "ce\030\t \001(\r\022\016\n\006FFDNum\030\n \002(\r\022\022\n\nFNKeysRest\030" +
      "\013 \002(\r\022 \n\nCountersFN\030\014 \002(\0132\f.PrCounters2\022/" +
      "\n\017BacklogCounters\030\r \001(\0132\026.PrCounterCorrO" +
      "rUnsign\022\023\n\013OfflineMode\030\016 \001(\bB-\n+com.bifi" +
      "t.cashdesk.hardware.mercurius_proto"
    };
    // Builds the file descriptor from the encoded bytes, resolving its references to message types
    // declared in the three dependency files passed alongside, whose descriptors must therefore
    // already be built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrCounterCorrOrUnsignOuterClass.getDescriptor(),
          PrCounters2OuterClass.getDescriptor(),
        });
    // The file declares one message type, so index 0 is the only valid entry here.
    internal_static_PrAnswRepCurStatOfSettlResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names in declaration order; the table derives accessor names such as getShiftState and
    // hasFFDNum from them by reflection, so a name that matches no method breaks reflective get
    // and set.
    internal_static_PrAnswRepCurStatOfSettlResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswRepCurStatOfSettlResult_descriptor,
        new String[] { "ShiftState", "ShiftNumber", "LastDocNum", "LastDocDate", "FiscalSign", "BacklogDocumentsCounter", "BacklogDocumentFirstNumber", "BacklogDocumentFirstDateTime", "NumberOfNotice", "FFDNum", "FNKeysRest", "CountersFN", "BacklogCounters", "OfflineMode", });
    // Each dependency's getDescriptor call touches that class so its static initialization has
    // completed before this class is used.
    GeneralStructures.getDescriptor();
    PrCounterCorrOrUnsignOuterClass.getDescriptor();
    PrCounters2OuterClass.getDescriptor();
  }

  /**
   * Protobuf type {@code PrAnswRepCurStatOfSettlResult}
   */
  public  static final class PrAnswRepCurStatOfSettlResult extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswRepCurStatOfSettlResultOrBuilder {
    /**
     * Fixed serialization version, so Java serialization compatibility does not shift when members
     * change.
     */
    private static final long serialVersionUID = 0L;
    // Use PrAnswRepCurStatOfSettlResult.newBuilder() to construct.
    private PrAnswRepCurStatOfSettlResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes the builder's unknown fields; buildPartial then copies field
      // values and the presence mask onto the new object.
      super(builder);
    }
    /**
     * Leaves every field at its Java default and bitField0_ at zero, so every has-method reports
     * false; used for DEFAULT_INSTANCE and as the first step of stream parsing.
     */
    private PrAnswRepCurStatOfSettlResult() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Hands the library a fresh empty instance when it needs one reflectively; the parameter
      // only selects this overload.
      return new PrAnswRepCurStatOfSettlResult();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Fields read from the wire whose tags match no declared field are kept here so that
      // re-serializing the message writes them back out.
      return this.unknownFields;
    }
    /**
     * Parses one message from a coded stream by reading tag-and-value pairs until end of input or
     * an end-group tag. It fills fields and presence bits directly, since this object is not yet
     * visible to anyone else.
     */
    private PrAnswRepCurStatOfSettlResult(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects unrecognized fields during the loop; it is turned into an immutable set in the
      // finally block whether parsing succeeds or not.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits, ORed with the wire type, and
          // readTag returns 0 at end of input. For example, field 1 as a varint is 1<<3|0 = 8, and
          // field 4 as a length-delimited message is 4<<3|2 = 34.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              // An unsigned 32-bit value is held in a signed int, so large values read back
              // negative. For example, 3000000000 on the wire becomes -1294967296 here, and
              // callers must use unsigned conversion to see the true number.
              shiftState_ = input.readUInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              shiftNumber_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              lastDocNum_ = input.readUInt32();
              break;
            }
            // A singular message field can legally appear more than once in the input. When its
            // bit is already set, the earlier value is turned into a builder so the later
            // occurrence merges into it instead of replacing it.
            case 34: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = lastDocDate_.toBuilder();
              }
              // Reads a length-prefixed embedded message with the nested type's own parser,
              // passing the same registry down.
              lastDocDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lastDocDate_);
                // buildPartial rather than build, so a nested value missing its own required
                // fields does not abort parsing; the top-level isInitialized check catches that
                // later.
                lastDocDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              // A uint64 is held in a Java long, so values above 9223372036854775807 appear
              // negative. For example, the maximum unsigned value reads as -1.
              fiscalSign_ = input.readUInt64();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              backlogDocumentsCounter_ = input.readUInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              backlogDocumentFirstNumber_ = input.readUInt32();
              break;
            }
            // Field 8 uses the same merge-on-repeat rule as field 4 and shares its date message
            // type, but has its own presence bit, 0x80.
            case 66: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) != 0)) {
                subBuilder = backlogDocumentFirstDateTime_.toBuilder();
              }
              backlogDocumentFirstDateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backlogDocumentFirstDateTime_);
                backlogDocumentFirstDateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              numberOfNotice_ = input.readUInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              fFDNum_ = input.readUInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              fNKeysRest_ = input.readUInt32();
              break;
            }
            // CountersFN, field 12, is length-delimited: 12<<3|2 = 98. A repeat occurrence merges
            // into the previous counters value.
            case 98: {
              PrCounters2OuterClass.PrCounters2.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) != 0)) {
                subBuilder = countersFN_.toBuilder();
              }
              countersFN_ = input.readMessage(PrCounters2OuterClass.PrCounters2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countersFN_);
                countersFN_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Field 13 follows the same pattern with tag 13<<3|2 = 106 and presence bit 0x1000.
            case 106: {
              PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) != 0)) {
                subBuilder = backlogCounters_.toBuilder();
              }
              backlogCounters_ = input.readMessage(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backlogCounters_);
                backlogCounters_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              // Field 14 is a varint, tag 14<<3 = 112, and any nonzero varint reads as true.
              offlineMode_ = input.readBool();
              break;
            }
            default: {
              // Unknown tags are stored in the unknown set. parseUnknownField returns false on an
              // end-group tag, which ends the loop the same way tag 0 does.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so a caller can recover whatever
        // fields were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing required field in nested data is reported as the same protocol exception type
        // that callers already handle.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped so that this constructor only ever throws
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message carries a finished
        // unknown-field set and frozen extensions.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswRepCurStatOfSettlResultOuterClass.internal_static_PrAnswRepCurStatOfSettlResult_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared table to this class and its Builder on first use; later calls find it
      // already initialized.
      return PrAnswRepCurStatOfSettlResultOuterClass.internal_static_PrAnswRepCurStatOfSettlResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswRepCurStatOfSettlResult.class, PrAnswRepCurStatOfSettlResult.Builder.class);
    }

    /**
     * Presence mask: field number n uses bit 1<<(n-1), since fields are numbered 1 to 14 in order.
     * For example, FFDNum (field 10) is 0x200, and a message holding only ShiftState and
     * OfflineMode has mask 0x2001.
     */
    private int bitField0_;
    public static final int SHIFTSTATE_FIELD_NUMBER = 1;
    private int shiftState_;
    /**
     * <code>required uint32 ShiftState = 1;</code>
     * @return Whether the shiftState field is set.
     */
    @Override
    public boolean hasShiftState() {
      // Presence comes only from the mask, so an explicitly set zero still counts as present,
      // unlike the getter's value alone.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 ShiftState = 1;</code>
     * @return The shiftState.
     */
    @Override
    public int getShiftState() {
      // Returns 0 when the field is absent, so callers that must tell absent from zero check
      // hasShiftState first.
      return shiftState_;
    }

    public static final int SHIFTNUMBER_FIELD_NUMBER = 2;
    private int shiftNumber_;
    /**
     * <code>optional uint32 ShiftNumber = 2;</code>
     * @return Whether the shiftNumber field is set.
     */
    @Override
    public boolean hasShiftNumber() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 ShiftNumber = 2;</code>
     * @return The shiftNumber.
     */
    @Override
    public int getShiftNumber() {
      return shiftNumber_;
    }

    public static final int LASTDOCNUM_FIELD_NUMBER = 3;
    private int lastDocNum_;
    /**
     * <code>required uint32 LastDocNum = 3;</code>
     * @return Whether the lastDocNum field is set.
     */
    @Override
    public boolean hasLastDocNum() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required uint32 LastDocNum = 3;</code>
     * @return The lastDocNum.
     */
    @Override
    public int getLastDocNum() {
      return lastDocNum_;
    }

    public static final int LASTDOCDATE_FIELD_NUMBER = 4;
    private GeneralStructures.PrDateTime_T lastDocDate_;
    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     * @return Whether the lastDocDate field is set.
     */
    @Override
    public boolean hasLastDocDate() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     * @return The lastDocDate.
     */
    @Override
    public GeneralStructures.PrDateTime_T getLastDocDate() {
      // A null field falls back to the shared default instance, so this getter never returns null
      // even when the field is absent.
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }
    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     */
    @Override
    public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
      // Same null fallback as getLastDocDate; the message itself is immutable, so the read-only
      // view and the message are the same object.
      return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
    }

    public static final int FISCALSIGN_FIELD_NUMBER = 5;
    /**
     * Held as a signed long though declared unsigned 64-bit; arithmetic or comparison on large
     * values needs Long's unsigned helpers.
     */
    private long fiscalSign_;
    /**
     * <code>required uint64 FiscalSign = 5;</code>
     * @return Whether the fiscalSign field is set.
     */
    @Override
    public boolean hasFiscalSign() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>required uint64 FiscalSign = 5;</code>
     * @return The fiscalSign.
     */
    @Override
    public long getFiscalSign() {
      return fiscalSign_;
    }

    public static final int BACKLOGDOCUMENTSCOUNTER_FIELD_NUMBER = 6;
    private int backlogDocumentsCounter_;
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
     * @return Whether the backlogDocumentsCounter field is set.
     */
    @Override
    public boolean hasBacklogDocumentsCounter() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
     * @return The backlogDocumentsCounter.
     */
    @Override
    public int getBacklogDocumentsCounter() {
      return backlogDocumentsCounter_;
    }

    public static final int BACKLOGDOCUMENTFIRSTNUMBER_FIELD_NUMBER = 7;
    private int backlogDocumentFirstNumber_;
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
     * @return Whether the backlogDocumentFirstNumber field is set.
     */
    @Override
    public boolean hasBacklogDocumentFirstNumber() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
     * @return The backlogDocumentFirstNumber.
     */
    @Override
    public int getBacklogDocumentFirstNumber() {
      return backlogDocumentFirstNumber_;
    }

    public static final int BACKLOGDOCUMENTFIRSTDATETIME_FIELD_NUMBER = 8;
    private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     * @return Whether the backlogDocumentFirstDateTime field is set.
     */
    @Override
    public boolean hasBacklogDocumentFirstDateTime() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     * @return The backlogDocumentFirstDateTime.
     */
    @Override
    public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
      // Absent optional date yields the default instance, so callers check
      // hasBacklogDocumentFirstDateTime to tell absent from empty.
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     */
    @Override
    public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
      return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
    }

    public static final int NUMBEROFNOTICE_FIELD_NUMBER = 9;
    private int numberOfNotice_;
    /**
     * <code>optional uint32 NumberOfNotice = 9;</code>
     * @return Whether the numberOfNotice field is set.
     */
    @Override
    public boolean hasNumberOfNotice() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional uint32 NumberOfNotice = 9;</code>
     * @return The numberOfNotice.
     */
    @Override
    public int getNumberOfNotice() {
      return numberOfNotice_;
    }

    public static final int FFDNUM_FIELD_NUMBER = 10;
    private int fFDNum_;
    /**
     * <code>required uint32 FFDNum = 10;</code>
     * @return Whether the fFDNum field is set.
     */
    @Override
    public boolean hasFFDNum() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>required uint32 FFDNum = 10;</code>
     * @return The fFDNum.
     */
    @Override
    public int getFFDNum() {
      return fFDNum_;
    }

    public static final int FNKEYSREST_FIELD_NUMBER = 11;
    private int fNKeysRest_;
    /**
     * <code>required uint32 FNKeysRest = 11;</code>
     * @return Whether the fNKeysRest field is set.
     */
    @Override
    public boolean hasFNKeysRest() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>required uint32 FNKeysRest = 11;</code>
     * @return The fNKeysRest.
     */
    @Override
    public int getFNKeysRest() {
      return fNKeysRest_;
    }

    public static final int COUNTERSFN_FIELD_NUMBER = 12;
    private PrCounters2OuterClass.PrCounters2 countersFN_;
    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     * @return Whether the countersFN field is set.
     */
    @Override
    public boolean hasCountersFN() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     * @return The countersFN.
     */
    @Override
    public PrCounters2OuterClass.PrCounters2 getCountersFN() {
      // Required in the schema, yet still returns the default instance when absent; absence is
      // only reported through hasCountersFN and isInitialized.
      return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
    }
    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     */
    @Override
    public PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder() {
      return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
    }

    public static final int BACKLOGCOUNTERS_FIELD_NUMBER = 13;
    private PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign backlogCounters_;
    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     * @return Whether the backlogCounters field is set.
     */
    @Override
    public boolean hasBacklogCounters() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     * @return The backlogCounters.
     */
    @Override
    public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getBacklogCounters() {
      // Optional counters fall back to their default instance when absent, so reading nested
      // values never needs a null check.
      return backlogCounters_ == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : backlogCounters_;
    }
    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     */
    @Override
    public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getBacklogCountersOrBuilder() {
      return backlogCounters_ == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : backlogCounters_;
    }

    public static final int OFFLINEMODE_FIELD_NUMBER = 14;
    private boolean offlineMode_;
    /**
     * <code>optional bool OfflineMode = 14;</code>
     * @return Whether the offlineMode field is set.
     */
    @Override
    public boolean hasOfflineMode() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional bool OfflineMode = 14;</code>
     * @return The offlineMode.
     */
    @Override
    public boolean getOfflineMode() {
      // Returns false both when absent and when explicitly false; hasOfflineMode separates the
      // two.
      return offlineMode_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 false, 1 true. Caching is valid
     * because a built message never changes.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The seven required scalar and message fields are checked first, and the first missing one
      // caches false and returns.
      if (!hasShiftState()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLastDocNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLastDocDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFiscalSign()) {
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
      if (!hasCountersFN()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Nested messages must also be complete: the two required ones are checked unconditionally,
      // while the two optional ones are checked only when present.
      if (!getLastDocDate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasBacklogDocumentFirstDateTime()) {
        if (!getBacklogDocumentFirstDateTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!getCountersFN().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasBacklogCounters()) {
        if (!getBacklogCounters().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present field in field-number order, then the stored unknown fields. Nothing
     * here checks required fields, so a buildPartial result with gaps still serializes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, shiftState_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(2, shiftNumber_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, lastDocNum_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // writeMessage writes the tag, then the nested message's size as a length prefix, then its
        // bytes, so the nested sizes must be accurate.
        output.writeMessage(4, getLastDocDate());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeUInt64(5, fiscalSign_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(6, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt32(7, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeMessage(8, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeUInt32(9, numberOfNotice_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt32(10, fFDNum_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt32(11, fNKeysRest_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeMessage(12, getCountersFN());
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeMessage(13, getBacklogCounters());
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.writeBool(14, offlineMode_);
      }
      // Unknown fields go last, keeping data from other schema revisions intact through a
      // parse-and-write round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 and is filled on first call; the immutable message makes reuse
      // valid, and writeTo's nested length prefixes rely on it.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each term is tag bytes plus varint bytes. For example, ShiftState 5 costs 1 + 1 = 2
        // bytes, and 300 costs 1 + 2 = 3 bytes; a negative int encodes as an unsigned 32-bit
        // varint of 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, shiftState_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, shiftNumber_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, lastDocNum_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // Message size includes the tag, the length prefix varint and the nested message's own
        // serialized size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getLastDocDate());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        // A uint64 varint ranges from 1 to 10 bytes; a negative long, being a huge unsigned value,
        // takes the full 10.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, fiscalSign_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, backlogDocumentsCounter_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, backlogDocumentFirstNumber_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getBacklogDocumentFirstDateTime());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, numberOfNotice_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, fFDNum_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, fNKeysRest_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getCountersFN());
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, getBacklogCounters());
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        // A bool is tag plus one byte, so OfflineMode always adds 2 bytes when present.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(14, offlineMode_);
      }
      // Unknown-field bytes are counted so the total matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only if every field has the same presence and, where present, the
     * same value, and the unknown fields match too. An absent field equals another absent field
     * whatever the stored default.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PrAnswRepCurStatOfSettlResult)) {
        // Objects of another class go to the base equality, which compares reflectively through
        // descriptors.
        return super.equals(obj);
      }
      PrAnswRepCurStatOfSettlResult other = (PrAnswRepCurStatOfSettlResult) obj;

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
      if (hasLastDocNum() != other.hasLastDocNum()) return false;
      if (hasLastDocNum()) {
        if (getLastDocNum()
            != other.getLastDocNum()) return false;
      }
      if (hasLastDocDate() != other.hasLastDocDate()) return false;
      if (hasLastDocDate()) {
        // Nested messages compare by their own equals, recursing through all their fields.
        if (!getLastDocDate()
            .equals(other.getLastDocDate())) return false;
      }
      if (hasFiscalSign() != other.hasFiscalSign()) return false;
      if (hasFiscalSign()) {
        if (getFiscalSign()
            != other.getFiscalSign()) return false;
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
      if (hasNumberOfNotice() != other.hasNumberOfNotice()) return false;
      if (hasNumberOfNotice()) {
        if (getNumberOfNotice()
            != other.getNumberOfNotice()) return false;
      }
      if (hasFFDNum() != other.hasFFDNum()) return false;
      if (hasFFDNum()) {
        if (getFFDNum()
            != other.getFFDNum()) return false;
      }
      if (hasFNKeysRest() != other.hasFNKeysRest()) return false;
      if (hasFNKeysRest()) {
        if (getFNKeysRest()
            != other.getFNKeysRest()) return false;
      }
      if (hasCountersFN() != other.hasCountersFN()) return false;
      if (hasCountersFN()) {
        if (!getCountersFN()
            .equals(other.getCountersFN())) return false;
      }
      if (hasBacklogCounters() != other.hasBacklogCounters()) return false;
      if (hasBacklogCounters()) {
        if (!getBacklogCounters()
            .equals(other.getBacklogCounters())) return false;
      }
      if (hasOfflineMode() != other.hasOfflineMode()) return false;
      if (hasOfflineMode()) {
        if (getOfflineMode()
            != other.getOfflineMode()) return false;
      }
      // Unknown fields take part, so two messages with the same known fields but different
      // unrecognized data are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 is treated as not computed, so a hash that happens to equal 0 is
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds with 41 and mixes in the descriptor, then for each present field mixes its number
      // and value. For example, with only ShiftState 3 present and h after the descriptor step,
      // the result before unknown fields is 53*(37*h + 1) + 3.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasShiftState()) {
        hash = (37 * hash) + SHIFTSTATE_FIELD_NUMBER;
        hash = (53 * hash) + getShiftState();
      }
      if (hasShiftNumber()) {
        hash = (37 * hash) + SHIFTNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getShiftNumber();
      }
      if (hasLastDocNum()) {
        hash = (37 * hash) + LASTDOCNUM_FIELD_NUMBER;
        hash = (53 * hash) + getLastDocNum();
      }
      if (hasLastDocDate()) {
        hash = (37 * hash) + LASTDOCDATE_FIELD_NUMBER;
        hash = (53 * hash) + getLastDocDate().hashCode();
      }
      if (hasFiscalSign()) {
        hash = (37 * hash) + FISCALSIGN_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int by XORing its high and low halves.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getFiscalSign());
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
      if (hasNumberOfNotice()) {
        hash = (37 * hash) + NUMBEROFNOTICE_FIELD_NUMBER;
        hash = (53 * hash) + getNumberOfNotice();
      }
      if (hasFFDNum()) {
        hash = (37 * hash) + FFDNUM_FIELD_NUMBER;
        hash = (53 * hash) + getFFDNum();
      }
      if (hasFNKeysRest()) {
        hash = (37 * hash) + FNKEYSREST_FIELD_NUMBER;
        hash = (53 * hash) + getFNKeysRest();
      }
      if (hasCountersFN()) {
        hash = (37 * hash) + COUNTERSFN_FIELD_NUMBER;
        hash = (53 * hash) + getCountersFN().hashCode();
      }
      if (hasBacklogCounters()) {
        hash = (37 * hash) + BACKLOGCOUNTERS_FIELD_NUMBER;
        hash = (53 * hash) + getBacklogCounters().hashCode();
      }
      if (hasOfflineMode()) {
        hash = (37 * hash) + OFFLINEMODE_FIELD_NUMBER;
        // hashBoolean maps true and false to two fixed constants so the field contributes a stable
        // value.
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getOfflineMode());
      }
      // Unknown fields contribute last, matching equals, which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PrAnswRepCurStatOfSettlResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER. Its parseFrom form rejects a result that
      // lacks required fields, while parsePartialFrom does not.
      return PARSER.parseFrom(data);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream variants go through a helper that unwraps the protocol exception, so real I/O
      // errors reach the caller as IOException.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswRepCurStatOfSettlResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, allowing several
      // messages to sit back to back in one stream.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswRepCurStatOfSettlResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswRepCurStatOfSettlResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance yields a fresh empty Builder through the toBuilder
      // shortcut below.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswRepCurStatOfSettlResult prototype) {
      // Copies every present field of the prototype into a new builder, with nested messages
      // merged rather than shared builders.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge and returns an empty
      // builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A parent-linked builder is used when this message is being edited inside an enclosing
      // builder, so changes propagate upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrAnswRepCurStatOfSettlResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrAnswRepCurStatOfSettlResultOrBuilder {
      /**
       * Descriptor access for the Builder, resolving to the same object as the message class's
       * getDescriptor.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswRepCurStatOfSettlResultOuterClass.internal_static_PrAnswRepCurStatOfSettlResult_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same shared accessor table as the message class; the Builder class is passed so
        // reflective setters resolve to its methods.
        return PrAnswRepCurStatOfSettlResultOuterClass.internal_static_PrAnswRepCurStatOfSettlResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswRepCurStatOfSettlResult.class, PrAnswRepCurStatOfSettlResult.Builder.class);
      }

      // Construct using PrAnswRepCurStatOfSettlResultOuterClass.PrAnswRepCurStatOfSettlResult.newBuilder()
      private Builder() {
        // Both constructors pass through here so test-mode eager field builders are created
        // uniformly.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // The parent receives change notifications from this builder through onChanged.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library-wide flag is on, all four nested message fields get their field
        // builders at once instead of lazily on first use.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getLastDocDateFieldBuilder();
          getBacklogDocumentFirstDateTimeFieldBuilder();
          getCountersFNFieldBuilder();
          getBacklogCountersFieldBuilder();
        }
      }
      /**
       * Resets every field to its default and clears all fourteen presence bits in groups, while
       * nested field builders are cleared in place to keep their parent links.
       */
      @Override
      public Builder clear() {
        super.clear();
        shiftState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        shiftNumber_ = 0;
        lastDocNum_ = 0;
        // The mask 0x6 clears bits 0x2 and 0x4, for ShiftNumber and LastDocNum, together; bit 0x1
        // was cleared above.
        bitField0_ = (bitField0_ & ~0x00000006);
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = null;
        } else {
          lastDocDateBuilder_.clear();
        }
        fiscalSign_ = 0L;
        backlogDocumentsCounter_ = 0;
        backlogDocumentFirstNumber_ = 0;
        // The mask 0x78 is 0x08|0x10|0x20|0x40, clearing LastDocDate, FiscalSign and both backlog
        // number fields in one step.
        bitField0_ = (bitField0_ & ~0x00000078);
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        numberOfNotice_ = 0;
        fFDNum_ = 0;
        fNKeysRest_ = 0;
        // The mask 0x780 covers 0x80 through 0x400, clearing BacklogDocumentFirstDateTime,
        // NumberOfNotice, FFDNum and FNKeysRest.
        bitField0_ = (bitField0_ & ~0x00000780);
        if (countersFNBuilder_ == null) {
          countersFN_ = null;
        } else {
          countersFNBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (backlogCountersBuilder_ == null) {
          backlogCounters_ = null;
        } else {
          backlogCountersBuilder_.clear();
        }
        offlineMode_ = false;
        // The mask 0x3000 clears BacklogCounters (0x1000) and OfflineMode (0x2000), completing the
        // reset of all presence bits.
        bitField0_ = (bitField0_ & ~0x00003000);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswRepCurStatOfSettlResultOuterClass.internal_static_PrAnswRepCurStatOfSettlResult_descriptor;
      }

      @Override
      public PrAnswRepCurStatOfSettlResult getDefaultInstanceForType() {
        return PrAnswRepCurStatOfSettlResult.getDefaultInstance();
      }

      @Override
      public PrAnswRepCurStatOfSettlResult build() {
        PrAnswRepCurStatOfSettlResult result = buildPartial();
        // build differs from buildPartial only in this check, which throws if any required field,
        // or a required field inside a present nested message, is missing.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only fields whose presence bit is set and rebuilds the mask from those same bits.
       * Nested field builders are built into finished messages first, and the result is a complete
       * snapshot.
       */
      @Override
      public PrAnswRepCurStatOfSettlResult buildPartial() {
        PrAnswRepCurStatOfSettlResult result = new PrAnswRepCurStatOfSettlResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.shiftState_ = shiftState_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.shiftNumber_ = shiftNumber_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.lastDocNum_ = lastDocNum_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (lastDocDateBuilder_ == null) {
            result.lastDocDate_ = lastDocDate_;
          } else {
            // When a nested field builder holds the value, it is built into an immutable message
            // so the result does not share mutable state with this builder.
            result.lastDocDate_ = lastDocDateBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.fiscalSign_ = fiscalSign_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.backlogDocumentsCounter_ = backlogDocumentsCounter_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.backlogDocumentFirstNumber_ = backlogDocumentFirstNumber_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          if (backlogDocumentFirstDateTimeBuilder_ == null) {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTime_;
          } else {
            result.backlogDocumentFirstDateTime_ = backlogDocumentFirstDateTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.numberOfNotice_ = numberOfNotice_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.fFDNum_ = fFDNum_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.fNKeysRest_ = fNKeysRest_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          if (countersFNBuilder_ == null) {
            result.countersFN_ = countersFN_;
          } else {
            result.countersFN_ = countersFNBuilder_.build();
          }
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          if (backlogCountersBuilder_ == null) {
            result.backlogCounters_ = backlogCounters_;
          } else {
            result.backlogCounters_ = backlogCountersBuilder_.build();
          }
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.offlineMode_ = offlineMode_;
          to_bitField0_ |= 0x00002000;
        }
        // The result's mask equals the builder's bits at the moment of building, so later builder
        // changes do not affect this message.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, which lets nested builders skip needless change notifications
        // until the next edit.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of this same type take the typed merge below; any other message type falls back
        // to the base class's descriptor-driven merge.
        if (other instanceof PrAnswRepCurStatOfSettlResult) {
          return mergeFrom((PrAnswRepCurStatOfSettlResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another message into this builder. Present scalars overwrite, present nested
       * messages merge field by field, and absent fields leave current values unchanged.
       */
      public Builder mergeFrom(PrAnswRepCurStatOfSettlResult other) {
        // Merging the default instance would change nothing, so it returns at once without firing
        // onChanged.
        if (other == PrAnswRepCurStatOfSettlResult.getDefaultInstance()) return this;
        if (other.hasShiftState()) {
          setShiftState(other.getShiftState());
        }
        if (other.hasShiftNumber()) {
          setShiftNumber(other.getShiftNumber());
        }
        if (other.hasLastDocNum()) {
          setLastDocNum(other.getLastDocNum());
        }
        if (other.hasLastDocDate()) {
          // Nested messages merge instead of replacing, so an incoming date fills in only the
          // subfields it actually has.
          mergeLastDocDate(other.getLastDocDate());
        }
        if (other.hasFiscalSign()) {
          setFiscalSign(other.getFiscalSign());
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
        if (other.hasNumberOfNotice()) {
          setNumberOfNotice(other.getNumberOfNotice());
        }
        if (other.hasFFDNum()) {
          setFFDNum(other.getFFDNum());
        }
        if (other.hasFNKeysRest()) {
          setFNKeysRest(other.getFNKeysRest());
        }
        if (other.hasCountersFN()) {
          mergeCountersFN(other.getCountersFN());
        }
        if (other.hasBacklogCounters()) {
          mergeBacklogCounters(other.getBacklogCounters());
        }
        if (other.hasOfflineMode()) {
          setOfflineMode(other.getOfflineMode());
        }
        // Unknown fields from the other message are added to this builder's set, not substituted
        // for it.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same required-field rules as the message's check, but never cached, because builder
       * contents can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasShiftState()) {
          return false;
        }
        if (!hasLastDocNum()) {
          return false;
        }
        if (!hasLastDocDate()) {
          return false;
        }
        if (!hasFiscalSign()) {
          return false;
        }
        if (!hasFFDNum()) {
          return false;
        }
        if (!hasFNKeysRest()) {
          return false;
        }
        if (!hasCountersFN()) {
          return false;
        }
        if (!getLastDocDate().isInitialized()) {
          return false;
        }
        if (hasBacklogDocumentFirstDateTime()) {
          if (!getBacklogDocumentFirstDateTime().isInitialized()) {
            return false;
          }
        }
        if (!getCountersFN().isInitialized()) {
          return false;
        }
        if (hasBacklogCounters()) {
          if (!getBacklogCounters().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it in. On failure, whatever was parsed
       * is still merged in the finally block before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PrAnswRepCurStatOfSettlResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Recovers the partial message from the exception so the finally block can keep the
          // fields read before the error.
          parsedMessage = (PrAnswRepCurStatOfSettlResult) e.getUnfinishedMessage();
          // If the failure began as a plain IOException, the original is rethrown rather than the
          // protocol wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side presence mask with the same bit-per-field layout as the message's mask.
       */
      private int bitField0_;

      private int shiftState_ ;
      /**
       * <code>required uint32 ShiftState = 1;</code>
       * @return Whether the shiftState field is set.
       */
      @Override
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required uint32 ShiftState = 1;</code>
       * @return The shiftState.
       */
      @Override
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <code>required uint32 ShiftState = 1;</code>
       * @param value The shiftState to set.
       * @return This builder for chaining.
       */
      public Builder setShiftState(int value) {
        // Sets the presence bit along with the value, so even 0 becomes a present, serialized
        // field.
        bitField0_ |= 0x00000001;
        shiftState_ = value;
        // onChanged marks the builder dirty and notifies any parent builder so enclosing messages
        // rebuild.
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 ShiftState = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftState() {
        // Clearing drops the presence bit, so the field is omitted from output and counts as
        // missing for build.
        bitField0_ = (bitField0_ & ~0x00000001);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      private int shiftNumber_ ;
      /**
       * <code>optional uint32 ShiftNumber = 2;</code>
       * @return Whether the shiftNumber field is set.
       */
      @Override
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional uint32 ShiftNumber = 2;</code>
       * @return The shiftNumber.
       */
      @Override
      public int getShiftNumber() {
        return shiftNumber_;
      }
      /**
       * <code>optional uint32 ShiftNumber = 2;</code>
       * @param value The shiftNumber to set.
       * @return This builder for chaining.
       */
      public Builder setShiftNumber(int value) {
        bitField0_ |= 0x00000002;
        shiftNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ShiftNumber = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftNumber() {
        bitField0_ = (bitField0_ & ~0x00000002);
        shiftNumber_ = 0;
        onChanged();
        return this;
      }

      private int lastDocNum_ ;
      /**
       * <code>required uint32 LastDocNum = 3;</code>
       * @return Whether the lastDocNum field is set.
       */
      @Override
      public boolean hasLastDocNum() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required uint32 LastDocNum = 3;</code>
       * @return The lastDocNum.
       */
      @Override
      public int getLastDocNum() {
        return lastDocNum_;
      }
      /**
       * <code>required uint32 LastDocNum = 3;</code>
       * @param value The lastDocNum to set.
       * @return This builder for chaining.
       */
      public Builder setLastDocNum(int value) {
        bitField0_ |= 0x00000004;
        lastDocNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 LastDocNum = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastDocNum() {
        bitField0_ = (bitField0_ & ~0x00000004);
        lastDocNum_ = 0;
        onChanged();
        return this;
      }

      /**
       * The plain value and the lazy field builder below are never both in use. Once the field
       * builder exists, the plain reference is nulled and the field builder holds the value.
       */
      private GeneralStructures.PrDateTime_T lastDocDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> lastDocDateBuilder_;
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       * @return Whether the lastDocDate field is set.
       */
      @Override
      public boolean hasLastDocDate() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       * @return The lastDocDate.
       */
      @Override
      public GeneralStructures.PrDateTime_T getLastDocDate() {
        // Reads from whichever holder is active; with no field builder and no value, it returns
        // the default instance.
        if (lastDocDateBuilder_ == null) {
          return lastDocDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
        } else {
          return lastDocDateBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      public Builder setLastDocDate(GeneralStructures.PrDateTime_T value) {
        // Replaces the nested value wholesale; on the plain path a null value is rejected
        // explicitly before any state changes.
        if (lastDocDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lastDocDate_ = value;
          onChanged();
        } else {
          lastDocDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      public Builder setLastDocDate(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (lastDocDateBuilder_ == null) {
          // Calls build on the given builder, so a nested value lacking its own required fields
          // throws here instead of being stored.
          lastDocDate_ = builderForValue.build();
          onChanged();
        } else {
          lastDocDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      public Builder mergeLastDocDate(GeneralStructures.PrDateTime_T value) {
        if (lastDocDateBuilder_ == null) {
          // Merging into a present, non-default value combines both field by field. Otherwise,
          // such as when the field is absent, the incoming value is stored as-is.
          if (((bitField0_ & 0x00000008) != 0) &&
            lastDocDate_ != null &&
            lastDocDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            lastDocDate_ =
              GeneralStructures.PrDateTime_T.newBuilder(lastDocDate_).mergeFrom(value).buildPartial();
          } else {
            lastDocDate_ = value;
          }
          onChanged();
        } else {
          // With an active field builder, the merge happens inside it so existing child builders
          // stay attached.
          lastDocDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      public Builder clearLastDocDate() {
        if (lastDocDateBuilder_ == null) {
          lastDocDate_ = null;
          onChanged();
        } else {
          // Clearing an active field builder resets it in place rather than discarding it, so
          // references held by callers stay usable.
          lastDocDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getLastDocDateBuilder() {
        // Asking for the nested builder marks the field present even if the caller edits nothing,
        // so an empty date will then be serialized and checked.
        bitField0_ |= 0x00000008;
        onChanged();
        return getLastDocDateFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      @Override
      public GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder() {
        // Returns the live builder view when one exists, so reads reflect unbuilt edits without
        // building a message.
        if (lastDocDateBuilder_ != null) {
          return lastDocDateBuilder_.getMessageOrBuilder();
        } else {
          return lastDocDate_ == null ?
            GeneralStructures.PrDateTime_T.getDefaultInstance() : lastDocDate_;
        }
      }
      /**
       * <code>required .PrDateTime_T LastDocDate = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getLastDocDateFieldBuilder() {
        // Created lazily, seeded with the current value and linked to this builder for change
        // notifications. The plain reference is then nulled so the field builder becomes the only
        // holder.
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

      /**
       * Plain long holder; getFiscalSign returns 0 until set, and hasFiscalSign tells an unset
       * field from an explicit 0.
       */
      private long fiscalSign_ ;
      /**
       * <code>required uint64 FiscalSign = 5;</code>
       * @return Whether the fiscalSign field is set.
       */
      @Override
      public boolean hasFiscalSign() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>required uint64 FiscalSign = 5;</code>
       * @return The fiscalSign.
       */
      @Override
      public long getFiscalSign() {
        return fiscalSign_;
      }
      /**
       * <code>required uint64 FiscalSign = 5;</code>
       * @param value The fiscalSign to set.
       * @return This builder for chaining.
       */
      public Builder setFiscalSign(long value) {
        bitField0_ |= 0x00000010;
        fiscalSign_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 FiscalSign = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearFiscalSign() {
        bitField0_ = (bitField0_ & ~0x00000010);
        fiscalSign_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Optional counter: absence does not block build, and setting 0 still marks it present.
       */
      private int backlogDocumentsCounter_ ;
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
       * @return Whether the backlogDocumentsCounter field is set.
       */
      @Override
      public boolean hasBacklogDocumentsCounter() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
       * @return The backlogDocumentsCounter.
       */
      @Override
      public int getBacklogDocumentsCounter() {
        return backlogDocumentsCounter_;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
       * @param value The backlogDocumentsCounter to set.
       * @return This builder for chaining.
       */
      public Builder setBacklogDocumentsCounter(int value) {
        bitField0_ |= 0x00000020;
        backlogDocumentsCounter_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearBacklogDocumentsCounter() {
        bitField0_ = (bitField0_ & ~0x00000020);
        backlogDocumentsCounter_ = 0;
        onChanged();
        return this;
      }

      /**
       * Optional, like the other backlog number, so build succeeds whether or not it is set.
       */
      private int backlogDocumentFirstNumber_ ;
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
       * @return Whether the backlogDocumentFirstNumber field is set.
       */
      @Override
      public boolean hasBacklogDocumentFirstNumber() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
       * @return The backlogDocumentFirstNumber.
       */
      @Override
      public int getBacklogDocumentFirstNumber() {
        return backlogDocumentFirstNumber_;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
       * @param value The backlogDocumentFirstNumber to set.
       * @return This builder for chaining.
       */
      public Builder setBacklogDocumentFirstNumber(int value) {
        bitField0_ |= 0x00000040;
        backlogDocumentFirstNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearBacklogDocumentFirstNumber() {
        bitField0_ = (bitField0_ & ~0x00000040);
        backlogDocumentFirstNumber_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same two-holder arrangement as LastDocDate, but the field is optional, so it is validated
       * only when present.
       */
      private GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> backlogDocumentFirstDateTimeBuilder_;
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       * @return Whether the backlogDocumentFirstDateTime field is set.
       */
      @Override
      public boolean hasBacklogDocumentFirstDateTime() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       * @return The backlogDocumentFirstDateTime.
       */
      @Override
      public GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          return backlogDocumentFirstDateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        } else {
          return backlogDocumentFirstDateTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        // On the field-builder path the value is handed to setMessage; the presence bit is set
        // afterwards on both paths.
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          backlogDocumentFirstDateTime_ = value;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      public Builder setBacklogDocumentFirstDateTime(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = builderForValue.build();
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      public Builder mergeBacklogDocumentFirstDateTime(GeneralStructures.PrDateTime_T value) {
        // Merge follows the same rule as for LastDocDate, using this field's own presence bit,
        // 0x80.
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0) &&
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
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      public Builder clearBacklogDocumentFirstDateTime() {
        if (backlogDocumentFirstDateTimeBuilder_ == null) {
          backlogDocumentFirstDateTime_ = null;
          onChanged();
        } else {
          backlogDocumentFirstDateTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getBacklogDocumentFirstDateTimeBuilder() {
        // Marks this optional field present as a side effect, which makes isInitialized start
        // validating the nested date.
        bitField0_ |= 0x00000080;
        onChanged();
        return getBacklogDocumentFirstDateTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      @Override
      public GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder() {
        if (backlogDocumentFirstDateTimeBuilder_ != null) {
          return backlogDocumentFirstDateTimeBuilder_.getMessageOrBuilder();
        } else {
          return backlogDocumentFirstDateTime_ == null ?
            GeneralStructures.PrDateTime_T.getDefaultInstance() : backlogDocumentFirstDateTime_;
        }
      }
      /**
       * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getBacklogDocumentFirstDateTimeFieldBuilder() {
        // Lazy creation mirrors the LastDocDate field builder; afterwards the plain reference
        // stays null until clear or rebuild.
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
       * Optional varint field; its bit 0x100 is cleared together with three neighbours in clear.
       */
      private int numberOfNotice_ ;
      /**
       * <code>optional uint32 NumberOfNotice = 9;</code>
       * @return Whether the numberOfNotice field is set.
       */
      @Override
      public boolean hasNumberOfNotice() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional uint32 NumberOfNotice = 9;</code>
       * @return The numberOfNotice.
       */
      @Override
      public int getNumberOfNotice() {
        return numberOfNotice_;
      }
      /**
       * <code>optional uint32 NumberOfNotice = 9;</code>
       * @param value The numberOfNotice to set.
       * @return This builder for chaining.
       */
      public Builder setNumberOfNotice(int value) {
        bitField0_ |= 0x00000100;
        numberOfNotice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 NumberOfNotice = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearNumberOfNotice() {
        bitField0_ = (bitField0_ & ~0x00000100);
        numberOfNotice_ = 0;
        onChanged();
        return this;
      }

      /**
       * Required field 10: build throws while its bit 0x200 is unset, even though 0 is a valid
       * value once set.
       */
      private int fFDNum_ ;
      /**
       * <code>required uint32 FFDNum = 10;</code>
       * @return Whether the fFDNum field is set.
       */
      @Override
      public boolean hasFFDNum() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>required uint32 FFDNum = 10;</code>
       * @return The fFDNum.
       */
      @Override
      public int getFFDNum() {
        return fFDNum_;
      }
      /**
       * <code>required uint32 FFDNum = 10;</code>
       * @param value The fFDNum to set.
       * @return This builder for chaining.
       */
      public Builder setFFDNum(int value) {
        bitField0_ |= 0x00000200;
        fFDNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 FFDNum = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearFFDNum() {
        bitField0_ = (bitField0_ & ~0x00000200);
        fFDNum_ = 0;
        onChanged();
        return this;
      }

      /**
       * Required field 11 with presence bit 0x400; like FFDNum, it must be set explicitly before
       * build succeeds.
       */
      private int fNKeysRest_ ;
      /**
       * <code>required uint32 FNKeysRest = 11;</code>
       * @return Whether the fNKeysRest field is set.
       */
      @Override
      public boolean hasFNKeysRest() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>required uint32 FNKeysRest = 11;</code>
       * @return The fNKeysRest.
       */
      @Override
      public int getFNKeysRest() {
        return fNKeysRest_;
      }
      /**
       * <code>required uint32 FNKeysRest = 11;</code>
       * @param value The fNKeysRest to set.
       * @return This builder for chaining.
       */
      public Builder setFNKeysRest(int value) {
        bitField0_ |= 0x00000400;
        fNKeysRest_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 FNKeysRest = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearFNKeysRest() {
        bitField0_ = (bitField0_ & ~0x00000400);
        fNKeysRest_ = 0;
        onChanged();
        return this;
      }

      /**
       * Required nested counters. Both the presence bit and the nested message's own required
       * fields must hold for build to succeed.
       */
      private PrCounters2OuterClass.PrCounters2 countersFN_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder> countersFNBuilder_;
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       * @return Whether the countersFN field is set.
       */
      @Override
      public boolean hasCountersFN() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       * @return The countersFN.
       */
      @Override
      public PrCounters2OuterClass.PrCounters2 getCountersFN() {
        if (countersFNBuilder_ == null) {
          return countersFN_ == null ? PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
        } else {
          return countersFNBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      public Builder setCountersFN(PrCounters2OuterClass.PrCounters2 value) {
        // Replaces the counters entirely; to combine values with existing ones, mergeCountersFN is
        // the call that does that.
        if (countersFNBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          countersFN_ = value;
          onChanged();
        } else {
          countersFNBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      public Builder setCountersFN(
          PrCounters2OuterClass.PrCounters2.Builder builderForValue) {
        if (countersFNBuilder_ == null) {
          countersFN_ = builderForValue.build();
          onChanged();
        } else {
          countersFNBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      public Builder mergeCountersFN(PrCounters2OuterClass.PrCounters2 value) {
        // Present, non-default counters merge field by field with the incoming ones; otherwise the
        // incoming message is stored directly.
        if (countersFNBuilder_ == null) {
          if (((bitField0_ & 0x00000800) != 0) &&
            countersFN_ != null &&
            countersFN_ != PrCounters2OuterClass.PrCounters2.getDefaultInstance()) {
            countersFN_ =
              PrCounters2OuterClass.PrCounters2.newBuilder(countersFN_).mergeFrom(value).buildPartial();
          } else {
            countersFN_ = value;
          }
          onChanged();
        } else {
          countersFNBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      public Builder clearCountersFN() {
        if (countersFNBuilder_ == null) {
          countersFN_ = null;
          onChanged();
        } else {
          countersFNBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      public PrCounters2OuterClass.PrCounters2.Builder getCountersFNBuilder() {
        // Fetching the nested builder marks the required counters present immediately, so build
        // then depends only on their inner fields.
        bitField0_ |= 0x00000800;
        onChanged();
        return getCountersFNFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      @Override
      public PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder() {
        if (countersFNBuilder_ != null) {
          return countersFNBuilder_.getMessageOrBuilder();
        } else {
          return countersFN_ == null ?
            PrCounters2OuterClass.PrCounters2.getDefaultInstance() : countersFN_;
        }
      }
      /**
       * <code>required .PrCounters2 CountersFN = 12;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounters2OuterClass.PrCounters2, PrCounters2OuterClass.PrCounters2.Builder, PrCounters2OuterClass.PrCounters2OrBuilder>
          getCountersFNFieldBuilder() {
        // Lazy field builder for the counters, seeded with the current value and then made the
        // sole holder.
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

      /**
       * Optional nested counters in the same two-holder scheme; their inner fields are validated
       * only when bit 0x1000 is set.
       */
      private PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign backlogCounters_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> backlogCountersBuilder_;
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       * @return Whether the backlogCounters field is set.
       */
      @Override
      public boolean hasBacklogCounters() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       * @return The backlogCounters.
       */
      @Override
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getBacklogCounters() {
        if (backlogCountersBuilder_ == null) {
          return backlogCounters_ == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : backlogCounters_;
        } else {
          return backlogCountersBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      public Builder setBacklogCounters(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign value) {
        // On the plain path, null is rejected before the stored value or presence bit change.
        if (backlogCountersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          backlogCounters_ = value;
          onChanged();
        } else {
          backlogCountersBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      public Builder setBacklogCounters(
          PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder builderForValue) {
        if (backlogCountersBuilder_ == null) {
          backlogCounters_ = builderForValue.build();
          onChanged();
        } else {
          backlogCountersBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      public Builder mergeBacklogCounters(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign value) {
        // Merge keeps existing non-default counters and folds the incoming fields into them.
        if (backlogCountersBuilder_ == null) {
          if (((bitField0_ & 0x00001000) != 0) &&
            backlogCounters_ != null &&
            backlogCounters_ != PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance()) {
            backlogCounters_ =
              PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.newBuilder(backlogCounters_).mergeFrom(value).buildPartial();
          } else {
            backlogCounters_ = value;
          }
          onChanged();
        } else {
          backlogCountersBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      public Builder clearBacklogCounters() {
        if (backlogCountersBuilder_ == null) {
          backlogCounters_ = null;
          onChanged();
        } else {
          backlogCountersBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder getBacklogCountersBuilder() {
        // Marks the optional counters present, so an untouched nested builder still yields an
        // empty counters message on output.
        bitField0_ |= 0x00001000;
        onChanged();
        return getBacklogCountersFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      @Override
      public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getBacklogCountersOrBuilder() {
        if (backlogCountersBuilder_ != null) {
          return backlogCountersBuilder_.getMessageOrBuilder();
        } else {
          return backlogCounters_ == null ?
            PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : backlogCounters_;
        }
      }
      /**
       * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder>
          getBacklogCountersFieldBuilder() {
        // Lazy field builder for the optional counters; once created, the plain reference is
        // nulled.
        if (backlogCountersBuilder_ == null) {
          backlogCountersBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder>(
                  getBacklogCounters(),
                  getParentForChildren(),
                  isClean());
          backlogCounters_ = null;
        }
        return backlogCountersBuilder_;
      }

      /**
       * Optional flag; false is the default both when unset and when explicitly set false.
       */
      private boolean offlineMode_ ;
      /**
       * <code>optional bool OfflineMode = 14;</code>
       * @return Whether the offlineMode field is set.
       */
      @Override
      public boolean hasOfflineMode() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <code>optional bool OfflineMode = 14;</code>
       * @return The offlineMode.
       */
      @Override
      public boolean getOfflineMode() {
        return offlineMode_;
      }
      /**
       * <code>optional bool OfflineMode = 14;</code>
       * @param value The offlineMode to set.
       * @return This builder for chaining.
       */
      public Builder setOfflineMode(boolean value) {
        // Sets the presence bit, so an explicit false is written to output while an unset flag is
        // omitted.
        bitField0_ |= 0x00002000;
        offlineMode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool OfflineMode = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearOfflineMode() {
        // Clearing resets the value to false and drops the bit, so nothing for field 14 is
        // written.
        bitField0_ = (bitField0_ & ~0x00002000);
        offlineMode_ = false;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the builder's unknown fields entirely, unlike mergeUnknownFields, which adds to
        // them.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final PrAnswRepCurStatOfSettlResult DEFAULT_INSTANCE;
    static {
      // The shared empty instance, with no fields present; the builder shortcuts and getter
      // fallbacks compare against or return it.
      DEFAULT_INSTANCE = new PrAnswRepCurStatOfSettlResult();
    }

    public static PrAnswRepCurStatOfSettlResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser whose partial parse runs the stream constructor without checking required fields; the
     * inherited full parse adds that check.
     */
    @Deprecated public static final com.google.protobuf.Parser<PrAnswRepCurStatOfSettlResult>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswRepCurStatOfSettlResult>() {
      @Override
      public PrAnswRepCurStatOfSettlResult parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parse ends here, so stream-reading behaviour is defined by the constructor above.
        return new PrAnswRepCurStatOfSettlResult(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrAnswRepCurStatOfSettlResult> parser() {
      // Preferred accessor for the parser, returning the same instance as the field.
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PrAnswRepCurStatOfSettlResult> getParserForType() {
      return PARSER;
    }

    @Override
    public PrAnswRepCurStatOfSettlResult getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads fields
   * can accept either one.
   */
  public interface PrAnswRepCurStatOfSettlResultOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required uint32 ShiftState = 1;</code>
     * @return Whether the shiftState field is set.
     */
    boolean hasShiftState();
    /**
     * <code>required uint32 ShiftState = 1;</code>
     * @return The shiftState.
     */
    int getShiftState();

    /**
     * <code>optional uint32 ShiftNumber = 2;</code>
     * @return Whether the shiftNumber field is set.
     */
    boolean hasShiftNumber();
    /**
     * <code>optional uint32 ShiftNumber = 2;</code>
     * @return The shiftNumber.
     */
    int getShiftNumber();

    /**
     * <code>required uint32 LastDocNum = 3;</code>
     * @return Whether the lastDocNum field is set.
     */
    boolean hasLastDocNum();
    /**
     * <code>required uint32 LastDocNum = 3;</code>
     * @return The lastDocNum.
     */
    int getLastDocNum();

    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     * @return Whether the lastDocDate field is set.
     */
    boolean hasLastDocDate();
    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     * @return The lastDocDate.
     */
    GeneralStructures.PrDateTime_T getLastDocDate();
    /**
     * <code>required .PrDateTime_T LastDocDate = 4;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getLastDocDateOrBuilder();

    /**
     * <code>required uint64 FiscalSign = 5;</code>
     * @return Whether the fiscalSign field is set.
     */
    boolean hasFiscalSign();
    /**
     * <code>required uint64 FiscalSign = 5;</code>
     * @return The fiscalSign.
     */
    long getFiscalSign();

    /**
     * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
     * @return Whether the backlogDocumentsCounter field is set.
     */
    boolean hasBacklogDocumentsCounter();
    /**
     * <code>optional uint32 BacklogDocumentsCounter = 6;</code>
     * @return The backlogDocumentsCounter.
     */
    int getBacklogDocumentsCounter();

    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
     * @return Whether the backlogDocumentFirstNumber field is set.
     */
    boolean hasBacklogDocumentFirstNumber();
    /**
     * <code>optional uint32 BacklogDocumentFirstNumber = 7;</code>
     * @return The backlogDocumentFirstNumber.
     */
    int getBacklogDocumentFirstNumber();

    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     * @return Whether the backlogDocumentFirstDateTime field is set.
     */
    boolean hasBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     * @return The backlogDocumentFirstDateTime.
     */
    GeneralStructures.PrDateTime_T getBacklogDocumentFirstDateTime();
    /**
     * <code>optional .PrDateTime_T BacklogDocumentFirstDateTime = 8;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getBacklogDocumentFirstDateTimeOrBuilder();

    /**
     * <code>optional uint32 NumberOfNotice = 9;</code>
     * @return Whether the numberOfNotice field is set.
     */
    boolean hasNumberOfNotice();
    /**
     * <code>optional uint32 NumberOfNotice = 9;</code>
     * @return The numberOfNotice.
     */
    int getNumberOfNotice();

    /**
     * <code>required uint32 FFDNum = 10;</code>
     * @return Whether the fFDNum field is set.
     */
    boolean hasFFDNum();
    /**
     * <code>required uint32 FFDNum = 10;</code>
     * @return The fFDNum.
     */
    int getFFDNum();

    /**
     * <code>required uint32 FNKeysRest = 11;</code>
     * @return Whether the fNKeysRest field is set.
     */
    boolean hasFNKeysRest();
    /**
     * <code>required uint32 FNKeysRest = 11;</code>
     * @return The fNKeysRest.
     */
    int getFNKeysRest();

    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     * @return Whether the countersFN field is set.
     */
    boolean hasCountersFN();
    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     * @return The countersFN.
     */
    PrCounters2OuterClass.PrCounters2 getCountersFN();
    /**
     * <code>required .PrCounters2 CountersFN = 12;</code>
     */
    PrCounters2OuterClass.PrCounters2OrBuilder getCountersFNOrBuilder();

    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     * @return Whether the backlogCounters field is set.
     */
    boolean hasBacklogCounters();
    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     * @return The backlogCounters.
     */
    PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getBacklogCounters();
    /**
     * <code>optional .PrCounterCorrOrUnsign BacklogCounters = 13;</code>
     */
    PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getBacklogCountersOrBuilder();

    /**
     * <code>optional bool OfflineMode = 14;</code>
     * @return Whether the offlineMode field is set.
     */
    boolean hasOfflineMode();
    /**
     * <code>optional bool OfflineMode = 14;</code>
     * @return The offlineMode.
     */
    boolean getOfflineMode();
  }
}
