/*
 * Binds the activity_suport_page layout to an object exposing its RelativeLayout root and seven
 * child views. The children are an image, a chatButton container with two text lines, a
 * LinearLayout, and two further TextViews. inflate turns the layout resource into views and calls
 * bind. bind checks each id in turn and constructs the holder only after all seven are found. A
 * missing view produces a NullPointerException whose message carries that view's resource name.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

public final class ActivitySuportPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView GetHelpImage;

  /**
   * Declared as a RelativeLayout, so it is handled as a container; its two text children are bound
   * separately below.
   */
  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final TextView chatButtonQuestion;

  @NonNull
  public final TextView chatButtonSolution;

  /**
   * The field takes its name from the id R.id.linearLayout, so it names a specific view, not every
   * LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView suportCallPhone;

  @NonNull
  public final TextView suportMessage;

  private ActivitySuportPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView GetHelpImage, @NonNull RelativeLayout chatButton,
      @NonNull TextView chatButtonQuestion, @NonNull TextView chatButtonSolution,
      @NonNull LinearLayout linearLayout, @NonNull TextView suportCallPhone,
      @NonNull TextView suportMessage) {
    this.rootView = rootView;
    this.GetHelpImage = GetHelpImage;
    this.chatButton = chatButton;
    this.chatButtonQuestion = chatButtonQuestion;
    this.chatButtonSolution = chatButtonSolution;
    this.linearLayout = linearLayout;
    this.suportCallPhone = suportCallPhone;
    this.suportMessage = suportMessage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment is done by addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_suport_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuportPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // GetHelpImage is looked up first; id is reassigned before every lookup, so a break always
    // reports the one that failed.
    missingId: {
      id = R.id.GetHelpImage;
      ImageView GetHelpImage = rootView.findViewById(id);
      if (GetHelpImage == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.suportCallPhone;
      TextView suportCallPhone = rootView.findViewById(id);
      if (suportCallPhone == null) {
        break missingId;
      }

      // suportMessage is the seventh and last lookup; passing it guarantees the constructor
      // receives no nulls.
      id = R.id.suportMessage;
      TextView suportMessage = rootView.findViewById(id);
      if (suportMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, matching the type getRoot
      // returns.
      return new ActivitySuportPageBinding((RelativeLayout) rootView, GetHelpImage, chatButton,
          chatButtonQuestion, chatButtonSolution, linearLayout, suportCallPhone, suportMessage);
    }
    // If, say, chatButtonSolution is absent, the message ends in id/chatButtonSolution and the
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
