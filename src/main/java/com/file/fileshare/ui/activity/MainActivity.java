package com.file.fileshare.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.AppsAdapter;
import app.ui.list.BottomSheetAdapter;
import app.ui.list.ContactsAdapter;
import app.ui.list.MenuClickListener;
import ads.BannerAdListener;
import ads.InterstitialLoader;
import billing.BillingErrorHandler;
import billing.BillingPresenter;
import app.ui.common.ActivityClickListener;
import app.ui.common.ContactsFragmentHost;
import app.ui.common.ThemedActivity;
import databinding.ActivityMainBinding;
import app.dialogs.ProgressDialogFragment;
import items.FileItem;
import items.ListItem;
import model.ContactItem;
import model.FileIconModel;
import coroutine.ProStatus;
import purchases.PurchasesHandler;
import app.share.SendMediaTask;
import app.share.TextShare;
import util.SortUtils;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.fragment.SelectableFragment;
import com.file.fileshare.ui.purchase.OfferActivity;
import com.file.fileshare.ui.purchase.TrialActivity;
import com.gen.rxbilling.lifecycle.BillingConnectionManager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import z0.f_2;

/**
 * Hosts the navigation graph, bottom navigation and a bottom action sheet whose items change with
 * the current destination, and sets up billing, offers and ads at creation.
 */
