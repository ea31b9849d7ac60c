/*
 * Base dialog that attaches to the outermost activity and gives its window a background colour.
 * When created, it shows any view passed in earlier through setView.
 */
package com.evlenix.lubai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evlenix.lubai.R;

public class CustomPrtDialog extends Dialog
{
    private View view = null;

    public CustomPrtDialog(Context context) {
        super(getParent(context));
        getWindow().setBackgroundDrawableResource(R.color.black_30);
    }

    public CustomPrtDialog(Context context, int themeResId) {
        super(getParent(context), themeResId);
        getWindow().setBackgroundDrawableResource(R.color.blank);
    }

    /**
     * Walks up through getParent while the activity is embedded as a child, so a dialog opened
     * from a nested activity is attached to the top-level one. Contexts that are not activities
     * are returned unchanged.
     */
    private static Context getParent(Context context) {
        if(context instanceof Activity){
            Activity activity = (Activity)context;
            if(activity.isChild()){
                return getParent(activity.getParent());
            }
        }
        return context;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view != null)
            setContentView(view);
    }
}
