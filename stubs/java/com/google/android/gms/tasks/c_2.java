// Stand-in for Play services Task under its obfuscated name: the one concrete task class.
package com.google.android.gms.tasks;

public class c_2<T> extends Task<T> {
}
