/*
 * Tests the images, videos, audio and documents screens against a FakeProvider registered under
 * the media authority before MainActivity starts. Each media test inserts rows with addMedia,
 * opens a screen, selects rows and reads the share intent, where each shared URI ends in the row's
 * 1-based insert position. names() turns a FileItem list into its printed names so order can be
 * checked compactly. The documents test instead writes real files under external storage and waits
 * on the presenter's scanning thread before reading results. One test replaces the provider so it
 * returns no cursor or throws, and checks that the screens still open and navigate.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AudiosFragment;
import com.file.fileshare.ui.fragment.DocumentsFragment;
import com.file.fileshare.ui.fragment.ImagesFragment;
import com.file.fileshare.ui.fragment.VideosFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.databinding.DocumentItemBinding;
import app.media.DocumentsPresenter;
import app.share.SendMediaTask;
import app.ui.list.SoundsAdapter;
import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private MainActivity activity;

    @Before
    public void start() {
        Robolectric.setupContentProvider(FakeProvider.class, MediaStore.AUTHORITY);
        activity = Screens.start();
    }

    /**
     * Each row gets its path, title and display name from name and a fixed duration of 61000, so
     * rows differ only in name and size.
     */
    private void addMedia(Uri collection, String name, int mebibytes) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/Media/" + name);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name);
        // The cast binds before the shift, so the size is computed as a long. 3000 << 20 gives
        // 3145728000, above the int maximum of 2147483647, where an int shift would overflow.
        row.put(MediaStore.MediaColumns.SIZE, (long) mebibytes << 20);
        row.put(MediaStore.Audio.AudioColumns.DURATION, 61000);
        activity.getContentResolver().insert(collection, row);
    }

    /**
     * Prints as "[a.jpg, b.jpg]" through List.toString, so each assertion checks order and names
     * at once.
     */
    private static String names(List<? extends FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        return names.toString();
    }

    @Test
    public void imagesAreListedAndTheSelectedOneIsSharedByItsMediaStoreUri() {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", 1);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", 3);
        ImagesFragment images = (ImagesFragment) Screens.open(activity, R.id.action_homeFragment_to_imagesFragment);
        // The list keeps insertion order.
        assertEquals("[a.jpg, b.jpg]", names(images.adapter.filtered));

        // Row 1 is b.jpg, inserted second, hence media/2 in the shared list.
        Screens.row(images.binding.imagesRecyclerView, 1).performClick();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, Screens.sheetState(activity));
        Intent send = Screens.share(activity, false);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // This share sets no package on the intent, unlike the Bluetooth shares elsewhere, and the
        // selected images go out as ACTION_SEND_MULTIPLE.
        assertNull(send.getPackage());
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/images/media/2")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void searchThenSelectFlagsTheTappedRow() {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "alpha.jpg", 1);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beta.jpg", 2);
        ImagesFragment images = (ImagesFragment) Screens.open(activity, R.id.action_homeFragment_to_imagesFragment);
        // "BET" finds beta.jpg with case ignored and leaves it as the only filtered row; the
        // search button shows once the box has text.
        images.binding.searchBox.setText("BET");
        assertEquals(View.VISIBLE, images.binding.searchButton.getVisibility());

        Screens.row(images.binding.imagesRecyclerView, 0).performClick();
        // Filtered position 0 maps back to item 1 of the full list, so the flag lands on beta.jpg
        // and not on the full list's position 0.
        assertTrue(images.adapter.items.get(1).selected);
        assertFalse(images.adapter.items.get(0).selected);
        assertEquals("[beta.jpg]", names(images.files));

        // Back clears the selection also when the search now hides the selected image.
        images.binding.searchBox.setText("ALP");
        // Back with a selection clears the selection and keeps the screen, so the destination is
        // still imagesFragment.
        activity.onBackPressed();
        assertEquals(R.id.imagesFragment, activity.currentDestination);
        assertFalse(images.adapter.items.get(1).selected);
        assertTrue(images.files.isEmpty());
    }

    @Test
    public void aShareLeavesOutTheImagesTheMediaStoreHasNotIndexed() {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", 1);
        // new.jpg has no store row, while a.jpg has one with _id 1, so only a.jpg's URI reaches
        // the share.
        List<FileItem> files = Arrays.asList(new FileItem("/storage/emulated/0/Media/new.jpg", "new.jpg", 1),
                new FileItem("/storage/emulated/0/Media/a.jpg", "a.jpg", 1));
        // run() is called directly, so the work finishes on this thread before the started intent
        // is read.
        new SendMediaTask(files, activity, false, 3).run();
        // The started intent carries the send intent in EXTRA_INTENT, and that inner intent holds
        // the streams.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/images/media/1")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Registering a new provider for the media authority replaces the one set up in start().
     * Images must open with an empty list, and audio, whose query throws, must still allow a tab
     * tap and a back to home.
     */
    @Test
    public void screensOpenEmptyAndStayUsableWhenTheMediaStoreGivesNothing() {
        // No cursor for images; the audio query fails.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new FakeProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // Audio paths throw while the others return a null cursor, so both failure forms
                // are covered.
                if (uri.getPath().contains("audio")) {
                    throw new SecurityException("no access");
                }
                return null;
            }
        });
        ImagesFragment images = (ImagesFragment) Screens.open(activity, R.id.action_homeFragment_to_imagesFragment);
        assertEquals("[]", names(images.adapter.filtered));
        activity.onBackPressed();
        // Idling completes the pop back to home before the next screen is opened from there.
        Screens.idle();

        AudiosFragment audios = (AudiosFragment) Screens.open(activity, R.id.action_homeFragment_to_audiosFragment);
        audios.binding.favouriteAppsButton.performClick();
        activity.onBackPressed();
        Screens.idle();
        // Back from audios reaches home, so the failed query did not break navigation.
        assertEquals(R.id.homeFragment, activity.currentDestination);
    }

    @Test
    public void videosAreListedSortedBySizeAndSharedOverBluetooth() {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 3000);
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", 1);
        VideosFragment videos = (VideosFragment) Screens.open(activity, R.id.action_homeFragment_to_videosFragment);
        // Before sorting, rows keep insertion order: clip.mp4 is first, with _id 1.
        assertEquals("[clip.mp4, a.mp4]", names(videos.adapter.filteredItems));
        // Selects clip.mp4, the row that will move once sorted.
        Screens.row(videos.binding.videosRecyclerView, 0).performClick();
        // 3000 MiB is more bytes than an int holds; the clip still sorts as the larger one, and
        // the rows rebound by the sort keep the selection.
        Screens.pickMenuItem(videos.binding.sortButton, R.id.sortBySize);
        // Ascending size puts the 1 MiB file first. The shared URI is still media/1, clip.mp4's,
        // so the selection followed the item to its new row.
        assertEquals("[a.mp4, clip.mp4]", names(videos.adapter.filteredItems));
        Intent send = Screens.share(activity, true);
        assertEquals("com.android.bluetooth", send.getPackage());
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/video/media/1")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void audiosAreSharedAndBackClearsTheSelection() {
        // The only audio row, so its URI ends in /1.
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", 4);
        AudiosFragment audios = (AudiosFragment) Screens.open(activity, R.id.action_homeFragment_to_audiosFragment);
        assertEquals("[song.mp3]", names(audios.adapter.filtered));

        // The checkbox itself selects as well as the row.
        ((SoundsAdapter.SoundViewHolder) Screens.holder(audios.binding.soundsRecyclerView, 0)).binding.checkBox.performClick();
        Intent send = Screens.share(activity, false);
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/audio/media/1")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Back clears the selection, keeps the audio screen and hides the sheet.
        activity.onBackPressed();
        assertEquals(R.id.audiosFragment, activity.currentDestination);
        assertFalse(audios.adapter.items.get(0).selected);
        assertTrue(audios.files.isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, Screens.sheetState(activity));
    }

    @Test
    public void documentsAreFoundOnStorageAndSharedThroughTheFileProvider() throws Exception {
        // Real files are written under external storage, a PDF in Download and a JPEG at the root;
        // only the PDF is expected in the list.
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Download/report.pdf"));
        write(new File(root, "photo.jpg"));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Navigation is driven directly and its transactions executed without idling the looper,
        // so the tab tap below happens while the scan is still pending.
        host.getNavController().navigate(R.id.action_homeFragment_to_documentsFragment);
        host.getChildFragmentManager().executePendingTransactions();
        DocumentsFragment documents = (DocumentsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A tab tap before the results arrive only moves the tab.
        documents.binding.favouriteAppsButton.performClick();
        assertTrue(documents.binding.favouriteAppsButton.isActivated());
        ((DocumentsPresenter) documents.presenter).thread.join();
        Screens.idle();
        assertEquals("[report.pdf]", names(documents.adapter.filtered));
        assertEquals(View.GONE, documents.binding.loadingLayout.getVisibility());

        Screens.row(documents.binding.documentsRecyclerView, 0).performClick();
        Intent send = Screens.share(activity, true);
        assertEquals("com.android.bluetooth", send.getPackage());
        // Documents go out through the FileProvider rather than the media store: the URI path is
        // "external" followed by the file's path under the storage root.
        assertEquals(Collections.singletonList(Uri.parse("content://com.bluetooth.share.app.provider/external/Download/report.pdf")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // A row bound before its document is set shows the default icon.
        DocumentItemBinding unset = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.document_item, null, false);
        unset.executePendingBindings();
        // getCreatedFromResId names the resource the drawable came from, which proves ic_doc is
        // used when no document variable is set.
        assertEquals(R.drawable.ic_doc, shadowOf(unset.icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Creates missing parent folders and writes 1024 bytes, so the file exists with a nonzero
     * size.
     */
    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
    }
}
