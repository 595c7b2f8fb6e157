/*
 * Holds one permission name string as a nested constant.
 */
package com.zalvebex.unity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.aboutfun.deadpixel.permission.C2D_MESSAGE";
    }
}
