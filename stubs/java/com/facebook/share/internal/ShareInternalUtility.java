// Stand-in for the Facebook SDK's ShareInternalUtility; the files use it only as a crash-shield key.
package com.facebook.share.internal;

public class ShareInternalUtility {
}
