/*
 * Wraps a SOAP 1.1 web service for documents, staff and units behind plain Java methods, and most
 * operations also have an AsyncTask twin. Each synchronous method builds an anonymous
 * JUVIWcfMethod. Its CreateSoapEnvelope fills a request object with named, typed properties, and
 * its ProcessResult turns the reply body into a String, an Integer or a JUV model object. execute
 * drives one call: it makes a new transport from url and timeOut, builds the envelope, sends it
 * with the shared httpHeaders and optionally logs the raw exchange, then either throws a SOAP
 * fault or passes the body to ProcessResult. The async twins run the same synchronous call through
 * executeAsync, which reports Starting and Completed to the callback given at construction. The
 * instance fields are the only state shared between calls.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

/**
 * Holds the connection settings and the async callback. Each SOAP operation is a public method
 * that blocks and returns its decoded result, and most have a matching ...Async method that
 * returns an already started AsyncTask instead. Subclasses can change behaviour through the
 * protected hooks createTransport, createEnvelope, sendRequest, execute and convertToException.
 */
public  class JUVWebServiceSoap   
	 {
	/**
	 * Pairs the two halves of one operation, building the request envelope and decoding the reply,
	 * so execute can stay generic. Each public operation supplies an anonymous implementation that
	 * captures its final arguments.
	 */
	interface JUVIWcfMethod
	{
		/**
		 * Called once by execute before any network I/O. It must return an envelope whose output
		 * SOAP object is already set, because the transport sends whatever that envelope holds.
		 */
		JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		/**
		 * Called by execute only when the reply body is not a SoapFault, with result being
		 * envelope.bodyIn. The caller casts the returned object to the operation's declared type,
		 * so returning another type fails there with a ClassCastException.
		 */
		java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result)  throws Exception;
	}

	
	/**
	 * Endpoint address, read from the ws.url system property when the instance is created and
	 * otherwise a built-in WSDL address. The three- and four-argument constructors overwrite it.
	 * createTransport parses it again on every call, so a change to this field affects the next
	 * request.
	 */
	String url = System.getProperty("ws.url", "http://api.example/API/WebService.asmx?wsdl");
	
	/**
	 * Timeout passed to both transport kinds; 60000 by default, which is 60 seconds read as
	 * milliseconds. Only the four-argument constructor sets a different value.
	 */
	int timeOut = 60000;
	
	/**
	 * Extra HTTP headers for every request made through this instance. sendRequest passes this
	 * same list object on every call, so entries added here apply to all later operations,
	 * including those running on AsyncTask worker threads.
	 */
	public List<HeaderProperty> httpHeaders = new ArrayList<HeaderProperty>();
	/**
	 * When true, execute switches the transport into debug mode so the raw request and response
	 * XML are kept and written to Logcat under the tags requestDump and responseDump. It is false
	 * unless the caller sets it.
	 */
	public boolean enableLogging;
	/**
	 * Receiver for async progress: executeAsync calls Starting before the background work and
	 * Completed with the result afterwards. Only the ...Async methods read it, and they need it to
	 * be non-null, which the no-argument constructor does not arrange.
	 */
	JUVIServiceEvents callback;
	

	/**
	 * Leaves callback unset and keeps the default url and timeOut, which is enough for the
	 * synchronous methods.
	 */
	public JUVWebServiceSoap()
	{
	}
	
	/**
	 * Sets the callback used by the ...Async methods; url and timeOut keep their defaults.
	 */
	public JUVWebServiceSoap(JUVIServiceEvents callback)
	{
		this.callback = callback;
	}
	
	/**
	 * Chains to the callback constructor, then replaces the default endpoint. createTransport
	 * parses the new url later, so a malformed value is not detected here.
	 */
	public JUVWebServiceSoap(JUVIServiceEvents callback, String url)
	{
		this(callback);
		this.url = url;
	}

	/**
	 * Chains through the two shorter constructors, so callback and url are set first and timeOut
	 * last.
	 */
	public JUVWebServiceSoap(JUVIServiceEvents callback, String url, int timeOut)
	{
		this(callback,url);
		this.timeOut = timeOut;
	}

	/**
	 * Chooses the transport from the url scheme, compared case-insensitively. https gets an
	 * AdvancedHttpsTransportSE built from the host, port and path; any other scheme gets an
	 * AdvancedHttpTransportSE built from the full URL string. A new transport is created for each
	 * execute call.
	 */
	protected Transport createTransport()
	{
		try
		{
			// Parsing here rather than in the constructors means a change to url takes effect on
			// the next call.
			URI uri = new URI(this.url);
			if (uri.getScheme().equalsIgnoreCase("https"))
			{
				// URI.getPort returns -1 when the address has no explicit port, and that case
				// falls back to 443. An https address written with :8443 uses port 8443; the same
				// address without a port uses 443.
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				// Only the path part is passed, so a query such as ?wsdl on an https address is
				// not part of the request target. The plain-HTTP branch below passes the whole
				// string, query included.
				return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
			}
			else
			{
				// Uses the url text exactly as given, including any query.
				return new AdvancedHttpTransportSE( this.url , this.timeOut);
			}
		}
		catch(URISyntaxException ex)
		{
			// Returns null when url is not a valid URI.
			return null;
		}	
	}

	/**
	 * Every operation gets its envelope from this factory, so overriding it changes the SOAP
	 * version or envelope settings for all calls. The default is SOAP 1.1, SoapEnvelope.VER11.
	 */
	protected JUVExtendedSoapSerializationEnvelope createEnvelope() 
	{ 
		return new JUVExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);
	}

	/**
	 * Sends the envelope with the instance's httpHeaders and the given profile, passing null as
	 * the fourth argument of call. execute ignores the returned list and reads the reply from the
	 * envelope instead.
	 */
	protected List sendRequest(String soapAction, JUVExtendedSoapSerializationEnvelope envelope, org.ksoap2.transport.Transport transport, com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile) throws Exception
	{
		// Any transport that is not an AdvancedHttpTransportSE is cast to
		// AdvancedHttpsTransportSE, which matches the two kinds createTransport builds. A subclass
		// that returns another Transport type from createTransport would hit that cast, so these
		// two hooks change together.
		if (transport instanceof AdvancedHttpTransportSE)
			return ((AdvancedHttpTransportSE)transport).call(soapAction, envelope,httpHeaders,null,profile);
		else
			return ((AdvancedHttpsTransportSE)transport).call(soapAction, envelope,httpHeaders,null,profile);		
	}
	
	


	/**
	 * Finds the named result inside a reply body and converts it to clazz with envelope.get. Three
	 * cases are tried: a primitive whose own name matches, an object with a child property of that
	 * name, and an object that itself carries that name. Anything else, including a null source,
	 * gives null. For example, a body holding a LoadMyDocumentsResult child takes the child
	 * branch, and only that child is converted.
	 */
	java.lang.Object getResult(Class clazz, java.lang.Object source, String name, JUVExtendedSoapSerializationEnvelope envelope) throws Exception
	{
		// A missing body yields null rather than an exception, so callers of the object-returning
		// operations must handle null.
		if (source == null)
			return null;
		// A bare primitive reply is accepted only when its element name equals the requested name.
		// A primitive with any other name falls through to the final null.
		if (source instanceof SoapPrimitive)
		{
			SoapPrimitive soap = (SoapPrimitive)source;
			// String.equals is case-sensitive, so a reply named loadmydocumentsresult would not
			// match LoadMyDocumentsResult.
			if (soap.getName().equals(name))
				return envelope.get(source, clazz, false);
		}
		else
		{
			// Any source that is not a primitive is cast to SoapObject, so a body of another type
			// fails here with a ClassCastException.
			SoapObject soap = (SoapObject)source;
			// The child lookup comes before the check on the object's own name. A wrapper that
			// both carries the name and contains a child of the same name therefore resolves to
			// the child.
			if (soap.hasProperty(name))
			{
				Object obj = soap.getProperty(name);
				// A child that is present but null gives null, not an empty object.
				if (obj == null)
					return null;
				return envelope.get(obj, clazz, false);
			}
			else if (soap.getName().equals(name))
				return envelope.get(source, clazz, false);
		}
		// Reached when no name matched.
		return null;
	}
	
	
	/**
	 * Calls UploadAttachFile with five string arguments and returns the UploadAttachFileResult
	 * text. It returns null when that value is absent or of another type. It runs on the calling
	 * thread and blocks for the whole network round trip; UploadAttachFileAsync runs the same call
	 * in the background. Faults and transport errors propagate as exceptions from execute.
	 */
	public String UploadAttachFile (final String ws_user, final String ws_password, final String username, final String filename, final String content) throws Exception
	{
		// Every operation uses a fresh default WS_Profile, passed unchanged to sendRequest.
		WS_Profile profile = new WS_Profile();
		return (String)execute(new JUVIWcfMethod()
		{

			// Runs inside execute on the thread that called UploadAttachFile, and reads the five
			// final arguments captured from the enclosing method.
			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				// Goes through the overridable createEnvelope, so a subclass's envelope settings
				// apply to this operation too.
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				// The request element is named after the SOAP operation and placed in the service
				// namespace. The properties added below become its child elements, in the order
				// they are added.
				__rpc = new SoapObject(_ns,"UploadAttachFile");
				// The envelope keeps this same object, and the properties are added to it
				// afterwards, so they still end up in the sent request.
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				// A null argument is replaced by SoapPrimitive.NullSkip, the ksoap2 marker that
				// leaves the element out instead of sending it empty. Non-null strings are sent as
				// given.
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo puserName = new PropertyInfo();
				puserName.setNamespace(_ns);
				// The Java parameter username is sent under the element name userName here, while
				// the other operations spell it username. XML element names are case-sensitive, so
				// the two spellings are different elements.
				puserName.setName("userName");
				puserName.setType(PropertyInfo.STRING_CLASS);
				puserName.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(puserName);
				
				//Property
				PropertyInfo pfileName = new PropertyInfo();
				pfileName.setNamespace(_ns);
				pfileName.setName("fileName");
				pfileName.setType(PropertyInfo.STRING_CLASS);
				pfileName.setValue((filename == null) ? SoapPrimitive.NullSkip : filename );
				__rpc.addProperty(pfileName);
				
				//Property
				PropertyInfo pcontent = new PropertyInfo();
				pcontent.setNamespace(_ns);
				pcontent.setName("content");
				pcontent.setType(PropertyInfo.STRING_CLASS);
				pcontent.setValue((content == null) ? SoapPrimitive.NullSkip : content );
				__rpc.addProperty(pcontent);
				
				return envelope;
			}

			// Receives envelope.bodyIn after execute has ruled out a SOAP fault.
			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				// The body is cast to SoapObject; a fault body never reaches this point because
				// execute throws it first.
				__soap = (SoapObject)result;
				// Reads the result child by its element name from the reply wrapper.
				java.lang.Object __returnObject = __soap.getProperty("UploadAttachFileResult");

				// Uses class equality rather than instanceof, so only a plain SoapPrimitive takes
				// the text path, where toString gives the element's text. A value already
				// converted to String takes the second branch. Anything else, null included,
				// returns null.
				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return ((SoapPrimitive)__returnObject).toString();
				else if(__returnObject != null && __returnObject instanceof String)
					return (String)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/UploadAttachFile", profile );
	}
	
	/**
	 * Runs UploadAttachFile through executeAsync and returns the already started task. The
	 * callback's Completed receives a JUVOperationResult whose Result holds the returned string,
	 * or whose Exception holds the failure. The string arguments are captured as finals, so the
	 * call uses the values passed here.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<String>> UploadAttachFileAsync(final String ws_user, final String ws_password, final String username, final String filename, final String content)
	{
		return executeAsync(new JUVFunctions.IFunc<String>()
		{
			@Override
			public String Func() throws Exception
		    {
				// Calls the synchronous method on the worker thread, so the envelope is built and
				// the request is sent there.
				return UploadAttachFile(ws_user, ws_password, username, filename, content);
		    }
		},"UploadAttachFile");
	}
	/**
	 * Sends the service credentials plus the user's username and password to Login and returns
	 * LoginResult as an Integer. It returns null when that value is missing or is neither a
	 * SoapPrimitive nor an Integer. The code attaches no meaning to the number; callers interpret
	 * it.
	 */
	public Integer Login (final String ws_user, final String ws_password, final String username, final String password) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (Integer)execute(new JUVIWcfMethod()
		{

			// Builds the four string properties in the order ws_user, ws_password, username,
			// password; null strings become NullSkip.
			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"Login");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo ppassword = new PropertyInfo();
				ppassword.setNamespace(_ns);
				ppassword.setName("password");
				ppassword.setType(PropertyInfo.STRING_CLASS);
				ppassword.setValue((password == null) ? SoapPrimitive.NullSkip : password );
				__rpc.addProperty(ppassword);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("LoginResult");

				// The primitive's text goes through Integer.parseInt, so a reply of "1" yields 1.
				// Empty or non-numeric text throws a NumberFormatException out of execute; in the
				// Async variant that exception ends up in result.Exception.
				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/Login", profile );
	}
	
	/**
	 * Async form of Login. The string Login is stored in JUVOperationResult.MethodName so a
	 * callback shared by several operations can tell the replies apart.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<Integer>> LoginAsync(final String ws_user, final String ws_password, final String username, final String password)
	{
		return executeAsync(new JUVFunctions.IFunc<Integer>()
		{
			@Override
			public Integer Func() throws Exception
		    {
				return Login(ws_user, ws_password, username, password);
		    }
		},"Login");
	}
	/**
	 * Queries LoadMyDocuments with filter values and returns the LoadMyDocumentsResult element
	 * converted to JUVArrayOfDocuments by getResult. It returns null when the body or that element
	 * is missing. Null string filters become NullSkip, but the two Integer filters are added as
	 * they are.
	 */
	public JUVArrayOfDocuments LoadMyDocuments (final String ws_user, final String ws_password, final String username, final Integer document_type, final String document_code, final String document_name, final String request_date, final Integer status, final String document_status) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfDocuments)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadMyDocuments");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_type = new PropertyInfo();
				pdocument_type.setNamespace(_ns);
				pdocument_type.setName("document_type");
				pdocument_type.setType(PropertyInfo.INTEGER_CLASS);
				// document_type skips the NullSkip substitution used for the strings, so a null
				// Integer is stored in the property as null and the serializer decides how to
				// write it.
				pdocument_type.setValue(document_type);
				__rpc.addProperty(pdocument_type);
				
				//Property
				PropertyInfo pdocument_code = new PropertyInfo();
				pdocument_code.setNamespace(_ns);
				pdocument_code.setName("document_code");
				pdocument_code.setType(PropertyInfo.STRING_CLASS);
				pdocument_code.setValue((document_code == null) ? SoapPrimitive.NullSkip : document_code );
				__rpc.addProperty(pdocument_code);
				
				//Property
				PropertyInfo pdocument_name = new PropertyInfo();
				pdocument_name.setNamespace(_ns);
				pdocument_name.setName("document_name");
				pdocument_name.setType(PropertyInfo.STRING_CLASS);
				pdocument_name.setValue((document_name == null) ? SoapPrimitive.NullSkip : document_name );
				__rpc.addProperty(pdocument_name);
				
				//Property
				PropertyInfo prequest_date = new PropertyInfo();
				prequest_date.setNamespace(_ns);
				prequest_date.setName("request_date");
				prequest_date.setType(PropertyInfo.STRING_CLASS);
				prequest_date.setValue((request_date == null) ? SoapPrimitive.NullSkip : request_date );
				__rpc.addProperty(prequest_date);
				
				//Property
				PropertyInfo pstatus = new PropertyInfo();
				pstatus.setNamespace(_ns);
				pstatus.setName("status");
				pstatus.setType(PropertyInfo.INTEGER_CLASS);
				// status is handled like document_type: no NullSkip substitution.
				pstatus.setValue(status);
				__rpc.addProperty(pstatus);
				
				//Property
				PropertyInfo pdocument_status = new PropertyInfo();
				pdocument_status.setNamespace(_ns);
				pdocument_status.setName("document_status");
				pdocument_status.setType(PropertyInfo.STRING_CLASS);
				pdocument_status.setValue((document_status == null) ? SoapPrimitive.NullSkip : document_status );
				__rpc.addProperty(pdocument_status);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// getResult searches the body by name, so this works whether the reply holds the
				// result as a child element or is itself named LoadMyDocumentsResult.
				return (JUVArrayOfDocuments) getResult(JUVArrayOfDocuments.class,result,"LoadMyDocumentsResult",envelope);
			}
		
		},"http://tempuri.org/LoadMyDocuments", profile );
	}
	
	/**
	 * Async twin of LoadMyDocuments, taking the same nine arguments in the same order.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfDocuments>> LoadMyDocumentsAsync(final String ws_user, final String ws_password, final String username, final Integer document_type, final String document_code, final String document_name, final String request_date, final Integer status, final String document_status)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfDocuments>()
		{
			@Override
			public JUVArrayOfDocuments Func() throws Exception
		    {
				return LoadMyDocuments(ws_user, ws_password, username, document_type, document_code, document_name, request_date, status, document_status);
		    }
		},"LoadMyDocuments");
	}
	/**
	 * Sends the operation LoadAllUnits (the Java name has no trailing s) with only the service
	 * credentials, and returns the result as JUVArrayOfHrUnits, or null when it is absent.
	 */
	public JUVArrayOfHrUnits LoadAllUnit (final String ws_user, final String ws_password) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfHrUnits)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				// The operation name sent differs from the Java method name. The SOAP action, the
				// result element name and the async MethodName below use the same LoadAllUnits
				// spelling.
				__rpc = new SoapObject(_ns,"LoadAllUnits");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// The element looked up is LoadAllUnitsResult, which follows the sent operation
				// name rather than the Java name.
				return (JUVArrayOfHrUnits) getResult(JUVArrayOfHrUnits.class,result,"LoadAllUnitsResult",envelope);
			}
		
		},"http://tempuri.org/LoadAllUnits", profile );
	}
	
	/**
	 * Async twin of LoadAllUnit. Its MethodName is LoadAllUnits, not the Java method name, which
	 * matters to a callback that switches on MethodName.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfHrUnits>> LoadAllUnitAsync(final String ws_user, final String ws_password)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrUnits>()
		{
			@Override
			public JUVArrayOfHrUnits Func() throws Exception
		    {
				return LoadAllUnit(ws_user, ws_password);
		    }
		},"LoadAllUnits");
	}
	/**
	 * Works like LoadAllUnit but also sends username, and reads LoadListUnitResult into
	 * JUVArrayOfHrUnits.
	 */
	public JUVArrayOfHrUnits LoadListUnit (final String ws_user, final String ws_password, final String username) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfHrUnits)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadListUnit");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// Converts to the same JUVArrayOfHrUnits class that LoadAllUnit uses.
				return (JUVArrayOfHrUnits) getResult(JUVArrayOfHrUnits.class,result,"LoadListUnitResult",envelope);
			}
		
		},"http://tempuri.org/LoadListUnit", profile );
	}
	
	/**
	 * Async twin of LoadListUnit; it reports MethodName LoadListUnit.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfHrUnits>> LoadListUnitAsync(final String ws_user, final String ws_password, final String username)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrUnits>()
		{
			@Override
			public JUVArrayOfHrUnits Func() throws Exception
		    {
				return LoadListUnit(ws_user, ws_password, username);
		    }
		},"LoadListUnit");
	}
	/**
	 * Calls the operation LoadDocumentContent (the Java name has the words reversed) for one
	 * document id passed as a string, and returns JUVArrayOfContent, or null.
	 */
	public JUVArrayOfContent LoadContentDocument (final String ws_user, final String ws_password, final String document_id) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfContent)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				// This is the operation name actually sent. Keep it in step with the SOAP action,
				// the LoadDocumentContentResult lookup and the async MethodName.
				__rpc = new SoapObject(_ns,"LoadDocumentContent");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				return (JUVArrayOfContent) getResult(JUVArrayOfContent.class,result,"LoadDocumentContentResult",envelope);
			}
		
		},"http://tempuri.org/LoadDocumentContent", profile );
	}
	
	/**
	 * The MethodName reported to the callback is LoadDocumentContent, the operation name sent, not
	 * the Java method name.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfContent>> LoadContentDocumentAsync(final String ws_user, final String ws_password, final String document_id)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfContent>()
		{
			@Override
			public JUVArrayOfContent Func() throws Exception
		    {
				return LoadContentDocument(ws_user, ws_password, document_id);
		    }
		},"LoadDocumentContent");
	}
	/**
	 * Creates a document with the full set of fields, including list_staff_receive, and returns
	 * CreateDocumentResult as an Integer. The complex arguments are one JUVHrUnits and four
	 * JUVArrayOfString lists; nulls among these become NullSkip, but a null is_submit is sent as
	 * null. The element order written below is not the Java parameter order: list_staff_receive is
	 * placed between list_received_by and list_sign_staff_code.
	 */
	public Integer CreateDocument (final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name, final JUVArrayOfString list_staff_receive) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope  =  JUVWebServiceSoap.this.createEnvelope();
				// Registers each complex parameter type under its element name in the service
				// namespace, before the request object is built, so the envelope can serialize
				// JUVHrUnits and JUVArrayOfString values. The default createEnvelope makes a new
				// envelope for every call, so these mappings do not carry over between calls. The
				// new instances exist only to obtain their classes.
				envelope.addMapping("http://tempuri.org/", "unit", new JUVHrUnits().getClass());   
