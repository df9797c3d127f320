// Small replacement for ksoap2's SoapObject, written for this app: a named element with ordered child properties (request or answer).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;

public class SoapObject extends AttributeContainer implements KvmSerializable {
    private final String namespace;
    private final String name;
    private final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    /** A property without namespace (a .NET envelope writes it in the parent's). */
    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        // A null value gets a null type in this stub, where ksoap2 gives it
        // PropertyInfo.OBJECT_CLASS.
        info.type = value == null ? null : value.getClass();
        info.setValue(value);
        return addProperty(info);
    }

    public boolean hasProperty(String name) {
        return indexOf(name) >= 0;
    }

    /** The first property of that name; null when there is none. */
    public Object getProperty(String name) {
        // A name with no property gives null in this stub, unlike ksoap2, whose
        // getProperty(String) throws a RuntimeException for it.
        int i = indexOf(name);
        return i < 0 ? null : getProperty(i);
    }

    private int indexOf(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (name.equals(properties.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).setValue(value);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        PropertyInfo p = properties.get(index);
        info.name = p.name;
        info.namespace = p.namespace;
        info.type = p.type;
        info.multiRef = p.multiRef;
        info.setValue(p.getValue());
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            s.append(p.name).append('=').append(p.getValue()).append("; ");
        }
        return s.append('}').toString();
    }
}
