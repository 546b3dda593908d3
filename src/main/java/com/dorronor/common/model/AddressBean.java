/*
 * Holds a user address as public, Serializable String fields with no logic, so callers read and
 * write them directly.
 */
package com.dorronor.common.model;

import java.io.Serializable;

public class AddressBean implements Serializable{



    /**
     * building_id : 建筑id
     * house : 门牌号
     */

    public String uid;
    public String addr_id;
    public String addr;
    public String contact;
    public String mobile;
    public String is_default;
    public String city_id;
    public String lat;
    public String lng;
    public String building_id;
    public String house;
    public String is_in;
    /**
     * Unlike the String fields above, type is an int and reads 0 when it is never set.
     */
    public int type;
    

}
