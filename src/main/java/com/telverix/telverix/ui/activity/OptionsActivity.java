/*
 * Shows a dialog-styled screen with a header, a message and a list of options whose labels come
 * from ConfigManager strings. Tapping an option opens InfoActivity with that option's index, and
 * the close control finishes the screen. Butter Knife fills the annotated fields and wires
 * onOptionClicked through the generated OptionsActivity_ViewBinding.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.ConfigManager;

public class OptionsActivity extends BaseActivity {
  @BindView(R.id.deDG)
  TextView messageView;

  @BindView(R.id.dAWV)
  TextView headerLabel;

  /**
   * Only options 4 to 8 have fields, because only their labels are set in code; options 0 to 3 are
   * handled by id alone in onOptionClicked.
   */
  @BindView(R.id.ddhB)
  TextView option4Label;
  @BindView(R.id.dbot)
  TextView option5Label;
  @BindView(R.id.dbaU)
  TextView option6Label;
  @BindView(R.id.daRm)
  TextView option7Label;
  @BindView(R.id.dbgY)
  TextView option8Label;


  /**
   * Starts the screen with a plain intent that carries no extras.
   */
  public static void startMyActivity(Context context) {
    Intent intent = new Intent(context, OptionsActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.d15tearless_dialog;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {
    // Each label is fetched by numeric string id from the shared ConfigManager instance.
    headerLabel.setText(ConfigManager.getInstance().getStringById(1892));
    messageView.setText(ConfigManager.getInstance().getStringById(1894));
    option4Label.setText(ConfigManager.getInstance().getStringById(2044));
    option5Label.setText(ConfigManager.getInstance().getStringById(2040));
    option6Label.setText(ConfigManager.getInstance().getStringById(2037));
    option7Label.setText(ConfigManager.getInstance().getStringById(2047));
    option8Label.setText(ConfigManager.getInstance().getStringById(2042));

  }
  /**
   * These ten ids must match the views that the binding class wires, since every one of them ends
   * up in this method.
   */
  @OnClick({R.id.dAZe, R.id.dajF, R.id.dcKR, R.id.dAuE, R.id.ddxQ,
          R.id.ddhB, R.id.dbot, R.id.dbaU, R.id.daRm, R.id.dbgY})
  public void onOptionClicked(View view) {
    // Maps each option view to the index passed to InfoActivity; for example, a tap on dbot opens
    // it with 5. dAZe finishes this screen instead, and an id not listed does nothing.
    switch(view.getId()) {
      case R.id.dajF:
        InfoActivity.startMyActivity(this, 0);
        break;
      case R.id.dcKR:
        InfoActivity.startMyActivity(this, 1);
        break;
      case R.id.dAuE:
        InfoActivity.startMyActivity(this, 2);
        break;
      case R.id.ddxQ:
        InfoActivity.startMyActivity(this, 3);
        break;
      case R.id.ddhB:
        InfoActivity.startMyActivity(this, 4);
        break;
      case R.id.dbot:
        InfoActivity.startMyActivity(this, 5);
        break;
      case R.id.dbaU:
        InfoActivity.startMyActivity(this, 6);
        break;
      case R.id.daRm:
        InfoActivity.startMyActivity(this, 7);
        break;
      case R.id.dbgY:
        InfoActivity.startMyActivity(this, 8);
        break;
      case R.id.dAZe:
        this.finish();
    }

  }
}
