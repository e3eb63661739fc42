/*
 * Works out the number of d6 rolled for crash damage from momentum dice, target size and target
 * Structure Level. The calculate button's onTouch swaps its images and runs calculate on release;
 * onClick runs it for clicks on the charge_calculate id. calculate reports the first missing field
 * and truncates the three numbers to ints. It then shows the smallest of them, or 0 when any is
 * below 1.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class KB extends Activity implements View.OnTouchListener {
	
	public void onClick(View v) 
	{
	    switch (v.getId()) {
	    	case R.id.charge_calculate: {
	    		calculate(v);
	    		break;
	    		}
	    	default:
	    		break;
	    }
	}
	
	/**
	 * The view argument is not read; the fields are found by id, so any view may be passed in.
	 */
	public void calculate(View view) 
	{  // compute the crash damage dice from the entered values
		
		EditText MOMText = (EditText)findViewById(R.id.kb_momentum);
		EditText sizeText = (EditText)findViewById(R.id.kb_size);
		EditText SLText = (EditText)findViewById(R.id.kb_sl);
			
		String MOMString = MOMText.getText().toString();
		String sizeString = sizeText.getText().toString();
		String SLString = SLText.getText().toString();
		
		TextView resultText = (TextView)findViewById(R.id.kb_result);
		
		//cut if any data is missing
		if (MOMString.matches("-?\\.?")) {
			String resultString = "Enter the # of Momentum Dice.";
			resultText.setText(resultString);
		}
		else if (sizeString.matches("-?\\.?")) {
			String resultString = "Enter the size of the target.";
			resultText.setText(resultString);
		}
		else if (SLString.matches("-?\\.?")) {
			String resultString = "Enter the Structure Level of the target.";
			resultText.setText(resultString);
		}
		else {
			double momentum = Double.parseDouble(MOMString);
			double size = Double.parseDouble(sizeString);
			double sl = Double.parseDouble(SLString);
	
			double result=0;
			String resultString = "";
			
			// Truncation toward zero turns 2.9 into 2 and 0.5 into 0; a 0 then fails the check
			// below.
			int momentumroundeddown = (int)momentum;
			int sizeroundeddown = (int)size;
			int slroundeddown = (int)sl;
			
			// If any value is below 1, this block is skipped and result stays 0, shown as 0 dice.
			if (slroundeddown >= 1 && momentumroundeddown >= 1 && sizeroundeddown >= 1)
				{
				// crash damage is the least of sl, momentum and size
				if (slroundeddown < momentumroundeddown)
					momentumroundeddown = slroundeddown;
				// After the first step momentum holds min(SL, momentum), so this leaves size
				// holding the minimum of all three. Example: momentum 5, size 3, SL 4 makes
				// momentum 4, then 4 < 3 is false, so the result is 3.
				if (momentumroundeddown < sizeroundeddown)
					sizeroundeddown = momentumroundeddown;
				
				result = sizeroundeddown;
				}
			
			// Converting the double result to int makes the text read "3" rather than "3.0".
			int res = (int)result;
			resultString = "# of d6 for Crash Damage: "+res;
			resultText.setText(resultString);
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.kb);
        
        View CalculateButton = findViewById(R.id.charge_calculate);
        CalculateButton.setTag(0);
        CalculateButton.setOnTouchListener(this);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		String imgName = "";
		int id = 0;
		ImageView iv = (ImageView) v;
	    
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {	
			imgName = "calculate_h";
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {	
        	imgName = "calculate";
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			
    		// Only a release calculates; a cancelled press just restores the normal image.
    		calculate(v);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	imgName = "calculate";
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener.
		return true; // indicate event was handled
	}
}
