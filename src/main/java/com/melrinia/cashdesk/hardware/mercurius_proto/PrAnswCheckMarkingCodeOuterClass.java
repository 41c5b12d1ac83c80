/*
 * Holds one protobuf message with five numbered fields: a request number, a nested error record,
 * an online-check flag, an optional numeric code and an optional nested check message. It also
 * holds the message's parser, builder and descriptor wiring. Bytes enter through the static
 * parseFrom methods, which pass them to PARSER and then to the stream constructor; that
 * constructor reads tags one by one into private fields and sets a presence bit in bitField0_ for
 * each. Builder keeps the same fields and bits in mutable form: buildPartial copies the set fields
 * into a new immutable message, and build also rejects the result unless the required fields are
 * present and nested messages are initialized. writeTo, getSerializedSize, equals and hashCode all
 * work from the same presence bits, and the outer static block must finish before descriptor-based
 * reflection can work.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Static container for the message type, its file descriptor and its accessor table; its
 * constructor is private, so it is never instantiated.
 */
public  final class PrAnswCheckMarkingCodeOuterClass {
  private PrAnswCheckMarkingCodeOuterClass() {}
  /**
   * No extensions are declared for this message file, so registering adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full-registry overload narrows to the lite registry and delegates, so both entry points
   * behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read field values and
   * presence from either one without building first.
   */
  public interface PrAnswCheckMarkingCodeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:PrAnswCheckMarkingCode)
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
     * <code>required .PrError_T Err = 2;</code>
     */
    boolean hasErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_T getErr();
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    /**
     * <code>required bool OnlineCheckRun = 3;</code>
     */
    boolean hasOnlineCheckRun();
    /**
     * <code>required bool OnlineCheckRun = 3;</code>
     */
    boolean getOnlineCheckRun();

    /**
     * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
     */
    boolean hasOnlineCheckNotRunErr();
    /**
     * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
     */
    int getOnlineCheckNotRunErr();

    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    boolean hasCheckLocal();
    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    PrCheckMarkingCodeOuterClass.PrCheckMarkingCode getCheckLocal();
    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder getCheckLocalOrBuilder();
  }
  /**
   * <pre>
   * Ответ на PrCheckMarkingCode
   * </pre>
   *
   * Protobuf type {@code PrAnswCheckMarkingCode}
   */
  public  static final class PrAnswCheckMarkingCode extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswCheckMarkingCode)
      PrAnswCheckMarkingCodeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use PrAnswCheckMarkingCode.newBuilder() to construct.
    private PrAnswCheckMarkingCode(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Builder-driven constructor; buildPartial copies the field values in after this returns,
      // not the super call.
      super(builder);
    }
    /**
     * Creates an instance with nothing set: every presence bit is zero and nested fields are null,
     * which the getters report as default instances. It serves as DEFAULT_INSTANCE and as the
     * start of the parsing constructor.
     */
    private PrAnswCheckMarkingCode() {
    }

    /**
     * Hook the base class uses to create fresh instances; the argument is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new PrAnswCheckMarkingCode();
    }

    /**
     * Returns the fields the parser did not recognise, kept so that writeTo can emit them again
     * unchanged.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER; it reads the stream to its end without checking required
     * fields, so the result may be partial.
     */
    private PrAnswCheckMarkingCode(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unrecognised fields collect here and are frozen into unknownFields in the finally block,
      // even when parsing fails.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as (number << 3) | type. For example, 8 is
          // field 1 with wire type 0 (varint), and 18 is field 2 with wire type 2
          // (length-delimited).
          int tag = input.readTag();
          switch (tag) {
            // readTag yields 0 at the end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Any tag not matched by a case below goes here, including a known field number with
            // an unexpected wire type, and is kept as an unknown field. A false return stops
            // parsing.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, read as a varint; a second occurrence overwrites the first. A uint32 above
            // 2147483647 lands in the Java int as a negative number.
            case 8: {
              bitField0_ |= 0x00000001;
              requestID_ = input.readUInt32();
              break;
            }
            // Field 2, a length-delimited nested error record.
            case 18: {
              GeneralStructures.PrError_T.Builder subBuilder = null;
              // If field 2 already appeared, the new occurrence is merged into the earlier one
              // instead of replacing it.
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
              // subBuilder carries the earlier value; merging the newly read value on top makes
              // its set subfields win.
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                err_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after the nested read has succeeded.
              bitField0_ |= 0x00000002;
              break;
            }
            // Field 3, a varint boolean. Bit 0x4 records presence separately, so a false read from
            // the wire still counts as set.
            case 24: {
              bitField0_ |= 0x00000004;
              onlineCheckRun_ = input.readBool();
              break;
            }
            // Field 4 is optional; bit 0x8 lets a stored 0 be told apart from absence.
            case 32: {
              bitField0_ |= 0x00000008;
              onlineCheckNotRunErr_ = input.readUInt32();
              break;
            }
            // Field 5, the nested check message; duplicates are merged the same way as for field
            // 2.
            case 42: {
              PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = checkLocal_.toBuilder();
              }
              checkLocal_ = input.readMessage(PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(checkLocal_);
                checkLocal_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so a caller can recover what was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A required-field failure inside a nested read is reported as a protocol-buffer parse
        // error.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped the same way, so callers see one exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the unfinished message attached to an exception
        // has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block builds.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PrAnswCheckMarkingCodeOuterClass.internal_static_PrAnswCheckMarkingCode_descriptor;
    }

    /**
     * The accessor table maps field names to reflective getters and setters; its accessors are set
     * up on first use.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PrAnswCheckMarkingCodeOuterClass.internal_static_PrAnswCheckMarkingCode_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PrAnswCheckMarkingCode.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 RequestID, 0x2 Err, 0x4 OnlineCheckRun, 0x8 OnlineCheckNotRunErr, 0x10
     * CheckLocal. Only the parsing constructor and Builder.buildPartial write them.
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_;
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    public boolean hasRequestID() {
      // Presence comes from the bit, not from the value, so a field explicitly set to 0 still
      // reports true.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required uint32 RequestID = 1;</code>
     */
    public int getRequestID() {
      // Returns 0 when unset; hasRequestID tells the two cases apart.
      return requestID_;
    }

    public static final int ERR_FIELD_NUMBER = 2;
    private GeneralStructures.PrError_T err_;
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_T getErr() {
      // An unset nested field is null internally and is reported as the shared default instance,
      // never as null.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }
    /**
     * <code>required .PrError_T Err = 2;</code>
     */
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    public static final int ONLINECHECKRUN_FIELD_NUMBER = 3;
    private boolean onlineCheckRun_;
    /**
     * <code>required bool OnlineCheckRun = 3;</code>
     */
    public boolean hasOnlineCheckRun() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required bool OnlineCheckRun = 3;</code>
     */
    public boolean getOnlineCheckRun() {
      return onlineCheckRun_;
    }

    public static final int ONLINECHECKNOTRUNERR_FIELD_NUMBER = 4;
    private int onlineCheckNotRunErr_;
    /**
     * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
     */
    public boolean hasOnlineCheckNotRunErr() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
     */
    public int getOnlineCheckNotRunErr() {
      // Stored as a Java int, so values above 2147483647 read as negative; Integer.toUnsignedLong
      // recovers the unsigned number.
      return onlineCheckNotRunErr_;
    }

    public static final int CHECKLOCAL_FIELD_NUMBER = 5;
    private PrCheckMarkingCodeOuterClass.PrCheckMarkingCode checkLocal_;
    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    public boolean hasCheckLocal() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    public PrCheckMarkingCodeOuterClass.PrCheckMarkingCode getCheckLocal() {
      // Like getErr, returns the default instance rather than null when field 5 is absent.
      return checkLocal_ == null ? PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.getDefaultInstance() : checkLocal_;
    }
    /**
     * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
     */
    public PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder getCheckLocalOrBuilder() {
      return checkLocal_ == null ? PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.getDefaultInstance() : checkLocal_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Caching
     * holds because the fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Copied to a local so the cached state is read only once per call.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Fields 1, 2 and 3 are declared required, so if any of them is missing the message is
      // uninitialized.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOnlineCheckRun()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The nested error must meet its own required-field rules, so the check recurses into it.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Field 5 is optional, so it is checked only when present.
      if (hasCheckLocal()) {
        if (!getCheckLocal().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Only reached once every check has passed, so the cache records true just for a complete
      // message.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order and only when their bit is set, so an
      // unset optional field costs no bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeBool(3, onlineCheckRun_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt32(4, onlineCheckNotRunErr_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getCheckLocal());
      }
      // Unknown fields go last, so bytes the parser did not understand survive a parse-and-write
      // round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A memoizedSize of -1 means not yet computed; after the first call the stored total is
      // returned directly.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each term counts the tag plus the payload. For example, RequestID = 5 adds
      // computeUInt32Size(1, 5) = 2 bytes (one for tag 8, one for the varint 5), and
      // OnlineCheckRun = true adds 2 more.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, onlineCheckRun_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, onlineCheckNotRunErr_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getCheckLocal());
      }
      // Including the unknown fields keeps the total equal to the number of bytes writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type fall back to the base class comparison.
      if (!(obj instanceof PrAnswCheckMarkingCode)) {
        return super.equals(obj);
      }
      PrAnswCheckMarkingCode other = (PrAnswCheckMarkingCode) obj;

      // Presence must agree before values are compared, so an unset field and a field explicitly
      // set to its default are not equal.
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
      if (hasOnlineCheckRun() != other.hasOnlineCheckRun()) return false;
      if (hasOnlineCheckRun()) {
        if (getOnlineCheckRun()
            != other.getOnlineCheckRun()) return false;
      }
      if (hasOnlineCheckNotRunErr() != other.hasOnlineCheckNotRunErr()) return false;
      if (hasOnlineCheckNotRunErr()) {
        if (getOnlineCheckNotRunErr()
            != other.getOnlineCheckNotRunErr()) return false;
      }
      if (hasCheckLocal() != other.hasCheckLocal()) return false;
      if (hasCheckLocal()) {
        if (!getCheckLocal()
            .equals(other.getCheckLocal())) return false;
      }
      // Unknown fields take part in equality, so two messages with equal known fields but
      // different unrecognised bytes differ.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not yet computed; any other cached value is returned directly.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The descriptor is mixed in first, then each present field's number and value, so absent
      // fields leave the hash untouched, matching equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestID()) {
        // For example, with RequestID = 7 the hash becomes 37 * hash + 1 and then 53 times that
        // plus 7.
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestID();
      }
      if (hasErr()) {
        hash = (37 * hash) + ERR_FIELD_NUMBER;
        hash = (53 * hash) + getErr().hashCode();
      }
      if (hasOnlineCheckRun()) {
        hash = (37 * hash) + ONLINECHECKRUN_FIELD_NUMBER;
        // The boolean is folded in through the library helper rather than as a raw 0 or 1.
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getOnlineCheckRun());
      }
      if (hasOnlineCheckNotRunErr()) {
        hash = (37 * hash) + ONLINECHECKNOTRUNERR_FIELD_NUMBER;
        hash = (53 * hash) + getOnlineCheckNotRunErr();
      }
      if (hasCheckLocal()) {
        hash = (37 * hash) + CHECKLOCAL_FIELD_NUMBER;
        hash = (53 * hash) + getCheckLocal().hashCode();
      }
      // Unknown fields join the hash just as they join equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like every parseFrom below, this goes through PARSER, whose parseFrom throws if the parsed
     * message lacks required fields.
     */
    public static PrAnswCheckMarkingCode parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswCheckMarkingCode parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants report read failures as IOException, not only as
     * InvalidProtocolBufferException.
     */
    public static PrAnswCheckMarkingCode parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static PrAnswCheckMarkingCode parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswCheckMarkingCode parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PrAnswCheckMarkingCode parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Because toBuilder special-cases DEFAULT_INSTANCE, this yields an empty Builder without any
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype into it, giving a mutable copy of the
     * prototype's set fields.
     */
    public static Builder newBuilder(PrAnswCheckMarkingCode prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * A builder for the default instance starts empty; any other instance is merged in field by
     * field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, used when this message is edited as a nested
     * field of another message.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Ответ на PrCheckMarkingCode
     * </pre>
     *
     * Protobuf type {@code PrAnswCheckMarkingCode}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:PrAnswCheckMarkingCode)
        PrAnswCheckMarkingCodeOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PrAnswCheckMarkingCodeOuterClass.internal_static_PrAnswCheckMarkingCode_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PrAnswCheckMarkingCodeOuterClass.internal_static_PrAnswCheckMarkingCode_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswCheckMarkingCode.class, Builder.class);
      }

      // Construct using PrAnswCheckMarkingCode.newBuilder()
      private Builder() {
        // Private; builders are obtained through newBuilder or toBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is set, both nested field builders are
       * created at once instead of on the first getErrBuilder or getCheckLocalBuilder call.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getCheckLocalFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        requestID_ = 0;
        // Each value is reset together with its presence bit, so the matching has method reports
        // false afterwards.
        bitField0_ = (bitField0_ & ~0x00000001);
        // Once a field builder exists it owns the value, so it is cleared in place rather than
        // dropped.
        if (errBuilder_ == null) {
          err_ = null;
        } else {
          errBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        onlineCheckRun_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        onlineCheckNotRunErr_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (checkLocalBuilder_ == null) {
          checkLocal_ = null;
        } else {
          checkLocalBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PrAnswCheckMarkingCodeOuterClass.internal_static_PrAnswCheckMarkingCode_descriptor;
      }

      @Override
      public PrAnswCheckMarkingCode getDefaultInstanceForType() {
        return PrAnswCheckMarkingCode.getDefaultInstance();
      }

      /**
       * build throws an UninitializedMessageException for a result missing required fields;
       * buildPartial is the variant that accepts such a result.
       */
      @Override
      public PrAnswCheckMarkingCode build() {
        PrAnswCheckMarkingCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bit is set and rebuilds the result's bit set from zero, so
       * the new message has exactly the builder's set fields.
       */
      @Override
      public PrAnswCheckMarkingCode buildPartial() {
        PrAnswCheckMarkingCode result = new PrAnswCheckMarkingCode(this);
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
            // When a nested builder is active, its current content is turned into a message at
            // this point.
            result.err_ = errBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.onlineCheckRun_ = onlineCheckRun_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.onlineCheckNotRunErr_ = onlineCheckNotRunErr_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (checkLocalBuilder_ == null) {
            result.checkLocal_ = checkLocal_;
          } else {
            result.checkLocal_ = checkLocalBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        // Bits unset in the builder stay zero in the result. For example, a builder with bits 0x1
        // and 0x4 yields a message whose has methods are true only for RequestID and
        // OnlineCheckRun.
        result.bitField0_ = to_bitField0_;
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
      /**
       * Messages of the same type take the field-aware path below; anything else goes through the
       * generic reflective merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PrAnswCheckMarkingCode) {
          return mergeFrom((PrAnswCheckMarkingCode)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrAnswCheckMarkingCode other) {
        // Merging the default instance changes nothing, so the method returns at once without
        // marking the builder changed.
        if (other == PrAnswCheckMarkingCode.getDefaultInstance()) return this;
        if (other.hasRequestID()) {
          // Scalars present in other overwrite this builder's values; absent ones leave them
          // untouched.
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          // Nested fields are merged rather than replaced, so subfields set only in this builder
          // are kept.
          mergeErr(other.getErr());
        }
        if (other.hasOnlineCheckRun()) {
          setOnlineCheckRun(other.getOnlineCheckRun());
        }
        if (other.hasOnlineCheckNotRunErr()) {
          setOnlineCheckNotRunErr(other.getOnlineCheckNotRunErr());
        }
        if (other.hasCheckLocal()) {
          mergeCheckLocal(other.getCheckLocal());
        }
        // The unknown fields of both sides are combined.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Runs the same checks as the message's isInitialized but without caching, since the
       * builder's contents can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasOnlineCheckRun()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        if (hasCheckLocal()) {
          if (!getCheckLocal().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PrAnswCheckMarkingCode parsedMessage = null;
        try {
          // parsePartialFrom does not enforce required fields, so incomplete input is still
          // merged.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is recovered and the finally block still
          // merges it before the error is rethrown, so the builder keeps what was read.
          parsedMessage = (PrAnswCheckMarkingCode) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, laid out like the message's: 0x1 RequestID, 0x2 Err, 0x4
       * OnlineCheckRun, 0x8 OnlineCheckNotRunErr, 0x10 CheckLocal.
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
        // Any int is accepted and written as an unsigned 32-bit value, so -1 goes out as
        // 4294967295.
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 RequestID = 1;</code>
       */
      public Builder clearRequestID() {
        // Clears both the bit and the value, so a later buildPartial leaves field 1 out.
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the nested error only while errBuilder_ is null. Once getErrFieldBuilder creates
       * errBuilder_, that builder owns the value and this field is set to null.
       */
      private GeneralStructures.PrError_T err_;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public boolean hasErr() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_T getErr() {
        // Reads from whichever of err_ or errBuilder_ currently owns the value.
        if (errBuilder_ == null) {
          return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(GeneralStructures.PrError_T value) {
        // Null is rejected here when no field builder exists; otherwise the value is handed to
        // errBuilder_. The presence bit is set on both paths.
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
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder setErr(
          GeneralStructures.PrError_T.Builder builderForValue) {
        // The given builder is built immediately, so later edits to builderForValue do not reach
        // this field.
        if (errBuilder_ == null) {
          err_ = builderForValue.build();
          onChanged();
        } else {
          errBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder mergeErr(GeneralStructures.PrError_T value) {
        // If the current value is absent or the default instance, the argument is simply stored.
        // Otherwise the two are combined into a new message, with the argument's set fields
        // winning. Either way, the presence bit ends up set.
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
       * <code>required .PrError_T Err = 2;</code>
       */
      public Builder clearErr() {
        // Field 2 becomes absent; a live nested builder is emptied rather than discarded.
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
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        // Asking for the nested builder marks field 2 present even if nothing is then set on it;
        // the returned builder edits this field in place.
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        // Returns a live view when a field builder exists, otherwise the stored message or the
        // default instance.
        if (errBuilder_ != null) {
          return errBuilder_.getMessageOrBuilder();
        } else {
          return err_ == null ?
              GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }
      }
      /**
       * <code>required .PrError_T Err = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
          getErrFieldBuilder() {
        // Created on first use and seeded with the current value. err_ is then cleared, so only
        // errBuilder_ holds the value from then on.
        if (errBuilder_ == null) {
          errBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>(
                  getErr(),
                  getParentForChildren(),
                  isClean());
          err_ = null;
        }
        return errBuilder_;
      }

      private boolean onlineCheckRun_ ;
      /**
       * <code>required bool OnlineCheckRun = 3;</code>
       */
      public boolean hasOnlineCheckRun() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required bool OnlineCheckRun = 3;</code>
       */
      public boolean getOnlineCheckRun() {
        return onlineCheckRun_;
      }
      /**
       * <code>required bool OnlineCheckRun = 3;</code>
       */
      public Builder setOnlineCheckRun(boolean value) {
        // Setting false still marks field 3 present, which isInitialized requires.
        bitField0_ |= 0x00000004;
        onlineCheckRun_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool OnlineCheckRun = 3;</code>
       */
      public Builder clearOnlineCheckRun() {
        bitField0_ = (bitField0_ & ~0x00000004);
        onlineCheckRun_ = false;
        onChanged();
        return this;
      }

      private int onlineCheckNotRunErr_ ;
      /**
       * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
       */
      public boolean hasOnlineCheckNotRunErr() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
       */
      public int getOnlineCheckNotRunErr() {
        return onlineCheckNotRunErr_;
      }
      /**
       * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
       */
      public Builder setOnlineCheckNotRunErr(int value) {
        // After this call, field 4 is written even when its value is 0.
        bitField0_ |= 0x00000008;
        onlineCheckNotRunErr_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 OnlineCheckNotRunErr = 4;</code>
       */
      public Builder clearOnlineCheckNotRunErr() {
        // Clears the bit as well as the value, so field 4 is left out of the next build and of
        // writeTo.
        bitField0_ = (bitField0_ & ~0x00000008);
        onlineCheckNotRunErr_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same ownership rule as err_: this holds the value only while checkLocalBuilder_ is null.
       */
      private PrCheckMarkingCodeOuterClass.PrCheckMarkingCode checkLocal_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCheckMarkingCodeOuterClass.PrCheckMarkingCode, PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder, PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder> checkLocalBuilder_;
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public boolean hasCheckLocal() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public PrCheckMarkingCodeOuterClass.PrCheckMarkingCode getCheckLocal() {
        if (checkLocalBuilder_ == null) {
          return checkLocal_ == null ? PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.getDefaultInstance() : checkLocal_;
        } else {
          return checkLocalBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public Builder setCheckLocal(PrCheckMarkingCodeOuterClass.PrCheckMarkingCode value) {
        // Mirrors setErr for field 5: null is rejected on the plain path, and the presence bit is
        // set on both paths.
        if (checkLocalBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          checkLocal_ = value;
          onChanged();
        } else {
          checkLocalBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public Builder setCheckLocal(
          PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder builderForValue) {
        // builderForValue is built now, so its later edits do not carry over.
        if (checkLocalBuilder_ == null) {
          checkLocal_ = builderForValue.build();
          onChanged();
        } else {
          checkLocalBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public Builder mergeCheckLocal(PrCheckMarkingCodeOuterClass.PrCheckMarkingCode value) {
        // Mirrors mergeErr: an absent or default current value is replaced outright; otherwise the
        // two are merged, with the argument's set fields winning.
        if (checkLocalBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
              checkLocal_ != null &&
              checkLocal_ != PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.getDefaultInstance()) {
            checkLocal_ =
              PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.newBuilder(checkLocal_).mergeFrom(value).buildPartial();
          } else {
            checkLocal_ = value;
          }
          onChanged();
        } else {
          checkLocalBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public Builder clearCheckLocal() {
        // Field 5 becomes absent; a live nested builder is emptied rather than discarded.
        if (checkLocalBuilder_ == null) {
          checkLocal_ = null;
          onChanged();
        } else {
          checkLocalBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder getCheckLocalBuilder() {
        // Marks field 5 present on request, so a builder fetched but left empty still produces an
        // empty CheckLocal on write.
        bitField0_ |= 0x00000010;
        onChanged();
        return getCheckLocalFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      public PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder getCheckLocalOrBuilder() {
        if (checkLocalBuilder_ != null) {
          return checkLocalBuilder_.getMessageOrBuilder();
        } else {
          return checkLocal_ == null ?
              PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.getDefaultInstance() : checkLocal_;
        }
      }
      /**
       * <code>optional .PrCheckMarkingCode CheckLocal = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PrCheckMarkingCodeOuterClass.PrCheckMarkingCode, PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder, PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder>
          getCheckLocalFieldBuilder() {
        // Created on first use like getErrFieldBuilder, then checkLocal_ is set to null so the two
        // never both hold a value.
        if (checkLocalBuilder_ == null) {
          checkLocalBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PrCheckMarkingCodeOuterClass.PrCheckMarkingCode, PrCheckMarkingCodeOuterClass.PrCheckMarkingCode.Builder, PrCheckMarkingCodeOuterClass.PrCheckMarkingCodeOrBuilder>(
                  getCheckLocal(),
                  getParentForChildren(),
                  isClean());
          checkLocal_ = null;
        }
        return checkLocalBuilder_;
      }
      /**
       * Replaces the builder's unknown fields wholesale, whereas mergeUnknownFields below combines
       * them instead.
       */
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:PrAnswCheckMarkingCode)
    }

    // @@protoc_insertion_point(class_scope:PrAnswCheckMarkingCode)
    private static final PrAnswCheckMarkingCode DEFAULT_INSTANCE;
    static {
      // Built in the static initializer with every field unset; newBuilder, toBuilder and
      // getDefaultInstance all refer to this one object.
      DEFAULT_INSTANCE = new PrAnswCheckMarkingCode();
    }

    public static PrAnswCheckMarkingCode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Its parsePartialFrom runs the stream constructor, and the AbstractParser
     * parseFrom methods add the required-field check on top.
     */
    @Deprecated public static final com.google.protobuf.Parser<PrAnswCheckMarkingCode>
        PARSER = new com.google.protobuf.AbstractParser<PrAnswCheckMarkingCode>() {
      @Override
      public PrAnswCheckMarkingCode parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrAnswCheckMarkingCode(input, extensionRegistry);
      }
    };

    /**
     * Returns the same PARSER instance.
     */
    public static com.google.protobuf.Parser<PrAnswCheckMarkingCode> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PrAnswCheckMarkingCode> getParserForType() {
      return PARSER;
    }

    @Override
    public PrAnswCheckMarkingCode getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once in the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable on the message and the Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswCheckMarkingCode_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_PrAnswCheckMarkingCode_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the message file, stored as escaped string pieces that join into
    // one literal; the call below turns it into a descriptor.
    String[] descriptorData = {
      "\n\034PrAnswCheckMarkingCode.proto\032\027General" +
      "Structures.proto\032\030PrCheckMarkingCode.pro" +
      "to\"\243\001\n\026PrAnswCheckMarkingCode\022\021\n\tRequest" +
      "ID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\026\n\016On" +
      "lineCheckRun\030\003 \002(\010\022\034\n\024OnlineCheckNotRun" +
      "Err\030\004 \001(\r\022\'\n\nCheckLocal\030\005 \001(\0132\023.PrCheck" +
      "MarkingCodeB-\n+com.melrinia.cashdesk.hardwa" +
      "re.mercurius_proto"
    };
    // Builds the file descriptor from that data, resolving references against the two dependency
    // descriptors; those classes must initialize without error for this one to load.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          GeneralStructures.getDescriptor(),
          PrCheckMarkingCodeOuterClass.getDescriptor(),
        });
    // The file declares a single message, taken from index 0.
    internal_static_PrAnswCheckMarkingCode_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field-number order, 1 to 5, and must match the accessor names, since the
    // table finds getters and setters by these names.
    internal_static_PrAnswCheckMarkingCode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_PrAnswCheckMarkingCode_descriptor,
        new String[] { "RequestID", "Err", "OnlineCheckRun", "OnlineCheckNotRunErr", "CheckLocal", });
    // Calling these static methods makes sure both dependency classes are initialized.
    GeneralStructures.getDescriptor();
    PrCheckMarkingCodeOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
