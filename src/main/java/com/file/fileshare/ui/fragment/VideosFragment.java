/*
 * Video picker screen. A VideoDataSource supplies items to a VideoAdapter that is filtered by the
 * inherited query, with the tabs, sort and search wired to listeners. Checked videos gather in the
 * inherited files list, and Back unchecks all of them and hides the activity's bottom sheet.
 * onCreateView makes the data source, onViewCreated reads it and onDestroyView releases it, so
 * these steps rely on that order.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.VideoAdapter;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.common.ContactsFragmentHost;

import app.databinding.SearchBindingBase;

import model.FileItem;
import model.VideoItem;

import app.media.DataSource;
import app.media.VideoDataSource;

import java.util.List;

import listener.VideosClickListener;
import listener.VideosMenuListener;
import listener.VideosSearchWatcher;

public class VideosFragment extends BaseMediaFragment {

    public DataSource<VideoItem> dataSource;
    public SearchBindingBase binding;
    public VideoAdapter adapter;
    public List<VideoItem> items;

    public VideosFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false);
        // The source survives view recreation until onDestroyView releases and nulls it; then a new
        // one is built.
        if (dataSource == null) {
            dataSource = new VideoDataSource();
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
        // This must come first, because the base call creates files, which onBackPressed later
        // clears.
        super.onViewCreated(view, savedInstanceState);
        // On any exception the trace is printed and the list stays empty. If it happened before
        // the adapter was assigned, adapter is null and onBackPressed returns false.
        try {
            items = dataSource.getItems();
            ContactsFragmentHost callbackHost = new ContactsFragmentHost(this);
            adapter = new VideoAdapter(callbackHost);
            binding.videosRecyclerView.setLayoutManager(
                    new LinearLayoutManager(
                            this.requireContext(),
                            RecyclerView.VERTICAL,
                            false
                    )
            );
            binding.videosRecyclerView.setAdapter(adapter);
            // The adapter already exists here, so selectTab fills and filters it instead of
            // returning early.
            selectTab(binding.allAppsButton);
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.filter(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The All tab is activated and all controls get listeners even after a failed load,
        // because these lines sit outside the try.
        binding.allAppsButton.setActivated(true);
        binding.allAppsButton.setOnClickListener(new VideosMenuListener(this, 0));
        binding.favouriteAppsButton.setOnClickListener(new VideosClickListener(this, 0));
        binding.sortButton.setOnClickListener(new VideosMenuListener(this, 1));
        binding.searchButton.setOnClickListener(new VideosClickListener(this, 1));
        binding.searchBox.addTextChangedListener(new VideosSearchWatcher(this));
        // An empty query hides the search button, and any other text shows it.
        updateButtonVisibility(binding.searchButton, query);
    }

    /**
     * Unchecks every item, also those the search hides. Returns true, consuming Back, only when
     * something had been checked.
     */
    @Override
    public boolean onBackPressed() {
        // If loading failed there is no adapter, so back is not consumed.
        if (adapter == null) {
            return false;
        }
        boolean hasSelection = false;
        // Every item is unchecked, so hasSelection only records whether any flag was set before
        // the loop cleared it.
        for (FileItem file : adapter.items) {
            if (!hasSelection && file.selected) {
                hasSelection = true;
            }
            file.selected = false;
        }
        if (hasSelection) {
            files.clear();
            adapter.filter(query);
            // Because files was cleared just above, the state chosen below is always STATE_HIDDEN.
            MainActivity activity = (MainActivity) requireActivity();
            // sheet state follows whether any file is still selected
            activity.bottomSheetBehavior.setState(files.size() == 0
                    ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    /**
     * Activates the given tab and deactivates the other, treating any id other than allAppsButton
     * as the favourite tab. Both tabs then reload the same items into the adapter and filter them
     * by query. With no adapter yet, only the tab states change.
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
