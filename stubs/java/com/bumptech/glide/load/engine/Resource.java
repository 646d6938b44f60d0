// Stand-in for Glide's Resource: wraps a loaded value.
package com.bumptech.glide.load.engine;

public interface Resource<T> {
    /**
     * Only get is declared here; Glide's Resource also declares getResourceClass, getSize and
     * recycle.
     */
    T get();
}
