/*
 * Shows the about layout in a window without a title bar.
 */
package info.priberix.bwstats;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the about text.
 */
public class About extends Activity 
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // borderless window
        setContentView(R.layout.about);
    }
}