public class MainActivity extends ThemedActivity
        implements NavController.OnDestinationChangedListener, BottomSheetAdapter.SheetListener,
        BottomSheetAdapter.SheetActionCallback, BottomSheetAdapter.ItemClickCallback, BillingPresenter.Callback {
    public BillingPresenter presenter;
    public r3.b_2 billingClient;
    public ActivityMainBinding binding;
    /**
     * These top-level destinations are passed to the app bar configuration built in onCreate.
     */
    public int[] topLevelIds = new int[] {
            R.id.homeFragment,
            R.id.settingsFragment,
            R.id.backupFragment};
    public z0.b_2 appBarConfiguration;
    /**
     * This is the media type passed for documents in shareFiles.
     */
    public static final int NONE = 0;
    public BottomSheetBehavior<RecyclerView> bottomSheetBehavior;
    public BottomSheetAdapter adapter;
    public int defaultBottomMargin;
    public int collapsedBottomMargin;
    public CoordinatorLayout.LayoutParams contentLayoutParams;
    public int currentDestination;
    public List<FileIconModel> appsActions;
    public List<FileIconModel> imageActions;
    public List<FileIconModel> videoActions;
    public List<FileIconModel> audioActions;
    public List<FileIconModel> contactActions;
    public List<FileIconModel> documentActions;
    public List<FileIconModel> backupActions;

    @Override
    public boolean onSupportNavigateUp() {
        View navHostView;
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.b(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // If the NavController path returns false, the default up handling is used.
        return f_2.b(
                navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void performAction(int position) {
        FileIconModel current = adapter.items.get(position);
        NavHostFragment navHostFragment = (NavHostFragment) w().H(R.id.nav_host_fragment);
        // Dispatch the picked bottom sheet action to the visible fragment.
        switch (SortUtils.ordinal(current.action)) {
            case 0:
                SelectableFragment fragment = (SelectableFragment) navHostFragment
                        .l().L().get(0);
                fragment.shareSelected(false);
                break;
            case 1:
                SelectableFragment fragmentExtras = (SelectableFragment) navHostFragment
                        .l().L().get(0);
                fragmentExtras.shareSelected(true);
                break;
            case 2:
                ContactsFragment fragment1 = (ContactsFragment) navHostFragment.l().L().get(0);
                // Calling needs exactly one selected contact. Zero or several only shows a toast,
                // and the selection is still cleared below.
                if (fragment1.contacts.size() != 1) {
                    Toast.makeText(fragment1.f0(), fragment1.E(R.string.cant_call_for_multiple_contacts),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + fragment1.contacts.get(0).phone));
                    FragmentHostCallback<?> host = fragment1.y;
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + fragment1 + " not attached to Activity");
                    }
                    Context hostContext = host.h;
                    b0.a_2.a_3.b(hostContext, callIntent, null);
                    fragment1.contacts.clear();
                    ((MainActivity) fragment1.e0()).updateSheetState(fragment1.contacts);
                }
                fragment1.contacts.clear();
                ContactsAdapter contactsAdapter = fragment1.adapter;
                for (ContactItem contact : contactsAdapter.items) {
                    if (contact.selected) {
                        contact.selected = false;
                    }
                }
                contactsAdapter.a.b();
                break;
            case 3:
                break;
            case 4:
                if (ProStatus.isPro()) {
                    AppsFragment appFragment = (AppsFragment) navHostFragment.l().L().get(0);
                    List selectedApps = appFragment.files;
                    ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                    Bundle arguments = new Bundle();
                    // The list is copied because appFragment.files is cleared a few lines below.
                    // Passing it directly would hand the dialog an emptied list.
                    arguments.putParcelableArrayList("PROGRESS_ARGS", new ArrayList<>(selectedApps));
                    progressDialog.l0(arguments);
                    progressDialog.v0(appFragment.v(), null);
                    appFragment.files.clear();
                    AppsAdapter adapter1 = appFragment.adapter;
                    Iterator<ListItem> iterator = adapter1.items.iterator();
                    while (iterator.hasNext()) {
                        FileItem item = iterator.next();
                        if (item.selected) {
                            item.selected = false;
                        }
                    }
                    adapter1.a.b();
                } else {
                    ActivityClickListener clickListener = new ActivityClickListener(this, 1);
                    Snackbar.j(binding.coordinator, getString(R.string.only_for_pro), Snackbar.LENGTH_LONG)
                            .k(R.string.become_pro, clickListener).m();
                }
                break;
            case 5:
                AppsFragment appFragment = (AppsFragment) navHostFragment.l().L().get(0);
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                // Only the first selected app is uninstalled, and get(0) throws if nothing is
                // selected. The result comes back under request code 245.
                uninstallIntent.setData(Uri.parse("package:" + appFragment.files.get(0).packageName));
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                appFragment.q0(uninstallIntent, 245);
                break;
            case 6:
                if (ProStatus.isPro()) {
                    BackupFragment backupFragment = (BackupFragment) navHostFragment
                            .l().L().get(0);
                    File file = new File(backupFragment.backups.get(backupFragment.selectedPosition).path);
                    Intent installIntent;
                    int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.b(backupFragment.f0(),
                                App.appContext.getPackageName() + ".provider", file);
                        installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        installIntent.setData(uri);
                    } else {
                        Uri uri = Uri.fromFile(file);
                        installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                    // setFlags replaces every flag. Below API 24 the intent carries only
                    // FLAG_ACTIVITY_NEW_TASK and no read grant.
                    installIntent.setFlags(flags);
                    backupFragment.f0().startActivity(installIntent);
                } else {
                    MenuClickListener clickListener = new MenuClickListener(this);
                    Snackbar.j(binding.coordinator, getString(R.string.only_for_pro), Snackbar.LENGTH_LONG)
                            .k(R.string.become_pro, clickListener).m();
                }
                break;
        }

        // This runs after every case, including the Pro-only paths that just showed a Snackbar. 4
        // equals BottomSheetBehavior.STATE_COLLAPSED.
        bottomSheetBehavior.A(4);
    }

    /**
     * Destinations not matched here (home, settings, contacts) send nothing. The last argument of
     * SendMediaTask differs per media screen, and documents pass NONE.
     */
    public void shareFiles(List<FileItem> files, boolean isBt) {
        if (currentDestination == R.id.imagesFragment) {
            // Posting through a Handler created on this thread runs the task after the current
            // callback returns.
            new Handler().post(new SendMediaTask(files, this, isBt,3));
        } else if (currentDestination == R.id.videosFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt,2));
        } else if (currentDestination == R.id.audiosFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt,1));
        } else if (currentDestination == R.id.appsFragment) {
            StringBuilder builder = new StringBuilder();
            String shareText = files.size()>1? getResources().getString(R.string.share_text_many) :
                    getResources().getString(R.string.share_text);
            App.appContext.getPackageName();
            builder.append(shareText).append(":\n");
            // Each selected app becomes its own store link line, for example "…details?id="
            // followed by the package name and a newline.
            for (FileItem file : files) {
                builder.append("https://play.google.com/store/apps/details?id=").append(file.packageName).append("\n");
            }
            TextShare.shareText(this, builder.toString(), false);
        } else if (currentDestination == R.id.documentsFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt, NONE));
        } else if (currentDestination == R.id.backupFragment) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("text/plain");
            ArrayList<Uri> uris = new ArrayList<>();
            for (FileItem item : files) {
                File file = new File(item.path);
                Uri apkURI = FileProvider.b(
                        this,
                        App.appContext.getPackageName() + ".provider", file);
                uris.add(apkURI);
            }
            // With isBt set, the intent is limited to the Bluetooth package; otherwise any app
            // that accepts multiple streams can receive it.
            if (isBt) {
                intent.setPackage("com.android.bluetooth");
            }
            // Receivers can read the content URIs only through these grants.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            try {
                startActivity(Intent.createChooser(intent, "Send via:"));
            } catch (ActivityNotFoundException ex) {
                // No app can receive the files; nothing to do.
            }
        }
    }


    /**
     * Two or more contacts use the plural heading. Each contact adds one "name : phone" line, so
     * two contacts give the heading, ":\n" and two lines.
     */
    public void shareContacts(List<ContactItem> selectedContacts, boolean isBt) {
        StringBuilder builder = new StringBuilder();
        builder.append(selectedContacts.size()>1? getResources().getString(R.string.share_contact_many) : getResources()
                .getString(R.string.share_contact))
                .append(":\n");
        for (ContactItem contact : selectedContacts) {
            builder.append(contact.name + " : " + contact.phone + "\n");
        }
        TextShare.shareText(this, builder.toString(), isBt);
    }


    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ArrayList<FileIconModel> bottomList = new ArrayList<>();
        // currentDestination is what shareFiles checks to pick how files are sent.
        currentDestination = destination.i;
        if (destination.i == R.id.appsFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_upload),
                            getString(R.string.backup), 5));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_delete),
                            getString(R.string.delete), 6));
                }
            };
            appsActions = bottomList;
        } else if (destination.i == R.id.imagesFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                }
            };
            imageActions = bottomList;
        }
        else if (destination.i == R.id.videosFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            videoActions = bottomList;
        }
        else if (destination.i == R.id.audiosFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            audioActions = bottomList;
        }
        else if (destination.i == R.id.contactsFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_upload),
                            getString(R.string.call), 3));

                }
            };
            contactActions = bottomList;
        }
        else if (destination.i == R.id.documentsFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            documentActions = bottomList;
        }
        else if (destination.i == R.id.homeFragment || destination.i == R.id.settingsFragment) {
            bottomSheetBehavior.A(5);
        } else if (destination.i == R.id.backupFragment) {
            bottomSheetBehavior.A(5);
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(b0.a_2.c_2.b(getApplicationContext(), R.drawable.ic_download),
                            getString(R.string.restore), 7));

                }
            };
            backupActions = bottomList;
        }

        // The adapter is rebuilt on every destination change. performAction reads positions from
        // whichever adapter is current.
        adapter = new BottomSheetAdapter(bottomList, this, this, this);
        binding.bottomSheet.setLayoutManager(new LinearLayoutManager(1, false));
        binding.bottomSheet.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        bottomSheetBehavior.A(5);
        NavHostFragment navHostFragment = (NavHostFragment) w().H(R.id.nav_host_fragment);
        Fragment fragment = (Fragment) navHostFragment
                .l().L().get(0);
        if(fragment instanceof SelectableFragment) {
            SelectableFragment homeFragment = (SelectableFragment) fragment;
            if (!homeFragment.handleBackPressed()) {
                l.b();
            }
        }
        else {
            l.b();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch from the notification is recorded and saved before the layout is inflated.
        if (getIntent().getBooleanExtra("FROM_NOTIF", false)) {
            App.getSettings().fromNotification = true;
            App.getSettings().save();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        billingClient = new r3.d_2(new s3.b_2(
                getApplicationContext(), new s3.c_2<>()));
        r3.d_2 billing = (r3.d_2) billingClient;
        i.a(new BillingConnectionManager<>(billing));
        presenter = new BillingPresenter(this,
                billingClient);
        // The observer is added to these disposables at the end of this block, so the presenter
        // owns the pending subscription query.
        x8.a_2 disposables = presenter.disposables = new x8.a_2(0);
        // Query the subscriptions on the io scheduler and handle the result on the main thread.
        v8.m_2 purchasesSingle = billing.c.g(new r3.e_2<>(billing, "subs")).e();
        v8.l_2 ioScheduler = q9.a_2.a;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        v8.l_2 mainScheduler = w8.a_2.a();
        PurchasesHandler purchasesHandler = new PurchasesHandler(this);
        BillingErrorHandler errorHandler = new BillingErrorHandler(this, 0);
        e9.d_2 observer = new e9.d_2<>(purchasesHandler, errorHandler);
        // A NullPointerException passes through unchanged. Any other Throwable is passed to
        // h.d_2.b and then rethrown as a NullPointerException with the original as its cause, so
        // callers only ever see that one type.
        try {
            j9.e_2 observeOnObserver = new j9.e_2<>(observer, mainScheduler);
            try {
                j9.f_2 subscribeOnObserver = new j9.f_2<>(observeOnObserver, purchasesSingle);
                observeOnObserver.c(subscribeOnObserver);
                x8.b_2 scheduledTask = ioScheduler.b(subscribeOnObserver);
                b9.c_2.f(subscribeOnObserver.h, scheduledTask);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                h.d_2.b(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            h.d_2.b(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        disposables.b(observer);
        MaterialToolbar topAppBar = binding.topAppBar;
        z().x(topAppBar);
        NavController navController = ((NavHostFragment) w().H(R.id.nav_host_fragment)).t0();
        z0.b_2.b_3 configurationBuilder = new z0.b_2.b_3(this.topLevelIds);
        appBarConfiguration = new z0.b_2(configurationBuilder.a, null, null, null);
        BottomNavigationView navigationBar = binding.bottomNavigation;
        navigationBar.setOnNavigationItemSelectedListener(new z0.d_2(navController));
        WeakReference<BottomNavigationView> weakNavigationBar = new WeakReference<>(navigationBar);
        navController.a(new z0.e_2(weakNavigationBar, navController));
        navController.a(new z0.g_2(binding.topAppBar, appBarConfiguration));
        Toolbar toolbarNavigationIcon = binding.topAppBar;
        toolbarNavigationIcon.setNavigationOnClickListener(new z0.c_2(navController, appBarConfiguration));
        // These checks fail fast in onCreate if the sheet is not a CoordinatorLayout child with a
        // BottomSheetBehavior, instead of failing later on the first state change.
        ViewGroup.LayoutParams params = binding.bottomSheet.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).a;
            if (behavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        // Keeps the content above the bottom sheet while it is collapsed.
        BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The scrim fades with the slide offset and is hidden again once the sheet settles
                // collapsed.
                binding.scrim.setVisibility(View.VISIBLE);
                binding.scrim.setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    contentLayoutParams.setMargins(contentLayoutParams.leftMargin,
                            contentLayoutParams.topMargin, contentLayoutParams.rightMargin, collapsedBottomMargin);
                    binding.navHostContainer.setLayoutParams(contentLayoutParams);
                    binding.scrim.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    contentLayoutParams.setMargins(contentLayoutParams.leftMargin,
                            contentLayoutParams.topMargin, contentLayoutParams.rightMargin, defaultBottomMargin);
                    binding.navHostContainer.setLayoutParams(contentLayoutParams);
                }
            }
        };
        if (!bottomSheetBehavior.P.contains(sheetCallback)) {
            bottomSheetBehavior.P.add(sheetCallback);
        }
        // These fields are read only inside the sheet callback above, which runs on later state
        // changes. They must be assigned before the sheet first changes state.
        contentLayoutParams = (CoordinatorLayout.LayoutParams) binding.navHostContainer.getLayoutParams();
        defaultBottomMargin = contentLayoutParams.bottomMargin;
        collapsedBottomMargin = binding.bottomBar.getLayoutParams().height +
                (bottomSheetBehavior.e ? -1 : bottomSheetBehavior.d_4);
        // bottomSheetBehavior must already be set by here, because onDestinationChanged, which
        // this activity provides, uses it for home, settings and backup.
        navController.a(this);
        // The trial screen is shown once, and the flag is saved so later launches skip it.
        if (!App.getSettings().trialShown) {
            Intent intent = new Intent(this, TrialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            App.getSettings().trialShown = true;
            App.settings = App.getSettings();
            App.settings.save();
        }
        else if (!ProStatus.isPro() && (App.getSettings().offerStep == 0 && App.getSettings().hoursPassed(24) ||
                App.getSettings().offerStep == 1 && App.getSettings().hoursPassed(48) ||
                App.getSettings().offerStep == 2 && App.getSettings().hoursPassed(168))) {
            Intent intent = new Intent(this, OfferActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            App.getSettings().offerStep = App.getSettings().offerStep + 1;
            App.getSettings().save();
        }
        // The banner is requested only for non-Pro users. The container's click listener is set
        // either way.
        if (!ProStatus.isPro()) {
            AdView mAdView = binding.adView;
            FrameLayout flBanner = binding.bannerContainer;
            l4.e_2 adRequest = new l4.e_2(new l4.e_2.a_2());
            mAdView.setAdListener(new BannerAdListener(mAdView, flBanner));
            mAdView.a(adRequest);
        }
        binding.bannerContainer.setOnClickListener(new ActivityClickListener(this, 0));
        ContactsFragmentHost navListener = new ContactsFragmentHost(navController);
        // This replaces the listener set on the same view earlier in onCreate, because the view
        // keeps a single selection listener.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navListener);
    }

    public void updateSheetState(List<ContactItem> contacts) {
        // An empty selection passes 5 (STATE_HIDDEN); any selection passes 4 (STATE_COLLAPSED).
        bottomSheetBehavior.A(contacts.size() == 0 ? 5 : 4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_app_bar, menu);
        // The Pro and prize items are visible only to users who are not Pro.
        menu.findItem(R.id.prizeItem).setVisible(!ProStatus.isPro());
        menu.findItem(R.id.proItem).setVisible(!ProStatus.isPro());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.proItem) {
            ProStatus.openPurchase(this);
        } else if (id == R.id.prizeItem) {
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This rebuilds the menu on every resume, so the Pro items disappear once a purchase made
        // elsewhere takes effect.
        invalidateOptionsMenu();
        // At most one interstitial is loaded while none is held, and only for non-Pro users.
        if (!ProStatus.isPro() && InterstitialLoader.ad == null) {
            InterstitialLoader.load(this);
        }
    }
}
