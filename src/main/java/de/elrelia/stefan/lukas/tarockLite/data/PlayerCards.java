/*
 * Holds the seven cards of the player's hand as per-slot fields (number, bitmap, name, target
 * rectangle, draw flag and middle flag) and lays them out as an overlapping row along the bottom
 * of the canvas. The constructor sorts the dealt numbers, places the rectangles through initRects
 * and loads each slot's bitmap and name; drawCards then paints every slot still in hand. A touch
 * is mapped to one slot: checkTab moves that card to the tab if findColourCards allows it, and
 * changeCard puts a different card number into the slot. sortCards reorders the hand by
 * checkCardValue, and resetPosition and resetMiddle return the slot flags and the tab card to
 * their start state.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents the cards of the player <br/>
 * - can calculate all position data of his cards <br/>
 */
public class PlayerCards {
	
	/**
	 * Target rectangle of each slot, filled by initRects; slot 1 lies leftmost and each later slot
	 * overlaps the right part of the one before it.
	 */
	private Rect dst1 = new Rect();
	private Rect dst2 = new Rect();
	private Rect dst3 = new Rect();
	private Rect dst4 = new Rect();
	private Rect dst5 = new Rect();
	private Rect dst6 = new Rect();
	private Rect dst7 = new Rect();
	
	/**
	 * Name of the card last put in the tab by checkTab; it is null until a card is put or
	 * resetMiddle sets it to the empty string.
	 */
	private String middle;
	
	/**
	 * Holds the dealt numbers only while the constructor sorts them.
	 */
	private int [] cardArray = new int[7];
	
	private int middleCardNumber;
	/**
	 * Swap temporary used by sortCards.
	 */
	private int cardBuffer;
	
	/**
	 * drawN says whether slot N is painted and middleN whether its card has gone to the tab;
	 * checkTab sets both together and resetPosition clears both. putCard records that checkTab put
	 * a card and stays true until setPutCard clears it.
	 */
	private boolean
		draw1 = true,
		draw2 = true,
		draw3 = true,
		draw4 = true,
		draw5 = true,
		draw6 = true,
		draw7 = true,
		middle1,
		middle2,
		middle3,
		middle4,
		middle5,
		middle6,
		middle7,
		putCard;
	
	/**
	 * xModel and yModel are layout units read from TarockControl; bottom and width are taken from
	 * the canvas once, in the constructor, so the rectangles do not follow a later size change.
	 */
	private int 
		xModel,
		yModel,
		bottom,
		width,
		card1number,
		card2number,
		card3number,
		card4number,
		card5number,
		card6number,
		card7number;
	
	private Cards cards;
	private Canvas canvas;
	private Paint paint;
	private TarockControl tarockControl;
	private Bitmap 
		card1,
		card2,
		card3,
		card4,
		card5,
		card6,
		card7;
		
	private String 
		card1name,
		card2name,
		card3name,
		card4name,
		card5name,
		card6name,
		card7name;
	
	public PlayerCards(int random1, int random2, int random3, int random4, int random5, int random6, int random7, Canvas canvas, Resources res, Paint paint, TarockControl tarockControl) {
		this.canvas = canvas;
		this.paint = paint;
		this.tarockControl = tarockControl;
		cards = new Cards(res);
		xModel = tarockControl.getxModel();
		yModel = tarockControl.getyModel();
		bottom = canvas.getHeight();
		width = canvas.getWidth();
		
		// The rectangles are placed before getCard receives them below.
		initRects();
				
		cardArray[0] = random1;
		cardArray[1] = random2;
		cardArray[2] = random3;
		cardArray[3] = random4;
		cardArray[4] = random5;
		cardArray[5] = random6;
		cardArray[6] = random7;
				
		// Sorting ascending and reading from the end gives slot 1 the highest number and slot 7
		// the lowest; dealt 3, 20, 8, 11, 1, 14, 6 sorts to 1, 3, 6, 8, 11, 14, 20, so card1number
		// is 20 and card7number is 1.
		Arrays.sort(cardArray);
			
		card1number = cardArray[6];
		card2number = cardArray[5];
		card3number = cardArray[4];
		card4number = cardArray[3];
		card5number = cardArray[2];		
		card6number = cardArray[1];
		card7number = cardArray[0];
		
		card1 = cards.getCard(card1number, dst1);
		card2 = cards.getCard(card2number, dst2);
		card3 = cards.getCard(card3number, dst3);
		card4 = cards.getCard(card4number, dst4);
		card5 = cards.getCard(card5number, dst5);
		card6 = cards.getCard(card6number, dst6);
		card7 = cards.getCard(card7number, dst7);
		
		card1name = cards.getCardName(card1number);
		card2name = cards.getCardName(card2number);
		card3name = cards.getCardName(card3number);
		card4name = cards.getCardName(card4number);
		card5name = cards.getCardName(card5number);
		card6name = cards.getCardName(card6number);
		card7name = cards.getCardName(card7number);
	}
	
