// Stand-in for Material Snackbar: a bar with a message and an optional action, shown at the bottom of the given view's window.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The context of the view the bar was made for. */
    public final Context b;
    final ViewGroup mParent;
    final LinearLayout mView;
    final TextView mMessage;
    final TextView mAction;
    final int mDuration;
    final Runnable mDismiss = this::dismiss;

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        b = parent.getContext();
        mParent = parent;
        mDuration = duration;
        float density = b.getResources().getDisplayMetrics().density;
        mView = new LinearLayout(b);
        mView.setBackgroundColor(0xFF323232);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setPadding((int) (16 * density), (int) (14 * density), (int) (8 * density), (int) (14 * density));
        mMessage = new TextView(b);
        mMessage.setTextColor(0xFFFFFFFF);
        mMessage.setText(text);
        mView.addView(mMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mAction = new TextView(b);
        mAction.setTextColor(0xFF80CBC4);
        mAction.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        mAction.setVisibility(View.GONE);
        mView.addView(mAction);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        // Only FrameLayout ancestors are taken as parents here; Material's Snackbar also stops at
        // a CoordinatorLayout.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(b.getText(resId), listener);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setVisibility(View.VISIBLE);
        mAction.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /**
     * Adds the bar at once with no queue or animation, unlike Material, whose SnackbarManager
     * shows one bar at a time and slides it in.
     */
    public void show() {
        if (mView.getParent() == null) {
            mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(mDismiss, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        mView.removeCallbacks(mDismiss);
        mParent.removeView(mView);
    }
}
