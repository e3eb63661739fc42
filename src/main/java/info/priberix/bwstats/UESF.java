package info.priberix.bwstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Same tile mechanism as Random: a tile tagged 17 shows b_17, or b_h_17 while pressed.
 */
public class UESF extends Activity implements View.OnTouchListener {

	@Override
	/**
	 * OnCreate initializer for all Widgets<br>
	 * The grid buttons use an OnTouchListener to show press states and open the card
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		// requestWindowFeature below has to run before setContentView, otherwise Android throws.
		super.onCreate(savedInstanceState);

		// We don't need a title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assign the XML
		setContentView(R.layout.a_uesf);
		
		// Prevent the scroll bars from showing
		ScrollView sv = (ScrollView)findViewById(R.id.UESFScroll);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);		
		
		// Define the grid button
		View UESF17 = findViewById(R.id.UESF_OGunship);
		// Set the correlating element's tag to distinctly identify it later
		UESF17.setTag(17);
		// Bind the onTouchListener to the button
		UESF17.setOnTouchListener(this);
		
		// Rinse and repeat
		View UESF18 = findViewById(R.id.UESF_DTrooper);
		// Keep tags as Integer on ImageView tiles; onTouch casts both and builds drawable names
		// from the tag.
		UESF18.setTag(18);
		UESF18.setOnTouchListener(this);
		
	}
	
	@Override
	/**
	 * This method is invoked when any grid element is touched
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// Set the current_card to the v's (the View's) element's tag 
		Card.current_card = (Integer)v.getTag();
		
		// Retype the View object to image view during runtime
		ImageView iv = (ImageView)v;

		// If the element was pressed, show its highlighted image
		if(event.getAction() == MotionEvent.ACTION_DOWN) {

			// Loads the b_h_ images (brightly lit images for use when pressing or holding a tile)
			String imgName = "b_h_"+Card.current_card;
			// Dynamically load the resource by name
			int id = this.getResources().getIdentifier(imgName, "drawable", getPackageName());
			// Sets the image to compensate for a tap event - reversed on Action UP and Action CANCEL
			iv.setImageResource(id);


		} else if(event.getAction() == MotionEvent.ACTION_UP) {

			// Loads the b_ images (normal dull images)
			String imgName = "b_"+Card.current_card;
			// Dynamically load the resource
			int id = this.getResources().getIdentifier(imgName, "drawable", getPackageName());
			// Sets the image to compensate for a touch event
			iv.setImageResource(id);
			
			// Open the card screen; the tile id is passed through Card.current_card
			Intent i = new Intent(this, Card.class);
			// No extras are sent; Card depends on current_card having been set from this tile's
			// tag.
			startActivity(i);

			
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// This condition is invoked when the touch gesture is cancelled
			String imgName = "b_"+Card.current_card;
			// A scroll taking over the gesture sends CANCEL, so the dull image is restored without
			// opening Card.
			int id = this.getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
		}
		
		// Consuming DOWN is required to receive UP and CANCEL.
		return true;
	}

}
