/*
 * Screen where a signed-in user affiliates one of their supplies to a digital receipt and can add
 * new supplies to the account. After the view exists, four view models are built, then observers
 * are registered, then the form is filled from stored account preferences, and then click handlers
 * are wired; the loads started in setupUI report back through the observers. The selected supply
 * lives in tvNroSupply and is mirrored into preferences, and the affiliation request reads every
 * value straight from the form widgets. Adding a supply is a chain: the add dialog, then an
 * account fetch, then either a data-update dialog or the add call, and then a result dialog whose
 * outcome may reload the supply list.
 */
package com.talnorix.oficinavirtual.ui.management.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.publiclightings.PublicLightingsRepository;
import com.talnorix.oficinavirtual.data.repository.register.RegisterRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityDigitalReceiptBinding;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.MenuOptionListener;
import com.talnorix.oficinavirtual.ui.dashboard.interfaces.OnMenuItemSelectedListener;
import com.talnorix.oficinavirtual.ui.emergency.viewmodel.EmergencyViewModel;
import com.talnorix.oficinavirtual.ui.management.viewmodel.DigitalReceiptViewModel;
import com.talnorix.oficinavirtual.ui.profile.fragments.MyInformationFragment;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.ui.register.viewmodel.RegisterViewModel;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosDialog;
import com.talnorix.oficinavirtual.util.dialog.ActualizarDatosListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultDialog;
import com.talnorix.oficinavirtual.util.dialog.AddSupplyResultListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinner;
import com.talnorix.oficinavirtual.util.dialog.DialogSuppliesSpinnerInterface;
import com.talnorix.oficinavirtual.util.dialog.Message2Dialog;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsDialog;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsListenerDialog;
import com.talnorix.oficinavirtual.util.enums.DocumentLengthEnum;
import com.talnorix.oficinavirtual.util.enums.TypeDocumentEnum;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

/**
 * Implements the callbacks of every dialog it opens, so each dialog reports back here through
 * setListener or setOnListener. Callers pass an optional ManagementItem under the "management_arg"
 * argument key.
 */
public class DigitalReceiptFragment extends Fragment implements MessageListener, PayTermsConditionsListenerDialog, AddSupplyListenerDialog, AddSupplyResultListenerDialog, DialogSuppliesSpinnerInterface, ActualizarDatosListenerDialog {

    /**
     * Set in onCreateView; every observer and helper reaches the widgets through it, so none of
     * them may run before the view is inflated.
     */
    private ActivityDigitalReceiptBinding binding;
    private DigitalReceiptViewModel viewModel;
    /**
     * Supplies the document-type list; the spinner's positions line up with its mListTypeDocument
     * entries.
     */
    private RegisterViewModel viewModelRegister;
    /**
     * Handles account lookup, adding supplies, invitations and notifications; its loading flag
     * drives the same progress bar as viewModel's.
     */
    private ProfileViewModel viewModelProfile;
    /**
     * Assigned only in onAttach, and only when the host is a DashboardActivity.
     */
    private OnMenuItemSelectedListener mListener;
    /**
     * mPosition is the list index of the last supply chosen in onSelectedSupply; noti is reset to
     * 0 in setupUI and on each selection.
     */
    private int mPosition, noti;
    private ManagementItem mManagementItem = null;
    private MenuOptionListener onMenuListener = null;
    private EmergencyViewModel viewModelEmergency;
    /**
     * Supply number typed in the add dialog, kept so the retrieveAccount observer can send it once
     * the account data arrives.
     */
    private String mNroSupply = "";

    /**
     * Looked up on every call instead of cached, so each read sees the stored account and supply
     * current at that moment.
     */
    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityDigitalReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view models must exist before verifyExtras and setupObservers run, because the
        // observers read their LiveData fields.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new DigitalReceiptViewModel(new SupplyRepository())))
                .get(DigitalReceiptViewModel.class);
        viewModelRegister = new ViewModelProvider(this, new ExFactory().createFactory(new RegisterViewModel(new RegisterRepository())))
                .get(RegisterViewModel.class);
        viewModelProfile =  new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(),new NotificationsRepository(),new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        viewModelEmergency = new ViewModelProvider(this, new ExFactory().createFactory(new EmergencyViewModel(new SupplyRepository(),new BillingRepository(),new PublicLightingsRepository() ))).get(EmergencyViewModel.class);

