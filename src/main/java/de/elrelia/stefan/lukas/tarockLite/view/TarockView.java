/*
 * Runs the card game on an Android SurfaceView. surfaceChanged starts the updater held by
 * TarockControl. Each update() call locks the canvas and runs the game steps in a fixed order:
 * setup, dealing, bidding, trick scoring, end-of-game settlement and one seat's card. It then
 * draws the whole screen and posts it. onTouchEvent only writes tap coordinates, answers and
 * flags, which update() reads on its next pass, including while it spins waiting for the human's
 * card. Cards move as int numbers from the shuffled randomCards array into PlayerCards, Computer
 * and TischCards; their string names drive trick and point evaluation, and Siege's account
 * balances are saved to and read from three private files.
 */
package de.elrelia.stefan.lukas.tarockLite.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import de.elrelia.stefan.lukas.tarockLite.R;
import de.elrelia.stefan.lukas.tarockLite.TarockActivity;
import de.elrelia.stefan.lukas.tarockLite.control.Computer;
import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;
import de.elrelia.stefan.lukas.tarockLite.data.Cards;
import de.elrelia.stefan.lukas.tarockLite.data.ColourButtons;
import de.elrelia.stefan.lukas.tarockLite.data.PlayerCards;
import de.elrelia.stefan.lukas.tarockLite.data.ReadonlyTarockData;
import de.elrelia.stefan.lukas.tarockLite.data.Siege;
import de.elrelia.stefan.lukas.tarockLite.data.Soundpool;
import de.elrelia.stefan.lukas.tarockLite.data.TischCards;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Game screen and main loop for a three-seat card game. Seat 0 is the human player, seat 1 the
 * left computer and seat 2 the right computer. update() advances the game and draws one frame.
 * onTouchEvent() feeds taps into the same fields, so most state lives in plain fields shared by
 * the two; those that the wait for a player tap reads are volatile.
 */
public class TarockView extends SurfaceView implements SurfaceHolder.Callback, UpdateableView {
    /**
     * Replaced by surfaceCreated with the holder the system passes in. update() checks that its
     * surface is valid before locking a canvas from it.
     */
    private SurfaceHolder surfaceHolder;
    private TarockActivity activity;
    private Soundpool soundpool;
    private Context context;
    private Paint paint;
    /**
     * Starts true so the first frame builds a Paint. Every surface callback sets it again, so the
     * next frame rebuilds the Paint with text sized to the current canvas height.
     */
    private boolean canvasChanged = true;
    /**
     * Only read in surfaceChanged, where it decides whether the updater in tarockControl is
     * started.
     */
    private boolean first = true;
    /**
     * Turns a card number into the bitmap shown in the middle of the table. It is created once, on
     * the first frame that has a canvas.
     */
    private TischCards tischCards;
    /**
     * The three hands are rebuilt on every deal from slices of randomCards. They are null until
     * the first deal, which is why newGame and the touch handler null-check them.
     */
    private PlayerCards playerCards;
    private Computer computerL;
    private Computer computerR;
    /**
     * Holds the account balances. setGewinn settles a finished game, drawSiege shows the balances,
     * and the balances are persisted by writeToFile and readFromFile.
     */
    private Siege siege;
    /**
     * The shuffled deck as card numbers 1 to 24. Indexes 0-6 go to the player, 7-13 to computerL,
     * 14-20 to computerR, and 21-23 form the stock that is scored for the declarer and can be
     * swapped into the player's hand. A zero slot means "not yet dealt", which makeRandoms relies
     * on.
     */
    private int[] randomCards = new int[24];
    /**
     * Card numbers of the last completed trick in seat order (player, left, right). They are shown
     * when the player taps the leader's trick pile.
     */
    private int[] lastStichCards = new int[3];
    /**
     * member[n-1] is true once card number n has been dealt in the current shuffle. It is cleared
     * by replacing the array in newGame.
     */
    private boolean[] member = new boolean[24];
    long actualTime = System.currentTimeMillis();
    /**
     * Scratch timestamps for the pauses in update(): actualTime2 marks the start and actualTime1
     * is re-read until it is the wanted number of milliseconds later. For example, a 600 ms pause
     * keeps the thread busy until the clock has moved 600 ms.
     */
    private long actualTime1, actualTime2;
    /**
     * All rectangles below are in canvas pixels and are filled by initRects on the first frame.
     * They serve both as draw targets and as tap areas in onTouchEvent.
     */
    private Rect full = new Rect();
    private Rect moneyDst = new Rect();
    private Rect middleDst1 = new Rect(), middleDst2 = new Rect(), middleDst3 = new Rect();
    private Rect pSticheDst = new Rect(), c4lSticheDst = new Rect(), c4rSticheDst = new Rect();
    private Rect winnerDst = new Rect(), loserDst = new Rect();
    private Rect zahnradDst = new Rect(), geldDst = new Rect();
    private Rect jaDst = new Rect(), neinDst = new Rect();
    private Rect cantwort = new Rect(), c4antwort = new Rect();
    private Rect back2Dst = new Rect(), geschwDst = new Rect();
    private Rect spielenDst = new Rect(), cLSpieltDst = new Rect(), cRSpieltDst = new Rect();
    private Rect spielenColourDst = new Rect(), pfeilDst = new Rect();
    private Rect lStich1Dst = new Rect(), lStich2Dst = new Rect(), lStich3Dst = new Rect(), stockDst = new Rect();
    private Rect inStockSchaunDst = new Rect();
    /**
     * middleCard1..3 hold the bitmaps of the cards that seats 0, 1 and 2 put on the table. When
     * all three are non-null the trick is complete and is scored at the start of the next frame.
     */
    private Bitmap geschw, middleCard1, middleCard2, middleCard3;
    private Resources res;
    private Cards cards;
    /**
     * Pause in milliseconds before each computer card. The speed buttons only step it between 600,
     * 750 and 1100.
     */
    private int geschwindigkeit = 750;
    /**
     * colour stays -1 during bidding. Once set, 0-3 stand for herz, eichel, gras and schellen, the
     * same strings passed to tarockControl.setColour and matched inside card names.
     */
    private int colour = -1, actualRandom;
    /**
     * whosTurn is the seat to play next (0 player, 1 left, 2 right). imReturn counts frames that
     * must not block on a player tap; it is decremented at the end of every frame. stich holds the
     * last trick winner relative to the leader.
     */
    private volatile int whosTurn = 0, imReturn, stich;
    /**
     * Tricks won and summed card points per seat for the current game. A game has seven tricks in
     * all, which is the end-of-game test.
     */
    private int pStiche, cLStiche, cRStiche, pSticheValue, cLSticheValue, cRSticheValue;
    /**
     * beerCounter counts frames of the winner picture. showSiege is 1 while the balance screen is
     * shown. whocomesout is the seat leading the current trick, which is also the trick winner
     * after scoring. xCord and yCord are the current touch point, reset to 0 on release.
     */
    private volatile int beerCounter, showSiege, whocomesout = 0, xCord, yCord;
    /**
     * Bidding answers per seat. -1 means not asked yet, 0 no and 1 yes (player only). For the
     * player, 2-5 are the colour buttons from setColour, and a value of at least 2 resolves to
     * colour = value - 2. When bidding is resolved, every seat except the declarer is set to 0, so
     * a value above 1 afterwards marks the declarer.
     */
    private int pWillSpielen = -1, cLWillSpielen = -1, cRWillSpielen = -1;
    /**
     * Card numbers on the table for seats 0, 1 and 2, with 0 meaning no card. They are passed to
     * Computer.move so the computers see the trick so far.
     */
    private int middle1, middle2, middle3;
    /**
     * sorted makes the hands be re-sorted once after the colour is fixed. drawWinner and drawLoser
     * select the end-of-game picture. menue starts true, so the app opens on the main menu.
     */
    private boolean sorted, drawWinner, drawLoser, bilderInitialisiert, menue = true, soundon = true;
    /**
     * These flags are shared with the touch handler. tabchecked ends the wait for the player's
     * card when an interface button was hit. stichDrawn marks that the result picture was shown.
     * gestochen skips one play step right after a trick is scored. keinerSpieltDurchlauf delays
     * the redeal by one frame when nobody plays.
     */
    private volatile boolean siegeGesetzt, tabchecked, showLastStich, stichDrawn, gestochen, keinerSpieltDurchlauf;
    /**
     * firstGame makes the next frame redo layout, object setup and loading of balances. haveCards
     * is true once the current deal exists. infos switches the menu to the help pages.
     */
    private boolean firstGame = true, haveCards, infos;
    /**
     * inStockGeschaut is -1 while the stock question is pending, 0 when play may start without
     * looking, 1 while the stock is open for swapping and 2 after swapping is confirmed. auswahl
     * is the selected stock slot 1-3, or 0 for none. infopage runs from 1 to 6.
     */
    private int inStockGeschaut = -1, auswahl = 0, infopage = 1;

    private final TarockControl tarockControl;
    /**
     * Created on the first frame with the current canvas and paint. Recycled whenever the menu is
     * opened.
     */
    private ColourButtons colourButtons;

