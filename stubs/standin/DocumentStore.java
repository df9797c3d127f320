// Stand-in for the document service, for development and tests: the in-memory state and the work of each SOAP operation.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Documents, signing queues, attachments, shares and OTPs, seeded from seed.json. Each public operation
 * answers with what the app's generated classes read: a number, a string, an {@link Items} list or a
 * property map. Result codes follow the screens that read them (see the report of each method).
 */
final class DocumentStore {
    static final int PENDING = 0, SIGNED = 1, REJECTED = 2, ASSISTANT = 3;
    static final int DRAFT = -1, PROCESSING = 0, REJECTED_DOC = 2, DESTROYED = 3, SENT = 4;
    private static final Duration OTP_LIFE = Duration.ofMinutes(30); // ProcessingDocActivity reuses an OTP for 30 minutes

    /** A list answer: each element is written as an item element of that name. */
    record Items(String itemName, List<?> items) {}

    static final class Entry {
        long id; String user; int type; int status; String note; LocalDateTime time;
    }

    static final class Doc {
        long id; int type; String code, title, requester, unitCode, purpose, content, endContent;
        int status; LocalDateTime created, processed;
        List<String> baseOn = new ArrayList<>(), receivedBy = new ArrayList<>(), files = new ArrayList<>();
        List<Entry> queue = new ArrayList<>();
        Set<String> receivers = new LinkedHashSet<>();
        List<String[]> shares = new ArrayList<>(); // {from, to} usernames
    }

    private record Otp(String code, LocalDateTime issued) {}

    private final Set<String> wsClients = new LinkedHashSet<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final List<JsonObject> units = new ArrayList<>(), staff = new ArrayList<>(), types = new ArrayList<>();
    private final Map<Long, Doc> docs = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Random random = new Random();
    private long nextDocId = 1000, nextEntryId = 1;

