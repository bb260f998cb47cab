/*
 * Runs a light-zone menu in which one slider value drives three MakePhotoBeans: each slider change
 * writes a different derived "lzValue" into each bean of mMakePhotoBeanArray, then shows a
 * preview. The renderer proxy is attached to the base renderer method at construction and gets the
 * displayed bitmap when the second menu finishes animating. Back handling depends on the current
 * menu bean. With enhance skin, back confirms an open slider or steps back a level; without it,
 * back quits. Quitting finishes the activity in single-menu mode, or restores the compare view and
 * clears the proxy's bitmap.
 */
package us.renbenix.edit.sdk.base.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.base.PGEditSharedPreferences;
import us.renbenix.edit.sdk.base.bean.MakePhotoBean;
import us.renbenix.edit.sdk.base.bean.PGEditLightzoneMenuBean;
import us.renbenix.edit.sdk.base.rendererMethod.BaseRendererMethod;
import us.renbenix.edit.sdk.base.rendererMethod.GLSurfaceViewInputBitmapRendererMethodProxy;
import us.renbenix.edit.sdk.base.rendererMethod.OutputRendererMethodActionListener;
import us.renbenix.edit.sdk.base.view.IMenuItemView;
import us.renbenix.edit.sdk.base.view.IPGEditSeekBarView;
import us.renbenix.edit.sdk.base.view.IPGEditSeekBarViewListener;
import us.renbenix.edit.sdk.base.view.IPGEditView;

public class PGEditLightzoneMenuController extends PGEditBaseMenuController implements IPGEditSeekBarViewListener {
    Bitmap mTempBitmap;
    PGEditLightzoneMenuBean mCurrentLightzoneMenuBean;
    MakePhotoBean mMakePhotoBean;
    /**
     * onSeekValueChanged uses indices 0, 1 and 2, so the array must hold three non-null beans
     * before the slider moves.
     */
    MakePhotoBean mMakePhotoBeanArray[];
    String mNotHasEnhanceSkinGpuCmd;
    String mHasEnhanceSkinGpuCmd;
    GLSurfaceViewInputBitmapRendererMethodProxy mRendererMethodProxy;
    /**
     * The unrounded slider value from the latest change, passed on by onConfirmBtnClick.
     */
    float mLastValue;
    IPGEditSeekBarView mEditSeekBarView;
    IMenuItemView mCurrentItemView;
    private ImageView mBackgroundView;
    private View.OnClickListener mSecondClickListener;
    private BaseRendererMethod mBaseRendererMethod;

    /**
     * The proxy is attached to mBaseRendererMethod, the method getPGRendererMethod returns, before
     * anything renders.
     */
    public PGEditLightzoneMenuController(Activity activity, IPGEditView editView) {
        super();
        mBaseRendererMethod = new BaseRendererMethod();
        mRendererMethodProxy = new GLSurfaceViewInputBitmapRendererMethodProxy();
        mBaseRendererMethod.setRendererMethodProxy(mRendererMethodProxy);
    }

    @Override
    protected void showSecondAnimationEnd() {
        // The proxy gets the current bitmap. An ImageView showing the same bitmap is inserted at
        // index 0 of the compare view, and quitMenu removes it later.
        mRendererMethodProxy.setBitmap(mBitmapManager.showBitmap);
        mEditView.getCompareGLSurfaceView().setGlSurfaceViewDownHideTouchListener();
        mBackgroundView = new ImageView(mContext);
        mBackgroundView.setLayoutParams(mEditView.getCompareGLSurfaceView().getImageView().getLayoutParams());
        mBackgroundView.setImageBitmap(mBitmapManager.showBitmap);
        mEditView.getCompareGLSurfaceView().addView(mBackgroundView, 0);
    }

    @Override
    public void onEffectBackClick() {
        keyBack();
    }

    @Override
    public void onSeekValueChanged(float value, float unit) {
        // All three values centre on 50 and move at different rates. Slider 24 gives round(59.6) =
        // 60, 50 - 11 = 39 and 50 - 15 = 35. Slider -24 gives 40, 61 and 65, and slider 0 gives 50
        // for all three.
        int intValue = Math.round(value);
        mLastValue = value;
        mMakePhotoBeanArray[0].setParams(mMakePhotoBeanArray[0].getGpuCmd(), "lzValue", String.valueOf(Math.round(50 + intValue * 2.0f / 5.0f)));
        mMakePhotoBeanArray[1].setParams(mMakePhotoBeanArray[1].getGpuCmd(), "lzValue", String.valueOf(Math.round(50 - intValue * 11.0f / 24.0f)));
        mMakePhotoBeanArray[2].setParams(mMakePhotoBeanArray[2].getGpuCmd(), "lzValue", String.valueOf(Math.round(50 - intValue * 15.0f / 24.0f)));
        showEffectPhoto();
    }

