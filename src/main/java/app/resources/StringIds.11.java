package app.resources;

/**
 * Holds integer ids for string entries, keyed by the names used elsewhere in the program. Each
 * field is public static but not final, so it is not a compile-time constant: callers read the
 * current value at run time instead of having it inlined, and none of these fields can be used as
 * a case label in a switch. Any code may also reassign a field, and every later reader then sees
 * the new value. The order of declarations has no meaning; neighbouring names are not numerically
 * adjacent. When adding an entry, give it a value that no other field here uses, because lookups
 * by id cannot tell two fields with the same value apart.
 */
public final class StringIds {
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
