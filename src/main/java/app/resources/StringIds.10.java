package app.resources;

// Holds public static int fields that store resource identifiers for UI strings, covering
// schedules, search, sending, settings, the start menu, stocks, transfers and related screens.
public final class StringIds {

    /**
     * The fields are public, static and not final, so any code can reassign them at run time and
     * every later reader sees the new value. Callers should read the field each time they need it
     * rather than caching the number.
     */
    public static int IDS_SCHEDULE_LIST_TITLE = 2131166559;
    public static int IDS_SCHEDULE_PAYMENT_DATE_LABEL = 2131166557;
    public static int IDS_SCHEDULE_TRANSACTION_DESCRIPTION = 2131167007;
    public static int IDS_SCHEDULE_TURNOVER = 2131167008;
    public static int IDS_SCHEDULE_MENU_LABEL = 2131165904;
    public static int IDS_SCHEDULE_LIABILITIES_IN = 2131167009;
    public static int IDS_SCHEDULE_NEXT_INSTALLMENT_AMOUNT_LABEL = 2131167158;
    /**
     * The field names are referenced elsewhere exactly as spelled, so renaming one means updating
     * every use.
     */
    public static int IDS_SEARCH_NO_RESUTL = 2131165869;
    public static int IDS_SEARCH = 2131165874;

    public static int IDS_SEND_SMS = 2131165747;
    public static int IDS_SEND_EMAIL = 2131165751;
    public static int IDS_SEND = 2131167601;

    public static int IDS_SERVICES_TITLE = 2131166520;

