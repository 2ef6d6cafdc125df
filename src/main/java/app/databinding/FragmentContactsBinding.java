/*
 * Base holder for the contacts screen. It stores five views passed in by the subclass as public
 * final fields and hands the int and the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared view holder for the contacts screen: search box and its clear button, the tab, the list
 * and the loading frame.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {
    public final AppCompatButton allAppsButton;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton searchButton;
    public final RecyclerView contactsRecyclerView;
    public final FrameLayout loadingLayout;

    /**
     * Each parameter has its own type, so when a subclass passes the wrong slot, its cast throws
     * ClassCastException instead of filling the wrong field.
     */
    public FragmentContactsBinding(Object obj, View view, int i, AppCompatButton allAppsButton, AppCompatEditText searchBox, AppCompatImageButton searchButton, RecyclerView contactsRecyclerView, FrameLayout loadingLayout) {
        super(obj, view, i);
        this.allAppsButton = allAppsButton;
        this.searchBox = searchBox;
        this.searchButton = searchButton;
        this.contactsRecyclerView = contactsRecyclerView;
        this.loadingLayout = loadingLayout;
    }
}
