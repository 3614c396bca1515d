package app.resources;

// Resource IDs of UI strings for loan, login, logon, loyalty, map and message screens.
public final class StringIds
{
	/**
	 * Label for button calculating route.
	 */
	public static int IDS_LocalizationDetailsCalcRoute = 2131166094;
	/**
	 * Label for button showing route.
	 */
	public static int IDS_LocalizationDetailsShowRoute = 2131166070;
	/**
	 * Because these fields are not final, they are not compile-time constants. A switch case label
	 * cannot use them, and any code may reassign them at runtime, so read the value at the point
	 * of use rather than caching it early.
	 */
	public static int IDS_LocalizationDetailsDiscountPoint = 2131166078;
	public static int IDS_LocalizationDetailsGoToMap = 2131166071;
	public static int IDS_MAIN_VIEW_MSG_MENU_NO_CLICK = 2131165989;
	public static int IDS_MAIN_VIEW_PROFILES_MENU_LABEL = 2131165982;
	/**
	 * Menu label. Go to get help screen.
	 */
	public static int IDS_MAIN_VIEW_HELP_MENU_LABEL = 2131165983;
	/**
	 * Menu label. Go to application info screen.
	 */
	public static int IDS_MAIN_VIEW_ABOUT_MENU_LABEL = 2131165984;
	/**
	 * Menu label. Go to change appearance screen.
	 */
	public static int IDS_MAIN_VIEW_CHANGE_APPEARANCE_MENU_LABEL = 2131167358;
	public static int IDS_MAIN_VIEW_WHATS_NEW_MENU_LABEL = 2131165987;
	/**
	 * Menu label. Go to recommend application to a friend screen.
	 */
	public static int IDS_MAIN_VIEW_TELL_FRIEND_MENU_LABEL = 2131165992;
	/**
	 * This has a different value from IDS_MAIN_VIEW_ABOUT_MENU_LABEL (2131165866 against
	 * 2131165984), so the two are separate strings even though both relate to application info.
	 */
	public static int IDS_MAIN_VIEW_APP_INFO = 2131165866;
	public static int IDS_LOYALTY_PROGRAM_FORM_TITLE = 2131165768;
	/**
	 * The second part has the lower ID (2131165762) and the first part the higher (2131165764).
	 * The order in which the two parts are shown does not follow ID order.
	 */
	public static int IDS_LOYALTY_PROGRAM_CARD_LIST_SECONDLINE_2PART = 2131165762;
	public static int IDS_LOYALTY_PROGRAM_CARD_LIST_SECONDLINE_1PART = 2131165764;
	public static int IDS_LOYALTY_PROGRAM_CARD_DETAILS = 2131165765;
	public static int IDS_LOYALTY_PROGRAM_CARD_RESTRICTION_LOST = 2131165766;
	public static int IDS_MAIN_VIEW_EXIT_MENU_LABEL = 2131165993;
	/**
	 * The name is used exactly as spelled. It is distinct from IDS_MESSAGE_LIST_DELETE_QUESTION,
	 * which holds the confirmation text, not the menu entry.
	 */
	public static int IDS_MESSAGE_LIST_MENUT_DELETE = 2131167140;
	public static int IDS_MESSAGE_LIST_DELETE_QUESTION = 2131167151;
	public static int IDS_MESSAGE_OK = 2131165999;
	public static int IDS_MSG_Question = 2131166000;
	/**
	 * The two inactivity messages are far apart: 2131166001 here and 2131166026 for
	 * IDS_MSG_INACTIVITY1. Neither can be reached from the other by adding a fixed offset.
	 */
	public static int IDS_MSG_INACTIVITY2 = 2131166001;
	public static int IDS_LOGIN_label = 2131165317;
	public static int IDS_LOGON_OK_MENU_LABEL = 2131165316;
	public static int IDS_LOGON_MSG_QUERY_REACTIVATE = 2131165314;
	public static int IDS_LOGIN_BUTTON_LABEL = 2131165319;
	public static int IDS_LOGON_START_DEMO_FREE_PASSWORD = 2131165225;
	public static int IDS_LOGON_DEMO_ITEM_LABEL = 2131165226;
	public static int IDS_LOGON_ENTER_PASSWORD = 2131165271;
	// label for password input field on login screen
	public static int IDS_LOGON_PASSWORD_ITEM_LABEL = 2131165270;
	/**
	 * This is separate from IDS_LOGIN_PASSWORD_NOT_EMPTY (2131167109). Changing one empty-password
	 * text leaves the other untouched.
	 */
	public static int IDS_LOGON_PASSWORD_ITEM_EMPTY = 2131165299;
	public static int IDS_LOGON_REACTIVATE_ITEM_LABEL = 2131165305;
	public static int IDS_LOGON_MESSAGE_DISCLAIMER = 2131166724;
	public static int IDS_LOGON_ENTER_TO_DEMO = 2131165729;
	public static int IDS_LOGON_ENTER_TO_REACTIVATE = 2131165282;
	/**
	 * Button label. Proceed to next step.
	 */
	public static int IDS_LOGIN_BTN_NEXT = 2131165276;
	/**
	 * Password. Label on login screen.
	 */
	public static int IDS_LOGIN_PASSWORD = 2131165275;
	public static int IDS_LOGIN_TOKEN_LABEL = 2131166809;
	public static int IDS_LOGIN_FORGOT_PASSWORD = 2131167084;
	public static int IDS_LOGIN_ENTER_PASSWORD = 2131167085;
	public static int IDS_LOGIN_PASSWORD_TOO_SHORT = 2131165280;
	/**
	 * Label of mobile token module.
	 */
	public static int IDS_LOGIN_TOKEN_BUTTON_LABEL = 2131166807;
	public static int IDS_LOGIN_SWIPE_BUTTON_LABEL = 2131166808;
	public static int IDS_LOGIN_HELP = 2131167133;
	/**
	 * IDS_LOGIN_PASSWORD (2131165275), IDS_LOGON_PASSWORD_ITEM_LABEL (2131165270) and this field
	 * are three distinct IDs. Editing one password label does not change the others.
	 */
	public static int IDS_LOGIN_PASSWORD_LABEL = 2131167521;
	public static int IDS_LOGIN_TEMP_PASS_PHONE_NUMBER = 2131167164;
	public static int IDS_LOGIN_TEMP_PASS_MESSAGE = 2131167165;
	public static int IDS_LOGIN_TEMP_PASS_CALL = 2131167166;
	public static int IDS_LOGOUT_QUESTION = 2131165331;
	public static int IDS_LOGIN_HINT = 2131167114;
	public static int IDS_MENU_HELP_LABEL = 2131165881;
	public static int IDS_MSG_AMOUNT_NO_POSITIVE = 2131165880;
	public static int IDS_MSG_CREDITS_WRONG_DATE_TOO_LATE = 2131165921;
	public static int IDS_MSG_CREDITS_WRONG_DATE_TOO_EARLY = 2131165917;
	public static int IDS_MSG_INACTIVITY1 = 2131166026;
	/**
	 * Label is displayed when there is no APN on the device.
	 */
	public static int IDS_MSG_NO_APN = 2131166022;
	public static int IDS_MSG_FIRST_APN_SELECTION = 2131166021;
	public static int IDS_MAPS_MAP_LAYERS = 2131166044;
	public static int IDS_LOGIN_WINDOW_TITLE = 2131167190;
	public static int IDS_LOGIN_BTN_ALL = 2131167599;
	public static int IDS_LOGIN_BTN_EDITABLE = 2131167600;
	public static int IDS_NEW_DEPOSIT_HINT = 2131167581;
	public static int IDS_LOAN_USED_AMOUNT = 2131167211;
	public static int IDS_LOCAL_TRNS_EDIT_SaveTransfer = 2131165473;
	public static int IDS_LOCAL_TRNS_EDIT_TransferName = 2131165474;
	public static int IDS_LOCAL_TRNS_EDIT_AuthTransfer = 2131165477;
	public static int IDS_MAIN_VIEW_MAIN_GOTO_FAVR_LIST_MENU_LABEL = 2131165968;
	public static int IDS_MAINVIEW_FAVR_TAB = 2131165969;
	public static int IDS_MAIN_VIEW_FAVR_GOTO_MAIN_MENU_MENU_LABEL = 2131166099;
	public static int IDS_MAIN_VIEW_FAV_ENTRY_MENU_LABEL = 2131166097;
	public static int IDS_MAIN_VIEW_MSG_FAV_DELETE_ALL_QUERY = 2131166100;
	public static int IDS_MAIN_VIEW_FAV_DELETE_MENU_LABEL = 2131166108;
	public static int IDS_MAIN_VIEW_FAV_MOVE_MENU_LABEL = 2131166098;
	public static int IDS_MAIN_VIEW_FAV_DELETE_ALL_MENU_LABEL = 2131166107;
	public static int IDS_MAIN_VIEW_FAV_EDIT_MENU_LABEL = 2131166104;
	public static int IDS_MAPS_CHECK_WHAT_TO_LOOK_FOR = 2131166095;
	public static int IDS_MAIN_VIEW_FAVR_EMPTY_LIST = 2131166106;
	public static int IDS_MAIN_VIEW_DEMO_EXIT_MSG = 2131165251;
	public static int IDS_MAIN_VIEW_CHOOSE_LANGUAGE_MENU_LABEL = 2131167450;
	public static int IDS_MESSAGE_LIST_NEW_MESSAGE = 2131167457;
	public static int IDS_MESSAGE_LIST_FORM_TITLE = 2131165781;
	public static int IDS_MESSAGE_LIST_MSG_EMPTY_LIST = 2131165780;
	public static int IDS_MESSAGE_VIEW_TITLE = 2131165779;
	public static int IDS_MESSAGE_VIEW_DATE = 2131166749;
	public static int IDS_MESSAGE_VIEW_FROM = 2131166748;
	public static int IDS_MESSAGE_EMPTY_LIST_TEXT = 2131167023;
	public static int IDS_MESSAGE_LIST_MENU_DETAILS = 2131167139;
	/**
	 * The plain menu and the context menu use different IDs for details (2131167139 against
	 * 2131167221). Keep them apart when renaming either entry.
	 */
	public static int IDS_MESSAGE_LIST_CONTEXT_MENU_DETAILS = 2131167221;
	public static int IDS_MESSAGE_DETAILS_WINDOW_TITLE = 2131167022;
	public static int IDS_LOGIN_PIN_MOBILE_LABEL = 2131167520;
	public static int IDS_LOGIN_METHOD_MOBILEID = 2131167452;
	public static int IDS_LOGIN_METHOD_PASSWORD = 2131167453;
	public static int IDS_LOGIN_CODE_NUMBER = 2131167454;
	public static int IDS_LOGOUT = 2131166793;
	public static int IDS_LOYALTY_PROGRAM_CARD_MENU_LABEL = 2131165756;
	public static int IDS_LOYALTY_PROGRAM_CARD_STATUS = 2131165770;
	public static int IDS_LOYALTY_PROGRAM_CARD_RESTRICTION = 2131165771;
	public static int IDS_LOYALTY_PROGRAM_CARD_RESTRICTION_STOLEN = 2131165769;
	public static int IDS_LOYALTY_PROGRAM_CARD_ACTIVATE_MENU_LABEL = 2131165763;
	public static int IDS_LOYALTY_PROGRAM_CARD_REPAYMENT_MENU_LABEL = 2131165772;
	public static int IDS_LOYALTY_PROGRAM_CARD_LIMIT_MENU_LABEL = 2131165775;
	public static int IDS_LOYALTY_PROGRAM_BLOCKED_TRANSACTION_MENU_LABEL = 2131165776;
	/**
	 * Label for "rejected transactions" loyalty's program menu item
	 */
	public static int IDS_LOYALTY_PROGRAM_REJECTED_TRANSACTION_MENU_LABEL = 2131165761;
	public static int IDS_LOYALTY_PROGRAM_HISTORY_MENU_LABEL = 2131165757;
	public static int IDS_LOYALTY_PROGRAM_HISTORY_UNAVAILABLE = 2131165767;
	public static int IDS_LOYALTY_PROGRAM_TRANSFER_MENU_LABEL = 2131165758;
	public static int IDS_LOYALTY_PROGRAM_LOCAL_TRANSFER_MENU_LABEL = 2131165759;
	public static int IDS_LOYALTY_PROGRAM_ABROAD_TRANSFER_MENU_LABEL = 2131165760;
	public static int IDS_LOYALTY_PROGRAM_INTERNAL_TRANSFER_MENU_LABEL = 2131165773;
	public static int IDS_LOYALTY_PROGRAM_ACTIVATION_UNAVAILABLE = 2131165774;
	public static int IDS_MAP_WWW_NO_MOBILE_VERSION = 2131166769;
	public static int IDS_MAP_ROUTE_NOT_FOUND = 2131166770;
	public static int IDS_MAP_HIDE_ROUTE = 2131166738;
	public static int IDS_MAP_FIND_ME = 2131166771;
	public static int IDS_MAP_ACTIONBAR_FIND = 2131166772;
	public static int IDS_NEW_DEPOSIT_CANCEL_CONFIRM = 2131165674;
	public static int IDS_NEW_DEPOSIT_FORM_TITLE = 2131165655;
	public static int IDS_NEAREST_OBJECTS_LIST = 2131166059;
	public static int IDS_MAPS_TITLE = 2131166045;
	public static int IDS_MAP_ACTIONBAR_FIND_ADDRESS = 2131166773;
	public static int IDS_NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL = 2131165664;
	public static int IDS_NEW_DEPOSIT_ACCOUNT_LIST_TITLE = 2131165676;
	public static int IDS_NEW_DEPOSIT_ACCOUNT_SELECT = 2131165678;
	public static int IDS_NEW_DEPOSIT_DEPOSIT_INFO = 2131165677;
	public static int IDS_LOAN_TYPE = 2131167197;
	public static int IDS_NEWDEPOSIT_FORM_FROM = 2131165659;
	public static int IDS_NEW_DEPOSIT_CAPABILITY = 2131165620;
	public static int IDS_LOAN_SCHEDULE = 2131167436;
	/**
	 * This field and the four NET_BALANCE list labels below are spread across 2131166156 to
	 * 2131166160, with the title at 2131166157 in the middle. The labels do not form a block that
	 * starts at the title.
	 */
	public static int IDS_NET_BALANCE_LIST_FORM_TITLE = 2131166157;
	public static int IDS_LOAN_SCHEDULE_LIST_HEADER_DATE = 2131167422;
	public static int IDS_LOAN_SCHEDULE_LIST_HEADER_TOTAL_PAYMENT = 2131167423;
	public static int IDS_LOAN_SCHEDULE_LIST_HEADER_BALANCE = 2131167424;
	public static int IDS_LOAN_SCHEDULE_LIST_HEADER_INTEREST = 2131167425;
	public static int IDS_LOAN_SCHEDULE_LIST_HEADER_PRINCIPAL_BALANCE = 2131167426;
	public static int IDS_LOAN_SCHEDULE_SUMMARY_BALANCE = 2131167427;
	public static int IDS_NET_BALANCE_LIST_AVAILABLE_BALANCE_LIST_LABEL = 2131166156;
	public static int IDS_NET_BALANCE_LIST_NET_BALANCE_LIST_LABEL = 2131166158;
	public static int IDS_NET_BALANCE_LIST_ACCOUNTANT_BALANCE_LIST_LABEL = 2131166159;
	public static int IDS_NET_BALANCE_LIST_BALANCE_LIST_LABEL = 2131166160;
	public static int IDS_MESSAGE_LIST_MENU_REPLY = 2131167152;
	public static int IDS_LOGOUT_FROM_DEMO = 2131167120;
	public static int IDS_MAPS_OBJECT_DETAILS_WINDOW_TITLE = 2131167206;
	/**
	 * Title on messagelist window.
	 */
	public static int IDS_MESSAGE_LIST_TITLE = 2131167021;
	public static int IDS_MARGIN_HISTORY_TITLE = 2131166947;
	public static int IDS_MAPS_CHOOSE_LOCATION_LABEL = 2131166052;
	public static int IDS_MAPS_OBJECT_DETAILS_ADDRESS = 2131166053;
	public static int IDS_MAPS_DETAILS = 2131166051;
	public static int IDS_MAPS_ERROR_HAS_OCCURRED = 2131166072;
	public static int IDS_MAPS_TRAFFIC = 2131166043;
	/**
	 * This is a different ID from IDS_MAP_LAYER_TYPE_SATELITE (2131166736), so there are two
	 * independent satellite strings.
	 */
	public static int IDS_MAPS_SATELLITE = 2131166042;
	public static int IDS_MAPS_OBJECT_DETAILS_SHOW_MAP = 2131166056;
	public static int IDS_MAPS_SHOW_MAP = 2131166058;
	public static int IDS_MAPS_OBJECT_DETAILS_TWENTY_FOUR_HOURS = 2131166039;
	public static int IDS_MAPS_CHECK_WHAT_ARE_YOU_LOOKING_FOR = 2131166029;
	/**
	 * This is a different ID from IDS_MAPS_ERROR_GEOCODING (2131166057). Both geocoding errors
	 * exist side by side, so pick the one whose text fits the screen.
	 */
	public static int IDS_MAPS_ERROR_WHILE_GEOCODING = 2131166033;
	public static int IDS_MAPS_NEAR_ABOVE_ADDRESS = 2131166030;
	public static int IDS_MAPS_OBJECT_LIST_TITLE = 2131166032;
	public static int IDS_MAPS_NO_COMMISSION_CASH_MACHINES_LABEL = 2131166055;
	public static int IDS_MAP_EXTRA_INFO = 2131166076;
	/**
	 * The name is used exactly as spelled. It is not a duplicate of IDS_MAPS_UNKNOWN_ERROR: its
	 * value is 2131166046, against 2131166040 for that field. Merging the two would change which
	 * text some screens show.
	 */
	public static int IDS_MAPS_UNKOWN_ERROR = 2131166046;
	public static int IDS_MAPS_FILTER = 2131166084;
	public static int IDS_MAPS_BRANCHES_LABEL = 2131166054;
	public static int IDS_MAPS_ENTER_ADDRESS = 2131166048;
	public static int IDS_MAPS_TURN_ON = 2131166050;
	public static int IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL = 2131166036;
	public static int IDS_MAPS_SHOW_ON_MAP = 2131166741;
	public static int IDS_MAPS_CASH_MACHINES_LABEL = 2131166075;
	public static int IDS_MAPS_UNKNOWN_ERROR = 2131166040;
	public static int IDS_MAPS_ERROR_GEOCODING = 2131166057;
	public static int IDS_MAPS_NOT_SUPPORTED = 2131166081;
	public static int IDS_MAPS_FILTER_SELECTED_EMPTY_LIST_CATEGORIES = 2131166731;
	public static int IDS_MAPS_FILTER_CATEGORIES = 2131166730;
	public static int IDS_MAPS_FILTER_CONFIRM = 2131166729;
	/**
	 * The three layer-type IDs are consecutive, running from standard 2131166735 through
	 * 2131166736 to hybrid 2131166737. Nothing else here depends on that, so refer to each field
	 * by name rather than by offset.
	 */
	public static int IDS_MAP_LAYER_TYPE_HYBRID = 2131166737;
	public static int IDS_MAP_LAYER_TYPE_SATELITE = 2131166736;
	public static int IDS_MAP_LAYER_TYPE_STANDARD = 2131166735;
	public static int IDS_MAPS_LOCALISATION_DISABLED = 2131166047;
	public static int IDS_MAPS_DISTANCE_LABEL = 2131166031;
	public static int IDS_MAPS_FILTER_SERVICES = 2131166740;
	public static int IDS_MAPS_FIND_ON_MAP = 2131166074;
	/**
	 * The weekday IDs are not in calendar order. Wednesday (2131166087) is lower than Monday
	 * (2131166089), and Friday (2131166093) is higher than Sunday (2131166092). A day's label
	 * cannot be computed as Monday plus a day index, so map each day to its own field.
	 */
	public static int IDS_MAPS_OBJECT_DETAILS_MONDAY = 2131166089;
	public static int IDS_MAPS_OBJECT_DETAILS_TUESDAY = 2131166090;
	public static int IDS_MAPS_OBJECT_DETAILS_WEDNESDAY = 2131166087;
	public static int IDS_MAPS_OBJECT_DETAILS_THURSDAY = 2131166088;
	public static int IDS_MAPS_OBJECT_DETAILS_FRIDAY = 2131166093;
	public static int IDS_MAPS_OBJECT_DETAILS_SATURDAY = 2131166091;
	public static int IDS_MAPS_OBJECT_DETAILS_SUNDAY = 2131166092;
	public static int IDS_MAPS_OBJECT_DETAILS_OPENING_HOURS = 2131166096;
	/**
	 * The three month forms (2131167043, 2131167044, 2131167045) are separate strings. The caller
	 * chooses one by count, with the middle form covering counts below five, as the name says.
	 */
	public static int IDS_MONTH = 2131167043;
	public static int IDS_MONTHS_LESS_THAN_FIVE = 2131167044;
	public static int IDS_MONTHS = 2131167045;
	public static int IDS_MAPS_NO_INTERNET_CONNECTION = 2131166083;
	public static int IDS_MAPS_OPERATION_REQUIRE_INTERNET_CONNECTION = 2131166082;
	public static int IDS_MAPS_COMPLETE_ADDRESS_FIELD = 2131166080;
	/**
	 * This is the unit label for distances. It is separate from the distance format in
	 * IDS_MAPS_OBJECT_DETAILS_DISTANCE_FORMAT and from the label fields.
	 */
	public static int IDS_MAP_KM = 2131167544;
	public static int IDS_MAPS_FOUND_OBJECT_ADDRESS = 2131167466;
	public static int IDS_MAPS_FOUND_OBJECT_TITLE = 2131167465;
	public static int IDS_MAP_DETAILS_LABEL = 2131167471;
	/**
	 * The install and update messages for Play Services are distinct IDs (2131167185 and
	 * 2131167186). Show the one that matches the state found on the device.
	 */
	public static int IDS_MAPS_NEED_TO_INSTALL_PLAY_SERVICES = 2131167185;
	public static int IDS_LOGIN_PASSWORD_NOT_EMPTY = 2131167109;
	public static int IDS_MAINVIEW_MAIN_TAB = 2131165973;
	public static int IDS_MAIN_MENU_LABEL_DISCLAIMER = 2131167375;
	public static int IDS_MAIN_VIEW_MSG_FAV_DELETE_ENTRY_QUERY = 2131166101;
	public static int IDS_MAIN_VIEW_SECURITY_INFO_MENU_LABEL = 2131167189;
	public static int IDS_MAPS_ADDRESS_NOT_FOUND = 2131166034;
	public static int IDS_MAPS_BRANCH_DETAILS_TITLE = 2131166064;
	public static int IDS_MAPS_CASH_MACHINE_DETAILS_TITLE = 2131166041;
	public static int IDS_MAPS_FIND_POSITION_IMPOSIBLE = 2131166049;
	public static int IDS_MAPS_FOUND_POINTS_TITLE = 2131166069;
	public static int IDS_MAPS_NEAREST_ME = 2131166085;
	public static int IDS_MAPS_NEED_TO_UPDATE_PLAY_SERVICES = 2131167186;
	public static int IDS_MAPS_OBJECT_DETAILS_BASE_INFO_LABEL = 2131166037;
	public static int IDS_MAPS_OBJECT_DETAILS_CLOSE = 2131166086;
	public static int IDS_MAPS_OBJECT_DETAILS_DISTANCE_FORMAT = 2131166035;
	public static int IDS_MAPS_OBJECT_DETAILS_NAME_LABEL = 2131166038;
	/**
	 * These detail-window actions are separate from IDS_MAPS_OBJECT_DETAILS_SHOW_MAP and
	 * IDS_LocalizationDetailsShowRoute, so each screen's wording can change on its own.
	 */
	public static int IDS_MAPS_OBJECT_DETAIL_WINDOW_SHOW_ON_MAP = 2131167242;
	public static int IDS_MAPS_OBJECT_DETAIL_WINDOW_SHOW_ROUTE = 2131167241;
	public static int IDS_MAPS_THERE_IS_NO_STARTING_POINT = 2131167255;
	/**
	 * This is a separate ID from IDS_MAP_HIDE_ROUTE (2131166738). The action bar and the other
	 * hide-route control carry their own texts.
	 */
	public static int IDS_MAP_ACTIONBAR_HIDE_ROUTE = 2131166774;
	public static int IDS_MAP_AUGUMENTED_REALITY = 2131167056;
	public static int IDS_MAP_SEARCH_LABEL = 2131167470;
	public static int IDS_MAP_SERVER_SETTING_UNAVAILABLE = 2131167176;
	public static int IDS_MORE_ACTIONS_BUTTON = 2131167214;
	public static int IDS_MSG_ACCOUNT_THE_SAME_ACCOUNT = 2131166011;
	public static int IDS_MSG_DATE_AFTER_TRANSFER_DELAY = 2131166014;
	public static int IDS_MSG_DATE_BEFORE_ACTUAL_DATE = 2131166015;
	public static int IDS_MSG_WRONG_ACCOUNT_NUMBER = 2131166013;
	public static int IDS_MSG_WRONG_DATE_RANGE = 2131166198;
	public static int IDS_NEWDEPOSIT_FORM_TO = 2131165658;
	public static int IDS_NEW_DEPOSIT_CREATE_DEPOSIT_MENU_LABEL = 2131165667;
	public static int IDS_NEW_DEPOSIT_INTEREST_ACCOUNT_OPTION_LABEL = 2131165669;
}
