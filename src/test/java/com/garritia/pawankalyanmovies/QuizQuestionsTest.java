/*
 * Drives QuizQuestions through its next and quit buttons and checks the toasts, counters and final
 * report. It also tests removeDuplicates directly. The tests read the activity's package-visible
 * fields (the four options, correctAnswer and the static counts), so renaming these breaks the
 * tests.
 */
package com.garritia.pawankalyanmovies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionsTest
{
    @Test
    public void nextCountsRightWrongAndUnanswered()
    {
        QuizQuestions quiz = Robolectric.setupActivity(QuizQuestions.class);
        // The options are shuffled, so the right button is found by its text.
        for (RadioButton option : new RadioButton[] {quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD})
        {
            if (option.getText().toString().equals(quiz.correctAnswer))
            {
                option.setChecked(true);
            }
        }
        next(quiz);
        assertEquals("Correct! Answer", ShadowToast.getTextOfLatestToast());
        // After one answer the counter shows question 2 of 25 and the score is 1.
        assertEquals("2 of 25", text(quiz, R.id.questioncount));
        assertEquals("1", text(quiz, R.id.bottomscore));

        // Renaming B to a text that is no answer makes checking it count as wrong.
        quiz.optionB.setText("Nobody");
        quiz.optionB.setChecked(true);
        next(quiz);
        assertEquals("Wrong Answer!..", ShadowToast.getTextOfLatestToast());

        // Nothing is checked now, so this counts as unanswered. The quiz therefore clears the
        // choice on each new question.
        next(quiz);
        assertEquals(1, QuizQuestions.correctCount);
        assertEquals(1, QuizQuestions.wrongCount);
        assertEquals(1, QuizQuestions.unansweredCount);
    }

    @Test
    public void twentyFifthNextReportsTheScoreAndCloseLeaves()
    {
        QuizQuestions quiz = Robolectric.setupActivity(QuizQuestions.class);
        // 24 clicks stay below the last question, so no report may show until the 25th.
        for (int i = 1; i < 25; i++)
        {
            next(quiz);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        next(quiz);

        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(report.isShowing());
        assertEquals("0", text(report, R.id.corect2));
        assertEquals("0", text(report, R.id.wrong2));
        assertEquals("25", text(report, R.id.notanswer2));
        // The spacing inside the score text must match exactly.
        assertEquals("Total Score       0 / 25", text(report, R.id.totalscore));

        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the finish started by the dialog button takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quitReportsAtOnce()
    {
        QuizQuestions quiz = Robolectric.setupActivity(QuizQuestions.class);
        next(quiz);
        quiz.findViewById(R.id.buttonquit).performClick();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(report.isShowing());
        // Quit reports the counts so far: one skipped question.
        assertEquals("1", text(report, R.id.notanswer2));
    }

    @Test
    public void removeDuplicatesKeepsTheFirstOfEachValue()
    {
        // The first occurrence of each value stays, in its original order.
        assertArrayEquals(new String[] {"A", "B", "C"}, QuizQuestions.removeDuplicates(new String[] {"A", "B", "A", "C"}));
        assertArrayEquals(new String[] {"A"}, QuizQuestions.removeDuplicates(new String[] {"A", "A", "A", "A"}));
        assertArrayEquals(new String[] {"D", "C", "B", "A"}, QuizQuestions.removeDuplicates(new String[] {"D", "C", "B", "A"}));
    }

    @Test
    public void everyQuestionShowsFourDifferentOptionsWithTheAnswer()
    {
        QuizQuestions quiz = Robolectric.setupActivity(QuizQuestions.class);
        // 100 rounds, well past 25 questions, cover many random option draws.
        for (int i = 0; i < 100; i++)
        {
            quiz.showNextQuestion();
            List<String> shown = new ArrayList<>();
            for (RadioButton option : new RadioButton[] {quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD})
            {
                shown.add(option.getText().toString());
            }
            // A set size of 4 shows the four options are all different.
            assertEquals(shown.toString(), 4, new HashSet<>(shown).size());
            assertTrue(shown.contains(quiz.correctAnswer));
        }
    }

    static void next(QuizQuestions quiz)
    {
        quiz.findViewById(R.id.nextquestion).performClick();
    }

    static String text(QuizQuestions quiz, int id)
    {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * The report's views live in the dialog, not in the activity.
     */
    static String text(AlertDialog dialog, int id)
    {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
