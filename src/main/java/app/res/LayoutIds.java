/*
 * Holds named int constants for layout resources, in two declarations whose values interleave and
 * ascend within each list. Being static final literals, they are compile-time constants inlined
 * into referencing classes, so changing one needs a rebuild of every user.
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

	/**
	 * First group, ascending from 2131492865 to 2131492946. Its gaps, such as 2131492866 and
	 * 2131492867, are filled by the second group, and no value repeats across the two.
	 */
	public static final int
			abc_action_bar_up_container = 2131492865,
			abc_action_mode_bar = 2131492868,
			abc_activity_chooser_view = 2131492870,
			abc_activity_chooser_view_list_item = 2131492871,
			abc_alert_dialog_button_bar_material = 2131492872,
			abc_alert_dialog_material = 2131492873,
			abc_alert_dialog_title_material = 2131492874,
			abc_screen_content_include = 2131492884,
			abc_select_dialog_material = 2131492890,
			custom_dialog = 2131492900,
			notification_action = 2131492928,
			notification_action_tombstone = 2131492929,
			notification_template_custom_big = 2131492936,
			notification_template_icon_group = 2131492937,
			notification_template_part_chronometer = 2131492941,
			notification_template_part_time = 2131492942,
			select_dialog_item_material = 2131492944,
			select_dialog_multichoice_material = 2131492945,
			select_dialog_singlechoice_material = 2131492946;

	/**
	 * Second group, ascending from 2131492864 to 2131492948, one below and two above the first
	 * group's ends. A new entry needs a value unused in both lists.
	 */
	public static final int
			abc_action_bar_title_item = 2131492864,
			abc_action_menu_item_layout = 2131492866,
			abc_action_menu_layout = 2131492867,
			abc_action_mode_close_item_material = 2131492869,
			abc_cascading_menu_item_layout = 2131492875,
			abc_dialog_title_material = 2131492876,
			abc_expanded_menu_layout = 2131492877,
			abc_list_menu_item_checkbox = 2131492878,
			abc_list_menu_item_icon = 2131492879,
			abc_list_menu_item_layout = 2131492880,
			abc_list_menu_item_radio = 2131492881,
			abc_popup_menu_header_item_layout = 2131492882,
			abc_popup_menu_item_layout = 2131492883,
			abc_screen_simple = 2131492885,
			abc_screen_simple_overlay_action_mode = 2131492886,
			abc_screen_toolbar = 2131492887,
			abc_search_dropdown_item_icons_2line = 2131492888,
			abc_search_view = 2131492889,
			abc_tooltip = 2131492891,
			support_simple_spinner_dropdown_item = 2131492948;

}
