// Stand-in for a FirebaseUI screen that submits again when the keyboard's done key is pressed.
package fragments;

public abstract class RefreshableFragment {
    public static int REQUEST_CODE = 2;

    public abstract void refresh();
}
