// Small replacement for ExKsoap2's ExSoapSerializationEnvelope, written for this app: the base of the generated envelope (all its work is in SoapSerializationEnvelope).
package com.easywsdl.exksoap2.serialization;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {
    public ExSoapSerializationEnvelope(int version) {
        super(version);
    }
}
