/*
 * Declares the theme picker's views as public final fields: the root LinearLayout, the light and
 * dark mode rows, an indicator View for each row, and the RecyclerView of items. The constructor
 * stores six of its seven view arguments and forwards the component, root and index to
 * ViewDataBinding. The class binds no variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeSelectionBindingBase extends ViewDataBinding {

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.widget.LinearLayout darkModeLayout;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.widget.LinearLayout lightModeLayout;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.view.View darkModeView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final android.view.View lightModeView;

    // llToolbar is passed in but not kept
    public ThemeSelectionBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull android.widget.LinearLayout darkModeLayout,
        @NonNull android.widget.LinearLayout lightModeLayout,
        @NonNull android.widget.LinearLayout rootLayout,
        @NonNull android.widget.LinearLayout llToolbar,
        @NonNull androidx.recyclerview.widget.RecyclerView itemsRecyclerView,
        @NonNull android.view.View darkModeView,
        @NonNull android.view.View lightModeView) {
        super(BindingComponent, root, index);
        this.darkModeLayout = darkModeLayout;
        this.lightModeLayout = lightModeLayout;
        // rootLayout comes from slot 0 and is the one view whose tag ThemeSelectionBinding clears.
        this.rootLayout = rootLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.darkModeView = darkModeView;
        this.lightModeView = lightModeView;
    }
}
