package de.elrelia.stefan.lukas.tarockLite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.elrelia.stefan.lukas.tarockLite.view.TarockView;

/**
 * Plays the system's part for TarockActivity under Robolectric: a surface backed by a bitmap that
 * the view draws into, handed over as the system would, the sound loads completed, and touches.
 */
public class Host {

	public final ActivityController<TarockActivity> controller;
	public final TarockView view;
	public final SurfaceHolder holder;
	/** The last frame the view posted. */
	public final Bitmap screen;
	public volatile int frames;

	public Host(int width, int height) {
		controller = Robolectric.buildActivity(TarockActivity.class).create();
		view = (TarockView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		Bitmap drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(drawing);
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas shown = new Canvas(screen);
		Surface surface = new Surface() {
			public boolean isValid() {
				return true;
			}
		};
		holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getSurface":
					return surface;
				case "lockCanvas":
					return canvas;
				case "unlockCanvasAndPost":
					synchronized (screen) {
						shown.drawBitmap(drawing, 0, 0, null);
						frames++;
					}
					return null;
				case "isCreating":
					return false;
				default:
					return null;
			}
		});
		view.surfaceCreated(holder);
		SoundPool soundPool = soundPool();
		for (int sound : new int[] {R.raw.karte, R.raw.stich, R.raw.mischen, R.raw.gewinner, R.raw.schlecken, R.raw.click}) {
			shadowOf(soundPool).notifyResourceLoaded(sound, true);
		}
	}

	/** The surface got its size, as the system reports after creating it; this starts the updater. */
	public void sized() {
		view.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
	}

	public void touch(int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public SoundPool soundPool() {
		return (SoundPool) field(field(view, "soundpool"), "soundPool");
	}

	/** Reads a private field, for checking what the game holds. */
	public static Object field(Object object, String name) {
		try {
			return declared(object, name).get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Sets a private field, to put the game in a state that chance would otherwise decide. */
	public static void set(Object object, String name, Object value) {
		try {
			declared(object, name).set(object, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls a private method of the game, chosen by name and number of arguments. */
	public static Object call(Object object, String name, Object... args) {
		for (Method method : object.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				try {
					method.setAccessible(true);
					return method.invoke(object, args);
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			}
		}
		throw new AssertionError("no method " + name);
	}

	private static Field declared(Object object, String name) throws NoSuchFieldException {
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
