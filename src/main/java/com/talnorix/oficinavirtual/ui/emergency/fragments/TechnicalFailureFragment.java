/*
 * Lists the checks a customer can make for a home technical fault and offers three ways on:
 * entering a service order, the street-lighting options, or upcoming maintenance cuts. The supply
 * and interrupt come from the arguments on first creation, and setupEvents republishes them
 * through the parent fragment manager under REQUEST_KEY. The listener registered in onViewCreated
 * writes any delivered result back into the fields, so the pair can be recovered through the
 * fragment manager when the view is rebuilt. Each button logs an analytics event before
 * navigating, and every navigation replaces this fragment in its container and adds it to the back
 * stack.
 */
package com.talnorix.oficinavirtual.ui.emergency.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.supply.SupplyInterrupt;
import com.talnorix.oficinavirtual.data.repository.enums.BundleKeyEnum;
import com.talnorix.oficinavirtual.databinding.ActivityTechnicalFailureBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.futurecourts.FutureCourtsFragment;
import com.talnorix.oficinavirtual.ui.streetlightings.fragments.StreetlightsOptionsFragment;
import com.talnorix.oficinavirtual.util.extensions.ExGH;

public class TechnicalFailureFragment extends Fragment {
    /**
     * The request key and both bundle keys are used only by saveState and the result listener,
     * which must agree on them.
     */
    private static final String REQUEST_KEY = "technical_failure_request";
    private static final String KEY_SUPPLY = "key_supply";
    private static final String KEY_INTERRUPT = "key_interrupt";

    private ActivityTechnicalFailureBinding binding;
    private Supply mSupply = null;
    private SupplyInterrupt mInterrupt = null;

    /**
     * Set only when the host is a DashboardActivity; goToFutureCourts uses it to tell the
     * dashboard that the management entry was chosen.
     */
    private OnMenuItemSelectedListener mListener;

    public TechnicalFailureFragment() {}

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = ActivityTechnicalFailureBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundleScreenActionAnalytics = new Bundle();
        bundleScreenActionAnalytics.putString("screen_class", "emergencias_falla_tecnica_domicilio");
        bundleScreenActionAnalytics.putString("Flujo", "corte_de_luz");

        ExGH.sendEventAnalytics(requireContext(), "screen_view", bundleScreenActionAnalytics);


        // Recupera el estado publicado por saveState()
        getParentFragmentManager().setFragmentResultListener(REQUEST_KEY, getViewLifecycleOwner(), (requestKey, result) -> {
            // A result bundle without a key yields null, so a result saved while a field was null
            // also clears that field here.
            mSupply = (Supply) result.getSerializable(KEY_SUPPLY);
            mInterrupt = (SupplyInterrupt) result.getSerializable(KEY_INTERRUPT);
        });

        // Arguments are read only when both fields are empty, so values this instance already
        // holds, such as after returning from the back stack, win over the arguments.
        if (mSupply == null && mInterrupt == null) {
            verifyExtras();
        }

