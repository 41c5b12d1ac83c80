/*
 * Defines the protobuf message PrAnswTicketOpen2, which has a required unsigned RequestID, a
 * required PrError_T Err and an optional PrAnswTicketOpenResult, together with its schema
 * descriptor, parser and builder. The static initializer builds the file descriptor from
 * serialized bytes that depend on the GeneralStructures and PrAnswTicketOpenResult descriptors.
 * From it comes the message descriptor and the reflective accessor table that both the message and
 * its builder use. Incoming bytes go through PARSER into the private stream constructor, which
 * fills the fields and a presence bitmask. Outgoing data goes through writeTo and
 * getSerializedSize, which emit only the fields whose presence bit is set. Builders keep values
 * under the same bitmask, and build() refuses any result that isInitialized rejects.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOpenResultOuterClass.PrAnswTicketOpenResult;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOpenResultOuterClass.PrAnswTicketOpenResultOrBuilder;

import com.google.protobuf.AbstractMessage;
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
import java.nio.ByteBuffer;

/**
 * Holder class that is never instantiated, because its constructor is private. It owns the
 * file-level descriptor and the accessor table that PrAnswTicketOpen2 and its Builder both read
 * through static references.
 */
public final class PrAnswTicketOpen2OuterClass {

    /**
     * Message-level descriptor, assigned once in the static block. getDescriptor() and
     * getDescriptorForType() on the message and the builder all return this same object.
     */
    private static final Descriptors.Descriptor
            internal_static_PrAnswTicketOpen2_descriptor;

    /**
     * Maps the three field names to accessor methods by reflection. Its methods are bound lazily,
     * on the first internalGetFieldAccessorTable call, through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_PrAnswTicketOpen2_fieldAccessorTable;

    private PrAnswTicketOpen2OuterClass() {
    }

    static {
        // Serialized descriptor of the .proto file, held as escaped string chunks. The runtime
        // parses these bytes as a binary descriptor rather than reading them as text, so editing
        // them changes the schema it sees.
        java.lang.String[] descriptorData = {
                "\n" +
                        "\027PrAnswTicketOpen2.proto\032\027GeneralStruct" +
                        "ures.proto\032\034PrAnswTicketOpenResult.proto\"" +
                        "r\n" +
                        "\021PrAnswTicketOpen2\022\021\n" +
                        "\tRequestID\030\001" +
                        " \002(\r\022\027\n" +
                        "\003Err\030\002 \002(\0132\n" +
                        ".PrError_T\0221\n" +
                        "\020TicketOpenResult\030\003 \001" +
                        "(\0132\027.PrAnswTicketOpenResultB-\n" +
                        "+com.melrinia.cashdesk.hardware.mercurius_proto"
        };
        // The dependency array must supply the descriptors of the files that this schema refers to
        // for Err and TicketOpenResult. Calling their getDescriptor() here also forces those
        // classes through their own static initialization first.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[]{
                        GeneralStructures.getDescriptor(),
                        PrAnswTicketOpenResultOuterClass.getDescriptor(),
                });
        // Takes the first message type declared in the file. This is the PrAnswTicketOpen2 type
        // whose fields the accessor table below describes.
        internal_static_PrAnswTicketOpen2_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name array must follow the field order of the descriptor (fields 1, 2, 3). The
        // accessor table uses each name to find the matching hasX/getX/setX methods on the message
        // and the builder.
        internal_static_PrAnswTicketOpen2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PrAnswTicketOpen2_descriptor,
                new String[]{"RequestID", "Err", "TicketOpenResult",});
        // The return values are discarded. These calls only touch the dependency classes, which
        // keeps their initialization ordered before any use of this file's descriptor.
        GeneralStructures.getDescriptor();
        PrAnswTicketOpenResultOuterClass.getDescriptor();
    }

    /**
     * Declared after the static block but assigned inside it. Java allows this forward assignment,
     * and all reads go through getDescriptor(), which runs only after class initialization.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    /**
     * Empty because this schema declares no extensions. It exists so callers can register every
     * file uniformly.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast is needed: ExtensionRegistry extends ExtensionRegistryLite, so without it
        // overload resolution would pick this same method and recurse forever.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code PrAnswTicketOpen2}
     */
    public static final class PrAnswTicketOpen2 extends
            GeneratedMessageV3 implements
            PrAnswTicketOpen2OrBuilder {
        /**
         * Fixed at zero so that the Java serialization identity of the class does not change when
         * members are added.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared immutable empty message with every presence bit clear. getDefaultInstance()
         * returns it, and getters use it as the fallback for unset message fields of this type.
         */
        private static final PrAnswTicketOpen2
                DEFAULT_INSTANCE;
        /**
         * parser() and getParserForType() return this same object. All parseFrom overloads below
         * go through it.
         */
        @Deprecated
        public static final Parser<PrAnswTicketOpen2>
                PARSER = new AbstractParser<PrAnswTicketOpen2>() {
            // Builds the message without checking required fields. The parseFrom methods of
            // AbstractParser check isInitialized afterwards and throw if RequestID or Err is
            // missing.
            public PrAnswTicketOpen2 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PrAnswTicketOpen2(input, extensionRegistry);
            }
        };
        /**
         * required uint32 RequestID = 1;
         */
        public static final int REQUESTID_FIELD_NUMBER = 1;
        /**
         * required .PrError_T Err = 2;
         */
        public static final int ERR_FIELD_NUMBER = 2;
        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        public static final int TICKETOPENRESULT_FIELD_NUMBER = 3;

