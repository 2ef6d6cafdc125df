/*
 * The helpers share no state except feedbackSubject. The static initializer builds it on the
 * class's first use, so App.instance must already be set by then, or class initialization fails
 * with a NullPointerException.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the companion app, turns keywords in text into underlined links
 * and builds the feedback e-mail intent.
 */

public class TextUtils {
    /**
     * Set once, to a fixed prefix followed by the app_name string resource.
     */
    public static final String feedbackSubject;

    static {

        App app = App.instance;
        app.getPackageName();
        feedbackSubject = "Feedback for app " + App.instance.getString(R.string.app_name);
        App.instance.getPackageName();
        App.instance.getPackageName();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the companion package is absent, which is
     * the only case where installed stays false.
     */
    public static void openAppInStore(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo("com.bluetooth.autoconnect.anybtdevices", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // When the package is installed, its launch intent is started. Otherwise the market:
        // scheme is tried, which needs a store app, and on ActivityNotFoundException the https
        // store page opens in a browser instead.
        if (installed) {
            context.startActivity(context.getPackageManager().
                    getLaunchIntentForPackage("com.bluetooth.autoconnect.anybtdevices"));
        } else {
            context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bluetooth.autoconnect.anybtdevices")));
            } catch (android.content.ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bluetooth.autoconnect.anybtdevices")));
            }
        }
    }

    /**
     * Matching ignores case because both the text and each keyword are lower-cased. Each keyword
     * is compiled as a regular expression, so characters such as . or ( keep their regex meaning.
     */
    public static SpannableString linkifyLinks(CharSequence text, final List<String> list) {
        final String source = text.toString().toLowerCase();
        final SpannableString ss = new SpannableString(text);

        for (int i = 0; i < list.size(); i++) {
            String keyword = list.get(i);
            keyword = keyword.toLowerCase();
            final String finalKeyword = keyword;
            Pattern p = Pattern.compile(keyword);
            Matcher m = p.matcher(source);
            int start = 0;
            int end = 0;
            // Only the last match's positions survive the loop. For "Terms and terms" with the
            // keyword terms, matches at 0 to 5 and 10 to 15 give spans over 10 to 15; with no
            // match, start and end stay 0.
            while (m.find()) {
                start = m.start();
                end = m.end();
            }

            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent browserIntent;
                    // The click action depends on the keyword, not the matched text, and privacy
                    // is checked first. privacy and terms keywords open their policy page in a new
                    // task, cancel opens a help page, and any other keyword does nothing.
                    if (finalKeyword.contains("privacy")) {
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://legal.example/PrivacyPolicy.php"));
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        widget.getContext().startActivity(browserIntent);
                    } else if (finalKeyword.contains("terms")) {
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://legal.example/terms.php"));
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        widget.getContext().startActivity(browserIntent);
                    } else if (finalKeyword.contains("cancel")) {
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googlenews/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en"));
                        widget.getContext().startActivity(browserIntent);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // ClickableSpan underlines by default. That is turned off here, and the
                    // separate UnderlineSpan added just below draws the underline over the same
                    // range.
                    ds.setUnderlineText(false); // set to false to remove underline
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), start, end, 0);
        }
        return ss;
    }

    public static Intent createFeedbackEmailIntent() {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        Intent.createChooser(intent, "Send email to...");
        return intent;

    }
}
