package app.resources;

// This file shows part of the class StringIds, which holds resource identifiers for UI strings.
// This part declares broker, card and account string identifiers. It uses no other members of the class.
public final class StringIds {

	/**
	 * Each number is a resource identifier that the string is fetched by. Editing a number points
	 * the name at some other string rather than creating a new one. The value must match the
	 * identifier the text was registered under.
	 */
	public static int IDS_BROKER_IPO_HISTORY_UNIT_COUNT = 2131166915;
	public static int IDS_BROKER_IPO_HISTORY_VALUE = 2131166917;

    /**
     * Declaration order does not follow numeric order, and groups interleave across ranges.
     * Nothing here relies on sorting, so new names can go in any group without renumbering their
     * neighbours.
     */
    public static int IDS_BROKER_ORDER_EMPTY_LIST = 2131167461;

	/**
	 * All values in this class are distinct. Giving two names the same number would make both show
	 * the same text, with no error at compile or run time.
	 */
	public static int IDS_BROKER_ORDERS_HISTORY_EXECUTED = 2131166925;
	public static int IDS_BROKER_ORDERS_HISTORY_FULLY_EXECUTED = 2131166924;
	public static int IDS_BROKER_ORDERS_HISTORY_ORDER_NUMBER = 2131166903;
	public static int IDS_BROKER_ORDERS_HISTORY_PRICE = 2131166904;
	public static int IDS_BROKER_ORDERS_HISTORY_PURCHASE = 2131166906;
	public static int IDS_BROKER_ORDERS_HISTORY_SALE = 2131166905;
	public static int IDS_BROKER_ORDERS_HISTORY_TITLE = 2131166902;
	public static int IDS_BROKER_ORDERS_HISTORY_TOTAL = 2131166907;
	public static int IDS_BROKER_ORDERS_HISTORY_UNEXECUTED = 2131166926;


	/**
	 * The pending-operation pair sits in the upper range while the securities-history names beside
	 * it sit lower. Numbers are per string, not per prefix, so a prefix cannot be used to guess a
	 * value.
	 */
	public static int IDS_BROKER_PENDING_OPERATION_LABEL_RECEIVER = 2131167522;
	public static int IDS_BROKER_PENDING_OPERATION_LABEL_TITLE = 2131167523;
	public static int IDS_BROKER_SECURITIES_HISTORY_BALANCE = 2131166909;
	public static int IDS_BROKER_SECURITIES_HISTORY_OPERATION_TITLE = 2131166910;
	public static int IDS_BROKER_SECURITIES_HISTORY_TITLE = 2131166908;

	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_OPEN = 2131167482;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_REF = 2131167483;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_STATUS = 2131167484;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_VOL_COUNT = 2131167480;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_VALUE = 2131167481;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_MIN = 2131167478;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_MAX = 2131167479;
	public static int IDS_BROKER_STOCK_TRANSACTION_DETAILS_HEADER_LOP = 2131167485;
	public static int IDS_BROKER_STOCK_MENU_OFFERS_LIST = 2131167491;
	public static int IDS_BROKER_STOCK_MENU_MSG_LIST = 2131167492;

	/**
	 * The exit prompt's number is lower than the transaction headers that follow it. Its position
	 * in the list carries no meaning.
	 */
	public static int IDS_BROKER_STOCK_EXIT_QUESTION = 2131167467;
	public static int IDS_BROKER_STOCK_TRANSACTION_HEADER_VOLUME = 2131167486;
	public static int IDS_BROKER_STOCK_TRANSACTION_HEADER_COUNT = 2131167487;
	public static int IDS_BROKER_STOCK_TRANSACTION_HEADER_LIMIT = 2131167488;
	public static int IDS_BROKER_STOCK_TRANSACTION_HEADER_BUY = 2131167489;
	public static int IDS_BROKER_STOCK_TRANSACTION_HEADER_SALE = 2131167490;
	public static int IDS_BROKER_STOCK_TRANSACTION_EMPTY_LIST = 2131167508;
	public static int IDS_BROKER_STOCK_TRANSACTION_NO_OFFERS = 2131167568;

