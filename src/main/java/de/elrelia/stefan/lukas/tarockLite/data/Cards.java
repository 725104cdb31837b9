/*
 * Maps integer card codes to drawable resources, to name strings, and to bitmaps decoded at a
 * reduced size for a target rectangle. Codes 1 to 24 are the playing cards in four blocks of six
 * (herz, eichel, gras, schellen), each block ordered ass, zehner, koenig, ober, unter, neuner, and
 * all three lookups agree on these codes. Only getCard also knows the codes 50 to 56 and 60 to 66,
 * plus 70, 80, 90, 91 and 100. ComputerCards picks from the first two ranges as 50 or 60 plus the
 * number of cards still shown, minus one. getCard hands every resource to shrinkBitmap, which
 * decodes it twice, first for its size and then for its pixels, and nothing is cached between
 * calls.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.R;

/**
 * Holds no card state of its own; each call works only from its argument and the Resources given
 * at construction, which is why every ComputerCards can simply build its own instance.
 */
public class Cards {
	
	/**
	 * Source of every decode in shrinkBitmap; set once by the constructor and never replaced
	 * afterwards.
	 */
	private Resources res;
	
	/**
	 * Only stores the Resources; no drawable is read until a bitmap is requested through getCard.
	 */
	public Cards(Resources res) {
		super();
		this.res = res;
	}

