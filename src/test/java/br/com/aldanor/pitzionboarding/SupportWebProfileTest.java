/*
 * Robolectric tests for the support page, the in-app web page, profile updates through
 * OnboardingLogin, the permission helper and the view binding classes. Api.start runs once for the
 * class before any test, and the helpers app, click and started come from LoginFlowTest. The
 * support test follows the phone-call permission through grant and denial, then the chat and home
 * actions. The web tests cover the options menu picked by the title extra, the file chooser with
 * and without a camera app, downloads and back navigation. The profile test feeds two JSON
 * payloads to OnboardingLogin and checks what lands in MyPrefs_.
 */
package br.com.aldanor.pitzionboarding;

import static br.com.aldanor.pitzionboarding.LoginFlowTest.app;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.click;
import static br.com.aldanor.pitzionboarding.LoginFlowTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.webkit.WebView;

import br.com.aldanor.pitzionboarding.services.AndroidPermissionHelper;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Support, web page, profile data, permission helpers, view bindings. */
@RunWith(RobolectricTestRunner.class)
public class SupportWebProfileTest {

    @BeforeClass
    public static void api() throws Exception {
        Api.start();
    }

    @Test
    public void supportCallsWhenGrantedAndExplainsDenial() {
        SuportPage page = Robolectric.setupActivity(SuportPage_.class);
        click(page, R.id.suportCallPhone);
        // Clicking must ask for CALL_PHONE before any call is placed; only the first requested
        // permission of the last request is checked.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The callback is invoked directly with request code 1. The shadow grant above is what a
        // later checkSelfPermission on the page would see.
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08000000000", call.getDataString());

        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs queued main-looper work, so a dialog shown from posted work exists before
        // getLatestAlertDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.dialog_denied_permission), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(page, R.id.chatButton);
        // The title extra holds a string resource id, read with default 0, so a missing extra
        // fails the comparison.
        assertEquals(R.string.title_activity_chat, shadowOf(app()).getNextStartedActivity().getIntExtra("title", 0));
        assertTrue(shadowOf(page).clickMenuItem(R.id.actionHome));
        assertEquals("AccountPage_", started());
    }