    /**
     * The language entries are declared in no particular order and their values are not
     * sequential. A menu built from them cannot rely on field order or numeric order to sort the
     * languages.
     */
    public static int IDS_SETTINGS_RUSSIAN_LANG = 2131165926;
    public static int IDS_SETTINGS_LANG = 2131165928;
    public static int IDS_SETTINGS_GERMAN_LANG = 2131165927;
    public static int IDS_SETTINGS_ENGLISH_LANG = 2131165930;
    public static int IDS_SETTINGS_POLISH_LANG = 2131165931;
    public static int IDS_SETTINGS_LITHUANIAN_LANG = 2131166747;
    public static int IDS_SETTINGS_LANG_CHANGED_INFORMATION = 2131166762;
    /**
     * This is listed with the named languages but is a separate choice from any of them. Code that
     * maps a selection back to a language should treat it on its own.
     */
    public static int IDS_SETTINGS_DEFAULT_LANG = 2131165925;
    public static int IDS_SETTINGS_ARABIC_LANG = 2131167142;
    public static int IDS_SETTINGS_ESTONIAN_LANG = 2131167449;
    public static int IDS_SETTINGS_APPLICATION_TITLE = 2131167068;
    public static int IDS_SETTINGS_LANG_TITTLE = 2131166760;
    public static int IDS_SETTINGS_CHOSE_LANG_LABEL = 2131166761;
    public static int IDS_SETTINGS_QUERY_CHANGE_PWD = 2131165944;
    public static int IDS_SETTINGS_CHANGE_DEFAULT_ACCOUNT = 2131167096;
    public static int IDS_SETTINGS_CHANGE_DEFAULT_PROFILE = 2131167095;
    public static int IDS_SETTINGS_ACCOUNTS_LABEL = 2131166838;
    public static int IDS_SETTINGS_OBSERVED_ACCOUNTS_LABEL = 2131166839;
    public static int IDS_SETTINGS_OBSERVED_ACCOUNTS_TITLE = 2131166840;
    public static int IDS_SETTINGS_BLOCK_PIN_QUESTION = 2131167108;
    public static int IDS_SETTINGS_WHATS_NEW = 2131167065;
    public static int IDS_SETTINGS_ENTRY_BLOCK_PIN = 2131167110;
    public static int IDS_SETTINGS_ENTRY_CORRESPONDENCE_DATA = 2131167111;
    public static int IDS_SETTINGS_ENTRY_LIMITS = 2131167112;
    public static int IDS_SETTINGS_CHANGE_APPEARANCE_TITLE = 2131167357;
    public static int IDS_SETTINGS_CHANGE_APPEARANCE_RESTART_APP = 2131167366;
    /**
     * This message and the demo message on line 76 are separate fields with different values, so
     * each screen uses the one it names.
     */
    public static int IDS_SETTINGS_CHANGE_APPEARANCE_NOT_SUPPORTED_IN_DEMO = 2131167364;
    /**
     * The theme names keep mixed case, unlike the other fields, and code that refers to them must
     * match that case exactly.
     */
    public static int IDS_SETTINGS_THEME_Blue = 2131167361;
    public static int IDS_SETTINGS_THEME_Green = 2131167360;
    public static int IDS_SETTINGS_THEME_White = 2131167362;
    public static int IDS_SETTINGS_THEME_Colorful = 2131167363;
    public static int IDS_SETTINGS_AVAILABLE_BALLANCE = 2131167069;
    public static int IDS_SETTING_ABOUT_APP = 2131167066;
    public static int IDS_SETTING_APPLICATION = 2131165949;
    public static int IDS_SETTING_APP_FORM_TITLE = 2131165945;
    public static int IDS_SETTING_MAIN_TAB = 2131165948;
    public static int IDS_SETTING_GRID_VIEW = 2131165950;
    public static int IDS_SETTING_APP_START_FROM = 2131165922;
    public static int IDS_SETTING_APP_MAIN_MENU_LAYOUT = 2131165942;
    public static int IDS_SETTING_APP_FAVOURITES_LAYOUT = 2131165924;
    public static int IDS_SETTING_LIST_WHEEL = 2131165933;
    public static int IDS_SETTING_LIST_VIEW = 2131165941;
    public static int IDS_SETTING_FAVR_TAB = 2131165923;
    public static int IDS_SETTING_WHEEL_VIEW = 2131165937;
    public static int IDS_SETTING_CHPWD = 2131165943;
    public static int IDS_SETTING_REPLICATION = 2131165946;
    public static int IDS_SETTING_CHOOSE_ACCOUNT = 2131166177;
    public static int IDS_SETTING_DEACTIVATE_APPLICATION_MSG = 2131165307;
    public static int IDS_SETTING_FORM_TITLE = 2131165929;
    public static int IDS_SETTING_AUTO_LOGIN = 2131166819;
    public static int IDS_SETTING_DEACTIVATE_APPLICATION = 2131165939;
    public static int IDS_SETTING_APN = 2131165940;
    public static int IDS_SETTING_NOT_AVAILABLE_IN_DEMO = 2131167459;
    public static int IDS_SETTING_TUTORIAL = 2131167278;
    public static int IDS_SETTING_AUTHENTICATION_METHOD = 2131167313;
    public static int IDS_SETTING_TRANSACTION_LIMIT = 2131167134;
    public static int IDS_SETTINGS_PUSH_BUTTON_ACCEPT = 2131167235;

    // rate the app
    public static int IDS_STR_AppRateRequestMessage = 2131166543;
    public static int IDS_STR_AppRateRequestRemindMeButton = 2131166544;
    public static int IDS_STR_AppRateRequestSubmitButton = 2131166545;
    public static int IDS_STR_AppRateRequestCancelButton = 2131166546;
    public static int IDS_STR_AppRateRequestTitle = 2131166547;

    // bank info
    public static int IDS_STR_BankInfo = 2131165865;
    public static int IDS_STR_BROKERAGE_HOUSE = 2131166068;
    public static int IDS_STR_BROKERAGE_CUSTOMER_SUPPORT = 2131166062;
    public static int IDS_STR_SME_CUSTOMER_SUPPORT = 2131166061;
    public static int IDS_STR_VIP_CUSTOMER_SUPPORT = 2131166060;
    public static int IDS_STR_WESTERN_UNION_SUPPORT = 2131166063;
    public static int IDS_STR_INDIVIDUAL_CLIENT_SUPPORT = 2131166073;
    public static int IDS_STR_SUPPORT = 2131166067;
    public static int IDS_STR_LocalizationDetailsSubtype = 2131166066;
    public static int IDS_STR_DISCOUNT_POINTS = 2131166079;
    public static int IDS_STR_LocalizationDetailsBrokerageHouse = 2131166065;
    public static int IDS_STR_LocalizationDetailsPhoneNumber = 2131166077;

