package app.resources;

// Resource IDs of string resources, mostly for the portfolio, prepaid card, queued and rejected
// transfer, exchange rate, registration, QR code and push notification screens, plus unit prefixes.
public final class StringIds {

    // Portfolio functions
    public static int IDS_PORTFOLIO_DETAILS_CC_MENU_LABEL = 2131166290;
    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * be used as switch case labels, and they are read at each use rather than inlined into
     * callers. Any code can reassign them, and every later lookup would then resolve a different
     * string.
     */
    public static int IDS_PORTFOLIO_HISTORY_MENU_LABEL = 2131166299;
    public static int IDS_PORTFOLIO_DYNAMIC_MENU_INFO_MENU_LABEL = 2131166298;

    /**
     * IDs within one group are neither sequential nor in declaration order. Here 2131166294 comes
     * before 2131166296 and 2131166295. Look an ID up by its field name rather than by adding an
     * offset to a neighbouring field.
     */
    public static int IDS_PORTFOLIO_CC_HISTORY_UNAVAILABLE = 2131166294;
    public static int IDS_PORTFOLIO_DEPOSIT_DETAILS_MENU_LABEL = 2131166296;
    public static int IDS_PORTFOLIO_DEPOSIT_HISTORY_UNAVAILABLE = 2131166295;

    /**
     * Each value must equal the ID the resource table assigns to the matching string. If the two
     * drift apart, the lookup returns some other text or fails, and nothing in this class checks
     * that.
     */
    public static int IDS_PORTFOLIO_TITLE = 2131166326;

    public static int IDS_PORTFOLIO_HISTORY_CC_MENU_LABEL = 2131166291;
    public static int IDS_PORTFOLIO_LOCAL_CC_TRANSFER_MENU_LABEL = 2131166292;
    public static int IDS_PORTFOLIO_LOCAL_ACC_TRANSFER_MENU_LABEL = 2131166300;
    public static int IDS_PORTFOLIO_TRANSFER_MENU_LABEL = 2131166304;
    public static int IDS_PORTFOLIO_SECONDLINE_ITEM_LABEL = 2131166303;
    public static int IDS_PORTFOLIO_CC_TRANSFER_MENU_LABEL = 2131166322;
    public static int IDS_PORTFOLIO_CC_ABROAD_TRANSFER_MENU_LABEL = 2131166305;
    public static int IDS_PORTFOLIO_DEBIT_CARDS_MENU_LABEL = 2131166319;
    public static int IDS_PORTFOLIO_SEND_ACC_NO_MENU_LABEL = 2131166320;
    public static int IDS_PORTFOLIO_NEW_DEPOSIT_MENU_LABEL = 2131166312;
    public static int IDS_PORTFOLIO_INTERNAL_TRANSFER_ACC_MENU_LABEL = 2131166313;
    public static int IDS_PORTFOLIO_INTERNAL_TRANSFER_CC_MENU_LABEL = 2131166314;
    public static int IDS_PORTFOLIO_DETAILS_ACC_MENU_LABEL = 2131166316;
    public static int IDS_PORTFOLIO_DEPOSIT_MENU_LABEL = 2131166311;
    public static int IDS_PORTFOLIO_DEPOSIT_OFFER_MENU_LABEL = 2131166307;
    public static int IDS_PORTFOLIO_REJECTED_TRANSACTION_MENU_LABEL = 2131166309;

    public static int IDS_PORTFOLIO_CREDIT_MENU_LABEL = 2131166323;
    /**
     * This value jumps from the 21311662xx range of the menu labels to 21311675xx, so one
     * feature's strings can sit far apart. The IDs give no grouping to rely on.
     */
    public static int IDS_PORTFOLIO_EDIT_HINT = 2131167550;
    public static int IDS_PORTFOLIO_EDIT_MIN_MSG = 2131167553;
    public static int IDS_PORTFOLIO_EDIT_MAX_MSG = 2131167554;
    public static int IDS_PORTFOLIO_EDIT_CHANGE_ORDER = 2131167555;
    public static int IDS_PORTFOLIO_CUSTOMIZE = 2131167525;
    public static int IDS_PORTFOLIO_DEPOSIT_HISTORY_MENU_LABEL = 2131166297;
    public static int IDS_PORTFOLIO_DEPOSIT_OP_DET_UNAVAILABLE = 2131166324;
    public static int IDS_PORTFOLIO_LIST_EMPTY_LIST = 2131167562;

