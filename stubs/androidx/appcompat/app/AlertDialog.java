// Stand-in for AndroidX AppCompat's AlertDialog, which no registry here serves: its Builder is the
// platform builder.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    /**
     * create() gives an android.app.AlertDialog here, unlike AppCompat's androidx one.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
