package app.resources;

/** Integer resource identifiers for user-facing strings. */
public final class StringIds
{
  /**
   * Every field here is public static but not final, so none is a compile-time constant. That
   * means they cannot be used as switch case labels or annotation values, and code that compares
   * against them reads whatever value the field holds at that moment. Any class with access can
   * reassign one, and every later lookup through that field then gets the new number.
   */
  public static int ELD_VMB_FILTER_VALUE_WRONG_RANGE = 2131165863;
  public static int FX_CURRENCY_PAIR_RATES_PairsSelection = 2131166214;
  public static int FX_CURRENCY_PAIR_RATES_Title = 2131166215;
  public static int FX_TRANS_TIME_TO_CONFIRM = 2131166251;
  /**
   * This field's prefix differs from the IDS_ fields around it. Sorting by name places it here,
   * ahead of the IDS_ group, so anyone searching for it by prefix should not expect it among the
   * IDS_ entries.
   */
  public static int IDC_MAPS_DOWNLOAD_GOOGLE_PLAY_SERVICES = 2131167187;
  /**
   * The four IDS_ABOUT_ fields are listed alphabetically, so the title comes after the softkeys
   * even though its value is lower. Anyone adding an entry should keep alphabetical placement
   * rather than grouping by value.
   */
  public static int IDS_ABOUT_FOOTER = 2131165951;
  public static int IDS_ABOUT_SOFTKEY_CANCEL = 2131165953;
  public static int IDS_ABOUT_SOFTKEY_OK = 2131165954;
  public static int IDS_ABOUT_TITLE = 2131165952;
  public static int IDS_ABROAD_TRANS_EDIT_AMOUNT_ITEM_LABEL = 2131166122;
  public static int IDS_ABROAD_TRANS_EDIT_CANCEL_CONFIRM = 2131166124;
  public static int IDS_ABROAD_TRANS_EDIT_CHOOSE_RECEIVER_MENU_LABEL = 2131166119;
  public static int IDS_ABROAD_TRANS_EDIT_EXECUTE_MENU_LABEL = 2131166118;
  public static int IDS_ABROAD_TRANS_EDIT_FORM_TITLE = 2131166116;
  public static int IDS_ABROAD_TRANS_EDIT_FROM_ACCOUNT_ITEM_LABEL = 2131166120;
  public static int IDS_ABROAD_TRANS_EDIT_FULLTIPS_OPTION_LABEL = 2131166113;
  public static int IDS_ABROAD_TRANS_EDIT_OTHER_OPTION_LABEL = 2131166114;
  public static int IDS_ABROAD_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL = 2131166121;
  public static int IDS_ABROAD_TRANS_EDIT_RECEIVER_ADDRESS_ITEM_LABEL = 2131166125;
  public static int IDS_ABROAD_TRANS_EDIT_RECEIVER_NAME_ITEM_LABEL = 2131166117;
  public static int IDS_ABROAD_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL = 2131166123;
  public static int IDS_ABROAD_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL = 2131166115;
  public static int IDS_ACCOUNTS = 2131166856;
  public static int IDS_ACCOUNT_CHOOSE_LIST_FORM_TITLE = 2131166176;
  public static int IDS_ACCOUNT_HISTORY_BALANCE_AFTER_TRANSACTION = 2131167146;
  public static int IDS_ACCOUNT_HISTORY_BLOCKED_TRANSACTION_HIDE = 2131167103;
  public static int IDS_ACCOUNT_HISTORY_BLOCKED_TRANSACTION_SHOW = 2131167079;
  /**
   * The spelling in this name is matched by every reference to it. Correcting it means updating
   * all uses in the same change, or compilation fails.
   */
  public static int IDS_ACCOUNT_HISTORY_CURRENT_BALANSE = 2131166744;
  public static int IDS_ACCOUNT_LISTITEM_CURRENT_BALANCE = 2131166812;
  public static int IDS_ACC_BLOCK = 2131167310;
  public static int IDS_ACC_DETAILS_ABROAD_TRANSFER_MENU_LABEL = 2131165333;
  public static int IDS_ACC_DETAILS_ACC_NAME_ITEM_LABEL = 2131165334;
  public static int IDS_ACC_DETAILS_AVAILABLE_FUNDS_ITEM_LABEL = 2131165342;
  public static int IDS_ACC_DETAILS_BALANCE_ITEM_LABEL = 2131165353;
  public static int IDS_ACC_DETAILS_BLOCKED_TRANSACTION_MENU_LABEL = 2131165358;
  public static int IDS_ACC_DETAILS_DEBIT_CARDS_MENU_LABEL = 2131165338;
  public static int IDS_ACC_DETAILS_FORM_TITLE = 2131165356;
  public static int IDS_ACC_DETAILS_FULL_ACC_NUM_ITEM_LABEL = 2131165349;
  public static int IDS_ACC_DETAILS_HISTORY_MENU_LABEL = 2131165343;
  public static int IDS_ACC_DETAILS_INTERNAL_TRANSFER_MENU_LABEL = 2131165348;
  public static int IDS_ACC_DETAILS_LOCAL_TRANSFER_MENU_LABEL = 2131165337;
  public static int IDS_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY = 2131165362;
  public static int IDS_ACC_DETAILS_SEND_ACC_NO_MENU_LABEL = 2131165367;
  public static int IDS_ACC_DETAILS_TRANSFER_MENU_LABEL = 2131165361;
  public static int IDS_ACC_DETAILS_WITH_HISTORY_TITLE = 2131167433;
  public static int IDS_ACC_HISTORY_BOOKING_DATE = 2131166820;
  public static int IDS_ACC_HOLD = 2131167311;
  public static int IDS_ACC_LIST_ABROAD_TRANSFER_MENU_LABEL = 2131165366;
  public static int IDS_ACC_LIST_ACCOUNT_MENU_LABEL = 2131165336;
  public static int IDS_ACC_LIST_ALIAS = 2131166810;
  public static int IDS_ACC_LIST_AVAILABLE = 2131165351;
  public static int IDS_ACC_LIST_BALANCE = 2131165354;
  public static int IDS_ACC_LIST_BALANCE_SUMMARY_MENU_LABEL = 2131165340;
  public static int IDS_ACC_LIST_BLOCKED_TRANSACTION_MENU_LABEL = 2131165363;
  public static int IDS_ACC_LIST_CREATE_DEFINED_FROM_PATTERN = 2131167058;
  public static int IDS_ACC_LIST_CURRENCY_TRANSFER_MENU_LABEL = 2131166766;
  public static int IDS_ACC_LIST_DEBIT_CARDS_MENU_LABEL = 2131165364;
  public static int IDS_ACC_LIST_DETAILS_MENU_LABEL = 2131165339;
  public static int IDS_ACC_LIST_EMPTY_LIST = 2131165345;
  public static int IDS_ACC_LIST_FORM_TITLE = 2131165344;
  public static int IDS_ACC_LIST_HISTORY_MENU_LABEL = 2131165335;
  public static int IDS_ACC_LIST_HISTORY_UNAVAILABLE = 2131165357;
  public static int IDS_ACC_LIST_INTERNAL_TRANSFER_MENU_LABEL = 2131165347;
  public static int IDS_ACC_LIST_LOCAL_TRANSFER_MENU_LABEL = 2131165341;
  public static int IDS_ACC_LIST_MENU_CHANGE_NAME = 2131167300;
  public static int IDS_ACC_LIST_MENU_PAY = 2131167578;
  public static int IDS_ACC_LIST_PAY_TO_MOBILE = 2131167576;
  public static int IDS_ACC_LIST_SCAN_AND_PAY = 2131167577;
  public static int IDS_ACC_LIST_SEND_ACC_NO_EMAIL_MENU_LABEL = 2131167307;
  public static int IDS_ACC_LIST_SEND_ACC_NO_MENU_LABEL = 2131165368;
  public static int IDS_ACC_LIST_SEPA_TRANSFER_MENU_LABEL = 2131167462;
  public static int IDS_ACC_LIST_TRANSFER_MENU_LABEL = 2131165359;
  public static int IDS_ACC_MENU_LABEL_CARDS = 2131167399;
  public static int IDS_ACC_MENU_LABEL_TRANSFERS = 2131167400;
  public static int IDS_ACC_MENU_TITLE_LABEL = 2131167463;
  public static int IDS_ACTIVATIONWS_INVINITSTR = 2131165257;
  public static int IDS_ACTIVATIONWT_CLEAR = 2131165266;
  public static int IDS_ACTIVATIONWT_ENTERCLID = 2131165253;
  public static int IDS_ACTIVATIONWT_ENTTOKINITSTR = 2131165243;
  public static int IDS_ACTIVATIONWT_INITSTRMIN = 2131165244;
  public static int IDS_ACTIVATIONWT_MUSTENTERINITSTR = 2131165233;
  public static int IDS_ACTIVATIONWT_OK = 2131165260;
  public static int IDS_ACTIVATIONWT_TITLE = 2131165237;
  public static int IDS_ACTIVATIONWT_TOKENINITINFO = 2131165262;
  public static int IDS_ACTIVATION_ACTIVATE_BUTTON_LABEL = 2131165263;
  public static int IDS_ACTIVATION_ACTIVATE_TOKEN_RESPONSE = 2131166862;
  public static int IDS_ACTIVATION_BECOME_A_CUSTOMER = 2131167543;
  public static int IDS_ACTIVATION_CANCEL = 2131165264;
  public static int IDS_ACTIVATION_CANNOT_ACTIVATIVATE = 2131165247;
  public static int IDS_ACTIVATION_CLIENTIDMAX = 2131165256;
  public static int IDS_ACTIVATION_CLIENTIDMIN = 2131165238;
  public static int IDS_ACTIVATION_HINT = 2131166763;
  public static int IDS_ACTIVATION_ID_ITEM_LABEL = 2131165269;
  public static int IDS_ACTIVATION_INFO = 2131165235;
  public static int IDS_ACTIVATION_NEXT_BUTTON_LABEL = 2131165249;
  public static int IDS_ACTIVATION_PASSWORD = 2131167169;
  public static int IDS_ACTIVATION_PASSWORD_HINT = 2131167113;
  public static int IDS_ACTIVATION_PASSWORD_ITEM_LABEL = 2131165265;
  public static int IDS_ACTIVATION_PASS_HELP = 2131167092;
  public static int IDS_ACTIVATION_PHONE_NO_ITEM_LABEL = 2131165246;
  public static int IDS_ACTIVATION_REGISTRATION_CODE = 2131165229;
  public static int IDS_ACTIVATION_TITLE = 2131165231;
  /**
   * This name and the one below use a different spelling from the IDS_ACTIVATION_ fields around
   * them. References must use these exact names, so renaming one breaks every caller that names
   * it.
   */
  public static int IDS_ACTIVIATION_QUESTION = 2131165255;
  public static int IDS_ACTIVIATION_REACTIVATION = 2131165230;
  public static int IDS_ADD_DEPOSIT = 2131165365;
  public static int IDS_ADVISER_DETAILS_ADDRESS_ITEM_LABEL = 2131166201;
  public static int IDS_ADVISER_DETAILS_ADVISER_NAVI_TITLE = 2131165750;
  public static int IDS_ADVISER_DETAILS_ASSISTANT_NAVI_TITLE = 2131165741;
  public static int IDS_ADVISER_DETAILS_CALL_CENTER_NAVI_TITLE = 2131165745;
  public static int IDS_ADVISER_DETAILS_CALL_CENTER_PHONE_ITEM_LABEL = 2131165749;
  public static int IDS_ADVISER_DETAILS_CONTACT_KIND_MMS_MENU_LABEL = 2131165755;
  public static int IDS_ADVISER_DETAILS_CONTACT_TYPE_SMS_MENU_LABEL = 2131165754;
  public static int IDS_ADVISER_DETAILS_EMAIL_ITEM_LABEL = 2131165742;
  public static int IDS_ADVISER_DETAILS_FORM_TITLE = 2131165744;
  public static int IDS_ADVISER_DETAILS_FULL_NAME_ITEM_LABEL = 2131165748;
  public static int IDS_ADVISER_DETAILS_HOME_PHONE_ITEM_LABEL = 2131166200;
  public static int IDS_ADVISER_DETAILS_MESSAGE_TYPE_MENU_LABEL = 2131165753;
  public static int IDS_ADVISER_DETAILS_PHONE_CALL_MENU_LABEL = 2131165752;
  public static int IDS_ADVISER_DETAILS_PHONE_ITEM_LABEL = 2131165746;
  public static int IDS_ADVISER_DETAILS_REPLACEMENT_EMAIL_ITEM_LABEL = 2131165740;
  public static int IDS_ADVISER_DETAILS_REPLACEMENT_FULL_NAME_ITEM_LABEL = 2131165782;
  public static int IDS_ADVISER_DETAILS_REPLACEMENT_PHONE_ITEM_LABEL = 2131165743;
  public static int IDS_ADVISER_LIST_EMAIL = 2131166937;
  public static int IDS_ADVISER_LIST_MOBILE_PHONE = 2131166941;
  public static int IDS_ADVISER_LIST_PHONE = 2131166938;
  public static int IDS_ADVISER_LIST_TITLE = 2131166936;
  public static int IDS_ADVISOR_CALL_CENTER_GROUP = 2131166666;
  public static int IDS_ADVISOR_CALL_LANDLINE = 2131166942;
  public static int IDS_ADVISOR_LIST_ADVISERS = 2131166935;
  public static int IDS_ADVISOR_NAME = 2131167101;
  public static int IDS_ADVISOR_POSITION = 2131167102;
  public static int IDS_ADVISOR_SEND_EMAIL = 2131166943;
  public static int IDS_AGREEMENT_DATE_FROM = 2131167383;
  public static int IDS_AMOUNT_GREATER_MAX_AMOUNT = 2131166012;
  public static int IDS_AMOUNT_HIGHER_MAX_DEPOSIT_AMOUNT = 2131165662;
  public static int IDS_AMOUNT_LOWER_MIN_DEPOSIT_AMOUNT = 2131165657;
  public static int IDS_AMOUNT_WRONG_DEPOSIT_AMOUNT = 2131165675;
  public static int IDS_ANSWER_DONT_ALLOW = 2131166648;
  public static int IDS_APP_NAME = 2131165892;
  public static int IDS_APP_VERSION = 2131165864;
  public static int IDS_ASSET_LABEL_CLOSING_PRICE = 2131167517;
  public static int IDS_ASSET_LABEL_NOMINAL_PRICE = 2131167518;
  public static int IDS_ASSISTANCE_DETAILS_BTN_INFO = 2131166564;
  public static int IDS_ASSISTANCE_DETAILS_BTN_LABEL = 2131166566;
  public static int IDS_ASSISTANCE_LIST_CLIENT_NO = 2131166563;
  public static int IDS_ASSISTANCE_LIST_WELCOME_MESSAGE = 2131166565;
  public static int IDS_AUTH_RESPONSE = 2131166751;
  public static int IDS_AVAILABLE_FUNDS = 2131165346;
  public static int IDS_BACK = 2131165867;
  public static int IDS_BALANCES_HISTORY_CLOSE_BALANCE = 2131166161;
  public static int IDS_BALANCES_HISTORY_EMPTY_LIST = 2131166164;
  public static int IDS_BALANCES_HISTORY_FILTR_MENU_LABEL = 2131166163;
  public static int IDS_BALANCES_HISTORY_FORM_TITLE = 2131166168;
  public static int IDS_BALANCES_HISTORY_OPEN_BALANCE = 2131166174;
  public static int IDS_BALANCE_SUMMARY_LIST_EMPTY_LIST = 2131165370;
  public static int IDS_BALANCE_SUMMARY_LIST_FORM_TITLE = 2131165369;
  public static int IDS_BAL_HIST_DETAILS_ACC_NAME_ITEM_LABEL = 2131166173;
  public static int IDS_BAL_HIST_DETAILS_CLOSE_BALANCE_CUR_ITEM_LABEL = 2131166172;
  public static int IDS_BAL_HIST_DETAILS_CLOSE_BALANCE_ITEM_LABEL = 2131166169;
  public static int IDS_BAL_HIST_DETAILS_CREDIT_TURNOVER_ITEM_LABEL = 2131166170;
  public static int IDS_BAL_HIST_DETAILS_DATE_ITEM_LABEL = 2131166165;
  public static int IDS_BAL_HIST_DETAILS_DEBIT_TURNOVER_ITEM_LABEL = 2131166162;
  public static int IDS_BAL_HIST_DETAILS_FORM_TITLE = 2131166166;
  public static int IDS_BAL_HIST_DETAILS_FULL_ACC_NUM_ITEM_LABEL = 2131166171;
  public static int IDS_BAL_HIST_DETAILS_OPEN_BALANCE_ITEM_LABEL = 2131166175;
  public static int IDS_BAL_HIST_DETAILS_OVERNIGHT_ITEM_LABEL = 2131166167;
  /**
   * The spelling in this name is what callers reference. Changing it requires updating every use
   * together with it.
   */
  public static int IDS_BLOCKED_CREDIT_CARD_TRANS_BENEFICIENT = 2131167437;
  public static int IDS_BLOCKED_TRANSACTION_LIST_BLOCKED_SUM = 2131167088;
  public static int IDS_BLOCKED_TRANSACTION_LIST_EMPTY_LIST = 2131165384;
  public static int IDS_BLOCKED_TRANSACTION_LIST_FORM_TITLE = 2131165382;
  public static int IDS_BLOCKED_TRANSACTION_LIST_OPTION_UNAVAILABLE_CAPABILITY = 2131165385;
  public static int IDS_BROKER_ACTION_BAR_MENU_TEXT = 2131167171;
  public static int IDS_BROKER_ASSETS_ACCOUNT_FIN_INSTR_VALUE = 2131166985;
  public static int IDS_BROKER_ASSETS_ACCOUNT_FUNDS = 2131166982;
  public static int IDS_BROKER_ASSETS_ACCOUNT_LABEL = 2131167032;
  public static int IDS_BROKER_ASSETS_ACCOUNT_ORDERS = 2131166983;
  public static int IDS_BROKER_ASSETS_ACCOUNT_PAYOFF = 2131166984;
  public static int IDS_BROKER_ASSETS_AVAILABLE_NUMBER = 2131167034;
  public static int IDS_BROKER_ASSETS_BUY = 2131167052;
  public static int IDS_BROKER_ASSETS_EMPTY_LIST = 2131167081;
  public static int IDS_BROKER_ASSETS_EXECUTE = 2131167051;
  public static int IDS_BROKER_ASSETS_GENERAL_SUMMARY = 2131167033;
  public static int IDS_BROKER_ASSETS_MENU_DETAILS = 2131167359;
  public static int IDS_BROKER_ASSETS_ORDERS_BLOCKADES = 2131167036;
  public static int IDS_BROKER_ASSETS_SELL = 2131167053;
  public static int IDS_BROKER_ASSETS_SUMMARY_BALANCE_SUM = 2131167025;
  public static int IDS_BROKER_ASSETS_SWAP = 2131167054;
  public static int IDS_BROKER_ASSETS_VALUE = 2131167035;
  public static int IDS_BROKER_ASSETS_WINDOW_TITLE = 2131167037;
  public static int IDS_BROKER_CREDIT_LIST_TITLE = 2131166866;
  public static int IDS_BROKER_CREDIT_STATE_LABEL = 2131166867;
  public static int IDS_BROKER_CURRENT_ORDERS_BUY = 2131167322;
  public static int IDS_BROKER_CURRENT_ORDERS_COMPLETED_BY_TOTAL = 2131167325;
  public static int IDS_BROKER_CURRENT_ORDERS_COUNT = 2131167329;
  public static int IDS_BROKER_CURRENT_ORDERS_EXP_DATE = 2131167327;
  public static int IDS_BROKER_CURRENT_ORDERS_LIMIT = 2131167326;
  public static int IDS_BROKER_CURRENT_ORDERS_MENU_CANCEL = 2131167333;
  public static int IDS_BROKER_CURRENT_ORDERS_MENU_DETAILS = 2131167331;
  public static int IDS_BROKER_CURRENT_ORDERS_MENU_EDIT = 2131167332;
  public static int IDS_BROKER_CURRENT_ORDERS_MENU_SUMMARY = 2131167334;
  public static int IDS_BROKER_CURRENT_ORDERS_SELL = 2131167323;
  public static int IDS_BROKER_CURRENT_ORDERS_STATUS = 2131167324;
  public static int IDS_BROKER_CURRENT_ORDERS_TITLE = 2131167330;
  public static int IDS_BROKER_CURRENT_ORDERS_TRANCHE = 2131167328;
  public static int IDS_BROKER_CYCLIC_TRANS_CONFIRM_DELETE = 2131166853;
  public static int IDS_BROKER_CYCLIC_TRANS_CURRENCY = 2131166852;
  public static int IDS_BROKER_CYCLIC_TRANS_DELETE_OPTION = 2131166855;
  public static int IDS_BROKER_CYCLIC_TRANS_DETAILS = 2131166854;
  public static int IDS_BROKER_CYCLIC_TRANS_PAPER_COUNT = 2131166850;
  public static int IDS_BROKER_CYCLIC_TRANS_PAPER_NAME = 2131166849;
  public static int IDS_BROKER_CYCLIC_TRANS_START_DATE = 2131166851;
  public static int IDS_BROKER_CYCLIC_TRANS_TITLE = 2131166848;
  public static int IDS_BROKER_DMC_HISTORY_EMPTY_LIST_TEXT = 2131167464;
  public static int IDS_BROKER_DMC_HISTORY_TITLE = 2131166911;
  public static int IDS_BROKER_HISTORY_BALANCE_AFTER = 2131166919;
  public static int IDS_BROKER_HISTORY_TITLE = 2131166901;
  public static int IDS_BROKER_IPO_HISTORY_COMMISSION = 2131166918;
  public static int IDS_BROKER_IPO_HISTORY_EMISSION = 2131166913;
  public static int IDS_BROKER_IPO_HISTORY_PRICE = 2131166916;
  public static int IDS_BROKER_IPO_HISTORY_TITLE = 2131166912;
  /**
   * Each value is a plain int with no type tying it to strings. An identifier meant for another
   * kind of resource would compile when passed where one of these is expected, so a mix-up shows
   * only at lookup time.
   */
  public static int IDS_BROKER_IPO_HISTORY_TRANCHE = 2131166914;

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

