// Small replacement for ksoap2's SoapFault, written for this app: a SOAP 1.1 or 1.2 Fault read from the answer, thrown to the caller.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    public Element detail;

    /** Reads the Fault element the parser stands on (1.1: faultcode/faultstring/faultactor/detail, 1.2: Code/Reason/Role/Detail). */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        Element fault = new Element();
        fault.parse(parser);
        for (int i = 0; i < fault.getChildCount(); i++) {
            if (fault.getType(i) != Node.ELEMENT) {
                continue;
            }
            Element e = fault.getElement(i);
            String name = e.getName();
            if (name.equals("faultcode") || name.equals("Code")) {
                faultcode = text(e);
            } else if (name.equals("faultstring") || name.equals("Reason")) {
                faultstring = text(e);
            } else if (name.equals("faultactor") || name.equals("Role")) {
                faultactor = text(e);
            } else if (name.equalsIgnoreCase("detail")) {
                detail = e;
            }
        }
    }

    /** The element's own text, or that of its first child element (1.2 wraps it in Value/Text). */
    private static String text(Element e) {
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getType(i) == Node.ELEMENT) {
                return text(e.getElement(i));
            }
            if (e.isText(i) && e.getText(i).trim().length() > 0) {
                return e.getText(i).trim();
            }
        }
        return null;
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
