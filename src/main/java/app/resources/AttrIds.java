/*
 * Holds integer identifiers for named attributes as public static int fields of one final class,
 * with no methods and no logic linking them. Every value has the high half 0x7f01 and differs only
 * in its low 16 bits, which run from 0x0009 (titleTextStyle) to 0x0278 (communication_type).
 * Because the top byte is 0x7f, every value is a positive int. Other code reads a field by name
 * and passes the number on; nothing here resolves or checks it. The fields are not final, so they
 * are not compile-time constants. They are read at run time, an assignment anywhere changes what
 * every later reader sees, and they cannot be used as switch case labels or annotation values.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or hide fields. No constructor is written, so the
 * compiler supplies a public no-argument one. All members are static and are reached through the
 * class name, as in AttrIds.actionBarSize, so an instance carries no state of its own.
 */
public final class AttrIds {

    /**
     * Fields are listed by name, not by value: actionBarDivider holds 0x7f010017, yet the next two
     * hold 0x7f010018 and 0x7f010016. A value's low 16 bits are its offset from 0x7f010000, so
     * 0x7f010017 is offset 0x17, which is 23. Position in this listing says nothing about that
     * offset.
     */
    public static int actionBarDivider = 0x7f010017;

    public static int actionBarItemBackground = 0x7f010018;

    /**
     * actionBarSize (0x16), together with the split, plain, widget-theme, tab-bar, tab and
     * tab-text fields around it, fills offsets 0x0f to 0x18 in an order unrelated to the listing.
     * Moving a line therefore changes nothing, as long as its literal stays the same.
     */
    public static int actionBarSize = 0x7f010016;

    public static int actionBarSplitStyle = 0x7f010014;

    public static int actionBarStyle = 0x7f010013;

    public static int actionBarTabBarStyle = 0x7f010010;

    public static int actionBarTabStyle = 0x7f01000f;

    public static int actionBarTabTextStyle = 0x7f010011;

    public static int actionBarWidgetTheme = 0x7f010015;

    /**
     * Offsets 0x41 to 0x48 form one run of fields declared far apart here: dividerVertical,
     * actionDropDownStyle, actionButtonStyle, homeAsUpIndicator, dropDownListViewStyle,
     * popupMenuStyle, dropdownListPreferredItemHeight and actionSpinnerItemStyle, in that value
     * order.
     */
    public static int actionButtonStyle = 0x7f010043;

    public static int actionDropDownStyle = 0x7f010042;

    public static int actionMenuTextAppearance = 0x7f010019;

    public static int actionMenuTextColor = 0x7f01001a;

    /**
     * The actionMode fields fill offsets 0x1b to 0x21 without a gap, from actionModeStyle (0x1b)
     * to actionModePopupWindowStyle (0x21). Alphabetical order scatters them, so
     * actionModeBackground (0x1d) is listed before actionModeCloseButtonStyle (0x1c).
     */
    public static int actionModeBackground = 0x7f01001d;

    public static int actionModeCloseButtonStyle = 0x7f01001c;

    public static int actionModeCloseDrawable = 0x7f01001f;

    public static int actionModePopupWindowStyle = 0x7f010021;

    public static int actionModeShareDrawable = 0x7f010020;

    public static int actionModeSplitBackground = 0x7f01001e;

    public static int actionModeStyle = 0x7f01001b;

    public static int actionOverflowButtonStyle = 0x7f010012;

    public static int actionSpinnerItemStyle = 0x7f010048;

    /**
     * Names with underscores sort after the camelCase names that share their letters, so
     * action_bar_background follows actionSpinnerItemStyle. Its value, 0x7f01018c, lies far from
     * the 0x7f01001x values of the camelCase actionBar fields. The two spellings are separate
     * identifiers, not aliases.
     */
    public static int action_bar_background = 0x7f01018c;

    public static int actionbar_title = 0x7f0100de;

    public static int activatedBackgroundIndicator = 0x7f010050;

    public static int activation_button_background = 0x7f0101f9;

    public static int activityChooserViewStyle = 0x7f01004f;

    public static int additional_action_list_item_background = 0x7f0100d0;

    public static int additional_action_list_item_first_text_style = 0x7f0100d5;

    public static int additional_action_list_item_second_text_style = 0x7f0100d6;

    /**
     * additional_action_text_color sits at offset 0x24f, while the three
     * additional_action_list_item fields above it hold 0xd0, 0xd5 and 0xd6. A shared name prefix
     * does not mean neighbouring values.
     */
    public static int additional_action_text_color = 0x7f01024f;

    /**
     * The three adviser fields run in reverse: sms is 0x185, phone 0x186 and email 0x187, the
     * opposite of their listed order.
     */
    public static int adviser_email_background = 0x7f010187;

    public static int adviser_phone_background = 0x7f010186;

    public static int adviser_sms_background = 0x7f010185;

    /**
     * arrow_top (0x1ca) and arrow_down (0x1cb) sit in an unbroken run from 0x1c8 to 0x1d5. That
     * run also holds progress_green, progress_red, ic_equals_arrow, ic_up_arrow, ic_down_arrow,
     * the three currency_item fields, divider_black and the red, grey and green
     * sh_exchange_rate_text backgrounds.
     */
    public static int arrow_down = 0x7f0101cb;

    public static int arrow_top = 0x7f0101ca;

    /**
     * background (0x0b), backgroundSplit (0x0c), height (0x0d) and divider (0x0e) are adjacent in
     * value. They come directly after titleTextStyle (0x09) and subtitleTextStyle (0x0a), which
     * hold the two lowest values in the class.
     */
    public static int background = 0x7f01000b;

    public static int backgroundColor = 0x7f0100e5;

    public static int backgroundSplit = 0x7f01000c;

    public static int backgroundStacked = 0x7f010057;

    /**
     * The two balance_summary text fields take 0x1c5 and 0x1c6. They follow the six
     * ic_balance_summary arrow fields (0x1bf to 0x1c4) and come just before ic_augmented_aggregate
     * (0x1c7).
     */
    public static int balance_summary_text_label_style = 0x7f0101c5;

    public static int balance_summary_text_value_style = 0x7f0101c6;

    public static int base_tile_background = 0x7f010272;

    /**
     * behindOffset, behindWidth and behindScrollScale take 0x9a to 0x9c. They belong to a
     * contiguous run from mode (0x97) to selectorDrawable (0xa4) that also holds viewAbove,
     * viewBehind, the two touchMode fields, shadowDrawable, shadowWidth, fadeEnabled, fadeDegree
     * and selectorEnabled, all listed elsewhere.
     */
    public static int behindOffset = 0x7f01009a;

    public static int behindScrollScale = 0x7f01009c;

    public static int behindWidth = 0x7f01009b;

