/*
 * Rating dialog with five rating buttons and a close button: close only dismisses, the two top
 * ratings open the app's store page and record in settings that the user rated, and the other
 * ratings open a feedback email. Every route through onButtonClick dismisses the dialog at the
 * end.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

import app.databinding.RatingBindingBase;

import app.share.TextUtils;

public class RateUsDialogFragment extends DialogFragment {
    public RatingBindingBase binding;
    public static final int FLAG = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @NonNull
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is applied.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rateus, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.getRoot());

        // ButtonClickListener2 at position 0 only dismisses; every other listener here ends in
        // onButtonClick, where the view id, not the position, picks the action.
        binding.closeButton.setOnClickListener(new ButtonClickListener2(this, FLAG));
        binding.badButton.setOnClickListener(new ButtonClickListener(this, FLAG));
        binding.sosoButton.setOnClickListener(new ButtonClickListener2(this, 1));
        binding.normButton.setOnClickListener(new ButtonClickListener(this, 1));
        binding.goodButton.setOnClickListener(new ButtonClickListener2(this, 2));
        binding.greatButton.setOnClickListener(new ButtonClickListener(this, 2));
        return builder.create();
    }

    public static void onButtonClick(RateUsDialogFragment d, View v) {
        // Actions are chosen by comparing view ids, so each button must keep a distinct id.
        if (v.getId() == d.binding.greatButton.getId() || v.getId() == d.binding.goodButton.getId()) {
            Context context = d.requireContext();
            String packageName = context.getPackageName();
            try {
                // The market: URI is tried first; if no activity handles it, the web store page
                // for the same package is opened instead.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException unused) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            // Only this path records the rating and persists settings; the feedback path leaves
            // alreadyRate unchanged.
            App.getSettings().alreadyRate = true;
            App.getSettings().save();
        } else {
            d.requireActivity().startActivity(TextUtils.createFeedbackEmailIntent());
        }
        d.dismiss();
    }

}
