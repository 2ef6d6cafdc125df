/*
 * Shares plain text through an ACTION_SEND chooser. With viaBluetooth, the intent is limited to
 * the Bluetooth package and a missing handler is ignored; otherwise the chooser starts only when
 * some activity can handle the intent.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

public class TextShare {
    public static void shareText(Context context, String text, boolean viaBluetooth) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (viaBluetooth) {
            shareIntent.setPackage("com.android.bluetooth");
            try {
                context.startActivity(Intent.createChooser(shareIntent, "Share your contacts"));
            } catch (ActivityNotFoundException e) {
            }
        } else {
            Intent chooserIntent = Intent.createChooser(shareIntent, App.instance.getResources().getString(R.string.share_chooser_title));
            // resolveActivity returns null when nothing handles the text intent, and then the
            // method returns without starting anything or reporting it.
            if (shareIntent.resolveActivity(App.instance.getPackageManager()) != null) {
                context.startActivity(chooserIntent);
            }
        }
    }
}
