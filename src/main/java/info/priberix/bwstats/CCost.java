/*
 * Computes a creation's base cost from its size, Structure Level and, for moving creations, a move
 * distance. The calculate button's onTouch swaps its pressed and normal images and runs calculate
 * on release; onClick runs calculate for clicks on the same id. calculate reads the input fields
 * itself and reports the first missing value in the result text. It then truncates each number to
 * an int and applies the formula chosen by the checked propulsion radio button.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

public class CCost extends Activity implements View.OnTouchListener {
	
	public void onClick(View v) 
	{
	    switch (v.getId()) {
	    	case R.id.cc_calculate: {
	    		calculate(v);
	    		break;
	    		}
	    	default:
	    		break;
	    }
	}
	
	/**
	 * The view argument is not read, because all inputs come from findViewById, so any view can be
	 * passed in.
	 */
	public void calculate(View view) 
	{  // compute the creation's base cost from the entered values
		
		EditText sizeText = (EditText)findViewById(R.id.cc_size);
		EditText SLText = (EditText)findViewById(R.id.cc_sl);
			
		String sizeString = sizeText.getText().toString();
		String SLString = SLText.getText().toString();
		
		TextView resultText = (TextView)findViewById(R.id.cc_result);
		
		//cut if any data is missing
		if (sizeString.matches("-?\\.?")) {
			String resultString = "Enter the size of the creation.";
			resultText.setText(resultString);
		}
		else if (SLString.matches("-?\\.?")) {
			String resultString = "Enter the Structure Level of the creation.";
			resultText.setText(resultString);
		}
		else {
			double size = Double.parseDouble(sizeString);
			double sl = Double.parseDouble(SLString);
	
			double result=0;
			String resultString = "";
			
			// Casting truncates toward zero: 3.9 becomes 3 and -2.5 becomes -2.
			int sizeroundeddown = (int)size;
			int slroundeddown = (int)sl;
			
			RadioGroup radioPropGroup = (RadioGroup) findViewById(R.id.pp_radios);
			// This is -1 when no button is checked; that falls to default and leaves the result
			// text as it was.
			int selectedMoveType = radioPropGroup.getCheckedRadioButtonId();
			
			switch (selectedMoveType) {
				//base cost for creations with no movement set
				case R.id.pp_r_none:
					{	
						// Example: size 3 and SL 4 give 12. result is a double, so the text reads
						// "Base Cost: 12.0".
						result = sizeroundeddown*slroundeddown;
						resultString = "Base Cost: "+result;
						resultText.setText(resultString);
						break;
					}
					
				case R.id.pp_r_standard:
					{	
						EditText MoveText = (EditText)findViewById(R.id.cc_move);
							
						// The move field is read only for the moving types, so an empty move box
						// is fine when none is selected.
						String MoveString = MoveText.getText().toString();
						
						//cut if any data is missing
						if (MoveString.matches("-?\\.?"))	{
							resultString = "Enter the maximum move distance.";
							resultText.setText(resultString);
						}
						else {
							double move = Double.parseDouble(MoveString);
							
							// An odd value, negatives included (-3 % 2 is -1), is raised by one
							// below: 5 becomes 6 and -3 becomes -2.
							int moveroundeddown = (int)move;
							
							//round Move UP to nearest even number
							if (moveroundeddown%2 !=0)
								moveroundeddown += 1;
						
							int basecost = sizeroundeddown*slroundeddown;
							// Example: size 3, SL 4, move 5 gives move 6, movecost 3 and a total
							// of 12 + 3, shown as "Base Cost: 15.0".
							int movecost = moveroundeddown/2;
							
							result = basecost + movecost;
							resultString = "Base Cost: "+result;
							resultText.setText(resultString);
						}
						break;
					}
					
				//base cost = (size x SL) + (move / 2) x (SL + 2)
				case R.id.pp_r_flying:
					{	
						EditText MoveText = (EditText)findViewById(R.id.cc_move);
						
						String MoveString = MoveText.getText().toString();
						
						//cut if any data is missing
						if (MoveString.matches("-?\\.?"))
						{
							resultString = "Enter the maximum move distance.";
							resultText.setText(resultString);
						}
						else {
							double move = Double.parseDouble(MoveString);
							
							int moveroundeddown = (int)move;
							
							//round Move UP to nearest even number
							if (moveroundeddown%2 !=0)
								moveroundeddown += 1;
						
							int basecost = sizeroundeddown*slroundeddown;
							int basemovecost = slroundeddown+2;
							int movemultiplier = moveroundeddown/2;
							// Example: size 3, SL 4, move 5 gives move 6, multiplier 3, times (4 +
							// 2) makes 18, plus 12 is "Base Cost: 30.0".
							int movecost = movemultiplier*basemovecost;
							
							result = basecost + movecost;
							resultString = "Base Cost: "+result;
							resultText.setText(resultString);
						}
						break;
					}
				default:
					break;
				}
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.creation_cost);
        
        View CCButton = findViewById(R.id.cc_calculate);
        CCButton.setTag(0);
        CCButton.setOnTouchListener(this);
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
			
    		// The calculation runs only on release, after the normal image is back; a cancelled
    		// press never calculates.
    		calculate(v);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {	
        	imgName = "calculate";
			id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
        }
		// Returning true on ACTION_DOWN keeps the UP or CANCEL that follows coming to this
		// listener.
		return true; // indicate event was handled
	}
}