    /**
     * Single generic labels such as this one are separate from the screen-specific buttons below.
     * Changing one does not change the others.
     */
    public static int IDS_BTN_DONE = 2131165872;

	public static int IDS_BUTTON_CONFIRM = 2131167204;
	public static int IDS_BUTTON_LABEL_BUY = 2131166897;
	public static int IDS_BUTTON_LABEL_SELL = 2131166898;
	public static int IDS_CANCEL_COMMUNICATION_QUESTION = 2131165893;
	/**
	 * The bare cancel label and the cancel questions around it are three different strings.
	 * Swapping them turns a plain button caption into a question or the reverse.
	 */
	public static int IDS_CANCEL = 2131165836;
	public static int IDS_CANCEL_QUESTION = 2131165894;
	public static int IDS_CARD_BLOCK_TRANS_CARD_NUMBER = 2131167451;
	public static int IDS_CARD_BLOCKADE_FRAGMENT_HEADER_LABEL = 2131167282;

	public static int IDS_CARD_CONTEXT_MENU_ACTIVATE = 2131167144;
	
	public static int IDS_CARD_HISTORY_BLOCKED_TRANSACTION_HIDE = 2131167104;
	public static int IDS_CARD_HISTORY_BLOCKED_TRANSACTION_SHOW = 2131167078;

    public static int IDS_CARD_HISTORY_FILTER_HINT = 2131167585;

    /**
     * These three names split a count into one, two to four, and five or more. Together they cover
     * every count from one upward with no overlap. Zero and negative counts fall under none of
     * them, and a new range needs its own name so the three stay disjoint.
     */
    public static int IDS_CARD_INSTALLMENT_CHOSEN_2_TO_4 = 2131167246;
	public static int IDS_CARD_INSTALLMENT_CHOSEN_5_OR_MORE = 2131167247;
	public static int IDS_CARD_INSTALLMENT_CHOSEN_ONE = 2131167253;
	/**
	 * This name and the two after it belong to the same installment window but are not count-based
	 * forms.
	 */
	public static int IDS_CARD_INSTALLMENT_CHOSEN_SHOW_SELECTED = 2131167254;
	public static int IDS_CARD_INSTALLMENT_OPTION_ACCEPT = 2131167249;
	public static int IDS_CARD_INSTALLMENT_TOTAL_VALUE = 2131167248;
	public static int IDS_CARD_INSTALLMENT_WINDOW_TITLE = 2131167245;

	/**
	 * Each status name maps to its own string, so a card status shown by one of these always has
	 * distinct text. Adding a status means adding a name and a number here.
	 */
	public static int IDS_CARD_STATUS_ACTIVE = 2131166025;
	public static int IDS_CARD_STATUS_BLOCKED = 2131166020;
	public static int IDS_CARD_STATUS_DUPLICATE = 2131167243;
	public static int IDS_CARD_STATUS_NONACTIVE = 2131166019;
	public static int IDS_CARD_STATUS_CLOSED = 2131166927;
	public static int IDS_CARD_STATUS_RESUMED = 2131167244;
	public static int IDS_CARDRESTRICT_QUESTION = 2131167458;
	public static int IDS_CATEGORY_CARD_CREDIT_CARDS_ITEM_LABEL = 2131165785;
	public static int IDS_CATEGORY_CARD_DEBIT_CARDS_ITEM_LABEL = 2131165783;
	public static int IDS_CATEGORY_CARD_FORM_TITLE = 2131165784;
	public static int IDS_CAUTION = 2131165888;
	public static int IDS_CHANGE_PASSWORD_ACCEPT = 2131165325;
	public static int IDS_CHANGE_PASSWORD_CANCEL = 2131167506;
	public static int IDS_CHANGE_PASSWORD_DESC = 2131167549;
	public static int IDS_CHANGE_PASSWORD_EDIT_CANCEL_CONFIRM = 2131165329;
	public static int IDS_CHANGE_PASSWORD_FILL_FIELD_INFO = 2131165323;