	/**
	 * None of these fields is final, so each is a plain static variable rather than a compile-time
	 * constant. Other classes read the current value at run time instead of having it copied in
	 * when they compile, and any code can reassign it. They also cannot serve as case labels in a
	 * switch statement.
	 */
	public static int IDS_CURRENCY_LIST_SELL_GRID_LABEL  = 2131165697;
	public static int IDS_CURRENCY_LIST_PURCHASE_GRID_LABEL  = 2131165700;
	public static int IDS_CURRENCY_LIST_PERIOD_TWO_MONTHS_GRAPH_LABEL  = 2131165703;
	public static int IDS_CURRENCY_LIST_PERIOD_WEEK_GRAPH_LABEL  = 2131165709;
	public static int IDS_CURRENCY_LIST_PERIOD_TWO_WEEKS_GRAPH_LABEL  = 2131165710;
	public static int IDS_CURRENCY_LIST_PERIOD_YEAR_GRAPH_LABEL  = 2131165711;
	
	public static int IDS_CURRENCY_LIST_TITLE  = 2131165738;
	
	/**
	 * Within a group the values are not in declaration order (for example 2131166199 comes before
	 * 2131166183). Lookups go by field name, so fields can be reordered or regrouped freely, but
	 * the numbers themselves must stay unchanged.
	 */
	public static int IDS_CURR_EXCHANGE_RATE_DATE  = 2131166199;
	public static int IDS_CURR_ARCHIVE_CURRENCY_PERIOD  = 2131166183;
	public static int IDS_CURR_ARCHIVE_DATE_MIN  = 2131166184;
	public static int IDS_CURR_ARCHIVE_DATE_MAX  = 2131166185;
	public static int IDS_CURR_ARCHIVE_NBP  = 2131166186;
	public static int IDS_CURR_ARCHIVE_SELL  = 2131166197;
	public static int IDS_CURR_ARCHIVE_BUY  = 2131166196;
	public static int IDS_CURR_ARCHIVE_FORM_TITLE  = 2131166192;
	public static int IDS_CURR_ARCHIVE_EMPTY_LIST  = 2131166193;
	public static int IDS_CURR_ARCHIVE_FIND_MENU_LABEL  = 2131166195;
	public static int IDS_CURR_ARCHIVE_CURRENCY_APPLY  = 2131166182;
	
