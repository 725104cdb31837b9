package de.elrelia.stefan.lukas.tarockLite.data;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;

import java.util.Arrays;

/**
 * This class interacts with the Canvas to handle the cards of the computer-
 * players. It sorts and draws the cards in an appropriate manner on the
 * 'table'.
 * 
 */
public class ComputerCards {
	
	/**
	 * The same Cards helper supplies both the card names and the backside images.
	 */
	protected Cards cards;

	private String card6name;
	private String card7name;
	private String card8name;
	private String card9name;
	private String card10name;
	private String card11name;
	private String card12name;
	private String middle;

	private int card6number;
	private int card7number;
	private int card8number;
	private int card9number;
	private int card10number;
	private int card11number;
	private int card12number;
	private int middleCardNumber;

	private int cardBuffer;
	private int xModel;
	private int yModel;
	private int width;
	private int bottom;
	/**
	 * Scratch array for the constructor sort. Afterwards it holds the seven dealt numbers in
	 * ascending order.
	 */
	private int[] cardArray = new int[7]; 

	private Rect cLDst = new Rect();
	private Rect cRDst = new Rect();

	private boolean middle6;
	private boolean middle7;
	private boolean middle8;
	private boolean middle9;
	private boolean middle10;
	private boolean middle11;
	private boolean middle12;

	private boolean draw6 = true;
	private boolean draw7 = true;
	private boolean draw8 = true;
	private boolean draw9 = true;
	private boolean draw10 = true;
	private boolean draw11 = true;
	private boolean draw12 = true;

	private boolean linkerComputer;

	private Paint paint;
	private Canvas canvas;
	private TarockControl tarockControl;

	/**
	 * Constructs a card-class object with the computer-player specific callback
	 * which is able to draw all the player-cards of the computer player in the
	 * game and initializes the needed data.
	 * 
	 * @param linkerComputer
	 *            True if the linker computer is defined in this object.
	 * @param random6
	 *            The first random card given to this computer-player.
	 * @param random7
	 *            The second random card given to this computer-player.
	 * @param random8
	 *            The third random card given to this computer-player.
	 * @param random9
	 *            The fourth random card given to this computer-player.
	 * @param random10
	 *            The fifth random card given to this computer-player.
	 * @param random11
	 *            The sixth random card given to this computer-player.
	 * @param random12
	 *            The seventh random card given to this computer-player.
	 * @param canvas
	 *            The canvas used to draw the Player-Cards in this session.
	 * @param res
	 *            The Resources maybe needed for drawing the appropriate Cards.
	 * @param paint
	 *            The paint-component needed for drawing the Player-Cards.
	 * @param tarockControl
	 *            The tarockControl which holds the other components as data and
	 *            view.
	 */
	public ComputerCards(boolean linkerComputer, int random6,
			int random7, int random8, int random9, int random10,
			int random11, int random12, Canvas canvas, Resources res,
			Paint paint, TarockControl tarockControl) {
		super();
		this.canvas = canvas;
		this.paint = paint;
		this.tarockControl = tarockControl;
		this.linkerComputer = linkerComputer;
		cards = new Cards(res);
		// xModel and yModel must be read before initRects, which builds both rects from them.
		xModel = tarockControl.getxModel();
		yModel = tarockControl.getyModel();
		bottom = canvas.getHeight();
		width = canvas.getWidth();
		initRects();
		cardArray[0] = random6;
		cardArray[1] = random7;
		cardArray[2] = random8;
		cardArray[3] = random9;
		cardArray[4] = random10;
		cardArray[5] = random11;
		cardArray[6] = random12;
		// Ascending sort, then assigned in reverse, so card6number gets the highest number and
		// card12number the lowest. Dealt {3, 17, 1, 24, 9, 12, 5} gives card6 24 and card12 1.
		// Every number must be in 1 to 24, or its name is null and sortCards fails on it.
		Arrays.sort(cardArray);
		this.card6number = cardArray[6];
		this.card7number = cardArray[5];
		this.card8number = cardArray[4];
		this.card9number = cardArray[3];
		this.card10number = cardArray[2];
		this.card11number = cardArray[1];
		this.card12number = cardArray[0];
		this.card6name = cards.getCardName(this.card6number);
		this.card7name = cards.getCardName(this.card7number);
		this.card8name = cards.getCardName(this.card8number);
		this.card9name = cards.getCardName(this.card9number);
		this.card10name = cards.getCardName(this.card10number);
		this.card11name = cards.getCardName(this.card11number);
		this.card12name = cards.getCardName(this.card12number);
	}

