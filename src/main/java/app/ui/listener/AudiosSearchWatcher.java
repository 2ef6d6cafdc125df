/*
 * Feeds each edit of the audios search box into the fragment: the full text becomes the query, the
 * search button is updated for it, and the adapter is filtered by it.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.fileshare.ui.fragment.AudiosFragment;

public class AudiosSearchWatcher implements TextWatcher {
   public final AudiosFragment fragment;

   public AudiosSearchWatcher(AudiosFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      AudiosFragment queryOwner = this.fragment;
      // This is set before the two calls below because both of them read the stored query.
      queryOwner.query = sequence.toString();
      AudiosFragment viewOwner = this.fragment;
      viewOwner.updateButtonVisibility(viewOwner.binding.searchButton, queryOwner.query);
      AudiosFragment filterOwner = this.fragment;
      filterOwner.adapter.filter(filterOwner.query);
   }
}
