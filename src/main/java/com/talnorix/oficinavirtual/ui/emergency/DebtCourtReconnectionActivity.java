/*
 * Shows the reconnection status of a debt cut for a SupplyInterrupt read from the intent extra:
 * the reposition date, a payment message and a three-step indicator. loadStage maps the stage
 * string to the styles of the step circles and titles, and to a progress-bar animation whose
 * length depends on the percent. The associate button runs a phone-number check that reports
 * problems in a snackbar.
 */
package com.talnorix.oficinavirtual.ui.emergency;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtReconnectionBinding;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class DebtCourtReconnectionActivity extends BaseActivity {

    private ActivityDebtCourtReconnectionBinding binding;
    private SupplyInterrupt mInterrupt = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebtCourtReconnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        mInterrupt = (SupplyInterrupt) getIntent().getSerializableExtra("emergency_interrupt_arg");
    }

    private void setupUI() {

        enableBackButton();
        setTitleToolbar("Corte por deuda");

        // With no extra, the texts and step indicator keep their layout defaults.
        if (mInterrupt != null) {
            binding.tvSchedule.setText(mInterrupt.getReconnection().getDateTimeReposition());
            binding.tvMessagePay.setText(mInterrupt.getReconnection().getMessagePayment());
            loadStage(mInterrupt.getReconnection().getStageProcedure());
        }

    }

    private void setupEvents() {
        binding.btAssociate.setOnClickListener(v -> validateFields());

    }


    /**
     * Stages "1" to "3" mark earlier steps with a check, the current step as selected and later
     * steps as not selected; stage "3" also hides the message, title and image. Any other value
     * leaves the indicator untouched.
     */
    private void loadStage(String stage){
        switch (stage){
            case "1":
                changeStateSelected(binding.tvStep1);
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);

                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                animateProgress(33);
                break;
            case "2":
                changeStateCheck(binding.tvStep1);
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);

                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                animateProgress(66);
                break;
            case "3":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);

                changeTitleNotSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);

                binding.tvMessage.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                animateProgress(100);
                break;
            default:
                break;
        }
    }

    /**
     * The duration grows with the target: up to 33 takes 2000 ms, up to 66 takes 4000, up to 100
     * takes 6000, and above 100 takes 3000. E.g. 66 animates the bar from 0 to 66 over 4000 ms.
     * Each call starts again from 0.
     */
    private void animateProgress(int percent) {
        int time;
        if (percent <= 33) {
            time = 2000;
        } else if (percent <= 66) {
            time = 4000;
        } else if (percent <= 100) {
            time = 6000;
        } else {
            time = 3000;
        }

        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, percent);
        progressAnimator.setDuration(time);
        progressAnimator.start();
    }

    private void changeStateSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getColor(R.color.white));
    }

    /**
     * Clears the step's text so only the check background shows; the text color is not changed.
     */
    private void changeStateCheck(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setText("");
    }

    private void changeTitleSelected(TextView textView){
        textView.setTypeface(null, Typeface.BOLD);
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
    }

    private void changeTitleNotSelected(TextView textView){
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
    }


    /**
     * Hides the keyboard first, then checks only the length of the trimmed text. E.g. " 987654321
     * " trims to 9 characters and passes, while "98765432" fails with the 9-digit message.
     */
    private boolean validateFields() {

        ExView.hideKeyboard(binding.etPhone);
        if (getPhone().isEmpty()) {
            showMessage("Ingrese  número de teléfono");
            return false;
        } else if (getPhone().length() != 9) {
            showMessage("Número de teléfono debe tener 9 dígitos");
            return false;
        }

        return true;
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty.
     */
    private String getPhone() {
        String phone = binding.etPhone.getText().toString().trim();
        if (phone.isEmpty())
            return "";
        return phone;
    }



    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

}
