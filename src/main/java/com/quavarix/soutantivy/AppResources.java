/*
 * Gives readable names to fixed int handles for the app's animations, attributes, booleans,
 * colors, dimensions, drawables, view ids, layouts, menus, strings and styles, with one nested
 * class per kind, so other code can write AppResources.Layout.activity_main instead of a bare
 * number. Each group except Styleable keeps all of its values under its own upper 16 bits, for
 * example 0x7f04 for Anim, 0x7f02 for Drawable2 and 0x7f0b for Id, so a name that appears in two
 * groups still gets two different values. Styleable links two Attr values to index constants
 * through a shared int array. The ints carry no behavior: they are compile-time constants, and the
 * array is the only object in the file.
 */
package com.quavarix.soutantivy;

/**
 * Resource identifiers used by the app, grouped by resource type.
 */
public class AppResources {

    /**
     * Values run without gaps from 0x7f040000 for alpha to 0x7f04000d for the last entry, one per
     * line in ASCII order of the names, so the first value above the run is 0x7f04000e. All 14
     * entries share the upper half 0x7f04, which no other group here uses.
     */
    public static final class Anim {
        /**
         * Every field in these groups is static final int with a literal initializer, so Java
         * treats it as a constant variable. Callers compile the number itself into their own class
         * files, which means a changed value reaches a caller only once that caller is recompiled.
         * The same property lets these names serve as case labels in a switch, and reading one
         * does not trigger initialization of the nested class.
         */
        public static final int alpha = 0x7f040000;
        public static final int myanim = 0x7f040001;
        /**
         * popu_bottom_top, popu_enter and popu_exit sit at 0x7f040002 to 0x7f040004, while
         * popup_enter and popup_exit follow at 0x7f040005 and 0x7f040006. The names differ by one
         * letter and both sets are plain ints in the same range, so neither the compiler nor the
         * values will catch one being used for the other.
         */
        public static final int popu_bottom_top = 0x7f040002;
        public static final int popu_enter = 0x7f040003;
        public static final int popu_exit = 0x7f040004;
        public static final int popup_enter = 0x7f040005;
        public static final int popup_exit = 0x7f040006;
        public static final int selector = 0x7f040007;
        /**
         * The six umeng_socialize_ entries hold 0x7f040008 to 0x7f04000d. Style has its own
         * umeng_socialize_shareboard_animation at 0x7f070015; that value and the two
         * shareboard_animation_ values here are distinct, since their upper halves are 0x7f07 and
         * 0x7f04.
         */
        public static final int umeng_socialize_fade_in = 0x7f040008;
        public static final int umeng_socialize_fade_out = 0x7f040009;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f04000a;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f04000b;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000c;
        /**
         * umeng_socialize_slide_out_from_bottom closes the run at 0x7f04000d, one above
         * umeng_socialize_slide_in_from_bottom at 0x7f04000c.
         */
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000d;
    }

    /**
     * Only two entries, and both are read back by position through Styleable.CircleImageView,
     * whose array lists 0x7f010000 then 0x7f010001. A change to either value here has to be
     * matched in that array, or the index constants in Styleable point at the wrong attribute.
     */
    public static final class Attr {
        /**
         * border_color takes 0x7f010001 even though its name sorts first, so Attr, unlike most
         * groups here, is not ordered by name. Styleable.CircleImageView_border_color is 1, which
         * is the position of this value in the CircleImageView array.
         */
        public static final int border_color = 0x7f010001;
        /**
         * border_width holds 0x7f010000, the lower of the two Attr values. It is element 0 of
         * Styleable.CircleImageView, matching Styleable.CircleImageView_border_width = 0.
         */
        public static final int border_width = 0x7f010000;
    }

    /**
     * A group with a single entry; its upper half 0x7f05 is used by no other group in this class.
     */
    public static final class Bool {
        /**
         * alert is the only Bool value, at 0x7f050000, so 0x7f050001 is the first value above it
         * in this group.
         */
        public static final int alert = 0x7f050000;
    }

    /**
     * Fifty-six entries fill 0x7f080000 to 0x7f080037 with no gap, one per line in ASCII order of
     * the names. For example, bad_gray gets 0x7f080001 before bl gets 0x7f080002, because "ba"
     * sorts before "bl".
     */
    public static final class Color2 {
        public static final int background = 0x7f080000;
        public static final int bad_gray = 0x7f080001;
        /**
         * bl comes before black_login (0x7f080003) because a name that is a prefix of another
         * sorts first; the two values are adjacent and differ by one.
         */
        public static final int bl = 0x7f080002;
        public static final int black_login = 0x7f080003;
        public static final int blue = 0x7f080004;
        /**
         * Drawable2 also has a field named call_phone_waiting, at 0x7f020014. The simple name
         * alone is ambiguous between the two nested classes, so code outside must write
         * Color2.call_phone_waiting (0x7f080005) or Drawable2.call_phone_waiting to pick one.
         */
        public static final int call_phone_waiting = 0x7f080005;
        public static final int cancel_text_color = 0x7f080006;
        public static final int code_btn_orange = 0x7f080007;
        public static final int cy = 0x7f080008;
        public static final int dg = 0x7f080009;
        public static final int dk = 0x7f08000a;
        public static final int edit_style_bg = 0x7f08000b;
        public static final int gr = 0x7f08000c;
        public static final int gray = 0x7f08000d;
        public static final int gray_white = 0x7f08000e;
        public static final int indent_view = 0x7f08000f;
        public static final int invite_badred = 0x7f080010;
        public static final int invite_red = 0x7f080011;
        public static final int layout_index_text_show = 0x7f080012;
        public static final int lb = 0x7f080013;
        public static final int lt = 0x7f080014;
        public static final int lv_bg = 0x7f080015;
        public static final int ly = 0x7f080016;
        public static final int ma = 0x7f080017;
        public static final int main_color = 0x7f080018;
        public static final int message_badge_bg_color = 0x7f080019;
        public static final int message_voice_color = 0x7f08001a;
        public static final int no_order_text_color = 0x7f08001b;
        public static final int pi = 0x7f08001c;
        public static final int province_line_border = 0x7f08001d;
        public static final int record_back = 0x7f08001e;
        public static final int red = 0x7f08001f;
        public static final int scare_order_bg = 0x7f080020;
        public static final int scare_order_color = 0x7f080021;
        public static final int sign_out_bg = 0x7f080022;
        public static final int title_background = 0x7f080023;
        public static final int tr = 0x7f080024;
        /**
         * The thirteen umeng_socialize_ colors occupy 0x7f080025 to 0x7f080031 in one unbroken
         * block; view_deep follows at 0x7f080032.
         */
        public static final int umeng_socialize_color_group = 0x7f080025;
        public static final int umeng_socialize_comments_bg = 0x7f080026;
        /**
         * Style has a field with the same name, umeng_socialize_divider, at 0x7f070010. The one
         * here is 0x7f080027, so passing one where the other is meant gives a value from the wrong
         * group.
         */
        public static final int umeng_socialize_divider = 0x7f080027;
        public static final int umeng_socialize_edit_bg = 0x7f080028;
        public static final int umeng_socialize_grid_divider_line = 0x7f080029;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f08002a;
        public static final int umeng_socialize_list_item_textcolor = 0x7f08002b;
        public static final int umeng_socialize_text_friends_list = 0x7f08002c;
        public static final int umeng_socialize_text_share_content = 0x7f08002d;
        public static final int umeng_socialize_text_time = 0x7f08002e;
        public static final int umeng_socialize_text_title = 0x7f08002f;
        /**
         * String has a field with the same name, umeng_socialize_text_ucenter, at 0x7f090081; this
         * one is 0x7f080030. Only the upper halves 0x7f08 and 0x7f09 tell them apart.
         */
        public static final int umeng_socialize_text_ucenter = 0x7f080030;
        public static final int umeng_socialize_ucenter_bg = 0x7f080031;
        public static final int view_deep = 0x7f080032;
        public static final int view_shallow = 0x7f080033;
        public static final int wallet_text = 0x7f080034;
        public static final int wh = 0x7f080035;
        public static final int white_old = 0x7f080036;
        /**
         * ye ends the run at 0x7f080037, after wh at 0x7f080035 and white_old at 0x7f080036; the
         * first value above the run is 0x7f080038.
         */
        public static final int ye = 0x7f080037;
    }

