/*
 * Client for a SOAP 1.2 document-management web service that turns Java method calls into requests
 * and typed replies. Each operation that talks to the service passes an anonymous JUVIWcfMethod to
 * execute. execute builds a per-call transport from url and timeOut, lets CreateSoapEnvelope build
 * the request and sends it with the shared httpHeaders, logging raw traffic when enableLogging is
 * set. It then either throws the SOAP fault or lets ProcessResult convert the body, often through
 * getResult. Every operation has an Async twin that runs the synchronous call inside an already
 * started AsyncTask and reports to the optional JUVIServiceEvents callback. The fields url,
 * timeOut, enableLogging and httpHeaders are read anew on each call, so changing them affects only
 * later requests.
 */
package com.rennedex.documentmanager.webservice;

import android.os.AsyncTask;
import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

public class JUVWebServiceSoap12 {
    /**
     * The endpoint comes from the ws.url system property when set, otherwise from the built-in
     * default. The constructors that take a url overwrite it. createTransport reads it on every
     * call.
     */
    String url = System.getProperty("ws.url", "http://documents.example/API/WebService.asmx?wsdl");
    /**
     * Timeout in milliseconds handed to every transport built by createTransport; 60000 is one
     * minute.
     */
    int timeOut = 60000;
    /**
     * Copied into the transport's debug flag at the start of each execute call. When true, the raw
     * request and response XML are written to the Android log after the call.
     */
    public boolean enableLogging;
    /**
     * Extra HTTP headers sent with every request from this instance. sendRequest passes this same
     * list object each time, so adding to it affects all later requests, including those started
     * by the async methods.
     */
    public List<HeaderProperty> httpHeaders = new ArrayList<>();
    /**
     * Receiver for the async lifecycle events. It may stay null, in which case executeAsync fires
     * no notifications.
     */
    JUVIServiceEvents callback;

    /**
     * Keeps the default url and timeout and registers no callback, so async calls run without
     * notifications.
     */
    public JUVWebServiceSoap12(){	}

    public JUVWebServiceSoap12(JUVIServiceEvents callback){
        this.callback = callback;
    }

    /**
     * Replaces the url taken from the system property; the timeout stays at 60000.
     */
    public JUVWebServiceSoap12(JUVIServiceEvents callback, String url){
        this.callback = callback;
        this.url = url;
    }

    /**
     * Sets all three fields; timeOut then reaches every transport this instance builds.
     */
    public JUVWebServiceSoap12(JUVIServiceEvents callback, String url, int timeOut){
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * Builds a new transport for each call from the current url and timeOut. For https the URI is
     * split into host, port and path. So an https url with no port and a wsdl query yields port
     * 443 and only the path, without the query part. Any other scheme uses the whole url string as
     * it is.
     */
    protected Transport createTransport()
    {
        try
        {
            URI uri = new URI(url);
            // The scheme comparison ignores case, so HTTPS and https both take the HTTPS
            // transport.
            if(uri.getScheme().equalsIgnoreCase("https"))
            {
                // URI.getPort returns -1 when the url names no port, so the HTTPS default 443 is
                // used then; an explicit port such as 8443 is kept.
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            }
            // A non-https scheme gets the plain transport, constructed from the full url string
            // with its query included.
            return new AdvancedHttpTransportSE(url, timeOut);
        }
        catch (URISyntaxException e)
        {
            return null;
        }
    }

    /**
     * Each call gets a fresh SOAP 1.2 envelope, so type mappings added by one operation, such as
     * those in CreateDocument, do not carry over to others.
     */
    protected JUVExtendedSoapSerializationEnvelope createEnvelope()
    {
        return new JUVExtendedSoapSerializationEnvelope(
                JUVExtendedSoapSerializationEnvelope.VER12);
    }

    /**
     * Dispatches to the call overload of whichever of the two transport types createTransport
     * produced, passing the shared headers and the per-call profile. The parsed reply lands in the
     * envelope's bodyIn, which execute reads; execute ignores the list returned here.
     */
    protected List sendRequest(String soapAction, JUVExtendedSoapSerializationEnvelope envelope,
                               Transport transport, WS_Profile profile) throws Exception
    {
        if (transport instanceof AdvancedHttpTransportSE)
        {
            return ((AdvancedHttpTransportSE) transport).call(soapAction, envelope, httpHeaders,
                    null, profile);
        }
        else
        {
            // A transport that is not an AdvancedHttpTransportSE is cast to the HTTPS type,
            // matching the other kind createTransport builds. An override of createTransport that
            // returned some other Transport type would fail this cast.
            return ((AdvancedHttpsTransportSE) transport).call(soapAction, envelope, httpHeaders,
                    null, profile);
        }
    }

    /**
     * Contract that each synchronous operation hands to execute. CreateSoapEnvelope is called
     * once, before sending, to build the request. ProcessResult is called afterwards, only when
     * the response body is not a SOAP fault, and receives the same envelope and its bodyIn.
     */
    interface JUVIWcfMethod {
        JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
        Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object result) throws Exception;
    }

