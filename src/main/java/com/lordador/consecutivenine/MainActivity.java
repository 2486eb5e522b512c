/*
 * Runs one round of a number-placement puzzle. Nine consecutive tile values sit in a tray of
 * buttons and must be arranged on a 3x3 grid so that each of the four overlapping 2x2 blocks adds
 * up to the target shown in its corner. onCreate seeds and reads three counter rows (level, wrong,
 * correct), derives the first tile from the level, and generateproblem shuffles a hidden layout
 * and shows only the four block sums. Tray and grid handlers move values through shared static
 * fields. Once the tray is empty, icheckangsagot scores the grid, updates the counters and starts
 * CheckActivity.
 */
package com.lordador.consecutivenine;

import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Most game state is static, so values such as currentlevelresult and currentlevelstring stay set
 * after finish(), and onCreate must empty the selection fields before the handlers read them.
 */
public class MainActivity extends AppCompatActivity {
    public TextView tv_level, tv_wrong, tv_correct;
    /**
     * Created anew in every onCreate; all counter reads and writes go through getAlldata,
     * insertData and updateData on this helper, with rows matched by the name in column 1.
     */
    public static DatabaseHelper myDb;
    /**
     * Set to "correct" or "wrong" by icheckangsagot just before CheckActivity is started.
     */
    public static String currentlevelresult;
    /**
     * Grid positions 1 to 9, which the block sums treat as a 3x3 grid in row order (1 2 3 / 4 5 6
     * / 7 8 9). After generateproblem each holds the drawn digit character; after icheckangsagot
     * each holds the text the player placed there.
     */
    public static String Loc1, Loc2, Loc3, Loc4, Loc5, Loc6, Loc7, Loc8, Loc9;
    public static String b_pindot;
    /**
     * Index "1".."9" of the tray button the held value was taken from; blankingBB and baliksaBB
     * use it to find that button again.
     */
    public static String bb_pindot;
    /**
     * The picked tray value waiting to be placed. Empty means nothing is held, which lets the tray
     * handlers accept a pick and sends grid taps into swap mode instead of placement.
     */
    public static String bb_pindot_value;
    /**
     * Grid value pushed out when a held value lands on an occupied cell; baliksaBB writes it into
     * the tray button named by bb_pindot.
     */
    public static String bb_palit_value;
    /**
     * Tile values at each grid position; these, not the Loc strings, feed the block sums.
     */
    public static int Loc1int, Loc2int, Loc3int, Loc4int, Loc5int, Loc6int, Loc7int, Loc8int, Loc9int;
    /**
     * The last counter row looked up: name, stored value as text and row id. Each lookup in
     * getlatest and icheckangsagot overwrites them, and updateDatabaseko writes them back as they
     * stand.
     */
    public static String nameToEdit, ilan, idToEdit;
    /**
     * Sound id returned by SoundPool.load for R.raw.crash; played for grid actions, for clear and
     * when a wrong answer hands over.
     */
    int twinkleid;
    /**
     * Sound id for R.raw.ride; played when a tray value is picked up.
     */
    int tiktakid;
    public static SoundPool mySound;
    public static String currentlevel;
    public static String currentwrong;
    public static String currentcorrect;
    /**
     * Holds the stored level until the end of getlatest, then the first tile value derived from it
     * (level / 10 + 1).
     */
    public static int currentlevelint;
    public static int currentwrongint;
    public static int currentcorrectint;
    /**
     * Corner buttons that show the four block targets as text; icheckangsagot parses the targets
     * back from them.
     */
    public Button b_upperleft;
    public Button b_upperright;
    public Button b_lowerleft;
    public Button b_lowerright;

    /**
     * The tray, which starts with the nine tile values; a button shows no text once its value is
     * on the grid.
     */
    public Button bb1, bb2, bb3, bb4, bb5, bb6, bb7, bb8, bb9; //Buttons in Blankboxes
    /**
     * The 3x3 grid cells in row order, matching Loc1..Loc9.
     */
    public Button b1, b2, b3, b4, b5, b6, b7, b8, b9; //Buttons in Boxes
    /**
     * pabalik is reused by ilagaykapalit to reach whichever grid cell the pending swap started
     * from.
     */
    public Button bbclear, pabalik; //Clear button and swap target
    /**
     * Tray tile strings: currentlevelint through currentlevelint + 8. tanongsagot maps a digit d
     * to bb{d}val, so these must be set before generateproblem runs.
     */
    public String bb1val, bb2val, bb3val, bb4val, bb5val, bb6val, bb7val, bb8val, bb9val;
    /**
     * Pool of digit characters that generateproblem draws the layout from without replacement.
     */
    public static String valuecollection;
    /**
     * tanong carries a digit into tanongsagot and sagot carries its tile value out; the four int
     * fields hold the 2x2 block sums.
     */
    public static int tanong, sagot, upperleftint, upperrightint, lowerleftint, lowerrightint;
    public static String initialilan;
    /**
     * Count of tray buttons still showing a value, recomputed from scratch by BBmaylaman.
     */
    public static int ilanblanko;
    /**
     * Level number as text set by icheckangsagot: the level that was just played, read before any
     * increment.
     */
    public static String currentlevelstring;
    /**
     * Grid-to-grid swap state: palit1 and palit1loc are the first tapped cell's value and index,
     * palit2 the second cell's value. An empty palit1 means no swap is pending.
     */
    public static String palit1, palit2, palit1loc, palit2loc;
    public static String ilanvalueHighest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initialdbadd makes sure the three counter rows exist before getlatest
        // parses them, and getlatest sets currentlevelint, which the tile values below depend on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myDb = new DatabaseHelper(this);
        initialdbadd();
        getlatest();

