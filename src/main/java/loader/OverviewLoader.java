package loader;

import android.os.Handler;

import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.feed.AppConfig;
import app.feed.OverviewLoadListener;
import app.feed.RefreshErrorListener;
import veldevia.Inspirations.MainActivity;

/**
 * Fetches the overview on a background thread and hands the result, or the error, to the overview
 * listeners on the thread of the given Handler.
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
        try {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            URL url = new URL("https://quotes-app.example/getOverview?version=" + versionCode
                    + "&lang=" + AppConfig.language + "&quality=false&encoding=utf-8");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "gzip");
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    body.append(line).append('\n');
                }
            }
            final JSONObject overview = new JSONObject(body.toString());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new OverviewLoadListener(activity, 1).onResponse(overview);
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new RefreshErrorListener(activity, 1).onErrorResponse(new VolleyError(e));
                }
            });
        }
    }
}