	/**
	 * The method which draws the player-card backsides on the canvas-component
	 * of the computer-players, whether he is situated on the left or right. The
	 * canvas-component also needs the paint-component for drawing. The image of
	 * the backsides depends on the number of cards which are still drawn.
	 */
	public void drawCards() {
		// Counts the cards still shown, and the backside image is chosen by that count. The left
		// side uses 50 + count - 1 and the right side 60 + count - 1. With no card left, nothing
		// is drawn.
		int counter = 0;
		if (draw6)
			counter++;
		if (draw7)
			counter++;
		if (draw8)
			counter++;
		if (draw9)
			counter++;
		if (draw10)
			counter++;
		if (draw11)
			counter++;
		if (draw12)
			counter++;

		if (counter == 1)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(50, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(60, cRDst), null, cRDst, paint);
		} else if (counter == 2)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(51, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(61, cRDst), null, cRDst, paint);

		} else if (counter == 3)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(52, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(62, cRDst), null, cRDst, paint);
		} else if (counter == 4)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(53, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(63, cRDst), null, cRDst, paint);
		} else if (counter == 5)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(54, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(64, cRDst), null, cRDst, paint);
		} else if (counter == 6)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(55, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(65, cRDst), null, cRDst, paint);
		} else if (counter == 7)
		{
			if (linkerComputer)
				canvas.drawBitmap(cards.getCard(56, cLDst), null, cLDst, paint);
			else
				canvas.drawBitmap(cards.getCard(66, cRDst), null, cRDst, paint);
		}
	}

	/**
	 * Sorts the Player-Cards with an intern algorithm and assigns them to the
	 * right suits/variables. The Player-Cards are sorted like in a real card
	 * game. There is nothing needed to be handed over and everything is handled
	 * with the inner mechanism.
	 */
	public void sortCards() {
		// Orders the seven slots by value so card6 holds the lowest and card12 the highest.
		// Numbers move with their values, and names are rebuilt from the numbers at the end. The
		// picked colour must not be null.
		int bufferValue;
		boolean noChange;
		String Colour = tarockControl.getColour();

		int value6 = checkCardValue(card6name, Colour);
		int value7 = checkCardValue(card7name, Colour);
		int value8 = checkCardValue(card8name, Colour);
		int value9 = checkCardValue(card9name, Colour);
		int value10 = checkCardValue(card10name, Colour);
		int value11 = checkCardValue(card11name, Colour);
		int value12 = checkCardValue(card12name, Colour);

		// bubble sort by card value, stops as soon as a pass swaps nothing
		for (int i = 0; i < 49; i++) {
			// Each pass runs from the card11/card12 pair down to card6/card7, so the smallest
			// remaining value sinks to card6 in one pass. Seven cards settle within six passes
			// plus one pass with no swap, well under the 49 limit.
			noChange = true;
			// Strict comparison keeps equal values in their current order.
			if (value11 > value12) {
				bufferValue = value11;
				value11 = value12;
				value12 = bufferValue;
				cardBuffer = card11number;
				card11number = card12number;
				card12number = cardBuffer;
				noChange = false;
			}
			if (value10 > value11) {
				bufferValue = value10;
				value10 = value11;
				value11 = bufferValue;
				cardBuffer = card10number;
				card10number = card11number;
				card11number = cardBuffer;
				noChange = false;
			}
			if (value9 > value10) {
				bufferValue = value9;
				value9 = value10;
				value10 = bufferValue;
				cardBuffer = card9number;
				card9number = card10number;
				card10number = cardBuffer;
				noChange = false;
			}
			if (value8 > value9) {
				bufferValue = value8;
				value8 = value9;
				value9 = bufferValue;
				cardBuffer = card8number;
				card8number = card9number;
				card9number = cardBuffer;
				noChange = false;
			}
			if (value7 > value8) {
				bufferValue = value7;
				value7 = value8;
				value8 = bufferValue;
				cardBuffer = card7number;
				card7number = card8number;
				card8number = cardBuffer;
				noChange = false;
			}
			if (value6 > value7) {
				bufferValue = value6;
				value6 = value7;
				value7 = bufferValue;
				cardBuffer = card6number;
				card6number = card7number;
				card7number = cardBuffer;
				noChange = false;
			}
			if (noChange) {
				break;
			}

		}

		// Names are rebuilt only here. The name getters keep the constructor order until sortCards
		// runs.
		card6name = cards.getCardName(card6number);
		card7name = cards.getCardName(card7number);
		card8name = cards.getCardName(card8number);
		card9name = cards.getCardName(card9number);
		card10name = cards.getCardName(card10number);
		card11name = cards.getCardName(card11number);
		card12name = cards.getCardName(card12number);
	}

	/**
	 * Sets the 'middle' attribute of the canvas which is the card played by
	 * this Computer-Player.
	 * 
	 * @param middle
	 *            The card which was accepted by this Computer-Player.
	 */
	public void setMiddle(String middle) {
		this.middle = middle;
	}

	/**
	 * Sets draw6 to this value. This defines, if the sixth card of this class
	 * is drawn on the canvas.
	 * 
	 * @param draw6
	 *            True, if the sixth card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw6(boolean draw6) {
		this.draw6 = draw6;
	}

	/**
	 * Sets draw7 to this value. This defines, if the seventh card of this class
	 * is drawn on the canvas.
	 * 
	 * @param draw7
	 *            True, if the seventh card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw7(boolean draw7) {
		this.draw7 = draw7;
	}

	/**
	 * Sets draw8 to this value. This defines, if the eighth card of this class
	 * is drawn on the canvas.
	 * 
	 * @param draw8
	 *            True, if the eighth card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw8(boolean draw8) {
		this.draw8 = draw8;
	}

	/**
	 * Sets draw9 to this value. This defines, if the ninth card of this class
	 * is drawn on the canvas.
	 * 
	 * @param draw9
	 *            True, if the ninth card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw9(boolean draw9) {
		this.draw9 = draw9;
	}

	/**
	 * Sets draw10 to this value. This defines, if the tenth card of this class
	 * is drawn on the canvas.
	 * 
	 * @param draw10
	 *            True, if the tenth card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw10(boolean draw10) {
		this.draw10 = draw10;
	}

	/**
	 * Sets draw11 to this value. This defines, if the eleventh card of this
	 * class is drawn on the canvas.
	 * 
	 * @param draw11
	 *            True, if the eleventh card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw11(boolean draw11) {
		this.draw11 = draw11;
	}

	/**
	 * Sets draw12 to this value. This defines, if the twelfth card of this
	 * class is drawn on the canvas.
	 * 
	 * @param draw12
	 *            True, if the twelfth card of this class gets drawn on the
	 *            canvas.
	 */
	public void setDraw12(boolean draw12) {
		this.draw12 = draw12;
	}

	/**
	 * Returns the card that is set in the middle of the canvas.
	 * 
	 * @return The card which was accepted by this Computer-Player.
	 */
	public String getMiddleCardName() {
		return middle;
	}

	/**
	 * Returns the card6name
	 * 
	 * @return getCard6name
	 */
	public String getCard6name() {
		return card6name;
	}

	/**
	 * Returns the card7name
	 * 
	 * @return getCard7name
	 */
	public String getCard7name() {
		return card7name;
	}

	/**
	 * Returns the card8name
	 * 
	 * @return getCard8name
	 */
	public String getCard8name() {
		return card8name;
	}

	/**
	 * Returns the card9name
	 * 
	 * @return getCard9name
	 */
	public String getCard9name() {
		return card9name;
	}

	/**
	 * Returns the card10name
	 * 
	 * @return getCard10name
	 */
	public String getCard10name() {
		return card10name;
	}

	/**
	 * Returns the card11name
	 * 
	 * @return getCard11name
	 */
	public String getCard11name() {
		return card11name;
	}

	/**
	 * Returns the card12name
	 * 
	 * @return getCard12name
	 */
	public String getCard12name() {
		return card12name;
	}

	/**
	 * Returns the card6number
	 * 
	 * @return getCard6number
	 */
	public int getCard6number() {
		return card6number;
	}

	/**
	 * Returns the card7number
	 * 
	 * @return getCard7number
	 */
	public int getCard7number() {
		return card7number;
	}

	/**
	 * Returns the card8number
	 * 
	 * @return getCard8number
	 */
	public int getCard8number() {
		return card8number;
	}

	/**
	 * Returns the card9number
	 * 
	 * @return getCard9number
	 */
	public int getCard9number() {
		return card9number;
	}

	/**
	 * Returns the card10number
	 * 
	 * @return getCard10number
	 */
	public int getCard10number() {
		return card10number;
	}

	/**
	 * Returns the card11number
	 * 
	 * @return getCard11number
	 */
	public int getCard11number() {
		return card11number;
	}

	/**
	 * Returns the card12number
	 * 
	 * @return getCard12number
	 */
	public int getCard12number() {
		return card12number;
	}

	/**
	 * Resets the Middle card.
	 */
	public void resetMiddle() {
		// Leaves middle as an empty string, not null.
		middle = "";
		middleCardNumber = 0;
	}

	/**
	 * The drawing-position of all seven cards is set back to the default
	 * drawing position of left/right computers.
	 */
	public void resetPosition() {
		// With all seven draw flags true, drawCards shows the seven-card backside again.
		draw6 = true;
		draw7 = true;
		draw8 = true;
		draw9 = true;
		draw10 = true;
		draw11 = true;
		draw12 = true;
		middle6 = false;
		middle7 = false;
		middle8 = false;
		middle9 = false;
		middle10 = false;
		middle11 = false;
		middle12 = false;
	}

	/**
	 * Computes the sort value of a card: 100 for the picked colour, 10 to 40
	 * for the suit and 1 to 6 for the rank.
	 */
	private int checkCardValue(String card, String Colour) {
		// Suit weights 10 to 40 and rank weights 1 to 6 never overlap, so values sort by suit
		// first and rank second. The colour bonus of 100 puts every matching card above the rest.
		// For colour gras, graskoenig scores 100 + 30 + 4 = 134 and herzass scores 20 + 6 = 26. A
		// name matching nothing scores 0 and sorts first; a null name throws.
		int cardPoints = 0;
		// An empty colour adds no bonus. Without the length test, indexOf of an empty string
		// returns 0 for every card and would add 100 to all of them.
		if (Colour.length() > 0
				&& card.indexOf(Colour) >= 0)
			cardPoints += 100;

		if (card.indexOf("eichel") >= 0)
			cardPoints += 40;
		else if (card.indexOf("gras") >= 0)
			cardPoints += 30;
		else if (card.indexOf("herz") >= 0)
			cardPoints += 20;
		else if (card.indexOf("schellen") >= 0)
			cardPoints += 10;

		// No suit prefix contains any rank word, so each of the 24 names matches exactly one rank.
		if (card.indexOf("ass") >= 0)
			cardPoints += 6;
		else if (card.indexOf("zehner") >= 0)
			cardPoints += 5;
		else if (card.indexOf("koenig") >= 0)
			cardPoints += 4;
		else if (card.indexOf("ober") >= 0)
			cardPoints += 3;
		else if (card.indexOf("unter") >= 0)
			cardPoints += 2;
		else if (card.indexOf("neuner") >= 0)
			cardPoints += 1;
		return cardPoints;
	}

	/**
	 * Initializes the rectangles cLDst and cRDst. Must be called after xModel
	 * and yModel are set.
	 */
	private void initRects() {
		// linker Computer Spieler Karten
		cLDst.top = -yModel / 5 + yModel / 6;
		// Integer arithmetic: with yModel 200, the top is -40 + 33 = -7 and the bottom is 350 - 40
		// = 310.
		cLDst.bottom = 7 * yModel / 4 - yModel / 5;
		cLDst.left = -xModel;
		// With xModel 216, the left is -216 and the right is -216 + 648 - 43 = 389. The left fan
		// is therefore 605 wide and partly off screen.
		cLDst.right = cLDst.left + 3 * xModel - xModel / 5;

		// Rechter Comp Karten
		cRDst.top = -yModel / 5 + yModel / 6;
		cRDst.bottom = 7 * yModel / 4 - yModel / 5;
		// On a 1080-wide canvas with xModel 216, the right edge is 1080 + 216 - 36 = 1260, past
		// the canvas edge.
		cRDst.right = canvas.getWidth() + xModel - xModel / 6;
		// Copies the left rect's width so both fans are the same size. With the numbers above, the
		// left edge is 1260 - 605 = 655.
		cRDst.left = cRDst.right - (cLDst.right - cLDst.left);

	}

}
