/*
 * Lists this army's two card buttons and opens the touched one in the card viewer. Each button's
 * tag, 24 or 25, is copied into the static Card.current_card on every touch event. The tag also
 * names the pressed drawable "b_h_<tag>" and the normal one "b_<tag>". Release starts Card, which
 * loads "c_<tag>" from that static.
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

public class CSR extends Activity implements View.OnTouchListener { // CSR
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.a_csr);
        
        ScrollView sv = (ScrollView) findViewById(R.id.CSRScroll);
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        
        View CButton = findViewById(R.id.CSR_C);
        // The tag is the card number behind the drawable names, so this button uses "b_24",
        // "b_h_24" and card "c_24".
        CButton.setTag(24);
        CButton.setOnTouchListener(this);
        
        View SuperCButton = findViewById(R.id.CSR_Super_C);
        SuperCButton.setTag(25);
        SuperCButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// This must happen before startActivity, because Card reads current_card in its onCreate.
		Card.current_card = (Integer) v.getTag();
		String imgName = "";
		int id = 0;
		// Both buttons must be ImageViews for this cast and the image swaps to work.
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
        	// On cancel, as when the ScrollView takes over a drag, the normal image is restored
        	// and no card opens.
        	imgName = "b_" + Card.current_card;
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true for ACTION_DOWN is what makes the UP or CANCEL reach this method.
		return true; // indicate event was handled
	}
}
