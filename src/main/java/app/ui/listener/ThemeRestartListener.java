package app.ui.listener;

import android.view.View;

import com.file.fileshare.App;
import com.file.fileshare.ui.fragment.ThemeFragment;

/**
 * Theme screen: mode 0 is the dark row, which selects the dark layout. Every other mode saves the
 * picked colour (plus 12 for the dark layout) as the theme and recreates the activity, so
 * ThemedActivity applies it.
 */
public final class ThemeRestartListener implements View.OnClickListener {
    public final ThemeFragment fragment;
    public final int mode;

    public ThemeRestartListener(ThemeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        if (this.mode == 0) {
            this.fragment.layoutMode = 1;
            this.fragment.updateLayoutVisibility();
        } else {
            App.getSettings().currentTheme = this.fragment.selectedIndex + (this.fragment.layoutMode == 1 ? 12 : 0);
            App.getSettings().save();
            this.fragment.requireActivity().recreate();
        }
    }
}
