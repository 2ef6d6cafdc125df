/*
 * Holds the views of an app search screen for data binding: a search box and search button,
 * allAppsButton, systemAppsButton and favouriteAppsButton, a sort button, a list, a loading
 * overlay and the root layout. SearchAppsBinding looks the views up from an index array and passes
 * them to the constructor, which stores them in public final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchAppsBinding extends ViewDataBinding {

    /**
     * The fields are final and set once in the constructor, so a binding's view references never
     * change after it is built.
     */
    public final AppCompatButton allAppsButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton favouriteAppsButton;
    public final FrameLayout loadingLayout;
    public final AppCompatImageButton searchButton;
    public final RecyclerView appsRecyclerView;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton sortButton;
    public final AppCompatButton systemAppsButton;

    public AbstractSearchAppsBinding(Object component, View view,
                                        int bindingId, AppCompatButton allAppsButton,
                                        ConstraintLayout rootLayout, AppCompatButton favouriteAppsButton,
                                        FrameLayout loadingLayout, AppCompatImageButton searchButton,
                                        ProgressBar progressBar, RecyclerView appsRecyclerView,
                                        AppCompatEditText searchBox, AppCompatImageButton sortButton,
                                        AppCompatButton systemAppsButton) {
        // The component, root view and binding id go to the superclass before any field is
        // assigned; SearchAppsBinding passes 0 as the id.
        super(component, view, bindingId);

        this.allAppsButton = allAppsButton;
        this.rootLayout = rootLayout;
        this.favouriteAppsButton = favouriteAppsButton;
        this.loadingLayout = loadingLayout;
        this.searchButton = searchButton;
        this.appsRecyclerView = appsRecyclerView;
        this.searchBox = searchBox;
        this.sortButton = sortButton;
        this.systemAppsButton = systemAppsButton;
    }
}
