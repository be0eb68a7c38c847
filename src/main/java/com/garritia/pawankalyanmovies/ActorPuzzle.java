/*
 * Loads the wallpaper picked by the "position" extra from assets and waits until the layout has a
 * size. It then scales the picture to fit, cuts it into ROWS x COLUMNS tiles and drops them at
 * random margins. Each tile keeps the margins it belongs at and gets its own DragSnapListener
 * built with this activity. onTilePlaced counts placed tiles and shows the closing toast once all
 * of them are in. createTiles needs both the decoded picture and a measured layout, so it runs
 * only from the layout listener.
 */
package com.garritia.pawankalyanmovies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The wallpaper at the "position" extra, cut into 3 x 3 tiles scattered over the screen. Each tile
 * is dragged into its place with a DragSnapListener.
 */
public class ActorPuzzle extends AppCompatActivity
{
    static final int ROWS = 3, COLUMNS = 3;

    RelativeLayout puzzleLayout;
    Bitmap picture;
    /**
     * Only the call that brings this to exactly ROWS * COLUMNS shows the toast; it is never reset.
     */
    int placedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actor_puzzle);

        WallpaperAdapter wallpapers = new WallpaperAdapter(this);
        wallpapers.loadItems();
        try
        {
            // Without the extra, the position is 0. The list is sorted by name, so a position here
            // names the same picture as in the grid.
            InputStream stream = getAssets().open(wallpapers.getItem(getIntent().getIntExtra("position", 0)));
            picture = BitmapFactory.decodeStream(stream);
            stream.close();
        }
        catch(IOException e)
        {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            // Returning before the layout listener is added means createTiles never runs on a null
            // picture.
            return;
        }

        puzzleLayout = (RelativeLayout) findViewById(R.id.puzzlelayout);
        // The tiles are cut to the layout's size, so they wait until it has one.
        puzzleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Early layout passes can report zero size; tiles cut then would have zero width
                // and fail.
                if (puzzleLayout.getWidth() > 0 && puzzleLayout.getHeight() > 0)
                {
                    // Removing the listener first makes the tiles get built once; otherwise each
                    // later layout pass, including those caused by addView, would add nine more.
                    puzzleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    createTiles();
                }
            }
        });
    }

    void createTiles()
    {
        int width = puzzleLayout.getWidth(), height = puzzleLayout.getHeight();
        // Scaled to fit the layout, keeping its shape, and centred in it.
        float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
        // For example, a 1080 x 1920 layout and an 800 x 600 picture give scale 1.35, tiles of 360
        // x 270, a 1080 x 810 bitmap, and left 0, top 555. Integer division drops leftover pixels,
        // so every slice stays inside the scaled bitmap.
        int tileWidth = (int) (picture.getWidth() * scale) / COLUMNS;
        int tileHeight = (int) (picture.getHeight() * scale) / ROWS;
        Bitmap scaled = Bitmap.createScaledBitmap(picture, tileWidth * COLUMNS, tileHeight * ROWS, true);
        int left = (width - tileWidth * COLUMNS) / 2, top = (height - tileHeight * ROWS) / 2;

        Random random = new Random();
        for (int row = 0; row < ROWS; row++)
        {
            for (int column = 0; column < COLUMNS; column++)
            {
                PuzzleTile tile = new PuzzleTile(this);
                tile.setImageBitmap(Bitmap.createBitmap(scaled, column * tileWidth, row * tileHeight, tileWidth, tileHeight));
                tile.targetLeft = left + column * tileWidth;
                tile.targetTop = top + row * tileHeight;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
                // The bound of width - tileWidth + 1 keeps each tile wholly on screen (0 to 720 in
                // the example). The + 1 keeps the bound positive when a tile spans the full width.
                params.leftMargin = random.nextInt(width - tileWidth + 1);
                params.topMargin = random.nextInt(height - tileHeight + 1);
                tile.setOnTouchListener(new DragSnapListener(this));
                puzzleLayout.addView(tile, params);
            }
        }
    }

    public void onTilePlaced()
    {
        placedCount++;
        if (placedCount == ROWS * COLUMNS)
        {
            Toast.makeText(getApplicationContext(), "Well done! The puzzle is complete.", Toast.LENGTH_LONG).show();
        }
    }
}
