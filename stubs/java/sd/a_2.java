// Stand-in for the about-page library's builder: holds the page's texts, pictures, links and actions.
package sd;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** One link or action: icon, title and the Intent a tap starts. */
    public static final class Item {
        public final int icon, title;
        public final Intent intent;

        Item(int icon, int title, Intent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }
    }

    public final Context a;
    public final td.b_2 b;
    /** Name, subtitle, brief, app name and app subtitle (version). */
    public String c, d, e, f, g;
    /** Photo and cover. */
    public Drawable h, i;
    /** j: wrap in a scroll view, k: fade the links in, l: show as a card. */
    public boolean j, k, l;
    public final List<Item> links = new ArrayList<>(), actions = new ArrayList<>();

    public a_2(Context context) {
        a = context;
        b = new td.b_2(context);
    }

    /** Adds an action (a row with icon and title). */
    public a_2 a(int icon, int title, Intent intent) {
        actions.add(new Item(icon, title, intent));
        return this;
    }

    /** Adds a link (an icon in the links row). */
    public a_2 b(int icon, int title, Intent intent) {
        links.add(new Item(icon, title, intent));
        return this;
    }
}
