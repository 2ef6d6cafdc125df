/*
 * Runs the app's main screen: it hosts the navigation graph behind a top app bar and bottom
 * navigation, starts a subscription query at startup, and shows a bottom sheet of actions that
 * changes with each destination. onDestinationChanged records the destination in
 * currentDestination and rebuilds the sheet adapter, and performAction and shareFiles later read
 * both to decide what a tap does. Actions reach the visible fragment by taking the first child of
 * the nav host fragment and casting it, so each action assumes the right fragment is showing.
 * onCreate also decides whether to open the trial or offer screen, and loads banner and
 * interstitial ads only for users without Pro.
 */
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
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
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
import app.databinding.ActivityMainBinding;
import app.dialogs.ProgressDialogFragment;
import model.FileItem;
import model.ListItem;
import model.ContactItem;
import model.FileIconModel;
import coroutine.ProStatus;
import app.media.ResultHandler;
import app.share.SendMediaTask;
import app.share.TextShare;
import util.SortUtils;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.purchase.OfferActivity;
import com.file.fileshare.ui.purchase.TrialActivity;
import com.android.billingclient.api.Purchase;
import com.gen.rxbilling.client.RxBilling;
import com.gen.rxbilling.client.RxBillingImpl;
import com.gen.rxbilling.connection.BillingClientFactory;
import com.gen.rxbilling.connection.RepeatConnectionTransformer;
import com.gen.rxbilling.lifecycle.BillingConnectionManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the navigation destination listener and as the callback target for the bottom sheet
 * adapter and the billing presenter, so one instance owns the sheet, its adapter and the layout
 * margins that follow the sheet's state.
 */
