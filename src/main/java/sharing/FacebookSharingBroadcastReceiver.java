package sharing;

import com.facebook.FacebookBroadcastReceiver;

/**
 * Adds nothing. All receiver behavior comes from FacebookBroadcastReceiver.
 */
public class FacebookSharingBroadcastReceiver extends FacebookBroadcastReceiver {}
