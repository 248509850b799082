/*
 * Shows a web page inside the app, taking the URL and title from the intent that started it. The
 * WebView runs with JavaScript, DOM storage and file access, hands downloads to the system
 * DownloadManager, and answers file inputs with a chooser that can also take a photo.
 * onShowFileChooser keeps the page's callback in fileChooserCallback and records any camera target
 * in cameraPhotoPath; onActivityResult later answers that callback from the chooser result or from
 * that path. The action-bar menu depends on the resolved title and leads to other screens of the
 * app.
 */
package br.com.aldanor.pitzionboarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_web_view)
public class WebViewActivity extends Activity {
    private WebView myWebView;
    /**
     * Request code that onActivityResult checks to know a result came from the file chooser.
     */
    private static final int FILE_CHOOSER_REQUEST=1;
    /**
     * Callback for older platform versions, answered by the pre-Lollipop branch of
     * onActivityResult.
     */
    private ValueCallback<Uri> singleFileCallback;
    /**
     * Pending callback from onShowFileChooser; it is set there and cleared after each answer.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * The file: URI of the temporary photo the camera was asked to write, used when the chooser
     * returns no data.
     */
    private String cameraPhotoPath;
    @Pref
    MyPrefs_ myPrefs;

    /**
     * title is set by getTitle and read by the progress handler, the tracking call and the menu.
     */
    String orderId, auth_token, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        orderId = myPrefs.orderId().get();
        auth_token = myPrefs.authToken().get();

        Intent in = getIntent();

        // Must run before trackWebView and before any page loads, since both the tracking call and
        // the progress handler read title.
        getTitle(in);
        String url = in.getStringExtra("url");

        Onboarding.trackWebView(myPrefs, title);

