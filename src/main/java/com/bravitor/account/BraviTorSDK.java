/*
 * Wraps Huawei Mobile Services for a game as one shared instance: initSDK stores the activity and
 * callback, resolves the channel id, then sets up HMS game services, analytics, device activation
 * and the push token. Login is a chain. loginHuawei opens the sign-in screen, onActivityResult
 * passes the result to handleSignInResult, currentPlayerInfo fetches the player, and reportLogin
 * registers that player with the backend through ControlModel and answers through YDCallBack.
 * Payment runs pay, getPayOrderId (backend order), startHuaweiPay (checkout), onActivityResult,
 * toCheckHuawei (backend check) and consumePurchase. The identity fields filled by earlier
 * callbacks feed later requests, and most backend requests are signed with YDAccount.ydOpenKey.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.analytics.type.ReportPolicy;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.u8.control.ControlModel;
import com.u8.control.InfoDialog;
import com.u8.control.MutilChannelPackageUtils;
import com.u8.control.PackageUtils;
import com.u8.control.PreferenceUtils;
import com.u8.control.RequestCallback;
import com.u8.control.ResUtils;
import com.u8.control.SignUtils;
import com.u8.sdk.SdkConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps HMS access, login identity and channel data on one object, so every step reads what
 * earlier callbacks stored on it.
 */
public class BraviTorSDK {

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static BraviTorSDK instance = null;
    /**
     * Set by initSDK. HMS clients, toasts and activity launches all use it, so other methods
     * expect initSDK to have run first.
     */
    private Activity activity;

    public YDCallBack mYDCallBack;
    /**
     * JSON built by PackageUtils.buildExt and passed through getExtInfo. It stays unset until
     * deviceActiveAndInitHuawei or handler message 1 fills it.
     */
    public String ext;
    private String notifyUrl = "";

    private String hwOrderId = "";
    /**
     * Player id and display name from currentPlayerInfo, later sent by reportLogin and
     * getPayOrderId.
     */
    private String hwUserId = "";
    private String hwUserName = "";
    private String hwTokenId = "";
    /**
     * Resolved in initSDK and added to most backend requests, including the ext JSON built by
     * getExtInfo.
     */
    private String channelId = "";
    /**
     * Filled from the reportLogin response. Until then, role reports, orders and push registration
     * send empty values.
     */
    private String ydUid = "";
    private String ydUserName = "";
    private String ydOpenId = "";
    private String transactionId = "";
    /**
     * Runs on the main looper. Message 1 builds ext and activates the device; message 2 reruns the
     * full HMS setup.
     */
    public Handler handler=null;
    /**
     * Only one notice dialog is kept; noticeDialog dismisses the previous one before replacing it.
     */
    public InfoDialog myDialog=null;

    public PlayersClient playersClient;
    /**
     * Written by the background thread in getToken and read by sendRegTokenToServer, which skips
     * sending while it is empty.
     */
    public String pushToken="";
    /**
     * Set back to true when the notice dialog's confirm button is pressed.
     */
    public Boolean isFirstTime=true;

    /**
     * Private so the instance can only be obtained through getInstance.
     */
    private BraviTorSDK() {

    }

    public static BraviTorSDK getInstance() {
        if (instance == null) {
            instance = new BraviTorSDK();
        }
        return instance;
    }
    private void showPrivacyDialog(Context context){
    }

