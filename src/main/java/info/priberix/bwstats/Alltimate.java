/*
 * Lists this army's card button and opens the card viewer for it when touched. onCreate hides the
 * scroll bars and gives the button tag 12. onTouch copies that tag into the static
 * Card.current_card on every touch event, shows the pressed drawable on press and the normal one
 * on release or cancel, and on release starts Card, whose onCreate reads current_card to load
 * image "c_12".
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

public class Alltimate extends Activity implements View.OnTouchListener{
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.a_alltimate);
        
        ScrollView sv = (ScrollView) findViewById(R.id.AlltimateScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View BKnightButton = findViewById(R.id.ALL_BKnight);
        // The tag is the card number: onTouch turns it into the drawable names "b_h_12" and
        // "b_12", and Card turns it into "c_12".
        BKnightButton.setTag(12);
        BKnightButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// This must run before startActivity below, because Card reads the static in its own
		// onCreate.
		Card.current_card = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
		// Every view given this listener must be an ImageView, or this cast throws
		// ClassCastException.
		ImageView iv = (ImageView) v;
	    
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
			imgName = "b_h_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {	
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			
        	// Open the corresponding card.
        	Intent i = new Intent(this, Card.class);
        	startActivity(i);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true on ACTION_DOWN is what keeps the later UP or CANCEL events coming to this
		// listener.
		return true; // indicate event was handled
	}
}