	public synchronized void recycle() {
		// Called on the UI thread; synchronized with drawCards, so no bitmap is recycled while the
		// updater draws it. Null checks skip slots whose bitmap is missing.
		if(card1 != null )card1.recycle();
		if(card2 != null )card2.recycle();
		if(card3 != null )card3.recycle();
		if(card4 != null )card4.recycle();
		if(card5 != null )card5.recycle();
		if(card6 != null )card6.recycle();
		if(card7 != null )card7.recycle();
		// Asks the VM for a collection once the seven bitmaps are released.
		System.gc();
	}
	/**
	 * Draws the cards in the touchMode, not the card which is in the Tab
	 * !can be improved since every Card gets new everytime!
	 */
	public synchronized void drawCards() {
		// Slots are painted in order 1 to 7, so each later card covers the right part of the one
		// before it, which is why the hit tests give slot N only the strip up to slot N+1's left
		// edge. Before drawing, the slot's bitmap is compared by reference with a fresh getCard
		// result and replaced when they differ.
		if(draw1) {		
			if(!middle1) {
				if(card1 != cards.getCard(card1number, dst1))
				card1 = cards.getCard(card1number, dst1);
				canvas.drawBitmap(card1 , null, dst1, paint);
			}
		}
		if(draw2) {		
			if(!middle2) {
				if(card2 != cards.getCard(card2number, dst2))
				card2 = cards.getCard(card2number, dst2);
				canvas.drawBitmap(card2 , null, dst2, paint);
			}
		}
		if(draw3) {
			if(!middle3) {
				if(card3 != cards.getCard(card3number, dst3))
				card3 = cards.getCard(card3number, dst3);
				canvas.drawBitmap(card3 , null, dst3, paint);
			}
		}
		if(draw4) {
			if(!middle4) {
				if(card4 != cards.getCard(card4number, dst4))
				card4 = cards.getCard(card4number, dst4);
				canvas.drawBitmap(card4 , null, dst4, paint);
			}
		}
		if(draw5) {
			if(!middle5) {
				if(card5 != cards.getCard(card5number, dst5))
				card5 = cards.getCard(card5number, dst5);
				canvas.drawBitmap(card5 , null, dst5, paint);
			}
		}
		if(draw6) {
			if(!middle6) {
				if(card6 != cards.getCard(card6number, dst6))
				card6 = cards.getCard(card6number, dst6);
				canvas.drawBitmap(card6 , null, dst6, paint);
			}
		}
		if(draw7) {
			if(!middle7) {
				if(card7 != cards.getCard(card7number, dst7))
				card7 = cards.getCard(card7number, dst7);
				canvas.drawBitmap(card7 , null, dst7, paint);
			}
		}
	}
	
		
	/**
	 * True only when all seven middle flags are set, meaning every slot has been put in the tab
	 * since the last resetPosition.
	 */
	public boolean allPut() {
		return(middle1 && middle2 && middle3 && middle4 && middle5 && middle6 && middle7);
	}
	