    /**
     * The change-PIN names use their own prefix, separate from the change-password ones that
     * surround them. The two groups share no values.
     */
    public static int IDS_CHANGEPIN_NEWPIN = 2131165935;
    public static int IDS_CHANGEPIN_OLDPIN = 2131165934;
    public static int IDS_CHANGEPIN_REENTNEWPIN = 2131165947;
    public static int IDS_CHANGEPIN_TITL = 2131165932;
    
	/**
	 * This resumes the change-password group after the PIN block. Only the prefix groups names,
	 * not their place in the file.
	 */
	public static int IDS_CHANGE_PASSWORD_INFO = 2131167524;
	public static int IDS_CHANGE_PASSWORD_NEW_PASS_LABEL = 2131165324;
	public static int IDS_CHANGE_PASSWORD_NEW_REP_PASS_LABEL = 2131165328;
	public static int IDS_CHANGE_PASSWORD_OLD_PASS_LABEL = 2131165326;
	public static int IDS_CHANGE_PASSWORD_OPTION_TITLE = 2131167546;
	public static int IDS_CHANGE_PASSWORD_PASS_NOT_THE_SAME_INFO = 2131165327;
	public static int IDS_CHANGE_PASSWORD_TITLE = 2131165330;
	public static int IDS_CHANGE_PASSWORD_TOO_LONG = 2131167167;
	public static int IDS_CHANGE_PASSWORD_TOO_SHORT = 2131166767;
	public static int IDS_CHANGE_PIN_DESC = 2131167548;
	public static int IDS_CHANGE_PIN_OPTION_TITLE = 2131167547;
	
	/**
	 * The two page names are separate strings. Any text that combines them needs both values to
	 * stay valid.
	 */
	public static int IDS_COMMON_PAGE = 2131165902;
	public static int IDS_COMMON_PAGE_OF = 2131165886;

