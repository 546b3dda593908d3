package com.dorronor.common.model;

import java.io.Serializable;

/**
 * Holds the entities that a pre-order lists (Data_WaiMai_PreinfoOrder).
 */
public class Data_WaiMai_ConfirmOrder implements Serializable {

    public static class HongbaosEntity implements Serializable {
    }

    public static class YouhuiEntity implements Serializable {
    }

    public static class ProductListsEntity implements Serializable {
    }
}