    @Override
    public void onCancelBtnClick() {
        // Only hides the slider; the lzValue params written while dragging stay in the beans.
        hideValueSeekLayout();
    }


    @Override
    public void onConfirmBtnClick() {
        hideValueSeekLayout();
        setItemViewValue(mLastValue);
    }

    @Override
    public void keyBack() {
        // Dereferences mCurrentLightzoneMenuBean, so it must be set before back is pressed. With
        // enhance skin, an open slider is confirmed first; while the edit view is in progress,
        // back does nothing.
        if (mCurrentLightzoneMenuBean.hasEnhanceSkin) {
            if (mEditSeekBarView.isSeekBarVisible()) {
                mEditSeekBarView.confirm();
            } else {
                if (!mEditView.isInProgressing()) {
                    mEditView.backSecondMenuWithAnimation();
                    mEditView.hideEffectBackWithAnimation();
                    mEditView.resetSecondBottomLayoutWithAnimation();
                }
            }
        } else {
            quitMenu();
        }
    }

    @Override
    public void quitMenu() {
        // In single-menu mode the whole activity closes. Otherwise the layouts return to the
        // menu's entry state and the proxy drops its bitmap reference.
        finish();

        if (PGEditSharedPreferences.MENU_MODE_SINGLE == PGEditSharedPreferences.getEditMenuMode(mContext)) {
            mActivity.finish();
        } else {
            backTopAndCenterWithAnimation();
            hideBottomSecondMenuWithAnimation();
            mEditView.getCompareGLSurfaceView().removeView(mBackgroundView);
            mBackgroundView.setImageBitmap(null);
            mEditView.getCompareGLSurfaceView().showCompareView();
            mEditView.getCompareGLSurfaceView().getImageView().post(new Runnable() {
                @Override
                public void run() {
                }
            });
            mEditView.getThirdHorizontalLayout().setVisibility(View.GONE);
            mEditView.getEffectBackView().setVisibility(View.GONE);
            mEditView.getBackMainView().setVisibility(View.VISIBLE);
            mEditView.getSecondHorizontalLayout().setVisibility(View.VISIBLE);
            mRendererMethodProxy.setBitmap(null);
        }
    }

    @Override
    protected PGRendererMethod getPGRendererMethod() {
        return mBaseRendererMethod;
    }

    @Override
    protected boolean needMakePhoto() {
        // With no light-zone bean there is nothing to render: the menu quits and false is
        // returned.
        boolean result = true;
        if (mCurrentLightzoneMenuBean != null) {
        } else {
            quitMenu();
            result = false;
        }
        return result;
    }

    @Override
    protected MakePhotoBean getMakePhotoBean() {
        return mMakePhotoBean;
    }

    @Override
    public void entrySecondMenu() {
        super.entrySecondMenu();
        // After the base entry, the current show bitmap is rendered at the photo's display size.
        showGLSurfaceView(mBitmapManager.showBitmap, new OutputRendererMethodActionListener() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {

            }
        }, mPhotoSizeManager.getPhotoShowWidth(),
                mPhotoSizeManager.getPhotoShowHeight());
    }

    @Override
    protected void saveEffectPhotoSuccess(Bitmap makePhotoBitmap, final PGEditBaseMenuController.PGEditMenuActionListener listener) {
        // The rendered result becomes the show bitmap and the previous one is kept in mTempBitmap.
        mTempBitmap = mBitmapManager.showBitmap;
        mBitmapManager.showBitmap = makePhotoBitmap;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected View.OnClickListener getSecondClickListener() {
        // Created lazily on first use; later calls return the same instance.
        if (mSecondClickListener == null) {
            mSecondClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        return mSecondClickListener;
    }

    @Override
    public void reloadPhoto() {
        // The check uses mMakePhotoBean, the same bean getMakePhotoBean returns; without it, the
        // plain show bitmap is shown.
        if (mMakePhotoBean != null) {
            showEffectPhoto();
        } else {
            showGLSurfaceView(mBitmapManager.showBitmap, null, mPhotoSizeManager.getPhotoShowWidth(),
                    mPhotoSizeManager.getPhotoShowHeight());
        }
    }

    private void hideValueSeekLayout() {
        mEditSeekBarView.hideWithAnimation();
    }


    private void setItemViewValue(float myValue) {
    }
}