    /**
     * Each call builds a new activity. The intent returned by putExtra is the same object, so
     * callers add their title before passing it in, and the fixed url is added here.
     */
    static WebViewActivity web(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity_.class, intent.putExtra("url", "http://127.0.0.1/chat?")).setup().get();
    }

    /**
     * The three pages differ only in the title extra. An int resource id keeps the home item, a
     * literal string drops the support item but keeps service request, and no title gives an empty
     * options menu.
     */
    @Test
    public void webPageLoadsUrlAndPicksMenuByTitle() {
        WebViewActivity page = web(new Intent().putExtra("title", R.string.title_activity_new_service_request));
        assertEquals("http://127.0.0.1/chat?", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(shadowOf(page).getOptionsMenu().findItem(R.id.actionHome) != null);
        assertTrue(shadowOf(page).clickMenuItem(R.id.actionServiceRequest));
        // The service-request item starts another page whose url extra contains the help path.
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("url").contains("/conta/ajuda?"));
        page = web(new Intent().putExtra("title", "Fale Conosco"));
        assertNull(shadowOf(page).getOptionsMenu().findItem(R.id.actionSuport));
        assertTrue(shadowOf(page).getOptionsMenu().findItem(R.id.actionServiceRequest) != null);
        assertEquals(0, shadowOf(web(new Intent())).getOptionsMenu().size());
    }

    /** Android scans a camera intent's output file through the media provider before starting it. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers every method name by wrapping the path given in arg as a file Uri under
         * EXTRA_STREAM; method and extras are ignored. A null arg makes new File throw
         * NullPointerException.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining provider operations store nothing and return null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void webPageChoosesFilesDownloadsAndGoesBack() {
        WebViewActivity page = web(new Intent());
        WebView webView = page.findViewById(R.id.webview);
        // A one-element array lets the callback lambdas write the picked Uris, since a captured
        // local must be effectively final.
        Uri[][] picked = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, null);
        // With no camera app registered yet, the page starts a chooser for result.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        // An OK result carrying a data Uri must reach the callback as a one-element array.
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://docs/1")}, picked[0]);
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, null);
        // A cancel must answer the pending callback with null rather than leave it waiting.
        page.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);
        // Repeating the cancel after the callback has been answered checks only that it does not
        // throw.
        page.onActivityResult(1, Activity.RESULT_CANCELED, null);

        // Registering an activity for ACTION_IMAGE_CAPTURE lets the page offer a take-picture
        // intent alongside the document chooser.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The provider is registered under the media authority that MediaStore uses.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, null);
        // The camera intent is taken from the first entry of the chooser's EXTRA_INITIAL_INTENTS.
        Intent takePicture = (Intent) shadowOf(page).getNextStartedActivityForResult().intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // An OK result with no data Uri means a photo was taken, so the callback must get the file
        // named by the camera intent's EXTRA_OUTPUT; only paths are compared.
        page.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(((Uri) takePicture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), picked[0][0].getPath());

        // The arguments are the url, an empty user agent and content disposition, the mime type
        // and a length of 10 bytes.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1/boleto.pdf", "", "", "application/pdf", 10);
        // Exactly one request must be queued with the system DownloadManager.
        assertEquals(1, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());

        // Two history entries make canGoBack true, so back must step the web view back once and
        // leave the activity open.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/faq?");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/chat?");
        page.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    /**
     * In the first payload, a JSON null user_name is stored as the text "null" and the string
     * plan_id "7" as the int 7. selectPlanQuestOk, set true beforehand, is reset because
     * select_plan is missing from quests_completed, while the unknown quest "other" is ignored.
     */
    @Test
    public void profileDataRules() throws Exception {
        MyPrefs_ prefs = new MyPrefs_(app());
        prefs.selectPlanQuestOk().put(true);
        OnboardingLogin login = new OnboardingLogin(prefs);
        login.update(new JSONObject("{\"user_name\":null,\"plan_id\":\"7\",\"quests_completed\":[\"install_app\",\"other\"],\"quests_porcentage_completed\":20}"));
        assertEquals("null", prefs.userName().get());
        assertEquals(7, (int) prefs.planID().get());
        assertFalse(prefs.selectPlanQuestOk().get());
        assertTrue(prefs.installAppQuestOk().get());
        assertEquals(20, (int) prefs.questsPorcentageCompleted().get());
        assertTrue(prefs.profileCompleted().get());

        // profileCompleted is reset so the second update must not set it again. That payload also
        // has a non-numeric plan_id, which must not make update throw; after it, userAddressCity
        // reads empty.
        prefs.profileCompleted().put(false);
        login.update(new JSONObject("{\"user_email\":\"a@b.com\",\"plan_id\":\"sete\",\"user_address_city\":\"Recife\"}"));
        assertEquals("a@b.com", prefs.userEmail().get());
        assertEquals("", prefs.userAddressCity().get());
        assertFalse(prefs.profileCompleted().get());
    }

    @Test
    public void permissionHelperAsksForManifestPermissionsUntilAllGranted() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AndroidPermissionHelper helper = new AndroidPermissionHelper(activity, app(), app().getPackageName(), app().getPackageManager());
        String[] declared = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The manifest must declare at least these three permissions; others may be present.
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION)));
        assertFalse(helper.isAllAllowed());
        helper.controlPermissions();
        // controlPermissions must request every declared permission in manifest order, not only
        // the three above.
        assertArrayEquals(declared, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app()).grantPermissions(declared);
        // isAllAllowed turns true only once every declared permission is granted.
        assertTrue(helper.isAllAllowed());
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory. If the folder is missing, listFiles
        // returns null and the length check throws NullPointerException.
        File[] bindings = new File("src/main/java/br/com/aldanor/pitzionboarding/databinding").listFiles();
        // Adding or removing a binding class means changing this count; every file in the folder
        // is treated as a binding class.
        assertEquals(12, bindings.length);
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        for (File file : bindings) {
            // The class name is the file name with ".java" removed.
            Class<?> binding = Class.forName("br.com.aldanor.pitzionboarding.databinding." + file.getName().replace(".java", ""));
            // Each class must have a static inflate(LayoutInflater), called by reflection with no
            // receiver; a missing method throws NoSuchMethodException.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertTrue(file.getName(), ((androidx.viewbinding.ViewBinding) bound).getRoot() != null);
        }
    }
}