    public void initSDK(Activity mactivity, YDCallBack ydCallBack) {
        // Both values must be stored first, because everything below and every later call goes
        // through them.
        this.activity = mactivity;
        this.mYDCallBack = ydCallBack;

        PackageUtils.loadLibrary(activity);
        // Preferences must be initialized before the consent flag and the channel keys below are
        // read or written.
        PreferenceUtils.initPreferenceUtils(activity);
        // Records consent as granted. The is_agree checks below and in login read this stored
        // value.
        PreferenceUtils.setPrefBoolean("is_agree", true);

        // Provisional channel id: the two meta-data channel values joined together. It is kept
        // only if no per-activity channel applies below.
        channelId = MutilChannelPackageUtils.getChannelFromMeta() + MutilChannelPackageUtils.getChannelFromMeta(activity);

        // 获取 ChannelID，有华为前缀的去掉首字符，不为空的才保存
        String tfChannelId = MutilChannelPackageUtils.getChannelFromMeta(activity);
        if (!TextUtils.isEmpty(tfChannelId)) {
            // A value such as "_HUAWEI01" loses its first character and becomes "HUAWEI01". Other
            // non-empty values keep the joined id from above.
            if (tfChannelId.startsWith("_HUAWEI")) {
                channelId = tfChannelId.substring(1, tfChannelId.length());
            }
            // Saves the resolved id so later launches without channel meta-data can reuse it.
            PreferenceUtils.setPrefString("adsChannelId", channelId);
        } else {
            // With no per-activity channel, the id saved on an earlier launch wins over the joined
            // value, if one exists.
            String adsChannelId = PreferenceUtils.getPrefString("adsChannelId", "");
            if (!TextUtils.isEmpty(adsChannelId)) {
                channelId = adsChannelId;
            }
        }

        handler=new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // ext must be built before deviceActive, because deviceActive signs and
                        // sends it.
                        ext = getExtInfo(PackageUtils.buildExt(activity));
                        deviceActive();
                        break;
                    case 2:
                        deviceActiveAndInitHuawei();
                        break;
                }
            }
        };

        // With consent stored, HMS setup starts at once. Otherwise the privacy dialog method is
        // called instead.
        if(!PreferenceUtils.getPrefBoolean("is_agree", false)){
            showPrivacyDialog(activity);
        }else{
            deviceActiveAndInitHuawei();
        }
    }

    /**
     * Sets up the device helper and ext, then HMS and the push token. It runs again when the
     * handler gets message 2.
     */
    public void deviceActiveAndInitHuawei(){
        PackageUtils.initMiitHelper(activity);
        // Before the first successful activation, building ext and activating are posted 1500 ms
        // later, so ext is still unset right after this returns. Once the is_device_active flag is
        // stored, ext is built right away.
        if(!PreferenceUtils.getPrefBoolean("is_device_active", false)){
            handler.sendEmptyMessageDelayed(1, 1500);
        }else{
            ext=getExtInfo(PackageUtils.buildExt(activity));
        }
        // HMS init and the token fetch run whether or not the device has been activated yet.
        initHuawei();
        getToken();
    }
    /**
     * Shows the HMS floating button. Does nothing before initSDK has set activity.
     */
    public void onResumeShowFloat(){
        if(activity!=null){
            BuoyClient buoyClient = Games.getBuoyClient(activity);
            buoyClient.showFloatWindow();
        }
    }
    /**
     * Hides the HMS floating button. Also a no-op while activity is null.
     */
    public void onPauseHideFloat(){
        if(activity!=null) {
            BuoyClient buoyClient = Games.getBuoyClient(activity);
            buoyClient.hideFloatWindow();
        }
    }
    /**
     * Reports the device once. is_device_active is stored only in onSuccess, so a failed request
     * is repeated on the next launch after the 1500 ms delay.
     */
    private void deviceActive(){
        String content="{}";
        HashMap params=new HashMap();
        try {
            params.put("appID", YDAccount.ydAppId);
            params.put("json", URLEncoder.encode(content, "UTF-8"));
            params.put("ext", URLEncoder.encode(ext, "UTF-8"));
            // The signature uses the raw appID, content "{}" and ext. The query sends the
            // URL-encoded forms of the same values.
            params.put("sign", URLEncoder.encode(SignUtils.getSign(YDAccount.ydAppId, content, ext, YDAccount.ydOpenKey), "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("hz","deviceActive start ext : "+ext);
        ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_DEVICE_ACTIVE, PackageUtils.mapToString(params), new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                PreferenceUtils.setPrefBoolean("is_device_active", true);
                Log.e("hz","is_device_active content:"+content);
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    // 支付
    public void pay(String orderId, String orderName, String userId, String productNo, int price, String reParams) {

        // Caches price, orderName and reservedParams under the game's orderId. The getPayOrderId
        // callback reads the cache back by the returned cpOrderNo, so that value must equal this
        // orderId.
        JSONObject jsonContent = new JSONObject();
        try {
            jsonContent.put("price", price);
            jsonContent.put("orderName", orderName);
            jsonContent.put("reservedParams", reParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = jsonContent.toString();
        PreferenceUtils.setPrefString(orderId, content);
        Log.e("hz","orderId:"+orderId+"   "+content);
        getPayOrderId(orderId, orderName, userId, productNo, price, reParams);
    }
    public void exit(){
    }
    public void login(){
        // Sign-in starts only while the is_agree preference is true; otherwise nothing happens.
        if (PreferenceUtils.getPrefBoolean("is_agree", false)) {
            loginHuawei();
        }
    }
    public void loginOut(){
        // Only tells the game to switch accounts. No HMS sign-out is made here.
        mYDCallBack.onSwitchAccount();
    }

    // 提交游戏数据
    public void onEventCreateRole(String userInfo) {
        // The raw role JSON is saved before parsing, so getPayOrderId can still read zoneid and
        // roleid even if this report fails.
        PreferenceUtils.setPrefString("role_info", userInfo);
        try {
            JSONObject contentObj = new JSONObject(userInfo);
            String type = contentObj.getString("type");
            // "enterServer" and "1" map to 0, "createRole" and "2" to 1, "levelUp" and "3" to 2.
            // Any other type returns without a request.
            int actionType = 0;
            if (type.equals("createRole")) {
                actionType = 1;
            } else if (type.equals("enterServer")) {
                actionType = 0;
            } else if (type.equals("levelUp")) {
                actionType = 2;
            }else if (type.equals("1")) {
                actionType = 0;
            } else if (type.equals("2")) {
                actionType = 1;
            } else if (type.equals("3")) {
                actionType = 2;
            }else {
                return;
            }
            String gendertype = contentObj.getString("gender");
            // The two known gender strings map to 1 and 2; anything else stays 0.
            int gender = 0;
            if (gendertype.equals("男")) {
                gender = 1;
            } else if (gendertype.equals("女")) {
                gender = 2;
            }
            HashMap params = new HashMap();
            params.put("actionType", actionType);
            params.put("appID", YDAccount.ydAppId);
            params.put("openId", ydOpenId);
            params.put("uid", ydUid);
            // getInt, getString and getLong throw if a key is missing or the wrong type. The catch
            // below then drops the whole report.
            params.put("zoneId", contentObj.getInt("zoneid"));
            params.put("zoneName", contentObj.getString("zonename"));
            params.put("roleId", contentObj.getString("roleid"));
            params.put("roleName", contentObj.getString("rolename"));
            params.put("roleLevel", contentObj.getInt("rolelevel"));
            params.put("vipLevel", contentObj.getInt("vip"));
            params.put("gender", gender);
            params.put("powerValue", contentObj.getLong("power"));
            // The timestamp comes from rolecreatetime when present. Otherwise only actionType 1
            // gets the current time in ms; other types send none.
            if (contentObj.has("rolecreatetime"))
                params.put("createRoleTimestamp", contentObj.getLong("rolecreatetime"));
            else if(actionType==1){
                params.put("createRoleTimestamp", System.currentTimeMillis());
            }

            params.put("channelId", channelId);
            // Adds the player uid and channelId to ext before sending.
            params.put("ext", getExtInfo(ext));
            // The signature covers the raw zoneName and roleName. The two lines after it replace
            // them with UTF-8 URL-encoded text for the query only.
            String sign = URLEncoder.encode(SignUtils.getSign16(PackageUtils.mapToString(params), YDAccount.ydOpenKey));
            //for utf8
            params.put("zoneName", URLEncoder.encode(params.get("zoneName").toString(), "UTF-8"));
            params.put("roleName", URLEncoder.encode(params.get("roleName").toString(), "UTF-8"));
            Log.e("hz", "CREATE_ROLE:" + PackageUtils.mapToString(params));
            // The sign is added to the query string outside the map, so it is not part of the
            // signed content.
            ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_CREATE_ROLE, PackageUtils.mapToString(params) + "&sign=" + sign, new RequestCallback() {
                @Override
                public void onSuccess(String content) {
                    Log.e("hz", "content:" + content);
                }

                @Override
                public void onFail(String error) {
                }
            });
        } catch (Exception e) {
            // Catches JSON errors and any other exception, so a bad role payload only logs and
            // never reaches the game.
            Log.e("hz", "createRole error!");
        }

    }

    /**
     * Asks the backend for a payment order, using the HMS player id, backend uid and cached role
     * data, then starts HMS checkout with the product id the backend returns.
     */
    private void getPayOrderId(String orderId, String orderName, String userId, String productNo, int price, String reParams) {
        JSONObject jsonContent = new JSONObject();
        try {
            jsonContent.put("orderNo", orderId);
            jsonContent.put("openUserId", hwUserId);
            jsonContent.put("nickName", hwUserName);
            jsonContent.put("productNo", productNo);
            jsonContent.put("appCode", SdkConfig.APPID);
            // amount is sent as a string, for example price 600 becomes "600".
            jsonContent.put("amount", "" + price);
            jsonContent.put("simpleCode", SdkConfig.CHANNEL);
            jsonContent.put("uid", ydUid);
            jsonContent.put("goodsId", "");

            jsonContent.put("reservedParams", reParams);
            // role_info is the last payload given to onEventCreateRole. zoneId and roleId are
            // added only if it exists and has those keys.
            String userInfo = PreferenceUtils.getPrefString("role_info", "");
            if(!TextUtils.isEmpty(userInfo)){
                JSONObject contentObj = new JSONObject(userInfo);
                if(contentObj.has("zoneid")){
                    jsonContent.put("zoneId", contentObj.getInt("zoneid"));
                    Log.e("hz", "submitOrder zoneId:" + contentObj.getInt("zoneid"));
                }
                if(contentObj.has("roleid")){
                    jsonContent.put("roleId", contentObj.getString("roleid"));
                    Log.e("hz", "submitOrder roleId:" + contentObj.getString("roleid"));
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String content = jsonContent.toString();
        HashMap params=new HashMap();
        try {
            params.put("appID", YDAccount.ydAppId);
            params.put("json", URLEncoder.encode(content, "UTF-8"));
            params.put("ext", URLEncoder.encode(getExtInfo(ext), "UTF-8"));
            // getExtInfo is called again here. It returns the same string as in the line above as
            // long as ydUid and channelId do not change in between, so the signed ext matches the
            // sent ext.
            params.put("sign", URLEncoder.encode(SignUtils.getSign(YDAccount.ydAppId, content, getExtInfo(ext), YDAccount.ydOpenKey), "UTF-8"));

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        Log.e("hz","getPayOrderId ext : "+getExtInfo(ext));
        ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_GETORDER, PackageUtils.mapToString(params), new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hz", "content:" + content);
                try {
                    JSONObject contentObj = new JSONObject(content);
                    // Needs orderNo, cpOrderNo and pricingPoint in the response; a missing key
                    // ends in the catch, and checkout does not open.
                    String orderNo = contentObj.getString("orderNo");
                    String cpOrderNo = contentObj.getString("cpOrderNo");
                    String pricingPoint = contentObj.getString("pricingPoint");     //华为回调产品ID
                    // Reads the cache written by pay. If it is missing, parsing "" throws and no
                    // purchase starts.
                    String payContent = PreferenceUtils.getPrefString(cpOrderNo, "");
                    JSONObject payObj = new JSONObject(payContent);
                    int payPrice = payObj.getInt("price");
                    String orderName = payObj.getString("orderName");
                    String reservedParams = payObj.getString("reservedParams");
                    if (TextUtils.isEmpty(reservedParams)) {

                    }
                    // pricingPoint is the HMS product id, and the backend orderNo goes with it as
                    // the developer payload.
                    startHuaweiPay(pricingPoint, orderNo);
                } catch (JSONException e) {
                    Log.e("hz", "e:" + e.toString());
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Requests an IAP purchase intent for one product. It opens checkout only when the returned
     * status has a resolution.
     */
    public void startHuaweiPay(String huaweiPdid, String orderId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(huaweiPdid);
        // Price type 0 is the IAP consumable type, which is why successful purchases are consumed
        // later.
        req.setPriceType(0);
        // Embeds the backend order number in the purchase data, which toCheckHuawei later forwards
        // to the backend.
        req.setDeveloperPayload(orderId);
        Task<PurchaseIntentResult> task =Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                if (status.hasResolution()) {
                    try {
                        // Request code 6666 links this checkout to its branch in onActivityResult.
                        status.startResolutionForResult(activity, 6666);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure details are read here, but no result is passed to mYDCallBack.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }


    /**
     * Initializes HMS game services with the default game auth params and an anti-addiction
     * callback, then sets up HiAnalytics. The analytics part runs right away rather than waiting
     * for initTask.
     */
    private void initHuawei(){
        // SDK初始化
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        // The resource loader gets the activity before appsClient.init is started.
        ResourceLoaderUtil.setmContext(activity);

        Task<Void> initTask = appsClient.init(new AppParams(params, new AntiAddictionCallback() {
            // 根据防沉迷通知提示用户（例如退出游戏）
            @Override
            public void onExit() {
                Log.e("hz", "根据防沉迷政策，您将退出游戏");
                // An anti-addiction exit is passed to the game as an account switch.
                mYDCallBack.onSwitchAccount();
            }
        }));
        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("hz", "init success and checkUpdate");
                // The game learns HMS init succeeded only through this callback.
                mYDCallBack.onInitResult("init success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 初始化失败，有异常码
                Log.e("hz", "init failed, " + e.getMessage());
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int statusCode = apiException.getStatusCode();
                    Log.e("hz", "init failed, statusCode" + apiException.getStatusCode());
                    // Status 7401 shows a toast, finishes YDAccount.ydActivity and kills the
                    // process.
                    if (statusCode == 7401) {
                        Toast.makeText(activity, "用户未同意华为联运隐私协议,游戏即将退出", Toast.LENGTH_LONG).show();
                        YDAccount.ydActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }else if (statusCode == 907135003) {
                        Toast.makeText(activity, "需要安装或者更新华为移动服务HMS Core才可进入游戏", Toast.LENGTH_LONG).show();
                        initHuawei();
                    }
                }

            }

        });
        // enable console log
        HiAnalyticsTools.enableLog();
        // Generate the Hi Analytics Instance
        HiAnalyticsInstance hiAinstance = HiAnalytics.getInstance(activity);
        // create a user profile
        hiAinstance.setUserProfile ("userKey","value");
// get the upload strategy
        ReportPolicy moveBackgroundPolicy = ReportPolicy.ON_MOVE_BACKGROUND_POLICY;      // upload data when the app is running in the background
        ReportPolicy scheduledTimePolicy = ReportPolicy.ON_SCHEDULED_TIME_POLICY;        // upload data at scheduled intervals
        // The scheduled upload policy gets a threshold of 600.
        scheduledTimePolicy.setThreshold(600L);

// set the upload strategy
        Set<ReportPolicy> reportPolicies=new HashSet<>();
        // With both policies set, data uploads on the schedule and also when the app moves to the
        // background.
        reportPolicies .add(scheduledTimePolicy);
        reportPolicies .add(moveBackgroundPolicy);
        hiAinstance.setReportPolicies(reportPolicies);
    }

    /**
     * Registers the signed-in HMS player with the backend. It stores the returned identity,
     * reports login to the game, then recovers unconsumed purchases and sends the push token.
     */
    private void reportLogin() {
        String content = "";
        HashMap params=new HashMap();
        try {
            params.put("appID", YDAccount.ydAppId);
            params.put("ext", getExtInfo(ext));
            // nickName is URL-encoded before signing. The line after the signature encodes it
            // again, so the sign covers the single-encoded name and the query carries it
            // double-encoded.
            params.put("nickName", URLEncoder.encode(hwUserName, "UTF-8"));
            params.put("simpleCode", SdkConfig.CHANNEL);
            params.put("openUserId", hwUserId);
            params.put("channelId", channelId);

            String sign = URLEncoder.encode(SignUtils.getSign16(PackageUtils.mapToString(params), YDAccount.ydOpenKey));
            //for utf8
            params.put("nickName", URLEncoder.encode(params.get("nickName").toString(), "UTF-8"));
            content=PackageUtils.mapToString(params) + "&sign=" + sign;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("hz","reportLogin ext : "+getExtInfo(ext));
        // Sent through toLogin rather than getRequest, with the sign added after the map.
        ControlModel.getInstance().toLogin(SdkConfig.ACTIONG_REPORTLOGIN, content, new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hz", "reportLogin success");
                try {
                    JSONObject contentObj = new JSONObject(content);
                    //YD helper_userInfo
                    ydUid = contentObj.getString("uid");
                    ydUserName = contentObj.getString("userName");
                    ydOpenId = contentObj.getString("openId");
                    String authState = contentObj.getString("authState");
                    String birthday = contentObj.getString("birthday");
                    String token = contentObj.getString("token");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("uid", ydUid);
                        jsonObject.put("key", ydUserName);
                        jsonObject.put("openId", ydOpenId);
                        jsonObject.put("authState", authState);
                        jsonObject.put("birthday", birthday);
                        // age is always 0, and channelId here is SdkConfig.CHANNEL, not the
                        // resolved channelId field.
                        jsonObject.put("age", 0);
                        jsonObject.put("token", token);
                        jsonObject.put("channelId", SdkConfig.CHANNEL);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        Log.e("hz", "hauwei 优点登录失败");
                        // A put failure reports code "0001", but onLoginResult below still
                        // receives whatever JSON was built.
                        reportFailLogin("0001", "优点登录失败");
                    }
                    mYDCallBack.onLoginResult(jsonObject.toString());

                    // Purchases that were paid but not consumed, for example after a cancelled or
                    // killed payment flow, are checked and consumed after each login.
                    getPurchaseHistory();
                    // If the background getToken thread has not finished, pushToken is empty and
                    // no token is sent for this login.
                    sendRegTokenToServer();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String error) {
                Log.e("hz", "error:" + error);
                try {
                    // Expects a JSON error with statusCode and message. Non-JSON errors are only
                    // logged.
                    JSONObject contentObj = new JSONObject(error);
                    int errorCode = contentObj.getInt("statusCode");
                    String message = contentObj.getString("message");
                    Toast.makeText(activity, "登录异常 错误码:" + errorCode + "  错误信息:" + message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a user toast for each of eight known HMS codes, then always posts a signed failure
     * report. Other codes, such as "0001", get the report but no toast.
     */
    private void reportFailLogin(String type, String info) {
        if (type.equals("2012")) {
            Toast.makeText(activity, "请重试，完成游戏授权", Toast.LENGTH_LONG).show();
        } else if (type.equals("7021")) {
            Toast.makeText(activity, "请重试，完成实名认证", Toast.LENGTH_LONG).show();
        } else if (type.equals("7013")) {
            Toast.makeText(activity, "请重试，完成华为帐号登录", Toast.LENGTH_LONG).show();
        } else if (type.equals("7004")) {
            Toast.makeText(activity, "请重试，完成登录", Toast.LENGTH_LONG).show();
        } else if (type.equals("7002")) {
            Toast.makeText(activity, "请检查网络，检查应用市场客户端服务地设置是否正确", Toast.LENGTH_LONG).show();
        } else if (type.equals("2900")) {
            Toast.makeText(activity, "请检查网络（不要设置代理）", Toast.LENGTH_LONG).show();
        } else if (type.equals("2005")) {
            Toast.makeText(activity, "授权过程中发生网络错误，请检查网络后重试", Toast.LENGTH_LONG).show();
        } else if (type.equals("2001")) {
            Toast.makeText(activity, "能力不支持（受软硬件能力限制，某些能力可能不支持）", Toast.LENGTH_LONG).show();
        }

        String content = "";
        HashMap params=new HashMap();
        try {
            params.put("appID", YDAccount.ydAppId);
            params.put("ext", getExtInfo(ext));
            params.put("type", type);
            params.put("info", info);
            params.put("channelId", channelId);

            String sign = URLEncoder.encode(SignUtils.getSign16(PackageUtils.mapToString(params), YDAccount.ydOpenKey));
            content=PackageUtils.mapToString(params) + "&sign=" + sign;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("hz","reportFailLogin type:"+type);
        ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_FAIL_LOGIN, content, new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hz", "content:" + content);
            }
            @Override
            public void onFail(String error) {
                Log.e("hz", "error:" + error);
            }
        });
    }

    /**
     * Asks IAP for consumables owned but not yet consumed. It sends each item's purchase data and
     * signature to toCheckHuawei, which consumes them once the backend accepts.
     */
    public void getPurchaseHistory() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);

        Task<OwnedPurchasesResult> task =
                Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null || result.getInAppPurchaseDataList() == null) {
                    return;
                }
                // Index i reads both the data list and the signature list, so entry i of each must
                // describe the same purchase.
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseDataEntity = result.getInAppPurchaseDataList().get(i);
                    String signData = result.getInAppSignature().get(i);

                    try {
                        HashMap params=new HashMap();
                        params.put("inAppPurchaseData", URLEncoder.encode(result.getInAppPurchaseDataList().get(i), "UTF-8"));
                        params.put("dataSignature", URLEncoder.encode(result.getInAppSignature().get(i), "UTF-8"));
                        // An encoding error skips only that purchase; the loop goes on with the
                        // rest.
                        toCheckHuawei(PackageUtils.mapToString(params));
                    } catch (Exception e) {

                    }

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    private void loginHuawei() {
        Log.e("hz", "loginHuawei");
        // 必要参数
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, authParams);
        // Request code 3000 sends the result to handleSignInResult through onActivityResult.
        activity.startActivityForResult(service.getSignInIntent(), 3000);
    }

    // 玩家信息
    private void currentPlayerInfo() {
        // Gets the current player, stores id and name, then continues into reportLogin. It also
        // registers the trial and real-name callbacks on the players client.
        playersClient = Games.getPlayersClient(activity);
        Task<Player> task = playersClient.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                hwUserName = player.getDisplayName();
                hwUserId = player.getPlayerId();
                Log.e("hz", "getPlayerInfo Success, player info hwUserId: " + hwUserId);
                Log.e("hz", "getPlayerInfo Success, player info: " + player.getDisplayName());
                reportLogin();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("hz", "hauwei 获取玩家信息失败");
                // Stays 0 for exceptions that are not ApiException, so these fall to the final
                // branch and are reported as code "0".
                int errorCode = 0;
                if (e instanceof ApiException) {
                    errorCode = ((ApiException)e).getStatusCode();
                    Log.e("hz", "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                }
                // 7400 restarts sign-in, 7018 reruns initHuawei, and anything else shows a toast
                // and reports the failure.
                if(errorCode==7400){
                    loginHuawei();
                    Log.e("hz", "loginHuawei again errorCode:" + errorCode);
                }else if(errorCode==7018){
                    initHuawei();
                }else{
                    Toast.makeText(activity, "登录异常 错误码:" + errorCode + "  错误信息:获取玩家信息失败", Toast.LENGTH_LONG).show();
                    reportFailLogin("" + errorCode, "获取玩家信息失败");
                }
            }
        });
        // 设置试玩结束回调
        playersClient.setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onTrialTimeout() {
                // 游戏试玩结束，通知切换账号
                mYDCallBack.onSwitchAccount();
                Log.e("hz", "onTrialTimeout");
            }

            @Override
            public void onCheckRealNameResult(boolean hasRealName) {
                // 返回用户是否已实名，true代表已实名，false代表未实名
                if (hasRealName) {
                    // 用户已实名自动恢复游戏，可继续游戏
                    Log.e("hz", "onCheckRealNameResult hasRealName");
                } else {
                    // 用户未实名，提示信息并退出游戏
                    noticeDialog("用户未实名认证，游戏将退出");
                }
            }
        });
    }
    // 登录和授权的结果
    private void handleSignInResult(Intent data) {
        // With no intent data the game gets no login callback at all.
        if (null == data) {
            Log.e("hz", "signIn intent is null");
            return;
        }
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        // The auth account is only logged; player identity comes from currentPlayerInfo.
        if (authAccountTask.isSuccessful()) {
            AuthAccount authAccount = authAccountTask.getResult();
            Log.e("hz", "authAccount:" + authAccount.toString());
            currentPlayerInfo();
        } else {
            Log.e("hz", "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
            int errorCode = ((ApiException) authAccountTask.getException()).getStatusCode();
            // 7400 opens sign-in again. Other codes report the failure, send an empty JSON object
            // "{}" to onLoginResult as the failure signal, and show a toast.
            if(errorCode==7400){
                loginHuawei();
                Log.e("hz", "loginHuawei again errorCode:" + errorCode);
            }else{
                reportFailLogin(""+errorCode, "登录或者授权失败");
                JSONObject obj = new JSONObject();
                mYDCallBack.onLoginResult(obj.toString());
                Toast.makeText(activity, "登录异常 错误码:" + errorCode + "  错误信息:" + ((ApiException) authAccountTask.getException()).getMessage(), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * 接收登录和支付结果返回
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must forward its results here. 3000 is sign-in, 6666 is checkout, and
        // 8888 is only parsed.
        if (3000 == requestCode) {
            handleSignInResult(data);
        } else if (requestCode == 6666) {
            if (null == data) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);

            // Only ORDER_STATE_SUCCESS leads to backend checking. Cancelled, failed and
            // already-owned results end here, and owned consumables show up again in
            // getPurchaseHistory after the next login.
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    break;
                case OrderStatusCode.ORDER_STATE_FAILED:
                    break;
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    break;
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    try {
                        HashMap params=new HashMap();
                        // Data and signature are URL-encoded and sent as unsigned query
                        // parameters.
                        params.put("inAppPurchaseData", URLEncoder.encode(inAppPurchaseData, "UTF-8"));
                        params.put("dataSignature", URLEncoder.encode(inAppPurchaseDataSignature, "UTF-8"));
                        Log.e("hz","params:"+params);
                        toCheckHuawei(PackageUtils.mapToString(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 8888) {
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
        } else {
            Log.e("TAG", "unknown requestCode in onActivityResult");
        }
    }

    /**
     * Sends purchase data and signature to the backend. It consumes the purchase only when the
     * reply has result "0" and a non-empty purchaseToken.
     */
    public void toCheckHuawei(String params){
        ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_CHECK, params, new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hz", "content:" + content);
                try {
                    JSONObject contentObj = new JSONObject(content);
                    String result = contentObj.getString("result");
                    String purchaseToken = contentObj.getString("purchaseToken");
                    // Any other result, or a reply missing either key, leaves the purchase owned
                    // so getPurchaseHistory can retry it later.
                    if (result.equals("0") && (!TextUtils.isEmpty(purchaseToken))) {
                        consumePurchase(purchaseToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Accepts either a bare token or full purchase JSON. If the string parses as
     * InAppPurchaseData, its purchaseToken field is used. Otherwise the JSONException is caught
     * and the string is used as the token.
     */
    public void consumePurchase(String purchaseToken) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(purchaseToken);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e1) {
        }

        // 1. 构造ConsumeOwnedPurchaseReq对象。
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken); // 2. 设置待消耗商品购买凭证。

        // 3. 消耗商品，通过异步方式获取消耗商品发货结果。
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Log.e("hz", "consumePurchase Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }


    /**
     * Returns ext with YDAccountUserId and channelId added and oaid filled. For example, input
     * {"oaid":""} with "abc" cached under oaid comes back with oaid "abc".
     */
    public String getExtInfo(String extInfo) {
        try {
            JSONObject extInfoObject = new JSONObject(extInfo);
            extInfoObject.put("YDAccountUserId",ydUid);
            extInfoObject.put("channelId", channelId);
            // getString throws when oaid is missing or input is not JSON. The catch then returns
            // the input unchanged, without the uid and channelId added above.
            String oaid = extInfoObject.getString("oaid");
            if(TextUtils.isEmpty(oaid)){
                String oaidTmp = PreferenceUtils.getPrefString("oaid", "");
                extInfoObject.put("oaid",oaidTmp);
                Log.e("hz", "oaid isEmpty reset: " + oaidTmp);
            }else{
                // A non-empty oaid is cached so later calls with an empty one can reuse it.
                PreferenceUtils.setPrefString("oaid", oaid);
                Log.e("hz", "save oaid" + oaid);
            }
            extInfo = extInfoObject.toString();
        } catch (JSONException e) {
            Log.e("hz", "getExtInfo parse ext info error!");
        }
        return extInfo;
    }
    /**
     * HmsInstanceId.getToken blocks, so the fetch runs on a new thread. pushToken is set only if
     * it succeeds.
     */
    private void getToken(){
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = SdkConfig.APPID;
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(activity).getToken(appId, tokenScope);
                    HmsInstanceId.getInstance(activity).getAAID();
                    Log.e("hz", "get token success");
                    pushToken=token;
                } catch (ApiException e) {
                    Log.e("hz", "get token failed, " + e);
                }
            }
        }.start();

    }
    /**
     * Registers the push token for the backend uid and channel. It runs only after login and only
     * if getToken has already stored a token.
     */
    private void sendRegTokenToServer(){
        if(TextUtils.isEmpty(pushToken)){
            Log.e("hz","pushToken is empty, return");
            return;
        }
        String content = "";
        HashMap params=new HashMap();
        try {
            params.put("appID", YDAccount.ydAppId);
            params.put("uid", ydUid);
            params.put("channel", channelId);
            params.put("token", pushToken);
            // Signed like the other reports: getSign16 over the map string, with the sign added
            // afterwards.
            String sign = URLEncoder.encode(SignUtils.getSign16(PackageUtils.mapToString(params), YDAccount.ydOpenKey));
            content=PackageUtils.mapToString(params) + "&sign=" + sign;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("hz","sending token to server");
        ControlModel.getInstance().getRequest(SdkConfig.ACTIONG_PUSHTOKEN, content, new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("hz", "ACTIONG_PUSHTOKEN content:" + content);
            }
            @Override
            public void onFail(String error) {

            }
        });

    }
    /**
     * Shows a modal notice on YDAccount.ydActivity rather than activity. Its only button dismisses
     * it, asks the game to switch accounts and sets isFirstTime back to true.
     */
    public void noticeDialog(String info) {
        // Nothing is shown once the host activity is destroyed, so the message is dropped.
        if(!YDAccount.ydActivity.isDestroyed()){
            if (myDialog != null) {
                myDialog.dismiss();
                Log.e("hz","noticeDialog dismiss");
            }
            // The package name is set before InfoDialog is constructed.
            ResUtils.setPkgName(YDAccount.ydActivity , YDAccount.ydActivity.getPackageName());
            myDialog = new InfoDialog(YDAccount.ydActivity);
            Window localWindow = myDialog.getWindow();
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localWindow.setGravity(Gravity.CENTER);
            localWindow.setAttributes(localLayoutParams);
            localWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setMessage(info);
            // Cannot be dismissed by touching outside or pressing back, so the confirm button is
            // the only way out.
            myDialog.setCanceledOnTouchOutside(false);
            myDialog.setCancelable(false);
            myDialog.setYesOnclickListener("确  认", new InfoDialog.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    myDialog.dismiss();
                    mYDCallBack.onSwitchAccount();
                    isFirstTime=true;
                }
            });
            myDialog.show();
        }
    }
}
