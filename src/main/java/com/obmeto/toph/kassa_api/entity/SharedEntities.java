/*
 * Maps integer result codes and wire strings to enum constants, and defines Parcelable objects for
 * an activation token, a single transaction and a page of transactions. Each Parcelable writes and
 * reads its fields in one fixed order, so a writer and its reader must change together. Versioned
 * parts go through ParcelBlocks with a numeric version tag. The static writeContents and
 * readContents methods expose the private field routines, and readFields uses the version to
 * decide which fields are present. Transaction writes a fixed prefix, then an optional 8-digit
 * terminal id, then an optional version-2 block; its reader tells the terminal id apart by its
 * format.
 */
package com.obmeto.toph.kassa_api.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.interop.PagedTransactionsParcelBlock;

import app.parcel.ParcelBlocks;

import support.ComScannerState;
import support.ActionNomenclatureDao;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.stream.Collectors;

public final class SharedEntities {

    /**
     * ISO 4217 numeric code for the Russian ruble, an int like Transaction.currencyCode.
     */
    public static final int ISO_RUB = 643;

    public enum ResultCode {
        SUCCESS(200),
        BAD_REQUEST(400),
        UNAUTHORISED(401),
        FORBIDDEN(403),
        NOT_FOUND(404),
        CONFLICT(409),
        CANCELED(410),
        ACTIVATION_REQUIRED(412),
        PAYMENT_IN_CLOSED_BATCH(430),
        SERVER_ERROR(500),
        INCOMPATIBLE_VERSION(2020),
        APPLICATION_NOT_FOUND(9000),
        UNKNOWN_RESULT(9001),
        POS_PROCESS_FAILED(0),
        POS_PROCESS_OK(-1),
        BAD_STATE_CREATE_TRANSACTION(4040);

        /**
         * Built once at class initialization from every constant, keyed by its value.
         * Collectors.toMap throws on a duplicate key, so each value must stay distinct or the enum
         * fails to load.
         */
        public static final Map<Integer, ResultCode> byValue =
                Collections.unmodifiableMap(EnumSet.allOf(ResultCode.class)
                        .stream()
                        .collect(Collectors.toMap(ResultCode::getValue, ResultCode::normalize)));

        /**
         * Identity function, used only as the value mapper when byValue is built.
         */
        public static ResultCode normalize(ResultCode code) {
            return code;
        }

        public int value;

        ResultCode(int value) {
            this.value = value;
        }

        /**
         * Unknown codes fall back to UNKNOWN_RESULT rather than null. For example, find(418) gives
         * UNKNOWN_RESULT, while find(-1) gives POS_PROCESS_OK.
         */
        public static ResultCode find(int value) {
            return byValue.getOrDefault(value, UNKNOWN_RESULT);
        }

        public int getValue() {
            return this.value;
        }
    }

    //Transaction statuses
    public enum TransactionStatus {
        NEW("new"),
        APPROVED("approved"),
        DECLINED("declined"),
        CANCELED("canceled"),
        FAILED("failed"),
        PARTIALLY_CANCELED("partiallyCanceled");

        /**
         * Keyed by the wire string, not by the constant name.
         */
        public static final Map<String, TransactionStatus> byValue =
                Collections.unmodifiableMap(EnumSet.allOf(SharedEntities.TransactionStatus.class)
                        .stream()
                        .collect(Collectors.toMap(SharedEntities.TransactionStatus::getValue, SharedEntities.TransactionStatus::normalize)));
        public String value;

        TransactionStatus(String value) {
            this.value = value;
        }

        public static TransactionStatus normalize(TransactionStatus status) {
            return status;
        }

