// Stand-in for FirebaseUI's view helper: its listener is asked to refresh the view.
package ui;

public final class ViewHelper {
    public interface Listener {
        void refreshView();
    }
}
