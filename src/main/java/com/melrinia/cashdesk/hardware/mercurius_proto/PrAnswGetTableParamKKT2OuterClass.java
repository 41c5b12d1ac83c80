/*
 * Holds, builds, writes and parses one protocol-buffer message type with 21 fields: a request
 * number, a nested PrError_T, several strings, two PrDateTime_T values, a repeated uint32 list
 * named Cpl, three uint64 values, some uint32 values, an optional nested PrAnswGetTableParamKKTReg
 * and optional strings and a port. A caller fills the mutable Builder, and buildPartial copies its
 * values and presence bits into an immutable message. writeTo and getSerializedSize emit that
 * message in field-number order, and the private stream constructor, reached through PARSER and
 * the static parseFrom overloads, decodes it back. Builder and message each keep a private
 * bitField0_ of presence bits, but the builder spends bit 0x100 on Cpl ownership, so every
 * presence bit after Cpl sits one position lower in the message. The static initializer at the end
 * must run before any descriptor or reflective access, because getDescriptor and both accessor
 * tables read the values it stores.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_TOrBuilder;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetTableParamKKTRegOuterClass.PrAnswGetTableParamKKTReg;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetTableParamKKTRegOuterClass.PrAnswGetTableParamKKTRegOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holder class that is never instantiated, because its constructor is private. It carries the file
 * descriptor, the message descriptor and accessor table, and the nested message, builder and
 * read-only interface.
 */
public final class PrAnswGetTableParamKKT2OuterClass {

    private PrAnswGetTableParamKKT2OuterClass() {
    }

    /**
     * The full registry is narrowed to the Lite overload, whose body is empty, so calling either
     * overload leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Returns the FileDescriptor assigned in the static initializer. The message descriptor, the
     * field accessor table and the message hashCode are all derived from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view implemented by both the immutable message and its Builder, so code that only
     * reads fields can accept either one. For each singular field, hasX reports presence and getX
     * returns the stored value, or a default when the field is absent. Cpl is repeated, so it has
     * count, index and list accessors but no has method.
     */
    public interface PrAnswGetTableParamKKT2OrBuilder extends MessageOrBuilder {

        /**
         * Returns the empty string, not null, when AddressSettle is absent; only hasAddressSettle
         * tells an empty value apart from an unset one.
         */
        String getAddressSettle();

        /**
         * Gives the UTF-8 bytes of the string field. Both implementations cache this converted
         * form in the backing field, so alternating String and bytes reads converts back and
         * forth.
         */
        ByteString getAddressSettleBytes();

        /**
         * Cpl elements are uint32 values carried in a Java int, so values above 2^31-1 come back
         * negative; for example 4294967295 reads as -1.
         */
        int getCpl(int index);

        int getCplCount();

        /**
         * The message returns its frozen list directly, while the Builder may wrap its list as
         * unmodifiable. Neither lets callers change the values through this list.
         */
        List<Integer> getCplList();

        /**
         * Returns PrError_T's default instance rather than null when Err is absent, so callers
         * must use hasErr to tell an unset field apart.
         */
        PrError_T getErr();

        /**
         * On the Builder this can return the live nested builder without building it; on the
         * message it returns the same object as getErr.
         */
        PrError_TOrBuilder getErrOrBuilder();

        /**
         * uint32 in a signed int: no range check is applied, and the high bit reads as a negative
         * number.
         */
        int getFFDVersionFN();

        int getFFDVersionKKT();

        String getFNSerialNumber();

        ByteString getFNSerialNumberBytes();

        /**
         * Like getErr, this returns PrDateTime_T's default instance when FirmwareDate is absent.
         */
        PrDateTime_T getFirmwareDate();

        PrDateTime_TOrBuilder getFirmwareDateOrBuilder();

        String getFirmwareVersion();

        ByteString getFirmwareVersionBytes();

        PrDateTime_T getKKTDate();

        PrDateTime_TOrBuilder getKKTDateOrBuilder();

        String getKKTSerialNumber();

        ByteString getKKTSerialNumberBytes();

        /**
         * uint64 carried in a signed long: values of 2^63 and above read as negative, for example
         * 2^64-1 reads as -1, so use Long.toUnsignedString when displaying.
         */
        long getMaxCheckSum();

        long getMaxGoodsQty();

        long getMaxGoodsSum();

        String getModel();

        ByteString getModelBytes();

        String getOFDCheck();

        ByteString getOFDCheckBytes();

        /**
         * uint32 in an int; reads 0 both when the port is absent and when it was explicitly set to
         * 0, so check hasOFDPort.
         */
        int getOFDPort();

        String getOFDURL();

        ByteString getOFDURLBytes();

        String getPlaceSettle();

        ByteString getPlaceSettleBytes();

        /**
         * RegParams is optional, so unlike Err its absence does not make the message
         * uninitialized. Reading it while absent yields the default instance.
         */
        PrAnswGetTableParamKKTReg getRegParams();

        PrAnswGetTableParamKKTRegOrBuilder getRegParamsOrBuilder();

        int getRegRest();

        int getRequestID();

        boolean hasAddressSettle();

        boolean hasErr();

        boolean hasFFDVersionFN();

        boolean hasFFDVersionKKT();

        boolean hasFNSerialNumber();

        boolean hasFirmwareDate();

        boolean hasFirmwareVersion();

        boolean hasKKTDate();

        boolean hasKKTSerialNumber();

        boolean hasMaxCheckSum();

        boolean hasMaxGoodsQty();

        boolean hasMaxGoodsSum();

        boolean hasModel();

        boolean hasOFDCheck();

        boolean hasOFDPort();

        boolean hasOFDURL();

        boolean hasPlaceSettle();

        /**
         * The only nested-message field whose absence is allowed by isInitialized; its nested
         * required fields are checked only when it is present.
         */
        boolean hasRegParams();

        boolean hasRegRest();

        boolean hasRequestID();
    }