    // Portfolio summary
    public static int IDS_PORTFOLIO_SUMMARY_BALANCE = 2131167431;
    public static int IDS_PORTFOLIO_SUMMARY_CURRENCY = 2131167428;
    public static int IDS_PORTFOLIO_SUMMARY_LIABILITIES = 2131167430;
    public static int IDS_PORTFOLIO_SUMMARY_SAVINGS = 2131167429;
    public static int IDS_PORTFOLIO_SUMMARY_TITLE = 2131167432;

    public static int IDS_REVOKE_DEPOSIT_LIST = 2131165643;
    public static int IDS_REVOKE_PENDING_OPERATION_DIALOG_TITLE = 2131165959;
    /**
     * The double space before the value has no effect. It is kept only so the line's text matches
     * the other declarations.
     */
    public static int IDS_REVOKE_PENDING_OPERATION_DIALOG_CONTENT =  2131166501;
    public static int IDS_REVOKE_PENDING_OPERATION = 2131166502;

    // Prepaid card
    public static int IDS_PREPAID_CARD_TOP_UP = 2131167499;
    public static int IDS_PREPAID_CARD_HISTORY = 2131167500;
    public static int IDS_PREPAID_CARD_DETAILS = 2131167501;
    public static int IDS_PREPAID_CARD_RESTRICTION = 2131167502;
    public static int IDS_PREPAID_CARD_LIST_AVAILABLE_FUNDS = 2131167503;
    public static int IDS_PREPAID_CARD_EXPIRY_DATE = 2131167504;
    public static int IDS_PREPAID_CARD_LIST_WINDOW_TITLE = 2131167505;

    // Queued transfers list and details
    public static int IDS_QUEUED_TRANSFERS_LIST_EMPTY_LIST = 2131165450;
    public static int IDS_QUEUED_TRANSFERS_LIST_EDIT_MENU_LABEL = 2131165454;
    public static int IDS_QUEUED_TRANSFERS_LIST_FORM_TITLE = 2131165458;

    /**
     * This name says TRANSFER while its neighbours say TRANS. Callers must use the spelling
     * exactly as declared.
     */
    public static int IDS_QUEUED_TRANSFER_DETAILS_DELETE_MENU = 2131165455;
    public static int IDS_QUEUED_TRANS_DETAILS_EDIT_MENU_LABEL = 2131165447;
    public static int IDS_QUEUED_TRANS_DETAILS_FORM_TITLE = 2131165449;
    public static int IDS_QUEUED_TRANS_COPY_OPERATION = 2131165460;
    public static int IDS_QUEUED_TRANS_DETAILS_AMOUNT_ITEM_LABEL = 2131165456;
    public static int IDS_QUEUED_TRANS_DETAILS_RECEIVER_ACC_NUM_ITEM_LABEL = 2131165459;
    public static int IDS_QUEUED_TRANS_DETAILS_RECEIVER_ADDRESS_ITEM_LABEL = 2131165448;
    public static int IDS_QUEUED_TRANS_DETAILS_RECEIVER_NAME_ADDRESS_ITEM_LABEL = 2131165452;
    public static int IDS_QUEUED_TRANS_DETAILS_RECEIVER_NAME_ITEM_LABEL = 2131165446;
    public static int IDS_QUEUED_TRANS_DETAILS_TRANSFER_DATE_ITEM_LABEL = 2131165457;
    public static int IDS_QUEUED_TRANS_DETAILS_TRANSFER_SUBJECT_ITEM_LABEL = 2131165451;
    public static int IDS_QUEUED_TRANS_DETAILS_FROM_ACC_ITEM_LABEL = 2131165453;