	public static int IDS_COMMUNICATION_CANCEL = 2131167598;
	public static int IDS_CONTACT_CENTER_INFO = 2131167011;
	public static int IDS_CONTACT_CENTER_TITLE = 2131167010;
	/**
	 * Each contact channel has a label name, an info name and a question name, and some also have
	 * a value name. Removing one of a channel's names leaves the others still pointing at their
	 * own strings.
	 */
	public static int IDS_CONTACT_LIST_FACEBOOK_INFO_ITEM_LABEL = 2131165308;
	public static int IDS_CONTACT_LIST_FACEBOOK_ITEM_LABEL = 2131165294;
	public static int IDS_CONTACT_LIST_FACEBOOK_URL = 2131165298;
	public static int IDS_CONTACT_LIST_FORM_TITLE = 2131165273;
	public static int IDS_CONTACT_LIST_INFO_MSG = 2131165321;
	public static int IDS_CONTACT_LIST_PHONE_INFO_ITEM_LABEL = 2131165301;
	public static int IDS_CONTACT_LIST_PHONE_ITEM_LABEL = 2131165295;
	public static int IDS_CONTACT_LIST_PHONE_NUMBER = 2131165283;
	public static int IDS_CONTACT_LIST_RUN_FACEBOOK_QUESTION = 2131165315;
	public static int IDS_CONTACT_LIST_RUN_PHONE_QUESTION = 2131165302;
	public static int IDS_CONTACT_LIST_RUN_SMS_QUESTION = 2131165303;
	public static int IDS_CONTACT_LIST_SMS_INFO_ITEM_LABEL = 2131165320;
	public static int IDS_CONTACT_LIST_SMS_ITEM_LABEL = 2131165296;
	public static int IDS_CONTACT_LIST_SMS_NUMBER = 2131165312;
	public static int IDS_CONTACT_LIST_SMS_VALUE = 2131165297;
	public static int IDS_CONTEXT_LIST_TITLE = 2131166878;
	public static int IDS_CORPO_ACCOUNTS_LABEL = 2131167174;
	/**
	 * The corporate account-details and account-list names form two parallel sets whose numbers
	 * interleave. A details name and a list name that read alike still refer to different strings.
	 */
	public static int IDS_CORPO_ACC_DETAILS_ACC_NAME_ITEM_LABEL = 2131166142;
	public static int IDS_CORPO_ACC_DETAILS_ACCBALANCE_ITEM_LABEL = 2131166145;
	public static int IDS_CORPO_ACC_DETAILS_AVAILABLE_FUNDS_ITEM_LABEL = 2131166150;
	public static int IDS_CORPO_ACC_DETAILS_AVAILABLE_LIMIT_ITEM_LABEL = 2131166153;
	public static int IDS_CORPO_ACC_DETAILS_BALANCED1_ITEM_LABEL = 2131166132;
	public static int IDS_CORPO_ACC_DETAILS_BALANCED2_ITEM_LABEL = 2131166131;
	public static int IDS_CORPO_ACC_DETAILS_BALANCE_ITEM_LABEL = 2131166135;
	public static int IDS_CORPO_ACC_DETAILS_FORM_TITLE = 2131166136;
	public static int IDS_CORPO_ACC_DETAILS_FULL_ACC_NUM_ITEM_LABEL = 2131166149;
	public static int IDS_CORPO_ACC_DETAILS_HISTORY_MENU_LABEL = 2131166133;
	public static int IDS_CORPO_ACC_DETAILS_LIMIT_ITEM_LABEL = 2131166147;
	public static int IDS_CORPO_ACC_DETAILS_NETBALANCE_ACC_NUM_ITEM_LABEL = 2131166148;
	public static int IDS_CORPO_ACC_DETAILS_NETBALANCE_MENU_LABEL = 2131166138;
	public static int IDS_CORPO_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY = 2131166152;
	public static int IDS_CORPO_ACC_DETAILS_SEND_ACC_NO_MENU_LABEL = 2131166146;
	public static int IDS_CORPO_ACC_LIST_ACCBALANCE = 2131166144;
	public static int IDS_CORPO_ACC_LIST_ACCOUNT_MENU_LABEL = 2131166134;
	public static int IDS_CORPO_ACC_LIST_BALANCE = 2131166154;
	public static int IDS_CORPO_ACC_LIST_DETAILS_MENU_LABEL = 2131166143;
	public static int IDS_CORPO_ACC_LIST_EMPTY_LIST = 2131166139;
	public static int IDS_CORPO_ACC_LIST_FORM_TITLE = 2131166141;
	public static int IDS_CORPO_ACC_LIST_HISTORY_MENU_LABEL = 2131166137;
	public static int IDS_CORPO_ACC_LIST_HISTORY_UNAVAILABLE = 2131166151;
	public static int IDS_CORPO_ACC_LIST_NETBALANCE_MENU_LABEL = 2131166140;
	public static int IDS_CORPO_ACC_LIST_SEND_ACC_NO_MENU_LABEL = 2131166155;
	public static int IDS_CORPO_CURR_ACCOUNTIN_LIST_LABEL = 2131166130;
	public static int IDS_CORPO_CURR_ITEM1_LIST_LABEL = 2131166128;
	public static int IDS_CORPO_CURR_ITEM2_LIST_LABEL = 2131166129;
	public static int IDS_CORPO_CURR_LIST_EMPTY_LIST = 2131166126;
	public static int IDS_CORPO_CURR_LIST_FORM_TITLE = 2131166127;
	/**
	 * The apply, greater-than-max, lower-than-min and must-select-one names are four separate
	 * strings. Each case of the visible-account check can show its own text.
	 */
	public static int IDS_CORP_VISIBLE_ACC_APPLY = 2131166178;
	public static int IDS_CORP_VISIBLE_ACC_GREATER_MAX = 2131166180;
	public static int IDS_CORP_VISIBLE_ACC_LOWER_MIN = 2131166179;
	public static int IDS_CORP_VISIBLE_ACC_MUST_SELECT_ONE = 2131166181;
	/**
	 * The blocked-transaction and rejected-transaction groups each have their own empty-list and
	 * unavailable-capability names. The two screens never share text through these fields.
	 */
	public static int IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_CARD_NAME = 2131165837;
	public static int IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_COLLECTING_DATE = 2131167219;
	public static int IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_EMPTY_LIST = 2131165838;
	public static int IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_FORM_TITLE = 2131165831;
	public static int IDS_CRDCARD_BLOCKED_TRANSACTION_LIST_OPTION_UNAVAILABLE_CAPABILITY = 2131165832;
	public static int IDS_CRDCARD_REJECTED_TRANSACTION_LIST_CARD_NAME = 2131165841;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_AMOUNT_ITEM_LABEL = 2131165847;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_FORM_TITLE = 2131165844;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_DATE_ITEM_LABEL = 2131165848;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_DETAILS_ITEM_LABEL = 2131165842;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_RECIP_ITEM_LABEL = 2131165851;
	public static int IDS_CRDCARD_REJECTED_TRANS_DETAILS_OPER_TYPE_ITEM_LABEL = 2131165843;
	public static int IDS_CRDCARD_REJECTED_TRANS_LIST_EMPTY_LIST = 2131165846;
	public static int IDS_CRDCARD_REJECTED_TRANS_LIST_FILTR_MENU_LABEL = 2131165850;
	public static int IDS_CRDCARD_REJECTED_TRANS_LIST_FORM_TITLE = 2131165849;
	public static int IDS_CRDCARD_REJECTED_TRANS_LIST_OPTION_UNAVAILABLE_CAPABILITY = 2131165845;
	public static int IDS_CRDTCARD_AVAILABLE_FUNDS = 2131165543;
	public static int IDS_CRDTCARD_CREDIT_CARD_NUMBER_LABEL = 2131165541;
	public static int IDS_CRDTCARD_DETAILS_ABROAD_TRANSFER_MENU_LABEL = 2131165552;
	
