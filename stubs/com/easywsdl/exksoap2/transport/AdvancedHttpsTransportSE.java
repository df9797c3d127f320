// Small replacement for ExKsoap2's AdvancedHttpsTransportSE, written for this app: AdvancedHttpTransportSE to https://host:port/file.
package com.easywsdl.exksoap2.transport;

public class AdvancedHttpsTransportSE extends AdvancedHttpTransportSE {
    public AdvancedHttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + file, timeout);
    }
}
