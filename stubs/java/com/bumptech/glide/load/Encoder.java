// Stand-in for Glide's Encoder: writes data to a file, true on success.
package com.bumptech.glide.load;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
