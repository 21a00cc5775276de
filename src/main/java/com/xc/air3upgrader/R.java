package com.xc.air3upgrader;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427358;
        public static int activity_settings = 2131427360;
        public static int activity_model_selection = 2131427359;
        public static int activity_about = 2131427356;
        public static int dialog_upgrade_prompt = 2131427667;
        public static int activity_check_prompt = 2131427357;
    }

    public static final class id {
        private id() {}
        public static int xcguide_checkbox = 2131231396;
        public static int xctrack_checkbox = 2131231401;
        public static int upgrade_button = 2131231365;
        public static int refresh_button = 2131231224;
        public static int xcguide_name = 2131231397;
        public static int xcguide_version = 2131231399;
        public static int xcguide_server_version = 2131231398;
        public static int xcguide_apk_name = 2131231395;
        public static int xctrack_name = 2131231402;
        public static int xctrack_version = 2131231404;
        public static int xctrack_server_version = 2131231403;
        public static int xctrack_apk_name = 2131231400;
        public static int air3manager_name = 2131230796;
        public static int air3manager_version = 2131230798;
        public static int air3manager_server_version = 2131230797;
        public static int air3manager_apk_name = 2131230794;
        public static int air3manager_checkbox = 2131230795;
        public static int air3xctaddon_name = 2131230806;
        public static int air3xctaddon_version = 2131230808;
        public static int air3xctaddon_server_version = 2131230807;
        public static int air3xctaddon_apk_name = 2131230804;
        public static int air3xctaddon_checkbox = 2131230805;
        public static int air3upgrader_name = 2131230801;
        public static int air3upgrader_version = 2131230803;
        public static int air3upgrader_server_version = 2131230802;
        public static int air3upgrader_apk_name = 2131230799;
        public static int air3upgrader_checkbox = 2131230800;
        public static int upgrade_check_interval_layout = 2131231369;
        public static int upgrade_check_interval_label = 2131231368;
        public static int upgrade_check_interval_days = 2131231366;
        public static int days_label = 2131230980;
        public static int upgrade_check_interval_hours = 2131231367;
        public static int hours_label = 2131231070;
        public static int upgrade_check_interval_minutes = 2131231370;
        public static int upgrade_message = 2131231371;
        public static int minutes_label = 2131231130;
        public static int model_selection_label = 2131231131;
        public static int model_spinner = 2131231132;
        public static int set_upgrade_check_interval_button = 2131231260;
        public static int buttons_layout = 2131230843;
        public static int button_confirm = 2131230842;
        public static int close_button = 2131230959;
        public static int unhidden_launch_checkbox = 2131231361;
        public static int main_horizontal_layout = 2131231101;
        public static int guideline = 2131231061;

        public static int action_settings = 2131230789;
        public static int action_about = 2131230772;

        public static int imeiTextView = 2131231078;
        public static int versionTextView = 2131231374;
        public static int copyrightTextView = 2131230971;
        
        public static int imeiLayout = 2131231077;
        public static int versionCopyrightLayout = 2131231373;
        public static int selectDeviceTextView = 2131231256;
        public static int deviceInfoTextView = 2131230993;
        public static int linkTextView = 2131231097;

        public static int enable_background_check_checkbox = 2131231023;

        public static int downloadProgressBar = 2131231004;

        public static int time_remaining_layout = 2131231340;
        public static int time_remaining_value = 2131231341;
        public static int time_remaining_label = 2131231339;

        public static int dont_remind_checkbox = 2131231003;

        public static int divider = 2131231002;

        public static int buttonContinue = 2131230838;
        public static int buttonSkipNoReminder = 2131230840;
        public static int buttonSkipReminder = 2131230841;
        public static int wifi_only_checkbox = 2131231386;
        
        public static int checkbox_and_starting_time_layout = 2131230860;
        public static int checkbox_layout = 2131230861;
        public static int starting_time_layout = 2131231296;
        public static int starting_time_label = 2131231295;
        public static int starting_time_value = 2131231297;
    }

    public static final class string {
        private string() {}
        public static int skip_reminder_at_next_start_up = 2131755269;
        public static int skip_no_reminder_at_next_start_up = 2131755268;
        public static int wifi_only = 2131755291;
        public static int continue_button = 2131755075;
        public static int automatic_upgrade_reminder = 2131755048;
        public static int upgrade_check_interval_label = 2131755286;
        public static int days = 2131755080;
        public static int day = 2131755079;
        public static int hours = 2131755104;
        public static int hour = 2131755103;
        public static int minutes = 2131755153;
        public static int minute = 2131755152;
        public static int seconds = 2131755260;
        public static int second = 2131755259;
        public static int less_than_a_second = 2131755112;
        public static int model_selection = 2131755155;
        public static int close = 2131755074;
        public static int select_device = 2131755261;
        public static int not_set = 2131755229;
        public static int wifi_only_no_wifi = 2131755292;
        public static int no = 2131755219;
        public static int dont_remind = 2131755087;
        public static int yes = 2131755297;
        public static int check_now_or_postpone = 2131755072;
        public static int reminder_timeframe = 2131755252;
        public static int upgrade_prompt_message = 2131755287;
        public static int starting_time = 2131755270;
        public static int enable_background_upgrade_check = 2131755091;

        public static int settings = 2131755265;
        public static int action_settings = 2131755037;
        public static int action_about = 2131755036;
        public static int xc_guide = 2131755293;
        public static int xctrack = 2131755295;
        public static int air3_manager = 2131755038;
        public static int air3xctaddon_name = 2131755041;
        public static int version_not_found = 2131755288;
        public static int not_installed = 2131755228;
        public static int installed = 2131755110;
        public static int unknown_app = 2131755282;
        public static int air3_upgrader = 2131755039;
        public static int ok = 2131755234;
        public static int no_network = 2131755226;
        public static int no_file_selected = 2131755222;
        
        public static int na = 2131755218;
        public static int downloading_latest_version_of = 2131755090;
        public static int wait_for_next_download = 2131755289;
        public static int downloading = 2131755089;
        public static int data_usage_warning_title = 2131755078;
        public static int data_usage_warning_message = 2131755077;
        public static int retry = 2131755253;
        public static int cancel = 2131755068;
        public static int not_available = 2131755227;
        public static int no_internet_connection = 2131755223;
        public static int no_internet_title = 2131755225;
        public static int no_internet_message = 2131755224;
        public static int apk_download_started = 2131755044;
        public static int download_failed = 2131755088;
        public static int update_complete = 2131755284;

        // Permissions
        public static int permissions_required_title = 2131755245;
        public static int permissions_required_message_tiramisu = 2131755244;
        public static int permissions_required_message_pre_tiramisu = 2131755243;
        public static int notification_permission_required = 2131755230;
        public static int notification_permission_required_message = 2131755231;
        public static int storage_permission_required = 2131755273;
        public static int storage_permission_required_message = 2131755274;
        public static int storage_permission_denied = 2131755272;
        public static int phone_state_permission_required = 2131755246;
        public static int phone_state_permission_required_message = 2131755247;
        public static int install_unknown_apps_permission = 2131755109;
        public static int to_install_apps_from_unknown_sources_you_need_to_allow_this_permission_in_your_device_settings = 2131755280;
        public static int overlay_permission_message = 2131755235;
        public static int accept_and_continue = 2131755035;
        public static int bluetooth_not_supported = 2131755050;
        public static int bluetooth_not_enabled = 2131755049;
        public static int bluetooth_permission_denied = 2131755051;
        public static int permission_denied = 2131755241;

        public static int set = 2131755264;
        public static int time_remaining = 2131755275;

        public static int time_remaining_hours_minutes = 2131755276;
        public static int time_remaining_minutes = 2131755278;
        public static int time_remaining_seconds = 2131755279;
        public static int time_remaining_less_than_a_second = 2131755277;

        public static int app_name = 2131755045;
        public static int app_version = 2131755046;
        public static int build_number = 2131755060;
        public static int server = 2131755262;
        public static int device = 2131755081;
        public static int device_name = 2131755083;
        public static int imei = 2131755106;
        public static int imei_copied = 2131755107;
        public static int imei_not_available = 2131755108;
        public static int device_info_copied = 2131755082;
        public static int unknown_device = 2131755283;
        public static int device_name_confirmation_title = 2131755085;
        public static int device_name_confirmation_message = 2131755084;
        public static int copyright = 2131755076;
        public static int unhidden_launch = 2131755281;

        public static int brand = 2131755058;
        public static int android_version = 2131755042;
        public static int manufacturer = 2131755129;
        public static int model = 2131755154;
        public static int product = 2131755248;
        public static int sdk_version = 2131755254;
        public static int refresh = 2131755249;
        public static int upgrade = 2131755285;
        public static int brand_error_message = 2131755059;
        public static int error_interval_too_short = 2131755094;
        public static int permission_required = 2131755242;
        public static int error_updating_device = 2131755096;
        public static int error_invalid_file = 2131755095;
        public static int what_is_my_air3_version = 2131755290;
        public static int no_devices_found = 2131755221;
        
        public static int refresh_data_title = 2131755251;
        public static int refresh_data_message = 2131755250;

        public static int notification_title_upgrade_check = 2131755233;
        public static int notification_text_upgrade_check = 2131755232;

        public static int disabled = 2131755086;

        public static int no_apps_selected_for_upgrade = 2131755220;
        
        public static int server_version = 2131755263;

        public static int xcguide_apk_signature = 2131755294;
        public static int xctrack_apk_signature = 2131755296;
        public static int air3manager_apk_signature = 2131755040;
    }

    public static final class color {
        private color() {}
        public static int up_to_date_color = 2131034936;
        public static int update_available_color = 2131034938;
        public static int not_installed_color = 2131034904;
        public static int update_available = 2131034937;

        public static int black = 2131034145;

        public static int green = 2131034247;
        public static int blue = 2131034146;
        public static int orange = 2131034907;
        public static int orange_dark = 2131034908;
        public static int gray = 2131034246;
        public static int purple_200 = 2131034917;
        public static int purple_500 = 2131034918;
        public static int purple_700 = 2131034919;
        public static int teal_200 = 2131034932;
        public static int teal_700 = 2131034933;
        public static int white = 2131034939;
    }

    public static final class menu {
        private menu() {}
        public static int main_menu = 2131558400;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 2131165357;
        public static int ic_launcher_round = 2131165359;
        public static int ic_launcher_foreground = 2131165358;
        public static int ic_launcher_round_48 = 2131165360;

        public static int circle_background = 2131165315;
        public static int circle_background_green = 2131165318;
        public static int circle_background_orange = 2131165319;
        public static int circle_background_gray = 2131165317;
        public static int circle_background_black = 2131165316;
    }

    public static final class style {
        private style() {}
        public static int Base_Theme_AIR3Upgrader = 2131820620;
        public static int Theme_AIR3Upgrader = 2131821104;
        public static int Theme_App_Starting = 2131821105;
    }
    
    public static final class xml {
        private xml() {}
        public static int network_security_config = 2131951618;
        public static int provider_paths = 2131951619;
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623939;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_background = 2131623937;
    }
}
