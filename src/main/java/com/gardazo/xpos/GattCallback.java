/*
 * Receives the GATT events for one VPosBluetoothBLE owner and carries its link through setup. A
 * state change with newState 2 starts service discovery. Discovery picks the write, notify and
 * read characteristics by comparing UUID strings with the owner's. The read characteristic's
 * properties then decide between finishing at once with 16-byte chunks or reading that
 * characteristic and starting MtuNegotiator, which shares readValue with the read callback. Setup
 * ends by setting the owner's status to ACTION_GATT_CONNECTED or ACTION_GATT_CONNECTFAIL, which
 * VPosBluetoothBLE.isDeviceOpen polls; notifications are appended to the owner's receive buffer,
 * and newState 0 tears the link down.
 */
package com.gardazo.xpos;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Iterator;

class GattCallback extends BluetoothGattCallback {
    /**
     * Found during service discovery and enabled only later, when setup finishes in
     * onServicesDiscovered, onMtuChanged or MtuNegotiator.
     */
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Written by onCharacteristicRead and reset to -1 before each read request; volatile because
     * MtuNegotiator polls it from its own thread until it equals 1.
     */
    private volatile int readValue;

    public GattCallback(VPosBluetoothBLE clazz) {
        this.owner = clazz;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        Tip.d("onCharacteristicChanged+getValue" + Util.byteArray2Hex(value));

        // Null or empty values are ignored; anything else is appended to the owner's receive
        // buffer, which may also parse a complete frame on this same callback.
        if (value != null && value.length > 0) {
            VPosBluetoothBLE.onDataReceived(this.owner, value);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        DebugLog.logStatusCode("onCharacteristicRead status:", status);
        // Status 0 stores the first byte of the read value; status 0x89 is treated the same as a
        // read of 1, so MtuNegotiator proceeds in that case too.
        if (status == 0) {
            byte[] value = characteristic.getValue();
            Tip.d("onCharacteristicRead" + Util.byteArray2Hex(value));
            if (value.length > 0) {
                this.readValue = value[0];
            }
        } else {
            if (status == 0x89) {
                this.readValue = 1;
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        byte[] value = characteristic.getValue();
        Tip.d("onCharacteristicWrite" + Util.byteArray2Hex(value));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only newState 2 and 0 are handled; discovery goes through the owner's gatt handle, which
        // is null once closeGatt has run.
        if (newState == 2) {
            Tip.i("蓝牙连接成功");
            if (VPosBluetoothBLE.getGatt(owner) != null) {
                Tip.i("发现服务");
                VPosBluetoothBLE.getGatt(owner).discoverServices();
            }
        } else if (newState == 0) {
            // The status is changed first so isConnected turns false for any polling reader, then
            // the service is told and the handle is closed and set to null.
            VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_DISCONNECTED);
            owner.posService.handleQposDisconnected();
            owner.closeGatt();
            Tip.d("Disconnected from GATT server.");
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        // Status 0 counts as success; the chunk size becomes the negotiated MTU minus 3, so a
        // granted 185 gives 182 and a smaller grant such as 100 gives 97, replacing the 182 that
        // MtuNegotiator set before the request.
        if (status == 0) {
            DebugLog.logNumber("onMtuChanged success MTU = ", mtu);
            VPosBluetoothBLE.setMtuChunkSize(owner, mtu - 3);
            VPosBluetoothBLE.getGatt(owner).setCharacteristicNotification(notifyCharacteristic, true);
            VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_CONNECTED);
        } else {
            // A failed MTU request ends setup with ACTION_GATT_CONNECTFAIL, which stops the wait
            // loop in isDeviceOpen.
            Tip.i("onMtuChanged fail ");
            VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_CONNECTFAIL);
            VPosBluetoothBLE.getPosService(owner).handleQposDisconnected();
        }

    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == 0) {
            Tip.i("onServicesDiscovered");
            // The loop below skips services whose UUID string differs from the owner's, returns
            // when the services run out, and scans every characteristic of each matching service.
            Iterator serviceIterator = VPosBluetoothBLE.getGatt(owner).getServices().iterator();

            while (true) {
                String uuid;
                BluetoothGattService service;
                do {
                    if (!serviceIterator.hasNext()) {
                        return;
                    }

                    service = (BluetoothGattService) serviceIterator.next();
                    uuid = service.getUuid().toString();
                    Tip.w("service_uuid " + uuid);
                } while (!uuid.equals(VPosBluetoothBLE.getServiceUuid(owner)));

                Tip.i("service_uuid");
                Iterator characteristicIterator = service.getCharacteristics().iterator();

                while (characteristicIterator.hasNext()) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) characteristicIterator.next();
                    Tip.d("gattCharacteristic: " + characteristic.getUuid().toString());
                    if (characteristic.getUuid().toString().equals(VPosBluetoothBLE.getWriteUuid(owner))) {
                        Tip.d("write_uuid");
                        VPosBluetoothBLE.setWriteCharacteristic(owner, characteristic);
                    }
                    if (characteristic.getUuid().toString().equals(VPosBluetoothBLE.getNotifyUuid(owner))) {
                        Tip.d("AAAAAnotify_uuid");
                        this.notifyCharacteristic = characteristic;
                        Tip.d("BBBBBnotify_uuid");
                    }

                    if (characteristic.getUuid().toString().equals(VPosBluetoothBLE.getReadUuid(owner))) {
                        Tip.d("properties:" + characteristic.getProperties());
                        // A properties value of exactly 10 takes the short path with 16-byte
                        // chunks and notifications enabled at once, using the notify
                        // characteristic found earlier in this loop, if any.
                        if (characteristic.getProperties() == 10) {
                            Tip.d("onServicesDiscovered:老蓝牙");
                            VPosBluetoothBLE.setMtuChunkSize(owner, 16);
                            VPosBluetoothBLE.getGatt(owner).setCharacteristicNotification(this.notifyCharacteristic, true);
                            VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_CONNECTED);
                        } else {
                            Tip.d("onServicesDiscovered:新蓝牙");
                            // Reset before the read request is issued, so a read callback that
                            // completes quickly keeps its value.
                            this.readValue = -1;
                            VPosBluetoothBLE.getGatt(owner).readCharacteristic(characteristic);
                            (new Thread(new MtuNegotiator())).start();
                        }
                    }
                }
            }
        } else {
            // A non-zero discovery status ends setup with ACTION_GATT_CONNECTFAIL.
            Tip.w("onServicesDiscovered received: " + status);
            VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_CONNECTFAIL);
        }
    }

    /**
     * Set once in the constructor; every callback reads and updates the owner's state through it.
     */
    final VPosBluetoothBLE owner;

    /**
     * Started on a new thread after the read request; it polls readValue about every millisecond
     * and gives up after 15000 polls, roughly 15 seconds or more, leaving the owner's status
     * unchanged.
     */
    public class MtuNegotiator implements Runnable {
        @Override
        public void run() {
            int i = 0;
            while (readValue != 1) {
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException ex) {
                }
                if (i++ >= 1000 * 15L) {
                    return;
                }
            }

            // When the owner needs a check, 182 is set as a provisional chunk size and an MTU of
            // 185 is requested, with onMtuChanged finishing setup; otherwise setup finishes here
            // with 20-byte chunks.
            if (owner.getNeedCheck()) {//是否升级
                Tip.i("set MTU 182");
                VPosBluetoothBLE.setMtuChunkSize(owner, 182);
                VPosBluetoothBLE.getGatt(owner).requestMtu(185);
            } else {
                Tip.i("set MTU 20");
                VPosBluetoothBLE.setMtuChunkSize(owner, 20);
                VPosBluetoothBLE.getGatt(owner).setCharacteristicNotification(notifyCharacteristic, true);
                VPosBluetoothBLE.setBleStatus(owner, VPosBluetoothBLE.BlutoothBLEStatus.ACTION_GATT_CONNECTED);
            }
        }
    }

}
