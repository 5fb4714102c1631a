/*
 * Shows a dialog with one text field and passes each edit to the listener as it happens.
 * Characters being removed become backspace calls, and inserted characters become one-character
 * strings, so the TV's text follows the field without a submit step. The listener is fixed at
 * construction, and the dialog is built with no buttons.
 */
package com.telverix.telverix.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 遥控器键盘：输入的每个字符和删除都立即发给电视
 */
public class KeyboardDialogFragment extends DialogFragment {

    /**
     * The receiver of the edit stream; each method is called once per character removed or added.
     */
    public interface TextInputListener {
        void sendBackspace();

        void sendStringLiteral(String stringLiteral);
    }

    private final TextInputListener listener;

    public KeyboardDialogFragment(TextInputListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // `count` is the number of old characters about to be replaced at `start`, so one
                // backspace is sent per character. Replacing a selected three-letter word sends
                // three backspaces before any new text.
                for (int i = 0; i < count; i++) {
                    listener.sendBackspace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the newly inserted span, from `start` to `start + count`, is sent, one
                // character per call. Pasting "ab" sends "a" and then "b".
                for (int i = start; i < start + count; i++) {
                    listener.sendStringLiteral(String.valueOf(s.charAt(i)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(input).create();
    }
}
