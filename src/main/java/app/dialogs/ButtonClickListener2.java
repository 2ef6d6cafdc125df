/*
 * Click listener for the rating dialog whose position picks the action: position 0 only dismisses,
 * any other position hands the click to RateUsDialogFragment.onButtonClick.
 */
package app.dialogs;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int position;
    public final RateUsDialogFragment owner;

    public ButtonClickListener2(final RateUsDialogFragment owner, final int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (position) {
            case 0:
                // Closes without opening the store or a feedback email; the dialog's close button
                // uses this position.
                owner.dismiss();
                break;
            case 1:
                RateUsDialogFragment.onButtonClick(owner, view);
                break;
            default:
                RateUsDialogFragment.onButtonClick(owner, view);
                break;
        }
    }
}
