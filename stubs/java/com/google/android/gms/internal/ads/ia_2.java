// Stand-in for the Mobile Ads mediation adapter creator; there are no adapters here.
package com.google.android.gms.internal.ads;

public class ia_2 {
}