	/**
	 * This empty-list name is distinct from the blocked-transaction and rejected-transaction
	 * empty-list names above.
	 */
	public static int IDS_CARD_LIST_EMPTY_LIST = 2131166645;
	
	/**
	 * This name mixes upper and lower case, unlike the rest. It is referenced exactly as spelled,
	 * and any rename must update every reader.
	 */
	public static int IDS_CARD_REPAYMENT_ACC_REPAY_Account = 2131165581;
	public static int IDS_CARD_REPAYMENT_ACCOUNT_SELECT = 2131165588;
	public static int IDS_CARD_REPAYMENT_AMOUNT_ITEM_LABEL = 2131165585;
	public static int IDS_CARD_REPAYMENT_CANCEL_BUTTON_LABEL = 2131167526;
	public static int IDS_CARD_REPAYMENT_CANCEL_CONFIRM = 2131165586;
	public static int IDS_CARD_REPAYMENT_CARD_ITEM_LABEL = 2131165590;
	public static int IDS_CARD_REPAYMENT_CARD_NUMBER = 2131167528;
	public static int IDS_CARD_REPAYMENT_CARD_REPAY_FORM_TITLE = 2131165583;
	public static int IDS_CARD_REPAYMENT_CARD_REPAY_MENU_LABEL = 2131165589;
	public static int IDS_CARD_REPAYMENT_CHARGE_FORM_TITLE = 2131165582;
	public static int IDS_CARD_REPAYMENT_CHOOSE_CARD = 2131165593;
	public static int IDS_CARD_REPAYMENT_CURRENT_MINIMAL_OUTSTANDING = 2131167531;
	public static int IDS_CARD_REPAYMENT_DESTINATION_CARD_TITLE = 2131167530;
	public static int IDS_CARD_REPAYMENT_DRAG_CARD_HERE = 2131167532;
	public static int IDS_CARD_REPAYMENT_FORM_TITLE = 2131165577;
	public static int IDS_CARD_REPAYMENT_FROM_ACCOUNT_ITEM_LABEL = 2131165592;
	/**
	 * The full-repayment and minimum-repayment options each have an option label and a separate
	 * abbreviation-with-value name. Changing one does not alter the other.
	 */
	public static int IDS_CARD_REPAYMENT_FULL_REP_ABBR_WITH_VAL = 2131165579;
	public static int IDS_CARD_REPAYMENT_FULL_REP_OPTION_LABEL = 2131165576;
	public static int IDS_CARD_REPAYMENT_MIN_REP_ABBR_WITH_VAL = 2131165580;
	public static int IDS_CARD_REPAYMENT_MIN_REP_OPTION_LABEL = 2131165575;
	public static int IDS_CARD_REPAYMENT_NEXT_BUTTON_LABEL = 2131167527;
	public static int IDS_CARD_REPAYMENT_NO_ACCOUNTS_TO_REPAY = 2131165587;
	public static int IDS_CARD_REPAYMENT_OPTION_UNAVAILABLE_CAPABILITY = 2131165584;
	public static int IDS_CARD_REPAYMENT_OTHER_REP_OPTION_LABEL = 2131165573;
	public static int IDS_CARD_REPAYMENT_REP_INFO = 2131165578;
	public static int IDS_CARD_REPAYMENT_REP_KIND_ITEM_LABEL = 2131165574;
	public static int IDS_CARD_REPAYMENT_TRANSFER_DATA_TITLE = 2131167529;
	
