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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrMarkingCodeCheckResultOuterClass {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_PrMarkingCodeCheckResult_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrMarkingCodeCheckResult_fieldAccessorTable;

   static {
      String[] descriptorData = {"\n\u001ePrMarkingCodeCheckResult.proto\"³\u0001\n\u0018PrMarkingCodeCheckResult\u0012\u0018\n\u0010StatusOISMAnswer\u0018\u0001 \u0002(\r\u0012\u0013\n\u000bMarkReqCode\u0018\u0002 \u0002(\r\u0012\u0012\n\nMarkReqRes\u0018\u0003 \u0002(\r\u0012\u0014\n\fMarkCheckRes\u0018\u0004 \u0002(\r\u0012\u0016\n\u000eProcessingMode\u0018\u0005 \u0002(\r\u0012\u0014\n\fMarkCodeType\u0018\u0006 \u0002(\r\u0012\u0010\n\bMarkCode\u0018\u0007 \u0002(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_PrMarkingCodeCheckResult_descriptor = getDescriptor().getMessageTypes().get(0);
      String[] internal_static_PrMarkingCodeCheckResult_descriptorData = {"StatusOISMAnswer", "MarkReqCode", "MarkReqRes", "MarkCheckRes", "ProcessingMode", "MarkCodeType", "MarkCode"};
      internal_static_PrMarkingCodeCheckResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrMarkingCodeCheckResult_descriptor, internal_static_PrMarkingCodeCheckResult_descriptorData);
   }

   private PrMarkingCodeCheckResultOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface PrMarkingCodeCheckResultOrBuilder extends MessageOrBuilder {
      boolean hasStatusOISMAnswer();

      int getStatusOISMAnswer();

      boolean hasMarkReqCode();

      int getMarkReqCode();

      boolean hasMarkReqRes();

      int getMarkReqRes();

      boolean hasMarkCheckRes();

      int getMarkCheckRes();

      boolean hasProcessingMode();

      int getProcessingMode();

      boolean hasMarkCodeType();

      int getMarkCodeType();

      boolean hasMarkCode();

      String getMarkCode();

      ByteString getMarkCodeBytes();
   }

   public static final class PrMarkingCodeCheckResult extends GeneratedMessageV3 implements PrMarkingCodeCheckResultOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int STATUSOISMANSWER_FIELD_NUMBER = 1;
      private int statusOISMAnswer_;
      public static final int MARKREQCODE_FIELD_NUMBER = 2;
      private int markReqCode_;
      public static final int MARKREQRES_FIELD_NUMBER = 3;
      private int markReqRes_;
      public static final int MARKCHECKRES_FIELD_NUMBER = 4;
      private int markCheckRes_;
      public static final int PROCESSINGMODE_FIELD_NUMBER = 5;
      private int processingMode_;
      public static final int MARKCODETYPE_FIELD_NUMBER = 6;
      private int markCodeType_;
      public static final int MARKCODE_FIELD_NUMBER = 7;
      private volatile Object markCode_;
      private byte memoizedIsInitialized = -1;
      private static final PrMarkingCodeCheckResult DEFAULT_INSTANCE = new PrMarkingCodeCheckResult();
      @Deprecated
      public static final Parser<PrMarkingCodeCheckResult> PARSER = new AbstractParser<PrMarkingCodeCheckResult>() {
         public PrMarkingCodeCheckResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PrMarkingCodeCheckResult(input, extensionRegistry);
         }
      };

      private PrMarkingCodeCheckResult(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private PrMarkingCodeCheckResult() {
         this.markCode_ = "";
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new PrMarkingCodeCheckResult();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private PrMarkingCodeCheckResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;

                  case 8:
                     this.bitField0_ |= 1;
                     this.statusOISMAnswer_ = input.readUInt32();
                     break;

                  case 16:
                     this.bitField0_ |= 2;
                     this.markReqCode_ = input.readUInt32();
                     break;

                  case 24:
                     this.bitField0_ |= 4;
                     this.markReqRes_ = input.readUInt32();
                     break;

                  case 32:
                     this.bitField0_ |= 8;
                     this.markCheckRes_ = input.readUInt32();
                     break;

                  case 40:
                     this.bitField0_ |= 16;
                     this.processingMode_ = input.readUInt32();
                     break;

                  case 48:
                     this.bitField0_ |= 32;
                     this.markCodeType_ = input.readUInt32();
                     break;

                  case 58:
                     ByteString bs = input.readBytes();
                     this.bitField0_ |= 64;
                     this.markCode_ = bs;
                     break;

                  default:
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return PrMarkingCodeCheckResultOuterClass.internal_static_PrMarkingCodeCheckResult_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return PrMarkingCodeCheckResultOuterClass.internal_static_PrMarkingCodeCheckResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.class, PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder.class);
      }

      public int getStatusOISMAnswer() {
         return this.statusOISMAnswer_;
      }

      public int getMarkReqCode() {
         return this.markReqCode_;
      }

      public int getMarkReqRes() {
         return this.markReqRes_;
      }

      public int getMarkCheckRes() {
         return this.markCheckRes_;
      }

      public int getProcessingMode() {
         return this.processingMode_;
      }

      public int getMarkCodeType() {
         return this.markCodeType_;
      }

      public String getMarkCode() {
         Object ref = this.markCode_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.markCode_ = s;
            }

            return s;
         }
      }

      public ByteString getMarkCodeBytes() {
         Object ref = this.markCode_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.markCode_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasStatusOISMAnswer() {
         return (this.bitField0_ & 1) != 0;
      }

      public boolean hasMarkReqCode() {
         return (this.bitField0_ & 2) != 0;
      }

      public boolean hasMarkReqRes() {
         return (this.bitField0_ & 4) != 0;
      }

      public boolean hasMarkCheckRes() {
         return (this.bitField0_ & 8) != 0;
      }

      public boolean hasProcessingMode() {
         return (this.bitField0_ & 16) != 0;
      }

      public boolean hasMarkCodeType() {
         return (this.bitField0_ & 32) != 0;
      }

      public boolean hasMarkCode() {
         return (this.bitField0_ & 64) != 0;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasStatusOISMAnswer() ||
                 !this.hasMarkReqCode() ||
                 !this.hasMarkReqRes() ||
                 !this.hasMarkCheckRes() ||
                 !this.hasProcessingMode() ||
                 !this.hasMarkCodeType() ||
                 !this.hasMarkCode()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeUInt32(1, this.statusOISMAnswer_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.markReqCode_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeUInt32(3, this.markReqRes_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeUInt32(4, this.markCheckRes_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeUInt32(5, this.processingMode_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeUInt32(6, this.markCodeType_);
         }

         if ((this.bitField0_ & 64) != 0) {
            GeneratedMessageV3.writeString(output, 7, this.markCode_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = (this.bitField0_ & 1) == 0 ? 0 : CodedOutputStream.computeUInt32Size(1, this.statusOISMAnswer_);

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeUInt32Size(2, this.markReqCode_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeUInt32Size(3, this.markReqRes_);
            }

            if ((this.bitField0_ & 8) != 0) {
               size += CodedOutputStream.computeUInt32Size(4, this.markCheckRes_);
            }

            if ((this.bitField0_ & 16) != 0) {
               size += CodedOutputStream.computeUInt32Size(5, this.processingMode_);
            }

            if ((this.bitField0_ & 32) != 0) {
               size += CodedOutputStream.computeUInt32Size(6, this.markCodeType_);
            }

            if ((this.bitField0_ & 64) != 0) {
               size += GeneratedMessageV3.computeStringSize(7, this.markCode_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult)) {
            return super.equals(obj);
         } else {
            PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult other = (PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult)obj;
            if (this.hasStatusOISMAnswer() != other.hasStatusOISMAnswer()) {
               return false;
            } else if (this.hasStatusOISMAnswer() && this.getStatusOISMAnswer() != other.getStatusOISMAnswer()) {
               return false;
            } else if (this.hasMarkReqCode() != other.hasMarkReqCode()) {
               return false;
            } else if (this.hasMarkReqCode() && this.getMarkReqCode() != other.getMarkReqCode()) {
               return false;
            } else if (this.hasMarkReqRes() != other.hasMarkReqRes()) {
               return false;
            } else if (this.hasMarkReqRes() && this.getMarkReqRes() != other.getMarkReqRes()) {
               return false;
            } else if (this.hasMarkCheckRes() != other.hasMarkCheckRes()) {
               return false;
            } else if (this.hasMarkCheckRes() && this.getMarkCheckRes() != other.getMarkCheckRes()) {
               return false;
            } else if (this.hasProcessingMode() != other.hasProcessingMode()) {
               return false;
            } else if (this.hasProcessingMode() && this.getProcessingMode() != other.getProcessingMode()) {
               return false;
            } else if (this.hasMarkCodeType() != other.hasMarkCodeType()) {
               return false;
            } else if (this.hasMarkCodeType() && this.getMarkCodeType() != other.getMarkCodeType()) {
               return false;
            } else if (this.hasMarkCode() != other.hasMarkCode()) {
               return false;
            } else if (this.hasMarkCode() && !this.getMarkCode().equals(other.getMarkCode())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();

            if (this.hasStatusOISMAnswer()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getStatusOISMAnswer();
            }

            if (this.hasMarkReqCode()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getMarkReqCode();
            }

            if (this.hasMarkReqRes()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getMarkReqRes();
            }

            if (this.hasMarkCheckRes()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getMarkCheckRes();
            }

            if (this.hasProcessingMode()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getProcessingMode();
            }

            if (this.hasMarkCodeType()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.getMarkCodeType();
            }

            if (this.hasMarkCode()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getMarkCode().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data, extensionRegistry);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data, extensionRegistry);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER).parseFrom(data, extensionRegistry);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder newBuilderForType() {
         return newBuilder();
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder newBuilder(PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder() : (new PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder()).mergeFrom(this);
      }

      public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder builder = new PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder(parent);
         return builder;
      }

      public static PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult> parser() {
         return PARSER;
      }

      public Parser<PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult> getParserForType() {
         return PARSER;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder> implements PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResultOrBuilder {
         private int bitField0_;
         private int statusOISMAnswer_;
         private int markReqCode_;
         private int markReqRes_;
         private int markCheckRes_;
         private int processingMode_;
         private int markCodeType_;
         private Object markCode_;

         public static final Descriptors.Descriptor getDescriptor() {
            return PrMarkingCodeCheckResultOuterClass.internal_static_PrMarkingCodeCheckResult_descriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrMarkingCodeCheckResultOuterClass.internal_static_PrMarkingCodeCheckResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.class, PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder.class);
         }

         private Builder() {
            this.markCode_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.markCode_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clear() {
            super.clear();
            this.statusOISMAnswer_ = 0;
            this.markReqCode_ = 0;
            this.markReqRes_ = 0;
            this.markCheckRes_ = 0;
            this.processingMode_ = 0;
            this.markCodeType_ = 0;
            this.markCode_ = "";
            this.bitField0_ &= -128;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return PrMarkingCodeCheckResultOuterClass.internal_static_PrMarkingCodeCheckResult_descriptor;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult getDefaultInstanceForType() {
            return PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.getDefaultInstance();
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult build() {
            PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult buildPartial() {
            PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult result = new PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;

            if ((from_bitField0_ & 1) != 0) {
               result.statusOISMAnswer_ = this.statusOISMAnswer_;
               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.markReqCode_ = this.markReqCode_;
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.markReqRes_ = this.markReqRes_;
               to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 8) != 0) {
               result.markCheckRes_ = this.markCheckRes_;
               to_bitField0_ |= 8;
            }

            if ((from_bitField0_ & 16) != 0) {
               result.processingMode_ = this.processingMode_;
               to_bitField0_ |= 16;
            }

            if ((from_bitField0_ & 32) != 0) {
               result.markCodeType_ = this.markCodeType_;
               to_bitField0_ |= 32;
            }

            if ((from_bitField0_ & 64) != 0) {
               to_bitField0_ |= 64;
            }

            result.markCode_ = this.markCode_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clone() {
            return super.clone();
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder mergeFrom(Message other) {
            if (other instanceof PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult) {
               return this.mergeFrom((PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder mergeFrom(PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult other) {
            if (other == PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatusOISMAnswer()) {
                  this.setStatusOISMAnswer(other.getStatusOISMAnswer());
               }

               if (other.hasMarkReqCode()) {
                  this.setMarkReqCode(other.getMarkReqCode());
               }

               if (other.hasMarkReqRes()) {
                  this.setMarkReqRes(other.getMarkReqRes());
               }

               if (other.hasMarkCheckRes()) {
                  this.setMarkCheckRes(other.getMarkCheckRes());
               }

               if (other.hasProcessingMode()) {
                  this.setProcessingMode(other.getProcessingMode());
               }

               if (other.hasMarkCodeType()) {
                  this.setMarkCodeType(other.getMarkCodeType());
               }

               if (other.hasMarkCode()) {
                  this.bitField0_ |= 64;
                  this.markCode_ = other.markCode_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            if (!this.hasStatusOISMAnswer()) {
               return false;
            } else if (!this.hasMarkReqCode()) {
               return false;
            } else if (!this.hasMarkReqRes()) {
               return false;
            } else if (!this.hasMarkCheckRes()) {
               return false;
            } else if (!this.hasProcessingMode()) {
               return false;
            } else if (!this.hasMarkCodeType()) {
               return false;
            } else {
               return this.hasMarkCode();
            }
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult parsedMessage = null;

            try {
               parsedMessage = (PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult)PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getStatusOISMAnswer() {
            return this.statusOISMAnswer_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setStatusOISMAnswer(int value) {
            this.bitField0_ |= 1;
            this.statusOISMAnswer_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearStatusOISMAnswer() {
            this.bitField0_ &= -2;
            this.statusOISMAnswer_ = 0;
            this.onChanged();
            return this;
         }

         public int getMarkReqCode() {
            return this.markReqCode_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkReqCode(int value) {
            this.bitField0_ |= 2;
            this.markReqCode_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearMarkReqCode() {
            this.bitField0_ &= -3;
            this.markReqCode_ = 0;
            this.onChanged();
            return this;
         }

         public int getMarkReqRes() {
            return this.markReqRes_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkReqRes(int value) {
            this.bitField0_ |= 4;
            this.markReqRes_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearMarkReqRes() {
            this.bitField0_ &= -5;
            this.markReqRes_ = 0;
            this.onChanged();
            return this;
         }

         public int getMarkCheckRes() {
            return this.markCheckRes_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkCheckRes(int value) {
            this.bitField0_ |= 8;
            this.markCheckRes_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearMarkCheckRes() {
            this.bitField0_ &= -9;
            this.markCheckRes_ = 0;
            this.onChanged();
            return this;
         }

         public int getProcessingMode() {
            return this.processingMode_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setProcessingMode(int value) {
            this.bitField0_ |= 16;
            this.processingMode_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearProcessingMode() {
            this.bitField0_ &= -17;
            this.processingMode_ = 0;
            this.onChanged();
            return this;
         }

         public int getMarkCodeType() {
            return this.markCodeType_;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkCodeType(int value) {
            this.bitField0_ |= 32;
            this.markCodeType_ = value;
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearMarkCodeType() {
            this.bitField0_ &= -33;
            this.markCodeType_ = 0;
            this.onChanged();
            return this;
         }

         public String getMarkCode() {
            Object ref = this.markCode_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.markCode_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getMarkCodeBytes() {
            Object ref = this.markCode_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.markCode_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkCode(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 64;
               this.markCode_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasMarkCheckRes() {
            return (this.bitField0_ & 8) != 0;
         }

         public boolean hasProcessingMode() {
            return (this.bitField0_ & 16) != 0;
         }

         public boolean hasMarkReqCode() {
            return (this.bitField0_ & 2) != 0;
         }

         public boolean hasStatusOISMAnswer() {
            return (this.bitField0_ & 1) != 0;
         }

         public boolean hasMarkReqRes() {
            return (this.bitField0_ & 4) != 0;
         }

         public boolean hasMarkCode() {
            return (this.bitField0_ & 64) != 0;
         }

         public boolean hasMarkCodeType() {
            return (this.bitField0_ & 32) != 0;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder clearMarkCode() {
            this.bitField0_ &= -65;
            this.markCode_ = PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.getDefaultInstance().getMarkCode();
            this.onChanged();
            return this;
         }

         public PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setMarkCodeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 64;
               this.markCode_ = value;
               this.onChanged();
               return this;
            }
         }

         public final PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