	public static int IDS_CURRENT_ORDERS_EMPTY_LIST_TEXT  = 2131167354;
	
	public static int IDS_CYCLIC_PREPAID_LIST_TITLE  = 2131166603;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_OPERATOR_LABEL  = 2131166598;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_PHONE_NUMBER_LABEL  = 2131166599;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_AMOUNT_LABEL  = 2131166600;
	public static int IDS_CYCLIC_PREPAID_LIST_STATUS_ACTIVE  = 2131166601;
	public static int IDS_CYCLIC_PREPAID_LIST_NEW_ITEM  = 2131166602;
	public static int IDS_CYCLIC_PREPAID_LIST_DELETE_QUESTION  = 2131166604;
	public static int IDS_CYCLIC_PREPAID_LIST_EMPTY  = 2131166605;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_FREQ_LABEL  = 2131166606;
	public static int IDS_CYCLIC_PREPAID_LIST_MENU_ACTIVATE  = 2131166607;
	public static int IDS_CYCLIC_PREPAID_LIST_MENU_DELETE  = 2131166608;
	public static int IDS_CYCLIC_PREPAID_LIST_STATUS_SUSPENDED  = 2131166610;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_NAME_LABEL  = 2131166611;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_STATUS_LABEL  = 2131166609;
	public static int IDS_CYCLIC_PREPAID_LIST_ITEM_CYCLIC_END_LABEL  = 2131166615;
	public static int IDS_CYCLIC_PREPAID_LIST_MENU_MODIFY  = 2131166614;
	public static int IDS_CYCLIC_PREPAID_LIST_MENU_SUSPEND  = 2131166616;
	public static int IDS_CYCLIC_PREPAID_LIST_ACTIVE_QUESTION  = 2131166613;
	/**
	 * This name leaves out the LIST part that its neighbours carry. References must use it exactly
	 * as spelled.
	 */
	public static int IDS_CYCLIC_PREPAID_SUSPEND_QUESTION  = 2131166612;
	public static int IDS_CYCLIC_PREPAID_LIST_MENU_DETAILS  = 2131166624;
	
	/**
	 * This entry sits apart from the cyclic prepaid list block above it and has a value far
	 * outside that block's range (2131167312 against 2131166598 to 2131166624). Grouping here
	 * follows the name, not the number.
	 */
	public static int IDS_CYCLIC_PREPAID_LIST_LINKED_ACCOUNT  = 2131167312;
	
	public static int IDS_CYCLIC_PREPAID_DETAILS_MENU_ACTIVATE  = 2131166636;
	public static int IDS_CYCLIC_PREPAID_DETAILS_MENU_MODIFY  = 2131166637;
	public static int IDS_CYCLIC_PREPAID_DETAILS_MENU_DELETE  = 2131166638;
	public static int IDS_CYCLIC_PREPAID_DETAILS_MENU_SUSPEND  = 2131166639;
	
	public static int IDS_CYCLIC_TRANSFER_DETAILS_WINDOW_TITLE  = 2131167579;
	
	/**
	 * Names in this block use CYCLE_TRANSFER, while the line above uses CYCLIC_TRANSFER. Both
	 * spellings are live field names, so a search for one will miss the other.
	 */
	public static int IDS_CYCLE_TRANSFER_LIST_TITLE_LABEL  = 2131166580;
	public static int IDS_CYCLE_TRANSFER_LIST_STATUS_LABEL  = 2131166581;
	public static int IDS_CYCLE_TRANSFER_STATUS_AUTO_SUSPEND  = 2131166579;
	public static int IDS_CYCLE_TRANSFER_LIST_EMPTY  = 2131166577;
	public static int IDS_CYCLE_TRANSFER_STATUS_DELETED  = 2131166578;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_ACTIVATE  = 2131166574;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_MANAGE  = 2131166575;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_DELETE  = 2131166576;
	public static int IDS_CYCLE_TRANSFER_STATUS_AUTO_STOP  = 2131166582;
	public static int IDS_CYCLE_TRANSFER_DELETE_QUESTION  = 2131166583;
	public static int IDS_CYCLE_TRANSFER_LIST_NEW_ITEM_LABEL  = 2131166584;
	public static int IDS_CYCLE_TRANSFER_STATUS_SUSPENDED  = 2131166585;
	public static int IDS_CYCLE_TRANSFER_LIST_FREQ_LABEL  = 2131166586;
	public static int IDS_CYCLE_TRANSFER_LIST_END_DATE_LABEL  = 2131166587;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_MODIFY  = 2131166588;
	public static int IDS_CYCLE_TRANSFER_SUSPEND_QUESTION  = 2131166589;
	public static int IDS_CYCLE_TRANSFER_STATUS_ACTIVE  = 2131166590;
	public static int IDS_CYCLE_TRANSFER_ACTIVATE_QUESTION  = 2131166591;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_SUSPEND  = 2131166594;
	public static int IDS_CYCLE_TRANSFER_STATUS_INACTIVE  = 2131166592;
	public static int IDS_CYCLE_TRANSFER_LIST_FORM_TITLE  = 2131166593;
	public static int IDS_CYCLE_TRANSFER_LIST_MENU_DETAILS  = 2131166623;
	
	public static int IDS_CYCLE_TRANSFER_DETAILS_MENU_MANAGE  = 2131166633;
	public static int IDS_CYCLE_TRANSFER_DETAILS_MENU_MODIFY  = 2131166632;
	public static int IDS_CYCLE_TRANSFER_DETAILS_MENU_ACTIVATE  = 2131166631;
	public static int IDS_CYCLE_TRANSFER_DETAILS_MENU_DELETE  = 2131166634;
	public static int IDS_CYCLE_TRANSFER_DETAILS_MENU_SUSPEND  = 2131166635;
	
	public static int IDS_DASHBOARD_TITLE  = 2131167356;
	public static int IDS_DASHBOARD_ALL_HISTORY_BUTTON  = 2131167493;
	public static int IDS_DASHBOARD_RECENT_OPERATIONS_TITLE  = 2131167494;
	public static int IDS_DASHBOARD_NO_RECENT_OPERATIONS_MESSAGE  = 2131167495;
	public static int IDS_DASHBOARD_NO_FAVORITE_PRODUCT_TITLE  = 2131167496;
	public static int IDS_DASHBOARD_NO_FAVORITE_PRODUCT_MESSAGE  = 2131167497;
	public static int IDS_DASHBOARD_NO_FAVORITES_LIST  = 2131167575;
	
	public static int IDS_DATA_COUNTER_FORM_TITLE = 2131166619;
	public static int IDS_DATA_COUNTER_SEND = 2131166617;
	public static int IDS_DATA_COUNTER_RECEIVED = 2131166618;
	public static int IDS_DATA_COUNTER_CLEAR_DATE = 2131166686;
	public static int IDS_DATA_COUNTER_CLEAR = 2131166687;
	public static int IDS_DATA_COUNTER_IMPRECISE_MEASUREMENT = 2131166620;
	
	/**
	 * The first two names here are spelled CURRNECY, unlike the CURRENCY entries that follow. Code
	 * must reference them with that spelling.
	 */
	public static int IDS_CURRNECY_RATES_LAST_UPDATE_INFO  = 2131167172;
	public static int IDS_CURRNECY_RATES_UPDATE_HEADER  = 2131167188;
	public static int IDS_CURRENCY_RATE_LIST_USD  = 2131167314;
	public static int IDS_CURRENCY_RATE_LIST_KD  = 2131167281;
	public static int IDS_CURRENCY_RATES_ALL  = 2131167173;
	
	public static int IDS_DEPOSIT_DETAILS_FORM_TITLE = 2131165650;
	public static int IDS_DEPOSIT_DETAILS_EMPTY_FORM = 2131165644;
	
	public static int IDS_DEPOSIT_CALC_WINDOW_TITLE = 2131167026;
	public static int IDS_DEPOSIT_CALC_AMOUNT = 2131167027;
	public static int IDS_DEPOSIT_CALC_PERIOD = 2131167028;
	public static int IDS_DEPOSIT_CALC_SORT_BY = 2131167029;
	public static int IDS_DEPOSIT_CALC_PERIOD_UNDEFINED = 2131167030;
	public static int IDS_DEPOSIT_CALC_NO_DEPOSIT_OFFER_FIND = 2131167031;
	public static int IDS_DEPOSIT_CALC_INTEREST = 2131167049;
	public static int IDS_DEPOSIT_CALC_INTEREST_RATE = 2131167050;
	public static int IDS_DEPOSIT_CALCULATOR_WARNING= 2131167070;
	
	public static int IDS_DEPOSIT_DATE_START = 2131167209;
	public static int IDS_DEPOSIT_DATE_NEXT_CAPITALIZATION = 2131167210;
	public static int IDS_DEPOSIT_DATE_COMPLETION = 2131167089;
	
	/**
	 * Singular and plural are kept as two separate identifiers. The caller picks which one to use
	 * for a given count.
	 */
	public static int IDS_DAY = 2131167039;
	public static int IDS_DAYS = 2131167038;
	
	public static int IDS_DEPOSIT_CURRENT_BALANCE = 2131167090;
	
	public static int IDS_DBTCARDS_DETAILS_FULL_NUMBER = 2131165400;
	
	public static int IDS_DEFINED_PREPAID_LIST_TITLE = 2131166626;
	public static int IDS_DEFINED_PREPAID_LIST_EMPTY_LIST = 2131166627;
	public static int IDS_DEFINED_PREPAID_LIST_DELETE_QUESTION = 2131166628;
	public static int IDS_DEFINED_PREPAID_LIST_MENU_EDIT = 2131166629;
	public static int IDS_DEFINED_PREPAID_LIST_MENU_DELETE = 2131166630;
	public static int IDS_DEFINED_PREPAID_LIST_ITEM_PHONE_NUMBER = 2131166643;
	public static int IDS_DEFINED_PREPAID_LIST_ITEM_OPERATOR = 2131166644;
	public static int IDS_DEFINED_PREPAID_LIST_MENU_EXECUTE = 2131166642;
	
	public static int IDS_DEFINED_ACCOUNT_LIST_EMPTY_LIST = 2131167472;
	
	public static int IDS_DEFINED_TRANSFER_TEMPLATE_NAME = 2131166868;
	public static int IDS_DEFINED_TRANSFER_TEMPLATE_TYPE = 2131166869;
	public static int IDS_DEFINED_PREPAID_LIST_MENU_CYCLIC_PREPAID =  2131167316;
	
