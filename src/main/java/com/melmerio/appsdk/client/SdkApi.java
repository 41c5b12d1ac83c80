/*
 * Keeps one process-wide connection to a separate Android service and hands out the device handler
 * objects that the service exposes. init stores a context and an optional status listener, then
 * starts a background thread that calls bindService every 3 seconds. When the binder arrives,
 * onServiceConnected turns it into an SdkApiEngine, fetches each handler into a field under one
 * lock, sets mConnectFlag and tells the listener. A disconnect clears those fields and starts
 * binding again unless exit has set the cancel flag.
 */
package com.melmerio.appsdk.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.melmerio.appsdk.api.SerialPort.SerialPortHandler;
import com.melmerio.appsdk.api.authface.AuthFaceHandler;
import com.melmerio.appsdk.api.cards.At24cXXHandler;
import com.melmerio.appsdk.api.cards.At88scXXHandler;
import com.melmerio.appsdk.api.cards.ContactlessHandler;
import com.melmerio.appsdk.api.cards.DesfireHandler;
import com.melmerio.appsdk.api.cards.ICHandler;
import com.melmerio.appsdk.api.cards.MAGHandler;
import com.melmerio.appsdk.api.cards.MemCardHandler;
import com.melmerio.appsdk.api.cards.PICCHandler;
import com.melmerio.appsdk.api.common.ApnHandler;
import com.melmerio.appsdk.api.common.CommHandler;
import com.melmerio.appsdk.api.devinform.DevinformHandler;
import com.melmerio.appsdk.api.engine.SdkApiEngine;
import com.melmerio.appsdk.api.finger.FingerHandler;
import com.melmerio.appsdk.api.fiscal.FiscalHandler;
import com.melmerio.appsdk.api.hsm.HsmHandler;
import com.melmerio.appsdk.api.lcd.LcdHandler;
import com.melmerio.appsdk.api.location.LocationHandler;
import com.melmerio.appsdk.api.numkeyboard.NumKeyBoardHandler;
import com.melmerio.appsdk.api.ped.PedHandler;
import com.melmerio.appsdk.api.printer.PrinterHandler;
import com.melmerio.appsdk.api.rs232.Rs232Handler;
import com.melmerio.appsdk.api.scan.ScanHandler;
import com.melmerio.appsdk.api.sign.SignHandler;
import com.melmerio.appsdk.api.sm.SmHandler;
import com.melmerio.appsdk.api.system.SystemHandler;
import com.melmerio.appsdk.api.taxcontrol.TaxControlHandle;
import com.melmerio.appsdk.api.upt.UptHandler;
import com.melmerio.appsdk.api.wifiprobe.WIFIProbeHandler;

public class SdkApi {
	/**
	 * The single instance. getInstance creates it and exit sets it back to null, so a call after
	 * exit builds a fresh object with no context, listener or handlers.
	 */
	private static SdkApi sdkApi;
	private boolean isConnect = false;
	private static String TAG = "SdkApi";
	private SdkApiEngine engine = null;
	private Context mContext = null;
	/**
	 * Lock held while the connection callbacks write engine and the handler fields, so a connect
	 * and a disconnect cannot interleave their updates. The getters read the fields without it.
	 */
	private Object syObjectForEngine = new Object();

	/**
	 * Each handler field below is filled by onServiceConnected and set back to null by
	 * onServiceDisconnected. A handler whose fetch threw stays null while the others are still
	 * set.
	 */
	private MAGHandler magHandler = null;
	private PICCHandler piccHandler = null;
	private ICHandler icHandler = null;
	private CommHandler commHandler = null;
	private DevinformHandler devinforHandler = null;
	private LcdHandler lcdHandler = null;
	private PedHandler pedHandler = null;
	private PrinterHandler printHandler = null;
	private Rs232Handler rs232Handler = null;
	private SystemHandler systemHandler = null;
	private ScanHandler scanHandler = null;
	private HsmHandler hsmHandler = null;
	private SignHandler signHandler = null;
	private TaxControlHandle taxControlHandle = null;
	private At88scXXHandler at88scXXHandler = null;
	private At24cXXHandler at24cXXHandler = null;
	private ApnHandler apnHandler = null;
	private ContactlessHandler contactlessHandler = null;
	private SmHandler smHandler = null;
	private WIFIProbeHandler wifiProbeHandler = null;
	private FingerHandler fingerHandler = null;
	private FiscalHandler fiscalHandler = null;
	private LocationHandler locationHandler = null;
	private AuthFaceHandler authFaceHandler = null;
	private NumKeyBoardHandler numkeyboardhandler = null;
	private DesfireHandler desfireHandler = null;
	private MemCardHandler memCardHandler = null;
	private SerialPortHandler serialPortHandler = null;
	private UptHandler uptHandler = null;