        // Observers are registered before setupUI starts getTypeDocument and getMySupply, so the
        // results of those loads reach a listener.
        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        if (getArguments() != null)
            mManagementItem =  (ManagementItem) getArguments().getSerializable("management_arg");
    }
    private void setupObservers() {
        // Observer para el envío de la invitación
        viewModelProfile.retrieveInvitation.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                showMessageDialog(response.getMensajeUsuario());
                viewModelProfile.retrieveInvitation.postValue(null);
            }
        });

        // Fired once getMySupply finishes, after the first load and after a supply is added with
        // code "0"; the selection is rebuilt from viewModel's affiliate list.
        viewModel.retrieveSupply.observe(getViewLifecycleOwner(), item -> {
            if (item != null) {
                setSupplySelection();
            }
        });

        viewModel.messageError.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // Progress bar pb is shared with viewModelProfile.isLoading, so whichever view model posts
        // last sets its visibility.
        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // Observer para la afiliación al recibo digital
        viewModel.retrieveAffiliateDigitalSupply.observe(getViewLifecycleOwner(), message -> {
            MessageDialog dialog = MessageDialog.newInstance(message, "", R.drawable.ic_check_circle_green, true, 1);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "MessageDialog");
        });

        // Observer para obtención de tipo de documento
        viewModelRegister.retrieveTypeDoc.observe(getViewLifecycleOwner(), item -> {
            if (item != null) {
                binding.spTypeDoc.setAdapter(buildArrayAdapter());
                setDocSpinner();
            }
        });

        // Observer para agregar suministro
        viewModelProfile.retrieveAddSupply.observe(getViewLifecycleOwner(), addSupplyResultItem -> {
            if(addSupplyResultItem != null) {
                if(addSupplyResultItem.getCode().equals("2")) {
                    Message2Dialog message2Dialog = Message2Dialog.newInstance("", addSupplyResultItem.getMessage(), R.drawable.ic_warning_circle, false, -1);
                    message2Dialog.setListener(this);
                    message2Dialog.show(getChildFragmentManager(), "Message2Dialog");
                }
                else if(addSupplyResultItem.getCode().equals("1") && addSupplyResultItem.getMessage().equals("Suministro no existe")) {
                    // MESSAGE ERROR_SUPPLY
                    showMessageDialog(addSupplyResultItem.getMessage());
                }else if(addSupplyResultItem.getMessage().equals("Suministro ya pertenece a la cuenta")) {
                    ExView.showSnackErrorShort(addSupplyResultItem.getMessage(), binding.rlContainer);
                }else if (addSupplyResultItem.getFreeClient()) {
                    showMessageDialog(addSupplyResultItem.getMessage());
                }else{
                    showAddSupplyResult(addSupplyResultItem.getCode(), addSupplyResultItem.getChangeNameUrl(), addSupplyResultItem.getShowSendMessage(), addSupplyResultItem.getMessage());
                    // Only code "0" with a null or empty change-name URL reloads the supply list;
                    // with a URL the result dialog offers goToWeb, and the list is not refreshed
                    // here.
                    if(addSupplyResultItem.getCode().equals("0") && (addSupplyResultItem.getChangeNameUrl()==null || addSupplyResultItem.getChangeNameUrl().equals(""))){
                        viewModel.getMySupply();
                    }
                }
            }
        });

        // Reached from onAddSupply. When the stored account lacks a document number or a document
        // type, the update dialog opens and mNroSupply is not sent; otherwise the add request goes
        // out with it. The value is cleared afterwards so the branch does not repeat.
        viewModelProfile.retrieveAccount.observe(getViewLifecycleOwner(), stringResponseRetrofit -> {
            if (stringResponseRetrofit == null) {
                return;
            }
            if (getPreferences().getAccount().getDocument() == null || getPreferences().getAccount().getDocument().isEmpty() || getPreferences().getAccount().getTypeDoc() == null || getPreferences().getAccount().getTypeDoc().isEmpty()){
                ActualizarDatosDialog dialog = ActualizarDatosDialog.newInstance();
                dialog.setOnListener(this);
                dialog.show(getChildFragmentManager(), "ActualizarDatosDialog");
            }else{
                viewModelProfile.addSupply(mNroSupply);
            }
            viewModelProfile.retrieveAccount.postValue(null);
        });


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

        viewModelProfile.logout.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                ExView.onLogout(requireContext(), message);
            }
        });

        // Calls mListener without a null check, so it relies on the host having been a
        // DashboardActivity in onAttach.
        viewModelProfile.retrieveAssociateSupply.observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                mListener.onSetNotifications();
            }
        });
    }

    private void setupUI() {
        // Starts the counter at zero for this view; onSelectedSupply resets it again for each
        // chosen supply.
        noti = 0;
        viewModelRegister.getTypeDocument();

        // Each account field follows the same rule: an empty stored value leaves the input enabled
        // with a fixed text color for the user to type in, and a stored value is copied in.
        if (getPreferences().getAccount().getName() == null || getPreferences().getAccount().getName().isEmpty()) {
            binding.etNames.setEnabled(true);
            binding.etNames.setTextColor(Color.parseColor("#212121"));
        } else {
            binding.etNames.setText(getPreferences().getAccount().getName());
        }
        if (getPreferences().getAccount().getLastName() == null || getPreferences().getAccount().getLastName().isEmpty()) {
            binding.etLastName.setEnabled(true);
            binding.etLastName.setTextColor(Color.parseColor("#212121"));
        } else {
            binding.etLastName.setText(getPreferences().getAccount().getLastName());
        }
        if (getPreferences().getAccount().getPhone() == null || getPreferences().getAccount().getPhone().isEmpty()) {
            binding.etCellPhone.setEnabled(true);
            binding.etCellPhone.setTextColor(Color.parseColor("#212121"));
        } else {
            binding.etCellPhone.setText(getPreferences().getAccount().getPhone());
        }
        if (getPreferences().getAccount().getEmail() == null || getPreferences().getAccount().getEmail().isEmpty()) {
            binding.etEmail.setEnabled(true);
            binding.etEmail.setTextColor(Color.parseColor("#212121"));
        } else {
            binding.etEmail.setText(getPreferences().getAccount().getEmail());
        }
        if (getPreferences().getAccount().getDocument() == null || getPreferences().getAccount().getDocument().isEmpty()) {
            binding.etDocument.setEnabled(true);
            binding.etDocument.setTextColor(Color.parseColor("#212121"));
        } else {
            binding.etDocument.setText(getPreferences().getAccount().getDocument());
        }

        // The affiliate button starts disabled; only the terms checkbox listener in setupEvents
        // enables it.
        binding.btAffiliate.setEnabled(false);
        binding.btAffiliate.setTextColor(Color.parseColor("#FFFFFF"));

        SpannableString spannableString = new SpannableString("Acepto los términos y condiciones");
        int colorTerms = Color.parseColor("#263184");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorTerms);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Index 10 is the space after "Acepto los", so in this 33-character text the color and
        // bold spans cover positions 10 to 33, " términos y condiciones".
        spannableString.setSpan(foregroundColorSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermsConditions.setText(spannableString);
        // The result comes back through the retrieveSupply observer, which then calls
        // setSupplySelection.
        viewModel.getMySupply();
    }

    private void setupEvents() {
        binding.viewLayout.setOnClickListener(view -> {
            // The picker lists the same affiliate-receipt supplies that setSupplySelection uses; a
            // pick comes back through onSelectedSupply.
            DialogSuppliesSpinner dialog = DialogSuppliesSpinner.newInstance(viewModel.getListAffiliateReceipt());
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "DialogSuppliesSpinner");
        });

        binding.tvTermsConditions.setOnClickListener(v -> showTermsConditionDialog());

        // The button's enabled state and text color follow the checkbox, so accepting the terms
        // dialog, which checks the box, also enables the button.
        binding.cbTermsConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btAffiliate.setEnabled(isChecked);
            if (isChecked) {
                binding.btAffiliate.setTextColor(Color.parseColor("#263184"));
            } else {
                binding.btAffiliate.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        binding.btAffiliate.setOnClickListener(v -> {
            // The supply number is read from tvNroSupply, so affiliation uses whatever supply is
            // shown, whether it came from preferences, the list default or the picker.
            if (validateFields()) affiliateSupply(getSupply());
        });

        binding.btAdd.setOnClickListener(v -> {
            AddSupplyDialog dialog = AddSupplyDialog.newInstance();
            // show is called before setOnListener; the listener is stored on the dialog object,
            // which is the same instance that gets shown.
            dialog.show(getChildFragmentManager(), "MessageDialog");
            dialog.setOnListener(this);
        });
    }

    private void showTermsConditionDialog() {
        PayTermsConditionsDialog dialog = PayTermsConditionsDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "PayTermsConditionsDialog");
    }

    /**
     * Returns the displayed supply number, which is empty until setSupplySelection or
     * onSelectedSupply has filled it.
     */
    private String getSupply() {
        return binding.tvNroSupply.getText().toString();
    }

    /**
     * Picks the supply saved in preferences if it is in the affiliate list, otherwise the first
     * entry, which is then saved. Example: with list [A, B], a saved "B" shows B; a saved "C" or
     * an empty preference shows A and stores A. An empty or null list changes nothing.
     */
    private void setSupplySelection() {
        if (viewModel.getListAffiliateReceipt() != null && !viewModel.getListAffiliateReceipt().isEmpty()) {
            boolean found = false;
            for(int i=0; i<viewModel.getListAffiliateReceipt().size(); i++){
                String supply = viewModel.getListAffiliateReceipt().get(i).getNroSupply();
                // A null or empty saved supply never matches, so the loop runs without effect and
                // the first-entry fallback applies.
                if(getPreferences().supply()!=null && !getPreferences().supply().isEmpty() && supply.equals(getPreferences().supply())){
                    binding.tvNroSupply.setText(viewModel.getListAffiliateReceipt().get(i).getNroSupply());
                    binding.tvAddress.setText(viewModel.getListAffiliateReceipt().get(i).getAddress());
                    found = true;
                    break;
                }
            }

            // Sin suministro guardado coincidente se toma el primero de la lista
            if (!found) {
                binding.tvNroSupply.setText(viewModel.getListAffiliateReceipt().get(0).getNroSupply());
                binding.tvAddress.setText(viewModel.getListAffiliateReceipt().get(0).getAddress());

                getPreferences().saveSupply(getSupply());
            }

            // Finds the shown number again in the list and passes that entry to onSelectedSupply,
            // which also saves it and loads its notifications.
            for (int i = 0; i < viewModel.getListAffiliateReceipt().size(); i++) {
                if (viewModel.getListAffiliateReceipt().get(i).getNroSupply().equals(getSupply())) {
                    onSelectedSupply(viewModel.getListAffiliateReceipt().get(i));
                    break;
                }
            }
        }
    }

    /**
     * The spinner's type code is mapped to the code the affiliation request expects; any type
     * other than "DNI" or "CE" is sent as an empty string.
     */
    private void affiliateSupply(String nroSupply) {
        String typeDoc;
        if (getTypeDoc().equals("DNI"))
            typeDoc = "005";
        else if (getTypeDoc().equals("CE"))
            typeDoc = "003";
        else
            typeDoc = "";

        // Every value is read from the form at call time, after validateFields has passed.
        viewModel.affiliateDigitalSupply(nroSupply, getEmail(), getPhone(), getDocument(), typeDoc, getFirstName(), getLastName());
    }

    /**
     * Each entry is compared with the stored account's document type. A match selects that
     * position and locks the spinner, and the loop stops. Each entry that does not match reapplies
     * a length rule: a document as long as a DNI selects position 1, one as long as a CE selects
     * position 2, and the spinner stays editable only when the length fits neither. If no entry
     * matches, the outcome of the length rule remains.
     */
    private void setDocSpinner() {
        if (viewModelRegister.mListTypeDocument != null && !viewModelRegister.mListTypeDocument.isEmpty()) {
            for (int i = 0; i < viewModelRegister.mListTypeDocument.size(); i++) {
                if (viewModelRegister.mListTypeDocument.get(i).getTypeDocument().equals(getPreferences().getAccount().getTypeDoc())) {
                    binding.spTypeDoc.setSelection(i);
                    binding.spTypeDoc.setEnabled(false);
                    break;
                } else {
                    if (getDocument().length() == DocumentLengthEnum.DNI.getLength()) {
                        binding.spTypeDoc.setSelection(1);
                    } else if (getDocument().length() == DocumentLengthEnum.CE.getLength()) {
                        binding.spTypeDoc.setSelection(2);
                    }
                    binding.spTypeDoc.setEnabled(getDocument().length() != DocumentLengthEnum.DNI.getLength() && getDocument().length() != DocumentLengthEnum.CE.getLength());
                }
            }
        }
    }

    private ArrayAdapter<String> buildArrayAdapter() {
        // The layout's items come from getListStringTypeDoc, so adapter positions follow that
        // list, and getTypeDoc indexes mListTypeDocument with the same position.
        return new ArrayAdapter<String>(requireContext(), R.layout.layout_simple_spinner_item, viewModelRegister.getListStringTypeDoc());
    }

    @Override
    public void onAcceptMessage(int typeView) {
        // Only dialogs opened with typeView 1, the affiliation result and showMessageDialog, lead
        // to menu option 5; other values are ignored.
        if (typeView == 1){
            if (onMenuListener != null) {
                onMenuListener.onSelectedMenu(5);
            }
        }
    }

    @Override
    public void onAcceptPayTermsConditions() {
        // Checking the box fires the checkbox listener, which enables the affiliate button as
        // well.
        binding.cbTermsConditions.setChecked(true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is shown as a snackbar.
     * Passing requires a 9-character phone that is not one of the repeated-digit numbers listed, a
     * valid e-mail, a selected type, a document whose length fits the type, a document not in the
     * rejected list, both names, and the checked terms box.
     */
    private boolean validateFields() {
        if (getPhone().isEmpty()) {
            showMessage("Ingrese número de celular");
            return false;
        }

        // Only the length is tested here; "12345678a" passes this check.
        if (getPhone().length() != 9) {
            showMessage("Número de celular debe tener 9 dígitos");
            return false;
        }
        if (getPhone().equals("900000000") || getPhone().equals("911111111") ||
                getPhone().equals("922222222") ||
                getPhone().equals("933333333") || getPhone().equals("944444444") ||
                getPhone().equals("955555555") || getPhone().equals("966666666") ||
                getPhone().equals("977777777") || getPhone().equals("988888888") ||
                getPhone().equals("999999999")) {
            showMessage("El número de celular es incorrecto");
            return false;
        }
        if (getEmail().isEmpty()) {
            showMessage("Ingrese e-mail");
            return false;
        }

        if (!ExView.isValidEmail(getEmail())) {
            showMessage("Formato de e-mail no válido");
            return false;
        }

        if (getTypeDoc().isEmpty()) {
            showMessage("Ingrese tipo de documento");
            return false;
        }

        if (getDocument().isEmpty()) {
            showMessage("Ingrese documento");
            return false;
        }

        // Type codes are compared without regard to case, so a lowercase code from the list still
        // gets the length check.
        if (getTypeDoc().equalsIgnoreCase(TypeDocumentEnum.DNI.getType()) && getDocument().length() != DocumentLengthEnum.DNI.getLength()) {
            showMessage("El "+getTypeDocDescription()+" debe tener " + DocumentLengthEnum.DNI.getLength() + " dígitos");
            return false;
        }

        if (getTypeDoc().equalsIgnoreCase(TypeDocumentEnum.CE.getType()) && getDocument().length() != DocumentLengthEnum.CE.getLength()) {
            showMessage("El "+getTypeDocDescription()+"  debe tener " + DocumentLengthEnum.CE.getLength() + " dígitos");
            return false;
        }
        // All rejected values are 8 characters long; any document of another length gets past this
        // check.
        if (getDocument().equals("00000000") || getDocument().equals("00000001") ||
                getDocument().equals("11111111") || getDocument().equals("22222222") ||
                getDocument().equals("33333333") || getDocument().equals("44444444") ||
                getDocument().equals("55555555") || getDocument().equals("66666666") ||
                getDocument().equals("77777777") || getDocument().equals("88888888") ||
                getDocument().equals("99999999")) {
            showMessage("El número de documento es incorrecto");
            return false;
        }

        if (getFirstName().isEmpty()) {
            showMessage("Ingrese primer nombre");
            return false;
        }

        if (getLastName().isEmpty()) {
            showMessage("Ingrese apellido paterno");
            return false;
        }

        if (!binding.cbTermsConditions.isChecked()) {
            showMessage("Debe aceptar los términos y condiciones");
            return false;
        }

        return true;
    }

    /**
     * Returns the input's text with surrounding whitespace removed, so a field holding only spaces
     * is treated as empty by the checks. The other form getters below follow the same rule.
     */
    private String getPhone() {
        String phone = binding.etCellPhone.getText().toString().trim();
        return phone.isEmpty() ? "" : phone;
    }

    private String getEmail() {
        String email = binding.etEmail.getText().toString().trim();
        return email.isEmpty() ? "" : email;
    }

    private String getFirstName() {
        String firstName = binding.etNames.getText().toString().trim();
        return firstName.isEmpty() ? "" : firstName;
    }

    private String getLastName() {
        String lastName = binding.etLastName.getText().toString().trim();
        return lastName.isEmpty() ? "" : lastName;
    }

    private String getDocument() {
        String document = binding.etDocument.getText().toString().trim();
        return document.isEmpty() ? "" : document;
    }

    /**
     * Position 0 counts as no selection and yields "". Any other position indexes
     * mListTypeDocument directly, so the list must already have loaded and line up with the
     * adapter.
     */
    private String getTypeDoc() {
        String typeDoc = "";
        if (binding.spTypeDoc.getSelectedItemPosition() > 0) {
            typeDoc = viewModelRegister.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getTypeDocument();
        }
        return typeDoc.isEmpty() ? "" : typeDoc;
    }

    /**
     * Uses the same position rule as getTypeDoc and returns the description for the messages in
     * validateFields, or "" at position 0.
     */
    private String getTypeDocDescription() {
        String descDoc = "";
        if (binding.spTypeDoc.getSelectedItemPosition() > 0) {
            descDoc = viewModelRegister.mListTypeDocument.get(binding.spTypeDoc.getSelectedItemPosition()).getDescription();
        }
        return descDoc.isEmpty() ? "" : descDoc;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves both listeners null; onAcceptMessage checks onMenuListener for
        // that, but the retrieveAssociateSupply observer calls mListener directly.
        if (context instanceof DashboardActivity)
        {
            onMenuListener = (DashboardActivity) context;
            mListener = (OnMenuItemSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only onMenuListener is cleared here; mListener keeps its reference after detach.
        onMenuListener = null;
    }

    /**
     * Starts the add-supply chain: the number is kept and saved as the current supply, and the
     * account is fetched by the stored e-mail; the retrieveAccount observer decides what happens
     * next.
     */
    @Override
    public void onAddSupply(String nroSupply) {
        mNroSupply = nroSupply;
        getPreferences().saveSupply(mNroSupply);
        viewModelProfile.getDataAccount(getPreferences().getAccount().getEmail());
    }

    private void showMessageDialog(String message) {
        // Passes -1 as the icon and typeView 1, so confirming it leads to the same menu change as
        // an affiliation.
        MessageDialog dialog = MessageDialog.newInstance(message,"",-1,true,1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    private void showAddSupplyResult(String code, String gotoUrl, Boolean showSendMessage, String msgError) {
        // Passes viewModelProfile.mSupply into the dialog; unlike the other dialogs here it is
        // shown on the parent fragment manager.
        AddSupplyResultDialog dialog = AddSupplyResultDialog.newInstance(code, gotoUrl, showSendMessage, viewModelProfile.mSupply, msgError);
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "AddSupplyResultDialog");
    }

    @Override
    public void goToWeb() {
        // Opens the stored base web address with a fixed path and a query flag appended.
        ExView.openWebPage(requireContext(), getPreferences().URLBaseWeb()+"CambioNombre/Ingreso?usuario_app=true");
    }

    @Override
    public void sendInivitation(String nombre, String celular, int hogar) {
        // A null stored e-mail is sent as "" so the invitation request never gets null for it.
        viewModelProfile.sendInvitation(getPreferences().getAccount().getEmail()!=null?getPreferences().getAccount().getEmail():"",celular,nombre,hogar);
    }

    @Override
    public void onOpenAddSupplies() {
        AddSupplyDialog dialog = AddSupplyDialog.newInstance();
        dialog.setOnListener(this);
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onSelectedSupply(Supply supplyEntity) {
        boolean isEqual = false;
        int index = 0;
        for (int i = 0; i < viewModel.getListAffiliateReceipt().size(); i++) {
            if (viewModel.getListAffiliateReceipt().get(i).getNroSupply().equals(supplyEntity.getNroSupply())){
                isEqual = true;
                index = i;
                break;
            }
        }
        // index is trusted only when isEqual is true; its default 0 is never used for a supply
        // that was not found.
        if(isEqual && !viewModel.getListAffiliateReceipt().isEmpty()) {
            binding.tvNroSupply.setText(supplyEntity.getNroSupply());
            binding.tvAddress.setText(supplyEntity.getAddress());
            noti = 0;
            getPreferences().saveSupply(getSupply());
            mPosition = index;
            viewModelProfile.getNotifications(viewModel.getListAffiliateReceipt().get(mPosition));
            viewModelProfile.getNotificacionesCliente(supplyEntity.getNroSupply(), false);
        }

    }

    /**
     * Called from the update dialog when the account lacks document data. It clears the
     * dashboard's bottom-navigation selection, logs a tap event, and replaces whatever container
     * holds this fragment's root with MyInformationFragment, flagged as coming from home. The
     * transaction is added to the back stack, so Back returns here.
     */
    @Override
    public void onGoUpdate() {
        try {
            if (requireActivity() instanceof DashboardActivity) {
                ((DashboardActivity) requireActivity()).clearBottomNavigationViewSelection();
            }

            Bundle args = new Bundle();
            args.putBoolean("from_home_arg", true);
            Fragment fragment = new MyInformationFragment();

            Log.d("VistaInicio", "actualizar datos");
            Bundle bundleAnalytics = new Bundle();
            bundleAnalytics.putString("pantalla", "inicio");
            bundleAnalytics.putString("tipoEvento", "tap");
            bundleAnalytics.putString("name", "actualizar datos");
            bundleAnalytics.putString("seccion", "mis datos");
            ExGH.sendEventAnalytics(requireContext(), "virtualEvent", bundleAnalytics);

            fragment.setArguments(args);
            getParentFragmentManager().beginTransaction()
                    .replace((((ViewGroup) binding.getRoot().getParent()).getId()), fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
