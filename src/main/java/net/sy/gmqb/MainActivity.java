/*
 * Hosts an H5 game in a WebView and bridges it to the QuickSDK channel SDK. onCreate builds the
 * layout and WebView, registers the SDK notifiers, initialises the SDK and loads the game URL.
 * Requests run through AssetWebViewClient, which serves a request from the app assets whenever its
 * path matches an asset. The page calls back into Java through callJavaFunc, exposed as
 * androidApp, which turns names like login, submit and pay into SDK calls using data parsed into
 * SdkConfig. SDK results return through the notifiers, which reload the page or push login data
 * into it with javascript: URLs, and switchedUser carries an account across such a reload.
 */
package net.sy.gmqb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sy.gmqb.params.RoleInfoParams;
import net.sy.gmqb.params.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    WebView webView;
    // 背景图
    ImageView bgImage;
    /**
     * Only read in onCreate, where it is handed to QuickSDK.setIsLandScape; nothing here assigns
     * it, so the SDK always gets false.
     */
    boolean landscape = false; // 是否是横屏

    /**
     * Every distinct request path seen by interceptAssetRequest, without its leading slash,
     * whether or not an asset exists for it; created in initLayout, so it is null before that
     * runs.
     */
    public ArrayList loadedPaths;

    // 切换后的账号，等重新加载的页面加载完成再通知游戏
    UserInfo switchedUser;

    /**
     * 定义角色信息
     */
    private GameRoleInfo buildRoleInfo() {
        // Copies the current SdkConfig.roleInfo into the SDK's role object for a payment; level,
        // vip, balance and create time become strings through + "", so a level of 12 is sent as
        // "12", while the party name is fixed.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(SdkConfig.roleInfo.getServerId());
        roleInfo.setServerName(SdkConfig.roleInfo.getServerName());// 服务器名称
        roleInfo.setGameRoleName(SdkConfig.roleInfo.getRoleName());// 角色名称
        roleInfo.setGameRoleID(SdkConfig.roleInfo.getRoleId());// 角色id
        roleInfo.setGameUserLevel(SdkConfig.roleInfo.getRoleLevel() + "");// 用户等级
        roleInfo.setVipLevel(SdkConfig.roleInfo.getRoleVip() + "");// vip等级
        roleInfo.setGameBalance(SdkConfig.roleInfo.getBalance() + ""); // 用户游戏币余额(字符串)
        roleInfo.setPartyName("xx联盟");// 帮派
        roleInfo.setRoleCreateTime(SdkConfig.roleInfo.getCreateTime() + "");// 游戏创建角色的时间
        return roleInfo;
    }


    private GameRoleInfo buildDefaultRoleInfo() {
        // Takes server, role name and id, balance, vip and level from SdkConfig.roleInfo as
        // buildRoleInfo does, but fills creation time, party, gender, power, profession and friend
        // list with fixed values; every submit reports this object.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(SdkConfig.roleInfo.getServerId());
        roleInfo.setServerName(SdkConfig.roleInfo.getServerName());// 服务器名称
        roleInfo.setGameRoleName(SdkConfig.roleInfo.getRoleName());// 角色名称
        roleInfo.setGameRoleID(SdkConfig.roleInfo.getRoleId());// 角色id
        roleInfo.setGameBalance(SdkConfig.roleInfo.getBalance() + ""); // 用户游戏币余额(字符串)
        roleInfo.setVipLevel(SdkConfig.roleInfo.getRoleVip() + "");// vip等级
        roleInfo.setGameUserLevel(SdkConfig.roleInfo.getRoleLevel() + "");// 用户等级

        roleInfo.setPartyName("无敌联盟");// 帮派
        roleInfo.setRoleCreateTime("1473141432");// 游戏创建角色的时间
        roleInfo.setPartyId("1100");// 帮派id
        roleInfo.setGameRoleGender("男");// 性别
        roleInfo.setGameRolePower("38");// 角色战力
        roleInfo.setPartyRoleId("11");// 角色所在帮派中的id
        roleInfo.setPartyRoleName("帮主");// 角色在帮派中的名称
        roleInfo.setProfessionId("38");// 角色职业id
        roleInfo.setProfession("法师"); // 角色职业名称
        roleInfo.setFriendlist("无");// 好友关系列表

        return roleInfo;
    }

    /**
     * 初始化quickSDK
     */
    private void initSdk() {
        // The init result arrives at the InitNotifier, which onCreate registers before calling
        // this.
        Sdk.getInstance().init(this, "QUICK_PRODUCT_CODE", "QUICK_PRODUCT_KEY");
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        loadedPaths = new ArrayList();
        // The layout is looked up by name at runtime instead of through R; getIdentifier returns 0
        // when no layout has that name.
        int activityLayoutId = getResources().getIdentifier("activity_main", "layout", getPackageName());
        setContentView(activityLayoutId);
        // SdkConfig.init runs here so it comes before initWebView and before loadGameUrl reads
        // SdkConfig.gameUrl.
        SdkConfig.init(this);
        initWebView();
    }

    /**
     * 重启游戏
     */
    private void restartGame() {
        // Posted to the main looper so the WebView is only touched on the main thread, whichever
        // thread calls restartGame.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showMessage("主线程重新启动游戏");
                // The millisecond timestamp in t makes each reload URL differ, e.g.
                // gameUrl?t=123456&site=&platform=android&channel=1&imei=123&packageName= followed
                // by the app's package name.
                Long t = new Date().getTime();
                String packageName = getPackageName();
                String gameUrl = SdkConfig.gameUrl + "?t=" + t + "&site=" + "" + "&platform=android&channel=1&imei=123&packageName=" + packageName;
                webView.loadUrl(gameUrl);
            }
        });
    }

    /**
     * 注册监听器
     */
    private void registerNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Tells the page the SDK is ready by calling its global startGame; onFailed sends
                // nothing, so the page gets no start call when init fails.
                webView.loadUrl("javascript:window.startGame()");
            }

            @Override
            public void onFailed(String msg, String code) {

            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            // 登陆失败
            @Override
            public void onFailed(String message, String code) {
                System.out.println("登陆失败");
            }

            @Override
            public void onSuccess(final UserInfo info) {
                // Success is not forwarded straight away: handleLoginWithExtend may first query
                // channel function 105 and only then notify the page.
                handleLoginWithExtend(info);
            }

            @Override
            public void onCancel() {
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // After logout the game page is reloaded from scratch with switchedUser unset, so
                // no login is pushed to the new page.
                System.out.println("注销");
                showMessage("注销");
                // 重启游戏
                restartGame();
            }

            @Override
            public void onFailed(String message, String code) {
                showMessage("注销失败");
            }
        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(final UserInfo info) {
                showMessage("切换账号");
                // The new account is parked in switchedUser because the reload below discards the
                // current page; AssetWebViewClient.onPageFinished delivers it once the new page
                // has loaded.
                switchedUser = info;
                restartGame();
            }

            @Override
            public void onFailed(String message, String code) {
                showMessage("切换账号失败");
            }

            @Override
            public void onCancel() {
                showMessage("切换账号取消");
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String cpOrderID) {
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
            }

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            }
        });
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String message, String code) {
            }

            @Override
            public void onSuccess() {
                // Reached after onKeyDown hands the back key to Sdk.exit; finish() then
                // System.exit(0) ends the whole process, not just the activity.
                Log.e("退出", "======");
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * 加载游戏地址
     */
    private void loadGameUrl() {
        // Same URL form as restartGame, but called from onCreate, already on the main thread, so
        // nothing needs posting.
        Long t = new Date().getTime();
        String packageName = getPackageName();
        String gameUrl = SdkConfig.gameUrl + "?t=" + t + "&site=" + "" + "&platform=android&channel=1&imei=123&packageName=" + packageName;
        webView.loadUrl(gameUrl);
    }

    /**
     * 供H5调用的java函数（无参数）
     *
     * @param functionName 函数名
     */
    @JavascriptInterface
    public void callJavaFunc(final String functionName) {
        // data is passed on as null; only the submit and pay branches read it.
        callJavaFunc(functionName, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the SDK after the default handling.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 界面创建时候
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the SDK sees onCreate first, initLayout must set the content view and
        // SdkConfig before the WebView or game URL are used, and notifiers are registered before
        // initSdk so the init result has a listener.
        super.onCreate(savedInstanceState);
        Sdk.getInstance().onCreate(this);
        initLayout();
        QuickSDK.getInstance().setIsLandScape(landscape);
        registerNotifiers();
        initSdk();
        // The page starts loading now; window.startGame is only called later, from the init
        // success callback.
        loadGameUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Like every lifecycle callback here, the event is forwarded to Sdk after super, keeping
        // the SDK in step with the activity.
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: if QuickSDK reports that it shows its own exit dialog,
        // Sdk.exit is used and its success ends the process through the ExitNotifier; otherwise
        // showExitDialog asks the user.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(this);
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    /**
     * 定义订单信息
     */
    private OrderInfo buildOrderInfo() {
        // Reads the parameters parsed from the page's pay call, so SdkConfig.parsePayParams must
        // have succeeded first, as the pay branch of callJavaFunc ensures.
        String goodsId = SdkConfig.payParams.getProductId();
        String goodsName = SdkConfig.payParams.getProductName();
        String goodsDesc = SdkConfig.payParams.getProductDesc();
        int count = SdkConfig.payParams.getCount();
        // price is count converted to double, and the order count is ten times it: a count of 6
        // gives amount and price 6.0 and count 60.
        double price = count;
        String cpOrderId = SdkConfig.payParams.getOrderId();
        Log.e("log:", "sdk支付数据：" + cpOrderId);
        OrderInfo mOrderInfo = new OrderInfo();
        mOrderInfo.setCpOrderID(cpOrderId);
        mOrderInfo.setGoodsName(goodsName);
        mOrderInfo.setCount(count * 10);
        mOrderInfo.setAmount(price);
        //取游戏自己的商品ID
        mOrderInfo.setGoodsID(goodsId);
        mOrderInfo.setGoodsDesc(goodsDesc);
        mOrderInfo.setPrice(price);
        mOrderInfo.setExtrasParams(SdkConfig.payParams.getExtension());
        return mOrderInfo;
    }


    /**
     * 调用java代码
     *
     * @param functionName 函数名
     * @param data         参数数据
     */
    @JavascriptInterface
    public void callJavaFunc(final String functionName, final String data) {
        // Null or empty names return at once, without posting anything.
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // WebView calls @JavascriptInterface methods on a background thread, so all SDK and
        // activity work is moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Names map to codes first, then codes to actions; an unknown name leaves -1,
                // which matches no case, so the call is ignored.
                int code = -1;
                switch (functionName) {
                    case "login":
                        code = 0;
                        break;
                    case "logout":
                        code = 1;
                        break;
                    case "submit":
                        code = 2;
                        break;
                    case "pay":
                        code = 3;
                        break;
                    case "canclePrivate":
                        code = 4;
                        break;
                    case "openCPI":
                        code = 5;
                        break;
                }
                switch (code) {
                    case 0:
                        // 调用登陆
                        User.getInstance().login(MainActivity.this);
                        break;
                    case 1:
                        // 调用注销
                        User.getInstance().logout(MainActivity.this);
                        break;
                    case 2:
                        // 调用提交
                        if (SdkConfig.parseRoleInfo(data)) {
                            handleRoleEvent(SdkConfig.roleInfo);
                        }
                        break;
                    case 3:
                        // 支付参数
                        if (!SdkConfig.parseRoleInfo(data) || !SdkConfig.parsePayParams(data)) {
                            break;
                        }
                        Log.e("log:", "sdk支付数据：" + data);
                        Payment.getInstance().pay(MainActivity.this, buildOrderInfo(),
                                buildRoleInfo());
                        break;
                    case 4:
                        // 取消授权
                        System.exit(0);
                        break;
                    case 5:
                        // Opens a fixed page in whichever app handles ACTION_VIEW for it.
                        Uri uri = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index");
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * 处理登陆和扩展
     *
     * @param info 用户信息
     */
    private void handleLoginWithExtend(final UserInfo info) {
        // Kept as a local because inside the anonymous Runnable and callback, this refers to those
        // objects instead.
        final Activity activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 渠道支持功能105时先查询，查询成功后再通知游戏
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {
                            if (args != null && args.length > 0) {
                                // The cast assumes the first argument is a JSONObject; anything
                                // else throws ClassCastException, which the catch below does not
                                // handle.
                                JSONObject jobj = (JSONObject) args[0];
                                Log.d("json", "==========" + jobj.toString());
                                try {
                                    // 字段只做校验，缺少时不通知游戏
                                    jobj.getString("uid");
                                    jobj.getInt("age");
                                    jobj.getBoolean("realName");
                                    jobj.getBoolean("resumeGame");
                                    jobj.getString("other");
                                    sendLoginToGame(info);
                                } catch (JSONException e) {

                                }

                            }
                        }

                        @Override
                        public void onFailed(Object... args) {

                        }
                    });
                } else {
                    // Without function 105 the login goes straight to the page.
                    sendLoginToGame(info);
                }
            }
        });
    }

    /**
     * 展示退出对话框
     */
    private void showExitDialog() {
        // Confirm ends the process like the SDK exit path; Cancel, or a back press since the
        // dialog is cancelable, just closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("提示");
        builder.setMessage("是否退出游戏?");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 发送登陆信息到游戏
     *
     * @param info 用户信息
     */
    private void sendLoginToGame(final UserInfo info) {
        System.out.println("登陆成功");
        final String uid = info.getUID();// 用户id
        final String token = info.getToken();// token
        // uid and token are stored in SdkConfig.userInfo as well as being sent to the page.
        SdkConfig.userInfo.userId = uid;
        SdkConfig.userInfo.userToken = token;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("登陆" + uid);
        System.out.println("登陆" + token);
        // The JSON text is quoted as a JavaScript string literal, so the page receives a string,
        // e.g. loginSuccess("{\"userId\":\"42\",\"token\":\"abc\"}"), and has to parse it itself.
        webView.loadUrl("javascript:window._GAME_FUNC_.loginSuccess(" + JSONObject.quote(jsonObject.toString()) + ")");
    }

    /**
     * 设置webView
     */
    public void initWebView() {
        // Views are found by resource name; the page reaches this activity as window.androidApp,
        // where the callJavaFunc overloads are the only annotated methods.
        webView = findViewById(getResources().getIdentifier("webView", "id", getPackageName()));
        bgImage = findViewById(getResources().getIdentifier("bgImg", "id", getPackageName()));
        webView.addJavascriptInterface(this, "androidApp");
        // BgHidingWebViewClient keeps AssetWebViewClient's asset serving and switched-account
        // login and adds hiding the background image.
        webView.setWebViewClient(new BgHidingWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        ContentResizer.attach(this);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * 从assets中加载请求的文件
     *
     * @param request 请求地址
     * @return 找到文件时的响应，否则为null
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse interceptAssetRequest(Uri request) {
        // The URL path without its leading slash becomes the asset name, e.g. /js/main.js becomes
        // js/main.js; host and query are ignored, so requests to any host with the same path map
        // to the same asset.
        String assetsPath = request.getPath();

        if (!TextUtils.isEmpty(assetsPath)) {
            assetsPath = assetsPath.substring(1);
        }
        // The path is recorded once, before it is known whether an asset exists for it.
        if (loadedPaths.indexOf(assetsPath) == -1) {
            loadedPaths.add(assetsPath);
        }
        try {
            // A missing asset makes open throw, which is caught below and yields null, so the
            // WebView then loads the request normally.
            InputStream inputStream = this.getAssets().open(assetsPath);
            if (inputStream == null) {
                return null;
            }

            Log.e("assetsPath", assetsPath);

            // The extension is the text after the last dot; with no dot lastIndexOf gives -1, so
            // the whole path is used, and an unknown extension gives a null MIME type.
            String extension = assetsPath.substring(assetsPath.lastIndexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Map<String, String> header = new HashMap<>();
            // These headers let pages from other origins read the asset responses; status is 200
            // with an empty encoding string.
            header.put("Access-Control-Allow-Origin", "*");
            header.put("Access-Control-Allow-Headers", "Content-Type");
            return new WebResourceResponse(mimeType, "", 200, "ok", header, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Inner class, so it can read switchedUser and call interceptAssetRequest and
     * handleLoginWithExtend on its enclosing activity.
     */
    class AssetWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Delivers a switched account once, after the reloaded page finishes; clearing it
            // keeps later page loads from repeating the login.
            if (switchedUser != null) {
                handleLoginWithExtend(switchedUser);
                switchedUser = null;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Both overloads route through interceptAssetRequest and fall back to the default handling
         * when no asset is found.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest req) {

            Uri url = req.getUrl();

            WebResourceResponse webResourceResponse = interceptAssetRequest(url);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }

            return super.shouldInterceptRequest(view, req);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final String path) {

            Uri urlPath = Uri.parse(path);

            WebResourceResponse webResourceResponse = interceptAssetRequest(urlPath);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }

            return super.shouldInterceptRequest(view, path);
        }
    }


    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理角色事件
     *
     * @param roleInfo 角色信息
     */
    public void handleRoleEvent(RoleInfoParams roleInfo) {

        // Only the data type is read from roleInfo: 1 and 3 pass false and 2 passes true as the
        // third argument, any other value reports nothing, and the role sent is built from
        // SdkConfig.roleInfo.
        int code = roleInfo.getDataType();
        switch (code) {
            case 1:
                User.getInstance().setGameRoleInfo(this, buildDefaultRoleInfo(), false);
                break;

            case 2:
                User.getInstance().setGameRoleInfo(this, buildDefaultRoleInfo(), true);
                break;

            case 3:
                User.getInstance().setGameRoleInfo(this, buildDefaultRoleInfo(), false);
                break;
        }
    }

    public MainActivity() {
        // The no-argument Handler binds to the looper of the thread constructing the activity; it
        // logs msg.obj for what 111 and 2, and a null obj would throw on toString.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 111:
                        Log.e("log:", msg.obj.toString());
                        break;
                    case 2:
                        Log.e("log:", "返回结果：" + msg.obj.toString());
                }
            }


        };
    }
}
