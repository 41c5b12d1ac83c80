/*
 * Defines a protocol buffer message that carries a request ID, a required error structure, an
 * optional shift state number and an optional nested shift close result. It also defines a
 * read-only interface shared by the immutable message and its mutable Builder, and a parser. Bytes
 * enter through the static parseFrom methods, which pass them to PARSER; its parsePartialFrom runs
 * the stream-reading constructor, which fills the fields and sets one presence bit per field in
 * bitField0_. Builders collect values under the same bit layout, and buildPartial copies only the
 * flagged fields into a new message. The static block at the end must run before descriptors or
 * reflective accessors are used, and it relies on the descriptors of GeneralStructures and
 * PrAnswShiftCloseResultOuterClass.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrError_TOrBuilder;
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
 * Holds the message type and its file descriptor; the private constructor on the next line keeps
 * it from being instantiated, so only its static members are used.
 */
public final class PrAnswShiftClose2OuterClass {
  private PrAnswShiftClose2OuterClass() {}
  /**
   * No extensions are registered here, so both registration overloads leave the registry
   * unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry is a subtype of ExtensionRegistryLite, so the cast only routes the call to
    // the empty overload above.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both the message and its Builder, so code can read RequestID,
   * Err, ShiftState and ShiftCloseResult from either. The value getters return 0 or a default
   * instance when a field is unset, so presence must be checked through the matching has-method.
   */
  public interface PrAnswShiftClose2OrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswShiftClose2)
      MessageOrBuilder {

    /**
     * <pre>
     *ID запроса
     * </pre>
     *
     * <code>required uint32 RequestID = 1;</code>
     * @return Whether the requestID field is set.
     */
    boolean hasRequestID();
    /**
     * <pre>
     *ID запроса
     * </pre>
     *
     * <code>required uint32 RequestID = 1;</code>
     * @return The requestID.
     */
    int getRequestID();

    /**
     * <pre>
     *Ошибка
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     * @return Whether the err field is set.
     */
    boolean hasErr();
    /**
     * <pre>
     *Ошибка
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     * @return The err.
     */
    PrError_T getErr();
    /**
     * <pre>
     *Ошибка
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    PrError_TOrBuilder getErrOrBuilder();

    /**
     * <pre>
     *Состояние смены
     * </pre>
     *
     * <code>optional uint32 ShiftState = 3;</code>
     * @return Whether the shiftState field is set.
     */
    boolean hasShiftState();
    /**
     * <pre>
     *Состояние смены
     * </pre>
     *
     * <code>optional uint32 ShiftState = 3;</code>
     * @return The shiftState.
     */
    int getShiftState();

    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     * @return Whether the shiftCloseResult field is set.
     */
    boolean hasShiftCloseResult();
    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     * @return The shiftCloseResult.
     */
    PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult getShiftCloseResult();
    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     */
    PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder getShiftCloseResultOrBuilder();
  }
  /**
   * <pre>
   *Ответ на запрос PrShiftClose2
   * </pre>
   *
   * Protobuf type {@code PrAnswShiftClose2}
   */
  public static final class PrAnswShiftClose2 extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswShiftClose2)
      PrAnswShiftClose2OrBuilder {
  private static final long serialVersionUID = 0L;
    // Use PrAnswShiftClose2.newBuilder() to construct.
    private PrAnswShiftClose2(GeneratedMessageV3.Builder<?> builder) {
      // The base class constructor takes the builder's unknown fields; buildPartial then assigns
      // the known fields and the presence bits directly on the new object.
      super(builder);
    }
    /**
     * Used for the default instance and as the starting point of the parsing constructor; all
     * fields keep Java defaults and no presence bit is set.
     */
    private PrAnswShiftClose2() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Lets the protobuf runtime create a fresh empty instance; the parameter is ignored.
      return new PrAnswShiftClose2();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream tag by tag until the end of input or an end-group tag.
     * Unrecognised tags are kept in unknown fields rather than dropped.
     */
    private PrAnswShiftClose2(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields are collected in a local builder and frozen in the finally block, so even a
      // failed parse leaves the partial message with the unknown fields read so far.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (number << 3) | type: 8 = (1 << 3) |
          // 0 is field 1 as a varint, 18 = (2 << 3) | 2 is field 2 length-delimited, 24 is field 3
          // as a varint and 34 is field 4 length-delimited.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 8: {
              // If RequestID appears more than once on the wire, the last value read wins. The bit
              // records presence even when the value read is 0.
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            case 18: {
              PrError_T.Builder subBuilder = null;
              // When Err appeared earlier in the same stream, the new occurrence is merged into
              // the old one instead of replacing it, so fields set only in the first copy survive.
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                err_ = subBuilder.buildPartial();
              }
              // The bit is set only after readMessage returns, so if the first Err fails to read
              // it stays flagged as absent.
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              // ShiftState follows the same rule as RequestID: the last value wins, and presence
              // is tracked apart from the value.
              bitField0_ |= 0x00000004;
              shiftState_ = input.readUInt32();
              break;
            }
            case 34: {
              PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.Builder subBuilder = null;
              // Uses the same merge rule as Err: a second ShiftCloseResult on the wire is merged
              // into the first.
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = shiftCloseResult_.toBuilder();
              }
              shiftCloseResult_ = input.readMessage(PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shiftCloseResult_);
                shiftCloseResult_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            default: {
              // parseUnknownField returns false for an end-group tag, which ends this message. Any
              // other unknown tag is copied into unknownFields so that writeTo can emit it again.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially filled message is attached to the exception, so callers such as
        // Builder.mergeFrom can still recover what was read.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        // A nested message that fails its required-field check is reported as a parse error, with
        // the same partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so every failure leaving this constructor is an
        // InvalidProtocolBufferException carrying the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so unknownFields is set even on a partial message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor assigned in the static block at the end of the outer class.
      return PrAnswShiftClose2OuterClass.internal_static_PrAnswShiftClose2_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflective field access to this class and its Builder;
      // ensureFieldAccessorsInitialized performs that binding on first use.
      return PrAnswShiftClose2OuterClass.internal_static_PrAnswShiftClose2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswShiftClose2.class, PrAnswShiftClose2.Builder.class);
    }

    /**
     * Holds the presence bits: 0x1 RequestID, 0x2 Err, 0x4 ShiftState, 0x8 ShiftCloseResult. The
     * has-methods, writeTo, getSerializedSize, equals and hashCode test these bits rather than the
     * field values.
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 32-bit value in a Java int, so values above 2147483647 read back as
     * negative numbers; serialization writes the same 32 bits.
     */
    private int requestID_;
    /**
     * <pre>
     *ID запроса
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
     *ID запроса
     * </pre>
     *
     * <code>required uint32 RequestID = 1;</code>
     * @return The requestID.
     */
    @Override
    public int getRequestID() {
      // Returns 0 when the field is absent; hasRequestID tells that case apart from a real 0.
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    /**
     * Stays null unless parsing or a builder supplied a value; the getters below substitute the
     * default instance, so callers never receive null.
     */
    private PrError_T err_;
    /**
     * <pre>
     *Ошибка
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
     *Ошибка
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     * @return The err.
     */
    @Override
    public PrError_T getErr() {
      return err_ == null ? PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <pre>
     *Ошибка
     * </pre>
     *
     * <code>required .PrError_T Err = 2;</code>
     */
    @Override
    public PrError_TOrBuilder getErrOrBuilder() {
      // Returns the same object as getErr, seen through the read-only interface.
      return err_ == null ? PrError_T.getDefaultInstance() : err_;
    }

    public static final int SHIFTSTATE_FIELD_NUMBER = 3;
    /**
     * Like requestID_, an unsigned 32-bit value stored in an int.
     */
    private int shiftState_;
    /**
     * <pre>
     *Состояние смены
     * </pre>
     *
     * <code>optional uint32 ShiftState = 3;</code>
     * @return Whether the shiftState field is set.
     */
    @Override
    public boolean hasShiftState() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *Состояние смены
     * </pre>
     *
     * <code>optional uint32 ShiftState = 3;</code>
     * @return The shiftState.
     */
    @Override
    public int getShiftState() {
      // Gives 0 when ShiftState was not sent; hasShiftState tells that case apart from a real 0.
      return shiftState_;
    }

    public static final int SHIFTCLOSERESULT_FIELD_NUMBER = 4;
    /**
     * Holds the nested result; it is null when absent, and the getters substitute the default
     * instance.
     */
    private PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult shiftCloseResult_;
    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     * @return Whether the shiftCloseResult field is set.
     */
    @Override
    public boolean hasShiftCloseResult() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     * @return The shiftCloseResult.
     */
    @Override
    public PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult getShiftCloseResult() {
      return shiftCloseResult_ == null ? PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.getDefaultInstance() : shiftCloseResult_;
    }
    /**
     * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
     */
    @Override
    public PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder getShiftCloseResultOrBuilder() {
      return shiftCloseResult_ == null ? PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.getDefaultInstance() : shiftCloseResult_;
    }

    /**
     * Caches the isInitialized result: -1 means not yet checked, 0 means a required part is
     * missing, and 1 means complete. The message does not change after construction, so the cached
     * answer stays valid.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // RequestID and Err are required, so a message lacking either counts as incomplete, even
      // though the parsing constructor accepted it.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Err must itself be complete, because its own required fields are checked by its
      // isInitialized.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // ShiftCloseResult is optional, but when present it must be complete as well.
      if (hasShiftCloseResult()) {
        if (!getShiftCloseResult().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order and only when their presence bit is set. Unknown
      // fields from parsing go out last, so they survive a round trip.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, shiftState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getShiftCloseResult());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call; the message does not change afterward, so the
      // stored size is reused.
      int size = memoizedSize;
      if (size != -1) return size;

      // For example, with only RequestID = 5 set, computeUInt32Size gives one tag byte plus one
      // varint byte, so the size is 2 plus any unknown fields.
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
          .computeUInt32Size(3, shiftState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(4, getShiftCloseResult());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of another type is handed to the base class comparison instead of returning
      // false directly.
      if (!(obj instanceof PrAnswShiftClose2)) {
        return super.equals(obj);
      }
      PrAnswShiftClose2 other = (PrAnswShiftClose2) obj;

      // Presence must match before values are compared, so an explicit 0 and an absent RequestID
      // are unequal.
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
      if (hasShiftState() != other.hasShiftState()) return false;
      if (hasShiftState()) {
        if (getShiftState()
            != other.getShiftState()) return false;
      }
      if (hasShiftCloseResult() != other.hasShiftCloseResult()) return false;
      if (hasShiftCloseResult()) {
        if (!getShiftCloseResult()
            .equals(other.getShiftCloseResult())) return false;
      }
      // Unknown fields count too: two messages with the same known fields but different unknown
      // data are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not been computed yet; a hash that really comes out as 0 is simply
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number and then its value, so the same value in a
      // different field gives a different hash. With only RequestID = 5 set: 19 * 41 + d = 779 +
      // d, then 37 times that plus 1, then 53 times that plus 5, all in wrapping int arithmetic.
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
      if (hasShiftState()) {
        hash = (37 * hash) + SHIFTSTATE_FIELD_NUMBER;
        hash = (53 * hash) + getShiftState();
      }
      if (hasShiftCloseResult()) {
        hash = (37 * hash) + SHIFTCLOSERESULT_FIELD_NUMBER;
        hash = (53 * hash) + getShiftCloseResult().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which builds the message through the stream
     * constructor. Its non-partial entry points reject a result that is missing RequestID or Err.
     */
    public static PrAnswShiftClose2 parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose2 parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswShiftClose2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswShiftClose2 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswShiftClose2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException, so stream
     * failures surface as IOException rather than as a wrapped parse error.
     */
    public static PrAnswShiftClose2 parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose2 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length prefix and then parses exactly that many
     * bytes, so several messages can share one stream.
     */
    public static PrAnswShiftClose2 parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose2 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswShiftClose2 parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswShiftClose2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from the default instance yields an empty Builder with no presence bits set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswShiftClose2 prototype) {
      // Copies the prototype's present fields into a fresh builder; nested messages are merged,
      // which on an empty builder means taking them over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge step.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes upward through onChanged, for when this
      // message is edited as a nested field of another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     *Ответ на запрос PrShiftClose2
     * </pre>
     *
     * Protobuf type {@code PrAnswShiftClose2}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswShiftClose2)
        PrAnswShiftClose2OrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PrAnswShiftClose2OuterClass.internal_static_PrAnswShiftClose2_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswShiftClose2OuterClass.internal_static_PrAnswShiftClose2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswShiftClose2.class, PrAnswShiftClose2.Builder.class);
      }

      // Construct using PrAnswShiftClose2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime's alwaysUseFieldBuilders flag is set, the nested field builders are
       * created eagerly. Otherwise they are created on the first call to getErrBuilder or
       * getShiftCloseResultBuilder.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getShiftCloseResultFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field and clears all four presence bits. An existing nested field builder
        // is cleared in place rather than dropped.
        super.clear();
        requestID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        shiftState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (shiftCloseResultBuilder_ == null) {
          shiftCloseResult_ = null;
        } else {
          shiftCloseResultBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswShiftClose2OuterClass.internal_static_PrAnswShiftClose2_descriptor;
      }

      @Override
      public PrAnswShiftClose2 getDefaultInstanceForType() {
        return PrAnswShiftClose2.getDefaultInstance();
      }

      @Override
      public PrAnswShiftClose2 build() {
        // buildPartial does not check required fields; build adds that check and throws if
        // RequestID or Err is missing or incomplete.
        PrAnswShiftClose2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PrAnswShiftClose2 buildPartial() {
        // The result receives only fields whose builder bit is set, and its bit set is rebuilt
        // from zero, so values behind cleared bits never reach the message.
        PrAnswShiftClose2 result = new PrAnswShiftClose2(this);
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
            // When a field builder is in use, the nested message is built from it; otherwise the
            // stored message object is handed over as is.
            result.err_ = errBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.shiftState_ = shiftState_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (shiftCloseResultBuilder_ == null) {
            result.shiftCloseResult_ = shiftCloseResult_;
          } else {
            result.shiftCloseResult_ = shiftCloseResultBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These overrides only forward to the base class, narrowing the return type to this Builder
       * for chaining.
       */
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
      @Override
      public Builder mergeFrom(Message other) {
        // A message of this exact type takes the typed path below; any other message goes through
        // the base class's reflective merge.
        if (other instanceof PrAnswShiftClose2) {
          return mergeFrom((PrAnswShiftClose2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrAnswShiftClose2 other) {
        // Merging the default instance would change nothing, so it returns early without calling
        // onChanged.
        if (other == PrAnswShiftClose2.getDefaultInstance()) return this;
        // Scalars present in other overwrite this builder's values, and nested messages are merged
        // field by field. Fields absent in other leave this builder untouched.
        if (other.hasRequestID()) {
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          mergeErr(other.getErr());
        }
        if (other.hasShiftState()) {
          setShiftState(other.getShiftState());
        }
        if (other.hasShiftCloseResult()) {
          mergeShiftCloseResult(other.getShiftCloseResult());
        }
        // Unknown fields are merged as well, so data this code does not read is carried along.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Applies the same required-field rules as the message's isInitialized, but without
        // caching, because a builder keeps changing.
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        if (hasShiftCloseResult()) {
          if (!getShiftCloseResult().isInitialized()) {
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
        PrAnswShiftClose2 parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so a stream lacking Err can still be
          // merged here; build will reject the result later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse failure, whatever was read before the error is still merged in the finally
          // block, and the underlying IOException is then rethrown.
          parsedMessage = (PrAnswShiftClose2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses the same bit layout as the message's bitField0_; buildPartial translates it one bit
       * at a time.
       */
      private int bitField0_;

      private int requestID_ ;
      /**
       * <pre>
       *ID запроса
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
       *ID запроса
       * </pre>
       *
       * <code>required uint32 RequestID = 1;</code>
       * @return The requestID.
       */
      @Override
      public int getRequestID() {
        return requestID_;
      }
      /**
       * <pre>
       *ID запроса
       * </pre>
       *
       * <code>required uint32 RequestID = 1;</code>
       * @param value The requestID to set.
       * @return This builder for chaining.
       */
      public Builder setRequestID(int value) {
        // The presence bit is set as well, so a value of 0 still counts as present and is written
        // out.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *ID запроса
       * </pre>
       *
       * <code>required uint32 RequestID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestID() {
        // Clears both the bit and the value, so build will fail again until RequestID is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * err_ holds the value only while errBuilder_ is null. Once the field builder exists it owns
       * the value and err_ is set to null, which is why every accessor checks errBuilder_ first.
       */
      private PrError_T err_;
      private SingleFieldBuilderV3<
          PrError_T, PrError_T.Builder, PrError_TOrBuilder> errBuilder_;
      /**
       * <pre>
       *Ошибка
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
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       * @return The err.
       */
      public PrError_T getErr() {
        if (errBuilder_ == null) {
          return err_ == null ? PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(PrError_T value) {
        // Null is rejected here directly; in builder mode the value goes to setMessage instead.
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
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(
          PrError_T.Builder builderForValue) {
        if (errBuilder_ == null) {
          // The passed builder is built at once, so later edits to it do not reach this field.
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
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder mergeErr(PrError_T value) {
        if (errBuilder_ == null) {
          // Merges only into a real earlier value; if Err is absent, null or the default instance,
          // the argument simply replaces it.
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
          errBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <pre>
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder clearErr() {
        // Clearing the bit makes the builder incomplete again, since Err is required.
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
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public PrError_T.Builder getErrBuilder() {
        // Asking for the nested builder marks Err as present even if nothing is set on it
        // afterward. It also switches the field to builder mode for the rest of this builder's
        // life.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      public PrError_TOrBuilder getErrOrBuilder() {
        if (errBuilder_ != null) {
          return errBuilder_.getMessageOrBuilder();
        } else {
          return err_ == null ?
              PrError_T.getDefaultInstance() : err_;
        }
      }
      /**
       * <pre>
       *Ошибка
       * </pre>
       *
       * <code>required .PrError_T Err = 2;</code>
       */
      private SingleFieldBuilderV3<
          PrError_T, PrError_T.Builder, PrError_TOrBuilder>
          getErrFieldBuilder() {
        // Creates the field builder on first use, seeded with the current value. From then on err_
        // stays null, and all reads and writes go through errBuilder_.
        if (errBuilder_ == null) {
          errBuilder_ = new SingleFieldBuilderV3<>(
              getErr(),
              getParentForChildren(),
              isClean());
          err_ = null;
        }
        return errBuilder_;
      }

      private int shiftState_ ;
      /**
       * <pre>
       *Состояние смены
       * </pre>
       *
       * <code>optional uint32 ShiftState = 3;</code>
       * @return Whether the shiftState field is set.
       */
      @Override
      public boolean hasShiftState() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       *Состояние смены
       * </pre>
       *
       * <code>optional uint32 ShiftState = 3;</code>
       * @return The shiftState.
       */
      @Override
      public int getShiftState() {
        return shiftState_;
      }
      /**
       * <pre>
       *Состояние смены
       * </pre>
       *
       * <code>optional uint32 ShiftState = 3;</code>
       * @param value The shiftState to set.
       * @return This builder for chaining.
       */
      public Builder setShiftState(int value) {
        // As with RequestID, the bit is set even when the value is 0.
        bitField0_ |= 0x00000004;
        shiftState_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *Состояние смены
       * </pre>
       *
       * <code>optional uint32 ShiftState = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiftState() {
        // Clears the bit and resets the value; ShiftState is optional, so build still succeeds
        // afterward.
        bitField0_ = (bitField0_ & ~0x00000004);
        shiftState_ = 0;
        onChanged();
        return this;
      }

      /**
       * Follows the same ownership split as err_ and errBuilder_: the plain field is used only
       * until the field builder is created.
       */
      private PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult shiftCloseResult_;
      private SingleFieldBuilderV3<
          PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult, PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.Builder, PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder> shiftCloseResultBuilder_;
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       * @return Whether the shiftCloseResult field is set.
       */
      public boolean hasShiftCloseResult() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       * @return The shiftCloseResult.
       */
      public PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult getShiftCloseResult() {
        if (shiftCloseResultBuilder_ == null) {
          return shiftCloseResult_ == null ? PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.getDefaultInstance() : shiftCloseResult_;
        } else {
          return shiftCloseResultBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public Builder setShiftCloseResult(PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult value) {
        // Null is rejected here directly when no field builder exists yet.
        if (shiftCloseResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shiftCloseResult_ = value;
          onChanged();
        } else {
          shiftCloseResultBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public Builder setShiftCloseResult(
          PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.Builder builderForValue) {
        if (shiftCloseResultBuilder_ == null) {
          shiftCloseResult_ = builderForValue.build();
          onChanged();
        } else {
          shiftCloseResultBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public Builder mergeShiftCloseResult(PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult value) {
        if (shiftCloseResultBuilder_ == null) {
          // Merges into an existing real value; if the field is absent, null or the default
          // instance, the argument replaces it.
          if (((bitField0_ & 0x00000008) != 0) &&
            shiftCloseResult_ != null &&
            shiftCloseResult_ != PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.getDefaultInstance()) {
            shiftCloseResult_ =
              PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.newBuilder(shiftCloseResult_).mergeFrom(value).buildPartial();
          } else {
            shiftCloseResult_ = value;
          }
          onChanged();
        } else {
          shiftCloseResultBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public Builder clearShiftCloseResult() {
        // Clears the field and its bit; ShiftCloseResult is optional, so the builder stays
        // buildable.
        if (shiftCloseResultBuilder_ == null) {
          shiftCloseResult_ = null;
          onChanged();
        } else {
          shiftCloseResultBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.Builder getShiftCloseResultBuilder() {
        // Marks ShiftCloseResult as present and switches it to builder mode, as getErrBuilder does
        // for Err.
        bitField0_ |= 0x00000008;
        onChanged();
        return getShiftCloseResultFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      public PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder getShiftCloseResultOrBuilder() {
        if (shiftCloseResultBuilder_ != null) {
          return shiftCloseResultBuilder_.getMessageOrBuilder();
        } else {
          return shiftCloseResult_ == null ?
              PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.getDefaultInstance() : shiftCloseResult_;
        }
      }
      /**
       * <code>optional .PrAnswShiftCloseResult ShiftCloseResult = 4;</code>
       */
      private SingleFieldBuilderV3<
          PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult, PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResult.Builder, PrAnswShiftCloseResultOuterClass.PrAnswShiftCloseResultOrBuilder>
          getShiftCloseResultFieldBuilder() {
        // Seeded with the current value, which is the default instance when the field was never
        // set.
        if (shiftCloseResultBuilder_ == null) {
          shiftCloseResultBuilder_ = new SingleFieldBuilderV3<>(
              getShiftCloseResult(),
              getParentForChildren(),
              isClean());
          shiftCloseResult_ = null;
        }
        return shiftCloseResultBuilder_;
      }
      /**
       * Both overrides only forward to the base class and narrow the return type.
       */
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


      // @@protoc_insertion_point(builder_scope:PrAnswShiftClose2)
    }

    // @@protoc_insertion_point(class_scope:PrAnswShiftClose2)
    private static final PrAnswShiftClose2 DEFAULT_INSTANCE;
    static {
      // The default instance has no fields set and is shared. toBuilder and the typed mergeFrom
      // compare against it by identity to skip needless work.
      DEFAULT_INSTANCE = new PrAnswShiftClose2();
    }

    public static PrAnswShiftClose2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends in parsePartialFrom, which runs the stream constructor; the
     * required-field check is added by the non-partial methods of AbstractParser.
     */
    @Deprecated
    public static final Parser<PrAnswShiftClose2>
        PARSER = new AbstractParser<PrAnswShiftClose2>() {
      @Override
      public PrAnswShiftClose2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PrAnswShiftClose2(input, extensionRegistry);
      }
    };

    public static Parser<PrAnswShiftClose2> parser() {
      return PARSER;
    }

    @Override
    public Parser<PrAnswShiftClose2> getParserForType() {
      return PARSER;
    }

    @Override
    public PrAnswShiftClose2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once in the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable of the message and its Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_PrAnswShiftClose2_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswShiftClose2_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema, split into string pieces; it is passed to the runtime
    // unchanged and is not read by this code.
    String[] descriptorData = {
      "\n\027PrAnswShiftClose2.proto\032\027GeneralStruct" +
      "ures.proto\032\034PrAnswShiftCloseResult.proto" +
      "\"\206\001\n\021PrAnswShiftClose2\022\021\n\tRequestID\030\001 \002" +
      "(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\022\n\nShiftStat" +
      "e\030\003 \001(\r\0221\n\020ShiftCloseResult\030\004 \001(\0132\027.PrA" +
      "nswShiftCloseResultB-\n+com.melrinia.cashdes" +
      "k.hardware.mercurius_proto"
    };
    // The schema refers to types from GeneralStructures and PrAnswShiftCloseResultOuterClass, so
    // their file descriptors must be built first and passed in as dependencies.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrAnswShiftCloseResultOuterClass.getDescriptor(),
        });
    // The message descriptor is taken from index 0 of the file's message types.
    internal_static_PrAnswShiftClose2_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field-number order and must match the accessor names such as
    // getRequestID and hasErr, which the table locates by reflection.
    internal_static_PrAnswShiftClose2_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswShiftClose2_descriptor,
        new String[] { "RequestID", "Err", "ShiftState", "ShiftCloseResult", });
    // These calls make sure both dependency classes have finished their own static initialization.
    GeneralStructures.getDescriptor();
    PrAnswShiftCloseResultOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