envelope.addMapping("http://tempuri.org/", "list_base_on_doc", new JUVArrayOfString().getClass());                  
envelope.addMapping("http://tempuri.org/", "list_received_by", new JUVArrayOfString().getClass());
envelope.addMapping("http://tempuri.org/", "list_sign_staff_code", new JUVArrayOfString().getClass());
envelope.addMapping("http://tempuri.org/", "list_staff_receive", new JUVArrayOfString().getClass());
				
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"CreateDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_type = new PropertyInfo();
				pdocument_type.setNamespace(_ns);
				pdocument_type.setName("document_type");
				pdocument_type.setType(PropertyInfo.STRING_CLASS);
				pdocument_type.setValue((document_type == null) ? SoapPrimitive.NullSkip : document_type );
				__rpc.addProperty(pdocument_type);
				
				//Property
				PropertyInfo psigned_type = new PropertyInfo();
				psigned_type.setNamespace(_ns);
				psigned_type.setName("signed_type");
				psigned_type.setType(PropertyInfo.STRING_CLASS);
				psigned_type.setValue((signed_type == null) ? SoapPrimitive.NullSkip : signed_type );
				__rpc.addProperty(psigned_type);
				
				//Property
				PropertyInfo punit = new PropertyInfo();
				punit.setNamespace(_ns);
				punit.setName("unit");
				// Declares the unit property with the JUVHrUnits class, matching the mapping
				// registered above for the same element name.
				punit.setType(new JUVHrUnits().getClass());
				punit.setValue((unit == null) ? SoapPrimitive.NullSkip : unit );
				__rpc.addProperty(punit);
				
				//Property
				PropertyInfo ptitle = new PropertyInfo();
				ptitle.setNamespace(_ns);
				ptitle.setName("title");
				ptitle.setType(PropertyInfo.STRING_CLASS);
				ptitle.setValue((title == null) ? SoapPrimitive.NullSkip : title );
				__rpc.addProperty(ptitle);
				
				//Property
				PropertyInfo plist_base_on_doc = new PropertyInfo();
				plist_base_on_doc.setNamespace(_ns);
				plist_base_on_doc.setName("list_base_on_doc");
				// Lists are declared as VECTOR_CLASS, and the value is the JUVArrayOfString object
				// itself. It pairs with the mapping added for this element name.
				plist_base_on_doc.setType(PropertyInfo.VECTOR_CLASS);
				plist_base_on_doc.setValue((list_base_on_doc == null) ? SoapPrimitive.NullSkip : list_base_on_doc );
				__rpc.addProperty(plist_base_on_doc);
				
				//Property
				PropertyInfo ppurpose = new PropertyInfo();
				ppurpose.setNamespace(_ns);
				ppurpose.setName("purpose");
				ppurpose.setType(PropertyInfo.STRING_CLASS);
				ppurpose.setValue((purpose == null) ? SoapPrimitive.NullSkip : purpose );
				__rpc.addProperty(ppurpose);
				
				//Property
				PropertyInfo pcontent = new PropertyInfo();
				pcontent.setNamespace(_ns);
				pcontent.setName("content");
				pcontent.setType(PropertyInfo.STRING_CLASS);
				pcontent.setValue((content == null) ? SoapPrimitive.NullSkip : content );
				__rpc.addProperty(pcontent);
				
				//Property
				PropertyInfo pend_content = new PropertyInfo();
				pend_content.setNamespace(_ns);
				pend_content.setName("end_content");
				pend_content.setType(PropertyInfo.STRING_CLASS);
				pend_content.setValue((end_content == null) ? SoapPrimitive.NullSkip : end_content );
				__rpc.addProperty(pend_content);
				
				//Property
				PropertyInfo plist_received_by = new PropertyInfo();
				plist_received_by.setNamespace(_ns);
				plist_received_by.setName("list_received_by");
				plist_received_by.setType(PropertyInfo.VECTOR_CLASS);
				plist_received_by.setValue((list_received_by == null) ? SoapPrimitive.NullSkip : list_received_by );
				__rpc.addProperty(plist_received_by);
				
				//Property
				PropertyInfo plist_staff_receive = new PropertyInfo();
				// Placed after list_received_by and before list_sign_staff_code. That order
				// differs both from the parameter list and from UpdateDocument, which adds this
				// element last. Moving these blocks changes the element order in the XML.
				plist_staff_receive.setNamespace(_ns);
				plist_staff_receive.setName("list_staff_receive");
				plist_staff_receive.setType(PropertyInfo.VECTOR_CLASS);
				plist_staff_receive.setValue((list_staff_receive == null) ? SoapPrimitive.NullSkip : list_staff_receive );
				__rpc.addProperty(plist_staff_receive);
				
				//Property
				PropertyInfo plist_sign_staff_code = new PropertyInfo();
				plist_sign_staff_code.setNamespace(_ns);
				plist_sign_staff_code.setName("list_sign_staff_code");
				plist_sign_staff_code.setType(PropertyInfo.VECTOR_CLASS);
				plist_sign_staff_code.setValue((list_sign_staff_code == null) ? SoapPrimitive.NullSkip : list_sign_staff_code );
				__rpc.addProperty(plist_sign_staff_code);
				
				//Property
				PropertyInfo pis_submit = new PropertyInfo();
				pis_submit.setNamespace(_ns);
				pis_submit.setName("is_submit");
				pis_submit.setType(PropertyInfo.BOOLEAN_CLASS);
				// The Boolean is passed straight through without NullSkip, so true or false
				// becomes the element value.
				pis_submit.setValue(is_submit);
				__rpc.addProperty(pis_submit);
				
				//Property
				PropertyInfo plist_file_name = new PropertyInfo();
				plist_file_name.setNamespace(_ns);
				plist_file_name.setName("list_file_name");
				plist_file_name.setType(PropertyInfo.STRING_CLASS);
				plist_file_name.setValue((list_file_name == null) ? SoapPrimitive.NullSkip : list_file_name );
				__rpc.addProperty(plist_file_name);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				// Integer decoding as in Login: numeric text is parsed, and any other text throws
				// a NumberFormatException.
				java.lang.Object __returnObject = __soap.getProperty("CreateDocumentResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/CreateDocument", profile );
	}
	
	/**
	 * Async twin of the sixteen-argument CreateDocument. Java picks this overload by argument
	 * count when list_staff_receive is supplied.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<Integer>> CreateDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name, final JUVArrayOfString list_staff_receive)
	{
		return executeAsync(new JUVFunctions.IFunc<Integer>()
		{
			@Override
			public Integer Func() throws Exception
		    {
				return CreateDocument(ws_user, ws_password, username, document_type, signed_type, unit, title, list_base_on_doc, purpose, content, end_content, list_received_by, list_sign_staff_code, is_submit, list_file_name, list_staff_receive);
		    }
		},"CreateDocument");
	}
	/**
	 * Fifteen-argument CreateDocument. The request is the same except that list_staff_receive gets
	 * no mapping and no element, so that element is absent from the request.
	 */
	public Integer CreateDocument (final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope   =     JUVWebServiceSoap.this.createEnvelope();
				// Only four mappings are registered here, because list_staff_receive is not sent.
				envelope.addMapping("http://tempuri.org/", "unit", new JUVHrUnits().getClass());   
envelope.addMapping("http://tempuri.org/", "list_base_on_doc", new JUVArrayOfString().getClass());                  
envelope.addMapping("http://tempuri.org/", "list_received_by", new JUVArrayOfString().getClass());
envelope.addMapping("http://tempuri.org/", "list_sign_staff_code", new JUVArrayOfString().getClass());
				
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"CreateDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_type = new PropertyInfo();
				pdocument_type.setNamespace(_ns);
				pdocument_type.setName("document_type");
				pdocument_type.setType(PropertyInfo.STRING_CLASS);
				pdocument_type.setValue((document_type == null) ? SoapPrimitive.NullSkip : document_type );
				__rpc.addProperty(pdocument_type);
				
				//Property
				PropertyInfo psigned_type = new PropertyInfo();
				psigned_type.setNamespace(_ns);
				psigned_type.setName("signed_type");
				psigned_type.setType(PropertyInfo.STRING_CLASS);
				psigned_type.setValue((signed_type == null) ? SoapPrimitive.NullSkip : signed_type );
				__rpc.addProperty(psigned_type);
				
				//Property
				PropertyInfo punit = new PropertyInfo();
				punit.setNamespace(_ns);
				punit.setName("unit");
				punit.setType(new JUVHrUnits().getClass());
				punit.setValue((unit == null) ? SoapPrimitive.NullSkip : unit );
				__rpc.addProperty(punit);
				
				//Property
				PropertyInfo ptitle = new PropertyInfo();
				ptitle.setNamespace(_ns);
				ptitle.setName("title");
				ptitle.setType(PropertyInfo.STRING_CLASS);
				ptitle.setValue((title == null) ? SoapPrimitive.NullSkip : title );
				__rpc.addProperty(ptitle);
				
				//Property
				PropertyInfo plist_base_on_doc = new PropertyInfo();
				plist_base_on_doc.setNamespace(_ns);
				plist_base_on_doc.setName("list_base_on_doc");
				plist_base_on_doc.setType(PropertyInfo.VECTOR_CLASS);
				plist_base_on_doc.setValue((list_base_on_doc == null) ? SoapPrimitive.NullSkip : list_base_on_doc );
				__rpc.addProperty(plist_base_on_doc);
				
				//Property
				PropertyInfo ppurpose = new PropertyInfo();
				ppurpose.setNamespace(_ns);
				ppurpose.setName("purpose");
				ppurpose.setType(PropertyInfo.STRING_CLASS);
				ppurpose.setValue((purpose == null) ? SoapPrimitive.NullSkip : purpose );
				__rpc.addProperty(ppurpose);
				
				//Property
				PropertyInfo pcontent = new PropertyInfo();
				pcontent.setNamespace(_ns);
				pcontent.setName("content");
				pcontent.setType(PropertyInfo.STRING_CLASS);
				pcontent.setValue((content == null) ? SoapPrimitive.NullSkip : content );
				__rpc.addProperty(pcontent);
				
				//Property
				PropertyInfo pend_content = new PropertyInfo();
				pend_content.setNamespace(_ns);
				pend_content.setName("end_content");
				pend_content.setType(PropertyInfo.STRING_CLASS);
				pend_content.setValue((end_content == null) ? SoapPrimitive.NullSkip : end_content );
				__rpc.addProperty(pend_content);
				
				//Property
				PropertyInfo plist_received_by = new PropertyInfo();
				plist_received_by.setNamespace(_ns);
				plist_received_by.setName("list_received_by");
				plist_received_by.setType(PropertyInfo.VECTOR_CLASS);
				plist_received_by.setValue((list_received_by == null) ? SoapPrimitive.NullSkip : list_received_by );
				__rpc.addProperty(plist_received_by);
				
				//Property
				PropertyInfo plist_sign_staff_code = new PropertyInfo();
				plist_sign_staff_code.setNamespace(_ns);
				plist_sign_staff_code.setName("list_sign_staff_code");
				plist_sign_staff_code.setType(PropertyInfo.VECTOR_CLASS);
				plist_sign_staff_code.setValue((list_sign_staff_code == null) ? SoapPrimitive.NullSkip : list_sign_staff_code );
				__rpc.addProperty(plist_sign_staff_code);
				
				//Property
				PropertyInfo pis_submit = new PropertyInfo();
				pis_submit.setNamespace(_ns);
				pis_submit.setName("is_submit");
				pis_submit.setType(PropertyInfo.BOOLEAN_CLASS);
				pis_submit.setValue(is_submit);
				__rpc.addProperty(pis_submit);
				
				//Property
				PropertyInfo plist_file_name = new PropertyInfo();
				plist_file_name.setNamespace(_ns);
				plist_file_name.setName("list_file_name");
				plist_file_name.setType(PropertyInfo.STRING_CLASS);
				plist_file_name.setValue((list_file_name == null) ? SoapPrimitive.NullSkip : list_file_name );
				__rpc.addProperty(plist_file_name);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("CreateDocumentResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/CreateDocument", profile );
	}
	
	/**
	 * Async twin of the fifteen-argument CreateDocument. Both CreateDocument twins report
	 * MethodName CreateDocument, so a callback cannot tell the two overloads apart by name.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<Integer>> CreateDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name)
	{
		return executeAsync(new JUVFunctions.IFunc<Integer>()
		{
			@Override
			public Integer Func() throws Exception
		    {
				return CreateDocument(ws_user, ws_password, username, document_type, signed_type, unit, title, list_base_on_doc, purpose, content, end_content, list_received_by, list_sign_staff_code, is_submit, list_file_name);
		    }
		},"CreateDocument");
	}
	/**
	 * Searches staff by code, name, email and a list of unit codes, and returns SearchStaffResult
	 * as JUVArrayOfHrStaffs, or null. Two arguments are sent under other names: staffcode goes out
	 * as staff_code and list_unit_code as list_unit_id.
	 */
	public JUVArrayOfHrStaffs SearchStaff (final String ws_user, final String ws_password, final String staffcode, final String staff_name, final String email, final JUVArrayOfString list_unit_code) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfHrStaffs)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				// The mapping key is list_unit_id, matching the element name used for the list
				// below rather than the Java parameter name.
				envelope.addMapping("http://tempuri.org/", "list_unit_id", new JUVArrayOfString().getClass());   
				
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"SearchStaff");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pstaffcode = new PropertyInfo();
				pstaffcode.setNamespace(_ns);
				// Sent as staff_code even though the argument is named staffcode.
				pstaffcode.setName("staff_code");
				pstaffcode.setType(PropertyInfo.STRING_CLASS);
				pstaffcode.setValue((staffcode == null) ? SoapPrimitive.NullSkip : staffcode );
				__rpc.addProperty(pstaffcode);
				
				//Property
				PropertyInfo pstaff_name = new PropertyInfo();
				pstaff_name.setNamespace(_ns);
				pstaff_name.setName("staff_name");
				pstaff_name.setType(PropertyInfo.STRING_CLASS);
				pstaff_name.setValue((staff_name == null) ? SoapPrimitive.NullSkip : staff_name );
				__rpc.addProperty(pstaff_name);
				
				//Property
				PropertyInfo pemail = new PropertyInfo();
				pemail.setNamespace(_ns);
				pemail.setName("email");
				pemail.setType(PropertyInfo.STRING_CLASS);
				pemail.setValue((email == null) ? SoapPrimitive.NullSkip : email );
				__rpc.addProperty(pemail);
				
				//Property
				PropertyInfo plist_unit_id = new PropertyInfo();
				plist_unit_id.setNamespace(_ns);
				plist_unit_id.setName("list_unit_id");
				plist_unit_id.setType(PropertyInfo.VECTOR_CLASS);
				// A null list becomes NullSkip, the same treatment the string arguments get.
				plist_unit_id.setValue((list_unit_code == null) ? SoapPrimitive.NullSkip : list_unit_code );
				__rpc.addProperty(plist_unit_id);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// The result is found by the name SearchStaffResult, either as a child of the body
				// or as the body itself.
				return (JUVArrayOfHrStaffs) getResult(JUVArrayOfHrStaffs.class,result,"SearchStaffResult",envelope);
			}
		
		},"http://tempuri.org/SearchStaff", profile );
	}
	
	/**
	 * Async twin of SearchStaff; it reports MethodName SearchStaff.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfHrStaffs>> SearchStaffAsync(final String ws_user, final String ws_password, final String staffcode, final String staff_name, final String email, final JUVArrayOfString list_unit_code)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrStaffs>()
		{
			@Override
			public JUVArrayOfHrStaffs Func() throws Exception
		    {
				return SearchStaff(ws_user, ws_password, staffcode, staff_name, email, list_unit_code);
		    }
		},"SearchStaff");
	}
	/**
	 * Returns the staff list for one document as JUVArrayOfHrStaffs, read from
	 * LoadListStaffReceivedResult. It blocks the calling thread for the whole round trip.
	 */
	public JUVArrayOfHrStaffs LoadListStaffReceived (final String ws_user, final String ws_password, final String documentId) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfHrStaffs)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadListStaffReceived");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pdocumentId = new PropertyInfo();
				pdocumentId.setNamespace(_ns);
				// Sent as documentId in camel case, while the other document operations use
				// document_id.
				pdocumentId.setName("documentId");
				pdocumentId.setType(PropertyInfo.STRING_CLASS);
				pdocumentId.setValue((documentId == null) ? SoapPrimitive.NullSkip : documentId );
				__rpc.addProperty(pdocumentId);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// getResult returns null if the reply lacks LoadListStaffReceivedResult.
				return (JUVArrayOfHrStaffs) getResult(JUVArrayOfHrStaffs.class,result,"LoadListStaffReceivedResult",envelope);
			}
		
		},"http://tempuri.org/LoadListStaffReceived", profile );
	}
	
	
	/**
	 * Fetches staff records for a list of staff codes and returns LoadListStaffResult as
	 * JUVArrayOfHrStaffs.
	 */
	public JUVArrayOfHrStaffs LoadListStaff (final String ws_user, final String ws_password, final JUVArrayOfString list_staff_code) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfHrStaffs)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