	/**
	 * Returns the image for code i, decoded to roughly the size of rect, whose width is right
	 * minus left and whose height is bottom minus top. A code with no branch, for example 0, 25 or
	 * 57, returns null without decoding anything. Each call decodes the resource again and returns
	 * a new Bitmap, so a caller that draws repeatedly pays for a full decode every time.
	 */
	public Bitmap getCard(int i, Rect rect) {
		// The chain tests codes in ascending order and stops at the first match; for instance i
		// equal to 53 fails the 24 playing-card tests and the tests for 50, 51 and 52 before
		// decoding cl4 at the rect's size.
		return (i == 1 ? shrinkBitmap(R.drawable.herzass, rect.right
				- rect.left, rect.bottom - rect.top)
				: i == 2 ? shrinkBitmap(R.drawable.herzzehner, rect.right
						- rect.left, rect.bottom - rect.top)
						: i == 3 ? shrinkBitmap(R.drawable.herzkoenig,
								rect.right - rect.left, rect.bottom
										- rect.top)
										: i == 4 ? shrinkBitmap(R.drawable.herzober,
												rect.right - rect.left, rect.bottom
												-rect.top)
												: i == 5 ? shrinkBitmap(R.drawable.herzunter,
														rect.right - rect.left, rect.bottom
														-rect.top)
														: i == 6 ? shrinkBitmap(R.drawable.herzneuner,
																rect.right - rect.left, rect.bottom
																-rect.top)
																: i == 7 ? shrinkBitmap(R.drawable.eichelass,
																		rect.right - rect.left, rect.bottom
																		- rect.top)
																		: i == 8 ? shrinkBitmap(R.drawable.eichelzehner,
																				rect.right - rect.left, rect.bottom
																				- rect.top)
																				: i == 9 ? shrinkBitmap(R.drawable.eichelkoenig,
																						rect.right - rect.left, rect.bottom
																						- rect.top)
																						: i == 10 ? shrinkBitmap(R.drawable.eichelober,
																								rect.right - rect.left, rect.bottom
																								-rect.top)
																								: i == 11 ? shrinkBitmap(R.drawable.eichelunter,
																										rect.right - rect.left, rect.bottom
																										-rect.top)
																										: i == 12 ? shrinkBitmap(R.drawable.eichelneuner,
																												rect.right - rect.left, rect.bottom
																												-rect.top)
																												: i == 13 ? shrinkBitmap(R.drawable.grasass,
																														rect.right
																														- rect.left, rect.bottom
																														- rect.top)
																														: i == 14 ? shrinkBitmap(R.drawable.graszehner,
																																rect.right
																																- rect.left, rect.bottom
																																- rect.top)
																																: i == 15 ? shrinkBitmap(R.drawable.graskoenig,
																																		rect.right
																																		- rect.left, rect.bottom
																																		- rect.top)
																																		: i == 16 ? shrinkBitmap(R.drawable.grasober,
																																				rect.right - rect.left, rect.bottom
																																				-rect.top)
																																				: i == 17 ? shrinkBitmap(R.drawable.grasunter,
																																						rect.right - rect.left, rect.bottom
																																						-rect.top)
																																						: i == 18 ? shrinkBitmap(R.drawable.grasneuner,
																																								rect.right - rect.left, rect.bottom
																																								-rect.top)
																																								: i == 19 ? shrinkBitmap(R.drawable.schellenass,
																																										rect.right - rect.left, rect.bottom
																																										-rect.top)
																																										: i == 20 ? shrinkBitmap(R.drawable.schellenzehner,
																																												rect.right - rect.left,
																																												rect.bottom - rect.top)
																																												: i == 21 ? shrinkBitmap(R.drawable.schellenkoenig,
																																														rect.right - rect.left, rect.bottom
																																														-rect.top)
																																														: i == 22 ? shrinkBitmap(R.drawable.schellenober,
																																																rect.right - rect.left,
																																																rect.bottom - rect.top)
																																																: i == 23 ? shrinkBitmap(R.drawable.schellenunter,
																																																		rect.right - rect.left, rect.bottom
																																																		- rect.top)
																																																		: i == 24 ? shrinkBitmap(R.drawable.schellenneuner,
																																																				rect.right - rect.left,
																																																				rect.bottom - rect.top)
																																																				: i == 50 ? shrinkBitmap(R.drawable.cl1, rect.right
																																																						- rect.left, rect.bottom - rect.top)
																																																						: i == 51 ? shrinkBitmap(R.drawable.cl2,
																																																								rect.right
																																																								- rect.left, rect.bottom
																																																								- rect.top)
																																																								: i == 52 ? shrinkBitmap(R.drawable.cl3,
																																																										rect.right
																																																										- rect.left, rect.bottom
																																																										- rect.top)
																																																										: i == 53 ? shrinkBitmap(R.drawable.cl4,
																																																												rect.right
																																																												- rect.left,
																																																												rect.bottom
																																																												- rect.top)
																																																												: i == 54 ? shrinkBitmap(R.drawable.cl5,
																																																														rect.right
																																																														- rect.left,
																																																														rect.bottom
																																																														- rect.top)
																																																														: i == 55 ? shrinkBitmap(R.drawable.cl6,
																																																																rect.right
																																																																- rect.left,
																																																																rect.bottom
																																																																- rect.top)
																																																																: i == 56 ? shrinkBitmap(R.drawable.cl7,
																																																																		rect.right
																																																																		- rect.left,
																																																																		rect.bottom
																																																																		- rect.top)
																																																																		: i == 60 ? shrinkBitmap(R.drawable.cr1,
																																																																				rect.right
																																																																				- rect.left,
																																																																				rect.bottom
																																																																				- rect.top)
																																																																				: i == 61 ? shrinkBitmap(R.drawable.cr2,
																																																																						rect.right
																																																																						- rect.left,
																																																																						rect.bottom
																																																																						- rect.top)
																																																																						: i == 62 ? shrinkBitmap(R.drawable.cr3,
																																																																								rect.right
																																																																								- rect.left,
																																																																								rect.bottom
																																																																								- rect.top)
																																																																								: i == 63 ? shrinkBitmap(R.drawable.cr4,
																																																																										rect.right
																																																																										- rect.left,
																																																																										rect.bottom
																																																																										- rect.top)
																																																																										: i == 64 ? shrinkBitmap(R.drawable.cr5,
																																																																												rect.right
																																																																												- rect.left,
																																																																												rect.bottom
																																																																												- rect.top)
																																																																												: i == 65 ? shrinkBitmap(R.drawable.cr6,
																																																																														rect.right
																																																																														- rect.left,
																																																																														rect.bottom
																																																																														- rect.top)
																																																																														: i == 66 ? shrinkBitmap(R.drawable.cr7,
																																																																																rect.right
																																																																																- rect.left,
																																																																																rect.bottom
																																																																																- rect.top)
																																																																																: i == 70 ? shrinkBitmap(R.drawable.sieg,
																																																																																		rect.right
																																																																																		- rect.left,
																																																																																		rect.bottom
																																																																																		- rect.top)
																																																																																		: i == 80 ? shrinkBitmap(R.drawable.stock,
																																																																																				rect.right
																																																																																				- rect.left,
																																																																																				rect.bottom
																																																																																				- rect.top)
																																																																																				: i == 90 ? shrinkBitmap(R.drawable.instockschaun,
																																																																																						rect.right
																																																																																						- rect.left,
																																																																																						rect.bottom
																																																																																						- rect.top)
																																																																																						: i == 91 ? shrinkBitmap(R.drawable.fertig,
																																																																																								rect.right
																																																																																								- rect.left,
																																																																																								rect.bottom
																																																																																								- rect.top)
																																																																																								: i == 100 ? shrinkBitmap(R.drawable.deckblatt,
																																																																																										rect.right
																																																																																										- rect.left,
																																																																																										rect.bottom
																																																																																										- rect.top)
																																																																																										: null);
	}
	
