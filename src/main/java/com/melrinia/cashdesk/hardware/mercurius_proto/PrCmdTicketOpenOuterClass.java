/*
 * Defines the PrCmdTicketOpen protobuf message, which has sixteen fields. Three are required: a
 * nested PrCmdCommonSessionParam, PaymentType and TaxVariant. The rest are optional strings,
 * uint32 values and a nested PrDate_T. Incoming bytes reach the private stream constructor through
 * the static parseFrom overloads and PARSER; the constructor decodes each tag into a field and
 * sets that field's presence bit in bitField0_. Outgoing messages are assembled in the nested
 * Builder, whose setters use the same bit layout, and whose build() throws when a required field
 * is missing. writeTo and getSerializedSize then handle only the fields whose bits are set, in
 * field-number order, followed by any unrecognised fields kept from parsing.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Container for the message type and its file-level descriptor. The private constructor means it
 * is used only through its static members and nested types.
 */
public final class PrCmdTicketOpenOuterClass {
    private PrCmdTicketOpenOuterClass() {}
    /**
     * No extensions are declared next to this message, so this adds nothing to the registry; it
     * can still be called as part of a registration routine that covers many message types.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // A full ExtensionRegistry is also an ExtensionRegistryLite, and the cast picks the lite
        // overload above. Without the cast, overload resolution would choose this same method
        // again and recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented by both the immutable message and its Builder, so code that only
     * inspects fields can accept either one. For every field, hasX reports the presence bit and
     * getX returns the stored value or the type default. String fields also expose their UTF-8
     * bytes. The two message fields expose an OrBuilder view which, on a Builder, can read an open
     * nested builder without building it first.
     */
    public interface PrCmdTicketOpenOrBuilder extends MessageOrBuilder {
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
         * <code>optional uint32 AutomatNum = 4;</code>
         * @return Whether the automatNum field is set.
         */
        boolean hasAutomatNum();
        /**
         * <code>optional uint32 AutomatNum = 4;</code>
         * @return The automatNum.
         */
        int getAutomatNum();

        /**
         * <code>optional string CustomerName = 5;</code>
         * @return Whether the customerName field is set.
         */
        boolean hasCustomerName();
        /**
         * <code>optional string CustomerName = 5;</code>
         * @return The customerName.
         */
        String getCustomerName();
        /**
         * <code>optional string CustomerName = 5;</code>
         * @return The bytes for customerName.
         */
        ByteString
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
        String getCustomerINN();
        /**
         * <code>optional string CustomerINN = 6;</code>
         * @return The bytes for customerINN.
         */
        ByteString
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
        String getSenderEmail();
        /**
         * <code>optional string SenderEmail = 7;</code>
         * @return The bytes for senderEmail.
         */
        ByteString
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
        String getAddressSettle();
        /**
         * <code>optional string AddressSettle = 8;</code>
         * @return The bytes for addressSettle.
         */
        ByteString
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
        String getPlaceSettle();
        /**
         * <code>optional string PlaceSettle = 9;</code>
         * @return The bytes for placeSettle.
         */
        ByteString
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
         * <code>optional string CauseName = 11;</code>
         * @return Whether the causeName field is set.
         */
        boolean hasCauseName();
        /**
         * <code>optional string CauseName = 11;</code>
         * @return The causeName.
         */
        String getCauseName();
        /**
         * <code>optional string CauseName = 11;</code>
         * @return The bytes for causeName.
         */
        ByteString
                getCauseNameBytes();

        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         * @return Whether the causeDocDate field is set.
         */
        boolean hasCauseDocDate();
        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         * @return The causeDocDate.
         */
        GeneralStructures.PrDate_T getCauseDocDate();
        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         */
        GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder();

        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return Whether the causeDocNum field is set.
         */
        boolean hasCauseDocNum();
        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return The causeDocNum.
         */
        String getCauseDocNum();
        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return The bytes for causeDocNum.
         */
        ByteString
                getCauseDocNumBytes();

        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return Whether the additionalAttribute field is set.
         */
        boolean hasAdditionalAttribute();
        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return The additionalAttribute.
         */
        String getAdditionalAttribute();
        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return The bytes for additionalAttribute.
         */
        ByteString
                getAdditionalAttributeBytes();

        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return Whether the userAttributeName field is set.
         */
        boolean hasUserAttributeName();
        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return The userAttributeName.
         */
        String getUserAttributeName();
        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return The bytes for userAttributeName.
         */
        ByteString
                getUserAttributeNameBytes();

        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return Whether the userAttributeVal field is set.
         */
        boolean hasUserAttributeVal();
        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return The userAttributeVal.
         */
        String getUserAttributeVal();
        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return The bytes for userAttributeVal.
         */
        ByteString
                getUserAttributeValBytes();
    }
    /**
     * Protobuf type {@code PrCmdTicketOpen}
     */
    public  static final class PrCmdTicketOpen extends
            GeneratedMessageV3 implements
            PrCmdTicketOpenOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use PrCmdTicketOpen.newBuilder() to construct.
        private PrCmdTicketOpen(GeneratedMessageV3.Builder<?> builder) {
            // Called only from Builder.buildPartial, which then writes every field value and the
            // final bitField0_ into the new instance itself; the values assigned by the
            // no-argument constructor are not used on this path.
            super(builder);
        }
        /**
         * Gives all ten string fields an empty String, so their getters never return null even
         * when the field is absent. Numeric fields keep Java's 0 and the two message fields stay
         * null, which their getters replace with default instances. DEFAULT_INSTANCE and the
         * parsing constructor both start from this state.
         */
        private PrCmdTicketOpen() {
            customerName_ = "";
            customerINN_ = "";
            senderEmail_ = "";
            addressSettle_ = "";
            placeSettle_ = "";
            causeName_ = "";
            causeDocNum_ = "";
            additionalAttribute_ = "";
            userAttributeName_ = "";
            userAttributeVal_ = "";
        }