    /**
     * The yes and no labels are shared by question dialogs across screens. Changing either value
     * changes every dialog that uses it.
     */
    public static int IDS_STR_QUESTION_YES = 2131165997;
    public static int IDS_STR_QUESTION_NO = 2131165998;

    //Transfer list
    public static int IDS_TRANSFERS_LIST_FORM_TITLE = 2131165958;
    /**
     * The blank line after this field only groups the source. The item-label values that follow
     * are not consecutive with it and are not in list order.
     */
    public static int IDS_TRANSFERS_LIST_DEFINED_TRANSFER_ITEM_LABEL = 2131165961;

    public static int IDS_TRANSFERS_LIST_PENDING_TRANSFER_ITEM_LABEL = 2131165960;
    public static int IDS_TRANSFERS_LIST_INTERNAL_TRANSFER_ITEM_LABEL = 2131165962;
    public static int IDS_TRANSFERS_LIST_ONE_OFF_TRANSFER_ITEM_LABEL = 2131165964;
    public static int IDS_TRANSFERS_LIST_ABROAD_ONE_OFF_TRANSFER_ITEM_LABEL = 2131165966;
    public static int IDS_TRANSFERS_LIST_REJECTED_TRANSFER_ITEM_LABEL = 2131165963;
    public static int IDS_TRANSFERS_LIST_QUEUED_TRANSFER_ITEM_LABEL = 2131165965;

    /**
     * These button labels are separate from the item labels above. Queued and rejected transfers
     * each have both an item label and a button label.
     */
    public static int IDS_TRANSFERS_LIST_QUEUED_TRANSFERS_BUTTON = 2131167135;
    public static int IDS_TRANSFERS_LIST_REJECTED_TRANSFERS_BUTTON = 2131167136;

    public static int IDS_STARTSCREEN_MESSAGE = 2131167149;
    public static int IDS_STARTSCREEN_MESSAGE_TITLE = 2131167150;

    public static int IDS_START_MENU_LOGIN = 2131167339;
    public static int IDS_START_MENU_FIND = 2131167342;
    public static int IDS_START_MENU_INFO = 2131167351;
    public static int IDS_START_MENU_NEWS = 2131167352;
    public static int IDS_START_MENU_WINDOW_TITLE = 2131167353;
    public static int IDS_START_MENU_GO_TO_MOBILE_BANKING = 2131167340;
    public static int IDS_START_MENU_MOBILE_SHOPPING = 2131167341;
    public static int IDS_START_MENU_CONTACT = 2131167343;
    public static int IDS_START_MENU_DISCOUNTS = 2131167344;
    public static int IDS_START_MENU_TRAVEL_INSURANCE = 2131167345;
    public static int IDS_START_MENU_SCAN_AND_PAY = 2131167346;
    public static int IDS_START_MENU_BLIK = 2131167347;
    public static int IDS_START_MENU_VIRTUAL_BRANCH = 2131167348;
    public static int IDS_START_MENU_CURRENCIES = 2131167349;
    public static int IDS_START_MENU_NOTIFICATIONS = 2131167350;
    /**
     * Each start-menu list item has a label and a matching info label. When an item is added or
     * removed, both fields of the pair should change together so the list entries stay aligned.
     */
    public static int IDS_START_MENU_LIST_LOGON_ITEM_LABEL = 2131165278;
    public static int IDS_START_MENU_LIST_LOGON_INFO_ITEM_LABEL = 2131165306;
    public static int IDS_START_MENU_LIST_BECOME_CLIENT_ITEM_LABEL = 2131165281;
    public static int IDS_START_MENU_LIST_BECOME_CLIENT_INFO_ITEM_LABEL = 2131165313;
    public static int IDS_START_MENU_LIST_ACTIVATE_ITEM_LABEL = 2131165309;
    public static int IDS_START_MENU_LIST_ACTIVATE_INFO_ITEM_LABEL = 2131165318;
    public static int IDS_START_MENU_LIST_DEMO_ITEM_LABEL = 2131165279;
    public static int IDS_START_MENU_LIST_DEMO_INFO_ITEM_LABEL = 2131165311;
    public static int IDS_START_MENU_LIST_MAP_ITEM_LABEL = 2131165277;
    public static int IDS_START_MENU_LIST_MAP_INFO_ITEM_LABEL = 2131165304;
    public static int IDS_START_MENU_LIST_CONTACT_ITEM_LABEL = 2131165274;
    public static int IDS_START_MENU_LIST_CONTACT_INFO_ITEM_LABEL = 2131165272;
    public static int IDS_START_MENU_LIST_DEMO_MSG = 2131165228;

