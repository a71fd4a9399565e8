/*
 * Second forgot-password screen: it shows the phone found by ForgotPasswordFragment and sends that
 * RecoverPhone's token through sendUserPhoneByDocument when the user asks. The RecoverPhone is
 * read from the arguments in onCreate, before any view exists, and setupUI and the send handler
 * both act only when it is non-null. The fragment gets its own ForgotPasswordViewModel scoped to
 * itself, not the previous screen's instance. A success result opens a dialog whose accept ends
 * the activity, while errors and loading go to a snackbar and the progress bar.
 */
package com.talnorix.oficinavirtual.ui.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.forgotpassword.RecoverPhone;
import com.talnorix.oficinavirtual.data.repository.forgotpassword.ForgotPasswordRepository;
import com.talnorix.oficinavirtual.databinding.FragmentRecoverPasswordBinding;
import com.talnorix.oficinavirtual.ui.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class RecoverPasswordFragment extends Fragment implements MessageListener {

    /**
     * Null when there are no arguments or nothing under the key; the screen then shows no phone
     * and the send button does nothing.
     */
    private RecoverPhone mRecoverPhone = null;

    private ForgotPasswordViewModel viewModel;
    private FragmentRecoverPasswordBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.verifyExtras();
    }

    /**
     * Verify Extras
     */
    private void verifyExtras() {
        Bundle args = getArguments();
        // Reads the key that ForgotPasswordFragment.goToView writes; the cast expects a
        // RecoverPhone stored under it.
        mRecoverPhone = args != null ? (RecoverPhone) args.getSerializable(ForgotPasswordFragment.ARG_FORGOT_PASSWORD_PHONE) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecoverPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ForgotPasswordViewModel(new ForgotPasswordRepository())))
                .get(ForgotPasswordViewModel.class);

        setupObservers();
        setupUI();
        setupEvents();
    }

    /**
     * Setup Observers
     */
    private void setupObservers() {
        // A non-null result is success text shown in a dialog; accepting it finishes the activity.
        viewModel.retrieveUserByDocument.observe(getViewLifecycleOwner(), result -> {
            if(result != null) {
                showMessageDialog(result);
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMessage(message);
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if(isLoading!= null){
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Setup First Load
     */
    private void setupUI() {
        // The send button is made visible only when there is a phone to show.
        if(mRecoverPhone != null) {
            binding.tvCellPhone.setText(mRecoverPhone.getPhone());
            binding.btSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setup Events
     */
    private void setupEvents() {
        binding.btSend.setOnClickListener(v-> {
            // This repeats the check in setupUI, so a click never uses a null RecoverPhone.
            if(mRecoverPhone != null) {
                viewModel.sendUserPhoneByDocument(mRecoverPhone.getToken());
            }
        });
    }

    private void showMessageDialog(String msg) {
        int idImage = R.drawable.ic_check_circle_green;
        MessageDialog msgDialog = MessageDialog.newInstance("", msg,
                idImage, -1);
        msgDialog.setListener(RecoverPasswordFragment.this);
        // Hosted by the parent fragment manager, unlike the dialog in ForgotPasswordFragment, and
        // reports back through onAcceptMessage.
        msgDialog.show(getParentFragmentManager(), MessageDialog.class.getSimpleName());
    }

    private void showMessage(@NonNull String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    /**
     * Accepting the success dialog ends the activity and with it the whole recovery flow.
     */
    @Override
    public void onAcceptMessage(int dialogType) {
        requireActivity().finish();
    }
}
