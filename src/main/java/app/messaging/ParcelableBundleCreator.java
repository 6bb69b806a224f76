/*
 * Parcelable.Creator that rebuilds a ParcelableBundle by walking the parcel's fields up to an end
 * position, keeping field 2 as the Bundle and skipping all others.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.u.S;

public final class ParcelableBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads fields until dataPosition reaches this end value. S.f is then
        // called with the same value.
        int end = S.b(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            // The low 16 bits of each header are the field id. A header of 131074 masks to 2 and
            // is read as the bundle.
            int readInt = parcel.readInt();
            // field id 2 holds the bundle, every other field is skipped
            if ((65535 & readInt) != 2) {
                S.o(parcel, readInt);
            } else {
                bundle = S.a(parcel, readInt);
            }
        }
        S.f(parcel, end);
        // If field 2 never appears, the bundle stays null and is wrapped as null. If it appears
        // more than once, the last one read wins.
        return new ParcelableBundle(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array of the requested length, with every slot null.
        return new ParcelableBundle[i];
    }
}
