/*
 * Maps names to the integer IDs of the app's string resources, one public static int field per
 * string, so callers pass a field such as R$string.ok to Context.getString or TextView.setText
 * instead of a bare number. A field holds only the ID. The text itself is looked up at run time
 * from the packaged resources, so the same field gives the text for whatever locale the device
 * configuration selects. The class has no methods and no state beyond these fields, and its
 * private constructor means it is only ever read statically.
 */
package com.draberel.phonefinder;

/**
 * Final with only static members, so it works as a namespace: nothing can subclass it, and every
 * use is a field read such as R$string.cancel.
 */
public final class R$string {
    /**
     * None of these fields is final, so none is a compile-time constant. Javac does not copy the
     * values into the classes that read them, so each read loads the field as it currently is.
     * Because the fields are public, any class could also assign them. They cannot serve as case
     * labels in a switch, which needs constant expressions, so code that branches on a string ID
     * has to use if/else comparisons.
     */
    public static int You_have_found_your_phone = 2131951616;
    /**
     * The IDs rise strictly through the whole list, in the same order as the names compared
     * character by character. Uppercase letters come before lowercase and digits before
     * underscores, which is why You_have_found_your_phone (2131951616) precedes about_us
     * (2131951644). Because every value is distinct, no two fields resolve to the same string.
     */
    public static int about_us = 2131951644;
    public static int act = 2131951645;
    public static int ad_dialog_no = 2131951646;
    public static int ad_dialog_text = 2131951647;
    public static int ad_dialog_yes = 2131951648;
    public static int add = 2131951649;
    public static int add_time = 2131951650;
    public static int adjust_sensitivity = 2131951651;
    public static int ai_adaptive_learning = 2131951652;
    public static int ai_adaptive_learning_content = 2131951653;
    public static int ai_advantages = 2131951654;
    public static int ai_barking = 2131951655;
    public static int ai_clap = 2131951656;
    public static int ai_efficient_detection = 2131951657;
    public static int ai_efficient_detection_content = 2131951658;
    public static int ai_energy_efficient = 2131951659;
    public static int ai_energy_efficient_content = 2131951660;
    public static int ai_enhanced_accuracy = 2131951661;
    public static int ai_enhanced_accuracy_content = 2131951662;
    public static int ai_finger_snapping = 2131951663;
    public static int ai_mode = 2131951664;
    public static int ai_mode_dialog_btn = 2131951665;
    public static int ai_mode_dialog_content = 2131951666;
    public static int ai_mode_dialog_not_again = 2131951667;
    public static int ai_mode_more = 2131951669;
    public static int ai_mode_time = 2131951670;
    public static int ai_mode_title = 2131951671;
    public static int ai_shout = 2131951672;
    public static int ai_singing = 2131951673;
    public static int ai_trigger_method = 2131951674;
    public static int ai_whistle = 2131951675;
    public static int alarm_sound = 2131951676;
    public static int allow_notification = 2131951678;
    public static int animal_sounds = 2131951680;
    public static int anti_theft = 2131951681;
    public static int anti_theft_title = 2131951682;
    public static int app_name = 2131951683;
    public static int app_name_behind = 2131951684;
    public static int app_name_previous = 2131951685;
    public static int applied_successfully = 2131951687;
    public static int back_to_home = 2131951702;
    public static int basic_mode = 2131951703;
    public static int battery_notifier = 2131951704;
    public static int battery_notifier_item_active = 2131951705;
    public static int battery_notifier_item_not_active = 2131951706;
    public static int battery_notifier_settings = 2131951707;
    public static int battery_notifier_settings_title = 2131951708;
    public static int battery_notifier_settings_title1 = 2131951709;
    public static int battery_service_notification_title = 2131951710;
    public static int begin = 2131951711;
    public static int bird_call = 2131951712;
    public static int bomb_blast = 2131951713;
    public static int camera_permission = 2131951731;
    public static int cancel = 2131951735;
    public static int car_sound = 2131951737;
    public static int cat_meow = 2131951739;
    public static int check_update = 2131951746;
    public static int chick_cheep = 2131951747;
    public static int choose_how_to_use = 2131951748;
    public static int clap_close = 2131951749;
    public static int clap_to_find = 2131951750;
    public static int clap_to_find_title = 2131951751;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951755;
    public static int comical_sounds = 2131951779;
    public static int common_default = 2131951780;
    /**
     * The weekday names are ordered as text, not by calendar. For example, commute_friday is
     * 2131951800 while commute_monday is 2131951806, so code that walks these IDs in numeric order
     * meets the days alphabetically.
     */
    public static int commute_evening = 2131951799;
    public static int commute_friday = 2131951800;
    public static int commute_from = 2131951801;
    public static int commute_mode_dialog_btn = 2131951802;
    public static int commute_mode_dialog_btn1 = 2131951803;
    public static int commute_mode_dialog_content = 2131951804;
    public static int commute_mode_dialog_title = 2131951805;
    public static int commute_monday = 2131951806;
    public static int commute_morning = 2131951807;
    public static int commute_saturday = 2131951808;
    public static int commute_sunday = 2131951809;
    public static int commute_thursday = 2131951810;
    public static int commute_to = 2131951811;
    public static int commute_tuesday = 2131951812;
    public static int commute_wednesday = 2131951813;
    public static int confirm = 2131951814;
    public static int congratulations = 2131951815;
    /**
     * This field name keeps its mixed case. Lookups by name, such as Resources.getIdentifier with
     * type "string", are case-sensitive and must spell it exactly continueText. The same applies
     * to dialog_addTime_content and dialog_addTime_title below.
     */
    public static int continueText = 2131951816;
    public static int create_service = 2131951819;
    public static int create_service_audio_file = 2131951820;
    public static int create_service_battery_above = 2131951821;
    public static int create_service_battery_below = 2131951822;
    public static int create_service_charger_connected = 2131951823;
    public static int create_service_charger_disconnected = 2131951824;
    public static int create_service_name = 2131951825;
    public static int create_service_ringtone = 2131951826;
    public static int create_service_tips = 2131951827;
    public static int create_service_tips1 = 2131951828;
    public static int create_service_title = 2131951829;
    public static int crunch_fry = 2131951830;
    public static int custom_sound = 2131951831;
    public static int delete = 2131951848;
    /**
     * Within the dialog_ group, dialog_addTime_ sorts before dialog_ai_ because uppercase 'T' has
     * a lower character code than lowercase 'i'.
     */
    public static int dialog_addTime_content = 2131951850;
    public static int dialog_addTime_title = 2131951851;
    public static int dialog_ai_1 = 2131951852;
    public static int dialog_ai_2 = 2131951853;
    public static int dialog_ai_3 = 2131951854;
    public static int dialog_ai_btn = 2131951855;
    public static int dialog_ai_enable = 2131951856;
    public static int dialog_clap_title = 2131951857;
    public static int dialog_commute_1 = 2131951858;
    public static int dialog_commute_2 = 2131951859;
    public static int dialog_commute_3 = 2131951860;
    public static int dialog_commute_4 = 2131951861;
    public static int dialog_commute_enable = 2131951862;
    public static int dialog_remove_btn = 2131951863;
    public static int dialog_remove_subtitle = 2131951864;
    public static int dialog_remove_title = 2131951865;
    public static int dialog_setting = 2131951866;
    public static int disco = 2131951867;
    public static int dog_wail = 2131951869;
    public static int dont_touch = 2131951870;
    public static int dont_touch_title = 2131951871;
    public static int ed_hint = 2131951890;
    public static int elephant_call = 2131951891;
    public static int enable = 2131951892;
    public static int enable_notifications = 2131951893;
    public static int enable_notifications_tips = 2131951894;
    public static int error_occurred = 2131951898;
    public static int exit = 2131951899;
    public static int exit_context = 2131951900;
    public static int exit_text = 2131951901;
    /**
     * Like every field here, this is only the ID of a string entry, not the entry's text. Code
     * that needs the actual value must resolve it with getString(R$string.facebook_app_id), and
     * the same holds for the client token, the google_ and gcm_ entries and project_id further
     * down.
     */
    public static int facebook_app_id = 2131951907;
    public static int facebook_client_token = 2131951908;
    public static int fart_sound = 2131951912;
    public static int fb_login_protocol_scheme = 2131951913;
    public static int feature_activated = 2131951915;
    public static int feature_deactivated = 2131951916;
    public static int feature_does_not_work = 2131951917;
    public static int feedback_prompt = 2131951918;
    public static int flash_light = 2131951919;
    public static int flash_setting = 2131951920;
    public static int found_your_phone = 2131951921;
    public static int frog_croak = 2131951922;
    public static int gcm_defaultSenderId = 2131951923;
    public static int ghost_scream = 2131951934;
    public static int google_api_key = 2131951935;
    public static int google_app_id = 2131951936;
    public static int google_crash_reporting_api_key = 2131951937;
    public static int google_pay_getPremium = 2131951938;
    public static int google_pay_history_tips = 2131951939;
    public static int google_pay_restore = 2131951940;
    public static int google_pay_restore_tips = 2131951941;
    public static int google_pay_restore_tips1 = 2131951942;
    public static int google_pay_success_start = 2131951943;
    public static int google_pay_success_tips = 2131951944;
    public static int google_pay_unlock = 2131951945;
    public static int google_pay_unlock_ad = 2131951946;
    public static int google_pay_unlock_ai = 2131951947;
    public static int google_pay_unlock_btn = 2131951948;
    public static int google_pay_unlock_dollar = 2131951949;
    public static int google_pay_unlock_experience = 2131951950;
    public static int google_pay_unlock_sound = 2131951951;
    public static int google_pay_unlock_tips = 2131951952;
    public static int google_storage_bucket = 2131951953;
    /**
     * Single-digit suffixes sort in numeric order, so guide_content_0 to guide_content_5 hold the
     * consecutive IDs 2131951954 to 2131951959. guide_title_0 to guide_title_5 follow at
     * 2131951960 to 2131951965. Any code that reaches the nth entry as guide_content_0 + n depends
     * on this adjacency staying as listed.
     */
    public static int guide_content_0 = 2131951954;
    public static int guide_content_1 = 2131951955;
    public static int guide_content_2 = 2131951956;
    public static int guide_content_3 = 2131951957;
    public static int guide_content_4 = 2131951958;
    public static int guide_content_5 = 2131951959;
    public static int guide_title_0 = 2131951960;
    public static int guide_title_1 = 2131951961;
    public static int guide_title_2 = 2131951962;
    public static int guide_title_3 = 2131951963;
    public static int guide_title_4 = 2131951964;
    public static int guide_title_5 = 2131951965;
    public static int heartbeat = 2131951966;
    public static int home_settingTips = 2131951968;
    public static int home_setting_dialog_flash = 2131951969;
    public static int home_setting_dialog_mode = 2131951970;
    public static int home_setting_dialog_sensitivity = 2131951971;
    public static int home_setting_dialog_sound = 2131951972;
    public static int home_setting_dialog_sound_duration = 2131951973;
    public static int home_setting_dialog_sound_duration_infinite = 2131951974;
    public static int home_setting_dialog_sound_value = 2131951975;
    public static int home_setting_dialog_vibration = 2131951976;
    public static int home_voice = 2131951977;
    public static int hot_sounds = 2131951978;
    public static int how_to_share = 2131951979;
    public static int how_to_use = 2131951980;
    public static int i_do_not_need_it = 2131951981;
    public static int ic_setting_flashlight = 2131951982;
    public static int ic_setting_sensitivity = 2131951983;
    public static int interesting_sound_effects = 2131951988;
    public static int knock_sound = 2131951990;
    /**
     * The lang_ group mixes capitalized and lowercase suffixes. By character order, lang_Albanian
     * through lang_Uzbek (2131951991 to 2131952011) come before lang_arabic through
     * lang_vietnamese (2131952012 to 2131952028). Code that iterates these by ID sees that split
     * order, not one alphabetical run.
     */
    public static int lang_Albanian = 2131951991;
    public static int lang_Bulgarian = 2131951992;
    public static int lang_Burmese = 2131951993;
    public static int lang_Chinese = 2131951994;
    public static int lang_Chinese_TW = 2131951995;
    public static int lang_Croatian = 2131951996;
    public static int lang_Czech = 2131951997;
    public static int lang_Dutch = 2131951998;
    public static int lang_Finnish = 2131951999;
    public static int lang_Greek = 2131952000;
    public static int lang_Hungarian = 2131952001;
    public static int lang_Kazakh = 2131952002;
    public static int lang_Latvian = 2131952003;
    public static int lang_Lithuanian = 2131952004;
    public static int lang_Malay = 2131952005;
    public static int lang_Nepali = 2131952006;
    public static int lang_Polish = 2131952007;
    public static int lang_Romanian = 2131952008;
    public static int lang_Thai = 2131952009;
    public static int lang_Ukrainian = 2131952010;
    public static int lang_Uzbek = 2131952011;
    public static int lang_arabic = 2131952012;
    public static int lang_bengali = 2131952013;
    public static int lang_english = 2131952014;
    public static int lang_french = 2131952015;
    public static int lang_german = 2131952016;
    public static int lang_hindi = 2131952017;
    public static int lang_indonesian = 2131952018;
    public static int lang_italian = 2131952019;
    public static int lang_japanese = 2131952020;
    public static int lang_korean = 2131952021;
    public static int lang_portuguese = 2131952022;
    public static int lang_portuguese_brazil = 2131952023;
    public static int lang_russian = 2131952024;
    public static int lang_spanish = 2131952025;
    public static int lang_spanish_latin = 2131952026;
    public static int lang_turkish = 2131952027;
    public static int lang_vietnamese = 2131952028;
    public static int light_on_time = 2131952030;
    public static int listen = 2131952031;
    public static int maybe_later = 2131952134;
    public static int mode_activated = 2131952181;
    public static int mode_disabled = 2131952182;
    public static int more = 2131952183;
    /**
     * If the text behind an ID contains format specifiers, getString(id, args...) fills them
     * following String.format rules for the current locale. Calling getString with the ID alone
     * returns the raw pattern unformatted. The same holds for number_2_format, second_format and
     * version_format below.
     */
    public static int multiple_format = 2131952246;
    public static int network = 2131952253;
    public static int network_error = 2131952254;
    public static int network_error_tips = 2131952255;
    public static int never_turn_off = 2131952256;
    public static int no_touch_phone = 2131952258;
    public static int no_touch_phone_text = 2131952259;
    public static int not_now = 2131952260;
    public static int note = 2131952263;
    public static int note1 = 2131952264;
    public static int note_title = 2131952265;
    public static int note_title1 = 2131952266;
    public static int notification_get = 2131952267;
    /**
     * Names are compared as text, so notification_item10 through notification_item14 precede
     * notification_item3 and notification_item5 to notification_item9. For example,
     * notification_item14_title is 2131952277 and notification_item3_title is 2131952278, so the
     * number inside a name says nothing about its place in the ID order.
     */
    public static int notification_item10_content = 2131952268;
    public static int notification_item10_small_content = 2131952269;
    public static int notification_item10_title = 2131952270;
    public static int notification_item11_content = 2131952271;
    public static int notification_item11_small_content = 2131952272;
    public static int notification_item11_title = 2131952273;
    public static int notification_item12_title = 2131952274;
    public static int notification_item13_content = 2131952275;
    public static int notification_item13_title = 2131952276;
    public static int notification_item14_title = 2131952277;
    public static int notification_item3_title = 2131952278;
    public static int notification_item5_btn = 2131952279;
    public static int notification_item5_content = 2131952280;
    public static int notification_item5_small_content = 2131952281;
    public static int notification_item5_title = 2131952282;
    public static int notification_item6_btn = 2131952283;
    public static int notification_item6_content = 2131952284;
    public static int notification_item6_small_content = 2131952285;
    public static int notification_item6_title = 2131952286;
    public static int notification_item7_content = 2131952287;
    public static int notification_item7_small_content = 2131952288;
    public static int notification_item7_title = 2131952289;
    public static int notification_item8_btn = 2131952290;
    public static int notification_item8_content = 2131952291;
    public static int notification_item8_small_content = 2131952292;
    public static int notification_item8_title = 2131952293;
    public static int notification_item9_btn = 2131952294;
    public static int notification_item9_content = 2131952295;
    public static int notification_item9_small_content = 2131952296;
    public static int notification_item9_title = 2131952297;
    public static int notification_permission_tips = 2131952298;
    public static int notification_title = 2131952299;
    public static int notification_turn_off_tips = 2131952300;
    public static int number_2_format = 2131952304;
    public static int oh_wow = 2131952313;
    public static int ok = 2131952314;
    public static int other_sounds = 2131952324;
    public static int password_tips = 2131952325;
    public static int permission = 2131952331;
    public static int permission_not_allowed = 2131952332;
    public static int permission_tips = 2131952333;
    public static int piano_tune = 2131952334;
    public static int play = 2131952343;
    public static int pocket_mode = 2131952344;
    public static int policy_and_terms = 2131952345;
    public static int prairie_bark = 2131952346;
    public static int press_again_to_exit_the_program = 2131952354;
    public static int project_id = 2131952356;
    public static int puppy_bark = 2131952357;
    public static int puppy_growl = 2131952358;
    public static int rate_us = 2131952361;
    public static int rating_content = 2131952362;
    public static int rating_feedback = 2131952363;
    public static int ready_to_content = 2131952364;
    public static int ready_to_continue = 2131952365;
    public static int recording_permission = 2131952366;
    public static int recording_permission_tips = 2131952367;
    public static int resume = 2131952369;
    public static int retry = 2131952370;
    public static int reward_ad_sound_tips = 2131952371;
    public static int reward_ad_sound_watch = 2131952372;
    public static int save = 2131952380;
    public static int save_your_changes = 2131952381;
    public static int second_format = 2131952386;
    public static int setting_about = 2131952388;
    public static int setting_flash_light = 2131952389;
    public static int setting_language = 2131952390;
    public static int setting_notification = 2131952391;
    public static int setting_privacy = 2131952392;
    public static int setting_rating = 2131952393;
    public static int setting_share = 2131952394;
    public static int setting_sound = 2131952395;
    public static int setting_sound_sensitivity = 2131952396;
    public static int setting_terms = 2131952397;
    public static int settings = 2131952398;
    public static int share_dialog_no = 2131952399;
    public static int share_dialog_text = 2131952400;
    public static int share_dialog_yes = 2131952401;
    public static int sheep_bleat = 2131952402;
    public static int skip = 2131952405;
    public static int sos = 2131952407;
    public static int sound = 2131952408;
    public static int sound_sensitivity_content = 2131952409;
    public static int sound_sensitivity_content1 = 2131952410;
    public static int sound_sensitivity_content2 = 2131952411;
    public static int sound_sensitivity_high_tips = 2131952412;
    public static int sound_sensitivity_low_tips = 2131952413;
    public static int sound_sensitivity_title = 2131952414;
    public static int sound_time = 2131952415;
    public static int sound_time_tips = 2131952416;
    public static int sound_tips = 2131952417;
    public static int sound_type_preview_dialog_btn = 2131952418;
    public static int sound_type_preview_dialog_title = 2131952419;
    public static int sound_type_preview_tips = 2131952420;
    public static int sound_volume = 2131952421;
    public static int sound_volume_tips = 2131952422;
    public static int speech = 2131952423;
    public static int splash = 2131952424;
    public static int squeaky_chick = 2131952425;
    public static int squeaky_duck = 2131952426;
    public static int still_want_to_uninstall = 2131952431;
    public static int stop = 2131952432;
    public static int submit_success_feedback = 2131952433;
    public static int switch_language = 2131952435;
    public static int tap_to_active = 2131952438;
    public static int tap_to_deactivated = 2131952439;
    public static int tap_to_inactive = 2131952440;
    public static int tap_to_record = 2131952441;
    public static int tell_us_what_we_need_to_improve = 2131952442;
    public static int test_flashlight = 2131952444;
    public static int text_tips = 2131952445;
    public static int text_to_voice = 2131952446;
    public static int ticktock = 2131952447;
    public static int tips = 2131952448;
    public static int too_many_ads = 2131952450;
    public static int trumpet_blast = 2131952453;
    public static int uninstall = 2131952580;
    public static int unlock_trendy_sounds = 2131952581;
    public static int unlock_trendy_sounds_tips = 2131952582;
    /**
     * use_step1_1 through use_step_4 take the consecutive IDs 2131952583 to 2131952599. The
     * use_stepN_M names come before use_step_N because a digit sorts before an underscore, so
     * use_step3_5 (2131952595) is immediately followed by use_step_1 (2131952596).
     */
    public static int use_step1_1 = 2131952583;
    public static int use_step1_2 = 2131952584;
    public static int use_step1_3 = 2131952585;
    public static int use_step1_4 = 2131952586;
    public static int use_step2_1 = 2131952587;
    public static int use_step2_2 = 2131952588;
    public static int use_step2_3 = 2131952589;
    public static int use_step2_4 = 2131952590;
    public static int use_step3_1 = 2131952591;
    public static int use_step3_2 = 2131952592;
    public static int use_step3_3 = 2131952593;
    public static int use_step3_4 = 2131952594;
    public static int use_step3_5 = 2131952595;
    public static int use_step_1 = 2131952596;
    public static int use_step_2 = 2131952597;
    public static int use_step_3 = 2131952598;
    public static int use_step_4 = 2131952599;
    public static int version_format = 2131952602;
    public static int version_update = 2131952603;
    public static int version_update_btn = 2131952604;
    public static int version_update_content = 2131952605;
    public static int vibration = 2131952606;
    public static int vibration_mode = 2131952607;
    public static int vibration_setting = 2131952608;
    public static int voice = 2131952609;
    public static int voice_passcode = 2131952610;
    public static int voice_passcode_title = 2131952611;
    public static int weather_ad_btn = 2131952613;
    public static int weather_ad_content = 2131952614;
    public static int weather_ad_name = 2131952615;
    public static int welcome_back = 2131952616;
    public static int yes = 2131952623;

    /**
     * Private and empty, so no instance can be created from outside the class and there is nothing
     * to initialize; all access goes through the static fields.
     */
    private R$string() {
    }
}
