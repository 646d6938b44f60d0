// Stand-in for the Mobile Ads AdRequest and its Builder; a request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
