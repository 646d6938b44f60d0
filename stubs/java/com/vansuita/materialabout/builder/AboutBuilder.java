// Stand-in for the about-page library MaterialAbout's AboutBuilder: holds the page's texts, pictures, links and actions.
package com.vansuita.materialabout.builder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.vansuita.materialabout.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class AboutBuilder {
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
    public final IntentUtil b;
    /** Name, subtitle, brief, app name and app subtitle (version). */
    public String c, d, e, f, g;
    /** Photo and cover. */
    public Drawable h, i;
    /** j: wrap in a scroll view, k: fade the links in, l: show as a card. */
    public boolean j, k, l;
    public final List<Item> links = new ArrayList<>(), actions = new ArrayList<>();

    public AboutBuilder(Context context) {
        a = context;
        b = new IntentUtil(context);
    }

    /** A row with icon and title. */
    public AboutBuilder addAction(int icon, int title, Intent intent) {
        actions.add(new Item(icon, title, intent));
        return this;
    }

    /** An icon in the links row. */
    public AboutBuilder addLink(int icon, int title, Intent intent) {
        links.add(new Item(icon, title, intent));
        return this;
    }
}
