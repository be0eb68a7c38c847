package com.garritia.pawankalyanmovies;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads an asset file of the artist's data, one record a line.
 */
public class ArtistDataLoader
{
    /**
     * Each line becomes one record, without its line ending. An empty file gives an empty list,
     * and the list is never null.
     */
    public ArrayList<String> loadRecords(String fileName, Context context)
    {
        ArrayList<String> records = new ArrayList<String>();
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String s = null;
            while((s = reader.readLine()) != null)
            {
                records.add(s);
            }
            reader.close();
        }
        catch(IOException e)
        {
            // Read errors show only as a toast, and the caller gets the records read so far.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return records;
    }
}
