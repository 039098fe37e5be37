package com.belsatec.sdks.q;

public final class R {
    public static final class layout {
        public static final int qk_game_view_loading=0x7f030044;
    }
    public static final class drawable {
        public static final int qk_game_load01=0x7f020081;
        public static final int qk_game_load02=0x7f020082;
        public static final int qk_game_load03=0x7f020083;
        public static final int qk_game_load04=0x7f020084;
        public static final int qk_game_load05=0x7f020085;
        public static final int qk_game_load06=0x7f020086;
        public static final int qk_game_load07=0x7f020087;
        public static final int qk_game_load08=0x7f020088;
        public static final int qk_game_loadbg=0x7f020089;
        public static final int qk_game_loading=0x7f02008a;
    }
    public static final class string {
        public static final int app_name=0x7f060037;
    }
    public static final class style {
        public static final int qk_game_style_loading=0x7f08018e;
    }
}