// Maps the one complex argument under its element name, list_staff_code.
envelope.addMapping("http://tempuri.org/", "list_staff_code", new JUVArrayOfString().getClass());                  

				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadListStaff");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo plist_staff_code = new PropertyInfo();
				plist_staff_code.setNamespace(_ns);
				plist_staff_code.setName("list_staff_code");
				plist_staff_code.setType(PropertyInfo.VECTOR_CLASS);
				// A null list is dropped from the request through NullSkip rather than sent as an
				// empty element.
				plist_staff_code.setValue((list_staff_code == null) ? SoapPrimitive.NullSkip : list_staff_code );
				__rpc.addProperty(plist_staff_code);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				return (JUVArrayOfHrStaffs) getResult(JUVArrayOfHrStaffs.class,result,"LoadListStaffResult",envelope);
			}
		
		},"http://tempuri.org/LoadListStaff", profile );
	}
	
	/**
	 * Async twin of LoadListStaff; it reports MethodName LoadListStaff.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfHrStaffs>> LoadListStaffAsync(final String ws_user, final String ws_password, final JUVArrayOfString list_staff_code)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfHrStaffs>()
		{
			@Override
			public JUVArrayOfHrStaffs Func() throws Exception
		    {
				return LoadListStaff(ws_user, ws_password, list_staff_code);
		    }
		},"LoadListStaff");
	}
	/**
	 * Calls LoadListDocumentType with only the service credentials and converts
	 * LoadListDocumentTypeResult to JUVArrayOfDocuments, the same class LoadMyDocuments uses.
	 */
	public JUVArrayOfDocuments LoadListDocumentType (final String ws_user, final String ws_password) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfDocuments)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadListDocumentType");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				return (JUVArrayOfDocuments) getResult(JUVArrayOfDocuments.class,result,"LoadListDocumentTypeResult",envelope);
			}
		
		},"http://tempuri.org/LoadListDocumentType", profile );
	}
	
	/**
	 * Async twin of LoadListDocumentType.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfDocuments>> LoadListDocumentTypeAsync(final String ws_user, final String ws_password)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfDocuments>()
		{
			@Override
			public JUVArrayOfDocuments Func() throws Exception
		    {
				return LoadListDocumentType(ws_user, ws_password);
		    }
		},"LoadListDocumentType");
	}
	/**
	 * Sends a username and a document id to ViewPdfDocument2 and returns ViewPdfDocument2Result as
	 * text. Unlike ViewPdfDocument, it sends the username and returns a String instead of a
	 * JUVDocuments.
	 */
	public String ViewPdfDocument2 (final String ws_user, final String ws_password, final String username, final String document_id) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (String)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"ViewPdfDocument2");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("ViewPdfDocument2Result");

				// A plain SoapPrimitive takes the text path, an already converted String takes the
				// second path, and anything else returns null. The text is returned as received,
				// without decoding.
				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return ((SoapPrimitive)__returnObject).toString();
				else if(__returnObject != null && __returnObject instanceof String)
					return (String)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/ViewPdfDocument2", profile );
	}
	
	/**
	 * Sends a file path to DownloadAttachFile and returns DownloadAttachFileResult as the string
	 * received, or null when it is absent. It blocks the calling thread.
	 */
	public String DownloadAttachFile (final String ws_user, final String ws_password, final String filePath) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (String)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"DownloadAttachFile");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pfilePath = new PropertyInfo();
				pfilePath.setNamespace(_ns);
				pfilePath.setName("filePath");
				pfilePath.setType(PropertyInfo.STRING_CLASS);
				pfilePath.setValue((filePath == null) ? SoapPrimitive.NullSkip : filePath );
				__rpc.addProperty(pfilePath);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("DownloadAttachFileResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return ((SoapPrimitive)__returnObject).toString();
				else if(__returnObject != null && __returnObject instanceof String)
					return (String)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/DownloadAttachFile", profile );
	}
	
	/**
	 * Async twin of the three-argument ViewPdfDocument, which returns JUVDocuments. It is declared
	 * before that method and does not call ViewPdfDocument2.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVDocuments>> ViewPdfDocumentAsync(final String ws_user, final String ws_password, final String document_id)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVDocuments>()
		{
			@Override
			public JUVDocuments Func() throws Exception
		    {
				return ViewPdfDocument(ws_user, ws_password, document_id);
		    }
		},"ViewPdfDocument");
	}
	/**
	 * Loads one document by id, without a username, and converts ViewPdfDocumentResult to
	 * JUVDocuments through getResult. It returns null if the body or that element is missing.
	 */
	public JUVDocuments ViewPdfDocument (final String ws_user, final String ws_password, final String document_id) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVDocuments)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"ViewPdfDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// A reply that is itself named ViewPdfDocumentResult is converted as a whole by
				// getResult's last branch.
				return (JUVDocuments) getResult(JUVDocuments.class,result,"ViewPdfDocumentResult",envelope);
			}
		
		},"http://tempuri.org/ViewPdfDocument", profile );
	}
	/**
	 * Sends a sign-or-reject request with the username, document id, an OTP string, an integer
	 * status and a note, and returns SignRejectDocumentResult as an Integer. The code attaches no
	 * meaning to status; it is sent as given.
	 */
	public Integer SignRejectDocument (final String ws_user, final String ws_password, final String username, final String document_id, final String inputOtp, final Integer status, final String note) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"SignRejectDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				//Property
				PropertyInfo pinputOtp = new PropertyInfo();
				pinputOtp.setNamespace(_ns);
				pinputOtp.setName("inputOtp");
				pinputOtp.setType(PropertyInfo.STRING_CLASS);
				pinputOtp.setValue((inputOtp == null) ? SoapPrimitive.NullSkip : inputOtp );
				__rpc.addProperty(pinputOtp);
				
				//Property
				PropertyInfo pstatus = new PropertyInfo();
				pstatus.setNamespace(_ns);
				pstatus.setName("status");
				pstatus.setType(PropertyInfo.INTEGER_CLASS);
				// Unlike the Integer filters in LoadMyDocuments, a null status here becomes
				// NullSkip and the element is left out.
				pstatus.setValue((status == null) ? SoapPrimitive.NullSkip : status );
				__rpc.addProperty(pstatus);
				
				//Property
				PropertyInfo pnote = new PropertyInfo();
				pnote.setNamespace(_ns);
				pnote.setName("note");
				pnote.setType(PropertyInfo.STRING_CLASS);
				pnote.setValue((note == null) ? SoapPrimitive.NullSkip : note );
				__rpc.addProperty(pnote);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("SignRejectDocumentResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/SignRejectDocument", profile );
	}
	
	/**
	 * Async twin of SignRejectDocument, with the arguments in the same order.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<Integer>> SignRejectDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_id, final String inputOtp, final Integer status, final String note)
	{
		return executeAsync(new JUVFunctions.IFunc<Integer>()
		{
			@Override
			public Integer Func() throws Exception
		    {
				return SignRejectDocument(ws_user, ws_password, username, document_id, inputOtp, status, note);
		    }
		},"SignRejectDocument");
	}
	/**
	 * Returns ViewProcessedDocumentResult for one username as JUVArrayOfDocuments, or null.
	 */
	public JUVArrayOfDocuments ViewProcessedDocument (final String ws_user, final String ws_password, final String username) throws Exception
	{
		WS_Profile profile = new WS_Profile();
		return (JUVArrayOfDocuments)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"ViewProcessedDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				return envelope;
			}

			@Override
			public Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				return (JUVArrayOfDocuments) getResult(JUVArrayOfDocuments.class,result,"ViewProcessedDocumentResult",envelope);
			}
		
		},"http://tempuri.org/ViewProcessedDocument", profile );
	}
	
	/**
	 * Async twin of ViewProcessedDocument.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfDocuments>> ViewProcessedDocumentAsync(final String ws_user, final String ws_password, final String username)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfDocuments>()
		{
			@Override
			public JUVArrayOfDocuments Func() throws Exception
		    {
				return ViewProcessedDocument(ws_user, ws_password, username);
		    }
		},"ViewProcessedDocument");
	}
	
	
	/**
	 * Runs one operation synchronously. It creates a transport, sets its debug flag from
	 * enableLogging, builds the envelope and sends it, then logs the dumps in a finally block
	 * whether or not the send threw. After a normal send it reads envelope.bodyIn: a SoapFault is
	 * converted and thrown, and any other body goes to method.ProcessResult, whose return value
	 * becomes the operation's result. Exceptions from building, sending or decoding all leave
	 * through this method.
	 */
	protected Object execute(JUVIWcfMethod method, String soapAction, com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile) throws Exception
	{
		// A fresh transport for each call picks up the current url and timeOut.
		Transport transportSE = createTransport();
		// Set before sending, because the transport records requestDump and responseDump only
		// while debug is on.
		transportSE.debug = this.enableLogging;
		// The envelope is built after the transport, so a failure in CreateSoapEnvelope happens
		// before any network activity.
		JUVExtendedSoapSerializationEnvelope envelope = method.CreateSoapEnvelope();
		java.lang.Object bodyIn = null;
		
		try 
		{
			// The list returned by sendRequest is not kept; the reply is read from the envelope
			// below.
			sendRequest(soapAction, envelope, transportSE, profile);			
		} 
		finally
		{
			// Logging sits in finally, so the exchange is still written out when sendRequest
			// throws, for example on a timeout. The exception then continues to the caller.
			if (transportSE.debug) 
			{
		        // Each dump is checked separately because either one can be null, for example when
		        // nothing was received.
		        if (transportSE.requestDump != null) 
		        {
		            Log.i("requestDump", transportSE.requestDump);
		        }
		        if (transportSE.responseDump != null) 
		        {
		            Log.i("responseDump", transportSE.responseDump);
		        }
		    }
		}
		

		// Reached only after sendRequest returned normally; bodyIn holds the parsed body of the
		// reply.
		bodyIn = envelope.bodyIn;
		// A SOAP fault arrives as a SoapFault object in bodyIn. It is caught here, before
		// ProcessResult casts the body to SoapObject.
		if (bodyIn instanceof SoapFault)
		{
			// Throws whatever convertToException returns, which by default is the SoapFault
			// itself.
			throw this.convertToException((SoapFault)bodyIn, envelope);
		}
		else
			return method.ProcessResult(envelope, bodyIn);
	}
	
	/**
	 * Wraps a synchronous call in an AsyncTask and starts it at once. onPreExecute and
	 * onPostExecute run on the main thread and call the callback's Starting and Completed;
	 * doInBackground runs func on a worker thread and packs the outcome into a JUVOperationResult.
	 * AsyncTask must be created and started on the main thread, so the ...Async methods share that
	 * requirement, and they also need callback to be set.
	 */
	protected <T> AsyncTask<Void,Void,JUVOperationResult<T>> executeAsync(final JUVFunctions.IFunc<T> func,final String methodName)
	{
		AsyncTask<Void,Void,JUVOperationResult<T>> t = new AsyncTask<Void,Void,JUVOperationResult<T>>()
		{
		    @Override
		    protected void onPreExecute()
		    {
		        // Runs on the main thread before the background work starts.
		        JUVWebServiceSoap.this.callback.Starting();
		    }

		    @Override
		    protected JUVOperationResult<T> doInBackground(Void... params)
		    {
		    	// One result object per task: Result receives the value, or Exception receives the
		    	// failure.
		    	JUVOperationResult<T> result = new JUVOperationResult<T>();
		    	try
		    	{
		    		// Set before func runs, so a failed call still reports which operation it was.
		    		result.MethodName = methodName;
		    		// Any Exception from execute, including a SoapFault or a
		    		// NumberFormatException, goes to the catch below and does not end the worker
		    		// thread.
		    		result.Result = func.Func();
		    		
		    	}
		    	catch(Exception ex)
		    	{
		    		// The stack trace goes to standard error, and the exception is kept for the
		    		// callback rather than rethrown.
		    		ex.printStackTrace();
		    		result.Exception = ex;
		    	}
		    	return result;
		    }

		    @Override
		    protected void onPostExecute(JUVOperationResult<T> result) 
		    {
		    	// Runs on the main thread. The receiver checks result.Exception before using
		    	// result.Result, because the value is null after a failure.
		    	JUVWebServiceSoap.this.callback.Completed(result);
		    }
		 };
		 // execute returns the task itself, which gives the caller a handle to cancel it or check
		 // its status. With AsyncTask's default executor, tasks started this way run one after
		 // another.
		 return t.execute();
	}
	
	/**
	 * Hook for mapping SOAP faults to other exception types. The default returns the fault
	 * unchanged, which already is an Exception because SoapFault extends IOException. The envelope
	 * is passed for overrides that need more of the reply.
	 */
	protected Exception convertToException(SoapFault fault, JUVExtendedSoapSerializationEnvelope envelope) 
	{
		return fault;
	}

	/**
	 * Sends changes to an existing document, identified by document_id, and returns
	 * UpdateDocumentResult as an Integer. The request mirrors the sixteen-argument CreateDocument
	 * with document_id added after signed_type, and list_staff_receive is added last, after
	 * list_file_name.
	 */
	public java.lang.Integer UpdateDocument (final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final String document_id, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name, final JUVArrayOfString list_staff_receive) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (java.lang.Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope  =  JUVWebServiceSoap.this.createEnvelope();
				// The same five mappings as the sixteen-argument CreateDocument, registered before
				// the request object is built.
				envelope.addMapping("http://tempuri.org/", "unit", new JUVHrUnits().getClass());   
envelope.addMapping("http://tempuri.org/", "list_base_on_doc", new JUVArrayOfString().getClass());                  
envelope.addMapping("http://tempuri.org/", "list_received_by", new JUVArrayOfString().getClass());
envelope.addMapping("http://tempuri.org/", "list_sign_staff_code", new JUVArrayOfString().getClass());
envelope.addMapping("http://tempuri.org/", "list_staff_receive", new JUVArrayOfString().getClass());
				
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"UpdateDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_type = new PropertyInfo();
				pdocument_type.setNamespace(_ns);
				pdocument_type.setName("document_type");
				pdocument_type.setType(PropertyInfo.STRING_CLASS);
				pdocument_type.setValue((document_type == null) ? SoapPrimitive.NullSkip : document_type );
				__rpc.addProperty(pdocument_type);
				
				//Property
				PropertyInfo psigned_type = new PropertyInfo();
				psigned_type.setNamespace(_ns);
				psigned_type.setName("signed_type");
				psigned_type.setType(PropertyInfo.STRING_CLASS);
				psigned_type.setValue((signed_type == null) ? SoapPrimitive.NullSkip : signed_type );
				__rpc.addProperty(psigned_type);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				// Sits right after signed_type; keep this position if the element list is edited.
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				//Property
				PropertyInfo punit = new PropertyInfo();
				punit.setNamespace(_ns);
				punit.setName("unit");
				punit.setType(new JUVHrUnits().getClass());
				punit.setValue((unit == null) ? SoapPrimitive.NullSkip : unit );
				__rpc.addProperty(punit);
				
				//Property
				PropertyInfo ptitle = new PropertyInfo();
				ptitle.setNamespace(_ns);
				ptitle.setName("title");
				ptitle.setType(PropertyInfo.STRING_CLASS);
				ptitle.setValue((title == null) ? SoapPrimitive.NullSkip : title );
				__rpc.addProperty(ptitle);
				
				//Property
				PropertyInfo plist_base_on_doc = new PropertyInfo();
				plist_base_on_doc.setNamespace(_ns);
				plist_base_on_doc.setName("list_base_on_doc");
				plist_base_on_doc.setType(PropertyInfo.VECTOR_CLASS);
				plist_base_on_doc.setValue((list_base_on_doc == null) ? SoapPrimitive.NullSkip : list_base_on_doc );
				__rpc.addProperty(plist_base_on_doc);
				
				//Property
				PropertyInfo ppurpose = new PropertyInfo();
				ppurpose.setNamespace(_ns);
				ppurpose.setName("purpose");
				ppurpose.setType(PropertyInfo.STRING_CLASS);
				ppurpose.setValue((purpose == null) ? SoapPrimitive.NullSkip : purpose );
				__rpc.addProperty(ppurpose);
				
				//Property
				PropertyInfo pcontent = new PropertyInfo();
				pcontent.setNamespace(_ns);
				pcontent.setName("content");
				pcontent.setType(PropertyInfo.STRING_CLASS);
				pcontent.setValue((content == null) ? SoapPrimitive.NullSkip : content );
				__rpc.addProperty(pcontent);
				
				//Property
				PropertyInfo pend_content = new PropertyInfo();
				pend_content.setNamespace(_ns);
				pend_content.setName("end_content");
				pend_content.setType(PropertyInfo.STRING_CLASS);
				pend_content.setValue((end_content == null) ? SoapPrimitive.NullSkip : end_content );
				__rpc.addProperty(pend_content);
				
				//Property
				PropertyInfo plist_received_by = new PropertyInfo();
				plist_received_by.setNamespace(_ns);
				plist_received_by.setName("list_received_by");
				plist_received_by.setType(PropertyInfo.VECTOR_CLASS);
				plist_received_by.setValue((list_received_by == null) ? SoapPrimitive.NullSkip : list_received_by );
				__rpc.addProperty(plist_received_by);
				
				//Property
				PropertyInfo plist_sign_staff_code = new PropertyInfo();
				plist_sign_staff_code.setNamespace(_ns);
				plist_sign_staff_code.setName("list_sign_staff_code");
				plist_sign_staff_code.setType(PropertyInfo.VECTOR_CLASS);
				plist_sign_staff_code.setValue((list_sign_staff_code == null) ? SoapPrimitive.NullSkip : list_sign_staff_code );
				__rpc.addProperty(plist_sign_staff_code);
				
				//Property
				PropertyInfo pis_submit = new PropertyInfo();
				pis_submit.setNamespace(_ns);
				pis_submit.setName("is_submit");
				pis_submit.setType(PropertyInfo.BOOLEAN_CLASS);
				pis_submit.setValue(is_submit);
				__rpc.addProperty(pis_submit);
				
				//Property
				PropertyInfo plist_file_name = new PropertyInfo();
				plist_file_name.setNamespace(_ns);
				plist_file_name.setName("list_file_name");
				plist_file_name.setType(PropertyInfo.STRING_CLASS);
				plist_file_name.setValue((list_file_name == null) ? SoapPrimitive.NullSkip : list_file_name );
				__rpc.addProperty(plist_file_name);
				
				//Property
				PropertyInfo plist_staff_receive = new PropertyInfo();
				plist_staff_receive.setNamespace(_ns);
				plist_staff_receive.setName("list_staff_receive");
				// Added last here, while CreateDocument places it right after list_received_by.
				plist_staff_receive.setType(PropertyInfo.VECTOR_CLASS);
				plist_staff_receive.setValue((list_staff_receive == null) ? SoapPrimitive.NullSkip : list_staff_receive );
				__rpc.addProperty(plist_staff_receive);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("UpdateDocumentResult");

				// Same decoding as CreateDocument: text such as "3" becomes 3, and non-numeric
				// text throws a NumberFormatException.
				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/UpdateDocument", profile );
	}
	
	/**
	 * Async twin of UpdateDocument, taking the same seventeen arguments.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<java.lang.Integer>> UpdateDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_type, final String signed_type, final String document_id, final JUVHrUnits unit, final String title, final JUVArrayOfString list_base_on_doc, final String purpose, final String content, final String end_content, final JUVArrayOfString list_received_by, final JUVArrayOfString list_sign_staff_code, final Boolean is_submit, final String list_file_name, final JUVArrayOfString list_staff_receive)
	{
		return executeAsync(new JUVFunctions.IFunc<java.lang.Integer>()
		{
			@Override
			public java.lang.Integer Func() throws Exception
		    {
				return UpdateDocument(ws_user, ws_password, username, document_type, signed_type, document_id, unit, title, list_base_on_doc, purpose, content, end_content, list_received_by, list_sign_staff_code, is_submit, list_file_name, list_staff_receive);
		    }
		},"UpdateDocument");
	}
	/**
	 * Sends a username and a document id to DestroyDocument and returns DestroyDocumentResult as
	 * an Integer, or null when it is missing.
	 */
	public java.lang.Integer DestroyDocument (final String ws_user, final String ws_password, final String username, final String document_id) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (java.lang.Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"DestroyDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("DestroyDocumentResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/DestroyDocument", profile );
	}
	
	/**
	 * Async twin of DestroyDocument; it reports MethodName DestroyDocument.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<java.lang.Integer>> DestroyDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_id)
	{
		return executeAsync(new JUVFunctions.IFunc<java.lang.Integer>()
		{
			@Override
			public java.lang.Integer Func() throws Exception
		    {
				return DestroyDocument(ws_user, ws_password, username, document_id);
		    }
		},"DestroyDocument");
	}
	/**
	 * Returns LoadDocumentQueueResult for one document as JUVArrayOfDocumentQueue, through
	 * getResult.
	 */
	public JUVArrayOfDocumentQueue LoadDocumentQueue (final String ws_user, final String ws_password, final String document_id) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (JUVArrayOfDocumentQueue)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"LoadDocumentQueue");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				return (JUVArrayOfDocumentQueue) getResult(JUVArrayOfDocumentQueue.class,result,"LoadDocumentQueueResult",envelope);
			}
		
		},"http://tempuri.org/LoadDocumentQueue", profile );
	}
	
	/**
	 * Async twin of LoadDocumentQueue.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVArrayOfDocumentQueue>> LoadDocumentQueueAsync(final String ws_user, final String ws_password, final String document_id)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVArrayOfDocumentQueue>()
		{
			@Override
			public JUVArrayOfDocumentQueue Func() throws Exception
		    {
				return LoadDocumentQueue(ws_user, ws_password, document_id);
		    }
		},"LoadDocumentQueue");
	}
	/**
	 * Sends a document id and a staff list to PromulgateDoc and converts PromulgateDocResult to
	 * JUVApiResponse. The user goes out as user_name. No addMapping is registered for list_staff,
	 * which matches how ShareDocument treats its list.
	 */
	public JUVApiResponse PromulgateDoc (final String ws_user, final String ws_password, final String user_name, final String document_id, final JUVArrayOfString list_staff) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (JUVApiResponse)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"PromulgateDoc");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo puser_name = new PropertyInfo();
				puser_name.setNamespace(_ns);
				// Element name user_name, where most operations use username.
				puser_name.setName("user_name");
				puser_name.setType(PropertyInfo.STRING_CLASS);
				puser_name.setValue((user_name == null) ? SoapPrimitive.NullSkip : user_name );
				__rpc.addProperty(puser_name);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				//Property
				PropertyInfo plist_staff = new PropertyInfo();
				plist_staff.setNamespace(_ns);
				plist_staff.setName("list_staff");
				plist_staff.setType(PropertyInfo.VECTOR_CLASS);
				plist_staff.setValue((list_staff == null) ? SoapPrimitive.NullSkip : list_staff );
				__rpc.addProperty(plist_staff);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				// JUVApiResponse is built by getResult, so a reply without PromulgateDocResult
				// yields null.
				return (JUVApiResponse) getResult(JUVApiResponse.class,result,"PromulgateDocResult",envelope);
			}
		
		},"http://tempuri.org/PromulgateDoc", profile );
	}
	
	/**
	 * Async twin of PromulgateDoc.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<JUVApiResponse>> PromulgateDocAsync(final String ws_user, final String ws_password, final String user_name, final String document_id, final JUVArrayOfString list_staff)
	{
		return executeAsync(new JUVFunctions.IFunc<JUVApiResponse>()
		{
			@Override
			public JUVApiResponse Func() throws Exception
		    {
				return PromulgateDoc(ws_user, ws_password, user_name, document_id, list_staff);
		    }
		},"PromulgateDoc");
	}
	/**
	 * Shares a document with a list of staff codes and returns ShareDocumentResult as an Integer.
	 * No type mapping is registered for the list, while LoadListStaff registers one for an element
	 * with the same name.
	 */
	public java.lang.Integer ShareDocument (final String ws_user, final String ws_password, final String username, final String document_id, final JUVArrayOfString list_staff_code) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (java.lang.Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"ShareDocument");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				//Property
				PropertyInfo pdocument_id = new PropertyInfo();
				pdocument_id.setNamespace(_ns);
				pdocument_id.setName("document_id");
				pdocument_id.setType(PropertyInfo.STRING_CLASS);
				pdocument_id.setValue((document_id == null) ? SoapPrimitive.NullSkip : document_id );
				__rpc.addProperty(pdocument_id);
				
				//Property
				PropertyInfo plist_staff_code = new PropertyInfo();
				plist_staff_code.setNamespace(_ns);
				plist_staff_code.setName("list_staff_code");
				plist_staff_code.setType(PropertyInfo.VECTOR_CLASS);
				plist_staff_code.setValue((list_staff_code == null) ? SoapPrimitive.NullSkip : list_staff_code );
				__rpc.addProperty(plist_staff_code);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("ShareDocumentResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/ShareDocument", profile );
	}
	
	/**
	 * Async twin of ShareDocument.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<java.lang.Integer>> ShareDocumentAsync(final String ws_user, final String ws_password, final String username, final String document_id, final JUVArrayOfString list_staff_code)
	{
		return executeAsync(new JUVFunctions.IFunc<java.lang.Integer>()
		{
			@Override
			public java.lang.Integer Func() throws Exception
		    {
				return ShareDocument(ws_user, ws_password, username, document_id, list_staff_code);
		    }
		},"ShareDocument");
	}
	/**
	 * Calls GetOTP for a username and returns GetOTPResult as an Integer. SignRejectDocument takes
	 * the OTP as a separate string argument rather than reading this value.
	 */
	public java.lang.Integer GetOTP (final String ws_user, final String ws_password, final String username) throws Exception
	{
		com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile profile = new com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile();
		return (java.lang.Integer)execute(new JUVIWcfMethod()
		{

			@Override
			public JUVExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				JUVExtendedSoapSerializationEnvelope envelope = JUVWebServiceSoap.this.createEnvelope();
				SoapObject __rpc;
				
				String _ns = "http://tempuri.org/";
				__rpc = new SoapObject(_ns,"GetOTP");
				envelope.setOutputSoapObject(__rpc);
				
				//Property
				PropertyInfo pws_user = new PropertyInfo();
				pws_user.setNamespace(_ns);
				pws_user.setName("ws_user");
				pws_user.setType(PropertyInfo.STRING_CLASS);
				pws_user.setValue((ws_user == null) ? SoapPrimitive.NullSkip : ws_user );
				__rpc.addProperty(pws_user);
				
				//Property
				PropertyInfo pws_password = new PropertyInfo();
				pws_password.setNamespace(_ns);
				pws_password.setName("ws_password");
				pws_password.setType(PropertyInfo.STRING_CLASS);
				pws_password.setValue((ws_password == null) ? SoapPrimitive.NullSkip : ws_password );
				__rpc.addProperty(pws_password);
				
				//Property
				PropertyInfo pusername = new PropertyInfo();
				pusername.setNamespace(_ns);
				pusername.setName("username");
				pusername.setType(PropertyInfo.STRING_CLASS);
				pusername.setValue((username == null) ? SoapPrimitive.NullSkip : username );
				__rpc.addProperty(pusername);
				
				return envelope;
			}

			@Override
			public java.lang.Object ProcessResult(JUVExtendedSoapSerializationEnvelope envelope, java.lang.Object result) throws Exception
			{
				SoapObject __soap;
				__soap = (SoapObject)result;
				java.lang.Object __returnObject = __soap.getProperty("GetOTPResult");

				if(__returnObject != null && __returnObject.getClass().equals(SoapPrimitive.class))
					return Integer.parseInt(((SoapPrimitive)__returnObject).toString());
				else if(__returnObject != null && __returnObject instanceof Integer)
					return (Integer)__returnObject;
				else 
					return null;
			}
		
		},"http://tempuri.org/GetOTP", profile );
	}
	
	/**
	 * Async twin of GetOTP; it reports MethodName GetOTP.
	 */
	public AsyncTask<Void,Void,JUVOperationResult<java.lang.Integer>> GetOTPAsync(final String ws_user, final String ws_password, final String username)
	{
		return executeAsync(new JUVFunctions.IFunc<java.lang.Integer>()
		{
			@Override
			public java.lang.Integer Func() throws Exception
		    {
				return GetOTP(ws_user, ws_password, username);
		    }
		},"GetOTP");
	}
	
}
