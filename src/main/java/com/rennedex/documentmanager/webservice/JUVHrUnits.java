package com.rennedex.documentmanager.webservice;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class JUVHrUnits extends AttributeContainer implements KvmSerializable 
{
	/**
	 * Transient, so the parsed source is kept for callers and is not part of the serialized
	 * fields.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource() 
	{
		return __source;
	}

	public void loadFromSoap(Object soapObj, JUVExtendedSoapSerializationEnvelope se)
	{
		if (soapObj == null)
			return;

		// Non-null input that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer obj = (AttributeContainer) soapObj;

		// Store XML source
		__source = obj;
		
		// Load all properties which are present in XML
		if (obj instanceof SoapObject) {
			SoapObject root = (SoapObject)obj;
			int sz = root.getPropertyCount();

			// Properties are matched by name, not position, so the order of elements in the XML
			// does not matter. Unknown names are skipped because loadProperty returns false for
			// them.
			for (int i = 0; i < sz; i++)
			{
				PropertyInfo info = root.getPropertyInfo(i);
				loadProperty(info, root, se);
			}
		}
	}

	protected boolean loadProperty(PropertyInfo info, SoapObject root, JUVExtendedSoapSerializationEnvelope se) {

		// Each recognised name returns true even when the value is null or of an unexpected type,
		// and then the field keeps its default.
		Object property = info.getValue();
			
		if (info.name.equals("id")) 
		{	
			if (property != null)
			{
				// Only the exact SoapPrimitive class takes the text path. Integer values produced
				// by a marshaller take the instanceof branch.
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if(j.toString() != null) {
					    // Non-numeric text, including an empty string, throws
					    // NumberFormatException. When the envelope's get is the caller, that
					    // exception arrives wrapped by reflection, and get returns null for the
					    // whole object.
					    id = Integer.parseInt(j.toString());
					}
				}
				else if (property instanceof Integer) {
				    id = (Integer)property;
				}
			}
			return true;
		}

		if (info.name.equals("unitCode")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null){
					    unitCode = j.toString();
					}
				}
				else if (property instanceof String) {
				    unitCode = (String)property;
				}
			}
			return true;
		}

		if (info.name.equals("unitName")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null){
					    unitName = j.toString();
					}
				}
				else if (property instanceof String) {
				    unitName = (String)property;
				}
			}
			return true;
		}

		if (info.name.equals("parentId")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null) {
					    parentId = Integer.parseInt(j.toString());
					}
				}
				else if (property instanceof Integer) {
				    parentId = (Integer)property;
				}
			}
			return true;
		}

		if (info.name.equals("limits")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null){
					    limits = Integer.parseInt(j.toString());
					}
				}
				else if (property instanceof Integer) {
				    limits = (Integer)property;
				}
			}
			return true;
		}

		if (info.name.equals("status")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null){
					    status = Integer.parseInt(j.toString());
					}
				}
				else if (property instanceof Integer) {
				    status = (Integer)property;
				}
			}
			return true;
		}

		if (info.name.equals("endTime")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if(j.toString() != null) {
					    // Date text is converted by JUVHelper.ConvertFromWebService, and any
					    // exception it throws propagates in the same way.
					    endTime  = JUVHelper.ConvertFromWebService(j.toString());
					}
				}
				else if (property instanceof Date) {
				    endTime = (Date)property;
				}
			}
			return true;
		}

		if (info.name.equals("countChild")) 
		{	
			if (property != null)
			{
				if (property.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j =(SoapPrimitive)property;
					if (j.toString() != null){
					    countChild = Integer.parseInt(j.toString());
					}
				}
				else if (property instanceof Integer) {
				    countChild = (Integer)property;
				}
			}
			return true;
		}

		return false;
	}
	
	//
    // Class fields
    //
	public Integer id = 0;
	public String unitCode;
	public String unitName;
	public Integer parentId = 0;
	public Integer limits = 0;
	public Integer status = 0;
	public Date endTime;
	public Integer countChild = 0;

	public JUVHrUnits() { 
	}

    //
    // Overrides
    //
	@Override
	public Object getProperty(int Index) 
	{
		// Properties are accessed by index instead of name
		if (Index == 0) {
		    return id;
		}

		if (Index == 1) {
			// Null strings return SoapPrimitive.NullSkip rather than null. A null return is
			// reserved for indexes outside 0 to 7.
			return unitCode == null ? SoapPrimitive.NullSkip : unitCode;
		}

		if (Index == 2) {
			return unitName == null ? SoapPrimitive.NullSkip : unitName;
		}

		if (Index == 3) {
		    return parentId;
		}

		if (Index == 4) {
		    return limits;
		}

		if (Index == 5) {
		    return status;
		}

		if (Index == 6) {
			// The date is sent as text in JUVHelper's date-time format, to match STRING_CLASS at
			// index 6. Because that type is String.class, the envelope writes no xsi:type for it.
			return endTime != null ?  JUVHelper.getDateTimeFormat().format(endTime) : SoapPrimitive.NullSkip;
		}

		if (Index == 7) {
		    return countChild;
		}

		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		// Must equal the number of indexes handled in getProperty and getPropertyInfo. Raising it
		// without adding those cases would give null values and blank property descriptions.
		return 8;
	}

	/**
	 * A no-op, so values can only enter the object through loadFromSoap or direct field access.
	 */
	@Override
	public void setProperty(int index, Object value) 
	{
		// We dont need it
	}

	@Override
	public void getPropertyInfo(int index, Hashtable Properties, PropertyInfo info) 
	{
		// Properties are described by index instead of name

		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "unitCode";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "unitName";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 3) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "parentId";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 4) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "limits";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 5) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "status";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "endTime";
			info.namespace = "http://tempuri.org/";
		}

		if (index == 7) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "countChild";
			info.namespace = "http://tempuri.org/";
		}
	}

	/**
	 * Returns unitName for display. When unitName is null, it returns the text of
	 * SoapPrimitive.NullSkip instead.
	 */
	@Override
	public String toString() {
		return this.getProperty(2).toString();
	}
}