    public static int IDS_STOCKS_MENU_LIST = 2131166697;
    public static int IDS_STOCKS_MENU_EDIT = 2131166698;
    public static int IDS_STOCKS_MENU_MESSAGES = 2131166699;
    public static int IDS_STOCKS_MESSAGE_DETAILS = 2131166700;
    public static int IDS_STOCKS_MENU_STATS = 2131166701;
    public static int IDS_STOCKS_MENU_INFO = 2131166702;

    public static int IDS_STOCKS_MESSAGES = 2131166678;
    public static int IDS_STOCKS_DATA_DELAY = 2131166652;
    public static int IDS_STOCKS_DATA_ACCESSED = 2131166657;
    public static int IDS_STOCKS_TICK_LABEL = 2131166658;
    /**
     * The tick-label fields are not declared in period order and their values do not ascend with
     * the period. A period selector should list them explicitly.
     */
    public static int IDS_STOCKS_TICK_LABEL_1DAY = 2131166653;
    public static int IDS_STOCKS_TICK_LABEL_1WEEK = 2131166654;
    public static int IDS_STOCKS_TICK_LABEL_1MONTH = 2131166655;
    public static int IDS_STOCKS_TICK_LABEL_3MONTHS = 2131166656;
    public static int IDS_STOCKS_TICK_LABEL_1YEAR = 2131166733;
    public static int IDS_STOCKS_TICK_LABEL_3YEARS = 2131166684;
    public static int IDS_STOCKS_TICK_LABEL_5YEARS = 2131166685;
    public static int IDS_STOCKS_TICK_LABEL_6MONTHS = 2131166716;
    public static int IDS_STOCKS_CHANGE = 2131166708;
    public static int IDS_STOCKS_CHANGE_PERCENTAGE = 2131166709;
    public static int IDS_STOCKS_RATE = 2131166707;
    public static int IDS_STOCKS_ADD_TO_WATCHED = 2131166713;
    public static int IDS_STOCKS_CHARTS_NO_DATA = 2131166717;
    public static int IDS_STOCKS_NAME = 2131166706;
    public static int IDS_STOCKS_CHARTS_MAX = 2131166721;
    public static int IDS_STOCKS_CHARTS_OPEN = 2131166718;
    public static int IDS_STOCKS_CHARTS_CLOSE = 2131166719;
    public static int IDS_STOCKS_MESSAGE_LINK_PREFIX = 2131166746;
    public static int IDS_STOCKS_STATS_NO_CHANGES = 2131166675;
    public static int IDS_STOCKS_STATS_CHANGE_ITEMS_COUNT = 2131166676;
    public static int IDS_STOCKS_STATS_VOLUME = 2131166674;
    public static int IDS_STOCKS_STATS_LEADERS = 2131166672;
    public static int IDS_STOCKS_STATS_LAGGERS = 2131166673;
    public static int IDS_STOCKS_STATS_CATEGORIES = 2131166677;
    public static int IDS_STOCKS_WATCHED_ADD = 2131166671;
    public static int IDS_STOCKS_EDIT_SAVE = 2131166670;
    public static int IDS_STOCKS_EDIT_FILTER = 2131166667;
    public static int IDS_STOCKS_EDIT_SELECTED = 2131166668;
    public static int IDS_STOCKS_EDIT_ALL = 2131166669;
    public static int IDS_STOCKS_CHARTS_MIN = 2131166720;
    /**
     * The thousand, million and billion abbreviations have consecutive values in that order. A
     * volume formatter should still pick each one by field, not by offset.
     */
    public static int IDS_STOCKS_VOLUME_THOUSAND_ABBREVIATION = 2131166649;
    public static int IDS_STOCKS_VOLUME_MILLION_ABBREVIATION = 2131166650;
    public static int IDS_STOCKS_VOLUME_BILLION_ABBREVIATION = 2131166651;
    public static int IDS_STOCKS_LAST_TRADE = 2131166662;
    public static int IDS_STOCKS_CHARTS_VOL = 2131166722;
    public static int IDS_STOCKS_CHARTS_RATE = 2131166723;
    public static int IDS_STOCKS_WATCHED_INSTRUMENT_TKO = 2131166692;
    public static int IDS_STOCK_PKT = 2131166693;
    public static int IDS_STOCKS_WATCHED_INSTRUMENT_CLOSED = 2131166694;
    public static int IDS_STOCKS_OBSERVED_INSTRUMENTS_EMPTY_LIST = 2131166695;
    /**
     * The "50" in this name is part of the identifier only. This class does not enforce any limit.
     */
    public static int IDS_STOCKS_EDIT_MORE_THAN_50 = 2131166689;
    public static int IDS_STOCKS_DETAILS_MAX = 2131166659;
    public static int IDS_STOCKS_DETAILS_MIN = 2131166660;
    public static int IDS_STOCKS_DETAILS_OPEN = 2131166663;
    public static int IDS_STOCKS_DETAILS_CHANGE = 2131166664;
    public static int IDS_STOCKS_DETAILS_CHANGE_PERCENT = 2131166665;
    public static int IDS_STOCKS_DETAILS_VOLUME = 2131166661;
    public static int IDS_STOCKS_SELECTED_GROUP_EMPTY_LIST = 2131166732;
    public static int IDS_STOCK_MESSAGE_EMAIL_FOOTER = 2131166739;
    public static int IDS_STOCK_EDIT_WINDOW_TITLE = 2131166690;
    public static int IDS_STOCK_OBSERVED_INSTRUMENTS_WINDOWS_TITLE = 2131166691;
    public static int IDS_STOCK_FILTER_WINDOW_TITLE = 2131166704;
    public static int IDS_STOCK_STATS_WINDOW_TITLE = 2131166703;
    public static int IDS_STOCK_INSTRUMENT_DETAILS_WINDOW_TITLE = 2131166705;
    public static int IDS_STOCK_OBSERVED_INSTRUMENTS_ADD_INSTRUMENTS = 2131166696;
    public static int IDS_STOCK_OBSERVED_INSTRUMENTS_ADD_RESOURCES = 2131166734;
    public static int IDS_STOCK_STATS_TITLE_LEADERS = 2131166710;
    public static int IDS_STOCK_STATS_TITLE_LAGGERS = 2131166711;
    public static int IDS_STOCK_STATS_TITLE_VOLUME = 2131166712;
    public static int IDS_STOCK_EDIT_CANCEL_QUESTION = 2131166726;
    public static int IDS_STOCK_NO_EDIT_OFFLINE = 2131166727;
    public static int IDS_STOCK_EMPTY_INSTR_LIST_ADD_NEW = 2131166715;
    public static int IDS_STOCKS_NO_DATA = 2131166728;