        /** Setting up sound effects. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();
            mySound = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(audioAttributes)
                    .build();
            twinkleid = mySound.load(this, R.raw.crash, 1);
            tiktakid = mySound.load(this, R.raw.ride, 1);
        } else {
            mySound = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            twinkleid = mySound.load(this, R.raw.crash, 1);
            tiktakid = mySound.load(this, R.raw.ride, 1);
        }

        bb1 = (Button) findViewById(R.id.bb1);
        bb2 = (Button) findViewById(R.id.bb2);
        bb3 = (Button) findViewById(R.id.bb3);
        bb4 = (Button) findViewById(R.id.bb4);
        bb5 = (Button) findViewById(R.id.bb5);
        bb6 = (Button) findViewById(R.id.bb6);
        bb7 = (Button) findViewById(R.id.bb7);
        bb8 = (Button) findViewById(R.id.bb8);
        bb9 = (Button) findViewById(R.id.bb9);
        bbclear = (Button) findViewById(R.id.bb0);

        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        b3 = (Button) findViewById(R.id.b3);
        b4 = (Button) findViewById(R.id.b4);
        b5 = (Button) findViewById(R.id.b5);
        b6 = (Button) findViewById(R.id.b6);
        b7 = (Button) findViewById(R.id.b7);
        b8 = (Button) findViewById(R.id.b8);
        b9 = (Button) findViewById(R.id.b9);

        // Tiles are nine consecutive integers starting at the first tile value; with
        // currentlevelint 3 they read 3 through 11.
        bb1val = String.valueOf(currentlevelint);
        bb2val = String.valueOf(currentlevelint + 1);
        bb3val = String.valueOf(currentlevelint + 2);
        bb4val = String.valueOf(currentlevelint + 3);
        bb5val = String.valueOf(currentlevelint + 4);
        bb6val = String.valueOf(currentlevelint + 5);
        bb7val = String.valueOf(currentlevelint + 6);
        bb8val = String.valueOf(currentlevelint + 7);
        bb9val = String.valueOf(currentlevelint + 8);

        bb1.setText(bb1val);
        bb2.setText(bb2val);
        bb3.setText(bb3val);
        bb4.setText(bb4val);
        bb5.setText(bb5val);
        bb6.setText(bb6val);
        bb7.setText(bb7val);
        bb8.setText(bb8val);
        bb9.setText(bb9val);
        bbclear.setText("CLR");

        // Runs after the tile strings are set because generateproblem reads bb1val..bb9val through
        // tanongsagot.
        valuecollection = "123456789";
        generateproblem();

        // These static fields may still hold values from an earlier instance, and every handler
        // compares them with "", so they are emptied here before any tap can arrive.
        bb_pindot = "";
        b_pindot = "";
        bb_pindot_value = "";
        bb_palit_value = "";
        palit1 = "";
        palit2 = "";


        // Tray pick. It is ignored while another value is held, so only one value is in flight at
        // a time. The button's index and value are recorded, it is marked with button_border, and
        // enableB opens the grid and cancels any half-done grid swap.
        bb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "1";
                    // The value is taken from the button's current text, which may differ from the
                    // starting tile after tray-grid exchanges.
                    bb_pindot_value = (String.valueOf(bb1.getText()));
                    bb1.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "2";
                    bb_pindot_value = (String.valueOf(bb2.getText()));
                    bb2.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "3";
                    bb_pindot_value = (String.valueOf(bb3.getText()));
                    bb3.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "4";
                    bb_pindot_value = (String.valueOf(bb4.getText()));
                    bb4.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "5";
                    bb_pindot_value = (String.valueOf(bb5.getText()));
                    bb5.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "6";
                    bb_pindot_value = (String.valueOf(bb6.getText()));
                    bb6.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "7";
                    bb_pindot_value = (String.valueOf(bb7.getText()));
                    bb7.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "8";
                    bb_pindot_value = (String.valueOf(bb8.getText()));
                    bb8.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        bb9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((bb_pindot_value.equals(""))) {
                    mySound.play(tiktakid, 1, 1, 1, 0, 1f);
                    bb_pindot = "9";
                    bb_pindot_value = (String.valueOf(bb9.getText()));
                    bb9.setBackgroundResource(R.drawable.button_border);
                    enableB();
                }
            }
        });

        // Grid tap, with four paths. With nothing held, a first tap on a non-empty cell starts a
        // swap and the next tap on any cell exchanges the two texts. With a value held, an empty
        // cell takes it and the tray slot empties; an occupied cell takes it and its old value
        // goes back to that tray slot.
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b1.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            // palit1loc stores this cell's index as text so that ilagaykapalit can
                            // find the button again when the second cell is tapped.
                            palit1loc = "1";
                            palit1 = (String.valueOf(b1.getText()));
                            // button_border2 highlights the pending first cell until b_balikkulay
                            // resets all grid backgrounds.
                            b1.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        // Example: palit1 is "7" from cell 3 and this cell shows "5". This cell
                        // becomes "7" and ilagaykapalit writes "5" into cell 3. If this cell is
                        // empty, "7" moves here and cell 3 is left blank; tapping cell 1 twice
                        // changes nothing.
                        palit2 = (String.valueOf(b1.getText()));
                        b1.setText(palit1);
                        ilagaykapalit();
                        // Cleared only after ilagaykapalit, which still reads palit1loc and
                        // palit2; the next tap then starts a new swap.
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    // Placing into an empty cell is the only move that shrinks the tray, so this
                    // is the only path that calls BBmaylaman to test whether the round is
                    // complete.
                    if (String.valueOf(b1.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b1.setText(bb_pindot_value);
                        // Cleared before blankingBB so that the next tray tap is accepted.
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        // Example: "6" is held from tray slot 4 and this cell shows "9". The cell
                        // takes "6" and baliksaBB puts "9" into slot 4. The tray count does not
                        // change, so no check runs.
                        bb_palit_value = (String.valueOf(b1.getText()));
                        b1.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b2.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "2";
                            palit1 = (String.valueOf(b2.getText()));
                            b2.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b2.getText()));
                        // palit2 was read on the line above, before this cell is overwritten with
                        // palit1; reversing the two lines would lose this cell's value.
                        b2.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b2.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b2.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b2.getText()));
                        // The displaced value was saved into bb_palit_value on the line above,
                        // before the held value overwrites it.
                        b2.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();

                    }
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b3.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "3";
                            palit1 = (String.valueOf(b3.getText()));
                            b3.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b3.getText()));
                        b3.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b3.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b3.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b3.getText()));
                        b3.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b4.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "4";
                            palit1 = (String.valueOf(b4.getText()));
                            b4.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b4.getText()));
                        b4.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b4.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b4.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b4.getText()));
                        b4.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b5.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "5";
                            palit1 = (String.valueOf(b5.getText()));
                            b5.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b5.getText()));
                        b5.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b5.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b5.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b5.getText()));
                        b5.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b6.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "6";
                            palit1 = (String.valueOf(b6.getText()));
                            b6.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b6.getText()));
                        b6.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b6.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b6.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b6.getText()));
                        b6.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b7.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "7";
                            palit1 = (String.valueOf(b7.getText()));
                            b7.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b7.getText()));
                        b7.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b7.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b7.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b7.getText()));
                        b7.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b8.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "8";
                            palit1 = (String.valueOf(b8.getText()));
                            b8.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b8.getText()));
                        b8.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b8.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b8.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b8.getText()));
                        b8.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bb_pindot_value.equals("")) {
                    //Proceed to PALIT MODE
                    if (palit1.equals("")) {
                        //Walang laman Palit1
                        if (!(b9.getText().equals(""))) {
                            //First Palit will be set
                            mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                            palit1loc = "9";
                            palit1 = (String.valueOf(b9.getText()));
                            b9.setBackgroundResource(R.drawable.button_border2);
                        }
                    } else {
                        //May laman na Palit1, and second palit will be set.
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        palit2 = (String.valueOf(b9.getText()));
                        b9.setText(palit1);
                        ilagaykapalit();
                        palit1 = "";
                        b_balikkulay();
                    }
                } else {
                    if (String.valueOf(b9.getText()).equals("")) {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        b9.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        blankingBB();
                        BBmaylaman();
                    } else {
                        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                        bb_palit_value = (String.valueOf(b9.getText()));
                        b9.setText(bb_pindot_value);
                        bb_pindot_value = "";
                        baliksaBB();
                    }
                }
            }
        });

        // Restarts the current puzzle without a new layout. The tray gets back the nine tile
        // values, the grid is emptied, and the held value and swap state are dropped. The corner
        // targets are left as they are.
        bbclear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                bb_pindot_value = "";
                bb1 = (Button) findViewById(R.id.bb1);
                bb2 = (Button) findViewById(R.id.bb2);
                bb3 = (Button) findViewById(R.id.bb3);
                bb4 = (Button) findViewById(R.id.bb4);
                bb5 = (Button) findViewById(R.id.bb5);
                bb6 = (Button) findViewById(R.id.bb6);
                bb7 = (Button) findViewById(R.id.bb7);
                bb8 = (Button) findViewById(R.id.bb8);
                bb9 = (Button) findViewById(R.id.bb9);
                bbclear = (Button) findViewById(R.id.bb0);

                b1 = (Button) findViewById(R.id.b1);
                b2 = (Button) findViewById(R.id.b2);
                b3 = (Button) findViewById(R.id.b3);
                b4 = (Button) findViewById(R.id.b4);
                b5 = (Button) findViewById(R.id.b5);
                b6 = (Button) findViewById(R.id.b6);
                b7 = (Button) findViewById(R.id.b7);
                b8 = (Button) findViewById(R.id.b8);
                b9 = (Button) findViewById(R.id.b9);

                // These locals shadow the fields of the same names; the fields keep their onCreate
                // values, which come from the same currentlevelint.
                String bb1val = String.valueOf(currentlevelint);
                String bb2val = String.valueOf(currentlevelint + 1);
                String bb3val = String.valueOf(currentlevelint + 2);
                String bb4val = String.valueOf(currentlevelint + 3);
                String bb5val = String.valueOf(currentlevelint + 4);
                String bb6val = String.valueOf(currentlevelint + 5);
                String bb7val = String.valueOf(currentlevelint + 6);
                String bb8val = String.valueOf(currentlevelint + 7);
                String bb9val = String.valueOf(currentlevelint + 8);

                bb1.setText(bb1val);
                bb2.setText(bb2val);
                bb3.setText(bb3val);
                bb4.setText(bb4val);
                bb5.setText(bb5val);
                bb6.setText(bb6val);
                bb7.setText(bb7val);
                bb8.setText(bb8val);
                bb9.setText(bb9val);
                // Emptying every cell matches the tray refill above, so each tile value again
                // appears exactly once.
                b1.setText("");
                b2.setText("");
                b3.setText("");
                b4.setText("");
                b5.setText("");
                b6.setText("");
                b7.setText("");
                b8.setText("");
                b9.setText("");
                // Needed because blankingBB disabled each tray button it emptied.
                enableBB();
                palit1 = "";
                palit2 = "";
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each level's screen builds its own sound pool in onCreate, so it is released here.
        mySound.release();
    }

    /**
     * Seeds the three counter rows: level starts at "1", wrong and correct at "0". Each name is
     * looked up by a full scan of column 1 and inserted only when absent, so later launches keep
     * the stored counts. It leaves nameToEdit as "correct" and initialilan as "0".
     */
    public void initialdbadd() {
        nameToEdit = "level";
        initialilan = "1";
        String pangsalita = nameToEdit;
        Cursor res = myDb.getAlldata();
        int found = 0;

        // Stops at the first row whose column 1 equals the name; a second row with the same name
        // is never reached.
        while (res.moveToNext()) {
            String name = res.getString(1);
            // Rows are matched by the name in column 1.
            if (pangsalita.equals(name)) {
                found = 1;
                break;
            }
        }
        // Closed before the insert; the next name is checked with a new query, which includes any
        // row just inserted.
        res.close();
        if (found == 0) {
            boolean isInserted = myDb.insertData(nameToEdit, initialilan);
            if (!isInserted) {
                // A failed insert is only reported by a toast.
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }

        nameToEdit = "wrong";
        initialilan = "0";
        String pangsalita1 = nameToEdit;
        Cursor res1 = myDb.getAlldata();
        int found1 = 0;

        while (res1.moveToNext()) {
            String name1 = res1.getString(1);
            if (pangsalita1.equals(name1)) {
                found1 = 1;
                break;
            }
        }
        res1.close();
        if (found1 == 0) {
            boolean isInserted1 = myDb.insertData(nameToEdit, initialilan);
            if (!isInserted1) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }

        nameToEdit = "correct";
        initialilan = "0";
        String pangsalita2 = nameToEdit;
        Cursor res2 = myDb.getAlldata();
        int found2 = 0;

        while (res2.moveToNext()) {
            String name2 = res2.getString(1);
            if (pangsalita2.equals(name2)) {
                found2 = 1;
                break;
            }
        }
        res2.close();
        if (found2 == 0) {
            boolean isInserted2 = myDb.insertData(nameToEdit, initialilan);
            if (!isInserted2) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Writes ilan into the row given by idToEdit and nameToEdit. Right after getlatest these point
     * at the "correct" row, so a caller must look up the wanted row first.
     */
    public void updateDatabaseko() {
        myDb.updateData(idToEdit, nameToEdit, ilan);
    }

    /**
     * Reads level, wrong and correct in that order. Afterwards the ilan, idToEdit and nameToEdit
     * fields are left holding the "correct" row.
     */
    public void getlatest() {
        // Each counter is found by walking every row until column 1 matches; column 0 (id) and
        // column 2 (value) are kept for later updates.
        Cursor x = myDb.getAlldata();
        int found = 0;
        for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
            String id = x.getString(0);
            String name = x.getString(1);
            String ilan = x.getString(2);
            if ("level".equals(name)) {
                idToEdit = id;
                nameToEdit = name;
                this.ilan = ilan;
                found = 1;
                break;
            } else {
                continue;
            }
        }
        x.close();
        // When the row is missing only a toast is shown, and the value parsed below is whatever
        // ilan already held.
        if (found == 0) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }

        // At this point currentlevel and currentlevelint are the stored level, for example "25"
        // and 25; they are replaced by the first tile value at the end of the method.
        currentlevel = ilan;
        currentlevelint = Integer.parseInt(currentlevel);
        // The label shows the stored level, before the end of this method replaces currentlevel
        // with the first tile value.
        String level = "Level " + currentlevel;
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_level.setText(level);

        x = myDb.getAlldata();
        int found1 = 0;
        for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
            String id1 = x.getString(0);
            String name1 = x.getString(1);
            String ilan1 = x.getString(2);
            if ("wrong".equals(name1)) {
                idToEdit = id1;
                nameToEdit = name1;
                this.ilan = ilan1;
                found1 = 1;
                break;
            } else {
                continue;
            }
        }
        x.close();
        if (found1 == 0) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }

