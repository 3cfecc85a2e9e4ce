// Stand-in for org.lsposed.hiddenapibypass (served, but it reaches into ART through sun.misc.Unsafe
// and cannot load on a JVM): here no hidden API is restricted, so there is nothing to exempt.
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {
    private HiddenApiBypass() {
    }

    public static boolean setHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
