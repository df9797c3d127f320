// Small replacement for ksoap2's SoapSerializationEnvelope, written for this app: writes a SoapObject request
// (KvmSerializable values, xsi:type/nil rules, Marshals) and reads the answer into SoapObject/SoapPrimitive trees.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** When true, no xsi:type is written for values whose type the receiver can infer. */
    public boolean implicitTypes;
    /** .NET style: properties without a namespace are written in their parent's namespace. */
    public boolean dotNet;
    protected boolean addAdornments = true;
    /** "namespace^^name" to {namespace, name, Class, Marshal or null}. */
    private final HashMap<String, Object[]> mappings = new HashMap<String, Object[]>();
    /** Body elements carrying an id, for href references (SOAP encoding). */
    private final HashMap<String, Object> ids = new HashMap<String, Object>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** With adornments the request's body element carries the encodingStyle attribute. */
    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        mappings.put(namespace + "^^" + name, new Object[] {namespace, name, clazz, marshal});
    }

    /** The first child of the answer's body element; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    /**
     * {namespace, xsd type name, null, Marshal or null} of a value (or of the Class given as type):
     * a registered mapping first, then the xsd names of the Java basic types; {null, null, null, null} if unknown.
     */
    public Object[] getInfo(Object type, Object instance) {
        Class<?> cls = type instanceof Class ? (Class<?>) type : instance.getClass();
        for (Object[] m : mappings.values()) {
            if (m[2] == cls) {
                return new Object[] {m[0], m[1], null, m[3]};
            }
        }
        String name = cls == String.class ? "string" : cls == Integer.class ? "int" : cls == Long.class ? "long"
                : cls == Boolean.class ? "boolean" : cls == Short.class ? "short" : cls == BigDecimal.class ? "decimal" : null;
        return new Object[] {name == null ? null : xsd, name, null, null};
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        writer.setPrefix("", body.getNamespace());
        writer.startTag(body.getNamespace(), body.getName());
        if (addAdornments) {
            writer.attribute(env, "encodingStyle", enc);
        }
        writeObjectBody(writer, body, body.getNamespace());
        writer.endTag(body.getNamespace(), body.getName());
    }

    /** Writes each property as an element; NullSkip values are left out. */
    protected void writeObjectBody(XmlSerializer writer, KvmSerializable obj, String parentNamespace) throws IOException {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            Object value = obj.getProperty(i);
            if (value == SoapPrimitive.NullSkip) {
                continue;
            }
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, null, info);
            String ns = info.namespace != null ? info.namespace : dotNet ? parentNamespace : "";
            writer.startTag(ns, info.name);
            writeProperty(writer, value, info);
            writer.endTag(ns, info.name);
        }
    }

    /** Attributes and content of one property element: xsi:nil/null for a null, xsi:type unless implicitTypes. */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }
        Object[] qName = getInfo(null, obj);
        if (!implicitTypes && qName[1] != null) {
            writer.attribute(xsi, "type", writer.getPrefix((String) qName[0], true) + ":" + qName[1]);
        }
        writeElement(writer, obj, type, qName[3]);
    }

    /** The element an href="#id" points to; null for an element that is no reference. */
    public Object getReference(Object obj) {
        String href = obj instanceof AttributeContainer ? ((AttributeContainer) obj).getAttribute("href") : null;
        return href != null && href.startsWith("#") ? ids.get(href.substring(1)) : null;
    }

    /** Writes nothing and returns false: no caller of this app marks a property multiRef. */
    protected boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
        return false;
    }

    /** The content: through the Marshal if given, nested properties for a KvmSerializable, else the text. */
    protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, element);
        } else if (element instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) element, type.namespace);
        } else {
            writer.text(element.toString());
        }
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (bodyIn == null && parser.getName().equals("Fault")) {
                SoapFault fault = new SoapFault();
                fault.parse(parser);
                bodyIn = fault;
            } else if (bodyIn == null) {
                SoapObject response = new SoapObject(parser.getNamespace(), parser.getName());
                readSerializable(parser, response);
                bodyIn = response;
            } else {
                read(parser);
            }
        }
    }

    /** Reads the children of the element the parser stands on into obj; returns on its end tag. */
    protected void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        readAttributes(parser, obj);
        readContent(parser, obj);
    }

    /** Fills obj with the child elements and returns the text found between them. */
    private String readContent(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                PropertyInfo info = new PropertyInfo();
                info.name = parser.getName();
                info.namespace = parser.getNamespace();
                Object value = read(parser);
                info.type = value == null ? null : value.getClass();
                info.setValue(value);
                obj.addProperty(info);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return text.toString();
    }

    /**
     * One element: null if marked nil/null; the Marshal's value if its xsi:type is mapped to one; a SoapPrimitive
     * if it holds only text; else (children, or empty) a SoapObject. An element with an id is kept for getReference.
     */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        if ("true".equals(parser.getAttributeValue(xsi, "nil")) || "true".equals(parser.getAttributeValue(xsi, "null"))) {
            readContent(parser, new SoapObject(null, null));
            return null;
        }
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            int colon = type.indexOf(':');
            String ns = parser.getNamespace(colon < 0 ? "" : type.substring(0, colon));
            Object[] mapping = mappings.get(ns + "^^" + type.substring(colon + 1));
            if (mapping != null && mapping[3] != null) {
                return ((Marshal) mapping[3]).readInstance(parser, ns, (String) mapping[1], null);
            }
        }
        SoapObject obj = new SoapObject(parser.getNamespace(), parser.getName());
        readAttributes(parser, obj);
        String text = readContent(parser, obj);
        AttributeContainer result = obj;
        if (obj.getPropertyCount() == 0 && text.trim().length() > 0) {
            result = new SoapPrimitive(obj.getNamespace(), obj.getName(), text);
            result.attributes.putAll(obj.attributes);
        }
        if (obj.getAttribute("id") != null) {
            ids.put(obj.getAttribute("id"), result);
        }
        return result;
    }

    private void readAttributes(XmlPullParser parser, AttributeContainer target) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            target.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }
}
