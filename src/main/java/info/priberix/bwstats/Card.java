package info.priberix.bwstats;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows one card image in a zoomable view.
 */
public class Card extends Activity 
{
	/**
	 * Read only in onCreate, so it must be set before this activity is started.
	 */
	public static int current_card = 0; // card ID of the card which the last button pushed was supposed to lead to
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.card); 
        
        TouchImageView defcard = (TouchImageView) findViewById(R.id.def_card);
    	
    	// Example: current_card 12 loads drawable "c_12".
    	String imgName = "c_"+current_card;
    	int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
    	defcard.setImageResource(id);
    	
    	defcard.setMaxZoom(4f); // set max allowed zoom
    }
}
