/*
 * Runs the lighting-effect menu: tapping an effect builds that effect, reads its Opacity and
 * textureAngle parameters, fills a new MakePhotoBean, hands it to the renderer proxy and shows a
 * preview. The random seek bar view then edits that bean. The slider writes opacity and the random
 * button writes an angle. Confirm stores both values per effect in mValueMap, so a later tap on
 * the same effect brings them back. Cancel writes back the values captured when the effect was
 * chosen. Quitting either finishes the activity in single-menu mode or restores the compare view
 * and clears the proxy's bitmap.
 */
package us.renbenix.edit.sdk.base.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.base.PGEditSharedPreferences;
import us.renbenix.edit.sdk.base.bean.MakePhotoBean;
import us.renbenix.edit.sdk.base.rendererMethod.BaseRendererMethod;
import us.renbenix.edit.sdk.base.rendererMethod.GLSurfaceViewInputBitmapRendererMethodProxy;
import us.renbenix.edit.sdk.base.rendererMethod.OutputRendererMethodActionListener;
import us.renbenix.edit.sdk.base.view.IPGEditRandomSeekBarView;
import us.renbenix.edit.sdk.base.view.IPGEditRandomSeekBarViewListener;
import us.renbenix.edit.sdk.base.view.IPGEditView;
import us.renbenix.edit.sdk.core.PGEditCoreAPI;
import us.renbenix.edit.sdk.core.effect.PGLightingEffect;
import us.renbenix.edit.sdk.core.model.PGEft;
import us.renbenix.edit.sdk.core.model.PGEftDispInfo;
import us.renbenix.edit.sdk.core.model.PGEftPkgDispInfo;
import us.renbenix.edit.sdk.core.model.PGParam;
import us.renbenix.edit.sdk.core.model.PGTexture;
import us.renbenix.edit.sdk.core.model.PGTexturePkg;
import us.renbenix.edit.sdk.core.utils.SystemUtils;

public class PGEditLightingMenuController extends PGEditBaseMenuController implements IPGEditRandomSeekBarViewListener {

    /**
     * Chooses keyBack's branch: when true, back returns to the second menu level; when false, back
     * quits the menu.
     */
    private boolean isThird = false;
    private PGEftDispInfo mCurrentEffect;

    /**
     * Confirmed values, keyed by effect key joined to parameter key and stored as Float; for
     * example effect key "E1" with "Opacity" gives key "E1Opacity". clickView reads these before
     * it falls back to the parameter defaults.
     */
    private Map mValueMap;

    private Random mAngleRandom;
    /**
     * The angle range is kept in step units, not degrees: clickView divides min and max by step
     * and rounds, so min 0, max 360 and step 15 give 0 and 24.
     */
    private int mAngleMaxValue;
    private int mAngleMinValue;

    /**
     * Created once in the constructor; this controller receives its slider, random, confirm and
     * cancel callbacks.
     */
    private final IPGEditRandomSeekBarView mEditSeekBarView;
    private MakePhotoBean mCurrentMakePhotoBean;

    private PGEftPkgDispInfo mCurEftPkg;
    private ImageView mBackgroundView;
    private View.OnClickListener mSecondClickListener;

    /**
     * Replaced on every clickView; the seek bar callbacks read these fields, so they need an
     * effect to have been tapped first.
     */
    private PGParam mAngleParamFloatItem;
    private PGParam mOpacityParamFloatItem;
    private BaseRendererMethod mBaseRendererMethod;
    private GLSurfaceViewInputBitmapRendererMethodProxy mRendererMethodProxy;
    /**
     * Values in force when the current effect was selected; onCancelBtnClick writes them back into
     * the bean.
     */
    private float mLastAngle;
    private float mLastOpacity;
    /**
     * Receives the previous show bitmap when a saved result replaces it.
     */
    private Bitmap mTempBitmap;

