// Stand-in for a Play services measurement internal: only passed around by the callers.
package com.google.android.gms.measurement.internal;

public class k_2 {
}
