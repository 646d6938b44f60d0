// Stand-in for Open Measurement's Owner: who reports an ad session's events.
package id;

public enum SessionOwner {
    NATIVE, JAVASCRIPT, NONE
}