    /**
     * The proxy is attached to mBaseRendererMethod before anything renders, because
     * getPGRendererMethod returns that method to the base controller.
     */
    public PGEditLightingMenuController(Activity activity, IPGEditView editView) {
        super();
        mBaseRendererMethod = new BaseRendererMethod();
        mRendererMethodProxy = new GLSurfaceViewInputBitmapRendererMethodProxy();
        mBaseRendererMethod.setRendererMethodProxy(mRendererMethodProxy);
        mAngleRandom = new Random();
        mValueMap = new HashMap();

        mEditSeekBarView = editView.createEditRandomSeekBarView();
        mEditSeekBarView.initView(activity);
        mEditSeekBarView.setListener(this);
    }

    @Override
    protected void showSecondAnimationEnd() {
        // The proxy gets the current bitmap and display size for previews. An ImageView showing
        // the same bitmap is inserted at index 0 of the compare view, so it sits before its other
        // children; quitMenu removes it again.
        mRendererMethodProxy.setBitmap(mBitmapManager.showBitmap);
        mRendererMethodProxy.setShowWidthHeight(mPhotoSizeManager.getPhotoShowWidth(), mPhotoSizeManager.getPhotoShowHeight());
        mEditView.getCompareGLSurfaceView().setGlSurfaceViewDownHideTouchListener();
        mBackgroundView = new ImageView(mContext);
        mBackgroundView.setLayoutParams(mEditView.getCompareGLSurfaceView().getImageView().getLayoutParams());
        mBackgroundView.setImageBitmap(mBitmapManager.showBitmap);
        mEditView.getCompareGLSurfaceView().addView(mBackgroundView, 0);
    }

    @Override
    protected void addSecondChildViews() {
        mEditView.getSecondHorizontalLayout().setVisibility(View.VISIBLE);
        List<PGEftPkgDispInfo> eftPkgDispInfoList = PGEditCoreAPI.loadLightingPkgs();
        // With exactly one lighting package, its effects are listed directly. With none or
        // several, the packages themselves are listed and their clicks go through
        // getSecondClickListener.
        if (eftPkgDispInfoList.size() == 1) {
            List<PGEftDispInfo> eftDispInfoList = PGEditCoreAPI.loadEffects(eftPkgDispInfoList.get(0).eft_pkg_key);
            mEditView.addSecondLightingChildViews(eftDispInfoList, 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, mOnScrollClickListener, "pg_sdk_edit_effect_scroll");

        } else {
            mEditView.addSecondEffectTypeChildViews(eftPkgDispInfoList, 0, getSecondClickListener());
        }
    }

    @Override
    public void onEffectBackClick() {
        keyBack();
    }

    @Override
    public void onSeekValueChanged(float value, float accuracyDec) {
        // Opacity is stored as a rounded whole number, while the label shows value divided by
        // accuracyDec. For example, value 40 with accuracyDec 0.5 stores "40" and displays "80".
        mCurrentMakePhotoBean.setParams(mOpacityParamFloatItem.eft_gpu_cmd, mOpacityParamFloatItem.param_key, String.valueOf(Math.round(value)));
        mEditView.getNameAutoHideTextView().setTextForShow(mCurrentEffect.getName("en_US"));
        mEditView.getValueAutoHideTextView().setTextForShow(String.valueOf(Math.round(value / accuracyDec)));
        showEffectPhoto();
    }

    @Override
    public void onRandomBtnClick() {
        // nextInt(max + 1 - min) yields 0 to max - min inclusive, multiplied by step parsed as an
        // int. With min 0, max 24 and step "15" the result is one of 0, 15, ... 360. parseInt
        // throws NumberFormatException if step is not whole-number text, and nextInt throws if max
        // is below min.
        float value = mAngleRandom.nextInt(mAngleMaxValue + 1 - mAngleMinValue) * Integer.parseInt(mAngleParamFloatItem.step);
        // The float is stored through String.valueOf, so 15 becomes "15.0".
        mCurrentMakePhotoBean.setParams(mAngleParamFloatItem.eft_gpu_cmd, mAngleParamFloatItem.param_key, String.valueOf(value));
        showEffectPhoto();
    }