    // Rejected transfers list and details
    public static int IDS_REJECTED_TRANS_LIST_EMPTY_LIST = 2131165501;
    public static int IDS_REJECTED_TRANS_LIST_RENEW_MENU_LABEL = 2131165498;
    public static int IDS_REJECTED_TRANS_LIST_FORM_TITLE = 2131165504;
    public static int IDS_REJECTED_TRANS_DETAILS_RENEW_MENU_LABEL = 2131165505;
    public static int IDS_REJECTED_TRANS_DETAILS_AMOUNT_ITEM_LABEL = 2131165506;
    public static int IDS_REJECTED_TRANS_DETAILS_FROM_ACC_ITEM_LABEL = 2131165502;
    public static int IDS_REJECTED_TRANS_DETAILS_RECEIVER_NAME_ITEM_LABEL = 2131165503;
    public static int IDS_REJECTED_TRANS_DETAILS_RECEIVER_ADDRESS_ITEM_LABEL = 2131165508;
    public static int IDS_REJECTED_TRANS_DETAILS_RECEIVER_NAME_ADDRESS_ITEM_LABEL = 2131165500;
    public static int IDS_REJECTED_TRANS_DETAILS_TRANSFER_DATE_ITEM_LABEL = 2131165507;
    public static int IDS_REJECTED_TRANS_DETAILS_TRANSFER_SUBJECT_ITEM_LABEL = 2131165499;
    public static int IDS_REJECTED_TRANS_DETAILS_RECEIVER_ACC_ITEM_LABEL = 2131165510;
    public static int IDS_REJECTED_TRANS_DETAILS_FORM_TITLE = 2131165509;

    // Prepaid edit form
    public static int IDS_PREPAID_EDIT_PREPAID_DATA_TITLE = 2131167557;
    public static int IDS_PREPAID_EDIT_FROM_ACC_ITEM_LABEL = 2131165829;
    public static int IDS_PREPAID_EDIT_RECIPIENT_NAME = 2131167558;
    public static int IDS_PREPAID_EDIT_PHONE_ITEM_LABEL = 2131165815;
    /**
     * The double underscore is part of the field name as declared, and references must repeat it
     * exactly.
     */
    public static int IDS_PREPAID_EDIT__PHONE_NUMBER_SELECT = 2131165817;
    public static int IDS_PREPAID_EDIT_NEXT_BUTTON = 2131167561;
    public static int IDS_PREPAID_EDIT_CANCEL_BUTTON = 2131167560;
    public static int IDS_PREPAID_EDIT_PREPAID_ITEM_LABEL = 2131165808;
    public static int IDS_PREPAID_EDIT_LOAD_ITEM_LABEL = 2131165809;
    public static int IDS_PREPAID_EDIT_LOAD_MENU_LABEL = 2131165810;
    public static int IDS_PREPAID_EDIT_MAX_AMOUNT = 2131165819;
    public static int IDS_PREPAID_EDIT_CHOOSE_SRC_ACCOUNT = 2131165820;
    public static int IDS_PREPAID_EDIT_ADDITIONAL_OPTIONS = 2131165822;
    public static int IDS_PREPAID_EDIT_ADD_TO_FAVOURITES = 2131167559;
    public static int IDS_PREPAID_EDIT_DRAG_RECIPIENT_HERE = 2131167556;
    public static int IDS_PREPAID_EDIT_SEARCH_RECIPIENT = 2131167563;

    public static int IDS_PREPAID_EDIT_CANCEL_CONFIRM = 2131165824;
    public static int IDS_PREPAID_EDIT_FORM_TITLE = 2131165821;

