/*
 * start() resolves the launcher activity through the package manager instead of naming a class, so
 * it follows the manifest. It then walks the decor view with print() and draws the same view into
 * a bitmap. NATIVE graphics mode is what lets draw produce real pixels for the PNG.
 */
package com.renrizo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start (README): starts the server stand-in, then opens the launcher screen as the system would, prints what it
 * shows and writes a picture of it to target/start.png. Run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		System.out.println("Server stand-in: " + server.AppServer.start().url());
		// The package name must match the app's id; if there is no launcher entry the intent is
		// null and the next line throws.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renrizo.activity");
		// asSubclass throws if the launcher component is not an Activity.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		View root = screen.getWindow().getDecorView();
		System.out.println("Screen " + screen.getClass().getName() + ":");
		print(root, "  ");
		// Width and height come from the layout pass that setup ran; if either is zero,
		// createBitmap throws.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream("target/start.png");
		// PNG is lossless, so the quality argument of 100 has no effect.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: target/start.png");
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// A hint is added in parentheses only for EditText fields that have one.
			String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
			System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText() + hint);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are printed with the same indent, so the output is a flat list in
				// layout order.
				print(group.getChildAt(i), indent);
			}
		}
	}
}
