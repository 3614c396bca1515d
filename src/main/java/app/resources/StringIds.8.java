package app.resources;

/**
 * Holds integer keys for text resources, one field per string and grouped by name prefix. The
 * fields are static but not final, so they are not compile-time constants. They are read at run
 * time, cannot serve as switch case labels, and any code may reassign them. A reassigned field
 * changes the text shown everywhere it is used. Each value must stay equal to the key the resource
 * table assigns to the same string, or lookups return the wrong text or fail.
 */
public final class StringIds {
	/**
	 * Field order has no meaning. Values are not ascending; this one is higher than the
	 * interest-rate label on the next line.
	 */
	public static int IDS_NEW_DEPOSIT_KIND_ITEM_LABEL = 2131165671;
	public static int IDS_NEW_DEPOSIT_INTEREST_RATE_ITEM_LABEL = 2131165656;
	public static int IDS_NEW_DEPOSIT_PERIOD = 2131165660;
	public static int IDS_NEW_DEPOSIT_VALUE_ITEM_LABEL = 2131165673;
	public static int IDS_NEW_DEPOSIT_INTEREST_CAPITALIZATION_OPTION_LABEL = 2131165680;
	public static int IDS_NEW_DEPOSIT_MSG_NO_DEPOSIT_OFFERS = 2131165681;
	public static int IDS_NEW_DEPOSIT_MSG_NO_DEPOSIT_OFFER = 2131165653;
	public static int IDS_NEW_DEPOSIT_SELECT_OFFER_MENU_LABEL = 2131165670;
	public static int IDS_NEW_DEPOSIT_MSG_NO_ACC_MAKE_DEPOSIT = 2131165672;
	public static int IDS_NEW_DEPOSIT_MSG_NO_ACC_IN_CURR = 2131165661;
	public static int IDS_NEW_DEPOSIT_NAME_ITEM_LABEL = 2131165652;
	public static int IDS_NEW_DEPOSIT_INTEREST_ITEM_LABEL = 2131165666;
	public static int IDS_NEW_DEPOSIT_TYPE_ITEM_LABEL = 2131165679;
	/**
	 * The key for the message shown when there is no maximum amount sits apart from the other
	 * deposit labels. Callers must use it by name, never by offset from another field.
	 */
	public static int IDS_NEW_DEPOSIT_NO_MAX_AMOUNT = 2131165654;
	/**
	 * The mixed-case name is kept as it stands, because callers refer to this field by its exact
	 * name.
	 */
	public static int IDS_NEW_DEPOSIT_TaxDutiesOutsidePoland_ITEM_LABEL = 2131167175;
	public static int IDS_NEW_DEPOSIT_TYPE_RENEWABLE_OPTION_LABEL = 2131165668;
	public static int IDS_NEW_DEPOSIT_TYPE_NOTRENEWABLE_OPTION_LABEL = 2131165665;
	public static int IDS_NEW_PASSWORD_EDIT_NEW_PASS_ITEM_LABEL = 2131165240;
	public static int IDS_NEW_PASSWORD_TITLE = 2131165254;
	public static int IDS_NEW_PASSWORD_EDIT_CANCEL_CONFIRM = 2131165261;
	public static int IDS_NEW_PASSWORD_EDIT_NEW_PASS_COPY_ITEM_LABEL = 2131165267;
	/**
	 * Short shared keys like this one and IDS_NO and IDS_OK are used by many screens. Changing one
	 * alters every dialog that uses it.
	 */
	public static int IDS_NEXT = 2131167252;
	public static int IDS_NO = 2131165870;
	public static int IDS_NON_AUTHORIZED_ORDERS_SELECT_ALL = 2131166859;
	public static int IDS_NON_AUTHORIZED_ORDERS_DESELECT_ERRORS = 2131166842;
	public static int IDS_NON_AUTHORIZED_ORDERS_DESELECT_ALL = 2131166895;
	/**
	 * The suffix has its own key, separate from the number-of-orders text. A caller shows the two
	 * pieces separately and must not assume they come from a single string.
	 */
	public static int IDS_NON_AUTHORIZED_ORDERS_NUMBER_OF_ORDERS_SUFFIX = 2131167446;
	public static int IDS_NON_AUTHORIZED_ORDERS_NUMBER_OF_ORDERS = 2131167372;
	public static int IDS_NON_AUTHORIZED_ORDERS_AUTHORIZE_ALL = 2131166843;
	public static int IDS_NON_AUTHORIZED_ORDERS_OPERATION_TYPE = 2131166832;
	public static int IDS_NON_AUTHORIZED_ORDERS_AUTHORIZE_PARTIALLY = 2131166844;
	public static int IDS_NON_AUTHORIZED_ORDERS_OPEN_BATCHES = 2131167443;
	public static int IDS_NON_AUTHORIZED_ORDERS_LIST_EXIT_FROM_EDITION = 2131167415;
	public static int IDS_NON_AUTHORIZED_ORDERS_VALUE = 2131167371;
	public static int IDS_NON_AUTHORIZED_ORDERS_LIST_OF_ORDERS = 2131167390;
	public static int IDS_NON_AUTHORIZED_ORDERS_CLOSED_BATCHES = 2131167444;
	public static int IDS_NON_AUTHORIZED_ORDERS_AUTHORIZE_AGAIN = 2131166861;
	public static int IDS_NON_AUTHORIZED_ORDERS_OPERATION_TITLE = 2131166833;
	public static int IDS_NON_AUTHORIZED_ORDERS_LIST_EDIT_MODE = 2131166841;
	public static int IDS_NON_AUTHORIZED_ORDERS_REFUSE_AUTHORIZATION = 2131166857;
	public static int IDS_NON_AUTHORIZED_ORDERS_RECIPIENT = 2131167373;
	public static int IDS_NON_AUTHORIZED_ORDERS_ERROR_TITLE = 2131166877;
	public static int IDS_NON_AUTHORIZED_ORDERS_CLOSE = 2131167377;
	public static int IDS_NON_AUTHORIZED_ORDERS_REVOKE_AUTHORIZATION = 2131166858;
	public static int IDS_NON_AUTHORIZED_ORDERS_ID_PACKAGE = 2131167374;
	public static int IDS_NON_AUTHORIZED_ORDERS_MOVE = 2131167376;
	public static int IDS_NON_AUTHORIZED_ORDERS_ALL_BATCHES = 2131167445;
	public static int IDS_NOTIFICATION_TITLE = 2131166939;
	public static int IDS_NOTIFICATION_CONTEXT = 2131166940;
	public static int IDS_NOTIFICATION_BAR_TITLE = 2131167064;
	public static int IDS_NOTIFICATION_FOR_OTHER_PROFILE = 2131166981;
	public static int IDS_NO_SD_CARD_MSG = 2131165995;
	public static int IDS_OBSERVED_ACCOUNTS_REMOVE_FROM = 2131166826;
	public static int IDS_OBSERVED_ACCOUNTS_TITLE = 2131166824;
	public static int IDS_OBSERVED_ACCOUNTS_ADD_TO = 2131166825;
	public static int IDS_OBSERVED_ACC_EMPTY_LIST = 2131167080;
	/**
	 * The spelling in the name is kept as it stands, because callers refer to the field by this
	 * exact name.
	 */
	public static int IDS_ODER_EXPLANATION_TITLE = 2131167019;
	public static int IDS_OFFER_LIST_OUR_OFFER_TITLE = 2131166556;
	public static int IDS_OFFER_LIST_OPEN_PHONE_URL_INFO = 2131167318;
	public static int IDS_OFFER_LIST_MAKE_CALL_MENU_LABEL = 2131166327;
	public static int IDS_OFFER_LIST_CALL_TO_MORE_DETAILS = 2131166330;
	public static int IDS_OFFER_LIST_MAKE_CALL_YES_NO = 2131166329;
	public static int IDS_OFFER_LIST_OPEN_URL_MENU_LABEL = 2131167321;
	public static int IDS_OFFER_LIST_OPEN_URL_INFO = 2131167320;
	public static int IDS_OFFER_LIST_TITLE = 2131166328;
	public static int IDS_OFFER_LIST_EMPTY = 2131166331;
	public static int IDS_OFFER_LIST_MAKE_CALL_INFO = 2131167319;
	public static int IDS_OFFER_SET_PIN = 2131167507;
	public static int IDS_OK = 2131165899;
	public static int IDS_ONEOFF_TRANS_EDIT_FROM_ACCOUNT_ITEM_LABEL = 2131165472;
	public static int IDS_ONEOFF_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL = 2131165471;
	public static int IDS_ONEOFF_TRANS_EDIT_CANCEL_CONFIRM = 2131165480;
	public static int IDS_ONEOFF_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL = 2131165482;
	public static int IDS_ONEOFF_TRANS_EDIT_AMOUNT_ITEM_LABEL = 2131165478;
	public static int IDS_ONEOFF_TRANS_EDIT_FULLTIPS_OPTION_LABEL = 2131165464;
	public static int IDS_ONEOFF_TRANS_EDIT_RECEIVER_NAME_ITEM_LABEL = 2131165462;
	public static int IDS_ONEOFF_TRANS_EDIT_FORM_TITLE = 2131165461;
	public static int IDS_ONEOFF_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL = 2131165469;
	public static int IDS_ONEOFF_TRANS_EDIT_MSG_NO_SOURCE_ACCOUNT = 2131165481;
	public static int IDS_ONEOFF_TRANS_EDIT_ACCOUNT_SELECT = 2131165476;
	public static int IDS_ONEOFF_TRANS_EDIT_RECEIVER_ADDRESS_ITEM_LABEL = 2131165463;
	public static int IDS_ONEOFF_TRANS_EDIT_OTHER_OPTION_LABEL = 2131165465;
	public static int IDS_ONEOFF_TRANS_EDIT_TRANSFER_MONEY_TRANSFER_INFO = 2131165468;
	public static int IDS_ONEOFF_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL = 2131165479;
	public static int IDS_ONEOFF_TRANS_EDIT_EXECUTE_MENU_LABEL = 2131165466;
	public static int IDS_ONEOFF_TRANS_EDIT_CHOOSE_RECEIVER_MENU_LABEL = 2131165955;
	public static int IDS_ONEOFF_TRANS_EDIT_TRANSFER_RECIPIENT_INFO = 2131165467;
	public static int IDS_OPERATION_DELETE_MENU_LABEL = 2131166764;
	public static int IDS_OPERATION_HISTORY_CHANNEL = 2131167091;
	public static int IDS_OPERATION_STOP_EXPLANATION = 2131167017;
	public static int IDS_OPERATION_PARTLY_AUTHORIZED_EXPLANATION = 2131167013;
	public static int IDS_OPERATION_TO_AUTHORIZE_EXPLANATION = 2131167012;
	public static int IDS_OPERATION_REJECTED_EXPLANATION = 2131167014;
	public static int IDS_OPERATION_TO_EDIT_EXPLANATION = 2131167015;
	public static int IDS_OPERATION_IN_PROGRES_EXPLANATION = 2131167016;
	public static int IDS_OPERATION_REALIZED_EXPLANATION = 2131167018;
	public static int IDS_OPERATION_SIGN_MENU_LABEL = 2131166765;
	public static int IDS_OPTION_IS_NOT_AVAILABLE = 2131167597;
	public static int IDS_ORDERS_DELETE_CONFIRM = 2131167367;
	public static int IDS_ORDERS_SELECTED_NUMBER = 2131167582;
	public static int IDS_ORDER_BASKET_SEND_OPTION = 2131166783;
	public static int IDS_ORDER_BASKET_DEBITED_ACCOUNT = 2131166785;
	public static int IDS_ORDER_BASKET_SEND = 2131166779;
	public static int IDS_ORDER_BASKET_SELECT_ONE = 2131166781;
	public static int IDS_ORDER_BASKET_SIGN_AND_SEND_OPTION = 2131166782;
	public static int IDS_ORDER_BASKET_NO_DETAILS = 2131166776;
	public static int IDS_ORDER_BASKET_SIGN_AND_SEND = 2131166780;
	public static int IDS_ORDER_BASKET_SIGN = 2131166778;
	public static int IDS_ORDER_BASKET_CHECK_ALL = 2131166788;
	public static int IDS_ORDER_BASKET_DELETE_MANY = 2131166790;
	public static int IDS_ORDER_BASKET_TITLE = 2131166775;
	public static int IDS_ORDER_BASKET_STATUS = 2131166786;
	public static int IDS_ORDER_BASKET_UNCHECK_ALL = 2131166789;
	public static int IDS_ORDER_BASKET_EMPTY_LIST = 2131166792;
	public static int IDS_ORDER_BASKET_CONTRACTOR = 2131166784;
	public static int IDS_ORDER_BASKET_DELETE = 2131166777;
	public static int IDS_ORDER_STATUS_REJECTED = 2131167193;
	public static int IDS_ORDER_STATUS_PARTIALLYAUTHORIZED = 2131167192;
	public static int IDS_ORDER_STATUS_TO_AUTHORIZATION = 2131167191;
	public static int IDS_ORDER_SUMMARY_EMPTY_LIST = 2131167082;
	public static int IDS_ORDER_SUMMARY_CHOOSE_ORDER = 2131167194;
	/**
	 * The mixed-case name is kept as it stands, for the same reason.
	 */
	public static int IDS_OneOffTransferAdditionalOptions = 2131165470;
	/**
	 * The spelling in the name is kept as it stands, for the same reason.
	 */
	public static int IDS_PAGED_ACCOUNTS_TITTLE = 2131166823;
	public static int IDS_PAGE_CREDIT_LIST_GRANT_DATE = 2131167212;
	public static int IDS_PAGE_CREDIT_LIST_NEXT_INSTALMENT = 2131166795;
	public static int IDS_PAGE_CURRENCY_RATE_TYPES_TITLE = 2131167236;
	/**
	 * The DEPSIT spelling is shared by this whole group, so all of these names must be used
	 * exactly as written.
	 */
	public static int IDS_PAGE_DEPSIT_OFFER_PERIOD = 2131165625;
	public static int IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_RENEWABLE_CAPITALISATION = 2131165632;
	public static int IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_NOT_RENEWABLE_CAPITALISATION = 2131165631;
	public static int IDS_PAGE_DEPSIT_OFFER_TYPE_RENEWABLE_INTO_ACCOUNT = 2131165626;
	public static int IDS_PAGE_DEPSIT_OFFER_DEPOSIT_TYPE_NOT_RENEWABLE_TO_ACCOUNT = 2131165630;
	public static int IDS_PAGE_DEPSIT_OFFER_TYPE = 2131165623;
	public static int IDS_PAGE_DYNAMIC_FORM_DATE_TOO_LATE = 2131166539;
	public static int IDS_PAGE_DYNAMIC_FORM_CANCEL_QUESTION = 2131166535;
	public static int IDS_PAGE_DYNAMIC_FORM_TEXT_TOO_LONG = 2131166534;
	public static int IDS_PAGE_DYNAMIC_FORM_AMOUNT_TOO_BIG = 2131166532;
	public static int IDS_PAGE_DYNAMIC_FORM_NUMBER_TOO_BIG = 2131166542;
	public static int IDS_PAGE_DYNAMIC_FORM_PHONE_NUMBER_TOO_LONG = 2131166531;
	public static int IDS_PAGE_DYNAMIC_FORM_PHONE_NUMBER_TOO_SHORT = 2131166538;
	public static int IDS_PAGE_DYNAMIC_FORM_AMOUNT_TOO_SMALL = 2131166530;
	public static int IDS_PAGE_DYNAMIC_FORM_DATE_TOO_EARLY = 2131166537;
	public static int IDS_PAGE_DYNAMIC_FORM_TEXT_TOO_SHORT = 2131166536;
	public static int IDS_PAGE_DYNAMIC_FORM_INVALID_PESEL = 2131167239;
	public static int IDS_PAGE_DYNAMIC_FORM_NUMBER_TOO_SMALL = 2131166541;
	public static int IDS_PAGE_DYNAMIC_FORM_AMOUNT_MUST_BE_POSITIVE = 2131167119;
	public static int IDS_PAGE_DYNAMIC_FORM_INVALID_EMAIL = 2131166837;
	public static int IDS_PAGE_LIST_OPTIONS_CARD_RESTRICT_MESSAGE = 2131165897;
	public static int IDS_PAGE_LIST_OPTIONS_CARD_RESTRICT_PHONENO = 2131165895;
	public static int IDS_PAGE_PRINTED_STATEMENT_DATE_TO_EARLIER_THAN_FROM = 2131166507;
	public static int IDS_PAGE_PRINTED_STATEMENT_FOR_ACCOUNT = 2131166506;
	public static int IDS_PAGE_PRINTED_STATEMENT_DATE_FROM_CHOOSE_ACCOUNT = 2131166513;
	public static int IDS_PAGE_PRINTED_STATEMENT_DATE_TO = 2131166504;
	public static int IDS_PAGE_PRINTED_STATEMENT_NO_ACCOUNTS_CHOOSE_MESSAGE = 2131166509;
	public static int IDS_PAGE_PRINTED_STATEMENT_DATE_FROM = 2131166514;
	public static int IDS_PAGE_PRINTED_STATEMENT_UNAVAILABLE_FOR_CHOOSEN_ACCOUNT = 2131166512;
	public static int IDS_PAGE_PRINTED_STATEMENT_PERIOD = 2131166511;
	/**
	 * The double underscore is part of the name.
	 */
	public static int IDS_PAGE_PRINTED_STATEMENT__TITLE = 2131166510;
	public static int IDS_PAGE_PRINTED_STATEMENT_DATE_TO_LATER_THAN_TODAY = 2131166515;
	public static int IDS_PAGE_PRINTED_STATEMENT_REQUEST = 2131166505;
	public static int IDS_PAGE_PRINTED_STATEMENT_CHOOSE = 2131166508;
	public static int IDS_PAYMENTS_TITLE = 2131166519;
	public static int IDS_PAYMENT_TEMPLATE_TITLE = 2131166533;
	public static int IDS_PENDING_OPERATIONS_EMPTY_LIST = 2131166503;
	public static int IDS_PENDING_OPERATION_MENU_REVOKE = 2131165967;
	public static int IDS_PENDING_OPERATIONS_LIST_TITLE = 2131166500;
	/**
	 * The spelling differs from the PINCHOOSING fields that follow. A search on one prefix will
	 * miss this field.
	 */
	public static int IDS_PINCHOOISNG_ENTPIN = 2131165252;
	public static int IDS_PINCHOOSING_CLEAR = 2131165268;
	public static int IDS_PINCHOOSING_PINMAX = 2131165234;
	public static int IDS_PINCHOOSING_REENTPIN_HINT = 2131167116;
	public static int IDS_PINCHOOSING_TITLE = 2131165245;
	public static int IDS_PINCHOOSING_ENTPIN_HINT = 2131167115;
	public static int IDS_PINCHOOSING_PINMIN = 2131165242;
	public static int IDS_PINCHOOSING_PINNOTMATCH = 2131165241;
	public static int IDS_PINCHOOSING_VALIDMESA = 2131165236;
	public static int IDS_PINCHOOSING_REENTPIN = 2131165232;
	public static int IDS_PINCHOOSING_PINCHANGENEG = 2131165938;
	public static int IDS_PINCHOOSING_VALIDMESB = 2131165250;
	public static int IDS_PINCHOOSING_WRONGPIN = 2131165936;
	public static int IDS_PINCHOOSING_OK = 2131165259;
	/**
	 * The PINPICTUREACTIVATION and PINPICTURE_ names differ in their underscores. Both forms are
	 * in use.
	 */
	public static int IDS_PINPICTUREACTIVATION_INSTR = 2131165248;
	public static int IDS_PINPICTURE_ACTIVATION_TITLE = 2131165239;
	public static int IDS_PINPICTUREACTIVATION_CONFIRMATION = 2131165258;
	public static int IDS_PINPICTURE_QUESTION = 2131165293;
	/**
	 * The ten digit labels are not consecutive keys in digit order. LABEL_0 is 2131165300 and
	 * LABEL_1 is 2131165284, so LABEL_0 + 1 is not LABEL_1. Code that needs the label for digit n
	 * must pick the matching field, for example through a lookup array. It must never add n to a
	 * base key.
	 */
	public static int IDS_PIN_PICTURE_LABEL_1 = 2131165284;
	/**
	 * This key is the highest of the ten. The rest fall between 2131165284 and 2131165292 in a
	 * mixed order: 1, 3, 5, 6, 7, 8, 9, 4, 2.
	 */
	public static int IDS_PIN_PICTURE_LABEL_0 = 2131165300;
	public static int IDS_PIN_PICTURE_LABEL_3 = 2131165285;
	public static int IDS_PIN_PICTURE_LABEL_2 = 2131165292;
	public static int IDS_PIN_PICTURE_LABEL_5 = 2131165286;
	public static int IDS_PIN_PICTURE_LABEL_4 = 2131165291;
	public static int IDS_PIN_PICTURE_LABEL_7 = 2131165288;
	public static int IDS_PIN_PICTURE_LABEL_6 = 2131165287;
	public static int IDS_PIN_PICTURE_LABEL_9 = 2131165290;
	public static int IDS_PIN_PICTURE_LABEL_8 = 2131165289;
	public static int IDS_PORTFOLIO_ACC_ABROAD_TRANSFER_MENU_LABEL = 2131166286;
	public static int IDS_PORTFOLIO_ACCOUNT_MENU_LABEL = 2131166287;
	public static int IDS_PORTFOLIO_ACTIVATION_UNAVAILABLE = 2131166293;
	public static int IDS_PORTFOLIO_CARD_MENU_LABEL = 2131166289;
	public static int IDS_PORTFOLIO_CARD_ACTIVATE_MENU_LABEL = 2131166288;
	public static int IDS_PORTFOLIO_CARD_PAYMENT_MENU = 2131166742;
	public static int IDS_PORTFOLIO_CARD_REPAYMENT_MENU_LABEL = 2131166315;
	public static int IDS_PORTFOLIO_CARD_RESTRICTION_MENU_LABEL = 2131166310;
	public static int IDS_PORTFOLIO_CARD_STATUS_ITEM_LABEL = 2131166285;
	public static int IDS_PORTFOLIO_CARD_LIMIT_MENU_LABEL = 2131166321;
	public static int IDS_PORTFOLIO_CARD_STATUS_BLOCKED_ITEM_LABEL = 2131166317;
	public static int IDS_PORTFOLIO_CARD_STATUS_NONACTIVE_ITEM_LABEL = 2131166301;
	/**
	 * The two CCD balance keys sit far from the other portfolio keys. Their position in this list
	 * says nothing about their numeric values.
	 */
	public static int IDS_PORTFOLIO_CCD_ACC_BALANCE = 2131165355;
	public static int IDS_PORTFOLIO_BALANCE_ITEM_LABEL = 2131166302;
	public static int IDS_PORTFOLIO_CCD_CCRD_BALANCE = 2131165539;
	public static int IDS_PORTFOLIO_ACC_HISTORY_UNAVAILABLE = 2131166306;
	public static int IDS_PORTFOLIO_AVAILABLE_ITEM_LABEL = 2131166308;
	public static int IDS_PORTFOLIO_BLOCKED_TRANSACTION_MENU_LABEL = 2131166318;
	public static int IDS_PORTFOLIO_BLOCKED_TRANSACTION_CC_MENU_LABEL = 2131166325;
}
