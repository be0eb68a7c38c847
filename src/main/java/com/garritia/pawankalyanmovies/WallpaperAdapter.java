/*
 * Lists the files in the wallpapers asset folder and sorts them, so every screen gives the same
 * position to the same picture. It serves them to a grid as fixed-height cells that Glide fills.
 * getCount and getItem see only what the last loadItems call read, so callers call loadItems
 * first.
 */
package com.garritia.pawankalyanmovies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.Arrays;

/**
 * The wallpaper pictures in assets/wallpapers, in name order. The grid, the full-screen view and
 * the puzzle all find a picture by its position here.
 */
public class WallpaperAdapter extends BaseAdapter
{
    static final String FOLDER = "wallpapers";

    private final Context context;
    /**
     * An empty array makes getCount return 0 before loadItems, or after a listing that failed.
     */
    private String[] pictures = new String[0];

    public WallpaperAdapter(Context context)
    {
        this.context = context;
    }

    public void loadItems()
    {
        try
        {
            pictures = context.getAssets().list(FOLDER);
            // The sort is by string, so "10.png" comes before "2.png".
            Arrays.sort(pictures);
        }
        catch(IOException e)
        {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Lets an attached grid redraw with the new count, on failure too.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return pictures.length;
    }

    /**
     * The picture's asset path, such as "wallpapers/1.png".
     */
    @Override
    public String getItem(int position)
    {
        return FOLDER + "/" + pictures[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View cell, ViewGroup parent)
    {
        ImageView imageView = (ImageView) cell;
        if (imageView == null)
        {
            imageView = new ImageView(context);
            // Converts 160 dp to pixels: at density 2.0 the cell is 320 px tall.
            int height = (int) (160 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loads on every call, including for reused cells, so a recycled cell shows its new
        // position's picture.
        Glide.with(context.getApplicationContext())
                .load("file:///android_asset/" + getItem(position))
                .centerCrop()
                .into(imageView);
        return imageView;
    }
}
