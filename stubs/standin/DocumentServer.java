// Stand-in for the document service (SOAP, http://tempuri.org/), for development and tests: the JDK's HTTP server on loopback.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Answers the operations of JUVWebServiceSoap (SOAP 1.1) and JUVWebServiceSoap12 (SOAP 1.2) at
 * /API/WebService.asmx, and serves each document's PDF at /API/Pdf/{id}.pdf (the address ViewPdfDocument2
 * gives). The answer to operation X is {@code <XResponse xmlns="http://tempuri.org/"><XResult>..</XResult>}.
 * Unknown operations and ws credentials the seed does not list get a SOAP Fault (HTTP 500), except where
 * the app reads a result code for it (-2 from GetOTP, SignRejectDocument, ShareDocument; error_code -2
 * from PromulgateDoc).
 */
public final class DocumentServer {
    static final String PATH = "/API/WebService.asmx", NS = "http://tempuri.org/";
    private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/", SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final DocumentStore store;

    private DocumentServer(int port, JsonObject seed) throws IOException {
        store = new DocumentStore(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PATH, this::soap);
        http.createContext("/API/Pdf/", this::pdf);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a stand-in with the seed's state on the port (0 = a free one), loopback only. */
    public static DocumentServer start(int port) throws IOException {
        return new DocumentServer(port, readSeed());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code GetOTP last made for the user (what the text message would carry), or null. */
    public String lastOtp(String username) {
        synchronized (store) {
            return store.lastOtp(username);
        }
    }

    public static void main(String[] args) throws IOException {
        DocumentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[document stand-in] listening at " + server.url());
    }

    static JsonObject readSeed() throws IOException {
        InputStream in = DocumentServer.class.getResourceAsStream("/standin/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "standin", "seed.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void soap(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String envNs = SOAP11;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Fault(true, "Only POST is served at " + PATH);
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            if (SOAP12.equals(envelope.getNamespaceURI())) envNs = SOAP12;
            Element bodyEl = child(envelope, "Body");
            Element op = bodyEl == null ? null : firstElement(bodyEl);
            if (op == null) throw new Fault(true, "No operation in the SOAP body");
            String name = op.getLocalName();
            Map<String, Object> p = params(op);
            Object result;
            synchronized (store) {
                result = call(name, p, "http://" + host(ex));
            }
            StringBuilder b = new StringBuilder("<").append(name).append("Response xmlns=\"").append(NS).append("\">");
            write(b, name + "Result", result);
            b.append("</").append(name).append("Response>");
            reply(ex, 200, envNs, b.toString());
        } catch (Fault fault) {
            reply(ex, 500, envNs, faultXml(envNs, fault.client, fault.getMessage()));
        } catch (Exception e) {
            reply(ex, 500, envNs, faultXml(envNs, false, String.valueOf(e.getMessage() == null ? e : e.getMessage())));
        }
    }

    private void pdf(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/API/Pdf/".length()).replaceAll("\\.pdf$", "");
        byte[] pdf;
        synchronized (store) {
            pdf = store.pdf(id);
        }
        if (pdf == null) pdf = ("No document " + id).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", pdf[0] == '%' ? "application/pdf" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(pdf[0] == '%' ? 200 : 404, pdf.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(pdf);
        }
        ex.close();
    }

    private static void reply(HttpExchange ex, int code, String envNs, String bodyContent) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envNs + "\" xmlns:xsi=\"" + XSI
                + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + bodyContent + "</soap:Body></soap:Envelope>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (SOAP12.equals(envNs) ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private static String faultXml(String envNs, boolean client, String message) {
        if (SOAP12.equals(envNs))
            return "<soap:Fault><soap:Code><soap:Value>soap:" + (client ? "Sender" : "Receiver") + "</soap:Value></soap:Code>"
                    + "<soap:Reason><soap:Text xml:lang=\"en\">" + escape(message) + "</soap:Text></soap:Reason></soap:Fault>";
        return "<soap:Fault><faultcode>soap:" + (client ? "Client" : "Server") + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>";
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null && !h.isBlank() ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    // ---------------------------------------------------------------- operations

    private Object call(String op, Map<String, Object> p, String base) throws Fault {
        if (!OPERATIONS.contains(op)) throw new Fault(true, "Unknown operation: " + op);
        if (!store.wsAllowed(s(p, "ws_user"), s(p, "ws_password"))) {
            switch (op) {
                case "GetOTP", "SignRejectDocument", "ShareDocument": return -2;
                case "PromulgateDoc": return DocumentStore.response(-2, "Wrong webservice authentication");
                default: throw new Fault(true, "Webservice authentication failed for ws_user " + s(p, "ws_user"));
            }
        }
        String id = s(p, "document_id");
        try {
            return switch (op) {
                case "Login" -> store.login(s(p, "username"), s(p, "password"));
                case "LoadMyDocuments" -> store.myDocuments(s(p, "username"), integer(p, "document_type"), s(p, "document_code"),
                        s(p, "document_name"), s(p, "request_date"), integer(p, "status"), s(p, "document_status"));
                case "LoadAllUnits", "LoadAllUnit" -> store.allUnits();
                case "LoadListUnit" -> store.listUnit(s(p, "username"));
                case "LoadDocumentContent", "LoadContentDocument" -> store.content(id);
                case "CreateDocument" -> store.create(s(p, "username"), s(p, "document_type"), map(p, "unit"), s(p, "title"),
                        list(p, "list_base_on_doc"), s(p, "purpose"), s(p, "content"), s(p, "end_content"), list(p, "list_received_by"),
                        list(p, "list_sign_staff_code"), bool(p, "is_submit"), s(p, "list_file_name"), list(p, "list_staff_receive"));
                case "UpdateDocument" -> store.update(s(p, "username"), id, s(p, "document_type"), map(p, "unit"), s(p, "title"),
                        list(p, "list_base_on_doc"), s(p, "purpose"), s(p, "content"), s(p, "end_content"), list(p, "list_received_by"),
                        list(p, "list_sign_staff_code"), bool(p, "is_submit"), s(p, "list_file_name"), list(p, "list_staff_receive"));
                case "SearchStaff" -> store.searchStaff(s(p, "staff_code"), s(p, "staff_name"), s(p, "email"), list(p, "list_unit_id"));
                case "LoadListStaffReceived" -> store.staffReceived(s(p, "documentId"));
                case "LoadListStaff" -> store.listStaff(list(p, "list_staff_code"));
                case "LoadListDocumentType" -> store.documentTypes();
                case "ViewPdfDocument2" -> store.exists(id) ? base + "/API/Pdf/" + id.trim() + ".pdf" : "";
                case "ViewPdfDocument" -> store.document(id, base + "/API/Pdf/" + String.valueOf(id).trim() + ".pdf");
                case "DownloadAttachFile" -> store.download(s(p, "filePath"));
                case "UploadAttachFile" -> store.upload(s(p, "userName"), s(p, "fileName"), s(p, "content"));
                case "SignRejectDocument" -> store.signReject(s(p, "username"), id, s(p, "inputOtp"), integer(p, "status"), s(p, "note"));
                case "ViewProcessedDocument" -> store.processedDocuments(s(p, "username"));
                case "DestroyDocument" -> store.destroy(s(p, "username"), id);
                case "LoadDocumentQueue" -> store.queue(id);
                case "PromulgateDoc" -> store.promulgate(s(p, "user_name"), id, list(p, "list_staff"));
                case "ShareDocument" -> store.share(s(p, "username"), id, list(p, "list_staff_code"));
                default -> store.getOtp(s(p, "username")); // GetOTP
            };
        } catch (RuntimeException e) {
            if (op.equals("SignRejectDocument") || op.equals("ShareDocument")) return -1; // "An exception occurred"
            throw new Fault(false, op + " failed: " + e);
        }
    }

    private static final List<String> OPERATIONS = List.of("Login", "LoadMyDocuments", "LoadAllUnits", "LoadAllUnit", "LoadListUnit",
            "LoadDocumentContent", "LoadContentDocument", "CreateDocument", "UpdateDocument", "SearchStaff", "LoadListStaffReceived",
            "LoadListStaff", "LoadListDocumentType", "ViewPdfDocument2", "ViewPdfDocument", "DownloadAttachFile", "UploadAttachFile",
            "SignRejectDocument", "ViewProcessedDocument", "DestroyDocument", "LoadDocumentQueue", "PromulgateDoc", "ShareDocument", "GetOTP");

    // ---------------------------------------------------------------- request parameters

    /** Each child of the operation element: its text, or for list_* its items' texts, or (unit) a map of its children. Nil = absent. */
    private static Map<String, Object> params(Element op) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element e) || nil(e)) continue;
            String name = e.getLocalName();
            if (firstElement(e) == null) { p.put(name, e.getTextContent()); continue; }
            if (name.startsWith("list_")) {
                List<String> items = new ArrayList<>();
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element ce && !nil(ce)) items.add(ce.getTextContent());
                p.put(name, items);
            } else {
                Map<String, String> m = new LinkedHashMap<>();
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element ce && !nil(ce)) m.put(ce.getLocalName(), ce.getTextContent());
                p.put(name, m);
            }
        }
        return p;
    }

    private static boolean nil(Element e) {
        return "true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"));
    }

    private static String s(Map<String, Object> p, String k) {
        return p.get(k) instanceof String v ? v : null;
    }

    private static Integer integer(Map<String, Object> p, String k) {
        String v = s(p, k);
        return v == null || v.isBlank() ? null : Integer.valueOf(v.trim());
    }

    private static boolean bool(Map<String, Object> p, String k) {
        String v = s(p, k);
        return v != null && (v.trim().equalsIgnoreCase("true") || v.trim().equals("1"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Map<String, Object> p, String k) {
        return p.get(k) instanceof List<?> l ? (List<String>) l : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> map(Map<String, Object> p, String k) {
        return p.get(k) instanceof Map<?, ?> m ? (Map<String, String>) m : null;
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element e && localName.equals(e.getLocalName())) return e;
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element e) return e;
        return null;
    }

    // ---------------------------------------------------------------- answers

    /** Writes {@code <name>value</name>}: lists as repeated item elements, maps and seed objects as child elements; nulls are left out. */
    private static void write(StringBuilder b, String name, Object v) {
        if (v == null) return;
        b.append('<').append(name).append('>');
        if (v instanceof DocumentStore.Items items) {
            for (Object item : items.items()) write(b, items.itemName(), item);
        } else if (v instanceof Map<?, ?> m) {
            for (Map.Entry<?, ?> e : m.entrySet()) write(b, String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof JsonObject o) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) write(b, e.getKey(), e.getValue().getAsString());
        } else if (v instanceof LocalDateTime t) {
            b.append(t.format(DATE));
        } else {
            b.append(escape(String.valueOf(v)));
        }
        b.append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static final class Fault extends Exception {
        final boolean client;

        Fault(boolean client, String message) {
            super(message);
            this.client = client;
        }
    }
}
