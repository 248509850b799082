/*
 * Covers the screens before login: the launcher, finding an order, the order-found page, creating
 * an account and logging in, all against the local API server. Its static helpers are shared with
 * the other screen tests. next() and started() take one intent off the application's
 * started-activity queue, so each check sees only the activity that the previous action started.
 * Async requests are awaited by polling the toast count, the finishing flag or the pending intent.
 * errorPageServer swaps a screen's REST client to test responses that are not JSON.
 */
package br.com.aldanor.pitzionboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, find an order, order found, create an account, log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @BeforeClass
    public static void api() throws Exception {
        // Starts the shared server only on first use and publishes its URL before any request is
        // built.
        Api.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent next() {
        // Removes the returned intent from the queue; it returns null when no activity was
        // started.
        return shadowOf(app()).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    static String started() {
        Intent intent = next();
        // Keeps the text after the last dot, so a started AccountPage_ gives "AccountPage_"; it
        // returns null when the queue is empty.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** A server that answers with an HTML error page instead of a JSON body. */
    static AldanorRestClientUsage errorPageServer() {
        // Only the order lookup and authenticate calls are replaced. Each calls onFailure at once
        // with status 502 and an HTML body, before the caller's code returns.
        return new AldanorRestClientUsage() {
            @Override
            public void findOrderByBilletAndCpf(String billet, String cpf, JsonHttpResponseHandler response) {
                errorPage(response);
            }

            @Override
            public void authenticate(JSONObject param, JsonHttpResponseHandler response) {
                errorPage(response);
            }

            private void errorPage(JsonHttpResponseHandler response) {
                response.onFailure(502, new Header[0], "<html>Bad Gateway</html>".getBytes(StandardCharsets.UTF_8), new IOException("502"));
            }
        };
    }

    @Test
    public void launcherIsLoginScreenAndCompletedProfileForwardsToAccountPage() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // The first activity matching MAIN/LAUNCHER for the app's package must be the login
        // screen.
        String launcher = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(LoginActivity_.class.getName(), launcher);
        assertTrue(app() instanceof Onboarding);
        assertTrue(Robolectric.setupActivity(LoginActivity_.class).findViewById(R.id.cpfEditText).isShown());
        // With no completed profile, the login screen stays open and starts nothing.
        assertEquals(null, started());

        // With a completed profile, building the login screen immediately starts AccountPage_ and
        // finishes the login screen.
        new MyPrefs_(app()).profileCompleted().put(true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity_.class);
        assertEquals("AccountPage_", started());
        assertTrue(login.isFinishing());
    }

    @Test
    public void findOrderChecksFieldsAndServerErrors() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity_.class);
        // Checks run in order and are counted by toasts: empty fields, then a 3-digit CPF, then an
        // unknown billet answered by the server. That makes three toasts before the first await.
        click(login, R.id.findClientButton);
        assertEquals(app().getString(R.string.error_required_fields), toast());
        type(login, R.id.cpfEditText, "123");
        click(login, R.id.findClientButton);
        assertEquals(app().getString(R.string.error_invalid_cpf), toast());
        type(login, R.id.cpfEditText, "12345678901");
        type(login, R.id.billetEditText, "999");
        click(login, R.id.findClientButton);
        Api.await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(app().getString(R.string.order_not_found), toast());
        assertEquals(null, started());
        // The client field is replaced directly, so the next click receives the HTML 502 failure.
        // It is still reported as order not found, and the progress dialog is expected to be
        // closed.
        login.restClientUsage = errorPageServer();
        click(login, R.id.findClientButton);
        Api.await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(app().getString(R.string.order_not_found), toast());
        assertFalse(login.progressDialog.isShowing());

        click(login, R.id.aboutButton);
        // The about link is an external VIEW intent read from this activity's queue, not an in-app
        // screen.
        Intent about = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("https://www.company.example", about.getDataString());
        click(login, R.id.alreadyClientButton);
        assertEquals("NewLogin_", started());
    }

    @Test
    public void findsOrderAndStoresItsId() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity_.class);
        type(login, R.id.cpfEditText, "12345678901");
        type(login, R.id.billetEditText, "23790000000000000001");
        click(login, R.id.findClientButton);
        // peek waits for the intent without removing it, so next() can still read its extras.
        Api.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent found = next();
        assertEquals(OrderFound_.class.getName(), found.getComponent().getClassName());
        assertEquals("Maria Silva", found.getStringExtra("userName"));
        assertEquals("1001", found.getStringExtra("orderId"));
        // The found order id is also stored in preferences, not just passed as an extra.
        assertEquals("1001", new MyPrefs_(app()).orderId().get());
    }

    @Test
    public void orderFoundShowsNameOrPlaceholderAndGoesOn() {
        // A userName extra holding the literal string "null" is treated as a missing name and
        // replaced by the placeholder.
        Intent intent = new Intent(app(), OrderFound_.class).putExtra("userName", "null").putExtra("orderId", "1001").putExtra("cpf", "12345678901");
        OrderFound found = Robolectric.buildActivity(OrderFound_.class, intent).setup().get();
        assertEquals("Nome n\u00e3o cadastrado", ((TextView) found.findViewById(R.id.orderFoundUserName)).getText().toString());
        click(found, R.id.nextButton);
        Intent form = next();
        assertEquals(OrderFinderForm_.class.getName(), form.getComponent().getClassName());
        assertEquals("12345678901", form.getStringExtra("cpf"));
        assertEquals("1001", form.getStringExtra("orderId"));
        click(found, R.id.chatButton);
        Intent chat = next();
        assertEquals(WebViewActivity_.class.getName(), chat.getComponent().getClassName());
        assertEquals(R.string.title_activity_chat, chat.getIntExtra("title", 0));
        // The chat page URL must end with the mobile source parameter and a trailing "&".
        assertTrue(chat.getStringExtra("url").endsWith("/chat?source=mobile&"));

        // The same intent is reused with a real name, which is then shown as is.
        intent.putExtra("userName", "Maria Silva");
        found = Robolectric.buildActivity(OrderFound_.class, intent).setup().get();
        assertEquals("Maria Silva", ((TextView) found.findViewById(R.id.orderFoundUserName)).getText().toString());
    }

    static OrderFinderForm form(String cpf, String orderId) {
        // Stores the order id in preferences as well as in the extras before the form is built.
        new MyPrefs_(app()).orderId().put(orderId);
        Intent intent = new Intent(app(), OrderFinderForm_.class).putExtra("cpf", cpf).putExtra("orderId", orderId).putExtra("userName", "x");
        return Robolectric.buildActivity(OrderFinderForm_.class, intent).setup().get();
    }

    @Test
    public void createsAccountThenProfileForm() throws Exception {
        OrderFinderForm form = form("12345678901", "1001");
        assertEquals("12345678901", ((TextView) form.findViewById(R.id.cpfTextView)).getText().toString());
        type(form, R.id.passwordEditText, "nova123");
        type(form, R.id.passwordConfirmationEditText, "nova123");
        click(form, R.id.nextButton);
        Api.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("UserAccountEdit_", started());
        MyPrefs_ prefs = new MyPrefs_(app());
        // A successful account creation leaves a non-empty auth token and the order's user name in
        // preferences.
        assertTrue(!prefs.authToken().get().isEmpty());
        assertEquals("Maria Silva", prefs.userName().get());

        // Back returns to OrderFound_ and carries the CPF again.
        click(form, R.id.backActivity);
        Intent back = next();
        assertEquals(OrderFound_.class.getName(), back.getComponent().getClassName());
        assertEquals("12345678901", back.getStringExtra("cpf"));
    }

    @Test
    public void createAccountErrors() throws Exception {
        // Order 1002's CPF already has an account, so the form sends the user to NewLogin_ with an
        // "already registered" toast.
        OrderFinderForm form = form("98765432100", "1002");
        type(form, R.id.passwordEditText, "abc");
        type(form, R.id.passwordConfirmationEditText, "abc");
        click(form, R.id.nextButton);
        Api.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("NewLogin_", started());
        assertEquals("CPF j\u00e1 cadastrado, fa\u00e7a o seu login", toast());

        form = form("11122233344", "1003");
        type(form, R.id.passwordEditText, "abc");
        // Passwords that do not match give error_password, and nothing is started.
        type(form, R.id.passwordConfirmationEditText, "xyz");
        click(form, R.id.nextButton);
        Api.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app().getString(R.string.error_password), toast());
        assertEquals(null, started());

        ((TextView) form.findViewById(R.id.cpfTextView)).setText("1234");
        // No await is needed, because a 4-digit CPF is rejected before any request is sent.
        click(form, R.id.nextButton);
        assertEquals(app().getString(R.string.error_invalid_cpf), toast());
    }

    static NewLogin login(String cpf, String password) {
        // Returns right after the click without waiting; callers wait on isFinishing or the toast
        // count.
        NewLogin login = Robolectric.setupActivity(NewLogin_.class);
        type(login, R.id.cpfEditText, cpf);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.nextButton);
        return login;
    }

    @Test
    public void logsInToAccountPage() throws Exception {
        NewLogin login = login("98765432100", "senha123");
        Api.await(login::isFinishing);
        assertEquals("AccountPage_", started());
        MyPrefs_ prefs = new MyPrefs_(app());
        assertEquals("1002", prefs.orderId().get());
        assertEquals("João Souza", prefs.userName().get());
        assertTrue(prefs.installAppQuestOk().get());
        // After login the password is not kept in preferences, while the install-app quest is
        // marked done.
        assertEquals("", prefs.userPassword().get());
    }

    @Test
    public void loginErrorsAndLinks() throws Exception {
        NewLogin login = login("98765432100", "errada");
        Api.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app().getString(R.string.error_invalid_password), toast());
        assertEquals(null, started());
        // The HTML 502 failure gives the same invalid-password toast and closes the progress
        // dialog.
        login.restClientUsage = errorPageServer();
        click(login, R.id.nextButton);
        Api.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app().getString(R.string.error_invalid_password), toast());
        assertFalse(login.progressDialog.isShowing());
        // This opens a new login screen, whose 3-digit CPF is rejected at once; the links below
        // are still clicked on the first screen.
        login("987", "senha123");
        assertEquals(app().getString(R.string.error_invalid_cpf), toast());

        click(login, R.id.forgotPasswordButton);
        Intent web = next();
        assertEquals(WebViewActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals(R.string.title_activity_recover_password, web.getIntExtra("title", 0));
        click(login, R.id.backActivity);
        assertEquals("LoginActivity_", started());
    }
}
