/*
 * Settings screen whose rows open themes, links, support, the pro upgrade and rating through
 * listeners. The pro row is hidden for pro users, and the rate row is hidden once a rating is
 * recorded. The binding is kept when the view is destroyed and its root is returned again, so
 * later views reuse the first inflated layout.
 */
package com.file.fileshare.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;

import coroutine.ProStatus;

import app.databinding.SettingsBindingBase;

import app.ui.listener.SettingsActionListener;
import app.ui.listener.SettingsLinkListener;

public class SettingsFragment extends Fragment {

    public SettingsBindingBase binding;
    /**
     * Stays null until the first onDestroyView. After that, it and binding point to the same
     * object.
     */
    public SettingsBindingBase savedBinding = null;

    public SettingsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the view kept when the previous view was destroyed
        if (savedBinding != null) {
            return savedBinding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // The lifecycle owner is the activity, so it stays set while the binding is kept between
        // views.
        binding.setLifecycleOwner(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        savedBinding = binding;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The rated flag is re-read on each call, so the Rate us row follows changes to it.
        super.onResume();
        binding.rateUs.setVisibility(
                App.getSettings().alreadyRate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On a reused view, binding is the saved one, so the listeners are set again on the same
        // views and replace the earlier ones.
        if (ProStatus.isPro()) {
            binding.becomePro.setVisibility(View.GONE);
        }
        binding.changeThemes.setOnClickListener(new SettingsActionListener(this, 0));
        binding.privacyPolicy.setOnClickListener(new SettingsLinkListener(this, 0));
        binding.ourSite.setOnClickListener(new SettingsActionListener(this, 1));
        binding.termsOfUse.setOnClickListener(new SettingsLinkListener(this, 1));
        binding.support.setOnClickListener(new SettingsActionListener(this, 2));
        binding.becomePro.setOnClickListener(new SettingsLinkListener(this, 2));
        binding.rateUs.setVisibility(
                App.getSettings().alreadyRate ? View.GONE : View.VISIBLE);
        binding.rateUs.setOnClickListener(new SettingsActionListener(this, 3));
    }

    public static final int DEFAULT_CODE = 0;
}