	/** change position of cards */
	public int changeCard(int x, int y, int card) {
		// Returns the number that was in the touched slot, or -1 when card lies outside 1..24, the
		// touch is above the hand band, or the hit slot is already in the tab; the slot's bitmap
		// and name follow the new number at once.
		int oldCard = -1;
		// The band starts below the cards' top edge: with yModel 120 touches count from y 441 on,
		// while the cards' top is at 432.
		if(card > 0 && card <= 24 && y > (yModel*4-yModel/3)) {
			// Slot N claims x from its left edge up to slot N+1's left edge, or up to its own
			// right edge once slot N+1 is in the tab and no longer covers it. With xModel 100
			// (dst2 63..196, dst3 126..259), x 150 hits slot 3, but hits slot 2 when slot 3 is
			// already in the tab.
			if((x <= dst2.left || ((x <= dst1.right) && middle2)) && !middle1){  // 1. Karte
				oldCard = card1number;
				card1number = card;
				card1 = cards.getCard(card, dst1);
				card1name = cards.getCardName(card);
			}
			else if(x > dst2.left && (x <= dst3.left
					|| ((x <= dst2.right) && middle3)) && !middle2) {	// 2. Karte
				oldCard = card2number;
				card2number = card;
				card2 = cards.getCard(card, dst2);
				card2name = cards.getCardName(card);
			}
			else if(x > dst3.left && (x <= dst4.left 
					|| ((x <= dst3.right) && middle4)) && !middle3) {	// 3. Karte 
				oldCard = card3number;
				card3number = card;
				card3 = cards.getCard(card, dst3);
				card3name = cards.getCardName(card);
			}
			else if(x > dst4.left && (x <= dst5.left 
					|| ((x <= dst4.right) && middle5)) && !middle4) {	// 4. Karte 
				oldCard = card4number;
				card4number = card;
				card4 = cards.getCard(card, dst4);
				card4name = cards.getCardName(card);
			}
			else if(x > dst5.left && (x <= dst6.left 
					|| ((x <= dst5.right) && middle6)) && !middle5) {	// 5. Karte 
				oldCard = card5number;
				card5number = card;
				card5 = cards.getCard(card, dst5);
				card5name = cards.getCardName(card);
			}
			else if(x > dst6.left && (x <= dst7.left 
					|| ((x <= dst6.right) && middle7)) && !middle6) {	// 6. Karte 
				oldCard = card6number;
				card6number = card;
				card6 = cards.getCard(card, dst6);
				card6name = cards.getCardName(card);
			}
			else if(x > dst7.left && !middle7) {  						// 7. Karte 
				oldCard = card7number;
				card7number = card;
				card7 = cards.getCard(card, dst7);
				card7name = cards.getCardName(card);				
			}	
		}
		return oldCard;
	}
	
	/** Cards get sorted in the list by their value */
	public void sortCards() {
		// The trump colour is read once and used for all seven values.
		String Colour = tarockControl.getColour();
		
		int 
			value1, value2, value3, value4, value5, value6, value7,
			bufferValue;
		boolean swapped;
		
		value1 = checkCardValue(card1name, Colour);
		value2 = checkCardValue(card2name, Colour);
		value3 = checkCardValue(card3name, Colour);
		value4 = checkCardValue(card4name, Colour);
		value5 = checkCardValue(card5name, Colour);
		value6 = checkCardValue(card6name, Colour);
		value7 = checkCardValue(card7name, Colour);
		
		// Bubble sort that moves the larger value toward slot 7, so slot 1 ends with the lowest
		// value and slot 7 with the highest, and the card numbers are swapped in step. Each
		// right-to-left pass carries the smallest remaining value all the way left; a pass with no
		// swap ends the loop, at the latest after seven passes, well inside the bound of 49.
		for(int i = 0; i < 7 * 7; i++) {
			swapped = false;
			if(value6 > value7) {
				bufferValue = value6;
				value6 = value7;
				value7 = bufferValue;
				cardBuffer = card6number;
				card6number = card7number;
				card7number = cardBuffer;
				swapped = true;
			}
			if(value5 > value6) {
				bufferValue = value5;
				value5 = value6;
				value6 = bufferValue;
				cardBuffer = card5number;
				card5number = card6number;
				card6number = cardBuffer;
				swapped = true;
			}
			if(value4 > value5) {
				bufferValue = value4;
				value4 = value5;
				value5 = bufferValue;
				cardBuffer = card4number;
				card4number = card5number;
				card5number = cardBuffer;
				swapped = true;
			}
			if(value3 > value4) {
				bufferValue = value3;
				value3 = value4;
				value4 = bufferValue;
				cardBuffer = card3number;
				card3number = card4number;
				card4number = cardBuffer;
				swapped = true;
			}
			if(value2 > value3) {
				bufferValue = value2;
				value2 = value3;
				value3 = bufferValue;
				cardBuffer = card2number;
				card2number = card3number;
				card3number = cardBuffer;
				swapped = true;
			}
			if(value1 > value2) {
				bufferValue = value1;
				value1 = value2;
				value2 = bufferValue;
				cardBuffer = card1number;
				card1number = card2number;
				card2number = cardBuffer;
				swapped = true;
			}
			if(!swapped)
				break;
		}
		// Bitmaps and names are fetched again because only the numbers moved during the sort. The
		// draw and middle flags belong to slot positions and are not moved with the numbers.
		card1 = cards.getCard(card1number, dst1);
		card2 = cards.getCard(card2number, dst2);
		card3 = cards.getCard(card3number, dst3);
		card4 = cards.getCard(card4number, dst4);
		card5 = cards.getCard(card5number, dst5);
		card6 = cards.getCard(card6number, dst6);
		card7 = cards.getCard(card7number, dst7);
		
		card1name = cards.getCardName(card1number);
		card2name = cards.getCardName(card2number);
		card3name = cards.getCardName(card3number);
		card4name = cards.getCardName(card4number);
		card5name = cards.getCardName(card5number);
		card6name = cards.getCardName(card6number);
		card7name = cards.getCardName(card7number);
			
	}
	
