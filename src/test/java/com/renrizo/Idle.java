package com.renrizo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main thread's queue until work posted from background threads has come true. */
public class Idle {

	public static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the queue until a hidden (native) method is reached, and returns the error. */
	public static UnsatisfiedLinkError untilHidden() {
		try {
			until(() -> false);
		} catch (UnsatisfiedLinkError e) {
			return e;
		}
		throw new AssertionError("unreachable");
	}
}
