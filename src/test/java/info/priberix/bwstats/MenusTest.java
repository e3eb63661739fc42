/*
 * Walks the app's menus in Robolectric: the main menu starts each screen, and army, default and
 * calculator buttons swap images while pressed. Each test opens screens through Screens helpers
 * and consumes the started intents in order. Parallel arrays pair a button with its target class
 * and with the number used in its drawable names. For army cards that number also equals the value
 * left in Card.current_card.
 */
package info.priberix.bwstats;

import static info.priberix.bwstats.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Order matters: index n must match ARMY_PAGES[n] and the a_h_n and a_n images.
	 */
	private static final int[] ARMY_BUTTONS = {R.id.A_Alltimate, R.id.A_Canadia, R.id.A_Random, R.id.A_UESF, R.id.A_CSR};
	private static final Class<? extends Activity>[] ARMY_PAGES = new Class[] {Alltimate.class, Canadia.class, Random.class, UESF.class, CSR.class};

	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		MainActivity main = main();
		int[] buttons = {R.id.ArmiesButton, R.id.DefaultButton, R.id.CalculatorsButton, R.id.AboutButton};
		Class<? extends Activity>[] screens = new Class[] {Armies.class, Defaults.class, Calculators.class, About.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// activity its own click started.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aboutShowsItsText() {
		TextView text = open(R.id.AboutButton, About.class).findViewById(R.id.about_content);
		// The expected prefix is exactly 26 characters, and a shorter text would throw instead of
		// failing the assertion.
		assertEquals("Unit cards for five armies", text.getText().toString().substring(0, 26));
	}

	@Test
	public void armyButtonsHighlightWhilePressedAndOpenTheirArmy() {
		Armies armies = open(R.id.ArmiesButton, Armies.class);
		for (int n = 0; n < ARMY_BUTTONS.length; n++) {
			pressAndRelease(armies, ARMY_BUTTONS[n], "a_h_" + n, "a_" + n);
			next(armies, ARMY_PAGES[n]);
		}
	}

	@Test
	public void cancelledTouchRestoresTheImageAndOpensNothing() {
		Armies armies = open(R.id.ArmiesButton, Armies.class);
		touch(armies.findViewById(R.id.A_UESF), MotionEvent.ACTION_DOWN);
		touch(armies.findViewById(R.id.A_UESF), MotionEvent.ACTION_CANCEL);
		// After a cancel the button must show its normal image again, not the pressed one.
		assertEquals("a_3", drawableName(armies, R.id.A_UESF));
		assertNull(shadowOf(armies).getNextStartedActivity());
	}

	@Test
	public void armyPagesOpenEachCard() {
		Armies armies = open(R.id.ArmiesButton, Armies.class);
		// Each row is a list of view id and card number pairs for one army page, in ARMY_PAGES
		// order.
		int[][] cards = {
			{R.id.ALL_BKnight, 12},
			{R.id.CDN_Buggy2, 9, R.id.CDN_Soldiers, 10, R.id.CDN_S143, 11, R.id.CDN_Priberix, 20, R.id.CDN_Heavy, 21, R.id.CDN_Frost, 22},
			{R.id.R_HolyRoller, 13, R.id.R_Pothead, 14, R.id.R_RSurgeon, 15, R.id.R_Gladiator, 16, R.id.R_Zombie, 19, R.id.R_Interstellar, 23},
			{R.id.UESF_OGunship, 17, R.id.UESF_DTrooper, 18},
			{R.id.CSR_C, 24, R.id.CSR_Super_C, 25}};
		for (int a = 0; a < ARMY_PAGES.length; a++) {
			tap(armies.findViewById(ARMY_BUTTONS[a]));
			Activity page = next(armies, ARMY_PAGES[a]);
			for (int c = 0; c < cards[a].length; c += 2) {
				pressAndRelease(page, cards[a][c], "b_h_" + cards[a][c + 1], "b_" + cards[a][c + 1]);
				// The press or release must have stored the card number in the static field before
				// the card screen reads it.
				assertEquals(cards[a][c + 1], Card.current_card);
				next(page, Card.class);
			}
		}
	}

	@Test
	public void defaultCardsOpenCardsZeroToEight() {
		Defaults defaults = open(R.id.DefaultButton, Defaults.class);
		for (int n = 0; n < 9; n++) {
			int id = defaults.getResources().getIdentifier("C_" + n, "id", defaults.getPackageName());
			tap(defaults.findViewById(id));
			// Unlike army buttons, a tapped default button is expected to show its b_ image.
			assertEquals("b_" + n, drawableName(defaults, id));
			assertEquals(n, Card.current_card);
			next(defaults, Card.class);
		}
	}

	@Test
	public void calculatorButtonsOpenTheirCalculators() {
		Calculators calculators = open(R.id.CalculatorsButton, Calculators.class);
		int[] buttons = {R.id.C_Momentum, R.id.C_KB, R.id.C_Creation, R.id.C_Minifig};
		Class<? extends Activity>[] screens = new Class[] {Momentum.class, KB.class, CCost.class, MCost.class};
		for (int n = 0; n < buttons.length; n++) {
			pressAndRelease(calculators, buttons[n], "calc_h_" + n, "calc_" + n);
			next(calculators, screens[n]);
		}
	}

	/** Presses a button, checks its pressed image, releases it and checks its normal image again. */
	private static void pressAndRelease(Activity a, int button, String pressed, String released) {
		touch(a.findViewById(button), MotionEvent.ACTION_DOWN);
		assertEquals(pressed, drawableName(a, button));
		touch(a.findViewById(button), MotionEvent.ACTION_UP);
		assertEquals(released, drawableName(a, button));
	}
}