    /**
     * The big_circle fields take 0x269 to 0x26e, and big_rect_big_border and the two big_rect
     * small borders continue at 0x26f to 0x271. big_rect_content, however, holds 0x243, so one
     * field of that name group falls outside the run.
     */
    public static int big_circle_big_border = 0x7f010269;

    public static int big_circle_content = 0x7f01026c;

    public static int big_circle_gradient_start = 0x7f01026d;

    public static int big_circle_gradient_stop = 0x7f01026e;

    public static int big_circle_small_border_one = 0x7f01026a;

    public static int big_circle_small_border_two = 0x7f01026b;

    public static int big_rect_big_border = 0x7f01026f;

    public static int big_rect_content = 0x7f010243;

    public static int big_rect_small_border_one = 0x7f010270;

    public static int big_rect_small_border_two = 0x7f010271;

    /**
     * The plain colour names are spread out: white is 0x242, green 0x247, red 0x248, grey 0x258
     * and black 0x259. dark_grey and light_grey are 0x231 and 0x232, and transparent_color is
     * 0x23e.
     */
    public static int black = 0x7f010259;

    public static int buttonStyleSmall = 0x7f010022;

    public static int button_background = 0x7f0100a6;

    /**
     * cameraBearing through cameraZoom hold 0x6b to 0x6f. They sit inside a run from mapType
     * (0x6a) through the six ui fields (0x70 to 0x75) and useViewLifecycle (0x76) to zOrderOnTop
     * (0x77).
     */
    public static int cameraBearing = 0x7f01006b;

    public static int cameraTargetLat = 0x7f01006c;

    public static int cameraTargetLng = 0x7f01006d;

    public static int cameraTilt = 0x7f01006e;

    public static int cameraZoom = 0x7f01006f;

    public static int center_image = 0x7f010194;

    public static int center_map_menu_option_selector = 0x7f010204;

    public static int centered = 0x7f01007e;

    /**
     * chartAxisColor (0xe2) and chart_axis_color (0x24b) differ only in spelling yet hold
     * different values, as do chartTextColor (0xe1) and chart_text_color (0x24a). A comparison
     * against one never matches a value taken from the other.
     */
    public static int chartAxisColor = 0x7f0100e2;

    public static int chartTextColor = 0x7f0100e1;

    public static int chart_axis_color = 0x7f01024b;

    public static int chart_line_color = 0x7f010249;

    public static int chart_text_color = 0x7f01024a;

    public static int circular_shadow = 0x7f0101f7;

    /**
     * clipPadding (0x89) sits in an unbroken run from 0x78 to 0x96. The run is shared by the six
     * vpi style fields, centered, the colour, stroke, radius, snap, lineWidth and gapWidth fields,
     * the footer fields, linePosition, selectedBold, titlePadding, topPadding, fades, fadeDelay
     * and fadeLength.
     */
    public static int clipPadding = 0x7f010089;

    public static int communication_type = 0x7f010278;

    public static int context_menu_image = 0x7f0100dc;

    public static int currency_item_background_selected = 0x7f0101d1;

    public static int currency_item_button1 = 0x7f0101cf;

    public static int currency_item_button2 = 0x7f0101d0;

    public static int customNavigationLayout = 0x7f010058;

    public static int dark_grey = 0x7f010231;

    public static int default_colors = 0x7f010240;

    public static int default_image = 0x7f010188;

    public static int detail_list_item_green = 0x7f010245;

    public static int detail_list_item_red = 0x7f010246;

    public static int detail_list_item_style = 0x7f0101e7;

    public static int detail_list_style = 0x7f0100e6;

    public static int details_lable_style = 0x7f0100ee;

    public static int details_value_style = 0x7f0100ef;

    /**
     * The negative and positive amount fields are adjacent, 0x233 then 0x234. They sit right after
     * light_grey (0x232) and before maskview_toptext_color (0x235).
     */
    public static int direct_debit_history_list_item_amount_negative = 0x7f010233;

    public static int direct_debit_history_list_item_amount_positive = 0x7f010234;

    /**
     * displayOptions (0x52) falls in a run that starts at navigationMode (0x51) and continues
     * through title, subtitle, icon, logo, backgroundStacked, customNavigationLayout and
     * homeLayout to the progress bar fields at 0x5a to 0x5c.
     */
    public static int displayOptions = 0x7f010052;

    public static int divider = 0x7f01000e;

    public static int dividerVertical = 0x7f010041;

    public static int divider_black = 0x7f0101d2;

    public static int divider_item = 0x7f0100a9;

    public static int drawable_transparent = 0x7f0101dd;

    public static int dropDownListViewStyle = 0x7f010045;

    public static int dropdownListPreferredItemHeight = 0x7f010047;

    /**
     * In value order the exchange colours go down (0x24c), const (0x24d), up (0x24e), unlike their
     * alphabetical listing. Code that picks one by arithmetic on a neighbour's value would get the
     * wrong colour.
     */
    public static int exchange_color_const = 0x7f01024d;

    public static int exchange_color_down = 0x7f01024c;

    public static int exchange_color_up = 0x7f01024e;

    public static int expandActivityOverflowButtonDrawable = 0x7f010067;

    public static int facebook_icon = 0x7f0101dc;

    /**
     * The five fade-named fields are not adjacent. fades, fadeDelay and fadeLength hold 0x94 to
     * 0x96, while fadeEnabled (0xa1) and fadeDegree (0xa2) come after the mode, view, behind,
     * touchMode and shadow fields.
     */
    public static int fadeDegree = 0x7f0100a2;

    public static int fadeDelay = 0x7f010095;

    public static int fadeEnabled = 0x7f0100a1;

    public static int fadeLength = 0x7f010096;

    public static int fades = 0x7f010094;

    public static int fillColor = 0x7f010082;

    public static int filter_active_background = 0x7f010257;

    public static int filter_menu_option_selector = 0x7f0101ab;

    public static int footerColor = 0x7f01008a;

    public static int footerIndicatorHeight = 0x7f01008d;

    public static int footerIndicatorStyle = 0x7f01008c;

    public static int footerIndicatorUnderlinePadding = 0x7f01008e;

    public static int footerLineHeight = 0x7f01008b;

    public static int footerPadding = 0x7f01008f;

    /**
     * The forex_rate fields hold no_change 0x251, up 0x252, down 0x253 and inactive 0x254, a
     * different order again from the exchange_color fields above.
     */
    public static int forex_rate_down = 0x7f010253;

    public static int forex_rate_inactive = 0x7f010254;

    public static int forex_rate_no_change = 0x7f010251;

    public static int forex_rate_up = 0x7f010252;

    /**
     * form_background_style opens a run at 0xac that the form text and form_item style fields fill
     * up to form_item_panel_background at 0xbf. form_item (0xa7) and form_item_white (0xa8) sit
     * just before that run, while the warning, error and instruction selectors sit far higher, at
     * 0x18e to 0x192.
     */
    public static int form_background_style = 0x7f0100ac;

