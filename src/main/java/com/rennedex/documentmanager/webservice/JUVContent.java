/*
 * Maps a four-field content record (id, document_id, field_name, field_value) between public Java
 * fields and ksoap2 SOAP objects. Inbound, loadFromSoap walks every property of an incoming
 * SoapObject and hands each one to loadProperty, which matches it by name and converts it into the
 * matching field. Outbound, a ksoap2 serializer reads getPropertyCount, then getPropertyInfo and
 * getProperty for each index 0 to 3, so those three methods must keep the same index-to-field
 * order. The public fields are the only state the two directions share.
 */
package com.rennedex.documentmanager.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class JUVContent
    extends AttributeContainer
    implements KvmSerializable
{

    public Long id;
    public Long document_id;
    public String field_name;
    public String field_value;
    /**
     * Set by loadFromSoap to the object it was given and returned unchanged by
     * getOriginalXmlSource; null until a non-null source is loaded, and transient so Java
     * serialization skips it.
     */
    private transient Object originalXmlSource;

    /**
     * Numeric ids start at 0 rather than null, so an object that was never loaded, or whose SOAP
     * data lacked these elements, still writes 0 for them in getProperty.
     */
    public JUVContent()
    {
        id = Long.valueOf(0L);
        document_id = Long.valueOf(0L);
    }

    /**
     * Dispatches on the property name, so incoming elements may arrive in any order; if a name
     * appears twice, the later value overwrites the earlier one.
     */
    protected boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, JUVExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        Object value = propertyinfo.getValue();
        if(propertyinfo.name.equals("id"))
        {
            if(value != null)
            {
                // The test is on the exact class, so a SoapPrimitive subclass skips this branch
                // and reaches the instanceof test instead, where it matches nothing and leaves the
                // field unchanged.
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    // Text that is not a decimal long, for example "12a", makes the Long
                    // constructor throw NumberFormatException, which escapes through loadFromSoap.
                    if(primitive.toString() != null)
                        id = new Long(primitive.toString());
                } else
                if(value instanceof Long)
                    id = (Long)value;
            }
            // A known name returns true even when its value is null; in that case the field keeps
            // its previous or default value.
            return true;
        }
        if(propertyinfo.name.equals("document_id"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        document_id = new Long(primitive.toString());
                } else
                if(value instanceof Long)
                    document_id = (Long)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("field_name"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        field_name = primitive.toString();
                } else
                if(value instanceof String)
                    field_name = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("field_value"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        field_value = primitive.toString();
                } else
                if(value instanceof String)
                    field_value = (String)value;
            }
            return true;
        } else
        {
            // Unknown names return false; loadFromSoap discards this result, so extra elements are
            // ignored silently.
            return false;
        }
    }

    public void loadFromSoap(Object source, JUVExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        if(source != null)
        {
            // The source must be an AttributeContainer, or this cast throws ClassCastException.
            // The source is stored before the SoapObject check, so a non-SoapObject container is
            // remembered but loads no fields.
            originalXmlSource = (AttributeContainer)source;
            if((originalXmlSource instanceof SoapObject))
            {
                SoapObject soapobject = (SoapObject)source;
                int propertyCount = soapobject.getPropertyCount();
                for(int i = 0; i < propertyCount; i++)
                    loadProperty(soapobject.getPropertyInfo(i), soapobject, extendedsoapserializationenvelope);

            }
        }
    }

    public Object getOriginalXmlSource()
    {
        return originalXmlSource;
    }

    /**
     * Null strings become SoapPrimitive.NullSkip so the serializer can leave the element out. The
     * two Long ids are returned as they are. An index outside 0 to 3 yields null.
     */
    public Object getProperty(int i)
    {
        if(i == 0)
            return id;
        if(i == 1)
            return document_id;
        if(i == 2)
            return field_name != null ? field_name : SoapPrimitive.NullSkip;
        if(i == 3)
            return field_value != null ? field_value : SoapPrimitive.NullSkip;
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 4;
    }

    /**
     * Describes index i with the same order as getProperty. Every entry uses one shared namespace.
     * For an index outside 0 to 3, propertyinfo is left untouched.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        if(i == 0)
        {
            propertyinfo.type = PropertyInfo.LONG_CLASS;
            propertyinfo.name = "id";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 1)
        {
            propertyinfo.type = PropertyInfo.LONG_CLASS;
            propertyinfo.name = "document_id";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 2)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "field_name";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 3)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "field_value";
            propertyinfo.namespace = "http://tempuri.org/";
        }
    }

    public void setProperty(int i, Object value)
    {
    }
}
