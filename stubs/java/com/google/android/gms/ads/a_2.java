// Stand-in for the Mobile Ads AdError: code and message of a failed ad action.
package com.google.android.gms.ads;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
