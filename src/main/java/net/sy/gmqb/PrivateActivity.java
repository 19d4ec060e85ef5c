/*
 * Shows a privacy page in a WebView and, once the page reports consent, makes the move to
 * MainActivity depend on the phone-state and storage permissions. onCreate inflates the layout by
 * resource name, sets up the WebView with this activity exposed to page script, then loads the
 * page. The page drives the flow through callJavaFunc. A failed permission check calls the page's
 * showPermission so the page can ask the user, and grant results come back through
 * onRequestPermissionsResult. Every path that moves on ends in openMainActivity.
 */
package net.sy.gmqb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import net.sy.gmqb.params.SdkConfig;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PrivateActivity extends Activity {

    WebView webView;
    ImageView bgImage;

    private void checkPermissions() {
        // && short-circuits: if phone state is missing, storage is not checked, so the page gets a
        // single showPermission call, for the phone permission.
        if(checkPermission(Manifest.permission.READ_PHONE_STATE) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            openMainActivity();
        }
    }


    private void initLayout() {
        int id = getResources().getIdentifier("activity_private", "layout", getPackageName());
        setContentView(id);
        initWebView();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes this activity, so Back from MainActivity does not return to the privacy
        // page.
        finish();
    }

    private void loadStartUrl() {
        Long timeStamp = (new Date()).getTime();
        // The millisecond timestamp makes each URL distinct, e.g. privateUrl?t=12345, so no
        // earlier copy of the page is reused.
        String url = SdkConfig.privateUrl + "?t=" + timeStamp;
        webView.loadUrl(url);
    }

    public void requestPhonePermission() {
        try {
            String[] permisssionList = {Manifest.permission.READ_PHONE_STATE};
            // Both permission requests use code 1; onRequestPermissionsResult tells them apart by
            // permission name instead.
            ActivityCompat.requestPermissions(this, permisssionList, 1);

        } catch (Exception e) {
            String[] permisssionList = {Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, permisssionList, 1);
        }
    }

    @JavascriptInterface
    public void callJavaFunc(final String funcName, final String paramStr) {
        if (!TextUtils.isEmpty(funcName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (funcName) {
                        case "privateComplete":
                            checkPermissions();
                            break;
                        case "getPermission":
                            switch (paramStr) {
                                case "PHONE":
                                    requestPhonePermission();
                                    break;
                                case "STORAGE":
                                    requestStoragePermission();
                                    break;
                            }
                            break;
                        // Declining phone moves on only when storage is already granted, while
                        // declining storage moves on at once.
                        case "canclePermissionBtn":
                            switch (paramStr) {
                                case "PHONE":
                                    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        openMainActivity();
                                    }
                                    break;
                                case "STORAGE":
                                    openMainActivity();
                                    break;
                            }
                            break;
                        case "canclePrivate":
                            // Ends the whole process, not just this activity.
                            System.exit(0);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        loadStartUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers empty arrays
        if (permissions.length == 0) {
            return;
        }
        // Matches by name: READ_PHONE_STATE contains "PHONE" and WRITE_EXTERNAL_STORAGE contains
        // "STORAGE". The phone branch re-checks storage, and the storage branch opens MainActivity
        // whatever the grant result was.
        if (permissions[0].indexOf("PHONE") != -1) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openMainActivity();
            }
        } else {
            if (permissions[0].indexOf("STORAGE") != -1) {
                openMainActivity();
            }
        }
    }

    public void requestStoragePermission() {
        try {
            String[] permisssionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permisssionList, 1);
        } catch (Exception e) {
            String[] permisssionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permisssionList, 1);
        }
    }

    public void initWebView() {
        // Ids are resolved by name at runtime; getIdentifier returns 0 when no such resource
        // exists.
        int webViewId = this.getResources().getIdentifier("webView", "id", this.getPackageName());
        int bgImgId = this.getResources().getIdentifier("bgImg", "id", this.getPackageName());
        webView = this.findViewById(webViewId);
        bgImage = this.findViewById(bgImgId);

        // Exposes this activity's @JavascriptInterface methods, here callJavaFunc, to page script
        // under the name androidApp.
        webView.addJavascriptInterface(this, "androidApp");
        webView.setWebViewClient(new PrivateBgHidingWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        // Must follow setContentView, which initLayout does first, because the resizer reads the
        // content frame's first child.
        ContentResizer.attach(this);

        //本地存储
        webSettings.setDomStorageEnabled(true);

    }


    /**
     * Serves a request from the app's assets when loadLocalAsset finds a match, and otherwise lets
     * WebView load it normally.
     */
    class InterceptingWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();

            WebResourceResponse response = loadLocalAsset(url);
            if (response != null) {
                return response;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Uri uriUrl = Uri.parse(url);
            WebResourceResponse response = loadLocalAsset(uriUrl);
            if (response != null) {
                return response;
            }
            return super.shouldInterceptRequest(view, url);
        }

    }

    /**
     * Maps a request path to an asset: "/js/app.min_3f2.js" is cut at ".min_" to "/js/app" plus
     * ".min.js", and the leading slash is then dropped, giving "js/app.min.js". A missing asset
     * makes open throw, which is caught, so null comes back and the caller falls back to its
     * default loading.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse loadLocalAsset(Uri url) {
        Log.i("checkUrl", url.toString());
        //返回本地数据
        WebResourceResponse response = null;
        String assetsPath = url.getPath();

        int end = assetsPath.indexOf(".min_");//如果是.min文件, 则进入判断
        if (end != -1) {
            assetsPath = assetsPath.substring(0, end) + ".min.js"; //重命名为.min.js文件
        }
        if (!TextUtils.isEmpty(assetsPath)) {
            assetsPath = assetsPath.substring(1);//去掉/
            Log.e("checkUrl", assetsPath);
        }

        try {
            InputStream inputStream = getAssets().open(assetsPath);//获取访问文件路径下的流文件
            if (inputStream != null) {
                Log.e("assetsPath", assetsPath);  //显示拦截的路径
                // The MIME type comes from the text after the last dot, e.g. "js";
                // getMimeTypeFromExtension returns null for unknown extensions.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(assetsPath.substring(assetsPath.lastIndexOf(".") + 1));
                Map headers = new HashMap();
                // These CORS headers let page script from another origin read the asset response.
                headers.put("Access-Control-Allow-Origin", "*"); //允许跨域
                headers.put("Access-Control-Allow-Headers", "Content-Type"); //允许的请求头
                response = new WebResourceResponse(mimeType, "", 200, "ok", headers, inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public boolean checkPermission(String permissionId) {
        if (ContextCompat.checkSelfPermission(this, permissionId) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // A denied check is not silent: it asks the page to show its prompt, e.g.
            // showPermission('android.permission.READ_PHONE_STATE').
            webView.loadUrl("javascript:showPermission('" + permissionId + "')");
        }
        return false;
    }

}
