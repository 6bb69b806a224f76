/*
 * Wraps a delivered push message's Bundle. It reads the notification title and body from fixed
 * keys and separates the message's own data entries from delivery metadata. It also writes itself
 * to a Parcel in a length-prefixed field format: begin writes a header and a placeholder length
 * and returns where the payload starts, and end later back-fills that length. Each begin must
 * therefore be paired with an end on the same parcel, in nesting order.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: the Bundle it was delivered in, with its notification and its data entries.
 */
public final class ParcelableBundle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableBundleCreator();

    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static class Notification {
        public final String title, body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    public Notification getNotification() {
        return new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    /** The message's own string entries, without the delivery keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only String values count, and any key starting with gcm. or google., or exactly
            // from, is skipped, so getData never repeats the notification fields.
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes what ParcelableBundleCreator reads: an object holding the bundle as field 2. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int object = begin(parcel, 20293);
        int field = begin(parcel, 2);
        parcel.writeBundle(bundle);
        end(parcel, field);
        end(parcel, object);
    }

    public static int begin(Parcel parcel, int id) {
        // 0xFFFF in the high half marks the length as stored in the following int, which holds 0
        // until end overwrites it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void end(Parcel parcel, int start) {
        int position = parcel.dataPosition();
        // start - 4 is the placeholder int that begin wrote, and position - start is the payload's
        // byte count; a payload running from 8 to 40 stores 32.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(position - start);
        parcel.setDataPosition(position);
    }
}