        myWebView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void
            onDownloadStart(String url, String userAgent, String contentDisposition,
                            String mimetype, long contentLength) {
                // Each download is queued with DownloadManager and saved in the public Downloads
                // folder under the fixed name "boleto", whatever file name the server offers.
                DownloadManager.Request request =
                        new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request
                        .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, "boleto");
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(getApplicationContext(), "Downloading File",
                        Toast.LENGTH_LONG).show();
            }
        });
        myWebView.getSettings().setDomStorageEnabled(true);

        // Kept for the anonymous chrome client, which updates the title and progress bar of this
        // activity.
        final Activity webActivity = this;

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The title shows "Carregando..." on each progress step and goes back to title
                // once progress reaches 100. setProgress expects 0 to 10000, so the WebView's 0 to
                // 100 is multiplied by 100; 45 becomes 4500.
                webActivity.setTitle("Carregando...");
                webActivity.setProgress(progress * 100);
                if(progress == 100){
                    webActivity.setTitle(title);
                }
            }

            // For Lollipop 5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]>
                    filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
            {
                // A request still pending is answered with null before it is replaced, so the page
                // is not left waiting on an old chooser.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                }
                fileChooserCallback = filePathCallback;
                Intent takePictureIntent = new
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is offered only if some app handles image capture and a temporary
                // file could be created; otherwise intentArray is empty and only the content
                // picker is shown.
                if (takePictureIntent.resolveActivity(getPackageManager()
                ) != null)
                {
                    File photoFile = null;
                    try
                    {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                    }
                    catch (IOException ex)
                    {
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null)
                    {
                        // Stored with a file: prefix so onActivityResult can turn it straight into
                        // a Uri with Uri.parse.
                        cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    }
                    else
                    {
                        takePictureIntent = null;
                    }
                }
                // A picker for any openable file type; the camera intent joins it as an extra
                // choice in the system chooser.
                Intent contentSelectionIntent = new
                        Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");
                Intent[] intentArray; if (takePictureIntent != null)
                {
                    intentArray = new Intent[]{takePictureIntent};
                } else
                {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new
                        Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Returning true: the result comes later through fileChooserCallback.
                startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST); return true; }
        });
        // These settings are applied before loadUrl, so they already hold for the first page.
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);

        myWebView.loadUrl(url);
    }

    /**
     * A String "title" extra takes priority; otherwise the int extra is used as a string resource
     * id, defaulting to title_activity_web_view. A caller that passes
     * R.string.title_activity_new_service_request as an int gets null from getStringExtra, so the
     * resource text is used.
     */
    private void getTitle(Intent in) {

        int titleID = in.getIntExtra("title", R.string.title_activity_web_view);
        if (in.getStringExtra("title") != null) {
            title = in.getStringExtra("title");
        } else {
            title = getString(titleID);
        }
    }

    // Create an image file
    private File createImageFile() throws IOException
    {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new
                SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_"+timeStamp+"_";
        File storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName,".jpg",storageDir);
    }

    @Override
    protected void //on Activity Result for Android 5.0+
    onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Lollipop and later answer the Uri[] callback from onShowFileChooser; older versions
        // answer singleFileCallback.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Uri[] results = null;
            // Check that the response is a good one
            if(resultCode==Activity.RESULT_OK) {
                if(requestCode == FILE_CHOOSER_REQUEST) {
                    if(fileChooserCallback == null) {
                        return;
                    }
                    // A camera capture written to EXTRA_OUTPUT returns no data intent, or one
                    // without data, so the photo path kept in cameraPhotoPath is used.
                    if(intent == null || intent.getData() == null) { // If there is no image, we will check for camera
                        if(cameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        // A picked file comes back as the intent's data URI.
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            // On cancel, results stays null and the page is told nothing was picked. The callback
            // is then cleared for the next request. A recreated activity has no callback to answer.
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(results); fileChooserCallback = null; }
        else {
            if(requestCode == FILE_CHOOSER_REQUEST) {
                // On older versions a cancel or a missing intent sends null, telling the page that
                // nothing was chosen.
                if(singleFileCallback == null) return; Uri
                        result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                singleFileCallback.onReceiveValue(result); singleFileCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is chosen by comparing the resolved title with two exact texts; any other title
        // inflates no menu items here.
        getTitle(getIntent());

        if (title.equals("Abrir Pedido de Serviço")) {
            getMenuInflater().inflate(R.menu.menu_open_service_request_menu, menu);
        } else if (title.equals("Fale Conosco")) {
            getMenuInflater().inflate(R.menu.menu_suport_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.actionHome) {
            Intent goToNextActivity = new Intent(getApplicationContext(), AccountPage_.class);
            startActivity(goToNextActivity);
            return true;

        }

        if (id == R.id.actionMyAccount) {
            Intent goToNextActivity = new Intent(getApplicationContext(), MyAccountMenu_.class);
            startActivity(goToNextActivity);
            return true;

        }

        // Lets the web screens open the account edit form; like the other items, it starts the
        // generated class without finishing this screen.
        if (id == R.id.actionAccountEdit) {
            Intent goToNextActivity = new Intent(getApplicationContext(), UserAccountEdit_.class);
            startActivity(goToNextActivity);
            return true;
        }

        if (id == R.id.actionSuport) {
            Intent in = new Intent(getApplicationContext(), SuportPage_.class);
            startActivity(in);
            return true;
        }

        // Opens another WebViewActivity on top of this one for the help page, with the same title
        // id and parameters that the account edit screen uses.
        if (id == R.id.actionServiceRequest) {
            Intent in = new Intent(getApplicationContext(), WebViewActivity_.class);
            in.putExtra("title", R.string.title_activity_new_service_request);
            Map<String, String> vars = new HashMap<String, String>();
            vars.put("auth_token", auth_token);
            vars.put("order_id", orderId);
            vars.put("source", "mobile");
            in.putExtra("url", AldanorRestClient.full_path(String.format("/conta/ajuda"), vars));
            startActivity(in);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
