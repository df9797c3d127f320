// Small replacement for ksoap2's MarshalFloat, written for this app: Float, Double and BigDecimal as xsd:float, xsd:double, xsd:decimal.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalFloat implements Marshal {
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        String text = parser.nextText();
        if (name.equals("float")) {
            return Float.valueOf(text);
        }
        // Any name other than float or double gives a BigDecimal here, unlike ksoap2, which throws
        // for a name outside float, double and decimal.
        return name.equals("double") ? (Object) Double.valueOf(text) : new BigDecimal(text);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // A BigDecimal is written with toPlainString, unlike ksoap2's toString, which can give
        // exponent notation such as 1E+3.
        writer.text(instance instanceof BigDecimal ? ((BigDecimal) instance).toPlainString() : instance.toString());
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "float", Float.class, this);
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
        envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
    }
}