    // Prepaid edit form messages
    public static int IDS_PREPAID_EDIT_MIN_AMOUNT = 2131165814;
    public static int IDS_PREPAID_EDIT_MSG_NO_ACCOUNTS = 2131165813;
    /**
     * Several prepaid fields mix upper and camel case, such as NumbersNotMatch, Save and Name.
     * Java names are case sensitive, so these spellings must be matched exactly.
     */
    public static int IDS_PREPAID_NumbersNotMatch = 2131165812;
    /**
     * PREPIAD is the spelling the field carries, and callers refer to it under that name.
     */
    public static int IDS_PREPAID_EDIT_MSG_NO_PREPIAD_SELECTED = 2131165811;
    public static int IDS_PREPAID_EDIT_MSG_NO_LOAD_SELECTED = 2131165828;
    public static int IDS_PREPAID_EDIT_Save = 2131165818;
    public static int IDS_PREPAID_EDIT_Name = 2131165816;
    public static int IDS_PREPAID_EDIT_MSG_NO_PREPAID_OFFERS = 2131165807;
    public static int IDS_PREPAID_EDIT_TOP_UP_INFO = 2131165827;
    public static int IDS_PREPAID_EDIT_AMOUT_ITEM_LABEL = 2131165826;
    public static int IDS_PREPAID_EDIT_AuthPrepaid = 2131165823;
	/**
	 * The tab indentation from here on has no effect on the declarations.
	 */
	public static int IDS_PREPAID_ReenterPhone = 2131165825;
	public static int IDS_PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL =  2131165856;

    public static int IDS_PUSH_CHOOSE_NOTIFICATION_FROM_LEFT = 2131167223;
    public static int IDS_QUESTION_ABOUT_PERMISSION = 2131166647;

    // Rate tables
    public static int IDS_RATE_TABLE_DETAILS_QUANTITY = 2131166567;
    public static int IDS_RATE_TABLE_DETAILS_CURRENCY = 2131166569;
    public static int IDS_RATE_TABLE_DETAILS_SELL = 2131166568;
    public static int IDS_RATE_TABLE_DETAILS_BUY = 2131166571;
    public static int IDS_RATE_TABLE_FORM_TITLE = 2131166570;

    // Rate dealer menu
    public static int IDS_RDEALER_MENU_FORM_TITLE = 2131166202;
    public static int IDS_RDEALER_MENU_EMPTY_LIST = 2131166203;

    // Rate dealer currency grid
    public static int IDS_RD_CURRENCYGRID_SELL_MENU_LABEL = 2131166204;
    public static int IDS_RD_CURRENCYGRID_SELL_COLUMN_TITLE = 2131166206;
    public static int IDS_RD_CURRENCYGRID_REFRESH_MODE_MANUAL_MENU_LABEL = 2131166207;
    public static int IDS_RD_CURRENCYGRID_REFRESH_MODE_MENU_LABEL = 2131166205;
    public static int IDS_RD_CURRENCYGRID_SHOW_GRAPH_MENU_LABEL = 2131166208;
    public static int IDS_RD_CURRENCYGRID_AMOUNT = 2131166209;
    public static int IDS_RD_CURRENCYGRID_BUY_MENU_LABEL = 2131166210;
    public static int IDS_RD_CURRENCYGRID_BUY_COLUMN_TITLE = 2131166211;
    public static int IDS_RD_CURRENCYGRID_REFRESH_MODE_AUTO_MENU_LABEL = 2131166212;
    public static int IDS_RD_CURRENCYGRID_RATE_QUESTION_MENU_LABEL = 2131166213;
    public static int IDS_RD_WAIT_DIALOG_RATES_UNAVAILABLE = 2131166216;


    /**
     * The settings IDs from 2131166262 to 2131166276 are spread over the rate dealer settings form
     * in no particular order.
     */
    public static int IDS_RD_SETTINGS_SELECT_DATE = 2131166263;
    public static int IDS_RD_SETTINGS_MANUAL_REFRESH_ITEM_VALUE = 2131166262;
    public static int IDS_RD_SETTINGS_DATE1_ITEM_VALUE = 2131166264;
    public static int IDS_RD_SETTINGS_DATE2_ITEM_VALUE = 2131166268;
    public static int IDS_RD_SETTINGS_CURRENCY_ITEM_LABEL = 2131166267;
    public static int IDS_RD_SETTINGS_DEFAULT_ACCOUNT_ITEM_LABEL = 2131166266;
    public static int IDS_RD_SETTINGS_FORM_TITLE = 2131166269;
    public static int IDS_RD_SETTINGS_REFRESH_KIND_ITEM_LABEL = 2131166270;
    public static int IDS_RD_SETTINGS_SELECT_ACC = 2131166271;
    public static int IDS_RD_SETTINGS_DEFAULT_BUY_DATE_ITEM_LABEL = 2131166272;
    public static int IDS_RD_SETTINGS_AUTO_REFRESH_ITEM_VALUE = 2131166273;
    public static int IDS_RD_SETTINGS_DEFAULT_SELL_DATE_ITEM_LABEL = 2131166274;
    public static int IDS_RD_SETTINGS_CANCEL_CONFIRM = 2131166275;
    public static int IDS_RD_SETTINGS_DATE_ITEM_VALUE = 2131166276;
    public static int IDS_RD_WRONG_DATA = 2131166805;
    /**
     * This field has a generic name but its value, 2131166265, falls inside the rate dealer
     * settings range. Check that range before reusing it on another screen.
     */
    public static int IDS_SAVE_SOFTKEY_OK = 2131166265;

