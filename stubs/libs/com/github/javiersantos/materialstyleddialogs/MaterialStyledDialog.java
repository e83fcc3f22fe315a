/*
 * Stand-in for MaterialStyledDialogs (com.github.javiersantos.materialstyleddialogs), which is not
 * served here; written from its callers (BaseActivity.showDialog, KurirAct). Builder.show() builds
 * and shows a dialog on the served material-dialogs: its custom view is a header in the given
 * colour resource with the icon in its middle, then the title and the description; the positive
 * and negative buttons carry the given texts and call their callbacks with
 * DialogAction.POSITIVE / DialogAction.NEGATIVE.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    private final MaterialDialog dialog;

    private MaterialStyledDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private Integer headerColor;
        private Integer icon;
        private Integer positiveText;
        private Integer negativeText;
        private MaterialDialog.SingleButtonCallback onPositive;
        private MaterialDialog.SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /** headerColor is a colour resource id. */
        public Builder setHeaderColor(int headerColor) {
            this.headerColor = headerColor;
            return this;
        }

        /** icon is a drawable resource id. */
        public Builder setIcon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private TextView text(CharSequence value, float sizeSp, boolean bold) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            view.setPadding(dp(24), dp(16), dp(24), 0);
            return view;
        }

        public MaterialStyledDialog show() {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);

            FrameLayout header = new FrameLayout(context);
            // With no header colour set, this header gets no background. The library's builder
            // instead starts from the theme's primary colour, and setHeaderColor replaces that
            // colour.
            if (headerColor != null) {
                header.setBackgroundColor(ContextCompat.getColor(context, headerColor));
            }
            if (icon != null) {
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(icon);
                header.addView(iconView, new FrameLayout.LayoutParams(dp(56), dp(56), Gravity.CENTER));
            }
            content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));
            if (title != null) {
                content.addView(text(title, 18, true));
            }
            if (description != null) {
                content.addView(text(description, 14, false));
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(context).customView(content, false);
            if (positiveText != null) {
                builder.positiveText(positiveText);
            }
            if (negativeText != null) {
                builder.negativeText(negativeText);
            }
            if (onPositive != null) {
                builder.onPositive(onPositive);
            }
            if (onNegative != null) {
                builder.onNegative(onNegative);
            }
            return new MaterialStyledDialog(builder.show());
        }
    }
}
