package sharing;

import a5.g_2;

/**
 * Adds nothing. All receiver behavior comes from g_2.
 */
public class FacebookSharingBroadcastReceiver extends g_2 {}
