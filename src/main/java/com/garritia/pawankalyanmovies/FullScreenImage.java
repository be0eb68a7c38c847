/*
 * Rebuilds the sorted wallpaper list, takes the asset path at the "position" extra (0 if absent)
 * and has Glide load it into the full-screen image, scaled to fit whole.
 */
package com.garritia.pawankalyanmovies;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the wallpaper at the "position" extra over the whole screen.
 */
public class FullScreenImage extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);

        WallpaperAdapter wallpapers = new WallpaperAdapter(this);
        wallpapers.loadItems();
        String picture = wallpapers.getItem(getIntent().getIntExtra("position", 0));

        ImageView imageView = (ImageView) findViewById(R.id.fullimage);
        // The asset path is turned into a file URL under android_asset so Glide reads it from the
        // app's assets.
        Glide.with(getApplicationContext())
                .load("file:///android_asset/" + picture)
                .fitCenter()
                .into(imageView);
    }
}
