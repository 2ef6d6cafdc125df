package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Shared view holder for the home screen tiles. Fields carry HomeFragment's names; each tile is
 * the one whose listener opens its screen (appsCard: apps, appsButton: contacts, audiosCard:
 * videos, audiosButton: audios, contactsCard: images, contactsButton: documents).
 */
public abstract class AppsMigrationBaseBinding extends ViewDataBinding {
    public final LinearLayout promoCard;
    public final FrameLayout adContainer;
    public final LinearLayout audiosButton;
    public final LinearLayout appsButton;
    public final LinearLayout contactsButton;
    public final LinearLayout contactsCard;
    public final LinearLayout appsCard;
    public final LinearLayout audiosCard;

    /**
     * Views come in id order: appsLinkLayout, flNative, llAudios, llContacts, llDocuments,
     * llImages, llMigration, llVideos.
     */
    public AppsMigrationBaseBinding(Object obj, View view, int i, LinearLayout appsLinkLayout, FrameLayout flNative, LinearLayout llAudios, LinearLayout llContacts, LinearLayout llDocuments, LinearLayout llImages, LinearLayout llMigration, LinearLayout llVideos) {
        super(obj, view, i);
        this.promoCard = appsLinkLayout;
        this.adContainer = flNative;
        this.audiosButton = llAudios;
        this.appsButton = llContacts;
        this.contactsButton = llDocuments;
        this.contactsCard = llImages;
        this.appsCard = llMigration;
        this.audiosCard = llVideos;
    }
}
