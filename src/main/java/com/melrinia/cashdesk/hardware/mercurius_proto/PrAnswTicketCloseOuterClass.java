/*
 * Defines an immutable protobuf message with eight fields: a request id, an error submessage,
 * check and shift numbers, a date-time submessage, a fiscal document number, a 64-bit fiscal sign
 * and the string OFDURL. It also defines the message's mutable Builder, its parser and the static
 * schema descriptor that reflection relies on. Bytes enter through PARSER and the private parsing
 * constructor, which reads wire tags into fields and sets presence bits in bitField0_. Builder
 * setters set the same bits, and buildPartial copies only marked fields into a new message.
 * writeTo and getSerializedSize emit only present fields. build() fails unless RequestID and Err
 * are set and every present submessage is itself initialized.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holder that cannot be instantiated and only carries static schema state and the nested message
 * types. Its static initializer must finish before any descriptor or reflection call on the
 * message works.
 */
public final class PrAnswTicketCloseOuterClass {

    /**
     * Left empty because nothing here registers extensions, so the registry passed in is returned
     * to the caller unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Casting routes the full registry to the lite overload, so both overloads share one body
        // and behave identically.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented by both the message and its Builder, so callers can inspect
     * either without building. Each getter returns 0, an empty string or a default instance when
     * its field is absent, which is why every field also has a has-method.
     */
    public interface PrAnswTicketCloseOrBuilder extends MessageOrBuilder {

        int getRequestID();

        /**
         * Needed because getRequestID returns 0 both when the field was sent as 0 and when it was
         * never sent; only this presence check tells the two apart.
         */
        boolean hasRequestID();


        /**
         * Never null: an absent Err yields the PrError_T default instance, so callers must use
         * hasErr to detect absence.
         */
        GeneralStructures.PrError_T getErr();

        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasErr();


        int getCheckNumber();

        boolean hasCheckNumber();


        int getShiftNumber();

        boolean hasShiftNumber();


        GeneralStructures.PrDateTime_T getFDocDataTime();

        GeneralStructures.PrDateTime_TOrBuilder getFDocDataTimeOrBuilder();

        boolean hasFDocDataTime();


        int getFiscalDocNum();

        boolean hasFiscalDocNum();


        long getFiscalSign();

        boolean hasFiscalSign();


        /**
         * String and byte forms of the same stored value; see the caching done in the
         * implementations below.
         */
        String getOFDURL();

        ByteString
                getOFDURLBytes();

        boolean hasOFDURL();
    }

