/*
 * Shows contacts from an ItemSource with a single tab, a search box and selection. onViewCreated
 * resets the inherited contacts selection list, reads the items directly, fills a ContactsAdapter
 * with the current query and only then attaches it. onBackPressed deselects the rows visible under
 * the search, empties the selection and hands it to the main activity to update its sheet.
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

import model.ContactItem;

import app.databinding.FragmentContactsBinding;

import app.ui.common.ContactsFragmentHost;

import app.ui.list.CloseClickListener;
import app.ui.list.ContactsAdapter;
import app.ui.list.MenuClickListener;

import app.ui.listener.ContactsSearchWatcher;

import app.media.DataSource;

import source.ItemSource;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseMediaFragment {
   public static final int ZERO_VALUE = 0;
   public FragmentContactsBinding binding;
   public DataSource<ContactItem> presenter;
   public ContactsAdapter adapter;
   public List<ContactItem> contacts2;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
      this.binding = (FragmentContactsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container,
            false);
      if (this.presenter == null) {
         // A new source is made for each view, since onDestroyView releases the old one and nulls
         // presenter.
         this.presenter = new ItemSource(1);
      }
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      DataSource<ContactItem> presenter = this.presenter;
      if (presenter != null) {
         presenter.onDestroy();
         this.presenter = null;
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceStateData) {
      super.onViewCreated(view, savedInstanceStateData);
      // Each view starts with an empty selection list, replacing any list left from a previous
      // view.
      contacts = new ArrayList<>();
      // The overlay is shown and hidden within this same call, since getItems returns the list
      // directly.
      this.binding.loadingLayout.setVisibility(View.VISIBLE);

      try {
         this.contacts2 = this.presenter.getItems();
         ContactsFragmentHost host = new ContactsFragmentHost(this);
         this.adapter = new ContactsAdapter(host);
         RecyclerView recyclerView = this.binding.contactsRecyclerView;
         recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
         ContactsAdapter adapter = this.adapter;
         List<ContactItem> items = this.contacts2;
         String currentQuery = query;
         adapter.items.clear();
         adapter.items.addAll(items);
         adapter.filter(currentQuery);
         // Filled before it is attached, so the first rows drawn are already filtered.
         this.binding.contactsRecyclerView.setAdapter(this.adapter);
         // Fills the adapter again with the same list and query; it relies on the adapter above,
         // as it has no null check.
         this.updateTabSelection(this.binding.allAppsButton);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Wired after the try, so the buttons are set up even if loading failed.
      this.binding.allAppsButton.setActivated(true);
      this.binding.allAppsButton.setOnClickListener(new MenuClickListener(this));
      this.binding.searchButton.setOnClickListener(new CloseClickListener(this));
      this.binding.searchBox.addTextChangedListener(new ContactsSearchWatcher(this));
      this.updateButtonVisibility(this.binding.searchButton, query);
      this.binding.loadingLayout.setVisibility(View.GONE);
   }

   @Override
   public boolean onBackPressed() {
      // clears every selection and remembers whether anything was selected
      boolean refreshState = false;
      // Only the filtered list is walked, so an item hidden by the current search keeps its
      // selected flag; the adapter must exist, as there is no null check.
      for (ContactItem item : this.adapter.filtered) {
         if (!refreshState && item.selected) {
            refreshState = true;
         }
         item.selected = false;
      }

      if (refreshState) {
         contacts.clear();
         this.adapter.filter(query);
         ((MainActivity) this.requireActivity()).updateSheetState(contacts);
         return true;
      }
      return false;
   }

   public final void updateTabSelection(View view) {
      int id = view.getId();
      view.setActivated(true);
      // Only another view turns allAppsButton off; passing allAppsButton itself leaves it on, and
      // both cases refill from contacts2.
      if (id != R.id.allAppsButton) {
         this.binding.allAppsButton.setActivated(false);
      }

      ContactsAdapter adapter = this.adapter;
      List<ContactItem> items = this.contacts2;
      String currentQuery = query;
      adapter.items.clear();
      adapter.items.addAll(items);
      adapter.filter(currentQuery);
   }

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
   }
}