    /**
     * Registers this view for surface callbacks and hands itself to tarockControl, so the control
     * object can reach the view. The data parameter is not kept.
     */
    public TarockView(TarockActivity activity, Context context, ReadonlyTarockData data, TarockControl tarockControl, Soundpool soundpool) {
        super(context);
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        res = getResources();
        cards = new Cards(res);
        this.activity = activity;
        this.context = context;
        this.soundpool = soundpool;

        this.tarockControl = tarockControl;
        tarockControl.setTarockView(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder proSurfaceHolder) {
        surfaceHolder = proSurfaceHolder;
        canvasChanged = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        canvasChanged = true;

        // While first is set, every size change asks tarockControl to start its updater.
        if (first) {
            tarockControl.startUpdater();
        } else {
            first = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        canvasChanged = true;
    }

    /**
     * One pass of the game loop. Setup, dealing, bidding and scoring run before the human's move,
     * and drawing runs last, so each posted frame shows the state after every change made in this
     * pass. The canvas stays locked during the pauses and during the wait for a tap, so nothing
     * new appears on screen until the pass ends.
     */
    public void update() {
        Canvas canvas = null;
        // check if the surface is not being deleted
        if (surfaceHolder.getSurface().isValid()) {
            try {
                //lock canvas
                canvas = surfaceHolder.lockCanvas();
                // Text size is one eighteenth of the canvas height; a 1080 px tall canvas gives 60
                // px text.
                if (canvas != null && canvasChanged) {
                    paint = new Paint();
                    paint.setTextSize(canvas.getHeight() / 18);
                    canvasChanged = false;
                }
                // The layout sizes must reach tarockControl before initRects, because initRects
                // reads getxModel/getyModel. siege must exist before readFromFile, or the loaded
                // balances are dropped. Setting firstGame again (new game or continue from the
                // menu) reruns this block and reloads the balances.
                if (canvas != null && firstGame) {
                    tarockControl.setxModel(canvas.getWidth());
                    tarockControl.setyModel(canvas.getHeight());

                    if (tischCards == null) {
                        tischCards = new TischCards(res, tarockControl);
                    }

                    if (colourButtons == null) {
                        colourButtons = new ColourButtons(res, canvas, paint);
                    }
                    initRects(canvas);
                    if (siege == null) {
                        siege = new Siege(res);
                    }
                    readFromFile();
                    firstGame = false;

                    // The speed-control picture is decoded once here. After that, only the speed
                    // buttons in onTouchEvent replace it.
                    if (!bilderInitialisiert) {
                        geschw = shrinkBitmap(R.drawable.geschw2, geschwDst);
                        bilderInitialisiert = true;
                    }
                }
                // Deals once per game, and only outside the menu and the balance screen. haveCards
                // stops a second deal until newGame clears it.
                if (showSiege == 0 && !haveCards && canvas != null && !menue) {
                    makeRandoms();
                    haveCards = true;
                    if (soundon) {
                        soundpool.playSound(context, "mischen");
                    }
                    // Each seat gets seven consecutive card numbers from the shuffle, so the three
                    // hands never share a card and indexes 21-23 are left for the stock.
                    playerCards = new PlayerCards(randomCards[0], randomCards[1], randomCards[2], randomCards[3], randomCards[4], randomCards[5], randomCards[6], canvas, res, paint, tarockControl);
                    computerL = new Computer(true, randomCards[7], randomCards[8], randomCards[9], randomCards[10], randomCards[11], randomCards[12], randomCards[13], canvas, res, paint, tarockControl);
                    computerR = new Computer(false, randomCards[14], randomCards[15], randomCards[16], randomCards[17], randomCards[18], randomCards[19], randomCards[20], canvas, res, paint, tarockControl);
                    playerCards.sortCards();
                    computerL.sortCards();
                    computerR.sortCards();
                }

// computer spielt
                if (showSiege == 0 && haveCards && colour < 0) {
                    if (whocomesout == 0) {
                        // With the player leading, computerL is asked only after the player has
                        // tapped ja or nein.
                        if (pWillSpielen >= 0 && cLWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            // The argument is the number of earlier seats that said yes. Here it
                            // is 0 if the player declined and 1 if the player wants to play.
                            if (pWillSpielen == 0) {
                                if (cLWillSpielen < 0) {
                                    cLWillSpielen = computerL.setColour(0);
                                }
                            } else {
                                if (cLWillSpielen < 0) {
                                    cLWillSpielen = computerL.setColour(1);
                                }
                            }
                        } else if (pWillSpielen >= 0 && cLWillSpielen >= 0 && cRWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            if (pWillSpielen == 0 && cLWillSpielen == 0) {
                                if (cRWillSpielen < 0) {
                                    cRWillSpielen = computerR.setColour(0);
                                }
                            } else if ((pWillSpielen > 0 && cLWillSpielen == 0) || (pWillSpielen == 0 && cLWillSpielen > 0)) {
                                if (cRWillSpielen < 0) {
                                    cRWillSpielen = computerR.setColour(1);
                                }
                            } else if (pWillSpielen > 0 && cLWillSpielen > 0 && cRWillSpielen < 0) {
                                cRWillSpielen = computerR.setColour(2);
                            }
                        } else if ((pWillSpielen == 0 || pWillSpielen > 1) && cLWillSpielen >= 0 && cRWillSpielen >= 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            // bester gewinnt
                            if (pWillSpielen == 2) {
                                if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                    inStockGeschaut = 0;
                                }
                                colour = 0;
                                tarockControl.setColour("herz");
                                cLWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cLWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                pWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cRWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                pWillSpielen = 0;
                                cLWillSpielen = 0;
                            } else if (pWillSpielen >= 2) {
                                // The colour is the player's button value minus 2. For example,
                                // pWillSpielen 4 gives colour 2, gras, and the stock question is
                                // skipped by setting inStockGeschaut to 0.
                                colour = pWillSpielen - 2;
                                if (colour == 0) {
                                    if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                        inStockGeschaut = 0;
                                    }
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                    inStockGeschaut = 0;
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                    inStockGeschaut = 0;
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                    inStockGeschaut = 0;
                                }
                                cLWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cLWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cLWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                pWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cRWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cRWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                cLWillSpielen = 0;
                                pWillSpielen = 0;
                            }
                            // Lets the next two frames draw without stopping at the wait for the
                            // player's card.
                            imReturn = 2;
                        }
                    } else if (whocomesout == 1) {
                        if (cLWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 200)
                                actualTime1 = System.currentTimeMillis();
                            cLWillSpielen = computerL.setColour(0);
                        } else if (cLWillSpielen >= 0 && cRWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            if (cLWillSpielen == 0) {
                                if (cRWillSpielen < 0) {
                                    cRWillSpielen = computerR.setColour(0);
                                }
                            } else {
                                if (cRWillSpielen < 0) {
                                    cRWillSpielen = computerR.setColour(1);
                                }
                            }
                        } else if (cLWillSpielen >= 0 && cRWillSpielen >= 0 && (pWillSpielen == 0 || pWillSpielen > 1 || cLWillSpielen == 2 || cRWillSpielen == 2)) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            // Priority with computerL leading: computerL's 2, then computerR's 2,
                            // then the player's 2, then colours above herz from computerL,
                            // computerR and the player, in that order.
                            if (cLWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                cRWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (cRWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                cLWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (pWillSpielen == 2) {
                                if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                    inStockGeschaut = 0;
                                }
                                colour = 0;
                                tarockControl.setColour("herz");
                                cLWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cLWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cLWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                cRWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (cRWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cRWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                cLWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (pWillSpielen >= 2) {
                                colour = pWillSpielen - 2;
                                if (colour == 0) {
                                    if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                        inStockGeschaut = 0;
                                    }
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    inStockGeschaut = 0;
                                    tarockControl.setColour("eichel");
                                    inStockGeschaut = 0;
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                    inStockGeschaut = 0;
                                } else if (colour == 3) {
                                    inStockGeschaut = 0;
                                    tarockControl.setColour("schellen");
                                }
                                cRWillSpielen = 0;
                                cLWillSpielen = 0;
                            }
                            imReturn = 2;
                        }
                    } else if (whocomesout == 2) {
                        if (cRWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 200)
                                actualTime1 = System.currentTimeMillis();
                            cRWillSpielen = computerR.setColour(0);
                        } else if (cRWillSpielen >= 0 && pWillSpielen >= 0 && cLWillSpielen < 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();

                            if (cRWillSpielen == 0 && pWillSpielen == 0) {
                                if (cLWillSpielen < 0) {
                                    cLWillSpielen = computerL.setColour(0);
                                }
                            } else if ((cRWillSpielen > 0 && pWillSpielen == 0) || (cRWillSpielen == 0 && pWillSpielen > 0)) {
                                if (cLWillSpielen < 0) {
                                    cLWillSpielen = computerL.setColour(1);
                                }
                            } else if (cRWillSpielen > 0 && pWillSpielen > 0 && cLWillSpielen < 0) {
                                cLWillSpielen = computerL.setColour(2);
                            }
                        } else if (cRWillSpielen >= 0 && (pWillSpielen == 0 || pWillSpielen > 1 || cRWillSpielen == 2) && cLWillSpielen >= 0) {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 600)
                                actualTime1 = System.currentTimeMillis();
                            // Priority with computerR leading: computerR's 2, the player's 2,
                            // computerL's 2, then colours above herz from computerR, the player
                            // and computerL, in that order.
                            if (cRWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                cLWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (pWillSpielen == 2) {
                                if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                    inStockGeschaut = 0;
                                }
                                colour = 0;
                                tarockControl.setColour("herz");
                                cLWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cLWillSpielen == 2) {
                                inStockGeschaut = 0;
                                colour = 0;
                                tarockControl.setColour("herz");
                                pWillSpielen = 0;
                                cRWillSpielen = 0;
                            } else if (cRWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cRWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                cLWillSpielen = 0;
                                pWillSpielen = 0;
                            } else if (pWillSpielen >= 2) {
                                colour = pWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                    if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                        inStockGeschaut = 0;
                                    }
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                    inStockGeschaut = 0;
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                    inStockGeschaut = 0;
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                    inStockGeschaut = 0;
                                }
                                cRWillSpielen = 0;
                                cLWillSpielen = 0;
                            } else if (cLWillSpielen >= 2) {
                                inStockGeschaut = 0;
                                colour = cLWillSpielen - 2;
                                if (colour == 0) {
                                    tarockControl.setColour("herz");
                                } else if (colour == 1) {
                                    tarockControl.setColour("eichel");
                                } else if (colour == 2) {
                                    tarockControl.setColour("gras");
                                } else if (colour == 3) {
                                    tarockControl.setColour("schellen");
                                }
                                cRWillSpielen = 0;
                                pWillSpielen = 0;
                            }
                            imReturn = 2;
                        }
                    }
                }

