/*
 * Shows a message as a long-duration Toast on the given Context.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
