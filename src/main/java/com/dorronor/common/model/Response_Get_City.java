package com.dorronor.common.model;

import java.io.Serializable;

/**
 * A client/data/citylist reply. error "0" marks success; otherwise message says why.
 */
public class Response_Get_City implements Serializable {

    public String error;
    public String message;
    public Data_GetCity data;
}