    public static int form_base_header_second_text = 0x7f0100db;

    public static int form_item = 0x7f0100a7;

    public static int form_item_button_style = 0x7f0100b6;

    public static int form_item_checkbox_style = 0x7f0100b8;

    public static int form_item_checkbox_three_state_style = 0x7f0100b9;

    public static int form_item_confirm_button_style = 0x7f0100b7;

    public static int form_item_custombutton_style = 0x7f0100bb;

    public static int form_item_edittext_style = 0x7f0100bc;

    /**
     * The warning and error entries alternate with their sh_ backgrounds in value:
     * form_item_warning_selector 0x18e, sh_form_item_warning_background 0x18f,
     * form_item_error_selector 0x190, sh_form_item_error_background 0x191, then
     * form_item_instruction_selector 0x192.
     */
    public static int form_item_error_selector = 0x7f010190;

    public static int form_item_instruction_selector = 0x7f010192;

    public static int form_item_panel_background = 0x7f0100bf;

    public static int form_item_radiobutton_style = 0x7f0100bd;

    public static int form_item_search_button_style = 0x7f0100b0;

    public static int form_item_spinner_style = 0x7f0100be;

    public static int form_item_text_base_style = 0x7f0100b1;

    public static int form_item_text_base_style_second_line = 0x7f0100b3;

    public static int form_item_text_horizontal_style = 0x7f0100b2;

    public static int form_item_text_horizontal_style_second_line = 0x7f0100b4;

    public static int form_item_text_label_style = 0x7f0100b5;

    public static int form_item_text_link_style = 0x7f0100af;

    public static int form_item_toggle_style = 0x7f0100ba;

    public static int form_item_warning_selector = 0x7f01018e;

    public static int form_item_white = 0x7f0100a8;

    public static int form_text_base_style = 0x7f0100ad;

    public static int form_text_title_style = 0x7f0100ae;

    /**
     * fragmentid (0x277) and communication_type (0x278) hold the two highest values in the class.
     */
    public static int fragmentid = 0x7f010277;

    public static int gapWidth = 0x7f010088;

    public static int generic_details_first_line = 0x7f01022c;

    public static int generic_details_header_background = 0x7f010244;

    public static int generic_details_second_line = 0x7f01022d;

    public static int gradientEndColor = 0x7f0100e4;

    public static int gradientStartColor = 0x7f0100e3;

    public static int green = 0x7f010247;

    public static int grey = 0x7f010258;

    /**
     * headerBackground (0x61) belongs to a run from itemPadding and itemTextAppearance (0x5d,
     * 0x5e) to queryHint (0x69). Between them come horizontalDivider, verticalDivider,
     * itemBackground, windowAnimationStyle, itemIconDisabledAlpha, preserveIconSpacing,
     * initialActivityCount, expandActivityOverflowButtonDrawable and iconifiedByDefault.
     */
    public static int headerBackground = 0x7f010061;

    public static int height = 0x7f01000d;

    public static int history_list_item = 0x7f0100dd;

    public static int homeAsUpIndicator = 0x7f010044;

    public static int homeLayout = 0x7f010059;

    public static int horizontalDivider = 0x7f01005f;

    public static int horizontal_spacing_b = 0x7f0100e8;

    public static int ic_action_add = 0x7f010230;

    public static int ic_actionbar_addico = 0x7f0101b9;

    public static int ic_augmented_aggregate = 0x7f0101c7;

    /**
     * The six balance summary arrows alternate left and right by value. The plain left arrow is
     * 0x1bf and right 0x1c0, the _sel pair is 0x1c1 and 0x1c2, and the _pressed pair is 0x1c3 and
     * 0x1c4. Each state's pair is therefore adjacent, although the listing groups the arrows by
     * side.
     */
    public static int ic_balance_summary_left_arrow = 0x7f0101bf;

    public static int ic_balance_summary_left_arrow_pressed = 0x7f0101c3;

    public static int ic_balance_summary_left_arrow_sel = 0x7f0101c1;

    public static int ic_balance_summary_right_arrow = 0x7f0101c0;

    public static int ic_balance_summary_right_arrow_pressed = 0x7f0101c4;

    public static int ic_balance_summary_right_arrow_sel = 0x7f0101c2;

    /**
     * ic_check_button_on (0x189) precedes ic_check_button_off (0x18a) in value, the reverse of the
     * listing.
     */
    public static int ic_check_button_off = 0x7f01018a;

    public static int ic_check_button_on = 0x7f010189;

    public static int ic_credit_card_list_item_ico = 0x7f010184;

    public static int ic_demo = 0x7f010226;

    public static int ic_dialog_info = 0x7f010223;

    public static int ic_down_arrow = 0x7f0101ce;

    /**
     * The ic_dynamic_list fields do not form one run. Most fall between actvico at 0xf1 and
     * define_trans_autorize_icon at 0x181. The exceptions are listbranchico,
     * listcashdepositmachineico and listcashpointico at 0x214 to 0x216; newmailico, inboxico,
     * outboxico, notificationico and alertsico at 0x227 to 0x22b; offerico at 0x1f6; and
     * qrscannerico at 0x260.
     */
    public static int ic_dynamic_list_accico = 0x7f010105;

    public static int ic_dynamic_list_actvico = 0x7f0100f1;

    public static int ic_dynamic_list_advico = 0x7f010106;

    public static int ic_dynamic_list_agreementlistico = 0x7f010170;

    public static int ic_dynamic_list_alertsico = 0x7f01022b;

    public static int ic_dynamic_list_bluecashico = 0x7f01015b;

    /**
     * gpwindexico, gpwasoindexico, bondspotindexico, bondspotasoindexico, polandindexico and
     * resourcesindexico hold 0x115 to 0x11a in that order. The other index-named icons sit apart:
     * defaultindexico (0x111), newconnectindexico (0x120) and worldindexico (0x14c).
     */
    public static int ic_dynamic_list_bondspotasoindexico = 0x7f010118;

    public static int ic_dynamic_list_bondspotindexico = 0x7f010117;

    public static int ic_dynamic_list_brokerserviceico = 0x7f010107;

    public static int ic_dynamic_list_cacico = 0x7f010108;

    public static int ic_dynamic_list_calcico = 0x7f0100fd;

    public static int ic_dynamic_list_cardico = 0x7f010109;

    public static int ic_dynamic_list_cardrepayico = 0x7f010175;

    public static int ic_dynamic_list_cardresico = 0x7f0100ff;

    public static int ic_dynamic_list_cardrestrictionico = 0x7f010171;

    public static int ic_dynamic_list_cardsingleico = 0x7f01015c;

    public static int ic_dynamic_list_cardspecialico = 0x7f01015d;

    public static int ic_dynamic_list_comico = 0x7f0100fc;

    public static int ic_dynamic_list_contico = 0x7f0100f4;

    public static int ic_dynamic_list_crcalico = 0x7f01016d;

