/*
 * Covers the movie list, the details screen and leaving it. Native graphics mode makes real pixels
 * get drawn, so poster colours can be read. centreColour polls until Glide has set a picture, and
 * assertColour allows for Glide's lower colour depth. The helpers are static so WallpapersTest
 * reuses them.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoviesTest
{
    /**
     * The record's fields, comma-separated, are name, release date, director, producer and
     * actress. The details test expects each in its own text view in that order.
     */
    static final String GABBAR_SINGH = "Gabbar Singh,11 May 2012,Harish Shankar,Bandla Ganesh,Shruti Haasan";

    @Test
    public void listShowsEveryMovieAndTapOpensItsRecord()
    {
        MoviesList list = Robolectric.setupActivity(MoviesList.class);
        ListView movies = list.findViewById(R.id.androidmovieslist);
        assertEquals(12, movies.getAdapter().getCount());
        assertEquals("Tholi Prema", movies.getAdapter().getItem(0));
        assertEquals("Agnyaathavaasi", movies.getAdapter().getItem(11));

        // Position 6 is the seventh movie; the id passed equals the position.
        movies.performItemClick(null, 6, 6);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MovieDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Gabbar Singh", details.getStringExtra("moviename"));
        assertEquals(GABBAR_SINGH, details.getStringExtra("moviedetails"));
    }

    @Test
    public void detailsShowTheRecordAndThePosterOrItsFallback()
    {
        MovieDetails details = open("Gabbar Singh", GABBAR_SINGH);
        assertEquals("Gabbar Singh", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("11 May 2012", ((TextView) details.findViewById(R.id.releasedate)).getText().toString());
        assertEquals("Harish Shankar", ((TextView) details.findViewById(R.id.director)).getText().toString());
        assertEquals("Bandla Ganesh", ((TextView) details.findViewById(R.id.producer)).getText().toString());
        assertEquals("Shruti Haasan", ((TextView) details.findViewById(R.id.actress)).getText().toString());
        // The poster's shape is dark green; noimage's is grey.
        assertColour("#33691E", centreColour(details.findViewById(R.id.videoimage)));

        // This record names a movie with no poster, so the details screen must show the fallback
        // image.
        MovieDetails noPoster = open("Kushi", "Kushi,27 April 2001,S. J. Suryah,A. M. Rathnam,Bhumika Chawla");
        assertColour("#757575", centreColour(noPoster.findViewById(R.id.videoimage)));
    }

    @Test
    public void upAndBackLeaveTheDetails()
    {
        MovieDetails details = open("Badri", "Badri,20 April 2000,Puri Jagannadh,T. Trivikrama Rao,Ameesha Patel");
        ViewGroup toolbar = details.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so it is found as the ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            if (toolbar.getChildAt(i) instanceof ImageButton)
            {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(details.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        MovieDetails other = open("Badri", "Badri,20 April 2000,Puri Jagannadh,T. Trivikrama Rao,Ameesha Patel");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    static MovieDetails open(String name, String record)
    {
        Intent intent = new Intent().putExtra("moviename", name).putExtra("moviedetails", record);
        // setup runs the activity through create, start and resume, so its views are filled before
        // the checks.
        return Robolectric.buildActivity(MovieDetails.class, intent).setup().get();
    }

    /** Glide decodes to 16-bit colour, so each channel may be off by a little. */
    static void assertColour(String expected, int actual)
    {
        int colour = Color.parseColor(expected);
        // Each channel may differ by less than 8. A 5-bit channel has steps of about 8, so a
        // stored value can move by a few units.
        assertTrue(expected + " vs " + Integer.toHexString(actual), Math.abs(Color.red(colour) - Color.red(actual)) < 8
                && Math.abs(Color.green(colour) - Color.green(actual)) < 8 && Math.abs(Color.blue(colour) - Color.blue(actual)) < 8);
    }

    /** Waits for Glide to set the picture, then reads the colour at its centre. */
    static int centreColour(ImageView view)
    {
        // Gives up after 200 rounds: 20 ms of looper time each, plus 10 ms of real sleep so
        // Glide's background decode can finish.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        Drawable picture = view.getDrawable();
        assertNotNull(picture);
        // Glide may wrap the result in a cross-fade. Layer 1 is the loaded picture, not the
        // placeholder.
        if (picture instanceof TransitionDrawable)
        {
            picture = ((TransitionDrawable) picture).getDrawable(1);
        }
        Bitmap bitmap = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        picture.draw(new Canvas(bitmap));
        // For a 400 x 300 picture this reads pixel (200, 150).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
