/*
 * Defines the protocol buffer message PrCmdTicketOper2, its Builder, the read-side interface both
 * share, and the file-level descriptor that links this message to the PrAgentData, PrPurveyorData,
 * PrGoodCodeData2 and PrIndAttribute files. Wire bytes enter through PARSER, whose parsing
 * constructor fills the fields and a presence bit set. The immutable message then answers getters,
 * size, writeTo, equals and hashCode from those fields and bits. Edits go through Builder, which
 * keeps its own copy of every field and bit and may move sub-messages and the repeated list into
 * lazily created field builders. buildPartial copies that state into a new message, and build also
 * rejects one missing any of the six required fields.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrCmdTicketOper2OuterClass {
   /**
    * The serialized descriptor data is combined with the four dependency descriptors passed beside
    * it, so the message-typed fields (AgentData, PurveyorData, GoodCodeData, IndAttribute) can
    * resolve to their types. If a dependency were dropped from this array, building the file
    * descriptor would fail when the class loads.
    */
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
         .internalBuildGeneratedFileFrom(new String[] { "\n\026PrCmdTicketOper2.proto\032\021PrAgentData.proto\032\024PrPurveyorData.proto\032\025PrGoodCodeData2.proto\032\024PrIndAttribute.proto\"\u0087\004\n\020PrCmdTicketOper2\022\021\n\tRequestID\030\001 \002(\r\022\021\n\tSessionID\030\002 \002(\t\022\f\n\004Name\030\003 \002(\t\022\r\n\005Price\030\004 \002(\004\022\023\n\013MeasureUnit\030\005 \001(\r\022\r\n\005Count\030\006 \002(\r\022\027\n\017SumWithDiscount\030\007 \001(\004\022\016\n\006TaxNum\030\b \002(\r\022\016\n\006TaxSum\030\t \001(\r\022\032\n\022CalculationSubject\030\n \001(\r\022\025\n\rPaymentMethod\030\013 \001(\r\022\017\n\007Section\030\f \001(\r\022\016\n\006Excise\030\r \001(\r\022\023\n\013Declaration\030\016 \001(\t\022\022\n\nCodCountry\030\017 \001(\t\022\r\n\005Agent\030\020 \001(\r\022\037\n\tAgentData\030\021 \001(\0132\f.PrAgentData\022%\n\fPurveyorData\030\022 \001(\0132\017.PrPurveyorData\022&\n\fGoodCodeData\030\023 \001(\0132\020.PrGoodCodeData2\022\033\n\023AdditionalAttribute\030\024 \001(\t\022\023\n\013ExtTextData\030\025 \001(\t\022%\n\fIndAttribute\030\026 \003(\0132\017.PrIndAttributeB-\n+com.melrinia.cashdesk.hardware.mercurius_proto" }, new Descriptors.FileDescriptor[] {
         PrAgentDataOuterClass.getDescriptor(),
         PrPurveyorDataOuterClass.getDescriptor(),
         PrGoodCodeData2OuterClass.getDescriptor(),
         PrIndAttributeOuterClass.getDescriptor() });

   /**
    * Takes the first message type declared in the file descriptor, so this index depends on the
    * declaration order inside the serialized data.
    */
   private static final Descriptors.Descriptor internal_static_PrCmdTicketOper2_descriptor = (Descriptors.Descriptor) getDescriptor()
         .getMessageTypes().get(0);

   /**
    * The names must follow field declaration order and match the suffixes of the accessors
    * (hasRequestID, getRequestID, setRequestID and so on), because reflective access looks methods
    * up by these names. The table is only bound to concrete classes later, through
    * ensureFieldAccessorsInitialized.
    */
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCmdTicketOper2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         internal_static_PrCmdTicketOper2_descriptor,
         new String[] { "RequestID", "SessionID", "Name", "Price", "MeasureUnit", "Count",
               "SumWithDiscount", "TaxNum", "TaxSum", "CalculationSubject", "PaymentMethod", "Section",
               "Excise", "Declaration", "CodCountry", "Agent", "AgentData", "PurveyorData", "GoodCodeData",
               "AdditionalAttribute", "ExtTextData", "IndAttribute" });

   /**
    * No extensions are declared for this file, so there is nothing to register. The full-registry
    * overload below forwards here.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      // The cast selects the lite overload; without it this call would resolve to itself and
      // recurse.
      registerAllExtensions((ExtensionRegistryLite) registry);
   }

   /**
    * Holds only static descriptor state and nested types, so it is never instantiated.
    */
   private PrCmdTicketOper2OuterClass() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Touching each dependency's descriptor forces those outer classes to initialize, so their
      // descriptors exist before any message here is used.
      PrAgentDataOuterClass.getDescriptor();
      PrPurveyorDataOuterClass.getDescriptor();
      PrGoodCodeData2OuterClass.getDescriptor();
      PrIndAttributeOuterClass.getDescriptor();
   }

   /**
    * Immutable message. Its fields are written only by the parsing constructor or by
    * Builder.buildPartial, and read-only afterwards. This is why the size, hash and initialization
    * results below can be memoized.
    */
   public static final class PrCmdTicketOper2 extends GeneratedMessageV3 implements
         PrCmdTicketOper2OrBuilder {
      /**
       * Fixed serialization id for Java serialization of the message object.
       */
      private static final long serialVersionUID = 0L;

      /**
       * Presence bits for fields 1 to 21: the field with number n uses bit 1 << (n - 1). For
       * example, RequestID (1) uses 0x1, Count (6) uses 0x20, AgentData (17) uses 0x10000, and
       * ExtTextData (21) uses 0x100000. A cleared bit makes the has* method false, while the
       * getter still returns 0, "" or a default instance.
       */
      private int bitField0_;

      public static final int REQUESTID_FIELD_NUMBER = 1;

      /**
       * Read and written as an unsigned 32-bit varint, so wire values above 2147483647 show up
       * here as negative ints.
       */
      private int requestID_;

      public static final int SESSIONID_FIELD_NUMBER = 2;

      /**
       * Each string field holds either a String or a raw ByteString. The parser stores bytes, and
       * the getters convert them on demand. The field is volatile so that a conversion cached by
       * one reader thread is seen by others.
       */
      private volatile Object sessionID_;

      public static final int NAME_FIELD_NUMBER = 3;

      private volatile Object name_;

      public static final int PRICE_FIELD_NUMBER = 4;

      /**
       * Read and written as an unsigned 64-bit varint, so wire values above Long.MAX_VALUE appear
       * as negative longs.
       */
      private long price_;

      public static final int MEASUREUNIT_FIELD_NUMBER = 5;

      private int measureUnit_;

      public static final int COUNT_FIELD_NUMBER = 6;

      private int count_;

      public static final int SUMWITHDISCOUNT_FIELD_NUMBER = 7;

      private long sumWithDiscount_;

      public static final int TAXNUM_FIELD_NUMBER = 8;

      private int taxNum_;

      public static final int TAXSUM_FIELD_NUMBER = 9;

      private int taxSum_;

      public static final int CALCULATIONSUBJECT_FIELD_NUMBER = 10;

      private int calculationSubject_;

      public static final int PAYMENTMETHOD_FIELD_NUMBER = 11;

      private int paymentMethod_;

      public static final int SECTION_FIELD_NUMBER = 12;

      private int section_;

      public static final int EXCISE_FIELD_NUMBER = 13;

      private int excise_;

      public static final int DECLARATION_FIELD_NUMBER = 14;

      private volatile Object declaration_;

      public static final int CODCOUNTRY_FIELD_NUMBER = 15;

      private volatile Object codCountry_;

      public static final int AGENT_FIELD_NUMBER = 16;

      private int agent_;

      public static final int AGENTDATA_FIELD_NUMBER = 17;

      /**
       * Null until set by the parser or a builder. The getters substitute PrAgentData's default
       * instance, so callers never receive null.
       */
      private PrAgentDataOuterClass.PrAgentData agentData_;

      public static final int PURVEYORDATA_FIELD_NUMBER = 18;

      private PrPurveyorDataOuterClass.PrPurveyorData purveyorData_;

      public static final int GOODCODEDATA_FIELD_NUMBER = 19;

      private PrGoodCodeData2OuterClass.PrGoodCodeData2 goodCodeData_;

      public static final int ADDITIONALATTRIBUTE_FIELD_NUMBER = 20;

      private volatile Object additionalAttribute_;

      public static final int EXTTEXTDATA_FIELD_NUMBER = 21;

      private volatile Object extTextData_;

      public static final int INDATTRIBUTE_FIELD_NUMBER = 22;

      /**
       * Holds the repeated field in wire order. It starts as Collections.emptyList() and receives
       * its final list during parsing or buildPartial; it has no presence bit.
       */
      private List<PrIndAttributeOuterClass.PrIndAttribute> indAttribute_;

      /**
       * Initialization cache: -1 means not yet checked, 0 means a required field is missing, and 1
       * means complete. Caching is valid because the fields never change after construction.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * Used only by Builder.buildPartial. The superclass takes the builder's unknown fields here,
       * and buildPartial copies the field values and presence bits right after.
       */
      private PrCmdTicketOper2(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      /**
       * Puts "" in every string field and an empty list in the repeated field, so getters never
       * see null. Numeric fields keep Java's zero defaults. This builds DEFAULT_INSTANCE and is
       * the first step of parsing.
       */
      private PrCmdTicketOper2() {
         this.sessionID_ = "";
         this.name_ = "";
         this.declaration_ = "";
         this.codCountry_ = "";
         this.additionalAttribute_ = "";
         this.extTextData_ = "";
         this.indAttribute_ = Collections.emptyList();
      }

      /**
       * Hook the runtime calls when it needs a blank instance of this type.
       */
      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new PrCmdTicketOper2();
      }

      /**
       * Exposes the fields whose tags this type did not recognize while parsing. They are kept so
       * that re-serializing writes them back unchanged.
       */
      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads tags until the input ends or an end-group tag arrives. Each tag is (field number <<
       * 3) | wire type. For example, 8 = 1 << 3 | 0 is RequestID as a varint, and 26 = 3 << 3 | 2
       * is Name as length-delimited bytes. Repeated scalars and strings keep the last value,
       * repeated sub-messages merge, and IndAttribute elements append. Required fields are not
       * checked here; that is left to the caller.
       */
      private PrCmdTicketOper2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         this();
         // The getClass() call throws NullPointerException for a null registry before any input is
         // read.
         extensionRegistry.getClass();
         // Local flag (bit 0x200000) recording whether indAttribute_ was replaced by a fresh
         // ArrayList during this parse. The finally block uses it to know whether the list needs
         // wrapping.
         int mutable_bitField0_ = 0;
         // Collects any tag that no case below handles, so those bytes survive a parse-and-write
         // round trip.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
               // readTag returns 0 at the end of the input, which ends a normal top-level parse.
               case 0:
                  done = true;
                  break;
               case 8:
                  this.bitField0_ |= 0x1;
                  this.requestID_ = input.readUInt32();
                  continue;
               // Tag 18 = 2 << 3 | 2. The bytes are stored without UTF-8 validation; getSessionID
               // decodes them on first use.
               case 18: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x2;
                  this.sessionID_ = bs;
                  continue;
               }
               case 26: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x4;
                  this.name_ = bs;
                  continue;
               }
               // Tag 32 = 4 << 3 | 0 carries Price as an unsigned 64-bit varint.
               case 32:
                  this.bitField0_ |= 0x8;
                  this.price_ = input.readUInt64();
                  continue;
               case 40:
                  this.bitField0_ |= 0x10;
                  this.measureUnit_ = input.readUInt32();
                  continue;
               case 48:
                  this.bitField0_ |= 0x20;
                  this.count_ = input.readUInt32();
                  continue;
               case 56:
                  this.bitField0_ |= 0x40;
                  this.sumWithDiscount_ = input.readUInt64();
                  continue;
               case 64:
                  this.bitField0_ |= 0x80;
                  this.taxNum_ = input.readUInt32();
                  continue;
               case 72:
                  this.bitField0_ |= 0x100;
                  this.taxSum_ = input.readUInt32();
                  continue;
               case 80:
                  this.bitField0_ |= 0x200;
                  this.calculationSubject_ = input.readUInt32();
                  continue;
               case 88:
                  this.bitField0_ |= 0x400;
                  this.paymentMethod_ = input.readUInt32();
                  continue;
               case 96:
                  this.bitField0_ |= 0x800;
                  this.section_ = input.readUInt32();
                  continue;
               case 104:
                  this.bitField0_ |= 0x1000;
                  this.excise_ = input.readUInt32();
                  continue;
               case 114: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x2000;
                  this.declaration_ = bs;
                  continue;
               }
               case 122: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x4000;
                  this.codCountry_ = bs;
                  continue;
               }
               // Tag 128 = 16 << 3 | 0. Tags from field 16 upward take two varint bytes, which
               // readTag handles transparently.
               case 128:
                  this.bitField0_ |= 0x8000;
                  this.agent_ = input.readUInt32();
                  continue;
               // Tag 138 = 17 << 3 | 2. If AgentData already arrived earlier in the same input,
               // the earlier value becomes a builder and the new one is merged into it. Fields
               // from both occurrences therefore combine, and the later occurrence wins for
               // singular subfields. buildPartial is used because nested required fields are not
               // checked during parsing.
               case 138: {
                  PrAgentDataOuterClass.PrAgentData.Builder subBuilder = null;
                  if ((this.bitField0_ & 0x10000) != 0) {
                     subBuilder = this.agentData_.toBuilder();
                  }
                  this.agentData_ = input.readMessage(
                        PrAgentDataOuterClass.PrAgentData.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.agentData_);
                     this.agentData_ = subBuilder.buildPartial();
                  }
                  this.bitField0_ |= 0x10000;
                  continue;
               }
               // Tag 146 = 18 << 3 | 2, merged across repeated occurrences exactly like AgentData
               // above.
               case 146: {
                  PrPurveyorDataOuterClass.PrPurveyorData.Builder subBuilder = null;
                  if ((this.bitField0_ & 0x20000) != 0) {
                     subBuilder = this.purveyorData_.toBuilder();
                  }
                  this.purveyorData_ = input.readMessage(
                        PrPurveyorDataOuterClass.PrPurveyorData.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.purveyorData_);
                     this.purveyorData_ = subBuilder.buildPartial();
                  }
                  this.bitField0_ |= 0x20000;
                  continue;
               }
               // Tag 154 = 19 << 3 | 2, merged across repeated occurrences exactly like AgentData
               // above.
               case 154: {
                  PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder subBuilder = null;
                  if ((this.bitField0_ & 0x40000) != 0) {
                     subBuilder = this.goodCodeData_.toBuilder();
                  }
                  this.goodCodeData_ = input.readMessage(
                        PrGoodCodeData2OuterClass.PrGoodCodeData2.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.goodCodeData_);
                     this.goodCodeData_ = subBuilder.buildPartial();
                  }
                  this.bitField0_ |= 0x40000;
                  continue;
               }
               case 162: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x80000;
                  this.additionalAttribute_ = bs;
                  continue;
               }
               case 170: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 0x100000;
                  this.extTextData_ = bs;
                  continue;
               }
               // Tag 178 = 22 << 3 | 2. Each occurrence appends one element. The default empty
               // list cannot be modified, so the first element swaps in an ArrayList and sets the
               // local flag.
               case 178:
                  if ((mutable_bitField0_ & 0x200000) == 0) {
                     this.indAttribute_ = new ArrayList<>();
                     mutable_bitField0_ |= 0x200000;
                  }
                  this.indAttribute_.add(input.readMessage(
                        PrIndAttributeOuterClass.PrIndAttribute.PARSER, extensionRegistry));
                  continue;
               // Covers unknown field numbers and known numbers arriving with an unexpected wire
               // type. For example, tag 10 (RequestID sent length-delimited) lands here and is
               // kept as an unknown field. parseUnknownField returns false on an end-group tag,
               // which stops the loop.
               default:
                  if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Each failure path attaches this partly filled message to the exception, so a caller
            // such as Builder.mergeFrom can keep what was read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs on both success and failure, so even the partial message carried by an
            // exception has an unmodifiable list and its collected unknown fields.
            if ((mutable_bitField0_ & 0x200000) != 0) {
               this.indAttribute_ = Collections.unmodifiableList(this.indAttribute_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return PrCmdTicketOper2OuterClass.internal_static_PrCmdTicketOper2_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         // Binds the shared accessor table to this class and Builder on first reflective use.
         // Later calls reuse the bound table.
         return PrCmdTicketOper2OuterClass.internal_static_PrCmdTicketOper2_fieldAccessorTable
               .ensureFieldAccessorsInitialized(PrCmdTicketOper2.class,
                     Builder.class);
      }

      @Override
      public boolean hasRequestID() {
         return ((this.bitField0_ & 0x1) != 0);
      }

      @Override
      public int getRequestID() {
         return this.requestID_;
      }

      @Override
      public boolean hasSessionID() {
         return ((this.bitField0_ & 0x2) != 0);
      }

      /**
       * If the field still holds bytes, decodes them as UTF-8. The String replaces the bytes only
       * when they are valid UTF-8. Otherwise every call decodes again (invalid sequences become
       * replacement characters), and the original bytes stay intact for writeTo.
       */
      @Override
      public String getSessionID() {
         Object ref = this.sessionID_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.sessionID_ = s;
         }
         return s;
      }

      /**
       * The reverse of getSessionID: encodes a cached String to UTF-8 and stores the ByteString.
       * The field may therefore flip between the two forms depending on which getter ran last;
       * both hold the same content.
       */
      @Override
      public ByteString getSessionIDBytes() {
         Object ref = this.sessionID_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessionID_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      @Override
      public boolean hasName() {
         return ((this.bitField0_ & 0x4) != 0);
      }

      /**
       * Same lazy decode-and-cache rule as getSessionID, applied to Name.
       */
      @Override
      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name_ = s;
         }
         return s;
      }

      @Override
      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      /**
       * Presence check for the required Price field. isInitialized fails while this is false.
       */
      @Override
      public boolean hasPrice() {
         return ((this.bitField0_ & 0x8) != 0);
      }

      @Override
      public long getPrice() {
         return this.price_;
      }

      @Override
      public boolean hasMeasureUnit() {
         return ((this.bitField0_ & 0x10) != 0);
      }

      @Override
      public int getMeasureUnit() {
         return this.measureUnit_;
      }

      @Override
      public boolean hasCount() {
         return ((this.bitField0_ & 0x20) != 0);
      }

      @Override
      public int getCount() {
         return this.count_;
      }

      @Override
      public boolean hasSumWithDiscount() {
         return ((this.bitField0_ & 0x40) != 0);
      }

      @Override
      public long getSumWithDiscount() {
         return this.sumWithDiscount_;
      }

      @Override
      public boolean hasTaxNum() {
         return ((this.bitField0_ & 0x80) != 0);
      }

      @Override
      public int getTaxNum() {
         return this.taxNum_;
      }

      @Override
      public boolean hasTaxSum() {
         return ((this.bitField0_ & 0x100) != 0);
      }

      @Override
      public int getTaxSum() {
         return this.taxSum_;
      }

      @Override
      public boolean hasCalculationSubject() {
         return ((this.bitField0_ & 0x200) != 0);
      }

      @Override
      public int getCalculationSubject() {
         return this.calculationSubject_;
      }

      @Override
      public boolean hasPaymentMethod() {
         return ((this.bitField0_ & 0x400) != 0);
      }

      @Override
      public int getPaymentMethod() {
         return this.paymentMethod_;
      }

      @Override
      public boolean hasSection() {
         return ((this.bitField0_ & 0x800) != 0);
      }

      @Override
      public int getSection() {
         return this.section_;
      }

      @Override
      public boolean hasExcise() {
         return ((this.bitField0_ & 0x1000) != 0);
      }

      @Override
      public int getExcise() {
         return this.excise_;
      }

      @Override
      public boolean hasDeclaration() {
         return ((this.bitField0_ & 0x2000) != 0);
      }

      /**
       * Same lazy decode-and-cache rule as getSessionID, applied to Declaration.
       */
      @Override
      public String getDeclaration() {
         Object ref = this.declaration_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.declaration_ = s;
         }
         return s;
      }

      @Override
      public ByteString getDeclarationBytes() {
         Object ref = this.declaration_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.declaration_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      @Override
      public boolean hasCodCountry() {
         return ((this.bitField0_ & 0x4000) != 0);
      }

      /**
       * Same lazy decode-and-cache rule as getSessionID, applied to CodCountry.
       */
      @Override
      public String getCodCountry() {
         Object ref = this.codCountry_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.codCountry_ = s;
         }
         return s;
      }

      @Override
      public ByteString getCodCountryBytes() {
         Object ref = this.codCountry_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.codCountry_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      @Override
      public boolean hasAgent() {
         return ((this.bitField0_ & 0x8000) != 0);
      }

      @Override
      public int getAgent() {
         return this.agent_;
      }

      @Override
      public boolean hasAgentData() {
         return ((this.bitField0_ & 0x10000) != 0);
      }

      /**
       * Returns the default PrAgentData when the field was never set. Only hasAgentData tells an
       * absent value apart from one set to an empty message.
       */
      @Override
      public PrAgentDataOuterClass.PrAgentData getAgentData() {
         return (this.agentData_ == null) ? PrAgentDataOuterClass.PrAgentData
               .getDefaultInstance() : this.agentData_;
      }

      /**
       * The message is immutable, so the stored sub-message itself serves as the read-only view.
       */
      @Override
      public PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder() {
         return (this.agentData_ == null) ? PrAgentDataOuterClass.PrAgentData
               .getDefaultInstance() : this.agentData_;
      }

      @Override
      public boolean hasPurveyorData() {
         return ((this.bitField0_ & 0x20000) != 0);
      }

      @Override
      public PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData() {
         return (this.purveyorData_ == null) ? PrPurveyorDataOuterClass.PrPurveyorData
               .getDefaultInstance() : this.purveyorData_;
      }

      @Override
      public PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder() {
         return (this.purveyorData_ == null) ? PrPurveyorDataOuterClass.PrPurveyorData
               .getDefaultInstance() : this.purveyorData_;
      }

      @Override
      public boolean hasGoodCodeData() {
         return ((this.bitField0_ & 0x40000) != 0);
      }

      /**
       * Same default-instance fallback as getAgentData. isInitialized additionally validates this
       * sub-message when it is present.
       */
      @Override
      public PrGoodCodeData2OuterClass.PrGoodCodeData2 getGoodCodeData() {
         return (this.goodCodeData_ == null) ? PrGoodCodeData2OuterClass.PrGoodCodeData2
               .getDefaultInstance() : this.goodCodeData_;
      }

      @Override
      public PrGoodCodeData2OuterClass.PrGoodCodeData2OrBuilder getGoodCodeDataOrBuilder() {
         return (this.goodCodeData_ == null) ? PrGoodCodeData2OuterClass.PrGoodCodeData2
               .getDefaultInstance() : this.goodCodeData_;
      }

      @Override
      public boolean hasAdditionalAttribute() {
         return ((this.bitField0_ & 0x80000) != 0);
      }

      /**
       * Same lazy decode-and-cache rule as getSessionID, applied to AdditionalAttribute.
       */
      @Override
      public String getAdditionalAttribute() {
         Object ref = this.additionalAttribute_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.additionalAttribute_ = s;
         }
         return s;
      }

      @Override
      public ByteString getAdditionalAttributeBytes() {
         Object ref = this.additionalAttribute_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.additionalAttribute_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      @Override
      public boolean hasExtTextData() {
         return ((this.bitField0_ & 0x100000) != 0);
      }

      /**
       * Same lazy decode-and-cache rule as getSessionID, applied to ExtTextData.
       */
      @Override
      public String getExtTextData() {
         Object ref = this.extTextData_;
         if (ref instanceof String)
            return (String) ref;
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.extTextData_ = s;
         }
         return s;
      }

      @Override
      public ByteString getExtTextDataBytes() {
         Object ref = this.extTextData_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extTextData_ = b;
            return b;
         }
         return (ByteString) ref;
      }

      /**
       * Returns the stored list itself, without copying.
       */
      @Override
      public List<PrIndAttributeOuterClass.PrIndAttribute> getIndAttributeList() {
         return this.indAttribute_;
      }

      @Override
      public List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder> getIndAttributeOrBuilderList() {
         return this.indAttribute_;
      }

      @Override
      public int getIndAttributeCount() {
         // Counts elements in wire order. Zero means the field was absent, because repeated fields
         // carry no presence bit.
         return this.indAttribute_.size();
      }

      @Override
      public PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index) {
         return this.indAttribute_.get(index);
      }

      @Override
      public PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(int index) {
         return this.indAttribute_.get(index);
      }

      /**
       * Checks the six required scalar fields in turn, then GoodCodeData when present, then every
       * IndAttribute element. AgentData and PurveyorData are not checked here. For example, a
       * message lacking only TaxNum stores 0 and returns false, and later calls return false from
       * the cache without re-checking.
       */
      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1)
            return true;
         if (isInitialized == 0)
            return false;
         if (!hasRequestID()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (!hasSessionID()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (!hasPrice()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (!hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (!hasTaxNum()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (hasGoodCodeData() && !getGoodCodeData().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         for (int i = 0; i < getIndAttributeCount(); i++) {
            if (!getIndAttribute(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         this.memoizedIsInitialized = 1;
         return true;
      }

      /**
       * Writes only fields whose presence bit is set, in ascending field number order.
       * IndAttribute follows, one tag-22 entry per element, then the unknown fields. writeString
       * accepts either the String or the ByteString form of a string field.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 0x1) != 0) {
            output.writeUInt32(1, this.requestID_);
         }
         if ((this.bitField0_ & 0x2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.sessionID_);
         }
         if ((this.bitField0_ & 0x4) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.name_);
         }
         if ((this.bitField0_ & 0x8) != 0) {
            output.writeUInt64(4, this.price_);
         }
         if ((this.bitField0_ & 0x10) != 0) {
            output.writeUInt32(5, this.measureUnit_);
         }
         if ((this.bitField0_ & 0x20) != 0) {
            output.writeUInt32(6, this.count_);
         }
         if ((this.bitField0_ & 0x40) != 0) {
            output.writeUInt64(7, this.sumWithDiscount_);
         }
         if ((this.bitField0_ & 0x80) != 0) {
            output.writeUInt32(8, this.taxNum_);
         }
         if ((this.bitField0_ & 0x100) != 0) {
            output.writeUInt32(9, this.taxSum_);
         }
         if ((this.bitField0_ & 0x200) != 0) {
            output.writeUInt32(10, this.calculationSubject_);
         }
         if ((this.bitField0_ & 0x400) != 0) {
            output.writeUInt32(11, this.paymentMethod_);
         }
         if ((this.bitField0_ & 0x800) != 0) {
            output.writeUInt32(12, this.section_);
         }
         if ((this.bitField0_ & 0x1000) != 0) {
            output.writeUInt32(13, this.excise_);
         }
         if ((this.bitField0_ & 0x2000) != 0) {
            GeneratedMessageV3.writeString(output, 14, this.declaration_);
         }
         if ((this.bitField0_ & 0x4000) != 0) {
            GeneratedMessageV3.writeString(output, 15, this.codCountry_);
         }
         if ((this.bitField0_ & 0x8000) != 0) {
            output.writeUInt32(16, this.agent_);
         }
         if ((this.bitField0_ & 0x10000) != 0) {
            output.writeMessage(17, getAgentData());
         }
         if ((this.bitField0_ & 0x20000) != 0) {
            output.writeMessage(18, getPurveyorData());
         }
         if ((this.bitField0_ & 0x40000) != 0) {
            output.writeMessage(19, getGoodCodeData());
         }
         if ((this.bitField0_ & 0x80000) != 0) {
            GeneratedMessageV3.writeString(output, 20, this.additionalAttribute_);
         }
         if ((this.bitField0_ & 0x100000) != 0) {
            GeneratedMessageV3.writeString(output, 21, this.extTextData_);
         }
         // Elements are written in list order, so element order survives a round trip.
         for (int i = 0; i < this.indAttribute_.size(); i++) {
            output.writeMessage(22, this.indAttribute_.get(i));
         }
         this.unknownFields.writeTo(output);
      }

      /**
       * Result is cached in memoizedSize, where -1 means not yet computed. The sum must match
       * writeTo byte for byte, since an enclosing message uses it as this message's length prefix.
       * For example, only RequestID = 5 gives 1 tag byte + 1 varint byte = 2.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1)
            return size;
         size = 0;
         if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.requestID_);
         }
         if ((this.bitField0_ & 0x2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.sessionID_);
         }
         if ((this.bitField0_ & 0x4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.name_);
         }
         if ((this.bitField0_ & 0x8) != 0) {
            size += CodedOutputStream.computeUInt64Size(4, this.price_);
         }
         if ((this.bitField0_ & 0x10) != 0) {
            size += CodedOutputStream.computeUInt32Size(5, this.measureUnit_);
         }
         if ((this.bitField0_ & 0x20) != 0) {
            size += CodedOutputStream.computeUInt32Size(6, this.count_);
         }
         if ((this.bitField0_ & 0x40) != 0) {
            size += CodedOutputStream.computeUInt64Size(7, this.sumWithDiscount_);
         }
         if ((this.bitField0_ & 0x80) != 0) {
            size += CodedOutputStream.computeUInt32Size(8, this.taxNum_);
         }
         if ((this.bitField0_ & 0x100) != 0) {
            size += CodedOutputStream.computeUInt32Size(9, this.taxSum_);
         }
         if ((this.bitField0_ & 0x200) != 0) {
            size += CodedOutputStream.computeUInt32Size(10, this.calculationSubject_);
         }
         if ((this.bitField0_ & 0x400) != 0) {
            size += CodedOutputStream.computeUInt32Size(11, this.paymentMethod_);
         }
         if ((this.bitField0_ & 0x800) != 0) {
            size += CodedOutputStream.computeUInt32Size(12, this.section_);
         }
         if ((this.bitField0_ & 0x1000) != 0) {
            size += CodedOutputStream.computeUInt32Size(13, this.excise_);
         }
         if ((this.bitField0_ & 0x2000) != 0) {
            size += GeneratedMessageV3.computeStringSize(14, this.declaration_);
         }
         if ((this.bitField0_ & 0x4000) != 0) {
            size += GeneratedMessageV3.computeStringSize(15, this.codCountry_);
         }
         if ((this.bitField0_ & 0x8000) != 0) {
            size += CodedOutputStream.computeUInt32Size(16, this.agent_);
         }
         // A sub-message costs its tag, a length varint and its own serialized size. An empty
         // AgentData therefore costs 3 bytes: tag 138 needs two varint bytes, plus one zero-length
         // byte.
         if ((this.bitField0_ & 0x10000) != 0) {
            size += CodedOutputStream.computeMessageSize(17,
                  getAgentData());
         }
         if ((this.bitField0_ & 0x20000) != 0) {
            size += CodedOutputStream.computeMessageSize(18,
                  getPurveyorData());
         }
         if ((this.bitField0_ & 0x40000) != 0) {
            size += CodedOutputStream.computeMessageSize(19,
                  getGoodCodeData());
         }
         if ((this.bitField0_ & 0x80000) != 0) {
            size += GeneratedMessageV3.computeStringSize(20, this.additionalAttribute_);
         }
         if ((this.bitField0_ & 0x100000) != 0) {
            size += GeneratedMessageV3.computeStringSize(21, this.extTextData_);
         }
         for (int i = 0; i < this.indAttribute_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(22,
                  this.indAttribute_.get(i));
         }
         // Unknown fields kept from parsing count toward the size, matching writeTo.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }

      /**
       * Two messages match only if every field has the same presence and, where present, the same
       * value. Strings compare after UTF-8 decoding, IndAttribute compares element by element in
       * order, and unknown fields must match too. A different object type falls through to the
       * superclass's general comparison.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this)
            return true;
         if (!(obj instanceof PrCmdTicketOper2)) {
            return super.equals(obj);
         }
         PrCmdTicketOper2 other = (PrCmdTicketOper2) obj;
         if (hasRequestID() != other.hasRequestID())
            return false;
         if (hasRequestID() && getRequestID() != other.getRequestID())
            return false;
         if (hasSessionID() != other.hasSessionID())
            return false;
         if (hasSessionID() && !getSessionID().equals(other.getSessionID()))
            return false;
         if (hasName() != other.hasName())
            return false;
         if (hasName() && !getName().equals(other.getName()))
            return false;
         if (hasPrice() != other.hasPrice())
            return false;
         if (hasPrice() && getPrice() != other.getPrice())
            return false;
         if (hasMeasureUnit() != other.hasMeasureUnit())
            return false;
         if (hasMeasureUnit() && getMeasureUnit() != other.getMeasureUnit())
            return false;
         if (hasCount() != other.hasCount())
            return false;
         if (hasCount() && getCount() != other.getCount())
            return false;
         if (hasSumWithDiscount() != other.hasSumWithDiscount())
            return false;
         if (hasSumWithDiscount() && getSumWithDiscount() != other.getSumWithDiscount())
            return false;
         if (hasTaxNum() != other.hasTaxNum())
            return false;
         if (hasTaxNum() && getTaxNum() != other.getTaxNum())
            return false;
         if (hasTaxSum() != other.hasTaxSum())
            return false;
         if (hasTaxSum() && getTaxSum() != other.getTaxSum())
            return false;
         if (hasCalculationSubject() != other.hasCalculationSubject())
            return false;
         if (hasCalculationSubject()
               && getCalculationSubject() != other.getCalculationSubject())
            return false;
         if (hasPaymentMethod() != other.hasPaymentMethod())
            return false;
         if (hasPaymentMethod() && getPaymentMethod() != other.getPaymentMethod())
            return false;
         if (hasSection() != other.hasSection())
            return false;
         if (hasSection() && getSection() != other.getSection())
            return false;
         if (hasExcise() != other.hasExcise())
            return false;
         if (hasExcise() && getExcise() != other.getExcise())
            return false;
         if (hasDeclaration() != other.hasDeclaration())
            return false;
         if (hasDeclaration() && !getDeclaration().equals(other.getDeclaration()))
            return false;
         if (hasCodCountry() != other.hasCodCountry())
            return false;
         if (hasCodCountry() && !getCodCountry().equals(other.getCodCountry()))
            return false;
         if (hasAgent() != other.hasAgent())
            return false;
         if (hasAgent() && getAgent() != other.getAgent())
            return false;
         if (hasAgentData() != other.hasAgentData())
            return false;
         if (hasAgentData() && !getAgentData().equals(other.getAgentData()))
            return false;
         if (hasPurveyorData() != other.hasPurveyorData())
            return false;
         if (hasPurveyorData() && !getPurveyorData().equals(other.getPurveyorData()))
            return false;
         if (hasGoodCodeData() != other.hasGoodCodeData())
            return false;
         if (hasGoodCodeData() && !getGoodCodeData().equals(other.getGoodCodeData()))
            return false;
         if (hasAdditionalAttribute() != other.hasAdditionalAttribute())
            return false;
         if (hasAdditionalAttribute()
               && !getAdditionalAttribute().equals(other.getAdditionalAttribute()))
            return false;
         if (hasExtTextData() != other.hasExtTextData())
            return false;
         if (hasExtTextData() && !getExtTextData().equals(other.getExtTextData()))
            return false;
         // List equality is order-sensitive, so the same attributes in a different order make the
         // messages unequal.
         if (!getIndAttributeList().equals(other.getIndAttributeList()))
            return false;
         if (!this.unknownFields.equals(other.unknownFields))
            return false;
         return true;
      }

      /**
       * Cached in memoizedHashCode, where 0 means not yet computed. The hash starts from 41 and
       * the descriptor's hash, then folds in each present field as 37 * hash + field number
       * followed by 53 * hash + value hash. Absent fields therefore leave no trace, which keeps
       * the result consistent with equals.
       */
      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (hasRequestID()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getRequestID();
         }
         if (hasSessionID()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + getSessionID().hashCode();
         }
         if (hasName()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + getName().hashCode();
         }
         if (hasPrice()) {
            hash = 37 * hash + 4;
            // Internal.hashLong folds the 64-bit value into an int by XORing its high and low
            // halves.
            hash = 53 * hash + Internal.hashLong(getPrice());
         }
         if (hasMeasureUnit()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + getMeasureUnit();
         }
         if (hasCount()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + getCount();
         }
         if (hasSumWithDiscount()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + Internal.hashLong(getSumWithDiscount());
         }
         if (hasTaxNum()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + getTaxNum();
         }
         if (hasTaxSum()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + getTaxSum();
         }
         if (hasCalculationSubject()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + getCalculationSubject();
         }
         if (hasPaymentMethod()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + getPaymentMethod();
         }
         if (hasSection()) {
            hash = 37 * hash + 12;
            hash = 53 * hash + getSection();
         }
         if (hasExcise()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + getExcise();
         }
         if (hasDeclaration()) {
            hash = 37 * hash + 14;
            hash = 53 * hash + getDeclaration().hashCode();
         }
         if (hasCodCountry()) {
            hash = 37 * hash + 15;
            hash = 53 * hash + getCodCountry().hashCode();
         }
         if (hasAgent()) {
            hash = 37 * hash + 16;
            hash = 53 * hash + getAgent();
         }
         if (hasAgentData()) {
            hash = 37 * hash + 17;
            hash = 53 * hash + getAgentData().hashCode();
         }
         if (hasPurveyorData()) {
            hash = 37 * hash + 18;
            hash = 53 * hash + getPurveyorData().hashCode();
         }
         if (hasGoodCodeData()) {
            hash = 37 * hash + 19;
            hash = 53 * hash + getGoodCodeData().hashCode();
         }
         if (hasAdditionalAttribute()) {
            hash = 37 * hash + 20;
            hash = 53 * hash + getAdditionalAttribute().hashCode();
         }
         if (hasExtTextData()) {
            hash = 37 * hash + 21;
            hash = 53 * hash + getExtTextData().hashCode();
         }
         // An empty list is skipped, just as an absent singular field is.
         if (getIndAttributeCount() > 0) {
            hash = 37 * hash + 22;
            hash = 53 * hash + getIndAttributeList().hashCode();
         }
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }

      /**
       * Every parseFrom overload delegates to PARSER. That parser builds through the parsing
       * constructor and then rejects a message missing required fields with
       * InvalidProtocolBufferException.
       */
      public static PrCmdTicketOper2 parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PrCmdTicketOper2 parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static PrCmdTicketOper2 parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PrCmdTicketOper2 parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static PrCmdTicketOper2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PrCmdTicketOper2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * The InputStream and CodedInputStream forms report the underlying I/O failure as an
       * IOException rather than wrapping it.
       */
      public static PrCmdTicketOper2 parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseWithIOException(PARSER, input);
      }

      public static PrCmdTicketOper2 parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseWithIOException(PARSER, input,
               extensionRegistry);
      }

      /**
       * Reads a varint length prefix before the message bytes, so several messages can sit back to
       * back on one stream. It returns null if the stream is already at its end.
       */
      public static PrCmdTicketOper2 parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseDelimitedWithIOException(PARSER,
               input);
      }

      public static PrCmdTicketOper2 parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseDelimitedWithIOException(PARSER,
               input, extensionRegistry);
      }

      public static PrCmdTicketOper2 parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseWithIOException(PARSER, input);
      }

      public static PrCmdTicketOper2 parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.<PrCmdTicketOper2> parseWithIOException(PARSER, input,
               extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Because of the check in toBuilder, this yields a plain empty Builder without any merge.
       */
      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts empty and merges the prototype, so every field present in the prototype is copied.
       */
      public static Builder newBuilder(PrCmdTicketOper2 prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
         // The default instance has nothing to copy, so it skips the merge. Any other message is
         // merged field by field into a new Builder.
         return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Used when this builder is nested inside another builder. Changes here notify that parent
       * so it knows it must rebuild.
       */
      @Override
      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      /**
       * Mutable counterpart of the message. It uses the same presence bit layout as the message,
       * plus bit 0x200000, which means indAttribute_ is an ArrayList this builder owns and may
       * change in place. Each sub-message field lives either in its plain field or, once created,
       * in its field builder, but never in both.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            PrCmdTicketOper2OrBuilder {
         /**
          * Presence bits laid out as in the message, plus bit 0x200000 for the ownership of the
          * repeated list.
          */
         private int bitField0_;

         private int requestID_;

         /**
          * Holds a String or a ByteString, the same as in the message. Setters store whichever
          * form they are given.
          */
         private Object sessionID_;

         private Object name_;

         private long price_;

         private int measureUnit_;

         private int count_;

         private long sumWithDiscount_;

         private int taxNum_;

         private int taxSum_;

         private int calculationSubject_;

         private int paymentMethod_;

         private int section_;

         private int excise_;

         private Object declaration_;

         private Object codCountry_;

         private int agent_;

         private PrAgentDataOuterClass.PrAgentData agentData_;

         /**
          * Null until getAgentDataBuilder or forced initialization creates it. From then on
          * agentData_ is null and every read and write goes through this builder.
          */
         private SingleFieldBuilderV3<PrAgentDataOuterClass.PrAgentData, PrAgentDataOuterClass.PrAgentData.Builder, PrAgentDataOuterClass.PrAgentDataOrBuilder> agentDataBuilder_;

         private PrPurveyorDataOuterClass.PrPurveyorData purveyorData_;

         private SingleFieldBuilderV3<PrPurveyorDataOuterClass.PrPurveyorData, PrPurveyorDataOuterClass.PrPurveyorData.Builder, PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder> purveyorDataBuilder_;

         private PrGoodCodeData2OuterClass.PrGoodCodeData2 goodCodeData_;

         private SingleFieldBuilderV3<PrGoodCodeData2OuterClass.PrGoodCodeData2, PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder, PrGoodCodeData2OuterClass.PrGoodCodeData2OrBuilder> goodCodeDataBuilder_;

         private Object additionalAttribute_;

         private Object extTextData_;

         private List<PrIndAttributeOuterClass.PrIndAttribute> indAttribute_;

         /**
          * Created on demand, taking over indAttribute_ and leaving that field null. The mergeFrom
          * path can dispose of it again when it is empty.
          */
         private RepeatedFieldBuilderV3<PrIndAttributeOuterClass.PrIndAttribute, PrIndAttributeOuterClass.PrIndAttribute.Builder, PrIndAttributeOuterClass.PrIndAttributeOrBuilder> indAttributeBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return PrCmdTicketOper2OuterClass.internal_static_PrCmdTicketOper2_descriptor;
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCmdTicketOper2OuterClass.internal_static_PrCmdTicketOper2_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(PrCmdTicketOper2.class,
                        Builder.class);
         }

         /**
          * Gives strings and the list the same non-null defaults as the message's default
          * constructor, so getters on a fresh builder behave like the default instance.
          */
         private Builder() {
            this.sessionID_ = "";
            this.name_ = "";
            this.declaration_ = "";
            this.codCountry_ = "";
            this.additionalAttribute_ = "";
            this.extTextData_ = "";
            this.indAttribute_ = Collections.emptyList();
            maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.sessionID_ = "";
            this.name_ = "";
            this.declaration_ = "";
            this.codCountry_ = "";
            this.additionalAttribute_ = "";
            this.extTextData_ = "";
            this.indAttribute_ = Collections.emptyList();
            maybeForceBuilderInitialization();
         }

         /**
          * When the runtime flag alwaysUseFieldBuilders is set, all four field builders are
          * created up front. Every access then takes the field-builder path from the start.
          */
         private void maybeForceBuilderInitialization() {
            if (PrCmdTicketOper2.alwaysUseFieldBuilders) {
               getAgentDataFieldBuilder();
               getPurveyorDataFieldBuilder();
               getGoodCodeDataFieldBuilder();
               getIndAttributeFieldBuilder();
            }
         }

         /**
          * Resets every field to its default and clears its presence bit. Each mask is the
          * complement of one bit; for example, 0xFFFFFFFE clears only 0x1. Existing sub-message
          * builders are cleared in place rather than dropped, so builders already handed to
          * callers stay attached.
          */
         @Override
         public Builder clear() {
            super.clear();
            this.requestID_ = 0;
            this.bitField0_ &= 0xFFFFFFFE;
            this.sessionID_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            this.name_ = "";
            this.bitField0_ &= 0xFFFFFFFB;
            this.price_ = 0L;
            this.bitField0_ &= 0xFFFFFFF7;
            this.measureUnit_ = 0;
            this.bitField0_ &= 0xFFFFFFEF;
            this.count_ = 0;
            this.bitField0_ &= 0xFFFFFFDF;
            this.sumWithDiscount_ = 0L;
            this.bitField0_ &= 0xFFFFFFBF;
            this.taxNum_ = 0;
            this.bitField0_ &= 0xFFFFFF7F;
            this.taxSum_ = 0;
            this.bitField0_ &= 0xFFFFFEFF;
            this.calculationSubject_ = 0;
            this.bitField0_ &= 0xFFFFFDFF;
            this.paymentMethod_ = 0;
            this.bitField0_ &= 0xFFFFFBFF;
            this.section_ = 0;
            this.bitField0_ &= 0xFFFFF7FF;
            this.excise_ = 0;
            this.bitField0_ &= 0xFFFFEFFF;
            this.declaration_ = "";
            this.bitField0_ &= 0xFFFFDFFF;
            this.codCountry_ = "";
            this.bitField0_ &= 0xFFFFBFFF;
            this.agent_ = 0;
            this.bitField0_ &= 0xFFFF7FFF;
            if (this.agentDataBuilder_ == null) {
               this.agentData_ = null;
            } else {
               this.agentDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFEFFFF;
            if (this.purveyorDataBuilder_ == null) {
               this.purveyorData_ = null;
            } else {
               this.purveyorDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFDFFFF;
            if (this.goodCodeDataBuilder_ == null) {
               this.goodCodeData_ = null;
            } else {
               this.goodCodeDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFBFFFF;
            this.additionalAttribute_ = "";
            this.bitField0_ &= 0xFFF7FFFF;
            this.extTextData_ = "";
            this.bitField0_ &= 0xFFEFFFFF;
            // With no field builder, the list reverts to the shared empty list and ownership bit
            // 0x200000 is dropped. Otherwise the field builder owns the elements and clears them
            // itself.
            if (this.indAttributeBuilder_ == null) {
               this.indAttribute_ = Collections.emptyList();
               this.bitField0_ &= 0xFFDFFFFF;
            } else {
               this.indAttributeBuilder_.clear();
            }
            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return PrCmdTicketOper2OuterClass.internal_static_PrCmdTicketOper2_descriptor;
         }

         @Override
         public PrCmdTicketOper2 getDefaultInstanceForType() {
            return PrCmdTicketOper2.getDefaultInstance();
         }

         /**
          * Unlike buildPartial, throws an exception naming the missing fields when a required
          * field, GoodCodeData or any IndAttribute element is incomplete.
          */
         @Override
         public PrCmdTicketOper2 build() {
            PrCmdTicketOper2 result = buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
         }

         /**
          * Rebuilds presence bits in to_bitField0_ from this builder's bits. Scalars are copied
          * only when present; otherwise the new message keeps Java's zero, which equals the
          * default. String fields are copied regardless of presence, and a string cleared to ""
          * still reads as absent because its bit is clear.
          */
         @Override
         public PrCmdTicketOper2 buildPartial() {
            PrCmdTicketOper2 result = new PrCmdTicketOper2(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x1) != 0) {
               result.requestID_ = this.requestID_;
               to_bitField0_ |= 0x1;
            }
            if ((from_bitField0_ & 0x2) != 0) {
               to_bitField0_ |= 0x2;
            }
            result.sessionID_ = this.sessionID_;
            if ((from_bitField0_ & 0x4) != 0) {
               to_bitField0_ |= 0x4;
            }
            result.name_ = this.name_;
            if ((from_bitField0_ & 0x8) != 0) {
               result.price_ = this.price_;
               to_bitField0_ |= 0x8;
            }
            if ((from_bitField0_ & 0x10) != 0) {
               result.measureUnit_ = this.measureUnit_;
               to_bitField0_ |= 0x10;
            }
            if ((from_bitField0_ & 0x20) != 0) {
               result.count_ = this.count_;
               to_bitField0_ |= 0x20;
            }
            if ((from_bitField0_ & 0x40) != 0) {
               result.sumWithDiscount_ = this.sumWithDiscount_;
               to_bitField0_ |= 0x40;
            }
            if ((from_bitField0_ & 0x80) != 0) {
               result.taxNum_ = this.taxNum_;
               to_bitField0_ |= 0x80;
            }
            if ((from_bitField0_ & 0x100) != 0) {
               result.taxSum_ = this.taxSum_;
               to_bitField0_ |= 0x100;
            }
            if ((from_bitField0_ & 0x200) != 0) {
               result.calculationSubject_ = this.calculationSubject_;
               to_bitField0_ |= 0x200;
            }
            if ((from_bitField0_ & 0x400) != 0) {
               result.paymentMethod_ = this.paymentMethod_;
               to_bitField0_ |= 0x400;
            }
            if ((from_bitField0_ & 0x800) != 0) {
               result.section_ = this.section_;
               to_bitField0_ |= 0x800;
            }
            if ((from_bitField0_ & 0x1000) != 0) {
               result.excise_ = this.excise_;
               to_bitField0_ |= 0x1000;
            }
            if ((from_bitField0_ & 0x2000) != 0) {
               to_bitField0_ |= 0x2000;
            }
            result.declaration_ = this.declaration_;
            if ((from_bitField0_ & 0x4000) != 0) {
               to_bitField0_ |= 0x4000;
            }
            result.codCountry_ = this.codCountry_;
            if ((from_bitField0_ & 0x8000) != 0) {
               result.agent_ = this.agent_;
               to_bitField0_ |= 0x8000;
            }
            // Uses the field builder's build() when one exists, since the plain field is null in
            // that mode.
            if ((from_bitField0_ & 0x10000) != 0) {
               if (this.agentDataBuilder_ == null) {
                  result.agentData_ = this.agentData_;
               } else {
                  result.agentData_ = this.agentDataBuilder_.build();
               }
               to_bitField0_ |= 0x10000;
            }
            if ((from_bitField0_ & 0x20000) != 0) {
               if (this.purveyorDataBuilder_ == null) {
                  result.purveyorData_ = this.purveyorData_;
               } else {
                  result.purveyorData_ = this.purveyorDataBuilder_.build();
               }
               to_bitField0_ |= 0x20000;
            }
            if ((from_bitField0_ & 0x40000) != 0) {
               if (this.goodCodeDataBuilder_ == null) {
                  result.goodCodeData_ = this.goodCodeData_;
               } else {
                  result.goodCodeData_ = this.goodCodeDataBuilder_.build();
               }
               to_bitField0_ |= 0x40000;
            }
            if ((from_bitField0_ & 0x80000) != 0) {
               to_bitField0_ |= 0x80000;
            }
            result.additionalAttribute_ = this.additionalAttribute_;
            if ((from_bitField0_ & 0x100000) != 0) {
               to_bitField0_ |= 0x100000;
            }
            result.extTextData_ = this.extTextData_;
            // If the builder owns a mutable ArrayList, it wraps it read-only for the message and
            // gives up ownership. The next edit in this builder then copies it first. For example,
            // after adding a and b, building gives the message [a, b]; a later add of c makes a
            // new list [a, b, c], and the message still sees [a, b].
            if (this.indAttributeBuilder_ == null) {
               if ((this.bitField0_ & 0x200000) != 0) {
                  this.indAttribute_ = Collections.unmodifiableList(this.indAttribute_);
                  this.bitField0_ &= 0xFFDFFFFF;
               }
               result.indAttribute_ = this.indAttribute_;
            } else {
               result.indAttribute_ = this.indAttributeBuilder_.build();
            }
            // Presence bits are written last, after every value has been copied.
            result.bitField0_ = to_bitField0_;
            // Lets the base builder reset its change tracking, so a parent builder is notified of
            // the next edit.
            onBuilt();
            return result;
         }

         @Override
         public Builder clone() {
            return super.clone();
         }

         @Override
         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         @Override
         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         @Override
         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         @Override
         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         @Override
         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         /**
          * Same-type messages take the fast field-by-field path. Any other Message goes through
          * the superclass's descriptor-based merge.
          */
         @Override
         public Builder mergeFrom(Message other) {
            if (other instanceof PrCmdTicketOper2) {
               return mergeFrom((PrCmdTicketOper2) other);
            }
            super.mergeFrom(other);
            return this;
         }

         /**
          * Fields present in other overwrite the ones here. Sub-messages merge recursively,
          * IndAttribute elements are appended, and unknown fields are merged. Merging the default
          * instance returns at once because it has nothing set. String fields are copied in their
          * raw form, with no decoding.
          */
         public Builder mergeFrom(PrCmdTicketOper2 other) {
            if (other == PrCmdTicketOper2.getDefaultInstance())
               return this;
            // Setters are used for scalars so that the presence bit and change notification are
            // handled in one place.
            if (other.hasRequestID()) {
               setRequestID(other.getRequestID());
            }
            if (other.hasSessionID()) {
               this.bitField0_ |= 0x2;
               this.sessionID_ = other.sessionID_;
               onChanged();
            }
            if (other.hasName()) {
               this.bitField0_ |= 0x4;
               this.name_ = other.name_;
               onChanged();
            }
            if (other.hasPrice()) {
               setPrice(other.getPrice());
            }
            if (other.hasMeasureUnit()) {
               setMeasureUnit(other.getMeasureUnit());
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
            if (other.hasSection()) {
               setSection(other.getSection());
            }
            if (other.hasExcise()) {
               setExcise(other.getExcise());
            }
            if (other.hasDeclaration()) {
               this.bitField0_ |= 0x2000;
               this.declaration_ = other.declaration_;
               onChanged();
            }
            if (other.hasCodCountry()) {
               this.bitField0_ |= 0x4000;
               this.codCountry_ = other.codCountry_;
               onChanged();
            }
            if (other.hasAgent()) {
               setAgent(other.getAgent());
            }
            if (other.hasAgentData()) {
               mergeAgentData(other.getAgentData());
            }
            if (other.hasPurveyorData()) {
               mergePurveyorData(other.getPurveyorData());
            }
            if (other.hasGoodCodeData()) {
               mergeGoodCodeData(other.getGoodCodeData());
            }
            if (other.hasAdditionalAttribute()) {
               this.bitField0_ |= 0x80000;
               this.additionalAttribute_ = other.additionalAttribute_;
               onChanged();
            }
            if (other.hasExtTextData()) {
               this.bitField0_ |= 0x100000;
               this.extTextData_ = other.extTextData_;
               onChanged();
            }
            // If this list is empty, it simply shares other's list and gives up ownership, so a
            // later add copies the list first. Otherwise it secures an owned ArrayList before
            // appending. For example, an empty builder merging [x] reuses that list, while a
            // builder already holding [a] ends up with [a, x].
            if (this.indAttributeBuilder_ == null) {
               if (!other.indAttribute_.isEmpty()) {
                  if (this.indAttribute_.isEmpty()) {
                     this.indAttribute_ = other.indAttribute_;
                     this.bitField0_ &= 0xFFDFFFFF;
                  } else {
                     ensureIndAttributeIsMutable();
                     this.indAttribute_.addAll(other.indAttribute_);
                  }
                  onChanged();
               }
            } else if (!other.indAttribute_.isEmpty()) {
               // An empty field builder is discarded and other's list adopted directly. The field
               // builder is re-created only when the runtime flag requires it.
               if (this.indAttributeBuilder_.isEmpty()) {
                  this.indAttributeBuilder_.dispose();
                  this.indAttributeBuilder_ = null;
                  this.indAttribute_ = other.indAttribute_;
                  this.bitField0_ &= 0xFFDFFFFF;
                  this.indAttributeBuilder_ = PrCmdTicketOper2.alwaysUseFieldBuilders
                        ? getIndAttributeFieldBuilder() : null;
               } else {
                  this.indAttributeBuilder_.addAllMessages(other.indAttribute_);
               }
            }
            // Unknown fields from other are combined with those already held, not replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
         }

         /**
          * Runs the same checks as the message's isInitialized but is not memoized, because
          * builder contents can change between calls.
          */
         @Override
         public final boolean isInitialized() {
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
            if (!hasTaxNum()) {
               return false;
            }
            if (hasGoodCodeData() && !getGoodCodeData().isInitialized()) {
               return false;
            }
            for (int i = 0; i < getIndAttributeCount(); i++) {
               if (!getIndAttribute(i).isInitialized()) {
                  return false;
               }
            }
            return true;
         }

         /**
          * Parses without the required-field check, then merges the result. If parsing fails, the
          * partly parsed message taken from the exception is still merged in the finally block.
          * The builder therefore keeps everything read before the error, and the original
          * IOException (unwrapped) is rethrown.
          */
         @Override
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
               throws IOException {
            PrCmdTicketOper2 parsedMessage = null;
            try {
               parsedMessage = PrCmdTicketOper2.PARSER.parsePartialFrom(input,
                     extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (PrCmdTicketOper2) e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
               }
            }
            return this;
         }

         @Override
         public boolean hasRequestID() {
            return ((this.bitField0_ & 0x1) != 0);
         }

         @Override
         public int getRequestID() {
            return this.requestID_;
         }

         /**
          * Sets the bit even for 0, so an explicit zero is serialized and hasRequestID returns
          * true.
          */
         public Builder setRequestID(int value) {
            this.bitField0_ |= 0x1;
            this.requestID_ = value;
            onChanged();
            return this;
         }

         /**
          * Clears presence and restores 0, so a later build omits the field and fails the required
          * check.
          */
         public Builder clearRequestID() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.requestID_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasSessionID() {
            return ((this.bitField0_ & 0x2) != 0);
         }

         /**
          * Same lazy decode-and-cache rule as the message's getter. Invalid UTF-8 bytes are
          * decoded again on each call and never replaced.
          */
         @Override
         public String getSessionID() {
            Object ref = this.sessionID_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.sessionID_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getSessionIDBytes() {
            Object ref = this.sessionID_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.sessionID_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         /**
          * getClass() throws NullPointerException for a null value before any state changes.
          */
         public Builder setSessionID(String value) {
            value.getClass();
            this.bitField0_ |= 0x2;
            this.sessionID_ = value;
            onChanged();
            return this;
         }

         /**
          * Restores the default instance's value, which is "", and clears presence.
          */
         public Builder clearSessionID() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.sessionID_ = PrCmdTicketOper2.getDefaultInstance().getSessionID();
            onChanged();
            return this;
         }

         /**
          * Stores the bytes without checking UTF-8. getSessionID decodes them later, replacing
          * invalid sequences in what it returns.
          */
         public Builder setSessionIDBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x2;
            this.sessionID_ = value;
            onChanged();
            return this;
         }

         @Override
         public boolean hasName() {
            return ((this.bitField0_ & 0x4) != 0);
         }

         @Override
         public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.name_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.name_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         public Builder setName(String value) {
            value.getClass();
            this.bitField0_ |= 0x4;
            this.name_ = value;
            onChanged();
            return this;
         }

         public Builder clearName() {
            this.bitField0_ &= 0xFFFFFFFB;
            this.name_ = PrCmdTicketOper2.getDefaultInstance().getName();
            onChanged();
            return this;
         }

         public Builder setNameBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x4;
            this.name_ = value;
            onChanged();
            return this;
         }

         @Override
         public boolean hasPrice() {
            return ((this.bitField0_ & 0x8) != 0);
         }

         @Override
         public long getPrice() {
            return this.price_;
         }

         /**
          * Any long is accepted. A negative value is written as unsigned 64-bit and takes the full
          * 10 varint bytes.
          */
         public Builder setPrice(long value) {
            this.bitField0_ |= 0x8;
            this.price_ = value;
            onChanged();
            return this;
         }

         public Builder clearPrice() {
            this.bitField0_ &= 0xFFFFFFF7;
            this.price_ = 0L;
            onChanged();
            return this;
         }

         @Override
         public boolean hasMeasureUnit() {
            return ((this.bitField0_ & 0x10) != 0);
         }

         @Override
         public int getMeasureUnit() {
            return this.measureUnit_;
         }

         public Builder setMeasureUnit(int value) {
            this.bitField0_ |= 0x10;
            this.measureUnit_ = value;
            onChanged();
            return this;
         }

         public Builder clearMeasureUnit() {
            this.bitField0_ &= 0xFFFFFFEF;
            this.measureUnit_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasCount() {
            return ((this.bitField0_ & 0x20) != 0);
         }

         @Override
         public int getCount() {
            return this.count_;
         }

         /**
          * A negative int is written as unsigned 32-bit in 5 varint bytes and reads back as the
          * same negative int.
          */
         public Builder setCount(int value) {
            this.bitField0_ |= 0x20;
            this.count_ = value;
            onChanged();
            return this;
         }

         public Builder clearCount() {
            this.bitField0_ &= 0xFFFFFFDF;
            this.count_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasSumWithDiscount() {
            return ((this.bitField0_ & 0x40) != 0);
         }

         @Override
         public long getSumWithDiscount() {
            return this.sumWithDiscount_;
         }

         public Builder setSumWithDiscount(long value) {
            this.bitField0_ |= 0x40;
            this.sumWithDiscount_ = value;
            onChanged();
            return this;
         }

         public Builder clearSumWithDiscount() {
            this.bitField0_ &= 0xFFFFFFBF;
            this.sumWithDiscount_ = 0L;
            onChanged();
            return this;
         }

         @Override
         public boolean hasTaxNum() {
            return ((this.bitField0_ & 0x80) != 0);
         }

         @Override
         public int getTaxNum() {
            return this.taxNum_;
         }

         public Builder setTaxNum(int value) {
            this.bitField0_ |= 0x80;
            this.taxNum_ = value;
            onChanged();
            return this;
         }

         public Builder clearTaxNum() {
            this.bitField0_ &= 0xFFFFFF7F;
            this.taxNum_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasTaxSum() {
            return ((this.bitField0_ & 0x100) != 0);
         }

         @Override
         public int getTaxSum() {
            return this.taxSum_;
         }

         public Builder setTaxSum(int value) {
            this.bitField0_ |= 0x100;
            this.taxSum_ = value;
            onChanged();
            return this;
         }

         public Builder clearTaxSum() {
            this.bitField0_ &= 0xFFFFFEFF;
            this.taxSum_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasCalculationSubject() {
            return ((this.bitField0_ & 0x200) != 0);
         }

         @Override
         public int getCalculationSubject() {
            return this.calculationSubject_;
         }

         public Builder setCalculationSubject(int value) {
            this.bitField0_ |= 0x200;
            this.calculationSubject_ = value;
            onChanged();
            return this;
         }

         public Builder clearCalculationSubject() {
            this.bitField0_ &= 0xFFFFFDFF;
            this.calculationSubject_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasPaymentMethod() {
            return ((this.bitField0_ & 0x400) != 0);
         }

         @Override
         public int getPaymentMethod() {
            return this.paymentMethod_;
         }

         public Builder setPaymentMethod(int value) {
            this.bitField0_ |= 0x400;
            this.paymentMethod_ = value;
            onChanged();
            return this;
         }

         public Builder clearPaymentMethod() {
            this.bitField0_ &= 0xFFFFFBFF;
            this.paymentMethod_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasSection() {
            return ((this.bitField0_ & 0x800) != 0);
         }

         @Override
         public int getSection() {
            return this.section_;
         }

         public Builder setSection(int value) {
            this.bitField0_ |= 0x800;
            this.section_ = value;
            onChanged();
            return this;
         }

         public Builder clearSection() {
            this.bitField0_ &= 0xFFFFF7FF;
            this.section_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasExcise() {
            return ((this.bitField0_ & 0x1000) != 0);
         }

         @Override
         public int getExcise() {
            return this.excise_;
         }

         public Builder setExcise(int value) {
            this.bitField0_ |= 0x1000;
            this.excise_ = value;
            onChanged();
            return this;
         }

         public Builder clearExcise() {
            this.bitField0_ &= 0xFFFFEFFF;
            this.excise_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasDeclaration() {
            return ((this.bitField0_ & 0x2000) != 0);
         }

         @Override
         public String getDeclaration() {
            Object ref = this.declaration_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.declaration_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getDeclarationBytes() {
            Object ref = this.declaration_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.declaration_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         public Builder setDeclaration(String value) {
            value.getClass();
            this.bitField0_ |= 0x2000;
            this.declaration_ = value;
            onChanged();
            return this;
         }

         public Builder clearDeclaration() {
            this.bitField0_ &= 0xFFFFDFFF;
            this.declaration_ = PrCmdTicketOper2.getDefaultInstance().getDeclaration();
            onChanged();
            return this;
         }

         public Builder setDeclarationBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x2000;
            this.declaration_ = value;
            onChanged();
            return this;
         }

         @Override
         public boolean hasCodCountry() {
            return ((this.bitField0_ & 0x4000) != 0);
         }

         @Override
         public String getCodCountry() {
            Object ref = this.codCountry_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.codCountry_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getCodCountryBytes() {
            Object ref = this.codCountry_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.codCountry_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         public Builder setCodCountry(String value) {
            value.getClass();
            this.bitField0_ |= 0x4000;
            this.codCountry_ = value;
            onChanged();
            return this;
         }

         public Builder clearCodCountry() {
            this.bitField0_ &= 0xFFFFBFFF;
            this.codCountry_ = PrCmdTicketOper2.getDefaultInstance().getCodCountry();
            onChanged();
            return this;
         }

         public Builder setCodCountryBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x4000;
            this.codCountry_ = value;
            onChanged();
            return this;
         }

         @Override
         public boolean hasAgent() {
            return ((this.bitField0_ & 0x8000) != 0);
         }

         @Override
         public int getAgent() {
            return this.agent_;
         }

         public Builder setAgent(int value) {
            this.bitField0_ |= 0x8000;
            this.agent_ = value;
            onChanged();
            return this;
         }

         public Builder clearAgent() {
            this.bitField0_ &= 0xFFFF7FFF;
            this.agent_ = 0;
            onChanged();
            return this;
         }

         @Override
         public boolean hasAgentData() {
            return ((this.bitField0_ & 0x10000) != 0);
         }

         @Override
         public PrAgentDataOuterClass.PrAgentData getAgentData() {
            if (this.agentDataBuilder_ == null) {
               return (this.agentData_ == null) ? PrAgentDataOuterClass.PrAgentData
                     .getDefaultInstance() : this.agentData_;
            }
            return this.agentDataBuilder_.getMessage();
         }

         /**
          * Without a field builder, rejects null explicitly. Either way, presence is set
          * afterwards.
          */
         public Builder setAgentData(PrAgentDataOuterClass.PrAgentData value) {
            if (this.agentDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               this.agentData_ = value;
               onChanged();
            } else {
               this.agentDataBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x10000;
            return this;
         }

         /**
          * Builds the given builder immediately, so later changes to builderForValue are not seen.
          * That build also applies PrAgentData's own initialization check.
          */
         public Builder setAgentData(PrAgentDataOuterClass.PrAgentData.Builder builderForValue) {
            if (this.agentDataBuilder_ == null) {
               this.agentData_ = builderForValue.build();
               onChanged();
            } else {
               this.agentDataBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x10000;
            return this;
         }

         /**
          * When AgentData is already present and non-default, merges value into a copy of it;
          * otherwise value simply replaces it. For example, merging into a builder with no
          * AgentData stores value as is and sets bit 0x10000.
          */
         public Builder mergeAgentData(PrAgentDataOuterClass.PrAgentData value) {
            if (this.agentDataBuilder_ == null) {
               if ((this.bitField0_ & 0x10000) != 0 && this.agentData_ != null
                     && this.agentData_ != PrAgentDataOuterClass.PrAgentData
                           .getDefaultInstance()) {
                  this.agentData_ = PrAgentDataOuterClass.PrAgentData.newBuilder(this.agentData_)
                        .mergeFrom(value).buildPartial();
               } else {
                  this.agentData_ = value;
               }
               onChanged();
            } else {
               this.agentDataBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x10000;
            return this;
         }

         /**
          * Drops the value, or clears the field builder in place, and removes presence.
          */
         public Builder clearAgentData() {
            if (this.agentDataBuilder_ == null) {
               this.agentData_ = null;
               onChanged();
            } else {
               this.agentDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFEFFFF;
            return this;
         }

         /**
          * Marks AgentData present before anything is set on it. Even untouched, it will be
          * written as an empty sub-message (3 bytes, per the size rules).
          */
         public PrAgentDataOuterClass.PrAgentData.Builder getAgentDataBuilder() {
            this.bitField0_ |= 0x10000;
            onChanged();
            return (PrAgentDataOuterClass.PrAgentData.Builder) getAgentDataFieldBuilder()
                  .getBuilder();
         }

         /**
          * Reads through the field builder when one exists, so callers see edits made through
          * getAgentDataBuilder.
          */
         @Override
         public PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder() {
            if (this.agentDataBuilder_ != null) {
               return this.agentDataBuilder_.getMessageOrBuilder();
            }
            return (this.agentData_ == null) ? PrAgentDataOuterClass.PrAgentData
                  .getDefaultInstance() : this.agentData_;
         }

         /**
          * Creates the field builder around the current value, or the default one, and the parent
          * link used for change notification. The plain field is then nulled so that only one copy
          * exists.
          */
         private SingleFieldBuilderV3<PrAgentDataOuterClass.PrAgentData, PrAgentDataOuterClass.PrAgentData.Builder, PrAgentDataOuterClass.PrAgentDataOrBuilder> getAgentDataFieldBuilder() {
            if (this.agentDataBuilder_ == null) {
               this.agentDataBuilder_ = new SingleFieldBuilderV3<>(
                     getAgentData(), getParentForChildren(),
                     isClean());
               this.agentData_ = null;
            }
            return this.agentDataBuilder_;
         }

         @Override
         public boolean hasPurveyorData() {
            return ((this.bitField0_ & 0x20000) != 0);
         }

         @Override
         public PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData() {
            if (this.purveyorDataBuilder_ == null) {
               return (this.purveyorData_ == null) ? PrPurveyorDataOuterClass.PrPurveyorData
                     .getDefaultInstance() : this.purveyorData_;
            }
            return this.purveyorDataBuilder_.getMessage();
         }

         public Builder setPurveyorData(PrPurveyorDataOuterClass.PrPurveyorData value) {
            if (this.purveyorDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               this.purveyorData_ = value;
               onChanged();
            } else {
               this.purveyorDataBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x20000;
            return this;
         }

         public Builder setPurveyorData(PrPurveyorDataOuterClass.PrPurveyorData.Builder builderForValue) {
            if (this.purveyorDataBuilder_ == null) {
               this.purveyorData_ = builderForValue.build();
               onChanged();
            } else {
               this.purveyorDataBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x20000;
            return this;
         }

         /**
          * Same merge-or-replace rule as mergeAgentData, using presence bit 0x20000.
          */
         public Builder mergePurveyorData(PrPurveyorDataOuterClass.PrPurveyorData value) {
            if (this.purveyorDataBuilder_ == null) {
               if ((this.bitField0_ & 0x20000) != 0 && this.purveyorData_ != null
                     && this.purveyorData_ != PrPurveyorDataOuterClass.PrPurveyorData
                           .getDefaultInstance()) {
                  this.purveyorData_ = PrPurveyorDataOuterClass.PrPurveyorData
                        .newBuilder(this.purveyorData_).mergeFrom(value).buildPartial();
               } else {
                  this.purveyorData_ = value;
               }
               onChanged();
            } else {
               this.purveyorDataBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x20000;
            return this;
         }

         public Builder clearPurveyorData() {
            if (this.purveyorDataBuilder_ == null) {
               this.purveyorData_ = null;
               onChanged();
            } else {
               this.purveyorDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFDFFFF;
            return this;
         }

         /**
          * Like getAgentDataBuilder, sets presence immediately, so an untouched result is still
          * serialized as an empty sub-message.
          */
         public PrPurveyorDataOuterClass.PrPurveyorData.Builder getPurveyorDataBuilder() {
            this.bitField0_ |= 0x20000;
            onChanged();
            return (PrPurveyorDataOuterClass.PrPurveyorData.Builder) getPurveyorDataFieldBuilder()
                  .getBuilder();
         }

         @Override
         public PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder() {
            if (this.purveyorDataBuilder_ != null) {
               return this.purveyorDataBuilder_.getMessageOrBuilder();
            }
            return (this.purveyorData_ == null) ? PrPurveyorDataOuterClass.PrPurveyorData
                  .getDefaultInstance() : this.purveyorData_;
         }

         private SingleFieldBuilderV3<PrPurveyorDataOuterClass.PrPurveyorData, PrPurveyorDataOuterClass.PrPurveyorData.Builder, PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder> getPurveyorDataFieldBuilder() {
            if (this.purveyorDataBuilder_ == null) {
               this.purveyorDataBuilder_ = new SingleFieldBuilderV3<>(
                     getPurveyorData(), getParentForChildren(),
                     isClean());
               this.purveyorData_ = null;
            }
            return this.purveyorDataBuilder_;
         }

         @Override
         public boolean hasGoodCodeData() {
            return ((this.bitField0_ & 0x40000) != 0);
         }

         @Override
         public PrGoodCodeData2OuterClass.PrGoodCodeData2 getGoodCodeData() {
            if (this.goodCodeDataBuilder_ == null) {
               return (this.goodCodeData_ == null) ? PrGoodCodeData2OuterClass.PrGoodCodeData2
                     .getDefaultInstance() : this.goodCodeData_;
            }
            return this.goodCodeDataBuilder_.getMessage();
         }

         public Builder setGoodCodeData(PrGoodCodeData2OuterClass.PrGoodCodeData2 value) {
            if (this.goodCodeDataBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               this.goodCodeData_ = value;
               onChanged();
            } else {
               this.goodCodeDataBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x40000;
            return this;
         }

         public Builder setGoodCodeData(PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder builderForValue) {
            if (this.goodCodeDataBuilder_ == null) {
               this.goodCodeData_ = builderForValue.build();
               onChanged();
            } else {
               this.goodCodeDataBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x40000;
            return this;
         }

         /**
          * Same merge-or-replace rule as mergeAgentData, using presence bit 0x40000.
          */
         public Builder mergeGoodCodeData(PrGoodCodeData2OuterClass.PrGoodCodeData2 value) {
            if (this.goodCodeDataBuilder_ == null) {
               if ((this.bitField0_ & 0x40000) != 0 && this.goodCodeData_ != null
                     && this.goodCodeData_ != PrGoodCodeData2OuterClass.PrGoodCodeData2
                           .getDefaultInstance()) {
                  this.goodCodeData_ = PrGoodCodeData2OuterClass.PrGoodCodeData2
                        .newBuilder(this.goodCodeData_).mergeFrom(value).buildPartial();
               } else {
                  this.goodCodeData_ = value;
               }
               onChanged();
            } else {
               this.goodCodeDataBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x40000;
            return this;
         }

         public Builder clearGoodCodeData() {
            if (this.goodCodeDataBuilder_ == null) {
               this.goodCodeData_ = null;
               onChanged();
            } else {
               this.goodCodeDataBuilder_.clear();
            }
            this.bitField0_ &= 0xFFFBFFFF;
            return this;
         }

         /**
          * Sets presence immediately. An empty GoodCodeData still has to satisfy PrGoodCodeData2's
          * own initialization check for build() to succeed.
          */
         public PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder getGoodCodeDataBuilder() {
            this.bitField0_ |= 0x40000;
            onChanged();
            return (PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder) getGoodCodeDataFieldBuilder()
                  .getBuilder();
         }

         @Override
         public PrGoodCodeData2OuterClass.PrGoodCodeData2OrBuilder getGoodCodeDataOrBuilder() {
            if (this.goodCodeDataBuilder_ != null) {
               return this.goodCodeDataBuilder_.getMessageOrBuilder();
            }
            return (this.goodCodeData_ == null) ? PrGoodCodeData2OuterClass.PrGoodCodeData2
                  .getDefaultInstance() : this.goodCodeData_;
         }

         private SingleFieldBuilderV3<PrGoodCodeData2OuterClass.PrGoodCodeData2, PrGoodCodeData2OuterClass.PrGoodCodeData2.Builder, PrGoodCodeData2OuterClass.PrGoodCodeData2OrBuilder> getGoodCodeDataFieldBuilder() {
            if (this.goodCodeDataBuilder_ == null) {
               this.goodCodeDataBuilder_ = new SingleFieldBuilderV3<>(
                     getGoodCodeData(), getParentForChildren(),
                     isClean());
               this.goodCodeData_ = null;
            }
            return this.goodCodeDataBuilder_;
         }

         @Override
         public boolean hasAdditionalAttribute() {
            return ((this.bitField0_ & 0x80000) != 0);
         }

         @Override
         public String getAdditionalAttribute() {
            Object ref = this.additionalAttribute_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.additionalAttribute_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getAdditionalAttributeBytes() {
            Object ref = this.additionalAttribute_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.additionalAttribute_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         public Builder setAdditionalAttribute(String value) {
            value.getClass();
            this.bitField0_ |= 0x80000;
            this.additionalAttribute_ = value;
            onChanged();
            return this;
         }

         public Builder clearAdditionalAttribute() {
            this.bitField0_ &= 0xFFF7FFFF;
            this.additionalAttribute_ = PrCmdTicketOper2.getDefaultInstance()
                  .getAdditionalAttribute();
            onChanged();
            return this;
         }

         public Builder setAdditionalAttributeBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x80000;
            this.additionalAttribute_ = value;
            onChanged();
            return this;
         }

         @Override
         public boolean hasExtTextData() {
            return ((this.bitField0_ & 0x100000) != 0);
         }

         @Override
         public String getExtTextData() {
            Object ref = this.extTextData_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString) ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.extTextData_ = s;
               }
               return s;
            }
            return (String) ref;
         }

         @Override
         public ByteString getExtTextDataBytes() {
            Object ref = this.extTextData_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String) ref);
               this.extTextData_ = b;
               return b;
            }
            return (ByteString) ref;
         }

         public Builder setExtTextData(String value) {
            value.getClass();
            this.bitField0_ |= 0x100000;
            this.extTextData_ = value;
            onChanged();
            return this;
         }

         public Builder clearExtTextData() {
            this.bitField0_ &= 0xFFEFFFFF;
            this.extTextData_ = PrCmdTicketOper2.getDefaultInstance().getExtTextData();
            onChanged();
            return this;
         }

         public Builder setExtTextDataBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 0x100000;
            this.extTextData_ = value;
            onChanged();
            return this;
         }

         /**
          * Copy-on-write step: when the builder does not own the current list (empty default or
          * one shared with a message), it copies the list into a new ArrayList before any edit.
          * Messages already built keep their contents.
          */
         private void ensureIndAttributeIsMutable() {
            if ((this.bitField0_ & 0x200000) == 0) {
               this.indAttribute_ = new ArrayList<>(this.indAttribute_);
               this.bitField0_ |= 0x200000;
            }
         }

         /**
          * Returns a read-only view, not a copy. While the builder owns the ArrayList, later
          * in-place edits show through this view.
          */
         @Override
         public List<PrIndAttributeOuterClass.PrIndAttribute> getIndAttributeList() {
            if (this.indAttributeBuilder_ == null) {
               return Collections.unmodifiableList(this.indAttribute_);
            }
            return this.indAttributeBuilder_.getMessageList();
         }

         @Override
         public int getIndAttributeCount() {
            if (this.indAttributeBuilder_ == null) {
               return this.indAttribute_.size();
            }
            return this.indAttributeBuilder_.getCount();
         }

         @Override
         public PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index) {
            if (this.indAttributeBuilder_ == null) {
               return this.indAttribute_.get(index);
            }
            return this.indAttributeBuilder_.getMessage(index);
         }

         /**
          * Index rules follow List.set, so an index outside 0..count-1 throws
          * IndexOutOfBoundsException.
          */
         public Builder setIndAttribute(int index, PrIndAttributeOuterClass.PrIndAttribute value) {
            if (this.indAttributeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               ensureIndAttributeIsMutable();
               this.indAttribute_.set(index, value);
               onChanged();
            } else {
               this.indAttributeBuilder_.setMessage(index, value);
            }
            return this;
         }

         /**
          * Builds builderForValue immediately, so later changes to it are not reflected in the
          * list.
          */
         public Builder setIndAttribute(int index, PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
            if (this.indAttributeBuilder_ == null) {
               ensureIndAttributeIsMutable();
               this.indAttribute_.set(index, builderForValue.build());
               onChanged();
            } else {
               this.indAttributeBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
         }

         public Builder addIndAttribute(PrIndAttributeOuterClass.PrIndAttribute value) {
            if (this.indAttributeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               ensureIndAttributeIsMutable();
               this.indAttribute_.add(value);
               onChanged();
            } else {
               this.indAttributeBuilder_.addMessage(value);
            }
            return this;
         }

         /**
          * Inserts at index and shifts later elements right. Valid indexes run from 0 to the
          * current count inclusive.
          */
         public Builder addIndAttribute(int index, PrIndAttributeOuterClass.PrIndAttribute value) {
            if (this.indAttributeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }
               ensureIndAttributeIsMutable();
               this.indAttribute_.add(index, value);
               onChanged();
            } else {
               this.indAttributeBuilder_.addMessage(index, value);
            }
            return this;
         }

         public Builder addIndAttribute(PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
            if (this.indAttributeBuilder_ == null) {
               ensureIndAttributeIsMutable();
               this.indAttribute_.add(builderForValue.build());
               onChanged();
            } else {
               this.indAttributeBuilder_.addMessage(builderForValue.build());
            }
            return this;
         }

         public Builder addIndAttribute(int index, PrIndAttributeOuterClass.PrIndAttribute.Builder builderForValue) {
            if (this.indAttributeBuilder_ == null) {
               ensureIndAttributeIsMutable();
               this.indAttribute_.add(index, builderForValue.build());
               onChanged();
            } else {
               this.indAttributeBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
         }

         /**
          * Appends the values in iteration order after the existing elements.
          */
         public Builder addAllIndAttribute(Iterable<? extends PrIndAttributeOuterClass.PrIndAttribute> values) {
            if (this.indAttributeBuilder_ == null) {
               ensureIndAttributeIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.indAttribute_);
               onChanged();
            } else {
               this.indAttributeBuilder_.addAllMessages(values);
            }
            return this;
         }

         /**
          * Without a field builder, returns to the shared empty list and drops ownership, so the
          * next add starts a fresh ArrayList.
          */
         public Builder clearIndAttribute() {
            if (this.indAttributeBuilder_ == null) {
               this.indAttribute_ = Collections.emptyList();
               this.bitField0_ &= 0xFFDFFFFF;
               onChanged();
            } else {
               this.indAttributeBuilder_.clear();
            }
            return this;
         }

         /**
          * Removes by position and shifts later elements left.
          */
         public Builder removeIndAttribute(int index) {
            if (this.indAttributeBuilder_ == null) {
               ensureIndAttributeIsMutable();
               this.indAttribute_.remove(index);
               onChanged();
            } else {
               this.indAttributeBuilder_.remove(index);
            }
            return this;
         }

         /**
          * Forces the list into field-builder mode if needed. The returned builder edits that
          * element in place.
          */
         public PrIndAttributeOuterClass.PrIndAttribute.Builder getIndAttributeBuilder(int index) {
            return (PrIndAttributeOuterClass.PrIndAttribute.Builder) getIndAttributeFieldBuilder()
                  .getBuilder(index);
         }

         @Override
         public PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(int index) {
            if (this.indAttributeBuilder_ == null) {
               return this.indAttribute_.get(index);
            }
            return this.indAttributeBuilder_.getMessageOrBuilder(index);
         }

         @Override
         public List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder> getIndAttributeOrBuilderList() {
            if (this.indAttributeBuilder_ != null) {
               return this.indAttributeBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.indAttribute_);
         }

         /**
          * Appends a default-valued element and returns its builder. The element counts toward the
          * list at once, even if it is never edited.
          */
         public PrIndAttributeOuterClass.PrIndAttribute.Builder addIndAttributeBuilder() {
            return (PrIndAttributeOuterClass.PrIndAttribute.Builder) getIndAttributeFieldBuilder()
                  .addBuilder(
                        PrIndAttributeOuterClass.PrIndAttribute
                              .getDefaultInstance());
         }

         public PrIndAttributeOuterClass.PrIndAttribute.Builder addIndAttributeBuilder(int index) {
            return (PrIndAttributeOuterClass.PrIndAttribute.Builder) getIndAttributeFieldBuilder()
                  .addBuilder(
                        index,
                        PrIndAttributeOuterClass.PrIndAttribute
                              .getDefaultInstance());
         }

         public List<PrIndAttributeOuterClass.PrIndAttribute.Builder> getIndAttributeBuilderList() {
            return getIndAttributeFieldBuilder().getBuilderList();
         }

         /**
          * Passes the ownership bit so the field builder knows whether it may edit the list in
          * place or must copy it first. indAttribute_ is then nulled and all access goes through
          * the field builder.
          */
         private RepeatedFieldBuilderV3<PrIndAttributeOuterClass.PrIndAttribute, PrIndAttributeOuterClass.PrIndAttribute.Builder, PrIndAttributeOuterClass.PrIndAttributeOrBuilder> getIndAttributeFieldBuilder() {
            if (this.indAttributeBuilder_ == null) {
               this.indAttributeBuilder_ = new RepeatedFieldBuilderV3<>(
                     this.indAttribute_, ((this.bitField0_ & 0x200000) != 0),
                     getParentForChildren(), isClean());
               this.indAttribute_ = null;
            }
            return this.indAttributeBuilder_;
         }

         @Override
         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         @Override
         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }

      /**
       * Has every field absent and the list empty. mergeFrom compares against it by identity to
       * skip no-op merges.
       */
      private static final PrCmdTicketOper2 DEFAULT_INSTANCE = new PrCmdTicketOper2();

      public static PrCmdTicketOper2 getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Direct use of this field is marked deprecated; parser() and getParserForType return the
       * same object.
       */
      @Deprecated
      public static final Parser<PrCmdTicketOper2> PARSER = new AbstractParser<PrCmdTicketOper2>() {
         @Override
         public PrCmdTicketOper2 parsePartialFrom(CodedInputStream input,
               ExtensionRegistryLite extensionRegistry)
               throws InvalidProtocolBufferException {
            // Returns the message straight from the parsing constructor, without the
            // required-field check. Callers such as parseFrom apply that check.
            return new PrCmdTicketOper2(input, extensionRegistry);
         }
      };

      public static Parser<PrCmdTicketOper2> parser() {
         return PARSER;
      }

      @Override
      public Parser<PrCmdTicketOper2> getParserForType() {
         return PARSER;
      }

      @Override
      public PrCmdTicketOper2 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }
   }

   /**
    * Read-only contract implemented by both the message and its Builder, so code that only reads
    * fields can accept either.
    */
   public static interface PrCmdTicketOper2OrBuilder extends MessageOrBuilder {
      boolean hasRequestID();

      int getRequestID();

      boolean hasSessionID();

      String getSessionID();

      ByteString getSessionIDBytes();

      boolean hasName();

      String getName();

      ByteString getNameBytes();

      boolean hasPrice();

      long getPrice();

      boolean hasMeasureUnit();

      int getMeasureUnit();

      boolean hasCount();

      int getCount();

      boolean hasSumWithDiscount();

      long getSumWithDiscount();

      boolean hasTaxNum();

      int getTaxNum();

      boolean hasTaxSum();

      int getTaxSum();

      boolean hasCalculationSubject();

      int getCalculationSubject();

      boolean hasPaymentMethod();

      int getPaymentMethod();

      boolean hasSection();

      int getSection();

      boolean hasExcise();

      int getExcise();

      boolean hasDeclaration();

      String getDeclaration();

      ByteString getDeclarationBytes();

      boolean hasCodCountry();

      String getCodCountry();

      ByteString getCodCountryBytes();

      boolean hasAgent();

      int getAgent();

      boolean hasAgentData();

      PrAgentDataOuterClass.PrAgentData getAgentData();

      PrAgentDataOuterClass.PrAgentDataOrBuilder getAgentDataOrBuilder();

      boolean hasPurveyorData();

      PrPurveyorDataOuterClass.PrPurveyorData getPurveyorData();

      PrPurveyorDataOuterClass.PrPurveyorDataOrBuilder getPurveyorDataOrBuilder();

      boolean hasGoodCodeData();

      PrGoodCodeData2OuterClass.PrGoodCodeData2 getGoodCodeData();

      PrGoodCodeData2OuterClass.PrGoodCodeData2OrBuilder getGoodCodeDataOrBuilder();

      boolean hasAdditionalAttribute();

      String getAdditionalAttribute();

      ByteString getAdditionalAttributeBytes();

      boolean hasExtTextData();

      String getExtTextData();

      ByteString getExtTextDataBytes();

      List<PrIndAttributeOuterClass.PrIndAttribute> getIndAttributeList();

      PrIndAttributeOuterClass.PrIndAttribute getIndAttribute(int index);

      int getIndAttributeCount();

      List<? extends PrIndAttributeOuterClass.PrIndAttributeOrBuilder> getIndAttributeOrBuilderList();

      PrIndAttributeOuterClass.PrIndAttributeOrBuilder getIndAttributeOrBuilder(int index);
   }
}
