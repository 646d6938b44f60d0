// Stand-in for datatransport Encoding: the name of a payload format.
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
