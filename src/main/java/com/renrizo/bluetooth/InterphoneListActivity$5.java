package com.renrizo.bluetooth;

import com.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.ali.fixHelper;

/**
 * Receives BluetoothSPP connection events for the stored InterphoneListActivity: connected with a
 * device name and address, connection failed, and disconnected. All three callbacks are declared
 * native.
 */
class InterphoneListActivity$5 implements BluetoothSPP.BluetoothConnectionListener
{

    static
    {
        fixHelper.fixfunc(new int[] {
            5935, 5936, 5937, 5938
        });
    }

    InterphoneListActivity activity;

    InterphoneListActivity$5(InterphoneListActivity interphoneListActivity)
    {
        activity = interphoneListActivity;
    }

    public native void onDeviceConnected(String name, String address);

    public native void onDeviceConnectionFailed();

    public native void onDeviceDisconnected();
}
