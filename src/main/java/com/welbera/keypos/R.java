package com.welbera.keypos;

/**
 * R
 */
public final class R {

    /**
     * string
     */
    public static final class string {
        public static int app_name = 0x7f030000;
    }

    /**
     * attr
     */
    public static final class attr {
    }

    /**
     * style
     */
    public static final class style {
        public static int AppBaseTheme = 0x7f040000;
        public static int ListView = 0x7f040002;
        public static int AppTheme = 0x7f040001;
    }

    /**
     * drawable
     */
    public static final class drawable {
        public static int ic_launcher = 0x7f020000;
    }

}
