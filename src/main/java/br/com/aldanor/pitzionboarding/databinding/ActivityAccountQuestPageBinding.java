/*
 * Holds direct, typed references to the views of the account page layout, so callers need no
 * repeated lookups. A caller either uses one of the inflate methods, which inflate
 * R.layout.activity_account_quest_page and pass the resulting tree to bind, or calls bind itself
 * on a tree it already has. bind finds each required view by ID under the root. It throws at the
 * first one that is absent; otherwise it hands all of them to the private constructor. Every field
 * is final and set once. getRoot returns the root, which the caller must place on screen unless
 * inflate already attached it.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

/**
 * getRoot narrows the ViewBinding return type to LinearLayout. bind backs this with a cast, so a
 * layout whose root has another type fails with ClassCastException, and only after all lookups
 * have succeeded.
 */
public final class ActivityAccountQuestPageBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same View object that was passed to bind, since the
   * cast in bind does not create a new view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null whenever an instance exists, because bind constructs one
   * only after every lookup has returned a view.
   */
  @NonNull
  public final TextView accountQuestPageBenefit;

  @NonNull
  public final ImageView accountQuestPageBenefitIcon;

  @NonNull
  public final TextView accountQuestPageEdit;

  @NonNull
  public final ImageView accountQuestPageEditIcon;

  @NonNull
  public final TextView accountQuestPageInstall;

  @NonNull
  public final ImageView accountQuestPageInstallIcon;

  @NonNull
  public final TextView accountQuestPagePermission;

  @NonNull
  public final ImageView accountQuestPagePermissionIcon;

  @NonNull
  public final TextView accountQuestPagePlan;

  @NonNull
  public final ImageView accountQuestPagePlanIcon;

  @NonNull
  public final Button benefitsButton;

  @NonNull
  public final TextView deviceNameLabelTextViewTwo;

  @NonNull
  public final Button editButton;

  @NonNull
  public final GridLayout frameOne;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView progressBarLegend;

  @NonNull
  public final TextView progressBarTitle;

  @NonNull
  public final TextView subscribedAtTextView;

  @NonNull
  public final TextView titleAccountPage;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userEmailLabel;

  /**
   * Private, so instances come only from bind, which guarantees the non-null contract; the
   * constructor only stores references and does no lookup or check of its own.
   */
  private ActivityAccountQuestPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountQuestPageBenefit, @NonNull ImageView accountQuestPageBenefitIcon,
      @NonNull TextView accountQuestPageEdit, @NonNull ImageView accountQuestPageEditIcon,
      @NonNull TextView accountQuestPageInstall, @NonNull ImageView accountQuestPageInstallIcon,
      @NonNull TextView accountQuestPagePermission,
      @NonNull ImageView accountQuestPagePermissionIcon, @NonNull TextView accountQuestPagePlan,
      @NonNull ImageView accountQuestPagePlanIcon, @NonNull Button benefitsButton,
      @NonNull TextView deviceNameLabelTextViewTwo, @NonNull Button editButton,
      @NonNull GridLayout frameOne, @NonNull Button permissionButton,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarContainer,
      @NonNull TextView progressBarLegend, @NonNull TextView progressBarTitle,
      @NonNull TextView subscribedAtTextView, @NonNull TextView titleAccountPage,
      @NonNull TextView userEmail, @NonNull TextView userEmailLabel) {
    this.rootView = rootView;
    this.accountQuestPageBenefit = accountQuestPageBenefit;
    this.accountQuestPageBenefitIcon = accountQuestPageBenefitIcon;
    this.accountQuestPageEdit = accountQuestPageEdit;
    this.accountQuestPageEditIcon = accountQuestPageEditIcon;
    this.accountQuestPageInstall = accountQuestPageInstall;
    this.accountQuestPageInstallIcon = accountQuestPageInstallIcon;
    this.accountQuestPagePermission = accountQuestPagePermission;
    this.accountQuestPagePermissionIcon = accountQuestPagePermissionIcon;
    this.accountQuestPagePlan = accountQuestPagePlan;
    this.accountQuestPagePlanIcon = accountQuestPagePlanIcon;
    this.benefitsButton = benefitsButton;
    this.deviceNameLabelTextViewTwo = deviceNameLabelTextViewTwo;
    this.editButton = editButton;
    this.frameOne = frameOne;
    this.permissionButton = permissionButton;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.progressBarLegend = progressBarLegend;
    this.progressBarTitle = progressBarTitle;
    this.subscribedAtTextView = subscribedAtTextView;
    this.titleAccountPage = titleAccountPage;
    this.userEmail = userEmail;
    this.userEmailLabel = userEmailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAccountQuestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   * A non-null parent still supplies layout params during inflation even when nothing is attached.
   */
  @NonNull
  public static ActivityAccountQuestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards, so the view passed to bind
    // is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_account_quest_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only this root and its descendants, so views elsewhere in the parent
    // are never matched.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains all required IDs; the caller keeps ownership of the tree,
   * and the binding only holds references into it.
   */
  @NonNull
  public static ActivityAccountQuestPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the single error path below. At that point id still
    // holds the ID that was just looked up, so the message names the first missing view in this
    // fixed order.
    missingId: {
      // Because lookups run in this order, if both userEmail and accountQuestPageBenefit were
      // absent, the error would report accountQuestPageBenefit.
      id = R.id.accountQuestPageBenefit;
      TextView accountQuestPageBenefit = rootView.findViewById(id);
      if (accountQuestPageBenefit == null) {
        break missingId;
      }

      id = R.id.accountQuestPageBenefitIcon;
      ImageView accountQuestPageBenefitIcon = rootView.findViewById(id);
      if (accountQuestPageBenefitIcon == null) {
        break missingId;
      }

      id = R.id.accountQuestPageEdit;
      TextView accountQuestPageEdit = rootView.findViewById(id);
      if (accountQuestPageEdit == null) {
        break missingId;
      }

      id = R.id.accountQuestPageEditIcon;
      ImageView accountQuestPageEditIcon = rootView.findViewById(id);
      if (accountQuestPageEditIcon == null) {
        break missingId;
      }

      id = R.id.accountQuestPageInstall;
      TextView accountQuestPageInstall = rootView.findViewById(id);
      if (accountQuestPageInstall == null) {
        break missingId;
      }

      id = R.id.accountQuestPageInstallIcon;
      ImageView accountQuestPageInstallIcon = rootView.findViewById(id);
      if (accountQuestPageInstallIcon == null) {
        break missingId;
      }

      id = R.id.accountQuestPagePermission;
      TextView accountQuestPagePermission = rootView.findViewById(id);
      if (accountQuestPagePermission == null) {
        break missingId;
      }

      id = R.id.accountQuestPagePermissionIcon;
      ImageView accountQuestPagePermissionIcon = rootView.findViewById(id);
      if (accountQuestPagePermissionIcon == null) {
        break missingId;
      }

      id = R.id.accountQuestPagePlan;
      TextView accountQuestPagePlan = rootView.findViewById(id);
      if (accountQuestPagePlan == null) {
        break missingId;
      }

      id = R.id.accountQuestPagePlanIcon;
      ImageView accountQuestPagePlanIcon = rootView.findViewById(id);
      if (accountQuestPagePlanIcon == null) {
        break missingId;
      }

      id = R.id.benefitsButton;
      Button benefitsButton = rootView.findViewById(id);
      if (benefitsButton == null) {
        break missingId;
      }

      id = R.id.deviceNameLabelTextViewTwo;
      TextView deviceNameLabelTextViewTwo = rootView.findViewById(id);
      if (deviceNameLabelTextViewTwo == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.frameOne;
      GridLayout frameOne = rootView.findViewById(id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.permissionButton;
      Button permissionButton = rootView.findViewById(id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      RelativeLayout progressBarContainer = rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progressBarLegend;
      TextView progressBarLegend = rootView.findViewById(id);
      if (progressBarLegend == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      TextView progressBarTitle = rootView.findViewById(id);
      if (progressBarTitle == null) {
        break missingId;
      }

      id = R.id.subscribedAtTextView;
      TextView subscribedAtTextView = rootView.findViewById(id);
      if (subscribedAtTextView == null) {
        break missingId;
      }

      // The field is titleAccountPage but the layout ID is R.id.title_accountPage; the layout must
      // keep that exact ID.
      id = R.id.title_accountPage;
      TextView titleAccountPage = rootView.findViewById(id);
      if (titleAccountPage == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmailLabel;
      TextView userEmailLabel = rootView.findViewById(id);
      if (userEmailLabel == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast then requires the root itself to be a
      // LinearLayout.
      return new ActivityAccountQuestPageBinding((LinearLayout) rootView, accountQuestPageBenefit,
          accountQuestPageBenefitIcon, accountQuestPageEdit, accountQuestPageEditIcon,
          accountQuestPageInstall, accountQuestPageInstallIcon, accountQuestPagePermission,
          accountQuestPagePermissionIcon, accountQuestPagePlan, accountQuestPagePlanIcon,
          benefitsButton, deviceNameLabelTextViewTwo, editButton, frameOne, permissionButton,
          progressBar, progressBarContainer, progressBarLegend, progressBarTitle,
          subscribedAtTextView, titleAccountPage, userEmail, userEmailLabel);
    }
    // getResourceName yields the full package:type/entry name, for example
    // br.com.aldanor.pitzionboarding:id/userEmail, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a mismatched layout surface when binding happens, not later when a field
    // would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
