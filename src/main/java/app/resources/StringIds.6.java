package app.resources;

/**
 * Holds int identifiers for UI strings, one public static field per string. The fields are not
 * final, so they are not compile-time constants. Callers read the current value at run time, and
 * the compiler does not inline it. As a result, these fields cannot be used as switch case labels
 * or annotation values. Any code with access can also reassign them, and every later reader would
 * then see the new value.
 */
public final class StringIds {
    /**
     * Fields are ordered by name, not by value, so neighbouring values are not guaranteed to be
     * consecutive. Look up an identifier by its field name, and never derive one identifier from
     * another by adding an offset.
     */
    public static int IDS_FOREX_TRANS_LIST_STATUS = 2131167290;
    public static int IDS_FOREX_TRANS_LIST_TRANSACTION_DATE = 2131167289;
    public static int IDS_FOREX_TRANS_LIST_TRANSACTION_EXCHANGE_RATE = 2131167288;
    public static int IDS_FOREX_TRANS_LIST_TRANSACTION_NUMBER = 2131167286;
    public static int IDS_FOREX_TRANS_LIST_WINDOW_TITLE = 2131167285;
    /**
     * Each value is an opaque key to be compared only for equality. A value cannot be checked as
     * valid by its size or position in this list.
     */
    public static int IDS_FOREX_TRANS_MSG_VALIDATE_THE_SAME_CURR = 2131166228;
    public static int IDS_FOREX_TRANS_PAYMENT_TYPE_INSIDE_OPTION_LABEL = 2131166237;
    public static int IDS_FOREX_TRANS_PAYMENT_TYPE_OUTSIDE_OPTION_LABEL = 2131166231;
    public static int IDS_FOREX_TRANS_SEND_MENU_LABEL = 2131166245;
    public static int IDS_FOREX_TRANS_STATUS_AWAITS_BANK = 2131166222;
    public static int IDS_FOREX_TRANS_STATUS_AWAITS_EXCHANGE_RATE = 2131166246;
    public static int IDS_FOREX_TRANS_STATUS_AWAITS_USER = 2131166234;
    public static int IDS_FOREX_TRANS_STATUS_INTERRUPTED = 2131166250;
    public static int IDS_FOREX_TRANS_TYPE_AMOUNT_PURCHASE_OPTION_LABEL = 2131166225;
    public static int IDS_FOREX_TRANS_TYPE_AMOUNT_SALE_OPTION_LABEL = 2131166236;
    /**
     * The IDS_FORM_ITEM_*_MIN and *_MAX pairs come in parallel sets for currency, integer, real
     * and text items. A new item kind needs both a MIN and a MAX field if code picks them in pairs
     * by kind.
     */
    public static int IDS_FORM_INCORRECT_DATA = 2131167545;
    /**
     * The MAX value here is numerically larger than its MIN value, but this is not true for every
     * pair. IDS_FORM_ITEM_INTEGER_MAX is smaller than IDS_FORM_ITEM_INTEGER_MIN, so no code may
     * rely on the order of the values.
     */
    public static int IDS_FORM_ITEM_CURRENCY_MAX = 2131167603;
    public static int IDS_FORM_ITEM_CURRENCY_MIN = 2131167602;
    public static int IDS_FORM_ITEM_EMPTY_ERROR = 2131167610;
    public static int IDS_FORM_ITEM_INTEGER_MAX = 2131167606;
    public static int IDS_FORM_ITEM_INTEGER_MIN = 2131167607;
    public static int IDS_FORM_ITEM_REAL_MAX = 2131167608;
    public static int IDS_FORM_ITEM_REAL_MIN = 2131167609;
    public static int IDS_FORM_ITEM_TEXT_MAX = 2131167604;
    public static int IDS_FORM_ITEM_TEXT_MIN = 2131167605;
    public static int IDS_FORM_PHONE_TOPUP_UNKNOWN_OPERATOR = 2131167566;
    /**
     * The two IDS_FUNDS_AVAILABLE_* fields are separate keys that share a prefix. Neither value
     * follows from the other.
     */
    public static int IDS_FUNDS_AVAILABLE_FOR_ORDER = 2131165360;
    public static int IDS_FUNDS_AVAILABLE_FOR_WITHDRAWAL = 2131165352;
    public static int IDS_FX_RAPID_DELETE_QUERY_MSG = 2131167297;
    public static int IDS_FX_RAPID_QUESTION_MSG = 2131167296;
    /**
     * IDS_GCM_SENDER_ID shares the IDS_ naming scheme with the display strings. Like every field
     * here, it holds the resource identifier, not the text it refers to.
     */
    public static int IDS_GCM_NOT_SUPPORTED = 2131166813;
    public static int IDS_GCM_SENDER_ID = 2131166814;
    public static int IDS_GENERAL_ORDERS_AMOUNT = 2131167184;
    public static int IDS_GENERAL_ORDERS_CONFIRM_OPERATION = 2131166831;
    public static int IDS_GENERAL_ORDERS_DATE = 2131166827;
    public static int IDS_GENERAL_ORDERS_DELETE_ORDER_MESSAGE = 2131167143;
    public static int IDS_GENERAL_ORDERS_DETAILS = 2131166834;
    public static int IDS_GENERAL_ORDERS_DETAILS_UNAVAILABLE = 2131167155;
    public static int IDS_GENERAL_ORDERS_LIST_ORDER_TYPE = 2131166829;
    public static int IDS_GENERAL_ORDERS_MENU_DELETE = 2131167156;
    public static int IDS_GENERAL_ORDERS_MENU_MODIFY = 2131167157;
    public static int IDS_GENERAL_ORDERS_MENU_RENEW = 2131167370;
    /**
     * The CLOSE and DELETE messages have separate singular and plural fields, for example ORDER
     * and ORDERS, or PACK and PACKS. Code that picks one by count must choose the field itself,
     * because the values follow no numeric pattern.
     */
    public static int IDS_GENERAL_ORDERS_MESSAGE_CLOSE_ORDER = 2131167382;
    public static int IDS_GENERAL_ORDERS_MESSAGE_CLOSE_ORDERS = 2131167385;
    public static int IDS_GENERAL_ORDERS_MESSAGE_CLOSE_PACK = 2131167386;
    public static int IDS_GENERAL_ORDERS_MESSAGE_CLOSE_PACKS = 2131167387;
    public static int IDS_GENERAL_ORDERS_MESSAGE_DELETE_ORDERS = 2131167381;
    public static int IDS_GENERAL_ORDERS_MESSAGE_DELETE_ORDER_FROM_BASKET = 2131167567;
    public static int IDS_GENERAL_ORDERS_MESSAGE_DELETE_PACK = 2131167378;
    public static int IDS_GENERAL_ORDERS_MESSAGE_DELETE_PACKS = 2131167380;
    public static int IDS_GENERAL_ORDERS_OPERATION_ID = 2131167154;
    public static int IDS_GENERAL_ORDERS_ORDER_DATE = 2131166860;
    public static int IDS_GENERAL_ORDERS_RECEIVER_ACCOUNT_NUMBER = 2131167180;
    public static int IDS_GENERAL_ORDERS_RECEIVER_ADDRESS = 2131167181;
    public static int IDS_GENERAL_ORDERS_RECEIVER_BANK_NAME = 2131167182;
    public static int IDS_GENERAL_ORDERS_RECEIVER_NAME = 2131167179;
    public static int IDS_GENERAL_ORDERS_REFUSE_REASON = 2131167183;
    public static int IDS_GENERAL_ORDERS_SOURCE_ACCOUNT_NUMBER = 2131167178;
    public static int IDS_GENERAL_ORDERS_STATUS = 2131167153;
    public static int IDS_GENERAL_ORDERS_TITLE = 2131166828;
    public static int IDS_GENERAL_ORDERS_TITLELABEL = 2131166830;
    public static int IDS_GESTURE_LOGIN_INFO = 2131167226;
    public static int IDS_GESTURE_LOGIN_PASSWORD_TO_SHORT = 2131167123;
    public static int IDS_GOTO_START_MENU_QUESTION = 2131166750;
    public static int IDS_GO_TO_DEMO = 2131167168;
    public static int IDS_GSM_NOT_AVAILABLE = 2131165896;
    public static int IDS_HELP_CALL_BUTTON_LABEL = 2131165890;
    public static int IDS_HELP_FORM_TITLE = 2131165889;
    /**
     * The field names in this group are kept exactly as written, including BALLANCE, BALLNCE and
     * TITTLE. Renaming any field breaks every reference to it by name.
     */
    public static int IDS_INDICATOR_BALANCE_NO_AVAILABLE_ACCOUNTS = 2131167100;
    public static int IDS_INDICATOR_BALLANCE_ACCOUNT_LABEL = 2131167073;
    public static int IDS_INDICATOR_BALLANCE_AMMOUNT = 2131167074;
    public static int IDS_INDICATOR_BALLANCE_CHECKBOX_TITLE = 2131167076;
    public static int IDS_INDICATOR_BALLANCE_FORM_TITLE = 2131167072;
    public static int IDS_INDICATOR_BALLANCE_HELP = 2131167093;
    public static int IDS_INDICATOR_BALLANCE_LOGIN_TITTLE_HEADER = 2131167097;
    public static int IDS_INDICATOR_BALLANCE_SETTINGS_DESCRIPTION = 2131167077;
    public static int IDS_INDICATOR_BALLANCE_TITTLE_HEADER = 2131167075;
    public static int IDS_INDICATOR_BALLNCE_NOT_SET = 2131167098;
    /**
     * IDS_INERNAL_TRANSFER_DESTINATION_ACCOUNT_NAME sits apart from the IDS_INTERNAL_TRANSFER_*
     * group only because of its name. Its value lies inside that group's range, so searches by
     * prefix will miss it.
     */
    public static int IDS_INERNAL_TRANSFER_DESTINATION_ACCOUNT_NAME = 2131167513;
    public static int IDS_INFORMATION = 2131165882;
    public static int IDS_INFORMATION_DEFAULT_TITLE = 2131165777;
    public static int IDS_INFORMATION_NO_MESSAGE = 2131165778;
    /**
     * IDS_INIDCATOR_BALLANCE_MRE_THAN belongs with the indicator fields above by value, but it
     * sorts here by name.
     */
    public static int IDS_INIDCATOR_BALLANCE_MRE_THAN = 2131167071;
    public static int IDS_INTERNAL_FX_ACCOUNT_CREDITED = 2131166754;
    public static int IDS_INTERNAL_FX_ACCOUNT_DEBITED = 2131166753;
    public static int IDS_INTERNAL_FX_CHARGED_AMOUNT = 2131166756;
    public static int IDS_INTERNAL_FX_CHOOSE_AMOUNT_TYPE = 2131166755;
    public static int IDS_INTERNAL_FX_CREDIT_AMOUNT = 2131166757;
    public static int IDS_INTERNAL_FX_GET_RATE = 2131166758;
    public static int IDS_INTERNAL_FX_NO_SRC_ACC = 2131166759;
    public static int IDS_INTERNAL_FX_WINDOW_TITLE = 2131166752;
    public static int IDS_INTERNAL_TRANSFER_ADD_TO_FAVOURITES = 2131167516;
    public static int IDS_INTERNAL_TRANSFER_CANCEL_BUTTON_LABEL = 2131167515;
    public static int IDS_INTERNAL_TRANSFER_DATA_TITLE = 2131167512;
    public static int IDS_INTERNAL_TRANSFER_DESTINATION_ACCOUNT_TITLE = 2131167511;
    public static int IDS_INTERNAL_TRANSFER_NEXT_BUTTON_LABEL = 2131167514;
    public static int IDS_INTERNAL_TRANSFER_SOURCE_ACCOUNT_TITLE = 2131167509;
    public static int IDS_INTERNAL_TRANS_EDIT_ACCOUNT_SELECT = 2131165491;
    public static int IDS_INTERNAL_TRANS_EDIT_AMOUNT_ITEM_LABEL = 2131165492;
    public static int IDS_INTERNAL_TRANS_EDIT_CANCEL_CONFIRM = 2131165494;
    public static int IDS_INTERNAL_TRANS_EDIT_CARD_SELECT = 2131165484;
    public static int IDS_INTERNAL_TRANS_EDIT_DEST_ACC_NUM_ITEM_LABEL = 2131165496;
    public static int IDS_INTERNAL_TRANS_EDIT_EXECUTE_MENU_LABEL = 2131165486;
    public static int IDS_INTERNAL_TRANS_EDIT_FORM_TITLE = 2131165489;
    public static int IDS_INTERNAL_TRANS_EDIT_FROM_ACCOUNT_ITEM_LABEL = 2131165497;
    public static int IDS_INTERNAL_TRANS_EDIT_MONEY_TRANSFER_INFO = 2131165487;
    public static int IDS_INTERNAL_TRANS_EDIT_MSG_NO_DEST_ACC = 2131165483;
    public static int IDS_INTERNAL_TRANS_EDIT_MSG_NO_DEST_FOR_ACC = 2131165490;
    public static int IDS_INTERNAL_TRANS_EDIT_MSG_NO_SOURCE_ACC = 2131165495;
    public static int IDS_INTERNAL_TRANS_EDIT_SRC_CARD = 2131165485;
    public static int IDS_INTERNAL_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL = 2131165493;
    public static int IDS_INTERNAL_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL = 2131165488;
    public static int IDS_INTERNET_CONNECTION_IS_UNAVAILABLE = 2131165898;
    public static int IDS_INVESTMENTS_GROUPS_FORM_TITLE = 2131165688;
    public static int IDS_INVESTMENTS_PRODUCTS_EMPTY_LIST = 2131165684;
    public static int IDS_INVESTMENTS_PRODUCTS_FORM_TITLE = 2131165691;
    public static int IDS_INVESTMENT_DETAILS_FORM_TITLE = 2131165689;
    public static int IDS_INVESTMENT_DETAILS_NO_DETAILS = 2131165685;
    public static int IDS_INVESTMENT_DETAILS_WITH_HISTORY_TITLE = 2131167442;
    public static int IDS_INVESTMENT_GROUPS_EMPTY_LIST = 2131165692;
    public static int IDS_INVESTMENT_HISTORY_EMPTY_LIST = 2131166525;
    public static int IDS_INVESTMENT_HISTORY_LIST_TITLE = 2131166521;
    public static int IDS_INVESTMENT_HISTORY_OPERATION_DETAILS_EMPTY = 2131166522;
    public static int IDS_INVESTMENT_HISTORY_OPERATION_DETAILS_TITLE = 2131166523;
    public static int IDS_INVESTMENT_PRODUCTS_CHANGE_NAME_MENU_LABEL = 2131167305;
    public static int IDS_INVESTMENT_PRODUCTS_DETAILS_MENU_LABEL = 2131165682;
    public static int IDS_INVESTMENT_PRODUCTS_HISTORY_MENU_LABEL = 2131165683;
    public static int IDS_INVESTMENT_PRODUCTS_HISTORY_UNAVAILABLE = 2131165693;
    public static int IDS_INVESTMENT_PRODUCTS_INFO_MENU_LABEL = 2131165690;
    public static int IDS_INVESTMENT_PRODUCTS_INVESTMENT_MENU_LABEL = 2131165686;
    public static int IDS_INVESTMENT_PRODUCTS_LABEL_BALANCE = 2131166802;
    /**
     * This is the only field with a mixed-case suffix. References must use this exact spelling.
     */
    public static int IDS_INVESTMENT_PRODUCTS_LIST_DetailsUnavailable = 2131165694;
    public static int IDS_INVESTMENT_PRODUCT_DETAILS_HISTORY_MENU_LABEL = 2131165687;
    public static int IDS_INVEST_ACCOUNT_CHANGE_TITLE = 2131166815;
    public static int IDS_INVEST_ACCOUNT_CHANGE_TO = 2131166816;
    public static int IDS_INVOICE_LABEL_TITLE = 2131167384;
    /**
     * The IDS_SELVIREX_* group covers agreements, deliveries, payments and proposals. The
     * delivery and payment sets each have their own MENU_DETAILS and MENU_REJECT keys, so a screen
     * must use the field for its own kind.
     */
    public static int IDS_SELVIREX_AGREEMENT_LABEL_TITLE = 2131167421;
    public static int IDS_SELVIREX_AGREEMENT_MENU_REVOKE = 2131167408;
    public static int IDS_SELVIREX_DELIVERIES_WINDOW_TITLE = 2131167410;
    public static int IDS_SELVIREX_DELIVERY_EMPTY_LIST_TEXT = 2131167411;
    public static int IDS_SELVIREX_DELIVERY_LABEL_AMOUNT = 2131167417;
    public static int IDS_SELVIREX_DELIVERY_LABEL_DATE = 2131167416;
    public static int IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_ACCOUNTS = 2131167419;
    public static int IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_ATTACHMENTS = 2131167420;
    public static int IDS_SELVIREX_DELIVERY_LABEL_NUMBER_OF_PAYMENTS = 2131167418;
    public static int IDS_SELVIREX_DELIVERY_MENU_DETAILS = 2131167395;
    public static int IDS_SELVIREX_DELIVERY_MENU_PAY = 2131167396;
    public static int IDS_SELVIREX_DELIVERY_MENU_REJECT = 2131167397;
    public static int IDS_SELVIREX_LABEL_STATUS = 2131167388;
    public static int IDS_SELVIREX_PAYMENT_EMPTY_LIST_TEXT = 2131167412;
    public static int IDS_SELVIREX_PAYMENT_LABEL_AMOUNT = 2131167440;
    public static int IDS_SELVIREX_PAYMENT_LABEL_PAYMENT_DATE = 2131167394;
    public static int IDS_SELVIREX_PAYMENT_LABEL_STATUS = 2131167441;
    public static int IDS_SELVIREX_PAYMENT_MENU_ACCEPT = 2131167392;
    public static int IDS_SELVIREX_PAYMENT_MENU_DETAILS = 2131167391;
    public static int IDS_SELVIREX_PAYMENT_MENU_REJECT = 2131167393;
    public static int IDS_SELVIREX_PAYMENT_WINDOW_TITLE = 2131167409;
    public static int IDS_SELVIREX_PROPOSAL_LABEL_EXPDATE = 2131167389;
    /**
     * MAX_DATE and MIN_DATE are separate keys. As in the form-item pairs, their numeric order
     * means nothing.
     */
    public static int IDS_ITEM_DATE_MAX_DATE = 2131167160;
    public static int IDS_ITEM_DATE_MIN_DATE = 2131167141;
    public static int IDS_LANG_CODE = 2131165879;
    public static int IDS_LOAN_AGREEMENT_NUMBER = 2131167159;
    /**
     * IDS_LOAN_AMMOUNT_LABEL keeps its spelling as written, and it is a different key from
     * IDS_LOAN_DETAILS_AMOUNT_ITEM_LABEL.
     */
    public static int IDS_LOAN_AMMOUNT_LABEL = 2131165612;
    /**
     * The loan calculator result fields come in CREDIT and LOAN variants, such as TITLE_CREDIT and
     * TITLE_LOAN. Code that shows results must pick the variant that matches the product kind.
     */
    public static int IDS_LOAN_CALCULATOR_RESULT_CREDIT_WITH_INSURANCE_LABEL = 2131166997;
    public static int IDS_LOAN_CALCULATOR_RESULT_DIMINISHING_INSTALLMENTS = 2131167000;
    public static int IDS_LOAN_CALCULATOR_RESULT_FIXED_INSTALLMENTS = 2131166999;
    public static int IDS_LOAN_CALCULATOR_RESULT_INSTALLMENT_AMOUNT_CREDIT = 2131167001;
    public static int IDS_LOAN_CALCULATOR_RESULT_INSTALLMENT_AMOUNT_LOAN = 2131167061;
    public static int IDS_LOAN_CALCULATOR_RESULT_INTREST_RATE = 2131167002;
    public static int IDS_LOAN_CALCULATOR_RESULT_LOAN_WITH_INSURANCE_LABEL = 2131167062;
    public static int IDS_LOAN_CALCULATOR_RESULT_NO_INSURANCE_CREDIT_LABEL = 2131166998;
    public static int IDS_LOAN_CALCULATOR_RESULT_NO_INSURANCE_LOAN_LABEL = 2131167063;
    public static int IDS_LOAN_CALCULATOR_RESULT_REAL_ESTATE_VALUE = 2131167055;
    public static int IDS_LOAN_CALCULATOR_RESULT_TITLE_CREDIT = 2131167059;
    public static int IDS_LOAN_CALCULATOR_RESULT_TITLE_LOAN = 2131167060;
    public static int IDS_LOAN_DETAILS_AMOUNT_ITEM_LABEL = 2131165615;
    public static int IDS_LOAN_DETAILS_CAPITAL_ITEM_LABEL = 2131165602;
    public static int IDS_LOAN_DETAILS_CREDIT_ITEM_LABEL = 2131165599;
    public static int IDS_LOAN_DETAILS_GRANT_DATE_ITEM_LABEL = 2131165607;
    /**
     * Fields in this group use INSTALMENT, while the calculator and list fields use INSTALLMENT.
     * Both spellings must be kept, because they name different fields.
     */
    public static int IDS_LOAN_DETAILS_NEXT_INSTALMENT_AMOUNT_ITEM_LABEL = 2131165598;
    public static int IDS_LOAN_DETAILS_NEXT_INSTALMENT_DATE_ITEM_LABEL = 2131165600;
    public static int IDS_LOAN_DETAILS_OPTION_UNAVAILABLE_CAPABILITY = 2131165610;
    public static int IDS_LOAN_DETAILS_REPAYMENT_MENU_ITEM_LABEL = 2131165604;
    public static int IDS_LOAN_DETAILS_REP_DATE_ITEM_LABEL = 2131165597;
    public static int IDS_LOAN_DETAILS_TITLE = 2131165614;
    public static int IDS_LOAN_DETAILS_WITH_HISTORY_TITLE = 2131167439;
    public static int IDS_LOAN_HISTORY_EMPTY_LIST = 2131166528;
    public static int IDS_LOAN_HISTORY_LIST_MENU_LABEL = 2131165601;
    public static int IDS_LOAN_HISTORY_LIST_TITLE = 2131166526;
    public static int IDS_LOAN_HISTORY_LIST_UNAVAILABLE = 2131165605;
    public static int IDS_LOAN_HISTORY_OPERATION_DETAILS_EMPTY = 2131166527;
    public static int IDS_LOAN_HISTORY_OPERATION_DETAILS_TITLE = 2131166529;
    public static int IDS_LOAN_HISTORY_SCHEDULE_ITEM_LABEL = 2131167455;
    public static int IDS_LOAN_HISTORY_UNITS_NUMBER = 2131166524;
    public static int IDS_LOAN_INTEREST_RATE = 2131167198;
    public static int IDS_LOAN_LIST_BALANCE = 2131167145;
    public static int IDS_LOAN_LIST_BALANCE_AFTER_TRANSACTION = 2131167148;
    public static int IDS_LOAN_LIST_CHANGE_NAME_MENU_LABEL = 2131167302;
    public static int IDS_LOAN_LIST_CREDIT_MENU_LABEL = 2131165596;
    public static int IDS_LOAN_LIST_CREDIT_REP_MENU_LABEL = 2131165606;
    public static int IDS_LOAN_LIST_DETAILS_MENU_LABEL = 2131165613;
    public static int IDS_LOAN_LIST_EMPTY_LIST = 2131165608;
    public static int IDS_LOAN_LIST_MSG_DETAILS_UNVAILABLE = 2131165611;
    public static int IDS_LOAN_LIST_NEXT_INSTALLMENT_AMOUNT = 2131167476;
    public static int IDS_LOAN_LIST_NEXT_INSTALLMENT_DATE = 2131167475;
    public static int IDS_LOAN_LIST_NEXT_INSTALMENT_LABEL = 2131165595;
    public static int IDS_LOAN_LIST_OUTSTANDING_AMOUNT = 2131167477;
    public static int IDS_LOAN_LIST_TITLE = 2131165609;
    public static int IDS_LOAN_LIST_TOTAL_AMOUNT_LABEL = 2131167474;
    public static int IDS_LOAN_LOANNUMBER = 2131165603;
    public static int IDS_LOAN_OUTSTANDING_COMMITMENTS_AMOUNT = 2131167213;
}
