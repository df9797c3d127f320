/*
 * Holds one document record exchanged with a SOAP web service through the ksoap2 library and
 * converts it in both directions. Incoming data enters through loadFromSoap, which walks each
 * child property of a received SoapObject and hands it to loadProperty; that method matches the
 * property name to a public field and converts the text to the field's Java type. Outgoing data is
 * pulled by the serialization envelope through getPropertyCount, getPropertyInfo and getProperty,
 * so those three share one fixed index-to-field order running from 0 to 127. The received object
 * is kept in __source so callers can reach the raw response after loading. Dates are read through
 * JUVHelper.ConvertFromWebService and written through the format returned by
 * JUVHelper.getDateTimeFormat.
 */
package com.rennedex.documentmanager.webservice;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The suppression covers the raw Hashtable parameter of getPropertyInfo, which the KvmSerializable
 * interface declares without type arguments.
 */
@SuppressWarnings("unchecked")
public class JUVDocuments extends AttributeContainer implements KvmSerializable{ 
	/**
	 * Set by loadFromSoap to the object it was given, before any field is loaded, and returned
	 * unchanged by getOriginalXmlSource. It stays null until loadFromSoap receives a non-null
	 * argument. The transient modifier keeps it out of Java object serialization, so a
	 * deserialized copy of this record has no source.
	 */
	private transient Object __source;

