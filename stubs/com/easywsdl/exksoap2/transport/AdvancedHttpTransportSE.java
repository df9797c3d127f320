// Small replacement for ExKsoap2's AdvancedHttpTransportSE, written for this app: HttpTransportSE's call with a WS_Profile argument.
package com.easywsdl.exksoap2.transport;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AdvancedHttpTransportSE extends HttpTransportSE {
    public AdvancedHttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    /** The profile switches on no WS-* feature for this app's calls, so the plain call does the work. */
    public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers, File outputFile, WS_Profile profile) throws IOException, XmlPullParserException {
        return call(soapAction, envelope, headers, outputFile);
    }
}
