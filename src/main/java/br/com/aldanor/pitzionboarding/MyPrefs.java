/*
 * Declares the app's persisted settings as typed methods whose annotations give the value returned
 * when nothing has been stored yet. These cover the auth token, order and plan state, user profile
 * and address, a service request draft, contact choices and onboarding quest flags. MyPrefs_
 * exposes the same names as readable fields and as an editor over one private SharedPreferences
 * file.
 */
package br.com.aldanor.pitzionboarding;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * With UNIQUE scope the store is a single file named after the interface, which MyPrefs_ opens as
 * MyPrefs in private mode.
 */
@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface MyPrefs {
    //authToken prefs
    @DefaultString("")
    String authToken();

    // order prefs
    @DefaultString("")
    String orderId();
    @DefaultString("")
    String annualInstallmentPrice();
    /**
     * The only flag here that defaults to true, so code reading it before anything is stored
     * treats the order as coming from the direct channel.
     */
    @DefaultBoolean(true)
    boolean orderFromDirectChannel();
    @DefaultBoolean(false)
    boolean orderOverdue();
    @DefaultBoolean(false)
    boolean orderExpired();
    @DefaultBoolean(false)
    boolean orderWithCreditCard();
    @DefaultBoolean(false)
    boolean orderWithInvoice();
    /**
     * Kept as a string with default "0" rather than an int, so callers that need a number must
     * parse it themselves.
     */
    @DefaultString("0")
    String monthsToExpire();
    @DefaultInt(0)
    int planID();
    @DefaultString("")
    String planKind();
    @DefaultString("")
    String coverageDesc1();
    @DefaultString("")
    String coverageDesc2();
    @DefaultString("")
    String coverageDesc3();

    // user prefs
    @DefaultString("")
    String userId();
    @DefaultString("")
    String userName();
    @DefaultString("")
    String deviceName();
    @DefaultString("")
    String userEmail();
    @DefaultString("")
    String userCellPhoneDDD();
    @DefaultString("")
    String userCellPhoneNumber();
    @DefaultString("")
    String deviceImei();
    @DefaultString("")
    String subscribedAt();
    @DefaultString("")
    String expireAt();
    @DefaultString("")
    String expiredAt();
    /**
     * Written by MyFirebaseInstanceIDService when a token arrives; NewLogin treats the empty
     * default as no token yet.
     */
    @DefaultString("")
    String fcmToken();

    //user address
    @DefaultString("")
    String userAddressStreet();
    @DefaultString("")
    String userAddressZipcode();
    @DefaultString("")
    String userAddressNumber();
    @DefaultString("")
    String userAddressNeighborhood();
    @DefaultString("")
    String userAddressComplement();
    @DefaultString("")
    String userAddressState();
    @DefaultString("")
    String userAddressCity();

    @DefaultBoolean(false)
    boolean profileCompleted();
    @DefaultString("")
    String userCPF();
    @DefaultString("")
    String serviceRequestType();
    /**
     * An int counter starting at 0; nothing in this interface increments it, so callers read, add
     * and write it back themselves.
     */
    @DefaultInt(0)
    int inviteSentCount();
    @DefaultString("")
    String serviceRequestIssueDescription();
    @DefaultString("")
    String serviceRequestZipcode();
    @DefaultString("")
    String serviceRequestAddress();
    @DefaultString("")
    String serviceRequestAddressComplement();
    @DefaultString("")
    String serviceRequestAddressNumber();
    @DefaultString("")
    String serviceRequestAddressNeighborhood();

    @DefaultString("")
    String lastContactsBackupDate();
    @DefaultInt(0)
    int lastContactsBackupSize();

    @DefaultString("")
    String purchaseDate();
    @DefaultString("")
    String userPassword();

    @DefaultBoolean(false)
    boolean renovatePlan();

    //contact_preferences coluns
    @DefaultBoolean(false)
    boolean contactEmail();
    @DefaultBoolean(false)
    boolean contactWhatsapp();
    @DefaultBoolean(false)
    boolean contactSms();
    @DefaultBoolean(false)
    boolean contactCellphoneNotification();

    //Quests
    @DefaultBoolean(false)
    boolean selectPlanQuestOk();
    @DefaultBoolean(false)
    boolean installAppQuestOk();
    @DefaultBoolean(false)
    boolean editInformationsQuestOk();
    @DefaultBoolean(false)
    boolean permissionAppQuestOk();
    @DefaultBoolean(false)
    boolean benefitsPlanQuestOk();
    /**
     * An int starting at 0, kept apart from the five quest flags above; nothing here recomputes it
     * when a flag changes.
     */
    @DefaultInt(0)
    int questsPorcentageCompleted();
}
