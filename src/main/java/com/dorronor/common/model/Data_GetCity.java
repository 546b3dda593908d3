package com.dorronor.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a client/data/citylist reply: the cities that match the keyword.
 */
public class Data_GetCity implements Serializable {

    public List<ItemsEntity> items;

    public static class ItemsEntity implements Serializable {
        public String city_name;
        public String py;
        public String lng;
        public String lat;
    }
}
