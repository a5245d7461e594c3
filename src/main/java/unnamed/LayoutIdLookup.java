/*
 * Maps each layout's root tag string to its generated resource id, filled once in the static
 * initializer when the class is first loaded. A caller holding a root view's tag looks it up here
 * to learn which layout that view came from. A tag that is not in the map gives null from
 * HashMap.get. The class itself cannot be instantiated and only carries this map.
 */
package unnamed;

import com.elsavik.peepreader.line.R;

import java.util.HashMap;

/** The app's layouts by the tag of their root, "layout/<name>_0". */
public final class LayoutIdLookup {
  /**
   * Initial capacity 32 matches the 32 puts below. HashMap's default load factor of 0.75 gives a
   * threshold of 24, so the table grows to 64 buckets during the static block.
   */
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(32);

  static {
    // Each key is "layout/" plus the layout's name plus "_0", and the value is the matching
    // R.layout constant. A key and its id must name the same layout, or a tag resolves to the
    // wrong layout.
    keys.put("layout/activity_about_0", R.layout.activity_about);
    keys.put("layout/activity_chat_0", R.layout.activity_chat);
    keys.put("layout/activity_help_0", R.layout.activity_help);
    keys.put("layout/activity_main_0", R.layout.activity_main);
    keys.put("layout/activity_personalized_notification_settings_0", R.layout.activity_personalized_notification_settings);
    keys.put("layout/activity_photo_0", R.layout.activity_photo);
    keys.put("layout/activity_router_0", R.layout.activity_router);
    keys.put("layout/balloon_premium_photo_0", R.layout.balloon_premium_photo);
    keys.put("layout/fragment_about_0", R.layout.fragment_about);
    keys.put("layout/fragment_banner_ad_0", R.layout.fragment_banner_ad);
    keys.put("layout/fragment_chat_0", R.layout.fragment_chat);
    keys.put("layout/fragment_display_settings_0", R.layout.fragment_display_settings);
    keys.put("layout/fragment_help_0", R.layout.fragment_help);
    // The key spells notificatin exactly as the resource name does. Key and resource name must
    // change together, or this layout's tag no longer finds its id.
    keys.put("layout/fragment_personalized_notificatin_settings_0", R.layout.fragment_personalized_notificatin_settings);
    keys.put("layout/fragment_photo_0", R.layout.fragment_photo);
    keys.put("layout/fragment_recent_chat_list_0", R.layout.fragment_recent_chat_list);
    keys.put("layout/fragment_router_0", R.layout.fragment_router);
    keys.put("layout/list_item_about_clickable_0", R.layout.list_item_about_clickable);
    keys.put("layout/list_item_large_native_ad_0", R.layout.list_item_large_native_ad);
    keys.put("layout/list_item_native_ad_0", R.layout.list_item_native_ad);
    keys.put("layout/list_item_personalized_notification_settings_0", R.layout.list_item_personalized_notification_settings);
    keys.put("layout/list_item_photo_message_0", R.layout.list_item_photo_message);
    keys.put("layout/list_item_recent_chat_0", R.layout.list_item_recent_chat);
    keys.put("layout/list_item_settings_clickable_0", R.layout.list_item_settings_clickable);
    keys.put("layout/list_item_settings_subheading_0", R.layout.list_item_settings_subheading);
    keys.put("layout/list_item_settings_switchable_0", R.layout.list_item_settings_switchable);
    keys.put("layout/list_item_sticker_message_0", R.layout.list_item_sticker_message);
    keys.put("layout/list_item_text_message_0", R.layout.list_item_text_message);
    keys.put("layout/nav_drawer_header_0", R.layout.nav_drawer_header);
    keys.put("layout/toast_with_icon_0", R.layout.toast_with_icon);
    keys.put("layout/view_dialog_check_box_0", R.layout.view_dialog_check_box);
    keys.put("layout/view_dialog_days_chooser_0", R.layout.view_dialog_days_chooser);
  }

  /**
   * The constructor is private, so the class only holds the static map and is never instantiated.
   */
  private LayoutIdLookup() {
  }
}
