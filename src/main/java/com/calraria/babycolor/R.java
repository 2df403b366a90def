package com.calraria.babycolor;

public final class R {
    public static final class attr {
        /**  打点指示器的颜色 
         */
        public static final int pstsIndicatorColor=0x7f010000;
        /**  底部线的颜色 
         */
        public static final int pstsUnderlineColor=0x7f010001;
        /**  打点分隔线条的颜色 
         */
        public static final int pstsDividerColor=0x7f010002;
        /**  打点指示器的高度 
         */
        public static final int pstsIndicatorHeight=0x7f010003;
        /**  底部线的高度 
         */
        public static final int pstsUnderlineHeight=0x7f010004;
        /**  打点分隔线的上下padding 
         */
        public static final int pstsDividerPadding=0x7f010005;
        /**  标签的左右padding 
         */
        public static final int pstsTabPaddingLeftRight=0x7f010006;
        /**  滚动偏移量 
         */
        public static final int pstsScrollOffset=0x7f010007;
        /**  标签的背景 
         */
        public static final int pstsTabBackground=0x7f010008;
        /**  是否有滚动的功能的标签充满水平的空间 
         */
        public static final int pstsShouldExpand=0x7f010009;
        /**  字体是否大写 
         */
        public static final int pstsTextAllCaps=0x7f01000a;
        /**  选项字体的颜色 
         */
        public static final int pstsTabTextColor=0x7f01000b;
    }
    public static final class color {
        /**  border/base
            @see #pp_border_color_base
         */
        public static final int pp_border_color_base=0x7f040000;
        /**  main brand color
            @see #pp_brand_primary
         */
        public static final int pp_brand_primary=0x7f040001;
        /**  button_color/base
            @see #pp_button_color_base
         */
        public static final int pp_button_color_base=0x7f040002;
        /**  button_color/disabled
            @see #pp_button_color_disabled
         */
        public static final int pp_button_color_disabled=0x7f040003;
        /**  button_color/pressed
            @see #pp_button_color_pressed
         */
        public static final int pp_button_color_pressed=0x7f040004;
        /**  color/text/base_inverse
            @see #pp_color_text_base_inverse
         */
        public static final int pp_color_text_base_inverse=0x7f040005;
        /**  color/text/paragraph
            @see #pp_color_text_paragraph
         */
        public static final int pp_color_text_paragraph=0x7f040006;
        /**  color/text/subtitle
            @see #pp_color_text_subtitle
         */
        public static final int pp_color_text_subtitle=0x7f040007;
        /**  dialog mask
            @see #pp_dialog_mask
         */
        public static final int pp_dialog_mask=0x7f040008;
        /**  fill/base
            @see #pp_fill_base
         */
        public static final int pp_fill_base=0x7f040009;
        /**  fill/base/pressed
            @see #pp_fill_base_pressed
         */
        public static final int pp_fill_base_pressed=0x7f04000a;
        /**  fill/body
            @see #pp_fill_body
         */
        public static final int pp_fill_body=0x7f04000b;
        /**  font_color/title_xl
            @see #pp_font_color_title_xl
         */
        public static final int pp_font_color_title_xl=0x7f04000c;
    }
    public static final class dimen {
        /**  button min-width
            @see #pp_button_min_width
         */
        public static final int pp_button_min_width=0x7f050000;
        /**  font_lint_height/xl
            @see #pp_font_lint_height_xl
         */
        public static final int pp_font_lint_height_xl=0x7f050001;
        /**  font_size/l
            @see #pp_font_size_l
         */
        public static final int pp_font_size_l=0x7f050002;
        /**  font_size/m
            @see #pp_font_size_m
         */
        public static final int pp_font_size_m=0x7f050003;
        /**  font_size/s
            @see #pp_font_size_s
         */
        public static final int pp_font_size_s=0x7f050004;
        /**  font_size/xl
            @see #pp_font_size_xl
         */
        public static final int pp_font_size_xl=0x7f050005;
        /**  radius/m
            @see #pp_radius_m
         */
        public static final int pp_radius_m=0x7f050006;
        /**  space/1
            @see #pp_space1
         */
        public static final int pp_space1=0x7f050007;
        /**  space/content
            @see #pp_space_content
         */
        public static final int pp_space_content=0x7f050008;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int background=0x7f020001;
        /**  error_noresource_icon 
            @see #pp_icon_error_noresource
         */
        public static final int pp_icon_error_noresource=0x7f020006;
        /**  related_dl_checkbox_bg_origin 
            @see #pp_icon_checkbox_checked
         */
        public static final int pp_icon_checkbox_checked=0x7f020002;
        /**  related_dl_checkbox_bg 
            @see #pp_icon_checkbox_unchecked
         */
        public static final int pp_icon_checkbox_unchecked=0x7f020003;
        public static final int pp_icon_default=0x7f020004;
        /**  error_network_icon 
            @see #pp_icon_error_network
         */
        public static final int pp_icon_error_network=0x7f020005;
        /**  错误页面图标 
            @see #pp_icon_error_server
         */
        public static final int pp_icon_error_server=0x7f020007;
        /**  返回键 
            @see #pp_icon_header_back
         */
        public static final int pp_icon_header_back=0x7f020008;
        public static final int pp_icon_loading=0x7f020009;
        public static final int background_circle=0x7f02000a;
        public static final int bga1=0x7f02000b;
        public static final int bga2=0x7f02000c;
        public static final int card_background=0x7f02000d;
        public static final int gdt_splash_logo=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int install_button=0x7f020010;
        public static final int install_button_disable=0x7f020011;
        public static final int install_button_enable=0x7f020012;
        public static final int interstitial_close_banner=0x7f020013;
        public static final int interstitial_close_non_banner=0x7f020014;
        public static final int pp=0x7f020015;
        public static final int splash_holder=0x7f020016;
        public static final int splash_holder_land=0x7f020017;
    }
    public static final class id {
        public static final int crash=0x7f07000d;
        public static final int test9Y4=0x7f070008;
        public static final int test9Y5=0x7f070009;
        public static final int test9Y6=0x7f07000a;
        public static final int test9Y7=0x7f07000b;
        public static final int test9Y8=0x7f07000c;
        public static final int testYK4=0x7f070003;
        public static final int testYK5=0x7f070004;
        public static final int testYK6=0x7f070005;
        public static final int testYK7=0x7f070006;
        public static final int testYK8=0x7f070007;
        public static final int update=0x7f070002;
        public static final int download=0x7f070001;
        public static final int page_home=0x7f070000;
        public static final int app_logo=0x7f07000e;
        public static final int splash_container=0x7f07000f;
        public static final int skip_view=0x7f070010;
        public static final int splash_holder=0x7f070011;
        public static final int lin_all=0x7f070012;
        public static final int ad_icon=0x7f070013;
        public static final int ad_title=0x7f070014;
        public static final int ad_sub_title=0x7f070015;
        public static final int img_close=0x7f070016;
        public static final int ad_editor_comment_container=0x7f070017;
        public static final int ad_editor_comment=0x7f070018;
        public static final int hb=0x7f070019;
        public static final int ad_description=0x7f07001a;
        public static final int ad_install=0x7f07001b;
        public static final int splash_ad_container=0x7f07001d;
        public static final int your_content=0x7f07001c;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        /**  install_btn_string 
            @see #install
         */
        public static final int install=0x7f060001;
        public static final int d_title=0x7f060002;
        public static final int d_title_sub=0x7f060003;
        public static final int d_desc=0x7f060004;
    }
    public static final class style {
        public static final int InstallButton=0x7f090000;
        public static final int dialogstyle=0x7f090001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int app_detail=0x7f030002;
        public static final int app_detail_hsep=0x7f030003;
        public static final int app_detail_land=0x7f030004;
        public static final int banner=0x7f030005;
        public static final int splashmi=0x7f030006;
    }
    public static final class xml {
        public static final int file_paths=0x7f080000;
        public static final int gdt_file_path=0x7f080001;
        public static final int network_security_config=0x7f080002;
    }
    public static final class styleable {
        /** Attributes that can be used with a PagerSlidingTabStrip. */
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_pstsTabTextColor = 11;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    };
}
