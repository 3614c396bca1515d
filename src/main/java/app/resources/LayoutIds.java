/*
 * Maps layout names to int identifiers, one public static int field per name, 288 fields in all,
 * whose values rise strictly from 0x7f030000 to 0x7f03013c in the order they are declared. No
 * method computes or looks anything up: a caller names a field and passes its int onward. No field
 * is final, so each read fetches the current static value at run time instead of a copy fixed into
 * the caller. Any code that assigns to a field changes it for every later reader.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, but with no constructor written Java supplies a
 * public no-argument one, so instances can still be made even though they carry no state. All
 * values share the high half 0x7f03, which sets them apart from GestureIds.gestures at 0x7f050000.
 * Because the order strictly rises, no two fields here share a value.
 */
public final class LayoutIds {
/**
 * The abs__ fields run unbroken from 0x7f030000 to 0x7f030016, each one above the field before it;
 * abs__action_bar_tab, for instance, is 0x7f030001, one more than abs__action_bar_home. As a
 * decimal int, 0x7f030000 is 2130903040, so every value is positive and plain signed comparison
 * orders them the same way as their hex form.
 */
public static int abs__action_bar_home=0x7f030000;
public static int abs__action_bar_tab=0x7f030001;
public static int abs__action_bar_tab_bar_view=0x7f030002;
public static int abs__action_bar_title_item=0x7f030003;
public static int abs__action_menu_item_layout=0x7f030004;
public static int abs__action_menu_layout=0x7f030005;
public static int abs__action_mode_bar=0x7f030006;
public static int abs__action_mode_close_item=0x7f030007;
public static int abs__activity_chooser_view=0x7f030008;
public static int abs__activity_chooser_view_list_item=0x7f030009;
public static int abs__dialog_title_holo=0x7f03000a;
public static int abs__list_menu_item_checkbox=0x7f03000b;
public static int abs__list_menu_item_icon=0x7f03000c;
public static int abs__list_menu_item_layout=0x7f03000d;
public static int abs__list_menu_item_radio=0x7f03000e;
public static int abs__popup_menu_item_layout=0x7f03000f;
public static int abs__screen_action_bar=0x7f030010;
public static int abs__screen_action_bar_overlay=0x7f030011;
public static int abs__screen_simple=0x7f030012;
public static int abs__screen_simple_overlay_action_mode=0x7f030013;
public static int abs__search_dropdown_item_icons_2line=0x7f030014;
public static int abs__search_view=0x7f030015;
public static int abs__simple_dropdown_hint=0x7f030016;
/**
 * account_bar through account_list continue the unbroken run at 0x7f030017, 0x7f030018 and
 * 0x7f030019.
 */
public static int account_bar=0x7f030017;
public static int account_history_listview_item=0x7f030018;
public static int account_list=0x7f030019;
/**
 * No field holds 0x7f03001a, so the sequence skips a value here. additional_action_list_item is at
 * zero-based position 26 among the fields, but its offset from 0x7f030000 is 0x1b, which is 27.
 * Code must not derive a field's place in this list from its value, or its value from its place.
 */
public static int additional_action_list_item=0x7f03001b;
public static int adviser_contact_list_item=0x7f03001c;
public static int adviser_list_listview_item=0x7f03001d;
public static int augmented_main=0x7f03001e;
public static int autologin_profile_list_item=0x7f03001f;
public static int balance_currency_account_list_item=0x7f030020;
public static int balance_history_corp_list_item=0x7f030021;
public static int base_progress_view=0x7f030022;
public static int base_tile=0x7f030023;
public static int base_tiles_fragment=0x7f030024;
public static int blocked_transaction_listview_item=0x7f030025;
/**
 * The nine broker_ fields fill 0x7f030026 to 0x7f03002e without a break.
 */
public static int broker_account_history_list_item=0x7f030026;
public static int broker_assets_account_list_item=0x7f030027;
public static int broker_assets_instrument_list_item=0x7f030028;
public static int broker_assets_summary_flipper=0x7f030029;
public static int broker_cyclic_transfer_list_item=0x7f03002a;
public static int broker_ipo_history_list_item=0x7f03002b;
public static int broker_orders_history_list_item=0x7f03002c;
public static int broker_pending_operation_list_item=0x7f03002d;
public static int broker_securities_history_list_item=0x7f03002e;
public static int card_blocked_transaction_listview_item_base=0x7f03002f;
public static int card_history_listview_item=0x7f030030;
public static int card_loan_header_item=0x7f030031;
public static int card_loan_list_item=0x7f030032;
public static int card_loan_show_selected_button=0x7f030033;
/**
 * The value 0x7f030034 is skipped: card_loan_show_selected_button ends at 0x7f030033 and contact
 * starts at 0x7f030035. contact is at zero-based position 51 with offset 53, so the difference
 * between position and offset has grown to two.
 */
public static int contact=0x7f030035;
public static int context_menu=0x7f030036;
public static int credit_card_listview_item_base=0x7f030037;
public static int credit_card_rejected_transaction_listview_item=0x7f030038;
public static int currency_exchange_spinner_item=0x7f030039;
public static int currency_rate_type_list_item=0x7f03003a;
public static int current_emission_list_item=0x7f03003b;
public static int current_order_list_item=0x7f03003c;
public static int current_promotion_item=0x7f03003d;
public static int custom_title_bar=0x7f03003e;
public static int custom_title_bar_layout=0x7f03003f;
public static int cycle_transfers_list_item=0x7f030040;
public static int cyclic_prepaid_list_item=0x7f030041;
/**
 * The widest gap in the class falls here. Seventeen values, 0x7f030042 through 0x7f030052, have no
 * field, so debit_card_listview_item_base jumps from the 0x7f030041 of cyclic_prepaid_list_item
 * straight to 0x7f030053. It sits at zero-based position 64, yet its offset is 0x53, which is 83,
 * a difference of 19.
 */
public static int debit_card_listview_item_base=0x7f030053;
public static int defined_recipient_list_item=0x7f030054;
public static int defined_transfer_list_item=0x7f030055;
public static int deposit_calculator_list_itemt=0x7f030056;
public static int deposit_history_listview_item=0x7f030057;
public static int deposit_offer_listview_item=0x7f030058;
public static int deposit_offer_listview_item_v2=0x7f030059;
public static int deposit_offer_type_listview_item=0x7f03005a;
public static int direct_debit_history_list_item=0x7f03005b;
public static int direct_debit_list_item=0x7f03005c;
public static int divider_simple=0x7f03005d;
public static int dynamic_menu_list_item=0x7f03005e;
/**
 * The pelravex_ fields are placed between dynamic_menu_list_item and empty_item_for_adapter, so
 * declaration order follows the values and not the alphabet; a search by name cannot stop early on
 * alphabetical grounds. Their values span 0x7f03005f to 0x7f0300b8, with holes at 0x7f03007b,
 * 0x7f030080, 0x7f030081 and 0x7f030096.
 */
public static int pelravex_account_list=0x7f03005f;
public static int pelravex_action_bar=0x7f030060;
public static int pelravex_action_bar_bottom=0x7f030061;
public static int pelravex_action_bar_bottom_item=0x7f030062;
public static int pelravex_basic_grid_item=0x7f030063;
public static int pelravex_custom_title=0x7f030064;
public static int pelravex_custom_title_bar=0x7f030065;
public static int pelravex_defined_prepaid_list_item=0x7f030066;
public static int pelravex_deposit_listview_item=0x7f030067;
public static int pelravex_details_list=0x7f030068;
public static int pelravex_dialog_simple_list=0x7f030069;
public static int pelravex_divider_centered_list_item=0x7f03006a;
public static int pelravex_divider_exchange_history_list_item=0x7f03006b;
public static int pelravex_divider_list_item=0x7f03006c;
public static int pelravex_double_line_icon_text_icon_list_item=0x7f03006d;
public static int pelravex_double_line_icon_text_list_item=0x7f03006e;
public static int pelravex_double_line_left_and_right_text_list_item=0x7f03006f;
public static int pelravex_double_line_text_double_icon_list_item=0x7f030070;
public static int pelravex_double_line_text_icon_list_item=0x7f030071;
public static int pelravex_double_line_text_list_item=0x7f030072;
public static int pelravex_double_line_text_list_item_nostyle=0x7f030073;
public static int pelravex_double_line_text_view_list_item=0x7f030074;
public static int pelravex_dynamic_form_with_tab_layout=0x7f030075;
public static int pelravex_einvoice_agreement_list_item=0x7f030076;
public static int pelravex_einvoice_proposal_list_item=0x7f030077;
public static int pelravex_exchange_header=0x7f030078;
public static int pelravex_exchange_history_list_item=0x7f030079;
public static int pelravex_exchange_rate_list_item=0x7f03007a;
/**
 * No field takes 0x7f03007b, so pelravex_form_base_header follows pelravex_exchange_rate_list_item
 * at 0x7f03007a by two rather than one.
 */
public static int pelravex_form_base_header=0x7f03007c;
public static int pelravex_form_base_layout=0x7f03007d;
public static int pelravex_form_item_blank=0x7f03007e;
public static int pelravex_fragment_container=0x7f03007f;
/**
 * Two values, 0x7f030080 and 0x7f030081, are skipped between pelravex_fragment_container at
 * 0x7f03007f and pelravex_horizontal_item_label at 0x7f030082.
 */
public static int pelravex_horizontal_item_label=0x7f030082;
public static int pelravex_item_button=0x7f030083;
public static int pelravex_item_checkbox=0x7f030084;
public static int pelravex_item_checkbox_three_state=0x7f030085;
public static int pelravex_item_confirm_button=0x7f030086;
public static int pelravex_item_confirm_button_layout=0x7f030087;
public static int pelravex_item_currency=0x7f030088;
public static int pelravex_item_date=0x7f030089;
public static int pelravex_item_date_time=0x7f03008a;
public static int pelravex_item_deposit_offer_progress=0x7f03008b;
public static int pelravex_item_deposit_offer_progress_item=0x7f03008c;
public static int pelravex_item_deposit_offer_range=0x7f03008d;
public static int pelravex_item_deposit_offer_range_item=0x7f03008e;
public static int pelravex_item_divider=0x7f03008f;
public static int pelravex_item_find_button=0x7f030090;
public static int pelravex_item_forex_tenor=0x7f030091;
public static int pelravex_item_icon_text_icon=0x7f030092;
public static int pelravex_item_integer=0x7f030093;
public static int pelravex_item_label=0x7f030094;
public static int pelravex_item_label_double_column=0x7f030095;
/**
 * 0x7f030096 has no field, so pelravex_item_link follows pelravex_item_label_double_column at
 * 0x7f030095 by two.
 */
public static int pelravex_item_link=0x7f030097;
public static int pelravex_item_loan_calculator_result=0x7f030098;
public static int pelravex_item_mask_login=0x7f030099;
public static int pelravex_item_number=0x7f03009a;
public static int pelravex_item_panel=0x7f03009b;
public static int pelravex_item_radio_group=0x7f03009c;
public static int pelravex_item_real=0x7f03009d;
public static int pelravex_item_spanned_spinner=0x7f03009e;
public static int pelravex_item_spinner=0x7f03009f;
public static int pelravex_item_text=0x7f0300a0;
public static int pelravex_item_text_icon_without_style=0x7f0300a1;
public static int pelravex_item_text_white=0x7f0300a2;
public static int pelravex_item_text_with_image_without_style=0x7f0300a3;
public static int pelravex_item_text_without_style=0x7f0300a4;
public static int pelravex_item_time=0x7f0300a5;
public static int pelravex_item_toggle=0x7f0300a6;
public static int pelravex_item_url_field=0x7f0300a7;
public static int pelravex_message_dialog_layout=0x7f0300a8;
public static int pelravex_radio_button=0x7f0300a9;
public static int pelravex_simple_list=0x7f0300aa;
public static int pelravex_simple_list_choice_object=0x7f0300ab;
public static int pelravex_simple_list_define_transfer=0x7f0300ac;
public static int pelravex_simple_list_exchange=0x7f0300ad;
public static int pelravex_simple_list_item=0x7f0300ae;
public static int pelravex_simple_list_item_image=0x7f0300af;
public static int pelravex_single_line_icon_text_list_item=0x7f0300b0;
public static int pelravex_spanned_spinner_label=0x7f0300b1;
public static int pelravex_spinner_label=0x7f0300b2;
public static int pelravex_start_dialog_double_line_icon_text_list_item=0x7f0300b3;
public static int pelravex_triple_line_icon_left_and_right_text_list_item=0x7f0300b4;
public static int pelravex_triple_line_icon_left_and_right_text_list_item_big_icon=0x7f0300b5;
public static int pelravex_triple_line_icon_text_list_item=0x7f0300b6;
public static int pelravex_videoview=0x7f0300b7;
public static int pelravex_voice_search_view=0x7f0300b8;
/**
 * After pelravex_voice_search_view at 0x7f0300b8, the run resumes at 0x7f0300b9 and continues
 * without a break through 0x7f0300d6.
 */
public static int empty_item_for_adapter=0x7f0300b9;
public static int empty_list_item=0x7f0300ba;
public static int exchange_rate_grid=0x7f0300bb;
public static int forex_history_listview_item=0x7f0300bc;
public static int forex_rapid_form=0x7f0300bd;
public static int forex_tenor_picker_view_layout=0x7f0300be;
public static int form_item_indicator_ballance=0x7f0300bf;
public static int general_order_listview_item=0x7f0300c0;
public static int horizontal_divider=0x7f0300c1;
public static int indicator_ballance=0x7f0300c2;
public static int investment_product_list_item=0x7f0300c3;
public static int invoice_list_item=0x7f0300c4;
/**
 * The two selvirex_ fields, at 0x7f0300c5 and 0x7f0300c6, sit between invoice_list_item and
 * item_time_with_seconds. This is another place where declaration order follows value rather than
 * name.
 */
public static int selvirex_delivery_list_item=0x7f0300c5;
public static int selvirex_payment_list_item=0x7f0300c6;
public static int item_time_with_seconds=0x7f0300c7;
public static int left_sliding_menu=0x7f0300c8;
public static int listview_item_single_line_divider=0x7f0300c9;
public static int loan_history_listview_item=0x7f0300ca;
public static int loan_listview_item=0x7f0300cb;
public static int loan_schedule_list_item=0x7f0300cc;
public static int log_filter_layout=0x7f0300cd;
public static int loyalty_message_details_form_layout=0x7f0300ce;
public static int loyalty_message_listview_item=0x7f0300cf;
public static int loyalty_static_list_item=0x7f0300d0;
public static int map_nearest_object_list_item=0x7f0300d1;
public static int map_view_layout=0x7f0300d2;
public static int mbanking_progress_fullscreen=0x7f0300d3;
public static int message_base_details_bottom_bar=0x7f0300d4;
public static int message_base_details_layout=0x7f0300d5;
public static int message_base_listview_item=0x7f0300d6;
/**
 * Values 0x7f0300d7 and 0x7f0300d8 have no field, so mobilebanking_balance_summary lands at
 * 0x7f0300d9, three above message_base_listview_item. The fifteen mobilebanking_ fields then run
 * unbroken to 0x7f0300e7.
 */
public static int mobilebanking_balance_summary=0x7f0300d9;
public static int mobilebanking_choice_object_item=0x7f0300da;
public static int mobilebanking_concierge_client_id=0x7f0300db;
public static int mobilebanking_currency_exchange_rates_current=0x7f0300dc;
public static int mobilebanking_current_promotions=0x7f0300dd;
public static int mobilebanking_forex_graph=0x7f0300de;
public static int mobilebanking_forex_pairrates=0x7f0300df;
public static int mobilebanking_labeled_panel=0x7f0300e0;
public static int mobilebanking_loyalty_message_details_bottom_bar=0x7f0300e1;
public static int mobilebanking_maps=0x7f0300e2;
public static int mobilebanking_maps_cloud=0x7f0300e3;
public static int mobilebanking_order_basket_bottombar=0x7f0300e4;
public static int mobilebanking_page_control_bar=0x7f0300e5;
public static int mobilebanking_person_header=0x7f0300e6;
public static int mobilebanking_splash=0x7f0300e7;
public static int my_shortcuts_simple_list=0x7f0300e8;
public static int net_balance_list_item=0x7f0300e9;
public static int new_deposit_account_listview_item=0x7f0300ea;
public static int new_stock_gallery_bottom_chart=0x7f0300eb;
public static int new_stocks_chart_viewgroup=0x7f0300ec;
public static int new_stocks_chart_viewgroup_layout=0x7f0300ed;
public static int notification_listview_item=0x7f0300ee;
public static int offer_for_you_item=0x7f0300ef;
public static int offer_for_you_list_item=0x7f0300f0;
public static int online_map=0x7f0300f1;
public static int online_map_cloud=0x7f0300f2;
public static int online_map_list_item=0x7f0300f3;
public static int operation_history_list_item=0x7f0300f4;
/**
 * 0x7f0300f5 has no field, so orders_basket_list_item at 0x7f0300f6 follows
 * operation_history_list_item at 0x7f0300f4 by two.
 */
public static int orders_basket_list_item=0x7f0300f6;
public static int pending_operation_list_item=0x7f0300f7;
public static int pin_keyboard_layout=0x7f0300f8;
public static int pin_keyboard_view_layout=0x7f0300f9;
public static int pin_picture_activation_layout=0x7f0300fa;
public static int pin_picture_layout=0x7f0300fb;
public static int portfolio_debit_card_list_item=0x7f0300fc;
public static int portfolio_dynamic_menu_list_item=0x7f0300fd;
public static int profile_checkbox_option=0x7f0300fe;
public static int profile_listview_item_base=0x7f0300ff;
/**
 * At progress_dialog the offset passes 0xff, so the last two hex digits go from ff to 00 while the
 * digit before them rises. As a whole int, the value still increases by exactly one, from
 * 2130903295 to 2130903296.
 */
public static int progress_dialog=0x7f030100;
public static int progress_view_layout=0x7f030101;
/**
 * Three values, 0x7f030102 through 0x7f030104, are skipped, so qrcode_list_item at 0x7f030105 sits
 * four above progress_view_layout at 0x7f030101.
 */
public static int qrcode_list_item=0x7f030105;
public static int question_dialog_content_layout=0x7f030106;
public static int queued_transfer_list_item=0x7f030107;
public static int rapid_forex_spinner=0x7f030108;
public static int rapid_fx_confirm_button=0x7f030109;
public static int rdealer_timer_progress_bar=0x7f03010a;
public static int rdealer_transation_item=0x7f03010b;
public static int search_result_list_item=0x7f03010c;
public static int settings_notification_rule_list_item=0x7f03010d;
public static int settings_notification_type_list=0x7f03010e;
public static int settings_notification_type_list_item=0x7f03010f;
public static int settings_statistic=0x7f030110;
/**
 * Like every field in the class, these two are not final, so they are not constant expressions and
 * cannot serve as case labels in a switch. Callers that compare an id against them need if-else
 * comparisons instead.
 */
public static int sherlock_spinner_dropdown_item=0x7f030111;
public static int sherlock_spinner_item=0x7f030112;
public static int shortcut_list_item=0x7f030113;
public static int showcase_fragment=0x7f030114;
public static int showcase_page_fragment=0x7f030115;
public static int simple_spanned_spinner_dropdown_item=0x7f030116;
public static int simple_spinner_dropdown_item=0x7f030117;
public static int single_fragment=0x7f030118;
public static int sliding_menu_header_list_item=0x7f030119;
public static int slidingmenu_simple_list=0x7f03011a;
public static int slidingmenumain=0x7f03011b;
public static int spiner_item=0x7f03011c;
public static int splash_vendor=0x7f03011d;
public static int standalone_search_result_list_item=0x7f03011e;
public static int start_dialog=0x7f03011f;
public static int start_dialog_item=0x7f030120;
/**
 * The eighteen stock_ and stocks_ fields occupy 0x7f030121 through 0x7f030132 with no value
 * skipped.
 */
public static int stock_edit_list_layout_fragment=0x7f030121;
public static int stock_gallery_bottom_chart=0x7f030122;
public static int stock_gallery_bottom_list=0x7f030123;
public static int stock_gallery_top_details=0x7f030124;
public static int stock_list_base_header=0x7f030125;
public static int stock_list_base_item=0x7f030126;
public static int stock_list_chart_news_layout_fragment=0x7f030127;
public static int stocks_data_counter=0x7f030128;
public static int stocks_details_news_list_item=0x7f030129;
public static int stocks_edit_filter_list=0x7f03012a;
public static int stocks_edit_list=0x7f03012b;
public static int stocks_list=0x7f03012c;
public static int stocks_list_charts=0x7f03012d;
public static int stocks_message_details=0x7f03012e;
public static int stocks_message_details_webview=0x7f03012f;
public static int stocks_multichoice_list_item=0x7f030130;
public static int stocks_news_list=0x7f030131;
public static int stocks_statistics_list=0x7f030132;
public static int subactionbar_layout=0x7f030133;
public static int tab_indicator=0x7f030134;
public static int tabbed_fragment=0x7f030135;
public static int tenor_dialog=0x7f030136;
public static int time_picker_dialog=0x7f030137;
public static int time_picker_widget=0x7f030138;
public static int top_up_history_listview_item=0x7f030139;
public static int transaction_summary_fx_layout=0x7f03013a;
public static int twitterpopup=0x7f03013b;
/**
 * wheel_menu holds the largest value, 0x7f03013c, an offset of 316. The 317 values from 0x7f030000
 * up to it hold 288 fields; the other 29 are the skipped values noted above, 1 + 1 + 17 + 1 + 2 +
 * 1 + 2 + 1 + 3.
 */
public static int wheel_menu=0x7f03013c;
}
