/*
 * Implements the library's callback interface on Android, giving it storage, key handling and
 * payment-screen control. Operation records go to the SQLite table "mpi_operation_records" opened
 * through MpiDbHelper, and each record is mapped column by column by position in
 * MPI_OPERATION_RECORDS_TABLE_COLUMNS. Slots, the slot id counter and per-slot parameters are kept
 * as JSON strings or ints in SharedPreferences. EC key pairs live in the Android Keystore under
 * the alias id + "_key_store": generateNewKeyPair creates them, signData uses them and
 * removeKeyPair deletes them. The start and finish display methods open and close a waiting
 * activity through the Activity passed to setActivity, sharing the request code and a started flag
 * between those calls. Almost every failure is passed to PurchaseOrderUtils.wrapException and the
 * result is thrown.
 */
package ru.taltavia.mpi.client.lib.android;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import utils.PurchaseOrderUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import ru.taltavia.mpi.client.lib.MpiClientCallback;
import ru.taltavia.mpi.client.lib.MpiSlot;
import ru.taltavia.mpi.client.lib.android.db.MpiDbHelper;
import ru.taltavia.mpi.client.lib.android.ui.cash.ref.payment.waiting.activity.CashRefPaymentWaitingActivity;
import ru.taltavia.mpi.client.lib.android.ui.qr.payment.waiting.activity.QrPaymentWaitingActivity;
import ru.taltavia.mpi.client.lib.constants.KeyEncryptionAlgorithm;
import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationStatus;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.client.StartDisplayQrCodeDto;

public class MpiClientCallbackAndroid implements MpiClientCallback {
    private static final String LOG_TAG = MpiClientCallbackAndroid.class.getName();

    /**
     * Used for every SharedPreferences lookup and as the Intent origin when a waiting activity is
     * launched.
     */
    private final Context context;
    /**
     * Each database method opens its own connection from this helper in try-with-resources, so the
     * connection is closed before the method returns.
     */
    private final MpiDbHelper databaseHelper;

    /**
     * The order here is the table contract: queries pass this array as the projection, so cursor
     * column i is element i. getMpiOperationRecordFromCursor reads by those positions and
     * updateContentValues writes by the same indexes, so reordering or inserting a name breaks
     * both unless all three places change together.
     */
    private static final @NotNull String[] MPI_OPERATION_RECORDS_TABLE_COLUMNS =
            {"_id", "mpi_operation_type", "date", "mpi_operation_status",
                    "amount", "payment_purpose", "ext_entity_id", "merchant_id",
                    "point_id", "local_qrc_id", "qrc_id", "payment_trx_id",
                    "ref_id", "internal_tx_id", "refund_trx_id", "rcv_phone",
                    "error_info", "additional_info_json"};

    private static final String MPI_SLOTS_PREFERENCES_NAME = "mpi_slots";
    private static final String MPI_SLOT_ID_COUNTER_PREFERENCES_NAME = "mpi_slot_id_counter";
    /**
     * Each slot's parameters go into their own preferences file named slotId plus this postfix;
     * for example, slot "7" uses the file "7_parameters".
     */
    private static final String MPI_PARAMETERS_PREFERENCES_POSTFIX = "_parameters";
    private static final String MPI_SLOT_ID_COUNTER_PREFERENCES_KEY = "mpiSlotIdCounter";
    private static final String MPI_SLOT_JSON_ID_KEY = "mpiSlotId";
    private static final String MPI_SLOT_JSON_INTERNAL_ID_KEY = "mpiSlotInternalId";
    private static final String MPI_SLOT_JSON_DEVICE_ID_KEY = "mpiSlotDeviceId";
    private static final String MPI_SLOT_JSON_MEMBER_ID_KEY = "mpiSlotMemberId";
    /**
     * Serves both as the KeyPairGenerator provider and as the KeyStore type, so generation,
     * signing and deletion all address the same hardware-backed store.
     */
    private static final String PROVIDER_NAME = "AndroidKeyStore";
    /**
     * The alias is id plus this postfix; for example, id "abc" becomes "abc_key_store", and
     * generate, sign and remove must all build it the same way to reach the same entry.
     */
    private static final String KEY_STORE_ALIAS_POSTFIX = "_key_store";
    private static final String MPI_PARAMETERS_JSON_KEY = "mpiParametersJson";
    /**
     * Must be set through setActivity before any start method runs, because it launches and later
     * finishes the waiting activity.
     */
    private Activity activity;
    /**
     * Holds the request code of the last waiting activity started, so the finish call can close
     * that same activity.
     */
    private int activityRequestCode;
    /**
     * True only between a successful start and the next finish, so a finish with nothing running,
     * or a second finish, does nothing.
     */
    private boolean paymentWaitingActivityStarted;

