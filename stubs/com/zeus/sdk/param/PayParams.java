// Stand-in for the Ares (Zeus) SDK's payment order.
package com.zeus.sdk.param;

public class PayParams {
    private int buyNum;
    private int price;
    private String productId;
    private String productName;
    private String productDesc;
    private String orderID;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "orderID=" + orderID + ", productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + ", price=" + price + ", buyNum=" + buyNum;
    }
}