    public static int ic_dynamic_list_createaccico = 0x7f010159;

    public static int ic_dynamic_list_credico = 0x7f01010a;

    public static int ic_dynamic_list_curraccico = 0x7f010160;

    public static int ic_dynamic_list_currico = 0x7f0100f7;

    public static int ic_dynamic_list_currtranico = 0x7f010154;

    /**
     * cycleprepico (0x10b) and cycletrnico (0x10c) are adjacent, and their new counterparts
     * newcycleprepico and newcycletrnico follow the same order at 0x121 and 0x122.
     */
    public static int ic_dynamic_list_cycleprepico = 0x7f01010b;

    public static int ic_dynamic_list_cycletrnico = 0x7f01010c;

    public static int ic_dynamic_list_debitcardico = 0x7f01010d;

    public static int ic_dynamic_list_defaultindexico = 0x7f010111;

    public static int ic_dynamic_list_define_foreign_trans_icon = 0x7f010180;

    public static int ic_dynamic_list_define_trans_autorize_icon = 0x7f010181;

    /**
     * The define_trans icon fields form two runs: inner, local and abroad at 0x172 to 0x174, then
     * the plain, foreign and autorize variants at 0x17f to 0x181.
     */
    public static int ic_dynamic_list_define_trans_icon = 0x7f01017f;

    public static int ic_dynamic_list_define_trans_icon_abroad = 0x7f010174;

    public static int ic_dynamic_list_define_trans_icon_inner = 0x7f010172;

    public static int ic_dynamic_list_define_trans_icon_local = 0x7f010173;

    public static int ic_dynamic_list_demoico = 0x7f0100f6;

    public static int ic_dynamic_list_depaccico = 0x7f010161;

    public static int ic_dynamic_list_depico = 0x7f010112;

    public static int ic_dynamic_list_expressloancalcico = 0x7f01015e;

    public static int ic_dynamic_list_faqico = 0x7f0100f9;

    public static int ic_dynamic_list_financetoolsico = 0x7f010113;

    public static int ic_dynamic_list_forexico = 0x7f010114;

    public static int ic_dynamic_list_gpwasoindexico = 0x7f010116;

    public static int ic_dynamic_list_gpwindexico = 0x7f010115;

    public static int ic_dynamic_list_homeico = 0x7f010167;

    public static int ic_dynamic_list_inactivedebitcardico = 0x7f01010e;

    public static int ic_dynamic_list_inactivestickercardico = 0x7f010110;

    public static int ic_dynamic_list_inboxico = 0x7f010228;

    public static int ic_dynamic_list_infolineico = 0x7f0100fe;

    public static int ic_dynamic_list_invaccico = 0x7f01011b;

    public static int ic_dynamic_list_invagree = 0x7f010163;

    public static int ic_dynamic_list_invagreeico = 0x7f010104;

    public static int ic_dynamic_list_investtranico = 0x7f010153;

    public static int ic_dynamic_list_invico = 0x7f01011c;

    public static int ic_dynamic_list_invoiceico = 0x7f01011d;

    public static int ic_dynamic_list_invpayico = 0x7f010100;

    public static int ic_dynamic_list_invpropico = 0x7f010103;

    public static int ic_dynamic_list_invservico = 0x7f010102;

    public static int ic_dynamic_list_invshipico = 0x7f010101;

    public static int ic_dynamic_list_listbranchico = 0x7f010214;

    public static int ic_dynamic_list_listcashdepositmachineico = 0x7f010215;

    public static int ic_dynamic_list_listcashpointico = 0x7f010216;

    public static int ic_dynamic_list_logico = 0x7f0100f2;

    public static int ic_dynamic_list_logoutico = 0x7f01011e;

    public static int ic_dynamic_list_mailico = 0x7f01011f;

    public static int ic_dynamic_list_mapsico = 0x7f0100f5;

    public static int ic_dynamic_list_mortgagecalcico = 0x7f01015f;

    public static int ic_dynamic_list_newconnectindexico = 0x7f010120;

    public static int ic_dynamic_list_newcycleprepico = 0x7f010121;

    public static int ic_dynamic_list_newcycletrnico = 0x7f010122;

    /**
     * newdefaccico (0x125), newdeftranico (0x126) and newdefprepico (0x127) follow newdepico
     * (0x123) and newico (0x124). The listing order differs, with prep before tran.
     */
    public static int ic_dynamic_list_newdefaccico = 0x7f010125;

    public static int ic_dynamic_list_newdefprepico = 0x7f010127;

    public static int ic_dynamic_list_newdeftranico = 0x7f010126;

    public static int ic_dynamic_list_newdepico = 0x7f010123;

    public static int ic_dynamic_list_newdirectinvico = 0x7f01014f;

    public static int ic_dynamic_list_newico = 0x7f010124;

    public static int ic_dynamic_list_newinvagreeico = 0x7f01014e;

    public static int ic_dynamic_list_newmailico = 0x7f010227;

    public static int ic_dynamic_list_newpaymentorderico = 0x7f01014d;

    public static int ic_dynamic_list_newsico = 0x7f0100f3;

    public static int ic_dynamic_list_notificationico = 0x7f01022a;

    public static int ic_dynamic_list_offerico = 0x7f0101f6;

    public static int ic_dynamic_list_outboxico = 0x7f010229;

    public static int ic_dynamic_list_own_trans_icon = 0x7f010128;

    public static int ic_dynamic_list_payico = 0x7f0100fb;

    public static int ic_dynamic_list_paymentorderhistoryico = 0x7f01016e;

    public static int ic_dynamic_list_paymentorderico = 0x7f01016f;

    public static int ic_dynamic_list_phonebillico = 0x7f010176;

    public static int ic_dynamic_list_pofico = 0x7f010129;

    public static int ic_dynamic_list_polandindexico = 0x7f010119;

    public static int ic_dynamic_list_prepaidico = 0x7f01012a;

    public static int ic_dynamic_list_prephistico = 0x7f010164;

    public static int ic_dynamic_list_prepico = 0x7f01012b;

    public static int ic_dynamic_list_prepnotpredico = 0x7f010165;

    public static int ic_dynamic_list_preppredauthico = 0x7f01012c;

    public static int ic_dynamic_list_preppredico = 0x7f01012d;

    public static int ic_dynamic_list_productico = 0x7f01012e;

    public static int ic_dynamic_list_productslistico = 0x7f01012f;

    public static int ic_dynamic_list_promico = 0x7f0100fa;

    /**
     * The three push icons run settings 0x130, list 0x131, plain 0x132, the reverse of their
     * listing.
     */
    public static int ic_dynamic_list_pushico = 0x7f010132;

    public static int ic_dynamic_list_pushlistico = 0x7f010131;

    public static int ic_dynamic_list_pushsettingsico = 0x7f010130;

    public static int ic_dynamic_list_qrlistico = 0x7f010133;

