/*
 * Defines the protocol buffer message PrCmdTicketOper, with 23 numbered fields, and the code to
 * parse it, serialize it, compare it and edit it through a mutable Builder. Seven of the fields
 * are required, and three fields (AgentData, PurveyorData, GoodCodeData) hold nested messages from
 * the imported PrAgentData, PrPurveyorData and PrGoodCodeData files. Bytes come in through PARSER,
 * which runs the private stream constructor; that constructor sets a bit in bitField0_ for each
 * field it reads. The has methods, writeTo, getSerializedSize, equals and hashCode all read that
 * same mask. Callers fill a Builder through setters, merges or a stream and then call build(),
 * which copies the Builder into an immutable message and throws unless isInitialized() holds. The
 * static block at the end builds the descriptor and the reflection table that both classes return
 * from getDescriptor and internalGetFieldAccessorTable.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holder class whose only constructor is private, so it is never instantiated. It carries the
 * message type, its Builder, and the static descriptor state that both of them read.
 */
public final class PrCmdTicketOperOuterClass {
  private PrCmdTicketOperOuterClass() {}
  /**
   * Adds nothing to the registry because its body is empty. The overload below funnels into this
   * one, so both registry kinds end up unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full ExtensionRegistry is a subtype of the lite one, so the cast just routes it to the
    // empty overload above.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both the immutable message and its Builder, so code that only
   * reads can accept either one. For each field, hasX reports the presence bit. getX returns the
   * stored value, or when the field is absent the default: 0, the empty string, or the nested
   * type's default instance. String fields also offer getXBytes, which returns the UTF-8 encoded
   * form.
   */
  public interface PrCmdTicketOperOrBuilder extends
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
     * <code>required string SessionID = 2;</code>
     */
    boolean hasSessionID();
    /**
     * <code>required string SessionID = 2;</code>
     */
    java.lang.String getSessionID();
    /**
     * <code>required string SessionID = 2;</code>
     */
    com.google.protobuf.ByteString
        getSessionIDBytes();

    /**
     * <code>required string Name = 3;</code>
     */
    boolean hasName();
    /**
     * <code>required string Name = 3;</code>
     */
    java.lang.String getName();
    /**
     * <code>required string Name = 3;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>required uint64 Price = 4;</code>
     */
    boolean hasPrice();
    /**
     * <code>required uint64 Price = 4;</code>
     */
    long getPrice();

    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    boolean hasMeasureTitle();
    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    java.lang.String getMeasureTitle();
    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    com.google.protobuf.ByteString
        getMeasureTitleBytes();

    /**
     * <code>required uint32 Count = 6;</code>
     */
    boolean hasCount();
    /**
     * <code>required uint32 Count = 6;</code>
     */
    int getCount();

    /**
     * <code>required uint64 SumWithDiscount = 7;</code>
     */
    boolean hasSumWithDiscount();
    /**
     * <code>required uint64 SumWithDiscount = 7;</code>
     */
    long getSumWithDiscount();

    /**
     * <code>required uint32 TaxNum = 8;</code>
     */
    boolean hasTaxNum();
    /**
     * <code>required uint32 TaxNum = 8;</code>
     */
    int getTaxNum();

    /**
     * <code>optional uint32 TaxSum = 9;</code>
     */
    boolean hasTaxSum();
    /**
     * <code>optional uint32 TaxSum = 9;</code>
     */
    int getTaxSum();

    /**
     * <code>optional uint32 CalculationSubject = 10;</code>
     */
    boolean hasCalculationSubject();
    /**
     * <code>optional uint32 CalculationSubject = 10;</code>
     */
    int getCalculationSubject();

    /**
     * <code>optional uint32 PaymentMethod = 11;</code>
     */
    boolean hasPaymentMethod();
    /**
     * <code>optional uint32 PaymentMethod = 11;</code>
     */
    int getPaymentMethod();

    /**
     * <code>optional uint32 Plu = 12;</code>
     */
    boolean hasPlu();
    /**
     * <code>optional uint32 Plu = 12;</code>
     */
    int getPlu();

    /**
     * <code>optional uint32 Section = 13;</code>
     */
    boolean hasSection();
    /**
     * <code>optional uint32 Section = 13;</code>
     */
    int getSection();

    /**
     * <code>optional uint32 Excise = 14;</code>
     */
    boolean hasExcise();
    /**
     * <code>optional uint32 Excise = 14;</code>
     */
    int getExcise();

    /**
     * <code>optional string Declaration = 15;</code>
     */
    boolean hasDeclaration();
    /**
     * <code>optional string Declaration = 15;</code>
     */
    java.lang.String getDeclaration();
    /**
     * <code>optional string Declaration = 15;</code>
     */
    com.google.protobuf.ByteString
        getDeclarationBytes();

    /**
     * <code>optional string CodCountry = 16;</code>
     */
    boolean hasCodCountry();
    /**
     * <code>optional string CodCountry = 16;</code>
     */
    java.lang.String getCodCountry();
    /**
     * <code>optional string CodCountry = 16;</code>
     */
    com.google.protobuf.ByteString
        getCodCountryBytes();

    /**
     * <code>optional uint32 Agent = 17;</code>
     */
    boolean hasAgent();
    /**
     * <code>optional uint32 Agent = 17;</code>
     */
    int getAgent();

    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    boolean hasAgentData();
    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    PrAgentDataOuterClass.PrAgentData getAgentData();
    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder();

    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    boolean hasPurveyorData();
    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData();
    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder();

    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    boolean hasGoodCodeData();
    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    PrGoodCodeDataOuterClass.PrGoodCodeData getGoodCodeData();
    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder getGoodCodeDataOrBuilder();

    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    boolean hasAdditionalAttribute();
    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    java.lang.String getAdditionalAttribute();
    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    com.google.protobuf.ByteString
        getAdditionalAttributeBytes();