	/**
	 * Returns the drawable resource id for a playing-card code from 1 to 24, in the same order as
	 * getCard and getCardName, so 9 gives eichelkoenig. Every other code, including the back and
	 * button codes that getCard accepts, yields 0, which Android never assigns as a resource id,
	 * so the result can be tested against 0 to detect an unknown code.
	 */
	public int getCardR(int i) {
		// Evaluated from code 1 upward; the trailing 0 is the value for every unmatched code.
		return ((i == 1 ? R.drawable.herzass : i == 2 ? R.drawable.herzzehner
				: i == 3 ? R.drawable.herzkoenig : i == 4 ? R.drawable.herzober
						: i == 5 ? R.drawable.herzunter
								: i == 6 ? R.drawable.herzneuner : i == 7 ? R.drawable.eichelass
										: i == 8 ? R.drawable.eichelzehner : i == 9 ? R.drawable.eichelkoenig
												: i == 10 ? R.drawable.eichelober
														: i == 11 ? R.drawable.eichelunter
																: i == 12 ? R.drawable.eichelneuner : i == 13 ? R.drawable.grasass
																		: i == 14 ? R.drawable.graszehner : i == 15 ? R.drawable.graskoenig
																				: i == 16 ? R.drawable.grasober
																						: i == 17 ? R.drawable.grasunter
																								: i == 18 ? R.drawable.grasneuner
																										: i == 19 ? R.drawable.schellenass
																												: i == 20 ? R.drawable.schellenzehner : i == 21 ? R.drawable.schellenkoenig
																														: i == 22 ? R.drawable.schellenober
																																: i == 23 ? R.drawable.schellenunter
																																		: i == 24 ? R.drawable.schellenneuner
																																				: 0));

	}

	/**
	 * Returns the name of a playing card for codes 1 to 24, for example 20 gives schellenzehner,
	 * and null for every other code. ComputerCards scores a hand by searching these names with
	 * indexOf for their suit and rank parts, so a hand there must hold only codes 1 to 24, since a
	 * null name would make indexOf throw.
	 */
	public String getCardName(int i) {
		// Same ascending order as getCardR, ending in null rather than 0 for unmatched codes.
		return ((i == 1 ? "herzass" : i == 2 ? "herzzehner"
				: i == 3 ? "herzkoenig" : i == 4 ? "herzober" : i == 5 ? "herzunter"
						: i == 6 ? "herzneuner" : i == 7 ? "eichelass"
								: i == 8 ? "eichelzehner" : i == 9 ? "eichelkoenig" : i == 10 ? "eichelober"
										: i == 11 ? "eichelunter"
												: i == 12 ? "eichelneuner" : i == 13 ? "grasass"
														: i == 14 ? "graszehner" : i == 15 ? "graskoenig"
																: i == 16 ? "grasober" : i == 17 ? "grasunter"
																		: i == 18 ? "grasneuner" : i == 19 ? "schellenass"
																				: i == 20 ? "schellenzehner" : i == 21 ? "schellenkoenig"
																						: i == 22 ? "schellenober"
																								: i == 23 ? "schellenunter" : i == 24 ? "schellenneuner"
																										: null));

	}

	/**
	 * Decodes drawable file so that it comes out no more than about width by height pixels, using
	 * whole-number subsampling rather than exact scaling. A zero width or height makes the float
	 * division yield infinity, which the int cast turns into Integer.MAX_VALUE as the sample
	 * ratio.
	 */
	private Bitmap shrinkBitmap(int file, int width, int height) {
		// A fresh Options per call, so the bounds-only flag and inSampleSize of one decode never
		// carry over into another.
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		// Must be set before the first decode; without it that call would allocate the full-size
		// bitmap only for its size to be read.
		bmpFactoryOptions.inJustDecodeBounds = true;
		// Reads only the image size into outWidth and outHeight.
		BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
		// Rounded up, so a 250-pixel-high image for a 100-pixel target gives ceil(2.5) = 3, not 2;
		// for a 400 by 600 image drawn into 100 by 120, heightRatio is 5 and widthRatio is 4.
		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		// Only downsampling is requested; when the image already fits on both axes, inSampleSize
		// keeps its default and the full image is decoded.
		if (heightRatio > 1 || widthRatio > 1)
		{
			// The larger ratio wins so the result fits both axes, 5 in the 400 by 600 case.
			// Android decoders use a power of two at or below the requested sample size, so 5 acts
			// as 4 and the height decodes to 150 rather than 120. Canvas.drawBitmap with a
			// destination rect, as the callers use, scales away that remainder.
			if (heightRatio > widthRatio)
			{
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				// On a tie, for example both ratios 3, widthRatio is taken, which is the same
				// value.
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		// Cleared so the second decode allocates pixels; left true, that call would return no
		// bitmap at all.
		bmpFactoryOptions.inJustDecodeBounds = false;
		// Decodes with the chosen inSampleSize and returns a new Bitmap; this class keeps no
		// reference to it and never recycles it.
		return BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
	}

}
