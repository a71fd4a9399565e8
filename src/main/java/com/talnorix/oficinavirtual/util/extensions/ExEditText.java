/*
 * Switches an EditText between masked and plain text and keeps the cursor or selection where it
 * was, since replacing the transformation method would otherwise reset it. The listener receives
 * the state before the switch: true means the text was visible and is now masked.
 */
package com.talnorix.oficinavirtual.util.extensions;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class ExEditText {
    public static void mTogglePasswordVisibility(
            EditText mEditText,
            OnVisibilityToggledListener listener) {
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        // Only HideReturnsTransformationMethod counts as visible; any other method, including
        // none, is treated as masked and gets switched to visible.
        boolean isVisible = mEditText.getTransformationMethod() instanceof HideReturnsTransformationMethod;
        if (isVisible)
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        else
            mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEditText.setSelection(start, end);
        listener.onVisibilityToggled(isVisible);
    }

    public interface OnVisibilityToggledListener {
        void onVisibilityToggled(boolean isVisible);
    }
}
