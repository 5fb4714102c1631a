/*
 * Collects a feedback message and an email address and submits them through
 * ApiClient.submitFeedback, along with a type and an id taken from the host activity's intent.
 * onViewCreated reads those extras and may prefill the message. submitFeedback validates the
 * inputs, blocks a resend of the last accepted pair, sends, and reports the submission through
 * EventReporter. Labels and hints come from ConfigManager by numeric id, except contactText, which
 * uses a string resource.
 */
package com.telverix.telverix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BasePermissionFragment;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ConfigManager;

public class FeedbackFragment extends BasePermissionFragment {
    /**
     * Keys under which the launching intent carries the feedback type, the prefilled message and
     * the id; onViewCreated reads all three.
     */
    public static final String FB_TYPE = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String FB_MID = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    @BindView(R.id.dDZG)
    TextView contactText;
    @BindView(R.id.dBdt)
    TextView headerText;
    @BindView(R.id.dbmh)
    TextView subHeaderText;
    @BindView(R.id.dcKc)
    EditText adviceInput;
    @BindView(R.id.ddaB)
    EditText emailInput;
    @BindView(R.id.dCWp)
    TextView noticeText;
    /**
     * The last email and message the server accepted; both stay null until the first success, so
     * the first send never matches them.
     */
    String lastSubmitEmail;
    String lastSubmitAdvice;
    /**
     * Defaults to 0 when the intent has no type extra.
     */
    private int feedbackType;
    private String mid = "";

    private void initView() {

        adviceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });
    }

    @OnClick({R.id.dAul})
    public void submitFeedback() {
        String advice = adviceInput.getText().toString();
        String email = emailInput.getText().toString();

        // Validation checks the message first, then the email; each empty case shows its own toast
        // and sends nothing.
        if (TextUtils.isEmpty(advice)) {
            ToastUtils.showShort(ConfigManager.getInstance().getStringById(1523));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(ConfigManager.getInstance().getStringById(1493));
            return;
        }
        // Blocks resending an identical pair. For example, after "hi" and "a@b" succeed, pressing
        // submit again with both unchanged only shows a toast, while changing either field sends.
        // A failed send leaves the stored pair as it was, so the same text can be retried.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.showShort(ConfigManager.getInstance().getStringById(1467));
            return;
        }

        ResourceUtils.hideKeyboard(getActivity(), emailInput);

        ApiClient.submitFeedback(feedbackType, mid,
                email, advice, new ResultCallback() {

                    @Override
                    public void onFailure(int statusCode, String failureReason) {
                        ToastUtils.showShort(ConfigManager.getInstance().getStringById(1501));
                    }

                    @Override
                    public void onSuccess(int statusCode, String rawJsonString) {

                        // Stored only on success, using the values captured when this submission
                        // started rather than the current field contents.
                        lastSubmitAdvice = advice;
                        lastSubmitEmail = email;

                        ToastUtils.showShort(ConfigManager.getInstance().getStringById(1467));

                    }

                });

        // Runs for every submission that passed validation, without waiting for the callback's
        // result.
        EventReporter.reportCodeWithTwoTexts(1, email, advice);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f2auto_backward;
    }

    @Override
    protected void setViewText() {
        headerText.setText(ConfigManager.getInstance().getStringById(1532));
        subHeaderText.setText(ConfigManager.getInstance().getStringById(1505));
        adviceInput.setHint(ConfigManager.getInstance().getStringById(1517));
        emailInput.setHint(ConfigManager.getInstance().getStringById(1522));
        noticeText.setText(ConfigManager.getInstance().getStringById(1509));
        contactText.setText(ResourceUtils.getString(R.string.t_oryoucan));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable
                                      Bundle bundle) {
        super.onViewCreated(view, bundle);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, so mid becomes null when the intent
            // has no id extra; getIntExtra falls back to 0.
            String text = intent.getStringExtra(FB_TEXT);
            feedbackType = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);

            // Only a non-empty prefill overwrites the message input.
            if (!TextUtils.isEmpty(text)) {
                adviceInput.setText(text);

            }

        }

        initView();
    }
}