        /**
         * Returns null for any string that is not a key. Matching is exact, so
         * find("partiallyCanceled") gives PARTIALLY_CANCELED but find("PARTIALLY_CANCELED") gives
         * null.
         */
        public static TransactionStatus find(String value) {
            return byValue.get(value);
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum TransactionType {
        PAYMENT("payment"),
        REFUND("refund");

        public static final Map<String, TransactionType> byValue =
                Collections.unmodifiableMap(EnumSet.allOf(TransactionType.class)
                        .stream()
                        .collect(Collectors.toMap(TransactionType::getValue, TransactionType::normalize)));
        public String value;

        TransactionType(String value) {
            this.value = value;
        }

        public static TransactionType normalize(TransactionType type) {
            return type;
        }

        /**
         * As with TransactionStatus.find, an unknown string such as "Refund" yields null, which
         * Transaction(Parcel) then stores as its type.
         */
        public static TransactionType find(String value) {
            return byValue.get(value);
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Parcelable wrapper around a single token that is carried inside a version-1 block.
     */
    public static class Activation implements Parcelable {
        public String token;

        public Activation(String token) {
            this.token = token;
        }

        public static final Creator<Activation> CREATOR = new Creator<Activation>() {
            @Override
            public Activation createFromParcel(Parcel source) {
                return new Activation(source);
            }

            @Override
            public Activation[] newArray(int size) {
                return new Activation[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Tagged 1 to match readFields, which reads the token only for version 1 or higher.
            ParcelBlocks.writeBlock(dest, 1, new ActionNomenclatureDao(this, dest));
        }

        public Activation(Parcel in) {
            // token stays null unless readFields runs with a version of 1 or higher.
            ParcelBlocks.readBlock(in, 1, new ActionNomenclatureDao(this, in));
        }

        /**
         * Static entry points that let code outside the instance reach the private writeFields and
         * readFields.
         */
        public static void writeContents(Activation dest, Parcel out) {
            dest.writeFields(out);
        }

        public static void readContents(Activation dest, Parcel in, int version) {
            dest.readFields(in, version);
        }

        private void writeFields(Parcel dest) {
            dest.writeString(token);
        }

        /**
         * A version below 1 reads nothing and leaves token as it was.
         */
        private void readFields(Parcel in, int version) {
            if (version >= 1) {
                token = in.readString();
            }
        }

    }

    /**
     * A payment or refund record flattened to a parcel in a fixed field order. It is optionally
     * followed by an 8-digit terminal id and a version-2 block of extra fields.
     */
    public static class Transaction implements Parcelable {

        public static final int VERSIONING_MIN_LIBRARY_VERSION = 63;
        //region Public Fields
        public String uuid;
        /**
         * timestamp and cancelled are boxed so that null can be carried; each is written as -1
         * when null.
         */
        public Long timestamp;
        public Long cancelled;
        public TransactionType type;
        public long amount;
        public String stringifiedAmount;
        public String maskedPan;
        public int currencyCode;
        public TransactionStatus status;
        public long sequenceNumber;
        public String responseCode;
        public String message;
        public String authCode;
        public String referenceNumber;
        public String externalId;
        public String terminalId;

        /**
         * These five fields travel only in the versioned block, through writeFields and
         * readFields.
         */
        public boolean confirmed;
        public boolean currentBatch;
        public String receiptLink;
        public long canceledAmount;
        public long availableAmount;
        /**
         * Only Boolean.TRUE makes writeToParcel append the versioned block; null and false behave
         * alike. Transaction(Parcel) does not set this field.
         */
        public Boolean versioned;
        //endregion

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writes here must match the reads in Transaction(Parcel) one for one, or every
            // later field is misread.
            dest.writeString(uuid);
            // -1 is the null marker, and the reader maps any negative value to null.
            dest.writeLong(timestamp == null ? -1 : timestamp);
            dest.writeLong(cancelled == null ? -1 : cancelled);
            // type and status are dereferenced here, so both must be set before writing.
            dest.writeString(type.getValue());
            dest.writeLong(amount);
            dest.writeString(stringifiedAmount);
            dest.writeString(maskedPan);
            dest.writeInt(currencyCode);
            dest.writeString(status.getValue());
            dest.writeLong(sequenceNumber);
            dest.writeString(responseCode);
            dest.writeString(message);
            dest.writeString(authCode);
            dest.writeString(referenceNumber);
            dest.writeString(externalId);
            // The reader only takes an 8-digit TID as part of this record, so nothing else is written here
            if (isTerminalId(terminalId))
                dest.writeString(terminalId);

            // Block tag 2 matches the highest version that readFields understands.
            if (Boolean.TRUE.equals(versioned))
                ParcelBlocks.writeBlock(dest, 2, new ComScannerState(this, dest));
        }

        public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
            @Override
            public Transaction createFromParcel(Parcel source) {
                return new Transaction(source);
            }

            @Override
            public Transaction[] newArray(int size) {
                return new Transaction[size];
            }
        };

        public Transaction() {
        }

        public Transaction(Parcel in) {
            uuid = in.readString();
            // Any negative long becomes null, mirroring the -1 marker that is written for null.
            long ts = in.readLong();
            timestamp = ts < 0 ? null : ts;
            ts = in.readLong();
            cancelled = ts < 0 ? null : ts;
            // An unknown type or status string leaves the field null.
            type = TransactionType.find(in.readString());
            amount = in.readLong();
            stringifiedAmount = in.readString();
            maskedPan = in.readString();
            currencyCode = in.readInt();
            status = TransactionStatus.find(in.readString());
            sequenceNumber = in.readLong();
            responseCode = in.readString();
            message = in.readString();
            authCode = in.readString();
            referenceNumber = in.readString();
            externalId = in.readString();

            // A value that is not an 8-digit TID is not part of this record: rewind so it is read as the next block
            int startPosition = in.dataPosition();
            terminalId = in.readString();
            String tid = terminalId;
            if (!isTerminalId(tid)) {
                Log.d("SharedEntities", "Transaction: wrong TID" + tid);
                terminalId = null;
                in.setDataPosition(startPosition);
            } else {
                Log.d("SharedEntities", "Transaction: good TID" + tid);
            }

            // Runs after the terminal-id check, so the parcel position is at the start of the
            // block.
            ParcelBlocks.readBlock(in, 2, new ComScannerState(this, in));
        }

        private static boolean isTerminalId(String value) {
            // Requires exactly eight ASCII digits. "1234567" and "1234567a" fail, and null fails
            // without throwing.
            return value != null && value.matches("^[0-9]{8}$");
        }

        //region versioning stuff
        public static void writeContents(Transaction dest, Parcel out) {
            dest.writeFields(out);
        }

        public static void readContents(Transaction dest, Parcel in, int version) {
            dest.readFields(in, version);
        }

        @Override
        @NonNull
        public String toString() {
            // Gives, for example, "APPROVED:abc", and falls back to Object.toString when status is
            // null.
            if (status != null)
                return status.name() + ":" + uuid;

            return super.toString();
        }

        /**
         * Writes the full version-2 layout; readFields must read the same five values in this
         * order.
         */
        private void writeFields(Parcel dest) {
            dest.writeString(receiptLink);
            dest.writeLong(canceledAmount);
            dest.writeLong(availableAmount);
            // Booleans travel as one byte each, 0x01 or 0x00, and the reader treats any non-zero
            // byte as true.
            dest.writeByte(currentBatch ? (byte) 0x01 : (byte) 0x00);
            dest.writeByte(confirmed ? (byte) 0x01 : (byte) 0x00);
        }

        private void readFields(Parcel in, int version) {
            // Version 1 carries only receiptLink and canceledAmount. With version 1, the other
            // three fields keep their defaults of 0 and false.
            if (version >= 1) {
                receiptLink = in.readString();
                canceledAmount = in.readLong();
            }

            if (version >= 2) {
                availableAmount = in.readLong();
                currentBatch = in.readByte() != 0x00;
                confirmed = in.readByte() != 0x00;
            }

        }

        public void setIsVersioned(Boolean versioned) {
            this.versioned = versioned;
        }
    }

    /**
     * One page of transactions plus paging metadata, written as a version-1 block.
     */
    public static class PagedTransactions implements Parcelable {
        public Transaction[] transactions;
        public int firstItemOffset;
        public int itemsCount;
        public int pageIndex;
        public int pageSize;
        public int totalItemsCount;
        public int totalPages;

        public PagedTransactions() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelBlocks.writeBlock(dest, 1, new PagedTransactionsParcelBlock(flags, this, dest));
        }

        public static final Creator<PagedTransactions> CREATOR = new Creator<PagedTransactions>() {
            @Override
            public PagedTransactions createFromParcel(Parcel source) {
                return new PagedTransactions(source);
            }

            @Override
            public PagedTransactions[] newArray(int size) {
                return new PagedTransactions[size];
            }
        };

        public PagedTransactions(Parcel in) {
            ParcelBlocks.readBlock(in, 1, new PagedTransactionsParcelBlock(7, this, in));
        }

        /**
         * flags reach writeTypedArray, which passes them on to each element's
         * Transaction.writeToParcel.
         */
        public static void writeContents(PagedTransactions dest, Parcel out, int flags) {
            dest.writeFields(out, flags);
        }

        public static void readContents(PagedTransactions dest, Parcel out, int version) {
            dest.readFields(out, version);
        }

        @Override
        @NonNull
        public String toString() {
            // Reports only the paging numbers and leaves out the transactions array.
            final StringBuilder sb = new StringBuilder("PagedTransactions{");
            sb.append("pageIndex=").append(pageIndex);
            sb.append(", totalPages=").append(totalPages);
            sb.append(", itemsCount=").append(itemsCount);
            sb.append(", totalItemsCount=").append(totalItemsCount);
            sb.append(", pageSize=").append(pageSize);
            sb.append(", firstItemOffset=").append(firstItemOffset);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Writes six ints and then the array; readFields reads them back in the same order.
         */
        private void writeFields(Parcel dest, int flags) {
            dest.writeInt(pageIndex);
            dest.writeInt(totalPages);
            dest.writeInt(itemsCount);
            dest.writeInt(totalItemsCount);
            dest.writeInt(pageSize);
            dest.writeInt(firstItemOffset);
            // Each non-null element goes through Transaction.writeToParcel, so each one needs type
            // and status set.
            dest.writeTypedArray(transactions, flags);
        }

        /**
         * version is not consulted, so the layout is the same for any block version.
         */
        private void readFields(Parcel in, int version) {
            pageIndex = in.readInt();
            totalPages = in.readInt();
            itemsCount = in.readInt();
            totalItemsCount = in.readInt();
            pageSize = in.readInt();
            firstItemOffset = in.readInt();
            // Rebuilds each element through Transaction.CREATOR, which calls the
            // Transaction(Parcel) constructor.
            transactions = in.createTypedArray(Transaction.CREATOR);
        }
    }
}
