// Stand-in for the about-page library MaterialAbout's AboutView: shows the builder's cover, photo, texts, links and actions.
package com.vansuita.materialabout.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vansuita.materialabout.builder.AboutBuilder;

public class AboutView extends FrameLayout {
    public AboutView(Context context) {
        super(context);
    }

    public void build(AboutBuilder builder) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        addImage(page, builder.i);
        addImage(page, builder.h);
        for (String text : new String[]{builder.c, builder.d, builder.e}) addText(page, text);
        LinearLayout linksRow = new LinearLayout(context);
        linksRow.setGravity(Gravity.CENTER);
        for (AboutBuilder.Item link : builder.links) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(link.icon);
            icon.setContentDescription(context.getString(link.title));
            icon.setOnClickListener(v -> context.startActivity(link.intent));
            if (builder.k) {
                icon.setAlpha(0f);
                icon.animate().alpha(1f);
            }
            linksRow.addView(icon);
        }
        page.addView(linksRow);
        addText(page, builder.f);
        addText(page, builder.g);
        for (AboutBuilder.Item action : builder.actions) {
            TextView row = addText(page, context.getString(action.title));
            row.setCompoundDrawablesWithIntrinsicBounds(action.icon, 0, 0, 0);
            row.setOnClickListener(v -> context.startActivity(action.intent));
        }
        if (builder.l) page.setElevation(4 * getResources().getDisplayMetrics().density);
        View content = page;
        if (builder.j) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(page);
            content = scroll;
        }
        removeAllViews();
        addView(content);
    }

    private void addImage(LinearLayout page, Drawable drawable) {
        if (drawable == null) return;
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(drawable);
        page.addView(image);
    }

    private TextView addText(LinearLayout page, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        if (text == null || text.isEmpty()) view.setVisibility(GONE);
        page.addView(view);
        return view;
    }
}
