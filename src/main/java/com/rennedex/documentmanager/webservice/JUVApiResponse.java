/*
 * ksoap2 data object for a two-field response, an error code and a description. loadFromSoap walks
 * each property of an incoming SoapObject and hands it to loadProperty, which fills the matching
 * field and reports whether the name was recognised; the raw input is kept for
 * getOriginalXmlSource. For serialization, getPropertyCount, getPropertyInfo and getProperty
 * describe the same two fields by index, 0 for error_code and 1 for Description, and those indices
 * must stay in step across all three methods.
 */
package com.rennedex.documentmanager.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class JUVApiResponse extends AttributeContainer implements KvmSerializable {

    /**
     * Defaults to 0, so a response without an error_code element still reports zero.
     */
    public Long error_code = 0L;
    public String Description;
    private transient Object __source;

    /**
     * Loads object from SOAP and deserializes the content.
     *
     * @param soapObject The SoapObject instance
     * @param envelope   The envelope used to create this SoapObject
     */
    public void loadFromSoap(Object soapObject, JUVExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        // The cast assumes an AttributeContainer; any other non-null type throws
        // ClassCastException before anything is stored.
        AttributeContainer soap = (AttributeContainer) soapObject;
        __source = soap;
        // Only a SoapObject carries child properties; any other container is kept as the source
        // but sets no fields.
        if (soap instanceof SoapObject)
        {
            SoapObject __soap = (SoapObject) soap;
            int propertyCount = __soap.getPropertyCount();
            for (int i = 0; i < propertyCount; i++)
            {
                loadProperty(__soap.getPropertyInfo(i), __soap, envelope);
            }
        }
    }

    /**
     * Returns true when the name is error_code or Description, even if the value was null or of an
     * unexpected type and nothing was set; any other name returns false so a caller or subclass
     * can handle it.
     */
    protected boolean loadProperty(PropertyInfo propertyInfo, SoapObject soap, JUVExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = propertyInfo.getValue();
        if (propertyInfo.name.equals("error_code"))
        {
            if (obj != null)
            {
                // A SoapPrimitive holds the element text, parsed with new Long: "42" gives 42,
                // while non-numeric text throws NumberFormatException out of loadFromSoap.
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                        this.error_code = new Long(j.toString());
                } else if (obj instanceof Long)
                {
                    this.error_code = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.name.equals("Description"))
        {
            if (obj != null)
            {
                // Primitive text is copied as-is; an already converted String is taken directly,
                // and other types leave Description unchanged.
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                        this.Description = j.toString();
                } else if (obj instanceof String)
                {
                    this.Description = (String) obj;
                }
            }
            return true;
        }
        return false;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        // Indices other than 0 and 1 leave info untouched.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "error_code";
            info.namespace = "http://tempuri.org/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Description";
            info.namespace = "http://tempuri.org/";
        }
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.error_code;
        }
        if (propertyIndex == 1)
        {
            // A null Description maps to NullSkip so the serializer leaves the element out instead
            // of writing a null value.
            return this.Description != null ? this.Description : SoapPrimitive.NullSkip;
        }
        // Any index beyond the two fields yields null.
        return null;
    }

    @Override
    public void setProperty(int index, Object value)
    {
    }
}