	/**
	 * The lost and stolen reasons have their own names beside the general reason label. Adding a
	 * reason means adding another name here.
	 */
	public static int IDS_CARD_RESTRICTION_ACCEPT = 2131165795;
	public static int IDS_CARD_RESTRICTION_FORM_CHOOSE_CARD = 2131165789;
	public static int IDS_CARD_RESTRICTION_FORM_TITLE = 2131165794;
	public static int IDS_CARD_RESTRICTION_NEW_CARD_ITEM_LABEL = 2131165791;
	public static int IDS_CARD_RESTRICTION_NEW_CARD_NO_ITEM_LABEL = 2131165786;
	public static int IDS_CARD_RESTRICTION_NEW_CARD_YES_ITEM_LABEL = 2131165792;
	public static int IDS_CARD_RESTRICTION_NO_CARDS = 2131165793;
	public static int IDS_CARD_RESTRICTION_REASON_ITEM_LABEL = 2131165787;
	public static int IDS_CARD_RESTRICTION_REASON_LOST_ITEM_LABEL = 2131165788;
	public static int IDS_CARD_RESTRICTION_REASON_STOLEN_ITEM_LABEL = 2131165790;
	
	/**
	 * The credit-card and debit-card limit screens have separate title names, but other limit
	 * strings here are shared by both screens.
	 */
	public static int IDS_CARD_LIMIT_CARD = 2131165412;
	public static int IDS_CARD_LIMIT_EDIT_CANCEL_CONFIRM = 2131165416;
	public static int IDS_CARD_LIMIT_EDIT_CHANGE_LIMIT_MENU_LABEL = 2131165419;
	public static int IDS_CARD_LIMIT_EDIT_CRDTCARD_FORM_TITLE = 2131165594;
	public static int IDS_CARD_LIMIT_EDIT_DBTCARD_FORM_TITLE = 2131165411;
	public static int IDS_CARD_LIMIT_EDIT_EMPTY_LIMIT_LIST = 2131165413;
	public static int IDS_CARD_LIMIT_EDIT_MSG_NO_LIMIT_CHANGES = 2131165414;
	public static int IDS_CARD_LIMIT_INVALID = 2131165415;
	public static int IDS_CARD_LIMIT_EDIT_OPTION_UNAVAILABLE_CAPABILITY = 2131165418;
	public static int IDS_CARD_LIMIT_TITLE = 2131165417;
	public static int IDS_CARD_LIMIT_GREATER_THAN_MAX = 2131165420;
	
	/**
	 * This name sits apart from the earlier card-history names. Its number is unrelated to theirs.
	 */
	public static int IDS_CARD_HISTORY_CURRENT_BALANCE = 2131166745;

}