    @Override
    public void onConfirmBtnClick() {
        hideValueSeekLayout();
        // Reads the values back from the bean rather than from the slider, so a random angle that
        // was never confirmed by moving the slider is still saved.
        String opacityValue = mCurrentMakePhotoBean.getParamsBean(mOpacityParamFloatItem.eft_gpu_cmd, mOpacityParamFloatItem.param_key).getValue();
        String angleValue = mCurrentMakePhotoBean.getParamsBean(mAngleParamFloatItem.eft_gpu_cmd, mAngleParamFloatItem.param_key).getValue();
        mValueMap.put(mCurrentEffect.eft_key + mOpacityParamFloatItem.param_key, Float.parseFloat(opacityValue));
        mValueMap.put(mCurrentEffect.eft_key + mAngleParamFloatItem.param_key, Float.parseFloat(angleValue));
    }

    @Override
    public void onCancelBtnClick() {
        hideValueSeekLayout();
        // Both parameters go back to the values from selection time: the last confirmed values for
        // this effect, or the defaults.
        mCurrentMakePhotoBean.setParams(mAngleParamFloatItem.eft_gpu_cmd, mAngleParamFloatItem.param_key, String.valueOf(mLastAngle));
        mCurrentMakePhotoBean.setParams(mOpacityParamFloatItem.eft_gpu_cmd, mOpacityParamFloatItem.param_key, String.valueOf(mLastOpacity));
        showEffectPhoto();
    }

