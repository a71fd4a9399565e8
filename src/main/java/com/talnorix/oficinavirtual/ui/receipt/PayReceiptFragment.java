/*
 * Runs the receipt payment screen: the user picks one of their supplies, sees its balance, chooses
 * the minimum, total or a typed amount, accepts the terms and pays through the VisaNet SDK.
 * Loading the supply list leads to setSupplySelection and onSelectedSupply, which request the
 * balance; the balance observer fills the amounts and enables or disables the options. Starting a
 * payment refetches the account, and the retrieveAccount observer validates the fields, gets a
 * document (saved or from DocumentDialog) and calls onDocument. onDocument requests a transaction,
 * whose observer launches the gateway. OpenTransactionStatus then takes the activity result,
 * finalizes the transaction and shows its status. The payReceipt flag decides whether an account
 * response continues a payment or an add-supply request, and lastRequestTime throttles both the
 * gateway launch and the document dialog.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransaction;
import com.talnorix.oficinavirtual.data.model.supply.BalancePayment;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetError;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetErrorDTO;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetSuccess;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetSuccessDTO;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.pay.PayRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityPayReceiptBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.receipt.adapter.PaymentMethodAdapter;
import com.talnorix.oficinavirtual.ui.receipt.dialog.DialogRestriccionHorario;
import com.talnorix.oficinavirtual.ui.receipt.viewmodel.ReceiptViewModel;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.components.SupplyAdapter;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosDialog;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinner;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.dialog.DocumentDialog;
import com.talnorix.oficinavirtual.util.dialog.DocumentListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsDialog;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.TransactionStatusDialog;
import com.talnorix.oficinavirtual.util.dialog.TransactionStatusListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.ViewReceiptDialog;
import com.talnorix.oficinavirtual.util.enums.PaymentTypeEnum;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;

/**
 * Implements the listener interface of each dialog it opens, and hands itself to each dialog
 * through setListener or setOnListener, so the dialogs' results come back into this fragment.
 */
public class PayReceiptFragment extends Fragment implements DocumentListenerDialog, PayTermsConditionsListenerDialog, TransactionStatusListenerDialog, AddSupplyListenerDialog, MessageListener, AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog {

    private ActivityPayReceiptBinding binding;

    private ReceiptViewModel viewModel;
    /**
     * Key of the argument that verifyExtras reads into mSupply; whether that value is empty
     * decides what onIsCorrect does after a successful payment.
     */
    public static final String ARG_NRO_SUPPLY = "nr_supply_arg";
    private EmergencyViewModel viewModelEmergency;
    private ProfileViewModel viewModelProfile;

    private PaymentMethodAdapter paymentMethodAdapter;
    private SupplyAdapter supplyAdapter;
    /**
     * 0 means no amount option chosen, and validateFields rejects it. The three option click
     * listeners set it to a PaymentTypeEnum type, and clearData resets it to 0 when the supply
     * changes.
     */
    private int mPaymentType = 0;
    /**
     * Supply passed in the arguments; when it is empty, a successful payment hides the pay section
     * instead of restarting DashboardActivity.
     */
    private String mSupply = "";
    /**
     * Supply number typed in AddSupplyDialog; the retrieveAccount observer sends it to addSupply
     * when payReceipt is false.
     */
    private String mNroSupply = "";
    /**
     * Routes the next retrieveAccount response: true continues a payment (set by
     * showDocumentDialog), false continues an add-supply request (set by onAddSupply).
     */
    private boolean payReceipt = false;
    /**
     * Index in viewModel.mListSupply of the supply chosen by onSelectedSupply; the balance
     * observer uses it to load that supply's notifications.
     */
    private int mPosition;
    private int noti;
    /**
     * Set in onAttach only when the host is DashboardActivity.
     */
    private OnMenuItemSelectedListener mListener;
    /**
     * One timestamp shared by two 2000 ms throttles, the gateway launch and the DocumentDialog.
     * For example, if the dialog opens at t = 10000 ms, a transaction result arriving at 11500 ms
     * is ignored by the gateway throttle.
     */
    private long lastRequestTime = 0;
    /**
     * Captured in onDocument from getTotalPayment and reused by loadPaymentGateway, so the gateway
     * receives the same amount that was sent with generatePaymentTransaction.
     */
    private double mTransactionAmount = 0;


