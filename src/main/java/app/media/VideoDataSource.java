/*
 * Queries external videos from the media store, newest date taken first, and maps each row into a
 * VideoItem built from size in megabytes, duration, display name and path. getItems runs
 * synchronously and returns a new list on every call, which is empty when no cursor comes back.
 * initialize and onDestroy are empty, so nothing persists between calls.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.file.fileshare.App;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;

public class VideoDataSource implements DataSource<VideoItem> {
    @Override
    public List<VideoItem> getItems() {
        List<VideoItem> items = new ArrayList<>();
        items.clear();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        Cursor cursor = App.context.getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // No cursor when the provider is unavailable: the list is empty.
        if (cursor == null) {
            return items;
        }
        // Column positions are resolved once, before iterating rows. Each must be in the
        // projection or getColumnIndexOrThrow throws.
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int columnIndexTitle = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
        int indexDuration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
        int indexSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);

        VideoItem videoItem;
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndexData);
            // Duration is read as int here; size is a long, as in the other sources.
            int durationStamp = cursor.getInt(indexDuration);
            long size = cursor.getLong(indexSize);
            String name = cursor.getString(columnIndexTitle);
            // VideoItem takes size first and path last, unlike the other item types. For example,
            // 10,485,760 bytes gives a size of 10.0.
            videoItem = new VideoItem((float) ((size / 1.0f / 1024.0f) / 1024.0f),durationStamp, name, path);
            items.add(videoItem);
        }
        // The cursor is closed only after the loop has consumed every row.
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
