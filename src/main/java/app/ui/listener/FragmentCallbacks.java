package app.ui.listener;

import android.database.Cursor;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.core.TaskRunner;
import app.model.FileItem;
import app.schedule.ScheduleItem;
import app.storage.SqlStore;
import app.storage.Store;
import app.sync.TaskGuard;
import app.ui.list.ThemesAdapter;
import app.work.Rescheduler;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.DocumentsFragment;
import com.file.fileshare.ui.fragment.FragmentListeners;
import com.file.fileshare.ui.fragment.ImagesFragment;
import com.file.fileshare.ui.fragment.ThemeFragment;
import com.file.fileshare.ui.fragment.VideosFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class serves several callback interfaces. The field kind picks which target type the shared
 * methods cast to, so a method must only be called on an instance whose constructor set a matching
 * kind.
 */
public final class FragmentCallbacks implements FragmentListeners.DocumentSelectionListener, FragmentListeners.ItemCheckedListener, PopupMenu.OnMenuItemClickListener, ThemesAdapter.ThemeClickCallback, TaskGuard.Task, SqlStore.RowFunction {
   public final int kind;
   public final Object target;

   // Fragment callbacks
   public FragmentCallbacks(AppsFragment fragment) { this.kind = 0; this.target = fragment; }
   public FragmentCallbacks(BackupFragment fragment) { this.kind = 1; this.target = fragment; }
   public FragmentCallbacks(DocumentsFragment fragment) { this.kind = 2; this.target = fragment; }
   public FragmentCallbacks(ImagesFragment fragment) { this.kind = 3; this.target = fragment; }
   public FragmentCallbacks(ThemeFragment fragment) { this.kind = 4; this.target = fragment; }
   public FragmentCallbacks(VideosFragment fragment) { this.kind = 5; this.target = fragment; }

   public FragmentCallbacks(TaskRunner runner) { this.kind = 10; this.target = runner; }
   public FragmentCallbacks(Rescheduler rescheduler) { this.kind = 7; this.target = rescheduler; }
   public FragmentCallbacks(Map rowsById) { this.kind = 9; this.target = rowsById; }
   public FragmentCallbacks(Store store) { this.kind = 6; this.target = store; }

   @Override
   public void onItemChecked(FileItem item, int position, boolean checked) {
      // Only valid for kind 0. Position must index the adapter's item list, or get throws.
      AppsFragment appsFragment = (AppsFragment)this.target;
      appsFragment.adapter.items.get(position).selected = checked;
      List selected = appsFragment.selectedItems;
      if (checked) {
         selected.add(item);
      } else {
         // remove relies on FileItem equality, so an item that was never added is a no-op.
         selected.remove(item);
      }

      MainActivity activity = (MainActivity)appsFragment.requireActivity();
      int selectedCount = appsFragment.selectedItems.size();
      // Hide the bottom sheet when nothing is selected, otherwise collapse it.
      byte state;
      if (selectedCount == 0) {
         // 5 and 4 are the BottomSheetBehavior hidden and collapsed states.
         state = 5;
      } else {
         state = 4;
      }

      activity.bottomSheetBehavior.setState(state);
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      int kind = this.kind;
      int order;
      // Kind 2 sorts documents and kind 3 sorts images. Every other kind is cast to
      // VideosFragment, so an instance of any other kind fails here with ClassCastException.
      if (kind != 2) {
         if (kind != 3) {
            VideosFragment videosFragment = (VideosFragment)this.target;
            int videosItemId = item.getItemId();
            if (videosItemId == R.id.sortByName) {
               // The sortByName item maps to order 1. Any other menu item falls through to order
               // 3.
               order = 1;
            } else {
               order = 3;
            }

            videosFragment.adapter.sortBy(order);
         } else {
            ImagesFragment imagesFragment = (ImagesFragment)this.target;
            int imagesItemId = item.getItemId();
            if (imagesItemId == R.id.sortByName) {
               order = 1;
            } else {
               order = 3;
            }

            imagesFragment.adapter.sortBy(order);
         }
      } else {
         DocumentsFragment documentsFragment = (DocumentsFragment)this.target;
         int documentsItemId = item.getItemId();
         if (documentsItemId == R.id.sortByName) {
            order = 1;
         } else {
            order = 3;
         }

         documentsFragment.adapter.sortBy(order);
      }

      return true;
   }

   @Override
   public Object run() {
      switch (this.kind) {
         // Kind 6 runs the store cleanup. Every other kind is treated as a Rescheduler.
         case 6:
            return ((Store)this.target).cleanUp();
         default: {
            Rescheduler rescheduler = (Rescheduler)this.target;
            Iterator iterator = rescheduler.store.loadActive().iterator();

            while(iterator.hasNext()) {
               // Each active item loaded from the store is passed back to the scheduler with
               // argument 1.
               rescheduler.scheduler.schedule((ScheduleItem)iterator.next(), 1);
            }
            return null;
         }
      }
   }

   @Override
   public Object collectRows(Object rows) {
      // Only valid for kind 9. Rows are grouped into sets keyed by the long in column 0.
      Map rowsById = (Map)this.target;
      Cursor cursor = (Cursor)rows;

      Set entries;
      SqlStore.Entry entry;
      // The update clause adds each entry after the body runs, so every row lands in its id's set.
      // Duplicate entries collapse only if Entry defines equality.
      for(; cursor.moveToNext(); entries.add(entry)) {
         long id = cursor.getLong(0);
         entries = (Set)rowsById.get(id);
         // The first row seen for an id creates and registers that id's set.
         if (entries == null) {
            entries = new HashSet();
            rowsById.put(id, entries);
         }

         entry = new SqlStore.Entry(cursor.getString(1), cursor.getString(2), null);
      }

      // The result is returned through the map given to the constructor, not through the return
      // value.
      return null;
   }
}
