/*
 * Holds one game order: order id, price, count, product, currency, exchange rate, extension text
 * and the role making the purchase. SdkConfig.parsePayParams fills a new instance from JSON.
 * applyJson has an empty body, and so do the setters for notify URL, order time, item icon and cp
 * sign, so those inputs are accepted but not stored.
 */
package net.sy.gmqb.params;

import org.json.JSONObject;

public class PayParams {


    /*--------------------游戏中的订单信息-------------------*/
    private String orderId;
    private int price;
    private int count;
    private String productId;
    private String productName;
    private String productDesc;
    private int exchangeRate;
    private String currencyName;
    private String extension;
    /**
     * Stored by reference; parsePayParams passes SdkConfig.roleInfo, so this is that same object
     * and not a copy.
     */
    private RoleInfoParams roleInfo;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPrice() {
        return price;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Takes no action; parsePayParams calls it before its explicit setters.
     */
    public void applyJson(JSONObject json) { }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // Calls roleInfo.toString(), so it throws NullPointerException until setRoleInfo has
        // supplied a non-null role.
        return "PayParams{" +
                "orderId='" + orderId + '\'' +
                ", price=" + price +
                ", count=" + count +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", exchangeRate=" + exchangeRate +
                ", currencyName='" + currencyName + '\'' +
                ", extension='" + extension + '\'' +
                ", roleInfo=" + roleInfo.toString() +
                '}';
    }

    public void setNotifyUrl(String notifyUrl) { }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setOrderTime(String orderTime) { }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setItemIcon(String itemIcon) { }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setRoleInfo(RoleInfoParams roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void setCpSign(String cpsign) { }
}
