/*
 * Progress dialog that PGEditSDK$1 shows while it prepares an image. It keeps the PGEditSDK it was
 * made for and overrides onCreate, which the dialog framework calls before the dialog is first
 * shown.
 */
package us.renbenix.edit.sdk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.ali.fixHelper;

class PGEditSDK$EditProgressDialog extends ProgressDialog {
    PGEditSDK editSdk;

    static {
        fixHelper.fixfunc(new int[]{4929, 4930});
    }

    public PGEditSDK$EditProgressDialog(PGEditSDK editSdk, Context context) {
        super(context);
        this.editSdk = editSdk;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
