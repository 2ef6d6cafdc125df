/*
 * Home screen that opens the apps, images, videos, audios, contacts and documents screens, asking
 * for runtime permissions first. For users who are not pro it also shows a promo card and a native
 * ad. Each open method checks its permissions and then either navigates or requests them under its
 * own code. onRequestPermissionsResult matches that code and calls the same open method again,
 * which re-checks before navigating. The binding made in onCreateView is used by onViewCreated and
 * by every later method, so none of them may run before the view exists.
 */
package com.file.fileshare.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bluetooth.share.app.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.file.fileshare.App;

import coroutine.ProStatus;
import app.databinding.AppsMigrationBaseBinding;

import app.ui.listener.HomeActionListener;
import app.ui.listener.HomeAdListener;
import app.ui.listener.HomeClickListener;

import util.Constants;

public class HomeFragment extends Fragment {

    public AppsMigrationBaseBinding binding;

    public HomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first display onResume follows onViewCreated, so the ad check runs twice and may
        // load an ad twice.
        updateAdVisibility();
    }

    /**
     * This runs from onViewCreated and again from onResume. Each call repeats the promo check, the
     * random ad choice and the ad load.
     */
    public final void updateAdVisibility() {
        // The promo card is only ever hidden here and never made visible again, so once hidden it
        // stays hidden for this view.
        if (!ProStatus.isPro()) {
            PackageManager pm = requireActivity().getPackageManager();
            String text = Constants.text;
            boolean installed = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves installed false.
                pm.getPackageInfo("com.bluetooth.autoconnect.anybtdevices", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // the promoted app is already installed, so its card is not needed
            if (installed) {
                binding.promoCard.setVisibility(View.GONE);
            }
        } else {
            // Pro status hides the promo card without checking the package.
            binding.promoCard.setVisibility(View.GONE);
        }

        if (!ProStatus.isPro()) {
            // A random draw above 0.5 hides the ad container and any other value shows it, so
            // about half of the non-pro calls show and load an ad.
            boolean showAd = Math.random() > 0.5;
            if (showAd) {
                binding.adContainer.setVisibility(View.GONE);
            } else {
                binding.adContainer.setVisibility(View.VISIBLE);
            }
        }

        // Pro users never see the container, whatever state it had before.
        if (ProStatus.isPro()) {
            binding.adContainer.setVisibility(View.GONE);
        }

        // Only a visible container leads to SDK initialisation and a load. A new NativeAd and a
        // new listener are made on each such call.
        if (binding.adContainer.getVisibility() == View.VISIBLE) {
            // The SDK and the ad receive App.context rather than the activity.
            AudienceNetworkAds.initialize(App.context);

            NativeAd nativeAd = new NativeAd(App.context, "YOUR_PLACEMENT_ID");
            HomeAdListener listener = new HomeAdListener(this, nativeAd);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build());
        }
    }

    /**
     * Opens the apps screen only when both storage permissions are held. Otherwise it requests
     * them under REQUEST_APPS and returns, leaving navigation to the permission callback.
     */
    public final void openAppsWithPermission() {
        // Below API 23 permissions are granted at install, so it navigates at once. Otherwise &&
        // binds tighter than ||, so both READ and WRITE storage must be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
        && (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_appsFragment, null, null);
        } else {
            // Both are requested even if one is already granted, which keeps the result array in
            // the order that indexes 0 and 1 are checked in onRequestPermissionsResult.
            requestPermissions(
                    new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    REQUEST_APPS
            );
        }
    }

    public final void openImagesWithPermission() {
        // Images, videos, audios and documents each need only WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_imagesFragment, null, null);
        } else {
            // The method returns after the request, and navigation happens only if the callback
            // sees a grant.
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_IMAGES);
        }
    }

    public final void openVideosWithPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_videosFragment, null, null);
        } else {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_VIDEOS);
        }
    }

    public final void openAudiosWithPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_audiosFragment, null, null);
        } else {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_AUDIOS);
        }
    }

    public final void openContactsWithPermission() {
        // Contacts needs both READ_CONTACTS and CALL_PHONE, and if either is missing both are
        // requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED)
        && (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED)) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_contactsFragment, null, null);
        } else {
            requestPermissions(
                    new String[] {
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE
                    },
                    REQUEST_CONTACTS
            );
        }
    }

    public final void openDocumentsWithPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_homeFragment_to_documentsFragment, null, null);
        } else {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_DOCUMENTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // On a grant, the matching open method runs again and re-checks all its permissions before
        // navigating, so where two were asked for both must be granted. Empty results, as from an
        // interrupted request, fall through to the toast, and so does a denial.
        if (requestCode == REQUEST_CONTACTS) {
            // Two results are needed. For example, [GRANTED, DENIED] skips the call and reaches
            // the toast below.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openContactsWithPermission();
                return;
            }
        } else if (requestCode == REQUEST_AUDIOS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAudiosWithPermission();
                return;
            }
        } else if (requestCode == REQUEST_VIDEOS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openVideosWithPermission();
                return;
            }
        } else if (requestCode == REQUEST_IMAGES) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagesWithPermission();
                return;
            }
        } else if (requestCode == REQUEST_DOCUMENTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDocumentsWithPermission();
                return;
            }
        } else if (requestCode == REQUEST_APPS) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openAppsWithPermission();
                return;
            }
        } else {
            // Codes not issued here end the method with no toast.
            return;
        }
        // Every denied section shows this one shared message.
        Toast.makeText(requireActivity(),
                "Until you grant the permission, we canot display the names",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each card and its button get listeners with the same index: 0 apps, 1 audios, 2
        // contacts. The promo card has only a click listener, with index 3.
        binding.appsCard.setOnClickListener(new HomeClickListener(this, 0));
        binding.appsButton.setOnClickListener(new HomeActionListener(this, 0));
        binding.audiosCard.setOnClickListener(new HomeClickListener(this, 1));
        binding.audiosButton.setOnClickListener(new HomeActionListener(this, 1));
        binding.contactsCard.setOnClickListener(new HomeClickListener(this, 2));
        binding.contactsButton.setOnClickListener(new HomeActionListener(this, 2));
        binding.promoCard.setOnClickListener(new HomeClickListener(this, 3));

        updateAdVisibility();
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * Each code must stay distinct, because onRequestPermissionsResult tells the sections apart
     * only by this value.
     */
    static final int REQUEST_CONTACTS = 123;
    static final int REQUEST_AUDIOS = 125;
    static final int REQUEST_VIDEOS = 124;
    static final int REQUEST_IMAGES = 126;
    static final int REQUEST_DOCUMENTS = 127;
    static final int REQUEST_APPS = 564;
}
