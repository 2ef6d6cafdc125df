/*
 * Lists installed apps with all and system tabs, a search box and multi-select. A loader made in
 * onCreateView is started in onViewCreated and reports back through showItems, which copies the
 * result into allApps, derives systemApps and builds the adapter. Tab taps then refill the adapter
 * from one of those two lists and reapply the inherited query. Selections live in the inherited
 * files list, which onBackPressed and onActivityResult shrink; the main activity's bottom sheet is
 * hidden when that list is empty and collapsed otherwise.
 */
package com.file.fileshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.AbstractSearchAppsBinding;

import app.ui.list.AppsAdapter;

import app.ui.listener.AppsActionListener;
import app.ui.listener.AppsSearchWatcher;
import app.ui.listener.AppsToolbarListener;
import app.ui.listener.FragmentCallbacks;

import app.media.DataSource;
import app.media.Loader;
import app.media.MediaScanLoader;

import model.FileItem;
import model.ListItem;

import view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AppsFragment extends BaseMediaFragment implements LoadingView<ListItem> {
   public static final int ZERO_VALUE = 0;
   public AbstractSearchAppsBinding binding;
   public Loader<ListItem> presenter;
   public AppsAdapter adapter;
   public List<ListItem> systemApps;
   public List<ListItem> allApps;
   public Toast toast;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only RESULT_OK (-1) for request 245 removes an item, and the item removed is the first
      // entry of files, so files must be non-empty here or get(0) throws.
      if (requestCode == 245 && resultCode == -1) {
         AppsAdapter adapter = this.adapter;
         FileItem item = files.get(0);
         // The item leaves the shown list, the loaded lists and the selection, so no later search
         // or tab brings it back; notifyChanged redraws the list without filtering again.
         adapter.filteredItems.remove(item);
         adapter.items.remove(item);
         this.allApps.remove(item);
         this.systemApps.remove(item);
         files.remove(item);
         ((MainActivity) this.requireActivity()).bottomSheetBehavior.setState(files.isEmpty()
               ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
         adapter.notifyDataSetChanged();
      } else if (resultCode == 0) {
         (this.toast = Toast.makeText(this.requireContext(), "Canceled", 0)).show();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      this.binding = (AbstractSearchAppsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
      // onDestroyView nulls presenter, so each new view gets a fresh loader; the callback is set
      // before start() in onViewCreated so that results reach showItems.
      if (this.presenter == null) {
         MediaScanLoader loader = new MediaScanLoader();
         this.presenter = loader;
         loader.initialize();
         this.presenter.setCallback(this);
      }
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      DataSource<ListItem> presenter = this.presenter;
      if (presenter != null) {
         presenter.onDestroy();
         this.presenter = null;
      }

      Toast toast = this.toast;
      // The last Canceled toast is cancelled so it does not outlive the view.
      if (toast != null) {
         toast.cancel();
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceStateData) {
      super.onViewCreated(view, savedInstanceStateData);
      this.binding.allAppsButton.setActivated(true);
      // Each listener gets this fragment and an index; the two listener classes are each shared by
      // several buttons and told apart by that index.
      this.binding.allAppsButton.setOnClickListener(new AppsToolbarListener(this, 0));
      this.binding.systemAppsButton.setOnClickListener(new AppsActionListener(this, 0));
      this.binding.favouriteAppsButton.setOnClickListener(new AppsToolbarListener(this, 1));
      this.binding.sortButton.setOnClickListener(new AppsActionListener(this, 1));
      this.binding.searchButton.setOnClickListener(new AppsToolbarListener(this, 2));
      // The loading overlay stays up until showItems hides it.
      this.binding.loadingLayout.setVisibility(View.VISIBLE);
      this.presenter.start();

      // A NullPointerException while attaching the search watcher is swallowed, leaving the box
      // without a watcher but the rest of the screen set up.
      try {
         this.binding.searchBox.addTextChangedListener(new AppsSearchWatcher(this));
      } catch (NullPointerException ignored) {
      }

      this.updateButtonVisibility(this.binding.searchButton, query);
   }

   @Override
   public void showItems(List<ListItem> apps) {
      (this.allApps = new ArrayList<>()).addAll(apps);

      try {
         this.systemApps = new ArrayList<>();
         for (ListItem app : this.allApps) {
            // The contains check drops repeats by equals: for [A(system), B, A(system)],
            // systemApps becomes [A].
            if (app.system && !this.systemApps.contains(app)) {
               this.systemApps.add(app);
            }
         }

         FragmentCallbacks callbacks = new FragmentCallbacks(this);
         // Must be assigned before updateTabSelection, which uses the adapter without a null
         // check.
         this.adapter = new AppsAdapter(callbacks);
         this.updateTabSelection(this.binding.allAppsButton);
         RecyclerView recyclerView = this.binding.appsRecyclerView;
         this.requireContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
         this.binding.appsRecyclerView.setAdapter(this.adapter);
         AppsAdapter adapter = this.adapter;
         List<ListItem> allApps = this.allApps;
         String currentQuery = query;
         adapter.items.clear();
         adapter.items.addAll(allApps);
         adapter.filter(currentQuery);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.binding.loadingLayout.setVisibility(View.GONE);
   }

   @Override
   public boolean onBackPressed() {
      AppsAdapter adapter = this.adapter;
      if (adapter == null) {
         return false;
      }

      // clears every selection and remembers whether anything was selected
      boolean refreshState = false;
      // Every item is cleared, also those the search hides, so the loop does not stop at the
      // first selected one.
      for (FileItem item : adapter.items) {
         if (!refreshState && item.selected) {
            refreshState = true;
         }
         item.selected = false;
      }

      // Returns true only when at least one item was deselected; with no selection, back is not
      // consumed.
      if (refreshState) {
         files.clear();
         // Reapplies the current query so the adapter shows the cleared flags.
         this.adapter.filter(query);
         MainActivity activity = (MainActivity) this.requireActivity();
         int size = files.size();
         activity.bottomSheetBehavior.setState(size == 0
                 ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
         return true;
      }
      return false;
   }

   /**
    * The allApps button shows allApps, the systemApps button shows systemApps, and any other view,
    * such as favouriteAppsButton, activates itself, deactivates the other two and also shows
    * allApps. Needs adapter, allApps and systemApps from showItems first; for example, tapping
    * favourite lists every app, filtered by query.
    */
   public final void updateTabSelection(View view) {
      int id = view.getId();
      boolean showAll = false;
      AbstractSearchAppsBinding binding;
      if (id == R.id.allAppsButton) {
         view.setActivated(true);
         this.binding.favouriteAppsButton.setActivated(false);
         binding = this.binding;
         binding.systemAppsButton.setActivated(false);
         showAll = true;
      } else {
         view.setActivated(true);
         this.binding.allAppsButton.setActivated(false);
         binding = this.binding;
         if (id == R.id.systemAppsButton) {
            binding.favouriteAppsButton.setActivated(false);
         } else {
            binding.systemAppsButton.setActivated(false);
            showAll = true;
         }
      }

      // only the system apps tab shows the reduced list
      AppsAdapter adapter = this.adapter;
      List<ListItem> list = showAll ? this.allApps : this.systemApps;
      String currentQuery = query;
      adapter.items.clear();
      adapter.items.addAll(list);
      adapter.filter(currentQuery);
   }

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
   }

   @Override
   public void showMessage(String message) {
      // Uses requireActivity, so a message that arrives after the fragment detaches throws
      // IllegalStateException.
      Toast.makeText(this.requireActivity(), message, 0).show();
   }

   @Override
   public void hideLoading() {
      LoadingView.super.hideLoading();
   }

   @Override
   public void onProgressChanged(int current, int total) {
   }
}