    /**
     * Asks the injector on every call; nothing is cached in the fragment.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = ActivityPayReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so the callback is dropped with the view; back pops the
        // parent's back stack instead of running the default back handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        });

        // Each view model is obtained with this fragment as owner, through a factory built from an
        // instance constructed here with its repositories.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ReceiptViewModel(new SupplyRepository(), new BillingRepository(), new PayRepository()))).get(ReceiptViewModel.class);
        viewModelProfile = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        viewModelEmergency = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(), new BillingRepository(), new PublicLightingsRepository()))).get(EmergencyViewModel.class);

        // Arguments are read before the first request. setupUI creates paymentMethodAdapter, which
        // an observer uses. LiveData delivers values only once the view lifecycle is started,
        // which happens after this method returns.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }


    private void setupObservers() {
        // Posting null after the message is shown consumes the event, so observing again later
        // does not show it twice; the observer ignores null.
        viewModelProfile.retrieveInvitation.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                showMessageDialog(response.getMensajeUsuario());
                viewModelProfile.retrieveInvitation.postValue(null);
            }
        });

        // The adapter is refreshed from the view model's list field; the emitted value only acts
        // as a signal.
        viewModel.retrievePaymentMethod.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                paymentMethodAdapter.update(viewModel.mListPaymentMethod);
            }
        });
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                setSupplySelection();
            }
        });

        // Uses mPosition to choose the supply whose notifications are loaded, then fills in the
        // balance section.
        viewModel.retrieveBalancePayment.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                viewModelProfile.getNotifications(viewModel.mListSupply.get(mPosition));

                loadDataBalancePayment(response);

            }
        });


        viewModel.retrieveBillingImage.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                goToViewImage(response);
            }
        });

        // Throttle: with lastRequestTime = 10000, a result at 11500 is 1500 ms later, so it is
        // ignored and the methods are unlocked 3000 ms afterwards. A result at 12000 passes,
        // launches the gateway and sets lastRequestTime to 12000. The field starts at 0, so the
        // first result always passes.
        viewModel.retrievePaymentTransaction.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastRequestTime >= 2000) {
                    lastRequestTime = currentTime;
                    loadPaymentGateway(result);
                } else {
                    Log.d("PAYMENT_REQUEST", "Solicitud ignorada, demasiado pronto");
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        desbloquearMetodosDePago();
                    }, 3000);
                }
            }
        });


        viewModel.retrieveFinalizeTransaction.observe(getViewLifecycleOwner(), result -> {
        });


        viewModel.messageError.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                showMessage(result);
            }
        });
        // The receipt and profile view models both drive the same progress bar, so the value
        // emitted last decides its visibility.
        viewModel.isLoading.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                binding.pb.setVisibility(response ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                ExView.onLogout(requireContext(), result);
            }
        });


        // The checks run in order, so code "2" always gets the warning Message2Dialog whatever the
        // message says. Code "1" with the "not found" text gets a dialog, and the "already in
        // account" text gets a snackbar. A free client gets a plain dialog; anyone else gets the
        // result dialog. Only code "0" with no change-name URL reloads the supply list.
        viewModelProfile.retrieveAddSupply.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result.getCode().equals("2")) {
                    Message2Dialog message2Dialog = Message2Dialog.newInstance("", result.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    message2Dialog.setListener(this);
                    message2Dialog.show(getChildFragmentManager(), "Message2Dialog");
                } else if (result.getCode().equals("1") && result.getMessage().equals("Suministro no existe")) {
                    showMessageDialog(result.getMessage());
                } else if (result.getMessage().equals("Suministro ya pertenece a la cuenta")) {
                    showMessage(result.getMessage());
                } else {
                    if (result.getFreeClient()) {
                        showMessageDialog(result.getMessage());
                    } else {
                        showAddSupplyResult(result.getCode(), result.getChangeNameUrl(), result.getShowSendMessage(), result.getMessage());
                        if (result.getCode().equals("0") && (result.getChangeNameUrl() == null || result.getChangeNameUrl().equals(""))) {
                            viewModel.getMySupply();
                        }
                    }
                }
            }
        });
        // In payment mode the saved account is checked for a document type and number. When both
        // are present the dialog is skipped and onDocument runs directly; otherwise DocumentDialog
        // is requested. In add-supply mode the emitted account is checked instead. With a document
        // present the supply is added; without one, ActualizarDatosDialog asks the user to update
        // their data.
        viewModelProfile.retrieveAccount.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if (payReceipt) {
                if (validateFields()) {
                    if (getPreferences().getAccount().getTypeDoc() != null && !getPreferences().getAccount().getTypeDoc().isEmpty() && getPreferences().getAccount().getDocument() != null && !getPreferences().getAccount().getDocument().isEmpty()) {
                        onDocument(getPreferences().getAccount().getTypeDoc(), getPreferences().getAccount().getDocument());
                    } else {

                        long currentTime = System.currentTimeMillis();
                        // Shares lastRequestTime with the gateway throttle. A rejected dialog
                        // request unlocks the payment methods after 2000 ms, so the user can tap
                        // again.
                        if (currentTime - lastRequestTime >= 2000) { // 2 segundos de intervalo
                            lastRequestTime = currentTime;
                            DocumentDialog documentDialog = DocumentDialog.newInstance();
                            documentDialog.setListener(this);
                            documentDialog.show(getChildFragmentManager(), "DocumentDialog");
                        } else {
                            Log.d("DIALOG_REQUEST", "Solicitud de diálogo ignorada, demasiado pronto");
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                desbloquearMetodosDePago();
                            }, 2000);
                        }

                    }
                }
            } else {
                if (result.getDocument() != null && !result.getDocument().isEmpty() && result.getTypeDoc() != null && !result.getTypeDoc().isEmpty()) {

                    viewModelProfile.addSupply(mNroSupply);

                } else {

                    ActualizarDatosDialog actualizarDatosDialog = ActualizarDatosDialog.newInstance();
                    actualizarDatosDialog.setOnListener(this);
                    actualizarDatosDialog.show(getChildFragmentManager(), "ActualizarDatosDialog");

                }
            }
            // Consuming the response keeps a later re-observation from repeating this routing.
            viewModelProfile.retrieveAccount.postValue(null);
        });
        // Stores the document chosen for payment in the saved account, with its type normalized by
        // getTypeDoc (for example "D.N.I." becomes "DNI"). It then calls showDocumentDialog, which
        // refetches the account, so the retrieveAccount observer now finds the document and goes
        // straight to onDocument.
        viewModelProfile.retrieveData.observe(getViewLifecycleOwner(), result -> {
            AccountItem data = getPreferences().getAccount();
            data.setTypeDoc(getTypeDoc(viewModel.mTypeDocPayment));
            data.setDocument(viewModel.mDocPayment);
            getPreferences().saveAccount(data);
            showDocumentDialog();
        });
        viewModelProfile.messageError.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                showMessage(result);
            }
        });


        viewModelProfile.isLoading.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                binding.pb.setVisibility(response ? View.VISIBLE : View.GONE);
            }
        });
        viewModelProfile.logout.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                ExView.onLogout(requireContext(), result);
            }
        });

        // true unlocks the payment method list, false locks it, and null is ignored.
        viewModel.shouldUnlockPaymentMethods.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response) {
                    desbloquearMetodosDePago();
                } else {
                    bloquearMetodosDePago();
                }
            }
        });


        // Forwards to the host's notification refresh through mListener.
        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                mListener.onSetNotifications();
            }
        });

    }


    /**
     * The supply argument is read as a Serializable and cast to String; with no arguments at all,
     * mSupply keeps its empty default.
     */
    private void verifyExtras() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSupply = (String) bundle.getSerializable(ARG_NRO_SUPPLY);
        }
    }

    private void setupUI() {

        noti = 0;

        // The callback handed to the adapter starts the payment path through showDocumentDialog.
        paymentMethodAdapter = new PaymentMethodAdapter();
        paymentMethodAdapter.getAdapter(() -> showDocumentDialog());
        binding.rvMethod.setAdapter(paymentMethodAdapter);

        // The adapter receives the list view and the "other" link so it can work on those views
        // directly.
        paymentMethodAdapter.setRvMethod(binding.rvMethod);
        paymentMethodAdapter.setTvOther(binding.tvOther);


        // Characters 0 to 9, "Acepto los", keep the default style. The color and bold spans start
        // at index 10, the space before "términos", and run to the end of the text.
        String text = "Acepto los términos y condiciones";
        SpannableString spannableString = new SpannableString(text);
        int color = Color.parseColor("#263184");
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(color);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(blackSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermsConditions.setText(spannableString);

        // Both requests return through the retrieveSupply and retrievePaymentMethod observers.
        viewModel.getMySupply();
        viewModel.getPaymentMethod();


        // All three amount options start untinted, matching mPaymentType 0.
        changeColorPayMinimum(false);
        changeColorPayTotal(false);
        changeColorPaymentAccount(false);
        // Normalizes the custom amount as the user types, turning a comma into a dot and keeping
        // at most two decimals.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String number = editable.toString();

                // The listener is removed while setText runs so the change does not re-enter this
                // method. editable is then taken again because setText replaced the text; the
                // cursor goes to the end.
                if (number.contains(",")) {
                    number = number.replace(",", ".");
                    binding.etAmount.removeTextChangedListener(this);
                    binding.etAmount.setText(number);
                    editable = binding.etAmount.getText();
                    binding.etAmount.setSelection(number.length());
                    binding.etAmount.addTextChangedListener(this);
                }

                // Example: "12.345" has its dot at 2 and length 6; 6 - 2 = 4 > 3, so characters 5
                // to 6 are deleted, leaving "12.34". That delete calls this listener again, but
                // "12.34" needs no change.
                if (number.contains(".")) {
                    int dotPosition = number.indexOf(".");

                    if (number.length() - dotPosition > 3) {
                        editable.delete(dotPosition + 3, number.length());
                    }
                }
            }
        });

        // Starts with the payment methods enabled.
        desbloquearMetodosDePago();
    }

    private void setupEvents() {


        // Opens a picker over the current supply list; the user's choice returns through
        // onSelectedSupply.
        binding.viewLayout.setOnClickListener(v -> {
            DialogSuppliesSpinner dialogSuppliesSpinner = DialogSuppliesSpinner.newInstance(viewModel.mListSupply);
            dialogSuppliesSpinner.setListener(this);
            dialogSuppliesSpinner.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });


        binding.btViewReceipt.setOnClickListener(v -> {
            // Shows the receipt for whichever supply number is on screen.
            ViewReceiptDialog.newInstance(getSupply()).show(getParentFragmentManager(), "ViewReceiptDialog");
        });
        // The three option taps are ignored while isPaid is true, which loadDataBalancePayment
        // sets when the supply cannot be paid. Minimum and total hide and clear the custom amount
        // field; the account option shows it.
        binding.lyPayMinimum.setOnClickListener(v -> {
            if (!viewModel.isPaid) {
                hiddeClearAmount();
                changeColorPayMinimum(true);
                changeColorPayTotal(false);
                changeColorPaymentAccount(false);
                mPaymentType = PaymentTypeEnum.MINIMUM.getType();
            }
        });
        binding.lyPayTotal.setOnClickListener(v -> {
            if (!viewModel.isPaid) {
                hiddeClearAmount();
                changeColorPayMinimum(false);
                changeColorPayTotal(true);
                changeColorPaymentAccount(false);
                mPaymentType = PaymentTypeEnum.TOTAL.getType();
            }
        });
        binding.lyPaymentAccount.setOnClickListener(v -> {
            if (!viewModel.isPaid) {
                changeColorPayMinimum(false);
                changeColorPayTotal(false);
                changeColorPaymentAccount(true);
                binding.lyAmount.setVisibility(View.VISIBLE);
                mPaymentType = PaymentTypeEnum.ACCOUNT.getType();
            }
        });
        // Accepting in the terms dialog ticks the checkbox through onAcceptPayTermsConditions.
        binding.tvTermsConditions.setOnClickListener(v -> {
            showTermsConditionDialog();
        });
        binding.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        binding.tvOther.setOnClickListener(v -> {
            // Opens the branches page under the configured base web URL.
            ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "Sucursales?usuario_app=true");
        });
        // The supply number typed in the dialog comes back through onAddSupply.
        binding.btAdd.setOnClickListener(v -> {
            AddSupplyDialog addSupplyDialog = AddSupplyDialog.newInstance();
            addSupplyDialog.show(getChildFragmentManager(), "MessageDialog");
            addSupplyDialog.setOnListener(this);
        });
    }

    /**
     * Each failed check shows a snackbar, unlocks the payment methods so the user can retry, and
     * returns false. For the custom amount it must be non-empty, at least 0.50 and at most the
     * total debt. For example, with a debt of 80.00, "85" and "0.40" are both rejected and "40"
     * passes.
     */
    private boolean validateFields() {
        ExView.hideKeyboard(binding.etAmount);

        if (mPaymentType == 0) {
            showMessage("Seleccione monto");
            desbloquearMetodosDePago();
            return false;

        }
        if (mPaymentType == PaymentTypeEnum.ACCOUNT.getType()) {
            if (getAmount().isEmpty()) {
                showMessage("Ingrese monto");
                desbloquearMetodosDePago();
                return false;

            }
            if (getAmountDouble() < 0.50) {
                showMessage("El monto no puede ser menor a S/0.50");
                desbloquearMetodosDePago();
                return false;

            }
            // Reads the balance already loaded for the selected supply.
            if (viewModel.mBalancePayment.getTotalPaymentDouble() < getAmountDouble()) {
                showMessage("El monto no puede ser mayor a la deuda total");
                desbloquearMetodosDePago();


                return false;

            }
        }
        if (!binding.cbTermsConditions.isChecked()) {
            showMessage("Debe aceptar los términos y condiciones");
            desbloquearMetodosDePago();
            return false;
        }


        return true;
    }
    /**
     * Shows the saved supply if it is in the list, otherwise shows and saves the first one. For
     * example, with saved "X" and list [A, B], A is shown and saved. The displayed number is then
     * matched again and passed to onSelectedSupply, which loads that supply's balance.
     */
    private void setSupplySelection() {
        if (viewModel.mListSupply != null && !viewModel.mListSupply.isEmpty()) {
            boolean allSupply = false;
            for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                String mSupplySelected = viewModel.mListSupply.get(i).getNroSupply();
                if (getPreferences().supply() != null && !getPreferences().supply().isEmpty()) {
                    if (mSupplySelected.equals(getPreferences().supply())) {
                        binding.tvNroSupply.setText(viewModel.mListSupply.get(i).getNroSupply());
                        binding.tvAddress.setText(viewModel.mListSupply.get(i).getAddress());
                        allSupply = true;
                        break;
                    }
                }
            }
            // No saved supply matched: fall back to the first one
            if (!allSupply) {
                binding.tvNroSupply.setText(viewModel.mListSupply.get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.mListSupply.get(0).getAddress());
                getPreferences().saveSupply(getSupply());
            }
            for (int i = 0; i < viewModel.mListSupply.size(); i++) {
                if (viewModel.mListSupply.get(i).getNroSupply().equals(getSupply())) {
                    onSelectedSupply(viewModel.mListSupply.get(i));
                    break;
                }
            }
        }
    }
    /**
     * Maps the chosen option to the amount to charge: total or minimum from the loaded balance, or
     * the typed amount; any other type, 0 included, gives 0.5.
     */
    private double getTotalPayment() {
        if (mPaymentType == PaymentTypeEnum.TOTAL.getType()) {
            return viewModel.mBalancePayment.getTotalPaymentDouble();
        } else if (mPaymentType == PaymentTypeEnum.MINIMUM.getType()) {
            return viewModel.mBalancePayment.getMinimumPaymentDouble();
        } else if (mPaymentType == PaymentTypeEnum.ACCOUNT.getType()) {
            return getAmountDouble();
        } else {
            return 0.5;
        }
    }
    /**
     * Returns the trimmed text of the amount field.
     */
    private String getAmount() {
        String mAmount = binding.etAmount.getText().toString().trim();
        if (mAmount.isEmpty()) {
            return "";
        }
        return mAmount;
    }
    private double getAmountDouble() {
        // An empty field is parsed as "0.0".
        return ExView.toDouble(!getAmount().isEmpty() ? getAmount() : "0.0");
    }
    /**
     * Shows both amounts with two decimals and sets isPaid to the opposite of canPay. A payable
     * supply shows the pay group and enables the options, and the custom field is re-shown empty
     * if that option was already chosen. A supply that cannot be paid hides the group, clears the
     * amount, shows the server's message and disables the options.
     */
    private void loadDataBalancePayment(BalancePayment data) {

        binding.tvPayMinimum.setText("S/" + ExView.formatToTwoDecimals(data.getMinimumPayment()));
        binding.tvPayTotal.setText("S/" + ExView.formatToTwoDecimals(data.getTotalPayment()));

        viewModel.isPaid = !data.isCanPay();
        if (data.isCanPay()) {
            binding.gpPaid.setVisibility(View.VISIBLE);
            if (!(mPaymentType == PaymentTypeEnum.ACCOUNT.getType())) {

            } else {
                binding.lyAmount.setVisibility(View.VISIBLE);
                binding.etAmount.setText("");
            }
            binding.lyPayMinimum.setEnabled(true);
            binding.lyPayTotal.setEnabled(true);
            binding.lyPaymentAccount.setEnabled(true);
            binding.lyPayMinimum.setClickable(true);
            binding.lyPayTotal.setClickable(true);
            binding.lyPaymentAccount.setClickable(true);
        } else {
            binding.gpPaid.setVisibility(View.GONE);
            hiddeClearAmount();
            binding.textView2.setVisibility(View.VISIBLE);
            binding.textView2.setText(data.getMensajeUsuario());
            binding.lyPayMinimum.setEnabled(false);
            binding.lyPayTotal.setEnabled(false);
            binding.lyPaymentAccount.setEnabled(false);
            binding.lyPayMinimum.setClickable(false);
            binding.lyPayTotal.setClickable(false);
            binding.lyPaymentAccount.setClickable(false);
        }
        // Under a time restriction a dialog is shown whose listener goes back to
        // DashboardActivity; a failure there is only printed.
        if (data.isTimeRestriction()) {
            DialogRestriccionHorario dialogoRestriccionHorario = DialogRestriccionHorario.newInstance();
            dialogoRestriccionHorario.setListener(() -> {
                try {
                    ActivityUtils.startClearNewActivity(requireContext(), null, DashboardActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialogoRestriccionHorario.show(getChildFragmentManager(), "DialogRestriccionHorario");
        }

    }
    /**
     * Resets the amounts and the option choice so nothing chosen for the previous supply carries
     * over.
     */
    private void clearData() {
        binding.tvPayMinimum.setText("S/");
        binding.tvPayTotal.setText("S/");
        changeColorPayMinimum(false);
        changeColorPayTotal(false);
        changeColorPaymentAccount(false);
        mPaymentType = 0;
    }
    private void hiddeClearAmount() {
        binding.lyAmount.setVisibility(View.GONE);
        binding.etAmount.setText("");
    }
    /**
     * The three tint helpers color the option's background light blue when it is selected and
     * transparent otherwise; each needs the layout to have a background drawable.
     */
    private void changeColorPayMinimum(boolean select) {
        int color;
        if (select) {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.TRANSPARENT);
        }
        binding.lyPayMinimum.getBackground().setTint(color);
    }
    private void changeColorPayTotal(boolean select) {
        int color;
        if (select) {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.TRANSPARENT);
        }
        binding.lyPayTotal.getBackground().setTint(color);
    }
    private void changeColorPaymentAccount(boolean select) {
        int color;
        if (select) {
            color = ContextCompat.getColor(requireContext(), R.color.colorLightBlue);
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.TRANSPARENT);
        }
        binding.lyPaymentAccount.getBackground().setTint(color);
    }
    /**
     * Shows no dialog itself: it marks payment mode and refetches the account, and the
     * retrieveAccount observer decides between onDocument and DocumentDialog.
     */
    private void showDocumentDialog() {
        payReceipt = true;
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }
    /**
     * The supply number on screen is what balance, transaction, finalization and receipt calls all
     * use.
     */
    private String getSupply() {
        return binding.tvNroSupply.getText().toString();
    }
    /**
     * Called directly with the saved document or by DocumentDialog. The amount is fixed here, and
     * the document type is sent in its normalized form, so "C.E." goes out as "CE".
     */
    @Override
    public void onDocument(String typeDocument, String document) {
        viewModel.mTypeDocPayment = typeDocument;
        viewModel.mDocPayment = document;
        mTransactionAmount = getTotalPayment();
        viewModel.generatePaymentTransaction(getSupply(), mTransactionAmount, mPaymentType, getTypeDoc(typeDocument), document);
    }
    /**
     * Builds the configuration map for VisaNet.authorization from the transaction response: token,
     * merchant code, transaction id as purchase number, certificate pin and the amount fixed in
     * onDocument. Any exception is printed and logged.
     */
    private void loadPaymentGateway(PaymentTransaction data) {
        Gson gson = new Gson();
        try {
            Map<String, Object> datos = new HashMap<>();
            datos.put("endPointURL", "https://apiprod.vnforapps.com"+"/");
            datos.put("channel", Channel.MOBILE);
            datos.put("countable", true);
            datos.put("securityToken", data.getTokenGateway());
            datos.put("merchant", data.getCommercialCode());
            datos.put("showAmount", true);
            // Kept in the view model so OpenTransactionStatus finalizes the same transaction.
            viewModel.mTransactionId = data.getTransactionId();
            datos.put("purchaseNumber", data.getTransactionId());
            // The amount is the one sent when the transaction was requested, not taken from the
            // transaction response.
            datos.put("amount", mTransactionAmount);
            datos.put("certificateHost", "apiprod.vnforapps.com");
            datos.put("certificatePin", "sha256/" + data.getPinHashGateway());

            // Extra data for the gateway keyed by numeric strings, taken from the saved account,
            // the chosen document and the transaction response; a null email or phone is sent as
            // "".
            AccountItem accountItem = viewModel.getAccount();
            HashMap<String, Object> mdd = new HashMap<>();
            mdd.put("4", accountItem.getEmail() != null ? accountItem.getEmail() : "");
            mdd.put("30", viewModel.mDocPayment);
            mdd.put("31", accountItem.getPhone() != null ? accountItem.getPhone()  : "");
            mdd.put("32", data.getIdLogin());
            mdd.put("33", viewModel.mTypeDocPayment);
            mdd.put("34", viewModel.mDocPayment);
            mdd.put("63", viewModel.mTypeDocPayment);
            mdd.put("75", "Registrado");
            mdd.put("19", "LIM");
            mdd.put("20", "AQP");
            mdd.put("21", "1");
            mdd.put("77", data.getDias());
            mdd.put("94", "ABC123DEF");

            datos.put("mdd", mdd);


            Log.e( "TestNiubizData", "idLogin -> " + data.getIdLogin());
            Log.e( "TestNiubizData", "dias -> " + data.getDias());
            Log.e( "TestNiubizData", "MDD mandados -> " + mdd);

            // The authorization screen is shown in Spanish with the app's logo, the primary color
            // and custom inputs.
            VisaNetViewAuthorizationCustom customization = new VisaNetViewAuthorizationCustom();
            customization.setLogoTextMerchant(false);
            customization.setLogoTextMerchantFull(false);
            customization.setButtonColorMerchant(R.color.colorPrimary);
            customization.setInputCustom(true);
            customization.setLocale(VisaNetViewAuthorizationCustom.VisaNetLanguage.SPANISH);
            customization.setLogoImage(R.drawable.logolds);

            // Opens the SDK screen from the host activity; its outcome comes back as an activity
            // result, which OpenTransactionStatus is written to handle.
            VisaNet.authorization(
                    requireActivity(),
                    datos,
                    customization);


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(":)", "onClick: " + e.getMessage());
        }
    }
    /**
     * Results with other request codes are ignored. A null intent means the user cancelled, and
     * the methods are unlocked. Null extras or an empty JSON payload return without unlocking or
     * showing anything. Only the total option is labelled "DEUDA TOTAL"; minimum and custom
     * amounts are both labelled "DEUDA VENCIDA".
     */
    public void OpenTransactionStatus(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "RESULT_CODE: " + resultCode);
        // Request code used by the VisaNet authorization screen
        if (requestCode == 58937) {
            try {
                if (data == null) {
                    showMessage("Operación cancelada");
                    desbloquearMetodosDePago();
                    return;
                }
                Log.e(":)", "resultCode -> " + resultCode + " - " + (resultCode == Activity.RESULT_OK));
                String nowTransaction;
                // The time shown is the device time when the result is handled, with a line break
                // between date and time for the dialog.
                Date date = Calendar.getInstance().getTime();
                nowTransaction = ExView.mFormatDate(date, "yyyy-MM-dd\nHH:mm:ss");
                Log.e(":)", "dateTimeTransaction -> " + nowTransaction);
                String typePayment = "DEUDA VENCIDA";
                if (mPaymentType == PaymentTypeEnum.TOTAL.getType()) {
                    typePayment = "DEUDA TOTAL";
                }
                if (data.getExtras() == null) {
                    return;
                }
                // RESULT_OK reads the "keySuccess" JSON; any other result code reads "keyError".
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String JSONString;
                    JSONString = bundle.getString("keySuccess");
                    Log.e(":)", "JSONString -> " + JSONString);
                    if (JSONString == null || JSONString.isEmpty()) {
                        return;
                    }
                    VisaNetSuccess visaNetSuccess = ExView.convertJsonToClass(JSONString, VisaNetSuccessDTO.class).toVisaNetSuccess();
                    String mPayment = ExView.generateJSONObject(visaNetSuccess.getDataMap()).toString();
                    // A non-empty authorization code finalizes with state "E", otherwise "F".
                    // Action code "000" sends description "OK" and shows "¡PAGO PROCESADO!". For
                    // example, RESULT_OK with action code "116" is finalized with its description
                    // and shown as not processed.
                    viewModel.finalizePaymentTransaction(getSupply(), viewModel.mTransactionId, visaNetSuccess.getDataMap().getBRAND(), mPayment, visaNetSuccess.getDataMap().getAUTHORIZATION_CODE(),
                            !TextUtils.isEmpty(visaNetSuccess.getDataMap().getAUTHORIZATION_CODE()) ? "E" : "F", visaNetSuccess.getDataMap().getACTION_CODE(),
                            !"000".equals(visaNetSuccess.getDataMap().getACTION_CODE()) ? visaNetSuccess.getDataMap().getACTION_DESCRIPTION() : "OK");
                    String mStatus = "\u00A1PAGO NO PROCESADO!";
                    boolean mSuccess = false;
                    if ("000".equals(visaNetSuccess.getDataMap().getACTION_CODE())) {
                        mStatus = "\u00A1PAGO PROCESADO!";
                        mSuccess = true;
                    }
                    showDialogTransactionStatus(mSuccess, mStatus, typePayment, viewModel.mTransactionId,
                            visaNetSuccess.getDataMap().getAMOUNT(), nowTransaction, visaNetSuccess.getDataMap().getBRAND(),
                            visaNetSuccess.getDataMap().getCARD(), visaNetSuccess.getDataMap().getAUTHORIZATION_CODE(), visaNetSuccess.getDataMap().getACTION_DESCRIPTION());
                    desbloquearMetodosDePago();


                } else {
                    Bundle bundle = data.getExtras();
                    String JSONString;
                    JSONString = bundle.getString("keyError");
                    Log.e(":)", "JSONString -> " + JSONString);
                    if (JSONString == null || JSONString.isEmpty()) {
                        return;
                    }
                    VisaNetError visaNetError = ExView.convertJsonToClass(JSONString, VisaNetErrorDTO.class).toVisaNetSuccess();
                    // The message shown is "OK" for action code "000", otherwise the action
                    // description; when that is empty the SDK's error message is used. The raw
                    // error JSON is sent as the payment data.
                    String mecod = "000".equals(visaNetError.getData().getACTION_CODE()) ? "OK" : visaNetError.getData().getACTION_DESCRIPTION();
                    String dataError = TextUtils.isEmpty(mecod) ? visaNetError.getErrorMessage() : mecod;
                    viewModel.finalizePaymentTransaction(getSupply(), viewModel.mTransactionId, visaNetError.getData().getBRAND(), JSONString, "F", "F", visaNetError.getData().getACTION_CODE(),
                            !"000".equals(visaNetError.getData().getACTION_CODE()) ? visaNetError.getData().getACTION_DESCRIPTION() : "OK");
                    showDialogTransactionStatus(false, "\u00A1PAGO NO PROCESADO!", typePayment, viewModel.mTransactionId,
                            visaNetError.getData().getAMOUNT(), nowTransaction, visaNetError.getData().getBRAND(),
                            visaNetError.getData().getCARD(), "---", dataError);
                    desbloquearMetodosDePago();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("No se pudo procesar la operación");
                desbloquearMetodosDePago();
            }
        }
    }
    private void showTermsConditionDialog() {
        PayTermsConditionsDialog payTermsConditionsDialog = PayTermsConditionsDialog.newInstance();
        payTermsConditionsDialog.setListener(this);
        payTermsConditionsDialog.show(getChildFragmentManager(), "PayTermsConditionsDialog");
    }
    @Override
    public void onAcceptPayTermsConditions() {
        // Accepting in the dialog is the same as ticking the box, which validateFields requires.
        binding.cbTermsConditions.setChecked(true);
    }
    private void goToViewImage(BillingImage model) {
        Bundle bundle;
        bundle = new Bundle();
        // ReceiptImageActivity receives the image model as a Serializable under this key.
        bundle.putSerializable("receipt_billing_image_arg", model);
        goToViewActivity(ReceiptImageActivity.class, bundle);
    }

    /**
     * @param isSuccess     : boolean
     * @param statusTitle   : String
     * @param typePayment   : String
     * @param nroTransact   : String
     * @param amount        : String
     * @param dateTimeTrans : String
     * @param mMethod       : String
     * @param mCard         : String
     * @param mAuthorCode   : String
     * @param mMessage      : String
     */
    private void showDialogTransactionStatus(boolean isSuccess, String statusTitle, String typePayment, String nroTransact, String amount,
                                             String dateTimeTrans, String mMethod, String mCard, String mAuthorCode, String mMessage) {
        // The dialog reports its outcome back through onIsCorrect.
        TransactionStatusDialog transactionDialog = TransactionStatusDialog.newInstance(isSuccess, statusTitle, typePayment, nroTransact,
                amount, dateTimeTrans, mMethod, mCard, mAuthorCode, mMessage);
        transactionDialog.setListener(this);
        transactionDialog.show(getChildFragmentManager(), TransactionStatusDialog.class.getName());
    }
    /**
     * Only a success is acted on. With no supply argument the fragment marks the supply paid and
     * hides the pay section. With one, DashboardActivity is started in a fresh task, clearing the
     * current one.
     */
    @Override
    public void onIsCorrect(@NonNull Boolean isSuccess) {
        if (isSuccess) {
            if (mSupply.isEmpty()) {
                viewModel.isPaid = true;
                hiddePaid();
            } else {
                Log.e("TransactionStatusDialog", "onIsCorrectFLAG_ACTIVITY_NEW_TASK");
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
    /**
     * Hides the pay group and clears the custom amount.
     */
    private void hiddePaid() {
        binding.gpPaid.setVisibility(View.GONE);
        hiddeClearAmount();
    }
    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.getRoot());
    }
    /**
     * Any exception from starting the activity is printed and swallowed.
     */
    private void goToViewActivity(Class<?> activity, Bundle bundle) {
        try {
            ActivityUtils.startNewActivity(requireActivity(), bundle, activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves the typed number as the current supply before the add request finishes. Setting
     * payReceipt to false before the account fetch makes retrieveAccount take the add-supply
     * branch.
     */
    @Override
    public void onAddSupply(String nroSupply) {
        mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        payReceipt = false;
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }
    /**
     * Message dialogs need no follow-up here.
     */
    @Override
    public void onAcceptMessage(int codMessage) {}
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mListener unset.
        if (context instanceof DashboardActivity) {
            mListener = (DashboardActivity) context;
        }
    }
    private void showMessageDialog(String message) {
        MessageDialog messageDialog = MessageDialog.newInstance(message, "", -1, true, 1);
        messageDialog.setListener(this);
        messageDialog.show(getChildFragmentManager(), "MessageDialog");
    }
    private void showAddSupplyResult(String code, String changeNameUrl, Boolean showSendMessage, String message) {
        // Passes the profile view model's mSupply, and shows the dialog on the parent fragment
        // manager, not the child one.
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(code, changeNameUrl, showSendMessage, viewModelProfile.mSupply, message);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }
    @Override
    public void goToWeb() {
        // Opens the name-change page under the configured base web URL.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb() + "CambioNombre/Ingreso?usuario_app=true");
    }
    @Override
    public void sendInivitation(String name, String message, int codInvitation) {
        // Sends the invitation from the saved account's email, or "" when none is stored.
        viewModelProfile.sendInvitation((getPreferences().getAccount().getEmail() != null ? getPreferences().getAccount().getEmail() : ""), message, name, codInvitation);
    }
    @Override
    public void onOpenAddSupplies() {
        // Same dialog as the add button, reopened from another dialog's callback.
        AddSupplyDialog addSupplyDialog = AddSupplyDialog.newInstance();
        addSupplyDialog.setOnListener(this);
        addSupplyDialog.show(getChildFragmentManager(), "MessageDialog");
    }
    /**
     * A supply whose number is not in the current list is ignored. A match is displayed, the
     * amount choice and old message are cleared, its balance is requested, it is saved as the
     * current supply, its index is kept in mPosition and its notifications are requested.
     */
    @Override
    public void onSelectedSupply(@NonNull Supply supply) {
        boolean hasSupply = false;

        int position = 0;


        for (int i = 0; i < viewModel.mListSupply.size(); i++) {
            if (viewModel.mListSupply.get(i).getNroSupply().equals(supply.getNroSupply())) {
                hasSupply = true;
                position = i;
                break;
            }
        }
        if (hasSupply) {
            binding.tvNroSupply.setText(supply.getNroSupply());
            binding.tvAddress.setText(supply.getAddress());


            noti = 0;


            clearData();
            binding.textView2.setVisibility(View.GONE);
            viewModel.getBalancePayment(viewModel.mListSupply.get(position).getNroSupply());
            getPreferences().saveSupply(getSupply());

            mPosition = position;


            viewModelProfile.getNotificacionesCliente(supply.getNroSupply(), false);


        }

    }
    /**
     * Clears the dashboard's bottom navigation selection, sends an analytics event and replaces
     * the container holding this fragment's view with MyInformationFragment. That fragment gets
     * from_home_arg = true and is added to the back stack; any exception is printed.
     */
    @Override
    public void onGoUpdate() {
        try {
            if (requireActivity() instanceof DashboardActivity) {
                ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_arg", true);


            Fragment fragment = new MyInformationFragment();


            Log.d("VistaInicio", "actualizar datos");

            Bundle bundlefb = new Bundle();
            bundlefb.putString("pantalla", "inicio");
            bundlefb.putString("tipoEvento", "tap");
            bundlefb.putString("name", "actualizar datos");
            bundlefb.putString("seccion", "mis datos");


            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", bundlefb);


            fragment.setArguments(bundle);

            // The container id comes from this fragment's root view's parent, so the new fragment
            // takes this one's place.
            getParentFragmentManager().beginTransaction()
                    .replace(((ViewGroup) binding.getRoot().getParent()).getId(), fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * "D.N.I." and "DNI" map to "DNI", "C.E." and "CE" to "CE". Any other label, including "", gives
     * "". A null label throws.
     */
    private String getTypeDoc(String typeDoc) {
        String res = "";
        if (!typeDoc.isEmpty()) {
            if (typeDoc.equals("D.N.I.") || typeDoc.equals("DNI")) {
                res = "DNI";
            } else if (typeDoc.equals("C.E.") || typeDoc.equals("CE")) {
                res = "CE";
            }
        }
        if (!res.isEmpty()) {
            return res;
        }
        return res;
    }


    /**
     * Disables the "other" link and the list itself. Then, on the UI thread, it disables each item
     * view whose holder is currently bound; positions without a bound holder are skipped.
     */
    public void bloquearMetodosDePago() {
        // Bloquear el TextView tvOther
        binding.tvOther.setEnabled(false);

        // Bloquear cada elemento del RecyclerView
        binding.rvMethod.setEnabled(false);
        requireActivity().runOnUiThread(() -> {
            if (binding.rvMethod.getAdapter() instanceof PaymentMethodAdapter) {
                PaymentMethodAdapter adapter = (PaymentMethodAdapter) binding.rvMethod.getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder viewHolder = binding.rvMethod.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof PaymentMethodAdapter.ViewHolder) {
                        View itemView = viewHolder.itemView;
                        itemView.setEnabled(false); // Bloquear el elemento
                    }
                }
            }
        });
    }

    /**
     * Re-enables each bound item view. The "other" link and the list itself are re-enabled only
     * inside the loop, so they change only when at least one bound item holder is found.
     */
    public void desbloquearMetodosDePago() {
        requireActivity().runOnUiThread(() -> {
            if (binding.rvMethod.getAdapter() instanceof PaymentMethodAdapter) {
                PaymentMethodAdapter adapter = (PaymentMethodAdapter) binding.rvMethod.getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder viewHolder = binding.rvMethod.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof PaymentMethodAdapter.ViewHolder) {
                        View itemView = viewHolder.itemView;
                        itemView.setEnabled(true); // Desbloquear el elemento
                        binding.tvOther.setEnabled(true);
                        binding.rvMethod.setEnabled(true);

                    }
                }
            }
        });

    }

}
