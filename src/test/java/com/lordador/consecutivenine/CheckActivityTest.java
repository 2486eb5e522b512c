/*
 * Plays whole levels on the launched puzzle screen with MainActivityTest's helpers, then checks
 * the saved rows, the result screen and the next puzzle. A correct board raises the level and the
 * correct count and starts the result screen at once. A wrong board raises only the wrong count,
 * keeps the level, and shows the result only after two seconds of main-looper time.
 */
package com.lordador.consecutivenine;

import static com.lordador.consecutivenine.MainActivityTest.click;
import static com.lordador.consecutivenine.MainActivityTest.drawn;
import static com.lordador.consecutivenine.MainActivityTest.launch;
import static com.lordador.consecutivenine.MainActivityTest.openCursors;
import static com.lordador.consecutivenine.MainActivityTest.place;
import static com.lordador.consecutivenine.MainActivityTest.rows;
import static com.lordador.consecutivenine.MainActivityTest.start;
import static com.lordador.consecutivenine.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level played to its end, the result screen, and on to the next puzzle. */
@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    /** Places the arrangement that start drew, with the tiles of boxes first and last swapped if asked. */
    static void play(MainActivity activity, boolean swapCorners) {
        // drawn() builds a new array, so the swap below leaves MainActivity's fields as they are.
        int[] drawn = drawn();
        // Swapping boxes 1 and 9 changes the upper-left sum by drawn[8] minus drawn[0], which is
        // never zero because the values are distinct, so the board cannot match the targets.
        if (swapCorners) {
            int first = drawn[0];
            drawn[0] = drawn[8];
            drawn[8] = first;
        }
        for (int box = 1; box <= 9; box++) {
            // The ninth placement fills the board, and the assertions below expect the level to be
            // judged right after it.
            place(activity, drawn[box - 1], box);
        }
    }

    @Test
    public void solvedLevelGoesOnToTheNext() throws Exception {
        MainActivity activity = launch();
        play(activity, false);
        // Judging the board must close every cursor it opened on the progress table.
        assertEquals(0, openCursors());

        assertEquals("2", rows().get("level"));
        assertEquals("1", rows().get("correct"));
        assertEquals("0", rows().get("wrong"));
        assertTrue(activity.isFinishing());
        // Resolving the intent recorded by the shadow follows whatever screen the finished puzzle
        // started next.
        Activity check = start(shadowOf(activity).getNextStartedActivity());
        assertEquals("Level 1 : correct", text(check, R.id.tv_result));

        click(check, R.id.b_next);
        assertTrue(check.isFinishing());
        Activity next = start(shadowOf(check).getNextStartedActivity());
        assertEquals("Level 2", text(next, R.id.tv_level));
        assertEquals("Correct : 1", text(next, R.id.tv_correct));
    }

    @Test
    public void wrongLevelShowsResultAfterTwoSeconds() throws Exception {
        MainActivity activity = launch();
        play(activity, true);
        assertEquals(0, openCursors());

        assertEquals("1", rows().get("wrong"));
        assertEquals("1", rows().get("level"));
        // At 1999 ms the delay has not yet run, so no activity has been started; one more
        // millisecond reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Activity check = start(shadowOf(activity).getNextStartedActivity());
        assertEquals("Level 1 : wrong", text(check, R.id.tv_result));
    }
}
