/*
 * Single screen that turns three seek bars (age, height, weight), a sex switch and an activity
 * spinner into a body mass index with a text category, a basal calorie figure, two activity-scaled
 * calorie targets and an ideal weight range. Each of the five listeners wired in onCreate reads
 * every input back from its view, calls the static Calc_ helpers and rewrites the same result
 * TextViews, so the screen shows the outcome of whichever input fired last. The seek bars
 * recompute only when a drag ends, while the switch and the spinner recompute on every change. The
 * options menu opens store pages, two explanatory dialogs and a share chooser.
 */
package com.valrorel.imc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds no fields: all state lives in the views, so every handler rebuilds peso, altezza and anni
 * from the seek bar progress with fixed offsets before calculating.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Inflates the layout, starts the ad load and installs the five listeners; nothing is computed
     * here, so the result TextViews keep their layout text until a listener first fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, otherwise every lookup below returns null and the
        // listener registrations would fail.
        setContentView(R.layout.activity_main);


        // Declared final because the height, weight, switch and spinner listeners defined further
        // down read its progress from inside anonymous classes.
        final  SeekBar barra1 = (SeekBar) findViewById(R.id.seekBar_eta);

        // AdMob - googleplay sevices
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A request built with no extra options; loadAd fetches asynchronously, so the rest of
        // onCreate does not wait for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




         // barra eta

        barra1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // While dragging only the age label changes; progress 0 shows 18, and progress 12
            // shows "Età (anni): 30".
            @Override
            public void onProgressChanged(SeekBar barra1, int progress, boolean fromUser) {
                TextView tx_eta = (TextView) findViewById(R.id.tx_eta);
                tx_eta.setText("Età (anni): " + (progress+18));
            }
            // Nothing is needed when a drag starts; the method exists because the interface
            // requires it.
            @Override
            public void onStartTrackingTouch(SeekBar barra1) {
            }
            // Does the full recalculation, reading the height and weight bars by id. The parameter
            // named barra1 shadows the outer final variable, but both refer to the same seek bar,
            // so the age used is the value just chosen.
            @Override

            /*
          metodo: che si attiva appena il dito viene staccato
          della barra
         */


            
            public void onStopTrackingTouch(SeekBar barra1) {

                final SeekBar barra3 = (SeekBar) findViewById(R.id.seekBar_peso);
                // The +1 offset means progress 0 gives 1 kg and the weight never reaches zero;
                // progress 69 gives 70 kg. The label listener of the weight bar uses the same
                // offset.
                int peso = barra3.getProgress() + 1;

                final SeekBar barra2 = (SeekBar) findViewById(R.id.seekBar_altezza);
                // The +120 offset keeps altezza at 120 or more, so Calc_IMC never divides by zero;
                // progress 55 gives 175 cm.
                int altezza = barra2.getProgress() + 120;
                // Same +18 offset as the label above, so the age shown and the age fed to the
                // formulas agree.
                int anni = barra1.getProgress() + 18;



                TextView tx_imc = (TextView) findViewById(R.id.tx_imc);
                // Example: 70 kg at 175 cm gives 70 / 1.75² = 22.857…, which Calc_IMC returns as
                // 22.86, so the label reads "Il tuo IMC è: 22.86".
                double imc= Calc_IMC(peso,altezza);
                tx_imc.setText("Il tuo IMC è: "+imc);

                // Looked up once and filled by whichever sex branch runs; every branch sets both
                // text and colour, so no colour from an earlier category survives a change.
                TextView tx_imcval = (TextView) findViewById(R.id.tx_imcval);


                Switch switch1 = (Switch) findViewById(R.id.switch1);
                // Both branches write the same five result views; only the coefficients of the
                // basal and ideal-weight helpers and the BMI cut-offs differ.
                if (switch1.isChecked()) {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch switch acceso = uomo
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Example: 70 kg, 175 cm, 30 years gives 66.47 + 960.4 + 880.25 − 203.4 =
                    // 1703.72, rounded to 1704 and shown as "1704 kcal".
                    int basale = (int) Calc_basaleuomo(peso, altezza, anni) ;

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                        **********************************************
                        calcolo peso ideale in base all'altezza
                         */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // The displayed band is the ideal weight times 0.95 and 1.10. At 175 cm the
                    // male ideal is 69, so pesomin is 65.55 and pesomax 75.9, later shown
                    // truncated as "65 - 75 kg".
                    double pesomin = Calc_pesiduomo(altezza) * 95 / 100;
                    double pesomax = Calc_pesiduomo(altezza) * 110 / 100;

                    /*
                        ***************************************************************************
                        variazioni metabolismo basale in caso di uomo
                         */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // The spinner position picks a multiplier pair: 0 gives 1.15 and 0.85, 1 gives
                    // 1.3 and 1.15, 2 gives 1.6 and 1.3, anything else 2.2 and 2. The first factor
                    // goes to tx_mantpesoval, the second to tx_dimaglentval, and the int cast
                    // truncates. With basale 1704 and position 0 the views show 1959 and 1448
                    // kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.15)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.3)) + " kcal");

                    } else {
                        // This row also covers any position above 2, and -1 when the spinner has
                        // no selection, so both views are written on every path.
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        // An int times the int 2 stays int, so this row needs no cast; 1704
                        // becomes 3408.
                        tx_dimlentval.setText((basale * 2) + " kcal");
                    }

                    // Here the band is written after the spinner block, while the female branch
                    // writes it before; the order has no effect because the two blocks touch
                    // different views.
                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");


                    // valutazione imc in caso di uomo
                    if (imc < 20) {
                        // Male cut-offs: below 20, 20 to 25, above 25 to 30, above 30 to 40, above
                        // 40. Each upper bound is inclusive, so exactly 25.00 is normale and
                        // exactly 40.00 is obeso, and the chain leaves no gap; 22.86 lands in
                        // normale.
                        tx_imcval.setText("sottopeso");
                        // The same colour code marks sottopeso and sovrappeso, and both obese
                        // categories share another, so colour alone does not tell under from over.
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 20 && imc <= 25) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 25 && imc <= 30) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 30 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        // Reached for any BMI above 40; 130 kg at 175 cm gives 42.45.
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }else{
                        /*
                    ****************************
                    calcolo metabolismo basle se switch switch spento = donna
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Same flow as the male branch with the female coefficients. Example: 60 kg,
                    // 165 cm, 30 years gives 655.09 + 573.6 + 305.25 − 140.4 = 1393.54, rounded to
                    // 1394.
                    int basale =(int) Calc_basaledonna(peso,altezza,anni);

                    tx_metbasaleval.setText( basale+" kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // At 165 cm the female ideal is 165 − 100 − 15 / 2.5 = 59, giving pesomin
                    // 56.05 and pesomax 64.9, shown as "56 - 64 kg".
                    double pesomin = Calc_pesiddonna(altezza)*95/100;
                    double pesomax = Calc_pesiddonna(altezza)*110/100;

                    tx_pesottval.setText((int)pesomin+" - "+(int)pesomax+" kg");

                    /*
                    *************************************************************************
                    variazioni metabolismo basale in caso di donna
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Same multiplier table as the male branch, applied to the female basale; 1394
                    // at position 1 gives 1812 and 1603 kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                  // valutazione imc in caso di donna
                    if (imc < 18.7) {
                        // Female cut-offs are lower: below 18.7, 18.7 to 23.8, above 23.8 to 28.6,
                        // above 28.6 to 40, above 40; only the ceiling of 40 matches the male
                        // scale. 60 kg at 165 cm gives 22.04, normale.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 18.7 && imc <= 23.8) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 23.8 && imc <= 28.6) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 28.6 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }
            }
        });

        // barra altezza
        final SeekBar barra2 = (SeekBar)findViewById(R.id.seekBar_altezza);
        // Height listener: the same recalculation as the age listener, except that height comes
        // from its own parameter, weight from the bar looked up by id and age from the outer
        // barra1.
        barra2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar barra2, int progress, boolean fromUser) {
                TextView tx_altezza = (TextView) findViewById(R.id.tx_altezza);
                // Progress 0 shows 120 cm; this offset must stay equal to the +120 used in every
                // recalculation, or the label and the results would disagree.
                tx_altezza.setText("Altezza (cm): " + (progress+120));
            }
            @Override
            public void onStartTrackingTouch(SeekBar barra2) {
            }
            // The same block exists in the age, weight, switch and spinner listeners too, so any
            // change to a formula, offset or threshold has to be made in all five copies to keep
            // the results consistent.
            @Override
            public void onStopTrackingTouch(SeekBar barra2) {


                // Looked up on each call instead of captured, because the outer barra3 is declared
                // only after this listener and is not yet in scope here.
                SeekBar barra3 = (SeekBar) findViewById(R.id.seekBar_peso);
                int peso = barra3.getProgress() + 1;

                int altezza =barra2.getProgress()+120;
                // barra1 here is the outer final variable captured from onCreate.
                int anni = barra1.getProgress() + 18;


                TextView tx_imc = (TextView)findViewById(R.id.tx_imc);
                // The value shown carries at most two decimals, and the double-to-string
                // conversion drops trailing zeros, so 22.50 appears as 22.5.
                double imc = Calc_IMC(peso, altezza);
                tx_imc.setText("Il tuo IMC è: "+imc);

                TextView tx_imcval = (TextView)findViewById(R.id.tx_imcval);


                Switch switch1 = (Switch) findViewById(R.id.switch1);
                // The switch is read at the moment the drag ends, so an earlier flip of the switch
                // is reflected here without any shared field.
                if (switch1.isChecked()) {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch acceso = uomo
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Age enters with a negative coefficient: going from 30 to 40 years at 70 kg
                    // and 175 cm lowers 1703.72 to 1635.92, so the display moves from 1704 to
                    // 1636.
                    int basale = (int) Calc_basaleuomo(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // Both bounds call the helper with the same height; it depends only on its
                    // argument, so the two calls return the same ideal weight.
                    double pesomin = Calc_pesiduomo(altezza) * 95 / 100;
                    double pesomax = Calc_pesiduomo(altezza) * 110 / 100;


                    /*
                    ***************************************************************************
                    variazioni metabolismo basale in caso di uomo
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Same table as in the age listener; position 2 with basale 1704 gives 2726
                    // and 2215 kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        // Position 3 and any unexpected position share this row.
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");

                    // valutazione imc in caso di uomo
                    if (imc < 20) {
                        // Male classification, identical to the age listener's; the thresholds
                        // must stay in step across all five copies.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 20 && imc <= 25) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 25 && imc <= 30) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 30 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }else{
                    /*
                    ****************************
                    calcolo metabolismo basle se switch il switch spento = donna
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Example: 50 kg, 160 cm, 30 years gives 655.09 + 478 + 296 − 140.4 = 1288.69,
                    // shown as 1289 kcal.
                    int basale = (int) Calc_basaledonna(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // Dividing by 2.5 is floating point, so the female ideal keeps fractions: 172
                    // cm gives 172 − 100 − 8.8 = 63.2.
                    double pesomin = Calc_pesiddonna(altezza) * 95 / 100;
                    double pesomax = Calc_pesiddonna(altezza) * 110 / 100;

                    // The int cast truncates rather than rounds: 63.2 gives 60.04 and 69.52,
                    // displayed as "60 - 69 kg".
                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");
                    /*
                    *************************************************************************
                    variazioni metabolismo basale in caso di donna
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Female activity table, the same factors as the male one.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    //imc se donna
                    if (imc < 18.7) {
                        // Female classification, identical to the age listener's.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 18.7 && imc <= 23.8) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 23.8 && imc <= 28.6) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 28.6 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }
                }
            }
        });



        // barra peso
        final SeekBar barra3 = (SeekBar)findViewById(R.id.seekBar_peso);
        // Weight listener: the third copy of the recalculation, differing from the others only in
        // where each input is read.
        barra3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar barra3, int progress, boolean fromUser) {
                TextView tx_peso = (TextView) findViewById(R.id.tx_peso);
                // Progress 0 shows 1 kg, matching the +1 used when the weight is computed below.
                tx_peso.setText("Peso (Kg): " + (progress+1));
            }
            @Override
            public void onStartTrackingTouch(SeekBar barra3) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar barra3) {
                // The parameter is the bar just released, so the weight used is the one the user
                // settled on.
                int peso = barra3.getProgress() + 1;

                // This local shadows the outer final barra2 declared earlier; both name the height
                // bar.
                SeekBar barra2 = (SeekBar) findViewById(R.id.seekBar_altezza);
                int altezza = barra2.getProgress() + 120;
                int anni = barra1.getProgress() + 18;




                TextView tx_imc = (TextView)findViewById(R.id.tx_imc);
                // At the lightest setting, 1 kg at 120 cm gives 1 / 1.44 = 0.69, which falls in
                // sottopeso on either scale.
                double imc = Calc_IMC(peso, altezza);
                tx_imc.setText("Il tuo IMC è: "+imc);

                TextView tx_imcval = (TextView)findViewById(R.id.tx_imcval);


                Switch switch1 = (Switch) findViewById(R.id.switch1);
                if (switch1.isChecked()) {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch acceso = uomo
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Every extra kilogram adds 13.72 to the male result before rounding.
                    int basale = (int) Calc_basaleuomo(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // At the minimum height the band is small: the helper gives 27 at 120 cm, so
                    // pesomin 25.65 and pesomax 29.7 show as "25 - 29 kg".
                    double pesomin = Calc_pesiduomo(altezza) * 95 / 100;
                    double pesomax = Calc_pesiduomo(altezza) * 110 / 100;


                    /*
                    ***************************************************************************
                    variazioni metabolismo basale in caso di uomo
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Multiplier table as in the other listeners.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");


                    // valutazione imc in caso di uomo
                    if (imc < 20) {
                        // Male thresholds, as in the other listeners.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 20 && imc <= 25) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 25 && imc <= 30) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 30 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }else{
                    /*
                    ****************************
                    calcolo metabolismo basle se switch il switch spento = donna
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Every kilogram adds 9.56 and every year subtracts 4.68 from the female
                    // result before rounding.
                    int basale = (int) Calc_basaledonna(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // Female ideal at 120 cm: 120 − 100 + 12 = 32, shown as "30 - 35 kg".
                    double pesomin = Calc_pesiddonna(altezza) * 95 / 100;
                    double pesomax = Calc_pesiddonna(altezza) * 110 / 100;

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");
                    /*
                    *************************************************************************
                    variazioni metabolismo basale in caso di donna
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Female activity table, as in the other listeners.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    //imc se donna
                    if (imc < 18.7) {
                        // Female thresholds, as in the other listeners.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 18.7 && imc <= 23.8) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 23.8 && imc <= 28.6) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 28.6 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }
                }



            }
        });
        //switch uomo donna
        Switch switch1 = (Switch) findViewById(R.id.switch1);
        // Recomputes everything on each toggle, so the results move between the male and female
        // formulas at once, without waiting for a drag on a seek bar.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // All three inputs come from the outer final seek bars captured from onCreate,
                // which is why those three variables are final.
                int peso = barra3.getProgress() + 1;

                int altezza = barra2.getProgress() + 120;
                int anni = barra1.getProgress() + 18;


                TextView tx_imc = (TextView)findViewById(R.id.tx_imc);
                // The BMI itself does not depend on the switch; only its category does, so this
                // value stays the same across a toggle.
                double imc = Calc_IMC(peso, altezza);
                tx_imc.setText("Il tuo IMC è: "+imc);

                TextView tx_imcval = (TextView)findViewById(R.id.tx_imcval);


                // The state is read back from the view rather than taken from isChecked; inside
                // this callback both give the same value.
                Switch switch1 = (Switch) findViewById(R.id.switch1);
                if (switch1.isChecked()) {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch acceso = uomo
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Uses the same male formula as the seek bar listeners, so with unchanged
                    // inputs the switch returns to the earlier male figure, e.g. 1704.
                    int basale = (int) Calc_basaleuomo(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    double pesomin = Calc_pesiduomo(altezza) * 95 / 100;
                    double pesomax = Calc_pesiduomo(altezza) * 110 / 100;


                    /*
                    ***************************************************************************
                    variazioni metabolismo basale in caso di uomo
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // The activity factors are the same for both sexes, so a toggle changes these
                    // two views only through the basale.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    // Written after the spinner block in this branch too.
                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");


                    // valutazione imc in caso di uomo
                    if (imc < 20) {
                        // Male cut-offs, applied to the unchanged BMI.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 20 && imc <= 25) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 25 && imc <= 30) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 30 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }else {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch il switch spento = donna
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // With unchanged inputs the female basale replaces the male one: 70 kg, 175
                    // cm, 30 years gives 655.09 + 669.2 + 323.75 − 140.4 = 1507.64, so 1508
                    // replaces 1704.
                    int basale = (int) Calc_basaledonna(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                /*
                **********************************************
                calcolo peso ideale in base all'altezza
                 */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    // At 175 cm the female ideal is 65, so the band moves from "65 - 75 kg" to "61
                    // - 71 kg" when the switch is turned off.
                    double pesomin = Calc_pesiddonna(altezza) * 95 / 100;
                    double pesomax = Calc_pesiddonna(altezza) * 110 / 100;

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");
                     /*
                    *************************************************************************
                    variazioni metabolismo basale in caso di donna
                     */
                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Same female table; 1508 at position 0 gives 1734 and 1281 kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.15)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale * 2) + " kcal");
                    }


                    // valutazione imc in caso di donna
                    if (imc < 18.7) {
                        // A toggle alone can change the category: a BMI of 24.5 is normale on the
                        // male scale but sovrappeso on the female one.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 18.7 && imc <= 23.8) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 23.8 && imc <= 28.6) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 28.6 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }
                }
            }
        });
        //spiner
        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        // Reacts to a new activity level by redoing the whole calculation, including the BMI and
        // the ideal weight, which do not depend on the spinner.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position parameter is not used; the branches below read
                // getSelectedItemPosition from the view, which gives the same index in this
                // callback.
                int peso = barra3.getProgress() + 1;

                int altezza = barra2.getProgress() + 120;
                int anni = barra1.getProgress() + 18;



                TextView tx_imc = (TextView)findViewById(R.id.tx_imc);
                // Recomputed from the seek bars even though only the spinner changed; with
                // unchanged inputs the value is the same as before.
                double imc = Calc_IMC(peso, altezza);
                tx_imc.setText("Il tuo IMC è: "+imc);

                TextView tx_imcval = (TextView)findViewById(R.id.tx_imcval);


                Switch switch1 = (Switch) findViewById(R.id.switch1);
                if (switch1.isChecked()) {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch acceso = uomo
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Unaffected by the spinner; only the two scaled values below change with the
                    // selection.
                    int basale = (int) Calc_basaleuomo(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                    /*
                    **********************************************
                    calcolo peso ideale in base all'altezza
                     */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    double pesomin = Calc_pesiduomo(altezza) * 95 / 100;
                    double pesomax = Calc_pesiduomo(altezza) * 110 / 100;


                    /*
                    ***************************************************************************
                    variazioni metabolismo basale in caso di uomo
                     */

                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // The top row: basale 1704 gives 3748 and 3408 kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.15)) + " kcal");

                    } else  if(spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int)(basale *1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int)(basale *2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale *2) + " kcal");
                    }

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");


                    // valutazione imc in caso di uomo
                    if (imc < 20) {
                        // Male cut-offs, unchanged by the spinner.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 20 && imc <= 25) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 25 && imc <= 30) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 30 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }

                }else {
                    /*
                    ****************************
                    calcolo metabolismo basle se switch è spento = donna
                 */
                    TextView tx_metbasaleval = (TextView) findViewById(R.id.tx_metbasaleval);
                    // Unaffected by the spinner, like the male figure.
                    int basale = (int) Calc_basaledonna(peso, altezza, anni);

                    tx_metbasaleval.setText(basale + " kcal");

                /*
                **********************************************
                calcolo peso ideale in base all'altezza
                 */
                    TextView tx_pesottval = (TextView) findViewById(R.id.tx_pesottval);
                    double pesomin = Calc_pesiddonna(altezza) * 95 / 100;
                    double pesomax = Calc_pesiddonna(altezza) * 110 / 100;

                    tx_pesottval.setText((int) pesomin + " - " + (int) pesomax + " kg");
                     /*
                    *************************************************************************
                    variazioni metabolismo basale in caso di donna
                     */
                    final Spinner spinner = (Spinner) findViewById(R.id.spinner);

                    // Female table; 1394 at position 2 gives 2230 and 1812 kcal.
                    if (spinner.getSelectedItemPosition() == 0) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.15)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 0.85)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 1) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.3)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.15)) + " kcal");

                    } else if (spinner.getSelectedItemPosition() == 2) {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 1.6)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText(((int) (basale * 1.3)) + " kcal");

                    } else {
                        TextView tx_mantpesoval = (TextView) findViewById(R.id.tx_mantpesoval);
                        tx_mantpesoval.setText(((int) (basale * 2.2)) + " kcal");

                        TextView tx_dimlentval = (TextView) findViewById(R.id.tx_dimaglentval);
                        tx_dimlentval.setText((basale * 2) + " kcal");
                    }

                    // valutazione imc in caso di donna
                    if (imc < 18.7) {
                        // Female cut-offs, unchanged by the spinner.
                        tx_imcval.setText("sottopeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc >= 18.7 && imc <= 23.8) {
                        tx_imcval.setText("normale");
                        tx_imcval.setTextColor(Color.parseColor("#00FF14"));
                    } else if (imc > 23.8 && imc <= 28.6) {
                        tx_imcval.setText("sovrappeso");
                        tx_imcval.setTextColor(Color.parseColor("#FFAE00"));
                    } else if (imc > 28.6 && imc <= 40) {
                        tx_imcval.setText("obeso");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        tx_imcval.setText("obeso pat.");
                        tx_imcval.setTextColor(Color.parseColor("#FF0000"));
                    }
                }

            }

            // Leaves the previous results on screen when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Weight in kg over height in metres squared, rounded to two decimals by scaling by 100,
     * rounding to the nearest long and dividing back. Example: 60 kg at 165 cm gives 22.0386…,
     * scaled to 2203.86, rounded to 2204, returned as 22.04. altezza must be non-zero; the callers
     * pass at least 120.
     */
    public static double Calc_IMC(int peso, int altezza) {

        // The literal 100.0 forces floating division; with the int 100 the quotient would
        // truncate, turning 175 cm into 1 m.
        double alt_m = altezza / 100.0; // trasformo l'altezza in metri
        double imc = Math.round((peso / Math.pow(alt_m, 2)) *100.0)/100.0;

        return imc;
    }

    /**
     * Basal calorie estimate from weight in kg, height in cm and age in years, using the male
     * coefficients; it depends only on its arguments.
     */
    public static double Calc_basaleuomo(int peso, int altezza, int anni) {
        double basale = 66.47 + 13.72 * peso + 5.03 * altezza - 6.78 * anni ;
        // Math.round returns a long that is widened back to double, so the result is always a
        // whole number. The callers' int cast is therefore exact.
        return Math.round(basale);
    }

    /**
     * Same shape with the female coefficients and the same rounding. Example: 80 kg, 170 cm, 45
     * years gives 655.09 + 764.8 + 314.5 − 210.6 = 1523.79, returned as 1524.
     */
    public static double Calc_basaledonna(int peso, int altezza, int anni) {
        double basale = 655.09 + 9.56 * peso + 1.85 * altezza - 4.68 * anni ;
        return Math.round(basale);
    }
    //calcolo per uomo
    public static double Calc_pesiduomo( int altezza){
        // altezza − 150 and 4 are both int, so the quotient is truncated toward zero before
        // widening: 175 cm gives 25 / 4 = 6 and an ideal of 69, and 120 cm gives −30 / 4 = −7 and
        // an ideal of 27. Heights below 150 make the correction negative, lifting the ideal above
        // altezza − 100.
        double pesoideale_uomo= altezza - 100 - ((altezza - 150) / 4);
        return pesoideale_uomo ;

    }
    //calcolo perdonna
    public static double Calc_pesiddonna( int altezza){
        // Dividing by the double 2.5 keeps fractions: 170 cm gives 170 − 100 − 8 = 62 and 158 cm
        // gives 58 − 3.2 = 54.8.
        double pesoideale_donna= altezza - 100 - ((altezza - 150) / 2.5);
        return pesoideale_donna ;

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each handled id returns true to mark the selection consumed; ids not listed go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.menu_mifaccio:
                // ACTION_VIEW on a store URL hands the page to whichever installed app handles
                // such links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mifaccioladieta_free"));
                startActivity(browserIntent);
                return true;

            case R.id.menu_imc:

                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so only the Ok button dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Cosè l'IMC")
                .setMessage("Indice di massa cormporea (IMC) è un parametro che mette in relazione la massa corporea e la statura di un soggetto.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            // Empty body: a positive button dismisses the dialog by itself once
                            // its onClick returns.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                return true;
            case R.id.menu_metbas:
                // A second informational dialog, built the same way with its own builder and also
                // closable only through Ok.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("Metabolismo basale")
                        .setMessage("Il metabolismo basale è il dispendio energetico di un organismo a riposo e comprende l'energia necessaria per le funzioni metaboliche vitali. Il valore si esprime i chilocalorie KCal. E' influenzato da fattori individuali, nonchè dal sesso e dall'età.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog alert2 = builder2.create();
                alert2.show();

                return true;
            case R.id.menu_vota:
                // Another store listing, opened the same way as the first menu entry.
                Intent browserIntent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=appinventor.ai_exampleuser.CalcoloCalorieIMC"));
                startActivity(browserIntent3);
                return true;

            case R.id.menu_mieapp:
                // A developer page in the store, opened with the same kind of VIEW intent.
                Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example_Dev"));
                startActivity(browserIntent1);
                return true;

            case R.id.menu_share:

                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=appinventor.ai_exampleuser.CalcoloCalorieIMC";
                // The subject extra is read only by targets that use EXTRA_SUBJECT; the body
                // carries the link itself.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the picker every time instead of reusing a remembered
                // default app.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                return true;
            default:
                // Items not handled above keep the default behaviour of the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
