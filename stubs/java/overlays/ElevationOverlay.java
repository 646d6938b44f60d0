// Stand-in for Material ElevationOverlayProvider: whether elevation tints the surface.
package overlays;

public class ElevationOverlay {
    public boolean enabled;
}
