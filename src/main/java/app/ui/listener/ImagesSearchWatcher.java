/*
 * Keeps the images fragment's query equal to the search box text on every change, then updates the
 * search button and filters the images adapter by that query.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.ImagesFragment;

public class ImagesSearchWatcher implements TextWatcher {
   public final ImagesFragment fragment;

   public ImagesSearchWatcher(ImagesFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      ImagesFragment queryOwner = this.fragment;
      // This is written first because the button update and the filter both read this query.
      queryOwner.query = sequence.toString();
      ImagesFragment viewOwner = this.fragment;
      viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
      ImagesFragment filterOwner = this.fragment;
      filterOwner.adapter.filter(filterOwner.query);
   }
}
