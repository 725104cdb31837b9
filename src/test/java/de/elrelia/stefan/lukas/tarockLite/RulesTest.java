/*
 * Checks the rules the game rests on, apart from playing a whole game. Trick winners come from
 * checkStich and from a frame with a full table. Following is checked through PlayerCards, and
 * Computer.move is held against the allowed() reference over 400 seeded deals. Also covered are
 * computer bidding, settling in Siege, and the account files through writeToFile and readFromFile.
 */
package de.elrelia.stefan.lukas.tarockLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.elrelia.stefan.lukas.tarockLite.control.Computer;
import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;
import de.elrelia.stefan.lukas.tarockLite.data.PlayerCards;
import de.elrelia.stefan.lukas.tarockLite.data.Siege;
import de.elrelia.stefan.lukas.tarockLite.data.TarockData;
import de.elrelia.stefan.lukas.tarockLite.view.TarockView;

/**
 * The rules the jobs rest on: trick winner, following, the computer hands, settling and the saved
 * accounts. Card numbers: 1-6 herz, 7-12 eichel, 13-18 gras, 19-24 schellen, each ass, zehner,
 * koenig, ober, unter, neuner.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * A card's suit is SUITS[(card - 1) / 6]; for example card 14 gives index 2, gras.
	 */
	static final String[] SUITS = {"herz", "eichel", "gras", "schellen"};
	private final Resources res = RuntimeEnvironment.getApplication().getResources();
	/**
	 * A 480 x 800 canvas for the card objects, which are built with a canvas, resources and a
	 * paint.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	@Test
	public void trumpBeatsPlainHigherRankOfTheLedColourBeatsLowerOtherColoursNever() {
		Host host = new Host(480, 800);
		((TarockControl) Host.field(host.view, "tarockControl")).setColour("gras");
		// Gras is trump, and checkStich returns the index of the winning argument. A trump beats
		// any other colour (grasneuner over eichelass). In the led colour the higher rank wins
		// (koenig over ober), and a card of another plain colour never wins (schellenass loses to
		// the led herzneuner).
		assertEquals(1, Host.call(host.view, "checkStich", "eichelass", "grasneuner"));
		assertEquals(0, Host.call(host.view, "checkStich", "grasunter", "eichelass"));
		assertEquals(1, Host.call(host.view, "checkStich", "herzober", "herzkoenig"));
		assertEquals(0, Host.call(host.view, "checkStich", "herzneuner", "schellenass"));
		assertEquals(2, Host.call(host.view, "checkStich", "eichelzehner", "eichelass", "grasneuner"));
		assertEquals(1, Host.call(host.view, "checkStich", "grasunter", "grasober", "herzass"));
		assertEquals(0, Host.call(host.view, "checkStich", "herzass", "schellenass", "eichelass"));
		assertEquals(2, Host.call(host.view, "checkStich", "herzneuner", "eichelass", "herzunter"));
	}

	@Test
	public void trickGoesToTheWinningSeatWhoeverLeads() {
		Host host = new Host(480, 800);
		TarockView view = host.view;
		view.update();
		host.tap(240, 250);
		view.update();
		// Gras is set both in the view (colour 2) and in the control, and the stock is marked
		// untouched (0), so a frame scores the trick on the table.
		Host.set(view, "colour", 2);
		((TarockControl) Host.field(view, "tarockControl")).setColour("gras");
		Host.set(view, "inStockGeschaut", 0);
		// {leader, player's card, left card, right card, winning seat}
		String[][] tricks = {{"0", "herzneuner", "herzass", "eichelass", "1"}, {"1", "grasneuner", "eichelzehner", "eichelass", "0"}, {"2", "schellenunter", "herzass", "schellenober", "2"}};
		String[] piles = {"pStiche", "cLStiche", "cRStiche"};
		for (String[] trick : tricks) {
			Host.set(view, "whocomesout", Integer.parseInt(trick[0]));
			Host.set(Host.field(view, "playerCards"), "middle", trick[1]);
			((Computer) Host.field(view, "computerL")).setMiddle(trick[2]);
			((Computer) Host.field(view, "computerR")).setMiddle(trick[3]);
			// Each middle slot gets a 1 x 1 bitmap along with the card names, so the table holds a
			// complete trick when update runs.
			for (int slot = 1; slot <= 3; slot++) {
				Host.set(view, "middleCard" + slot, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
			}
			int winner = Integer.parseInt(trick[4]);
			int before = (Integer) Host.field(view, piles[winner]);
			view.update();
			assertEquals(before + 1, Host.field(view, piles[winner]));
			assertEquals(winner, Host.field(view, "whocomesout"));
		}
		assertEquals(3, (Integer) Host.field(view, "pStiche") + (Integer) Host.field(view, "cLStiche") + (Integer) Host.field(view, "cRStiche"));
	}

	@Test
	public void playerFollowsTheLedColourElseTrumpElseAnyCardAndPlaysEachSlotOnce() {
		TarockControl control = control("herz");
		// Slots hold the highest number first: grasneuner, graszehner, grasass, eichelneuner,
		// eichelass, herzunter, herzass.
		PlayerCards cards = new PlayerCards(1, 5, 7, 12, 13, 14, 18, canvas, res, new Paint(), control);
		// Cards come back in slot order. Eichel led gives 12, 7. Schellen led finds none, so the
		// herz trumps 5 and 1 are returned.
		assertEquals(Arrays.asList(12, 7), cards.findColourCards(1));
		assertEquals(Arrays.asList(5, 1), cards.findColourCards(3));
		// With eichel led, the tap at x = 30 on grasneuner is refused; x = 210 plays eichelneuner.
		cards.checkTab(30, 700, 1);
		assertFalse(cards.isPutCard());
		cards.checkTab(210, 700, 1);
		assertTrue(cards.isPutCard());
		assertEquals("eichelneuner", cards.getMiddleCardName());
		cards.setPutCard(false);
		// A played card leaves the lists: only 7 is left of eichel.
		assertEquals(Arrays.asList(7), cards.findColourCards(1));
		cards.checkTab(450, 700, -1);
		assertEquals("herzass", cards.getMiddleCardName());
		cards.setPutCard(false);
		// herzass was already played, so a second tap on its slot puts nothing.
		cards.checkTab(450, 700, -1);
		assertFalse(cards.isPutCard());
		// With schellen as trump and schellen led, the hand has neither, so any card may go, here
		// grasneuner.
		control.setColour("schellen");
		assertTrue(cards.findColourCards(3).isEmpty());
		cards.checkTab(30, 700, 3);
		assertTrue(cards.isPutCard());
		assertEquals("grasneuner", cards.getMiddleCardName());
	}

	@Test
	public void computersPlayOnlyUnplayedCardsOfTheirHandByTheRules() {
		// A fixed seed makes the 400 deals repeat the same way on each run.
		Random random = new Random(7);
		for (int deal = 0; deal < 400; deal++) {
			List<Integer> deck = new ArrayList<Integer>();
			for (int card = 1; card <= 24; card++) {
				deck.add(card);
			}
			Collections.shuffle(deck, random);
			TarockControl control = control("");
			List<List<Integer>> hands = new ArrayList<List<Integer>>();
			Computer[] seats = new Computer[3];
			for (int seat = 0; seat < 3; seat++) {
				List<Integer> hand = new ArrayList<Integer>(deck.subList(seat * 7, seat * 7 + 7));
				hands.add(hand);
				// Seat 0 is only a list played by allowed(). Seats 1 and 2 are Computers (left
				// when seat is 1), sorted again once the trump is set.
				if (seat > 0) {
					seats[seat] = new Computer(seat == 1, hand.get(0), hand.get(1), hand.get(2), hand.get(3), hand.get(4), hand.get(5), hand.get(6), canvas, res, new Paint(), control);
					seats[seat].sortCards();
				}
			}
			String trump = SUITS[random.nextInt(4)];
			control.setColour(trump);
			seats[1].sortCards();
			seats[2].sortCards();
			int declarer = random.nextInt(3);
			for (int trick = 0; trick < 7; trick++) {
				// Each trick gets a random leader rather than the real winner, to try more
				// situations.
				int leader = random.nextInt(3);
				int[] table = new int[3];
				for (int i = 0; i < 3; i++) {
					int seat = (leader + i) % 3;
					// table[leader] is still 0 when the leader plays, so the leader may play any
					// card of its hand.
					List<Integer> allowed = allowed(hands.get(seat), table[leader], trump);
					int card;
					if (seat == 0) {
						card = allowed.get(0);
					} else {
						int partner = 3 - seat - declarer;
						// 0 when the computer declares. Otherwise 1 plus the partner's place after
						// the leader: for leader 1 and partner 2 this gives 2.
						int partnerPosition = seat == declarer ? 0 : 1 + (partner - leader + 3) % 3;
						card = seats[seat].move(table[leader], table[(leader + 1) % 3], table[(leader + 2) % 3], partnerPosition);
						assertTrue("deal " + deal + " seat " + seat + " played " + card + " of " + allowed, allowed.contains(card));
					}
					// Casting to Integer removes the card itself rather than the element at that
					// index.
					hands.get(seat).remove((Integer) card);
					table[seat] = card;
				}
			}
		}
	}

	@Test
	public void computerBidsHerzWithSixHerzAndPassesOnAWeakHand() {
		// Six herz plus eichelass bid 2 (herz); the low mixed hand passes with 0.
		assertEquals(2, new Computer(true, 1, 2, 3, 4, 5, 6, 7, canvas, res, new Paint(), control("")).setColour(0));
		assertEquals(0, new Computer(false, 5, 6, 11, 12, 17, 18, 24, canvas, res, new Paint(), control("")).setColour(1));
	}

	@Test
	public void settlingPaysPerLevelHalvesAWinAfterTheStockAndKeepsTheTotal() {
		// {declarer, declarer's points, defenders' points, looked at the stock, stake, p, cL, cR}
		int[][] rounds = {
			{0, 70, 50, 0, 20, 1020, 990, 990},
			{0, 95, 25, 0, 40, 1040, 980, 980},
			{0, 120, 0, 0, 60, 1060, 970, 970},
			{0, 95, 25, 1, 20, 1020, 990, 990},
			{0, 50, 70, 0, -20, 980, 1010, 1010},
			{0, 25, 95, 1, -40, 960, 1020, 1020},
			{1, 70, 50, 0, -10, 990, 1020, 990},
			{1, 20, 100, 0, 20, 1020, 960, 1020},
			{2, 0, 120, 0, 30, 1030, 1030, 940},
		};
		// Worked: the player declaring with 70 gains 20, and each defender pays 10. With 95 the
		// gain is 40, but looking at the stock halves it to 20. A declarer who loses pays double,
		// as the left computer with 20 points pays 40 while the others gain 20 each.
		for (int[] round : rounds) {
			Siege siege = new Siege(res);
			siege.setGewinn(round[0], round[1], round[2], round[3] == 1);
			String name = Arrays.toString(round);
			assertEquals(name, round[4], Host.field(siege, "gewinn"));
			assertEquals(name, round[5], siege.getpKontostand());
			assertEquals(name, round[6], siege.getcLKontostand());
			assertEquals(name, round[7], siege.getcRKontostand());
			// A second settling before reset leaves the accounts as they are.
			siege.setGewinn(0, 120, 0, false);
			assertEquals(name, round[5], siege.getpKontostand());
			// reset allows settling again without restoring 1000, so the same round applies twice:
			// 1020 becomes 1040.
			siege.reset();
			siege.setGewinn(round[0], round[1], round[2], round[3] == 1);
			assertEquals(name, 2 * round[5] - 1000, siege.getpKontostand());
			assertEquals(name, 3000, siege.getpKontostand() + siege.getcLKontostand() + siege.getcRKontostand());
		}
	}

	@Test
	public void savedAccountsReadBackAndAMissingOrBrokenFileLeavesThemAlone() throws Exception {
		Host host = new Host(480, 800);
		host.view.update();
		Siege siege = (Siege) Host.field(host.view, "siege");
		siege.setpKontostand(1234);
		siege.setCLKontostand(880);
		siege.setCRKontostand(886);
		Host.call(host.view, "writeToFile");
		siege.setpKontostand(0);
		siege.setCLKontostand(0);
		siege.setCRKontostand(0);
		Host.call(host.view, "readFromFile");
		assertEquals(1234, siege.getpKontostand());
		assertEquals(880, siege.getcLKontostand());
		assertEquals(886, siege.getcRKontostand());
		siege.setpKontostand(5);
		// With cRKonto gone, reading changes nothing, not even the player's account whose file is
		// still there.
		host.controller.get().deleteFile("cRKonto");
		Host.call(host.view, "readFromFile");
		assertEquals(5, siege.getpKontostand());
		Host.call(host.view, "writeToFile");
		// An unreadable number in one file likewise leaves all accounts as they are: cL stays 7
		// though its file holds 880.
		try (FileOutputStream out = host.controller.get().openFileOutput("pKonto", 0)) {
			out.write("12x".getBytes());
		}
		siege.setCLKontostand(7);
		Host.call(host.view, "readFromFile");
		assertEquals(7, siege.getcLKontostand());
	}

	/** Cards of the led colour, else trumps, else the whole hand; the whole hand when leading. */
	private static List<Integer> allowed(List<Integer> hand, int led, String trump) {
		// led 0 means the seat leads, so no colour is checked and the whole hand is returned.
		// Otherwise the led colour is tried first, then trump.
		for (String colour : led == 0 ? new String[0] : new String[] {SUITS[(led - 1) / 6], trump}) {
			List<Integer> allowed = new ArrayList<Integer>();
			for (int card : hand) {
				if (SUITS[(card - 1) / 6].equals(colour)) {
					allowed.add(card);
				}
			}
			if (!allowed.isEmpty()) {
				return allowed;
			}
		}
		return hand;
	}

	private static TarockControl control(String colour) {
		TarockControl control = new TarockControl(new TarockData());
		// The control gets a 480 x 800 model size and the trump given.
		control.setxModel(480);
		control.setyModel(800);
		control.setColour(colour);
		return control;
	}
}
