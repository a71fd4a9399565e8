/*
 * Shows the conversation for a chat option passed in the launching intent and sends typed
 * messages. onCreate inflates the layout and obtains a ChatViewModel through the factory. It then
 * reads the extra, registers observers, builds the list and requests the chat, and finally wires
 * the keyboard send action. LiveData delivers to observers only once the activity is started,
 * after onCreate has created mAdapter, so the observer can use the adapter safely.
 */
package com.talnorix.oficinavirtual.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.talnorix.oficinavirtual.data.model.chat.ChatOptionItem;
import com.talnorix.oficinavirtual.databinding.ActivityChatBinding;
import com.talnorix.oficinavirtual.ui.chat.adapter.ChatMessageAdapter;
import com.talnorix.oficinavirtual.ui.chat.viewmodel.ChatViewModel;
import com.talnorix.oficinavirtual.util.BaseActivity;
import com.talnorix.oficinavirtual.util.extensions.ExFactory;
import com.talnorix.oficinavirtual.util.extensions.ExView;

public class ChatActivity extends BaseActivity {

    private ChatViewModel viewModel;
    private ActivityChatBinding binding;
    private ChatMessageAdapter mAdapter;
    /**
     * Stays null when the intent carries no option, and in that case no chat is requested.
     */
    private ChatOptionItem mChatItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        ExFactory factory = new ExFactory();
        viewModel = new ViewModelProvider(this, factory
                .createFactory(new ChatViewModel())).get(ChatViewModel.class);

        verifyExtras();
        setupObservers();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        // The extra must be a ChatOptionItem, or the cast throws ClassCastException.
        mChatItem = (ChatOptionItem) getIntent().getSerializableExtra(ChatFragment.ARG_CHAT_OPTION);
    }

    private void setupObservers() {
        // Each emission clears the input, hands the view model's whole message list to the
        // adapter, and scrolls to the last item.
        viewModel.retrieveChat.observe(this, resp -> {
            if (resp != null) {
                binding.etMessage.setText("");
                mAdapter.update(viewModel.mListChat);
                if(binding.rvChat.getLayoutManager() != null) {
                    binding.rvChat.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
        viewModel.messageError.observe(this, resp -> {

        });
        viewModel.isLoading.observe(this, resp -> {
            if (resp != null) {
                if (resp) {
                    binding.pb.setVisibility(View.VISIBLE);
                } else {
                    binding.pb.setVisibility(View.GONE);
                }
            }
        });
        viewModel.logout.observe(this, msg -> {

        });
    }

    private void setupUI() {
        enableBackButton();
        setTitleToolbar("Chat");

        mAdapter = new ChatMessageAdapter();
        binding.rvChat.setAdapter(mAdapter);

        // Loading is requested only after the observers are registered and the adapter exists.
        if (mChatItem != null) {
            viewModel.getDataChat(mChatItem);
        }
    }

    private void setupEvents() {
        binding.etMessage.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's send action is consumed. Any other action returns false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
    }

    private void sendMessage() {
        if (validateFields()) {
            viewModel.sendMessageChat(getMessage());
        }
    }

    private boolean validateFields() {
        // The keyboard is hidden before validation, so it closes even when the message is
        // rejected.
        ExView.hideKeyboard(binding.etMessage);
        if (getMessage().isEmpty()) {
            showMessage("No puedes enviar un mensaje vacio");
            return false;
        }
        return true;
    }

    private String getMessage() {
        // Trimming makes a whitespace-only entry count as empty, and "  hola " is sent as "hola".
        String message = binding.etMessage.getText().toString().trim();
        return message.isEmpty() ? "" : message;
    }

    private void showMessage(String message) {
        ExView.showSnackErrorShort(message, binding.rlContainer);
    }

}
