package com.SeldaFen;

public final class R {
    public static final class anim {
        public static final int amin=0x7f040000;
        public static final int translate_left=0x7f040001;
        public static final int translate_right=0x7f040002;
        public static final int zoom_out_enter=0x7f040003;
        public static final int zoom_out_exit=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int TextColor=0x7f060000;
        public static final int bgColor=0x7f060001;
    }
    public static final class drawable {
        public static final int alerticon=0x7f020000;
        public static final int b2=0x7f020001;
        public static final int btstart=0x7f020002;
        public static final int btstart1=0x7f020003;
        public static final int button_bg=0x7f020004;
        public static final int failed_bg=0x7f020005;
        public static final int failed_bg2=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int jwsoftnputto=0x7f020009;
        public static final int music_o=0x7f02000a;
        public static final int music_x=0x7f02000b;
        public static final int page_indicator_bg=0x7f02000c;
        public static final int page_indicator_focused=0x7f02000d;
        public static final int page_indicator_unfocused=0x7f02000e;
        public static final int quite_1=0x7f02000f;
        public static final int quite_2=0x7f020010;
        public static final int sina_1=0x7f020011;
        public static final int sina_2=0x7f020012;
        public static final int sina_fail=0x7f020013;
        public static final int sina_fail1=0x7f020014;
        public static final int sina_fail_tiaoguo=0x7f020015;
        public static final int sina_fail_tiaoguo1=0x7f020016;
        public static final int sina_logo=0x7f020017;
        public static final int sina_win=0x7f020018;
        public static final int sina_win1=0x7f020019;
        public static final int sina_win_tiaoguo=0x7f02001a;
        public static final int sina_win_tiaoguo1=0x7f02001b;
        public static final int sinia_logo=0x7f02001c;
        public static final int sound_o=0x7f02001d;
        public static final int sound_x=0x7f02001e;
        public static final int tiao=0x7f02001f;
        public static final int title=0x7f020020;
        public static final int title_touch_screen=0x7f020021;
        public static final int tou=0x7f020022;
        public static final int touming=0x7f020023;
        public static final int ui_no=0x7f020024;
        public static final int ui_yes=0x7f020025;
        public static final int w01=0x7f020026;
        public static final int w02=0x7f020027;
        public static final int w03=0x7f020028;
        public static final int w05=0x7f020029;
        public static final int w08=0x7f02002a;
        public static final int welcome_1=0x7f02002b;
        public static final int whatsnew_bg=0x7f02002c;
        public static final int whatsnew_btn_nor=0x7f02002d;
        public static final int whatsnew_btn_pressed=0x7f02002e;
        public static final int whatsnew_left=0x7f02002f;
        public static final int whatsnew_left_m=0x7f020030;
        public static final int whatsnew_right=0x7f020031;
        public static final int whatsnew_right_m=0x7f020032;
        public static final int white=0x7f020033;
    }
    public static final class id {
        public static final int ScrollLayout=0x7f080008;
        public static final int animLayout=0x7f08000c;
        public static final int bt_fenxiang=0x7f08002b;
        public static final int bt_guanbi=0x7f080029;
        public static final int bt_qugame=0x7f080003;
        public static final int bt_sinalogin=0x7f080004;
        public static final int bt_win_fenxiang=0x7f080031;
        public static final int bt_win_guanbi=0x7f080030;
        public static final int charactercontent=0x7f08001c;
        public static final int characterimage=0x7f08001a;
        public static final int characterprice=0x7f08001d;
        public static final int charactertitle=0x7f08001b;
        public static final int edit_neirong=0x7f08002c;
        public static final int edit_win_neirong=0x7f08002f;
        public static final int friendcontent=0x7f080020;
        public static final int friendimage=0x7f08001e;
        public static final int friendstatus=0x7f080021;
        public static final int friendtitle=0x7f08001f;
        public static final int giftcontent=0x7f080024;
        public static final int giftimage=0x7f080022;
        public static final int gifttitle=0x7f080023;
        public static final int im_yes_no=0x7f08002e;
        public static final int imageView1=0x7f080000;
        public static final int imageView2=0x7f080006;
        public static final int itemcontent=0x7f080027;
        public static final int itemimage=0x7f080025;
        public static final int itemprice=0x7f080028;
        public static final int itemtitle=0x7f080026;
        public static final int leader=0x7f080017;
        public static final int leftLayout=0x7f08000d;
        public static final int linearLayout1=0x7f080001;
        public static final int linearLayout2=0x7f080002;
        public static final int linearLayout3=0x7f080005;
        public static final int linearLayout4=0x7f08002a;
        public static final int llayout=0x7f08000b;
        public static final int mainRLayout=0x7f080007;
        public static final int number=0x7f080018;
        public static final int rank_all=0x7f08000f;
        public static final int rank_all_fail=0x7f080012;
        public static final int rank_all_name=0x7f080010;
        public static final int rank_all_win=0x7f080011;
        public static final int rank_count_count=0x7f080015;
        public static final int rank_count_name=0x7f080014;
        public static final int rank_count_top=0x7f080013;
        public static final int rightLayout=0x7f08000e;
        public static final int serial=0x7f080016;
        public static final int startBtn=0x7f08000a;
        public static final int state=0x7f080019;
        public static final int t1=0x7f080009;
        public static final int tv_friend_name=0x7f08002d;
    }
    public static final class layout {
        public static final int animaiton=0x7f030000;
        public static final int lay_begin=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mains=0x7f030003;
        public static final int rankingall=0x7f030004;
        public static final int rankingcount=0x7f030005;
        public static final int roomview=0x7f030006;
        public static final int shopcharacter=0x7f030007;
        public static final int shopfriend=0x7f030008;
        public static final int shopgift=0x7f030009;
        public static final int shopitem=0x7f03000a;
        public static final int sina_fenxiang_dialog=0x7f03000b;
        public static final int sina_friend=0x7f03000c;
        public static final int sina_win_dialog=0x7f03000d;
    }
    public static final class raw {
        public static final int attacked=0x7f050000;
        public static final int bgm=0x7f050001;
        public static final int button_touch=0x7f050002;
        public static final int changecolor=0x7f050003;
        public static final int characterselect=0x7f050004;
        public static final int failed=0x7f050005;
        public static final int fly=0x7f050006;
        public static final int gamereadytime_10=0x7f050007;
        public static final int gamereadytime_3=0x7f050008;
        public static final int gamereadytime_5=0x7f050009;
        public static final int gamereadytime_7=0x7f05000a;
        public static final int intro=0x7f05000b;
        public static final int itemscreen=0x7f05000c;
        public static final int itemspray=0x7f05000d;
        public static final int itemtime=0x7f05000e;
        public static final int no_select=0x7f05000f;
        public static final int onair_swatter=0x7f050010;
        public static final int onboard_swatter=0x7f050011;
        public static final int ready_10=0x7f050012;
        public static final int ready_3=0x7f050013;
        public static final int ready_5=0x7f050014;
        public static final int ready_7=0x7f050015;
        public static final int scared=0x7f050016;
        public static final int select_item=0x7f050017;
        public static final int selectlist=0x7f050018;
        public static final int winner=0x7f050019;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int terms=0x7f070001;
    }
}
