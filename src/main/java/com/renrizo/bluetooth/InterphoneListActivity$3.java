package com.renrizo.bluetooth;

import com.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.ali.fixHelper;

/**
 * Listens for data arriving through BluetoothSPP, as a byte array plus a message string, for the
 * stored InterphoneListActivity; onDataReceived is declared native.
 */
class InterphoneListActivity$3 implements BluetoothSPP.OnDataReceivedListener
{

    static
    {
        fixHelper.fixfunc(new int[] {
            5641, 5642
        });
    }

    InterphoneListActivity activity;

    InterphoneListActivity$3(InterphoneListActivity interphoneListActivity)
    {
        activity = interphoneListActivity;
    }

    public native void onDataReceived(byte data[], String message);
}
