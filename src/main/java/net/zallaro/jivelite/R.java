package net.zallaro.jivelite;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_2=0x7f020001;
        public static final int beginner=0x7f020002;
        public static final int beginner_menu=0x7f020003;
        public static final int bottam_menu_bar=0x7f020004;
        public static final int bottam_menu_barnew=0x7f020005;
        public static final int bronze=0x7f020006;
        public static final int clip1_img=0x7f020007;
        public static final int delite=0x7f020008;
        public static final int dowsm=0x7f020009;
        public static final int gold=0x7f02000a;
        public static final int header_background=0x7f02000b;
        public static final int header_backgroundnew=0x7f02000c;
        public static final int header_text=0x7f02000d;
        public static final int header_textnew=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int img=0x7f020011;
        public static final int img2=0x7f020012;
        public static final int instruction=0x7f020013;
        public static final int launcher=0x7f020014;
        public static final int lock_backgroundnew=0x7f020015;
        public static final int locknew=0x7f020016;
        public static final int logo=0x7f020017;
        public static final int main_background=0x7f020018;
        public static final int main_backgroundnew=0x7f020019;
        public static final int share=0x7f02001a;
        public static final int share_2=0x7f02001b;
        public static final int sharesm=0x7f02001c;
        public static final int silver=0x7f02001d;
        public static final int silver1=0x7f02001e;
        public static final int silver2=0x7f02001f;
        public static final int silver3=0x7f020020;
        public static final int silver4=0x7f020021;
        public static final int silver_menu=0x7f020022;
        public static final int star=0x7f020023;
        public static final int step=0x7f020024;
        public static final int step_2=0x7f020025;
        public static final int tab=0x7f020026;
        public static final int video_clip=0x7f020027;
        public static final int video_clip_2=0x7f020028;
    }
    public static final class id {
        public static final int abo=0x7f080017;
        public static final int abo2=0x7f080018;
        public static final int ade=0x7f080011;
        public static final int bck=0x7f08000b;
        public static final int beg=0x7f08000d;
        public static final int beginner=0x7f080035;
        public static final int botmmenu=0x7f080033;
        public static final int bro=0x7f08000e;
        public static final int bronze=0x7f080036;
        public static final int btn_close=0x7f080006;
        public static final int btnrel=0x7f080034;
        public static final int down=0x7f08002e;
        public static final int gol=0x7f080010;
        public static final int gold=0x7f080038;
        public static final int grid=0x7f08001e;
        public static final int head1=0x7f080008;
        public static final int head1text=0x7f080032;
        public static final int header=0x7f080009;
        public static final int headrete=0x7f08000a;
        public static final int ii=0x7f080001;
        public static final int imageView=0x7f08003d;
        public static final int img=0x7f08002d;
        public static final int itext=0x7f080002;
        public static final int linear=0x7f080007;
        public static final int list1=0x7f08001f;
        public static final int list2=0x7f080020;
        public static final int list3=0x7f080021;
        public static final int list4=0x7f080022;
        public static final int listrel1=0x7f080039;
        public static final int listrel2=0x7f08003a;
        public static final int listrel3=0x7f08003b;
        public static final int listrel4=0x7f08003c;
        public static final int lock=0x7f080025;
        public static final int lockbck=0x7f080023;
        public static final int logo=0x7f080003;
        public static final int menubar=0x7f08000c;
        public static final int menubar2=0x7f080012;
        public static final int pro=0x7f08002b;
        public static final int prog=0x7f080026;
        public static final int rel=0x7f080000;
        public static final int rel1=0x7f080031;
        public static final int sharefb=0x7f08001b;
        public static final int sharethu=0x7f08001d;
        public static final int sharetwt=0x7f08001c;
        public static final int shr=0x7f080019;
        public static final int shr2=0x7f08001a;
        public static final int shre=0x7f08002f;
        public static final int shre2=0x7f080030;
        public static final int sil=0x7f08000f;
        public static final int silver=0x7f080037;
        public static final int step=0x7f080013;
        public static final int step2=0x7f080014;
        public static final int text=0x7f080027;
        public static final int textView1=0x7f08002c;
        public static final int tte=0x7f080004;
        public static final int tte2=0x7f080005;
        public static final int url=0x7f080028;
        public static final int vi=0x7f08002a;
        public static final int vido=0x7f080015;
        public static final int vido2=0x7f080016;
        public static final int webView1=0x7f08003e;
        public static final int whitebck=0x7f080024;
        public static final int youtubeplayerview1=0x7f080029;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_introduction_screen=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int first=0x7f030003;
        public static final int lock=0x7f030004;
        public static final int playvideo=0x7f030005;
        public static final int playyoutube=0x7f030006;
        public static final int shares=0x7f030007;
        public static final int steplist=0x7f030008;
        public static final int steplistgold=0x7f030009;
        public static final int steps=0x7f03000a;
        public static final int videoimg=0x7f03000b;
        public static final int videos=0x7f03000c;
        public static final int webview=0x7f03000d;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
