/*
 * Stand-in for the BluetoothSPP library (a Bluetooth serial link to an interphone, a device that
 * is not rebuilt here): the type and the listener interfaces the app implements.
 */
package com.akexorcist.bluetotohspp.library;

public class BluetoothSPP {

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }
}