        /**
         * Gives the GeneratedMessageV3 base a fresh empty instance when it needs one. The
         * parameter type only distinguishes this signature and carries no data.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrCmdTicketOpen();
        }

        /**
         * Tags the parsing constructor did not recognise, kept so that writeTo, getSerializedSize,
         * equals and hashCode all account for them and a received message can be written out again
         * with those fields still present.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes one message from the stream by reading tags until the input ends or
         * parseUnknownField reports an end-group tag. Each tag is the field number shifted left
         * three bits, ORed with the wire type: tag 10 is field 1 as a length-delimited message,
         * and tag 16 is field 2 as a varint. If decoding fails, the fields read so far stay
         * attached to the thrown exception so that Builder.mergeFrom can keep them.
         */
        private PrCmdTicketOpen(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Checked before any bytes are read, so a missing registry fails at once instead of
            // partway through a nested message that would need it.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every unrecognised tag with its value. The finally block attaches it to the
            // message whether parsing succeeds or fails.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input is used up. This is the normal way the
                        // loop ends for a message read from a byte array or buffer.
                        case 0:
                            done = true;
                            break;
                        // Field 1 uses tag 10, from 1 << 3 | 2. If the field already appeared
                        // earlier in the same input, bit 0x1 is set, and the earlier value is
                        // turned into a builder so that the new occurrence is merged into it
                        // rather than replacing it. Protobuf uses this rule for a singular message
                        // field that is sent more than once.
                        case 10: {
                            PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) != 0)) {
                                subBuilder = queryParams_.toBuilder();
                            }
                            // The new occurrence is parsed as a separate message first. The merge
                            // below then lays it over the earlier copy, so a subfield present in
                            // both takes the later value and a subfield present only in the
                            // earlier copy survives.
                            queryParams_ = input.readMessage(PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(queryParams_);
                                // buildPartial is used because required fields inside the nested
                                // message are checked later by isInitialized, not while bytes are
                                // being decoded.
                                queryParams_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Field 2 is a varint with tag 16 (2 << 3). For scalar fields a later
                        // occurrence simply overwrites an earlier one. The uint32 value lives in a
                        // Java int, so a wire value of 4294967295 reads back as -1 and one of
                        // 2147483648 reads back as -2147483648.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            paymentType_ = input.readUInt32();
                            break;
                        }
                        // Field 3 uses tag 24 (3 << 3) and follows the same last-value-wins rule
                        // as field 2. It is the third of the required fields that isInitialized
                        // checks.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            taxVariant_ = input.readUInt32();
                            break;
                        }
                        // Field 4 uses tag 32 (4 << 3). It is optional, so a message without it
                        // still passes isInitialized.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            automatNum_ = input.readUInt32();
                            break;
                        }
                        // Field 5 is length-delimited, with tag 42 (5 << 3 | 2). The raw bytes are
                        // stored without UTF-8 decoding; getCustomerName decodes them on first
                        // access and caches the String only if the bytes are valid.
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            customerName_ = bs;
                            break;
                        }
                        // Field 6 uses tag 50. Like field 5, it is stored as bytes and decoded
                        // when first read as a String.
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            customerINN_ = bs;
                            break;
                        }
                        // Field 7 uses tag 58 (7 << 3 | 2). The bytes are kept raw until
                        // getSenderEmail is called.
                        case 58: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            senderEmail_ = bs;
                            break;
                        }
                        // Field 8 uses tag 66. It is stored as bytes, and a repeated occurrence
                        // replaces the earlier one because only message fields merge.
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            addressSettle_ = bs;
                            break;
                        }
                        // Field 9 uses tag 74 (9 << 3 | 2). It is stored as undecoded bytes.
                        case 74: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000100;
                            placeSettle_ = bs;
                            break;
                        }
                        // Field 10 uses tag 80 (10 << 3). It is a plain varint, read like fields 2
                        // to 4, and sets bit 0x200, which is 1 << 9.
                        case 80: {
                            bitField0_ |= 0x00000200;
                            correctionType_ = input.readUInt32();
                            break;
                        }
                        // Field 11 uses tag 90. It is stored as bytes under bit 0x400.
                        case 90: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000400;
                            causeName_ = bs;
                            break;
                        }
                        // Field 12 uses tag 98 (12 << 3 | 2). It is the second nested message and
                        // is merged with any earlier occurrence exactly as field 1 is, using bit
                        // 0x800 to detect that earlier value.
                        case 98: {
                            GeneralStructures.PrDate_T.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000800) != 0)) {
                                subBuilder = causeDocDate_.toBuilder();
                            }
                            causeDocDate_ = input.readMessage(GeneralStructures.PrDate_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(causeDocDate_);
                                causeDocDate_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000800;
                            break;
                        }
                        // Field 13 uses tag 106, bit 0x1000. Its bytes are decoded on demand by
                        // getCauseDocNum.
                        case 106: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00001000;
                            causeDocNum_ = bs;
                            break;
                        }
                        // Field 14 uses tag 114, bit 0x2000. It is stored raw like the other
                        // string fields.
                        case 114: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00002000;
                            additionalAttribute_ = bs;
                            break;
                        }
                        // Field 15 uses tag 122 (15 << 3 | 2), the highest tag that still fits in
                        // one varint byte.
                        case 122: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00004000;
                            userAttributeName_ = bs;
                            break;
                        }
                        // Field 16 gives 16 << 3 | 2 = 130. That is above 127, so its tag takes
                        // two varint bytes on the wire. readTag still returns it as one int, so
                        // the switch needs no special handling.
                        case 130: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00008000;
                            userAttributeVal_ = bs;
                            break;
                        }
                        // Any other tag lands here, including fields this schema does not list.
                        // Its value is stored in unknownFields. parseUnknownField returns false on
                        // an end-group tag, which ends this message.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom retrieve it with
                // getUnfinishedMessage and keep the fields decoded before the error.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                // Raised when a nested message fails a required-field check while being read. It
                // is converted so that callers see a single exception type, still carrying the
                // partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain stream failures are wrapped into the same exception type and also carry
                // the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even the unfinished message attached to an
                // exception has a built, non-null unknown field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the message descriptor that the outer class's static block takes from the file
         * descriptor. The Builder's getDescriptor returns the same object.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PrCmdTicketOpenOuterClass.internal_static_PrCmdTicketOpen_descriptor;
        }

        /**
         * Reflection table used by the base class for descriptor-driven calls such as getField and
         * setField. ensureFieldAccessorsInitialized links the names listed in the static block to
         * the accessor methods of this class and of Builder.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PrCmdTicketOpenOuterClass.internal_static_PrCmdTicketOpen_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrCmdTicketOpen.class, Builder.class);
        }

        /**
         * Holds one presence bit per field, in field-number order: field n uses 1 << (n - 1), so
         * field 1 is 0x1 and field 16 is 0x8000. Numeric fields default to 0, so this bit is the
         * only way to tell an explicit 0 from an absent field. A message with only the three
         * required fields set has the value 0x7.
         */
        private int bitField0_;
        public static final int QUERYPARAMS_FIELD_NUMBER = 1;
        /**
         * Null when field 1 was not parsed or set. Both getters below replace null with the shared
         * default instance.
         */
        private PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam queryParams_;
        /**
         * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
         * @return Whether the queryParams field is set.
         */
        @Override
        public boolean hasQueryParams() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
         * @return The queryParams.
         */
        @Override
        public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam getQueryParams() {
            // Returning the default instance instead of null means chained reads such as
            // getQueryParams().isInitialized() work on a message that lacks the field. Callers
            // that need to know whether the field was sent must use hasQueryParams instead.
            return queryParams_ == null ? PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
        }
        /**
         * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
         */
        @Override
        public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
            return queryParams_ == null ? PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance() : queryParams_;
        }

        public static final int PAYMENTTYPE_FIELD_NUMBER = 2;
        /**
         * Holds the uint32 value in a signed int. hasPaymentType, not a nonzero value, tells
         * whether the field was present, because a sent 0 and an absent field both read as 0 here.
         */
        private int paymentType_;
        /**
         * <code>required uint32 PaymentType = 2;</code>
         * @return Whether the paymentType field is set.
         */
        @Override
        public boolean hasPaymentType() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>required uint32 PaymentType = 2;</code>
         * @return The paymentType.
         */
        @Override
        public int getPaymentType() {
            // Returns the raw int even when the presence bit is clear, in which case it is 0.
            return paymentType_;
        }

        public static final int TAXVARIANT_FIELD_NUMBER = 3;
        /**
         * Second required numeric field. Storage and presence work the same way as for
         * paymentType_.
         */
        private int taxVariant_;
        /**
         * <code>required uint32 TaxVariant = 3;</code>
         * @return Whether the taxVariant field is set.
         */
        @Override
        public boolean hasTaxVariant() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>required uint32 TaxVariant = 3;</code>
         * @return The taxVariant.
         */
        @Override
        public int getTaxVariant() {
            return taxVariant_;
        }

        public static final int AUTOMATNUM_FIELD_NUMBER = 4;
        /**
         * Optional uint32. Storage and presence work the same way as for the required numeric
         * fields, but a missing value does not affect isInitialized.
         */
        private int automatNum_;
        /**
         * <code>optional uint32 AutomatNum = 4;</code>
         * @return Whether the automatNum field is set.
         */
        @Override
        public boolean hasAutomatNum() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional uint32 AutomatNum = 4;</code>
         * @return The automatNum.
         */
        @Override
        public int getAutomatNum() {
            return automatNum_;
        }

        public static final int CUSTOMERNAME_FIELD_NUMBER = 5;
        /**
         * Holds either a String or the raw ByteString read from the wire. Each getter converts on
         * demand and may replace the stored form with the other one. volatile makes a replaced
         * reference visible to other threads reading the same message.
         */
        private volatile Object customerName_;
        /**
         * <code>optional string CustomerName = 5;</code>
         * @return Whether the customerName field is set.
         */
        @Override
        public boolean hasCustomerName() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string CustomerName = 5;</code>
         * @return The customerName.
         */
        @Override
        public String getCustomerName() {
            // Decodes lazily. On a parsed message, the first call turns the bytes into a String
            // and keeps it only when the bytes are valid UTF-8, so later calls skip decoding. With
            // invalid bytes, every call decodes again and the original bytes stay stored, so
            // writeTo sends exactly the bytes that were received.
            Object ref = customerName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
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
        @Override
        public ByteString
        getCustomerNameBytes() {
            // Works the other way round: a stored String is encoded to UTF-8 once and the
            // ByteString replaces it, so repeated calls reuse the same bytes. Moving between the
            // two forms with this getter and getCustomerName changes only which form is stored,
            // not the text.
            Object ref = customerName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                customerName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CUSTOMERINN_FIELD_NUMBER = 6;
        /**
         * Same String-or-ByteString storage as customerName_, under presence bit 0x20.
         */
        private volatile Object customerINN_;
        /**
         * <code>optional string CustomerINN = 6;</code>
         * @return Whether the customerINN field is set.
         */
        @Override
        public boolean hasCustomerINN() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional string CustomerINN = 6;</code>
         * @return The customerINN.
         */
        @Override
        public String getCustomerINN() {
            // Same lazy decoding as getCustomerName: after the first call a valid UTF-8 value is
            // cached as a String, and an invalid one stays as bytes.
            Object ref = customerINN_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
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
        @Override
        public ByteString
        getCustomerINNBytes() {
            // Encodes a cached String to bytes once and keeps the bytes for later calls and for
            // serialization.
            Object ref = customerINN_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                customerINN_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SENDEREMAIL_FIELD_NUMBER = 7;
        /**
         * String-or-ByteString storage for field 7, under bit 0x40.
         */
        private volatile Object senderEmail_;
        /**
         * <code>optional string SenderEmail = 7;</code>
         * @return Whether the senderEmail field is set.
         */
        @Override
        public boolean hasSenderEmail() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional string SenderEmail = 7;</code>
         * @return The senderEmail.
         */
        @Override
        public String getSenderEmail() {
            // Decodes the stored bytes to a String. The result is cached in place only when the
            // bytes are valid UTF-8.
            Object ref = senderEmail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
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
        @Override
        public ByteString
        getSenderEmailBytes() {
            // Returns stored bytes as they are, or encodes and caches a stored String first.
            Object ref = senderEmail_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                senderEmail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ADDRESSSETTLE_FIELD_NUMBER = 8;
        /**
         * String-or-ByteString storage for field 8, under bit 0x80.
         */
        private volatile Object addressSettle_;
        /**
         * <code>optional string AddressSettle = 8;</code>
         * @return Whether the addressSettle field is set.
         */
        @Override
        public boolean hasAddressSettle() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>optional string AddressSettle = 8;</code>
         * @return The addressSettle.
         */
        @Override
        public String getAddressSettle() {
            // Lazy UTF-8 decode with conditional caching, the same as the other string getters.
            Object ref = addressSettle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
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
        @Override
        public ByteString
        getAddressSettleBytes() {
            // Converts a stored String to bytes once and then keeps the bytes.
            Object ref = addressSettle_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                addressSettle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLACESETTLE_FIELD_NUMBER = 9;
        /**
         * String-or-ByteString storage for field 9, under bit 0x100.
         */
        private volatile Object placeSettle_;
        /**
         * <code>optional string PlaceSettle = 9;</code>
         * @return Whether the placeSettle field is set.
         */
        @Override
        public boolean hasPlaceSettle() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * <code>optional string PlaceSettle = 9;</code>
         * @return The placeSettle.
         */
        @Override
        public String getPlaceSettle() {
            // Decodes on first use. Invalid UTF-8 is decoded again on every call because the bytes
            // are never replaced.
            Object ref = placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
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
        @Override
        public ByteString
        getPlaceSettleBytes() {
            // Returns the UTF-8 bytes, caching the encoding of a String so it is not repeated.
            Object ref = placeSettle_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                placeSettle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CORRECTIONTYPE_FIELD_NUMBER = 10;
        /**
         * Optional uint32. When the field was never sent, getCorrectionType returns 0, so
         * hasCorrectionType is the only way to tell absence from a sent 0.
         */
        private int correctionType_;
        /**
         * <code>optional uint32 CorrectionType = 10;</code>
         * @return Whether the correctionType field is set.
         */
        @Override
        public boolean hasCorrectionType() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /**
         * <code>optional uint32 CorrectionType = 10;</code>
         * @return The correctionType.
         */
        @Override
        public int getCorrectionType() {
            return correctionType_;
        }

        public static final int CAUSENAME_FIELD_NUMBER = 11;
        /**
         * String-or-ByteString storage for field 11, under bit 0x400.
         */
        private volatile Object causeName_;
        /**
         * <code>optional string CauseName = 11;</code>
         * @return Whether the causeName field is set.
         */
        @Override
        public boolean hasCauseName() {
            return ((bitField0_ & 0x00000400) != 0);
        }
        /**
         * <code>optional string CauseName = 11;</code>
         * @return The causeName.
         */
        @Override
        public String getCauseName() {
            // Lazy decode. A valid result replaces the stored bytes so later reads return the same
            // String object.
            Object ref = causeName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    causeName_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string CauseName = 11;</code>
         * @return The bytes for causeName.
         */
        @Override
        public ByteString
        getCauseNameBytes() {
            // Encodes a stored String once and keeps the resulting bytes.
            Object ref = causeName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                causeName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CAUSEDOCDATE_FIELD_NUMBER = 12;
        /**
         * Optional nested date. It is null when absent; getCauseDocDate then returns the PrDate_T
         * default instance, and isInitialized checks the value only when bit 0x800 is set.
         */
        private GeneralStructures.PrDate_T causeDocDate_;
        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         * @return Whether the causeDocDate field is set.
         */
        @Override
        public boolean hasCauseDocDate() {
            return ((bitField0_ & 0x00000800) != 0);
        }
        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         * @return The causeDocDate.
         */
        @Override
        public GeneralStructures.PrDate_T getCauseDocDate() {
            // Never returns null. Use hasCauseDocDate to tell a missing date from one that was
            // sent with all its fields at their defaults.
            return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
        }
        /**
         * <code>optional .PrDate_T CauseDocDate = 12;</code>
         */
        @Override
        public GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder() {
            return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
        }

        public static final int CAUSEDOCNUM_FIELD_NUMBER = 13;
        /**
         * String-or-ByteString storage for field 13, under bit 0x1000.
         */
        private volatile Object causeDocNum_;
        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return Whether the causeDocNum field is set.
         */
        @Override
        public boolean hasCauseDocNum() {
            return ((bitField0_ & 0x00001000) != 0);
        }
        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return The causeDocNum.
         */
        @Override
        public String getCauseDocNum() {
            // Decodes lazily and caches only valid UTF-8, the same as the other string fields.
            Object ref = causeDocNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    causeDocNum_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string CauseDocNum = 13;</code>
         * @return The bytes for causeDocNum.
         */
        @Override
        public ByteString
        getCauseDocNumBytes() {
            // Converts and caches a String as bytes the first time they are requested.
            Object ref = causeDocNum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                causeDocNum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ADDITIONALATTRIBUTE_FIELD_NUMBER = 14;
        /**
         * String-or-ByteString storage for field 14, under bit 0x2000.
         */
        private volatile Object additionalAttribute_;
        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return Whether the additionalAttribute field is set.
         */
        @Override
        public boolean hasAdditionalAttribute() {
            return ((bitField0_ & 0x00002000) != 0);
        }
        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return The additionalAttribute.
         */
        @Override
        public String getAdditionalAttribute() {
            // Lazy decode with conditional caching. Bytes that are not valid UTF-8 are decoded
            // afresh on each call.
            Object ref = additionalAttribute_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    additionalAttribute_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string AdditionalAttribute = 14;</code>
         * @return The bytes for additionalAttribute.
         */
        @Override
        public ByteString
        getAdditionalAttributeBytes() {
            // Returns cached bytes, or encodes the stored String once and keeps the result.
            Object ref = additionalAttribute_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                additionalAttribute_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USERATTRIBUTENAME_FIELD_NUMBER = 15;
        /**
         * String-or-ByteString storage for field 15, under bit 0x4000.
         */
        private volatile Object userAttributeName_;
        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return Whether the userAttributeName field is set.
         */
        @Override
        public boolean hasUserAttributeName() {
            return ((bitField0_ & 0x00004000) != 0);
        }
        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return The userAttributeName.
         */
        @Override
        public String getUserAttributeName() {
            // Decodes stored bytes to text and keeps the String when the bytes are valid UTF-8.
            Object ref = userAttributeName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    userAttributeName_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string UserAttributeName = 15;</code>
         * @return The bytes for userAttributeName.
         */
        @Override
        public ByteString
        getUserAttributeNameBytes() {
            // Encodes once and caches, so repeated serialization reuses the same ByteString.
            Object ref = userAttributeName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userAttributeName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USERATTRIBUTEVAL_FIELD_NUMBER = 16;
        /**
         * String-or-ByteString storage for field 16, under bit 0x8000, the highest bit this
         * message uses.
         */
        private volatile Object userAttributeVal_;
        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return Whether the userAttributeVal field is set.
         */
        @Override
        public boolean hasUserAttributeVal() {
            return ((bitField0_ & 0x00008000) != 0);
        }
        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return The userAttributeVal.
         */
        @Override
        public String getUserAttributeVal() {
            // Lazy UTF-8 decode, like every string getter here.
            Object ref = userAttributeVal_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    userAttributeVal_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string UserAttributeVal = 16;</code>
         * @return The bytes for userAttributeVal.
         */
        @Override
        public ByteString
        getUserAttributeValBytes() {
            // Returns the bytes, encoding and caching a stored String first.
            Object ref = userAttributeVal_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userAttributeVal_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 0 means something is
         * missing, and 1 means complete. The cached value cannot go stale, because after
         * construction the only writes to this message are the getters swapping between String and
         * ByteString forms, which do not change presence.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The three required fields must each have their presence bit set. A PaymentType of 0
            // still counts as present as long as its bit is set.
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
            // Required fields inside the nested session message are checked recursively. The
            // optional date is checked only when present, because an absent optional field cannot
            // be incomplete.
            if (!getQueryParams().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasCauseDocDate()) {
                if (!getCauseDocDate().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in ascending field-number order, then the unknown fields.
         * isInitialized is not consulted, so a result of buildPartial that lacks required fields
         * is still written. String fields pass the stored object, so cached bytes are written
         * directly and a String is encoded on the way.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                // Nested messages are written with a length prefix, which requires their
                // serialized size before their bytes.
                output.writeMessage(1, getQueryParams());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                // writeUInt32 emits the int as an unsigned varint, so a stored -1 goes out as
                // 4294967295, matching how it was read.
                output.writeUInt32(2, paymentType_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeUInt32(3, taxVariant_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeUInt32(4, automatNum_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                GeneratedMessageV3.writeString(output, 5, customerName_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                GeneratedMessageV3.writeString(output, 6, customerINN_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                GeneratedMessageV3.writeString(output, 7, senderEmail_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                GeneratedMessageV3.writeString(output, 8, addressSettle_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                GeneratedMessageV3.writeString(output, 9, placeSettle_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                output.writeUInt32(10, correctionType_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                GeneratedMessageV3.writeString(output, 11, causeName_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                // Written through the getter, like field 1, so the PrDate_T default instance would
                // be written in place of a null value.
                output.writeMessage(12, getCauseDocDate());
            }
            if (((bitField0_ & 0x00001000) != 0)) {
                GeneratedMessageV3.writeString(output, 13, causeDocNum_);
            }
            if (((bitField0_ & 0x00002000) != 0)) {
                GeneratedMessageV3.writeString(output, 14, additionalAttribute_);
            }
            if (((bitField0_ & 0x00004000) != 0)) {
                GeneratedMessageV3.writeString(output, 15, userAttributeName_);
            }
            if (((bitField0_ & 0x00008000) != 0)) {
                GeneratedMessageV3.writeString(output, 16, userAttributeVal_);
            }
            // Unknown fields come last, after all known fields, so a received message is written
            // back with its unrecognised tags still present.
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize holds -1 until the first computation and the byte count after that. The
         * branches mirror writeTo, so the two agree. For example, a message with only PaymentType
         * = 3 is 2 bytes (one tag byte plus one value byte), and a stored -1 takes 5 value bytes
         * because it is encoded as the unsigned 4294967295.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // Includes the tag, the length prefix and the nested message's own size.
                size += CodedOutputStream.computeMessageSize(1, getQueryParams());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeUInt32Size(2, paymentType_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream.computeUInt32Size(3, taxVariant_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream.computeUInt32Size(4, automatNum_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                // computeStringSize accepts either stored form, so computing the size does not
                // force a decode. A CustomerName of "abc" costs 1 tag byte, 1 length byte and 3
                // data bytes, 5 in all.
                size += GeneratedMessageV3.computeStringSize(5, customerName_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += GeneratedMessageV3.computeStringSize(6, customerINN_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += GeneratedMessageV3.computeStringSize(7, senderEmail_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += GeneratedMessageV3.computeStringSize(8, addressSettle_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                size += GeneratedMessageV3.computeStringSize(9, placeSettle_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                size += CodedOutputStream.computeUInt32Size(10, correctionType_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                size += GeneratedMessageV3.computeStringSize(11, causeName_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                size += CodedOutputStream.computeMessageSize(12, getCauseDocDate());
            }
            if (((bitField0_ & 0x00001000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(13, causeDocNum_);
            }
            if (((bitField0_ & 0x00002000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(14, additionalAttribute_);
            }
            if (((bitField0_ & 0x00004000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(15, userAttributeName_);
            }
            if (((bitField0_ & 0x00008000) != 0)) {
                // Field 16 needs a two-byte tag: a two-character value costs 2 tag bytes, 1 length
                // byte and 2 data bytes, 5 in all.
                size += GeneratedMessageV3.computeStringSize(16, userAttributeVal_);
            }
            // Unknown fields add their own encoded size. This keeps the length prefix correct when
            // this message is nested inside another.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence first and then value for each field, so an unset field and one
         * explicitly set to its default are not equal. String fields are compared through their
         * getters, which may decode and cache them. An object of any other type is handed to the
         * base class comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCmdTicketOpen)) {
                return super.equals(obj);
            }
            PrCmdTicketOpen other = (PrCmdTicketOpen) obj;

            if (hasQueryParams() != other.hasQueryParams()) return false;
            if (hasQueryParams()) {
                // Nested messages use their own equals, which applies the same presence-then-value
                // rule recursively.
                if (!getQueryParams()
                        .equals(other.getQueryParams())) return false;
            }
            if (hasPaymentType() != other.hasPaymentType()) return false;
            if (hasPaymentType()) {
                // Numeric fields compare as raw ints; because uint32 values keep the same bit
                // pattern in an int, this equality matches the unsigned values.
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
                if (getAutomatNum()
                        != other.getAutomatNum()) return false;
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
            if (hasCauseName() != other.hasCauseName()) return false;
            if (hasCauseName()) {
                if (!getCauseName()
                        .equals(other.getCauseName())) return false;
            }
            if (hasCauseDocDate() != other.hasCauseDocDate()) return false;
            if (hasCauseDocDate()) {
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
            // Unknown fields take part too: two messages that differ only in unrecognised tags are
            // not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * The hash is cached in memoizedHashCode, where 0 means not yet computed. It starts at 41,
         * mixes in the descriptor, and then, for each set field, mixes in the field number
         * followed by the value. For example, PaymentType = 3 turns a running hash h into h1 = 37
         * * h + 2 and then 53 * h1 + 3. int overflow wraps without error.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor keeps messages of different types with matching field
            // values from hashing the same by construction.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasQueryParams()) {
                hash = (37 * hash) + QUERYPARAMS_FIELD_NUMBER;
                hash = (53 * hash) + getQueryParams().hashCode();
            }
            if (hasPaymentType()) {
                hash = (37 * hash) + PAYMENTTYPE_FIELD_NUMBER;
                // uint32 values are added as their raw int, so an unsigned value of 2^31 or more
                // contributes its negative int form.
                hash = (53 * hash) + getPaymentType();
            }
            if (hasTaxVariant()) {
                hash = (37 * hash) + TAXVARIANT_FIELD_NUMBER;
                hash = (53 * hash) + getTaxVariant();
            }
            if (hasAutomatNum()) {
                hash = (37 * hash) + AUTOMATNUM_FIELD_NUMBER;
                hash = (53 * hash) + getAutomatNum();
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
            if (hasCauseName()) {
                hash = (37 * hash) + CAUSENAME_FIELD_NUMBER;
                hash = (53 * hash) + getCauseName().hashCode();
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
            // Unknown fields are included, consistent with equals comparing them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every byte-based overload delegates to PARSER. Its parseFrom runs the stream constructor
         * and then checks required fields, throwing InvalidProtocolBufferException if QueryParams,
         * PaymentType or TaxVariant is missing.
         */
        public static PrCmdTicketOpen parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PrCmdTicketOpen parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PrCmdTicketOpen parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PrCmdTicketOpen parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PrCmdTicketOpen parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PrCmdTicketOpen parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * InputStream forms go through parseWithIOException, so stream errors reach the caller as
         * IOException and are not only reported as protocol errors.
         */
        public static PrCmdTicketOpen parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PrCmdTicketOpen parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then parses exactly that many bytes, so several messages
         * can be stored one after another in a stream. At the end of the stream it returns null
         * instead of throwing.
         */
        public static PrCmdTicketOpen parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static PrCmdTicketOpen parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * For a CodedInputStream the caller chooses the framing; the parser reads until the stream
         * or its current limit ends.
         */
        public static PrCmdTicketOpen parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PrCmdTicketOpen parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Going through DEFAULT_INSTANCE.toBuilder() takes the shortcut in toBuilder and returns
         * an empty builder without a merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PrCmdTicketOpen prototype) {
            // Copies only the prototype's set fields into a fresh builder, following the merge
            // rules of mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing set, so merging it would be wasted work; any other
            // message is copied into the new builder by mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Builder linked to a parent builder. It is used when this message is edited as a
            // nested field of another message, so that changes here are reported to the enclosing
            // builder.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code PrCmdTicketOpen}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PrCmdTicketOpenOrBuilder {
            /**
             * The Builder mirrors the message's fields and bitField0_ layout but can be changed.
             * Nested message fields are kept either as a plain value or inside a lazily created
             * SingleFieldBuilderV3, never both at once. This accessor returns the same descriptor
             * as the message's getDescriptor.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PrCmdTicketOpenOuterClass.internal_static_PrCmdTicketOpen_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Uses the same accessor table as the message, initialised for both classes by the
                // first of the two calls.
                return PrCmdTicketOpenOuterClass.internal_static_PrCmdTicketOpen_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrCmdTicketOpen.class, Builder.class);
            }

            // Construct using PrCmdTicketOpenOuterClass.PrCmdTicketOpen.newBuilder()
            private Builder() {
                // Creates an empty builder. maybeForceBuilderInitialization does work only when
                // the base class flag asks for nested field builders to be created up front.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent goes to the base class so that onChanged can report edits to the
                // enclosing builder.
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When GeneratedMessageV3.alwaysUseFieldBuilders is set, both nested message fields
             * get their SingleFieldBuilderV3 immediately instead of on first request.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getQueryParamsFieldBuilder();
                    getCauseDocDateFieldBuilder();
                }
            }
            /**
             * Resets every field to the defaults the message's no-argument constructor uses and
             * clears all sixteen presence bits. A nested field whose field builder already exists
             * is cleared in place instead of being set to null, so the same field builder is
             * reused for later edits.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (queryParamsBuilder_ == null) {
                    queryParams_ = null;
                } else {
                    queryParamsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                paymentType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                taxVariant_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                automatNum_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                customerName_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                customerINN_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                senderEmail_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                addressSettle_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                placeSettle_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                correctionType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                causeName_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                if (causeDocDateBuilder_ == null) {
                    causeDocDate_ = null;
                } else {
                    causeDocDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                causeDocNum_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                additionalAttribute_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                userAttributeName_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                userAttributeVal_ = "";
                bitField0_ = (bitField0_ & ~0x00008000);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrCmdTicketOpenOuterClass.internal_static_PrCmdTicketOpen_descriptor;
            }

            @Override
            public PrCmdTicketOpen getDefaultInstanceForType() {
                return PrCmdTicketOpen.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException if QueryParams, PaymentType or TaxVariant is
             * missing, or if a nested message present is incomplete. buildPartial returns the same
             * message without that check.
             */
            @Override
            public PrCmdTicketOpen build() {
                PrCmdTicketOpen result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each numeric or nested value whose presence bit is set, copies all ten string
             * fields whatever their bits, and then installs the collected bits on the result. An
             * unset string in the builder always holds the empty default, so the result's getter
             * returns the same thing either way.
             */
            @Override
            public PrCmdTicketOpen buildPartial() {
                PrCmdTicketOpen result = new PrCmdTicketOpen(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    if (queryParamsBuilder_ == null) {
                        result.queryParams_ = queryParams_;
                    } else {
                        // An open field builder supplies the current nested message; when none
                        // exists, the plain value is shared with the result as is.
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
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.automatNum_ = automatNum_;
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    to_bitField0_ |= 0x00000010;
                }
                // String fields are copied unconditionally, as either String or ByteString; only
                // the bit decides whether the result reports them as present.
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
                    to_bitField0_ |= 0x00000400;
                }
                result.causeName_ = causeName_;
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    if (causeDocDateBuilder_ == null) {
                        result.causeDocDate_ = causeDocDate_;
                    } else {
                        result.causeDocDate_ = causeDocDateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.causeDocNum_ = causeDocNum_;
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.additionalAttribute_ = additionalAttribute_;
                if (((from_bitField0_ & 0x00004000) != 0)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.userAttributeName_ = userAttributeName_;
                if (((from_bitField0_ & 0x00008000) != 0)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.userAttributeVal_ = userAttributeVal_;
                // The result's bits are rebuilt from zero using only bits set in this builder, so
                // the result never reports a field this builder lacks.
                result.bitField0_ = to_bitField0_;
                // Lets the base class know a message was produced from the current state, before
                // the result is handed back.
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to Builder for chaining; each one calls
             * the base class method unchanged.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A message of this same type takes the typed merge below. Any other Message goes to
             * the base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PrCmdTicketOpen) {
                    return mergeFrom((PrCmdTicketOpen)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field. Scalars and strings that are set in other overwrite this
             * builder's values, nested messages are merged recursively, and unknown fields are
             * combined. Fields unset in other are left untouched. Merging the default instance
             * returns at once because it has nothing set.
             */
            public Builder mergeFrom(PrCmdTicketOpen other) {
                if (other == PrCmdTicketOpen.getDefaultInstance()) return this;
                if (other.hasQueryParams()) {
                    // Goes through mergeQueryParams, so a nested value that is already set is
                    // combined with the incoming one rather than replaced.
                    mergeQueryParams(other.getQueryParams());
                }
                if (other.hasPaymentType()) {
                    setPaymentType(other.getPaymentType());
                }
                if (other.hasTaxVariant()) {
                    setTaxVariant(other.getTaxVariant());
                }
                if (other.hasAutomatNum()) {
                    setAutomatNum(other.getAutomatNum());
                }
                if (other.hasCustomerName()) {
                    bitField0_ |= 0x00000010;
                    // The stored object is copied as it is, String or ByteString, without decoding
                    // it.
                    customerName_ = other.customerName_;
                    onChanged();
                }
                if (other.hasCustomerINN()) {
                    bitField0_ |= 0x00000020;
                    customerINN_ = other.customerINN_;
                    onChanged();
                }
                if (other.hasSenderEmail()) {
                    bitField0_ |= 0x00000040;
                    senderEmail_ = other.senderEmail_;
                    onChanged();
                }
                if (other.hasAddressSettle()) {
                    bitField0_ |= 0x00000080;
                    addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    bitField0_ |= 0x00000100;
                    placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                if (other.hasCorrectionType()) {
                    setCorrectionType(other.getCorrectionType());
                }
                if (other.hasCauseName()) {
                    bitField0_ |= 0x00000400;
                    causeName_ = other.causeName_;
                    onChanged();
                }
                if (other.hasCauseDocDate()) {
                    // Merged rather than set, the same as field 1, so subfields present only in
                    // this builder's date are kept.
                    mergeCauseDocDate(other.getCauseDocDate());
                }
                if (other.hasCauseDocNum()) {
                    bitField0_ |= 0x00001000;
                    causeDocNum_ = other.causeDocNum_;
                    onChanged();
                }
                if (other.hasAdditionalAttribute()) {
                    bitField0_ |= 0x00002000;
                    additionalAttribute_ = other.additionalAttribute_;
                    onChanged();
                }
                if (other.hasUserAttributeName()) {
                    bitField0_ |= 0x00004000;
                    userAttributeName_ = other.userAttributeName_;
                    onChanged();
                }
                if (other.hasUserAttributeVal()) {
                    bitField0_ |= 0x00008000;
                    userAttributeVal_ = other.userAttributeVal_;
                    onChanged();
                }
                // Unknown fields from other are combined with this builder's, and a single
                // onChanged afterwards reports the whole merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Applies the same checks as the message's isInitialized, but without caching, because
             * a builder's fields can change between calls.
             */
            @Override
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
                return true;
            }

            /**
             * Parses one whole message from the stream and merges it into this builder. On a parse
             * error, the partly decoded message carried by the exception is still merged in the
             * finally block before the error is rethrown, so the builder keeps whatever was read
             * before the failure.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PrCmdTicketOpen parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PrCmdTicketOpen) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream, and this same exception otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits with the same layout as the message's bitField0_. buildPartial
             * translates them into the result's bits.
             */
            private int bitField0_;

            /**
             * Holds the value while queryParamsBuilder_ is null. Once the field builder is
             * created, this is set to null and the field builder holds the value from then on.
             */
            private PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam queryParams_;
            private SingleFieldBuilderV3<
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
                // Reads from whichever holder is active. Without a value in either, it returns the
                // shared default instance rather than null.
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
                // Replaces the nested value rather than merging it, and sets the presence bit on
                // both paths.
                if (queryParamsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    queryParams_ = value;
                    onChanged();
                } else {
                    queryParamsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
             */
            public Builder setQueryParams(
                    PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder builderForValue) {
                // The given builder is built immediately, so later edits to it do not reach this
                // field. build() throws if that builder's own required fields are missing.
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
                // Merges into the current value only when it is set, non-null and not the shared
                // default instance. Otherwise the incoming value simply replaces it, because
                // merging into an empty message yields the incoming content anyway.
                if (queryParamsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)
                            && queryParams_ != null
                            && queryParams_ != PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.getDefaultInstance()) {
                        // A fresh builder over the current value absorbs the incoming set fields.
                        // buildPartial allows the combined nested message to stay incomplete until
                        // the outer build() checks it.
                        queryParams_ = PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.newBuilder(queryParams_).mergeFrom(value).buildPartial();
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
                // Clears both holders and the bit. An existing field builder is emptied but kept
                // for later use.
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
                // Sets the presence bit before returning the nested builder. Even if the caller
                // writes nothing into it, the field then counts as present, and an empty nested
                // message is built and written.
                bitField0_ |= 0x00000001;
                onChanged();
                return getQueryParamsFieldBuilder().getBuilder();
            }
            /**
             * <code>required .PrCmdCommonSessionParam QueryParams = 1;</code>
             */
            public PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder getQueryParamsOrBuilder() {
                // With an open field builder, returns its live view so that reading does not force
                // a build; otherwise returns the stored value or the default instance.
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
            private SingleFieldBuilderV3<
                    PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder>
            getQueryParamsFieldBuilder() {
                // Created on first request from the current value. isClean tells the new field
                // builder whether this builder has changes it has not yet reported. Afterwards
                // queryParams_ is set to null, so the value lives only inside the field builder.
                if (queryParamsBuilder_ == null) {
                    queryParamsBuilder_ = new SingleFieldBuilderV3<
                            PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.Builder, PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParamOrBuilder>(
                            getQueryParams(),
                            getParentForChildren(),
                            isClean());
                    queryParams_ = null;
                }
                return queryParamsBuilder_;
            }

            /**
             * Builder-side storage for PaymentType. The value is meaningful only while bit 0x2 is
             * set.
             */
            private int paymentType_ ;
            /**
             * <code>required uint32 PaymentType = 2;</code>
             * @return Whether the paymentType field is set.
             */
            @Override
            public boolean hasPaymentType() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>required uint32 PaymentType = 2;</code>
             * @return The paymentType.
             */
            @Override
            public int getPaymentType() {
                return paymentType_;
            }
            /**
             * <code>required uint32 PaymentType = 2;</code>
             * @param value The paymentType to set.
             * @return This builder for chaining.
             */
            public Builder setPaymentType(int value) {

                // Accepts any int. Negative values stand for uint32 values of 2^31 or more; for
                // example, -2 is sent as 4294967294.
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
                // Clears the bit and zeroes the value. The bit is what hasPaymentType and
                // buildPartial look at, and zeroing keeps getPaymentType in line with an unset
                // message.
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
            @Override
            public boolean hasTaxVariant() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <code>required uint32 TaxVariant = 3;</code>
             * @return The taxVariant.
             */
            @Override
            public int getTaxVariant() {
                return taxVariant_;
            }
            /**
             * <code>required uint32 TaxVariant = 3;</code>
             * @param value The taxVariant to set.
             * @return This builder for chaining.
             */
            public Builder setTaxVariant(int value) {

                // Accepts any int, with the same signed view of uint32 values as setPaymentType.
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
                // Clears bit 0x4, after which build() throws until TaxVariant is set again.
                bitField0_ = (bitField0_ & ~0x00000004);
                taxVariant_ = 0;
                onChanged();
                return this;
            }

            private int automatNum_ ;
            /**
             * <code>optional uint32 AutomatNum = 4;</code>
             * @return Whether the automatNum field is set.
             */
            @Override
            public boolean hasAutomatNum() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            /**
             * <code>optional uint32 AutomatNum = 4;</code>
             * @return The automatNum.
             */
            @Override
            public int getAutomatNum() {
                return automatNum_;
            }
            /**
             * <code>optional uint32 AutomatNum = 4;</code>
             * @param value The automatNum to set.
             * @return This builder for chaining.
             */
            public Builder setAutomatNum(int value) {

                // Accepts any int. The field is optional, so leaving it unset never makes build()
                // fail.
                automatNum_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
            /**
             * <code>optional uint32 AutomatNum = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAutomatNum() {
                // Clears bit 0x8 and zeroes the value, so the field is left out of writeTo.
                bitField0_ = (bitField0_ & ~0x00000008);
                automatNum_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the String-or-ByteString storage. It starts as an empty String, so
             * the getters have a value even before any setter runs.
             */
            private Object customerName_ = "";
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
            public String getCustomerName() {
                // A ByteString that arrived through mergeFrom or setCustomerNameBytes is decoded
                // here, and replaced by the String only when it is valid UTF-8.
                Object ref = customerName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        customerName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string CustomerName = 5;</code>
             * @return The bytes for customerName.
             */
            public ByteString
            getCustomerNameBytes() {
                // Encodes a stored String once and keeps the bytes, which buildPartial then passes
                // on to the message unchanged.
                Object ref = customerName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    customerName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string CustomerName = 5;</code>
             * @param value The customerName to set.
             * @return This builder for chaining.
             */
            public Builder setCustomerName(
                    String value) {
                // Null is rejected; call clearCustomerName to unset the field instead.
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
                // Restores the value held by the default instance rather than a literal, which
                // matches the message constructor's empty String.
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
                    ByteString value) {
                // Stores the bytes as given, without a UTF-8 check. getCustomerName decodes them
                // later and keeps them as bytes if they are not valid.
                if (value == null) { throw new NullPointerException(); }
                customerName_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 6, starting as an empty String.
             */
            private Object customerINN_ = "";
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
            public String getCustomerINN() {
                // Decodes bytes that came in through a merge or a bytes setter, caching the String
                // when the bytes are valid UTF-8.
                Object ref = customerINN_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        customerINN_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string CustomerINN = 6;</code>
             * @return The bytes for customerINN.
             */
            public ByteString
            getCustomerINNBytes() {
                // Returns the UTF-8 form, replacing a stored String with its encoding.
                Object ref = customerINN_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    customerINN_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string CustomerINN = 6;</code>
             * @param value The customerINN to set.
             * @return This builder for chaining.
             */
            public Builder setCustomerINN(
                    String value) {
                // Null is rejected; clearCustomerINN is the way to drop the value.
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
                // Resets to the default instance's value and clears bit 0x20.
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
                    ByteString value) {
                // Takes raw bytes without checking their encoding.
                if (value == null) { throw new NullPointerException(); }
                customerINN_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 7, starting as an empty String.
             */
            private Object senderEmail_ = "";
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
            public String getSenderEmail() {
                // Lazy decode, as on the message side: bytes are replaced by the String only when
                // they are valid UTF-8.
                Object ref = senderEmail_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        senderEmail_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string SenderEmail = 7;</code>
             * @return The bytes for senderEmail.
             */
            public ByteString
            getSenderEmailBytes() {
                // Encodes and caches a stored String so that later reads of the bytes are cheap.
                Object ref = senderEmail_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    senderEmail_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string SenderEmail = 7;</code>
             * @param value The senderEmail to set.
             * @return This builder for chaining.
             */
            public Builder setSenderEmail(
                    String value) {
                // Null is rejected before the bit is set, so a failed call changes nothing.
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
                // Resets to the default instance's value and clears bit 0x40.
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
                    ByteString value) {
                // Stores the bytes unchecked. Decoding is left to getSenderEmail.
                if (value == null) { throw new NullPointerException(); }
                senderEmail_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 8, starting as an empty String.
             */
            private Object addressSettle_ = "";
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
            public String getAddressSettle() {
                // Converts stored bytes to text, caching the result only when the bytes are valid
                // UTF-8.
                Object ref = addressSettle_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        addressSettle_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string AddressSettle = 8;</code>
             * @return The bytes for addressSettle.
             */
            public ByteString
            getAddressSettleBytes() {
                // Returns bytes, encoding a stored String once.
                Object ref = addressSettle_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    addressSettle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string AddressSettle = 8;</code>
             * @param value The addressSettle to set.
             * @return This builder for chaining.
             */
            public Builder setAddressSettle(
                    String value) {
                // Null is rejected, so the stored object is always a String or a ByteString.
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
                // Resets the value from the default instance and clears bit 0x80.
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
                    ByteString value) {
                // Stores the bytes as they are; no encoding check is made here.
                if (value == null) { throw new NullPointerException(); }
                addressSettle_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 9, starting as an empty String.
             */
            private Object placeSettle_ = "";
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
            public String getPlaceSettle() {
                // Lazy UTF-8 decode with conditional caching.
                Object ref = placeSettle_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        placeSettle_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string PlaceSettle = 9;</code>
             * @return The bytes for placeSettle.
             */
            public ByteString
            getPlaceSettleBytes() {
                // Encodes to bytes once and keeps the encoded form.
                Object ref = placeSettle_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    placeSettle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string PlaceSettle = 9;</code>
             * @param value The placeSettle to set.
             * @return This builder for chaining.
             */
            public Builder setPlaceSettle(
                    String value) {
                // Null is rejected, then the value is stored and bit 0x100 is set.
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
                // Resets from the default instance and clears bit 0x100.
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
                    ByteString value) {
                // Stores bytes unchecked.
                if (value == null) { throw new NullPointerException(); }
                placeSettle_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * Builder storage for CorrectionType, meaningful only while bit 0x200 is set.
             */
            private int correctionType_ ;
            /**
             * <code>optional uint32 CorrectionType = 10;</code>
             * @return Whether the correctionType field is set.
             */
            @Override
            public boolean hasCorrectionType() {
                return ((bitField0_ & 0x00000200) != 0);
            }
            /**
             * <code>optional uint32 CorrectionType = 10;</code>
             * @return The correctionType.
             */
            @Override
            public int getCorrectionType() {
                return correctionType_;
            }
            /**
             * <code>optional uint32 CorrectionType = 10;</code>
             * @param value The correctionType to set.
             * @return This builder for chaining.
             */
            public Builder setCorrectionType(int value) {

                // Accepts any int, including negative ones that stand for large uint32 values.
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
                // Clears the bit and zeroes the value, so the field is left out of the built
                // message.
                bitField0_ = (bitField0_ & ~0x00000200);
                correctionType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 11, starting as an empty String.
             */
            private Object causeName_ = "";
            /**
             * <code>optional string CauseName = 11;</code>
             * @return Whether the causeName field is set.
             */
            public boolean hasCauseName() {
                return ((bitField0_ & 0x00000400) != 0);
            }
            /**
             * <code>optional string CauseName = 11;</code>
             * @return The causeName.
             */
            public String getCauseName() {
                // Decodes and, when the bytes are valid UTF-8, caches the String in place of the
                // bytes.
                Object ref = causeName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        causeName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string CauseName = 11;</code>
             * @return The bytes for causeName.
             */
            public ByteString
            getCauseNameBytes() {
                // Encodes a stored String once and caches the bytes.
                Object ref = causeName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    causeName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string CauseName = 11;</code>
             * @param value The causeName to set.
             * @return This builder for chaining.
             */
            public Builder setCauseName(
                    String value) {
                // Null is rejected; clearCauseName is the way to unset the field.
                if (value == null) { throw new NullPointerException(); }
                causeName_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }
            /**
             * <code>optional string CauseName = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearCauseName() {
                // Resets from the default instance and clears bit 0x400.
                causeName_ = getDefaultInstance().getCauseName();
                bitField0_ = (bitField0_ & ~0x00000400);
                onChanged();
                return this;
            }
            /**
             * <code>optional string CauseName = 11;</code>
             * @param value The bytes for causeName to set.
             * @return This builder for chaining.
             */
            public Builder setCauseNameBytes(
                    ByteString value) {
                // Stores raw bytes with no UTF-8 validation.
                if (value == null) { throw new NullPointerException(); }
                causeName_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * Same two-holder arrangement as queryParams_: the plain value is used until
             * causeDocDateBuilder_ is created, after which it is null.
             */
            private GeneralStructures.PrDate_T causeDocDate_;
            private SingleFieldBuilderV3<
                    GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder> causeDocDateBuilder_;
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             * @return Whether the causeDocDate field is set.
             */
            public boolean hasCauseDocDate() {
                return ((bitField0_ & 0x00000800) != 0);
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             * @return The causeDocDate.
             */
            public GeneralStructures.PrDate_T getCauseDocDate() {
                // Reads from the field builder when one exists, otherwise returns the stored value
                // or the PrDate_T default instance.
                if (causeDocDateBuilder_ == null) {
                    return causeDocDate_ == null ? GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
                } else {
                    return causeDocDateBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public Builder setCauseDocDate(GeneralStructures.PrDate_T value) {
                // Replaces the date rather than merging it, and sets bit 0x800 on both paths.
                if (causeDocDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    causeDocDate_ = value;
                    onChanged();
                } else {
                    causeDocDateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public Builder setCauseDocDate(
                    GeneralStructures.PrDate_T.Builder builderForValue) {
                // Builds the given builder at once, so later edits to it are not seen here. Its
                // build() throws if the date has unset required fields.
                if (causeDocDateBuilder_ == null) {
                    causeDocDate_ = builderForValue.build();
                    onChanged();
                } else {
                    causeDocDateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public Builder mergeCauseDocDate(GeneralStructures.PrDate_T value) {
                // Merges only into a date that is set, non-null and not the default instance.
                // Otherwise the incoming value replaces it, the same rule as mergeQueryParams.
                if (causeDocDateBuilder_ == null) {
                    if (((bitField0_ & 0x00000800) != 0)
                            && causeDocDate_ != null
                            && causeDocDate_ != GeneralStructures.PrDate_T.getDefaultInstance()) {
                        // buildPartial leaves the merged date's required-field check to the outer
                        // build().
                        causeDocDate_ = GeneralStructures.PrDate_T.newBuilder(causeDocDate_).mergeFrom(value).buildPartial();
                    } else {
                        causeDocDate_ = value;
                    }
                    onChanged();
                } else {
                    causeDocDateBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public Builder clearCauseDocDate() {
                // Empties the date holder and clears bit 0x800; a field builder that already
                // exists is kept and cleared.
                if (causeDocDateBuilder_ == null) {
                    causeDocDate_ = null;
                    onChanged();
                } else {
                    causeDocDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public GeneralStructures.PrDate_T.Builder getCauseDocDateBuilder() {
                // Marks the date as present before returning its builder, so the field is written
                // even if the caller sets nothing in it.
                bitField0_ |= 0x00000800;
                onChanged();
                return getCauseDocDateFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            public GeneralStructures.PrDate_TOrBuilder getCauseDocDateOrBuilder() {
                // Returns the live view of an open field builder, or the stored value, or the
                // default instance.
                if (causeDocDateBuilder_ != null) {
                    return causeDocDateBuilder_.getMessageOrBuilder();
                } else {
                    return causeDocDate_ == null ?
                            GeneralStructures.PrDate_T.getDefaultInstance() : causeDocDate_;
                }
            }
            /**
             * <code>optional .PrDate_T CauseDocDate = 12;</code>
             */
            private SingleFieldBuilderV3<
                    GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>
            getCauseDocDateFieldBuilder() {
                // Created on first request from the current date. After the handover the plain
                // holder is set to null, so only the field builder holds the value.
                if (causeDocDateBuilder_ == null) {
                    causeDocDateBuilder_ = new SingleFieldBuilderV3<
                            GeneralStructures.PrDate_T, GeneralStructures.PrDate_T.Builder, GeneralStructures.PrDate_TOrBuilder>(
                            getCauseDocDate(),
                            getParentForChildren(),
                            isClean());
                    causeDocDate_ = null;
                }
                return causeDocDateBuilder_;
            }

            /**
             * Builder storage for field 13, starting as an empty String.
             */
            private Object causeDocNum_ = "";
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @return Whether the causeDocNum field is set.
             */
            public boolean hasCauseDocNum() {
                return ((bitField0_ & 0x00001000) != 0);
            }
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @return The causeDocNum.
             */
            public String getCauseDocNum() {
                // Lazy decode; invalid UTF-8 stays stored as bytes.
                Object ref = causeDocNum_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        causeDocNum_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @return The bytes for causeDocNum.
             */
            public ByteString
            getCauseDocNumBytes() {
                // Encodes a stored String once and keeps the bytes.
                Object ref = causeDocNum_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    causeDocNum_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @param value The causeDocNum to set.
             * @return This builder for chaining.
             */
            public Builder setCauseDocNum(
                    String value) {
                // Null is rejected, then the value is stored and bit 0x1000 is set.
                if (value == null) { throw new NullPointerException(); }
                causeDocNum_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearCauseDocNum() {
                // Resets from the default instance and clears bit 0x1000.
                causeDocNum_ = getDefaultInstance().getCauseDocNum();
                bitField0_ = (bitField0_ & ~0x00001000);
                onChanged();
                return this;
            }
            /**
             * <code>optional string CauseDocNum = 13;</code>
             * @param value The bytes for causeDocNum to set.
             * @return This builder for chaining.
             */
            public Builder setCauseDocNumBytes(
                    ByteString value) {
                // Stores bytes without checking their encoding.
                if (value == null) { throw new NullPointerException(); }
                causeDocNum_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 14, starting as an empty String.
             */
            private Object additionalAttribute_ = "";
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @return Whether the additionalAttribute field is set.
             */
            public boolean hasAdditionalAttribute() {
                return ((bitField0_ & 0x00002000) != 0);
            }
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @return The additionalAttribute.
             */
            public String getAdditionalAttribute() {
                // Decodes stored bytes, caching the String only when the bytes are valid UTF-8.
                Object ref = additionalAttribute_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        additionalAttribute_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @return The bytes for additionalAttribute.
             */
            public ByteString
            getAdditionalAttributeBytes() {
                // Encodes and caches a stored String.
                Object ref = additionalAttribute_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    additionalAttribute_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @param value The additionalAttribute to set.
             * @return This builder for chaining.
             */
            public Builder setAdditionalAttribute(
                    String value) {
                // Null is rejected; clearAdditionalAttribute unsets the field instead.
                if (value == null) { throw new NullPointerException(); }
                additionalAttribute_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearAdditionalAttribute() {
                // Resets from the default instance and clears bit 0x2000.
                additionalAttribute_ = getDefaultInstance().getAdditionalAttribute();
                bitField0_ = (bitField0_ & ~0x00002000);
                onChanged();
                return this;
            }
            /**
             * <code>optional string AdditionalAttribute = 14;</code>
             * @param value The bytes for additionalAttribute to set.
             * @return This builder for chaining.
             */
            public Builder setAdditionalAttributeBytes(
                    ByteString value) {
                // Stores raw bytes unchecked.
                if (value == null) { throw new NullPointerException(); }
                additionalAttribute_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 15, starting as an empty String.
             */
            private Object userAttributeName_ = "";
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @return Whether the userAttributeName field is set.
             */
            public boolean hasUserAttributeName() {
                return ((bitField0_ & 0x00004000) != 0);
            }
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @return The userAttributeName.
             */
            public String getUserAttributeName() {
                // Lazy decode with conditional caching, as for every string field.
                Object ref = userAttributeName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        userAttributeName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @return The bytes for userAttributeName.
             */
            public ByteString
            getUserAttributeNameBytes() {
                // Returns bytes, encoding a stored String once.
                Object ref = userAttributeName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userAttributeName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @param value The userAttributeName to set.
             * @return This builder for chaining.
             */
            public Builder setUserAttributeName(
                    String value) {
                // Null is rejected before anything changes.
                if (value == null) { throw new NullPointerException(); }
                userAttributeName_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserAttributeName() {
                // Resets from the default instance and clears bit 0x4000.
                userAttributeName_ = getDefaultInstance().getUserAttributeName();
                bitField0_ = (bitField0_ & ~0x00004000);
                onChanged();
                return this;
            }
            /**
             * <code>optional string UserAttributeName = 15;</code>
             * @param value The bytes for userAttributeName to set.
             * @return This builder for chaining.
             */
            public Builder setUserAttributeNameBytes(
                    ByteString value) {
                // Stores bytes without a UTF-8 check.
                if (value == null) { throw new NullPointerException(); }
                userAttributeName_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            /**
             * Builder storage for field 16, starting as an empty String.
             */
            private Object userAttributeVal_ = "";
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @return Whether the userAttributeVal field is set.
             */
            public boolean hasUserAttributeVal() {
                return ((bitField0_ & 0x00008000) != 0);
            }
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @return The userAttributeVal.
             */
            public String getUserAttributeVal() {
                // Decodes stored bytes and caches the String when the bytes are valid UTF-8.
                Object ref = userAttributeVal_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        userAttributeVal_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @return The bytes for userAttributeVal.
             */
            public ByteString
            getUserAttributeValBytes() {
                // Encodes a stored String once and keeps the bytes.
                Object ref = userAttributeVal_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userAttributeVal_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @param value The userAttributeVal to set.
             * @return This builder for chaining.
             */
            public Builder setUserAttributeVal(
                    String value) {
                // Null is rejected; the value is stored and bit 0x8000 is set.
                if (value == null) { throw new NullPointerException(); }
                userAttributeVal_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserAttributeVal() {
                // Resets from the default instance and clears bit 0x8000.
                userAttributeVal_ = getDefaultInstance().getUserAttributeVal();
                bitField0_ = (bitField0_ & ~0x00008000);
                onChanged();
                return this;
            }
            /**
             * <code>optional string UserAttributeVal = 16;</code>
             * @param value The bytes for userAttributeVal to set.
             * @return This builder for chaining.
             */
            public Builder setUserAttributeValBytes(
                    ByteString value) {
                // Stores bytes without validating them.
                if (value == null) { throw new NullPointerException(); }
                userAttributeVal_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }
            /**
             * Narrows the return type for chaining; the base class replaces the builder's unknown
             * fields with the given set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Narrows the return type; the base class combines the given set with the unknown
             * fields already present. The typed mergeFrom also calls this.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message with no presence bits set, so every getter on it returns a default.
         * Builders compare against it by identity to skip empty merges, and the clear methods read
         * their string defaults from it.
         */
        private static final PrCmdTicketOpen DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PrCmdTicketOpen();
        }

        public static PrCmdTicketOpen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser instance. parsePartialFrom only runs the stream constructor and does not
         * check required fields; the parseFrom helpers add that check. parser() and
         * getParserForType return this same object.
         */
        @Deprecated public static final Parser<PrCmdTicketOpen>
                PARSER = new AbstractParser<PrCmdTicketOpen>() {
            @Override
            public PrCmdTicketOpen parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PrCmdTicketOpen(input, extensionRegistry);
            }
        };

        /**
         * Returns the same parser as the field above, through a method instead of the deprecated
         * public field.
         */
        public static Parser<PrCmdTicketOpen> parser() {
            return PARSER;
        }

        @Override
        public Parser<PrCmdTicketOpen> getParserForType() {
            return PARSER;
        }

        @Override
        public PrCmdTicketOpen getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both are assigned once, in the static block below, and are read by the message and by
     * Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_PrCmdTicketOpen_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PrCmdTicketOpen_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * File-level descriptor built in the static block below. getDescriptor returns it, and the
     * message descriptor is taken from it.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor for the .proto definition, split into string pieces that are
        // joined into one constant. It is parsed back into a FileDescriptor below and has to agree
        // with the field numbers, types and presence rules this class relies on.
        String[] descriptorData = {
                "\n\025PrCmdTicketOpen.proto\032\027GeneralStructure" +
                        "s.proto\032\035PrCmdCommonSessionParam.proto\"\234\003" +
                        "\n\017PrCmdTicketOpen\022-\n\013QueryParams\030\001 \002(\0132\030" +
                        ".PrCmdCommonSessionParam\022\023\n\013PaymentType\030" +
                        "\002 \002(\r\022\022\n\nTaxVariant\030\003 \002(\r\022\022\n\nAutomatNum" +
                        "\030\004 \001(\r\022\024\n\014CustomerName\030\005 \001(\t\022\023\n\013CustomerI" +
                        "NN\030\006 \001(\t\022\023\n\013SenderEmail\030\007 \001(\t\022\025\n\rAddressS" +
                        "ettle\030\010 \001(\t\022\023\n\013PlaceSettle\030\t \001(\t\022\026\n\016Corre" +
                        "ctionType\030\n \001(\r\022\021\n\tCauseName\030\013 \001(\t\022\037\n\014Ca" +
                        "useDocDate\030\014 \001(\0132\t.PrDate_T\022\023\n\013CauseDocN" +
                        "um\030\r \001(\t\022\033\n\023AdditionalAttribute\030\016 \001(\t\022\031\n" +
                        "\021UserAttributeName\030\017 \001(\t\022\030\n\020UserAttribut" +
                        "eVal\030\020 \001(\tB-\n+com.melrinia.cashdesk.hardware" +
                        ".mercurius_proto"
        };
        // The dependencies are passed in as already built FileDescriptors, so the nested types
        // used by fields 1 and 12 resolve to the same descriptors their own classes use.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                        GeneralStructures.getDescriptor(),
                        PrCmdCommonSessionParamOuterClass.getDescriptor(),
                });
        // The first message type in the file descriptor is taken as PrCmdTicketOpen's descriptor,
        // used by getDescriptor and the accessor table.
        internal_static_PrCmdTicketOpen_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order and must match the accessor names
        // (hasQueryParams, getQueryParams, setQueryParams and so on), because the table looks
        // methods up by these names through reflection.
        internal_static_PrCmdTicketOpen_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PrCmdTicketOpen_descriptor,
                new String[] { "QueryParams", "PaymentType", "TaxVariant", "AutomatNum", "CustomerName", "CustomerINN", "SenderEmail", "AddressSettle", "PlaceSettle", "CorrectionType", "CauseName", "CauseDocDate", "CauseDocNum", "AdditionalAttribute", "UserAttributeName", "UserAttributeVal", });
        // Calling a static method starts initialisation of each dependency class if it has not
        // already begun.
        GeneralStructures.getDescriptor();
        PrCmdCommonSessionParamOuterClass.getDescriptor();
    }
}
