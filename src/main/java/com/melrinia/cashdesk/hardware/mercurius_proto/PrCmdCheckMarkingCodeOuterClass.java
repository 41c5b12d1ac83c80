/*
 * Defines a protocol buffer message with nine numbered fields, along with its builder, wire parser
 * and reflection metadata. Field 1 is a nested PrCmdCommonSession, field 2 is a byte string, and
 * fields 3 to 9 are unsigned 32-bit integers. When the class loads, it builds the file descriptor
 * from an embedded serialized description that depends on the PrCmdCommonSession descriptor, then
 * takes the message descriptor and field accessor table from it. Bytes enter through PARSER, whose
 * parsePartialFrom runs the stream constructor tag by tag and sets one presence bit per field; the
 * builder mirrors the same fields and bits and copies them into a new message in buildPartial.
 * isInitialized and build reject a message that lacks QueryParams, MarkFull, StatusPlanned, Count,
 * Measure or ProcessingMode, or whose QueryParams is itself incomplete.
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

public final class PrCmdCheckMarkingCodeOuterClass {
  /**
   * Built once at class load from the serialized description and the imported file's descriptor.
   * The message descriptor field and the static block below both read it, so this initializer has
   * to stay ahead of them in textual order.
   */
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {"\n\032PrCmdCheckMarkingCode.proto\032\030PrCmdCommonSession.proto\"\u00db\001\n\025PrCmdCheckMarkingCode\022(\n\013QueryParams\030\001 \002(\0132\023.PrCmdCommonSession\022\020\n\bMarkFull\030\002 \002(\f\022\025\n\rStatusPlanned\030\003 \002(\r\022\r\n\005Count\030\004 \002(\r\022\017\n\007FractUp\030\005 \001(\r\022\021\n\tFractDown\030\006 \001(\r\022\017\n\007Measure\030\007 \002(\r\022\026\n\016ProcessingMode\030\b \002(\r\022\023\n\013TimeoutOISM\030\t \001(\rB-\n+com.melrinia.cashdesk.hardware.mercurius_proto"}, new Descriptors.FileDescriptor[] {

        PrCmdCommonSessionOuterClass.getDescriptor()
      });
  /**
   * Index 0 picks the first message type in the file, which is the one this class reads and
   * writes.
   */
  private static final Descriptors.Descriptor internal_static_PrCmdCheckMarkingCode_descriptor = getDescriptor().getMessageTypes().get(0);
  /**
   * Maps each field to reflective getters and setters; it is assigned in the static block because
   * it needs the descriptor above.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCmdCheckMarkingCode_fieldAccessorTable;
  
  /**
   * The body is empty, so neither overload adds anything to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  static  {
    // The names follow field-number order and match the accessor names used in this file
    // (getQueryParams, hasMarkFull and so on), because reflection looks methods up by these names
    // when ensureFieldAccessorsInitialized runs.
    internal_static_PrCmdCheckMarkingCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrCmdCheckMarkingCode_descriptor, new String[] { "QueryParams", "MarkFull", "StatusPlanned", "Count", "FractUp", "FractDown", "Measure", "ProcessingMode", "TimeoutOISM" });
    // Touches the imported file's descriptor so the PrCmdCommonSession class is loaded together
    // with this one.
    PrCmdCommonSessionOuterClass.getDescriptor();
  }
  
  /**
   * Holds only static members, so it is never instantiated.
   */
  private PrCmdCheckMarkingCodeOuterClass() {}
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  
  /**
   * Immutable message: once built, its equality, hash and serialized size depend only on fields
   * whose presence bit is set plus any unknown fields kept from parsing.
   */
  public static final class PrCmdCheckMarkingCode extends GeneratedMessageV3 implements PrCmdCheckMarkingCodeOrBuilder {
    private static final long serialVersionUID = 0L;
    
    /**
     * Presence bits: 0x1 QueryParams, 0x2 MarkFull, 0x4 StatusPlanned, 0x8 Count, 0x10 FractUp,
     * 0x20 FractDown, 0x40 Measure, 0x80 ProcessingMode, 0x100 TimeoutOISM, so field n uses bit
     * n-1. Getters return the stored value whether or not the bit is set, so only these bits tell
     * an explicit 0 from an absent field.
     */
    private int bitField0_;
    
    public static final int QUERYPARAMS_FIELD_NUMBER = 1;
    
    /**
     * Null until set; the getters put the PrCmdCommonSession default instance in its place, so
     * callers never receive null.
     */
    private PrCmdCommonSessionOuterClass.PrCmdCommonSession queryParams_;
    
    public static final int MARKFULL_FIELD_NUMBER = 2;
    
    /**
     * Raw bytes rather than text; it starts as ByteString.EMPTY so the getter never returns null.
     */
    private ByteString markFull_;
    
    public static final int STATUSPLANNED_FIELD_NUMBER = 3;
    
    /**
     * The uint32 fields are held in Java int. A wire value of 4,294,967,295 therefore reads back
     * as -1, and Integer.toUnsignedLong recovers the unsigned number.
     */
    private int statusPlanned_;
    
    public static final int COUNT_FIELD_NUMBER = 4;
    
    private int count_;
    
    public static final int FRACTUP_FIELD_NUMBER = 5;
    
    private int fractUp_;
    
    public static final int FRACTDOWN_FIELD_NUMBER = 6;
    
    private int fractDown_;
    
    public static final int MEASURE_FIELD_NUMBER = 7;
    
    private int measure_;
    
    public static final int PROCESSINGMODE_FIELD_NUMBER = 8;
    
    private int processingMode_;
    
    public static final int TIMEOUTOISM_FIELD_NUMBER = 9;
    
    private int timeoutOISM_;
    
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
     * means complete.
     */
    private byte memoizedIsInitialized = -1;
    
    /**
     * Used only by buildPartial, which then assigns each field directly on the new object.
     */
    private PrCmdCheckMarkingCode(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    /**
     * Creates the empty message used as the default instance and as the starting state of the
     * stream constructor.
     */
    private PrCmdCheckMarkingCode() {
      this.markFull_ = ByteString.EMPTY;
    }
    
    /**
     * Called reflectively by the runtime to obtain a fresh empty instance.
     */
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PrCmdCheckMarkingCode();
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    /**
     * Reads fields until tag 0 (end of input) or until an unknown-field read reports the end of
     * the message. Each case sets its presence bit, so a scalar that appears twice keeps its last
     * value, while repeated QueryParams occurrences are merged.
     */
    private PrCmdCheckMarkingCode(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // The registry is passed on to nested and unknown-field parsing, so a null registry is
      // refused before anything is read.
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder subBuilder;
          // A tag is (field number << 3) | wire type. Field 1, length-delimited, gives 1*8+2 = 10;
          // field 2 gives 18; field 3 as a varint gives 3*8+0 = 24; and so on up to field 9 at 72.
          // A known field sent with another wire type matches no case and ends up in
          // unknownFields.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              subBuilder = null;
              // If QueryParams was already read, the earlier value goes into a builder and the new
              // one is merged over it, so split occurrences combine field by field instead of the
              // last one replacing the rest.
              if ((this.bitField0_ & 0x1) != 0)
                subBuilder = this.queryParams_.toBuilder(); 
              this.queryParams_ = input.readMessage(PrCmdCommonSessionOuterClass.PrCmdCommonSession.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.queryParams_);
                this.queryParams_ = subBuilder.buildPartial();
              } 
              this.bitField0_ |= 0x1;
              continue;
            case 18:
              this.bitField0_ |= 0x2;
              this.markFull_ = input.readBytes();
              continue;
            case 24:
              this.bitField0_ |= 0x4;
              this.statusPlanned_ = input.readUInt32();
              continue;
            case 32:
              this.bitField0_ |= 0x8;
              this.count_ = input.readUInt32();
              continue;
            case 40:
              this.bitField0_ |= 0x10;
              this.fractUp_ = input.readUInt32();
              continue;
            case 48:
              this.bitField0_ |= 0x20;
              this.fractDown_ = input.readUInt32();
              continue;
            case 56:
              this.bitField0_ |= 0x40;
              this.measure_ = input.readUInt32();
              continue;
            case 64:
              this.bitField0_ |= 0x80;
              this.processingMode_ = input.readUInt32();
              continue;
            case 72:
              this.bitField0_ |= 0x100;
              this.timeoutOISM_ = input.readUInt32();
              continue;
          } 
          // Unrecognized tags are copied into unknownFields so they are written back out by
          // writeTo. parseUnknownField returns false on an end-group tag, and that ends this
          // message.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        // Each failure path attaches the partly filled message, so a caller such as
        // Builder.mergeFrom can keep what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message carries the unknown
        // fields seen so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return PrCmdCheckMarkingCodeOuterClass.internal_static_PrCmdCheckMarkingCode_descriptor;
    }
    
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflective accessors to this class and its Builder on first use, then reuses
      // them.
      return PrCmdCheckMarkingCodeOuterClass.internal_static_PrCmdCheckMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdCheckMarkingCode.class, Builder.class);
    }
    
    public boolean hasQueryParams() {
      return ((this.bitField0_ & 0x1) != 0);
    }
    
    public PrCmdCommonSessionOuterClass.PrCmdCommonSession getQueryParams() {
      // Returns the default session instead of null when the field is unset; hasQueryParams tells
      // the two cases apart.
      return (this.queryParams_ == null) ? PrCmdCommonSessionOuterClass.PrCmdCommonSession.getDefaultInstance() : this.queryParams_;
    }
    
    public PrCmdCommonSessionOuterClass.PrCmdCommonSessionOrBuilder getQueryParamsOrBuilder() {
      return (this.queryParams_ == null) ? PrCmdCommonSessionOuterClass.PrCmdCommonSession.getDefaultInstance() : this.queryParams_;
    }
    
    public boolean hasMarkFull() {
      return ((this.bitField0_ & 0x2) != 0);
    }
    
    public ByteString getMarkFull() {
      return this.markFull_;
    }
    
    public boolean hasStatusPlanned() {
      return ((this.bitField0_ & 0x4) != 0);
    }
    
    public int getStatusPlanned() {
      return this.statusPlanned_;
    }
    
    public boolean hasCount() {
      return ((this.bitField0_ & 0x8) != 0);
    }
    
    public int getCount() {
      return this.count_;
    }
    
    public boolean hasFractUp() {
      return ((this.bitField0_ & 0x10) != 0);
    }
    
    public int getFractUp() {
      return this.fractUp_;
    }
    
    public boolean hasFractDown() {
      return ((this.bitField0_ & 0x20) != 0);
    }
    
    public int getFractDown() {
      return this.fractDown_;
    }
    
    public boolean hasMeasure() {
      return ((this.bitField0_ & 0x40) != 0);
    }
    
    public int getMeasure() {
      return this.measure_;
    }
    
    public boolean hasProcessingMode() {
      return ((this.bitField0_ & 0x80) != 0);
    }
    
    public int getProcessingMode() {
      return this.processingMode_;
    }
    
    public boolean hasTimeoutOISM() {
      return ((this.bitField0_ & 0x100) != 0);
    }
    
    public int getTimeoutOISM() {
      return this.timeoutOISM_;
    }
    
    /**
     * Checks the six required fields and then the nested QueryParams; FractUp, FractDown and
     * TimeoutOISM may be absent. The result is cached, which is sound because a built message does
     * not change.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      if (!hasQueryParams()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (!hasMarkFull()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (!hasStatusPlanned()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (!hasCount()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (!hasMeasure()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (!hasProcessingMode()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      // Required fields inside the session count too: a QueryParams that is present but incomplete
      // makes this message incomplete.
      if (!getQueryParams().isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes only fields whose presence bit is set, in ascending field number, followed by the
     * preserved unknown fields. A value explicitly set to 0 is still written; an unset one is not.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 0x1) != 0)
        output.writeMessage(1, getQueryParams()); 
      if ((this.bitField0_ & 0x2) != 0)
        output.writeBytes(2, this.markFull_); 
      if ((this.bitField0_ & 0x4) != 0)
        output.writeUInt32(3, this.statusPlanned_); 
      if ((this.bitField0_ & 0x8) != 0)
        output.writeUInt32(4, this.count_); 
      if ((this.bitField0_ & 0x10) != 0)
        output.writeUInt32(5, this.fractUp_); 
      if ((this.bitField0_ & 0x20) != 0)
        output.writeUInt32(6, this.fractDown_); 
      if ((this.bitField0_ & 0x40) != 0)
        output.writeUInt32(7, this.measure_); 
      if ((this.bitField0_ & 0x80) != 0)
        output.writeUInt32(8, this.processingMode_); 
      if ((this.bitField0_ & 0x100) != 0)
        output.writeUInt32(9, this.timeoutOISM_); 
      this.unknownFields.writeTo(output);
    }
    
    /**
     * Sums exactly the fields writeTo emits and stores the total in memoizedSize, where -1 means
     * not yet computed. Each uint32 costs one tag byte plus 1 to 5 varint bytes: Count = 1 takes 2
     * bytes, Count = 300 takes 3, and a negative int takes 6.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if ((this.bitField0_ & 0x1) != 0)
        size += CodedOutputStream.computeMessageSize(1, getQueryParams()); 
      if ((this.bitField0_ & 0x2) != 0)
        size += CodedOutputStream.computeBytesSize(2, this.markFull_); 
      if ((this.bitField0_ & 0x4) != 0)
        size += CodedOutputStream.computeUInt32Size(3, this.statusPlanned_); 
      if ((this.bitField0_ & 0x8) != 0)
        size += CodedOutputStream.computeUInt32Size(4, this.count_); 
      if ((this.bitField0_ & 0x10) != 0)
        size += CodedOutputStream.computeUInt32Size(5, this.fractUp_); 
      if ((this.bitField0_ & 0x20) != 0)
        size += CodedOutputStream.computeUInt32Size(6, this.fractDown_); 
      if ((this.bitField0_ & 0x40) != 0)
        size += CodedOutputStream.computeUInt32Size(7, this.measure_); 
      if ((this.bitField0_ & 0x80) != 0)
        size += CodedOutputStream.computeUInt32Size(8, this.processingMode_); 
      if ((this.bitField0_ & 0x100) != 0)
        size += CodedOutputStream.computeUInt32Size(9, this.timeoutOISM_); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    /**
     * Two messages are equal only if the same fields are present, the present fields hold equal
     * values and the unknown fields match. An absent field and a field set to 0 therefore compare
     * unequal. An object of another type falls back to the superclass comparison.
     */
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof PrCmdCheckMarkingCode))
        return super.equals(obj); 
      PrCmdCheckMarkingCode other = (PrCmdCheckMarkingCode)obj;
      if (hasQueryParams() != other.hasQueryParams())
        return false; 
      if (hasQueryParams() && 
        
        !getQueryParams().equals(other.getQueryParams()))
        return false; 
      if (hasMarkFull() != other.hasMarkFull())
        return false; 
      if (hasMarkFull() && 
        
        !getMarkFull().equals(other.getMarkFull()))
        return false; 
      if (hasStatusPlanned() != other.hasStatusPlanned())
        return false; 
      if (hasStatusPlanned() && 
        
        getStatusPlanned() != other
        .getStatusPlanned())
        return false; 
      if (hasCount() != other.hasCount())
        return false; 
      if (hasCount() && 
        
        getCount() != other
        .getCount())
        return false; 
      if (hasFractUp() != other.hasFractUp())
        return false; 
      if (hasFractUp() && 
        
        getFractUp() != other
        .getFractUp())
        return false; 
      if (hasFractDown() != other.hasFractDown())
        return false; 
      if (hasFractDown() && 
        
        getFractDown() != other
        .getFractDown())
        return false; 
      if (hasMeasure() != other.hasMeasure())
        return false; 
      if (hasMeasure() && 
        
        getMeasure() != other
        .getMeasure())
        return false; 
      if (hasProcessingMode() != other.hasProcessingMode())
        return false; 
      if (hasProcessingMode() && 
        
        getProcessingMode() != other
        .getProcessingMode())
        return false; 
      if (hasTimeoutOISM() != other.hasTimeoutOISM())
        return false; 
      if (hasTimeoutOISM() && 
        
        getTimeoutOISM() != other
        .getTimeoutOISM())
        return false; 
      return this.unknownFields.equals(other.unknownFields);
    }
    
    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that really comes out
     * as 0 is recomputed on every call. Each present field mixes in both its field number and its
     * value, so messages that are equal under equals get the same hash.
     */
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 779 + getDescriptor().hashCode();
      if (hasQueryParams()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getQueryParams().hashCode();
      } 
      if (hasMarkFull()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getMarkFull().hashCode();
      } 
      if (hasStatusPlanned()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + 
          
          getStatusPlanned();
      } 
      if (hasCount()) {
        hash = 37 * hash + 4;
        hash = 53 * hash + 
          
          getCount();
      } 
      if (hasFractUp()) {
        hash = 37 * hash + 5;
        hash = 53 * hash + 
          
          getFractUp();
      } 
      if (hasFractDown()) {
        hash = 37 * hash + 6;
        hash = 53 * hash + 
          
          getFractDown();
      } 
      if (hasMeasure()) {
        hash = 37 * hash + 7;
        hash = 53 * hash + 
          
          getMeasure();
      } 
      if (hasProcessingMode()) {
        hash = 37 * hash + 8;
        hash = 53 * hash + 
          
          getProcessingMode();
      } 
      if (hasTimeoutOISM()) {
        hash = 37 * hash + 9;
        hash = 53 * hash + 
          
          getTimeoutOISM();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates to PARSER. Through
     * AbstractParser these entry points also reject a result that is missing required fields,
     * which the raw stream constructor does not do.
     */
    public static PrCmdCheckMarkingCode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow one another on a single stream.
     */
    public static PrCmdCheckMarkingCode parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static PrCmdCheckMarkingCode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static PrCmdCheckMarkingCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      // Builders start empty; toBuilder on the default instance skips the merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(PrCmdCheckMarkingCode prototype) {
      // Starts from an empty builder and copies in every field present in prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder() {
      // For any message other than the default instance, the builder starts as a full copy, so
      // later edits leave this immutable instance untouched.
      return (this == DEFAULT_INSTANCE) ? new Builder() : 
        new Builder().mergeFrom(this);
    }
    
    /**
     * The parent is notified of changes; this form is used when this message is edited as a nested
     * field inside another builder.
     */
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static PrCmdCheckMarkingCode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared empty message: no presence bits set, MarkFull empty, numbers 0. mergeFrom recognizes
     * it by identity and skips it.
     */
    private static final PrCmdCheckMarkingCode DEFAULT_INSTANCE = new PrCmdCheckMarkingCode();
    
    /**
     * parsePartialFrom returns a message even when required fields are missing; only the checking
     * parse methods of AbstractParser reject such a result.
     */
    @Deprecated
    public static final Parser<PrCmdCheckMarkingCode> PARSER = new AbstractParser<PrCmdCheckMarkingCode>() {
        public PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode(input, extensionRegistry);
        }
      };
    
    public static Parser<PrCmdCheckMarkingCode> parser() {
      return PARSER;
    }
    
    public Parser<PrCmdCheckMarkingCode> getParserForType() {
      return PARSER;
    }
    
    public PrCmdCheckMarkingCode getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    /**
     * Mutable counterpart of the message. Setters set a presence bit and store the value, and
     * build copies both into a new message. QueryParams lives either in queryParams_ or, once a
     * nested builder has been requested, in queryParamsBuilder_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCmdCheckMarkingCodeOrBuilder {
      /**
       * Uses the same bit layout as the message's bitField0_, so buildPartial can copy bits one
       * for one.
       */
      private int bitField0_;
      
      private PrCmdCommonSessionOuterClass.PrCmdCommonSession queryParams_;
      
      /**
       * Created lazily by getQueryParamsFieldBuilder; from then on it owns the QueryParams value
       * and queryParams_ is set to null.
       */
      private SingleFieldBuilderV3<PrCmdCommonSessionOuterClass.PrCmdCommonSession, PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder, PrCmdCommonSessionOuterClass.PrCmdCommonSessionOrBuilder> queryParamsBuilder_;
      
      private ByteString markFull_;
      
      private int statusPlanned_;
      
      private int count_;
      
      private int fractUp_;
      
      private int fractDown_;
      
      private int measure_;
      
      private int processingMode_;
      
      private int timeoutOISM_;
      
      public static final Descriptors.Descriptor getDescriptor() {
        return PrCmdCheckMarkingCodeOuterClass.internal_static_PrCmdCheckMarkingCode_descriptor;
      }
      
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PrCmdCheckMarkingCodeOuterClass.internal_static_PrCmdCheckMarkingCode_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode.class, Builder.class);
      }
      
      private Builder() {
        this.markFull_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.markFull_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }
      
      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, the nested field builder is created
       * eagerly instead of on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (PrCmdCheckMarkingCode.alwaysUseFieldBuilders)
          getQueryParamsFieldBuilder(); 
      }
      
      /**
       * Resets every field to its default. 0xFFFFFFFE drops bit 0x1 (QueryParams) and 0xFFFFFE00
       * drops bits 0x2 through 0x100, so after clear every has-method returns false.
       */
      public Builder clear() {
        super.clear();
        if (this.queryParamsBuilder_ == null) {
          this.queryParams_ = null;
        } else {
          this.queryParamsBuilder_.clear();
        } 
        this.bitField0_ &= 0xFFFFFFFE;
        this.markFull_ = ByteString.EMPTY;
        this.statusPlanned_ = 0;
        this.count_ = 0;
        this.fractUp_ = 0;
        this.fractDown_ = 0;
        this.measure_ = 0;
        this.processingMode_ = 0;
        this.timeoutOISM_ = 0;
        this.bitField0_ &= 0xFFFFFE00;
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return PrCmdCheckMarkingCodeOuterClass.internal_static_PrCmdCheckMarkingCode_descriptor;
      }
      
      public PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode getDefaultInstanceForType() {
        return PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode.getDefaultInstance();
      }
      
      /**
       * Behaves like buildPartial, but throws an UninitializedMessageException when a required
       * field is missing. For example, a builder with every field set except Measure fails here.
       */
      public PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode build() {
        PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      /**
       * Copies fields into a fresh message and carries the presence bits over one by one; fields
       * without a bit keep the new message's defaults. MarkFull is copied unconditionally because
       * an unset builder value is always ByteString.EMPTY.
       */
      public PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode buildPartial() {
        PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode result = new PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) != 0) {
          if (this.queryParamsBuilder_ == null) {
            result.queryParams_ = this.queryParams_;
          } else {
            result.queryParams_ = this.queryParamsBuilder_.build();
          } 
          to_bitField0_ |= 0x1;
        } 
        if ((from_bitField0_ & 0x2) != 0)
          to_bitField0_ |= 0x2; 
        result.markFull_ = this.markFull_;
        if ((from_bitField0_ & 0x4) != 0) {
          result.statusPlanned_ = this.statusPlanned_;
          to_bitField0_ |= 0x4;
        } 
        if ((from_bitField0_ & 0x8) != 0) {
          result.count_ = this.count_;
          to_bitField0_ |= 0x8;
        } 
        if ((from_bitField0_ & 0x10) != 0) {
          result.fractUp_ = this.fractUp_;
          to_bitField0_ |= 0x10;
        } 
        if ((from_bitField0_ & 0x20) != 0) {
          result.fractDown_ = this.fractDown_;
          to_bitField0_ |= 0x20;
        } 
        if ((from_bitField0_ & 0x40) != 0) {
          result.measure_ = this.measure_;
          to_bitField0_ |= 0x40;
        } 
        if ((from_bitField0_ & 0x80) != 0) {
          result.processingMode_ = this.processingMode_;
          to_bitField0_ |= 0x80;
        } 
        if ((from_bitField0_ & 0x100) != 0) {
          result.timeoutOISM_ = this.timeoutOISM_;
          to_bitField0_ |= 0x100;
        } 
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder clone() {
        return super.clone();
      }
      
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }
      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
      
      /**
       * Sends a message of this type to the typed merge; any other Message goes through the
       * reflective merge in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode)
          return mergeFrom((PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode)other); 
        super.mergeFrom(other);
        return this;
      }
      
      /**
       * Merging the default instance changes nothing. QueryParams is merged field by field, while
       * every other field present in other overwrites this builder's value. Fields absent from
       * other stay as they are: with this Count = 2 and other lacking Count, Count remains 2.
       */
      public Builder mergeFrom(PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode other) {
        if (other == PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode.getDefaultInstance())
          return this; 
        if (other.hasQueryParams())
          mergeQueryParams(other.getQueryParams()); 
        if (other.hasMarkFull())
          setMarkFull(other.getMarkFull()); 
        if (other.hasStatusPlanned())
          setStatusPlanned(other.getStatusPlanned()); 
        if (other.hasCount())
          setCount(other.getCount()); 
        if (other.hasFractUp())
          setFractUp(other.getFractUp()); 
        if (other.hasFractDown())
          setFractDown(other.getFractDown()); 
        if (other.hasMeasure())
          setMeasure(other.getMeasure()); 
        if (other.hasProcessingMode())
          setProcessingMode(other.getProcessingMode()); 
        if (other.hasTimeoutOISM())
          setTimeoutOISM(other.getTimeoutOISM()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      /**
       * Applies the same required-field rule as the message, but without caching, because the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasQueryParams())
          return false; 
        if (!hasMarkFull())
          return false; 
        if (!hasStatusPlanned())
          return false; 
        if (!hasCount())
          return false; 
        if (!hasMeasure())
          return false; 
        if (!hasProcessingMode())
          return false; 
        if (!getQueryParams().isInitialized())
          return false; 
        return true;
      }
      
      /**
       * Parses into a separate message first. If parsing fails partway, the finally block still
       * merges what was read before the error is rethrown, so the builder may be left partly
       * updated.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode parsedMessage = null;
        try {
          parsedMessage = PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      public boolean hasQueryParams() {
        return ((this.bitField0_ & 0x1) != 0);
      }
      
      /**
       * Reads from whichever holder currently owns the value, the field builder taking priority.
       */
      public PrCmdCommonSessionOuterClass.PrCmdCommonSession getQueryParams() {
        if (this.queryParamsBuilder_ == null)
          return (this.queryParams_ == null) ? PrCmdCommonSessionOuterClass.PrCmdCommonSession.getDefaultInstance() : this.queryParams_; 
        return this.queryParamsBuilder_.getMessage();
      }
      
      /**
       * Without a field builder, a null value is refused here; with one, the value is handed to
       * it. In both cases the presence bit is set.
       */
      public Builder setQueryParams(PrCmdCommonSessionOuterClass.PrCmdCommonSession value) {
        if (this.queryParamsBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.queryParams_ = value;
          onChanged();
        } else {
          this.queryParamsBuilder_.setMessage(value);
        } 
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * The given builder is built at once, so later changes to it do not reach this field.
       */
      public Builder setQueryParams(PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder builderForValue) {
        if (this.queryParamsBuilder_ == null) {
          this.queryParams_ = builderForValue.build();
          onChanged();
        } else {
          this.queryParamsBuilder_.setMessage(builderForValue.build());
        } 
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * If a non-default value is already present, the two are combined: an existing session with
       * one field set, merged with a value setting another field, ends up with both. Otherwise
       * value simply replaces what is stored.
       */
      public Builder mergeQueryParams(PrCmdCommonSessionOuterClass.PrCmdCommonSession value) {
        if (this.queryParamsBuilder_ == null) {
          if ((this.bitField0_ & 0x1) != 0 && this.queryParams_ != null && this.queryParams_ != PrCmdCommonSessionOuterClass.PrCmdCommonSession.getDefaultInstance()) {
            this
              .queryParams_ = PrCmdCommonSessionOuterClass.PrCmdCommonSession.newBuilder(this.queryParams_).mergeFrom(value).buildPartial();
          } else {
            this.queryParams_ = value;
          } 
          onChanged();
        } else {
          this.queryParamsBuilder_.mergeFrom(value);
        } 
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * Drops the value from whichever holder owns it and clears bit 0x1; a field builder, once
       * created, is kept.
       */
      public Builder clearQueryParams() {
        if (this.queryParamsBuilder_ == null) {
          this.queryParams_ = null;
          onChanged();
        } else {
          this.queryParamsBuilder_.clear();
        } 
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
      }
      
      /**
       * Sets the presence bit before returning, so merely asking for the nested builder marks
       * QueryParams as present, and the required check then depends on the session's own fields.
       */
      public PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder getQueryParamsBuilder() {
        this.bitField0_ |= 0x1;
        onChanged();
        return (PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder)getQueryParamsFieldBuilder().getBuilder();
      }
      
      public PrCmdCommonSessionOuterClass.PrCmdCommonSessionOrBuilder getQueryParamsOrBuilder() {
        if (this.queryParamsBuilder_ != null)
          return this.queryParamsBuilder_.getMessageOrBuilder(); 
        return (this.queryParams_ == null) ? 
          PrCmdCommonSessionOuterClass.PrCmdCommonSession.getDefaultInstance() : this.queryParams_;
      }
      
      /**
       * Moves the current value, or the default session, into a new SingleFieldBuilderV3 and nulls
       * queryParams_, leaving the field builder as the only holder from then on.
       */
      private SingleFieldBuilderV3<PrCmdCommonSessionOuterClass.PrCmdCommonSession, PrCmdCommonSessionOuterClass.PrCmdCommonSession.Builder, PrCmdCommonSessionOuterClass.PrCmdCommonSessionOrBuilder> getQueryParamsFieldBuilder() {
        if (this.queryParamsBuilder_ == null) {
          this.queryParamsBuilder_ = new SingleFieldBuilderV3<>(getQueryParams(), 
              getParentForChildren(), isClean());
          this.queryParams_ = null;
        } 
        return this.queryParamsBuilder_;
      }
      
      public boolean hasMarkFull() {
        return ((this.bitField0_ & 0x2) != 0);
      }
      
      public ByteString getMarkFull() {
        return this.markFull_;
      }
      
      /**
       * Null is refused; an empty ByteString is accepted and still counts as present.
       */
      public Builder setMarkFull(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x2;
        this.markFull_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearMarkFull() {
        this.bitField0_ &= 0xFFFFFFFD;
        // Restores the default instance's value, which is ByteString.EMPTY, so buildPartial can go
        // on copying MarkFull without checking its bit.
        this.markFull_ = PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode.getDefaultInstance().getMarkFull();
        onChanged();
        return this;
      }
      
      public boolean hasStatusPlanned() {
        return ((this.bitField0_ & 0x4) != 0);
      }
      
      public int getStatusPlanned() {
        return this.statusPlanned_;
      }
      
      /**
       * Any int is accepted, including negatives, which go on the wire as unsigned values of 2^31
       * and above.
       */
      public Builder setStatusPlanned(int value) {
        this.bitField0_ |= 0x4;
        this.statusPlanned_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearStatusPlanned() {
        this.bitField0_ &= 0xFFFFFFFB;
        this.statusPlanned_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasCount() {
        return ((this.bitField0_ & 0x8) != 0);
      }
      
      public int getCount() {
        return this.count_;
      }
      
      public Builder setCount(int value) {
        this.bitField0_ |= 0x8;
        this.count_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearCount() {
        this.bitField0_ &= 0xFFFFFFF7;
        this.count_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasFractUp() {
        return ((this.bitField0_ & 0x10) != 0);
      }
      
      public int getFractUp() {
        return this.fractUp_;
      }
      
      public Builder setFractUp(int value) {
        this.bitField0_ |= 0x10;
        this.fractUp_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearFractUp() {
        this.bitField0_ &= 0xFFFFFFEF;
        this.fractUp_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasFractDown() {
        return ((this.bitField0_ & 0x20) != 0);
      }
      
      public int getFractDown() {
        return this.fractDown_;
      }
      
      public Builder setFractDown(int value) {
        this.bitField0_ |= 0x20;
        this.fractDown_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearFractDown() {
        this.bitField0_ &= 0xFFFFFFDF;
        this.fractDown_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasMeasure() {
        return ((this.bitField0_ & 0x40) != 0);
      }
      
      public int getMeasure() {
        return this.measure_;
      }
      
      public Builder setMeasure(int value) {
        this.bitField0_ |= 0x40;
        this.measure_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearMeasure() {
        this.bitField0_ &= 0xFFFFFFBF;
        this.measure_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasProcessingMode() {
        return ((this.bitField0_ & 0x80) != 0);
      }
      
      public int getProcessingMode() {
        return this.processingMode_;
      }
      
      public Builder setProcessingMode(int value) {
        this.bitField0_ |= 0x80;
        this.processingMode_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearProcessingMode() {
        this.bitField0_ &= 0xFFFFFF7F;
        this.processingMode_ = 0;
        onChanged();
        return this;
      }
      
      public boolean hasTimeoutOISM() {
        return ((this.bitField0_ & 0x100) != 0);
      }
      
      public int getTimeoutOISM() {
        return this.timeoutOISM_;
      }
      
      /**
       * TimeoutOISM is optional, so leaving it unset or clearing it does not affect isInitialized.
       */
      public Builder setTimeoutOISM(int value) {
        this.bitField0_ |= 0x100;
        this.timeoutOISM_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearTimeoutOISM() {
        this.bitField0_ &= 0xFFFFFEFF;
        this.timeoutOISM_ = 0;
        onChanged();
        return this;
      }
    }
  }
  
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public static interface PrCmdCheckMarkingCodeOrBuilder extends MessageOrBuilder {
    boolean hasQueryParams();
    
    PrCmdCommonSessionOuterClass.PrCmdCommonSession getQueryParams();
    
    PrCmdCommonSessionOuterClass.PrCmdCommonSessionOrBuilder getQueryParamsOrBuilder();
    
    boolean hasMarkFull();
    
    ByteString getMarkFull();
    
    boolean hasStatusPlanned();
    
    int getStatusPlanned();
    
    boolean hasCount();
    
    int getCount();
    
    boolean hasFractUp();
    
    int getFractUp();
    
    boolean hasFractDown();
    
    int getFractDown();
    
    boolean hasMeasure();
    
    int getMeasure();
    
    boolean hasProcessingMode();
    
    int getProcessingMode();
    
    boolean hasTimeoutOISM();
    
    int getTimeoutOISM();
  }
}
