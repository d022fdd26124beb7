package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130903292;
        public static final int fontProviderAuthority = 2130903295;
        public static final int fontProviderCerts = 2130903296;
        public static final int fontProviderFetchStrategy = 2130903297;
        public static final int fontProviderFetchTimeout = 2130903298;
        public static final int fontProviderPackage = 2130903299;
        public static final int fontProviderQuery = 2130903300;
        public static final int fontStyle = 2130903301;
        public static final int fontWeight = 2130903303;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131034253;
        public static final int notification_icon_bg_color = 2131034254;
        public static final int ripple_material_light = 2131034277;
        public static final int secondary_text_default_material_light = 2131034279;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099741;
        public static final int compat_button_inset_vertical_material = 2131099742;
        public static final int compat_button_padding_horizontal_material = 2131099743;
        public static final int compat_button_padding_vertical_material = 2131099744;
        public static final int compat_control_corner_material = 2131099745;
        public static final int notification_action_icon_size = 2131099866;
        public static final int notification_action_text_size = 2131099867;
        public static final int notification_big_circle_margin = 2131099868;
        public static final int notification_content_margin_start = 2131099869;
        public static final int notification_large_icon_height = 2131099870;
        public static final int notification_large_icon_width = 2131099871;
        public static final int notification_main_column_padding_top = 2131099872;
        public static final int notification_media_narrow_margin = 2131099873;
        public static final int notification_right_icon_size = 2131099874;
        public static final int notification_right_side_padding_top = 2131099875;
        public static final int notification_small_icon_background_padding = 2131099876;
        public static final int notification_small_icon_size_as_large = 2131099877;
        public static final int notification_subtext_size = 2131099878;
        public static final int notification_top_pad = 2131099879;
        public static final int notification_top_pad_large_text = 2131099880;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131165628;
        public static final int notification_bg = 2131165629;
        public static final int notification_bg_low = 2131165630;
        public static final int notification_bg_low_normal = 2131165631;
        public static final int notification_bg_low_pressed = 2131165632;
        public static final int notification_bg_normal = 2131165633;
        public static final int notification_bg_normal_pressed = 2131165634;
        public static final int notification_icon_background = 2131165635;
        public static final int notification_template_icon_bg = 2131165636;
        public static final int notification_template_icon_low_bg = 2131165637;
        public static final int notification_tile_bg = 2131165638;
        public static final int notify_panel_notification_icon_bg = 2131165639;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296314;
        public static final int action_divider = 2131296316;
        public static final int action_image = 2131296317;
        public static final int action_text = 2131296324;
        public static final int actions = 2131296325;
        public static final int async = 2131296335;
        public static final int blocking = 2131296340;

        // Assigned in a static initializer so it is not inlined as a compile-time constant.
        public static final int dataBinding;

        static {
            dataBinding = 2131296389;
        }

        public static final int chronometer = 2131296364;
        public static final int forever = 2131296434;
        public static final int icon = 2131296458;
        public static final int icon_group = 2131296459;
        public static final int info = 2131296469;
        public static final int italic = 2131296471;
        public static final int line1 = 2131296516;
        public static final int line3 = 2131296517;
        public static final int normal = 2131296555;
        public static final int notification_background = 2131296556;
        public static final int notification_main_column = 2131296557;
        public static final int notification_main_column_container = 2131296558;
        public static final int right_icon = 2131296588;
        public static final int right_side = 2131296589;
        public static final int text = 2131296648;
        public static final int text2 = 2131296649;
        public static final int time = 2131296658;
        public static final int title = 2131296659;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492935;
        public static final int notification_action_tombstone = 2131492936;
        public static final int notification_template_custom_big = 2131492943;
        public static final int notification_template_icon_group = 2131492944;
        public static final int notification_template_part_chronometer = 2131492948;
        public static final int notification_template_part_time = 2131492949;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131821481;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131886361;
        public static final int TextAppearance_Compat_Notification_Info = 2131886362;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886364;
        public static final int TextAppearance_Compat_Notification_Time = 2131886367;
        public static final int TextAppearance_Compat_Notification_Title = 2131886369;
        public static final int Widget_Compat_NotificationActionContainer = 2131886538;
        public static final int Widget_Compat_NotificationActionText = 2131886539;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[] {
            2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 
            2130903300
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 
            2130903292, 2130903301, 2130903302, 2130903303, 2130903638
        };

        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
