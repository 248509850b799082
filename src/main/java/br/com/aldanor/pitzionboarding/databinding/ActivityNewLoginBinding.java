/*
 * Binds the activity_new_login layout to an object exposing its RelativeLayout root and eight
 * typed children. The fields include two EditTexts, two Buttons and two LinearLayouts. inflate
 * creates the tree from the layout resource and delegates to bind, which resolves each child by id
 * and builds the instance only when all are present. A lookup that returns null ends the search at
 * once and turns into a NullPointerException carrying that view's resource name. Instances are
 * immutable holders; reading text or setting listeners is left to whoever owns the binding.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backActivity;

  @NonNull
  public final EditText cpfEditText;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final LinearLayout frameThree;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextCpf;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextPassword;

  @NonNull
  public final EditText passwordEditText;

  /**
   * Private so that bind is the only way in; the argument order here must match the call in bind,
   * since several parameters share a type and a swap would still compile.
   */
  private ActivityNewLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backActivity, @NonNull EditText cpfEditText,
      @NonNull Button forgotPasswordButton, @NonNull LinearLayout frameThree,
      @NonNull Button nextButton, @NonNull TextView orderNotIdentifyQuestionTextCpf,
      @NonNull TextView orderNotIdentifyQuestionTextPassword, @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.backActivity = backActivity;
    this.cpfEditText = cpfEditText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.frameThree = frameThree;
    this.nextButton = nextButton;
    this.orderNotIdentifyQuestionTextCpf = orderNotIdentifyQuestionTextCpf;
    this.orderNotIdentifyQuestionTextPassword = orderNotIdentifyQuestionTextPassword;
    this.passwordEditText = passwordEditText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-specific layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent decides that, and it needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null, so if both cpfEditText and nextButton
    // are absent, only cpfEditText is reported.
    missingId: {
      id = R.id.backActivity;
      LinearLayout backActivity = rootView.findViewById(id);
      if (backActivity == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicate id in the layout binds whichever view comes first.
      id = R.id.cpfEditText;
      EditText cpfEditText = rootView.findViewById(id);
      if (cpfEditText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.frameThree;
      LinearLayout frameThree = rootView.findViewById(id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.orderNotIdentifyQuestionTextCpf;
      TextView orderNotIdentifyQuestionTextCpf = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextCpf == null) {
        break missingId;
      }

      id = R.id.orderNotIdentifyQuestionTextPassword;
      TextView orderNotIdentifyQuestionTextPassword = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextPassword == null) {
        break missingId;
      }

      // passwordEditText is checked last; it can only fail after all seven earlier views were
      // found.
      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new ActivityNewLoginBinding((RelativeLayout) rootView, backActivity, cpfEditText,
          forgotPasswordButton, frameThree, nextButton, orderNotIdentifyQuestionTextCpf,
          orderNotIdentifyQuestionTextPassword, passwordEditText);
    }
    // id holds the last value assigned before the break, which is the id of the view that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