        // ilan now holds the "wrong" row's value, because the scan above overwrote it.
        currentwrong = ilan;
        currentwrongint = Integer.parseInt(currentwrong);
        String wrong = "Wrong : " + currentwrong;
        tv_wrong = (TextView) findViewById(R.id.tv_wrong);
        tv_wrong.setText(wrong);

        x = myDb.getAlldata();
        int found2 = 0;
        for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
            String id2 = x.getString(0);
            String name2 = x.getString(1);
            String ilan2 = x.getString(2);
            if ("correct".equals(name2)) {
                idToEdit = id2;
                nameToEdit = name2;
                this.ilan = ilan2;
                found2 = 1;
                break;
            }
        }
        x.close();
        if (found2 == 0) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }

        // After this scan ilan, idToEdit and nameToEdit hold the "correct" row.
        currentcorrect = ilan;
        currentcorrectint = Integer.parseInt(currentcorrect);
        String correct = "Correct : " + currentcorrect;
        tv_correct = (TextView) findViewById(R.id.tv_correct);
        tv_correct.setText(correct);
        // The first tile number goes up by one every ten levels.
        currentlevel = String.valueOf((currentlevelint/10)+1);
        // Parsed back so that onCreate gets the first tile value as an int. For example, level 25
        // gives 25 / 10 + 1 = 3 with tiles 3 to 11, while levels 1 through 9 all give 1.
        currentlevelint = Integer.parseInt(currentlevel);

    }

    /**
     * Builds a random layout by drawing the digits 1 to 9 without replacement, one per grid
     * position, and turns each into its tile value with tanongsagot. Only the four 2x2 block sums
     * are shown; the layout itself stays in Loc1..Loc9 and Loc1int..Loc9int.
     */
    public void generateproblem() {
        /** Loc 1 and tanong 1sagot 1 */
        String problemset = valuecollection;
        int jar = (problemset.length());
        // nextInt(jar) returns 0 to jar - 1, so each remaining digit is equally likely; jar drops
        // from 9 to 2 over the eight draws.
        int randomIndex =  new Random().nextInt(jar);
        Loc1 = String.valueOf(problemset.charAt(randomIndex));
        // The digit goes in and the tile value comes out through the static fields tanong and
        // sagot, so tanongsagot must run before sagot is read.
        tanong = Integer.parseInt(Loc1);
        tanongsagot();
        Loc1int = sagot;

        /**Extract Loc1 from problem set*/
        String problemset2 = "";
        // Copies every character except the drawn one, shrinking the pool by one: "123456789" with
        // index 4 drawn leaves "12346789".
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset2 = problemset2 + String.valueOf(problemset.charAt(i));
            }
        }
        /**Loc 2 and tanong 2sagot 2 */
        problemset = problemset2;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc2 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc2);
        tanongsagot();
        Loc2int = sagot;

        /**Extract Loc2 from problem set*/
        String problemset3 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset3 = problemset3 + String.valueOf(problemset.charAt(i));
            }
        }
        /**Loc 3 and tanong 3sagot 3 */
        problemset = problemset3;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc3 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc3);
        tanongsagot();
        Loc3int = sagot;

        /**Extract Loc3 from problem set*/
        String problemset4 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset4 = problemset4 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 4 and tanong 4sagot 4 */
        problemset = problemset4;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc4 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc4);
        tanongsagot();
        Loc4int = sagot;

        /**Extract Loc4 from problem set*/
        String problemset5 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset5 = problemset5 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 5 and tanong 5sagot 5 */
        problemset = problemset5;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc5 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc5);
        tanongsagot();
        Loc5int = sagot;

        /**Extract Loc5 from problem set*/
        String problemset6 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset6 = problemset6 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 6 and tanong 6sagot 6 */
        problemset = problemset6;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc6 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc6);
        tanongsagot();
        Loc6int = sagot;

        /**Extract Loc6 from problem set*/
        String problemset7 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset7 = problemset7 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 7 and tanong 7sagot 7 */
        problemset = problemset7;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc7 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc7);
        tanongsagot();
        Loc7int = sagot;

        /**Extract Loc7 from problem set*/
        String problemset8 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset8 = problemset8 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 8 and tanong 8sagot 8 */
        problemset = problemset8;
        jar = (problemset.length());
        randomIndex =  new Random().nextInt(jar);
        Loc8 = String.valueOf(problemset.charAt(randomIndex));
        tanong = Integer.parseInt(Loc8);
        tanongsagot();
        Loc8int = sagot;

        /**Extract Loc8 from problem set*/
        String problemset9 = "";
        for (int i = 0 ; i < jar ; i++) {
            if(i!=randomIndex) {
                problemset9 = problemset9 + String.valueOf(problemset.charAt(i));
            }
        }

        /**Loc 9 and tanong 9sagot 9 */
        Loc9 = problemset9;
        tanong = Integer.parseInt(Loc9);
        tanongsagot();
        Loc9int = sagot;

        // Each sum covers one 2x2 block of the row-order grid: the centre (position 5) is in all
        // four blocks and each edge cell is in two. With first tile 1 and the layout 1 to 9 in
        // order, the sums are 12, 16, 24 and 28.
        upperleftint = Loc1int + Loc2int + Loc4int + Loc5int;
        upperrightint = Loc2int + Loc3int + Loc5int + Loc6int;
        lowerleftint = Loc4int + Loc5int + Loc7int + Loc8int;
        lowerrightint = Loc5int + Loc6int + Loc8int + Loc9int;

        b_upperleft = (Button) findViewById(R.id.b_upperleft);
        b_upperright = (Button) findViewById(R.id.b_upperright);
        b_lowerleft = (Button) findViewById(R.id.b_lowerleft);
        b_lowerright = (Button) findViewById(R.id.b_lowerright);

        // The targets live only as button text; icheckangsagot parses them back from here, because
        // it overwrites the int fields with the player's sums.
        b_upperleft.setText(String.valueOf(upperleftint));
        b_upperright.setText(String.valueOf(upperrightint));
        b_lowerleft.setText(String.valueOf(lowerleftint));
        b_lowerright.setText(String.valueOf(lowerrightint));
    }

    /**
     * Writes Loc1..Loc9 onto the grid cells as they currently stand: after generateproblem these
     * are the drawn digit characters, and after icheckangsagot they are the player's values.
     */
    public void isulatsagot() {
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        b3 = (Button) findViewById(R.id.b3);
        b4 = (Button) findViewById(R.id.b4);
        b5 = (Button) findViewById(R.id.b5);
        b6 = (Button) findViewById(R.id.b6);
        b7 = (Button) findViewById(R.id.b7);
        b8 = (Button) findViewById(R.id.b8);
        b9 = (Button) findViewById(R.id.b9);
        b1.setText(Loc1);
        b2.setText(Loc2);
        b3.setText(Loc3);
        b4.setText(Loc4);
        b5.setText(Loc5);
        b6.setText(Loc6);
        b7.setText(Loc7);
        b8.setText(Loc8);
        b9.setText(Loc9);
    }

    /**
     * Disables all nine grid cells; enableB turns them back on.
     */
    public void disableB() {
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        b3 = (Button) findViewById(R.id.b3);
        b4 = (Button) findViewById(R.id.b4);
        b5 = (Button) findViewById(R.id.b5);
        b6 = (Button) findViewById(R.id.b6);
        b7 = (Button) findViewById(R.id.b7);
        b8 = (Button) findViewById(R.id.b8);
        b9 = (Button) findViewById(R.id.b9);
        b1.setEnabled(Boolean.FALSE);
        b2.setEnabled(Boolean.FALSE);
        b3.setEnabled(Boolean.FALSE);
        b4.setEnabled(Boolean.FALSE);
        b5.setEnabled(Boolean.FALSE);
        b6.setEnabled(Boolean.FALSE);
        b7.setEnabled(Boolean.FALSE);
        b8.setEnabled(Boolean.FALSE);
        b9.setEnabled(Boolean.FALSE);
    }

    /**
     * Enables the grid for a placement and drops any pending grid swap, so a highlighted first
     * cell is forgotten once a tray value is picked.
     */
    public void enableB() {
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        b3 = (Button) findViewById(R.id.b3);
        b4 = (Button) findViewById(R.id.b4);
        b5 = (Button) findViewById(R.id.b5);
        b6 = (Button) findViewById(R.id.b6);
        b7 = (Button) findViewById(R.id.b7);
        b8 = (Button) findViewById(R.id.b8);
        b9 = (Button) findViewById(R.id.b9);
        b1.setEnabled(Boolean.TRUE);
        b2.setEnabled(Boolean.TRUE);
        b3.setEnabled(Boolean.TRUE);
        b4.setEnabled(Boolean.TRUE);
        b5.setEnabled(Boolean.TRUE);
        b6.setEnabled(Boolean.TRUE);
        b7.setEnabled(Boolean.TRUE);
        b8.setEnabled(Boolean.TRUE);
        b9.setEnabled(Boolean.TRUE);
        palit1 = "";
        palit2 = "";
        b_balikkulay();
    }

    /**
     * Re-enables all tray buttons without changing their text.
     */
    public void enableBB() {
        bb1 = (Button) findViewById(R.id.bb1);
        bb2 = (Button) findViewById(R.id.bb2);
        bb3 = (Button) findViewById(R.id.bb3);
        bb4 = (Button) findViewById(R.id.bb4);
        bb5 = (Button) findViewById(R.id.bb5);
        bb6 = (Button) findViewById(R.id.bb6);
        bb7 = (Button) findViewById(R.id.bb7);
        bb8 = (Button) findViewById(R.id.bb8);
        bb9 = (Button) findViewById(R.id.bb9);
        bb1.setEnabled(Boolean.TRUE);
        bb2.setEnabled(Boolean.TRUE);
        bb3.setEnabled(Boolean.TRUE);
        bb4.setEnabled(Boolean.TRUE);
        bb5.setEnabled(Boolean.TRUE);
        bb6.setEnabled(Boolean.TRUE);
        bb7.setEnabled(Boolean.TRUE);
        bb8.setEnabled(Boolean.TRUE);
        bb9.setEnabled(Boolean.TRUE);
    }

    /**
     * Empties the tray button the held value came from and marks it with button_border3. It then
     * sets each tray button's enabled state from its text, so an empty slot cannot be picked.
     */
    public void blankingBB() {
        bb1 = (Button) findViewById(R.id.bb1);
        bb2 = (Button) findViewById(R.id.bb2);
        bb3 = (Button) findViewById(R.id.bb3);
        bb4 = (Button) findViewById(R.id.bb4);
        bb5 = (Button) findViewById(R.id.bb5);
        bb6 = (Button) findViewById(R.id.bb6);
        bb7 = (Button) findViewById(R.id.bb7);
        bb8 = (Button) findViewById(R.id.bb8);
        bb9 = (Button) findViewById(R.id.bb9);
        if (bb_pindot.equals("1")) {
            bb1.setText("");
            bb1.setBackgroundResource(R.drawable.button_border3);
        }
        if (bb_pindot.equals("2")) {
            bb2.setText("");
            bb2.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("3")) {
            bb3.setText("");
            bb3.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("4")) {
            bb4.setText("");
            bb4.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("5")) {
            bb5.setText("");
            bb5.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("6")) {
            bb6.setText("");
            bb6.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("7")) {
            bb7.setText("");
            bb7.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("8")) {
            bb8.setText("");
            bb8.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("9")) {
            bb9.setText("");
            bb9.setBackgroundResource(R.drawable.button_border3);
        }
        // All nine are recomputed, so the enabled state follows the text whatever happened in
        // earlier moves.
        if (String.valueOf(bb1.getText()).equals("")) {
            bb1.setEnabled(Boolean.FALSE);
        } else {
            bb1.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb2.getText()).equals("")) {
            bb2.setEnabled(Boolean.FALSE);
        } else {
            bb2.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb3.getText()).equals("")) {
            bb3.setEnabled(Boolean.FALSE);
        } else {
            bb3.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb4.getText()).equals("")) {
            bb4.setEnabled(Boolean.FALSE);
        } else {
            bb4.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb5.getText()).equals("")) {
            bb5.setEnabled(Boolean.FALSE);
        } else {
            bb5.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb6.getText()).equals("")) {
            bb6.setEnabled(Boolean.FALSE);
        } else {
            bb6.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb7.getText()).equals("")) {
            bb7.setEnabled(Boolean.FALSE);
        } else {
            bb7.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb8.getText()).equals("")) {
            bb8.setEnabled(Boolean.FALSE);
        } else {
            bb8.setEnabled(Boolean.TRUE);
        }

        if (String.valueOf(bb9.getText()).equals("")) {
            bb9.setEnabled(Boolean.FALSE);
        } else {
            bb9.setEnabled(Boolean.TRUE);
        }

    }

    /**
     * Completes a tray-to-grid exchange: the source tray button named by bb_pindot gets the
     * displaced grid value and its pick marking is replaced by button_border3. It keeps its
     * enabled state because it again shows a value.
     */
    public void baliksaBB() {
        bb1 = (Button) findViewById(R.id.bb1);
        bb2 = (Button) findViewById(R.id.bb2);
        bb3 = (Button) findViewById(R.id.bb3);
        bb4 = (Button) findViewById(R.id.bb4);
        bb5 = (Button) findViewById(R.id.bb5);
        bb6 = (Button) findViewById(R.id.bb6);
        bb7 = (Button) findViewById(R.id.bb7);
        bb8 = (Button) findViewById(R.id.bb8);
        bb9 = (Button) findViewById(R.id.bb9);
        if (bb_pindot.equals("1")) {
            bb1.setText(bb_palit_value);
            bb1.setBackgroundResource(R.drawable.button_border3);
        }
        if (bb_pindot.equals("2")) {
            bb2.setText(bb_palit_value);
            bb2.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("3")) {
            bb3.setText(bb_palit_value);
            bb3.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("4")) {
            bb4.setText(bb_palit_value);
            bb4.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("5")) {
            bb5.setText(bb_palit_value);
            bb5.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("6")) {
            bb6.setText(bb_palit_value);
            bb6.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("7")) {
            bb7.setText(bb_palit_value);
            bb7.setBackgroundResource(R.drawable.button_border3);

        }
        if (bb_pindot.equals("8")) {
            bb8.setText(bb_palit_value);
            bb8.setBackgroundResource(R.drawable.button_border3);
        }
        if (bb_pindot.equals("9")) {
            bb9.setText(bb_palit_value);
            bb9.setBackgroundResource(R.drawable.button_border3);
        }
    }

    /**
     * Counts tray buttons that still show a value, starting at 9 and subtracting one per empty
     * button. At 0, all nine tiles are on the grid and the answer is checked. For example, after
     * four placements into empty cells, ilanblanko is 5.
     */
    public void BBmaylaman() {
        bb1 = (Button) findViewById(R.id.bb1);
        bb2 = (Button) findViewById(R.id.bb2);
        bb3 = (Button) findViewById(R.id.bb3);
        bb4 = (Button) findViewById(R.id.bb4);
        bb5 = (Button) findViewById(R.id.bb5);
        bb6 = (Button) findViewById(R.id.bb6);
        bb7 = (Button) findViewById(R.id.bb7);
        bb8 = (Button) findViewById(R.id.bb8);
        bb9 = (Button) findViewById(R.id.bb9);
        ilanblanko = 9;
        if (String.valueOf(bb1.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb2.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb3.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb4.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb5.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb6.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb7.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb8.getText()).equals("")) {
            ilanblanko--;
        }

        if (String.valueOf(bb9.getText()).equals("")) {
            ilanblanko--;
        }
        // Only reached after a placement into an empty cell, so the check runs once, on the move
        // that empties the tray.
        if (ilanblanko == 0) { //Nagamit na lahat na palitan
            icheckangsagot();

        }

    }

    /**
     * Reads the placed values back from the grid, recomputes the four block sums and compares them
     * with the corner targets. Any layout that matches all four sums passes, not only the
     * generated one. A pass raises the level and correct rows by one each; otherwise the wrong row
     * is raised and the level is only read.
     */
    public void icheckangsagot() {
        b1 = (Button) findViewById(R.id.b1);
        b2 = (Button) findViewById(R.id.b2);
        b3 = (Button) findViewById(R.id.b3);
        b4 = (Button) findViewById(R.id.b4);
        b5 = (Button) findViewById(R.id.b5);
        b6 = (Button) findViewById(R.id.b6);
        b7 = (Button) findViewById(R.id.b7);
        b8 = (Button) findViewById(R.id.b8);
        b9 = (Button) findViewById(R.id.b9);

        // Every cell has text here: the nine values only move one-for-one between tray and grid,
        // and the tray is empty, so parseInt meets a number in each cell.
        Loc1 = String.valueOf(b1.getText());
        Loc1int = Integer.parseInt(Loc1);

        Loc2 = String.valueOf(b2.getText());
        Loc2int = Integer.parseInt(Loc2);

        Loc3 = String.valueOf(b3.getText());
        Loc3int = Integer.parseInt(Loc3);

        Loc4 = String.valueOf(b4.getText());
        Loc4int = Integer.parseInt(Loc4);

        Loc5 = String.valueOf(b5.getText());
        Loc5int = Integer.parseInt(Loc5);

        Loc6 = String.valueOf(b6.getText());
        Loc6int = Integer.parseInt(Loc6);

        Loc7 = String.valueOf(b7.getText());
        Loc7int = Integer.parseInt(Loc7);

        Loc8 = String.valueOf(b8.getText());
        Loc8int = Integer.parseInt(Loc8);

        Loc9 = String.valueOf(b9.getText());
        Loc9int = Integer.parseInt(Loc9);

        upperleftint = Loc1int + Loc2int + Loc4int + Loc5int;
        upperrightint = Loc2int + Loc3int + Loc5int + Loc6int;
        lowerleftint = Loc4int + Loc5int + Loc7int + Loc8int;
        lowerrightint = Loc5int + Loc6int + Loc8int + Loc9int;

        b_upperleft = (Button) findViewById(R.id.b_upperleft);
        b_upperright = (Button) findViewById(R.id.b_upperright);
        b_lowerleft = (Button) findViewById(R.id.b_lowerleft);
        b_lowerright = (Button) findViewById(R.id.b_lowerright);

        // The targets are taken from the corner buttons' text, since the int fields were just
        // overwritten with the player's sums.
        int upperleft = Integer.parseInt(String.valueOf(b_upperleft.getText()));
        int lowerleft = Integer.parseInt(String.valueOf(b_lowerleft.getText()));
        int upperright = Integer.parseInt(String.valueOf(b_upperright.getText()));
        int lowerright = Integer.parseInt(String.valueOf(b_lowerright.getText()));

        int matched = 0;
        if (upperleftint == upperleft) {
            matched++;
        }

        if (upperrightint == upperright) {
            matched++;
        }

        if (lowerleftint == lowerleft) {
            matched++;
        }

        if (lowerrightint == lowerright) {
            matched++;
        }

        // All four blocks must match; three out of four still counts as wrong.
        if (matched == 4) {
            /**-- Update database for LEVEL */
            Cursor x = myDb.getAlldata();
            for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
                String id = x.getString(0);
                String name = x.getString(1);
                String ilan = x.getString(2);
                if ("level".equals(name)) {
                    idToEdit = id;
                    nameToEdit = name;
                    this.ilan = ilan;
                    break;
                }
            }
            x.close();
            // Example: stored level 9 is written back as 10, so the next getlatest gives a first
            // tile of 10 / 10 + 1 = 2.
            int value = Integer.parseInt(this.ilan);
            int nextValue = value + 1;
            String valueText = String.valueOf(nextValue);
            myDb.updateData(idToEdit, nameToEdit, valueText);
            // currentlevelstring keeps the level just completed (9 in the example), not the new
            // one.
            currentlevelstring = String.valueOf(value);

            /**-- Update database for CORRECT */
            x = myDb.getAlldata();
            for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
                String id2 = x.getString(0);
                String name2 = x.getString(1);
                String ilan2 = x.getString(2);
                if ("correct".equals(name2)) {
                    idToEdit = id2;
                    nameToEdit = name2;
                    this.ilan = ilan2;
                    break;
                }
            }
            x.close();
            // this.ilan now holds the "correct" row's count, found by the second scan.
            value = Integer.parseInt(this.ilan);
            nextValue = value + 1;
            valueText = String.valueOf(nextValue);
            myDb.updateData(idToEdit, nameToEdit, valueText);
            /**Correct changing currentlevelresult to correct */
            currentlevelresult = "correct";

            Intent gowinornot = new Intent(MainActivity.this, CheckActivity.class);
            startActivity(gowinornot);
            // The screen is closed at once on a pass; onDestroy then releases the sound pool.
            finish();

        } else {
            /**-- Update database for WRONG */
            Cursor x = myDb.getAlldata();
            for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
                String id = x.getString(0);
                String name = x.getString(1);
                String ilan = x.getString(2);
                if ("wrong".equals(name)) {
                    idToEdit = id;
                    nameToEdit = name;
                    this.ilan = ilan;
                    break;
                }
            }
            x.close();
            // Same read-increment-write as for the correct row, applied to the "wrong" row found
            // above.
            int value = Integer.parseInt(this.ilan);
            int nextValue = value + 1;
            String valueText = String.valueOf(nextValue);
            myDb.updateData(idToEdit, nameToEdit, valueText);
            /**-- Read current LEVEL */
            x = myDb.getAlldata();
            for (x.moveToFirst(); !(x.isAfterLast()); x.moveToNext()) {
                String id2 = x.getString(0);
                String name2 = x.getString(1);
                String ilan2 = x.getString(2);
                if ("level".equals(name2)) {
                    idToEdit = id2;
                    nameToEdit = name2;
                    this.ilan = ilan2;
                    break;
                }
            }
            x.close();
            // The level row is read but not changed, so a wrong answer replays the same level.
            value = Integer.parseInt(this.ilan);
            valueText = String.valueOf(value);
            currentlevelstring = valueText;
            currentlevelresult = "wrong";
            /**Go to check activity */
            final Handler handler = new Handler();
            // The handover waits 2000 ms on a Handler bound to the main thread, so the wrong
            // layout stays on screen before the sound plays and CheckActivity starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mySound.play(twinkleid, 1, 1, 1, 0, 1f);
                    Intent gowinornot2 = new Intent(MainActivity.this, CheckActivity.class);
                    startActivity(gowinornot2);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Second half of a grid swap: writes palit2 into the cell recorded in palit1loc and removes
     * its highlight, then b_balikkulay resets every grid background. It plays twinkleid on top of
     * the sound the calling handler already played.
     */
    public void ilagaykapalit() {
        mySound.play(twinkleid, 1, 1, 1, 0, 1f);
        if (palit1loc.equals("1")) {
            pabalik = (Button) findViewById(R.id.b1);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("2")) {
            pabalik = (Button) findViewById(R.id.b2);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("3")) {
            pabalik = (Button) findViewById(R.id.b3);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("4")) {
            pabalik = (Button) findViewById(R.id.b4);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("5")) {
            pabalik = (Button) findViewById(R.id.b5);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("6")) {
            pabalik = (Button) findViewById(R.id.b6);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("7")) {
            pabalik = (Button) findViewById(R.id.b7);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("8")) {
            pabalik = (Button) findViewById(R.id.b8);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        if (palit1loc.equals("9")) {
            pabalik = (Button) findViewById(R.id.b9);
            pabalik.setText(palit2);
            pabalik.setBackgroundResource(R.drawable.button_border);
        }
        b_balikkulay();
    }

    /**
     * Resets all grid cells to button_border, removing the swap highlight. It uses the b1..b9
     * fields as last assigned, so they must already be set, as onCreate does.
     */
    public void b_balikkulay() {
        b1.setBackgroundResource(R.drawable.button_border);
        b2.setBackgroundResource(R.drawable.button_border);
        b3.setBackgroundResource(R.drawable.button_border);
        b4.setBackgroundResource(R.drawable.button_border);
        b5.setBackgroundResource(R.drawable.button_border);
        b6.setBackgroundResource(R.drawable.button_border);
        b7.setBackgroundResource(R.drawable.button_border);
        b8.setBackgroundResource(R.drawable.button_border);
        b9.setBackgroundResource(R.drawable.button_border);

    }

    /**
     * Maps a digit 1 to 9 in tanong to the integer tile bb{digit}val. For example, tanong 4 with
     * first tile 3 gives 3 + 3 = 6. Any other tanong leaves sagot unchanged.
     */
    public void tanongsagot() {

        if (tanong == 1) {
            sagot = (Integer.parseInt(bb1val));
        }
        if (tanong == 2) {
            sagot = (Integer.parseInt(bb2val));
        }
        if (tanong == 3) {
            sagot = (Integer.parseInt(bb3val));
        }
        if (tanong == 4) {
            sagot = (Integer.parseInt(bb4val));
        }
        if (tanong == 5) {
            sagot = (Integer.parseInt(bb5val));
        }
        if (tanong == 6) {
            sagot = (Integer.parseInt(bb6val));
        }
        if (tanong == 7) {
            sagot = (Integer.parseInt(bb7val));
        }
        if (tanong == 8) {
            sagot = (Integer.parseInt(bb8val));
        }
        if (tanong == 9) {
            sagot = (Integer.parseInt(bb9val));
        }
    }

}
