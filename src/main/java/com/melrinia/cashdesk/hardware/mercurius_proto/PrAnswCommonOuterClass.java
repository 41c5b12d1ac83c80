/*
 * Defines a protobuf message holding an unsigned 32-bit request id (field 1) and a nested
 * PrError_T error (field 2), together with its builder, parser and descriptor wiring. Both fields
 * must be present before build() or the checked parse methods succeed. Parsing runs from the
 * static parseFrom methods through PARSER into the stream constructor, which fills fields and
 * records presence in bitField0_. Building runs through Builder.buildPartial, which copies only
 * the fields whose presence bits are set. In both message and builder, bit 0x1 tracks the request
 * id and bit 0x2 the error. The static initializer builds the descriptors that reflection and the
 * accessor table rely on.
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

public final class PrAnswCommonOuterClass
{
  private PrAnswCommonOuterClass() {}

  /**
   * Registers nothing. The ExtensionRegistry overload below funnels into this one, so both
   * registry types behave the same.
   */
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {}
  
  public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)paramExtensionRegistry);
  }
  
  /**
   * Instances get their values only from the parsing constructor or Builder.buildPartial, and the
   * public API exposes only readers. That is why the size, hash and initialization results can be
   * memoized.
   */
  public static final class PrAnswCommon
    extends GeneratedMessageV3
    implements PrAnswCommonOuterClass.PrAnswCommonOrBuilder
  {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 is set once requestID_ is read or copied, and 0x2 once err_ is. hasX,
     * writeTo and getSerializedSize test these bits, not the stored values, so a request id of 0
     * with its bit set is still serialized.
     */
    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int requestID_;
    public static final int ERR_FIELD_NUMBER = 2;
    private GeneralStructures.PrError_T err_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    
    private PrAnswCommon(GeneratedMessageV3.Builder<?> builder) { super(builder); }
    /**
     * Used for DEFAULT_INSTANCE and as the start of stream parsing; it leaves all presence bits
     * clear, requestID_ at 0 and err_ null.
     */
    private PrAnswCommon() {} public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports a tag that ends the
     * message. Any failure is rethrown as InvalidProtocolBufferException carrying this partial
     * message, which Builder.mergeFrom later recovers.
     */
    private PrAnswCommon(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = 
        
        UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A protobuf tag packs the field number and wire type as (field << 3) | type.
          int tag = input.readTag();
          
          switch (tag) {
          case 0: 
            done = true;
            break;
          // 8 = (1 << 3) | 0, which is field 1 as a varint.
          case 8:
            this.bitField0_ |= 0x1;
            this.requestID_ = input.readUInt32();
            break;
          // 18 = (2 << 3) | 2, which is field 2 as a length-delimited embedded message.
          case 18: 
            GeneralStructures.PrError_T.Builder subBuilder = null;
            // If field 2 occurs more than once in the input, the later occurrence is merged into
            // the earlier one instead of replacing it. Fields set only in the first occurrence
            // therefore survive.
            if ((this.bitField0_ & 0x2) != 0) {
              subBuilder = this.err_.toBuilder();
            }
            this.err_ = ((GeneralStructures.PrError_T)input.readMessage(GeneralStructures.PrError_T.PARSER, 
              
                extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.err_);
              this.err_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x2;
            break;
          default:
            // Unrecognized tags are kept in unknownFields and written back by writeTo. A false
            // return ends the loop.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
              done = true;
            break;
          }
        } } catch (InvalidProtocolBufferException e) { throw e.setUnfinishedMessage(this); }
      catch (UninitializedMessageException e) { throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this); }
      catch (IOException e) { throw 
          
          new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this); }
      finally
      { this.unknownFields = unknownFields.build();
        // Because this sits in finally, even a failed parse leaves unknownFields built on the
        // partial message attached to the exception.
        makeExtensionsImmutable(); }
    }
    
    public static final Descriptors.Descriptor getDescriptor() { return PrAnswCommonOuterClass.internal_static_PrAnswCommon_descriptor; }
    
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return PrAnswCommonOuterClass.internal_static_PrAnswCommon_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswCommon.class, Builder.class);
    }
    
    public boolean hasRequestID() { return (this.bitField0_ & 0x1) != 0; } public int getRequestID() {
      return this.requestID_;
    }
    public boolean hasErr() {
      return (this.bitField0_ & 0x2) != 0;
    }
    public GeneralStructures.PrError_T getErr() {
      // Never returns null: an absent error reads as the default PrError_T. Only hasErr tells
      // absent from default.
      return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
    }
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      return this.err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
    }
    
    /**
     * Both fields are required, and the nested error must itself be initialized. For example, a
     * message with only a request id returns false and caches 0, so later calls skip the checks.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) { return true; }
      if (isInitialized == 0) return false;
      
      if (!hasRequestID()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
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
     * Writes field 1, then field 2, then unknown fields, and only for flagged fields.
     * getSerializedSize must count exactly the same pieces.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 0x1) != 0) {
        output.writeUInt32(1, this.requestID_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        output.writeMessage(2, getErr());
      }
      this.unknownFields.writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed. For example, request id 5 alone costs 2 bytes: one
     * tag byte plus one varint byte.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) return size;
      
      size = 0;
      if ((this.bitField0_ & 0x1) != 0) {
        size += CodedOutputStream.computeUInt32Size(1, this.requestID_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        size += CodedOutputStream.computeMessageSize(2, getErr());
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Compares presence first, then values only for present fields, so stored values behind clear
     * bits never affect equality. Any other message type is handed to the superclass comparison.
     */
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PrAnswCommon)) {
        return super.equals(obj);
      }
      PrAnswCommon other = (PrAnswCommon)obj;

      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID() != other.getRequestID()) return false;
      
      }
      if (hasErr() != other.hasErr()) return false;
      if (hasErr()) {
        if (!getErr().equals(other.getErr())) return false;
      
      }
      if (!this.unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * 0 is treated as "not computed", so a hash that comes out as 0 is recomputed on each call.
     * Each field's number is mixed in before its value, so the same value in different fields
     * hashes differently.
     */
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasRequestID()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getRequestID();
      } 
      if (hasErr()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getErr().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    /**
     * All parse overloads go through PARSER. These non-partial forms throw if a required field is
     * missing after parsing.
     */
    public static PrAnswCommon parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return (PrAnswCommon)PARSER.parseFrom(data); }
    public static PrAnswCommon parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (PrAnswCommon)PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswCommon parseFrom(ByteString data) throws InvalidProtocolBufferException { return (PrAnswCommon)PARSER.parseFrom(data); }
    public static PrAnswCommon parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (PrAnswCommon)PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswCommon parseFrom(byte[] data) throws InvalidProtocolBufferException { return (PrAnswCommon)PARSER.parseFrom(data); }
    public static PrAnswCommon parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (PrAnswCommon)PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswCommon parseFrom(InputStream input) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseWithIOException(PARSER, input);
    }
    public static PrAnswCommon parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static PrAnswCommon parseDelimitedFrom(InputStream input) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseDelimitedWithIOException(PARSER, input);
    }
    public static PrAnswCommon parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PrAnswCommon parseFrom(CodedInputStream input) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseWithIOException(PARSER, input);
    }
    public static PrAnswCommon parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return 
        GeneratedMessageV3.<PrAnswCommon>parseWithIOException(PARSER, input, extensionRegistry);
    }
    public Builder newBuilderForType() { return newBuilder(); } public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PrAnswCommon prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance yields a fresh empty builder; any other instance is copied in through
     * mergeFrom.
     */
    public Builder toBuilder() { return (this == DEFAULT_INSTANCE) ? new Builder() : 
        (new Builder()).mergeFrom(this); }

    
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }


    
    /**
     * Mutable counterpart of the message. err_ holds the error directly until getErrFieldBuilder
     * switches to errBuilder_. From then on err_ stays null and every error access goes through
     * errBuilder_.
     */
    public static final class Builder
      extends GeneratedMessageV3.Builder<Builder>
      implements PrAnswCommonOuterClass.PrAnswCommonOrBuilder
    {
      private int bitField0_;
      
      private int requestID_;
      
      private GeneralStructures.PrError_T err_;
      
      /**
       * Stays null until a nested builder is requested or alwaysUseFieldBuilders forces it.
       */
      private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;

      
      public static final Descriptors.Descriptor getDescriptor() { return PrAnswCommonOuterClass.internal_static_PrAnswCommon_descriptor; }
      
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return PrAnswCommonOuterClass.internal_static_PrAnswCommon_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswCommon.class, Builder.class);
      }


      
      private Builder() { maybeForceBuilderInitialization(); }
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PrAnswCommon.alwaysUseFieldBuilders) {
          getErrFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        this.requestID_ = 0;
        // 0xFFFFFFFE clears only bit 0x1, the request id's presence.
        this.bitField0_ &= 0xFFFFFFFE;
        if (this.errBuilder_ == null) {
          this.err_ = null;
        } else {
          this.errBuilder_.clear();
        } 
        // 0xFFFFFFFD clears only bit 0x2, the error's presence.
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PrAnswCommonOuterClass.internal_static_PrAnswCommon_descriptor;
      }
      
      public PrAnswCommon getDefaultInstanceForType() {
        return PrAnswCommon.getDefaultInstance();
      }
      
      /**
       * Adds the required-field check on top of buildPartial and throws
       * UninitializedMessageException when it fails.
       */
      public PrAnswCommon build() {
        PrAnswCommon result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies only flagged fields and rebuilds the result's bits from them, so a cleared field
       * reaches the message as absent with its default value.
       */
      public PrAnswCommon buildPartial() {
        PrAnswCommon result = new PrAnswCommon(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) != 0) {
          result.requestID_ = this.requestID_;
          to_bitField0_ |= 0x1;
        } 
        if ((from_bitField0_ & 0x2) != 0) {
          if (this.errBuilder_ == null) {
            result.err_ = this.err_;
          } else {
            // When a field builder is active, it is the only source of the error value, because
            // err_ was nulled when the builder was created.
            result.err_ = (GeneralStructures.PrError_T)this.errBuilder_.build();
          } 
          to_bitField0_ |= 0x2;
        } 
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      
      public Builder clone() {
        return (Builder)super.clone();
      }
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }
      /**
       * Takes the typed fast path when possible; any other message type is merged reflectively by
       * the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PrAnswCommon) {
          return mergeFrom((PrAnswCommon)other);
        }
        super.mergeFrom(other);
        return this;
      }

      
      /**
       * A set request id overwrites the builder's value, and a set error is merged field by field
       * through mergeErr. Unknown fields are appended. Merging the default instance changes
       * nothing and skips onChanged.
       */
      public Builder mergeFrom(PrAnswCommon other) {
        if (other == PrAnswCommon.getDefaultInstance()) return this; 
        if (other.hasRequestID()) {
          setRequestID(other.getRequestID());
        }
        if (other.hasErr()) {
          mergeErr(other.getErr());
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      
      /**
       * Not memoized, because the builder's state can change between calls.
       */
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
        return true;
      }
      
      /**
       * On a parse failure, the fields read before the error are still merged in the finally
       * block, and then the unwrapped exception propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PrAnswCommon parsedMessage = null;
        try {
          parsedMessage = (PrAnswCommon)PrAnswCommon.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PrAnswCommon)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        } 
        return this;
      }

      
      public boolean hasRequestID() {
        return ((this.bitField0_ & 0x1) != 0);
      }
      
      public int getRequestID() {
        return this.requestID_;
      }
      /**
       * Accepts any int. A negative value is encoded as its unsigned 32-bit pattern and reads back
       * as the same int.
       */
      public Builder setRequestID(int value) {
        this.bitField0_ |= 1;
        this.requestID_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearRequestID() {
        this.bitField0_ &= 0xFFFFFFFE;
        this.requestID_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasErr() {
        return ((this.bitField0_ & 0x2) != 0);
      }
      public GeneralStructures.PrError_T getErr() {
        if (this.errBuilder_ == null) {
          return (this.err_ == null) ? GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
        }
        return (GeneralStructures.PrError_T)this.errBuilder_.getMessage();
      }
      /**
       * Replaces any existing error outright. Without a field builder, a null value is rejected.
       */
      public Builder setErr(GeneralStructures.PrError_T value) {
        if (this.errBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.err_ = value;
          onChanged();
        } else {
          this.errBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x2;
        return this;
      }
      /**
       * builderForValue.build() throws if the nested builder is not initialized, and in that case
       * nothing here changes.
       */
      public Builder setErr(GeneralStructures.PrError_T.Builder builderForValue) {
        if (this.errBuilder_ == null) {
          this.err_ = builderForValue.build();
          onChanged();
        } else {
          this.errBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x2;
        return this;
      }
      /**
       * If an error is already present and is not the default instance, the incoming fields are
       * merged into a copy of it. Otherwise the value simply replaces err_. Either way the
       * presence bit ends up set.
       */
      public Builder mergeErr(GeneralStructures.PrError_T value) {
        if (this.errBuilder_ == null) {
          if ((this.bitField0_ & 0x2) != 0 && this.err_ != null && this.err_ != 
            
            GeneralStructures.PrError_T.getDefaultInstance()) {
            this.err_ = 
              
              GeneralStructures.PrError_T.newBuilder(this.err_).mergeFrom(value).buildPartial();
          } else {
            this.err_ = value;
          } 
          onChanged();
        } else {
          this.errBuilder_.mergeFrom(value);
        } 
        this.bitField0_ |= 0x2;
        return this;
      }
      public Builder clearErr() {
        if (this.errBuilder_ == null) {
          this.err_ = null;
          onChanged();
        } else {
          this.errBuilder_.clear();
        } 
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
      }
      /**
       * Marks the error as present even if the caller never modifies the returned builder. It also
       * switches the builder over to errBuilder_ for good.
       */
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        this.bitField0_ |= 2;
        onChanged();
        return (GeneralStructures.PrError_T.Builder)getErrFieldBuilder().getBuilder();
      }
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        if (this.errBuilder_ != null) {
          return (GeneralStructures.PrError_TOrBuilder)this.errBuilder_.getMessageOrBuilder();
        }
        return (this.err_ == null) ? 
          GeneralStructures.PrError_T.getDefaultInstance() : this.err_;
      }

      
      /**
       * Seeds the field builder with the current error (or the default) and then nulls err_, so
       * only one place holds the value.
       */
      private SingleFieldBuilderV3<GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> getErrFieldBuilder() {
        if (this.errBuilder_ == null) {
          this.errBuilder_ = new SingleFieldBuilderV3<>(getErr(), getParentForChildren(), isClean());
          
          this.err_ = null;
        } 
        return this.errBuilder_;
      }

      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }


    
    /**
     * Has no fields set. Its identity is compared in toBuilder and mergeFrom to short-circuit
     * work.
     */
    private static final PrAnswCommon DEFAULT_INSTANCE = new PrAnswCommon();
    
    public static PrAnswCommon getDefaultInstance() { return DEFAULT_INSTANCE; }

    
    /**
     * Every parse entry point reaches the stream constructor through this parser; parser() returns
     * the same object.
     */
    @Deprecated
    public static final Parser<PrAnswCommon> PARSER = new AbstractParser<PrAnswCommon>()
      {
        public PrAnswCommonOuterClass.PrAnswCommon parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new PrAnswCommonOuterClass.PrAnswCommon(input, extensionRegistry);
        }
      };
    public static Parser<PrAnswCommon> parser() { return PARSER; }
    
    public Parser<PrAnswCommon> getParserForType() {
      return PARSER;
    }
    
    public PrAnswCommon getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  
  /**
   * Assigned once in the static initializer, after the file descriptor is built.
   */
  private static final Descriptors.Descriptor internal_static_PrAnswCommon_descriptor;

  
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrAnswCommon_fieldAccessorTable;

  
  private static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  
  static {
    // Serialized descriptor of the proto file. The field numbers and names above must agree with
    // it, or reflection and the accessor table will disagree with the hand-coded fields.
    String[] descriptorData = { "\n\022PrAnswCommon.proto\032\027GeneralStructures.proto\":\n\fPrAnswCommon\022\021\n\tRequestID\030\001 \002(\r\022\027\n\003Err\030\002 \002(\0132\n.PrError_TB-\n+com.melrinia.cashdesk.hardware.mercurius_proto" };

    
    // The GeneralStructures descriptor is passed as a dependency so that the reference to
    // PrError_T in the error field resolves.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { GeneralStructures.getDescriptor() });

    // The message descriptor can only be looked up once the file descriptor is built
    internal_static_PrAnswCommon_descriptor = getDescriptor().getMessageTypes().get(0);

    
    // The name strings must match the accessor suffixes (getRequestID, hasErr, and so on), because
    // the table binds to those methods by reflection.
    internal_static_PrAnswCommon_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrAnswCommon_descriptor, new String[] { "RequestID", "Err" });

    
    // Touches GeneralStructures so its static initialization runs together with this class.
    GeneralStructures.getDescriptor();
  }
  
  /**
   * Implemented by both the message and its builder, so read-only code can accept either one.
   */
  public static interface PrAnswCommonOrBuilder extends MessageOrBuilder {
    boolean hasRequestID();
    int getRequestID();
    boolean hasErr();
    GeneralStructures.PrError_T getErr();
    GeneralStructures.PrError_TOrBuilder getErrOrBuilder();
  }
}
