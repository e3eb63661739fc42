/*
 * Menu of calculators in which four image buttons, tagged 0 to 3, each open a calculator screen.
 * onTouch shows "calc_h_<tag>" while pressed and "calc_<tag>" on release or cancel. On release it
 * picks the activity by view id: Momentum, KB, CCost or MCost. The last touched tag is kept in the
 * public static current_calc.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;

public class Calculators extends Activity implements View.OnTouchListener{
	
	/**
	 * Tag of the calculator button touched last; it is written on every touch event, not only on
	 * release.
	 */
	public static int current_calc = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.calculators);
        
        ScrollView sv = (ScrollView) findViewById(R.id.CalculatorScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View MomentumButton = findViewById(R.id.C_Momentum);
        // Tags 0 to 3 are the drawable suffixes, so this button uses "calc_0" and "calc_h_0".
        MomentumButton.setTag(0);
        MomentumButton.setOnTouchListener(this);
        
        View KBButton = findViewById(R.id.C_KB);
        KBButton.setTag(1);
        KBButton.setOnTouchListener(this);
        
        View CreationButton = findViewById(R.id.C_Creation);
        CreationButton.setTag(2);
        CreationButton.setOnTouchListener(this);
        
        View MinifigButton = findViewById(R.id.C_Minifig);
        MinifigButton.setTag(3);
        MinifigButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Unboxing requires a tag on the view and the next cast requires an ImageView; every
		// button set up in onCreate has both.
		current_calc = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
		ImageView iv = (ImageView) v;
	    
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
			imgName = "calc_h_" + current_calc;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {	
        	imgName = "calc_" + current_calc;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			
	    	// The destination comes from the view id, not the tag, so the two must be kept in step
	    	// when buttons change.
	    	switch (v.getId()) {
	    	case R.id.C_Momentum: {
	    		Intent i = new Intent(this, Momentum.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.C_KB: {
	    		Intent i = new Intent(this, KB.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.C_Creation: {
	    		Intent i = new Intent(this, CCost.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.C_Minifig: {
	    		Intent i = new Intent(this, MCost.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	default:
	    		break;
	    	}
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	// A cancelled press, such as a scroll taken over by the ScrollView, restores the image
        	// and opens nothing.
        	imgName = "calc_" + current_calc;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true on ACTION_DOWN keeps later events of the gesture coming here.
		return true; // indicate event was handled
	}
}
