/*
 * Holds the views of the image search screen as final fields, set once in the constructor. The
 * layout-specific subclass calls that constructor with views cast from its inflated slots. Screen
 * code reaches the search box, the sort and filter buttons and the image list through these
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImagesSearchBaseBinding extends ViewDataBinding {
    public final AppCompatButton allAppsButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton favouriteAppsButton;
    public final RecyclerView imagesRecyclerView;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton sortButton;

    /**
     * Parameter names differ from the fields: appsListButton goes to allAppsButton and
     * favouriteListButton to favouriteAppsButton. Order is positional, so callers must follow this
     * list exactly.
     */
    public ImagesSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton appsListButton, ConstraintLayout rootLayout, AppCompatButton favouriteListButton, AppCompatImageButton imageButton, RecyclerView imagesRecyclerView, AppCompatEditText appCompatEditText, AppCompatImageButton sortAppsImgButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allAppsButton = appsListButton;
        this.rootLayout = rootLayout;
        this.favouriteAppsButton = favouriteListButton;
        this.searchButton = imageButton;
        this.imagesRecyclerView = imagesRecyclerView;
        this.searchBox = appCompatEditText;
        this.sortButton = sortAppsImgButton;
    }
}
