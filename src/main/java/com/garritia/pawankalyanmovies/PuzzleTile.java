package com.garritia.pawankalyanmovies;

import android.content.Context;
import android.widget.ImageView;

/**
 * One piece of the puzzle picture, with the place (as left and top margins) where it belongs.
 */
public class PuzzleTile extends ImageView
{
    // Cleared once the tile has snapped into its place.
    boolean movable = true;
    /**
     * Left and top margins in the puzzle layout, measured from the layout's corner, not the
     * picture's.
     */
    int targetLeft;
    int targetTop;

    public PuzzleTile(Context context)
    {
        super(context);
    }
}
