/*
 * Hosts the forgot-password screens: it inflates the activity layout through view binding, sets it
 * as content, then hides the toolbar and turns on the back button from BaseActivity.
 */
package com.talnorix.oficinavirtual.ui.forgotpassword;

import android.os.Bundle;

import com.talnorix.oficinavirtual.databinding.ActivityForgotPasswordBinding;
import com.talnorix.oficinavirtual.util.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {

    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideToolbar();
        enableBackButton();
    }
}