    /**
     * Immutable message. Each field's presence is one bit of bitField0_: 0x01 RequestID, 0x02 Err,
     * 0x04 CheckNumber, 0x08 ShiftNumber, 0x10 FDocDataTime, 0x20 FiscalDocNum, 0x40 FiscalSign,
     * 0x80 OFDURL. The same layout is used in the Builder, and buildPartial, writeTo and the
     * has-methods all rely on it.
     */
    public static final class PrAnswTicketClose extends
            GeneratedMessageV3 implements
            PrAnswTicketCloseOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Only used by Builder.buildPartial, which then assigns the fields and the presence mask
         * directly on the new instance.
         */
        private PrAnswTicketClose(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Produces an empty message with no presence bits set. OFDURL starts as an empty string
         * rather than null so its getters never have to handle null.
         */
        private PrAnswTicketClose() {
            oFDURL_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It loops reading tags until readTag returns 0 at end
         * of input or an end-group tag stops parseUnknownField. Each tag is (field number << 3) |
         * wire type: for example 18 = (2 << 3) | 2 means field 2, length-delimited, and 8 = (1 <<
         * 3) | 0 means field 1, varint. A field appearing twice keeps the last scalar value.
         */
        private PrAnswTicketClose(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Fails at once on a null registry, before any bytes are consumed, instead of later
            // inside a nested message read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects tags this message does not know, so writeTo can emit them again and a
            // parse-then-write round trip loses nothing.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;

                            break;
                        default: {
                            // parseUnknownField stores the field and returns true; it returns
                            // false only for an end-group tag, which ends this message's data.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } case 8: {
                            // Field 1 as a varint. readUInt32 returns a Java int, so wire values
                            // above 2147483647 show up here as negative numbers.
                            bitField0_ |= 0x00000001;
                            requestID_ = input.readUInt32();

                            break;
                        }
                        case 18: {
                            GeneralStructures.PrError_T.Builder subBuilder =
                                    null;
                            // If Err already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier one instead of replacing it,
                            // which is the protobuf rule for a singular message field seen twice.
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = err_.toBuilder();
                            }
                            err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(err_);
                                // buildPartial is used because required-field checks for the
                                // nested error are left to isInitialized and are not done during
                                // parsing.
                                err_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;

                            break;
                        }
                        case 24: {
                            // Field 3 as a varint (tag 24 = 3 << 3); the same signed-int caveat as
                            // RequestID applies.
                            bitField0_ |= 0x00000004;
                            checkNumber_ = input.readUInt32();

                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            // Field 4 as a varint (tag 32 = 4 << 3).
                            shiftNumber_ = input.readUInt32();

                            break;
                        }
                        case 42: {
                            GeneralStructures.PrDateTime_T.Builder subBuilder =
                                    null;
                            // Same merge-on-repeat handling as Err, applied to field 5 (tag 42 =
                            // (5 << 3) | 2).
                            if (((bitField0_ & 0x00000010) != 0)) {
                                subBuilder = fDocDataTime_.toBuilder();
                            }
                            fDocDataTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fDocDataTime_);
                                fDocDataTime_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;

                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            // Field 6 as a varint (tag 48 = 6 << 3).
                            fiscalDocNum_ = input.readUInt32();

                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            // Field 7 (tag 56 = 7 << 3) read as 64 unsigned bits into a long, so
                            // values of 2^63 and above appear negative.
                            fiscalSign_ = input.readUInt64();

                            break;
                        }
                        case 66: {
                            // Field 8 (tag 66 = (8 << 3) | 2) is kept as raw bytes. UTF-8 decoding
                            // is deferred to getOFDURL, so malformed text does not make parsing
                            // fail.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            oFDURL_ = bs;

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so a caller such as
                // Builder.mergeFrom can still recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                // Turns a missing-required-field failure into the same exception type the other
                // failures use, keeping the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message carries a built,
                // immutable unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer class's static initializer resolved, so it
         * is non-null once that class is loaded.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswTicketCloseOuterClass.internal_static_PrAnswTicketClose_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflection table to this class and its Builder on first use; later calls
            // reuse the table that has already been set up.
            return PrAnswTicketCloseOuterClass.internal_static_PrAnswTicketClose_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrAnswTicketClose.class, Builder.class);
        }

        /**
         * Presence mask for this instance. It is written only by the parsing constructor and by
         * Builder.buildPartial, and the message is never changed afterwards.
         */
        private int bitField0_;
        /**
         * Field numbers match the wire tags read in the parsing constructor and are also mixed
         * into hashCode.
         */
        public static final int REQUESTID_FIELD_NUMBER = 1;
        private int requestID_;

        @Override
        public boolean hasRequestID() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getRequestID() {
            return requestID_;
        }

        public static final int ERR_FIELD_NUMBER = 2;
        private GeneralStructures.PrError_T err_;

        @Override
        public boolean hasErr() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public GeneralStructures.PrError_T getErr() {
            // Falls back to the default instance so callers never get null, even on a message
            // where Err was never set.
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }

        @Override
        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }

        public static final int CHECKNUMBER_FIELD_NUMBER = 3;
        private int checkNumber_;

        @Override
        public boolean hasCheckNumber() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public int getCheckNumber() {
            return checkNumber_;
        }

        public static final int SHIFTNUMBER_FIELD_NUMBER = 4;
        private int shiftNumber_;

        @Override
        public boolean hasShiftNumber() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public int getShiftNumber() {
            return shiftNumber_;
        }

        public static final int FDOCDATATIME_FIELD_NUMBER = 5;
        private GeneralStructures.PrDateTime_T fDocDataTime_;

        @Override
        public boolean hasFDocDataTime() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public GeneralStructures.PrDateTime_T getFDocDataTime() {
            return fDocDataTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : fDocDataTime_;
        }

        @Override
        public GeneralStructures.PrDateTime_TOrBuilder getFDocDataTimeOrBuilder() {
            return fDocDataTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : fDocDataTime_;
        }

        public static final int FISCALDOCNUM_FIELD_NUMBER = 6;
        private int fiscalDocNum_;

        @Override
        public boolean hasFiscalDocNum() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public int getFiscalDocNum() {
            return fiscalDocNum_;
        }

        public static final int FISCALSIGN_FIELD_NUMBER = 7;
        private long fiscalSign_;

        @Override
        public boolean hasFiscalSign() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public long getFiscalSign() {
            return fiscalSign_;
        }

        public static final int OFDURL_FIELD_NUMBER = 8;
        /**
         * Holds either a String or a ByteString. The getters replace one form with the other as a
         * cache, and the field is volatile so that a replacement made on one thread is seen by
         * others reading the same message.
         */
        private volatile Object oFDURL_;

        @Override
        public boolean hasOFDURL() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * Returns the cached String, or decodes the stored bytes as UTF-8. The decoded String
         * replaces the bytes only when they are valid UTF-8. Invalid bytes are decoded again on
         * every call, with malformed sequences turned into replacement characters, while
         * getOFDURLBytes still returns the original bytes. For example, the bytes 0x61 0x62 decode
         * to "ab", which is then cached.
         */
        @Override
        public String getOFDURL() {
            Object ref = oFDURL_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    oFDURL_ = s;
                }
                return s;
            }
        }

        /**
         * The reverse of getOFDURL: a stored String is encoded once to UTF-8 bytes, and those
         * bytes are cached for later serialization calls.
         */
        @Override
        public ByteString
        getOFDURLBytes() {
            Object ref = oFDURL_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                oFDURL_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Memo of the required-field check: -1 means not yet computed, 0 means false and 1 means
         * true. It is only safe to cache because the message cannot change after construction.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // RequestID and Err are mandatory, and Err must itself be initialized. FDocDataTime is
            // checked only when present, and the remaining fields are never checked.
            if (!hasRequestID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasErr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getErr().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasFDocDataTime()) {
                if (!getFDocDataTime().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order and the preserved unknown fields last.
         * Any branch changed here must be matched by the same change in getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                // getErr is used instead of err_ so that serialization never receives null.
                output.writeMessage(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeUInt32(3, checkNumber_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeUInt32(4, shiftNumber_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getFDocDataTime());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeUInt32(6, fiscalDocNum_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeUInt64(7, fiscalSign_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                // The writeString helper accepts either stored form, so serialization does not
                // force a UTF-8 decode of OFDURL.
                GeneratedMessageV3.writeString(output, 8, oFDURL_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sums the encoded size of each present field in the same order as writeTo and caches the
         * total in memoizedSize, where -1 means not computed. For example, RequestID = 5 costs 1
         * tag byte plus 1 varint byte, which is 2 bytes, while RequestID = 300 costs 1 + 2 = 3
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(3, checkNumber_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(4, shiftNumber_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(5, getFDocDataTime());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(6, fiscalDocNum_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(7, fiscalSign_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                // Measures whichever form OFDURL currently has stored, matching what writeString
                // emits.
                size += GeneratedMessageV3.computeStringSize(8, oFDURL_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal only if each field has the same presence and, when present, the
         * same value, and their unknown fields also match. A field explicitly set to 0 therefore
         * differs from an absent one. Objects of other types fall back to the superclass
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswTicketClose)) {
                return super.equals(obj);
            }
            PrAnswTicketClose other = (PrAnswTicketClose) obj;

            if (hasRequestID() != other.hasRequestID()) {
                return false;
            }
            if (hasRequestID()) {
                if (getRequestID()
                        != other.getRequestID()) {
                    return false;
                }
            }
            if (hasErr() != other.hasErr()) {
                return false;
            }
            if (hasErr()) {
                if (!getErr()
                        .equals(other.getErr())) {
                    return false;
                }
            }
            if (hasCheckNumber() != other.hasCheckNumber()) {
                return false;
            }
            if (hasCheckNumber()) {
                if (getCheckNumber()
                        != other.getCheckNumber()) {
                    return false;
                }
            }
            if (hasShiftNumber() != other.hasShiftNumber()) {
                return false;
            }
            if (hasShiftNumber()) {
                if (getShiftNumber()
                        != other.getShiftNumber()) {
                    return false;
                }
            }
            if (hasFDocDataTime() != other.hasFDocDataTime()) {
                return false;
            }
            if (hasFDocDataTime()) {
                if (!getFDocDataTime()
                        .equals(other.getFDocDataTime())) {
                    return false;
                }
            }
            if (hasFiscalDocNum() != other.hasFiscalDocNum()) {
                return false;
            }
            if (hasFiscalDocNum()) {
                if (getFiscalDocNum()
                        != other.getFiscalDocNum()) {
                    return false;
                }
            }
            if (hasFiscalSign() != other.hasFiscalSign()) {
                return false;
            }
            if (hasFiscalSign()) {
                if (getFiscalSign()
                        != other.getFiscalSign()) {
                    return false;
                }
            }
            if (hasOFDURL() != other.hasOFDURL()) {
                return false;
            }
            if (hasOFDURL()) {
                // Compares decoded strings, so one message holding OFDURL as a String and another
                // holding the same text as bytes still compare equal.
                if (!getOFDURL()
                        .equals(other.getOFDURL())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Caches the result in memoizedHashCode, where 0 means not computed, so a hash that
         * happens to be 0 is recomputed on every call. Each present field is mixed in together
         * with its field number, so the same value in different fields gives different hashes,
         * which stays consistent with equals.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRequestID()) {
                hash = (53 * ((37 * hash) + REQUESTID_FIELD_NUMBER)) + getRequestID();
            }
            if (hasErr()) {
                hash = (53 * ((37 * hash) + ERR_FIELD_NUMBER)) + getErr().hashCode();
            }
            if (hasCheckNumber()) {
                hash = (53 * ((37 * hash) + CHECKNUMBER_FIELD_NUMBER)) + getCheckNumber();
            }
            if (hasShiftNumber()) {
                hash = (53 * ((37 * hash) + SHIFTNUMBER_FIELD_NUMBER)) + getShiftNumber();
            }
            if (hasFDocDataTime()) {
                hash = (53 * ((37 * hash) + FDOCDATATIME_FIELD_NUMBER)) + getFDocDataTime().hashCode();
            }
            if (hasFiscalDocNum()) {
                hash = (53 * ((37 * hash) + FISCALDOCNUM_FIELD_NUMBER)) + getFiscalDocNum();
            }
            if (hasFiscalSign()) {
                // Internal.hashLong folds the 64-bit value into an int hash.
                hash = (53 * ((37 * hash) + FISCALSIGN_FIELD_NUMBER)) + Internal.hashLong(
                        getFiscalSign());
            }
            if (hasOFDURL()) {
                hash = (53 * ((37 * hash) + OFDURL_FIELD_NUMBER)) + getOFDURL().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER. Unlike parsePartialFrom, these reject
         * input that lacks RequestID or Err by throwing InvalidProtocolBufferException.
         */
        public static PrAnswTicketClose parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketClose parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketClose parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketClose parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketClose parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketClose parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketClose parseFrom(java.io.InputStream input)
                throws IOException {
            // The stream overloads go through parseWithIOException, which rethrows a stream's own
            // IOException instead of leaving it wrapped in a protobuf exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketClose parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswTicketClose parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            // Reads a varint length prefix first, so several messages can be read one after
            // another from the same stream. It returns null when the stream is already at its end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswTicketClose parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswTicketClose parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketClose parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Going through the default instance yields a fresh, empty Builder, because toBuilder
            // special-cases DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswTicketClose prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent receives change notifications from this builder when it is used as a
            // nested builder inside another message's builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder using the same presence-bit layout as the message. A submessage field is
         * held either as a plain message in err_ or fDocDataTime_, or inside a
         * SingleFieldBuilderV3 once a nested builder has been requested. It is never held both
         * ways, because creating the nested builder nulls the plain field.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PrAnswTicketCloseOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return PrAnswTicketCloseOuterClass.internal_static_PrAnswTicketClose_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PrAnswTicketCloseOuterClass.internal_static_PrAnswTicketClose_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrAnswTicketClose.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is on, the nested field builders are
             * created eagerly so the builder-backed branches run from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
                    getFDocDataTimeFieldBuilder();
                }
            }

            /**
             * Resets every value and clears its presence bit. Nested field builders are cleared in
             * place rather than dropped, so builders handed out earlier stay attached to this one.
             */
            @Override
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
                checkNumber_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                shiftNumber_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                if (fDocDataTimeBuilder_ == null) {
                    fDocDataTime_ = null;
                } else {
                    fDocDataTimeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                fiscalDocNum_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                fiscalSign_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                oFDURL_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PrAnswTicketCloseOuterClass.internal_static_PrAnswTicketClose_descriptor;
            }

            @Override
            public PrAnswTicketClose getDefaultInstanceForType() {
                return PrAnswTicketClose.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws when RequestID or Err is missing or a present
             * submessage is itself incomplete. buildPartial skips that check.
             */
            @Override
            public PrAnswTicketClose build() {
                PrAnswTicketClose result =
                        buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value whose presence bit is set into a new message and builds any nested
             * field builders. OFDURL is copied whatever its bit says, but without the bit
             * hasOFDURL on the result is false.
             */
            @Override
            public PrAnswTicketClose buildPartial() {
                PrAnswTicketClose result = new PrAnswTicketClose(this);
                // The mask is rebuilt bit by bit, so a presence bit reaches the result only
                // together with its value.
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
                    result.checkNumber_ = checkNumber_;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.shiftNumber_ = shiftNumber_;
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    if (fDocDataTimeBuilder_ == null) {
                        result.fDocDataTime_ = fDocDataTime_;
                    } else {
                        result.fDocDataTime_ = fDocDataTimeBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.fiscalDocNum_ = fiscalDocNum_;
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.fiscalSign_ = fiscalSign_;
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.oFDURL_ = oFDURL_;
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean, so later edits notify a parent builder again.
                onBuilt();
                return result;
            }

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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of this exact type take the typed merge below; any other message is
                // merged field by field through reflection on its descriptor.
                if (other instanceof PrAnswTicketClose) {
                    return mergeFrom((PrAnswTicketClose)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields present in other overwrite this builder's scalars and are merged into its
             * submessages. Fields absent in other leave this builder unchanged. Merging the
             * default instance returns at once without any change.
             */
            public Builder mergeFrom(PrAnswTicketClose other) {
                if (other == PrAnswTicketClose.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasCheckNumber()) {
                    setCheckNumber(other.getCheckNumber());
                }
                if (other.hasShiftNumber()) {
                    setShiftNumber(other.getShiftNumber());
                }
                if (other.hasFDocDataTime()) {
                    mergeFDocDataTime(other.getFDocDataTime());
                }
                if (other.hasFiscalDocNum()) {
                    setFiscalDocNum(other.getFiscalDocNum());
                }
                if (other.hasFiscalSign()) {
                    setFiscalSign(other.getFiscalSign());
                }
                if (other.hasOFDURL()) {
                    bitField0_ |= 0x00000080;
                    // Copies the raw stored form, String or bytes, without decoding it, so invalid
                    // UTF-8 carries over unchanged.
                    oFDURL_ = other.oFDURL_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Applies the same rules as the message's isInitialized, but without memoization
             * because the builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasErr()) {
                    return false;
                }
                if (!getErr().isInitialized()) {
                    return false;
                }
                if (hasFDocDataTime()) {
                    if (!getFDocDataTime().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PrAnswTicketClose parsedMessage = null;
                try {
                    // Parsing goes into a temporary message and is then merged, so data already
                    // set in this builder is combined with the input rather than replaced.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Even on failure, whatever was parsed before the error is merged in the
                    // finally block, so the builder may be partly updated when the exception
                    // propagates.
                    parsedMessage = (PrAnswTicketClose) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original I/O failure when the protobuf
                    // exception wraps one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-side presence mask, using the same bit layout as the message's bitField0_.
             */
            private int bitField0_;

            private int requestID_;

            @Override
            public boolean hasRequestID() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public int getRequestID() {
                return requestID_;
            }

            public Builder setRequestID(int value) {
                bitField0_ |= 0x00000001;
                requestID_ = value;
                onChanged();
                return this;
            }

            public Builder clearRequestID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                requestID_ = 0;
                onChanged();
                return this;
            }

            private GeneralStructures.PrError_T err_;
            private SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;

            @Override
            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public GeneralStructures.PrError_T getErr() {
                if (errBuilder_ == null) {
                    return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
                } else {
                    return errBuilder_.getMessage();
                }
            }

            /**
             * Without a nested builder a null value is rejected here; with one, the value goes to
             * setMessage. Either way the presence bit is set.
             */
            public Builder setErr(GeneralStructures.PrError_T value) {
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

            public Builder setErr(
                    GeneralStructures.PrError_T.Builder builderForValue) {
                if (errBuilder_ == null) {
                    // The builder argument is built with build(), so an incomplete PrError_T
                    // throws here rather than at the outer build().
                    err_ = builderForValue.build();
                    onChanged();
                } else {
                    errBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * When Err is already set to a non-default value, the incoming fields are merged into
             * it; otherwise value simply replaces it. For example, an existing error with only
             * field A set, merged with one that has only field B set, ends up with both.
             */
            public Builder mergeErr(GeneralStructures.PrError_T value) {
                if (errBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)
                            && err_ != null
                            && err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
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
             * Drops the value or clears the nested builder, then clears the presence bit, so
             * hasErr returns false afterwards.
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
             * Sets the presence bit immediately, even if the caller never edits the returned
             * builder, and switches this field to nested-builder mode for good.
             */
            public GeneralStructures.PrError_T.Builder getErrBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getErrFieldBuilder().getBuilder();
            }

            @Override
            public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
                if (errBuilder_ != null) {
                    return errBuilder_.getMessageOrBuilder();
                } else {
                    return err_ == null ?
                            GeneralStructures.PrError_T.getDefaultInstance() : err_;
                }
            }

            /**
             * Creates the nested builder on first use, seeding it with the current Err and then
             * nulling err_, so that only the nested builder holds the value from then on.
             */
            private SingleFieldBuilderV3<
                    GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
            getErrFieldBuilder() {
                if (errBuilder_ == null) {
                    // isClean tells the nested builder whether this builder currently has
                    // unreported changes, so its later edits can notify the parent correctly.
                    errBuilder_ = new SingleFieldBuilderV3<>(getErr(), getParentForChildren(), isClean());
                    err_ = null;
                }
                return errBuilder_;
            }

            private int checkNumber_;

            @Override
            public boolean hasCheckNumber() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public int getCheckNumber() {
                return checkNumber_;
            }

            public Builder setCheckNumber(int value) {
                bitField0_ |= 0x00000004;
                checkNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearCheckNumber() {
                bitField0_ = (bitField0_ & ~0x00000004);
                checkNumber_ = 0;
                onChanged();
                return this;
            }

            private int shiftNumber_;

            @Override
            public boolean hasShiftNumber() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public int getShiftNumber() {
                return shiftNumber_;
            }

            public Builder setShiftNumber(int value) {
                bitField0_ |= 0x00000008;
                shiftNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearShiftNumber() {
                bitField0_ = (bitField0_ & ~0x00000008);
                shiftNumber_ = 0;
                onChanged();
                return this;
            }

            private GeneralStructures.PrDateTime_T fDocDataTime_;
            private SingleFieldBuilderV3<
                    GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> fDocDataTimeBuilder_;

            @Override
            public boolean hasFDocDataTime() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public GeneralStructures.PrDateTime_T getFDocDataTime() {
                if (fDocDataTimeBuilder_ == null) {
                    return fDocDataTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : fDocDataTime_;
                } else {
                    return fDocDataTimeBuilder_.getMessage();
                }
            }

            /**
             * Same contract as setErr, applied to FDocDataTime and presence bit 0x10.
             */
            public Builder setFDocDataTime(GeneralStructures.PrDateTime_T value) {
                if (fDocDataTimeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    fDocDataTime_ = value;
                    onChanged();
                } else {
                    fDocDataTimeBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder setFDocDataTime(
                    GeneralStructures.PrDateTime_T.Builder builderForValue) {
                if (fDocDataTimeBuilder_ == null) {
                    fDocDataTime_ = builderForValue.build();
                    onChanged();
                } else {
                    fDocDataTimeBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Same merge-or-replace rule as mergeErr: merges into an existing non-default value,
             * otherwise replaces it.
             */
            public Builder mergeFDocDataTime(GeneralStructures.PrDateTime_T value) {
                if (fDocDataTimeBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) != 0)
                            && fDocDataTime_ != null
                            && fDocDataTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
                        fDocDataTime_ =
                                GeneralStructures.PrDateTime_T.newBuilder(fDocDataTime_).mergeFrom(value).buildPartial();
                    } else {
                        fDocDataTime_ = value;
                    }
                    onChanged();
                } else {
                    fDocDataTimeBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder clearFDocDataTime() {
                if (fDocDataTimeBuilder_ == null) {
                    fDocDataTime_ = null;
                    onChanged();
                } else {
                    fDocDataTimeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Sets bit 0x10 straight away, like getErrBuilder, and moves the field into
             * nested-builder mode.
             */
            public GeneralStructures.PrDateTime_T.Builder getFDocDataTimeBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getFDocDataTimeFieldBuilder().getBuilder();
            }

            @Override
            public GeneralStructures.PrDateTime_TOrBuilder getFDocDataTimeOrBuilder() {
                if (fDocDataTimeBuilder_ != null) {
                    return fDocDataTimeBuilder_.getMessageOrBuilder();
                } else {
                    return fDocDataTime_ == null ?
                            GeneralStructures.PrDateTime_T.getDefaultInstance() : fDocDataTime_;
                }
            }

            /**
             * Lazily creates the FDocDataTime nested builder and nulls the plain field, as
             * getErrFieldBuilder does for Err.
             */
            private SingleFieldBuilderV3<
                    GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
            getFDocDataTimeFieldBuilder() {
                if (fDocDataTimeBuilder_ == null) {
                    fDocDataTimeBuilder_ = new SingleFieldBuilderV3<>(getFDocDataTime(), getParentForChildren(), isClean());
                    fDocDataTime_ = null;
                }
                return fDocDataTimeBuilder_;
            }

            private int fiscalDocNum_;

            @Override
            public boolean hasFiscalDocNum() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public int getFiscalDocNum() {
                return fiscalDocNum_;
            }

            public Builder setFiscalDocNum(int value) {
                bitField0_ |= 0x00000020;
                fiscalDocNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearFiscalDocNum() {
                bitField0_ = (bitField0_ & ~0x00000020);
                fiscalDocNum_ = 0;
                onChanged();
                return this;
            }

            private long fiscalSign_;

            @Override
            public boolean hasFiscalSign() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public long getFiscalSign() {
                return fiscalSign_;
            }

            /**
             * Stores the full 64 bits; callers wanting unsigned values above Long.MAX_VALUE pass
             * them as negative longs.
             */
            public Builder setFiscalSign(long value) {
                bitField0_ |= 0x00000040;
                fiscalSign_ = value;
                onChanged();
                return this;
            }

            public Builder clearFiscalSign() {
                bitField0_ = (bitField0_ & ~0x00000040);
                fiscalSign_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Starts as an empty string to match the message's default, so the getters never see
             * null.
             */
            private Object oFDURL_ = "";

            @Override
            public boolean hasOFDURL() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            /**
             * Same decode-and-cache-if-valid logic as the message's getOFDURL, applied to the
             * builder's copy of the field.
             */
            @Override
            public String getOFDURL() {
                Object ref = oFDURL_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        oFDURL_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getOFDURLBytes() {
                Object ref = oFDURL_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    oFDURL_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and stores the String; it is encoded to bytes only when getOFDURLBytes
             * or serialization needs it.
             */
            public Builder setOFDURL(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                oFDURL_ = value;
                onChanged();
                return this;
            }

            public Builder clearOFDURL() {
                bitField0_ = (bitField0_ & ~0x00000080);
                // Takes the default instance's value, which is the empty string, and clears the
                // presence bit.
                oFDURL_ = getDefaultInstance().getOFDURL();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking them as UTF-8. Malformed input is only noticed
             * later, when getOFDURL decodes it and does not cache the result.
             */
            public Builder setOFDURLBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                oFDURL_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Single shared empty message. toBuilder, mergeFrom and getDefaultInstance recognize it by
         * identity.
         */
        private static final PrAnswTicketClose DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PrAnswTicketClose();
        }

        public static PrAnswTicketClose getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<PrAnswTicketClose>
                PARSER = new AbstractParser<PrAnswTicketClose>() {
            @Override
            public PrAnswTicketClose parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PrAnswTicketClose(input, extensionRegistry);
            }
        };

        public static Parser<PrAnswTicketClose> parser() {
            return PARSER;
        }

        @Override
        public Parser<PrAnswTicketClose>
        getParserForType() {
            return PARSER;
        }

        @Override
        public PrAnswTicketClose getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below, which must finish before getDescriptor or the
     * reflection table can be used.
     */
    private static final Descriptors.Descriptor
            internal_static_PrAnswTicketClose_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_PrAnswTicketClose_fieldAccessorTable;

    private static Descriptors.FileDescriptor
    descriptor;
    static {
        // Serialized schema for this file. It is turned into a FileDescriptor together with the
        // GeneralStructures descriptor, because Err and FDocDataTime use message types from that
        // file.
        String[] descriptorData = {
                "\n\027PrAnswTicketClose.proto\032\027GeneralStructu" +
                        "res.proto\"\310\001\n\021PrAnswTicketClose\022\021\n\tReque" +
                        "stID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\023\n\013Ch" +
                        "eckNumber\030\003 \001(\r\022\023\n\013ShiftNumber\030\004 \001(\r\022#\n" +
                        "\014FDocDataTime\030\005 \001(\0132\r.PrDateTime_T\022\024\n\014Fi" +
                        "scalDocNum\030\006 \001(\r\022\022\n\nFiscalSign\030\007 \001(\004\022\016\n\006" +
                        "OFDURL\030\010 \001(\tB-\n+com.melrinia.cashdesk.hardw" +
                        "are.mercurius_proto"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                GeneralStructures.getDescriptor(),
                        });
        // Takes the first message type declared in the schema, which is the type described by the
        // accessor table below.
        internal_static_PrAnswTicketClose_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The order of these names must follow field numbers 1 to 8 and the presence-bit order.
        // Reflection derives accessor method names such as getRequestID and hasRequestID from
        // them.
        internal_static_PrAnswTicketClose_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PrAnswTicketClose_descriptor,
                new String[] { "RequestID", "Err", "CheckNumber", "ShiftNumber", "FDocDataTime", "FiscalDocNum", "FiscalSign", "OFDURL", });
        GeneralStructures.getDescriptor();
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Private so the holder is never instantiated; all of its members are static or nested types.
     */
    private PrAnswTicketCloseOuterClass() {}
}