    private View.OnClickListener mOnThirdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private View.OnClickListener mOnScrollClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    public void keyBack() {
        // An open slider is confirmed, not cancelled, so pressing back keeps the edit. While the
        // edit view is in progress, back does nothing.
        if (mEditSeekBarView.isSeekBarVisible()) {
            mEditSeekBarView.confirm();
        } else {
            if (isThird) {
                if (!mEditView.isInProgressing()) {
                    backSecondMenuWithAnimation();
                    hideEffectBackWithAnimation();
                    resetSecondBottomLayoutWithAnimation();
                }
            } else {
                if (!mEditView.isInProgressing()) {
                    quitMenu();
                }
            }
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
        // With no effect chosen yet there is nothing to render: the menu quits and false is
        // returned.
        boolean result = true;
        if (mCurrentMakePhotoBean != null) {
        } else {
            quitMenu();
            result = false;
        }
        return result;
    }

    @Override
    protected MakePhotoBean getMakePhotoBean() {
        return mCurrentMakePhotoBean;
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
                    clickView(v);

                }
            };
        }
        return mSecondClickListener;
    }

    private void clickView(View v) {
        // The compare view is hidden only if its image view is currently visible.
        if (mEditView.getCompareGLSurfaceView().getImageView().getVisibility() == View.VISIBLE) {
            mEditView.getCompareGLSurfaceView().hideCompareView();
        }
        // The tapped view's tag must be a PGEftDispInfo, otherwise the cast throws
        // ClassCastException.
        mCurrentEffect = (PGEftDispInfo) v.getTag();
        PGLightingEffect lightingEffect = new PGLightingEffect();
        lightingEffect.setEffectKey(mCurrentEffect.eft_key);
        PGEft pgEft = lightingEffect.buildMakeEft();

        // Parameters are looked up by the exact keys "Opacity" and "textureAngle"; if a key is
        // absent the field is null and the next dereference throws.
        mOpacityParamFloatItem = (PGParam) pgEft.eft_param_map.get("Opacity");
        mAngleParamFloatItem = (PGParam) pgEft.eft_param_map.get("textureAngle");

        // Example: min "0", max "360", step "15" gives mAngleMinValue 0 and mAngleMaxValue 24.
        mAngleMinValue = Math.round(Float.parseFloat(mAngleParamFloatItem.min) / Float.parseFloat(mAngleParamFloatItem.step));
        mAngleMaxValue = Math.round(Float.parseFloat(mAngleParamFloatItem.max) / Float.parseFloat(mAngleParamFloatItem.step));

        // A fresh bean per tap means parameters from the previously tapped effect are not carried
        // over.
        mCurrentMakePhotoBean = new MakePhotoBean();
        mCurrentMakePhotoBean.setGpuCmd(pgEft.gpu_cmd);
        PGTexturePkg texture_pkg = pgEft.texture_pkg;
        // Texture index and path are set only when the package, its items and the first item all
        // exist.
        if (texture_pkg != null && texture_pkg.items != null && texture_pkg.items.get(0) != null) {
            mCurrentMakePhotoBean.setTextureIndex(((PGTexture) texture_pkg.items.get(0)).index);
            mCurrentMakePhotoBean.setTexturePath(texture_pkg.getTexturePath());
        }
        mRendererMethodProxy.setMakePhotoBean(mCurrentMakePhotoBean);
        // A confirmed value for this effect wins over the default. Either way mLastOpacity records
        // the value in use, so cancel can restore it.
        Float opacityValue = (Float) mValueMap.get(mCurrentEffect.eft_key + mOpacityParamFloatItem.param_key);

        if (opacityValue != null) {
            mCurrentMakePhotoBean.setParams(mOpacityParamFloatItem.eft_gpu_cmd, mOpacityParamFloatItem.param_key, String.valueOf(opacityValue));
            mLastOpacity = opacityValue;
        } else {
            mCurrentMakePhotoBean.setParams(mOpacityParamFloatItem.eft_gpu_cmd, mOpacityParamFloatItem.param_key, mOpacityParamFloatItem.val);
            mLastOpacity = Float.parseFloat(mOpacityParamFloatItem.val);
        }

        // The angle follows the same order as opacity: the stored value if there is one, otherwise
        // the parameter's default text.
        Float angleValue = (Float) mValueMap.get(mCurrentEffect.eft_key + mAngleParamFloatItem.param_key);
        if (angleValue != null) {
            mCurrentMakePhotoBean.setParams(mAngleParamFloatItem.eft_gpu_cmd, mAngleParamFloatItem.param_key, String.valueOf(angleValue));
            mLastAngle = angleValue;
        } else {
            mCurrentMakePhotoBean.setParams(mAngleParamFloatItem.eft_gpu_cmd, mAngleParamFloatItem.param_key, mAngleParamFloatItem.val);
            mLastAngle = Float.parseFloat(mAngleParamFloatItem.val);
        }
        showEffectPhoto();
    }

    @Override
    public void reloadPhoto() {
        // With an effect chosen, the effect preview is rendered again; otherwise the plain show
        // bitmap is shown with no listener.
        if (mCurrentMakePhotoBean != null) {
            showEffectPhoto();
        } else {
            showGLSurfaceView(mBitmapManager.showBitmap, null, mPhotoSizeManager.getPhotoShowWidth(),
                    mPhotoSizeManager.getPhotoShowHeight());
        }
    }


    private void changeSecondBottomLayoutWithAnimation() {
        mEditView.changeSecondBottomLayoutWithAnimation();
    }

    private void hideEffectBackWithAnimation() {
        mEditView.hideEffectBackWithAnimation();
    }

    private void backSecondMenuWithAnimation() {
        // Clears the flag before animating, so the next back press quits instead of stepping back.
        isThird = false;
        mEditView.backSecondMenuWithAnimation();
    }

    private void resetSecondBottomLayoutWithAnimation() {
        mEditView.resetSecondBottomLayoutWithAnimation();
    }

    @Override
    public void onResetSecondBottomLayoutWithAnimationFinish() {
        mEditView.getSecondBottomName().setText(mMenusBean.getName());
    }

    private void showEffectBackWithAnimation() {
        mEditView.showEffectBackWithAnimation();
    }


    private void hideValueSeekLayout() {
        mEditSeekBarView.hideWithAnimation();
    }

    @Override
    public void onChangeSecondBottomLayoutWithAnimationFinish() {
        // Hyphens become underscores, so "en-US" turns into "en_US", the form passed to getName
        // elsewhere in this class.
        String language = SystemUtils.getLocationInfo();
        language = language.replace("-", "_");
        mEditView.getSecondBottomName().setText(mCurEftPkg.getName(language));
    }
}
