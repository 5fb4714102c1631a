/*
 * Presents a simple screen with one message line and a close control. The message text comes from
 * ConfigManager, and a tap on close finishes the activity. A static starter puts the caller's
 * message into the intent under a key decoded at run time, and creating the activity also fires a
 * parameterless event report.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;

public class UserProfileActivity extends BaseActivity {
  @BindView(R.id.deDG)
  TextView messageView;

  public static void startMyActivity(Context context, String message) {
    Intent intent = new Intent(context, UserProfileActivity.class);
    // the extra key is stored encoded and decoded at runtime
    intent.putExtra(ConfigManager.xorDecode(new byte[]{76,35,87,37,68,2,64,33,68},new byte[]{33,76} ), message);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reported after super.onCreate, once for each creation of the activity.
    EventReporter.reportNoParams();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.n8days_user;
  }

  @Override
  protected String pageName() {
    return null;
  }


  @Override
  protected void setViewText() {
      // Fetches the text by numeric id from the shared ConfigManager instance.
      messageView.setText(ConfigManager.getInstance().getStringById(1527));
  }

  @OnClick(R.id.dAZe)
  public void onCloseClicked() {
    finish();
  }
}
