/*
 * Queries the device media store for external audio files, sorted by title key in descending
 * order, and turns each row into a SoundItem with path, title, duration and size in megabytes.
 * getItems runs the query synchronously on every call and returns a new list. initialize and
 * onDestroy do nothing, so the source keeps no state between calls.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.file.fileshare.App;

import java.util.ArrayList;
import java.util.List;

import model.SoundItem;

public class AudioDataSource implements DataSource<SoundItem> {
    @Override
    public List<SoundItem> getItems() {
        List<SoundItem> items = new ArrayList<>();
        items.clear();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
                MediaStore.MediaColumns.SIZE, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.DURATION};
        Cursor cursor = App.context.getContentResolver().query(uri, projection, null, null, MediaStore.Audio.Media.TITLE_KEY + " DESC");
        // No cursor when the provider is unavailable: the list is empty.
        if (cursor == null) {
            return items;
        }
        // Column indexes are looked up once, before the loop. Each name must be in the projection
        // or getColumnIndexOrThrow throws.
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int columnIndexTitle = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
        int indexDuration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        int indexSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);

        SoundItem item;
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndexData);
            String name = cursor.getString(columnIndexTitle);
            long duration = cursor.getLong(indexDuration);
            long size = cursor.getLong(indexSize);

            // Size is converted from bytes to megabytes in float arithmetic: 5,242,880 bytes /
            // 1024 / 1024 gives 5.0.
            item = new SoundItem(path,name,duration,(float) ((size / 1.0f / 1024.0f) / 1024.0f));
            items.add(item);
        }
        // The cursor is closed only after every row has been copied into items.
        cursor.close();
        return items;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onDestroy() {

    }
}
