/*
 * Shows a grid of images from WallpaperAdapter and, depending on the "name" extra, opens the
 * tapped item either full screen or as a puzzle. For "Wall Papers" a loaded interstitial ad is
 * shown first, and FullScreenImage starts from the ad's dismiss or failure callback using the
 * position saved in selectedPosition. Without a loaded ad the image opens directly. For "Puzzle"
 * ActorPuzzle starts right away with no ad, and any other category keeps the puzzle title and does
 * nothing on tap.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WallpaperGridMenu extends AppCompatActivity
{
    /**
     * Loaded only once in onCreate. After one ad is dismissed the field stays null, so later taps
     * open images directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the tapped position until the ad callback starts FullScreenImage.
     */
    int selectedPosition;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wallpaper_gridmenu);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This title is overwritten below, once the category is known.
        setTitle(R.string.wallpapertitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitial();

        Intent objIntent = getIntent();
        // A missing extra makes the equals calls throw NullPointerException.
        final String category = objIntent.getStringExtra("name");

        // Any category other than "Wall Papers" gets the puzzle title.
        int title = R.string.puzzletitle;

        if(category.equals("Wall Papers"))
        {
            title = R.string.wallpapertitle;
        }

        setTitle(title);

        //referencing the image grid
        GridView grid_view = (GridView) findViewById(R.id.grid);


        WallpaperAdapter wallpageradapter = new WallpaperAdapter(this);
        grid_view.setAdapter(wallpageradapter);
        wallpageradapter.loadItems();
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id)
            {
                Intent objIntent = null;
                // The same category string picks the branch on every tap.
                if(category.equals("Wall Papers"))
                {
                    selectedPosition = position;
                    objIntent = new Intent(WallpaperGridMenu.this,FullScreenImage.class);
                    objIntent.putExtra("position",position);

                    if (interstitialAd != null) {

                        // When an ad is shown, the image opens from the dismiss callback instead
                        // of here; if the ad fails to show, from the failure callback.
                        interstitialAd.show(WallpaperGridMenu.this);

                    }
                    else
                    {
                        startActivity(objIntent);
                    }

                }
                else if(category.equals("Puzzle"))
                {
                    // Puzzle items never show the ad.
                    objIntent = new Intent(WallpaperGridMenu.this,ActorPuzzle.class);
                    objIntent.putExtra("position",position);
                    startActivity(objIntent);
                }
            }
        });

    }

    public void  loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the result arrives later through the
        // callback.
        InterstitialAd.load(this,getString(R.string.adunitid), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field first means the next tap opens its image directly
                        // instead of waiting on this ad.
                        interstitialAd = null;

                        // The image opens from here after an ad is shown or fails to show, which
                        // is why selectedPosition must be set before show.
                        Intent objIntent = new Intent(WallpaperGridMenu.this,FullScreenImage.class);
                        objIntent.putExtra("position",selectedPosition);
                        startActivity(objIntent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show goes through the dismiss handler, so the field is cleared
                        // and the chosen image still opens.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });

            }
        });

    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


    @Override
    protected void onResume()
    {
        super.onResume();

    }

}