    /**
     * Immutable snapshot produced by Builder.buildPartial or by the parsing constructor. Its
     * fields are assigned only during construction, apart from the lazy String/ByteString swaps in
     * the getters. The memoized size, hash code and isInitialized caches depend on that.
     */
    public static final class PrAnswGetTableParamKKT2 extends
            GeneratedMessageV3 implements
            PrAnswGetTableParamKKT2OrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Mutable accumulator for one message, with no synchronization. Nested-message values live
         * in plain fields until a get...Builder call creates a SingleFieldBuilderV3, after which
         * that helper owns the value. build() enforces required fields, while buildPartial() does
         * not.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<PrAnswGetTableParamKKT2.Builder>
                implements PrAnswGetTableParamKKT2OrBuilder {

            /**
             * One bit per field in field-number order, from RequestID 0x1 to OFDCheck 0x100000.
             * Bit 0x100 means cpl_ is a private mutable copy, not that Cpl is present. The
             * MaxGoodsSum bit is 0x200 here but 0x100 in the message.
             */
            private int bitField0_;

            private int requestID_;

            /**
             * Holds Err while errBuilder_ is null. Once getErrFieldBuilder creates the helper,
             * err_ is set to null and the helper owns the value, which is why every Err accessor
             * checks errBuilder_ first.
             */
            private PrError_T err_ = null;
            private SingleFieldBuilderV3<
                    PrError_T, PrError_T.Builder, PrError_TOrBuilder>
                    errBuilder_;

            /**
             * Holds either a String, from a setter or a cached decode, or a ByteString, from a
             * merge or a set...Bytes call. The accessors convert between the two on demand, and
             * every string field of the Builder works the same way.
             */
            private Object kKTSerialNumber_ = "";

            private Object model_ = "";

            private Object firmwareVersion_ = "";

            /**
             * Same ownership rule as err_: either firmwareDate_ or firmwareDateBuilder_ holds the
             * value, never both at once.
             */
            private PrDateTime_T firmwareDate_ = null;
            private SingleFieldBuilderV3<
                    PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>
                    firmwareDateBuilder_;

            private PrDateTime_T kKTDate_ = null;
            private SingleFieldBuilderV3<
                    PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>
                    kKTDateBuilder_;

            private Object fNSerialNumber_ = "";

            /**
             * Starts as the shared empty immutable list. Every mutator calls ensureCplIsMutable
             * first, so a list shared with a built message or with another builder is never
             * changed in place.
             */
            private Internal.IntList cpl_ = emptyIntList();

            private long maxGoodsSum_;

            private long maxCheckSum_;

            private long maxGoodsQty_;

            private int fFDVersionFN_;

            private int fFDVersionKKT_;

            /**
             * Same single-owner rule as err_, for the optional RegParams field and its helper.
             */
            private PrAnswGetTableParamKKTReg regParams_ = null;
            private SingleFieldBuilderV3<
                    PrAnswGetTableParamKKTReg, PrAnswGetTableParamKKTReg.Builder, PrAnswGetTableParamKKTRegOrBuilder>
                    regParamsBuilder_;

            private int regRest_;

            private Object addressSettle_ = "";

            private Object placeSettle_ = "";

            private Object oFDURL_ = "";

            private int oFDPort_;

            private Object oFDCheck_ = "";

            public static final Descriptor getDescriptor() {
                return internal_static_PrAnswGetTableParamKKT2_descriptor;
            }

            /**
             * Binds the static accessor table to the message and Builder classes on first use. The
             * library's reflective getField and setField calls find the typed methods through this
             * table.
             */
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_PrAnswGetTableParamKKT2_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrAnswGetTableParamKKT2.class, PrAnswGetTableParamKKT2.Builder.class);
            }

            // Construct using com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetTableParamKKT2OuterClass.PrAnswGetTableParamKKT2.newBuilder()
            private Builder() {
                // Nested builders are created eagerly only when the library flag is set; otherwise
                // each one appears lazily on the first get...Builder call.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Used when this builder sits inside a parent builder, so the onChanged calls made
                // by the setters also reach that parent.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When GeneratedMessageV3.alwaysUseFieldBuilders is true, all four nested-message
             * helpers are created at once. Every message-typed field is then owned by its helper
             * from the start instead of switching over later.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
                    getFirmwareDateFieldBuilder();
                    getKKTDateFieldBuilder();
                    getRegParamsFieldBuilder();
                }
            }

            /**
             * Resets every field to its default and clears its bit, in field-number order. Once a
             * nested-message helper exists, it is kept and reset rather than dropped, so the field
             * keeps a single owner. Cpl returns to the shared empty list with its ownership bit
             * cleared.
             */
            @Override
            public PrAnswGetTableParamKKT2.Builder clear() {
                super.clear();
                requestID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (errBuilder_ == null) {
                    err_ = null;
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                kKTSerialNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                model_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                firmwareVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                if (firmwareDateBuilder_ == null) {
                    firmwareDate_ = null;
                } else {
                    firmwareDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                if (kKTDateBuilder_ == null) {
                    kKTDate_ = null;
                } else {
                    kKTDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                fNSerialNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                // The list is replaced rather than emptied in place, because the current one may
                // be shared with a message built earlier.
                cpl_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000100);
                maxGoodsSum_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000200);
                maxCheckSum_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000400);
                maxGoodsQty_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000800);
                fFDVersionFN_ = 0;
                bitField0_ = (bitField0_ & ~0x00001000);
                fFDVersionKKT_ = 0;
                bitField0_ = (bitField0_ & ~0x00002000);
                if (regParamsBuilder_ == null) {
                    regParams_ = null;
                } else {
                    regParamsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00004000);
                regRest_ = 0;
                bitField0_ = (bitField0_ & ~0x00008000);
                addressSettle_ = "";
                bitField0_ = (bitField0_ & ~0x00010000);
                placeSettle_ = "";
                bitField0_ = (bitField0_ & ~0x00020000);
                oFDURL_ = "";
                bitField0_ = (bitField0_ & ~0x00040000);
                oFDPort_ = 0;
                bitField0_ = (bitField0_ & ~0x00080000);
                oFDCheck_ = "";
                bitField0_ = (bitField0_ & ~0x00100000);
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return PrAnswGetTableParamKKT2OuterClass.internal_static_PrAnswGetTableParamKKT2_descriptor;
            }

            @Override
            public PrAnswGetTableParamKKT2 getDefaultInstanceForType() {
                return PrAnswGetTableParamKKT2.getDefaultInstance();
            }

            @Override
            public PrAnswGetTableParamKKT2 build() {
                // If any required field is missing, this throws UninitializedMessageException for
                // the partial result. That covers fields missing inside Err, FirmwareDate, KKTDate
                // or a present RegParams. The builder itself remains usable afterwards.
                PrAnswGetTableParamKKT2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PrAnswGetTableParamKKT2 buildPartial() {
                // Goes through the builder-based constructor, which assigns no fields. Every value
                // the message holds comes from the copies below.
                PrAnswGetTableParamKKT2 result = new PrAnswGetTableParamKKT2(this);
                // The bits are read from a snapshot, because the Cpl step further down clears bit
                // 0x100 in the builder's own mask.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Bits 0x1 to 0x80 keep the same position in the builder mask and the message
                // mask.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.requestID_ = requestID_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    // With a helper attached, its build() call turns the helper's current state
                    // into a nested message; otherwise the stored value is used as is.
                    if (errBuilder_ == null) {
                        result.err_ = err_;
                    } else {
                        result.err_ = errBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // Only presence is conditional for string fields; the value itself is copied
                    // on the next line in every case.
                    to_bitField0_ |= 0x00000004;
                }
                // Copied even when unset, because the builder-based constructor leaves the field
                // null. Skipping the copy would give the message null instead of the empty string.
                result.kKTSerialNumber_ = kKTSerialNumber_;
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.model_ = model_;
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.firmwareVersion_ = firmwareVersion_;
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    if (firmwareDateBuilder_ == null) {
                        result.firmwareDate_ = firmwareDate_;
                    } else {
                        result.firmwareDate_ = firmwareDateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    if (kKTDateBuilder_ == null) {
                        result.kKTDate_ = kKTDate_;
                    } else {
                        result.kKTDate_ = kKTDateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.fNSerialNumber_ = fNSerialNumber_;
                // Tests the builder's live mask, because bit 0x100 here means ownership rather
                // than presence. A privately owned list is frozen and the bit cleared, so builder
                // and message then share one immutable list, and the next builder edit copies it
                // first.
                if (((bitField0_ & 0x00000100) != 0)) {
                    cpl_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.cpl_ = cpl_;
                // From here each presence bit moves down one position: builder 0x200 (MaxGoodsSum)
                // becomes message 0x100, and so on, up to builder 0x100000 (OFDCheck) becoming
                // message 0x80000.
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    result.maxGoodsSum_ = maxGoodsSum_;
                    to_bitField0_ |= 0x00000100;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    result.maxCheckSum_ = maxCheckSum_;
                    to_bitField0_ |= 0x00000200;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    result.maxGoodsQty_ = maxGoodsQty_;
                    to_bitField0_ |= 0x00000400;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    result.fFDVersionFN_ = fFDVersionFN_;
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    result.fFDVersionKKT_ = fFDVersionKKT_;
                    to_bitField0_ |= 0x00001000;
                }
                if (((from_bitField0_ & 0x00004000) != 0)) {
                    if (regParamsBuilder_ == null) {
                        result.regParams_ = regParams_;
                    } else {
                        result.regParams_ = regParamsBuilder_.build();
                    }
                    to_bitField0_ |= 0x00002000;
                }
                if (((from_bitField0_ & 0x00008000) != 0)) {
                    result.regRest_ = regRest_;
                    to_bitField0_ |= 0x00004000;
                }
                if (((from_bitField0_ & 0x00010000) != 0)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.addressSettle_ = addressSettle_;
                if (((from_bitField0_ & 0x00020000) != 0)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.placeSettle_ = placeSettle_;
                if (((from_bitField0_ & 0x00040000) != 0)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.oFDURL_ = oFDURL_;
                if (((from_bitField0_ & 0x00080000) != 0)) {
                    result.oFDPort_ = oFDPort_;
                    to_bitField0_ |= 0x00040000;
                }
                if (((from_bitField0_ & 0x00100000) != 0)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.oFDCheck_ = oFDCheck_;
                // The translated mask is stored only after every field has been copied, so
                // presence always matches the copied values.
                result.bitField0_ = to_bitField0_;
                // Lets the library record that this builder was built, which matters only when a
                // parent builder is watching it.
                onBuilt();
                return result;
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder clone() {
                return super.clone();
            }

            /**
             * The reflective mutators delegate to the base class, which works through the accessor
             * table. They end up in the typed setters and clearers, so the presence bits stay
             * consistent.
             */
            @Override
            public PrAnswGetTableParamKKT2.Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder clearField(
                    FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder clearOneof(
                    OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder mergeFrom(Message other) {
                // Another message of this same type takes the typed path below. Any other Message
                // goes to the base class, which merges reflectively by field descriptor.
                if (other instanceof PrAnswGetTableParamKKT2) {
                    return mergeFrom((PrAnswGetTableParamKKT2) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PrAnswGetTableParamKKT2.Builder mergeFrom(PrAnswGetTableParamKKT2 other) {
                // Merges field by field: scalars and strings present in other overwrite ours,
                // message fields merge recursively through mergeX, Cpl values are appended, and
                // unknown fields are combined. Fields absent from other are left unchanged. The
                // default instance is skipped by identity, because it has no fields set.
                if (other == PrAnswGetTableParamKKT2.getDefaultInstance())
                    return this;
                if (other.hasRequestID()) {
                    // Goes through the setter so that the presence bit and onChanged are handled
                    // in one place.
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasKKTSerialNumber()) {
                    // Copies the raw String or ByteString reference without converting it and sets
                    // the bit directly. Bytes that are not valid UTF-8 are therefore carried over
                    // unchanged.
                    bitField0_ |= 0x00000004;
                    kKTSerialNumber_ = other.kKTSerialNumber_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000008;
                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasFirmwareVersion()) {
                    bitField0_ |= 0x00000010;
                    firmwareVersion_ = other.firmwareVersion_;
                    onChanged();
                }
                if (other.hasFirmwareDate()) {
                    mergeFirmwareDate(other.getFirmwareDate());
                }
                if (other.hasKKTDate()) {
                    mergeKKTDate(other.getKKTDate());
                }
                if (other.hasFNSerialNumber()) {
                    bitField0_ |= 0x00000080;
                    fNSerialNumber_ = other.fNSerialNumber_;
                    onChanged();
                }
                // Cpl has no presence bit, so only a non-empty list in other has any effect.
                if (!other.cpl_.isEmpty()) {
                    if (cpl_.isEmpty()) {
                        // Sharing other's list is allowed because a message's list is immutable.
                        // Clearing the ownership bit makes ensureCplIsMutable copy the list before
                        // any later change. For example, ours empty and other [5, 6] shares
                        // other's list, while ours [1] gives [1, 5, 6] in a private copy.
                        cpl_ = other.cpl_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureCplIsMutable();
                        cpl_.addAll(other.cpl_);
                    }
                    onChanged();
                }
                if (other.hasMaxGoodsSum()) {
                    setMaxGoodsSum(other.getMaxGoodsSum());
                }
                if (other.hasMaxCheckSum()) {
                    setMaxCheckSum(other.getMaxCheckSum());
                }
                if (other.hasMaxGoodsQty()) {
                    setMaxGoodsQty(other.getMaxGoodsQty());
                }
                if (other.hasFFDVersionFN()) {
                    setFFDVersionFN(other.getFFDVersionFN());
                }
                if (other.hasFFDVersionKKT()) {
                    setFFDVersionKKT(other.getFFDVersionKKT());
                }
                if (other.hasRegParams()) {
                    // Merges rather than replaces, so fields set inside our RegParams but absent
                    // from other's RegParams are kept.
                    mergeRegParams(other.getRegParams());
                }
                if (other.hasRegRest()) {
                    setRegRest(other.getRegRest());
                }
                if (other.hasAddressSettle()) {
                    bitField0_ |= 0x00010000;
                    addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    bitField0_ |= 0x00020000;
                    placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                if (other.hasOFDURL()) {
                    bitField0_ |= 0x00040000;
                    oFDURL_ = other.oFDURL_;
                    onChanged();
                }
                if (other.hasOFDPort()) {
                    setOFDPort(other.getOFDPort());
                }
                if (other.hasOFDCheck()) {
                    bitField0_ |= 0x00100000;
                    oFDCheck_ = other.oFDCheck_;
                    onChanged();
                }
                // Unknown fields are combined, not replaced, so unrecognised data from both
                // sources survives a later writeTo.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasErr()) {
                    return false;
                }
                if (!hasKKTSerialNumber()) {
                    return false;
                }
                if (!hasModel()) {
                    return false;
                }
                if (!hasFirmwareVersion()) {
                    return false;
                }
                if (!hasFirmwareDate()) {
                    return false;
                }
                if (!hasKKTDate()) {
                    return false;
                }
                if (!hasFNSerialNumber()) {
                    return false;
                }
                if (!hasMaxGoodsSum()) {
                    return false;
                }
                if (!hasMaxCheckSum()) {
                    return false;
                }
                if (!hasMaxGoodsQty()) {
                    return false;
                }
                if (!hasFFDVersionFN()) {
                    return false;
                }
                if (!hasFFDVersionKKT()) {
                    return false;
                }
                if (!hasRegRest()) {
                    return false;
                }
                // The nested checks come after all presence checks, so getErr here never falls
                // back to the default instance.
                if (!getErr().isInitialized()) {
                    return false;
                }
                if (!getFirmwareDate().isInitialized()) {
                    return false;
                }
                if (!getKKTDate().isInitialized()) {
                    return false;
                }
                // RegParams is optional, so it is validated only when present. An absent RegParams
                // does not make this message uninitialized.
                if (hasRegParams()) {
                    if (!getRegParams().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public PrAnswGetTableParamKKT2.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PrAnswGetTableParamKKT2 parsedMessage = null;
                try {
                    // Parses without checking required fields. Missing required fields surface
                    // only later, through build or isInitialized.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message travels on the exception. The finally block merges
                    // it before the exception propagates, so fields read before the error stay in
                    // this builder.
                    parsedMessage = (PrAnswGetTableParamKKT2) e.getUnfinishedMessage();
                    // An InvalidProtocolBufferException that wraps an IOException is rethrown as
                    // that IOException.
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
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public int getRequestID() {
                return requestID_;
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             * @param value The requestID to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setRequestID(int value) {

                // No range check: any int is accepted. Because RequestID is uint32, a negative int
                // stands for a value above 2^31-1, so -1 is written to the wire as 4294967295.
                requestID_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>required uint32 RequestID = 1;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearRequestID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                requestID_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public PrError_T getErr() {
                if (errBuilder_ == null) {
                    // Without a helper, an unset Err reads as PrError_T's default instance rather
                    // than null.
                    return err_ == null ? PrError_T.getDefaultInstance() : err_;
                } else {
                    // With a helper attached, its getMessage builds or reuses a cached message
                    // from its current state.
                    return errBuilder_.getMessage();
                }
            }

            public  PrAnswGetTableParamKKT2.Builder setErr(PrError_T value) {
                // Replaces the value without merging. The bit is set after either path, so a
                // default-instance value still counts as present.
                if (errBuilder_ == null) {
                    // The null check is made only on the plain-field path; with a helper attached,
                    // the value goes straight to setMessage.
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

            public  PrAnswGetTableParamKKT2.Builder setErr(
                    PrError_T.Builder builderForValue) {
                if (errBuilder_ == null) {
                    // Takes a snapshot of builderForValue, so later edits to that builder do not
                    // reach this one. build() throws if the value it holds is not initialized.
                    err_ = builderForValue.build();
                    onChanged();
                } else {
                    errBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * If Err is already set to a non-default value, the incoming message is merged over
             * it: fields set in value win and the others keep their old values. Otherwise value
             * simply replaces it. buildPartial is used, so the merged result need not be
             * initialized yet.
             */
            public  PrAnswGetTableParamKKT2.Builder mergeErr(PrError_T value) {
                if (errBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            err_ != null &&
                            err_ != PrError_T.getDefaultInstance()) {
                        err_ = PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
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

            public  PrAnswGetTableParamKKT2.Builder clearErr() {
                // Without a helper the value is dropped; with one, the helper is reset in place so
                // it stays the single owner.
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
             * Marks Err present before returning the child builder, so even an untouched child
             * counts as set and buildPartial emits a default PrError_T. Edits to the child flow
             * back into this builder through the helper.
             */
            public PrError_T.Builder getErrBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getErrFieldBuilder().getBuilder();
            }

            @Override
            public PrError_TOrBuilder getErrOrBuilder() {
                if (errBuilder_ != null) {
                    // Returns the helper's live view, which can be the child builder itself, so no
                    // nested build is forced.
                    return errBuilder_.getMessageOrBuilder();
                } else {
                    return err_ == null ?
                            PrError_T.getDefaultInstance() : err_;
                }
            }

            private SingleFieldBuilderV3<
                    PrError_T, PrError_T.Builder, PrError_TOrBuilder>
            getErrFieldBuilder() {
                // Creates the helper only once, seeded with the current value or the default
                // instance. err_ is then set to null so the helper becomes the only owner. isClean
                // passes on this builder's clean state to the helper.
                if (errBuilder_ == null) {
                    errBuilder_ = new SingleFieldBuilderV3<
                            PrError_T, PrError_T.Builder, PrError_TOrBuilder>(
                            getErr(),
                            getParentForChildren(),
                            isClean());
                    err_ = null;
                }
                return errBuilder_;
            }

            @Override
            public boolean hasKKTSerialNumber() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public String getKKTSerialNumber() {
                // Decodes a ByteString into a String on the first read. The String is cached only
                // when the bytes are valid UTF-8. Invalid bytes are decoded again on every read,
                // with replacement characters, while the original bytes stay stored for
                // getKKTSerialNumberBytes.
                Object ref = kKTSerialNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        kKTSerialNumber_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getKKTSerialNumberBytes() {
                // Encodes a String to UTF-8 once and caches the ByteString. The field then holds
                // bytes until the next String read converts it back.
                Object ref = kKTSerialNumber_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    kKTSerialNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string KKTSerialNumber = 3;</code>
             * @param value The kKTSerialNumber to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setKKTSerialNumber(
                    String value) {
                // Null is refused with NullPointerException. An empty string is accepted and still
                // counts as present for hasKKTSerialNumber and for the required-field check.
                if (value == null) {
                    throw new NullPointerException();
                }
                kKTSerialNumber_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>required string KKTSerialNumber = 3;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearKKTSerialNumber() {
                // Resets the field to the default instance's value, the empty string assigned by
                // the message's no-arg constructor, and marks it absent.
                kKTSerialNumber_ = getDefaultInstance().getKKTSerialNumber();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>required string KKTSerialNumber = 3;</code>
             * @param value The bytes for kKTSerialNumber to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setKKTSerialNumberBytes(
                    ByteString value) {
                // The bytes are stored without a UTF-8 check. They are written out unchanged, and
                // only getKKTSerialNumber decodes them, with replacement characters if they are
                // invalid.
                if (value == null) {
                    throw new NullPointerException();
                }
                kKTSerialNumber_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public boolean hasModel() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public String getModel() {
                // Same lazy decoding as getKKTSerialNumber, applied to model_, with the String
                // cached only for valid UTF-8.
                Object ref = model_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        model_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getModelBytes() {
                // Same caching of the encoded form as getKKTSerialNumberBytes, applied to model_.
                Object ref = model_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    model_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string Model = 4;</code>
             * @param value The model to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setModel(
                    String value) {
                // The null check is the only validation; any non-null string, including an empty
                // one, sets Model as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>required string Model = 4;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearModel() {
                // Model is required, so after this call build() fails until Model is set again.
                model_ = getDefaultInstance().getModel();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>required string Model = 4;</code>
             * @param value The bytes for model to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setModelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFirmwareVersion() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public String getFirmwareVersion() {
                // Same lazy String/ByteString handling as the other string fields, applied to
                // firmwareVersion_.
                Object ref = firmwareVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        firmwareVersion_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getFirmwareVersionBytes() {
                Object ref = firmwareVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    firmwareVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string FirmwareVersion = 5;</code>
             * @param value The firmwareVersion to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFirmwareVersion(
                    String value) {
                // The null check is the only validation, so any non-null string marks
                // FirmwareVersion as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                firmwareVersion_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>required string FirmwareVersion = 5;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearFirmwareVersion() {
                firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <code>required string FirmwareVersion = 5;</code>
             * @param value The bytes for firmwareVersion to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFirmwareVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                firmwareVersion_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFirmwareDate() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public PrDateTime_T getFirmwareDate() {
                // Returns the default PrDateTime_T instance when FirmwareDate is unset and no
                // helper exists.
                if (firmwareDateBuilder_ == null) {
                    return firmwareDate_ == null ? PrDateTime_T.getDefaultInstance() : firmwareDate_;
                } else {
                    return firmwareDateBuilder_.getMessage();
                }
            }

            public  PrAnswGetTableParamKKT2.Builder setFirmwareDate(PrDateTime_T value) {
                // Replaces the value; the null check applies only when no helper is attached.
                if (firmwareDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    firmwareDate_ = value;
                    onChanged();
                } else {
                    firmwareDateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder setFirmwareDate(
                    PrDateTime_T.Builder builderForValue) {
                if (firmwareDateBuilder_ == null) {
                    // build() copies the given builder's current state and throws if that state is
                    // not initialized.
                    firmwareDate_ = builderForValue.build();
                    onChanged();
                } else {
                    firmwareDateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Merges into an existing non-default FirmwareDate; otherwise the value is adopted as
             * is. The bit is always set afterwards.
             */
            public  PrAnswGetTableParamKKT2.Builder mergeFirmwareDate(PrDateTime_T value) {
                if (firmwareDateBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) != 0) &&
                            firmwareDate_ != null &&
                            firmwareDate_ != PrDateTime_T.getDefaultInstance()) {
                        firmwareDate_ = PrDateTime_T.newBuilder(firmwareDate_).mergeFrom(value).buildPartial();
                    } else {
                        firmwareDate_ = value;
                    }
                    onChanged();
                } else {
                    firmwareDateBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder clearFirmwareDate() {
                if (firmwareDateBuilder_ == null) {
                    firmwareDate_ = null;
                    onChanged();
                } else {
                    firmwareDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Sets the FirmwareDate bit before returning the child builder, so an untouched child
             * still counts as present.
             */
            public PrDateTime_T.Builder getFirmwareDateBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getFirmwareDateFieldBuilder().getBuilder();
            }

            @Override
            public PrDateTime_TOrBuilder getFirmwareDateOrBuilder() {
                if (firmwareDateBuilder_ != null) {
                    return firmwareDateBuilder_.getMessageOrBuilder();
                } else {
                    return firmwareDate_ == null ?
                            PrDateTime_T.getDefaultInstance() : firmwareDate_;
                }
            }

            private SingleFieldBuilderV3<
                    PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>
            getFirmwareDateFieldBuilder() {
                // Creates the helper only once, seeded with the current value, and then sets
                // firmwareDate_ to null so the helper is the only owner.
                if (firmwareDateBuilder_ == null) {
                    firmwareDateBuilder_ = new SingleFieldBuilderV3<
                            PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>(
                            getFirmwareDate(),
                            getParentForChildren(),
                            isClean());
                    firmwareDate_ = null;
                }
                return firmwareDateBuilder_;
            }

            @Override
            public boolean hasKKTDate() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public PrDateTime_T getKKTDate() {
                // Same accessor logic as getFirmwareDate, but for KKTDate and its own helper.
                if (kKTDateBuilder_ == null) {
                    return kKTDate_ == null ? PrDateTime_T.getDefaultInstance() : kKTDate_;
                } else {
                    return kKTDateBuilder_.getMessage();
                }
            }

            public  PrAnswGetTableParamKKT2.Builder setKKTDate(PrDateTime_T value) {
                if (kKTDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    kKTDate_ = value;
                    onChanged();
                } else {
                    kKTDateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder setKKTDate(
                    PrDateTime_T.Builder builderForValue) {
                if (kKTDateBuilder_ == null) {
                    kKTDate_ = builderForValue.build();
                    onChanged();
                } else {
                    kKTDateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * Same merge-or-replace rule as mergeFirmwareDate, applied to KKTDate.
             */
            public  PrAnswGetTableParamKKT2.Builder mergeKKTDate(PrDateTime_T value) {
                if (kKTDateBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) != 0) &&
                            kKTDate_ != null &&
                            kKTDate_ != PrDateTime_T.getDefaultInstance()) {
                        kKTDate_ = PrDateTime_T.newBuilder(kKTDate_).mergeFrom(value).buildPartial();
                    } else {
                        kKTDate_ = value;
                    }
                    onChanged();
                } else {
                    kKTDateBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder clearKKTDate() {
                if (kKTDateBuilder_ == null) {
                    kKTDate_ = null;
                    onChanged();
                } else {
                    kKTDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Marks KKTDate present before returning the child builder, so an untouched child
             * still counts as present.
             */
            public PrDateTime_T.Builder getKKTDateBuilder() {
                bitField0_ |= 0x00000040;
                onChanged();
                return getKKTDateFieldBuilder().getBuilder();
            }

            @Override
            public PrDateTime_TOrBuilder getKKTDateOrBuilder() {
                if (kKTDateBuilder_ != null) {
                    return kKTDateBuilder_.getMessageOrBuilder();
                } else {
                    return kKTDate_ == null ?
                            PrDateTime_T.getDefaultInstance() : kKTDate_;
                }
            }

            private SingleFieldBuilderV3<
                    PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>
            getKKTDateFieldBuilder() {
                // Creates the helper only once, seeded with the current value, then sets kKTDate_
                // to null so the helper becomes the only owner.
                if (kKTDateBuilder_ == null) {
                    kKTDateBuilder_ = new SingleFieldBuilderV3<
                            PrDateTime_T, PrDateTime_T.Builder, PrDateTime_TOrBuilder>(
                            getKKTDate(),
                            getParentForChildren(),
                            isClean());
                    kKTDate_ = null;
                }
                return kKTDateBuilder_;
            }

            @Override
            public boolean hasFNSerialNumber() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public String getFNSerialNumber() {
                // Same lazy decoding as the other string fields, applied to fNSerialNumber_.
                Object ref = fNSerialNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        fNSerialNumber_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getFNSerialNumberBytes() {
                Object ref = fNSerialNumber_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    fNSerialNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string FNSerialNumber = 8;</code>
             * @param value The fNSerialNumber to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFNSerialNumber(
                    String value) {
                // The null check is the only validation; FNSerialNumber is required, so build()
                // needs it set.
                if (value == null) {
                    throw new NullPointerException();
                }
                fNSerialNumber_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>required string FNSerialNumber = 8;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearFNSerialNumber() {
                fNSerialNumber_ = getDefaultInstance().getFNSerialNumber();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            /**
             * <code>required string FNSerialNumber = 8;</code>
             * @param value The bytes for fNSerialNumber to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFNSerialNumberBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fNSerialNumber_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * Copy-on-write guard. While bit 0x100 is clear, cpl_ may be the shared empty list or
             * a list shared with a message, so it is copied into a new mutable IntList before the
             * caller changes it.
             */
            private void ensureCplIsMutable() {
                if (!((bitField0_ & 0x00000100) != 0)) {
                    cpl_ = mutableCopy(cpl_);
                    bitField0_ |= 0x00000100;
                }
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @return A list containing the cpl.
             */
            @Override
            public List<Integer>
            getCplList() {
                // A privately owned list is wrapped as unmodifiable, so callers cannot change it
                // without going through onChanged. A shared immutable list is returned as is.
                return ((bitField0_ & 0x00000100) != 0) ?
                        java.util.Collections.unmodifiableList(cpl_) : cpl_;
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @return The count of cpl.
             */
            @Override
            public int getCplCount() {
                return cpl_.size();
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @param index The index of the element to return.
             * @return The cpl at the given index.
             */
            @Override
            public int getCpl(int index) {
                // Reads from whichever list is current, shared or owned, without copying it.
                return cpl_.getInt(index);
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @param index The index to set the value at.
             * @param value The cpl to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setCpl(
                    int index, int value) {
                ensureCplIsMutable();
                // Replaces an element that already exists and does not append; use addCpl to grow
                // the list.
                cpl_.setInt(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @param value The cpl to add.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder addCpl(int value) {
                ensureCplIsMutable();
                // Any int is accepted; since Cpl is uint32, a negative int is written to the wire
                // as its unsigned value.
                cpl_.addInt(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @param values The cpl to add.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder addAllCpl(
                    Iterable<? extends Integer> values) {
                ensureCplIsMutable();
                // Each Integer is unboxed into the now privately owned IntList.
                AbstractMessageLite.Builder.addAll(
                        values, cpl_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 Cpl = 9;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearCpl() {
                // The list is replaced rather than emptied in place, because it may be shared with
                // a message built earlier.
                cpl_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaxGoodsSum() {
                return ((bitField0_ & 0x00000200) != 0);
            }

            /**
             * <code>required uint64 MaxGoodsSum = 10;</code>
             * @return The maxGoodsSum.
             */
            @Override
            public long getMaxGoodsSum() {
                return maxGoodsSum_;
            }

            /**
             * <code>required uint64 MaxGoodsSum = 10;</code>
             * @param value The maxGoodsSum to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setMaxGoodsSum(long value) {

                // No range check. Because MaxGoodsSum is uint64, a negative long is written as a
                // value of 2^63 or above.
                maxGoodsSum_ = value;
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            /**
             * <code>required uint64 MaxGoodsSum = 10;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearMaxGoodsSum() {
                bitField0_ = (bitField0_ & ~0x00000200);
                maxGoodsSum_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaxCheckSum() {
                return ((bitField0_ & 0x00000400) != 0);
            }

            /**
             * <code>required uint64 MaxCheckSum = 11;</code>
             * @return The maxCheckSum.
             */
            @Override
            public long getMaxCheckSum() {
                return maxCheckSum_;
            }

            /**
             * <code>required uint64 MaxCheckSum = 11;</code>
             * @param value The maxCheckSum to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setMaxCheckSum(long value) {

                // Same unchecked uint64 storage as setMaxGoodsSum; the bit marks the required
                // field as present.
                maxCheckSum_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * <code>required uint64 MaxCheckSum = 11;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearMaxCheckSum() {
                bitField0_ = (bitField0_ & ~0x00000400);
                maxCheckSum_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaxGoodsQty() {
                return ((bitField0_ & 0x00000800) != 0);
            }

            /**
             * <code>required uint64 MaxGoodsQty = 12;</code>
             * @return The maxGoodsQty.
             */
            @Override
            public long getMaxGoodsQty() {
                return maxGoodsQty_;
            }

            /**
             * <code>required uint64 MaxGoodsQty = 12;</code>
             * @param value The maxGoodsQty to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setMaxGoodsQty(long value) {

                // Same unchecked uint64 storage as setMaxGoodsSum, using bit 0x800 in the builder.
                maxGoodsQty_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * <code>required uint64 MaxGoodsQty = 12;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearMaxGoodsQty() {
                bitField0_ = (bitField0_ & ~0x00000800);
                maxGoodsQty_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFFDVersionFN() {
                return ((bitField0_ & 0x00001000) != 0);
            }

            /**
             * <code>required uint32 FFDVersionFN = 13;</code>
             * @return The fFDVersionFN.
             */
            @Override
            public int getFFDVersionFN() {
                return fFDVersionFN_;
            }

            /**
             * <code>required uint32 FFDVersionFN = 13;</code>
             * @param value The fFDVersionFN to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFFDVersionFN(int value) {

                // Stores a uint32 in an int without a range check, using builder bit 0x1000, which
                // is 0x800 in the message.
                fFDVersionFN_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            /**
             * <code>required uint32 FFDVersionFN = 13;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearFFDVersionFN() {
                bitField0_ = (bitField0_ & ~0x00001000);
                fFDVersionFN_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFFDVersionKKT() {
                return ((bitField0_ & 0x00002000) != 0);
            }

            /**
             * <code>required uint32 FFDVersionKKT = 14;</code>
             * @return The fFDVersionKKT.
             */
            @Override
            public int getFFDVersionKKT() {
                return fFDVersionKKT_;
            }

            /**
             * <code>required uint32 FFDVersionKKT = 14;</code>
             * @param value The fFDVersionKKT to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setFFDVersionKKT(int value) {

                // Stores a uint32 without a range check, using builder bit 0x2000, which becomes
                // 0x1000 in the message.
                fFDVersionKKT_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * <code>required uint32 FFDVersionKKT = 14;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearFFDVersionKKT() {
                bitField0_ = (bitField0_ & ~0x00002000);
                fFDVersionKKT_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRegParams() {
                return ((bitField0_ & 0x00004000) != 0);
            }

            @Override
            public PrAnswGetTableParamKKTReg getRegParams() {
                if (regParamsBuilder_ == null) {
                    // RegParams is optional, so an unset field reading as the default instance is
                    // the normal case.
                    return regParams_ == null ? PrAnswGetTableParamKKTReg.getDefaultInstance() : regParams_;
                } else {
                    return regParamsBuilder_.getMessage();
                }
            }

            public  PrAnswGetTableParamKKT2.Builder setRegParams(PrAnswGetTableParamKKTReg value) {
                // Replaces any current RegParams; the bit is set even when the value is the
                // default instance.
                if (regParamsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    regParams_ = value;
                    onChanged();
                } else {
                    regParamsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder setRegParams(
                    PrAnswGetTableParamKKTReg.Builder builderForValue) {
                if (regParamsBuilder_ == null) {
                    // build() throws if the given builder holds an uninitialized
                    // PrAnswGetTableParamKKTReg.
                    regParams_ = builderForValue.build();
                    onChanged();
                } else {
                    regParamsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            /**
             * Merges into an existing non-default RegParams; otherwise the value is adopted as is,
             * and the field is always marked present.
             */
            public  PrAnswGetTableParamKKT2.Builder mergeRegParams(PrAnswGetTableParamKKTReg value) {
                if (regParamsBuilder_ == null) {
                    if (((bitField0_ & 0x00004000) != 0) &&
                            regParams_ != null &&
                            regParams_ != PrAnswGetTableParamKKTReg.getDefaultInstance()) {
                        regParams_ = PrAnswGetTableParamKKTReg.newBuilder(regParams_).mergeFrom(value).buildPartial();
                    } else {
                        regParams_ = value;
                    }
                    onChanged();
                } else {
                    regParamsBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            public  PrAnswGetTableParamKKT2.Builder clearRegParams() {
                // Clearing makes RegParams absent again, which isInitialized accepts because the
                // field is optional.
                if (regParamsBuilder_ == null) {
                    regParams_ = null;
                    onChanged();
                } else {
                    regParamsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00004000);
                return this;
            }

            /**
             * Marks the optional RegParams present before returning the child builder. After that,
             * its nested required fields must be filled in for build() to succeed.
             */
            public PrAnswGetTableParamKKTReg.Builder getRegParamsBuilder() {
                bitField0_ |= 0x00004000;
                onChanged();
                return getRegParamsFieldBuilder().getBuilder();
            }

            @Override
            public PrAnswGetTableParamKKTRegOrBuilder getRegParamsOrBuilder() {
                if (regParamsBuilder_ != null) {
                    return regParamsBuilder_.getMessageOrBuilder();
                } else {
                    return regParams_ == null ?
                            PrAnswGetTableParamKKTReg.getDefaultInstance() : regParams_;
                }
            }

            private SingleFieldBuilderV3<
                    PrAnswGetTableParamKKTReg, PrAnswGetTableParamKKTReg.Builder, PrAnswGetTableParamKKTRegOrBuilder>
            getRegParamsFieldBuilder() {
                // Creates the helper only once, seeded with the current value, then sets
                // regParams_ to null so the helper is the only owner.
                if (regParamsBuilder_ == null) {
                    regParamsBuilder_ = new SingleFieldBuilderV3<
                            PrAnswGetTableParamKKTReg, PrAnswGetTableParamKKTReg.Builder, PrAnswGetTableParamKKTRegOrBuilder>(
                            getRegParams(),
                            getParentForChildren(),
                            isClean());
                    regParams_ = null;
                }
                return regParamsBuilder_;
            }

            @Override
            public boolean hasRegRest() {
                return ((bitField0_ & 0x00008000) != 0);
            }

            /**
             * <code>required uint32 RegRest = 16;</code>
             * @return The regRest.
             */
            @Override
            public int getRegRest() {
                return regRest_;
            }

            /**
             * <code>required uint32 RegRest = 16;</code>
             * @param value The regRest to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setRegRest(int value) {

                // Stores a uint32 without a range check, using builder bit 0x8000, which is
                // message bit 0x4000.
                regRest_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }

            /**
             * <code>required uint32 RegRest = 16;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearRegRest() {
                bitField0_ = (bitField0_ & ~0x00008000);
                regRest_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAddressSettle() {
                return ((bitField0_ & 0x00010000) != 0);
            }

            /**
             * <code>optional string AddressSettle = 17;</code>
             * @return The addressSettle.
             */
            @Override
            public String getAddressSettle() {
                // Same lazy decoding as the other string fields; AddressSettle is optional, so it
                // may stay absent.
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
             * <code>optional string AddressSettle = 17;</code>
             * @return The bytes for addressSettle.
             */
            @Override
            public ByteString getAddressSettleBytes() {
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
             * <code>optional string AddressSettle = 17;</code>
             * @param value The addressSettle to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setAddressSettle(
                    String value) {
                // The null check is the only validation; this optional string becomes present with
                // any non-null value.
                if (value == null) {
                    throw new NullPointerException();
                }
                addressSettle_ = value;
                bitField0_ |= 0x00010000;
                onChanged();
                return this;
            }

            /**
             * <code>optional string AddressSettle = 17;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearAddressSettle() {
                // Resets to the default empty string and marks the field absent, so writeTo will
                // skip it.
                addressSettle_ = getDefaultInstance().getAddressSettle();
                bitField0_ = (bitField0_ & ~0x00010000);
                onChanged();
                return this;
            }

            /**
             * <code>optional string AddressSettle = 17;</code>
             * @param value The bytes for addressSettle to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setAddressSettleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                addressSettle_ = value;
                bitField0_ |= 0x00010000;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPlaceSettle() {
                return ((bitField0_ & 0x00020000) != 0);
            }

            @Override
            public String getPlaceSettle() {
                // Same lazy String/ByteString handling, applied to placeSettle_.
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

            @Override
            public ByteString getPlaceSettleBytes() {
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
             * <code>optional string PlaceSettle = 18;</code>
             * @param value The placeSettle to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setPlaceSettle(
                    String value) {
                // The null check is the only validation; PlaceSettle uses builder bit 0x20000,
                // which is message bit 0x10000.
                if (value == null) {
                    throw new NullPointerException();
                }
                placeSettle_ = value;
                bitField0_ |= 0x00020000;
                onChanged();
                return this;
            }

            /**
             * <code>optional string PlaceSettle = 18;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearPlaceSettle() {
                placeSettle_ = getDefaultInstance().getPlaceSettle();
                bitField0_ = (bitField0_ & ~0x00020000);
                onChanged();
                return this;
            }

            /**
             * <code>optional string PlaceSettle = 18;</code>
             * @param value The bytes for placeSettle to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setPlaceSettleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                placeSettle_ = value;
                bitField0_ |= 0x00020000;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOFDURL() {
                return ((bitField0_ & 0x00040000) != 0);
            }

            @Override
            public String getOFDURL() {
                // Same lazy String/ByteString handling, applied to oFDURL_; the text is not
                // checked or parsed in any way.
                Object ref = oFDURL_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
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
            public ByteString getOFDURLBytes() {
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
             * <code>optional string OFDURL = 19;</code>
             * @param value The oFDURL to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setOFDURL(
                    String value) {
                // The null check is the only validation; any text is accepted for this optional
                // string.
                if (value == null) {
                    throw new NullPointerException();
                }
                oFDURL_ = value;
                bitField0_ |= 0x00040000;
                onChanged();
                return this;
            }

            /**
             * <code>optional string OFDURL = 19;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearOFDURL() {
                oFDURL_ = getDefaultInstance().getOFDURL();
                bitField0_ = (bitField0_ & ~0x00040000);
                onChanged();
                return this;
            }

            /**
             * <code>optional string OFDURL = 19;</code>
             * @param value The bytes for oFDURL to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setOFDURLBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                oFDURL_ = value;
                bitField0_ |= 0x00040000;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOFDPort() {
                return ((bitField0_ & 0x00080000) != 0);
            }

            /**
             * <code>optional uint32 OFDPort = 20;</code>
             * @return The oFDPort.
             */
            @Override
            public int getOFDPort() {
                return oFDPort_;
            }

            /**
             * <code>optional uint32 OFDPort = 20;</code>
             * @param value The oFDPort to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setOFDPort(int value) {

                // No range check; a port value is stored as any uint32 in an int, using builder
                // bit 0x80000.
                oFDPort_ = value;
                bitField0_ |= 0x00080000;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 OFDPort = 20;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearOFDPort() {
                bitField0_ = (bitField0_ & ~0x00080000);
                oFDPort_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOFDCheck() {
                return ((bitField0_ & 0x00100000) != 0);
            }

            /**
             * <code>optional string OFDCheck = 21;</code>
             * @return The oFDCheck.
             */
            @Override
            public String getOFDCheck() {
                // Same lazy String/ByteString handling, applied to oFDCheck_.
                Object ref = oFDCheck_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        oFDCheck_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string OFDCheck = 21;</code>
             * @return The bytes for oFDCheck.
             */
            @Override
            public ByteString getOFDCheckBytes() {
                Object ref = oFDCheck_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    oFDCheck_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string OFDCheck = 21;</code>
             * @param value The oFDCheck to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setOFDCheck(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Uses the last builder bit, 0x100000, which becomes message bit 0x80000 in
                // buildPartial.
                oFDCheck_ = value;
                bitField0_ |= 0x00100000;
                onChanged();
                return this;
            }

            /**
             * <code>optional string OFDCheck = 21;</code>
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder clearOFDCheck() {
                oFDCheck_ = getDefaultInstance().getOFDCheck();
                bitField0_ = (bitField0_ & ~0x00100000);
                onChanged();
                return this;
            }

            /**
             * <code>optional string OFDCheck = 21;</code>
             * @param value The bytes for oFDCheck to set.
             * @return This builder for chaining.
             */
            public  PrAnswGetTableParamKKT2.Builder setOFDCheckBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                oFDCheck_ = value;
                bitField0_ |= 0x00100000;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // setUnknownFields and mergeUnknownFields only narrow the return type for
                // chaining; the base class does the work.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * The shared empty prototype, with every field absent. newBuilder starts from it, and
         * mergeFrom skips it by identity.
         */
        private static final PrAnswGetTableParamKKT2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PrAnswGetTableParamKKT2();
        }

        public static PrAnswGetTableParamKKT2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser instance. Its parseFrom methods come from AbstractParser and add the
         * required-field check after parsePartialFrom.
         */
        @Deprecated
        public static final com.google.protobuf.Parser<PrAnswGetTableParamKKT2>
                PARSER = new com.google.protobuf.AbstractParser<PrAnswGetTableParamKKT2>() {
            @Override
            public PrAnswGetTableParamKKT2 parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parses without checking required fields; AbstractParser's parseFrom methods call
                // this and then reject an uninitialized result.
                return new PrAnswGetTableParamKKT2(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<PrAnswGetTableParamKKT2> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<PrAnswGetTableParamKKT2> getParserForType() {
            return PARSER;
        }

        @Override
        public PrAnswGetTableParamKKT2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Field numbers match the wire tags decoded by the parsing constructor, where tag = number
         * << 3 | wire type. RequestID, field 1 with varint type 0, therefore arrives as tag 8.
         */
        public static final int REQUESTID_FIELD_NUMBER = 1;
        private int requestID_;

        @Override
        public boolean hasRequestID() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>required uint32 RequestID = 1;</code>
         * @return The requestID.
         */
        @Override
        public int getRequestID() {
            return requestID_;
        }

        public static final int ERR_FIELD_NUMBER = 2;
        /**
         * null when Err was never set; the getters then substitute the default instance.
         */
        private PrError_T err_;

        @Override
        public boolean hasErr() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>required .PrError_T Err = 2;</code>
         * @return The err.
         */
        @Override
        public PrError_T getErr() {
            // Never returns null, so a caller that skips hasErr silently gets the default
            // PrError_T.
            return err_ == null ? PrError_T.getDefaultInstance() : err_;
        }

        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        @Override
        public PrError_TOrBuilder getErrOrBuilder() {
            return err_ == null ? PrError_T.getDefaultInstance() : err_;
        }

        public static final int KKTSERIALNUMBER_FIELD_NUMBER = 3;
        /**
         * volatile because the getters may swap the stored String or ByteString after
         * construction, possibly from several threads. Both forms encode the same value, so a
         * racing reader still sees a correct one.
         */
        private volatile Object kKTSerialNumber_;

        @Override
        public boolean hasKKTSerialNumber() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>required string KKTSerialNumber = 3;</code>
         * @return The kKTSerialNumber.
         */
        @Override
        public String getKKTSerialNumber() {
            Object ref = kKTSerialNumber_;
            // The String form is checked first, since after one read it is usually what the field
            // holds.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String is cached only for valid UTF-8, so the original invalid bytes
                // stay available to getKKTSerialNumberBytes and writeTo.
                if (bs.isValidUtf8()) {
                    kKTSerialNumber_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string KKTSerialNumber = 3;</code>
         * @return The bytes for kKTSerialNumber.
         */
        @Override
        public ByteString getKKTSerialNumberBytes() {
            Object ref = kKTSerialNumber_;
            if (ref instanceof String) {
                // Replacing the cached String with bytes is harmless, because the next string read
                // decodes and caches it again.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                kKTSerialNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MODEL_FIELD_NUMBER = 4;
        private volatile Object model_;

        @Override
        public boolean hasModel() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>required string Model = 4;</code>
         * @return The model.
         */
        @Override
        public String getModel() {
            // Same lazy conversion as getKKTSerialNumber, applied to model_.
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    model_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string Model = 4;</code>
         * @return The bytes for model.
         */
        @Override
        public ByteString getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FIRMWAREVERSION_FIELD_NUMBER = 5;
        private volatile Object firmwareVersion_;

        @Override
        public boolean hasFirmwareVersion() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>required string FirmwareVersion = 5;</code>
         * @return The firmwareVersion.
         */
        @Override
        public String getFirmwareVersion() {
            // Same lazy conversion as getKKTSerialNumber, applied to firmwareVersion_.
            Object ref = firmwareVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    firmwareVersion_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string FirmwareVersion = 5;</code>
         * @return The bytes for firmwareVersion.
         */
        @Override
        public ByteString getFirmwareVersionBytes() {
            Object ref = firmwareVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                firmwareVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FIRMWAREDATE_FIELD_NUMBER = 6;
        private PrDateTime_T firmwareDate_;

        @Override
        public boolean hasFirmwareDate() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>required .PrDateTime_T FirmwareDate = 6;</code>
         * @return The firmwareDate.
         */
        @Override
        public PrDateTime_T getFirmwareDate() {
            // An absent FirmwareDate reads as the default PrDateTime_T rather than null.
            return firmwareDate_ == null ? PrDateTime_T.getDefaultInstance() : firmwareDate_;
        }

        /**
         * <code>required .PrDateTime_T FirmwareDate = 6;</code>
         */
        @Override
        public PrDateTime_TOrBuilder getFirmwareDateOrBuilder() {
            return firmwareDate_ == null ? PrDateTime_T.getDefaultInstance() : firmwareDate_;
        }

        public static final int KKTDATE_FIELD_NUMBER = 7;
        private PrDateTime_T kKTDate_;

        @Override
        public boolean hasKKTDate() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>required .PrDateTime_T KKTDate = 7;</code>
         * @return The kKTDate.
         */
        @Override
        public PrDateTime_T getKKTDate() {
            // An absent KKTDate reads as the default PrDateTime_T rather than null.
            return kKTDate_ == null ? PrDateTime_T.getDefaultInstance() : kKTDate_;
        }

        /**
         * <code>required .PrDateTime_T KKTDate = 7;</code>
         */
        @Override
        public PrDateTime_TOrBuilder getKKTDateOrBuilder() {
            return kKTDate_ == null ? PrDateTime_T.getDefaultInstance() : kKTDate_;
        }

        public static final int FNSERIALNUMBER_FIELD_NUMBER = 8;
        private volatile Object fNSerialNumber_;

        @Override
        public boolean hasFNSerialNumber() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>required string FNSerialNumber = 8;</code>
         * @return The fNSerialNumber.
         */
        @Override
        public String getFNSerialNumber() {
            // Same lazy conversion as getKKTSerialNumber, applied to fNSerialNumber_.
            Object ref = fNSerialNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    fNSerialNumber_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string FNSerialNumber = 8;</code>
         * @return The bytes for fNSerialNumber.
         */
        @Override
        public ByteString getFNSerialNumberBytes() {
            Object ref = fNSerialNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fNSerialNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CPL_FIELD_NUMBER = 9;
        /**
         * Frozen by buildPartial or by the parsing constructor before the message is handed out,
         * so it is never changed afterwards.
         */
        private Internal.IntList cpl_;

        /**
         * <code>repeated uint32 Cpl = 9;</code>
         * @return A list containing the cpl.
         */
        @Override
        public List<Integer>
        getCplList() {
            // Returned without a wrapper, because the list is already immutable.
            return cpl_;
        }

        /**
         * <code>repeated uint32 Cpl = 9;</code>
         * @return The count of cpl.
         */
        @Override
        public int getCplCount() {
            return cpl_.size();
        }

        /**
         * <code>repeated uint32 Cpl = 9;</code>
         * @param index The index of the element to return.
         * @return The cpl at the given index.
         */
        @Override
        public int getCpl(int index) {
            return cpl_.getInt(index);
        }

        public static final int MAXGOODSSUM_FIELD_NUMBER = 10;
        private long maxGoodsSum_;

        @Override
        public boolean hasMaxGoodsSum() {
            // Message bit 0x100 means MaxGoodsSum here, while the builder uses 0x200, because the
            // message keeps no bit for Cpl.
            return ((bitField0_ & 0x00000100) != 0);
        }

        /**
         * <code>required uint64 MaxGoodsSum = 10;</code>
         * @return The maxGoodsSum.
         */
        @Override
        public long getMaxGoodsSum() {
            // uint64 in a signed long; see getMaxCheckSum for how large values read.
            return maxGoodsSum_;
        }

        public static final int MAXCHECKSUM_FIELD_NUMBER = 11;
        private long maxCheckSum_;

        @Override
        public boolean hasMaxCheckSum() {
            return ((bitField0_ & 0x00000200) != 0);
        }

        /**
         * <code>required uint64 MaxCheckSum = 11;</code>
         * @return The maxCheckSum.
         */
        @Override
        public long getMaxCheckSum() {
            return maxCheckSum_;
        }

        public static final int MAXGOODSQTY_FIELD_NUMBER = 12;
        private long maxGoodsQty_;

        @Override
        public boolean hasMaxGoodsQty() {
            return ((bitField0_ & 0x00000400) != 0);
        }

        /**
         * <code>required uint64 MaxGoodsQty = 12;</code>
         * @return The maxGoodsQty.
         */
        @Override
        public long getMaxGoodsQty() {
            return maxGoodsQty_;
        }

        public static final int FFDVERSIONFN_FIELD_NUMBER = 13;
        private int fFDVersionFN_;

        @Override
        public boolean hasFFDVersionFN() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        /**
         * <code>required uint32 FFDVersionFN = 13;</code>
         * @return The fFDVersionFN.
         */
        @Override
        public int getFFDVersionFN() {
            return fFDVersionFN_;
        }

        public static final int FFDVERSIONKKT_FIELD_NUMBER = 14;
        private int fFDVersionKKT_;

        @Override
        public boolean hasFFDVersionKKT() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        /**
         * <code>required uint32 FFDVersionKKT = 14;</code>
         * @return The fFDVersionKKT.
         */
        @Override
        public int getFFDVersionKKT() {
            return fFDVersionKKT_;
        }

        public static final int REGPARAMS_FIELD_NUMBER = 15;
        private PrAnswGetTableParamKKTReg regParams_;

        @Override
        public boolean hasRegParams() {
            // Message bit 0x2000 is RegParams here, while the builder uses 0x4000.
            return ((bitField0_ & 0x00002000) != 0);
        }

        @Override
        public PrAnswGetTableParamKKTReg getRegParams() {
            // Never null; callers must test hasRegParams to tell an absent field from a default
            // one.
            return regParams_ == null ? PrAnswGetTableParamKKTReg.getDefaultInstance() : regParams_;
        }

        @Override
        public PrAnswGetTableParamKKTRegOrBuilder getRegParamsOrBuilder() {
            return regParams_ == null ? PrAnswGetTableParamKKTReg.getDefaultInstance() : regParams_;
        }

        public static final int REGREST_FIELD_NUMBER = 16;
        private int regRest_;

        @Override
        public boolean hasRegRest() {
            // Message bit 0x4000 is RegRest here, while the builder uses 0x8000.
            return ((bitField0_ & 0x00004000) != 0);
        }

        /**
         * <code>required uint32 RegRest = 16;</code>
         * @return The regRest.
         */
        @Override
        public int getRegRest() {
            return regRest_;
        }

        public static final int ADDRESSSETTLE_FIELD_NUMBER = 17;
        private volatile Object addressSettle_;

        @Override
        public boolean hasAddressSettle() {
            return ((bitField0_ & 0x00008000) != 0);
        }

        /**
         * <code>optional string AddressSettle = 17;</code>
         * @return The addressSettle.
         */
        @Override
        public String getAddressSettle() {
            // Same lazy conversion as the other string fields; an absent AddressSettle reads as
            // the empty string.
            Object ref = addressSettle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    addressSettle_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string AddressSettle = 17;</code>
         * @return The bytes for addressSettle.
         */
        @Override
        public ByteString getAddressSettleBytes() {
            Object ref = addressSettle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                addressSettle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLACESETTLE_FIELD_NUMBER = 18;
        private volatile Object placeSettle_;

        @Override
        public boolean hasPlaceSettle() {
            return ((bitField0_ & 0x00010000) != 0);
        }

        /**
         * <code>optional string PlaceSettle = 18;</code>
         * @return The placeSettle.
         */
        @Override
        public String getPlaceSettle() {
            // Same lazy conversion, applied to placeSettle_.
            Object ref = placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    placeSettle_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string PlaceSettle = 18;</code>
         * @return The bytes for placeSettle.
         */
        @Override
        public ByteString getPlaceSettleBytes() {
            Object ref = placeSettle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                placeSettle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OFDURL_FIELD_NUMBER = 19;
        private volatile Object oFDURL_;

        @Override
        public boolean hasOFDURL() {
            return ((bitField0_ & 0x00020000) != 0);
        }

        /**
         * <code>optional string OFDURL = 19;</code>
         * @return The oFDURL.
         */
        @Override
        public String getOFDURL() {
            // Same lazy conversion, applied to oFDURL_.
            Object ref = oFDURL_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    oFDURL_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string OFDURL = 19;</code>
         * @return The bytes for oFDURL.
         */
        @Override
        public ByteString getOFDURLBytes() {
            Object ref = oFDURL_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                oFDURL_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OFDPORT_FIELD_NUMBER = 20;
        private int oFDPort_;

        @Override
        public boolean hasOFDPort() {
            // Message bit 0x40000 is OFDPort, while the builder uses 0x80000.
            return ((bitField0_ & 0x00040000) != 0);
        }

        /**
         * <code>optional uint32 OFDPort = 20;</code>
         * @return The oFDPort.
         */
        @Override
        public int getOFDPort() {
            return oFDPort_;
        }

        public static final int OFDCHECK_FIELD_NUMBER = 21;
        private volatile Object oFDCheck_;

        @Override
        public boolean hasOFDCheck() {
            return ((bitField0_ & 0x00080000) != 0);
        }

        /**
         * <code>optional string OFDCheck = 21;</code>
         * @return The oFDCheck.
         */
        @Override
        public String getOFDCheck() {
            // Same lazy conversion, applied to oFDCheck_, the last field, whose message bit is
            // 0x80000.
            Object ref = oFDCheck_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    oFDCheck_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string OFDCheck = 21;</code>
         * @return The bytes for oFDCheck.
         */
        @Override
        public ByteString getOFDCheckBytes() {
            Object ref = oFDCheck_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                oFDCheck_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not yet computed, 0 means false and 1 means true. Caching the result is valid
         * because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Checks the 14 required presence bits in field order and caches the first failure as
            // 0.
            if (!hasRequestID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasErr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasKKTSerialNumber()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasModel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFirmwareVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFirmwareDate()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasKKTDate()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFNSerialNumber()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMaxGoodsSum()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMaxCheckSum()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMaxGoodsQty()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFFDVersionFN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasFFDVersionKKT()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRegRest()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Nested required fields count too. An Err that is present but itself missing a
            // required field makes this whole message uninitialized.
            if (!getErr().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getFirmwareDate().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getKKTDate().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // RegParams is validated only when it is present, matching its optional status.
            if (hasRegParams()) {
                if (!getRegParams().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order, each with its tag, and writes
         * unknown fields last so they round-trip. Missing required fields are not checked here, so
         * an uninitialized message still serializes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // These are message bits: after FNSerialNumber (0x80), bit 0x100 means MaxGoodsSum,
            // not Cpl.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                // getErr is used rather than err_, so the default instance is substituted if the
                // field is null. The bit test makes that case unreachable here.
                output.writeMessage(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // writeString accepts either stored form, writing the bytes directly or encoding
                // the String to UTF-8.
                GeneratedMessageV3.writeString(output, 3, kKTSerialNumber_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                GeneratedMessageV3.writeString(output, 4, model_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                GeneratedMessageV3.writeString(output, 5, firmwareVersion_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeMessage(6, getFirmwareDate());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeMessage(7, getKKTDate());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                GeneratedMessageV3.writeString(output, 8, fNSerialNumber_);
            }
            // Cpl is written unpacked, as a tag 72 and a varint for each element; an empty list
            // writes nothing.
            for (int i = 0; i < cpl_.size(); i++) {
                output.writeUInt32(9, cpl_.getInt(i));
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                output.writeUInt64(10, maxGoodsSum_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                output.writeUInt64(11, maxCheckSum_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                output.writeUInt64(12, maxGoodsQty_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                output.writeUInt32(13, fFDVersionFN_);
            }
            if (((bitField0_ & 0x00001000) != 0)) {
                output.writeUInt32(14, fFDVersionKKT_);
            }
            if (((bitField0_ & 0x00002000) != 0)) {
                output.writeMessage(15, getRegParams());
            }
            if (((bitField0_ & 0x00004000) != 0)) {
                output.writeUInt32(16, regRest_);
            }
            if (((bitField0_ & 0x00008000) != 0)) {
                GeneratedMessageV3.writeString(output, 17, addressSettle_);
            }
            if (((bitField0_ & 0x00010000) != 0)) {
                GeneratedMessageV3.writeString(output, 18, placeSettle_);
            }
            if (((bitField0_ & 0x00020000) != 0)) {
                GeneratedMessageV3.writeString(output, 19, oFDURL_);
            }
            if (((bitField0_ & 0x00040000) != 0)) {
                output.writeUInt32(20, oFDPort_);
            }
            if (((bitField0_ & 0x00080000) != 0)) {
                GeneratedMessageV3.writeString(output, 21, oFDCheck_);
            }
            // Unknown fields kept from parsing are written after the known ones, so data this code
            // does not recognise is passed through.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1, so a computed size is reused on later calls. This is
            // valid only because the message is immutable.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each term counts the tag plus the value. For example, RequestID 300 adds 1 tag byte
            // and 2 varint bytes, which is 3.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += GeneratedMessageV3.computeStringSize(3, kKTSerialNumber_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += GeneratedMessageV3.computeStringSize(4, model_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += GeneratedMessageV3.computeStringSize(5, firmwareVersion_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getFirmwareDate());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, getKKTDate());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += GeneratedMessageV3.computeStringSize(8, fNSerialNumber_);
            }
            {
                // Only the element varints are summed here. For example, [1, 200] gives 1 + 2 = 3
                // bytes, and the single-byte tag 72 per element then brings the total to 5.
                int dataSize = 0;
                for (int i = 0; i < cpl_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeUInt32SizeNoTag(cpl_.getInt(i));
                }
                size += dataSize;
                // one tag byte per unpacked element
                size += getCplList().size();
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(10, maxGoodsSum_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(11, maxCheckSum_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(12, maxGoodsQty_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(13, fFDVersionFN_);
            }
            if (((bitField0_ & 0x00001000) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(14, fFDVersionKKT_);
            }
            if (((bitField0_ & 0x00002000) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getRegParams());
            }
            if (((bitField0_ & 0x00004000) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(16, regRest_);
            }
            if (((bitField0_ & 0x00008000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(17, addressSettle_);
            }
            if (((bitField0_ & 0x00010000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(18, placeSettle_);
            }
            if (((bitField0_ & 0x00020000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(19, oFDURL_);
            }
            if (((bitField0_ & 0x00040000) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(20, oFDPort_);
            }
            if (((bitField0_ & 0x00080000) != 0)) {
                size += GeneratedMessageV3.computeStringSize(21, oFDCheck_);
            }
            // Unknown fields are included so that the size matches exactly what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The identity check is a shortcut; the field checks below would also succeed.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswGetTableParamKKT2)) {
                // A different Message type falls back to the base class comparison.
                return super.equals(obj);
            }
            PrAnswGetTableParamKKT2 other = (PrAnswGetTableParamKKT2) obj;

            // Presence must match first, so a field set to its default value is not equal to an
            // absent one.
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
            if (hasKKTSerialNumber() != other.hasKKTSerialNumber()) return false;
            if (hasKKTSerialNumber()) {
                // Compares decoded Strings, so a field stored as a String and one stored as
                // equivalent valid UTF-8 bytes are equal.
                if (!getKKTSerialNumber()
                        .equals(other.getKKTSerialNumber())) return false;
            }
            if (hasModel() != other.hasModel()) return false;
            if (hasModel()) {
                if (!getModel()
                        .equals(other.getModel())) return false;
            }
            if (hasFirmwareVersion() != other.hasFirmwareVersion()) return false;
            if (hasFirmwareVersion()) {
                if (!getFirmwareVersion()
                        .equals(other.getFirmwareVersion())) return false;
            }
            if (hasFirmwareDate() != other.hasFirmwareDate()) return false;
            if (hasFirmwareDate()) {
                if (!getFirmwareDate()
                        .equals(other.getFirmwareDate())) return false;
            }
            if (hasKKTDate() != other.hasKKTDate()) return false;
            if (hasKKTDate()) {
                if (!getKKTDate()
                        .equals(other.getKKTDate())) return false;
            }
            if (hasFNSerialNumber() != other.hasFNSerialNumber()) return false;
            if (hasFNSerialNumber()) {
                if (!getFNSerialNumber()
                        .equals(other.getFNSerialNumber())) return false;
            }
            // Cpl has no presence bit: two empty lists are equal, and order and duplicates matter,
            // so [1, 2] differs from [2, 1].
            if (!getCplList()
                    .equals(other.getCplList())) return false;
            if (hasMaxGoodsSum() != other.hasMaxGoodsSum()) return false;
            if (hasMaxGoodsSum()) {
                if (getMaxGoodsSum()
                        != other.getMaxGoodsSum()) return false;
            }
            if (hasMaxCheckSum() != other.hasMaxCheckSum()) return false;
            if (hasMaxCheckSum()) {
                if (getMaxCheckSum()
                        != other.getMaxCheckSum()) return false;
            }
            if (hasMaxGoodsQty() != other.hasMaxGoodsQty()) return false;
            if (hasMaxGoodsQty()) {
                if (getMaxGoodsQty()
                        != other.getMaxGoodsQty()) return false;
            }
            if (hasFFDVersionFN() != other.hasFFDVersionFN()) return false;
            if (hasFFDVersionFN()) {
                if (getFFDVersionFN()
                        != other.getFFDVersionFN()) return false;
            }
            if (hasFFDVersionKKT() != other.hasFFDVersionKKT()) return false;
            if (hasFFDVersionKKT()) {
                if (getFFDVersionKKT()
                        != other.getFFDVersionKKT()) return false;
            }
            if (hasRegParams() != other.hasRegParams()) return false;
            if (hasRegParams()) {
                if (!getRegParams()
                        .equals(other.getRegParams())) return false;
            }
            if (hasRegRest() != other.hasRegRest()) return false;
            if (hasRegRest()) {
                if (getRegRest()
                        != other.getRegRest()) return false;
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
            if (hasOFDURL() != other.hasOFDURL()) return false;
            if (hasOFDURL()) {
                if (!getOFDURL()
                        .equals(other.getOFDURL())) return false;
            }
            if (hasOFDPort() != other.hasOFDPort()) return false;
            if (hasOFDPort()) {
                if (getOFDPort()
                        != other.getOFDPort()) return false;
            }
            if (hasOFDCheck() != other.hasOFDCheck()) return false;
            if (hasOFDCheck()) {
                if (!getOFDCheck()
                        .equals(other.getOFDCheck())) return false;
            }
            // Unknown fields must match as well, so two messages that differ only in unrecognised
            // data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41 and mixes in the descriptor, then for each present field its number
            // times 37 and its value times 53. For example, RequestID 7 adds 37*h + 1 and then
            // 53*that + 7. The result stays consistent with equals because absent fields are
            // skipped.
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
            if (hasKKTSerialNumber()) {
                hash = (37 * hash) + KKTSERIALNUMBER_FIELD_NUMBER;
                hash = (53 * hash) + getKKTSerialNumber().hashCode();
            }
            if (hasModel()) {
                hash = (37 * hash) + MODEL_FIELD_NUMBER;
                hash = (53 * hash) + getModel().hashCode();
            }
            if (hasFirmwareVersion()) {
                hash = (37 * hash) + FIRMWAREVERSION_FIELD_NUMBER;
                hash = (53 * hash) + getFirmwareVersion().hashCode();
            }
            if (hasFirmwareDate()) {
                hash = (37 * hash) + FIRMWAREDATE_FIELD_NUMBER;
                hash = (53 * hash) + getFirmwareDate().hashCode();
            }
            if (hasKKTDate()) {
                hash = (37 * hash) + KKTDATE_FIELD_NUMBER;
                hash = (53 * hash) + getKKTDate().hashCode();
            }
            if (hasFNSerialNumber()) {
                hash = (37 * hash) + FNSERIALNUMBER_FIELD_NUMBER;
                hash = (53 * hash) + getFNSerialNumber().hashCode();
            }
            // Cpl is mixed in only when it is non-empty, matching equals, where two empty lists
            // are equal.
            if (getCplCount() > 0) {
                hash = (37 * hash) + CPL_FIELD_NUMBER;
                hash = (53 * hash) + getCplList().hashCode();
            }
            if (hasMaxGoodsSum()) {
                hash = (37 * hash) + MAXGOODSSUM_FIELD_NUMBER;
                // Internal.hashLong folds the 64-bit value into an int, so both halves affect the
                // hash.
                hash = (53 * hash) + Internal.hashLong(
                        getMaxGoodsSum());
            }
            if (hasMaxCheckSum()) {
                hash = (37 * hash) + MAXCHECKSUM_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getMaxCheckSum());
            }
            if (hasMaxGoodsQty()) {
                hash = (37 * hash) + MAXGOODSQTY_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getMaxGoodsQty());
            }
            if (hasFFDVersionFN()) {
                hash = (37 * hash) + FFDVERSIONFN_FIELD_NUMBER;
                hash = (53 * hash) + getFFDVersionFN();
            }
            if (hasFFDVersionKKT()) {
                hash = (37 * hash) + FFDVERSIONKKT_FIELD_NUMBER;
                hash = (53 * hash) + getFFDVersionKKT();
            }
            if (hasRegParams()) {
                hash = (37 * hash) + REGPARAMS_FIELD_NUMBER;
                hash = (53 * hash) + getRegParams().hashCode();
            }
            if (hasRegRest()) {
                hash = (37 * hash) + REGREST_FIELD_NUMBER;
                hash = (53 * hash) + getRegRest();
            }
            if (hasAddressSettle()) {
                hash = (37 * hash) + ADDRESSSETTLE_FIELD_NUMBER;
                hash = (53 * hash) + getAddressSettle().hashCode();
            }
            if (hasPlaceSettle()) {
                hash = (37 * hash) + PLACESETTLE_FIELD_NUMBER;
                hash = (53 * hash) + getPlaceSettle().hashCode();
            }
            if (hasOFDURL()) {
                hash = (37 * hash) + OFDURL_FIELD_NUMBER;
                hash = (53 * hash) + getOFDURL().hashCode();
            }
            if (hasOFDPort()) {
                hash = (37 * hash) + OFDPORT_FIELD_NUMBER;
                hash = (53 * hash) + getOFDPort();
            }
            if (hasOFDCheck()) {
                hash = (37 * hash) + OFDCHECK_FIELD_NUMBER;
                hash = (53 * hash) + getOFDCheck().hashCode();
            }
            // Unknown fields enter the hash, just as they take part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PrAnswGetTableParamKKT2 parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every parseFrom overload delegates to PARSER, which rejects a message that lacks
            // required fields with InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(InputStream input)
                throws IOException {
            // The InputStream and CodedInputStream forms unwrap wrapped IOExceptions, so stream
            // errors surface as plain IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PrAnswGetTableParamKKT2 parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetTableParamKKT2 parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read back to back from one stream. Returns null at a clean end of stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKT2 parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PrAnswGetTableParamKKT2 parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKT2 parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public PrAnswGetTableParamKKT2.Builder newBuilderForType() {return newBuilder();}
        public static PrAnswGetTableParamKKT2.Builder newBuilder() {
            // The default instance's toBuilder returns a fresh empty Builder instead of merging.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static PrAnswGetTableParamKKT2.Builder newBuilder(PrAnswGetTableParamKKT2 prototype) {
            // Starts empty and merges the prototype, so the builder gets a copy of its presence
            // bits and values, and shares Cpl until the first edit.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public PrAnswGetTableParamKKT2.Builder toBuilder() {
            // Identity check against the default instance avoids a pointless merge of a message
            // that has no fields set.
            return this == DEFAULT_INSTANCE
                    ? new PrAnswGetTableParamKKT2.Builder() : new PrAnswGetTableParamKKT2.Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Builder attached to a parent, used by the library when this message is edited as a
            // field of another builder.
            PrAnswGetTableParamKKT2.Builder builder = new PrAnswGetTableParamKKT2.Builder(parent);
            return builder;
        }
        /**
         * Message presence bits: one for each singular field in field order, from 0x1 to 0x80000,
         * with none for Cpl.
         */
        private int bitField0_;

        // Use PrAnswGetTableParamKKT2.newBuilder() to construct.
        private PrAnswGetTableParamKKT2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Assigns no fields itself; buildPartial fills them in afterwards, which is why it
            // copies the string and list fields unconditionally.
            super(builder);
        }
        private PrAnswGetTableParamKKT2() {
            // Non-null defaults for the string and list fields. Scalar and message fields keep
            // Java's 0 and null, which the getters map to default values.
            kKTSerialNumber_ = "";
            model_ = "";
            firmwareVersion_ = "";
            fNSerialNumber_ = "";
            cpl_ = emptyIntList();
            addressSettle_ = "";
            placeSettle_ = "";
            oFDURL_ = "";
            oFDCheck_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            // Gives the library a way to obtain a fresh empty instance without going through a
            // builder.
            return new PrAnswGetTableParamKKT2();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Holds the fields whose tags the parsing constructor did not recognise, so that
            // writeTo, equals and hashCode can include them.
            return this.unknownFields;
        }
        private PrAnswGetTableParamKKT2(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Starts from the empty defaults, so fields missing from the input read as empty
            // strings and an empty list.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local ownership flag for cpl_, separate from the presence bits, so the list is
            // allocated once and frozen in the finally block.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop at case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Singular scalar tags simply overwrite, so if a field appears twice, the
                        // last occurrence wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            requestID_ = input.readUInt32();
                            break;
                        }
                        // Tag 18 is field 2 with length-delimited type (2 << 3 | 2). A second
                        // occurrence is merged into the first rather than replacing it, so fields
                        // from both copies are kept.
                        case 18: {
                            PrError_T.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = err_.toBuilder();
                            }
                            err_ = input.readMessage(PrError_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(err_);
                                err_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            // Strings are kept as raw bytes and decoded lazily by the getters, so
                            // invalid UTF-8 does not make parsing fail.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            kKTSerialNumber_ = bs;
                            break;
                        }
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            model_ = bs;
                            break;
                        }
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            firmwareVersion_ = bs;
                            break;
                        }
                        case 50: {
                            PrDateTime_T.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) != 0)) {
                                subBuilder = firmwareDate_.toBuilder();
                            }
                            firmwareDate_ = input.readMessage(PrDateTime_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(firmwareDate_);
                                firmwareDate_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 58: {
                            PrDateTime_T.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) != 0)) {
                                subBuilder = kKTDate_.toBuilder();
                            }
                            kKTDate_ = input.readMessage(PrDateTime_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(kKTDate_);
                                kKTDate_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            fNSerialNumber_ = bs;
                            break;
                        }
                        // Unpacked form: tag 72 (9 << 3 | 0) followed by one varint. A new list is
                        // allocated on the first element only.
                        case 72: {
                            if (!((mutable_bitField0_ & 0x00000100) != 0)) {
                                cpl_ = newIntList();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            cpl_.addInt(input.readUInt32());
                            break;
                        }
                        // Packed form: tag 74 (9 << 3 | 2), a byte length, then varints. For
                        // example, 4A 03 01 C8 01 has length 3 and adds 1 and then 200.
                        case 74: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // The empty list is replaced only when the packed run has bytes, so a
                            // zero-length run leaves the shared empty list in place.
                            if (!((mutable_bitField0_ & 0x00000100) != 0) && input.getBytesUntilLimit() > 0) {
                                cpl_ = newIntList();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                cpl_.addInt(input.readUInt32());
                            }
                            // Restores the outer limit, so reading continues with the tag after
                            // the packed run.
                            input.popLimit(limit);
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000100;
                            maxGoodsSum_ = input.readUInt64();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000200;
                            maxCheckSum_ = input.readUInt64();
                            break;
                        }
                        case 96: {
                            bitField0_ |= 0x00000400;
                            maxGoodsQty_ = input.readUInt64();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00000800;
                            fFDVersionFN_ = input.readUInt32();
                            break;
                        }
                        case 112: {
                            bitField0_ |= 0x00001000;
                            fFDVersionKKT_ = input.readUInt32();
                            break;
                        }
                        // Tag 122 is field 15 with length-delimited type. Repeated occurrences of
                        // RegParams merge, as Err does.
                        case 122: {
                            PrAnswGetTableParamKKTReg.Builder subBuilder = null;
                            if (((bitField0_ & 0x00002000) != 0)) {
                                subBuilder = regParams_.toBuilder();
                            }
                            regParams_ = input.readMessage(PrAnswGetTableParamKKTReg.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(regParams_);
                                regParams_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00002000;
                            break;
                        }
                        // Fields 16 and above need a two-byte tag varint; readTag returns the
                        // decoded value, here 16 << 3 = 128.
                        case 128: {
                            bitField0_ |= 0x00004000;
                            regRest_ = input.readUInt32();
                            break;
                        }
                        case 138: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00008000;
                            addressSettle_ = bs;
                            break;
                        }
                        case 146: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00010000;
                            placeSettle_ = bs;
                            break;
                        }
                        case 154: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00020000;
                            oFDURL_ = bs;
                            break;
                        }
                        case 160: {
                            bitField0_ |= 0x00040000;
                            oFDPort_ = input.readUInt32();
                            break;
                        }
                        case 170: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00080000;
                            oFDCheck_ = bs;
                            break;
                        }
                        // Unrecognised tags are stored in unknownFields. parseUnknownField returns
                        // false for an end-group tag, which stops parsing here.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly built message is attached, so Builder.mergeFrom can keep whatever was
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // A nested message missing required fields is reported as an invalid-protocol
                // error carrying this partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the partial message attached to the exception has a
                // frozen Cpl list and its unknown fields.
                if (((mutable_bitField0_ & 0x00000100) != 0)) {
                    cpl_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor
        getDescriptor() {
            return internal_static_PrAnswGetTableParamKKT2_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_PrAnswGetTableParamKKT2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrAnswGetTableParamKKT2.class, PrAnswGetTableParamKKT2.Builder.class);
        }

    }

    /**
     * Both are assigned once in the static initializer below and are read by every getDescriptor
     * and internalGetFieldAccessorTable call.
     */
    private static final Descriptor
            internal_static_PrAnswGetTableParamKKT2_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PrAnswGetTableParamKKT2_fieldAccessorTable;

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized definition of this message, passed unchanged to the library. The field
        // numbers, tags and bit masks used above must stay consistent with it.
        String[] descriptorData = {
                "\n\035PrAnswGetTableParamKKT2.proto\032\027Genera" +
                        "lStructures.proto\032\037PrAnswGetTableParamK" +
                        "KTReg.proto\"\373\003\n\027PrAnswGetTableParamKKT2" +
                        "\022\021\n\tRequestID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrErr" +
                        "or_T\022\027\n\017KKTSerialNumber\030\003 \002(\t\022\r\n\005Model\030" +
                        "\004 \002(\t\022\027\n\017FirmwareVersion\030\005 \002(\t\022#\n\014Firmwa" +
                        "reDate\030\006 \002(\0132\r.PrDateTime_T\022\036\n\007KKTDate\030\007" +
                        " \002(\0132\r.PrDateTime_T\022\026\n\016FNSerialNumber\030\010" +
                        " \002(\t\022\013\n\003Cpl\030\t \003(\r\022\023\n\013MaxGoodsSum\030\n \002(\004\022" +
                        "\023\n\013MaxCheckSum\030\013 \002(\004\022\023\n\013MaxGoodsQty\030\014 \002(" +
                        "\004\022\024\n\014FFDVersionFN\030\r \002(\r\022\025\n\rFFDVersionKKT" +
                        "\030\016 \002(\r\022-\n\tRegParams\030\017 \001(\0132\032.PrAnswGetTab" +
                        "leParamKKTReg\022\017\n\007RegRest\030\020 \002(\r\022\025\n\rAddre" +
                        "ssSettle\030\021 \001(\t\022\023\n\013PlaceSettle\030\022 \001(\t\022\016\n\006O" +
                        "FDURL\030\023 \001(\t\022\017\n\007OFDPort\030\024 \001(\r\022\020\n\010OFDCheck" +
                        "\030\025 \001(\tB-\n+com.melrinia.cashdesk.hardware.me" +
                        "rcurius_proto"
        };
        // The GeneralStructures and PrAnswGetTableParamKKTReg file descriptors are supplied as
        // dependencies, because the Err, date and RegParams fields refer to their types.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                GeneralStructures.getDescriptor(),
                                PrAnswGetTableParamKKTRegOuterClass.getDescriptor(),
                        });
        // Takes the first message type declared in the built file descriptor.
        internal_static_PrAnswGetTableParamKKT2_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The 21 names follow field order, and the accessor table matches them to methods such as
        // getRequestID and hasRequestID. Renaming a Java accessor without changing the name here
        // would break reflective access.
        internal_static_PrAnswGetTableParamKKT2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PrAnswGetTableParamKKT2_descriptor,
                new String[] { "RequestID", "Err", "KKTSerialNumber", "Model", "FirmwareVersion", "FirmwareDate", "KKTDate", "FNSerialNumber", "Cpl", "MaxGoodsSum", "MaxCheckSum", "MaxGoodsQty", "FFDVersionFN", "FFDVersionKKT", "RegParams", "RegRest", "AddressSettle", "PlaceSettle", "OFDURL", "OFDPort", "OFDCheck", });
        // Touches both dependency descriptors, which triggers the static initialization of their
        // classes.
        GeneralStructures.getDescriptor();
        PrAnswGetTableParamKKTRegOuterClass.getDescriptor();
    }
}
