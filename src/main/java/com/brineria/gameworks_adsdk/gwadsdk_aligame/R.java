package com.brineria.gameworks_adsdk.gwadsdk_aligame;

public final class R {
    public static final class xml {
        public static final int adp_file_path = 2131558400;
    }

    public static final class string {
        public static final int app_name = 2131361821;
    }

    public static final class layout {
        public static final int aligame_splash_acitivty_layout = 2131296284;
        public static final int aligame_splash_ad_container = 2131296285;
    }

    public static final class id {
        public static final int aligame_splash_activity_layout = 2131165214;
        public static final int aligame_splash_ad_container_layout = 2131165215;
        public static final int aligame_splash_holder_imageview = 2131165216;
        public static final int aligame_splash_layout = 2131165217;
        public static final int aligame_time_remains = 2131165218;
        public static final int skip_view = 2131165474;
        
    }

    public static final class drawable {
        public static final int aligame_action_back = 2131099731;
        public static final int aligame_background_circle = 2131099732;
        public static final int aligame_icon_close = 2131099733;
        public static final int aligame_icon_loading = 2131099734;
        public static final int aligame_splash_holder = 2131099735;
        
    }
}
