/*
 * Robolectric tests that start MainActivity, open the Apps and Backups screens, and check their
 * lists, searches, sorting, selection, bottom-sheet actions and the intents they start. The io
 * scheduler is swapped for trampoline so Rx background work runs inline. Loader threads are
 * handled by await, which sleeps and idles the main looper until a condition holds. Fake apps are
 * installed through the shadow package manager with real APK files of chosen sizes, and backup
 * APKs get archive info so they carry labels. Pro status is flipped on the shared settings to
 * control promo rows and the Pro gate.
 */
package apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static media.Screens.holder;
import static media.Screens.idle;
import static media.Screens.pickMenuItem;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.purchase.SubscriptionActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import callbacks.EmissionConsumer;
import app.ui.list.AppsAdapter;
import media.Screens;
import model.FileItem;
import model.ListItem;

/** The Apps screen and the Backups screen, from MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {
    /**
     * The activity each test drives, built fresh in start().
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Drops the settings object left on App by an earlier test.
        App.settings = null;
        // Stored before the activity is built, so the value is already present when MainActivity
        // starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("TRIAL_SHOW", true).apply();
        // The start's subscription refresh (no purchases) completes before a test sets Pro.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // setup() takes the activity through create, start and resume; idle then lets its posted
        // main-thread work run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // FileProvider keeps its roots from the first use; each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void reset() {
        // Restores the default schedulers so the trampoline does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Lets the loader threads and the io scheduler run, delivering their posts on the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, before the final check fails with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Creates missing parent folders and writes that many zero bytes, so the file's length equals
     * the count; an existing file is overwritten.
     */
    private static File file(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * A system app gets FLAG_SYSTEM, which is what puts Camera alone under the system tab in the
     * search test.
     */
    private void install(String pkg, String label, int bytes, boolean system) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at a real file, so the listed size comes from its length; for example,
        // 3 << 20 bytes is checked as 3.0.
        info.applicationInfo.sourceDir = file(new File(main.getCacheDir(), pkg), "base.apk", bytes).getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    /**
     * Navigates from the current destination and returns the nav host's primary fragment, the
     * screen just shown.
     */
    private Fragment navigate(int id) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(id);
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AppsFragment openApps() throws Exception {
        // n << 20 is n × 1048576 bytes, so the sizes are 3, 1 and 2 MiB, and Camera is the only
        // system app.
        install("com.example.camera", "Camera", 3 << 20, true);
        install("com.example.notes", "Notes", 1 << 20, false);
        install("com.example.chat", "Chat", 2 << 20, false);
        AppsFragment apps = (AppsFragment) navigate(R.id.action_homeFragment_to_appsFragment);
        // The test takes the adapter's appearance as the sign that loading has finished.
        await(() -> apps.adapter != null);
        return apps;
    }

    /**
     * Index of the first item with that name; the test fails if none is shown.
     */
    private static int position(List<ListItem> shown, String name) {
        for (int i = 0; i < shown.size(); i++) {
            if (name.equals(shown.get(i).name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * Names in list order, rendered as the bracketed string the assertions compare.
     */
    private static String names(List<? extends FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        return names.toString();
    }

    /** Taps a sheet action (0: the header line) and returns what it started. */
    private Intent sheetAction(int position) {
        return Screens.sheetAction(main, position);
    }

    private void selectApp(AppsFragment apps, String name) {
        // The index comes from filteredItems and is also used as the holder position; callers set
        // Pro first so that no promo row shifts the rows by one.
        holder(apps.binding.appsRecyclerView, position(apps.adapter.filteredItems, name)).itemView.performClick();
        idle();
    }

    private void setPro() {
        // Flips the purchase flag directly on the shared settings object.
        App.getSettings().superBuy = true;
    }

    /** Two backups in the backup folder whose archives name their apps; returns the backups screen. */
    private BackupFragment openBackups() throws Exception {
        // Uses the same backup folder the app uses; Camera is written at 3 MiB and Notes at 1 MiB.
        File folder = EmissionConsumer.backupFolder();
        for (String[] app : new String[][]{{"com.example.camera", "Camera", "3"}, {"com.example.notes", "Notes", "1"}}) {
            File apk = file(folder, app[0] + ".apk", Integer.parseInt(app[2]) << 20);
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[1];
            // Registers archive info for each APK path, so reading the archive yields the package
            // name and label.
            shadowOf(main.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
        }
        // A non-APK file in the same folder; the listing test expects only the two APKs.
        file(folder, "notes.txt", 10);
        // Granted up front so opening the screen does not end in the denial path tested further
        // down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens Backups through the view with the backupFragment id, then reads the shown fragment
        // from the nav host.
        main.findViewById(R.id.backupFragment).performClick();
        idle();
        BackupFragment backups = (BackupFragment) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> backups.adapter != null);
        return backups;
    }

    private Uri providerUri(String path) {
        // Built with the package name plus ".provider" as the authority, so it compares equal to
        // the URIs the app puts in its intents.
        return FileProvider.getUriForFile(main, main.getPackageName() + ".provider", new File(path));
    }

    // ---- Apps screen ---------------------------------------------------------------------------

    @Test
    public void installedAppsAreListedWithAPromoRowForNonProUsers() throws Exception {
        AppsFragment apps = openApps();
        ListItem camera = apps.adapter.items.get(position(apps.adapter.items, "Camera"));
        assertEquals("com.example.camera", camera.packageName);
        // A 3 MiB file shows as size 3, so sizes are in MiB.
        assertEquals(3f, camera.size, 0.001f);
        assertTrue(camera.system);
        assertTrue(camera.path.endsWith("com.example.camera/base.apk"));
        assertFalse(apps.adapter.items.get(position(apps.adapter.items, "Notes")).system);
        assertEquals(View.GONE, apps.binding.loadingLayout.getVisibility());

        // For a non-Pro user, position 0 is the promo row, and tapping it opens the store page of
        // the package in Constants.text.
        assertEquals(R.layout.link_layout, apps.adapter.getItemViewType(0));
        holder(apps.binding.appsRecyclerView, 0).itemView.performClick();
        assertEquals(Uri.parse("market://details?id=com.bluetooth.autoconnect.anybtdevices"),
                shadowOf(main).getNextStartedActivity().getData());
        // The promo row comes on top of the apps: every app keeps a row, the first one below it.
        assertEquals(apps.adapter.filteredItems.size() + 1, apps.adapter.getItemCount());
        ListItem first = apps.adapter.filteredItems.get(0);
        // Row 1 is bound to filteredItems[0], so adapter positions run one ahead of the filtered
        // list.
        assertEquals(first, ((AppsAdapter.AppItemViewHolder) holder(apps.binding.appsRecyclerView, 1)).binding.model);
        holder(apps.binding.appsRecyclerView, 1).itemView.performClick();
        assertTrue(first.selected);
        assertEquals(Collections.singletonList(first), apps.files);
    }

    @Test
    public void searchClearTabsAndSortChangeTheShownApps() throws Exception {
        AppsFragment apps = openApps();
        // Only Camera and Chat contain a c, and only as a capital letter, so the match ignores
        // case.
        apps.binding.searchBox.setText("c");
        assertEquals(View.VISIBLE, apps.binding.searchButton.getVisibility());
        assertEquals("[Camera, Chat]", names(apps.adapter.filteredItems));

        // Chat at 2 MiB comes before Camera at 3 MiB, so the size sort is ascending.
        pickMenuItem(apps.binding.sortButton, R.id.sortBySize);
        assertEquals("[Chat, Camera]", names(apps.adapter.filteredItems));
        pickMenuItem(apps.binding.sortButton, R.id.sortByName);
        assertEquals("[Camera, Chat]", names(apps.adapter.filteredItems));

        // The system tab keeps the search, leaving Camera as the one system app.
        apps.binding.systemAppsButton.performClick();
        assertEquals("[Camera]", names(apps.adapter.filteredItems));
        // Clearing the search keeps the system tab, so Camera stays alone.
        apps.binding.searchButton.performClick();
        assertEquals("", apps.binding.searchBox.getText().toString());
        assertEquals(View.GONE, apps.binding.searchButton.getVisibility());
        assertEquals("[Camera]", names(apps.adapter.filteredItems));
        apps.binding.allAppsButton.performClick();
        // All three installed apps show again; the check allows for other packages being listed
        // too.
        assertTrue(apps.adapter.filteredItems.size() >= 3);
    }

    @Test
    public void afterASearchTheTappedAppIsSelectedAndBackClearsIt() throws Exception {
        setPro(); // no promo rows
        AppsFragment apps = openApps();
        // The search leaves the app listed last, so its shown position differs from the full list's.
        ListItem tapped = apps.adapter.items.get(apps.adapter.items.size() - 1);
        apps.binding.searchBox.setText(tapped.name);
        // After the search it is the only row, so this checks that a tap maps to the filtered item
        // rather than to items[0].
        selectApp(apps, tapped.name);
        assertTrue(tapped.selected);
        assertEquals(Collections.singletonList(tapped), apps.files);
        for (ListItem item : apps.adapter.items) {
            assertEquals(item == tapped, item.selected);
        }
        // A selection collapses the sheet, and back clears the selection and hides the sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.bottomSheetBehavior.getState());

        main.onBackPressed();
        idle();
        assertFalse(tapped.selected);
        assertTrue(apps.files.isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, main.bottomSheetBehavior.getState());
    }

    @Test
    public void shareSendsOnePlayLinkPerSelectedApp() throws Exception {
        setPro(); // no promo rows
        AppsFragment apps = openApps();
        // A fake share target, so the chooser finds an ACTION_SEND handler for text.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.chat";
        sharer.activityInfo.name = "ShareActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/*"), sharer);
        selectApp(apps, "Camera");
        selectApp(apps, "Notes");
        // Action 0 starts a chooser; the real send intent is carried in its EXTRA_INTENT.
        Intent send = sheetAction(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the many-apps share string, a colon and a newline, then one store link per
        // selected app, each ending in a newline.
        assertTrue(text, text.startsWith(main.getString(R.string.share_text_many) + ":\n"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.example.camera\n"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.example.notes\n"));
    }

    @Test
    public void uninstallAsksForTheFirstSelectedAppAndDropsItWhenDone() throws Exception {
        setPro(); // no promo rows
        AppsFragment apps = openApps();
        selectApp(apps, "Chat");
        // Action 2 starts the uninstall for a result, so the screen can react to how it ended.
        sheetAction(2);
        Intent uninstall = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.chat"), uninstall.getData());

        // A cancelled result only shows the Canceled toast; the test then repeats the action and
        // reports success.
        shadowOf(main).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        sheetAction(2);
        // RESULT_OK removes Chat from the shown list.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(names(apps.adapter.filteredItems).contains("Chat"));
        // Gone from the selection and from every list a search or tab shows again.
        assertTrue(apps.files.isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, Screens.sheetState(main));
        // Switching back to all apps rebuilds the shown list, and Chat is still absent, so it left
        // the source list too.
        apps.binding.allAppsButton.performClick();
        assertFalse(names(apps.adapter.filteredItems).contains("Chat"));
    }

    @Test
    public void backupOnlyOffersProToNonProUsersAndCopiesTheSelectedApksForPro() throws Exception {
        setPro();
        AppsFragment apps = openApps();
        selectApp(apps, "Camera");
        selectApp(apps, "Notes");
        File folder = EmissionConsumer.backupFolder();
        // Pro is dropped only after selecting, which was done with no promo rows shifting
        // positions.
        App.getSettings().superBuy = false; // selected without promo rows; as a non-Pro user Backup only offers Pro
        // Action 1 is backup; a non-Pro user gets the only_for_pro snackbar, whose action opens
        // SubscriptionActivity.
        sheetAction(1);
        assertEquals(main.getString(R.string.only_for_pro),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The folder was never created, so nothing was copied.
        assertFalse(folder.exists());

        setPro();
        sheetAction(1);
        // The test uses the activity's fragment count dropping to one as its signal that the
        // backup has finished.
        await(() -> main.getSupportFragmentManager().getFragments().size() == 1);
        // The copies match their sources' lengths: 3 MiB and 1 MiB.
        assertEquals(3 << 20, new File(folder, "com.example.camera.apk").length());
        assertEquals(1 << 20, new File(folder, "com.example.notes.apk").length());
        assertTrue(apps.files.isEmpty());
    }

    // ---- Backups screen ------------------------------------------------------------------------

    @Test
    public void backupsListTheApksOfTheBackupFolderWithTheirArchiveLabels() throws Exception {
        BackupFragment backups = openBackups();
        List<String> listed = new ArrayList<>();
        for (ListItem item : backups.adapter.items) {
            // Each row is rendered as name, package and size, then sorted so the check does not
            // depend on listing order.
            listed.add(item.name + " " + item.packageName + " " + item.size);
        }
        Collections.sort(listed);
        // notes.txt is not listed, and the sizes 3.0 and 1.0 are the archive file lengths in MiB.
        assertEquals("[Camera com.example.camera 3.0, Notes com.example.notes 1.0]", listed.toString());
        // On this screen the sort menu hangs off closeButton.
        pickMenuItem(backups.binding.closeButton, R.id.sortBySize);
        assertEquals("[Notes, Camera]", names(backups.adapter.filteredItems));

        // A new view of the same screen (as on return from the back stack) lists the backups again.
        FragmentManager fragments = backups.getParentFragmentManager();
        // Detach and attach destroy and recreate the view, so the new RecyclerView must get an
        // adapter with both rows again.
        fragments.beginTransaction().detach(backups).commitNow();
        fragments.beginTransaction().attach(backups).commitNow();
        assertEquals(2, backups.binding.backupRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backupsAskForStorageAndToastOnDenial() {
        main.findViewById(R.id.backupFragment).performClick();
        idle();
        BackupFragment backups = (BackupFragment) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        // A result of -1 is PackageManager.PERMISSION_DENIED; storage was never granted in this
        // test.
        backups.onRequestPermissionsResult(156, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Until you grant the permission, we cannot display the names", ShadowToast.getTextOfLatestToast());
        // A denial leaves the screen with no adapter at all.
        assertNull(backups.adapter);
    }

    @Test
    public void restoreInstallsTheTappedBackupOfTheSearchedListAndClearingTheSearchShowsAll() throws Exception {
        setPro();
        BackupFragment backups = openBackups();
        // The search leaves one row: the backup listed last, so the shown position differs from the full list's.
        ListItem last = backups.backupItems.get(backups.backupItems.size() - 1);
        backups.binding.searchBox.setText(last.name);
        // With Pro set, no promo row sits at 0, so the row at position 0 is the searched backup.
        holder(backups.binding.backupRecyclerView, 0).itemView.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.bottomSheetBehavior.getState());
        // On Backups, action 2 returns the install intent itself, not a chooser.
        Intent install = sheetAction(2);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The data is a FileProvider content URI for the backup file, with read permission granted
        // to the receiver.
        assertEquals(providerUri(last.path), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The clear button empties the search box and every backup shows again.
        assertEquals(1, backups.adapter.filteredItems.size());
        backups.binding.searchButton.performClick();
        assertEquals(View.GONE, backups.binding.searchButton.getVisibility());
        // Once the search is cleared, the filtered list again holds every loaded backup.
        assertEquals(backups.backupItems.size(), backups.adapter.filteredItems.size());
    }

    @Test
    public void shareViaBluetoothSendsTheTappedBackup() throws Exception {
        BackupFragment backups = openBackups();
        int camera = position(backups.adapter.filteredItems, "Camera");
        holder(backups.binding.backupRecyclerView, camera).itemView.performClick();
        idle();
        Intent send = sheetAction(0).getParcelableExtra(Intent.EXTRA_INTENT);
        // The backup is sent with SEND_MULTIPLE to the Bluetooth package, even though it is a
        // single file.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("com.android.bluetooth", send.getPackage());
        // The stream list holds exactly one provider URI, the one for the tapped Camera backup.
        assertArrayEquals(new Object[]{providerUri(backups.adapter.filteredItems.get(camera).path)},
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toArray());
    }
}
