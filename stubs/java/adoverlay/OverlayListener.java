// Stand-in for the Mobile Ads overlay listener: told when an ad overlay changes.
package adoverlay;

public interface OverlayListener {
    void onOverlayEvent(boolean value);
}
