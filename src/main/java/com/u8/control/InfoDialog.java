package com.u8.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A notice with a message and one button (layout zz_info_dialog). ResUtils.setPkgName must run
 * before it is built.
 */
public class InfoDialog extends Dialog {
    private String messageStr;
    private String yesStr;
    private onYesOnclickListener yesOnclickListener;

    public InfoDialog(Context context) {
        super(context, ResUtils.getResId("yd_BoxDialogTheme", "style"));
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
        setContentView(ResUtils.getResId("zz_info_dialog", "layout"));
        ((TextView) findViewById(ResUtils.getResId("zzz_dialog_message", "id"))).setText(messageStr);
        Button yes = findViewById(ResUtils.getResId("zzz_dialog_yes", "id"));
        yes.setText(yesStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }
}