    /**
     * <code>optional int64 DiscountSum = 22;</code>
     */
    boolean hasDiscountSum();
    /**
     * <code>optional int64 DiscountSum = 22;</code>
     */
    long getDiscountSum();

    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    boolean hasExtTextData();
    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    java.lang.String getExtTextData();
    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    com.google.protobuf.ByteString
        getExtTextDataBytes();
  }
  /**
   * Protobuf type {@code PrCmdTicketOper}
   */
  public  static final class PrCmdTicketOper extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrCmdTicketOperOrBuilder {
    /**
     * Fixed version number for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    // Use PrCmdTicketOper.newBuilder() to construct.
    private PrCmdTicketOper(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Called only by Builder.buildPartial, which assigns every field directly afterwards. This
      // constructor skips the empty-string defaults of the no-arg constructor, but buildPartial
      // copies all seven string fields unconditionally, so none of them stays null.
      super(builder);
    }
    /**
     * Starts all seven string fields at the empty string so the string getters never meet null.
     * Numeric fields start at 0, and the three nested message fields start at null; the nested
     * getters turn null into the nested type's default instance.
     */
    private PrCmdTicketOper() {
      sessionID_ = "";
      name_ = "";
      measureTitle_ = "";
      declaration_ = "";
      codCountry_ = "";
      additionalAttribute_ = "";
      extTextData_ = "";
    }

    /**
     * Lets the protobuf runtime create a fresh, empty instance reflectively. It goes through the
     * no-arg constructor, so the string fields start as empty strings.
     */
    @java.lang.Override
    public java.lang.Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PrCmdTicketOper();
    }

    /**
     * Holds the fields this schema does not know. The parsing constructor fills it, or the
     * superclass takes it from the builder. writeTo, getSerializedSize, equals and hashCode all
     * include it, so unknown data survives a parse-and-write round trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream tag by tag. Each tag packs the field number and the wire
     * type as (number << 3) | type. For example, case 8 is field 1 sent as a varint (1 << 3 | 0),
     * and case 18 is field 2 sent length-delimited (2 << 3 | 2). A tag with no matching case goes
     * to the default branch and is kept as an unknown field. This includes a known field number
     * arriving with a different wire type.
     */
    private PrCmdTicketOper(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // The registry is passed on to parseUnknownField and to the nested readMessage calls, so a
      // null registry is refused before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Unrecognised fields collect in this local builder. The finally block freezes it into
      // this.unknownFields whether parsing succeeds or throws.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // The loop has two exits. readTag returns 0 at the end of the input or at the end of a
          // length-limited nested read, which is case 0. Or parseUnknownField returns false, which
          // it does for an end-group tag.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The default branch comes before the numbered cases in source order. Java matches
            // switch cases by value, though, so this branch runs only for tags that no case names.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The presence bit is set for whatever value follows, so an explicit 0 still makes
            // hasRequestID true. The uint32 is kept in a Java int, so values above 2147483647 read
            // back negative; for example, 4294967295 arrives as -1.
            case 8: {
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            // String fields are stored as the raw ByteString with no UTF-8 check at parse time.
            // Conversion to String happens later, the first time getSessionID is called. Tag 18 is
            // (2 << 3) | 2, the length-delimited wire type.
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              sessionID_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              name_ = bs;
              break;
            }
            // Price is a uint64 kept in a Java long. A value of 2^63 or more therefore shows up
            // negative through getPrice, and a plain < comparison then orders it below small
            // prices.
            case 32: {
              bitField0_ |= 0x00000008;
              price_ = input.readUInt64();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              measureTitle_ = bs;
              break;
            }
            // Count is a uint32 as well, with the same int wraparound as RequestID.
            // Integer.toUnsignedLong(getCount()) gives back the unsigned value, for example
            // 4294967295 for a stored -1.
            case 48: {
              bitField0_ |= 0x00000020;
              count_ = input.readUInt32();
              break;
            }
            // Tag 56 is (7 << 3) | 0. SumWithDiscount is read with readUInt64 into a long, with
            // the same sign caveat as Price.
            case 56: {
              bitField0_ |= 0x00000040;
              sumWithDiscount_ = input.readUInt64();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              taxNum_ = input.readUInt32();
              break;
            }
            // TaxSum is optional. It is read the same way as the required uint32 fields, and only
            // isInitialized tells required and optional fields apart.
            case 72: {
              bitField0_ |= 0x00000100;
              taxSum_ = input.readUInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              calculationSubject_ = input.readUInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              paymentMethod_ = input.readUInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              plu_ = input.readUInt32();
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              section_ = input.readUInt32();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              excise_ = input.readUInt32();
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              declaration_ = bs;
              break;
            }
            // From field 16 on, the tag no longer fits in seven bits. Here (16 << 3) | 2 = 130,
            // which takes two varint bytes on the wire, which is why the case values jump past
            // 127.
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              codCountry_ = bs;
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              agent_ = input.readUInt32();
              break;
            }
            // If AgentData already appeared earlier in the same stream, the earlier value becomes
            // a builder and the new occurrence is merged into it. Repeated occurrences therefore
            // combine field by field instead of the last one replacing the first. Tag 146 is (18
            // << 3) | 2. buildPartial skips the nested type's own required-field check, so a
            // merged value is kept even if it is incomplete.
            case 146: {
              PrAgentDataOuterClass.PrAgentData.Builder subBuilder = null;
              if (((bitField0_ & 0x00020000) != 0)) {
                subBuilder = agentData_.toBuilder();
              }
              agentData_ = input.readMessage(PrAgentDataOuterClass.PrAgentData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(agentData_);
                agentData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00020000;
              break;
            }
            // This is the same merge-on-repeat handling as AgentData, for field 19 (tag 154 = 19
            // << 3 | 2). Its presence bit is 0x00040000, bit 18.
            case 154: {
              PrPurveyorDataOuterClass.PrPurveyorData.Builder subBuilder = null;
              if (((bitField0_ & 0x00040000) != 0)) {
                subBuilder = purveyorData_.toBuilder();
              }
              purveyorData_ = input.readMessage(PrPurveyorDataOuterClass.PrPurveyorData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(purveyorData_);
                purveyorData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00040000;
              break;
            }
            // This is the same merge-on-repeat handling for GoodCodeData, field 20 (tag 162). This
            // nested value matters later because isInitialized checks it whenever its bit is set.
            case 162: {
              PrGoodCodeDataOuterClass.PrGoodCodeData.Builder subBuilder = null;
              if (((bitField0_ & 0x00080000) != 0)) {
                subBuilder = goodCodeData_.toBuilder();
              }
              goodCodeData_ = input.readMessage(PrGoodCodeDataOuterClass.PrGoodCodeData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(goodCodeData_);
                goodCodeData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00080000;
              break;
            }
            case 170: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00100000;
              additionalAttribute_ = bs;
              break;
            }
            // DiscountSum is the only signed numeric field, and it is read with readInt64. It is
            // not zigzag-encoded, so a negative value costs the full ten-byte varint on the wire,
            // and tag 176 itself takes two bytes.
            case 176: {
              bitField0_ |= 0x00200000;
              discountSum_ = input.readInt64();
              break;
            }
            case 186: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              extTextData_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches this partly filled message to the exception through
        // setUnfinishedMessage. Builder.mergeFrom uses that to keep the fields read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing required field reported by a nested parse is turned into
        // InvalidProtocolBufferException, so callers handle one exception type for bad input.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // A plain IOException from the underlying stream is wrapped the same way. The original
        // exception stays attached as the cause.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so unknownFields is set even on the partial message
        // carried by an exception.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor built in the outer class's static block. It drives reflection-based
     * access, and hashCode mixes in its hash.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrCmdTicketOperOuterClass.internal_static_PrCmdTicketOper_descriptor;
    }

    /**
     * The protobuf runtime fills the accessor table lazily on first use.
     * ensureFieldAccessorsInitialized binds the field names listed in the static block to this
     * class's and the Builder's methods by reflection.
     */
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrCmdTicketOperOuterClass.internal_static_PrCmdTicketOper_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrCmdTicketOper.class, Builder.class);
    }

    /**
     * Presence mask in which field number n owns bit n - 1. RequestID is 0x00000001, AgentData
     * (field 18) is 0x00020000 and ExtTextData (field 23) is 0x00400000. A set bit means the field
     * was read or set, whatever its value, so 0 and "" can be told apart from absence.
     */
    private int bitField0_;
    /**
     * The field-number constants match the wire numbers. hashCode mixes them in, so changing one
     * changes hashes as well as the encoded bytes.
     */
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

    public static final int SESSIONID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, and each getter swaps in the
     * form it produced. The field is volatile because getters write that converted form back on a
     * message that is otherwise immutable and may be read by several threads. A racing thread at
     * worst repeats the conversion.
     */
    private volatile java.lang.Object sessionID_;
    /**
     * <code>required string SessionID = 2;</code>
     */
    public boolean hasSessionID() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required string SessionID = 2;</code>
     */
    public java.lang.String getSessionID() {
      // Converts a stored ByteString to text. The String is cached only when the bytes are valid
      // UTF-8. For invalid bytes the decoded text is returned but the ByteString is kept, so
      // getSessionIDBytes still gives the original bytes and each later call decodes again.
      java.lang.Object ref = sessionID_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sessionID_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string SessionID = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSessionIDBytes() {
      // Reverse cache: a stored String is UTF-8 encoded once and replaced by the ByteString, so
      // repeated serialization does not re-encode it. A later getSessionID then has to decode
      // again, so alternating the two getters converts back and forth.
      java.lang.Object ref = sessionID_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sessionID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 3;
    /**
     * Name uses the same String/ByteString caching as sessionID_. It is one of the seven fields
     * isInitialized requires, and an empty string still counts as present once its bit is set.
     */
    private volatile java.lang.Object name_;
    /**
     * <code>required string Name = 3;</code>
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required string Name = 3;</code>
     */
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string Name = 3;</code>
     */
    public com.google.protobuf.ByteString
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PRICE_FIELD_NUMBER = 4;
    /**
     * Required uint64 kept in a signed long. Long.toUnsignedString(getPrice()) prints the unsigned
     * amount, for example 18446744073709551615 for a stored -1.
     */
    private long price_;
    /**
     * <code>required uint64 Price = 4;</code>
     */
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required uint64 Price = 4;</code>
     */
    public long getPrice() {
      return price_;
    }

    public static final int MEASURETITLE_FIELD_NUMBER = 5;
    /**
     * MeasureTitle is optional and cached like sessionID_. When it is absent, getMeasureTitle
     * returns the empty string set in the constructor, so only hasMeasureTitle separates missing
     * from empty.
     */
    private volatile java.lang.Object measureTitle_;
    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    public boolean hasMeasureTitle() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    public java.lang.String getMeasureTitle() {
      java.lang.Object ref = measureTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          measureTitle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string MeasureTitle = 5;</code>
     */
    public com.google.protobuf.ByteString
        getMeasureTitleBytes() {
      java.lang.Object ref = measureTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        measureTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int COUNT_FIELD_NUMBER = 6;
    private int count_;
    /**
     * <code>required uint32 Count = 6;</code>
     */
    public boolean hasCount() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>required uint32 Count = 6;</code>
     */
    public int getCount() {
      return count_;
    }

    public static final int SUMWITHDISCOUNT_FIELD_NUMBER = 7;
    /**
     * Required unsigned 64-bit value. A negative long set through the Builder is sent as a large
     * unsigned number, for example -1L as 2^64 - 1.
     */
    private long sumWithDiscount_;
    /**
     * <code>required uint64 SumWithDiscount = 7;</code>
     */
    public boolean hasSumWithDiscount() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>required uint64 SumWithDiscount = 7;</code>
     */
    public long getSumWithDiscount() {
      return sumWithDiscount_;
    }

    public static final int TAXNUM_FIELD_NUMBER = 8;
    /**
     * TaxNum is the last of the seven required fields that isInitialized checks. Its value is
     * stored without any range check.
     */
    private int taxNum_;
    /**
     * <code>required uint32 TaxNum = 8;</code>
     */
    public boolean hasTaxNum() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>required uint32 TaxNum = 8;</code>
     */
    public int getTaxNum() {
      return taxNum_;
    }

    public static final int TAXSUM_FIELD_NUMBER = 9;
    /**
     * Optional uint32 that reads as 0 when absent. Only hasTaxSum separates an absent value from
     * an explicit 0, and equals and hashCode treat the two cases as different.
     */
    private int taxSum_;
    /**
     * <code>optional uint32 TaxSum = 9;</code>
     */
    public boolean hasTaxSum() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional uint32 TaxSum = 9;</code>
     */
    public int getTaxSum() {
      return taxSum_;
    }

    public static final int CALCULATIONSUBJECT_FIELD_NUMBER = 10;
    /**
     * CalculationSubject is optional, like TaxSum, with the same 0-when-absent reading and no
     * range check on the stored value.
     */
    private int calculationSubject_;
    /**
     * <code>optional uint32 CalculationSubject = 10;</code>
     */
    public boolean hasCalculationSubject() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional uint32 CalculationSubject = 10;</code>
     */
    public int getCalculationSubject() {
      return calculationSubject_;
    }

    public static final int PAYMENTMETHOD_FIELD_NUMBER = 11;
    /**
     * PaymentMethod is an optional uint32 with presence tracked at bit 0x00000400 (field 11). Any
     * int is stored as given.
     */
    private int paymentMethod_;
    /**
     * <code>optional uint32 PaymentMethod = 11;</code>
     */
    public boolean hasPaymentMethod() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional uint32 PaymentMethod = 11;</code>
     */
    public int getPaymentMethod() {
      return paymentMethod_;
    }

    public static final int PLU_FIELD_NUMBER = 12;
    /**
     * Plu is an optional uint32 at bit 0x00000800. An absent Plu and a present Plu of 0 both
     * return 0 from getPlu.
     */
    private int plu_;
    /**
     * <code>optional uint32 Plu = 12;</code>
     */
    public boolean hasPlu() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional uint32 Plu = 12;</code>
     */
    public int getPlu() {
      return plu_;
    }

    public static final int SECTION_FIELD_NUMBER = 13;
    /**
     * Section is an optional uint32 at bit 0x00001000. It is serialized only when that bit is set.
     */
    private int section_;
    /**
     * <code>optional uint32 Section = 13;</code>
     */
    public boolean hasSection() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional uint32 Section = 13;</code>
     */
    public int getSection() {
      return section_;
    }

    public static final int EXCISE_FIELD_NUMBER = 14;
    /**
     * Excise is an optional uint32 at bit 0x00002000 (field 14). It is the last field whose tag
     * fits in a single byte, (14 << 3) | 0 = 112.
     */
    private int excise_;
    /**
     * <code>optional uint32 Excise = 14;</code>
     */
    public boolean hasExcise() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional uint32 Excise = 14;</code>
     */
    public int getExcise() {
      return excise_;
    }

    public static final int DECLARATION_FIELD_NUMBER = 15;
    /**
     * Declaration is an optional string with the same String/ByteString caching as sessionID_, and
     * with an empty-string default when absent.
     */
    private volatile java.lang.Object declaration_;
    /**
     * <code>optional string Declaration = 15;</code>
     */
    public boolean hasDeclaration() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional string Declaration = 15;</code>
     */
    public java.lang.String getDeclaration() {
      java.lang.Object ref = declaration_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          declaration_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string Declaration = 15;</code>
     */
    public com.google.protobuf.ByteString
        getDeclarationBytes() {
      java.lang.Object ref = declaration_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        declaration_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CODCOUNTRY_FIELD_NUMBER = 16;
    /**
     * CodCountry is an optional string cached the same way. Its tag, 130, is the first two-byte
     * tag in the message.
     */
    private volatile java.lang.Object codCountry_;
    /**
     * <code>optional string CodCountry = 16;</code>
     */
    public boolean hasCodCountry() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional string CodCountry = 16;</code>
     */
    public java.lang.String getCodCountry() {
      java.lang.Object ref = codCountry_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          codCountry_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CodCountry = 16;</code>
     */
    public com.google.protobuf.ByteString
        getCodCountryBytes() {
      java.lang.Object ref = codCountry_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        codCountry_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AGENT_FIELD_NUMBER = 17;
    /**
     * Agent is an optional uint32 at bit 0x00010000, kept apart from the nested AgentData message
     * at field 18.
     */
    private int agent_;
    /**
     * <code>optional uint32 Agent = 17;</code>
     */
    public boolean hasAgent() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional uint32 Agent = 17;</code>
     */
    public int getAgent() {
      return agent_;
    }

    public static final int AGENTDATA_FIELD_NUMBER = 18;
    /**
     * Null until it is parsed or copied from a builder. The two getters below substitute
     * PrAgentData's default instance, so callers never receive null but must check hasAgentData to
     * know whether the field was sent.
     */
    private PrAgentDataOuterClass.PrAgentData agentData_;
    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    public boolean hasAgentData() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    public PrAgentDataOuterClass.PrAgentData getAgentData() {
      return agentData_ == null ? PrAgentDataOuterClass.PrAgentData.getDefaultInstance() : agentData_;
    }
    /**
     * <code>optional .PrAgentData AgentData = 18;</code>
     */
    public PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder() {
      return agentData_ == null ? PrAgentDataOuterClass.PrAgentData.getDefaultInstance() : agentData_;
    }

    public static final int PURVEYORDATA_FIELD_NUMBER = 19;
    /**
     * PurveyorData is a nested optional message stored the same way as agentData_: null when
     * absent, with the default instance returned by the getters.
     */
    private PrPurveyorDataOuterClass.PrPurveyorData purveyorData_;
    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    public boolean hasPurveyorData() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    public PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData() {
      return purveyorData_ == null ? PrPurveyorDataOuterClass.PrPurveyorData.getDefaultInstance() : purveyorData_;
    }
    /**
     * <code>optional .PrPurveyorData PurveyorData = 19;</code>
     */
    public PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder() {
      return purveyorData_ == null ? PrPurveyorDataOuterClass.PrPurveyorData.getDefaultInstance() : purveyorData_;
    }

    public static final int GOODCODEDATA_FIELD_NUMBER = 20;
    /**
     * GoodCodeData is stored like agentData_. Unlike the other two nested fields, isInitialized
     * also checks its content when it is present.
     */
    private PrGoodCodeDataOuterClass.PrGoodCodeData goodCodeData_;
    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    public boolean hasGoodCodeData() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    public PrGoodCodeDataOuterClass.PrGoodCodeData getGoodCodeData() {
      return goodCodeData_ == null ? PrGoodCodeDataOuterClass.PrGoodCodeData.getDefaultInstance() : goodCodeData_;
    }
    /**
     * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
     */
    public PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder getGoodCodeDataOrBuilder() {
      return goodCodeData_ == null ? PrGoodCodeDataOuterClass.PrGoodCodeData.getDefaultInstance() : goodCodeData_;
    }

    public static final int ADDITIONALATTRIBUTE_FIELD_NUMBER = 21;
    /**
     * AdditionalAttribute is an optional string with the shared String/ByteString caching and an
     * empty-string default.
     */
    private volatile java.lang.Object additionalAttribute_;
    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    public boolean hasAdditionalAttribute() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    public java.lang.String getAdditionalAttribute() {
      java.lang.Object ref = additionalAttribute_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          additionalAttribute_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string AdditionalAttribute = 21;</code>
     */
    public com.google.protobuf.ByteString
        getAdditionalAttributeBytes() {
      java.lang.Object ref = additionalAttribute_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        additionalAttribute_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DISCOUNTSUM_FIELD_NUMBER = 22;
    /**
     * The only signed 64-bit field, stored and written as int64, so negative values keep their
     * sign through getDiscountSum.
     */
    private long discountSum_;
    /**
     * <code>optional int64 DiscountSum = 22;</code>
     */
    public boolean hasDiscountSum() {
      return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <code>optional int64 DiscountSum = 22;</code>
     */
    public long getDiscountSum() {
      return discountSum_;
    }

    public static final int EXTTEXTDATA_FIELD_NUMBER = 23;
    /**
     * ExtTextData is the last field (23, bit 0x00400000). It is an optional string with the shared
     * caching.
     */
    private volatile java.lang.Object extTextData_;
    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    public boolean hasExtTextData() {
      return ((bitField0_ & 0x00400000) != 0);
    }
    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    public java.lang.String getExtTextData() {
      java.lang.Object ref = extTextData_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extTextData_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ExtTextData = 23;</code>
     */
    public com.google.protobuf.ByteString
        getExtTextDataBytes() {
      java.lang.Object ref = extTextData_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        extTextData_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Caches the result of isInitialized: -1 for not yet computed, 0 for false, 1 for true. The
     * cached value stays valid because presence bits and nested messages do not change after
     * construction; the lazy string caches never touch presence.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSessionID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPrice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSumWithDiscount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTaxNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // GoodCodeData is the only nested field whose own isInitialized is consulted, and only when
      // it is present. An absent GoodCodeData passes, and AgentData and PurveyorData are not
      // inspected here.
      if (hasGoodCodeData()) {
        if (!getGoodCodeData().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in ascending field-number order, then the preserved unknown
     * fields. Absent fields are skipped completely, while a present field holding 0 is still
     * written. writeString accepts either form held in a string field, String or ByteString.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, sessionID_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, name_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt64(4, price_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, measureTitle_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(6, count_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt64(7, sumWithDiscount_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeUInt32(8, taxNum_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeUInt32(9, taxSum_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt32(10, calculationSubject_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt32(11, paymentMethod_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeUInt32(12, plu_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeUInt32(13, section_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.writeUInt32(14, excise_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 15, declaration_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 16, codCountry_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        output.writeUInt32(17, agent_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        // Nested messages go out length-delimited, with their own serialized size as the prefix.
        // getAgentData is used instead of agentData_ so that a null reference would be written as
        // the default instance.
        output.writeMessage(18, getAgentData());
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        output.writeMessage(19, getPurveyorData());
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        output.writeMessage(20, getGoodCodeData());
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 21, additionalAttribute_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        output.writeInt64(22, discountSum_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 23, extTextData_);
      }
      // Unknown fields come last, after all known fields, even if they appeared between known
      // fields in the original input. Byte-for-byte equality with the input is therefore not
      // guaranteed.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is memoized in memoizedSize, which holds -1 until it is computed. The sum mirrors
      // writeTo field by field. A field added to one method with a different bit test in the other
      // would make the length prefix of an enclosing or delimited message disagree with its bytes.
      // For example, RequestID = 150 adds 3 bytes: 1 tag byte plus 2 varint bytes (0x96 0x01).
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, sessionID_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, name_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, price_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, measureTitle_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, count_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(7, sumWithDiscount_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, taxNum_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, taxSum_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, calculationSubject_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, paymentMethod_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, plu_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, section_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(14, excise_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, declaration_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, codCountry_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, agent_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, getAgentData());
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, getPurveyorData());
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, getGoodCodeData());
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(21, additionalAttribute_);
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(22, discountSum_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(23, extTextData_);
      }
      // Unknown fields add their stored size, so a message carrying unrecognised data reports a
      // larger size than its known fields alone.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares presence first and then the value, field by field. An absent field and a present
     * field holding the default are therefore unequal. An argument of another type is passed to
     * the superclass comparison instead of being rejected outright.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PrCmdTicketOper)) {
        return super.equals(obj);
      }
      PrCmdTicketOper other = (PrCmdTicketOper) obj;

      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID()
            != other.getRequestID()) return false;
      }
      if (hasSessionID() != other.hasSessionID()) return false;
      if (hasSessionID()) {
        // String fields are compared as decoded text. Calling getSessionID here may cache the
        // String form on both messages as a side effect, without changing either value.
        if (!getSessionID()
            .equals(other.getSessionID())) return false;
      }
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasPrice() != other.hasPrice()) return false;
      if (hasPrice()) {
        if (getPrice()
            != other.getPrice()) return false;
      }
      if (hasMeasureTitle() != other.hasMeasureTitle()) return false;
      if (hasMeasureTitle()) {
        if (!getMeasureTitle()
            .equals(other.getMeasureTitle())) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (hasSumWithDiscount() != other.hasSumWithDiscount()) return false;
      if (hasSumWithDiscount()) {
        if (getSumWithDiscount()
            != other.getSumWithDiscount()) return false;
      }
      if (hasTaxNum() != other.hasTaxNum()) return false;
      if (hasTaxNum()) {
        if (getTaxNum()
            != other.getTaxNum()) return false;
      }
      if (hasTaxSum() != other.hasTaxSum()) return false;
      if (hasTaxSum()) {
        if (getTaxSum()
            != other.getTaxSum()) return false;
      }
      if (hasCalculationSubject() != other.hasCalculationSubject()) return false;
      if (hasCalculationSubject()) {
        if (getCalculationSubject()
            != other.getCalculationSubject()) return false;
      }
      if (hasPaymentMethod() != other.hasPaymentMethod()) return false;
      if (hasPaymentMethod()) {
        if (getPaymentMethod()
            != other.getPaymentMethod()) return false;
      }
      if (hasPlu() != other.hasPlu()) return false;
      if (hasPlu()) {
        if (getPlu()
            != other.getPlu()) return false;
      }
      if (hasSection() != other.hasSection()) return false;
      if (hasSection()) {
        if (getSection()
            != other.getSection()) return false;
      }
      if (hasExcise() != other.hasExcise()) return false;
      if (hasExcise()) {
        if (getExcise()
            != other.getExcise()) return false;
      }
      if (hasDeclaration() != other.hasDeclaration()) return false;
      if (hasDeclaration()) {
        if (!getDeclaration()
            .equals(other.getDeclaration())) return false;
      }
      if (hasCodCountry() != other.hasCodCountry()) return false;
      if (hasCodCountry()) {
        if (!getCodCountry()
            .equals(other.getCodCountry())) return false;
      }
      if (hasAgent() != other.hasAgent()) return false;
      if (hasAgent()) {
        if (getAgent()
            != other.getAgent()) return false;
      }
      if (hasAgentData() != other.hasAgentData()) return false;
      if (hasAgentData()) {
        // Nested messages are compared with their own equals, so two AgentData values that differ
        // only in unknown fields are unequal.
        if (!getAgentData()
            .equals(other.getAgentData())) return false;
      }
      if (hasPurveyorData() != other.hasPurveyorData()) return false;
      if (hasPurveyorData()) {
        if (!getPurveyorData()
            .equals(other.getPurveyorData())) return false;
      }
      if (hasGoodCodeData() != other.hasGoodCodeData()) return false;
      if (hasGoodCodeData()) {
        if (!getGoodCodeData()
            .equals(other.getGoodCodeData())) return false;
      }
      if (hasAdditionalAttribute() != other.hasAdditionalAttribute()) return false;
      if (hasAdditionalAttribute()) {
        if (!getAdditionalAttribute()
            .equals(other.getAdditionalAttribute())) return false;
      }
      if (hasDiscountSum() != other.hasDiscountSum()) return false;
      if (hasDiscountSum()) {
        if (getDiscountSum()
            != other.getDiscountSum()) return false;
      }
      if (hasExtTextData() != other.hasExtTextData()) return false;
      if (hasExtTextData()) {
        if (!getExtTextData()
            .equals(other.getExtTextData())) return false;
      }
      // Unknown fields must match too, so two messages with identical known fields but different
      // extra data are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // The hash is memoized in memoizedHashCode, where 0 means not computed yet. A message whose
      // hash really is 0 is recomputed on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The hash starts from 41 and the descriptor's hash. Each present field then folds in its
      // number (times 37) and its value (times 53), in int arithmetic that wraps on overflow.
      // Absent fields are skipped, which keeps the hash consistent with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestID();
      }
      if (hasSessionID()) {
        hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
        hash = (53 * hash) + getSessionID().hashCode();
      }
      if (hasName()) {
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasPrice()) {
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        // 64-bit values go through Internal.hashLong, which combines their high and low 32-bit
        // halves into one int.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getPrice());
      }
      if (hasMeasureTitle()) {
        hash = (37 * hash) + MEASURETITLE_FIELD_NUMBER;
        hash = (53 * hash) + getMeasureTitle().hashCode();
      }
      if (hasCount()) {
        hash = (37 * hash) + COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getCount();
      }
      if (hasSumWithDiscount()) {
        hash = (37 * hash) + SUMWITHDISCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getSumWithDiscount());
      }
      if (hasTaxNum()) {
        hash = (37 * hash) + TAXNUM_FIELD_NUMBER;
        hash = (53 * hash) + getTaxNum();
      }
      if (hasTaxSum()) {
        hash = (37 * hash) + TAXSUM_FIELD_NUMBER;
        hash = (53 * hash) + getTaxSum();
      }
      if (hasCalculationSubject()) {
        hash = (37 * hash) + CALCULATIONSUBJECT_FIELD_NUMBER;
        hash = (53 * hash) + getCalculationSubject();
      }
      if (hasPaymentMethod()) {
        hash = (37 * hash) + PAYMENTMETHOD_FIELD_NUMBER;
        hash = (53 * hash) + getPaymentMethod();
      }
      if (hasPlu()) {
        hash = (37 * hash) + PLU_FIELD_NUMBER;
        hash = (53 * hash) + getPlu();
      }
      if (hasSection()) {
        hash = (37 * hash) + SECTION_FIELD_NUMBER;
        hash = (53 * hash) + getSection();
      }
      if (hasExcise()) {
        hash = (37 * hash) + EXCISE_FIELD_NUMBER;
        hash = (53 * hash) + getExcise();
      }
      if (hasDeclaration()) {
        hash = (37 * hash) + DECLARATION_FIELD_NUMBER;
        hash = (53 * hash) + getDeclaration().hashCode();
      }
      if (hasCodCountry()) {
        hash = (37 * hash) + CODCOUNTRY_FIELD_NUMBER;
        hash = (53 * hash) + getCodCountry().hashCode();
      }
      if (hasAgent()) {
        hash = (37 * hash) + AGENT_FIELD_NUMBER;
        hash = (53 * hash) + getAgent();
      }
      if (hasAgentData()) {
        hash = (37 * hash) + AGENTDATA_FIELD_NUMBER;
        hash = (53 * hash) + getAgentData().hashCode();
      }
      if (hasPurveyorData()) {
        hash = (37 * hash) + PURVEYORDATA_FIELD_NUMBER;
        hash = (53 * hash) + getPurveyorData().hashCode();
      }
      if (hasGoodCodeData()) {
        hash = (37 * hash) + GOODCODEDATA_FIELD_NUMBER;
        hash = (53 * hash) + getGoodCodeData().hashCode();
      }
      if (hasAdditionalAttribute()) {
        hash = (37 * hash) + ADDITIONALATTRIBUTE_FIELD_NUMBER;
        hash = (53 * hash) + getAdditionalAttribute().hashCode();
      }
      if (hasDiscountSum()) {
        hash = (37 * hash) + DISCOUNTSUM_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getDiscountSum());
      }
      if (hasExtTextData()) {
        hash = (37 * hash) + EXTTEXTDATA_FIELD_NUMBER;
        hash = (53 * hash) + getExtTextData().hashCode();
      }
      // Unknown fields are mixed in last with multiplier 29, matching equals, which also compares
      // them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands the data to PARSER. PARSER runs the stream constructor, and
     * for these non-partial entry points AbstractParser then throws if isInitialized() fails, so a
     * message missing a required field cannot be obtained here. PARSER.parsePartialFrom returns
     * such a message without that check.
     */
    public static PrCmdTicketOper parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCmdTicketOper parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCmdTicketOper parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCmdTicketOper parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCmdTicketOper parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCmdTicketOper parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCmdTicketOper parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The InputStream overloads go through parseWithIOException, which lets a stream read error
      // surface as the original IOException instead of the wrapped form built in the constructor.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCmdTicketOper parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrCmdTicketOper parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // written with writeDelimitedTo can be read one after another from one stream. It returns
      // null when the stream is already at its end.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrCmdTicketOper parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrCmdTicketOper parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCmdTicketOper parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance's builder: every field is absent and every string is
      // empty.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrCmdTicketOper prototype) {
      // Copies only the prototype's present fields into the new builder, so fields absent in the
      // prototype stay absent.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance gets a bare Builder, skipping a merge that would copy nothing. Any
      // other message is merged into a new Builder, so editing that Builder never changes this
      // message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is edited as a nested field of another builder. The parent is
      // passed so that changes here can notify it through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrCmdTicketOper}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrCmdTicketOperOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrCmdTicketOperOuterClass.internal_static_PrCmdTicketOper_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrCmdTicketOperOuterClass.internal_static_PrCmdTicketOper_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrCmdTicketOper.class, Builder.class);
      }

      // Construct using PrCmdTicketOperOuterClass.PrCmdTicketOper.newBuilder()
      private Builder() {
        // The no-parent constructor, reached through newBuilder and toBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime flag alwaysUseFieldBuilders is set, the three nested field builders are
        // created at once. Otherwise they appear only on the first getXBuilder or getXFieldBuilder
        // call.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getAgentDataFieldBuilder();
          getPurveyorDataFieldBuilder();
          getGoodCodeDataFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Resets every field to its default and drops its presence bit, leaving the builder as if
        // new. A nested field that already has a field builder clears that builder instead of
        // discarding it, so a sub-builder handed out earlier through getAgentDataBuilder stays
        // attached.
        super.clear();
        requestID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        sessionID_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        price_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        measureTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        sumWithDiscount_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        taxNum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        taxSum_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        calculationSubject_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        paymentMethod_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        plu_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        section_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        excise_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        declaration_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        codCountry_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        agent_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        if (agentDataBuilder_ == null) {
          agentData_ = null;
        } else {
          agentDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        if (purveyorDataBuilder_ == null) {
          purveyorData_ = null;
        } else {
          purveyorDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        if (goodCodeDataBuilder_ == null) {
          goodCodeData_ = null;
        } else {
          goodCodeDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        additionalAttribute_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        discountSum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00200000);
        extTextData_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrCmdTicketOperOuterClass.internal_static_PrCmdTicketOper_descriptor;
      }

      @java.lang.Override
      public PrCmdTicketOper getDefaultInstanceForType() {
        return PrCmdTicketOper.getDefaultInstance();
      }

      @java.lang.Override
      public PrCmdTicketOper build() {
        // buildPartial plus the required-field check. If the check fails, the built message is
        // discarded and an UninitializedMessageException is thrown, while the builder is left
        // unchanged and can still be completed.
        PrCmdTicketOper result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public PrCmdTicketOper buildPartial() {
        // Copies the builder's values into a new message and carries the presence mask over bit
        // for bit, since both sides use the same layout. Scalars are copied only when their bit is
        // set and otherwise stay 0.
        PrCmdTicketOper result = new PrCmdTicketOper(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.requestID_ = requestID_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        // String fields are copied whether or not their bit is set, so an absent string carries
        // whatever the builder holds, normally the empty string. String and ByteString are both
        // immutable, so the builder and the message can share the same object.
        result.sessionID_ = sessionID_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.price_ = price_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.measureTitle_ = measureTitle_;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.count_ = count_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.sumWithDiscount_ = sumWithDiscount_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.taxNum_ = taxNum_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.taxSum_ = taxSum_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.calculationSubject_ = calculationSubject_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.paymentMethod_ = paymentMethod_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.plu_ = plu_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.section_ = section_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.excise_ = excise_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          to_bitField0_ |= 0x00004000;
        }
        result.declaration_ = declaration_;
        if (((from_bitField0_ & 0x00008000) != 0)) {
          to_bitField0_ |= 0x00008000;
        }
        result.codCountry_ = codCountry_;
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.agent_ = agent_;
          to_bitField0_ |= 0x00010000;
        }
        // A present nested field takes the field builder's result when a field builder exists,
        // otherwise the stored message. An absent nested field stays null in the result and reads
        // as the default instance.
        if (((from_bitField0_ & 0x00020000) != 0)) {
          if (agentDataBuilder_ == null) {
            result.agentData_ = agentData_;
          } else {
            result.agentData_ = agentDataBuilder_.build();
          }
          to_bitField0_ |= 0x00020000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          if (purveyorDataBuilder_ == null) {
            result.purveyorData_ = purveyorData_;
          } else {
            result.purveyorData_ = purveyorDataBuilder_.build();
          }
          to_bitField0_ |= 0x00040000;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          if (goodCodeDataBuilder_ == null) {
            result.goodCodeData_ = goodCodeData_;
          } else {
            result.goodCodeData_ = goodCodeDataBuilder_.build();
          }
          to_bitField0_ |= 0x00080000;
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          to_bitField0_ |= 0x00100000;
        }
        result.additionalAttribute_ = additionalAttribute_;
        if (((from_bitField0_ & 0x00200000) != 0)) {
          result.discountSum_ = discountSum_;
          to_bitField0_ |= 0x00200000;
        }
        if (((from_bitField0_ & 0x00400000) != 0)) {
          to_bitField0_ |= 0x00400000;
        }
        result.extTextData_ = extTextData_;
        // The message gets only the translated bits. Bits for absent fields remain clear, so has
        // methods on the result match the builder at this moment.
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
        // A PrCmdTicketOper goes to the typed merge below. Any other message type falls back to
        // the superclass merge, which copies fields by descriptor.
        if (other instanceof PrCmdTicketOper) {
          return mergeFrom((PrCmdTicketOper)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrCmdTicketOper other) {
        // Skipped by identity: the default instance has no fields present and no unknown fields,
        // so merging it would change nothing.
        if (other == PrCmdTicketOper.getDefaultInstance()) return this;
        // Only the fields present in other are copied. Scalars and strings overwrite the values
        // here, nested messages are merged, and fields absent in other are left untouched.
        if (other.hasRequestID()) {
          setRequestID(other.getRequestID());
        }
        if (other.hasSessionID()) {
          // String fields copy the stored object (String or ByteString) as is, without any UTF-8
          // conversion or validation, and set the presence bit directly instead of going through
          // the setter.
          bitField0_ |= 0x00000002;
          sessionID_ = other.sessionID_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000004;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        if (other.hasMeasureTitle()) {
          bitField0_ |= 0x00000010;
          measureTitle_ = other.measureTitle_;
          onChanged();
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasSumWithDiscount()) {
          setSumWithDiscount(other.getSumWithDiscount());
        }
        if (other.hasTaxNum()) {
          setTaxNum(other.getTaxNum());
        }
        if (other.hasTaxSum()) {
          setTaxSum(other.getTaxSum());
        }
        if (other.hasCalculationSubject()) {
          setCalculationSubject(other.getCalculationSubject());
        }
        if (other.hasPaymentMethod()) {
          setPaymentMethod(other.getPaymentMethod());
        }
        if (other.hasPlu()) {
          setPlu(other.getPlu());
        }
        if (other.hasSection()) {
          setSection(other.getSection());
        }
        if (other.hasExcise()) {
          setExcise(other.getExcise());
        }
        if (other.hasDeclaration()) {
          bitField0_ |= 0x00004000;
          declaration_ = other.declaration_;
          onChanged();
        }
        if (other.hasCodCountry()) {
          bitField0_ |= 0x00008000;
          codCountry_ = other.codCountry_;
          onChanged();
        }
        if (other.hasAgent()) {
          setAgent(other.getAgent());
        }
        if (other.hasAgentData()) {
          // Merges rather than replaces, so nested fields already set in this builder but absent
          // from other's AgentData are kept.
          mergeAgentData(other.getAgentData());
        }
        if (other.hasPurveyorData()) {
          mergePurveyorData(other.getPurveyorData());
        }
        if (other.hasGoodCodeData()) {
          mergeGoodCodeData(other.getGoodCodeData());
        }
        if (other.hasAdditionalAttribute()) {
          bitField0_ |= 0x00100000;
          additionalAttribute_ = other.additionalAttribute_;
          onChanged();
        }
        if (other.hasDiscountSum()) {
          setDiscountSum(other.getDiscountSum());
        }
        if (other.hasExtTextData()) {
          bitField0_ |= 0x00400000;
          extTextData_ = other.extTextData_;
          onChanged();
        }
        // Unknown fields from other are merged into this builder's set. onChanged then notifies a
        // parent builder, even when nothing above changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Runs the same checks as the message's isInitialized but without memoizing, since the
        // builder's fields can change between calls.
        if (!hasRequestID()) {
          return false;
        }
        if (!hasSessionID()) {
          return false;
        }
        if (!hasName()) {
          return false;
        }
        if (!hasPrice()) {
          return false;
        }
        if (!hasCount()) {
          return false;
        }
        if (!hasSumWithDiscount()) {
          return false;
        }
        if (!hasTaxNum()) {
          return false;
        }
        if (hasGoodCodeData()) {
          if (!getGoodCodeData().isInitialized()) {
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
        // Parses a whole message from the stream and merges it into this builder.
        PrCmdTicketOper parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error the partial message attached by the constructor is recovered. The
          // finally block still merges it before the exception propagates, so the builder keeps
          // every field read before the failure.
          parsedMessage = (PrCmdTicketOper) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when one caused the error, and
          // otherwise the protocol exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side presence mask with the same layout as the message's (field n at bit n - 1);
       * buildPartial copies it across unchanged. The builder has no synchronization of its own.
       * Its scalar and string setters set the bit, store the value and call onChanged so a parent
       * builder learns of the edit.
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
        // Any int is accepted. A negative value is sent as the uint32 with the same bits, so
        // setRequestID(-1) goes out as 4294967295.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder clearRequestID() {
        // Drops the presence bit along with the value, so the builder fails isInitialized until
        // RequestID is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * In the builder this field is not volatile. It starts as the empty string with its presence
       * bit clear, and later holds whichever of String or ByteString was set or last converted.
       */
      private java.lang.Object sessionID_ = "";
      /**
       * <code>required string SessionID = 2;</code>
       */
      public boolean hasSessionID() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required string SessionID = 2;</code>
       */
      public java.lang.String getSessionID() {
        // Same caching rule as the message getter: a ByteString turns into a cached String only
        // when its bytes are valid UTF-8.
        java.lang.Object ref = sessionID_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sessionID_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string SessionID = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSessionIDBytes() {
        java.lang.Object ref = sessionID_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sessionID_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string SessionID = 2;</code>
       */
      public Builder setSessionID(
          java.lang.String value) {
        // Null is rejected with NullPointerException before the presence bit changes. A String is
        // stored as given and is encoded to UTF-8 only when the bytes are needed.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sessionID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string SessionID = 2;</code>
       */
      public Builder clearSessionID() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default instance's value, the empty string, rather than null, which keeps
        // the getters free of null checks.
        sessionID_ = getDefaultInstance().getSessionID();
        onChanged();
        return this;
      }
      /**
       * <code>required string SessionID = 2;</code>
       */
      public Builder setSessionIDBytes(
          com.google.protobuf.ByteString value) {
        // The bytes are stored without a UTF-8 check. Invalid bytes are written out unchanged and
        // are decoded lossily only if getSessionID is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sessionID_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object name_ = "";
      /**
       * <code>required string Name = 3;</code>
       */
      public boolean hasName() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required string Name = 3;</code>
       */
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string Name = 3;</code>
       */
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string Name = 3;</code>
       */
      public Builder setName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string Name = 3;</code>
       */
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <code>required string Name = 3;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }

      private long price_ ;
      /**
       * <code>required uint64 Price = 4;</code>
       */
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required uint64 Price = 4;</code>
       */
      public long getPrice() {
        return price_;
      }
      /**
       * <code>required uint64 Price = 4;</code>
       */
      public Builder setPrice(long value) {
        // The uint64 is passed as a Java long, so amounts of 2^63 and above are given in their
        // negative two's-complement form; for example, 2^64 - 1 is passed as -1L.
        bitField0_ |= 0x00000008;
        price_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 Price = 4;</code>
       */
      public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000008);
        price_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object measureTitle_ = "";
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public boolean hasMeasureTitle() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public java.lang.String getMeasureTitle() {
        java.lang.Object ref = measureTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            measureTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public com.google.protobuf.ByteString
          getMeasureTitleBytes() {
        java.lang.Object ref = measureTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          measureTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public Builder setMeasureTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        measureTitle_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public Builder clearMeasureTitle() {
        bitField0_ = (bitField0_ & ~0x00000010);
        measureTitle_ = getDefaultInstance().getMeasureTitle();
        onChanged();
        return this;
      }
      /**
       * <code>optional string MeasureTitle = 5;</code>
       */
      public Builder setMeasureTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        measureTitle_ = value;
        onChanged();
        return this;
      }

      private int count_ ;
      /**
       * <code>required uint32 Count = 6;</code>
       */
      public boolean hasCount() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>required uint32 Count = 6;</code>
       */
      public int getCount() {
        return count_;
      }
      /**
       * <code>required uint32 Count = 6;</code>
       */
      public Builder setCount(int value) {
        // No range check. A negative int here is serialized as a large uint32, for example -2 as
        // 4294967294.
        bitField0_ |= 0x00000020;
        count_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 Count = 6;</code>
       */
      public Builder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000020);
        count_ = 0;
        onChanged();
        return this;
      }

      private long sumWithDiscount_ ;
      /**
       * <code>required uint64 SumWithDiscount = 7;</code>
       */
      public boolean hasSumWithDiscount() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>required uint64 SumWithDiscount = 7;</code>
       */
      public long getSumWithDiscount() {
        return sumWithDiscount_;
      }
      /**
       * <code>required uint64 SumWithDiscount = 7;</code>
       */
      public Builder setSumWithDiscount(long value) {
        // SumWithDiscount is stored independently of Price, Count and DiscountSum. Nothing in this
        // builder derives it from or checks it against them.
        bitField0_ |= 0x00000040;
        sumWithDiscount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 SumWithDiscount = 7;</code>
       */
      public Builder clearSumWithDiscount() {
        bitField0_ = (bitField0_ & ~0x00000040);
        sumWithDiscount_ = 0L;
        onChanged();
        return this;
      }

      private int taxNum_ ;
      /**
       * <code>required uint32 TaxNum = 8;</code>
       */
      public boolean hasTaxNum() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>required uint32 TaxNum = 8;</code>
       */
      public int getTaxNum() {
        return taxNum_;
      }
      /**
       * <code>required uint32 TaxNum = 8;</code>
       */
      public Builder setTaxNum(int value) {
        bitField0_ |= 0x00000080;
        taxNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 TaxNum = 8;</code>
       */
      public Builder clearTaxNum() {
        bitField0_ = (bitField0_ & ~0x00000080);
        taxNum_ = 0;
        onChanged();
        return this;
      }

      private int taxSum_ ;
      /**
       * <code>optional uint32 TaxSum = 9;</code>
       */
      public boolean hasTaxSum() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional uint32 TaxSum = 9;</code>
       */
      public int getTaxSum() {
        return taxSum_;
      }
      /**
       * <code>optional uint32 TaxSum = 9;</code>
       */
      public Builder setTaxSum(int value) {
        bitField0_ |= 0x00000100;
        taxSum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 TaxSum = 9;</code>
       */
      public Builder clearTaxSum() {
        bitField0_ = (bitField0_ & ~0x00000100);
        taxSum_ = 0;
        onChanged();
        return this;
      }

      private int calculationSubject_ ;
      /**
       * <code>optional uint32 CalculationSubject = 10;</code>
       */
      public boolean hasCalculationSubject() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional uint32 CalculationSubject = 10;</code>
       */
      public int getCalculationSubject() {
        return calculationSubject_;
      }
      /**
       * <code>optional uint32 CalculationSubject = 10;</code>
       */
      public Builder setCalculationSubject(int value) {
        bitField0_ |= 0x00000200;
        calculationSubject_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 CalculationSubject = 10;</code>
       */
      public Builder clearCalculationSubject() {
        bitField0_ = (bitField0_ & ~0x00000200);
        calculationSubject_ = 0;
        onChanged();
        return this;
      }

      private int paymentMethod_ ;
      /**
       * <code>optional uint32 PaymentMethod = 11;</code>
       */
      public boolean hasPaymentMethod() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>optional uint32 PaymentMethod = 11;</code>
       */
      public int getPaymentMethod() {
        return paymentMethod_;
      }
      /**
       * <code>optional uint32 PaymentMethod = 11;</code>
       */
      public Builder setPaymentMethod(int value) {
        bitField0_ |= 0x00000400;
        paymentMethod_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 PaymentMethod = 11;</code>
       */
      public Builder clearPaymentMethod() {
        bitField0_ = (bitField0_ & ~0x00000400);
        paymentMethod_ = 0;
        onChanged();
        return this;
      }

      private int plu_ ;
      /**
       * <code>optional uint32 Plu = 12;</code>
       */
      public boolean hasPlu() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>optional uint32 Plu = 12;</code>
       */
      public int getPlu() {
        return plu_;
      }
      /**
       * <code>optional uint32 Plu = 12;</code>
       */
      public Builder setPlu(int value) {
        bitField0_ |= 0x00000800;
        plu_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 Plu = 12;</code>
       */
      public Builder clearPlu() {
        bitField0_ = (bitField0_ & ~0x00000800);
        plu_ = 0;
        onChanged();
        return this;
      }

      private int section_ ;
      /**
       * <code>optional uint32 Section = 13;</code>
       */
      public boolean hasSection() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>optional uint32 Section = 13;</code>
       */
      public int getSection() {
        return section_;
      }
      /**
       * <code>optional uint32 Section = 13;</code>
       */
      public Builder setSection(int value) {
        bitField0_ |= 0x00001000;
        section_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 Section = 13;</code>
       */
      public Builder clearSection() {
        bitField0_ = (bitField0_ & ~0x00001000);
        section_ = 0;
        onChanged();
        return this;
      }

      private int excise_ ;
      /**
       * <code>optional uint32 Excise = 14;</code>
       */
      public boolean hasExcise() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <code>optional uint32 Excise = 14;</code>
       */
      public int getExcise() {
        return excise_;
      }
      /**
       * <code>optional uint32 Excise = 14;</code>
       */
      public Builder setExcise(int value) {
        bitField0_ |= 0x00002000;
        excise_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 Excise = 14;</code>
       */
      public Builder clearExcise() {
        bitField0_ = (bitField0_ & ~0x00002000);
        excise_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object declaration_ = "";
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public boolean hasDeclaration() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public java.lang.String getDeclaration() {
        java.lang.Object ref = declaration_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            declaration_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public com.google.protobuf.ByteString
          getDeclarationBytes() {
        java.lang.Object ref = declaration_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          declaration_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public Builder setDeclaration(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        declaration_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public Builder clearDeclaration() {
        bitField0_ = (bitField0_ & ~0x00004000);
        declaration_ = getDefaultInstance().getDeclaration();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Declaration = 15;</code>
       */
      public Builder setDeclarationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        declaration_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object codCountry_ = "";
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public boolean hasCodCountry() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public java.lang.String getCodCountry() {
        java.lang.Object ref = codCountry_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            codCountry_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public com.google.protobuf.ByteString
          getCodCountryBytes() {
        java.lang.Object ref = codCountry_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          codCountry_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public Builder setCodCountry(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        codCountry_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public Builder clearCodCountry() {
        bitField0_ = (bitField0_ & ~0x00008000);
        codCountry_ = getDefaultInstance().getCodCountry();
        onChanged();
        return this;
      }
      /**
       * <code>optional string CodCountry = 16;</code>
       */
      public Builder setCodCountryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        codCountry_ = value;
        onChanged();
        return this;
      }

      private int agent_ ;
      /**
       * <code>optional uint32 Agent = 17;</code>
       */
      public boolean hasAgent() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <code>optional uint32 Agent = 17;</code>
       */
      public int getAgent() {
        return agent_;
      }
      /**
       * <code>optional uint32 Agent = 17;</code>
       */
      public Builder setAgent(int value) {
        bitField0_ |= 0x00010000;
        agent_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 Agent = 17;</code>
       */
      public Builder clearAgent() {
        bitField0_ = (bitField0_ & ~0x00010000);
        agent_ = 0;
        onChanged();
        return this;
      }

      /**
       * A nested field lives in one of two places. Until getAgentDataFieldBuilder runs, the value
       * sits in agentData_. After that it moves into agentDataBuilder_, and agentData_ is set to
       * null. Every method below branches on which of the two is active.
       */
      private PrAgentDataOuterClass.PrAgentData agentData_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
              PrAgentDataOuterClass.PrAgentData, PrAgentDataOuterClass.PrAgentData.Builder, PrAgentDataOuterClass.PrAgentDataOrBuilder> agentDataBuilder_;
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public boolean hasAgentData() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public PrAgentDataOuterClass.PrAgentData getAgentData() {
        if (agentDataBuilder_ == null) {
          return agentData_ == null ? PrAgentDataOuterClass.PrAgentData.getDefaultInstance() : agentData_;
        } else {
          return agentDataBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public Builder setAgentData(PrAgentDataOuterClass.PrAgentData value) {
        // Replaces the whole nested message. On the path without a field builder, null is
        // rejected. With a field builder, the value is handed to setMessage. Both paths set the
        // presence bit.
        if (agentDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          agentData_ = value;
          onChanged();
        } else {
          agentDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public Builder setAgentData(
          PrAgentDataOuterClass.PrAgentData.Builder builderForValue) {
        // Calls build() on the given builder right away, so later edits to builderForValue do not
        // reach this field. That build() also applies the nested type's own required-field check.
        if (agentDataBuilder_ == null) {
          agentData_ = builderForValue.build();
          onChanged();
        } else {
          agentDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public Builder mergeAgentData(PrAgentDataOuterClass.PrAgentData value) {
        // When a non-default value is already present, value is merged into it through a temporary
        // builder and buildPartial. Fields set in value overwrite, and the others keep their
        // existing values. Otherwise value simply replaces the field. Either way the presence bit
        // ends up set.
        if (agentDataBuilder_ == null) {
          if (((bitField0_ & 0x00020000) != 0) &&
              agentData_ != null &&
              agentData_ != PrAgentDataOuterClass.PrAgentData.getDefaultInstance()) {
            agentData_ = PrAgentDataOuterClass.PrAgentData.newBuilder(agentData_).mergeFrom(value).buildPartial();
          } else {
            agentData_ = value;
          }
          onChanged();
        } else {
          agentDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public Builder clearAgentData() {
        // An existing field builder is kept and cleared, so sub-builders handed out earlier stay
        // linked. The presence bit is dropped on both paths.
        if (agentDataBuilder_ == null) {
          agentData_ = null;
          onChanged();
        } else {
          agentDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public PrAgentDataOuterClass.PrAgentData.Builder getAgentDataBuilder() {
        // Marks AgentData present immediately, even if the caller never edits the returned
        // builder, so a message built afterwards carries a possibly empty AgentData. Edits on the
        // returned builder flow back into this builder through the field builder.
        bitField0_ |= 0x00020000;
        onChanged();
        return getAgentDataFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      public PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder() {
        // Gives a read view without creating the field builder, unlike getAgentDataBuilder, and
        // does not touch the presence bit.
        if (agentDataBuilder_ != null) {
          return agentDataBuilder_.getMessageOrBuilder();
        } else {
          return agentData_ == null ?
              PrAgentDataOuterClass.PrAgentData.getDefaultInstance() : agentData_;
        }
      }
      /**
       * <code>optional .PrAgentData AgentData = 18;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
              PrAgentDataOuterClass.PrAgentData, PrAgentDataOuterClass.PrAgentData.Builder, PrAgentDataOuterClass.PrAgentDataOrBuilder>
          getAgentDataFieldBuilder() {
        // Creates the field builder on first use. It is seeded with the current value (or the
        // default instance) and linked to this builder as its parent through getParentForChildren,
        // and isClean() passes on whether a change notification is still pending. Nulling
        // agentData_ afterwards leaves the field builder as the only holder of the value.
        if (agentDataBuilder_ == null) {
          agentDataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrAgentDataOuterClass.PrAgentData, PrAgentDataOuterClass.PrAgentData.Builder, PrAgentDataOuterClass.PrAgentDataOrBuilder>(
                  getAgentData(),
                  getParentForChildren(),
                  isClean());
          agentData_ = null;
        }
        return agentDataBuilder_;
      }

      /**
       * PurveyorData follows the same two-place storage and the same set, merge, clear and
       * field-builder rules as AgentData, with presence bit 0x00040000.
       */
      private PrPurveyorDataOuterClass.PrPurveyorData purveyorData_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
              PrPurveyorDataOuterClass.PrPurveyorData, PrPurveyorDataOuterClass.PrPurveyorData.Builder, PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder> purveyorDataBuilder_;
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public boolean hasPurveyorData() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData() {
        if (purveyorDataBuilder_ == null) {
          return purveyorData_ == null ? PrPurveyorDataOuterClass.PrPurveyorData.getDefaultInstance() : purveyorData_;
        } else {
          return purveyorDataBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public Builder setPurveyorData(PrPurveyorDataOuterClass.PrPurveyorData value) {
        if (purveyorDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          purveyorData_ = value;
          onChanged();
        } else {
          purveyorDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public Builder setPurveyorData(
          PrPurveyorDataOuterClass.PrPurveyorData.Builder builderForValue) {
        if (purveyorDataBuilder_ == null) {
          purveyorData_ = builderForValue.build();
          onChanged();
        } else {
          purveyorDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public Builder mergePurveyorData(PrPurveyorDataOuterClass.PrPurveyorData value) {
        if (purveyorDataBuilder_ == null) {
          if (((bitField0_ & 0x00040000) != 0) &&
              purveyorData_ != null &&
              purveyorData_ != PrPurveyorDataOuterClass.PrPurveyorData.getDefaultInstance()) {
            purveyorData_ = PrPurveyorDataOuterClass.PrPurveyorData.newBuilder(purveyorData_).mergeFrom(value).buildPartial();
          } else {
            purveyorData_ = value;
          }
          onChanged();
        } else {
          purveyorDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public Builder clearPurveyorData() {
        if (purveyorDataBuilder_ == null) {
          purveyorData_ = null;
          onChanged();
        } else {
          purveyorDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public PrPurveyorDataOuterClass.PrPurveyorData.Builder getPurveyorDataBuilder() {
        bitField0_ |= 0x00040000;
        onChanged();
        return getPurveyorDataFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      public PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder() {
        if (purveyorDataBuilder_ != null) {
          return purveyorDataBuilder_.getMessageOrBuilder();
        } else {
          return purveyorData_ == null ?
              PrPurveyorDataOuterClass.PrPurveyorData.getDefaultInstance() : purveyorData_;
        }
      }
      /**
       * <code>optional .PrPurveyorData PurveyorData = 19;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
              PrPurveyorDataOuterClass.PrPurveyorData, PrPurveyorDataOuterClass.PrPurveyorData.Builder, PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder>
          getPurveyorDataFieldBuilder() {
        if (purveyorDataBuilder_ == null) {
          purveyorDataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrPurveyorDataOuterClass.PrPurveyorData, PrPurveyorDataOuterClass.PrPurveyorData.Builder, PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder>(
                  getPurveyorData(),
                  getParentForChildren(),
                  isClean());
          purveyorData_ = null;
        }
        return purveyorDataBuilder_;
      }

      /**
       * GoodCodeData uses the same two-place storage as AgentData, with presence bit 0x00080000.
       * It is the nested field whose content build() checks.
       */
      private PrGoodCodeDataOuterClass.PrGoodCodeData goodCodeData_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
              PrGoodCodeDataOuterClass.PrGoodCodeData, PrGoodCodeDataOuterClass.PrGoodCodeData.Builder, PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder> goodCodeDataBuilder_;
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public boolean hasGoodCodeData() {
        return ((bitField0_ & 0x00080000) != 0);
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public PrGoodCodeDataOuterClass.PrGoodCodeData getGoodCodeData() {
        if (goodCodeDataBuilder_ == null) {
          return goodCodeData_ == null ? PrGoodCodeDataOuterClass.PrGoodCodeData.getDefaultInstance() : goodCodeData_;
        } else {
          return goodCodeDataBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public Builder setGoodCodeData(PrGoodCodeDataOuterClass.PrGoodCodeData value) {
        // A GoodCodeData set here must pass its own isInitialized for build() to succeed, because
        // isInitialized checks it whenever its bit is set.
        if (goodCodeDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          goodCodeData_ = value;
          onChanged();
        } else {
          goodCodeDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public Builder setGoodCodeData(
          PrGoodCodeDataOuterClass.PrGoodCodeData.Builder builderForValue) {
        if (goodCodeDataBuilder_ == null) {
          goodCodeData_ = builderForValue.build();
          onChanged();
        } else {
          goodCodeDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public Builder mergeGoodCodeData(PrGoodCodeDataOuterClass.PrGoodCodeData value) {
        if (goodCodeDataBuilder_ == null) {
          if (((bitField0_ & 0x00080000) != 0) &&
              goodCodeData_ != null &&
              goodCodeData_ != PrGoodCodeDataOuterClass.PrGoodCodeData.getDefaultInstance()) {
            goodCodeData_ = PrGoodCodeDataOuterClass.PrGoodCodeData.newBuilder(goodCodeData_).mergeFrom(value).buildPartial();
          } else {
            goodCodeData_ = value;
          }
          onChanged();
        } else {
          goodCodeDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public Builder clearGoodCodeData() {
        if (goodCodeDataBuilder_ == null) {
          goodCodeData_ = null;
          onChanged();
        } else {
          goodCodeDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public PrGoodCodeDataOuterClass.PrGoodCodeData.Builder getGoodCodeDataBuilder() {
        // This call sets the presence bit. Leaving the returned builder empty therefore makes
        // build() depend on that empty PrGoodCodeData passing its own isInitialized.
        bitField0_ |= 0x00080000;
        onChanged();
        return getGoodCodeDataFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      public PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder getGoodCodeDataOrBuilder() {
        if (goodCodeDataBuilder_ != null) {
          return goodCodeDataBuilder_.getMessageOrBuilder();
        } else {
          return goodCodeData_ == null ?
              PrGoodCodeDataOuterClass.PrGoodCodeData.getDefaultInstance() : goodCodeData_;
        }
      }
      /**
       * <code>optional .PrGoodCodeData GoodCodeData = 20;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
              PrGoodCodeDataOuterClass.PrGoodCodeData, PrGoodCodeDataOuterClass.PrGoodCodeData.Builder, PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder>
          getGoodCodeDataFieldBuilder() {
        if (goodCodeDataBuilder_ == null) {
          goodCodeDataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrGoodCodeDataOuterClass.PrGoodCodeData, PrGoodCodeDataOuterClass.PrGoodCodeData.Builder, PrGoodCodeDataOuterClass.PrGoodCodeDataOrBuilder>(
                  getGoodCodeData(),
                  getParentForChildren(),
                  isClean());
          goodCodeData_ = null;
        }
        return goodCodeDataBuilder_;
      }

      private java.lang.Object additionalAttribute_ = "";
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public boolean hasAdditionalAttribute() {
        return ((bitField0_ & 0x00100000) != 0);
      }
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public java.lang.String getAdditionalAttribute() {
        java.lang.Object ref = additionalAttribute_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            additionalAttribute_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public com.google.protobuf.ByteString
          getAdditionalAttributeBytes() {
        java.lang.Object ref = additionalAttribute_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          additionalAttribute_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public Builder setAdditionalAttribute(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        additionalAttribute_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public Builder clearAdditionalAttribute() {
        bitField0_ = (bitField0_ & ~0x00100000);
        additionalAttribute_ = getDefaultInstance().getAdditionalAttribute();
        onChanged();
        return this;
      }
      /**
       * <code>optional string AdditionalAttribute = 21;</code>
       */
      public Builder setAdditionalAttributeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        additionalAttribute_ = value;
        onChanged();
        return this;
      }

      private long discountSum_ ;
      /**
       * <code>optional int64 DiscountSum = 22;</code>
       */
      public boolean hasDiscountSum() {
        return ((bitField0_ & 0x00200000) != 0);
      }
      /**
       * <code>optional int64 DiscountSum = 22;</code>
       */
      public long getDiscountSum() {
        return discountSum_;
      }
      /**
       * <code>optional int64 DiscountSum = 22;</code>
       */
      public Builder setDiscountSum(long value) {
        // The only signed 64-bit setter, so negative discounts are stored as given and written as
        // ten-byte varints.
        bitField0_ |= 0x00200000;
        discountSum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 DiscountSum = 22;</code>
       */
      public Builder clearDiscountSum() {
        bitField0_ = (bitField0_ & ~0x00200000);
        discountSum_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object extTextData_ = "";
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public boolean hasExtTextData() {
        return ((bitField0_ & 0x00400000) != 0);
      }
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public java.lang.String getExtTextData() {
        java.lang.Object ref = extTextData_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            extTextData_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public com.google.protobuf.ByteString
          getExtTextDataBytes() {
        java.lang.Object ref = extTextData_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          extTextData_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public Builder setExtTextData(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        extTextData_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public Builder clearExtTextData() {
        bitField0_ = (bitField0_ & ~0x00400000);
        extTextData_ = getDefaultInstance().getExtTextData();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ExtTextData = 23;</code>
       */
      public Builder setExtTextDataBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        extTextData_ = value;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the carried unknown fields entirely. Whatever is set here is written after the
        // known fields by writeTo of the built message.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Adds to the carried unknown fields instead of replacing them. The typed mergeFrom uses
        // this for other's unknown data.
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty message built with the no-arg constructor: no presence bits, empty strings and
     * null nested fields. getDefaultInstance, newBuilder and toBuilder use this one object, and
     * the typed mergeFrom compares against it by identity.
     */
    private static final PrCmdTicketOper DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PrCmdTicketOper();
    }

    public static PrCmdTicketOper getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Marked deprecated as a public field; parser() and getParserForType return the same object.
     * Each parse path in this class runs through parsePartialFrom here, and AbstractParser adds
     * the isInitialized check for its non-partial methods.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrCmdTicketOper>
        PARSER = new com.google.protobuf.AbstractParser<PrCmdTicketOper>() {
      @java.lang.Override
      public PrCmdTicketOper parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call builds a new message directly from the stream through the private parsing
        // constructor, so no builder is involved when parsing.
        return new PrCmdTicketOper(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<PrCmdTicketOper> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrCmdTicketOper> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrCmdTicketOper getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below. The message class and the Builder read them for
   * getDescriptor and for reflective field access.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrCmdTicketOper_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrCmdTicketOper_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Descriptor for the whole .proto file. It is set only in the static block and returned by
   * getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The file's descriptor in serialized form, split into string pieces.
    // internalBuildGeneratedFileFrom parses it and links it to the dependency descriptors passed
    // alongside.
    java.lang.String[] descriptorData = {
      "\n\025PrCmdTicketOper.proto\032\021PrAgentData.pro" +
      "to\032\024PrPurveyorData.proto\032\024PrGoodCodeData" +
      ".proto\"\201\004\n\017PrCmdTicketOper\022\021\n\tRequestID\030" +
      "\001 \002(\r\022\021\n\tSessionID\030\002 \002(\t\022\014\n\004Name\030\003 \002(\t\022\r" +
      "\n\005Price\030\004 \002(\004\022\024\n\014MeasureTitle\030\005 \001(\t\022\r\n\005C" +
      "ount\030\006 \002(\r\022\027\n\017SumWithDiscount\030\007 \002(\004\022\016\n\006T" +
      "axNum\030\010 \002(\r\022\016\n\006TaxSum\030\t \001(\r\022\032\n\022Calculat" +
      "ionSubject\030\n \001(\r\022\025\n\rPaymentMethod\030\013 \001(\r\022" +
      "\013\n\003Plu\030\014 \001(\r\022\017\n\007Section\030\r \001(\r\022\016\n\006Excise\030" +
      "\016 \001(\r\022\023\n\013Declaration\030\017 \001(\t\022\022\n\nCodCountr" +
      "y\030\020 \001(\t\022\r\n\005Agent\030\021 \001(\r\022\037\n\tAgentData\030\022 \001" +
      "(\0132\014.PrAgentData\022%\n\014PurveyorData\030\023 \001(\0132\017" +
      ".PrPurveyorData\022%\n\014GoodCodeData\030\024 \001(\0132\017.P" +
      "rGoodCodeData\022\033\n\023AdditionalAttribute\030\025 \001" +
      "(\t\022\023\n\013DiscountSum\030\026 \001(\003\022\023\n\013ExtTextData\030\027" +
      " \001(\tB-\n+com.melrinia.cashdesk.hardware.merc" +
      "urius_proto"
    };
    // The three imported files' descriptors have to exist before this one is built, so calling
    // their getDescriptor methods here also runs their static setup first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          PrAgentDataOuterClass.getDescriptor(),
          PrPurveyorDataOuterClass.getDescriptor(),
          PrGoodCodeDataOuterClass.getDescriptor(),
        });
    // Index 0 picks the first message type declared in this file, the one the PrCmdTicketOper
    // class represents.
    internal_static_PrCmdTicketOper_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // This name list runs parallel to the descriptor's fields in order. The runtime uses each name
    // to find getX, setX, hasX and clearX by reflection, so a name that no longer matches a method
    // breaks reflective access to that field.
    internal_static_PrCmdTicketOper_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrCmdTicketOper_descriptor,
        new java.lang.String[] { "RequestID", "SessionID", "Name", "Price", "MeasureTitle", "Count", "SumWithDiscount", "TaxNum", "TaxSum", "CalculationSubject", "PaymentMethod", "Plu", "Section", "Excise", "Declaration", "CodCountry", "Agent", "AgentData", "PurveyorData", "GoodCodeData", "AdditionalAttribute", "DiscountSum", "ExtTextData", });
    // These calls discard their results. Each one makes sure the dependency's outer class is
    // initialized and its descriptor is loaded.
    PrAgentDataOuterClass.getDescriptor();
    PrPurveyorDataOuterClass.getDescriptor();
    PrGoodCodeDataOuterClass.getDescriptor();
  }

}
