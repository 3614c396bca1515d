package app.resources;

// String resource identifiers for the credit card, calendar event, credit repayment and currency screens.
public final class StringIds {
	
	   /**
	    * These fields are public static but not final, so any code can reassign them at run time,
	    * and every later lookup then gets the new value. They are also not compile-time constants,
	    * so they cannot be used as switch case labels, and callers read the current value on each
	    * access.
	    */
	   public static int IDS_CRDT_CARD_HISTORY_FORM_TITLE = 2131165568;
	   /**
	    * Each number must match the identifier of the same string in the app's generated resource
	    * table. A value that matches no string, or the wrong string, still compiles and only shows
	    * up when the text is looked up.
	    */
	   public static int IDS_CRDT_CARD_HISTORY_EMPTY_LIST = 2131165565;
	   public static int IDS_CRDT_CARD_HISTORY_OPTION_UNAVAILABLE_CAPABILITY = 2131165564;
	   /**
	    * The numbers are not in field order: the details labels here jump from 2131165562 to
	    * 2131165561 to 2131165563. Nothing may rely on the ids being sorted or contiguous, for
	    * example by walking a range to reach neighbouring labels.
	    */
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_FORM_TITLE = 2131165562;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_CARD_ITEM_LABEL = 2131165561;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_OPER_DETAILS_ITEM_LABEL = 2131165563;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_AMOUNT_ITEM_LABEL = 2131165566;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_EXEC_DATE_ITEM_LABEL = 2131165567;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_POSTING_DATE_ITEM_LABEL = 2131165569;
	   public static int IDS_CRDT_CARD_TRANS_DETAILS_TYPE_ITEM_LABEL = 2131165570;
	   public static int IDS_CRDT_CARD_TRANS_CODE = 2131167020;
	
	/**
	 * The card state labels below use the same four states as IDS_CREDIT_CARD_STATUS_* further
	 * down, but with different ids. The two sets are separate strings, so changing the text of one
	 * set leaves the other as it was.
	 */
	public static int IDS_CREDIT_CARD_ACTIVE = 2131167200;
    public static int IDS_CREDIT_CARD_INACTIVE = 2131167201;
    public static int IDS_CREDIT_CARD_BLOCKED = 2131167202;
    public static int IDS_CREDIT_CARD_CLOSED = 2131167203;
    
    /**
     * The CREDIT_CARD, CREDITCARD, CRDT_CARD and CRDTCARD prefixes all serve the card screens.
     * Search for every spelling before renaming or removing an id.
     */
    public static int IDS_CREDIT_CARD_NUMBER = 2131165523;
    public static int IDS_CREDIT_CARD_LIST_OUTSTANDING_BALANCE = 2131165526;
    public static int IDS_CREDIT_CARD_OUTSTANDING_BALANCE = 2131165535;
    public static int IDS_CREDIT_CARD_CARD_TYPE = 2131167195;
    
    public static int IDS_CREDIT_CARD_EXPIRY_DATE = 2131167196;
    public static int IDS_CREDIT_CARD_REFERENCES = 2131167205;
    
    public static int IDS_CREDIT_CARD_STATUS_ACTIVE = 2131167215;
    public static int IDS_CREDIT_CARD_STATUS_INACTIVE = 2131167216;
    public static int IDS_CREDIT_CARD_STATUS_CLOSED = 2131167217;
    public static int IDS_CREDIT_CARD_STATUS_BLOCKED = 2131167218;
    
    /**
     * This id lies in the 21311669xx block with the calendar event strings, not in the 21311655xx
     * block with most other card labels. Its number says nothing about which screen uses it.
     */
    public static int IDS_CREDIT_CARD_BONUS_LIMIT = 2131166977;
    
    public static int IDS_CREDIT_CARD_LIST_CARD_KIND = 2131166928;
    public static int IDS_CREDIT_CARD_USER = 2131166929;
    
    public static int IDS_CREDITCARD_LIST_AVAILABLE_FUNDS = 2131165558;
    
