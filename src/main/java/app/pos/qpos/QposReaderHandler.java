/*
 * Drives a card reader through the reader service's callbacks and turns each callback into calls
 * on the payment controller's reader listener. start() registers this object with the service and
 * calls connect(), which runs a ConnectTask. A successful connection then chains getQposId,
 * getQposInfo and a device-info report. checkCard() picks a trade mode from the insert, swipe and
 * tap flags and starts a card read. onDoTradeResult and the later callbacks for amount, time,
 * application choice, online authorisation and the final result carry the payment to its end. The
 * volatile stopped and paused flags make most callbacks return at once, so nothing is reported
 * outside a started, unpaused session.
 */
package app.pos.qpos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.gardazo.xpos.CQPOSService;
import com.gardazo.xpos.QPOSService;
import com.galvevik.sdk.PaymentController;
import com.galvevik.sdk.hardware.reader.IReaderHandler;
import com.galvevik.sdk.hardware.reader.ReaderListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import message.TlvMessage;
import common.HexUtil;
import common.QposInfo;
import tlv.BerTlv;

import org.apache.commons.lang.StringUtils;

public class QposReaderHandler extends CQPOSService implements IReaderHandler {

    ////////////////////////////////////////////////////////////////////////

    public Context context;
    /**
     * Not created here. start() calls initListener on it, so it must be set before start().
     */
    public QPOSService qposService;

    /**
     * Every use casts this to PaymentController.ReaderListenerImpl, so any listener set here must
     * be of that type.
     */
    public volatile ReaderListener readerListener = null;

    /**
     * Starts true. start() clears it and stop() sets it again. Most callbacks and the reconnect
     * threads check it before doing anything.
     */
    public volatile boolean stopped = true;
    /**
     * Checked together with stopped. resume() and start() clear it; while it is set, the callbacks
     * are ignored.
     */
    public volatile boolean paused;
    /**
     * Set by connect() and cleared by the connect, no-device and unbond callbacks, or by
     * ConnectTask when it finds the handler stopped. While it is set, further connect() calls
     * start no second ConnectTask.
     */
    public volatile boolean connecting;
    public final Object connectLock;

    public Object tag;

    /**
     * Splits an application label at its last hyphen that is followed by ten or more hex digits.
     * Group 1 is greedy, so "A-B-0123456789" gives the name "A-B" and the AID "0123456789".
     */
    public final Pattern aidPattern = Pattern.compile("^(.*)[-]([0-9a-fA-F]{10,})$");

    /**
     * ConnectTask connects to this address when it is not empty, and reports a lost connection
     * otherwise.
     */
    public String deviceAddress;
    public QposInfo deviceInfo;

    /**
     * Capped at 5 by checkCard(). It is reset to zero by a trade result, a cancel, start, stop and
     * resume. onError reads a value above zero as a sign that a card read is waiting, and so
     * treats a CMD_TIMEOUT as a card timeout.
     */
    public int retryCount = 0;

    public boolean insertEnabled = true;
    public boolean swipeEnabled = false;
    public boolean tapEnabled = false;
    /**
     * Used only when tap is on together with insert or swipe, where it picks the NOTUP variant of
     * the combined mode.
     */
    public boolean cardNotUploaded = false;

    /**
     * Filled by setAmount and passed to the reader with the amount. REFUND also makes a
     * contactless decline go through online processing.
     */
    public QPOSService.TransactionType transactionType;

    public volatile boolean closing;

    /**
     * Runs the SelectAppTimeout tasks that SelectAppTask schedules.
     */
    public final Timer timer;

    /**
     * onlineProcessing is set once the reader asks for final confirm, online processing or an
     * application choice. It decides whether a cancel or an error is reported as a transaction
     * result. cardDataSent stops card info from being sent twice in one trade. tradeActive limits
     * the timeout and error reports to a running trade.
     */
    public boolean onlineProcessing, cardDataSent, tradeActive;
    /**
     * Set when the reader shows its PIN-entry display during online processing. checkCard()
     * cancels that PIN before it starts a new read.
     */
    public volatile boolean pinPending;

    /**
     * Holds the pending SelectAppTimeout, if there is one. It is cancelled by a transaction result
     * or a trade cancel, and SelectAppTimeout clears this field itself.
     */
    public TimerTask timeoutTask;

    public String otherAmount = null;
    public String currencyCode = null;
    /**
     * The last TLV from onRequestBatchData. It is attached to the final transaction result, and
     * stop() clears it.
     */
    public String batchData = null;
    /**
     * Comes from onQposIdResult and is copied into the device info as serialNumber.
     */
    public String posId;

