/*
 * Holds the activity_order_found layout's RelativeLayout root plus seven child views. The children
 * include two clickable areas, chatButton and nextButton, that are declared as RelativeLayouts,
 * not Buttons. Calling inflate produces the tree and hands it to bind. bind looks each child up by
 * id and either builds the holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

public final class ActivityOrderFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backActivity;

  /**
   * A RelativeLayout, so click handling and child views come from ViewGroup rather than Button;
   * chatButtonQuestion and chatButtonSolution are separate fields.
   */
  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final TextView chatButtonQuestion;

  @NonNull
  public final TextView chatButtonSolution;

  /**
   * Also a RelativeLayout, despite the name; code expecting a Button here would not compile.
   */
  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final TextView orderFoundUserName;

  @NonNull
  public final TextView orderNotIdentifyQuestionTextCpf;

  /**
   * Called only from bind once all seven lookups succeed.
   */
  private ActivityOrderFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backActivity, @NonNull RelativeLayout chatButton,
      @NonNull TextView chatButtonQuestion, @NonNull TextView chatButtonSolution,
      @NonNull RelativeLayout nextButton, @NonNull TextView orderFoundUserName,
      @NonNull TextView orderNotIdentifyQuestionTextCpf) {
    this.rootView = rootView;
    this.backActivity = backActivity;
    this.chatButton = chatButton;
    this.chatButtonQuestion = chatButtonQuestion;
    this.chatButtonSolution = chatButtonSolution;
    this.nextButton = nextButton;
    this.orderFoundUserName = orderFoundUserName;
    this.orderNotIdentifyQuestionTextCpf = orderNotIdentifyQuestionTextCpf;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params; nothing is attached unless attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id already set to the failing view's id, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.backActivity;
      LinearLayout backActivity = rootView.findViewById(id);
      if (backActivity == null) {
        break missingId;
      }

      id = R.id.chatButton;
      RelativeLayout chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatButtonQuestion;
      TextView chatButtonQuestion = rootView.findViewById(id);
      if (chatButtonQuestion == null) {
        break missingId;
      }

      id = R.id.chatButtonSolution;
      TextView chatButtonSolution = rootView.findViewById(id);
      if (chatButtonSolution == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // The declared type must match the layout: a view with this id that is not a RelativeLayout
      // fails with ClassCastException.
      RelativeLayout nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.orderFoundUserName;
      TextView orderFoundUserName = rootView.findViewById(id);
      if (orderFoundUserName == null) {
        break missingId;
      }

      id = R.id.orderNotIdentifyQuestionTextCpf;
      TextView orderNotIdentifyQuestionTextCpf = rootView.findViewById(id);
      if (orderNotIdentifyQuestionTextCpf == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups was null; the cast requires a RelativeLayout
      // root.
      return new ActivityOrderFoundBinding((RelativeLayout) rootView, backActivity, chatButton,
          chatButtonQuestion, chatButtonSolution, nextButton, orderFoundUserName,
          orderNotIdentifyQuestionTextCpf);
    }
    // The resource name, in package:type/entry form, replaces the raw integer so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
