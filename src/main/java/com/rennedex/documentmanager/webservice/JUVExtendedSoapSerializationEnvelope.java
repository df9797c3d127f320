/*
 * Extends the SOAP envelope so that objects go to and from the registered service classes. On
 * write, writeProperty adds an xsi:type attribute only where the value's class differs from the
 * declared one. On read, get and getSpecificType look up a SoapObject's "namespace^^name" key in
 * the static classNames map and build the matching class through createObject, which calls its
 * loadFromSoap with this envelope. GetSoapObject and GetHeader turn raw kdom elements, such as
 * fault details or headers, into SoapObject or SoapPrimitive values. getXSDType maps values back
 * to xsd names or registered keys.
 */
package com.rennedex.documentmanager.webservice;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class JUVExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {

	/**
	 * Attribute name written in the xsi namespace to carry an explicit element type.
	 */
	private static final String TYPE_LABEL = "type";
	protected static final int QNAME_NAMESPACE = 0;
	
	// Default Constructor
	public JUVExtendedSoapSerializationEnvelope()
	{
		// A bare instance uses SOAP 1.1, so a null value is written as xsi:null rather than
		// xsi:nil.
		this(SoapEnvelope.VER11);
	}
	
	// SoapVersion constructor
	public JUVExtendedSoapSerializationEnvelope(int soapVer) {
		super(soapVer);
		// Implicit types let writeProperty leave out xsi:type whenever the value's class equals
		// the declared property type.
		this.implicitTypes = true;
        this.setAddAdornments(false);
        
        // Set basic (supported) marshallers
        new JUVMarshalGuid().register(this);
        // Both marshallers must be registered before any serialization so that UUID values and
        // ksoap2's float types get their own readers and writers.
        new MarshalFloat().register(this);
	}

	@Override
	protected void writeProperty(XmlSerializer writer, Object obj,
			PropertyInfo type) throws IOException {
		
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
            // The attribute name depends on the version: SOAP 1.2 and later get xsi:nil="true",
            // and older versions get xsi:null="true". No child content is written.
            writer.attribute(this.xsi, (this.version >= SoapEnvelope.VER12 ? "nil" : "null"), "true");
            return;
        }
		
		// Multi reference objects are written as references only
		if (this.writeReferenceObject(writer, obj)) {
            return;
        }
		
        Object[] qName = this.getInfo(null, obj);
        
        // This branch runs only for values that are not multi-reference and whose getInfo entry at
        // index 2 is null. All other values go to the base implementation unchanged.
        if (!type.multiRef && qName[2] == null) {
        		// Nothing to add if implicit properties set to true and
        		// type as Class of property object is equal to property object class.
        		// This will be true for instance if using List<T> or ArrayList<T>.
        		// Even if this property is array of objects, at this point it will
        		// simply loop throught each item of array and re-call here recursivelly
        		// so no matter what and no matter what were initial settings this will
        		// be still true to satisfy conditions.
        		if (!implicitTypes || 
        				(!(obj instanceof Vector) && 
        						type.type != String.class && 
        						obj.getClass() != type.type)) {
        			
        			// Check if we know about class and its registered namespace
        			String key = JUVHelper.getKeyByValue(JUVExtendedSoapSerializationEnvelope.classNames, obj.getClass());
        			if (key != null) {
        				String[] data = key.split("\\^\\^");
        				String ns = writer.getPrefix(data[0], true);
        				writer.attribute(xsi, TYPE_LABEL, ns + ":" + data[1]);
        			} else
        			// If that is string use Type string property as name of type
        			// Check it for namespace as well
        			if (type.type instanceof String) {
        				String ns = writer.getPrefix(xsd, true);
        				String name = (String)type.type;
        				// A string type without "^^", such as "int", keeps the xsd prefix. A
        				// string such as "urn:x^^Foo" gets a prefix generated for urn:x and the
        				// name Foo.
        				String[] names = name.split("\\^\\^");
        				if (names.length == 2) {
        					ns = writer.getPrefix(names[0], true);
        					name = names[1];
        				}
        				writer.attribute(xsi, TYPE_LABEL, ns + ":" + name);
        			} else {
        				// Else use namespace from property
	        			String ns = writer.getPrefix(type.namespace, true);
	                    writer.attribute(xsi, TYPE_LABEL, ns + ":" + obj.getClass().getSimpleName());
        			}
        		}
                
                this.writeElement(writer, obj, type, qName[3]);
            } else {
                super.writeProperty(writer, obj, type);
            }
	}
	
	
	public SoapObject GetExceptionDetail(Element exceptionMessage, String detailNamespace, String soapNamespace) {
		// Searches the children from index 0, using the first argument as the namespace and the
		// second as the element name. Null is returned when there is no match.
		int index = exceptionMessage.indexOf(detailNamespace, soapNamespace, 0);
		if (index > -1)
			return GetSoapObject(exceptionMessage.getElement(index));
		return null;
	}
	
	public SoapObject GetSoapObject(Element element) {
		try{
			// The element is written out to a string and then parsed again, because
			// readSerializable needs a pull parser positioned on a start tag and not a kdom tree.
			XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer(); 
			StringWriter writer = new StringWriter(); 
			xmlSerializer.setOutput(writer); 
			element.write(xmlSerializer); 
			xmlSerializer.flush(); 
			
			XmlPullParser parser = new KXmlParser();
	        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
	        parser.setInput(new StringReader(writer.toString()));
	        // nextTag moves the parser onto the root start tag so that readSerializable begins
	        // with that element's children.
	        parser.nextTag(); 
			SoapObject obj = new SoapObject(element.getNamespace(), element.getName());
			readSerializable(parser, obj);
			
			return obj;
			
		} catch(Exception ex) {
			// Any serialization or parsing failure is logged and gives null rather than a partial
			// object.
			ex.printStackTrace();
			return null;
		}
	}
	
	public Object GetHeader(Element element) {
		// A header whose first child is text becomes a SoapPrimitive holding that text. Anything
		// else, including an empty element, is parsed as a SoapObject.
		if (element.getChildCount() >  0 && element.getText(0) != null) {
			return new SoapPrimitive(element.getNamespace(), element.getName(), element.getText(0));
		}
		else
			return GetSoapObject(element);
	}
	
	
	/**
	 * Shared by all envelopes and used in both directions. Reads go from key to class in get and
	 * getSpecificType, and writes go from class to key in writeProperty and getXSDType.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	
	static {
		classNames.put("http://tempuri.org/^^Documents", JUVDocuments.class);
		classNames.put("http://tempuri.org/^^HrUnits", JUVHrUnits.class);
		classNames.put("http://tempuri.org/^^HrStaffs", JUVHrStaffs.class);
		classNames.put("http://tempuri.org/^^ArrayOfDocuments", JUVArrayOfDocuments.class);
		classNames.put("http://tempuri.org/^^ArrayOfHrUnits", JUVArrayOfHrUnits.class);
		classNames.put("http://tempuri.org/^^ArrayOfString", JUVArrayOfString.class);
		classNames.put("http://tempuri.org/^^ArrayOfHrStaffs", JUVArrayOfHrStaffs.class);
	}
	
	
	private Object createObject(Object obj, Class<?> cls) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The target class needs an accessible no-argument constructor and a public
		// loadFromSoap(Object, JUVExtendedSoapSerializationEnvelope) method. Otherwise reflection
		// throws, and callers catch the exception.
		Object newObj = cls.newInstance();
		
		// Call loadFromSoap
		Class<?>[] paramTypes = { Object.class, JUVExtendedSoapSerializationEnvelope.class }; 
		Method loadFromSoap = newObj.getClass().getMethod("loadFromSoap", paramTypes);
		
		Object[] loadParams = { obj, this };		
		loadFromSoap.invoke(newObj, loadParams);
		
		return newObj;
	}
	
	
	@SuppressWarnings({ "rawtypes"})
	public Object get(Object obj, Class<?> cls, boolean specific) {
		if (obj == null)
			return null;
		
		try {
			if (specific) {
				// With specific set, the caller's class is used as given, with no reference lookup
				// and no map override.
				return createObject(obj, cls);
			}
			else {
				// When getReference yields a non-null value, that value is returned in place of
				// building a new object.
				Object result = getReference(obj);
				if (result != null)
					return result;
				
				if (obj instanceof SoapObject) {
					if (cls == SoapObject.class) {
						return obj;
					} else {
						// Check for specific cast
						String name = String.format("%s^^%s", ((SoapObject)obj).getNamespace(), ((SoapObject)obj).getName());
						if (classNames.containsKey(name)) {
							cls = classNames.get(name);
						}
					}
				}

				return createObject(obj, cls);
			}			
		
		} catch(Exception ex) {
			// Any failure while building the object, including an exception thrown inside
			// loadFromSoap, is logged and turns into null.
			ex.printStackTrace();
			return null;
		}
	}
	
	public Object getSpecificType(Object obj) {
		// Get Type name
		if (obj == null)
			return null;
		
		if (obj instanceof SoapObject) {
			SoapObject soapObj = (SoapObject)obj;
			String name = soapObj.getNamespace() + "^^" + soapObj.getName();
			if (classNames.containsKey(name)) {
				Class<?> tp = classNames.get(name);
				try {
					// Only SoapObjects whose key is registered are converted. A failed conversion
					// falls back to returning the input unchanged.
					return createObject(soapObj, tp);
				} catch(Exception ex) {
					ex.printStackTrace();
					return obj;
				}
			}
		} 
		return obj;
	}
	
	public static Object getXSDType(Object obj) {
		// Get Type name
		if (obj == null)
			return null;
		
		Class<?> data = obj.getClass();
		if (data.equals(String.class)) {
			return "string";
		} else if(data.equals(int.class)) {
			return "int";
		} else if(data.equals(Integer.class)) {
			return "int";
		} else if(data.equals(float.class)) {
			return "float";
		} else if(data.equals(Float.class)) {
			return "float";
		} else if(data.equals(double.class)) {
			return "double";
		} else if(data.equals(Double.class)) {
			return "double";
		} else if(data.equals(BigDecimal.class)) {
			return "decimal";
		} else if(data.equals(short.class)) {
			return "short";
		} else if(data.equals(Short.class)) {
			return "short";
		} else if(data.equals(long.class)) {
			return "long";
		} else if(data.equals(Long.class)) {
			return "long";
		} else if(data.equals(boolean.class)) {
			return "boolean";
		} else if(data.equals(Boolean.class)) {
			return "boolean";
		} else {
			// Try to find specific name in hash
			String key = JUVHelper.getKeyByValue(JUVExtendedSoapSerializationEnvelope.classNames, data);
						
			if (key == null) {
				return data;
			} else {
				return key;
			}
		}
	}
}
