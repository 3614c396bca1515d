/*
 * Holds integer identifiers for named styles, themes, widget looks and text appearances as public
 * static int fields, one field per name, so that code can refer to a style by number. There are no
 * methods and no shared logic. The 160 values are all distinct and together fill one contiguous
 * block from 2131230720 to 2131230879, so each value maps back to exactly one name. The fields are
 * static but not final, so they are not compile-time constants: readers get the current value at
 * run time, and any assignment to a field changes what every later reader sees.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so the compiler supplies a public
 * no-argument one, but no instance is needed because every member is static.
 */
public final class StyleIds {

	/**
	 * AppTheme takes the lowest value in the block. Each following field is mostly one more than
	 * the field above it, which keeps the range free of gaps and repeats.
	 */
	public static int AppTheme                                 = 2131230720;
	public static int Widget                                   = 2131230721;
	/**
	 * The triple-underscore entry and the ActionBar variants after it take consecutive values.
	 * Plain, Solid, Light and Inverse forms each get their own id, so code must name the exact
	 * variant it wants; it cannot step from one to another by a fixed offset.
	 */
	public static int Sherlock___Widget_ActionBar              = 2131230722;
	public static int Widget_Sherlock_ActionBar                = 2131230723;
	public static int Widget_Sherlock_ActionBar_Solid          = 2131230724;
	public static int Widget_Sherlock_Light_ActionBar          = 2131230725;
	public static int Widget_Sherlock_Light_ActionBar_Solid    = 2131230726;
	public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131230727;
	public static int Widget_Sherlock_ActionBar_TabView        = 2131230728;
	public static int Widget_Sherlock_Light_ActionBar_TabView  = 2131230729;
	public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131230730;
	public static int Widget_Sherlock_ActionBar_TabBar         = 2131230731;
	public static int Widget_Sherlock_Light_ActionBar_TabBar   = 2131230732;
	public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131230733;
	public static int Widget_Sherlock_ActionBar_TabText        = 2131230734;
	public static int Widget_Sherlock_Light_ActionBar_TabText  = 2131230735;
	public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131230736;
	/**
	 * ActionButton entries alternate between plain and Light forms for each of the base, CloseMode
	 * and Overflow looks, so 2131230737 through 2131230742 go in pairs.
	 */
	public static int Widget_Sherlock_ActionButton             = 2131230737;
	public static int Widget_Sherlock_Light_ActionButton       = 2131230738;
	public static int Widget_Sherlock_ActionButton_CloseMode   = 2131230739;
	public static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131230740;
	public static int Widget_Sherlock_ActionButton_Overflow    = 2131230741;
	public static int Widget_Sherlock_Light_ActionButton_Overflow = 2131230742;
	public static int Sherlock___Widget_ActionMode             = 2131230743;
	public static int Widget_Sherlock_ActionMode               = 2131230744;
	public static int Widget_Sherlock_Light_ActionMode         = 2131230745;
	public static int Widget_Sherlock_Light_ActionMode_Inverse = 2131230746;
	/**
	 * Declared out of numeric order: this Light entry holds 2131230748 and the plain entry on the
	 * next line holds 2131230747. The pair still fills its two slots with no gap or repeat, so
	 * source order is not value order.
	 */
	public static int Widget_Sherlock_Light_ListPopupWindow    = 2131230748;
	public static int Widget_Sherlock_ListPopupWindow          = 2131230747;
	/**
	 * Same swap as the ListPopupWindow pair: the Light PopupMenu holds 2131230750 and the plain
	 * one 2131230749.
	 */
	public static int Widget_Sherlock_Light_PopupMenu          = 2131230750;
	public static int Widget_Sherlock_PopupMenu                = 2131230749;
	public static int Sherlock___Widget_ActivityChooserView    = 2131230751;
	public static int Widget_Sherlock_ActivityChooserView      = 2131230752;
	public static int Widget_Sherlock_Light_ActivityChooserView = 2131230753;
	public static int Widget_Sherlock_Button_Small             = 2131230754;
	public static int Widget_Sherlock_Light_Button_Small       = 2131230755;
	/**
	 * Spinner, ListView and DropDownItem each open with a triple-underscore entry, followed by a
	 * plain and a Light form three values in a row, for example 2131230756 to 2131230758 for the
	 * spinner group.
	 */
	public static int Sherlock___Widget_Holo_Spinner           = 2131230756;
	public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131230757;
	public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131230758;
	public static int Sherlock___Widget_Holo_ListView          = 2131230759;
	public static int Widget_Sherlock_ListView_DropDown = 2131230760;
	public static int Widget_Sherlock_Light_ListView_DropDown = 2131230761;
	public static int Sherlock___Widget_Holo_DropDownItem      = 2131230762;
	public static int Widget_Sherlock_DropDownItem_Spinner     = 2131230763;
	public static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131230764;
	public static int Widget_Sherlock_PopupWindow_ActionMode   = 2131230765;
	public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131230766;
	/**
	 * ProgressBar entries come as plain and Light pairs, first the default look (2131230767 and
	 * 2131230768), then the Horizontal one (2131230769 and 2131230770).
	 */
	public static int Widget_Sherlock_ProgressBar              = 2131230767;
	public static int Widget_Sherlock_Light_ProgressBar        = 2131230768;
	public static int Widget_Sherlock_ProgressBar_Horizontal   = 2131230769;
	public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131230770;
	public static int Widget_Sherlock_TextView_SpinnerItem     = 2131230771;
	public static int Sherlock___Widget_SearchAutoCompleteTextView = 2131230772;
	public static int Widget_Sherlock_SearchAutoCompleteTextView = 2131230773;
	public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131230774;
	/**
	 * Dialog window titles come before the text appearances, with the Light form one above the
	 * plain form.
	 */
	public static int DialogWindowTitle_Sherlock               = 2131230775;
	public static int DialogWindowTitle_Sherlock_Light         = 2131230776;
	/**
	 * Text appearance entries for action bar and action mode titles and subtitles alternate
	 * between plain and Inverse forms, from 2131230777 up to 2131230785.
	 */
	public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131230777;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131230778;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131230779;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131230780;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131230781;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131230782;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131230783;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131230784;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131230785;
	public static int TextAppearance_Sherlock_Widget_PopupMenu = 2131230786;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131230787;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131230788;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131230789;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131230790;
	public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131230791;
	public static int TextAppearance_Sherlock_Widget_DropDownItem = 2131230792;
	public static int TextAppearance_Sherlock_DialogWindowTitle = 2131230793;
	public static int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131230794;
	/**
	 * Skips 2131230795 and takes 2131230796. The skipped value is held by
	 * Sherlock___TextAppearance_Small three lines below, so lookups by value stay one-to-one.
	 */
	public static int TextAppearance_Sherlock_Small             = 2131230796;
	public static int TextAppearance_Sherlock_Light_Small       = 2131230797;
	public static int TextAppearance_Sherlock_Widget_DropDownHint = 2131230798;
	/**
	 * Holds 2131230795, the value between DialogWindowTitle at 2131230794 and Small at 2131230796,
	 * even though it is declared after DropDownHint at 2131230798.
	 */
	public static int Sherlock___TextAppearance_Small           = 2131230795;
	/**
	 * Theme entries: four triple-underscore themes, then seven named themes running from
	 * 2131230803 to 2131230809, including Light, DarkActionBar, NoActionBar and Dialog forms.
	 */
	public static int Sherlock___Theme                          = 2131230799;
	public static int Sherlock___Theme_Light                    = 2131230800;
	public static int Sherlock___Theme_DarkActionBar            = 2131230801;
	public static int Sherlock___Theme_Dialog                   = 2131230802;
	public static int Theme_Sherlock                            = 2131230803;
	public static int Theme_Sherlock_Light                      = 2131230804;
	public static int Theme_Sherlock_Light_DarkActionBar        = 2131230805;
	public static int Theme_Sherlock_NoActionBar                = 2131230806;
	public static int Theme_Sherlock_Light_NoActionBar          = 2131230807;
	public static int Theme_Sherlock_Dialog                     = 2131230808;
	public static int Theme_Sherlock_Light_Dialog               = 2131230809;
	/**
	 * Page indicator defaults, plus tab and icon indicator widgets, take the next four values
	 * without a gap after the last theme.
	 */
	public static int Theme_PageIndicatorDefaults              = 2131230810;
	public static int Widget_TabPageIndicator                  = 2131230811;
	public static int TextAppearance_TabPageIndicator          = 2131230812;
	public static int Widget_IconPageIndicator                 = 2131230813;
	/**
	 * From here the names stop following the Widget/TextAppearance pattern. Buttons and form items
	 * each have two alternative entries that differ only by suffix.
	 */
	public static int button_background_default                = 2131230814;
	public static int button_background_raiffeisen             = 2131230815;
	public static int form_item_default	                       = 2131230816;
	public static int form_item_white                          = 2131230817;
	public static int loginView_control_background_style_default = 2131230818;
	public static int divider_item_default                     = 2131230819;
	/**
	 * Form and FormItem families. Related names such as Form_Text and Form_Title sit next to each
	 * other, and each still takes a value of its own.
	 */
	public static int Form                                     = 2131230820;
	public static int Form_Background                          = 2131230821;
	public static int Form_Text                                = 2131230822;
	public static int Form_Title                               = 2131230823;
	public static int FormItem                                 = 2131230824;
	public static int FormItem_Text                            = 2131230825;
	public static int FormItem_TextHorizontal                  = 2131230826;
	public static int FormItem_TextSecondLine                  = 2131230827;
	public static int FormItem_TextHorizontalValueLine         = 2131230828;
	public static int FormItem_TextLink                        = 2131230829;
	public static int FormItem_Label                           = 2131230830;
	public static int FormItem_Toggle                          = 2131230831;
	/**
	 * Panel entries are set between FormItem entries: FormItem_Toggle holds 2131230831, the Panel
	 * pair takes 2131230832 and 2131230833, and FormItem_Button continues at 2131230834. The
	 * values of one family need not be contiguous.
	 */
	public static int Panel                                    = 2131230832;
	public static int Panel_Background                         = 2131230833;
	public static int FormItem_Button                          = 2131230834;
	public static int FormItem_ConfirmButton                   = 2131230835;
	public static int FormItem_CheckBox                        = 2131230836;
	public static int FormItem_CustomButton                    = 2131230837;
	public static int FormItem_EditText                        = 2131230838;
	public static int FormItem_RadioButton                     = 2131230839;
	public static int FormItem_Spinner                         = 2131230840;
	/**
	 * List and ActionBar entries follow the form entries, each as a base name with one qualified
	 * variant.
	 */
	public static int List                                     = 2131230841;
	public static int List_Background                          = 2131230842;
	public static int ActionBar                                = 2131230843;
	public static int ActionBar_Subtitle                       = 2131230844;
	/**
	 * ListItem family. Text slots numbered First to Fourth and their AdditionalAction forms take
	 * consecutive values, while ListItemIconMargins, which is not underscore-qualified, sits
	 * inside the run at 2131230848.
	 */
	public static int ListItem                                 = 2131230845;
	public static int ListItem_ItemBackground                  = 2131230846;
	public static int ListItem_Divider                         = 2131230847;
	public static int ListItemIconMargins                      = 2131230848;
	public static int ListItem_TextFirstColumn                 = 2131230849;
	public static int ListItem_TextSecondColumn                = 2131230850;
	public static int ListItem_TextFirst                       = 2131230851;
	public static int ListItem_TextSecond                      = 2131230852;
	public static int ListItem_TextThird                       = 2131230853;
	public static int ListItem_TextFourth                      = 2131230854;
	public static int ListItem_TextFirst_AdditionalAction      = 2131230855;
	public static int ListItem_TextSecond_AdditionalAction     = 2131230856;
	public static int ListItem_AdditionalAction                = 2131230857;
	public static int ListItem_TextBoldStandard                = 2131230858;
	/**
	 * Entries for exchange lists, login views, dialogs, sub action bars and context menus. Several
	 * come as a base name followed by one qualified variant, such as eMaskLoginView and
	 * eMaskLoginView_Cell.
	 */
	public static int ExchangeEvenItemList                     = 2131230859;
	public static int ExchangItemListTextView                  = 2131230860;
	public static int eMaskLoginView                           = 2131230861;
	public static int eMaskLoginView_Cell                      = 2131230862;
	public static int DialogFullscreen                         = 2131230863;
	public static int SubActionBar                             = 2131230864;
	public static int SubActionBar_Title                       = 2131230865;
	public static int ContextMenuImage                         = 2131230866;
	/**
	 * Late additions such as ListItem_History and Form_BaseHeaderSecondText are not placed next to
	 * their families; they continue the numbering where the list stands.
	 */
	public static int ListItem_History                         = 2131230867;
	public static int main_menu_background_style               = 2131230868;
	public static int Form_BaseHeaderSecondText                = 2131230869;
	public static int eChartView                               = 2131230870;
	public static int ePinKeyboardViewButton                   = 2131230871;
	public static int ListItemClickImage                       = 2131230872;
	public static int PageDescriptorText                       = 2131230873;
	public static int DetailList                               = 2131230874;
	/**
	 * TransactionProgressBar and its Horizontal variant take 2131230875 and 2131230876, the same
	 * base-then-variant shape as the progress bar pairs above.
	 */
	public static int TransactionProgressBar                   = 2131230875;
	public static int TransactionProgressBar_Horizontal        = 2131230876;
	public static int DetailsListItem                          = 2131230877;
	/**
	 * Theme and Theme_Default close the block at 2131230879. A field added after them would take
	 * 2131230880 to keep the range contiguous and the values distinct.
	 */
	public static int Theme                                    = 2131230878;
	public static int Theme_Default                            = 2131230879;
	
}