    /**
     * First looks for a child property called propertyName in a complex response and converts it
     * with envelope.get. Failing that, it converts the whole source when the source's own element
     * name equals propertyName. For LoadMyDocuments, a response holding a LoadMyDocumentsResult
     * child returns that child as JUVArrayOfDocuments. A response with neither a matching child
     * nor a matching name returns null.
     */
    Object getResult(Class clazz, Object source, String propertyName, JUVExtendedSoapSerializationEnvelope envelope)throws Exception {
        // Converts the named property (or the response itself if it carries that name) into the requested class
        if (source == null) return null;
        // A primitive response has no children, so only its own name can match.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive rootObj = (SoapPrimitive) source;
            String name = rootObj.getName();
            if (name.equals(propertyName)) {
                return envelope.get(source, clazz, false);
            }
        } else {
            // Anything that is not a SoapPrimitive is treated as a SoapObject; any other type here
            // would raise ClassCastException.
            SoapObject soapObject = (SoapObject) source;
            if (soapObject.hasProperty(propertyName)) {
                Object j = soapObject.getProperty(propertyName);
                // A property that is present but holds a null value converts to null, without
                // being passed to envelope.get.
                if (j == null) {
                    return null;
                }
                return envelope.get(j, clazz, false);
            }
            // Covers bodies where the result element itself is the root rather than being wrapped
            // in a response element.
            String name = soapObject.getName();
            if (name.equals(propertyName)) {
                return envelope.get(source, clazz, false);
            }
        }
        return null;
    }

    /**
     * Sends the four credential strings and returns the integer in LoginResult, or null when that
     * value is not in a form ProcessResult accepts. It blocks the calling thread until the reply
     * arrives or the transport times out. Android rejects network calls on the main thread, so UI
     * code should use LoginAsync.
     */
    public Integer Login(final String ws_user,final String ws_password,final String username,final String password) throws Exception {
        // A fresh default profile for each call, passed unchanged through execute and sendRequest
        // to the transport.
        WS_Profile profile = new WS_Profile();
        return (Integer) execute(new JUVIWcfMethod(){
                                     @Override
                                     public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                         JUVExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                                         // The request element name and namespace must match the
                                         // service operation, and the SOAP action string passed to
                                         // execute below must belong to the same operation.
                                         SoapObject _request = new SoapObject("http://tempuri.org/", "Login");
                                         _envelope.setOutputSoapObject(_request);

                                         PropertyInfo _pi_ws_user= new PropertyInfo();
                                         _pi_ws_user.namespace = "http://tempuri.org/";
                                         _pi_ws_user.name = "ws_user";
                                         _pi_ws_user.type = PropertyInfo.STRING_CLASS;
                                         // A null string is replaced by SoapPrimitive.NullSkip
                                         // instead of being set as null. The parameters are added
                                         // to the request in this fixed order.
                                         _pi_ws_user.setValue((ws_user!= null)?ws_user:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_ws_user);

                                         PropertyInfo _pi_ws_password= new PropertyInfo();
                                         _pi_ws_password.namespace = "http://tempuri.org/";
                                         _pi_ws_password.name = "ws_password";
                                         _pi_ws_password.type = PropertyInfo.STRING_CLASS;
                                         _pi_ws_password.setValue((ws_password!= null)?ws_password:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_ws_password);

                                         PropertyInfo _pi_username= new PropertyInfo();
                                         _pi_username.namespace = "http://tempuri.org/";
                                         _pi_username.name = "username";
                                         _pi_username.type = PropertyInfo.STRING_CLASS;
                                         _pi_username.setValue((username!= null)?username:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_username);

                                         PropertyInfo _pi_password= new PropertyInfo();
                                         _pi_password.namespace = "http://tempuri.org/";
                                         _pi_password.name = "password";
                                         _pi_password.type = PropertyInfo.STRING_CLASS;
                                         _pi_password.setValue((password!= null)?password:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_password);
                                         return  _envelope;
                                     }

                                     @Override
                                     public Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object source) throws Exception {
                                         // Login reads its response by casting it straight to
                                         // SoapObject rather than going through getResult, so a
                                         // primitive body here would raise ClassCastException.
                                         SoapObject _root = (SoapObject)source;
                                         Object _returnValue = _root.getProperty("LoginResult");
                                         // Only an exact SoapPrimitive class match is parsed: text
                                         // such as "42" becomes Integer 42. Non-numeric text
                                         // throws NumberFormatException, which propagates out of
                                         // execute.
                                         if (_returnValue != null && _returnValue.getClass().equals(SoapPrimitive.class)){
                                             _returnValue = Integer.parseInt(((SoapPrimitive) _returnValue).toString());
                                         }
                                         else if (_returnValue != null && _returnValue instanceof Integer){
                                             _returnValue = (Integer) _returnValue;
                                         }
                                         else {
                                             _returnValue = null;
                                         }
                                         return _returnValue != null ? (Integer) _returnValue : null;
                                     }

                                 }
                , "http://tempuri.org/Login", profile);
    }

    /**
     * Returns an already started task that calls Login on a background thread. The outcome, or any
     * exception Login throws, reaches callback.Completed inside a JUVOperationResult whose
     * MethodName is "Login".
     */
    public AsyncTask<Void, Void, JUVOperationResult<Integer>> LoginAsync(final String ws_user,final String ws_password,final String username,final String password) {
        return executeAsync(new JUVFunctions.IFunc<Integer>() {
            @Override
            public Integer Func() throws Exception {
                return Login(ws_user,ws_password,username,password);
            }
        }, "Login");
    }

    /**
     * Sends the three credential strings and six filter values, then converts
     * LoadMyDocumentsResult into JUVArrayOfDocuments through getResult. It returns null when the
     * body carries no such element.
     */
    public JUVArrayOfDocuments LoadMyDocuments(final String ws_user,final String ws_password,final String username,final Integer document_type,final String document_code,final String document_name,final String request_date,final Integer status,final String document_status) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (JUVArrayOfDocuments) execute(new JUVIWcfMethod(){
                                                 @Override
                                                 public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     JUVExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                                                     SoapObject _request = new SoapObject("http://tempuri.org/", "LoadMyDocuments");
                                                     _envelope.setOutputSoapObject(_request);

                                                     PropertyInfo _pi_ws_user= new PropertyInfo();
                                                     _pi_ws_user.namespace = "http://tempuri.org/";
                                                     _pi_ws_user.name = "ws_user";
                                                     _pi_ws_user.type = PropertyInfo.STRING_CLASS;
                                                     _pi_ws_user.setValue((ws_user!= null)?ws_user:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_ws_user);

                                                     PropertyInfo _pi_ws_password= new PropertyInfo();
                                                     _pi_ws_password.namespace = "http://tempuri.org/";
                                                     _pi_ws_password.name = "ws_password";
                                                     _pi_ws_password.type = PropertyInfo.STRING_CLASS;
                                                     _pi_ws_password.setValue((ws_password!= null)?ws_password:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_ws_password);

                                                     PropertyInfo _pi_username= new PropertyInfo();
                                                     _pi_username.namespace = "http://tempuri.org/";
                                                     _pi_username.name = "username";
                                                     _pi_username.type = PropertyInfo.STRING_CLASS;
                                                     _pi_username.setValue((username!= null)?username:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_username);

                                                     PropertyInfo _pi_document_type= new PropertyInfo();
                                                     _pi_document_type.namespace = "http://tempuri.org/";
                                                     _pi_document_type.name = "document_type";
                                                     _pi_document_type.type = PropertyInfo.INTEGER_CLASS;
                                                     // document_type is an Integer and is set directly,
                                                     // so a null argument stays null and is not replaced
                                                     // by SoapPrimitive.NullSkip as the string parameters
                                                     // are.
                                                     _pi_document_type.setValue(document_type);
                                                     _request.addProperty(_pi_document_type);

                                                     PropertyInfo _pi_document_code= new PropertyInfo();
                                                     _pi_document_code.namespace = "http://tempuri.org/";
                                                     _pi_document_code.name = "document_code";
                                                     _pi_document_code.type = PropertyInfo.STRING_CLASS;
                                                     _pi_document_code.setValue((document_code!= null)?document_code:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_document_code);

                                                     PropertyInfo _pi_document_name= new PropertyInfo();
                                                     _pi_document_name.namespace = "http://tempuri.org/";
                                                     _pi_document_name.name = "document_name";
                                                     _pi_document_name.type = PropertyInfo.STRING_CLASS;
                                                     _pi_document_name.setValue((document_name!= null)?document_name:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_document_name);

                                                     PropertyInfo _pi_request_date= new PropertyInfo();
                                                     _pi_request_date.namespace = "http://tempuri.org/";
                                                     _pi_request_date.name = "request_date";
                                                     _pi_request_date.type = PropertyInfo.STRING_CLASS;
                                                     // The date goes to the service as the caller's
                                                     // string; nothing here formats or checks it.
                                                     _pi_request_date.setValue((request_date!= null)?request_date:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_request_date);

                                                     PropertyInfo _pi_status= new PropertyInfo();
                                                     _pi_status.namespace = "http://tempuri.org/";
                                                     _pi_status.name = "status";
                                                     _pi_status.type = PropertyInfo.INTEGER_CLASS;
                                                     // Like document_type, the Integer status is set
                                                     // without the NullSkip replacement.
                                                     _pi_status.setValue(status);
                                                     _request.addProperty(_pi_status);

                                                     PropertyInfo _pi_document_status= new PropertyInfo();
                                                     _pi_document_status.namespace = "http://tempuri.org/";
                                                     _pi_document_status.name = "document_status";
                                                     _pi_document_status.type = PropertyInfo.STRING_CLASS;
                                                     _pi_document_status.setValue((document_status!= null)?document_status:SoapPrimitive.NullSkip);
                                                     _request.addProperty(_pi_document_status);
                                                     return  _envelope;
                                                 }

                                                 @Override
                                                 public Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object source) throws Exception {
                                                     // getResult accepts either a response wrapping
                                                     // LoadMyDocumentsResult or a body that is itself
                                                     // named LoadMyDocumentsResult.
                                                     Object _returnValue = getResult(JUVArrayOfDocuments.class, source, "LoadMyDocumentsResult", _envelope);
                                                     return _returnValue != null ? (JUVArrayOfDocuments) _returnValue : null;
                                                 }

                                             }
                , "http://tempuri.org/LoadMyDocuments", profile);
    }

    /**
     * Follows the same pattern as LoginAsync and reports under MethodName "LoadMyDocuments".
     */
    public AsyncTask<Void, Void, JUVOperationResult<JUVArrayOfDocuments>> LoadMyDocumentsAsync(final String ws_user,final String ws_password,final String username,final Integer document_type,final String document_code,final String document_name,final String request_date,final Integer status,final String document_status) {
        return executeAsync(new JUVFunctions.IFunc<JUVArrayOfDocuments>() {
            @Override
            public JUVArrayOfDocuments Func() throws Exception {
                return LoadMyDocuments(ws_user,ws_password,username,document_type,document_code,document_name,request_date,status,document_status);
            }
        }, "LoadMyDocuments");
    }

    /**
     * Needs only the three credential strings. getResult converts the LoadListUnitResult element
     * to JUVArrayOfHrUnits, or returns null when that element is absent.
     */
    public JUVArrayOfHrUnits LoadListUnit(final String ws_user,final String ws_password,final String username) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (JUVArrayOfHrUnits) execute(new JUVIWcfMethod(){
                                               @Override
                                               public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                   JUVExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                                                   SoapObject _request = new SoapObject("http://tempuri.org/", "LoadListUnit");
                                                   _envelope.setOutputSoapObject(_request);

                                                   PropertyInfo _pi_ws_user= new PropertyInfo();
                                                   _pi_ws_user.namespace = "http://tempuri.org/";
                                                   _pi_ws_user.name = "ws_user";
                                                   _pi_ws_user.type = PropertyInfo.STRING_CLASS;
                                                   _pi_ws_user.setValue((ws_user!= null)?ws_user:SoapPrimitive.NullSkip);
                                                   _request.addProperty(_pi_ws_user);

                                                   PropertyInfo _pi_ws_password= new PropertyInfo();
                                                   _pi_ws_password.namespace = "http://tempuri.org/";
                                                   _pi_ws_password.name = "ws_password";
                                                   _pi_ws_password.type = PropertyInfo.STRING_CLASS;
                                                   _pi_ws_password.setValue((ws_password!= null)?ws_password:SoapPrimitive.NullSkip);
                                                   _request.addProperty(_pi_ws_password);

                                                   PropertyInfo _pi_username= new PropertyInfo();
                                                   _pi_username.namespace = "http://tempuri.org/";
                                                   _pi_username.name = "username";
                                                   _pi_username.type = PropertyInfo.STRING_CLASS;
                                                   _pi_username.setValue((username!= null)?username:SoapPrimitive.NullSkip);
                                                   _request.addProperty(_pi_username);
                                                   return  _envelope;
                                               }

                                               @Override
                                               public Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object source) throws Exception {
                                                   // Uses getResult like LoadMyDocuments, so a missing
                                                   // result element yields null rather than an
                                                   // exception.
                                                   Object _returnValue = getResult(JUVArrayOfHrUnits.class, source, "LoadListUnitResult", _envelope);
                                                   return _returnValue != null ? (JUVArrayOfHrUnits) _returnValue : null;
                                               }

                                           }
                , "http://tempuri.org/LoadListUnit", profile);
    }

    /**
     * Runs LoadListUnit on a worker thread and reports under MethodName "LoadListUnit".
     */
    public AsyncTask<Void, Void, JUVOperationResult<JUVArrayOfHrUnits>> LoadListUnitAsync(final String ws_user,final String ws_password,final String username) {
        return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrUnits>() {
            @Override
            public JUVArrayOfHrUnits Func() throws Exception {
                return LoadListUnit(ws_user,ws_password,username);
            }
        }, "LoadListUnit");
    }

    /**
     * Sends fifteen parameters, including a JUVHrUnits object and three JUVArrayOfString lists. It
     * returns the integer in CreateDocumentResult, parsed the same way as in Login. list_file_name
     * is a single String parameter, not one of the array types.
     */
    public Integer CreateDocument(final String ws_user,final String ws_password,final String username,final String document_type,final String signed_type,final JUVHrUnits unit,final String title,final JUVArrayOfString list_base_on_doc,final String purpose,final String content,final String end_content,final JUVArrayOfString list_received_by,final JUVArrayOfString list_sign_staff_code,final Boolean is_submit,final String list_file_name) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (Integer) execute(new JUVIWcfMethod(){
                                     @Override
                                     public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                         JUVExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                                         // Each mapping ties a complex parameter's element name in
                                         // the service namespace to its Java class so the envelope
                                         // can serialize that object. They are registered before
                                         // the request is built and live only in this call's
                                         // envelope. The three list parameters share
                                         // JUVArrayOfString under different element names.
                                         _envelope.addMapping("http://tempuri.org/", "unit", new JUVHrUnits().getClass());
                                         _envelope.addMapping("http://tempuri.org/", "list_base_on_doc", new JUVArrayOfString().getClass());
                                         _envelope.addMapping("http://tempuri.org/", "list_received_by", new JUVArrayOfString().getClass());
                                         _envelope.addMapping("http://tempuri.org/", "list_sign_staff_code", new JUVArrayOfString().getClass());

                                         SoapObject _request = new SoapObject("http://tempuri.org/", "CreateDocument");
                                         _envelope.setOutputSoapObject(_request);

                                         PropertyInfo _pi_ws_user= new PropertyInfo();
                                         _pi_ws_user.namespace = "http://tempuri.org/";
                                         _pi_ws_user.name = "ws_user";
                                         _pi_ws_user.type = PropertyInfo.STRING_CLASS;
                                         _pi_ws_user.setValue((ws_user!= null)?ws_user:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_ws_user);

                                         PropertyInfo _pi_ws_password= new PropertyInfo();
                                         _pi_ws_password.namespace = "http://tempuri.org/";
                                         _pi_ws_password.name = "ws_password";
                                         _pi_ws_password.type = PropertyInfo.STRING_CLASS;
                                         _pi_ws_password.setValue((ws_password!= null)?ws_password:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_ws_password);

                                         PropertyInfo _pi_username= new PropertyInfo();
                                         _pi_username.namespace = "http://tempuri.org/";
                                         _pi_username.name = "username";
                                         _pi_username.type = PropertyInfo.STRING_CLASS;
                                         _pi_username.setValue((username!= null)?username:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_username);

                                         PropertyInfo _pi_document_type= new PropertyInfo();
                                         _pi_document_type.namespace = "http://tempuri.org/";
                                         _pi_document_type.name = "document_type";
                                         _pi_document_type.type = PropertyInfo.STRING_CLASS;
                                         _pi_document_type.setValue((document_type!= null)?document_type:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_document_type);

                                         PropertyInfo _pi_signed_type= new PropertyInfo();
                                         _pi_signed_type.namespace = "http://tempuri.org/";
                                         _pi_signed_type.name = "signed_type";
                                         _pi_signed_type.type = PropertyInfo.STRING_CLASS;
                                         _pi_signed_type.setValue((signed_type!= null)?signed_type:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_signed_type);

                                         PropertyInfo _pi_unit= new PropertyInfo();
                                         _pi_unit.namespace = "http://tempuri.org/";
                                         _pi_unit.name = "unit";
                                         // unit is typed with its own class, matching the mapping
                                         // registered at the top of this method.
                                         _pi_unit.type = JUVHrUnits.class;
                                         _pi_unit.setValue((unit!= null)?unit:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_unit);

                                         PropertyInfo _pi_title= new PropertyInfo();
                                         _pi_title.namespace = "http://tempuri.org/";
                                         _pi_title.name = "title";
                                         _pi_title.type = PropertyInfo.STRING_CLASS;
                                         _pi_title.setValue((title!= null)?title:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_title);

                                         PropertyInfo _pi_list_base_on_doc= new PropertyInfo();
                                         _pi_list_base_on_doc.namespace = "http://tempuri.org/";
                                         _pi_list_base_on_doc.name = "list_base_on_doc";
                                         // The list parameters are typed as
                                         // PropertyInfo.VECTOR_CLASS, and a null list is replaced
                                         // by SoapPrimitive.NullSkip like the strings.
                                         _pi_list_base_on_doc.type = PropertyInfo.VECTOR_CLASS;
                                         _pi_list_base_on_doc.setValue((list_base_on_doc!= null)?list_base_on_doc:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_list_base_on_doc);

                                         PropertyInfo _pi_purpose= new PropertyInfo();
                                         _pi_purpose.namespace = "http://tempuri.org/";
                                         _pi_purpose.name = "purpose";
                                         _pi_purpose.type = PropertyInfo.STRING_CLASS;
                                         _pi_purpose.setValue((purpose!= null)?purpose:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_purpose);

                                         PropertyInfo _pi_content= new PropertyInfo();
                                         _pi_content.namespace = "http://tempuri.org/";
                                         _pi_content.name = "content";
                                         _pi_content.type = PropertyInfo.STRING_CLASS;
                                         _pi_content.setValue((content!= null)?content:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_content);

                                         PropertyInfo _pi_end_content= new PropertyInfo();
                                         _pi_end_content.namespace = "http://tempuri.org/";
                                         _pi_end_content.name = "end_content";
                                         _pi_end_content.type = PropertyInfo.STRING_CLASS;
                                         _pi_end_content.setValue((end_content!= null)?end_content:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_end_content);

                                         PropertyInfo _pi_list_received_by= new PropertyInfo();
                                         _pi_list_received_by.namespace = "http://tempuri.org/";
                                         _pi_list_received_by.name = "list_received_by";
                                         _pi_list_received_by.type = PropertyInfo.VECTOR_CLASS;
                                         _pi_list_received_by.setValue((list_received_by!= null)?list_received_by:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_list_received_by);

                                         PropertyInfo _pi_list_sign_staff_code= new PropertyInfo();
                                         _pi_list_sign_staff_code.namespace = "http://tempuri.org/";
                                         _pi_list_sign_staff_code.name = "list_sign_staff_code";
                                         _pi_list_sign_staff_code.type = PropertyInfo.VECTOR_CLASS;
                                         _pi_list_sign_staff_code.setValue((list_sign_staff_code!= null)?list_sign_staff_code:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_list_sign_staff_code);

                                         PropertyInfo _pi_is_submit= new PropertyInfo();
                                         _pi_is_submit.namespace = "http://tempuri.org/";
                                         _pi_is_submit.name = "is_submit";
                                         _pi_is_submit.type = PropertyInfo.BOOLEAN_CLASS;
                                         // is_submit is a Boolean set directly, so a null argument
                                         // is not replaced by SoapPrimitive.NullSkip.
                                         _pi_is_submit.setValue(is_submit);
                                         _request.addProperty(_pi_is_submit);

                                         PropertyInfo _pi_list_file_name= new PropertyInfo();
                                         _pi_list_file_name.namespace = "http://tempuri.org/";
                                         _pi_list_file_name.name = "list_file_name";
                                         _pi_list_file_name.type = PropertyInfo.STRING_CLASS;
                                         _pi_list_file_name.setValue((list_file_name!= null)?list_file_name:SoapPrimitive.NullSkip);
                                         _request.addProperty(_pi_list_file_name);
                                         return  _envelope;
                                     }

                                     @Override
                                     public Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object source) throws Exception {
                                         SoapObject _root = (SoapObject)source;
                                         // Parsed exactly as in Login: a numeric SoapPrimitive
                                         // becomes an Integer, an Integer is kept, and anything
                                         // else yields null.
                                         Object _returnValue = _root.getProperty("CreateDocumentResult");
                                         if (_returnValue != null && _returnValue.getClass().equals(SoapPrimitive.class)){
                                             _returnValue = Integer.parseInt(((SoapPrimitive) _returnValue).toString());
                                         }
                                         else if (_returnValue != null && _returnValue instanceof Integer){
                                             _returnValue = (Integer) _returnValue;
                                         }
                                         else {
                                             _returnValue = null;
                                         }
                                         return _returnValue != null ? (Integer) _returnValue : null;
                                     }

                                 }
                , "http://tempuri.org/CreateDocument", profile);
    }

    /**
     * Passes all fifteen arguments through unchanged and reports under MethodName
     * "CreateDocument".
     */
    public AsyncTask<Void, Void, JUVOperationResult<Integer>> CreateDocumentAsync(final String ws_user,final String ws_password,final String username,final String document_type,final String signed_type,final JUVHrUnits unit,final String title,final JUVArrayOfString list_base_on_doc,final String purpose,final String content,final String end_content,final JUVArrayOfString list_received_by,final JUVArrayOfString list_sign_staff_code,final Boolean is_submit,final String list_file_name) {
        return executeAsync(new JUVFunctions.IFunc<Integer>() {
            @Override
            public Integer Func() throws Exception {
                return CreateDocument(ws_user,ws_password,username,document_type,signed_type,unit,title,list_base_on_doc,purpose,content,end_content,list_received_by,list_sign_staff_code,is_submit,list_file_name);
            }
        }, "CreateDocument");
    }

    /**
     * Sends the two service credentials and a JUVArrayOfString of staff codes; no username
     * parameter is sent for this operation. getResult converts LoadListStaffResult to
     * JUVArrayOfHrStaffs, or returns null when that element is absent.
     */
    public JUVArrayOfHrStaffs LoadListStaff(final String ws_user,final String ws_password,final JUVArrayOfString list_staff_code) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (JUVArrayOfHrStaffs) execute(new JUVIWcfMethod(){
                                                @Override
                                                public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                    JUVExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                                                    // Registers the list parameter's class in this
                                                    // call's envelope before the request is built, as
                                                    // CreateDocument does for its lists.
                                                    _envelope.addMapping("http://tempuri.org/", "list_staff_code", new JUVArrayOfString().getClass());

                                                    SoapObject _request = new SoapObject("http://tempuri.org/", "LoadListStaff");
                                                    _envelope.setOutputSoapObject(_request);

                                                    PropertyInfo _pi_ws_user= new PropertyInfo();
                                                    _pi_ws_user.namespace = "http://tempuri.org/";
                                                    _pi_ws_user.name = "ws_user";
                                                    _pi_ws_user.type = PropertyInfo.STRING_CLASS;
                                                    _pi_ws_user.setValue((ws_user!= null)?ws_user:SoapPrimitive.NullSkip);
                                                    _request.addProperty(_pi_ws_user);

                                                    PropertyInfo _pi_ws_password= new PropertyInfo();
                                                    _pi_ws_password.namespace = "http://tempuri.org/";
                                                    _pi_ws_password.name = "ws_password";
                                                    _pi_ws_password.type = PropertyInfo.STRING_CLASS;
                                                    _pi_ws_password.setValue((ws_password!= null)?ws_password:SoapPrimitive.NullSkip);
                                                    _request.addProperty(_pi_ws_password);

                                                    PropertyInfo _pi_list_staff_code= new PropertyInfo();
                                                    _pi_list_staff_code.namespace = "http://tempuri.org/";
                                                    _pi_list_staff_code.name = "list_staff_code";
                                                    _pi_list_staff_code.type = PropertyInfo.VECTOR_CLASS;
                                                    _pi_list_staff_code.setValue((list_staff_code!= null)?list_staff_code:SoapPrimitive.NullSkip);
                                                    _request.addProperty(_pi_list_staff_code);
                                                    return  _envelope;
                                                }

                                                @Override
                                                public Object ProcessResult(JUVExtendedSoapSerializationEnvelope _envelope, Object source) throws Exception {
                                                    // A missing LoadListStaffResult element yields null
                                                    // through getResult.
                                                    Object _returnValue = getResult(JUVArrayOfHrStaffs.class, source, "LoadListStaffResult", _envelope);
                                                    return _returnValue != null ? (JUVArrayOfHrStaffs) _returnValue : null;
                                                }

                                            }
                , "http://tempuri.org/LoadListStaff", profile);
    }

    /**
     * Runs LoadListStaff on a worker thread and reports under MethodName "LoadListStaff".
     */
    public AsyncTask<Void, Void, JUVOperationResult<JUVArrayOfHrStaffs>> LoadListStaffAsync(final String ws_user,final String ws_password,final JUVArrayOfString list_staff_code) {
        return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrStaffs>() {
            @Override
            public JUVArrayOfHrStaffs Func() throws Exception {
                return LoadListStaff(ws_user,ws_password,list_staff_code);
            }
        }, "LoadListStaff");
    }

    public String LoadListDocumentType(final String ws_user,final String ws_password) throws Exception {
        throw new UnsupportedOperationException("This feature is available in Premium account. "+
                "To test if generated classes work correctly with your webservice, please use different method. "+
                "Check http://EasyWsdl.com/Payment/PremiumAccountDetails to see all benefits of Premium account.");
    }

    public AsyncTask<Void, Void, JUVOperationResult<String>> LoadListDocumentTypeAsync(final String ws_user,final String ws_password) {
        return executeAsync(new JUVFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return LoadListDocumentType(ws_user,ws_password);
            }
        }, "LoadListDocumentType");
    }

    public String ViewPdfDocument(final String ws_user,final String ws_password,final String document_id) throws Exception {
        throw new UnsupportedOperationException("This feature is available in Premium account. "+
                "To test if generated classes work correctly with your webservice, please use different method. "+
                "Check http://EasyWsdl.com/Payment/PremiumAccountDetails to see all benefits of Premium account.");
    }

    public AsyncTask<Void, Void, JUVOperationResult<String>> ViewPdfDocumentAsync(final String ws_user,final String ws_password,final String document_id) {
        return executeAsync(new JUVFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return ViewPdfDocument(ws_user,ws_password,document_id);
            }
        }, "ViewPdfDocument");
    }

    public String SignRejectDocument(final String ws_user,final String ws_password,final String username,final String document_id,final String inputOtp,final String status,final String note) throws Exception {
        throw new UnsupportedOperationException("This feature is available in Premium account. "+
                "To test if generated classes work correctly with your webservice, please use different method. "+
                "Check http://EasyWsdl.com/Payment/PremiumAccountDetails to see all benefits of Premium account.");
    }

    public AsyncTask<Void, Void, JUVOperationResult<String>> SignRejectDocumentAsync(final String ws_user,final String ws_password,final String username,final String document_id,final String inputOtp,final String status,final String note) {
        return executeAsync(new JUVFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return SignRejectDocument(ws_user,ws_password,username,document_id,inputOtp,status,note);
            }
        }, "SignRejectDocument");
    }

    public String GetOTP(final String ws_user,final String ws_password,final String username) throws Exception {
        throw new UnsupportedOperationException("This feature is available in Premium account. "+
                "To test if generated classes work correctly with your webservice, please use different method. "+
                "Check http://EasyWsdl.com/Payment/PremiumAccountDetails to see all benefits of Premium account.");
    }

    public AsyncTask<Void, Void, JUVOperationResult<String>> GetOTPAsync(final String ws_user,final String ws_password,final String username) {
        return executeAsync(new JUVFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return GetOTP(ws_user,ws_password,username);
            }
        }, "GetOTP");
    }

    public String ViewProcessedDocument(final String ws_user,final String ws_password,final String username) throws Exception {
        throw new UnsupportedOperationException("This feature is available in Premium account. "+
                "To test if generated classes work correctly with your webservice, please use different method. "+
                "Check http://EasyWsdl.com/Payment/PremiumAccountDetails to see all benefits of Premium account.");
    }

    public AsyncTask<Void, Void, JUVOperationResult<String>> ViewProcessedDocumentAsync(final String ws_user,final String ws_password,final String username) {
        return executeAsync(new JUVFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return ViewProcessedDocument(ws_user,ws_password,username);
            }
        }, "ViewProcessedDocument");
    }

    /**
     * Shared synchronous path for the operations that contact the service. It builds a transport
     * and has the method object build the envelope, then sends and logs the dumps. Finally it
     * either throws the SOAP fault or hands the body to ProcessResult. Transport and envelope are
     * created per call and not stored on the instance; only the fields are shared between calls.
     */
    protected Object execute(JUVIWcfMethod method, String soapAction, WS_Profile profile) throws Exception{
        Transport httpTransport = createTransport();
        // Must be set before the call, because the transport records requestDump and responseDump
        // only while debug is on.
        httpTransport.debug = enableLogging;
        // The envelope is built before the try block, so an exception while building it skips the
        // logging in the finally block.
        JUVExtendedSoapSerializationEnvelope envelope = method.CreateSoapEnvelope();

        try
        {
            // The returned list is not used; the reply is read from envelope.bodyIn below.
            sendRequest(soapAction, envelope, httpTransport, profile);
        }
        finally
        {
            // Runs even when sendRequest throws, so the raw exchange of a failed call is still
            // logged before the exception propagates. Dumps that were never recorded are null and
            // are skipped.
            if (httpTransport.debug)
            {
                if (httpTransport.requestDump != null)
                    Log.i("requestDump", httpTransport.requestDump);
                if (httpTransport.responseDump != null)
                    Log.i("responseDump", httpTransport.responseDump);
            }
        }
        // A fault reply arrives here as a SoapFault; otherwise bodyIn holds the parsed response
        // element that ProcessResult expects.
        Object bodyIn = envelope.bodyIn;
        if (bodyIn instanceof SoapFault)
        {
            // By default convertToException returns the fault itself, so the caller sees the
            // SoapFault. A subclass can override it to map faults to its own exception types, with
            // the envelope at hand.
            throw convertToException((SoapFault) bodyIn, envelope);
        }
        else
        {
            // Only a non-fault body reaches ProcessResult, which may still return null.
            return method.ProcessResult(envelope, bodyIn);
        }
    }


    /**
     * Wraps a synchronous call in an AsyncTask and starts it at once with execute(). AsyncTask
     * allows only one execution, so the returned task must not be executed again. onPreExecute and
     * onPostExecute run on the UI thread and doInBackground on a worker, so the callback's
     * Starting and Completed arrive on the UI thread while the network call does not run there.
     */
    protected <T> AsyncTask<Void, Void, JUVOperationResult<T>> executeAsync(final JUVFunctions.IFunc<T> func, final String methodName) {
        return new AsyncTask<Void, Void, JUVOperationResult<T>>() {
            @Override
            protected void onPreExecute(){
                // Fires before the background work begins, and is skipped when no callback was
                // supplied.
                if (callback != null) callback.Starting();
            }

            @Override
            protected JUVOperationResult<T> doInBackground(Void... params) {
                // A fresh result object for each task. It is always returned, never thrown, so
                // receivers must check its Exception field.
                JUVOperationResult<T> output = new JUVOperationResult<T>();
                try {
                    // MethodName is set before the call so it is present even when func throws.
                    output.MethodName = methodName;
                    output.Result = func.Func();
                } catch (final Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a SoapFault from execute or a NumberFormatException
                    // from ProcessResult, is printed and stored here instead of propagating.
                    // Result is not assigned in that case.
                    output.Exception = e;
                }
                return output;
            }

            @Override
            protected void onPostExecute(JUVOperationResult<T> result){
                // Delivers the result, success or failure, on the UI thread. Without a callback
                // the result is reachable only through the task itself, for example
                // AsyncTask.get().
                if (callback != null) callback.Completed(result);
            }
        }.execute();
    }

    /**
     * Hook for turning a SOAP fault into the exception execute throws. The default returns the
     * SoapFault unchanged, which works because SoapFault is itself an Exception.
     */
    protected Exception convertToException(SoapFault fault, JUVExtendedSoapSerializationEnvelope envelope)
    {
        return fault;
    }

}
