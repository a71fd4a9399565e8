/*
 * Shows the profile options screen: it builds a ProfileViewModel from four repositories, fills a
 * RecyclerView from the option list the view model loads, and shows or hides a progress bar while
 * loading runs. The order in onViewCreated matters: observers are registered first, then setupUI
 * creates mAdapter before calling viewModel.getOption(), so the retrieveOption observer always has
 * an adapter to update. A tapped option comes back through goToView(UserOptionItem). That method
 * records an analytics event with the option title, then chooses by numeric id either to open one
 * of four fragments in this fragment's own container on the back stack or to log out.
 */
package com.talnorix.oficinavirtual.ui.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.user.UserOptionItem;
import com.talnorix.oficinavirtual.data.repository.account.AccountRepository;
import com.talnorix.oficinavirtual.data.repository.billing.BillingRepository;
import com.talnorix.oficinavirtual.data.repository.notifications.NotificationsRepository;
import com.talnorix.oficinavirtual.data.repository.supply.SupplyRepository;
import com.talnorix.oficinavirtual.databinding.ActivityUserOptionBinding;
import com.talnorix.oficinavirtual.ui.notifys.view.fragments.NotificationsPermissionFragment;
import com.talnorix.oficinavirtual.ui.profile.adapter.UserOptionAdapter;
import com.talnorix.oficinavirtual.ui.profile.viewmodel.ProfileViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExGH;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class UserOptionFragment extends Fragment {

    private ActivityUserOptionBinding binding;
    private ProfileViewModel viewModel;
    private UserOptionAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself; the binding is kept so later steps can reach the views.
        this.binding = ActivityUserOptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen-view parameters are built once per view creation, so returning from the back
        // stack to this screen sends the event again.
        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_class", "mi_perfil");
        screenBundle.putString("Flujo", "gate");
        ExGH.sendEventAnalytics(requireContext(), "screen_view", screenBundle);
        // A fresh ProfileViewModel and its repositories are built on every call, but
        // ViewModelProvider returns the instance already stored for this fragment when one exists,
        // so the new object is only used the first time.
        this.viewModel = new ViewModelProvider(this, new ExFactory().createFactory(
                new ProfileViewModel(
                        new SupplyRepository(),
                        new NotificationsRepository(),
                        new BillingRepository(),
                        new AccountRepository()
                ))).get(ProfileViewModel.class);
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers(){
        // The emitted Boolean is only a signal; the list itself is read from
        // viewModel.mListOption, and null emissions are ignored.
        viewModel.retrieveOption.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean != null){
                mAdapter.update(viewModel.mListOption);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), msj -> {});
        // Null is ignored so an uninitialised loading state does not change the progress bar.
        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean != null){
                binding.pb.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), aBoolean -> {

        });
    }

    private void setupUI(){
        mAdapter = new UserOptionAdapter();
        binding.rvOption.setAdapter(mAdapter);
        binding.tvVersion.setText("V.3.8.3");

        // The method reference resolves to the UserOptionItem overload of goToView by its
        // parameter type, not to the Fragment overload.
        mAdapter.getAdapter(this::goToView);
        viewModel.getOption();
    }

    private void setupEvents(){

    }

    /**
     * Ids 1 to 4 open a screen and 5 logs out; any other id only sends the analytics event and
     * then does nothing.
     */
    private void goToView(UserOptionItem item){
        sendEventsButton(item.getTitle());
        switch (item.getId()){
            case 1:
                goToView(new MyInformationFragment());
                break;
            case 2:
                goToView(new AccessSecurityFragment());
                break;
            case 3:
                goToView(new PermissionsOtherUsersFragment());
                break;
            case 4:
                goToView(new NotificationsPermissionFragment());
                break;
            case 5:
                ExView.onLogout(requireContext());
                break;
        }
    }

    /**
     * The fragment is put into the ViewGroup that holds this fragment's root, so it takes this
     * screen's place, and addToBackStack lets Back return here; any failure, such as the root
     * having no parent, is printed and swallowed.
     */
    private void goToView(Fragment fragment){
        if(fragment != null){
            try {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(((ViewGroup)binding.getRoot().getParent()).getId(), fragment)
                        .addToBackStack(null).commit();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The tapped option's title becomes the CTA value, so two options with the same title cannot
     * be told apart in the event.
     */
    private void sendEventsButton(String cta){
        Bundle eventBundle = new Bundle();
        eventBundle.putString("TipoEvento", "interaccion");
        eventBundle.putString("TipoElemento", "boton");
        eventBundle.putString("Zona", "mi_perfil");
        eventBundle.putString("CTA", cta);
        eventBundle.putString("Flujo", "actualizar_datos");
        ExGH.sendEventAnalytics(requireContext(), "seleccion_botones", eventBundle);
    }
}
