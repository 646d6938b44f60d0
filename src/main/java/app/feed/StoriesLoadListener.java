/*
 * Handles a stories page response and the completion of the review flow for StoriesActivity.
 * onResponse parses the JSON array into stories, puts them at the front of StoriesData.stories,
 * advances or ends paging, and resets the pager to its first page. onComplete records that the
 * review was asked and turns the rating prompt off.
 */
package app.feed;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Story;

import org.json.JSONArray;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import veldevia.Inspirations.StoriesActivity;

public final class StoriesLoadListener implements Response.Listener, OnCompleteListener {
    public final StoriesActivity activity;

    public StoriesLoadListener(StoriesActivity ctx, int switchingField) {
        this.activity = ctx;
    }

    @Override
    public void onResponse(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        List<Story> storiesList = new ArrayList<>();
        try {
            Story[] storiesArray = new Gson().fromJson(jsonArray.toString(), Story[].class);
            storiesList = Arrays.asList(storiesArray);
        } catch (Exception ex) {
            // Unparseable response: keep the empty list
        }


        if (storiesList != null) {
            if (storiesList.size() > 0) {
                // New stories go in at index 0, ahead of the ones already loaded, and the pager is
                // moved back to item 0 below.
                StoriesData.stories.addAll(0, storiesList);
                StoriesData.storyPage++;
            } else {
                // An empty or unparseable response sets storyPage to -1 instead of advancing it.
                StoriesData.storyPage = -1;
            }
        }

        activity.pagerAdapter.storyCount = StoriesData.stories.size();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.pager.setCurrentItem(0);

        activity.showPageIndicator(1);
    }

    @Override
    public void onComplete(Task task) {
        ShareUtils.putBoolean(activity, "InspirationsReviewAsked", true);
        AppConfig.showRatingPrompt = false;
    }
}
