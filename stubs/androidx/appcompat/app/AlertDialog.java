// Stand-in for AndroidX AppCompat's AlertDialog, which no registry here serves: its Builder is the
// platform builder, returning its own type where the callers need it.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setIcon(int iconId) {
            super.setIcon(iconId);
            return this;
        }
    }
}
