/*
 * Modal, non-cancelable dialog with a translucent theme that dims the screen and centres an
 * indeterminate spinner whose drawable is decoded from an asset. Failures while building the
 * layout are ignored, which can leave the dialog without content.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingProgressDialog extends Dialog {

    private Context mContext;
    private WindowManager.LayoutParams lp;
    
    public LoadingProgressDialog(Context context){
        // The translucent theme keeps the activity behind visible under the half-dimmed overlay.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        
        lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
        
        // Back does not close it, so the code that shows it must also dismiss it.
        setCancelable(false);
        try
        {
	        RelativeLayout mainLayout = new RelativeLayout(mContext);
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	        mainLayout.setLayoutParams(params);
	        setContentView(mainLayout);
	        // In #AARRGGBB form, so the grey background carries partial alpha 0x86, i.e. 134 of
	        // 255.
	        mainLayout.setBackgroundColor(Color.parseColor("#86222222"));
	        
	        ProgressBar progressBar = new ProgressBar(mContext);	        
	        // Loads mm3/loading.png from assets through NinePatchUtils; if that throws, the catch
	        // below skips the spinner entirely.
	        progressBar.setIndeterminateDrawable(NinePatchUtils.decodeDrawableFromAsset(mContext, "mm3/loading.png"));	        
	        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
	        progressBar.setLayoutParams(params2);
	        mainLayout.addView(progressBar);
        }catch(Exception ex){
        	//ignore
        }
       
    }
}