    //progress
    public static int IDS_PROGRESS_DIALOG_LABEL = 2131165871;

    //printed statement
    public static int IDS_REQUEST_PRINTED_STATEMENT                          = 2131165877;

    //queue transfer
    public static int IDS_QUEUED_TRANS_EDIT_FROM_ACC_ITEM_LABEL              = 2131165802;
    public static int IDS_QUEUED_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL      = 2131165796;
    public static int IDS_QUEUED_TRANS_EDIT_RECEIVER_NAME_ITEM_LABEL         = 2131165801;
    public static int IDS_QUEUED_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL = 2131165800;
    public static int IDS_QUEUED_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL         = 2131165799;
    public static int IDS_QUEUED_TRANS_EDIT_RECEIVER_ADDRESS_ITEM_LABEL      = 2131165798;
    public static int IDS_QUEUED_TRANS_EDIT_AMOUNT_ITEM_LABEL                = 2131165803;
    public static int IDS_QUEUED_TRANS_EDIT_CANCEL_CONFIRM                   = 2131165804;
    public static int IDS_QUEUED_TRANS_EDIT_FORM_TITLE                       = 2131165805;
    public static int IDS_QUEUED_TRANS_EDIT_SAVE_MENU_LABEL                  = 2131165797;
    public static int IDS_QUEUED_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL      = 2131165806;


    /* Registration */
    public static int IDS_REGISTRATION_FORM_TITLE       = 2131167537;
    public static int IDS_REGISTRATION_BRAND_DEVICES    = 2131167538;
    public static int IDS_REGISTRATION_DEVICE_MODEL     = 2131167539;
    public static int IDS_REGISTRATION_DEVICE_ID        = 2131167540;
    public static int IDS_REGISTRATION_STATUS           = 2131167541;
    public static int IDS_REGISTRATION_REGISTER_BUTTON  = 2131167542;


//QR code
public static int IDS_QR_CODE_TITLE_ACCOUNTS             = 2131166870;
public static int IDS_QR_CODE_TITLE_RECIPIENTS           = 2131166875;
public static int IDS_SAVE_IN_GALLERY                    = 2131166871;
public static int IDS_SAVE_IN_GALLERY_SUCCESS_MESSAGE    = 2131166872;
public static int IDS_SAVE_IN_GALLERY_UNSUCCESS_MESSAGE  = 2131166873;
public static int IDS_QR_CODE_DELETE                     = 2131167299;
public static int IDS_QR_CODE_SEND_AS_ATTACHMENT         = 2131167137;

public static int IDS_QR_SCAN_FROM_GALLERY               = 2131167087;
public static int IDS_QR_CODE_SCAN                       = 2131167306;
public static int IDS_QR_CODE_TITLE                      = 2131166876;
public static int IDS_QR_CODES_LIST_WINDOW_TITLE         = 2131167309;
public static int IDS_QR_PAYMENT_ACTIVATION_REQUIRED     = 2131167057;
public static int IDS_QR_CODE_PAY_BUTTON                 = 2131166986;
public static int IDS_QR_CODE_DETAILS_LIST_TITLE         = 2131166987;
// end QR code