    public static int ic_dynamic_list_qrpaymentico = 0x7f010166;

    public static int ic_dynamic_list_qrscannerico = 0x7f010260;

    public static int ic_dynamic_list_queue_trans_icon = 0x7f010134;

    public static int ic_dynamic_list_reject_trans_icon = 0x7f010135;

    public static int ic_dynamic_list_resourcesindexico = 0x7f01011a;

    public static int ic_dynamic_list_rgrphico = 0x7f010136;

    public static int ic_dynamic_list_rhstrico = 0x7f010137;

    public static int ic_dynamic_list_rpapico = 0x7f010138;

    public static int ic_dynamic_list_rqrico = 0x7f010139;

    public static int ic_dynamic_list_rsetico = 0x7f01013a;

    public static int ic_dynamic_list_rtrnsico = 0x7f01013b;

    public static int ic_dynamic_list_sepatranico = 0x7f010155;

    public static int ic_dynamic_list_setico = 0x7f0100f8;

    /**
     * The setico_ variants run from 0x13c to 0x145, close to listing order, except that menu
     * (0x13f) and passchange (0x140) precede langchange (0x141). The bare ic_dynamic_list_setico
     * holds 0xf8.
     */
    public static int ic_dynamic_list_setico_app_info = 0x7f01013c;

    public static int ic_dynamic_list_setico_autologin = 0x7f01013d;

    public static int ic_dynamic_list_setico_deactiv = 0x7f01013e;

    public static int ic_dynamic_list_setico_langchange = 0x7f010141;

    public static int ic_dynamic_list_setico_menu = 0x7f01013f;

    public static int ic_dynamic_list_setico_passchange = 0x7f010140;

    public static int ic_dynamic_list_setico_pinchange = 0x7f010142;

    public static int ic_dynamic_list_setico_registration = 0x7f010143;

    public static int ic_dynamic_list_setico_tell_friend = 0x7f010144;

    public static int ic_dynamic_list_setico_whats_new = 0x7f010145;

    public static int ic_dynamic_list_sorbnettranico = 0x7f010168;

    public static int ic_dynamic_list_startico = 0x7f010162;

    public static int ic_dynamic_list_stickercardico = 0x7f01010f;

    public static int ic_dynamic_list_stockico = 0x7f010146;

    public static int ic_dynamic_list_stocksico = 0x7f010147;

    public static int ic_dynamic_list_submenuico = 0x7f010148;

    public static int ic_dynamic_list_taxtranico = 0x7f010169;

    public static int ic_dynamic_list_tokenico = 0x7f010149;

    public static int ic_dynamic_list_tranico = 0x7f010150;

    public static int ic_dynamic_list_transdefinedico = 0x7f01016a;

    public static int ic_dynamic_list_transinternalico = 0x7f01016b;

    public static int ic_dynamic_list_transoneoffico = 0x7f010151;

    public static int ic_dynamic_list_transqueuedico = 0x7f010152;

    public static int ic_dynamic_list_ustranico = 0x7f01016c;

    public static int ic_dynamic_list_walico = 0x7f01014a;

    public static int ic_dynamic_list_westunico = 0x7f01014b;

    /**
     * westunico (0x14b) is separate from westunionico, westunionreceiveico and westunionstatusico,
     * which hold 0x156 to 0x158.
     */
    public static int ic_dynamic_list_westunionico = 0x7f010156;

    public static int ic_dynamic_list_westunionreceiveico = 0x7f010157;

    public static int ic_dynamic_list_westunionstatusico = 0x7f010158;

    public static int ic_dynamic_list_worldindexico = 0x7f01014c;

    public static int ic_dynamic_list_zustranico = 0x7f01015a;

    public static int ic_equals_arrow = 0x7f0101cc;

    public static int ic_exchange_rate_central_bank = 0x7f010275;

    public static int ic_exchange_rate_customer_bank = 0x7f010276;

    public static int ic_forex_arrow_down = 0x7f0101e3;

    public static int ic_forex_arrow_up = 0x7f0101e2;

    public static int ic_forex_change_side = 0x7f0101e4;

    public static int ic_go_to_maps = 0x7f0101e8;

    public static int ic_help_icon = 0x7f010193;

    public static int ic_history_arrow_down = 0x7f010178;

    public static int ic_history_arrow_up = 0x7f010177;

    public static int ic_launcher_application_icon = 0x7f01017e;

    public static int ic_login_padlock = 0x7f010198;

    public static int ic_map_bar_centermap = 0x7f0101fa;

    public static int ic_map_bar_filter = 0x7f0101ff;

    public static int ic_map_bar_hideroute = 0x7f0101fe;

    /**
     * The ic_map_dynamic_list fields hold 0x206 to 0x20b and the ic_map_dynamic_map fields 0x20c
     * to 0x213. mapstoreico (0x212) and mapoutercashpointico (0x213) appear in the opposite order
     * in the listing. ic_map_default (0x202) and the ic_map_bar and ic_map_nearest fields sit
     * among values 0x1fa to 0x201.
     */
    public static int ic_map_default = 0x7f010202;

    public static int ic_map_dynamic_listbranchico = 0x7f010206;

    public static int ic_map_dynamic_listbrokerico = 0x7f010207;

    public static int ic_map_dynamic_listcashdepositmachineico = 0x7f010208;

    public static int ic_map_dynamic_listcashpointico = 0x7f010209;

    public static int ic_map_dynamic_listdiscountpointico = 0x7f01020a;

    public static int ic_map_dynamic_liststoreico = 0x7f01020b;

    public static int ic_map_dynamic_mapaggregatepointico = 0x7f01020c;

    public static int ic_map_dynamic_mapbranchico = 0x7f01020d;

    public static int ic_map_dynamic_mapbrokerico = 0x7f01020e;

    public static int ic_map_dynamic_mapcashdepositmachineico = 0x7f01020f;

    public static int ic_map_dynamic_mapcashpointico = 0x7f010210;

    public static int ic_map_dynamic_mapdiscountpointico = 0x7f010211;

    public static int ic_map_dynamic_mapoutercashpointico = 0x7f010213;

    public static int ic_map_dynamic_mapstoreico = 0x7f010212;

    public static int ic_map_nearest_list = 0x7f010200;

    public static int ic_map_nearest_tomap = 0x7f010201;

    public static int ic_map_show_route = 0x7f0101fb;

    public static int ic_map_thumbtack = 0x7f0101fd;

    public static int ic_maps_bar_search = 0x7f010203;

    /**
     * Plain and _selected ic_maps fields are not paired by value. In value order they run:
     * cashe_machine_selected 0x1ed, brokerage_house 0x1ee, pr_selected 0x1ef, pr 0x1f0,
     * branche_selected 0x1f1, branche 0x1f2, cashe_machine 0x1f3 and brokerage_house_selected
     * 0x1f4.
     */
    public static int ic_maps_branche = 0x7f0101f2;

