/*
 * Holds one shared Bluetooth serial connection and moves framed data over it: send wraps a payload
 * with BluetoothFrame.packFrame and writes it, receive polls the socket until one whole frame has
 * arrived and returns it unpacked, and disconnect closes the streams and socket. The socket is not
 * opened here; send and receive refuse to run while it is null. The receiving flag is state shared
 * between the two calls: receive raises it while waiting and send fails while it is raised. send
 * and receive report each failure with a false or null result and a short text in lastError, which
 * a success clears.
 */
package com.welbera.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welbera.api.util.Util;
import com.welbera.keypos.BluetoothFrame;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import logging.TreeLogger;
import exception.BluetoothException;

@SuppressLint("DefaultLocale")
public final class BluetoothManager {
	
	/**
	 * 重伸模式
	 *
	 */
	public enum ResetState {
		Timeout,
		Success;
	}
	
 	/**
 	 * Set to the application context in getInstance; disconnect uses it to unregister the
 	 * receiver.
 	 */
 	public Context context;
	public BluetoothSocket socket;
	public ConnectionReceiver receiver;
	public InputStream inputStream;
	public OutputStream outputStream;
	public static final UUID SPP_UUID = 
			UUID.fromString("");
	
	/**
	 * Created lazily by getInstance; volatile so other threads see the published instance.
	 */
	public static volatile BluetoothManager instance;
	
	/**
	 * Text of the latest failure from send or receive; set to an empty string by a successful call
	 * and by disconnect.
	 */
	public String lastError;
	public boolean connected;
	public String resetReason;
	/**
	 * True only while receive is waiting for data; send refuses with "communication is busy" while
	 * it is set.
	 */
	public boolean receiving;
	/**
	 * Unpacked payload of the most recent successful receive.
	 */
	public byte[] received;


	/**
	 * 初始化并获取BluetoothManager单例
	 * @param context
	 * @return
	 */
	public static BluetoothManager getInstance(Context context) {
		// Later calls return the existing instance and ignore their context argument.
		if(instance == null) {
			BluetoothManager manager = new BluetoothManager();
			// The receiver is an inner instance, so its onReceive acts on this manager.
			manager.receiver = manager.new ConnectionReceiver();
            manager.inputStream = null;
            manager.outputStream = null;
            manager.lastError = "";
            manager.connected = false;
            manager.resetReason = "";
            manager.receiving = false;
            manager.received = null;
            manager.context =context.getApplicationContext();
            instance = manager;
		}	
		return instance;
	}
	
	/**
	 * 发送数据给蓝牙设备
	 * @param data
	 * @return
	 */
	public final boolean send(byte[] data) {
		if (data == null) {
			lastError = "send data null";
			return false;
		}
		
		if (socket == null) { 
			lastError = "device is not connected";
			return false; 
		}
		
		if(receiving) {
			lastError = "communication is busy"; 
			return false;
		}
		TreeLogger.log("bluetoothSend","",
				Thread.currentThread().getStackTrace());
		
		try {
			// Streams are fetched from the current socket on each call and kept in the shared
			// fields, which disconnect later closes.
			outputStream = socket.getOutputStream();
		} catch (IOException e1) {
			e1.printStackTrace();
			lastError = "get output stream fail"; 
			return false;
		}
		if (outputStream == null) {
			lastError = "bluetooth output stream null";
			return false;
		}
		
		// 下发前先读出输入流中残留的数据
        try {
            inputStream = socket.getInputStream();
        } catch (Exception e1) {
            e1.printStackTrace();
            lastError = "get input stream fail";
            return false;
        }
        int iDateLen = 0;
        try {
            iDateLen = inputStream.available();
        } catch (Exception e1) {
            e1.printStackTrace();
            lastError = "read error";
            return false;
        }

        // A single read of at most 2048 bytes is made here; bytes still pending after it remain in
        // the stream.
        if(iDateLen != 0)
        {
            byte bytesRec[]=new byte[2048];
            try {
                iDateLen = inputStream.read(bytesRec, 0,2048);
            } catch (IOException e2) {
                e2.printStackTrace();
                lastError = "read fail";
                TreeLogger.log("test read fail","",
                        Thread.currentThread().getStackTrace());
                return false;
            }
            if(iDateLen > 0){
                byte[] bytesData = new byte[iDateLen];
                System.arraycopy(bytesRec, 0, bytesData, 0,iDateLen);
            }
            else
            {
                TreeLogger.log("dataLength length:"+iDateLen,"",
                        Thread.currentThread().getStackTrace());
            }
        }

		byte[] writeCmd = BluetoothFrame.packFrame(data);
		TreeLogger.log("bluetoothSend:" + Util.toHexString(BluetoothFrame.packFrame(data)),"",
				Thread.currentThread().getStackTrace());

		try {
			// Flush pushes the whole frame out before success is reported; any write error leaves
			// lastError as "write fail".
			outputStream.write(writeCmd);
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			lastError = "write fail";
			return false;
		}
		lastError = ""; 
		return true;
	}		
	
