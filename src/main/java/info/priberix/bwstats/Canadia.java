/*
 * Lists this army's six card buttons and opens the touched one in the card viewer. onCreate hides
 * the scroll bars and tags each button with its card number: 9, 10, 11, 20, 21 or 22. onTouch
 * copies the tag into the static Card.current_card on every event and swaps between "b_h_<tag>"
 * and "b_<tag>". On release it starts Card, which shows "c_<tag>".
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

public class Canadia extends Activity implements View.OnTouchListener{
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.a_canadia); 
        
        ScrollView sv = (ScrollView) findViewById(R.id.CanadiaScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View Buggy2Button = findViewById(R.id.CDN_Buggy2);
        // The tags need not be consecutive; each is simply the suffix of that card's drawables,
        // here "b_9", "b_h_9" and "c_9".
        Buggy2Button.setTag(9);
        Buggy2Button.setOnTouchListener(this);
        
        View SoldiersButton = findViewById(R.id.CDN_Soldiers);
        SoldiersButton.setTag(10);
        SoldiersButton.setOnTouchListener(this);
        
        View S143Button = findViewById(R.id.CDN_S143);
        S143Button.setTag(11);
        S143Button.setOnTouchListener(this);
        
        View PriberixButton = findViewById(R.id.CDN_Priberix);
        PriberixButton.setTag(20);
        PriberixButton.setOnTouchListener(this);
        
        View HeavyButton = findViewById(R.id.CDN_Heavy);
        HeavyButton.setTag(21);
        HeavyButton.setOnTouchListener(this);
        
        View FrostButton = findViewById(R.id.CDN_Frost);
        FrostButton.setTag(22);
        FrostButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// This is set before startActivity on release, because Card reads it in its onCreate.
		Card.current_card = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
		// Every tagged button must be an ImageView for this cast to succeed.
		ImageView iv = (ImageView) v;
	    
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
			imgName = "b_h_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {	
        	// The normal image is restored first, so the button looks released when the user comes
        	// back from the card.
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			
        	// Open the corresponding card.
        	Intent i = new Intent(this, Card.class);
        	startActivity(i);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	// Cancel, as when the ScrollView claims the drag, restores the image without opening
        	// the card.
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true for ACTION_DOWN keeps the UP or CANCEL of the same gesture coming to this
		// listener.
		return true; // indicate event was handled
	}
}
