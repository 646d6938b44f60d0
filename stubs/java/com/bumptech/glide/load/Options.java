// Stand-in for Glide's Options: passed through only.
package com.bumptech.glide.load;

public final class Options {
}
