package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.R;

/**
 * This class interacts with the Canvas to draw the possible Buttons for picking
 * the Colours.
 */
public class ColourButtons {

	private Paint paint;
	private Canvas canvas;
	private Resources res;
	private Bitmap colours;

	/**
	 * Constructs a colour-button specific callback object with the given
	 * Resources, Canvas and Paint needed to draw the Buttons.
	 * 
	 * @param res
	 *            The Resources holding the image of the Buttons.
	 * @param canvas
	 *            The canvas used to draw the Buttons in this session.
	 * @param paint
	 *            The paint-component needed for drawing.
	 */
	public ColourButtons(Resources res, Canvas canvas, Paint paint) {
		super();
		this.canvas = canvas;
		this.paint = paint;
		this.res = res;
	}

	/**
	 * Decodes the colour image sized to full and draws it stretched over the whole rect. A null
	 * source rect means the entire bitmap is used.
	 */
	public synchronized void drawButtons(Rect full) {
		if (colours != shrinkBitmap(R.drawable.colour, full.right - full.left,
				full.bottom - full.top)) {
			colours = shrinkBitmap(R.drawable.colour, full.right - full.left,
					full.bottom - full.top);
		}
		canvas.drawBitmap(colours, null, full, paint);
	}

	/**
	 * Frees the pixels of the last decoded image; a recycled bitmap cannot be drawn again. Does
	 * nothing if drawButtons never ran. Synchronized with drawButtons, which runs on the updater.
	 */
	public synchronized void recycle() {
		if(colours != null){
			colours.recycle();
			System.gc();
		}
	}
	
	/**
	 * Same sizing rule as Cards.shrinkBitmap.
	 */
	private Bitmap shrinkBitmap(int file, int width, int height) {
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		if (heightRatio > 1 || widthRatio > 1)
		{
			if (heightRatio > widthRatio)
			{
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		bmpFactoryOptions.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
	}

}
