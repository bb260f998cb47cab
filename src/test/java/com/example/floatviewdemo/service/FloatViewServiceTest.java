/*
 * Creates FloatViewService and inspects the windows Robolectric's window manager holds. While the
 * service exists there is one TYPE_PHONE window whose float button is shown, and after destroy
 * there are none.
 */
package com.example.floatviewdemo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatViewServiceTest {

	/** The floating button stands over other apps while the service runs. */
	@Test
	public void showsItsButtonUntilStopped() {
		// Robolectric's stand-in animation wants a View parent, which a window's root lacks.
		ShadowView.setUseRealViewAnimations(true);
		// create() alone, without a start command, is enough to add the floating window.
		ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create();
		// Shadow.extract reaches the Robolectric shadow of the application's WindowManager, which
		// records every view added to it.
		ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
		List<View> views = windows.getViews();
		assertEquals(1, views.size());
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).type);
		assertTrue(views.get(0).findViewById(R.id.alert_window_imagebtn).isShown());
		service.destroy();
		assertTrue(windows.getViews().isEmpty());
		// The animation setting is global to the run, so it is put back to its default here.
		ShadowView.setUseRealViewAnimations(false);
	}
}
