/*
 * Adapts one object to several unrelated callback interfaces. Each constructor stores a different
 * kind of object in the shared target field, and each interface method casts target back to the
 * type it expects, so an instance works only through the methods matching the constructor that
 * built it and throws ClassCastException otherwise. Beyond those callbacks it copies streams into
 * files for Glide, wraps bitmaps as drawables, keeps a lazily created Volley request queue behind
 * the getInstance singleton, builds query strings and reports video ad playback events. Every ad
 * event method first passes the wrapped id.h_2 target to SessionAndTextUtils.checkStarted before
 * sending anything.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.me_2;
import com.google.android.gms.internal.ads.zzhz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.helpers.SessionAndTextUtils;

import app.text.TextFormatter;

import t8.ww0;

public class EventTracker implements com.bumptech.glide.load.Encoder, com.bumptech.glide.load.resource.transcode.ResourceTranscoder, ww0, com.google.android.gms.common.api.internal.d_2, OnCompleteListener, OnSuccessListener {
    /**
     * Overwritten by every call to the Context constructor, and read by getRequestQueue to build
     * the queue from its application context.
     */
    public static Context appContext;
    /**
     * Set lazily by getInstance and then shared process-wide.
     */
    public static EventTracker instance;
    /**
     * The runtime type depends on the constructor: listener, session, messaging object, pool,
     * resources, collection, request queue or StringBuilder. A method used on an instance built
     * for another role fails its cast.
     */
    public Object target;

    public EventTracker(cc.b0_2.a_2 listener)
    {
        target=listener;
    }

    public EventTracker(me_2 target)
    {
        this.target=target;
    }

    public EventTracker(FirebaseMessaging target)
    {
        this.target=target;
    }

    public EventTracker(id.h_2 target)
    {
        this.target=target;
    }

    public EventTracker(x8.h_2 target)
    {
        this.target=target;
    }

    public EventTracker(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool target)
    {
        this.target=target;
    }

    public EventTracker(Resources target)
    {
        this.target=target;
    }

    /**
     * Chooses the container by code. 8 gives a HashMap, 9 leaves target null, and any other value
     * gives an ArrayList; for example 3 yields an empty ArrayList.
     */
    public EventTracker(int type)
    {
        if (type != 8) {
            if (type != 9) {
                target = new ArrayList<>();
                return;
            }
            return;
        }
        target = new HashMap<>();
    }

    /**
     * Casts request and response to their expected types and wraps the TaskCompletionSource in
     * x8.j_2 before handing it on. A wrong argument type throws ClassCastException, which, like
     * any other Throwable, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void a(Object request, Object response) {
        try {
            x8.h_2 channel = (x8.h_2) target;
            com.google.android.gms.common.internal.b_2 client = (x8.i_2) request;
            TaskCompletionSource taskSource = (TaskCompletionSource) response;
            ((x8.e_2) client.v()).z1(new x8.j_2(taskSource));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Notifies the stored listener whatever the task's outcome; the task itself is never
     * inspected.
     */
    @Override
    public void onComplete(Task task) {
        cc.b0_2.a_2 listener = (cc.b0_2.a_2) target;
        int value = cc.a0_2.p;
        listener.a();
    }


    /**
     * Needs the Resources constructor. The bitmap resource is wrapped lazily, so no BitmapDrawable
     * is built until the result is requested.
     */
    @Override
    public com.bumptech.glide.load.engine.Resource<BitmapDrawable> transcode(com.bumptech.glide.load.engine.Resource<Bitmap> resource, com.bumptech.glide.load.Options options) {
        return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain((Resources)target,resource);
    }

    /**
     * Needs the FirebaseMessaging constructor and a TopicsSubscriber event. The topic sync starts
     * only when the messaging object's g.b() check returns true; otherwise the subscriber is left
     * untouched.
     */
    @Override
    public void onSuccess(Object event) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        com.google.firebase.messaging.TopicsSubscriber result = (com.google.firebase.messaging.TopicsSubscriber) event;
        if(messaging.g.b()){
            result.startTopicsSyncIfNecessary();

        }
    }

    @Override
    public void e(zzhz error) {
        ((me_2)target).b(error);
    }

    /**
     * Needs the ArrayPool constructor and an InputStream as from. The stream is copied to the file
     * in pooled chunks and is not closed here, so its caller keeps ownership.
     */
    @Override
    public boolean encode(Object from, File to, com.bumptech.glide.load.Options options) {
        InputStream input=(InputStream)from;
        // Borrows a 65536-byte buffer from the pool. The finally block returns it even when the
        // copy fails.
        byte[] buffer=((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)target).get(65536,byte[].class);
        OutputStream os=null;
        boolean success=false;

        try {
            os=new FileOutputStream(to);

            int read=0;

            while((read =input.read(buffer)) != -1) {
                os.write(buffer,0,read);
            }

            // Because close happens inside try, an error while closing counts as failure. success
            // is set only after the last write and the close both succeed.
            os.close();

            success=true;
        }
        catch (IOException e) {
            // The failure is logged only when the StreamEncoder tag allows debug output; either
            // way the method returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }

        } finally {
            // os is null when the FileOutputStream could not be opened, for example for a missing
            // directory. Otherwise it is closed a second time here, and any error from that close
            // is ignored.
            if(os!=null)
            {
                try {
                    os.close();
                } catch (IOException ignored) {}
            }

            ((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)target).put(buffer);
        }

        return success;
    }

    /**
     * Synchronized, so concurrent first callers create only one instance. Later calls return that
     * instance and ignore their context argument.
     */
    public synchronized static EventTracker getInstance(Context context)
    {
        if(EventTracker.instance==null)
            EventTracker.instance=new EventTracker(context);

        return EventTracker.instance;
    }

    /**
     * appContext must be set before getRequestQueue runs, because the queue is built from it.
     * target is still null at this point, so a new queue is created.
     */
    public EventTracker(Context context)
    {
        appContext=context;
        this.target=getRequestQueue();
    }

    /**
     * Valid only on Context-built instances. On any other instance the non-null target is kept and
     * the cast fails.
     */
    public com.android.volley.RequestQueue getRequestQueue() {

        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        target = (target==null) ? com.android.volley.toolbox.Volley.newRequestQueue(appContext.getApplicationContext()) : target;

        return (com.android.volley.RequestQueue)target;
    }

    // Marks the start of the query string, see #appendQueryParam
    private static final String FIRST_QUERY_PARAM = "?";

    /**
     * The builder starts from TextFormatter.ensureSuffix(tag, "?"), so appendQueryParam can tell
     * from the last character whether a parameter has been added yet.
     */
    public EventTracker(String tag) {
        com.google.android.gms.common.internal.i_2.e(tag);

        target=new StringBuilder(TextFormatter.ensureSuffix(tag, FIRST_QUERY_PARAM));
    }

    /**
     * Works only on String-built instances. Null or empty values are skipped. No separator is
     * added directly after "?", otherwise "&" is used; for example "base?" with (a, 1) then (b, 2)
     * becomes "base?a=1&b=2".
     */
    public void appendQueryParam(String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }


        ((StringBuilder)target).append( String.format("%s%s=%s",
              (((StringBuilder) target).charAt(((StringBuilder) target).length() - 1) == (FIRST_QUERY_PARAM.toCharArray())[0])
                    ? "" : "&", name, value));
    }

    /** Validates video duration. */
    public void validateDuration(float duration) {
        // Zero is rejected; only durations strictly above 0 pass.
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
    }

    /** Validates video volume. */
    public void validateVolume(float volume) {
        // The range is inclusive: 0 and 1 pass, while -0.1 or 1.5 throw.
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    // [START AdEvents]

    /**
     * Call with the video duration and current volume state.
     *
     * @param videoDuration The video duration.
     * @param videoVolume The normalized video volume.
     */
    public void start(float videoDuration, float videoVolume) {
        // Arguments are checked before the session, so a bad duration or volume throws
        // IllegalArgumentException even when the session has not started.
        validateDuration(videoDuration);
        validateVolume(videoVolume);

        SessionAndTextUtils.checkStarted((id.h_2)target);
        JSONObject creativeData = new JSONObject();
        md.a_2.d(creativeData, "duration", videoDuration);
        md.a_2.d(creativeData, "mediaPlayerVolume", videoVolume);
        // The device volume is read at call time, alongside the player volume the caller supplies.
        md.a_2.d(creativeData, "deviceVolume", kd.f_2.a().a);
        kd.e_2.a
                .a(((id.h_2)target).e.f(), "start", creativeData);
    }

    /** Call when quartile tracking events (firstQuartile, midpoint, and thirdQuartile) occur. */
    public void firstQuartile() {
        // The quartile, complete, pause, resume, skip and buffer events send null data; only the
        // event name differs between them.
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "firstQuartile", null);
    }

    /** Call when quartile tracking events (firstQuartile, midpoint, and thirdQuartile) occur. */
    public void midpoint() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "midpoint", null);
    }

    /** Call when quartile tracking events (firstQuartile, midpoint, and thirdQuartile) occur. */
    public void thirdQuartile() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "thirdQuartile", null);
    }

    /** Call when the media playback is complete. */
    public void complete() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "complete", null);
    }

    /**
     * Pass the current volume level to the measurement tracker when a change occurs.
     *
     * @param videoVolume The normalized video volume.
     */
    public void volumeChange(float videoVolume) {
        // Validated the same way as in start, so the volume must lie within 0 to 1 before the
        // session check runs.
        validateVolume(videoVolume);

        SessionAndTextUtils.checkStarted((id.h_2)target);
        JSONObject volumeChangeData = new JSONObject();
        md.a_2.d(volumeChangeData, "mediaPlayerVolume", videoVolume);
        md.a_2.d(volumeChangeData, "deviceVolume", kd.f_2.a().a);
        kd.e_2.a
                .a(((id.h_2)target).e.f(), "volumeChange", volumeChangeData);
    }

    /** Call when visitor pauses the video ad playback. */
    public void pause() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "pause", null);
    }

    /** Call when visitor resumes the video ad playback. */
    public void resume() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "resume", null);
    }

    /** Call when visitor skips the video ad playback. */
    public void skipped() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "skipped", null);
    }

    /** Call when media buffer starts. */
    public void bufferStart() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "bufferStart", null);
    }

    /** Call when media buffer finishes. */
    public void bufferFinish() {
        SessionAndTextUtils.checkStarted((id.h_2)target);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "bufferFinish", null);
    }
    // [END AdEvents]

    // [START AdSessionEvents]
    /** Call when the visitor interacts with the ad. */
    public void trackInteraction(jd.a_2 interactionType) {
        SessionAndTextUtils.checkStarted((id.h_2)target);
        JSONObject interactionData = new JSONObject();

        // The interactionType object itself is stored under the key, not a string or number
        // derived from it.
        md.a_2.d(interactionData, "interactionType", interactionType);

        kd.e_2.a
                .a(((id.h_2)target).e.f(), "adUserInteraction", interactionData);
    }
    // [END AdSessionEvents]

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
