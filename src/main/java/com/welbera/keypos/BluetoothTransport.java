/*
 * Opens an RFCOMM link through the shared BluetoothManager instance and runs command exchanges
 * over it. Each exchange claims the state flag under the object lock, sends the command's onSend
 * bytes, waits with a timeout for the reply and hands it to onReceive. It resets the flag to 0 in
 * finally. transceive first runs wake, and a status of 0xCCFF leads to one more exchange through
 * transceiveWithTimeout with its own timeout. Failures leave a reason in manager.lastError or
 * surface as exceptions with distinct codes.
 */
package com.welbera.keypos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.welbera.bluetooth.BluetoothManager;

import java.io.IOException;

import apdu.ApduResponseException;
import apdu.ApduStatusException;
import logging.TreeLogger;
import transport.BluetoothException;
import transport.BluetoothStateException;

public final class BluetoothTransport {
	public Context context;
	/**
	 * 0 means idle and 1 means an exchange is running. Every exchange refuses to start unless the
	 * flag is 0.
	 */
	public int state;
	public final synchronized void setState(int newState) {
		state = newState;
	}

	/**
	 * 连接蓝牙
	 * */
	public final boolean connect(final String address) {
		// The method returns true when the device at this address is already connected or a new
		// socket connects. Otherwise it returns false with the reason in manager.lastError. A link
		// to a different address stays connected.
		BluetoothManager manager = BluetoothManager.getInstance(context);
		boolean connected = manager.connected;
		boolean result = true;
		if (connected) {
			if (manager.address.equals(address)) {
				TreeLogger.print("device has connected", "i", Thread.currentThread().getStackTrace());
				return result;
			}
			manager.connected = true;
			TreeLogger.print("has connected other device,please disconnect first", "e", Thread.currentThread().getStackTrace());
			manager.lastError = "has connected other device,please disconnect first";
		} else {
			// The address is recorded before the adapter checks, so it changes even when the
			// attempt fails.
			manager.address = address;
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null) {
				TreeLogger.print("no bluetooth adapt", "e", Thread.currentThread().getStackTrace());
				manager.lastError = "no bluetooth adapt";
				manager.connected = false;
			} else if (!adapter.isEnabled()) {
				TreeLogger.print("bluetooth adapt state off", "e", Thread.currentThread().getStackTrace());
				manager.lastError = "bluetooth adapt state off";
				manager.connected = false;
			} else {
				BluetoothDevice device;
				try {
					device = adapter.getRemoteDevice(address);
				} catch (Exception e) {
					e.printStackTrace();
					TreeLogger.print("bluetooth mac error:" + address, "e", Thread.currentThread().getStackTrace());
					manager.lastError = "bluetooth mac error:" + address;
					manager.connected = false;
					return false;
				}
				// A running discovery scan is cancelled first because it slows RFCOMM connects.
				if (adapter.isDiscovering()) {
					adapter.cancelDiscovery();
				}
				BluetoothSocket socket;
				try {
					// The socket is stored on the manager, whose send and receive use it later.
					socket = manager.socket = device.createInsecureRfcommSocketToServiceRecord(BluetoothManager.SPP_UUID);
				} catch (Exception e) {
					e.printStackTrace();
					TreeLogger.print("create rfcomm fail", "e", Thread.currentThread().getStackTrace());
					manager.lastError = "create rfcomm fail";
					manager.connected = false;
					return false;
				}
				try {
					// This call blocks. Any IOException is reported as "connect timeout" and the
					// socket is closed.
					socket.connect();
				} catch (IOException e) {
					TreeLogger.print("connect timeout", "e", Thread.currentThread().getStackTrace());
					TreeLogger.print("phone model:" + Build.MODEL, "i", Thread.currentThread().getStackTrace());
					e.printStackTrace();
					try {
						socket.close();
					} catch (IOException closeException) {
						closeException.printStackTrace();
					}
					manager.lastError = "connect timeout";
					manager.connected = false;
					return false;
				}
				if (manager.socket != null) {
					manager.lastError = "";
					TreeLogger.print("connect success", "i", Thread.currentThread().getStackTrace());
					manager.connected = true;
					/** 监听连接断开与蓝牙状态变化 **/
					IntentFilter filter = new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED");
					filter.addAction("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED");
					filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
					filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
					BroadcastReceiver receiver = manager.connectionReceiver;
					Context managerContext = manager.context;
					// The receiver is created once and reused. It is unregistered first only when
					// isOrderedBroadcast() reports true, and then it is registered again with the
					// filter.
					if (receiver == null) {
						manager.connectionReceiver = manager.new BTConnectionBroadcastReceiver();
					} else if (receiver.isOrderedBroadcast()) {
						managerContext.unregisterReceiver(manager.connectionReceiver);
						TreeLogger.print("BTConnectionBroadcastReceiver unregisterReceiver", "w",
								Thread.currentThread().getStackTrace());
					}
					managerContext.registerReceiver(manager.connectionReceiver, filter);
					TreeLogger.print("BTConnectionBroadcastReceiver registerReceiver", "w",
							Thread.currentThread().getStackTrace());
					return result;
				}
				manager.lastError = "device is not connected";
				TreeLogger.print("device is not connected", "i", Thread.currentThread().getStackTrace());
				manager.connected = false;
			}
		}
		return false;
	}

	/**
	 * 蓝牙通信核心
	 */
	public final byte[] transceive(ApduCommand apduCommand)
			throws BluetoothException, ApduStatusException,
			ApduResponseException {
		// Any failure in wake is only printed, so the exchange still runs. wake has already reset
		// the flag to 0 in its finally block.
		try {
			wake();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The check and the set happen under one lock, so a second caller gets
		// BluetoothStateException(0) instead of interleaving on the socket.
		synchronized (this) {
			if (this.state != 0) {
				throw new BluetoothStateException(0);
			}
			setState(1);
		}
		try {
			/** 先通过send 发送 再接收响应 **/
			if (!BluetoothManager.getInstance(context).send(apduCommand.onSend()))
			{
				throw new BluetoothException(-401);
			}

			byte[] resp = BluetoothManager.getInstance(context).receive(20000);
			if (resp == null)
			{
				String errMsg = BluetoothManager.getInstance(context).lastError;
                Log.d("Bluetooth", "Receive Error:" + errMsg);
				if ("read timeout".equals(errMsg)) {
					throw new BluetoothStateException(1);
				}
				throw new BluetoothException(-501);

			}
			try
			{
				return apduCommand.onReceive(resp);
			} catch (ApduStatusException ex) {
				/** 状态 0xCCFF 时以更长的超时重新收发 **/
				int status = ex.status;
				// 52479 is 0xCCFF. The flag is cleared before the retry because
				// transceiveWithTimeout claims it itself. The retry uses 20 seconds instead of the
				// 20000 ms above, and ApduResponseException passes through unchanged.
				if (status == 52479) {
					setState(0);
					return transceiveWithTimeout(apduCommand, 20);
				}
				throw new ApduStatusException(status);
			}

		} finally {
			setState(0);
		}
	}

	/**
	 * 唤醒蓝牙
	 * */
	public final void wake()
			throws BluetoothException, ApduStatusException,
			ApduResponseException {

        // wake sends ParameterCommand 0x15 and waits 3000 ms. A response exception from it is only
        // printed.
        Log.i("BlueKeypos", "executeWake");
        /** 封装指令**/
		ParameterCommand pmCmd = new ParameterCommand(0x15);
		synchronized (this) {
			if (this.state != 0) {
				throw new BluetoothStateException(0);
			}
			setState(1);
		}
		try {
			/** 发送指令 **/
			if (!BluetoothManager.getInstance(context).send(pmCmd.onSend()))
			{
				throw new BluetoothException(-401);
			}
			/** 接收响应 **/
			byte[] resp = BluetoothManager.getInstance(context).receive(3000);
			if (resp == null)
			{
				String errMsg = BluetoothManager.getInstance(context).lastError;
                Log.d("Bluetooth", "Receive Error:" + errMsg);
				if ("read timeout".equals(errMsg)) {
					throw new BluetoothStateException(1);
				}

				throw new BluetoothException(-501);
			}

			try
			{
				pmCmd.onReceive(resp);
			} catch (ApduStatusException ex) {
				int status = ex.status;
				// On 0xCCFF, wake repeats the exchange once with 3 seconds and discards the
				// result. Any other status is rethrown.
				if (status == 52479) {
					setState(0);
					transceiveWithTimeout(pmCmd, 3);
				}
				else {
					throw new ApduStatusException(status);
				}
			} catch (ApduResponseException ex) {
				ex.printStackTrace();
			}

		} finally {
			setState(0);
		}
	}
	/**
	 * The timeout is in seconds, multiplied by 1000 for receive. This method has no 0xCCFF retry
	 * of its own, so each retry path above adds one more exchange at most.
	 */
	public final byte[] transceiveWithTimeout(ApduCommand apduCommand, int timeout) throws BluetoothException, ApduResponseException, ApduStatusException
	{
		synchronized (this) {
			if (this.state != 0) {
				throw new BluetoothStateException(0);
			}
			setState(1);
		}
		try
		{
			/** push to core layer. **/
			if (!BluetoothManager.getInstance(context).send(apduCommand.onSend()))
			{
				throw new BluetoothException(-401);
			}
			byte[] resp = BluetoothManager.getInstance(context).receive(timeout * 1000);
			if (resp == null)
			{
				String errMsg = BluetoothManager.getInstance(context).lastError;
                Log.d("Bluetooth", "Receive Error:" + errMsg);
				if ("read timeout".equals(errMsg)) {
					throw new BluetoothStateException(1);
				}
				throw new BluetoothException(-501);
			}
			return apduCommand.onReceive(resp);
		} finally {
			setState(0);
		}
	}
}