    public static int ic_maps_branche_selected = 0x7f0101f1;

    public static int ic_maps_brokerage_house = 0x7f0101ee;

    public static int ic_maps_brokerage_house_selected = 0x7f0101f4;

    public static int ic_maps_cashe_machine = 0x7f0101f3;

    public static int ic_maps_cashe_machine_selected = 0x7f0101ed;

    public static int ic_maps_indicator_current_position = 0x7f010205;

    public static int ic_maps_indicator_current_position_anim = 0x7f0101fc;

    public static int ic_maps_mapaggregatepointico = 0x7f0101f5;

    public static int ic_maps_object_list_branches = 0x7f0101e9;

    public static int ic_maps_object_list_brokerage_house = 0x7f0101eb;

    public static int ic_maps_object_list_cache_machine = 0x7f0101ea;

    public static int ic_maps_object_list_pr = 0x7f0101ec;

    public static int ic_maps_pr = 0x7f0101f0;

    public static int ic_maps_pr_selected = 0x7f0101ef;

    public static int ic_menu_demo = 0x7f010224;

    public static int ic_menu_help = 0x7f0101ba;

    public static int ic_menu_normal = 0x7f01022f;

    /**
     * Most ic_menu_option fields sit between whats_new at 0x195 and send_qrcode at 0x1b7. The
     * currency options are the exceptions, at 0x1bb and 0x1d6 to 0x1d9, along with filter_on at
     * 0x1bc, list at 0x1bd, stats at 0x1be, sign_operation at 0x217 and revoke_pending_operation
     * at 0x218.
     */
    public static int ic_menu_option_about_app = 0x7f010197;

    public static int ic_menu_option_activate = 0x7f0101b2;

    public static int ic_menu_option_blocked_trans = 0x7f01019f;

    public static int ic_menu_option_card_activation = 0x7f0101a6;

    public static int ic_menu_option_card_repay = 0x7f0101a8;

    public static int ic_menu_option_card_restriction = 0x7f0101a5;

    public static int ic_menu_option_change_profile = 0x7f0101af;

    public static int ic_menu_option_currency_central_bank_rate = 0x7f0101d6;

    public static int ic_menu_option_currency_client_bank_rate = 0x7f0101d7;

    public static int ic_menu_option_currency_close_graph = 0x7f0101bb;

    public static int ic_menu_option_currency_history = 0x7f0101d8;

    public static int ic_menu_option_currency_observe = 0x7f0101d9;

    public static int ic_menu_option_debit_cards = 0x7f01019e;

    public static int ic_menu_option_delete_orders = 0x7f0101b4;

    public static int ic_menu_option_edit = 0x7f0101b1;

    public static int ic_menu_option_filter = 0x7f0101a9;

    public static int ic_menu_option_filter_on = 0x7f0101bc;

    public static int ic_menu_option_help = 0x7f0101a3;

    public static int ic_menu_option_history = 0x7f01019c;

    public static int ic_menu_option_limits = 0x7f0101a4;

    public static int ic_menu_option_list = 0x7f0101bd;

    public static int ic_menu_option_modify = 0x7f0101b3;

    public static int ic_menu_option_refresh = 0x7f0101ad;

    public static int ic_menu_option_rejected_trans = 0x7f0101a7;

    public static int ic_menu_option_request_checkbook = 0x7f0101a2;

    public static int ic_menu_option_request_printed_statement = 0x7f0101a1;

    public static int ic_menu_option_revoke_deposit = 0x7f0101aa;

    public static int ic_menu_option_revoke_pending_operation = 0x7f010218;

    public static int ic_menu_option_revoke_transfer = 0x7f0101b0;

    public static int ic_menu_option_send_acc_no = 0x7f0101a0;

    public static int ic_menu_option_send_qrcode = 0x7f0101b7;

    public static int ic_menu_option_sign_operation = 0x7f010217;

    public static int ic_menu_option_stats = 0x7f0101be;

    public static int ic_menu_option_stop = 0x7f0101b5;

    public static int ic_menu_option_tell_fiend = 0x7f010196;

    public static int ic_menu_option_transfer = 0x7f01019d;

    public static int ic_menu_option_whats_new = 0x7f010195;

    public static int ic_menu_save_in_gallery = 0x7f0101b8;

    public static int ic_menu_schedule_label = 0x7f0101ae;

    public static int ic_msg_read = 0x7f0101e6;

    public static int ic_msg_unread = 0x7f0101e5;

    public static int ic_new_deposit_icon = 0x7f010183;

    public static int ic_new_deposit_icon_special = 0x7f010182;

    public static int ic_notification = 0x7f010199;

    public static int ic_person = 0x7f0101f8;

    public static int ic_profile_dialog_broker_icon = 0x7f01017c;

    public static int ic_profile_dialog_corpo_icon = 0x7f01017b;

    public static int ic_profile_dialog_firm_icon = 0x7f01017a;

    public static int ic_profile_dialog_personal_icon = 0x7f010179;

    public static int ic_profile_dialog_personal_non_owner_icon = 0x7f01017d;

    public static int ic_scan_icon = 0x7f0101b6;

    public static int ic_search_icon = 0x7f01018b;

    /**
     * The stock chart icons run linechart 0x21f, candlechart 0x220, vol_button_turn_off 0x221 and
     * vol_button 0x222. Within each pair this is the reverse of their listed order.
     */
    public static int ic_stock_chart_candlechart = 0x7f010220;

    public static int ic_stock_chart_linechart = 0x7f01021f;

    public static int ic_stock_chart_vol_button = 0x7f010222;

    public static int ic_stock_chart_vol_button_turn_off = 0x7f010221;

    public static int ic_stocks_filter_arrow_down = 0x7f01021c;

    public static int ic_stocks_filter_arrow_up = 0x7f01021b;

    public static int ic_up_arrow = 0x7f0101cd;

    public static int ic_viewfinder_icon = 0x7f010261;

    public static int icon = 0x7f010055;

    public static int iconifiedByDefault = 0x7f010068;

    public static int id_add_recipient = 0x7f0101db;

    public static int indeterminateProgressStyle = 0x7f01005b;

    public static int initialActivityCount = 0x7f010066;

    public static int itemBackground = 0x7f010062;

    public static int itemIconDisabledAlpha = 0x7f010064;

    public static int itemPadding = 0x7f01005d;

    public static int itemTextAppearance = 0x7f01005e;

    public static int item_big_text = 0x7f010241;

    public static int item_gradient_start = 0x7f010268;

    /**
     * item_line_one (0x263), item_line_two (0x264), item_small_text (0x265), the two item_path
     * fields (0x266, 0x267) and item_gradient_start (0x268) follow ic_viewfinder_icon (0x261) and
     * menu_grid_desc_background (0x262). item_big_text, by contrast, holds 0x241.
     */
    public static int item_line_one = 0x7f010263;

