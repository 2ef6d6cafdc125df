/*
 * Theme picker. It reads the saved theme number, folds it into one of the colour indexes 0 to 11,
 * and shows the light or dark mode layout. It then lists the colours in a four-column grid whose
 * adapter starts at the folded index.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.list.ThemesAdapter;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

import app.databinding.ThemeSelectionBindingBase;

import model.ThemeItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.FragmentCallbacks;
import app.ui.listener.ProUpgradeListener;
import app.ui.listener.ThemeRestartListener;
import listener.ThemeItemFactory;

public class ThemeFragment extends Fragment {

    public ThemeSelectionBindingBase binding;

    /**
     * layoutMode is 1 for the dark layout and 0 for the light one. selectedIndex is the folded
     * colour index.
     */
    public int layoutMode, selectedIndex;
    public ThemesAdapter adapter;
    public List<ThemeItem> colors;

    public ThemeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_themes, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Values of 12 and above are moved down by 12, so 15 gives 3 and 11 stays 11. This matches
        // the 0 to 11 indexes given to the colours below.
        selectedIndex = App.getSettings().currentTheme;
        if (selectedIndex > 11) {
            selectedIndex -= 12;
        }

        binding.lightModeLayout.setOnClickListener(new ProUpgradeListener(this, 0));
        binding.darkModeLayout.setOnClickListener(new ThemeRestartListener(this, 0));

        // Indexes 0 to 11 are given in order, purple first and pink last, and the folded
        // selectedIndex must fall in this range.
        colors = new ArrayList<>();
        colors.add(new ThemeItem(0, R.color.colorAccentPurple));
        ThemeItemFactory.add(1, R.color.colorAccentMaroon, colors);
        ThemeItemFactory.add(2, R.color.colorAccentYellow, colors);
        ThemeItemFactory.add(3, R.color.colorAccentBlue, colors);
        ThemeItemFactory.add(4, R.color.colorAccentGrey, colors);
        ThemeItemFactory.add(5, R.color.colorAccentOrange, colors);
        ThemeItemFactory.add(6, R.color.colorAccentGreen, colors);
        ThemeItemFactory.add(7, R.color.colorAccentCyan, colors);
        ThemeItemFactory.add(8, R.color.colorAccentViolet, colors);
        ThemeItemFactory.add(9, R.color.colorAccentRed, colors);
        ThemeItemFactory.add(10, R.color.colorAccentDarkBlue, colors);
        colors.add(new ThemeItem(11, R.color.colorAccentPink));

        // The dark layout is used for themeIndex 12 and above, the same range the folding above
        // and ThemedActivity treat as dark. For example, 12 shows darkModeView and 11 the light one.
        if (App.getSettings().currentTheme > 11) {
            layoutMode = 1;
            binding.lightModeView.setVisibility(View.GONE);
            binding.darkModeView.setVisibility(View.VISIBLE);
        } else {
            layoutMode = 0;
            binding.lightModeView.setVisibility(View.VISIBLE);
            binding.darkModeView.setVisibility(View.GONE);
        }

        // Applies the visibility derived from layoutMode, giving the same result the branch above
        // just set.
        updateLayoutVisibility();
        // A GridLayoutManager with span 4 lays the colours out four per row.
        binding.itemsRecyclerView.setLayoutManager(
                new GridLayoutManager(requireActivity(), 4));
        // The adapter gets the folded index, the colour list and callbacks back to this fragment.
        adapter = new ThemesAdapter(
                selectedIndex,
                colors,
                new FragmentCallbacks(this)
        );
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows darkModeView when layoutMode is 1 and lightModeView for any other value, so setting
     * layoutMode and then calling this switches the layout.
     */
    public final void updateLayoutVisibility() {
        if (layoutMode == 1) {
            binding.lightModeView.setVisibility(View.GONE);
            binding.darkModeView.setVisibility(View.VISIBLE);
        } else {
            binding.lightModeView.setVisibility(View.VISIBLE);
            binding.darkModeView.setVisibility(View.GONE);
        }
    }

    public static final int DEFAULT_CODE = 0;
}
