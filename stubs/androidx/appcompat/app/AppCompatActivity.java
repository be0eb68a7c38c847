// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: the support
// action bar is the platform one, made from the toolbar that the activity hands in.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupportNavigateUp();
            }
        });
    }

    /**
     * Gives the platform ActionBar; AppCompat returns its own type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public boolean onSupportNavigateUp() {
        return onNavigateUp();
    }
}