    public static int item_line_two = 0x7f010264;

    public static int item_path_active = 0x7f010266;

    public static int item_path_no_active = 0x7f010267;

    public static int item_small_text = 0x7f010265;

    /**
     * In value the _b layout fields pair by axis: xFrom 0xea, yFrom 0xeb, xTo 0xec, yTo 0xed. They
     * follow ratio_b (0xe7), horizontal_spacing_b (0xe8) and vertical_spacing_b (0xe9). The
     * listing instead orders them xFrom, xTo, yFrom, yTo.
     */
    public static int layout_xFrom_b = 0x7f0100ea;

    public static int layout_xTo_b = 0x7f0100ec;

    public static int layout_yFrom_b = 0x7f0100eb;

    public static int layout_yTo_b = 0x7f0100ed;

    public static int light_grey = 0x7f010232;

    public static int lineColor = 0x7f0100e0;

    public static int linePosition = 0x7f010090;

    public static int lineWidth = 0x7f010087;

    public static int listPopupWindowStyle = 0x7f01004e;

    public static int listPreferredItemHeightSmall = 0x7f01003b;

    public static int listPreferredItemPaddingLeft = 0x7f01003c;

    public static int listPreferredItemPaddingRight = 0x7f01003d;

    public static int list_exchange_even_item_list = 0x7f0100d7;

    public static int list_exchange_item_list_text_view = 0x7f0100d9;

    public static int list_exchange_odd_item_list = 0x7f0100d8;

    public static int list_header_style = 0x7f0100f0;

    public static int list_item_background = 0x7f0100cf;

    public static int list_item_background_no_selector = 0x7f0100d3;

    public static int list_item_divider_style = 0x7f0100ce;

    /**
     * The list_item text styles count up in value from first (0xc9) to fourth (0xcc), after the
     * icon margins (0xc6) and the two column styles (0xc7, 0xc8). Their ordinal names thus match
     * their value order, but not their listing order.
     */
    public static int list_item_first_column_text_style = 0x7f0100c7;

    public static int list_item_first_text_style = 0x7f0100c9;

    public static int list_item_fourth_text_style = 0x7f0100cc;

    public static int list_item_icon_margins = 0x7f0100c6;

    public static int list_item_second_column_text_style = 0x7f0100c8;

    public static int list_item_second_text_style = 0x7f0100ca;

    public static int list_item_subtitle_bar_style = 0x7f0100df;

    public static int list_item_text_bold_standard_style = 0x7f0100cd;

    public static int list_item_third_text_style = 0x7f0100cb;

    public static int list_view_background = 0x7f0100c0;

    public static int list_view_style = 0x7f0100c1;

    public static int loginView_control_background_style = 0x7f0100aa;

    public static int logo = 0x7f010056;

    public static int main_menu_background = 0x7f01019a;

    public static int main_menu_background_color = 0x7f01023f;

    public static int main_menu_background_xml = 0x7f01019b;

    public static int mapType = 0x7f01006a;

    /**
     * The mask and masked password fields fill an unbroken run from maskview_toptext_color at
     * 0x235 to masked_password_cell_focus_stroke at 0x23d.
     */
    public static int mask_password_bottom_cell_editable_color = 0x7f010239;

    public static int mask_password_top_cell_color = 0x7f010238;

    public static int masked_password_cell_background = 0x7f010237;

    public static int masked_password_cell_focus_stroke = 0x7f01023d;

    public static int masked_password_cell_stroke = 0x7f01023c;

    public static int masked_password_cell_text = 0x7f01023b;

    public static int masked_password_cell_top_text = 0x7f01023a;

    public static int masked_password_label = 0x7f010236;

    public static int maskview_toptext_color = 0x7f010235;

    public static int menu_grid_desc_background = 0x7f010262;

    public static int menu_normal = 0x7f010225;

    public static int mode = 0x7f010097;

    public static int navigationMode = 0x7f010051;

    public static int pageColor = 0x7f010083;

    public static int page_descriptor_bar_style = 0x7f0100c4;

    public static int page_descriptor_text_style = 0x7f0100c5;

    /**
     * period_button (0x1da) and period_button_text (0x25f) are far apart. period_button sits
     * beside id_add_recipient (0x1db), facebook_icon (0x1dc) and drawable_transparent (0x1dd).
     */
    public static int period_button = 0x7f0101da;

    public static int period_button_text = 0x7f01025f;

    public static int popupMenuStyle = 0x7f010046;

    public static int portfolio_list_divider_style = 0x7f0100c3;

    public static int portfolio_list_item_background = 0x7f0100d1;

    public static int portfolio_list_item_content_background = 0x7f0100d2;

    public static int portfolio_list_view_style = 0x7f0100c2;

    public static int preserveIconSpacing = 0x7f010065;

    public static int progressBarPadding = 0x7f01005c;

    public static int progressBarStyle = 0x7f01005a;

    public static int progress_green = 0x7f0101c8;

    public static int progress_red = 0x7f0101c9;

    public static int queryHint = 0x7f010069;

    public static int radius = 0x7f010084;

    public static int ratio_b = 0x7f0100e7;

    /**
     * The rdealer item backgrounds run const 0x1de, up 0x1df, down 0x1e0.
     */
    public static int rdealer_transaction_item_const_bg = 0x7f0101de;

    public static int rdealer_transaction_item_down_bg = 0x7f0101e0;

    public static int rdealer_transaction_item_up_bg = 0x7f0101df;

    public static int red = 0x7f010248;

    /**
     * The even background (0x219) precedes the odd one (0x21a). Both come right after
     * ic_menu_option_revoke_pending_operation (0x218).
     */
    public static int s_list_item_background_even = 0x7f010219;

    public static int s_list_item_background_odd = 0x7f01021a;

    /**
     * The search fields from searchAutoCompleteTextView (0x2d) to searchResultListItemHeight
     * (0x38), with textColorSearchUrl at 0x37 among them, fill one run. The two
     * textAppearanceSearchResult fields follow at 0x39 and 0x3a.
     */
    public static int searchAutoCompleteTextView = 0x7f01002d;

    public static int searchDropdownBackground = 0x7f01002e;

    public static int searchResultListItemHeight = 0x7f010038;

    public static int searchViewCloseIcon = 0x7f01002f;

    public static int searchViewEditQuery = 0x7f010033;

    public static int searchViewEditQueryBackground = 0x7f010034;

    public static int searchViewGoIcon = 0x7f010030;

    public static int searchViewSearchIcon = 0x7f010031;

    public static int searchViewTextField = 0x7f010035;

    public static int searchViewTextFieldRight = 0x7f010036;

    public static int searchViewVoiceIcon = 0x7f010032;

    public static int search_menu_option_selector = 0x7f0101ac;

    public static int search_view_text = 0x7f010250;

    public static int selectableItemBackground = 0x7f010023;

