/*
 * Exposes one custom permission name as a string constant in a nested class.
 */
package com.dravinia.dabaishangjie;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="io.dcloud.H5017EFF4.permission.JPUSH_MESSAGE";
    }
}
