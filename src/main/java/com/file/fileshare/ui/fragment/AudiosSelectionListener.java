package com.file.fileshare.ui.fragment;

import com.file.fileshare.ui.activity.MainActivity;

import media.FileItem;

/**
 * Keeps one item's checked flag and the fragment's files list in step.
 */
public class AudiosSelectionListener implements BaseMediaFragment.DocumentSelectionListener {
    public final AudiosFragment fragment;

    @Override
    public void onItemChecked(FileItem item, int position, boolean checked) {
        fragment.adapter.filtered.get(position).checked = checked;
        if (checked) {
            // files is a List, so checking the same item twice adds it twice. remove drops one
            // equal entry.
            fragment.files.add(item);
        } else {
            fragment.files.remove(item);
        }
        MainActivity activity = (MainActivity) fragment.e0();
        // sheet state follows whether any file is still selected
        activity.bottomSheet.setState(fragment.files.size() == 0 ? 5 : 4);
    }

    public AudiosSelectionListener(AudiosFragment fragment) {
        this.fragment = fragment;
    }
}
