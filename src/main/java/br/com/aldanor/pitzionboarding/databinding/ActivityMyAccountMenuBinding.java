/*
 * Wraps the activity_my_account_menu layout in an object holding its LinearLayout root and seven
 * typed child views. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and calls the private constructor only when all seven
 * were found. A caller therefore gets either a fully populated instance or an exception naming the
 * first absent view.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

public final class ActivityMyAccountMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView AldanorDude;

  @NonNull
  public final Button autoRenewalButton;

  @NonNull
  public final Button benefitsPageButton;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so none of
   * these final fields is null.
   */
  private ActivityMyAccountMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView AldanorDude,
      @NonNull Button autoRenewalButton, @NonNull Button benefitsPageButton,
      @NonNull TextView deviceModel, @NonNull ImageView loginLogo, @NonNull TextView orderNumber,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.AldanorDude = AldanorDude;
    this.autoRenewalButton = autoRenewalButton;
    this.benefitsPageButton = benefitsPageButton;
    this.deviceModel = deviceModel;
    this.loginLogo = loginLogo;
    this.orderNumber = orderNumber;
    this.userName = userName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the root detached. Attaching happens separately below, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a break leaves the block, id therefore still
    // names the view that was missing.
    missingId: {
      id = R.id.AldanorDude;
      ImageView AldanorDude = rootView.findViewById(id);
      if (AldanorDude == null) {
        break missingId;
      }

      id = R.id.autoRenewalButton;
      Button autoRenewalButton = rootView.findViewById(id);
      if (autoRenewalButton == null) {
        break missingId;
      }

      id = R.id.benefitsPageButton;
      Button benefitsPageButton = rootView.findViewById(id);
      if (benefitsPageButton == null) {
        break missingId;
      }

      // These three ids use underscored names (device_model, order_number, user_name) while their
      // fields are camelCase, so each pairing is fixed here rather than by matching names.
      id = R.id.device_model;
      TextView deviceModel = rootView.findViewById(id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityMyAccountMenuBinding((LinearLayout) rootView, AldanorDude,
          autoRenewalButton, benefitsPageButton, deviceModel, loginLogo, orderNumber, userName);
    }
    // getResourceName returns the package:type/entry form, so a missing autoRenewalButton produces
    // a message ending in id/autoRenewalButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
