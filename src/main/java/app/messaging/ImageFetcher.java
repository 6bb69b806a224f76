/*
 * Holds an image URL for a later fetch, together with a volatile stream field and a bitmap field.
 * parse is the checked way to build one from a string. close passes the current stream to
 * c.e.b.b.h.f.g.a, and closeWithSuppressed closes a stream without hiding an error that was
 * already raised.
 */
package app.messaging;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageFetcher implements Closeable {
    public c.e.b.b.k.g<Bitmap> bitmap;
    public volatile InputStream stream;
    public final URL url;

    /**
     * With no prior error, a failing close throws its IOException. Otherwise the close failure
     * is added to error as a suppressed exception and is not thrown.
     */
    public static void closeWithSuppressed(Throwable error, InputStream inputStream) throws IOException {
        if (error == null) {
            inputStream.close();
            return;
        }
        try {
            inputStream.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }

    public ImageFetcher(URL url) {
        this.url = url;
    }

    public static ImageFetcher parse(String uri) {
        // Null or empty input yields null without logging.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            return new ImageFetcher(new URL(uri));
        } catch (MalformedURLException e) {
            Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + uri);
            return null;
        }
    }

    @Override
    public final void close() {
        c.e.b.b.h.f.g.a(this.stream);
    }
}