	public static int IDS_DBTCARD_DETAILS_ACCOUNT_ITEM_LABEL = 2131165399;
	public static int IDS_DBTCARD_DETAILS_CURRENCY_ITEM_LABEL = 2131165405;
	public static int IDS_DBTCARD_DETAILS_CARD_ITEM_LABEL = 2131165406;
	public static int IDS_DBTCARD_DETAILS_CARD_RESTRICTION = 2131165407;
	public static int IDS_DBTCARD_DETAILS_CARD_LIMIT_MENU_LABEL = 2131165408;
	public static int IDS_DBTCARD_DETAILS_AVAILABLE_FUNDS_ITEM_LABEL = 2131165401;
	public static int IDS_DBTCARD_DETAILS_CARD_RESTRICTION_LOST = 2131165389;
	public static int IDS_DBTCARD_DETAILS_CARD_RESTRICTION_STOLEN = 2131165390;
	public static int IDS_DBTCARD_DETAILS_CARD_BLOCKED_TRANSACTIONS = 2131165410;
	public static int IDS_DBTCARD_DETAILS_CARD_OWNER_ITEM_LABEL = 2131166743;
	public static int IDS_DBTCARD_DETAILS_CARD_TYPE = 2131166863;
	public static int IDS_DBTCARD_DETAILS_FORM_TITLE = 2131165403;
	
	public static int IDS_DBTCARD_LIST_CARD_MENU_LABEL = 2131165391;
	/**
	 * UNVAILABLE is part of the field name as declared.
	 */
	public static int IDS_DBTCARD_LIST_DETAILS_UNVAILABLE = 2131165392;
	public static int IDS_DBTCARD_LIST_CARD_RESTRICTION_LOST = 2131165393;
	public static int IDS_DBTCARD_LIST_HISTORY_MENU_LABEL = 2131165394;
	public static int IDS_DBTCARD_LIST_CARD_RESTRICTION_STOLEN = 2131165395;
	public static int IDS_DBTCARD_LIST_DETAILS_MENU_LABEL = 2131165397;
	public static int IDS_DBTCARD_LIST_EMPTY_LIST = 2131165404;
	public static int IDS_DBTCARD_LIST_CARD_RESTRICTION = 2131165398;
	public static int IDS_DBTCARD_LIST_FORM_TITLE = 2131165396;
	public static int IDS_DBTCARD_LIST_CARD_LIMIT_MENU_LABEL = 2131165402;
	public static int IDS_DBTCARD_LIST_CARD_BLOCKED_TRANSACTIONS = 2131165409;
	
	public static int IDS_DEBIT_CARD_DETAILS_WITH_HISTORY_TITLE = 2131167448;
	
	public static int IDS_DBTCARD_LIST_CHANGE_NAME_MENU_LABEL = 2131167304;
	public static int IDS_DBTCARD_LIST_NO_ACCOUNT_NAVI_TITLE = 2131165386;
	
	public static int IDS_DBTCARD_DETAILS_OPTION_UNAVAILABLE_CAPABILITY = 2131165387;
	public static int IDS_DBTCARD_DETAILS_BALANCE_ITEM_LABEL = 2131165388;
	public static int IDS_DEBIT_CARD_EXPIRY_DATE = 2131167498;
	
	/**
	 * DEF_TRANSFER, DEF_TRANS and DEFINED_TRANSFER prefixes all appear in this file. Each is a
	 * separate set of fields, and none of them is an alias for another.
	 */
	public static int IDS_DEF_TRANSFERS_FORM_TITLE = 2131165427;
	public static int IDS_DEF_TRANSFERS_EMPTY_LIST = 2131165434;
	
	public static int IDS_DEF_TRANSFER_EDIT_RECIPIENT_INFO = 2131165432;
	public static int IDS_DEF_TRANSFER_EDIT_TRANSFER_INFO = 2131165441;
	public static int IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL = 2131165431;
	public static int IDS_DEF_TRANSFER_EDIT_FORM_TITLE = 2131165437;
	public static int IDS_DEF_TRANSFER_EDIT_RECEIVER_NAME_ITEM_LABEL = 2131165425;
	public static int IDS_DEF_TRANSFER_EDIT_RECEIVER_ADDRESS_ITEM_LABEL = 2131165426;
	public static int IDS_DEF_TRANSFER_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL = 2131165436;
	public static int IDS_DEF_TRANSFER_EDIT_TRANS_SUBJECT_ITEM_LABEL = 2131165435;
	public static int IDS_DEF_TRANSFER_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL = 2131165445;
	public static int IDS_DEF_TRANSFER_EDIT_CHOOSE_CHARGED_SIDE = 2131165428;
	public static int IDS_DEF_TRANSFER_EDIT_CHARGED_SENDER = 2131165429;
	public static int IDS_DEF_TRANSFER_EDIT_NAME_ITEM_LABEL = 2131165430;
	public static int IDS_DEF_TRANSFER_EDIT_CHARGED_RECIPIENT = 2131165438;
	public static int IDS_DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL = 2131165439;
	public static int IDS_DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL = 2131165440;
	public static int IDS_DEF_TRANSFER_EDIT_CANCEL_CONFIRM = 2131165442;
	public static int IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL = 2131165443;
	public static int IDS_DEF_TRANSFER_EDIT_SELECT_CURRENCY = 2131166864;
	public static int IDS_DEF_TRANSFER_EDIT_TRANS_PROPOSE_OF_PAYMENT  = 2131166865;

	
	public static int IDS_DEFINED_TRANSFER_CHOOSE_CURRENCY = 2131165444;
	public static int IDS_DEFINED_TRANSFER_MENU_ACTIVE = 2131167161;
	public static int IDS_DEFINED_TRANSFER_STATUS_INACTIVE = 2131167162;
	public static int IDS_DEFINED_TRANSFER_STATUS_ACTIVE = 2131167163;
	public static int IDS_DEFINED_TRANSFER_CURRENCY = 2131167565;
	
	public static int IDS_DEFINED_RECIPIENT_OWNER = 2131166845;
	public static int IDS_DEFINED_RECIPIENT_LED_BY = 2131166846;
	public static int IDS_DEFINED_RECIPIENT_TITLE = 2131166847;
	
	public static int IDS_DEF_RECIPIENT_DESTINATION_BANK = 2131167564;
	
	public static int IDS_DEF_TRANS_EMPTY_LIST_TEXT_AFTER_FILTERING = 2131167220;
	
	public static int IDS_DEF_TRANSFERS_LIST_DELETE_QUESTION = 2131166625;
	public static int IDS_DEF_TRANSFERS_LIST_MENU_EDIT = 2131166621;
	public static int IDS_DEF_TRANSFERS_LIST_MENU_DELETE = 2131166622;
	
	public static int IDS_DEF_TRANSFER_TITLE_LABEL = 2131166804;
	public static int IDS_DEF_TRANSFER_CONTRACTOR = 2131166801;
	
	public static int IDS_DEF_TRANSFERS_LIST_MENU_DETAILS = 2131166879;
	
	public static int IDS_DEF_TRANS_ADDCHANGE_FORM_TITLE  = 2131165985;
	public static int IDS_DEF_TRANS_ADDCHANGE_AMOUNT_ITEM_LABEL  = 2131165990;
	public static int IDS_DEF_TRANS_ADDCHANGE_CANCEL_CONFIRM  = 2131165991;
	public static int IDS_DEF_TRANS_ADDCHANGE_FROM_ACCOUNT_ITEM_LABEL  = 2131165994;
	public static int IDS_DEF_TRANS_ADDCHANGE_NAME_ITEM_LABEL  = 2131165970;
	public static int IDS_DEF_TRANS_ADDCHANGE_TRANS_SUBJECT_ITEM_LABEL  = 2131165971;
	public static int IDS_DEF_TRANS_ADDCHANGE_OTHER_OPTION_LABEL  = 2131165972;
	public static int IDS_DEF_TRANS_ADDCHANGE_RECEIVER_NAME_ITEM_LABEL  = 2131165977;
	public static int IDS_DEF_TRANS_ADDCHANGE_RECEIVER_NAME_ADDRESS_ITEM_LABEL  = 2131165978;
	public static int IDS_DEF_TRANS_ADDCHANGE_RECEIVER_ACC_NUM_ITEM_LABEL  = 2131165988;
	public static int IDS_DEF_TRANS_ADDCHANGE_RECEIVER_ADDRESS_ITEM_LABEL  = 2131165980;
	public static int IDS_DEF_TRANS_ADDCHANGE_CHOOSE_RECEIVER_MENU_LABEL  = 2131165979;
	public static int IDS_DEF_TRANS_ADDCHANGE_FULLTIPS_OPTION_LABEL  = 2131165976;
	public static int IDS_DEF_TRANS_ADDCHANGE_MSG_NO_SOURCE_ACCOUNT  = 2131165981;
	public static int IDS_DEF_TRANS_ADDCHANGE_SAVE_MENU_LABEL  = 2131165975;
	public static int IDS_DEF_TRANS_ADDCHANGE_ADD_MENU_LABEL  = 2131165974;
	
	
	/**
	 * AMMOUNT is part of the field name as declared.
	 */
	public static int IDS_DEPOSIT_AMMOUNT = 2131166796;
	
	public static int IDS_DEMO_PATH = 2131165885;
	
	public static int IDS_DEPOSIT_CHANGEABLE_INTEREST = 2131166023;
	
	public static int IDS_DEFAULT_PROFILE = 2131167118;
	
	public static int IDS_DEFAULT_BANNER_URL = 2131167280;
	public static int IDS_DEFAULT_SETTINGS = 2131167317;
	

	/**
	 * The values are Android resource ids. The build generates them, and they stay valid only
	 * while they match the compiled resource table. If a string is added or removed, the ids can
	 * move, so each value here has to be updated to the regenerated id. A stale value will resolve
	 * to a different string, or fail the lookup with Resources.NotFoundException.
	 */
	public static int IDS_EMPTY_DESC = 2131165901;

	/**
	 * IDS_EMPTY_FIELD and IDS_EMPTY_DESC are different resources, 2131165906 and 2131165901. Code
	 * that needs one cannot use the other.
	 */
	public static int IDS_EMPTY_FIELD = 2131165906;

	/**
	 * The FILTER_*_FROM / _TO pairs and the MIN / MAX pairs each hold their own id. The
	 * WRONG_RANGE strings, at 2131165861 and 2131165862, sit next to them and are separate
	 * messages for the money and date ranges.
	 */
	public static int IDS_FILTER_DATE_TO = 2131165852;
	public static int IDS_FILTER_MAX_AMOUNT = 2131165853;
	public static int IDS_FILTER_MIN_AMOUNT = 2131165854;
	public static int IDS_FILTER_DATE_FROM = 2131165855;
	public static int IDS_FILTER_MIN_DATE = 2131165857;
	public static int IDS_FILTER_MONEY_FROM = 2131165858;
	public static int IDS_FILTER_MAX_DATE = 2131165859;
	public static int IDS_FILTER_MONEY_TO = 2131165860;
	public static int IDS_FILTER_MONEY_WRONG_RANGE = 2131165861;
	public static int IDS_FILTER_DATE_WRONG_RANGE = 2131165862;
	public static int IDS_FILTER_MEDIATOR_WRONG_DATE = 2131165903;

	/**
	 * There are separate empty-list messages for a list shown with a filter and one shown without.
	 * Picking the wrong one shows a different text.
	 */
	public static int IDS_EMPTY_LIST_WITHOUT_FILTER = 2131165878;

	public static int IDS_EMPTY_LIST = 2131165887;
	public static int IDS_DETAILED_INFORMATIONS = 2131167208;

