/*
 * Holds the VideosActivity that VideoTouchListener casts back to for taps and long presses.
 */
package veldevia.Inspirations;

public class VideoSelectionHandler implements VideoTouchListener.VideoSelectionListener {

	public final VideosActivity activity;
	
	public VideoSelectionHandler(VideosActivity activity) {
		this.activity = activity;
	}
}
