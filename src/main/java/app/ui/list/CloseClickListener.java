/*
 * Serves several unrelated click targets through one class. Each constructor stores a target and a
 * kind number, and onClick switches on the kind to cast the target back. Kinds 1 to 3 flip a row's
 * checkbox, which then fires that checkbox's own change listener. Kind 0 calls
 * TextUtils.openAppInStore, 4 shows the apps popup menu, 5 and 7 clear a search box and hide the
 * keyboard, and 6 starts a purchase. The kind must match the target's runtime type, or the cast
 * throws ClassCastException.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.PopupMenu;

import com.android.billingclient.api.SkuDetails;
import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.purchase.OfferActivity;

import app.ui.common.ContactsFragmentHost;

import app.util.KeyboardUtils;

import app.share.TextUtils;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Every constructor fixes it except the two-argument one.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.kind) {
            case 0:
                TextUtils.openAppInStore(((View) this.target).getContext());
                return;
            case 1:
                // Sets the opposite of the current state, so a checked box becomes unchecked.
                CheckBox checkBox = ((ContactsAdapter.ContactViewHolder) this.target).binding.selectCheckBox;
                if (((ContactsAdapter.ContactViewHolder) this.target).binding.selectCheckBox.isChecked()) {
                    z = false;
                } else {
                    z = true;
                }
                checkBox.setChecked(z);
                return;
            case 2:
                CheckBox checkBox2 = ((ImagesAdapter.ImageViewHolder) this.target).binding.checkBox;
                if (((ImagesAdapter.ImageViewHolder) this.target).binding.checkBox.isChecked()) {
                    z = false;
                } else {
                    z = true;
                }
                checkBox2.setChecked(z);
                return;
            case 3:
                CheckBox checkBox3 = ((VideoAdapter.VideoViewHolder) this.target).binding.checkBox;
                if (((VideoAdapter.VideoViewHolder) this.target).binding.checkBox.isChecked()) {
                    z = false;
                } else {
                    z = true;
                }
                checkBox3.setChecked(z);
                return;
            case 4:
                BackupFragment backupFragment = (BackupFragment) this.target;
                int i = BackupFragment.ZERO_VALUE;
                // The popup is anchored to the tapped view. Menu choices go to a
                // ContactsFragmentHost built around this fragment.
                PopupMenu popupMenu = new PopupMenu(backupFragment.requireContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new ContactsFragmentHost(backupFragment));
                popupMenu.show();
                return;
            case 5:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                // Setting the text fires any watcher on the search box. The keyboard is then
                // hidden through the activity.
                contactsFragment.binding.searchBox.setText("");
                KeyboardUtils.hide(contactsFragment.requireActivity());
                return;
            case 7:
                BackupFragment searchOwner = (BackupFragment) this.target;
                searchOwner.binding.searchBox.setText("");
                KeyboardUtils.hide(searchOwner.requireActivity());
                return;
            // Kind 6 lands here and needs an OfferActivity target.
            default:
                OfferActivity offerActivity = (OfferActivity) this.target;
                SkuDetails skuDetails = offerActivity.selectedSku;
                // If no SKU is selected, the tap does nothing.
                if (skuDetails != null) {
                    offerActivity.presenter.purchase(skuDetails, offerActivity);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 is used for AppsAdapter's link rows, where the target is the row view.
     */
    public CloseClickListener(View view) {
        this.kind = 0;
        this.target = view;
    }

    public CloseClickListener(VideoAdapter.VideoViewHolder videoViewHolder) {
        this.kind = 3;
        this.target = videoViewHolder;
    }

    public CloseClickListener(ContactsAdapter.ContactViewHolder contactViewHolder) {
        this.kind = 1;
        this.target = contactViewHolder;
    }

    public CloseClickListener(ImagesAdapter.ImageViewHolder imageViewHolder) {
        this.kind = 2;
        this.target = imageViewHolder;
    }

    public CloseClickListener(BackupFragment backupFragment) {
        this.kind = 4;
        this.target = backupFragment;
    }

    /** kind 7 clears the backup search box, as kind 5 does the contacts one. */
    public CloseClickListener(BackupFragment backupFragment, int kind) {
        // Only 4 and 7 treat the target as a BackupFragment. Any other value reaches a case that
        // casts it to a different type.
        this.kind = kind;
        this.target = backupFragment;
    }

    public CloseClickListener(ContactsFragment contactsFragment) {
        this.kind = 5;
        this.target = contactsFragment;
    }

    public CloseClickListener(OfferActivity offerActivity) {
        this.kind = 6;
        this.target = offerActivity;
    }
}
