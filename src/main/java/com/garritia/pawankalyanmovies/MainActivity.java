package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main menu: Movies, Quiz, Wall Papers and Puzzle, each opening its own screen.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        // Movies and Quiz carry no "name" extra, and MainActivityTest expects null for them.
        openOnClick(R.id.movies, new Intent(this, MoviesList.class));
        openOnClick(R.id.quiz, new Intent(this, QuizQuestions.class));
        // WallpaperGridMenu compares the "name" extra with these exact strings.
        openOnClick(R.id.wallpapers, new Intent(this, WallpaperGridMenu.class).putExtra("name", "Wall Papers"));
        openOnClick(R.id.puzzle, new Intent(this, WallpaperGridMenu.class).putExtra("name", "Puzzle"));
    }

    /**
     * The intent is built once, and the same object is started on every click.
     */
    private void openOnClick(int buttonId, final Intent intent)
    {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(intent);
            }
        });
    }
}
