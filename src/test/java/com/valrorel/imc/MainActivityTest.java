/*
 * Builds MainActivity fresh for each test and changes its inputs through the widgets a user
 * touches: sliders by touch events, the switch by click, the spinner by selection and the menu
 * through onOptionsItemSelected. Each test then compares the result texts, the band colour,
 * dialogs and started intents with values worked by hand. Every test starts from a woman of 30,
 * 175 cm and 70 kg at spinner position 0, and a few tests call the static formula methods
 * directly.
 */
package com.valrorel.imc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the screen as a person does; expected values are the formulas worked by hand. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Expected colours of the band label: orange for under- and overweight, green for normal and
     * red for both obese bands.
     */
    private static final int ORANGE = Color.parseColor("#FFAE00");
    private static final int GREEN = Color.parseColor("#00FF14");
    private static final int RED = Color.parseColor("#FF0000");

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work queued during setup run, so the starting results are in place before any
        // test reads them.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the thumb, moves it to the given progress and lets go. */
    private void drag(int id, int progress) {
        SeekBar bar = activity.findViewById(id);
        float left = bar.getPaddingLeft();
        // Progress p sits at left + width * p / max, so with the bar's current progress the down
        // event lands on the thumb.
        float width = bar.getWidth() - left - bar.getPaddingRight();
        float from = left + width * bar.getProgress() / bar.getMax();
        float to = left + width * progress / bar.getMax();
        // Down, move and up with rising times make one real drag, so the bar reports a start and a
        // stop of tracking, which setProgress alone does not give.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 1, 0));
        // Fails here rather than on the results if the pixel maths lands on a neighbouring step.
        assertEquals(progress, bar.getProgress());
    }

    private void select(int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // Runs the work the selection change queued before the caller reads any text.
        ShadowLooper.idleMainLooper();
    }

    private void choose(int itemId) {
        // The popup is never shown; it only supplies an empty Menu for the activity to inflate its
        // options into.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.spinner)).getMenu();
        activity.onCreateOptionsMenu(menu);
        // The activity must return true, claiming the item as handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
    }

    private void assertResults(String imc, String band, String basal, String ideal, String keep, String slim) {
        assertEquals("Il tuo IMC è: " + imc, text(R.id.tx_imc));
        assertEquals(band, text(R.id.tx_imcval));
        assertEquals(basal + " kcal", text(R.id.tx_metbasaleval));
        assertEquals(ideal + " kg", text(R.id.tx_pesottval));
        assertEquals(keep + " kcal", text(R.id.tx_mantpesoval));
        assertEquals(slim + " kcal", text(R.id.tx_dimaglentval));
    }

    @Test
    public void startFillsResultsFromStartingValues() {
        // Woman, 30 years, 175 cm, 70 kg, sedentary.
        assertEquals("Età (anni): 30", text(R.id.tx_eta));
        assertEquals("Altezza (cm): 175", text(R.id.tx_altezza));
        assertEquals("Peso (Kg): 70", text(R.id.tx_peso));
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86; the basal is 655.09 + 9.56 * 70 +
        // 1.85 * 175 - 4.68 * 30 = 1507.64.
        assertResults("22.86", "normale", "1508", "61 - 71", "1734", "1281");
    }

    @Test
    public void ageSliderUpdatesLabelAndResults() {
        // Age is progress + 18: the starting 30 is progress 12, and 42 gives 60.
        drag(R.id.seekBar_eta, 42);
        assertEquals("Età (anni): 60", text(R.id.tx_eta));
        // Age leaves the IMC alone; 30 more years take 4.68 * 30 = 140.4 off 1507.64, leaving
        // 1367.24.
        assertResults("22.86", "normale", "1367", "61 - 71", "1572", "1161");
    }

    @Test
    public void heightSliderUpdatesLabelAndResults() {
        // Height is progress + 120, as assertBand also uses; 45 gives 165 cm.
        drag(R.id.seekBar_altezza, 45);
        assertEquals("Altezza (cm): 165", text(R.id.tx_altezza));
        // 70 / 2.7225 = 25.71, past the women's normal limit of 23.80.
        assertResults("25.71", "sovrappeso", "1489", "56 - 64", "1712", "1265");
    }

    @Test
    public void weightSliderUpdatesLabelAndResults() {
        // Weight is progress + 1, so 89 gives 90 kg.
        drag(R.id.seekBar_peso, 89);
        assertEquals("Peso (Kg): 90", text(R.id.tx_peso));
        // 90 / 3.0625 = 29.39, past the women's overweight limit of 28.60.
        assertResults("29.39", "obeso", "1699", "61 - 71", "1953", "1444");
    }

    @Test
    public void switchRecomputesForMan() {
        ((Switch) activity.findViewById(R.id.switch1)).performClick();
        assertResults("22.86", "normale", "1704", "65 - 75", "1959", "1448");
    }

    @Test
    public void spinnerRecomputesCalories() {
        select(2);
        // Only the two calorie rows change, because the IMC, basal and ideal weight do not depend
        // on the spinner.
        assertResults("22.86", "normale", "1508", "61 - 71", "2412", "1960");
    }

    private void assertDialog(int itemId, String title, String message) {
        choose(itemId);
        // This is the dialog shown most recently, so each call checks the one its own menu item
        // opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal queued by the click run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuImcShowsDialog() {
        assertDialog(R.id.menu_imc, "Cosè l'IMC", "Indice di massa cormporea (IMC) è un parametro che mette in"
                + " relazione la massa corporea e la statura di un soggetto.");
    }

    @Test
    public void menuBasalShowsDialog() {
        assertDialog(R.id.menu_metbas, "Metabolismo basale", "Il metabolismo basale è il dispendio energetico di"
                + " un organismo a riposo e comprende l'energia necessaria per le funzioni metaboliche vitali."
                + " Il valore si esprime i chilocalorie KCal. E' influenzato da fattori individuali, nonchè dal"
                + " sesso e dall'età.");
    }

    @Test
    public void menuStoreLinksOpenTheirPages() {
        int[] items = {R.id.menu_mifaccio, R.id.menu_vota, R.id.menu_mieapp};
        String[] pages = {STORE + "com.example.mifaccioladieta_free",
                STORE + "appinventor.ai_exampleuser.CalcoloCalorieIMC",
                "https://play.google.com/store/apps/developer?id=Example_Dev"};
        // getNextStartedActivity takes intents off the queue in order, so each item must start
        // exactly one activity or the pages fall out of step.
        for (int i = 0; i < items.length; i++) {
            choose(items[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(pages[i]), started.getData());
        }
    }

    @Test
    public void menuShareOffersStoreLink() {
        choose(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE + "appinventor.ai_exampleuser.CalcoloCalorieIMC", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Sets the height, then drags the weight slider, whose release recomputes. */
    private void assertBand(int peso, int altezza, String band, int colour) {
        ((SeekBar) activity.findViewById(R.id.seekBar_altezza)).setProgress(altezza - 120);
        // The drag starts wherever the previous call left the weight thumb, so the calls can
        // follow one another in any order.
        drag(R.id.seekBar_peso, peso - 1);
        TextView shown = activity.findViewById(R.id.tx_imcval);
        assertEquals(peso + " kg, " + altezza + " cm", band, shown.getText().toString());
        assertEquals(colour, shown.getCurrentTextColor());
    }

    @Test
    public void bmiBandsForWomenAtTheirEdges() {
        // Each pair straddles one limit by 0.01: 54 / 2.89 = 18.685 shows 18.69 and is
        // underweight. 18.70 already counts as normal, while 23.80, 28.60 and 40.00 stay in the
        // band below them.
        assertBand(54, 170, "sottopeso", ORANGE); // 18.69
        assertBand(64, 185, "normale", GREEN);    // 18.70
        assertBand(64, 164, "normale", GREEN);    // 23.80
        assertBand(55, 152, "sovrappeso", ORANGE); // 23.81
        assertBand(76, 163, "sovrappeso", ORANGE); // 28.60
        assertBand(131, 214, "obeso", RED);       // 28.61
        assertBand(90, 150, "obeso", RED);        // 40.00
        assertBand(74, 136, "obeso pat.", RED);   // 40.01
    }

    @Test
    public void bmiBandsForMenAtTheirEdges() {
        ((Switch) activity.findViewById(R.id.switch1)).performClick();
        // The men's limits are 20, 25, 30 and 40. 20.00 is already normal, 25.00, 30.00 and 40.00
        // stay in the band below, and 76 / 3.8025 = 19.99.
        assertBand(76, 195, "sottopeso", ORANGE); // 19.99
        assertBand(80, 200, "normale", GREEN);    // 20.00
        assertBand(100, 200, "normale", GREEN);   // 25.00
        assertBand(74, 172, "sovrappeso", ORANGE); // 25.01
        assertBand(120, 200, "sovrappeso", ORANGE); // 30.00
        assertBand(140, 216, "obeso", RED);       // 30.01
        assertBand(160, 200, "obeso", RED);       // 40.00
        assertBand(74, 136, "obeso pat.", RED);   // 40.01
    }

    @Test
    public void idealWeight() {
        // Men: (altezza - 150) / 4 drops its remainder, toward zero below 150 cm.
        assertEquals(69, MainActivity.Calc_pesiduomo(175), 0);
        // For 131 cm, -19 / 4 gives -4 in Java's integer division, whereas flooring would give -5.
        assertEquals(35, MainActivity.Calc_pesiduomo(131), 0);
        // Women: nothing is dropped.
        assertEquals(59.6, MainActivity.Calc_pesiddonna(166), 1e-9);
        assertEquals(44, MainActivity.Calc_pesiddonna(140), 1e-9);
    }

    /**
     * Delta 0 means the methods must return 1703.72 and 1393.54 rounded to whole kilocalories.
     */
    @Test
    public void basalFormulas() {
        // 66.47 + 13.72 * 70 + 5.03 * 175 - 6.78 * 30 = 1703.72
        assertEquals(1704, MainActivity.Calc_basaleuomo(70, 175, 30), 0);
        // 655.09 + 9.56 * 60 + 1.85 * 165 - 4.68 * 30 = 1393.54
        assertEquals(1394, MainActivity.Calc_basaledonna(60, 165, 30), 0);
    }

    @Test
    public void activityLevelsForMan() {
        ((Switch) activity.findViewById(R.id.switch1)).performClick(); // basal 1704 kcal
        // Position 0 comes last so that it is a real change back from 3; the spinner starts there,
        // so choosing it first would change nothing.
        int[] positions = {1, 2, 3, 0};
        String[][] calories = {{"2215", "1959"}, {"2726", "2215"}, {"3748", "3408"}, {"1959", "1448"}};
        for (int i = 0; i < positions.length; i++) {
            select(positions[i]);
            assertEquals(calories[i][0] + " kcal", text(R.id.tx_mantpesoval));
            assertEquals(calories[i][1] + " kcal", text(R.id.tx_dimaglentval));
        }
    }
}
