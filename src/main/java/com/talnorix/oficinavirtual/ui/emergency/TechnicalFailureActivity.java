/*
 * Shows a guidance screen for a technical failure in an interrupted supply. It reads the
 * SupplyInterrupt from the launching intent and sets three fixed Spanish messages, each with a
 * bold range chosen by character offsets. When the order button is tapped, it passes the same
 * interrupt on to TechnicalOrderActivity. The interrupt is only carried through and never read
 * here, so a missing extra stays null and is forwarded as null.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalFailureBinding;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.BaseActivity;

public class TechnicalFailureActivity extends BaseActivity {
    private ActivityTechnicalFailureBinding binding;
    //DATA
    private SupplyInterrupt mInterrupt = null;


    /*_______________________ ACTIVITY METHODS _______________________*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTechnicalFailureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The interrupt is read first, but the order button's handler reads the field only when
        // tapped, not at setup.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    /*_______________________ METHODS _______________________*/

    private void verifyExtras() {
        // getSerializableExtra returns null when the key is absent. The key must match the one
        // TechnicalOrderActivity reads back.
        mInterrupt = (SupplyInterrupt) getIntent().getSerializableExtra("emergency_interrupt_arg");
    }


    private void setupObservers() {
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Falla técnica");

        SpannableString spannableText = new SpannableString("Por lo tanto, puedes tener una  falla técnica en " +
                "tu domicilio o  eres el primero que reporta un problema en tu zona que debemos validar");

        // Offset 13 is the length of "Por lo tanto,", so bold starts at the following space and
        // runs to the end of the text.
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 13, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWarning.setText(spannableText);

        SpannableString spannableText1 = new SpannableString("Si cuentas con este tablero general recuerda que no debe " +
                "ser manipulado, comunícate con tu electricista particular para que revise tus instalaciones internas.");

        // Offsets 49 to 72 cover exactly "no debe ser manipulado,". Offsets count UTF-16
        // characters, so editing any earlier word shifts which words become bold.
        spannableText1.setSpan(new StyleSpan(Typeface.BOLD), 49, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription1.setText(spannableText1);

        SpannableString spannableText3 = new SpannableString("Si lo anterior no funciona, te invitamos a ingresar una orden técnica para que nuestro personal se acerque " +
                "a tu domicilio a verificar tu medidor/caja de luz externa.");

        // Bold runs from the fixed offset 156 to the end of the concatenated text. Any change to
        // the wording before that point means recounting the offset.
        spannableText3.setSpan(new StyleSpan(Typeface.BOLD), 156, spannableText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription3.setText(spannableText3);
    }

    private void setupEvents() {
        binding.btTechnicalOrder.setOnClickListener(view -> goToViewTechnicalOrderActivity());
    }

    private void goToViewTechnicalOrderActivity() {
        try {
            Bundle bundle = new Bundle();
            // It uses the same key this screen read the interrupt from, so
            // TechnicalOrderActivity's verifyExtras finds it there.
            bundle.putSerializable("emergency_interrupt_arg", mInterrupt);
            ActivityUtils.startNewActivity(this, bundle, TechnicalOrderActivity.class, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
