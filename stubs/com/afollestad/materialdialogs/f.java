/*
 * Replacement for the outside dialog library (its minified names kept), with only what
 * FfmpegAndroid.displayFfmpegAlert calls.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a text and one button. */
public class f extends Dialog {

    private f(Context context) {
        super(context);
    }

    /** The button's callback. */
    public interface j {
        void a(f dialog, b action);
    }

    /** The builder. */
    public static class a_2 {

        private final Context context;
        private int titleColor, contentColor, buttonColor, backgroundColor;
        private int titleRes, contentRes, buttonRes;
        private j callback;

        public a_2(Context context) {
            this.context = context;
        }

        /** Title colour. */
        public a_2 g(int color) {
            titleColor = color;
            return this;
        }

        /** Title text. */
        public a_2 a(int res) {
            titleRes = res;
            return this;
        }

        /** Content colour. */
        public a_2 b(int color) {
            contentColor = color;
            return this;
        }

        /** Content text. */
        public a_2 c(int res) {
            contentRes = res;
            return this;
        }

        /** Button colour. */
        public a_2 d(int color) {
            buttonColor = color;
            return this;
        }

        /** Button text. */
        public a_2 e(int res) {
            buttonRes = res;
            return this;
        }

        /** Background colour. */
        public a_2 f(int color) {
            backgroundColor = color;
            return this;
        }

        /** Button callback. */
        public a_2 a(j callback) {
            this.callback = callback;
            return this;
        }

        /** Builds the dialog and shows it. */
        public f c() {
            final f dialog = new f(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(backgroundColor);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            title.setText(titleRes);
            title.setTextColor(titleColor);
            title.setTextSize(20);
            layout.addView(title);
            TextView content = new TextView(context);
            content.setText(contentRes);
            content.setTextColor(contentColor);
            layout.addView(content);
            Button button = new Button(context);
            button.setText(buttonRes);
            button.setTextColor(buttonColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.a(dialog, b.POSITIVE);
                    }
                }
            });
            layout.addView(button);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }
}
