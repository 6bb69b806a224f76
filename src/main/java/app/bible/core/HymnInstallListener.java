/*
 * A preset StorePageListener: a dialog button fixed to the hymn companion package.
 */
package app.bible.core;

import com.miderel.catholicbible.MainActivity;

public class HymnInstallListener extends StorePageListener {
    public HymnInstallListener(MainActivity activity) {
        super(activity, "com.miderel.catholichymn");
    }
}
