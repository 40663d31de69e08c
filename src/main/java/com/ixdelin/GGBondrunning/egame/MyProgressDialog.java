/*
 * Full-screen themed, non-cancelable "processing" dialog whose window is set to a square the size
 * of the shorter screen side. It shows a spinner above a black text label on a drawable
 * background. Any failure while building the layout is swallowed.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.GGBondrunning.ssjj.R;

public class MyProgressDialog extends Dialog {

    private Context mContext;
    /**
     * Returns the full DisplayMetrics of the default display, including pixel width and height,
     * not only density.
     */
    public static DisplayMetrics getScreenDensity(Context aty){  
		DisplayMetrics metrics = new DisplayMetrics();            
		WindowManager windowManager = (WindowManager) aty.getSystemService(Context.WINDOW_SERVICE);  	
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
    
    private WindowManager.LayoutParams lp;
   
    public MyProgressDialog(Context context){
        // The fullscreen theme removes the title bar and status bar behind the dialog.
        super(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mContext = context;
        
        lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
		DisplayMetrics dm = getScreenDensity(mContext);
		WindowManager.LayoutParams lParams = getWindow().getAttributes();
		// square window sized to the shorter screen side
		if(dm.widthPixels > dm.heightPixels){
			lParams.width = dm.heightPixels;
			lParams.height = dm.heightPixels;
		}else{
			lParams.width = dm.widthPixels;
			lParams.height = dm.widthPixels;
		}
        setCancelable(false);
        // Together with setCancelable(false), neither back nor a touch outside closes the dialog.
        setCanceledOnTouchOutside(false);
        try
        {
	        RelativeLayout mainLayout = new RelativeLayout(mContext);
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	        mainLayout.setLayoutParams(params);
	        setContentView(mainLayout);
	        mainLayout.setBackgroundResource(R.drawable.dialog_cm);
	        
	        // Vertical column centred in the parent, with the spinner above the label.
	        LinearLayout contentLinear = new LinearLayout(mContext);
	        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
	        contentLinear.setLayoutParams(params2);
	        contentLinear.setOrientation(LinearLayout.VERTICAL);
	        contentLinear.setGravity(Gravity.CENTER);
	        mainLayout.addView(contentLinear);
	        
	        ProgressBar progressBar = new ProgressBar(mContext);
	        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        progressBar.setLayoutParams(params4);
	        contentLinear.addView(progressBar);
	        
	        // The label's size is in scaled pixels because setTextSize(float) defaults to SP.
	        TextView tx = new TextView(mContext);
	        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        tx.setLayoutParams(params3);
	        tx.setText("处理中，请稍等");
	        tx.setTextColor(Color.BLACK);
	        tx.setTextSize(20);
	        contentLinear.addView(tx);
        }catch(Exception ex){
        	//ignore
        }
       
    }
}
