// Small replacement for ksoap2's SoapPrimitive, written for this app: an element read as text, plus the NullSkip/NullNilElement markers.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
    /** A property with this value is left out of the request. */
    public static final SoapPrimitive NullSkip = new SoapPrimitive(null, "NullSkip", "");
    /** A property with this value is written as an empty element marked xsi:nil (1.2) / xsi:null (1.1). */
    public static final SoapPrimitive NullNilElement = new SoapPrimitive(null, "NullNilElement", "");

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
