/*
 * Defines an immutable protobuf message with four fields, together with its builder and its
 * parser: an unsigned request number and an error sub-message, which must both be present, plus
 * two optional unsigned numbers. The static block builds the file descriptor on top of the
 * GeneralStructures descriptor. It then derives the message descriptor and the reflection accessor
 * table, which both the message and the builder hand to the protobuf runtime. Incoming bytes go
 * through PARSER into the private stream constructor, which stores each field and marks it in a
 * presence bit of bitField0_. Outgoing messages are assembled in Builder, whose buildPartial
 * copies only fields with set bits; build also rejects a message lacking either required field.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PrAnswTicketOpenOuterClass {

   /**
    * No extensions are declared here, so registering into the lite registry adds nothing.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {}

   public static void registerAllExtensions(ExtensionRegistry registry) {
      // The cast selects the lite overload; without it this call would resolve to itself and
      // recurse forever.
      registerAllExtensions((ExtensionRegistryLite)registry);
   }
   /**
    * Descriptor of the single message type, taken from the file descriptor in the static block and
    * shared by the message and the builder.
    */
   private static final com.google.protobuf.Descriptors.Descriptor
     internal_static_PrAnswTicketOpen_descriptor;
   /**
    * Reflection table that maps the field names to their has/get/set methods; it is bound to
    * concrete classes lazily by ensureFieldAccessorsInitialized.
    */
   private static final
     com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
       internal_static_PrAnswTicketOpen_fieldAccessorTable;

   public static com.google.protobuf.Descriptors.FileDescriptor
       getDescriptor() {
     return descriptor;
   }
   /**
    * Not final, but assigned exactly once, in the static block below, before anything can read it.
    */
   private static  com.google.protobuf.Descriptors.FileDescriptor
       descriptor;
   static {
     // Serialized descriptor kept as string literals; its field numbers must stay consistent with
     // the tag constants and accessor names used below.
     String[] descriptorData = {
       "\n\026PrAnswTicketOpen.proto\032\027GeneralStructur" +
       "es.proto\"h\n\020PrAnswTicketOpen\022\021\n\tRequestI" +
       "D\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\023\n\013Chec" +
       "kNumber\030\003 \001(\r\022\023\n\013ShiftNumber\030\004 \001(\rB-\n+c" +
       "om.melrinia.cashdesk.hardware.mercurius_pro" +
       "to"
     };
     // Built against the GeneralStructures descriptor because the Err field's type is declared
     // there.
     descriptor = com.google.protobuf.Descriptors.FileDescriptor
       .internalBuildGeneratedFileFrom(descriptorData,
         new com.google.protobuf.Descriptors.FileDescriptor[] {
           GeneralStructures.getDescriptor(),
         });
     // Takes the first message type of the file as this message's descriptor.
     internal_static_PrAnswTicketOpen_descriptor =
       getDescriptor().getMessageTypes().get(0);
     // The names resolve to the methods named after them, such as getRequestID and hasErr, so they
     // must match the accessor methods exactly.
     internal_static_PrAnswTicketOpen_fieldAccessorTable = new
       com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
         internal_static_PrAnswTicketOpen_descriptor,
         new java.lang.String[] { "RequestID", "Err", "CheckNumber", "ShiftNumber", });
     GeneralStructures.getDescriptor();
   }
     /**
      * Holds only static members and nested types, so it is never instantiated.
      */
     private PrAnswTicketOpenOuterClass() {}
    /**
     * Read-only view shared by the message and its Builder, so code that only reads can accept
     * either; each get method returns 0 or a default instance when its has method is false.
     */
    public interface PrAnswTicketOpenOrBuilder extends MessageOrBuilder {

      boolean hasRequestID();
      int getRequestID();

      boolean hasErr();
      GeneralStructures.PrError_T getErr();
      GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

      boolean hasCheckNumber();
      int getCheckNumber();

      boolean hasShiftNumber();
      int getShiftNumber();
    }
    /**
     * <pre>
     * Данные подтверждения открытия чека
     * </pre>
     *
     * Protobuf type {@code PrAnswTicketOpen}
     */
    public static final class PrAnswTicketOpen extends
        GeneratedMessageV3 implements
        PrAnswTicketOpenOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Used by Builder.buildPartial, which fills the fields and presence bits after construction.
       */
      private PrAnswTicketOpen(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Leaves every field zero and bitField0_ at 0, so nothing is marked present; used for
       * DEFAULT_INSTANCE and as the start of parsing.
       */
      private PrAnswTicketOpen() {
      }

      /**
       * Runtime hook that creates a fresh empty instance when needed.
       */
      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          UnusedPrivateParameter unused) {
        return new PrAnswTicketOpen();
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Reads tags until the input ends, storing known fields and keeping any others in
       * unknownFields so that they survive re-serialization. A tag is the field number shifted
       * left by three, OR'd with the wire type. A repeated scalar field keeps its last value, and
       * a repeated Err is merged into the earlier one.
       */
      private PrAnswTicketOpen(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Java matches case labels regardless of their order, so placing default first does
              // not shadow the numbered cases.
              default: {
                // parseUnknownField returns false on an end-group tag, which also terminates this
                // message.
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
              case 8: {
                bitField0_ |= 0x00000001;
                // The 32 bits are kept in a signed int, so a wire value of 4294967295 reads back
                // as -1.
                requestID_ = input.readUInt32();
                break;
              }
              // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18.
              case 18: {
                GeneralStructures.PrError_T.Builder subBuilder = null;
                // If Err has already appeared in this input, the new occurrence is merged into the
                // earlier one instead of replacing it.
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
              // Tag 24 is field 3 as a varint, and tag 32 below is field 4.
              case 24: {
                bitField0_ |= 0x00000004;
                checkNumber_ = input.readUInt32();
                break;
              }
              case 32: {
                bitField0_ |= 0x00000008;
                shiftNumber_ = input.readUInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          // Runs on failure as well, so the unfinished message attached to the exception has its
          // unknown fields set and is immutable.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswTicketOpenOuterClass.internal_static_PrAnswTicketOpen_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the shared table to this class and its Builder on first use; later calls return
        // the same table.
        return PrAnswTicketOpenOuterClass.internal_static_PrAnswTicketOpen_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswTicketOpen.class, PrAnswTicketOpen.Builder.class);
      }

      /**
       * Presence bits: 0x1 for RequestID, 0x2 for Err, 0x4 for CheckNumber, 0x8 for ShiftNumber;
       * the Builder uses the same layout.
       */
      private int bitField0_;
      public static final int REQUESTID_FIELD_NUMBER = 1;
      private int requestID_;
      /**
       * <pre>
       * Номер запроса
       * </pre>
       *
       * <code>required uint32 RequestID = 1;</code>
       * @return Whether the requestID field is set.
       */
      @Override
      public boolean hasRequestID() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * Номер запроса
       * </pre>
       *
       * <code>required uint32 RequestID = 1;</code>
       * @return The requestID.
       */
      @Override
      public int getRequestID() {
        // Returns 0 when the field is absent, so hasRequestID is the only way to tell an absent
        // field from an explicit 0.
        return requestID_;
      }

      public static final int ERR_FIELD_NUMBER = 2;
      private GeneralStructures.PrError_T err_;
      /**
       * <pre>
       * РЕЗУЛЬТАТ выполнения запроса
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       * @return Whether the err field is set.
       */
      @Override
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <pre>
       * РЕЗУЛЬТАТ выполнения запроса
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       * @return The err.
       */
      @Override
      public GeneralStructures.PrError_T getErr() {
        // Never returns null: when Err is absent it yields the default instance.
        return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
      }
      /**
       * <pre>
       * РЕЗУЛЬТАТ выполнения запроса
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      @Override
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
      }

      public static final int CHECKNUMBER_FIELD_NUMBER = 3;
      private int checkNumber_;
      /**
       * <pre>
       * Номер открытого чека
       * </pre>
       *
       * <code>optional uint32 CheckNumber = 3;</code>
       * @return Whether the checkNumber field is set.
       */
      @Override
      public boolean hasCheckNumber() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       * Номер открытого чека
       * </pre>
       *
       * <code>optional uint32 CheckNumber = 3;</code>
       * @return The checkNumber.
       */
      @Override
      public int getCheckNumber() {
        return checkNumber_;
      }

      public static final int SHIFTNUMBER_FIELD_NUMBER = 4;
      private int shiftNumber_;
      /**
       * <pre>
       * Номер открытой смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 4;</code>
       * @return Whether the shiftNumber field is set.
       */
      @Override
      public boolean hasShiftNumber() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <pre>
       * Номер открытой смены
       * </pre>
       *
       * <code>optional uint32 ShiftNumber = 4;</code>
       * @return The shiftNumber.
       */
      @Override
      public int getShiftNumber() {
        return shiftNumber_;
      }

      /**
       * Cache of the required-field check: -1 means not yet computed, 0 means false, 1 means true;
       * caching is possible because the message is immutable.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only RequestID and Err are required; CheckNumber and ShiftNumber may be absent.
        if (!hasRequestID()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasErr()) {
          memoizedIsInitialized = 0;
          return false;
        }
        // A present Err still fails the check if its own required fields are missing.
        if (!getErr().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes only present fields, in field-number order, and then the unknown fields, so that a
       * parse followed by a write keeps unrecognized data.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeUInt32(1, requestID_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeMessage(2, getErr());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeUInt32(3, checkNumber_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          output.writeUInt32(4, shiftNumber_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSize of -1 means the size has not been computed yet.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          // Each entry costs one tag byte plus a varint. For example, requestID 300 needs 9 bits,
          // so 2 varint bytes, for 3 bytes in total; a negative int takes 5 varint bytes.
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
        // Unknown fields count toward the size because writeTo emits them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        // An object of another type is handed to the superclass comparison.
        if (!(obj instanceof PrAnswTicketOpen)) {
          return super.equals(obj);
        }
        PrAnswTicketOpen other = (PrAnswTicketOpen) obj;

        // Presence must match before values are compared, so an absent field and an explicit 0
        // compare unequal.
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
        if (hasCheckNumber() != other.hasCheckNumber()) return false;
        if (hasCheckNumber()) {
          if (getCheckNumber()
              != other.getCheckNumber()) return false;
        }
        if (hasShiftNumber() != other.hasShiftNumber()) return false;
        if (hasShiftNumber()) {
          if (getShiftNumber()
              != other.getShiftNumber()) return false;
        }
        // Two messages with the same known fields still differ if their preserved unknown fields
        // differ.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // 0 doubles as the "not computed" marker, so a hash that happens to be 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixes the descriptor with each present field's number and value using fixed multipliers;
        // absent fields add nothing, which keeps the hash consistent with equals.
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
        if (hasCheckNumber()) {
          hash = (37 * hash) + CHECKNUMBER_FIELD_NUMBER;
          hash = (53 * hash) + getCheckNumber();
        }
        if (hasShiftNumber()) {
          hash = (37 * hash) + SHIFTNUMBER_FIELD_NUMBER;
          hash = (53 * hash) + getShiftNumber();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Each parseFrom variant goes through PARSER, whose parseFrom throws
       * InvalidProtocolBufferException when RequestID or Err is missing from the input.
       */
      public static PrAnswTicketOpen parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PrAnswTicketOpen parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PrAnswTicketOpen parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PrAnswTicketOpen parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PrAnswTicketOpen parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PrAnswTicketOpen parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * The stream variants report read failures as plain IOException rather than wrapping them.
       */
      public static PrAnswTicketOpen parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static PrAnswTicketOpen parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first and then exactly that many bytes, so that several
       * messages can be read one after another from one stream.
       */
      public static PrAnswTicketOpen parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static PrAnswTicketOpen parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static PrAnswTicketOpen parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static PrAnswTicketOpen parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder returns an empty Builder, so a new builder starts with no
        // field present.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(PrAnswTicketOpen prototype) {
        // Copies only the fields present in the prototype, following the rules of mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so merging it is skipped.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          BuilderParent parent) {
        // A builder with a parent reports its changes upward, so the enclosing builder sees edits
        // to this nested message.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * <pre>
       * Данные подтверждения открытия чека
       * </pre>
       *
       * Protobuf type {@code PrAnswTicketOpen}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          PrAnswTicketOpenOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return PrAnswTicketOpenOuterClass.internal_static_PrAnswTicketOpen_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PrAnswTicketOpenOuterClass.internal_static_PrAnswTicketOpen_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  PrAnswTicketOpen.class, PrAnswTicketOpen.Builder.class);
        }

        // Construct using PrAnswTicketOpenOuterClass.PrAnswTicketOpen.newBuilder()
        private Builder() {
          // Normally the nested Err builder is created on demand; the runtime flag
          // alwaysUseFieldBuilders forces it to be created here instead.
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            getErrFieldBuilder();
          }
        }
        /**
         * Resets every presence bit and value; an existing Err builder is cleared in place rather
         * than dropped, so holders of it stay attached.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          requestID_ = 0;
          if (errBuilder_ == null) {
            err_ = null;
          } else {
            errBuilder_.clear();
          }
          checkNumber_ = 0;
          shiftNumber_ = 0;
          return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return PrAnswTicketOpenOuterClass.internal_static_PrAnswTicketOpen_descriptor;
        }

        @Override
        public PrAnswTicketOpen getDefaultInstanceForType() {
          return PrAnswTicketOpen.getDefaultInstance();
        }

        @Override
        public PrAnswTicketOpen build() {
          // Unlike buildPartial, this throws UninitializedMessageException when RequestID or Err
          // is absent or Err is itself incomplete.
          PrAnswTicketOpen result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public PrAnswTicketOpen buildPartial() {
          // Copies only fields whose bits are set and recomputes the result's bits from them, so
          // an unset field keeps the zero value of the empty constructor. Err is taken from the
          // nested builder when one exists.
          PrAnswTicketOpen result = new PrAnswTicketOpen(this);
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
          result.bitField0_ = to_bitField0_;
          // Marks the builder as built so that the next edit notifies the parent again.
          onBuilt();
          return result;
        }

        @Override
        public Builder clone() {
          // This and the overrides below only narrow the return type to Builder for chaining; the
          // work is done by the superclass.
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
          // A message of this type takes the direct typed path; any other message is merged
          // reflectively by the superclass.
          if (other instanceof PrAnswTicketOpen) {
            return mergeFrom((PrAnswTicketOpen)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(PrAnswTicketOpen other) {
          // Identity check: the default instance has no fields present, so merging it would change
          // nothing.
          if (other == PrAnswTicketOpen.getDefaultInstance()) return this;
          // Scalar fields present in other overwrite the ones here, while Err is merged field by
          // field.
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
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          // Same rule as the message's check, but not cached, because a builder can still change.
          if (!hasRequestID()) {
            return false;
          }
          if (!hasErr()) {
            return false;
          }
          if (!getErr().isInitialized()) {
            return false;
          }
          return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // On a parse error, whatever was read before the failure is still merged in the finally
          // block, and then the error is rethrown, so the builder may be partly updated.
          PrAnswTicketOpen parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PrAnswTicketOpen) e.getUnfinishedMessage();
            // Rethrows the underlying IOException when the failure came from reading the stream.
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Presence bits for the builder, using the same layout as the message.
         */
        private int bitField0_;

        private int requestID_ ;
        /**
         * <pre>
         * Номер запроса
         * </pre>
         *
         * <code>required uint32 RequestID = 1;</code>
         * @return Whether the requestID field is set.
         */
        public boolean hasRequestID() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * Номер запроса
         * </pre>
         *
         * <code>required uint32 RequestID = 1;</code>
         * @return The requestID.
         */
        public int getRequestID() {
          return requestID_;
        }
        /**
         * <pre>
         * Номер запроса
         * </pre>
         *
         * <code>required uint32 RequestID = 1;</code>
         * @param value The requestID to set.
         * @return This builder for chaining.
         */
        public Builder setRequestID(int value) {
          // An int carries the full unsigned range: passing -1 writes 4294967295 on the wire.
          bitField0_ |= 0x00000001;
          requestID_ = value;
          // onChanged tells the parent builder, if there is one, that this builder has changed.
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Номер запроса
         * </pre>
         *
         * <code>required uint32 RequestID = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRequestID() {
          // After clearing, build fails until RequestID is set again, because the field is
          // required.
          bitField0_ = (bitField0_ & ~0x00000001);
          requestID_ = 0;
          onChanged();
          return this;
        }

        /**
         * The Err value lives in err_ until getErrFieldBuilder creates errBuilder_; from then on
         * errBuilder_ owns it and err_ is null, which is why every Err accessor checks errBuilder_
         * first.
         */
        private GeneralStructures.PrError_T err_;
        private com.google.protobuf.SingleFieldBuilderV3<
            GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
        /**
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         * @return Whether the err field is set.
         */
        public boolean hasErr() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         * @return The err.
         */
        public GeneralStructures.PrError_T getErr() {
          // Never returns null: when nothing is set it yields the default instance.
          if (errBuilder_ == null) {
            return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
          } else {
            return errBuilder_.getMessage();
          }
        }
        /**
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public Builder setErr(GeneralStructures.PrError_T value) {
          // The direct path rejects null here, before storing anything.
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
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public Builder setErr(
            GeneralStructures.PrError_T.Builder builderForValue) {
          if (errBuilder_ == null) {
            // The given builder is built immediately, so later edits to it do not reach this
            // field.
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
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public Builder mergeErr(GeneralStructures.PrError_T value) {
          // If Err already holds a non-default value, value is merged into it field by field.
          // Otherwise value simply becomes the Err; for example, on an empty builder the given
          // object is stored as is.
          if (errBuilder_ == null) {
            if (((bitField0_ & 0x00000002) != 0) &&
              err_ != null &&
              err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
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
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public Builder clearErr() {
          // Drops the value in whichever of the two places currently holds it and clears the
          // presence bit.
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
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public GeneralStructures.PrError_T.Builder getErrBuilder() {
          // Marks Err present before returning, so after this call the built message carries an
          // Err even if nothing was edited through the returned builder.
          bitField0_ |= 0x00000002;
          onChanged();
          // Switches storage to errBuilder_; later edits through the returned builder show up in
          // buildPartial.
          return getErrFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
          // Returns a read-only view without forcing a nested builder to be created.
          if (errBuilder_ != null) {
            return errBuilder_.getMessageOrBuilder();
          } else {
            return err_ == null ?
                GeneralStructures.PrError_T.getDefaultInstance() : err_;
          }
        }
        /**
         * <pre>
         * РЕЗУЛЬТАТ выполнения запроса
         * </pre>
         *
         * <code>required .PrError_T Err = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
            getErrFieldBuilder() {
          // Seeds the nested builder lazily with the current Err; isClean tells it whether this
          // builder already has changes that are not yet built.
          if (errBuilder_ == null) {
            errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                    getErr(),
                    getParentForChildren(),
                    isClean());
            // Cleared so that errBuilder_ becomes the only holder of the value.
            err_ = null;
          }
          return errBuilder_;
        }

        private int checkNumber_ ;
        /**
         * <pre>
         * Номер открытого чека
         * </pre>
         *
         * <code>optional uint32 CheckNumber = 3;</code>
         * @return Whether the checkNumber field is set.
         */
        @Override
        public boolean hasCheckNumber() {
          return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * Номер открытого чека
         * </pre>
         *
         * <code>optional uint32 CheckNumber = 3;</code>
         * @return The checkNumber.
         */
        @Override
        public int getCheckNumber() {
          return checkNumber_;
        }
        /**
         * <pre>
         * Номер открытого чека
         * </pre>
         *
         * <code>optional uint32 CheckNumber = 3;</code>
         * @param value The checkNumber to set.
         * @return This builder for chaining.
         */
        public Builder setCheckNumber(int value) {
          // Stores the value with all 32 bits and marks it present, even when it is 0.
          bitField0_ |= 0x00000004;
          checkNumber_ = value;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Номер открытого чека
         * </pre>
         *
         * <code>optional uint32 CheckNumber = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCheckNumber() {
          // Removes both the value and the presence bit; the field is optional, so build still
          // succeeds afterwards.
          bitField0_ = (bitField0_ & ~0x00000004);
          checkNumber_ = 0;
          onChanged();
          return this;
        }

        private int shiftNumber_ ;
        /**
         * <pre>
         * Номер открытой смены
         * </pre>
         *
         * <code>optional uint32 ShiftNumber = 4;</code>
         * @return Whether the shiftNumber field is set.
         */
        @Override
        public boolean hasShiftNumber() {
          return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * Номер открытой смены
         * </pre>
         *
         * <code>optional uint32 ShiftNumber = 4;</code>
         * @return The shiftNumber.
         */
        @Override
        public int getShiftNumber() {
          return shiftNumber_;
        }
        /**
         * <pre>
         * Номер открытой смены
         * </pre>
         *
         * <code>optional uint32 ShiftNumber = 4;</code>
         * @param value The shiftNumber to set.
         * @return This builder for chaining.
         */
        public Builder setShiftNumber(int value) {
          // Like CheckNumber: the value keeps all 32 bits, and bit 0x8 marks it present even when
          // it is 0.
          bitField0_ |= 0x00000008;
          shiftNumber_ = value;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Номер открытой смены
         * </pre>
         *
         * <code>optional uint32 ShiftNumber = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearShiftNumber() {
          // Clears both the value and bit 0x8; the field is optional, so build is not affected.
          bitField0_ = (bitField0_ & ~0x00000008);
          shiftNumber_ = 0;
          onChanged();
          return this;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          // Both overrides only narrow the return type to Builder.
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }
      }

      /**
       * Shared empty message with no field present; because RequestID and Err are missing, its
       * isInitialized is false.
       */
      private static final PrAnswTicketOpen DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new PrAnswTicketOpen();
      }

      public static PrAnswTicketOpen getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Deprecated public static final Parser<PrAnswTicketOpen>
          PARSER = new AbstractParser<PrAnswTicketOpen>() {
        @Override
        public PrAnswTicketOpen parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // All parsing goes through the stream constructor, which throws
          // InvalidProtocolBufferException with the partly read message attached.
          return new PrAnswTicketOpen(input, extensionRegistry);
        }
      };

      public static Parser<PrAnswTicketOpen> parser() {
        // Returns the same instance as the PARSER field.
        return PARSER;
      }

      @Override
      public Parser<PrAnswTicketOpen> getParserForType() {
        // Lets code that holds only an instance reach the parser for its type.
        return PARSER;
      }

      @Override
      public PrAnswTicketOpen getDefaultInstanceForType() {
        // Always the shared empty instance, whatever this message contains.
        return DEFAULT_INSTANCE;
      }
    }
}
