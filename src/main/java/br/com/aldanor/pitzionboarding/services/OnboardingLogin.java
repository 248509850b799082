/*
 * Copies a login or onboarding JSON response into the MyPrefs_ preference store, one key at a
 * time. Each preference is written only when its key is present, so keys missing from a response
 * keep their stored values. A JSONException from any read stops the rest of the update. Writes
 * already made stay, and profileCompleted is not set. When quests_completed is present, all five
 * quest flags are cleared and then set again from the list.
 */
package br.com.aldanor.pitzionboarding.services;

import br.com.aldanor.pitzionboarding.MyPrefs_;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingLogin {

    private final MyPrefs_ myPrefs;

    /**
     * Starts empty and is replaced, not merged, by each quests_completed array that update
     * receives.
     */
    JSONArray questsCompleted = new JSONArray();

    public OnboardingLogin(MyPrefs_ myPrefs) {
        this.myPrefs = myPrefs;
    }

    public void update(JSONObject jsonObject) {
        try {
            // Each key is checked with has() before it is read, so a partial response such as
            // {"user_name":"x"} changes only userName plus profileCompleted.
            if(jsonObject.has("auth_token"))this.myPrefs.authToken().put(jsonObject.getString("auth_token"));
            if(jsonObject.has("user_name"))this.myPrefs.userName().put(jsonObject.getString("user_name"));
            if(jsonObject.has("device_name"))this.myPrefs.deviceName().put(jsonObject.getString("device_name"));
            if(jsonObject.has("subscribed_at"))this.myPrefs.subscribedAt().put(jsonObject.getString("subscribed_at"));
            if(jsonObject.has("expire_at"))this.myPrefs.expireAt().put(jsonObject.getString("expire_at"));
            if(jsonObject.has("expired_at"))this.myPrefs.expiredAt().put(jsonObject.getString("expired_at"));
            if(jsonObject.has("user_email"))this.myPrefs.userEmail().put(jsonObject.getString("user_email"));
            if(jsonObject.has("user_cellphone_number"))this.myPrefs.userCellPhoneNumber().put(jsonObject.getString("user_cellphone_number"));
            if(jsonObject.has("user_cellphone_number_ddd"))this.myPrefs.userCellPhoneDDD().put(jsonObject.getString("user_cellphone_number_ddd"));
            if(jsonObject.has("annual_installment_price"))this.myPrefs.annualInstallmentPrice().put(jsonObject.getString("annual_installment_price"));
            if(jsonObject.has("order_id"))this.myPrefs.orderId().put(jsonObject.getString("order_id"));
            // getBoolean throws JSONException when the value can't be read as a boolean, which
            // skips every key after this one.
            if(jsonObject.has("order_with_invoice"))this.myPrefs.orderWithInvoice().put(jsonObject.getBoolean("order_with_invoice"));
            if(jsonObject.has("order_expired"))this.myPrefs.orderExpired().put(jsonObject.getBoolean("order_expired"));
            if(jsonObject.has("order_from_direct_channel"))this.myPrefs.orderFromDirectChannel().put(jsonObject.getBoolean("order_from_direct_channel"));
            if(jsonObject.has("months_to_expire"))this.myPrefs.monthsToExpire().put(jsonObject.getString("months_to_expire"));
            // Read as an int, while most other fields are stored as strings.
            if(jsonObject.has("plan_id"))this.myPrefs.planID().put(jsonObject.getInt("plan_id"));
            if(jsonObject.has("plan_kind"))this.myPrefs.planKind().put(jsonObject.getString("plan_kind"));
            if(jsonObject.has("coverage_desc1"))this.myPrefs.coverageDesc1().put(jsonObject.getString("coverage_desc1"));
            if(jsonObject.has("coverage_desc2"))this.myPrefs.coverageDesc2().put(jsonObject.getString("coverage_desc2"));
            if(jsonObject.has("coverage_desc3"))this.myPrefs.coverageDesc3().put(jsonObject.getString("coverage_desc3"));
            if(jsonObject.has("user_address_street"))this.myPrefs.userAddressStreet().put(jsonObject.getString("user_address_street"));
            if(jsonObject.has("user_address_zipcode"))this.myPrefs.userAddressZipcode().put(jsonObject.getString("user_address_zipcode"));
            if(jsonObject.has("user_address_number"))this.myPrefs.userAddressNumber().put(jsonObject.getString("user_address_number"));
            if(jsonObject.has("user_address_neighborhood"))this.myPrefs.userAddressNeighborhood().put(jsonObject.getString("user_address_neighborhood"));
            if(jsonObject.has("user_address_complement"))this.myPrefs.userAddressComplement().put(jsonObject.getString("user_address_complement"));
            if(jsonObject.has("user_address_state"))this.myPrefs.userAddressState().put(jsonObject.getString("user_address_state"));
            if(jsonObject.has("user_address_city"))this.myPrefs.userAddressCity().put(jsonObject.getString("user_address_city"));
            if(jsonObject.has("purchase_date"))this.myPrefs.purchaseDate().put(jsonObject.getString("purchase_date"));
            if(jsonObject.has("renovate_plan"))this.myPrefs.renovatePlan().put(jsonObject.getBoolean("renovate_plan"));
            if(jsonObject.has("contact_email"))this.myPrefs.contactEmail().put(jsonObject.getBoolean("contact_email"));
            if(jsonObject.has("contact_whatsapp"))this.myPrefs.contactWhatsapp().put(jsonObject.getBoolean("contact_whatsapp"));
            if(jsonObject.has("contact_sms"))this.myPrefs.contactSms().put(jsonObject.getBoolean("contact_sms"));
            if(jsonObject.has("contact_cellphone_notification"))this.myPrefs.contactCellphoneNotification().put(jsonObject.getBoolean("contact_cellphone_notification"));
            if(jsonObject.has("device_imei"))this.myPrefs.deviceImei().put(jsonObject.getString("device_imei"));

            // All five flags are cleared before the loop, so a quest missing from the new list
            // ends up false. For example, ["install_app","benefits_plan"] leaves installAppQuestOk
            // and benefitsPlanQuestOk true and the other three false.
            if(jsonObject.has("quests_completed")){
                questsCompleted = jsonObject.getJSONArray("quests_completed");
                int length = questsCompleted.length();
                myPrefs.selectPlanQuestOk().put(false);
                myPrefs.installAppQuestOk().put(false);
                myPrefs.editInformationsQuestOk().put(false);
                myPrefs.permissionAppQuestOk().put(false);
                myPrefs.benefitsPlanQuestOk().put(false);

                for (int i = 0; i < length; i++) {
                    String quest_name = questsCompleted.getString(i);
                    // A name that matches no case keeps -1 and matches no case in the second
                    // switch, so it is ignored. A duplicate name only sets the same flag to true
                    // again.
                    int questCode = -1;
                    switch (quest_name) {
                        case "select_plan": questCode = 0 ; break ;
                        case "install_app": questCode = 1; break ;
                        case "edit_informations": questCode = 2; break ;
                        case "permission_app" : questCode = 3 ; break ;
                        case "benefits_plan" : questCode = 4 ; break ;
                    }

                    // The flag is picked in two steps, first name to code and then code to flag,
                    // with codes 0 to 4 in the same order as the names above.
                    switch (questCode){
                        case 0 :    myPrefs.selectPlanQuestOk().put(true);      break;
                        case 1 :    myPrefs.installAppQuestOk().put(true);      break;
                        case 2 :    myPrefs.editInformationsQuestOk().put(true);break;
                        case 3 :    myPrefs.permissionAppQuestOk().put(true);   break;
                        case 4 :    myPrefs.benefitsPlanQuestOk().put(true);    break;
                    }
                }
            }

            // Read after the quest flags, so an error while reading quests_completed leaves the
            // stored percentage unchanged.
            if(jsonObject.has("quests_porcentage_completed"))this.myPrefs.questsPorcentageCompleted().put(jsonObject.getInt("quests_porcentage_completed"));

            // Set to true whenever every read above succeeds, even for an empty object, because no
            // key is required.
            this.myPrefs.profileCompleted().put(true);
        } catch (JSONException e) {
            // The exception is printed and not rethrown, so the caller can't tell that the update
            // stopped partway.
            e.printStackTrace();
        }
    }
}