    public static int IDS_CRDTCARD_LIST_CARD_ACTIVATE_MENU_LABEL = 2131165529;
    public static int IDS_CRDTCARD_LIST_LOCAL_TRANSFER_MENU_LABEL = 2131165511;
    public static int IDS_CRDTCARD_LIST_REJECTED_TRANSACTION_MENU_LABEL = 2131165512;
    public static int IDS_CRDTCARD_DETAILS_CARD_STATUS_ITEM_LABEL = 2131165513;
    public static int IDS_CRDTCARD_DETAILS_BALANCE_ITEM_LABEL = 2131165514;
    public static int IDS_CRDTCARD_DETAILS_LOCAL_TRANSFER_MENU_LABEL = 2131165515;
    public static int IDS_CRDTCARD_DETAILS_CARD_RESTRICTION_STOLEN = 2131165516;
    public static int IDS_CRDTCARD_DETAILS_CARD_RESTRICTION_LOST = 2131165517;
    public static int IDS_CRDTCARD_LIST_CARD_MENU_LABEL = 2131165518;
    public static int IDS_CRDTCARD_LIST_DETAILS_MENU_LABEL = 2131165519;
    public static int IDS_CRDTCARD_DETAILS_REJECTED_TRANSACTION_MENU_LABEL = 2131165520;
    public static int IDS_CRDTCARD_DETAILS_HISTORY_MENU_LABEL = 2131165521;
    public static int IDS_CRDTCARD_LIST_CARD_STATUS = 2131165522;
    public static int IDS_CRDTCARD_LIST_CARD_LIMIT_MENU_LABEL = 2131165524;
    
    /**
     * The LIST and DETAILS restriction labels for lost and stolen cards are separate ids, so the
     * list screen and the details screen can word them differently.
     */
    public static int IDS_CRDTCARD_LIST_CARD_RESTRICTION_LOST = 2131165525;
    public static int IDS_CRDTCARD_LIST_CARD_RESTRICTION_STOLEN = 2131165527;
    public static int IDS_CRDTCARD_LIST_FORM_TITLE = 2131165528;
    public static int IDS_CRDTCARD_LIST_HISTORY_MENU_LABEL = 2131165530;
    public static int IDS_CRDTCARD_LIST_CARD_RESTRICTION = 2131165532;
    public static int IDS_CRDTCARD_DETAILS_FORM_TITLE = 2131165531;
    public static int IDS_CRDTCARD_DETAILS_CARD_RESTRICTION = 2131165533;
    public static int IDS_CRDTCARD_DETAILS_CARD_LIMIT_MENU_LABEL = 2131165534;
    public static int IDS_CRDTCARD_LIST_ABROAD_TRANSFER_MENU_LABEL = 2131165536;
    public static int IDS_CRDTCARD_DETAILS_CARD_REPAYMENT_MENU_LABEL = 2131165537;
    public static int IDS_CRDTCARD_LIST_SECONDLINE = 2131165538;
    public static int IDS_CREDIT_CARD_LIMIT = 2131165540;
    public static int IDS_CRDTCARD_LIST_EMPTY_LIST = 2131165542;
    public static int IDS_CRDTCARD_LIST_CARD_REPAYMENT_MENU_LABEL = 2131165544;
    public static int IDS_CRDTCARD_DETAILS_INTERNAL_TRANSFER_MENU_LABEL = 2131165545;
    public static int IDS_CRDTCARD_LIST_INTERNAL_TRANSFER_MENU_LABEL = 2131165546;
    public static int IDS_CRDTCARD_DETAILS_ACC_FULL_NUMBER_ITEM_LABEL = 2131165547;
    public static int IDS_CRDTCARD_LIST_HISTORY_UNAVAILABLE = 2131165548;
    public static int IDS_CRDTCARD_LIST_ACTIVATION_UNAVAILABLE = 2131165549;
    public static int IDS_CRDTCARD_DETAILS_FULL_REPAYMENT_ITEM_LABEL = 2131165550;
    public static int IDS_CRDTCARD_DETAILS_OPTION_UNAVAILABLE_CAPABILITY = 2131165551;
    public static int IDS_CRDTCARD_DETAILS_MIN_REPAYMENT_ITEM_LABEL = 2131165553;
    public static int IDS_CRDTCARD_DETAILS_MIN_REP_DATE_ITEM_LABEL = 2131165554;
    public static int IDS_CRDTCARD_DETAILS_TRANSFER_MENU_LABEL = 2131165555;
    public static int IDS_CRDTCARD_DETAILS_CARD_ACTIVATE_MENU_LABEL = 2131165556;
    public static int IDS_CRDTCARD_DETAILS_AVAILABLE_FUNDS_ITEM_LABEL = 2131165557;
    
    /**
     * These two ids are listed in reverse order: the LIST label is 2131165560 and the DETAILS
     * label is 2131165559.
     */
    public static int IDS_CRDTCARD_LIST_BLOCKED_TRANSACTION_MENU_LABEL = 2131165560;
    public static int IDS_CRDTCARD_DETAILS_BLOCKED_TRANSACTION_MENU_LABEL = 2131165559;
    
    public static int IDS_CRDTCARD_LIST_CARD_INSTALLMENT_MENU_LABEL = 2131167250;
    
