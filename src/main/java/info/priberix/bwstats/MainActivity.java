/*
 * Shows the main menu and opens the Armies, Defaults, Calculators or About screen according to the
 * button tapped. onCreate registers this activity as the click listener for all four buttons, and
 * onClick maps each button id to an explicit intent for its screen.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.ArmiesButton:
			Intent a = new Intent(this, Armies.class);
			startActivity(a);
			break;
		case R.id.DefaultButton:
			Intent d = new Intent(this, Defaults.class);
			startActivity(d);
			break;
		case R.id.CalculatorsButton:
			Intent c = new Intent(this, Calculators.class);
			startActivity(c);
			break;
		case R.id.AboutButton:
			Intent aa = new Intent(this, About.class);
			startActivity(aa);
			break;
		// Views with any other id are ignored.
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		View a_button = findViewById(R.id.ArmiesButton);
		a_button.setOnClickListener(this);
		View d_button = findViewById(R.id.DefaultButton);
		d_button.setOnClickListener(this);
		View c_button = findViewById(R.id.CalculatorsButton);
		c_button.setOnClickListener(this);
		View aa_button = findViewById(R.id.AboutButton);
		aa_button.setOnClickListener(this);
	}

	
}
