// Stand-in for the Facebook SDK's crash shield under its obfuscated name: the calls made here, on top of CrashShieldHandler.
package r5;

import crashshield.CrashShieldHandler;

public class a_2 extends CrashShieldHandler {
    public static boolean b(Object o) {
        return isObjectCrashing(o);
    }

    public static void a(Throwable e, Object o) {
        handleThrowable(e, o);
    }
}