	/**
	 * 从蓝牙设备接收数据，阻塞形式，有超时时间
	 * @param timeout
	 * @return
	 */
	public final byte[] receive(int timeout) {
		// timeout is in seconds: elapsed milliseconds are compared with timeout * 1000, so 3 means
		// 3000 ms counted from begin for the whole call, including waits for continuation chunks.
		if (timeout <= 0) {
			lastError = "timeout error";
			return null;
		}
		
		if (socket == null) {
			lastError = "device is not connected";
			return null;
		}
		
		try {
			inputStream = this.socket.getInputStream();
		} catch (IOException e1) {
			e1.printStackTrace();
			lastError = "get input stream fail";
			return null;
		}
		
		if (inputStream == null) {
			lastError = "bluetooth input stream null";
			return null;
		}
		
		int iDateLen;
		
		long begin = System.currentTimeMillis();
		byte[] bytesRec = null;
		byte[] dataTemp = null;

		// Raised only after the early checks; each return below clears it again.
		this.receiving = true;
		TreeLogger.log("bluetoothRecv","",
				Thread.currentThread().getStackTrace());
		while (true) {
			
			// socket and inputStream are shared fields that disconnect can null while this loop
			// waits; the loop then stops and the check after it reports "device is not connected".
			if (socket != null && inputStream != null) {
				if ((System.currentTimeMillis() - begin) >= timeout * 1000) {
					TreeLogger.log("read timeout","",
							Thread.currentThread().getStackTrace());
					lastError = "read timeout";
					receiving = false;
					return null;
				}
			} else {
				bytesRec = null;
				break;
			}
			
			try {
				// Polls available() instead of calling read straight away, so an idle link just
				// sleeps 50 ms per round until data arrives or the timeout passes.
				iDateLen = inputStream.available();
			} catch (Exception e1) {
				e1.printStackTrace();
				lastError = "read error";
				receiving = false;
				return null;
			}
			
			if (iDateLen != 0) {
				byte bytesData[]=new byte[4096];
				try {
					// The first chunk goes into a 4096-byte buffer; later chunks are appended to
					// the same buffer after iDateLen.
					iDateLen = inputStream.read(bytesData, 0, 4096);
				    TreeLogger.log("dataLength:" + iDateLen,"",
							Thread.currentThread().getStackTrace());
				} catch (Exception e) {
					e.printStackTrace();
					lastError = "read fail";
					receiving = false;
					return null;
				}
				
				if (iDateLen == -1) {
					lastError = "input stream buffer error";
					receiving = false;
					return null;
				}
				
				bytesRec = new byte[iDateLen];
				System.arraycopy(bytesData, 0, bytesRec, 0, iDateLen);

				// 帧长度与第2、3字节给出的数据长度不符时继续读取
				while (bytesRec.length < 6 
						|| Util.bytesToShort(bytesRec[3], bytesRec[2]) != (bytesRec.length - 6)) {
					// 剩余数据未到时按超时时间等待，不阻塞在read上
					try {
						while (inputStream.available() == 0) {
							if ((System.currentTimeMillis() - begin) >= timeout * 1000) {
								lastError = "read timeout";
								receiving = false;
								return null;
							}
							Thread.sleep(50);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						lastError = "read error";
						receiving = false;
						return null;
					}
					if (bytesRec.length >= 6) {
						Log.i("receive", "need receive again");
					}
					TreeLogger.log("bluetoothRecv:" + Util.toHexString(bytesData),"",
							Thread.currentThread().getStackTrace());
					TreeLogger.log("not complete","",
							Thread.currentThread().getStackTrace());
					
					byte[] tempBytes = new byte[1024];
					int readLen = -1;
					try {
						// A failed read only nulls tempBytes here; the branch further down then
						// returns with the "imcomplete" error, replacing "read fail".
						readLen = inputStream.read(tempBytes, 0, 1024);
					} catch (IOException e) {
						e.printStackTrace();
						tempBytes = null;
						lastError = "read fail";
					}
					
					if (tempBytes != null) {
						if (readLen == -1) {
							lastError = "input stream buffer error";
							tempBytes = null;
						} else {
							byte[] tempByte = new byte[readLen];
							System.arraycopy(tempBytes, 0, tempByte, 0, tempByte.length);
							tempBytes = tempByte;
						}
					}
					
					if (tempBytes != null) {
				
						// Rejects a chunk that would not fit in what is left of the 4096-byte
						// buffer, e.g. 4000 bytes held and 200 arriving.
						if (tempBytes.length > bytesData.length - iDateLen) {
							lastError = "bluetooth received data too long";
							receiving = false;
							return null;
						}
						System.arraycopy(tempBytes, 0, bytesData, iDateLen, tempBytes.length);
						// mergeBytes is a fresh copy of everything received so far, so the loop
						// condition is rechecked on the grown frame.
						byte[] mergeBytes = new byte[iDateLen + tempBytes.length];
						System.arraycopy(bytesData, 0, mergeBytes, 0, mergeBytes.length);
						
						iDateLen += tempBytes.length;
						bytesRec = mergeBytes;
					} else {
						bytesRec = null;
						lastError = "bluetooth received data imcomplete";
						receiving = false;
					    return null;
					}
				} 
				Log.i("receive", "receive complete");
				// Takes exactly iDateLen bytes from the buffer, which is the whole frame that
				// passed the length check.
				dataTemp = new byte[iDateLen];
				System.arraycopy(bytesData, 0, dataTemp, 0, iDateLen);
				break;
			} else {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		if (socket == null || inputStream == null) { 
			lastError = "device is not connected";
			receiving = false;
			return null; 
		}
		
		lastError = "";
		
		byte[] rbytes;
		try {
			// unpackFrame turns the raw frame back into the payload; a BluetoothException there is
			// reported as a parse failure.
			rbytes = BluetoothFrame.unpackFrame(dataTemp);
		} catch (BluetoothException e) {
			e.printStackTrace();
			lastError = "parse receive data fail";
			receiving = false;
			return null;
		}
        received = rbytes;
		receiving = false;
		TreeLogger.log("bluetooth recv:" + Util.toHexString(received),"",
				Thread.currentThread().getStackTrace());
		return received;
	}
	
	/**
	 * 断开和蓝牙设备的连接
	 */
	public final void disconnect() {
		
		// Cleared first so a disconnect leaves no earlier text behind, even when there is no
		// socket.
		resetReason = "";
		lastError = "";
		
		if (socket == null) { 
			connected = false;
			TreeLogger.log("socket == null","",
					Thread.currentThread().getStackTrace());
			return; 
		}

        // Streams are closed before the socket; if any close throws, the method returns early,
        // leaving the fields, the receiver and connected unchanged.
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            socket.close();
            outputStream = null;
            inputStream = null;
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
            
        // receiver is set to null whether or not unregistering succeeds, so a later disconnect
        // skips this step.
        if (receiver != null) {
        	try {
        		context.unregisterReceiver(receiver);
        		TreeLogger.log("BTConnectionBroadcastReceiver unregisterReceiver", "",
    					Thread.currentThread().getStackTrace());
        		receiver = null;
        	} catch (Exception e) {
        		e.printStackTrace();
        		receiver = null;
        	}
        }
		connected = false;
	}



	/**
	 * Closes the connection when the system broadcasts that a Bluetooth ACL link dropped; other
	 * actions are only logged.
	 */
	public final class ConnectionReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			TreeLogger.log("action:" + action,"",
					Thread.currentThread().getStackTrace());
			if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				connected = false;
				BluetoothManager.this.disconnect();
			}
		}
	}
}
