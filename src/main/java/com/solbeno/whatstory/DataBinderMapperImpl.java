/*
 * Maps Android layout resource ids and view tags to the data-binding class that wraps an inflated
 * view, and maps binding-variable ids back to their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 63. getDataBinder splits that number
 * into blocks of 50 and passes it to one of two switch methods, which read the root view's tag
 * string and build the portrait or landscape binding class that the tag names. getLayoutId works
 * in the reverse direction, from a tag string to the resource id, through InnerLayoutIdLookup,
 * where the portrait and landscape tags of one layout share an id. convertBrIdToString reads
 * InnerBrLookup, collectDependencies adds the mapper from the androidx base adapters library, and
 * every table is static, so instances hold no state of their own.
 */
package com.solbeno.whatstory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbeno.whatstory.databinding.ActivityAboutSettingsBindingImpl;
import com.solbeno.whatstory.databinding.ActivityAboutSettingsBindingLandImpl;
import com.solbeno.whatstory.databinding.ActivityChatListBindingImpl;
import com.solbeno.whatstory.databinding.ActivityChatRoomBindingImpl;
import com.solbeno.whatstory.databinding.ActivityImageCropperBindingImpl;
import com.solbeno.whatstory.databinding.ActivityImageViewerBindingImpl;
import com.solbeno.whatstory.databinding.ActivityMediaBrowserBindingImpl;
import com.solbeno.whatstory.databinding.ActivityMediaGalleryBindingImpl;
import com.solbeno.whatstory.databinding.ActivityMonetizationBindingImpl;
import com.solbeno.whatstory.databinding.ActivityMonetizationBindingLandImpl;
import com.solbeno.whatstory.databinding.ActivityPrivacySettingsBindingImpl;
import com.solbeno.whatstory.databinding.ActivityPrivacySettingsBindingLandImpl;
import com.solbeno.whatstory.databinding.ActivityProfileSettingsBindingImpl;
import com.solbeno.whatstory.databinding.ActivityProfileSettingsBindingLandImpl;
import com.solbeno.whatstory.databinding.ActivitySearchProfilesBindingImpl;
import com.solbeno.whatstory.databinding.ActivitySearchStoriesBindingImpl;
import com.solbeno.whatstory.databinding.ActivityStoryCreateBindingImpl;
import com.solbeno.whatstory.databinding.ActivityStoryCreateBindingLandImpl;
import com.solbeno.whatstory.databinding.ActivityStoryDetailsBindingImpl;
import com.solbeno.whatstory.databinding.ActivityUserProfileBindingImpl;
import com.solbeno.whatstory.databinding.ActivityUserProfileBindingLandImpl;
import com.solbeno.whatstory.databinding.ChatItemBindingImpl;
import com.solbeno.whatstory.databinding.CollectionsListItemBindingImpl;
import com.solbeno.whatstory.databinding.ContentFragmentBindingImpl;
import com.solbeno.whatstory.databinding.ConversationImgMessageItemBindingImpl;
import com.solbeno.whatstory.databinding.ConversationImgMessageOtherItemBindingImpl;
import com.solbeno.whatstory.databinding.ConversationTextMessageItemBindingImpl;
import com.solbeno.whatstory.databinding.ConversationTextMessageOtherItemBindingImpl;
import com.solbeno.whatstory.databinding.ConversationVoiceMessageItemBindingImpl;
import com.solbeno.whatstory.databinding.ConversationVoiceMessageOtherItemBindingImpl;
import com.solbeno.whatstory.databinding.CriteriaFragmentBindingImpl;
import com.solbeno.whatstory.databinding.FollowingUserItemBindingImpl;
import com.solbeno.whatstory.databinding.FragmentCollectionsListBindingImpl;
import com.solbeno.whatstory.databinding.FragmentConversationBindingImpl;
import com.solbeno.whatstory.databinding.FragmentDownloadsBindingImpl;
import com.solbeno.whatstory.databinding.FragmentFeedbackBindingImpl;
import com.solbeno.whatstory.databinding.FragmentFollowingBindingImpl;
import com.solbeno.whatstory.databinding.FragmentPhoneLoginBindingImpl;
import com.solbeno.whatstory.databinding.FragmentPhoneLoginBindingLandImpl;
import com.solbeno.whatstory.databinding.FragmentRegisterNavBindingImpl;
import com.solbeno.whatstory.databinding.FragmentRegisterNavBindingLandImpl;
import com.solbeno.whatstory.databinding.FragmentUserInfoBindingImpl;
import com.solbeno.whatstory.databinding.FragmentUserInfoBindingLandImpl;
import com.solbeno.whatstory.databinding.FragmentVerifyPhoneBindingImpl;
import com.solbeno.whatstory.databinding.FragmentVerifyPhoneBindingLandImpl;
import com.solbeno.whatstory.databinding.GeneralRecyclerTitleBindingImpl;
import com.solbeno.whatstory.databinding.ImageSelectorDialogFragmentBindingImpl;
import com.solbeno.whatstory.databinding.MediaBrowserIndicatorItemBindingImpl;
import com.solbeno.whatstory.databinding.MediaListFragmentBindingImpl;
import com.solbeno.whatstory.databinding.MediaListMediaItemBindingImpl;
import com.solbeno.whatstory.databinding.MessageDialogFragmentBindingImpl;
import com.solbeno.whatstory.databinding.PaymentsFragmentBindingImpl;
import com.solbeno.whatstory.databinding.ProgressDialogFragmentBindingImpl;
import com.solbeno.whatstory.databinding.QuestionDialogFragmentBindingImpl;
import com.solbeno.whatstory.databinding.ResetPasswordFragmentBindingImpl;
import com.solbeno.whatstory.databinding.ResetPasswordFragmentBindingLandImpl;
import com.solbeno.whatstory.databinding.SearchProfilesUserItemBindingImpl;
import com.solbeno.whatstory.databinding.SearchStoriesTitleBindingImpl;
import com.solbeno.whatstory.databinding.SettingNavRowElementBindingImpl;
import com.solbeno.whatstory.databinding.SettingNavRowMainTitleBindingImpl;
import com.solbeno.whatstory.databinding.SettingNavRowTitleBindingImpl;
import com.solbeno.whatstory.databinding.SettingNavRowUserBindingImpl;
import com.solbeno.whatstory.databinding.StoryDetailsCommentEditorBindingImpl;
import com.solbeno.whatstory.databinding.StoryDetailsCommentItemBindingImpl;
import com.solbeno.whatstory.databinding.StoryDetailsFloatingCommentEditorBindingImpl;
import com.solbeno.whatstory.databinding.StoryDetailsStoryInfoBindingImpl;
import com.solbeno.whatstory.databinding.StoryTypesAllGeneralBindingImpl;
import com.solbeno.whatstory.databinding.StoryTypesAllNextUpBindingImpl;
import com.solbeno.whatstory.databinding.StoryTypesAllSavedBindingImpl;
import com.solbeno.whatstory.databinding.StoryTypesAllUserBindingImpl;
import com.solbeno.whatstory.databinding.TitleRecyclerHomeBindingImpl;
import com.solbeno.whatstory.databinding.UserProfileFeaturedBindingImpl;
import com.solbeno.whatstory.databinding.UserProfileInfoBindingImpl;
import com.solbeno.whatstory.databinding.UserProfileLatestHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods and collectDependencies of androidx DataBinderMapper. Every answer
 * comes from the static tables in this class, with null or 0 when a layout id, tag or variable id
 * is not in them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 63 with no gaps, in the same order as the puts in the
   * static block below. Number 0 is never used because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as an unknown layout. A new layout needs the next free number,
   * a put in the static block, a case in the switch method that covers its block of 50, and its
   * tag keys in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYCHATLIST = 2;

  private static final int LAYOUT_ACTIVITYCHATROOM = 3;

  private static final int LAYOUT_ACTIVITYIMAGECROPPER = 4;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 5;

  private static final int LAYOUT_ACTIVITYMEDIABROWSER = 6;

  private static final int LAYOUT_ACTIVITYMEDIAGALLERY = 7;

  private static final int LAYOUT_ACTIVITYMONETIZATION = 8;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSEARCHPROFILES = 11;

  private static final int LAYOUT_ACTIVITYSEARCHSTORIES = 12;

  private static final int LAYOUT_ACTIVITYSTORYCREATE = 13;

  private static final int LAYOUT_ACTIVITYSTORYDETAILS = 14;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 15;

  /**
   * Number 16 is used in the getDataBinder example: (16 - 1) / 50 = 0, so this case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CHATITEM = 16;

  private static final int LAYOUT_COLLECTIONSLISTITEM = 17;

  private static final int LAYOUT_CONTENTFRAGMENT = 18;

  private static final int LAYOUT_CONVERSATIONIMGMESSAGEITEM = 19;

  private static final int LAYOUT_CONVERSATIONIMGMESSAGEOTHERITEM = 20;

  private static final int LAYOUT_CONVERSATIONTEXTMESSAGEITEM = 21;

  private static final int LAYOUT_CONVERSATIONTEXTMESSAGEOTHERITEM = 22;

  private static final int LAYOUT_CONVERSATIONVOICEMESSAGEITEM = 23;

  private static final int LAYOUT_CONVERSATIONVOICEMESSAGEOTHERITEM = 24;

  private static final int LAYOUT_CRITERIAFRAGMENT = 25;

  private static final int LAYOUT_FOLLOWINGUSERITEM = 26;

  private static final int LAYOUT_FRAGMENTCOLLECTIONSLIST = 27;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 28;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 29;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 30;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 31;

  /**
   * fragment_phone_login has both a portrait and a landscape binding class but only this one local
   * number. The view tag decides which class is built, so orientation variants never need numbers
   * of their own.
   */
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 32;

  private static final int LAYOUT_FRAGMENTREGISTERNAV = 33;

  private static final int LAYOUT_FRAGMENTUSERINFO = 34;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 35;

  private static final int LAYOUT_GENERALRECYCLERTITLE = 36;

  private static final int LAYOUT_IMAGESELECTORDIALOGFRAGMENT = 37;

  private static final int LAYOUT_MEDIABROWSERINDICATORITEM = 38;

  private static final int LAYOUT_MEDIALISTFRAGMENT = 39;

  private static final int LAYOUT_MEDIALISTMEDIAITEM = 40;

  private static final int LAYOUT_MESSAGEDIALOGFRAGMENT = 41;

  private static final int LAYOUT_PAYMENTSFRAGMENT = 42;

  private static final int LAYOUT_PROGRESSDIALOGFRAGMENT = 43;

  private static final int LAYOUT_QUESTIONDIALOGFRAGMENT = 44;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 45;

  private static final int LAYOUT_SEARCHPROFILESUSERITEM = 46;

  private static final int LAYOUT_SEARCHSTORIESTITLE = 47;

  private static final int LAYOUT_SETTINGNAVROWELEMENT = 48;

  private static final int LAYOUT_SETTINGNAVROWMAINTITLE = 49;

  /**
   * 50 is the last number for which (n - 1) / 50 is 0, so this is the last case that
   * internalGetViewDataBinding0 handles.
   */
  private static final int LAYOUT_SETTINGNAVROWTITLE = 50;

  /**
   * 51 is the first number of block 1, because (51 - 1) / 50 = 1. Its case therefore sits in
   * internalGetViewDataBinding1. If the case were placed in the other switch method, getDataBinder
   * would return null for this layout without raising an error.
   */
  private static final int LAYOUT_SETTINGNAVROWUSER = 51;

  private static final int LAYOUT_STORYDETAILSCOMMENTEDITOR = 52;

  private static final int LAYOUT_STORYDETAILSCOMMENTITEM = 53;

  private static final int LAYOUT_STORYDETAILSFLOATINGCOMMENTEDITOR = 54;

  private static final int LAYOUT_STORYDETAILSSTORYINFO = 55;

  private static final int LAYOUT_STORYTYPESALLGENERAL = 56;

  private static final int LAYOUT_STORYTYPESALLNEXTUP = 57;

  private static final int LAYOUT_STORYTYPESALLSAVED = 58;

  private static final int LAYOUT_STORYTYPESALLUSER = 59;

  private static final int LAYOUT_TITLERECYCLERHOME = 60;

  private static final int LAYOUT_USERPROFILEFEATURED = 61;

  private static final int LAYOUT_USERPROFILEINFO = 62;

  /**
   * 63 is the highest local number. Since (63 - 1) / 50 = 1, the current numbers need only blocks
   * 0 and 1 in the dispatch switch of getDataBinder.
   */
  private static final int LAYOUT_USERPROFILELATESTHEADER = 63;

  /**
   * Keyed by R.layout resource id and valued by local number. The capacity of 63 equals the number
   * of puts in the static block. A layout with a landscape variant appears here only once, because
   * both variants share one resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Pairs each R.layout id with its local constant. If a layout were left out here, get would
    // return 0 for it, and getDataBinder would then return null for that layout even though a case
    // exists for it in a switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_settings, LAYOUT_ACTIVITYABOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_cropper, LAYOUT_ACTIVITYIMAGECROPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_browser, LAYOUT_ACTIVITYMEDIABROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_gallery, LAYOUT_ACTIVITYMEDIAGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monetization, LAYOUT_ACTIVITYMONETIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_settings, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_profiles, LAYOUT_ACTIVITYSEARCHPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_stories, LAYOUT_ACTIVITYSEARCHSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_create, LAYOUT_ACTIVITYSTORYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_details, LAYOUT_ACTIVITYSTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    // The order of puts has no effect on lookups in a SparseIntArray; only the pairing of resource
    // id and local number matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item, LAYOUT_CHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collections_list_item, LAYOUT_COLLECTIONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment, LAYOUT_CONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_img_message_item, LAYOUT_CONVERSATIONIMGMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_img_message_other_item, LAYOUT_CONVERSATIONIMGMESSAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_text_message_item, LAYOUT_CONVERSATIONTEXTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_text_message_other_item, LAYOUT_CONVERSATIONTEXTMESSAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_voice_message_item, LAYOUT_CONVERSATIONVOICEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_voice_message_other_item, LAYOUT_CONVERSATIONVOICEMESSAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.criteria_fragment, LAYOUT_CRITERIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.following_user_item, LAYOUT_FOLLOWINGUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collections_list, LAYOUT_FRAGMENTCOLLECTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_nav, LAYOUT_FRAGMENTREGISTERNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_recycler_title, LAYOUT_GENERALRECYCLERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_selector_dialog_fragment, LAYOUT_IMAGESELECTORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_browser_indicator_item, LAYOUT_MEDIABROWSERINDICATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_fragment, LAYOUT_MEDIALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_media_item, LAYOUT_MEDIALISTMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_dialog_fragment, LAYOUT_MESSAGEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_fragment, LAYOUT_PAYMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_fragment, LAYOUT_PROGRESSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_dialog_fragment, LAYOUT_QUESTIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_profiles_user_item, LAYOUT_SEARCHPROFILESUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_stories_title, LAYOUT_SEARCHSTORIESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_nav_row_element, LAYOUT_SETTINGNAVROWELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_nav_row_main_title, LAYOUT_SETTINGNAVROWMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_nav_row_title, LAYOUT_SETTINGNAVROWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_nav_row_user, LAYOUT_SETTINGNAVROWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_details_comment_editor, LAYOUT_STORYDETAILSCOMMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_details_comment_item, LAYOUT_STORYDETAILSCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_details_floating_comment_editor, LAYOUT_STORYDETAILSFLOATINGCOMMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_details_story_info, LAYOUT_STORYDETAILSSTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_types_all_general, LAYOUT_STORYTYPESALLGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_types_all_next_up, LAYOUT_STORYTYPESALLNEXTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_types_all_saved, LAYOUT_STORYTYPESALLSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_types_all_user, LAYOUT_STORYTYPESALLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_recycler_home, LAYOUT_TITLERECYCLERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_featured, LAYOUT_USERPROFILEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_info, LAYOUT_USERPROFILEINFO);
    // This is the last put. A local constant that has no put in this block can never be reached
    // through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_latest_header, LAYOUT_USERPROFILELATESTHEADER);
  }

  /**
   * Resolves the binding for one inflated root view in two steps: the layout id gives a local
   * number, and the view's tag then picks the concrete class. It returns null for a layout id that
   * is not in the table. It throws RuntimeException when the layout is known but the view has no
   * tag, and the switch methods throw IllegalArgumentException when the tag names neither variant.
   * For example, R.layout.chat_item gives 16, then (16 - 1) / 50 = 0, and
   * internalGetViewDataBinding0 matches "layout/chat_item_0" and returns a new
   * ChatItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and the check below treats 0 as "not one of
    // these layouts".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An untagged view of an unknown layout therefore
      // produces a null result rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local numbers into blocks of 50: numbers 1 to 50 go to block 0 and
      // 51 to 100 go to block 1. For example, 16 gives (16 - 1) / 50 = 0, and 55 gives 54 / 50 =
      // 1. A number above 100 would match neither case and would reach the null return below.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any block that has no case in the switch above.
    return null;
  }

  /**
   * The multi-view overload reads its tag from the first element of the array only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout-id translation as the single-view overload; only a known layout leads
    // on to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // When the layout is known and the first view has no tag, this call throws. Every other path
      // through the method ends at the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps in the reverse direction, from a view tag string to its R.layout id. The portrait and
   * landscape tags of a layout, such as "layout/activity_monetization_0" and
   * "layout-land/activity_monetization_0", return the same id, so a caller cannot tell the two
   * variants apart from the result. A null tag returns 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 74-entry map is therefore built on the first call that reaches this line, not when the outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed to int. HashMap.get returns null for a missing key, which this line turns
    // into 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for an id from InnerBrLookup. Only ids 0 to 8 are present;
   * any other id gives null, because SparseArray.get returns null for an absent key. For example,
   * 6 gives "listener" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly built mapper from the androidx base
   * adapters library. The initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag with the one or two
   * tag strings its layout accepts, returns a new binding on a match, and otherwise throws
   * IllegalArgumentException with the layout name and the received tag. No handled case can fall
   * through to the next, and only a number with no case reaches the null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Accepts two tags, one for each resource folder. The "layout/" tag builds
      // ActivityAboutSettingsBindingImpl and the "layout-land/" tag builds
      // ActivityAboutSettingsBindingLandImpl. Because equals is called on the literal, a tag of
      // any object type is accepted as input; a tag that is not a String simply fails both checks
      // and ends in the exception.
      case  LAYOUT_ACTIVITYABOUTSETTINGS: {
        if ("layout/activity_about_settings_0".equals(tag)) {
          return new ActivityAboutSettingsBindingImpl(component, view);
        }
        if ("layout-land/activity_about_settings_0".equals(tag)) {
          return new ActivityAboutSettingsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_settings is invalid. Received: " + tag);
      }
      // Only the portrait tag is accepted here, because this layout has no landscape class. A view
      // tagged "layout-land/activity_chat_list_0" would therefore throw.
      case  LAYOUT_ACTIVITYCHATLIST: {
        if ("layout/activity_chat_list_0".equals(tag)) {
          return new ActivityChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATROOM: {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new ActivityChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECROPPER: {
        if ("layout/activity_image_cropper_0".equals(tag)) {
          return new ActivityImageCropperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_cropper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new ActivityImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIABROWSER: {
        if ("layout/activity_media_browser_0".equals(tag)) {
          return new ActivityMediaBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIAGALLERY: {
        if ("layout/activity_media_gallery_0".equals(tag)) {
          return new ActivityMediaGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_gallery is invalid. Received: " + tag);
      }
      // Same two-variant pattern as activity_about_settings. A tag belonging to a different
      // layout, such as "layout/chat_item_0", also throws here, because each case checks only its
      // own strings.
      case  LAYOUT_ACTIVITYMONETIZATION: {
        if ("layout/activity_monetization_0".equals(tag)) {
          return new ActivityMonetizationBindingImpl(component, view);
        }
        if ("layout-land/activity_monetization_0".equals(tag)) {
          return new ActivityMonetizationBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monetization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
        if ("layout/activity_privacy_settings_0".equals(tag)) {
          return new ActivityPrivacySettingsBindingImpl(component, view);
        }
        if ("layout-land/activity_privacy_settings_0".equals(tag)) {
          return new ActivityPrivacySettingsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
      }
      // Both variants receive the same component and view in their constructors; only the class
      // that is built differs.
      case  LAYOUT_ACTIVITYPROFILESETTINGS: {
        if ("layout/activity_profile_settings_0".equals(tag)) {
          return new ActivityProfileSettingsBindingImpl(component, view);
        }
        if ("layout-land/activity_profile_settings_0".equals(tag)) {
          return new ActivityProfileSettingsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPROFILES: {
        if ("layout/activity_search_profiles_0".equals(tag)) {
          return new ActivitySearchProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSTORIES: {
        if ("layout/activity_search_stories_0".equals(tag)) {
          return new ActivitySearchStoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_stories is invalid. Received: " + tag);
      }
      // activity_story_create keeps its portrait and landscape bindings under local number 13.
      // Either tag is valid, and anything else is reported with the received value in the message.
      case  LAYOUT_ACTIVITYSTORYCREATE: {
        if ("layout/activity_story_create_0".equals(tag)) {
          return new ActivityStoryCreateBindingImpl(component, view);
        }
        if ("layout-land/activity_story_create_0".equals(tag)) {
          return new ActivityStoryCreateBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORYDETAILS: {
        if ("layout/activity_story_details_0".equals(tag)) {
          return new ActivityStoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_details is invalid. Received: " + tag);
      }
      // Last two-variant case among the activity layouts. The Land class is built only for an
      // exact match of the "layout-land/" string, including its "_0" suffix.
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(component, view);
        }
        if ("layout-land/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      // Worked case: the tag "layout/chat_item_0" builds ChatItemBindingImpl, while the tag
      // "layout-land/chat_item_0" throws, because no landscape class exists for chat_item.
      case  LAYOUT_CHATITEM: {
        if ("layout/chat_item_0".equals(tag)) {
          return new ChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONSLISTITEM: {
        if ("layout/collections_list_item_0".equals(tag)) {
          return new CollectionsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collections_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFRAGMENT: {
        if ("layout/content_fragment_0".equals(tag)) {
          return new ContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_fragment is invalid. Received: " + tag);
      }
      // The img, text and voice message items and their "other" counterparts are separate layouts
      // with numbers 19 to 24. Each of these cases therefore tests a single string of its own.
      case  LAYOUT_CONVERSATIONIMGMESSAGEITEM: {
        if ("layout/conversation_img_message_item_0".equals(tag)) {
          return new ConversationImgMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_img_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONIMGMESSAGEOTHERITEM: {
        if ("layout/conversation_img_message_other_item_0".equals(tag)) {
          return new ConversationImgMessageOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_img_message_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONTEXTMESSAGEITEM: {
        if ("layout/conversation_text_message_item_0".equals(tag)) {
          return new ConversationTextMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_text_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONTEXTMESSAGEOTHERITEM: {
        if ("layout/conversation_text_message_other_item_0".equals(tag)) {
          return new ConversationTextMessageOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_text_message_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONVOICEMESSAGEITEM: {
        if ("layout/conversation_voice_message_item_0".equals(tag)) {
          return new ConversationVoiceMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_voice_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONVOICEMESSAGEOTHERITEM: {
        if ("layout/conversation_voice_message_other_item_0".equals(tag)) {
          return new ConversationVoiceMessageOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_voice_message_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CRITERIAFRAGMENT: {
        if ("layout/criteria_fragment_0".equals(tag)) {
          return new CriteriaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for criteria_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWINGUSERITEM: {
        if ("layout/following_user_item_0".equals(tag)) {
          return new FollowingUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for following_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONSLIST: {
        if ("layout/fragment_collections_list_0".equals(tag)) {
          return new FragmentCollectionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collections_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADS: {
        if ("layout/fragment_downloads_0".equals(tag)) {
          return new FragmentDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWING: {
        if ("layout/fragment_following_0".equals(tag)) {
          return new FragmentFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
      }
      // Here the landscape string is tested first, unlike in the activity cases. The order does
      // not change the result, because the two literals differ and a tag can equal at most one of
      // them.
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout-land/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingLandImpl(component, view);
        }
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      // Same landscape-first order as fragment_phone_login; the outcome for each tag is the same
      // as in portrait-first cases.
      case  LAYOUT_FRAGMENTREGISTERNAV: {
        if ("layout-land/fragment_register_nav_0".equals(tag)) {
          return new FragmentRegisterNavBindingLandImpl(component, view);
        }
        if ("layout/fragment_register_nav_0".equals(tag)) {
          return new FragmentRegisterNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_nav is invalid. Received: " + tag);
      }
      // Portrait is tested first here and landscape first in the neighbouring cases; both orders
      // give identical results for every tag.
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        if ("layout-land/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      // Two-variant case with number 35; an unknown tag throws with the layout name
      // fragment_verify_phone.
      case  LAYOUT_FRAGMENTVERIFYPHONE: {
        if ("layout-land/fragment_verify_phone_0".equals(tag)) {
          return new FragmentVerifyPhoneBindingLandImpl(component, view);
        }
        if ("layout/fragment_verify_phone_0".equals(tag)) {
          return new FragmentVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERALRECYCLERTITLE: {
        if ("layout/general_recycler_title_0".equals(tag)) {
          return new GeneralRecyclerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_recycler_title is invalid. Received: " + tag);
      }
      // Single-variant case: only the exact string "layout/image_selector_dialog_fragment_0"
      // builds the binding.
      case  LAYOUT_IMAGESELECTORDIALOGFRAGMENT: {
        if ("layout/image_selector_dialog_fragment_0".equals(tag)) {
          return new ImageSelectorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_selector_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIABROWSERINDICATORITEM: {
        if ("layout/media_browser_indicator_item_0".equals(tag)) {
          return new MediaBrowserIndicatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_browser_indicator_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIALISTFRAGMENT: {
        if ("layout/media_list_fragment_0".equals(tag)) {
          return new MediaListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIALISTMEDIAITEM: {
        if ("layout/media_list_media_item_0".equals(tag)) {
          return new MediaListMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEDIALOGFRAGMENT: {
        if ("layout/message_dialog_fragment_0".equals(tag)) {
          return new MessageDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSFRAGMENT: {
        if ("layout/payments_fragment_0".equals(tag)) {
          return new PaymentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payments_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOGFRAGMENT: {
        if ("layout/progress_dialog_fragment_0".equals(tag)) {
          return new ProgressDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDIALOGFRAGMENT: {
        if ("layout/question_dialog_fragment_0".equals(tag)) {
          return new QuestionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_dialog_fragment is invalid. Received: " + tag);
      }
      // The last two-variant layout; all later cases, including every case in
      // internalGetViewDataBinding1, accept only a "layout/" tag.
      case  LAYOUT_RESETPASSWORDFRAGMENT: {
        if ("layout-land/reset_password_fragment_0".equals(tag)) {
          return new ResetPasswordFragmentBindingLandImpl(component, view);
        }
        if ("layout/reset_password_fragment_0".equals(tag)) {
          return new ResetPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPROFILESUSERITEM: {
        if ("layout/search_profiles_user_item_0".equals(tag)) {
          return new SearchProfilesUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_profiles_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSTORIESTITLE: {
        if ("layout/search_stories_title_0".equals(tag)) {
          return new SearchStoriesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_stories_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGNAVROWELEMENT: {
        if ("layout/setting_nav_row_element_0".equals(tag)) {
          return new SettingNavRowElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_nav_row_element is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGNAVROWMAINTITLE: {
        if ("layout/setting_nav_row_main_title_0".equals(tag)) {
          return new SettingNavRowMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_nav_row_main_title is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this method. Moving it past 50 would mean moving its case
      // into internalGetViewDataBinding1.
      case  LAYOUT_SETTINGNAVROWTITLE: {
        if ("layout/setting_nav_row_title_0".equals(tag)) {
          return new SettingNavRowTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_nav_row_title is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case here. getDataBinder sends this method only
    // numbers 1 to 50, and each of those has a case, so this line is reached only when the method
    // is given some other number.
    return null;
  }

  /**
   * Handles local numbers 51 to 63, the second block of 50. The tag rules match those of
   * internalGetViewDataBinding0. None of these layouts has a landscape tag, so each case accepts
   * exactly one string.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 starts block 1, which is why setting_nav_row_user is handled here while
      // setting_nav_row_title, number 50, is handled in the other method.
      case  LAYOUT_SETTINGNAVROWUSER: {
        if ("layout/setting_nav_row_user_0".equals(tag)) {
          return new SettingNavRowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_nav_row_user is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYDETAILSCOMMENTEDITOR: {
        if ("layout/story_details_comment_editor_0".equals(tag)) {
          return new StoryDetailsCommentEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_details_comment_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYDETAILSCOMMENTITEM: {
        if ("layout/story_details_comment_item_0".equals(tag)) {
          return new StoryDetailsCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_details_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYDETAILSFLOATINGCOMMENTEDITOR: {
        if ("layout/story_details_floating_comment_editor_0".equals(tag)) {
          return new StoryDetailsFloatingCommentEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_details_floating_comment_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYDETAILSSTORYINFO: {
        if ("layout/story_details_story_info_0".equals(tag)) {
          return new StoryDetailsStoryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_details_story_info is invalid. Received: " + tag);
      }
      // The four story_types_all layouts, numbers 56 to 59, each accept a single portrait tag and
      // build their own binding class.
      case  LAYOUT_STORYTYPESALLGENERAL: {
        if ("layout/story_types_all_general_0".equals(tag)) {
          return new StoryTypesAllGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_types_all_general is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYTYPESALLNEXTUP: {
        if ("layout/story_types_all_next_up_0".equals(tag)) {
          return new StoryTypesAllNextUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_types_all_next_up is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYTYPESALLSAVED: {
        if ("layout/story_types_all_saved_0".equals(tag)) {
          return new StoryTypesAllSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_types_all_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_STORYTYPESALLUSER: {
        if ("layout/story_types_all_user_0".equals(tag)) {
          return new StoryTypesAllUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_types_all_user is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLERECYCLERHOME: {
        if ("layout/title_recycler_home_0".equals(tag)) {
          return new TitleRecyclerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_recycler_home is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEFEATURED: {
        if ("layout/user_profile_featured_0".equals(tag)) {
          return new UserProfileFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEINFO: {
        if ("layout/user_profile_info_0".equals(tag)) {
          return new UserProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_info is invalid. Received: " + tag);
      }
      // Last case, local number 63. A layout numbered 64 would also fall in block 1 and would need
      // its case added here.
      case  LAYOUT_USERPROFILELATESTHEADER: {
        if ("layout/user_profile_latest_header_0".equals(tag)) {
          return new UserProfileLatestHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_latest_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch.
    return null;
  }

  /**
   * Holds binding-variable names indexed by id. The keys 0 to 8 are consecutive, and the capacity
   * of 9 equals the number of puts. As a nested static class, it builds its table the first time
   * sKeys is accessed, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all". Ids 1 to 8 follow in the alphabetical order of their names, from
      // "addMargin" to "title".
      sKeys.put(0, "_all");
      sKeys.put(1, "addMargin");
      sKeys.put(2, "chat");
      sKeys.put(3, "displayUserImg");
      sKeys.put(4, "isFirstItem");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      sKeys.put(8, "title");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of what getDataBinder consumes. Its 74 keys
   * cover 63 layouts, 11 of which also have a "layout-land/" key. Its keys are the same literals
   * that the switch methods test, so getLayoutId recognises exactly the tags for which a binding
   * can be built.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Both tags of activity_about_settings map to the same id. getLayoutId therefore returns one
      // id for either orientation, and only the view tag, later in getDataBinder, chooses the
      // class.
      sKeys.put("layout/activity_about_settings_0", com.solbeno.whatstory.R.layout.activity_about_settings);
      sKeys.put("layout-land/activity_about_settings_0", com.solbeno.whatstory.R.layout.activity_about_settings);
      sKeys.put("layout/activity_chat_list_0", com.solbeno.whatstory.R.layout.activity_chat_list);
      sKeys.put("layout/activity_chat_room_0", com.solbeno.whatstory.R.layout.activity_chat_room);
      sKeys.put("layout/activity_image_cropper_0", com.solbeno.whatstory.R.layout.activity_image_cropper);
      sKeys.put("layout/activity_image_viewer_0", com.solbeno.whatstory.R.layout.activity_image_viewer);
      sKeys.put("layout/activity_media_browser_0", com.solbeno.whatstory.R.layout.activity_media_browser);
      sKeys.put("layout/activity_media_gallery_0", com.solbeno.whatstory.R.layout.activity_media_gallery);
      sKeys.put("layout/activity_monetization_0", com.solbeno.whatstory.R.layout.activity_monetization);
      sKeys.put("layout-land/activity_monetization_0", com.solbeno.whatstory.R.layout.activity_monetization);
      sKeys.put("layout/activity_privacy_settings_0", com.solbeno.whatstory.R.layout.activity_privacy_settings);
      sKeys.put("layout-land/activity_privacy_settings_0", com.solbeno.whatstory.R.layout.activity_privacy_settings);
      sKeys.put("layout/activity_profile_settings_0", com.solbeno.whatstory.R.layout.activity_profile_settings);
      sKeys.put("layout-land/activity_profile_settings_0", com.solbeno.whatstory.R.layout.activity_profile_settings);
      sKeys.put("layout/activity_search_profiles_0", com.solbeno.whatstory.R.layout.activity_search_profiles);
      sKeys.put("layout/activity_search_stories_0", com.solbeno.whatstory.R.layout.activity_search_stories);
      sKeys.put("layout/activity_story_create_0", com.solbeno.whatstory.R.layout.activity_story_create);
      sKeys.put("layout-land/activity_story_create_0", com.solbeno.whatstory.R.layout.activity_story_create);
      sKeys.put("layout/activity_story_details_0", com.solbeno.whatstory.R.layout.activity_story_details);
      sKeys.put("layout/activity_user_profile_0", com.solbeno.whatstory.R.layout.activity_user_profile);
      sKeys.put("layout-land/activity_user_profile_0", com.solbeno.whatstory.R.layout.activity_user_profile);
      sKeys.put("layout/chat_item_0", com.solbeno.whatstory.R.layout.chat_item);
      sKeys.put("layout/collections_list_item_0", com.solbeno.whatstory.R.layout.collections_list_item);
      sKeys.put("layout/content_fragment_0", com.solbeno.whatstory.R.layout.content_fragment);
      sKeys.put("layout/conversation_img_message_item_0", com.solbeno.whatstory.R.layout.conversation_img_message_item);
      sKeys.put("layout/conversation_img_message_other_item_0", com.solbeno.whatstory.R.layout.conversation_img_message_other_item);
      sKeys.put("layout/conversation_text_message_item_0", com.solbeno.whatstory.R.layout.conversation_text_message_item);
      sKeys.put("layout/conversation_text_message_other_item_0", com.solbeno.whatstory.R.layout.conversation_text_message_other_item);
      sKeys.put("layout/conversation_voice_message_item_0", com.solbeno.whatstory.R.layout.conversation_voice_message_item);
      sKeys.put("layout/conversation_voice_message_other_item_0", com.solbeno.whatstory.R.layout.conversation_voice_message_other_item);
      sKeys.put("layout/criteria_fragment_0", com.solbeno.whatstory.R.layout.criteria_fragment);
      sKeys.put("layout/following_user_item_0", com.solbeno.whatstory.R.layout.following_user_item);
      sKeys.put("layout/fragment_collections_list_0", com.solbeno.whatstory.R.layout.fragment_collections_list);
      sKeys.put("layout/fragment_conversation_0", com.solbeno.whatstory.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_downloads_0", com.solbeno.whatstory.R.layout.fragment_downloads);
      sKeys.put("layout/fragment_feedback_0", com.solbeno.whatstory.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_following_0", com.solbeno.whatstory.R.layout.fragment_following);
      // For these layouts the landscape key is put first. HashMap lookup does not depend on
      // insertion order, so this order has no effect.
      sKeys.put("layout-land/fragment_phone_login_0", com.solbeno.whatstory.R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_phone_login_0", com.solbeno.whatstory.R.layout.fragment_phone_login);
      sKeys.put("layout-land/fragment_register_nav_0", com.solbeno.whatstory.R.layout.fragment_register_nav);
      sKeys.put("layout/fragment_register_nav_0", com.solbeno.whatstory.R.layout.fragment_register_nav);
      sKeys.put("layout/fragment_user_info_0", com.solbeno.whatstory.R.layout.fragment_user_info);
      sKeys.put("layout-land/fragment_user_info_0", com.solbeno.whatstory.R.layout.fragment_user_info);
      sKeys.put("layout-land/fragment_verify_phone_0", com.solbeno.whatstory.R.layout.fragment_verify_phone);
      sKeys.put("layout/fragment_verify_phone_0", com.solbeno.whatstory.R.layout.fragment_verify_phone);
      sKeys.put("layout/general_recycler_title_0", com.solbeno.whatstory.R.layout.general_recycler_title);
      sKeys.put("layout/image_selector_dialog_fragment_0", com.solbeno.whatstory.R.layout.image_selector_dialog_fragment);
      sKeys.put("layout/media_browser_indicator_item_0", com.solbeno.whatstory.R.layout.media_browser_indicator_item);
      sKeys.put("layout/media_list_fragment_0", com.solbeno.whatstory.R.layout.media_list_fragment);
      sKeys.put("layout/media_list_media_item_0", com.solbeno.whatstory.R.layout.media_list_media_item);
      sKeys.put("layout/message_dialog_fragment_0", com.solbeno.whatstory.R.layout.message_dialog_fragment);
      sKeys.put("layout/payments_fragment_0", com.solbeno.whatstory.R.layout.payments_fragment);
      sKeys.put("layout/progress_dialog_fragment_0", com.solbeno.whatstory.R.layout.progress_dialog_fragment);
      sKeys.put("layout/question_dialog_fragment_0", com.solbeno.whatstory.R.layout.question_dialog_fragment);
      sKeys.put("layout-land/reset_password_fragment_0", com.solbeno.whatstory.R.layout.reset_password_fragment);
      sKeys.put("layout/reset_password_fragment_0", com.solbeno.whatstory.R.layout.reset_password_fragment);
      sKeys.put("layout/search_profiles_user_item_0", com.solbeno.whatstory.R.layout.search_profiles_user_item);
      sKeys.put("layout/search_stories_title_0", com.solbeno.whatstory.R.layout.search_stories_title);
      sKeys.put("layout/setting_nav_row_element_0", com.solbeno.whatstory.R.layout.setting_nav_row_element);
      sKeys.put("layout/setting_nav_row_main_title_0", com.solbeno.whatstory.R.layout.setting_nav_row_main_title);
      sKeys.put("layout/setting_nav_row_title_0", com.solbeno.whatstory.R.layout.setting_nav_row_title);
      // This entry and those after it belong to the layouts with local numbers 51 to 63. This map
      // does not use local numbers, so the block split does not apply here.
      sKeys.put("layout/setting_nav_row_user_0", com.solbeno.whatstory.R.layout.setting_nav_row_user);
      sKeys.put("layout/story_details_comment_editor_0", com.solbeno.whatstory.R.layout.story_details_comment_editor);
      sKeys.put("layout/story_details_comment_item_0", com.solbeno.whatstory.R.layout.story_details_comment_item);
      sKeys.put("layout/story_details_floating_comment_editor_0", com.solbeno.whatstory.R.layout.story_details_floating_comment_editor);
      sKeys.put("layout/story_details_story_info_0", com.solbeno.whatstory.R.layout.story_details_story_info);
      sKeys.put("layout/story_types_all_general_0", com.solbeno.whatstory.R.layout.story_types_all_general);
      sKeys.put("layout/story_types_all_next_up_0", com.solbeno.whatstory.R.layout.story_types_all_next_up);
      sKeys.put("layout/story_types_all_saved_0", com.solbeno.whatstory.R.layout.story_types_all_saved);
      sKeys.put("layout/story_types_all_user_0", com.solbeno.whatstory.R.layout.story_types_all_user);
      sKeys.put("layout/title_recycler_home_0", com.solbeno.whatstory.R.layout.title_recycler_home);
      sKeys.put("layout/user_profile_featured_0", com.solbeno.whatstory.R.layout.user_profile_featured);
      sKeys.put("layout/user_profile_info_0", com.solbeno.whatstory.R.layout.user_profile_info);
      // Last key; the 74 puts match the initial capacity given to the map.
      sKeys.put("layout/user_profile_latest_header_0", com.solbeno.whatstory.R.layout.user_profile_latest_header);
    }
  }
}
