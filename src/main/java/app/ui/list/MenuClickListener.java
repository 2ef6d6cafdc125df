/*
 * Routes several unrelated click targets through one class. Each constructor records a target and
 * a kind number, and onClick switches on that kind to cast the target back. Kinds 0 to 2 invert a
 * row's checkbox, so that checkbox's own change listener does the selection work. Kind 3 calls
 * ProStatus.show with the activity, 4 moves from the splash screen to MainActivity, and 5 passes
 * the tapped view to ContactsFragment.updateTabSelection.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.activity.SplashActivity;
import com.file.fileshare.ui.fragment.ContactsFragment;

import coroutine.ProStatus;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Stays false unless the box is currently unchecked, so each checkbox case sets the
        // opposite state.
        boolean z = false;
        switch (this.kind) {
            case 0:
                CheckBox checkBox = ((AppsAdapter.AppItemViewHolder) this.target).binding.checkBox;
                // Flipping the box fires its change listener, which AppsAdapter sets to an
                // ItemCheckListener after this listener.
                if (!((AppsAdapter.AppItemViewHolder) this.target).binding.checkBox.isChecked()) {
                    z = true;
                }
                checkBox.setChecked(z);
                return;
            case 1:
                CheckBox checkBox2 = ((DocumentsAdapter.DocumentViewHolder) this.target).binding.checkBox;
                if (!((DocumentsAdapter.DocumentViewHolder) this.target).binding.checkBox.isChecked()) {
                    z = true;
                }
                checkBox2.setChecked(z);
                return;
            case 2:
                CheckBox checkBox3 = ((SoundsAdapter.SoundViewHolder) this.target).binding.checkBox;
                if (!((SoundsAdapter.SoundViewHolder) this.target).binding.checkBox.isChecked()) {
                    z = true;
                }
                checkBox3.setChecked(z);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.NONE;
                Objects.requireNonNull(mainActivity);
                ProStatus.show(mainActivity);
                return;
            case 4:
                Activity splashActivity = (SplashActivity) this.target;
                int i2 = SplashActivity.ZERO_VALUE;
                Objects.requireNonNull(splashActivity, "this$0");
                // Calling finish after startActivity removes the splash screen from the back
                // stack, so Back from MainActivity does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            // Only kind 5 reaches here, because no constructor sets a value above 5.
            default:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                int i3 = ContactsFragment.ZERO_VALUE;
                contactsFragment.updateTabSelection(view);
                return;
        }
    }

    public MenuClickListener(AppsAdapter.AppItemViewHolder appItemViewHolder) {
        this.kind = 0;
        this.target = appItemViewHolder;
    }

    public MenuClickListener(DocumentsAdapter.DocumentViewHolder documentViewHolder) {
        this.kind = 1;
        this.target = documentViewHolder;
    }

    public MenuClickListener(SoundsAdapter.SoundViewHolder soundViewHolder) {
        this.kind = 2;
        this.target = soundViewHolder;
    }

    public MenuClickListener(MainActivity mainActivity) {
        this.kind = 3;
        this.target = mainActivity;
    }

    public MenuClickListener(SplashActivity splashActivity) {
        this.kind = 4;
        this.target = splashActivity;
    }

    public MenuClickListener(ContactsFragment contactsFragment) {
        this.kind = 5;
        this.target = contactsFragment;
    }
}
