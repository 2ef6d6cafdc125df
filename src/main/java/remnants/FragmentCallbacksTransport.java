package remnants;

import android.database.Cursor;
import app.core.TaskRunner;
import app.schedule.ScheduleItem;
import app.storage.SqlStore;
import app.storage.Store;
import app.sync.TaskGuard;
import app.work.Rescheduler;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Google datatransport internals (a store clean-up, a rescheduler and a row collector) that stood in
 * app.ui.listener.FragmentCallbacks as its kinds 6, 7, 9 and 10. Nothing in the app constructs or calls them; they are kept
 * here unchanged and left out of the compile with the other remnants (see README).
 */
final class FragmentCallbacks implements TaskGuard.Task, SqlStore.RowFunction {
   public final int kind;
   public final Object target;

   public FragmentCallbacks(TaskRunner runner) { this.kind = 10; this.target = runner; }
   public FragmentCallbacks(Rescheduler rescheduler) { this.kind = 7; this.target = rescheduler; }
   public FragmentCallbacks(Map rowsById) { this.kind = 9; this.target = rowsById; }
   public FragmentCallbacks(Store store) { this.kind = 6; this.target = store; }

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
