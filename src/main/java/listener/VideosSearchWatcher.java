/*
 * Keeps the videos fragment's query in step with the search box. On each text change it stores the
 * text as the query, lets the fragment set the search button from it, and then filters the adapter
 * with it. The before and after callbacks do nothing.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.VideosFragment;

/**
 * Mirrors the search text into the videos fragment's query, clear button and adapter filter.
 */
public class VideosSearchWatcher implements TextWatcher {
   public final VideosFragment fragment;

   public VideosSearchWatcher(VideosFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // Stored first because the next two calls read the field rather than the sequence.
      this.fragment.query = sequence.toString();
      this.fragment.updateButtonVisibility(this.fragment.binding.searchButton, this.fragment.query);
      this.fragment.adapter.filter(this.fragment.query);
   }
}