    public static int IDS_PUSH_TYPE_CHANGE_RULES  = 2131166944;
    /**
     * The push notification IDs 2131166930 to 2131166933 and 2131166944 to 2131166945 are split
     * into two runs, with other strings between them.
     */
    public static int IDS_PUSH_TYPES_FIRST_ELEMENT  = 2131166931;
    public static int IDS_PUSH_TYPES_TITLE  = 2131166930;
    public static int IDS_PUSH_TYPES_APPLY  = 2131166945;
    public static int IDS_PUSH_RULES_TITLE  = 2131166932;
    public static int IDS_PUSH_RULES_DELETE  = 2131166933;

    /**
     * These QR code IDs (2131167570 to 2131167572) are declared away from the earlier QR block.
     * Search the whole class when looking for every QR string.
     */
    public static int IDS_QR_CODE_RECIPIENT_DATA = 2131167571;
    public static int IDS_QR_CODE_CONFIRM_BUTTON = 2131167572;
    public static int IDS_QR_CODE_LABEL = 2131167570;

    public static int IDS_QR_CODE_SEND_AS_ATTACHMENT_ERROR = 2131167138;
    public static int IDS_QR_CODE_FAIL_TO_READ     = 2131167086;
public static int IDS_QR_CODE_TITLE_LOANS  = 2131167024;
public static int IDS_QR_VIEW_TITLE  = 2131167595;
public static int IDS_QR_CODE_TITLE_CARDS  = 2131166874;

public static int IDS_PROFILE_LIST_CHECKBOX_DESC  = 2131166818;
public static int IDS_PROFILE_LIST_CHECKBOX_TEXT  = 2131166817;
public static int IDS_PROFILE_LIST_FORM_TITLE  = 2131165322;

/**
 * WONDOW is how the field name is spelled, and callers must use that spelling.
 */
public static int IDS_QR_CODE_PERMISSION_CHECKER_WONDOW_TITLE  = 2131166920;
public static int IDS_QR_CODE_PERMISSION_CHECKER_MESSAGE  = 2131166921;
public static int IDS_QR_CODE_PERMISSION_CHECKER_CHECKBOX  = 2131166922;
public static int IDS_QR_CODE_PERMISSION_CHECKER_OK_BUTTON  = 2131166923;

public static int IDS_RUN_DEMO_MODE_QUESTION = 2131165227;
public static int IDS_PREPAID_UNTRUSTED_RECIPIENT_MSG = 2131167569;

/**
 * The milli to tera IDs run in scale order, 2131167616 for milli up to 2131167621 for tera, and
 * centi follows at 2131167622. The declarations are not in that order, so sort by value rather
 * than by position if scale order matters.
 */
public static int IDS_PREFIX_MEASURE_MILLI = 2131167616;
public static int IDS_PREFIX_MEASURE_GIGA  = 2131167620;
public static int IDS_PREFIX_MEASURE_TERA  = 2131167621;
public static int IDS_PREFIX_MEASURE_MEGA  = 2131167619;
public static int IDS_PREFIX_MEASURE_KILO  = 2131167618;
public static int IDS_PREFIX_MEASURE_DECA  = 2131167617;
public static int IDS_PREFIX_MEASURE_CENTI = 2131167622;
	
/**
 * From here the fields cover unrelated screens such as promotion, prayer times, proposals,
 * schedules and checkbooks. They are simply collected in this class.
 */
public static int IDS_PROMOTION_DEFAULT_TITLE  = 2131166028;

public static int IDS_PRAYER_TIMES_EMPTY_LIST  = 2131167552;

public static int IDS_PROPOSAL_MENU_DETAILS  = 2131167379;

public static int IDS_SCHEDULE_EMPTY_LIST = 2131166558;
public static int IDS_SCHEDULE_BALANCE_LABEL = 2131166561;
public static int IDS_SCHEDULE_INFO_MESSAGE = 2131166560;

public static int IDS_REQUEST_CHECKBOOK_ORDER = 2131166516;
public static int IDS_REQUEST_CHECKBOOK_CHOOSE_ACC = 2131166517;
public static int IDS_REQUEST_CHECKBOOK_NO_ACC = 2131166518;
/**
 * The checkbook title, 2131165900, lies far from the other checkbook IDs (2131166516 to
 * 2131166518).
 */
public static int IDS_REQUEST_CHECKBOOK_TITLE = 2131165900;

}
