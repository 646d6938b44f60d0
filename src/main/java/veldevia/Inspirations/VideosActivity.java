/*
 * Lists the videos held in the shared StoriesData.videos in a vertical RecyclerView with dividers,
 * a banner ad and a share context menu. loadVideos fetches the page numbered
 * StoriesData.videosPage as a JSON array through the shared Volley queue, appends the results and
 * advances the page, or sets it to -1 when a page comes back empty. It runs from onCreate only
 * when the list is empty, and from the retry action of the connection-error snackbar. A long press
 * handled by VideoTouchListener sets selectedPosition before the context menu opens, and the share
 * item reads the video at that index.
 */
package veldevia.Inspirations;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.AppConfig;
import app.feed.EventTracker;
import app.feed.LocaleActivity;
import app.feed.ShareUtils;
import app.feed.ShowVideosAction;
import app.feed.StoriesData;
import app.feed.VideoListAdapter;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import model.Video;

import org.json.JSONArray;

import com.android.volley.toolbox.JsonArrayRequest;

public class VideosActivity extends LocaleActivity {
	public ProgressBar progressBar;
	public VideoListAdapter adapter;
	/**
	 * Index into StoriesData.videos for the context-menu share; 0 until a long press sets it.
	 */
	public int selectedPosition = 0;
	public AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setTitle(R.string.videos);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_videos);

		this.progressBar = (ProgressBar) this.findViewById(R.id.videos_progressbar);
		RecyclerView videoListView = (RecyclerView) this.findViewById(R.id.videos_list_view);
		LinearLayoutManager videoListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		videoListView.setLayoutManager(videoListLayoutManager);

		this.adView =  (AdView) this.findViewById(R.id.videos_page_ad);
		this.adView.setAdListener(new ShowVideosAction(this));

		RecyclerView.OnItemTouchListener mTouchListener = new VideoTouchListener(this, videoListView,
			new VideoSelectionHandler(this));
		videoListView.addOnItemTouchListener(mTouchListener);
		// Registering the list lets a context menu opened on any of its rows reach
		// onCreateContextMenu below.
		this.registerForContextMenu(videoListView);
		videoListView.addItemDecoration(new DividerItemDecoration(videoListView.getContext(), DividerItemDecoration.VERTICAL));

		this.adapter = new VideoListAdapter(this);
		videoListView.setAdapter(this.adapter);

		// Banner ads load only while StoriesData.adFree is false.
		if(!StoriesData.adFree) {
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = new AdRequest(builder);
			this.adView.loadAd(adRequest);
		}

		// Only an empty list triggers a fetch; coming back to this screen reuses videos already
		// held in StoriesData.
		if(StoriesData.videos.size() == 0){
			this.loadVideos();
		}
	}

	public void showConnectionError(){
		this.progressBar.setVisibility(View.GONE);
		// LENGTH_INDEFINITE keeps the message up until the user taps retry.
		final Snackbar snackBar=Snackbar.make(
			findViewById(R.id.videos_list_view),
			R.string.connection_error_short,
			Snackbar.LENGTH_INDEFINITE);
		View.OnClickListener retryListener=new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// Retry requests the same page again, since a failure never changes videosPage.
				snackBar.dismiss();
				loadVideos();
			}
		};
		snackBar.setAction(R.string.retry,retryListener);
		snackBar.show();
	}

	public void loadVideos(){
		if(ShareUtils.isNetworkConnected(this)) {
			this.progressBar.setVisibility(View.VISIBLE);
			// The URL ends with the language and page, e.g. language "en" and page 3 give
			// lang=en&type=json&page=3.
			JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET,
					"https://content-server.example/getVideos?encoding=utf-8&lang=" + AppConfig.language
							+ "&type=json&page=" + StoriesData.videosPage,
					null,
					new Response.Listener<JSONArray>() {
			                    @Override
					    public void onResponse(JSONArray response) {
						// Starts as an empty list, so a response Gson cannot parse falls through
						// as an empty page and sets videosPage to -1, just like a real end of the
						// list.
						List<Video> videos = new ArrayList<Video>();
						try {
						    videos = Arrays.asList(new Gson().fromJson(response.toString(), Video[].class));
                                                } catch (Exception e) {
						}
						if (videos != null) {
							// E.g. page 2 returning 10 videos appends them and moves on to page 3;
							// an empty array marks the end with -1.
							if(videos.size() > 0) {
								StoriesData.videos.addAll(videos);
								StoriesData.videosPage++;
							} else
								StoriesData.videosPage = -1;
						}
						adapter.a.b();
						// Hidden here after success or a parse failure; network errors hide it in
						// showConnectionError.
						progressBar.setVisibility(View.GONE);
					    }
					}
					, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					    showConnectionError();
					}
				}) {
				@Override
				public Map<String, String> getHeaders() {
					// Replaces Volley's default headers with the map a_2.a builds from the same
					// two strings MySpaceRequest uses.
					return com.google.android.gms.ads.identifier.a_2.a("User-Agent","gzip");
				}
			};
			EventTracker.getInstance(this).getRequestQueue().add(jsObjRequest);
		} else {
			// Offline goes straight to the snackbar without sending anything.
			this.showConnectionError();
		}
	}

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            MenuInflater inflater = this.getMenuInflater();
            // Every context menu on this screen gets the share menu, whichever view asked for it.
            inflater.inflate(R.menu.menu_context_share, menu);
        }

        @Override
        public boolean onContextItemSelected(MenuItem item) {
            int id = item.getItemId();
            Video selectedVideo;

            if (id == R.id.menu_share_common) {
                // selectedPosition is the last long-pressed row; the shared text is the title, "
                // -", a newline, then the link.
                selectedVideo = StoriesData.videos.get(this.selectedPosition);
                ShareUtils.share(this, "text", selectedVideo.mTitle + " -\n" + selectedVideo.mLink);
                return true;
            }

            return super.onContextItemSelected(item);
        }
}
