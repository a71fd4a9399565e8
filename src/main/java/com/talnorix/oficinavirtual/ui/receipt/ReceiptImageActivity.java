/*
 * Shows a receipt image passed in through the launching Intent. onCreate inflates the layout,
 * reads the serializable BillingImage extra, then has MediaUtils decode its base64 content into a
 * bitmap for the zoom view. If decoding yields null, it shows an error snackbar instead.
 */
package com.talnorix.oficinavirtual.ui.receipt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.talnorix.oficinavirtual.data.model.billing.BillingImage;
import com.talnorix.oficinavirtual.databinding.ActivityReceiptImageBinding;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExView;
import com.talnorix.oficinavirtual.util.media.MediaUtils;

public class ReceiptImageActivity extends BaseActivity {

    public static final String ARG_RECEIPT_BILLING_IMAGE = "receipt_billing_image_arg";

    private ActivityReceiptImageBinding binding;

    private BillingImage mBillingImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceiptImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setupUI, because setupUI reads mBillingImage; without the extra the
        // field stays null.
        verifyExtras();

        setupUI();
    }

    private void verifyExtras() {
        Intent i = getIntent();
        mBillingImage = (BillingImage) i.getSerializableExtra(ARG_RECEIPT_BILLING_IMAGE);
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("RECIBO");

        // With no extra under ARG_RECEIPT_BILLING_IMAGE the screen shows only the toolbar title
        // and back button, with no image and no error message.
        if (mBillingImage != null) {
            MediaUtils mediaUtils =new MediaUtils();
            Bitmap bitmap = mediaUtils.getLocalBitmap(mBillingImage.getBase64());
            if(bitmap != null) {
                binding.ivZoom.setImageBitmap(bitmap);
            }else{
                ExView.showSnackErrorShort("Error al abrir el recibo",binding.clContainer);
            }
        }
    }
}
