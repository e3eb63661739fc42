/*
 * Works out a minifig's CP cost from a move distance, a skill spinner and an armour spinner, and
 * writes either the cost or a prompt into the result text. Light armour also needs an extra-armour
 * amount. The calculate image button is driven by onTouch, which highlights it while pressed and
 * runs calculate on release. calculate re-reads every input from the views on each call.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class MCost extends Activity implements View.OnTouchListener {

private Spinner skillSpinner, armourSpinner;
	
	/**
	 * Sends the calculate button's id to calculate; any other view id does nothing.
	 */
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.mc_calculate:
			calculate(v);
			break;
		
		}
		
	}

	public void calculate(View view) {
	    // Do something in response to button
		
		EditText armourText = (EditText)findViewById(R.id.mc_armour);
		EditText MoveText = (EditText)findViewById(R.id.mc_move);
		String armourString = armourText.getText().toString();
		String MoveString = MoveText.getText().toString();
		TextView resultText = (TextView)findViewById(R.id.mc_result);
		String resultString;
		
		// The pattern matches only an empty field, a lone minus, a lone dot or minus-dot, none of
		// which parseDouble below could read.
		if(MoveString.matches("-?\\.?"))
		{
			resultString = "Enter the maximum move distance.";
			resultText.setText(resultString);
		}
		else
		{
			double move = Double.parseDouble(MoveString);
			// The cast truncates toward zero, so 7.9 becomes 7.
			int moveroundeddown = (int) move;
			double mindcost = 0;
			
			double movecost = 0;
			double armourcost;
			double result;
			
			skillSpinner = (Spinner) findViewById(R.id.skill_spinner);
			String selectedSkill = skillSpinner.getSelectedItem().toString();
			// The skill die sets the mind cost from 0 for D4 up to 4 for D12; a label matching
			// none of these leaves it at 0.
			if (selectedSkill.equals("D4 (Incompetent)")) {
				mindcost = 0;
			}
			else if(selectedSkill.equals("D6 (Default)")){
				mindcost = 1;
			}
			else if(selectedSkill.equals("D8 (Expert)")){
				mindcost = 2;
			}
			else if(selectedSkill.equals("D10 (Heroic)")){
				mindcost = 3;
			}
			else if(selectedSkill.equals("D12 (Supernatural)")){
				mindcost = 4;
			}
			
			System.out.println(mindcost);

			armourSpinner = (Spinner) findViewById(R.id.armour_spinner);
			String selectedArmour = armourSpinner.getSelectedItem().toString();
			// An armour label matching none of the four branches leaves the result text unchanged.
			if (selectedArmour.equals("No Armour")) {
				armourcost = 0;
				// Moves beyond 5 cost one point per started 2. For example, move 8 leaves 3, which
				// rounds up to 4 and costs 2, so a D6 figure totals 3+2+1+0, shown as "CP Cost:
				// 6.0". The max clamps short moves to 0.
				moveroundeddown = moveroundeddown - 5;
				if (moveroundeddown % 2 != 0) {
					moveroundeddown = moveroundeddown + 1;
				}
				movecost = Math.max(0, moveroundeddown/2);
				
				result = 3 + movecost + mindcost + armourcost;
				resultString = "CP Cost: " + result;
				resultText.setText(resultString);
			}
			else if(selectedArmour.equals("Body Armour")){
				armourcost = 1;
				// Body armour allows 4 free. An excess of 1 costs 1, and larger excesses round up
				// to even and halve: move 7 leaves 3, then 4, costing 2. An excess of 0 or less
				// leaves movecost at 0.
				moveroundeddown = moveroundeddown - 4;
				if (moveroundeddown == 1)
				{
					movecost = 1;
				}
				else if (moveroundeddown >= 2) {
					if (moveroundeddown % 2 != 0) {
						moveroundeddown = moveroundeddown + 1;
					}
					movecost = (moveroundeddown/2);
				}
				
				result = 3 + movecost + mindcost + armourcost;
				resultString = "CP Cost: " + result;
				resultText.setText(resultString);
			}
			else if(selectedArmour.equals("Heavy Armour")){
				armourcost = 2;
				// Heavy armour charges one point per move beyond 3, so move 6 costs 3.
				moveroundeddown = moveroundeddown - 3;
				if (moveroundeddown > 0)
				{
					movecost = moveroundeddown;
				}
				result = 3 + movecost + mindcost + armourcost;
				resultString = "CP Cost: " + result;
				resultText.setText(resultString);
			}
			else if(selectedArmour.equals("Light Armour")){
				// The excess move is priced only once a valid extra-armour amount is entered.
				moveroundeddown = moveroundeddown - 5;
				if(armourString.matches("-?\\.?"))
				{
					resultString = "Enter the amount of additional armour.";
					resultText.setText(resultString);
				}
				else
				{
					double armour = Double.parseDouble(armourString);
					int armourroundeddown = (int) armour;
					// After truncation, extra armour is accepted only from 1 to 10.
					if (armourroundeddown >= 11)
					{
						resultString = "+10 Armour Maximum";
						resultText.setText(resultString);
					}
					else if (armourroundeddown <= 0)
					{
						resultString = "Invalid Selection";
						resultText.setText(resultString);
					}
					else
					{
						armourroundeddown = armourroundeddown - 1;
						// Each extra point doubles the cost: 1 costs 1, 3 costs 4, and 10 costs
						// 512.
						armourcost = Math.pow(2, armourroundeddown);
						if (moveroundeddown % 2 != 0)
						{
							moveroundeddown = moveroundeddown + 1;
						}
						movecost = Math.max(0, moveroundeddown/2);
						
						result = 3 + movecost + mindcost + armourcost;
						resultString = "CP Cost: " + result;
						resultText.setText(resultString);
					}
				}
				
				
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.minifig_cost);
		
		View MCButton = findViewById(R.id.mc_calculate);
		MCButton.setTag(0);
		MCButton.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast requires the touched view to be an ImageView.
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
			// The calculation runs here on release, because returning true below consumes every
			// touch event, including the one that would produce a click.
			calculate(v);
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL){
			String imgName = "calculate";
			int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
			iv.setImageResource(id);
		} 
		return true;
	}

}
