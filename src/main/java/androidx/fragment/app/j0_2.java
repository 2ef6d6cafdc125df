package androidx.fragment.app;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's own view binding of activity_splash (not a fragment library class): root, the Start
 * button i (btnStart) and the logo card (cvLogo).
 */
public final class j0_2 {
    public final ConstraintLayout root;
    public final AppCompatButton i;
    public final CardView cvLogo;

    public j0_2(ConstraintLayout root, AppCompatButton btnStart, CardView cvLogo) {
        this.root = root;
        this.i = btnStart;
        this.cvLogo = cvLogo;
    }
}
