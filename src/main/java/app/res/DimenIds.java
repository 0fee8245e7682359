/*
 * Maps names to fixed int values and has no behavior, so the class works as a lookup table. The
 * names are grouped by prefix and listed in ascending order of value. Most fields get their value
 * in the declaration. Twelve are declared blank and assigned in the static block at the end, and
 * those values fill the gaps in the ascending sequence. The split matters under Java rules: fields
 * set in the declaration are compile-time constants, copied into any class compiled against them,
 * while the static-block fields are read at run time once this class is initialized.
 */
package app.res;

/**
 * Final, and every member is static, so there is nothing to subclass and no per-instance state.
 */
public final class DimenIds
{
    /**
     * Every value in this file shares the upper sixteen bits 0x7f06 and rises with declaration
     * order, for example 0x7f060296 here and 0x7f060297 on the next line. No two fields share a
     * value, so a new entry should keep that order and take a value no other field holds.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060296;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060297;
    public static final int abc_action_bar_default_height_material = 0x7f060298;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060299;
    public static final int abc_action_bar_default_padding_start_material = 0x7f06029a;
    public static final int abc_action_bar_elevation_material = 0x7f06029b;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06029c;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06029d;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06029e;
    /**
     * Declared blank, with no initializer, so Java requires the static block below to assign it
     * exactly once; deleting that assignment is a compile error. Because it is not a constant
     * variable, it cannot be a switch case label or an annotation element value. A change to its
     * value reaches callers without recompiling them.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0602a1;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0602a2;
    public static final int abc_action_button_min_height_material = 0x7f0602a3;
    public static final int abc_action_button_min_width_material = 0x7f0602a4;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0602a5;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0602a6;
    public static final int abc_alert_dialog_button_dimen = 0x7f0602a7;
    public static final int abc_button_inset_horizontal_material = 0x7f0602a8;
    public static final int abc_button_inset_vertical_material = 0x7f0602a9;
    public static final int abc_button_padding_horizontal_material = 0x7f0602aa;
    public static final int abc_button_padding_vertical_material = 0x7f0602ab;
    /**
     * Blank like the stacked fields above. The static block gives it 0x7f0602ac and the next field
     * 0x7f0602ad, which fills the step between 0x7f0602ab on the line before and 0x7f0602ae after
     * them.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f0602ae;
    public static final int abc_control_inset_material = 0x7f0602af;
    public static final int abc_control_padding_material = 0x7f0602b0;
    public static final int abc_dialog_corner_radius_material = 0x7f0602b1;
    public static final int abc_dialog_fixed_height_major = 0x7f0602b2;
    public static final int abc_dialog_fixed_height_minor = 0x7f0602b3;
    public static final int abc_dialog_fixed_width_major = 0x7f0602b4;
    public static final int abc_dialog_fixed_width_minor = 0x7f0602b5;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0602b6;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0602b7;
    public static final int abc_dialog_min_width_major = 0x7f0602b8;
    public static final int abc_dialog_min_width_minor = 0x7f0602b9;
    public static final int abc_dialog_padding_material = 0x7f0602ba;
    public static final int abc_dialog_padding_top_material = 0x7f0602bb;
    public static final int abc_dialog_title_divider_material = 0x7f0602bc;
    public static final int abc_disabled_alpha_material_dark = 0x7f0602bd;
    public static final int abc_disabled_alpha_material_light = 0x7f0602be;
    /**
     * This pair gets 0x7f0602bf and 0x7f0602c0 in the static block, which sits between 0x7f0602be
     * on the line before and 0x7f0602c1 on the line after.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0602c1;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0602c2;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0602c3;
    public static final int abc_edit_text_inset_top_material = 0x7f0602c4;
    public static final int abc_floating_window_z = 0x7f0602c5;
    public static final int abc_list_item_height_large_material = 0x7f0602c6;
    public static final int abc_list_item_height_material = 0x7f0602c7;
    public static final int abc_list_item_height_small_material = 0x7f0602c8;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0602c9;
    public static final int abc_panel_menu_list_width = 0x7f0602ca;
    public static final int abc_progress_bar_height_material = 0x7f0602cb;
    /**
     * This pair gets 0x7f0602cc and 0x7f0602cd in the static block, between 0x7f0602cb above and
     * 0x7f0602ce below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f0602ce;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0602cf;
    public static final int abc_select_dialog_padding_start_material = 0x7f0602d0;
    public static final int abc_switch_padding = 0x7f0602d1;
    public static final int abc_text_size_body_1_material = 0x7f0602d2;
    public static final int abc_text_size_body_2_material = 0x7f0602d3;
    public static final int abc_text_size_button_material = 0x7f0602d4;
    public static final int abc_text_size_caption_material = 0x7f0602d5;
    public static final int abc_text_size_display_1_material = 0x7f0602d6;
    public static final int abc_text_size_display_2_material = 0x7f0602d7;
    public static final int abc_text_size_display_3_material = 0x7f0602d8;
    public static final int abc_text_size_display_4_material = 0x7f0602d9;
    public static final int abc_text_size_headline_material = 0x7f0602da;
    public static final int abc_text_size_large_material = 0x7f0602db;
    public static final int abc_text_size_medium_material = 0x7f0602dc;
    public static final int abc_text_size_menu_header_material = 0x7f0602dd;
    public static final int abc_text_size_menu_material = 0x7f0602de;
    public static final int abc_text_size_small_material = 0x7f0602df;
    public static final int abc_text_size_subhead_material = 0x7f0602e0;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0602e1;
    public static final int abc_text_size_title_material = 0x7f0602e2;
    public static final int abc_text_size_title_material_toolbar = 0x7f0602e3;
    /**
     * The numbering jumps here from 0x7f0602e3 to 0x7f0602ee, so the values are not contiguous.
     * Adding an offset to one field to reach another, say 0x7f0602e3 + 1, gives a value no field
     * in this file holds.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0602ee;
    public static final int compat_button_inset_vertical_material = 0x7f0602ef;
    public static final int compat_button_padding_horizontal_material = 0x7f0602f0;
    public static final int compat_button_padding_vertical_material = 0x7f0602f1;
    public static final int compat_control_corner_material = 0x7f0602f2;
    public static final int compat_notification_large_icon_max_height = 0x7f0602f3;
    public static final int compat_notification_large_icon_max_width = 0x7f0602f4;
    /**
     * The values jump again, from 0x7f0602f4 to 0x7f060327, so position in the list does not
     * predict the value.
     */
    public static final int disabled_alpha_material_dark = 0x7f060327;
    public static final int disabled_alpha_material_light = 0x7f060328;
    public static final int highlight_alpha_material_colored = 0x7f06032e;
    public static final int highlight_alpha_material_dark = 0x7f06032f;
    public static final int highlight_alpha_material_light = 0x7f060330;
    public static final int hint_alpha_material_dark = 0x7f060331;
    public static final int hint_alpha_material_light = 0x7f060332;
    public static final int hint_pressed_alpha_material_dark = 0x7f060333;
    public static final int hint_pressed_alpha_material_light = 0x7f060334;
    /**
     * Another jump, from 0x7f060334 to 0x7f0603cf. From here to the end the notification and
     * tooltip groups run in single steps, apart from the blank tooltip fields.
     */
    public static final int notification_action_icon_size = 0x7f0603cf;
    public static final int notification_action_text_size = 0x7f0603d0;
    public static final int notification_big_circle_margin = 0x7f0603d1;
    public static final int notification_content_margin_start = 0x7f0603d2;
    public static final int notification_large_icon_height = 0x7f0603d3;
    public static final int notification_large_icon_width = 0x7f0603d4;
    public static final int notification_main_column_padding_top = 0x7f0603d5;
    public static final int notification_media_narrow_margin = 0x7f0603d6;
    public static final int notification_right_icon_size = 0x7f0603d7;
    public static final int notification_right_side_padding_top = 0x7f0603d8;
    public static final int notification_small_icon_background_padding = 0x7f0603d9;
    public static final int notification_small_icon_size_as_large = 0x7f0603da;
    public static final int notification_subtext_size = 0x7f0603db;
    public static final int notification_top_pad = 0x7f0603dc;
    public static final int notification_top_pad_large_text = 0x7f0603dd;
    public static final int tooltip_corner_radius = 0x7f0603ef;
    public static final int tooltip_horizontal_padding = 0x7f0603f0;
    public static final int tooltip_margin = 0x7f0603f1;
    /**
     * The four blank tooltip fields sit between inline ones. The first two get 0x7f0603f2 and
     * 0x7f0603f3, after tooltip_margin at 0x7f0603f1 and before tooltip_vertical_padding at
     * 0x7f0603f4. The last two get 0x7f0603f5 and 0x7f0603f6, the highest values in the file.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f0603f4;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;
    
    static {
        // Runs once, when the class is first initialized, for example on the first read of one of
        // these twelve fields. Reading a field set in its declaration does not trigger this,
        // because Java treats that as a constant use. No assignment here reads another field, so
        // their order does not change the results.
        abc_action_bar_stacked_max_height = 0x7f06029f;
        abc_action_bar_stacked_tab_max_width = 0x7f0602a0;
        abc_cascading_menus_min_smallest_width = 0x7f0602ac;
        abc_config_prefDialogWidth = 0x7f0602ad;
        abc_dropdownitem_icon_width = 0x7f0602bf;
        abc_dropdownitem_text_padding_left = 0x7f0602c0;
        abc_search_view_preferred_height = 0x7f0602cc;
        abc_search_view_preferred_width = 0x7f0602cd;
        tooltip_precise_anchor_extra_offset = 0x7f0603f2;
        tooltip_precise_anchor_threshold = 0x7f0603f3;
        tooltip_y_offset_non_touch = 0x7f0603f5;
        tooltip_y_offset_touch = 0x7f0603f6;
    }
}
