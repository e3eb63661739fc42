/*
 * Menu of armies in which five image buttons, tagged 0 to 4, each open one army's screen. onTouch
 * shows drawable "a_h_<tag>" on press and "a_<tag>" on release or cancel. On release it picks the
 * activity to start by the view's id, so the tag decides the image and the id decides the
 * destination. The last touched tag is also kept in the public static current_army. onClick maps
 * three of the same ids to the same screens.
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

public class Armies extends Activity implements View.OnTouchListener {
	
	/**
	 * Tag of the army button touched last; it is set on every touch event, including presses that
	 * end in a cancel.
	 */
	public static int current_army = 0;
	
	public void onClick(View v) 
	{  // open the army's activity when button clicked
	    // Only Alltimate, Canadia and Random are handled here; any other id, A_UESF and A_CSR
	    // included, does nothing.
	    switch (v.getId()) {
	    	case R.id.A_Alltimate: {
	    		Intent i = new Intent(this, Alltimate.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_Canadia: {
	    		Intent i = new Intent(this, Canadia.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_Random: {
	    		Intent i = new Intent(this, Random.class);
	    	    startActivity(i);
	    		break;
	    	}
	    	default:
	    		break;
	    }
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window (no title)
        setContentView(R.layout.armies); 
        
        ScrollView sv = (ScrollView) findViewById(R.id.ArmyScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View CanadiaButton = findViewById(R.id.A_Canadia);
        // Tag 1 selects drawables "a_1" and "a_h_1" for this button; the view id, not the tag,
        // decides which screen opens.
        CanadiaButton.setTag(1);
        CanadiaButton.setOnTouchListener(this);
        
        View AlltimateButton = findViewById(R.id.A_Alltimate);
        AlltimateButton.setTag(0);
        AlltimateButton.setOnTouchListener(this);
        
        View RandomButton = findViewById(R.id.A_Random);
        RandomButton.setTag(2);
        RandomButton.setOnTouchListener(this);
        
        View UESFButton = findViewById(R.id.A_UESF);
        UESFButton.setTag(3);
        UESFButton.setOnTouchListener(this);
        
        View CSRButton = findViewById(R.id.A_CSR);
        CSRButton.setTag(4);
        CSRButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Unboxing the Integer tag needs every view with this listener to carry one, as each
		// button in onCreate does; a null tag would throw NullPointerException.
		current_army = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
		// The cast needs each button to be an ImageView, since its drawable is swapped below.
		ImageView iv = (ImageView) v;
	    
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
			imgName = "a_h_" + current_army;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {	
        	imgName = "a_" + current_army;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			
	    	// The image is restored before the switch, so even an id with no case here gets its
	    	// normal image back on release.
	    	switch (v.getId()) {
	    	case R.id.A_Alltimate: {
	    		Intent i = new Intent(this, Alltimate.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_Canadia: {
	    		Intent i = new Intent(this, Canadia.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_CSR: {
	    		Intent i = new Intent(this, CSR.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_UESF: {
	    		Intent i = new Intent(this, UESF.class);
	    	    startActivity(i);
	    		break;
	    		}
	    	case R.id.A_Random: {
	    		Intent i = new Intent(this, Random.class);
	    	    startActivity(i);
	    		break;
	    	}
	    	default:
	    		break;
	    	}
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	// A cancel, for example when the ScrollView claims the drag, restores the image
        	// without starting any activity.
        	imgName = "a_" + current_army;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true for ACTION_DOWN keeps the later UP and CANCEL events coming to this
		// listener.
		return true; // indicate event was handled
	}
}
