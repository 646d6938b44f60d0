// Stand-in for Material ElevationOverlayProvider: whether elevation tints the surface.
package com.google.android.material.elevation;

public class ElevationOverlayProvider {
    public boolean enabled;
}
