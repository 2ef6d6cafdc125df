/*
 * Holds every inserted row in memory per URI path, so what a test inserts is what the code under
 * test reads back. Only insert and query have any effect; update and delete change nothing and
 * report zero rows.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media and contacts providers as the tests fill them: rows per collection path, each
 * with an _id; a selection ("_data LIKE ?") matches the row whose _data equals the argument.
 */
public class FakeProvider extends ContentProvider {
    /**
     * Keyed by uri.getPath(), so a query on a path with no inserts gets an empty cursor.
     */
    private final Map<String, List<ContentValues>> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> list = rows.computeIfAbsent(uri.getPath(), path -> new ArrayList<>());
        // A copy is stored, so the caller may reuse its ContentValues.
        ContentValues row = new ContentValues(values);
        // _id is the 1-based position in the path's list: the second insert into a path gets _id 2
        // and a returned URI ending in /2.
        row.put("_id", list.size() + 1);
        list.add(row);
        return ContentUris.withAppendedId(uri, list.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The projection must be non-null. Its columns set both the cursor's columns and which row
        // values are copied, and a column the row lacks gives null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows.getOrDefault(uri.getPath(), new ArrayList<>())) {
            // The selection text itself is never parsed; only args[0] is compared, for equality,
            // with the row's _data.
            if (selection == null || args[0].equals(row.getAsString("_data"))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
