/*
 * Lists backup items from a ThreadMediaLoader once the external-storage write permission is held.
 * The loader is started from onViewCreated or, after a prompt, from onRequestPermissionsResult,
 * and hands its list to showItems, which copies it and builds a filtered AppListAdapter.
 * onCreateView makes a loader only when none exists, so a recreated view may reuse one that has
 * already run; that second start is caught and the loader's items are shown instead. Messages,
 * loading end and progress from the loader are dropped.
 */
package com.file.fileshare.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

import app.databinding.FragmentBackupBinding;

import app.ui.list.AppListAdapter;
import app.ui.list.CloseClickListener;

import app.ui.listener.BackupSearchWatcher;
import app.ui.listener.FragmentCallbacks;

import app.media.Loader;
import app.media.ThreadMediaLoader;

import model.ListItem;

import view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class BackupFragment extends BaseMediaFragment implements LoadingView<ListItem> {
   public static final int ZERO_VALUE = 0;
   public FragmentBackupBinding binding;
   public Loader<ListItem> presenter;
   public AppListAdapter adapter;
   public List<ListItem> backupItems;
   public int selectedCount;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      this.binding = (FragmentBackupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_backup, container, false);
      if (this.presenter == null) {
         (this.presenter = new ThreadMediaLoader()).initialize();
         this.presenter.setCallback(this);
      }
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceStateData) {
      super.onViewCreated(view, savedInstanceStateData);
      // Runtime permissions exist from API 23; below that, or when the permission is already
      // granted (0), the loader starts at once.
      if (Build.VERSION.SDK_INT >= 23
            && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
         // Request code 156 ties this prompt to the check in onRequestPermissionsResult; until
         // then the loader is not started.
         this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 156);
      } else {
         try {
            this.presenter.start();
         } catch (IllegalThreadStateException finished) {
            // A recreated view of this fragment: the loader already ran, so its items are shown.
            this.showItems(this.presenter.getItems());
         }
      }

      // This wiring runs in both branches, so the buttons and search box are set up even while the
      // permission prompt is open.
      this.binding.allAppsButton.setActivated(true);
      this.binding.closeButton.setOnClickListener(new CloseClickListener(this));
      this.binding.searchButton.setOnClickListener(new CloseClickListener(this, 7));
      this.binding.searchBox.addTextChangedListener(new BackupSearchWatcher(this));
      this.updateButtonVisibility(this.binding.searchButton, query);
   }

   @Override
   public void showItems(List<ListItem> backupItems) {
      (this.backupItems = new ArrayList<>()).addAll(backupItems);

      try {
         FragmentCallbacks callbacks = new FragmentCallbacks(this);
         this.adapter = new AppListAdapter(callbacks);
         RecyclerView recyclerView = this.binding.backupRecyclerView;
         this.requireContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
         this.binding.backupRecyclerView.setAdapter(this.adapter);
         AppListAdapter adapter = this.adapter;
         List<ListItem> items = this.backupItems;
         String currentQuery = query;
         adapter.items.clear();
         adapter.items.addAll(items);
         adapter.filter(currentQuery);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == 156) {
         // An empty grantResults, as when the prompt is dismissed, counts as a refusal; a refusal
         // leaves the loader unstarted and only shows a toast.
         if (grantResults.length > 0 && grantResults[0] == 0) {
            this.presenter.start();
         } else {
            Toast.makeText(this.requireActivity(), "Until you grant the permission, we cannot display the names", 0).show();
         }
      }
   }

   /**
    * Messages from the loader are dropped on this screen.
    */
   @Override
   public void showMessage(String message) {
   }

   @Override
   public void hideLoading() {
   }

   @Override
   public void onProgressChanged(int current, int total) {
   }
}
