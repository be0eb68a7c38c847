/*
 * Starts the main menu under Robolectric and clicks its four buttons in turn. After each click it
 * checks that the next started intent targets the expected screen and carries the expected "name"
 * extra, which is null for the two buttons that set none.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void eachButtonOpensItsScreen()
    {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.movies, R.id.quiz, R.id.wallpapers, R.id.puzzle};
        Class<?>[] screens = {MoviesList.class, QuizQuestions.class, WallpaperGridMenu.class, WallpaperGridMenu.class};
        String[] names = {null, null, "Wall Papers", "Puzzle"};
        for (int i = 0; i < buttons.length; i++)
        {
            menu.findViewById(buttons[i]).performClick();
            // Started intents are taken in order, so each click's intent is read before the next
            // click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(names[i], started.getStringExtra("name"));
        }
    }
}
