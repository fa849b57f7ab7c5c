package com.prinodor.wallpaper.sweety;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int awake1=0x7f020000;
        public static final int awake2=0x7f020001;
        public static final int awake3=0x7f020002;
        public static final int background=0x7f020003;
        public static final int feathers1=0x7f020004;
        public static final int feathers2=0x7f020005;
        public static final int feathers3=0x7f020006;
        public static final int feathers4=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int ninja11=0x7f020009;
        public static final int ninja12=0x7f02000a;
        public static final int ninja13=0x7f02000b;
        public static final int ninja21=0x7f02000c;
        public static final int ninja22=0x7f02000d;
        public static final int ninja23=0x7f02000e;
        public static final int ninja31=0x7f02000f;
        public static final int ninja32=0x7f020010;
        public static final int ninja33=0x7f020011;
        public static final int ninja4=0x7f020012;
        public static final int ninja51=0x7f020013;
        public static final int ninja52=0x7f020014;
        public static final int ninja53=0x7f020015;
        public static final int shower1=0x7f020016;
        public static final int shower2=0x7f020017;
        public static final int shower3=0x7f020018;
        public static final int shower4=0x7f020019;
        public static final int shower5=0x7f02001a;
        public static final int sleep=0x7f02001b;
    }
    public static final class id {
        public static final int TextView01=0x7f060000;
        public static final int TextView02=0x7f060001;
    }
    public static final class layout {
        public static final int additional_preferences=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int description=0x7f050001;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
