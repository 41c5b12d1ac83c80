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

public final class PrCounters2OuterClass {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0011PrCounters2.proto\u001a\u0019PrCountersAttribute.proto\u001a\u001cPrCountersAttributeVat.proto\u001a\u001bPrCounterCorrOrUnsign.proto\"\u0095\u0003\n\u000bPrCounters2\u0012\r\n\u0005Count\u0018\u0001 \u0002(\r\u0012\"\n\u0004Sale\u0018\u0002 \u0002(\u000b2\u0014.PrCountersAttribute\u0012(\n\u0007SaleVat\u0018\u0003 \u0002(\u000b2\u0017.PrCountersAttributeVat\u0012(\n\nSaleReturn\u0018\u0004 \u0002(\u000b2\u0014.PrCountersAttribute\u0012.\n\rSaleReturnVat\u0018\u0005 \u0002(\u000b2\u0017.PrCountersAttributeVat\u0012!\n\u0003Buy\u0018\u0006 \u0002(\u000b2\u0014.PrCountersAttribute\u0012'\n\u0006BuyVat\u0018\u0007 \u0002(\u000b2\u0017.PrCountersAttributeVat\u0012'\n\tBuyReturn\u0018\b \u0002(\u000b2\u0014.PrCountersAttribute\u0012-\n\fBuyReturnVat\u0018\t \u0002(\u000b2\u0017.PrCountersAttributeVat\u0012+\n\u000bCorrections\u0018\n \u0002(\u000b2\u0016.PrCounterCorrOrUnsignB-\n+com.bifit.cashdesk.hardware.mercurius_proto"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PrCountersAttributeOuterClass.getDescriptor(), PrCountersAttributeVatOuterClass.getDescriptor(), PrCounterCorrOrUnsignOuterClass.getDescriptor()});
    }

    private static final Descriptors.Descriptor internal_static_PrCounters2_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PrCounters2_fieldAccessorTable;

    static {
        String[] fieldNames = {"Count", "Sale", "SaleVat", "SaleReturn", "SaleReturnVat", "Buy", "BuyVat", "BuyReturn", "BuyReturnVat", "Corrections"};
        internal_static_PrCounters2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PrCounters2_descriptor, fieldNames);
        PrCountersAttributeOuterClass.getDescriptor();
        PrCountersAttributeVatOuterClass.getDescriptor();
        PrCounterCorrOrUnsignOuterClass.getDescriptor();
    }

    private PrCounters2OuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface PrCounters2OrBuilder extends MessageOrBuilder {
        PrCountersAttributeOuterClass.PrCountersAttribute getBuy();

        PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder();

        PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn();

        PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyReturnVat();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyReturnVatOrBuilder();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyVat();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyVatOrBuilder();

        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getCorrections();

        PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getCorrectionsOrBuilder();

        int getCount();

        PrCountersAttributeOuterClass.PrCountersAttribute getSale();

        PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder();

        PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn();

        PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleReturnVat();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleReturnVatOrBuilder();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleVat();

        PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleVatOrBuilder();

        boolean hasBuy();

        boolean hasBuyReturn();

        boolean hasBuyReturnVat();

        boolean hasBuyVat();

        boolean hasCorrections();

        boolean hasCount();

        boolean hasSale();

        boolean hasSaleReturn();

        boolean hasSaleReturnVat();

        boolean hasSaleVat();
    }

    public static final class PrCounters2 extends GeneratedMessageV3 implements PrCounters2OrBuilder {
        public static final int BUYRETURNVAT_FIELD_NUMBER = 9;
        public static final int BUYRETURN_FIELD_NUMBER = 8;
        public static final int BUYVAT_FIELD_NUMBER = 7;
        public static final int BUY_FIELD_NUMBER = 6;
        public static final int CORRECTIONS_FIELD_NUMBER = 10;
        public static final int COUNT_FIELD_NUMBER = 1;
        public static final int SALERETURNVAT_FIELD_NUMBER = 5;
        public static final int SALERETURN_FIELD_NUMBER = 4;
        public static final int SALEVAT_FIELD_NUMBER = 3;
        public static final int SALE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final PrCounters2 DEFAULT_INSTANCE = new PrCounters2();
        @Deprecated
        public static final Parser<PrCounters2> PARSER = new AbstractParser<PrCounters2>() {
            @Override
            public PrCounters2 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PrCounters2(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0_;
        private PrCountersAttributeVatOuterClass.PrCountersAttributeVat buyReturnVat_;
        private PrCountersAttributeOuterClass.PrCountersAttribute buyReturn_;
        private PrCountersAttributeVatOuterClass.PrCountersAttributeVat buyVat_;
        private PrCountersAttributeOuterClass.PrCountersAttribute buy_;
        private PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign corrections_;
        private int count_;
        private byte memoizedIsInitialized;
        private PrCountersAttributeVatOuterClass.PrCountersAttributeVat saleReturnVat_;
        private PrCountersAttributeOuterClass.PrCountersAttribute saleReturn_;
        private PrCountersAttributeVatOuterClass.PrCountersAttributeVat saleVat_;
        private PrCountersAttributeOuterClass.PrCountersAttribute sale_;

        private PrCounters2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrCounters2OuterClass.internal_static_PrCounters2_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCounters2.class, Builder.class);
        }

        private PrCounters2() {
            this.memoizedIsInitialized = -1;
            this.count_ = 0;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PrCounters2();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PrCounters2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.count_ = codedInputStream.readUInt32();
                            } else if (readTag == 18) {
                                PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = (this.bitField0_ & 2) != 0 ? this.sale_.toBuilder() : null;
                                PrCountersAttributeOuterClass.PrCountersAttribute message = codedInputStream.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistryLite);
                                this.sale_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.sale_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (readTag == 26) {
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder subBuilder = (this.bitField0_ & 4) != 0 ? this.saleVat_.toBuilder() : null;
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat message = codedInputStream.readMessage(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.PARSER, extensionRegistryLite);
                                this.saleVat_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.saleVat_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (readTag == 34) {
                                PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = (this.bitField0_ & 8) != 0 ? this.saleReturn_.toBuilder() : null;
                                PrCountersAttributeOuterClass.PrCountersAttribute message = codedInputStream.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistryLite);
                                this.saleReturn_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.saleReturn_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                            } else if (readTag == 42) {
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder subBuilder = (this.bitField0_ & 16) != 0 ? this.saleReturnVat_.toBuilder() : null;
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat message = codedInputStream.readMessage(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.PARSER, extensionRegistryLite);
                                this.saleReturnVat_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.saleReturnVat_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 16;
                            } else if (readTag == 50) {
                                PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = (this.bitField0_ & 32) != 0 ? this.buy_.toBuilder() : null;
                                PrCountersAttributeOuterClass.PrCountersAttribute message = codedInputStream.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistryLite);
                                this.buy_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.buy_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 32;
                            } else if (readTag == 58) {
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder subBuilder = (this.bitField0_ & 64) != 0 ? this.buyVat_.toBuilder() : null;
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat message = codedInputStream.readMessage(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.PARSER, extensionRegistryLite);
                                this.buyVat_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.buyVat_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                            } else if (readTag == 66) {
                                PrCountersAttributeOuterClass.PrCountersAttribute.Builder subBuilder = (this.bitField0_ & 128) != 0 ? this.buyReturn_.toBuilder() : null;
                                PrCountersAttributeOuterClass.PrCountersAttribute message = codedInputStream.readMessage(PrCountersAttributeOuterClass.PrCountersAttribute.PARSER, extensionRegistryLite);
                                this.buyReturn_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.buyReturn_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 128;
                            } else if (readTag == 74) {
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder subBuilder = (this.bitField0_ & 256) != 0 ? this.buyReturnVat_.toBuilder() : null;
                                PrCountersAttributeVatOuterClass.PrCountersAttributeVat message = codedInputStream.readMessage(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.PARSER, extensionRegistryLite);
                                this.buyReturnVat_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.buyReturnVat_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 256;
                            } else if (readTag == 82) {
                                PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder subBuilder = (this.bitField0_ & 512) != 0 ? this.corrections_.toBuilder() : null;
                                PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign message = codedInputStream.readMessage(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.PARSER, extensionRegistryLite);
                                this.corrections_ = message;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message);
                                    this.corrections_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 512;
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (UninitializedMessageException e) {
                            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PrCounters2OuterClass.internal_static_PrCounters2_descriptor;
        }

        @Override
        public boolean hasCount() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getCount() {
            return this.count_;
        }

        @Override
        public boolean hasSale() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttribute getSale() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.sale_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.sale_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public boolean hasSaleVat() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleVat() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleVatOrBuilder() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public boolean hasSaleReturn() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.saleReturn_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.saleReturn_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public boolean hasSaleReturnVat() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleReturnVat() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleReturnVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleReturnVatOrBuilder() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleReturnVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public boolean hasBuy() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttribute getBuy() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buy_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buy_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public boolean hasBuyVat() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyVat() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyVatOrBuilder() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public boolean hasBuyReturn() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buyReturn_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder() {
            PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buyReturn_;
            return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
        }

        @Override
        public boolean hasBuyReturnVat() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyReturnVat() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyReturnVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyReturnVatOrBuilder() {
            PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyReturnVat_;
            return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
        }

        @Override
        public boolean hasCorrections() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getCorrections() {
            PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign = this.corrections_;
            return prCounterCorrOrUnsign == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : prCounterCorrOrUnsign;
        }

        @Override
        public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getCorrectionsOrBuilder() {
            PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign = this.corrections_;
            return prCounterCorrOrUnsign == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : prCounterCorrOrUnsign;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            if (!hasCount()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSale()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSaleVat()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSaleReturn()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSaleReturnVat()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBuy()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBuyVat()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBuyReturn()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasBuyReturnVat()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasCorrections()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getSale().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getSaleVat().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getSaleReturn().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getSaleReturnVat().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getBuy().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getBuyVat().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getBuyReturn().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getBuyReturnVat().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getCorrections().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeUInt32(1, this.count_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeMessage(2, getSale());
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeMessage(3, getSaleVat());
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeMessage(4, getSaleReturn());
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeMessage(5, getSaleReturnVat());
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeMessage(6, getBuy());
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeMessage(7, getBuyVat());
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputStream.writeMessage(8, getBuyReturn());
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputStream.writeMessage(9, getBuyReturnVat());
            }
            if ((this.bitField0_ & 512) != 0) {
                codedOutputStream.writeMessage(10, getCorrections());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.count_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(2, getSale());
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getSaleVat());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(4, getSaleReturn());
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getSaleReturnVat());
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeMessageSize(6, getBuy());
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeMessageSize(7, getBuyVat());
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputStream.computeMessageSize(8, getBuyReturn());
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputStream.computeMessageSize(9, getBuyReturnVat());
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputStream.computeMessageSize(10, getCorrections());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrCounters2)) {
                return super.equals(obj);
            }
            PrCounters2 prCounters2 = (PrCounters2) obj;
            if (hasCount() != prCounters2.hasCount()) {
                return false;
            }
            if ((hasCount() && getCount() != prCounters2.getCount()) || hasSale() != prCounters2.hasSale()) {
                return false;
            }
            if ((hasSale() && !getSale().equals(prCounters2.getSale())) || hasSaleVat() != prCounters2.hasSaleVat()) {
                return false;
            }
            if ((hasSaleVat() && !getSaleVat().equals(prCounters2.getSaleVat())) || hasSaleReturn() != prCounters2.hasSaleReturn()) {
                return false;
            }
            if ((hasSaleReturn() && !getSaleReturn().equals(prCounters2.getSaleReturn())) || hasSaleReturnVat() != prCounters2.hasSaleReturnVat()) {
                return false;
            }
            if ((hasSaleReturnVat() && !getSaleReturnVat().equals(prCounters2.getSaleReturnVat())) || hasBuy() != prCounters2.hasBuy()) {
                return false;
            }
            if ((hasBuy() && !getBuy().equals(prCounters2.getBuy())) || hasBuyVat() != prCounters2.hasBuyVat()) {
                return false;
            }
            if ((hasBuyVat() && !getBuyVat().equals(prCounters2.getBuyVat())) || hasBuyReturn() != prCounters2.hasBuyReturn()) {
                return false;
            }
            if ((hasBuyReturn() && !getBuyReturn().equals(prCounters2.getBuyReturn())) || hasBuyReturnVat() != prCounters2.hasBuyReturnVat()) {
                return false;
            }
            if ((hasBuyReturnVat() && !getBuyReturnVat().equals(prCounters2.getBuyReturnVat())) || hasCorrections() != prCounters2.hasCorrections()) {
                return false;
            }
            if ((!hasCorrections() || getCorrections().equals(prCounters2.getCorrections())) && this.unknownFields.equals(prCounters2.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasCount()) {
                hash = (((hash * 37) + 1) * 53) + getCount();
            }
            if (hasSale()) {
                hash = (((hash * 37) + 2) * 53) + getSale().hashCode();
            }
            if (hasSaleVat()) {
                hash = (((hash * 37) + 3) * 53) + getSaleVat().hashCode();
            }
            if (hasSaleReturn()) {
                hash = (((hash * 37) + 4) * 53) + getSaleReturn().hashCode();
            }
            if (hasSaleReturnVat()) {
                hash = (((hash * 37) + 5) * 53) + getSaleReturnVat().hashCode();
            }
            if (hasBuy()) {
                hash = (((hash * 37) + 6) * 53) + getBuy().hashCode();
            }
            if (hasBuyVat()) {
                hash = (((hash * 37) + 7) * 53) + getBuyVat().hashCode();
            }
            if (hasBuyReturn()) {
                hash = (((hash * 37) + 8) * 53) + getBuyReturn().hashCode();
            }
            if (hasBuyReturnVat()) {
                hash = (((hash * 37) + 9) * 53) + getBuyReturnVat().hashCode();
            }
            if (hasCorrections()) {
                hash = (((hash * 37) + 10) * 53) + getCorrections().hashCode();
            }
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static PrCounters2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static PrCounters2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PrCounters2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static PrCounters2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PrCounters2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PrCounters2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static PrCounters2 parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PrCounters2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCounters2 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PrCounters2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PrCounters2 parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PrCounters2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PrCounters2 prCounters2) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prCounters2);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static PrCounters2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrCounters2> parser() {
            return PARSER;
        }

        @Override
        public Parser<PrCounters2> getParserForType() {
            return PARSER;
        }

        @Override
        public PrCounters2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PrCounters2OrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyBuilder_;
            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyReturnBuilder_;
            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyReturnVatBuilder_;
            private PrCountersAttributeVatOuterClass.PrCountersAttributeVat buyReturnVat_;
            private PrCountersAttributeOuterClass.PrCountersAttribute buyReturn_;
            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyVatBuilder_;
            private PrCountersAttributeVatOuterClass.PrCountersAttributeVat buyVat_;
            private PrCountersAttributeOuterClass.PrCountersAttribute buy_;
            private SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> correctionsBuilder_;
            private PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign corrections_;
            private int count_;
            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleBuilder_;
            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleReturnBuilder_;
            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleReturnVatBuilder_;
            private PrCountersAttributeVatOuterClass.PrCountersAttributeVat saleReturnVat_;
            private PrCountersAttributeOuterClass.PrCountersAttribute saleReturn_;
            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleVatBuilder_;
            private PrCountersAttributeVatOuterClass.PrCountersAttributeVat saleVat_;
            private PrCountersAttributeOuterClass.PrCountersAttribute sale_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PrCounters2OuterClass.internal_static_PrCounters2_descriptor;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.count_ = 0;
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleBuilder = this.saleBuilder_;
                if (saleBuilder == null) {
                    this.sale_ = null;
                } else {
                    saleBuilder.clear();
                }
                this.bitField0_ &= -3;
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleVatBuilder = this.saleVatBuilder_;
                if (saleVatBuilder == null) {
                    this.saleVat_ = null;
                } else {
                    saleVatBuilder.clear();
                }
                this.bitField0_ &= -5;
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleReturnBuilder = this.saleReturnBuilder_;
                if (saleReturnBuilder == null) {
                    this.saleReturn_ = null;
                } else {
                    saleReturnBuilder.clear();
                }
                this.bitField0_ &= -9;
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleReturnVatBuilder = this.saleReturnVatBuilder_;
                if (saleReturnVatBuilder == null) {
                    this.saleReturnVat_ = null;
                } else {
                    saleReturnVatBuilder.clear();
                }
                this.bitField0_ &= -17;
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyBuilder = this.buyBuilder_;
                if (buyBuilder == null) {
                    this.buy_ = null;
                } else {
                    buyBuilder.clear();
                }
                this.bitField0_ &= -33;
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyVatBuilder = this.buyVatBuilder_;
                if (buyVatBuilder == null) {
                    this.buyVat_ = null;
                } else {
                    buyVatBuilder.clear();
                }
                this.bitField0_ &= -65;
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyReturnBuilder = this.buyReturnBuilder_;
                if (buyReturnBuilder == null) {
                    this.buyReturn_ = null;
                } else {
                    buyReturnBuilder.clear();
                }
                this.bitField0_ &= -129;
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyReturnVatBuilder = this.buyReturnVatBuilder_;
                if (buyReturnVatBuilder == null) {
                    this.buyReturnVat_ = null;
                } else {
                    buyReturnVatBuilder.clear();
                }
                this.bitField0_ &= -257;
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> correctionsBuilder = this.correctionsBuilder_;
                if (correctionsBuilder == null) {
                    this.corrections_ = null;
                } else {
                    correctionsBuilder.clear();
                }
                this.bitField0_ &= -513;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PrCounters2OuterClass.internal_static_PrCounters2_descriptor;
            }

            @Override
            public PrCounters2 getDefaultInstanceForType() {
                return PrCounters2.getDefaultInstance();
            }

            @Override
            public PrCounters2 build() {
                PrCounters2 prCounters2 = buildPartial();
                if (!prCounters2.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(prCounters2);
                }
                return prCounters2;
            }

            @Override
            public PrCounters2 buildPartial() {
                PrCounters2 prCounters2 = new PrCounters2(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    prCounters2.count_ = this.count_;
                    toBitField0 = 1;
                }
                if ((fromBitField0 & 2) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleBuilder = this.saleBuilder_;
                    if (saleBuilder == null) {
                        prCounters2.sale_ = this.sale_;
                    } else {
                        prCounters2.sale_ = saleBuilder.build();
                    }
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 4) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleVatBuilder = this.saleVatBuilder_;
                    if (saleVatBuilder == null) {
                        prCounters2.saleVat_ = this.saleVat_;
                    } else {
                        prCounters2.saleVat_ = saleVatBuilder.build();
                    }
                    toBitField0 |= 4;
                }
                if ((fromBitField0 & 8) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> saleReturnBuilder = this.saleReturnBuilder_;
                    if (saleReturnBuilder == null) {
                        prCounters2.saleReturn_ = this.saleReturn_;
                    } else {
                        prCounters2.saleReturn_ = saleReturnBuilder.build();
                    }
                    toBitField0 |= 8;
                }
                if ((fromBitField0 & 16) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> saleReturnVatBuilder = this.saleReturnVatBuilder_;
                    if (saleReturnVatBuilder == null) {
                        prCounters2.saleReturnVat_ = this.saleReturnVat_;
                    } else {
                        prCounters2.saleReturnVat_ = saleReturnVatBuilder.build();
                    }
                    toBitField0 |= 16;
                }
                if ((fromBitField0 & 32) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyBuilder = this.buyBuilder_;
                    if (buyBuilder == null) {
                        prCounters2.buy_ = this.buy_;
                    } else {
                        prCounters2.buy_ = buyBuilder.build();
                    }
                    toBitField0 |= 32;
                }
                if ((fromBitField0 & 64) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyVatBuilder = this.buyVatBuilder_;
                    if (buyVatBuilder == null) {
                        prCounters2.buyVat_ = this.buyVat_;
                    } else {
                        prCounters2.buyVat_ = buyVatBuilder.build();
                    }
                    toBitField0 |= 64;
                }
                if ((fromBitField0 & 128) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> buyReturnBuilder = this.buyReturnBuilder_;
                    if (buyReturnBuilder == null) {
                        prCounters2.buyReturn_ = this.buyReturn_;
                    } else {
                        prCounters2.buyReturn_ = buyReturnBuilder.build();
                    }
                    toBitField0 |= 128;
                }
                if ((fromBitField0 & 256) != 0) {
                    SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> buyReturnVatBuilder = this.buyReturnVatBuilder_;
                    if (buyReturnVatBuilder == null) {
                        prCounters2.buyReturnVat_ = this.buyReturnVat_;
                    } else {
                        prCounters2.buyReturnVat_ = buyReturnVatBuilder.build();
                    }
                    toBitField0 |= 256;
                }
                if ((fromBitField0 & 512) != 0) {
                    SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> correctionsBuilder = this.correctionsBuilder_;
                    if (correctionsBuilder == null) {
                        prCounters2.corrections_ = this.corrections_;
                    } else {
                        prCounters2.corrections_ = correctionsBuilder.build();
                    }
                    toBitField0 |= 512;
                }
                prCounters2.bitField0_ = toBitField0;
                onBuilt();
                return prCounters2;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PrCounters2OuterClass.internal_static_PrCounters2_fieldAccessorTable.ensureFieldAccessorsInitialized(PrCounters2.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (PrCounters2.alwaysUseFieldBuilders) {
                    getSaleFieldBuilder();
                    getSaleVatFieldBuilder();
                    getSaleReturnFieldBuilder();
                    getSaleReturnVatFieldBuilder();
                    getBuyFieldBuilder();
                    getBuyVatFieldBuilder();
                    getBuyReturnFieldBuilder();
                    getBuyReturnVatFieldBuilder();
                    getCorrectionsFieldBuilder();
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof PrCounters2) {
                    return mergeFrom((PrCounters2) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(PrCounters2 prCounters2) {
                if (prCounters2 == PrCounters2.getDefaultInstance()) {
                    return this;
                }
                if (prCounters2.hasCount()) {
                    setCount(prCounters2.getCount());
                }
                if (prCounters2.hasSale()) {
                    mergeSale(prCounters2.getSale());
                }
                if (prCounters2.hasSaleVat()) {
                    mergeSaleVat(prCounters2.getSaleVat());
                }
                if (prCounters2.hasSaleReturn()) {
                    mergeSaleReturn(prCounters2.getSaleReturn());
                }
                if (prCounters2.hasSaleReturnVat()) {
                    mergeSaleReturnVat(prCounters2.getSaleReturnVat());
                }
                if (prCounters2.hasBuy()) {
                    mergeBuy(prCounters2.getBuy());
                }
                if (prCounters2.hasBuyVat()) {
                    mergeBuyVat(prCounters2.getBuyVat());
                }
                if (prCounters2.hasBuyReturn()) {
                    mergeBuyReturn(prCounters2.getBuyReturn());
                }
                if (prCounters2.hasBuyReturnVat()) {
                    mergeBuyReturnVat(prCounters2.getBuyReturnVat());
                }
                if (prCounters2.hasCorrections()) {
                    mergeCorrections(prCounters2.getCorrections());
                }
                mergeUnknownFields(prCounters2.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasCount()) {
                    return false;
                }
                if (!hasSale()) {
                    return false;
                }
                if (!hasSaleVat()) {
                    return false;
                }
                if (!hasSaleReturn()) {
                    return false;
                }
                if (!hasSaleReturnVat()) {
                    return false;
                }
                if (!hasBuy()) {
                    return false;
                }
                if (!hasBuyVat()) {
                    return false;
                }
                if (!hasBuyReturn()) {
                    return false;
                }
                if (!hasBuyReturnVat()) {
                    return false;
                }
                if (!hasCorrections()) {
                    return false;
                }
                if (!getSale().isInitialized()) {
                    return false;
                }
                if (!getSaleVat().isInitialized()) {
                    return false;
                }
                if (!getSaleReturn().isInitialized()) {
                    return false;
                }
                if (!getSaleReturnVat().isInitialized()) {
                    return false;
                }
                if (!getBuy().isInitialized()) {
                    return false;
                }
                if (!getBuyVat().isInitialized()) {
                    return false;
                }
                if (!getBuyReturn().isInitialized()) {
                    return false;
                }
                if (!getBuyReturnVat().isInitialized()) {
                    return false;
                }
                if (!getCorrections().isInitialized()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PrCounters2 unfinished = null;
                PrCounters2 parsed;
                try {
                    try {
                        parsed = PrCounters2.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (PrCounters2) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was read before the failure
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public boolean hasCount() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getCount() {
                return this.count_;
            }

            public Builder setCount(int count) {
                this.bitField0_ |= 1;
                this.count_ = count;
                onChanged();
                return this;
            }

            public Builder clearCount() {
                this.bitField0_ &= -2;
                this.count_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSale() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttribute getSale() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.sale_;
                    return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setSale(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttribute.getClass();
                    this.sale_ = prCountersAttribute;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttribute);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setSale(PrCountersAttributeOuterClass.PrCountersAttribute.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.sale_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeSale(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute current = this.sale_;
                    if ((this.bitField0_ & 2) == 0 || current == null || current == PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
                        this.sale_ = prCountersAttribute;
                    } else {
                        this.sale_ = PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(current).mergeFrom(prCountersAttribute).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttribute);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearSale() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.sale_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getSaleBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (PrCountersAttributeOuterClass.PrCountersAttribute.Builder) getSaleFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.sale_;
                return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
            }

            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> getSaleFieldBuilder() {
                if (this.saleBuilder_ == null) {
                    this.saleBuilder_ = new SingleFieldBuilderV3<>(getSale(), getParentForChildren(), isClean());
                    this.sale_ = null;
                }
                return this.saleBuilder_;
            }

            @Override
            public boolean hasSaleVat() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleVat_;
                    return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setSaleVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttributeVat.getClass();
                    this.saleVat_ = prCountersAttributeVat;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttributeVat);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setSaleVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleVat_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeSaleVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat current = this.saleVat_;
                    if ((this.bitField0_ & 4) == 0 || current == null || current == PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance()) {
                        this.saleVat_ = prCountersAttributeVat;
                    } else {
                        this.saleVat_ = PrCountersAttributeVatOuterClass.PrCountersAttributeVat.newBuilder(current).mergeFrom(prCountersAttributeVat).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttributeVat);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearSaleVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleVat_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder getSaleVatBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder) getSaleVatFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleVatOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleVatBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleVat_;
                return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
            }

            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> getSaleVatFieldBuilder() {
                if (this.saleVatBuilder_ == null) {
                    this.saleVatBuilder_ = new SingleFieldBuilderV3<>(getSaleVat(), getParentForChildren(), isClean());
                    this.saleVat_ = null;
                }
                return this.saleVatBuilder_;
            }

            @Override
            public boolean hasSaleReturn() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttribute getSaleReturn() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.saleReturn_;
                    return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setSaleReturn(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttribute.getClass();
                    this.saleReturn_ = prCountersAttribute;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttribute);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setSaleReturn(PrCountersAttributeOuterClass.PrCountersAttribute.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleReturn_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder mergeSaleReturn(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute current = this.saleReturn_;
                    if ((this.bitField0_ & 8) == 0 || current == null || current == PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
                        this.saleReturn_ = prCountersAttribute;
                    } else {
                        this.saleReturn_ = PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(current).mergeFrom(prCountersAttribute).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttribute);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder clearSaleReturn() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleReturn_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getSaleReturnBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return (PrCountersAttributeOuterClass.PrCountersAttribute.Builder) getSaleReturnFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getSaleReturnOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.saleReturnBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.saleReturn_;
                return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
            }

            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> getSaleReturnFieldBuilder() {
                if (this.saleReturnBuilder_ == null) {
                    this.saleReturnBuilder_ = new SingleFieldBuilderV3<>(getSaleReturn(), getParentForChildren(), isClean());
                    this.saleReturn_ = null;
                }
                return this.saleReturnBuilder_;
            }

            @Override
            public boolean hasSaleReturnVat() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getSaleReturnVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleReturnVat_;
                    return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setSaleReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttributeVat.getClass();
                    this.saleReturnVat_ = prCountersAttributeVat;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttributeVat);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setSaleReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleReturnVat_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder mergeSaleReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat current = this.saleReturnVat_;
                    if ((this.bitField0_ & 16) == 0 || current == null || current == PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance()) {
                        this.saleReturnVat_ = prCountersAttributeVat;
                    } else {
                        this.saleReturnVat_ = PrCountersAttributeVatOuterClass.PrCountersAttributeVat.newBuilder(current).mergeFrom(prCountersAttributeVat).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttributeVat);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder clearSaleReturnVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.saleReturnVat_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder getSaleReturnVatBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return (PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder) getSaleReturnVatFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getSaleReturnVatOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.saleReturnVatBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.saleReturnVat_;
                return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
            }

            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> getSaleReturnVatFieldBuilder() {
                if (this.saleReturnVatBuilder_ == null) {
                    this.saleReturnVatBuilder_ = new SingleFieldBuilderV3<>(getSaleReturnVat(), getParentForChildren(), isClean());
                    this.saleReturnVat_ = null;
                }
                return this.saleReturnVatBuilder_;
            }

            @Override
            public boolean hasBuy() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttribute getBuy() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buy_;
                    return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setBuy(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttribute.getClass();
                    this.buy_ = prCountersAttribute;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttribute);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder setBuy(PrCountersAttributeOuterClass.PrCountersAttribute.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buy_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder mergeBuy(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute current = this.buy_;
                    if ((this.bitField0_ & 32) == 0 || current == null || current == PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
                        this.buy_ = prCountersAttribute;
                    } else {
                        this.buy_ = PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(current).mergeFrom(prCountersAttribute).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttribute);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder clearBuy() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buy_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getBuyBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return (PrCountersAttributeOuterClass.PrCountersAttribute.Builder) getBuyFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buy_;
                return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
            }

            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> getBuyFieldBuilder() {
                if (this.buyBuilder_ == null) {
                    this.buyBuilder_ = new SingleFieldBuilderV3<>(getBuy(), getParentForChildren(), isClean());
                    this.buy_ = null;
                }
                return this.buyBuilder_;
            }

            @Override
            public boolean hasBuyVat() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyVat_;
                    return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setBuyVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttributeVat.getClass();
                    this.buyVat_ = prCountersAttributeVat;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttributeVat);
                }
                this.bitField0_ |= 64;
                return this;
            }

            public Builder setBuyVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyVat_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            public Builder mergeBuyVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat current = this.buyVat_;
                    if ((this.bitField0_ & 64) == 0 || current == null || current == PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance()) {
                        this.buyVat_ = prCountersAttributeVat;
                    } else {
                        this.buyVat_ = PrCountersAttributeVatOuterClass.PrCountersAttributeVat.newBuilder(current).mergeFrom(prCountersAttributeVat).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttributeVat);
                }
                this.bitField0_ |= 64;
                return this;
            }

            public Builder clearBuyVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyVat_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder getBuyVatBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return (PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder) getBuyVatFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyVatOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyVatBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyVat_;
                return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
            }

            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> getBuyVatFieldBuilder() {
                if (this.buyVatBuilder_ == null) {
                    this.buyVatBuilder_ = new SingleFieldBuilderV3<>(getBuyVat(), getParentForChildren(), isClean());
                    this.buyVat_ = null;
                }
                return this.buyVatBuilder_;
            }

            @Override
            public boolean hasBuyReturn() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttribute getBuyReturn() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buyReturn_;
                    return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setBuyReturn(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttribute.getClass();
                    this.buyReturn_ = prCountersAttribute;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttribute);
                }
                this.bitField0_ |= 128;
                return this;
            }

            public Builder setBuyReturn(PrCountersAttributeOuterClass.PrCountersAttribute.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyReturn_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 128;
                return this;
            }

            public Builder mergeBuyReturn(PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute) {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeOuterClass.PrCountersAttribute current = this.buyReturn_;
                    if ((this.bitField0_ & 128) == 0 || current == null || current == PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance()) {
                        this.buyReturn_ = prCountersAttribute;
                    } else {
                        this.buyReturn_ = PrCountersAttributeOuterClass.PrCountersAttribute.newBuilder(current).mergeFrom(prCountersAttribute).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttribute);
                }
                this.bitField0_ |= 128;
                return this;
            }

            public Builder clearBuyReturn() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyReturn_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -129;
                return this;
            }

            public PrCountersAttributeOuterClass.PrCountersAttribute.Builder getBuyReturnBuilder() {
                this.bitField0_ |= 128;
                onChanged();
                return (PrCountersAttributeOuterClass.PrCountersAttribute.Builder) getBuyReturnFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder getBuyReturnOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> singleFieldBuilderV3 = this.buyReturnBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeOuterClass.PrCountersAttribute prCountersAttribute = this.buyReturn_;
                return prCountersAttribute == null ? PrCountersAttributeOuterClass.PrCountersAttribute.getDefaultInstance() : prCountersAttribute;
            }

            private SingleFieldBuilderV3<PrCountersAttributeOuterClass.PrCountersAttribute, PrCountersAttributeOuterClass.PrCountersAttribute.Builder, PrCountersAttributeOuterClass.PrCountersAttributeOrBuilder> getBuyReturnFieldBuilder() {
                if (this.buyReturnBuilder_ == null) {
                    this.buyReturnBuilder_ = new SingleFieldBuilderV3<>(getBuyReturn(), getParentForChildren(), isClean());
                    this.buyReturn_ = null;
                }
                return this.buyReturnBuilder_;
            }

            @Override
            public boolean hasBuyReturnVat() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat getBuyReturnVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyReturnVat_;
                    return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setBuyReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCountersAttributeVat.getClass();
                    this.buyReturnVat_ = prCountersAttributeVat;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCountersAttributeVat);
                }
                this.bitField0_ |= 256;
                return this;
            }

            public Builder setBuyReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder builder) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyReturnVat_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 256;
                return this;
            }

            public Builder mergeBuyReturnVat(PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat) {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCountersAttributeVatOuterClass.PrCountersAttributeVat current = this.buyReturnVat_;
                    if ((this.bitField0_ & 256) == 0 || current == null || current == PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance()) {
                        this.buyReturnVat_ = prCountersAttributeVat;
                    } else {
                        this.buyReturnVat_ = PrCountersAttributeVatOuterClass.PrCountersAttributeVat.newBuilder(current).mergeFrom(prCountersAttributeVat).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCountersAttributeVat);
                }
                this.bitField0_ |= 256;
                return this;
            }

            public Builder clearBuyReturnVat() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.buyReturnVat_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -257;
                return this;
            }

            public PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder getBuyReturnVatBuilder() {
                this.bitField0_ |= 256;
                onChanged();
                return (PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder) getBuyReturnVatFieldBuilder().getBuilder();
            }

            @Override
            public PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder getBuyReturnVatOrBuilder() {
                SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> singleFieldBuilderV3 = this.buyReturnVatBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCountersAttributeVatOuterClass.PrCountersAttributeVat prCountersAttributeVat = this.buyReturnVat_;
                return prCountersAttributeVat == null ? PrCountersAttributeVatOuterClass.PrCountersAttributeVat.getDefaultInstance() : prCountersAttributeVat;
            }

            private SingleFieldBuilderV3<PrCountersAttributeVatOuterClass.PrCountersAttributeVat, PrCountersAttributeVatOuterClass.PrCountersAttributeVat.Builder, PrCountersAttributeVatOuterClass.PrCountersAttributeVatOrBuilder> getBuyReturnVatFieldBuilder() {
                if (this.buyReturnVatBuilder_ == null) {
                    this.buyReturnVatBuilder_ = new SingleFieldBuilderV3<>(getBuyReturnVat(), getParentForChildren(), isClean());
                    this.buyReturnVat_ = null;
                }
                return this.buyReturnVatBuilder_;
            }

            @Override
            public boolean hasCorrections() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign getCorrections() {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign = this.corrections_;
                    return prCounterCorrOrUnsign == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : prCounterCorrOrUnsign;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setCorrections(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign) {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    prCounterCorrOrUnsign.getClass();
                    this.corrections_ = prCounterCorrOrUnsign;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(prCounterCorrOrUnsign);
                }
                this.bitField0_ |= 512;
                return this;
            }

            public Builder setCorrections(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder builder) {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.corrections_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 512;
                return this;
            }

            public Builder mergeCorrections(PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign) {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign current = this.corrections_;
                    if ((this.bitField0_ & 512) == 0 || current == null || current == PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance()) {
                        this.corrections_ = prCounterCorrOrUnsign;
                    } else {
                        this.corrections_ = PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.newBuilder(current).mergeFrom(prCounterCorrOrUnsign).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(prCounterCorrOrUnsign);
                }
                this.bitField0_ |= 512;
                return this;
            }

            public Builder clearCorrections() {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.corrections_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -513;
                return this;
            }

            public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder getCorrectionsBuilder() {
                this.bitField0_ |= 512;
                onChanged();
                return (PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder) getCorrectionsFieldBuilder().getBuilder();
            }

            @Override
            public PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder getCorrectionsOrBuilder() {
                SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> singleFieldBuilderV3 = this.correctionsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign prCounterCorrOrUnsign = this.corrections_;
                return prCounterCorrOrUnsign == null ? PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.getDefaultInstance() : prCounterCorrOrUnsign;
            }

            private SingleFieldBuilderV3<PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsign.Builder, PrCounterCorrOrUnsignOuterClass.PrCounterCorrOrUnsignOrBuilder> getCorrectionsFieldBuilder() {
                if (this.correctionsBuilder_ == null) {
                    this.correctionsBuilder_ = new SingleFieldBuilderV3<>(getCorrections(), getParentForChildren(), isClean());
                    this.corrections_ = null;
                }
                return this.correctionsBuilder_;
            }
        }
    }
}