    public static int IDS_CREDIT_CARD_MENU_OPTION_MORE = 2131167435;
    public static int IDS_CREDIT_CARD_MENU_OPTION_TRANSFERS = 2131167434;
    public static int IDS_CREDIT_HISTORY_ACCOUNTING_DATE = 2131167004;
    public static int IDS_CREDIT_HISTORY_DESCRIPTION = 2131167005;
    public static int IDS_CREDIT_HISTORY_TURNOVER_IN = 2131167006;
    public static int IDS_CREDIT_HISTORY_TURNOVER = 2131167003;
    
    public static int IDS_CRDTCARD_LIST_TRANSFER_MENU_LABEL = 2131165571;
    public static int IDS_CRDTCRD_MSG_CARD_ACTIVATION = 2131165572;
	
	public static int IDS_CRDTCARD_LIST_CHANGE_NAME_MENU_LABEL = 2131167303;
    
    /**
     * This field and the repayment labels from 109 onward share the 21311659xx block. The currency
     * calculator ids placed between them belong to a different block.
     */
    public static int IDS_CREDIT_REPAYMENT_NO_ACCOUNTS_TO_REPAY = 2131165911;
    public static int IDS_CURRENCY_CALC_SAME_CURRENCIES = 2131166551;
    public static int IDS_CURRENCY_CALC_TITLE = 2131166550;
    public static int IDS_CURRENCY_CALCULATOR_AMOUNT_CURRENCY = 2131166552;
    public static int IDS_CURRENCY_CALCULATOR_AMOUNT = 2131166553;
    
    public static int IDS_CREDIT_REPAYMENT_CREDIT_ITEM_LABEL = 2131165910;
    public static int IDS_CREDIT_REPAYMENT_NEXT_INSTALMENT_DATE_ITEM_LABEL = 2131165907;
    /**
     * This id uses a CRDTCARD prefix and sits in the card block, yet it is grouped with the credit
     * repayment labels.
     */
    public static int IDS_CRDTCARD_REPAY_DATE = 2131165591;
    public static int IDS_CREDIT_REPAYMENT_REP_KIND_ITEM_LABEL = 2131165908;
    public static int IDS_CREDIT_REPAYMENT_OTHER_REP_OPTION_LABEL = 2131165909;
    public static int IDS_CREDIT_REPAYMENT_AMOUNT_ITEM_LABEL = 2131165915;
    public static int IDS_CREDIT_REPAYMENT_CANCEL_CONFIRM = 2131165916;
    public static int IDS_CREDIT_REPAYMENT_REPAYMENT_MENU_ITEM_LABEL = 2131165912;
    public static int IDS_CREDIT_REPAYMENT_OPTION_UNAVAILABLE_CAPABILITY = 2131165914;
    public static int IDS_CREDIT_REPAYMENT_FROM_ACCOUNT_ITEM_LABEL = 2131165913;
    public static int IDS_CREDIT_REPAYMENT_FULL_REP_OPTION_LABEL = 2131165919;
    public static int IDS_CREDIT_REPAYMENT_REP_DATE_ITEM_LABEL = 2131165918;
    public static int IDS_CREDIT_REPAYMENT_FORM_TITLE = 2131165920;
    public static int IDS_CREDIT_SCHEDULE_LIST_PAID_AMOUNT = 2131167536;
    