public class MainActivity extends ThemedActivity
        implements NavController.OnDestinationChangedListener, BottomSheetAdapter.SheetListener,
        BottomSheetAdapter.SheetActionCallback, BottomSheetAdapter.ItemClickCallback, BillingPresenter.Callback {
    public BillingPresenter presenter;
    public RxBilling billingClient;
    public ActivityMainBinding binding;
    /**
     * Destinations passed to AppBarConfiguration, so these three show no up arrow in the top app
     * bar.
     */
    public int[] topLevelIds = new int[] {
            R.id.homeFragment,
            R.id.settingsFragment,
            R.id.backupFragment};
    public AppBarConfiguration appBarConfiguration;
    /**
     * Passed as the media kind to SendMediaTask when documents are shared, beside the values 3, 2
     * and 1 used for images, videos and audio.
     */
    public static final int NONE = 0;
    public BottomSheetBehavior<RecyclerView> bottomSheetBehavior;
    public BottomSheetAdapter adapter;
    /**
     * Bottom margin of the content container as laid out, restored when the sheet is hidden.
     */
    public int defaultBottomMargin;
    /**
     * Bottom bar height plus the sheet's peek height, set in onCreate; a 56 px bar and a 64 px
     * peek give 120 px, so collapsed sheet rows do not cover the list.
     */
    public int collapsedBottomMargin;
    /**
     * The nav host container's own layout params, changed in place and then set again on the view
     * so the margin change is laid out.
     */
    public CoordinatorLayout.LayoutParams contentLayoutParams;
    /**
     * Id of the last destination reported to onDestinationChanged; shareFiles reads it to choose
     * how to send, and it stays 0 until the first report.
     */
    public int currentDestination;
    /**
     * These seven lists hold the last action list built in onDestinationChanged for their
     * destination; each is replaced on every visit to that destination.
     */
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
        // requireViewById exists only from API 28 and throws by itself, so older versions do the
        // lookup and null check by hand to fail the same way.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.findNavController(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // Returns false from navigateUp on a top level destination, which lets the activity's
        // default up handling run instead.
        return NavigationUI.navigateUp(
                navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void performAction(int position) {
        // Position indexes the list of the adapter built by the last onDestinationChanged, so the
        // tap must belong to the sheet that is currently shown.
        FileIconModel current = adapter.items.get(position);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Dispatch the picked bottom sheet action to the visible fragment.
        switch (SortUtils.ordinal(current.action)) {
            // Both media cases hand off to the fragment; false and true select the two share paths
            // the fragment offers.
            case 0:
                BaseMediaFragment fragment = (BaseMediaFragment) navHostFragment
                        .getChildFragmentManager().getFragments().get(0);
                fragment.notifyActivitySelection(false);
                break;
            case 1:
                BaseMediaFragment fragmentExtras = (BaseMediaFragment) navHostFragment
                        .getChildFragmentManager().getFragments().get(0);
                fragmentExtras.notifyActivitySelection(true);
                break;
            case 2:
                ContactsFragment fragment1 = (ContactsFragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                // A call needs exactly one number; with zero or several contacts selected only a
                // toast is shown, and the selection is still cleared below.
                if (fragment1.contacts.size() != 1) {
                    Toast.makeText(fragment1.requireContext(), fragment1.getString(R.string.cant_call_for_multiple_contacts),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_CALL dials straight away, so it depends on the app holding the phone
                    // call permission at run time.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + fragment1.contacts.get(0).phone));
                    Context hostContext = fragment1.requireContext();
                    ContextCompat.startActivity(hostContext, callIntent, null);
                    fragment1.contacts.clear();
                    ((MainActivity) fragment1.requireActivity()).updateSheetState(fragment1.contacts);
                }
                // Runs whether or not a call was placed: it empties the selection list and unticks
                // every row, and notifyDataSetChanged redraws all rows at once because no single
                // changed position is tracked.
                fragment1.contacts.clear();
                ContactsAdapter contactsAdapter = fragment1.adapter;
                for (ContactItem contact : contactsAdapter.items) {
                    if (contact.selected) {
                        contact.selected = false;
                    }
                }
                contactsAdapter.notifyDataSetChanged();
                break;
            case 3:
                // This action has no work here; only the sheet state update after the switch
                // applies.
                break;
            case 4:
                if (ProStatus.isPro()) {
                    AppsFragment appFragment = (AppsFragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                    List selectedApps = appFragment.files;
                    ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                    Bundle arguments = new Bundle();
                    // Copies the selection into a new list because the fragment's list is cleared
                    // right after, and the dialog's arguments must still hold every selected app.
                    arguments.putParcelableArrayList("PROGRESS_ARGS", new ArrayList<>(selectedApps));
                    progressDialog.setArguments(arguments);
                    progressDialog.show(appFragment.getParentFragmentManager(), null);
                    // Clears the selection and unticks each row once the dialog owns its copy, so
                    // the list returns to its unselected state.
                    appFragment.files.clear();
                    AppsAdapter adapter1 = appFragment.adapter;
                    Iterator<ListItem> iterator = adapter1.items.iterator();
                    while (iterator.hasNext()) {
                        FileItem item = iterator.next();
                        if (item.selected) {
                            item.selected = false;
                        }
                    }
                    adapter1.notifyDataSetChanged();
                } else {
                    // Without Pro the action only shows a Snackbar whose button opens the Pro
                    // screen through ActivityClickListener.
                    ActivityClickListener clickListener = new ActivityClickListener(this, 1);
                    Snackbar.make(binding.coordinator, getString(R.string.only_for_pro), Snackbar.LENGTH_LONG)
                            .setAction(R.string.become_pro, clickListener).show();
                }
                break;
            case 5:
                AppsFragment appFragment = (AppsFragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                // Uninstalls only the first selected app; EXTRA_RETURN_RESULT asks the system for
                // a result code, and starting from the fragment delivers request code 245 to that
                // fragment.
                uninstallIntent.setData(Uri.parse("package:" + appFragment.files.get(0).packageName));
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                appFragment.startActivityForResult(uninstallIntent, 245);
                break;
            case 6:
                if (ProStatus.isPro()) {
                    BackupFragment backupFragment = (BackupFragment) navHostFragment
                            .getChildFragmentManager().getFragments().get(0);
                    // selectedCount is the tapped row's position in the shown (searched, sorted) list.
                    File file = new File(backupFragment.adapter.filteredItems.get(backupFragment.selectedCount).path);
                    Intent installIntent;
                    int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    // From API 24 a file URI handed to another app is refused, so the APK is
                    // shared through the FileProvider authority (package name plus ".provider")
                    // with a read grant for the installer.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(backupFragment.requireContext(),
                                App.appContext.getPackageName() + ".provider", file);
                        installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        installIntent.setData(uri);
                    } else {
                        Uri uri = Uri.fromFile(file);
                        installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // setFlags below replaces the whole flag set, so on this older path only
                        // FLAG_ACTIVITY_NEW_TASK is set and no URI grant is added, since a plain
                        // file URI uses none.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                    installIntent.setFlags(flags);
                    backupFragment.requireContext().startActivity(installIntent);
                } else {
                    // Same Pro gate as the backup action, but the Snackbar button goes through
                    // MenuClickListener.
                    MenuClickListener clickListener = new MenuClickListener(this);
                    Snackbar.make(binding.coordinator, getString(R.string.only_for_pro), Snackbar.LENGTH_LONG)
                            .setAction(R.string.become_pro, clickListener).show();
                }
                break;
        }

        // This runs after every case, including the Pro-only paths that just showed a Snackbar;
        // call and backup clear the selection, so the sheet hides after them.
        bottomSheetBehavior.setState(current.action == 3 || current.action == 5 && ProStatus.isPro()
                ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Chooses the sending path from the current destination: media and documents go to
     * SendMediaTask, apps are shared as store links, and backups as file attachments; other
     * destinations send nothing.
     */
    public void shareFiles(List<FileItem> files, boolean isBt) {
        if (currentDestination == R.id.imagesFragment) {
            // Posting to a Handler made on this thread runs the task after the current click is
            // handled, not inside it; the last argument tells SendMediaTask which kind of media it
            // gets.
            new Handler().post(new SendMediaTask(files, this, isBt,3));
        } else if (currentDestination == R.id.videosFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt,2));
        } else if (currentDestination == R.id.audiosFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt,1));
        } else if (currentDestination == R.id.appsFragment) {
            StringBuilder builder = new StringBuilder();
            // The header is plural only when more than one app is picked; two apps give the plural
            // header, a colon, then one store link per line.
            String shareText = files.size()>1? getResources().getString(R.string.share_text_many) :
                    getResources().getString(R.string.share_text);
            App.appContext.getPackageName();
            builder.append(shareText).append(":\n");
            for (FileItem file : files) {
                builder.append("https://play.google.com/store/apps/details?id=").append(file.packageName).append("\n");
            }
            // App links are always shared as plain text through any app, so isBt is not used on
            // this path.
            TextShare.shareText(this, builder.toString(), false);
        } else if (currentDestination == R.id.documentsFragment) {
            new Handler().post(new SendMediaTask(files, this, isBt, NONE));
        } else if (currentDestination == R.id.backupFragment) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // The type is text/plain whatever the files hold; receivers read the attachments from
            // EXTRA_STREAM.
            intent.setType("text/plain");
            ArrayList<Uri> uris = new ArrayList<>();
            for (FileItem item : files) {
                File file = new File(item.path);
                // Each backup path becomes a content URI under the ".provider" authority; a path
                // outside the provider's configured folders makes getUriForFile throw.
                Uri apkURI = FileProvider.getUriForFile(
                        this,
                        App.appContext.getPackageName() + ".provider", file);
                uris.add(apkURI);
            }
            if (isBt) {
                // Limits the chooser to the system Bluetooth app when isBt is set.
                intent.setPackage("com.android.bluetooth");
            }
            // Both grant flags are needed so the receiving app may open the content URIs listed in
            // EXTRA_STREAM.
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
     * Sends the contacts as one text block, for example two contacts give the plural header and
     * two lines of the form "name : phone"; isBt is passed on to TextShare.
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


    /**
     * Called for every destination, and once at registration for the current one; it stores the id
     * and always swaps in a new sheet adapter, so any earlier action list is dropped.
     */
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Stays empty for destinations with no actions, such as home and settings, so their sheet
        // adapter has no rows.
        ArrayList<FileIconModel> bottomList = new ArrayList<>();
        currentDestination = destination.getId();
        if (destination.getId() == R.id.appsFragment) {
            // Each entry is an icon, a label and an action code; the code is what performAction
            // reads after a tap. The list is an anonymous ArrayList subclass filled in its
            // initializer, which keeps a reference to this activity.
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_upload),
                            getString(R.string.backup), 5));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_delete),
                            getString(R.string.delete), 6));
                }
            };
            appsActions = bottomList;
        } else if (destination.getId() == R.id.imagesFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                }
            };
            imageActions = bottomList;
        }
        else if (destination.getId() == R.id.videosFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            videoActions = bottomList;
        }
        else if (destination.getId() == R.id.audiosFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            audioActions = bottomList;
        }
        else if (destination.getId() == R.id.contactsFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_upload),
                            getString(R.string.call), 3));

                }
            };
            contactActions = bottomList;
        }
        else if (destination.getId() == R.id.documentsFragment) {
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));

                }
            };
            documentActions = bottomList;
        }
        else if (destination.getId() == R.id.homeFragment || destination.getId() == R.id.settingsFragment) {
            // Home and settings have no selectable items, so the sheet is hidden when they open.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (destination.getId() == R.id.backupFragment) {
            // The sheet starts hidden here even though actions are built; a later updateSheetState
            // or selection shows it.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomList = new ArrayList<FileIconModel>() {
                {
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share_via_bt), 2));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_share),
                            getString(R.string.share), 1));
                    add(new FileIconModel(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_download),
                            getString(R.string.restore), 7));

                }
            };
            backupActions = bottomList;
        }

        // A new layout manager is set on each change with the adapter; both are cheap and leave
        // the sheet holding only the current destination's actions.
        adapter = new BottomSheetAdapter(bottomList, this, this, this);
        binding.bottomSheet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.bottomSheet.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Hides the sheet first on every back press, even if the fragment then handles back
        // itself.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment fragment = (Fragment) navHostFragment
                .getChildFragmentManager().getFragments().get(0);
        // A media fragment gets first refusal: it returns true when it consumed back, for example
        // to clear a selection, and only a false result lets the dispatcher handle it.
        if(fragment instanceof BaseMediaFragment) {
            BaseMediaFragment homeFragment = (BaseMediaFragment) fragment;
            if (!homeFragment.onBackPressed()) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
        else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a launch from the notification once and persists it right away, so the flag
        // survives process death.
        if (getIntent().getBooleanExtra("FROM_NOTIF", false)) {
            App.getSettings().notificationAlreadyClicked = true;
            App.getSettings().save();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // RepeatConnectionTransformer retries the billing connection, and BillingConnectionManager
        // ties connecting and disconnecting to this activity's lifecycle.
        billingClient = new RxBillingImpl(new BillingClientFactory(
                getApplicationContext(), new RepeatConnectionTransformer<>()));
        RxBillingImpl billing = (RxBillingImpl) billingClient;
        getLifecycle().addObserver(new BillingConnectionManager<>(billing));
        presenter = new BillingPresenter(this,
                billingClient);
        // The presenter holds the disposables, so the purchase query below can be disposed with
        // the presenter rather than leak past the activity.
        CompositeDisposable disposables = presenter.disposables = new CompositeDisposable();
        // Query the subscriptions on the io scheduler and handle the result on the main thread.
        Single<List<Purchase>> purchasesSingle = billing.getPurchases("subs");
        Scheduler ioScheduler = Schedulers.io();
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ResultHandler purchasesHandler = new ResultHandler(this);
        // ResultHandler receives the list of subscription purchases on the main thread;
        // BillingErrorHandler receives any query failure.
        BillingErrorHandler errorHandler = new BillingErrorHandler(this, 0);
        disposables.add(purchasesSingle.subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(purchasesHandler, errorHandler));
        MaterialToolbar topAppBar = binding.topAppBar;
        setSupportActionBar(topAppBar);
        // The nav host must be inflated by setContentView above, or the cast result is null and
        // getNavController throws.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        AppBarConfiguration.Builder configurationBuilder = new AppBarConfiguration.Builder(this.topLevelIds);
        appBarConfiguration = configurationBuilder.build();
        BottomNavigationView navigationBar = binding.bottomNavigation;
        // Wires the bottom bar and the toolbar to the same controller, with the top level ids
        // deciding where the up arrow appears.
        NavigationUI.setupWithNavController(navigationBar, navController);
        NavigationUI.setupWithNavController(binding.topAppBar, navController, appBarConfiguration);
        // BottomSheetBehavior.from fails fast in onCreate if the sheet is not a CoordinatorLayout
        // child with a BottomSheetBehavior, instead of failing later on the first state change.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Keeps the content above the bottom sheet while it is collapsed.
        BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset grows toward 1 as the sheet expands, so the scrim darkens as it opens;
            // it is shown on any slide and hidden again only once the sheet collapses.
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                binding.scrim.setVisibility(View.VISIBLE);
                binding.scrim.setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only collapsed and hidden change the margin; while expanded or dragging the
                // content keeps its last margin and the scrim covers it instead.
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
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback);
        // These fields are read only by the callback, which runs on later state changes, so
        // setting them after the callback is added still comes before any use.
        contentLayoutParams = (CoordinatorLayout.LayoutParams) binding.navHostContainer.getLayoutParams();
        defaultBottomMargin = contentLayoutParams.bottomMargin;
        collapsedBottomMargin = binding.bottomBar.getLayoutParams().height +
                bottomSheetBehavior.getPeekHeight();
        // Registered after bottomSheetBehavior is set, because the current destination is reported
        // at once and home calls setState on it.
        navController.addOnDestinationChangedListener(this);
        // The trial screen opens once ever: trialShow is set and saved right after, and on that
        // launch the offer check is skipped.
        if (!App.getSettings().trialShow) {
            Intent intent = new Intent(this, TrialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            App.getSettings().trialShow = true;
            App.settings = App.getSettings();
            App.settings.save();
        }
        else if (!ProStatus.isPro() && (App.getSettings().offerShowCount == 0 && App.getSettings().hoursPassed(24) ||
                App.getSettings().offerShowCount == 1 && App.getSettings().hoursPassed(48) ||
                App.getSettings().offerShowCount == 2 && App.getSettings().hoursPassed(168))) {
            Intent intent = new Intent(this, OfferActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            App.getSettings().offerShowCount = App.getSettings().offerShowCount + 1;
            App.getSettings().save();
        }
        // Banner ads load only without Pro; BannerAdListener gets both the ad view and its
        // container to change them when the load ends.
        if (!ProStatus.isPro()) {
            AdView mAdView = binding.adView;
            FrameLayout flBanner = binding.bannerContainer;
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new BannerAdListener(mAdView, flBanner));
            mAdView.loadAd(adRequest);
        }
        binding.bannerContainer.setOnClickListener(new ActivityClickListener(this, 0));
        ContactsFragmentHost navListener = new ContactsFragmentHost(navController);
        // This replaces the item listener that setupWithNavController installed earlier, so bottom
        // bar taps go through ContactsFragmentHost instead.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navListener);
    }

    /**
     * Shows the collapsed sheet while at least one contact is selected and hides it when the list
     * is empty.
     */
    public void updateSheetState(List<ContactItem> contacts) {
        bottomSheetBehavior.setState(contacts.size() == 0
                ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_app_bar, menu);
        // Both purchase items are hidden for Pro users; onResume invalidates the menu so this
        // check runs again after a purchase.
        menu.findItem(R.id.prizeItem).setVisible(!ProStatus.isPro());
        menu.findItem(R.id.proItem).setVisible(!ProStatus.isPro());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no item reaches the default handling; the toolbar's home
        // item routes through onBackPressed to close the sheet and ask the fragment first.
        int id = item.getItemId();
        if (id == R.id.proItem) {
            ProStatus.openPurchase(this);
        } else if (id == R.id.prizeItem) {
            Intent intent = new Intent(this, OfferActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        // Preloads an interstitial only for non-Pro users and only when none is held, so returning
        // to the screen does not start a second load.
        if (!ProStatus.isPro() && InterstitialLoader.ad == null) {
            InterstitialLoader.load(this);
        }
    }
}