    public static int IDS_DEVICE_WITHOUT_CAMERA = 2131166988;

	/**
	 * IDS_DEPOSIT_LIST_HISTORY_UNAVAILABLE, at 2131166279, falls inside the deposit history block
	 * that runs from 2131166277 to 2131166284. It is not in the deposit list block that starts at
	 * 2131165640.
	 */
	public static int IDS_DEPOSIT_LIST_TITLE = 2131165649;
	public static int IDS_DEPOSIT_LIST_NEW_DEPOSIT_MENU_LABEL = 2131165648;
	public static int IDS_DEPOSIT_LIST_OFFER_MENU_LABEL = 2131165640;
	public static int IDS_DEPOSIT_LIST_MSG_DETAILS_UNVAILABLE = 2131165646;
	public static int IDS_DEPOSIT_LIST_DETAILS_MENU_LABEL = 2131165641;
	public static int IDS_DEPOSIT_LIST_EMPTY_LIST = 2131165645;
	public static int IDS_DEPOSIT_LIST_HISTORY_UNAVAILABLE = 2131166279;
	public static int IDS_DEPOSIT_DETAILS_MENU_CANCEL = 2131165647;
	public static int IDS_DEPOSIT_LIST_INFORMATION_MENU_LABEL = 2131165651;
	public static int IDS_DEPOSIT_LIST_NEW_DEPOSIT = 2131165642;
	public static int IDS_DEPOSIT_LIST_MENU_EDIT = 2131167094;
	public static int IDS_DEPOSIT_LIST_MENU_CHANGE_NAME = 2131167301;
	
	public static int IDS_DEPOSIT_OFFER_TYPE_WINDOW_TITLE = 2131167177;
	public static int IDS_DEPOSIT_OFFER_FORM_TITLE = 2131165636;
	public static int IDS_DEPOSIT_OFFER_CURRENCY_GRID_LABEL = 2131165633;
	public static int IDS_DEPOSIT_OFFER_RATE_GRID_LABEL = 2131165627;
	public static int IDS_DEPOSIT_OFFER_DEPOSIT_GRID_LABEL = 2131165628;
	public static int IDS_DEPOSIT_LIST_MY_DEPOSITS_DIVIDER_LABEL = 2131167083;
	public static int IDS_DEPOSIT_OFFER_SELECT_MENU_LABEL = 2131165629;
	public static int IDS_DEPOSIT_OFFER_DEPOSIT_VARIABLE_GRID_LABEL = 2131165624;
	public static int IDS_DEPOSIT_OFFER_MIN_GRID_LABEL = 2131165621;	
	public static int IDS_DEPOSIT_OFFER_MSG_DEPOSIT_OFFER_CANT_CHOOSEN = 2131165622;
	public static int IDS_DEPOSIT_OFFER_DEPOSIT_FIXED_GRID_LABEL = 2131165637;
	public static int IDS_DEPOSIT_OFFER_MAX_GRID_LABEL = 2131165638;
	public static int IDS_DEPOSIT_OFFER_EMPTY_GRID = 2131165639;
	public static int IDS_DEPOSIT_OFFER_NEW_DEPOSIT_MENU_LABEL = 2131165635;
	public static int IDS_DEPOSIT_OFFER_MSG_CHOOSE_IN_CURRENCY = 2131165634;
	
	public static int IDS_DEPOSIT_GROUP_NEW_DEPOSIT_MENU_LABEL = 2131165617;
	public static int IDS_DEPOSIT_GROUP_OFFER_MENU_LABEL = 2131165616;
	public static int IDS_DEPOSIT_GROUP_EMPTY_LIST = 2131165618;
	public static int IDS_DEPOSIT_GROUP_FORM_TITLE = 2131165619;
	
	public static int IDS_DEPOSIT_OPERATION_DETAILS_UNAVAILABLE = 2131166281;
	public static int IDS_DEPOSIT_HISTORY_EMPTY_LIST = 2131166280;
	public static int IDS_DEPOSIT_HISTORY_LIST_TITLE = 2131166282;
	public static int IDS_DEPOSIT_HISTORY_FILTER_MENU_LABEL = 2131166278;
	public static int IDS_DEPOSIT_HISTORY_DETAIL_TITLE = 2131166283;
	public static int IDS_DEPOSIT_HISTORY_UNAVAILABLE = 2131166284;
	/**
	 * IDS_DEP_HIST_DETAILS_NO_DETAILS uses a shortened prefix but is part of the deposit history
	 * group. Searches for the IDS_DEPOSIT_HISTORY prefix will not find it.
	 */
	public static int IDS_DEP_HIST_DETAILS_NO_DETAILS = 2131166277;
	public static int IDS_DEPOSIT_DETAILS_WITH_HISTORY_TITLE = 2131167438;
	public static int IDS_DEPOSIT_HISTORY_LIST_BALANCE_AFTER_TRANSACTION = 2131167147;
	public static int IDS_DEPOSIT_HISTORY_LIST_BOOKING_DATE = 2131166992;
	public static int IDS_DEPOSIT_HISTORY_LIST_TURNOVER = 2131166993;
	public static int IDS_DEPOSIT_HISTORY_LIST_TRANSACTION_DESCRIPTION = 2131166994;
	public static int IDS_DEPOSIT_HISTORY_LIST_BALANCE = 2131166995;
	public static int IDS_DEPOSIT_LIST_END_DATE = 2131166794;
	public static int IDS_DEPOSIT_LIST_BALANCE = 2131166797;
	public static int IDS_DEPOSIT_INTEREST = 2131166798;
	public static int IDS_DEPOSIT_LIST_DEPOSIT_NUMBER = 2131166799;
	public static int IDS_DEPOSIT_FIXED_INTEREST = 2131166027;
	public static int IDS_DETAILS_UNAVAILABLE = 2131166800;
	public static int IDS_DEPOSIT_LIST_CONTRACT_NUMBER = 2131166996;
	/**
	 * The forex transaction ids are split across several blocks in this class. Here they run from
	 * 2131166240 to 2131166249, and more follow further down. When adding or renaming forex
	 * strings, check every block.
	 */
	public static int IDS_FOREX_TRANS_AMOUNT_TOO_LARGE = 2131166240;
	public static int IDS_FOREX_TRANSACTIONS_CHOICE_CURR_OPTION_LABEL = 2131166241;
	public static int IDS_FOREX_TRANS_AMOUNT_TOO_SMALL = 2131166243;
	public static int IDS_FOREX_TRANS_AMOUNT_LOWER_MIN_SALE_AMOUNT = 2131166244;
	public static int IDS_FOREX_TRANSACTIONS_SALE_ACC_ITEM_LABEL = 2131166249;
	public static int IDS_FOREX_TRANSACTIONS_EXCHANGE_RATE_ITEM_LABEL = 2131166247;
	public static int IDS_FOREX_TRANSACTIONS_MSG_NO_ACCOUNT = 2131166248;
	public static int IDS_FOREX_TRANS_HIST_DETAILS_EMPTY_LIST = 2131166259;
	public static int IDS_FOREX_TRANS_HIST_DETAILS_FORM_TITLE = 2131166260;
	public static int IDS_FOREX_TRANS_HIST_FILTER_MENU_LABEL = 2131166261;
	public static int IDS_FOREX_SUMMARY_ACCEPT_BUTTON = 2131167234;
	public static int IDS_FOREX_SUMMARY_TRADE_DIRECTION = 2131167233;
	public static int IDS_FOREX_SUMMARY_BILL_CONSIDERED = 2131167232;
	public static int IDS_FOREX_SUMMARY_BILL_CHARGED = 2131167231;
	public static int IDS_FOREX_SUMMARY_AMOUNT_PURCHASED = 2131167230;
	public static int IDS_FOREX_SUMMARY_AMOUNT_SOLD = 2131167229;
	
	public static int IDS_FOREX_SUMMARY_EXCHANGE_RATE = 2131167228;
	public static int IDS_FOREX_SUMMARY_WINDOW_TITLE = 2131167227;
	public static int IDS_EXCHANGE_RATE_LIST_BUYS = 2131167256;

	public static int IDS_DEPOSIT_INTEREST_RATE_LIST_WHEN_AMOUNT = 2131167121;
	public static int IDS_DEPOSIT_INTEREST_RATE_LIST_PROFIT = 2131167533;
	public static int IDS_DEPOSIT_INTEREST_RATE_AMOUNT_INFO = 2131167534;
	public static int IDS_DEPOSIT_INTEREST_RATE_INFO = 2131167535;
	public static int IDS_DOWNLOAD_APPLICATION = 2131165996;
	public static int IDS_EXIT_QUESTION = 2131165332;
	public static int IDS_DIRECT_DEBIT_EMPTY_LIST = 2131167355;
	public static int IDS_DIRECT_DEBIT_WINDOW_TITLE = 2131167335;
	public static int IDS_DIRECT_DEBIT_MENU_DETAILS = 2131167336;
	public static int IDS_DIRECT_DEBIT_MENU_REVOKE = 2131167337;
	public static int IDS_DIRECT_DEBIT_REVOKE_CONFIRM_MESSAGE = 2131167338;
	public static int IDS_DIRECT_DEBIT_DATE = 2131167365;
	public static int IDS_DIRECT_DEBIT_LABEL_CREDITOR = 2131167413;
	public static int IDS_DIRECT_DEBIT_LABEL_ADDRESS = 2131167414;
	public static int IDS_EINVOICE_REALISATION = 2131166595;
	public static int IDS_EINVOICE_DETAILS_TITLE = 2131166596;
	public static int IDS_EINVOICE_LIST_TITLE = 2131166597;
	public static int IDS_EINVOICE_AGREEMENT_DETAILS = 2131167128;
	public static int IDS_EINVOICE_AGREEMENT_FROM_DATE = 2131167125;
	public static int IDS_EINVOICE_AGREEMENT_LIST_TITLE = 2131167126;
	public static int IDS_EINVOICE_AGREEMENT_MODIFY = 2131167129;
	public static int IDS_EINVOICE_AGREEMENT_TO_DATE = 2131167124;
	public static int IDS_EINVOICE_AGREEMENT_EMPTY_LIST = 2131167131;
	public static int IDS_EINVOICE_PROPOSAL_LIST_TITLE = 2131167127;
	public static int IDS_EINVOICE_PROPOSAL_TO_DATE = 2131167130;
	public static int IDS_EINVOICE_PROPOSAL_EMPTY_LIST = 2131167132;
	
	public static int IDS_ERR_DEFAULT_DESCRIPTION = 2131166003;
	public static int IDS_ERR_HTTP_GENERAL = 2131166004;
	/**
	 * IDS_ERR_HTTP_500 and IDS_ERROR_500_MSG are distinct ids, 2131166005 and 2131167277. The same
	 * number in both names does not make them the same resource.
	 */
	public static int IDS_ERR_HTTP_500 = 2131166005;
	public static int IDS_ERR_COM_HTTP_DEFAULT = 2131166006;
	public static int IDS_ERR_SYSTEM_DISK_FULL = 2131166007;
	public static int IDS_ERR_SYSTEM_NO_MEMORY = 2131166008;
	public static int IDS_ERROR_FORM_TITLE = 2131166009;
	
