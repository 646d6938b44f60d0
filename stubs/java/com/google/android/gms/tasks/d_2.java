// Stand-in for Play services Tasks under its obfuscated name.
package com.google.android.gms.tasks;

public final class d_2 extends Tasks {
}
