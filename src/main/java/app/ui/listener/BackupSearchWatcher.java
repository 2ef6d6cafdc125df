/*
 * Mirrors the backup screen's search text into the fragment on every change, then refreshes the
 * search button and refilters the adapter with that text.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.BackupFragment;

public class BackupSearchWatcher implements TextWatcher {
   public final BackupFragment fragment;

   public BackupSearchWatcher(BackupFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Only onTextChanged does any work; the before and after hooks are left empty.
    */
   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      BackupFragment queryOwner = this.fragment;
      // The adapter filter below reads this field, so it has to be set first.
      queryOwner.query = sequence.toString();
      BackupFragment viewOwner = this.fragment;
      viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
      BackupFragment filterOwner = this.fragment;
      filterOwner.adapter.filter(filterOwner.query);
   }
}
