/*
 * Shows the reconnection progress for a supply cut for debt, using an interruption record and a
 * supply read from the fragment arguments to draw a three-stage tracker with schedule and payment
 * texts. onViewCreated builds the view model, then reads the arguments, wires observers, builds
 * the UI and attaches click handlers, in that order, because building the UI reads the
 * interruption. At stage 2 a contact form sends name, last name, phone and supply number through
 * the view model, whose loading, error, result and logout streams drive the spinner, snackbar,
 * dialog and logout. Two buttons swap this fragment for another screen in the same container,
 * keeping this one on the back stack.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.DefaultResponse;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityDebtCourtReconnectionBinding;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import javax.annotation.Nullable;

public class DebtCourtReconnectionFragment extends Fragment implements MessageListener {
    /**
     * Built in onViewCreated through a factory wrapping a view model made with fresh supply,
     * billing and public-lighting repositories.
     */
    private EmergencyViewModel viewModel;
    /**
     * Null until verifyExtras finds it in the arguments; it stays null when there are no
     * arguments.
     */
    private Supply mSupply = null;
    private ActivityDebtCourtReconnectionBinding binding;
    /**
     * Holds the reconnection and court data that decide the stage, texts and visibility; null when
     * absent from the arguments.
     */
    private SupplyInterrupt mInterrupt = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned for the fragment host to attach.
        binding = ActivityDebtCourtReconnectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use getViewLifecycleOwner, so they stop when the view is destroyed, even if
        // the fragment itself stays.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new EmergencyViewModel(
                        new SupplyRepository(),
                        new BillingRepository(),
                        new PublicLightingsRepository()
                )
        )).get(EmergencyViewModel.class);
        // Must run before setupUI and setupEvents, which read mInterrupt and mSupply.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // The interruption is stored under a literal key, not the enum key used for the
            // supply; the tvFail handler forwards it under the same literal.
            mInterrupt = (SupplyInterrupt) bundle.getSerializable("emergency_interrupt_arg");
            mSupply = (Supply) bundle.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void setupObservers(){
        // Each registration result is handed to finishRegister, which opens the success dialog for
        // non-null values.
        viewModel.retrieveRegisterContact.observe(getViewLifecycleOwner(), this::finishRegister);
        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if(message != null){
                showMessage(message);
            }
        });
        // Null loading values are ignored by loading, so the spinner keeps its last state.
        viewModel.isLoading.observe(getViewLifecycleOwner(), this::loading);
        //Cerrar Sesion
        viewModel.logout.observe(getViewLifecycleOwner(), value -> {
            // Only a non-null value is passed on to ExView.onLogout with the current context.
            if(value != null){
                ExView.onLogout(requireContext(), value);
            }
        });

    }

    private void setupUI(){
        // Crear un SpannableStringBuilder para concatenar las partes del texto
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Parte del texto antes del tiempo de reconexión
        String part1 = "El plazo máximo de reposición por Ley es de 24 horas desde confirmado el pago; sin embargo, ";
        spannableStringBuilder.append(part1);


        // Texto en negrita con el tiempo de reconexión
        String timeText = "nuestro plazo promedio de reconexión es de "+ (mInterrupt != null ? mInterrupt.getReconnection().getRepositionTime() : "")+".";
        SpannableString timeSpannableString = new SpannableString(timeText);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // The span covers the whole second sentence, so only the part after part1 appears bold.
        timeSpannableString.setSpan(boldStyle, 0, timeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Agregar el texto en negrita al SpannableStringBuilder
        spannableStringBuilder.append(timeSpannableString);

        // Establecer el texto final en el TextView
        binding.Plazomax.setText(spannableStringBuilder);

        // Without an interruption, schedule, payment message and stage keep their layout defaults
        // and no progress animation runs.
        if(mInterrupt != null){
            binding.tvSchedule.setText(mInterrupt.getReconnection().getDateTimeReposition());
            binding.tvMessagePay.setText(mInterrupt.getReconnection().getMessagePayment());
            // loadStage may overwrite the schedule and payment texts just set; stage 3, for
            // example, replaces the schedule with "Atendido".
            loadStage(mInterrupt.getReconnection().getStageProcedure());

            // Runs after loadStage, so a non-empty court address hides the payment message even
            // when stage 3 has just made it visible.
            if (mInterrupt.getCourt().getAddressCNR()!=null && !mInterrupt.getCourt().getAddressCNR().isEmpty()){
                binding.tvMessagePay.setVisibility(View.GONE);
            }
        }
        //Filtro solo letras
        InputFilter filterLetter = new InputFilter() {
            // The same filter instance is shared by both name fields; it returns the typed or
            // pasted chunk with anything that is neither a letter nor whitespace removed, so
            // typing "Ana2" keeps "Ana".
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Permitir solo letras y espacios
                return source.subSequence(start, end).toString().replaceAll("[^\\p{L}\\s]", "");
            }
        };
        // Setting the filters replaces any filters declared on the fields.
        binding.etName.setFilters(new InputFilter[]{filterLetter});
        binding.etLastName.setFilters(new InputFilter[]{filterLetter});
    }
    private void setupEvents(){
        binding.btProblem.setOnClickListener( view -> goToStreetLighting());
        binding.btAssociate.setOnClickListener(view -> {
            // validateFields shows the first failing message itself, so nothing more is needed on
            // failure.
            if(validateFields()){
                viewModel.registerContact(
                        getName(),
                        getLastName(),
                        getCellPhone(),
                        Integer.parseInt(mSupply.getNroSupply())
                );
            }
        });
        // Opens the technical-failure screen only when an interruption is loaded, passing both the
        // interruption and the supply on.
        binding.tvFail.setOnClickListener(view -> {
            try{
                if(mInterrupt != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("emergency_interrupt_arg", mInterrupt);
                    bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);
                    TechnicalFailureFragment fragment = new TechnicalFailureFragment();
                    fragment.setArguments(bundle);
                    // The container id is taken from the parent of this fragment's root view, so
                    // the new fragment occupies the same slot; the back stack entry lets back
                    // return here.
                    getParentFragmentManager().beginTransaction().replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
                }
            }catch (Exception exception){
                // A failed transaction is only printed, so the screen stays as it was.
                exception.printStackTrace();
            }
        });
    }

    private void loadStage(String stage){
        // Any stage other than "1", "2" or "3" matches no case, leaving the tracker at its layout
        // defaults.
        switch (stage){
            case "1":
                changeStateSelected(binding.tvStep1);
                changeStateNotSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitleSelected(binding.tvTitleStep1);
                changeTitleNotSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                // Stage 1 fills the bar to 33 percent and hides the contact form, which stays
                // hidden until stage 2.
                animateProgress(33);
                binding.lyFormulario.setVisibility(View.GONE);
                break;
            case "2":
                changeStateCheck(binding.tvStep1);
                changeStateSelected(binding.tvStep2);
                changeStateNotSelected(binding.tvStep3);
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitleSelected(binding.tvTitleStep2);
                changeTitleNotSelected(binding.tvTitleStep3);
                // Stage 2 shows the first step as done, the second as current, and animates the
                // bar from 0 to 66 over 4 seconds.
                animateProgress(66);
                binding.lyFormulario.setVisibility(View.VISIBLE);
                // This runs after lyFormulario was made visible, so the unrealized branch of
                // showmessages can hide the form again.
                showmessages();
                break;
            case "3":
                changeStateCheck(binding.tvStep1);
                changeStateCheck(binding.tvStep2);
                changeStateSelected(binding.tvStep3);
                changeTitlePastSelected(binding.tvTitleStep1);
                changeTitlePastSelected(binding.tvTitleStep2);
                changeTitleSelected(binding.tvTitleStep3);
                // Stage 3 overrides the schedule and payment texts set in setupUI with fixed
                // completion texts.
                binding.tvSchedule.setText("Atendido");
                binding.tvMessagePay.setText("Te comunicamos que hemos realizado con éxito la reposición del servicio eléctrico.");
                binding.tvMessagePay.setBackgroundResource(R.drawable.bg_light_beige_4);
                binding.tvMessagePay.setVisibility(View.VISIBLE);
                binding.tvMessage.setVisibility(View.GONE);
                animateProgress(100);
                binding.lyFormulario.setVisibility(View.GONE);
                binding.textView3.setVisibility(View.GONE);
                binding.lyRemember1.setVisibility(View.GONE);
                binding.lyRemember2.setVisibility(View.GONE);
                binding.noIncluye.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("Si presentas falta de energía en tu domicilio, ingresa aquí.");
                // Aplicar negrita
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 47, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Aplicar color azul a "ingresa aquí."
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#263184")), 47, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Establecer el texto en el TextView
                binding.tvFail.setText(spannableString);
                // The debt section is made visible only in this stage.
                binding.lyDebt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Always animates from 0, so each call restarts the bar rather than continuing from its
     * current value.
     */
    private void animateProgress(int targetProgress) {
        // Calcular la duración en milisegundos según el valor de progreso
        int duration = 3000; // 3 segundos si el progreso es mayor a 100%
        // Duration grows with the target: 33 gives 2000 ms, 66 gives 4000 ms, 100 gives 6000 ms,
        // and anything above 100 falls through to 3000 ms.
        if (targetProgress <= 33) {
            duration = 2000; // 2 segundos si el progreso es menor o igual a 33%
        } else if (targetProgress <= 66) {
            duration = 4000; // 4 segundos si el progreso es menor o igual a 66%
        } else if (targetProgress <= 100) {
            duration = 6000; // 6 segundos si el progreso es menor o igual a 100%
        }

        // Animates the bar's progress property by name.
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, targetProgress);
        animator.setDuration(duration); // Duración de la animación basada en el progreso
        animator.start();
    }

    private void changeStateSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_circle_border_blue);
        textView.setTextColor(getResources().getColor(R.color.colorNavyBlue));
    }

    private void changeStateNotSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_circle_gray_25);
        textView.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /**
     * Clears the step number so only the check drawable shows; the text colour is left as it was.
     */
    private void changeStateCheck(TextView textView){
        textView.setBackgroundResource(R.drawable.ic_check_blue_circle);
        textView.setText("");
    }

    private void changeTitleSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.bg_light_gray_eb_corner_top_8);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private void changeTitleNotSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.bg_white_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
    }
    /**
     * Used for finished steps: normal weight on the lighter background, but black text unlike
     * not-yet-reached steps.
     */
    private void changeTitlePastSelected(TextView textView){
        textView.setBackgroundResource(R.drawable.bg_light_gray_f7_corner_top_8);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    private boolean validateFields(){
        // Hides the keyboard before validating so the snackbar is not covered.
        ExView.hideKeyboard(binding.etPhone);
        // Checks run phone first, then name, then last name; only the first failure is shown.
        if (getCellPhone().isEmpty()) {
            showMessage("Ingrese  número de teléfono");
            return false;
        }
        // Compares the trimmed length only, so exactly 9 characters pass and 8 or 10 fail.
        if (getCellPhone().length() != 9) {
            showMessage("Número de teléfono debe tener 9 dígitos");
            return false;
        }
        if (getName().isEmpty()) {
            showMessage("Ingrese nombre");
            return false;
        }
        if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido");
            return false;
        }
        return true;
    }
    //Getters
    private String getName() {
        // Trimmed so a name of only spaces counts as empty in validateFields.
        String value = binding.etName.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }
    private String getLastName() {
        String value = binding.etLastName.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }
    private String getCellPhone() {
        String value = binding.etPhone.getText().toString().trim();
        return value.isEmpty() ? "" : value;
    }
    //Dialog
    private void finishRegister(DefaultResponse response) {
        if(response != null){
            // Shows the server's user message with a green check icon; no title text is given.
            MessageDialog
                    .newInstance(response.getMensajeUsuario(), "", R.drawable.ic_check_circle_green, true, -1)
                    .show(getChildFragmentManager(), "MessageDialog");
        }
    }

    //ProgressBar
    private void loading(Boolean it){
        if(it != null){
            // true shows the spinner, false removes it from layout.
            binding.pb.setVisibility(it ? View.VISIBLE : View.GONE);
        }
    }

    //Message
    private void showMessage(String message){
        // Every validation and view-model error goes through this short snackbar anchored on the
        // root container.
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    /**
     * Callback of MessageListener; it does nothing, so this screen stays as it is whatever action
     * arrives.
     */
    @Override
    public void onAcceptMessage(int action) {
    }

    private void goToStreetLighting(){
        // Without a supply the button does nothing, since the street-lighting screen receives only
        // the supply.
        if(mSupply != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);
            StreetlightsOptionsFragment fragment = new StreetlightsOptionsFragment();
            fragment.setArguments(bundle);
            // Same container swap as the technical-failure handler, with a back stack entry to
            // return here.
            getParentFragmentManager().beginTransaction().replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment).addToBackStack(null).commit();
        }
    }

    private void showmessages(){
        // Called only from stage 2 inside the non-null check on mInterrupt; the contact notice
        // takes priority, so the unrealized branch is checked only when the contact flag is false.
        if(mInterrupt.getReconnection().isShowContact()){
            binding.textView2.setVisibility(View.GONE);
            binding.tvSchedule.setVisibility(View.GONE);
            binding.noIncluye.setVisibility(View.GONE);
            binding.tvMessagePay.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
            binding.lyRemember1.setVisibility(View.GONE);
            binding.lyRemember2.setVisibility(View.GONE);
            // The notice asks for the technician's data, so the contact form that stage 2 has just
            // shown stays.
            binding.lyFormulario.setVisibility(View.VISIBLE);
            String message="Recuerda que es necesaria la presencia de tu personal técnico para la reconexión del servicio. Además, necesitaremos los siguientes datos de tu técnico:";
            SpannableString spannableString = new SpannableString(message);
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            // Characters 13 to 61 are "es necesaria la presencia de tu personal técnico", so only
            // that phrase is bold.
            spannableString.setSpan(boldStyle, 13, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvMessageContact2.setText(spannableString);
            binding.lyMessageContact.setVisibility(View.VISIBLE);
        } else if (mInterrupt.getReconnection().isShowUnrealized()) {
            binding.tvMessagePay.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
            binding.lyRemember1.setVisibility(View.GONE);
            binding.lyRemember2.setVisibility(View.GONE);
            binding.lyFormulario.setVisibility(View.GONE);
            binding.tvMessageUnrealized.setVisibility(View.VISIBLE);
            }
    }
}