	/**
	 * The number in each IDS_ERROR_nnn_MSG name does not appear in its value. The values run on in
	 * steps of 1 from 2131167257, while the codes in the names skip, for example from 105 to 110
	 * and from 127 to 199. A code cannot be turned into an id by arithmetic, so each code needs
	 * its own field.
	 */
	public static int IDS_ERROR_100_MSG = 2131167257;
	public static int IDS_ERROR_101_MSG = 2131167258;
	public static int IDS_ERROR_102_MSG = 2131167259;
	public static int IDS_ERROR_103_MSG = 2131167260;
	public static int IDS_ERROR_104_MSG = 2131167261;
	public static int IDS_ERROR_105_MSG = 2131167262;
	public static int IDS_ERROR_110_MSG = 2131167263;
	public static int IDS_ERROR_111_MSG = 2131167264;
	public static int IDS_ERROR_113_MSG = 2131167265;
	public static int IDS_ERROR_114_MSG = 2131167266;
	public static int IDS_ERROR_116_MSG = 2131167267;
	public static int IDS_ERROR_117_MSG = 2131167268;
	public static int IDS_ERROR_119_MSG = 2131167269;
	public static int IDS_ERROR_127_MSG = 2131167270;
	public static int IDS_ERROR_199_MSG = 2131167271;
	public static int IDS_ERROR_200_MSG = 2131167272;
	public static int IDS_ERROR_300_MSG = 2131167273;
	public static int IDS_ERROR_301_MSG = 2131167274;
	public static int IDS_ERROR_302_MSG = 2131167275;
	public static int IDS_ERROR_400_MSG = 2131167276;
	public static int IDS_ERROR_500_MSG = 2131167277;
	
	public static int IDS_FINANCIAL_INSTRUMENTS_LIST_TITLE = 2131166573;
	public static int IDS_FINANCIAL_INSTRUMENTS_EMPTY_LIST = 2131166572;
	public static int IDS_EXCHANGE_RATES_TITLE_CENTRAL_BANK = 2131167368;
	public static int IDS_EXCHANGE_RATES_HISTORY = 2131166189;
    public static int IDS_EXCHANGE_RATES_TITLE_CUSTOMER_BANK = 2131167369;
        
    public static int IDS_FIND_CURR_ARCHIVE_FORM_TITLE = 2131166190;
	public static int IDS_FIND_CURR_ARCHIVE_DATE_TO_ITEM_LABEL = 2131166187;
	public static int IDS_FIND_CURR_ARCHIVE_DATE_FROM_ITEM_LABEL = 2131166188;
	public static int IDS_FIND_CURR_ARCHIVE_CURRENCY_LIST_ITEM_LABEL = 2131166194;
	public static int IDS_DYNAMIC_FORM_CURRENCY = 2131166540;
	public static int IDS_FINANCIAL_INSTRUMENT_SUMMARY_VALUE = 2131167099;
	/**
	 * The misspelled name IDS_FAVOUROTES_TITLE is the identifier that callers use. Renaming it
	 * means updating every reference.
	 */
	public static int IDS_FAVOUROTES_TITLE = 2131167473;
	
	public static int IDS_FOREX_TRANSACTIONS_MULTI_FORM_TITLE = 2131166233;
	public static int IDS_FOREX_TRANSACTIONS_STATUS_ITEM_LABEL = 2131166223;
	public static int IDS_FOREX_TRANS_HIST_EMPTY_LIST = 2131166257;
	public static int IDS_FOREX_TRANS_HIST_FORM_TITLE = 2131166258;
	public static int IDS_FOREX_INFO_TITLE = 2131166899;
	public static int IDS_FOREX_MENU_HINT = 2131167596;
	public static int IDS_FOREX_SUMMARY_BUTTON_CANCEL = 2131166989;
	public static int IDS_FOREX_ACTION_BAR_MENU_TEXT = 2131167170;
	public static int IDS_FOREX_SETTINGS_SAVE = 2131167222;

	public static int IDS_FAVOURITES_EDIT_MSG_CANCEL_QUERY = 2131166110;
	public static int IDS_FAVOURITES_EDIT_MSG_ENTER_DESCRIPTION = 2131166102;
	public static int IDS_FAVOURITES_EDIT_FORM_TITLE = 2131166103;
	public static int IDS_FAVOURITES_EDIT_DESCRIPTION_ITEM_LABEL = 2131166109;
	public static int IDS_FAVOURITES_ADD_FORM_TITLE = 2131166111;
	public static int IDS_FAVOURITES_EDIT_TITLE_ITEM_LABEL = 2131166105;
	public static int IDS_FAVOURITES_EDIT_MSG_ENTRY_EXIST = 2131166112;
	
	public static int IDS_FILTER_CRITERIA_AMOUNT = 2131167404;
	public static int IDS_FILTER_CRITERIA_OPERATION_TYPE = 2131167407;
	
	public static int IDS_FILTER_CRITERIA_AMOUNT_FROM = 2131167405;
	public static int IDS_FILTER_CRITERIA_AMOUNT_TO = 2131167406;
	public static int IDS_FILTER_CRITERIA_DATE = 2131167401;
	public static int IDS_FILTER_CRITERIA_DATE_FROM = 2131167402;
	public static int IDS_FILTER_CRITERIA_DATE_TO = 2131167403;

	public static int IDS_DEVICE_CAMERA_LOCKED = 2131167251;

	public static int IDS_FOREX_TRANSACTIONS_PURCHASE_AMOUNT_ITEM_LABEL = 2131166220;
	public static int IDS_FOREX_TRANSACTIONS_CURRENCY_DATE_ITEM_LABEL = 2131166219;
	public static int IDS_FOREX_TRANSACTIONS_CHOICE_DATE_OPTION_LABEL = 2131166221;
	public static int IDS_FOREX_TRANSACTIONS_PAYMENT_TYPE_ITEM_LABEL = 2131166224;
	public static int IDS_FOREX_TRANS_AMOUNT_GREATER_MAX_PURCHASE_AMOUNT = 2131166226;
	public static int IDS_FOREX_TRANS_AMOUNT_LOWER_MIN_PURCHASE_AMOUNT = 2131166227;
	public static int IDS_FOREX_TRANSACTIONS_PURCHASE_ACC_ITEM_LABEL = 2131166229;
	public static int IDS_FOREX_TRANSACTIONS_AMOUNT_ITEM_LABEL = 2131166230;
	public static int IDS_FOREX_TRANSACTIONS_PURCHASE_CURR_ITEM_LABEL = 2131166217;
	public static int IDS_FOREX_TRANSACTIONS_SALE_AMOUNT_ITEM_LABEL = 2131166242;
	public static int IDS_FOREX_TRANSACTIONS_TYPE_AMOUNT_ITEM_LABEL = 2131166232;
	public static int IDS_FOREX_TRANSACTIONS_SALE_CURR_ITEM_LABEL = 2131166218;
	public static int IDS_FOREX_TRANSACTIONS_AUTO_FORM_TITLE = 2131166238;
	public static int IDS_FOREX_TRANS_AMOUNT_GREATER_MAX_SALE_AMOUNT = 2131166239;
	public static int IDS_FOREX_TRANS_ACCEPT_MENU_LABEL = 2131166235;

	public static int IDS_DYNAMIC_DETAILS_TITLE = 2131166562;

	public static int IDS_DYNAMIC_FORM_ENTERDIGIT = 2131165310;

	public static int IDS_FOREX_RAPID_TITLE = 2131166881;
	public static int IDS_FOREX_RAPID_CURRENCY_PAIR = 2131166882;
	/**
	 * The misspelling TARNSACTION is part of the field name. References must use the same
	 * spelling.
	 */
	public static int IDS_FOREX_RAPID_TARNSACTION_DATE = 2131166884;
	public static int IDS_FOREX_RAPID_AMOUNT = 2131166885;
	public static int IDS_FOREX_RAPID_CHANGE_CURRENCY = 2131166886;
	public static int IDS_FOREX_RAPID_ACCOUNT_BALANCE = 2131166887;
	public static int IDS_FOREX_RAPID_BUTTON_OK = 2131166891;
	public static int IDS_FOREX_RAPID_CHANGE_TENOR = 2131166890;
	public static int IDS_FOREX_RAPID_TENOR = 2131166889;
	public static int IDS_FOREX_RAPID_DWT = 2131166888;
	/**
	 * The BUY and SELL labels here, 2131166894 and 2131166892, are separate from the BUY_BUTTON
	 * and SELL_BUTTON ids further down, 2131167237 and 2131167238.
	 */
	public static int IDS_FOREX_RAPID_BUY = 2131166894;
	public static int IDS_FOREX_RAPID_SELL = 2131166892;
	public static int IDS_FOREX_RAPID_RATE = 2131166893;
	public static int IDS_FOREX_RAPID_CHOOSEN_CONTEXT_LABEL = 2131166900;
	public static int IDS_FOREX_RAPID_TARNSACTION_LIMIT = 2131166896;
	public static int IDS_DYNAMIC_MENU_INFO_MENU_LABEL = 2131165956;

	public static int IDS_DYNAMIC_MENU_DEFAULT_MSG_MENU_NO_CLICK = 2131165957;
	
	public static int IDS_FOREX_CREDIT_LIMIT = 2131167295;
	public static int IDS_FOREX_RAPID_LIMIT_LABEL = 2131167294;
	public static int IDS_FOREX_RAPID_REFRESH_LIMIT = 2131167293;
	public static int IDS_FOREX_TRANSACTION_DIALOG = 2131167298;
	public static int IDS_FOREX_TRANS_LIST_DETAILS_WINDOW_TITLE = 2131167292;
	public static int IDS_FOREX_TRANS_LIST_CURRENCY_PAIR = 2131167284;
	public static int IDS_FOREX_TRANS_LIST_SETTLEMENT_DAY = 2131167291;
	public static int IDS_FOREX_TRANS_LIST_BASE_AMOUNT = 2131167287;
	public static int IDS_FOREX_RAPID_SWITCH_TRANSACTION_SIDE = 2131166883;
	public static int IDS_FOREX_RAPID_BUY_BUTTON = 2131167237;
	public static int IDS_FOREX_RAPID_SELL_BUTTON = 2131167238;
	public static int IDS_FOREX_GRAPH_NO_RATES_MESSAGE = 2131166254;
	public static int IDS_FOREX_GRAPH_CHOOSE_PAIR_TITLE = 2131166252;
	public static int IDS_FOREX_GRAPH_CHOOSE_PAIR_MENU_LABEL = 2131166253;
	public static int IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_NO_PAIRS = 2131166255;
	public static int IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE = 2131166256;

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

