package media;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ui.list.BottomSheetAdapter;

/** Drives the app as a user does: start MainActivity, open a screen from Home, tap rows and sheet actions. */
public final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        App.settings = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops what the first start opened (the trial screen), so the next started activity is the tested one.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    static Fragment open(MainActivity activity, int action) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(action);
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** Taps an action of the sheet (0: the header line, Share via BT; 1: Share; 2: Call) and returns what it started. */
    public static Intent sheetAction(MainActivity activity, int position) {
        RecyclerView.ViewHolder action = holder(activity.binding.bottomSheet, position);
        if (position == 0) {
            ((BottomSheetAdapter.SheetHeaderViewHolder) action).binding.moreFunSubtitle.performClick();
        } else {
            action.itemView.performClick();
        }
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent inside the chooser that a share action started. */
    static Intent share(MainActivity activity, boolean viaBluetooth) {
        Intent chooser = sheetAction(activity, viaBluetooth ? 0 : 1);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Opens the popup menu of the anchor and picks the item with that id. */
    public static void pickMenuItem(View anchor, int itemId) {
        anchor.performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, itemId);
            }
        }
    }

    public static int sheetState(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.bottomSheetBehavior.getState();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