    public static int selectedBold = 0x7f010091;

    public static int selectedColor = 0x7f01007f;

    public static int selectorDrawable = 0x7f0100a4;

    public static int selectorEnabled = 0x7f0100a3;

    public static int selector_context_menu = 0x7f010273;

    public static int selector_listview_item_transparent = 0x7f010274;

    public static int sh_actionbar_bottom_selected = 0x7f01021d;

    public static int sh_exchange_rate_text_green_background = 0x7f0101d5;

    public static int sh_exchange_rate_text_grey_background = 0x7f0101d4;

    public static int sh_exchange_rate_text_red_background = 0x7f0101d3;

    public static int sh_form_item_error_background = 0x7f010191;

    public static int sh_form_item_warning_background = 0x7f01018f;

    public static int sh_login_form_style_shape = 0x7f0101e1;

    public static int sh_stock_rate_text_grey_background = 0x7f01021e;

    public static int shadowDrawable = 0x7f01009f;

    public static int shadowWidth = 0x7f0100a0;

    public static int shadow_slidingmenu = 0x7f01018d;

    /**
     * sliding_menu_header_list_item_style (0xd4) and sliding_menu_list_item (0x22e) share a prefix
     * but lie in unrelated parts of the range.
     */
    public static int sliding_menu_header_list_item_style = 0x7f0100d4;

    public static int sliding_menu_list_item = 0x7f01022e;

    public static int snap = 0x7f010085;

    public static int spinnerDropDownItemStyle = 0x7f01002c;

    public static int spinnerItemStyle = 0x7f01002b;

    public static int state_partially_checked = 0x7f0100ab;

    /**
     * stock_chart_paint_background (0x255) and gradient_under_graph (0x256) are separated from the
     * other five paint fields (0x25a to 0x25e) by filter_active_background, grey and black at
     * 0x257 to 0x259.
     */
    public static int stock_chart_paint_axis = 0x7f01025d;

    public static int stock_chart_paint_background = 0x7f010255;

    public static int stock_chart_paint_gradient_under_graph = 0x7f010256;

    public static int stock_chart_paint_line_down = 0x7f01025c;

    public static int stock_chart_paint_line_up = 0x7f01025b;

    public static int stock_chart_paint_one_color_line = 0x7f01025a;

    public static int stock_chart_paint_touchline = 0x7f01025e;

    public static int stock_radio_button = 0x7f0100a5;

    public static int strokeColor = 0x7f010086;

    public static int strokeWidth = 0x7f010080;

    public static int subtitle = 0x7f010054;

    public static int subtitleTextStyle = 0x7f01000a;

    /**
     * textAppearanceLargePopupMenu (0x25), textAppearanceSmallPopupMenu (0x26) and
     * textAppearanceSmall (0x27) precede the three textColorPrimary fields (0x28 to 0x2a) and the
     * two spinner styles (0x2b, 0x2c). textAppearanceListItemSmall holds 0x3e.
     */
    public static int textAppearanceLargePopupMenu = 0x7f010025;

    public static int textAppearanceListItemSmall = 0x7f01003e;

    public static int textAppearanceSearchResultSubtitle = 0x7f01003a;

    public static int textAppearanceSearchResultTitle = 0x7f010039;

    public static int textAppearanceSmall = 0x7f010027;

    public static int textAppearanceSmallPopupMenu = 0x7f010026;

    public static int textColorPrimary = 0x7f010028;

    public static int textColorPrimaryDisableOnly = 0x7f010029;

    public static int textColorPrimaryInverse = 0x7f01002a;

    public static int textColorSearchUrl = 0x7f010037;

    public static int text_view_style = 0x7f0100da;

    public static int title = 0x7f010053;

    public static int titlePadding = 0x7f010092;

    public static int titleTextStyle = 0x7f010009;

    public static int topPadding = 0x7f010093;

    /**
     * touchModeAbove (0x9d) and touchModeBehind (0x9e) follow behindScrollScale (0x9c) and precede
     * shadowDrawable (0x9f). The value order thus interleaves fields that the listing keeps apart.
     */
    public static int touchModeAbove = 0x7f01009d;

    public static int touchModeBehind = 0x7f01009e;

    public static int transparent_color = 0x7f01023e;

    /**
     * The six ui fields run from uiCompass 0x70 to uiZoomGestures 0x75 in the same order as their
     * listing, directly after cameraZoom (0x6f).
     */
    public static int uiCompass = 0x7f010070;

    public static int uiRotateGestures = 0x7f010071;

    public static int uiScrollGestures = 0x7f010072;

    public static int uiTiltGestures = 0x7f010073;

    public static int uiZoomControls = 0x7f010074;

    public static int uiZoomGestures = 0x7f010075;

    public static int unselectedColor = 0x7f010081;

    public static int useViewLifecycle = 0x7f010076;

    public static int verticalDivider = 0x7f010060;

    public static int vertical_spacing_b = 0x7f0100e9;

    public static int viewAbove = 0x7f010098;

    public static int viewBehind = 0x7f010099;

    /**
     * The vpi style fields take 0x78 to 0x7d. TitlePageIndicator (0x7b) comes before
     * TabPageIndicator (0x7c) in value, while the listing puts Tab first.
     */
    public static int vpiCirclePageIndicatorStyle = 0x7f010078;

    public static int vpiIconPageIndicatorStyle = 0x7f010079;

    public static int vpiLinePageIndicatorStyle = 0x7f01007a;

    public static int vpiTabPageIndicatorStyle = 0x7f01007c;

    public static int vpiTitlePageIndicatorStyle = 0x7f01007b;

    public static int vpiUnderlinePageIndicatorStyle = 0x7f01007d;

    public static int white = 0x7f010242;

    /**
     * windowNoTitle (0x49) is adjacent to windowActionBar, windowActionBarOverlay,
     * windowActionModeOverlay and windowSplitActionBar (0x4a to 0x4d). The other window fields sit
     * elsewhere: windowContentOverlay (0x24), windowMinWidthMajor and windowMinWidthMinor (0x3f,
     * 0x40) and windowAnimationStyle (0x63).
     */
    public static int windowActionBar = 0x7f01004a;

    public static int windowActionBarOverlay = 0x7f01004b;

    public static int windowActionModeOverlay = 0x7f01004c;

    public static int windowAnimationStyle = 0x7f010063;

    public static int windowContentOverlay = 0x7f010024;

    public static int windowMinWidthMajor = 0x7f01003f;

    public static int windowMinWidthMinor = 0x7f010040;

    public static int windowNoTitle = 0x7f010049;

    public static int windowSplitActionBar = 0x7f01004d;

    /**
     * zOrderOnTop, the last field by name, holds 0x77 and closes the run that mapType begins at
     * 0x6a. The largest value in the class, 0x278, belongs to communication_type instead.
     */
    public static int zOrderOnTop = 0x7f010077;
}
