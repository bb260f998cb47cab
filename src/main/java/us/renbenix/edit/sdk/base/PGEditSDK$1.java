/*
 * Background task that prepares a photo before editing, given an input path and an output path. It
 * reads only the image bounds and then takes one of three branches. Images under 1000 pixels are
 * rejected. Images within the size limit are copied straight to the output path. Larger ones go to
 * a scale render through PGImageSDK with a PGEditSDK$1$1 callback. onPreExecute shows the progress
 * dialog kept on the PGEditSDK. doInBackground returns a path only when the copy succeeds.
 * onPostExecute then calls jumpToEditActivity with that path and always dismisses the dialog.
 */
package us.renbenix.edit.sdk.base;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;

import us.renbenix.androidsdk.PGImageSDK;
import us.renbenix.androidsdk.PGShaderHolder;
import us.renbenix.edit.sdk.core.PGEditCoreAPI;
import us.renbenix.edit.sdk.core.utils.FileUtils;

class PGEditSDK$1 extends AsyncTask<String, Void, String> {
    final PGEditSDK editSdk;

    PGEditSDK$1(PGEditSDK editSdk) {
        super();
        this.editSdk = editSdk;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Callers must pass at least two strings, input first and output second; fewer throws
        // ArrayIndexOutOfBoundsException.
        String inputPath = strings[0];
        String outputPath = strings[1];
        int pixel = PGEditCoreAPI.getPixel(editSdk.mActivity);
        // The pixel limit is getPixel times 10000, so a getPixel of 500 caps the area at 5,000,000
        // pixels.
        int size = pixel * 10000;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so the size check costs little memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int i = w * h;
        // A product under 1000 returns null, so onPostExecute opens nothing.
        if (1000 > i) {
            outputPath = null;
        } else if (i > size) {
            // Keeps the aspect ratio while bringing the area down to the limit. For w=4000, h=3000
            // and size=5,000,000: wh is about 1.333, and height is round(sqrt(3,750,000)) = 1936.
            // width is round(1.333*1936) = 2581, and maxLength is 2581.
            float wh = (float) w / h;
            int height = (int) Math.round(Math.sqrt(size / wh));
            int width = Math.round(wh * height);
            int maxLength = height > width ? height : width;
            String key = PGEditSDK.instance().getKey(editSdk.mActivity);
            // A new PGImageSDK is built for each oversize image from this activity's key and
            // shader file, and is also handed to the callback below.
            PGImageSDK pgImageSDK = new PGImageSDK(editSdk.mActivity, key, PGShaderHolder.getShaderFile(editSdk.mActivity));
            PGEditSDK$ScaleRenderMethod rendererMethod = new PGEditSDK$ScaleRenderMethod(editSdk, null);
            rendererMethod.setCallback(new PGEditSDK$1$1(this, pgImageSDK));
            rendererMethod.setInputImage(inputPath);
            rendererMethod.setOutputImage(outputPath);
            rendererMethod.setMaxLength(maxLength);
            pgImageSDK.renderAction(rendererMethod);
            // This branch returns null, so onPostExecute opens nothing itself and only dismisses
            // the dialog. Any later step runs through the PGEditSDK$1$1 callback.
            outputPath = null;
        } else {
            try {
                // Within the limit the file is copied unchanged; a failed copy returns null, so no
                // edit screen opens.
                FileUtils.copySingleFile(inputPath, outputPath);
            } catch (IOException e) {
                e.printStackTrace();
                outputPath = null;
            }
        }
        return outputPath;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (path != null) {
            editSdk.jumpToEditActivity(path);
        }

        // Dismissed and cleared for every result, null included, so the next onPreExecute builds a
        // fresh dialog.
        if (editSdk.mProgressDialog != null) {
            editSdk.mProgressDialog.dismiss();
            editSdk.mProgressDialog = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is shared through editSdk: an existing one is reused, and it is shown only
        // when not already visible.
        if (editSdk.mProgressDialog == null) {
            editSdk.mProgressDialog = new PGEditSDK$EditProgressDialog(editSdk, editSdk.mActivity);
        }
        if (!editSdk.mProgressDialog.isShowing()) {
            editSdk.mProgressDialog.show();
        }
    }
}
