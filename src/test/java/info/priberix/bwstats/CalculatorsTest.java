/*
 * Drives each calculator screen through Robolectric, from the main menu through the calculators
 * menu. Text typed into the fields stays between steps, so each assertion builds on the previous
 * state. The expected messages show that missing input is reported one field at a time, in a fixed
 * order, before any result is computed. A field holding only "." or "-" counts as missing, just
 * like an empty one.
 */
package info.priberix.bwstats;

import static info.priberix.bwstats.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	@Test
	public void momentumDiceAreTheLesserOfSizeAndHalfTheEvenedDistance() {
		// All calculate calls below run on this one activity instance, so earlier field values
		// carry over.
		Momentum m = calculator(R.id.C_Momentum, Momentum.class);
		assertEquals("Enter the size of the charging unit.", calculate(m, R.id.calculate, R.id.result));
		enter(m, R.id.unit_size, ".");
		assertEquals("Enter the size of the charging unit.", calculate(m, R.id.calculate, R.id.result));
		enter(m, R.id.unit_size, "5");
		assertEquals("Enter the distance of the charge.", calculate(m, R.id.calculate, R.id.result));
		enter(m, R.id.distance, "7.5");
		// Size 5 against a distance of 7.5 gives 3, so here the distance term is the smaller one.
		assertEquals("# of d6 for Momentum Damage: 3", calculate(m, R.id.calculate, R.id.result));
		enter(m, R.id.unit_size, "2.5");
		assertEquals("# of d6 for Momentum Damage: 2", calculate(m, R.id.calculate, R.id.result));
		enter(m, R.id.distance, "1");
		// A distance of 1 with size 2.5 is expected to show ERROR, not a dice count.
		assertEquals("ERROR", calculate(m, R.id.calculate, R.id.result));
	}

	@Test
	public void crashDamageIsTheLeastOfMomentumSizeAndSl() {
		KB kb = calculator(R.id.C_KB, KB.class);
		assertEquals("Enter the # of Momentum Dice.", calculate(kb, R.id.charge_calculate, R.id.kb_result));
		enter(kb, R.id.kb_momentum, ".");
		assertEquals("Enter the # of Momentum Dice.", calculate(kb, R.id.charge_calculate, R.id.kb_result));
		enter(kb, R.id.kb_momentum, "5");
		assertEquals("Enter the size of the target.", calculate(kb, R.id.charge_calculate, R.id.kb_result));
		enter(kb, R.id.kb_size, "4");
		assertEquals("Enter the Structure Level of the target.", calculate(kb, R.id.charge_calculate, R.id.kb_result));
		enter(kb, R.id.kb_sl, "3.9");
		// Momentum 5, size 4 and SL 3.9 give 3, so the fractional SL is dropped.
		assertEquals("# of d6 for Crash Damage: 3", calculate(kb, R.id.charge_calculate, R.id.kb_result));
		enter(kb, R.id.kb_momentum, "0.5");
		// A momentum of 0.5 brings the result down to 0.
		assertEquals("# of d6 for Crash Damage: 0", calculate(kb, R.id.charge_calculate, R.id.kb_result));
	}

	@Test
	public void creationCostDependsOnTheMovementType() {
		CCost c = calculator(R.id.C_Creation, CCost.class);
		assertEquals("Enter the size of the creation.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_size, "-");
		assertEquals("Enter the size of the creation.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_size, "4");
		assertEquals("Enter the Structure Level of the creation.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_sl, "3");
		// Size and SL are both filled here, yet the SL prompt remains while no movement radio is
		// checked.
		assertEquals("Enter the Structure Level of the creation.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		check(c, R.id.pp_r_none);
		// With no movement, size 4 and SL 3 give a base cost of 12.0 without reading the move
		// field.
		assertEquals("Base Cost: 12.0", calculate(c, R.id.cc_calculate, R.id.cc_result));
		check(c, R.id.pp_r_standard);
		// Switching to standard movement makes the move distance required.
		assertEquals("Enter the maximum move distance.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_move, ".");
		assertEquals("Enter the maximum move distance.", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_move, "5");
		assertEquals("Base Cost: 15.0", calculate(c, R.id.cc_calculate, R.id.cc_result));
		check(c, R.id.pp_r_flying);
		// Flying with move 5 costs 27.0, against 15.0 for standard movement.
		assertEquals("Base Cost: 27.0", calculate(c, R.id.cc_calculate, R.id.cc_result));
		enter(c, R.id.cc_move, ".");
		assertEquals("Enter the maximum move distance.", calculate(c, R.id.cc_calculate, R.id.cc_result));
	}

	@Test
	public void minifigCostAddsMoveSkillAndArmour() {
		MCost m = calculator(R.id.C_Minifig, MCost.class);
		assertEquals("Enter the maximum move distance.", calculate(m, R.id.mc_calculate, R.id.mc_result));
		// Each row gives the spinner positions, move, extra-armour text and expected result; an
		// empty extra-armour string clears the field. The last three rows show that armour
		// position 3 with skill 3 requires the extra-armour field, caps it at 10 and rejects 0.5.
		String[] cases = { // skill, armour, move, extra armour, result
			"2", "0", "8", "", "CP Cost: 7.0",
			"0", "0", "3", "", "CP Cost: 3.0",
			"0", "0", ".", "", "Enter the maximum move distance.",
			"1", "1", "5", "", "CP Cost: 6.0",
			"1", "1", "8", "", "CP Cost: 7.0",
			"0", "2", "6", "", "CP Cost: 8.0",
			"4", "3", "7", "3", "CP Cost: 12.0",
			"0", "3", "3", "1", "CP Cost: 4.0",
			"0", "3", "7", ".", "Enter the amount of additional armour.",
			"3", "3", "7", "", "Enter the amount of additional armour.",
			"3", "3", "7", "11", "+10 Armour Maximum",
			"3", "3", "7", "0.5", "Invalid Selection"};
		// The stride of 5 assumes the array length is a multiple of 5.
		for (int i = 0; i < cases.length; i += 5) {
			((Spinner) m.findViewById(R.id.skill_spinner)).setSelection(Integer.parseInt(cases[i]));
			((Spinner) m.findViewById(R.id.armour_spinner)).setSelection(Integer.parseInt(cases[i + 1]));
			enter(m, R.id.mc_move, cases[i + 2]);
			enter(m, R.id.mc_armour, cases[i + 3]);
			assertEquals(cases[i + 4], calculate(m, R.id.mc_calculate, R.id.mc_result));
		}
	}

	/**
	 * Starts a fresh main menu each call, taps the calculator's button and returns the screen it
	 * starts.
	 */
	private static <T extends Activity> T calculator(int button, Class<T> type) {
		Calculators calculators = open(R.id.CalculatorsButton, Calculators.class);
		tap(calculators.findViewById(button));
		return next(calculators, type);
	}

	/**
	 * setText replaces the whole field, so "" empties it.
	 */
	private static void enter(Activity a, int field, String text) {
		((EditText) a.findViewById(field)).setText(text);
	}

	private static void check(Activity a, int radio) {
		((RadioButton) a.findViewById(radio)).setChecked(true);
	}

	/**
	 * The result is read straight after the tap, so the click handler must update the view
	 * synchronously.
	 */
	private static String calculate(Activity a, int button, int result) {
		tap(a.findViewById(button));
		return ((TextView) a.findViewById(result)).getText().toString();
	}
}
