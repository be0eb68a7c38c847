/*
 * Lists the movie names read line by line from an asset file, and opens MovieDetails for the
 * tapped name. loadMovies fills movieNames and a matching array of arrow icons for the adapter.
 * ArtistDataLoader supplies the comma-separated records passed on as details. The click handler
 * pairs the name and the record at the same position, so line i of the names file has to
 * correspond to record i of the artist data.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MoviesList extends AppCompatActivity
{
    /**
     * Both arrays stay null if the names asset cannot be read.
     */
    String[] movieNames = null;
    Integer[] movieIcons = null;
    /**
     * One comma-separated record per movie, indexed by list position.
     */
    ArrayList<String> movieDetails = new ArrayList<String>();


    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;

    }

    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movieslistmenu);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.movielisttile));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // loadMovies must run before the adapter is created, because the adapter takes the arrays
        // it fills.
        loadMovies();
        movieDetails= new ArtistDataLoader().loadRecords(getString(R.string.artistdata),getApplicationContext());

        ListView movies = (ListView)findViewById(R.id.androidmovieslist);
        movies.setAdapter(new MovieListAdapter(MoviesList.this, movieNames, movieIcons));
        movies.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)
            {
                  Intent objIntent = new Intent(MoviesList.this,MovieDetails.class);
                  objIntent.putExtra("moviename", movieNames[position]);
                  // movieDetails.get throws if there are fewer records than names.
                  objIntent.putExtra("moviedetails", movieDetails.get(position));
                  startActivity(objIntent);


            }
        });
    }


    private void loadMovies()
    {
        // The asset file name comes from a string resource.
        String fileName = getString(R.string.artistmovies);
        try
        {
            AssetManager am = getAssets();
            InputStream inputStream = am.open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            ArrayList<String> list = new ArrayList<String>();
            String s = null;
            while((s = reader.readLine()) != null)
            {
                // Lines are trimmed, but blank lines are still kept as empty names.
                list.add(s.trim());
            }

            // The arrays are sized only after reading, because the line count is unknown until
            // then.
            movieNames = new String[list.size()];
            movieIcons = new Integer[list.size()];

            int counter = 0;

            for(String movie : list)
            {
                movieNames[counter] = movie;
                // Every row gets the same arrow icon.
                movieIcons[counter++] = R.drawable.arrow;
            }

            reader.close();

        }
        catch(IOException e)
        {
            // On failure the exception text is shown in a toast and the arrays are left as they
            // were.
            Toast toast = Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
