/*
 * Plays the game end to end through TarockActivity on the Host harness. Each test taps fixed
 * screen points, runs frames by calling update() on the test thread, and reads or sets the view's
 * private fields by reflection, either to check state or to fix what the deal and the bids would
 * leave to chance. frame() presses a playable card for the length of an update, so a turn that
 * waits for the player goes on. Only two tests resume the activity and call sized() so the updater
 * thread draws, and they wait on Host.frames. Accounts are checked through the files pKonto,
 * cLKonto and cRKonto in the activity's private storage.
 */
package de.elrelia.stefan.lukas.tarockLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import de.elrelia.stefan.lukas.tarockLite.control.Computer;
import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;
import de.elrelia.stefan.lukas.tarockLite.data.Cards;
import de.elrelia.stefan.lukas.tarockLite.data.ColourButtons;
import de.elrelia.stefan.lukas.tarockLite.data.PlayerCards;
import de.elrelia.stefan.lukas.tarockLite.data.Siege;
import de.elrelia.stefan.lukas.tarockLite.view.TarockView;

/**
 * One test a job of the game, played through TarockActivity and its TarockView on a 480 x 800
 * surface (xModel 96, yModel 160). Frames are drawn from the test thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	/**
	 * Screen points in pixels on the 480 x 800 surface. The menu buttons all sit on the centre
	 * line x = 240.
	 */
	static final int[] NEW_GAME = {240, 250}, CONTINUE = {240, 385}, SOUND = {240, 497}, INFOS = {240, 630};
	static final int[] INFO_BACK = {125, 690}, INFO_CLOSE = {240, 690}, INFO_NEXT = {355, 690};
	/**
	 * BAR is tapped both for "weiter" while bidding and to end the stock exchange. STOCK1 is the
	 * first stock card.
	 */
	static final int[] JA = {184, 540}, NEIN = {296, 540}, HERZ = {128, 453}, BAR = {240, 547}, STOCK1 = {144, 400};
	static final int[] GEAR = {450, 30}, MONEY = {30, 30}, CLOSE = {240, 645}, SLOWER = {190, 30}, FASTER = {290, 30};
	/**
	 * A suit's index here is the colour number the view stores: colour 0 is herz, as the bidding
	 * tests assert.
	 */
	static final String[] SUITS = {"herz", "eichel", "gras", "schellen"};

	private Host host;
	private TarockView view;

	@Before
	public void start() {
		// Most tests never resume the activity or call sized(), so the only frames are their own
		// update() calls and the state stays still between steps.
		host = new Host(480, 800);
		view = host.view;
	}

	@Test
	public void startShowsTheMenuFullScreenAndTheUpdaterDrawsFrames() throws Exception {
		host.sized();
		host.controller.start().resume();
		// waitFor polls 500 times at 20 ms, so the updater gets about ten seconds to post three
		// frames.
		waitFor(() -> host.frames > 2);
		Activity activity = host.controller.get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(view.getMenue());
		assertColour(0x1B2A4A, 20, 20);
		host.controller.pause();
	}

	@Test
	public void newGameResetsTheAccountsAndDealsShuffledCards() throws Exception {
		// 777 is written so the test can show that a new game overwrites the saved account with
		// 1000 rather than reading it.
		write("pKonto", "777");
		newGame();
		for (String file : new String[] {"pKonto", "cLKonto", "cRKonto"}) {
			assertEquals("1000", read(file));
		}
		Siege siege = (Siege) get("siege");
		assertEquals(1000, siege.getpKontostand());
		assertDealt();
		assertTrue(shadowOf(host.soundPool()).wasResourcePlayed(R.raw.mischen));
		// After the deal the player leads (seat 0), and -1 marks a player who has not bid yet.
		assertEquals(0, num("whocomesout"));
		assertEquals(-1, num("pWillSpielen"));
		assertColour(0x2E9E44, 160, 530);
		// A picture larger than its target is decoded smaller: a 120 px card for 115 px, the 240 px
		// speed bar for 192 px, the 300 px colour buttons for 150 px.
		assertEquals(60, ((Bitmap) Host.field(player(), "card1")).getWidth());
		assertEquals(120, ((Bitmap) get("geschw")).getWidth());
		ColourButtons buttons = (ColourButtons) get("colourButtons");
		// The colour buttons are decoded only when drawn, so their width is checked after
		// drawButtons with a 150 px square.
		buttons.drawButtons(new Rect(0, 0, 150, 150));
		assertEquals(150, ((Bitmap) Host.field(buttons, "colours")).getWidth());
	}

	@Test
	public void continueReturnsToTheTableWithTheSavedAccounts() throws Exception {
		write("pKonto", "1200");
		write("cLKonto", "900");
		write("cRKonto", "900");
		// The first frame draws the menu. CONTINUE then reads the three files, and the next frame
		// deals.
		view.update();
		tap(CONTINUE);
		view.update();
		Siege siege = (Siege) get("siege");
		assertEquals(1200, siege.getpKontostand());
		assertEquals(900, siege.getcRKontostand());
		assertFalse(view.getMenue());
		assertTrue(flag("haveCards"));
	}

	@Test
	public void soundSwitchShowsItsStateAndSilencesTheGame() {
		view.update();
		tap(SOUND);
		view.update();
		// The sound button's pixel at 110,480 shows the state: near 0x757575 when off, near
		// 0x43A047 once switched back on.
		assertColour(0x757575, 110, 480);
		// Clears the record of played sounds, so the checks below see only what was played after
		// sound was switched off.
		shadowOf(host.soundPool()).clearPlayed();
		// Opening and closing the infos and starting a game must play neither the click nor the
		// shuffle sound while sound is off.
		tap(INFOS);
		tap(INFO_CLOSE);
		tap(NEW_GAME);
		view.update();
		assertFalse(shadowOf(host.soundPool()).wasResourcePlayed(R.raw.click));
		assertFalse(shadowOf(host.soundPool()).wasResourcePlayed(R.raw.mischen));
		// Returns to the menu, where the same button switches sound back on.
		view.setMenue();
		tap(SOUND);
		view.update();
		assertColour(0x43A047, 110, 480);
	}

	@Test
	public void infoPagesGoForwardBackAndClose() {
		view.update();
		tap(INFOS);
		view.update();
		assertColour(0xF5F1E3, 20, 20);
		// Back on the first page keeps it at 1. Six taps on next from page 1 stop at 6, so 6 is
		// the last page.
		tap(INFO_BACK);
		assertEquals(1, num("infopage"));
		for (int i = 0; i < 6; i++) {
			tap(INFO_NEXT);
		}
		assertEquals(6, num("infopage"));
		tap(INFO_BACK);
		assertEquals(5, num("infopage"));
		// Closing resets the page to 1, so the next visit starts from the first page.
		tap(INFO_CLOSE);
		assertFalse(flag("infos"));
		assertEquals(1, num("infopage"));
		assertTrue(view.getMenue());
	}

	@Test
	public void biddingYesWithHerzMakesThePlayerDeclarerAndShowsTheColour() {
		newGame();
		// Two frames let both computers bid after the player's ja. Each computer's bid is 0 or
		// more.
		tap(JA);
		frame();
		frame();
		assertTrue(num("cLWillSpielen") >= 0 && num("cRWillSpielen") >= 0);
		// Choosing herz stores colour 0 and bid 2 for the player and sets both computer bids to 0.
		tap(HERZ);
		frame();
		assertEquals(0, num("colour"));
		assertEquals("herz", control().getColour());
		assertEquals(2, num("pWillSpielen"));
		assertEquals(0, num("cLWillSpielen") + num("cRWillSpielen"));
		// -1 means the stock is offered; NEIN declines it so the next frame draws the table with
		// the chosen colour shown.
		if (num("inStockGeschaut") == -1) {
			tap(NEIN);
		}
		frame();
		assertColour(0xC62828, 198, 533);
	}

	@Test
	public void biddingGivesHerzPriorityThenTheSeatNearestTheLead() {
		newGame();
		// The player leads and wants eichel, the right computer herz: herz wins.
		resolve(0, 3, 4, 2);
		assertEquals(0, num("colour"));
		assertEquals(2, num("cRWillSpielen"));
		assertEquals(0, num("pWillSpielen") + num("cLWillSpielen"));
		// "weiter" passes when a computer already chose a colour.
		resolve(0, 1, 3, 0);
		assertEquals(0, num("pWillSpielen"));
		assertEquals("eichel", control().getColour());
		assertEquals(3, num("cLWillSpielen"));
		// Three plain colours: the left computer leads and wins the tie.
		resolve(1, 5, 4, 3);
		assertEquals("gras", control().getColour());
		assertEquals(0, num("pWillSpielen") + num("cRWillSpielen"));
		// The right computer leads: its eichel beats the others' plain colours.
		resolve(2, 5, 4, 3);
		assertEquals("eichel", control().getColour());
		assertEquals(3, num("cRWillSpielen"));
	}

	@Test
	public void allPassingDealsAgainWithTheLeadMovingOn() {
		newGame();
		// With all three bids at 0, three frames pass and redeal. The lead moves one seat each
		// time: 0 to 1, 2, then back to 0.
		for (int lead : new int[] {1, 2, 0}) {
			Host.set(view, "pWillSpielen", 0);
			Host.set(view, "cLWillSpielen", 0);
			Host.set(view, "cRWillSpielen", 0);
			frame();
			frame();
			frame();
			assertEquals(lead, num("whocomesout"));
			assertDealt();
		}
	}

	@Test
	public void stockCardSwapsWithAHandCardAndTheHandIsSorted() {
		declareHerzAlone();
		// -1: the stock is offered. JA turns it into 1, looking. BAR turns it into 2, done.
		assertEquals(-1, num("inStockGeschaut"));
		tap(JA);
		assertEquals(1, num("inStockGeschaut"));
		// The first stock card is randomCards[21]. Slot 2 of the hand is tapped at x = 90, the
		// centre of the second 60 px slot.
		int stockCard = stock()[0];
		int handCard = (Integer) Host.field(player(), "card2number");
		tap(STOCK1);
		assertEquals(1, num("auswahl"));
		// With a stock card selected (auswahl 1), tapping a hand slot swaps the two cards between
		// stock and hand.
		host.tap(90, 700);
		assertEquals(handCard, stock()[0]);
		assertTrue(hand().contains(stockCard));
		assertFalse(hand().contains(handCard));
		tap(BAR);
		assertEquals(2, num("inStockGeschaut"));
		int last = -1;
		// checkCardValue with herz as trump must rise strictly from slot 1 to 7, so the swapped-in
		// card was sorted into place.
		for (int slot = 1; slot <= 7; slot++) {
			int value = (Integer) Host.call(player(), "checkCardValue", Host.field(player(), "card" + slot + "name"), "herz");
			assertTrue(value > last);
			last = value;
		}
	}

	@Test
	public void trickGoesToItsWinnerWhoLeadsNext() {
		declareHerzAlone();
		tap(NEIN);
		String[] trick = playTrick();
		// checkStich returns the winner's index in play order. After newGame the player leads, so
		// that index is also the seat index of pStiche, cLStiche or cRStiche.
		int winner = (Integer) Host.call(view, "checkStich", trick[0], trick[1], trick[2]);
		assertEquals(1, num(new String[] {"pStiche", "cLStiche", "cRStiche"}[winner]));
		assertEquals(winner, num("whocomesout"));
		assertEquals(winner, num("whosTurn"));
	}

	@Test
	public void pileOfTheLeadingSeatShowsAndHidesTheLastTrick() {
		declareHerzAlone();
		tap(NEIN);
		playTrick();
		int[][] piles = {{400, 500}, {60, 300}, {420, 300}};
		// Piles by seat: player, left, right. The winner now leads, so its pile holds the last
		// trick, and a second tap on it hides the trick again.
		tap(piles[num("whocomesout")]);
		assertTrue(flag("showLastStich"));
		Set<Integer> shown = new HashSet<Integer>();
		for (int card : (int[]) get("lastStichCards")) {
			assertTrue(card >= 1 && card <= 24);
			shown.add(card);
		}
		// Three distinct numbers between 1 and 24: the trick's cards, one per seat.
		assertEquals(3, shown.size());
		tap(piles[num("whocomesout")]);
		assertFalse(flag("showLastStich"));
	}

	@Test
	public void speedBarEndsSlowDownAndSpeedUpTheComputers() {
		newGame();
		tap(SLOWER);
		// 1100 is the upper end, so a second SLOWER leaves it there. The speed bar's pixel at
		// 160,30 is near 0x1E88E5 at the slow end.
		assertEquals(1100, num("geschwindigkeit"));
		tap(SLOWER);
		assertEquals(1100, num("geschwindigkeit"));
		frame();
		assertColour(0x1E88E5, 160, 30);
		// Three FASTER taps from 1100 stop at 600, the lower end, where the bar's pixel turns near
		// 0xE53935.
		tap(FASTER);
		assertEquals(750, num("geschwindigkeit"));
		tap(FASTER);
		tap(FASTER);
		assertEquals(600, num("geschwindigkeit"));
		frame();
		assertColour(0xE53935, 160, 30);
	}

	@Test
	public void sevenTricksSettleSaveTheAccountsAndDealTheNextGame() throws Exception {
		declareHerzAlone();
		tap(NEIN);
		// Speeds the computers up; then at most 300 frames run until showSiege turns 1, recording
		// whether a winner or loser picture was drawn on the way.
		tap(FASTER);
		boolean result = false;
		for (int i = 0; i < 300 && num("showSiege") == 0; i++) {
			frame();
			result |= flag("drawWinner") || flag("drawLoser");
		}
		assertTrue(result);
		assertEquals(1, num("showSiege"));
		assertEquals(7, num("pStiche") + num("cLStiche") + num("cRStiche"));
		Siege siege = (Siege) get("siege");
		int stock = 0;
		for (int card : stock()) {
			stock += (Integer) Host.call(view, "getCardValue", new Cards(null).getCardName(card));
		}
		// The player declared, so the stock's card values count for the player: spielerPunkte is
		// the tricks' value plus the three stock cards.
		assertEquals(num("pSticheValue") + stock, (int) (Integer) Host.field(siege, "spielerPunkte"));
		// Settling moves points between accounts without creating any, so the three always total
		// 3000 from the starting 1000 each.
		assertEquals(3000, siege.getpKontostand() + siege.getcLKontostand() + siege.getcRKontostand());
		assertNotEquals(1000, siege.getpKontostand());
		assertEquals(String.valueOf(siege.getpKontostand()), read("pKonto"));
		assertEquals(String.valueOf(siege.getcLKontostand()), read("cLKonto"));
		assertEquals(String.valueOf(siege.getcRKontostand()), read("cRKonto"));
		// Closing the accounts after a finished game deals the next one, with the lead moved from
		// seat 0 to 1.
		tap(CLOSE);
		frame();
		assertEquals(0, num("showSiege"));
		assertEquals(1, num("whocomesout"));
		assertDealt();
		// A won game is paid and saved once, not again on each frame of the winner picture.
		Host.set(view, "pStiche", 7);
		Host.set(view, "pSticheValue", 120);
		resolve(1, 2, 0, 0);
		assertTrue(flag("drawWinner"));
		// With the winner picture showing, the saved file is deleted; if the next frame paid out
		// again, it would write pKonto anew.
		host.controller.get().deleteFile("pKonto");
		frame();
		assertFalse(Arrays.asList(host.controller.get().fileList()).contains("pKonto"));
	}

	@Test
	public void moneyButtonShowsTheAccountsMidGameAndReturns() {
		newGame();
		List<String> hand = handNames();
		tap(MONEY);
		frame();
		assertEquals(1, num("showSiege"));
		assertColour(0xFFF8E1, 80, 130);
		// Closing the accounts mid-game returns to the same hand without a deal, unlike closing
		// them after the seventh trick.
		tap(CLOSE);
		frame();
		assertEquals(0, num("showSiege"));
		assertEquals(hand, handNames());
	}

	@Test
	public void gearOpensTheMenuAndContinueReturnsToTheSameHand() {
		newGame();
		List<String> hand = handNames();
		tap(GEAR);
		frame();
		assertTrue(view.getMenue());
		assertColour(0x1B2A4A, 20, 20);
		// From the gear menu, CONTINUE keeps the hand, as the hand names compare equal before and
		// after.
		tap(CONTINUE);
		frame();
		assertFalse(view.getMenue());
		assertEquals(hand, handNames());
	}

	@Test
	public void gearAndNewGameShowTheAdStandIn() {
		newGame();
		assertEquals(0, ShadowToast.shownToastCount());
		tap(GEAR);
		// Under Robolectric the interstitial shows up as a toast with the text "Anzeige"; the gear
		// and New Game each add one.
		assertEquals("Anzeige", ShadowToast.getTextOfLatestToast());
		tap(NEW_GAME);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void pauseStopsTheUpdaterResumeStartsItAndBackOpensTheMenuThenLeaves() throws Exception {
		host.sized();
		host.controller.start().resume();
		waitFor(() -> host.frames > 0);
		tap(NEW_GAME);
		waitFor(() -> flag("haveCards"));
		// Pausing opens the menu and stops the updater. The frame count is read after a 300 ms
		// wait, so a frame still in progress has finished before the check.
		host.controller.pause();
		assertTrue(view.getMenue());
		Thread.sleep(300);
		int frames = host.frames;
		Thread.sleep(300);
		assertEquals(frames, host.frames);
		host.controller.resume();
		waitFor(() -> host.frames > frames + 2);
		tap(CONTINUE);
		assertFalse(view.getMenue());
		// The first back press during a game opens the menu; the second, from the menu, finishes
		// the activity.
		host.controller.get().onBackPressed();
		assertTrue(view.getMenue());
		assertFalse(host.controller.get().isFinishing());
		host.controller.get().onBackPressed();
		assertTrue(host.controller.get().isFinishing());
		host.controller.pause();
	}

	/** First frame, "Neues Spiel", and the frame that deals. */
	private void newGame() {
		view.update();
		tap(NEW_GAME);
		view.update();
	}

	/** The player says ja while both computers pass, and picks herz: the stock is offered. */
	private void declareHerzAlone() {
		newGame();
		tap(JA);
		Host.set(view, "cLWillSpielen", 0);
		Host.set(view, "cRWillSpielen", 0);
		tap(HERZ);
		frame();
	}

	/** Sets the lead and the bids, taps "weiter" for a player at 1, and runs the deciding frame. */
	private void resolve(int lead, int p, int cL, int cR) {
		// colour -1 reopens the choice, and the lead and whose turn are set together so the
		// deciding frame starts from the given seat.
		Host.set(view, "colour", -1);
		Host.set(view, "whocomesout", lead);
		Host.set(view, "whosTurn", lead);
		Host.set(view, "pWillSpielen", p);
		Host.set(view, "cLWillSpielen", cL);
		Host.set(view, "cRWillSpielen", cR);
		if (p == 1) {
			tap(BAR);
		}
		frame();
	}

	/** Plays frames until the first trick is scored; returns its cards in play order. */
	private String[] playTrick() {
		String[] trick = new String[3];
		for (int i = 0; i < 30 && num("pStiche") + num("cLStiche") + num("cRStiche") == 0; i++) {
			// Reads the three middle cards before each frame, because the frame that scores a
			// trick may clear them.
			String[] seats = {player().getMiddleCardName(), left().getMiddleCardName(), right().getMiddleCardName()};
			if (played(seats[0]) && played(seats[1]) && played(seats[2])) {
				for (int k = 0; k < 3; k++) {
					// Turns seat order into play order: with the left computer leading (1), the
					// order is left, right, player.
					trick[k] = seats[(num("whocomesout") + k) % 3];
				}
			}
			frame();
		}
		return trick;
	}

	private static boolean played(String middle) {
		return middle != null && !middle.isEmpty();
	}

	/**
	 * One frame. On the player's turn a finger rests on a playable card while it is drawn, since
	 * the frame waits for it.
	 */
	private void frame() {
		// A card is pressed before update and released after it, because the player's turn waits
		// on a held touch.
		int[] card = playableCard();
		if (card != null) {
			host.touch(MotionEvent.ACTION_DOWN, card[0], card[1]);
		}
		view.update();
		if (card != null) {
			host.touch(MotionEvent.ACTION_UP, card[0], card[1]);
		}
	}

	private int[] playableCard() {
		int stock = num("inStockGeschaut");
		// Returns null unless it is the player's turn to play: not in the menu, cards dealt, a
		// colour chosen, accounts hidden, and the stock either untouched (0) or finished (2).
		if (view.getMenue() || !flag("haveCards") || num("colour") < 0 || num("whosTurn") != 0 || num("showSiege") != 0 || (stock != 0 && stock != 2)) {
			return null;
		}
		int lead = num("whocomesout");
		// Only a computer's lead leaves a card to follow. When the player leads, the empty name
		// leaves ledColour at -1.
		String led = lead == 1 ? left().getMiddleCardName() : lead == 2 ? right().getMiddleCardName() : "";
		int ledColour = -1;
		for (int i = 0; i < SUITS.length; i++) {
			if (played(led) && led.indexOf(SUITS[i]) >= 0) {
				ledColour = i;
			}
		}
		// Allowed is the list findColourCards returns, and an empty list lets any unplayed slot be
		// played.
		List<Integer> allowed = player().findColourCards(ledColour);
		for (int slot = 1; slot <= 7; slot++) {
			if (!(Boolean) Host.field(player(), "middle" + slot) && (allowed.isEmpty() || allowed.contains(Host.field(player(), "card" + slot + "number")))) {
				// Tap point of the first allowed unplayed slot, at its centre: slot 3 is at x =
				// 150, y = 700.
				return new int[] {(slot - 1) * 60 + 30, 700};
			}
		}
		return null;
	}

	private void assertDealt() {
		Set<Integer> cards = new HashSet<Integer>(hand());
		// The computers hold their cards in card6 to card12. With the player's seven that makes
		// 21, and the three stock cards complete 24 distinct cards.
		for (Computer computer : new Computer[] {left(), right()}) {
			cards.addAll(Arrays.asList(computer.getCard6number(), computer.getCard7number(), computer.getCard8number(), computer.getCard9number(), computer.getCard10number(), computer.getCard11number(), computer.getCard12number()));
		}
		assertEquals(21, cards.size());
		for (int card : stock()) {
			cards.add(card);
		}
		assertEquals(24, cards.size());
		for (int card : cards) {
			assertTrue(card >= 1 && card <= 24);
		}
	}

	private void assertColour(int rgb, int x, int y) {
		int pixel = host.screen.getPixel(x, y);
		String message = Integer.toHexString(pixel) + " at " + x + "," + y;
		// Each channel may differ by up to 23 from the expected colour.
		assertTrue(message, Math.abs(Color.red(pixel) - Color.red(rgb)) < 24);
		assertTrue(message, Math.abs(Color.green(pixel) - Color.green(rgb)) < 24);
		assertTrue(message, Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 24);
	}

	private List<Integer> hand() {
		List<Integer> hand = new ArrayList<Integer>();
		for (int slot = 1; slot <= 7; slot++) {
			hand.add((Integer) Host.field(player(), "card" + slot + "number"));
		}
		return hand;
	}

	private List<String> handNames() {
		PlayerCards cards = player();
		return Arrays.asList(cards.getCard1name(), cards.getCard2name(), cards.getCard3name(), cards.getCard4name(), cards.getCard5name(), cards.getCard6name(), cards.getCard7name());
	}

	private int[] stock() {
		// randomCards 0 to 20 are dealt to the hands; 21 to 23 are the stock.
		return Arrays.copyOfRange((int[]) get("randomCards"), 21, 24);
	}

	private void tap(int[] at) {
		host.tap(at[0], at[1]);
	}

	private void write(String file, String text) throws IOException {
		// Mode 0 is private mode, which replaces the file's contents.
		try (FileOutputStream out = host.controller.get().openFileOutput(file, 0)) {
			out.write(text.getBytes());
		}
	}

	private String read(String file) throws IOException {
		try (FileInputStream in = host.controller.get().openFileInput(file)) {
			return new String(in.readAllBytes());
		}
	}

	private void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 polls at 20 ms; the final assertion fails the test if the condition never
		// held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private Object get(String name) {
		return Host.field(view, name);
	}

	private int num(String name) {
		return (Integer) get(name);
	}

	private boolean flag(String name) {
		return (Boolean) get(name);
	}

	private PlayerCards player() {
		return (PlayerCards) get("playerCards");
	}

	private Computer left() {
		return (Computer) get("computerL");
	}

	private Computer right() {
		return (Computer) get("computerR");
	}

	private TarockControl control() {
		return (TarockControl) get("tarockControl");
	}
}
