// Stand-in for Material NavigationView: lists the menu named by its "menu" attribute (and an optional "headerLayout"), marks the checked item and reports taps to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final Menu mMenu;
    final LinearLayout mList;
    OnNavigationItemSelectedListener mListener;
    int mCheckedId = View.NO_ID;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        mMenu = new PopupMenu(context, this).getMenu();
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList);
        // Attributes are matched by local name only and only from the layout XML. The real view
        // reads app:menu and app:headerLayout as styled attributes, so values set in a style or
        // theme are ignored here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), mList, true);
            } else if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), mMenu);
            }
        }
        // Rows are built once, and later changes to mMenu items are not redrawn; the real view
        // refreshes when its menu changes.
        addRows(mMenu);
    }

    void addRows(Menu menu) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.hasSubMenu() ? 13 : 15);
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding((int) (32 * density));
            row.setTag(item);
            mList.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> {
                    if (mListener != null && mListener.onNavigationItemSelected(item) && item.isCheckable()) {
                        setCheckedItem(item.getItemId());
                    }
                });
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = mMenu.findItem(id);
        if (item == null) {
            return;
        }
        item.setCheckable(true).setChecked(true);
        mCheckedId = id;
        for (int i = 0; i < mList.getChildCount(); i++) {
            View row = mList.getChildAt(i);
            boolean checked = row.getTag() instanceof MenuItem && ((MenuItem) row.getTag()).getItemId() == id;
            row.setBackgroundColor(checked ? 0x1F000000 : 0);
        }
    }
}
