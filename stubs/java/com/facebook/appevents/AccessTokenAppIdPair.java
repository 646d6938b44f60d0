// Stand-in for the Facebook SDK's AccessTokenAppIdPair: the key app events are grouped under.
package com.facebook.appevents;

public class AccessTokenAppIdPair {
}
