// Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served here): see org.ksoap2.SoapEnvelope.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        // Only the version is passed up, while ksoap2 also registers default type mappings here.
        super(version);
    }
}
