/*
 * Works out how many d6 of momentum damage a charging unit deals from its size and charge
 * distance, and writes the count or a prompt into the result text. onTouch highlights the
 * calculate image while it is pressed and runs calculate on release. calculate reads both fields
 * afresh on each call.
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

public class Momentum extends Activity implements View.OnTouchListener {

	public void onClick(View v){
		switch (v.getId()) {
		case R.id.calculate:
			calculate(v);
			break;
		
		}
		
	}

	public void calculate(View view) {
	    // Do something in response to button
		EditText sizeText = (EditText)findViewById(R.id.unit_size);
		EditText distanceText = (EditText)findViewById(R.id.distance);
		String sizeString = sizeText.getText().toString();
		String distanceString = distanceText.getText().toString();
		TextView resultText = (TextView)findViewById(R.id.result);
		String resultString;
		
		// Size is checked before distance, so when both are blank only the size prompt shows.
		if(sizeString.matches("-?\\.?"))
		{
			resultString = "Enter the size of the charging unit.";
			resultText.setText(resultString);
		}
		else
		{
			if(distanceString.matches("-?\\.?"))
			{
				resultString = "Enter the distance of the charge.";
				resultText.setText(resultString);
			}
			else
			{
				double result;
				double size = Double.parseDouble(sizeString);
				double distance = Double.parseDouble(distanceString);
				int distanceroundeddown = (int) distance;
				// The distance is rounded down to even and then halved, so each full 2 of charge
				// earns one die: 7 becomes 6, giving 3.
				if (distanceroundeddown % 2 !=0)
				{
					distanceroundeddown = distanceroundeddown-1;
				}
				
				int dist = distanceroundeddown/2;
				// Together these branches pick the smaller of the half-distance and the size. Size
				// 4 with distance 7 gives 3; size 2 with distance 10 gives 2.
				if (dist > size)
				{
					result = size;
				}
				else if (dist == size)
				{
					result = size;
				}
				else if (dist < size)
				{
					result = dist;
				}
				else
					result = 0;
				
				
				// A zero result, such as from a distance under 2 or a size of 0, shows ERROR. A
				// fractional size such as 2.5 is truncated to 2 for display.
				if (result == 0)
				{
					resultString = "ERROR";
				}
				else
				{
					int res = (int) result;
					resultString = "# of d6 for Momentum Damage: " + res;
				}
				resultText.setText(resultString);
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.momentum);
		
		View CalculateButton = findViewById(R.id.calculate);
		CalculateButton.setTag(0);
		CalculateButton.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView iv = (ImageView)v;
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			
			String imgName = "calculate_h";
			int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
		} else if (event.getAction() == MotionEvent.ACTION_UP){
			String imgName = "calculate";
			int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
			// Release is where the calculation runs, because returning true consumes every touch
			// event.
			calculate(v);
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL){
			String imgName = "calculate";
			int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
		} 
		return true;
	}

}