        static {
            // Built in a static block so the instance exists before any getter or builder can ask
            // for it.
            DEFAULT_INSTANCE = new PrAnswTicketOpen2();
        }

        /**
         * Presence bitmask: 0x1 is RequestID, 0x2 is Err and 0x4 is TicketOpenResult. It is needed
         * because requestID_ == 0 alone cannot tell an explicit zero from an absent field.
         */
        private int bitField0_;
        /**
         * required uint32 RequestID = 1;
         */
        private int requestID_;
        /**
         * required .PrError_T Err = 2;
         */
        private PrError_T err_;
        /**
         * Stays null until a parse or build sets it. The getters substitute the default instance,
         * so callers never see null.
         */
        private PrAnswTicketOpenResult ticketOpenResult_;
        /**
         * Cached result of isInitialized: -1 means not computed yet, 0 means false and 1 means
         * true. Caching works because the message does not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        // Use PrAnswTicketOpen2.newBuilder() to construct.
        private PrAnswTicketOpen2(GeneratedMessageV3.Builder<?> builder) {
            // The superclass takes the builder's unknown fields. buildPartial then copies the
            // known fields and the presence bits into this instance.
            super(builder);
        }

        /**
         * Leaves every field at zero or null with no presence bits. DEFAULT_INSTANCE and
         * newInstance use this constructor.
         */
        private PrAnswTicketOpen2() {
        }