// berechnung
                if (canvas != null) {
                    // A trick is complete when all three middle bitmaps are set. It is scored one
                    // frame after the third card was drawn, and the 1300 ms pause keeps that frame
                    // on screen first.
                    if (showSiege == 0 && middleCard1 != null && middleCard2 != null && middleCard3 != null && !menue) {
                        actualTime1 = System.currentTimeMillis();
                        actualTime2 = System.currentTimeMillis();
                        while ((actualTime1 - actualTime2) < 1300)
                            actualTime1 = System.currentTimeMillis();
                        if (soundon) {
                            soundpool.playSound(context, "stich");
                        }
                        // The finished trick is saved before the middle cards are reset, so the
                        // last-trick view can still show it.
                        lastStichCards[0] = middle1;
                        lastStichCards[1] = middle2;
                        lastStichCards[2] = middle3;
                        showLastStich = false;

                        // p kommt raus
                        if (whocomesout == 0) {
                            stich = -1;
                            // checkStich returns an index in argument order. Because the player
                            // leads, 0, 1 and 2 map straight to player, left and right. All three
                            // cards' points go to the winner, who also leads the next trick.
                            stich = checkStich(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                            if (stich < 0 || stich > 2) {
                                try {
                                    throw new Exception();
                                } catch (Exception e) {
                                }
                            }

                            if (stich == 0) {
                                pStiche++;
                                pSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 0;
                                whosTurn = 0;
                            } else if (stich == 1) {
                                cLStiche++;
                                cLSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 1;
                                whosTurn = 1;
                            } else if (stich == 2) {
                                cRStiche++;
                                cRSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 2;
                                whosTurn = 2;
                            }
                        }

                        // computerL kommt raus
                        else if (whocomesout == 1) {
                            stich = -1;

                            // The arguments are in lead order (left, right, player), so the result
                            // 1 means computerR won and 2 means the player won. For example, a
                            // higher card from the right in the led suit returns 1, and computerR
                            // leads next.
                            stich = checkStich(computerL.getMiddleCardName(), computerR.getMiddleCardName(), playerCards.getMiddleCardName());
                            if (stich < 0 || stich > 2) {
                                try {
                                    throw new Exception();
                                } catch (Exception e) {
                                }
                            }
                            if (stich == 0) {
                                cLStiche++;
                                cLSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 1;
                                whosTurn = 1;
                            } else if (stich == 1) {
                                cRStiche++;
                                cRSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 2;
                                whosTurn = 2;
                            } else if (stich == 2) {
                                pStiche++;
                                pSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 0;
                                whosTurn = 0;
                            }
                        }

                        // computerR kommt raus
                        else if (whocomesout == 2) {
                            stich = -1;

                            // Lead order is right, player, left, so the result 1 is the player and
                            // 2 is computerL.
                            stich = checkStich(computerR.getMiddleCardName(), playerCards.getMiddleCardName(), computerL.getMiddleCardName());
                            if (stich < 0 || stich > 2) {
                                try {
                                    throw new Exception();
                                } catch (Exception e) {
                                }
                            }
                            if (stich == 0) {
                                cRStiche++;
                                cRSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 2;
                                whosTurn = 2;
                            } else if (stich == 1) {
                                pStiche++;
                                pSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 0;
                                whosTurn = 0;
                            } else if (stich == 2) {
                                cLStiche++;
                                cLSticheValue += getAllCardValues(playerCards.getMiddleCardName(), computerL.getMiddleCardName(), computerR.getMiddleCardName());
                                whocomesout = 1;
                                whosTurn = 1;
                            }
                        }
                        // Clears the table in every hand object and frees the three bitmaps, so
                        // the next trick starts with an empty middle and the completion test is
                        // false again.
                        playerCards.resetMiddle();
                        computerL.resetMiddle();
                        computerR.resetMiddle();
                        middleCard1.recycle();
                        middleCard2.recycle();
                        middleCard3.recycle();
                        middleCard1 = null;
                        middleCard2 = null;
                        middleCard3 = null;

                        middle1 = 0;
                        middle2 = 0;
                        middle3 = 0;
                        // imReturn keeps the next two frames from blocking. gestochen skips the
                        // play step once, so the cleared table is posted before the winner's next
                        // card.
                        imReturn = 2;
                        System.gc();
                        gestochen = true;
                    }

                    // If all three seats declined, the first such frame only sets the flag so that
                    // the three "nein" labels get drawn. The following frame waits 300 ms and
                    // deals a new game.
                    if (showSiege == 0 && !menue && haveCards && colour < 0 && (pWillSpielen == 0 && cLWillSpielen == 0 && cRWillSpielen == 0)) {
                        if (!keinerSpieltDurchlauf) {
                            keinerSpieltDurchlauf = true;
                        } else {
                            actualTime1 = System.currentTimeMillis();
                            actualTime2 = System.currentTimeMillis();
                            while ((actualTime1 - actualTime2) < 300)
                                actualTime1 = System.currentTimeMillis();
                            newGame();
                        }
                    }

                    // Seven tricks in all means every card in hand has been played. The first pass
                    // settles the game and chooses the result picture. Once that picture has been
                    // drawn (stichDrawn), a later pass opens the balance screen, pausing 1700 ms
                    // first after a loss so it stays visible.
                    if (showSiege == 0 && !menue && (pStiche + cLStiche + cRStiche == 7)) {
                        if (stichDrawn) {
                            if (drawLoser) {
                                actualTime1 = System.currentTimeMillis();
                                actualTime2 = System.currentTimeMillis();
                                while ((actualTime1 - actualTime2) < 1700)
                                    actualTime1 = System.currentTimeMillis();
                                drawLoser = false;
                            }
                            showSiege = 1;
                        } else {
                            // The three stock cards count for the declarer, whatever they are.
                            int stock = (getCardValue(cards.getCardName(randomCards[21])) + getCardValue(cards.getCardName(randomCards[22])) + getCardValue(cards.getCardName(randomCards[23])));
                            if (siege != null) {
                                // siegeGesetzt makes the settlement and the save happen once per
                                // game. The declarer is the only seat with a value above 1,
                                // because resolution set the others to 0. The final argument is
                                // true only when the player looked into the stock and confirmed
                                // (inStockGeschaut 2).
                                if (!siegeGesetzt) {
                                    if (pWillSpielen > 1) {
                                        if (inStockGeschaut == 2) {
                                            siege.setGewinn(0, (pSticheValue + stock), (cLSticheValue + cRSticheValue), true);
                                            writeToFile();
                                        } else {
                                            siege.setGewinn(0, (pSticheValue + stock), (cLSticheValue + cRSticheValue), false);
                                            writeToFile();
                                        }
                                    } else if (cLWillSpielen > 1) {
                                        siege.setGewinn(1, (cLSticheValue + stock), (pSticheValue + cRSticheValue), false);
                                        writeToFile();
                                    } else if (cRWillSpielen > 1) {
                                        siege.setGewinn(2, (cRSticheValue + stock), (pSticheValue + cLSticheValue), false);
                                        writeToFile();
                                    }
                                    siegeGesetzt = true;
                                } else {
                                    siegeGesetzt = true;
                                }
                            }
                            // The winner picture appears when the player declared and made more
                            // than 60 with the stock, or when a computer declared and made 60 or
                            // less. For example, a player with 55 in tricks and 10 in the stock
                            // has 65, which shows the winner picture. Every other end shows the
                            // loser picture.
                            if ((pWillSpielen > 1 && (pSticheValue + stock) > 60) || (cLWillSpielen > 1 && (cLSticheValue + stock) <= 60) || (cRWillSpielen > 1 && (cRSticheValue + stock) <= 60)) {
                                if (!drawWinner) {
                                    drawWinner = true;
                                }
                            } else {
                                drawLoser = true;
                            }
                        }
                    }

                    // Once the colour is known, the three hands are sorted again, one time per
                    // game.
                    if (!menue && !sorted && colour >= 0) {
                        playerCards.sortCards();
                        computerL.sortCards();
                        computerR.sortCards();
                        sorted = true;
                    }
                    // A button tap from a previous wait is cleared here, so the wait for a card
                    // further down can block again.
                    if (tabchecked) {
                        tabchecked = false;
                    }

                    // Cards are played only outside the menu and the balance screen, and only
                    // after the stock question is settled (0 or 2). Each pass moves exactly one
                    // seat.
                    if (!menue && showSiege == 0 && (inStockGeschaut == 0 || inStockGeschaut == 2)) {
                        if (!gestochen) {
                            if (sorted && colour >= 0) {
                                if (whosTurn == 0 && !drawWinner) {
                                    // The player has to know the suit that was led. It is taken
                                    // from the leader's card name by suit substring, and it stays
                                    // -1 when the player leads or the led card matches no suit.
                                    int firstCardColour = -1;
                                    if (whocomesout == 1) {
                                        if (computerL.getMiddleCardName().indexOf("herz") >= 0) {
                                            firstCardColour = 0;
                                        } else if (computerL.getMiddleCardName().indexOf("eichel") >= 0) {
                                            firstCardColour = 1;
                                        } else if (computerL.getMiddleCardName().indexOf("gras") >= 0) {
                                            firstCardColour = 2;
                                        } else if (computerL.getMiddleCardName().indexOf("schellen") >= 0) {
                                            firstCardColour = 3;
                                        }
                                    } else if (whocomesout == 2) {
                                        if (computerR.getMiddleCardName().indexOf("herz") >= 0) {
                                            firstCardColour = 0;
                                        } else if (computerR.getMiddleCardName().indexOf("eichel") >= 0) {
                                            firstCardColour = 1;
                                        } else if (computerR.getMiddleCardName().indexOf("gras") >= 0) {
                                            firstCardColour = 2;
                                        } else if (computerR.getMiddleCardName().indexOf("schellen") >= 0) {
                                            firstCardColour = 3;
                                        }
                                    }
                                    // Blocks this thread until the player's tap puts a card. The
                                    // loop also ends when the last trick is shown, the balance
                                    // screen opens, a button was tapped or imReturn is above 0.
                                    // Touches with a zero coordinate (after release) are ignored.
                                    while (!showLastStich && showSiege == 0 && !tabchecked && imReturn == 0) {
                                        if (xCord != 0 && yCord != 0) {
                                            playerCards.checkTab(xCord, yCord, firstCardColour);
                                            if (playerCards.isPutCard()) {
                                                tabchecked = true;
                                            }
                                        }
                                    }
                                    tabchecked = false;
                                    if (playerCards.isPutCard()) {
                                        if (soundon) {
                                            soundpool.playSound(context, "karte");
                                        }
                                        // The player's card becomes middle1. The turn passes to
                                        // the left only while the trick is still incomplete;
                                        // otherwise the next pass scores it.
                                        if (middleCard1 == null) {
                                            middle1 = playerCards.getMiddleCardNumber();
                                            middleCard1 = tischCards.getCard(middle1);
                                        }
                                        playerCards.setPutCard(false);
                                        if ((middleCard1 == null || middleCard2 == null || middleCard3 == null)) {
                                            whosTurn = 1;
                                        }
                                    }
                                } else if (whosTurn == 1 && !drawWinner) {
                                    actualTime1 = System.currentTimeMillis();
                                    actualTime2 = System.currentTimeMillis();
                                    while ((actualTime1 - actualTime2) < geschwindigkeit)
                                        actualTime1 = System.currentTimeMillis();
                                    // The table cards are passed in lead order, starting with the
                                    // leader's card. The last argument depends on who declared and
                                    // who led. If computerR declared, it is 1, 3 or 2 for leaders
                                    // 0, 1 and 2; if the player declared, it is 3, 2 or 1; if
                                    // computerL declared itself, it is 0.
                                    if (whocomesout == 0) {
                                        if (cLWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerL.move(middle1, middle2, middle3, 1);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else if (cLWillSpielen == 0 && cRWillSpielen == 0) {
                                            int card = computerL.move(middle1, middle2, middle3, 3);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else {
                                            int card = computerL.move(middle1, middle2, middle3, 0);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        }
                                    } else if (whocomesout == 1) {
                                        if (cLWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerL.move(middle2, middle3, middle1, 3);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else if (cLWillSpielen == 0 && cRWillSpielen == 0) {
                                            int card = computerL.move(middle2, middle3, middle1, 2);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else {
                                            int card = computerL.move(middle2, middle3, middle1, 0);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        }
                                    } else if (whocomesout == 2) {
                                        if (cLWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerL.move(middle3, middle1, middle2, 2);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else if (cLWillSpielen == 0 && cRWillSpielen == 0) {
                                            int card = computerL.move(middle3, middle1, middle2, 1);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        } else {
                                            int card = computerL.move(middle3, middle1, middle2, 0);
                                            middleCard2 = tischCards.getCard(card);
                                            middle2 = card;
                                        }
                                    }
                                    if (soundon) {
                                        soundpool.playSound(context, "karte");
                                    }
                                    if ((middleCard1 == null || middleCard2 == null || middleCard3 == null)) {
                                        whosTurn = 2;
                                    }
                                } else if (whosTurn == 2 && !drawWinner) {
                                    actualTime1 = System.currentTimeMillis();
                                    actualTime2 = System.currentTimeMillis();
                                    while ((actualTime1 - actualTime2) < geschwindigkeit)
                                        actualTime1 = System.currentTimeMillis();
                                    if (whocomesout == 0) {
                                        if (cRWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerR.move(middle1, middle2, middle3, 1);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else if (cRWillSpielen == 0 && cLWillSpielen == 0) {
                                            int card = computerR.move(middle1, middle2, middle3, 2);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else {
                                            int card = computerR.move(middle1, middle2, middle3, 0);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        }
                                    } else if (whocomesout == 1) {
                                        if (cRWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerR.move(middle2, middle3, middle1, 3);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else if (cRWillSpielen == 0 && cLWillSpielen == 0) {
                                            int card = computerR.move(middle2, middle3, middle1, 1);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else {
                                            int card = computerR.move(middle2, middle3, middle1, 0);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        }
                                    } else if (whocomesout == 2) {
                                        if (cRWillSpielen == 0 && pWillSpielen == 0) {
                                            int card = computerR.move(middle3, middle1, middle2, 2);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else if (cRWillSpielen == 0 && cLWillSpielen == 0) {
                                            int card = computerR.move(middle3, middle1, middle2, 3);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        } else {
                                            int card = computerR.move(middle3, middle1, middle2, 0);
                                            middleCard3 = tischCards.getCard(card);
                                            middle3 = card;
                                        }
                                    }
                                    if (soundon) {
                                        soundpool.playSound(context, "karte");
                                    }
                                    // After computerR the turn goes back to the player, unless the
                                    // trick just became complete.
                                    if ((middleCard1 == null || middleCard2 == null || middleCard3 == null)) {
                                        whosTurn = 0;
                                    }
                                }
                            }
                        } else {
                            // Uses up the one skipped step after a trick was scored.
                            gestochen = false;
                        }
                    }

// zeichnen
                    canvas.drawBitmap(shrinkBitmap(R.drawable.oktobertag, back2Dst), null, back2Dst, paint);
                    canvas.drawBitmap(shrinkBitmap(R.drawable.holztischolymp1, full), null, full, paint);
                    // Pile pictures exist only for 1 to 7 tricks, matching drawStiche, which
                    // returns null outside that range.
                    if (!menue && pStiche > 0 && pStiche <= 7) {
                        canvas.drawBitmap(drawStiche(pStiche, 1), null, pSticheDst, paint);
                    }
                    if (!menue && cLStiche > 0 && cLStiche <= 7) {
                        canvas.drawBitmap(drawStiche(cLStiche, 2), null, c4lSticheDst, paint);
                    }
                    if (!menue && cRStiche > 0 && cRStiche <= 7) {
                        canvas.drawBitmap(drawStiche(cRStiche, 3), null, c4rSticheDst, paint);
                    }

                    if (!menue && haveCards) {
                        computerL.drawCards();
                        computerR.drawCards();
                        playerCards.drawCards();
                    }

                    // With sound off, the sound-off menu picture is drawn over the sound-on one
                    // instead of replacing it.
                    if (menue) {
                        if (soundon && !infos) {
                            canvas.drawBitmap(shrinkBitmap(R.drawable.hauptmenuesoundon, full), null, full, paint);
                        } else if (!soundon && !infos) {
                            canvas.drawBitmap(shrinkBitmap(R.drawable.hauptmenuesoundon, full), null, full, paint);
                            canvas.drawBitmap(shrinkBitmap(R.drawable.hauptmenuesoundoff, full), null, full, paint);
                        } else if (infos) {
                            if (infopage == 1) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos1, full), null, full, paint);
                            } else if (infopage == 2) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos2, full), null, full, paint);
                            } else if (infopage == 3) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos3, full), null, full, paint);
                            } else if (infopage == 4) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos4, full), null, full, paint);
                            } else if (infopage == 5) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos5, full), null, full, paint);
                            } else if (infopage == 6) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.infos6, full), null, full, paint);
                            }
                        }
                    }

                    if (!menue) {
                        if (showSiege == 0 && haveCards) {
                            // Shows the face-down stock until it is settled. The ja/nein question
                            // is added only when the player declared herz.
                            if (inStockGeschaut == -1) {
                                canvas.drawBitmap(cards.getCard(80, stockDst), null, stockDst, paint);
                                if (colour == 0 && pWillSpielen == 2) {
                                    canvas.drawBitmap(cards.getCard(90, inStockSchaunDst), null, inStockSchaunDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.ja, jaDst), null, jaDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.nein, neinDst), null, neinDst, paint);
                                }
                            } else if (inStockGeschaut == 1 && colour == 0 && pWillSpielen == 2) {
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(randomCards[21]), lStich1Dst), null, lStich1Dst, paint);
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(randomCards[22]), lStich2Dst), null, lStich2Dst, paint);
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(randomCards[23]), lStich3Dst), null, lStich3Dst, paint);
                                if (auswahl == 1) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.auswahl, lStich1Dst), null, lStich1Dst, paint);
                                } else if (auswahl == 2) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.auswahl, lStich2Dst), null, lStich2Dst, paint);
                                } else if (auswahl == 3) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.auswahl, lStich3Dst), null, lStich3Dst, paint);
                                }
                                canvas.drawBitmap(cards.getCard(91, spielenColourDst), null, spielenColourDst, paint);
                            }
                        }
