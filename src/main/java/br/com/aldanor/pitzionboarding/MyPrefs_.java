/*
 * Implements the settings declared in MyPrefs on top of one private SharedPreferences file named
 * MyPrefs. Reading methods return a typed field bound to a key and its default; get returns the
 * stored value or that default, and put writes just that key. For several changes at once, edit
 * returns a MyPrefsEditor_ whose methods return chainable editor fields over the same keys, and
 * those writes take effect only when apply is called on the editor. Reader and editor must use the
 * same key strings, since the key, not the method name, selects the stored entry.
 */
package br.com.aldanor.pitzionboarding;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class MyPrefs_
    extends SharedPreferencesHelper
{

      /**
       * MODE_PRIVATE limits the file to this app. Opening the same name from any Context yields
       * the same underlying store, so separate MyPrefs_ instances see each other's writes.
       */
      public MyPrefs_(Context context) {
            super(context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE));
        }

      /**
       * Each call starts a fresh editor over the same preferences; nothing from it is written
       * until its apply is called.
       */
      public MyPrefsEditor_ edit() {
            return new MyPrefsEditor_(getSharedPreferences());
        }

      /**
       * Sent with the FCM token upload in MyFirebaseInstanceIDService; the empty default means
       * nothing has been stored under this key.
       */
      public StringPrefField authToken() {
            return stringField("authToken", "");
        }

      public StringPrefField userName() {
            return stringField("userName", "");
        }

      public StringPrefField deviceName() {
            return stringField("deviceName", "");
        }

      public StringPrefField userEmail() {
            return stringField("userEmail", "");
        }

      public StringPrefField userCellPhoneNumber() {
            return stringField("userCellPhoneNumber", "");
        }

      public StringPrefField userCellPhoneDDD() {
            return stringField("userCellPhoneDDD", "");
        }

      /**
       * NewLogin puts the typed CPF here before checking its length, so this may hold input that
       * was refused as invalid.
       */
      public StringPrefField userCPF() {
            return stringField("userCPF", "");
        }

      /**
       * subscribedAt, expireAt and expiredAt are stored as strings; nothing in this class parses
       * or compares them as dates.
       */
      public StringPrefField subscribedAt() {
            return stringField("subscribedAt", "");
        }

      public StringPrefField expireAt() {
            return stringField("expireAt", "");
        }

      public StringPrefField expiredAt() {
            return stringField("expiredAt", "");
        }

      public BooleanPrefField profileCompleted() {
            return booleanField("profileCompleted", false);
        }

      public StringPrefField serviceRequestType() {
            return stringField("serviceRequestType", "");
        }

      /**
       * Int field. Reading a key that was stored with another type through this field fails at
       * get, so the type must stay in step with the editor below.
       */
      public IntPrefField inviteSentCount() {
            return intField("inviteSentCount", 0);
        }

      /**
       * The serviceRequest entries below hold one request draft in separate keys; they can be
       * written together through the editor so they change in one apply.
       */
      public StringPrefField serviceRequestIssueDescription() {
            return stringField("serviceRequestIssueDescription", "");
        }

      public StringPrefField serviceRequestZipcode() {
            return stringField("serviceRequestZipcode", "");
        }

      public StringPrefField serviceRequestAddress() {
            return stringField("serviceRequestAddress", "");
        }

      public StringPrefField serviceRequestAddressComplement() {
            return stringField("serviceRequestAddressComplement", "");
        }

      public StringPrefField serviceRequestAddressNumber() {
            return stringField("serviceRequestAddressNumber", "");
        }

      public StringPrefField serviceRequestAddressNeighborhood() {
            return stringField("serviceRequestAddressNeighborhood", "");
        }

      public StringPrefField deviceImei() {
            return stringField("deviceImei", "");
        }

      /**
       * The empty default is what MyFirebaseInstanceIDService tests to skip the token upload, so
       * clearing this entry stops further uploads.
       */
      public StringPrefField orderId() {
            return stringField("orderId", "");
        }

      public StringPrefField userId() {
            return stringField("userId", "");
        }

      public StringPrefField annualInstallmentPrice() {
            return stringField("annualInstallmentPrice", "");
        }

      /**
       * This literal true, not the annotation on MyPrefs, is the default used at run time, so the
       * two must be changed together.
       */
      public BooleanPrefField orderFromDirectChannel() {
            return booleanField("orderFromDirectChannel", true);
        }

      /**
       * orderOverdue and orderExpired are separate flags; this class does not keep them consistent
       * with each other or with expiredAt.
       */
      public BooleanPrefField orderOverdue() {
            return booleanField("orderOverdue", false);
        }

      public BooleanPrefField orderExpired() {
            return booleanField("orderExpired", false);
        }

      public BooleanPrefField orderWithCreditCard() {
            return booleanField("orderWithCreditCard", false);
        }

      public StringPrefField lastContactsBackupDate() {
            return stringField("lastContactsBackupDate", "");
        }

      /**
       * An int count paired with lastContactsBackupDate. The two are written independently, so
       * only a single editor apply updates both together.
       */
      public IntPrefField lastContactsBackupSize() {
            return intField("lastContactsBackupSize", 0);
        }

      public BooleanPrefField orderWithInvoice() {
            return booleanField("orderWithInvoice", false);
        }

      /**
       * The default is the string "0", not an int, so a caller parsing it gets 0 when nothing is
       * stored.
       */
      public StringPrefField monthsToExpire() {
            return stringField("monthsToExpire", "0");
        }

      /**
       * get cannot tell a stored 0 from a missing entry, because both read as 0.
       */
      public IntPrefField planID() {
            return intField("planID", 0);
        }

      public StringPrefField planKind() {
            return stringField("planKind", "");
        }

      /**
       * coverageDesc1 to coverageDesc3 are three fixed slots, each read and written on its own.
       */
      public StringPrefField coverageDesc1() {
            return stringField("coverageDesc1", "");
        }

      public StringPrefField coverageDesc2() {
            return stringField("coverageDesc2", "");
        }

      public StringPrefField coverageDesc3() {
            return stringField("coverageDesc3", "");
        }

      /**
       * Filled by onTokenRefresh in MyFirebaseInstanceIDService. After a login, NewLogin checks it
       * for emptiness to decide whether to ask Firebase for a token.
       */
      public StringPrefField fcmToken() {
            return stringField("fcmToken", "");
        }

      /**
       * The userAddress entries hold the profile address, separate from the serviceRequestAddress
       * entries kept for a request.
       */
      public StringPrefField userAddressStreet() {
            return stringField("userAddressStreet", "");
        }

      public StringPrefField userAddressZipcode() {
            return stringField("userAddressZipcode", "");
        }

      public StringPrefField userAddressNumber() {
            return stringField("userAddressNumber", "");
        }

      public StringPrefField userAddressNeighborhood() {
            return stringField("userAddressNeighborhood", "");
        }

      public StringPrefField userAddressComplement() {
            return stringField("userAddressComplement", "");
        }

      public StringPrefField userAddressState() {
            return stringField("userAddressState", "");
        }

      public StringPrefField userAddressCity() {
            return stringField("userAddressCity", "");
        }

      /**
       * purchaseDate is a plain string like the other date entries here; its format is set by
       * whoever writes it.
       */
      public StringPrefField purchaseDate() {
            return stringField("purchaseDate", "");
        }

      public StringPrefField userPassword() {
            return stringField("userPassword", "");
        }

      public BooleanPrefField renovatePlan() {
            return booleanField("renovatePlan", false);
        }

      /**
       * The four contact flags default to false, so a fresh install reads every channel as off.
       */
      public BooleanPrefField contactEmail() {
            return booleanField("contactEmail", false);
        }

      public BooleanPrefField contactWhatsapp() {
            return booleanField("contactWhatsapp", false);
        }

      public BooleanPrefField contactSms() {
            return booleanField("contactSms", false);
        }

      public BooleanPrefField contactCellphoneNotification() {
            return booleanField("contactCellphoneNotification", false);
        }

      /**
       * The quest flags through benefitsPlanQuestOk are independent booleans, all defaulting to
       * false.
       */
      public BooleanPrefField selectPlanQuestOk() {
            return booleanField("selectPlanQuestOk", false);
        }

      public BooleanPrefField installAppQuestOk() {
            return booleanField("installAppQuestOk", false);
        }

      public BooleanPrefField editInformationsQuestOk() {
            return booleanField("editInformationsQuestOk", false);
        }

      public BooleanPrefField permissionAppQuestOk() {
            return booleanField("permissionAppQuestOk", false);
        }

      public BooleanPrefField benefitsPlanQuestOk() {
            return booleanField("benefitsPlanQuestOk", false);
        }

      /**
       * An int percentage stored apart from the flags above; reading it derives nothing from them.
       */
      public IntPrefField questsPorcentageCompleted() {
            return intField("questsPorcentageCompleted", 0);
        }

      /**
       * Batch writer: EditorHelper wraps a SharedPreferences.Editor, and each field method returns
       * an editor field whose put returns this editor so changes can be chained, e.g.
       * edit().orderId().put(id).authToken().put(t).apply().
       */
      public static final class MyPrefsEditor_
          extends EditorHelper<MyPrefsEditor_>
      {

            /**
             * Package-private, so outside this package an editor is only obtained through edit().
             */
            MyPrefsEditor_(SharedPreferences sharedPreferences) {
                super(sharedPreferences);
            }

          /**
           * Editor keys carry no default; defaults apply only when reading through the fields
           * above.
           */
          public StringPrefEditorField<MyPrefsEditor_> authToken() {
                return stringField("authToken");
            }

          public StringPrefEditorField<MyPrefsEditor_> userName() {
                return stringField("userName");
            }

          public StringPrefEditorField<MyPrefsEditor_> deviceName() {
                return stringField("deviceName");
            }

          public StringPrefEditorField<MyPrefsEditor_> userEmail() {
                return stringField("userEmail");
            }

          public StringPrefEditorField<MyPrefsEditor_> userCellPhoneNumber() {
                return stringField("userCellPhoneNumber");
            }

          public StringPrefEditorField<MyPrefsEditor_> userCellPhoneDDD() {
                return stringField("userCellPhoneDDD");
            }

          /**
           * Same key as userCPF in the reader; a typo in either string would split the value
           * across two entries.
           */
          public StringPrefEditorField<MyPrefsEditor_> userCPF() {
                return stringField("userCPF");
            }

          public StringPrefEditorField<MyPrefsEditor_> subscribedAt() {
                return stringField("subscribedAt");
            }

          public StringPrefEditorField<MyPrefsEditor_> expireAt() {
                return stringField("expireAt");
            }

          public StringPrefEditorField<MyPrefsEditor_> expiredAt() {
                return stringField("expiredAt");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> profileCompleted() {
                return booleanField("profileCompleted");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestType() {
                return stringField("serviceRequestType");
            }

          /**
           * Written as an int, matching the reader's intField; the typed put keeps the two in
           * step.
           */
          public IntPrefEditorField<MyPrefsEditor_> inviteSentCount() {
                return intField("inviteSentCount");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestIssueDescription() {
                return stringField("serviceRequestIssueDescription");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestZipcode() {
                return stringField("serviceRequestZipcode");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestAddress() {
                return stringField("serviceRequestAddress");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestAddressComplement() {
                return stringField("serviceRequestAddressComplement");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestAddressNumber() {
                return stringField("serviceRequestAddressNumber");
            }

          public StringPrefEditorField<MyPrefsEditor_> serviceRequestAddressNeighborhood() {
                return stringField("serviceRequestAddressNeighborhood");
            }

          public StringPrefEditorField<MyPrefsEditor_> deviceImei() {
                return stringField("deviceImei");
            }

          /**
           * Writing an empty string here has the same effect on the token upload as never storing
           * an order.
           */
          public StringPrefEditorField<MyPrefsEditor_> orderId() {
                return stringField("orderId");
            }

          public StringPrefEditorField<MyPrefsEditor_> userId() {
                return stringField("userId");
            }

          public StringPrefEditorField<MyPrefsEditor_> annualInstallmentPrice() {
                return stringField("annualInstallmentPrice");
            }

          /**
           * The editor field only writes; the true default lives in the reader method above.
           */
          public BooleanPrefEditorField<MyPrefsEditor_> orderFromDirectChannel() {
                return booleanField("orderFromDirectChannel");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> orderOverdue() {
                return booleanField("orderOverdue");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> orderExpired() {
                return booleanField("orderExpired");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> orderWithCreditCard() {
                return booleanField("orderWithCreditCard");
            }

          public StringPrefEditorField<MyPrefsEditor_> lastContactsBackupDate() {
                return stringField("lastContactsBackupDate");
            }

          public IntPrefEditorField<MyPrefsEditor_> lastContactsBackupSize() {
                return intField("lastContactsBackupSize");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> orderWithInvoice() {
                return booleanField("orderWithInvoice");
            }

          /**
           * Takes a string, so a numeric month count must be converted before put.
           */
          public StringPrefEditorField<MyPrefsEditor_> monthsToExpire() {
                return stringField("monthsToExpire");
            }

          public IntPrefEditorField<MyPrefsEditor_> planID() {
                return intField("planID");
            }

          public StringPrefEditorField<MyPrefsEditor_> planKind() {
                return stringField("planKind");
            }

          public StringPrefEditorField<MyPrefsEditor_> coverageDesc1() {
                return stringField("coverageDesc1");
            }

          public StringPrefEditorField<MyPrefsEditor_> coverageDesc2() {
                return stringField("coverageDesc2");
            }

          public StringPrefEditorField<MyPrefsEditor_> coverageDesc3() {
                return stringField("coverageDesc3");
            }

          /**
           * Lets a batch replace the stored FCM token alongside other entries, while
           * onTokenRefresh writes it on its own through the reader field's put.
           */
          public StringPrefEditorField<MyPrefsEditor_> fcmToken() {
                return stringField("fcmToken");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressStreet() {
                return stringField("userAddressStreet");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressZipcode() {
                return stringField("userAddressZipcode");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressNumber() {
                return stringField("userAddressNumber");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressNeighborhood() {
                return stringField("userAddressNeighborhood");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressComplement() {
                return stringField("userAddressComplement");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressState() {
                return stringField("userAddressState");
            }

          public StringPrefEditorField<MyPrefsEditor_> userAddressCity() {
                return stringField("userAddressCity");
            }

          public StringPrefEditorField<MyPrefsEditor_> purchaseDate() {
                return stringField("purchaseDate");
            }

          public StringPrefEditorField<MyPrefsEditor_> userPassword() {
                return stringField("userPassword");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> renovatePlan() {
                return booleanField("renovatePlan");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> contactEmail() {
                return booleanField("contactEmail");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> contactWhatsapp() {
                return booleanField("contactWhatsapp");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> contactSms() {
                return booleanField("contactSms");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> contactCellphoneNotification() {
                return booleanField("contactCellphoneNotification");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> selectPlanQuestOk() {
                return booleanField("selectPlanQuestOk");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> installAppQuestOk() {
                return booleanField("installAppQuestOk");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> editInformationsQuestOk() {
                return booleanField("editInformationsQuestOk");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> permissionAppQuestOk() {
                return booleanField("permissionAppQuestOk");
            }

          public BooleanPrefEditorField<MyPrefsEditor_> benefitsPlanQuestOk() {
                return booleanField("benefitsPlanQuestOk");
            }

          /**
           * The last editor field. Changes to any of these keys stay in the editor until apply is
           * called on it.
           */
          public IntPrefEditorField<MyPrefsEditor_> questsPorcentageCompleted() {
                return intField("questsPorcentageCompleted");
            }

        }

}
