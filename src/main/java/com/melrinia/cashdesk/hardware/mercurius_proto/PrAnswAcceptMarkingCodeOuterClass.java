/*
 * Defines a protocol-buffers message with three required fields: an unsigned request ID, an error
 * value of type GeneralStructures.PrError_T, and an unsigned MarkCheckRes number. Incoming bytes
 * go through the static PARSER into the private stream constructor, which fills the fields and
 * sets a presence bit in bitField0_ for each one it sees; writeTo, getSerializedSize, equals and
 * hashCode all read those bits, so a field whose bit is clear is ignored everywhere. Builder keeps
 * its own mutable copy with its own presence bits, and buildPartial copies only the set fields
 * into a new message. The file descriptor depends on GeneralStructures' descriptor and is built
 * once when this class loads.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto;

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
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrAnswAcceptMarkingCodeOuterClass
{
  /**
   * Builds the file descriptor from its embedded serialized form, passing GeneralStructures' file
   * descriptor as the dependency so the Err field can resolve its message type.
   */
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
      "\n\035PrAnswAcceptMarkingCode.proto\032\027GeneralStructures.proto\"[\n\027PrAnswAcceptMarkingCode\022\021\n\tRequestID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_T\022\024\n\fMarkCheckRes\030\003 \002(\rB-\n+com.melrinia.cashdesk.hardware.mercurius_proto" }, new Descriptors.FileDescriptor[] { GeneralStructures.getDescriptor() });

  /**
   * Takes the first message type of the file descriptor; the message's and the Builder's
   * getDescriptor methods both return this value.
   */
  private static final Descriptors.Descriptor internal_static_PrAnswAcceptMarkingCode_descriptor = getDescriptor()
                                                                                                       .getMessageTypes()
                                                                                                       .get(0);

  /**
   * The three names must match the descriptor's field names in this order;
   * ensureFieldAccessorsInitialized later binds them to the message and Builder accessor methods
   * for reflective access.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswAcceptMarkingCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswAcceptMarkingCode_descriptor,
                                                                                                                                                                 new String[] { "RequestID",
                                                                                                                                                                                "Err",
                                                                                                                                                                                "MarkCheckRes" });

  private PrAnswAcceptMarkingCodeOuterClass() {
  }

  /**
   * Intentionally empty because the message declares no extensions, so registering extensions
   * changes nothing.
   */
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {
  }

  public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
    // Casts to the lite registry type and delegates to the empty overload, so this overload has no
    // effect either.
    registerAllExtensions((ExtensionRegistryLite)paramExtensionRegistry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  static  {
    // Calls GeneralStructures.getDescriptor() again once this class's static fields are set, and
    // discards the result.
    GeneralStructures.getDescriptor();
  }

  /**
   * Immutable message value. Fields are written only while it is being constructed: by the stream
   * constructor or by Builder.buildPartial.
   */
  public static final class PrAnswAcceptMarkingCode extends GeneratedMessageV3 implements PrAnswAcceptMarkingCodeOrBuilder {
    private static final long serialVersionUID = 0L;

    private static final PrAnswAcceptMarkingCode DEFAULT_INSTANCE;

    @Deprecated
    public static final Parser<PrAnswAcceptMarkingCode> PARSER;

    /**
     * Presence bits: 0x1 means requestID_ was set, 0x2 means err_ was set, and 0x4 means
     * markCheckRes_ was set. Values whose bit is clear are never serialized or compared.
     */
    private int bitField0_;

    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_;

    public static final int ERR_FIELD_NUMBER = 2;
    private GeneralStructures.PrError_T err_;

    public static final int MARKCHECKRES_FIELD_NUMBER = 3;
    private int markCheckRes_;

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true. Caching is sound because the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    private PrAnswAcceptMarkingCode(GeneratedMessageV3.Builder<?> paramBuilder) {
      super(paramBuilder);
    }

    private PrAnswAcceptMarkingCode() {
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until the end of input and fills the fields directly. Values may
     * arrive in any order, and a repeated scalar tag overwrites the earlier value.
     */
    private PrAnswAcceptMarkingCode(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (paramExtensionRegistryLite == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean bool = false;
        while (!bool) {
          // Each tag is (field number << 3) | wire type, and readTag returns 0 at the end of
          // input. For example, 8 = (1<<3)|0 is field 1 as a varint, 18 = (2<<3)|2 is field 2
          // length-delimited, and 24 = (3<<3)|0 is field 3 as a varint.
          int j = paramCodedInputStream.readTag();
          switch (j) {
            case 0:
              bool = true;
              break;
            case 8:
              this.bitField0_ |= 1;
              this.requestID_ = paramCodedInputStream.readUInt32();
              break;
            case 18:
              GeneralStructures.PrError_T.Builder localBuilder1 = null;
              // If Err has already appeared in the stream, the new occurrence is merged into the
              // earlier one instead of replacing it, as protobuf requires for a singular message
              // field that is encoded more than once.
              if ((this.bitField0_ & 0x2) != 0) {
                localBuilder1 = this.err_.toBuilder();
              }
              this.err_ = ((GeneralStructures.PrError_T)paramCodedInputStream.readMessage(GeneralStructures.PrError_T.PARSER, paramExtensionRegistryLite));
              if (localBuilder1 != null) {
                localBuilder1.mergeFrom(this.err_);
                this.err_ = localBuilder1.buildPartial();
              }
              this.bitField0_ |= 2;
              break;
            case 24:
              this.bitField0_ |= 4;
              this.markCheckRes_ = paramCodedInputStream.readUInt32();
              break;
            default:
              // Tags this class does not know are kept in localBuilder so they survive a
              // re-serialization. A false return, such as for an end-group tag, ends the loop.
              if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
                bool = true;
              break;
          }
        }
      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        // Attaches the partly filled message to the exception, so callers such as
        // Builder.mergeFrom can still merge the fields read before the failure.
        throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
      }
      catch (UninitializedMessageException localUninitializedMessageException)
      {
        throw localUninitializedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      }
      catch (IOException localIOException) {
        throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
      }
      finally {
        // Runs on both success and failure, so even an unfinished message handed out with an
        // exception has its unknown fields set.
        this.unknownFields = localBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return PrAnswAcceptMarkingCodeOuterClass.internal_static_PrAnswAcceptMarkingCode_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return PrAnswAcceptMarkingCodeOuterClass.internal_static_PrAnswAcceptMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswAcceptMarkingCode.class, Builder.class);
    }

    public boolean hasRequestID()
    {
      return (this.bitField0_ & 0x1) != 0;
    }

    public int getRequestID() {
      return this.requestID_;
    }

    public boolean hasErr()
    {
      return (this.bitField0_ & 0x2) != 0;
    }

    /**
     * Never returns null: an unset Err yields the PrError_T default instance. Use hasErr to tell
     * "absent" apart from "default".
     */
    public GeneralStructures.PrError_T getErr() {
      return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
    }

    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder()
    {
      return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
    }

    public boolean hasMarkCheckRes()
    {
      return (this.bitField0_ & 0x4) != 0;
    }

    public int getMarkCheckRes() {
      return this.markCheckRes_;
    }

    /**
     * A message counts as initialized only when all three required fields are present and the
     * nested Err is itself initialized. The first check that fails stores 0, so later calls return
     * immediately.
     */
    public final boolean isInitialized()
    {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;
      if (!hasRequestID()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkCheckRes()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!getErr().isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and only those whose presence bit is set, then
     * appends any unknown fields that were kept from parsing.
     */
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
      if ((this.bitField0_ & 0x1) != 0) {
        paramCodedOutputStream.writeUInt32(1, this.requestID_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        paramCodedOutputStream.writeMessage(2, getErr());
      }
      if ((this.bitField0_ & 0x4) != 0) {
        paramCodedOutputStream.writeUInt32(3, this.markCheckRes_);
      }
      this.unknownFields.writeTo(paramCodedOutputStream);
    }

    /**
     * memoizedSize is -1 until the size is first computed. For example, a message with only
     * RequestID = 5 set takes 1 tag byte plus 1 varint byte, so the size is 2.
     */
    public int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;
      if ((this.bitField0_ & 0x1) != 0) {
        i += CodedOutputStream.computeUInt32Size(1, this.requestID_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        i += CodedOutputStream.computeMessageSize(2, getErr());
      }
      if ((this.bitField0_ & 0x4) != 0) {
        i += CodedOutputStream.computeUInt32Size(3, this.markCheckRes_);
      }
      i += this.unknownFields.getSerializedSize();
      this.memoizedSize = i;
      return i;
    }

    /**
     * Two messages are equal only when the same fields are present, the present values are equal,
     * and the unknown fields are equal. A value stored under a clear presence bit plays no part.
     */
    public boolean equals(Object paramObject) {
      if (paramObject == this) {
        return true;
      }
      if (!(paramObject instanceof PrAnswAcceptMarkingCode)) {
        // For other types, the comparison falls back to the superclass's descriptor-based
        // equality.
        return super.equals(paramObject);
      }
      PrAnswAcceptMarkingCode localPrAnswAcceptMarkingCode = (PrAnswAcceptMarkingCode)paramObject;

      if (hasRequestID() != localPrAnswAcceptMarkingCode.hasRequestID()) {
        return false;
      }
      if ((hasRequestID()) && 
        (getRequestID() != localPrAnswAcceptMarkingCode.getRequestID())) {
        return false;
      }

      if (hasErr() != localPrAnswAcceptMarkingCode.hasErr()) {
        return false;
      }
      if ((hasErr()) && 
        (!getErr().equals(localPrAnswAcceptMarkingCode.getErr()))) {
        return false;
      }

      if (hasMarkCheckRes() != localPrAnswAcceptMarkingCode.hasMarkCheckRes()) {
        return false;
      }
      if ((hasMarkCheckRes()) && 
        (getMarkCheckRes() != localPrAnswAcceptMarkingCode.getMarkCheckRes())) {
        return false;
      }

      if (!this.unknownFields.equals(localPrAnswAcceptMarkingCode.unknownFields)) {
        return false;
      }
      return true;
    }

    /**
     * A memoized hash of 0 means not yet computed. The hash starts from the descriptor's hash and,
     * for each present field, mixes in its field number (via 37) and its value (via 53), so absent
     * fields leave the hash unchanged.
     */
    public int hashCode()
    {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int i = 19;
      i = 41 * i + getDescriptor().hashCode();
      if (hasRequestID()) {
        i = (53 * ((37 * i) + 1)) + getRequestID();
      }
      if (hasErr()) {
        i = (53 * ((37 * i) + 2)) + getErr().hashCode();
      }
      if (hasMarkCheckRes()) {
        i = (53 * ((37 * i) + 3)) + getMarkCheckRes();
      }
      i = 29 * i + this.unknownFields.hashCode();
      this.memoizedHashCode = i;
      return i;
    }

    /**
     * Each parseFrom overload delegates to PARSER. AbstractParser's parseFrom rejects a result
     * whose required fields are missing, while parsePartialFrom does not.
     */
    public static PrAnswAcceptMarkingCode parseFrom(ByteBuffer paramByteBuffer)
      throws InvalidProtocolBufferException
    {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramByteBuffer);
    }
    public static PrAnswAcceptMarkingCode parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
    }
    public static PrAnswAcceptMarkingCode parseFrom(ByteString paramByteString)
      throws InvalidProtocolBufferException
    {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramByteString);
    }
    public static PrAnswAcceptMarkingCode parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }
    public static PrAnswAcceptMarkingCode parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramArrayOfByte);
    }
    public static PrAnswAcceptMarkingCode parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
      return (PrAnswAcceptMarkingCode)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }
    /**
     * The InputStream overloads go through parseWithIOException, so I/O failures reach the caller
     * as IOException rather than wrapped in a protocol-buffer exception.
     */
    public static PrAnswAcceptMarkingCode parseFrom(InputStream paramInputStream) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream);
    }
    public static PrAnswAcceptMarkingCode parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
    }
    /**
     * The delimited variants first read a varint length prefix and then parse exactly that many
     * bytes, which lets several messages share one stream.
     */
    public static PrAnswAcceptMarkingCode parseDelimitedFrom(InputStream paramInputStream) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream);
    }

    public static PrAnswAcceptMarkingCode parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
    }
    public static PrAnswAcceptMarkingCode parseFrom(CodedInputStream paramCodedInputStream) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream);
    }
    public static PrAnswAcceptMarkingCode parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
      return (PrAnswAcceptMarkingCode)GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream, paramExtensionRegistryLite);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Because toBuilder returns a plain new Builder for the default instance, this yields an empty
     * builder with no fields present.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges in the given message, so only the fields present in
     * that message become set.
     */
    public static Builder newBuilder(PrAnswAcceptMarkingCode paramPrAnswAcceptMarkingCode) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(paramPrAnswAcceptMarkingCode);
    }
    /**
     * Skips the merge for the default instance because it has no fields set, so there is nothing
     * to copy.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? 
        new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in another builder: the parent is notified when this
     * builder changes.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent) {
      Builder localBuilder = new Builder(paramBuilderParent);
      return localBuilder;
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter paramUnusedPrivateParameter) {
      return new PrAnswAcceptMarkingCode();
    }

    public static PrAnswAcceptMarkingCode getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PrAnswAcceptMarkingCode> parser() {
      return PARSER;
    }

    public Parser<PrAnswAcceptMarkingCode> getParserForType()
    {
      return PARSER;
    }

    public PrAnswAcceptMarkingCode getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    static  {
      // DEFAULT_INSTANCE has no presence bits set, and every getter returns zero or the PrError_T
      // default instance. It must exist before PARSER and newBuilder are used.
      DEFAULT_INSTANCE = new PrAnswAcceptMarkingCode();

      PARSER = new AbstractParser<PrAnswAcceptMarkingCode>()
      {
        // Parsing without the required-field check: the stream constructor does all the work, and
        // AbstractParser adds the initialization check for its non-partial methods.
        public PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite) throws InvalidProtocolBufferException { return new PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite); } } ;
    }

    /**
     * Mutable counterpart of the message. It keeps its own presence bits with the same bit
     * meanings as the message, and holds Err either directly in err_ or inside errBuilder_, never
     * in both at once.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCodeOrBuilder {
      private int bitField0_;
      private int requestID_;
      private GeneralStructures.PrError_T err_;
      /**
       * Once created, errBuilder_ owns the Err value and err_ is cleared to null; every Err
       * accessor checks errBuilder_ first for that reason.
       */
      private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      private int markCheckRes_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return PrAnswAcceptMarkingCodeOuterClass.internal_static_PrAnswAcceptMarkingCode_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return PrAnswAcceptMarkingCodeOuterClass.internal_static_PrAnswAcceptMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode.class, Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the library-wide alwaysUseFieldBuilders flag is set, the nested Err builder is
       * created eagerly instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getErrFieldBuilder();
        }

      }

      /**
       * Each mask clears exactly one presence bit: -2 is ~1, -3 is ~2 and -5 is ~4 in two's
       * complement. If errBuilder_ exists it is cleared in place so that it stays the owner of the
       * Err value.
       */
      public Builder clear()
      {
        super.clear();
        this.requestID_ = 0;
        this.bitField0_ &= -2;

        if (this.errBuilder_ == null) {
          this.err_ = null;
        } else {
          this.errBuilder_.clear();
        }
        this.bitField0_ &= -3;

        this.markCheckRes_ = 0;
        this.bitField0_ &= -5;

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return PrAnswAcceptMarkingCodeOuterClass.internal_static_PrAnswAcceptMarkingCode_descriptor;
      }

      public PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode getDefaultInstanceForType()
      {
        return PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode.getDefaultInstance();
      }

      /**
       * Same as buildPartial, but throws if a required field is missing or the nested Err is not
       * initialized. The check runs on the finished message, so its memoized result is stored
       * there.
       */
      public PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode build()
      {
        PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode localPrAnswAcceptMarkingCode = buildPartial();
        if (!localPrAnswAcceptMarkingCode.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(localPrAnswAcceptMarkingCode);
        }
        return localPrAnswAcceptMarkingCode;
      }

      /**
       * Copies only the fields whose bit is set and rebuilds the message's bitField0_ from those
       * same bits. For example, builder bits 0x5 produce a message with RequestID and MarkCheckRes
       * present and Err absent.
       */
      public PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode buildPartial()
      {
        PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode localPrAnswAcceptMarkingCode = new PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode(this);
        int i = this.bitField0_;
        int j = 0;
        if ((i & 0x1) != 0) {
          localPrAnswAcceptMarkingCode.requestID_ = this.requestID_;
          j |= 1;
        }
        if ((i & 0x2) != 0) {
          if (this.errBuilder_ == null)
            localPrAnswAcceptMarkingCode.err_ = this.err_;
          else {
            // When the nested builder is in use, its current contents are built into an immutable
            // PrError_T.
            localPrAnswAcceptMarkingCode.err_ = (GeneralStructures.PrError_T)this.errBuilder_.build();
          }
          j |= 2;
        }
        if ((i & 0x4) != 0) {
          localPrAnswAcceptMarkingCode.markCheckRes_ = this.markCheckRes_;
          j |= 4;
        }
        localPrAnswAcceptMarkingCode.bitField0_ = j;
        // onBuilt tells the base builder that a message was produced from its current state.
        onBuilt();
        return localPrAnswAcceptMarkingCode;
      }

      public Builder clone()
      {
        return ((Builder)super.clone());
      }
      public Builder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
        return ((Builder)super.setField(paramFieldDescriptor, paramObject));
      }
      public Builder clearField(Descriptors.FieldDescriptor paramFieldDescriptor) {
        return ((Builder)super.clearField(paramFieldDescriptor));
      }
      public Builder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor) {
        return ((Builder)super.clearOneof(paramOneofDescriptor));
      }
      public Builder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject) {
        return ((Builder)super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject));
      }
      public Builder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject) {
        return ((Builder)super.addRepeatedField(paramFieldDescriptor, paramObject));
      }
      /**
       * Uses the field-by-field merge for this message type, and the reflective merge in the
       * superclass for any other message type.
       */
      public Builder mergeFrom(Message paramMessage) {
        if ((paramMessage instanceof PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode))
          return mergeFrom((PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode)paramMessage);
        super.mergeFrom(paramMessage);
        return this;
      }

      /**
       * Merging the default instance changes nothing. Otherwise, present scalar fields overwrite
       * the builder's values, a present Err is merged rather than replaced, and unknown fields are
       * appended.
       */
      public Builder mergeFrom(PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode paramPrAnswAcceptMarkingCode) { if (paramPrAnswAcceptMarkingCode == PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode.getDefaultInstance()) {
          return this;
        }
        if (paramPrAnswAcceptMarkingCode.hasRequestID()) {
          setRequestID(paramPrAnswAcceptMarkingCode.getRequestID());
        }
        if (paramPrAnswAcceptMarkingCode.hasErr()) {
          mergeErr(paramPrAnswAcceptMarkingCode.getErr());
        }
        if (paramPrAnswAcceptMarkingCode.hasMarkCheckRes()) {
          setMarkCheckRes(paramPrAnswAcceptMarkingCode.getMarkCheckRes());
        }
        mergeUnknownFields(paramPrAnswAcceptMarkingCode.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same required-field rules as the message's isInitialized, but recomputed on every call
       * because the builder's contents can change.
       */
      public final boolean isInitialized() {
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasMarkCheckRes()) {
          return false;
        }
        if (!getErr().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Parses into a temporary message and merges it in. If parsing fails, the fields read so far
       * are still merged by the finally block before the underlying IOException is rethrown.
       */
      public Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException
      {
        PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode localPrAnswAcceptMarkingCode = null;
        try {
          localPrAnswAcceptMarkingCode = (PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode)PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          localPrAnswAcceptMarkingCode = (PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException.unwrapIOException();
        } finally {
          if (localPrAnswAcceptMarkingCode != null) {
            mergeFrom(localPrAnswAcceptMarkingCode);
          }
        }
        return this;
      }

      public boolean hasRequestID()
      {
        return (this.bitField0_ & 0x1) != 0;
      }

      public int getRequestID() {
        return this.requestID_;
      }
      /**
       * Marks the field present even when the value is 0, so 0 is serialized and hasRequestID
       * returns true.
       */
      public Builder setRequestID(int paramInt) {
        this.bitField0_ |= 1;
        this.requestID_ = paramInt;
        onChanged();
        return this;
      }

      /**
       * Clears the presence bit and resets the value to 0, so the field is no longer serialized.
       */
      public Builder clearRequestID() {
        this.bitField0_ &= -2;
        this.requestID_ = 0;
        onChanged();
        return this;
      }

      public boolean hasErr()
      {
        return (this.bitField0_ & 0x2) != 0;
      }

      /**
       * Reads from the nested builder when one exists; otherwise returns the stored value, or the
       * default instance when none is set.
       */
      public GeneralStructures.PrError_T getErr() {
        if (this.errBuilder_ == null) {
          return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }
        return (GeneralStructures.PrError_T)this.errBuilder_.getMessage();
      }

      /**
       * null is rejected only on the direct path. When a nested builder exists, the value is
       * handed to setMessage instead.
       */
      public Builder setErr(GeneralStructures.PrError_T paramPrError_T) {
        if (this.errBuilder_ == null) {
          if (paramPrError_T == null) {
            throw new NullPointerException();
          }
          this.err_ = paramPrError_T;
          onChanged();
        } else {
          this.errBuilder_.setMessage(paramPrError_T);
        }
        this.bitField0_ |= 2;
        return this;
      }

      /**
       * Takes a snapshot of the given builder with build(); later changes to that builder do not
       * affect this one.
       */
      public Builder setErr(GeneralStructures.PrError_T.Builder paramBuilder) {
        if (this.errBuilder_ == null) {
          this.err_ = paramBuilder.build();
          onChanged();
        } else {
          this.errBuilder_.setMessage(paramBuilder.build());
        }
        this.bitField0_ |= 2;
        return this;
      }

      /**
       * Merges into the existing value only when Err is present and not the default instance.
       * Otherwise the argument simply becomes the new value, so merging into an empty builder
       * takes the argument as it is.
       */
      public Builder mergeErr(GeneralStructures.PrError_T paramPrError_T) {
        if (this.errBuilder_ == null) {
          if (((this.bitField0_ & 0x2) != 0) && (this.err_ != null) && (this.err_ != GeneralStructures.PrError_T.getDefaultInstance()))
          {
            this.err_ = GeneralStructures.PrError_T.newBuilder(this.err_).mergeFrom(paramPrError_T).buildPartial();
          }
          else this.err_ = paramPrError_T;

          onChanged();
        } else {
          this.errBuilder_.mergeFrom(paramPrError_T);
        }
        this.bitField0_ |= 2;
        return this;
      }

      /**
       * Sets the field back to absent; when the nested builder is in use, it is cleared but kept.
       */
      public Builder clearErr() {
        if (this.errBuilder_ == null) {
          this.err_ = null;
          onChanged();
        } else {
          this.errBuilder_.clear();
        }
        this.bitField0_ &= -3;
        return this;
      }

      /**
       * Marks Err as present before any change is made, and switches this builder to
       * nested-builder mode for good, so edits through the returned builder go straight into this
       * one.
       */
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        this.bitField0_ |= 2;
        onChanged();
        return (GeneralStructures.PrError_T.Builder)getErrFieldBuilder().getBuilder();
      }

      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder()
      {
        if (this.errBuilder_ != null) {
          return (GeneralStructures.PrError_TOrBuilder)this.errBuilder_.getMessageOrBuilder();
        }
        return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
      }

      /**
       * Created lazily and seeded with the current Err (or the default instance); isClean passes
       * along whether this builder has unsaved changes. err_ is set to null so the nested builder
       * remains the single owner of the value.
       */
      private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> getErrFieldBuilder()
      {
        if (this.errBuilder_ == null) {
          this.errBuilder_ = new SingleFieldBuilderV3<>(getErr(), 
            getParentForChildren(), 
            isClean());
          this.err_ = null;
        }
        return this.errBuilder_;
      }

      public boolean hasMarkCheckRes()
      {
        return (this.bitField0_ & 0x4) != 0;
      }

      public int getMarkCheckRes() {
        return this.markCheckRes_;
      }
      /**
       * Marks MarkCheckRes as present even when the value is 0, the same way setRequestID does.
       */
      public Builder setMarkCheckRes(int paramInt) {
        this.bitField0_ |= 4;
        this.markCheckRes_ = paramInt;
        onChanged();
        return this;
      }

      /**
       * Clears the presence bit for MarkCheckRes and resets its value to 0.
       */
      public Builder clearMarkCheckRes() {
        this.bitField0_ &= -5;
        this.markCheckRes_ = 0;
        onChanged();
        return this;
      }

      /**
       * The unknown-field overrides only narrow the return type to Builder so calls can be
       * chained.
       */
      public final Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
        return ((Builder)super.setUnknownFields(paramUnknownFieldSet));
      }

      public final Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet) {
        return ((Builder)super.mergeUnknownFields(paramUnknownFieldSet));
      }
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so callers can read the fields from
   * either one without building.
   */
  public static abstract interface PrAnswAcceptMarkingCodeOrBuilder extends MessageOrBuilder {
    public abstract boolean hasRequestID();

    public abstract int getRequestID();

    public abstract boolean hasErr();

    public abstract GeneralStructures.PrError_T getErr();

    public abstract GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

    public abstract boolean hasMarkCheckRes();

    public abstract int getMarkCheckRes();
  }
}
