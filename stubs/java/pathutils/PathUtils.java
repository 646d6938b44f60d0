// Stand-in for Lottie's path utils: cuts a path down to the part between two fractions of its length.
package pathutils;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathUtils {
    public static final ThreadLocal<PathMeasure> PATH_MEASURE = ThreadLocal.withInitial(PathMeasure::new);

    // start, end and offset are fractions of the length; a part running past the end wraps to the start.
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = PATH_MEASURE.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        if (length == 0f || Math.abs(end - start - 1f) < 0.01f) {
            return;
        }
        float partLength = Math.abs(end - start) * length;
        if (partLength == 0f) {
            path.reset();
            return;
        }
        float from = ((Math.min(start, end) + offset) * length) % length;
        if (from < 0f) {
            from += length;
        }
        float to = from + partLength;
        Path trimmed = new Path();
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            Path wrapped = new Path();
            measure.getSegment(0f, to - length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        path.set(trimmed);
    }
}