    /**
     * The calendar event strings come in families keyed by event kind: card repayment, loan
     * repayment, cyclic prepaid, deposit end, e-bill payment and transfer. A new kind needs a
     * matching NAME_INITIAL_VALUE, ADD_REMINDER and OPTION_LABEL_NOTE2 id, as the existing kinds
     * have.
     */
    public static int IDS_CREATE_CALENDAR_EVENT_CONFIRMATION_MESSAGE = 2131166971;
    public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_CARD_REPAYMENT = 2131166972;
    public static int IDS_CREATE_CALENDAR_EVENT_UNCONFIRMATION_MESSAGE = 2131166980;
    public static int IDS_CREATE_CALENDAR_EVENT_NO_CALENDAR_PROVIDER = 2131166990;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NAME = 2131166948;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE = 2131166979;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE1 = 2131166949;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_CARD_REPAYMENT = 2131166950;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_REMIND_ME = 2131166955;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_DATE = 2131166956;
    public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_REPEAT = 2131166957;
    public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_CARD_REPAY = 2131166958;
    /**
     * The REMINDER_TYPE ids run from a week before down to the same day, then OTHER, and their ids
     * increase by one in that order.
     */
    public static int IDS_CREATE_CALENDAR_EVENT_REMINDER_TYPE_WEEK_BEFORE = 2131166963;
    public static int IDS_CREATE_CALENDAR_EVENT_REMINDER_TYPE_2DAYS_BEFORE = 2131166964;
    public static int IDS_CREATE_CALENDAR_EVENT_REMINDER_TYPE_1DAY_BEFORE = 2131166965;
    public static int IDS_CREATE_CALENDAR_EVENT_REMINDER_TYPE_SAME_DAY = 2131166966;
    public static int IDS_CREATE_CALENDAR_EVENT_REMINDER_TYPE_OTHER = 2131166967;
    /**
     * The REPEAT ids are not consecutive: NONE and ONCEAMONTH were given numbers well after
     * EVERYDAY, ONCEAWEAK and OTHER. Any mapping from repeat choice to label must name each field
     * rather than add an offset.
     */
    public static int IDS_CREATE_CALENDAR_EVENT_REPEAT_EVERYDAY = 2131166968;
    public static int IDS_CREATE_CALENDAR_EVENT_REPEAT_ONCEAWEAK = 2131166969;
    public static int IDS_CREATE_CALENDAR_EVENT_REPEAT_OTHER = 2131166970;
    public static int IDS_CREATE_CALENDAR_EVENT_REPEAT_NONE = 2131166978;
    public static int IDS_CREATE_CALENDAR_EVENT_REPEAT_ONCEAMONTH = 2131166991;
    public static int IDS_CREDIT_CARD_VIEW_DISCOUNT = 2131167283;
	
	public static int IDS_CURRENCY_EXCHANGE_LOCAL_BANK = 2131166683;
    public static int IDS_CURRENCY_LIST_CUR_EXCHANGE_MENU_LABEL = 2131165707;
    
    public static int IDS_CURRENCY_LIST_CUR_EXCHANGE_RATE_MENU_LABEL = 2131165699;
    public static int IDS_CURRENCY_CALCULATOR_RESULT_CURRENCY = 2131166548;
    public static int IDS_CURRENCY_CALCULATOR_CALCULATE = 2131166549;
    /**
     * AVARAGE, INVISABLE, VISABLE and QUATER are the real field names and must be spelled exactly
     * as written when referenced.
     */
    public static int IDS_CURRENCY_LIST_AVARAGE_GRID_LABEL = 2131165713;
    public static int IDS_CURRENCY_LIST_GRAPH_READ_DATA = 2131165708;
    public static int IDS_CURRENCY_LIST_GRAPH_INVISABLE_MENU_LABEL = 2131165715;
    public static int IDS_CURRENCY_LIST_GRAPH_VISABLE_MENU_LABEL = 2131165705;
    /**
     * The LocalBank, LOCALBANK and NBP rate labels exist separately for the currency list and the
     * currency exchange list screens. Each screen has to use its own ids.
     */
    public static int IDS_CURRENCY_LIST_LocalBank_EXCHANGE_RATE_MENU_LABEL = 2131165717;
    public static int IDS_CURRENCY_LIST_MSG_GRAPH_UNAVAILABLE = 2131165712;
    public static int IDS_CURRENCY_LIST_NO_CURRENCY = 2131165739;
    public static int IDS_CURRENCY_LIST_NBP_EXCHANGE_RATE_MENU_LABEL = 2131165714;
    public static int IDS_CURRENCY_EXCHANGE_LIST_SELL_GRID_LABEL = 2131165735;
    public static int IDS_CURRENCY_EXCHANGE_LIST_HALF_YEAR_GRID_LABEL = 2131165727;
    public static int IDS_CURRENCY_EXCHANGE_LIST_QUARTER_GRID_LABEL = 2131165720;
    public static int IDS_CURRENCY_EXCHANGE_LIST_TWO_MONTH_GRID_LABEL = 2131165722;
    public static int IDS_CURRENCY_EXCHANGE_LIST_LOCALBANK_EXCHANGE_RATE_MENU_LABEL = 2131165737;
	