    /**
     * Five entries from 0x7f060000 to 0x7f060004, in ASCII name order with no gaps.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int alphabet_size = 0x7f060002;
        /**
         * The pad window pair takes 0x7f060003 for height and 0x7f060004 for width, following name
         * order since "height" sorts before "width".
         */
        public static final int umeng_socialize_pad_window_height = 0x7f060003;
        public static final int umeng_socialize_pad_window_width = 0x7f060004;
    }

    /**
     * Values fill 0x7f020000 to 0x7f020106 with no gap, but ten entries are written in decimal
     * rather than hex. Subtracting 2130837504, which is 0x7f020000 in decimal, gives the low half
     * of each one; every such result lands exactly in the hole between its hex neighbours. Text
     * order matches value order except for defaut, default_k and default_kh.
     */
    public static final class Drawable2 {
        /**
         * account_selecte opens the run at 0x7f020000, and each following line is one higher apart
         * from the three default entries further down.
         */
        public static final int account_selecte = 0x7f020000;
        public static final int account_unselecte = 0x7f020001;
        public static final int activedefault = 0x7f020002;
        public static final int add = 0x7f020003;
        public static final int address = 0x7f020004;//定位定位点-定位图标
        public static final int address_tag = 0x7f020005;
        public static final int all_click_background_celector = 0x7f020006;
        public static final int all_click_background_celector_listview = 0x7f020007;
        public static final int all_click_background_celector_yesstroke = 0x7f020008;
        public static final int arrow = 0x7f020009;
        public static final int background_invite = 0x7f02000a;
        public static final int background_lin = 0x7f02000b;
        public static final int background_lin_true = 0x7f02000c;
        public static final int background_wait_callphone = 0x7f02000d;
        public static final int balan_title_question = 0x7f02000e;
        public static final int below = 0x7f02000f;
        public static final int bg_back_image = 0x7f020010;
        public static final int btn_search = 0x7f020011;//搜索
        public static final int btn_styles = 0x7f020012;
        public static final int button_hollow = 0x7f020013;
        public static final int call_phone_waiting = 0x7f020014;
        public static final int category_input_shape = 0x7f020015;
        public static final int circle_border = 0x7f020016;
        public static final int click_phone_after = 0x7f020017;
        public static final int click_solid_false = 0x7f020018;
        public static final int click_solid_true = 0x7f020019;
        public static final int complanit_false = 0x7f02001a;
        public static final int complanittrue = 0x7f02001b;
        public static final int cry = 0x7f02001c;
        public static final int customer_head = 0x7f02001d;
        /**
         * 2130837536 − 2130837504 = 32 = 0x20, so defaut is 0x7f020020. It is written before
         * default_k (0x7f02001e) and default_kh (0x7f02001f) although its value is the largest of
         * the three, because values follow ASCII name order and "defaul" sorts before "defaut".
         */
        public static final int defaut = 2130837536;
        /**
         * default_k takes 0x7f02001e, directly after customer_head at 0x7f02001d.
         */
        public static final int default_k = 0x7f02001e;
        /**
         * 2130837535 − 2130837504 = 31 = 0x1f, so default_kh is 0x7f02001f, one above default_k
         * and one below defaut.
         */
        public static final int default_kh = 2130837535;
        /**
         * delet resumes the hex run at 0x7f020021, right after defaut's 0x7f020020, so the three
         * decimal and hex entries before it leave no hole.
         */
        public static final int delet = 0x7f020021;
        public static final int delet_k = 0x7f020022;
        public static final int delete = 0x7f020023;
        public static final int delete_dialog = 0x7f020024;
        public static final int dialog_mask_qiang = 0x7f020025;
        public static final int dotted_line_gray = 0x7f020026;
        public static final int driver_license = 0x7f020027;
        public static final int edit_addres = 0x7f020028;
        public static final int edit_clear = 0x7f020029;
        public static final int edit_project = 0x7f02002a;
        public static final int edit_style = 0x7f02002b;
        public static final int end = 0x7f02002c;
        public static final int evaluate_false = 0x7f02002d;
        public static final int evaluate_start_select = 0x7f02002e;
        public static final int evaluate_start_unselect = 0x7f02002f;
        public static final int evaluate_true = 0x7f020030;
        public static final int exit_shape = 0x7f020031;//退出登录
        public static final int exit_shape_click_yes = 0x7f020032;
        public static final int fenxiang = 0x7f020033;
        public static final int friend_bonus_banner = 0x7f020034;
        public static final int get_off_work = 0x7f020035;
        public static final int go_to_office= 0x7f020036;
        public static final int green = 0x7f020037;
        public static final int ground = 0x7f020038;
        public static final int guide_arrows = 0x7f020039;
        public static final int guide_dot_black = 0x7f02003a;
        public static final int guide_dot_white = 0x7f02003b;
        public static final int guide_margin = 0x7f02003c;
        public static final int guide_round = 0x7f02003d;
        public static final int guide_text_back = 0x7f02003e;
        public static final int hint_popup = 0x7f02003f;
        /**
         * 2130837568 − 2130837504 = 64 = 0x40, so homepage_sousouqiangke is 0x7f020040, between
         * hint_popup at 0x7f02003f and ic_launcher at 0x7f020041.
         */
        public static final int homepage_sousouqiangke = 2130837568;
        public static final int ic_launcher = 0x7f020041;
        public static final int iconfont_duihao_3 = 0x7f020042;
        /**
         * 2130837571 − 2130837504 = 67 = 0x43, so iconfont_qian is 0x7f020043, between
         * iconfont_duihao_3 at 0x7f020042 and identity at 0x7f020044.
         */
        public static final int iconfont_qian = 2130837571;
        public static final int identity = 0x7f020044;
        public static final int img_back = 0x7f020045;
        public static final int indent_down = 0x7f020046;
        public static final int indent_up = 0x7f020047;
        public static final int inform = 0x7f020048;
        public static final int inservice_btn_arrive = 0x7f020049;
        public static final int inservice_btn_navigate = 0x7f02004a;
        public static final int invite_background = 0x7f02004b;
        public static final int invite_background_new = 0x7f02004c;
        /**
         * 2130837581 − 2130837504 = 77 = 0x4d, so invite_bg is 0x7f02004d, between
         * invite_background_new at 0x7f02004c and inviteup at 0x7f02004e.
         */
        public static final int invite_bg = 2130837581;
        public static final int inviteup = 0x7f02004e;
        public static final int layout_index_selest_text_number_back = 0x7f02004f;
        public static final int left = 0x7f020050;
        public static final int line = 0x7f020051;
        /**
         * 2130837586 − 2130837504 = 82 = 0x52, so list_divider is 0x7f020052, between line at
         * 0x7f020051 and loc at 0x7f020053.
         */
        public static final int list_divider = 2130837586;
        public static final int loc = 0x7f020053;
        public static final int login_check_selector = 0x7f020054;
        public static final int login_shape = 0x7f020055;
        public static final int logo = 0x7f020056;
        public static final int logojindu = 0x7f020057;
        /**
         * Layout also has look_friend_bonus, at 0x7f03004d; this drawable is 0x7f020058, so the
         * group prefix decides which one a caller gets.
         */
        public static final int look_friend_bonus = 0x7f020058;//邀请好友查看奖金
        public static final int man = 0x7f020059;
        public static final int megaphone = 0x7f02005a;
        public static final int menu_more = 0x7f02005b;
        public static final int message = 0x7f02005c;
        public static final int message1 = 0x7f02005d;
        public static final int modify_identity = 0x7f02005e;
        public static final int modify_the = 0x7f02005f;
        public static final int my_sign_style = 0x7f020060;
        public static final int mywallet_false = 0x7f020061;
        public static final int mywallet_true = 0x7f020062;
        public static final int nav_order_selecet = 0x7f020063;
        public static final int nav_order_unselecet = 0x7f020064;
        public static final int nav_scare_select = 0x7f020065;
        public static final int nav_scare_unselect = 0x7f020066;
        public static final int news = 0x7f020067;
        public static final int no_head_pic = 0x7f020068;
        public static final int no_recharge_btn = 0x7f020069;
        public static final int open_member_win = 0x7f02006a;
        public static final int option = 0x7f02006b;
        public static final int order = 0x7f02006c;
        public static final int order_appointment_null = 0x7f02006d;
        public static final int order_details_tag = 0x7f02006e;
        public static final int order_show_fragment_up = 0x7f02006f;
        public static final int origin = 0x7f020070;
        public static final int pdialog = 0x7f020071;
        public static final int phone = 0x7f020072;
        public static final int phone_man = 0x7f020073;
        public static final int phone_woman = 0x7f020074;
        public static final int phonenum_selected = 0x7f020075;
        public static final int phonenum_unselect = 0x7f020076;
        public static final int pink = 0x7f020077;
        public static final int popu_stroke = 0x7f020078;
        public static final int popup_invite_share_center_friend = 0x7f020079;
        public static final int popup_invite_share_center_weixin = 0x7f02007a;
        public static final int popup_solid = 0x7f02007b;
        public static final int popupwind_wallet = 0x7f02007c;
        public static final int popupwind_wallet1 = 0x7f02007d;
        public static final int push = 0x7f02007e;
        public static final int qianbao = 0x7f02007f;
        public static final int recharge_btn = 0x7f020080;
        public static final int record_back_false = 0x7f020081;
        public static final int record_back_true = 0x7f020082;
        public static final int red_bag = 0x7f020083;//红包
        /**
         * 2130837636 − 2130837504 = 132 = 0x84, so reg_edit is 0x7f020084, between red_bag at
         * 0x7f020083 and register_item_back at 0x7f020085.
         */
        public static final int reg_edit = 2130837636;
        public static final int register_item_back = 0x7f020085;
        public static final int register_succ_orange = 0x7f020086;
        public static final int renzheng = 0x7f020087;
        public static final int right = 0x7f020088;
        public static final int right_d = 0x7f020089;
        public static final int right_orange = 0x7f02008a;
        public static final int right_order = 0x7f02008b;
        public static final int right_white = 0x7f02008c;
        public static final int room_rating_bar = 0x7f02008d;
        /**
         * 2130837646 − 2130837504 = 142 = 0x8e, so round is 0x7f02008e, between room_rating_bar at
         * 0x7f02008d and round1 at 0x7f02008f.
         */
        public static final int round = 2130837646;
        public static final int round1 = 0x7f02008f;
        public static final int scare_next_style = 0x7f020090;
        public static final int scare_order_bottom_style = 0x7f020091;
        public static final int scare_order_style = 0x7f020092;
        public static final int scare_order_top_style = 0x7f020093;
        public static final int search = 0x7f020094;//搜索按钮
        public static final int search_selector = 0x7f020095;//搜索
        public static final int search_style = 0x7f020096;//搜索底图
        public static final int search_unstyle = 0x7f020097;//未搜索
        public static final int sendgoods_text = 0x7f020098;
        public static final int service = 0x7f020099;
        public static final int setbar_bg = 0x7f02009a;
        public static final int share = 0x7f02009b;
        public static final int share_ic_launcher_weixin = 0x7f02009c;
        public static final int share_ic_launcherweixin = 0x7f02009d;
        /**
         * 2130837662 − 2130837504 = 158 = 0x9e, so single_select_chk_bg is 0x7f02009e, between
         * share_ic_launcherweixin at 0x7f02009d and sousou_icon at 0x7f02009f.
         */
        public static final int single_select_chk_bg = 2130837662;
        public static final int sousou_icon = 0x7f02009f;
        public static final int story_member_center_bg = 0x7f0200a0;
        public static final int succeed = 0x7f0200a1;
        public static final int system = 0x7f0200a2;
        public static final int text_view_border = 0x7f0200a3;
        public static final int top = 0x7f0200a4;
        /**
         * The 78 umeng_socialize_ drawables form one block from 0x7f0200a5 to 0x7f0200f2 (0xf2 −
         * 0xa5 + 1 = 78), with no other name inside it.
         */
        public static final int umeng_socialize_action_back = 0x7f0200a5;
        public static final int umeng_socialize_action_back_normal = 0x7f0200a6;
        public static final int umeng_socialize_action_back_selected = 0x7f0200a7;
        public static final int umeng_socialize_at_button = 0x7f0200a8;
        public static final int umeng_socialize_at_normal = 0x7f0200a9;
        public static final int umeng_socialize_at_selected = 0x7f0200aa;
        public static final int umeng_socialize_bind_bg = 0x7f0200ab;
        public static final int umeng_socialize_button_blue = 0x7f0200ac;
        public static final int umeng_socialize_button_grey = 0x7f0200ad;
        public static final int umeng_socialize_button_grey_blue = 0x7f0200ae;
        public static final int umeng_socialize_button_login = 0x7f0200af;
        public static final int umeng_socialize_button_login_normal = 0x7f0200b0;
        public static final int umeng_socialize_button_login_pressed = 0x7f0200b1;
        public static final int umeng_socialize_button_red = 0x7f0200b2;
        public static final int umeng_socialize_button_red_blue = 0x7f0200b3;
        public static final int umeng_socialize_button_white = 0x7f0200b4;
        public static final int umeng_socialize_button_white_blue = 0x7f0200b5;
        public static final int umeng_socialize_default_avatar = 0x7f0200b6;
        public static final int umeng_socialize_douban_off = 0x7f0200b7;
        public static final int umeng_socialize_douban_on = 0x7f0200b8;
        public static final int umeng_socialize_facebook = 0x7f0200b9;
        public static final int umeng_socialize_fetch_image = 0x7f0200ba;
        /**
         * Id has a field with the same name, umeng_socialize_follow_check, at 0x7f0b02fa; this one
         * is 0x7f0200bb.
         */
        public static final int umeng_socialize_follow_check = 0x7f0200bb;
        public static final int umeng_socialize_follow_off = 0x7f0200bc;
        public static final int umeng_socialize_follow_on = 0x7f0200bd;
        public static final int umeng_socialize_google = 0x7f0200be;
        public static final int umeng_socialize_light_bar_bg = 0x7f0200bf;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200c0;
        /**
         * Id also has umeng_socialize_location_ic, at 0x7f0b0302; this drawable is 0x7f0200c1.
         */
        public static final int umeng_socialize_location_ic = 0x7f0200c1;
        public static final int umeng_socialize_location_off = 0x7f0200c2;
        public static final int umeng_socialize_location_on = 0x7f0200c3;
        public static final int umeng_socialize_nav_bar_bg = 0x7f0200c4;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200c5;
        public static final int umeng_socialize_oauth_check = 0x7f0200c6;
        public static final int umeng_socialize_oauth_check_off = 0x7f0200c7;
        public static final int umeng_socialize_oauth_check_on = 0x7f0200c8;
        public static final int umeng_socialize_qq_off = 0x7f0200c9;
        public static final int umeng_socialize_qq_on = 0x7f0200ca;
        public static final int umeng_socialize_qzone_off = 0x7f0200cb;
        public static final int umeng_socialize_qzone_on = 0x7f0200cc;
        public static final int umeng_socialize_refersh = 0x7f0200cd;
        public static final int umeng_socialize_renren_off = 0x7f0200ce;
        public static final int umeng_socialize_renren_on = 0x7f0200cf;
        public static final int umeng_socialize_search_icon = 0x7f0200d0;
        public static final int umeng_socialize_shape_solid_black = 0x7f0200d1;
        public static final int umeng_socialize_shape_solid_grey = 0x7f0200d2;
        public static final int umeng_socialize_share_music = 0x7f0200d3;
        public static final int umeng_socialize_share_pic = 0x7f0200d4;
        public static final int umeng_socialize_share_to_button = 0x7f0200d5;
        public static final int umeng_socialize_share_transparent_corner = 0x7f0200d6;
        public static final int umeng_socialize_share_video = 0x7f0200d7;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0200d8;
        public static final int umeng_socialize_sidebar_normal = 0x7f0200d9;
        public static final int umeng_socialize_sidebar_selected = 0x7f0200da;
        public static final int umeng_socialize_sidebar_selector = 0x7f0200db;
        public static final int umeng_socialize_sina_off = 0x7f0200dc;
        public static final int umeng_socialize_sina_on = 0x7f0200dd;
        public static final int umeng_socialize_title_back_bt = 0x7f0200de;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0200df;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0200e0;
        public static final int umeng_socialize_title_right_bt = 0x7f0200e1;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0200e2;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f0200e3;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0200e4;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0200e5;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0200e6;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200e7;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0200e8;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200e9;
        public static final int umeng_socialize_twitter = 0x7f0200ea;
        public static final int umeng_socialize_tx_off = 0x7f0200eb;
        public static final int umeng_socialize_tx_on = 0x7f0200ec;
        public static final int umeng_socialize_wechat = 0x7f0200ed;
        public static final int umeng_socialize_wechat_gray = 0x7f0200ee;
        public static final int umeng_socialize_window_shadow_pad = 0x7f0200ef;
        public static final int umeng_socialize_wxcircle = 0x7f0200f0;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0200f1;
        public static final int umeng_socialize_x_button = 0x7f0200f2;
        /**
         * v1 picks up at 0x7f0200f3, one past umeng_socialize_x_button at 0x7f0200f2, with v2 at
         * 0x7f0200f4.
         */
        public static final int v1 = 0x7f0200f3;
        public static final int v2 = 0x7f0200f4;
        public static final int verifycode_selected = 0x7f0200f5;//验证码已点击
        public static final int verifycode_unselect = 0x7f0200f6;//短信未点击
        /**
         * viewpager1 to viewpager3 are consecutive, 0x7f0200f7 to 0x7f0200f9, in the same order as
         * their digit suffixes.
         */
        public static final int viewpager1 = 0x7f0200f7;
        public static final int viewpager2 = 0x7f0200f8;
        public static final int viewpager3 = 0x7f0200f9;
        public static final int voice = 0x7f0200fa;
        public static final int voice1 = 0x7f0200fb;
        public static final int voice2 = 0x7f0200fc;
        public static final int voice_bg = 0x7f0200fd;
        public static final int wenhao = 0x7f0200fe;
        public static final int wheel_bg = 0x7f0200ff;
        public static final int wheel_val = 0x7f020100;
        public static final int woman = 0x7f020101;
        public static final int work_license = 0x7f020102;
        public static final int xlistview_arrow = 0x7f020103;
        public static final int y = 0x7f020104;
        public static final int yeller_yun = 0x7f020105;
        /**
         * 2130837766 − 2130837504 = 262 = 0x106, so yeller_yun_no_weight is 0x7f020106, one above
         * yeller_yun at 0x7f020105 and the last value in Drawable2; the first value above the run
         * is 0x7f020107.
         */
        public static final int yeller_yun_no_weight = 2130837766;
    }

    /**
     * Values start at 0x7f0b0000 but are not in name order: ImageView1, listed first, holds
     * 0x7f0b0054, while about_wallet_expandablelistview_q further down holds 0x7f0b0000. Runs of
     * adjacent values tend to share a name prefix, such as business_merchant_ at 0x7f0b0030 to
     * 0x7f0b003f. So checking whether a value is already taken means searching the whole list, not
     * looking at the last line; action_settings sits at 0x7f0b034d, just above the
     * xlistview_header_ entries.
     */
    public static final class Id {
        /**
         * Names that start with a capital letter sort first in ASCII, which puts ImageView1,
         * LinearLayout1, OrdersTotal_num_tv and RelativeLayout1 at the head of the list.
         * ImageView1 to ImageView3 take 0x7f0b0054 to 0x7f0b0056, right after RelativeLayout1
         * (0x7f0b0051), switchLayoutID (0x7f0b0052) and linerLayoutID (0x7f0b0053).
         */
        public static final int ImageView1 = 0x7f0b0054;
        public static final int ImageView2 = 0x7f0b0055;
        public static final int ImageView3 = 0x7f0b0056;
        /**
         * LinearLayout1 (0x7f0b0028) and linearLayout1 (0x7f0b0174) differ only in the case of
         * their first letter. Java names are case-sensitive, so these are two separate fields with
         * unrelated values, and a typo in case silently picks the other one.
         */
        public static final int LinearLayout1 = 0x7f0b0028;
        public static final int OrdersTotal_num_tv = 0x7f0b002c;
        public static final int RelativeLayout1 = 0x7f0b0051;
        /**
         * about_wallet_expandable_listview holds 0x7f0b001b, well above the
         * about_wallet_expandablelistview_ entries at 0x7f0b0000 to 0x7f0b0004, although the names
         * differ only by an underscore.
         */
        public static final int about_wallet_expandable_listview = 0x7f0b001b;
        public static final int about_wallet_expandablelistview_item2_a = 0x7f0b0003;
        public static final int about_wallet_expandablelistview_item2_content = 0x7f0b0004;
        /**
         * about_wallet_expandablelistview_q holds 0x7f0b0000, the bottom of the Id range. title,
         * right, item2_a and item2_content follow at 0x7f0b0001 to 0x7f0b0004 in that order, which
         * is not the order they appear in here.
         */
        public static final int about_wallet_expandablelistview_q = 0x7f0b0000;
        public static final int about_wallet_expandablelistview_right = 0x7f0b0002;
        public static final int about_wallet_expandablelistview_title = 0x7f0b0001;
        public static final int accieve_money = 0x7f0b000a;
        /**
         * accieve_time (0x7f0b0009), accieve_money (0x7f0b000a) and accieve_true_time (0x7f0b000b)
         * are consecutive, but in a different order from their names, where money sorts first.
         */
        public static final int accieve_time = 0x7f0b0009;
        public static final int accieve_true_time = 0x7f0b000b;
        public static final int accountDetailHead = 0x7f0b008a;
        public static final int account_changepassword_tv = 0x7f0b0090;
        public static final int account_img = 0x7f0b00a0;
        public static final int account_linear_nav = 0x7f0b009f;
        public static final int account_member_tv = 0x7f0b008f;
        public static final int account_my_linear = 0x7f0b0089;
        public static final int account_nick_tv = 0x7f0b008c;
        /**
         * account_phone_tv is 0x7f0b0204, between business_img at 0x7f0b0203 and
         * daily_mywallet_linear at 0x7f0b0205. Neighbours by value need not share a name prefix,
         * so a name alone does not say where its value lies.
         */
        public static final int account_phone_tv = 0x7f0b0204;//当前登录的账号
        public static final int account_tv = 0x7f0b00a1;
        public static final int achieve_list = 0x7f0b0008;
        public static final int achieve_time_tv = 0x7f0b0005;//选择时间
        public static final int achieves_tv = 0x7f0b017d;
        /**
         * action_settings is 0x7f0b034d here and 0x7f090006 in String. Both fields have the same
         * simple name, so each use has to name its group.
         */
        public static final int action_settings = 0x7f0b034d;
        /**
         * The active_item_ entries run from active_item_time_ll at 0x7f0b0010 through
         * active_item_content_details_image at 0x7f0b001a: time_ll, time_tv, content_ll,
         * content_title_ll, content_title, content_iamge, content_tv, content_view,
         * content_details, content_details_tv, content_details_image, one value each.
         */
        public static final int active_item_content_details = 0x7f0b0018;
        public static final int active_item_content_details_image = 0x7f0b001a;
        public static final int active_item_content_details_tv = 0x7f0b0019;
        public static final int active_item_content_iamge = 0x7f0b0015;
        public static final int active_item_content_ll = 0x7f0b0012;
        public static final int active_item_content_title = 0x7f0b0014;
        public static final int active_item_content_title_ll = 0x7f0b0013;
        public static final int active_item_content_tv = 0x7f0b0016;
        public static final int active_item_content_view = 0x7f0b0017;
        public static final int active_item_time_ll = 0x7f0b0010;
        public static final int active_item_time_tv = 0x7f0b0011;
        public static final int active_title = 0x7f0b000c;
        /**
         * Layout also has activity_balance_recharge, at 0x7f030007; this view id is 0x7f0b001c.
         * The two are distinct values, so passing one where the other is meant gives a value from
         * the wrong group.
         */
        public static final int activity_balance_recharge = 0x7f0b001c;
        public static final int activity_customization_image = 0x7f0b0274;
        public static final int activity_customization_tv = 0x7f0b0275;
        public static final int activity_customization_tv_hint = 0x7f0b0276;
        public static final int autoCompleteTvAddress = 0x7f0b0171;
        public static final int back_img = 0x7f0b02c7;
        public static final int back_imgs = 0x7f0b02c8;
        /**
         * balance_texta to balance_textf are consecutive, 0x7f0b001f to 0x7f0b0024, so the letter
         * suffix tracks the value: texta + 5 = 0x7f0b0024 = textf.
         */
        public static final int balance_texta = 0x7f0b001f;
        public static final int balance_textb = 0x7f0b0020;
        public static final int balance_textc = 0x7f0b0021;
        public static final int balance_textd = 0x7f0b0022;
        public static final int balance_texte = 0x7f0b0023;
        public static final int balance_textf = 0x7f0b0024;
        public static final int bt_cancel = 0x7f0b01cf;
        public static final int bt_sure = 0x7f0b01d0;
        public static final int btnDialogCancel = 0x7f0b01cc;
        public static final int btnDialogOk = 0x7f0b01cd;
        public static final int bus_input_title = 0x7f0b002f;
        /**
         * business_etEndTime_tv is 0x7f0b002a, one above business_etStartTime_tv at 0x7f0b0029,
         * although End sorts before Start.
         */
        public static final int business_etEndTime_tv = 0x7f0b002a;
        public static final int business_etStartTime_tv = 0x7f0b0029;
        public static final int business_img = 0x7f0b0203;
        public static final int business_linear = 0x7f0b0206;
        public static final int business_list = 0x7f0b002e;
        /**
         * The business_merchant_ fields come in groups of four consecutive values ordered ll, rl,
         * tv, et: name at 0x7f0b0030 to 0x7f0b0033, phone at 0x7f0b0034 to 0x7f0b0037, address at
         * 0x7f0b0038 to 0x7f0b003b and service_area at 0x7f0b003c to 0x7f0b003f.
         * business_submit_tv follows at 0x7f0b0040.
         */
        public static final int business_merchant_address_et = 0x7f0b003b;
        public static final int business_merchant_address_ll = 0x7f0b0038;
        public static final int business_merchant_address_rl = 0x7f0b0039;
        public static final int business_merchant_address_tv = 0x7f0b003a;
        public static final int business_merchant_name_et = 0x7f0b0033;
        public static final int business_merchant_name_ll = 0x7f0b0030;
        public static final int business_merchant_name_rl = 0x7f0b0031;
        public static final int business_merchant_name_tv = 0x7f0b0032;
        public static final int business_merchant_phone_et = 0x7f0b0037;
        public static final int business_merchant_phone_ll = 0x7f0b0034;
        public static final int business_merchant_phone_rl = 0x7f0b0035;
        public static final int business_merchant_phone_tv = 0x7f0b0036;
        public static final int business_service_area_et = 0x7f0b003f;
        public static final int business_service_area_ll = 0x7f0b003c;
        public static final int business_service_area_rl = 0x7f0b003d;
        public static final int business_service_area_tv = 0x7f0b003e;
        public static final int business_submit_tv = 0x7f0b0040;
        public static final int business_tv = 0x7f0b008d;
        public static final int buying_index_image_show_up = 0x7f0b021c;
        public static final int buying_index_text_order_strategy = 0x7f0b021e;
        public static final int buying_index_text_show_big_hint = 0x7f0b021d;
        public static final int buying_item_view_bottm = 0x7f0b022f;
        public static final int buying_linear = 0x7f0b021f;
        public static final int buying_view = 0x7f0b022b;
        /**
         * The call_center_ entries fill 0x7f0b0041 to 0x7f0b0048: title, company_name, email,
         * email_number, url, url_number, address, address_number, so each _number entry is one
         * above its partner; call_center_linear stands apart at 0x7f0b0209.
         */
        public static final int call_center_address = 0x7f0b0047;
        public static final int call_center_address_number = 0x7f0b0048;
        public static final int call_center_company_name = 0x7f0b0042;
        public static final int call_center_email = 0x7f0b0043;
        public static final int call_center_email_number = 0x7f0b0044;
        public static final int call_center_linear = 0x7f0b0209;
        public static final int call_center_title = 0x7f0b0041;
        public static final int call_center_url = 0x7f0b0045;
        public static final int call_center_url_number = 0x7f0b0046;
        /**
         * The call_phone_ entries run from 0x7f0b0049 to 0x7f0b004d in the order img, tv,
         * freefone, wiat, textview, which does not follow name order.
         */
        public static final int call_phone_freefone = 0x7f0b004b;
        public static final int call_phone_img = 0x7f0b0049;
        public static final int call_phone_textview = 0x7f0b004d;
        public static final int call_phone_tv = 0x7f0b004a;
        public static final int call_phone_wiat = 0x7f0b004c;
        public static final int castdeat_view = 0x7f0b00dc;
        public static final int civ_head_image = 0x7f0b0111;
        public static final int coming_soon_image = 0x7f0b0278;
        public static final int coming_soon_tv = 0x7f0b0279;
        public static final int coming_soon_tv_hint = 0x7f0b027a;
        /**
         * The complaint_ and complanit_item_ ids interleave between 0x7f0b01bb and 0x7f0b01c9. For
         * example, complaint_yonhghu_ll is 0x7f0b01bd, complanit_item_textviewa 0x7f0b01be and
         * complanit_item_imageviewa 0x7f0b01bf; the b and c sets repeat that layout after
         * complaint_guyi_ll (0x7f0b01c0) and complaint_self_ll (0x7f0b01c3).
         */
        public static final int complaint_button = 0x7f0b01c9;
        public static final int complaint_editext = 0x7f0b01c6;
        public static final int complaint_guyi_ll = 0x7f0b01c0;
        public static final int complaint_linear_shownumber = 0x7f0b01c7;
        public static final int complaint_list = 0x7f0b01bc;
        public static final int complaint_numbertext = 0x7f0b01c8;
        public static final int complaint_self_ll = 0x7f0b01c3;
        public static final int complaint_text_show = 0x7f0b01bb;
        public static final int complaint_yonhghu_ll = 0x7f0b01bd;
        /**
         * complanit_item_imageview with no suffix is 0x7f0b004f, next to complanit_item_textview
         * at 0x7f0b004e and far from the a, b and c variants near 0x7f0b01be.
         */
        public static final int complanit_item_imageview = 0x7f0b004f;
        public static final int complanit_item_imageviewa = 0x7f0b01bf;
        public static final int complanit_item_imageviewb = 0x7f0b01c2;
        public static final int complanit_item_imageviewc = 0x7f0b01c5;
        public static final int complanit_item_textview = 0x7f0b004e;
        public static final int complanit_item_textviewa = 0x7f0b01be;
        public static final int complanit_item_textviewb = 0x7f0b01c1;
        public static final int complanit_item_textviewc = 0x7f0b01c4;
        public static final int consume_money_unit_tv = 0x7f0b01ba;
        /**
         * costdeta_popup_ fills 0x7f0b00fb to 0x7f0b00fe (image, text, text_no, text_yes). The
         * inservice_costdeta_popup_ set uses 0x7f0b00da, 0x7f0b00db and 0x7f0b00dd, with
         * castdeat_view taking 0x7f0b00dc between them.
         */
        public static final int costdeta_popup_image = 0x7f0b00fb;
        public static final int costdeta_popup_text = 0x7f0b00fc;
        public static final int costdeta_popup_text_no = 0x7f0b00fd;
        public static final int costdeta_popup_text_yes = 0x7f0b00fe;
        public static final int daily_mywallet_linear = 0x7f0b0205;
        public static final int daily_settlement_linear = 0x7f0b0207;
        public static final int date_picker = 0x7f0b01ca;
        public static final int dialog_mask_img = 0x7f0b01d4;
        /**
         * Layout also has dialog_mask_layer, at 0x7f030039; this view id is 0x7f0b01d3, in the run
         * dialog_mask_ll_home (0x7f0b01d1), dialog_mask_text_view (0x7f0b01d2), dialog_mask_layer,
         * dialog_mask_img (0x7f0b01d4).
         */
        public static final int dialog_mask_layer = 0x7f0b01d3;
        public static final int dialog_mask_ll_home = 0x7f0b01d1;
        public static final int dialog_mask_text_view = 0x7f0b01d2;
        public static final int dialog_view = 0x7f0b023f;
        /**
         * etSearchShops (0x7f0b01db), etGoodsDetails (0x7f0b01dc) and etBalanceDue (0x7f0b01dd)
         * take consecutive values in the reverse of their name order.
         */
        public static final int etBalanceDue = 0x7f0b01dd;
        /**
         * Each llDetail entry is exactly one below its etDetail partner: Advance 0x7f0b00ea and
         * 0x7f0b00eb, BalanceDue 0x7f0b00ee and 0x7f0b00ef, RuningFee 0x7f0b00f0 and 0x7f0b00f1.
         */
        public static final int etDetailAdvance = 0x7f0b00eb;
        public static final int etDetailBalanceDue = 0x7f0b00ef;
        public static final int etDetailRuningFee = 0x7f0b00f1;
        public static final int etGoodsDetails = 0x7f0b01dc;
        public static final int etSearchShops = 0x7f0b01db;
        /**
         * The sign-in ids come in two sets: the plain ones around 0x7f0b0181 to 0x7f0b0188 and the
         * _verify ones around 0x7f0b0166 to 0x7f0b016f. For example, etSignUserPhone is 0x7f0b0181
         * while etSignUserPhone_verify is 0x7f0b0166, so the suffix alone separates the two sets.
         */
        public static final int etSignUserPhone = 0x7f0b0181;
        public static final int etSignUserPhone_verify = 0x7f0b0166;
        public static final int etSignUserPwd = 0x7f0b0183;
        public static final int etSignUserPwd_verify = 0x7f0b016a;
        public static final int et_category_input = 0x7f0b01ce;
        public static final int et_content = 0x7f0b01e6;
        public static final int et_info = 0x7f0b01e3;
        public static final int et_linkman_name = 0x7f0b0128;
        public static final int et_merchant_name = 0x7f0b0120;
        public static final int et_merchant_name_short = 0x7f0b0124;
        public static final int et_name_card = 0x7f0b0320;
        public static final int et_name_renzheng = 0x7f0b031e;
        public static final int et_num = 0x7f0b01e9;
        public static final int et_phonenum = 0x7f0b012b;
        public static final int et_price = 0x7f0b01ef;
        public static final int et_single_price = 0x7f0b01ec;
        public static final int et_text = 0x7f0b0050;
        public static final int exit_login_person_ll = 0x7f0b0088;
        public static final int feedback_boottomtext = 0x7f0b01ad;
        public static final int feedback_button_submit = 0x7f0b01af;
        public static final int feedback_editext = 0x7f0b01aa;
        public static final int feedback_relativel = 0x7f0b01a9;
        public static final int feedback_text = 0x7f0b01ae;
        public static final int feedback_view = 0x7f0b01ab;
        public static final int flContent = 0x7f0b0098;
        public static final int fragment_userlock_popup_text = 0x7f0b01d7;
        public static final int frrdback_linear_shownumber = 0x7f0b01ac;
        public static final int give_priority_to_rob_the_single_image = 0x7f0b026c;
        public static final int give_priority_to_rob_the_single_tv = 0x7f0b026d;
        public static final int give_priority_to_rob_the_single_tv_hint = 0x7f0b026e;
        public static final int group_contacts_view = 0x7f0b017f;
        /**
         * The head_ entries fill 0x7f0b01f0 to 0x7f0b01f4 in the order contentLayout,
         * arrowImageView, progressBar, tipsTextView, lastUpdatedTextView; image, loading and pager
         * continue at 0x7f0b01f5 to 0x7f0b01f7.
         */
        public static final int head_arrowImageView = 0x7f0b01f1;
        public static final int head_contentLayout = 0x7f0b01f0;
        public static final int head_lastUpdatedTextView = 0x7f0b01f4;
        public static final int head_progressBar = 0x7f0b01f2;
        public static final int head_tipsTextView = 0x7f0b01f3;
        public static final int header = 0x7f0b02f1;
        public static final int im_phone_record = 0x7f0b028b;
        public static final int image = 0x7f0b01f5;
        public static final int img = 0x7f0b0240;
        public static final int img_active = 0x7f0b000d;
        public static final int img_return = 0x7f0b0170;
        public static final int img_sendgoods_title = 0x7f0b01e1;
        public static final int img_v = 0x7f0b008b;
        public static final int in_submit_succ = 0x7f0b0162;
        public static final int indentTitle = 0x7f0b02c5;
        /**
         * The indent_ entries come in indent/image pairs from 0x7f0b01f8 to 0x7f0b0201: all, true,
         * way, wait_over and over, with each indent id even and its image one above, so
         * indent_allindent 0x7f0b01f8 pairs with indent_allimage 0x7f0b01f9.
         */
        public static final int indent_allimage = 0x7f0b01f9;
        public static final int indent_allindent = 0x7f0b01f8;
        public static final int indent_details = 0x7f0b0058;
        public static final int indent_overimage = 0x7f0b0201;
        public static final int indent_overindent = 0x7f0b0200;
        public static final int indent_trueimage = 0x7f0b01fb;
        public static final int indent_trueindent = 0x7f0b01fa;
        public static final int indent_wait_overimage = 0x7f0b01ff;
        public static final int indent_wait_overindent = 0x7f0b01fe;
        public static final int indent_wayimage = 0x7f0b01fd;
        public static final int indent_wayindent = 0x7f0b01fc;
        /**
         * The indentdetails_text_ entries run from 0x7f0b0059 to 0x7f0b0068 as label and _show
         * pairs, each _show one above its label: state at 0x7f0b0059 and 0x7f0b005a, content,
         * time, phone, address, paymoney, paytype, and paytime at 0x7f0b0067 and 0x7f0b0068.
         */
        public static final int indentdetails_text_address = 0x7f0b0061;
        public static final int indentdetails_text_address_show = 0x7f0b0062;
        public static final int indentdetails_text_content = 0x7f0b005b;
        public static final int indentdetails_text_content_show = 0x7f0b005c;
        public static final int indentdetails_text_paymoney = 0x7f0b0063;
        public static final int indentdetails_text_paymoney_show = 0x7f0b0064;
        public static final int indentdetails_text_paytime = 0x7f0b0067;
        public static final int indentdetails_text_paytime_show = 0x7f0b0068;
        public static final int indentdetails_text_paytype = 0x7f0b0065;
        public static final int indentdetails_text_paytype_show = 0x7f0b0066;
        public static final int indentdetails_text_phone = 0x7f0b005f;
        public static final int indentdetails_text_phone_show = 0x7f0b0060;
        public static final int indentdetails_text_state = 0x7f0b0059;
        public static final int indentdetails_text_state_show = 0x7f0b005a;
        public static final int indentdetails_text_time = 0x7f0b005d;
        public static final int indentdetails_text_time_show = 0x7f0b005e;
        public static final int index_header_view = 0x7f0b0211;
        public static final int index_scare = 0x7f0b0210;
        public static final int infinite_rob_single_image = 0x7f0b0270;
        public static final int infinite_rob_single_tv = 0x7f0b0271;
        public static final int infinite_rob_single_tv_hint = 0x7f0b0272;
        public static final int inservice_costdeta_popup_image = 0x7f0b00da;
        public static final int inservice_costdeta_popup_text = 0x7f0b00db;
        public static final int inservice_costdeta_popup_text_yes = 0x7f0b00dd;
        /**
         * The invite_ ids, from 0x7f0b0076 to 0x7f0b0086, are mixed with other names in the same
         * range: ll_rules at 0x7f0b0079, tv_invite_share at 0x7f0b007a, ivnite_text at 0x7f0b007e,
         * tv_look_bonus at 0x7f0b0081 and ll_center at 0x7f0b0084.
         */
        public static final int invite_chakan_frends_jiangli = 0x7f0b007c;
        public static final int invite_image_pengyouquan = 0x7f0b0078;
        public static final int invite_image_upbelow = 0x7f0b0083;
        public static final int invite_image_weixin = 0x7f0b0077;
        public static final int invite_linear_text = 0x7f0b007d;
        public static final int invite_linear_upbelow = 0x7f0b0082;
        public static final int invite_list = 0x7f0b0086;
        public static final int invite_relative_back = 0x7f0b0076;
        public static final int invite_relative_wh = 0x7f0b0080;
        public static final int invite_relative_wh_no_jiangli = 0x7f0b007b;
        /**
         * ivOrderCallPhone (0x7f0b0238) and ivOrderDetailCallPhone (0x7f0b00e1) are separate ids
         * despite the similar names.
         */
        public static final int ivOrderCallPhone = 0x7f0b0238;
        public static final int ivOrderDetailCallPhone = 0x7f0b00e1;
        public static final int ivOrderDetailHead = 0x7f0b00df;
        public static final int ivOrderPlayRecord = 0x7f0b0236;
        public static final int ivOrderRight = 0x7f0b0237;
        public static final int ivTitleMore_image = 0x7f0b02c3;
        public static final int iv_ability_pic = 0x7f0b015c;
        public static final int iv_ability_show = 0x7f0b015e;
        public static final int iv_add_pic5 = 0x7f0b0138;
        public static final int iv_check = 0x7f0b0186;
        public static final int iv_check_verify = 0x7f0b016d;
        public static final int iv_del = 0x7f0b0244;
        public static final int iv_identity_pic = 0x7f0b0154;
        public static final int iv_identity_show = 0x7f0b0156;
        public static final int iv_invite = 0x7f0b023d;
        public static final int iv_linkman_right = 0x7f0b0129;
        public static final int iv_loc = 0x7f0b006d;
        /**
         * iv_user_head through tv_service_content take 0x7f0b0069 to 0x7f0b006f: user_head,
         * user_name, megaphone, tel, loc, user_address, service content. The ordermoneysend_
         * versions repeat that order at 0x7f0b00ff to 0x7f0b0105, 0x96 higher each.
         */
        public static final int iv_megaphone = 0x7f0b006b;
        public static final int iv_member = 0x7f0b0112;
        public static final int iv_merchant_right = 0x7f0b0121;
        public static final int iv_merchant_right_short = 0x7f0b0125;
        public static final int iv_order_nav_image = 0x7f0b009a;
        public static final int iv_phone = 0x7f0b0165;
        public static final int iv_phonenum_right = 0x7f0b012c;
        public static final int iv_right = 0x7f0b0118;
        public static final int iv_right1 = 0x7f0b013d;
        public static final int iv_right2 = 0x7f0b013f;
        public static final int iv_scare_buying_nav_image = 0x7f0b009d;
        public static final int iv_tel = 0x7f0b006c;
        public static final int iv_user_head = 0x7f0b0069;
        public static final int iv_verifycode = 0x7f0b0169;
        public static final int ivnite_text = 0x7f0b007e;
        public static final int ivnite_texta = 0x7f0b007f;
        public static final int join_image_linear = 0x7f0b0137;
        /**
         * layout_index_selest is 0x7f0b0213. Its realorder set follows at 0x7f0b0214 to 0x7f0b0217
         * and its appointmentorder set at 0x7f0b0218 to 0x7f0b021b, each in the order linear,
         * view, text, text_number.
         */
        public static final int layout_index_selest = 0x7f0b0213;
        public static final int layout_index_selest_appointmentorder_linear = 0x7f0b0218;
        public static final int layout_index_selest_appointmentorder_text = 0x7f0b021a;
        public static final int layout_index_selest_appointmentorder_text_number = 0x7f0b021b;
        public static final int layout_index_selest_appointmentorder_view = 0x7f0b0219;
        public static final int layout_index_selest_realorder_linear = 0x7f0b0214;
        public static final int layout_index_selest_realorder_text = 0x7f0b0216;
        public static final int layout_index_selest_realorder_text_number = 0x7f0b0217;
        public static final int layout_index_selest_realorder_view = 0x7f0b0215;
        /**
         * linearLayout1 holds 0x7f0b0174, between search_list at 0x7f0b0173 and tv_sellter_linear
         * at 0x7f0b0175, and has no link to LinearLayout1 at 0x7f0b0028.
         */
        public static final int linearLayout1 = 0x7f0b0174;
        public static final int linearfoot = 0x7f0b0343;
        public static final int linearheader = 0x7f0b0347;
        public static final int linerLayoutID = 0x7f0b0053;
        public static final int listView = 0x7f0b02e3;
        public static final int list_active = 0x7f0b000f;
        public static final int list_item_textview = 0x7f0b0230;
        public static final int llBackView = 0x7f0b02be;
        public static final int llCustomerVoice = 0x7f0b0228;
        public static final int llDetailAdvance = 0x7f0b00ea;
        public static final int llDetailBalanceDue = 0x7f0b00ee;
        public static final int llDetailRuningFee = 0x7f0b00f0;
        public static final int llDetailTime = 0x7f0b00ec;
        public static final int llOrderAddress = 0x7f0b0233;
        public static final int llOrderChiropractorDetails = 0x7f0b00de;
        public static final int llOrderDetails = 0x7f0b00e4;
        public static final int llOrderVoice = 0x7f0b0239;
        public static final int llParentView = 0x7f0b017a;
        public static final int ll_ability_pic = 0x7f0b015b;
        public static final int ll_area = 0x7f0b012f;
        public static final int ll_category = 0x7f0b0144;
        public static final int ll_center = 0x7f0b0084;
        public static final int ll_content = 0x7f0b01e4;
        public static final int ll_identity_pic = 0x7f0b0153;
        public static final int ll_info = 0x7f0b01e2;
        public static final int ll_invite_bonus = 0x7f0b0208;
        public static final int ll_login_now = 0x7f0b02b1;
        public static final int ll_none_my_category = 0x7f0b0148;
        public static final int ll_num = 0x7f0b01e7;
        public static final int ll_openingactivity = 0x7f0b0258;
        public static final int ll_order_nav = 0x7f0b0099;
        public static final int ll_phone_record = 0x7f0b028a;
        public static final int ll_price = 0x7f0b01ed;
        public static final int ll_rules = 0x7f0b0079;
        public static final int ll_scare_buying_nav = 0x7f0b009c;
        public static final int ll_service_major = 0x7f0b011c;
        /**
         * ll_singinactivity is 0x7f0b0184, while ll_singinactivity_verify is 0x7f0b016b; the
         * pattern of a plain and a _verify id holds for the sign-in fields.
         */
        public static final int ll_singinactivity = 0x7f0b0184;
        public static final int ll_singinactivity_verify = 0x7f0b016b;
        public static final int ll_single_price = 0x7f0b01ea;
        public static final int ll_target_address = 0x7f0b0072;
        public static final int ll_title = 0x7f0b01de;
        public static final int ll_upload_text = 0x7f0b0134;
        public static final int loading = 0x7f0b01f6;
        public static final int lvBuyingDetails = 0x7f0b020e;
        public static final int lvCustomerOrder = 0x7f0b0212;
        public static final int lv_friend_bonus = 0x7f0b023e;
        public static final int lv_nearby_driver = 0x7f0b0245;
        /**
         * mShowtureStatus is 0x7f0b00f3, between tvShowStatus at 0x7f0b00f2 and tvSend at
         * 0x7f0b00f4, so its value sits among the tv ids despite its different prefix.
         */
        public static final int mShowtureStatus = 0x7f0b00f3;
        public static final int mapview_service = 0x7f0b0070;
        /**
         * The member_open_win_ ids fill 0x7f0b00a2 to 0x7f0b00b4. member_open_win_relative opens
         * at 0x7f0b00a2, and relative_a to relative_d fall at 0x7f0b00a5, 0x7f0b00a9, 0x7f0b00ad
         * and 0x7f0b00b1, four apart, with view and content ids between them.
         */
        public static final int member_open_win_business = 0x7f0b00aa;
        public static final int member_open_win_business_name = 0x7f0b00ab;
        public static final int member_open_win_company = 0x7f0b00a6;
        public static final int member_open_win_moeny = 0x7f0b00a7;
        public static final int member_open_win_paytype = 0x7f0b00b3;
        public static final int member_open_win_paytype_text = 0x7f0b00b2;
        public static final int member_open_win_relative = 0x7f0b00a2;
        public static final int member_open_win_relative_a = 0x7f0b00a5;
        public static final int member_open_win_relative_b = 0x7f0b00a9;
        public static final int member_open_win_relative_c = 0x7f0b00ad;
        public static final int member_open_win_relative_d = 0x7f0b00b1;
        public static final int member_open_win_time = 0x7f0b00af;
        public static final int member_open_win_time_text = 0x7f0b00ae;
        public static final int member_open_win_view = 0x7f0b00a3;
        public static final int member_open_win_viewb = 0x7f0b00a4;
        public static final int member_open_win_viewc = 0x7f0b00a8;
        public static final int member_open_win_viewd = 0x7f0b00ac;
        public static final int member_open_win_viewe = 0x7f0b00b0;
        public static final int member_open_win_viewf = 0x7f0b00b4;
        /**
         * The member_pay_ ids run from top_linear at 0x7f0b00b5 to down_button at 0x7f0b00c1.
         * member_pay_view (0x7f0b00bc) sits between the centent and down entries rather than next
         * to the other view ids.
         */
        public static final int member_pay_centent_linear = 0x7f0b00b9;
        public static final int member_pay_centent_text_hint = 0x7f0b00ba;
        public static final int member_pay_centent_text_hint_usermoney = 0x7f0b00be;
        public static final int member_pay_centent_text_money = 0x7f0b00bb;
        public static final int member_pay_down_button = 0x7f0b00c1;
        public static final int member_pay_down_linear = 0x7f0b00bd;
        public static final int member_pay_down_view = 0x7f0b00bf;
        public static final int member_pay_top_linear = 0x7f0b00b5;
        public static final int member_pay_top_text = 0x7f0b00b7;
        public static final int member_pay_top_view = 0x7f0b00b8;
        public static final int member_pay_true_down_linear = 0x7f0b00c0;
        public static final int member_pay_up_delet_image = 0x7f0b00b6;
        public static final int member_pay_view = 0x7f0b00bc;
        /**
         * message_center_item_ fills 0x7f0b00d3 to 0x7f0b00d9, while messagecenter_ (no
         * underscore) fills 0x7f0b00c2 to 0x7f0b00c8 and order_messagecenter_ 0x7f0b00c9 to
         * 0x7f0b00cd. The three prefixes differ only slightly, so a wrong one still compiles.
         */
        public static final int message_center_item_content = 0x7f0b00d9;
        public static final int message_center_item_ll = 0x7f0b00d3;
        public static final int message_center_item_ll2 = 0x7f0b00d7;
        public static final int message_center_item_round = 0x7f0b00d4;
        public static final int message_center_item_time = 0x7f0b00d6;
        public static final int message_center_item_wire = 0x7f0b00d8;
        public static final int message_center_item_year = 0x7f0b00d5;
        public static final int messagecenter_context = 0x7f0b00c7;
        public static final int messagecenter_img = 0x7f0b00c4;
        public static final int messagecenter_ll = 0x7f0b00c3;
        public static final int messagecenter_name = 0x7f0b00c5;
        public static final int messagecenter_time = 0x7f0b00c6;
        public static final int messagecenter_title = 0x7f0b00c2;
        public static final int messagecenter_view = 0x7f0b00c8;
        public static final int middle_tv = 0x7f0b01a0;
        /**
         * The more_ entries run from 0x7f0b00ce to 0x7f0b00d2 in the order list, list_rear,
         * list_bottom, item_relative, item_text.
         */
        public static final int more_item_relative = 0x7f0b00d1;
        public static final int more_item_text = 0x7f0b00d2;
        public static final int more_list = 0x7f0b00ce;
        public static final int more_list_bottom = 0x7f0b00d0;
        public static final int more_list_rear = 0x7f0b00cf;
        /**
         * purse_and_singular is 0x7f0b0091, just below my_purse, my_purse_tv and my_purse_num_tv
         * (0x7f0b0092 to 0x7f0b0094) and my_singular, my_singular_tv and my_singular_num_tv
         * (0x7f0b0095 to 0x7f0b0097).
         */
        public static final int my_purse = 0x7f0b0092;
        public static final int my_purse_num_tv = 0x7f0b0094;
        public static final int my_purse_tv = 0x7f0b0093;
        public static final int my_recharge_num_tv = 0x7f0b001e;//充值金额
        public static final int my_singular = 0x7f0b0095;
        public static final int my_singular_num_tv = 0x7f0b0097;
        public static final int my_singular_tv = 0x7f0b0096;
        public static final int my_wallet_Withdraw_deposit = 0x7f0b0199;//提现
        /**
         * my_wallet_num_tv is 0x7f0b0196, one above wallet_remaining at 0x7f0b0195; operate, pay
         * and Withdraw_deposit follow at 0x7f0b0197 to 0x7f0b0199.
         */
        public static final int my_wallet_num_tv = 0x7f0b0196;
        public static final int my_wallet_operate = 0x7f0b0197;
        public static final int my_wallet_pay = 0x7f0b0198;//支付
        public static final int next_account_view = 0x7f0b0336;
        public static final int no_tv = 0x7f0b017c;
        /**
         * normal_list, normal_time and normal_money take 0x7f0b0246 to 0x7f0b0248, apart from
         * normal_money_tv and normal_true_time_tv near the bottom of the range.
         */
        public static final int normal_list = 0x7f0b0246;
        public static final int normal_money = 0x7f0b0248;
        /**
         * normal_money_tv is 0x7f0b0006 here and 0x7f090034 in String; both fields share a simple
         * name and a caller has to name the group.
         */
        public static final int normal_money_tv = 0x7f0b0006;
        public static final int normal_time = 0x7f0b0247;
        public static final int normal_true_time_tv = 0x7f0b0007;
        public static final int online_goods = 0x7f0b02b3;
        public static final int online_shops = 0x7f0b02b4;
        /**
         * The opening_ ids take most of 0x7f0b0249 to 0x7f0b027d, mixed with tv_opening_in_ and
         * the privilege entries below.
         */
        public static final int opening_hint = 0x7f0b0252;
        public static final int opening_member_image_title = 0x7f0b025a;
        public static final int opening_member_middle_year_tv = 0x7f0b024f;
        public static final int opening_member_num_ll = 0x7f0b024c;
        /**
         * opening_member_num_ll_privilege is 0x7f0b0269. The numbered privilege entries come four
         * apart, one at 0x7f0b026b, two at 0x7f0b026f, three at 0x7f0b0273 and four at 0x7f0b0277,
         * and each is followed by an image, a tv and a tv_hint id.
         */
        public static final int opening_member_num_ll_privilege = 0x7f0b0269;
        public static final int opening_member_num_ll_privilege_four = 0x7f0b0277;
        public static final int opening_member_num_ll_privilege_one = 0x7f0b026b;
        public static final int opening_member_num_ll_privilege_three = 0x7f0b0273;
        public static final int opening_member_num_ll_privilege_two = 0x7f0b026f;
        /**
         * opening_member_num_one_tv (0x7f0b025c) is followed by tv_opening_in_one (0x7f0b025d).
         * The three, six and twelve sets follow at 0x7f0b025e, 0x7f0b0261 and 0x7f0b0265, with a
         * tv_opening_in_ id closing each one, for example tv_opening_in_twelve at 0x7f0b0268.
         */
        public static final int opening_member_num_one_tv = 0x7f0b025c;
        public static final int opening_member_num_six_ll = 0x7f0b0261;
        public static final int opening_member_num_six_tv = 0x7f0b0262;
        public static final int opening_member_num_three_ll = 0x7f0b025e;
        public static final int opening_member_num_tv = 0x7f0b024d;
        public static final int opening_member_num_tv_privilege = 0x7f0b026a;
        public static final int opening_member_num_twelve_ll = 0x7f0b0265;
        public static final int opening_member_num_twelve_tv = 0x7f0b0266;
        public static final int opening_member_one_tv = 0x7f0b0251;
        public static final int opening_member_three_tv = 0x7f0b0250;
        public static final int opening_member_title = 0x7f0b025b;//开通会员
        public static final int opening_member_year_six_tv = 0x7f0b0263;
        public static final int opening_member_year_three_tv = 0x7f0b025f;
        public static final int opening_member_year_tv = 0x7f0b024e;
        /**
         * The three _go entries are consecutive: opening_member_year_tv_go 0x7f0b027b,
         * opening_phone_pay_tv_now_go 0x7f0b027c and tv_opening_in_go 0x7f0b027d.
         */
        public static final int opening_member_year_tv_go = 0x7f0b027b;
        public static final int opening_member_year_twelve_tv = 0x7f0b0267;
        public static final int opening_phone_num_et = 0x7f0b024b;
        public static final int opening_phone_num_ll = 0x7f0b0249;
        public static final int opening_phone_num_tv = 0x7f0b024a;//申请人手机号
        public static final int opening_phone_pay_ll = 0x7f0b0253;
        public static final int opening_phone_pay_tv = 0x7f0b0254;
        public static final int opening_phone_pay_tv_now = 0x7f0b0255;
        public static final int opening_phone_pay_tv_now_go = 0x7f0b027c;
        public static final int opening_phone_pay_tv_yuan = 0x7f0b0256;
        public static final int opening_phone_pay_tv_yuan_price = 0x7f0b0257;
        public static final int order_messagecenter_context = 0x7f0b00cd;
        public static final int order_messagecenter_img = 0x7f0b00ca;
        public static final int order_messagecenter_ll = 0x7f0b00c9;
        public static final int order_messagecenter_name = 0x7f0b00cb;
        public static final int order_messagecenter_time = 0x7f0b00cc;
        /**
         * The ordermoneysend_ ids run from 0x7f0b00ff to 0x7f0b010f. The commodity and serve pairs
         * are split: commodity_linear and commodity_editext at 0x7f0b0106 and 0x7f0b0107, and
         * their _show counterparts at 0x7f0b010b and 0x7f0b010c.
         */
        public static final int ordermoneysend_commodity_editext = 0x7f0b0107;
        public static final int ordermoneysend_commodity_linear = 0x7f0b0106;
        public static final int ordermoneysend_commodity_linear_show = 0x7f0b010b;
        public static final int ordermoneysend_commodity_text_show = 0x7f0b010c;
        public static final int ordermoneysend_hint_text = 0x7f0b010f;
        public static final int ordermoneysend_iv_loc = 0x7f0b0103;
        public static final int ordermoneysend_iv_megaphone = 0x7f0b0101;
        public static final int ordermoneysend_iv_tel = 0x7f0b0102;
        public static final int ordermoneysend_iv_user_head = 0x7f0b00ff;
        public static final int ordermoneysend_ordermoneysend_text = 0x7f0b010a;
        public static final int ordermoneysend_serve_editext = 0x7f0b0109;
        public static final int ordermoneysend_serve_linear = 0x7f0b0108;
        public static final int ordermoneysend_serve_linear_show = 0x7f0b010d;
        public static final int ordermoneysend_serve_text_show = 0x7f0b010e;
        public static final int ordermoneysend_tv__content = 0x7f0b0105;
        public static final int ordermoneysend_tv_user_address = 0x7f0b0104;
        public static final int ordermoneysend_tv_user_name = 0x7f0b0100;
        public static final int pager = 0x7f0b01f7;
        /**
         * pay_account_ fills 0x7f0b0328 to 0x7f0b032b (ll, tv, et, view). payee_account_ uses
         * 0x7f0b032c to 0x7f0b032e and 0x7f0b0330, with with_account_view_ll at 0x7f0b032f between
         * them, and with_account_ continues at 0x7f0b0331 to 0x7f0b0335.
         */
        public static final int pay_account_et = 0x7f0b032a;
        public static final int pay_account_ll = 0x7f0b0328;
        public static final int pay_account_tv = 0x7f0b0329;
        public static final int pay_account_view = 0x7f0b032b;
        public static final int payanothertext = 0x7f0b00f6;
        public static final int payee_account_et = 0x7f0b032e;
        public static final int payee_account_ll = 0x7f0b032c;
        public static final int payee_account_tv = 0x7f0b032d;
        public static final int payee_account_view = 0x7f0b0330;
        public static final int pb_load_progress = 0x7f0b01d5;
        public static final int phone_amend_edit = 0x7f0b0025;
        /**
         * phone_record_ covers 0x7f0b0280 to 0x7f0b0289. ll_phone_record, im_phone_record,
         * tv_phone_record and tv_phone_record_time follow at 0x7f0b028a to 0x7f0b028d, so the
         * prefixed and suffixed sets sit next to each other.
         */
        public static final int phone_record_delete = 0x7f0b0282;
        public static final int phone_record_image = 0x7f0b0286;
        public static final int phone_record_line = 0x7f0b0287;
        public static final int phone_record_listview = 0x7f0b0284;
        public static final int phone_record_ll = 0x7f0b0280;
        public static final int phone_record_text = 0x7f0b0281;
        public static final int phone_record_textview = 0x7f0b0285;//通话记录文字
        public static final int phone_record_time = 0x7f0b0289;
        public static final int phone_record_view = 0x7f0b0283;
        public static final int phone_record_year = 0x7f0b0288;
        /**
         * popup_guide_ fills 0x7f0b029a to 0x7f0b029d in the order hinttext, margin_image,
         * arrows_image, iknow.
         */
        public static final int popup_guide_arrows_image = 0x7f0b029c;
        public static final int popup_guide_hinttext = 0x7f0b029a;
        public static final int popup_guide_iknow = 0x7f0b029d;
        public static final int popup_guide_margin_image = 0x7f0b029b;
        /**
         * popup_share_ has a weixin set (linear, image, text) at 0x7f0b02a2 to 0x7f0b02a4 and a
         * friend set in the same order at 0x7f0b02a5 to 0x7f0b02a7.
         */
        public static final int popup_share_friend_image = 0x7f0b02a6;
        public static final int popup_share_friend_linear = 0x7f0b02a5;
        public static final int popup_share_friend_text = 0x7f0b02a7;
        public static final int popup_share_weixin_image = 0x7f0b02a3;
        public static final int popup_share_weixin_linear = 0x7f0b02a2;
        public static final int popup_share_weixin_text = 0x7f0b02a4;
        /**
         * popup_wheelview_ occupies 0x7f0b0290 to 0x7f0b0296. category_one holds the lowest value,
         * 0x7f0b0290, then cate_first, cate_second, province, city, district and major.
         */
        public static final int popup_wheelview_cate_first = 0x7f0b0291;
        public static final int popup_wheelview_cate_second = 0x7f0b0292;
        public static final int popup_wheelview_category_one = 0x7f0b0290;
        public static final int popup_wheelview_city = 0x7f0b0294;
        public static final int popup_wheelview_district = 0x7f0b0295;
        public static final int popup_wheelview_major = 0x7f0b0296;
        public static final int popup_wheelview_province = 0x7f0b0293;
        /**
         * popupwind_ fills 0x7f0b029e to 0x7f0b02a1 in the order linar, text_money, weixin,
         * zhifubao.
         */
        public static final int popupwind_linar = 0x7f0b029e;
        public static final int popupwind_text_money = 0x7f0b029f;
        public static final int popupwind_weixin = 0x7f0b02a0;
        public static final int popupwind_zhifubao = 0x7f0b02a1;
        public static final int progress_bar_parent = 0x7f0b02fc;
        public static final int purse_and_singular = 0x7f0b0091;
        public static final int ratOrderEvaluate = 0x7f0b023b;
        /**
         * real_name_ runs from hint at 0x7f0b02a8 to tv_save at 0x7f0b02b0, with each _ll one
         * below its edit field, for example name_ll 0x7f0b02a9 and name 0x7f0b02aa.
         */
        public static final int real_name_edit_cdcard = 0x7f0b02ac;
        public static final int real_name_edit_cdcard_ll = 0x7f0b02ab;
        public static final int real_name_edit_name = 0x7f0b02aa;
        public static final int real_name_edit_name_ll = 0x7f0b02a9;
        public static final int real_name_hint = 0x7f0b02a8;
        public static final int real_name_img_photo = 0x7f0b02ad;
        public static final int real_name_tv_photo = 0x7f0b02ae;
        public static final int real_name_tv_photo_modify_the = 0x7f0b02af;
        public static final int real_name_tv_save = 0x7f0b02b0;
        public static final int regiset_hit_text = 0x7f0b013a;
        public static final int register_text_merchant_short = 0x7f0b0123;
        public static final int register_title = 0x7f0b011a;
        public static final int remaining = 0x7f0b001d;//可用余额
        public static final int rl_ability_pic = 0x7f0b015a;
        public static final int rl_album = 0x7f0b0298;
        /**
         * rl_area (0x7f0b012d), tv_left_area (0x7f0b012e) and ll_area (0x7f0b012f) are followed by
         * tv_province, tv_city and tv_district at 0x7f0b0130 to 0x7f0b0132.
         */
        public static final int rl_area = 0x7f0b012d;
        public static final int rl_authentic = 0x7f0b0117;
        public static final int rl_cancel = 0x7f0b0299;//取消
        public static final int rl_category = 0x7f0b0143;
        public static final int rl_contact_man = 0x7f0b014e;
        public static final int rl_head_image = 0x7f0b0110;
        public static final int rl_identity_pic = 0x7f0b0152;
        public static final int rl_info = 0x7f0b0141;
        public static final int rl_license_name = 0x7f0b014b;
        public static final int rl_merchant_linkman = 0x7f0b0126;
        public static final int rl_merchant_name = 0x7f0b011e;
        public static final int rl_merchant_name_short = 0x7f0b0122;
        public static final int rl_modify_ability = 0x7f0b015f;
        /**
         * The identity and ability picture sets share one layout, eight apart: rl_identity_pic
         * 0x7f0b0152 and rl_ability_pic 0x7f0b015a, iv_identity_pic 0x7f0b0154 and iv_ability_pic
         * 0x7f0b015c, up to rl_modify_indentity 0x7f0b0157 and rl_modify_ability 0x7f0b015f.
         */
        public static final int rl_modify_indentity = 0x7f0b0157;
        public static final int rl_none_my_category = 0x7f0b0147;
        public static final int rl_phone = 0x7f0b012a;
        public static final int rl_phone_input = 0x7f0b0164;
        public static final int rl_remind_txt = 0x7f0b0226;
        public static final int rl_service_major = 0x7f0b011b;
        public static final int rl_takepic = 0x7f0b0297;
        public static final int rl_title = 0x7f0b01df;
        public static final int rl_upload = 0x7f0b0133;
        public static final int rl_upload_info = 0x7f0b0149;
        public static final int rl_verifycode_input = 0x7f0b0167;
        /**
         * sbDetailTime is 0x7f0b00ed, between llDetailTime at 0x7f0b00ec and llDetailBalanceDue at
         * 0x7f0b00ee; it takes the place an etDetailTime would hold in the ll/et pairs around it.
         */
        public static final int sbDetailTime = 0x7f0b00ed;
        public static final int search_btn = 0x7f0b002b;
        public static final int search_list = 0x7f0b0173;
        public static final int search_text = 0x7f0b02e2;
        public static final int section = 0x7f0b02df;
        public static final int see_explain = 0x7f0b013b;
        public static final int sellter_money_num_tv = 0x7f0b0178;
        public static final int sellter_money_tv = 0x7f0b0176;
        public static final int sellter_money_unit_tv = 0x7f0b0177;
        public static final int show_webview = 0x7f0b02b6;
        public static final int show_webview_ll = 0x7f0b02b7;
        public static final int show_webview_title = 0x7f0b02b5;
        public static final int show_webview_tv = 0x7f0b02b8;
        public static final int signin_hit_text = 0x7f0b0163;
        public static final int slideBar = 0x7f0b02e4;//滚动条
        public static final int switchLayoutID = 0x7f0b0052;
        public static final int system_title = 0x7f0b018a;
        public static final int systemnotifications_image = 0x7f0b018d;
        public static final int systemnotifications_listview = 0x7f0b018c;
        public static final int systemnotifications_rl = 0x7f0b018b;
        public static final int systemnotifications_tv = 0x7f0b018e;
        /**
         * textView1 to textView4 are consecutive, 0x7f0b02b9 to 0x7f0b02bc, matching their digit
         * suffixes.
         */
        public static final int textView1 = 0x7f0b02b9;
        public static final int textView2 = 0x7f0b02ba;
        public static final int textView3 = 0x7f0b02bb;
        public static final int textView4 = 0x7f0b02bc;
        public static final int tipTextView = 0x7f0b0241;
        /**
         * title is 0x7f0b02e0 here and 0x7f03006a in Layout, so the simple name needs its group.
         * Its value lies among the umeng_socialize_ ids, after section at 0x7f0b02df.
         */
        public static final int title = 0x7f0b02e0;
        /**
         * The title bar ids span 0x7f0b02bd to 0x7f0b02d0 and include names without the title_
         * prefix, such as llBackView (0x7f0b02be), tvTitle_imageView (0x7f0b02c2), indentTitle
         * (0x7f0b02c5) and back_img (0x7f0b02c7).
         */
        public static final int title_allLayout = 0x7f0b02bd;
        public static final int title_image = 0x7f0b02c6;
        public static final int title_image_left = 0x7f0b02bf;
        public static final int title_indentA = 0x7f0b02c1;
        public static final int title_indentB = 0x7f0b02c4;
        public static final int title_reght_img = 0x7f0b008e;
        public static final int title_textview = 0x7f0b02c0;
        public static final int title_tv = 0x7f0b02c9;
        public static final int title_wallet_finish = 0x7f0b02cd;
        public static final int title_withdraw = 0x7f0b02cf;
        public static final int title_withdraw_image = 0x7f0b02d0;
        public static final int tixian_guize = 0x7f0b0337;
        public static final int total_money_num_tv = 0x7f0b002d;
        public static final int touxiang_img = 0x7f0b031a;
        public static final int touxiang_img_v = 0x7f0b031b;
        public static final int true_search_btn = 0x7f0b0172;
        public static final int trueanothertext = 0x7f0b00f7;
        public static final int ture_balance_btn = 0x7f0b0027;
        public static final int tvAfterHours = 0x7f0b020d;
        public static final int tvBaiDuAddressSelect = 0x7f0b01b0;
        public static final int tvCompleteOrder = 0x7f0b00f9;
        public static final int tvCustomerAddress_site = 0x7f0b0223;
        public static final int tvCustomerProject = 0x7f0b0225;//显示项目
        public static final int tvCustomerProject_name_ll = 0x7f0b0224;
        public static final int tvCustomerToGrab = 0x7f0b022a;
        public static final int tvCustomerVoice = 0x7f0b0229;
        public static final int tvDetailsAmount = 0x7f0b00e6;
        public static final int tvDetailsErrandsFee = 0x7f0b00e7;
        public static final int tvDetailsNav = 0x7f0b00f8;
        public static final int tvDetailsPay = 0x7f0b00e9;
        public static final int tvDetailsPayType = 0x7f0b00e5;
        public static final int tvDetailsVoucher = 0x7f0b00e8;//优惠卷
        public static final int tvDialogContent = 0x7f0b01cb;
        public static final int tvGDetailName = 0x7f0b00e0;
        public static final int tvMoreGoods = 0x7f0b017b;
        public static final int tvNotCompleteOrder = 0x7f0b020f;
        public static final int tvOrderAddress = 0x7f0b0234;
        public static final int tvOrderDetailAddress = 0x7f0b00e2;
        public static final int tvOrderDetailProject = 0x7f0b00e3;
        public static final int tvOrderProject = 0x7f0b0235;
        /**
         * tvOrderStauts is 0x7f0b0232; the order list ids from tvOrderTime at 0x7f0b0231 to
         * tvOrderVoice at 0x7f0b023a form one run, with llOrderAddress and llOrderVoice inside it.
         */
        public static final int tvOrderStauts = 0x7f0b0232;
        public static final int tvOrderTime = 0x7f0b0231;
        public static final int tvOrderVoice = 0x7f0b023a;
        public static final int tvPositiveRatio = 0x7f0b020c;
        public static final int tvReSend = 0x7f0b00f5;
        public static final int tvScareOrderCount = 0x7f0b020b;
        /**
         * tvScarePhone (0x7f0b0221) is one above tvScareTime (0x7f0b0220), the reverse of their
         * name order.
         */
        public static final int tvScarePhone = 0x7f0b0221;
        public static final int tvScareTime = 0x7f0b0220;
        public static final int tvScare_near_player = 0x7f0b022e;
        public static final int tvScarekm = 0x7f0b022d;
        public static final int tvSelectedShop = 0x7f0b023c;
        public static final int tvSend = 0x7f0b00f4;
        public static final int tvShowStatus = 0x7f0b00f2;
        public static final int tvSkip = 0x7f0b0057;
        public static final int tvTitle = 0x7f0b027f;
        public static final int tvTitle_imageView = 0x7f0b02c2;
        public static final int tvToGetGoods = 0x7f0b00fa;
        public static final int tv_ability_info = 0x7f0b0159;
        public static final int tv_active = 0x7f0b000e;
        public static final int tv_address = 0x7f0b01b5;
        public static final int tv_arrive = 0x7f0b0074;
        public static final int tv_bottom2 = 0x7f0b0161;
        public static final int tv_cancel = 0x7f0b028e;
        public static final int tv_category_first = 0x7f0b0145;
        public static final int tv_category_second = 0x7f0b0146;
        public static final int tv_city = 0x7f0b0131;
        public static final int tv_confirm = 0x7f0b028f;
        public static final int tv_contact_name = 0x7f0b014f;
        /**
         * tv_content is 0x7f0b01e5, the middle of the ll/tv/et triple ll_content 0x7f0b01e4 and
         * et_content 0x7f0b01e6. The num, single_price and price triples follow the same pattern
         * at 0x7f0b01e7, 0x7f0b01ea and 0x7f0b01ed, while info has only ll_info and et_info at
         * 0x7f0b01e2 and 0x7f0b01e3.
         */
        public static final int tv_content = 0x7f0b01e5;
        public static final int tv_ctime = 0x7f0b01b4;
        public static final int tv_customer_name = 0x7f0b0222;
        public static final int tv_district = 0x7f0b0132;
        public static final int tv_driver_km = 0x7f0b0243;
        public static final int tv_driver_name = 0x7f0b0242;
        public static final int tv_end_address = 0x7f0b0073;
        public static final int tv_errands_price = 0x7f0b01b8;
        public static final int tv_get_code = 0x7f0b0182;//获取验证码
        public static final int tv_get_code_verify = 0x7f0b0168;
        public static final int tv_identity_pic = 0x7f0b0150;
        public static final int tv_imageright = 0x7f0b02cb;
        public static final int tv_info = 0x7f0b0187;
        public static final int tv_info_input = 0x7f0b013c;
        public static final int tv_info_linear = 0x7f0b01b1;
        public static final int tv_info_verify = 0x7f0b016e;
        public static final int tv_infomation = 0x7f0b0142;
        public static final int tv_invite_share = 0x7f0b007a;
        public static final int tv_left_area = 0x7f0b012e;
        public static final int tv_left_license = 0x7f0b014c;
        public static final int tv_left_linkman = 0x7f0b0127;
        public static final int tv_left_merchantname = 0x7f0b011f;
        public static final int tv_level = 0x7f0b01b3;
        public static final int tv_load_more = 0x7f0b01d6;
        public static final int tv_look_bonus = 0x7f0b0081;
        public static final int tv_makesure_pic = 0x7f0b0151;
        public static final int tv_merchant_name = 0x7f0b014d;
        public static final int tv_modify = 0x7f0b0158;
        public static final int tv_modify2 = 0x7f0b0160;
        public static final int tv_money = 0x7f0b01da;
        public static final int tv_myaddress = 0x7f0b0071;
        public static final int tv_name_card = 0x7f0b031f;
        public static final int tv_name_renzheng = 0x7f0b031d;
        public static final int tv_navigate = 0x7f0b0075;
        public static final int tv_nickname = 0x7f0b01b2;
        public static final int tv_num = 0x7f0b01e8;
        public static final int tv_opening_in = 0x7f0b0259;
        public static final int tv_opening_in_go = 0x7f0b027d;
        public static final int tv_opening_in_one = 0x7f0b025d;
        public static final int tv_opening_in_six = 0x7f0b0264;
        public static final int tv_opening_in_three = 0x7f0b0260;
        public static final int tv_opening_in_twelve = 0x7f0b0268;
        public static final int tv_order_nav_text = 0x7f0b009b;
        public static final int tv_over_price = 0x7f0b01b7;
        public static final int tv_person_authentic = 0x7f0b0119;
        public static final int tv_person_category = 0x7f0b0116;//业务类型
        public static final int tv_person_name = 0x7f0b0113;
        public static final int tv_person_phone = 0x7f0b0114;
        public static final int tv_person_service = 0x7f0b0115;//服务类型
        public static final int tv_phone = 0x7f0b0202;
        public static final int tv_phone1 = 0x7f0b01d8;
        public static final int tv_phone2 = 0x7f0b01d9;
        public static final int tv_phone_record = 0x7f0b028c;
        public static final int tv_phone_record_time = 0x7f0b028d;
        public static final int tv_price = 0x7f0b01ee;
        public static final int tv_province = 0x7f0b0130;
        public static final int tv_realname_renzheng = 0x7f0b031c;
        public static final int tv_register_succ = 0x7f0b0140;
        public static final int tv_remind = 0x7f0b0227;
        public static final int tv_right = 0x7f0b02ca;
        public static final int tv_scare_buying_nav_text = 0x7f0b009e;
        public static final int tv_sellter_in = 0x7f0b0179;
        public static final int tv_sellter_linear = 0x7f0b0175;
        public static final int tv_sendgoods_title = 0x7f0b01e0;
        public static final int tv_service_content = 0x7f0b006f;
        public static final int tv_service_major = 0x7f0b011d;
        public static final int tv_sign_in = 0x7f0b0185;
        public static final int tv_sign_in_verify = 0x7f0b016c;
        public static final int tv_single_price = 0x7f0b01eb;
        public static final int tv_ss_protocol = 0x7f0b0188;
        public static final int tv_ss_protocol_verify = 0x7f0b016f;
        public static final int tv_submit = 0x7f0b0139;
        public static final int tv_submit_info = 0x7f0b0189;
        public static final int tv_textright = 0x7f0b02cc;
        public static final int tv_timer = 0x7f0b02b2;
        public static final int tv_to_recharge = 0x7f0b0026;
        public static final int tv_totalmoney = 0x7f0b0085;
        public static final int tv_upload_ability = 0x7f0b015d;
        public static final int tv_upload_identity = 0x7f0b0155;
        public static final int tv_upload_infomation = 0x7f0b014a;
        public static final int tv_upload_pic = 0x7f0b013e;
        public static final int tv_use_time = 0x7f0b01b9;
        public static final int tv_user_address = 0x7f0b006e;
        public static final int tv_user_name = 0x7f0b006a;
        public static final int tv_voiceret = 0x7f0b01b6;
        public static final int tv_zizhishangchuan = 0x7f0b0135;
        public static final int tv_zizhishangchuan_content = 0x7f0b0136;
        public static final int tvscareinfo_near_player = 0x7f0b022c;
        /**
         * The umeng_socialize_ view ids lie between 0x7f0b02d1 and 0x7f0b0315, with other names
         * inside that span: section, title, search_text, listView, slideBar, header, webView and
         * progress_bar_parent all take values there.
         */
        public static final int umeng_socialize_alert_body = 0x7f0b02e7;
        public static final int umeng_socialize_alert_button = 0x7f0b02e9;
        public static final int umeng_socialize_alert_footer = 0x7f0b02e8;
        public static final int umeng_socialize_avatar_imv = 0x7f0b02d6;
        public static final int umeng_socialize_bind_cancel = 0x7f0b02f0;
        public static final int umeng_socialize_bind_douban = 0x7f0b02ee;
        public static final int umeng_socialize_bind_no_tip = 0x7f0b02ef;
        public static final int umeng_socialize_bind_qzone = 0x7f0b02ea;
        public static final int umeng_socialize_bind_renren = 0x7f0b02ed;
        public static final int umeng_socialize_bind_sina = 0x7f0b02ec;
        public static final int umeng_socialize_bind_tel = 0x7f0b02eb;
        public static final int umeng_socialize_first_area = 0x7f0b02f4;
        public static final int umeng_socialize_first_area_title = 0x7f0b02f3;
        public static final int umeng_socialize_follow = 0x7f0b02f9;
        /**
         * Drawable2 also has umeng_socialize_follow_check, at 0x7f0200bb; this view id is
         * 0x7f0b02fa, next to umeng_socialize_follow at 0x7f0b02f9.
         */
        public static final int umeng_socialize_follow_check = 0x7f0b02fa;
        public static final int umeng_socialize_follow_layout = 0x7f0b0300;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b02f7;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b02d8;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b02da;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b02d9;
        public static final int umeng_socialize_line_serach = 0x7f0b02e1;
        public static final int umeng_socialize_list_fds = 0x7f0b02d3;
        public static final int umeng_socialize_list_fds_root = 0x7f0b02d5;
        public static final int umeng_socialize_list_progress = 0x7f0b02d4;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f0b02d2;
        /**
         * Drawable2 also has umeng_socialize_location_ic, at 0x7f0200c1; this view id is
         * 0x7f0b0302, between share_location at 0x7f0b0301 and location_progressbar at 0x7f0b0303.
         */
        public static final int umeng_socialize_location_ic = 0x7f0b0302;
        public static final int umeng_socialize_location_progressbar = 0x7f0b0303;
        public static final int umeng_socialize_platforms_lv = 0x7f0b02dd;
        public static final int umeng_socialize_platforms_lv_second = 0x7f0b02de;
        public static final int umeng_socialize_post_fetch_image = 0x7f0b030a;
        public static final int umeng_socialize_progress = 0x7f0b02e5;
        public static final int umeng_socialize_second_area = 0x7f0b02f6;
        public static final int umeng_socialize_second_area_title = 0x7f0b02f5;
        public static final int umeng_socialize_share_at = 0x7f0b0304;
        public static final int umeng_socialize_share_bottom_area = 0x7f0b02ff;
        public static final int umeng_socialize_share_edittext = 0x7f0b0308;
        public static final int umeng_socialize_share_info = 0x7f0b02dc;
        public static final int umeng_socialize_share_location = 0x7f0b0301;
        public static final int umeng_socialize_share_previewImg = 0x7f0b0305;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b0307;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0b0306;
        public static final int umeng_socialize_share_root = 0x7f0b02fd;
        public static final int umeng_socialize_share_titlebar = 0x7f0b02fe;
        public static final int umeng_socialize_share_word_num = 0x7f0b0309;
        public static final int umeng_socialize_shareboard_image = 0x7f0b030b;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0b030c;
        public static final int umeng_socialize_spinner_img = 0x7f0b030d;
        public static final int umeng_socialize_spinner_txt = 0x7f0b030e;
        public static final int umeng_socialize_switcher = 0x7f0b02d1;
        public static final int umeng_socialize_text_view = 0x7f0b02d7;
        public static final int umeng_socialize_tipinfo = 0x7f0b02e6;
        public static final int umeng_socialize_title = 0x7f0b02db;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0b030f;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0b0310;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b0311;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0b0314;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b0315;
        public static final int umeng_socialize_title_middle_left = 0x7f0b0312;
        public static final int umeng_socialize_title_middle_right = 0x7f0b0313;
        public static final int umeng_socialize_titlebar = 0x7f0b02f8;
        /**
         * umeng_xp_ScrollView comes after every umeng_socialize_ name because "x" sorts after "s",
         * yet its value 0x7f0b02f2 sits between header at 0x7f0b02f1 and first_area_title at
         * 0x7f0b02f3.
         */
        public static final int umeng_xp_ScrollView = 0x7f0b02f2;
        public static final int upto_cloud_view = 0x7f0b0180;
        public static final int user_list = 0x7f0b020a;
        public static final int userguide_image = 0x7f0b018f;
        public static final int userguide_image_a = 0x7f0b0190;
        public static final int userguide_image_b = 0x7f0b0191;
        /**
         * userinfo_list_item_ fills 0x7f0b0316 to 0x7f0b0319. userinfo_list_item_view shares its
         * name with Layout.userinfo_list_item_view at 0x7f030083.
         */
        public static final int userinfo_list_item = 0x7f0b0316;
        public static final int userinfo_list_item_image = 0x7f0b0317;
        public static final int userinfo_list_item_text = 0x7f0b0318;
        public static final int userinfo_list_item_view = 0x7f0b0319;
        public static final int view1 = 0x7f0b0194;
        public static final int view_flipper2 = 0x7f0b017e;
        /**
         * wallTitle is 0x7f0b02ce, between title_wallet_finish at 0x7f0b02cd and title_withdraw at
         * 0x7f0b02cf.
         */
        public static final int wallTitle = 0x7f0b02ce;//我的钱包
        public static final int wallet_center = 0x7f0b019a;
        public static final int wallet_detail = 0x7f0b019f;
        public static final int wallet_groceries = 0x7f0b019b;
        /**
         * wallet_item_body, wallet_item_money, wallet_item_image and wallet_item_view fill
         * 0x7f0b0321 to 0x7f0b0324, while wallet_item_time, wallet_item_expense and
         * wallet_item_expense_number sit much lower, at 0x7f0b01a3 to 0x7f0b01a5.
         */
        public static final int wallet_item_body = 0x7f0b0321;
        public static final int wallet_item_expense = 0x7f0b01a4;
        public static final int wallet_item_expense_number = 0x7f0b01a5;
        public static final int wallet_item_image = 0x7f0b0323;
        public static final int wallet_item_money = 0x7f0b0322;
        public static final int wallet_item_time = 0x7f0b01a3;//日期
        public static final int wallet_item_view = 0x7f0b0324;
        public static final int wallet_list = 0x7f0b01a2;
        public static final int wallet_remaining = 0x7f0b0195;//余额
        public static final int wallet_runing_money = 0x7f0b019c;
        /**
         * wallet_title (0x7f0b0193), view1 (0x7f0b0194) and wallet_remaining (0x7f0b0195) start
         * the wallet run that continues with the my_wallet_ ids at 0x7f0b0196.
         */
        public static final int wallet_title = 0x7f0b0193;
        public static final int wallet_view1 = 0x7f0b019e;
        public static final int wallet_view2 = 0x7f0b01a1;
        public static final int wallet_view_adapter = 0x7f0b01a6;
        public static final int wallet_withdraw = 0x7f0b019d;
        public static final int webView = 0x7f0b02fb;
        public static final int web_view = 0x7f0b01a8;
        public static final int web_view_id = 0x7f0b01a7;
        public static final int webview_service = 0x7f0b0192;
        /**
         * The with_account_ entries take 0x7f0b0331 to 0x7f0b0335 (ll, tv, et, view, hint), but
         * with_account_view_ll sits apart at 0x7f0b032f, inside the payee_account_ entries.
         */
        public static final int with_account_et = 0x7f0b0333;
        public static final int with_account_hint = 0x7f0b0335;
        public static final int with_account_ll = 0x7f0b0331;
        public static final int with_account_tv = 0x7f0b0332;
        public static final int with_account_view = 0x7f0b0334;
        public static final int with_account_view_ll = 0x7f0b032f;
        /**
         * withdraw_deposit_schedule_ fills 0x7f0b0338 to 0x7f0b033a in the order img, tv,
         * hint_img, right after tixian_guize at 0x7f0b0337.
         */
        public static final int withdraw_deposit_schedule_hint_img = 0x7f0b033a;
        public static final int withdraw_deposit_schedule_img = 0x7f0b0338;
        public static final int withdraw_deposit_schedule_tv = 0x7f0b0339;
        /**
         * withdrawdepositsecond_ runs from listview at 0x7f0b033b to number at 0x7f0b0342. small
         * (0x7f0b033d) and small_status (0x7f0b0340) are not adjacent.
         */
        public static final int withdrawdepositsecond_listview = 0x7f0b033b;
        public static final int withdrawdepositsecond_ll = 0x7f0b033c;
        public static final int withdrawdepositsecond_number = 0x7f0b0342;
        public static final int withdrawdepositsecond_small = 0x7f0b033d;
        public static final int withdrawdepositsecond_small_status = 0x7f0b0340;
        public static final int withdrawdepositsecond_status = 0x7f0b0341;
        public static final int withdrawdepositsecond_time = 0x7f0b033f;
        public static final int withdrawdepositsecond_tv = 0x7f0b033e;
        /**
         * withdrawdposit_ takes 0x7f0b0325 to 0x7f0b0327 in the order title, img, kaifazhong,
         * right before pay_account_ll at 0x7f0b0328.
         */
        public static final int withdrawdposit_img = 0x7f0b0326;
        public static final int withdrawdposit_kaifazhong = 0x7f0b0327;
        public static final int withdrawdposit_title = 0x7f0b0325;
        public static final int wv_rule = 0x7f0b0087;
        public static final int wxpay_return = 0x7f0b027e;
        /**
         * linearfoot (0x7f0b0343) precedes the footer content, progressbar and hint ids at
         * 0x7f0b0344 to 0x7f0b0346. linearheader (0x7f0b0347) precedes the header content, text,
         * hint, arrow and progressbar ids at 0x7f0b0348 to 0x7f0b034c.
         */
        public static final int xlistview_footer_content = 0x7f0b0344;
        public static final int xlistview_footer_hint_textview = 0x7f0b0346;
        public static final int xlistview_footer_progressbar = 0x7f0b0345;
        public static final int xlistview_header_arrow = 0x7f0b034b;
        public static final int xlistview_header_content = 0x7f0b0348;
        public static final int xlistview_header_hint_textview = 0x7f0b034a;
        public static final int xlistview_header_progressbar = 0x7f0b034c;
        public static final int xlistview_header_text = 0x7f0b0349;
    }

    /**
     * 141 entries fill 0x7f030000 to 0x7f03008c with no gap, one per line in ASCII name order, so
     * the first value above the run is 0x7f03008d.
     */
    public static final class Layout {
        /**
         * about_wallet_expandablelistview_item1 opens the Layout run at 0x7f030000, with item2 at
         * 0x7f030001.
         */
        public static final int about_wallet_expandablelistview_item1 = 0x7f030000;
        public static final int about_wallet_expandablelistview_item2 = 0x7f030001;
        public static final int achieve = 0x7f030002;//成就
        public static final int achieve_item = 0x7f030003;
        public static final int active_activity = 0x7f030004;
        public static final int active_item = 0x7f030005;
        public static final int activity_about_wallet = 0x7f030006;
        public static final int activity_balance_recharge = 0x7f030007;//余额充值
        public static final int activity_business = 0x7f030008;//更改业务
        public static final int activity_business_input = 0x7f030009;//更改业务(输入)
        public static final int activity_call_center = 0x7f03000a;//呼叫中心
        public static final int activity_call_phone = 0x7f03000b;
        public static final int activity_compaint_item = 0x7f03000c;
        public static final int activity_edittext = 0x7f03000d;
        public static final int activity_guide = 0x7f03000e;
        public static final int activity_indent_details = 0x7f03000f;
        public static final int activity_inservice = 0x7f030010;
        public static final int activity_invite_new = 0x7f030011;//邀请好友
        public static final int activity_invite_rules = 0x7f030012;
        public static final int activity_listfootlayout_userinfo = 0x7f030013;
        public static final int activity_listhederlayout_userinfo = 0x7f030014;
        public static final int activity_logo = 0x7f030015;//欢迎页面
        public static final int activity_main = 0x7f030016;
        public static final int activity_member_open_win = 0x7f030017;//开通会员
        public static final int activity_member_pay_hint = 0x7f030018;
        public static final int activity_message_center = 0x7f030019;//消息页面
        public static final int activity_more = 0x7f03001a;//更多
        public static final int activity_more_item = 0x7f03001b;
        public static final int activity_msg_center_item = 0x7f03001c;
        public static final int activity_order_close_popup = 0x7f03001d;
        public static final int activity_order_details = 0x7f03001e;
        public static final int activity_ordermoney_popup = 0x7f03001f;
        public static final int activity_ordermoneysend = 0x7f030020;
        public static final int activity_person_detail = 0x7f030021;
        /**
         * activity_register (0x7f030022), activity_register_new (0x7f030023) and
         * activity_register_verify (0x7f030024) are consecutive, since the plain name is a prefix
         * of the other two.
         */
        public static final int activity_register = 0x7f030022;  //注册
        public static final int activity_register_new = 0x7f030023;
        public static final int activity_register_verify = 0x7f030024;
        public static final int activity_search = 0x7f030025;//搜索
        public static final int activity_sellte = 0x7f030026;
        public static final int activity_send_goods = 0x7f030027;  //发货
        public static final int activity_settle_account = 0x7f030028;//结算
        public static final int activity_sign_in = 0x7f030029; //登录
        public static final int activity_submit_apply = 0x7f03002a;//提交申请
        public static final int activity_systemnotifications = 0x7f03002b;
        public static final int activity_systemnotifications_item = 0x7f03002c;
        public static final int activity_userguide = 0x7f03002d;
        public static final int activity_wallet = 0x7f03002e;
        public static final int activity_wallet_item = 0x7f03002f;
        public static final int activity_webviewshow = 0x7f030030;//webview
        /**
         * acvtivity_feedback (0x7f030031) follows activity_webviewshow (0x7f030030) because at the
         * third letter "t" sorts before "v".
         */
        public static final int acvtivity_feedback = 0x7f030031; //反馈
        public static final int baidu_address_select = 0x7f030032;
        public static final int business_middle_item = 0x7f030033;
        public static final int complaint_activity = 0x7f030034;//投诉建议
        public static final int date_time_dialog = 0x7f030035;
        public static final int dialog_alert = 0x7f030036;
        public static final int dialog_alert1 = 0x7f030037;
        public static final int dialog_choose_category = 0x7f030038;
        public static final int dialog_mask_layer = 0x7f030039;
        /**
         * footer (0x7f03003a) and footer_more (0x7f03003b) are adjacent; the xlistview_footer
         * layout is separate, at 0x7f03008b.
         */
        public static final int footer = 0x7f03003a;
        public static final int footer_more = 0x7f03003b;  //更多
        public static final int fragment_userlock_popup = 0x7f03003c;
        public static final int friend_bonus_item = 0x7f03003d;
        public static final int goods_details = 0x7f03003e;//商品详情
        public static final int goods_entrys = 0x7f03003f;
        /**
         * head is a layout at 0x7f030040 and has no tie to Id.header at 0x7f0b02f1 beyond the
         * similar name.
         */
        public static final int head = 0x7f030040;
        public static final int image_detail_fragment = 0x7f030041;
        public static final int image_detail_pager = 0x7f030042;
        public static final int indent_popupwindow = 0x7f030043;
        public static final int invite_bonus_item = 0x7f030044;
        /**
         * layout_index_account_fragment (0x7f030045) and layout_index_account_fragment2
         * (0x7f030046) are adjacent because the digit suffix only lengthens the name.
         */
        public static final int layout_index_account_fragment = 0x7f030045;
        public static final int layout_index_account_fragment2 = 0x7f030046;
        public static final int layout_index_order_fragment = 0x7f030047;
        public static final int layout_index_scare_buying_fragment = 0x7f030048;
        public static final int list_buying = 0x7f030049;
        public static final int list_item = 0x7f03004a;
        public static final int list_order = 0x7f03004b;
        public static final int list_search_shops = 0x7f03004c;
        /**
         * Drawable2 also has look_friend_bonus, at 0x7f020058; this layout is 0x7f03004d.
         */
        public static final int look_friend_bonus = 0x7f03004d;
        public static final int mydialog = 0x7f03004e;
        public static final int near_driver_item = 0x7f03004f;//附近司机
        public static final int nearby_driver_popu = 0x7f030050;//查看附近司机
        public static final int new_data_toast = 0x7f030051;
        /**
         * Menu also has normal, at 0x7f0a0004; this layout is 0x7f030052. Both are plain ints, so
         * only the group name tells them apart in code.
         */
        public static final int normal = 0x7f030052;
        public static final int normal_item = 0x7f030053;
        /**
         * opening_member (0x7f030054) comes before opening_member1 (0x7f030055) and
         * opening_member_go_pay (0x7f030056), since "1" (0x31) sorts before "_" (0x5f).
         */
        public static final int opening_member = 0x7f030054;
        public static final int opening_member1 = 0x7f030055;
        public static final int opening_member_go_pay = 0x7f030056;
        public static final int pay_result = 0x7f030057;//支付结果通知
        public static final int pay_title = 0x7f030058;
        public static final int phone_record = 0x7f030059;
        public static final int phone_record_item = 0x7f03005a;
        /**
         * The popu_ layouts (0x7f03005b to 0x7f03005f) come before popup_guide (0x7f030060),
         * because "_" (0x5f) sorts before "p" (0x70).
         */
        public static final int popu_category_one = 0x7f03005b;
        public static final int popu_category_two = 0x7f03005c;
        public static final int popu_city = 0x7f03005d;  //市
        public static final int popu_major_new = 0x7f03005e;
        public static final int popu_upload_pic = 0x7f03005f;
        public static final int popup_guide = 0x7f030060;  //引导页
        public static final int popupwind_mywallet = 0x7f030061;
        public static final int popupwind_share_invite = 0x7f030062;
        public static final int ranking_activity = 0x7f030063;//排行
        public static final int real_name_authentication = 0x7f030064;
        public static final int register_succ = 0x7f030065; // 注册成功
        public static final int s_goods_item = 0x7f030066;
        public static final int s_shop_item = 0x7f030067;
        public static final int show_web_veiew = 0x7f030068;
        public static final int spinner_dropdown_items = 0x7f030069;
        /**
         * title is 0x7f03006a here and 0x7f0b02e0 in Id; title_order_index, title_service and
         * title_wallet follow at 0x7f03006b to 0x7f03006d.
         */
        public static final int title = 0x7f03006a;
        public static final int title_order_index = 0x7f03006b;
        public static final int title_service = 0x7f03006c;
        public static final int title_wallet = 0x7f03006d;
        public static final int titlephoto = 0x7f03006e;
        /**
         * The umeng_bak_ layouts (0x7f03006f to 0x7f030072) come before the umeng_socialize_
         * layouts (0x7f030073 to 0x7f030082), since "b" sorts before "s".
         */
        public static final int umeng_bak_at_list = 0x7f03006f;
        public static final int umeng_bak_at_list_item = 0x7f030070;
        public static final int umeng_bak_platform_item_simple = 0x7f030071;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030072;
        public static final int umeng_socialize_at_item = 0x7f030073;
        public static final int umeng_socialize_at_overlay = 0x7f030074;
        public static final int umeng_socialize_at_view = 0x7f030075;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030076;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030077;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030078;
        public static final int umeng_socialize_composer_header = 0x7f030079;
        public static final int umeng_socialize_failed_load_page = 0x7f03007a;
        public static final int umeng_socialize_full_alert_dialog = 0x7f03007b;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03007c;
        public static final int umeng_socialize_full_curtain = 0x7f03007d;
        public static final int umeng_socialize_oauth_dialog = 0x7f03007e;
        public static final int umeng_socialize_post_share = 0x7f03007f;
        public static final int umeng_socialize_shareboard_item = 0x7f030080;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030081;
        public static final int umeng_socialize_titile_bar = 0x7f030082;
        /**
         * Id also has userinfo_list_item_view, at 0x7f0b0319; this layout is 0x7f030083.
         */
        public static final int userinfo_list_item_view = 0x7f030083;
        public static final int verifiedname_activity = 0x7f030084;//个人认证
        public static final int wallet_item = 0x7f030085;
        public static final int with_draw = 0x7f030086;
        public static final int withdrawdeposit = 0x7f030087;//提现
        public static final int withdrawdeposit_schedule = 0x7f030088;
        public static final int withdrawdepositsecond = 0x7f030089;//提现
        public static final int withdrawdepositsecond_item = 0x7f03008a;
        /**
         * xlistview_footer (0x7f03008b) and xlistview_header (0x7f03008c) close the Layout run.
         */
        public static final int xlistview_footer = 0x7f03008b;
        public static final int xlistview_header = 0x7f03008c;
    }

    /**
     * Seven entries from 0x7f0a0000 to 0x7f0a0006 in name order. All but main have a String entry
     * named title_activity_ plus the same suffix, and those six strings take 0x7f090051 to
     * 0x7f090056 in the same order as here.
     */
    public static final class Menu {
        /**
         * Layout also has achieve, at 0x7f030002; this menu is 0x7f0a0000.
         */
        public static final int achieve = 0x7f0a0000;
        public static final int business = 0x7f0a0001;
        /**
         * main is 0x7f0a0002 and has no String title_activity_ partner; Layout names its nearest
         * match activity_main, at 0x7f030016.
         */
        public static final int main = 0x7f0a0002;
        public static final int no_settlement = 0x7f0a0003;
        public static final int normal = 0x7f0a0004;
        public static final int sellte = 0x7f0a0005;
        public static final int settle_account = 0x7f0a0006;
    }

    /**
     * Because this class is called String, the simple name String inside AppResources and all its
     * nested classes means this class, not java.lang.String, so any text-typed field or method
     * added here must write java.lang.String. Outside, it is reached as AppResources.String. Its
     * 159 entries fill 0x7f090000 to 0x7f09009e with no gap, in ASCII name order.
     */
    public static final class String {
        /**
         * OrdersTotal_tv (0x7f090000) and Runging_fee (0x7f090001) come first because capital
         * letters sort before lowercase ones in ASCII.
         */
        public static final int OrdersTotal_tv = 0x7f090000;
        public static final int Runging_fee = 0x7f090001;
        public static final int account_tv = 0x7f090002;
        public static final int achieve_money = 0x7f090003;
        public static final int achieve_time = 0x7f090004;
        /**
         * achieve_time_tv is 0x7f090005 here and 0x7f0b0005 in Id. The low halves are equal, so
         * only the upper half (0x7f09 against 0x7f0b) keeps the two apart.
         */
        public static final int achieve_time_tv = 0x7f090005;
        /**
         * action_settings is 0x7f090006 here and 0x7f0b034d in Id.
         */
        public static final int action_settings = 0x7f090006;
        public static final int activities_back = 0x7f090007;
        public static final int activities_title_name = 0x7f090008;
        public static final int advance = 0x7f090009;
        public static final int advance_unit = 0x7f09000a;
        public static final int after_hours = 0x7f09000b;
        public static final int app_name = 0x7f09000c;
        public static final int assress = 0x7f09000d;
        public static final int back_price = 0x7f09000e;
        public static final int balance_due = 0x7f09000f;
        public static final int balance_due_unit = 0x7f090010;
        /**
         * business_tv is 0x7f090011 here and 0x7f0b008d in Id; account_tv above likewise pairs
         * 0x7f090002 with Id's 0x7f0b00a1.
         */
        public static final int business_tv = 0x7f090011;
        public static final int check_latest_version = 0x7f090012;
        public static final int close_order_ornot = 0x7f090013;
        public static final int complete_order = 0x7f090014;
        public static final int consume_tv = 0x7f090015;
        public static final int customer_name = 0x7f090016;
        public static final int daily_mywallet_tv = 0x7f090017;
        public static final int daily_settlement_tv = 0x7f090018;
        public static final int detail_errands_price = 0x7f090019;
        public static final int detail_nav = 0x7f09001a;
        public static final int detail_over_price = 0x7f09001b;
        public static final int detail_pay_another = 0x7f09001c;
        public static final int detail_pay_price = 0x7f09001d;
        public static final int detail_pay_ways = 0x7f09001e;
        public static final int detail_pre_price = 0x7f09001f;
        public static final int detail_true_another = 0x7f090020;
        public static final int detail_voucher_price = 0x7f090021;
        public static final int dialog_cancel = 0x7f090022;
        public static final int dialog_ok = 0x7f090023;
        public static final int errand_tv = 0x7f090024;
        public static final int get_new_goods = 0x7f090025;
        public static final int hello_world = 0x7f090026;
        public static final int indent_all = 0x7f090027;
        public static final int indent_over = 0x7f090028;
        public static final int indent_true = 0x7f090029;
        public static final int indent_way = 0x7f09002a;
        public static final int is_version_ing = 0x7f09002b;
        public static final int is_version_no = 0x7f09002c;
        public static final int is_version_ok = 0x7f09002d;
        public static final int money_unit = 0x7f09002e;
        public static final int money_unit_tv = 0x7f09002f;
        public static final int nav_bar_order = 0x7f090030;
        public static final int nav_bar_scare_buying = 0x7f090031;
        public static final int next = 0x7f090032;
        public static final int nocity = 0x7f090033;
        public static final int normal_money_tv = 0x7f090034;
        public static final int normal_time_tv = 0x7f090035;
        public static final int not_order = 0x7f090036;
        public static final int not_scare_order = 0x7f090037;
        public static final int order_voice = 0x7f090038;
        public static final int positive_ratio = 0x7f090039;
        public static final int previous = 0x7f09003a;
        /**
         * The pull_to_refresh_ strings fill 0x7f09003b to 0x7f09003e in the order pull,
         * refreshing, release, tap.
         */
        public static final int pull_to_refresh_pull_label = 0x7f09003b;
        public static final int pull_to_refresh_refreshing_label = 0x7f09003c;
        public static final int pull_to_refresh_release_label = 0x7f09003d;
        public static final int pull_to_refresh_tap_label = 0x7f09003e;
        public static final int ranking_tv = 0x7f09003f;
        public static final int re_send = 0x7f090040;
        public static final int record_orders = 0x7f090041;
        public static final int scare_order_count = 0x7f090042;
        public static final int search_btn_text = 0x7f090043;
        public static final int sellter_tv = 0x7f090044;
        public static final int send = 0x7f090045;
        public static final int send_time = 0x7f090046;
        public static final int send_time_unit = 0x7f090047;
        public static final int share_text = 0x7f090048;
        public static final int sign_in = 0x7f090049;
        public static final int sign_out_text = 0x7f09004a;
        public static final int sign_user_phone = 0x7f09004b;
        public static final int sign_user_pwd = 0x7f09004c;
        public static final int simple_tv = 0x7f09004d;
        public static final int submit = 0x7f09004e;
        public static final int time_my_tv = 0x7f09004f;
        public static final int time_unit = 0x7f090050;
        public static final int title_activity_achieve = 0x7f090051;
        public static final int title_activity_business = 0x7f090052;
        public static final int title_activity_no_settlement = 0x7f090053;
        public static final int title_activity_normal = 0x7f090054;
        public static final int title_activity_sellte = 0x7f090055;
        public static final int title_activity_settle_account = 0x7f090056;
        public static final int to_scare = 0x7f090057;
        public static final int to_tv = 0x7f090058;
        public static final int total_money_tv = 0x7f090059;
        public static final int ture_texttrue = 0x7f09005a;
        public static final int tv_time = 0x7f09005b;
        public static final int type_in_tv = 0x7f09005c;
        /**
         * umeng_example_home_btn_plus (0x7f09005d) sorts just before the umeng_socialize_ strings,
         * which run from 0x7f09005e to 0x7f090093.
         */
        public static final int umeng_example_home_btn_plus = 0x7f09005d;
        public static final int umeng_socialize_back = 0x7f09005e;
        public static final int umeng_socialize_cancel_btn_str = 0x7f09005f;
        public static final int umeng_socialize_comment = 0x7f090060;
        public static final int umeng_socialize_comment_detail = 0x7f090061;
        public static final int umeng_socialize_content_hint = 0x7f090062;
        public static final int umeng_socialize_friends = 0x7f090063;
        public static final int umeng_socialize_img_des = 0x7f090064;
        public static final int umeng_socialize_login = 0x7f090065;
        public static final int umeng_socialize_login_qq = 0x7f090066;
        public static final int umeng_socialize_msg_hor = 0x7f090067;
        public static final int umeng_socialize_msg_min = 0x7f090068;
        public static final int umeng_socialize_msg_sec = 0x7f090069;
        public static final int umeng_socialize_near_At = 0x7f09006a;
        public static final int umeng_socialize_network_break_alert = 0x7f09006b;
        public static final int umeng_socialize_send = 0x7f09006c;
        public static final int umeng_socialize_send_btn_str = 0x7f09006d;
        public static final int umeng_socialize_share = 0x7f09006e;
        public static final int umeng_socialize_share_content = 0x7f09006f;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f090070;
        public static final int umeng_socialize_text_authorize = 0x7f090071;
        public static final int umeng_socialize_text_choose_account = 0x7f090072;
        public static final int umeng_socialize_text_comment_hint = 0x7f090073;
        public static final int umeng_socialize_text_douban_key = 0x7f090074;
        public static final int umeng_socialize_text_friend_list = 0x7f090075;
        public static final int umeng_socialize_text_loading_message = 0x7f090076;
        public static final int umeng_socialize_text_login_fail = 0x7f090077;
        public static final int umeng_socialize_text_qq_key = 0x7f090078;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f090079;
        public static final int umeng_socialize_text_renren_key = 0x7f09007a;
        public static final int umeng_socialize_text_sina_key = 0x7f09007b;
        public static final int umeng_socialize_text_tencent_key = 0x7f09007c;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f09007d;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f09007e;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f09007f;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f090080;
        public static final int umeng_socialize_text_ucenter = 0x7f090081;
        public static final int umeng_socialize_text_unauthorize = 0x7f090082;
        public static final int umeng_socialize_text_visitor = 0x7f090083;
        public static final int umeng_socialize_text_waitting = 0x7f090084;
        public static final int umeng_socialize_text_waitting_message = 0x7f090085;
        public static final int umeng_socialize_text_waitting_qq = 0x7f090086;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f090087;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f090088;
        public static final int umeng_socialize_text_waitting_share = 0x7f090089;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f09008a;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f09008b;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f09008c;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f09008d;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f09008e;
        public static final int umeng_socialize_text_weixin_key = 0x7f09008f;
        public static final int umeng_socialize_tip_blacklist = 0x7f090090;
        public static final int umeng_socialize_tip_loginfailed = 0x7f090091;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f090092;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f090093;
        public static final int viewpager_indicator = 0x7f090094;
        /**
         * wallet_withdraw is 0x7f090095 here and 0x7f0b019d in Id.
         */
        public static final int wallet_withdraw = 0x7f090095;
        public static final int wallet_withdrawtext = 0x7f090096;
        public static final int wxpay_recharge = 0x7f090097;
        public static final int wxpay_texttrue = 0x7f090098;
        /**
         * The xlistview_ strings fill 0x7f090099 to 0x7f09009e, footer hints first and then header
         * hints, and xlistview_header_last_time closes the String run at 0x7f09009e.
         */
        public static final int xlistview_footer_hint_normal = 0x7f090099;
        public static final int xlistview_footer_hint_ready = 0x7f09009a;
        public static final int xlistview_header_hint_loading = 0x7f09009b;
        public static final int xlistview_header_hint_normal = 0x7f09009c;
        public static final int xlistview_header_hint_ready = 0x7f09009d;
        public static final int xlistview_header_last_time = 0x7f09009e;
    }

    /**
     * Twenty-two entries fill 0x7f070000 to 0x7f070015 with no gap. They follow ASCII name order
     * except for the first two, whose values are swapped.
     */
    public static final class Style {
        /**
         * Animation_dropdown holds 0x7f070001 while AppBaseTheme holds 0x7f070000, although "An"
         * sorts before "Ap"; AppTheme resumes name order at 0x7f070002.
         */
        public static final int Animation_dropdown = 0x7f070001;
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070002;
        public static final int Loooading_dialog = 0x7f070003;
        public static final int MyDialog = 0x7f070004;
        public static final int PopuAnimation = 0x7f070005;
        /**
         * Theme_UMDefault (0x7f070006) and Theme_UMDialog (0x7f070007) precede business_RatingBar
         * (0x7f070008) because capital letters sort first.
         */
        public static final int Theme_UMDefault = 0x7f070006;
        public static final int Theme_UMDialog = 0x7f070007;
        public static final int business_RatingBar = 0x7f070008;
        /**
         * popu_alpha is 0x7f070009 and PopuAnimation is 0x7f070005; the names differ in case, so
         * they are separate fields with separate values.
         */
        public static final int popu_alpha = 0x7f070009;
        public static final int roomRatingBar = 0x7f07000a;
        public static final int umeng_socialize_action_bar_item_im = 0x7f07000b;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f07000c;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f07000d;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f07000e;
        public static final int umeng_socialize_dialog_animations = 0x7f07000f;
        /**
         * Color2 also has umeng_socialize_divider, at 0x7f080027; this style is 0x7f070010.
         */
        public static final int umeng_socialize_divider = 0x7f070010;
        public static final int umeng_socialize_edit_padding = 0x7f070011;
        public static final int umeng_socialize_list_item = 0x7f070012;
        public static final int umeng_socialize_popup_dialog = 0x7f070013;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f070014;
        /**
         * umeng_socialize_shareboard_animation closes the Style run at 0x7f070015; the related
         * Anim entries use 0x7f04000a and 0x7f04000b.
         */
        public static final int umeng_socialize_shareboard_animation = 0x7f070015;
    }

    /**
     * Holds two index constants and one array rather than handles. The ints 0 and 1 are positions
     * inside CircleImageView, not values in any 0x7f range, so they only make sense when used with
     * that array.
     */
    public static final class Styleable {
        /**
         * border_color is index 1, and CircleImageView[1] is 0x7f010001, which equals
         * Attr.border_color.
         */
        public static final int CircleImageView_border_color = 0x00000001;
        /**
         * border_width is index 0, and CircleImageView[0] is 0x7f010000, which equals
         * Attr.border_width.
         */
        public static final int CircleImageView_border_width = 0x00000000;
        /**
         * Lists the two Attr values in ascending order, width then color, so the index constants
         * above must follow any reordering here. final fixes only the reference: the elements can
         * still be assigned, and with one shared array a write would change what every reader
         * sees. Unlike the int fields, this is not a compile-time constant, so it is not inlined
         * into callers, and the first read loads Styleable and builds the array.
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001
        };
    }
}
