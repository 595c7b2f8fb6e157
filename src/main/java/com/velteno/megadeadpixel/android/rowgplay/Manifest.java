/*
 * Exposes the custom permission name as a constant for other code.
 */
package com.velteno.megadeadpixel.android.rowgplay;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.aboutfun.deadpixel.permission.C2D_MESSAGE";
    }
}
