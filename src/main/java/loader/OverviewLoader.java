/*
 * Builds the bundled quote list into a local list on the calling thread and only then posts it, so
 * StoriesData.quotes is changed solely on the handler's thread, where the list is replaced and
 * loadOverview runs.
 */
package loader;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.feed.AppConfig;
import app.feed.StoriesData;
import model.Quote;
import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

/**
 * Started on a background thread when no overview is cached: reads the bundled quotes of the
 * current language, which stand in when the overview has none, then hands them and the overview
 * load to the thread of the given Handler, where MainActivity.loadOverview queues the request and
 * its listeners (or shows the connection message when offline).
 */
public final class OverviewLoader implements Runnable {
    public final MainActivity activity;
    public final Handler handler;

    public OverviewLoader(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The raw file's format, as the widget reads it: each quote follows a "#" line and runs
        // until the next "#" or "-->" line.
        final List<Quote> bundled = new ArrayList<>();
        // Only "hi" has its own file; every other language, "en" included, reads the default one.
        int resource = AppConfig.language.equals("hi") ? R.raw.quotes_hi : R.raw.quotes;
        // The reader is closed on exit; a read error keeps the quotes parsed so far, and they are
        // still posted.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getResources().openRawResource(resource), StandardCharsets.UTF_8))) {
            // Null before the first "#" line and after a "-->" line, so text lines there are
            // dropped.
            Quote quote = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("#")) {
                    bundled.add(quote = new Quote(line.substring(1), "", "", ""));
                } else if (line.startsWith("-->")) {
                    quote = null;
                } else if (quote != null) {
                    // Each line is joined after a newline, and trim then strips spaces and
                    // newlines at both ends of the whole text.
                    quote.mSummary = (quote.mSummary + "\n" + line).trim();
                }
            }
        } catch (IOException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes the bundled list replace the shared one rather than add to
                // it.
                StoriesData.quotes.clear();
                StoriesData.quotes.addAll(bundled);
                activity.loadOverview();
            }
        });
    }
}
