/*
 * Acts as a process-wide singleton that sends firmware update commands to the SP update system
 * service, which it looks up by name, and passes that service's callbacks on to app listeners. The
 * commands are one-way pass-throughs: setting verification, reboot and update mode, and starting
 * an update from a file path. Service callbacks arrive on a PosSPUpdateListener binder stub. The
 * stub posts them as messages to EventHandler, which then calls each registered EventListener on
 * its looper's thread. The listener list is the registry and also the lock shared by registration
 * and dispatch. The stub is registered with the service when the list reaches one entry and
 * unregistered when the list empties.
 */
package com.gardazo.xpos.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.gardazo.xpos.AppConfig;
import com.gardazo.xpos.Logger2;
import com.gardazo.xpos.servicemanager.POIServiceManager;

import java.util.ArrayList;

public class POISpUpdateManager {
    private final static String TAG = "POISpUpdateManager";
    private static final boolean DEBUG = AppConfig.debugEnabled;
    /**
     * Created eagerly during class initialization, so the constructor runs on whichever thread
     * first touches the class, and that thread decides which looper delivers callbacks.
     */
    private static POISpUpdateManager mInstance = new POISpUpdateManager();
    private static final int UPDATE_MSG_ONSUCCESS = 1;
    private static final int UPDATE_MSG_ONERROR = 2;
    private static final int UPDATE_MSG_ONPROGRESS_UPDATE = 3;
    /**
     * Read or changed only while synchronized on the list itself.
     */
    private ArrayList<POISpUpdateManager.EventListener> mListeners = new ArrayList<>();
    private POISpUpdateManager.EventHandler mEventHandler;
    /**
     * One binder callback object for the whole manager; the same instance is passed to both
     * registerListener and unregisterListener of the service.
     */
    private POISpUpdateManager.PosSPUpdateListener mSPUpdateListener;

    public static POISpUpdateManager getDefault() {
        return mInstance;
    }