	/**
	 * The id and queue_id fields start at 0L rather than null. A response that omits them, or
	 * sends them with no value, leaves 0 in place. That default matters because getProperty
	 * returns these two fields directly without a null marker.
	 */
	public Long       id            = 0L;
	public Long       queue_id      = 0L;
	/**
	 * String fields start as null. In getProperty a null string becomes SoapPrimitive.NullSkip
	 * instead of a value, so an unset text field produces no element in the outgoing request.
	 */
	public String    document_code;
	public String    document_name;
	public String    file_name;
	public String    description;
	/**
	 * Integer fields start at 0 for the same reason as the Long fields. getProperty hands them to
	 * the envelope as they are, and loadProperty only overwrites them when the incoming text
	 * parses as an int.
	 */
	public Integer   document_type = 0;
	public Integer   status        = 0;
	public Integer   status_queue  = 0;
	/**
	 * This is the text form that comes paired with status_queue. It is loaded and sent as a plain
	 * string, and nothing in this class derives it from the integer.
	 */
	public String    status_queueStr;
	public String    statusStr;
	public String    staff_request;
	public String    staff_sign;
	/**
	 * This Date is filled by parsing response text, and it is sent back as formatted text. When
	 * null it is written with NullSkip, like insert_date. The other Date fields use NullNilElement
	 * instead.
	 */
	public Date      create_time;
	/**
	 * When this field is null, getProperty returns NullNilElement rather than NullSkip. An unset
	 * process_time is therefore sent as an element marked nil instead of being left out.
	 */
	public Date      process_time;
	public String    prefix_name;
	public String    type_name;
	public String    template_file;
	/**
	 * This integer is parsed from text like the other Integer fields. For example, a response
	 * value of "2" sets 2, while "2.0" makes Integer.parseInt throw.
	 */
	public Integer   sign_order      = 0;
	public String    note;
	public Date      process_time_queue;
	public Integer   unit_id         = 0;
	public String    unit_name;
	public String    position_name;
	public String    sign_staff_name;
	public String    import_template;
	public String    table_attach;
	public Integer   type_sign       = 0;
	public Integer   type_assistant  = 0;
	public String    staff_request_name;
	public String    assistant_code;
	public Integer   sign_at_top     = 0;
	/**
	 * Although the name suggests text, the field is an Integer. loadProperty reads it with
	 * Integer.parseInt, so a non-numeric value in the response makes loading throw
	 * NumberFormatException.
	 */
	public Integer   country_name    = 0;
	public String    table_column_amount;
	public Integer   horizontal_page = 0;
	/**
	 * The two BigDecimal fields start at BigDecimal.ZERO. They are parsed from text with new
	 * BigDecimal, which keeps the scale exactly as sent, and they are written back as their
	 * toString text rather than as numbers.
	 */
	public BigDecimal amount_quota    = BigDecimal.ZERO;
	public BigDecimal amount_money    = BigDecimal.ZERO;
	public String    province_code;
	public Integer   detail_quota    = 0;
	public Integer   paid            = 0;
	public String    unit;
	public String    auto_staff_sign;
	/**
	 * The default is Regular, so a response without type_group leaves that value. Reading goes
	 * through JUVEnums.GroupDocument.fromString and writing goes through the enum's toString.
	 */
	public JUVEnums.GroupDocument type_group  = JUVEnums.GroupDocument.Regular; 
	public String    responsibility;
	public Integer   waiting_day   = 0;
	/**
	 * The field, field_name and field_code values are plain strings. Each is copied from the
	 * response text without conversion.
	 */
	public String field;
	public String field_name;
	public String field_code;
	public String parent_list;
	public String form_class;
	/**
	 * These three flags are Integers with a default of 0. They are parsed from the response and
	 * written back as they are, and the class attaches no meaning to particular values.
	 */
	public Integer private_flag = 0;
	public Integer pre_signed = 0;
	public Integer is_read = 0;
	public String stock_model_code;
	public String name;
	public String shop_code;
	public String channel_type;
	public String channel_type1;
	public String channel_type2;
	public String channel_type3;
	public String province_name;
	public String shop_id;
	public String goods_code;
	/**
	 * The Double fields start at 0.0 and are parsed with new Double, which accepts forms such as
	 * "1.5", "1e3" or "NaN". getPropertyInfo declares their type as Double.class.
	 */
	public Double price = 0.0;
	public String type_of_price;
	/**
	 * The VAT value is kept as a string, so no numeric parsing happens and any text the service
	 * sends is accepted.
	 */
	public String vat;
	public String discount_type;
	public Double from_amount = 0.0;
	public Double to_amount = 0.0;
	/**
	 * The numerator and denominator are stored as strings. The class never divides them, and no
	 * check is made that either one is numeric or non-zero.
	 */
	public String discount_rate_numerator;
	public String discount_rate_denominator;
	public Double discount_amount = 0.0;
	public Date start_time_discount;
	public Date end_time_discount;
	public Date from_date;
	public Date to_date;
	public Double max_deposit = 0.0;
	public Date from_date_goods;
	public Date to_date_goods;
	public Date from_date_deposit;
	public Date to_date_deposit;
	public String price_policy;
	public String currency;
	public String goods_status;
	public Date commited_time;
	public Double commited_amount = 0.0;
	/**
	 * The field is kept as text even though its name suggests a count, so values like "12" or ""
	 * pass through unchanged.
	 */
	public String deposit_month_number;
	public String sale_program_code;
	public String price_type2;
	public String program_code;
	public String program_id;
	public Date from_date_impact;
	public Date to_date_impact;
	public Date from_date_declare_goods;
	public Date to_date_declare_goods;
	public String goods_type;
	public String channel_type_id;
	public String channel_name;
	/**
	 * This is the only Integer among the program and goods fields, so unlike its String neighbours
	 * it fails loading if the service sends non-numeric text.
	 */
	public Integer apply_number = 0;
	public String money_type;
	public String document_refer;
	public String goods_name;
	public Double price_include_tca = 0.0;
	public String code;
	public String status_good;
	public String trouble_code;
	public String bts_code;
	public String cable_code;
	public Date end_date;
	public String user_update;
	/**
	 * Despite its name, date_insert is a String that is copied verbatim and never parsed as a
	 * date. insert_date further down is the Date-typed field.
	 */
	public String date_insert;
	public String branch;
	public String location;
	public String effect;
	public String solution;
	public String results;
	public String explanation;
	public String trouble_reason;
	public String trouble_id;
	public String stock_out_number;
	public String asset_code;
	public String material_name;
	public String quantity_use;
	public String trouble_content;
	public String noffice_account;
	public String bccs_account;
	/**
	 * This Date, like create_time, is written with NullSkip when null. The other Date fields are
	 * written with NullNilElement.
	 */
	public Date insert_date;
	public String staff_code;

	
	/**
	 * Fills this record from a received ksoap2 object. The envelope argument is passed through to
	 * loadProperty for each property, and loadProperty does not use it. Fields the response does
	 * not mention keep their current values, so calling this twice on one instance merges the two
	 * responses rather than replacing the first.
	 */
	public void loadFromSoap(Object soap, JUVExtendedSoapSerializationEnvelope envelope) {
		// A null argument returns at once and leaves both the fields and __source unchanged.
		if (soap == null)
		return;
		SoapObject obj = null;
		// The source is stored before the SoapObject test. An AttributeContainer that is not a
		// SoapObject, such as a SoapPrimitive, is remembered but loads no fields. An argument that
		// is not an AttributeContainer at all makes this cast throw ClassCastException.
		this.__source = (AttributeContainer)soap;
		// Only a SoapObject has named child properties to walk, so any other kind of source stops
		// here with every field left at its default.
		if (__source instanceof SoapObject)
		{
			obj = (SoapObject) __source;
			// The count is read once before the loop. An element with no children gives zero, and
			// the record then keeps all its defaults.
			int size = obj.getPropertyCount();
			for (int i = 0;i < size;i++)
			{
				// Properties are handled in document order. If a name appears twice, the later
				// value overwrites the earlier one. The boolean from loadProperty is ignored, so
				// unknown names are skipped silently. A parse exception thrown inside loadProperty
				// ends the loop, leaving earlier fields loaded and later ones untouched.
				loadProperty(obj.getPropertyInfo(i), obj, envelope);
			}
		}
	}
	
