/*
 * Drives the puzzle screen through Robolectric by clicking views found by id, and provides the
 * static helpers that CheckActivityTest reuses. launch resolves the launcher intent through the
 * manifest, and start runs any resolved intent to a resumed activity. The remaining helpers read
 * view texts, click views, place tiles, read MainActivity's static drawn values, and read the
 * saved rows back through the app's own helper. The tests cover the first start, picking and
 * placing tiles, swapping boxes, clearing the board, relaunching, and starting from a saved level
 * of 10.
 */
package com.lordador.consecutivenine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

/** The puzzle screen, started the way Android's launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i holds box i + 1, so place maps box 1 to BOXES[0], which is b1.
     */
    static final int[] BOXES = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};
    static final int[] TILES = {R.id.bb1, R.id.bb2, R.id.bb3, R.id.bb4, R.id.bb5, R.id.bb6, R.id.bb7, R.id.bb8, R.id.bb9};
    /**
     * The order matches the corner sums checked in startsFromLauncher: upper left, upper right,
     * lower left, lower right.
     */
    static final int[] CORNERS = {R.id.b_upperleft, R.id.b_upperright, R.id.b_lowerleft, R.id.b_lowerright};

    /** Starts the activity that the manifest names as launcher, with the launcher's intent. */
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (MainActivity) start(intent);
    }

    /** Starts an activity from an intent, as Android does once the manifest resolves it. */
    static Activity start(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // resolveActivity returns null for an intent that nothing in the manifest matches, which
        // fails the test here with a NullPointerException.
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup() runs create, start, post-create, resume and visible, so onCreate's views and
        // database work exist once this returns.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks the tile that shows value and puts it into box 1 to 9. */
    static void place(Activity activity, int value, int box) {
        // Only the first tile showing the value is picked. If no tile shows it, the box is clicked
        // with nothing picked.
        for (int tile : TILES) {
            if (text(activity, tile).equals(String.valueOf(value))) {
                click(activity, tile);
                break;
            }
        }
        click(activity, BOXES[box - 1]);
    }

    static String[] texts(Activity activity, int[] ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(activity, ids[i]);
        }
        return texts;
    }

    static String[] numbers(int from) {
        String[] numbers = new String[9];
        for (int i = 0; i < 9; i++) {
            // For example, numbers(2) gives "2" to "10".
            numbers[i] = String.valueOf(from + i);
        }
        return numbers;
    }

    /** The tile values that start drew for boxes 1 to 9. */
    static int[] drawn() {
        // These values are only set after a launch has drawn a puzzle; index 0 holds box 1.
        return new int[]{MainActivity.Loc1int, MainActivity.Loc2int, MainActivity.Loc3int, MainActivity.Loc4int,
                MainActivity.Loc5int, MainActivity.Loc6int, MainActivity.Loc7int, MainActivity.Loc8int, MainActivity.Loc9int};
    }

    /** The saved rows, name to value, read through the app's own database helper. */
    static Map<String, String> rows() {
        Map<String, String> rows = new TreeMap<>();
        Cursor cursor = MainActivity.myDb.getAlldata();
        while (cursor.moveToNext()) {
            // put returns the earlier value for a name, so a duplicate name fails this assertion.
            assertEquals(null, rows.put(cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return rows;
    }

    /** Cursors opened in this test and never closed, as Android's CloseGuard tracks them. */
    static int openCursors() {
        int open = 0;
        for (Throwable error : ShadowCloseGuard.getErrors()) {
            // Only reports naming AbstractCursor.close are counted, so other leaked resources do
            // not affect the count.
            if (error.getMessage().contains("AbstractCursor.close")) {
                open++;
            }
        }
        return open;
    }

    @Test
    public void startsFromLauncher() throws Exception {
        MainActivity activity = launch();

        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Level 1", text(activity, R.id.tv_level));
        assertEquals("Wrong : 0", text(activity, R.id.tv_wrong));
        assertEquals("Correct : 0", text(activity, R.id.tv_correct));
        assertArrayEquals(numbers(1), texts(activity, TILES));
        assertEquals("CLR", text(activity, R.id.bb0));
        assertEquals(0, openCursors());

        int[] drawn = drawn();
        int[] sorted = drawn.clone();
        Arrays.sort(sorted);
        // At level 1 the drawn values are a permutation of 1 to 9.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}, sorted);
        // Each corner target is the sum of the four boxes around it in the 3x3 grid. For example,
        // upper left is boxes 1, 2, 4 and 5, which makes 1+2+4+5 = 12 when the tiles lie in order.
        assertEquals(String.valueOf(drawn[0] + drawn[1] + drawn[3] + drawn[4]), text(activity, R.id.b_upperleft));
        assertEquals(String.valueOf(drawn[1] + drawn[2] + drawn[4] + drawn[5]), text(activity, R.id.b_upperright));
        assertEquals(String.valueOf(drawn[3] + drawn[4] + drawn[6] + drawn[7]), text(activity, R.id.b_lowerleft));
        assertEquals(String.valueOf(drawn[4] + drawn[5] + drawn[7] + drawn[8]), text(activity, R.id.b_lowerright));
    }

    @Test
    public void placesPickedTileAndIgnoresSecondPick() throws Exception {
        MainActivity activity = launch();

        // bb1 stays picked after bb2 is clicked, which the test shows by b1 taking "1" while bb2
        // keeps its text.
        click(activity, R.id.bb1);
        click(activity, R.id.bb2);
        click(activity, R.id.b1);
        assertEquals("1", text(activity, R.id.b1));
        assertEquals("", text(activity, R.id.bb1));
        assertFalse(activity.findViewById(R.id.bb1).isEnabled());
        assertEquals("2", text(activity, R.id.bb2));

        // Onto a filled box: the box takes the tile, its old value goes back into that tile's slot.
        place(activity, 2, 1);
        assertEquals("2", text(activity, R.id.b1));
        assertEquals("1", text(activity, R.id.bb2));
        assertTrue(activity.findViewById(R.id.bb2).isEnabled());
    }

    @Test
    public void swapsTwoBoxesButNotFromAnEmptyOne() throws Exception {
        MainActivity activity = launch();
        place(activity, 1, 1);
        place(activity, 2, 2);

        // Clicking the empty b3 selects nothing, so b1 then b2 forms the swap.
        click(activity, R.id.b3);
        click(activity, R.id.b1);
        click(activity, R.id.b2);
        assertArrayEquals(new String[]{"2", "1", ""}, Arrays.copyOf(texts(activity, BOXES), 3));
    }

    @Test
    public void clearPutsEveryTileBack() throws Exception {
        MainActivity activity = launch();
        // The targets are read before any move, so the check below shows that clear keeps the same
        // puzzle.
        String[] targets = texts(activity, CORNERS);
        place(activity, 1, 1);
        place(activity, 2, 5);

        click(activity, R.id.bb0);
        assertArrayEquals(numbers(1), texts(activity, TILES));
        for (int tile : TILES) {
            assertTrue(activity.findViewById(tile).isEnabled());
        }
        String[] empty = new String[9];
        Arrays.fill(empty, "");
        assertArrayEquals(empty, texts(activity, BOXES));
        assertArrayEquals(targets, texts(activity, CORNERS));
    }

    @Test
    public void relaunchKeepsTheThreeRows() throws Exception {
        // Both launches share one database, so the second launch must find the three rows and add
        // no second set; rows() fails on a duplicate name.
        launch();
        launch();

        Map<String, String> expected = new TreeMap<>();
        expected.put("level", "1");
        expected.put("wrong", "0");
        expected.put("correct", "0");
        assertEquals(expected, rows());
    }

    @Test
    public void savedLevelTenStartsAtTileTwo() throws Exception {
        launch();
        Cursor cursor = MainActivity.myDb.getAlldata();
        while (cursor.moveToNext()) {
            if (cursor.getString(1).equals("level")) {
                // Column 0 is the id as text, the form that updateData expects.
                MainActivity.myDb.updateData(cursor.getString(0), "level", "10");
            }
        }
        cursor.close();

        MainActivity activity = launch();
        assertEquals("Level 10", text(activity, R.id.tv_level));
        // With level 10 saved, the tiles show 2 to 10 instead of 1 to 9.
        assertArrayEquals(numbers(2), texts(activity, TILES));
    }
}
