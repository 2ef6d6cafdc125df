/*
 * Holds the views of the document search screen as final fields, filled once by the constructor of
 * the subclass that inflates the layout. The first three arguments go unchanged to
 * ViewDataBinding, and screen code reaches the search box, buttons, list and loading frame through
 * these fields.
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

public abstract class DocumentsSearchBaseBinding extends ViewDataBinding {
    public final AppCompatButton allAppsButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton favouriteAppsButton;
    public final FrameLayout loadingLayout;
    public final AppCompatImageButton searchButton;
    public final RecyclerView documentsRecyclerView;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton sortButton;

    /**
     * Parameters are positional and the subclass passes slots in exactly this order. Two
     * AppCompatButtons and two AppCompatImageButtons share types, so swapping a pair would still
     * compile and put the wrong view in a field.
     */
    public DocumentsSearchBaseBinding(Object obj, View view, int i, AppCompatButton allAppsButton, ConstraintLayout rootLayout, AppCompatButton favouriteAppsButton, FrameLayout loadingLayout, AppCompatImageButton imageButton, ProgressBar progressAppLoading, RecyclerView documentsRecyclerView, AppCompatEditText appCompatEditText, AppCompatImageButton sortButton) {
        super(obj, view, i);
        this.allAppsButton = allAppsButton;
        this.rootLayout = rootLayout;
        this.favouriteAppsButton = favouriteAppsButton;
        this.loadingLayout = loadingLayout;
        this.searchButton = imageButton;
        this.documentsRecyclerView = documentsRecyclerView;
        this.searchBox = appCompatEditText;
        this.sortButton = sortButton;
    }
}
