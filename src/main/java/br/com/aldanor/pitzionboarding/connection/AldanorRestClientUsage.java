/*
 * Maps each onboarding operation to a fixed route on AldanorRestClient. Lookups go out as GET with
 * query parameters, while writes turn a JSONObject into a string body with the UTF8 charset and
 * all share the single post helper. Endpoints without a token pass null for GET and an empty
 * string for POST. Every call is asynchronous: results reach only the supplied
 * JsonHttpResponseHandler, and local exceptions are printed and swallowed.
 */
package br.com.aldanor.pitzionboarding.connection;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Endpoint helpers. The context field is filled in by AldanorRestClientUsage_ and is passed to every
 * POST.
 */
public class AldanorRestClientUsage {
  Context context;

  public void getPlanBenefits(Integer id, String token, JsonHttpResponseHandler response) {
    try {
      // The id is concatenated into the path, so id 5 gives /api/onboarding/plans/5/benefits and a
      // null id gives the segment "null".
      AldanorRestClient.get("/api/onboarding/plans/" + id + "/benefits", null, token, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Any exception here, such as a NullPointerException from a null params, is printed and
   * swallowed, so this method does not report it to the handler.
   */
  public void post(String route, JSONObject params, String token, JsonHttpResponseHandler response) {
    try {
      StringEntity entity = new StringEntity(params.toString(), "UTF8");
      AldanorRestClient.post(context, route, entity, token, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void getOrder(String orderId, String token, JsonHttpResponseHandler response) {
    try {
      AldanorRestClient.get("/api/onboarding/order/" + orderId, null, token, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends a null token, unlike getOrder; email and cpf are sent as query parameters.
   */
  public void findOrderByEmailOrCpf(String email, String cpf, JsonHttpResponseHandler response) {
    try {
      RequestParams params = new RequestParams();
      params.put("email", email);
      params.put("cpf", cpf);


      AldanorRestClient.get("/api/onboarding/find_order", params, null, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void findOrderByBilletAndCpf(String billet, String cpf, JsonHttpResponseHandler response) {
    try {
      RequestParams params = new RequestParams();
      params.put("billet", billet);
      params.put("cpf", cpf);


      AldanorRestClient.get("/api/onboarding/find_order_by_billet_and_cpf", params, null, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void findOrderByNumber(String id, JsonHttpResponseHandler response) {
    try {
      RequestParams params = new RequestParams();
      params.put("order_id", id);


      AldanorRestClient.get("/api/onboarding/find_order_by_id", params, null, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike the find_order lookups, this one sends the caller's token, with cpf as a query
   * parameter.
   */
  public void getUpdatedData(String cpf, String token, JsonHttpResponseHandler response) {
    try {
      RequestParams params = new RequestParams();
      params.put("cpf", cpf);

      AldanorRestClient.get("/api/onboarding/get_updated_data", params, token, response);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Skips empty values, which leaves the key absent from the JSON body; a null value throws a
   * NullPointerException, which is not caught because only JSONException is handled.
   */
  public void insertDataIntoParams(JSONObject params, String key, String value) {
    if (!value.isEmpty() && !value.equals("")) {
      try {
        params.put(key, value);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }


  public void saveUserData(JSONObject params, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/update_user_data", params, token, response);
  }

  public void userCpfQuestCreate(JSONObject params, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/user_cpf_quests", params, token, response);
  }


  public void openServiceRequest(JSONObject params, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/open_service_request", params, token, response);
  }


  public void sendPayment(JSONObject params, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/register_payment", params, token, response);
  }

  /**
   * Unlike the other writers, the route comes from the caller, but it is still joined to BASE_URL,
   * so it must be relative.
   */
  public void renewPlan(String url, JSONObject params, String token, JsonHttpResponseHandler response) {
    post(url, params, token, response);
  }


  public void inviteFriend(JSONObject params, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/invite_friend", params, token, response);
  }


  /**
   * Passes an empty token string, as do the other calls here that take no token parameter.
   */
  public void resetPassword(JSONObject param, JsonHttpResponseHandler response) {
    post("/api/onboarding/reset_password", param, "", response);
  }




  public void sendInvoiceInfo(JSONObject param, JsonHttpResponseHandler response) {
    post("/api/onboarding/invoice_info", param, "", response);
  }


  /**
   * Posts to the same invoice_info route as sendInvoiceInfo; the two differ only in the method
   * name the caller uses.
   */
  public void sendInvoicePictureUrl(JSONObject param, JsonHttpResponseHandler response) {
    post("/api/onboarding/invoice_info", param, "", response);
  }

  public void authenticate(JSONObject param, JsonHttpResponseHandler response) {
    post("/api/onboarding/authenticate", param, "", response);
  }

  public void updateFcmToken(JSONObject param, String token, JsonHttpResponseHandler response) {
    post("/api/onboarding/update_fcm_token", param, token, response);
  }

  public void createUser(JSONObject param, JsonHttpResponseHandler response) {
    post("/api/onboarding/create_user", param, "", response);
  }

    public void createEvent(JSONObject param, String token, JsonHttpResponseHandler response) {
        post("/api/onboarding/app_events", param, token, response);
    }
}
