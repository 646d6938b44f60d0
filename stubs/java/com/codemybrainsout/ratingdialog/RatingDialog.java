// Stand-in for the smart app-rate library's RatingDialog: stars with a threshold; at or above it opens the store page, below it asks for feedback.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    public static class Builder {
        /** Receives the text of the feedback form. */
        public interface RatingDialogFormListener {
            default void onFormSubmitted(String feedback) {}
        }

        public final Context context;
        /** a: title, b: message. */
        public String a = "Rate us", b;
        /** Lowest star count that leads to the store page. */
        public int m = 3;
        public RatingDialogFormListener l;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        setTitle(builder.a);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(builder.b);
        layout.addView(message);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        layout.addView(stars, new LinearLayout.LayoutParams(-2, -2));
        EditText feedback = new EditText(context);
        feedback.setHint("Feedback");
        feedback.setVisibility(View.GONE);
        layout.addView(feedback);
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        layout.addView(submit);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // No record is kept that the user has rated, so the dialog can show again; the library
            // keeps this in preferences.
            if (rating >= builder.m) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
                dismiss();
            } else {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        // Submits even empty feedback; the library's dialog refuses empty text with a shake.
        submit.setOnClickListener(v -> {
            if (builder.l != null) builder.l.onFormSubmitted(feedback.getText().toString());
            dismiss();
        });
        setContentView(layout);
    }
}
