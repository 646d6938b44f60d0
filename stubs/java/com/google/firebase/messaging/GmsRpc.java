// Stand-in for FCM's GmsRpc: only passed around by the callers.
package com.google.firebase.messaging;

public class GmsRpc {
}
