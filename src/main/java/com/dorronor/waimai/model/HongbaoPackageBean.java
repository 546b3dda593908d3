/*
 * A field-less Serializable class; any instance holds no state.
 */
package com.dorronor.waimai.model;

import java.io.Serializable;

public class HongbaoPackageBean implements Serializable {
}
