/*
 * One callback object serves several media fragments: it tags the fragment it wraps with a kind
 * number and casts its target back according to that kind. Checkbox changes, handled for the apps
 * screen, keep the fragment's selected list in step and show or hide the activity's bottom sheet.
 * Popup menu clicks sort the documents, images or videos adapter either by name or by the other
 * order.
 */
package app.ui.listener;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import model.FileItem;
import app.ui.list.ThemesAdapter;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.DocumentsFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;
import com.file.fileshare.ui.fragment.ImagesFragment;
import com.file.fileshare.ui.fragment.ThemeFragment;
import com.file.fileshare.ui.fragment.VideosFragment;

import java.util.List;

public final class FragmentCallbacks implements BaseMediaFragment.DocumentSelectionListener, BaseMediaFragment.ItemClickListener, PopupMenu.OnMenuItemClickListener, ThemesAdapter.ThemeClickCallback {
   /**
    * Only the constructors set this: 0 for apps, 1 for backup, 2 for documents, 3 for images, 4
    * for themes and 5 for videos.
    */
   public final int kind;
   /**
    * Holds the wrapped fragment, stored untyped and cast by the handlers according to kind.
    */
   public final Object target;

   // Fragment callbacks
   public FragmentCallbacks(AppsFragment fragment) { this.kind = 0; this.target = fragment; }
   public FragmentCallbacks(BackupFragment fragment) { this.kind = 1; this.target = fragment; }
   public FragmentCallbacks(DocumentsFragment fragment) { this.kind = 2; this.target = fragment; }
   public FragmentCallbacks(ImagesFragment fragment) { this.kind = 3; this.target = fragment; }
   public FragmentCallbacks(ThemeFragment fragment) { this.kind = 4; this.target = fragment; }
   public FragmentCallbacks(VideosFragment fragment) { this.kind = 5; this.target = fragment; }

   @Override
   public void onItemChecked(FileItem item, int position, boolean checked) {
      // Only valid for kind 0. The item is the row's app; without pro, link rows shift the
      // positions away from the shown (filtered) list's indexes.
      AppsFragment appsFragment = (AppsFragment)this.target;
      // The item's flag is set first, and then the fragment's files list gains or loses the item
      // to match.
      item.selected = checked;
      List selected = appsFragment.files;
      if (checked) {
         selected.add(item);
      } else {
         selected.remove(item);
      }

      MainActivity activity = (MainActivity)appsFragment.requireActivity();
      // The count is read after the add or remove, so it includes this change: checking the first
      // item gives 1 and state 4, and unchecking the last gives 0 and state 5.
      int selectedCount = appsFragment.files.size();
      // Hide the bottom sheet when nothing is selected, otherwise collapse it.
      byte state;
      if (selectedCount == 0) {
         state = 5;
      } else {
         state = 4;
      }

      activity.bottomSheetBehavior.setState(state);
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // Kind 2 sorts documents and kind 3 sorts images; any other kind is cast to VideosFragment.
      int kind = this.kind;
      int order;
      if (kind != 2) {
         if (kind != 3) {
            VideosFragment videosFragment = (VideosFragment)this.target;
            int videosItemId = item.getItemId();
            // sortByName maps to order 1 and any other menu item maps to order 3; the same mapping
            // repeats in each branch.
            if (videosItemId == R.id.sortByName) {
               order = 1;
            } else {
               order = 3;
            }

            videosFragment.adapter.sort(order);
         } else {
            ImagesFragment imagesFragment = (ImagesFragment)this.target;
            int imagesItemId = item.getItemId();
            if (imagesItemId == R.id.sortByName) {
               order = 1;
            } else {
               order = 3;
            }

            imagesFragment.adapter.sort(order);
         }
      } else {
         DocumentsFragment documentsFragment = (DocumentsFragment)this.target;
         int documentsItemId = item.getItemId();
         if (documentsItemId == R.id.sortByName) {
            order = 1;
         } else {
            order = 3;
         }

         documentsFragment.adapter.sort(order);
      }

      // Returning true marks the click as handled.
      return true;
   }
}
