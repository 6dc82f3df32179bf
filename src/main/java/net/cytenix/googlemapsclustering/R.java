package net.cytenix.googlemapsclustering;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968623;
        public static final int buttonSize = 2130968709;
        public static final int cameraBearing = 2130968714;
        public static final int cameraMaxZoomPreference = 2130968715;
        public static final int cameraMinZoomPreference = 2130968716;
        public static final int cameraTargetLat = 2130968717;
        public static final int cameraTargetLng = 2130968718;
        public static final int cameraTilt = 2130968719;
        public static final int cameraZoom = 2130968720;
        public static final int circleCrop = 2130968773;
        public static final int colorScheme = 2130968842;
        public static final int imageAspectRatio = 2130969096;
        public static final int imageAspectRatioAdjust = 2130969097;
        public static final int latLngBoundsNorthEastLatitude = 2130969152;
        public static final int latLngBoundsNorthEastLongitude = 2130969153;
        public static final int latLngBoundsSouthWestLatitude = 2130969154;
        public static final int latLngBoundsSouthWestLongitude = 2130969155;
        public static final int liteMode = 2130969254;
        public static final int mapType = 2130969258;
        public static final int scopeUris = 2130969464;
        public static final int uiCompass = 2130969717;
        public static final int uiMapToolbar = 2130969718;
        public static final int uiRotateGestures = 2130969719;
        public static final int uiScrollGestures = 2130969720;
        public static final int uiTiltGestures = 2130969722;
        public static final int uiZoomControls = 2130969723;
        public static final int uiZoomGestures = 2130969724;
        public static final int useViewLifecycle = 2130969728;
        public static final int zOrderOnTop = 2130969759;

        private attr() {
        }
    }

    public static final class color {
        public static final int cluster_background;
        public static final int cluster_stroke;
        public static final int cluster_text;
        public static final int common_google_signin_btn_text_dark = 2131099702;
        public static final int common_google_signin_btn_text_dark_default = 2131099703;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099704;
        public static final int common_google_signin_btn_text_dark_focused = 2131099705;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099706;
        public static final int common_google_signin_btn_text_light = 2131099707;
        public static final int common_google_signin_btn_text_light_default = 2131099708;
        public static final int common_google_signin_btn_text_light_disabled = 2131099709;
        public static final int common_google_signin_btn_text_light_focused = 2131099710;
        public static final int common_google_signin_btn_text_light_pressed = 2131099711;
        public static final int common_google_signin_btn_tint = 2131099712;

        static {
            cluster_background = 2131099696;
            cluster_stroke = 2131099697;
            cluster_text = 2131099698;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int cluster_icon_min_size = 2131165283;
        public static final int cluster_icon_padding = 2131165284;
        public static final int cluster_stroke_width;
        public static final int cluster_text_size;

        static {
            cluster_stroke_width = 2131165285;
            cluster_text_size = 2131165286;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_map_cluster_icon = 2131230833;
        public static final int common_full_open_on_phone = 2131230859;
        public static final int common_google_signin_btn_icon_dark = 2131230860;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230861;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230862;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230863;
        public static final int common_google_signin_btn_icon_disabled = 2131230864;
        public static final int common_google_signin_btn_icon_light = 2131230865;
        public static final int common_google_signin_btn_icon_light_focused = 2131230866;
        public static final int common_google_signin_btn_icon_light_normal = 2131230867;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230868;
        public static final int common_google_signin_btn_text_dark = 2131230869;
        public static final int common_google_signin_btn_text_dark_focused = 2131230870;
        public static final int common_google_signin_btn_text_dark_normal = 2131230871;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230872;
        public static final int common_google_signin_btn_text_disabled = 2131230873;
        public static final int common_google_signin_btn_text_light = 2131230874;
        public static final int common_google_signin_btn_text_light_focused = 2131230875;
        public static final int common_google_signin_btn_text_light_normal = 2131230876;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230877;
        public static final int googleg_disabled_color_18 = 2131230892;
        public static final int googleg_standard_color_18 = 2131230893;
        public static final int ic_map_marker;

        static {
            ic_map_marker = 2131230976;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131361875;
        public static final int adjust_width = 2131361876;
        public static final int auto = 2131361909;
        public static final int center = 2131361938;
        public static final int dark = 2131362014;
        public static final int hybrid = 2131362203;
        public static final int icon_only = 2131362206;
        public static final int light = 2131362278;
        public static final int match_parent = 2131362310;
        public static final int none = 2131362403;
        public static final int normal = 2131362404;
        public static final int radio = 2131362456;
        public static final int satellite = 2131362487;
        public static final int slide = 2131362528;
        public static final int standard = 2131362553;
        public static final int terrain = 2131362606;
        public static final int text = 2131362611;
        public static final int text2 = 2131362612;
        public static final int toolbar = 2131362774;
        public static final int wide = 2131362867;
        public static final int wrap_content = 2131362872;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427336;

        private integer() {
        }
    }

    public static final class layout {
        public static final int map_cluster_icon;

        static {
            map_cluster_icon = 2131558559;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131886121;
        public static final int common_google_play_services_enable_text = 2131886122;
        public static final int common_google_play_services_enable_title = 2131886123;
        public static final int common_google_play_services_install_button = 2131886124;
        public static final int common_google_play_services_install_text = 2131886125;
        public static final int common_google_play_services_install_title = 2131886126;
        public static final int common_google_play_services_notification_channel_name = 2131886127;
        public static final int common_google_play_services_notification_ticker = 2131886128;
        public static final int common_google_play_services_unknown_issue = 2131886129;
        public static final int common_google_play_services_unsupported_text = 2131886130;
        public static final int common_google_play_services_update_button = 2131886131;
        public static final int common_google_play_services_update_text = 2131886132;
        public static final int common_google_play_services_update_title = 2131886133;
        public static final int common_google_play_services_updating_text = 2131886134;
        public static final int common_google_play_services_wear_update_text = 2131886135;
        public static final int common_open_on_phone = 2131886136;
        public static final int common_signin_button_text = 2131886137;
        public static final int common_signin_button_text_long = 2131886138;
        public static final int fcm_fallback_notification_channel_label = 2131886143;

        private string() {
        }
    }

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 0x00000000;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000002;
        public static final int MapAttrs_ambientEnabled = 0x00000000;
        public static final int MapAttrs_backgroundColor = 0x00000001;
        public static final int MapAttrs_cameraBearing = 0x00000002;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x00000003;
        public static final int MapAttrs_cameraMinZoomPreference = 0x00000004;
        public static final int MapAttrs_cameraTargetLat = 0x00000005;
        public static final int MapAttrs_cameraTargetLng = 0x00000006;
        public static final int MapAttrs_cameraTilt = 0x00000007;
        public static final int MapAttrs_cameraZoom = 0x00000008;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000009;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000000a;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000b;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000c;
        public static final int MapAttrs_liteMode = 0x0000000d;
        public static final int MapAttrs_mapId = 0x0000000e;
        public static final int MapAttrs_mapType = 0x0000000f;
        public static final int MapAttrs_uiCompass = 0x00000010;
        public static final int MapAttrs_uiMapToolbar = 0x00000011;
        public static final int MapAttrs_uiRotateGestures = 0x00000012;
        public static final int MapAttrs_uiScrollGestures = 0x00000013;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000014;
        public static final int MapAttrs_uiTiltGestures = 0x00000015;
        public static final int MapAttrs_uiZoomControls = 0x00000016;
        public static final int MapAttrs_uiZoomGestures = 0x00000017;
        public static final int MapAttrs_useViewLifecycle = 0x00000018;
        public static final int MapAttrs_zOrderOnTop = 0x00000019;
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
        public static final int[] LoadingImageView = {
                2130968773, 2130969096, 2130969097
        };
        public static final int[] MapAttrs = {
                2130968623, 2130968642, 2130968714, 2130968715, 2130968716,
                2130968717, 2130968718, 2130968719, 2130968720, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969254, 2130969257,
                2130969258, 2130969717, 2130969718, 2130969719, 2130969720,
                2130969721, 2130969722, 2130969723, 2130969724, 2130969728,
                2130969759
        };
        public static final int[] SignInButton = {
                2130968709, 2130968842, 2130969464
        };

        private styleable() {
        }
    }
}
