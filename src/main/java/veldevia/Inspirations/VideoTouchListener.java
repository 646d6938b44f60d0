/*
 * Turns taps and long presses on rows of the video RecyclerView into actions on VideosActivity. A
 * GestureDetector fed from onInterceptTouchEvent recognises a single tap, which opens the row's
 * link from StoriesData.videos in any app handling ACTION_VIEW, and a long press, which records
 * the row in selectedPosition and opens the context menu. The activity is reached by casting the
 * selection listener to VideoSelectionHandler, so a listener of any other type throws.
 */
package veldevia.Inspirations;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import app.feed.StoriesData;


public class VideoTouchListener implements RecyclerView.OnItemTouchListener{

	public interface VideoSelectionListener{}

	public VideoSelectionListener selectionListener;
    public GestureDetector gestureDetector;

    public VideoTouchListener(Context context, final RecyclerView recyclerView, VideoSelectionListener sListener ) {
		this.selectionListener = sListener;
		this.gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					// Returning true makes the detector's onTouchEvent report the tap back to
					// onInterceptTouchEvent.
					@Override
					public boolean onSingleTapUp(MotionEvent e) {return true;}

					@Override
					public void onLongPress(MotionEvent e) {
						View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
						if(child!=null && selectionListener!=null) {
							// remember the long-pressed row for the share context menu
							int position = recyclerView.getChildAdapterPosition(child);
							VideosActivity activity = ((VideoSelectionHandler) selectionListener).activity;
							activity.selectedPosition = position;
							activity.openContextMenu(child);
						}
					}
				});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
		View child = recyclerView.findChildViewUnder(event.getX(),event.getY());
		// When no row is under the touch, the short-circuit means the detector is not fed that
		// event at all.
		if(child!=null && selectionListener!=null && this.gestureDetector.onTouchEvent(event)) {
			int position = recyclerView.getChildAdapterPosition(child);
			VideosActivity activity = ((VideoSelectionHandler) selectionListener).activity;
			try {
				// The adapter position indexes StoriesData.videos directly, so the adapter must
				// list that same collection in the same order.
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(StoriesData.videos.get(position).mLink)));
			} catch (ActivityNotFoundException e) {
				// A link no installed app can open gives a short toast instead of an uncaught
				// exception.
				Toasty.info(activity,
						"No application found to play the video!",
						Toast.LENGTH_SHORT, true).show();
			}
		}
		// Always false, so the RecyclerView keeps handling scrolls itself and onTouchEvent below
		// is never called.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean b) {

	}
}
