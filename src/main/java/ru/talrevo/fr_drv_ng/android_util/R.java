package ru.talrevo.fr_drv_ng.android_util;

public final class R {

    private R() {}

    public static final class xml {
        private xml() {}
        public static int device_filter = 0x7f170003;
    }
}
