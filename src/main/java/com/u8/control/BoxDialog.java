/*
 * A two-button confirm dialog built on InfoDialog. The parent fills in the message and the yes
 * button, and this class adds the title and the no button under the zz_dialog_ id prefix.
 */
package com.u8.control;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A box with a title, a message, a yes and a no button (layout zz_boxdialog). ResUtils.setPkgName
 * must run before it is built.
 */
public class BoxDialog extends InfoDialog {
    private String titleStr;
    private String noStr;
    private onNoOnclickListener noOnclickListener;

    public BoxDialog(Context context) {
        super(context, "zz_boxdialog", "zz_dialog_");
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noStr = text;
        noOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it sets the content view that the title and the no
        // button are found in.
        super.onCreate(savedInstanceState);
        setViewText("zz_dialog_atitle", titleStr);
        setViewText("zz_dialog_no", noStr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like yes, no only calls its listener, so the dialog stays open unless the
                // listener closes it.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
