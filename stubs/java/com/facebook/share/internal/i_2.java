// Stand-in for the Facebook SDK's share utility class; the files use it only as a crash-shield key.
package com.facebook.share.internal;

public class i_2 {
}
