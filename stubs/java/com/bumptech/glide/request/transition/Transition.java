// Stand-in for Glide's Transition: no animation here, it is always null.
package com.bumptech.glide.request.transition;

public interface Transition {
}
