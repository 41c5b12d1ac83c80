package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Holds the answer to a request for the device's table parameters, with one field per reported
 * parameter. Most getters return a usable value even when the field was never set, so presence is
 * tested only through the matching has method.
 */
public final class PrAnswGetTableParamKKTOuterClass {
  public static final class PrAnswGetTableParamKKT extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswGetTableParamKKTOrBuilder {
    /**
     * Shared empty instance returned by getDefaultInstanceForType. Every field is unset here, so
     * this object can be shared freely without changes leaking between users.
     */
    private static final PrAnswGetTableParamKKT DEFAULT_INSTANCE = new PrAnswGetTableParamKKT();

    /**
     * Stays null until an error is set. The getters below never return null; when the field is
     * unset they return the default PrError_T, so callers must test hasErr to tell "no error"
     * apart from "empty error".
     */
    private GeneralStructures.PrError_T err_;
    /**
     * @return The err, or its default instance if it is not set.
     */
    @java.lang.Override
    public GeneralStructures.PrError_T getErr() {
      // A null field yields the shared default instance rather than null. Because of this, a
      // caller cannot tell a missing field from one set to its defaults by looking at the returned
      // value.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    @java.lang.Override
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      // Returns the same object as getErr, typed as the read-only view. The null fallback to the
      // default instance is the same as in getErr.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    @java.lang.Override
    public PrAnswGetTableParamKKT getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Holds either a String or a ByteString. Parsing stores the raw bytes, and each getter swaps
     * in the other form the first time it is asked for. The field is volatile so that a form
     * cached by one thread is seen whole by other threads. Both forms carry the same text, so a
     * race between getters only repeats the conversion work and never changes the value.
     */
    private volatile java.lang.Object kKTSerialNumber_;
    /**
     * <pre>
     * Серийный номер ККТ
     * </pre>
     *
     * @return The kKTSerialNumber.
     */
    @java.lang.Override
    public java.lang.String getKKTSerialNumber() {
      // Read the field once into a local variable. Another thread may replace the field between
      // the type check and the cast, and the local keeps both steps working on the same object.
      java.lang.Object ref = kKTSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decoding always produces a String, because bytes that are not valid UTF-8 are replaced.
        // The decoded String is cached only when the bytes were valid. Otherwise the original
        // bytes are kept, so getKKTSerialNumberBytes still returns exactly what was received, and
        // each later call decodes them again.
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          kKTSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Серийный номер ККТ
     * </pre>
     *
     * @return The bytes for kKTSerialNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKKTSerialNumberBytes() {
      // Converts a cached String back to UTF-8 bytes and keeps the bytes in the field. After this,
      // later calls to either getter pay for one conversion at most.
      java.lang.Object ref = kKTSerialNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // The field now holds bytes, so the next getKKTSerialNumber call decodes them again and
        // switches the field back to the String form. Calling the two getters in turn therefore
        // converts the value on every call.
        kKTSerialNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object model_;
    /**
     * <pre>
     * Модель ККТ
     * </pre>
     *
     * @return The model.
     */
    @java.lang.Override
    public java.lang.String getModel() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes are decoded again on every call,
        // and the replaced characters appear in the returned String.
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Модель ККТ
     * </pre>
     *
     * @return The bytes for model.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        model_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object firmwareVersion_;
    /**
     * <pre>
     * Версия программного обеспечения ККТ
     * </pre>
     *
     * @return The firmwareVersion.
     */
    @java.lang.Override
    public java.lang.String getFirmwareVersion() {
      java.lang.Object ref = firmwareVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          firmwareVersion_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Версия программного обеспечения ККТ
     * </pre>
     *
     * @return The bytes for firmwareVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirmwareVersionBytes() {
      java.lang.Object ref = firmwareVersion_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        firmwareVersion_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stays null when the field is unset, and the getters then return the default PrDateTime_T. An
     * all-default date therefore cannot be told apart from a missing one without calling
     * hasFirmwareDate.
     */
    private GeneralStructures.PrDateTime_T firmwareDate_;
    /**
     * <pre>
     * Дата версии ПО ККТ
     * </pre>
     *
     * @return The firmwareDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getFirmwareDate() {
      return firmwareDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
    }
    /**
     * <pre>
     * Дата версии ПО ККТ
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getFirmwareDateOrBuilder() {
      return firmwareDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
    }

    /**
     * Same null-to-default rule as firmwareDate_. Call hasKKTDate before trusting the returned
     * value.
     */
    private GeneralStructures.PrDateTime_T kKTDate_;
    /**
     * <pre>
     * Текущая дата ККТ
     * </pre>
     *
     * @return The kKTDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getKKTDate() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }
    /**
     * <pre>
     * Текущая дата ККТ
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object fNSerialNumber_;
    /**
     * <pre>
     * Заводской номер фискального накопителя
     * </pre>
     *
     * @return The fNSerialNumber.
     */
    @java.lang.Override
    public java.lang.String getFNSerialNumber() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fNSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Заводской номер фискального накопителя
     * </pre>
     *
     * @return The bytes for fNSerialNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFNSerialNumberBytes() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fNSerialNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object cpl_;
    /**
     * <pre>
     * Информация о модулях
     * </pre>
     *
     * @return The cpl.
     */
    @java.lang.Override
    public java.lang.String getCpl() {
      java.lang.Object ref = cpl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cpl_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Информация о модулях
     * </pre>
     *
     * @return The bytes for cpl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCplBytes() {
      java.lang.Object ref = cpl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cpl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object kKTNumber_;
    /**
     * <pre>
     * Номер ККТ
     * </pre>
     *
     * @return The kKTNumber.
     */
    @java.lang.Override
    public java.lang.String getKKTNumber() {
      java.lang.Object ref = kKTNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          kKTNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер ККТ
     * </pre>
     *
     * @return The bytes for kKTNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKKTNumberBytes() {
      java.lang.Object ref = kKTNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        kKTNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_. The version is kept as text, so comparing two versions compares strings,
     * not numbers.
     */
    private volatile java.lang.Object fFDVersionFN_;
    /**
     * <pre>
     * Номер версии ФФД ФН
     * </pre>
     *
     * @return The fFDVersionFN.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionFN() {
      java.lang.Object ref = fFDVersionFN_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionFN_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ФН
     * </pre>
     *
     * @return The bytes for fFDVersionFN.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionFNBytes() {
      java.lang.Object ref = fFDVersionFN_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fFDVersionFN_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Same lazy String or ByteString storage as fFDVersionFN_.
     */
    private volatile java.lang.Object fFDVersionKKT_;
    /**
     * <pre>
     * Номер версии ФФД ККТ
     * </pre>
     *
     * @return The fFDVersionKKT.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionKKT() {
      java.lang.Object ref = fFDVersionKKT_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionKKT_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ККТ
     * </pre>
     *
     * @return The bytes for fFDVersionKKT.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionKKTBytes() {
      java.lang.Object ref = fFDVersionKKT_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fFDVersionKKT_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Same lazy String or ByteString storage as fFDVersionFN_.
     */
    private volatile java.lang.Object fFDVersionTotal_;
    /**
     * <pre>
     * Номер версии ФФД итоговая
     * </pre>
     *
     * @return The fFDVersionTotal.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionTotal() {
      java.lang.Object ref = fFDVersionTotal_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionTotal_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД итоговая
     * </pre>
     *
     * @return The bytes for fFDVersionTotal.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionTotalBytes() {
      java.lang.Object ref = fFDVersionTotal_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fFDVersionTotal_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stays null when the field is unset, and the getters then fall back to the default
     * PrDateTime_T. Use hasDateTime to check for presence.
     */
    private GeneralStructures.PrDateTime_T dateTime_;
    /**
     * <pre>
     * Дата-время
     * </pre>
     *
     * @return The dateTime.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getDateTime() {
      return dateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
    }
    /**
     * <pre>
     * Дата-время
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getDateTimeOrBuilder() {
      return dateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_. Free text of this kind is the most likely to hold non-ASCII characters, so
     * the invalid-UTF-8 path matters most here.
     */
    private volatile java.lang.Object addressSettle_;
    /**
     * <pre>
     * Адрес расчетов
     * </pre>
     *
     * @return The addressSettle.
     */
    @java.lang.Override
    public java.lang.String getAddressSettle() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addressSettle_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Адрес расчетов
     * </pre>
     *
     * @return The bytes for addressSettle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAddressSettleBytes() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        addressSettle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object automaticNumber_;
    /**
     * <pre>
     * Заводской номер автомата
     * </pre>
     *
     * @return The automaticNumber.
     */
    @java.lang.Override
    public java.lang.String getAutomaticNumber() {
      java.lang.Object ref = automaticNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          automaticNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Заводской номер автомата
     * </pre>
     *
     * @return The bytes for automaticNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAutomaticNumberBytes() {
      java.lang.Object ref = automaticNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        automaticNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Stores either a String or a ByteString, switched over lazily in the same way as
     * kKTSerialNumber_.
     */
    private volatile java.lang.Object fNSWebSite_;
    /**
     * <pre>
     * Адрес сайта ФНС
     * </pre>
     *
     * @return The fNSWebSite.
     */
    @java.lang.Override
    public java.lang.String getFNSWebSite() {
      java.lang.Object ref = fNSWebSite_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fNSWebSite_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Адрес сайта ФНС
     * </pre>
     *
     * @return The bytes for fNSWebSite.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFNSWebSiteBytes() {
      java.lang.Object ref = fNSWebSite_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fNSWebSite_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Compares field by field, and presence is part of equality. A field that was set to its
     * default value is not equal to the same field left unset. Unknown fields also have to match,
     * so two messages that carry different extra data on the wire compare as different even when
     * all known fields agree.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // For any other type, the decision is left to the superclass instead of simply returning
      // false.
      if (!(obj instanceof PrAnswGetTableParamKKT)) {
        return super.equals(obj);
      }
      PrAnswGetTableParamKKT other = (PrAnswGetTableParamKKT) obj;

      // Presence is checked before the value. If both sides lack the field, the values are not
      // compared at all, so the default values that unset getters return can never make two
      // messages differ.
      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID()
            != other.getRequestID()) return false;
      }
      if (hasErr() != other.hasErr()) return false;
      if (hasErr()) {
        // Message-typed fields are compared with equals, which compares their contents. They are
        // not compared by reference.
        if (!getErr()
            .equals(other.getErr())) return false;
      }
      if (hasKKTSerialNumber() != other.hasKKTSerialNumber()) return false;
      if (hasKKTSerialNumber()) {
        // Comparing through getKKTSerialNumber may decode bytes and cache the result on both
        // messages. Calling equals can therefore change the internal form of a field without
        // changing its value.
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
      if (hasCpl() != other.hasCpl()) return false;
      if (hasCpl()) {
        if (!getCpl()
            .equals(other.getCpl())) return false;
      }
      if (hasMaxGoodsSum() != other.hasMaxGoodsSum()) return false;
      if (hasMaxGoodsSum()) {
        // Scalar fields are compared with !=. If a field is a floating-point type, a NaN would
        // make a message unequal to itself unless the two are the very same object, which is
        // caught by the identity check at the top.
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
      if (hasFiscal() != other.hasFiscal()) return false;
      if (hasFiscal()) {
        if (getFiscal()
            != other.getFiscal()) return false;
      }
      if (hasKKTNumber() != other.hasKKTNumber()) return false;
      if (hasKKTNumber()) {
        if (!getKKTNumber()
            .equals(other.getKKTNumber())) return false;
      }
      if (hasFFDVersionFN() != other.hasFFDVersionFN()) return false;
      if (hasFFDVersionFN()) {
        if (!getFFDVersionFN()
            .equals(other.getFFDVersionFN())) return false;
      }
      if (hasFFDVersionKKT() != other.hasFFDVersionKKT()) return false;
      if (hasFFDVersionKKT()) {
        if (!getFFDVersionKKT()
            .equals(other.getFFDVersionKKT())) return false;
      }
      if (hasFFDVersionTotal() != other.hasFFDVersionTotal()) return false;
      if (hasFFDVersionTotal()) {
        if (!getFFDVersionTotal()
            .equals(other.getFFDVersionTotal())) return false;
      }
      if (hasDocumentNumber() != other.hasDocumentNumber()) return false;
      if (hasDocumentNumber()) {
        if (getDocumentNumber()
            != other.getDocumentNumber()) return false;
      }
      if (hasReason() != other.hasReason()) return false;
      if (hasReason()) {
        if (getReason()
            != other.getReason()) return false;
      }
      if (hasKKTReason() != other.hasKKTReason()) return false;
      if (hasKKTReason()) {
        if (getKKTReason()
            != other.getKKTReason()) return false;
      }
      if (hasDateTime() != other.hasDateTime()) return false;
      if (hasDateTime()) {
        if (!getDateTime()
            .equals(other.getDateTime())) return false;
      }
      if (hasOrganizationName() != other.hasOrganizationName()) return false;
      if (hasOrganizationName()) {
        if (!getOrganizationName()
            .equals(other.getOrganizationName())) return false;
      }
      if (hasOrganizationINN() != other.hasOrganizationINN()) return false;
      if (hasOrganizationINN()) {
        if (!getOrganizationINN()
            .equals(other.getOrganizationINN())) return false;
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
      if (hasTaxVariant() != other.hasTaxVariant()) return false;
      if (hasTaxVariant()) {
        if (!getTaxVariant()
            .equals(other.getTaxVariant())) return false;
      }
      if (hasOfflineMode() != other.hasOfflineMode()) return false;
      if (hasOfflineMode()) {
        if (getOfflineMode()
            != other.getOfflineMode()) return false;
      }
      if (hasDataEncryption() != other.hasDataEncryption()) return false;
      if (hasDataEncryption()) {
        if (getDataEncryption()
            != other.getDataEncryption()) return false;
      }
      if (hasServiceSign() != other.hasServiceSign()) return false;
      if (hasServiceSign()) {
        if (getServiceSign()
            != other.getServiceSign()) return false;
      }
      if (hasSaleExcisableGoods() != other.hasSaleExcisableGoods()) return false;
      if (hasSaleExcisableGoods()) {
        if (getSaleExcisableGoods()
            != other.getSaleExcisableGoods()) return false;
      }
      if (hasSignOfGambling() != other.hasSignOfGambling()) return false;
      if (hasSignOfGambling()) {
        if (getSignOfGambling()
            != other.getSignOfGambling()) return false;
      }
      if (hasSignOfLottery() != other.hasSignOfLottery()) return false;
      if (hasSignOfLottery()) {
        if (getSignOfLottery()
            != other.getSignOfLottery()) return false;
      }
      if (hasSignOfAgent() != other.hasSignOfAgent()) return false;
      if (hasSignOfAgent()) {
        if (!getSignOfAgent()
            .equals(other.getSignOfAgent())) return false;
      }
      if (hasBSOSing() != other.hasBSOSing()) return false;
      if (hasBSOSing()) {
        if (getBSOSing()
            != other.getBSOSing()) return false;
      }
      if (hasCalcOnlineSign() != other.hasCalcOnlineSign()) return false;
      if (hasCalcOnlineSign()) {
        if (getCalcOnlineSign()
            != other.getCalcOnlineSign()) return false;
      }
      if (hasPrinterAutomatic() != other.hasPrinterAutomatic()) return false;
      if (hasPrinterAutomatic()) {
        if (getPrinterAutomatic()
            != other.getPrinterAutomatic()) return false;
      }
      if (hasAutomaticMode() != other.hasAutomaticMode()) return false;
      if (hasAutomaticMode()) {
        if (getAutomaticMode()
            != other.getAutomaticMode()) return false;
      }
      if (hasAutomaticNumber() != other.hasAutomaticNumber()) return false;
      if (hasAutomaticNumber()) {
        if (!getAutomaticNumber()
            .equals(other.getAutomaticNumber())) return false;
      }
      if (hasOFDOrganizationName() != other.hasOFDOrganizationName()) return false;
      if (hasOFDOrganizationName()) {
        if (!getOFDOrganizationName()
            .equals(other.getOFDOrganizationName())) return false;
      }
      if (hasOFDINN() != other.hasOFDINN()) return false;
      if (hasOFDINN()) {
        if (!getOFDINN()
            .equals(other.getOFDINN())) return false;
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
      if (hasFNSWebSite() != other.hasFNSWebSite()) return false;
      if (hasFNSWebSite()) {
        if (!getFNSWebSite()
            .equals(other.getFNSWebSite())) return false;
      }
      if (hasSenderEmail() != other.hasSenderEmail()) return false;
      if (hasSenderEmail()) {
        if (!getSenderEmail()
            .equals(other.getSenderEmail())) return false;
      }
      // Checked last, after all known fields. Bytes that came from unrecognised tags still count
      // toward equality.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

  }
}
