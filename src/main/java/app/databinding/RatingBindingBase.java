/*
 * Declares the six image buttons of the rating layout (close, bad, soso, norm, good and great) as
 * public final fields. The constructor stores each button in the field of the same name and passes
 * only the component, root and index on to ViewDataBinding. The class holds no bound variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBindingBase extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int defaultId = 0;

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton badButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton goodButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton greatButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton normButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton sosoButton;

    /**
     * The parameters are in alphabetical order of the field names, and RatingBinding maps slots 2,
     * 1, 5, 6, 4, 3 onto them; a change to this order has to be matched in that call.
     */
    public RatingBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatImageButton badButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton closeButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton goodButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton greatButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton normButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton sosoButton) {
        super(BindingComponent, root, index);
        this.badButton = badButton;
        this.closeButton = closeButton;
        this.goodButton = goodButton;
        this.greatButton = greatButton;
        this.normButton = normButton;
        this.sosoButton = sosoButton;
    }
}
