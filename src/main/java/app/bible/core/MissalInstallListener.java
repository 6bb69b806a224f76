/*
 * A preset StorePageListener whose constructor fixes the missal companion package as the store
 * target.
 */
package app.bible.core;

import com.miderel.catholicbible.MainActivity;

public class MissalInstallListener extends StorePageListener {
    public MissalInstallListener(MainActivity activity) {
        super(activity, "com.miderel.missalfornigeria");
    }
}