	/* Getter */
	public String getCard1name() {
		return card1name;
	}
	public String getCard2name() {
		return card2name;
	}
	public String getCard3name() {
		return card3name;
	}
	public String getCard4name() {
		return card4name;
	}
	public String getCard5name() {
		return card5name;
	}
	public String getCard6name() {
		return card6name;
	}
	public String getCard7name() {
		return card7name;
	}
	public String getMiddleCardName() {
		return middle;
	}
	
	public void resetMiddle() {
		// Clears the tab card; getMiddleCardNumber returns 0 afterwards.
		middle = "";
		middleCardNumber = 0;
	}
	
	/**
	 * Check whether a card is in the tab and then save it 
	 */
	public void checkTab(int x, int y, int colour) {
		// A touch at exactly (0, 0) is treated as no touch and ignored.
		if((x != 0) || (y != 0)) {		
			// Cards still in hand that match the requested colour, or trump when none do; an empty
			// list means any card may be put.
			List<Integer> colourCards = findColourCards(colour);
			
			if(y > (yModel*4-yModel/3)) {
				// Same hit test as in changeCard, except that a slot's right edge counts only up to
				// the next slot but one's left edge while that slot is still drawn over it.
				if((x <= dst2.left || ((x <= dst1.right) && middle2)) && !middle1) {
					// The card may go to the tab only if it is among the allowed cards or nothing
					// is allowed; a refused touch leaves every flag unchanged.
					if(colourCards.contains(card1number) || colourCards.isEmpty()) {
					middle1 = true;
					middle = card1name;
					middleCardNumber = card1number;
					draw1 = false;
					putCard = true;
					}
				} 
				else if( x > dst2.left && (x <= dst3.left
						|| ((x <= dst2.right) && middle3 && (x <= dst4.left || middle4))) && !middle2) {	// 2. Karte
					if(colourCards.contains(card2number) || colourCards.isEmpty()) {
					middle2 = true;
					middle = card2name;
					middleCardNumber = card2number;
					draw2 = false;
					putCard = true;
					}
				}
				else if(x > dst3.left && (x <= dst4.left 
						|| ((x <= dst3.right) && middle4 && (x <= dst5.left || middle5))) && !middle3) {	// 3. Karte 
					if(colourCards.contains(card3number) || colourCards.isEmpty()) {
					middle3 = true;
					middle = card3name;
					middleCardNumber = card3number;
					draw3 = false;
					putCard = true;
					}
				}
				else if(x > dst4.left && (x <= dst5.left 
						|| ((x <= dst4.right) && middle5 && (x <= dst6.left || middle6))) && !middle4) {	// 4. Karte 
					if(colourCards.contains(card4number) || colourCards.isEmpty()) {
					middle4 = true;
					middle = card4name;
					middleCardNumber = card4number;
					draw4 = false;
					putCard = true;
					}
				}
				else if(x > dst5.left && (x <= dst6.left 
						|| ((x <= dst5.right) && middle6 && (x <= dst7.left || middle7))) && !middle5) {	// 5. Karte 
					if(colourCards.contains(card5number) || colourCards.isEmpty()) {
					middle5 = true;
					middle = card5name;
					middleCardNumber = card5number;
					draw5 = false;
					putCard = true;
					}
				}	
				else if(x > dst6.left && (x <= dst7.left 
						|| ((x <= dst6.right) && middle7)) && !middle6) {	// 6. Karte 
					if(colourCards.contains(card6number) || colourCards.isEmpty()) {
					middle6 = true;
					middle = card6name;
					middleCardNumber = card6number;
					draw6 = false;
					putCard = true;
					}
				}	
				else if(x > dst7.left && !middle7) {  						// 7. Karte 
					if(colourCards.contains(card7number) || colourCards.isEmpty()) {
					middle7 = true;
					middle = card7name;
					middleCardNumber = card7number;
					draw7 = false;
					putCard = true;
					}
				}	
			}
		}
	}
	
