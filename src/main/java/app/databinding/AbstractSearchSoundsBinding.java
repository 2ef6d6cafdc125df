/*
 * Holds the views of a sound search screen for data binding: a search box, search and sort
 * buttons, allAppsButton and favouriteAppsButton, the sounds list and the root layout.
 * SearchSoundsBinding fills it from its index array through the constructor, and the public final
 * fields expose each view to callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchSoundsBinding extends ViewDataBinding {

    public final AppCompatButton allAppsButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton favouriteAppsButton;
    public final AppCompatImageButton searchButton;
    public final RecyclerView soundsRecyclerView;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton sortButton;

    public AbstractSearchSoundsBinding(Object component, View view,
                                          int bindingId, AppCompatButton allAppsButton,
                                          ConstraintLayout rootLayout, AppCompatButton favouriteAppsButton,
                                          AppCompatImageButton searchButton,
                                          RecyclerView appsRecyclerView,
                                          AppCompatEditText searchBox, AppCompatImageButton sortButton) {
        super(component, view, bindingId);

        this.allAppsButton = allAppsButton;
        this.rootLayout = rootLayout;
        this.favouriteAppsButton = favouriteAppsButton;
        this.searchButton = searchButton;
        // The list argument is named appsRecyclerView but is stored as soundsRecyclerView;
        // SearchSoundsBinding passes the view at index 6, which its map ties to R.id.rvSounds.
        this.soundsRecyclerView = appsRecyclerView;
        this.searchBox = searchBox;
        this.sortButton = sortButton;
    }
}