    DocumentStore(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("wsClients")) wsClients.add(str(e, "user") + "\n" + str(e, "password"));
        for (JsonElement e : seed.getAsJsonArray("users")) passwords.put(str(e, "username"), str(e, "password"));
        for (JsonElement e : seed.getAsJsonArray("units")) units.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("staff")) staff.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("documentTypes")) types.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            String path = str(f, "path");
            files.put(path, f.has("pdf") ? Pdf.render(path.substring(path.lastIndexOf('\\') + 1), str(f, "pdf"))
                    : str(f, "text").getBytes(StandardCharsets.UTF_8));
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject o = e.getAsJsonObject();
            Doc d = new Doc();
            d.id = o.get("id").getAsLong();
            d.type = o.get("type").getAsInt();
            d.title = str(o, "title"); d.requester = str(o, "requester"); d.unitCode = str(o, "unit");
            d.purpose = str(o, "purpose"); d.content = str(o, "content"); d.endContent = str(o, "endContent");
            d.status = o.get("status").getAsInt();
            d.created = now.minusDays(o.get("createdDaysAgo").getAsInt()).withHour(9).withMinute(30).withSecond(0);
            d.code = prefix(d.type) + "-" + d.id;
            d.baseOn = strings(o.get("baseOn")); d.receivedBy = strings(o.get("receivedBy")); d.files = strings(o.get("files"));
            for (String r : strings(o.get("receivers"))) d.receivers.add(username(r));
            if (o.has("shares")) for (JsonElement s : o.getAsJsonArray("shares")) d.shares.add(new String[]{str(s, "from"), str(s, "to")});
            int step = 0;
            for (JsonElement q : o.getAsJsonArray("queue")) {
                Entry en = entry(str(q, "user"), q.getAsJsonObject().has("type") ? q.getAsJsonObject().get("type").getAsInt() : 0);
                en.status = q.getAsJsonObject().get("status").getAsInt();
                en.note = str(q, "note");
                if (en.status != PENDING) en.time = d.created.plusHours(++step * 3L);
                d.queue.add(en);
            }
            if (d.status == SENT || d.status == REJECTED_DOC) d.processed = d.created.plusDays(1);
            docs.put(d.id, d);
            nextDocId = Math.max(nextDocId, d.id + 1);
        }
    }

    // ---------------------------------------------------------------- ws credentials

    boolean wsAllowed(String user, String password) {
        return wsClients.contains(user + "\n" + password);
    }

    // ---------------------------------------------------------------- sign in, units, staff, types

    /** 1 = signed in, 0 = unknown user or wrong password. */
    int login(String username, String password) {
        return password != null && password.equals(passwords.get(username)) ? 1 : 0;
    }

    Items allUnits() {
        return new Items("HrUnits", units);
    }

    /** Every unit, the user's own first. */
    Items listUnit(String username) {
        JsonObject me = staffOf(username);
        List<JsonObject> out = new ArrayList<>(units);
        if (me != null) out.sort((a, b) -> Boolean.compare(!same(a, "unitCode", me), !same(b, "unitCode", me)));
        return new Items("HrUnits", out);
    }

    /** Staff by code, username or full name, in the order asked. */
    Items listStaff(List<String> keys) {
        Set<JsonObject> out = new LinkedHashSet<>();
        for (String k : keys) { JsonObject s = staffOf(k); if (s != null) out.add(s); }
        return staffItems(out);
    }

    /** Each given field narrows (contains, any case); units match by id or code. */
    Items searchStaff(String code, String name, String email, List<String> unitKeys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : staff) {
            if (!contains(str(s, "staffCode"), code) || !contains(str(s, "fullName"), name) || !contains(str(s, "email"), email)) continue;
            if (!unitKeys.isEmpty() && !unitKeys.contains(str(s, "unitId")) && !unitKeys.contains(str(s, "unitCode"))) continue;
            out.add(s);
        }
        return staffItems(out);
    }

    Items staffReceived(String documentId) {
        Doc d = doc(documentId);
        List<JsonObject> out = new ArrayList<>();
        if (d != null) for (String u : d.receivers) if (staffOf(u) != null) out.add(staffOf(u));
        return staffItems(out);
    }

    /** Document types as Documents items: id, name in description (the spinner shows it), signed type in document_type. */
    Items documentTypes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id").getAsInt());
            m.put("document_name", str(t, "name"));
            m.put("description", str(t, "name"));
            m.put("document_type", t.get("signedType").getAsInt());
            m.put("prefix_name", str(t, "prefix"));
            m.put("type_name", str(t, "name"));
            m.put("type_sign", t.get("signedType").getAsInt());
            out.add(m);
        }
        return new Items("Documents", out);
    }

    // ---------------------------------------------------------------- document lists

    /**
     * document_status: "-1" my documents (requester), "0"/"1" my submitted documents, "2" shared with me,
     * "3" shared by me, "4" documents I request or sign, "5" mine to act on now, "6" processing documents I
     * request or sign where someone else acts now. status -2 = any status (and "-1" with 0, the menu's
     * "All Documents"), else that status. document_type > 0, code and name (contains) and the range
     * "dd/MM/yyyy - dd/MM/yyyy" on the creation date narrow further.
     */
    Items myDocuments(String user, Integer type, String code, String name, String range, Integer status, String kind) {
        kind = kind == null ? "-1" : kind.trim();
        boolean anyStatus = status == null || status == -2 || ("-1".equals(kind) && status == 0);
        LocalDate[] dates = range(range);
        List<Doc> out = new ArrayList<>();
        for (Doc d : docs.values()) {
            boolean mine = d.requester.equalsIgnoreCase(String.valueOf(user)), signer = d.queue.stream().anyMatch(e -> e.user.equalsIgnoreCase(user));
            boolean in = switch (kind) {
                case "2" -> d.shares.stream().anyMatch(s -> s[1].equalsIgnoreCase(user));
                case "3" -> d.shares.stream().anyMatch(s -> s[0].equalsIgnoreCase(user));
                case "4" -> mine || signer;
                case "5" -> d.status == PROCESSING && actors(d).contains(user);
                case "6" -> d.status == PROCESSING && (mine || signer) && !actors(d).contains(user);
                default -> mine;
            };
            if (!in || (!anyStatus && d.status != status) || (type != null && type > 0 && d.type != type)) continue;
            if (!contains(d.code, code) || !contains(d.title, name)) continue;
            LocalDate day = d.created.toLocalDate();
            if ((dates[0] != null && day.isBefore(dates[0])) || (dates[1] != null && day.isAfter(dates[1]))) continue;
            out.add(d);
        }
        out.sort((a, b) -> b.created.compareTo(a.created));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Doc d : out) items.add(docMap(d, user));
        return new Items("Documents", items);
    }

    /** Documents in whose queue the user has signed, rejected or promulgated. */
    Items processedDocuments(String user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Doc d : docs.values())
            for (Entry e : d.queue) if (e.user.equalsIgnoreCase(user) && e.status != PENDING) { items.add(docMap(d, user)); break; }
        return new Items("Documents", items);
    }

    /** TITLE, PURPOSE, CONTENT, END_CONTENT, UNIT, BASE_ON1.., RECEIVED_BY1.., ATTACH_FILE ("a*b*"). */
    Items content(String documentId) {
        Doc d = doc(documentId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (d == null) return new Items("Content", out);
        Map<String, String> f = new LinkedHashMap<>();
        f.put("TITLE", d.title); f.put("PURPOSE", d.purpose); f.put("CONTENT", d.content); f.put("END_CONTENT", d.endContent);
        f.put("UNIT", d.unitCode);
        for (int i = 0; i < d.baseOn.size(); i++) f.put("BASE_ON" + (i + 1), d.baseOn.get(i));
        for (int i = 0; i < d.receivedBy.size(); i++) f.put("RECEIVED_BY" + (i + 1), d.receivedBy.get(i));
        if (!d.files.isEmpty()) f.put("ATTACH_FILE", String.join("*", d.files) + "*");
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (e.getValue() == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.id * 100 + out.size() + 1); m.put("document_id", d.id);
            m.put("field_name", e.getKey()); m.put("field_value", e.getValue());
            out.add(m);
        }
        return new Items("Content", out);
    }

    /**
     * The queue in signing order. sign_order: a waiting signer reports its turn (1 = signs now), an
     * assistant entry (type_assistant 3) and a processed entry report their place in the queue; so the
     * assistant promulgates once every signer has signed (ProcessDocumentViewHolder.checkInOrder2Sign).
     */
    Items queue(String documentId) {
        Doc d = doc(documentId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (d == null) return new Items("DocumentQueue", out);
        int turn = 0;
        for (int i = 0; i < d.queue.size(); i++) {
            Entry e = d.queue.get(i);
            boolean waits = e.status == PENDING && e.type != ASSISTANT;
            if (waits) turn++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id); m.put("document_id", d.id); m.put("document_name", d.title);
            m.put("staff_request", d.requester); m.put("staff_sign", e.user);
            m.put("statusQueue", e.status); m.put("statusQueueStr", queueStatus(e));
            m.put("sign_order", waits ? turn : i + 1);
            m.put("process_time", e.time); m.put("note", e.note);
            m.put("type_sign", typeSign(d.type)); m.put("type_assistant", e.type);
            m.put("assistant_code", e.type == ASSISTANT ? str(staffOf(e.user), "staffCode") : null);
            m.put("private_flag", 0);
            out.add(m);
        }
        return new Items("DocumentQueue", out);
    }

    Map<String, Object> document(String documentId, String pdfUrl) {
        Doc d = doc(documentId);
        if (d == null) return null;
        Map<String, Object> m = docMap(d, null);
        m.put("file_name", pdfUrl);
        return m;
    }

    // ---------------------------------------------------------------- create, update, destroy

    /**
     * 1 = created (a draft, or submitted when is_submit), 0 = refused: unknown user or type, no title,
     * or submitted without signers.
     */
    int create(String user, String type, Map<String, String> unit, String title, List<String> baseOn, String purpose,
               String content, String end, List<String> receivedBy, List<String> signers, boolean submit,
               String fileNames, List<String> receivers) {
        if (!passwords.containsKey(user)) return 0;
        Doc d = new Doc();
        d.id = nextDocId++;
        d.requester = user;
        d.created = LocalDateTime.now().withNano(0);
        if (fill(d, type, unit, title, baseOn, purpose, content, end, receivedBy, signers, submit, fileNames, receivers) != 1) return 0;
        d.code = prefix(d.type) + "-" + d.id;
        docs.put(d.id, d);
        return 1;
    }

    /** 1 = updated, 0 = refused: unknown document, not the requester's, not a draft, or as create refuses. */
    int update(String user, String documentId, String type, Map<String, String> unit, String title, List<String> baseOn,
               String purpose, String content, String end, List<String> receivedBy, List<String> signers, boolean submit,
               String fileNames, List<String> receivers) {
        Doc d = doc(documentId);
        if (d == null || !d.requester.equalsIgnoreCase(user) || d.status != DRAFT) return 0;
        Doc copy = new Doc();
        copy.id = d.id; copy.requester = d.requester; copy.created = d.created;
        if (fill(copy, type, unit, title, baseOn, purpose, content, end, receivedBy, signers, submit, fileNames, receivers) != 1) return 0;
        copy.code = prefix(copy.type) + "-" + copy.id;
        copy.shares = d.shares;
        docs.put(d.id, copy);
        return 1;
    }

    private int fill(Doc d, String type, Map<String, String> unit, String title, List<String> baseOn, String purpose,
                     String content, String end, List<String> receivedBy, List<String> signers, boolean submit,
                     String fileNames, List<String> receivers) {
        Integer t = integer(type);
        if (t == null || typeOf(t) == null || title == null || title.isBlank()) return 0;
        List<String> users = new ArrayList<>();
        for (String s : signers) { String u = username(s); if (u != null && !users.contains(u)) users.add(u); }
        if (submit && users.isEmpty()) return 0;
        d.type = t; d.title = title; d.purpose = purpose; d.content = content; d.endContent = end;
        d.baseOn = nonEmpty(baseOn); d.receivedBy = nonEmpty(receivedBy);
        d.unitCode = unitCode(unit, d.requester);
        d.files = fileNames == null ? new ArrayList<>() : nonEmpty(List.of(fileNames.split("\\*")));
        for (String r : receivers) if (username(r) != null) d.receivers.add(username(r));
        for (String u : users) d.queue.add(entry(u, 0));
        // The assistant (typeAssistant 1) of the last signer's unit promulgates after the signers: type_assistant 3.
        JsonObject last = users.isEmpty() ? null : staffOf(users.get(users.size() - 1));
        for (JsonObject s : staff)
            if (last != null && same(s, "unitCode", last) && "1".equals(str(s, "typeAssistant")) && !users.contains(str(s, "username")))
                d.queue.add(entry(str(s, "username"), ASSISTANT));
        d.status = submit ? PROCESSING : DRAFT;
        return 1;
    }

    /** 1 = destroyed (the requester's draft becomes Destroyed), 0 = unknown, not the requester's, or not a draft. */
    int destroy(String user, String documentId) {
        Doc d = doc(documentId);
        if (d == null || !d.requester.equalsIgnoreCase(user) || d.status != DRAFT) return 0;
        d.status = DESTROYED;
        d.processed = LocalDateTime.now().withNano(0);
        return 1;
    }

    // ---------------------------------------------------------------- OTP, sign, reject, promulgate, share

    /** 1 = a fresh code was made and logged (the SMS gateway's stand-in), 0 = unknown user. */
    int getOtp(String user) {
        if (user == null || !passwords.containsKey(user)) return 0;
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(user, new Otp(code, LocalDateTime.now()));
        System.out.println("[document stand-in] OTP for " + user + ": " + code);
        return 1;
    }

    String lastOtp(String user) {
        Otp o = otps.get(user);
        return o == null ? null : o.code();
    }

    /**
     * ProcessingDocActivity's codes. status 1 signs (needs the user's OTP, valid 30 minutes), 2 rejects
     * (the app sends a fixed OTP, not checked). 1 = done, 8 = signed and no signer left (ready to
     * promulgate), 0 = failed (unknown document, not processing, not a signer, bad status), 2 = OTP empty,
     * 3 = wrong or expired OTP, 4 = the document has no signing queue, 5 = another signer's turn,
     * 6 = already signed by this user. -2 (ws credentials) and -1 (an exception) come from the caller.
     */
    int signReject(String user, String documentId, String otp, Integer status, String note) {
        Doc d = doc(documentId);
        if (d == null) return 0;
        if (d.queue.isEmpty()) return 4;
        Entry mine = entryOf(d, user, false);
        if (mine == null) return entryOf(d, user, true) != null ? 6 : 0;
        if (d.status != PROCESSING || status == null || (status != 1 && status != 2)) return 0;
        if (!actors(d).contains(user)) return 5;
        if (status == 1) {
            if (otp == null || otp.isBlank()) return 2;
            Otp o = otps.get(user);
            if (o == null || !o.code().equals(otp.trim()) || o.issued().plus(OTP_LIFE).isBefore(LocalDateTime.now())) return 3;
        }
        mine.status = status == 1 ? SIGNED : REJECTED;
        mine.note = note;
        mine.time = LocalDateTime.now().withNano(0);
        if (status == 2) {
            d.status = REJECTED_DOC;
            d.processed = mine.time;
            return 1;
        }
        return d.queue.stream().anyMatch(e -> e.type != ASSISTANT && e.status == PENDING) ? 1 : 8;
    }

    /**
     * JUVApiResponse {error_code, Description}; PromulgateDocActivity takes 1 as success and shows the
     * Description otherwise. The document must be fully signed and the user in its queue; it becomes
     * Sent, the assistant entries are done, the staff become receivers and see it shared with them.
     */
    Map<String, Object> promulgate(String user, String documentId, List<String> staffKeys) {
        Doc d = doc(documentId);
        if (d == null) return response(3, "The document does not exist");
        if (staffKeys.isEmpty()) return response(4, "No staff selected");
        if (d.status == SENT) return response(6, "The document was already promulgated");
        if (d.status != PROCESSING || d.queue.stream().anyMatch(e -> e.type != ASSISTANT && e.status == PENDING))
            return response(5, "The document is not signed by every signer yet");
        if (d.queue.stream().noneMatch(e -> e.user.equalsIgnoreCase(user))) return response(7, "You are not in the signing queue of this document");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Entry e : d.queue) if (e.type == ASSISTANT && e.status == PENDING) { e.status = SIGNED; e.time = now; }
        for (String k : staffKeys) {
            String u = username(k);
            if (u == null) continue;
            d.receivers.add(u);
            d.shares.add(new String[]{user, u});
        }
        d.status = SENT;
        d.processed = now;
        return response(1, "Promulgated");
    }

    /**
     * ShareDocument's codes: 1 = shared, 2 = no document id, 3 = no such document, 4 = no staff,
     * 5 = a draft (-2 and -1 come from the caller).
     */
    int share(String user, String documentId, List<String> staffKeys) {
        if (documentId == null || documentId.isBlank()) return 2;
        Doc d = doc(documentId);
        if (d == null) return 3;
        if (staffKeys.isEmpty()) return 4;
        if (d.status == DRAFT) return 5;
        for (String k : staffKeys) {
            String u = username(k);
            if (u != null && d.shares.stream().noneMatch(s -> s[0].equals(user) && s[1].equals(u))) d.shares.add(new String[]{user, u});
        }
        return 1;
    }

    // ---------------------------------------------------------------- files

    /** Stores the file under Upload\{user}\{name}; answers "2|" + that path (the app lists and sends it back), "" if empty. */
    String upload(String user, String fileName, String base64) {
        if (fileName == null || fileName.isBlank() || base64 == null) return "";
        String path = "Upload\\" + user + "\\" + fileName;
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return "2|" + path;
    }

    /** Base64 of the file, "" when there is none. A path the app extended with the picked extension finds its upload. */
    String download(String path) {
        byte[] b = path == null ? null : files.get(path);
        if (b == null && path != null)
            for (Map.Entry<String, byte[]> e : files.entrySet()) if (path.startsWith(e.getKey())) b = e.getValue();
        return b == null ? "" : Base64.getEncoder().encodeToString(b);
    }

    /** The document's PDF: its "1|" file when it has one, else one rendered from its texts; null if no such document. */
    byte[] pdf(String documentId) {
        Doc d = doc(documentId);
        if (d == null) return null;
        for (String f : d.files) if (f.startsWith("1|") && files.containsKey(f.substring(2))) return files.get(f.substring(2));
        String text = String.join("\n", d.purpose == null ? "" : d.purpose, d.content == null ? "" : d.content.replaceAll("<[^>]*>", " "),
                d.endContent == null ? "" : d.endContent);
        return Pdf.render(d.code + " " + d.title, text);
    }

    boolean exists(String documentId) {
        return doc(documentId) != null;
    }

    // ---------------------------------------------------------------- helpers

    /** Who acts now on a processing document: the first waiting signer, else the waiting assistants. */
    private List<String> actors(Doc d) {
        List<String> out = new ArrayList<>();
        if (d.status != PROCESSING) return out;
        for (Entry e : d.queue) if (e.type != ASSISTANT && e.status == PENDING) return List.of(e.user);
        for (Entry e : d.queue) if (e.status == PENDING) out.add(e.user);
        return out;
    }

    /** The user's signer entry (not an assistant's) still waiting (processed false), or any entry already processed (true). */
    private Entry entryOf(Doc d, String user, boolean processed) {
        for (Entry e : d.queue)
            if (e.user.equalsIgnoreCase(String.valueOf(user)) && (processed ? e.status != PENDING : e.status == PENDING && e.type != ASSISTANT)) return e;
        return null;
    }

    private Map<String, Object> docMap(Doc d, String user) {
        Map<String, Object> m = new LinkedHashMap<>();
        Entry mine = null;
        for (Entry e : d.queue) if (e.user.equalsIgnoreCase(String.valueOf(user))) mine = e;
        JsonObject req = staffOf(d.requester), unit = unitOf(d.unitCode), type = typeOf(d.type);
        List<String> now = actors(d);
        m.put("id", d.id);
        m.put("queue_id", mine == null ? 0 : mine.id);
        m.put("document_code", d.code);
        m.put("document_name", d.title);
        m.put("file_name", d.files.isEmpty() ? null : d.files.get(0));
        m.put("description", type == null ? null : str(type, "name"));
        m.put("document_type", d.type);
        m.put("status", d.status);
        m.put("status_queue", mine == null ? 0 : mine.status);
        m.put("status_queueStr", mine == null ? null : queueStatus(mine));
        m.put("statusStr", switch (d.status) {
            case DRAFT -> "Draft"; case PROCESSING -> "Processing"; case REJECTED_DOC -> "Rejected";
            case DESTROYED -> "Destroyed"; case SENT -> "Sent"; default -> "NoStatus"; });
        m.put("staff_request", str(req, "staffCode"));
        m.put("staff_sign", now.isEmpty() ? null : now.get(0));
        m.put("create_time", d.created);
        m.put("process_time", d.processed);
        m.put("prefix_name", prefix(d.type));
        m.put("type_name", type == null ? null : str(type, "name"));
        m.put("sign_order", mine == null ? 0 : d.queue.indexOf(mine) + 1);
        m.put("note", mine == null ? null : mine.note);
        m.put("unit_id", unit == null ? 0 : unit.get("id").getAsInt());
        m.put("unit_name", str(unit, "unitName"));
        m.put("type_sign", typeSign(d.type));
        m.put("type_assistant", mine == null ? 0 : mine.type);
        m.put("staff_request_name", str(req, "fullName"));
        m.put("sign_staff_name", now.isEmpty() ? null : str(staffOf(now.get(0)), "fullName"));
        m.put("unit", str(unit, "unitName"));
        m.put("is_read", 1);
        m.put("staff_code", str(req, "staffCode"));
        return m;
    }

    private Items staffItems(Iterable<JsonObject> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject s : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : s.entrySet()) m.put(e.getKey(), e.getValue().getAsString());
            m.put("status", 1); // active staff (SearchStaffActivity keeps status 1 only)
            out.add(m);
        }
        return new Items("HrStaffs", out);
    }

    static Map<String, Object> response(long code, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        m.put("Description", description);
        return m;
    }

    private Entry entry(String user, int type) {
        Entry e = new Entry();
        e.id = nextEntryId++; e.user = user; e.type = type; e.status = PENDING;
        return e;
    }

    private static String queueStatus(Entry e) {
        return switch (e.status) { case SIGNED -> e.type == ASSISTANT ? "Promulgated" : "Signed"; case REJECTED -> "Rejected"; default -> "Waiting"; };
    }

    private Doc doc(String id) {
        Integer i = integer(id);
        return i == null ? null : docs.get(Long.valueOf(i));
    }

    /** Staff by staff code, username or full name (any case). */
    JsonObject staffOf(String key) {
        if (key == null) return null;
        for (JsonObject s : staff)
            if (key.trim().equalsIgnoreCase(str(s, "staffCode")) || key.trim().equalsIgnoreCase(str(s, "username"))
                    || key.trim().equalsIgnoreCase(str(s, "fullName"))) return s;
        return null;
    }

    private String username(String key) {
        JsonObject s = staffOf(key);
        return s == null ? null : str(s, "username");
    }

    private JsonObject unitOf(String key) {
        for (JsonObject u : units) if (str(u, "unitCode").equalsIgnoreCase(String.valueOf(key)) || str(u, "id").equals(key)) return u;
        return null;
    }

    private String unitCode(Map<String, String> unit, String user) {
        JsonObject u = unit == null ? null : unitOf(unit.get("unitCode"));
        if (u == null && unit != null) u = unitOf(unit.get("id"));
        if (u == null && staffOf(user) != null) u = unitOf(str(staffOf(user), "unitCode"));
        return u == null ? null : str(u, "unitCode");
    }

    private JsonObject typeOf(int id) {
        for (JsonObject t : types) if (t.get("id").getAsInt() == id) return t;
        return null;
    }

    private String prefix(int type) {
        return typeOf(type) == null ? "DOC" : str(typeOf(type), "prefix");
    }

    private int typeSign(int type) {
        return typeOf(type) == null ? 0 : typeOf(type).get("signedType").getAsInt();
    }

    /** "dd/MM/yyyy - dd/MM/yyyy"; a side that does not parse (the app may send "null") leaves that end open. */
    private static LocalDate[] range(String range) {
        LocalDate[] out = new LocalDate[2];
        if (range == null) return out;
        String[] parts = range.split(" - ");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("d/M/yyyy", Locale.ROOT);
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            try { out[i] = LocalDate.parse(parts[i].trim(), f); } catch (RuntimeException ignored) { }
        }
        return out;
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isBlank() || (value != null && value.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT)));
    }

    private static boolean same(JsonObject a, String key, JsonObject b) {
        return str(a, key).equals(str(b, key));
    }

    private static Integer integer(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static List<String> nonEmpty(List<String> in) {
        List<String> out = new ArrayList<>();
        for (String s : in) if (s != null && !s.isBlank()) out.add(s.trim());
        return out;
    }

    private static List<String> strings(JsonElement e) {
        if (e == null || !e.isJsonArray()) return new ArrayList<>();
        List<String> out = new ArrayList<>();
        for (JsonElement x : (JsonArray) e) out.add(x.getAsString());
        return out;
    }

    static String str(JsonElement e, String key) {
        if (e == null || !e.getAsJsonObject().has(key) || e.getAsJsonObject().get(key).isJsonNull()) return null;
        return e.getAsJsonObject().get(key).getAsString();
    }
}
