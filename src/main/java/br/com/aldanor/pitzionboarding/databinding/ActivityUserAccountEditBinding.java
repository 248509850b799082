/*
 * Ties the activity_user_account_edit layout to typed view references. inflate builds the view
 * tree from R.layout.activity_user_account_edit, adds it to a parent only when asked, and hands
 * the root to bind. bind looks up each required child by id and passes all of them to the private
 * constructor. bind is the only caller of that constructor and reaches it only after every lookup
 * found a view, so each public field of a returned binding holds a non-null view. A binding keeps
 * nothing but these final references, so callers just read its fields once inflate or bind has
 * returned.
 */
package br.com.aldanor.pitzionboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.aldanor.pitzionboarding.R;

/**
 * Holds one final reference per required view plus the root; the constructor assigns each field
 * once and nothing changes them later, so a binding stays tied to the single view tree it was
 * built from.
 */
public final class ActivityUserAccountEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the given view to
   * LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the same simple name as the GridLayout class; in expressions inside this class
   * the bare name GridLayout means this field, while in declarations it still names the type.
   */
  @NonNull
  public final GridLayout GridLayout;

  @NonNull
  public final GridLayout GridLayout2;

  @NonNull
  public final EditText cellPhoneDDDEditText;

  @NonNull
  public final EditText cellPhoneNumberEditText;

  @NonNull
  public final TextView chatButtonQuestion;

  @NonNull
  public final TextView chatButtonSolution;

  /**
   * The four contact checkboxes are separate views, and nothing in this class links their checked
   * states to each other.
   */
  @NonNull
  public final CheckBox checkBoxAppActivationContactCellphone;

  @NonNull
  public final CheckBox checkBoxAppActivationContactEmail;

  @NonNull
  public final CheckBox checkBoxAppActivationContactSms;

  @NonNull
  public final CheckBox checkBoxAppActivationContactWhatsapp;

  @NonNull
  public final EditText editTextUserAddressCity;

  @NonNull
  public final EditText editTextUserAddressComplement;

  @NonNull
  public final EditText editTextUserAddressNeighborhood;

  @NonNull
  public final EditText editTextUserAddressNumber;

  @NonNull
  public final EditText editTextUserAddressState;

  @NonNull
  public final EditText editTextUserAddressZipcode;

  @NonNull
  public final EditText editTextUserEmail;

  /**
   * Despite the editView prefix this is an EditText like the address fields above, and bind
   * expects the layout to give this id an EditText.
   */
  @NonNull
  public final EditText editViewUserAddress;

  @NonNull
  public final Button saveDataButton;

  @NonNull
  public final TextView textViewAppActivationContactLabel;

  @NonNull
  public final TextView textViewAppActivationLabel;

  @NonNull
  public final TextView textViewCelular;

  @NonNull
  public final TextView textViewModelName;

  @NonNull
  public final TextView textViewModelNameLabel;

  @NonNull
  public final TextView textViewUserAddress;

  @NonNull
  public final TextView textViewUserAddressCity;

  @NonNull
  public final TextView textViewUserAddressComplement;

  @NonNull
  public final TextView textViewUserAddressNeighborhood;

  @NonNull
  public final TextView textViewUserAddressNumber;

  @NonNull
  public final TextView textViewUserAddressState;

  @NonNull
  public final TextView textViewUserAddressZipcode;

  @NonNull
  public final TextView textViewUserEmailLabel;

  @NonNull
  public final TextView textViewUserIMEI;

  @NonNull
  public final TextView textViewUserIMEILabel;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserNameLabel;

  @NonNull
  public final TextView textViewUserPurchaseDate;

  @NonNull
  public final TextView textViewUserPurchaseDateLabel;

  /**
   * A RelativeLayout, not a Button, despite its name; bind expects a RelativeLayout under this id.
   */
  @NonNull
  public final RelativeLayout userEditChatButton;

  private ActivityUserAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout GridLayout, @NonNull GridLayout GridLayout2,
      @NonNull EditText cellPhoneDDDEditText, @NonNull EditText cellPhoneNumberEditText,
      @NonNull TextView chatButtonQuestion, @NonNull TextView chatButtonSolution,
      @NonNull CheckBox checkBoxAppActivationContactCellphone,
      @NonNull CheckBox checkBoxAppActivationContactEmail,
      @NonNull CheckBox checkBoxAppActivationContactSms,
      @NonNull CheckBox checkBoxAppActivationContactWhatsapp,
      @NonNull EditText editTextUserAddressCity, @NonNull EditText editTextUserAddressComplement,
      @NonNull EditText editTextUserAddressNeighborhood,
      @NonNull EditText editTextUserAddressNumber, @NonNull EditText editTextUserAddressState,
      @NonNull EditText editTextUserAddressZipcode, @NonNull EditText editTextUserEmail,
      @NonNull EditText editViewUserAddress, @NonNull Button saveDataButton,
      @NonNull TextView textViewAppActivationContactLabel,
      @NonNull TextView textViewAppActivationLabel, @NonNull TextView textViewCelular,
      @NonNull TextView textViewModelName, @NonNull TextView textViewModelNameLabel,
      @NonNull TextView textViewUserAddress, @NonNull TextView textViewUserAddressCity,
      @NonNull TextView textViewUserAddressComplement,
      @NonNull TextView textViewUserAddressNeighborhood,
      @NonNull TextView textViewUserAddressNumber, @NonNull TextView textViewUserAddressState,
      @NonNull TextView textViewUserAddressZipcode, @NonNull TextView textViewUserEmailLabel,
      @NonNull TextView textViewUserIMEI, @NonNull TextView textViewUserIMEILabel,
      @NonNull TextView textViewUserName, @NonNull TextView textViewUserNameLabel,
      @NonNull TextView textViewUserPurchaseDate, @NonNull TextView textViewUserPurchaseDateLabel,
      @NonNull RelativeLayout userEditChatButton) {
    this.rootView = rootView;
    this.GridLayout = GridLayout;
    this.GridLayout2 = GridLayout2;
    this.cellPhoneDDDEditText = cellPhoneDDDEditText;
    this.cellPhoneNumberEditText = cellPhoneNumberEditText;
    this.chatButtonQuestion = chatButtonQuestion;
    this.chatButtonSolution = chatButtonSolution;
    this.checkBoxAppActivationContactCellphone = checkBoxAppActivationContactCellphone;
    this.checkBoxAppActivationContactEmail = checkBoxAppActivationContactEmail;
    this.checkBoxAppActivationContactSms = checkBoxAppActivationContactSms;
    this.checkBoxAppActivationContactWhatsapp = checkBoxAppActivationContactWhatsapp;
    this.editTextUserAddressCity = editTextUserAddressCity;
    this.editTextUserAddressComplement = editTextUserAddressComplement;
    this.editTextUserAddressNeighborhood = editTextUserAddressNeighborhood;
    this.editTextUserAddressNumber = editTextUserAddressNumber;
    this.editTextUserAddressState = editTextUserAddressState;
    this.editTextUserAddressZipcode = editTextUserAddressZipcode;
    this.editTextUserEmail = editTextUserEmail;
    this.editViewUserAddress = editViewUserAddress;
    this.saveDataButton = saveDataButton;
    this.textViewAppActivationContactLabel = textViewAppActivationContactLabel;
    this.textViewAppActivationLabel = textViewAppActivationLabel;
    this.textViewCelular = textViewCelular;
    this.textViewModelName = textViewModelName;
    this.textViewModelNameLabel = textViewModelNameLabel;
    this.textViewUserAddress = textViewUserAddress;
    this.textViewUserAddressCity = textViewUserAddressCity;
    this.textViewUserAddressComplement = textViewUserAddressComplement;
    this.textViewUserAddressNeighborhood = textViewUserAddressNeighborhood;
    this.textViewUserAddressNumber = textViewUserAddressNumber;
    this.textViewUserAddressState = textViewUserAddressState;
    this.textViewUserAddressZipcode = textViewUserAddressZipcode;
    this.textViewUserEmailLabel = textViewUserEmailLabel;
    this.textViewUserIMEI = textViewUserIMEI;
    this.textViewUserIMEILabel = textViewUserIMEILabel;
    this.textViewUserName = textViewUserName;
    this.textViewUserNameLabel = textViewUserNameLabel;
    this.textViewUserPurchaseDate = textViewUserPurchaseDate;
    this.textViewUserPurchaseDateLabel = textViewUserPurchaseDateLabel;
    this.userEditChatButton = userEditChatButton;
  }

  /**
   * Returns the LinearLayout given to bind; the return type is narrowed from ViewBinding's View,
   * so callers get a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater has no container to build LayoutParams for the root from,
   * and the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityUserAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's LayoutParams
    // from that parent without adding the view; the add happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_user_account_edit, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only a tree built by inflate. findViewById
   * checks rootView and its descendants and returns the first match, so each id must lead to the
   * intended view.
   */
  @NonNull
  public static ActivityUserAccountEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported.
    int id;
    // The labeled block avoids one throw per lookup: each break jumps past the block with id still
    // holding the resource id of the first view that was not found, and reaching the return means
    // all 39 lookups passed.
    missingId: {
      id = R.id.GridLayout;
      // findViewById is generic, so this typed local compiles for any view; if the layout gives
      // this id another view class, a ClassCastException is thrown at this assignment instead of
      // taking the null path. From here on, the bare name GridLayout in an expression means this
      // local.
      GridLayout GridLayout = rootView.findViewById(id);
      if (GridLayout == null) {
        break missingId;
      }

      id = R.id.GridLayout2;
      GridLayout GridLayout2 = rootView.findViewById(id);
      if (GridLayout2 == null) {
        break missingId;
      }

      id = R.id.cellPhoneDDDEditText;
      EditText cellPhoneDDDEditText = rootView.findViewById(id);
      if (cellPhoneDDDEditText == null) {
        break missingId;
      }

      id = R.id.cellPhoneNumberEditText;
      EditText cellPhoneNumberEditText = rootView.findViewById(id);
      if (cellPhoneNumberEditText == null) {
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

      id = R.id.checkBoxAppActivationContactCellphone;
      CheckBox checkBoxAppActivationContactCellphone = rootView.findViewById(id);
      if (checkBoxAppActivationContactCellphone == null) {
        break missingId;
      }

      id = R.id.checkBoxAppActivationContactEmail;
      CheckBox checkBoxAppActivationContactEmail = rootView.findViewById(id);
      if (checkBoxAppActivationContactEmail == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing the order here, not the
      // order in the layout, decides which id is reported.
      id = R.id.checkBoxAppActivationContactSms;
      CheckBox checkBoxAppActivationContactSms = rootView.findViewById(id);
      if (checkBoxAppActivationContactSms == null) {
        break missingId;
      }

      id = R.id.checkBoxAppActivationContactWhatsapp;
      CheckBox checkBoxAppActivationContactWhatsapp = rootView.findViewById(id);
      if (checkBoxAppActivationContactWhatsapp == null) {
        break missingId;
      }

      // Each address EditText is checked on its own, and its id is distinct from that of the
      // matching TextView further down, so renaming one id in the layout breaks only its own
      // lookup.
      id = R.id.editTextUserAddressCity;
      EditText editTextUserAddressCity = rootView.findViewById(id);
      if (editTextUserAddressCity == null) {
        break missingId;
      }

      id = R.id.editTextUserAddressComplement;
      EditText editTextUserAddressComplement = rootView.findViewById(id);
      if (editTextUserAddressComplement == null) {
        break missingId;
      }

      id = R.id.editTextUserAddressNeighborhood;
      EditText editTextUserAddressNeighborhood = rootView.findViewById(id);
      if (editTextUserAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.editTextUserAddressNumber;
      EditText editTextUserAddressNumber = rootView.findViewById(id);
      if (editTextUserAddressNumber == null) {
        break missingId;
      }

      id = R.id.editTextUserAddressState;
      EditText editTextUserAddressState = rootView.findViewById(id);
      if (editTextUserAddressState == null) {
        break missingId;
      }

      id = R.id.editTextUserAddressZipcode;
      EditText editTextUserAddressZipcode = rootView.findViewById(id);
      if (editTextUserAddressZipcode == null) {
        break missingId;
      }

      id = R.id.editTextUserEmail;
      EditText editTextUserEmail = rootView.findViewById(id);
      if (editTextUserEmail == null) {
        break missingId;
      }

      id = R.id.editViewUserAddress;
      EditText editViewUserAddress = rootView.findViewById(id);
      if (editViewUserAddress == null) {
        break missingId;
      }

      id = R.id.saveDataButton;
      Button saveDataButton = rootView.findViewById(id);
      if (saveDataButton == null) {
        break missingId;
      }

      id = R.id.textViewAppActivationContactLabel;
      TextView textViewAppActivationContactLabel = rootView.findViewById(id);
      if (textViewAppActivationContactLabel == null) {
        break missingId;
      }

      id = R.id.textViewAppActivationLabel;
      TextView textViewAppActivationLabel = rootView.findViewById(id);
      if (textViewAppActivationLabel == null) {
        break missingId;
      }

      id = R.id.textViewCelular;
      TextView textViewCelular = rootView.findViewById(id);
      if (textViewCelular == null) {
        break missingId;
      }

      id = R.id.textViewModelName;
      TextView textViewModelName = rootView.findViewById(id);
      if (textViewModelName == null) {
        break missingId;
      }

      id = R.id.textViewModelNameLabel;
      TextView textViewModelNameLabel = rootView.findViewById(id);
      if (textViewModelNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewUserAddress;
      TextView textViewUserAddress = rootView.findViewById(id);
      if (textViewUserAddress == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressCity;
      TextView textViewUserAddressCity = rootView.findViewById(id);
      if (textViewUserAddressCity == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressComplement;
      TextView textViewUserAddressComplement = rootView.findViewById(id);
      if (textViewUserAddressComplement == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressNeighborhood;
      TextView textViewUserAddressNeighborhood = rootView.findViewById(id);
      if (textViewUserAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressNumber;
      TextView textViewUserAddressNumber = rootView.findViewById(id);
      if (textViewUserAddressNumber == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressState;
      TextView textViewUserAddressState = rootView.findViewById(id);
      if (textViewUserAddressState == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressZipcode;
      TextView textViewUserAddressZipcode = rootView.findViewById(id);
      if (textViewUserAddressZipcode == null) {
        break missingId;
      }

      id = R.id.textViewUserEmailLabel;
      TextView textViewUserEmailLabel = rootView.findViewById(id);
      if (textViewUserEmailLabel == null) {
        break missingId;
      }

      id = R.id.textViewUserIMEI;
      TextView textViewUserIMEI = rootView.findViewById(id);
      if (textViewUserIMEI == null) {
        break missingId;
      }

      id = R.id.textViewUserIMEILabel;
      TextView textViewUserIMEILabel = rootView.findViewById(id);
      if (textViewUserIMEILabel == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewUserNameLabel;
      TextView textViewUserNameLabel = rootView.findViewById(id);
      if (textViewUserNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewUserPurchaseDate;
      TextView textViewUserPurchaseDate = rootView.findViewById(id);
      if (textViewUserPurchaseDate == null) {
        break missingId;
      }

      id = R.id.textViewUserPurchaseDateLabel;
      TextView textViewUserPurchaseDateLabel = rootView.findViewById(id);
      if (textViewUserPurchaseDateLabel == null) {
        break missingId;
      }

      // Last lookup. Changing this view's class in the layout means changing this declaration, the
      // field and the constructor parameter together, or the assignment here throws
      // ClassCastException.
      id = R.id.userEditChatButton;
      RelativeLayout userEditChatButton = rootView.findViewById(id);
      if (userEditChatButton == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. The arguments follow the
      // constructor's parameter order, which must stay aligned with it.
      return new ActivityUserAccountEditBinding((LinearLayout) rootView, GridLayout, GridLayout2,
          cellPhoneDDDEditText, cellPhoneNumberEditText, chatButtonQuestion, chatButtonSolution,
          checkBoxAppActivationContactCellphone, checkBoxAppActivationContactEmail,
          checkBoxAppActivationContactSms, checkBoxAppActivationContactWhatsapp,
          editTextUserAddressCity, editTextUserAddressComplement, editTextUserAddressNeighborhood,
          editTextUserAddressNumber, editTextUserAddressState, editTextUserAddressZipcode,
          editTextUserEmail, editViewUserAddress, saveDataButton, textViewAppActivationContactLabel,
          textViewAppActivationLabel, textViewCelular, textViewModelName, textViewModelNameLabel,
          textViewUserAddress, textViewUserAddressCity, textViewUserAddressComplement,
          textViewUserAddressNeighborhood, textViewUserAddressNumber, textViewUserAddressState,
          textViewUserAddressZipcode, textViewUserEmailLabel, textViewUserIMEI,
          textViewUserIMEILabel, textViewUserName, textViewUserNameLabel, textViewUserPurchaseDate,
          textViewUserPurchaseDateLabel, userEditChatButton);
    }
    // Example: if only checkBoxAppActivationContactSms is absent, the first eight lookups succeed
    // and the ninth breaks with id set to R.id.checkBoxAppActivationContactSms. getResourceName
    // then returns that id in package:type/entry form, ending in
    // id/checkBoxAppActivationContactSms.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block. Only the first
    // missing id is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