    /**
     * The scale used to turn amount into minor units in onRequestSetAmount.
     */
    public int decimalPlaces = 2;

    /**
     * Zero makes onRequestSetAmount cancel the amount step and report ZERO_TRAN_EMV.
     */
    public double amount = 0;


    ////////////////////////////////////////////////////////////////////////

    public QposReaderHandler() {
        new Date();
        timer = new Timer();
        connecting = false;
        stopped = true;
        connectLock = new Object();

    }

    /**
     * Synchronized, so two callers cannot both see connecting as false and both start a task. The
     * cast means this instance must be a QposConnector.
     */
    public synchronized void connect() {

        if (connecting) return;
        Log.d("QPOS", "Connect");

        connecting = true;

        new Thread(new ConnectTask((QposConnector) this)).start();
    }

    // implemented by QposConnector
    public void disconnect() {
        throw null;
    }

    // implemented by QposConnector
    public boolean isConnected() {
        throw null;
    }

    /**
     * Counts the attempt first, so 4 becomes 5 and 5 stays 5. tradeActive is set even when the
     * method then returns early because there is no service or no connection.
     */
    public final void checkCard() {
        retryCount = Math.min(5, retryCount + 1);
        tradeActive = true;
        if (qposService == null) return;
        if (!isConnected()) return;

        if(pinPending == true) {
            qposService.cancelPin();
            pinPending = false;
        }

        QPOSService.CardTradeMode mode;
        // Tap together with insert or swipe gives the combined swipe-tap-insert mode, and tap
        // alone gives ONLY_TAP_CARD.
        if (tapEnabled) {
            if (insertEnabled || swipeEnabled) {
                mode = cardNotUploaded ? QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD_NOTUP : QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD;
            } else {
                mode = QPOSService.CardTradeMode.ONLY_TAP_CARD;
            }
        } else {
            // With tap off, the mode follows the swipe and insert flags as written. Swipe off
            // gives ONLY_INSERT_CARD, and insert off gives ONLY_SWIPE_CARD.
            if (!swipeEnabled) {
                // Both swipe and insert off also land here, so the reader still waits for an
                // inserted card.
                mode = QPOSService.CardTradeMode.ONLY_INSERT_CARD;
            } else if (!insertEnabled) {
                mode = QPOSService.CardTradeMode.ONLY_SWIPE_CARD;
            } else {
                mode = QPOSService.CardTradeMode.SWIPE_INSERT_CARD;
            }
        }
        // The mode and the PAN salt setting are sent before doCheckCard, which then starts the
        // read using them.
        qposService.setCardTradeMode(mode);
        qposService.setPanSalt(true);
        qposService.doCheckCard();

    }

    /**
     * Clears cardDataSent, so that card info from the next read is reported again.
     */
    public final void requestInsertCard() {

        if (stopped || paused) return;
        Log.d("QPOS", "requestInsertCard");
        cardDataSent = false;

        checkCard();

    }

    /**
     * Acts only on a paused handler, and a stopped one is sent to start() instead. If the link
     * dropped it reconnects; otherwise, unless a payment is online, it fetches device info again
     * through a QposInfoTask thread.
     */
    public final void resume() {
        if (stopped) {
            start();
            return;
        }
        if (!paused) return;

        Log.d("QPOS", "Resume");

        paused = false;
        retryCount = 0;

        if (!isConnected()) {
            connect();
        } else if (!onlineProcessing && qposService != null) {
            new Thread(new QposInfoTask(this), "QposInfoThread").start();
        }
    }

    /////////////////////////////////////////////////////////////////////
    // HELPERS
    public final void setAmount(IReaderHandler.TransactionType type, double newAmount, String newOtherAmount, int newDecimalPlaces) {
        // Maps SALE to GOODS, and CANCEL and RETURN to REFUND. A null type or any other type
        // leaves transactionType null.
        Log.d("QPOS", "setAmount " + type + " " + newAmount + ", " + newOtherAmount + ", " + decimalPlaces);

        amount = newAmount;
        otherAmount = newOtherAmount;
        decimalPlaces = newDecimalPlaces;

        if (type == null) transactionType = null;
        else switch (type) {
            case SALE:
                transactionType = QPOSService.TransactionType.GOODS;
                break;
            case CANCEL:
            case RETURN:
                transactionType = QPOSService.TransactionType.REFUND;
                break;
            default:
                transactionType = null;
                break;
        }
    }

