package net.sy.gmqb.params;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide static state shared by the page bridge and SDK calls. userInfo, roleInfo and
 * payParams stay null until init runs.
 */
public class SdkConfig {
    public static String gameUrl = "https://cdn.game.example/dragonBaby/index_quick.html";
    public static String privateUrl = "https://cdn.game.example/private/private.html";


    //临时存储userInfo信息
    public static UserInfo userInfo;

    public static RoleInfoParams roleInfo;
    public static PayParams payParams;


    //app启动时初始化一次
    public static void init(Activity activity) {
        userInfo = new UserInfo();
        roleInfo = new RoleInfoParams();
        payParams = new PayParams();
    }

    /**
     * Builds a fresh roleInfo on each call, and missing keys get the defaults shown. Malformed
     * JSON or a wrong-typed key keeps the previous roleInfo and returns false. balance goes
     * through getString and Float.valueOf, so both 12.5 and "12.5" parse, and a non-numeric
     * string fails the same way.
     */
    public static boolean parseRoleInfo(String roleInfoJson) {
        try {
            JSONObject roleInfoJsonObject = new JSONObject(roleInfoJson);
            //获取角色信息
            RoleInfoParams roleInfo = new RoleInfoParams();
            //角色类型
            roleInfo.setDataType(roleInfoJsonObject.has("type") ? roleInfoJsonObject.getInt("type") : 0);
            //角色ID
            roleInfo.setRoleId(roleInfoJsonObject.has("roleId") ? roleInfoJsonObject.getString("roleId") : "1");
            // 角色vip等级
            roleInfo.setRoleVip(roleInfoJsonObject.has("roleVip") ? roleInfoJsonObject.getInt("roleVip") : 0);
            //角色名称
            roleInfo.setRoleName(roleInfoJsonObject.has("roleName") ? roleInfoJsonObject.getString("roleName") : "1");
            // 角色等级
            roleInfo.setRoleLevel(roleInfoJsonObject.has("roleLv") ? roleInfoJsonObject.getInt("roleLv") : 1);
            //角色帮派ID
            roleInfo.setPartyId(roleInfoJsonObject.has("partyId") ? roleInfoJsonObject.getString("partyId") : "");
            // 角色所属帮派
            roleInfo.setPartyName(roleInfoJsonObject.has("partyName") ? roleInfoJsonObject.getString("partyName") : "");
            //角色游戏币
            roleInfo.setBalance(roleInfoJsonObject.has("balance") ? Float.valueOf(roleInfoJsonObject.getString("balance")) : 0);
            // 服务器ID
            roleInfo.setServerId(roleInfoJsonObject.has("serverId") ? roleInfoJsonObject.getString("serverId") : "1");
            //服务器名称
            roleInfo.setServerName(roleInfoJsonObject.has("serverName") ? roleInfoJsonObject.getString("serverName") : "1服");
            //角色创建时间
            roleInfo.setCreateTime(roleInfoJsonObject.has("createTime") ? roleInfoJsonObject.getInt("createTime") : 0);
            SdkConfig.roleInfo = roleInfo;
            return true;
        } catch (JSONException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds a fresh payParams on each call. applyJson runs first, so the explicit keys below
     * override it. Defaults: price 1, count 1, exchangeRate 10, currency "CNY". The current
     * roleInfo is attached by reference, so parseRoleInfo must run first for the order to carry
     * the right role. Malformed JSON or a wrong-typed key keeps the previous payParams and returns
     * false.
     */
    public static boolean parsePayParams(String payParamsJson) {
        try {
            JSONObject payParamsJsonObject = new JSONObject(payParamsJson);
            PayParams payParams = new PayParams();

            //对应自身的json补充的数据
            payParams.applyJson(payParamsJsonObject);

            //订单号
            payParams.setOrderId(payParamsJsonObject.has("orderId") ? payParamsJsonObject.getString("orderId") : "");
            //订单价格
            payParams.setPrice(payParamsJsonObject.has("price") ? payParamsJsonObject.getInt("price") : 1);
            //商品数量
            payParams.setCount(payParamsJsonObject.has("count") ? payParamsJsonObject.getInt("count") : 1);
            //商品ID
            payParams.setProductId(payParamsJsonObject.has("productId") ? payParamsJsonObject.getString("productId") : "1");
            //商品图标
            payParams.setItemIcon(payParamsJsonObject.has("itemIcon") ? payParamsJsonObject.getString("itemIcon") : "");
            //游戏服务器通知地址
            payParams.setNotifyUrl(payParamsJsonObject.has("notify_url") ? payParamsJsonObject.getString("notify_url") : "");
            //商品名称(游戏货币名称)
            payParams.setProductName(payParamsJsonObject.has("productName") ? payParamsJsonObject.getString("productName") : "游戏币");
            //商品描述(游戏货币描述)
            payParams.setProductDesc(payParamsJsonObject.has("productDesc") ? payParamsJsonObject.getString("productDesc") : "游戏中使用的货币");
            //游戏货币单位
            payParams.setCurrencyName(payParamsJsonObject.has("currency") ? payParamsJsonObject.getString("currency") : "CNY");
            //货币兑换比例
            payParams.setExchangeRate(payParamsJsonObject.has("exchangeRate") ? payParamsJsonObject.getInt("exchangeRate") : 10);
            //商品扩展信息
            payParams.setExtension(payParamsJsonObject.has("extension") ? payParamsJsonObject.getString("extension") : "");
            //cpsign
            payParams.setCpSign(payParamsJsonObject.has("cpsign") ? payParamsJsonObject.getString("cpsign") : "");
            //订单时间
            payParams.setOrderTime(payParamsJsonObject.has("orderTime") ? payParamsJsonObject.getString("orderTime") : "");

            //角色信息
            payParams.setRoleInfo(roleInfo);
            SdkConfig.payParams = payParams;
            return true;

        } catch (JSONException e) {
            return false;
        }
    }

}
