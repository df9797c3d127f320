// Small replacement for ksoap2's KvmSerializable, written for this app: an object written as indexed, named properties.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills info with the name, namespace and type of property index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
