/*
 * Binds the benefits plan layout, whose root is a RelativeLayout, to a fixed set of typed
 * references: a Button, a RelativeLayout with ID benefitConfirmButton, a title TextView and
 * fifteen ImageView slots. inflate loads R.layout.activity_benefits_plan_page and hands the tree
 * to bind. bind looks up each ID under the root and throws on the first absent one; otherwise it
 * builds the instance through the private constructor. All references are final, so one instance
 * describes one inflated tree for its whole lifetime.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

/**
 * getRoot narrows the return type to RelativeLayout. bind casts the root, so a layout with a
 * different root type fails with ClassCastException, and only after every ID was found.
 */
public final class ActivityBenefitsPlanPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button benefitConfirm;

  /**
   * Typed as RelativeLayout and bound to its own ID, separate from the Button benefitConfirm; code
   * must use the field type as declared.
   */
  @NonNull
  public final RelativeLayout benefitConfirmButton;

  @NonNull
  public final TextView benefitPlanPageTitle;

  /**
   * The slot fields follow the string order of their names, so Slot10 to Slot15 sit between Slot1
   * and Slot2. Code that addresses slots by number must name each field, not rely on declaration
   * or constructor order.
   */
  @NonNull
  public final ImageView benefitsPlanPageSlot1;

  @NonNull
  public final ImageView benefitsPlanPageSlot10;

  @NonNull
  public final ImageView benefitsPlanPageSlot11;

  @NonNull
  public final ImageView benefitsPlanPageSlot12;

  @NonNull
  public final ImageView benefitsPlanPageSlot13;

  @NonNull
  public final ImageView benefitsPlanPageSlot14;

  @NonNull
  public final ImageView benefitsPlanPageSlot15;

  @NonNull
  public final ImageView benefitsPlanPageSlot2;

  @NonNull
  public final ImageView benefitsPlanPageSlot3;

  @NonNull
  public final ImageView benefitsPlanPageSlot4;

  @NonNull
  public final ImageView benefitsPlanPageSlot5;

  @NonNull
  public final ImageView benefitsPlanPageSlot6;

  @NonNull
  public final ImageView benefitsPlanPageSlot7;

  @NonNull
  public final ImageView benefitsPlanPageSlot8;

  @NonNull
  public final ImageView benefitsPlanPageSlot9;

  /**
   * Parameters arrive in the same string order as the fields, so adding or removing a slot means
   * changing this signature, the assignments and the call in bind together.
   */
  private ActivityBenefitsPlanPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button benefitConfirm, @NonNull RelativeLayout benefitConfirmButton,
      @NonNull TextView benefitPlanPageTitle, @NonNull ImageView benefitsPlanPageSlot1,
      @NonNull ImageView benefitsPlanPageSlot10, @NonNull ImageView benefitsPlanPageSlot11,
      @NonNull ImageView benefitsPlanPageSlot12, @NonNull ImageView benefitsPlanPageSlot13,
      @NonNull ImageView benefitsPlanPageSlot14, @NonNull ImageView benefitsPlanPageSlot15,
      @NonNull ImageView benefitsPlanPageSlot2, @NonNull ImageView benefitsPlanPageSlot3,
      @NonNull ImageView benefitsPlanPageSlot4, @NonNull ImageView benefitsPlanPageSlot5,
      @NonNull ImageView benefitsPlanPageSlot6, @NonNull ImageView benefitsPlanPageSlot7,
      @NonNull ImageView benefitsPlanPageSlot8, @NonNull ImageView benefitsPlanPageSlot9) {
    this.rootView = rootView;
    this.benefitConfirm = benefitConfirm;
    this.benefitConfirmButton = benefitConfirmButton;
    this.benefitPlanPageTitle = benefitPlanPageTitle;
    this.benefitsPlanPageSlot1 = benefitsPlanPageSlot1;
    this.benefitsPlanPageSlot10 = benefitsPlanPageSlot10;
    this.benefitsPlanPageSlot11 = benefitsPlanPageSlot11;
    this.benefitsPlanPageSlot12 = benefitsPlanPageSlot12;
    this.benefitsPlanPageSlot13 = benefitsPlanPageSlot13;
    this.benefitsPlanPageSlot14 = benefitsPlanPageSlot14;
    this.benefitsPlanPageSlot15 = benefitsPlanPageSlot15;
    this.benefitsPlanPageSlot2 = benefitsPlanPageSlot2;
    this.benefitsPlanPageSlot3 = benefitsPlanPageSlot3;
    this.benefitsPlanPageSlot4 = benefitsPlanPageSlot4;
    this.benefitsPlanPageSlot5 = benefitsPlanPageSlot5;
    this.benefitsPlanPageSlot6 = benefitsPlanPageSlot6;
    this.benefitsPlanPageSlot7 = benefitsPlanPageSlot7;
    this.benefitsPlanPageSlot8 = benefitsPlanPageSlot8;
    this.benefitsPlanPageSlot9 = benefitsPlanPageSlot9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityBenefitsPlanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it; a given
   * parent still supplies layout params while attach stays false during inflation.
   */
  @NonNull
  public static ActivityBenefitsPlanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_benefits_plan_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView and its descendants; the tree stays owned by the caller.
   */
  @NonNull
  public static ActivityBenefitsPlanPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, control leaves this block with id set to the ID that failed, and that ID
    // feeds the error message below.
    missingId: {
      id = R.id.benefitConfirm;
      Button benefitConfirm = rootView.findViewById(id);
      if (benefitConfirm == null) {
        break missingId;
      }

      id = R.id.benefitConfirmButton;
      RelativeLayout benefitConfirmButton = rootView.findViewById(id);
      if (benefitConfirmButton == null) {
        break missingId;
      }

      id = R.id.benefitPlanPageTitle;
      TextView benefitPlanPageTitle = rootView.findViewById(id);
      if (benefitPlanPageTitle == null) {
        break missingId;
      }

      // Order matters for the report: if Slot2 and Slot10 were both missing, Slot10 would be
      // named, since it is checked first in this sequence.
      id = R.id.benefitsPlanPageSlot1;
      ImageView benefitsPlanPageSlot1 = rootView.findViewById(id);
      if (benefitsPlanPageSlot1 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot10;
      ImageView benefitsPlanPageSlot10 = rootView.findViewById(id);
      if (benefitsPlanPageSlot10 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot11;
      ImageView benefitsPlanPageSlot11 = rootView.findViewById(id);
      if (benefitsPlanPageSlot11 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot12;
      ImageView benefitsPlanPageSlot12 = rootView.findViewById(id);
      if (benefitsPlanPageSlot12 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot13;
      ImageView benefitsPlanPageSlot13 = rootView.findViewById(id);
      if (benefitsPlanPageSlot13 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot14;
      ImageView benefitsPlanPageSlot14 = rootView.findViewById(id);
      if (benefitsPlanPageSlot14 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot15;
      ImageView benefitsPlanPageSlot15 = rootView.findViewById(id);
      if (benefitsPlanPageSlot15 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot2;
      ImageView benefitsPlanPageSlot2 = rootView.findViewById(id);
      if (benefitsPlanPageSlot2 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot3;
      ImageView benefitsPlanPageSlot3 = rootView.findViewById(id);
      if (benefitsPlanPageSlot3 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot4;
      ImageView benefitsPlanPageSlot4 = rootView.findViewById(id);
      if (benefitsPlanPageSlot4 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot5;
      ImageView benefitsPlanPageSlot5 = rootView.findViewById(id);
      if (benefitsPlanPageSlot5 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot6;
      ImageView benefitsPlanPageSlot6 = rootView.findViewById(id);
      if (benefitsPlanPageSlot6 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot7;
      ImageView benefitsPlanPageSlot7 = rootView.findViewById(id);
      if (benefitsPlanPageSlot7 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot8;
      ImageView benefitsPlanPageSlot8 = rootView.findViewById(id);
      if (benefitsPlanPageSlot8 == null) {
        break missingId;
      }

      id = R.id.benefitsPlanPageSlot9;
      ImageView benefitsPlanPageSlot9 = rootView.findViewById(id);
      if (benefitsPlanPageSlot9 == null) {
        break missingId;
      }

      // Runs only when all 18 lookups found a view; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityBenefitsPlanPageBinding((RelativeLayout) rootView, benefitConfirm,
          benefitConfirmButton, benefitPlanPageTitle, benefitsPlanPageSlot1, benefitsPlanPageSlot10,
          benefitsPlanPageSlot11, benefitsPlanPageSlot12, benefitsPlanPageSlot13,
          benefitsPlanPageSlot14, benefitsPlanPageSlot15, benefitsPlanPageSlot2,
          benefitsPlanPageSlot3, benefitsPlanPageSlot4, benefitsPlanPageSlot5, benefitsPlanPageSlot6,
          benefitsPlanPageSlot7, benefitsPlanPageSlot8, benefitsPlanPageSlot9);
    }
    // Converts the numeric ID into its full resource name, such as
    // br.com.aldanor.pitzionboarding:id/benefitsPlanPageSlot9, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
