package app.feed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared callback whose onInitializationComplete method ignores the status it receives.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
