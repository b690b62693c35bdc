// Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served here): only the members the PayBack screens use;
// they build and send their SOAP body themselves.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1 */
    public static final int VER11 = 110;

    public final int version;

    public String encodingStyle;

    public SoapEnvelope(int version) {
        // Only the version is stored here, while ksoap2 also sets the namespace fields for it.
        this.version = version;
    }
}
