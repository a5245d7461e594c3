/*
 * Resolves a data binding object for an inflated view. getDataBinder turns an Android layout
 * resource id into a dense index through layoutIds, checks the view's plain tag against the exact
 * string expected for that layout, and builds the matching binding class. Most cases pass the view
 * straight to the binding's constructor. Four cases (fragment_personalized_notificatin_settings,
 * fragment_photo, fragment_router and view_dialog_check_box) instead map child views here, attach
 * the binding to the view's keyed tag and request a first rebind. collectDependencies supplies two
 * further mappers, getLayoutId turns a tag string back into a layout id, and getDataBinderForViews
 * returns null on every path.
 */
package com.elsavik.peepreader.line;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jsibbold.zoomage.ZoomageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChatBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityPersonalizedNotificationSettingsBinding;
import unnamed.ActivityPhotoBinding;
import unnamed.BalloonPremiumPhotoBinding;
import unnamed.BinderMapper;
import unnamed.DataBinding;
import unnamed.ErrorReporter;
import unnamed.FailureReporter;
import unnamed.FragmentAboutBinding;
import unnamed.FragmentBannerAdBinding;
import unnamed.FragmentChatBinding;
import unnamed.FragmentDisplaySettingsBinding;
import unnamed.FragmentHelpBinding;
import unnamed.FragmentPersonalizedNotificatinSettingsBinding;
import unnamed.FragmentPhotoBinding;
import unnamed.FragmentRecentChatListBinding;
import unnamed.LayoutIdLookup;
import unnamed.ListItemAboutClickableBinding;
import unnamed.ListItemLargeNativeAdBinding;
import unnamed.ListItemNativeAdBinding;
import unnamed.ListItemPersonalizedNotificationSettingsBinding;
import unnamed.ListItemPhotoMessageBinding;
import unnamed.ListItemRecentChatBinding;
import unnamed.ListItemSettingsClickableBinding;
import unnamed.ListItemSettingsSubheadingBinding;
import unnamed.ListItemSettingsSwitchableBinding;
import unnamed.ListItemStickerMessageBinding;
import unnamed.ListItemTextMessageBinding;
import unnamed.NavDrawerHeaderBinding;
import unnamed.SimpleLayoutBinding;
import unnamed.StringConcat;
import unnamed.ToastWithIconBinding;
import unnamed.ViewDialogCheckBoxBinding;
import unnamed.ViewDialogDaysChooserBinding;

/**
 * Each override answers one kind of question for the layouts listed in layoutIds: which binding
 * fits a view, which other mappers to consult, and which layout id a tag string names.
 */
public class DataBinderMapperImpl extends BinderMapper {

