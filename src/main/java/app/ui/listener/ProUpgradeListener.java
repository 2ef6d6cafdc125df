package app.ui.listener;

import android.view.View;

import com.file.fileshare.ui.fragment.ThemeFragment;

import coroutine.ProStatus;

/**
 * Theme screen: mode 0 is the light row, which selects the light layout. Every other mode opens
 * the Pro screen.
 */
public final class ProUpgradeListener implements View.OnClickListener {
    public final ThemeFragment fragment;
    public final int mode;

    public ProUpgradeListener(ThemeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        if (this.mode == 0) {
            this.fragment.layoutMode = 0;
            this.fragment.updateLayoutVisibility();
        } else {
            ProStatus.show(this.fragment.requireContext());
        }
    }
}
