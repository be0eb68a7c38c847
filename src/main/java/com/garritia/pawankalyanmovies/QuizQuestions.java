/*
 * Runs a 25-question multiple-choice quiz built from the artist data records. onCreate loads the
 * records through ArtistDataLoader, and parseData splits each one on commas into five parallel
 * lists (name, release date, director, producer, heroine), so index i refers to the same movie in
 * every list. showNextQuestion picks a random question type and movie, fills four options from the
 * matching list (three random values plus the correct one), removes duplicates, redraws missing
 * options and shuffles them onto four radio buttons. The Next button calls checkAnswer to score
 * the checked button against correctAnswer, then shows either the next question or, after the
 * 25th, a report dialog. The static counters are reset in onCreate.
 */
package com.garritia.pawankalyanmovies;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizQuestions  extends AppCompatActivity {

    /**
     * Non-null only while a loaded ad is ready; cleared after a failed load, a dismissal or a
     * failed show.
     */
    private InterstitialAd interstitialAd;

    ArtistDataLoader dataLoader;
    ArrayList<String> records;
    /**
     * One row per record. The arrays returned by split replace the preallocated five-element rows,
     * so each row's length is whatever split returns.
     */
    String[][] parsedRows;

    /**
     * Parallel lists filled by addRecord; all of them share movieNames' indexes.
     */
    ArrayList<String> directors = new ArrayList<String>();
    ArrayList<String> producers = new ArrayList<String>();
    ArrayList<String> heroines = new ArrayList<String>();
    ArrayList<String> releaseDates = new ArrayList<String>();

    ArrayList<String> movieNames = new ArrayList<String>();

    // Questions Types
    String[] questionTypes = {"Who is the Director of",
                         "Who is the Producer of",
                         "Who is the Heroine of",
                         "Release Date of"
                        };
   /**
    * Zero-based index of the current question; it is shown as questionIndex + 1 of 25.
    */
   int questionIndex = 0;
   /**
    * Four option slots. Each question either writes into this array or replaces it through
    * removeDuplicates and shuffleOptions.
    */
   String[] options;

   /**
    * Trimmed value of the right answer, compared against the trimmed text of the checked button.
    */
   String correctAnswer = "";
   int movieIndex;

   /**
    * Static counters, so they are shared by every instance of this activity until onCreate resets
    * them.
    */
   static int correctCount = 0;
   static int wrongCount = 0;
   static int unansweredCount = 0;

   TextView questionView;
   TextView questionCountView;
   TextView bottomScoreView;

   RadioButton optionA,optionB,optionC,optionD;
   ImageView posterView;

   RadioGroup answerGroup;

    /**
     * Moves the first copy of each distinct value among the first four entries to the front, in
     * place, and returns just those distinct values. Example: {A,B,A,C} gives {A,B,C}.
     */
    static String[] removeDuplicates(String str[])
    {
        // Only the first four entries are examined, so the array must hold at least four values.
        int n = 4;

        // Used as index in the modified array
        int index = 0;


        // Traverse through all elements
        for (int i = 0; i < n; i++) {

            // Check if str[i] is present before it
            int j;
            for (j = 0; j < i; j++) {

                if (str[i].equals(str[j])) {
                    break;
                }
            }
            if (j == i) {
                str[index++] = str[i];
            }
        }

        // The in-place moves leave stale values after index, and callers overwrite those slots.
        return Arrays.copyOf(str, index);
    }

   public void showNextQuestion()
   {
       // The type and the movie are drawn independently on each call, so a movie can come up more
       // than once in a quiz.
       String randomQuestionType = randomQuestionType();
       movieIndex = randomMovieIndex();

       questionView.setText(randomQuestionType + " " + movieNames.get(movieIndex) + " Movie");

       // This name is trimmed, unlike the one in the question text.
       String val = "file:///android_asset/posters/" + movieNames.get(movieIndex).trim() + ".webp";

       DrawableRequestBuilder requestBuilder;

       if(assetExists("posters/" + movieNames.get(movieIndex).trim() + ".webp"))
       {
           requestBuilder =  Glide.with(getApplicationContext()).load(val);
       }
       else
       {
           requestBuilder =
                   Glide.with(getApplicationContext())
                           .load(R.drawable.noimage);
       }
       requestBuilder.crossFade();
       requestBuilder.fitCenter();
       requestBuilder.into(posterView);

       // Example: questionIndex 0 shows "1 of 25".
       questionCountView.setText((questionIndex + 1) + " of 25");
       // Shows the score before the current question is answered.
       bottomScoreView.setText(correctCount + "");

       if(randomQuestionType.equals("Who is the Director of"))
       {
           // Wrong options come from random movies, so they may repeat each other or match the
           // correct answer. Example: with {X,Y,X,Z} and Z correct, removeDuplicates gives {X,Y,Z}
           // and slot 3 is redrawn until it differs from all three. The correct value always
           // survives, because the first copy of every distinct value is kept.
           options[0] = directors.get(randomMovieIndex()).trim();
           options[1] = directors.get(randomMovieIndex()).trim();
           options[2] = directors.get(randomMovieIndex()).trim();
           options[3] = directors.get(movieIndex).trim();
           correctAnswer = directors.get(movieIndex).trim();
           String[] uniqueOptions = removeDuplicates(options);
           // With fewer distinct values, each missing option is drawn again at random until it differs
           // from the options before it.
           if (uniqueOptions.length == 4) {
               options = uniqueOptions;
           } else {
               for (int i = 0; i < uniqueOptions.length; i++) {
                   options[i] = uniqueOptions[i];
               }
               // The redraw loop ends only when it draws a value not already present, so the list
               // must hold at least four distinct values.
               drawMissingOptions(uniqueOptions.length, directors);
           }
           // After deduplication the correct answer sits in a predictable slot, so shuffling is
           // what moves it to a random button.
           shuffleOptions();
       }

       else if(randomQuestionType.equals("Who is the Producer of"))
       {
           options[0] = producers.get(randomMovieIndex()).trim();
           options[1] = producers.get(randomMovieIndex()).trim();
           options[2] = producers.get(randomMovieIndex()).trim();
           options[3] = producers.get(movieIndex).trim();
           correctAnswer = producers.get(movieIndex).trim();
           String[] uniqueOptions = removeDuplicates(options);
           if (uniqueOptions.length == 4) {
               options = uniqueOptions;
           } else {
               for (int i = 0; i < uniqueOptions.length; i++) {
                   options[i] = uniqueOptions[i];
               }
               drawMissingOptions(uniqueOptions.length, producers);
           }
           shuffleOptions();
       }

       else if(randomQuestionType.equals("Who is the Heroine of"))
       {
           options[0] = heroines.get(randomMovieIndex()).trim();
           options[1] = heroines.get(randomMovieIndex()).trim();
           options[2] = heroines.get(randomMovieIndex()).trim();
           options[3] = heroines.get(movieIndex).trim();
           correctAnswer = heroines.get(movieIndex).trim();
           String[] uniqueOptions = removeDuplicates(options);
           if (uniqueOptions.length == 4) {
               options = uniqueOptions;
           } else {
               for (int i = 0; i < uniqueOptions.length; i++) {
                   options[i] = uniqueOptions[i];
               }
               drawMissingOptions(uniqueOptions.length, heroines);
           }
           shuffleOptions();
       }

       else if(randomQuestionType.equals("Release Date of"))
       {
           options[0] = releaseDates.get(randomMovieIndex()).trim();
           options[1] = releaseDates.get(randomMovieIndex()).trim();
           options[2] = releaseDates.get(randomMovieIndex()).trim();
           options[3] = releaseDates.get(movieIndex).trim();
           correctAnswer = releaseDates.get(movieIndex).trim();
           String[] uniqueOptions = removeDuplicates(options);
           if (uniqueOptions.length == 4) {
               options = uniqueOptions;
           } else {
               for (int i = 0; i < uniqueOptions.length; i++) {
                   options[i] = uniqueOptions[i];
               }
               drawMissingOptions(uniqueOptions.length, releaseDates);
           }
           shuffleOptions();
       }

       // The slots map in order to buttons A to D, which checkAnswer reads back by text.
       optionA.setText(options[0]);
       optionB.setText(options[1]);
       optionC.setText(options[2]);
       optionD.setText(options[3]);
   }
   public void checkAnswer()
   {
       // Stays true when no button is checked, so an unanswered question shows neither toast.
       boolean isAnswerCorrect = true;

       // A RadioGroup lets only one button be checked, so at most one branch of this chain
       // applies.
       if(optionA.isChecked()) {
           String selectedAnswer = optionA.getText().toString().trim();
           if(selectedAnswer.equals(correctAnswer)) {
               correctCount++;
               showToast("Correct! Answer");
           }
           else
           {
               isAnswerCorrect = false;
               wrongCount++;
           }
       }
       else if(optionB.isChecked())
       {
           String selectedAnswer = optionB.getText().toString().trim();
           if(selectedAnswer.equals(correctAnswer)) {
               correctCount++;
               showToast("Correct! Answer");
           }
           else
           {
               isAnswerCorrect = false;
               wrongCount++;
           }
       }
       else if(optionC.isChecked())
       {
           String selectedAnswer = optionC.getText().toString().trim();
           if(selectedAnswer.equals(correctAnswer)) {
               correctCount++;
               showToast("Correct! Answer");
           }
           else
           {
               isAnswerCorrect = false;
               wrongCount++;
           }
       }
       else if(optionD.isChecked())
       {
           String selectedAnswer = optionD.getText().toString().trim();
           if(selectedAnswer.equals(correctAnswer))
           {
               correctCount++;
               showToast("Correct! Answer");
           }
           else
           {
               isAnswerCorrect = false;
               wrongCount++;
           }
       }
       else
       {
           // No button checked counts as unanswered rather than wrong.
           unansweredCount++;
       }

       if ( isAnswerCorrect == false)
       {
           showToast("Wrong Answer!..");
       }

   }

    public boolean  assetExists(String name) {
    boolean bResult = true;
    try {
        getResources().getAssets().open(name).close();
    } catch(IOException e) {
        bResult = false;
    }
    return bResult;
}


    /**
     * Shows a dialog that cannot be cancelled, with the three counters and the score. Close
     * dismisses it and calls onBackPressed, which may show the ad and then finishes the activity.
     */
    public void  showReport()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.quiz_custom_dialog, null);
        builder.setView(rootView);
        builder.setTitle("Report");
        builder.setIcon(R.drawable.quizcompleted);
        builder.setCancelable(false);
        TextView correct = rootView.findViewById(R.id.corect2);
        TextView wrong = rootView.findViewById(R.id.wrong2);
        TextView notanswer = rootView.findViewById(R.id.notanswer2);
        TextView totalscore = rootView.findViewById(R.id.totalscore);

        correct.setText(correctCount+""); // Number of correct test

        wrong.setText(wrongCount+""); // Number of Wrong test

        notanswer.setText(unansweredCount + ""); // Number of Not answered

        // The total is always shown out of 25, even after an early quit.
        totalscore.setText("Total Score       " + correctCount + " / 25"); // Total score

        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });


        builder.show();
    }


   public void showToast(String message)
   {

       Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
       toast.show();

   }
   public int randomMovieIndex()
   {
       // Returns an index from 0 to size minus one; an empty movieNames list makes nextInt throw
       // IllegalArgumentException.
       return new Random().nextInt(movieNames.size());
   }
   /**
    * Draws each option from the given index on at random from values, again until it differs from
    * the options before it.
    */
   void drawMissingOptions(int from, ArrayList<String> values)
   {
       for (int i = from; i < 4; i++) {
           do {
               options[i] = values.get(randomMovieIndex()).trim();
           } while (Arrays.asList(options).subList(0, i).contains(options[i]));
       }
   }
   public String randomQuestionType()
   {
       return questionTypes[new Random().nextInt(questionTypes.length)];
   }

   public void shuffleOptions()
   {
       // Arrays.asList returns a view backed by options, so the shuffle rearranges options itself,
       // and toArray then makes a new array.
       List<String> stringList = Arrays.asList(options);  // used asList() method

       // using Collections.shuffle() method
       Collections.shuffle(stringList);

       // storing the rearranged elements to a string array
       options = stringList.toArray(new String[stringList.size()]);
   }
    public void parseData(ArrayList<String> records)
    {
        //Read each row
        parsedRows = new String[records.size()][5];
        int counter = 0;

        for(String line:records)
        {
            // split drops trailing empty strings, and a line with fewer than five fields makes
            // addRecord throw.
            parsedRows[counter] = line.split(",");
            addRecord(parsedRows[counter]);
            counter++;
        }

    }

    /**
     * Appends exactly one value to each list so that all five lists stay index-aligned.
     */
    public void addRecord(String[]  oneRecord) {
        //Add all field to its associative collection
        movieNames.add(oneRecord[0]);
        releaseDates.add(oneRecord[1]);
        directors.add(oneRecord[2]);
        producers.add(oneRecord[3]);
        heroines.add(oneRecord[4]);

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

              interstitialAd.show(this);
           }

        // The ad, if one is ready, is shown over the activity as super.onBackPressed finishes it.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_questions);

        // questionIndex starts at 0 in each new instance, so the ads are set up and the counters
        // reset on every create.
        if(questionIndex == 0 )
        {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            loadInterstitial();

            correctCount = 0;
            wrongCount = 0;
            unansweredCount = 0;
        }



        // Records are loaded again on each create; the lists are instance fields, so a new
        // instance starts empty.
        dataLoader = new ArtistDataLoader();
        records= dataLoader.loadRecords(getString(R.string.artistdata),getApplicationContext());
        parseData(records);

        // The array must exist before showNextQuestion writes into it.
        options = new String[4];
        Button nextQuestion = (Button) findViewById(R.id.nextquestion);
        Button quitQuiz = (Button) findViewById(R.id.buttonquit);

        questionView = (TextView) findViewById(R.id.question);
        questionCountView = (TextView) findViewById(R.id.questioncount);
        bottomScoreView = (TextView) findViewById(R.id.bottomscore);

        posterView  = (ImageView) findViewById(R.id.movieposter);

        answerGroup = (RadioGroup) findViewById(R.id.answersgrp);

        optionA = (RadioButton) findViewById(R.id.optionA);
        optionB = (RadioButton) findViewById(R.id.optionB);
        optionC = (RadioButton) findViewById(R.id.optionC);
        optionD = (RadioButton) findViewById(R.id.optionD);

        showNextQuestion();

        nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkAnswer();
                // This is true only when questionIndex is 24, the 25th question. Trace: at 23, 25
                // is not greater than 25, so the quiz advances to 24; at 24, 26 is greater than
                // 25, so the report is shown.
                if(questionIndex + 2 > 25)
                {
                    questionIndex = 0;
                    showReport();

                }
                else {
                    questionIndex++;
                    // Clears the previous selection so it does not carry over to the next
                    // question.
                    answerGroup.clearCheck();
                    showNextQuestion();
                }
            }
        });
        quitQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quitting skips checkAnswer, so the question on screen is not counted.
                showReport();
            }
        });



    }





}
