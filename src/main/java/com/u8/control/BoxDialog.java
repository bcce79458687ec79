package com.u8.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A box with a title, a message, a yes and a no button (layout zz_boxdialog). ResUtils.setPkgName
 * must run before it is built.
 */
public class BoxDialog extends Dialog {
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public BoxDialog(Context context) {
        super(context, ResUtils.getResId("yd_BoxDialogTheme", "style"));
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesStr = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noStr = text;
        noOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getResId("zz_boxdialog", "layout"));
        ((TextView) findViewById(ResUtils.getResId("zz_dialog_atitle", "id"))).setText(titleStr);
        ((TextView) findViewById(ResUtils.getResId("zz_dialog_message", "id"))).setText(messageStr);
        Button yes = findViewById(ResUtils.getResId("zz_dialog_yes", "id"));
        yes.setText(yesStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        Button no = findViewById(ResUtils.getResId("zz_dialog_no", "id"));
        no.setText(noStr);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
