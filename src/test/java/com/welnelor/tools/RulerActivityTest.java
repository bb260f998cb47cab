/*
 * Exercises the camera ruler screen. The ll_onclick view toggles the camera on and off, adding and
 * removing the two marker views, and a popup steps the scale number. The tests read mCamera,
 * rect1, rect2, mPopupWindow and number directly, so these must stay visible to the package.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {

	@Test
	public void cameraShowsTheMarkersAndThePopupStepsTheScale() {
		RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
		RelativeLayout root = ruler.findViewById(R.id.Ruler_root);

		// The first click turns the camera on: mCamera is set, and both markers become children of
		// the root layout.
		ruler.findViewById(R.id.ll_onclick).performClick();
		assertNotNull(ruler.mCamera);
		assertTrue(root.indexOfChild(ruler.rect1) >= 0 && root.indexOfChild(ruler.rect2) >= 0);

		ruler.findViewById(R.id.ruleropenOrClose).performClick();
		assertTrue(ruler.mPopupWindow.isShowing());
		ruler.mPopupWindow.getContentView().findViewById(R.id.ruler_increase).performClick();
		// One press of increase updates both the text in the popup and the number field, so the
		// two must stay in step.
		assertEquals("6.1", ((EditText) ruler.mPopupWindow.getContentView().findViewById(R.id.ruler_number)).getText().toString());
		assertEquals(6.1f, ruler.number, 1e-5);

		// The second click turns the camera off and removes both markers, leaving the root with a
		// single child.
		ruler.findViewById(R.id.ll_onclick).performClick();
		assertNull(ruler.mCamera);
		assertEquals(1, root.getChildCount());
	}

	@Test
	public void cameraLeftOnSurvivesAPauseAndTheSurfaceComingBack() {
		ActivityController<RulerActivity> controller = Robolectric.buildActivity(RulerActivity.class).setup();
		RulerActivity ruler = controller.get();
		ruler.findViewById(R.id.ll_onclick).performClick();
		// With the camera on, the screen goes through a pause and resume and then gets a new
		// surface, and it must not finish.
		controller.pause().resume();
		// The system makes the surface again when the screen comes back.
		ruler.surfaceCreated(((SurfaceView) ruler.findViewById(R.id.surface)).getHolder());
		assertFalse(ruler.isFinishing());

		// After the pause and the new surface, a toggle click still ends with mCamera set.
		ruler.findViewById(R.id.ll_onclick).performClick();
		assertNotNull(ruler.mCamera);
	}
}
