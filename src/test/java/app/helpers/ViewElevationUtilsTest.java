package app.helpers;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewElevationUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void elevationsReachTheShapeBackground() {
        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        View view = new View(app);
        outer.addView(inner);
        inner.addView(view);
        outer.setElevation(2f);
        inner.setElevation(3f);
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        view.setBackground(background);

        ViewElevationUtils.setBackgroundElevation(view, 4f);
        assertEquals(4f, background.state.elevation, 0f);

        ViewElevationUtils.updateParentElevation(view, background);
        assertEquals(0f, background.state.parentElevation, 0f);
        background.state.elevationOverlay = new ElevationOverlayProvider();
        background.state.elevationOverlay.enabled = true;
        ViewElevationUtils.updateParentElevation(view, background);
        assertEquals(5f, background.state.parentElevation, 0f);
    }
}
