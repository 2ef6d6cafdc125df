/*
 * Pushes each edit of the documents search box into the fragment as its query, then updates the
 * search button and filters the document list by the new text.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.DocumentsFragment;

public class DocumentsSearchWatcher implements TextWatcher {
   public final DocumentsFragment fragment;

   public DocumentsSearchWatcher(DocumentsFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      DocumentsFragment queryOwner = this.fragment;
      // This is stored before the button update and the filter so that both read the new text
      // rather than the previous one.
      queryOwner.query = sequence.toString();
      DocumentsFragment viewOwner = this.fragment;
      viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
      DocumentsFragment filterOwner = this.fragment;
      filterOwner.adapter.filter(filterOwner.query);
   }
}
