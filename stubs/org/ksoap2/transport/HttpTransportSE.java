// Small replacement for ksoap2's HttpTransportSE, written for this app: POSTs an envelope over HTTP(S) with HttpURLConnection and parses the answer into it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE extends Transport {
    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope, null, null);
    }

    /**
     * Sends the envelope with the SOAP action (SOAPAction header for 1.1, the Content-Type's action for 1.2) and the
     * given headers, and parses the answer into envelope.bodyIn (a Fault becomes a SoapFault there). Throws an
     * IOException for any other HTTP error. Returns the answer's headers; outputFile, if given, receives its body.
     */
    public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers, File outputFile) throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();
        if (debug) {
            requestDump = request.toString("UTF-8");
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // No User-Agent or Accept-Encoding header is set here, while ksoap2-android's
        // HttpTransportSE sends its own User-Agent and asks for gzip.
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        if (envelope.version >= SoapEnvelope.VER12) {
            connection.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8; action=\"" + soapAction + "\"");
        } else {
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        }
        if (headers != null) {
            for (HeaderProperty header : headers) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        connection.setFixedLengthStreamingMode(request.size());
        OutputStream out = connection.getOutputStream();
        request.writeTo(out);
        out.close();

        int status = connection.getResponseCode();
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        // The body is kept exactly as it was received, so a gzip-encoded answer would reach the
        // parser still packed. ksoap2-android's HttpTransportSE unpacks such an answer before it
        // parses it.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                response.write(buffer, 0, n);
            }
            in.close();
        }
        List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            for (String value : header.getValue()) {
                responseHeaders.add(new HeaderProperty(header.getKey(), value));
            }
        }
        connection.disconnect();
        if (debug) {
            responseDump = response.toString("UTF-8");
        }
        if (outputFile != null) {
            FileOutputStream file = new FileOutputStream(outputFile);
            response.writeTo(file);
            file.close();
        }

        try {
            XmlPullParser parser = new KXmlParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new ByteArrayInputStream(response.toByteArray()), null);
            envelope.parse(parser);
        } catch (XmlPullParserException e) {
            if (status < 300) {
                throw e;
            }
        }
        if (status >= 300 && !(envelope.bodyIn instanceof SoapFault)) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        return responseHeaders;
    }
}
