package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of activity_splash: root, the Start button (btnStart) and the logo card (cvLogo).
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnStart;
    public final CardView cvLogo;

    public ActivitySplashBinding(ConstraintLayout root, AppCompatButton btnStart, CardView cvLogo) {
        this.root = root;
        this.btnStart = btnStart;
        this.cvLogo = cvLogo;
    }
}
