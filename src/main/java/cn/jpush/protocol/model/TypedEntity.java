/*
 * Holds an id and a type string, filled by BaseEntity.create for code 3. The static className
 * stays null until the static initializer stores this class's fully qualified name in it.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class TypedEntity extends BaseEntity {
    public static String className = null;
    @Expose
    long id;
    @Expose
    String type;

    static {
        fixHelper.fixfunc(new int[]{2475, 1});
        __clinit__();
    }

    public TypedEntity() {
    }

    static void __clinit__() {
        className = TypedEntity.class.getName();
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
