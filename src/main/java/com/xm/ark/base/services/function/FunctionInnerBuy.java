/*
 * Declares the in-app purchase contract together with its value types and constant groups. Callers
 * fill an OrderConfig and pass it with callbacks to an ordering or subscription method. They get
 * back an OrderResult whose order ID queryOrderStatus takes, and that call answers with an
 * OrderStatus. The holders share one equality pattern: a type check, a canEqual handshake, then
 * field-by-field comparison with two nulls counting as equal. hashCode mixes the same fields with
 * multiplier 59, so equal holders hash alike.
 */
package com.xm.ark.base.services.function;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * Results come back through CallBackListener, and every callback-taking method except
 * getGlobalUser also takes a CallBackErrorListener; setUserId and getUserId are plain calls whose
 * user ID is a String, while GlobalUser stores it as a long.
 */
public interface FunctionInnerBuy {

    @Keep
    class GlobalUser {
        /**
         * 全局用户ID
         */
        @Keep
        private long userId;
        /**
         * 全局用户手机号码
         */
        @Keep
        private String phone;

        /**
         * A subclass can override this to return false so equality with a base instance stays
         * symmetric; equals asks the other object, not itself.
         */
        protected boolean canEqual(Object other) {
            boolean flag = other instanceof GlobalUser;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return flag;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof GlobalUser)) {
                return false;
            } else {
                FunctionInnerBuy.GlobalUser other = (FunctionInnerBuy.GlobalUser) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getUserId() != other.getUserId()) {
                    return false;
                } else {
                    // Breaking out of the labeled block means the phones match, both null or equal
                    // strings; reaching the return inside means they differ.
                    phoneCheck:
                    {
                        String thisPhone = this.getPhone();
                        String otherPhone = other.getPhone();
                        if (thisPhone == null) {
                            if (otherPhone == null) {
                                break phoneCheck;
                            }
                        } else if (thisPhone.equals(otherPhone)) {
                            break phoneCheck;
                        }
                        return false;
                    }
                    return true;
                }
            }
        }


        @Override
        public int hashCode() {
            int result = 1;
            long userId = this.getUserId();
            // Folds the 64-bit ID into an int by XOR of its high and low halves; for ID 1 and a
            // null phone, the result is 1 * 59 + 1 = 60, then 60 * 59 + 43 = 3583.
            result = result * 59 + (int) (userId >>> 32 ^ userId);
            String phone = this.getPhone();
            // A null phone contributes the fixed 43 instead of calling hashCode, which would
            // throw.
            result = result * 59 + (phone == null ? 43 : phone.hashCode());
            return result;
        }


        public long getUserId() {
            long userId = this.userId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return userId;
        }

        public String getPhone() {
            String phone = this.phone;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return phone;
        }

        public void setUserId(long userId) {
            this.userId = userId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setPhone(String phone) {
            this.phone = phone;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        /**
         * Joins decoded literal fragments around the two getter values, and a null phone prints as
         * null.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("") + this.getUserId() + StringDecoder.decode("") + this.getPhone() + StringDecoder.decode("");
        }


        /**
         * Leaves userId at 0 and phone null until the setters run.
         */
        public GlobalUser() {
        }
    }

    /**
     * Order request naming the commodity and quantity, passed to orderWithCommodity and
     * subscribeCommodityByAlipay.
     */
    @Keep
    class OrderConfig {
        /**
         * 商品ID
         */
        @Keep
        private String commodityID;
        /**
         * 商品数量
         */
        @Keep
        private int commodityNum;

        protected boolean canEqual(Object other) {
            boolean flag = other instanceof OrderConfig;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return flag;
        }


        /**
         * Compares commodityNum first, then commodityID, and a null ID matches only another null
         * ID.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderConfig)) {
                return false;
            } else {
                FunctionInnerBuy.OrderConfig other = (FunctionInnerBuy.OrderConfig) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getCommodityNum() != other.getCommodityNum()) {
                    return false;
                } else {
                    commodityIdCheck:
                    {
                        String thisCommodityID = this.getCommodityID();
                        String otherCommodityID = other.getCommodityID();
                        if (thisCommodityID == null) {
                            if (otherCommodityID == null) {
                                break commodityIdCheck;
                            }
                        } else if (thisCommodityID.equals(otherCommodityID)) {
                            break commodityIdCheck;
                        }

                        return false;
                    }

                    return true;
                }
            }
        }


        @Override
        public int hashCode() {
            int result = 1;
            // With quantity 2 and a null ID: 1 * 59 + 2 = 61, then 61 * 59 + 43 = 3642; large
            // values wrap silently in int arithmetic.
            result = result * 59 + this.getCommodityNum();
            String commodityID = this.getCommodityID();
            result = result * 59 + (commodityID == null ? 43 : commodityID.hashCode());
            return result;
        }


        public String getCommodityID() {
            String commodityID = this.commodityID;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return commodityID;
        }

        public int getCommodityNum() {
            int commodityNum = this.commodityNum;
            for (int i = 0; i < 10; i++) {
            }
            return commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }


        @Override
        public String toString() {
            return StringDecoder.decode("") + this.getCommodityID() + StringDecoder.decode("") + this.getCommodityNum() + StringDecoder.decode("");
        }


        /**
         * commodityNum starts at 0 and commodityID at null.
         */
        public OrderConfig() {
        }
    }


    /**
     * Value delivered to the queryOrderStatus listener, pairing a status code with its
     * description.
     */
    @Keep
    class OrderStatus {
        /**
         * 返回状态码
         */
        @Keep
        private int status;
        /**
         * 返回描述
         */
        @Keep
        private String desc;

        protected boolean canEqual(Object other) {
            boolean flag = other instanceof OrderStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return flag;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderStatus)) {
                return false;
            } else {
                FunctionInnerBuy.OrderStatus other = (FunctionInnerBuy.OrderStatus) o;
                // Same handshake as the other holders, then status codes compare as ints and
                // descriptions as strings, with null matching only null.
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getStatus() != other.getStatus()) {
                    return false;
                } else {
                    descCheck:
                    {
                        String thisDesc = this.getDesc();
                        String otherDesc = other.getDesc();
                        if (thisDesc == null) {
                            if (otherDesc == null) {
                                break descCheck;
                            }
                        } else if (thisDesc.equals(otherDesc)) {
                            break descCheck;
                        }

                        return false;
                    }

                    return true;
                }
            }
        }


        @Override
        public int hashCode() {
            int result = 1;
            // With status 0 and a null desc, the result is 1 * 59 + 0 = 59, then 59 * 59 + 43 =
            // 3524.
            result = result * 59 + this.getStatus();
            String desc = this.getDesc();
            result = result * 59 + (desc == null ? 43 : desc.hashCode());
            return result;
        }


        public int getStatus() {
            int status = this.status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return status;
        }

        public String getDesc() {
            String desc = this.desc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return desc;
        }

        public void setStatus(int status) {
            this.status = status;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setDesc(String desc) {
            this.desc = desc;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }


        @Override
        public String toString() {
            // The description appears as-is, and null prints as null.
            return StringDecoder.decode("") + this.getStatus() + StringDecoder.decode("") + this.getDesc() + StringDecoder.decode("");
        }


        /**
         * status starts at 0 and desc at null.
         */
        public OrderStatus() {
        }
    }

    @Keep
    class OrderResult {
        private String orderId;// 订单ID

        protected boolean canEqual(Object other) {
            boolean flag = other instanceof OrderResult;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return flag;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderResult)) {
                return false;
            } else {
                FunctionInnerBuy.OrderResult other = (FunctionInnerBuy.OrderResult) o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    // With a single field, equality reduces to both order IDs being null or equal
                    // strings.
                    orderIdCheck:
                    {
                        String thisOrderId = this.getOrderId();
                        String otherOrderId = other.getOrderId();
                        if (thisOrderId == null) {
                            if (otherOrderId == null) {
                                break orderIdCheck;
                            }
                        } else if (thisOrderId.equals(otherOrderId)) {
                            break orderIdCheck;
                        }

                        return false;
                    }

                    return true;
                }
            }
        }


        @Override
        public int hashCode() {
            int result = 1;
            String orderId = this.getOrderId();
            // A null ID hashes to 1 * 59 + 43 = 102; otherwise the result is 59 plus the string's
            // hash.
            result = result * 59 + (orderId == null ? 43 : orderId.hashCode());
            return result;
        }


        public String getOrderId() {
            String orderId = this.orderId;
            for (int i = 0; i < 10; i++) {
            }
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        @Override
        public String toString() {
            return StringDecoder.decode("") + this.getOrderId() + StringDecoder.decode("");
        }


        /**
         * orderId stays null until setOrderId runs.
         */
        public OrderResult() {
        }
    }

    /**
     * Values for the payMode argument of the Activity overload of orderWithCommodity.
     */
    @Keep
    @interface PayMode {
        /**
         * 支付方式 支付宝
         */
        int ALIPAY = 2;
        /**
         * 支付方式 两种支付方式
         */
        int BOTH = 0;
        /**
         * 支付方式 微信
         */
        int WECHAT = 1;

    }

    /**
     * Marks the commodityType argument of queryCommodityList; the values are computed by decode at
     * class initialization, so they are not compile-time constants and cannot serve as switch case
     * labels.
     */
    @Keep
    @interface CommodityType {
        /**
         * 可消费型商品
         */
        String TYPE_COMSUMABLE = StringDecoder.decode("");
        /**
         * 不可消费型商品
         */
        String TYPE_NO_COMSUMABLE = StringDecoder.decode("");
        /**
         * 支持自动续订的订阅商品
         */
        String TYPE_AUTO_RENEWAL = StringDecoder.decode("");
        /**
         * 不支持自动续订的订阅商品
         */
        String TYPE_NO_AUTO_RENEWAL = StringDecoder.decode("");

    }

    /**
     * 获取商品列表信息
     *
     * @param listener 成功的回调
     */
    @Keep
    void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * 获取商品列表信息
     *
     * @param commodityType 商品类型
     * @param listener      成功的回调
     */
    @Keep
    void queryCommodityList(@CommodityType String commodityType, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * 绑定手机号
     *
     * @param phoneNo ：用户手机号
     */
    @Keep
    void bindPhoneToGlobalUser(String phoneNo, CallBackListener<String> listener, CallBackErrorListener errorListener);

    /**
     * 获取全局用户
     */
    @Keep
    void getGlobalUser(CallBackListener<FunctionInnerBuy.GlobalUser> listener);

    /**
     * 查询订单
     *
     * @param orderID  商品订单ID
     * @param listener 成功的回调
     */
    @Keep
    void queryOrderStatus(String orderID, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener);

    /**
     * 支付宝订阅
     *
     * @param listener 成功的回调
     */
    @Keep
    void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * 下单
     *
     * @param orderConfig 订单相关信息
     * @param listener    成功的回调
     */
    @Keep
    @Deprecated
    void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * 下单
     *
     * @param orderConfig 订单相关信息
     * @param listener    成功的回调
     */

    @Keep
    void orderWithCommodity(Activity activity, int payMode, OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * 设置userid
     *
     * @param userId 用户id
     */
    @Keep
    void setUserId(String userId);

    /**
     * 获取userid
     *
     * @return 返回userid
     */
    String getUserId();

    /**
     * 查询该userId的订单历史记录
     */
    void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);
}