        setupObservers();
        setupUI();
        setupEvents();

    }


    private void verifyExtras() {
        Bundle extras = getArguments();

        if (extras != null) {
            mInterrupt = (SupplyInterrupt) extras.getSerializable("emergency_interrupt_arg");
            mSupply = (Supply) extras.getSerializable(BundleKeyEnum.SUPPLY.getKey());
        }
    }

    private void saveState() {
        // Keys are added only for non-null fields, so the bundle may carry one, both or neither.
        Bundle resultBundle = new Bundle();
        if (mSupply != null) {
            resultBundle.putSerializable(KEY_SUPPLY, mSupply);
        }
        if (mInterrupt != null) {
            resultBundle.putSerializable(KEY_INTERRUPT, mInterrupt);
        }
        // A new result for the same key replaces any result not yet delivered to the listener.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, resultBundle);
    }

    private void setupObservers() {
    }

    private void setupUI() {
        SpannableString strWarning = new SpannableString("Por lo tanto, podrías tener un problema técnico en tu domicilio. \nAyúdanos a descartarlo con los siguientes pasos:");
        // Offsets are fixed character positions in each literal; rewording any text without
        // recomputing them shifts the bold ranges, and an end beyond the text length makes setSpan
        // throw.
        strWarning.setSpan(new StyleSpan(Typeface.BOLD), 13, strWarning.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWarning.setText(strWarning);

        // Two bold ranges: one inside the first sentence and one running from offset 152 to the
        // end.
        SpannableString strDescription1 = new SpannableString("Si cuentas con el tablero del modelo 'A', verifica si alguna de las llaves se ha bajado o desactivado y vuelve a activarla. Si se desactiva nuevamente, es probable que tengas un problema interno en tu domicilio, por ello, te recomendamos contactar a tu técnico electricista.");
        strDescription1.setSpan(new StyleSpan(Typeface.BOLD), 104, 123, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strDescription1.setSpan(new StyleSpan(Typeface.BOLD), 152, strDescription1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription1.setText(strDescription1);

        SpannableString strDescription2 = new SpannableString("Si cuentas con el tablero del modelo 'B', no debes manipularlo. Por favor, contacta a tu técnico electricista.");
        strDescription2.setSpan(new StyleSpan(Typeface.BOLD), 42, strDescription2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription2.setText(strDescription2);

        SpannableString strDescription3 = new SpannableString("Si lo anterior no funciona, te invitamos a ingresar una orden de servicio para que nuestro personal se acerque a tu domicilio a verificar tu medidor/caja de luz.");
        strDescription3.setSpan(new StyleSpan(Typeface.BOLD), 43, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDescription3.setText(strDescription3);

        SpannableString strComunicate = new SpannableString("Comunícate con nosotros a Fonoluz llamando al 555-0100 opción (*), priorizaremos tu atención.");
        strComunicate.setSpan(new StyleSpan(Typeface.BOLD), 46, strComunicate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvComunicate.setText(strComunicate);
    }

    private void setupEvents() {
        binding.btTechnicalOrder.setOnClickListener(view -> {
            sendEventsButton("emergencias_falla_tecnica_domicilio","Ingresar orden");
            goToViewTechnicalOrderActivity();
        });

        binding.btProblem.setOnClickListener(view -> {
            sendEventsButton("emergencias_falla_tecnica_domicilio","Falta de luz en el alumbrado público");
            goToStreetLighting();
        });

        binding.btProxCorte.setOnClickListener(view -> {
            sendEventsButton("emergencias_falla_tecnica_domicilio","Ver mis próximos cortes por mantenimiento");
            goToFutureCourts();
        });

        // The state is published only when a supply is present; with only an interrupt nothing is
        // saved.
        if (mSupply != null) {
            saveState();
        }
    }

    /**
     * Only the interrupt is passed on, and nothing happens when it is null; any exception from
     * building or committing the transaction is logged and the screen stays as it is.
     */
    private void goToViewTechnicalOrderActivity() {
        try {
            if (mInterrupt != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("emergency_interrupt_arg", mInterrupt);

                Fragment fragment = new TechnicalOrderFragment();
                fragment.setArguments(bundle);

                getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToStreetLighting() {
        if (mSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

            Fragment fragment = new StreetlightsOptionsFragment();
            fragment.setArguments(bundle);

            // Replaces this fragment in its own container and keeps it on the back stack; skipped
            // entirely when there is no supply.
            getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                .addToBackStack(null)
                .commit();
        }
    }

    /**
     * The dashboard is notified after the transaction is committed, and only when a supply exists
     * and the host is a DashboardActivity.
     */
    private void goToFutureCourts() {
        if (mSupply != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeyEnum.SUPPLY.getKey(), mSupply);

            Fragment fragment = new FutureCourtsFragment();
            fragment.setArguments(bundle);

            getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                .addToBackStack(null)
                .commit();

            if (mListener != null) {
                mListener.onManagementMenuItemSelected();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }

    /**
     * Builds the shared button-interaction event; Flujo is fixed to corte_de_luz while the zone
     * and CTA text come from each caller.
     */
    private void sendEventsButton(String zone, String cta){
        Bundle bundle = new Bundle();
        bundle.putString("TipoEvento", "interaccion");
        bundle.putString("TipoElemento", "boton");
        bundle.putString("Zona", zone);
        bundle.putString("Flujo", "corte_de_luz");
        bundle.putString("CTA", cta);

        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", bundle);
    }
}
