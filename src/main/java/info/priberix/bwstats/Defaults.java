/*
 * Shows the default cards as nine image buttons and opens the touched one in the card viewer.
 * onCreate finds the buttons by name and tags each with its index. onTouch uses the tag to pick
 * the pressed and normal drawables and, through the static Card.current_card, the card image that
 * Card displays.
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

public class Defaults extends Activity implements View.OnTouchListener {
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.defaults);
        
        ScrollView sv = (ScrollView) findViewById(R.id.DefaultScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View cardButton;
        int tempid;
        String bufferName;
        
        // id 0-8
        for (int i=0; i<9; ++i)
        	{
        	bufferName = "C_"+i;
        	tempid = getResources().getIdentifier(bufferName, "id", getPackageName());
        	cardButton = findViewById(tempid);
            // The tag equals the loop index, so button C_3 shows "b_3" and "b_h_3" and opens card
            // "c_3".
            cardButton.setTag(i);
            cardButton.setOnTouchListener(this);
        	}
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// This is written before startActivity below, because Card's onCreate reads it to choose
		// its image.
		Card.current_card = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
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
			
        	// Open the corresponding default's card.
        	Intent i = new Intent(this, Card.class);
        	startActivity(i);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	// On cancel, as when the ScrollView takes over a drag, only the normal image comes
        	// back and no card opens.
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true on ACTION_DOWN keeps the later UP or CANCEL events coming to this
		// listener.
		return true; // indicate event was handled
	}
}