	/** Getter and Setter for the cards put in the tab */
	public boolean isPutCard() {
		return putCard;
	}
	public void setPutCard(boolean putCard) {
		this.putCard = putCard;
	}
	
	/** Reset all booleans: all cards are again on the hands */
	public void resetPosition() {
		draw1 = true;
		draw2 = true;
		draw3 = true;
		draw4 = true;
		draw5 = true;
		draw6 = true;
		draw7 = true;
		middle1 = false;
		middle2 = false;
		middle3 = false;
		middle4 = false;
		middle5 = false;
		middle6 = false;
		middle7 = false;
	}
	
	public int getMiddleCardNumber() {
		return middleCardNumber;
	}
	
	/**
	 * Builds a sort key from substrings of the card name: 100 for the trump colour, 40, 30, 20 or
	 * 10 for the colour, and 6 down to 1 for the rank. A herz koenig with herz as trump scores 100
	 * + 20 + 4 = 124, above a non-trump eichel ass at 40 + 6 = 46.
	 */
	private int checkCardValue(String name, String colour) {
		int value = 0;
		
		// The length check keeps an empty trump colour from matching every name, since indexOf of
		// an empty string returns 0.
		if(colour.length() > 0 && name.indexOf(colour) >= 0) value += 100; // Trumpffarbe hoechstes gewicht
		if(name.indexOf("eichel") >= 0) value += 40; 					// Farbe zaehlt extra
		else if(name.indexOf("gras") >= 0) value += 30;
		else if(name.indexOf("herz") >= 0) value += 20;
		else if(name.indexOf("schellen") >= 0) value += 10;
		
		if(name.indexOf("ass") >= 0) value += 6;
		else if(name.indexOf("zehner") >= 0) value += 5;
		else if(name.indexOf("koenig") >= 0) value += 4;
		else if(name.indexOf("ober") >= 0) value += 3;
		else if(name.indexOf("unter") >= 0) value += 2;
		else if(name.indexOf("neuner") >= 0) value += 1;
		
		return value;
	}
	
