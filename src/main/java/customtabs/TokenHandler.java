/*
 * Holds five untyped fields whose meaning depends on which constructor ran, as recorded in kind.
 * Kind 0 is a Custom Tabs session from newSession. Kind 1 keeps two per-Key maps of QuotesAdapter
 * queues, guarded by the lock in first. Kind 2 holds a context, a URL and a TreeMap. Kind 3
 * carries the arguments for the SafetyNet fallback. Kind 4 holds five strings. Each method casts
 * the fields to a single layout, so call only the methods that match the kind.
 */
package customtabs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import adapter.Host;
import adapter.QuotesAdapter;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import keys.Key;

import verification.VerificationHandler;
import verification.VerificationRequest;

public class TokenHandler implements OnFailureListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public Object fourth;
    public Object fifth;
    /**
     * Ranges from 0 to 4, one value per constructor, and tells which layout the fields hold.
     */
    public final int kind;

    @Override
    public void onFailure(Exception e) {
        String valueOf = String.valueOf(e.getMessage());
        // For the message "timeout" this logs "Problem retrieving SafetyNet Token: timeout" under
        // the tag b0. It then starts the fallback with the stored values, which requires the kind
        // 3 layout.
        Log.e("b0", valueOf.length() != 0 ? "Problem retrieving SafetyNet Token: ".concat(valueOf)
                : new String("Problem retrieving SafetyNet Token: "));
        ((VerificationHandler) fifth).startFallback((FirebaseAuth) first, (VerificationRequest) second, (Activity) third, (TaskCompletionSource) fourth);
    }

    /**
     * Creates a session for the given service and callback.
     *
     * @param service         The {@link ICustomTabsService} to communicate through.
     * @param callback        The {@link ICustomTabsCallback} to use for this session.
     * @param componentName    ComponentName of the service.
     * @param sessionId       Pending intent of the session, may be null.
     */
    public TokenHandler(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName, PendingIntent sessionId) {
        kind = 0;
        this.first = new Object();
        this.second = service;
        this.third = callback;
        this.fourth = componentName;
        this.fifth = sessionId;
    }

    public boolean isPending(Key key) {
        // Checks the other queue first and then the main one, and returns true if either count is
        // above zero.
        synchronized (this.first) {
            if (getOtherQueue(key).count() > 0) {
                return true;
            } else if (getQueue(key).count() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public QuotesAdapter getQueue(Key key) {
        synchronized (this.first) {
            // Requires the kind 1 layout, where fourth is a Map. A key missing from the map gets a
            // new empty queue stored for it, so later calls return the same instance.
            QuotesAdapter queue = (QuotesAdapter) ((Map) this.fourth).get(key);
            if (queue == null) {
                queue = new QuotesAdapter();
                ((Map) this.fourth).put(key, queue);
            }
            return queue;
        }
    }

    public QuotesAdapter getOtherQueue(Key key) {
        synchronized (this.first) {
            QuotesAdapter otherQueue = (QuotesAdapter) ((Map) this.fifth).get(key);
            if (otherQueue == null) {
                otherQueue = new QuotesAdapter();
                ((Map) this.fifth).put(key, otherQueue);
            }
            return otherQueue;
        }
    }

    public QuotesAdapter getPreferredQueue(Key key) {
        synchronized (this.first) {
            QuotesAdapter otherQueue = getOtherQueue(key);
            // A non-empty other queue wins; otherwise the main queue is returned. The nested calls
            // take the same monitor again, which Java allows.
            if (otherQueue.count() > 0) {
                return otherQueue;
            }
            return getQueue(key);
        }
    }
    public TokenHandler(VerificationHandler handler, FirebaseAuth firebaseAuth, VerificationRequest authRequest, Activity activity, TaskCompletionSource listener) {
        // The field order differs from the parameter order: the handler goes into fifth, which
        // matches the casts in onFailure.
        kind = 3;
        this.fifth = handler;
        this.first = firebaseAuth;
        this.second = authRequest;
        this.third = activity;
        this.fourth = listener;
    }

    public TokenHandler(String s, String s1, String s2, String s3, String s4) {
        kind = 4;
        this.first = s;
        this.second = s1;
        this.third = s2;
        this.fourth = s3;
        this.fifth = s4;
    }

    public TokenHandler(Host h) {
        kind = 1;
        second = h;
        third = h.data;
        fourth = new HashMap();
        fifth = new HashMap();
        first = new Object();
        // Both maps start with an empty queue for every Key from Key.all, so the getters create
        // queues only for keys outside that set.
        for (Key key : Key.all()) {
            ((Map) fourth).put(key, new QuotesAdapter());
            ((Map) fifth).put(key, new QuotesAdapter());
        }
    }

    public TokenHandler(Context applicationContext, String backendUrl) {
        kind = 2;
        // Keeps the application context, not the context passed in; fourth and fifth stay null in
        // this layout.
        first = applicationContext.getApplicationContext();
        second = backendUrl;
        third = new TreeMap();
    }
}
