package com.velberix.recuperala;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034335;
        public static final int purple_500 = 2131034336;
        public static final int purple_700 = 2131034337;
        public static final int teal_200 = 2131034351;
        public static final int teal_700 = 2131034352;
        public static final int white = 2131034357;

        private color() {}
    }

    public static final class dimen {
        public static final int para100dp_360 = 2131100068;
        public static final int para104dp_360 = 2131100069;
        public static final int para10dp_360 = 2131100070;
        public static final int para120dp_360 = 2131100071;
        public static final int para12dp_360 = 2131100072;
        public static final int para150dp_360 = 2131100073;
        public static final int para15dp_360 = 2131100074;
        public static final int para172dp_360 = 2131100075;
        public static final int para17dp_360 = 2131100076;
        public static final int para20dp_360 = 2131100077;
        public static final int para260dp_360 = 2131100078;
        public static final int para27dp_360 = 2131100079;
        public static final int para2dp_360 = 2131100080;
        public static final int para30dp_360 = 2131100081;
        public static final int para35dp_360 = 2131100082;
        public static final int para360dp_360 = 2131100083;
        public static final int para50dp_360 = 2131100084;
        public static final int para540dp_360 = 2131100085;
        public static final int para54dp_360 = 2131100086;
        public static final int para637dp_360 = 2131100087;
        public static final int para64dp_360 = 2131100088;
        public static final int para680dp_360 = 2131100089;
        public static final int para6dp_360 = 2131100090;
        public static final int para70dp_360 = 2131100091;
        public static final int para80dp_360 = 2131100092;
        public static final int para82dp_360 = 2131100093;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn1 = 2131165274;
        public static final int btn2 = 2131165275;
        public static final int btn_1 = 2131165276;
        public static final int btn_2 = 2131165277;
        public static final int btn_asheire = 2131165278;
        public static final int btn_asheire_2 = 2131165279;
        public static final int btn_comenzar1 = 2131165284;
        public static final int btn_comenzar2 = 2131165285;
        public static final int btn_diales1 = 2131165286;
        public static final int btn_diales2 = 2131165287;
        public static final int btn_ifaoma = 2131165288;
        public static final int btn_ifaoma_2 = 2131165289;
        public static final int btn_libro = 2131165290;
        public static final int btn_libro2 = 2131165291;
        public static final int btn_libro2_2 = 2131165292;
        public static final int btn_libro_2 = 2131165293;
        public static final int btn_tras1 = 2131165298;
        public static final int btn_tras2 = 2131165299;
        public static final int confirm = 2131165342;
        public static final int divider_shadow = 2131165348;
        public static final int edit1 = 2131165349;
        public static final int fondo = 2131165350;
        public static final int ic_launcher_background = 2131165355;
        public static final int ic_launcher_foreground = 2131165356;
        public static final int logo = 2131165361;
        public static final int no_resolution = 2131165392;
        public static final int page1 = 2131165405;
        public static final int page1_arrow1 = 2131165406;
        public static final int page1_arrow2 = 2131165407;
        public static final int page1_up = 2131165408;
        public static final int page2 = 2131165409;
        public static final int page2_arrow1 = 2131165410;
        public static final int page2_arrow2 = 2131165411;
        public static final int page2_up = 2131165412;
        public static final int page3 = 2131165413;
        public static final int page3_arrow1 = 2131165414;
        public static final int page3_arrow2 = 2131165415;
        public static final int page3_up = 2131165416;
        public static final int paso1 = 2131165417;
        public static final int paso1_2 = 2131165418;
        public static final int paso2 = 2131165419;
        public static final int paso2_2 = 2131165420;
        public static final int paso2_bloq = 2131165421;
        public static final int paso3 = 2131165422;
        public static final int paso3_2 = 2131165423;
        public static final int paso3_bloq = 2131165424;
        public static final int paso4 = 2131165425;
        public static final int paso4_2 = 2131165426;
        public static final int paso5 = 2131165427;
        public static final int paso5_2 = 2131165428;
        public static final int paso6 = 2131165429;
        public static final int paso6_2 = 2131165430;
        public static final int transparente_oscuro = 2131165434;

        private drawable() {}
    }

    public static final class id {
        public static final int absoluteLayout2 = 2131230734;
        public static final int action_settings = 2131230789;
        public static final int anuncio = 2131230805;
        public static final int btn_inicioCont = 2131230831;
        public static final int btn_next = 2131230832;
        public static final int button1 = 2131230834;
        public static final int button10 = 2131230835;
        public static final int button11 = 2131230836;
        public static final int button12 = 2131230837;
        public static final int button2 = 2131230838;
        public static final int button3 = 2131230839;
        public static final int button4 = 2131230840;
        public static final int button5 = 2131230841;
        public static final int button6 = 2131230842;
        public static final int button7 = 2131230843;
        public static final int button8 = 2131230844;
        public static final int button9 = 2131230845;
        public static final int imageViewest7 = 2131230975;
        public static final int linear = 2131230995;
        public static final int linearLayout2 = 2131230996;
        public static final int ll_anuncio = 2131230999;
        public static final int reloj1_1 = 2131231102;
        public static final int reloj1_2 = 2131231103;
        public static final int reloj2_1 = 2131231104;
        public static final int reloj2_2 = 2131231105;
        public static final int scrollView1 = 2131231122;
        public static final int scrollView3 = 2131231123;
        public static final int textView2 = 2131231203;
        public static final int textView3 = 2131231204;
        public static final int textView4 = 2131231205;
        public static final int textView5 = 2131231206;
        public static final int webView1 = 2131231246;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int consejos = 2131427365;
        public static final int diales = 2131427382;
        public static final int historias = 2131427383;
        public static final int page1 = 2131427448;
        public static final int page2 = 2131427449;
        public static final int page3 = 2131427450;
        public static final int paso1 = 2131427451;
        public static final int paso2 = 2131427452;
        public static final int textos = 2131427472;

        private layout() {}
    }

    public static final class menu {
        public static final int main = 2131492864;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int facebook_app_id = 2131689555;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131755016;
        public static final int FotoTheme = 2131755241;
        public static final int Theme_Recupérala = 2131755496;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
