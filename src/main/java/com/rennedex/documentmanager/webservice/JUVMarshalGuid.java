/*
 * Maps the xsd "guid" type to java.util.UUID for the ksoap2 envelope. Once register has run,
 * readInstance parses the element text into a UUID, and writeInstance writes the UUID's standard
 * hyphenated string form.
 */
package com.rennedex.documentmanager.webservice;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings("rawtypes") public class JUVMarshalGuid implements Marshal 
{
	public JUVMarshalGuid() { }

	@Override
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException 
	{
		String text = parser.nextText();
		// Text that is not a valid UUID makes UUID.fromString throw IllegalArgumentException,
		// which ends the parse.
		return UUID.fromString(text);		
	}

	@Override
	public void register(SoapSerializationEnvelope cm) 
	{
		// The mapping uses the envelope's xsd namespace, so values are read from and written as
		// xsd:guid.
		cm.addMapping(cm.xsd, "guid", UUID.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException 
	{
		writer.text(instance.toString());
	}
}