	/**
	 * Matches one incoming property by exact, case-sensitive name. It returns true when the name
	 * belongs to a field and false otherwise. A match returns true even when the value is null or
	 * of an unexpected type; in that case the field keeps its previous value. Each branch accepts
	 * either a SoapPrimitive, whose text is converted, or an object that already has the field's
	 * Java type, which is assigned directly.
	 */
	protected boolean loadProperty(PropertyInfo info,SoapObject obj, JUVExtendedSoapSerializationEnvelope envelope)
	{
		// The value is taken once and shared by every branch. It may be null when the response
		// element is nil or empty in a way the parser leaves without a value.
		Object objProp = info.getValue();
		if(info.name.equals("id")){
			// The test is an exact class comparison, not instanceof, so only a plain SoapPrimitive
			// takes the text path. Its text is parsed with new Long; for example "1024" gives
			// 1024L, while "" or "12.5" throw NumberFormatException out of loadFromSoap.
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	// This guards against a primitive that carries no text. Without it, the Long
	         	// constructor would be handed null.
	         	if(j.toString() != null)
	         		id = new Long(j.toString());
	     	}else if(objProp!= null && objProp instanceof Long){
	     		// This branch covers a parser that has already produced a Long, which is then
	     		// stored without conversion.
	     		id = (Long)objProp;
	     	}		
	    	// Returning here stops the chain of name tests, so at most one branch handles a
	    	// property. This return marks the name as recognised whether or not id changed.
	    	return true;
		}
		if(info.name.equals("queue_id")){
			// The conversion rules are the same as for id. Text such as "7" becomes 7L, and text
			// that is not a whole number within the long range throws.
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	         		queue_id = new Long(j.toString());
	     	}else if(objProp!= null && objProp instanceof Long){
	     		queue_id = (Long)objProp;
	     	}		
	    	return true;
		}
		// This is the pattern for String fields. The primitive's text is copied as it is, with no
		// trimming, so an empty element text becomes "" rather than null.
		if(info.name.equals("document_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			document_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		document_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("document_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			document_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		document_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("file_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			file_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		file_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("description"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			description = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		description = (String)objProp ;
	     	}		
	    	return true;
		}
		// This is the pattern for Integer fields. Integer.parseInt takes the primitive's text, so
		// "5" gives 5, while "5.0", " 5" with a space, or a value beyond the int range throw
		// NumberFormatException.
		if(info.name.equals("document_type"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			document_type = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		document_type = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("status"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			status = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		status = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("status_queue"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			status_queue = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		status_queue = (Integer)objProp ;
	     	}		
	    	return true;
		}
		// This is the text form of the queue status. It is stored independently of status_queue,
		// so the two can disagree if the service sends conflicting values.
		if(info.name.equals("status_queueStr"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			status_queueStr = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		status_queueStr = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("statusStr"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			statusStr = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		statusStr = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("staff_request"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			staff_request = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		staff_request = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("staff_sign"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			staff_sign = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		staff_sign = (String)objProp ;
	     	}		
	    	return true;
		}
		// This is the pattern for Date fields. The text goes to JUVHelper.ConvertFromWebService,
		// and whatever it returns, including null, replaces the field. A Date object produced by
		// the parser is assigned directly instead.
		if (info.name.equals("create_time")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				// The null check keeps ConvertFromWebService from being called with null text. In
				// that case create_time keeps its earlier value.
				if(j.toString() != null){
					create_time = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				create_time = (Date)objProp;
			}
			return true;
		}
		// This branch reads text the same way as create_time. It differs only on output, where a
		// null process_time is written as a nil element.
		if (info.name.equals("process_time")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					process_time = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				process_time = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("prefix_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			prefix_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		prefix_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("type_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			type_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		type_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("template_file"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			template_file = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		template_file = (String)objProp ;
	     	}		
	    	return true;
		}
		// The order is a plain integer parsed from text. For example "3" gives 3, and no range
		// check limits it to positive values.
		if(info.name.equals("sign_order"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			sign_order = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		sign_order = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("note"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			note = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		note = (String)objProp ;
	     	}		
	    	return true;
		}
		// The queue timestamp is parsed through the same helper as the other dates. When it is
		// null on output, it is sent as a nil element.
		if (info.name.equals("process_time_queue")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					process_time_queue = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				process_time_queue = (Date)objProp;
			}
			return true;
		}
		// The unit id is an Integer field, unlike the Long id and queue_id. A value above
		// 2147483647 therefore throws here even though id would accept it.
		if(info.name.equals("unit_id"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			unit_id = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		unit_id = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("unit_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			unit_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		unit_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("position_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			position_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		position_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("sign_staff_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			sign_staff_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		sign_staff_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("import_template"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			import_template = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		import_template = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("table_attach"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			table_attach = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		table_attach = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("type_sign"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			type_sign = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		type_sign = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("type_assistant"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			type_assistant = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		type_assistant = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("staff_request_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			staff_request_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		staff_request_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("assistant_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			assistant_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		assistant_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("sign_at_top"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			sign_at_top = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		sign_at_top = (Integer)objProp ;
	     	}		
	    	return true;
		}
		// The field takes the Integer path despite its name. Text like "84" parses to 84, while a
		// country name given as words makes the whole load throw.
		if(info.name.equals("country_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			country_name = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		country_name = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("table_column_amount"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			table_column_amount = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		table_column_amount = (String)objProp ;
	     	}		
	    	return true;
		}
		// The value is parsed as an int. The class only stores and sends it back, and it does not
		// interpret particular values.
		if(info.name.equals("horizontal_page"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			horizontal_page = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		horizontal_page = (Integer)objProp ;
	     	}		
	    	return true;
		}
		// This is the pattern for BigDecimal fields. new BigDecimal("12.50") keeps scale 2 and is
		// written back as "12.50", while text like "1E+3" is kept in exponent form and written
		// back as "1E+3".
		if(info.name.equals("amount_quota"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			amount_quota = new BigDecimal(j.toString());
	     	}else if(objProp!= null && objProp instanceof BigDecimal){
	     		amount_quota = (BigDecimal)objProp ;
	     	}		
	    	return true;
		}
		// This field follows the same BigDecimal rules as amount_quota. Empty text throws
		// NumberFormatException rather than leaving the field at ZERO.
		if(info.name.equals("amount_money"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			amount_money = new BigDecimal(j.toString());
	     	}else if(objProp!= null && objProp instanceof BigDecimal){
	     		amount_money = (BigDecimal)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("province_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			province_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		province_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("detail_quota"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			detail_quota = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		detail_quota = (Integer)objProp ;
	     	}		
	    	return true;
		}
		// The paid flag is parsed like any Integer field. The class treats it as a plain number
		// and gives no meaning to 0 or 1.
		if(info.name.equals("paid"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			paid = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		paid = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("unit"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			unit = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		unit = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("auto_staff_sign"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			auto_staff_sign = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		auto_staff_sign = (String)objProp ;
	     	}		
	    	return true;
		}
		// Text is turned into the enum by JUVEnums.GroupDocument.fromString, and its result,
		// including any null it returns, replaces the Regular default.
		if(info.name.equals("type_group"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			type_group = JUVEnums.GroupDocument.fromString(j.toString()) ;
	     	}else if(objProp!= null && objProp instanceof JUVEnums.GroupDocument){
	     		type_group = (JUVEnums.GroupDocument)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("responsibility"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			responsibility = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		responsibility = (String)objProp ;
	     	}		
	    	return true;
		}
		// The waiting days are parsed as an int. Negative text such as "-1" is accepted, because
		// Integer.parseInt allows a leading minus sign.
		if(info.name.equals("waiting_day"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			waiting_day = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		waiting_day = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("field"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			field = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		field = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("field_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			field_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		field_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("field_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			field_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		field_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("parent_list"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			parent_list = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		parent_list = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("form_class"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			form_class = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		form_class = (String)objProp ;
	     	}		
	    	return true;
		}
		// This is one of three Integer flags read back to back. Each one parses independently, so
		// a bad value in private_flag stops loading before pre_signed or is_read are reached only
		// if they come later in the response.
		if(info.name.equals("private_flag"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			private_flag = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		private_flag = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("pre_signed"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			pre_signed = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		pre_signed = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("is_read"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			is_read = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		is_read = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("stock_model_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			stock_model_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		stock_model_code = (String)objProp ;
	     	}		
	    	return true;
		}
		// The property name here is the bare word name. Matching uses the XML property name, so
		// this field is only filled when the element is called exactly "name".
		if(info.name.equals("name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("shop_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			shop_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		shop_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_type"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_type = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_type = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_type1"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_type1 = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_type1 = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_type2"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_type2 = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_type2 = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_type3"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_type3 = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_type3 = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("province_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			province_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		province_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("shop_id"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			shop_id = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		shop_id = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("goods_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			goods_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		goods_code = (String)objProp ;
	     	}		
	    	return true;
		}
		// This is the pattern for Double fields. new Double parses the text, so "1500" becomes
		// 1500.0 and "1,500" throws NumberFormatException.
		if(info.name.equals("price"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			price = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		price = (Double)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("type_of_price"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			type_of_price = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		type_of_price = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("vat"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			vat = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		vat = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("discount_type"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			discount_type = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		discount_type = (String)objProp ;
	     	}		
	    	return true;
		}
		// The lower bound of the range is parsed like price. Nothing checks it against to_amount,
		// so a lower bound larger than the upper one is stored as given.
		if(info.name.equals("from_amount"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			from_amount = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		from_amount = (Double)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("to_amount"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			to_amount = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		to_amount = (Double)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("discount_rate_numerator"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			discount_rate_numerator = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		discount_rate_numerator = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("discount_rate_denominator"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			discount_rate_denominator = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		discount_rate_denominator = (String)objProp ;
	     	}		
	    	return true;
		}
		// The discount amount is a Double, while the rate parts just above are strings. Only this
		// value of the discount is converted to a number.
		if(info.name.equals("discount_amount"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			discount_amount = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		discount_amount = (Double)objProp ;
	     	}		
	    	return true;
		}
		// The start and end of the discount are parsed independently. No ordering between them is
		// checked.
		if (info.name.equals("start_time_discount")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					start_time_discount = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				start_time_discount = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("end_time_discount")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					end_time_discount = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				end_time_discount = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("from_date")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					from_date = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				from_date = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("to_date")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					to_date = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				to_date = (Date)objProp;
			}
			return true;
		}
		// The maximum deposit is parsed as a Double. The 0.0 default remains when the element is
		// absent.
		if(info.name.equals("max_deposit"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			max_deposit = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		max_deposit = (Double)objProp ;
	     	}		
	    	return true;
		}
		if (info.name.equals("from_date_goods")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					from_date_goods = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				from_date_goods = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("to_date_goods")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					to_date_goods = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				to_date_goods = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("from_date_deposit")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					from_date_deposit = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				from_date_deposit = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("to_date_deposit")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					to_date_deposit = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				to_date_deposit = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("price_policy"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			price_policy = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		price_policy = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("currency"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			currency = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		currency = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("goods_status"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			goods_status = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		goods_status = (String)objProp ;
	     	}		
	    	return true;
		}
		// The commit timestamp takes the same date path as the other Date fields and is written
		// with NullNilElement when null.
		if (info.name.equals("commited_time")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					commited_time = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				commited_time = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("commited_amount"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			commited_amount = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		commited_amount = (Double)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("deposit_month_number"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			deposit_month_number = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		deposit_month_number = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("sale_program_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			sale_program_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		sale_program_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("price_type2"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			price_type2 = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		price_type2 = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("program_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			program_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		program_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("program_id"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			program_id = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		program_id = (String)objProp ;
	     	}		
	    	return true;
		}
		if (info.name.equals("from_date_impact")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					from_date_impact = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				from_date_impact = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("to_date_impact")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					to_date_impact = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				to_date_impact = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("from_date_declare_goods")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					from_date_declare_goods = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				from_date_declare_goods = (Date)objProp;
			}
			return true;
		}
		if (info.name.equals("to_date_declare_goods")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					to_date_declare_goods = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				to_date_declare_goods = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("goods_type"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			goods_type = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		goods_type = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_type_id"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_type_id = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_type_id = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("channel_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			channel_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		channel_name = (String)objProp ;
	     	}		
	    	return true;
		}
		// This is the only Integer among the program and goods fields. A value such as "10" parses
		// to 10.
		if(info.name.equals("apply_number"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			apply_number = Integer.parseInt(j.toString());
	     	}else if(objProp!= null && objProp instanceof Integer){
	     		apply_number = (Integer)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("money_type"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			money_type = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		money_type = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("document_refer"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			document_refer = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		document_refer = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("goods_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			goods_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		goods_name = (String)objProp ;
	     	}		
	    	return true;
		}
		// This price is a Double parsed like price, and the two fields are read and sent
		// independently.
		if(info.name.equals("price_include_tca"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			price_include_tca = new Double(j.toString());
	     	}else if(objProp!= null && objProp instanceof Double){
	     		price_include_tca = (Double)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("status_good"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			status_good = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		status_good = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("trouble_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			trouble_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		trouble_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("bts_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			bts_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		bts_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("cable_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			cable_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		cable_code = (String)objProp ;
	     	}		
	    	return true;
		}
		// The end date is parsed through the same helper as the other dates. Its text must be in a
		// form ConvertFromWebService accepts.
		if (info.name.equals("end_date")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					end_date = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				end_date = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("user_update"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			user_update = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		user_update = (String)objProp ;
	     	}		
	    	return true;
		}
		// Unlike insert_date, this value is not passed to the date helper. The raw text, for
		// example a timestamp string, is kept exactly as sent.
		if(info.name.equals("date_insert"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	         		date_insert = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		date_insert = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("branch"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			branch = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		branch = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("location"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			location = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		location = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("effect"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			effect = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		effect = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("solution"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			solution = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		solution = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("results"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			results = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		results = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("explanation"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			explanation = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		explanation = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("trouble_reason"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			trouble_reason = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		trouble_reason = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("trouble_id"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			trouble_id = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		trouble_id = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("stock_out_number"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			stock_out_number = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		stock_out_number = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("asset_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			asset_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		asset_code = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("material_name"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			material_name = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		material_name = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("quantity_use"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			quantity_use = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		quantity_use = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("trouble_content"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			trouble_content = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		trouble_content = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("noffice_account"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			noffice_account = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		noffice_account = (String)objProp ;
	     	}		
	    	return true;
		}
		if(info.name.equals("bccs_account"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			bccs_account = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		bccs_account = (String)objProp ;
	     	}		
	    	return true;
		}
		// This date is parsed like the others. On output, a null insert_date is skipped rather
		// than sent as nil.
		if (info.name.equals("insert_date")){ 
			if(objProp!=null && objProp.getClass().equals(SoapPrimitive.class)){ 
				SoapPrimitive j =(SoapPrimitive)objProp; 
				if(j.toString() != null){
					insert_date = JUVHelper.ConvertFromWebService(j.toString()); 
				}
			} 
			else if (objProp!=null && objProp instanceof Date){
				insert_date = (Date)objProp;
			}
			return true;
		}
		if(info.name.equals("staff_code"))
		{
			if(objProp!= null && objProp.getClass().equals(SoapPrimitive.class)){
	         	SoapPrimitive j =(SoapPrimitive)objProp;
	         	if(j.toString() != null)
	     			staff_code = j.toString() ;
	     	}else if(objProp!= null && objProp instanceof String){
	     		staff_code = (String)objProp ;
	     	}		
	    	return true;
		}
		// Any name not matched above reaches this point. loadFromSoap ignores the false result, so
		// extra elements in the response do no harm.
		return false;
	}
	
	/**
	 * Returns the object last passed to loadFromSoap, or null if none has been given. Callers can
	 * read raw values or attributes that the typed fields do not cover.
	 */
	public Object getOriginalXmlSource(){
		return __source;
	}
	
	/**
	 * The envelope calls this once for each index below getPropertyCount, pairing each value with
	 * the name and type that getPropertyInfo gives for the same index. The positions here must
	 * stay aligned with getPropertyInfo. A shift would send one field's value under another
	 * field's element name.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// Long and Integer fields are returned as they are, with no null marker. Because their
		// defaults are 0, an unloaded record sends 0 for each of them.
		if (propertyIndex == 0) {
			return id;
		}
		if (propertyIndex == 1) {
			return queue_id;
		}
		if (propertyIndex == 2) {
			// A null String becomes NullSkip, which asks the envelope to leave the element out.
			// The property still counts toward the 128 entries.
			return document_code != null ? document_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 3) {
			return document_name != null ? document_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 4) {
			return file_name != null ? file_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 5) {
			return description != null ? description :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 6) {
			return document_type;
		}
		if (propertyIndex == 7) {
			return status;
		}
		if (propertyIndex == 8) {
			return status_queue;
		}
		if (propertyIndex == 9) {
			return status_queueStr != null ? status_queueStr :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 10) {
			return statusStr != null ? statusStr :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 11) {
			return staff_request != null ? staff_request :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 12) {
			return staff_sign != null ? staff_sign :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 13) {
			// A non-null date is sent as text made by the shared JUVHelper date-time format.
			// getPropertyInfo therefore declares this index as a String rather than a Date.
			return create_time != null ? JUVHelper.getDateTimeFormat().format(create_time) :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 14) {
			// The null case here uses NullNilElement, so the element is still written but marked
			// nil. Most Date fields follow this pattern; create_time and insert_date are the
			// exceptions.
			return process_time != null ? JUVHelper.getDateTimeFormat().format(process_time) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 15) {
			return prefix_name != null ? prefix_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 16) {
			return type_name != null ? type_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 17) {
			return template_file != null ? template_file :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 18) {
			return sign_order;
		}
		if (propertyIndex == 19) {
			return note != null ? note :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 20) {
			return process_time_queue != null ? JUVHelper.getDateTimeFormat().format(process_time_queue) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 21) {
			return unit_id;
		}
		if (propertyIndex == 22) {
			return unit_name != null ? unit_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 23) {
			return position_name != null ? position_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 24) {
			return sign_staff_name != null ? sign_staff_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 25) {
			return import_template != null ? import_template :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 26) {
			return table_attach != null ? table_attach :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 27) {
			return type_sign;
		}
		if (propertyIndex == 28) {
			return type_assistant;
		}
		if (propertyIndex == 29) {
			return staff_request_name != null ? staff_request_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 30) {
			return assistant_code != null ? assistant_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 31) {
			return sign_at_top;
		}
		if (propertyIndex == 32) {
			return country_name;
		}
		if (propertyIndex == 33) {
			return table_column_amount != null ? table_column_amount :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 34) {
			return horizontal_page;
		}
		if (propertyIndex == 35) {
			// The BigDecimal is sent as its toString text, matching the STRING_CLASS type declared
			// for this index. A value of ZERO is sent as "0".
			return amount_quota != null ? amount_quota.toString() :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 36) {
			return amount_money != null ? amount_money.toString() :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 37) {
			return province_code != null ? province_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 38) {
			return detail_quota;
		}
		if (propertyIndex == 39) {
			return paid;
		}
		if (propertyIndex == 40) {
			return unit != null ? unit :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 41) {
			return auto_staff_sign != null ? auto_staff_sign :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 42) {
			// The enum's toString text is sent. When read back, it passes through
			// GroupDocument.fromString.
			return type_group != null ? type_group.toString() :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 43) {
			return responsibility != null ? responsibility :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 44) {
			return waiting_day;
		}
		if (propertyIndex == 45) {
			return field != null ? field :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 46) {
			return field_name != null ? field_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 47) {
			return field_code != null ? field_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 48) {
			return parent_list != null ? parent_list :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 49) {
			return form_class != null ? form_class :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 50) {
			return private_flag;
		}
		if (propertyIndex == 51) {
			return pre_signed;
		}
		if (propertyIndex == 52) {
			return is_read;
		}
		if (propertyIndex == 53) {
			return stock_model_code != null ? stock_model_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 54) {
			return name != null ? name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 55) {
			return shop_code != null ? shop_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 56) {
			return channel_type != null ? channel_type :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 57) {
			return channel_type1 != null ? channel_type1 :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 58) {
			return channel_type2 != null ? channel_type2 :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 59) {
			return channel_type3 != null ? channel_type3 :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 60) {
			return province_name != null ? province_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 61) {
			return shop_id != null ? shop_id :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 62) {
			return goods_code != null ? goods_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 63) {
			// The Double is returned as an object for the envelope to format. getPropertyInfo
			// declares it as Double.class.
			return price;
		}
		if (propertyIndex == 64) {
			return type_of_price != null ? type_of_price :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 65) {
			return vat != null ? vat :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 66) {
			return discount_type != null ? discount_type :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 67) {
			return from_amount;
		}
		if (propertyIndex == 68) {
			return to_amount;
		}
		if (propertyIndex == 69) {
			return discount_rate_numerator != null ? discount_rate_numerator :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 70) {
			return discount_rate_denominator != null ? discount_rate_denominator :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 71) {
			return discount_amount;
		}
		if (propertyIndex == 72) {
			return start_time_discount != null ? JUVHelper.getDateTimeFormat().format(start_time_discount) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 73) {
			return end_time_discount != null ? JUVHelper.getDateTimeFormat().format(end_time_discount) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 74) {
			return from_date != null ? JUVHelper.getDateTimeFormat().format(from_date) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 75) {
			return to_date != null ? JUVHelper.getDateTimeFormat().format(to_date) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 76) {
			return max_deposit;
		}
		if (propertyIndex == 77) {
			return from_date_goods != null ? JUVHelper.getDateTimeFormat().format(from_date_goods) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 78) {
			return to_date_goods != null ? JUVHelper.getDateTimeFormat().format(to_date_goods) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 79) {
			return from_date_deposit != null ? JUVHelper.getDateTimeFormat().format(from_date_deposit) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 80) {
			return to_date_deposit != null ? JUVHelper.getDateTimeFormat().format(to_date_deposit) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 81) {
			return price_policy != null ? price_policy :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 82) {
			return currency != null ? currency :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 83) {
			return goods_status != null ? goods_status :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 84) {
			return commited_time != null ? JUVHelper.getDateTimeFormat().format(commited_time) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 85) {
			return commited_amount;
		}
		if (propertyIndex == 86) {
			return deposit_month_number != null ? deposit_month_number :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 87) {
			return sale_program_code != null ? sale_program_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 88) {
			return price_type2 != null ? price_type2 :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 89) {
			return program_code != null ? program_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 90) {
			return program_id != null ? program_id :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 91) {
			return from_date_impact != null ? JUVHelper.getDateTimeFormat().format(from_date_impact) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 92) {
			return to_date_impact != null ? JUVHelper.getDateTimeFormat().format(to_date_impact) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 93) {
			return from_date_declare_goods != null ? JUVHelper.getDateTimeFormat().format(from_date_declare_goods) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 94) {
			return to_date_declare_goods != null ? JUVHelper.getDateTimeFormat().format(to_date_declare_goods) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 95) {
			return goods_type != null ? goods_type :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 96) {
			return channel_type_id != null ? channel_type_id :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 97) {
			return channel_name != null ? channel_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 98) {
			return apply_number;
		}
		if (propertyIndex == 99) {
			return money_type != null ? money_type :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 100) {
			return document_refer != null ? document_refer :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 101) {
			return goods_name != null ? goods_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 102) {
			return price_include_tca;
		}
		if (propertyIndex == 103) {
			return code != null ? code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 104) {
			return status_good != null ? status_good :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 105) {
			return trouble_code != null ? trouble_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 106) {
			return bts_code != null ? bts_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 107) {
			return cable_code != null ? cable_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 108) {
			return end_date != null ? JUVHelper.getDateTimeFormat().format(end_date) :SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 109) {
			return user_update != null ? user_update :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 110) {
			// This is sent as the raw stored string, not as formatted date text, because
			// date_insert was never parsed.
			return date_insert != null ? date_insert :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 111) {
			return branch != null ? branch :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 112) {
			return location != null ? location :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 113) {
			return effect != null ? effect :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 114) {
			return solution != null ? solution :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 115) {
			return results != null ? results :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 116) {
			return explanation != null ? explanation :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 117) {
			return trouble_reason != null ? trouble_reason :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 118) {
			return trouble_id != null ? trouble_id :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 119) {
			return stock_out_number != null ? stock_out_number :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 120) {
			return asset_code != null ? asset_code :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 121) {
			return material_name != null ? material_name :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 122) {
			return quantity_use != null ? quantity_use :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 123) {
			return trouble_content != null ? trouble_content :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 124) {
			return noffice_account != null ? noffice_account :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 125) {
			return bccs_account != null ? bccs_account :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 126) {
			// Unlike most Date fields, a null insert_date is skipped here, the same as
			// create_time.
			return insert_date != null ? JUVHelper.getDateTimeFormat().format(insert_date) :SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 127) {
			return staff_code != null ? staff_code :SoapPrimitive.NullSkip;
		}
		// An index outside 0 to 127 returns null. The envelope only asks for indexes below
		// getPropertyCount, so this is reached only by direct callers.
		return null;
	}

	/**
	 * The count is fixed at 128 and matches indexes 0 through 127 in getProperty and
	 * getPropertyInfo. Raising it without adding those indexes would make getProperty return null
	 * and leave the PropertyInfo unfilled.
	 */
	@Override
	public int getPropertyCount() {
		return 128;
	}

	/**
	 * Calls are ignored, so the index and value are both dropped. An envelope that tried to fill
	 * the record through this interface would leave every field at its default.
	 */
	@Override
	public void setProperty(int propertyIndex, Object value) {
		// Properties are only filled through loadFromSoap.
	}

	/**
	 * Fills the caller's PropertyInfo with the element name, namespace and declared type for one
	 * index. The Hashtable argument is not used. Every index uses the same namespace string, and
	 * an index outside 0 to 127 leaves info unchanged.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			// Both id and queue_id are declared as Long, matching the Long values that getProperty
			// returns for them.
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "queue_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "document_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "document_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "file_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 6) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "document_type";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 7) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "status";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 8) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "status_queue";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "status_queueStr";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "statusStr";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "staff_request";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "staff_sign";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 13) {
			// Date fields are declared as STRING_CLASS because getProperty returns them as
			// formatted text, not as Date objects.
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "create_time";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 14) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "process_time";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 15) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "prefix_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 16) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 17) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "template_file";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 18) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "sign_order";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 19) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "note";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 20) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "process_time_queue";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 21) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "unit_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 22) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "unit_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 23) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "position_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 24) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sign_staff_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 25) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "import_template";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 26) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "table_attach";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 27) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "type_sign";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 28) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "type_assistant";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 29) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "staff_request_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 30) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "assistant_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 31) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "sign_at_top";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 32) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "country_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 33) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "table_column_amount";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 34) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "horizontal_page";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 35) {
			// The BigDecimal fields are declared as strings because getProperty sends their
			// toString text.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount_quota";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 36) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount_money";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 37) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "province_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 38) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "detail_quota";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 39) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "paid";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 40) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "unit";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 41) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "auto_staff_sign";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 42) {
			// The enum is declared as a string, matching the toString value that getProperty
			// returns for index 42.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type_group";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 43) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "responsibility";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 44) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "waiting_day";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 45) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "field";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 46) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "field_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 47) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "field_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 48) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "parent_list";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 49) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "form_class";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 50) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "private_flag";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 51) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "pre_signed";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 52) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "is_read";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 53) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "stock_model_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 54) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 55) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "shop_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 56) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_type";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 57) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_type1";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 58) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_type2";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 59) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_type3";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 60) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "province_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 61) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "shop_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 62) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "goods_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 63) {
			// The Double fields use Double.class directly, unlike the PropertyInfo constants used
			// for strings, integers and longs.
			info.type = Double.class;
			info.name = "price";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 64) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type_of_price";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 65) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vat";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 66) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "discount_type";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 67) {
			info.type = Double.class;
			info.name = "from_amount";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 68) {
			info.type = Double.class;
			info.name = "to_amount";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 69) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "discount_rate_numerator";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 70) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "discount_rate_denominator";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 71) {
			info.type = Double.class;
			info.name = "discount_amount";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 72) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "start_time_discount";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 73) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "end_time_discount";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 74) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "from_date";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 75) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "to_date";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 76) {
			info.type = Double.class;
			info.name = "max_deposit";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 77) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "from_date_goods";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 78) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "to_date_goods";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 79) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "from_date_deposit";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 80) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "to_date_deposit";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 81) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "price_policy";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 82) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "currency";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 83) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "goods_status";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 84) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "commited_time";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 85) {
			info.type = Double.class;
			info.name = "commited_amount";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 86) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "deposit_month_number";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 87) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sale_program_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 88) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "price_type2";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 89) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "program_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 90) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "program_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 91) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "from_date_impact";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 92) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "to_date_impact";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 93) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "from_date_declare_goods";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 94) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "to_date_declare_goods";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 95) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "goods_type";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 96) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_type_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 97) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "channel_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 98) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "apply_number";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 99) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "money_type";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 100) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "document_refer";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 101) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "goods_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 102) {
			info.type = Double.class;
			info.name = "price_include_tca";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 103) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 104) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "status_good";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 105) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "trouble_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 106) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "bts_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 107) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cable_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 108) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "end_date";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 109) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "user_update";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 110) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "date_insert";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 111) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "branch";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 112) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "location";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 113) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "effect";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 114) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "solution";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 115) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "results";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 116) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "explanation";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 117) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "trouble_reason";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 118) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "trouble_id";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 119) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "stock_out_number";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 120) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "asset_code";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 121) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "material_name";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 122) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "quantity_use";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 123) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "trouble_content";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 124) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "noffice_account";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 125) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "bccs_account";
			info.namespace= "http://tempuri.org/";
		}
		if (propertyIndex == 126) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "insert_date";
			info.namespace = "http://tempuri.org/";
		}
		if (propertyIndex == 127) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "staff_code";
			info.namespace= "http://tempuri.org/";
		}
	}
	
	/**
	 * The record is shown through its description. When description is set, that text is returned.
	 * When it is null, getProperty returns the NullSkip marker, and the result is whatever that
	 * marker's toString gives.
	 */
	@Override
	public String toString() {
		// Index 5 is the description slot in getProperty. Reordering the indexes would silently
		// change what this method shows.
		return getProperty(5).toString();
	}
}