  /**
   * The initial capacity of 32 equals the number of entries put below. SparseIntArray.get returns
   * 0 for a missing key, so 0 serves as the "not one of these layouts" value and the dense indexes
   * start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // The indexes run 1 to 32 without gaps, in alphabetical order of layout name, and each must
    // match the case of the same number in getDataBinder. Adding a layout needs both a new put
    // here and a new case there; a value with no case ends in the default branch and yields null.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_chat, 2);
    layoutIds.put(R.layout.activity_help, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_personalized_notification_settings, 5);
    layoutIds.put(R.layout.activity_photo, 6);
    layoutIds.put(R.layout.activity_router, 7);
    layoutIds.put(R.layout.balloon_premium_photo, 8);
    layoutIds.put(R.layout.fragment_about, 9);
    layoutIds.put(R.layout.fragment_banner_ad, 10);
    layoutIds.put(R.layout.fragment_chat, 11);
    layoutIds.put(R.layout.fragment_display_settings, 12);
    layoutIds.put(R.layout.fragment_help, 13);
    layoutIds.put(R.layout.fragment_personalized_notificatin_settings, 14);
    layoutIds.put(R.layout.fragment_photo, 15);
    layoutIds.put(R.layout.fragment_recent_chat_list, 16);
    layoutIds.put(R.layout.fragment_router, 17);
    layoutIds.put(R.layout.list_item_about_clickable, 18);
    layoutIds.put(R.layout.list_item_large_native_ad, 19);
    layoutIds.put(R.layout.list_item_native_ad, 20);
    layoutIds.put(R.layout.list_item_personalized_notification_settings, 21);
    layoutIds.put(R.layout.list_item_photo_message, 22);
    layoutIds.put(R.layout.list_item_recent_chat, 23);
    layoutIds.put(R.layout.list_item_settings_clickable, 24);
    layoutIds.put(R.layout.list_item_settings_subheading, 25);
    layoutIds.put(R.layout.list_item_settings_switchable, 26);
    layoutIds.put(R.layout.list_item_sticker_message, 27);
    layoutIds.put(R.layout.list_item_text_message, 28);
    layoutIds.put(R.layout.nav_drawer_header, 29);
    layoutIds.put(R.layout.toast_with_icon, 30);
    layoutIds.put(R.layout.view_dialog_check_box, 31);
    layoutIds.put(R.layout.view_dialog_days_chooser, 32);
  }

  @Override
  public final List<BinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(2);
    // The base adapters mapper comes first, then a second library's mapper; the list is built in
    // that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wada811.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in layoutIds. A view without a tag, or whose tag does not
   * match that layout, is reported and throws.
   */
  @Override
  public final DataBinding getDataBinder(int layoutId, View view) {
    // The resource id is replaced by its dense index, e.g. R.layout.activity_chat becomes 2 and
    // selects case 2. An id not in the table gives 0 and skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // This reads the plain view tag, not the keyed slot R.id.dataBinding that the mapping cases
      // fill later. The expected form is "layout/<layout name>_0".
      Object tag = view.getTag();
      if(tag == null) {
        // The layout identity comes only from the string tag. Without it, none of the cases can be
        // matched, so the report throws.
        ErrorReporter.fail("view must have a tag");
      } else {
        // Each case compares the tag with one literal and either builds a binding or reports the
        // received tag. Only the matching binding class for that index is ever constructed.
        switch(localizedLayoutId) {
          case  1:
            // equals is called on the literal, so a tag that is not a String simply fails the
            // comparison and goes to the report instead of causing a cast error.
            if ("layout/activity_about_0".equals(tag)) {
              // activity_about, activity_help, activity_router and fragment_router all use
              // SimpleLayoutBinding. They differ only in the first argument: 0, 1, 2 and 3.
              return new SimpleLayoutBinding(0, view);
            }
            // The received tag goes into the message so that a mismatched inflation can be traced.
            // The report throws; the return below is never reached.
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_about is invalid. Received: "));
            return null;
          case  2:
            // From here on each case follows the same pattern as case 1, differing only in the
            // expected tag string, the binding class and the report message.
            if ("layout/activity_chat_0".equals(tag)) {
              return new ActivityChatBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_chat is invalid. Received: "));
            return null;
          case  3:
            if ("layout/activity_help_0".equals(tag)) {
              // Argument 1 picks the activity_help variant of SimpleLayoutBinding.
              return new SimpleLayoutBinding(1, view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_help is invalid. Received: "));
            return null;
          case  4:
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_main is invalid. Received: "));
            return null;
          case  5:
            if ("layout/activity_personalized_notification_settings_0".equals(tag)) {
              return new ActivityPersonalizedNotificationSettingsBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_personalized_notification_settings is invalid. Received: "));
            return null;
          case  6:
            if ("layout/activity_photo_0".equals(tag)) {
              return new ActivityPhotoBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_photo is invalid. Received: "));
            return null;
          case  7:
            if ("layout/activity_router_0".equals(tag)) {
              // Argument 2 picks the activity_router variant.
              return new SimpleLayoutBinding(2, view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for activity_router is invalid. Received: "));
            return null;
          case  8:
            if ("layout/balloon_premium_photo_0".equals(tag)) {
              return new BalloonPremiumPhotoBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for balloon_premium_photo is invalid. Received: "));
            return null;
          case  9:
            if ("layout/fragment_about_0".equals(tag)) {
              return new FragmentAboutBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_about is invalid. Received: "));
            return null;
          case  10:
            if ("layout/fragment_banner_ad_0".equals(tag)) {
              return new FragmentBannerAdBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_banner_ad is invalid. Received: "));
            return null;
          case  11:
            if ("layout/fragment_chat_0".equals(tag)) {
              return new FragmentChatBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_chat is invalid. Received: "));
            return null;
          case  12:
            if ("layout/fragment_display_settings_0".equals(tag)) {
              return new FragmentDisplaySettingsBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_display_settings is invalid. Received: "));
            return null;
          case  13:
            if ("layout/fragment_help_0".equals(tag)) {
              return new FragmentHelpBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_help is invalid. Received: "));
            return null;
          case  14:
            if ("layout/fragment_personalized_notificatin_settings_0".equals(tag)) {
              // Map the child views, attach the binding to the root and mark everything dirty for the first rebind
              Object[] bindings = DataBinding.mapBindings(view, 3, FragmentPersonalizedNotificatinSettingsBinding.viewsWithIds);
              // The array length 3 passed to mapBindings gives slots 0 to 2. Slot 0 is cast to the
              // root LinearLayout below, slot 2 holds the RecyclerView and slot 1 the Toolbar; the
              // casts must match the views placed there, or a ClassCastException follows.
              RecyclerView recyclerView = (RecyclerView) bindings[2];
              Toolbar toolbar = (Toolbar) bindings[1];
              FragmentPersonalizedNotificatinSettingsBinding binding = new FragmentPersonalizedNotificatinSettingsBinding(view, recyclerView, toolbar);
              // All bits are set first, then replaced by 1 under the binding's monitor before
              // requestRebind, so the first rebind sees the value 1. The same three steps recur in
              // each mapping case.
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // The binding goes into the keyed tag slot, which is separate from the plain tag
              // cleared on the previous line, so later lookups through R.id.dataBinding can find
              // it.
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              // The rebind is requested only after the binding is stored on the view and its flags
              // are set, so it runs against a fully attached binding.
              binding.requestRebind();
              return binding;
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_personalized_notificatin_settings is invalid. Received: "));
            return null;
          case  15:
            if ("layout/fragment_photo_0".equals(tag)) {
              // Array length 4: slot 0 is the root ConstraintLayout, slot 1 the ZoomageView, slot
              // 2 the FrameLayout and slot 3 the ProgressBar, in the order the casts below expect.
              Object[] bindings = DataBinding.mapBindings(view, 4, FragmentPhotoBinding.viewsWithIds);
              FrameLayout frameLayout = (FrameLayout) bindings[2];
              ZoomageView zoomageView = (ZoomageView) bindings[1];
              ProgressBar progressBar = (ProgressBar) bindings[3];
              // The constructor takes the views in the order frame layout, zoom view, progress
              // bar, which is not the slot order 2, 1, 3 they were read from.
              FragmentPhotoBinding binding = new FragmentPhotoBinding(view, frameLayout, zoomageView, progressBar);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_photo is invalid. Received: "));
            return null;
          case  16:
            if ("layout/fragment_recent_chat_list_0".equals(tag)) {
              return new FragmentRecentChatListBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_recent_chat_list is invalid. Received: "));
            return null;
          case  17:
            if ("layout/fragment_router_0".equals(tag)) {
              // With length 1 and no viewsWithIds table, only slot 0 is filled; it is cast to
              // ConstraintLayout below.
              Object[] bindings = DataBinding.mapBindings(view, 1, null);
              // Argument 3 picks the fragment_router variant. Unlike the other three
              // SimpleLayoutBinding cases, this one goes through mapBindings, the keyed tag and a
              // requested rebind.
              SimpleLayoutBinding binding = new SimpleLayoutBinding(3, view);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for fragment_router is invalid. Received: "));
            return null;
          case  18:
            if ("layout/list_item_about_clickable_0".equals(tag)) {
              return new ListItemAboutClickableBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_about_clickable is invalid. Received: "));
            return null;
          case  19:
            if ("layout/list_item_large_native_ad_0".equals(tag)) {
              return new ListItemLargeNativeAdBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_large_native_ad is invalid. Received: "));
            return null;
          case  20:
            if ("layout/list_item_native_ad_0".equals(tag)) {
              return new ListItemNativeAdBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_native_ad is invalid. Received: "));
            return null;
          case  21:
            if ("layout/list_item_personalized_notification_settings_0".equals(tag)) {
              return new ListItemPersonalizedNotificationSettingsBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_personalized_notification_settings is invalid. Received: "));
            return null;
          case  22:
            if ("layout/list_item_photo_message_0".equals(tag)) {
              return new ListItemPhotoMessageBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_photo_message is invalid. Received: "));
            return null;
          case  23:
            if ("layout/list_item_recent_chat_0".equals(tag)) {
              return new ListItemRecentChatBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_recent_chat is invalid. Received: "));
            return null;
          case  24:
            if ("layout/list_item_settings_clickable_0".equals(tag)) {
              return new ListItemSettingsClickableBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_settings_clickable is invalid. Received: "));
            return null;
          case  25:
            if ("layout/list_item_settings_subheading_0".equals(tag)) {
              return new ListItemSettingsSubheadingBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_settings_subheading is invalid. Received: "));
            return null;
          case  26:
            if ("layout/list_item_settings_switchable_0".equals(tag)) {
              return new ListItemSettingsSwitchableBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_settings_switchable is invalid. Received: "));
            return null;
          case  27:
            if ("layout/list_item_sticker_message_0".equals(tag)) {
              return new ListItemStickerMessageBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_sticker_message is invalid. Received: "));
            return null;
          case  28:
            if ("layout/list_item_text_message_0".equals(tag)) {
              return new ListItemTextMessageBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for list_item_text_message is invalid. Received: "));
            return null;
          case  29:
            if ("layout/nav_drawer_header_0".equals(tag)) {
              return new NavDrawerHeaderBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for nav_drawer_header is invalid. Received: "));
            return null;
          case  30:
            if ("layout/toast_with_icon_0".equals(tag)) {
              return new ToastWithIconBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for toast_with_icon is invalid. Received: "));
            return null;
          case  31:
            if ("layout/view_dialog_check_box_0".equals(tag)) {
              // Array length 2: slot 0 is the root FrameLayout and slot 1 the AppCompatCheckBox
              // passed to the constructor.
              Object[] bindings = DataBinding.mapBindings(view, 2, ViewDialogCheckBoxBinding.viewsWithIds);
              AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[1];
              ViewDialogCheckBoxBinding binding = new ViewDialogCheckBoxBinding(view, checkBox);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for view_dialog_check_box is invalid. Received: "));
            return null;
          case  32:
            if ("layout/view_dialog_days_chooser_0".equals(tag)) {
              return new ViewDialogDaysChooserBinding(view);
            }
            FailureReporter.fail(StringConcat.withPrefix(tag, "The tag for view_dialog_days_chooser is invalid. Received: "));
            return null;
          // With the table holding only 1 to 32 and a case for each, this branch is not reached by
          // any entry currently in layoutIds.
          default:
            break;
        }
      }
    }
    // Reached when the layout id is not in layoutIds, when the table value falls outside 1 to 32,
    // or when a reporter call returns normally.
    return null;
  }

  @Override
  public final DataBinding getDataBinderForViews(View[] views, int layoutId) {
    // An empty array gives null before any lookup, which also avoids reading views[0] from an
    // empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known layout without a tag is reported and throws; every other path returns null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.fail("view must have a tag");
      }
    }
    // No case here builds a binding from a views array, so once the tag check passes the result is
    // null for every layout, known or not.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // LayoutIdLookup.keys maps a tag string to a layout id. A missing tag gives null, which
    // becomes 0, the same "unknown layout" value that layoutIds uses.
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so an unknown tag returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
}