    public static int IDS_STANDALONE_SEARCH_RESULT_EMPTY_LIST_TEXT = 2131167398;

    public static int IDS_TELL_FRIEND = 2131165986;
    /**
     * Tell-a-friend has two fields with different values, one general and one for settings. A
     * settings screen should use the settings field.
     */
    public static int IDS_SETTINGS_TELL_FRIEND = 2131167067;
    public static int IDS_TO_DO = 2131165875;

    public static int IDS_SETTINGS_NOTIFICATIONS = 2131166811;
    public static int IDS_SETTINGS_REGISTRATION = 2131166806;
    public static int IDS_SETTINGS_PROFILE_DETAILS = 2131166803;
    public static int IDS_SETTINGS_PUSH = 2131166934;
    public static int IDS_SETTINGS_LOGIN_SETTINGS = 2131167519;

    public static int IDS_TOPUP_HISTORY_WINDOW_TITLE = 2131167122;
    public static int IDS_TOOLTIP_ITEM_CAN_NOT_BE_CLEARED = 2131166024;
    public static int IDS_SKYPE_NOT_FOUND = 2131166768;

    public static int IDS_SET_DO_NOT_LOGON_AUTOMATICALLY = 2131167460;

    /**
     * The three summary fields have consecutive values. This one reports an incorrect code length,
     * but the required length is not defined here.
     */
    public static int IDS_SUMMARY_INCORRECT_CODE_LENGTH = 2131165421;
    public static int IDS_SUMMARY_CHECKBOX_NOT_SELECTED = 2131165422;
    public static int IDS_SUMMARY_TITLE = 2131165423;

