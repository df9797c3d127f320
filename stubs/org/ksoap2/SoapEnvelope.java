// Small replacement for ksoap2's SoapEnvelope, written for this app: the SOAP 1.1/1.2 envelope around a body, written and read with kxml2.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public int version;
    public String env;
    public String enc;
    public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
    public String xsd = "http://www.w3.org/2001/XMLSchema";
    /** The parsed answer: the body's first element, or a SoapFault. */
    public Object bodyIn;
    /** The request's body element. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
        boolean v12 = version >= VER12;
        env = v12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
        enc = v12 ? "http://www.w3.org/2003/05/soap-encoding" : "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("c", enc);
        writer.setPrefix("soap", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    /** Reads an Envelope: a Header is skipped, the Body goes to parseBody. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (parser.getName().equals("Body")) {
                parseBody(parser);
            } else {
                new org.kxml2.kdom.Element().parse(parser);
            }
        }
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /** Called on the Body start tag; returns on the Body end tag. */
    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
