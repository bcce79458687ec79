/*
 * A one-button notice dialog whose layout and view ids are found by name through ResUtils at run
 * time; BoxDialog reuses it with another layout and id prefix. Texts and listeners must be set
 * before the dialog is shown, because onCreate copies them into the views only once.
 */
package com.u8.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A notice with a message and one button (layout zz_info_dialog). ResUtils.setPkgName must run
 * before it is built.
 */
public class InfoDialog extends Dialog {
    private final String layoutName;
    private final String idPrefix;
    private String messageStr;
    private String yesStr;
    private onYesOnclickListener yesOnclickListener;

    public InfoDialog(Context context) {
        this(context, "zz_info_dialog", "zzz_dialog_");
    }

    /** A dialog from layoutName whose message and yes views are idPrefix + "message" and "yes". */
    InfoDialog(Context context, String layoutName, String idPrefix) {
        // If the style is missing, getResId gives 0, which leaves Dialog's default theme.
        super(context, ResUtils.getResId("yd_BoxDialogTheme", "style"));
        this.layoutName = layoutName;
        this.idPrefix = idPrefix;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesStr = text;
        yesOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setViewText, since findViewById searches it.
        setContentView(ResUtils.getResId(layoutName, "layout"));
        setViewText(idPrefix + "message", messageStr);
        setViewText(idPrefix + "yes", yesStr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only forwards to the listener, so closing the dialog is up to the
                // listener; without one, the button does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
    }

    /**
     * Package-private so that BoxDialog can fill its extra views. A null text shows as empty; if
     * the layout lacks idName, findViewById returns null and setText throws.
     */
    TextView setViewText(String idName, String text) {
        TextView view = findViewById(ResUtils.getResId(idName, "id"));
        view.setText(text);
        return view;
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }
}
