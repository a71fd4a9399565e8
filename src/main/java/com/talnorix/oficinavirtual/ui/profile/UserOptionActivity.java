/*
 * Lists the user's account options in a RecyclerView and turns a tapped option into navigation or
 * logout according to its numeric id. The same ProfileViewModel wiring as the profile screen is
 * used: observers are registered first, then setupUI creates the adapter, hooks the click callback
 * and calls getOption. The option list comes back through retrieveOption and is read from
 * mListOption. Loading values toggle the progress bar. Taps flow from the adapter into
 * goToView(UserOptionItem), which picks either a target activity class or the logout helper.
 */
package com.talnorix.oficinavirtual.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.user.UserOptionItem;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityUserOptionBinding;
import com.talnorix.oficinavirtual.ui.authentication.LoginActivity;
import com.talnorix.oficinavirtual.ui.profile.adapter.UserOptionAdapter;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.ActivityUtils;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class UserOptionActivity extends BaseActivity {

    private ActivityUserOptionBinding binding;
    private ProfileViewModel viewModel;
    private UserOptionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {
        viewModel.retrieveOption.observe(this, response->{
            if(response != null){
                // The adapter is refilled from mListOption rather than from the emitted value; the
                // value only has to be non-null.
                mAdapter.update(viewModel.mListOption);
            }
        });

        viewModel.messageError.observe(this, messageError->{

        });

        viewModel.isLoading.observe(this, isLoading->{
            if(isLoading != null){
                // A null loading value is ignored and leaves the bar as it was.
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, logout->{

        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("");
        mAdapter = new UserOptionAdapter();
        binding.rvOption.setAdapter(mAdapter);
        // Registers the item overload of goToView as the adapter's click callback, so each tap
        // delivers the tapped UserOptionItem.
        mAdapter.getAdapter(this::goToView);
        viewModel.getOption();
    }

    private void setupEvents() {
    }

    // Option ids: 1 my information, 2 access and security, 3 permissions to other users, 4 logout
    private void goToView(UserOptionItem item){
        // Any id outside 1 to 4 matches no case and the tap does nothing.
        switch (item.getId()){
            case 1:
                goToView(MyInformationActivity.class);
                break;
            case 2:
                goToView(AccessSecurityActivity.class);
                break;
            case 3:
                goToView(PermissionsOtherUsersActivity.class);
                break;
            case 4:
                // Only the activity is passed to the logout helper here, unlike the profile
                // screen, which also passes an emitted logout value.
                ExView.onLogout(this);
                break;
        }
    }

    /**
     * Overload taking a target class, used for ids 1 to 3; it passes null and false to the start
     * helper as they stand.
     */
    private void goToView(Class<?> cls){
        try {
            ActivityUtils.startNewActivity(this, null, cls, false);
        }catch (Exception ex){
            // A failure to start is printed and swallowed, so the user stays on this list with no
            // message.
            ex.printStackTrace();
        }
    }

    private void goToLogin(){
        try {
            ActivityUtils.startClearNewActivity(this, null, LoginActivity.class);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
