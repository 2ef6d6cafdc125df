/*
 * Builds the contact list from the phone-number rows of the contacts provider, turning each row
 * into a ContactItem with name, number and optional photo Uri. Each getItems() call runs a fresh
 * query through the app context's content resolver and returns a new list. The kind field is
 * stored but not read by any method here, and initialize and onDestroy do nothing.
 */
package source;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.file.fileshare.App;

import java.util.ArrayList;
import java.util.List;

import app.media.DataSource;
import model.ContactItem;

/**
 * Reads the phone contacts (name, number, photo) from the contacts provider on each getItems()
 * call. Only kind 1, the phone contacts, is used.
 */
public class ItemSource implements DataSource<ContactItem> {
    public final int kind;

    public ItemSource(int kind) {
        this.kind = kind;
    }

    @Override
    public List<ContactItem> getItems() {
        List<ContactItem> items = new ArrayList<>();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        // Rows come sorted ascending by display name; the phone table holds one row per number, so
        // a contact with several numbers gives several items.
        Cursor cursor = App.context.getContentResolver().query(uri, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // No cursor when the provider is unavailable: the list is empty.
        if (cursor == null) {
            return items;
        }
        // Indexes are looked up once before the loop; getColumnIndexOrThrow throws if a column is
        // missing from the cursor.
        int indexName = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int indexNumber = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int indexPhoto = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
        while (cursor.moveToNext()) {
            // A contact without a photo yields null, which is passed on as a null Uri instead of
            // being parsed.
            String photo = cursor.getString(indexPhoto);
            items.add(new ContactItem(cursor.getString(indexName), cursor.getString(indexNumber),
                    photo == null ? null : Uri.parse(photo)));
        }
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
