/*
 * Reads external images from the media store, newest date taken first, into ImageItem objects that
 * carry path, display name and size in megabytes. Each getItems call queries synchronously and
 * builds a new list, which is empty when the resolver returns no cursor. The lifecycle hooks are
 * empty.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.file.fileshare.App;

import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

public class ImageDataSource implements DataSource<ImageItem> {
    @Override
    public List<ImageItem> getItems() {
        List<ImageItem> items = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = App.context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // No cursor when the provider is unavailable: the list is empty.
        if (cursor == null) {
            return items;
        }
        // Indexes are resolved once, before iteration, from the same column names used in the
        // projection.
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int columnIndexTitle = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
        int indexSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndexData);
            String name = cursor.getString(columnIndexTitle);
            long size = cursor.getLong(indexSize);
            // Bytes become megabytes: 1,048,576 bytes gives 1.0 and 524,288 bytes gives 0.5.
            ImageItem imageItem = new ImageItem(path, name, (float) ((size / 1.0f / 1024.0f) / 1024.0f));
            items.add(imageItem);
        }
        // The cursor is released once all rows have been read.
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
