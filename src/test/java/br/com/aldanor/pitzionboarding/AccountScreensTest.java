/*
 * Drives the logged-in account screens in Robolectric against the local onboarding API server,
 * which is started once per class. Before each test it logs in through the shared LoginFlowTest
 * helpers, waits for the login screen to finish and takes its started-activity intent off the
 * queue. Tests then set preferences through the generated MyPrefs_ wrapper, build a screen, and
 * check its views, the next started activity, and the preference or server state. Async callbacks
 * are reached through Api.await, which idles the main looper while it polls. Failure paths store
 * the token "invalido" so the server's requests fail, then read the message of the alert that
 * appears.
 */
package br.com.aldanor.pitzionboarding;

import static br.com.aldanor.pitzionboarding.LoginFlowTest.app;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.click;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.next;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.started;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Account page, quests, plan benefits, my account menu, profile edit. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Rebuilt after each login, so every test reads and writes the same application preferences
     * that the screens use.
     */
    MyPrefs_ prefs;

    @BeforeClass
    public static void api() throws Exception {
        // Starts the server only if no earlier class has started it, so its URL property is set
        // before any screen builds a request.
        Api.start();
    }

    @Before
    public void logIn() throws Exception {
        // The account for this CPF belongs to order 1002, which is the order the server event
        // checks below look up.
        NewLogin login = LoginFlowTest.login("98765432100", "senha123");
        // The login screen finishes only when its async authenticate callback has run, so this is
        // the wait for login to complete.
        Api.await(login::isFinishing);
        // Takes the AccountPage_ intent that login started off the queue; otherwise a test's first
        // started() would return it instead of the screen that the test's own click opened.
        next();
        prefs = new MyPrefs_(app());
    }

    /**
     * Reads the view's text as a String; the cast fails if the id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String alert() throws InterruptedException {
        // Screens show a ProgressDialog while a request runs and replace it with the message alert
        // in the callback, so the wait ends once the latest dialog is not a progress one. With no
        // dialog at all, null is not a ProgressDialog, so the wait ends at once.
        Api.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static int slotIcon(Activity activity, int slot) {
        // Slot views are found by name, for example benefitsPlanPageSlot3 for slot 3. The result
        // is the resource the drawable was made from, or 0 when the slot has no image, so 0 means
        // an empty slot.
        ImageView view = activity.findViewById(activity.getResources().getIdentifier("benefitsPlanPageSlot" + slot, "id", activity.getPackageName()));
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void accountPageShowsProfileAndRefreshesIt() throws Exception {
        // The page is expected to show this stored email before the server refresh runs.
        prefs.userEmail().put("antigo@example.com");
        AccountPage page = Robolectric.setupActivity(AccountPage_.class);
        assertEquals("Olá, João Souza!", text(page, R.id.title_accountPage));
        assertEquals("2026-02-03", text(page, R.id.subscribedAtTextView));
        assertEquals("antigo@example.com", text(page, R.id.userEmail));
        // The legend is the stored percentage followed by "%", so a stored 40 shows as "40%".
        assertEquals(prefs.questsPorcentageCompleted().get() + "%", text(page, R.id.progressBarLegend));
        // The profile refresh is async; the server's event log for order 1002 shows when it has
        // succeeded, and only after that is profileCompleted expected to be set.
        Api.await(() -> Api.server.eventsOf("1002").contains("get_updated_data_success"));
        assertTrue(prefs.profileCompleted().get());

        // Buttons and screen names are paired by index. started() takes each intent off the queue,
        // so each click is checked on its own.
        int[] buttons = {R.id.myPlanBtn, R.id.progressBarDetailsButton, R.id.editUserDataBtn, R.id.helpBtn};
        String[] screens = {"MyAccountMenu_", "AccountQuestPage_", "UserAccountEdit_", "SuportPage_"};
        for (int i = 0; i < buttons.length; i++) {
            click(page, buttons[i]);
            assertEquals(screens[i], started());
        }
        click(page, R.id.faqBtn);
        // The FAQ page receives the stored auth token as a query parameter, followed by a trailing
        // "&".
        assertTrue(next().getStringExtra("url").endsWith("/faq?auth_token=" + prefs.authToken().get() + "&"));
        click(page, R.id.newServiceRequestButton);
        // The service-request button asks for the camera first. Robolectric does not answer
        // permission requests, so the result is delivered by hand with request code 1 before the
        // web page intent appears.
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent request = next();
        assertEquals(R.string.title_activity_new_service_request, request.getIntExtra("title", 0));
        assertTrue(request.getStringExtra("url").contains("/conta/ajuda?"));
        // The URLs carry the token, but no log line may contain it.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(prefs.authToken().get())));
        assertTrue(shadowOf(page).clickMenuItem(R.id.actionMyAccount));
        assertEquals("MyAccountMenu_", started());
    }

    @Test
    public void questsPageMarksDoneQuestsAndSavesPermissionQuest() throws Exception {
        // Only the edit-information quest is marked done here, which decides which quest rows keep
        // their buttons.
        prefs.editInformationsQuestOk().put(true);
        prefs.permissionAppQuestOk().put(false);
        prefs.benefitsPlanQuestOk().put(false);
        AccountQuestPage page = Robolectric.setupActivity(AccountQuestPage_.class);
        assertEquals(R.drawable.ic_check_true, shadowOf(((ImageView) page.findViewById(R.id.accountQuestPagePlanIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#2F43B3"), ((TextView) page.findViewById(R.id.accountQuestPageEdit)).getCurrentTextColor());
        assertNull(page.findViewById(R.id.editButton));
        assertTrue(page.findViewById(R.id.permissionButton).isShown());
        click(page, R.id.benefitsButton);
        assertEquals("BenefitsPlanPage_", started());

        click(page, R.id.permissionButton);
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Clears pending intents, so the null check below reflects only what the partly denied
        // result started.
        shadowOf(app()).clearNextStartedActivities();
        // With one of the two permissions denied, nothing is started and the quest is not saved.
        page.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(started());
        // With both permissions granted, the quest is saved to the server and the page finishes
        // back to AccountPage_.
        page.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Api.await(page::isFinishing);
        assertEquals("AccountPage_", started());
        assertTrue(prefs.permissionAppQuestOk().get());

        prefs.authToken().put("invalido");
        page = Robolectric.setupActivity(AccountQuestPage_.class);
        // Called directly, which skips the permission prompt, so the save runs with the rejected
        // token and ends in the network error alert.
        page.savePermissionQuestCompleted();
        assertEquals(app().getString(R.string.network_error), alert());
        assertTrue(shadowOf(page).clickMenuItem(R.id.actionHome));
        assertEquals("AccountPage_", started());
    }

    @Test
    public void benefitsPageFillsSlotsByIssueCodesAndConfirms() throws Exception {
        // The quest is not done yet, so the confirm button is expected to be visible.
        prefs.benefitsPlanQuestOk().put(false);
        BenefitsPlanPage page = Robolectric.setupActivity(BenefitsPlanPage_.class);
        // Slots are filled only after the server responds, so the test waits until slot 1 has an
        // image.
        Api.await(() -> slotIcon(page, 1) != 0);
        assertEquals(app().getString(R.string.benefit_headline), text(page, R.id.benefitPlanPageTitle));
        // For this order, six benefit icons are expected in this order, and the seventh slot is
        // expected to stay empty (0).
        int[] expected = {R.drawable.benefit_theft, R.drawable.benefit_lost, R.drawable.benefit_failure_fabric,
                R.drawable.benefit_online, R.drawable.benefit_fast, R.drawable.benefit_shipping, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], slotIcon(page, i + 1));
        }
        click(page, R.id.benefitConfirm);
        Api.await(page::isFinishing);
        assertEquals("AccountPage_", started());
        assertTrue(prefs.benefitsPlanQuestOk().get());
        // Once the quest is stored as done, a newly opened page hides the confirm button.
        assertEquals(View.GONE, Robolectric.setupActivity(BenefitsPlanPage_.class).findViewById(R.id.benefitConfirm).getVisibility());

        prefs.authToken().put("invalido");
        // With the rejected token, the load that runs when the page opens fails with the network
        // error alert.
        Robolectric.setupActivity(BenefitsPlanPage_.class);
        assertEquals(app().getString(R.string.network_error), alert());
    }

    @Test
    public void myAccountMenuShowsUserAndLinks() {
        MyAccountMenu menu = Robolectric.setupActivity(MyAccountMenu_.class);
        assertEquals("João", text(menu, R.id.user_name));
        assertEquals("356938035643817", text(menu, R.id.order_number));
        assertEquals("Celular Verde", text(menu, R.id.device_model));
        click(menu, R.id.benefitsPageButton);
        assertEquals("BenefitsPlanPage_", started());
        click(menu, R.id.autoRenewalButton);
        assertTrue(next().getStringExtra("url").contains("/conta/renovacao-automatica?"));
        assertTrue(shadowOf(menu).clickMenuItem(R.id.actionSuport));
        assertEquals("SuportPage_", started());
    }

    /**
     * Only the fields that the validation cases vary are parameters; number, neighborhood, state
     * and city are fixed, and the city is checked after saving.
     */
    static void fill(Activity edit, String email, String ddd, String phone, String street, String zip) {
        type(edit, R.id.editTextUserEmail, email);
        type(edit, R.id.cellPhoneDDDEditText, ddd);
        type(edit, R.id.cellPhoneNumberEditText, phone);
        type(edit, R.id.editViewUserAddress, street);
        type(edit, R.id.editTextUserAddressNumber, "100");
        type(edit, R.id.editTextUserAddressNeighborhood, "Centro");
        type(edit, R.id.editTextUserAddressZipcode, zip);
        type(edit, R.id.editTextUserAddressState, "SP");
        type(edit, R.id.editTextUserAddressCity, "São Paulo");
    }

    @Test
    public void profileEditSavesToPrefsAndServer() throws Exception {
        // A stored city shows that the form is filled from preferences; fill then overwrites it.
        prefs.userAddressCity().put("Campinas");
        UserAccountEdit edit = Robolectric.setupActivity(UserAccountEdit_.class);
        assertEquals("Campinas", text(edit, R.id.editTextUserAddressCity));
        assertEquals("356938035643817", text(edit, R.id.textViewUserIMEI));
        // The valid shape: a 2-digit area code, a 9-digit phone number and an 8-digit CEP with no
        // hyphen.
        fill(edit, "joao@example.com", "11", "987654321", "Rua A", "01310100");
        click(edit, R.id.saveDataButton);
        Api.await(edit::isFinishing);
        assertEquals("AccountPage_", started());
        assertEquals("São Paulo", prefs.userAddressCity().get());
        // With the email cleared, the wait below can succeed only when AccountPage reloads the
        // profile from the server, which shows the save reached the server and not just the
        // preferences.
        prefs.userEmail().put("");
        Robolectric.setupActivity(AccountPage_.class);
        Api.await(() -> prefs.userEmail().get().equals("joao@example.com"));
        assertEquals("987654321", prefs.userCellPhoneNumber().get());
        assertTrue(prefs.editInformationsQuestOk().get());
    }

    @Test
    public void profileEditReportsFirstInvalidFieldAndFailures() throws Exception {
        UserAccountEdit edit = Robolectric.setupActivity(UserAccountEdit_.class);
        // Each row holds the inputs and the expected alert. Row two has a bad area code, an empty
        // street and a short CEP, yet only the phone message is expected, so checks stop at the
        // first failure in the order email, phone, address, CEP.
        String[][] cases = {
                {"semarroba", "11", "987654321", "Rua A", "01310100", "O email está vazio ou inválido"},
                {"a@b.com", "011", "987654321", "", "1", "O DDD e/ou o número do celular estão vazios ou inválidos"},
                {"a@b.com", "11", "987654321", "", "1", "Um ou mais campos de endereço estão vazios ou inválidos"},
                {"a@b.com", "11", "987654321", "Rua A", "01310-100", "O CEP está vazio ou inválido"}};
        for (String[] c : cases) {
            fill(edit, c[0], c[1], c[2], c[3], c[4]);
            click(edit, R.id.saveDataButton);
            assertEquals(c[5], alert());
        }
        prefs.authToken().put("invalido");
        edit = Robolectric.setupActivity(UserAccountEdit_.class);
        fill(edit, "joao@example.com", "11", "987654321", "Rua A", "01310100");
        click(edit, R.id.saveDataButton);
        assertEquals(app().getString(R.string.network_error), alert());
        // Back from the edit screen goes to AccountPage_ even after a failed save.
        edit.onBackPressed();
        assertEquals("AccountPage_", started());
    }
}
