package com.xiao.marend;

public final class R {
    public static final class anim {
        public static final int push_center_in=0x7f040000;
        public static final int push_center_out=0x7f040001;
    }
    public static final class array {
        public static final int duilian=0x7f050000;
        public static final int fangyan=0x7f050005;
        public static final int neihan=0x7f050003;
        public static final int shunkouniu=0x7f050004;
        public static final int wenyanwen=0x7f050001;
        public static final int xiehouyu=0x7f050002;
        public static final int yingyu=0x7f050006;
    }
    public static final class attr {
        public static final int adId=0x7f010001;
        public static final int adSize=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int content_btn_copy_normal=0x7f020000;
        public static final int content_btn_copy_pressed=0x7f020001;
        public static final int content_btn_copy_selector=0x7f020002;
        public static final int content_btn_next_normal=0x7f020003;
        public static final int content_btn_next_pressed=0x7f020004;
        public static final int content_btn_next_selector=0x7f020005;
        public static final int content_btn_pre_normal=0x7f020006;
        public static final int content_btn_pre_pressed=0x7f020007;
        public static final int content_btn_pre_selector=0x7f020008;
        public static final int content_btn_share_normal=0x7f020009;
        public static final int content_btn_share_pressed=0x7f02000a;
        public static final int content_btn_share_selector=0x7f02000b;
        public static final int content_btn_shoucang_normal=0x7f02000c;
        public static final int content_btn_shoucang_pressed=0x7f02000d;
        public static final int content_btn_shoucang_selector=0x7f02000e;
        public static final int content_btn_text_bg=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int logo_bg=0x7f020011;
        public static final int main_btn_back=0x7f020012;
        public static final int main_btn_duilian_normal=0x7f020013;
        public static final int main_btn_duilian_pressed=0x7f020014;
        public static final int main_btn_duilian_selector=0x7f020015;
        public static final int main_btn_fangyan_lock=0x7f020016;
        public static final int main_btn_fangyan_normal=0x7f020017;
        public static final int main_btn_fangyan_pressed=0x7f020018;
        public static final int main_btn_fangyan_selector=0x7f020019;
        public static final int main_btn_menu=0x7f02001a;
        public static final int main_btn_more=0x7f02001b;
        public static final int main_btn_neihan_normal=0x7f02001c;
        public static final int main_btn_neihan_pressed=0x7f02001d;
        public static final int main_btn_neihan_selector=0x7f02001e;
        public static final int main_btn_shunkou_normal=0x7f02001f;
        public static final int main_btn_shunkou_pressed=0x7f020020;
        public static final int main_btn_shunkou_selector=0x7f020021;
        public static final int main_btn_waiyu_normal=0x7f020022;
        public static final int main_btn_waiyu_pressed=0x7f020023;
        public static final int main_btn_waiyu_selector=0x7f020024;
        public static final int main_btn_wenyanwen_normal=0x7f020025;
        public static final int main_btn_wenyanwen_pressed=0x7f020026;
        public static final int main_btn_wenyanwen_selector=0x7f020027;
        public static final int main_btn_xiehouyu_lock=0x7f020028;
        public static final int main_btn_xiehouyu_normal=0x7f020029;
        public static final int main_btn_xiehouyu_pressed=0x7f02002a;
        public static final int main_btn_xiehouyu_selector=0x7f02002b;
        public static final int main_text_bg=0x7f02002c;
        public static final int menu_bg=0x7f02002d;
        public static final int menu_btn_back=0x7f02002e;
        public static final int menu_btn_shoucang_ok=0x7f02002f;
        public static final int radio_text_selector=0x7f020030;
        public static final int shoucang_btn_delete_normal=0x7f020031;
        public static final int shoucang_btn_delete_pressed=0x7f020032;
        public static final int shoucang_btn_delete_selector=0x7f020033;
    }
    public static final class id {
        public static final int about_btn_back=0x7f090000;
        public static final int about_photo=0x7f090001;
        public static final int about_version=0x7f090002;
        public static final int adView=0x7f09000a;
        public static final int content_btn_back=0x7f090003;
        public static final int content_btn_copy=0x7f090007;
        public static final int content_btn_next=0x7f090009;
        public static final int content_btn_pre=0x7f090008;
        public static final int content_btn_share=0x7f090006;
        public static final int content_btn_shoucang=0x7f090005;
        public static final int content_text_content=0x7f090004;
        public static final int item_shoucang_btn_copy=0x7f09001c;
        public static final int item_shoucang_btn_delete=0x7f09001a;
        public static final int item_shoucang_btn_share=0x7f09001b;
        public static final int item_shoucang_content=0x7f090019;
        public static final int logo_textversion=0x7f09000b;
        public static final int main_btn_duilian=0x7f090011;
        public static final int main_btn_fangyan=0x7f090012;
        public static final int main_btn_menu=0x7f09000d;
        public static final int main_btn_neihan=0x7f090010;
        public static final int main_btn_shoucang=0x7f09000e;
        public static final int main_btn_shunkou=0x7f090014;
        public static final int main_btn_waiyu=0x7f090013;
        public static final int main_btn_wenyanwen=0x7f090015;
        public static final int main_btn_xiehouyu=0x7f090016;
        public static final int main_layout_top=0x7f09000c;
        public static final int main_text_content=0x7f09000f;
        public static final int menu_main_about=0x7f09001f;
        public static final int menu_main_exit=0x7f090021;
        public static final int menu_main_jifen=0x7f090020;
        public static final int menu_main_pingjia=0x7f09001e;
        public static final int menu_main_share=0x7f09001d;
        public static final int shoucang_btn_back=0x7f090017;
        public static final int shoucang_listview=0x7f090018;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_content=0x7f030001;
        public static final int activity_logo=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_shoucang=0x7f030004;
        public static final int item_shoucang=0x7f030005;
        public static final int menu_main=0x7f030006;
    }
    public static final class string {
        public static final int action_settings=0x7f060004;
        public static final int app_about_content=0x7f060003;
        public static final int app_name=0x7f060001;
        public static final int app_share=0x7f060002;
        public static final int date=0x7f060000;
    }
    public static final class style {
        /** Base application theme, dependent on API level. This theme is replaced
    by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
         */
        public static final int AppBaseTheme=0x7f080000;
        /** Application theme.
    All customizations that are NOT specific to a particular API-level can go here.
         */
        public static final int AppTheme=0x7f080001;
        /** Popup animation style */
        public static final int AnimCenter=0x7f080002;
    }
    public static final class styleable {
        /**  百度使用 
         */
        public static final int[] com_baidu_mobads_AdView={
            0x7f010000, 0x7f010001
        };
        public static final int com_baidu_mobads_AdView_adId=1;
        public static final int com_baidu_mobads_AdView_adSize=0;
    }
}
