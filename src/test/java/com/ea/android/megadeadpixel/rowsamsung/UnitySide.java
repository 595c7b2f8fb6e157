package com.ea.android.megadeadpixel.rowsamsung;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start: Robolectric sets MainActivity up as Android does, then this does Unity's part. It makes the
 * calls of the system property unity.calls ("name,arg,...;name,...") on the activity by name, as Unity's
 * AndroidJavaObject.Call does, and prints what MainActivity logs and each message that Unity gets.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitySide {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String call : System.getProperty("unity.calls", "").split(";")) {
            String[] parts = call.split(",", -1);
            System.out.println("Unity calls " + call);
            Method method = null;
            for (Method m : MainActivity.class.getMethods())
                if (m.getName().equals(parts[0]) && m.getParameterCount() == parts.length - 1)
                    method = m;
            if (method == null) {
                System.out.println("  no such method with " + (parts.length - 1) + " arguments");
                continue;
            }
            Object[] args = new Object[parts.length - 1];
            for (int i = 0; i < args.length; i++)
                args[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(parts[i + 1]) : parts[i + 1];
            method.invoke(activity, args);
        }
    }
}
