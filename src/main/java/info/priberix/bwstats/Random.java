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
 * Tile screen: each tile's Integer tag doubles as the card number and the suffix of its drawable
 * names, e.g. tag 13 uses b_13 and b_h_13.
 */
public class Random extends Activity implements View.OnTouchListener {

	@Override
	/**
	 * OnCreate initializer for all Widgets<br>
	 * The grid buttons use an OnTouchListener to show press states and open the card
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		// super.onCreate comes first, and requestWindowFeature must precede setContentView or
		// Android throws.
		super.onCreate(savedInstanceState);

		// We don't need a title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assign the XML
		setContentView(R.layout.a_random);
		
		// Prevent the scroll bars from showing
		ScrollView sv = (ScrollView)findViewById(R.id.RandomScroll);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);		
		
		// Define the grid button
		View Random13 = findViewById(R.id.R_HolyRoller);
		// Set the correlating element's tag to distinctly identify it later
		Random13.setTag(13);
		// Bind the onTouchListener to the button
		Random13.setOnTouchListener(this);
		
		// Rinse and repeat
		View Random14 = findViewById(R.id.R_Pothead);
		// Tags must stay Integer and the views ImageViews, since onTouch casts both; a new tile
		// needs its own b_ and b_h_ drawables.
		Random14.setTag(14);
		Random14.setOnTouchListener(this);
		
		View Random15 = findViewById(R.id.R_RSurgeon);
		Random15.setTag(15);
		Random15.setOnTouchListener(this);

		View Random16 = findViewById(R.id.R_Gladiator);
		Random16.setTag(16);
		Random16.setOnTouchListener(this);

		View Random19 = findViewById(R.id.R_Zombie);
		Random19.setTag(19);
		Random19.setOnTouchListener(this);
		
		View Random23 = findViewById(R.id.R_Interstellar);
		Random23.setTag(23);
		Random23.setOnTouchListener(this);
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
			// Card gets no extras; it relies on the static current_card set from the tag above.
			startActivity(i);

			
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// This condition is invoked when the touch gesture is cancelled
			String imgName = "b_"+Card.current_card;
			int id = this.getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
		}
		
		// Returning true on ACTION_DOWN is what makes the later UP or CANCEL arrive here; MOVE
		// events change nothing.
		return true;
	}

}
