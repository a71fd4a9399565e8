/*
 * Shows the result of a payment transaction. newInstance stores ten values in the arguments
 * Bundle. onViewCreated then copies them into fields, fills the views from those fields and wires
 * the single button, in that order. The success flag picks the icon and button label, and on
 * failure it hides the authorization and recommendation sections and shows a warning. Tapping the
 * button reports the flag to a TransactionStatusListenerDialog and dismisses.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.databinding.DialogTransactionStatusBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class TransactionStatusDialog extends BaseDialogFragment {

    private static final String ARG_IS_TRANSACTION_SUCCESS = "is_transaction_success_arg";
    private static final String ARG_STATE_TRANSACTION = "state_transaction_arg";
    private static final String ARG_PAYMENT_TYPE = "payment_type_arg";
    private static final String ARG_TRANSACTION_ID = "transaction_id_arg";
    private static final String ARG_AMOUNT = "amount_arg";
    private static final String ARG_DATE_TIME_TRANSACTION = "date_time_transaction_arg";
    private static final String ARG_BRAND = "brand_arg";
    private static final String ARG_CARD = "card_arg";
    private static final String ARG_AUTHORIZATION_CODE = "authorization_code_arg";
    private static final String ARG_DESCRIPTION = "description_arg";

    private DialogTransactionStatusBinding binding;
    private TransactionStatusListenerDialog onSelectedListener;

    /**
     * These defaults apply when no arguments exist: the failure view with empty texts.
     */
    private boolean mIsTransactionSuccess = false;
    private String mStateTransaction = "";
    private String mDescriptionPaymentType = "";
    private String mTransactionId = "";
    private String mAmount = "";
    private String mDateTimeTransaction = "";
    private String mBrand = "";
    private String mCard = "";
    private String mAuthorizationCode = "";
    private String mDescription = "";

    // Crea el diálogo con los datos de la transacción
    public static TransactionStatusDialog newInstance(
            boolean isTransactionSuccess,
            String stateTransaction,
            String descriptionPaymentType,
            String transactionId,
            String amount,
            String dateTimeTransaction,
            String brand,
            String card,
            String authorizationCode,
            String description
    ) {
        // Any string may be null, because verifyExtras turns null or missing values into "".
        TransactionStatusDialog fragment = new TransactionStatusDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TRANSACTION_SUCCESS, isTransactionSuccess);
        args.putString(ARG_STATE_TRANSACTION, stateTransaction);
        args.putString(ARG_PAYMENT_TYPE, descriptionPaymentType);
        args.putString(ARG_TRANSACTION_ID, transactionId);
        args.putString(ARG_AMOUNT, amount);
        args.putString(ARG_DATE_TIME_TRANSACTION, dateTimeTransaction);
        args.putString(ARG_BRAND, brand);
        args.putString(ARG_CARD, card);
        args.putString(ARG_AUTHORIZATION_CODE, authorizationCode);
        args.putString(ARG_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogTransactionStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // verifyExtras must run first because setupUI reads only the fields, never the Bundle.
        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle args = getArguments();
        if (args != null) {
            // getString with a default yields "" for both missing keys and stored nulls, so the
            // later isEmpty and concatenation are null-free.
            mIsTransactionSuccess = args.getBoolean(ARG_IS_TRANSACTION_SUCCESS, false);
            mStateTransaction = args.getString(ARG_STATE_TRANSACTION, "");
            mDescriptionPaymentType = args.getString(ARG_PAYMENT_TYPE, "");
            mTransactionId = args.getString(ARG_TRANSACTION_ID, "");
            mAmount = args.getString(ARG_AMOUNT, "");
            mDateTimeTransaction = args.getString(ARG_DATE_TIME_TRANSACTION, "");
            mBrand = args.getString(ARG_BRAND, "");
            mCard = args.getString(ARG_CARD, "");
            mAuthorizationCode = args.getString(ARG_AUTHORIZATION_CODE, "");
            mDescription = args.getString(ARG_DESCRIPTION, "");
        }
    }

    private void setupUI() {
        if (mIsTransactionSuccess) {
            binding.ivIcon.setImageResource(R.drawable.ic_check_blue_circle_55);
            binding.btAccept.setText("ACEPTAR");
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_x_circle_orange_55);
            // The authorization text is still set below even though lyAuthorizationCode is hidden
            // here.
            binding.lyAuthorizationCode.setVisibility(View.GONE);
            binding.lyRecommendation.setVisibility(View.GONE);

            String warningText = "Aviso: Su transaccion fue denegada por el medio de pago, guarde los datos mostrados y verifique los movimientos de su cuenta por favor";
            Spannable spannable = new SpannableString(warningText);
            // Bolds indices 0 to 6, exactly the leading "Aviso:" prefix; changing the start of the
            // text means adjusting this end index.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvWarning.setText(spannable);
            binding.tvWarning.setVisibility(View.VISIBLE);
            binding.btAccept.setText("CERRAR");
        }

        binding.tvTitle.setText(mStateTransaction);
        binding.tvDescription.setText(mDescriptionPaymentType);
        binding.tvOperationCode.setText(mTransactionId);
        binding.tvTransactionDate.setText(mDateTimeTransaction);

        double amountValue = ExView.toDouble(!mAmount.isEmpty() ? mAmount : "0.0");
        String amountFormatted = ExView.mFormattedNumber(amountValue);
        binding.tvAmount.setText(amountFormatted);

        // Brand and card are joined with a space. Both empty gives " ", which trims to empty and
        // shows "---". Brand "VISA" with an empty card shows "VISA " untrimmed.
        String brandCard = mBrand + " " + mCard;
        binding.tvPaymentMethod.setText(brandCard.trim().isEmpty() ? "---" : brandCard);

        binding.tvOperationResult.setText(mDescription);
        binding.tvAuthorizationCode.setText(mAuthorizationCode);
    }

    private void setupEvents() {
        binding.btAccept.setOnClickListener(v -> {
            Log.d("TransactionStatusDialog", "Botón ACEPTAR/CERRAR presionado.");

            if (onSelectedListener != null) {
                Log.d("TransactionStatusDialog", "Listener encontrado, llamando onIsCorrect() con mIsTransactionSuccess = " + mIsTransactionSuccess);
                // The primitive flag is boxed into the interface's Boolean parameter.
                onSelectedListener.onIsCorrect(mIsTransactionSuccess);
            } else {
                Log.d("TransactionStatusDialog", "Listener es nulo, no se llama a onIsCorrect().");
            }

            Log.d("TransactionStatusDialog", "Cerrando el diálogo.");
            // Closes even when no listener exists, so the result is then not reported.
            dismissAllowingStateLoss();
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that implements the interface becomes the listener automatically. If setListener
        // was called before attaching, that listener is replaced here.
        if (context instanceof TransactionStatusListenerDialog) {
            onSelectedListener = (TransactionStatusListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only a host found by onAttach comes back on a later attach; a listener given through
        // setListener is not restored.
        onSelectedListener = null;
    }

    public void setListener(TransactionStatusListenerDialog listener) {
        onSelectedListener = listener;
    }
}