	/**
	 * Volatile because the binder callback sets it while the retry thread, getInstance and init
	 * poll it from other threads.
	 */
	private volatile boolean mConnectFlag = false;
	/**
	 * Static and public. While retrying it holds the latest bindService return value. It becomes
	 * true on connect and false whenever the listener is told of a failure.
	 */
	public static boolean isServicesBinded = false;
	/**
	 * Optional listener passed to init. When it is null, init blocks and polls instead of relying
	 * on callbacks.
	 */
	private ISdkStatue mSdkStatue = null;
	
	/**
	 * Set by exit and cleared by init. It ends the retry loop and suppresses the automatic rebind
	 * after a disconnect.
	 */
	private volatile boolean mUserCancle = false;

	private SdkApi() {
	}

	/**
	 * The guard stops a second retry thread from starting while already connected, and without a
	 * context there is nothing to bind with. The thread below loops until the connected flag turns
	 * true, which only the connection callback does.
	 */
	private void bindSdkService() {
		if (mConnectFlag || mContext == null)
			return;
		Log.i(TAG, "bindSdkService begin");
		// Retry binding every 3 seconds until connected or cancelled
		new Thread(new Runnable() {
			@Override
			public void run() {
				int nTimer = 0;
				while (!mConnectFlag) {
					// Checked before each attempt, so after exit the thread ends at its next
					// wake-up, up to 3 seconds later.
					if (mUserCancle)
					   break;
					nTimer++;
					// The first attempt reports nothing. From the second pass on, the previous
					// attempt did not connect within 3 seconds, so the listener hears
					// sdkInitFailed once per retry, at about 3 s, 6 s, 9 s and so on.
					if (nTimer > 1) {
						if (mSdkStatue != null) {
							mSdkStatue.sdkInitFailed();
							isServicesBinded = false;
						}
					}
					Log.i(TAG, "bind Timer " + nTimer);
					Intent intent = new Intent();
					// Setting the package alongside the action makes the intent explicit, because
					// Android does not accept implicit intents for bindService.
					intent.setAction("com.melmerio.appsdk.api.service");
					intent.setPackage("com.melmerio.appsdk.api");
					try {
						if (mContext != null) {
							// BIND_AUTO_CREATE starts the service if it is not already running.
							// The same connection object is passed on every attempt. A false
							// return means the service could not be bound, and the loop simply
							// tries again on the next pass.
							isServicesBinded = mContext.bindService(intent,
									connect, Context.BIND_AUTO_CREATE);
							Log.i(TAG, "bindService：" + isServicesBinded);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}

					try {
						// An interruption is only printed and the loop continues. Only the
						// connected flag or mUserCancle ends it.
						Thread.sleep(3000);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * The system delivers these callbacks on the application's main thread after a bind succeeds
	 * or after the service process goes away.
	 */
	private ServiceConnection connect = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "ServiceConnected");
			synchronized (syObjectForEngine) {
				// asInterface wraps the remote binder in a proxy. Each handler getter below is a
				// separate call across processes.
				engine = SdkApiEngine.Stub.asInterface(service);

				// Each fetch has its own try block, so one failing handler leaves only its own
				// field null and the rest still load.
				try {
					magHandler = engine.getMagHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("magHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					piccHandler = engine.getPiccHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("piccHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					icHandler = engine.getIcHandler();
				} catch (Exception e) {

					com.melmerio.utils.Log.writeLog("icHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					commHandler = engine.getCommHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("commHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					devinforHandler = engine.getDevinformHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("devinforHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					lcdHandler = engine.getLcdHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("lcdHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					pedHandler = engine.getPedHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("pedHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					printHandler = engine.getPrinterHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("printHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					rs232Handler = engine.getRs232Handler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("rs232Handler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					systemHandler = engine.getSystemHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("systemHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					scanHandler = engine.getScanHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("scanHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					hsmHandler = engine.getHsmHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("hsmHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					signHandler = engine.getSignHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("signHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					taxControlHandle = engine.getTaxControlHandle();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("taxControlHandle Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					at88scXXHandler = engine.getAt88scXXHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("at88scXXHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					at24cXXHandler = engine.getAt24cXXHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("at24cXXHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					apnHandler = engine.getApnHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("apnHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					contactlessHandler = engine.getContactlessHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("contactlessHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					smHandler = engine.getSmHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("smHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					wifiProbeHandler = engine.getWifiProbeHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("wifiProbeHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					fingerHandler = engine.getFingerHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("fingerHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					fiscalHandler = engine.getFiscalHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("fiscalHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					locationHandler = engine.getLocationHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("locationHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					authFaceHandler = engine.getAuthFaceHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("authFaceHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					numkeyboardhandler = engine.getNumKeyBoardHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("numkeyboardhandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					desfireHandler = engine.getDesfireHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("desfireHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				try {
					memCardHandler = engine.getMemCardHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("memCardHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}

				try {
					serialPortHandler = engine.getSerialPortHandler();
				} catch (Exception e) {
					com.melmerio.utils.Log
							.writeLog("memCardHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}

				try {
					uptHandler = engine.getUptHandler();
				} catch (RemoteException e) {
					com.melmerio.utils.Log
							.writeLog("uptHandler Exception = " + e.getMessage());
					e.printStackTrace();
				}
				
				// Set only after every fetch has run. Because mConnectFlag is volatile, a thread
				// that sees it true also sees the handler fields assigned before it.
				isServicesBinded = true;
				mConnectFlag = true;
			}

			// Called after the lock is released, so listener code never runs while the lock is
			// held.
			if (mSdkStatue != null) {
				mSdkStatue.sdkInitSuccessed();
				isServicesBinded = true;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.e(TAG, "ServiceDisconnected");
			// Every field is cleared, so the getters return null rather than proxies to a dead
			// binder. Setting engine to null also makes a later init bind again instead of
			// reporting success.
			synchronized (syObjectForEngine) {
				magHandler = null;
				piccHandler = null;
				icHandler = null;
				engine = null;
				commHandler = null;
				devinforHandler = null;
				lcdHandler = null;
				pedHandler = null;
				printHandler = null;
				rs232Handler = null;
				systemHandler = null;
				scanHandler = null;
				hsmHandler = null;
				signHandler = null;
				taxControlHandle = null;
				at88scXXHandler = null;
				at24cXXHandler = null;
				apnHandler = null;
				contactlessHandler = null;
				smHandler = null;
				wifiProbeHandler = null;
				fingerHandler = null;
				fiscalHandler = null;
				locationHandler = null;
				authFaceHandler = null;
				numkeyboardhandler = null;
				desfireHandler = null;
				memCardHandler = null;
				serialPortHandler = null;
				uptHandler = null;

				// Clearing the flag lets bindSdkService pass its guard below and lets its new
				// retry loop run.
				mConnectFlag = false;
			}
			if (mSdkStatue != null) {
				mSdkStatue.sdkInitFailed();
				isServicesBinded = false;
			}
			// After exit no rebind happens. Otherwise a new retry thread starts at once, and it
			// reports sdkInitFailed from its second pass on.
			if (!mUserCancle)
			   bindSdkService();
		}

	};

	/**
	 * The null check happens under the lock, but engine is read again for the return after the
	 * lock is released.
	 */
	private SdkApiEngine getEngine() {
		synchronized (syObjectForEngine) {

			if (engine == null) {
				Log.e(TAG, "engine is null");
			}
		}
		return engine;
	}

	/**
	 * Lazily creates the singleton. The very first call returns at once without waiting, since no
	 * bind can have started before init.
	 */
	public static SdkApi getInstance() {
		if (sdkApi != null) {
			// Wait up to about one second for the service connection
			int nTimer = 0;
			while (true) {
				if (sdkApi.mConnectFlag) {
					break;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
				nTimer++;
				if (nTimer > 10)
					break;
			}
		} else {
			sdkApi = new SdkApi();
		}

		return sdkApi;
	}
	
	/**
	 * mUserCancle is set first so that neither the retry thread nor the disconnect callback binds
	 * again. unbindService does not trigger onServiceDisconnected, so the handler fields keep
	 * their values. Clearing sdkApi makes the next getInstance return a new, empty instance.
	 */
	public void exit()
	{
		mUserCancle = true;
		if (mContext != null) {
			// Android throws IllegalArgumentException here if this connection is not currently
			// bound to the service.
			mContext.unbindService(connect);
		}
		this.engine = null;
		mConnectFlag = false;
		sdkApi = null;
	}
	
	/**
	 * Works on this instance, as returned by getInstance. It resets mUserCancle so binding can
	 * resume after an earlier exit.
	 */
	public void init(Context con,ISdkStatue status)
	{
		mUserCancle = false;
		this.mContext = con;
		this.mSdkStatue = status;
		
		// A non-null engine means the instance is already connected, so the listener hears success
		// at once and no new bind is started.
		if (this.engine == null) {
			this.bindSdkService();
			if (this.mSdkStatue == null) {
				// Without a listener, the caller's thread sleeps 100 ms per pass and breaks once
				// the count exceeds 30, which is up to 31 sleeps or about 3.1 s. If it times out,
				// init returns with null handlers while the retry thread keeps trying. The
				// connection callback runs on the main thread, so on that thread this loop always
				// runs its full length.
				int nCount = 0;
				while (!mConnectFlag) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					nCount++;
					if (nCount > 3 * 10)
						break;
					Log.d(TAG, "Wait Server Connect " + nCount);
				}
			}
		} else {
			isServicesBinded = true;
			if (status != null) {
				isServicesBinded = true;
				status.sdkInitSuccessed();
			}
		}
		Log.d(TAG, "wait end");
	}

	/**
	 * Each getter returns its field as the last connection callback left it, without locking or
	 * waiting. The result is null before a connect, after a disconnect, or when that handler
	 * failed to load.
	 */
	public MAGHandler getMagHandler() {
		return this.magHandler;
	}

	public PICCHandler getPiccHandler() {
		return this.piccHandler;
	}

	public ICHandler getIcHandler() {
		return this.icHandler;
	}

	public CommHandler getCommHandler() {
		return this.commHandler;
	}

	public DevinformHandler getDevinformHandler() {
		return this.devinforHandler;
	}

	public LcdHandler getLcdHandler() {
		return this.lcdHandler;
	}

	public PedHandler getPedHandler() {
		return this.pedHandler;
	}

	public PrinterHandler getPrinterHandler() {
		return this.printHandler;
	}

	public Rs232Handler getRs232Handler() {
		return this.rs232Handler;
	}

	public SystemHandler getSystemHandler() {
		return this.systemHandler;
	}

	public ScanHandler getScanHandler() {
		return this.scanHandler;
	}

	public HsmHandler getHsmHandler() {
		return this.hsmHandler;
	}

	public SignHandler getSignHandler() {
		return this.signHandler;
	}

	public TaxControlHandle getTaxControlHandle() {
		return this.taxControlHandle;
	}

	public At88scXXHandler getAt88scXXHandler() {
		return this.at88scXXHandler;
	}

	public At24cXXHandler getAt24cXXHandler() {
		return this.at24cXXHandler;
	}

	public ApnHandler getApnHandler() {
		return this.apnHandler;
	}

	public ContactlessHandler getContactlessHandler() {
		return this.contactlessHandler;
	}

	public SmHandler getSmHandler() {
		return this.smHandler;
	}

	public WIFIProbeHandler getWifiProbeHandler() {
		return this.wifiProbeHandler;
	}

	public FingerHandler getFingerHandler() {
		return this.fingerHandler;
	}

	public FiscalHandler getFiscalHandler() {
		return this.fiscalHandler;
	}

	public LocationHandler getLocationHandler() {
		return this.locationHandler;
	}

	public AuthFaceHandler getAuthFaceHandler() {
		return this.authFaceHandler;
	}

	public NumKeyBoardHandler getNumKeyBoardHandler() {
		return this.numkeyboardhandler;
	}

	public DesfireHandler getDesfireHandler() {
		return this.desfireHandler;
	}

	public MemCardHandler getMemCardHandler() {
		return this.memCardHandler;
	}

	public SerialPortHandler getSerialPortHandler() {
		return this.serialPortHandler;
	}

	public UptHandler getUptHandler() {
		return this.uptHandler;
	}
}
