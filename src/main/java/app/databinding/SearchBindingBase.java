/*
 * Declares the views of the search screen as public final fields: the root, the search box and its
 * button, the all-apps and favourite-apps buttons, the sort button and the RecyclerView. The
 * constructor stores each argument in the field of the same name and forwards the component, root
 * and index to ViewDataBinding. The class holds no bound variable and sets no listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatButton allAppsButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatButton favouriteAppsButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.recyclerview.widget.RecyclerView videosRecyclerView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatEditText searchBox;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageButton sortButton;

    /**
     * SearchBinding fills these parameters from slots 3, 0, 4, 2, 6, 1 and 5, in that order, so a
     * reordering here has to be matched there or views land in the wrong fields.
     */
    public SearchBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatButton allAppsButton,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        @NonNull androidx.appcompat.widget.AppCompatButton favouriteAppsButton,
        @NonNull androidx.appcompat.widget.AppCompatImageButton searchButton,
        @NonNull androidx.recyclerview.widget.RecyclerView videosRecyclerView,
        @NonNull androidx.appcompat.widget.AppCompatEditText searchBox,
        @NonNull androidx.appcompat.widget.AppCompatImageButton sortButton) {
        super(BindingComponent, root, index);
        this.allAppsButton = allAppsButton;
        this.rootLayout = rootLayout;
        this.favouriteAppsButton = favouriteAppsButton;
        this.searchButton = searchButton;
        this.videosRecyclerView = videosRecyclerView;
        this.searchBox = searchBox;
        this.sortButton = sortButton;
    }
}
