/*
 * A preset StorePageListener: a dialog button that opens one fixed companion package's store page.
 */
package app.bible.core;

import com.miderel.catholicbible.MainActivity;

public class JoyfulSoundInstallListener extends StorePageListener {
    public JoyfulSoundInstallListener(MainActivity activity) {
        super(activity, "com.miderel.joyfulsound");
    }
}
