/*
 * Fills each list row with the name at its position and the icon at the same index of movieIcons.
 * The two arrays are matched only by position, so movieIcons needs an entry for every name.
 */
package com.garritia.pawankalyanmovies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row a movie: its icon and its name.
 */
public class MovieListAdapter extends ArrayAdapter<String>
{
    private final Activity context;
    private final Integer[] movieIcons;

    public MovieListAdapter(Activity context, String[] movieNames, Integer[] movieIcons)
    {
        super(context, R.layout.movielistrow, movieNames);
        this.context = context;
        this.movieIcons = movieIcons;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        // A recycled row is reused as it is; a row is inflated only when the list has none to hand
        // over.
        if (row == null)
        {
            row = context.getLayoutInflater().inflate(R.layout.movielistrow, parent, false);
        }
        ((ImageView) row.findViewById(R.id.movieicon)).setImageResource(movieIcons[position]);
        ((TextView) row.findViewById(R.id.moviename)).setText(getItem(position));
        return row;
    }
}