    //构造函数
    private POISpUpdateManager() {
        // Prefer the creating thread's looper so callbacks return to that thread, and fall back to
        // the main looper; if neither exists the handler stays null and PosSPUpdateListener drops
        // every event.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new POISpUpdateManager.EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                mEventHandler = new POISpUpdateManager.EventHandler(this, looper);
            } else {
                mEventHandler = null;
            }
        }

        mSPUpdateListener = new POISpUpdateManager.PosSPUpdateListener();
    }

    // 获取SP升级服务
    private IPosSPUpdate getService() {
        // Looked up again on each call rather than cached, so every command goes to the binder the
        // service manager holds under that name at that moment.
        return IPosSPUpdate.Stub.asInterface(ServiceManager.getService("com.pos.service.spupdate"));
    }
    // 注册监听器
    public void registerListener(POISpUpdateManager.EventListener listener) {
        synchronized (mListeners) {
            if (DEBUG) Logger2.debug(TAG, "registerListener listener= " + listener);
            // Null and already-registered listeners are ignored, so a repeated call does not add a
            // second entry.
            if (listener != null && !mListeners.contains(listener)) {
                // Without multi-user callback support only the newest listener is kept, so the
                // previous one stops receiving events without any unregister call.
                if (POIServiceManager.getDefault().isSupportMultiUsersCallback() == false) {
                    mListeners.clear();
                }
                mListeners.add(listener);
                if (mListeners.size() == 1) {  //单用户每次新增,多用户第一次新增
                    try {
                        // A RemoteException here leaves the listener in the list even though the
                        // stub may not be registered with the service.
                        getService().registerListener(mSPUpdateListener);
                    } catch (RemoteException e) {
                    }
                }
            }
        }

    }
    /**
     * 设置是否需要验证 mcu是否一致
     *
     * @param isverify 是否验证 mcu是否一致
     */
    public void setNeedToVerify(int isverify) {
        try {
            // RemoteException is swallowed here and in the other pass-through commands, so the
            // caller gets no sign whether the service accepted the value.
            getService().setNeedToVerify(isverify);
        } catch (RemoteException e) {
        }
    }

    /**
     * 升级完成后 是否需要重启
     *
     * @param reboot 升级完成后是否重启pos
     */
    public void setReboot(int reboot) {
        try {
            getService().setReboot(reboot);
        } catch (RemoteException e) {
        }
    }

    /**
     * 设置升级模式
     *
     * @param type 升级模式
     */
    public void setUpdateMode(int type) {
        try {
            getService().setUpdateMode(type);
        } catch (RemoteException e) {
        }
    }

    //解绑注册监听器
    public void unregisterListener(POISpUpdateManager.EventListener listener) {
        if (DEBUG) Logger2.debug(TAG, "unregisterListener listener= " + listener);
        synchronized (mListeners) {
            // Removing a listener that is not in the list changes nothing, but if the list is
            // already empty the stub is still unregistered from the service again.
            mListeners.remove(listener);
            if (mListeners.size() == 0) {
                try {
                    getService().unregisterListener(mSPUpdateListener);
                } catch (RemoteException e) {
                }
            }
        }
    }

    /**
     * 指定固件文件升级
     * @param filepath 固件文件路径
     */
    public void updateSpFirmware(String filepath) {
        try {
            getService().updateSpFirmware(filepath);
        } catch (RemoteException e) {
        }
    }

    //监听器回调
    public  class EventHandler extends Handler {
        private POISpUpdateManager mAccessoryManager;

        public EventHandler(POISpUpdateManager manager, Looper looper) {
            super(looper);
            mAccessoryManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes come from PosSPUpdateListener; arg1 and arg2 carry the service's two integers
            // unchanged, and an unknown code falls through with no action.
            switch (msg.what) {
                case UPDATE_MSG_ONSUCCESS: {
                    synchronized (mListeners) {
                        // Looping over a copy lets a listener register or unregister from inside
                        // its callback without breaking the loop, and the lock is reentrant, so
                        // such calls do not block; a listener that throws is logged and the rest
                        // are still called.
                        for (POISpUpdateManager.EventListener l : new ArrayList<POISpUpdateManager.EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    Logger2.debug(TAG, "onInfo listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                l.onSuccess(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                Logger2.error(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;
                }
                case UPDATE_MSG_ONERROR: {
                    synchronized (mListeners) {
                        for (POISpUpdateManager.EventListener l : new ArrayList<POISpUpdateManager.EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    Logger2.debug(TAG, "onError listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                l.onError(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                Logger2.error(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;
                }
                case UPDATE_MSG_ONPROGRESS_UPDATE: {
                    synchronized (mListeners) {
                        for (POISpUpdateManager.EventListener l : new ArrayList<POISpUpdateManager.EventListener>(mListeners)) {
                            try {
                                if (DEBUG)
                                    Logger2.debug(TAG, "onTransmitRawCmdRet listener= " + l);
                                // obj holds the String put there by
                                // PosSPUpdateListener.onProgressUpdate.
                                l.onProgressUpdate(mAccessoryManager,(String) msg.obj);
                            } catch (Exception e) {
                                Logger2.error(TAG, "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    //升级事件回调接口
    public interface EventListener {
        /**
         * @param source
         * @param arg1
         * @param arg2
         */
        void onSuccess(POISpUpdateManager source, int arg1, int arg2);
        /**
         * @param source
         * @param updResult
         */
        void onProgressUpdate(POISpUpdateManager source, String updResult);

        /**
         * @param source
         * @param errorCode
         * @param arg2
         */
        void onError(POISpUpdateManager source, int errorCode, int arg2);
    }

    //升级回调监听
    public class  PosSPUpdateListener extends IPosSPUpdateListener.Stub {
        /**
         * Private, so only the enclosing manager creates it.
         */
        private PosSPUpdateListener() {
        }

        @Override
        public void onSuccess(int arg1, int arg2) throws RemoteException {
            // Runs on a binder thread; posting to mEventHandler moves the listener calls onto the
            // handler's looper thread, and with no handler the event is dropped.
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(UPDATE_MSG_ONSUCCESS, arg1, arg2));
            }
        }

        @Override
        public void onProgressUpdate(String updateResult) throws RemoteException {
            if (mEventHandler != null) {
                // The progress text travels in obj, which handleMessage casts back to String.
                Message msg = new Message();
                msg.what = UPDATE_MSG_ONPROGRESS_UPDATE;
                msg.obj = updateResult;
                mEventHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(int arg1, int arg2) {
            if (mEventHandler != null) {
                mEventHandler.sendMessage(mEventHandler.obtainMessage(UPDATE_MSG_ONERROR, arg1, arg2));
            }
        }
    }
}
