/*
 * Binds the login layout, a RelativeLayout root, to thirteen typed final fields: two EditText
 * inputs, buttons, texts, a logo ImageView and a ProgressBar. inflate loads
 * R.layout.activity_login and passes the tree to bind. bind resolves each ID in turn under the
 * root. It throws with the resource name of the first missing ID; otherwise it constructs the
 * binding through the private constructor.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

/**
 * getRoot returns the root as a RelativeLayout; bind casts to that type, so any other root type
 * fails with ClassCastException.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aboutButton;

  @NonNull
  public final Button alreadyClientButton;

  /**
   * The binding stores only the EditText views, not their text, so reading a field always gives
   * the view's current content.
   */
  @NonNull
  public final EditText billetEditText;

  @NonNull
  public final EditText cpfEditText;

  @NonNull
  public final Button findClientButton;

  @NonNull
  public final ImageView loginLogo;

  /**
   * Field name loginProgress maps to the layout ID R.id.login_progress.
   */
  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextBillet;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextCpf;

  @NonNull
  public final TextView textLogin;

  /**
   * textLogin2 and textLoginTwo are separate fields bound to separate IDs, and bind requires both
   * to exist in the layout.
   */
  @NonNull
  public final TextView textLogin2;

  @NonNull
  public final TextView textLoginTwo;

  @NonNull
  public final TextView textOrButton;

  /**
   * Private, so only bind creates instances, and only after every view was found; no argument here
   * can be null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button aboutButton,
      @NonNull Button alreadyClientButton, @NonNull EditText billetEditText,
      @NonNull EditText cpfEditText, @NonNull Button findClientButton, @NonNull ImageView loginLogo,
      @NonNull ProgressBar loginProgress,
      @NonNull TextView orderNotIdentifyQuestionTextBillet,
      @NonNull TextView orderNotIdentifyQuestionTextCpf, @NonNull TextView textLogin,
      @NonNull TextView textLogin2, @NonNull TextView textLoginTwo, @NonNull TextView textOrButton) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.alreadyClientButton = alreadyClientButton;
    this.billetEditText = billetEditText;
    this.cpfEditText = cpfEditText;
    this.findClientButton = findClientButton;
    this.loginLogo = loginLogo;
    this.loginProgress = loginProgress;
    this.orderNotIdentifyQuestionTextBillet = orderNotIdentifyQuestionTextBillet;
    this.orderNotIdentifyQuestionTextCpf = orderNotIdentifyQuestionTextCpf;
    this.textLogin = textLogin;
    this.textLogin2 = textLogin2;
    this.textLoginTwo = textLoginTwo;
    this.textOrButton = textOrButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it after
   * inflation; inflation itself never attaches.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the error path with id holding that lookup's ID, so the first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.aboutButton;
      Button aboutButton = rootView.findViewById(id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.alreadyClientButton;
      Button alreadyClientButton = rootView.findViewById(id);
      if (alreadyClientButton == null) {
        break missingId;
      }

      id = R.id.billetEditText;
      EditText billetEditText = rootView.findViewById(id);
      if (billetEditText == null) {
        break missingId;
      }

      id = R.id.cpfEditText;
      EditText cpfEditText = rootView.findViewById(id);
      if (cpfEditText == null) {
        break missingId;
      }

      id = R.id.findClientButton;
      Button findClientButton = rootView.findViewById(id);
      if (findClientButton == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      // Looks up the layout ID login_progress, not loginProgress; the layout must keep this exact
      // ID.
      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.orderNotIdentifyQuestionTextBillet;
      TextView orderNotIdentifyQuestionTextBillet = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextBillet == null) {
        break missingId;
      }

      id = R.id.orderNotIdentifyQuestionTextCpf;
      TextView orderNotIdentifyQuestionTextCpf = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextCpf == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = rootView.findViewById(id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textLogin2;
      TextView textLogin2 = rootView.findViewById(id);
      if (textLogin2 == null) {
        break missingId;
      }

      id = R.id.textLoginTwo;
      TextView textLoginTwo = rootView.findViewById(id);
      if (textLoginTwo == null) {
        break missingId;
      }

      id = R.id.textOrButton;
      TextView textOrButton = rootView.findViewById(id);
      if (textOrButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the cast requires a RelativeLayout
      // root.
      return new ActivityLoginBinding((RelativeLayout) rootView, aboutButton, alreadyClientButton,
          billetEditText, cpfEditText, findClientButton, loginLogo, loginProgress,
          orderNotIdentifyQuestionTextBillet, orderNotIdentifyQuestionTextCpf, textLogin,
          textLogin2, textLoginTwo, textOrButton);
    }
    // Resolves the numeric ID to a full name such as
    // br.com.aldanor.pitzionboarding:id/cpfEditText, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
