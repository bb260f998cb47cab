/*
 * Holds an id, a city and an address that BaseEntity.create fills from JSON when it is given type
 * code 7.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class AddressEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    String city;
    @Expose
    String address;

    static {
        fixHelper.fixfunc(new int[]{2181, 1});
    }

    public AddressEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
