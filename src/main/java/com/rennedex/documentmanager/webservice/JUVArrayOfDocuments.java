/*
 * ksoap2 list type holding JUVDocuments items, each created by the envelope from one child element
 * of an incoming SoapObject. loadFromSoap appends to the existing entries instead of replacing
 * them, keeps the raw input for getSourceObject, and passes over children that are null or not
 * AttributeContainers. For serialization all entries share one element name, type and namespace,
 * and getPropertyCount tracks the vector size.
 */
package com.rennedex.documentmanager.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * ArrayOf that returns deserialized SoapObject array elements
 */
public class JUVArrayOfDocuments extends Vector<JUVDocuments> implements KvmSerializable {

    private transient Object __source;

    /**
     * Loads object from SOAP and deserializes the content.
     *
     * @param soapObject The SoapObject instance
     * @param envelope   The envelope used to create this SoapObject
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void loadFromSoap(Object soapObject, JUVExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        this.__source = soapObject;
        // Throws ClassCastException for any input that is not a SoapObject; null has already
        // returned with nothing changed.
        SoapObject input = (SoapObject) soapObject;
        for (int i = 0; i < input.getPropertyCount(); i++)
        {
            Object property = input.getProperty(i);
            if (property != null)
            {
                if (property instanceof AttributeContainer)
                {
                    // The envelope maps the child container onto a JUVDocuments instance; reading
                    // the same index again yields the property already checked.
                    this.add((JUVDocuments) envelope.get((AttributeContainer) input.getProperty(i), JUVDocuments.class, false));
                }
            }
        }
    }

    public Object getSourceObject() {
        return this.__source;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // The index is not consulted: each entry is described identically because they are all one
        // element type.
        info.name = "Documents";
        info.type = JUVDocuments.class;
        info.namespace = "http://tempuri.org/";

    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @Override
    public Object getProperty(int index)
    {
        // A null entry is serialized as NullNilElement so its position is kept; an index past the
        // end throws ArrayIndexOutOfBoundsException.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
