/*
 * On each change to the contacts search text, stores the whole text as the fragment's query,
 * updates the search button for it and filters the contacts adapter by it.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.ContactsFragment;

public class ContactsSearchWatcher implements TextWatcher {
   public final ContactsFragment fragment;

   public ContactsSearchWatcher(ContactsFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      ContactsFragment queryOwner = this.fragment;
      // An empty box stores an empty query, which is then passed to both the button update and the
      // filter.
      queryOwner.query = sequence.toString();
      ContactsFragment viewOwner = this.fragment;
      viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
      ContactsFragment filterOwner = this.fragment;
      filterOwner.adapter.filter(filterOwner.query);
   }
}
