/*
 * Binds the activity_order_finder_form layout to an object holding its RelativeLayout root and
 * nine typed child views. These include two EditTexts for a password and its confirmation, and a
 * TextView rather than an editable field for the cpf value. The inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind resolves every child by id before
 * constructing the holder, so a caller never sees a partly filled binding. If any id finds
 * nothing, the first such id is reported by resource name in a NullPointerException.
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

public final class ActivityOrderFinderFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backActivity;

  /**
   * Typed as TextView, not EditText, so code using this binding can set the shown text but gets no
   * EditText-specific methods for it.
   */
  @NonNull
  public final TextView cpfTextView;

  @NonNull
  public final LinearLayout frameThree;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextCpf;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextPassword;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextPasswordConfirmation;

  @NonNull
  public final EditText passwordConfirmationEditText;

  @NonNull
  public final EditText passwordEditText;

  /**
   * Two EditText and four TextView parameters sit side by side here; the compiler cannot catch a
   * swapped pair, so their order must stay aligned with the call in bind.
   */
  private ActivityOrderFinderFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backActivity, @NonNull TextView cpfTextView,
      @NonNull LinearLayout frameThree, @NonNull Button nextButton,
      @NonNull TextView orderNotIdentifyQuestionTextCpf,
      @NonNull TextView orderNotIdentifyQuestionTextPassword,
      @NonNull TextView orderNotIdentifyQuestionTextPasswordConfirmation,
      @NonNull EditText passwordConfirmationEditText, @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.backActivity = backActivity;
    this.cpfTextView = cpfTextView;
    this.frameThree = frameThree;
    this.nextButton = nextButton;
    this.orderNotIdentifyQuestionTextCpf = orderNotIdentifyQuestionTextCpf;
    this.orderNotIdentifyQuestionTextPassword = orderNotIdentifyQuestionTextPassword;
    this.orderNotIdentifyQuestionTextPasswordConfirmation = orderNotIdentifyQuestionTextPasswordConfirmation;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.passwordEditText = passwordEditText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFinderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFinderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to generate layout params; the explicit
    // addView below performs the attachment when requested.
    View root = inflater.inflate(R.layout.activity_order_finder_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFinderFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Breaking out skips the
    // constructor call and falls through to the error path with id still set.
    missingId: {
      id = R.id.backActivity;
      LinearLayout backActivity = rootView.findViewById(id);
      if (backActivity == null) {
        break missingId;
      }

      // A view with this id that is not a TextView would make the assignment fail with
      // ClassCastException rather than produce the missing-view message.
      id = R.id.cpfTextView;
      TextView cpfTextView = rootView.findViewById(id);
      if (cpfTextView == null) {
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

      // The confirmation label and field are looked up before passwordEditText. If the
      // confirmation views are absent, the error names them even when passwordEditText is also
      // absent.
      id = R.id.orderNotIdentifyQuestionTextPasswordConfirmation;
      TextView orderNotIdentifyQuestionTextPasswordConfirmation = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEditText;
      EditText passwordConfirmationEditText = rootView.findViewById(id);
      if (passwordConfirmationEditText == null) {
        break missingId;
      }

      // This is the ninth and final lookup, so passing it means every field argument below is
      // non-null.
      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if the layout's top element is one; getRoot relies
      // on the same type.
      return new ActivityOrderFinderFormBinding((RelativeLayout) rootView, backActivity,
          cpfTextView, frameThree, nextButton, orderNotIdentifyQuestionTextCpf,
          orderNotIdentifyQuestionTextPassword, orderNotIdentifyQuestionTextPasswordConfirmation,
          passwordConfirmationEditText, passwordEditText);
    }
    // For example, if passwordConfirmationEditText is absent, id equals
    // R.id.passwordConfirmationEditText and the message ends with id/passwordConfirmationEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