    public MpiClientCallbackAndroid(Context context) {
        this.context = context;
        this.databaseHelper = new MpiDbHelper(context);
    }

    /**
     * Closes the activity only if one was started, then clears the flag, so repeated finish calls
     * are harmless. If finishActivity throws, the flag stays set.
     */
    private void finishPaymentWaitingActivity() throws MpiClientCallbackException {
        try {
            if (paymentWaitingActivityStarted) {
                activity.finishActivity(activityRequestCode);
                paymentWaitingActivityStarted = false;
            }
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @NotNull
    private MpiOperationRecord getMpiOperationRecordFromCursor(Cursor cursor) {
        // The constructor takes the required fields and the rest are set afterwards, which is why
        // payment_purpose at index 5 is read after index 8. valueOf throws if the stored text is
        // not an exact enum constant name. The date column holds epoch milliseconds. Exceptions
        // are not caught here; each caller wraps them.
        MpiOperationRecord mpiOperationRecord = new MpiOperationRecord(
                cursor.getString(0), //_id
                MpiOperationRecord.MpiOperationType.valueOf(cursor.getString(1)), //mpi_operation_type
                new Date(cursor.getLong(2)), //date
                MpiOperationStatus.valueOf(cursor.getString(3)), //mpi_operation_status
                cursor.getLong(4), //amount
                cursor.getString(6), //ext_entity_id
                cursor.getString(7), //merchant_id
                cursor.getString(8)); //point_id
        mpiOperationRecord.setPaymentPurpose(cursor.getString(5)); //payment_purpose
        mpiOperationRecord.setLocalQrcId(cursor.getString(9)); //local_qrc_id
        mpiOperationRecord.setQrcId(cursor.getString(10)); //qrc_id
        mpiOperationRecord.setPaymentTrxId(cursor.getString(11)); //payment_trx_id
        mpiOperationRecord.setRefId(cursor.getString(12)); //ref_id
        mpiOperationRecord.setInternalTxId(cursor.getString(13)); //internal_tx_id
        mpiOperationRecord.setRefundTrxId(cursor.getString(14)); //refund_trx_id
        mpiOperationRecord.setRcvPhone(cursor.getString(15)); //rcv_phone
        mpiOperationRecord.setErrorInfo(cursor.getString(16)); //error_info
        mpiOperationRecord.setAdditionalInfoJson(cursor.getString(17)); //additional_info_json
        return mpiOperationRecord;
    }

    @NotNull
    private List<MpiOperationRecord> getMpiOperationRecordsListFromCursor(Cursor cursor) {
        List<MpiOperationRecord> mpiOperationRecordsList;
        // An empty cursor yields the immutable Collections.emptyList(), while a non-empty one
        // yields a mutable ArrayList, so callers must not assume they can add to the result.
        if (cursor.moveToFirst()) {
            mpiOperationRecordsList = new ArrayList<>();
            do {
                MpiOperationRecord mpiOperationRecord = getMpiOperationRecordFromCursor(cursor);
                mpiOperationRecordsList.add(mpiOperationRecord);
            } while (cursor.moveToNext());
        } else {
            mpiOperationRecordsList = Collections.emptyList();
        }
        return mpiOperationRecordsList;
    }

    /**
     * Serves as the shared check for both the QR flow and the cash-ref flow, so a single cancel
     * state answers both.
     */
    private boolean isQrPaymentCancelManagerPaymentCanceled() throws MpiClientCallbackException {
        try {
            return QrPaymentCancelManager.isPaymentCanceled();
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    private void startPaymentWaitingActivity(StartDisplayQrCodeDto startDisplayQrCodeDto, Class<? extends Activity> activityClass) throws MpiClientCallbackException {
        try {
            Intent intent = new Intent(context, activityClass);
            // The QR code arrives as Base64 text and is decoded to raw bytes for the activity.
            // Malformed Base64 throws here, and the exception is wrapped before the activity
            // starts.
            intent.putExtra("qrcByteArray", Base64.decode(startDisplayQrCodeDto.getQrCode(), Base64.DEFAULT));
            intent.putExtra("timeout", startDisplayQrCodeDto.getTimeout());
            intent.putExtra("amount", startDisplayQrCodeDto.getAmount());
            intent.putExtra("paymentPurpose", startDisplayQrCodeDto.getPaymentPurpose());

            // The code comes from a Random seeded with the current time and is stored in the field
            // so that finishPaymentWaitingActivity can pass it to finishActivity.
            activityRequestCode = Math.abs(new Random(System.currentTimeMillis()).nextInt());
            Logger.logDebug(LOG_TAG, "activityRequestCode: " + activityRequestCode);

            // A null activity, meaning setActivity was never called, fails here, and the exception
            // is wrapped.
            activity.startActivityForResult(intent, activityRequestCode);
            // Set only after startActivityForResult returns normally, so a failed launch leaves
            // the flag false and a later finish does nothing.
            paymentWaitingActivityStarted = true;
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    /**
     * Writes every field, _id included, by column index. Both insert and update use it, so an
     * update rewrites _id with the same value that its WHERE clause matches.
     */
    private void updateContentValues(MpiOperationRecord mpiOperationRecord, ContentValues contentValues) {
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[0], mpiOperationRecord.getId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[1], mpiOperationRecord.getMpiOperationType().toString());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[2], mpiOperationRecord.getDate().getTime());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[3], mpiOperationRecord.getMpiOperationStatus().toString());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[4], mpiOperationRecord.getAmount());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[5], mpiOperationRecord.getPaymentPurpose());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[6], mpiOperationRecord.getExtEntityId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[7], mpiOperationRecord.getMerchantId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[8], mpiOperationRecord.getPointId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[9], mpiOperationRecord.getLocalQrcId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[10], mpiOperationRecord.getQrcId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[11], mpiOperationRecord.getPaymentTrxId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[12], mpiOperationRecord.getRefId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[13], mpiOperationRecord.getInternalTxId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[14], mpiOperationRecord.getRefundTrxId());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[15], mpiOperationRecord.getRcvPhone());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[16], mpiOperationRecord.getErrorInfo());
        contentValues.put(MPI_OPERATION_RECORDS_TABLE_COLUMNS[17], mpiOperationRecord.getAdditionalInfoJson());
    }

    @Override
    public void addMpiOperationRecord(MpiOperationRecord mpiOperationRecord) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "Run addMpiOperationRecord with parameters: mpiOperationRecord "
                + mpiOperationRecord.toString());
        try (SQLiteDatabase database = databaseHelper.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            updateContentValues(mpiOperationRecord, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, such as a constraint violation, instead
            // of throwing, so the result must be checked explicitly.
            long insertResult = database.insert("mpi_operation_records", null, contentValues);
            Logger.logDebug(LOG_TAG, "insertResult " + insertResult);
            if (insertResult == -1) {
                // Thrown inside the try, so it also passes through the catch below and reaches the
                // caller wrapped.
                throw new MpiClientCallbackException("Add MpiOperationRecord error");
            }
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void addSlot(MpiSlot mpiSlot) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("addSlot")
                + LoggerUtils.createParametersLogString(mpiSlot.toString()));
        try {
            // The slot is stored as one JSON string under its own id in the "mpi_slots" file, and
            // saving a slot with an existing id overwrites it.
            JSONObject mpiSlotJson = new JSONObject();
            String slotId = mpiSlot.getId();
            mpiSlotJson.put(MPI_SLOT_JSON_ID_KEY, slotId);
            mpiSlotJson.put(MPI_SLOT_JSON_INTERNAL_ID_KEY, mpiSlot.getInternalId());
            mpiSlotJson.put(MPI_SLOT_JSON_DEVICE_ID_KEY, mpiSlot.getMpiDeviceId());
            mpiSlotJson.put(MPI_SLOT_JSON_MEMBER_ID_KEY, mpiSlot.getMpiMemberId());
            SharedPreferences mpiSlotsPreferences =
                    context.getSharedPreferences(MPI_SLOTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mpiSlotsPreferences.edit();
            editor.putString(slotId, mpiSlotJson.toString());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getSlot right after this sees the new slot.
            editor.apply();
            Logger.logDebug(LOG_TAG, "mpiSlots added: " + mpiSlot.toString());
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }


    @Override
    public byte[] decodeBase64(String data) throws MpiClientCallbackException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public String encodeBase64(byte[] data) throws MpiClientCallbackException {
        try {
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void finishDisplayCashRefPaymentForm() throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "finishDisplayCashRefPaymentForm, " + activityRequestCode);
        finishPaymentWaitingActivity();
    }

    @Override
    public void finishDisplayQrCode() throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "Run finishDisplayQrCode(), " + activityRequestCode);
        finishPaymentWaitingActivity();
    }

    @Override
    public String generateNewKeyPair(String id, KeyEncryptionAlgorithm keyEncryptionAlgorithm)
            throws MpiClientCallbackException {
        try {
            // Generates an EC key inside the Android Keystore, so the private key stays in the
            // store and only the public half is returned.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, PROVIDER_NAME);
            // KeyStoreSpecs.prepare runs before the builder is created, keeping that order for
            // every key generation.
            KeyStoreSpecs.prepare();
            // SHA-256 must be among the authorized digests because signData signs with
            // SHA256withECDSA; SHA-512 is allowed as well.
            generator.initialize(
                    KeyStoreSpecs.createKeyGenParameterSpecBuilder(id + KEY_STORE_ALIAS_POSTFIX)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .build());
            KeyPair keyPair = generator.generateKeyPair();
            // getEncoded on the EC public key yields its standard X.509 SubjectPublicKeyInfo
            // bytes, which are returned as DEFAULT Base64 with line wrapping.
            return Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    /**
     * These interface logging hooks and the ones below have empty bodies, so the library's log
     * calls through this callback produce nothing; this class itself logs through Logger.
     */
    @Override
    public void logDebug(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void logError(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void logInfo(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void logTrace(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void logWarn(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void logDebug(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }

    @Override
    public void logError(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }

    @Override
    public void logInfo(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }

    @Override
    public void logTrace(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }

    @Override
    public void logWarn(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }

    @Override
    public Date getDate() throws MpiClientCallbackException {
        try {
            // Returns the device's current wall-clock time, so records are dated by local clock
            // settings.
            Calendar calendar = Calendar.getInstance();
            return calendar.getTime();
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public MpiOperationRecord getMpiOperationRecord(@NotNull String id) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "Run getMpiOperationRecord with parameters: id "
                + id);
        // The id is bound as a selection argument rather than concatenated into the SQL. If
        // several rows match, only the first is returned.
        try (SQLiteDatabase database = databaseHelper.getReadableDatabase();
             Cursor cursor = database.query("mpi_operation_records",
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS,
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS[0] + " = ?",
                     new String[]{id}, null, null, null);
        ) {
            if (cursor.moveToFirst()) {
                return getMpiOperationRecordFromCursor(cursor);
            } else {
                // Thrown inside the try, so a missing record also reaches the caller through
                // wrapException.
                throw new MpiClientCallbackException("MpiOperationRecord with id " + id + " not found");
            }
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public List<MpiOperationRecord> getMpiOperationRecordsList(Date from, Date to) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "getMpiOperationRecordsListByDate");
        // Both ends of the range are inclusive on the epoch-millisecond date column, and the
        // newest records come first; for example, from=1000 and to=2000 include records dated
        // exactly 1000 and 2000. The bounds are longs, so concatenating them needs no quoting.
        try (SQLiteDatabase database = databaseHelper.getReadableDatabase();
             Cursor cursor = database.query("mpi_operation_records",
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS,
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS[2] + " >= " + from.getTime()
                             + " AND " + MPI_OPERATION_RECORDS_TABLE_COLUMNS[2] + " <= " + to.getTime(),
                     null, null, null, MPI_OPERATION_RECORDS_TABLE_COLUMNS[2] + " DESC")
        ) {
            return getMpiOperationRecordsListFromCursor(cursor);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public List<MpiOperationRecord> getMpiOperationRecordsList(@NotNull String from, @NotNull String to)
            throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "getMpiOperationRecordsListById");
        // The id bounds are bound as string arguments and are inclusive at both ends; results are
        // sorted by _id ascending. No match gives the empty list.
        try (SQLiteDatabase database = databaseHelper.getReadableDatabase();
             Cursor cursor = database.query("mpi_operation_records",
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS,
                     MPI_OPERATION_RECORDS_TABLE_COLUMNS[0] + " >= ?"
                             + " AND " + MPI_OPERATION_RECORDS_TABLE_COLUMNS[0] + " <= ?",
                     new String[]{from, to}, null, null, MPI_OPERATION_RECORDS_TABLE_COLUMNS[0])
        ) {
            return getMpiOperationRecordsListFromCursor(cursor);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public int getMpiSlotIdCounter() throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("getMpiSlotIdCounter"));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(MPI_SLOT_ID_COUNTER_PREFERENCES_NAME, Context.MODE_PRIVATE);
            // Returns 0 when no counter has been saved yet.
            int counter = preferences.getInt(MPI_SLOT_ID_COUNTER_PREFERENCES_KEY, 0);
            Logger.logDebug(LOG_TAG, "Return mpiSlotIdCounter: " + counter);
            return counter;
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public MpiSlot getSlot(String id) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("getSlot"));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(MPI_SLOTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
            // A missing key gives null, which is reported as a not-found exception below.
            String mpiSlotJsonString = preferences.getString(id, null);
            if (mpiSlotJsonString != null) {
                JSONObject mpiSlotJson = new JSONObject(mpiSlotJsonString);
                MpiSlot mpiSlot = new MpiSlot(mpiSlotJson.getString(MPI_SLOT_JSON_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_INTERNAL_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_DEVICE_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_MEMBER_ID_KEY));
                Logger.logDebug(LOG_TAG, "MpiSlot read: " + mpiSlot.toString());
                return mpiSlot;
            } else {
                throw new MpiClientCallbackException("MpiSot for slotId " + id + " not exists");
            }
        } catch (MpiClientCallbackException e) {
            Logger.logError(LOG_TAG, e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public List<MpiSlot> getSlotsList() throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("getSlotsList"));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(MPI_SLOTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
            // Reads every entry in "mpi_slots" and assumes each value is a slot JSON string. With
            // no slots the result is an empty ArrayList, and the list follows the map's iteration
            // order.
            Map<String, ?> entries = preferences.getAll();
            ArrayList<MpiSlot> mpiSlotsList = new ArrayList<>();
            for (Map.Entry<String, ?> mpiSlotEntry : entries.entrySet()) {
                JSONObject mpiSlotJson = new JSONObject(mpiSlotEntry.getValue().toString());
                MpiSlot mpiSlot = new MpiSlot(mpiSlotJson.getString(MPI_SLOT_JSON_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_INTERNAL_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_DEVICE_ID_KEY),
                        mpiSlotJson.getString(MPI_SLOT_JSON_MEMBER_ID_KEY));
                mpiSlotsList.add(mpiSlot);
            }
            Logger.logDebug(LOG_TAG, "mpiSlotsList read: " + mpiSlotsList.toString());
            return mpiSlotsList;
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public Map<String, String> readMpiParameters(@NotNull String slotId) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("readMpiParameters")
                + LoggerUtils.createParametersLogString(slotId));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(slotId + MPI_PARAMETERS_PREFERENCES_POSTFIX,
                            Context.MODE_PRIVATE);
            String mpiParametersJsonString = preferences.getString(MPI_PARAMETERS_JSON_KEY, null);
            if (mpiParametersJsonString != null) {
                // Each value is turned into text with toString, so a number or nested object saved
                // by other means would come back as its string form.
                JSONObject mpiParametersJson = new JSONObject(mpiParametersJsonString);
                Map<String, String> mpiParameters = new HashMap<>();
                Iterator<String> keysIter = mpiParametersJson.keys();
                while (keysIter.hasNext()) {
                    String key = keysIter.next();
                    String value = mpiParametersJson.get(key).toString();
                    mpiParameters.put(key, value);
                }
                Logger.logDebug(LOG_TAG, "Mpi Parameters read: " + mpiParameters.toString());
                return mpiParameters;
            } else {
                throw new MpiClientCallbackException("Mpi parameters for slotId " + slotId + " not exists");
            }
        } catch (MpiClientCallbackException e) {
            Logger.logError(LOG_TAG, e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void removeKeyPair(String id) throws MpiClientCallbackException {
        try {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            // The Android Keystore must be loaded with a null parameter before any entry can be
            // reached.
            keyStore.load(null);
            keyStore.deleteEntry(id + KEY_STORE_ALIAS_POSTFIX);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void removeMpiParameters(@NotNull String slotId) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("removeMpiParameters")
                + LoggerUtils.createParametersLogString(slotId));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(slotId + MPI_PARAMETERS_PREFERENCES_POSTFIX,
                            Context.MODE_PRIVATE);
            // Empties every key in this slot's parameters file; the slot entry and its key pair
            // are removed by separate calls.
            preferences.edit().clear().apply();
            Logger.logDebug(LOG_TAG, "Mpi Parameters removed");
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void removeSlot(@NotNull String id) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("removeSlot")
                + LoggerUtils.createParametersLogString(id));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(MPI_SLOTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
            // Deletes only this slot's JSON entry from "mpi_slots"; its parameters file and
            // keystore entry are not touched here.
            preferences.edit().remove(id).apply();
            Logger.logDebug(LOG_TAG, "mpiSlots removed. slotId: " + id);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void replaceMpiOperationRecord(MpiOperationRecord mpiOperationRecord)
            throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "Run replaceMpiOperationRecord with parameters: mpiOperationRecord "
                + mpiOperationRecord.toString());
        try (SQLiteDatabase database = databaseHelper.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            updateContentValues(mpiOperationRecord, contentValues);
            // Matches by _id. A result of 0 rows means no record has that id, and that case is
            // reported as an error instead of inserting.
            int updateResult = database.update("mpi_operation_records", contentValues,
                    MPI_OPERATION_RECORDS_TABLE_COLUMNS[0] + " = ?",
                    new String[]{mpiOperationRecord.getId()});
            Logger.logDebug(LOG_TAG, "updateResult " + updateResult);
            if (updateResult == 0) {
                throw new MpiClientCallbackException("Replace MpiOperationRecord error");
            }
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void saveMpiParameters(@NotNull String slotId, @NotNull Map<String, String> mpiParameters)
            throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("saveMpiParameters")
                + LoggerUtils.createParametersLogString(slotId, mpiParameters.toString()));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(slotId + MPI_PARAMETERS_PREFERENCES_POSTFIX, Context.MODE_PRIVATE);
            // The whole map becomes one JSON object stored under a single key, so each save
            // replaces all earlier parameters for the slot.
            JSONObject mpiParametersJson = new JSONObject(mpiParameters);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MPI_PARAMETERS_JSON_KEY, mpiParametersJson.toString());
            editor.apply();
            Logger.logDebug(LOG_TAG, "Mpi Parameters saved");
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void saveMpiSlotIdCounter(int mpiSlotIdCounter) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("saveMpiSlotIdCounter")
                + LoggerUtils.createParametersLogString(Integer.toString(mpiSlotIdCounter)));
        try {
            SharedPreferences preferences =
                    context.getSharedPreferences(MPI_SLOT_ID_COUNTER_PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Overwrites the stored counter; getMpiSlotIdCounter reads it back, with 0 as the
            // default.
            editor.putInt(MPI_SLOT_ID_COUNTER_PREFERENCES_KEY, mpiSlotIdCounter);
            editor.apply();
            Logger.logDebug(LOG_TAG, "mpiSlotIdCounter saved: " + mpiSlotIdCounter);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public String signData(String id, byte[] data) throws MpiClientCallbackException {
        try {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            keyStore.load(null);
            // getEntry returns null for an unknown alias; the cast and getPrivateKey then fail,
            // and that failure is wrapped like any other.
            KeyStore.Entry entry = keyStore.getEntry(id + KEY_STORE_ALIAS_POSTFIX, null);
            // SHA256withECDSA matches the EC key and the SHA-256 digest authorized in
            // generateNewKeyPair; the signature is returned as DEFAULT Base64.
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            signature.update(data);
            return Base64.encodeToString(signature.sign(), Base64.DEFAULT);
        } catch (Exception e) {
            throw PurchaseOrderUtils.wrapException(e, LOG_TAG, e, e);
        }
    }

    @Override
    public void startDisplayCashRefPaymentForm(StartDisplayQrCodeDto startDisplayQrCodeDto) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "startDisplayCashRefPaymentForm");
        // Shares the launch path with the QR display and differs only in the activity class, so
        // the two cannot run at once: a second start overwrites the request code.
        startPaymentWaitingActivity(startDisplayQrCodeDto, CashRefPaymentWaitingActivity.class);
    }

    @Override
    public void startDisplayQrCode(StartDisplayQrCodeDto startDisplayQrCodeDto) throws MpiClientCallbackException {
        Logger.logDebug(LOG_TAG, "Run startDisplayQrCode()");
        startPaymentWaitingActivity(startDisplayQrCodeDto, QrPaymentWaitingActivity.class);
    }

    @Override
    public boolean isCashRefPaymentCanceled() throws MpiClientCallbackException {
        // Delegates to the same check as isQrPaymentCanceled, so one cancel state serves both
        // payment flows.
        return isQrPaymentCancelManagerPaymentCanceled();
    }

    @Override
    public boolean isQrPaymentCanceled() throws MpiClientCallbackException {
        return isQrPaymentCancelManagerPaymentCanceled();
    }

    /**
     * Must be called before any start display method. The same Activity is later used to finish
     * the waiting screen, so replacing it while one is open makes finish act on the new Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
