/*
 * Chooses which card a computer player puts on the table in a four-colour card game, and which
 * colour it would name from its hand. The hand is seven slots, numbered 6 to 12, taken from
 * ComputerCards. The class keeps local copies of each slot's name and number and a member array
 * that marks the slots already played. move sorts the unplayed slots into one list per colour by
 * finding herz, eichel, gras or schellen in the card names. It then walks a fixed decision tree
 * keyed on whether the table is empty, on mitspielerCard, and on which table card checkStich says
 * is winning against the colour returned by TarockControl.getColour(). Every branch ends in a
 * playN helper, which marks the slot, hands its name to setMiddle, clears its draw flag and
 * returns its number.
 */
package de.elrelia.stefan.lukas.tarockLite.control;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import de.elrelia.stefan.lukas.tarockLite.data.ComputerCards;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand state used here comes from ComputerCards: the slot getters, sortCards, setMiddle, the
 * setDrawN calls and the inherited cards name lookup. This class adds the selection logic and the
 * flags below. Each slot is handled through its own fields and its own playN helper, so any change
 * to slot handling must be repeated for all seven slots in every chain.
 */
public class Computer extends ComputerCards
{
	/**
	 * Local copies of the slot names. Every colour, rank and trump test in this class runs indexOf
	 * on these strings, so they must be reread whenever the superclass may have changed the slots.
	 * The constructor and sortCards do this.
	 */
	private String card6name, card7name, card8name, card9name, card10name, card11name, card12name;
	/**
	 * Card numbers that match the names above, slot for slot. The colour lists and all the number
	 * comparisons use these to map a chosen card back to the slot that holds it.
	 */
	private int card6number, card7number, card8number, card9number, card10number, card11number, card12number;
	/**
	 * Two-step flag. hatausgespielt2 is raised in the call where this player opens on an empty
	 * table. hatausgespielt only copies it at the start of a later call, so the lead logic still
	 * sees false during the very call that first raises hatausgespielt2. Nothing in this class
	 * resets either flag.
	 */
	private boolean hatausgespielt, hatausgespielt2;
	/**
	 * Same two-step scheme for trump on the table. hatTrumpfAusgespielt2 is set when card1Number's
	 * name contains the trump colour, and hatTrumpfAusgespielt turns true on the following call.
	 * Only the mitspielerCard == 3 rule in move reads it, and nothing here clears it.
	 */
	private boolean hatTrumpfAusgespielt, hatTrumpfAusgespielt2;
	/**
	 * member[k] is true once slot k+6 has been played: index 0 is slot 6 and index 6 is slot 12.
	 * Every selection path tests it, so a played slot is never picked again. Only the playN
	 * helpers set it, and nothing in this class clears it.
	 */
	private boolean[] member = new boolean[7];
	/**
	 * Screen rectangle whose position and size are computed from the controller's model sizes in
	 * the constructor.
	 */
	private Rect ansagePDst = new Rect();
	/**
	 * Game controller. It supplies the trump colour, which is read afresh in move and in several
	 * helpers, and the model sizes used for ansagePDst.
	 */
	private TarockControl tarockControl;
	private Resources res;

	/**
	 * Hands every argument to ComputerCards, then lays out ansagePDst and copies all seven slot
	 * names and numbers from the superclass getters. The copies can only be read after the super
	 * call, and move and setColour read nothing else about the hand.
	 */
	public Computer(boolean linkerComputer, int random6, int random7, int random8, int random9, int random10, int random11, int random12, Canvas c, Resources res, Paint paint, TarockControl game)
	{
		super(linkerComputer, random6, random7, random8, random9, random10, random11, random12, c, res, paint, game);
		tarockControl=game;
		this.res=res;
		// The top edge is 4y - y/2 - y/10 in integer arithmetic. For a yModel of 600 that is 2400
		// - 300 - 60 = 2040, and the bottom below becomes 2040 + 600/6 = 2140.
		ansagePDst.top=tarockControl.getyModel()*4-tarockControl.getyModel()/2-tarockControl.getyModel()/10;
		ansagePDst.bottom=ansagePDst.top+tarockControl.getyModel()/6;
		// The left edge is a sixth of xModel and the width is one full xModel. With an xModel of
		// 300 the rectangle runs from 50 to 350.
		ansagePDst.left=tarockControl.getxModel()/6;
		ansagePDst.right=ansagePDst.left+tarockControl.getxModel();
		// Snapshot of the slots as the superclass holds them now. sortCards repeats the same
		// fourteen reads after every sort.
		card6name = super.getCard6name();
		card7name = super.getCard7name();
		card8name = super.getCard8name();
		card9name = super.getCard9name();
		card10name = super.getCard10name();
		card11name = super.getCard11name();
		card12name = super.getCard12name();
		card6number = super.getCard6number();
		card7number = super.getCard7number();
		card8number = super.getCard8number();
		card9number = super.getCard9number();
		card10number = super.getCard10number();
		card11number = super.getCard11number();
		card12number = super.getCard12number();
	}
	
	/**
	 * Sorts through the superclass and then rereads every slot name and number. After sorting, a
	 * slot may hold a different card, and stale copies would send move, setColour and the playN
	 * helpers to the wrong card. The member flags are not touched here.
	 */
	@Override
	public void sortCards()
	{
		// Must run before the rereads below, or the copies would describe the hand as it was
		// before sorting.
		super.sortCards();
		card6name = super.getCard6name();
		card7name = super.getCard7name();
		card8name = super.getCard8name();
		card9name = super.getCard9name();
		card10name = super.getCard10name();
		card11name = super.getCard11name();
		card12name = super.getCard12name();
		card6number = super.getCard6number();
		card7number = super.getCard7number();
		card8number = super.getCard8number();
		card9number = super.getCard9number();
		card10number = super.getCard10number();
		card11number = super.getCard11number();
		card12number = super.getCard12number();
	}
	
