/*
 * Handles a tap on a theme row. It stores the tapped theme's id in the ThemeFragment reached
 * through the adapter's callback, shows a Snackbar whose action depends on ProStatus.isPro, and
 * then marks the matching row in the fragment's adapter and redraws it. The position is fixed when
 * ThemesAdapter binds the row.
 */
package app.ui.list;

import android.view.View;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.ThemeFragment;
import com.google.android.material.snackbar.Snackbar;

import model.ThemeItem;

import coroutine.ProStatus;

import app.ui.listener.FragmentCallbacks;
import app.ui.listener.ProUpgradeListener;
import app.ui.listener.ThemeRestartListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class ThemeClickListener implements View.OnClickListener {
    public final int position;
    public final ThemesAdapter adapter;

    public ThemeClickListener(ThemesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        ThemesAdapter.ThemeClickCallback callback;
        ThemeItem item;

        callback = adapter.callback;
        item = adapter.items.get(position);

        {
            // The adapter's callback must be a FragmentCallbacks whose target is the
            // ThemeFragment; otherwise the cast throws ClassCastException.
            ThemeFragment tf = (ThemeFragment)((FragmentCallbacks) callback).target;

            tf.selectedIndex = item.id;

            new AtomicBoolean(false);

            Snackbar s;

            int r;
            View.OnClickListener l;

            // Pro users get a restart action through ThemeRestartListener, and others get an
            // upgrade action through ProUpgradeListener; selectedIndex is stored in both cases.
            if (ProStatus.isPro())
            {
                s = Snackbar.make(tf.binding.rootLayout, tf.getString(R.string.restart_for_apply), Snackbar.LENGTH_LONG);
                r = R.string.restart;
                l = new ThemeRestartListener(tf, 1);
            }
            else
            {
                s = Snackbar.make(tf.binding.rootLayout, tf.getString(R.string.only_for_pro), Snackbar.LENGTH_LONG);
                r = R.string.become_pro;
                l = new ProUpgradeListener(tf, 1);
            }

            s.setAction(r, l);
            s.show();

            ThemesAdapter themesAdapter = tf.adapter;
            int id = tf.selectedIndex;
            // Ids above 11 are shifted down by 12 to find the row to mark: id 14 marks row 2, and
            // id 5 marks row 5. notifyDataSetChanged then rebinds every row so the earlier mark is
            // cleared.
            themesAdapter.selected = id > 11 ? id - 12 : id;
            themesAdapter.notifyDataSetChanged();
        }
    }
}
