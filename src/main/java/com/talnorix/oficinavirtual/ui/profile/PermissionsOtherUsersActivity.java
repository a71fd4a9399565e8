package com.talnorix.oficinavirtual.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.supply.AssociateSupply;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityPermissionsOtherUsersBinding;
import com.talnorix.oficinavirtual.ui.profile.enums.TypeActionPermissionEnum;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.components.SupplyAdapter;
import com.talnorix.oficinavirtual.util.components.SupplyPermissionUserView;
import com.talnorix.oficinavirtual.util.dialog.MessageDialog;
import com.talnorix.oficinavirtual.util.dialog.MessageListener;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

/**
 * Lists the users associated with the account's supplies. Each row can be unsubscribed, authorized
 * or refused, and the response observers update the row that was last acted on.
 */
public class PermissionsOtherUsersActivity extends BaseActivity implements MessageListener {

    private ActivityPermissionsOtherUsersBinding binding;
    private ProfileViewModel viewModel;
    private SupplyAdapter supplyAdapter;
    /**
     * This is the row whose request is in flight. It stays null until the first action, so a
     * result that arrives before any action changes no row. A second action before the first
     * response arrives moves the target to the newer row.
     */
    private SupplyPermissionUserView mSupplyPermissionUserView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionsOtherUsersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The ViewModel is scoped to this activity. Observers are registered before setupUI starts
        // the first request.
        viewModel = new ViewModelProvider(this, new ExFactory().createFactory(new ProfileViewModel(new SupplyRepository(), new NotificationsRepository(), new BillingRepository(), new AccountRepository()))).get(ProfileViewModel.class);
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {
        viewModel.retrieveSupply.observe(this, response->{
            if(response != null){
                supplyAdapter.update(viewModel.mListSupply);
            }
        });

        // Unsubscribe, refuse and refuse-report results all detach the row and show the returned
        // message. Only an authorize result keeps the row and updates it in place.
        viewModel.retrieveUnsubscribeSupply.observe(this, message->{
            if(message != null){
                removePermissionUser();
                message.isEmpty();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.retrieveAuthorizeSupply.observe(this, message->{
            if(message != null){
                authorizeSupplyPermissionUser();
            }
        });

        viewModel.retrieveNotAuthorizeSupply.observe(this, message->{
            if(message != null){
                removePermissionUser();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        viewModel.retrieveNotAuthorizeReportSupply.observe(this, message->{
            if(message != null){
                removePermissionUser();
                ExView.showSnackErrorShort(message, binding.rlContainer);
            }
        });

        // Every non-null emission rebuilds the whole list of associated users.
        viewModel.retrieveAssociateSupply.observe(this, response->{
            if(response != null){
                loadDataAssociateSupply();
            }
        });

        viewModel.messageError.observe(this, messageError->{
            if(messageError != null){
                ExView.showSnackErrorShort(messageError, binding.rlContainer);
            }
        });

        viewModel.isLoading.observe(this, isLoading->{
            if(isLoading != null){
                binding.pb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.logout.observe(this, logout->{
            if(logout != null){
                ExView.onLogout(this, logout);
            }
        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Permisos a otros usuarios");
        viewModel.getMySupply();
    }

    private void loadDataAssociateSupply(){
        // Clear the container first so repeated emissions don't stack duplicate rows. An empty
        // list leaves the container empty.
        binding.lyPermissionUser.removeAllViews();
        if(!viewModel.mListAssociateSupply.isEmpty()){
            for(AssociateSupply associateSupply: viewModel.mListAssociateSupply){
                SupplyPermissionUserView supplyPermissionUserView = new SupplyPermissionUserView(this);
                // The lambda captures this row's own view, so the action is tied to the row that
                // raised it and not to whichever row was built last.
                supplyPermissionUserView.setupUI(associateSupply, 1, (associateSupply1, permissionEnum, view) -> goToActionPermission(supplyPermissionUserView, associateSupply1, permissionEnum));

                binding.lyPermissionUser.addView(supplyPermissionUserView);
            }
        }
    }

    /**
     * Remember the row before sending, because the response observers only act on
     * mSupplyPermissionUserView. The account id is read from that stored row. An action value not
     * listed below sends nothing.
     */
    private void goToActionPermission(SupplyPermissionUserView supplyPermissionUserView, AssociateSupply associateSupply, TypeActionPermissionEnum permissionEnum){
        mSupplyPermissionUserView = supplyPermissionUserView;
        if(permissionEnum == TypeActionPermissionEnum.UNSUBSCRIBE){
            viewModel.sendUnsubscribeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
        }else if(permissionEnum == TypeActionPermissionEnum.AUTHORIZE){
            viewModel.sendAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
        }else if(permissionEnum == TypeActionPermissionEnum.NOT_AUTHORIZE){
            viewModel.sendNotAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
        }else if(permissionEnum == TypeActionPermissionEnum.NOT_AUTHORIZE_REPORT){
            viewModel.sendNotAuthorizeReportSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
        }
    }

    private void setupEvents() {
    }

    /**
     * This only detaches the view. mListAssociateSupply is left as it is, so a later rebuild shows
     * the row again if it is still in that list.
     */
    private void removePermissionUser(){
        if(mSupplyPermissionUserView != null){
            binding.lyPermissionUser.removeView(mSupplyPermissionUserView);
        }
    }

    private void authorizeSupplyPermissionUser(){
        if(mSupplyPermissionUserView != null){
            mSupplyPermissionUserView.authorizeSupplyPermissionUser();
        }
    }

    private void showMessageDialog(String title, String message, int idActivity){
        MessageDialog.newInstance(title, message, -1, false, idActivity).show( getSupportFragmentManager() , "MessageDialog");
    }

    /**
     * Dialog callback. idActivity is matched against the enum's getValue(), and nothing is sent if
     * no row has been acted on yet.
     */
    @Override
    public void onAcceptMessage(int idActivity) {
        if(mSupplyPermissionUserView != null){
            if(idActivity == TypeActionPermissionEnum.UNSUBSCRIBE.getValue()){
                viewModel.sendUnsubscribeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            }else if(idActivity == TypeActionPermissionEnum.AUTHORIZE.getValue()){
                viewModel.sendAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            }else if(idActivity == TypeActionPermissionEnum.NOT_AUTHORIZE.getValue()){
                viewModel.sendNotAuthorizeSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            }else if(idActivity == TypeActionPermissionEnum.NOT_AUTHORIZE_REPORT.getValue()){
                viewModel.sendNotAuthorizeReportSupply(getSupply(), mSupplyPermissionUserView.getAssociateSupply().getAccountId());
            }
        }
    }

    private String getSupply(){
        String supply = "";
        return supply;
    }
}
