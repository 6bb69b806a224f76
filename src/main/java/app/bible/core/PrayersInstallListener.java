/*
 * A preset StorePageListener whose constructor fixes the prayers companion package as the store
 * target.
 */
package app.bible.core;

import com.miderel.catholicbible.MainActivity;

public class PrayersInstallListener extends StorePageListener {
    public PrayersInstallListener(MainActivity activity) {
        super(activity, "com.miderel.catholicprayers");
    }
}
