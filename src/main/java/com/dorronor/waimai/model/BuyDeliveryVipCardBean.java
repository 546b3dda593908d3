/*
 * An empty Serializable type with no fields; instances carry no data.
 */
package com.dorronor.waimai.model;

import java.io.Serializable;

public class BuyDeliveryVipCardBean implements Serializable {
}