    public static int IDS_SUMMARY_ORDER_TITLE = 2131166880;

    public static int IDS_SUMMARY_TRANSACTION_PROGRESSBAR_TIME = 2131167240;

    public static int IDS_TO_AUTHORIZATION_MORE_ACTIONS_BUTTON = 2131167207;


    public static int IDS_TRANSACTIONS_HISTORY_FILTER_MENU_LABEL = 2131165375;
    public static int IDS_TRANSACTIONS_HISTORY_FILTER_HINT = 2131167551;
    public static int IDS_TRANSACTIONS_HISTORY_EMPTY_LIST = 2131165374;
    public static int IDS_TRANSACTIONS_HISTORY_FORM_TITLE = 2131165376;
    public static int IDS_TRANSACTIONS_HISTORY_TRANSACTION_DESCRIPTION = 2131166821;
    public static int IDS_TRANSACTIONS_HISTORY_TRANSACTION_REFERENCES = 2131166822;
    public static int IDS_TRANSACTIONS_HISTORY_TRANSACTION_CODE = 2131166836;
    public static int IDS_TRANSACTIONS_HISTORY_OPERATIONS_FORM_TITLE = 2131166791;
    public static int IDS_TRANSACTION_DETAILS_FORM_TITLE = 2131165372;
    public static int IDS_TRANSACTION_DETAILS_EMPTY_FORM = 2131165371;

    public static int IDS_TRANSACTIONS_HISTORY_OPTION_UNAVAILABLE_CAPABILITY = 2131165373;

    public static int IDS_TRANSFER_ADD_TO_FAVORITE = 2131167592;
    public static int IDS_TRANSFER_NO_DESTINATION_ACCOUNT = 2131166010;
    public static int IDS_TRANSFER_DESTINATION_ACCOUNT_DROP_ZONE = 2131167510;

    public static int IDS_TRANSFER_DEFAULT_NAME = 2131165475;
    public static int IDS_TRANSFER_BUTTON_CANCEL = 2131167593;
    public static int IDS_TRANSFER_BUTTON_NEXT = 2131167594;
    public static int IDS_TRANSFER_REGISTRATION_REQUIRED_MSG = 2131167573;
    public static int IDS_TRANSFER_REGISTRATION_REQUIRED_MSG_BUTTON_LABEL = 2131167574;
    public static int IDS_TRANSFER_EMPTY_RECIPIENT_LIST = 2131167580;
    public static int IDS_TRANSFER_DRAG_RECIPIENT_HERE = 2131167584;
    /**
     * The two recipient-entry fields have consecutive values, data first and QR code second.
     */
    public static int IDS_TRANSFER_ENTER_RECIPIENT_DATA = 2131167586;
    public static int IDS_TRANSFER_ENTER_QR_CODE = 2131167587;

}
