/*
 * Lists chat options in a fragment. The fragment obtains its own ChatViewModel, registers
 * observers bound to its view lifecycle, then builds the adapter, registers the click callback and
 * requests the options. Row clicks arrive at goToView through the adapter callback.
 */
package com.talnorix.oficinavirtual.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.chat.ChatOptionItem;
import com.talnorix.oficinavirtual.databinding.FragmentChatBinding;
import com.talnorix.oficinavirtual.ui.chat.adapter.ChatOptionAdapter;
import com.talnorix.oficinavirtual.ui.chat.viewmodel.ChatViewModel;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;

public class ChatFragment extends Fragment {
    /**
     * Key under which a ChatOptionItem is stored as an intent extra; ChatActivity reads it with
     * the same key.
     */
    public static final String ARG_CHAT_OPTION = "chat_option_arg";
    private FragmentChatBinding binding;
    private ChatOptionAdapter mAdapter;
    private ChatViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        binding = FragmentChatBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        ExFactory factory = new ExFactory();
        // Scoped to this fragment, so this instance is separate from the one ChatActivity creates
        // for itself.
        viewModel = new ViewModelProvider(this, factory
                .createFactory(new ChatViewModel())).get(ChatViewModel.class);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void setupObservers() {
        // Using the view lifecycle owner removes observers when the view is destroyed, so
        // callbacks never touch a binding from an earlier view.
        viewModel.retrieveChatOption.observe(getViewLifecycleOwner(), resp -> {
            if (resp != null) {
                mAdapter.update(viewModel.mListChatOption);
            }
        });
        viewModel.messageError.observe(getViewLifecycleOwner(), resp -> {

        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), resp -> {
            if (resp != null) {
                if (resp) {
                    binding.pb.setVisibility(View.VISIBLE);
                } else {
                    binding.pb.setVisibility(View.GONE);
                }
            }
        });
        viewModel.logout.observe(getViewLifecycleOwner(), msg -> {

        });
    }

    private void setupUI() {
        mAdapter = new ChatOptionAdapter();
        // The callback is registered before the adapter is attached, so rows can forward clicks as
        // soon as they are bound.
        mAdapter.getAdapter(this::goToView);
        binding.rvChat.setAdapter(mAdapter);

        // Requested after setupObservers, so the result reaches the option observer.
        viewModel.getDataChatOption();
    }

    private void setupEvents() {

    }

    private void goToView(ChatOptionItem obj) {
    }
}
