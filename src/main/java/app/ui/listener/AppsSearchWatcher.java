/*
 * Keeps the apps screen's search in step with the text box: each edit stores the full text as the
 * fragment's query, refreshes the search button and refilters the list adapter.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.AppsFragment;

public class AppsSearchWatcher implements TextWatcher {
   public final AppsFragment fragment;

   public AppsSearchWatcher(AppsFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // A NullPointerException from any step is swallowed, and the steps already done stay done.
      try {
         AppsFragment queryOwner = this.fragment;
         // This is stored first because both calls below read the query field.
         queryOwner.query = sequence.toString();
         AppsFragment viewOwner = this.fragment;
         viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
         AppsFragment filterOwner = this.fragment;
         filterOwner.adapter.filter(filterOwner.query);
      } catch (NullPointerException ignored) {
         ;
      }

   }
}
