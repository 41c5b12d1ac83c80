/*
 * Holds one command message with 24 numbered fields and converts it to and from the protocol
 * buffer wire format. Three fields are required (QueryParams, PaymentType and TaxVariant). The
 * rest are optional strings, unsigned integers, nested date messages and one repeated list of
 * PrIndAttribute entries. Immutable PrCmdTicketOpen2 instances come either from the parsing
 * constructor, reached through PARSER and the parseFrom helpers, or from Builder.buildPartial;
 * both paths fill the same private fields and a presence mask, bitField0_. Builder mirrors the
 * read interface and adds setters, clearers and mergers, and its build() refuses a message whose
 * required fields are absent. The static block at the end builds the descriptor and the field
 * accessor table, which the descriptor and reflection methods of both classes return.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Outer holder class with a private constructor, so it cannot be instantiated from outside. It
 * groups the message type, its read interface and the static descriptor state that both the
 * message and its Builder read.
 */
public final class PrCmdTicketOpen2OuterClass {
  private PrCmdTicketOpen2OuterClass() {}
  /**
   * The body is empty, so this file adds no extensions to the lite registry. The method still lets
   * callers register extensions for every file in the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Full-registry overload. The cast selects the lite overload above, so both overloads end up
   * doing the same empty registration.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view of the message, implemented by both PrCmdTicketOpen2 and its Builder so that
   * code can accept either one. Each singular field has a has-method, which reports presence from
   * the bit mask, and a get-method, which returns the stored value or the type default when the
   * field is absent. String fields also get a Bytes variant that returns the UTF-8 form, and
   * message fields get an OrBuilder variant. The repeated IndAttribute field offers list, count,
   * indexed and OrBuilder accessors.
   */
  public interface PrCmdTicketOpen2OrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrCmdTicketOpen2)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     * @return Whether the queryParams field is set.
     */
    boolean hasQueryParams();
    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     * @return The queryParams.
     */
    PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam getQueryParams();
    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     */
    PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder();

    /**
     * <code>required uint32 PaymentType = 2;</code>
     * @return Whether the paymentType field is set.
     */
    boolean hasPaymentType();
    /**
     * <code>required uint32 PaymentType = 2;</code>
     * @return The paymentType.
     */
    int getPaymentType();

    /**
     * <code>required uint32 TaxVariant = 3;</code>
     * @return Whether the taxVariant field is set.
     */
    boolean hasTaxVariant();
    /**
     * <code>required uint32 TaxVariant = 3;</code>
     * @return The taxVariant.
     */
    int getTaxVariant();

    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return Whether the automatNum field is set.
     */
    boolean hasAutomatNum();
    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return The automatNum.
     */
    java.lang.String getAutomatNum();
    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return The bytes for automatNum.
     */
    com.google.protobuf.ByteString
        getAutomatNumBytes();

    /**
     * <code>optional string CustomerName = 5;</code>
     * @return Whether the customerName field is set.
     */
    boolean hasCustomerName();
    /**
     * <code>optional string CustomerName = 5;</code>
     * @return The customerName.
     */
    java.lang.String getCustomerName();
    /**
     * <code>optional string CustomerName = 5;</code>
     * @return The bytes for customerName.
     */
    com.google.protobuf.ByteString
        getCustomerNameBytes();

    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return Whether the customerINN field is set.
     */
    boolean hasCustomerINN();
    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return The customerINN.
     */
    java.lang.String getCustomerINN();
    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return The bytes for customerINN.
     */
    com.google.protobuf.ByteString
        getCustomerINNBytes();

    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return Whether the senderEmail field is set.
     */
    boolean hasSenderEmail();
    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return The senderEmail.
     */
    java.lang.String getSenderEmail();
    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return The bytes for senderEmail.
     */
    com.google.protobuf.ByteString
        getSenderEmailBytes();

    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return Whether the addressSettle field is set.
     */
    boolean hasAddressSettle();
    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return The addressSettle.
     */
    java.lang.String getAddressSettle();
    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return The bytes for addressSettle.
     */
    com.google.protobuf.ByteString
        getAddressSettleBytes();

    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return Whether the placeSettle field is set.
     */
    boolean hasPlaceSettle();
    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return The placeSettle.
     */
    java.lang.String getPlaceSettle();
    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return The bytes for placeSettle.
     */
    com.google.protobuf.ByteString
        getPlaceSettleBytes();

    /**
     * <code>optional uint32 CorrectionType = 10;</code>
     * @return Whether the correctionType field is set.
     */
    boolean hasCorrectionType();
    /**
     * <code>optional uint32 CorrectionType = 10;</code>
     * @return The correctionType.
     */
    int getCorrectionType();

    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     * @return Whether the causeDocDate field is set.
     */
    boolean hasCauseDocDate();
    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     * @return The causeDocDate.
     */
    GeneralStructures.PrDate_T getCauseDocDate();
    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     */
    GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder();

    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return Whether the causeDocNum field is set.
     */
    boolean hasCauseDocNum();
    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return The causeDocNum.
     */
    java.lang.String getCauseDocNum();
    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return The bytes for causeDocNum.
     */
    com.google.protobuf.ByteString
        getCauseDocNumBytes();

    /**
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return Whether the additionalAttribute field is set.
     */
    boolean hasAdditionalAttribute();
    /**
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return The additionalAttribute.
     */
    java.lang.String getAdditionalAttribute();
    /**
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return The bytes for additionalAttribute.
     */
    com.google.protobuf.ByteString
        getAdditionalAttributeBytes();

    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return Whether the userAttributeName field is set.
     */
    boolean hasUserAttributeName();
    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return The userAttributeName.
     */
    java.lang.String getUserAttributeName();
    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return The bytes for userAttributeName.
     */
    com.google.protobuf.ByteString
        getUserAttributeNameBytes();

    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return Whether the userAttributeVal field is set.
     */
    boolean hasUserAttributeVal();
    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return The userAttributeVal.
     */
    java.lang.String getUserAttributeVal();
    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return The bytes for userAttributeVal.
     */
    com.google.protobuf.ByteString
        getUserAttributeValBytes();

    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     * @return Whether the customerDateOfBirth field is set.
     */
    boolean hasCustomerDateOfBirth();
    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     * @return The customerDateOfBirth.
     */
    GeneralStructures.PrDate_T getCustomerDateOfBirth();
    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     */
    GeneralStructures.PrDate_TOrBuilder getCustomerDateOfBirthOrBuilder();

    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return Whether the customerCitizenship field is set.
     */
    boolean hasCustomerCitizenship();
    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return The customerCitizenship.
     */
    java.lang.String getCustomerCitizenship();
    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return The bytes for customerCitizenship.
     */
    com.google.protobuf.ByteString
        getCustomerCitizenshipBytes();

    /**
     * <code>optional uint32 CustomerDocTypeCode = 18;</code>
     * @return Whether the customerDocTypeCode field is set.
     */
    boolean hasCustomerDocTypeCode();
    /**
     * <code>optional uint32 CustomerDocTypeCode = 18;</code>
     * @return The customerDocTypeCode.
     */
    int getCustomerDocTypeCode();

    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return Whether the customerDocData field is set.
     */
    boolean hasCustomerDocData();
    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return The customerDocData.
     */
    java.lang.String getCustomerDocData();
    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return The bytes for customerDocData.
     */
    com.google.protobuf.ByteString
        getCustomerDocDataBytes();

    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return Whether the customerAddress field is set.
     */
    boolean hasCustomerAddress();
    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return The customerAddress.
     */
    java.lang.String getCustomerAddress();
    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return The bytes for customerAddress.
     */
    com.google.protobuf.ByteString
        getCustomerAddressBytes();

    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     * @return Whether the operAttributeDate field is set.
     */
    boolean hasOperAttributeDate();
    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     * @return The operAttributeDate.
     */
    GeneralStructures.PrDateTime_T getOperAttributeDate();
    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     */
    GeneralStructures.PrDateTime_TOrBuilder getOperAttributeDateOrBuilder();

    /**
     * <code>optional uint32 OperAttributeID = 22;</code>
     * @return Whether the operAttributeID field is set.
     */
    boolean hasOperAttributeID();
    /**
     * <code>optional uint32 OperAttributeID = 22;</code>
     * @return The operAttributeID.
     */
    int getOperAttributeID();

    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return Whether the operAttributeData field is set.
     */
    boolean hasOperAttributeData();
    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return The operAttributeData.
     */
    java.lang.String getOperAttributeData();
    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return The bytes for operAttributeData.
     */
    com.google.protobuf.ByteString
        getOperAttributeDataBytes();

    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    java.util.List<PrIndAttributeOuterClass.PrIndAttribute>
        getIndAttributeList();
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index);
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    int getIndAttributeCount();
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    java.util.List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder>
        getIndAttributeOrBuilderList();
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code PrCmdTicketOpen2}
   */
  public  static final class PrCmdTicketOpen2 extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrCmdTicketOpen2)
      PrCmdTicketOpen2OrBuilder {
  /**
   * Fixed version number for Java object serialization of the message class.
   */
  private static final long serialVersionUID = 0L;
    // Use PrCmdTicketOpen2.newBuilder() to construct.
    private PrCmdTicketOpen2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial. The base constructor takes the builder's unknown fields, and
      // buildPartial then assigns each field directly on the new object and sets its presence
      // mask.
      super(builder);
    }
    /**
     * Empty-message constructor, used for DEFAULT_INSTANCE, by newInstance and as the first step
     * of parsing. Strings start as the empty string and the list as the shared immutable empty
     * list, so string and list getters return usable values without null checks. Message-typed
     * fields stay null, and their getters substitute the type's default instance.
     */
    private PrCmdTicketOpen2() {
      automatNum_ = "";
      customerName_ = "";
      customerINN_ = "";
      senderEmail_ = "";
      addressSettle_ = "";
      placeSettle_ = "";
      causeDocNum_ = "";
      additionalAttribute_ = "";
      userAttributeName_ = "";
      userAttributeVal_ = "";
      customerCitizenship_ = "";
      customerDocData_ = "";
      customerAddress_ = "";
      operAttributeData_ = "";
      indAttribute_ = java.util.Collections.emptyList();
    }

    /**
     * Lets the base class create a blank message through the library hook without reaching the
     * private constructor. The parameter exists only to select this overload.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new PrCmdTicketOpen2();
    }

    /**
     * Returns the tags the parsing constructor did not recognise. writeTo re-emits them, so
     * unknown data survives a read, modify and write cycle.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tags until the end of input or an end-group tag,
     * stores each recognised field, and collects everything else as unknown fields. Required
     * fields are not checked here; AbstractParser.parseFrom checks them afterwards, while
     * parsePartialFrom does not.
     */
    private PrCmdTicketOpen2(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the empty-message constructor first, so the strings and the list already hold
      // defaults before any tag is read. Fields absent from the input keep those defaults and
      // their presence bits stay clear.
      this();
      // The registry is passed to every nested message read, so a null registry is rejected before
      // any input is consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Local flag showing whether indAttribute_ has been replaced by a fresh ArrayList during
      // this parse. Bit 0x00800000 here is the list bit, not a presence bit; the finally block
      // uses it to decide whether to freeze the list.
      int mutable_bitField0_ = 0;
      // Collects fields with unrecognised tags. The finally block builds it into
      // this.unknownFields even when parsing fails part way.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (number << 3) | type, so every case
          // below is a fixed number. Field 1 as a length-delimited message is (1 << 3) | 2 = 10,
          // and field 2 as a varint is (2 << 3) | 0 = 16. readTag returns 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, so the loop ends normally and the finally block
            // finishes the object.
            case 0:
              done = true;
              break;
            // Field 1, QueryParams, tag 10. If this tag appears more than once, the later copy is
            // merged into the earlier one instead of replacing it, which is the wire-format rule
            // for singular message fields.
            case 10: {
              PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder subBuilder = null;
              // Bit 0x00000001 is already set only when an earlier occurrence was read, so only
              // then is there an existing value to merge into.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = queryParams_.toBuilder();
              }
              // readMessage reads a length-prefixed nested message and parses it partially, so a
              // nested value that lacks its own required fields is accepted at this stage.
              queryParams_ = input.readMessage(PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.PARSER, extensionRegistry);
              // Merge order matters: the earlier value sits in subBuilder and the new value is
              // merged on top. Scalar subfields from the later occurrence therefore win, and
              // repeated subfields are concatenated.
              if (subBuilder != null) {
                subBuilder.mergeFrom(queryParams_);
                queryParams_ = subBuilder.buildPartial();
              }
              // Presence is recorded only after a successful read, so a first occurrence that
              // throws mid-read leaves bit 0x00000001 unset.
              bitField0_ |= 0x00000001;
              break;
            }
            // Field 2, PaymentType, tag (2 << 3) | 0 = 16, a varint. readUInt32 returns the
            // unsigned value in a signed int, so 4294967295 on the wire is stored as -1.
            case 16: {
              bitField0_ |= 0x00000002;
              paymentType_ = input.readUInt32();
              break;
            }
            // Field 3, TaxVariant, tag (3 << 3) | 0 = 24. Unlike a message field, a repeated
            // occurrence of this scalar overwrites the earlier value.
            case 24: {
              bitField0_ |= 0x00000004;
              taxVariant_ = input.readUInt32();
              break;
            }
            // Field 4, AutomatNum, tag (4 << 3) | 2 = 34, presence bit 0x00000008. Strings are
            // kept as a raw ByteString without UTF-8 validation, and getAutomatNum decodes them
            // later, on demand.
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              automatNum_ = bs;
              break;
            }
            // Field 5, CustomerName, tag (5 << 3) | 2 = 42, presence bit 0x00000010. The raw bytes
            // are stored and decoded on demand, as for field 4.
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              customerName_ = bs;
              break;
            }
            // Field 6, CustomerINN, tag (6 << 3) | 2 = 50, presence bit 0x00000020. The bytes are
            // stored undecoded.
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              customerINN_ = bs;
              break;
            }
            // Field 7, SenderEmail, tag (7 << 3) | 2 = 58, presence bit 0x00000040. The bytes are
            // stored undecoded.
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              senderEmail_ = bs;
              break;
            }
            // Field 8, AddressSettle, tag (8 << 3) | 2 = 66, presence bit 0x00000080. The bytes
            // are stored undecoded.
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              addressSettle_ = bs;
              break;
            }
            // Field 9, PlaceSettle, tag (9 << 3) | 2 = 74, presence bit 0x00000100. The bytes are
            // stored undecoded.
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              placeSettle_ = bs;
              break;
            }
            // Field 10, CorrectionType, tag (10 << 3) | 0 = 80, a varint, presence bit 0x00000200.
            // A later occurrence overwrites the value.
            case 80: {
              bitField0_ |= 0x00000200;
              correctionType_ = input.readUInt32();
              break;
            }
            // Field 11, CauseDocDate, tag (11 << 3) | 2 = 90, presence bit 0x00000400. Repeated
            // occurrences merge exactly as for QueryParams.
            case 90: {
              GeneralStructures.PrDate_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) != 0)) {
                subBuilder = causeDocDate_.toBuilder();
              }
              causeDocDate_ = input.readMessage(GeneralStructures.PrDate_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(causeDocDate_);
                causeDocDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Field 12, CauseDocNum, tag (12 << 3) | 2 = 98, presence bit 0x00000800. The bytes
            // are stored undecoded.
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              causeDocNum_ = bs;
              break;
            }
            // Field 13, AdditionalAttribute, tag (13 << 3) | 2 = 106, presence bit 0x00001000.
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              additionalAttribute_ = bs;
              break;
            }
            // Field 14, UserAttributeName, tag (14 << 3) | 2 = 114, presence bit 0x00002000.
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              userAttributeName_ = bs;
              break;
            }
            // Field 15, UserAttributeVal, tag (15 << 3) | 2 = 122, presence bit 0x00004000. This
            // is the last tag in this message that fits in one varint byte, because field numbers
            // from 16 up give tags of 128 and above.
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              userAttributeVal_ = bs;
              break;
            }
            // Field 16, CustomerDateOfBirth, tag (16 << 3) | 2 = 130, which takes two bytes on the
            // wire; presence bit 0x00008000. Repeated occurrences merge into the earlier date.
            case 130: {
              GeneralStructures.PrDate_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00008000) != 0)) {
                subBuilder = customerDateOfBirth_.toBuilder();
              }
              customerDateOfBirth_ = input.readMessage(GeneralStructures.PrDate_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(customerDateOfBirth_);
                customerDateOfBirth_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00008000;
              break;
            }
            // Field 17, CustomerCitizenship, tag (17 << 3) | 2 = 138, presence bit 0x00010000. The
            // bytes are stored undecoded.
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              customerCitizenship_ = bs;
              break;
            }
            // Field 18, CustomerDocTypeCode, tag (18 << 3) | 0 = 144, a varint, presence bit
            // 0x00020000.
            case 144: {
              bitField0_ |= 0x00020000;
              customerDocTypeCode_ = input.readUInt32();
              break;
            }
            // Field 19, CustomerDocData, tag (19 << 3) | 2 = 154, presence bit 0x00040000.
            case 154: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00040000;
              customerDocData_ = bs;
              break;
            }
            // Field 20, CustomerAddress, tag (20 << 3) | 2 = 162, presence bit 0x00080000.
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00080000;
              customerAddress_ = bs;
              break;
            }
            // Field 21, OperAttributeDate, a PrDateTime_T, tag (21 << 3) | 2 = 170, presence bit
            // 0x00100000. Repeated occurrences merge as for the other nested fields.
            case 170: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00100000) != 0)) {
                subBuilder = operAttributeDate_.toBuilder();
              }
              operAttributeDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(operAttributeDate_);
                operAttributeDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00100000;
              break;
            }
            // Field 22, OperAttributeID, tag (22 << 3) | 0 = 176, a varint, presence bit
            // 0x00200000.
            case 176: {
              bitField0_ |= 0x00200000;
              operAttributeID_ = input.readUInt32();
              break;
            }
            // Field 23, OperAttributeData, tag (23 << 3) | 2 = 186, presence bit 0x00400000. This
            // is the highest presence bit the message uses.
            case 186: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              operAttributeData_ = bs;
              break;
            }
            // Field 24, IndAttribute, tag (24 << 3) | 2 = 194. Each occurrence is one list
            // element, appended in wire order. This field has no presence bit; 0x00800000 instead
            // marks that a mutable list was allocated.
            case 194: {
              // The constructor left indAttribute_ as the shared immutable empty list, so the
              // first element must swap in an ArrayList before add can succeed. Later elements
              // reuse that list.
              if (!((mutable_bitField0_ & 0x00800000) != 0)) {
                indAttribute_ = new java.util.ArrayList<PrIndAttributeOuterClass.PrIndAttribute>();
                mutable_bitField0_ |= 0x00800000;
              }
              indAttribute_.add(
                  input.readMessage(PrIndAttributeOuterClass.PrIndAttribute.PARSER, extensionRegistry));
              break;
            }
            // Unrecognised tags go to unknownFields. This includes a known field number arriving
            // with a different wire type, for example tag 8 for field 1, which matches no case
            // above. parseUnknownField returns false on an end-group tag, which ends this message.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true; // end-group tag
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching the half-filled object lets a caller recover the fields read before the
        // failure; Builder.mergeFrom(CodedInputStream, ...) merges it this way.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converts an uninitialized-message failure raised during a nested read into the exception
        // type the parser declares, again with the partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so callers of the parsing constructor see a single
        // exception type. The partial message is attached here too.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. A partial message handed out with an exception
        // therefore also has an unmodifiable list and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00800000) != 0)) {
          indAttribute_ = java.util.Collections.unmodifiableList(indAttribute_);
        }
        this.unknownFields = unknownFields.build();
        // Lets the base class freeze any extension state it holds, as part of making the parsed
        // object immutable.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor created in the outer static block. Reflection-based library
     * code reads the field names, numbers and types from it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrCmdTicketOpen2OuterClass.internal_static_PrCmdTicketOpen2_descriptor;
    }

    /**
     * Binds descriptor fields to the accessor methods of this class and of Builder.
     * ensureFieldAccessorsInitialized performs the binding on first use and returns the same table
     * afterwards.
     */
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrCmdTicketOpen2OuterClass.internal_static_PrCmdTicketOpen2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrCmdTicketOpen2.class, Builder.class);
    }

    /**
     * Presence mask: bit n-1 is set when field n is present, for fields 1 to 23. For example,
     * field 1 is 0x00000001, field 11 is 0x00000400 and field 23 is 0x00400000. The parsing
     * constructor sets it, or buildPartial copies it from to_bitField0_, and the has-methods,
     * writeTo, getSerializedSize, equals and hashCode all test it.
     */
    private int bitField0_;
    /**
     * Field-number constants, used by hashCode and available to callers. They match the numbers
     * inside the parsing tags, for example 1 becomes tag (1 << 3) | 2 = 10.
     */
    public static final int QUERYPARAMS_FIELD_NUMBER = 1;
    /**
     * Null until set. getQueryParams and getQueryParamsOrBuilder return the default instance in
     * place of null.
     */
    private PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam queryParams_;
    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     * @return Whether the queryParams field is set.
     */
    @java.lang.Override
    public boolean hasQueryParams() {
      // Required field: isInitialized fails when this returns false, so a message produced by
      // Builder.build() has it set.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     * @return The queryParams.
     */
    @java.lang.Override
    public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam getQueryParams() {
      // Absent message fields are stored as null, and returning the default instance spares
      // callers a null check. hasQueryParams is the only way to tell a value that was explicitly
      // set but empty from an absent one.
      return queryParams_ == null ? PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
    }
    /**
     * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
     */
    @java.lang.Override
    public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
      return queryParams_ == null ? PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
    }

    public static final int PAYMENTTYPE_FIELD_NUMBER = 2;
    /**
     * uint32 from the wire, held in a signed int. Values above 2147483647 show up negative here,
     * but writeUInt32 encodes them back to the same unsigned value.
     */
    private int paymentType_;
    /**
     * <code>required uint32 PaymentType = 2;</code>
     * @return Whether the paymentType field is set.
     */
    @java.lang.Override
    public boolean hasPaymentType() {
      // One of the three presence checks isInitialized requires, together with hasQueryParams and
      // hasTaxVariant.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required uint32 PaymentType = 2;</code>
     * @return The paymentType.
     */
    @java.lang.Override
    public int getPaymentType() {
      // Returns 0 when the field is absent, so 0 alone cannot show whether PaymentType was sent;
      // check hasPaymentType.
      return paymentType_;
    }

    public static final int TAXVARIANT_FIELD_NUMBER = 3;
    private int taxVariant_;
    /**
     * <code>required uint32 TaxVariant = 3;</code>
     * @return Whether the taxVariant field is set.
     */
    @java.lang.Override
    public boolean hasTaxVariant() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required uint32 TaxVariant = 3;</code>
     * @return The taxVariant.
     */
    @java.lang.Override
    public int getTaxVariant() {
      // Like PaymentType, returns 0 when the field is absent; hasTaxVariant tells the two cases
      // apart.
      return taxVariant_;
    }

    public static final int AUTOMATNUM_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString. Parsing stores the raw bytes, and the two getters
     * below convert and cache whichever form was last requested. The field is volatile so that a
     * cached conversion written by one thread is seen by others.
     */
    private volatile java.lang.Object automatNum_;
    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return Whether the automatNum field is set.
     */
    @java.lang.Override
    public boolean hasAutomatNum() {
      // Optional field: returns false when the tag never appeared, even though getAutomatNum then
      // returns the empty string.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return The automatNum.
     */
    @java.lang.Override
    public java.lang.String getAutomatNum() {
      // Reads the field once into ref, so a concurrent cache swap cannot change its type between
      // the instanceof check and the cast.
      java.lang.Object ref = automatNum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Invalid UTF-8 still decodes, with replacement characters, so the getter returns a string
        // either way.
        java.lang.String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the original
        // bytes stay in place, so writeTo re-emits them unchanged rather than the replacement
        // characters.
        if (bs.isValidUtf8()) {
          automatNum_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string AutomatNum = 4;</code>
     * @return The bytes for automatNum.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAutomatNumBytes() {
      // Returns the UTF-8 bytes. When the field holds a String, it is encoded once and the
      // ByteString cached, so later calls return the same object without encoding again.
      java.lang.Object ref = automatNum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        automatNum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CUSTOMERNAME_FIELD_NUMBER = 5;
    /**
     * CustomerName, field 5, presence bit 0x00000010. It follows the same String-or-ByteString
     * storage and caching rules as automatNum_, including keeping invalid UTF-8 bytes in place.
     */
    private volatile java.lang.Object customerName_;
    /**
     * <code>optional string CustomerName = 5;</code>
     * @return Whether the customerName field is set.
     */
    @java.lang.Override
    public boolean hasCustomerName() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string CustomerName = 5;</code>
     * @return The customerName.
     */
    @java.lang.Override
    public java.lang.String getCustomerName() {
      java.lang.Object ref = customerName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CustomerName = 5;</code>
     * @return The bytes for customerName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerNameBytes() {
      java.lang.Object ref = customerName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        customerName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CUSTOMERINN_FIELD_NUMBER = 6;
    /**
     * CustomerINN, field 6, presence bit 0x00000020. Same lazy String-or-ByteString storage;
     * getCustomerINN returns the empty string when the field is absent.
     */
    private volatile java.lang.Object customerINN_;
    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return Whether the customerINN field is set.
     */
    @java.lang.Override
    public boolean hasCustomerINN() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return The customerINN.
     */
    @java.lang.Override
    public java.lang.String getCustomerINN() {
      java.lang.Object ref = customerINN_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerINN_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CustomerINN = 6;</code>
     * @return The bytes for customerINN.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerINNBytes() {
      java.lang.Object ref = customerINN_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        customerINN_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SENDEREMAIL_FIELD_NUMBER = 7;
    /**
     * SenderEmail, field 7, presence bit 0x00000040. Same lazy String-or-ByteString storage as the
     * other string fields; the value is not checked for any format.
     */
    private volatile java.lang.Object senderEmail_;
    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return Whether the senderEmail field is set.
     */
    @java.lang.Override
    public boolean hasSenderEmail() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return The senderEmail.
     */
    @java.lang.Override
    public java.lang.String getSenderEmail() {
      java.lang.Object ref = senderEmail_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          senderEmail_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string SenderEmail = 7;</code>
     * @return The bytes for senderEmail.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSenderEmailBytes() {
      java.lang.Object ref = senderEmail_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        senderEmail_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ADDRESSSETTLE_FIELD_NUMBER = 8;
    /**
     * AddressSettle, field 8, presence bit 0x00000080. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object addressSettle_;
    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return Whether the addressSettle field is set.
     */
    @java.lang.Override
    public boolean hasAddressSettle() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return The addressSettle.
     */
    @java.lang.Override
    public java.lang.String getAddressSettle() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addressSettle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string AddressSettle = 8;</code>
     * @return The bytes for addressSettle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAddressSettleBytes() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addressSettle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PLACESETTLE_FIELD_NUMBER = 9;
    /**
     * PlaceSettle, field 9, presence bit 0x00000100. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object placeSettle_;
    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return Whether the placeSettle field is set.
     */
    @java.lang.Override
    public boolean hasPlaceSettle() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return The placeSettle.
     */
    @java.lang.Override
    public java.lang.String getPlaceSettle() {
      java.lang.Object ref = placeSettle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          placeSettle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string PlaceSettle = 9;</code>
     * @return The bytes for placeSettle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlaceSettleBytes() {
      java.lang.Object ref = placeSettle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        placeSettle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CORRECTIONTYPE_FIELD_NUMBER = 10;
    /**
     * CorrectionType, field 10, presence bit 0x00000200. It is optional, so it is left out of
     * isInitialized; 0 is returned when absent.
     */
    private int correctionType_;
    /**
     * <code>optional uint32 CorrectionType = 10;</code>
     * @return Whether the correctionType field is set.
     */
    @java.lang.Override
    public boolean hasCorrectionType() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional uint32 CorrectionType = 10;</code>
     * @return The correctionType.
     */
    @java.lang.Override
    public int getCorrectionType() {
      return correctionType_;
    }

    public static final int CAUSEDOCDATE_FIELD_NUMBER = 11;
    /**
     * CauseDocDate, field 11, presence bit 0x00000400. Null until set, so readers go through the
     * getters below, which fall back to PrDate_T's default instance.
     */
    private GeneralStructures.PrDate_T causeDocDate_;
    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     * @return Whether the causeDocDate field is set.
     */
    @java.lang.Override
    public boolean hasCauseDocDate() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     * @return The causeDocDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDate_T getCauseDocDate() {
      // An absent date returns PrDate_T's default instance. isInitialized validates the stored
      // date only when hasCauseDocDate is true.
      return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
    }
    /**
     * <code>optional .PrDate_T CauseDocDate = 11;</code>
     */
    @java.lang.Override
    public GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder() {
      return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
    }

    public static final int CAUSEDOCNUM_FIELD_NUMBER = 12;
    /**
     * CauseDocNum, field 12, presence bit 0x00000800. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object causeDocNum_;
    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return Whether the causeDocNum field is set.
     */
    @java.lang.Override
    public boolean hasCauseDocNum() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return The causeDocNum.
     */
    @java.lang.Override
    public java.lang.String getCauseDocNum() {
      java.lang.Object ref = causeDocNum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          causeDocNum_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CauseDocNum = 12;</code>
     * @return The bytes for causeDocNum.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCauseDocNumBytes() {
      java.lang.Object ref = causeDocNum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        causeDocNum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ADDITIONALATTRIBUTE_FIELD_NUMBER = 13;
    /**
     * AdditionalAttribute, field 13, presence bit 0x00001000. Same lazy String-or-ByteString
     * storage.
     */
    private volatile java.lang.Object additionalAttribute_;
    /**
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return Whether the additionalAttribute field is set.
     */
    @java.lang.Override
    public boolean hasAdditionalAttribute() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return The additionalAttribute.
     */
    @java.lang.Override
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
     * <code>optional string AdditionalAttribute = 13;</code>
     * @return The bytes for additionalAttribute.
     */
    @java.lang.Override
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

    public static final int USERATTRIBUTENAME_FIELD_NUMBER = 14;
    /**
     * UserAttributeName, field 14, presence bit 0x00002000. Stored independently of
     * UserAttributeVal; nothing here requires the two to be set together.
     */
    private volatile java.lang.Object userAttributeName_;
    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return Whether the userAttributeName field is set.
     */
    @java.lang.Override
    public boolean hasUserAttributeName() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return The userAttributeName.
     */
    @java.lang.Override
    public java.lang.String getUserAttributeName() {
      java.lang.Object ref = userAttributeName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userAttributeName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string UserAttributeName = 14;</code>
     * @return The bytes for userAttributeName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserAttributeNameBytes() {
      java.lang.Object ref = userAttributeName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userAttributeName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int USERATTRIBUTEVAL_FIELD_NUMBER = 15;
    /**
     * UserAttributeVal, field 15, presence bit 0x00004000. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object userAttributeVal_;
    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return Whether the userAttributeVal field is set.
     */
    @java.lang.Override
    public boolean hasUserAttributeVal() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return The userAttributeVal.
     */
    @java.lang.Override
    public java.lang.String getUserAttributeVal() {
      java.lang.Object ref = userAttributeVal_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userAttributeVal_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string UserAttributeVal = 15;</code>
     * @return The bytes for userAttributeVal.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserAttributeValBytes() {
      java.lang.Object ref = userAttributeVal_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userAttributeVal_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CUSTOMERDATEOFBIRTH_FIELD_NUMBER = 16;
    /**
     * CustomerDateOfBirth, field 16, presence bit 0x00008000. Null until set; the getters
     * substitute PrDate_T's default instance.
     */
    private GeneralStructures.PrDate_T customerDateOfBirth_;
    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     * @return Whether the customerDateOfBirth field is set.
     */
    @java.lang.Override
    public boolean hasCustomerDateOfBirth() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     * @return The customerDateOfBirth.
     */
    @java.lang.Override
    public GeneralStructures.PrDate_T getCustomerDateOfBirth() {
      // Returns the stored date or the default instance. hasCustomerDateOfBirth distinguishes an
      // absent value from one that was explicitly set but empty.
      return customerDateOfBirth_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : customerDateOfBirth_;
    }
    /**
     * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
     */
    @java.lang.Override
    public GeneralStructures.PrDate_TOrBuilder getCustomerDateOfBirthOrBuilder() {
      return customerDateOfBirth_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : customerDateOfBirth_;
    }

    public static final int CUSTOMERCITIZENSHIP_FIELD_NUMBER = 17;
    /**
     * CustomerCitizenship, field 17, presence bit 0x00010000. Same lazy String-or-ByteString
     * storage.
     */
    private volatile java.lang.Object customerCitizenship_;
    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return Whether the customerCitizenship field is set.
     */
    @java.lang.Override
    public boolean hasCustomerCitizenship() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return The customerCitizenship.
     */
    @java.lang.Override
    public java.lang.String getCustomerCitizenship() {
      java.lang.Object ref = customerCitizenship_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerCitizenship_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CustomerCitizenship = 17;</code>
     * @return The bytes for customerCitizenship.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerCitizenshipBytes() {
      java.lang.Object ref = customerCitizenship_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        customerCitizenship_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CUSTOMERDOCTYPECODE_FIELD_NUMBER = 18;
    /**
     * CustomerDocTypeCode, field 18, presence bit 0x00020000. A uint32 held in an int, returning 0
     * when absent.
     */
    private int customerDocTypeCode_;
    /**
     * <code>optional uint32 CustomerDocTypeCode = 18;</code>
     * @return Whether the customerDocTypeCode field is set.
     */
    @java.lang.Override
    public boolean hasCustomerDocTypeCode() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional uint32 CustomerDocTypeCode = 18;</code>
     * @return The customerDocTypeCode.
     */
    @java.lang.Override
    public int getCustomerDocTypeCode() {
      return customerDocTypeCode_;
    }

    public static final int CUSTOMERDOCDATA_FIELD_NUMBER = 19;
    /**
     * CustomerDocData, field 19, presence bit 0x00040000. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object customerDocData_;
    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return Whether the customerDocData field is set.
     */
    @java.lang.Override
    public boolean hasCustomerDocData() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return The customerDocData.
     */
    @java.lang.Override
    public java.lang.String getCustomerDocData() {
      java.lang.Object ref = customerDocData_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerDocData_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CustomerDocData = 19;</code>
     * @return The bytes for customerDocData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerDocDataBytes() {
      java.lang.Object ref = customerDocData_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        customerDocData_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CUSTOMERADDRESS_FIELD_NUMBER = 20;
    /**
     * CustomerAddress, field 20, presence bit 0x00080000. Same lazy String-or-ByteString storage.
     */
    private volatile java.lang.Object customerAddress_;
    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return Whether the customerAddress field is set.
     */
    @java.lang.Override
    public boolean hasCustomerAddress() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return The customerAddress.
     */
    @java.lang.Override
    public java.lang.String getCustomerAddress() {
      java.lang.Object ref = customerAddress_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerAddress_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string CustomerAddress = 20;</code>
     * @return The bytes for customerAddress.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerAddressBytes() {
      java.lang.Object ref = customerAddress_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        customerAddress_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int OPERATTRIBUTEDATE_FIELD_NUMBER = 21;
    /**
     * OperAttributeDate, field 21, a PrDateTime_T, presence bit 0x00100000. Null until set; the
     * getters substitute the default instance.
     */
    private GeneralStructures.PrDateTime_T operAttributeDate_;
    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     * @return Whether the operAttributeDate field is set.
     */
    @java.lang.Override
    public boolean hasOperAttributeDate() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     * @return The operAttributeDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getOperAttributeDate() {
      // Returns the stored date-time or PrDateTime_T's default instance; check
      // hasOperAttributeDate first when absence matters.
      return operAttributeDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : operAttributeDate_;
    }
    /**
     * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getOperAttributeDateOrBuilder() {
      return operAttributeDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : operAttributeDate_;
    }

    public static final int OPERATTRIBUTEID_FIELD_NUMBER = 22;
    /**
     * OperAttributeID, field 22, presence bit 0x00200000. A uint32 held in an int, returning 0
     * when absent.
     */
    private int operAttributeID_;
    /**
     * <code>optional uint32 OperAttributeID = 22;</code>
     * @return Whether the operAttributeID field is set.
     */
    @java.lang.Override
    public boolean hasOperAttributeID() {
      return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <code>optional uint32 OperAttributeID = 22;</code>
     * @return The operAttributeID.
     */
    @java.lang.Override
    public int getOperAttributeID() {
      return operAttributeID_;
    }

    public static final int OPERATTRIBUTEDATA_FIELD_NUMBER = 23;
    /**
     * OperAttributeData, field 23, presence bit 0x00400000. Same lazy String-or-ByteString
     * storage.
     */
    private volatile java.lang.Object operAttributeData_;
    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return Whether the operAttributeData field is set.
     */
    @java.lang.Override
    public boolean hasOperAttributeData() {
      return ((bitField0_ & 0x00400000) != 0);
    }
    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return The operAttributeData.
     */
    @java.lang.Override
    public java.lang.String getOperAttributeData() {
      java.lang.Object ref = operAttributeData_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          operAttributeData_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string OperAttributeData = 23;</code>
     * @return The bytes for operAttributeData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOperAttributeDataBytes() {
      java.lang.Object ref = operAttributeData_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        operAttributeData_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INDATTRIBUTE_FIELD_NUMBER = 24;
    /**
     * Repeated field 24 with no presence bit: an empty list means absent. After parsing or
     * building it is an unmodifiable or shared empty list, so the getters below return it directly
     * without copying.
     */
    private java.util.List<PrIndAttributeOuterClass.PrIndAttribute> indAttribute_;
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    @java.lang.Override
    public java.util.List<PrIndAttributeOuterClass.PrIndAttribute> getIndAttributeList() {
      return indAttribute_;
    }
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    @java.lang.Override
    public java.util.List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder> 
        getIndAttributeOrBuilderList() {
      return indAttribute_;
    }
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    @java.lang.Override
    public int getIndAttributeCount() {
      // The count comes straight from the stored list, so it is 0 for a message without
      // IndAttribute entries.
      return indAttribute_.size();
    }
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    @java.lang.Override
    public PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index) {
      // The index must lie between 0 and count-1; List.get throws IndexOutOfBoundsException
      // otherwise.
      return indAttribute_.get(index);
    }
    /**
     * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
     */
    @java.lang.Override
    public PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(
        int index) {
      return indAttribute_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. Caching
     * holds because the message cannot change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // Returns a cached answer when there is one; a first call falls through to the full check
      // below and records its result.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The three required fields are tested in field order, and the first missing one records 0
      // and returns false.
      if (!hasQueryParams()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPaymentType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTaxVariant()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The nested QueryParams must satisfy its own required fields too. It is checked without a
      // presence test because the presence check above has already passed.
      if (!getQueryParams().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Optional nested dates are validated only when present, so an absent one never fails the
      // check.
      if (hasCauseDocDate()) {
        if (!getCauseDocDate().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasCustomerDateOfBirth()) {
        if (!getCustomerDateOfBirth().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasOperAttributeDate()) {
        if (!getOperAttributeDate().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Every IndAttribute element must be initialized, and an empty list passes. For example,
      // with three elements where the second fails, the method returns false after two checks.
      for (int i = 0; i < getIndAttributeCount(); i++) {
        if (!getIndAttribute(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when every check passed; the cached 1 short-circuits later calls.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field-number order, then the list elements, then the
     * unknown fields. getSerializedSize must count exactly the bytes written here.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        // Writes tag 10, a length prefix taken from the nested message's size, and then the nested
        // message's bytes.
        output.writeMessage(1, getQueryParams());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // Writes the tag and a varint. A negative stored value, meaning an unsigned value above
        // 2147483647, becomes a 5-byte varint, matching uint32 encoding.
        output.writeUInt32(2, paymentType_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, taxVariant_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // writeString accepts the stored String or ByteString, so no conversion is forced here.
        // ByteString contents are written as they are, including bytes that are not valid UTF-8.
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, automatNum_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, customerName_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, customerINN_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, senderEmail_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, addressSettle_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, placeSettle_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt32(10, correctionType_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        // Field 11 is written through its getter, and only when bit 0x00000400 is set.
        output.writeMessage(11, getCauseDocDate());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 12, causeDocNum_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 13, additionalAttribute_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 14, userAttributeName_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 15, userAttributeVal_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeMessage(16, getCustomerDateOfBirth());
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 17, customerCitizenship_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        output.writeUInt32(18, customerDocTypeCode_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 19, customerDocData_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 20, customerAddress_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        output.writeMessage(21, getOperAttributeDate());
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        output.writeUInt32(22, operAttributeID_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 23, operAttributeData_);
      }
      // The repeated field is not packed: each element gets its own tag 24 and length prefix, and
      // an empty list writes nothing.
      for (int i = 0; i < indAttribute_.size(); i++) {
        output.writeMessage(24, indAttribute_.get(i));
      }
      // Unknown fields from parsing are appended after the known fields, so they are kept when the
      // message is serialised again.
      unknownFields.writeTo(output);
    }

    /**
     * Sums the encoded size of each present field. memoizedSize, inherited from the base class,
     * stays -1 until the first call; after that the cached total is returned.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize counts the tag, the length prefix and the nested body, asking the
        // nested message for its own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getQueryParams());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // Counts the tag plus the varint: PaymentType 1 costs 1 + 1 = 2 bytes, 300 costs 1 + 2 = 3
        // bytes, and a negative stored value costs 1 + 5 = 6 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, paymentType_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, taxVariant_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // Counts the tag, the length varint and the UTF-8 bytes: AutomatNum "abc" costs 1 + 1 + 3
        // = 5 bytes.
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, automatNum_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, customerName_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, customerINN_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, senderEmail_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, addressSettle_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, placeSettle_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, correctionType_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getCauseDocDate());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, causeDocNum_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(13, additionalAttribute_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, userAttributeName_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, userAttributeVal_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        // Field numbers from 16 up need a two-byte tag, so an empty CustomerDateOfBirth still
        // costs 2 + 1 = 3 bytes: the tag plus a zero length.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getCustomerDateOfBirth());
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, customerCitizenship_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(18, customerDocTypeCode_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(19, customerDocData_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, customerAddress_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, getOperAttributeDate());
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(22, operAttributeID_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(23, operAttributeData_);
      }
      // Each element adds its own tag and length prefix, matching the unpacked layout writeTo
      // uses.
      for (int i = 0; i < indAttribute_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(24, indAttribute_.get(i));
      }
      size += unknownFields.getSerializedSize();
      // The cached size stays valid because the message cannot change once constructed.
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when each field has the same presence and, where present, the same
     * value, and when their lists and unknown fields also match.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // An argument of another type is passed to the base class comparison rather than rejected
      // outright.
      if (!(obj instanceof PrCmdTicketOpen2)) {
        return super.equals(obj);
      }
      PrCmdTicketOpen2 other = (PrCmdTicketOpen2) obj;

      // Presence is compared before values, so an absent field and a field explicitly set to its
      // default, such as PaymentType 0, are not equal.
      if (hasQueryParams() != other.hasQueryParams()) return false;
      if (hasQueryParams()) {
        if (!getQueryParams()
            .equals(other.getQueryParams())) return false;
      }
      if (hasPaymentType() != other.hasPaymentType()) return false;
      if (hasPaymentType()) {
        // Integer fields compare with ==, so a stored -1 equals another stored -1, both standing
        // for uint32 4294967295.
        if (getPaymentType()
            != other.getPaymentType()) return false;
      }
      if (hasTaxVariant() != other.hasTaxVariant()) return false;
      if (hasTaxVariant()) {
        if (getTaxVariant()
            != other.getTaxVariant()) return false;
      }
      if (hasAutomatNum() != other.hasAutomatNum()) return false;
      if (hasAutomatNum()) {
        // Strings are compared as decoded text, so a value held as a ByteString equals a value
        // held as a String when the text is the same.
        if (!getAutomatNum()
            .equals(other.getAutomatNum())) return false;
      }
      if (hasCustomerName() != other.hasCustomerName()) return false;
      if (hasCustomerName()) {
        if (!getCustomerName()
            .equals(other.getCustomerName())) return false;
      }
      if (hasCustomerINN() != other.hasCustomerINN()) return false;
      if (hasCustomerINN()) {
        if (!getCustomerINN()
            .equals(other.getCustomerINN())) return false;
      }
      if (hasSenderEmail() != other.hasSenderEmail()) return false;
      if (hasSenderEmail()) {
        if (!getSenderEmail()
            .equals(other.getSenderEmail())) return false;
      }
      if (hasAddressSettle() != other.hasAddressSettle()) return false;
      if (hasAddressSettle()) {
        if (!getAddressSettle()
            .equals(other.getAddressSettle())) return false;
      }
      if (hasPlaceSettle() != other.hasPlaceSettle()) return false;
      if (hasPlaceSettle()) {
        if (!getPlaceSettle()
            .equals(other.getPlaceSettle())) return false;
      }
      if (hasCorrectionType() != other.hasCorrectionType()) return false;
      if (hasCorrectionType()) {
        if (getCorrectionType()
            != other.getCorrectionType()) return false;
      }
      if (hasCauseDocDate() != other.hasCauseDocDate()) return false;
      if (hasCauseDocDate()) {
        // Nested dates compare through their own equals, which this code does not see into.
        if (!getCauseDocDate()
            .equals(other.getCauseDocDate())) return false;
      }
      if (hasCauseDocNum() != other.hasCauseDocNum()) return false;
      if (hasCauseDocNum()) {
        if (!getCauseDocNum()
            .equals(other.getCauseDocNum())) return false;
      }
      if (hasAdditionalAttribute() != other.hasAdditionalAttribute()) return false;
      if (hasAdditionalAttribute()) {
        if (!getAdditionalAttribute()
            .equals(other.getAdditionalAttribute())) return false;
      }
      if (hasUserAttributeName() != other.hasUserAttributeName()) return false;
      if (hasUserAttributeName()) {
        if (!getUserAttributeName()
            .equals(other.getUserAttributeName())) return false;
      }
      if (hasUserAttributeVal() != other.hasUserAttributeVal()) return false;
      if (hasUserAttributeVal()) {
        if (!getUserAttributeVal()
            .equals(other.getUserAttributeVal())) return false;
      }
      if (hasCustomerDateOfBirth() != other.hasCustomerDateOfBirth()) return false;
      if (hasCustomerDateOfBirth()) {
        if (!getCustomerDateOfBirth()
            .equals(other.getCustomerDateOfBirth())) return false;
      }
      if (hasCustomerCitizenship() != other.hasCustomerCitizenship()) return false;
      if (hasCustomerCitizenship()) {
        if (!getCustomerCitizenship()
            .equals(other.getCustomerCitizenship())) return false;
      }
      if (hasCustomerDocTypeCode() != other.hasCustomerDocTypeCode()) return false;
      if (hasCustomerDocTypeCode()) {
        if (getCustomerDocTypeCode()
            != other.getCustomerDocTypeCode()) return false;
      }
      if (hasCustomerDocData() != other.hasCustomerDocData()) return false;
      if (hasCustomerDocData()) {
        if (!getCustomerDocData()
            .equals(other.getCustomerDocData())) return false;
      }
      if (hasCustomerAddress() != other.hasCustomerAddress()) return false;
      if (hasCustomerAddress()) {
        if (!getCustomerAddress()
            .equals(other.getCustomerAddress())) return false;
      }
      if (hasOperAttributeDate() != other.hasOperAttributeDate()) return false;
      if (hasOperAttributeDate()) {
        if (!getOperAttributeDate()
            .equals(other.getOperAttributeDate())) return false;
      }
      if (hasOperAttributeID() != other.hasOperAttributeID()) return false;
      if (hasOperAttributeID()) {
        if (getOperAttributeID()
            != other.getOperAttributeID()) return false;
      }
      if (hasOperAttributeData() != other.hasOperAttributeData()) return false;
      if (hasOperAttributeData()) {
        if (!getOperAttributeData()
            .equals(other.getOperAttributeData())) return false;
      }
      // Lists are compared element by element in order; empty lists compare equal however they
      // were created.
      if (!getIndAttributeList()
          .equals(other.getIndAttributeList())) return false;
      // Unknown fields count too, so two messages that differ only in unrecognised tags are not
      // equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * The hash mixes the descriptor, each present field's number and value, the list and the
     * unknown fields. It reads the same presence bits and values as equals, so equal messages hash
     * alike.
     */
    @java.lang.Override
    public int hashCode() {
      // memoizedHashCode is 0 until computed. A result that happens to be 0 is simply recomputed
      // on later calls.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The seed 41 and the multipliers 19, 37, 53 and 29 are fixed. Changing them changes every
      // hash value but not equality.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasQueryParams()) {
        // The field number goes in before the value, so the same value in different fields hashes
        // differently. PaymentType 5 mixes in 37*h + 2 and then 53*h + 5, while TaxVariant 5
        // starts with 37*h + 3.
        hash = (37 * hash) + QUERYPARAMS_FIELD_NUMBER;
        hash = (53 * hash) + getQueryParams().hashCode();
      }
      if (hasPaymentType()) {
        hash = (37 * hash) + PAYMENTTYPE_FIELD_NUMBER;
        // Integer fields contribute their int directly, including the negative values that come
        // from large uint32 inputs.
        hash = (53 * hash) + getPaymentType();
      }
      if (hasTaxVariant()) {
        hash = (37 * hash) + TAXVARIANT_FIELD_NUMBER;
        hash = (53 * hash) + getTaxVariant();
      }
      if (hasAutomatNum()) {
        hash = (37 * hash) + AUTOMATNUM_FIELD_NUMBER;
        hash = (53 * hash) + getAutomatNum().hashCode();
      }
      if (hasCustomerName()) {
        hash = (37 * hash) + CUSTOMERNAME_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerName().hashCode();
      }
      if (hasCustomerINN()) {
        hash = (37 * hash) + CUSTOMERINN_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerINN().hashCode();
      }
      if (hasSenderEmail()) {
        hash = (37 * hash) + SENDEREMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getSenderEmail().hashCode();
      }
      if (hasAddressSettle()) {
        hash = (37 * hash) + ADDRESSSETTLE_FIELD_NUMBER;
        hash = (53 * hash) + getAddressSettle().hashCode();
      }
      if (hasPlaceSettle()) {
        hash = (37 * hash) + PLACESETTLE_FIELD_NUMBER;
        hash = (53 * hash) + getPlaceSettle().hashCode();
      }
      if (hasCorrectionType()) {
        hash = (37 * hash) + CORRECTIONTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getCorrectionType();
      }
      if (hasCauseDocDate()) {
        hash = (37 * hash) + CAUSEDOCDATE_FIELD_NUMBER;
        hash = (53 * hash) + getCauseDocDate().hashCode();
      }
      if (hasCauseDocNum()) {
        hash = (37 * hash) + CAUSEDOCNUM_FIELD_NUMBER;
        hash = (53 * hash) + getCauseDocNum().hashCode();
      }
      if (hasAdditionalAttribute()) {
        hash = (37 * hash) + ADDITIONALATTRIBUTE_FIELD_NUMBER;
        hash = (53 * hash) + getAdditionalAttribute().hashCode();
      }
      if (hasUserAttributeName()) {
        hash = (37 * hash) + USERATTRIBUTENAME_FIELD_NUMBER;
        hash = (53 * hash) + getUserAttributeName().hashCode();
      }
      if (hasUserAttributeVal()) {
        hash = (37 * hash) + USERATTRIBUTEVAL_FIELD_NUMBER;
        hash = (53 * hash) + getUserAttributeVal().hashCode();
      }
      if (hasCustomerDateOfBirth()) {
        hash = (37 * hash) + CUSTOMERDATEOFBIRTH_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerDateOfBirth().hashCode();
      }
      if (hasCustomerCitizenship()) {
        hash = (37 * hash) + CUSTOMERCITIZENSHIP_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerCitizenship().hashCode();
      }
      if (hasCustomerDocTypeCode()) {
        hash = (37 * hash) + CUSTOMERDOCTYPECODE_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerDocTypeCode();
      }
      if (hasCustomerDocData()) {
        hash = (37 * hash) + CUSTOMERDOCDATA_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerDocData().hashCode();
      }
      if (hasCustomerAddress()) {
        hash = (37 * hash) + CUSTOMERADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getCustomerAddress().hashCode();
      }
      if (hasOperAttributeDate()) {
        hash = (37 * hash) + OPERATTRIBUTEDATE_FIELD_NUMBER;
        hash = (53 * hash) + getOperAttributeDate().hashCode();
      }
      if (hasOperAttributeID()) {
        hash = (37 * hash) + OPERATTRIBUTEID_FIELD_NUMBER;
        hash = (53 * hash) + getOperAttributeID();
      }
      if (hasOperAttributeData()) {
        hash = (37 * hash) + OPERATTRIBUTEDATA_FIELD_NUMBER;
        hash = (53 * hash) + getOperAttributeData().hashCode();
      }
      // The list is mixed in only when it is non-empty. This stays consistent with equals, where
      // all empty lists compare equal.
      if (getIndAttributeCount() > 0) {
        hash = (37 * hash) + INDATTRIBUTE_FIELD_NUMBER;
        hash = (53 * hash) + getIndAttributeList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      // The hash is cached, which is valid because the message is immutable.
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse helper: hands the input to PARSER, which runs the parsing constructor and then throws
     * if required fields are missing. The overloads differ only in input type and in whether an
     * extension registry is supplied.
     */
    public static PrCmdTicketOpen2 parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Registry overload: nested message reads use the given registry; the overloads without one
     * use an empty registry.
     */
    public static PrCmdTicketOpen2 parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrCmdTicketOpen2 parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCmdTicketOpen2 parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array input: the whole array must hold exactly one message, and trailing bytes are read
     * as more fields.
     */
    public static PrCmdTicketOpen2 parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrCmdTicketOpen2 parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so plain I/O errors surface as IOException
     * rather than being wrapped as InvalidProtocolBufferException.
     */
    public static PrCmdTicketOpen2 parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCmdTicketOpen2 parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on a single stream.
     */
    public static PrCmdTicketOpen2 parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrCmdTicketOpen2 parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream that is already positioned at the start of the message; the
     * stream's own limits apply.
     */
    public static PrCmdTicketOpen2 parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrCmdTicketOpen2 parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder, the same as newBuilder.
     */
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * toBuilder on DEFAULT_INSTANCE takes the shortcut branch and returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so the builder holds a copy of each field that is
     * present in the prototype.
     */
    public static Builder newBuilder(PrCmdTicketOpen2 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Any other instance is copied field by field through mergeFrom; the default instance skips
     * the merge because there is nothing to copy.
     */
    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent, so its changes are reported to that parent through
     * onChanged.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PrCmdTicketOpen2}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrCmdTicketOpen2)
        PrCmdTicketOpen2OrBuilder {
      /**
       * Returns the same message descriptor as the message class. The Builder keeps its own copy
       * of each field and the same presence bits, plus bit 0x00800000, which means indAttribute_
       * is a private mutable list. Nested messages are held either directly or, once a nested
       * builder has been requested, through a field builder, and each accessor checks which form
       * is active.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrCmdTicketOpen2OuterClass.internal_static_PrCmdTicketOpen2_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrCmdTicketOpen2OuterClass.internal_static_PrCmdTicketOpen2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrCmdTicketOpen2.class, Builder.class);
      }

      /**
       * Creates a builder without a parent; the helper may create the field builders straight
       * away.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Creates a builder with a parent. Changes propagate upward, and the same eager
       * field-builder setup applies.
       */
      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library-wide alwaysUseFieldBuilders flag is on, creates all five nested field
       * builders up front; otherwise they are created lazily on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getQueryParamsFieldBuilder();
          getCauseDocDateFieldBuilder();
          getCustomerDateOfBirthFieldBuilder();
          getOperAttributeDateFieldBuilder();
          getIndAttributeFieldBuilder();
        }
      }
      /**
       * Resets each field to its default and clears all presence bits. Active nested field
       * builders are cleared in place rather than discarded.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Without a field builder the plain reference is set to null; with one, the field
        // builder's content is cleared instead.
        if (queryParamsBuilder_ == null) {
          queryParams_ = null;
        } else {
          queryParamsBuilder_.clear();
        }
        paymentType_ = 0;
        taxVariant_ = 0;
        automatNum_ = "";
        customerName_ = "";
        customerINN_ = "";
        senderEmail_ = "";
        addressSettle_ = "";
        placeSettle_ = "";
        correctionType_ = 0;
        // Clears bits 0 to 9, the presence bits of fields 1 to 10. The later masks clear bits 10
        // to 14, 15 to 19 and 20 to 22 in the same way, so all 23 presence bits are clear by the
        // end.
        bitField0_ = (bitField0_ & ~0x000003ff);
        if (causeDocDateBuilder_ == null) {
          causeDocDate_ = null;
        } else {
          causeDocDateBuilder_.clear();
        }
        causeDocNum_ = "";
        additionalAttribute_ = "";
        userAttributeName_ = "";
        userAttributeVal_ = "";
        // 0x00007c00 covers bits 10 to 14, which are fields 11 to 15.
        bitField0_ = (bitField0_ & ~0x00007c00);
        if (customerDateOfBirthBuilder_ == null) {
          customerDateOfBirth_ = null;
        } else {
          customerDateOfBirthBuilder_.clear();
        }
        customerCitizenship_ = "";
        customerDocTypeCode_ = 0;
        customerDocData_ = "";
        customerAddress_ = "";
        // 0x000f8000 covers bits 15 to 19, which are fields 16 to 20.
        bitField0_ = (bitField0_ & ~0x000f8000);
        if (operAttributeDateBuilder_ == null) {
          operAttributeDate_ = null;
        } else {
          operAttributeDateBuilder_.clear();
        }
        operAttributeID_ = 0;
        operAttributeData_ = "";
        // 0x00700000 covers bits 20 to 22, which are fields 21 to 23.
        bitField0_ = (bitField0_ & ~0x00700000);
        // Resetting to the shared empty list also clears the ownership bit, so the next add copies
        // into a fresh ArrayList instead of writing into the shared list.
        if (indAttributeBuilder_ == null) {
          indAttribute_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
        } else {
          indAttributeBuilder_.clear();
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrCmdTicketOpen2OuterClass.internal_static_PrCmdTicketOpen2_descriptor;
      }

      @java.lang.Override
      public PrCmdTicketOpen2 getDefaultInstanceForType() {
        return PrCmdTicketOpen2.getDefaultInstance();
      }

      /**
       * Like buildPartial, but rejects a result that fails isInitialized. For example, a builder
       * with QueryParams and PaymentType set but no TaxVariant throws here.
       */
      @java.lang.Override
      public PrCmdTicketOpen2 build() {
        PrCmdTicketOpen2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and copies each field into it. Presence bits are rebuilt in
       * to_bitField0_, so the builder-only list-ownership bit never reaches the message.
       */
      @java.lang.Override
      public PrCmdTicketOpen2 buildPartial() {
        PrCmdTicketOpen2 result = new PrCmdTicketOpen2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Nested fields are copied only when present. An active field builder is built into a
        // message here, so later edits through that builder do not reach this result.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (queryParamsBuilder_ == null) {
            result.queryParams_ = queryParams_;
          } else {
            result.queryParams_ = queryParamsBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.paymentType_ = paymentType_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.taxVariant_ = taxVariant_;
          to_bitField0_ |= 0x00000004;
        }
        // For string fields only the presence bit depends on this test; the stored value is copied
        // either way. While the bit is clear the value has no effect, because writeTo, equals and
        // hashCode test the bit first.
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.automatNum_ = automatNum_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.customerName_ = customerName_;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.customerINN_ = customerINN_;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.senderEmail_ = senderEmail_;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000080;
        }
        result.addressSettle_ = addressSettle_;
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.placeSettle_ = placeSettle_;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.correctionType_ = correctionType_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          if (causeDocDateBuilder_ == null) {
            result.causeDocDate_ = causeDocDate_;
          } else {
            result.causeDocDate_ = causeDocDateBuilder_.build();
          }
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          to_bitField0_ |= 0x00000800;
        }
        result.causeDocNum_ = causeDocNum_;
        if (((from_bitField0_ & 0x00001000) != 0)) {
          to_bitField0_ |= 0x00001000;
        }
        result.additionalAttribute_ = additionalAttribute_;
        if (((from_bitField0_ & 0x00002000) != 0)) {
          to_bitField0_ |= 0x00002000;
        }
        result.userAttributeName_ = userAttributeName_;
        if (((from_bitField0_ & 0x00004000) != 0)) {
          to_bitField0_ |= 0x00004000;
        }
        result.userAttributeVal_ = userAttributeVal_;
        if (((from_bitField0_ & 0x00008000) != 0)) {
          if (customerDateOfBirthBuilder_ == null) {
            result.customerDateOfBirth_ = customerDateOfBirth_;
          } else {
            result.customerDateOfBirth_ = customerDateOfBirthBuilder_.build();
          }
          to_bitField0_ |= 0x00008000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          to_bitField0_ |= 0x00010000;
        }
        result.customerCitizenship_ = customerCitizenship_;
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.customerDocTypeCode_ = customerDocTypeCode_;
          to_bitField0_ |= 0x00020000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          to_bitField0_ |= 0x00040000;
        }
        result.customerDocData_ = customerDocData_;
        if (((from_bitField0_ & 0x00080000) != 0)) {
          to_bitField0_ |= 0x00080000;
        }
        result.customerAddress_ = customerAddress_;
        if (((from_bitField0_ & 0x00100000) != 0)) {
          if (operAttributeDateBuilder_ == null) {
            result.operAttributeDate_ = operAttributeDate_;
          } else {
            result.operAttributeDate_ = operAttributeDateBuilder_.build();
          }
          to_bitField0_ |= 0x00100000;
        }
        if (((from_bitField0_ & 0x00200000) != 0)) {
          result.operAttributeID_ = operAttributeID_;
          to_bitField0_ |= 0x00200000;
        }
        if (((from_bitField0_ & 0x00400000) != 0)) {
          to_bitField0_ |= 0x00400000;
        }
        result.operAttributeData_ = operAttributeData_;
        // List handover: a privately owned mutable list is wrapped as unmodifiable and the
        // ownership bit cleared. The message and the builder then share the frozen list, and the
        // next builder edit copies it first through ensureIndAttributeIsMutable.
        if (indAttributeBuilder_ == null) {
          if (((bitField0_ & 0x00800000) != 0)) {
            indAttribute_ = java.util.Collections.unmodifiableList(indAttribute_);
            bitField0_ = (bitField0_ & ~0x00800000);
          }
          result.indAttribute_ = indAttribute_;
        } else {
          // With a repeated field builder active, the list comes from that builder instead.
          result.indAttribute_ = indAttributeBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        // Lets the base builder record that a message has been built from its current state.
        onBuilt();
        return result;
      }

      /**
       * This override and the ones below only narrow the return type to Builder so that calls
       * chain without casts; the behaviour is the base class's.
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
       * Dispatches to the typed merge when the argument is this message type; any other message
       * goes through the base class's reflection-based merge.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PrCmdTicketOpen2) {
          return mergeFrom((PrCmdTicketOpen2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another message into this builder. Present singular scalars and strings overwrite,
       * present nested messages merge field by field, list entries are appended after the existing
       * ones, and unknown fields are merged.
       */
      public Builder mergeFrom(PrCmdTicketOpen2 other) {
        // Merging the default instance changes nothing, so it returns early without calling
        // onChanged.
        if (other == PrCmdTicketOpen2.getDefaultInstance()) return this;
        if (other.hasQueryParams()) {
          // Nested messages merge rather than replace; mergeQueryParams decides whether there is
          // an existing value to merge into.
          mergeQueryParams(other.getQueryParams());
        }
        if (other.hasPaymentType()) {
          // Scalars go through the setters, so the presence bit and the change notification are
          // handled in one place.
          setPaymentType(other.getPaymentType());
        }
        if (other.hasTaxVariant()) {
          setTaxVariant(other.getTaxVariant());
        }
        if (other.hasAutomatNum()) {
          // The stored object is copied as it is, String or ByteString, without decoding or
          // validating it.
          automatNum_ = other.automatNum_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (other.hasCustomerName()) {
          customerName_ = other.customerName_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (other.hasCustomerINN()) {
          customerINN_ = other.customerINN_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (other.hasSenderEmail()) {
          senderEmail_ = other.senderEmail_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (other.hasAddressSettle()) {
          addressSettle_ = other.addressSettle_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (other.hasPlaceSettle()) {
          placeSettle_ = other.placeSettle_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (other.hasCorrectionType()) {
          setCorrectionType(other.getCorrectionType());
        }
        if (other.hasCauseDocDate()) {
          mergeCauseDocDate(other.getCauseDocDate());
        }
        if (other.hasCauseDocNum()) {
          causeDocNum_ = other.causeDocNum_;
          bitField0_ |= 0x00000800;
          onChanged();
        }
        if (other.hasAdditionalAttribute()) {
          additionalAttribute_ = other.additionalAttribute_;
          bitField0_ |= 0x00001000;
          onChanged();
        }
        if (other.hasUserAttributeName()) {
          userAttributeName_ = other.userAttributeName_;
          bitField0_ |= 0x00002000;
          onChanged();
        }
        if (other.hasUserAttributeVal()) {
          userAttributeVal_ = other.userAttributeVal_;
          bitField0_ |= 0x00004000;
          onChanged();
        }
        if (other.hasCustomerDateOfBirth()) {
          mergeCustomerDateOfBirth(other.getCustomerDateOfBirth());
        }
        if (other.hasCustomerCitizenship()) {
          customerCitizenship_ = other.customerCitizenship_;
          bitField0_ |= 0x00010000;
          onChanged();
        }
        if (other.hasCustomerDocTypeCode()) {
          setCustomerDocTypeCode(other.getCustomerDocTypeCode());
        }
        if (other.hasCustomerDocData()) {
          customerDocData_ = other.customerDocData_;
          bitField0_ |= 0x00040000;
          onChanged();
        }
        if (other.hasCustomerAddress()) {
          customerAddress_ = other.customerAddress_;
          bitField0_ |= 0x00080000;
          onChanged();
        }
        if (other.hasOperAttributeDate()) {
          mergeOperAttributeDate(other.getOperAttributeDate());
        }
        if (other.hasOperAttributeID()) {
          setOperAttributeID(other.getOperAttributeID());
        }
        if (other.hasOperAttributeData()) {
          operAttributeData_ = other.operAttributeData_;
          bitField0_ |= 0x00400000;
          onChanged();
        }
        // Appends the other message's entries. When this builder's list is empty, it adopts the
        // other list and clears the ownership bit, which avoids a copy until the next edit;
        // otherwise it copies into an owned list and adds all.
        if (indAttributeBuilder_ == null) {
          if (!other.indAttribute_.isEmpty()) {
            if (indAttribute_.isEmpty()) {
              indAttribute_ = other.indAttribute_;
              bitField0_ = (bitField0_ & ~0x00800000);
            } else {
              ensureIndAttributeIsMutable();
              indAttribute_.addAll(other.indAttribute_);
            }
            onChanged();
          }
        } else {
          if (!other.indAttribute_.isEmpty()) {
            // An empty field builder is discarded and replaced by the other message's list. A new
            // field builder is created again only when the library flag requires one.
            if (indAttributeBuilder_.isEmpty()) {
              indAttributeBuilder_.dispose();
              indAttributeBuilder_ = null;
              indAttribute_ = other.indAttribute_;
              bitField0_ = (bitField0_ & ~0x00800000);
              indAttributeBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getIndAttributeFieldBuilder() : null;
            } else {
              indAttributeBuilder_.addAllMessages(other.indAttribute_);
            }
          }
        }
        // Unknown fields from the other message are merged into this builder's set before the
        // final change notification.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Performs the same checks as the message's isInitialized but recomputes them on each call,
       * since the builder can change between calls.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (!hasQueryParams()) {
          return false;
        }
        if (!hasPaymentType()) {
          return false;
        }
        if (!hasTaxVariant()) {
          return false;
        }
        if (!getQueryParams().isInitialized()) {
          return false;
        }
        if (hasCauseDocDate()) {
          if (!getCauseDocDate().isInitialized()) {
            return false;
          }
        }
        if (hasCustomerDateOfBirth()) {
          if (!getCustomerDateOfBirth().isInitialized()) {
            return false;
          }
        }
        if (hasOperAttributeDate()) {
          if (!getOperAttributeDate().isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getIndAttributeCount(); i++) {
          if (!getIndAttribute(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses without enforcing required fields and merges the result into this builder, so two
       * calls on two inputs combine their fields under the merge rules.
       */
      @java.lang.Override
      public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        PrCmdTicketOpen2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PrCmdTicketOpen2) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the failure came from plain
          // I/O rather than from malformed data.
          throw e.unwrapIOException();
        } finally {
          // Keep whatever was parsed, even when parsing failed part way.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for fields 1 to 23, as in the message, plus bit 0x00800000, which marks
       * indAttribute_ as a mutable list owned by this builder.
       */
      private int bitField0_;

      /**
       * Plain holder for QueryParams, used until getQueryParamsFieldBuilder swaps in
       * queryParamsBuilder_. From then on queryParams_ stays null and the accessors defer to the
       * field builder.
       */
      private PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam queryParams_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder> queryParamsBuilder_;
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       * @return Whether the queryParams field is set.
       */
      public boolean hasQueryParams() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       * @return The queryParams.
       */
      public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam getQueryParams() {
        if (queryParamsBuilder_ == null) {
          return queryParams_ == null ? PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
        } else {
          return queryParamsBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public Builder setQueryParams(PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam value) {
        // The null check applies only on the plain path; with a field builder active, setMessage
        // receives the argument.
        if (queryParamsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          queryParams_ = value;
          onChanged();
        } else {
          queryParamsBuilder_.setMessage(value);
        }
        // The bit is set on both paths, after the value has been stored.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public Builder setQueryParams(
          PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder builderForValue) {
        // Takes a snapshot with builderForValue.build(), so later changes to that builder do not
        // affect this field.
        if (queryParamsBuilder_ == null) {
          queryParams_ = builderForValue.build();
          onChanged();
        } else {
          queryParamsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public Builder mergeQueryParams(PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam value) {
        // Merges into the current value when one is present and is not the default instance;
        // otherwise the argument is stored as it is. buildPartial is used, so required subfields
        // are not enforced during the merge.
        if (queryParamsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            queryParams_ != null &&
            queryParams_ != PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance()) {
            queryParams_ =
              PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.newBuilder(queryParams_).mergeFrom(value).buildPartial();
          } else {
            queryParams_ = value;
          }
          onChanged();
        } else {
          queryParamsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public Builder clearQueryParams() {
        // Drops the value and clears bit 0x00000001, so build() fails until QueryParams is set
        // again.
        if (queryParamsBuilder_ == null) {
          queryParams_ = null;
          onChanged();
        } else {
          queryParamsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder getQueryParamsBuilder() {
        // Marks the field present as soon as the nested builder is requested, even if nothing is
        // ever set on it, and switches storage to the field builder.
        bitField0_ |= 0x00000001;
        onChanged();
        return getQueryParamsFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
        // Returns a view of the value being built without building it, from whichever storage is
        // active.
        if (queryParamsBuilder_ != null) {
          return queryParamsBuilder_.getMessageOrBuilder();
        } else {
          return queryParams_ == null ?
              PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
        }
      }
      /**
       * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder>
          getQueryParamsFieldBuilder() {
        // Creates the field builder lazily, seeded with the current value or the default, with
        // this builder as its parent. It then sets queryParams_ to null so that the field builder
        // is the only place the value is held.
        if (queryParamsBuilder_ == null) {
          queryParamsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder>(
                  getQueryParams(),
                  getParentForChildren(),
                  isClean());
          queryParams_ = null;
        }
        return queryParamsBuilder_;
      }

      private int paymentType_ ;
      /**
       * <code>required uint32 PaymentType = 2;</code>
       * @return Whether the paymentType field is set.
       */
      @java.lang.Override
      public boolean hasPaymentType() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required uint32 PaymentType = 2;</code>
       * @return The paymentType.
       */
      @java.lang.Override
      public int getPaymentType() {
        return paymentType_;
      }
      /**
       * <code>required uint32 PaymentType = 2;</code>
       * @param value The paymentType to set.
       * @return This builder for chaining.
       */
      public Builder setPaymentType(int value) {

        // There is no range check: any int is accepted and written as a uint32, so -1 goes out as
        // 4294967295.
        paymentType_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 PaymentType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPaymentType() {
        // Clears presence and resets the stored value to 0, which makes this builder fail build()
        // until PaymentType is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        paymentType_ = 0;
        onChanged();
        return this;
      }

      private int taxVariant_ ;
      /**
       * <code>required uint32 TaxVariant = 3;</code>
       * @return Whether the taxVariant field is set.
       */
      @java.lang.Override
      public boolean hasTaxVariant() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required uint32 TaxVariant = 3;</code>
       * @return The taxVariant.
       */
      @java.lang.Override
      public int getTaxVariant() {
        return taxVariant_;
      }
      /**
       * <code>required uint32 TaxVariant = 3;</code>
       * @param value The taxVariant to set.
       * @return This builder for chaining.
       */
      public Builder setTaxVariant(int value) {

        // Same as setPaymentType but for required field 3, bit 0x00000004.
        taxVariant_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 TaxVariant = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTaxVariant() {
        // Clears TaxVariant's presence, which makes build() fail until it is set again.
        bitField0_ = (bitField0_ & ~0x00000004);
        taxVariant_ = 0;
        onChanged();
        return this;
      }

      /**
       * The builder's copy of field 4, held as a String or a ByteString and starting as the empty
       * string; presence is tracked separately by bit 0x00000008.
       */
      private java.lang.Object automatNum_ = "";
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @return Whether the automatNum field is set.
       */
      public boolean hasAutomatNum() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @return The automatNum.
       */
      public java.lang.String getAutomatNum() {
        // Decodes lazily as the message getter does, caching the String only when the bytes are
        // valid UTF-8.
        java.lang.Object ref = automatNum_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            automatNum_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @return The bytes for automatNum.
       */
      public com.google.protobuf.ByteString
          getAutomatNumBytes() {
        // Encodes a held String once and caches the ByteString for later calls.
        java.lang.Object ref = automatNum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          automatNum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @param value The automatNum to set.
       * @return This builder for chaining.
       */
      public Builder setAutomatNum(
          java.lang.String value) {
        // Null is rejected; clearAutomatNum is the way to remove the value.
        if (value == null) { throw new NullPointerException(); }
        automatNum_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAutomatNum() {
        // Restores the default instance's value and clears presence, so hasAutomatNum returns
        // false.
        automatNum_ = getDefaultInstance().getAutomatNum();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>optional string AutomatNum = 4;</code>
       * @param value The bytes for automatNum to set.
       * @return This builder for chaining.
       */
      public Builder setAutomatNumBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes without UTF-8 validation. Invalid bytes are written unchanged, and
        // getAutomatNum decodes them with replacement characters without caching.
        if (value == null) { throw new NullPointerException(); }
        automatNum_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CustomerName, field 5, bit 0x00000010. Its set, clear and setBytes methods
       * behave like the AutomatNum ones.
       */
      private java.lang.Object customerName_ = "";
      /**
       * <code>optional string CustomerName = 5;</code>
       * @return Whether the customerName field is set.
       */
      public boolean hasCustomerName() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional string CustomerName = 5;</code>
       * @return The customerName.
       */
      public java.lang.String getCustomerName() {
        java.lang.Object ref = customerName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CustomerName = 5;</code>
       * @return The bytes for customerName.
       */
      public com.google.protobuf.ByteString
          getCustomerNameBytes() {
        java.lang.Object ref = customerName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          customerName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CustomerName = 5;</code>
       * @param value The customerName to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerName(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        customerName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerName = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerName() {
        customerName_ = getDefaultInstance().getCustomerName();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerName = 5;</code>
       * @param value The bytes for customerName to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        customerName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CustomerINN, field 6, bit 0x00000020. Its setters reject null, and the
       * Bytes setter skips UTF-8 validation.
       */
      private java.lang.Object customerINN_ = "";
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @return Whether the customerINN field is set.
       */
      public boolean hasCustomerINN() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @return The customerINN.
       */
      public java.lang.String getCustomerINN() {
        java.lang.Object ref = customerINN_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerINN_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @return The bytes for customerINN.
       */
      public com.google.protobuf.ByteString
          getCustomerINNBytes() {
        java.lang.Object ref = customerINN_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          customerINN_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @param value The customerINN to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerINN(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        customerINN_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerINN() {
        customerINN_ = getDefaultInstance().getCustomerINN();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerINN = 6;</code>
       * @param value The bytes for customerINN to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerINNBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        customerINN_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Builder copy of SenderEmail, field 7, bit 0x00000040. It is handled like the other builder
       * string fields.
       */
      private java.lang.Object senderEmail_ = "";
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @return Whether the senderEmail field is set.
       */
      public boolean hasSenderEmail() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @return The senderEmail.
       */
      public java.lang.String getSenderEmail() {
        java.lang.Object ref = senderEmail_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            senderEmail_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @return The bytes for senderEmail.
       */
      public com.google.protobuf.ByteString
          getSenderEmailBytes() {
        java.lang.Object ref = senderEmail_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          senderEmail_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @param value The senderEmail to set.
       * @return This builder for chaining.
       */
      public Builder setSenderEmail(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        senderEmail_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSenderEmail() {
        senderEmail_ = getDefaultInstance().getSenderEmail();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>optional string SenderEmail = 7;</code>
       * @param value The bytes for senderEmail to set.
       * @return This builder for chaining.
       */
      public Builder setSenderEmailBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        senderEmail_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Builder copy of AddressSettle, field 8, bit 0x00000080. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object addressSettle_ = "";
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @return Whether the addressSettle field is set.
       */
      public boolean hasAddressSettle() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @return The addressSettle.
       */
      public java.lang.String getAddressSettle() {
        java.lang.Object ref = addressSettle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            addressSettle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @return The bytes for addressSettle.
       */
      public com.google.protobuf.ByteString
          getAddressSettleBytes() {
        java.lang.Object ref = addressSettle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addressSettle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @param value The addressSettle to set.
       * @return This builder for chaining.
       */
      public Builder setAddressSettle(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        addressSettle_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearAddressSettle() {
        addressSettle_ = getDefaultInstance().getAddressSettle();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>optional string AddressSettle = 8;</code>
       * @param value The bytes for addressSettle to set.
       * @return This builder for chaining.
       */
      public Builder setAddressSettleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        addressSettle_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Builder copy of PlaceSettle, field 9, bit 0x00000100. It is handled like the other builder
       * string fields.
       */
      private java.lang.Object placeSettle_ = "";
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @return Whether the placeSettle field is set.
       */
      public boolean hasPlaceSettle() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @return The placeSettle.
       */
      public java.lang.String getPlaceSettle() {
        java.lang.Object ref = placeSettle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            placeSettle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @return The bytes for placeSettle.
       */
      public com.google.protobuf.ByteString
          getPlaceSettleBytes() {
        java.lang.Object ref = placeSettle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          placeSettle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @param value The placeSettle to set.
       * @return This builder for chaining.
       */
      public Builder setPlaceSettle(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        placeSettle_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlaceSettle() {
        placeSettle_ = getDefaultInstance().getPlaceSettle();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <code>optional string PlaceSettle = 9;</code>
       * @param value The bytes for placeSettle to set.
       * @return This builder for chaining.
       */
      public Builder setPlaceSettleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        placeSettle_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CorrectionType, field 10, bit 0x00000200. It is optional, so leaving it
       * unset does not block build().
       */
      private int correctionType_ ;
      /**
       * <code>optional uint32 CorrectionType = 10;</code>
       * @return Whether the correctionType field is set.
       */
      @java.lang.Override
      public boolean hasCorrectionType() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional uint32 CorrectionType = 10;</code>
       * @return The correctionType.
       */
      @java.lang.Override
      public int getCorrectionType() {
        return correctionType_;
      }
      /**
       * <code>optional uint32 CorrectionType = 10;</code>
       * @param value The correctionType to set.
       * @return This builder for chaining.
       */
      public Builder setCorrectionType(int value) {

        // Stores any int; a negative value is written as a uint32 above 2147483647.
        correctionType_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 CorrectionType = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearCorrectionType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        correctionType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Plain holder for CauseDocDate, bit 0x00000400. It is replaced by causeDocDateBuilder_ once
       * a nested builder is requested, after which this field stays null.
       */
      private GeneralStructures.PrDate_T causeDocDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> causeDocDateBuilder_;
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       * @return Whether the causeDocDate field is set.
       */
      public boolean hasCauseDocDate() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       * @return The causeDocDate.
       */
      public GeneralStructures.PrDate_T getCauseDocDate() {
        if (causeDocDateBuilder_ == null) {
          return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
        } else {
          return causeDocDateBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public Builder setCauseDocDate(GeneralStructures.PrDate_T value) {
        // Rejects null on the plain path, and sets bit 0x00000400 on both paths.
        if (causeDocDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          causeDocDate_ = value;
          onChanged();
        } else {
          causeDocDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public Builder setCauseDocDate(
          GeneralStructures.PrDate_T.Builder builderForValue) {
        if (causeDocDateBuilder_ == null) {
          causeDocDate_ = builderForValue.build();
          onChanged();
        } else {
          causeDocDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public Builder mergeCauseDocDate(GeneralStructures.PrDate_T value) {
        // Same merge rule as mergeQueryParams, on bit 0x00000400: merges into an existing
        // non-default date, and otherwise stores the argument.
        if (causeDocDateBuilder_ == null) {
          if (((bitField0_ & 0x00000400) != 0) &&
            causeDocDate_ != null &&
            causeDocDate_ != GeneralStructures.PrDate_T.getDefaultInstance()) {
            causeDocDate_ =
              GeneralStructures.PrDate_T.newBuilder(causeDocDate_).mergeFrom(value).buildPartial();
          } else {
            causeDocDate_ = value;
          }
          onChanged();
        } else {
          causeDocDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public Builder clearCauseDocDate() {
        if (causeDocDateBuilder_ == null) {
          causeDocDate_ = null;
          onChanged();
        } else {
          causeDocDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public GeneralStructures.PrDate_T.Builder getCauseDocDateBuilder() {
        // Requesting the nested builder marks CauseDocDate present at once, even if nothing is set
        // on it.
        bitField0_ |= 0x00000400;
        onChanged();
        return getCauseDocDateFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      public GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder() {
        if (causeDocDateBuilder_ != null) {
          return causeDocDateBuilder_.getMessageOrBuilder();
        } else {
          return causeDocDate_ == null ?
              GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
        }
      }
      /**
       * <code>optional .PrDate_T CauseDocDate = 11;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>
          getCauseDocDateFieldBuilder() {
        // Creates the field builder lazily from the current date or the default, then sets the
        // plain field to null.
        if (causeDocDateBuilder_ == null) {
          causeDocDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>(
                  getCauseDocDate(),
                  getParentForChildren(),
                  isClean());
          causeDocDate_ = null;
        }
        return causeDocDateBuilder_;
      }

      /**
       * Builder copy of CauseDocNum, field 12, bit 0x00000800. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object causeDocNum_ = "";
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @return Whether the causeDocNum field is set.
       */
      public boolean hasCauseDocNum() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @return The causeDocNum.
       */
      public java.lang.String getCauseDocNum() {
        java.lang.Object ref = causeDocNum_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            causeDocNum_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @return The bytes for causeDocNum.
       */
      public com.google.protobuf.ByteString
          getCauseDocNumBytes() {
        java.lang.Object ref = causeDocNum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          causeDocNum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @param value The causeDocNum to set.
       * @return This builder for chaining.
       */
      public Builder setCauseDocNum(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        causeDocNum_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearCauseDocNum() {
        causeDocNum_ = getDefaultInstance().getCauseDocNum();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CauseDocNum = 12;</code>
       * @param value The bytes for causeDocNum to set.
       * @return This builder for chaining.
       */
      public Builder setCauseDocNumBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        causeDocNum_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * Builder copy of AdditionalAttribute, field 13, bit 0x00001000. It is handled like the
       * other builder string fields.
       */
      private java.lang.Object additionalAttribute_ = "";
      /**
       * <code>optional string AdditionalAttribute = 13;</code>
       * @return Whether the additionalAttribute field is set.
       */
      public boolean hasAdditionalAttribute() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>optional string AdditionalAttribute = 13;</code>
       * @return The additionalAttribute.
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
       * <code>optional string AdditionalAttribute = 13;</code>
       * @return The bytes for additionalAttribute.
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
       * <code>optional string AdditionalAttribute = 13;</code>
       * @param value The additionalAttribute to set.
       * @return This builder for chaining.
       */
      public Builder setAdditionalAttribute(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        additionalAttribute_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string AdditionalAttribute = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdditionalAttribute() {
        additionalAttribute_ = getDefaultInstance().getAdditionalAttribute();
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string AdditionalAttribute = 13;</code>
       * @param value The bytes for additionalAttribute to set.
       * @return This builder for chaining.
       */
      public Builder setAdditionalAttributeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        additionalAttribute_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * Builder copy of UserAttributeName, field 14, bit 0x00002000. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object userAttributeName_ = "";
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @return Whether the userAttributeName field is set.
       */
      public boolean hasUserAttributeName() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @return The userAttributeName.
       */
      public java.lang.String getUserAttributeName() {
        java.lang.Object ref = userAttributeName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            userAttributeName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @return The bytes for userAttributeName.
       */
      public com.google.protobuf.ByteString
          getUserAttributeNameBytes() {
        java.lang.Object ref = userAttributeName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userAttributeName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @param value The userAttributeName to set.
       * @return This builder for chaining.
       */
      public Builder setUserAttributeName(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        userAttributeName_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserAttributeName() {
        userAttributeName_ = getDefaultInstance().getUserAttributeName();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string UserAttributeName = 14;</code>
       * @param value The bytes for userAttributeName to set.
       * @return This builder for chaining.
       */
      public Builder setUserAttributeNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        userAttributeName_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * Builder copy of UserAttributeVal, field 15, bit 0x00004000. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object userAttributeVal_ = "";
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @return Whether the userAttributeVal field is set.
       */
      public boolean hasUserAttributeVal() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @return The userAttributeVal.
       */
      public java.lang.String getUserAttributeVal() {
        java.lang.Object ref = userAttributeVal_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            userAttributeVal_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @return The bytes for userAttributeVal.
       */
      public com.google.protobuf.ByteString
          getUserAttributeValBytes() {
        java.lang.Object ref = userAttributeVal_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userAttributeVal_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @param value The userAttributeVal to set.
       * @return This builder for chaining.
       */
      public Builder setUserAttributeVal(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        userAttributeVal_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserAttributeVal() {
        userAttributeVal_ = getDefaultInstance().getUserAttributeVal();
        bitField0_ = (bitField0_ & ~0x00004000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string UserAttributeVal = 15;</code>
       * @param value The bytes for userAttributeVal to set.
       * @return This builder for chaining.
       */
      public Builder setUserAttributeValBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        userAttributeVal_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /**
       * Plain holder for CustomerDateOfBirth, bit 0x00008000. It is replaced by
       * customerDateOfBirthBuilder_ once a nested builder is requested.
       */
      private GeneralStructures.PrDate_T customerDateOfBirth_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> customerDateOfBirthBuilder_;
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       * @return Whether the customerDateOfBirth field is set.
       */
      public boolean hasCustomerDateOfBirth() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       * @return The customerDateOfBirth.
       */
      public GeneralStructures.PrDate_T getCustomerDateOfBirth() {
        if (customerDateOfBirthBuilder_ == null) {
          return customerDateOfBirth_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : customerDateOfBirth_;
        } else {
          return customerDateOfBirthBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public Builder setCustomerDateOfBirth(GeneralStructures.PrDate_T value) {
        if (customerDateOfBirthBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          customerDateOfBirth_ = value;
          onChanged();
        } else {
          customerDateOfBirthBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public Builder setCustomerDateOfBirth(
          GeneralStructures.PrDate_T.Builder builderForValue) {
        if (customerDateOfBirthBuilder_ == null) {
          customerDateOfBirth_ = builderForValue.build();
          onChanged();
        } else {
          customerDateOfBirthBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public Builder mergeCustomerDateOfBirth(GeneralStructures.PrDate_T value) {
        // Merges into an existing non-default date when bit 0x00008000 is set, and otherwise
        // stores the argument as it is.
        if (customerDateOfBirthBuilder_ == null) {
          if (((bitField0_ & 0x00008000) != 0) &&
            customerDateOfBirth_ != null &&
            customerDateOfBirth_ != GeneralStructures.PrDate_T.getDefaultInstance()) {
            customerDateOfBirth_ =
              GeneralStructures.PrDate_T.newBuilder(customerDateOfBirth_).mergeFrom(value).buildPartial();
          } else {
            customerDateOfBirth_ = value;
          }
          onChanged();
        } else {
          customerDateOfBirthBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public Builder clearCustomerDateOfBirth() {
        if (customerDateOfBirthBuilder_ == null) {
          customerDateOfBirth_ = null;
          onChanged();
        } else {
          customerDateOfBirthBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public GeneralStructures.PrDate_T.Builder getCustomerDateOfBirthBuilder() {
        // Marks CustomerDateOfBirth present as soon as its nested builder is requested.
        bitField0_ |= 0x00008000;
        onChanged();
        return getCustomerDateOfBirthFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      public GeneralStructures.PrDate_TOrBuilder getCustomerDateOfBirthOrBuilder() {
        if (customerDateOfBirthBuilder_ != null) {
          return customerDateOfBirthBuilder_.getMessageOrBuilder();
        } else {
          return customerDateOfBirth_ == null ?
              GeneralStructures.PrDate_T.getDefaultInstance() : customerDateOfBirth_;
        }
      }
      /**
       * <code>optional .PrDate_T CustomerDateOfBirth = 16;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>
          getCustomerDateOfBirthFieldBuilder() {
        if (customerDateOfBirthBuilder_ == null) {
          customerDateOfBirthBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>(
                  getCustomerDateOfBirth(),
                  getParentForChildren(),
                  isClean());
          customerDateOfBirth_ = null;
        }
        return customerDateOfBirthBuilder_;
      }

      /**
       * Builder copy of CustomerCitizenship, field 17, bit 0x00010000. It is handled like the
       * other builder string fields.
       */
      private java.lang.Object customerCitizenship_ = "";
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @return Whether the customerCitizenship field is set.
       */
      public boolean hasCustomerCitizenship() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @return The customerCitizenship.
       */
      public java.lang.String getCustomerCitizenship() {
        java.lang.Object ref = customerCitizenship_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerCitizenship_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @return The bytes for customerCitizenship.
       */
      public com.google.protobuf.ByteString
          getCustomerCitizenshipBytes() {
        java.lang.Object ref = customerCitizenship_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          customerCitizenship_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @param value The customerCitizenship to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerCitizenship(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        customerCitizenship_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerCitizenship() {
        customerCitizenship_ = getDefaultInstance().getCustomerCitizenship();
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerCitizenship = 17;</code>
       * @param value The bytes for customerCitizenship to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerCitizenshipBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        customerCitizenship_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CustomerDocTypeCode, field 18, bit 0x00020000. It returns 0 when unset,
       * like the other integer fields.
       */
      private int customerDocTypeCode_ ;
      /**
       * <code>optional uint32 CustomerDocTypeCode = 18;</code>
       * @return Whether the customerDocTypeCode field is set.
       */
      @java.lang.Override
      public boolean hasCustomerDocTypeCode() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <code>optional uint32 CustomerDocTypeCode = 18;</code>
       * @return The customerDocTypeCode.
       */
      @java.lang.Override
      public int getCustomerDocTypeCode() {
        return customerDocTypeCode_;
      }
      /**
       * <code>optional uint32 CustomerDocTypeCode = 18;</code>
       * @param value The customerDocTypeCode to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerDocTypeCode(int value) {

        customerDocTypeCode_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 CustomerDocTypeCode = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerDocTypeCode() {
        bitField0_ = (bitField0_ & ~0x00020000);
        customerDocTypeCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CustomerDocData, field 19, bit 0x00040000. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object customerDocData_ = "";
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @return Whether the customerDocData field is set.
       */
      public boolean hasCustomerDocData() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @return The customerDocData.
       */
      public java.lang.String getCustomerDocData() {
        java.lang.Object ref = customerDocData_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerDocData_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @return The bytes for customerDocData.
       */
      public com.google.protobuf.ByteString
          getCustomerDocDataBytes() {
        java.lang.Object ref = customerDocData_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          customerDocData_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @param value The customerDocData to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerDocData(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        customerDocData_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerDocData() {
        customerDocData_ = getDefaultInstance().getCustomerDocData();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerDocData = 19;</code>
       * @param value The bytes for customerDocData to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerDocDataBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        customerDocData_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /**
       * Builder copy of CustomerAddress, field 20, bit 0x00080000. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object customerAddress_ = "";
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @return Whether the customerAddress field is set.
       */
      public boolean hasCustomerAddress() {
        return ((bitField0_ & 0x00080000) != 0);
      }
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @return The customerAddress.
       */
      public java.lang.String getCustomerAddress() {
        java.lang.Object ref = customerAddress_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerAddress_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @return The bytes for customerAddress.
       */
      public com.google.protobuf.ByteString
          getCustomerAddressBytes() {
        java.lang.Object ref = customerAddress_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          customerAddress_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @param value The customerAddress to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerAddress(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        customerAddress_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerAddress() {
        customerAddress_ = getDefaultInstance().getCustomerAddress();
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string CustomerAddress = 20;</code>
       * @param value The bytes for customerAddress to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerAddressBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        customerAddress_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      /**
       * Plain holder for OperAttributeDate, bit 0x00100000. It is replaced by
       * operAttributeDateBuilder_ once a nested builder is requested.
       */
      private GeneralStructures.PrDateTime_T operAttributeDate_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> operAttributeDateBuilder_;
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       * @return Whether the operAttributeDate field is set.
       */
      public boolean hasOperAttributeDate() {
        return ((bitField0_ & 0x00100000) != 0);
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       * @return The operAttributeDate.
       */
      public GeneralStructures.PrDateTime_T getOperAttributeDate() {
        if (operAttributeDateBuilder_ == null) {
          return operAttributeDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : operAttributeDate_;
        } else {
          return operAttributeDateBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public Builder setOperAttributeDate(GeneralStructures.PrDateTime_T value) {
        if (operAttributeDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          operAttributeDate_ = value;
          onChanged();
        } else {
          operAttributeDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public Builder setOperAttributeDate(
          GeneralStructures.PrDateTime_T.Builder builderForValue) {
        if (operAttributeDateBuilder_ == null) {
          operAttributeDate_ = builderForValue.build();
          onChanged();
        } else {
          operAttributeDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public Builder mergeOperAttributeDate(GeneralStructures.PrDateTime_T value) {
        // Merges into an existing non-default date-time when bit 0x00100000 is set, and otherwise
        // stores the argument.
        if (operAttributeDateBuilder_ == null) {
          if (((bitField0_ & 0x00100000) != 0) &&
            operAttributeDate_ != null &&
            operAttributeDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            operAttributeDate_ =
              GeneralStructures.PrDateTime_T.newBuilder(operAttributeDate_).mergeFrom(value).buildPartial();
          } else {
            operAttributeDate_ = value;
          }
          onChanged();
        } else {
          operAttributeDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public Builder clearOperAttributeDate() {
        if (operAttributeDateBuilder_ == null) {
          operAttributeDate_ = null;
          onChanged();
        } else {
          operAttributeDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public GeneralStructures.PrDateTime_T.Builder getOperAttributeDateBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        return getOperAttributeDateFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      public GeneralStructures.PrDateTime_TOrBuilder getOperAttributeDateOrBuilder() {
        if (operAttributeDateBuilder_ != null) {
          return operAttributeDateBuilder_.getMessageOrBuilder();
        } else {
          return operAttributeDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : operAttributeDate_;
        }
      }
      /**
       * <code>optional .PrDateTime_T OperAttributeDate = 21;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getOperAttributeDateFieldBuilder() {
        if (operAttributeDateBuilder_ == null) {
          operAttributeDateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>(
                  getOperAttributeDate(),
                  getParentForChildren(),
                  isClean());
          operAttributeDate_ = null;
        }
        return operAttributeDateBuilder_;
      }

      /**
       * Builder copy of OperAttributeID, field 22, bit 0x00200000. It accepts any int.
       */
      private int operAttributeID_ ;
      /**
       * <code>optional uint32 OperAttributeID = 22;</code>
       * @return Whether the operAttributeID field is set.
       */
      @java.lang.Override
      public boolean hasOperAttributeID() {
        return ((bitField0_ & 0x00200000) != 0);
      }
      /**
       * <code>optional uint32 OperAttributeID = 22;</code>
       * @return The operAttributeID.
       */
      @java.lang.Override
      public int getOperAttributeID() {
        return operAttributeID_;
      }
      /**
       * <code>optional uint32 OperAttributeID = 22;</code>
       * @param value The operAttributeID to set.
       * @return This builder for chaining.
       */
      public Builder setOperAttributeID(int value) {

        operAttributeID_ = value;
        bitField0_ |= 0x00200000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 OperAttributeID = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperAttributeID() {
        bitField0_ = (bitField0_ & ~0x00200000);
        operAttributeID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of OperAttributeData, field 23, bit 0x00400000. It is handled like the other
       * builder string fields.
       */
      private java.lang.Object operAttributeData_ = "";
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @return Whether the operAttributeData field is set.
       */
      public boolean hasOperAttributeData() {
        return ((bitField0_ & 0x00400000) != 0);
      }
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @return The operAttributeData.
       */
      public java.lang.String getOperAttributeData() {
        java.lang.Object ref = operAttributeData_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            operAttributeData_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @return The bytes for operAttributeData.
       */
      public com.google.protobuf.ByteString
          getOperAttributeDataBytes() {
        java.lang.Object ref = operAttributeData_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          operAttributeData_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @param value The operAttributeData to set.
       * @return This builder for chaining.
       */
      public Builder setOperAttributeData(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        operAttributeData_ = value;
        bitField0_ |= 0x00400000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperAttributeData() {
        operAttributeData_ = getDefaultInstance().getOperAttributeData();
        bitField0_ = (bitField0_ & ~0x00400000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string OperAttributeData = 23;</code>
       * @param value The bytes for operAttributeData to set.
       * @return This builder for chaining.
       */
      public Builder setOperAttributeDataBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        operAttributeData_ = value;
        bitField0_ |= 0x00400000;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with the ownership bit clear, so the first
       * mutating call copies it into an owned list.
       */
      private java.util.List<PrIndAttributeOuterClass.PrIndAttribute> indAttribute_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: while bit 0x00800000 is clear, the current list may be shared, whether it
       * is the empty default, another message's list, or one handed to a built message. It is
       * copied into a new ArrayList and the bit set, and later edits go straight to the owned
       * copy.
       */
      private void ensureIndAttributeIsMutable() {
        if (!((bitField0_ & 0x00800000) != 0)) {
          indAttribute_ = new java.util.ArrayList<PrIndAttributeOuterClass.PrIndAttribute>(indAttribute_);
          bitField0_ |= 0x00800000;
         }
      }

      /**
       * Once created, this becomes the only storage for the list, and indAttribute_ is set to
       * null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          PrIndAttributeOuterClass.PrIndAttribute, PrIndAttributeOuterClass.PrIndAttribute.Builder, PrIndAttributeOuterClass.PrIndAttributeOrBuilder> indAttributeBuilder_;

      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public java.util.List<PrIndAttributeOuterClass.PrIndAttribute> getIndAttributeList() {
        // Returns a read-only view; the builder can still change the list underneath it.
        if (indAttributeBuilder_ == null) {
          return java.util.Collections.unmodifiableList(indAttribute_);
        } else {
          return indAttributeBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public int getIndAttributeCount() {
        if (indAttributeBuilder_ == null) {
          return indAttribute_.size();
        } else {
          return indAttributeBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index) {
        if (indAttributeBuilder_ == null) {
          return indAttribute_.get(index);
        } else {
          return indAttributeBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder setIndAttribute(
          int index, PrIndAttributeOuterClass.PrIndAttribute value) {
        // Replaces the entry at index after making the list owned; an out-of-range index throws
        // from List.set.
        if (indAttributeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIndAttributeIsMutable();
          indAttribute_.set(index, value);
          onChanged();
        } else {
          indAttributeBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder setIndAttribute(
          int index, PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
        if (indAttributeBuilder_ == null) {
          ensureIndAttributeIsMutable();
          indAttribute_.set(index, builderForValue.build());
          onChanged();
        } else {
          indAttributeBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder addIndAttribute(PrIndAttributeOuterClass.PrIndAttribute value) {
        // Appends one entry. The first add after a build or a merge copies the shared list before
        // changing it.
        if (indAttributeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIndAttributeIsMutable();
          indAttribute_.add(value);
          onChanged();
        } else {
          indAttributeBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder addIndAttribute(
          int index, PrIndAttributeOuterClass.PrIndAttribute value) {
        // Inserts at index and shifts later entries up; the index may equal the count, which
        // appends.
        if (indAttributeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureIndAttributeIsMutable();
          indAttribute_.add(index, value);
          onChanged();
        } else {
          indAttributeBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder addIndAttribute(
          PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
        if (indAttributeBuilder_ == null) {
          ensureIndAttributeIsMutable();
          indAttribute_.add(builderForValue.build());
          onChanged();
        } else {
          indAttributeBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder addIndAttribute(
          int index, PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
        if (indAttributeBuilder_ == null) {
          ensureIndAttributeIsMutable();
          indAttribute_.add(index, builderForValue.build());
          onChanged();
        } else {
          indAttributeBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder addAllIndAttribute(
          java.lang.Iterable<? extends PrIndAttributeOuterClass.PrIndAttribute> values) {
        // Makes the list owned and then appends all values through the library helper.
        if (indAttributeBuilder_ == null) {
          ensureIndAttributeIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, indAttribute_);
          onChanged();
        } else {
          indAttributeBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder clearIndAttribute() {
        // Returns to the shared empty list with the ownership bit cleared.
        if (indAttributeBuilder_ == null) {
          indAttribute_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
          onChanged();
        } else {
          indAttributeBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public Builder removeIndAttribute(int index) {
        // Removes the entry at index and shifts later entries down by one.
        if (indAttributeBuilder_ == null) {
          ensureIndAttributeIsMutable();
          indAttribute_.remove(index);
          onChanged();
        } else {
          indAttributeBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public PrIndAttributeOuterClass.PrIndAttribute.Builder getIndAttributeBuilder(
          int index) {
        // Asking for an element builder switches this builder's list to field-builder storage for
        // the rest of its life.
        return getIndAttributeFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(
          int index) {
        if (indAttributeBuilder_ == null) {
          return indAttribute_.get(index);  } else {
          return indAttributeBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public java.util.List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder> 
           getIndAttributeOrBuilderList() {
        if (indAttributeBuilder_ != null) {
          return indAttributeBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(indAttribute_);
        }
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public PrIndAttributeOuterClass.PrIndAttribute.Builder addIndAttributeBuilder() {
        // Appends a new entry that starts from the default PrIndAttribute and returns its builder;
        // edits made through that builder show up in the list.
        return getIndAttributeFieldBuilder().addBuilder(
            PrIndAttributeOuterClass.PrIndAttribute.getDefaultInstance());
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public PrIndAttributeOuterClass.PrIndAttribute.Builder addIndAttributeBuilder(
          int index) {
        return getIndAttributeFieldBuilder().addBuilder(
            index, PrIndAttributeOuterClass.PrIndAttribute.getDefaultInstance());
      }
      /**
       * <code>repeated .PrIndAttribute IndAttribute = 24;</code>
       */
      public java.util.List<PrIndAttributeOuterClass.PrIndAttribute.Builder> 
           getIndAttributeBuilderList() {
        // Returns builders for all entries, switching storage to the field builder in the same
        // way.
        return getIndAttributeFieldBuilder().getBuilderList();
      }
      /**
       * Creates the repeated field builder from the current list and passes the ownership bit,
       * which tells it whether the list may be changed in place. indAttribute_ is then set to
       * null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          PrIndAttributeOuterClass.PrIndAttribute, PrIndAttributeOuterClass.PrIndAttribute.Builder, PrIndAttributeOuterClass.PrIndAttributeOrBuilder> 
          getIndAttributeFieldBuilder() {
        if (indAttributeBuilder_ == null) {
          indAttributeBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              PrIndAttributeOuterClass.PrIndAttribute, PrIndAttributeOuterClass.PrIndAttribute.Builder, PrIndAttributeOuterClass.PrIndAttributeOrBuilder>(
                  indAttribute_,
                  ((bitField0_ & 0x00800000) != 0),
                  getParentForChildren(),
                  isClean());
          indAttribute_ = null;
        }
        return indAttributeBuilder_;
      }
      /**
       * Narrows the return type only; the behaviour is the base class's.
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


      // @@protoc_insertion_point(builder_scope:PrCmdTicketOpen2)
    }

    // @@protoc_insertion_point(class_scope:PrCmdTicketOpen2)
    private static final PrCmdTicketOpen2 DEFAULT_INSTANCE;
    static {
      // Created once when the class loads, with empty strings, an empty list and no presence bits.
      // getDefaultInstance, newBuilder and toBuilder rely on this instance.
      DEFAULT_INSTANCE = new PrCmdTicketOpen2();
    }

    public static PrCmdTicketOpen2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser used by every parseFrom helper. parsePartialFrom skips the required-field check and
     * leaves it to callers such as AbstractParser.parseFrom.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<PrCmdTicketOpen2>
        PARSER = new com.google.protobuf.AbstractParser<PrCmdTicketOpen2>() {
      @java.lang.Override
      public PrCmdTicketOpen2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrCmdTicketOpen2(input, extensionRegistry);
      }
    };

    /**
     * Returns the same parser object as the deprecated public field.
     */
    public static com.google.protobuf.Parser<PrCmdTicketOpen2> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PrCmdTicketOpen2> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PrCmdTicketOpen2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are set in the static block below; the message and its Builder reach them through
   * getDescriptor and internalGetFieldAccessorTable.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrCmdTicketOpen2_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrCmdTicketOpen2_fieldAccessorTable;

  /**
   * Descriptor for the whole file, available after the static block has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of this file's descriptor, split across string literals. It is handed to the
    // library to parse, so its content must agree with the field numbers and types the accessors
    // above use.
    java.lang.String[] descriptorData = {
      "\n\026PrCmdTicketOpen2.proto\032\027GeneralStructur" +
      "es.proto\032\035PrCmdCommonSessionParam.proto\032" +
      "\024PrIndAttribute.proto\"\243\005\n\020PrCmdTicketOpe" +
      "n2\022-\n\013QueryParams\030\001 \002(\0132\030.PrCmdCommonSes" +
      "sionParam\022\023\n\013PaymentType\030\002 \002(\r\022\022\n\nTaxVar" +
      "iant\030\003 \002(\r\022\022\n\nAutomatNum\030\004 \001(\t\022\024\n\014Custom" +
      "erName\030\005 \001(\t\022\023\n\013CustomerINN\030\006 \001(\t\022\023\n\013Sen" +
      "derEmail\030\007 \001(\t\022\025\n\rAddressSettle\030\010 \001(\t\022\023\n" +
      "\013PlaceSettle\030\t \001(\t\022\026\n\016CorrectionType\030\n \001" +
      "(\r\022\037\n\014CauseDocDate\030\013 \001(\0132\t.PrDate_T\022\023\n\013C" +
      "auseDocNum\030\014 \001(\t\022\033\n\023AdditionalAttribute\030" +
      "\r \001(\t\022\031\n\021UserAttributeName\030\016 \001(\t\022\030\n\020Use" +
      "rAttributeVal\030\017 \001(\t\022&\n\023CustomerDateOfBir" +
      "th\030\020 \001(\0132\t.PrDate_T\022\033\n\023CustomerCitizensh" +
      "ip\030\021 \001(\t\022\033\n\023CustomerDocTypeCode\030\022 \001(\r\022\027\n" +
      "\017CustomerDocData\030\023 \001(\t\022\027\n\017CustomerAddres" +
      "s\030\024 \001(\t\022(\n\021OperAttributeDate\030\025 \001(\0132\r.Pr" +
      "DateTime_T\022\027\n\017OperAttributeID\030\026 \001(\r\022\031\n\021O" +
      "perAttributeData\030\027 \001(\t\022%\n\014IndAttribute\030\030" +
      " \003(\0132\017.PrIndAttributeB-\n+com.melrinia.cashd" +
      "esk.hardware.mercurius_proto"
    };
    // Builds the file descriptor from that data, resolving references to types from the three
    // listed dependency descriptors.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrCmdCommonSessionParamOuterClass.getDescriptor(),
          PrIndAttributeOuterClass.getDescriptor(),
        });
    // Takes the message type at index 0 of the file descriptor.
    internal_static_PrCmdTicketOpen2_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names listed in field-number order, 1 to 24. The accessor table matches each name to
    // its accessor methods by naming convention, so renaming an accessor or reordering this array
    // breaks reflective access.
    internal_static_PrCmdTicketOpen2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrCmdTicketOpen2_descriptor,
        new java.lang.String[] { "QueryParams", "PaymentType", "TaxVariant", "AutomatNum", "CustomerName", "CustomerINN", "SenderEmail", "AddressSettle", "PlaceSettle", "CorrectionType", "CauseDocDate", "CauseDocNum", "AdditionalAttribute", "UserAttributeName", "UserAttributeVal", "CustomerDateOfBirth", "CustomerCitizenship", "CustomerDocTypeCode", "CustomerDocData", "CustomerAddress", "OperAttributeDate", "OperAttributeID", "OperAttributeData", "IndAttribute", });
    GeneralStructures.getDescriptor();
    PrCmdCommonSessionParamOuterClass.getDescriptor();
    PrIndAttributeOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
