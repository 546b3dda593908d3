/*
 * Parses a filled pre-order from JSON with Gson, writes it through Java serialization and reads it
 * back, then checks values at several nesting levels; writeObject throws if any object reached
 * from the order is not Serializable.
 */
package com.dorronor.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Data_WaiMai_PreinfoOrderTest {

    @Test
    public void aFilledPreOrderSurvivesSerialization() throws Exception {
        // Single quotes are swapped for double quotes before parsing; every list holds one element
        // so its element type gets instantiated and serialized too.
        String json = "{'shop_id':'7','is_ziti':1,'m_addr':{'addr':'1 Road','type':'1'},"
                + "'ziti_time_date':{'set_time':[{'time':'12:00','status':'1'}],'nomal_time':[{'time':'13:00'}]},"
                + "'coupons':[{'coupon_id':'c1'}],'peicards':[{}],'coupon_list':[{}],'hongbao_list':[{}],"
                + "'hongbaos':[{}],'huangous':[{}],'youhui':[{}],'product_lists':[{}],'cards':[{}],"
                + "'hongbaoPackage':{}}";
        Data_WaiMai_PreinfoOrder order = new Gson().fromJson(json.replace('\'', '"'), Data_WaiMai_PreinfoOrder.class);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it, so toByteArray below sees the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(order);
        }
        Data_WaiMai_PreinfoOrder copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (Data_WaiMai_PreinfoOrder) in.readObject();
        }

        // Checks run on the copy, so each value has crossed the byte round trip.
        assertEquals("7", copy.shop_id);
        assertEquals(1, copy.is_ziti);
        assertEquals("1 Road", copy.m_addr.addr);
        assertEquals("12:00", copy.ziti_time_date.getSet_time().get(0).getTime());
        assertEquals("13:00", copy.ziti_time_date.getNomal_time().get(0).getTime());
        assertEquals("c1", copy.coupons.get(0).coupon_id);
        assertEquals(1, copy.product_lists.size());
        assertEquals(1, copy.hongbaos.size());
        assertNotNull(copy.hongbaoPackage);
    }
}
