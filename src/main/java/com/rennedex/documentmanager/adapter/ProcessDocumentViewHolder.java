/*
 * Backs one row of the process-document list and decides what a tap on that row does. bind waits
 * briefly on the main looper, then on a background thread loads three things from the SOAP web
 * service: the document's content fields, its signing queue and a content URL. From these it
 * builds an Intent for the chosen screen and posts a click handler back to the main thread. On a
 * tap the listener is told first. A document with status 0 then goes through switchResult, which
 * either starts the Intent or shows a toast; any other status shows a fixed toast.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.activities.ProcessingDocActivity;
import com.rennedex.documentmanager.activities.ProcessingDocSeachActivity;
import com.rennedex.documentmanager.activities.ViewPdf2Activity;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfContent;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVContent;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ProcessDocumentViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView status;
    TextView content;
    /**
     * Either list adapter can be stored here, but the background work in bind casts it to
     * JUVProcessedDocumentAdapter to read mType.
     */
    RecyclerView.Adapter adapter;
    ImageView ic_share;
    /**
     * Built by the background work in bind and read later by switchResult on the main thread. Each
     * bind replaces it, so a tap starts whatever Intent the most recent finished run stored.
     */
    Intent intent;

    private JUVArrayOfContent documentContent;

    private Map<String, String> mapDocContent;

    /**
     * Field initializers run after super(itemView), so itemView is already set here and the
     * handler is tied to the main looper of the row's context.
     */
    Handler hdlr = new Handler(itemView.getContext().getMainLooper());

    private String getValueFromFieldName (String fName) {
        return mapDocContent.get(fName);
    }

    /**
     * Any exception is logged and an empty JUVArrayOfContent is returned instead, which
     * ConvertMapFromArray turns into an empty map.
     */
    private JUVArrayOfContent getDocumentContent(String docId) {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        try {
            return soap.LoadContentDocument("YOUR_API_KEY",
                    "YOUR_API_SECRET", docId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error: ", String.valueOf(e.getMessage()));
        }
        return new JUVArrayOfContent();
    }

    /**
     * A null or empty array gives an empty map. If two entries share a field_name, the later one
     * wins, because put overwrites.
     */
    private Map<String, String> ConvertMapFromArray(JUVArrayOfContent arrayList) {
        Map<String, String> map = new HashMap<String, String>();

        if (arrayList != null && arrayList.size() != 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                JUVContent item = arrayList.get(i);
                map.put(item.field_name, item.field_value);
            }
        }

        return map;
    }

    /**
     * Asks for the document's content for the current username. On any exception it returns an
     * empty string, which bind then passes on as the url extra.
     */
    private String getContentOfDoc(String docId) {
        JUVWebServiceSoap soap =  new JUVWebServiceSoap();
        try {
            return soap.ViewPdfDocument2("YOUR_API_KEY",
                    "YOUR_API_SECRET", Globals.getInstance().getUsername(), docId);
        } catch (Exception e) {
            e.printStackTrace();
        };
        return "";
    }

    public ProcessDocumentViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        name = itemView.findViewById(R.id.name_doc);
        status = itemView.findViewById(R.id.status_doc);
    }

    public void bind(final JUVDocuments item, final JUVProcessedDocumentAdapter.OnItemClickListener listener) {

        // This work starts 100 ms after bind, on AsyncTask's executor, and sets the click listener
        // back on the main looper. Until then, the row keeps whatever click listener it already had.
        final Runnable r = new Runnable() {
            public void run() {
                ic_share = itemView.findViewById(R.id.img_share);
                documentContent = getDocumentContent(item.id.toString());
                mapDocContent = ConvertMapFromArray(documentContent);
                String attach_file = getValueFromFieldName("ATTACH_FILE");

                // The queue is checked before the click handler exists, so result is fixed for
                // this bind. A later change in the queue is seen only on the next bind.
                final int result = checkInOrder2Sign(item.id.toString());

                final String url = getContentOfDoc(item.id.toString());

                // The default screen is ProcessingDocActivity. A "search" mType picks
                // ProcessingDocSeachActivity. Otherwise ViewPdf2Activity is used only when
                // ATTACH_FILE contains "1|" and result is 1. For example, ATTACH_FILE "1|a" with
                // result 3, or a missing ATTACH_FILE, keeps the default screen.
                intent = new Intent(itemView.getContext(), ProcessingDocActivity.class);
                // adapter must be a JUVProcessedDocumentAdapter, or this cast throws
                // ClassCastException.
                if ("search".equals(((JUVProcessedDocumentAdapter)adapter).mType)) {
                    intent = new Intent(itemView.getContext(), ProcessingDocSeachActivity.class);
                }
                else if (attach_file != null && attach_file.contains("1|")) {
                    if (result == 1) {
                        intent = new Intent(itemView.getContext(), ViewPdf2Activity.class);
                    }
                }

                intent.putExtra("url", url);
                intent.putExtra("id", item.id.toString());
                intent.putExtra("document_code", item.document_code);
                intent.putExtra("document_type", item.description);
                intent.putExtra("staff_request_code", item.staff_request);
                intent.putExtra("doc_status", item.statusStr);
                intent.putExtra("create_time", new SimpleDateFormat("dd-MM-yyyy").format(item.create_time));
                intent.putExtra("doc_unit", item.unit);
                intent.putExtra("from", "process");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                name =  itemView.findViewById(R.id.name_doc);
                // View changes belong on the main thread, so the click handler is installed
                // through hdlr rather than from this background run.
                hdlr.post(new Runnable() {
                    public void run() {
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                listener.onItemClick(item);

                                // Only a status-0 document can reach the signing flow; every other
                                // status shows the fixed toast from showMessage.
                                if (item.status == 0) {
                                    switchResult(result, hdlr);
                                }
                                else {
                                    showMessage();
                                }
                            }
                        });
                    }
                });
            }
        };
        hdlr.postDelayed(new Runnable() {
            public void run() {
                AsyncTask.execute(r);
            }
        }, 100);
    }

    /**
     * Maps the checkInOrder2Sign code to an action. Codes 0 and 2 show toasts, 1 starts intent as
     * built, and 3 starts it with isPromulgating set to true. Any other value does nothing.
     * Activity starts are posted through hdlr with a 1 ms delay rather than run inline.
     */
    void switchResult(int result, Handler hdlr) {
        switch (result) {
            case 0:
                showToast("You have not to sign the document!");
                break;
            case 1:
                final Runnable r = new Runnable() {
                    public void run() {
                        itemView.getContext().startActivity(intent);
                    }
                };
                hdlr.postDelayed(r, 1);
                break;
            case 2:
                showToast("You have to wait others to sign!");
                break;
            case 3:
                final Runnable r1 = new Runnable() {
                    public void run() {
                        // The extra is written onto the shared intent field, so it stays on that
                        // Intent for later taps until bind replaces the field.
                        intent.putExtra("isPromulgating", true);
                        itemView.getContext().startActivity(intent);
                    }
                };
                hdlr.postDelayed(r1, 1);
                break;
            default:
                break;
        }
    }

    void showMessage() {
        Toast toast = Toast.makeText(itemView.getContext(), "The document does not allow to sign!", Toast.LENGTH_LONG);
        View toastView = toast.getView();
        if (toastView == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        toastView.getBackground().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        TextView toastMessage = toastView.findViewById(android.R.id.message);
        toastMessage.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        toast.show();
    }

    /**
     * Scans the signing queue for the current username and returns one of four codes. 0 is
     * returned when nothing matches or the queue is empty. 1 means an open sign_order 1 entry for
     * the user. 3 means an open entry for the user with sign_order above 1 and type_assistant 3. 2
     * is that same case while another user's entry is still open. Any exception is caught, and the
     * result reached so far is returned.
     */
    private int checkInOrder2Sign(String documentID) {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        int result = 0;
        try {

            String username = Globals.getInstance().getUsername();

            JUVArrayOfDocumentQueue queueList = soap.LoadDocumentQueue("YOUR_API_KEY",
                    "YOUR_API_SECRET", documentID);

            if (queueList.size() > 0) {
                result = 0;
                for (int i = 0; i < queueList.size(); i ++) {

                    JUVDocumentQueue documentQueue = queueList.get(i);

                    // An open first-order entry for the user sets 1. The else branch is skipped
                    // once result is 1, but a later first-order match can still overwrite an
                    // earlier 2 or 3.
                    if (documentQueue.sign_order == 1 && documentQueue.statusQueue == 0 && documentQueue.staff_sign.equals(username)) {
                        result = 1;
                    }
                    else {
                        if (result != 1) {
                            if (documentQueue.sign_order > 1 && documentQueue.staff_sign.equals(username) && documentQueue.statusQueue == 0 && documentQueue.type_assistant == 3) {
                                result = 3;

                                // Any other user's open entry whose type_assistant is not 3 lowers
                                // 3 to 2. For example, the entries (order 2, user, open, type 3)
                                // and (order 1, other user, open, type 1) give 3 and then 2. The
                                // second entry matches neither branch, so 2 is returned.
                                for (int j = 0; j < queueList.size(); j ++) {
                                    if (!queueList.get(j).staff_sign.equals(username) && queueList.get(j).statusQueue == 0 && queueList.get(j).type_assistant != 3 ) {
                                        result = 2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the caller's message with the same colorPrimary background tint and white text as
     * showMessage.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG);
        View toastView = toast.getView();
        if (toastView == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        toastView.getBackground().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        TextView toastMessage = toastView.findViewById(android.R.id.message);
        toastMessage.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        toast.show();
    }

}
