/*
 * Replaces Toast.makeText so that every text toast gets the text view built by ToastPresenter, and
 * tests can read the toast's message from its view.
 */
package testing;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The app targets API 29, where a text toast carries a view whose first child is its text; named
 * in robolectric.properties, so every run of the app has it.
 */
@Implements(Toast.class)
public class TextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Robolectric's own makeText builds the toast; setView then attaches the text view, since
        // the base toast has none.
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
