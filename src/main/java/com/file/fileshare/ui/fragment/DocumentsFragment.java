/*
 * Lists documents loaded by a DocumentsPresenter, with two tabs, a search box and selection.
 * onCreateView makes the presenter and registers this fragment as its callback; onViewCreated
 * wires the buttons, shows the loading overlay and starts the load; showItems copies the results,
 * builds the adapter and hides the overlay. Both tabs fill from the same documents list. Selection
 * lives in the inherited files list, which onBackPressed empties while setting the main activity's
 * bottom sheet.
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

import app.databinding.DocumentsSearchBaseBinding;

import app.ui.common.ContactsFragmentHost;

import app.ui.list.DocumentsAdapter;

import app.ui.listener.DocumentsClickListener;
import app.ui.listener.DocumentsMenuListener;
import app.ui.listener.DocumentsSearchWatcher;

import app.media.DataSource;
import app.media.DocumentsPresenter;
import app.media.Loader;

import model.DocumentItem;
import model.FileItem;

import view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class DocumentsFragment extends BaseMediaFragment implements LoadingView<DocumentItem> {
   public static final int ZERO_VALUE = 0;
   public DocumentsSearchBaseBinding binding;
   public Loader<DocumentItem> presenter;
   public DocumentsAdapter adapter;
   public List<DocumentItem> documents;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      this.binding = (DocumentsSearchBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_documents, container,
            false);
      // Made for each view because onDestroyView releases and nulls it; the callback is set before
      // start() in onViewCreated so that results reach showItems.
      if (this.presenter == null) {
         this.presenter = new DocumentsPresenter();
         this.presenter.setCallback(this);
      }
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      DataSource<DocumentItem> presenter = this.presenter;
      if (presenter != null) {
         presenter.onDestroy();
         this.presenter = null;
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceStateData) {
      super.onViewCreated(view, savedInstanceStateData);
      this.binding.allAppsButton.setActivated(true);
      this.binding.allAppsButton.setOnClickListener(new DocumentsMenuListener(this, 0));
      this.binding.favouriteAppsButton.setOnClickListener(new DocumentsClickListener(this, 0));
      this.binding.sortButton.setOnClickListener(new DocumentsMenuListener(this, 1));
      this.binding.searchButton.setOnClickListener(new DocumentsClickListener(this, 1));
      this.binding.loadingLayout.setVisibility(View.VISIBLE);
      // Buttons are wired before load; a tab tap before results arrive only moves the activated
      // state, and showItems then fills the list.
      this.presenter.start();
      this.binding.searchBox.addTextChangedListener(new DocumentsSearchWatcher(this));
      this.updateButtonVisibility(this.binding.searchButton, query);
   }

   @Override
   public void showItems(List<DocumentItem> documents) {
      (this.documents = new ArrayList<>()).addAll(documents);

      try {
         ContactsFragmentHost host = new ContactsFragmentHost(this);
         // Set before updateTabSelection, so that call fills the list instead of returning early.
         this.adapter = new DocumentsAdapter(host);
         RecyclerView recyclerView = this.binding.documentsRecyclerView;
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
         this.binding.documentsRecyclerView.setAdapter(this.adapter);
         this.updateTabSelection(this.binding.allAppsButton);
         DocumentsAdapter adapter = this.adapter;
         List<DocumentItem> items = this.documents;
         String currentQuery = query;
         adapter.items.clear();
         adapter.items.addAll(items);
         adapter.filter(currentQuery);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.binding.loadingLayout.setVisibility(View.GONE);
   }

   @Override
   public boolean onBackPressed() {
      DocumentsAdapter adapter = this.adapter;
      // With no adapter nothing was loaded, so back is not consumed.
      if (adapter == null) {
         return false;
      }

      // clears every selection and remembers whether anything was selected
      boolean refreshState = false;
      // Every item is cleared, hidden by the search or not, and refreshState records whether any
      // item was selected.
      for (FileItem item : adapter.items) {
         if (!refreshState && item.selected) {
            refreshState = true;
         }
         item.selected = false;
      }

      // True only when something was deselected, so a back press with no selection falls through.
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

   public final void updateTabSelection(View button) {
      int id = button.getId();
      button.setActivated(true);
      DocumentsSearchBaseBinding binding = this.binding;
      (id != R.id.allAppsButton ? binding.allAppsButton : binding.favouriteAppsButton).setActivated(false);
      DocumentsAdapter adapter = this.adapter;
      if (adapter == null) {
         return;
      }
      List<DocumentItem> items = this.documents;
      String currentQuery = query;
      adapter.items.clear();
      adapter.items.addAll(items);
      adapter.filter(currentQuery);
   }

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
   }

   /**
    * Messages from the presenter are dropped.
    */
   @Override
   public void showMessage(String message) {
   }

   @Override
   public void hideLoading() {
      // Defers to the LoadingView default.
      LoadingView.super.hideLoading();
   }

   @Override
   public void onProgressChanged(int current, int total) {
   }
}
