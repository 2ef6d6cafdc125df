/*
 * Shows audio items with two tabs, a search box and selection. Items come straight from an
 * AudioDataSource in onViewCreated, go into a SoundsAdapter and are filtered by the inherited
 * query. Both tabs fill the adapter from the same audios list, so switching only changes which
 * button is activated. onBackPressed clears selections and resets the inherited files list and the
 * main activity's bottom sheet.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.AbstractSearchSoundsBinding;

import app.ui.list.SoundsAdapter;

import app.ui.listener.AudiosClickListener;
import app.ui.listener.AudiosMenuListener;
import app.ui.listener.AudiosSearchWatcher;

import app.media.AudioDataSource;
import app.media.DataSource;

import model.FileItem;
import model.SoundItem;

import java.util.List;

public class AudiosFragment extends BaseMediaFragment {
   public static final int ZERO_VALUE = 0;
   public AbstractSearchSoundsBinding binding;
   public DataSource<SoundItem> presenter;
   public SoundsAdapter adapter;
   public List<SoundItem> audios;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      this.binding = (AbstractSearchSoundsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_audios, container, false);
      // Made again for each new view, since onDestroyView releases the old source and nulls
      // presenter.
      if (this.presenter == null) {
         this.presenter = new AudioDataSource();
      }
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      DataSource<SoundItem> presenter = this.presenter;
      if (presenter != null) {
         presenter.onDestroy();
         this.presenter = null;
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceStateData) {
      super.onViewCreated(view, savedInstanceStateData);

      try {
         this.audios = this.presenter.getItems();
         AudiosSelectionListener listener = new AudiosSelectionListener(this);
         this.adapter = new SoundsAdapter(listener);
         RecyclerView recyclerView = this.binding.soundsRecyclerView;
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
         this.binding.soundsRecyclerView.setAdapter(this.adapter);
         // Called once the adapter exists; otherwise updateTabSelection would only toggle the
         // buttons and return without filling the list.
         this.updateTabSelection(this.binding.allAppsButton);
         SoundsAdapter adapter = this.adapter;
         List<SoundItem> audios = this.audios;
         String currentQuery = query;
         adapter.items.clear();
         adapter.items.addAll(audios);
         adapter.filter(currentQuery);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Buttons are wired after the try block, so they work even if loading failed before the
      // adapter was built; taps then only toggle activation.
      this.binding.allAppsButton.setActivated(true);
      this.binding.allAppsButton.setOnClickListener(new AudiosMenuListener(this, 0));
      this.binding.favouriteAppsButton.setOnClickListener(new AudiosClickListener(this, 0));
      this.binding.sortButton.setOnClickListener(new AudiosMenuListener(this, 1));
      this.binding.searchButton.setOnClickListener(new AudiosClickListener(this, 1));
      // This registration is not in a try, so a failure here propagates out of onViewCreated.
      this.binding.searchBox.addTextChangedListener(new AudiosSearchWatcher(this));
      this.updateButtonVisibility(this.binding.searchButton, query);
   }

   @Override
   public boolean onBackPressed() {
      // If loading failed there is no adapter, so back is not consumed.
      if (this.adapter == null) {
         return false;
      }
      // clears every selection and remembers whether anything was selected
      boolean refreshState = false;
      // Uses the adapter built in onViewCreated; every item is deselected, not just the first,
      // also those the search hides.
      for (FileItem item : this.adapter.items) {
         if (!refreshState && item.selected) {
            refreshState = true;
         }
         item.selected = false;
      }

      if (refreshState) {
         files.clear();
         this.adapter.filter(query);
         MainActivity activity = (MainActivity) this.requireActivity();
         int size = files.size();
         activity.bottomSheetBehavior.setState(size == 0
                 ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
         return true;
      }
      return false;
   }

   public final void updateTabSelection(View view) {
      int id = view.getId();
      view.setActivated(true);
      AbstractSearchSoundsBinding binding = this.binding;
      (id != R.id.allAppsButton ? binding.allAppsButton : binding.favouriteAppsButton).setActivated(false);
      SoundsAdapter adapter = this.adapter;
      // With no adapter yet, only the buttons change.
      if (adapter == null) {
         return;
      }
      List<SoundItem> audios = this.audios;
      String currentQuery = query;
      adapter.items.clear();
      adapter.items.addAll(audios);
      adapter.filter(currentQuery);
   }

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
   }
}
