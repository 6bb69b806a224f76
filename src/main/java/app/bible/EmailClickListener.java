/*
 * Opens the user's mail app with a message addressed to the contact_email string resource and a
 * fixed subject, started through the contact fragment.
 */
package app.bible;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miderel.catholicbible.R;

/**
 * Starts a mail to the contact address from the contact screen.
 */
public class EmailClickListener implements View.OnClickListener {
    public final ContactFragment fragment;

    public EmailClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with a mailto URI lets only mail handlers answer; the address is read from
        // resources on every click.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getResources().getString(R.string.contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
        fragment.startActivity(intent);
    }
}