        /**
         * Reads tag after tag until end of input or an end-group tag. If a field repeats, the last
         * RequestID wins, while repeated Err or TicketOpenResult entries are merged into one
         * another. Any failure still yields a partial message, which is attached to the thrown
         * exception.
         */
        private PrAnswTicketOpen2(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every field whose number is not 1, 2 or 3, so that writeTo can emit it
            // again unchanged.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the clean end of input, which the case 0 branch below
                    // turns into loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is (field 1 << 3) | wire type 0, meaning a varint for RequestID.
                        case 8: {
                            // The bit is set even when the value read is 0. This lets an explicit
                            // zero count as present for the required check.
                            bitField0_ |= 0x00000001;
                            // A uint32 is held in a Java int, so wire values above 2147483647 come
                            // out negative. For example, 4294967295 reads as -1.
                            requestID_ = input.readUInt32();
                            break;
                        }
                        // Tag 18 is (field 2 << 3) | wire type 2, meaning a length-delimited
                        // PrError_T.
                        case 18: {
                            PrError_T.Builder subBuilder = null;
                            // When Err was already read once, the old value is turned into a
                            // builder so that the new occurrence is merged into it instead of
                            // replacing it.
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = err_.toBuilder();
                            }
                            err_ = input.readMessage(PrError_T.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(err_);
                                // buildPartial is used here because a required field missing in a
                                // nested message must not abort the outer parse. isInitialized
                                // catches it later.
                                err_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is (field 3 << 3) | wire type 2, meaning a length-delimited
                        // PrAnswTicketOpenResult. It follows the same merge-on-repeat rule as Err.
                        case 26: {
                            PrAnswTicketOpenResult.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) != 0)) {
                                subBuilder = ticketOpenResult_.toBuilder();
                            }
                            ticketOpenResult_ = input.readMessage(PrAnswTicketOpenResult.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ticketOpenResult_);
                                ticketOpenResult_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        // Any other tag is stored in unknownFields. parseUnknownField returns
                        // false only for an end-group tag, and that ends the loop.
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
                // Attaching this half-filled instance lets Builder.mergeFrom recover the fields
                // that were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                // A nested uninitialized-message error is turned into the protobuf parse exception
                // type, so callers handle a single exception kind.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors from the stream are wrapped the same way and also carry the
                // partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the partial message attached to an
                // exception has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared empty instance; it is not a fresh copy.
         */
        public static PrAnswTicketOpen2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PrAnswTicketOpen2OuterClass.
                    internal_static_PrAnswTicketOpen2_descriptor;
        }

        /**
         * Calls toBuilder on the default instance, which takes its fast path and returns a
         * brand-new empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrAnswTicketOpen2 prototype) {
            // Copies only the fields set in prototype, plus its unknown fields, through
            // Builder.mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The in-memory overloads (ByteBuffer, ByteString, byte[]) report bad or incomplete data
         * as InvalidProtocolBufferException, including a missing required field.
         */
        public static PrAnswTicketOpen2 parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketOpen2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketOpen2 parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketOpen2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PrAnswTicketOpen2 parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrAnswTicketOpen2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads unwrap I/O failures so that callers see the underlying IOException
         * instead of a protobuf exception.
         */
        public static PrAnswTicketOpen2 parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketOpen2 parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes. This allows several
         * messages to be read one after another from a single stream.
         */
        public static PrAnswTicketOpen2
        parseDelimitedFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswTicketOpen2
        parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream that the caller already holds, with the same
         * required-field check as the other overloads.
         */
        public static PrAnswTicketOpen2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PrAnswTicketOpen2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same object as PARSER, reached through a method.
         */
        public static Parser<PrAnswTicketOpen2> parser() {
            return PARSER;
        }

        /**
         * Called by the protobuf runtime when it needs a blank instance through reflection. It
         * returns a new empty message.
         */
        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PrAnswTicketOpen2();
        }

        /**
         * Holds every field read with a number other than 1 to 3. It is set in the stream
         * constructor or copied from the builder.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<PrAnswTicketOpen2> getParserForType() {
            return PARSER;
        }

        @Override
        public PrAnswTicketOpen2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * required uint32 RequestID = 1;
         */
        public boolean hasRequestID() {
            // Tests bit 0x1. This is the only way to tell an absent RequestID from one set to 0.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * required uint32 RequestID = 1;
         */
        public int getRequestID() {
            // Returns 0 when the field is absent, so check hasRequestID first if absence matters.
            return requestID_;
        }

        /**
         * required .PrError_T Err = 2;
         */
        public boolean hasErr() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * required .PrError_T Err = 2;
         */
        public PrError_T getErr() {
            // Never returns null: an absent Err yields PrError_T's default instance, and hasErr()
            // is what tells the two cases apart.
            return err_ == null ? PrError_T.getDefaultInstance() : err_;
        }

        /**
         * required .PrError_T Err = 2;
         */
        public PrError_TOrBuilder getErrOrBuilder() {
            // The message is immutable, so the read-only view is simply the stored value or the
            // default instance.
            return err_ == null ? PrError_T.getDefaultInstance() : err_;
        }

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        public boolean hasTicketOpenResult() {
            // Tests bit 0x4 for the optional TicketOpenResult.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        public PrAnswTicketOpenResult getTicketOpenResult() {
            // Same null-to-default rule as getErr. An absent TicketOpenResult reads as an empty
            // default message.
            return ticketOpenResult_ == null ? PrAnswTicketOpenResult.getDefaultInstance() : ticketOpenResult_;
        }

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        public PrAnswTicketOpenResultOrBuilder getTicketOpenResultOrBuilder() {
            return ticketOpenResult_ == null ? PrAnswTicketOpenResult.getDefaultInstance() : ticketOpenResult_;
        }

        @Override
        public final boolean isInitialized() {
            // The cached value ends the check early on every call after the first.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Both RequestID and Err are required. The first one missing stores 0 in the cache and
            // returns false.
            if (!hasRequestID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasErr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Err must also be initialized in its own right, so any required field inside
            // PrError_T is checked too.
            if (!getErr().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // TicketOpenResult is optional. It is checked only when present, and absence alone
            // never fails.
            if (hasTicketOpenResult()) {
                if (!getTicketOpenResult().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in ascending field-number order, then the unknown fields. Any field
         * without its presence bit is skipped, and required fields are not checked here.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                // Written as an unsigned varint. For example, requestID_ = -1 is emitted as
                // 4294967295, which takes 5 value bytes plus a 1-byte tag.
                output.writeUInt32(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getTicketOpenResult());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Caches the size in memoizedSize, where -1 means not computed. The cache stays valid
         * because the fields do not change after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // Counts tag plus varint. For example, RequestID 300 takes 1 tag byte and 2 value
                // bytes, 3 bytes in total.
                size += CodedOutputStream
                        .computeUInt32Size(1, requestID_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                // computeMessageSize counts the tag, the length prefix and the nested body, so the
                // total matches what writeMessage emits.
                size += CodedOutputStream
                        .computeMessageSize(2, getErr());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(3, getTicketOpenResult());
            }
            // Unknown fields add to the size because writeTo re-emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence before values. A message with RequestID unset is therefore not equal
         * to one with RequestID explicitly set to 0, even though both return 0 from
         * getRequestID().
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrAnswTicketOpen2)) {
                // Objects of another class fall back to AbstractMessage equality, which compares
                // descriptors and field values by reflection.
                return super.equals(obj);
            }
            PrAnswTicketOpen2 other = (PrAnswTicketOpen2) obj;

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
            if (hasTicketOpenResult() != other.hasTicketOpenResult()) return false;
            if (hasTicketOpenResult()) {
                if (!getTicketOpenResult()
                        .equals(other.getTicketOpenResult())) return false;
            }
            // Unknown fields count too, so two messages that differ only in unrecognized fields
            // are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A value of 0 means not yet computed. A hash that really comes out as 0 is simply
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41, mixes in the descriptor, then adds each present field's number (times
            // 37) and value (times 53). This keeps hashCode consistent with equals, which also
            // skips absent fields.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRequestID()) {
                hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
                hash = (53 * hash) + getRequestID();
            }
            if (hasErr()) {
                hash = (37 * hash) + ERR_FIELD_NUMBER;
                hash = (53 * hash) + getErr()
                        .hashCode();
            }
            if (hasTicketOpenResult()) {
                hash = (37 * hash) + TICKETOPENRESULT_FIELD_NUMBER;
                hash = (53 * hash) + getTicketOpenResult().hashCode();
            }
            // Unknown fields are mixed in last, matching their inclusion in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The parent receives change notifications from this builder when it is nested inside
         * another builder.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge and returns an empty
            // Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors against both classes
            // the first time it is called. Later calls reuse that binding.
            return PrAnswTicketOpen2OuterClass.
                    internal_static_PrAnswTicketOpen2_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrAnswTicketOpen2.class,
                            Builder.class);
        }

        /**
         * Protobuf type {@code PrAnswTicketOpen2}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PrAnswTicketOpen2OrBuilder {
            /**
             * Uses the same bit layout as the message: 0x1 is RequestID, 0x2 is Err and 0x4 is
             * TicketOpenResult.
             */
            private int bitField0_;

            /**
             * required uint32 RequestID = 1;
             */
            private int requestID_;

            /**
             * required .PrError_T Err = 2;
             */
            private PrError_T err_;
            /**
             * Once created, errBuilder_ owns the Err value and err_ is set to null. Every Err
             * accessor checks errBuilder_ first for that reason.
             */
            private SingleFieldBuilderV3<
                    PrError_T, PrError_T.Builder, PrError_TOrBuilder> errBuilder_;
            /**
             * Has the same ownership rule as errBuilder_: when this builder is non-null,
             * ticketOpenResult_ is null and the value lives here.
             */
            private SingleFieldBuilderV3<
                    PrAnswTicketOpenResult, PrAnswTicketOpenResult.Builder, PrAnswTicketOpenResultOrBuilder>
                    ticketOpenResultBuilder_;
            private PrAnswTicketOpenResult ticketOpenResult_;

            // Construct using com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOpen2OuterClass.PrAnswTicketOpen2.newBuilder()
            private Builder() {
                // Creates the nested field builders up front only when the runtime flag requires
                // it. Otherwise they are made on first use.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Links this builder to a parent builder so that its edits mark the parent as
                // changed.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return PrAnswTicketOpen2OuterClass.
                        internal_static_PrAnswTicketOpen2_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PrAnswTicketOpen2OuterClass.
                        internal_static_PrAnswTicketOpen2_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PrAnswTicketOpen2.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime's alwaysUseFieldBuilders flag is set, both nested field
                // builders are created here instead of on the first getXBuilder call.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getErrFieldBuilder();
                    getTicketOpenResultFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // The superclass resets the unknown fields. The lines below reset each field and
                // clear its presence bit.
                super.clear();
                requestID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (errBuilder_ == null) {
                    err_ = null;
                } else {
                    // An existing nested builder is cleared in place, not dropped, so it keeps
                    // owning the Err field.
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (ticketOpenResultBuilder_ == null) {
                    ticketOpenResult_ = null;
                } else {
                    ticketOpenResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PrAnswTicketOpen2OuterClass.
                        internal_static_PrAnswTicketOpen2_descriptor;
            }

            @Override
            public PrAnswTicketOpen2
            getDefaultInstanceForType() {
                return PrAnswTicketOpen2.getDefaultInstance();
            }

            @Override
            public PrAnswTicketOpen2 build() {
                // Builds first and checks afterwards, so the exception can report which required
                // fields are missing from the result.
                PrAnswTicketOpen2 result = buildPartial();
                if (!result.isInitialized()) {
                    // Thrown when RequestID or Err is missing, or when a present nested message is
                    // itself incomplete.
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies only the fields whose bits are set and rebuilds the target bitmask from them.
             * A field that was cleared therefore reaches the message as absent, not as a stale
             * value.
             */
            @Override
            public PrAnswTicketOpen2 buildPartial() {
                PrAnswTicketOpen2 result = new PrAnswTicketOpen2(this);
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
                        // When a nested builder owns Err, its current state is built into a
                        // message here. This builder is left untouched and can still be edited.
                        result.err_ = errBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    if (ticketOpenResultBuilder_ == null) {
                        result.ticketOpenResult_ = ticketOpenResult_;
                    } else {
                        result.ticketOpenResult_ = ticketOpenResultBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ = to_bitField0_;
                // onBuilt marks the builder as clean, so further edits notify the parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Overridden only to narrow the return type to this Builder. The superclass does
                // the copying.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective overrides just narrow the return type to Builder for call
                // chaining.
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

            @Override
            public Builder mergeFrom(Message other) {
                // A PrAnswTicketOpen2 takes the typed merge path. Any other message type is merged
                // by reflection in the superclass.
                if (other instanceof PrAnswTicketOpen2) {
                    return mergeFrom((PrAnswTicketOpen2) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PrAnswTicketOpen2 other) {
                // Merging the default instance changes nothing, so the method returns before
                // onChanged is called.
                if (other == PrAnswTicketOpen2.getDefaultInstance()) return this;
                // Scalars overwrite and messages merge. For example, if this builder holds
                // RequestID 5 and other holds 7, the result is 7; if other has no RequestID, 5 is
                // kept.
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                if (other.hasTicketOpenResult()) {
                    mergeTicketOpenResult(other.getTicketOpenResult());
                }
                // Unknown fields from other are added to this builder's set, not put in its place.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Not cached, unlike the message version, because the builder's fields can change
                // between calls.
                if (!hasRequestID()) {
                    return false;
                }
                if (!hasErr()) {
                    return false;
                }
                if (!getErr().isInitialized()) {
                    return false;
                }
                if (hasTicketOpenResult()) {
                    if (!getTicketOpenResult().isInitialized()) {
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
                // Any fields parsed before a failure are still merged in the finally block, and
                // then the error is rethrown.
                PrAnswTicketOpen2 parsedMessage = null;
                try {
                    parsedMessage = PrAnswTicketOpen2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partial message that the stream constructor
                    // attached before it failed.
                    parsedMessage = (PrAnswTicketOpen2) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException when one caused the
                    // failure; otherwise it throws the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * required uint32 RequestID = 1;
             */
            @Override
            public boolean hasRequestID() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * required uint32 RequestID = 1;
             */
            @Override
            public int getRequestID() {
                return requestID_;
            }

            /**
             * required uint32 RequestID = 1;
             */
            public Builder setRequestID(int value) {
                // Accepts any int. Negative values stand for uint32 values above 2147483647 on the
                // wire.
                bitField0_ |= 0x00000001;
                requestID_ = value;
                onChanged();
                return this;
            }

            /**
             * required uint32 RequestID = 1;
             */
            public Builder clearRequestID() {
                // Clears the presence bit and resets the value to 0, so build() will again reject
                // the message until RequestID is set.
                bitField0_ = (bitField0_ & ~0x00000001);
                requestID_ = 0;
                onChanged();
                return this;
            }

            /**
             * required .PrError_T Err = 2;
             */
            @Override
            public boolean hasErr() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * required .PrError_T Err = 2;
             */
            @Override
            public PrError_T getErr() {
                // Reads from the nested builder when one exists, otherwise from err_ with the
                // default instance as fallback.
                if (errBuilder_ == null) {
                    return err_ == null ? PrError_T.getDefaultInstance() : err_;
                } else {
                    return errBuilder_.getMessage();
                }
            }

            /**
             * required .PrError_T Err = 2;
             */
            public Builder setErr(PrError_T value) {
                if (errBuilder_ == null) {
                    // The null check is made on this path only. In the nested-builder path,
                    // errBuilder_.setMessage receives the value.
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
             * required .PrError_T Err = 2;
             */
            public Builder setErr(
                    PrError_T.Builder builderForValue) {
                if (errBuilder_ == null) {
                    // The passed builder is built right away, so later edits to builderForValue do
                    // not reach this field.
                    err_ = builderForValue.build();
                    onChanged();
                } else {
                    errBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * required .PrError_T Err = 2;
             */
            public Builder mergeErr(PrError_T value) {
                if (errBuilder_ == null) {
                    // Merges field by field only when Err is already set to a real value.
                    // Otherwise value is stored as-is, so merging into an unset Err acts like
                    // setErr.
                    if (((bitField0_ & 0x00000002) != 0) &&
                            err_ != null &&
                            err_ != PrError_T.getDefaultInstance()) {
                        err_ =
                                PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
                    } else {
                        err_ = value;
                    }
                    onChanged();
                } else {
                    // The nested builder merges value into its own current state.
                    errBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * required .PrError_T Err = 2;
             */
            public Builder clearErr() {
                if (errBuilder_ == null) {
                    // Sets Err back to null, and the presence bit below is cleared, so hasErr()
                    // becomes false.
                    err_ = null;
                    onChanged();
                } else {
                    errBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * required .PrError_T Err = 2;
             */
            public PrError_T.Builder getErrBuilder() {
                // The presence bit is set even if the returned builder is never changed, so an
                // empty Err will then be serialized and hasErr() returns true.
                bitField0_ |= 0x00000002;
                onChanged();
                return getErrFieldBuilder().getBuilder();
            }

            /**
             * required .PrError_T Err = 2;
             */
            @Override
            public PrError_TOrBuilder getErrOrBuilder() {
                // Returns a read-only view without building a new message. The view may be the
                // live nested builder.
                if (errBuilder_ != null) {
                    return errBuilder_.getMessageOrBuilder();
                } else {
                    return err_ == null ?
                            PrError_T.getDefaultInstance() : err_;
                }
            }

            /**
             * required .PrError_T Err = 2;
             */
            private SingleFieldBuilderV3<
                    PrError_T, PrError_T.Builder, PrError_TOrBuilder>
            getErrFieldBuilder() {
                if (errBuilder_ == null) {
                    // Hands the current value to a new SingleFieldBuilderV3, passing this builder
                    // as parent so that edits flow up, along with the current clean state.
                    errBuilder_ = new SingleFieldBuilderV3<
                            PrError_T, PrError_T.Builder, PrError_TOrBuilder>(getErr(), getParentForChildren(), isClean());
                    // err_ is set to null because ownership has moved to errBuilder_. Keeping both
                    // would let them drift apart.
                    err_ = null;
                }
                return errBuilder_;
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            @Override
            public boolean hasTicketOpenResult() {
                // Tests bit 0x4. Unlike Err, absence here never fails isInitialized.
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            @Override
            public PrAnswTicketOpenResult getTicketOpenResult() {
                // Reads from the nested builder if one exists, otherwise from ticketOpenResult_
                // with the default instance as fallback.
                if (ticketOpenResultBuilder_ == null) {
                    return ticketOpenResult_ == null ? PrAnswTicketOpenResult.getDefaultInstance() : ticketOpenResult_;
                } else {
                    return ticketOpenResultBuilder_.getMessage();
                }
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            public Builder setTicketOpenResult(PrAnswTicketOpenResult value) {
                if (ticketOpenResultBuilder_ == null) {
                    // As with setErr, the null check guards only the direct field path.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ticketOpenResult_ = value;
                    onChanged();
                } else {
                    ticketOpenResultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            public Builder setTicketOpenResult(
                    PrAnswTicketOpenResult.Builder builderForValue) {
                if (ticketOpenResultBuilder_ == null) {
                    // Builds a snapshot of builderForValue, so later edits to that builder are not
                    // seen here.
                    ticketOpenResult_ = builderForValue.build();
                    onChanged();
                } else {
                    ticketOpenResultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            public Builder mergeTicketOpenResult(PrAnswTicketOpenResult value) {
                if (ticketOpenResultBuilder_ == null) {
                    // Field-wise merge happens only into an existing non-default value. Otherwise
                    // value simply becomes the stored result.
                    if (((bitField0_ & 0x00000004) != 0) &&
                            ticketOpenResult_ != null &&
                            ticketOpenResult_ != PrAnswTicketOpenResult.getDefaultInstance()) {
                        ticketOpenResult_ =
                                PrAnswTicketOpenResult.newBuilder(ticketOpenResult_).mergeFrom(value).buildPartial();
                    } else {
                        ticketOpenResult_ = value;
                    }
                    onChanged();
                } else {
                    ticketOpenResultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            public Builder clearTicketOpenResult() {
                if (ticketOpenResultBuilder_ == null) {
                    // Sets the field back to null, and the presence bit is cleared below, so
                    // getTicketOpenResult() returns the default instance again.
                    ticketOpenResult_ = null;
                    onChanged();
                } else {
                    ticketOpenResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            public PrAnswTicketOpenResult.Builder getTicketOpenResultBuilder() {
                // Marks TicketOpenResult present even if nothing is set on the returned builder,
                // so an empty message is written for field 3.
                bitField0_ |= 0x00000004;
                onChanged();
                return getTicketOpenResultFieldBuilder().getBuilder();
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            @Override
            public PrAnswTicketOpenResultOrBuilder getTicketOpenResultOrBuilder() {
                // Prefers the live nested builder's view, so the result reflects edits that have
                // not been built yet.
                if (ticketOpenResultBuilder_ != null) {
                    return ticketOpenResultBuilder_.getMessageOrBuilder();
                } else {
                    return ticketOpenResult_ == null ?
                            PrAnswTicketOpenResult.getDefaultInstance() : ticketOpenResult_;
                }
            }

            /**
             * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
             */
            private SingleFieldBuilderV3<
                    PrAnswTicketOpenResult, PrAnswTicketOpenResult.Builder, PrAnswTicketOpenResultOrBuilder>
            getTicketOpenResultFieldBuilder() {
                if (ticketOpenResultBuilder_ == null) {
                    // Moves ownership of the current value into the new field builder and nulls
                    // the plain field, the same as for Err.
                    ticketOpenResultBuilder_ = new SingleFieldBuilderV3<
                            PrAnswTicketOpenResult, PrAnswTicketOpenResult.Builder, PrAnswTicketOpenResultOrBuilder>(getTicketOpenResult(), getParentForChildren(), isClean());
                    ticketOpenResult_ = null;
                }
                return ticketOpenResultBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Overridden as final, only to return this Builder type for chaining.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Merges into the existing unknown fields instead of replacing them, unlike
                // setUnknownFields.
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }

    /**
     * Read-only view implemented by both the message and its Builder. Code that only reads fields
     * can accept either one, and getXOrBuilder methods can return a live builder through it.
     */
    public interface PrAnswTicketOpen2OrBuilder extends
            MessageOrBuilder {

        /**
         * required uint32 RequestID = 1;
         */
        boolean hasRequestID();

        /**
         * required uint32 RequestID = 1;
         */
        int getRequestID();

        /**
         * required .PrError_T Err = 2;
         */
        boolean hasErr();

        /**
         * required .PrError_T Err = 2;
         */
        PrError_T getErr();

        /**
         * required .PrError_T Err = 2;
         */
        PrError_TOrBuilder getErrOrBuilder();

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        boolean hasTicketOpenResult();

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        PrAnswTicketOpenResult getTicketOpenResult();

        /**
         * optional .PrAnswTicketOpenResult TicketOpenResult = 3;
         */
        PrAnswTicketOpenResultOrBuilder getTicketOpenResultOrBuilder();
    }

    /**
     * Returns the file-level descriptor. The first call also triggers the static block, which
     * builds it along with its dependencies.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
}
