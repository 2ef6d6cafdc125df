/*
 * A contact row holding a display name, a phone number, a photo URI and a selection flag that
 * starts false.
 */
package model;

import android.net.Uri;

public class ContactItem {
    public String name;
    public String phone;
    /**
     * Stored exactly as the caller passes it, null included.
     */
    public Uri photoUri;
    public boolean selected;

    public ContactItem(String name, String phone, Uri photoUri) {
        this.name = name;
        this.phone = phone;
        this.photoUri = photoUri;
    }
}