	public static int IDS_CURRENCY_LIST_EMPTY_GRID_AND_GRAPH = 2131165698;
    public static int IDS_CURRENCY_EXCHANGE_LIST_CUR_EXCHANGE_MENU_LABEL = 2131165721;
    public static int IDS_CURRENCY_EXCHANGE_LIST_FAV_TITLE = 2131165725;
    public static int IDS_CURRENCY_EXCHANGE_LIST_INTEREST_GRAPH_LABEL = 2131165723;
    public static int IDS_CURRENCY_EXCHANGE_LIST_DAY_GRID_LABEL = 2131165730;
    public static int IDS_CURRENCY_EXCHANGE_LIST_WEEK_GRID_LABEL = 2131165728;
    public static int IDS_CURRENCY_EXCHANGE_LIST_MONTH_GRID_LABEL = 2131165719;
    public static int IDS_CURRENCY_EXCHANGE_LIST_GRAPH_READ_DATA = 2131165724;
    public static int IDS_CURRENCY_EXCHANGE_LIST_MSG_GRAPH_UNAVAILABLE = 2131165736;
    public static int IDS_CURRENCY_LIST_CUR_ARCHIVE_RATES_MENU_LABEL = 2131166191;
    public static int IDS_CURRENCY_LIST_PERIOD_QUATER_GRAPH_LABEL = 2131165704;
    public static int IDS_CURRENCY_LIST_CUR_WATCHED_CURRENCIES_MENU_LABEL = 2131165695;
    public static int IDS_CURRENCY_LIST_FORM_TITLE = 2131165696;
    public static int IDS_CURRENCY_EXCHANGE_LIST_TWO_WEEK_GRID_LABEL = 2131165718;
	
    /**
     * The exchange list grid period labels (day, week, two weeks, month, two months, quarter, half
     * year, year) have ids that do not follow period length.
     */
    public static int IDS_CURRENCY_EXCHANGE_LIST_YEAR_GRID_LABEL = 2131165726;
    public static int IDS_CURRENCY_EXCHANGE_LIST_AVARAGE_GRID_LABEL = 2131165733;
    public static int IDS_CURRENCY_EXCHANGE_LIST_PURCHASE_GRID_LABEL = 2131165734;
    public static int IDS_CURRENCY_EXCHANGE_LIST_CHOOSETBL = 2131165716;
	
	public static int IDS_CURRENCY_LIST_CURRENCY_LABEL = 2131166946;
    public static int IDS_CURRENCY_LIST_PERIOD_HALF_YEAR_GRAPH_LABEL = 2131165702;
    public static int IDS_CURRENCY_LIST_PERIOD_DAY_GRAPH_LABEL = 2131165701;
    
    public static int IDS_CURRENCY_LIST_NBP_GRID_LABEL = 2131167315;
    public static int IDS_CURRENCY_EXCHANGE_LIST_NBP_EXCHANGE_RATE_MENU_LABEL = 2131165731;
    public static int IDS_CURRENCY_EXCHANGE_LIST_PRICE_GRAPH_LABEL = 2131165732;
    public static int IDS_CURRENCY_LIST_PERIOD_MONTH_GRAPH_LABEL = 2131165706;
    
    public static int IDS_CURRENCY_CALCULATOR_RESULT_AMOUNT = 2131166554;
    public static int IDS_CURRENCY_CALCULATOR_DATE = 2131166555;
	
	public static int IDS_CURRENCY_CALCULATOR_SELL_CURRENCY_LABEL = 2131167468;
	public static int IDS_CURRENCY_CALCULATOR_BUY_CURRENCY_LABEL = 2131167469;
	public static int IDS_CURRENCY_LIST_CURRENCY_SYMBOL_LABEL = 2131167456;
	
	public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_LOAN_REPAYMENT = 2131166960;
	public static int IDS_CREATE_CALENDAR_EVENT_NO_AVAILABLE_CALENDAR = 2131167117;
	public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_CYCLIC_PREPAID = 2131167106;
	
	public static int IDS_CREDIT_CARD_DETAILS_WITH_HISTORY_TITLE = 2131167447;
	
	public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_LOAN_REPAYMENT = 2131166952;
	
	public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_LOAN_REPAYMENT = 2131166974;
	
	public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_EBILL_PAYMENT = 2131166954;
	public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_TRANSFER = 2131166953;
	public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_CYCLIC_PREPAID = 2131167107;
	public static int IDS_CREATE_CALENDAR_EVENT_OPTION_LABEL_NOTE2_DEPOSIT_END = 2131166951;
	/**
	 * This line has no space before "=", unlike its neighbours. Text searches for the name
	 * followed by " =" will miss it.
	 */
	public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_DEPOSIT_END= 2131166973;
	public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_EBILL_PAYMENT = 2131166976;
	public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_EBILL_PAYMENT = 2131166962;
	public static int IDS_CREATE_CALENDAR_EVENT_ADD_REMINDER_TRANSFER = 2131166975;
	public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_TRANSFER = 2131166961;
	public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_CYCLIC_PREPAID = 2131167105;
	public static int IDS_CREATE_CALENDAR_EVENT_NAME_INITIAL_VALUE_DEPOSIT_END = 2131166959;

}
