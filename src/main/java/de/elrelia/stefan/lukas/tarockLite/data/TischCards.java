/*
 * Builds the on-table card images: the constructor fixes one target rectangle from the
 * controller's layout units, and getCard() maps an index to a drawable and decodes it downsampled
 * toward that rectangle's size. Each call decodes the resource anew and nothing is cached.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.R;
import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;

public class TischCards {
	/**
	 * Only this rectangle's width and height are used here, as the target size for decoding.
	 */
	private Rect rect = new Rect();
	private Resources res;
	
	public TischCards(Resources res, TarockControl _control){
		this.res = res;
		// With xModel 80 the left edge is 200 - 100 - 8 = 92 and the width 80*19/8 = 190; with
		// yModel 100 the top is 250 - 50 = 200 and the height 100*7/6 = 116 after integer
		// division.
		this.rect.left = _control.getxModel()*5/2- _control.getxModel()*5/4 - _control.getxModel()/10;
    	this.rect.top = _control.getyModel()*5/2-_control.getyModel()/2;
    	this.rect.right = this.rect.left + (_control.getxModel()*19/8);
    	this.rect.bottom = this.rect.top +(_control.getyModel()*7/6);
	}
	
	/**
	 * Indices 1 to 24 cover four suits of six cards each, in the order ass, zehner, koenig, ober,
	 * unter, neuner; any other index returns null, so callers must check the result.
	 */
	public Bitmap getCard(int index){
		return 	(index == 1)?this.shrinkBitmap(R.drawable.herzasstisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 2)?this.shrinkBitmap(R.drawable.herzzehnertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 3)?this.shrinkBitmap(R.drawable.herzkoenigtisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 4)?this.shrinkBitmap(R.drawable.herzobertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 5)?this.shrinkBitmap(R.drawable.herzuntertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 6)?this.shrinkBitmap(R.drawable.herzneunertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 7)?this.shrinkBitmap(R.drawable.eichelasstisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 8)?this.shrinkBitmap(R.drawable.eichelzehnertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 9)?this.shrinkBitmap(R.drawable.eichelkoenigtisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 10)?this.shrinkBitmap(R.drawable.eichelobertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 11)?this.shrinkBitmap(R.drawable.eicheluntertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 12)?this.shrinkBitmap(R.drawable.eichelneunertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 13)?this.shrinkBitmap(R.drawable.grasasstisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 14)?this.shrinkBitmap(R.drawable.graszehnertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 15)?this.shrinkBitmap(R.drawable.graskoenigtisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 16)?this.shrinkBitmap(R.drawable.grasobertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 17)?this.shrinkBitmap(R.drawable.grasuntertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 18)?this.shrinkBitmap(R.drawable.grasneunertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 19)?this.shrinkBitmap(R.drawable.schellenasstisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 20)?this.shrinkBitmap(R.drawable.schellenzehnertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 21)?this.shrinkBitmap(R.drawable.schellenkoenigtisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 22)?this.shrinkBitmap(R.drawable.schellenobertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 23)?this.shrinkBitmap(R.drawable.schellenuntertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):
				(index == 24)?this.shrinkBitmap(R.drawable.schellenneunertisch, this.rect.right-this.rect.left, this.rect.bottom-this.rect.top):	
				null;

	}
	
	/**
	 * Decodes twice: first only the bounds, then the pixels with inSampleSize set to the larger of
	 * the two rounded-up ratios. For a 600 by 900 image and a 190 by 116 target the ratios are 4
	 * and 8, so 8 is used. When both ratios are 1 or less the image is decoded at full size, and
	 * BitmapFactory may round inSampleSize down to a power of two, so the output can end up larger
	 * than the target.
	 */
	private Bitmap shrinkBitmap(int file, int width, int height){
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		// reads only the image size into outWidth/outHeight
		BitmapFactory.decodeResource(this.res, file, bmpFactoryOptions);

		// Math.ceil turns a ratio of 1.2 into 2, so any image even slightly bigger than the target
		// is at least halved.
		int heightRatio = (int)Math.ceil(bmpFactoryOptions.outHeight / (float) height);
		int widthRatio = (int)Math.ceil(bmpFactoryOptions.outWidth / (float) width); 

		if ( heightRatio > 1 || widthRatio > 1 ){
			if ( heightRatio > widthRatio ){
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio; 
			}
		}

		// Must be cleared, otherwise the second decode would again read only the bounds and return
		// no bitmap.
		bmpFactoryOptions.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(this.res, file, bmpFactoryOptions);
	}
}
