// Small replacement for ksoap2's Transport, written for this app: a transport's address, timeout and debug dumps.
package org.ksoap2.transport;

public abstract class Transport {
    /** When true, the last request and answer are kept as text in requestDump and responseDump. */
    public boolean debug;
    public String requestDump;
    public String responseDump;
    protected String url;
    protected int timeout;

    public Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
