/*
 * Checks that the grid opens a picture full screen or as a puzzle, and checks the puzzle's
 * drag-and-snap behaviour. Colour checks reuse MoviesTest's helpers. drag simulates a press, a
 * move and a release on a tile and then runs queued work.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest
{
    @Test
    public void wallpaperTapOpensThatPictureFullScreen()
    {
        WallpaperGridMenu menu = openGrid("Wall Papers");
        GridView grid = menu.findViewById(R.id.grid);
        // The count is that of the pictures in assets/wallpapers.
        assertEquals(4, grid.getAdapter().getCount());

        // Position 1 is the second picture by name.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        FullScreenImage image = Robolectric.buildActivity(FullScreenImage.class, started).setup().get();
        // wallpaper2.png: a pink rectangle in the middle.
        MoviesTest.assertColour("#F8BBD0", MoviesTest.centreColour(image.findViewById(R.id.fullimage)));
    }

    @Test
    public void puzzleTapOpensThePuzzle()
    {
        WallpaperGridMenu menu = openGrid("Puzzle");
        ((GridView) menu.findViewById(R.id.grid)).performItemClick(null, 2, 2);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActorPuzzle.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("position", -1));
    }

    @Test
    public void tilesSnapOnlyNearTheirPlaceUntilThePuzzleIsDone()
    {
        ActorPuzzle puzzle = Robolectric.buildActivity(ActorPuzzle.class, new Intent().putExtra("position", 0)).setup().get();
        // Lets the layout listener run so the tiles exist.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout layout = puzzle.findViewById(R.id.puzzlelayout);
        assertEquals(9, layout.getChildCount());

        PuzzleTile tile = (PuzzleTile) layout.getChildAt(0);
        // Width plus height is beyond the snap distance, so the tile stays where it was dropped
        // and stays movable.
        int far = tile.getWidth() + tile.getHeight();
        drag(tile, tile.targetLeft + far, tile.targetTop);
        assertTrue(tile.movable);
        assertEquals(tile.targetLeft + far, params(tile).leftMargin);

        // For a 360 px tile this is 18 px off in each direction. That is close enough to snap to
        // the exact target and to lock the tile.
        int near = tile.getWidth() / 20;
        drag(tile, tile.targetLeft + near, tile.targetTop - near);
        assertFalse(tile.movable);
        assertEquals(tile.targetLeft, params(tile).leftMargin);
        assertEquals(tile.targetTop, params(tile).topMargin);
        // A placed tile no longer moves when dragged.
        drag(tile, 0, 0);
        assertEquals(tile.targetLeft, params(tile).leftMargin);

        // No toast may appear before the last tile is placed.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Drops each remaining tile on its target, which brings the placed count to nine.
        for (int i = 0; i < 9; i++)
        {
            PuzzleTile other = (PuzzleTile) layout.getChildAt(i);
            if (other.movable)
            {
                drag(other, other.targetLeft, other.targetTop);
            }
        }
        assertEquals("Well done! The puzzle is complete.", ShadowToast.getTextOfLatestToast());
    }

    static WallpaperGridMenu openGrid(String name)
    {
        Intent intent = new Intent().putExtra("name", name);
        return Robolectric.buildActivity(WallpaperGridMenu.class, intent).setup().get();
    }

    static RelativeLayout.LayoutParams params(PuzzleTile tile)
    {
        return (RelativeLayout.LayoutParams) tile.getLayoutParams();
    }

    /** Presses the tile where it stands and lets it go with its top-left corner at (left, top). */
    static void drag(PuzzleTile tile, int left, int top)
    {
        // Down is at the tile's current margins and move and up are at the new ones, so the
        // pointer travels exactly as far as the corner should.
        int fromX = params(tile).leftMargin, fromY = params(tile).topMargin;
        touch(tile, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(tile, MotionEvent.ACTION_MOVE, left, top);
        touch(tile, MotionEvent.ACTION_UP, left, top);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(PuzzleTile tile, int action, int x, int y)
    {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and no meta keys are set.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        tile.dispatchTouchEvent(event);
        event.recycle();
    }
}
