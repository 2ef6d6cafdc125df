/*
 * Checks the contacts screen against a FakeProvider registered under the contacts authority.
 * openContacts inserts three phone rows and then opens ContactsFragment, whose list, search box,
 * selection and bottom-sheet actions the tests drive. The selection lives in contacts.contacts and
 * in each adapter item's selected flag. The bottom sheet follows it: collapsed while something is
 * selected, hidden when nothing is.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.list.ContactsAdapter;

@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {
    private MainActivity activity;
    private ContactsFragment contacts;

    @Before
    public void openContacts() {
        // The provider is registered before the activity starts, and the rows are inserted before
        // the fragment opens, so the fragment's load reads these three rows.
        Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        activity = Screens.start();
        addContact("Bob", "222");
        // The list shows insertion order Bob, Ann, Carl, so position 0 is Bob, not the
        // alphabetical first.
        addContact("Ann", "111");
        addContact("Carl", "333");
        contacts = (ContactsFragment) Screens.open(activity, R.id.action_homeFragment_to_contactsFragment);
    }

    private void addContact(String name, String phone) {
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, phone);
        // Rows go under Phone.CONTENT_URI, whose path is the key the fake provider files them
        // under.
        activity.getContentResolver().insert(Phone.CONTENT_URI, row);
    }

    private void select(int position) {
        Screens.row(contacts.binding.contactsRecyclerView, position).performClick();
    }

    @Test
    public void contactsAreListedAndSearchedByName() {
        assertEquals(3, contacts.adapter.filtered.size());
        assertEquals(View.GONE, contacts.binding.loadingLayout.getVisibility());
        ContactsAdapter.ContactViewHolder row = (ContactsAdapter.ContactViewHolder)
                Screens.holder(contacts.binding.contactsRecyclerView, 0);
        assertEquals("Bob", row.binding.titleText.getText().toString());
        assertEquals("222", row.binding.subtitleText.getText().toString());

        // "an" matches only Ann, and only because the match ignores case: "Ann" holds "An", while
        // Bob and Carl hold neither.
        contacts.binding.searchBox.setText("an");
        assertEquals(1, contacts.adapter.filtered.size());
        assertEquals("Ann", contacts.adapter.filtered.get(0).name);
        // The search button clears the query, which restores all three rows, and hides itself.
        contacts.binding.searchButton.performClick();
        assertEquals(3, contacts.adapter.filtered.size());
        assertEquals(View.GONE, contacts.binding.searchButton.getVisibility());
    }

    @Test
    public void selectedContactsAreSharedAsTextOverBluetooth() {
        // Row 0 is picked by a row tap and row 1 by its checkbox, so both paths are shown to add
        // to the selection.
        select(0);
        ((ContactsAdapter.ContactViewHolder) Screens.holder(contacts.binding.contactsRecyclerView, 1))
                .binding.selectCheckBox.performClick();
        assertEquals(2, contacts.contacts.size());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, Screens.sheetState(activity));

        Intent send = Screens.share(activity, true);
        assertEquals("com.android.bluetooth", send.getPackage());
        // The text lists the chosen contacts in the order they were picked, one "name : number"
        // line each, after the many-contacts heading.
        assertEquals(activity.getString(R.string.share_contact_many) + ":\nBob : 222\nAnn : 111\n",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the same rows again deselects them, and with the selection empty the sheet
        // hides.
        select(0);
        select(1);
        assertTrue(contacts.contacts.isEmpty());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, Screens.sheetState(activity));
    }

    @Test
    public void callStartsForExactlyOneContactAndClearsTheSelection() {
        select(2);
        // Sheet action 2 is the call. With one contact selected it starts ACTION_CALL to that
        // number and clears the selection.
        Intent call = Screens.sheetAction(activity, 2);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:333", call.getDataString());
        assertTrue(contacts.contacts.isEmpty());
        assertFalse(contacts.adapter.items.get(2).selected);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, Screens.sheetState(activity));

        select(0);
        select(1);
        // With two contacts selected no call intent starts, a toast explains why, and the
        // selection is still cleared.
        assertEquals(null, Screens.sheetAction(activity, 2));
        assertEquals(activity.getString(R.string.cant_call_for_multiple_contacts), ShadowToast.getTextOfLatestToast());
        assertTrue(contacts.contacts.isEmpty());
    }
}
