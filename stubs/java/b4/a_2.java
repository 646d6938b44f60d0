// Stand-in for Glide Encoder: writes data to a file, true on success.
package b4;

import java.io.File;

public interface a_2 {
    boolean f(Object data, File file, d_2 options);
}
