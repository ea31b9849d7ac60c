/*
 * Groups an unpaid order, as a ResultBean, with the list of payment methods offered for it, as
 * PayTypeBean items. Both parts are plain holders with no parsing or checks, and result and
 * payType stay null until set. A preselected method is found by scanning payType for an entry
 * whose isDefault equals 1.
 */
package com.evlenix.lubai.pay.orderpay.data.entity;

import java.util.List;

/**
 * An order before payment and the ways it can be paid.
 */
public class PayPreviewEntity {
    private ResultBean result;
    /**
     * Nothing here limits how many entries have isDefault 1; a scan that stops at the first match
     * picks the second entry for isDefault values 0, 1, 1, and none when no entry holds 1.
     */
    private List<PayTypeBean> payType;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public void setPayType(List<PayTypeBean> payType) {
        this.payType = payType;
    }

    /**
     * The order; isPublic is "1" or "2" as sent on creation.
     */
    public static class ResultBean {
        private String orderNumber;
        private String price;
        private String producerNickname;
        private String producerAvatarUrl;
        private String scene;
        private String recordingRequirement;
        private String fromName;
        private String toName;
        /**
         * A String here, unlike the int isPublic of the received-order entities, so it is compared
         * as text and not numerically.
         */
        private String isPublic;
        /**
         * Spelled createDateTime with a capital T, unlike createDatetime in the other order
         * entities, and the accessor names follow that spelling.
         */
        private String createDateTime;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProducerNickname() {
            return producerNickname;
        }

        public void setProducerNickname(String producerNickname) {
            this.producerNickname = producerNickname;
        }

        public String getProducerAvatarUrl() {
            return producerAvatarUrl;
        }

        public void setProducerAvatarUrl(String producerAvatarUrl) {
            this.producerAvatarUrl = producerAvatarUrl;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getRecordingRequirement() {
            return recordingRequirement;
        }

        public void setRecordingRequirement(String recordingRequirement) {
            this.recordingRequirement = recordingRequirement;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getCreateDateTime() {
            return createDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            this.createDateTime = createDateTime;
        }
    }

    /**
     * One way to pay: name "ali_pay" or "wechat_pay"; isDefault is 1 for the default.
     */
    public static class PayTypeBean {
        private String name;
        /**
         * An int, so the default test is isDefault == 1; an unset entry holds 0 and counts as not
         * default.
         */
        private int isDefault;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