    /**
     * On a handler that is already running, this only resumes a pause.
     */
    public final void start() {

        if (!stopped) {
            if (paused) {
                resume();
            }

            return;
        }

        // Each start resets the amount to zero with 2 decimal places and turns tap off.
        setAmount(null, 0.0, null, 2);
        // This object is registered as the service listener before connect(), so the connection
        // callbacks arrive here.
        qposService.initListener(this);

        paused = false;
        tapEnabled = false;
        retryCount = 0;
        tradeActive = true;

        // Cleared before connect(), because ConnectTask and the connection callbacks drop their
        // work while stopped is true.
        stopped = false;

        Log.d("QPOS", "Started");

        connect();

    }

    /**
     * stopped is set first, so the callbacks caused by the cancels below are ignored. The cancel
     * commands go out only over a live link, and disconnect() runs either way.
     */
    public final void stop() {
        if (stopped) return;
        stopped = true;
        retryCount = 0;

        tapEnabled = false;
        tradeActive = false;
        onlineProcessing = false;
        pinPending = false;
        batchData = null;
        setAmount(null, 0.0, null, 2);

        if (isConnected()) {
            qposService.cancelTrade();
            qposService.cancelPin();

            qposService.cancelSelectEmvApp();
            qposService.cancelSetAmount();
            qposService.resetQPosStatus();

        }

        disconnect();

        Log.d("QPOS", "Stopped");
    }

    /////////////////////////////////////////////////////////////////////
    // CQPOS CALLBACKS

