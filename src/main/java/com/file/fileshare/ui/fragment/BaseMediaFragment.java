/*
 * Base for the media pickers. It holds the selected files, optional contacts and the search query,
 * and hands the selection to MainActivity. Subclasses must call super.onViewCreated before
 * touching files, because the list is created there.
 */
package com.file.fileshare.ui.fragment;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.file.fileshare.ui.activity.MainActivity;

import model.FileItem;
import model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaFragment extends Fragment {
    public List<ContactItem> contacts;
    public String query;
    public List<FileItem> files;

    public BaseMediaFragment() {
        // The query starts empty, so a first updateButtonVisibility call hides the button.
        this.query = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new list is made on each view creation, which drops any selection left from an earlier
        // view.
        files = new ArrayList<>();
    }

    public void updateButtonVisibility(AppCompatImageButton button,
                                       String query) {
        button.setVisibility(
                query.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public boolean onBackPressed() { return false; }

    /**
     * ContactsFragment instances send contacts and all others send files. An
     * ActivityNotFoundException from either call is printed and not rethrown.
     */
    public void notifyActivitySelection(boolean hasSelection) {
        try {
            if (this instanceof ContactsFragment) {
                ((MainActivity) requireActivity()).shareContacts(contacts, hasSelection);
            } else {
                ((MainActivity) requireActivity()).shareFiles(files, hasSelection);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public interface SelectionCallback {}

    public interface DocumentSelectionListener {
        void onItemChecked(FileItem item,
                           int position,
                           boolean checked);
    }

    public interface ContactSelectionListener {}

    public interface ItemClickListener {}
}