	/**
	 * Find and remember all cards which have a certain colour
	 */
	public List<Integer> findColourCards(int i) {		
		// Maps 0..3 to a colour word; for any other i the colour stays empty, and since indexOf of
		// an empty string returns 0, every card still in hand is collected.
		List<Integer> colourCards = new ArrayList<Integer>();
		String colour = "";
		
		if(i == 0) {
			colour = "herz";
		}
		else if(i == 1) {
			colour = "eichel";
		}
		else if(i == 2) {
			colour = "gras";
		}
		else if(i == 3) {
			colour = "schellen";
		}
		
		/*  1. Karte */
		if(!middle1 && card1name.indexOf(colour) >= 0) {
			colourCards.add(card1number);
		}
		/*  2. Karte */
		if(!middle2 && card2name.indexOf(colour) >= 0) {
			colourCards.add(card2number);
		}
		/*  3. Karte */ 
		if(!middle3 && card3name.indexOf(colour) >= 0) {
			colourCards.add(card3number);
		}
		/*  4. Karte */ 
		if(!middle4 && card4name.indexOf(colour) >= 0) {
			colourCards.add(card4number);
		}
		/*  5. Karte */ 
		if(!middle5 && card5name.indexOf(colour) >= 0) {
			colourCards.add(card5number);
		}
		/*  6. Karte */ 
		if(!middle6 && card6name.indexOf(colour) >= 0) {
			colourCards.add(card6number);
		}
		/*  7. Karte */ 
		if(!middle7 && card7name.indexOf(colour) >= 0) {
			colourCards.add(card7number);
		}
		/* if no cards with this colour exist, try with trump colour */
		if(colourCards.isEmpty()) {
			String trumpfColour = tarockControl.getColour();
			/*  1. Karte */
			if(!middle1 && card1name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card1number);
			}
			/*  2. Karte */
			if(!middle2 && card2name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card2number);
			}
			/*  3. Karte */ 
			if(!middle3 && card3name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card3number);
			}
			/*  4. Karte */ 
			if(!middle4 && card4name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card4number);
			}
			/*  5. Karte */ 
			if(!middle5 && card5name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card5number);
			}
			/*  6. Karte */ 
			if(!middle6 && card6name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card6number);
			}
			/*  7. Karte */ 
			if(!middle7 && card7name.indexOf(trumpfColour) >= 0) {
				colourCards.add(card7number);
			}
		}
		return colourCards;
	}
	
	/**
	 * Calculate all position data of the cards
	 */
	public void initRects() {
		// Slot 1 is narrower (xModel + xModel/5) than slots 2 to 6 (xModel + xModel/3), and dist
		// spreads the six remaining left edges so the row ends at 5*xModel. With xModel 100: dst1
		// is 0..120, dist is (500 - 120) / 6 = 63, the lefts are 63, 126, 189, 252, 315 and 378,
		// and slots 2 to 6 are 133 wide.
		dst1.left = 0;
		// Every slot shares this top; with yModel 120 it is 480 - 8 - 40 = 432, and each slot
		// reaches down to the canvas bottom.
		dst1.top = yModel*4-yModel/14-yModel/3;
		dst1.right = dst1.left + xModel + xModel/5;
		dst1.bottom = bottom;
				
		int dist = (5*xModel-(dst1.right-dst1.left))/6;
		
		/* 2. Karte */
		dst2.left = dst1.left + dist;
		dst2.top = yModel*4-yModel/14-yModel/3;
		dst2.right = dst2.left + xModel+xModel/3;
		dst2.bottom = bottom;
		
		/* 3. Karte */
		dst3.left = dst2.left + dist;
		dst3.top = yModel*4-yModel/14-yModel/3;
		dst3.right = dst3.left + xModel+xModel/3;
		dst3.bottom = bottom;
		
		/* 4. Karte */ 
		dst4.left = dst3.left + dist;
		dst4.top = yModel*4-yModel/14-yModel/3;
		dst4.right = dst4.left + xModel+xModel/3;
		dst4.bottom = bottom;
		
		/* 5. Karte */ 
		dst5.left = dst4.left + dist;
		dst5.top = yModel*4-yModel/14-yModel/3;
		dst5.right = dst5.left + xModel+xModel/3;
		dst5.bottom = bottom;
		/* 6. Karte */ 
		dst6.left = dst5.left + dist;
		dst6.top = yModel*4-yModel/14-yModel/3;
		dst6.right = dst6.left + xModel+xModel/3;
		dst6.bottom = bottom;
		/* 7. Karte */ 
		dst7.left = dst6.left + dist;
		dst7.top = yModel*4-yModel/14-yModel/3;
		// The last slot's right edge is fixed at 5*xModel rather than derived from its width, so
		// it absorbs the rounding of dist; with xModel 100 it spans 378..500.
		dst7.right = xModel*5;
		dst7.bottom = bottom;
	}
	
}
