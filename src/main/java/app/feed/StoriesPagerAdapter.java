package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import model.Story;

import veldevia.Inspirations.R;

/**
 * The adapter that is used in {@link veldevia.Inspirations.StoriesActivity}: loaded stories come first,
 * followed by the stories from the resource file
 */
public class StoriesPagerAdapter
        extends PagerAdapter {

    /**
     * Number of the story from the resource file shown by the latest created page
     */
    public static int currentPosition = 1;

    public final Context context;

    /**
     * The layout inflater that is used to inflate individual posts
     */
    public final LayoutInflater inflater;

    /**
     * Random colors for titles
     */
    public final String[] primaryColors = {"#7D2252", "#F87431", "#B93B8F", "#842DCE", "#810541"};

    /**
     * Random colors for story text
     */
    public final String[] secondaryColors = {"#250517", "#4E387E", "#7E2217", "#E42217", "#7D053F"};

    /**
     * The number of stories in the resource file
     */
    public final int maxTextLength;

    /**
     * Color of titles, varies randomly
     */
    public int color = Color.RED;

    /**
     * Color of story text, varies randomly
     */
    public int color2 = Color.BLUE;

    /**
     * Contents displayed in the current page
     */
    public Spanned coloredText;

    /**
     * These point at the views of the most recently created page; each call to instantiateItem() overwrites
     * them.
     */
    public TextView textView;
    public TextView uploadedByView;
    public ScrollView scrollView;

    /**
     * Taken at construction and updated by StoriesLoadListener when stories arrive, so it
     * follows StoriesData.stories.
     */
    public int storyCount;

    /**
     * @see PagerAdapter
     */
    public StoriesPagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Number of pages taken from the raw file: 8 for "hi", 60 otherwise. Each needs a matching
        // "#" story in that file, or its page stays blank.
        maxTextLength = (AppConfig.language.equals("hi")) ? 8 : 60;
        storyCount = StoriesData.stories == null ? 0 : StoriesData.stories.size();
    }

    /**
     * Processes the call from the underlying {@link androidx.viewpager.widget.ViewPager}
     *
     * @see PagerAdapter
     */
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // object must be the View returned by instantiateItem(), since each page is keyed by its own view.
        view.removeView((View) object);
    }

    /**
     * Returns the number of elements to be displayed in the slider
     *
     * @see PagerAdapter
     */
    @Override
    public int getCount() {
        // Example: 4 loaded stories with "hi" give 12 pages, and the loaded stories fill positions
        // 0 to 3.
        return maxTextLength + storyCount;
    }

    /**
     * Processes the call from the underlying {@link androidx.viewpager.widget.ViewPager}
     *
     * @see PagerAdapter
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.stories_list_item, container, false);
        view.setId(position);

        textView = view.findViewById(R.id.story_text_view);
        textView.setTextSize(AppConfig.fontSize);
        uploadedByView = view.findViewById(R.id.story_uploaded_user_label);
        scrollView = view.findViewById(R.id.story_scroll_view);

        // One-based story number in the raw file. Example: with 3 loaded stories, position 3 maps
        // to raw story 1 and position 5 to raw story 3.
        currentPosition = position + 1 - storyCount;

        if (StoriesData.storyPage != 0) {
            if (position < storyCount) {
                Random random = new Random();
                // nextInt(5) matches the five entries in each color array.
                color = Color.parseColor(primaryColors[random.nextInt(5)]);
                color2 = Color.parseColor(secondaryColors[random.nextInt(5)]);

                textView.setText("");
                // coloredText accumulates across calls, so it is reset before each page is built.
                coloredText = new SpannableStringBuilder();
                textView.scrollTo(0, 0);
                scrollView.scrollTo(0, 0);

                Story story = StoriesData.stories.get(position);
                if (!story.mTitle.equals(""))
                    appendTitle("" + story.mTitle);

                if (story.mUserId != null && !story.mUserId.equals("")) {
                    uploadedByView.setText(String.format("%s: %s", context.getString(R.string.uploaded_by), story.mUserId));
                    uploadedByView.setVisibility(View.VISIBLE);
                }

                appendBody("" + story.mSummary);
            } else {
                loadStoriesFromRaw();
            }
        } else {
            loadStoriesFromRaw();
        }

        container.addView(view);

        return view;
    }

    /**
     * Always reports the item position as changed (-2), so pages are recreated
     *
     * @see PagerAdapter
     * @see #instantiateItem(ViewGroup, int)
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * @see PagerAdapter
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem() returns the page view itself, so identity with the key object decides whether the
        // view belongs to the page.
        return view.equals(object);
    }

    /**
     * No state is saved.
     *
     * @see PagerAdapter
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public final void appendTitle(String text) {
        // The newline follows the title but lies outside both spans.
        SpannableStringBuilder b2 = new SpannableStringBuilder(text + "\n");
        b2.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        b2.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), 0);
        // Each append rebuilds the whole text, so earlier parts keep their spans.
        coloredText = (Spanned) TextUtils.concat(coloredText, b2);
        textView.setText(coloredText, TextView.BufferType.SPANNABLE);
    }

    public final void appendBody(String text) {
        SpannableStringBuilder b2 = new SpannableStringBuilder(text);
        b2.setSpan(new ForegroundColorSpan(color2), 0, text.length(), 0);
        coloredText = (Spanned) TextUtils.concat(coloredText, b2);
        textView.setText(coloredText, TextView.BufferType.SPANNABLE);
    }

    public final void loadStoriesFromRaw() {
        Random random = new Random();
        color = Color.parseColor(primaryColors[random.nextInt(5)]);
        color2 = Color.parseColor(secondaryColors[random.nextInt(5)]);

        textView.setText("");
        coloredText = new SpannableStringBuilder();
        textView.scrollTo(0, 0);
        scrollView.scrollTo(0, 0);

        try {
            // Stories are separated by lines starting with "#"; the currentPosition-th marker
            // opens the wanted story.
            int identifier = AppConfig.language.equals("hi") ? R.raw.stories_hi : R.raw.stories;

            String line;
            InputStream resourceReader = context.getResources().openRawResource(identifier);
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(resourceReader))) {

                int count = 0;
                StringBuilder summary = new StringBuilder();
                StringBuilder title = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("#")) {
                        count++;
                        if (count == currentPosition) {
                            while (((line = reader.readLine()) != null) && (!(line.startsWith("#")))) {
                                if (line.startsWith("-->")) {
                                    // The title is the text after the three-character "-->" marker.
                                    title.append(line.substring(3));
                                    appendTitle(title.toString());
                                } else if (line.startsWith("@")) {
                                    // An "@" line starts the moral. Its remainder becomes the
                                    // moral's first line, the body read so far is flushed, and a
                                    // heading follows; the builder now collects moral text.
                                    title = new StringBuilder();
                                    title.append(line.substring(1)).append("\n");
                                    appendBody(summary.toString());
                                    summary = new StringBuilder();

                                    appendTitle(context.getString(R.string.moral_of_the_story));
                                    // The moral is shown once the next story's "#" line or the end
                                    // of the file is reached
                                    while ((line = reader.readLine()) != null) {
                                        if (line.startsWith("#")) {
                                            appendBody(title.toString());
                                            return;
                                        }
                                        title.append(line).append("\n");
                                    }
                                    appendBody(title.toString());
                                    return;
                                } else {
                                    summary.append(line).append("\n");
                                }
                            }
                            appendBody(summary.toString());
                            // Stops after the wanted story. With fewer markers than
                            // currentPosition, nothing is appended and the page stays blank.
                            break;
                        }
                    }
                }
            }
        } catch (IOException ex) {
            // Read errors are ignored
        }
    }
}