    @Override
    public final void onRequestWaitingUser() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestWaitingUser");
        if (readerListener != null) {
            PaymentController.ReaderListenerImpl listener = (PaymentController.ReaderListenerImpl) readerListener;
            if (!listener.controller.serviceMode) {
                Handler handler = listener.controller.handler;
                handler.sendMessage(handler.obtainMessage(2, PaymentController.ReaderEvent.WAITING_FOR_CARD.ordinal(), 0));
            }
        }
    }

    @Override
    public final void onQposInfoResult(Hashtable<String, String> t) {

        if (stopped || paused) return;
        Log.d("QPOS", "onQposInfoResult");

        if(deviceInfo != null) {
            if(deviceInfo.properties != null) {
                deviceInfo.properties.clear();
            }
        }

        if(t != null) {
            String firmwareVersion = t.get("firmwareVersion");

            QposInfo deviceInfo = new QposInfo();
            deviceInfo.properties = new Hashtable<>(t);
            this.deviceInfo = deviceInfo;

            if(firmwareVersion != null) {
                deviceInfo.properties.put("firmwareVersion", firmwareVersion);
            }
            if(posId != null) {
                deviceInfo.properties.put("serialNumber", posId);
            }
        }

        try{
            // "85%" becomes 85, which is posted as message 9 with 85.0 and, at under 10, also
            // raises LOW_BATTERY. A missing entry becomes "", whose NumberFormatException is
            // caught, so no battery report is made.
            String b = (t.get("batteryPercentage") == null) ? "" : t.get("batteryPercentage");
            int bl = Integer.parseInt(b.replace("%", ""));

            if(readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).controller.handler.sendMessage(((PaymentController.ReaderListenerImpl) readerListener).controller.handler.obtainMessage(9, new Double(bl)));

                if(bl < 10) {
                    ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.LOW_BATTERY);
                }
            }
        } catch(NumberFormatException nfe) {
        }

        // The field is used here, because the local deviceInfo above ends with its block. When t
        // is null, the old object is sent with its properties cleared.
        if (isConnected()) {

            if(readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onDeviceInfo(deviceInfo);
            }
        }
    }

    @Override
    public final void onRequestNoQposDetected() {
        // Cleared before the stopped check, so a later connect() can proceed even if this callback
        // is otherwise ignored.
        connecting = false;
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestNoQposDetected");
        if (readerListener != null) {
            ((PaymentController.ReaderListenerImpl) readerListener).onConnectionChanged(false);
        }

        // Retries 2.5 s later on a new thread if the handler is still running and still
        // unconnected. Added to ConnectTask's own 2 s pause, this gives at least 4.5 s between
        // attempts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (stopped || paused) return;
                if (!isConnected()) connect();

            }
        }).start();

    }

    /**
     * Only reports the lost link and does not try to reconnect.
     */
    @Override
    public final void onRequestQposDisconnected() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestQposDisconnected");

        if (readerListener != null) {
            ((PaymentController.ReaderListenerImpl) readerListener).onConnectionChanged(false);
        }

    }

    @Override
    public final void onRequestNoQposDetectedUnbond() {
        // Handled the same way as onRequestNoQposDetected: connecting is cleared, the loss is
        // reported and a reconnect is tried 2.5 s later.
        connecting = false;
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestNoQposDetectedUnbond");

        if (readerListener != null) {
            ((PaymentController.ReaderListenerImpl) readerListener).onConnectionChanged(false);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (stopped || paused) return;
                if (!isConnected()) connect();
            }
        }).start();

    }

    @Override
    public final void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> t) {
        if (stopped || paused) return;
        Log.d("QPOS", "onDoTradeResult: " + result.toString());
        // A result ends the card wait, so a later CMD_TIMEOUT in onError is not taken for a card
        // timeout.
        retryCount = 0;

        if (t != null) {
            // Only the keys are logged, not their values.
            java.util.Iterator iterator = t.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Log.d("QPOS", key);
            }
        }else{
            Log.d("QPOS","decodeData is NULL!");
        }

        if (readerListener != null && t != null) {

            String hashPan = t.get("hashPan");
            String maskedPan = t.get("maskedPAN");

            String panMask = null;
            // Keeps the last four characters, so "476173******0010" gives "0010". A PAN of four
            // characters or fewer leaves panMask null.
            if (maskedPan != null && maskedPan.length() > 4) {
                panMask = maskedPan.substring(maskedPan.length() - 4);
            }

            if (StringUtils.isNotEmpty(hashPan) || StringUtils.isNotEmpty(panMask)) {
                // Marks the card as reported, so onRequestOnlineProcess does not send card info
                // again.
                cardDataSent = true;
                ((PaymentController.ReaderListenerImpl) readerListener).onCardInfo(hashPan, panMask);
            }
        }

        if (result == QPOSService.DoTradeResult.NONE) {

            // A reader timeout is reported only while a trade is active.
            if (tradeActive && readerListener != null) {

                ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);

            }

        } else if (result == QPOSService.DoTradeResult.ICC) {

            // A chip result is rejected as EMV_NOT_ALLOWED when insertEnabled is false.
            // A non-chip result is rejected the same way when swipeEnabled is false.
            if (!insertEnabled) {
                if (readerListener != null) {
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                }
                return;
            }

            // An accepted chip card hands over to the listener's EMV flow, again only while a
            // trade is active.
            if (tradeActive && readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).startEmvTransaction();
            }

        } else if (result == QPOSService.DoTradeResult.NOT_ICC) {

            if (!swipeEnabled) {
                if (readerListener != null) {
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.EMV_NOT_ALLOWED, null);
                }
                return;
            }

            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.NOT_ICC, null);
            }

        } else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {

            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.BAD_SWIPE);
            }

            // A bad swipe starts a new read at once, which also adds one to retryCount.
            checkCard();
        } else if (result == QPOSService.DoTradeResult.MCR) {
            // The format ID picks which entries are read. Only trackksn, encTrack2 and encTrack1
            // are then forwarded, and all the other values read below go no further.
            String formatID = t.get("formatID");

            String maskedPAN = null;
            String expiryDate = null;
            String cardholderName = null;
            String serviceCode = null;
            String track1Length = null;
            String track2Length = null;
            String track3Length = null;
            String encTracks = null;
            String encTrack1 = null;
            String encTrack2 = null;
            String encTrack3 = null;
            String partialTrack = null;
            String pinKsn = null;
            String trackksn = null;
            String pinBlock = null;
            String encPAN = null;
            String trackRandomNumber = null;
            String pinRandomNumber = null;

            if (formatID.equals("31") || formatID.equals("40") || formatID.equals("37")
                    || formatID.equals("17") || formatID.equals("11") || formatID.equals("10")) {
                maskedPAN = t.get("maskedPAN");
                expiryDate = t.get("expiryDate");
                cardholderName = t.get("cardholderName");
                serviceCode = t.get("serviceCode");
                String trackblock = t.get("trackblock");
                String psamId = t.get("psamId");
                String posId1 = t.get("posId");
                pinBlock = t.get("pinblock");
                String macBlock = t.get("macblock");
                String activateCode = t.get("activateCode");
                trackRandomNumber = t.get("trackRandomNumber");
            } else if (formatID.equals("FF")) {
                // these tracks are read but not forwarded
                String type = t.get("type");
                String ffTrack1 = t.get("encTrack1");
                String ffTrack2 = t.get("encTrack2");
                String ffTrack3 = t.get("encTrack3");
            } else {
                maskedPAN = t.get("maskedPAN");
                expiryDate = t.get("expiryDate");
                cardholderName = t.get("cardholderName");
                serviceCode = t.get("serviceCode");
                track1Length = t.get("track1Length");
                track2Length = t.get("track2Length");
                track3Length = t.get("track3Length");
                encTracks = t.get("encTracks");
                encTrack1 = t.get("encTrack1");
                encTrack2 = t.get("encTrack2");
                trackksn = t.get("trackksn");
                encTrack3 = t.get("encTrack3");
                partialTrack = t.get("partialTrack");
                pinKsn = t.get("pinKsn");
                trackksn = t.get("trackksn");
                pinBlock = t.get("pinBlock");
                encPAN = t.get("encPAN");
                trackRandomNumber = t.get("trackRandomNumber");
                pinRandomNumber = t.get("pinRandomNumber");
            }

            if (readerListener != null) {
                // Joined as KSN, track 2, ";" and track 1, so "K", "T2" and "T1" give "KT2;T1".
                String s = trackksn + encTrack2 + ";" + encTrack1;
                ((PaymentController.ReaderListenerImpl) readerListener).onTrackData(s);
            }

        }  else if (result == QPOSService.DoTradeResult.NFC_ONLINE || result == QPOSService.DoTradeResult.NFC_OFFLINE
                || (result == QPOSService.DoTradeResult.NFC_DECLINED && transactionType == QPOSService.TransactionType.REFUND)) {

            // Contactless online or offline results, and declined refunds, all get online
            // authorisation with the reader's NFC batch TLV.
            if (readerListener != null) ((PaymentController.ReaderListenerImpl) readerListener).onContactlessStarted();

            Hashtable<String, String> nfcBatchData = qposService.getNFCBatchData();



            if (nfcBatchData != null) {

                java.util.Iterator iterator = nfcBatchData.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();

                    Log.d("QPOS", key);
                }
                String iccdata = nfcBatchData.get("tlv");
                String pinKsn_ = t.get("pinKsn");
                String pinBlock_ = t.get("pinBlock");

                // Adds a C1 element whose length byte counts bytes, not hex characters: a
                // 20-character pinKsn gives "C10A" followed by the KSN.
                if(StringUtils.isNotEmpty(pinKsn_)) iccdata +=  String.format("C1%02X%s", pinKsn_.length() / 2, pinKsn_);
                final String transactionData;
                // Adds the PIN block the same way, so 16 hex characters give "C708" followed by
                // the block.
                if(StringUtils.isNotEmpty(pinBlock_)) transactionData = iccdata + String.format("C7%02X%s", pinBlock_.length() / 2, pinBlock_);
                else transactionData = iccdata;

                // The authorisation runs on a separate thread, off the reader's callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null response, such as when no listener is set, falls through to
                            // DECLINED.
                            String r = readerListener == null ? null : ((PaymentController.ReaderListenerImpl) readerListener).processOnline(transactionData);

                            // 8A023030: authorisation response code "00"
                            if (r != null && r.toUpperCase().startsWith("8A023030")) {
                                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.APPROVED, transactionData);

                            } else {
                                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DECLINED, transactionData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception during authorisation is reported as ERROR with the
                            // data that was sent.
                            if (readerListener != null) {
                                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.ERROR, transactionData);
                            }
                        }
                    }
                }).start();

            } else {
                Log.d("QPOS", "NFC batch data is NULL");
            }

        } else if (result == QPOSService.DoTradeResult.NFC_DECLINED) {

                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DECLINED, null);

        } else if (result == QPOSService.DoTradeResult.TRY_ANOTHER_INTERFACE) {

            ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.TRY_ANOTHER_INTERFACE);

            // The handler is bound to the main looper, so the retried checkCard runs on the main
            // thread 3 s after the event.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkCard();
                }
            }, 3000);

        } else if (result == QPOSService.DoTradeResult.PLS_SEE_PHONE) {

            ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.SEE_PHONE);

            // Set to 1 here. The delayed checkCard then raises it to 2.
            retryCount = 1;

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkCard();
                }
            }, 3000);

        } else if (result == QPOSService.DoTradeResult.CARD_NOT_SUPPORT) {

            ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.CARD_NOT_SUPPORTED, null);

        } else {

            ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DECLINED, null);

        }

    }

    @Override
    public final void onError(QPOSService.Error errorState) {
        if (stopped || paused) return;
        Log.d("QPOS", "onError: " + errorState.toString());

        // Reached only while a card read is counted. When no payment is online, this is reported
        // as a card timeout. When a payment is online, the code falls through to the error
        // handling below.
        if (errorState == QPOSService.Error.CMD_TIMEOUT && retryCount > 0) {
            retryCount = 0;
            if (!onlineProcessing) {
                if (readerListener != null) {

                    ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.CARD_TIMEOUT);

                }
                return;
            }
        } else if (errorState == QPOSService.Error.TIMEOUT && !stopped && !paused) {
            // Reconnects after 500 ms, and this sleep runs on the thread that delivered the
            // callback.
            disconnect();
            try {
                Thread.sleep(500);
                connect();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        } else if (errorState == QPOSService.Error.INPUT_INVALID) {
            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.ZERO_TRAN_EMV, null);
            }
            return;
        }

        // tradeActive is cleared here, so each trade reports at most one error from this block.
        if (tradeActive) {
            tradeActive = false;

            if (readerListener != null) {
                PaymentController.ReaderListenerImpl listener = ((PaymentController.ReaderListenerImpl) readerListener);

                if(listener.controller.readerServiceOperation != null) {
                    // Only card-PAN reads, config and key injection are routed here. Key injection
                    // posts message 11 with false and then ends the service operation.
                    switch (listener.controller.readerServiceOperation) {
                        case READ_CARD_PAN:
                        case READ_CARD_PAN_HASH:
                            listener.controller.finishWithError(PaymentController.PaymentError.EMV_ERROR, null, 0);
                            break;
                        case CONFIG:
                            listener.onConfigResult(null, false);
                            break;
                        case INJECT_KEYS:
                            Handler handler = listener.controller.handler;
                            Message msg = handler.obtainMessage(11);
                            msg.obj = false;
                            handler.sendMessage(msg);
                            listener.controller.readerManager.finishServiceOperation();
                            break;
                    }
                }

                // An error during online processing also ends the payment as ERROR.
                if (onlineProcessing) {

                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.ERROR, null);
                }

            }
        }

    }

    @Override
    public final void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestTransactionResult : " + transactionResult);

        // Ends any pending select-app timeout, because the trade has now finished.
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }

        // A cancel before online processing is sent as a PAYMENT_CANCELED event through message 2,
        // not as a transaction result. tradeActive is left set in that case.
        if (!onlineProcessing && transactionResult == QPOSService.TransactionResult.CANCEL) {
            if (readerListener != null) {
                final PaymentController controller = ((PaymentController.ReaderListenerImpl) readerListener).controller;
                ((QposReaderHandler)controller.readerManager.readerHandler).onlineProcessing = false;
                controller.handler.sendMessage(controller.handler.obtainMessage(2, PaymentController.ReaderEvent.PAYMENT_CANCELED.ordinal(), 0));
            }
            return;
        }

        tradeActive = false;
        if (readerListener != null) {

            // Each result carries the batch data saved by onRequestBatchData. NFC_TERMINATED and
            // FALLBACK both become TERMINATED, CARD_BLOCKED_OR_NO_EMV_APPS becomes CARD_BLOCKED,
            // and unlisted results become DECLINED.
            switch (transactionResult) {
                case APPROVED:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.APPROVED, batchData);
                    break;
                case TERMINATED:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.TERMINATED, batchData);
                    break;
                case DECLINED:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DECLINED, batchData);
                    break;
                case CANCEL:
                    if (onlineProcessing) {
                        ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.CANCEL, batchData);
                    }else{
                        final PaymentController controller = ((PaymentController.ReaderListenerImpl) readerListener).controller;
                        ((QposReaderHandler)controller.readerManager.readerHandler).onlineProcessing = false;
                        controller.handler.sendMessage(controller.handler.obtainMessage(2, PaymentController.ReaderEvent.PAYMENT_CANCELED.ordinal(), 0));
                    }
                    break;
                case CAPK_FAIL:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.CAPK_FAIL, batchData);
                    break;
                case NOT_ICC:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.NOT_ICC, batchData);
                    break;
                case SELECT_APP_FAIL:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.SELECT_APP_FAIL, batchData);
                    break;
                case DEVICE_ERROR:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DEVICE_ERROR, batchData);
                    break;
                case CARD_NOT_SUPPORTED:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.CARD_NOT_SUPPORTED, batchData);
                    break;
                case MISSING_MANDATORY_DATA:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.MISSING_MANDATORY_DATA, batchData);
                    break;
                case CARD_BLOCKED_OR_NO_EMV_APPS:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.CARD_BLOCKED, batchData);
                    break;
                case INVALID_ICC_DATA:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.INVALID_ICC_DATA, batchData);
                    break;
                case NFC_TERMINATED:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.TERMINATED, batchData);
                    break;
                case FALLBACK:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.TERMINATED, batchData);
                    break;
                default:
                    ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.DECLINED, batchData);
                    break;
            }
        }

    }

    @Override
    public final void onRequestIsServerConnected() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestIsServerConnected");
        // Always tells the reader that the server is reachable.
        qposService.isServerConnected(true);
    }

    @Override
    public final void onRequestFinalConfirm() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestFinalConfirm");
        // Marks the payment as online before confirming, so that later cancels and errors are
        // reported as transaction results.
        onlineProcessing = true;
        qposService.finalConfirm(true);
    }

    @Override
    public final void onRequestOnlineProcess(final String aTlv) {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestOnlineProcess");

        onlineProcessing = true;

        if (StringUtils.isNotEmpty(aTlv)) {

            String panMask = "";
            String panHash = "";
            try {
                // Looks for tag 208 in the parsed TLV. If it is found, its value in hex is the PAN
                // hash, and the last four hex characters of tag 196 are the mask. A parse failure
                // leaves both strings empty.
                TlvMessage nMsg = BerTlv.parse(HexUtil.hexToBytes(aTlv));

                if (nMsg.find(208) != null) {
                    panHash = HexUtil.toHexString(nMsg.find(208).value.toByteArray()).replaceAll("\\s","");

                    BerTlv ds = nMsg.find(196);
                    String ff = HexUtil.toHexString(ds.value.toByteArray()).replaceAll("\\s","");
                    panMask =ff.substring(ff.length() - 4);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Card info is still sent, possibly with empty strings, unless onDoTradeResult already
            // sent it for this trade.
            if (readerListener != null && !cardDataSent) {
                ((PaymentController.ReaderListenerImpl) readerListener).onCardInfo(panHash, panMask);
            }

        }

        // Authorisation runs on a new thread. Its response, or null after an exception or with no
        // listener, is always passed back to the reader.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String r = null;
                try {
                    if (readerListener != null) {
                        r = ((PaymentController.ReaderListenerImpl) readerListener).processOnline(aTlv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                qposService.sendOnlineProcessResult(r);

            }
        }).start();
    }

    @Override
    public final void onRequestTime() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestTime");
        // Sends the local time as 14 digits, year first down to seconds, in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String terminalTime = df.format(Calendar.getInstance().getTime());
        qposService.sendTime(terminalTime);
    }

    @Override
    public final void onRequestTransactionLog(String tlv) {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestTransactionLog");
    }

    @Override
    public final void onRequestBatchData(String tlv) {

        if (stopped || paused) return;
        Log.d("QPOS", "onRequestBatchData");

        // Kept until the final result and then attached to it.
        batchData = tlv;

    }

    @Override
    public final void onRequestSetAmount() {

        if (stopped || paused) return;
        Log.d("QPOS", "onRequestSetAmount");

        if (amount != 0.0) {

            // Converts the amount to whole minor units with HALF_UP rounding, so 12.5 with 2
            // places becomes 12.50 and then "1235"… rather 1250, sent as "1250".
            String amount_str = String.format(Locale.ENGLISH, "%d", new BigDecimal(amount).setScale(decimalPlaces, RoundingMode.HALF_UP).unscaledValue().longValue());

            // RUB and CAD get special amount icons; any other currency code is shown as it stands.
            if (currencyCode.equalsIgnoreCase("RUB")) {
                try {
                    qposService.setAmountIcon(new String(new byte[]{(byte) 0x04}, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (currencyCode.equalsIgnoreCase("CAD")) {
                qposService.setAmountIcon("C$");
            } else {
                qposService.setAmountIcon(currencyCode);
            }

            // "0" is sent as the other amount when none was set.
            qposService.setAmount(amount_str, "0", otherAmount == null ? "0" : "0" + otherAmount, transactionType);
        } else {

            // A zero amount stops the reader's amount step and ends the payment as ZERO_TRAN_EMV.
            qposService.cancelSetAmount();

            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.ZERO_TRAN_EMV, null);
            }

        }
    }

    @Override
    public final void onRequestSelectEmvApp(ArrayList<String> appList) {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestSelectEmvApp");
        // Application choice counts as online processing, so a later cancel reports a result.
        // SelectAppTask makes the choice on a new thread.
        onlineProcessing = true;
        new Thread(new SelectAppTask(this, appList)).start();
    }

    @Override
    public final void onRequestSetPin() {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestSetPin");
        // Posts message 5 to the controller's handler, and does so only when that handler exists.
        if (readerListener != null && ((PaymentController.ReaderListenerImpl) readerListener).controller.handler != null)
            ((PaymentController.ReaderListenerImpl) readerListener).controller.handler.sendMessage(((PaymentController.ReaderListenerImpl) readerListener).controller.handler.obtainMessage(5));

    }

    @Override
    public final void onReturnUpdateIPEKResult(boolean result) {
        if (stopped || paused) return;
        Log.d("QPOS", "onReturnUpdateIPEKResult " + result);

    }

    @Override
    public final void onReturnCustomConfigResult(boolean result, String config) {
        if (stopped || paused) return;
        Log.i("QPOS", "onReturnCustomConfigResult " + result + " " + config);

        if (readerListener != null) {
            // On success the config text is dropped and null is sent; on failure the text is
            // passed on.
            if (result){
                ((PaymentController.ReaderListenerImpl) readerListener).onConfigResult(null, true);
            }else{
                ((PaymentController.ReaderListenerImpl) readerListener).onConfigResult(config, false);
            }
        }
    }

    @Override
    public final void onReturnGetPinResult(Hashtable<String, String> result) {
        if (stopped || paused) return;
        Log.d("QPOS", "onReturnGetPinResult");

        // Acts only while a PIN entry is pending. The KSN and block read here are not attached to
        // message 6.
        if (readerListener != null && pinPending) {
            pinPending = false;
            String pinKsn = result.get("pinKsn");
            String pinBlock = result.get("pinBlock");

            if (readerListener != null && ((PaymentController.ReaderListenerImpl) readerListener).controller.handler != null)
                ((PaymentController.ReaderListenerImpl) readerListener).controller.handler.sendMessage(((PaymentController.ReaderListenerImpl) readerListener).controller.handler.obtainMessage(6));

        }
    }

    @Override
    public final void onTradeCancelled() {

        // The timeout cancel and the retry reset happen before the stopped check, so they also run
        // on a stopped handler.
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }

        retryCount = 0;

        if (stopped || paused) return;
        Log.i("QPOS", "onTradeCancelled");

        // A trade cancelled during online processing is reported as TERMINATED. SelectAppTimeout
        // also ends a trade through this method.
        if (onlineProcessing) {

            onlineProcessing = false;

            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onTransactionResult(ReaderListener.TransactionResult.TERMINATED, null);
            }
        }
    }

    @Override
    public final void onQposIdResult(Hashtable<String, String> t) {

        if (stopped || paused) return;
        Log.d("QPOS", "onQposIdResult");

        // The posId is kept for the serialNumber entry that onQposInfoResult adds.
        if(t.containsKey("posId")) this.posId = t.get("posId");

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (stopped || paused) return;
                // Requests device info on a new thread, and the answer comes back to
                // onQposInfoResult.
                qposService.getQposInfo();

            }
        }).start();
    }

    @Override
    public final void onRequestQposConnected() {
        connecting = false;
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestQposConnected");

        if (readerListener != null) {
            ((PaymentController.ReaderListenerImpl) readerListener).onConnectionChanged(true);
        }

        // START_INIT is raised only outside service mode.
        if (readerListener != null && !((PaymentController.ReaderListenerImpl) readerListener).controller.serviceMode) {
            ((PaymentController.ReaderListenerImpl) readerListener).controller.notifyReaderEvent(PaymentController.ReaderEvent.START_INIT, null);
        }

        qposService.setFormatId("0000");
        if(qposService != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Waits 500 ms and, if the handler is still running, asks for the device
                        // ID. onQposIdResult then continues the setup chain.
                        Thread.sleep(500);
                        if (stopped || paused) return;
                        qposService.getQposId();
                    }catch(Exception e){
                        Log.e("QPOS",e.toString());
                    }
                }
            }).start();
        }
    }

    @Override
    public final void onRequestDisplay(QPOSService.Display displayMsg) {
        if (stopped || paused) return;
        Log.d("QPOS", "onRequestDisplay : " + displayMsg);
        // Marks the PIN as pending only during online processing. checkCard and
        // onReturnGetPinResult rely on this flag.
        if (onlineProcessing && displayMsg == QPOSService.Display.INPUT_PIN_ING){
            pinPending = true;
        }

        if (displayMsg == QPOSService.Display.PlEASE_TAP_CARD_AGAIN) {
            if (readerListener != null) {
                ((PaymentController.ReaderListenerImpl) readerListener).onReaderEvent(ReaderListener.ReaderEvent.TAP_AGAIN);
            }

        }
    }

    @Override
    public final void onFinishMifareCardResult(boolean result) {

    }

    @Override
    public final void onReadMifareCardResult(Hashtable<String, String> data) {

    }

    @Override
    public final void onReturnAnalyseDigEnvelop(String analyseDigEnvelop) {
        if (stopped || paused) return;
        Log.d("QPOS", "onReturnAnalyseDigEnvelop " + analyseDigEnvelop);

    }

    /**
     * Logs each key and value. Unlike most callbacks, it does not check stopped or paused.
     */
    @Override
    public final void onSearchMifareCardResult(Hashtable<String, String> data) {
        if (data != null) {
            java.util.Iterator iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = data.get(key);
                Log.i("Mifare", key + " : " + value);
            }
        }
    }

    @Override
    public final void onVerifyMifareCardResult(boolean result) {

    }

    @Override
    public final void onWriteMifareCardResult(boolean result) {
    }

}
