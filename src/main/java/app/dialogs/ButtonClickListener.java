/*
 * Click listener for the rating dialog that passes every click, whatever its position, to
 * RateUsDialogFragment.onButtonClick, which picks the action from the clicked view's id.
 */
package app.dialogs;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int position;
    public final RateUsDialogFragment owner;

    public ButtonClickListener(final RateUsDialogFragment owner, final int position) {
        this.position = position;
        this.owner = owner;
    }


    @Override
    public final void onClick(final View view) {
        switch (position) {

            default:
                RateUsDialogFragment.onButtonClick(owner, view);
                break;
        }
    }
}
