/*
 * Maps a sign-queue record of fifteen fields between public Java fields and ksoap2 SOAP objects.
 * Inbound, loadFromSoap iterates the incoming SoapObject's properties and passes each one to
 * loadProperty, which matches by element name and parses text into Long, Integer, String or Date.
 * Outbound, a serializer calls getPropertyCount and then, for each index 0 to 14, getPropertyInfo
 * and getProperty; these two methods must agree on the order. process_time is the one field that
 * is converted in both directions through JUVHelper: text is parsed with ConvertFromWebService,
 * and a Date is written through getDateTimeFormat.
 */
package com.rennedex.documentmanager.webservice;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class JUVDocumentQueue
    extends AttributeContainer
    implements KvmSerializable
{

    public Long id;
    public Long document_id;
    public String document_name;
    public String staff_request;
    public String staff_sign;
    /**
     * statusQueue, sign_order, type_sign, type_assistant and private_flag are Integer wrappers
     * defaulted to 0 by the constructor; loadProperty never assigns null to them.
     */
    public Integer statusQueue;
    public String statusQueueStr;
    public Integer sign_order;
    /**
     * Unlike the other fields, this one is written out as a formatted string, not as a Date, which
     * is why getPropertyInfo declares it STRING_CLASS.
     */
    public Date process_time;
    public String note;
    public Integer type_sign;
    public Integer type_assistant;
    public String assistant_code;
    public Integer private_flag;
    public String group_sign;
    /**
     * Holds whatever loadFromSoap last received and is returned by getOriginalXmlSource; it is
     * transient, so Java serialization skips it.
     */
    private transient Object originalXmlSource;

    /**
     * The two ids and all five Integer fields start at 0, so elements absent from the SOAP data
     * are written back as 0. String fields and process_time stay null, and getProperty maps those
     * nulls to skip or nil markers.
     */
    public JUVDocumentQueue()
    {
        id = Long.valueOf(0L);
        document_id = Long.valueOf(0L);
        statusQueue = Integer.valueOf(0);
        sign_order = Integer.valueOf(0);
        type_sign = Integer.valueOf(0);
        type_assistant = Integer.valueOf(0);
        private_flag = Integer.valueOf(0);
    }

    /**
     * A null source does nothing. Otherwise the source must be an AttributeContainer or the cast
     * throws ClassCastException. Fields are filled only when the source is a SoapObject, and in
     * that case every property is offered to loadProperty in element order.
     */
    public void loadFromSoap(Object source, JUVExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        if(source != null)
        {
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

    /**
     * Each branch follows one pattern. A SoapPrimitive of that exact class is parsed from its
     * text; a value already of the field's Java type is assigned directly; a null value, or a
     * value of any other type, leaves the field unchanged. A later duplicate element overwrites an
     * earlier one.
     */
    protected boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, JUVExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        Object value = propertyinfo.getValue();
        if(propertyinfo.name.equals("id"))
        {
            if(value != null)
            {
                // For example, an element statusQueue with text "3" arrives as a SoapPrimitive,
                // and the Integer branch further down stores Integer 3. A value that is already an
                // Integer would be assigned directly instead.
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        id = new Long(primitive.toString());
                } else
                if(value instanceof Long)
                    id = (Long)value;
            }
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
        if(propertyinfo.name.equals("document_name"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        document_name = primitive.toString();
                } else
                if(value instanceof String)
                    document_name = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("staff_request"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        staff_request = primitive.toString();
                } else
                if(value instanceof String)
                    staff_request = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("staff_sign"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        staff_sign = primitive.toString();
                } else
                if(value instanceof String)
                    staff_sign = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("statusQueue"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    // Integer.parseInt throws NumberFormatException on text such as "" or "3.0",
                    // and on values outside the int range. The exception propagates out of
                    // loadFromSoap.
                    if(primitive.toString() != null)
                        statusQueue = Integer.valueOf(Integer.parseInt(primitive.toString()));
                } else
                if(value instanceof Integer)
                    statusQueue = (Integer)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("statusQueueStr"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        statusQueueStr = primitive.toString();
                } else
                if(value instanceof String)
                    statusQueueStr = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("sign_order"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        sign_order = Integer.valueOf(Integer.parseInt(primitive.toString()));
                } else
                if(value instanceof Integer)
                    sign_order = (Integer)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("process_time"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    // The text is handed to JUVHelper.ConvertFromWebService and its result is
                    // stored. When the value is already a Date, it is assigned without conversion.
                    if(primitive.toString() != null)
                        process_time = JUVHelper.ConvertFromWebService(primitive.toString());
                } else
                if(value instanceof Date)
                    process_time = (Date)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("note"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        note = primitive.toString();
                } else
                if(value instanceof String)
                    note = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("type_sign"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        type_sign = Integer.valueOf(Integer.parseInt(primitive.toString()));
                } else
                if(value instanceof Integer)
                    type_sign = (Integer)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("type_assistant"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        type_assistant = Integer.valueOf(Integer.parseInt(primitive.toString()));
                } else
                if(value instanceof Integer)
                    type_assistant = (Integer)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("assistant_code"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        assistant_code = primitive.toString();
                } else
                if(value instanceof String)
                    assistant_code = (String)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("private_flag"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        private_flag = Integer.valueOf(Integer.parseInt(primitive.toString()));
                } else
                if(value instanceof Integer)
                    private_flag = (Integer)value;
            }
            return true;
        }
        if(propertyinfo.name.equals("group_sign"))
        {
            if(value != null)
            {
                if(value.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)value;
                    if(primitive.toString() != null)
                        group_sign = primitive.toString();
                } else
                if(value instanceof String)
                    group_sign = (String)value;
            }
            return true;
        } else
        {
            // Unknown element names return false and are otherwise ignored by loadFromSoap.
            return false;
        }
    }

    public Object getOriginalXmlSource()
    {
        return originalXmlSource;
    }

    /**
     * Index order must match getPropertyInfo: id, document_id, document_name, staff_request,
     * staff_sign, statusQueue, statusQueueStr, sign_order, process_time, note, type_sign,
     * type_assistant, assistant_code, private_flag, group_sign. Any index outside 0 to 14 returns
     * null.
     */
    public Object getProperty(int i)
    {
        if(i == 0)
            return id;
        if(i == 1)
            return document_id;
        // Null strings return SoapPrimitive.NullSkip so the element can be omitted. The
        // wrapper-typed numbers are returned as they are.
        if(i == 2)
            return document_name != null ? document_name : SoapPrimitive.NullSkip;
        if(i == 3)
            return staff_request != null ? staff_request : SoapPrimitive.NullSkip;
        if(i == 4)
            return staff_sign != null ? staff_sign : SoapPrimitive.NullSkip;
        if(i == 5)
            return statusQueue;
        if(i == 6)
            return statusQueueStr != null ? statusQueueStr : SoapPrimitive.NullSkip;
        if(i == 7)
            return sign_order;
        // A null date returns SoapPrimitive.NullNilElement rather than NullSkip, so unlike a null
        // string it is treated as an explicit nil element. A set date is returned as the string
        // produced by JUVHelper.getDateTimeFormat().
        if(i == 8)
            return process_time != null ? JUVHelper.getDateTimeFormat().format(process_time) : SoapPrimitive.NullNilElement;
        if(i == 9)
            return note != null ? note : SoapPrimitive.NullSkip;
        if(i == 10)
            return type_sign;
        if(i == 11)
            return type_assistant;
        if(i == 12)
            return assistant_code != null ? assistant_code : SoapPrimitive.NullSkip;
        if(i == 13)
            return private_flag;
        if(i == 14)
            return group_sign != null ? group_sign : SoapPrimitive.NullSkip;
        else
            return null;
    }

    /**
     * The count must match the highest index handled by getProperty and getPropertyInfo plus one
     * (14 + 1).
     */
    public int getPropertyCount()
    {
        return 15;
    }

    /**
     * Fills type, name and the shared namespace for index i. An index outside 0 to 14 leaves
     * propertyinfo as it was passed in.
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
            propertyinfo.name = "document_name";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 3)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "staff_request";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 4)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "staff_sign";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 5)
        {
            propertyinfo.type = PropertyInfo.INTEGER_CLASS;
            propertyinfo.name = "statusQueue";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 6)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "statusQueueStr";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 7)
        {
            propertyinfo.type = PropertyInfo.INTEGER_CLASS;
            propertyinfo.name = "sign_order";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        // Declared STRING_CLASS because getProperty returns the formatted text of process_time,
        // not a Date object.
        if(i == 8)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "process_time";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 9)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "note";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 10)
        {
            propertyinfo.type = PropertyInfo.INTEGER_CLASS;
            propertyinfo.name = "type_sign";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 11)
        {
            propertyinfo.type = PropertyInfo.INTEGER_CLASS;
            propertyinfo.name = "type_assistant";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 12)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "assistant_code";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 13)
        {
            propertyinfo.type = PropertyInfo.INTEGER_CLASS;
            propertyinfo.name = "private_flag";
            propertyinfo.namespace = "http://tempuri.org/";
        }
        if(i == 14)
        {
            propertyinfo.type = PropertyInfo.STRING_CLASS;
            propertyinfo.name = "group_sign";
            propertyinfo.namespace = "http://tempuri.org/";
        }
    }

    public void setProperty(int i, Object value)
    {
    }
}
