/*
 * Base holder that takes the backups screen's five views as constructor arguments and exposes them
 * as final fields. The subclass decides which inflated view goes into each parameter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared view holder for the backups screen: search box and its clear button, the tab, the
 * sort/menu button (closeButton) and the list.
 */
public abstract class FragmentBackupBinding extends ViewDataBinding {
    public final AppCompatButton allAppsButton;
    public final AppCompatImageButton closeButton;
    public final AppCompatEditText searchBox;
    public final AppCompatImageButton searchButton;
    public final RecyclerView backupRecyclerView;

    /**
     * The int goes to ViewDataBinding unchanged. The views are stored as given, so their order
     * must match what the subclass passes.
     */
    public FragmentBackupBinding(Object obj, View view, int i, AppCompatButton allAppsButton, AppCompatImageButton closeButton, AppCompatEditText searchBox, AppCompatImageButton searchButton, RecyclerView backupRecyclerView) {
        super(obj, view, i);
        this.allAppsButton = allAppsButton;
        this.closeButton = closeButton;
        this.searchBox = searchBox;
        this.searchButton = searchButton;
        this.backupRecyclerView = backupRecyclerView;
    }
}
