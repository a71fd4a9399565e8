/*
 * Shows the user's three notification preferences as checkboxes and lets them be toggled, saved or
 * reverted through ProfileViewModel. Each retrieveConfigNotis emission sets the three boolean
 * flags from "S" values and redraws the icons. Taps flip a flag locally and reveal the Save and
 * Cancel buttons. Save sends the flags back as "S"/"N"; a true save result, like Cancel, hides the
 * buttons and fetches the settings again so the screen matches what is stored.
 */
package com.talnorix.oficinavirtual.ui.notifys.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.FragmentNotificationsPermissionsBinding;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class NotificationsPermissionFragment extends Fragment {

    private FragmentNotificationsPermissionsBinding binding;
    private ProfileViewModel viewModelProfile;

    /**
     * On-screen choices, which may differ from the stored ones until saved; every settings
     * emission overwrites all three.
     */
    private boolean mFaltaLuz = false;
    private boolean mMisRecibos = false;
    private boolean mOtros = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationsPermissionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider keeps one view model per owner and asks the factory only when none is
        // stored yet, so the ProfileViewModel built here with new repositories is used only on
        // first creation. It must exist before the three setup calls, which all use it.
        viewModelProfile = new ViewModelProvider(this, new ExFactory()
                .createFactory(new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()))).get(ProfileViewModel.class);

        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so the binding they touch belongs to the current view.
        viewModelProfile.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModelProfile.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModelProfile.logout.observe(getViewLifecycleOwner(), logout -> {
            if (logout != null) {
                ExView.onLogout(requireContext(), logout);
            }
        });

        viewModelProfile.retrieveConfigNotis.observe(getViewLifecycleOwner(), obtenerConfigNotis -> {

            if (obtenerConfigNotis != null) {

                // Only the exact value "S" turns a flag on; null, "N" or any other string, e.g.
                // lower-case "s", leaves it off.
                mFaltaLuz = obtenerConfigNotis.getNotificacionFaltaLuz() != null &&
                        obtenerConfigNotis.getNotificacionFaltaLuz().equals("S");

                mMisRecibos = obtenerConfigNotis.getNotificacionMisRecibos() != null &&
                        obtenerConfigNotis.getNotificacionMisRecibos().equals("S");

                mOtros = obtenerConfigNotis.getNotificacionOtros() != null &&
                        obtenerConfigNotis.getNotificacionOtros().equals("S");

                if (mFaltaLuz) {
                    binding.ivFaltaLuz.setImageResource(R.drawable.ic_checkbox);
                } else {
                    binding.ivFaltaLuz.setImageResource(R.drawable.ic_checkbox_empty);
                }

                if (mMisRecibos) {
                    binding.ivMisRecibos.setImageResource(R.drawable.ic_checkbox);
                } else {
                    binding.ivMisRecibos.setImageResource(R.drawable.ic_checkbox_empty);
                }

                if (mOtros) {
                    binding.ivOtros.setImageResource(R.drawable.ic_checkbox);
                } else {
                    binding.ivOtros.setImageResource(R.drawable.ic_checkbox_empty);
                }
            }
        });

        // Emits after a save request made from the Save button.
        viewModelProfile.retrieveSaveConfigNotis.observe(getViewLifecycleOwner(), response -> {

            // response is a Boolean, so null and false are both ignored; only a confirmed save
            // hides the buttons and reloads.
            if (response != null && response) {
                binding.btSave.setVisibility(View.GONE);
                binding.btCancelar.setVisibility(View.GONE);
                viewModelProfile.obtenerConfigNotis();
            }
        });
    }

    private void setupUI() {
        // The first fetch; its result arrives through the retrieveConfigNotis observer registered
        // just before.
        viewModelProfile.obtenerConfigNotis();
    }

    private void setupEvents() {


        // Cancel discards local toggles by reloading the stored settings, whose emission resets
        // the flags and icons.
        binding.btCancelar.setOnClickListener(v -> {
            binding.btSave.setVisibility(View.GONE);
            binding.btCancelar.setVisibility(View.GONE);
            viewModelProfile.obtenerConfigNotis();
        });

        binding.btSave.setOnClickListener(v -> {

            // Converts back to the same "S"/"N" form the load reads, e.g. all three on gives "S",
            // "S", "S". The buttons stay visible until the save result arrives.
            String faltaLuz = mFaltaLuz ? "S" : "N";
            String misRecibos = mMisRecibos ? "S" : "N";
            String otros = mOtros ? "S" : "N";

            viewModelProfile.guardarConfigNotis(faltaLuz, misRecibos, otros);
        });

        // Each checkbox tap flips its flag and shows the buttons, even when a second tap brings
        // back the stored value; the two handlers below work the same way.
        binding.ivFaltaLuz.setOnClickListener(v -> {
            mFaltaLuz = !mFaltaLuz;

            if (mFaltaLuz) {
                binding.ivFaltaLuz.setImageResource(R.drawable.ic_checkbox);
            } else {
                binding.ivFaltaLuz.setImageResource(R.drawable.ic_checkbox_empty);
            }

            binding.btSave.setVisibility(View.VISIBLE);
            binding.btCancelar.setVisibility(View.VISIBLE);
        });

        binding.ivMisRecibos.setOnClickListener(v -> {
            mMisRecibos = !mMisRecibos;

            if (mMisRecibos) {
                binding.ivMisRecibos.setImageResource(R.drawable.ic_checkbox);
            } else {
                binding.ivMisRecibos.setImageResource(R.drawable.ic_checkbox_empty);
            }

            binding.btSave.setVisibility(View.VISIBLE);
            binding.btCancelar.setVisibility(View.VISIBLE);
        });

        binding.ivOtros.setOnClickListener(v -> {
            mOtros = !mOtros;

            if (mOtros) {
                binding.ivOtros.setImageResource(R.drawable.ic_checkbox);
            } else {
                binding.ivOtros.setImageResource(R.drawable.ic_checkbox_empty);
            }

            binding.btSave.setVisibility(View.VISIBLE);
            binding.btCancelar.setVisibility(View.VISIBLE);
        });
    }
}
