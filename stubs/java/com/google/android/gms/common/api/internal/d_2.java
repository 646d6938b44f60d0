// Stand-in for Play services RemoteCall: a call made with an API client and a task source to complete.
package com.google.android.gms.common.api.internal;

public interface d_2 {
    void a(Object client, Object taskSource) throws android.os.RemoteException;
}
