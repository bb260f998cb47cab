package com.renrizo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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

	/**
	 * Opens a screen, then runs the queue until the threads that opening started have ended, so
	 * that none of them writes the app's process-wide session after the test.
	 */
	public static <T> T threadsEnded(Supplier<T> open) {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		T screen = open.get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				until(() -> !thread.isAlive());
			}
		}
		return screen;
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
