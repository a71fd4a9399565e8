/*
 * Runs the receipt payment flow, from showing the debt to the payment gateway's result. The
 * balance from ReceiptViewModel fills the minimum and total amounts and sets isPaid, which blocks
 * the three payment-type tiles once nothing can be paid. The tiles set mPaymentType: minimum,
 * total, or a typed amount for ACCOUNT. When the document dialog returns a document, onDocument
 * fixes the amount and asks the view model for a payment transaction. The
 * retrievePaymentTransaction observer then opens the VisaNet authorization screen with that
 * transaction's token and id. onActivityResult parses the gateway's success or error JSON, reports
 * it through finalizePaymentTransaction, and shows a status dialog whose confirmation marks the
 * receipt paid. State passes between steps through mPaymentType, mPaymentAmount and the view
 * model's mTransactionId, mDocPayment, mTypeDocPayment and isPaid fields.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.account.AccountItem;
import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.data.model.pay.PaymentTransaction;
import com.talnorix.oficinavirtual.data.model.supply.BalancePayment;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetError;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetErrorDTO;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetSuccess;
import com.talnorix.oficinavirtual.data.model.visanet.VisaNetSuccessDTO;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.pay.PayRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityPayReceiptBinding;
import com.talnorix.oficinavirtual.ui.receipt.viewmodel.ReceiptViewModel;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.components.SupplyAdapter;
import com.talnorix.oficinavirtual.util.dialog.DocumentDialog;
import com.talnorix.oficinavirtual.util.dialog.DocumentListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsDialog;
import com.talnorix.oficinavirtual.util.dialog.PayTermsConditionsListenerDialog;
import com.talnorix.oficinavirtual.util.dialog.TransactionStatusDialog;
import com.talnorix.oficinavirtual.util.dialog.TransactionStatusListenerDialog;
import com.talnorix.oficinavirtual.util.enums.PaymentTypeEnum;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;

public class PayReceiptActivity extends BaseActivity implements DocumentListenerDialog, PayTermsConditionsListenerDialog, TransactionStatusListenerDialog {

    private ActivityPayReceiptBinding binding;
    //args
    private final String mSupply = "";
    /**
     * Starts as TOTAL, so the total debt is charged if the user never taps a tile.
     */
    private int mPaymentType = PaymentTypeEnum.TOTAL.getType();
    /**
     * Fixed once in onDocument and reused by loadPaymentGateway, so the gateway charges the same
     * amount that was sent to generatePaymentTransaction even if the amount field is edited in
     * between.
     */
    private double mPaymentAmount;
    //objects
    private ReceiptViewModel viewModel;
    //adapters
    private SupplyAdapter supplyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPayReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A new ReceiptViewModel and its repositories are built on each onCreate, but
        // ViewModelProvider keeps the stored instance across configuration changes, so only the
        // first one is used.
        this.viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new ReceiptViewModel(
                        new SupplyRepository(),
                        new BillingRepository(),
                        new PayRepository()))).get(ReceiptViewModel.class);
        verifyExtras();
        // Observers are registered before setupUI calls getMySupply, so the supply result cannot
        // be emitted before anything listens.
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers(){
        // Nothing is updated while supplyAdapter is null; the list is read from
        // viewModel.mListSupply, and the Boolean only signals.
        viewModel.retrieveSupply.observe(this, aBoolean -> {
            if(aBoolean != null && supplyAdapter != null){
                supplyAdapter.update(viewModel.mListSupply);
            }
        });
        // Each non-null balance rewrites both amount labels and recomputes isPaid, which controls
        // whether the payment tiles react.
        viewModel.retrieveBalancePayment.observe(this, balance -> {
            if(balance != null){
                loadDataBalancePayment(balance);
            }
        });
        viewModel.retrieveBillingImage.observe(this, billingImage -> {
            if(billingImage != null){
                goToViewImage(billingImage);
            }
        });
        // The arrival of a transaction is what opens the payment gateway; no other shown path
        // calls loadPaymentGateway.
        viewModel.retrievePaymentTransaction.observe(this, transaction -> {
            if(transaction != null){
                loadPaymentGateway(transaction);
            }
        });
        viewModel.retrieveFinalizeTransaction.observe(this, aBoolean -> {});
        viewModel.messageError.observe(this, msj -> {
            if(msj != null){
                ExView.showSnackErrorShort(msj, binding.rlContainer);
            }
        });
        viewModel.isLoading.observe(this, aBoolean -> {
            if(aBoolean != null){
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        // The emitted string is passed on to ExView.onLogout when it is not null.
        viewModel.logout.observe(this, aString -> {
            if(aString != null){
                ExView.onLogout(this, aString);
            }
        });
    }

    private void setupUI(){

        enableBackButton();
        setTitleToolbar("");

        // "Acepto los" fills indices 0 to 9, so a span from index 10 to the end makes the space
        // and "términos y condiciones" black and bold while "Acepto los" keeps the default style.
        SpannableString ss = new SpannableString("Acepto los términos y condiciones");
        ForegroundColorSpan fcsFrom = new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext() ,R.color.black));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(fcsFrom, 10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(boldSpan, 10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermsConditions.setText(ss);
        viewModel.getMySupply();

    }

    private void setupEvents(){
        binding.btViewReceipt.setOnClickListener(view -> {
            viewModel.getBillingImage(getSupply());
        });
        // Each tile click is ignored once isPaid is true; otherwise it highlights its own tile,
        // clears the other two and sets mPaymentType, so exactly one tile looks selected.
        binding.lyPayMinimum.setOnClickListener(view -> {
            if(!viewModel.isPaid){
                // Choosing a fixed amount hides the custom amount field and empties it, so a stale
                // typed value cannot later feed getAmountDouble.
                hiddeClearAmount();
                changeColorPayMinimum(true);
                changeColorPayTotal(false);
                changeColorPaymentAccount(false);
                mPaymentType = PaymentTypeEnum.MINIMUM.getType();
            }
        });
        binding.lyPayTotal.setOnClickListener(view -> {
            if(!viewModel.isPaid){
                hiddeClearAmount();
                changeColorPayMinimum(false);
                changeColorPayTotal(true);
                changeColorPaymentAccount(false);
                mPaymentType = PaymentTypeEnum.TOTAL.getType();
            }
        });
        binding.lyPaymentAccount.setOnClickListener(view -> {
            if(!viewModel.isPaid){
                changeColorPayMinimum(false);
                changeColorPayTotal(false);
                changeColorPaymentAccount(true);
                // Only the ACCOUNT choice shows the amount field; its text is not cleared here, so
                // an earlier entry stays.
                binding.lyAmount.setVisibility(View.VISIBLE);
                mPaymentType = PaymentTypeEnum.ACCOUNT.getType();
            }
        });
        // Opens the terms dialog; accepting it comes back through onAcceptPayTermsConditions,
        // which ticks the checkbox.
        binding.tvTermsConditions.setOnClickListener(v -> {
            showTermsConditionDialog();
        });
        binding.tvTermsConditions.setOnClickListener(v -> {
            showTermsConditionDialog();
        });

    }

    /**
     * Only ACCOUNT payments are checked; minimum and total always pass. Examples: an empty field
     * shows "Ingrese monto"; "0.30" fails the S/0.50 minimum; 0.50 passes; an amount above the
     * total debt fails; an amount equal to the total passes. The ACCOUNT path reads
     * viewModel.mBalancePayment, so the balance must already be loaded.
     */
    private boolean validateFields(){
        ExView.hideKeyboard(binding.etAmount);
        if(mPaymentType == PaymentTypeEnum.ACCOUNT.getType()){
            if(getAmount().isEmpty()){
                showMessage("Ingrese monto");
                return false;
            } else {
                double amount = getAmountDouble();
                if(amount < 0.50){
                    showMessage("El monto no puede ser menor a S/0.50");
                    return false;
                } else {
                    if(viewModel.mBalancePayment.getTotalPaymentDouble() < amount){
                        showMessage("El monto no puede ser mayor a la deuda total");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * TOTAL maps to the total debt, MINIMUM to the minimum payment and ACCOUNT to the typed
     * amount; any other type value falls through to 0.5.
     */
    private double getTotalPayment(){
        return (mPaymentType == PaymentTypeEnum.TOTAL.getType()) ? viewModel.mBalancePayment.getTotalPaymentDouble() :
                (mPaymentType == PaymentTypeEnum.MINIMUM.getType()) ? viewModel.mBalancePayment.getMinimumPaymentDouble() :
                        (mPaymentType == PaymentTypeEnum.ACCOUNT.getType()) ? getAmountDouble() : 0.5;
    }

    private String getSupply(){
        return "";
    }

    /**
     * The amount field's text, trimmed, so input made only of spaces counts as empty.
     */
    private String getAmount(){
        String aux = binding.etAmount.getText().toString().trim();
        return aux.isEmpty() ? "" : aux;
    }

    private double getAmountDouble(){
        return ExView.toDouble(getAmount().isEmpty() ? "0.0" : getAmount());
    }

    /**
     * The labels show "S/" followed by the raw values from the balance. isPaid is the inverse of
     * isCanPay, so a balance that cannot be paid locks the tiles.
     */
    private void loadDataBalancePayment(final BalancePayment balancePayment){
        binding.tvPayMinimum.setText("S/"+balancePayment.getMinimumPayment());
        binding.tvPayTotal.setText("S/"+balancePayment.getTotalPayment());
        viewModel.isPaid = !balancePayment.isCanPay();
    }

    private void clearData(){
        binding.tvPayMinimum.setText("S/");
        binding.tvPayTotal.setText("S/");
    }

    private void hiddeClearAmount(){
        binding.lyAmount.setVisibility(View.GONE);
        binding.etAmount.setText("");
    }

    /**
     * An unselected tile gets a light gray background with navy text; a selected tile gets a light
     * blue background with dark gray text. The same rule is used by the two methods below.
     */
    private void changeColorPayMinimum(boolean isSelected){
        int aux = !isSelected ? R.color.colorLightGray : R.color.colorLightBlue;
        int aux2 = !isSelected ? R.color.colorNavyBlue : R.color.colorDarkGray;
        int color = ContextCompat.getColor(this, aux);
        int color2 = ContextCompat.getColor(this, aux2);
        binding.lyPayMinimum.getBackground().setTint(color);
        binding.tvPayMinimumTitle.setTextColor(color2);
        binding.tvPayMinimum.setTextColor(color2);
        binding.tvPayMinimumDescription.setTextColor(color2);
    }

    private void changeColorPayTotal(boolean isSelected){
        int aux = !isSelected ? R.color.colorLightGray : R.color.colorLightBlue;
        int aux2 = !isSelected ? R.color.colorNavyBlue : R.color.colorDarkGray;
        int color = ContextCompat.getColor(this, aux);
        int color2 = ContextCompat.getColor(this, aux2);
        binding.lyPayTotal.getBackground().setTint(color);
        binding.tvPayTotalTitle.setTextColor(color2);
        binding.tvPayTotal.setTextColor(color2);
        binding.tvPayTotalDescription.setTextColor(color2);
    }

    /**
     * Only the background and the title of the account tile change colour; it has no amount or
     * description label here.
     */
    private void changeColorPaymentAccount(boolean isSelected){
        int aux = !isSelected ? R.color.colorLightGray : R.color.colorLightBlue;
        int aux2 = !isSelected ? R.color.colorNavyBlue : R.color.colorDarkGray;
        int color = ContextCompat.getColor(this, aux);
        int color2 = ContextCompat.getColor(this, aux2);
        binding.lyPaymentAccount.getBackground().setTint(color);
        binding.tvPaymentAccountTitle.setTextColor(color2);
    }

    private void showDocumentDialog(){
        DocumentDialog dialog = DocumentDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DocumentDialog");
    }

    @Override
    public void onDocument(String typeDoc, String doc) {
        // The document type and number are kept on the view model because loadPaymentGateway reads
        // them again later to fill the gateway's customer data.
        viewModel.mTypeDocPayment = typeDoc;
        viewModel.mDocPayment = doc;
        // The amount is computed from the current payment type at this moment, for example the
        // total debt when TOTAL is selected, and stored so the gateway later gets the same figure.
        mPaymentAmount = getTotalPayment();
        viewModel.generatePaymentTransaction(getSupply(), mPaymentAmount, mPaymentType, typeDoc, doc);
    }

    /**
     * Builds the option map that VisaNet.authorization reads. The security token, merchant code,
     * purchase number and certificate pin hash come from the transaction the view model created.
     * Any exception, including a null account, is printed and swallowed, which leaves the user on
     * this screen with no gateway opened and no message.
     */
    private void loadPaymentGateway(final PaymentTransaction paymentTransaction){
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("endPointURL", "https://apiprod.vnforapps.com/");
            map.put("channel", Channel.MOBILE);
            map.put("countable", true);
            map.put("securityToken", paymentTransaction.getTokenGateway());
            map.put("merchant", paymentTransaction.getCommercialCode());
            map.put("showAmount", true);
            // The transaction id is stored on the view model so onActivityResult can pass the same
            // id to finalizePaymentTransaction and the status dialog.
            viewModel.mTransactionId = paymentTransaction.getTransactionId();
            map.put("purchaseNumber", paymentTransaction.getTransactionId());
            // The same amount that was sent in generatePaymentTransaction.
            map.put("amount", mPaymentAmount);
            map.put("certificateHost", "apiprod.vnforapps.com");
            // The hash from the transaction is given the "sha256/" prefix used by
            // pinned-certificate strings.
            map.put("certificatePin", "sha256/"+paymentTransaction.getPinHashGateway());
            //datos del cliente
            AccountItem accountItem = viewModel.getAccount();
            // Customer data map: a null email or phone is sent as an empty string, the document
            // number and type are each placed under several keys, and the remaining entries are
            // fixed strings.
            HashMap<String, Object> document = new HashMap<>();
            document.put("4", accountItem.getEmail() != null ? accountItem.getEmail() : "");
            document.put("30", viewModel.mDocPayment);
            document.put("31", accountItem.getPhone() != null ? accountItem.getPhone() : "");
            document.put("32", viewModel.mDocPayment);
            document.put("33", viewModel.mTypeDocPayment);
            document.put("34", viewModel.mDocPayment);
            document.put("63", viewModel.mTypeDocPayment);
            document.put("75", "Registrado");
            document.put("19", "LIM");
            document.put("20", "AQP");
            document.put("21", "AFKI345");
            document.put("94", "ABC123DEF");
            map.put("mdd", document);

            // The authorization screen is shown in Spanish with the app's logo and primary button
            // colour, and without the merchant text logo.
            VisaNetViewAuthorizationCustom viewAuthorizationCustom = new VisaNetViewAuthorizationCustom();
            viewAuthorizationCustom.setLogoTextMerchant(false);
            viewAuthorizationCustom.setLogoTextMerchantFull(false);
            viewAuthorizationCustom.setButtonColorMerchant(R.color.colorPrimary);
            viewAuthorizationCustom.setInputCustom(true);
            viewAuthorizationCustom.setLocale(VisaNetViewAuthorizationCustom.VisaNetLanguage.SPANISH);
            viewAuthorizationCustom.setLogoImage(R.drawable.img_logo_lds);

            VisaNet.authorization(this,map, viewAuthorizationCustom);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles only the gateway's request code. Null data is treated as a cancel. Data without
     * extras is ignored without feedback. With extras, RESULT_OK reads the "keySuccess" JSON and
     * any other result code reads "keyError". An empty or missing JSON string does nothing, and
     * any parsing failure shows a generic error message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the VisaNet authorization screen
        if (requestCode == 58937) {
            try {
                if(data != null){
                    Log.e(":)", "resultCode -> " + resultCode + " - " +(resultCode == RESULT_OK));

                    // The time is taken on the device when the result is handled, not from the
                    // gateway, and the pattern puts a line break between date and time.
                    String dateTimeTransaction = ExView.mFormatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd\nHH:mm:ss");
                    Log.e(":)", "dateTimeTransaction -> " + dateTimeTransaction);
                    // Only TOTAL is labelled "DEUDA TOTAL"; MINIMUM and ACCOUNT payments both get
                    // "DEUDA VENCIDA".
                    String type = mPaymentType == PaymentTypeEnum.TOTAL.getType() ? "DEUDA TOTAL" : "DEUDA VENCIDA";
                    if (data.getExtras() != null) {
                        String ActionDescription = "OK";
                        if(resultCode == RESULT_OK){
                            String JSONString = data.getExtras().getString("keySuccess");
                            Log.e(":)", "JSONString -> " + JSONString);
                            if(JSONString != null && !JSONString.isEmpty()){
                                VisaNetSuccess visaNetSuccess = ExView.convertJsonToClass(JSONString, VisaNetSuccessDTO.class).toVisaNetSuccess();
                                JSONObject data_response = ExView.generateJSONObject(visaNetSuccess.getDataMap());

                                // The state flag is "E" when an authorization code is present and
                                // "F" otherwise. The description is "OK" for action code "000" and
                                // otherwise the gateway's description. A null authorization or
                                // action code is treated as absent or not "000".
                                viewModel.finalizePaymentTransaction(
                                        getSupply(),
                                        viewModel.mTransactionId,
                                        visaNetSuccess.getDataMap().getBRAND(),
                                        data_response.toString(),
                                        visaNetSuccess.getDataMap().getAUTHORIZATION_CODE(),
                                        !TextUtils.isEmpty(visaNetSuccess.getDataMap().getAUTHORIZATION_CODE()) ? "E" : "F",
                                        visaNetSuccess.getDataMap().getACTION_CODE(),
                                        !"000".equals(visaNetSuccess.getDataMap().getACTION_CODE()) ? visaNetSuccess.getDataMap().getACTION_DESCRIPTION() : ActionDescription
                                );

                                // Success depends only on the action code being "000",
                                // independently of the "E"/"F" flag sent above; the dialog shows
                                // the amount returned by the gateway rather than mPaymentAmount.
                                boolean isSuccess = "000".equals(visaNetSuccess.getDataMap().getACTION_CODE());
                                String title = isSuccess ? "¡PAGO PROCESADO!" : "¡PAGO NO PROCESADO!";

                                showDialogTransactionStatus(isSuccess, title, type,
                                        viewModel.mTransactionId, visaNetSuccess.getDataMap().getAMOUNT(), dateTimeTransaction,
                                        visaNetSuccess.getDataMap().getBRAND(), visaNetSuccess.getDataMap().getCARD(),
                                        visaNetSuccess.getDataMap().getAUTHORIZATION_CODE(),
                                        visaNetSuccess.getDataMap().getACTION_DESCRIPTION());

                            }
                        } else {
                            String JSONString = data.getExtras().getString("keyError");
                            Log.e(":)", "JSONString -> " + JSONString);
                            if(JSONString != null && !JSONString.isEmpty()){
                                VisaNetError visaNetError = ExView.convertJsonToClass(JSONString, VisaNetErrorDTO.class).toVisaNetSuccess();
                                // The message is "OK" for action code "000" and otherwise the
                                // gateway's description; if that is empty it falls back to the
                                // error message, for example a null description with some error
                                // text shows that text.
                                String msg = "000".equals(visaNetError.getData().getACTION_CODE()) ? "OK" :
                                        visaNetError.getData().getACTION_DESCRIPTION();
                                String message = TextUtils.isEmpty(msg) ? visaNetError.getErrorMessage() : msg;

                                // On the error path the raw JSON is sent unchanged, both the
                                // authorization field and the state flag are "F", and the dialog
                                // shows "---" in place of an authorization code.
                                viewModel.finalizePaymentTransaction(
                                        getSupply(),
                                        viewModel.mTransactionId,
                                        visaNetError.getData().getBRAND(),
                                        JSONString,
                                        "F", "F",
                                        visaNetError.getData().getACTION_CODE(),
                                        !"000".equals(visaNetError.getData().getACTION_CODE()) ? visaNetError.getData().getACTION_DESCRIPTION() : ActionDescription
                                );

                                showDialogTransactionStatus(false, "¡PAGO NO PROCESADO!", type,
                                        viewModel.mTransactionId, visaNetError.getData().getAMOUNT(), dateTimeTransaction,
                                        visaNetError.getData().getBRAND(), visaNetError.getData().getCARD(),
                                        "---", message);
                            }
                        }
                    }
                } else {
                    showMessage("Operación cancelada");
                }
            } catch (Exception e){
                e.printStackTrace();
                showMessage("No se pudo procesar el resultado del pago");
            }
        }
    }

    private void showTermsConditionDialog(){
        PayTermsConditionsDialog dialog = PayTermsConditionsDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "PayTermsConditionsDialog");
    }

    @Override
    public void onAcceptPayTermsConditions() {
        binding.cbTermsConditions.setChecked(true);
    }

    /**
     * The billing image is passed serialized under "receipt_billing_image_arg" for
     * ReceiptImageActivity to read.
     */
    private void goToViewImage(final BillingImage billingImage){
        Bundle args = new Bundle();
        args.putSerializable("receipt_billing_image_arg", billingImage);
        goToViewActivity(ReceiptImageActivity.class, args);
    }

    private void verifyExtras(){
    }

    /**
     * Both callers pass the gateway's amount into the account parameter and the authorization code
     * or "---" into the document parameter; the values are handed to the dialog in this order.
     */
    private void showDialogTransactionStatus(boolean isSuccess,
                                             final String title,
                                             final String type,
                                             final String transactionId,
                                             final String account,
                                             final String dateTime,
                                             final String brand,
                                             final String card,
                                             final String document,
                                             final String description){
        TransactionStatusDialog dialog = TransactionStatusDialog.newInstance(isSuccess, title, type, transactionId,
                account, dateTime, brand, card, document, description);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), TransactionStatusDialog.class.getName());
    }

    /**
     * Only true changes state: isPaid is set so the payment tiles ignore further taps, and the
     * payment group is hidden with the custom amount cleared.
     */
    @Override
    public void onIsCorrect(Boolean aBoolean) {
        Log.e("TransactionStatusDialog", "onIsCorrect");
        if(aBoolean){
            viewModel.isPaid = true;
            hiddePaid();
        }
    }

    private void hiddePaid(){
        binding.gpPaid.setVisibility(View.GONE);
        hiddeClearAmount();
    }

    /**
     * Plain validation and status messages use the same short error snackbar as the view model's
     * errors.
     */
    private void showMessage(String msj){
        ExView.showSnackErrorShort(msj, binding.rlContainer);
    }

    /**
     * Start-up failures are printed and swallowed, so a failed navigation leaves the user on this
     * screen with no message.
     */
    private void goToViewActivity(Class<?> goToActivityClass, Bundle args) {
        try {
            ActivityUtils.startNewActivity(this, args, goToActivityClass, false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
