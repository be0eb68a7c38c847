/*
 * Shows the details of one movie, taken from the intent that opened the screen. The "moviename"
 * extra supplies the title, and the "moviedetails" extra is a comma-separated record whose fields
 * 1 to 4 fill the release date, director, producer and actress. Glide loads the poster from a webp
 * asset named after the movie, or a fallback drawable if that asset cannot be opened, and loads an
 * animated GIF into a second image view. An interstitial ad is requested on create and shown when
 * the user leaves by back or the up arrow, if it has loaded by then.
 */
package com.garritia.pawankalyanmovies;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;

public class MovieDetails extends AppCompatActivity

{

    /**
     * Null until an ad loads, and null again after a failed load or after a shown ad is dismissed
     * or fails to show, so a non-null value means an ad is ready to show.
     */
    private InterstitialAd interstitialAd;



    @Override
    public boolean onSupportNavigateUp()

    {
        // Sending the up arrow through onBackPressed gives it the same ad check as the back
        // button.
        onBackPressed();
        return true;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviedetails);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading is asynchronous, so the ad is only available once onAdLoaded has run.
        loadInterstitial();



        ImageView gifImage = (ImageView) findViewById(R.id.mygif);
        GifRequestBuilder<Integer> requestBuilder =
                Glide.with(getApplicationContext())
                        .load(R.drawable.blosom)
                        .asGif();
        // SOURCE caches the original GIF data on disk rather than transformed results.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.crossFade();
        requestBuilder.into(gifImage);

        Intent objIntent = getIntent();
        String movieName = objIntent.getStringExtra("moviename");
        setTitle(movieName);
        String movieDetails = objIntent.getStringExtra("moviedetails");

        // Index 0 is not read here because the name comes from its own extra. The record needs at
        // least five comma-separated fields, or the indexing below throws; a missing extra makes
        // split throw NullPointerException.
        String[] fileds = movieDetails.split(",");

        TextView title = (TextView)findViewById(R.id.title);
        ImageView videoImage = (ImageView) findViewById(R.id.videoimage);


        TextView actress = (TextView)findViewById(R.id.actress);
        TextView producer = (TextView)findViewById(R.id.producer);
        TextView director = (TextView)findViewById(R.id.director);
        TextView releaseDate = (TextView)findViewById(R.id.releasedate);

        releaseDate.setText(fileds[1]);
        director.setText(fileds[2]);
        producer.setText(fileds[3]);
        actress.setText(fileds[4]);

        title.setText(movieName);


        // The movie name is used untrimmed as the asset file name, so it must match the poster
        // file exactly.
        String val = "file:///android_asset/posters/" + movieName + ".webp";

        DrawableRequestBuilder posterRequest ;

        // The asset is checked first so that a missing poster shows the noimage drawable rather
        // than a failed load.
        if(assetExists("posters/" + movieName + ".webp"))
        {
              posterRequest =  Glide.with(getApplicationContext()).load(val);
        }
        else
        {
              posterRequest =
                    Glide.with(getApplicationContext())
                            .load(R.drawable.noimage);
        }


        posterRequest.crossFade();
        posterRequest.fitCenter();
        posterRequest.into(videoImage);



    }



    /**
     * Returns true if the asset opens. The opened stream is closed at once.
     */
    public boolean assetExists(String name) {
        boolean bResult = true;
        try {
            // Any IOException, not only a missing file, counts as absent.
            getResources().getAssets().open(name).close();
        } catch(IOException e) {
            bResult = false;
        }
        return bResult;
    }


    public void  loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.adunitid), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                // Clearing the field after dismissal or a failed show means a later back press
                // does not reuse this ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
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
        if (interstitialAd != null) {

            // The ad is shown and the activity then finishes right away through
            // super.onBackPressed; no new ad is loaded.
            interstitialAd.show(this);

        }


        super.onBackPressed();
    }


    @Override
    protected void onResume()
    {
        super.onResume();


    }

}