        /**
         * Names with the QTN_ and IDS_ prefixes are kept exactly as they appear elsewhere; callers
         * refer to these fields by name, so renaming one means updating every reference to it.
         */
        public static int QTN_VMBLOGON_ITEM_APOINT_SELECT                   = 2131165350;
        public static int QTN_MESSAGE_INCORRECT_RESPONSE_FORMAT            = 2131166002;
        public static int QTN_ADD_TO_FAVOURITIES_MENU_LABEL                = 2131165868;
        public static int QTN_REFRESH_DIALOG_MENU_LABEL                     = 2131165891;
        public static int QTN_FULL_ACCOUNT_NUM_LABEL                        = 2131165905;
        public static int QTN_APP_SHORT_CAPTION_STRING                      = 2131165884;
        public static int QTN_APP_CAPTION_AND_VERSION                       = 2131165883;
        /**
         * Only the affirmative answer has an entry here; any other answer text has to come from
         * elsewhere.
         */
        public static int IDS_YES                                           = 2131165873;
        public static int IDS_TRANSFER_SERVICE_UNAVAILABLE                  = 2131167583;
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_AMOUNT_ITEM_LABEL = 2131165378;
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_OPER_RECIP_ITEM_LABEL = 2131165377;
        public static int QTN_COMM_WARN_OPERATION_NOT_CONFIRMED             = 2131165424;
        public static int QTN_PRODUCT_DESCRIPTION                           = 2131166018;
        public static int QTN_SUBJECT_LABEL                                 = 2131166016;
        public static int ID_ORDER_BASKET_DATE                              = 2131166787;
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_OPER_DETAILS_ITEM_LABEL = 2131165379;
        public static int QTN_PLACE_LABEL                                   = 2131166017;
        /**
         * IDS_YEAR, IDS_YEARS_LESS_THAN_FIVE and IDS_YEARS are three separate entries for one
         * unit. The caller picks one of them from the count, so all three must stay present and
         * keep their distinct values.
         */
        public static int IDS_YEARS                                         = 2131167048;
        public static int IDS_YEARS_LESS_THAN_FIVE                          = 2131167047;
        /**
         * This entry is declared after the other two year entries, but its value is the lowest of
         * the three. Code that chooses between these entries must refer to them by name, not by
         * their position or by adding offsets to a base value.
         */
        public static int IDS_YEAR                                          = 2131167046;
        public static int IDS_TRANSFER_TRANSFER_TYPE_ELIXIR                 = 2131167590;
        /**
         * The unit-of-measure entries are not numbered in declaration order; for example, LITRE
         * comes before GRAM in value, and METRE is declared further down. Callers must refer to
         * each unit by its own field.
         */
        public static int IDS_UNIT_OF_MEASURE_BIT                           = 2131167623;
        public static int IDS_UNIT_OF_MEASURE_HERTZ                         = 2131167624;
        public static int IDS_UNIT_OF_MEASURE_VOLT                          = 2131167625;
        public static int IDS_UNIT_OF_MEASURE_GRAM                          = 2131167612;
        public static int IDS_UNIT_OF_MEASURE_LITRE                         = 2131167611;
        public static int IDS_UNIT_OF_MEASURE_BYTE                          = 2131167614;
        public static int IDS_UNIT_OF_MEASURE_WATT                          = 2131167615;
        public static int IDS_TRANSFER_TYPE_EXPRESS_ELIXIR                  = 2131167591;
        public static int IDS_UNCORRECT_QR_CODE_CONTENT                     = 2131167308;
        public static int IDS_TRANSFER_TRANSFER_DATA                        = 2131167588;
        public static int IDS_TRANSFER_TRANSFER_TYPE                        = 2131167589;
        public static int IDS_UNIT_OF_MEASURE_METRE                         = 2131167613;
        public static int IDS_UNUSED_BALANCE                                = 2131167199;
        /**
         * This entry is the message for a checkable list that already has its maximum number of
         * items checked; the limit itself is not stored in this class.
         */
        public static int IDS_VMB_CHECKABLE_LIST_MAX_ITEM_COUNT_ALREADY_CHECKED = 2131165876;
        /**
         * Country entries are declared roughly alphabetically by field name, but their values do
         * not follow that order. For example, POLAND has the lowest value in the group. Callers
         * must not assume that sorting by value gives sorting by name. Some names such as
         * ARGENTYNA, LITHUANA and PHILIPINES are spelled as they are and must be referenced
         * exactly so.
         */
        public static int IDS_VMB_COUNTRY_ALBANIA                           = 2131166494;
        public static int IDS_VMB_COUNTRY_ALGERIA                           = 2131166486;
        public static int IDS_VMB_COUNTRY_ARGENTYNA                         = 2131166398;
        public static int IDS_VMB_COUNTRY_AUSTRALIA                         = 2131166487;
        public static int IDS_VMB_COUNTRY_BAHRAIN                           = 2131166479;
        public static int IDS_VMB_COUNTRY_BANGLADESH                        = 2131166399;
        public static int IDS_VMB_COUNTRY_BELIZE                            = 2131166403;
        public static int IDS_VMB_COUNTRY_BHUTAN                            = 2131166401;
        public static int IDS_VMB_COUNTRY_BOTSWANA                          = 2131166402;
        public static int IDS_VMB_COUNTRY_BRAZIL                            = 2131166400;
        public static int IDS_VMB_COUNTRY_BULGARIA                          = 2131166463;
        public static int IDS_VMB_COUNTRY_CANADA                            = 2131166404;
        public static int IDS_VMB_COUNTRY_CHINA                             = 2131166406;
        public static int IDS_VMB_COUNTRY_CROATIA                           = 2131166464;
        public static int IDS_VMB_COUNTRY_CYPRUS                            = 2131166407;
        public static int IDS_VMB_COUNTRY_CZECH                             = 2131166465;
        public static int IDS_VMB_COUNTRY_DENMARK                           = 2131166409;
        public static int IDS_VMB_COUNTRY_DJIBOUTI                          = 2131166408;
        public static int IDS_VMB_COUNTRY_EAST_CARRIBEANS                   = 2131166480;
        public static int IDS_VMB_COUNTRY_EGYPT                             = 2131166410;
        public static int IDS_VMB_COUNTRY_ESTONIA                           = 2131166467;
        public static int IDS_VMB_COUNTRY_EUGIW                             = 2131166497;
        public static int IDS_VMB_COUNTRY_GHANA                             = 2131166485;
        public static int IDS_VMB_COUNTRY_GUYANA                            = 2131166412;
        public static int IDS_VMB_COUNTRY_HONDURAS                          = 2131166414;
        public static int IDS_VMB_COUNTRY_HONGKONG                          = 2131166413;
        public static int IDS_VMB_COUNTRY_HUNGARY                           = 2131166478;
        public static int IDS_VMB_COUNTRY_ICELAND                           = 2131166469;
        public static int IDS_VMB_COUNTRY_INDIA                             = 2131166416;
        public static int IDS_VMB_COUNTRY_INDONESIA                         = 2131166415;
        public static int IDS_VMB_COUNTRY_IRAN                              = 2131166418;
        public static int IDS_VMB_COUNTRY_IRAQ                              = 2131166417;
        public static int IDS_VMB_COUNTRY_JAMAICA                           = 2131166419;
        public static int IDS_VMB_COUNTRY_JAPAN                             = 2131166421;
        public static int IDS_VMB_COUNTRY_JORDAN                            = 2131166420;
        public static int IDS_VMB_COUNTRY_KENYA                             = 2131166422;
        public static int IDS_VMB_COUNTRY_KUWAIT                            = 2131166425;
        public static int IDS_VMB_COUNTRY_LATVIA                            = 2131166471;
        public static int IDS_VMB_COUNTRY_LEBANON                           = 2131166426;
        public static int IDS_VMB_COUNTRY_LESOTHO                           = 2131166428;
        public static int IDS_VMB_COUNTRY_LITHUANA                          = 2131166429;
        public static int IDS_VMB_COUNTRY_MALAWI                            = 2131166434;
        public static int IDS_VMB_COUNTRY_MALAYSIA                          = 2131166436;
        public static int IDS_VMB_COUNTRY_MALTA                             = 2131166432;
        public static int IDS_VMB_COUNTRY_MAURITANIA                        = 2131166431;
        public static int IDS_VMB_COUNTRY_MAURITIUS                         = 2131166433;
        public static int IDS_VMB_COUNTRY_MEXICO                            = 2131166435;
        public static int IDS_VMB_COUNTRY_MOROCCO                           = 2131166430;
        public static int IDS_VMB_COUNTRY_NAMIBIA                           = 2131166437;
        public static int IDS_VMB_COUNTRY_NEPAL                             = 2131166440;
        public static int IDS_VMB_COUNTRY_NEWZELAND                         = 2131166441;
        public static int IDS_VMB_COUNTRY_NIGERIA                           = 2131166438;
        public static int IDS_VMB_COUNTRY_NORTHKOREA                        = 2131166423;
        public static int IDS_VMB_COUNTRY_NORWAY                            = 2131166439;
        public static int IDS_VMB_COUNTRY_OMAN                              = 2131166442;
        public static int IDS_VMB_COUNTRY_PAKISTAN                          = 2131166445;
        public static int IDS_VMB_COUNTRY_PAPUA                             = 2131166443;
        public static int IDS_VMB_COUNTRY_PHILIPINES                        = 2131166444;
        public static int IDS_VMB_COUNTRY_POLAND                            = 2131166397;
        public static int IDS_VMB_COUNTRY_QATAR                             = 2131166446;
        public static int IDS_VMB_COUNTRY_ROMANIA                           = 2131166473;
        public static int IDS_VMB_COUNTRY_RPA                               = 2131166461;
        public static int IDS_VMB_COUNTRY_RUSSIA                            = 2131166447;
        public static int IDS_VMB_COUNTRY_RWANDA                            = 2131166448;
        public static int IDS_VMB_COUNTRY_SAUDI_ARABIA                      = 2131166449;
        public static int IDS_VMB_COUNTRY_SEYCHELLES                        = 2131166450;
        public static int IDS_VMB_COUNTRY_SINGAPORE                         = 2131166452;
        public static int IDS_VMB_COUNTRY_SLOVAKIA                          = 2131166474;
        public static int IDS_VMB_COUNTRY_SOMALIA                           = 2131166453;
        public static int IDS_VMB_COUNTRY_SOUTH_KOREA                       = 2131166424;
        public static int IDS_VMB_COUNTRY_SRILANKA                          = 2131166427;
        public static int IDS_VMB_COUNTRY_SWAZILAND                         = 2131166481;
        public static int IDS_VMB_COUNTRY_SWEDEN                            = 2131166451;
        public static int IDS_VMB_COUNTRY_SWITZERLAND                       = 2131166405;
        public static int IDS_VMB_COUNTRY_SYRIA                             = 2131166454;
        public static int IDS_VMB_COUNTRY_TANZANIA                          = 2131166457;
        public static int IDS_VMB_COUNTRY_THAILAND                          = 2131166476;
        public static int IDS_VMB_COUNTRY_TUNISIA                           = 2131166455;
        public static int IDS_VMB_COUNTRY_TURKEY                            = 2131166456;
        public static int IDS_VMB_COUNTRY_UAE                               = 2131166499;
        public static int IDS_VMB_COUNTRY_UK                                = 2131166411;
        public static int IDS_VMB_COUNTRY_UKRAINE                           = 2131166493;
        public static int IDS_VMB_COUNTRY_USA                               = 2131166458;
        public static int IDS_VMB_COUNTRY_UZBEKISTAN                        = 2131166459;
        public static int IDS_VMB_COUNTRY_YEMEN                             = 2131166460;
        public static int IDS_VMB_CRDTCARD_LIST_LIMIT                       = 2131166714;
        /**
         * Currency entries are named by three-letter codes, and their values do not follow
         * alphabetical order. CNY and CHF, CZK and CYP, and several other pairs are declared out
         * of both name order and value order. Look each code up by its field name. If a code must
         * be mapped to an entry dynamically, write an explicit table instead of deriving it from
         * these values.
         */
        public static int IDS_VMB_CURRENCY_AED                              = 2131166496;
        public static int IDS_VMB_CURRENCY_ALL                              = 2131166393;
        public static int IDS_VMB_CURRENCY_ARS                              = 2131166388;
        public static int IDS_VMB_CURRENCY_AUD                              = 2131166332;
        public static int IDS_VMB_CURRENCY_BDT                              = 2131166483;
        public static int IDS_VMB_CURRENCY_BGN                              = 2131166462;
        public static int IDS_VMB_CURRENCY_BHD                              = 2131166333;
        public static int IDS_VMB_CURRENCY_BRL                              = 2131166336;
        public static int IDS_VMB_CURRENCY_BTN                              = 2131166492;
        public static int IDS_VMB_CURRENCY_BWP                              = 2131166389;
        public static int IDS_VMB_CURRENCY_BZD                              = 2131166498;
        public static int IDS_VMB_CURRENCY_CAD                              = 2131166334;
        public static int IDS_VMB_CURRENCY_CNY                              = 2131166337;
        public static int IDS_VMB_CURRENCY_CHF                              = 2131166335;
        public static int IDS_VMB_CURRENCY_CZK                              = 2131166489;
        public static int IDS_VMB_CURRENCY_CYP                              = 2131166338;
        public static int IDS_VMB_CURRENCY_DJF                              = 2131166339;
        public static int IDS_VMB_CURRENCY_DKK                              = 2131166340;
        public static int IDS_VMB_CURRENCY_DZD                              = 2131166341;
        public static int IDS_VMB_CURRENCY_EGP                              = 2131166482;
        public static int IDS_VMB_CURRENCY_EEK                              = 2131166466;
        public static int IDS_VMB_CURRENCY_EUR                              = 2131166394;
        public static int IDS_VMB_CURRENCY_GBP                              = 2131166342;
        public static int IDS_VMB_CURRENCY_GHC                              = 2131166343;
        public static int IDS_VMB_CURRENCY_GYD                              = 2131166344;
        public static int IDS_VMB_CURRENCY_HKD                              = 2131166345;
        public static int IDS_VMB_CURRENCY_HUF                              = 2131166477;
        public static int IDS_VMB_CURRENCY_HNL                              = 2131166392;
        public static int IDS_VMB_CURRENCY_IDR                              = 2131166346;
        public static int IDS_VMB_CURRENCY_INR                              = 2131166390;
        public static int IDS_VMB_CURRENCY_ISK                              = 2131166468;
        public static int IDS_VMB_CURRENCY_IQD                              = 2131166347;
        public static int IDS_VMB_CURRENCY_IRR                              = 2131166348;
        public static int IDS_VMB_CURRENCY_JMD                              = 2131166349;
        public static int IDS_VMB_CURRENCY_JOD                              = 2131166350;
        public static int IDS_VMB_CURRENCY_JPY                              = 2131166351;
        public static int IDS_VMB_CURRENCY_KES                              = 2131166352;
        public static int IDS_VMB_CURRENCY_KPW                              = 2131166353;
        public static int IDS_VMB_CURRENCY_KRW                              = 2131166354;
        public static int IDS_VMB_CURRENCY_KWD                              = 2131166355;
        public static int IDS_VMB_CURRENCY_LBP                              = 2131166356;
        public static int IDS_VMB_CURRENCY_LKR                              = 2131166357;
        public static int IDS_VMB_CURRENCY_LSL                              = 2131166358;
        public static int IDS_VMB_CURRENCY_LVL                              = 2131166470;
        public static int IDS_VMB_CURRENCY_LTL                              = 2131166359;
        public static int IDS_VMB_CURRENCY_MAD                              = 2131166360;
        public static int IDS_VMB_CURRENCY_MRO                              = 2131166361;
        public static int IDS_VMB_CURRENCY_MTL                              = 2131166362;
        public static int IDS_VMB_CURRENCY_MUR                              = 2131166363;
        public static int IDS_VMB_CURRENCY_MWK                              = 2131166364;
        public static int IDS_VMB_CURRENCY_MXN                              = 2131166365;
        public static int IDS_VMB_CURRENCY_NAD                              = 2131166366;
        public static int IDS_VMB_CURRENCY_MYR                              = 2131166367;
        public static int IDS_VMB_CURRENCY_NGN                              = 2131166368;
        public static int IDS_VMB_CURRENCY_NOK                              = 2131166369;
        public static int IDS_VMB_CURRENCY_NPR                              = 2131166370;
        public static int IDS_VMB_CURRENCY_NZD                              = 2131166371;
        public static int IDS_VMB_CURRENCY_OMR                              = 2131166372;
        public static int IDS_VMB_CURRENCY_PGK                              = 2131166373;
        public static int IDS_VMB_CURRENCY_PHP                              = 2131166374;
        public static int IDS_VMB_CURRENCY_PKR                              = 2131166484;
        public static int IDS_VMB_CURRENCY_PLN                              = 2131166395;
        public static int IDS_VMB_CURRENCY_QAR                              = 2131166375;
        public static int IDS_VMB_CURRENCY_RON                              = 2131166472;
        public static int IDS_VMB_CURRENCY_RUB                              = 2131166396;
        public static int IDS_VMB_CURRENCY_RWF                              = 2131166376;
        public static int IDS_VMB_CURRENCY_SCR                              = 2131166377;
        public static int IDS_VMB_CURRENCY_SAR                              = 2131166378;
        public static int IDS_VMB_CURRENCY_SEK                              = 2131166379;
        public static int IDS_VMB_CURRENCY_SGD                              = 2131166391;
        public static int IDS_VMB_CURRENCY_SOS                              = 2131166380;
        public static int IDS_VMB_CURRENCY_SYP                              = 2131166381;
        public static int IDS_VMB_CURRENCY_SZL                              = 2131166382;
        public static int IDS_VMB_CURRENCY_THB                              = 2131166475;
        public static int IDS_VMB_CURRENCY_TND                              = 2131166383;
        public static int IDS_VMB_CURRENCY_TRY                              = 2131166491;
        public static int IDS_VMB_CURRENCY_TZS                              = 2131166384;
        public static int IDS_VMB_CURRENCY_UAH                              = 2131166490;
        public static int IDS_VMB_CURRENCY_USD                              = 2131166488;
        public static int IDS_VMB_CURRENCY_UZS                              = 2131166385;
        public static int IDS_VMB_CURRENCY_XCD                              = 2131166386;
        public static int IDS_VMB_CURRENCY_YER                              = 2131166387;
        public static int IDS_VMB_CURRENCY_ZAR                              = 2131166495;
        /**
         * The currency calculator labels share the IDS_VMB_CURRENCY_ prefix with the currency
         * codes above. Code that scans these fields by name prefix to find currency codes has to
         * exclude the CALC_ entries.
         */
        public static int IDS_VMB_CURRENCY_CALC_RATE_PROVIDER               = 2131166679;
        public static int IDS_VMB_CURRENCY_CALC_LOCAL_BANK_BUY              = 2131166681;
        public static int IDS_VMB_CURRENCY_CALC_LOCAL_BANK_SELL             = 2131166688;
        public static int IDS_VMB_CURRENCY_CALC_CENTRAL_BANK                = 2131166682;
        public static int IDS_VMB_CYCLIC_PREPAID_DETAILS_UNAVAILABLE        = 2131166640;
        public static int IDS_VMB_CYCLIC_TRANS_DETAILS_UNAVAILABLE          = 2131166641;
        /**
         * The transactional sell and buy labels belong with the other currency calculator entries,
         * but they are declared in a different spot and their values are outside that group's
         * range.
         */
        public static int IDS_VMB_CURRENCY_CALC_TRANSACTIONAL_SELL          = 2131167225;
        public static int IDS_VMB_DEF_TRANSFER_EDIT_CHARGES_TO_BE_PAID_BY_ITEM_LABEL = 2131165433;
        public static int IDS_VMB_CURRENCY_CALC_TRANSACTIONAL_BUY           = 2131167224;
        public static int IDS_VMB_NEW_DEPOSIT_INTEREST_SPECIAL_ITEM_LABEL   = 2131165663;
        public static int IDS_VMB_INVALID_DATE_ON_DEVICE                    = 2131166835;
        public static int IDS_VMB_PINCHOOSING_PIN_NOT_STRONG_ENOUGH         = 2131166680;
        public static int IDS_VMB_SEARCH_DIALOG_TITLE                       = 2131166646;
        public static int IDS_VMB_STOCK_LEAVE_MESSAGE                       = 2131166725;
        /**
         * The week entries follow the same three-way split as the year entries: singular, the
         * less-than-five form, and the general plural. Their values are out of declaration order
         * as well.
         */
        public static int IDS_WEEK                                          = 2131167040;
        public static int IDS_WEEKS                                         = 2131167042;
        public static int IDS_WEEKS_LESS_THAN_FIVE                          = 2131167041;
        public static int IDS_WHATS_NEW_TITLE                               = 2131167279;
        /**
         * The blocked-transaction detail entries come in two parallel sets: a plain QTN_BLOCKED_
         * set and a QTN_CRDCARD_BLOCKED_ set. Each label in one set has a counterpart in the
         * other, so a screen for one kind of blocked transaction can use its own set without
         * mixing in labels from the other.
         */
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_OPER_TYPE_ITEM_LABEL = 2131165383;
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_FORM_TITLE        = 2131165381;
        public static int QTN_BLOCKED_TRANSACTION_DETAILS_OPER_DATE_ITEM_LABEL = 2131165380;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_AMOUNT_ITEM_LABEL = 2131165833;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_OPER_DATE_ITEM_LABEL = 2131165830;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_OPER_DETAILS_ITEM_LABEL = 2131165834;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_OPER_RECIP_ITEM_LABEL = 2131165835;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_OPER_TYPE_ITEM_LABEL = 2131165839;
        public static int QTN_CRDCARD_BLOCKED_TRANSACTION_DETAILS_FORM_TITLE        = 2131165840;
        /**
         * Lower-case entries from here on come from libraries bundled with the app and keep those
         * libraries' naming. The abs__ group includes both share_action_provider_share_with and
         * shareactionprovider_share_with; these are separate fields with different values and are
         * not interchangeable.
         */
        public static int abs__action_bar_home_description                  = 2131165188;
        public static int abs__action_bar_up_description                    = 2131165189;
        public static int abs__action_menu_overflow_description             = 2131165190;
        public static int abs__action_mode_done                             = 2131165191;
        public static int abs__activity_chooser_view_dialog_title_default   = 2131165193;
        public static int abs__activity_chooser_view_see_all                = 2131165192;
        public static int abs__activitychooserview_choose_application       = 2131165195;
        public static int abs__searchview_description_clear                 = 2131165200;
        public static int abs__searchview_description_query                 = 2131165199;
        public static int abs__searchview_description_search                = 2131165198;
        public static int abs__searchview_description_submit                = 2131165201;
        public static int abs__searchview_description_voice                 = 2131165202;
        public static int abs__share_action_provider_share_with             = 2131165194;
        public static int abs__shareactionprovider_share_with               = 2131165196;
        public static int abs__shareactionprovider_share_with_application   = 2131165197;
        /**
         * app_name has the lowest value in this class.
         */
        public static int app_name                                          = 2131165184;
        /**
         * The auth_client_ and common_google_play_services_ entries are texts used for Google Play
         * services availability, sign-in and setup prompts. Their names match that library's
         * resource names, so renaming them here breaks the link to library code that looks them up
         * by name.
         */
        public static int auth_client_needs_enabling_title                  = 2131165219;
        public static int auth_client_needs_installation_title              = 2131165220;
        public static int auth_client_needs_update_title                    = 2131165221;
        public static int auth_client_play_services_err_notification_msg    = 2131165222;
        public static int auth_client_requested_by_msg                      = 2131165223;
        public static int auth_client_using_bad_version_title               = 2131165218;
        public static int common_google_play_services_enable_button         = 2131165209;
        public static int common_google_play_services_enable_text           = 2131165208;
        public static int common_google_play_services_enable_title          = 2131165207;
        public static int common_google_play_services_install_button        = 2131165206;
        /**
         * Install text comes in phone and tablet variants; the caller chooses one by device type,
         * so both entries must stay present.
         */
        public static int common_google_play_services_install_text_phone    = 2131165204;
        public static int common_google_play_services_install_text_tablet   = 2131165205;
        public static int common_google_play_services_install_title         = 2131165203;
        public static int common_google_play_services_unknown_issue         = 2131165212;
        public static int common_google_play_services_unsupported_text      = 2131165214;
        public static int common_google_play_services_unsupported_title     = 2131165213;
        public static int common_google_play_services_update_button         = 2131165215;
        public static int common_google_play_services_update_text           = 2131165211;
        public static int common_google_play_services_update_title          = 2131165210;
        public static int common_signin_button_text                         = 2131165216;
        public static int common_signin_button_text_long                    = 2131165217;
        /**
         * map_key is only an id for a string entry; the value it refers to is not stored in this
         * class.
         */
        public static int map_key                                           = 2131165224;
}
