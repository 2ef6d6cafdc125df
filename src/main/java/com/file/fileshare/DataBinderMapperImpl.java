/*
 * Maps layout resource ids to generated binding classes for data binding. A static table turns
 * each of 28 layout ids into a small case number. getDataBinder looks up that number, checks the
 * root view's tag against the one tag string expected for that layout, and builds the matching
 * binding class on the view. Layouts missing from the table return null, while a mapped layout
 * with a missing or unexpected tag throws. collectDependencies adds the data binding library's
 * base-adapters mapper.
 */
package com.file.fileshare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;

import app.databinding.ActivityMainBinding;
import app.databinding.StayProBinding;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.TrialProBinding;
import app.databinding.OfferCardBinding;
import app.databinding.AppItemBinding;
import app.databinding.MoreFunBinding;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ExtensionItemBinding;
import app.databinding.RatingBinding;
import app.databinding.FileCardItemBinding;
import app.databinding.SearchAppsBinding;
import app.databinding.SearchSoundsBinding;
import app.databinding.FragmentBackupBindingImpl;
import app.databinding.FragmentContactsBindingImpl;
import app.databinding.DocumentsSearchBinding;
import app.databinding.AppsMigrationBinding;
import app.databinding.ImagesSearchBinding;
import app.databinding.ProgressViewBinding;
import app.databinding.SettingsBinding;
import app.databinding.ThemeSelectionBinding;
import app.databinding.FrameBinding;
import app.databinding.SearchBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.MultiSelectItemBinding;
import app.databinding.SoundItemBindingImpl;
import app.databinding.ThemeItemBindingImpl;
import app.databinding.VideoItemBinding;

import textformat.MessageText;

import java.util.ArrayList;
import java.util.List;

/**
 * The table and the switch must stay in step: a number added to layoutIds without a matching case
 * falls through to null, and a case with no table entry can never be reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity matches the 28 entries put below. Values start at 1 because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as "not mapped".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(28);

  static {
    // Case numbers run from 1 to 28 in order of layout name, mean something only inside this
    // class, and each must match a case label in getDataBinder.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_offer, 2);
    layoutIds.put(R.layout.activity_subscription, 3);
    layoutIds.put(R.layout.activity_trial, 4);
    layoutIds.put(R.layout.app_file_item, 5);
    layoutIds.put(R.layout.apps_item, 6);
    layoutIds.put(R.layout.bottom_sheet_header, 7);
    layoutIds.put(R.layout.contacts_item, 8);
    layoutIds.put(R.layout.dialog_fragment_details, 9);
    layoutIds.put(R.layout.dialog_rateus, 10);
    layoutIds.put(R.layout.document_item, 11);
    layoutIds.put(R.layout.fragment_apps, 12);
    layoutIds.put(R.layout.fragment_audios, 13);
    layoutIds.put(R.layout.fragment_backup, 14);
    layoutIds.put(R.layout.fragment_contacts, 15);
    layoutIds.put(R.layout.fragment_documents, 16);
    layoutIds.put(R.layout.fragment_home, 17);
    layoutIds.put(R.layout.fragment_images, 18);
    layoutIds.put(R.layout.fragment_progress_dialog, 19);
    layoutIds.put(R.layout.fragment_settings, 20);
    layoutIds.put(R.layout.fragment_themes, 21);
    layoutIds.put(R.layout.fragment_video_list, 22);
    layoutIds.put(R.layout.fragment_videos, 23);
    layoutIds.put(R.layout.fun_item, 24);
    layoutIds.put(R.layout.image_item, 25);
    layoutIds.put(R.layout.sound_item, 26);
    layoutIds.put(R.layout.theme_item, 27);
    // The last entry sets the highest case number at 28, so a new layout would take 29 and needs
    // both a put here and a new case in the switch.
    layoutIds.put(R.layout.video_item, 28);
  }

  /**
   * Builds a new list on every call, holding one mapper, so a caller may change it without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets data binding also look up layouts that belong to the library's base adapters rather
    // than to this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.sound_item maps to 26. A view tagged "layout/sound_item_0" gets a
   * SoundItemBindingImpl, while a view tagged "layout/sound_item_1" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the whole block, so the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts; unmapped ones return null without touching the
      // view.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a binding, so this is an error
      // instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/", then the layout name, then "_0". equals is
      // called on the string literal, so a tag that is not a String never matches and reaches the
      // throw.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for activity_main is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_offer_0".equals(tag)) {
            // The activity_offer layout is bound by StayProBinding. Class names and layout names
            // need not agree, so each case is the only record of which class serves which layout.
            return new StayProBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for activity_offer is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new SubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for activity_subscription is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_trial_0".equals(tag)) {
            return new TrialProBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for activity_trial is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/app_file_item_0".equals(tag)) {
            return new OfferCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for app_file_item is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/apps_item_0".equals(tag)) {
            return new AppItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for apps_item is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/bottom_sheet_header_0".equals(tag)) {
            return new MoreFunBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for bottom_sheet_header is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/contacts_item_0".equals(tag)) {
            return new ContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for contacts_item is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/dialog_fragment_details_0".equals(tag)) {
            return new ExtensionItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for dialog_fragment_details is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/dialog_rateus_0".equals(tag)) {
            return new RatingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for dialog_rateus is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/document_item_0".equals(tag)) {
            return new FileCardItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for document_item is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new SearchAppsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_apps is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_audios_0".equals(tag)) {
            return new SearchSoundsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_audios is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_backup is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_contacts is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return new DocumentsSearchBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_documents is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new AppsMigrationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_images_0".equals(tag)) {
            return new ImagesSearchBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_images is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_progress_dialog_0".equals(tag)) {
            return new ProgressViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_progress_dialog is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_themes_0".equals(tag)) {
            return new ThemeSelectionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_themes is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_video_list is invalid. Received: ", tag));
        }
        case  23: {
          // fragment_video_list (case 22) and fragment_videos (case 23) are separate layouts with
          // separate tags, bound by FrameBinding and SearchBinding respectively.
          if ("layout/fragment_videos_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fragment_videos is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fun_item_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for fun_item is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/image_item_0".equals(tag)) {
            return new MultiSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for image_item is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/sound_item_0".equals(tag)) {
            return new SoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for sound_item is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/theme_item_0".equals(tag)) {
            return new ThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for theme_item is invalid. Received: ", tag));
        }
        case  28: {
          // A case number outside 1 to 28 matches no label, leaves the switch and reaches the
          // return below.
          if ("layout/video_item_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageText.append("The tag for video_item is invalid. Received: ", tag));
        }
      }
    }
    // Null means this mapper does not know the layout. It is reached for ids missing from
    // layoutIds, and for any table number without a case.
    return null;
  }

  /**
   * Overload for layouts bound to several root views. None of the mapped layouts is handled here,
   * so after the first view's tag is checked every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so the method returns null before the
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A mapped layout whose first view has no tag throws,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