//spieler spielt, cl spielt, cr spielt
                        if (haveCards && colour < 0) {
                            if (pWillSpielen == 0 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.nein, spielenDst), null, spielenDst, paint);
                            } else if (pWillSpielen == 1 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.ja, spielenDst), null, spielenDst, paint);
                            }

                            if (cLWillSpielen >= 1 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.ichspiele, cLSpieltDst), null, cLSpieltDst, paint);
                            } else if (cLWillSpielen == 0 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.nein, cLSpieltDst), null, cLSpieltDst, paint);
                            }

                            if (cRWillSpielen >= 1 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.ichspiele, cRSpieltDst), null, cRSpieltDst, paint);
                            } else if (cRWillSpielen == 0 && colour < 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.nein, cRSpieltDst), null, cRSpieltDst, paint);
                            }

                            if (whocomesout == 0) {
                                if (pWillSpielen < 0) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.spielen, spielenDst), null, spielenDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.ja, jaDst), null, jaDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.nein, neinDst), null, neinDst, paint);
                                } else if (pWillSpielen == 1 && cLWillSpielen >= 0 && cRWillSpielen >= 0) {
                                    colourButtons.drawButtons(full);
                                    // The weiter button lets the player drop the bid when a
                                    // computer has already bid a colour.
                                    if (cLWillSpielen >= 2 || cRWillSpielen >= 2) {
                                        canvas.drawBitmap(shrinkBitmap(R.drawable.weiter, spielenColourDst), null, spielenColourDst, paint);
                                    }
                                }
                            } else if (whocomesout == 1) {
                                if (pWillSpielen < 0 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.spielen, spielenDst), null, spielenDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.ja, jaDst), null, jaDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.nein, neinDst), null, neinDst, paint);
                                } else if (pWillSpielen == 1 && cLWillSpielen != 2 && cRWillSpielen != 2 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                    colourButtons.drawButtons(full);
                                }
                            } else if (whocomesout == 2) {
                                if (pWillSpielen < 0 && cRWillSpielen >= 0) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.spielen, spielenDst), null, spielenDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.ja, jaDst), null, jaDst, paint);
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.nein, neinDst), null, neinDst, paint);
                                } else if (pWillSpielen == 1 && cRWillSpielen != 2 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                    colourButtons.drawButtons(full);
                                    if (cLWillSpielen >= 2) {
                                        canvas.drawBitmap(shrinkBitmap(R.drawable.weiter, spielenColourDst), null, spielenColourDst, paint);
                                    }
                                }
                            }

                        } else if (haveCards && colour >= 0) {
                            // After bidding, the fixed colour is shown next to the declarer. The
                            // player's badge waits until the stock question is settled.
                            if ((pWillSpielen > 1 && (inStockGeschaut == 0 || inStockGeschaut == 2))) {
                                if (colour == 0) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.herz, spielenColourDst), null, spielenColourDst, paint);
                                } else if (colour == 1) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.eichel, spielenColourDst), null, spielenColourDst, paint);
                                } else if (colour == 2) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.gras, spielenColourDst), null, spielenColourDst, paint);
                                } else if (colour == 3) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.schellen, spielenColourDst), null, spielenColourDst, paint);
                                }
                            } else if (cLWillSpielen > 1) {
                                if (colour == 0) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.herz, cLSpieltDst), null, cLSpieltDst, paint);
                                } else if (colour == 1) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.eichel, cLSpieltDst), null, cLSpieltDst, paint);
                                } else if (colour == 2) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.gras, cLSpieltDst), null, cLSpieltDst, paint);
                                } else if (colour == 3) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.schellen, cLSpieltDst), null, cLSpieltDst, paint);
                                }
                            } else if (cRWillSpielen > 1) {
                                if (colour == 0) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.herz, cRSpieltDst), null, cRSpieltDst, paint);
                                } else if (colour == 1) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.eichel, cRSpieltDst), null, cRSpieltDst, paint);
                                } else if (colour == 2) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.gras, cRSpieltDst), null, cRSpieltDst, paint);
                                } else if (colour == 3) {
                                    canvas.drawBitmap(shrinkBitmap(R.drawable.schellen, cRSpieltDst), null, cRSpieltDst, paint);
                                }
                            }
                        }

                        // The arrow picture shows whose turn it is.
                        if (!menue && colour >= 0 && haveCards) {
                            if (whosTurn == 0) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.u, pfeilDst), null, pfeilDst, paint);
                            } else if (whosTurn == 1) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.l, pfeilDst), null, pfeilDst, paint);
                            } else if (whosTurn == 2) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.r, pfeilDst), null, pfeilDst, paint);
                            }
                        }

                        // Middle cards are drawn starting with the leader's slot, so each later
                        // card overlaps the ones played before it.
                        if (showSiege == 0) {
                            if (!menue && whocomesout == 0) {
                                if (middleCard1 != null) {
                                    canvas.drawBitmap(middleCard1, null, middleDst1, paint);
                                }
                                if (middleCard2 != null) {
                                    canvas.drawBitmap(middleCard2, null, middleDst2, paint);
                                }
                                if (middleCard3 != null) {
                                    canvas.drawBitmap(middleCard3, null, middleDst3, paint);
                                }
                            } else if (!menue && whocomesout == 1) {
                                if (middleCard2 != null) {
                                    canvas.drawBitmap(middleCard2, null, middleDst2, paint);
                                }
                                if (middleCard3 != null) {
                                    canvas.drawBitmap(middleCard3, null, middleDst3, paint);
                                }
                                if (middleCard1 != null) {
                                    canvas.drawBitmap(middleCard1, null, middleDst1, paint);
                                }
                            } else if (!menue && whocomesout == 2) {
                                if (middleCard3 != null) {
                                    canvas.drawBitmap(middleCard3, null, middleDst3, paint);
                                }
                                if (middleCard1 != null) {
                                    canvas.drawBitmap(middleCard1, null, middleDst1, paint);
                                }
                                if (middleCard2 != null) {
                                    canvas.drawBitmap(middleCard2, null, middleDst2, paint);
                                }
                            }
                        }
                        if (showSiege == 0 && !menue) {
                            // The last trick is drawn in seat order across the three slots that
                            // the stock view also uses.
                            if (showLastStich) {
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(lastStichCards[0]), lStich1Dst), null, lStich1Dst, paint);
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(lastStichCards[1]), lStich2Dst), null, lStich2Dst, paint);
                                canvas.drawBitmap(shrinkBitmap(cards.getCardR(lastStichCards[2]), lStich3Dst), null, lStich3Dst, paint);
                            }
                        }
                        // The winner picture stays for ten frames, with the sound on the frame
                        // where beerCounter is 1. After that the code pauses 400 ms and marks the
                        // result as drawn, so the next pass opens the balance screen.
                        if (showSiege == 0 && !menue && drawWinner) {
                            if (soundon && beerCounter == 1) {
                                soundpool.playSound(context, "gewinner");
                            }
                            beerCounter++;
                            if (beerCounter <= 10) {
                                canvas.drawBitmap(shrinkBitmap(R.drawable.gwunna, winnerDst), null, winnerDst, paint);
                            } else {
                                actualTime1 = System.currentTimeMillis();
                                actualTime2 = System.currentTimeMillis();
                                while ((actualTime1 - actualTime2) < 400)
                                    actualTime1 = System.currentTimeMillis();
                                stichDrawn = true;
                                drawWinner = false;
                            }
                        }
                        // The loser picture is drawn once and marks the result as drawn. The next
                        // pass holds it for 1700 ms before switching to the balances.
                        if (showSiege == 0 && !menue && drawLoser) {
                            canvas.drawBitmap(shrinkBitmap(R.drawable.verloren, loserDst), null, loserDst, paint);
                            stichDrawn = true;
                        }
                        if (!menue && showSiege == 1) {
                            if (siege != null) {
                                siege.drawSiege(canvas, paint, moneyDst);
                            }
                        }

                        canvas.drawBitmap(shrinkBitmap(R.drawable.zahnrad, zahnradDst), null, zahnradDst, paint);
                        if (!menue && showSiege == 0) {
                            canvas.drawBitmap(geschw, null, geschwDst, paint);
                            canvas.drawBitmap(shrinkBitmap(R.drawable.geld, geldDst), null, geldDst, paint);
                        }
                        // Counts down the frames that may not block on a player tap.
                        if (imReturn > 0) {
                            imReturn--;
                        }
                    }
                }
            } finally {
                // The canvas is posted even if drawing threw, so the surface is not left locked.
                if (canvas != null) {
                    //endlich lass los...
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Picks the pile picture for a seat and a trick count, scaled to that seat's pile rectangle.
     * player is 1-3 here, not the 0-2 seat index. Counts outside 1-7 return null.
     */
    private Bitmap drawStiche(int stiche, int player) {
        if (player == 1) {
            if (stiche == 1) {
                return shrinkBitmap(R.drawable.einstichp, pSticheDst);
            } else if (stiche == 2) {
                return shrinkBitmap(R.drawable.zweistichp, pSticheDst);
            } else if (stiche == 3) {
                return shrinkBitmap(R.drawable.dreistichp, pSticheDst);
            } else if (stiche == 4) {
                return shrinkBitmap(R.drawable.vierstichp, pSticheDst);
            } else if (stiche == 5) {
                return shrinkBitmap(R.drawable.fuenfstichp, pSticheDst);
            } else if (stiche == 6) {
                return shrinkBitmap(R.drawable.sechsstichp, pSticheDst);
            } else if (stiche == 7) {
                return shrinkBitmap(R.drawable.siebenstichp, pSticheDst);
            }
        } else if (player == 2) {
            if (stiche == 1) {
                return shrinkBitmap(R.drawable.einstichcl4, c4lSticheDst);
            } else if (stiche == 2) {
                return shrinkBitmap(R.drawable.zweistichcl4, c4lSticheDst);
            } else if (stiche == 3) {
                return shrinkBitmap(R.drawable.dreistichcl4, c4lSticheDst);
            } else if (stiche == 4) {
                return shrinkBitmap(R.drawable.vierstichcl4, c4lSticheDst);
            } else if (stiche == 5) {
                return shrinkBitmap(R.drawable.fuenfstichcl4, c4lSticheDst);
            } else if (stiche == 6) {
                return shrinkBitmap(R.drawable.sechsstichcl4, c4lSticheDst);
            } else if (stiche == 7) {
                return shrinkBitmap(R.drawable.siebenstichcl4, c4lSticheDst);
            }
        } else if (player == 3) {
            if (stiche == 1) {
                return shrinkBitmap(R.drawable.einstichcr4, c4rSticheDst);
            } else if (stiche == 2) {
                return shrinkBitmap(R.drawable.zweistichcr4, c4rSticheDst);
            } else if (stiche == 3) {
                return shrinkBitmap(R.drawable.dreistichcr4, c4rSticheDst);
            } else if (stiche == 4) {
                return shrinkBitmap(R.drawable.vierstichcr4, c4rSticheDst);
            } else if (stiche == 5) {
                return shrinkBitmap(R.drawable.fuenfstichcr4, c4rSticheDst);
            } else if (stiche == 6) {
                return shrinkBitmap(R.drawable.sechsstichcr4, c4rSticheDst);
            } else if (stiche == 7) {
                return shrinkBitmap(R.drawable.siebenstichcr4, c4rSticheDst);
            }
        }
        return null;
    }

    /**
     * Compares two cards by name, with card1 played first. It returns 0 if card1 stays ahead, 1 if
     * card2 beats it and -1 if either name is null.
     */
    private int checkStich(String card1, String card2) {
        int c1Colour = 0, c1Trumpf = 0, c1Rank = 0;
        int c2Colour = 0, c2Trumpf = 0, c2Rank = 0;
        if (card1 != null && card2 != null) {
            // A card is trump when its name contains the current colour string from tarockControl.
            String Colour = tarockControl.getColour();
            if (card1.indexOf(Colour) >= 0) {
                c1Trumpf = 1;
            }
            if (card2.indexOf(Colour) >= 0) {
                c2Trumpf = 1;
            }
            // Suit and rank come from substrings of the card name. Rank runs from ass 6 down to
            // neuner 1, and a name matching none of them counts as 0.
            if (card1.indexOf("eichel") >= 0) {
                c1Colour = 1;
            } else if (card1.indexOf("gras") >= 0) {
                c1Colour = 2;
            } else if (card1.indexOf("herz") >= 0) {
                c1Colour = 0;
            } else if (card1.indexOf("schellen") >= 0) {
                c1Colour = 3;
            }
            if (card2.indexOf("eichel") >= 0) {
                c2Colour = 1;
            } else if (card2.indexOf("gras") >= 0) {
                c2Colour = 2;
            } else if (card2.indexOf("herz") >= 0) {
                c2Colour = 0;
            } else if (card2.indexOf("schellen") >= 0) {
                c2Colour = 3;
            }
            if (card1.indexOf("ass") >= 0) {
                c1Rank = 6;
            } else if (card1.indexOf("zehner") >= 0) {
                c1Rank = 5;
            } else if (card1.indexOf("koenig") >= 0) {
                c1Rank = 4;
            } else if (card1.indexOf("ober") >= 0) {
                c1Rank = 3;
            } else if (card1.indexOf("unter") >= 0) {
                c1Rank = 2;
            } else if (card1.indexOf("neuner") >= 0) {
                c1Rank = 1;
            }
            if (card2.indexOf("ass") >= 0) {
                c2Rank = 6;
            } else if (card2.indexOf("zehner") >= 0) {
                c2Rank = 5;
            } else if (card2.indexOf("koenig") >= 0) {
                c2Rank = 4;
            } else if (card2.indexOf("ober") >= 0) {
                c2Rank = 3;
            } else if (card2.indexOf("unter") >= 0) {
                c2Rank = 2;
            } else if (card2.indexOf("neuner") >= 0) {
                c2Rank = 1;
            }
            // Trump beats non-trump. If both cards are trump or both are not, card2 wins only with
            // the same suit and a strictly higher rank. For example, with gras as trump, herz
            // koenig against gras neuner returns 1; herz zehner against herz ass also returns 1;
            // and a different non-trump suit returns 0.
            if (c1Trumpf > c2Trumpf) {
                return 0;
            } else if (c1Trumpf < c2Trumpf) {
                return 1;
            } else if (c1Trumpf == c2Trumpf) {
                if (c1Colour == c2Colour) {
                    if (c2Rank > c1Rank) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Runs a knockout in lead order. The better of card1 and card2 is then compared with card3, so
     * on equal standing the earlier card keeps the trick. It returns the winner's position 0-2, or
     * -1 if any name is null.
     */
    private int checkStich(String card1, String card2, String card3) {
        int winner;
        if (card1 != null && card2 != null && card3 != null) {
            if (checkStich(card1, card2) == 0) {
                if (checkStich(card1, card3) == 0) {
                    winner = 0;
                } else {
                    winner = 2;
                }
            } else {
                if (checkStich(card2, card3) == 0) {
                    winner = 1;
                } else {
                    winner = 2;
                }
            }
        } else {
            winner = -1;
        }
        return winner;
    }

    /**
     * Sets every rectangle from the canvas size and the tarockControl model values. It must run
     * after setxModel/setyModel. Several boxes copy edges from ones set earlier, so the order of
     * the blocks matters.
     */
    private void initRects(Canvas canvas) {
        full.left = 0;
        full.top = 0;
        full.right = canvas.getWidth();
        full.bottom = canvas.getHeight();

        // An inset frame, two thirds of a model unit from each edge, in which drawSiege draws the
        // balances.
        moneyDst.top = tarockControl.getyModel() * 2 / 3;
        moneyDst.bottom = canvas.getHeight() - tarockControl.getyModel() * 2 / 3;
        moneyDst.left = tarockControl.getxModel() * 2 / 3;
        moneyDst.right = canvas.getWidth() - tarockControl.getxModel() * 2 / 3;

        back2Dst.left = 0;
        back2Dst.top = 0;
        back2Dst.right = full.right;
        back2Dst.bottom = tarockControl.getyModel() + tarockControl.getyModel() / 20;

        loserDst.top = tarockControl.getyModel() * 2 + (tarockControl.getyModel() / 11);
        loserDst.bottom = loserDst.top + ((tarockControl.getyModel() * 7) / 10);
        loserDst.left = tarockControl.getxModel() / 2;
        loserDst.right = loserDst.left + tarockControl.getxModel() * 4;

        winnerDst.top = (tarockControl.getyModel() * 4) / 3;
        winnerDst.bottom = full.bottom;
        winnerDst.left = full.left;
        winnerDst.right = full.right;
        pSticheDst.top = (tarockControl.getyModel() * 14) / 5 - tarockControl.getyModel() / 16;
        pSticheDst.left = tarockControl.getxModel() * 3 + tarockControl.getxModel() / 6;
        pSticheDst.bottom = pSticheDst.top + (tarockControl.getyModel() * 15) / 12;
        pSticheDst.right = full.right + tarockControl.getxModel();

        c4lSticheDst.top = tarockControl.getyModel() + tarockControl.getyModel() / 6;
        // The left pile starts at a negative x, so part of it lies off screen.
        c4lSticheDst.left = (-3 * tarockControl.getxModel()) / 4;
        c4lSticheDst.bottom = c4lSticheDst.top + tarockControl.getyModel();
        c4lSticheDst.right = (5 * tarockControl.getxModel()) / 4;

        c4rSticheDst.top = c4lSticheDst.top;
        // The right pile mirrors the left one about the canvas's vertical centre. For example, on
        // a 500 px canvas with a left pile ending at 125, the right pile starts at 375.
        c4rSticheDst.left = canvas.getWidth() - c4lSticheDst.right;
        c4rSticheDst.bottom = c4lSticheDst.bottom;
        c4rSticheDst.right = canvas.getWidth() + (3 * tarockControl.getxModel()) / 4;

        // The three table slots overlap. Slot 2 sits a third unit further left and higher, slot 3
        // a third unit further right, and slot 1 is a little larger than the other two.
        middleDst1.left = canvas.getWidth() / 2 - (tarockControl.getxModel() * 5) / 4 - (tarockControl.getxModel() / 10) - (tarockControl.getxModel() / 8);
        middleDst1.top = canvas.getHeight() / 2 - tarockControl.getyModel() / 2 - tarockControl.getyModel() / 8;
        middleDst1.right = middleDst1.left + ((19 * tarockControl.getxModel()) / 8) + (tarockControl.getxModel() / 8);
        middleDst1.bottom = middleDst1.top + (7 * tarockControl.getyModel()) / 6 + (tarockControl.getyModel() / 8);

        middleDst2.left = middleDst1.left - (tarockControl.getxModel() / 3);
        middleDst2.top = middleDst1.top - (tarockControl.getyModel() / 3) + (tarockControl.getyModel() / 10);
        middleDst2.right = middleDst2.left + ((19 * tarockControl.getxModel()) / 8);
        middleDst2.bottom = middleDst2.top + (7 * tarockControl.getyModel()) / 6;

        middleDst3.top = middleDst2.top - tarockControl.getyModel() / 10;
        middleDst3.right = middleDst1.right + (tarockControl.getxModel() / 3);
        middleDst3.left = middleDst3.right - ((19 * tarockControl.getxModel()) / 8);
        middleDst3.bottom = middleDst3.top + (7 * tarockControl.getyModel()) / 6 - (tarockControl.getyModel() / 8);

        cantwort.top = tarockControl.getyModel() + tarockControl.getyModel() / 6;
        cantwort.bottom = cantwort.top + tarockControl.getyModel() / 4;
        cantwort.left = canvas.getWidth() / 2 - tarockControl.getxModel() / 3;
        cantwort.right = cantwort.left + 2 * tarockControl.getxModel() / 3;

        c4antwort.top = tarockControl.getyModel() + tarockControl.getyModel() / 2;
        c4antwort.bottom = c4antwort.top + tarockControl.getyModel() / 4;
        c4antwort.left = canvas.getWidth() / 2 - tarockControl.getxModel() / 3;
        c4antwort.right = c4antwort.left + 2 * tarockControl.getxModel() / 3;

        // ja and nein sit on one row, a quarter unit either side of the centre line, each two
        // thirds of a unit wide.
        jaDst.top = 4 * tarockControl.getyModel() - 3 * tarockControl.getyModel() / 4;
        jaDst.bottom = jaDst.top + tarockControl.getyModel() / 4;
        jaDst.right = canvas.getWidth() / 2 - tarockControl.getxModel() / 4;
        jaDst.left = jaDst.right - tarockControl.getxModel() * 2 / 3;

        neinDst.top = 4 * tarockControl.getyModel() - 3 * tarockControl.getyModel() / 4;
        neinDst.bottom = jaDst.top + tarockControl.getyModel() / 4;
        neinDst.left = canvas.getWidth() / 2 + tarockControl.getxModel() / 4;
        neinDst.right = neinDst.left + tarockControl.getxModel() * 2 / 3;

        // The gear button is a square in the top-right corner; its height is set equal to its
        // width. The money button copies that size into the top-left corner.
        zahnradDst.top = tarockControl.getyModel() / 40;
        zahnradDst.left = (35 * tarockControl.getxModel()) / 8;
        zahnradDst.right = full.right - zahnradDst.top;
        zahnradDst.bottom = zahnradDst.top + (zahnradDst.right - zahnradDst.left);

        geldDst.top = zahnradDst.top;
        geldDst.bottom = zahnradDst.bottom;
        geldDst.left = zahnradDst.top;
        geldDst.right = geldDst.left + (geldDst.bottom - geldDst.top);

        // The speed control spans the top middle. onTouchEvent treats its first and last model
        // unit as the slower and faster buttons.
        geschwDst.top = tarockControl.getyModel() / 20;
        geschwDst.bottom = geschwDst.top + tarockControl.getyModel() / 3;
        geschwDst.left = (tarockControl.getxModel() * 3) / 2;
        geschwDst.right = canvas.getWidth() - (tarockControl.getxModel() * 3) / 2;

        spielenDst.top = 3 * tarockControl.getyModel() - tarockControl.getyModel() / 10;
        spielenDst.bottom = spielenDst.top + (tarockControl.getyModel() / 4);
        spielenDst.left = canvas.getWidth() / 2 - tarockControl.getxModel() / 2;
        spielenDst.right = spielenDst.left + (tarockControl.getxModel());

        spielenColourDst.top = 3 * tarockControl.getyModel() + (3 * tarockControl.getyModel()) / 10;
        spielenColourDst.bottom = spielenColourDst.top + (tarockControl.getyModel() / 4);
        spielenColourDst.left = canvas.getWidth() / 2 - tarockControl.getxModel() / 2;
        spielenColourDst.right = spielenColourDst.left + (tarockControl.getxModel());

        cLSpieltDst.top = tarockControl.getyModel() + tarockControl.getyModel() / 4;
        cLSpieltDst.bottom = cLSpieltDst.top + tarockControl.getyModel() / 4;
        cLSpieltDst.left = tarockControl.getxModel() / 2;
        cLSpieltDst.right = cLSpieltDst.left + tarockControl.getxModel();

        cRSpieltDst.top = tarockControl.getyModel() + (tarockControl.getyModel() / 4);
        cRSpieltDst.bottom = cRSpieltDst.top + (tarockControl.getyModel() / 4);
        cRSpieltDst.right = (tarockControl.getxModel() * 5) - (tarockControl.getxModel() / 2);
        cRSpieltDst.left = cRSpieltDst.right - tarockControl.getxModel();

        // The turn arrow is a square of 0.6 units, centred horizontally and shifted right by one
        // thirteenth of a unit.
        pfeilDst.top = (43 * tarockControl.getyModel()) / 40;
        pfeilDst.bottom = pfeilDst.top + (tarockControl.getyModel() * 6) / 10;
        pfeilDst.left = canvas.getWidth() / 2 - (pfeilDst.bottom - pfeilDst.top) / 2 + tarockControl.getxModel() / 13;
        pfeilDst.right = canvas.getWidth() / 2 + (pfeilDst.bottom - pfeilDst.top) / 2 + tarockControl.getxModel() / 13;

        // Three adjacent boxes, each one unit wide, starting one unit from the left edge. For
        // example, with a unit of 100 px they cover x 100-200, 200-300 and 300-400. They show both
        // the last trick and the stock.
        lStich1Dst.top = tarockControl.getyModel() * 2;
        lStich1Dst.bottom = lStich1Dst.top + tarockControl.getyModel();
        lStich2Dst.top = lStich1Dst.top;
        lStich3Dst.top = lStich1Dst.top;
        lStich2Dst.bottom = lStich1Dst.bottom;
        lStich3Dst.bottom = lStich1Dst.bottom;

        lStich1Dst.left = tarockControl.getxModel();
        lStich1Dst.right = lStich1Dst.left + tarockControl.getxModel();
        lStich2Dst.left = lStich1Dst.right;
        lStich2Dst.right = lStich2Dst.left + tarockControl.getxModel();
        lStich3Dst.left = lStich2Dst.right;
        lStich3Dst.right = lStich3Dst.left + tarockControl.getxModel();

        stockDst.top = (7 * tarockControl.getyModel()) / 4;
        stockDst.bottom = 3 * tarockControl.getyModel();
        stockDst.left = tarockControl.getxModel();
        stockDst.right = stockDst.left + 3 * tarockControl.getxModel();

        // The stock question bar lies on the spielen row and spans from the left edge of ja to the
        // right edge of nein.
        inStockSchaunDst.top = spielenDst.top;
        inStockSchaunDst.bottom = spielenDst.bottom;
        inStockSchaunDst.left = jaDst.left;
        inStockSchaunDst.right = neinDst.right;
    }

    /**
     * Resets all per-game state for the next deal. The leader rotates with the game count; for
     * example, a count of 4 gives 4 % 3 = 1, so computerL leads. The game count is raised first,
     * so the new count sets the leader.
     */
    private void newGame() {
        tarockControl.setNumberOfGamesUp();
        if (tarockControl.getNumberOfGames() % 3 == 0) {
            whocomesout = 0;
            whosTurn = 0;
        } else if (tarockControl.getNumberOfGames() % 3 == 1) {
            whocomesout = 1;
            whosTurn = 1;
        } else if (tarockControl.getNumberOfGames() % 3 == 2) {
            whocomesout = 2;
            whosTurn = 2;
        }
        drawLoser = false;
        drawWinner = false;
        stichDrawn = false;
        sorted = false;
        haveCards = false;
        gestochen = false;
        tabchecked = false;

        if (middleCard1 != null) {
            middleCard1.recycle();
        }
        if (middleCard2 != null) {
            middleCard2.recycle();
        }
        if (middleCard3 != null) {
            middleCard3.recycle();
        }
        middleCard1 = null;
        middleCard2 = null;
        middleCard3 = null;

        middle1 = 0;
        middle2 = 0;
        middle3 = 0;
        colour = -1;
        beerCounter = 0;
        pStiche = 0;
        cLStiche = 0;
        cRStiche = 0;
        pWillSpielen = -1;
        cLWillSpielen = -1;
        cRWillSpielen = -1;
        pSticheValue = 0;
        cLSticheValue = 0;
        cRSticheValue = 0;
        showSiege = 0;
        showLastStich = false;
        siegeGesetzt = false;
        inStockGeschaut = -1;
        auswahl = 0;

        if (siege != null) {
            siege.reset();
        }
        keinerSpieltDurchlauf = false;

        // The hand objects are kept but emptied, so the next deal in update() can replace them.
        if (playerCards != null) {
            playerCards.resetPosition();
            playerCards.resetMiddle();
        }
        if (computerL != null) {
            computerL.resetPosition();
            computerL.resetMiddle();
        }
        if (computerR != null) {
            computerR.resetPosition();
            computerR.resetMiddle();
        }
        // A fresh member array and a randomCards array of zeros are both needed, because
        // makeRandoms only fills zero slots and skips used numbers.
        member = new boolean[24];
        lastStichCards = new int[3];
        for (int i = 0; i < randomCards.length; i++) {
            randomCards[i] = 0;
        }
        activity.showad();
        System.gc();
    }

    /**
     * Lets callers check whether the main menu is showing.
     */
    public boolean getMenue() {
        return menue;
    }

    /**
     * Runs for every touch. It records the point first, so the card wait in update() sees the
     * coordinates of a held finger. Button actions fire only on ACTION_DOWN.
     */
    public boolean onTouchEvent(MotionEvent event) {
        xCord = (int) event.getX();
        yCord = (int) event.getY();
        // On release the point goes back to 0/0. The wait loop ignores that point, so a card is
        // chosen only while the finger is down.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            xCord = 0;
            yCord = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Gear tap: opens the menu, sets tabchecked to release a waiting frame, and frees the
            // colour buttons and the player's hand.
            if (!menue && yCord < zahnradDst.bottom && xCord > zahnradDst.left) {
                activity.showad();
                tabchecked = true;
                menue = true;
                if (colourButtons != null) {
                    colourButtons.recycle();
                }
                if (playerCards != null) {
                    playerCards.recycle();
                }
                System.gc();
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            } else if (!menue && yCord < geldDst.bottom && xCord < geldDst.right) {
                showSiege = 1;
                System.gc();
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            } else if (showSiege == 0 && !menue && yCord < geschwDst.bottom && xCord > geschwDst.left && xCord < (geschwDst.left + tarockControl.getxModel())) {
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
                if (geschwindigkeit == 750) {
                    geschwindigkeit = 1100;
                    geschw = shrinkBitmap(R.drawable.geschw1, geschwDst);
                } else if (geschwindigkeit == 600) {
                    geschwindigkeit = 750;
                    geschw = shrinkBitmap(R.drawable.geschw2, geschwDst);
                }
                tabchecked = true;
                System.gc();
            } else if (showSiege == 0 && !menue && yCord < geschwDst.bottom && xCord > geschwDst.right - tarockControl.getxModel() && xCord < geschwDst.right) {
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
                if (geschwindigkeit == 1100) {
                    geschwindigkeit = 750;
                    geschw = shrinkBitmap(R.drawable.geschw2, geschwDst);
                } else if (geschwindigkeit == 750) {
                    geschwindigkeit = 600;
                    geschw = shrinkBitmap(R.drawable.geschw3, geschwDst);
                }
                tabchecked = true;
                System.gc();
            }
            // The main menu has four horizontal bands between x = 1 and x = 4 units: new game,
            // continue, sound toggle and help.
            if (menue && !infos) {
                if (xCord > tarockControl.getxModel() && xCord < tarockControl.getxModel() * 4) {
                    // New game: since firstGame is set before writeToFile, all three balances are
                    // saved as 1000. A running deal is reset, the player leads and the game count
                    // restarts.
                    if (yCord > tarockControl.getyModel() * 13 / 10 && yCord < tarockControl.getyModel() * 18 / 10) {
                        firstGame = true;
                        writeToFile();
                        if (playerCards != null) {
                            newGame();
                        }
                        whosTurn = 0;
                        whocomesout = 0;
                        tarockControl.resetNumberOfGames();
                        menue = false;
                        if (soundon) {
                            soundpool.playSound(context, "click");
                        }
                    } else if (yCord > tarockControl.getyModel() * 19 / 9 && yCord < tarockControl.getyModel() * 8 / 3) {
                        readFromFile();
                        firstGame = true;
                        imReturn = 2;
                        menue = false;
                        if (soundon) {
                            soundpool.playSound(context, "click");
                        }
                    } else if (yCord > tarockControl.getyModel() * 26 / 9 && yCord < tarockControl.getyModel() * 10 / 3) {
                        if (soundon) {
                            soundon = false;
                        } else {
                            soundon = true;
                        }
                        // The click here plays whatever the new sound setting is.
                        soundpool.playSound(context, "click");
                    } else if (yCord > tarockControl.getyModel() * 11 / 3 && yCord < tarockControl.getyModel() * 17 / 4) {
                        infos = true;
                        if (soundon) {
                            soundpool.playSound(context, "click");
                        }
                    }
                }
            } else if (menue && infos) {
                if (yCord > tarockControl.getyModel() * 4 && yCord < tarockControl.getyModel() * 14 / 3) {
                    if (xCord > tarockControl.getxModel() * 2 && xCord < tarockControl.getxModel() * 3) {
                        infos = false;
                        infopage = 1;
                        if (soundon) {
                            soundpool.playSound(context, "click");
                        }
                    } else if (infopage == 1) {
                        if (xCord > tarockControl.getxModel() * 17 / 5 && xCord < tarockControl.getxModel() * 4) {
                            infopage++;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        }
                    } else if (infopage == 2 || infopage == 3 || infopage == 4 || infopage == 5) {
                        if (xCord > tarockControl.getxModel() * 17 / 5 && xCord < tarockControl.getxModel() * 4) {
                            infopage++;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else if (xCord > tarockControl.getxModel() && xCord < tarockControl.getxModel() * 8 / 5) {
                            infopage--;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        }
                    } else if (infopage == 6) {
                        if (xCord > tarockControl.getxModel() && xCord < tarockControl.getxModel() * 8 / 5) {
                            infopage--;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        }
                    }
                }
            } else if (!menue) {
                // A tap on the band near the bottom closes the balance screen. If all seven tricks
                // are played, it also deals the next game.
                if (showSiege > 0) {
                    if (yCord > tarockControl.getyModel() * 19 / 5 && yCord < tarockControl.getyModel() * 21 / 5 && xCord > tarockControl.getxModel() * 3 / 4 && xCord < tarockControl.getxModel() * 17 / 4) {
                        if (soundon) {
                            soundpool.playSound(context, "click");
                        }
                        if (showSiege == 1) {
                            showSiege = 0;
                            if (pStiche + cLStiche + cRStiche == 7) {
                                newGame();
                            }
                            imReturn = 2;
                        }
                    }
                } else {
                    // The stock question: ja opens the stock for swapping, nein starts play
                    // without it.
                    if (inStockGeschaut == -1 && colour == 0 && pWillSpielen == 2) {
                        if (xCord >= jaDst.left && xCord <= jaDst.right && yCord >= jaDst.top && yCord <= jaDst.bottom) {
                            inStockGeschaut = 1;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else if (xCord >= neinDst.left && xCord <= neinDst.right && yCord >= neinDst.top && yCord <= neinDst.bottom) {
                            inStockGeschaut = 0;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        }
                    } else if (inStockGeschaut == 1 && colour == 0 && pWillSpielen == 2) {
                        if (xCord >= spielenColourDst.left && xCord <= spielenColourDst.right && yCord >= spielenColourDst.top && yCord <= spielenColourDst.bottom) {
                            inStockGeschaut = 2;
                            imReturn = 2;
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else if (xCord >= lStich1Dst.left && xCord <= lStich1Dst.right && yCord >= lStich1Dst.top && yCord <= lStich1Dst.bottom) {
                            if (auswahl == 1) {
                                auswahl = 0;
                            } else {
                                auswahl = 1;
                            }
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else if (xCord >= lStich2Dst.left && xCord <= lStich2Dst.right && yCord >= lStich2Dst.top && yCord <= lStich2Dst.bottom) {
                            if (auswahl == 2) {
                                auswahl = 0;
                            } else {
                                auswahl = 2;
                            }
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else if (xCord >= lStich3Dst.left && xCord <= lStich3Dst.right && yCord >= lStich3Dst.top && yCord <= lStich3Dst.bottom) {
                            if (auswahl == 3) {
                                auswahl = 0;
                            } else {
                                auswahl = 3;
                            }
                            if (soundon) {
                                soundpool.playSound(context, "click");
                            }
                        } else {
                            // Any other tap with a slot selected tries to swap. changeCard returns
                            // the card number given up, or a negative value if the tap hit no
                            // card. That card goes into the stock slot, so randomCards[21-23]
                            // always hold the current stock for scoring.
                            if (auswahl != 0) {
                                if (playerCards != null) {
                                    int changed = 0;
                                    if (auswahl == 1) {
                                        changed = playerCards.changeCard(xCord, yCord, randomCards[21]);
                                    } else if (auswahl == 2) {
                                        changed = playerCards.changeCard(xCord, yCord, randomCards[22]);
                                    } else if (auswahl == 3) {
                                        changed = playerCards.changeCard(xCord, yCord, randomCards[23]);
                                    }
                                    if (changed >= 0) {
                                        if (auswahl == 1) {
                                            randomCards[21] = changed;
                                            auswahl = 0;
                                        } else if (auswahl == 2) {
                                            randomCards[22] = changed;
                                            auswahl = 0;
                                        } else if (auswahl == 3) {
                                            randomCards[23] = changed;
                                            auswahl = 0;
                                        }
                                        if (soundon) {
                                            soundpool.playSound(context, "click");
                                        }
                                        playerCards.sortCards();
                                    }
                                }
                            }
                        }
                    }
                    // A tap on the last-trick area hides it and lets two frames draw.
                    if (xCord > lStich1Dst.left && xCord < lStich3Dst.right && yCord > lStich1Dst.top && yCord < lStich1Dst.bottom) {
                        showLastStich = false;
                        imReturn = 2;
                    }
                    // Tapping the pile of the seat that won the last trick toggles the view of
                    // that trick. Showing it also ends the wait for a card, because the wait loop
                    // stops while showLastStich is true.
                    if ((pStiche > 0 || cLStiche > 0 || cRStiche > 0) &&
                            (
                                    (whocomesout == 0 && (xCord > pSticheDst.left && yCord > pSticheDst.top && yCord < tarockControl.getyModel() * 4 - (tarockControl.getyModel() / 14) - (tarockControl.getyModel() / 3)))   // Punkteanzeige Spieler
                                            || (whocomesout == 1 && (xCord < c4lSticheDst.right && yCord > c4lSticheDst.top && yCord < c4lSticheDst.bottom))    // Punkteanzeige c4l
                                            || (whocomesout == 2 && (xCord > c4rSticheDst.left && yCord > c4rSticheDst.top && yCord < c4rSticheDst.bottom))  // Punkteanzeige c4r
                            )
                            ) {
                        if (showLastStich) {
                            showLastStich = false;
                            imReturn = 2;
                        } else {
                            showLastStich = true;
                        }
                    }

                    // Bidding taps, checked against the same conditions as the bidding labels
                    // drawn in update(). Only values are set here; update() reads them on its next
                    // pass.
                    if (haveCards && colour < 0) {
                        if (whocomesout == 0) {
                            if (pWillSpielen < 0) {
                                if (xCord >= jaDst.left && xCord <= jaDst.right && yCord >= jaDst.top && yCord <= jaDst.bottom) {
                                    pWillSpielen = 1;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                } else if (xCord >= neinDst.left && xCord <= neinDst.right && yCord >= neinDst.top && yCord <= neinDst.bottom) {
                                    pWillSpielen = 0;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                }
                            } else if (pWillSpielen == 1 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                // With a computer colour bid on the table, tapping weiter
                                // withdraws the player's yes. Any other tap is read as a colour
                                // choice.
                                if ((cLWillSpielen >= 2 || cRWillSpielen >= 2) && (xCord > spielenColourDst.left && xCord < spielenColourDst.right && yCord > spielenColourDst.top && yCord < spielenColourDst.bottom)) {
                                    pWillSpielen = 0;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                } else {
                                    setColour(xCord, yCord);
                                }
                            }
                        } else if (whocomesout == 1) {
                            if (pWillSpielen < 0 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                if (xCord >= jaDst.left && xCord <= jaDst.right && yCord >= jaDst.top && yCord <= jaDst.bottom) {
                                    pWillSpielen = 1;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                } else if (xCord >= neinDst.left && xCord <= neinDst.right && yCord >= neinDst.top && yCord <= neinDst.bottom) {
                                    pWillSpielen = 0;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                }
                            } else if (pWillSpielen == 1 && cLWillSpielen != 2 && cRWillSpielen != 2 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                setColour(xCord, yCord);
                            }
                        } else if (whocomesout == 2) {
                            if (pWillSpielen < 0 && cRWillSpielen >= 0) {
                                if (xCord >= jaDst.left && xCord <= jaDst.right && yCord >= jaDst.top && yCord <= jaDst.bottom) {
                                    pWillSpielen = 1;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                } else if (xCord >= neinDst.left && xCord <= neinDst.right && yCord >= neinDst.top && yCord <= neinDst.bottom) {
                                    pWillSpielen = 0;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                }
                            } else if (pWillSpielen == 1 && cRWillSpielen != 2 && (cLWillSpielen >= 0 && cRWillSpielen >= 0)) {
                                if (cLWillSpielen >= 2 && (xCord > spielenColourDst.left && xCord < spielenColourDst.right && yCord > spielenColourDst.top && yCord < spielenColourDst.bottom)) {
                                    pWillSpielen = 0;
                                    if (soundon) {
                                        soundpool.playSound(context, "click");
                                    }
                                } else {
                                    setColour(xCord, yCord);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns true for every touch, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Maps a tap on the 2x2 colour grid to pWillSpielen. Top row: left 3 (eichel), right 4 (gras).
     * Bottom row, two thirds of a unit lower: left 2 (herz), right 5 (schellen). A tap outside
     * every cell leaves the value unchanged.
     */
    private void setColour(double xCord, double yCord) {
        if (yCord > tarockControl.getyModel() * 2 && yCord < tarockControl.getyModel() * 2 + (tarockControl.getyModel() / 3)) {
            if (xCord > (tarockControl.getxModel() / 3) && xCord < (tarockControl.getxModel() / 3) + tarockControl.getxModel() * 2) {
                pWillSpielen = 3;
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            } else if (xCord > tarockControl.getxModel() * 3 - (tarockControl.getxModel() / 3) && xCord < tarockControl.getxModel() * 5 - (tarockControl.getxModel() / 3)) {
                pWillSpielen = 4;
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            }
        } else if (yCord > tarockControl.getyModel() * 2 + (tarockControl.getyModel() * 2 / 3) && yCord < tarockControl.getyModel() * 2 + (tarockControl.getyModel() * 3 / 3)) {
            if (xCord > (tarockControl.getxModel() / 3) && xCord < (tarockControl.getxModel() / 3) + tarockControl.getxModel() * 2) {
                pWillSpielen = 2;
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            } else if (xCord > tarockControl.getxModel() * 3 - (tarockControl.getxModel() / 3) && xCord < tarockControl.getxModel() * 5 - (tarockControl.getxModel() / 3)) {
                pWillSpielen = 5;
                if (soundon) {
                    soundpool.playSound(context, "click");
                }
            }
        }
    }

    /**
     * Fills every zero slot with an unused card number 1-24. If the random start is taken, the
     * search steps upward and wraps from 24 to 1. For example, with 5 and 6 taken, a draw of 5
     * ends at 7. Because there are exactly 24 slots for 24 numbers, a free number always exists
     * while a slot is empty.
     */
    private void makeRandoms() {
        for (int i = 0; i < randomCards.length; i++) {
            actualRandom = (int) (Math.random() * 24 + 1);
            while (randomCards[i] == 0) {
                if (!member[actualRandom - 1]) {
                    randomCards[i] = actualRandom;
                    member[actualRandom - 1] = true;
                } else {
                    if (actualRandom == 24) {
                        actualRandom = 1;
                    } else {
                        actualRandom++;
                    }
                }
            }
        }
    }

    /**
     * Point value by the first matching rank substring: ass 11, zehner 10, koenig 4, ober 3, unter
     * 2. neuner and unmatched names count 0.
     */
    private int getCardValue(String card1) {
        if (card1.indexOf("ass") >= 0) {
            return 11;
        } else if (card1.indexOf("zehner") >= 0) {
            return 10;
        } else if (card1.indexOf("koenig") >= 0) {
            return 4;
        } else if (card1.indexOf("ober") >= 0) {
            return 3;
        } else if (card1.indexOf("unter") >= 0) {
            return 2;
        } else if (card1.indexOf("neuner") >= 0) {
            return 0;
        }
        return 0;
    }

    /**
     * The sum of the three card values of a trick, which goes to the trick winner's total.
     */
    private int getAllCardValues(String card1, String card2, String card3) {
        if (card1.length() < 3 || card2.length() < 3 || card3.length() < 3) {
            try {
                throw new Exception();
            } catch (Exception e) {
            }
        }
        return getCardValue(card1) + getCardValue(card2) + getCardValue(card3);
    }

    /**
     * Opens the menu like the gear tap, without the ad or the sound. It does nothing if the menu
     * is already showing.
     */
    public void setMenue() {
        if (!menue) {
            tabchecked = true;
            menue = true;
            if (colourButtons != null) {
                colourButtons.recycle();
            }
            if (playerCards != null) {
                playerCards.recycle();
            }
        }
    }

    /**
     * Saves the three balances as decimal text in private files, each overwritten. While firstGame
     * is set, 1000 is written for every seat instead of the Siege values. It does nothing before
     * siege exists.
     */
    private void writeToFile() {
        if (siege != null) {
            System.gc();
            FileOutputStream fos = null, fos2 = null, fos3 = null;
            try {
                String FILENAME = "pKonto";
                String pString;
                if (firstGame) {
                    pString = String.valueOf(1000);
                } else {
                    pString = String.valueOf(siege.getpKontostand());
                }
                fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
                fos.write(pString.getBytes());

                String FILENAME2 = "cLKonto";
                String cLString;
                if (firstGame) {
                    cLString = String.valueOf(1000);
                } else {
                    cLString = String.valueOf(siege.getcLKontostand());
                }
                fos2 = context.openFileOutput(FILENAME2, Context.MODE_PRIVATE);
                fos2.write(cLString.getBytes());

                String FILENAME3 = "cRKonto";
                String cRString;
                if (firstGame) {
                    cRString = String.valueOf(1000);
                } else {
                    cRString = String.valueOf(siege.getcRKontostand());
                }
                fos3 = context.openFileOutput(FILENAME3, Context.MODE_PRIVATE);
                fos3.write(cRString.getBytes());
            } catch (IOException ioException) {
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (fos2 != null) {
                        fos2.close();
                    }
                    if (fos3 != null) {
                        fos3.close();
                    }
                } catch (IOException ioException) {
                }
            }
        }
    }

    /**
     * Reads the three balance files one after the other, character by character until end of file,
     * and parses each one. The files are nested, so a file is opened only after the one before it
     * was parsed. Siege is updated only when all three parse; a missing file or bad number leaves
     * the balances as they were.
     */
    private void readFromFile() {
        System.gc();
        String FILENAME = "pKonto";
        FileInputStream fis = null;
        String FILENAME2 = "cLKonto";
        FileInputStream fis2 = null;
        String FILENAME3 = "cRKonto";
        FileInputStream fis3 = null;
        try {
            fis = context.openFileInput(FILENAME);
            String pline = "";
            while (true) {
                int content;
                if ((content = fis.read()) != -1) {
                    pline += (char) content;
                } else {
                    int psaved = Integer.parseInt(pline);

                    fis2 = context.openFileInput(FILENAME2);
                    String clineL = "";
                    while (true) {
                        int content2;
                        if ((content2 = fis2.read()) != -1) {
                            clineL += (char) content2;
                        } else {
                            int csavedL = Integer.parseInt(clineL);

                            fis3 = context.openFileInput(FILENAME3);
                            String clineR = "";
                            while (true) {
                                int content3;
                                if ((content3 = fis3.read()) != -1) {
                                    clineR += (char) content3;
                                } else {
                                    int csavedR = Integer.parseInt(clineR);
                                    if (siege != null) {
                                        siege.setpKontostand(psaved);
                                        siege.setCLKontostand(csavedL);
                                        siege.setCRKontostand(csavedR);
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (IOException ioException) {
        } catch (NumberFormatException numberFormatException) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fis2 != null) {
                    fis2.close();
                }
                if (fis3 != null) {
                    fis3.close();
                }
            } catch (IOException ioException) {
            }
        }
    }

    /**
     * Lets the next five frames draw without blocking on the player's card.
     */
    public void setImReturn() {
        imReturn = 5;
    }

    /**
     * Decodes a drawable resource reduced to roughly the rectangle's size. It first reads only the
     * bounds, then uses the larger of the rounded-up height and width ratios as inSampleSize. For
     * example, a 1000x600 image for a 200x200 box gives ratios 5 and 3, so it samples by 5; images
     * that already fit are decoded at full size.
     */
    private Bitmap shrinkBitmap(int file, Rect rect) {
        int desWidth = rect.right - rect.left;
        int desHeight = rect.bottom - rect.top;
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) desHeight);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) desWidth);
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }
        bmpFactoryOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, file, bmpFactoryOptions);
    }
}
