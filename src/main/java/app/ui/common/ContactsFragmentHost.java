/*
 * Adapts one object to bottom navigation, popup sort menus and item-selection callbacks by
 * switching on kind and casting payload to the target it was built with. Navigation picks a
 * destination from the tapped item id. Item checks keep a fragment's files list and each item's
 * selected flag in step, then set MainActivity's bottom sheet from the list size. Sort menu clicks
 * forward a sort code to the fragment's adapter.
 */
package app.ui.common;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.NavController;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.AudiosFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.fragment.DocumentsFragment;
import com.file.fileshare.ui.fragment.ImagesFragment;
import com.file.fileshare.ui.fragment.VideosFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import model.FileItem;

/**
 * One listener serving many roles: kind records which constructor ran and decides how payload is
 * cast. Kinds are 0 NavController and 1 to 7 the fragments in constructor order. Calling a
 * callback on an instance of the wrong kind fails with ClassCastException.
 */
public final class ContactsFragmentHost implements BottomNavigationView.OnNavigationItemSelectedListener,
        PopupMenu.OnMenuItemClickListener, BaseMediaFragment.ContactSelectionListener,
        BaseMediaFragment.DocumentSelectionListener {
    /**
     * onItemChecked tests only 5 and 6, and onMenuItemClick only 1 and 2; every other value takes
     * each switch's default branch, which casts payload to VideosFragment or BackupFragment
     * respectively.
     */
    public final int kind;
    public final Object payload;

    public ContactsFragmentHost(NavController navController) {
        this.kind = 0;
        this.payload = navController;
    }

    public ContactsFragmentHost(AppsFragment fragment) {
        this.kind = 1;
        this.payload = fragment;
    }

    public ContactsFragmentHost(AudiosFragment fragment) {
        this.kind = 2;
        this.payload = fragment;
    }

    public ContactsFragmentHost(BackupFragment fragment) {
        this.kind = 3;
        this.payload = fragment;
    }

    public ContactsFragmentHost(ContactsFragment fragment) {
        this.kind = 4;
        this.payload = fragment;
    }

    public ContactsFragmentHost(DocumentsFragment fragment) {
        this.kind = 5;
        this.payload = fragment;
    }

    public ContactsFragmentHost(ImagesFragment fragment) {
        this.kind = 6;
        this.payload = fragment;
    }

    public ContactsFragmentHost(VideosFragment fragment) {
        this.kind = 7;
        this.payload = fragment;
    }

    /**
     * The homeFragment item navigates to homeFragment, the backupFragment item to backupFragment,
     * and any other id to settingsFragment; the same R.id constant serves as menu item id and
     * destination id, so menu and navigation graph ids must match. Returning true lets the view
     * mark the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.payload;
        int itemId = menuItem.getItemId();
        int destination = R.id.homeFragment;
        if (itemId != R.id.homeFragment) {
            destination = R.id.backupFragment;
            if (itemId != R.id.backupFragment) {
                // Any id other than the two above lands here, so an unlisted item still navigates
                // instead of being ignored.
                navController.navigate(R.id.settingsFragment, null, null);
                return true;
            }
        }
        navController.navigate(destination, null, null);
        return true;
    }

    @Override
    public void onItemChecked(FileItem fileItem, int position, boolean checked) {
        // The bottom sheet hides when the selection is empty and collapses otherwise, and the count
        // is read after the list is updated, so it includes this change.
        int nonEmptyState = BottomSheetBehavior.STATE_COLLAPSED;
        // Kind 5 targets DocumentsFragment, 6 ImagesFragment, and any other kind is cast to
        // VideosFragment; all three branches run the same steps on their own files list.
        switch (this.kind) {
            case 5: {
                DocumentsFragment documentsFragment = (DocumentsFragment) this.payload;
                // The item passed in is flagged (position indexes the filtered list); its flag is
                // kept in step with the files list.
                fileItem.selected = checked;
                if (checked) {
                    documentsFragment.files.add(fileItem);
                } else {
                    // Removes by the list's equality test; unchecking an item that was never added
                    // leaves the list unchanged.
                    documentsFragment.files.remove(fileItem);
                }
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast expects MainActivity as host because its bottomSheetBehavior is read.
                MainActivity mainActivity = (MainActivity) documentsFragment.requireActivity();
                int size = documentsFragment.files.size();
                // Example: checking a first item makes size 1 and collapses the sheet; unchecking
                // it brings size back to 0 and hides the sheet.
                mainActivity.bottomSheetBehavior.setState(size == 0 ? BottomSheetBehavior.STATE_HIDDEN : nonEmptyState);
                return;
            }
            case 6: {
                ImagesFragment imagesFragment = (ImagesFragment) this.payload;
                fileItem.selected = checked;
                if (checked) {
                    imagesFragment.files.add(fileItem);
                } else {
                    imagesFragment.files.remove(fileItem);
                }
                MainActivity mainActivity = (MainActivity) imagesFragment.requireActivity();
                int size = imagesFragment.files.size();
                mainActivity.bottomSheetBehavior.setState(size == 0 ? BottomSheetBehavior.STATE_HIDDEN : nonEmptyState);
                return;
            }
            default: {
                VideosFragment videosFragment = (VideosFragment) this.payload;
                fileItem.selected = checked;
                if (checked) {
                    videosFragment.files.add(fileItem);
                } else {
                    videosFragment.files.remove(fileItem);
                }
                MainActivity mainActivity = (MainActivity) videosFragment.requireActivity();
                int size = videosFragment.files.size();
                mainActivity.bottomSheetBehavior.setState(size == 0 ? BottomSheetBehavior.STATE_HIDDEN : nonEmptyState);
                return;
            }
        }
    }

    /**
     * Sends sort code 1 when the sortByName item is clicked and 3 for every other item; kind 1
     * uses AppsFragment, 2 AudiosFragment, any other kind BackupFragment. Returning true reports
     * the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 1:
                AppsFragment appsFragment = (AppsFragment) this.payload;
                // Throws NullPointerException before the adapter is touched if the instance was
                // built with a null fragment.
                Objects.requireNonNull(appsFragment);
                appsFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
            case 2:
                AudiosFragment audiosFragment = (AudiosFragment) this.payload;
                Objects.requireNonNull(audiosFragment);
                audiosFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
            default:
                BackupFragment backupFragment = (BackupFragment) this.payload;
                Objects.requireNonNull(backupFragment);
                backupFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
        }
    }
}
