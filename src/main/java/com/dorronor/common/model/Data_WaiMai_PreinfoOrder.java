/*
 * Carries shop details, price and discount figures, the card, coupon and hongbao lists, a delivery
 * address and pickup time slots as one Serializable object with public fields and no behaviour.
 * Most values are Strings, including prices, amounts, ids and flags. The only int fields are
 * is_ziti and the nested HongbaosEntity.hongbao_id. Nested classes describe the address, coupons
 * and pickup time lists. Several lists reuse element types from Data_WaiMai_ConfirmOrder or the
 * waimai model package.
 */
package com.dorronor.common.model;

import com.dorronor.waimai.model.BuyDeliveryVipCardBean;
import com.dorronor.waimai.model.CouponsBean;
import com.dorronor.waimai.model.HongbaoBean;
import com.dorronor.waimai.model.HongbaoPackageBean;
import com.dorronor.waimai.model.HuangouBean;

import java.io.Serializable;
import java.util.List;

public class Data_WaiMai_PreinfoOrder implements Serializable{


    /**
     * Every price and amount field here is a String, so any sum or comparison needs parsing first,
     * and a missing value is null rather than zero.
     */
    public String shop_id;
    public String shop_title;
    public String shop_addr;
    public String shop_lng;
    public String shop_lat;
    public String product_price;
    public String package_price;
    public String freight_stage;
    public String coupon_amount;
    public String online_pay;
    public String amount;
    public String products;
    public String support_youhui;
    public String support_manjian;
    public String support_hongbao;
    public String support_first;
    /**
     * peicards and cards further down share the element type BuyDeliveryVipCardBean but are
     * separate lists.
     */
    public List<BuyDeliveryVipCardBean> peicards;
    public String peicard_id;
    public String peicard_amount;
    public String pcard_id;
    public String hongbao_id;
    public String hongbao_amount;
    public String coupon_id;
    public List<CouponsBean> coupon_list;
    public List<HongbaoBean> hongbao_list;
    /**
     * The element type comes from Data_WaiMai_ConfirmOrder, not from the nested HongbaosEntity
     * declared below; youhui and product_lists also take their element types from that class.
     */
    public List<Data_WaiMai_ConfirmOrder.HongbaosEntity> hongbaos;
    public String is_daofu;
    public ZitiTimeDateBean ziti_time_date;
    /**
     * As an int this reads 0 when not set, whereas String flags such as is_daofu stay null.
     */
    public int is_ziti;
    public MAddrEntity m_addr;

    public List<HuangouBean> huangous;
    public String huangou_product_price;
    public String huangou_product_number;
    public String huangou_package_price;
    public String huangou_amount; // 本单筹集

    public List<Data_WaiMai_ConfirmOrder.YouhuiEntity> youhui;
    public String huangou_youhui; // 直降
    public String total_youhui; // 合计优惠；

    public String product_number; // 商品数量
    public List<Data_WaiMai_ConfirmOrder.ProductListsEntity> product_lists;

    public List<BuyDeliveryVipCardBean> cards;
    public HongbaoPackageBean hongbaoPackage;
    public String mymoney;
    public List<CouponsEntity> coupons;
    /**
     * Has the same address fields as AddressBean plus dateline, but keeps type as a String rather
     * than an int.
     */
    public static class MAddrEntity implements Serializable {
        public String contact;
        public String uid;
        public String addr;
        public String addr_id;
        public String mobile;
        public String is_default;
        public String house;
        public String lat;
        public String lng;
        public String dateline;
        public String type;
    }

    public static class HongbaosEntity {
        public int hongbao_id;
        public String amount;
        public String min_amount;
    }

    public static class CouponsEntity implements Serializable {
        public String coupon_id;
        public String coupon_amount;
        public String order_amount;
    }

    public static class YouhuiEntity {
        public String color;
        public String title;
        public String word;
        public String amount;
    }
      /**
       * Keeps two lists of time/status pairs behind getters and setters. The getters return the
       * stored list itself, so changes made through a returned list alter this bean.
       */
      public static class ZitiTimeDateBean implements Serializable {
        private List<SetTimeBean> set_time;
        private List<NomalTimeBean> nomal_time;

        public List<SetTimeBean> getSet_time() {
            return set_time;
        }

        public void setSet_time(List<SetTimeBean> set_time) {
            this.set_time = set_time;
        }

        public List<NomalTimeBean> getNomal_time() {
            return nomal_time;
        }

        public void setNomal_time(List<NomalTimeBean> nomal_time) {
            this.nomal_time = nomal_time;
        }

          /**
           * SetTimeBean and NomalTimeBean have identical fields, yet as distinct classes an
           * instance of one cannot be put in the other's list.
           */
          public static class SetTimeBean implements Serializable {
              private String time;
              private String status;

              public String getTime() {
                  return time;
              }

              public void setTime(String time) {
                  this.time = time;
              }

              public String getStatus() {
                  return status;
              }

              public void setStatus(String status) {
                  this.status = status;
              }
          }

          public static class NomalTimeBean implements Serializable {
              private String time;
              private String status;

              public String getTime() {
                  return time;
              }

              public void setTime(String time) {
                  this.time = time;
              }

              public String getStatus() {
                  return status;
              }

              public void setStatus(String status) {
                  this.status = status;
              }
          }
      }
}
