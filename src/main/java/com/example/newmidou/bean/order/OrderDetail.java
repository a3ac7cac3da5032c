/*
 * Holds one order's detail reply. DataDTO carries an OrderDetailDTO with the order's identity,
 * status, item text and images, fee and payment, review flag, timestamps and refund fields, plus
 * an EvaluationDTO with the review. The two parts sit side by side under data, so each can be null
 * on its own when the reply omits it. Boxed fields (Long, Integer) stay null when missing, while
 * primitive fields read 0.
 */
package com.example.newmidou.bean.order;

/** Reply of api/user/getOrderDetail.json: an order and its review. */
public class OrderDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * evaluation is null whenever the reply lacks that key, so check it before calling its
         * getters.
         */
        private OrderDetailDTO orderDetail;
        private EvaluationDTO evaluation;

        public OrderDetailDTO getOrderDetail() {
            return orderDetail;
        }

        public EvaluationDTO getEvaluation() {
            return evaluation;
        }

        public static class OrderDetailDTO {
            private Long id;
            private String orderSn;
            /**
             * status is an Integer, so compare it with equals or unbox it after a null check; ==
             * against another Integer compares references outside the small cached range.
             */
            private Integer status;
            private int beUserId;
            private String nickName;
            private String title;
            private String content;
            private String detailDescription;
            private String topImage;
            /**
             * detailPics is one string, not a list; splitting it into images is left to the
             * caller, and no separator is defined here.
             */
            private String detailPics;
            private String classifyName;
            private Integer serviceType;
            private int chargeStatus;
            private double totalFee;
            private int payType;
            private int isCommented;
            /**
             * createTime and refundTime are boxed Long and stay null when the reply has no such
             * key, so unbox them only after a null check.
             */
            private Long createTime;
            private Long refundTime;
            private String refundReason;
            private String refuseReason;
            private String refundImage;

            public Long getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public Integer getStatus() {
                return status;
            }

            public int getBeUserId() {
                return beUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getDetailDescription() {
                return detailDescription;
            }

            public String getTopImage() {
                return topImage;
            }

            public String getDetailPics() {
                return detailPics;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public Integer getServiceType() {
                return serviceType;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public int getPayType() {
                return payType;
            }

            public int getIsCommented() {
                return isCommented;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Long getRefundTime() {
                return refundTime;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRefuseReason() {
                return refuseReason;
            }

            public String getRefundImage() {
                return refundImage;
            }
        }

        public static class EvaluationDTO {
            private String nickname;
            private String avatar;
            /**
             * start is a double as named. createTime here is a primitive long that reads 0 when
             * absent, unlike the boxed createTime of the order.
             */
            private double start;
            private String commentContent;
            private long createTime;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getStart() {
                return start;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
