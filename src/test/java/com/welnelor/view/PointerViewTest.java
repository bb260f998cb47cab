/*
 * Checks that PointerView draws its bitmap through a rotation matrix with an opaque paint. It
 * catches the drawBitmap call on a recording Canvas.
 */
package com.welnelor.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointerViewTest {

	@Test
	public void drawsItsImageTurnedAndOpaque() {
		PointerView pointer = new PointerView(RuntimeEnvironment.getApplication());
		pointer.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		pointer.setPointerDegree(90);
		// One-element arrays let the anonymous Canvas pass back the matrix and paint it received.
		final Matrix[] turn = new Matrix[1];
		final Paint[] paint = new Paint[1];
		pointer.draw(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint p) {
				turn[0] = matrix;
				paint[0] = p;
			}
		});
		// 90 + 180 degrees: the cosine is 0 and the sine -1.
		float[] values = new float[9];
		turn[0].getValues(values);
		// For a pure rotation, MSCALE_X holds the cosine and MSKEW_Y holds the sine, so these two
		// entries pin down the angle.
		assertEquals(0, values[Matrix.MSCALE_X], 1e-5);
		assertEquals(-1, values[Matrix.MSKEW_Y], 1e-5);
		// The top byte of the colour is its alpha, and 0xFF means fully opaque.
		assertEquals(0xFF, paint[0].getColor() >>> 24);
	}
}
