/*
 * Image picker screen. It loads images from an ImageDataSource into an ImagesAdapter, filters them
 * by the shared query, and wires the tab, sort and search controls. Checked images collect in the
 * inherited files list, and Back clears every check and hides the activity's bottom sheet. The
 * data source lives from onCreateView to onDestroyView and onViewCreated reads it, so loading
 * depends on that order.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ImagesAdapter;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.ImagesSearchBaseBinding;

import app.media.DataSource;
import app.media.ImageDataSource;

import app.ui.common.ContactsFragmentHost;

import model.FileItem;
import model.ImageItem;

import java.util.List;

import app.ui.listener.ImagesClickListener;
import app.ui.listener.ImagesMenuListener;
import app.ui.listener.ImagesSearchWatcher;

public class ImagesFragment extends BaseMediaFragment {

    public DataSource<ImageItem> dataSource;
    public ImagesSearchBaseBinding binding;
    public ImagesAdapter adapter;
    public List<ImageItem> items;

    public ImagesFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_images, container, false);
        // An existing source is kept across view recreation. onDestroyView releases and nulls it,
        // so the next view gets a new one.
        if (dataSource == null) {
            dataSource = new ImageDataSource();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (dataSource != null) {
            dataSource.onDestroy();
            dataSource = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call creates the files list, so it must run before anything here adds to or
        // clears that list.
        super.onViewCreated(view, savedInstanceState);
        // Any failure while loading or building the adapter is printed and the screen stays empty.
        // If the failure came before the adapter was assigned, adapter stays null, which
        // onBackPressed checks.
        try {
            items = dataSource.getItems();
            ContactsFragmentHost callbackHost = new ContactsFragmentHost(this);
            adapter = new ImagesAdapter(callbackHost);
            binding.imagesRecyclerView.setLayoutManager(
                    new LinearLayoutManager(
                            this.requireContext(),
                            RecyclerView.VERTICAL,
                            false
                    )
            );
            binding.imagesRecyclerView.setAdapter(adapter);
            // This runs after the adapter is set, so selectTab passes its null check and fills the
            // list.
            selectTab(binding.allAppsButton);
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.filter(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines sit outside the try, so the All tab is shown active and every control is
        // wired even when loading failed.
        binding.allAppsButton.setActivated(true);
        binding.allAppsButton.setOnClickListener(new ImagesMenuListener(this, 0));
        binding.favouriteAppsButton.setOnClickListener(new ImagesClickListener(this, 0));
        binding.sortButton.setOnClickListener(new ImagesMenuListener(this, 1));
        binding.searchButton.setOnClickListener(new ImagesClickListener(this, 1));
        binding.searchBox.addTextChangedListener(new ImagesSearchWatcher(this));
        // Visibility follows the current query: an empty query hides the search button.
        updateButtonVisibility(binding.searchButton, query);
    }

    /**
     * Clears every checked flag, also of images the search hides. Back is consumed only when at
     * least one flag was set.
     */
    @Override
    public boolean onBackPressed() {
        // If loading failed there is no adapter, so back is not consumed.
        if (adapter == null) {
            return false;
        }
        // The loop keeps going after the first hit, so every item is unchecked and not just the
        // ones before it.
        boolean hasSelection = false;
        for (FileItem file : adapter.items) {
            if (!hasSelection && file.selected) {
                hasSelection = true;
            }
            file.selected = false;
        }
        if (hasSelection) {
            files.clear();
            adapter.filter(query);
            // files was just cleared, so the state set below is always hidden.
            MainActivity activity = (MainActivity) requireActivity();
            // sheet state follows whether any file is still selected
            activity.bottomSheetBehavior.setState(files.size() == 0
                    ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    /**
     * Marks the given tab active and the other inactive, and any button other than allAppsButton
     * counts as the favourite tab. Either way the adapter is refilled from the full items list and
     * filtered by query. Before the adapter exists only the tab states change.
     */
    public final void selectTab(View button) {
        int selectedId = button.getId();
        button.setActivated(true);
        (selectedId == R.id.allAppsButton
                ? binding.favouriteAppsButton
                : binding.allAppsButton).setActivated(false);
        if (adapter == null) {
            return;
        }
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.filter(query);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public static final int DEFAULT_CODE = 0;
}