	/**
	 * Picks one card, plays it through a playN helper and returns its number; the fallback helpers
	 * return -1 when no unplayed slot is left. card1Number and card2Number are the cards already
	 * on the table in play order, with 0 meaning none. card3Number only takes part in the all-zero
	 * test. With an empty table, any non-zero mitspielerCard takes the first block and 0 the
	 * second. With cards down, the values 1, 2, 3 and 0 select separate branches. Any branch that
	 * finds nothing falls through to playLowest() at the end.
	 */
	public int move(int card1Number, int card2Number, int card3Number, int mitspielerCard)
	{
		// Trump colour for this call. Colours are found by substring, so it is expected to be
		// herz, eichel, gras or schellen. Any other value matches none of the colour branches, and
		// the call ends in the final playLowest(). It must not be null, because length() is called
		// on it.
		String Colour = tarockControl.getColour();
		if(Colour.length()<2)
		{
			try
			{
				throw new Exception();
			}
			catch(Exception e)
			{
				;
			}
		}
		
		// The lead flag from an earlier call is promoted before this call can raise
		// hatausgespielt2. This order is what delays hatausgespielt by one call.
		if(hatausgespielt2 == true)
			if(hatausgespielt == false)
				hatausgespielt = true;
		
		// All four arguments zero means this player opens the trick with nothing on the table.
		if(card1Number == 0 && card2Number == 0 && card3Number == 0 && mitspielerCard == 0)
			hatausgespielt2 = true;
		
		// Promoted before this call's card1 test, so trump seen on the table now only counts from
		// the next call on.
		if(hatTrumpfAusgespielt2 == true)
			if(hatTrumpfAusgespielt == false)
				hatTrumpfAusgespielt = true;
		
		// A table card counts as trump when its name contains the trump colour string. The name
		// comes from the inherited cards lookup.
		if(card1Number!=0)
			if(cards.getCardName(card1Number).indexOf(Colour)>=0)
				hatTrumpfAusgespielt2 = true;
		
		// One list per colour (herz, eichel, gras, schellen) holding the numbers of unplayed
		// cards, filled in slot order 6 to 12. The selection code relies on that order.
		// playLowest(list) plays entry 0, while schmier(list) and the ass branches play the last
		// entry.
		List<Integer> harray = new ArrayList<Integer>();
		List<Integer> earray = new ArrayList<Integer>();
		List<Integer> garray = new ArrayList<Integer>();
		List<Integer> sarray = new ArrayList<Integer>();

		// Each unplayed slot goes into at most one list. Colours are tested herz first, so a name
		// containing several colour words lands in the first one matched, and a name with none of
		// them joins no list.
		if(!member[0] && card6name.indexOf("herz")>=0)
			harray.add(card6number);
		else if(!member[0] && card6name.indexOf("eichel")>=0)
			earray.add(card6number);
		else if(!member[0] && card6name.indexOf("gras")>=0)
			garray.add(card6number);
		else if(!member[0] && (card6name.indexOf("schellen")>=0))
			sarray.add(card6number);
		// Same classification for slot 7; member[1] guards it exactly as member[0] guards slot 6.
		if(!member[1] && card7name.indexOf("herz")>=0)
			harray.add(card7number);
		else if(!member[1] && card7name.indexOf("eichel")>=0)
			earray.add(card7number);
		else if(!member[1] && card7name.indexOf("gras")>=0)
			garray.add(card7number);
		else if(!member[1] && (card7name.indexOf("schellen")>=0))
			sarray.add(card7number);
		// Slot 8, guarded by member[2].
		if(!member[2] && card8name.indexOf("herz")>=0)
			harray.add(card8number);
		else if(!member[2] && card8name.indexOf("eichel")>=0)
			earray.add(card8number);
		else if(!member[2] && card8name.indexOf("gras")>=0)
			garray.add(card8number);
		else if(!member[2] && (card8name.indexOf("schellen")>=0))
			sarray.add(card8number);
		// Slot 9, guarded by member[3].
		if(!member[3] && card9name.indexOf("herz")>=0)
			harray.add(card9number);
		else if(!member[3] && card9name.indexOf("eichel")>=0)
			earray.add(card9number);
		else if(!member[3] && card9name.indexOf("gras")>=0)
			garray.add(card9number);
		else if(!member[3] && (card9name.indexOf("schellen")>=0))
			sarray.add(card9number);
		// Slot 10, guarded by member[4].
		if(!member[4] && card10name.indexOf("herz")>=0)
			harray.add(card10number);
		else if(!member[4] && card10name.indexOf("eichel")>=0)
			earray.add(card10number);
		else if(!member[4] && card10name.indexOf("gras")>=0)
			garray.add(card10number);
		else if(!member[4] && (card10name.indexOf("schellen")>=0))
			sarray.add(card10number);
		// Slot 11, guarded by member[5].
		if(!member[5] && card11name.indexOf("herz")>=0)
			harray.add(card11number);
		else if(!member[5] && card11name.indexOf("eichel")>=0)
			earray.add(card11number);
		else if(!member[5] && card11name.indexOf("gras")>=0)
			garray.add(card11number);
		else if(!member[5] && (card11name.indexOf("schellen")>=0))
			sarray.add(card11number);
		// Slot 12, guarded by member[6]. After this block the four lists together hold every
		// unplayed card whose name carries a known colour.
		if(!member[6] && card12name.indexOf("herz")>=0)
			harray.add(card12number);
		else if(!member[6] && card12name.indexOf("eichel")>=0)
			earray.add(card12number);
		else if(!member[6] && card12name.indexOf("gras")>=0)
			garray.add(card12number);
		else if(!member[6] && (card12name.indexOf("schellen")>=0))
			sarray.add(card12number);
		
		// Empty table: this player leads.
		if(card1Number==0)
		{
			// Leading with a non-zero mitspielerCard: the trump colour is never led here. The
			// player looks for another colour whose list holds an ass and leads that colour's last
			// entry.
			if(mitspielerCard!=0)
			{
				// With herz as trump, the colours are tried in the order eichel, gras, schellen.
				// If none holds an ass, playLowest() plays the lowest-scoring card overall.
				if(Colour.equals("herz"))
				{
					// hasAss only checks that an ass is somewhere in the list. The card actually
					// played is the list's last entry, whatever it is.
					if(hasAss(earray))
					{
						// Maps the chosen number back to a slot: the first unplayed slot whose
						// number equals the list's last entry is played. The list only contains
						// numbers of unplayed slots, so one of these seven tests always matches.
						// For example, earray = [card8number, card11number] fails the tests for
						// slots 6 to 10 and calls play11.
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						// Second choice with herz as trump is gras, mapped to its slot the same
						// way.
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						// Last colour tried with herz as trump. Failing it, the else below plays
						// the lowest card overall.
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
					else
						return playLowest();
				}
				else if(Colour.equals("eichel"))
				{
					// With eichel as trump, the order is herz, gras, schellen.
					if(hasAss(harray))
					{
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						// Gras is the second choice when eichel is trump.
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						// Schellen is the last choice when eichel is trump.
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
					else
						return playLowest();
				}
				else if(Colour.equals("gras"))
				{
					// With gras as trump, the order is eichel, herz, schellen.
					if(hasAss(earray))
					{
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(harray))
					{
						// Herz is the second choice when gras is trump.
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						// Schellen is the last choice when gras is trump.
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
					else
						return playLowest();
				}
				else if(Colour.equals("schellen"))
				{
					// With schellen as trump, the order is eichel, gras, herz.
					if(hasAss(earray))
					{
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						// Gras is the second choice when schellen is trump.
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(harray))
					{
						// Herz is the last choice when schellen is trump.
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else
						return playLowest();
				}
			}
			else
			{
				// Leading with mitspielerCard 0: the player prefers to lead trump and otherwise
				// falls back to a non-trump colour that holds an ass. With herz as trump, the
				// trump cards are the ones in harray.
				if(Colour.equals("herz"))
				{
					// At least one trump card is still unplayed.
					if(!harray.isEmpty())
					{
						// hasTrumpfAss counts trump cards over all seven slots, played or not, and
						// returns -1 as soon as one of them is an ass.
						int i =hasTrumpfAss();
						// Leads the first trump entry when no trump ass was dealt and either no
						// trump card has left the hand yet (unplayed count equals the dealt count)
						// or hatausgespielt is still false. Otherwise it leads the last entry.
						// Example: three herz dealt, none an ass, one already played gives i = 3
						// and harray.size() = 2, so the first entry goes out only while
						// hatausgespielt is false.
						if(i>=0 && (harray.size()==i || !hatausgespielt))
						{
							// Entry 0 is the trump card in the lowest-numbered unplayed slot.
							if(!member[0] && harray.get(0)==card6number)
								return play6();
							else if(!member[1] && harray.get(0)==card7number)
								return play7();
							else if(!member[2] && harray.get(0)==card8number)
								return play8();
							else if(!member[3] && harray.get(0)==card9number)
								return play9();
							else if(!member[4] && harray.get(0)==card10number)
								return play10();
							else if(!member[5] && harray.get(0)==card11number)
								return play11();
							else if(!member[6] && harray.get(0)==card12number)
								return play12();
						}
						else
						{
							// The last trump entry. This branch is always taken when a trump ass
							// was dealt, because i is then -1.
							if(!member[0] && harray.get(harray.size()-1)==card6number)
								return play6();
							else if(!member[1] && harray.get(harray.size()-1)==card7number)
								return play7();
							else if(!member[2] && harray.get(harray.size()-1)==card8number)
								return play8();
							else if(!member[3] && harray.get(harray.size()-1)==card9number)
								return play9();
							else if(!member[4] && harray.get(harray.size()-1)==card10number)
								return play10();
							else if(!member[5] && harray.get(harray.size()-1)==card11number)
								return play11();
							else if(!member[6] && harray.get(harray.size()-1)==card12number)
								return play12();
						}
					}
					else if(hasAss(earray))
					{
						// No trump left: the player leads the last card of the first non-trump
						// colour holding an ass, in the order eichel, gras, schellen. This chain
						// has no final else, so with no such colour the call reaches playLowest()
						// at the end of move.
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						// Gras is the second fallback when herz is trump and no trump card is
						// left.
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						// Schellen is the third fallback; when it holds no ass either, control
						// leaves this block.
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
				}
				else if(Colour.equals("eichel"))
				{
					// Eichel as trump follows the same trump-first rule using earray, with herz,
					// gras and schellen as the ass fallbacks.
					if(!earray.isEmpty())
					{
						int i =hasTrumpfAss();
						// Same first-entry-or-last-entry test as for herz, now compared against
						// the size of earray.
						if(i>=0 && (earray.size()==i || !hatausgespielt))
						{
							if(!member[0] && earray.get(0)==card6number)
								return play6();
							else if(!member[1] && earray.get(0)==card7number)
								return play7();
							else if(!member[2] && earray.get(0)==card8number)
								return play8();
							else if(!member[3] && earray.get(0)==card9number)
								return play9();
							else if(!member[4] && earray.get(0)==card10number)
								return play10();
							else if(!member[5] && earray.get(0)==card11number)
								return play11();
							else if(!member[6] && earray.get(0)==card12number)
								return play12();
						}
						else
						{
							// The last eichel entry; taken whenever an eichel ass was dealt or an
							// eichel card has already gone and hatausgespielt is set.
							if(!member[0] && earray.get(earray.size()-1)==card6number)
								return play6();
							else if(!member[1] && earray.get(earray.size()-1)==card7number)
								return play7();
							else if(!member[2] && earray.get(earray.size()-1)==card8number)
								return play8();
							else if(!member[3] && earray.get(earray.size()-1)==card9number)
								return play9();
							else if(!member[4] && earray.get(earray.size()-1)==card10number)
								return play10();
							else if(!member[5] && earray.get(earray.size()-1)==card11number)
								return play11();
							else if(!member[6] && earray.get(earray.size()-1)==card12number)
								return play12();
						}
					}
					else if(hasAss(harray))
					{
						// No eichel left: herz is tried first for an ass.
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
				}
				else if(Colour.equals("gras"))
				{
					// Gras as trump: garray is led by the same rule, and earray, harray and sarray
					// are the ass fallbacks in that order.
					if(!garray.isEmpty())
					{
						int i =hasTrumpfAss();
						// Same test as above, compared against the size of garray.
						if(i>=0 && (garray.size()==i || !hatausgespielt))
						{
							if(!member[0] && garray.get(0)==card6number)
								return play6();
							else if(!member[1] && garray.get(0)==card7number)
								return play7();
							else if(!member[2] && garray.get(0)==card8number)
								return play8();
							else if(!member[3] && garray.get(0)==card9number)
								return play9();
							else if(!member[4] && garray.get(0)==card10number)
								return play10();
							else if(!member[5] && garray.get(0)==card11number)
								return play11();
							else if(!member[6] && garray.get(0)==card12number)
								return play12();
						}
						else
						{
							if(!member[0] && garray.get(garray.size()-1)==card6number)
								return play6();
							else if(!member[1] && garray.get(garray.size()-1)==card7number)
								return play7();
							else if(!member[2] && garray.get(garray.size()-1)==card8number)
								return play8();
							else if(!member[3] && garray.get(garray.size()-1)==card9number)
								return play9();
							else if(!member[4] && garray.get(garray.size()-1)==card10number)
								return play10();
							else if(!member[5] && garray.get(garray.size()-1)==card11number)
								return play11();
							else if(!member[6] && garray.get(garray.size()-1)==card12number)
								return play12();
						}
					}
					else if(hasAss(earray))
					{
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(harray))
					{
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(sarray))
					{
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
				}
				else if(Colour.equals("schellen"))
				{
					// Schellen as trump. This is the only lead branch with an explicit
					// playLowest() when no fallback colour holds an ass, and it gives the same
					// result as falling through.
					if(!sarray.isEmpty())
					{
						int i =hasTrumpfAss();
						// Same test as above, compared against the size of sarray.
						if(i>=0 && (sarray.size()==i || !hatausgespielt))
						{
							if(!member[0] && sarray.get(0)==card6number)
								return play6();
							else if(!member[1] && sarray.get(0)==card7number)
								return play7();
							else if(!member[2] && sarray.get(0)==card8number)
								return play8();
							else if(!member[3] && sarray.get(0)==card9number)
								return play9();
							else if(!member[4] && sarray.get(0)==card10number)
								return play10();
							else if(!member[5] && sarray.get(0)==card11number)
								return play11();
							else if(!member[6] && sarray.get(0)==card12number)
								return play12();
						}
						else
						{
							if(!member[0] && sarray.get(sarray.size()-1)==card6number)
								return play6();
							else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
								return play7();
							else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
								return play8();
							else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
								return play9();
							else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
								return play10();
							else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
								return play11();
							else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
								return play12();
						}
					}
					else if(hasAss(earray))
					{
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(garray))
					{
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
					else if(hasAss(harray))
					{
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
					else
						return playLowest();
				}
			}
		}
		else
		{
			// Colour of the first table card as 0 herz, 1 eichel, 2 gras, 3 schellen. A name with
			// none of these stays at -1. No branch below handles -1, so such a call ends in the
			// final playLowest().
			int leftMostCardColour = -1;
			if(cards.getCardName(card1Number).indexOf("herz")>=0)
				leftMostCardColour = 0;
			else if(cards.getCardName(card1Number).indexOf("eichel")>=0)
				leftMostCardColour = 1;
			else if(cards.getCardName(card1Number).indexOf("gras")>=0)
				leftMostCardColour = 2;
			else if(cards.getCardName(card1Number).indexOf("schellen")>=0)
				leftMostCardColour = 3;
			
			// Two cards are already down, so this player plays third.
			if(card2Number!=0)
			{
				// mitspielerCard 1: the play depends on whether card1 still holds against card2.
				if(mitspielerCard==1)
				{
					// checkStich(card1, card2) == 0 means card2 did not take over card1. The
					// branch below then makes no attempt to win the trick. It follows colour with
					// a fixed choice or gives away the highest-scoring card through schmier.
					if(checkStich(cards.getCardName(card1Number),cards.getCardName(card2Number))==0)
					{
						// Herz was led while card1 holds.
						if(leftMostCardColour==0)
						{
							// No herz in hand. If another colour is trump and trump cards are
							// held, the first trump entry is played; otherwise schmier() plays the
							// highest-scoring card.
							if(harray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								// Holding herz. When herz is itself trump, entry 0 is played;
								// otherwise schmier(harray) plays the last herz entry.
								if(Colour.equals("herz"))
									return playLowest(harray);
								else
									return schmier(harray);
							}
						}
						else if(leftMostCardColour==1)
						{
							// Eichel was led and the player has no eichel: the same
							// trump-or-schmier rule as for herz, with herz, gras and schellen as
							// the possible trump lists.
							if(earray.isEmpty())
							{
								if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								// Following eichel: entry 0 when eichel is trump, the last entry
								// otherwise.
								if(Colour.equals("eichel"))
									return playLowest(earray);
								else
									return schmier(earray);
							}
						}
						else if(leftMostCardColour==2)
						{
							// Gras was led and the player has no gras: trump lists are tried for
							// eichel, herz and schellen.
							if(garray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								// Following gras: entry 0 when gras is trump, the last entry
								// otherwise.
								if(Colour.equals("gras"))
									return playLowest(garray);
								else
									return schmier(garray);
							}
						}
						else if(leftMostCardColour==3)
						{
							// Schellen was led and the player has no schellen: trump lists are
							// tried for eichel, gras and herz.
							if(sarray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else
									return schmier();
							}
							else
							{
								// Following schellen: entry 0 when schellen is trump, the last
								// entry otherwise.
								if(Colour.equals("schellen"))
									return playLowest(sarray);
								else
									return schmier(sarray);
							}
						}
					}
					else
					{
						// card2 has taken over card1, so the player tries to beat card2.
						if(leftMostCardColour==0)
						{
							if(harray.isEmpty())
							{
								// No herz in hand, so three tiers are tried in order. First, a
								// trump card that beats card2, scanned over slots 6 to 12. Second,
								// any trump card, again slots 6 to 12. Third, a non-trump card
								// that beats card2, scanned from slot 12 down to 6. Otherwise
								// playLowest(). Example: with gras trump and card2 grasober, a
								// hand with grasunter and graskoenig fails the first test on
								// grasunter and passes it on graskoenig, so graskoenig is played.
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following herz: the first list entry, in slot order, that
								// checkStich says beats card2 is played.
								for(int i = 0; i<harray.size(); i++)
								{
									if(checkStich(cards.getCardName(card2Number), cards.getCardName(harray.get(i)))==1)
									{
										if(!member[0] && harray.get(i)==card6number)
											return play6();
										else if(!member[1] && harray.get(i)==card7number)
											return play7();
										else if(!member[2] && harray.get(i)==card8number)
											return play8();
										else if(!member[3] && harray.get(i)==card9number)
											return play9();
										else if(!member[4] && harray.get(i)==card10number)
											return play10();
										else if(!member[5] && harray.get(i)==card11number)
											return play11();
										else if(!member[6] && harray.get(i)==card12number)
											return play12();
									}
										
								}
								// No herz card beats card2, so entry 0 of the herz list is played.
								return playLowest(harray);
							}
						}
						else if(leftMostCardColour==1)
						{
							// Eichel led with card2 winning and no eichel in hand: the same three
							// tiers against card2.
							if(earray.isEmpty())
							{
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following eichel: the first eichel entry that beats card2 is
								// played.
								for(int i = 0; i<earray.size(); i++)
								{
									if(checkStich(cards.getCardName(card2Number), cards.getCardName(earray.get(i)))==1)
									{
										if(!member[0] && earray.get(i)==card6number)
											return play6();
										else if(!member[1] && earray.get(i)==card7number)
											return play7();
										else if(!member[2] && earray.get(i)==card8number)
											return play8();
										else if(!member[3] && earray.get(i)==card9number)
											return play9();
										else if(!member[4] && earray.get(i)==card10number)
											return play10();
										else if(!member[5] && earray.get(i)==card11number)
											return play11();
										else if(!member[6] && earray.get(i)==card12number)
											return play12();
									}
										
								}
								// Nothing beats card2, so the first eichel entry is played.
								return playLowest(earray);
							}
						}
						else if(leftMostCardColour==2)
						{
							// Gras led with card2 winning and no gras in hand: the same three
							// tiers against card2.
							if(garray.isEmpty())
							{
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following gras: the first gras entry that beats card2 is played.
								for(int i = 0; i<garray.size(); i++)
								{
									if(checkStich(cards.getCardName(card2Number), cards.getCardName(garray.get(i)))==1)
									{
										if(!member[0] && garray.get(i)==card6number)
											return play6();
										else if(!member[1] && garray.get(i)==card7number)
											return play7();
										else if(!member[2] && garray.get(i)==card8number)
											return play8();
										else if(!member[3] && garray.get(i)==card9number)
											return play9();
										else if(!member[4] && garray.get(i)==card10number)
											return play10();
										else if(!member[5] && garray.get(i)==card11number)
											return play11();
										else if(!member[6] && garray.get(i)==card12number)
											return play12();
									}
										
								}
								// Nothing beats card2, so the first gras entry is played.
								return playLowest(garray);
							}
						}
						else if(leftMostCardColour==3)
						{
							// Schellen led with card2 winning and no schellen in hand: the same
							// three tiers against card2.
							if(sarray.isEmpty())
							{

								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card2Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following schellen: the first schellen entry that beats card2 is
								// played.
								for(int i = 0; i<sarray.size(); i++)
								{
									if(checkStich(cards.getCardName(card2Number), cards.getCardName(sarray.get(i)))==1)
									{
										if(!member[0] && sarray.get(i)==card6number)
											return play6();
										else if(!member[1] && sarray.get(i)==card7number)
											return play7();
										else if(!member[2] && sarray.get(i)==card8number)
											return play8();
										else if(!member[3] && sarray.get(i)==card9number)
											return play9();
										else if(!member[4] && sarray.get(i)==card10number)
											return play10();
										else if(!member[5] && sarray.get(i)==card11number)
											return play11();
										else if(!member[6] && sarray.get(i)==card12number)
											return play12();
									}
										
								}
								// Nothing beats card2, so the first schellen entry is played.
								return playLowest(sarray);
							}
						}
					}
					
				}
				else if(mitspielerCard == 2)
				{
					// mitspielerCard 2: here checkStich(card1, card2) == 1, meaning card2 has
					// taken over card1, selects the same non-competing play that mitspielerCard 1
					// uses when card1 holds.
					if(checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number))==1)
					{
						// Herz led and card2 is winning: the lowest trump entry or schmier, as in
						// the mitspielerCard 1 case.
						if(leftMostCardColour==0)
						{
							if(harray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								// Holding herz: entry 0 when herz is trump, otherwise the last
								// herz entry through schmier(harray).
								if(Colour.equals("herz"))
									return playLowest(harray);
								else
									return schmier(harray);
							}
						}
						else if(leftMostCardColour==1)
						{
							// Eichel led: the trump lists for herz, gras and schellen are tried
							// before schmier().
							if(earray.isEmpty())
							{
								if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								if(Colour.equals("eichel"))
									return playLowest(earray);
								else
									return schmier(earray);
							}
						}
						else if(leftMostCardColour==2)
						{
							// Gras led: the trump lists for eichel, herz and schellen are tried
							// before schmier().
							if(garray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else if(Colour.equals("schellen") && !sarray.isEmpty())
									return playLowest(sarray);
								else
									return schmier();
							}
							else
							{
								if(Colour.equals("gras"))
									return playLowest(garray);
								else
									return schmier(garray);
							}
						}
						else if(leftMostCardColour==3)
						{
							// Schellen led: the trump lists for eichel, gras and herz are tried
							// before schmier().
							if(sarray.isEmpty())
							{
								if(Colour.equals("eichel") && !earray.isEmpty())
									return playLowest(earray);
								else if(Colour.equals("gras") && !garray.isEmpty())
									return playLowest(garray);
								else if(Colour.equals("herz") && !harray.isEmpty())
									return playLowest(harray);
								else
									return schmier();
							}
							else
							{
								if(Colour.equals("schellen"))
									return playLowest(sarray);
								else
									return schmier(sarray);
							}
						}
					}
					else
					{
						// card1 still holds against card2, so the tiered search now tries to beat
						// card1 rather than card2.
						if(leftMostCardColour==0)
						{
							if(harray.isEmpty())
							{
								// The same three tiers as in the mitspielerCard 1 case, but each
								// checkStich compares against card1.
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following herz: the first herz entry that beats card1 is played;
								// otherwise entry 0.
								for(int i = 0; i<harray.size(); i++)
								{
									if(checkStich(cards.getCardName(card1Number), cards.getCardName(harray.get(i)))==1)
									{
										if(!member[0] && harray.get(i)==card6number)
											return play6();
										else if(!member[1] && harray.get(i)==card7number)
											return play7();
										else if(!member[2] && harray.get(i)==card8number)
											return play8();
										else if(!member[3] && harray.get(i)==card9number)
											return play9();
										else if(!member[4] && harray.get(i)==card10number)
											return play10();
										else if(!member[5] && harray.get(i)==card11number)
											return play11();
										else if(!member[6] && harray.get(i)==card12number)
											return play12();
									}
										
								}
								return playLowest(harray);
							}
						}
						else if(leftMostCardColour==1)
						{
							// Eichel led and no eichel in hand: the tiers against card1.
							if(earray.isEmpty())
							{
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following eichel: the first entry that beats card1, else entry
								// 0.
								for(int i = 0; i<earray.size(); i++)
								{
									if(checkStich(cards.getCardName(card1Number), cards.getCardName(earray.get(i)))==1)
									{
										if(!member[0] && earray.get(i)==card6number)
											return play6();
										else if(!member[1] && earray.get(i)==card7number)
											return play7();
										else if(!member[2] && earray.get(i)==card8number)
											return play8();
										else if(!member[3] && earray.get(i)==card9number)
											return play9();
										else if(!member[4] && earray.get(i)==card10number)
											return play10();
										else if(!member[5] && earray.get(i)==card11number)
											return play11();
										else if(!member[6] && earray.get(i)==card12number)
											return play12();
									}
										
								}
								return playLowest(earray);
							}
						}
						else if(leftMostCardColour==2)
						{
							// Gras led and no gras in hand: the tiers against card1.
							if(garray.isEmpty())
							{
								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following gras: the first entry that beats card1, else entry 0.
								for(int i = 0; i<garray.size(); i++)
								{
									if(checkStich(cards.getCardName(card1Number), cards.getCardName(garray.get(i)))==1)
									{
										if(!member[0] && garray.get(i)==card6number)
											return play6();
										else if(!member[1] && garray.get(i)==card7number)
											return play7();
										else if(!member[2] && garray.get(i)==card8number)
											return play8();
										else if(!member[3] && garray.get(i)==card9number)
											return play9();
										else if(!member[4] && garray.get(i)==card10number)
											return play10();
										else if(!member[5] && garray.get(i)==card11number)
											return play11();
										else if(!member[6] && garray.get(i)==card12number)
											return play12();
									}
										
								}
								return playLowest(garray);
							}
						}
						else if(leftMostCardColour==3)
						{
							// Schellen led and no schellen in hand: the tiers against card1.
							if(sarray.isEmpty())
							{

								if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[0] && card6name.indexOf(Colour)>=0)
									return play6();
								else if(!member[1] && card7name.indexOf(Colour)>=0)
									return play7();
								else if(!member[2] && card8name.indexOf(Colour)>=0)
									return play8();
								else if(!member[3] && card9name.indexOf(Colour)>=0)
									return play9();
								else if(!member[4] && card10name.indexOf(Colour)>=0)
									return play10();
								else if(!member[5] && card11name.indexOf(Colour)>=0)
									return play11();
								else if(!member[6] && card12name.indexOf(Colour)>=0)
									return play12();
								else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
									return play12();
								else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
									return play11();
								else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
									return play10();
								else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
									return play9();
								else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
									return play8();
								else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
									return play7();
								else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
									return play6();
								else
									return playLowest();
							}
							else
							{
								// Following schellen: the first entry that beats card1, else entry
								// 0.
								for(int i = 0; i<sarray.size(); i++)
								{
									if(checkStich(cards.getCardName(card1Number), cards.getCardName(sarray.get(i)))==1)
									{
										if(!member[0] && sarray.get(i)==card6number)
											return play6();
										else if(!member[1] && sarray.get(i)==card7number)
											return play7();
										else if(!member[2] && sarray.get(i)==card8number)
											return play8();
										else if(!member[3] && sarray.get(i)==card9number)
											return play9();
										else if(!member[4] && sarray.get(i)==card10number)
											return play10();
										else if(!member[5] && sarray.get(i)==card11number)
											return play11();
										else if(!member[6] && sarray.get(i)==card12number)
											return play12();
									}
										
								}
								return playLowest(sarray);
							}
						}
					}
				}
				else if(mitspielerCard == 3)
				{
					try
					{
						throw new Exception();
					}
					catch(Exception e)
					{
						;
					}
				}
				else if(mitspielerCard == 0)
				{
					// mitspielerCard 0 with two cards down: the three-card checkStich is used, and
					// a result of 2 marks a candidate that would beat both card1 and card2.
					if(leftMostCardColour==0)
					{
						if(harray.isEmpty())
						{
							// The same tiers as in the two-card case, except that a trump card
							// must now beat both table cards to pass the first tier. If none does,
							// the first unplayed trump card is played anyway.
							if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[0] && card6name.indexOf(Colour)>=0)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0)
								return play12();
							else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else
								return playLowest();
						}
						else
						{
							// Following herz: the first herz entry that would win against both
							// table cards, otherwise entry 0 of the list.
							for(int i = 0; i<harray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), cards.getCardName(harray.get(i)))==2)
								{
									if(!member[0] && harray.get(i)==card6number)
										return play6();
									else if(!member[1] && harray.get(i)==card7number)
										return play7();
									else if(!member[2] && harray.get(i)==card8number)
										return play8();
									else if(!member[3] && harray.get(i)==card9number)
										return play9();
									else if(!member[4] && harray.get(i)==card10number)
										return play10();
									else if(!member[5] && harray.get(i)==card11number)
										return play11();
									else if(!member[6] && harray.get(i)==card12number)
										return play12();
								}
							}
							return playLowest(harray);
						}
					}
					else if(leftMostCardColour==1)
					{
						// Eichel led and no eichel in hand: the tiers using the three-card
						// comparison.
						if(earray.isEmpty())
						{
							if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[0] && card6name.indexOf(Colour)>=0)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0)
								return play12();
							else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else
								return playLowest();
						}
						else
						{
							// Following eichel: the first entry that wins against both table
							// cards, else entry 0.
							for(int i = 0; i<earray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), cards.getCardName(earray.get(i)))==2)
								{
									if(!member[0] && earray.get(i)==card6number)
										return play6();
									else if(!member[1] && earray.get(i)==card7number)
										return play7();
									else if(!member[2] && earray.get(i)==card8number)
										return play8();
									else if(!member[3] && earray.get(i)==card9number)
										return play9();
									else if(!member[4] && earray.get(i)==card10number)
										return play10();
									else if(!member[5] && earray.get(i)==card11number)
										return play11();
									else if(!member[6] && earray.get(i)==card12number)
										return play12();
								}
							}
							return playLowest(earray);
						}
					}
					else if(leftMostCardColour==2)
					{
						// Gras led and no gras in hand: the tiers using the three-card comparison.
						if(garray.isEmpty())
						{
							if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[0] && card6name.indexOf(Colour)>=0)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0)
								return play12();
							else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else
								return playLowest();
						}
						else
						{
							// Following gras: the first entry that wins against both table cards,
							// else entry 0.
							for(int i = 0; i<garray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), cards.getCardName(garray.get(i)))==2)
								{
									if(!member[0] && garray.get(i)==card6number)
										return play6();
									else if(!member[1] && garray.get(i)==card7number)
										return play7();
									else if(!member[2] && garray.get(i)==card8number)
										return play8();
									else if(!member[3] && garray.get(i)==card9number)
										return play9();
									else if(!member[4] && garray.get(i)==card10number)
										return play10();
									else if(!member[5] && garray.get(i)==card11number)
										return play11();
									else if(!member[6] && garray.get(i)==card12number)
										return play12();
								}
							}
							return playLowest(garray);
						}
					}
					else if(leftMostCardColour==3)
					{
						// Schellen led and no schellen in hand: the tiers using the three-card
						// comparison.
						if(sarray.isEmpty())
						{
							if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[0] && card6name.indexOf(Colour)>=0)
								return play6();
							else if(!member[1] && card7name.indexOf(Colour)>=0)
								return play7();
							else if(!member[2] && card8name.indexOf(Colour)>=0)
								return play8();
							else if(!member[3] && card9name.indexOf(Colour)>=0)
								return play9();
							else if(!member[4] && card10name.indexOf(Colour)>=0)
								return play10();
							else if(!member[5] && card11name.indexOf(Colour)>=0)
								return play11();
							else if(!member[6] && card12name.indexOf(Colour)>=0)
								return play12();
							else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card12name)==2)
								return play12();
							else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card11name)==2)
								return play11();
							else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card10name)==2)
								return play10();
							else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card9name)==2)
								return play9();
							else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card8name)==2)
								return play8();
							else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card7name)==2)
								return play7();
							else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), card6name)==2)
								return play6();
							else
								return playLowest();
						}
						else
						{
							// Following schellen: the first entry that wins against both table
							// cards, else entry 0.
							for(int i = 0; i<sarray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(card2Number), cards.getCardName(sarray.get(i)))==2)
								{
									if(!member[0] && sarray.get(i)==card6number)
										return play6();
									else if(!member[1] && sarray.get(i)==card7number)
										return play7();
									else if(!member[2] && sarray.get(i)==card8number)
										return play8();
									else if(!member[3] && sarray.get(i)==card9number)
										return play9();
									else if(!member[4] && sarray.get(i)==card10number)
										return play10();
									else if(!member[5] && sarray.get(i)==card11number)
										return play11();
									else if(!member[6] && sarray.get(i)==card12number)
										return play12();
								}
							}
							return playLowest(sarray);
						}
					}
				}
			}
			else if(mitspielerCard == 1)
			{
				// Only card1 is down and mitspielerCard is 1: the player answers card1 without
				// trying to beat it.
				if(leftMostCardColour==0)
				{
					if(harray.isEmpty())
					{
						// No herz in hand. If herz is trump and card1 is the herz ass, schmier()
						// gives the highest-scoring card. Otherwise, with another colour as trump
						// and trump cards in hand, the first trump entry is played. Failing both,
						// playLowest() is used.
						if(Colour.equals("herz") && cards.getCardName(card1Number).indexOf("herzass")>=0)
							return schmier();
						else if(Colour.equals("eichel") && !earray.isEmpty())
							return playLowest(earray);
						else if(Colour.equals("gras") && !garray.isEmpty())
							return playLowest(garray);
						else if(Colour.equals("schellen") && !sarray.isEmpty())
							return playLowest(sarray);
						else
							return playLowest();
					}
					else if(cards.getCardName(harray.get(harray.size()-1)).indexOf("ass")<0)
						return playLowest(harray);
					else
					{
						// The last herz entry is an ass, so that entry is played. When the last
						// entry is not an ass, the branch before this one has already played entry
						// 0.
						if(!member[0] && harray.get(harray.size()-1)==card6number)
							return play6();
						else if(!member[1] && harray.get(harray.size()-1)==card7number)
							return play7();
						else if(!member[2] && harray.get(harray.size()-1)==card8number)
							return play8();
						else if(!member[3] && harray.get(harray.size()-1)==card9number)
							return play9();
						else if(!member[4] && harray.get(harray.size()-1)==card10number)
							return play10();
						else if(!member[5] && harray.get(harray.size()-1)==card11number)
							return play11();
						else if(!member[6] && harray.get(harray.size()-1)==card12number)
							return play12();
					}
				}
				else if(leftMostCardColour==1)
				{
					// Eichel led: the player schmiers onto an eichel ass when eichel is trump,
					// otherwise uses the lowest trump entry or playLowest().
					if(earray.isEmpty())
					{
						if(Colour.equals("eichel") && cards.getCardName(card1Number).indexOf("eichelass")>=0)
							return schmier();
						else if(Colour.equals("herz") && !harray.isEmpty())
							return playLowest(harray);
						else if(Colour.equals("gras") && !garray.isEmpty())
							return playLowest(garray);
						else if(Colour.equals("schellen") && !sarray.isEmpty())
							return playLowest(sarray);
						else
							return playLowest();
					}
					else if(cards.getCardName(earray.get(earray.size()-1)).indexOf("ass")<0)
						return playLowest(earray);
					else
					{
						// The last eichel entry is an ass and is played.
						if(!member[0] && earray.get(earray.size()-1)==card6number)
							return play6();
						else if(!member[1] && earray.get(earray.size()-1)==card7number)
							return play7();
						else if(!member[2] && earray.get(earray.size()-1)==card8number)
							return play8();
						else if(!member[3] && earray.get(earray.size()-1)==card9number)
							return play9();
						else if(!member[4] && earray.get(earray.size()-1)==card10number)
							return play10();
						else if(!member[5] && earray.get(earray.size()-1)==card11number)
							return play11();
						else if(!member[6] && earray.get(earray.size()-1)==card12number)
							return play12();
					}
				}
				else if(leftMostCardColour==2)
				{
					// Gras led: the same choice, keyed on card1 being the gras ass.
					if(garray.isEmpty())
					{
						if(Colour.equals("gras") && cards.getCardName(card1Number).indexOf("grasass")>=0)
							return schmier();
						else if(Colour.equals("eichel") && !earray.isEmpty())
							return playLowest(earray);
						else if(Colour.equals("herz") && !harray.isEmpty())
							return playLowest(harray);
						else if(Colour.equals("schellen") && !sarray.isEmpty())
							return playLowest(sarray);
						else
							return playLowest();
					}
					else if(cards.getCardName(garray.get(garray.size()-1)).indexOf("ass")<0)
						return playLowest(garray);
					else
					{
						// The last gras entry is an ass and is played.
						if(!member[0] && garray.get(garray.size()-1)==card6number)
							return play6();
						else if(!member[1] && garray.get(garray.size()-1)==card7number)
							return play7();
						else if(!member[2] && garray.get(garray.size()-1)==card8number)
							return play8();
						else if(!member[3] && garray.get(garray.size()-1)==card9number)
							return play9();
						else if(!member[4] && garray.get(garray.size()-1)==card10number)
							return play10();
						else if(!member[5] && garray.get(garray.size()-1)==card11number)
							return play11();
						else if(!member[6] && garray.get(garray.size()-1)==card12number)
							return play12();
					}
				}
				else if(leftMostCardColour==3)
				{
					// Schellen led: the same choice, keyed on card1 being the schellen ass.
					if(sarray.isEmpty())
					{
						if(Colour.equals("schellen") && cards.getCardName(card1Number).indexOf("schellenass")>=0)
							return schmier();
						else if(Colour.equals("eichel") && !earray.isEmpty())
							return playLowest(earray);
						else if(Colour.equals("gras") && !garray.isEmpty())
							return playLowest(garray);
						else if(Colour.equals("herz") && !harray.isEmpty())
							return playLowest(harray);
						else
							return playLowest();
					}
					else if(cards.getCardName(sarray.get(sarray.size()-1)).indexOf("ass")<0)
						return playLowest(sarray);
					else
					{
						// The last schellen entry is an ass and is played.
						if(!member[0] && sarray.get(sarray.size()-1)==card6number)
							return play6();
						else if(!member[1] && sarray.get(sarray.size()-1)==card7number)
							return play7();
						else if(!member[2] && sarray.get(sarray.size()-1)==card8number)
							return play8();
						else if(!member[3] && sarray.get(sarray.size()-1)==card9number)
							return play9();
						else if(!member[4] && sarray.get(sarray.size()-1)==card10number)
							return play10();
						else if(!member[5] && sarray.get(sarray.size()-1)==card11number)
							return play11();
						else if(!member[6] && sarray.get(sarray.size()-1)==card12number)
							return play12();
					}
				}
			}
			else if(mitspielerCard == 2)
			{
				try
				{
					throw new Exception();
				}
				catch(Exception e)
				{
					;
				}
			}
			else if((mitspielerCard == 3 || mitspielerCard == 0))
			{
				// mitspielerCard 3 or 0 with only card1 down: the player tries to beat card1.
				if(leftMostCardColour==0)
				{
					if(harray.isEmpty())
					{
						// The same three tiers against card1, plus one extra rule before the final
						// playLowest(). When mitspielerCard is 3, card1 is worth at most 3 by
						// getCardValue (ober, unter, neuner or an unrecognised name), and
						// hatTrumpfAusgespielt is still false, schmier() plays the highest-scoring
						// card instead.
						if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[0] && card6name.indexOf(Colour)>=0)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0)
							return play12();
						else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if((mitspielerCard == 3 && getCardValue(cards.getCardName(card1Number))<=3 && !hatTrumpfAusgespielt))
							return schmier();
						else
							return playLowest();
					}
					else
					{
						// Holding herz. When herz is trump, the first herz entry that beats card1
						// is played, otherwise entry 0.
						if(Colour.equals("herz"))
						{
							for(int i = 0; i<harray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(harray.get(i)))==1)
								{
									if(!member[0] && harray.get(i)==card6number)
										return play6();
									else if(!member[1] && harray.get(i)==card7number)
										return play7();
									else if(!member[2] && harray.get(i)==card8number)
										return play8();
									else if(!member[3] && harray.get(i)==card9number)
										return play9();
									else if(!member[4] && harray.get(i)==card10number)
										return play10();
									else if(!member[5] && harray.get(i)==card11number)
										return play11();
									else if(!member[6] && harray.get(i)==card12number)
										return play12();
								}
									
							}
							return playLowest(harray);
						}
						else
						{
							// Herz is not trump. A first pass takes a beating entry whose name
							// lacks the trump colour, checking slots from 12 down. A second pass
							// takes any beating entry. Entry 0 is the last resort.
							for(int i = 0; i<harray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(harray.get(i)))==1)
								{
									if(!member[6] && harray.get(i)==card12number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play12();
									else if(!member[5] && harray.get(i)==card11number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play11();
									else if(!member[4] && harray.get(i)==card10number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play10();
									else if(!member[3] && harray.get(i)==card9number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play9();
									else if(!member[2] && harray.get(i)==card8number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play8();
									else if(!member[1] && harray.get(i)==card7number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play7();
									else if(!member[0] && harray.get(i)==card6number && cards.getCardName(harray.get(i)).indexOf(Colour)<0)
										return play6();
								}
									
							}
							// Second pass: any herz entry that beats card1, checked in slot order
							// 6 to 12.
							for(int i = 0; i<harray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(harray.get(i)))==1)
								{
									if(!member[0] && harray.get(i)==card6number)
										return play6();
									else if(!member[1] && harray.get(i)==card7number)
										return play7();
									else if(!member[2] && harray.get(i)==card8number)
										return play8();
									else if(!member[3] && harray.get(i)==card9number)
										return play9();
									else if(!member[4] && harray.get(i)==card10number)
										return play10();
									else if(!member[5] && harray.get(i)==card11number)
										return play11();
									else if(!member[6] && harray.get(i)==card12number)
										return play12();
								}
									
							}
							// No herz entry beats card1, so the first herz entry is played.
							return playLowest(harray);
						}
					}

				}
				else if(leftMostCardColour==1)
				{
					// Eichel led and no eichel in hand: the tiers and the schmier rule against
					// card1.
					if(earray.isEmpty())
					{
						if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[0] && card6name.indexOf(Colour)>=0)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0)
							return play12();
						else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if((mitspielerCard == 3 && getCardValue(cards.getCardName(card1Number))<=3 && !hatTrumpfAusgespielt))
							return schmier();
						else
							return playLowest();
					}
					else
					{
						// Holding eichel. Unlike the herz case, neither branch returns its own
						// fallback; both fall through to the playLowest(earray) below.
						if(Colour.equals("eichel"))
						{
							for(int i = 0; i<earray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(earray.get(i)))==1)
								{
									if(!member[0] && earray.get(i)==card6number)
										return play6();
									else if(!member[1] && earray.get(i)==card7number)
										return play7();
									else if(!member[2] && earray.get(i)==card8number)
										return play8();
									else if(!member[3] && earray.get(i)==card9number)
										return play9();
									else if(!member[4] && earray.get(i)==card10number)
										return play10();
									else if(!member[5] && earray.get(i)==card11number)
										return play11();
									else if(!member[6] && earray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						else
						{
							// Eichel is not trump: the first pass prefers beating entries without
							// the trump colour in their name.
							for(int i = 0; i<earray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(earray.get(i)))==1)
								{
									if(!member[6] && earray.get(i)==card12number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play12();
									else if(!member[5] && earray.get(i)==card11number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play11();
									else if(!member[4] && earray.get(i)==card10number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play10();
									else if(!member[3] && earray.get(i)==card9number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play9();
									else if(!member[2] && earray.get(i)==card8number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play8();
									else if(!member[1] && earray.get(i)==card7number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play7();
									else if(!member[0] && earray.get(i)==card6number && cards.getCardName(earray.get(i)).indexOf(Colour)<0)
										return play6();
								}
									
							}
							// Second pass: any eichel entry that beats card1.
							for(int i = 0; i<earray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(earray.get(i)))==1)
								{
									if(!member[0] && earray.get(i)==card6number)
										return play6();
									else if(!member[1] && earray.get(i)==card7number)
										return play7();
									else if(!member[2] && earray.get(i)==card8number)
										return play8();
									else if(!member[3] && earray.get(i)==card9number)
										return play9();
									else if(!member[4] && earray.get(i)==card10number)
										return play10();
									else if(!member[5] && earray.get(i)==card11number)
										return play11();
									else if(!member[6] && earray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						// No eichel entry beats card1, so the first eichel entry is played.
						return playLowest(earray);
					}
				}
				else if(leftMostCardColour==2)
				{
					// Gras led and no gras in hand: the tiers and the schmier rule against card1.
					if(garray.isEmpty())
					{
						if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[0] && card6name.indexOf(Colour)>=0)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0)
							return play12();
						else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if((mitspielerCard == 3 && getCardValue(cards.getCardName(card1Number))<=3 && !hatTrumpfAusgespielt))
							return schmier();
						else
							return playLowest();	
					}
					else
					{
						// Holding gras: one pass when gras is trump, two passes otherwise, then
						// the shared fallback below.
						if(Colour.equals("gras"))
						{
							for(int i = 0; i<garray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(garray.get(i)))==1)
								{
									if(!member[0] && garray.get(i)==card6number)
										return play6();
									else if(!member[1] && garray.get(i)==card7number)
										return play7();
									else if(!member[2] && garray.get(i)==card8number)
										return play8();
									else if(!member[3] && garray.get(i)==card9number)
										return play9();
									else if(!member[4] && garray.get(i)==card10number)
										return play10();
									else if(!member[5] && garray.get(i)==card11number)
										return play11();
									else if(!member[6] && garray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						else
						{
							// First pass for a non-trump gras lead, preferring entries whose name
							// lacks the trump colour.
							for(int i = 0; i<garray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(garray.get(i)))==1)
								{
									if(!member[6] && garray.get(i)==card12number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play12();
									else if(!member[5] && garray.get(i)==card11number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play11();
									else if(!member[4] && garray.get(i)==card10number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play10();
									else if(!member[3] && garray.get(i)==card9number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play9();
									else if(!member[2] && garray.get(i)==card8number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play8();
									else if(!member[1] && garray.get(i)==card7number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play7();
									else if(!member[0] && garray.get(i)==card6number && cards.getCardName(garray.get(i)).indexOf(Colour)<0)
										return play6();
								}
									
							}
							// Second pass: any gras entry that beats card1.
							for(int i = 0; i<garray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(garray.get(i)))==1)
								{
									if(!member[0] && garray.get(i)==card6number)
										return play6();
									else if(!member[1] && garray.get(i)==card7number)
										return play7();
									else if(!member[2] && garray.get(i)==card8number)
										return play8();
									else if(!member[3] && garray.get(i)==card9number)
										return play9();
									else if(!member[4] && garray.get(i)==card10number)
										return play10();
									else if(!member[5] && garray.get(i)==card11number)
										return play11();
									else if(!member[6] && garray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						// No gras entry beats card1, so the first gras entry is played.
						return playLowest(garray);
					}
				}
				else if(leftMostCardColour==3)
				{
					// Schellen led and no schellen in hand: the tiers and the schmier rule against
					// card1.
					if(sarray.isEmpty())
					{
						if(!member[0] && card6name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[0] && card6name.indexOf(Colour)>=0)
							return play6();
						else if(!member[1] && card7name.indexOf(Colour)>=0)
							return play7();
						else if(!member[2] && card8name.indexOf(Colour)>=0)
							return play8();
						else if(!member[3] && card9name.indexOf(Colour)>=0)
							return play9();
						else if(!member[4] && card10name.indexOf(Colour)>=0)
							return play10();
						else if(!member[5] && card11name.indexOf(Colour)>=0)
							return play11();
						else if(!member[6] && card12name.indexOf(Colour)>=0)
							return play12();
						else if(!member[6] && card12name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card12name)==1)
							return play12();
						else if(!member[5] && card11name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card11name)==1)
							return play11();
						else if(!member[4] && card10name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card10name)==1)
							return play10();
						else if(!member[3] && card9name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card9name)==1)
							return play9();
						else if(!member[2] && card8name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card8name)==1)
							return play8();
						else if(!member[1] && card7name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card7name)==1)
							return play7();
						else if(!member[0] && card6name.indexOf(Colour)<0 && checkStich(cards.getCardName(card1Number), card6name)==1)
							return play6();
						else if((mitspielerCard == 3 && getCardValue(cards.getCardName(card1Number))<=3 && !hatTrumpfAusgespielt))
							return schmier();
						else
							return playLowest();
					}
					else
					{
						// Holding schellen: one pass when schellen is trump, two passes otherwise,
						// then the shared fallback below.
						if(Colour.equals("schellen"))
						{
							for(int i = 0; i<sarray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(sarray.get(i)))==1)
								{
									if(!member[0] && sarray.get(i)==card6number)
										return play6();
									else if(!member[1] && sarray.get(i)==card7number)
										return play7();
									else if(!member[2] && sarray.get(i)==card8number)
										return play8();
									else if(!member[3] && sarray.get(i)==card9number)
										return play9();
									else if(!member[4] && sarray.get(i)==card10number)
										return play10();
									else if(!member[5] && sarray.get(i)==card11number)
										return play11();
									else if(!member[6] && sarray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						else
						{
							// First pass for a non-trump schellen lead, preferring entries whose
							// name lacks the trump colour.
							for(int i = 0; i<sarray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(sarray.get(i)))==1)
								{
									if(!member[6] && sarray.get(i)==card12number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play12();
									else if(!member[5] && sarray.get(i)==card11number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play11();
									else if(!member[4] && sarray.get(i)==card10number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play10();
									else if(!member[3] && sarray.get(i)==card9number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play9();
									else if(!member[2] && sarray.get(i)==card8number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play8();
									else if(!member[1] && sarray.get(i)==card7number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play7();
									else if(!member[0] && sarray.get(i)==card6number && cards.getCardName(sarray.get(i)).indexOf(Colour)<0)
										return play6();
								}
									
							}
							// Second pass: any schellen entry that beats card1.
							for(int i = 0; i<sarray.size(); i++)
							{
								if(checkStich(cards.getCardName(card1Number), cards.getCardName(sarray.get(i)))==1)
								{
									if(!member[0] && sarray.get(i)==card6number)
										return play6();
									else if(!member[1] && sarray.get(i)==card7number)
										return play7();
									else if(!member[2] && sarray.get(i)==card8number)
										return play8();
									else if(!member[3] && sarray.get(i)==card9number)
										return play9();
									else if(!member[4] && sarray.get(i)==card10number)
										return play10();
									else if(!member[5] && sarray.get(i)==card11number)
										return play11();
									else if(!member[6] && sarray.get(i)==card12number)
										return play12();
								}
									
							}
						}
						// No schellen entry beats card1, so the first schellen entry is played.
						return playLowest(sarray);
					}
				}
			}
		}
		// Reached when no branch above returned. This covers an unrecognised trump colour or led
		// colour, a lead with no fitting ass, and the mitspielerCard values that select no branch.
		// It plays the lowest-scoring unplayed card, preferring non-trump.
		return playLowest();
	}
	
	/**
	 * Chooses a colour from the whole hand and returns 2 for herz, 3 for eichel, 4 for gras, 5 for
	 * schellen, or 0 for none. Colours are tried in that order, so herz wins whenever it
	 * qualifies. A colour qualifies with six or more cards, or with four or more when no two of
	 * the other three colours both hold a zehner. Herz has its own five- and four-card rules, and
	 * actualPlayers only affects the four-herz case.
	 */
	public int setColour(int actualPlayers)
	{
		// Unlike in move, these lists take every slot, played or not, so the result reflects the
		// full dealt hand.
		List<Integer> harray = new ArrayList<Integer>();
		List<Integer> earray = new ArrayList<Integer>();
		List<Integer> garray = new ArrayList<Integer>();
		List<Integer> sarray = new ArrayList<Integer>();

		// Same first-match colour classification as in move, without the member guard.
		if(card6name.indexOf("herz")>=0)
			harray.add(card6number);
		else if(card6name.indexOf("eichel")>=0)
			earray.add(card6number);
		else if(card6name.indexOf("gras")>=0)
			garray.add(card6number);
		else if(card6name.indexOf("schellen")>=0)
			sarray.add(card6number);
		if(card7name.indexOf("herz")>=0)
			harray.add(card7number);
		else if(card7name.indexOf("eichel")>=0)
			earray.add(card7number);
		else if(card7name.indexOf("gras")>=0)
			garray.add(card7number);
		else if(card7name.indexOf("schellen")>=0)
			sarray.add(card7number);
		if(card8name.indexOf("herz")>=0)
			harray.add(card8number);
		else if(card8name.indexOf("eichel")>=0)
			earray.add(card8number);
		else if(card8name.indexOf("gras")>=0)
			garray.add(card8number);
		else if(card8name.indexOf("schellen")>=0)
			sarray.add(card8number);
		if(card9name.indexOf("herz")>=0)
			harray.add(card9number);
		else if(card9name.indexOf("eichel")>=0)
			earray.add(card9number);
		else if(card9name.indexOf("gras")>=0)
			garray.add(card9number);
		else if(card9name.indexOf("schellen")>=0)
			sarray.add(card9number);
		if(card10name.indexOf("herz")>=0)
			harray.add(card10number);
		else if(card10name.indexOf("eichel")>=0)
			earray.add(card10number);
		else if(card10name.indexOf("gras")>=0)
			garray.add(card10number);
		else if(card10name.indexOf("schellen")>=0)
			sarray.add(card10number);
		if(card11name.indexOf("herz")>=0)
			harray.add(card11number);
		else if(card11name.indexOf("eichel")>=0)
			earray.add(card11number);
		else if(card11name.indexOf("gras")>=0)
			garray.add(card11number);
		else if(card11name.indexOf("schellen")>=0)
			sarray.add(card11number);
		if(card12name.indexOf("herz")>=0)
			harray.add(card12number);
		else if(card12name.indexOf("eichel")>=0)
			earray.add(card12number);
		else if(card12name.indexOf("gras")>=0)
			garray.add(card12number);
		else if(card12name.indexOf("schellen")>=0)
			sarray.add(card12number);
		// Six or more herz drop to the outer else and return 2 at once.
		if(harray.size()<6)
		{
			// Five herz return 2 unless two of the other colours each hold a zehner. Example: five
			// herz plus a zehner in eichel and one in gras makes the pair test true, so herz is
			// passed over and the later colours are checked.
			if(harray.size()!=5 || ((hasZehn(earray) && hasZehn(garray)) || (hasZehn(earray) && hasZehn(sarray)) || (hasZehn(garray) && hasZehn(sarray))))
			{
				// && binds tighter than ||, so this reads as size != 4 || (pair && actualPlayers
				// != 0). Four herz therefore return 2 unless a zehner pair exists and
				// actualPlayers is non-zero. Example: four herz with a zehner in both eichel and
				// gras return 2 when actualPlayers is 0 and go on to eichel otherwise.
				if(harray.size()!=4 || ((hasZehn(earray) && hasZehn(garray)) || (hasZehn(earray) && hasZehn(sarray)) || (hasZehn(garray) && hasZehn(sarray))) && actualPlayers!=0)
				{
					// Eichel needs six cards, or four when no two of herz, gras and schellen both
					// hold a zehner.
					if(earray.size()>=6)
						return 3;
					else if(earray.size()>=4 && (!hasZehn(harray) || !hasZehn(garray)) && (!hasZehn(harray) || !hasZehn(sarray)) && (!hasZehn(garray) || !hasZehn(sarray)))
						return 3;
					else 
					{
						// Gras uses the same rule, with the zehner pairs drawn from herz, eichel
						// and schellen.
						if(garray.size()>=6)
							return 4;
						else if(garray.size()>=4 && (!hasZehn(harray) || !hasZehn(earray)) && (!hasZehn(harray) || !hasZehn(sarray)) && (!hasZehn(earray) || !hasZehn(sarray)))
							return 4;
						else 
						{
							// Schellen is checked last, and 0 is returned if it fails too. With
							// seven slots, a hand that got here after passing over five or four
							// herz has at most three cards in every other colour, so it always
							// ends in 0.
							if(sarray.size()>=6)
								return 5;
							else if(sarray.size()>=4 && (!hasZehn(harray) || !hasZehn(garray)) && (!hasZehn(harray) || !hasZehn(earray)) && (!hasZehn(garray) || !hasZehn(earray)))
								return 5;
							else
								return 0;
						}
					}
				}
				else
					return 2;
			}
			else
				return 2;
		}
		else
			return 2;
	}
	
	/**
	 * Plays slot 6. It marks the slot in member first, so no later search picks it again. It then
	 * passes the name to setMiddle, clears the slot's draw flag with setDraw6(false), and returns
	 * the number from the superclass getter. play7 to play12 do the same for their own slots.
	 */
	private int play6()
	{
		member[0]=true;
		super.setMiddle(card6name);
		super.setDraw6(false);
		return super.getCard6number();
	}
	
	/**
	 * Slot 7 counterpart of play6, using member[1] and setDraw7.
	 */
	private int play7()
	{
		member[1]=true;
		super.setMiddle(card7name);
		super.setDraw7(false);
		return super.getCard7number();
	}
	
	/**
	 * Slot 8 counterpart of play6, using member[2] and setDraw8.
	 */
	private int play8()
	{
		member[2]=true;
		super.setMiddle(card8name);
		super.setDraw8(false);
		return super.getCard8number();
	}
	
	/**
	 * Slot 9 counterpart of play6, using member[3] and setDraw9.
	 */
	private int play9()
	{
		member[3]=true;
		super.setMiddle(card9name);
		super.setDraw9(false);
		return super.getCard9number();
	}
	
	/**
	 * Slot 10 counterpart of play6, using member[4] and setDraw10.
	 */
	private int play10()
	{
		member[4]=true;
		super.setMiddle(card10name);
		super.setDraw10(false);
		return super.getCard10number();
	}
	
	/**
	 * Slot 11 counterpart of play6, using member[5] and setDraw11.
	 */
	private int play11()
	{
		member[5]=true;
		super.setMiddle(card11name);
		super.setDraw11(false);
		return super.getCard11number();
	}
	
	/**
	 * Slot 12 counterpart of play6, using member[6] and setDraw12.
	 */
	private int play12()
	{
		member[6]=true;
		super.setMiddle(card12name);
		super.setDraw12(false);
		return super.getCard12number();
	}
	
	/**
	 * Plays the unplayed card with the smallest score, where the score is getCardValue plus 100
	 * for trump, so any non-trump card goes before any trump card. Returns -1 when all seven slots
	 * are played. Example: with herz as trump and herzneuner (100), eichelass (11) and grasunter
	 * (2) unplayed, grasunter is played.
	 */
	private int playLowest()
	{
		String Colour = tarockControl.getColour();
		int Card6counter = getCardValue(card6name);
		int Card7counter = getCardValue(card7name);
		int Card8counter = getCardValue(card8name);
		int Card9counter = getCardValue(card9name);
		int Card10counter = getCardValue(card10name);
		int Card11counter = getCardValue(card11name);
		int Card12counter = getCardValue(card12name);
		
		// Adding 100 lifts every trump card above the highest non-trump value of 11.
		if(card6name.indexOf(Colour)>=0)
			Card6counter+=100;
		if(card7name.indexOf(Colour)>=0)
			Card7counter+=100;
		if(card8name.indexOf(Colour)>=0)
			Card8counter+=100;
		if(card9name.indexOf(Colour)>=0)
			Card9counter+=100;
		if(card10name.indexOf(Colour)>=0)
			Card10counter+=100;
		if(card11name.indexOf(Colour)>=0)
			Card11counter+=100;
		if(card12name.indexOf(Colour)>=0)
			Card12counter+=100;
		
	    // counter and card hold the running minimum. Both stay 0 when every slot is played, and
	    // then none of the mapping tests below matches.
	    int counter = 0;
	    int card = 0;

	    // Seeds the minimum with the first unplayed slot, so the comparisons start from a real
	    // card rather than from 0.
	    if(!member[0])
	    {
	            counter = Card6counter;
	            card = card6number;
	    }
	    else if(!member[1])
	    {
	            counter = Card7counter;
	            card = card7number;
	    }
	    else if(!member[2])
	    {
	            counter = Card8counter;
	            card = card8number;
	    }
	    else if(!member[3])
	    {
	            counter = Card9counter;
	            card = card9number;
	    }
	    else if(!member[4])
	    {
	            counter = Card10counter;
	            card = card10number;
	    }
	    else if(!member[5])
	    {
	            counter = Card11counter;
	            card = card11number;
	    }
	    else if(!member[6])
	    {
	            counter = Card12counter;
	            card = card12number;
	    }
	   
	    // Strictly-less comparisons keep the earlier slot on ties; two cards of equal score
	    // resolve to the lower slot number.
	    if(!member[0] && Card6counter < counter)
	    {
	            counter = Card6counter;
	            card = card6number;
	    }
	    if(!member[1] && Card7counter < counter)
	    {
	            counter = Card7counter;
	            card = card7number;
	    }
	    if(!member[2] && Card8counter < counter)
	    {
	            counter = Card8counter;
	            card = card8number;
	    }
	    if(!member[3] && Card9counter < counter)
	    {
	            counter = Card9counter;
	            card = card9number;
	    }
	    if(!member[4] && Card10counter < counter)
	    {
	            counter = Card10counter;
	            card = card10number;
	    }
	    if(!member[5] && Card11counter < counter)
	    {
	            counter = Card11counter;
	            card = card11number;
	    }
	    // counter is not updated for the last slot because no comparison follows it.
	    if(!member[6] && Card12counter < counter)
	    {
	            card = card12number;
	    }
	   
	    // Maps the chosen number back to the first unplayed slot that carries it.
	    if(!member[0] && card == card6number)
	            return play6();
	    else if(!member[1] && card == card7number)
	            return play7();
	    else if(!member[2] && card == card8number)
	            return play8();
	    else if(!member[3] && card == card9number)
	            return play9();
	    else if(!member[4] && card == card10number)
	            return play10();
	    else if(!member[5] && card == card11number)
	            return play11();
	    else if(!member[6] && card == card12number)
	            return play12();
	   

	    // Only reached when every slot is already played.
	    return -1;
	}
	
	/**
	 * Plays entry 0 of a colour list, which is the card in its lowest-numbered unplayed slot. The
	 * list must not be empty, since get(0) would throw; every call in move sits behind an
	 * emptiness test. For lists built in move, entry 0 always belongs to an unplayed slot, so -1
	 * is not returned there.
	 */
	private int playLowest(List<Integer> array)
	{
		 if(!member[0] && array.get(0) == card6number)
	     {
	             return play6();
	     }else if(!member[1] && array.get(0) == card7number)
	     {
	             return play7();
	     }else if(!member[2] && array.get(0) == card8number)
	     {
	             return play8();
	     }else if(!member[3] && array.get(0) == card9number)
	     {
	             return play9();
	     }else if(!member[4] && array.get(0) == card10number)
	     {
	             return play10();
	     }else if(!member[5] && array.get(0) == card11number)
	     {
	             return play11();
	     }else if(!member[6] && array.get(0) == card12number)
	     {
	             return play12();
	     }

	     return -1;
	}
	
	/**
	 * Plays the unplayed card with the largest score. The score is getCardValue, plus 2 for a
	 * zehner so that it outranks an ass, minus 20 for trump so that trump cards are given up last.
	 * Ties keep the earlier slot. Example: with eichel as trump and herzzehner (12), grasass (11)
	 * and eichelass (-9) unplayed, herzzehner is played. Returns -1 when all slots are played.
	 */
	private int schmier()
	{
		String Colour = tarockControl.getColour();
		int Card6counter = getCardValue(card6name);
		int Card7counter = getCardValue(card7name);
		int Card8counter = getCardValue(card8name);
		int Card9counter = getCardValue(card9name);
		int Card10counter = getCardValue(card10name);
		int Card11counter = getCardValue(card11name);
		int Card12counter = getCardValue(card12name);
		
		// An else-if chain that ignores member, so only the first slot from 6 upward whose name
		// contains zehner gets the +2, whether or not that slot is played. A second zehner keeps
		// its plain 10.
		if(card6name.indexOf("zehner")>=0)
			Card6counter+=2;
		else if(card7name.indexOf("zehner")>=0)
			Card7counter+=2;
		else if(card8name.indexOf("zehner")>=0)
			Card8counter+=2;
		else if(card9name.indexOf("zehner")>=0)
			Card9counter+=2;
		else if(card10name.indexOf("zehner")>=0)
			Card10counter+=2;
		else if(card11name.indexOf("zehner")>=0)
			Card11counter+=2;
		else if(card12name.indexOf("zehner")>=0)
			Card12counter+=2;
		
		// Subtracting 20 puts trump below every non-trump card: a trump ass scores -9, which is
		// below a non-trump neuner at 0.
		if(card6name.indexOf(Colour)>=0)
			Card6counter-=20;
		if(card7name.indexOf(Colour)>=0)
			Card7counter-=20;
		if(card8name.indexOf(Colour)>=0)
			Card8counter-=20;
		if(card9name.indexOf(Colour)>=0)
			Card9counter-=20;
		if(card10name.indexOf(Colour)>=0)
			Card10counter-=20;
		if(card11name.indexOf(Colour)>=0)
			Card11counter-=20;
		if(card12name.indexOf(Colour)>=0)
			Card12counter-=20;
		
	    // Running maximum; it stays at 0 and card number 0 when nothing is unplayed.
	    int counter = 0;
	    int card = 0;

	    // Seeded with the first unplayed slot. Starting from 0 instead would leave card at 0 when
	    // every remaining card scores negative.
	    if(!member[0])
	    {
	        counter = Card6counter;
	        card = card6number;
	    }
	    else if(!member[1])
	    {
	        counter = Card7counter;
	        card = card7number;
	    }
	    else if(!member[2])
	    {
	        counter = Card8counter;
	        card = card8number;
	    }
	    else if(!member[3])
	    {
	        counter = Card9counter;
	        card = card9number;
	    }
	    else if(!member[4])
	    {
	        counter = Card10counter;
	        card = card10number;
	    }
	    else if(!member[5])
	    {
	        counter = Card11counter;
	        card = card11number;
	    }
	    else if(!member[6])
	    {
	        counter = Card12counter;
	        card = card12number;
	    }
	   
	    // Strictly-greater comparisons, so ties keep the earlier slot.
	    if(!member[0] && Card6counter > counter)
	    {
	        counter = Card6counter;
	        card = card6number;
	    }
	    if(!member[1] && Card7counter > counter)
	    {
	        counter = Card7counter;
	        card = card7number;
	    }
	    if(!member[2] && Card8counter > counter)
	    {
	        counter = Card8counter;
	        card = card8number;
	    }
	    if(!member[3] && Card9counter > counter)
	    {
	        counter = Card9counter;
	        card = card9number;
	    }
	    if(!member[4] && Card10counter > counter)
	    {
	        counter = Card10counter;
	        card = card10number;
	    }
	    if(!member[5] && Card11counter > counter)
	    {
	        counter = Card11counter;
	        card = card11number;
	    }
	    if(!member[6] && Card12counter > counter)
	    {
	        card = card12number;
	    }
	   
	    // Maps the chosen number back to the first unplayed slot that carries it.
	    if(!member[0] && card == card6number)
	        return play6();
	    else if(!member[1] && card == card7number)
	        return play7();
	    else if(!member[2] && card == card8number)
	        return play8();
	    else if(!member[3] && card == card9number)
	        return play9();
	    else if(!member[4] && card == card10number)
	        return play10();
	    else if(!member[5] && card == card11number)
	        return play11();
	    else if(!member[6] && card == card12number)
	        return play12();

	    return -1;
	}


	
	/**
	 * Plays the last entry of a colour list. Like playLowest(list), it needs a non-empty list, and
	 * move only calls it from branches where the list has been checked as non-empty.
	 */
	private int schmier(List<Integer> array)
	{
		 if(!member[0] && array.get(array.size()-1) == card6number)
	     {
	             return play6();
	     }else if(!member[1] && array.get(array.size()-1) == card7number)
	     {
	             return play7();
	     }else if(!member[2] && array.get(array.size()-1) == card8number)
	     {
	             return play8();
	     }else if(!member[3] && array.get(array.size()-1) == card9number)
	     {
	             return play9();
	     }else if(!member[4] && array.get(array.size()-1) == card10number)
	     {
	             return play10();
	     }else if(!member[5] && array.get(array.size()-1) == card11number)
	     {
	             return play11();
	     }else if(!member[6] && array.get(array.size()-1) == card12number)
	     {
	             return play12();
	     }

	     return -1;
	}
	
	/**
	 * Point worth by rank substring: ass 11, zehner 10, koenig 4, ober 3, unter 2, neuner 0. A
	 * name with none of these also scores 0. The tests run in this order, and the first match
	 * decides.
	 */
	private int getCardValue(String Card)
	{
		int value = 0;
		if(Card.indexOf("ass") >= 0)
		{
			value = 11;
		}else if(Card.indexOf("zehner") >= 0)
		{
			value = 10;
		}else if(Card.indexOf("koenig") >= 0)
		{
			value = 4;
		}else if(Card.indexOf("ober") >= 0) 
		{
			value = 3;
		}else if(Card.indexOf("unter") >= 0)
		{
			value = 2;
		}else if(Card.indexOf("neuner") >= 0) 
		{
			value = 0;
		}
		return value;
	}
	
	/**
	 * True when any number in the list maps, through the inherited cards lookup, to a name
	 * containing ass. An empty list gives false.
	 */
	private boolean hasAss(List<Integer> array)
	{
	    boolean hasAss = false;

	    for(int i = 0; i<array.size(); i++)
	    {
	       if(cards.getCardName(array.get(i)).indexOf("ass")>=0)
	       {
	           hasAss = true;
	           break;
	       }         
	    }
	    return hasAss;
	}
	
	/**
	 * Collects the trump cards of all seven slots, including played ones. Returns -1 if any of
	 * them is an ass, otherwise how many there are. With an unrecognised colour the list stays
	 * empty and 0 comes back. move compares this count with its list of unplayed trump cards to
	 * tell whether trump has already left the hand.
	 */
	private int hasTrumpfAss()
	{
		String Colour = tarockControl.getColour();
		List<Integer>trumpfCards = new ArrayList<Integer>() ;
		if(Colour.equals("herz"))
		{
			if(card6name.indexOf("herz")>=0)
				trumpfCards.add(card6number);
			if(card7name.indexOf("herz")>=0)
				trumpfCards.add(card7number);
			if(card8name.indexOf("herz")>=0)
				trumpfCards.add(card8number);
			if(card9name.indexOf("herz")>=0)
				trumpfCards.add(card9number);
			if(card10name.indexOf("herz")>=0)
				trumpfCards.add(card10number);
			if(card11name.indexOf("herz")>=0)
				trumpfCards.add(card11number);
			if(card12name.indexOf("herz")>=0)
				trumpfCards.add(card12number);
		}
		else if(Colour.equals("eichel"))
		{
			if(card6name.indexOf("eichel")>=0)
				trumpfCards.add(card6number);
			if(card7name.indexOf("eichel")>=0)
				trumpfCards.add(card7number);
			if(card8name.indexOf("eichel")>=0)
				trumpfCards.add(card8number);
			if(card9name.indexOf("eichel")>=0)
				trumpfCards.add(card9number);
			if(card10name.indexOf("eichel")>=0)
				trumpfCards.add(card10number);
			if(card11name.indexOf("eichel")>=0)
				trumpfCards.add(card11number);
			if(card12name.indexOf("eichel")>=0)
				trumpfCards.add(card12number);
		}
		else if(Colour.equals("gras"))
		{
			if(card6name.indexOf("gras")>=0)
				trumpfCards.add(card6number);
			if(card7name.indexOf("gras")>=0)
				trumpfCards.add(card7number);
			if(card8name.indexOf("gras")>=0)
				trumpfCards.add(card8number);
			if(card9name.indexOf("gras")>=0)
				trumpfCards.add(card9number);
			if(card10name.indexOf("gras")>=0)
				trumpfCards.add(card10number);
			if(card11name.indexOf("gras")>=0)
				trumpfCards.add(card11number);
			if(card12name.indexOf("gras")>=0)
				trumpfCards.add(card12number);
		}
		else if(Colour.equals("schellen"))
		{
			if(card6name.indexOf("schellen")>=0)
				trumpfCards.add(card6number);
			if(card7name.indexOf("schellen")>=0)
				trumpfCards.add(card7number);
			if(card8name.indexOf("schellen")>=0)
				trumpfCards.add(card8number);
			if(card9name.indexOf("schellen")>=0)
				trumpfCards.add(card9number);
			if(card10name.indexOf("schellen")>=0)
				trumpfCards.add(card10number);
			if(card11name.indexOf("schellen")>=0)
				trumpfCards.add(card11number);
			if(card12name.indexOf("schellen")>=0)
				trumpfCards.add(card12number);
		}
		
		// Any ass among the trump cards overrides the count.
		if(hasAss(trumpfCards))
			return -1;
		else
			return trumpfCards.size();
	}
	
	/**
	 * Picks the winner among three cards in play order from pairwise checkStich calls. Returns 0
	 * when card1 beats both, 1 when card2 beats card1 and card3 does not beat card2, and 2 when
	 * card3 beats both. Any other combination, or a null name, gives -1. Example with gras as
	 * trump: herzkoenig, herzass, grasneuner gives 2, because grasneuner takes over both herz
	 * cards.
	 */
	private int checkStich(String card1, String card2, String card3)
	{
		
		int value = 1;
		if(card1 == null || card2 == null || card3 == null)
			value = -1;
		else
		{
			// The order of these tests matters: the card1 case is decided first, then card2, then
			// card3.
			if(checkStich(card1, card2) == 0 && checkStich(card1, card3) == 0)
				value = 0;
			else if(checkStich(card1, card2) == 1 && checkStich(card2, card3) == 0)
				value =  1;
			else if(checkStich(card1, card3) == 1 && checkStich(card2, card3) == 1)
				value =  2;
			else
				value =  -1;
		}
		return value;
	}
	
	/**
	 * Returns 1 when card2 takes over card1 and 0 when card1 holds. A trump card beats a non-trump
	 * card. Between two cards of the same trump status, card2 wins only with the same colour and a
	 * strictly higher rank; a card of another colour never takes over. A null name gives -1. With
	 * gras as trump: herzkoenig then herzass gives 1, herzass then grasneuner gives 1, and herzass
	 * then eichelzehner gives 0.
	 */
	private int checkStich(String card1, String card2)
	{

		int value = 0;
		if(card1 == null || card2 == null)
			value = -1;
		else
		{
			// Trump is detected by substring, the same way as everywhere else in this class.
			String Colour = tarockControl.getColour();
			boolean card1IsTrumpf = false;
			boolean card2IsTrumpf = false;
			int card1Colour = 0;
			int card2Colour = 0;
			int card1Rank = 0;
			int card2Rank = 0;
			if(card1.indexOf(Colour)>=0)
				card1IsTrumpf = true;
			if(card2.indexOf(Colour)>=0)
				card2IsTrumpf = true;
			
			// Colour codes match leftMostCardColour in move (0 herz, 1 eichel, 2 gras, 3
			// schellen). A name with no colour word keeps 0 and therefore compares like herz.
			if(card1.indexOf("eichel")>=0)
				card1Colour = 1;
			else if(card1.indexOf("gras")>=0)
				card1Colour = 2;
			else if(card1.indexOf("herz")>=0)
				card1Colour = 0;
			else if(card1.indexOf("schellen")>=0)
				card1Colour = 3;
			if(card2.indexOf("eichel")>=0)
				card2Colour = 1;
			else if(card2.indexOf("gras")>=0)
				card2Colour = 2;
			else if(card2.indexOf("herz")>=0)
				card2Colour = 0;
			else if(card2.indexOf("schellen")>=0)
				card2Colour = 3;
			
			// Rank order for taking over runs from ass 6 down to neuner 1, with zehner above
			// koenig as in getCardValue. An unrecognised rank stays 0, below every real card.
			if(card1.indexOf("ass")>=0)
				card1Rank = 6;
			else if(card1.indexOf("zehner")>=0)
				card1Rank = 5;
			else if(card1.indexOf("koenig")>=0)
				card1Rank = 4;
			else if(card1.indexOf("ober")>=0)
				card1Rank = 3;
			else if(card1.indexOf("unter")>=0)
				card1Rank = 2;
			else if(card1.indexOf("neuner")>=0)
				card1Rank = 1;
			if(card2.indexOf("ass")>=0)
				card2Rank = 6;
			else if(card2.indexOf("zehner")>=0)
				card2Rank = 5;
			else if(card2.indexOf("koenig")>=0)
				card2Rank = 4;
			else if(card2.indexOf("ober")>=0)
				card2Rank = 3;
			else if(card2.indexOf("unter")>=0)
				card2Rank = 2;
			else if(card2.indexOf("neuner")>=0)
				card2Rank = 1;
			
			int card1Trumpf;
			int card2Trumpf;
			if(card1IsTrumpf)
				card1Trumpf = 1;
			else
				card1Trumpf = 0;
			
			if(card2IsTrumpf)
				card2Trumpf = 1;
			else
				card2Trumpf = 0;
			
			// Trump status decides first. The colour and rank comparison is only reached when both
			// cards are trump or both are not.
			if(card1Trumpf > card2Trumpf)
				value =  0;
			else if(card1Trumpf < card2Trumpf)
				value =  1;
			else if(card1Trumpf == card2Trumpf)
			{
				if(card1Colour == card2Colour)
				{
					// Equal ranks leave card1 holding.
					if(card2Rank>card1Rank)
						value =  1;
					else
						value =  0;
				}
				else
					value =  0;
			}
			else
				value =  -1;
		}
		return value;
	}

	/**
	 * True when any card in the list has zehner in its name; an empty list gives false. setColour
	 * combines it in pairs across the other colours.
	 */
	private boolean hasZehn(List<Integer> array)
	{
	    boolean hasZehn = false;

	    for(int i = 0; i<array.size(); i++)
	    {
	       if(cards.getCardName(array.get(i)).indexOf("zehner")>=0)
	       {
	           hasZehn = true;
	           break;
	       }         
	    }
	    return hasZehn;
	}

}
